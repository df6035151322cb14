package com.valmeren.co.dom;

import com.valmeren.co.Cursor;

/**
 * <p>The cursor of a query: &lt;cursor id=".." numRows=".." position=".." parameterIndex=".."/&gt;.
 * A cursor without an id marks the last set of a query's results.
 */
public class CursorImpl extends BusinessElementImpl implements Cursor {

	public CursorImpl() {
		super(CURSOR_TAG);
	}

	public void setNumberOfRows(int num) {
		setAttribute(NUM_ROWS_ATTRIBUTE, String.valueOf(num));
	}

	public int getNumberOfRows() {
		return intAttribute(NUM_ROWS_ATTRIBUTE);
	}

	public void setPosition(int num) {
		setAttribute(POSITION_ATTRIBUTE, String.valueOf(num));
	}

	public int getPosition() {
		return intAttribute(POSITION_ATTRIBUTE);
	}

	/**
	 * A null id removes the id attribute.
	 */
	public void setId(String id) {
		if (id == null) {
			removeAttribute(ID_ATTRIBUTE);
		} else {
			setAttribute(ID_ATTRIBUTE, id);
		}
	}

	public String getId() {
		String id = getAttribute(ID_ATTRIBUTE);
		// An empty id attribute counts as no id, the same as for a last-fetch cursor.
		return id.length() == 0 ? null : id;
	}

	public void setParameterIndex(String parameterIndex) {
		setAttribute(PARAMETER_INDEX_ATTRIBUTE, parameterIndex);
	}

	public String getParameterIndex() {
		return getAttribute(PARAMETER_INDEX_ATTRIBUTE);
	}

	/**
	 * Marks this cursor as the end of the data: the id is removed, so the client does not ask
	 * for a next set (see bdf/Iterator).
	 */
	public void setLastFetch() {
		setId(null);
	}

	/**
	 * A missing or non-numeric attribute gives 0, so a cursor without numRows or position reads as
	 * 0.
	 */
	private int intAttribute(String name) {
		try {
			return Integer.parseInt(getAttribute(name));
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
