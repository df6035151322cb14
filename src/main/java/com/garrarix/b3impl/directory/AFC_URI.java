package com.garrarix.b3impl.directory;

import com.valmeren.services.directory.URI;

/**
 * Thin wrapper over a directory URI; every getter forwards to it.
 */
public class AFC_URI
{
	private URI m_impl;
	
    AFC_URI(URI p_impl) throws IllegalArgumentException
    {
       if (p_impl == null){
          throw new IllegalArgumentException("p_impl must be non-null");
       }
       m_impl = p_impl;
    }
	
	/**
	 * Returns the protocol part of URI.
	 * @return the protocol part of URI
	 * @return null when the protocol is not specified
	 */
	public String getProtocol()
	{
		return m_impl.getProtocol();
	}

	/**
	 * Returns the host part of URI.
	 * @return the host part of URI
	 * @return null when the host is not specified
	 */
	public String getHost()
	{
		return m_impl.getHost();
	}

	/**
	 * Returns the path part of URI.
	 * @return the path part of URI
	 * @return null when the path is not specified
	 */
	public String getPath()
	{
		return m_impl.getPath();
	}

	/**
	 * Returns the port part of URI.
	 * @return the port part of URI
	 * @return -1 when the port is not specified
	 */
	public  int getPort()
	{
		return m_impl.getPort();
	}

	/**
	 * Returns the remainder part of the URI. This is everything
	 * following the rightmost ':' character.
	 * @return the remainder part of the URI
	 */
	public String getRemainder()
	{
		return m_impl.getRemainder();
	}

	/**
	 * Returns the string representation of this uri.
	 * @return the string representation of this uri.
	 */
	public String toString()
	{
		return m_impl.toString();
	}	
	
	
}
