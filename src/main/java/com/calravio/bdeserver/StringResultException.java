package com.calravio.bdeserver;

import com.garrarix.b3.dom.Element;
import com.valmeren.services.datatypes.XMLNode;

/**
 * Exception which holds a result in String implementation.
 * Note that this exception is final, it cannot be extended.
 *
 */
public final class StringResultException extends Exception
{

    /**
     * Never assigned; the result lives in the exception message.
     */
    private Element  Message;


    public StringResultException( String message )
    {
        super(message);
    }


    public java.lang.String getBdeResult()
    {
        return getMessage();
    }


    /**
     * Parses the message text into an element each time it is called.
     */
    public Element getBdeMessage()
    {
        return XMLNode.FromString2XmlElement(getBdeResult());
    }
}
