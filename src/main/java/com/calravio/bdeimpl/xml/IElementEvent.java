/*
 * Read-only view of a received event. It exposes header values, all as strings (even the
 * more-batches flag), plus a reference, a data element and an iterator. Those last three can throw
 * BdeException.
 */
package com.calravio.bdeimpl.xml;

import com.calravio.bde.BdeException;

import org.w3c.dom.Element;

public interface IElementEvent
{

    public abstract String getRequestID();


    public abstract String getEntity();


    public abstract String getAction();


    public abstract String getTimeStamp();


    public abstract String getSupplier();


    public abstract String getTimeStampSequenceNr();


    public abstract String getConsumer();


    /**
     * Returned as a String, not a boolean, so callers must interpret the value themselves.
     */
    public abstract String getHasMoreBatches();


    public abstract String getPriority();


    public abstract IEventReference getReference() throws BdeException;


    public abstract String toString();


    public abstract Element getData() throws BdeException;


    public abstract IElementIterator getIterator() throws BdeException;
}
