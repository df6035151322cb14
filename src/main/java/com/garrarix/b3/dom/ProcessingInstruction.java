/*
 * Declares a node with a target that has no setter and data that can be replaced; setData may
 * throw DOMException.
 */
package com.garrarix.b3.dom;

public interface ProcessingInstruction extends Node 
{
    public String getTarget();
    public String getData();
    public void setData(String data)
                        throws DOMException;
}
