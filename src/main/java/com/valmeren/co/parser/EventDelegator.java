package com.valmeren.co.parser;

import com.garrarix.b3.xml.sax.AttributeList;
import com.garrarix.b3.xml.sax.SAXException;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.bdf.BusinessDocumentManager;
import com.valmeren.co.BusDoc;
import com.valmeren.co.BusDocFactory;
import com.valmeren.exception.BusException;
import com.valmeren.services.guid.Guid;
import com.valmeren.services.runtime.Registry;

/**
 * EventDelegator is the main processor of the SAXDocument
 * It takes care about delegating the sax events to the
 * right SAX handlers.  Any starttag/endtag that has been
 * defined in the DTD should have its own handler that can
 * be activated by the EventDelegator.  This EventDelegator
 * will keep the active handlers on a stack and push/pop
 * its the responsibility of the active handlers to 
 * activate or deactivate themselves.
 * 
 * 
 * @see com.valmeren.co.BusDoc
 */
public class EventDelegator extends SAXHandler
{
	BusDocHandler         busdocHandler;
	BusDoc                busdoc;
	Guid                  guid;
	BusDocFactory         factory;
	BusinessDocumentManager manager;

	int topPointer;
	SAXHandler[] stack;

	public EventDelegator() throws BusException
	{
		topPointer = -1;
		// The stack starts with 256 slots and doubles in size when it is full.
		stack = new SAXHandler[256];
				
		busdocHandler  = new BusDocHandler(this);
		activate(busdocHandler);
	}
	
	public BusDoc getBusDoc()
	{
		return this.busdoc;
	}	
	
	public void startDocument() throws SAXException
	{
		busdocHandler.context = 1;
	}
	
	public void reset()
	{
		clearStack();
		
		busdoc   = null;
		guid     = null;
		
		busdocHandler.reset();
		activate(busdocHandler);
	}
	
		
	void setManager(Guid g) throws BusException
	{						
		// When no manager is registered for the id, the default manager is used; the factory
		// always comes from the chosen manager.
		manager = (BusinessDocumentManager)Registry.getManager(g, null, null);
		if ( manager == null )
		{									
			s_logger.flowMessage("Using default manager and factory to parse message with id " + g);
			manager = (BusinessDocumentManager) Registry.getDefaultManager();			
		}
		factory = manager.getFactory();		
	}
	
	
	public void endDocument() throws SAXException { 
		
		// A parse that never created a BusDoc fails here.
		if (busdoc == null){
			throw new SAXException("Failed to construct a BusDoc, although document was parsed");		
		}
	}
	
	public void startElement(String name, AttributeList attributes) throws SAXException
	{			
		stack[topPointer].startElement(name,attributes);		
	}

	String printStackTrace(){
		
		StringBuffer buf = new StringBuffer();
		for (int i=0;i<=topPointer;i++)
			buf.append( "["+i+"-"+stack[i]+"]," );
		
		return buf.toString();
		
	}
	public void endElement(String name) throws SAXException
	{			
		stack[topPointer].endElement(name);				
	}

	public void characters(char[] ch, int start, int length) throws SAXException
	{	
		stack[topPointer].characters(ch,start,length);		
	}
	
	private void push( SAXHandler it )
	{
		if ( topPointer + 1 >= stack.length )
			enlarge();

		topPointer++;
		stack[topPointer] = it;						
	}
	
	private void pop()
	{
		// Popping the last entry empties the stack, and the next event with an empty stack would
		// index -1.
		if ( topPointer > 0 )
			-- topPointer;
		else topPointer = -1;
	}
	
	/**
	 * Empties the stack
	 *
	 */
	private void clearStack()
	{
		topPointer = -1;		
	}
	
	private void enlarge()
	{
		SAXHandler[] oldHandle = stack;
		stack = new SAXHandler[oldHandle.length*2];
		System.arraycopy(oldHandle,0,stack,0,oldHandle.length);
	}
				
	/**
	 * Activates the provided SAX-handler
	 * The handler becomes the current handler
	 * 
	 * @param it currentHandler to be active		 
	 */
	public void activate(SAXHandler it)
	{
		push(it);
	}

	/**
	 * DeActivates the provided SAX-handler.
	 * If it is the current handler, it is popped from
	 * the stack and the previous handler on the 
	 * stack becomes current again.
	 * 
	 * @param dataHandler the handler to deactivate
	 */
	public void deActivate(SAXHandler dataHandler)
	{
		// Only the handler on top is popped; a call from any other handler is ignored.
		if (stack[topPointer] == dataHandler)
			pop();
	}
	
	private static final ILogger s_logger =
	LoggerFactory.createLogger("com.valmeren.co.parser", "EventDelegator");
}
