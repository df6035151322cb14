/*
 * Walks a generic element iterator and converts each generic element into a W3C element through
 * the converter it was given. The implementation is attached after construction with setImpl;
 * before that, hasMoreElements reports false.
 */
package com.calravio.bdeimpl.xml;

import com.valmeren.xml.util.DOMConverter;
import com.calravio.bde.BdeCommunicationException;
import com.calravio.bde.BdeException;
import com.calravio.bdeimpl.generic.BdeImplCommunicationException;
import com.calravio.bdeimpl.generic.BdeImplResultException;
import com.calravio.bdeimpl.generic.BdeIteratorImpl;
import com.calravio.bdeimpl.java.BdeMessage;

import org.w3c.dom.Element;

public class ElementIterator implements IElementIterator
{
	private BdeIteratorImpl m_impl;
   private DOMConverter m_domconverter=null;
	
	
	/**
	 * The converter decides which document the returned elements belong to.
	 */
	public ElementIterator(DOMConverter dc){
		m_domconverter=dc;
	}

	void setImpl(BdeIteratorImpl impl)
   {
      m_impl = impl;
   }

   public boolean hasMoreElements()
   {
   	if (m_impl==null) return false;
      return m_impl.hasMoreElements();
   }

   public Element nextElement() throws BdeException
   {
      try
      {
         com.garrarix.b3.dom.Element ownelement = m_impl.nextElement();
         // A null from the generic iterator is passed on as null rather than converted.
         if(ownelement==null) return null;
         
         return m_domconverter.owElementToW3cElement(ownelement,null);
      }
      catch(BdeImplCommunicationException bc)
      {
         // Communication failures keep their own exception type, result failures are turned into
         // exceptions by BdeMessage, and anything else, including a missing implementation,
         // becomes a plain BdeException; the broad Exception handler comes last so the two
         // specific cases are matched first.
         throw new BdeCommunicationException(bc.getMessage());
      }
      catch(BdeImplResultException bre)
      {
         throw BdeMessage.createResultException(bre);
      }
      catch(Exception e)
      {
         throw new BdeException(e.getMessage());
      }
   }
}
