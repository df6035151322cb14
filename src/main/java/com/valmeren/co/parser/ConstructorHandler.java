package com.valmeren.co.parser;

import com.garrarix.b3.xml.sax.AttributeList;
import com.garrarix.b3.xml.sax.SAXException;
import com.valmeren.co.AbstractLangObjFactory;
import com.valmeren.co.Constructor;
import com.valmeren.co.ILanguageObjectFactory;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * <code>ConstructorHandler</code> parses and creates the request
 * Constructor for the language given in the "language" attribute.
 * It will delegate to the language specific object factory who is responsible for
 * creating the language specific constructor handler and delegate the event
 * processing to this one.  If no language specific handler is available, the 
 * generic constructor handler is used.
 *
 * @see com.valmeren.co.ILanguageObjectFactory
 */
public class ConstructorHandler extends SAXHandler
{
	private Dictionary    m_handlerPerLanguage = new Hashtable();
	private Constructor   current              = null;

	public ConstructorHandler(EventDelegator eventDelegator)
	{
		super(eventDelegator);
	}

	public Constructor getConstructor()
	{
		return this.current;
	}
	
	public void reset()
	{
		this.current = null;
		Enumeration enumeration = m_handlerPerLanguage.elements();
		
		while( enumeration.hasMoreElements() )
		{
			ConstructorHandler handler = (ConstructorHandler) enumeration.nextElement();
			handler.reset();
		}
	}

	public void startElement(String name, AttributeList attributes) throws SAXException
	{							
		// The language attribute is required; without it parsing stops.
		String theLanguage = attributes.getValue("language");		
		if ( theLanguage == null ) 
			throw new SAXException("Unspecified language for constructor");
											
		ConstructorHandler handler = (ConstructorHandler) m_handlerPerLanguage.get(theLanguage);
		
		if ( handler == null )
		{
			try
			{
				ILanguageObjectFactory factory = AbstractLangObjFactory.getFactory( theLanguage );				 
				if (factory != null)
					handler = factory.createConstructorHandler( delegator );
			}
			catch( InstantiationException ie )
			{
				throw new SAXException("Exception in com.valmeren.co.ConstructorHandler.startElement():", ie);
			}
		}

		// If the language has no factory, or its factory returns no handler, the generic handler
		// is used.
		if ( handler == null ) 
		{
			handler = new GenericConstructorHandler( delegator );								
		}

		// The constructor is set on the handler before it is activated, so it is already in place
		// for the events that follow.
		setCurrentConstructor( delegator.factory.createConstructor( theLanguage ) );			
		handler.setCurrentConstructor( current );
		handler.setStartElementContext();				

		delegator.activate( handler );

		// The attributes go onto the constructor after activation, so the language handler sees an
		// empty attribute set while it is being set up.
		int attrCount = attributes.getLength();					
		for ( int n = 0; n<attrCount; n++)
		{
			String attrname   = attributes.getName(n);
			String attrvalue  = attributes.getValue(n);					
			current.setAttribute( attrname, attrvalue );
		}
	}
	
	public void setCurrentConstructor( Constructor constr )
	{
		current = constr;
	}

	/**
	 * Hook for subclasses to prepare their state before they receive events; empty here.
	 */
	public void setStartElementContext( )
	{	}
	
	public String toString()
	{
		return "ConstructorHandler(" + context + ")";
	}
}
