package com.garrarix.b3impl.directory;

import com.valmeren.services.directory.Activation;

/**
 * Thin wrapper over a directory Activation that forwards every call.
 */
public class AFC_Activation
{
	private Activation m_impl;


    AFC_Activation(Activation p_impl) throws IllegalArgumentException
    {
       // Rejecting null here lets every getter call m_impl without checks.
       if (p_impl == null){
          throw new IllegalArgumentException("p_impl must be non-null");
       }
       m_impl = p_impl;
    }


	Activation getImpl()
	{
		return m_impl;
	}	
	
	/**
	 * Returns the type of the activation.
	 */
	public String getType()
	{
		return m_impl.getType();
	}	
	
	
	/**
	 * Returns the server timeout set for this activation.
	 */
	public String getServerTimeout()
	{
		return m_impl.getServerTimeout();
	}	
	
	/**
	 * Returns the policy that is set for this activation.
	 */
	public String getPolicy()
	{
		return m_impl.getPolicy();
	}	
	
	/**
	 * Returns the service reference of this activation.
	 */
	public String getServiceReference()
	{
		return m_impl.getServiceReference();
	}	
}
