/*
 * Declares a named node that exposes its entities and notations as two name-keyed node maps.
 */
package com.garrarix.b3.dom;

public interface DocumentType extends Node 
{
    public String getName();
    public NamedNodeMap getEntities();
    public NamedNodeMap getNotations();
}
