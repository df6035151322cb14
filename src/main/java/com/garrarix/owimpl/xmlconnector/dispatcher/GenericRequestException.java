/*
 * A request exception that carries a fault code next to its message; the two-argument constructor
 * sets the code, while the one-argument constructor leaves getFaultCode returning an empty string.
 */
package com.garrarix.owimpl.xmlconnector.dispatcher;

import com.garrarix.ow.xmlconnector.dispatcher.RequestException;

public class GenericRequestException extends RequestException
{
  private String m_message = "";
  private String m_faultCode = "";
  public GenericRequestException( String m_message )
  {
    super( m_message );
    this.m_message = m_message;
  }
  public GenericRequestException( String p_faultString, String p_faultCode )
  {
    super( p_faultString );
    this.m_faultCode = p_faultCode;
  }
  public String getFaultCode()
  {
    return m_faultCode;
  }
}
