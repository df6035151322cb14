package com.garrarix.b3impl.boi1;

import com.garrarix.b3.boi1.BusinessObject;

/**
 * Adapter that exposes a BusinessObject and its class.
 */
public interface IBusinessElementAdapter
{
	/**
	 * Returns an instance of the BusinessObject class.
	 */
	BusinessObject getBusinessObject();

	/**
	 * Returns the class of the BusinessObject this object is an adapter for.
	 */
	Class getBusinessObjectClass();
}
