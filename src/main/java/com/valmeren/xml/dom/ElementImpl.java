package com.valmeren.xml.dom;

import com.garrarix.b3.dom.Attr;
import com.garrarix.b3.dom.CharacterData;
import com.garrarix.b3.dom.DOMException;
import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.NamedNodeMap;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.NodeList;
import com.garrarix.b3.dom.Text;

import java.util.Enumeration;

/**
 * Element node whose attributes live in a map created on first use; its children come from the
 * sibling list kept by NodeImpl.
 */
public class ElementImpl extends NodeImpl implements Element {

	String tag;
	NamedNodeMapImpl attributes;

	public ElementImpl() {}
	
	public ElementImpl(String tag, Document document) {
		this.tag = tag;
		this.ownerDocument = document;
	}
	
	/**
	 * Indicate the name of the tag to this element
	 */
	public ElementImpl(String tag) {
		this.tag = tag;
	}

	public short getNodeType() {
		return ELEMENT_NODE;
	}

	/**
	 * NamedNodeMap containing the attributes of this element
	 */
	public NamedNodeMap getAttributes() {
		// The map is built only on first access, so an element that never touches its attributes
		// keeps the field null and copyAttributesInto copies nothing.
		if (attributes == null) {
			attributes = new NamedNodeMapImpl();
		}
		return attributes;
	}
	/**
	 * The name of the element
	 */
	public String getTagName() {
		return tag;
	}
	/**
	 * The name of the element
	 */
	public String getNodeName() {
		return tag;
	}
	/**
	 * Retrieves an attribute value by name.
	 * @param name  The name of the attribute to retrieve.
	 * @return  The Attr value as a string, or the empty string if that 
	 *   attribute is not present.
	 */
	
	public String getAttribute(java.lang.String name) {
		Node node = getAttributes().getNamedItem(name);
		if (node == null) {
			// An absent attribute yields "" rather than null, so this method alone cannot tell a
			// missing attribute from one set to an empty value.
			return "";
		} else {
			return node.getNodeValue();
		}
	}
    /**
     * Adds a new attribute. If an attribute with that name is already 
     * present in the element, it is replaced by a new one holding the 
     * given value. The value is a simple string, it is not parsed as it is 
     * being set.
     * @param name The name of the attribute to create or alter.
     * @param value Value to set in string form.
     */
	
	public void setAttribute(java.lang.String name, java.lang.String value)
			throws DOMException {
		setAttributeNode(new AttrImpl(name, value));
	}
	
	/**
	 * Remove an attribute by name.
	 */
	
	public void removeAttribute(java.lang.String name) throws DOMException {
		getAttributes().removeNamedItem(name);
						
	}
	
	/**
	 * Retrieve an attribute node by name.
	 */
	
	public Attr getAttributeNode(java.lang.String name) {
		return (Attr)getAttributes().getNamedItem(name);
	}
	
	/**
	 * Add a new attribute node. If an attribute with the same name is already
	 * present in the element, it is replaced by the new one.
	 */
	
	public Attr setAttributeNode(Attr newAttr) throws DOMException {
		return (Attr)getAttributes().setNamedItem(newAttr);
	}
	
	/**
	 * Remove the specified attribute.
	 */
	
	public Attr removeAttributeNode(Attr oldAttr) throws DOMException {
		// Removal goes by name, so whatever attribute currently holds oldAttr's name is removed
		// and returned, even if it is a different node.
		return (Attr)getAttributes().removeNamedItem(oldAttr.getNodeName());
	}
	
	/**
	 * Retrieve the direct child elements with a given tag name, in 
	 * document order.
	 */
	
	public NodeList getElementsByTagName (java.lang.String name){
		NodeListImpl list = new NodeListImpl();
		// Only direct children are matched; elements nested deeper are never added to the list.
		Node child = this.firstChild;
		while (child != null) {
			if (child.getNodeType() == Node.ELEMENT_NODE && 
					child.getNodeName().equals(name)) {
				list.items.addElement(child);
			}
			child = child.getNextSibling();
		}
		return list;
	}
	
    /**
     * Merges adjacent Text nodes underneath this Element into a single 
     * Text node, recursing into child elements.
     */
	public void normalize() {
		Node child = getFirstChild();
		CharacterData prevTextNode = null;
		
		while (child != null) {
			// removeChild clears the sibling link, so remember it first
			Node next = child.getNextSibling();
			if (child.getNodeType() == Node.TEXT_NODE) {
				// Each later text node in a run is folded into the first one, so adjacent nodes
				// "a", "b", "c" become one node holding "abc".
				if( prevTextNode != null ) { 
					removeChild(child);
					prevTextNode.appendData(((Text)child).getData() );
				}
				else prevTextNode = (Text)child;
			}
			else {
				// Any non-text child ends the current run, so text separated by an element or
				// comment stays in separate nodes.
				prevTextNode = null;
				if (getNodeType() == Node.ELEMENT_NODE && 
						child.getNodeType() == Node.ELEMENT_NODE) {
					((Element)child).normalize();
				}
			}
			child = next;
		}	
	}
	
	public Node cloneNode(boolean deep) {
		
		// A shallow clone carries only the tag name; attributes and children are copied only when
		// deep is true.
		ElementImpl elem = new ElementImpl(tag, null /* no owner document */);
		if (deep) {
			copyAttributesInto(elem);
			copyChildrenInto(elem, deep);
		}
		return elem;
	}
	
	/**
	 * The clone gets its own map, filled with copies of the Attr instances in this element's
	 * map.
	 */
	public void copyAttributesInto(ElementImpl newNode) {
		if (attributes != null) {
			newNode.attributes = new NamedNodeMapImpl();
			Enumeration attribs = attributes.items.elements();
			while ( attribs.hasMoreElements()) {
				Attr attr = (Attr)attribs.nextElement();
				newNode.attributes.setNamedItem( new AttrImpl(attr.getName(), attr.getValue()) );
			}
		}
	}

}
