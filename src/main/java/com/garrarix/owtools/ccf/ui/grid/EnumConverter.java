/*
 * Turns values into text with toString, and turns text back into a value through a public static
 * fromString(String) method that is looked up by reflection on the class given to the constructor.
 * When no such method exists, or the call throws, fromString returns null instead of failing.
 */
package com.garrarix.owtools.ccf.ui.grid;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.converter.ObjectConverter;

import java.lang.reflect.Method;

/**
 * This is a utility converter for enum values and their string representations.
 * 
 */
public class EnumConverter implements ObjectConverter
{
	private Class m_enumClass;
	private Method m_fromStringMethod;

	static Class stringClass;
	
	public EnumConverter(Class p_enumClass)
	{
		m_enumClass = p_enumClass;
		
		try
		{
			// Any lookup failure, such as a missing or non-public method, leaves the method null.
			m_fromStringMethod = m_enumClass.getMethod("fromString", stringClass == null ? stringClass = classForName("java.lang.String") : stringClass);
		}
		catch (Exception e)
		{
			m_fromStringMethod = null;
		}
	}
	
	public String toString(Object object, ConverterContext context)
	{
		if (object == null)
		{
			return null;
		}
		
		return object.toString();
	}

	public boolean supportToString(Object object, ConverterContext context)
	{
		return true;
	}

	public Object fromString(String string, ConverterContext context)
	{
		try
		{
			// Invoked statically with null as the target; if the method is null, the exception is
			// caught and null is returned.
			return m_fromStringMethod.invoke(null, string);
		}
		catch (Exception e)
		{
		}
	
		return null;
	}

	public boolean supportFromString(String string, ConverterContext context)
	{
		return true;
	}

	static Class classForName(String p_name)
	{
  	Class clazz = null;

  	try 
  	{
  	  clazz = Class.forName(p_name);
  	} 
  	catch (ClassNotFoundException e) 
  	{
  		throw new NoClassDefFoundError(e.getMessage());
  	}
  	
  	return clazz;	
	}
	
}
