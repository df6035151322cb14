/*
 * Prints each received error event to standard output: the local receive time, the envelope
 * fields, each data element from the event's iterator as XML text, and finally the whole event
 * through toString. Its own code throws nothing, so the event counts as handled unless a library
 * call throws.
 */
package com.calravio.bdetest.server;

import com.valmeren.services.datatypes.XMLNode;
import com.calravio.bde.BdeException;
import com.calravio.bdeimpl.generic.BdeImplResultException;
import com.calravio.bdeimpl.java.DateParser;
import com.calravio.bdeimpl.xml.IElementEvent;
import com.calravio.bdeimpl.xml.IElementIterator;
import com.calravio.bdeserver.event.IElementEventListener;

import java.util.Date;

import org.w3c.dom.Element;

/**
 * This class implemtens the IElementEventListener interface.
 */
@SuppressWarnings({"SpellCheckingInspection", "ConstantConditions"})
public class ErrorHandlerListener implements IElementEventListener {

    public ErrorHandlerListener() {
        super();
    }

    /**
     * event handler
     * will be called by the IElementReceiver if a new event has received.
     * this Listener needs to implement this interface
     *
     * @param Event incoming element event object
     */
    public void onEvent(IElementEvent Event) throws BdeImplResultException {

        System.out.println();
        System.out.println("----------- Event received -----------");
        // This is this process's clock at the call, formatted by DateParser.getIsoDate, not the
        // event's own timestamp printed below.
        System.out.println("Receive time   = " + DateParser.getIsoDate(new Date()));
        System.out.println();

        // example of getting the envelope data
        System.out.println("Event ControlData:");
        System.out.println("eventEntity    = '" + Event.getEntity() + "'");
        System.out.println("eventPriority  = '" + Event.getPriority() + "'");
        System.out.println("eventConsumer  = '" + Event.getConsumer() + "'");
        System.out.println("eventAction    = '" + Event.getAction() + "'");
        System.out.println("eventTimeStamp = '" + Event.getTimeStamp() + "'");
        System.out.println("eventSupplier  = '" + Event.getSupplier() + "'");
        System.out.println();

        // example of handling the iterator
        try {
            IElementIterator iter = Event.getIterator();
            // Each data element is printed followed by a blank line; an empty iterator prints
            // nothing here.
            while (iter.hasMoreElements()) {
                Element eleData = null;
                eleData = (Element) iter.nextElement();

                System.out.println("Event Data:");
                System.out.println(XMLNode.FromXmlNode2String(eleData));
                System.out.println();
            }
        } catch (BdeException bde) {
            // A BdeException while iterating is printed and ends the loop; printing of the full
            // event still follows.
            System.out.println(bde);
        }

        System.out.println();
        System.out.println("total XML received:");
        System.out.println();

        // Prints the whole event, envelope and data together, as its toString renders it.
        System.out.println(Event.toString());

        System.out.println();
        System.out.println("Ready for new ErrorEvent...");

    }

}
