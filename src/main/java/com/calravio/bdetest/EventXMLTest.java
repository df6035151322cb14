/*
 * JUnit 3 tests that drive ElementEventManager against the bus component named in BusComponent.
 * Each test opens its own manager, builds an ElementEvent whose payload is a small DOM tree,
 * publishes it and closes the manager. The tests are of two kinds. In the first, publishing must
 * not throw, and any Exception becomes a failure carrying its message. In the second, publishing
 * must throw: fail() runs only if the publish returns, and the catch block only closes the
 * manager. The tests share nothing but the static component name.
 */
package com.calravio.bdetest;

import com.calravio.bdeimpl.xml.ElementEvent;
import com.calravio.bdeimpl.xml.ElementEventManager;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import junit.framework.TestCase;
import junit.textui.TestRunner;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

public class EventXMLTest extends TestCase{
    /**
     * Name passed to every ElementEventManager constructor in this class; testEventSingleInvalidBC
     * wraps it in question marks to form its invalid name.
     */
    private static String BusComponent = "eventhandler";

    public static void main(String[] Args)
    {
      // TestRunner.run builds a suite from the public void methods whose names start with test and
      // reports the results on the console.
      TestRunner.run(EventXMLTest.class);
    }

    public EventXMLTest(String param1) {
        super(param1);
    }

    /**
     * There is no assertion here: the test passes as long as the constructor, publishEvent(null)
     * and close all return without throwing.
     */
    public void testNull() {
        //send a null event to eventManager and have it cleared up.
        ElementEventManager eventmgr = new ElementEventManager(BusComponent);
        eventmgr.publishEvent(null);  // should be ignored
        //cleanup
        eventmgr.close();
    }

    /**
     * Publishes a null event as testNull does, but through publishEventAndOptionallyCheckErrors,
     * which reports failures to the caller; passes only if an exception is thrown.
     */
    public void testEventNULL() {
        ElementEventManager eventmgr = null;
        try {
            //send a null event to eventManager; an exception is expected.
            eventmgr = new ElementEventManager(BusComponent);
            eventmgr.publishEventAndOptionallyCheckErrors(null);
            // fail throws AssertionFailedError, which is an Error and not an Exception, so it
            // escapes the catch below and the test fails whenever the publish returned normally.
            fail("error");
        } catch (Exception e) {
            //cleanup
            if (eventmgr != null) {
                try {
                    // A failure in close is swallowed, so only the expected exception, already
                    // caught, decides the outcome.
                    eventmgr.close();
                } catch (Exception e1) {

                }
            }
        }
    }

    /**
     * Sends the same event and payload as testEventSingle, but through a manager built for the
     * invalid name. Any Exception from the constructor or from publishEvent reaches the catch and
     * fails the test, so this test expects neither call to throw.
     */
    public void testEventSingleInvalidBC() {
      try {
        //invalid buscomponent name
        ElementEventManager eventmgr = new ElementEventManager("??"+BusComponent+"??");
        ElementEvent event = new ElementEvent("TestSingle", "change");
        event.setConsumer("myConsumer");
        event.setPriority("testEventSingle");

        // A fresh empty Document holds the payload: a TestSingle root with two name children and
        // one further child, each wrapping a single text node.
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = factory.newDocumentBuilder();
        Document doc = builder.newDocument();
        Element topElem = doc.createElement("TestSingle");

        Element element = doc.createElement("name");
        Text  textNode = doc.createTextNode("name1");
        element.appendChild(textNode);
        topElem.appendChild(element);

        Element element2 = doc.createElement("name");
        Text  textNode2 = doc.createTextNode("name2");
        element2.appendChild(textNode2);
        topElem.appendChild(element2);

        Element element3 = doc.createElement("asdasdsadad");
        Text  textNode3 = doc.createTextNode("ttzzz");
        element3.appendChild(textNode3);
        topElem.appendChild(element3);

        event.setData(topElem); // set the payload

        System.out.println("send testEventSingle");
        eventmgr.publishEvent(event);

        //cleanup
        eventmgr.close();
      } catch (Exception e) {
        // The exception is printed before fail because fail keeps only its message, which may be
        // null, and loses the type and the stack.
        System.out.println(e);
        fail(e.getMessage());
      }

    }

    /**
     * Counterpart of testEventSingleInvalidBC for the valid name, with the same consumer, priority
     * and payload; passes when publishEvent and close return without throwing.
     */
    public void testEventSingle() {
      try { //send event of name 'TestSingle' to eventManager and have it cleared up.
        ElementEventManager eventmgr = new ElementEventManager(BusComponent);
        ElementEvent event = new ElementEvent("TestSingle", "change");
        event.setConsumer("myConsumer");
        event.setPriority("testEventSingle");

        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = factory.newDocumentBuilder();
        Document doc = builder.newDocument();
        Element topElem = doc.createElement("TestSingle");

        Element element = doc.createElement("name");
        Text  textNode = doc.createTextNode("name1");
        element.appendChild(textNode);
        topElem.appendChild(element);

        Element element2 = doc.createElement("name");
        Text  textNode2 = doc.createTextNode("name2");
        element2.appendChild(textNode2);
        topElem.appendChild(element2);

        Element element3 = doc.createElement("asdasdsadad");
        Text  textNode3 = doc.createTextNode("ttzzz");
        element3.appendChild(textNode3);
        topElem.appendChild(element3);

        event.setData(topElem); // set the payload
        System.out.println("send testEventSingle");
        eventmgr.publishEvent(event);
        //cleanup
        eventmgr.close();
      } catch (Exception e) {
        System.out.println(e);
        fail(e.getMessage());
      }
    }

