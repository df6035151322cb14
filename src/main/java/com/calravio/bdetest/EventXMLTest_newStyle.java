/*
 * JUnit 3 tests that publish ElementEvents through ElementEventManager while an EventServer built
 * in this class runs in the same JVM. The server is one static instance shared by all tests. It is
 * created and started when the class is initialised, before any test instance exists, and main
 * stops it once TestRunner.run has returned. Tests that must succeed turn any Exception into a
 * failure. Tests that expect an exception reach fail only if the publish returns, and otherwise
 * just close the manager.
 */
package com.calravio.bdetest;

import com.calravio.bdeimpl.xml.ElementEvent;
import com.calravio.bdeimpl.xml.ElementEventManager;
import com.calravio.bdetest.server.EventServer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import junit.framework.TestCase;
import junit.textui.TestRunner;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

public class EventXMLTest_newStyle extends TestCase{
    /**
     * The same string is given to the EventServer and to every ElementEventManager in this class.
     */
    private static String BusComponent = "workstation1.example";

    /**
     * Static, so a single server instance stays alive across all tests and keeps its state between
     * them; _testMultipleEvents pauses and restarts this same instance.
     */
    private static EventServer m_eventserver = new EventServer(BusComponent);

    static {
      // Runs once during class initialisation, so the server has already been started when
      // TestRunner creates the first test instance.
      m_eventserver.start();
    }

    public static void main(String[] Args)
    {
      TestRunner.run(EventXMLTest_newStyle.class);
      // Reached only after the whole suite has run; another runner that does not go through main
      // skips this call.
      stopEventServer();
    }

    public EventXMLTest_newStyle(String param1) {
        super(param1);
    }


    /**
     * Passes unless the constructor, publishEvent(null) or close throws; there is no assertion.
     */
    public void testNull() {
        //send a null event to eventManager and have it cleared up.
        ElementEventManager eventmgr = new ElementEventManager(BusComponent);
        eventmgr.publishEvent(null);  // should be ignored
        //cleanup
        eventmgr.close();
    }

    /**
     * Passes only if publishing null through publishEventAndOptionallyCheckErrors, which reports
     * failures to the caller, throws an exception; the AssertionFailedError from fail() is an Error
     * and is not caught below.
     */
    public void testEventNULL() {
        ElementEventManager eventmgr = null;
        try {
            //send a null event to eventManager; an exception is expected.
            eventmgr = new ElementEventManager(BusComponent);
            eventmgr.publishEventAndOptionallyCheckErrors(null);
            fail("error");
        } catch (Exception e) {
            //cleanup
            if (eventmgr != null) {
                try {
                    // Errors from close are swallowed, so the exception already caught decides the
                    // outcome.
                    eventmgr.close();
                } catch (Exception e1) {

                }
            }
        }
    }

    /**
     * Publishes a TestSingle event whose payload has two name elements and one further element.
     * Any Exception is printed and then turned into a failure carrying its message.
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
     * Because the event is built before the manager, an exception during DOM construction reaches
     * the catch with eventmgr null. The test passes whenever any Exception is thrown in the try
     * block.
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
            // Expected to throw. If it returns, fail raises an AssertionFailedError, an Error that
            // the catch below does not take.
            eventmgr.publishErrorEvent(event);
            fail("error");
        } catch (Exception e) {
            // ok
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
     * Publishes one event object thirty times and sets its priority to the counter before each
     * send. Sends 1 to 10 happen before m_eventserver.pause(), 11 to 20 between pause and start,
     * and 21 to 30 after start. The same ElementEvent is changed between publishes rather than
     * rebuilt each time.
     */
    public void _testMultipleEvents() {
        try {
            ElementEventManager eventmgr = new ElementEventManager(BusComponent);
            ElementEvent event = new ElementEvent("TestSingle", "change");
            event.setConsumer("myConsumer");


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


            for (int i = 1; i <= 10; i++) {
                event.setPriority(""+i);
                System.out.println("send "+i);
                eventmgr.publishEvent(event);
            }

            // Pauses the shared static server, so the change is seen by any later use of
            // m_eventserver, not only by this method.
            m_eventserver.pause();

            for (int i = 11; i <= 20; i++) {
                event.setPriority(""+i);
                System.out.println("send "+i);
                eventmgr.publishEvent(event);
            }

            // A second call to start on the same instance, after the one in the static
            // initialiser.
            m_eventserver.start();

            for (int i = 21; i <= 30; i++) {
                event.setPriority(""+i);
                System.out.println("send "+i);
                eventmgr.publishEvent(event);
            }

            //cleanup
            eventmgr.close();
        } catch (Exception e) {
            System.out.println(e);
            fail(e.getMessage());
        }
    }

    /**
     * Unlike testEventException in EventXMLTest, this test uses publishEvent instead of
     * publishEventAndOptionallyCheckErrors. It passes only if publishEvent itself, or the
     * constructor, throws for an event with no consumer, priority or payload.
     */
    public void testEventException() {
        ElementEventManager eventmgr = null;
        try {
            //send event of name 'TestException' to eventManager; an exception is expected.
            eventmgr = new ElementEventManager(BusComponent);
            eventmgr.publishEvent(new ElementEvent("TestException", "change"));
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
     * Publishes one event that carries a payload and a reference. The three trees each come from
     * their own Document made by the same builder, and setData runs twice: first with topElem,
     * then with the schedule after setReference.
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
        // they stop referring to the nodes under topElem.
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
        // Third Document: a RefData root with children a1, a2 and a3 holding name1, name2 and
        // ttzzz.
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
         // Nothing is printed first, so the JUnit report carries only the exception message, which
         // may be null.
         fail(e.getMessage());
        }
    }

    /**
     * Stops the event server (and with it the JVM) once all tests have run; JUnit runs the test
     * methods in no fixed order, so this cannot be a test of its own.
     */
    static void stopEventServer() {
      m_eventserver.stop();
    }

}
