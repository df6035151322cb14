/*
 * Adds a field name, message code, affected business object and synchronization action type to the
 * error or warning message held by ExceptionDescriptor. All four are required and fixed once
 * constructed. toString() appends them to the base text, so a warning reads "Warning: text"
 * followed by a line such as FieldName="qty" MessageCode="E1" ActionType="..."
 * BusinessObject="...".
 */
package com.garrarix.b3impl.boi1;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.ISynchronizationExceptionDescriptor;
import com.garrarix.b3.boi1.dt.SynchronizationActionType;

public class SynchronizationExceptionDescriptor extends ExceptionDescriptor
				implements ISynchronizationExceptionDescriptor
{
	private final String m_fieldName;
	private final String m_messageCode;
	private final BusinessObject m_businessObject;
	private final SynchronizationActionType m_actionType;

	/**
	 * Constructor
	 *
	 * @throws NullPointerException if one of the params is null
	 * @throws IllegalArgumentException if p_message.length == 0
	 */
	SynchronizationExceptionDescriptor(boolean p_isError, String [] p_message, String p_fieldName, String p_messageCode, BusinessObject p_businessObject, SynchronizationActionType p_actionType)
				throws NullPointerException, IllegalArgumentException
	{
		// The base constructor checks the message first, so a null or empty message throws before
		// any of the checks below run.
		super(p_isError, p_message);

		if(p_fieldName == null)
			throw new NullPointerException("p_fieldName must not be null");

		if(p_messageCode == null)
			throw new NullPointerException("p_messageCode must not be null");

		if(p_businessObject == null)
			throw new NullPointerException("p_businessObject must not be null");

		if(p_actionType == null)
			throw new NullPointerException("p_actionType must not be null");

		m_fieldName = p_fieldName;
		m_messageCode = p_messageCode;
		m_businessObject = p_businessObject;
		m_actionType = p_actionType;
	}

	/**
	 * @see ISynchronizationExceptionDescriptor#getFieldName
	 */
	public String getFieldName()
	{
		return m_fieldName;
	}

	/**
	 * @see ISynchronizationExceptionDescriptor#getMessageCode
	 */
	public String getMessageCode()
	{
		return m_messageCode;
	}

	/**
	 * @see ISynchronizationExceptionDescriptor#getBusinessObject
	 */
	public BusinessObject getBusinessObject()
	{
		return m_businessObject;
	}

	/**
	 * @see ISynchronizationExceptionDescriptor#getActionType
	 */
	public SynchronizationActionType getActionType()
	{
		return m_actionType;
	}

	/**
	 * @return The message text followed by field name, message code, action type and business object
	 */
	protected StringBuffer toStringBuffer()
	{
		// Starts from the base text ("Error: " or "Warning: " plus each message line, separated by
		// newlines) and adds the four values on one more line, each wrapped in double quotes.
		StringBuffer buf = super.toStringBuffer();
		buf.append("\nFieldName=\"").append(m_fieldName);
		buf.append("\" MessageCode=\"").append(m_messageCode);
		buf.append("\" ActionType=\"").append(m_actionType.toString());
		buf.append("\" BusinessObject=\"").append(m_businessObject.toString()).append("\"");

		return buf;
	}

	/**
	 * Overridden so the output goes through this class's toStringBuffer, which includes the extra
	 * fields.
	 */
	public String toString() {
		return toStringBuffer().toString();
	}

}