    /**
     * The event is built before the manager exists. An exception during DOM construction is
     * therefore caught with eventmgr still null, and close is skipped. The test passes when any
     * Exception is thrown in the try block.
     */
    public void testErrorEvent() {
        ElementEventManager eventmgr = null;
        try{
            ElementEvent event = new ElementEvent("Message", "Create");
            event.setConsumer("myConsumer");
            event.setPriority("");

            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document doc = builder.newDocument();
            Element topElem = doc.createElement("Message");

            Element element = doc.createElement("name");
            Text  textNode = doc.createTextNode("Engelbert");
            element.appendChild(textNode);

            topElem.appendChild(element);

            Element element2 = doc.createElement("name");
            Text  textNode2 = doc.createTextNode("name2");
            element2.appendChild(textNode2);

            topElem.appendChild(element2);

            Element element3 = doc.createElement("asdasdsadad");
            Text  textNode3 = doc.createTextNode("ttzzz");
            element3.appendChild(textNode3);

            topElem.appendChild(element3);

            event.setData(topElem); // set the payload

            //send event of name 'Message' to eventManager and have it cleared up.
            eventmgr = new ElementEventManager(BusComponent);
            System.out.println("Sending ErrorEvent");
            // publishErrorEvent is expected to throw here; if it returns, the fail on the next
            // line raises an Error that the catch does not take.
            eventmgr.publishErrorEvent(event);
            fail("error");
        } catch (Exception e) {
            //cleanup
            if (eventmgr != null) {
                try {
                    eventmgr.close();
                } catch (Exception e1) {

                }
            }
        }
    }

    /**
     * Unlike testEventSingle, this event has no consumer, priority or payload, and it goes through
     * publishEventAndOptionallyCheckErrors. The test passes only if that call or the constructor
     * throws.
     */
    public void testEventException() {
        ElementEventManager eventmgr = null;
        try {
            //send event of name 'TestException' to eventManager; an exception is expected.
            eventmgr = new ElementEventManager(BusComponent);
            eventmgr.publishEventAndOptionallyCheckErrors(new ElementEvent("TestException", "change"));
            fail("error");
        } catch (Exception e) {
            //cleanup
            if (eventmgr != null) {
                try {
                    eventmgr.close();
                } catch (Exception e1) {

                }
            }
        }
    }

    /**
     * Publishes one event that carries both payload data and a reference. The three DOM trees each
     * belong to their own Document created by the same builder. setData is called twice, first
     * with topElem and then with the schedule tree after setReference.
     */
    public void testEventMultiplee() {
      try {
        ElementEventManager eventmgr = new ElementEventManager(BusComponent);
        ElementEvent event = new ElementEvent("TestMultiple", "change");
        event.setConsumer("myConsumer");
        event.setPriority("testEventMultiplee");

        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = factory.newDocumentBuilder();
        Document doc = builder.newDocument();
        Element topElem = doc.createElement("TestMultiple");

        Element element = doc.createElement("name");
        Text  textNode = doc.createTextNode("name1");
        element.appendChild(textNode);
        topElem.appendChild(element);

        Element element2 = doc.createElement("name");
        Text  textNode2 = doc.createTextNode("name2");
        element2.appendChild(textNode2);
        topElem.appendChild(element2);

        Element element3 = doc.createElement("asdasdsadad");
        Text  textNode3 = doc.createTextNode("ttzzz");
        element3.appendChild(textNode3);
        topElem.appendChild(element3);

        event.setData(topElem); // set the payload

        // this could be the schedule event
        doc = builder.newDocument();
        // The locals element, textNode and their numbered siblings are reassigned from here on, so
        // they no longer point at the nodes under topElem.
        Element schedule = doc.createElement("TestMultiple");
        element = doc.createElement("name");
        textNode = doc.createTextNode("addres");
        element.appendChild(textNode);
        schedule.appendChild(element);

        element2 = doc.createElement("name");
        textNode2 = doc.createTextNode("addres");
        element2.appendChild(textNode2);
        schedule.appendChild(element2);

        element3 = doc.createElement("asdasdsadad");
        textNode3 = doc.createTextNode("asdsfgas");
        element3.appendChild(textNode3);
        schedule.appendChild(element3);

        //this could be the reference stuff
        doc = builder.newDocument();
        // Third Document: a RefData root whose children a1, a2 and a3 hold the texts name1, name2
        // and ttzzz.
        Element ref = doc.createElement("RefData");
        element = doc.createElement("a1");
        textNode = doc.createTextNode("name1");
        element.appendChild(textNode);
        ref.appendChild(element);
        element2 = doc.createElement("a2");
        textNode2 = doc.createTextNode("name2");
        element2.appendChild(textNode2);
        ref.appendChild(element2);
        element3 = doc.createElement("a3");
        textNode3 = doc.createTextNode("ttzzz");
        element3.appendChild(textNode3);
        ref.appendChild(element3);


        // createEventReference is called on the event itself with a type string and the RefData
        // tree, and its result is attached to that same event.
        event.setReference( event.createEventReference("myReferenceType", ref)); // the refdata
        event.setData(schedule); // the payload is the schedule in this case

        System.out.println("send testEventMultiplee");
        eventmgr.publishEvent(event);

        eventmgr.close();
        } catch (Exception e) {
         // Nothing is printed before fail here, so only the exception message, which may be null,
         // reaches the JUnit report.
         fail(e.getMessage());
        }
    }

}
