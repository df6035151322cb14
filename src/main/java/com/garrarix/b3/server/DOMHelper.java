/*
 * Static helpers that build, parse and serialize DOM elements, creating them with the DOM
 * implementation classes and converting to and from strings through XMLNode.
 */
package com.garrarix.b3.server;

import com.garrarix.b3.dom.Element;
import com.valmeren.services.datatypes.XMLNode;
import com.valmeren.xml.dom.ElementImpl;
import com.valmeren.xml.dom.TextImpl;

public class DOMHelper
{
    static public Element createElement(String tagName)
    {
        return new ElementImpl(tagName);
    }
    
    /**
     * The value becomes the single text child of the new element.
     */
    static public Element createElement(String tagName, String value)
    {
        TextImpl text = new TextImpl(value);
        ElementImpl el = new ElementImpl(tagName);
        el.appendChild(text);
        return el;
    }
    
    static public Element parseElement(String s)
    {
        return XMLNode.FromString2XmlElement(s);
    }
    static public String serializeElement(Element e)
    {
        return XMLNode.FromXmlNode2String(e);
    }
}
