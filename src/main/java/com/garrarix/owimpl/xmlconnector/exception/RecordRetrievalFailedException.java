package com.garrarix.owimpl.xmlconnector.exception;

/**
 *
 * This Exception should be thrown when retrieval of a particular
 * record from a Structure Instance has failed.
 *
 */

public class RecordRetrievalFailedException extends Exception
{
	/**
	 * Reported as an application failure with code XMLC_3503, the same code as
	 * BoiApplicationException.
	 */
	public RecordRetrievalFailedException( String m_message )
	{
		super(m_message);
	}
}
