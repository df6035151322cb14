package com.valmeren.xml.util;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;

import java.util.Enumeration;

/** 
 * An enumeration that iterates over all the child nodes of the supplied parent that have
 * the same tagName as the specified tag.
 */
public class ElementEnumeration implements Enumeration 
{
	Node current;
	Node parent;
	String tag;
	
	public ElementEnumeration(Node parent, String tagName)
	{
		tag = tagName;
		this.parent = parent;
		findFirst();
	}

	public boolean hasMoreElements()
	{
		return (current!=null);
	}

	public Object nextElement()
	{
		// The local copy holds the node to return while findNext() moves the field on; past the
		// end it returns null and throws nothing.
		Node current = this.current;
		findNext();
		return current;
	}
	
	public void reset()
	{
		findFirst();
	}
	
	void findFirst()
	{
		// The constructor calls this, so current already points at the first match or is null
		// before the first hasMoreElements() call.
		current = parent.getFirstChild();
		if (current!=null)
			if (!(current instanceof Element) || 
					!(((Element)current).getTagName().equals(tag))) {
				findNext();
			}
	}
	
	void findNext()
	{
		while (current!=null) {
			// Every non-matching sibling is skipped; the loop ends with current at null when no
			// more matches exist.
			current = current.getNextSibling();
			if (current instanceof Element)
				if (((Element)current).getTagName().equals(tag))
					break;
		}
	}
}
