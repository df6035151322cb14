/*
 * Parses one tuple element from SAX events into a Tuple made by the delegator's factory, using the
 * inherited context field as a state machine. The opening tag activates this handler with the
 * delegator and copies its attributes onto the tuple. Child tags named old, new, error and warning
 * only switch state, so that the next start tag is passed to a business-element or error
 * sub-handler whose result is attached to the tuple. Other children go to a generic handler and
 * are appended as children. End tags step the state back up, and the tuple's own end tag
 * deactivates the handler.
 */
package com.valmeren.co.parser;

import com.garrarix.b3.xml.sax.AttributeList;
import com.garrarix.b3.xml.sax.SAXException;
import com.valmeren.co.BusinessElement;
import com.valmeren.co.BusinessElementLink;
import com.valmeren.co.SynchronizationError;
import com.valmeren.co.Tuple;

/**
 * parsing a Tuple object
 */
public class TupleHandler extends SAXHandler {

	/**
	 * States held in context; 1 is the idle state, set by reset and by the tuple's end tag.
	 */
	static final int TUPLE= 2;

	static final int ORIGINAL = 3;

	static final int CURRENT= 4;

	static final int BUSINESS_ELEMENT_IN_ORIGINAL= 5;

	static final int BUSINESS_ELEMENT_IN_CURRENT = 6;

	static final int ERROR= 7;

	static final int WARNING= 8;

	/**
	 * The sub-handlers are built once on the same delegator and reused for every child element.
	 */
	private BusinessElementHandler businessElementHandler = null;
	private SynchronizationErrorHandler errorHandler = null;

	private GenericHandler genericHandler = null;

	/**
	 * The tuple being built; null after reset until the next opening tag.
	 */
	private Tuple current = null;

	public TupleHandler (EventDelegator d) {
		super(d);
		businessElementHandler= new BusinessElementHandler(d);
		errorHandler= new SynchronizationErrorHandler(d);
		genericHandler= new GenericHandler(d);
	}

	public Tuple getTuple () {
		return current;
	}

	/**
	 * Returns this handler and all three sub-handlers to their start state and drops the current
	 * tuple.
	 */
	public void reset() {
		context= 1;
		current= null;
		businessElementHandler.reset();
		errorHandler.reset();
		genericHandler.reset();
	}

	public void startElement( String name, AttributeList attrs ) throws SAXException {
		switch ( context ) {
		// In the idle state any element name is taken as the tuple's opening tag; the name is not
		// checked.
		case 1 :
			delegator.activate(this);
			context= TUPLE;
			current= delegator.factory.createTuple();
			int len = attrs.getLength();
			if( len > 0 ){
				String stmp, stmp2;
				for( int i = 0; i < len; i++ ) {
					stmp = attrs.getName( i );
					stmp2 = attrs.getValue( i );
					// An id attribute links the tuple to the bus document's link in both
					// directions, and every other attribute is copied as is. For example, id="7"
					// kind="x" sets the link for "7" and the attribute kind=x.
					if (stmp.equals("id")) {
						BusinessElementLink link = delegator.busdoc.getLink(stmp2);
						link.setTuple(current);
						current.setLink(link);
					} else {
						current.setAttribute( stmp, stmp2 );
					}
				}
			}
			break;
		case (TUPLE) :
			if (name.equals("old")) {
				context= ORIGINAL;
			} else if (name.equals("new")) {
				context= CURRENT;
			} else if (name.equals("error")) {
				context= ERROR;
			} else if (name.equals("warning")) {
				context= WARNING;
			} else {
				genericHandler.startElement(name, attrs);
				current.appendChild(genericHandler.getElement());
			}
			break;
		// The sub-handler is forced to its start state so that this element is read as the opening
		// of a new business element.
		case (ORIGINAL):
			businessElementHandler.context= 1;
			businessElementHandler.startElement(name, attrs);
			BusinessElement e= businessElementHandler.getBusinessElement();
			current.setOriginal(e);
			break;
		case (CURRENT) :
			businessElementHandler.context= 1;
			businessElementHandler.startElement(name, attrs);
			e= businessElementHandler.getBusinessElement();
			current.setCurrent(e);
			break;
		// Errors and warnings share one path: each is added to the tuple, but only those whose
		// isError is true are also added to the bus document.
		case (ERROR) :
		case (WARNING) :
			errorHandler.context= 1;
			errorHandler.startElement(name, attrs);
			SynchronizationError err= errorHandler.getError();
			current.addError(err);
			if (err.isError()) {
				delegator.busdoc.addError(err);
			}
			break;
		default:
			genericHandler.startElement(name, attrs);
		}
	}

	/**
	 * Each end tag moves one level up: old, new, error and warning return to TUPLE, and TUPLE
	 * returns to idle after deactivation.
	 */
	public void endElement ( String name) throws SAXException  {
		switch( context ) {
		case (BUSINESS_ELEMENT_IN_ORIGINAL):
			context= ORIGINAL;
			break;
		case (BUSINESS_ELEMENT_IN_CURRENT):
			context= CURRENT;
			break;
		case (ORIGINAL):
		case (CURRENT):
		case (ERROR) :
		case (WARNING) :
			context= TUPLE;
			break;
		case (TUPLE) :
			delegator.deActivate(this);
			context= 1;
			break;
		default:
			break;
		}
	}

	/**
	 * Text content is ignored here.
	 */
	public void characters (char[] c, int s, int e) throws SAXException {}

	public String toString() {
		return "TupleHandler(".concat(String.valueOf(context).concat(")"));
	}
}
