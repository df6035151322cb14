package com.valmeren.xml.dom;

import com.garrarix.b3.dom.DOMException;
import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.NamedNodeMap;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.NodeList;

import java.util.Vector;

/**
 * Base node that keeps its children in a doubly linked sibling list and acts as its own NodeList,
 * so getChildNodes gives a live view of that list.
 */
public class NodeImpl implements Node, NodeList {

	Node parentNode;  
	Node nextSibling;
	Node previousSibling;
	Node firstChild;
	Node lastChild;
    Document ownerDocument;
    Vector children;
    /**
     * Cached child count; -1 marks it stale, and every method that changes the child list sets it
     * back to -1.
     */
    int length = -1;

    public String getNodeName() {
		return null;
	}
	
    /**
     * The value of this node, depending on its type. The generic node 
     * has no value.
     */
    public String getNodeValue() throws DOMException {
		return null;
	}
	public void setNodeValue(String value) throws DOMException {
		// no implementation
		
	}
 
    /**
     * a code representing the type of the underlying object.
     */

    public short getNodeType() {
		return 0;
	}

	public Node getParentNode() {
		return parentNode;
	}
	
	public NodeList getChildNodes() {
		return this;  // Makes NodeImpl into a NodeList itself.
	}

    public int getLength() {
    	// Counting starts from -1, so the first increment brings it to 0 before the loop runs;
    	// three children give 3.
    	if (length < 0) { 
    		length++; 
    		for (Node c = firstChild; c != null; c = c.getNextSibling()) length++;
    	}
    	return length;
    }

    public Node item(int index) {
    	// Walks from the first child on every call, so item(i) costs i steps; an index past the
    	// end returns null.
    	if (index < 0) return null;
    	
    	Node n = firstChild;
    	while (n != null && index != 0) { --index; n = n.getNextSibling(); }
    	return n;
    }
    
    public Node getFirstChild() {
		return firstChild;
	}
	
    public Node getLastChild() {
		return lastChild;
	}

    public Node getPreviousSibling()  {
		return previousSibling;
	}

    public Node getNextSibling() {
		return nextSibling;
	}

    public NamedNodeMap getAttributes() {
		return null;
	}

    public Document getOwnerDocument() {
		return ownerDocument;
	}

    /**
     * Inserts the node newChild before the existing child node refChild.
     * @param newChild The node to insert.
     * @param refChild The reference node, i.e., the node before which the 
     *   new node must be inserted.
     * @return The node being inserted.
     * @exception DOMException
     *   NOT_FOUND_ERR: Raised if refChild is not a child of this node.
     */
	public Node insertBefore(Node newChild, Node refChild) throws DOMException {
		length = -1;
		// refChild must already be a child of this node. A null refChild raises
		// NullPointerException here instead of appending.
		if (refChild.getParentNode() == this) {
			NodeImpl newChildImpl = (NodeImpl)newChild;
			NodeImpl refChildImpl = (NodeImpl)refChild;
			if (newChildImpl.parentNode != null) newChildImpl.parentNode.removeChild(newChildImpl);
			// The old previous sibling is relinked before refChild.previousSibling is overwritten,
			// because both this step and the next one still read the old value.
			newChildImpl.nextSibling = refChildImpl;
			if (refChildImpl == firstChild)
				firstChild = newChildImpl;
			else 
				((NodeImpl)refChildImpl.previousSibling).nextSibling = newChildImpl;
			newChildImpl.previousSibling = refChildImpl.previousSibling;
			newChildImpl.parentNode = this;
			refChildImpl.previousSibling = newChildImpl;
			return newChild;
		} else throw new DOMExceptionImpl(DOMException.NOT_FOUND_ERR, "refChild has unexpected parent");
    }

    /**
     * Replacing children is not supported.
     * @exception DOMException
     *   NOT_SUPPORTED_ERR: Always raised.
     */
    public Node replaceChild(Node newChild, Node oldChild) throws DOMException {
    	throw new DOMExceptionImpl(DOMException.NOT_SUPPORTED_ERR,"Not yet implemented");
	
    }

