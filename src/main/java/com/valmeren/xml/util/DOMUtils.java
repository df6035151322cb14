package com.valmeren.xml.util;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.Text;

/**
 * Contains DOM helper utilities.
 */
public class DOMUtils {

	/**
	 * Finds all the siblings with the given tagName in the DOM tree starting
	 * at node. Depth first search.
	 */
	public static ElementEnumeration findSiblings(Node node, String tagName) {
		// Returns the first node, in depth-first order, that has at least one direct child with
		// the tag; the enumeration runs over that node's children only.
		if (node == null)
			return null;

		ElementEnumeration siblings = new ElementEnumeration(node, tagName);
		if (siblings.hasMoreElements())
			return siblings;	

		siblings = null;
		// Each child is searched in full before its next sibling, so an earlier, deeper match wins
		// over a later, shallower one.
		node = node.getFirstChild();
		while (node != null) {
			siblings = findSiblings(node, tagName);
			if (siblings != null)
				return siblings;
			node = node.getNextSibling();
		}
		return siblings;
	}

	/** 
	 * Returns the text value of the given node. Basically all the child TEXT nodes are
	 * concatenated (but not in depth first) to form the respective text value.
	 */
	public static String getTextValue(Element node) {
		StringBuffer sb = new StringBuffer();
		// Only direct Text children count; text inside child elements is skipped, and an element
		// with no text gives an empty string.
		Node n = node.getFirstChild();
		while (n != null) {
			if (n instanceof Text) {
				sb.append(((Text)n).getNodeValue());
			}
			n = n.getNextSibling();
		}
		return sb.toString();
	}
	
	
	/** 
	 * Returns the first element under node with the given tagname in the DOM depth-search.
	 */
	public static Element findElement(Node node, String tagName) {
		if (node == null)
			return null;
	
		// The node itself is tested first, so a matching start node is returned rather than a
		// descendant.
		if (node instanceof Element) {
			Element element = (Element)node;
			if (element.getTagName().equals(tagName))
				return element;
		}
		
		node = node.getFirstChild();
		while (node != null) {
			Element element = findElement(node, tagName);
			if (element != null)
				return element;
			node = node.getNextSibling();
		}
		return null;
	}
}
