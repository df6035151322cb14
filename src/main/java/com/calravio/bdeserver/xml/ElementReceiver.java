/*
 * Adapts a string-based BDE receiver to a listener that works on DOM Element values. The
 * constructor wraps the given IElementListener in the inner BdeListener, hands that to a
 * BufferedStringReceiver, and installs the result as the delegate of the FilterReceiver base.
 * Incoming calls reach BdeListener as strings. makeBDECall parses the request string into an
 * Element and forwards it to the element listener, and dispatch turns the returned Element back
 * into a string. An ElementResultException from the listener is rethrown as StringResultException,
 * and any other exception is rethrown as BdeServerRuntimeException.
 */
package com.calravio.bdeserver.xml;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.xml.util.DOMConverter;
import com.calravio.bdeserver.BdeServerRuntimeException;
import com.calravio.bdeserver.FilterReceiver;
import com.calravio.bdeserver.IReceiver;
import com.calravio.bdeserver.IStringBdeListener;
import com.calravio.bdeserver.StringResultException;
import com.calravio.bdeserver.impl.BufferedStringReceiver;

import org.w3c.dom.Element;

/**
  * The ElementReceiver is an Element version of the BDE Server
  * framework (com.calravio.bdeserver)
  */
public class ElementReceiver extends FilterReceiver implements IReceiver {
  /**
   * Built once in the constructor and installed as the delegate, so calls reach BdeListener
   * through this object.
   */
  private BufferedStringReceiver m_bdeReceiver;
  private IElementListener m_elementListener;
  private static final ILogger s_logger =
  LoggerFactory.createLogger("com.calravio.bdeserver.xml", "ElementReceiver");
  private static final String LOG_PREFIX = "BDE SERVER xml ElementReceiver: ";

  /**
   * threadName is passed unchanged to BufferedStringReceiver; a null listener is refused at once,
   * since every call is forwarded to it.
   */
  public ElementReceiver(IElementListener elementListener, String threadName) {
    if (elementListener == null)
      throw new IllegalArgumentException("IElementListener must not be null");
    // Set before BdeListener is created, because the inner class reads this field on every call.
    m_elementListener = elementListener;
    IStringBdeListener bdeListener = new BdeListener();

    m_bdeReceiver = new BufferedStringReceiver(bdeListener, threadName);
    super.setDelegate(m_bdeReceiver);
  }

  private class BdeListener implements IStringBdeListener
  {
    public String dispatch(String target, String member, String data) throws StringResultException,
                                                                             BdeServerRuntimeException
    {
      Element eResponse = makeBDECall(target, member, data);
      // A synchronous call must answer with a string, so a null Element is logged and turned into
      // an exception instead of returning null.
      if (eResponse == null)
      {
        s_logger.errorMessage(LOG_PREFIX+"BDE Server implementation returned invalid (null) Response for synchronous call");
        throw new BdeServerRuntimeException("BDE Server implementation returned invalid (null) Response for synchronous call");
      }
      s_logger.flowMessage(LOG_PREFIX+"Convert response DOM2 -> String");
      DOMConverter domConverter = new DOMConverter(null);
      return domConverter.w3cElement2String(eResponse);
    }

    /**
     * Events become a call of member "onEvent" with the same target and data; note the
     * data-then-target parameter order. Any Element returned is only logged and never passed back.
     */
    public void onEvent(String data, String target) throws StringResultException,
                                                           BdeServerRuntimeException
    {
      s_logger.message(LOG_PREFIX+"Mapping incoming event to 'onEvent' BDE Method call");
      Element eResponse = makeBDECall(target, "onEvent", data);
      // we are not interested to know that onEvent returns a Element response, just a logging info
      if (eResponse != null)
        s_logger.message(LOG_PREFIX+"onEvent call returned an response, assuming warnings");
    }

    /**
     * The ElementResultException catch comes first, so a result thrown by the listener reaches the
     * caller as its string form. Any other failure, including a parse failure of data, is rethrown
     * with only the text of e.
     */
    public Element makeBDECall(String target, String member, String data) throws StringResultException,
                                                                                 BdeServerRuntimeException
    {
     try
     {
      DOMConverter domConverter = new DOMConverter(null);
      s_logger.flowMessage(LOG_PREFIX+"Convert request String -> DOM2");
      Element eRequest = domConverter.stringToW3cElement(data);

      s_logger.flowMessage(LOG_PREFIX+"Invoking dispatch method");
      return m_elementListener.dispatch(target, member, eRequest);
     }
     catch(ElementResultException e) {
        throw e.getStringResultException();
     }
     catch (Exception e) {
        throw new BdeServerRuntimeException(e.toString());
     }
    }
  }
}
