package com.valmeren.xml.dom;

import com.garrarix.b3.dom.Attr;
import com.garrarix.b3.dom.DOMException;
import com.garrarix.b3.dom.Node;

/**
 * Attribute node holding a name and a plain string value. The name is the node name, so the
 * attribute map of an element keys on it.
 */
public class AttrImpl extends NodeImpl implements Attr {

	String name;
	String value;

	public AttrImpl(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public short getNodeType() {
		return ATTRIBUTE_NODE;
	}

	public String getNodeName() {
		return name;
	}

	public String getNodeValue() throws DOMException {
		return value;
	}

	public void setNodeValue(String value) throws DOMException {
		this.value = value;
	}

	public String getName() {
		return name;
	}

	/**
	 * Attributes are only created when set, so each one counts as specified.
	 */
	public boolean getSpecified() {
		return true;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public Node cloneNode(boolean deep) {
		return new AttrImpl(name, value);
	}

}
