package com.valmeren.co.dom;

import com.garrarix.b3.dom.Node;
import com.valmeren.co.CommunicationObject;

/**
 * <p>Base of every communication object of a BusDoc. The communication objects of a BusDoc
 * are the children of its document element, so the next one is the next sibling that is a
 * communication object.
 */
public class CommunicationObjectImpl extends BusinessElementImpl implements CommunicationObject {

	public CommunicationObjectImpl(String tag) {
		super(tag);
	}

	/**
	 * <p>Gives the communication object that follows this one; other nodes in between
	 * (e.g. text) are skipped.
	 * @return the next communication object or null.
	 */
	public CommunicationObject getNextCO() {
		Node node = getNextSibling();
		while (node != null && !(node instanceof CommunicationObject)) {
			node = node.getNextSibling();
		}
		return (CommunicationObject) node;
	}

	/**
	 * Gives the first direct child element of <code>parent</code> with the given tag, or null.
	 */
	static BusinessElementImpl childElement(BusinessElementImpl parent, String tag) {
		for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof BusinessElementImpl && tag.equals(child.getNodeName())) {
				return (BusinessElementImpl) child;
			}
		}
		return null;
	}

	/**
	 * Gives the text of the first direct child element with the given tag, or null when there is
	 * no such child.
	 */
	static String childText(BusinessElementImpl parent, String tag) {
		BusinessElementImpl child = childElement(parent, tag);
		if (child == null) {
			return null;
		}
		// Only text nodes directly under the child count. A child that is present but has no text
		// gives "" rather than null.
		StringBuffer text = new StringBuffer();
		for (Node n = child.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.TEXT_NODE) {
				text.append(n.getNodeValue());
			}
		}
		return text.toString();
	}

	/**
	 * Sets the text of the first direct child element with the given tag; the child is appended
	 * when missing. A null value removes the child.
	 */
	static void setChildText(BusinessElementImpl parent, String tag, String value) {
		BusinessElementImpl child = childElement(parent, tag);
		if (value == null) {
			if (child != null) {
				parent.removeChild(child);
			}
			return;
		}
		if (child == null) {
			child = new BusinessElementImpl(tag);
			parent.appendChild(child);
		}
		// Every existing child is removed, so the element ends with exactly one text node holding
		// the value.
		Node n = child.getFirstChild();
		while (n != null) {
			Node next = n.getNextSibling();
			child.removeChild(n);
			n = next;
		}
		child.appendChild(new BusinessDataElementImpl(value));
	}

	/**
	 * Puts <code>newChild</code> in the place of <code>oldChild</code> (NodeImpl has no
	 * replaceChild); appends it when <code>oldChild</code> is null or not a child of
	 * <code>parent</code>.
	 * @return newChild
	 */
	static Node replaceOrAppend(BusinessElementImpl parent, Node newChild, Node oldChild) {
		// Detaching newChild first lets a node that is already in the tree be moved. If newChild
		// is oldChild itself, it has no parent afterwards and is appended at the end.
		if (newChild.getParentNode() != null) {
			newChild.getParentNode().removeChild(newChild);
		}
		if (oldChild != null && oldChild.getParentNode() == parent) {
			// The insert comes before the removal because oldChild marks the position.
			parent.insertBefore(newChild, oldChild);
			parent.removeChild(oldChild);
		} else {
			parent.appendChild(newChild);
		}
		return newChild;
	}
}
