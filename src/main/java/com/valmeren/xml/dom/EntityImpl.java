package com.valmeren.xml.dom;

import com.garrarix.b3.dom.Entity;

/**
 * Entity node whose identifiers are package-visible fields, only read here; they stay null unless
 * set from within this package.
 */
public class EntityImpl extends NodeImpl implements Entity {

	String publicId;
	String systemId;
	String notationName;
	
	public short getNodeType() {
		return ENTITY_NODE;
	}

    /**
     * The public identifier associated with the entity, if specified. If 
     * the public identifier was not specified, this is null.
     */
    public String getPublicId() {
		return publicId;
	}

    /**
     * The system identifier associated with the entity, if specified. If 
     * the system identifier was not specified, this is null.
     */
    public String getSystemId() {
		return systemId;
	}

    /**
     * For unparsed entities, the name of the notation for the entity. For 
     * parsed entities, this is null.
     */
    public String getNotationName() {
		return notationName;
	}

}
