/*
 * Load test that sends 100 ElementEvents one after another through a single ElementEventManager,
 * pausing one second after each. The loop index is written into each event's consumer, its
 * priority and all three payload texts, so the sent events can be told apart. A send that throws
 * BdeImplCommunicationException is retried until it succeeds. Any other Exception leaves the loop
 * and becomes a test failure.
 */
package com.calravio.bdetest;

import com.calravio.bdeimpl.generic.BdeImplCommunicationException;
import com.calravio.bdeimpl.xml.ElementEvent;
import com.calravio.bdeimpl.xml.ElementEventManager;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import junit.framework.TestCase;
import junit.textui.TestRunner;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

public class EventXMLTestPerformance extends TestCase{
    private static String BusComponent = "eventhandler";

    public static void main(String[] Args)
    {

        // A bound of 1 runs the suite once; each higher value repeats the whole suite, and each
        // run takes at least 100 seconds because of the one-second pause after every event.
        for (int i = 0; i < 1; i++)
            TestRunner.run(EventXMLTestPerformance.class);
    }

    public EventXMLTestPerformance(String param1) {
        super(param1);
    }

    public void testEventSingle() {
      try { //send event of name 'TestSingle' to eventManager and have it cleared up.
        ElementEventManager eventmgr = new ElementEventManager(BusComponent);

        // Each iteration builds a new factory, builder and Document, so no DOM node is shared
        // between events. For i = 7 the consumer is "myConsumer 7", the priority is
        // "testEventSingle 7", and each of the three text nodes reads "7".
        for (int i = 0; i < 100; i++) {
            System.out.println("Creating event "+i);
            ElementEvent event = new ElementEvent("TestSingle", "change");
            event.setConsumer("myConsumer "+i);
            event.setPriority("testEventSingle "+i);

            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document doc = builder.newDocument();
            Element topElem = doc.createElement("TestSingle");

            Element element = doc.createElement("name");
            Text  textNode = doc.createTextNode(""+i);
            element.appendChild(textNode);
            topElem.appendChild(element);

            Element element2 = doc.createElement("name");
            Text  textNode2 = doc.createTextNode(""+i);
            element2.appendChild(textNode2);
            topElem.appendChild(element2);

            Element element3 = doc.createElement("asdasdsadad");
            Text  textNode3 = doc.createTextNode(""+i);
            element3.appendChild(textNode3);
            topElem.appendChild(element3);

            event.setData(topElem); // set the payload

            boolean tryAgain = true;
            // Resends the same event object with no limit and no delay for as long as publishing
            // throws BdeImplCommunicationException.
            while (tryAgain) {
                try {
                    System.out.println("trying to send "+i);
                    eventmgr.publishEventAndOptionallyCheckErrors(event);
                    tryAgain = false;
                } catch (BdeImplCommunicationException bice) {
                    System.out.println("Warning, trying to re-send "+i);
                }
            }

            // One-second gap between events; an interrupt is ignored, only cuts that gap short,
            // and the loop goes on to the next event.
            try{Thread.sleep(1000); } catch (InterruptedException ie) { } ;
        }

        //cleanup
        eventmgr.close();

      } catch (Exception e) {
        System.out.println(e);
        fail(e.getMessage());
      }
    }

}
