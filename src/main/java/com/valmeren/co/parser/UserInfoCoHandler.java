/*
 * Parses a userinfo element into a UserInfoCo, with context as the state: idle (1), inside
 * userinfo, and inside name or passwd. Text that arrives inside name or passwd is passed to the
 * user-info object, end tags move one level back up, and closing userinfo deactivates the handler.
 */
package com.valmeren.co.parser;

import com.garrarix.b3.xml.sax.AttributeList;
import com.garrarix.b3.xml.sax.SAXException;
import com.valmeren.co.UserInfoCo;

/**
 * parsing a UserInfoCo object
 */
public class UserInfoCoHandler extends SAXHandler {

	static final int USERINFO = 2;

	static final int USERNAME = 3;

	static final int PASSWORD = 4;

	private GenericHandler genericHandler = null;
	private UserInfoCo current= null;

	public UserInfoCoHandler(EventDelegator d) {
		super(d);
		genericHandler= new GenericHandler(d);
	}

	/**
	 * Only context is reset; current keeps the last parsed object until the next userinfo tag
	 * replaces it.
	 */
	public void reset() {
		context= 1;
	}

	public UserInfoCo getUserInfoCo () {
		return current;
	}

	public void startElement( String name, AttributeList attrs ) throws SAXException {
		switch ( context ) {
		case 1:
			// Only a userinfo tag starts parsing; any other tag in the idle state goes to the
			// generic handler, and the state stays at 1.
			if (name.equals("userinfo")) {
				current= delegator.factory.createUserInfoCo();
				delegator.activate(this);
				context= USERINFO;
			} else {
				genericHandler.startElement(name, attrs);
			}
			break;
		case USERINFO:
			if (name.equals("name")) {
				context= USERNAME;
			} else if (name.equals("passwd")) {
				context= PASSWORD;
			} else {
				genericHandler.startElement(name, attrs);
			}
			break;
		default:
			break;
		}
	}

	public void endElement (String name) throws SAXException {
		switch (context) {
		case USERNAME:
		case PASSWORD:
			context= USERINFO;
			break;
		case USERINFO:
			delegator.deActivate(this);
			context=1;
			break;
		default:
			break;
		}
	}

	/**
	 * Following SAX, s is the offset and e the count. A parser may split one text node across
	 * several calls, and each chunk is passed on by its own setter call.
	 */
	public void characters (char[] c, int s, int e) throws SAXException {
		String d = null;
		switch (context) {
		case USERNAME:
			d= new String(c, s, e);
			current.setUsername(d, true);
			break;
		case PASSWORD:
			d= new String(c, s, e);
			current.setPassword(d, true);
			break;
		default:
			break;
		}
	}

	public String toString() {
		return "UserInfoHandler(".concat(String.valueOf(context).concat(")"));
	}
}
