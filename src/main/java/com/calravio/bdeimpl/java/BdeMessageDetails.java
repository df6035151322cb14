/*
 * Wraps the MessageDetails container, whose single component row holds a list of messages.
 * getMessages takes the iterator from _createComponentIterator, attaches the proxy's component
 * list for row 1 to it and returns it typed as a message iterator.
 */
package com.calravio.bdeimpl.java;

import com.calravio.bde.IBdeMessageDetails;
import com.calravio.bde.IBdeMessageIterator;

public class BdeMessageDetails extends BusinessDataEntity implements
		IBdeMessageDetails {
	private static final String[][] s_metaData;

	static {
		s_metaData = new String[][] { { "MessageDetails" },
				{ "Message", TYPE_COMPONENT } }; // 1
	}

	BdeMessageDetails() {
		super(s_metaData[0][ITEM_NAME]);
	}

	public IBdeMessageIterator getMessages() {
		return (IBdeMessageIterator) listComponents(1);
	}

	protected String getMetaData(int i, int j) {
		try {
			return s_metaData[i][j];
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Returns a message iterator for any id, since row 1 is the only component of this entity.
	 */
	protected BdeIterator _createComponentIterator(int i) {
		return new BdeMessageIterator();
	}

	static String _getPrimaryKeys(String keyPrefix) {
		return null;
	}

}
