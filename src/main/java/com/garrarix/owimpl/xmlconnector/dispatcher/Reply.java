/*
 * Wraps a response element for return to the caller: the constructor only stores it, and
 * getResponseMsg logs a serialized form before returning the same stored element.
 */
package com.garrarix.owimpl.xmlconnector.dispatcher;

import com.garrarix.ow.xmlconnector.dispatcher.IReply;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.xml.util.NiceW3CDOMWriter;

import org.w3c.dom.Element;

public class Reply implements IReply
{
  Element m_response = null;
  private static final ILogger s_logger  = LoggerFactory.createLogger ("com.garrarix.owimpl.xmlconnector.dispatcher", "XMLConnectorDispatcher");

  /**
   * Stores the response message
   */
  public Reply( Element p_response )
  {
    s_logger.flowMessage( "Closing Dispatcher" );
    m_response= p_response;
  }

  /**
   * Returns the response message as a Element object
   * @return   org.w3c.dom.Element
   */
  public Element getResponseMsg()
  {
    s_logger.message( "In getResponseMsg() of IReply"  );
    // The whole element is serialized on every call purely for the log line, so the cost grows
    // with the size of the response.
    String response = new NiceW3CDOMWriter( m_response ).toString();
    s_logger.message( "Response : "+response  );
    return m_response;
  }
}
