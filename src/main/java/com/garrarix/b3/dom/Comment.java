/*
 * Subtype of CharacterData that declares no members beyond those it inherits.
 */
package com.garrarix.b3.dom;

public interface Comment extends CharacterData 
{
}
