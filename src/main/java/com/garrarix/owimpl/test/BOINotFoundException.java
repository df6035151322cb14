/*
 * Checked exception with no message, caught when a business object is not found.
 */
package com.garrarix.owimpl.test;

class BOINotFoundException extends Exception 
	{
	BOINotFoundException()
	{
				
	
	}
	
	}
