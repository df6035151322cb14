package com.garrarix.b3impl.directory;

import com.valmeren.services.directory.Activation;
import com.valmeren.services.directory.AttributeNotSpecifiedException;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.ConnectionPoint;
import com.valmeren.services.directory.MalformedURIException;

/**
 * Wrapper over a directory BusComponent that turns missing attributes into defaults.
 */
public class AFC_BusComponent
{
	private BusComponent m_impl;
	

	AFC_BusComponent(BusComponent p_impl) throws IllegalArgumentException,AttributeNotSpecifiedException
	{
		if(p_impl == null){
			throw new IllegalArgumentException("p_impl must be non-null");
		}
		m_impl = p_impl;
		// Called only for its exception: a component without a company number fails construction
		// with AttributeNotSpecifiedException.
		m_impl.getCompanyNumber();
	}

	BusComponent getImpl()
	{
		return m_impl;
	}

	/**
	 * Returns the BusComponent identifier
	 * @return the identifier of this bus component
	 */
	public String getId()
	{
		return m_impl.getIdentifier();
	}	
	
	
	/**
	 * Returns the description of this bus component.
	 * @return the description of this bus component
	 */
	public String getDescription()
	{
		try
		{
			return m_impl.getDescription();
		}catch(AttributeNotSpecifiedException ans)
		{
			return "";
		}
	}	
	
	/**
	 * Returns the company number that has been set for this bus component
	 * @return the company number
	 */
	public int getCompanyNumber()
	{
		try
		{
			return m_impl.getCompanyNumber();
		}catch(AttributeNotSpecifiedException ans)
		{
			// -1 stands for "company number not specified".
			return -1;
		}
	}	

	/**
	  * Indicate the presence of a default user name for this bus component
	  * @return True if a default user name exists, false otherwise
	  *
	  */
	public boolean hasDefaultUserName()
	{
		if(m_impl.getDefaultUserSession() != null)
			return true;
		else
			return false;
	}

	
	/**
	 * Returns the activation for this bus component
	 * @return the activation, if any
	 */
	public AFC_Activation getActivation()
	{
		try
		{
		  	Activation activation = m_impl.getActivation();
		  	if (activation == null)
		  		return null;
		  	return new AFC_Activation(activation);
		}catch(AttributeNotSpecifiedException ans)
		{
			return null;
		}
	}	

	/**
	 * Gets the preferred connection point for this bus component.
	 * @return the connection point to use
	 */
	public AFC_ConnectionPoint getPreferredConnection()
	{
		try
		{
			ConnectionPoint connection_point = m_impl.getPreferredConnection();
			// A null connection point makes the AFC_ConnectionPoint constructor throw
			// IllegalArgumentException, which is not caught here.
			return new AFC_ConnectionPoint(connection_point);
		}catch(MalformedURIException e){
			return null;
		}
	}	

	/**
	 * Returns the UserSessionId of the owner of this bus component.
	 * The first token of the userSessionId is taken.
	 * @return owner (or empty when owner not specified)
	 */
	public String getOwner()
	{
		try
		{
			String owner = m_impl.getOwnerID();
			// Only text before the first ';' is kept, e.g. "abc;def" gives "abc". A ';' at
			// position 0 returns the whole string.
			int index = owner.indexOf(";");
			if (index <= 0)
			{
				return owner;
			}
			else
			{
				return owner.substring(0, index);
			}
		}catch(Exception en){
			// Any failure, including a null owner id, yields an empty string.
			return "";
		}
	}

	/**
	 * Returns the UserSessionId of the owner of this bus component.
	 * @return owner (or empty when owner not specified)
	 */
	public String getTotalOwner()
	{
		try
		{
			return  m_impl.getOwnerID();

		}catch(Exception en){
			return "";
		}
	}

}
