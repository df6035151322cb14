/*
 * Reads a message reference made of a type string and an info string through the row-indexed
 * helpers of BusinessDataEntity. Row 0 names the entity, and rows 1 and 2 hold the two fields.
 */
package com.calravio.bdeimpl.java;

import com.calravio.bde.BdeException;
import com.calravio.bde.IBdeMessageReference;

public class BdeMessageReference extends BusinessDataEntity implements
		IBdeMessageReference {
	private static final String[][] s_metaData;

	static {
		s_metaData = new String[][] { { "MessageReference" },
				{ "messageReferenceType", TYPE_STRING }, // 1
				{ "messageReferenceInfo", TYPE_STRING } }; // 2
	}

	BdeMessageReference() {
		super(s_metaData[0][ITEM_NAME]);
	}

	public String getMessageReferenceType() throws BdeException {
		return getStringValue(0+1);
	}

	public String getMessageReferenceInfo() throws BdeException {
		// When no plain string is stored under messageReferenceInfo, this falls back to the
		// component stored under that name, rendered as a string, so structured info is still
		// returned.
		String value = getStringValue(1+1);
		if (value == null) {
			value = getComponentAsString(1+1);
		}
		return value;
	}

	protected String getMetaData(int i, int j) {
		try {
			return s_metaData[i][j];
		} catch (Exception e) {
			return null;
		}
	}

	protected BdeIterator _createComponentIterator(int i) {
		switch (i) {
		default:
			return null;
		}
	}

	static String _getPrimaryKeys(String keyPrefix) {
		return null;
	}

}