    /**
     * Removes the child node indicated by oldChild from the list of 
     * children, and returns it.
     * @param oldChild The node being removed.
     * @return The node removed.
     * @exception DOMException
     *   NOT_FOUND_ERR: Raised if oldChild is not a child of this node.
     */
	
    public Node removeChild(Node oldChild) throws DOMException {
		NodeImpl oldChildImpl = (NodeImpl)oldChild;
    	// Only a direct child can be removed; the parent link is compared by identity.
    	if (oldChildImpl.parentNode == this) {
    		length = -1;
    		// Neighbours and first/last are relinked while oldChild's own links are still intact;
    		// they are cleared only afterwards.
    		if (oldChildImpl.previousSibling != null) ((NodeImpl)oldChildImpl.previousSibling).nextSibling = oldChildImpl.nextSibling;
    		if (oldChildImpl.nextSibling != null) ((NodeImpl)oldChildImpl.nextSibling).previousSibling = oldChildImpl.previousSibling;
			if (oldChildImpl == firstChild) this.firstChild = oldChildImpl.nextSibling;  // Now remove oldChild from the linked list.
			if (oldChildImpl == lastChild) this.lastChild = oldChildImpl.previousSibling;
			// The detached node keeps its own children; only its place in this list is cleared.
			oldChildImpl.parentNode = null;
			oldChildImpl.nextSibling = null;   // Make sure we can't iterate from it anymore.
			oldChildImpl.previousSibling = null;
    	} else {
    		throw new DOMExceptionImpl(DOMException.NOT_FOUND_ERR, "Error in removing: child (to remove) is not a child of this node");
    	}
    	return oldChild;
    }

    /**
     * Adds the node newChild to the end of the list of children of this 
     * node. If the newChild is already in the tree, it is first removed.
     * @param newChild The node to add.
     * @return The node added.
     */
    
    public Node appendChild(Node newChild) throws DOMException {
    	length = -1;
    	NodeImpl newChildImpl = (NodeImpl)newChild; //Interface is read-only.
		// Detaching from the old parent first keeps a node out of two sibling lists; appending an
		// existing child to this node moves it to the end.
		if (newChildImpl.parentNode != null) newChildImpl.parentNode.removeChild(newChildImpl);
		// In an empty list the new node becomes both first and last child.
		if (firstChild == null) {
			lastChild = newChildImpl;
			firstChild = newChildImpl;
		} else {
			((NodeImpl)lastChild).nextSibling = newChildImpl;
			newChildImpl.previousSibling = lastChild;
			lastChild = newChild;
		}
		newChildImpl.parentNode = this;
		return newChildImpl;
    }

    /**
     * This is a convenience method to allow easy determination of 
     * whether a node has any children.
     * @return true if the node has any children, false if the node has 
     *   no children.
     */

    public boolean hasChildNodes() {
		return firstChild != null;
	}

    /**
     * Returns a duplicate of this node. The duplicate node has no parent.
     * @param deep If true, recursively clone the subtree under the 
     *   specified node; if false, clone only the node itself.
     * @return The duplicate node.
     */
	public Node cloneNode(boolean deep) {
		// Should always override this method because the constructor won't do
		// anything here
		NodeImpl clone = new NodeImpl();
		if (deep) copyChildrenInto(clone, deep); 
		return clone;
	}
	
	/**
	 * Children are cloned with the same deep flag and appended in order; newNode's cached count is
	 * reset by its own appendChild.
	 */
	public void copyChildrenInto(NodeImpl newNode, boolean deep) {
		length = -1;
		for (Node currentNode = this.firstChild; 
					currentNode != null; 
					currentNode = currentNode.getNextSibling()) { 
			newNode.appendChild(currentNode.cloneNode(deep));
		}
	
	}

}
