/*
 * Declares a node with a name, a settable string value and a specified flag.
 */
package com.garrarix.b3.dom;

public interface Attr extends Node 
{
    public String getName();
    public boolean getSpecified();
    public String getValue();
    public void setValue(String value);
}
