package com.garrarix.b3.boi1;

/**
 * This describes the exceptions returned when a function using Backendbom
 * generates some kind of error or warning\informational message. The
 * class should contain all information regarding the exception to make the
 * exception more serviceable and unique. <br>
 * 
 * <br>
 * An exception is wrapped by a BoiException, which should be caught in
 * the application.
 */
public interface IExceptionDescriptor
{

	/**
	 * Determines whether or not this bus error is an error.
	 * 
	 * @return true if this bus error is an error; false if it is a message
	 *         only.
	 */
	public boolean isError();

	/**
	 * Determines whether or not this bus error is a warning.
	 * 
	 * @return true if this bus error is a warning; false if not (may be a
	 *         message only).
	 * @see #isError()
	 */
	public boolean isWarning();

	/**
	 * Returns a String array with message information, consisting
	 * of either ID and information, or an error text. This call is
	 * useful for retrieving the values actually returned by the B3
	 * backend.
	 * @return String message information.
	 */
	public String[] getMessage();
}
