/*
 * Declares a collection of nodes reachable both by name and by integer index; setting or removing
 * an item by name may throw DOMException.
 */
package com.garrarix.b3.dom;

public interface NamedNodeMap 
{
    public Node getNamedItem(String name);
    public Node setNamedItem(Node arg)
                             throws DOMException;
    public Node removeNamedItem(String name)
                                throws DOMException;
    public Node item(int index);
    public int getLength();
}
