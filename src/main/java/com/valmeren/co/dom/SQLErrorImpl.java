package com.valmeren.co.dom;

import com.valmeren.co.SQLError;

/**
 * <p>An SQL error in a data set: &lt;sqlError message=".." state=".." code=".."/&gt;.
 */
public class SQLErrorImpl extends BusinessElementImpl implements SQLError {

	public SQLErrorImpl() {
		super(ERROR_TAG);
	}

	public String getState() {
		return getAttribute("state");
	}

	/**
	 * @return the "code" attribute, 0 when missing or not a number
	 */
	public int getErrorCode() {
		try {
			return Integer.parseInt(getAttribute("code"));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public String getMessage() {
		return getAttribute("message");
	}

	public void setState(String text) {
		setAttribute("state", text);
	}

	/**
	 * The code is stored as decimal text, so getErrorCode returns the same number.
	 */
	public void setErrorCode(int status) {
		setAttribute("code", String.valueOf(status));
	}

	/**
	 * The message is kept as an attribute, not as child text.
	 */
	public void setMessage(String message) {
		setAttribute("message", message);
	}
}
