package com.valmeren.xml.dom;

import com.garrarix.b3.dom.Notation;

/**
 * Notation node whose identifiers are package-visible fields, read here and null unless set within
 * this package.
 */
public class NotationImpl extends NodeImpl implements Notation {

	String publicId = null;
	String systemId = null;

	public short getNodeType() {
		return NOTATION_NODE;
	}
	
    /**
     * The public identifier of this Notation. If the public identifier 
     * was not specified, this is null.
     */
    public String getPublicId() {
		return publicId;
	}

    /**
     * The system identifier of this Notation. If the system identifier was
     * not specified, this is null.
     */
    public String getSystemId() {
		return systemId;
	}

}
