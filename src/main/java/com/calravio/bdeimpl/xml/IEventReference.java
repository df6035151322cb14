package com.calravio.bdeimpl.xml;

import com.calravio.bde.BdeException;

import org.w3c.dom.Element;

/**
 * Specifies a reference to a BDE object.
 * Note that a reference always comes along with an event.
 *
 */
public interface IEventReference
{


    /**
     * This is the type of the reference key.
     * It is used in the identification process of the
     * entity the reference points to.
     *
     * @return the reference type
     */
    public abstract String getReferenceType() throws BdeException;


    /**
     * This is the <code>xml</code> value of the reference object.
     *
     * @return the reference XML element
     */
    public abstract Element getReferenceInfo() throws BdeException;
}
