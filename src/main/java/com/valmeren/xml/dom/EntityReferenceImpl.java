package com.valmeren.xml.dom;

import com.garrarix.b3.dom.EntityReference;
import com.garrarix.b3.dom.NodeList;

public class EntityReferenceImpl extends NodeImpl implements EntityReference {

	
	String name;
	boolean childrenHaveBeenReferenced = false;
	
	EntityReferenceImpl(String name) {
		this.name = name;
	}
    
	public short getNodeType() {
		return ENTITY_REFERENCE_NODE;
	}
	
    /**
     * The name of the referenced entity.
     */
    public String getNodeName() {
		return name;
	}
	
	/**
	 * Returns null rather than an empty list, so callers must check before calling getLength or
	 * item.
	 */
	public NodeList getChildNodes() {
		// The children of the referenced entity are not resolved.
		return null;
	}
	
	
}
