/*
 * Declares a node that exposes a public id, a system id and a notation name.
 */
package com.garrarix.b3.dom;

public interface Entity extends Node 
{
    public String getPublicId();
    public String getSystemId();
    public String getNotationName();
}
