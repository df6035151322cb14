package com.garrarix.owimpl.test;

import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Element;

/**
 * The class contains the functionality to return an error element to the client
 */
 
 class ClientError
 	{

	/**
	 * Holds the last element created; each createError call replaces it.
	 */
	private Element m_err;	
	  
	/** 
	* Create the client error element
	* @param faultString FaultString
	* @param document    document in which the FaultString has to be embedded
	*/
	void createError(String faultString, Document document)
		{
		m_err = document.createElement("Error");
		m_err.appendChild(document.createTextNode(faultString));
		document.appendChild(m_err);
		}
	}
