package com.valmeren.xml.dom;

import com.garrarix.b3.dom.DOMException;

/**
 * The DOMException raised by the nodes of this package.
 */
public class DOMExceptionImpl extends DOMException {

	public DOMExceptionImpl(short code, String message) {
		super(code, message);
	}

}
