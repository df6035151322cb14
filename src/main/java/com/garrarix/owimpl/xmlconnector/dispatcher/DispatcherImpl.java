package com.garrarix.owimpl.xmlconnector.dispatcher;

import com.garrarix.b3.boi1.IUserSession;
import com.garrarix.ow.xmlconnector.dispatcher.AuthenticationException;
import com.garrarix.ow.xmlconnector.dispatcher.IDispatcher;
import com.garrarix.ow.xmlconnector.dispatcher.IRequest;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.garrarix.owimpl.xmlconnector.util.dom2.DispatcherValidator;
import com.garrarix.owimpl.xmlconnector.util.dom2.XMLHelper;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * For the Dispatcher services
 */
public class DispatcherImpl implements IDispatcher
{
  private String m_componentname = "";
  private IUserSession m_userSession = null;
  private int m_timeOut = 0;
  private Request m_req = null;
  private static final ILogger s_logger  = LoggerFactory.createLogger ("com.garrarix.owimpl.xmlconnector.dispatcher", "XMLConnectorDispatcher");
  /**
   * this is mainly responsible for validating the backend
   */
  public DispatcherImpl( String p_backendType, String p_componentname,
                         String p_username, String p_password ) throws GenericRequestException
  {
    s_logger.flowMessage( "Dispatcher-IDiaptcher: Initializing IDispatcher" );
    s_logger.message( "Dispatcher-IDiaptcher: Backend Type : "+p_backendType+", ComponentName : "+p_componentname );
    m_componentname = p_componentname;
    try
    {
      DispatcherValidator dv = new DispatcherValidator();
      m_userSession = dv.checkBackend( p_componentname, p_username, p_password );
    }
    catch ( GenericRequestException e1 )
    {
      throw e1;
    }
    catch ( AuthenticationException e2 )
    {
      throw e2;
    }
  }

  /**
   * This overload sets no component name, so requests created from an element by this instance
   * carry an empty component name.
   */
  public DispatcherImpl( String p_backendType, String p_username, String p_password )
  	throws GenericRequestException
  {
    s_logger.flowMessage( "Dispatcher-IDiaptcher: Initializing IDispatcher" );
    s_logger.message( "Dispatcher-IDiaptcher: Backend Type : "+p_backendType );
    try
    {
      DispatcherValidator dv = new DispatcherValidator();
      m_userSession = dv.checkBackend2( p_username, p_password );
    }
    catch ( GenericRequestException e1 )
    {
      throw e1;
    }
    catch ( AuthenticationException e2 )
    {
      throw e2;
    }
  }

  /*-------------------------------------------------------------------------------------------
   * All public methods
   -------------------------------------------------------------------------------------------*/
  /**
   * Returns the implementation:for Interface IRequest
   * @return   com.garrarix.ow.xmlconnector.dispatcher.IRequest
   */
  public IRequest newRequest()
  {
    // Any failure while building the empty request document is reported as a
    // GenericRequestException with an empty fault code.
    try
    {
      s_logger.flowMessage( "Dispatcher-IDiaptcher: In newRequest()" );
      XMLHelper l_xmlhelp = new XMLHelper();
      Document l_docs = l_xmlhelp.createDocument();
      // The request root is the RequestMsg element in the "disp" namespace the validator expects,
      // the same namespace as the response header built in DispatcherConstants.
      Element root = l_docs.createElementNS("http://www.garrarix.com/basis/bac/disp","disp:RequestMsg");
      l_docs.appendChild(root);
      // Only the latest request is kept, and close() releases just that one.
      m_req = new Request( root );
      m_req.setTimeout( m_timeOut );
      return m_req;
    }
    catch ( Exception e )
    {
      throw new GenericRequestException( e.getMessage(), "" );
    }
  }

  /**
   * Returns the implementation:for Interface IRequest
   * @param   p_requestElement 
   * @return   com.garrarix.ow.xmlconnector.dispatcher.IRequest
   */
  public IRequest newRequest( Element p_requestElement )
  {
    s_logger.flowMessage( "Dispatcher-IDiaptcher: In newRequest( Element p_requestElement )" );
    // Unlike newRequest(), this request carries the component name and the user session obtained
    // during validation.
    m_req = new Request( p_requestElement, m_componentname, m_userSession );
    m_req.setTimeout( m_timeOut );
    return m_req;
  }

  /**
   * Closes the current request and releases it
   */
  public void close()
  {
    s_logger.flowMessage( "Dispatcher-IDiaptcher: Closing Dispatcher instance" );
    // Without a current request (none created yet, or already closed) there is nothing to release.
    if ( m_req != null )
      m_req.close();
    m_req = null;
  }

  /**
   * set the adapter timeout
   */
  public void setTimeout( int p_timeout )
  {
    s_logger.flowMessage( "Dispatcher-IDiaptcher: Setting adapter time out" );
    m_timeOut = p_timeout;
    // Requests made from now on get it when created; the current one gets it here.
    if ( m_req != null )
      m_req.setTimeout( p_timeout );
  }
}
