/*
 * Parses a control tag and its action child into a Control, tracking position with context: 1
 * before control, CONTROL (2) inside it, ACTION (3) inside action. The type attribute selects
 * request-for-action or reply-on-action, and any other value leaves the type unset. The Action is
 * created at its start tag and takes its text as the parameter. It is attached to the control only
 * when its end tag arrives.
 */
package com.valmeren.co.parser;

import com.garrarix.b3.xml.sax.AttributeList;
import com.garrarix.b3.xml.sax.SAXException;
import com.valmeren.co.Action;
import com.valmeren.co.Control;

/**
 * <code>ControlHandler</code> parses a control tag and the action 
 * it contains.
 * 
 * @see com.valmeren.co.Control
 * @see com.valmeren.co.Action
 */

public class ControlHandler extends SAXHandler
{
	static final int CONTROL = 2;
	static final int ACTION  = 3;

	private GenericHandler genericHandler;
	private String m_type = "";
	private Control current = null;
	private Action action = null;
		
	public Control getControl()
	{
		return this.current;
	}

	public ControlHandler(EventDelegator eventDelegator)
	{
		super(eventDelegator);
		genericHandler = new GenericHandler( eventDelegator );
	}

	public void reset()
	{
		this.context = 1;
	}

	public void startElement(String name, AttributeList attributes) throws SAXException
	{
		switch (context)
		{
			case 1:
				if (name.equals("control"))
				{
					current = delegator.factory.createControl();
					String controlType = attributes.getValue("type");
					// Values are compared exactly, so for example "replyonaction" matches neither
					// branch.
					if ( controlType.equals("RequestForAction")  ) 
						current.setTypeIsRequestForAction();
					else if ( controlType.equals("ReplyOnAction")  ) 
						current.setTypeIsReplyOnAction();

					delegator.activate(this);
					
					context = CONTROL;
				}
				else
					genericHandler.startElement( name, attributes );
				break;
				
			case CONTROL:
				// An action start tag switches to ACTION and then falls into the ACTION case,
				// which creates the Action from this same event.
				if (name.equals("action"))
				{
					context = ACTION;
				}						
				else
				{
					genericHandler.startElement( name, attributes );
					break;
				}
				// NOTE break omitted on purpose !!!
			case ACTION:					
				if ( name.equals("action") )
				{
					action = delegator.factory.createAction();
					String actionType = attributes.getValue("type");
					action.setActionType( actionType );
				}
				else
					genericHandler.startElement( name, attributes );
			default:
		}
	}

	public void endElement(String name) throws SAXException
	{
		switch(context)
		{
			case CONTROL:
				delegator.deActivate(this);
				context = 1;
				break;
			case ACTION:
				// The action is attached at its end tag, after its text has set the parameter, and
				// the state returns to CONTROL.
				current.setAction( action );
				context = CONTROL;
			default:
		}
	}

	public void characters(char[] ch, int start, int length) throws SAXException
	{
		String str;
		switch (context)
		{
			case ACTION:
				str = new String(ch,start,length);
				// Text inside the action becomes its parameter, while text directly inside the
				// control is dropped.
				action.setActionParameter( str );
				break;
			default:
		}
	}


	public String toString()
	{
		return "ControlHandler(" + context + ")";
	}
}
