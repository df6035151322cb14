package com.calravio.bdetest.server;

import com.calravio.bdeimpl.generic.BdeImplResultException;
import com.calravio.bdeimpl.java.DateParser;
import com.calravio.bdeimpl.xml.IElementEvent;
import com.calravio.bdeserver.event.IElementEventListener;

import java.util.Date;

/**
 * This class implemtens the IElementEventListener Interface.
 *
 */
public class SimpleHandlerListener implements IElementEventListener {

    public SimpleHandlerListener() {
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
        // The receive time comes from the local clock when the event is handled, not from the
        // event's own timestamp.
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

        System.out.println();
        System.out.println("printing Event Data received:");
        System.out.println();

        // toString() gives the complete received XML, including the envelope.
        System.out.println(Event.toString());

        System.out.println();
        System.out.println("Ready for new BDE Event...");
    }
}
