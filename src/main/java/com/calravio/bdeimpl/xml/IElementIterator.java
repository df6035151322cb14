package com.calravio.bdeimpl.xml;

import com.calravio.bde.BdeException;

import org.w3c.dom.Element;

/**
 * This is the XML version of a <code>BdeIterator</code>.
 *
 */
public interface IElementIterator
{

    /**
     * Can you call <code>nextElement()</code>?
     *
     * @return true if there are more elements in the queue,
     *         false otherwise.
     */
    public abstract boolean hasMoreElements();


    /**
     * Each call gives you the next element.
     *
     * @return the next element
     */
    public abstract Element nextElement() throws BdeException;

}
