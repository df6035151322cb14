package com.garrarix.b3impl.directory;

import com.valmeren.services.directory.AttributeNotSpecifiedException;
import com.valmeren.services.directory.ConnectionPoint;
import com.valmeren.services.directory.MalformedURIException;
import com.valmeren.services.directory.URI;

public class AFC_ConnectionPoint
{
	private	ConnectionPoint m_impl;

	/**
	 * getURI is called only so a malformed URI fails construction rather than later in getURI().
	 */
	AFC_ConnectionPoint(ConnectionPoint p_impl) throws IllegalArgumentException,MalformedURIException
	{
		if (p_impl == null){
			throw new IllegalArgumentException("p_impl must be non-null");
		}
		m_impl = p_impl;
		m_impl.getURI();
	}

	ConnectionPoint getImpl()
	{
		return m_impl;
	}
	

	/**
	 * Returns the connection point URI.
	 * @return the connection point URI
	 */
	public AFC_URI getURI()
	{
		try{
			URI uri = m_impl.getURI();
			return new AFC_URI(uri);
		}catch(MalformedURIException mue)
		{
			return null;
		}	
	 }

	/**
	 * Returns the connection point's policy.
	 * @return the connection point policy
	 */
	public String getPolicy()
	{
		try
		{
			String policy = m_impl.getPolicy();
			// A null policy is returned as "" so callers never get null.
			return (policy == null) ? "" : policy; 
		}catch(AttributeNotSpecifiedException ans)
		{
			return "";
		}
	}	

	/**
	 * Returns true if this connection point is a preferred
	 * connection point. If it is not, false is returned.
	 * @return preferred connection point
	 */
	public boolean isPreferredConnection()
	{
		try{
			return m_impl.isPreferredConnection();
		}catch(AttributeNotSpecifiedException ans)
		{
			return false;
		}
	}	
}
