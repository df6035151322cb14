package com.garrarix.b3.boi1;

import com.garrarix.b3.boi1.dt.SynchronizationActionType;

/**
 * This class is a specialization of ExceptionDescriptor that contains the special 
 * information of synchronization errors. It identifies messages per field,
 * when appropriate.
 */
public interface ISynchronizationExceptionDescriptor extends IExceptionDescriptor {

	/**
	 * Gets the business object in which the error occured.
	 * @return the business object in which the error occured
	 */
	public BusinessObject getBusinessObject();
	
	/**
	 * Gets the name of the field in which the error occured.
	 * @return the name of the field in which the error occured.
	 */
	public String getFieldName();
	
	/**
	 * Gets the message code of the error (for use in translation).
	 * @return the message code of the error.
	 */
	public String getMessageCode();

	/**
	 * Gets the type of synchronization action (i.e. insert, delete or change)
	 * that caused the error.
	 * @return The type of synchronization action that caused the error.
	 */
	public SynchronizationActionType getActionType();
}
