/*
 * Wraps an onEventRequest message element that holds a ControlArea proxy for header values and a
 * DataArea proxy for the payload. The message can be read from an existing root, built from two
 * given area elements, or created empty. Each public getter and setter pair reads or writes one
 * named value in the ControlArea, while the payload is reached through getData, getIterator,
 * setData and addData on the DataArea. The package-private methods let other classes in the
 * package take or swap the raw area elements. The inner EventReference proxy describes a
 * referenced event and is stored inside the ControlArea.
 */
package com.calravio.bdeimpl.generic;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;

public class Event extends BdeProxy
{
    private final static String TAG_ROOT = "onEventRequest";

    private final static String TAG_DATAAREA = "DataArea";

    private final static String TAG_CONTROLAREA = "ControlArea";

    private final static String EVENT_REQUEST_ID = "eventRequestID";

    private final static String EVENT_ENTITY = "eventEntity";

    private final static String EVENT_ACTION = "eventAction";

    private final static String EVENT_TIMESTAMP = "eventTimeStamp";

    private final static String EVENT_SUPPLIER = "eventSupplier";

    private final static String EVENT_TS_SEQUENCENR = "eventTimeStampSequenceNr";

    private final static String EVENT_CONSUMER = "eventConsumer";

    private final static String EVENT_MORE_BATCHES = "eventHasMoreBatches";

    private final static String EVENT_PRIORITY = "eventPriority";

    private final static String EVENT_CONTENT_TYPE = "eventContentType";

    private final static String EVENT_REFERENCE = "EventReference";

    private final static String EVENT_REFERENCE_TYPE = "eventReferenceType";

    private final static String EVENT_REFERENCE_INFO = "eventReferenceInfo";

    /**
     * Holds the header values; setControlArea replaces this proxy, so code must not keep an old
     * reference to it.
     */
    private BdeProxy m_ControlArea;

    private BdeProxy m_DataArea;

    public Event(Element root) throws BdeImplException
    {
        super(TAG_ROOT);
        // The root is attached before the lookups below, which read both areas from this element.
        setRoot(root);

        // ---- Retrieve DataArea
        //
        m_DataArea = getComponent(TAG_DATAAREA);
        
        // ---- Retrieve ControlArea
        //
        m_ControlArea = getComponent(TAG_CONTROLAREA);
    }

    public Event(Element dataArea, Element controlArea) throws BdeImplException
    {
        super(TAG_ROOT);

        // Wraps the given elements as they are, and appends the ControlArea before the DataArea.
        m_ControlArea = new BdeProxy(controlArea);
        m_DataArea = new BdeProxy(dataArea);

        addBde(m_ControlArea);
        addBde(m_DataArea);
    }

    public Event()
    {
        super(TAG_ROOT);

        // Creates empty areas named by their tags, so a new event starts with a ControlArea and a
        // DataArea child in that order.
        m_ControlArea = new BdeProxy(TAG_CONTROLAREA);
        m_DataArea = new BdeProxy(TAG_DATAAREA);

        addBde(m_ControlArea);
        addBde(m_DataArea);
    }

    void prepareForSending()
    {
        // Only the ControlArea is prepared; the DataArea is sent as it is.
        m_ControlArea.prepareForSpecific();
    }

    Element getControlArea(boolean copy)
    {
        Element controlArea = m_ControlArea.getRoot();

        if (controlArea != null)
        {
            // A deep clone lets the caller change the result without touching this event, while
            // false returns the live element.
            if (copy)
                return (Element) controlArea.cloneNode(true);
            else
                return controlArea;
        }
        else
            return null;
    }

    Element getDataArea(boolean copy)
    {
        Element dataArea = m_DataArea.getRoot();

        if (dataArea != null)
        {
            if (copy)
                return (Element) dataArea.cloneNode(true);
            else
                return dataArea;
        }
        else
            return null;
    }

    void setControlArea(Element ca)
    {
        // The old element is removed from the root before the field is reassigned, because after
        // that the old proxy, and so its element, is no longer reachable.
        getRoot().removeChild(m_ControlArea.getRoot());
        m_ControlArea = new BdeProxy(ca);
        addBde(m_ControlArea);
    }

    void setDataArea(Element da)
    {
        // Same replace sequence as setControlArea, applied to the payload area.
        getRoot().removeChild(m_DataArea.getRoot());
        m_DataArea = new BdeProxy(da);
        addBde(m_DataArea);
    }

    public String getRequestID()
    {
        // Getters read through getValueNoChecks and declare no exception, while setters use
        // setValue, which is declared to throw BdeImplException.
        return m_ControlArea.getValueNoChecks(EVENT_REQUEST_ID);
    }

    public void setRequestID(String ID) throws BdeImplException
    {
        m_ControlArea.setValue(EVENT_REQUEST_ID, ID);
    }

    public String getEntity()
    {
        return m_ControlArea.getValueNoChecks(EVENT_ENTITY);
    }

    public void setEntity(String entity) throws BdeImplException
    {
        m_ControlArea.setValue(EVENT_ENTITY, entity);
    }

    public String getAction()
    {
        return m_ControlArea.getValueNoChecks(EVENT_ACTION);
    }

