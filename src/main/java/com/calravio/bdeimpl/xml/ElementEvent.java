/*
 * Presents an event as W3C DOM elements while storing it in a generic Event that uses a separate
 * element model. DOMConverter translates between the two models in each direction: incoming
 * elements are converted without a target document, and outgoing ones are built in m_document.
 * Every failure, checked or not, is rewrapped as a BdeException that keeps only the message. The
 * inner EventReference class reaches the enclosing event's document so that reference info comes
 * back in the same document as the data.
 */
package com.calravio.bdeimpl.xml;

import com.valmeren.xml.util.DOMConverter;
import com.calravio.bde.BdeException;
import com.calravio.bdeimpl.generic.BdeIteratorImpl;
import com.calravio.bdeimpl.generic.BdeProxy;
import com.calravio.bdeimpl.generic.Event;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ElementEvent implements IElementEvent
{
   private Event m_impl;
   /**
    * Created only by the Event and name/action constructors; the element constructor leaves it
    * null, and it is the target document for getData, getIterator and getReferenceInfo.
    */
   private Document m_document = null;

   /**
    * Both W3C elements are converted to the generic model before the Event is built from them.
    */
   public ElementEvent(Element entityElement, Element actionElement) throws BdeException
   {
      try
      {
         DOMConverter dc = new DOMConverter(null);
         com.garrarix.b3.dom.Element ownEntityElement = dc.w3cElementToOwElement(entityElement);
         com.garrarix.b3.dom.Element ownActionElement = dc.w3cElementToOwElement(actionElement);
         m_impl = new Event(ownEntityElement,ownActionElement);
      }
      catch(Throwable t)
      {
         throw new BdeException(t.getMessage());
      }
   }
   
   
   /**
    * Wraps an existing Event and creates an empty document to hold the elements it returns later.
    */
   public ElementEvent(Event impl) throws BdeException
   {
      try
      {
         DocumentBuilderFactory documentbuilderfactory = DocumentBuilderFactory.newInstance();
         DocumentBuilder documentbuilder = documentbuilderfactory.newDocumentBuilder();
         m_document = documentbuilder.newDocument();
         m_impl = impl;
      }
      catch(Throwable t)
      {
         throw new BdeException(t.getMessage());
      }
   }
    
   
   public ElementEvent(String entityName, String action) throws BdeException
   {
      try
      {
         // The entity and action are set on a new Event before the empty output document is
         // created.
         m_impl = new Event();  
         m_impl.setEntity(entityName);
         m_impl.setAction(action);
         DocumentBuilderFactory documentbuilderfactory = DocumentBuilderFactory.newInstance();
         DocumentBuilder documentbuilder = documentbuilderfactory.newDocumentBuilder();
         m_document = documentbuilder.newDocument();
      }
      catch(Throwable t)
      {
         throw new BdeException(t.getMessage());
      }
   }

   // EntityElement Element Methods
   //
   public String getRequestID()
   {
      return m_impl.getRequestID();
   }

   public void setRequestID(String requestID) throws BdeException
   {
      try
      {
         m_impl.setRequestID(requestID);
      }
      catch(Throwable t)
      {
         throw new BdeException(t.getMessage());
      }
   }

   public String getEntity()
   {
      return m_impl.getEntity();
   }

   public void setEntity(String entity) throws BdeException
   {
      try
      {
         m_impl.setEntity(entity);
      }
      catch(Throwable t)
      {
         throw new BdeException(t.getMessage());
      }
   }

   // ActionElement Element Methods
   //
   public String getAction()
   {
      return m_impl.getAction();
   }

   public void setAction(String action) throws BdeException
   {
      try
      {
         m_impl.setAction(action);
      }
      catch(Throwable t)
      {
         throw new BdeException(t.getMessage());
      }
   }

   public String getTimeStamp()
   {
      return m_impl.getTimeStamp();
   }

   public void setTimeStamp(String timeStamp) throws BdeException
   {
      try
      {
         m_impl.setTimeStamp(timeStamp);
      }
      catch(Throwable t)
      {
         throw new BdeException(t.getMessage());
      }
   }

   public String getSupplier()
   {
      return m_impl.getSupplier();
   }

   public void setSupplier(String supplier) throws BdeException
   {
      try
      {
         m_impl.setSupplier(supplier);
      }
      catch(Throwable t)
      {
         throw new BdeException(t.getMessage());
      }
   }

   public String getTimeStampSequenceNr()
   {
      return m_impl.getTimeStampSequenceNr();
   }

   public void setTimeStampSequenceNr(String tsseq) throws BdeException
   {
      try
      {
         m_impl.setTimeStampSequenceNr(tsseq);
      }
      catch(Throwable t)
      {
         throw new BdeException(t.getMessage());
      }
   }

   public String getConsumer()
   {
      return m_impl.getConsumer();
   }

   public void setConsumer(String consumer) throws BdeException
   {
      try
      {
         m_impl.setConsumer(consumer);
      }
      catch(Throwable t)
      {
         throw new BdeException(t.getMessage());
      }
   }

   public String getHasMoreBatches()
   {
      return m_impl.getHasMoreBatches();
   }

   public void setHasMoreBatches(String batchinfo) throws BdeException
   {
      try
      {
         m_impl.setHasMoreBatches(batchinfo);
      }
      catch(Throwable t)
      {
         throw new BdeException(t.getMessage());
      }
   }

   public String getPriority()
   {
      return m_impl.getPriority();
   }

   public void setPriority(String priority) throws BdeException
   {
      try
      {
         m_impl.setPriority(priority);
      }
      catch(Throwable t)
      {
         throw new BdeException(t.getMessage());
      }
   }

   // ReferenceElement Element Methods
   //
   public void setReference(EventReference eventreference) throws BdeException
   {
      try
      {
         // The reference is unwrapped to its generic form, and a null argument fails inside the
         // try, so it also comes out as a BdeException.
         m_impl.setEventReference(eventreference.getImpl());
      }
      catch(Throwable t)
      {
         throw new BdeException(t.getMessage());
      }
   }

   public IEventReference getReference() throws BdeException
   {
      try
      {
        // Each call builds a new wrapper around the current generic reference.
        return new EventReference(m_impl.getEventReference());
      }
      catch(Throwable t)
      {
         throw new BdeException(t.getMessage());
      }
   }

   public String toString()
   {
      return m_impl.toString();
   }


   // Data Element Methods
   //
   public Element getData() throws BdeException
   {
      try
      {
         // The root of the stored data proxy is converted into an element of m_document.
         com.garrarix.b3.dom.Element ownElement = m_impl.getData().getRoot();
         DOMConverter dc = new DOMConverter(m_document);
         return dc.owElementToW3cElement(ownElement, null);
      }
      catch(Throwable t)
      {
         throw new BdeException(t.getMessage());
      }
   }

   public void setData(Element data) throws BdeException
   {
      try
      {
         DOMConverter dc = new DOMConverter(null);
         dc.w3cElementToOwElement(data);
         com.garrarix.b3.dom.Element ownElement = dc.w3cElementToOwElement(data);
         // A new proxy around the converted element replaces the stored data, whereas addData
         // appends it.
         m_impl.setData(new BdeProxy(ownElement));
      }
      catch(Throwable t)
      {
         throw new BdeException(t.getMessage());
      }
   }

   public void addData(Element data) throws BdeException
   {
      try
      {
         DOMConverter dc = new DOMConverter(null);
         com.garrarix.b3.dom.Element ownElement = dc.w3cElementToOwElement(data);
         m_impl.addData(new BdeProxy(ownElement));
      }
      catch(Throwable t)
      {
         throw new BdeException(t.getMessage());
      }
   }
   public IElementIterator getIterator() throws BdeException{
   	   try{
			 	// The iterator keeps this converter and so builds every returned element in this
			 	// event's document.
			 	DOMConverter dc = new DOMConverter(m_document);
				BdeIteratorImpl iterator = m_impl.getIterator();
				ElementIterator elementiterator = new ElementIterator(dc);
				elementiterator.setImpl(iterator);
				return elementiterator;
			}catch(Throwable t) {
   				throw new BdeException(t.getMessage());
   			}	
   }

   Event getImpl()
   {
      return m_impl;
   }

	public EventReference createEventReference(String referenceType, Element referenceInfo) throws BdeException
   {
      try
      {
			DOMConverter dc = new DOMConverter(null);
			// A proxy named referenceInfo is created and then given the converted element as its
			// root.
			BdeProxy proxy = new BdeProxy("referenceInfo");
	    	proxy.setRoot(dc.w3cElementToOwElement(referenceInfo));
			Event.EventReference eventreference = m_impl.createEventReference(referenceType, proxy);
		 	return new EventReference(eventreference);
      }
      catch(Throwable t)
      {
         throw new BdeException(t.getMessage());
      }
   }

   /**
    * Non-static so that getReferenceInfo can build its result in the enclosing event's document.
    */
   public class EventReference implements IEventReference
   {
      private Event.EventReference m_impl;

      EventReference(Event.EventReference impl)
      {
         m_impl = impl;
      }

		public String getReferenceType() throws BdeException
		{
		try
      {
         return m_impl.getReferenceType();
      }
      catch(Throwable t)
      {
         throw new BdeException(t.getMessage());
      }
		}

		public Element getReferenceInfo() throws BdeException
		{
      try
      {
         com.garrarix.b3.dom.Element ownElement = m_impl.getReferenceInfo().getRoot();

         // Uses the outer event's document, so reference info and data come back in the same
         // document.
         DOMConverter dc = new DOMConverter(ElementEvent.this.m_document);
         return dc.owElementToW3cElement(ownElement, null);
      }
      catch(Throwable t)
      {
         throw new BdeException(t.getMessage());
      }
		}

      Event.EventReference getImpl()
      {
         return m_impl;
      }
   }
}
