package com.calravio.bdeserver;

import com.garrarix.b3.dom.Element;
import com.valmeren.services.datatypes.XMLNode;

/**
 * Exception which holds a result in Baan 's DOM implementation.
 * Note that this exception is final, it cannot be extended.
 *
 */
public final class BaanDomResultException extends Exception
{
    /**
     * The result element is held as given, not copied.
     */
    private Element m_result;


    public BaanDomResultException( Element result )
    {
        super();
        m_result = result;
    }


    public Element getDomResult()
    {
        return m_result;
    }


    /**
     * Serialises the held element so the same result can be thrown in the plain string
     * environment.
     */
    public StringResultException getStringResultException()
    {
        return new StringResultException(XMLNode.FromXmlNode2String(m_result));
    }

}
