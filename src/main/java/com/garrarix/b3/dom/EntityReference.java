/*
 * Subtype of Node that declares no members beyond those it inherits.
 */
package com.garrarix.b3.dom;

public interface EntityReference extends Node 
{
}
