package com.valmeren.co.dom;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.valmeren.co.Data;

/**
 * <p>A piece of data in a data set: a string in the "StringData" attribute and/or XML elements
 * as children.
 */
public class DataImpl extends BusinessElementImpl implements Data {

	public static final String STRINGDATA_ATTRIBUTE = "StringData";

	public DataImpl() {
		super(DATA_TAG);
	}

	/**
	 * Only later siblings are searched, and other nodes between data pieces are skipped.
	 */
	public Data getNextData() {
		Node node = getNextSibling();
		while (node != null && !(node instanceof Data)) {
			node = node.getNextSibling();
		}
		return (Data) node;
	}

	public Element getFirstNodeData() {
		for (Node child = getFirstChild(); child != null; child = child.getNextSibling()) {
			// Text and other non-element children are skipped.
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				return (Element) child;
			}
		}
		return null;
	}

	/**
	 * @return the string data, or null when none was set
	 */
	public String getStringData() {
		// Checking the attribute node tells "not set" (null) apart from an empty string, which
		// comes back as "".
		if (getAttributeNode(STRINGDATA_ATTRIBUTE) == null) {
			return null;
		}
		return getAttribute(STRINGDATA_ATTRIBUTE);
	}

	public void addNodeData(Element element) {
		appendChild(element);
	}

	public void setStringData(String text) {
		if (text == null) {
			removeAttribute(STRINGDATA_ATTRIBUTE);
		} else {
			setAttribute(STRINGDATA_ATTRIBUTE, text);
		}
	}
}
