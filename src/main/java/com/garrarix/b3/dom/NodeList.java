/*
 * Declares a sequence of nodes that exposes only its length and access by integer index.
 */
package com.garrarix.b3.dom;

public interface NodeList 
{
    public Node item(int index);
    public int getLength();
}
