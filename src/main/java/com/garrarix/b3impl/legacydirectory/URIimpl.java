/*
 * Adapts a directory-service URI to the URI interface; every part getter and toString delegate
 * straight to the wrapped object, so parsing and formatting stay in the directory service.
 */
package com.garrarix.b3impl.legacydirectory;

import com.garrarix.b3.legacydirectory.URI;

class URIimpl implements URI
{
 
	URIimpl(com.valmeren.services.directory.URI p_impl) 
	throws IllegalArgumentException
   {
      // A null delegate is refused when the object is built, so the getters need no null checks.
      if (p_impl == null)
      {
         throw new IllegalArgumentException("p_impl must be non-null");
      }
      m_impl = p_impl;
   }
	
	private com.valmeren.services.directory.URI m_impl;
	
   /**
    * @return the protocol
    */
   public String getProtocol() 
   {
      return m_impl.getProtocol();
   }

	/**
	 * @return the host
	 */
	public String getHost() 
	{
	   return m_impl.getHost();
	}

	/**
	 * @return the path
	 */
	public String getPath() 
	{
	   return m_impl.getPath();
	}

	/**
	 * @return the port
	 */
	public int getPort() 
	{
	   return m_impl.getPort();
	}

	/**
	 * @return the remainder
	 */
	public String getRemainder() 
	{
	   return m_impl.getRemainder();
	}
	
	public String toString() 
	{
	   return m_impl.toString();
	}
}
