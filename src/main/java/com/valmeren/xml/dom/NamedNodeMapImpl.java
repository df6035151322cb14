package com.valmeren.xml.dom;

import com.garrarix.b3.dom.DOMException;
import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.NamedNodeMap;
import com.garrarix.b3.dom.Node;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Name-keyed map backed by a Hashtable, so item() order follows the table's iteration order, not
 * the order of insertion.
 */
public class NamedNodeMapImpl implements NamedNodeMap {

	Hashtable items = null; // The items stored.
	int length;
	Document document;
	Enumeration itemsEnum;
	Node current;
	int currentindex;
	
	NamedNodeMapImpl() {
		 this(new Hashtable());
	}
    
	public NamedNodeMapImpl(Hashtable items) {
		this.items=items;
		resetEnumeration();
	}
	
	
	/**
	 * Puts the cursor back at index 0 holding the first item. Every change to the table calls
	 * this, so item() never walks an enumeration taken before the change.
	 */
	void resetEnumeration() {
		itemsEnum = items.elements();
		currentindex = 0;
		current = itemsEnum.hasMoreElements() ? (Node)itemsEnum.nextElement() : null;
		length = -1;
	}
	
    /**
     * Retrieves a node specified by name.
     * @param name The nodeName of a node to retrieve.
     * @return A Node (of any type) with the specified nodeName, or null 
     *   if it does not identify any node in this map.
     */
    
	public Node getNamedItem(String name) {
		return (Node)items.get(name);
	}

    /**
     * Adds a node using its nodeName attribute. If a node with that name 
     * is already present in this map, it is replaced by the new one.
     * @param arg A node to store in a named node map. The 
     *   node will later be accessible using the value of the nodeName 
     *   attribute of the node.
     * @return If the new Node replaces an existing node with the same 
     *   name the previously existing Node is returned, otherwise null is 
     *   returned.
     */
	
	public Node setNamedItem(Node arg) throws DOMException {
		// Keyed by the node's name, so a second node with the same name replaces the first one,
		// and the first one is returned.
		Node result = (Node)items.put(arg.getNodeName(), arg);
		resetEnumeration();
		return result;
	}
	
    /**
     * Removes a node specified by name.
     * @param name The nodeName of the node to remove.
     * @return The node removed from this map if a node with such a name 
     *   exists, otherwise null.
     */
	
    public Node removeNamedItem(String name) throws DOMException {
		Node result = (Node)items.remove(name);
		resetEnumeration();
		return result;
	}

    /**
     * Returns the indexth item in the map. If index is greater than or 
     * equal to the number of nodes in this map, this returns null.
     * The map keeps a forward cursor over its items, so sequential 
     * access is cheap; stepping backwards restarts from the beginning.
     * @param index Index into this map.
     * @return The node at the indexth position in the map, or null 
     *   if that is not a valid index.
     */
	
	public Node item(int index) {
		// Moving backwards restarts from the first item. For example, after item(3), item(1)
		// resets and steps forward once, while item(4) continues from 3 with a single step.
		if (currentindex > index) resetEnumeration();
		if (currentindex == index) return current;
		while (currentindex < index && itemsEnum.hasMoreElements()) {
			current = (Node)itemsEnum.nextElement();
			++currentindex;
		}
		// If the items run out before the index is reached, currentindex stops short and null is
		// returned. This covers an index equal to the size; a negative index resets and also
		// returns null.
		return (currentindex != index) ? null : current;
	}

    /**
     * The number of nodes in this map. The range of valid child node 
     * indices is 0 to length-1 inclusive.
     */
	
	public int getLength() {
		return items.size();
	}

}
