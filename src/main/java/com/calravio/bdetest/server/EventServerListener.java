/*
 * Handles each event for a server test: it pauses 30 ms to emulate work, prints the priority, then
 * acts on the entity name. TestMultiple walks the event's data iterator, TestException rejects the
 * event by throwing a BdeImplResultException that carries a Result tree, and every entity other
 * than TestException ends by reading the event data and converting it to XML text. BdeExceptions
 * from reading data are swallowed, so only TestException makes the method end abnormally.
 */
package com.calravio.bdetest.server;

import com.valmeren.services.datatypes.XMLNode;
import com.calravio.bde.BdeException;
import com.calravio.bdeimpl.generic.BdeImplResultException;
import com.calravio.bdeimpl.xml.IElementEvent;
import com.calravio.bdeimpl.xml.IElementIterator;
import com.calravio.bdeserver.event.IElementEventListener;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class implemtens the IElementEventListener Interface.
 *
 */
public class EventServerListener implements IElementEventListener {

    public EventServerListener() {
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

        // emulate some prcessing ...
        try {
            Thread.currentThread();
            // The 30 ms pause adds per-event processing time; an interrupt just ends the pause
            // early.
            Thread.sleep(30);
        } catch (Exception E) {
        }

        // The entity must not be null, since equals is called on it below.
        final String entity = Event.getEntity();

        System.out.println("Event received - " + Event.getPriority());

        // Walks the data elements one by one; a BdeException ends the walk with no output.
        if (entity.equals("TestMultiple")) {
            // example of handling the iterator
            try {
                IElementIterator iter = Event.getIterator();
                while (iter.hasMoreElements()) {
                    Element eleData = (Element) iter.nextElement();
                }
            } catch (BdeException ee) {
            }
        }

        // For this entity the method stops at the throw with a Result whose messageCode is 0,
        // messageType error, messageText Error Message Test and messageSource Event Test Server.
        if (entity.equals("TestException")) {
            Document docRes;
            Element eleTreeRes = null;
            try {
                docRes = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                eleTreeRes = docRes.createElement("Result");
                Element eleMessageCode = (Element) eleTreeRes.appendChild(docRes.createElement("messageCode"));
                eleMessageCode.appendChild(docRes.createTextNode("0"));
                Element eleMessageType = (Element) eleTreeRes.appendChild(docRes.createElement("messageType"));
                eleMessageType.appendChild(docRes.createTextNode("error"));
                Element eleMsgText = (Element) eleTreeRes.appendChild(docRes.createElement("messageText"));
                eleMsgText.appendChild(docRes.createTextNode("Error Message Test"));
                Element eleMsgSource = (Element) eleTreeRes.appendChild(docRes.createElement("messageSource"));
                eleMsgSource.appendChild(docRes.createTextNode("Event Test Server"));
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
            throw new BdeImplResultException(eleTreeRes);
        }

        // example of reading the data
        try {
            Element eleData = null;
            // A BdeException from reading or converting the data is swallowed, so the method
            // returns normally.
            eleData = Event.getData();
            final String inXml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Data><field1>MyText1</field1>" +
                    "<field2>MyText1</field2></Data>";
            XMLNode.FromXmlNode2String(eleData);
        } catch (BdeException ee) {
        }
    }
}
