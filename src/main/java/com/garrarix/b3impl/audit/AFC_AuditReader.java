/*
 * Wraps an AuditReader, logging a flow message on entry to each call before delegating to it, and
 * casts the records it hands back to AFC_BusinessObjectImpl. Callers initialize it once, then loop
 * on hasMoreElements and nextElement. setIncludeOld edits a field-ranges DOM object in place.
 */
package com.garrarix.b3impl.audit;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3impl.boi1.AFC_BusinessObjectImpl;
import com.garrarix.b3impl.boi1.AFC_BusinessObjectManagerImpl;
import com.garrarix.b3impl.connection.BusTimeOutException;
import com.garrarix.erp.audit.AuditReader;
import com.garrarix.erp.audit.RecordStatus;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.exception.BusException;
import com.valmeren.xml.util.DOMUtils;

public class AFC_AuditReader
{
	private static final ILogger s_logger;
	private static String PREFIX = "AFC_AuditReader: ";
	
	private AuditReader m_impl = null;
	
  public AFC_AuditReader()
  {
		m_impl = new AuditReader();
  }
  
	public void initialize(
		AFC_BusinessObjectManagerImpl manager_p,
		AFC_BusinessObjectImpl audFieldRanges_p,
		AFC_BusinessObjectImpl audTemplate_p)
	{
		s_logger.flowMessage(PREFIX+"initialize()");
		// Must be called before hasMoreElements or nextElement. The template's type names the
		// audit table; the field ranges are the selection criteria.
		m_impl.initialize(
			manager_p,
			audTemplate_p,
			audFieldRanges_p);
	}
               
	public boolean hasMoreElements()
		throws BusTimeOutException,BusException
	{
		s_logger.flowMessage(PREFIX+"hasMoreElements()");
		return m_impl.hasMoreElements();
	}

	public AFC_BusinessObjectImpl nextElement() throws BusException
	{
		s_logger.flowMessage(PREFIX+"nextElement()");
		// The cast throws ClassCastException if the reader yields another type.
		return (AFC_BusinessObjectImpl)m_impl.nextElement();
	}

	public void hintNextBufferSize(int bufferSize)
	{
		s_logger.flowMessage(PREFIX+"hintNextBufferSize()");
		m_impl.hintNextBufferSize(bufferSize);
	}

	public AFC_BusinessObjectImpl getOriginalObject(AFC_BusinessObjectImpl boImpl)
		throws BusException
	{
		s_logger.flowMessage(PREFIX+"getOriginalObject()");
		// Reads the original record held on the object's tuple; the cast throws if it is of
		// another type.
		return (AFC_BusinessObjectImpl)boImpl.getTuple().getOriginal();
	}

	public int getStatus(AFC_BusinessObjectImpl boImpl)
		throws BusException
	{
		s_logger.flowMessage(PREFIX+"getStatus()");
		return RecordStatus.getStatus(boImpl);
	}

	// Marks the first child element whose text equals the field with IncludeOld="true".
	public void setIncludeOld(AFC_BusinessObjectImpl fieldRanges_p,String field_p)
		throws BusException
	{
		s_logger.flowMessage(PREFIX+"setIncludeOld()");
		Node pChild = fieldRanges_p.getFirstChild();
		// The loop stops after the first match, so later elements with the same text keep their
		// attributes. With no match, the object is left as it was.
		while (pChild != null)
		{
	    // node type 1: element node
	    if (pChild.getNodeType() == 1)
	    {
			// Only element nodes reach this cast, so it cannot fail.
			Element attribute = (Element)pChild;
				if (DOMUtils.getTextValue(attribute).equals(field_p))
				{
					attribute.setAttribute("IncludeOld","true");
					break;
				}
	    }
			pChild = pChild.getNextSibling();
		}
	}

  static
  {
  	// The logger is set once when the class loads, before any constructor or method can log
  	// through it.
  	s_logger = LoggerFactory.createLogger(AFC_AuditReader.class);
  }
}
