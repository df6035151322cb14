/*
 * Answers synchronous BDE calls that the receiver hands to dispatch and, on request, runs a
 * background thread that publishes test events. dispatch picks a branch by method name: Create
 * returns a small CreateResponse tree, SubscribeEvent starts an EventProducer aimed at the
 * destination named in the request, UnSubscribeEvent tells that producer to stop and forgets it,
 * and any other name is answered by throwing an ElementResultException that carries a Result tree.
 * The producer is held in m_ep between calls. Its loop builds a testBDE event with a rising
 * counter, publishes it through an ElementEventManager and sleeps 12 s until stopPublishing clears
 * its flag.
 */
package com.calravio.bdetest.server;

import com.calravio.bdeimpl.xml.ElementEvent;
import com.calravio.bdeimpl.xml.ElementEventManager;
import com.calravio.bdeserver.xml.ElementResultException;
import com.calravio.bdeserver.xml.IElementListener;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class implemtens the IElementListener Interface.
 *
 */
public class BdeServerListener implements IElementListener {

    /**
     * Current producer: null until a SubscribeEvent creates one, and set back to null by
     * UnSubscribeEvent.
     */
    private EventProducer m_ep = null;

    /**
     * Create, SubscribeEvent and UnSubscribeEvent each return a response tree; if building one of
     * them throws, the exception is printed and control falls through to return null. Names are
     * compared case-sensitively, so "create" gets the Result branch. methodName must not be null,
     * since equals is called on it.
     */
    @SuppressWarnings("IfMayBeConditional")
    public Element dispatch(String bdeName, String methodName, Element request) throws ElementResultException {
        System.out.println("Received BDE call bdeName='" + bdeName + "', methodName='" + methodName + "'");

        // request may be null here; Create never reads it, but the two subscribe branches do.
        if (request != null)
            System.out.println("Request tree rootname = " + request.getNodeName());

        if (methodName.equals("Create")) {

            try {
                Document docResp = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                // For bdeName "Order" this yields
                // <CreateResponse><DataArea><Order>data...</Order></DataArea></CreateResponse>.
                Element eleTreeResp = docResp.createElement(methodName + "Response");    // just for test
                Element eleDataArea = (Element) eleTreeResp.appendChild(docResp.createElement("DataArea"));
                Element eleBDE = (Element) eleDataArea.appendChild(docResp.createElement(bdeName));
                eleBDE.appendChild(docResp.createTextNode("data..."));

                return eleTreeResp;
            } catch (Exception e) {
                System.out.println(e);
            }

        } else if (methodName.equals("SubscribeEvent")) {
            try {
                System.out.println("SubscribeEvent received..");
                // Each lookup takes the first matching element anywhere below request; if
                // destination or eventConsumer is absent or has no child, the dereference below
                // throws and the catch logs it, so the method returns null.
                Element eleControlArea = (Element) request.getElementsByTagName("ControlArea").item(0);
                Element eleEventConsumer = (Element) request.getElementsByTagName("eventConsumer").item(0);
                Element eleDestination = (Element) request.getElementsByTagName("destination").item(0);
                // The destination text becomes the event URL the producer publishes to.
                String destination = (String) eleDestination.getFirstChild().getNodeValue();
                String eventConsumer = (String) eleEventConsumer.getFirstChild().getNodeValue();

                System.out.println("found destination = '" + destination + "'");
                System.out.println("found eventConsumer = '" + eventConsumer + "'");

                // Only the first subscription creates a producer; a later one keeps the running
                // producer and its destination, whatever destination the new request carries.
                if (m_ep == null) {
                    System.out.println("start EventProducer");
                    m_ep = new EventProducer(this, destination);
                    // The constructor only prepares the manager; publishing begins once start runs
                    // the thread.
                    m_ep.start();
                } else {
                    System.out.println("EventProducer already running");
                }

                // The subscribe response holds only an empty DataArea.
                Document docResp = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                Element eleTreeResp = docResp.createElement(methodName + "Response");    // just for test
                Element eleDataArea = (Element) eleTreeResp.appendChild(docResp.createElement("DataArea"));

                return eleTreeResp;
            } catch (Exception e) {
                System.out.println(e);
            }

        } else if (methodName.equals("UnSubscribeEvent")) {
            try {
                System.out.println("UnSubscribeEvent received..");
                Element eleControlArea = (Element) request.getElementsByTagName("ControlArea").item(0);
                Element eleEventConsumer = (Element) request.getElementsByTagName("eventConsumer").item(0);
                String eventConsumer = (String) eleEventConsumer.getFirstChild().getNodeValue();

                System.out.println("found eventConsumer = '" + eventConsumer + "'");

                // stopPublishing only clears the flag, so the thread sees it after its current
                // sleep of up to 12 s and then closes its manager. If no producer is held, this
                // call throws and the catch logs it, so the method returns null. Clearing m_ep
                // lets a later SubscribeEvent start a fresh producer.
                m_ep.stopPublishing();
                m_ep = null;

                Document docResp = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                Element eleTreeResp = docResp.createElement(methodName + "Response");    // just for test
                Element eleDataArea = (Element) eleTreeResp.appendChild(docResp.createElement("DataArea"));

                return eleTreeResp;
            } catch (Exception e) {
                System.out.println(e);
            }

        } else {
            // Any other method is answered with a Result.
            Element eleTreeRes = null;
            try {
                // build error result
                Document docRes = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                // The Result gets four children, messageCode, messageType, messageText and
                // messageSource, each with placeholder text; it is thrown rather than returned so
                // the caller receives it as an error result.
                eleTreeRes = docRes.createElement("Result");
                Element eleMessageCode = (Element) eleTreeRes.appendChild(docRes.createElement("messageCode"));
                eleMessageCode.appendChild(docRes.createTextNode("mc data..."));
                Element eleMessageType = (Element) eleTreeRes.appendChild(docRes.createElement("messageType"));
                eleMessageType.appendChild(docRes.createTextNode("mt data..."));
                Element eleMsgText = (Element) eleTreeRes.appendChild(docRes.createElement("messageText"));
                eleMsgText.appendChild(docRes.createTextNode("mtext data..."));
                Element eleMsgSource = (Element) eleTreeRes.appendChild(docRes.createElement("messageSource"));
                eleMsgSource.appendChild(docRes.createTextNode("ms data..."));
            } catch (Exception e) {
                System.out.println(e);
            }
            throw new ElementResultException(eleTreeRes);
        }
        // Reached only when one of the three named branches caught an exception.
        return null;
    }

