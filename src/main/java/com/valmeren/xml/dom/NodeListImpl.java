package com.valmeren.xml.dom;

import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.NodeList;

import java.util.Vector;

/**
 * List backed by a Vector; a Vector passed to the constructor is used as is, so later changes to
 * it show through this list.
 */
public class NodeListImpl implements NodeList {
	
	Vector items = null;
	
	NodeListImpl() {
		items = new Vector();
	}
	
	NodeListImpl(Vector items) {
		this.items = items;
	}
	
    /**
     * Returns the indexth item in the collection. If index is greater 
     * than or equal to the number of nodes in the list, this returns 
     * null.
     * @param index Index into the collection.
     * @return The node at the indexth position in the NodeList, or 
     *   null if that is not a valid index.
     */

	public Node item(int index) {
		// Out-of-range indexes, including negative ones, return null instead of throwing.
		if ((index<0) || (index>=items.size())) return null;
		return (Node)items.elementAt(index);
	}

    /**
     * The number of nodes in the list.
     */
	
	public int getLength() {
		return items.size();
	}

}
