package com.valmeren.co.dom;

import com.valmeren.co.BusError;

import java.util.Enumeration;
import java.util.Vector;

/**
 * <p>An error or warning communication object: &lt;error type=".."&gt;text and elements&lt;/error&gt;.
 * The type attribute holds the error type as a number (1 internal, 2 application); a missing
 * or unknown type is ERRORTYPE_UNKNOWN. The messages are the texts the parser read.
 */
public class BusErrorImpl extends CommunicationObjectImpl implements BusError {

	/**
	 * The messages are kept only in this list and never written as child nodes, so they are not
	 * part of the element's tree.
	 */
	private Vector messages = new Vector();

	/**
	 * @param tag "error" or "warning"
	 * @param type the type attribute as read ("1", "2", "internal", "application"), may be null
	 */
	public BusErrorImpl(String tag, String type) {
		super(tag);
		// Numbers must match exactly while names ignore case. Either form is stored as "1" or "2",
		// and anything else leaves the type unknown.
		int errorType = ERRORTYPE_UNKNOWN;
		if (type != null) {
			if (type.equals("1") || type.equalsIgnoreCase("internal")) {
				errorType = ERRORTYPE_INTERNAL;
			} else if (type.equals("2") || type.equalsIgnoreCase("application")) {
				errorType = ERRORTYPE_APPLICATION;
			}
		}
		setErrorType(errorType);
	}

	public boolean isError() {
		return ERROR_TAG.equals(getTagName());
	}

	public boolean isWarning() {
		return WARNING_TAG.equals(getTagName());
	}

	public void addErrorMessage(String message) {
		messages.addElement(message);
	}

	public Enumeration getErrorMessages() {
		return messages.elements();
	}

	public void setErrorType(int type) {
		// Unknown is written as no type attribute at all, so getErrorType reads it back as
		// unknown.
		if (type == ERRORTYPE_UNKNOWN) {
			removeAttribute(TYPE_ATTRIBUTE);
		} else {
			setAttribute(TYPE_ATTRIBUTE, String.valueOf(type));
		}
	}

	public int getErrorType() {
		String type = getAttribute(TYPE_ATTRIBUTE);
		if (type.equals("1")) {
			return ERRORTYPE_INTERNAL;
		} else if (type.equals("2")) {
			return ERRORTYPE_APPLICATION;
		}
		return ERRORTYPE_UNKNOWN;
	}
}
