package com.valmeren.co.dom;

import com.valmeren.co.BusinessElement;
import com.valmeren.co.SynchronizationError;

/**
 * <p>An error or warning the back end reports for one tuple of an update:
 * &lt;error&gt;&lt;FieldName&gt;..&lt;/FieldName&gt;&lt;MessageCode&gt;..&lt;/MessageCode&gt;
 * &lt;MessageDescription&gt;..&lt;/MessageDescription&gt;&lt;/error&gt;. The business element it
 * belongs to is set by the client (bdf/Synchronization) and not sent.
 */
public class SynchronizationErrorImpl extends CommunicationObjectImpl implements SynchronizationError {

	/**
	 * This is kept only in the field and never written to the element, so it is not part of the
	 * element's tree.
	 */
	private BusinessElement element;

	/**
	 * @param tag "error" or "warning"
	 */
	public SynchronizationErrorImpl(String tag) {
		super(tag);
	}

	public boolean isError() {
		// The tag passed in decides the kind. Any other tag is neither error nor warning.
		return ERROR_TAG.equals(getTagName());
	}

	public boolean isWarning() {
		return WARNING_TAG.equals(getTagName());
	}

	public void setFieldName(String fieldName) {
		// Each setter keeps a single child element of its tag, and a null removes it.
		setChildText(this, FIELDNAME_TAG, fieldName);
	}

	public void setMessageCode(String code) {
		setChildText(this, MESSAGECODE_TAG, code);
	}

	public void setMessageDescription(String description) {
		setChildText(this, MESSAGEDESCRIPTION_TAG, description);
	}

	public void setBusinessElement(BusinessElement element) {
		this.element = element;
	}

	public String getFieldName() {
		// The getters give null when the child is missing and "" when it is present without text.
		return childText(this, FIELDNAME_TAG);
	}

	public String getMessageCode() {
		return childText(this, MESSAGECODE_TAG);
	}

	public String getMessageDescription() {
		return childText(this, MESSAGEDESCRIPTION_TAG);
	}

	public BusinessElement getBusinessElement() {
		return element;
	}
}