    public void setAction(String action) throws BdeImplException
    {
        m_ControlArea.setValue(EVENT_ACTION, action);
    }

    public String getTimeStamp()
    {
        return m_ControlArea.getValueNoChecks(EVENT_TIMESTAMP);
    }

    public void setTimeStamp(String ts) throws BdeImplException
    {
        m_ControlArea.setValue(EVENT_TIMESTAMP, ts);
    }

    public String getSupplier()
    {
        return m_ControlArea.getValueNoChecks(EVENT_SUPPLIER);
    }

    public void setSupplier(String supplier) throws BdeImplException
    {
        m_ControlArea.setValue(EVENT_SUPPLIER, supplier);
    }

    public String getTimeStampSequenceNr()
    {
        return m_ControlArea.getValueNoChecks(EVENT_TS_SEQUENCENR);
    }

    public void setTimeStampSequenceNr(String sNr) throws BdeImplException
    {
        m_ControlArea.setValue(EVENT_TS_SEQUENCENR, sNr);
    }

    public String getContentType()
    {
        return m_ControlArea.getValueNoChecks(EVENT_CONTENT_TYPE);
    }

    public void setContentType(String type) throws BdeImplException
    {
        m_ControlArea.setValue(EVENT_CONTENT_TYPE, type);
    }

    public EventReference getEventReference() throws BdeImplException
    {
        // The new EventReference wraps the same element as the stored component, so it is a view
        // of the reference, not a copy.
        BdeProxy eventRef = m_ControlArea.getComponent(EVENT_REFERENCE);

        Element root = eventRef.getRoot();
        EventReference ref = new EventReference(root);

        return ref;
    }

    public void setEventReference(EventReference eventRef) throws BdeImplException
    {
        // An existing reference is kept and the argument is then ignored, so a second call cannot
        // replace the first one.
        if (!m_ControlArea.hasComponent(EVENT_REFERENCE))
        {
            m_ControlArea.addBde(eventRef);
        }
    }

    public String getConsumer()
    {
        return m_ControlArea.getValueNoChecks(EVENT_CONSUMER);
    }

    public void setConsumer(String consumer) throws BdeImplException
    {
        m_ControlArea.setValue(EVENT_CONSUMER, consumer);
    }

    public String getHasMoreBatches()
    {
        return m_ControlArea.getValueNoChecks(EVENT_MORE_BATCHES);
    }

    public void setHasMoreBatches(String hasMoreBatches) throws BdeImplException
    {
        m_ControlArea.setValue(EVENT_MORE_BATCHES, hasMoreBatches);
    }

    public String getPriority()
    {
        return m_ControlArea.getValueNoChecks(EVENT_PRIORITY);
    }

    public void setPriority(String priority) throws BdeImplException
    {
        m_ControlArea.setValue(EVENT_PRIORITY, priority);
    }

    public BdeIteratorImpl getIterator()
    {
        Element da = m_DataArea.getRoot();
        // The iterator gets every child node of the DataArea, including any text or comment nodes
        // between the data elements.
        BdeIteratorImpl impl = new BdeIteratorImpl(da.getChildNodes());
        return impl;
    }

    /**
     * Returns only the first element child of the DataArea; further batches are reached
     * through getIterator.
     */
    public BdeProxy getData()
    {
        Element da = m_DataArea.getRoot();

        if (da == null)
            return null;

        Node child = da.getFirstChild();
        // Skips non-element nodes such as whitespace text, so for a DataArea with text before the
        // first element the element is still found.
        while (child != null && !(child instanceof Element))
            child = child.getNextSibling();

        Element bde = (Element) child;

        BdeProxy data = new BdeProxy(bde);

        return data;

    }

    public void setData(BdeProxy bde)
    {
        // Appends like addData, so a second call adds a second payload element instead of
        // replacing the first.
        if (bde != null)
            m_DataArea.addBde(bde);
    }

    public void addData(BdeProxy bde)
    {
        if (bde != null)
            m_DataArea.addBde(bde);
    }

    public EventReference createEventReference(String type, BdeProxy refInfo) throws BdeImplException
    {
        // EventReference is an inner class, so it needs an enclosing Event; this factory supplies
        // the current one.
        EventReference ref = new EventReference(type, refInfo);
        return ref;
    }

    /**
     * This class defines an Event Reference.
     * 
     */

    public class EventReference extends BdeProxy
    {
        public EventReference(String type, BdeProxy refInfo) throws BdeImplException
        {
            super(EVENT_REFERENCE);

            try
            {
                // The type is stored as the eventReferenceType value and refInfo is attached as a
                // child component.
                setValue(EVENT_REFERENCE_TYPE, type);
                addBde(refInfo);
            }
            catch (Exception e)
            {

            }
        }

        /**
         * Wraps an existing element, as getEventReference does with the component it finds.
         */
        EventReference(Element root)
        {
            super(root);
        }

        public String getReferenceType() throws BdeImplException
        {
            return getValue(EVENT_REFERENCE_TYPE);
        }

        public BdeProxy getReferenceInfo() throws BdeImplException
        {
            return getComponent(EVENT_REFERENCE_INFO);
        }

    } // end of class EventReference
}
