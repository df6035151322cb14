/*
 * Declares a node that exposes a public identifier and a system identifier.
 */
package com.garrarix.b3.dom;

public interface Notation extends Node 
{
    public String getPublicId();
    public String getSystemId();
}
