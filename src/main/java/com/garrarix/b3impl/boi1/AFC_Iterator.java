/*
 * Wraps the library Iterator so callers step through query results as AFC_BusinessObjectImpl
 * objects. The constructor passes the library the query, the manager, the AFC_BusinessObjectImpl
 * class and the given implementation name. The class is loaded by name on first use and then
 * cached in a static field.
 */
package com.garrarix.b3impl.boi1;

import com.garrarix.b3impl.connection.BusTimeOutException;
import com.valmeren.bdf.Iterator;
import com.valmeren.co.Query;
import com.valmeren.exception.BusException;

public class AFC_Iterator 
{
	private Iterator m_impl = null;
	
	static Class businessObjectImplClass;

	public AFC_Iterator(
							Query query, 
							AFC_BusinessObjectManagerImpl manager, 
							String businessObjectImplName
						)
	{
		m_impl = new Iterator(
								query,
								manager, 
								businessObjectImplClass == null? 
								(businessObjectImplClass = loadClass("com.garrarix.b3impl.boi1.AFC_BusinessObjectImpl")): 
								businessObjectImplClass,
								businessObjectImplName
							);
	}
		
	public boolean hasMoreElements() throws BusTimeOutException, BusException
	{
		return m_impl.hasMoreElements();
	}
	
	public AFC_BusinessObjectImpl nextElement() throws BusException
	{
		return (AFC_BusinessObjectImpl)m_impl.nextElement();
	}
	
	public void setFetchSize(int fetchSize)
	{
		// The value is passed on as a hint for the size of the next buffer.
		m_impl.hintNextBufferSize(fetchSize);
	}
	
	/**
	 * A missing class is turned into NoClassDefFoundError, an unchecked Error, so the constructor
	 * need not declare a checked exception.
	 */
	static Class loadClass(String className) 
	{
		try
		{				
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
