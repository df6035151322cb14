/*
 * Holds one named, typed entry: its cardinality character, a backend type string, reference and
 * read-only flags, and the DOM Element it came from. The constructor sets every field once, and
 * the getters only read them afterwards.
 */
package com.valmeren.tools.tiger;

import com.garrarix.b3.dom.Element;

public class Symbol
{
    private char type;
    private char card;
    private String idName;
    private String typeName;
    private String backendType;
    private boolean reference;
    private boolean readOnly;
    private Element elementDef;

    public Symbol(String idName, String typeName, char type, char card,  String backendType, boolean reference, boolean readOnly, Element elementDef)
    {    
        this.idName = idName;
        this.typeName = typeName;
        this.type = type;
        this.card = card;
        this.backendType = backendType;
        this.reference = reference;
        this.readOnly = readOnly;
        this.elementDef = elementDef;            
    }

    /**
     * Falls back to typeName when no idName was given, so a symbol built with a null idName still
     * has a name.
     */
    public String getIdName()
    {
        if (this.idName != null)
            return this.idName;
        return typeName;
    }

    public String getTypeName()
    {
        return typeName;
    }
  
    public String getBackendType()
    {
        return backendType;
    }

    public char getType()
    {
        return type;
    }

    public char getCard()
    {
        return card;
    }

    /**
     * Only the cardinality characters '*' and '+' count as a vector. Any other character, such as
     * '?', gives false.
     */
    public boolean isVector()
    {
        if ( (this.card == '*') || (this.card == '+') )
            return true;
        return false;
    }

    public boolean isReference()
    {
        return reference;
    }

    public boolean isReadOnly()
    {
        return readOnly;
    }

    public Element getElementDef()
    {
        return elementDef;
    }

}
