/*
 * Exception that carries a DOM Element as a call result, so an IElementListener can report a
 * result by throwing. getStringResultException serializes that Element for string-based callers.
 */
package com.calravio.bdeserver.xml;

import com.valmeren.xml.util.DOMConverter;
import com.calravio.bdeserver.StringResultException;

import org.w3c.dom.Element;

/**
  * Result exception carrying a DOM2 Element rather than a String
  */
public class ElementResultException extends Exception {
  private Element m_elementResult;

  public ElementResultException(Element elementResult) {
    m_elementResult=elementResult;
  }

  public Element getElementResult()
  {
    return m_elementResult;
  }

  /**
   * Never throws: if serialization fails, the returned exception holds "cannot convert DOM2 to
   * String; " followed by the error.
   */
  public StringResultException getStringResultException()
  {
    try {
      DOMConverter domConverter = new DOMConverter(null);
      String sResult = domConverter.w3cElement2String(m_elementResult);
      return new StringResultException(sResult);
    }
    catch (Exception e) {
      return new StringResultException("cannot convert DOM2 to String; "+e);
    }
  }
  
}
