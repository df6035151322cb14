package com.calravio.bdeserver.baanerp;

import com.calravio.bdeserver.BdeServerRuntimeException;
import com.calravio.bdeserver.StringResultException;

/**
 * An IStringListener can be registered on a {@link Receiver}.
 * <p>
 * The implementation will receive BOD type calls on the
 * dispatch method, using a StringResult response.
 */
public interface IStringListener {
	/**
	 * Informs the IStringListener about a BOD call
	 *
	 * @param bdeName
	 *  the name of the business component
	 *
	 * @param methodName
	 *  the name of the called method
	 *
	 * @param data
	 *  the request data of the call
	 *
	 * @param isEvent
     *  true if this is an event, false otherwise
     *
	 * @return String containing response for synced calls
	 * @throws StringResultException Wanted exception
	 * @throws BdeServerRuntimeException Unwanted exception
	 */
	public String dispatch(
	    String bdeName,
        String methodName,
        String data,
		boolean isEvent) throws StringResultException, BdeServerRuntimeException;
}
