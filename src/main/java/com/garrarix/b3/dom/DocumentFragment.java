/*
 * Subtype of Node that declares no members beyond those it inherits.
 */
package com.garrarix.b3.dom;

public interface DocumentFragment extends Node 
{
}
