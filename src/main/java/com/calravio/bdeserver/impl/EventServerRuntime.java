package com.calravio.bdeserver.impl;

import com.garrarix.b3.server.IParameter;
import com.garrarix.b3.server.ServerException;
import com.garrarix.b3.server.ServerLicenseException;
import com.garrarix.b3.server.ServerRuntimeImpl;
import com.calravio.bdeserver.IAuthenticationListener;

/**
 * BDE Server Runtime Implementation
 *
 * <p>ICS Server Runtime implementation. Extends ServerRuntimeImpl.
 * Calls are dispatched to the StringReceiver.
 * <p>
 */
public final class EventServerRuntime extends com.garrarix.b3.server.ServerRuntimeImpl
{

    /**
     * @param receiver
     * @param capacity
     * @param host
     * @param verbose
     * @param authListener
     * @throws com.garrarix.b3.server.ServerLicenseException
     */
    public EventServerRuntime(StringReceiver receiver,
	int capacity, String host, boolean verbose, IAuthenticationListener authListener)
		throws com.garrarix.b3.server.ServerLicenseException
    {
        // null is passed as the base class's first argument; the dispatch override sends calls to
        // m_receiver instead.
        super(null, capacity, host, verbose);
        m_receiver = receiver;
        m_authListener = authListener;
    }

    /**
     * @param authListener
     */
    public void setAuthenticationListener(IAuthenticationListener authListener)
    {
        m_authListener = authListener;
    }

    /**
	 * Override to dispatch events
     * @see com.garrarix.b3.server.ServerRuntimeImpl#dispatch(String, String, IParameter[], IParameter)
     */
    public String dispatch(String serverCompID, 
                           String interchangeID, 
                           IParameter[] param, 
                           IParameter ctrlFlow)
            throws com.garrarix.b3.server.ServerException
    {
        // Every call goes to the receiver given at construction, which cannot be replaced.
        return m_receiver.dispatch(serverCompID, interchangeID, param, ctrlFlow);
    }

	/**
     * @see com.garrarix.b3.server.ServerRuntimeImpl#checkUserIdentity (java.lang.String, java.lang.String)
	 */
	public boolean checkUserIdentity(String aName, String aPassword)
	{
		// Requires an authentication listener, set through the constructor or
		// setAuthenticationListener.
		return m_authListener.checkUserNameAndPassword(aName, aPassword);
	}


/**
 * Stop the server runtime - calls corresponding
 * method on receiver to close resources.
 */

public  void StopServer()
{
	// Only closes the receiver's resources; the base server runtime is not stopped here.
	m_receiver.onClose();
}

//DATA MEMBERS

//Current receiver  
private final StringReceiver m_receiver;
private IAuthenticationListener m_authListener;

 

}
