/*
 * Extends CharacterData with splitText, which takes an offset and returns a Text node.
 */
package com.garrarix.b3.dom;

public interface Text extends CharacterData 
{
    public Text splitText(int offset)
                          throws DOMException;
}
