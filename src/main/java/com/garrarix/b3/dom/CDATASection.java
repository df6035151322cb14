/*
 * Subtype of Text that declares no members of its own beyond those it inherits.
 */
package com.garrarix.b3.dom;

public interface CDATASection extends Text 
{
}