    /**
     * Thread that publishes one event per cycle to the URL given at construction until
     * stopPublishing is called, then closes its manager.
     */
    public static class EventProducer extends Thread {

        /**
         * Loop flag, set true at construction and cleared only by stopPublishing.
         */
        private boolean bRunning;
        private ElementEventManager Manager;
        /**
         * Value for the next event's counter field: starts at 0 and rises once per cycle, also in
         * cycles whose publish then fails, because it is incremented before publishEvent.
         */
        private int COUNTER;
        final private BdeServerListener owner;

        public EventProducer(BdeServerListener owner, String eventUrl) {
            this.owner = owner;

            bRunning = true;
            COUNTER = 0;

            // A fixed thread name makes the producer easy to spot in thread listings.
            setName("EventProducer");
            // create ElementEventManager
            try {
                // If construction fails, Manager stays null. Every publish then throws, and the
                // loop logs the error and waits before retrying.
                Manager = new ElementEventManager(eventUrl);
            } catch (Exception e) {
                System.out.println(e);
            }

        }

        public void run() {
            // loop till stop server

            while (bRunning) {
                try {
                    System.out.println("create Event");
                    // Each cycle sends a new event built as ElementEvent("TestBDE", "Create")
                    // whose data is <testBDE><counter>n</counter></testBDE>.
                    ElementEvent myEvent = new ElementEvent("TestBDE", "Create");

                    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                    Element element = doc.createElement("testBDE");
                    Element field1 = (Element) element.appendChild(doc.createElement("counter"));
                    // The post-increment uses the current value, so the first event carries 0 and
                    // leaves COUNTER at 1, the second carries 1, and so on.
                    field1.appendChild(doc.createTextNode("" + (COUNTER++)));
                    myEvent.setData(element);
                    System.out.println("send Event");
                    Manager.publishEvent(myEvent);
                    System.out.println("sleep.....");
                    Thread.currentThread();
                    // Waits 12000 ms, so events go out every 12 s. Exceptions are logged, and
                    // the loop waits and continues.
                    Thread.sleep(12000);
                } catch (Exception e) {
                    // After a failed cycle the thread still waits 12 s, so repeated errors do not
                    // spin the loop; an interrupt during this wait is ignored.
                    System.out.println(e);
                    try {
                        Thread.sleep(12000);
                    } catch (InterruptedException ie) {
                    }
                }
            }
            System.out.println("close EventProducer");
            try {
                // Runs once, after the loop ends; if Manager was never built, the resulting
                // exception is logged.
                Manager.close();
            } catch (Exception e) {
                System.out.println(e);
            }

        }

        @SuppressWarnings("SameParameterValue")
        public void stopPublishing() {
            // Takes effect only when run next checks its loop condition.
            bRunning = false;
        }
    }
}
