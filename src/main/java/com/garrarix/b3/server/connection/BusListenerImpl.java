package com.garrarix.b3.server.connection;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.server.DataReplyImpl;
import com.garrarix.b3.server.IServerRuntime;
import com.garrarix.b3.server.ParameterImpl;
import com.garrarix.b3.server.QueryImpl;
import com.garrarix.b3.server.ReturnParameterImpl;
import com.garrarix.b3.server.ServerRuntimeImpl;
import com.garrarix.b3.server.ServerRuntimeInstance;
import com.garrarix.b3.xml.sax.InputSource;
import com.garrarix.b3.xml.sax.Parser;
import com.garrarix.b3.xml.sax.SAXException;
import com.garrarix.b3.xml.sax.SAXParseException;
import com.garrarix.b3.xml.sax.helpers.ParserFactory;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.co.Action;
import com.valmeren.co.BaanDLLCall;
import com.valmeren.co.BaanSQLQuery;
import com.valmeren.co.BusDoc;
import com.valmeren.co.BusDocFactory;
import com.valmeren.co.BusError;
import com.valmeren.co.BusinessElement;
import com.valmeren.co.Constructor;
import com.valmeren.co.ContentInfoCo;
import com.valmeren.co.Control;
import com.valmeren.co.DataSet;
import com.valmeren.co.LicenseInfoCo;
import com.valmeren.co.Tuple;
import com.valmeren.co.UserInfoCo;
import com.valmeren.co.dom.BusDocFactoryImpl;
import com.valmeren.co.parser.EventDelegator;
import com.valmeren.connection.BusListener;
import com.valmeren.connection.IConnection;
import com.valmeren.connection.Message;
import com.valmeren.connection.Middleware;
import com.valmeren.exception.BusException;
import com.valmeren.services.directory.URI;
import com.valmeren.services.profiling.ITimer;
import com.valmeren.xml.dom.ElementImpl;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Hashtable;

public class BusListenerImpl implements BusListener
{
  // logging
  private final static ILogger s_logger = LoggerFactory.createLogger("com.garrarix.b3.server.connection", "BusListenerImpl");

  // this is the current BusDoc Factory for Output BusDocs ! 
  public BusDocFactory m_factory = new BusDocFactoryImpl();
  // type of this server
  public String m_ServerType;

  // Server States
  private static final int S_STARTED         = 0;
  private static final int S_STOPPING        = 1;
  private static final int S_STOPPED         = 2;
  // prefix for logging
  private static final String LOG_PREFIX = "GENERIC SERVER: ";
  //control Message Handler
  private ControlHandler   m_controlHandler = new ControlHandler(this);
   
  /**
   * The possible state transitions.
   */
  private static final boolean[][] IS_TRANSITION_POSSIBLE = {
//    S_STARTED S_STOPPING S_STOPPED
    { false,    true,      true      },  // S_STARTED
    { false,    true,      true      },  // S_STOPPING
    { false,    false,     true      },  // S_STOPPED
  };

  /**
   * Only the transitions in IS_TRANSITION_POSSIBLE are allowed. STARTED may go to STOPPING or
   * STOPPED, and STOPPING only to STOPPED. Nothing leads back to STARTED, so a stopped listener
   * cannot be restarted.
   */
  private int m_state = S_STARTED;

  /**
   * True if the BusListener is currently processing an onReceive() call.
   */
  private boolean m_isProcessing = false;

  /**
   * Guards m_state and m_isProcessing, and is the monitor waitForStop() waits on. changeState()
   * calls notifyAll() on it, which needs this lock held.
   */
  private final Object m_stateLock = new Object();

  // SAX
  private Parser m_saxEventGenerator             = null;
  private EventDelegator m_saxEventHandler       = null;

  // callback object
  public ServerRuntimeImpl m_callBackObject      = null;

  // Middleware
  private Middleware       m_middleware          = null;

  // Default server license
  private boolean          m_hasDefaultServerLicense = false;

  // Cache for user identities that have been checked
  private Hashtable m_UserCache                  = new Hashtable();

  // Performance Timer
  private ITimer  m_timer                      = null;

  
  /**
  * Constructor
  */
  public BusListenerImpl (IServerRuntime callBackObject, String ServerType)
  {
    // The callback object must be a ServerRuntimeImpl; any other IServerRuntime fails here with
    // ClassCastException.
    m_callBackObject = (ServerRuntimeImpl)callBackObject;
    m_ServerType     = ServerType;
    
    try
    {
      m_saxEventGenerator = ParserFactory.makeParser();
      m_saxEventHandler   = new EventDelegator();
      m_saxEventGenerator.setDocumentHandler(m_saxEventHandler);
      
      // A static shared by all listeners, so each successfully constructed listener resets the
      // start time.
      ControlHandler.STATE_TIME_STARTED = System.currentTimeMillis();
    }
    catch(Exception e)
    {
      s_logger.errorMessage(LOG_PREFIX+"BusListenerImpl: Initialize parser failed: "+e);
      return;
    }
  }

   /**
   * Set a default license defined for this server
   */
  public void setDefaultLicense(boolean hasDefaultServerLicense)
  {
    m_hasDefaultServerLicense = hasDefaultServerLicense;
    s_logger.message(LOG_PREFIX+"Default server License present = '"+m_hasDefaultServerLicense+"'");
  }

   /**
   * Sets Middleware
   */
  public void setMiddleware(Middleware aMiddleware)
  {
     m_middleware = aMiddleware;
  }

  /**
  * Changes the state of this BusListener.
  * This method MUST be called with the m_stateLock held.
  *
  * @exception RuntimeException   if the transition is illegal.
  */
  private void changeState (int newState)
  {
    boolean[] possibleTransitions;
    try
    {
      possibleTransitions = IS_TRANSITION_POSSIBLE[m_state];
    }
    catch(ArrayIndexOutOfBoundsException e)
    {
      // the old state is unknown
      throw new RuntimeException("Unknown state ("+m_state+") in "+this);
    }

    boolean isPossible;
    try
    {
      isPossible = possibleTransitions[newState];
    }
    catch(ArrayIndexOutOfBoundsException e)
    {
      // the new state is unknown
      throw new IllegalArgumentException("Bad state ("+m_state+") in changeState() "+this);
    }

    if(isPossible)
    {
      // Re-entering the current state is accepted but wakes nobody; only a real change notifies
      // threads in waitForStop().
      if(m_state != newState)
      {
        m_state = newState;
        m_stateLock.notifyAll();
      }
      return;
    }

    throw new RuntimeException("Illegal state transition ("+stateToString(m_state)+
                               " -> "+stateToString(newState)+") in "+this);
  }

  /**
  * Stops this BusListener.
  */
  public void stop ()
  {
    synchronized (m_stateLock)
    {
      // Goes to STOPPED at once even if onReceive() is running; the finally block of that call
      // then only clears m_isProcessing.
      changeState(S_STOPPED);
    }
    m_controlHandler = null;
  }

  /**
  * Stops this BusListener, but returns without waiting for the current onReceive() call to finish.
  */
  public void stopInBackground()
  {
    synchronized(m_stateLock)
    {
      if(m_state != S_STOPPED)
      {
        // While a call is in progress the listener only moves to STOPPING. The finally block of
        // onReceive() completes the move to STOPPED and wakes waiters.
        if(m_isProcessing)
        {
          changeState(S_STOPPING);
        }
        else
        {
          changeState(S_STOPPED);
        }
      }
    }
  }

  /**
  * Waits until finished processing, either naturally or because of stop().
  * Waits until: the current onReceive() call is finished and this BusListener is stopped, or: a timeout has occurred.
  *
  * @param  timeout       the number of milliseconds to wait (a value of 0 means to wait forever).
  */
  public boolean waitForStop (long timeout)
  {
    synchronized(m_stateLock)
    {
      if(timeout == 0)
      {
        while(m_state != S_STOPPED)
        {
          // Interrupts are swallowed and the loop keeps waiting, so with a timeout of 0 this
          // returns only once STOPPED is reached.
          try { m_stateLock.wait(); } catch(InterruptedException e) { }
        }
        return true;
      }
      else
      {
        if(m_state != S_STOPPED)
        {
          // A single wait: an interrupt or spurious wakeup may end it early, so the result
          // reflects the state seen afterwards. A negative timeout makes Object.wait throw
          // IllegalArgumentException.
          try { m_stateLock.wait(timeout); } catch(InterruptedException e) { }
        }
        return m_state == S_STOPPED;
      }
    }
  }

  /**
  * Returns a string representation of the specified state value.
  */
  private String stateToString (int state)
  {
    switch(state)
    {
      case S_STARTED:
           return "STARTED";
      case S_STOPPING:
           return "STOPPING";
      case S_STOPPED:
           return "STOPPED";
      default:
           return "UnknownState("+state+')';  // Should never reach here
    }
  }

  /**
  * Called by middleware.
  */
  public void onReceive (Message message)
  {
    // trace  
    ControlHandler.STATE_NUM_TOTAL_CALLS++;
    
    // The counter above is raised before the state check, so STATE_NUM_TOTAL_CALLS also includes
    // messages dropped while stopping or stopped.
    synchronized(m_stateLock)
    {
      switch(m_state)
      {
        case S_STARTED:
          m_isProcessing = true;
          break;
        // Returning here, before the try, skips the finally block, so m_isProcessing and the state
        // stay as they are.
        case S_STOPPING:
          s_logger.message(LOG_PREFIX+"***ERROR*** BusListener received message while in STOPPING state");
          return;
        case S_STOPPED:
          return;
        default:
          throw new RuntimeException("Unknown state ("+m_state+") in "+this);
      }
    }

    try
    {
      int version = 0;
      BusDoc busDoc = null;
      String         processId = null;
      try 
      {
        busDoc = parse(message); 
        s_logger.Xml(busDoc);
        
        // Get & check version number
        version = busDoc.getVersion();
        // Versions above 4 are rejected with an error reply. The user check below applies only
        // from version 1 on, so version 0 documents skip it.
        if (version > 4)
        {
          s_logger.errorMessage(LOG_PREFIX+"Busdoc Version '"+version+"' not supported, Server supports up to version '"+4+"'");
          ReplyErrorBusdoc(busDoc, "Busdoc Version '"+version+"' not supported, Server supports up to version '"+4+"'");
          return;
        }
        
        {
          processId = busDoc.getHeader().getProcessId();
        
          // (1) userinfo
          UserInfoCo UserInfo = busDoc.getUserInfo();

          if (version >= 1 && UserInfo != null)
          {
            // before doing the call, check if the identity has already been checked and approved
            {
              String userName = UserInfo.getUsername(true);
              // The name's length prefix keeps the key unambiguous. User "ab" with password "c"
              // gives "2:abc", while user "a" with password "bc" gives "1:abc". A null name
              // becomes "4:null" followed by the password.
              String userKey = String.valueOf(userName).length()+":"+userName+UserInfo.getPassword(true);
              Boolean isAllowed = (Boolean)m_UserCache.get(userKey);            
              
              // Only approvals are stored in the cache here, so a rejected identity is checked
              // again by checkUserIdentity() on every message.
              if (isAllowed != null)
              {
                if(isAllowed.booleanValue() == false)
                {
                    s_logger.errorMessage(LOG_PREFIX+"Security Error, User '"+UserInfo.getUsername(false)+"' not allowed, check your username or password");
                    ReplyErrorBusdoc(busDoc, "Security Error, User '"+UserInfo.getUsername(false)+"' not allowed, check your username or password");
                    return;
                }
              }
              else
              {
                s_logger.flowMessage(LOG_PREFIX+"UserInfo found, checking for User '"+UserInfo.getUsername(false)+"'");

                // first determine whether the user information is correct
                if(!m_callBackObject.checkUserIdentity(UserInfo.getUsername(false),UserInfo.getPassword(true)))
                {
                    s_logger.errorMessage(LOG_PREFIX+"Security Error, User '"+UserInfo.getUsername(false)+"' not allowed, check your username or password");
                    ReplyErrorBusdoc(busDoc, "Security Error, User '"+UserInfo.getUsername(false)+"' not allowed, check your username or password");
                    return;
                }
                else m_UserCache.put(userKey, new Boolean(true));                                          
              }
            }
          }
        }
        
        // (2) Licensing
        if(m_hasDefaultServerLicense == false)
        {
          // License info is required only when setDefaultLicense() has not been called with true.
          LicenseInfoCo LicInfo = busDoc.getLicenseInfo();
          if(LicInfo == null) 
          {
            s_logger.message(LOG_PREFIX+"No Valid Server License and no License Info in Busdoc");
            ReplyErrorBusdoc(busDoc, "No Valid Server License, and no License Info present in Busdoc");
            return;
          }

          if(LicInfo.checkKey() == false)
          {
            s_logger.message(LOG_PREFIX+"No Valid Server License and License Info incorrect !");
            ReplyErrorBusdoc(busDoc, "Invalid License Info, or invalid licenseId");
            return;
          }
        }

        // (3) Content licensing
        ContentInfoCo ContInfo = busDoc.getContentInfo();
        if(ContInfo == null) 
          s_logger.flowMessage(LOG_PREFIX+"No Content Info (License) present in BusDoc.");
        else
        {
           s_logger.flowMessage(LOG_PREFIX+"Checking Content Info (License) present in BusDoc.");
           if(ContInfo.checkLicenseId() == false)
           {
              s_logger.errorMessage(LOG_PREFIX+"Obtaining Content License Failed !");
              ReplyErrorBusdoc(busDoc, "Invalid Content License or License could not be obtained");
              return;
           }
           else
           {
             s_logger.flowMessage(LOG_PREFIX+"Obtaining Content License is OK");
           }
        }
      }
      catch (Exception exception)
      {
        // No error reply is sent for failures in this block. When parse() throws, busDoc is still
        // null and there is nothing to reply to.
        if (message != null) s_logger.errorMessage(LOG_PREFIX+"Found exception in source message: "+message);

        s_logger.errorException(exception);
        return;
      }
            
      // Reached only with a parsed busDoc, because every failure above returns. The Throwable
      // handler below can therefore always build a reply from it.
      try
      {
        Constructor constructor = busDoc.getConstructor();
        if (constructor != null)  //constructor
        {
          String constructorType = constructor.getLanguage();
          
          // A process id takes precedence over the constructor language. With a known process id
          // only "db" constructors are handled; other types return without a reply.
          if (processId != null)
          {
            s_logger.message(LOG_PREFIX+"Received Message for Server Instance "+processId+" (process-id)");
            ServerRuntimeInstance srInstance = m_controlHandler.getProcess(processId);
                        
            if (srInstance != null)
            {
              
              if (constructorType != null && constructorType.equals("db"))
              {
                s_logger.message(LOG_PREFIX+"Handling Constructor of type db");
                
                DatabaseHandler dbHandler = new DatabaseHandler(this, m_controlHandler);
                                //ensure messages during processing are not time-out
                if(m_callBackObject!=null)
                   m_callBackObject.ResetTimer();
                  
                dbHandler.handleDataBaseConstructor(srInstance, busDoc, new com.garrarix.owimpl.b3.database.Constructor(constructor), message.getITimer());    
              }
              return;  
            }
            s_logger.errorMessage(LOG_PREFIX+"Error, Cannot find Server Instance (process-id) for id "+processId);
            ReplyErrorBusdoc(busDoc, "Error, Cannot find Server Instance (process-id) for id "+processId);
            return;
          }
          else if (constructorType != null && constructorType.equals("BaanDLL"))
          {
            s_logger.message(LOG_PREFIX+"Handling Constructor of type BaanDLL");
            handleBaanDLLConstructor(busDoc, (BaanDLLCall)constructor, message.getITimer());
            return;
          }
          else if (constructorType != null && constructorType.equals("BaanSQL"))
          {
            s_logger.message(LOG_PREFIX+"Handling Constructor of type BaanSQL");
            handleBaanSQLConstructor(busDoc, (BaanSQLQuery)constructor, message.getITimer());
            return;
          }
          else
          {
            // "QueryByDLL" is recognised only to give a more specific error text than the
            // unknown-type reply.
            if (constructorType != null && constructorType.equals("QueryByDLL"))
            {
              s_logger.errorMessage(LOG_PREFIX+"error, constructor type '"+constructorType+"' not supported by generic server");
              ReplyErrorBusdoc(busDoc, "Server error, constructor type '"+constructorType+"' not supported by generic server");
              return;
            }
            s_logger.errorMessage(LOG_PREFIX+"error, unknown constructor type '"+constructorType+"'");
            ReplyErrorBusdoc(busDoc, "Server error, unknown constructor type '"+constructorType+"'");
            return;
          }
        }
        else  
        {
          Control control = busDoc.getControl();
          
          if (control == null)
          {
            s_logger.message(LOG_PREFIX+"Handling Update Message");
            handleUpdateMessage(busDoc);
          }
          else
          {
            s_logger.message(LOG_PREFIX+"Handling Control Message");
            m_controlHandler.handleControlMessage(busDoc, control);
          }
        }
      }
      catch(Throwable exception)
      {
        //get the exception string
        String exceptionString = exception.toString();          
  
        //ensure exception is answered to client and still an BusError is returned
        ReplyErrorBusdoc(busDoc, "Error occured during processing of request: " + exceptionString);
      
        return;
      }
    }
    finally
    {
      synchronized(m_stateLock)
      {
        // Completes a stop requested by stopInBackground() during this call; changeState() then
        // wakes threads in waitForStop().
        if(m_state == S_STOPPING)
        {
          changeState(S_STOPPED);
        }
        m_isProcessing = false;
      }
    }
  }

  /**
   *  Sets the performance timer for this connection
   */
  public void setITimer(ITimer timer) {
    m_timer = timer;
    return;
  }

  /**
   *  Gets the performance timer for this connection
   */
  public ITimer getITimer() {
    return m_timer;
  }

  /**
   *  Handles update messages, in this case returns a not supported error message !
   */
  private void handleUpdateMessage(BusDoc aBusDoc)
  {
    ControlHandler.STATE_NUM_UPDATE_CALLS++;

    // currently data model updates are not handled .. return error
    s_logger.errorMessage(LOG_PREFIX+"Error: Handling Update message");
    s_logger.errorMessage(LOG_PREFIX+"Not implemented in generic server implementation");

    // create an error BusDoc with errorText
    ReplyErrorBusdoc(aBusDoc, "Updates not supported, Data Model Updates not implemented");
  }
  
  /**
  * Handles a BaanSQLQuery constructor. 
  */
  private void handleBaanSQLConstructor(BusDoc aBusDoc, BaanSQLQuery aConstructor, ITimer aITimer) {
    
    ControlHandler.STATE_NUM_SQL_CALLS++;

    String      lErrorText = null;
    DataSet     lDataSet   = null;
 
    // Execute the query
    try {
      // execute the query 
      QueryImpl lQuery     = new QueryImpl(aConstructor, null);  // No database details available
    
      //ensure messages during processing are not time-out
      m_callBackObject.ResetTimer();
      
      if (aITimer != null) 
        aITimer.split("Request");  
            
      // execute the query
      DataReplyImpl lReply = new DataReplyImpl(aConstructor, m_factory);
      m_callBackObject.executeQuery(lReply, lQuery);
      lDataSet = lReply.getDataSet();
            
      if (aITimer != null) 
        aITimer.split("Query");  
        
    }
    catch(Exception e) {
      lErrorText = e.toString(); 
      s_logger.message(LOG_PREFIX+"BusListenerImpl: executeQuery: "+lErrorText);
    }
    
    try {
        
      // ------------------------------------------------
      // Send the reply 
      // ------------------------------------------------
      BusDoc lBusDoc = aBusDoc.createReply();
      lBusDoc.setVersion(aBusDoc.getVersion());

      // On a query failure the reply carries a BusError with the exception text in place of the
      // data set.
      if (lErrorText == null || lErrorText.equals("")) {
        lBusDoc.addCO(lDataSet);
      } else {
        // Create a dummy dataset (empty !)
        lDataSet = m_factory.createDataSet();
        ControlHandler.STATE_NUM_BUSERRORS++;
        
        // Add an error CO to the reply, to notify client
        BusError lError = m_factory.createError("error", null);
        lError.appendChild(m_factory.createBusinessDataElement(lErrorText));
        lBusDoc.addCO(lError);
      }
           
      // Send reply
      send(lBusDoc, aITimer); 
      
      if (aITimer != null) {      
        aITimer.stop();      
        // Adds this request's total time to the shared processing total, and only after send()
        // returned without an exception.
        ControlHandler.STATE_TIME_PROCESSING += aITimer.getTotalTimePassed();
      }    
    }
    catch(Exception e) {
      s_logger.errorException(e);
    }
  }
    
  /**
  * Handles an BaanDLL constructor. 
  */
  private void handleBaanDLLConstructor(BusDoc aBusDoc, BaanDLLCall aConstructor, ITimer aITimer)
  {
    ControlHandler.STATE_NUM_DLL_CALLS++;

    // Execute the DLL
    int               lIndex     = 0;
    String            lAppErrorText = null;
    String            lErrorText = null;
    Tuple             lTuple     = null;
    
    // ---------------------------
    // get ready to call 
    // ---------------------------
    try
    {
      // Get the Parameters object from the constructor, and create ParameterImpl objects contained
      Node l_Params  = aConstructor.getParameters();
      // Sized by the number of child nodes, and each child is cast to Element. A non-element child
      // throws ClassCastException, which is caught below and returned as a BusError.
      ParameterImpl[] l_Parameters = new ParameterImpl[l_Params.getChildNodes().getLength()];

      Node l_PtrParam = l_Params.getFirstChild();
      while(l_PtrParam != null)
      {
        l_Parameters[lIndex++] = new ParameterImpl((Element)l_PtrParam);
        l_PtrParam        = l_PtrParam.getNextSibling();
      }
      
      // get the tag name for the return parameter from the method name
      String l_ReturnParameterName = getValidTagName(aConstructor.getMethodName());    
      ReturnParameterImpl l_ReturnParameter = null;

      // get the method element to handle the scope
      Element l_ClientObject = (Element)aConstructor.getMethod();  

      // get the method scope
      String l_MethodScope = l_ClientObject.getAttribute("scope");

      // only in case of a scope other then an empty scope, create a ReturnParameterImpl
      // the developer can see this getReturnParamatere() call to see if RPImpl != null to see what to do
      if (l_MethodScope!= null && !l_MethodScope.equals(""))
      {
        // A return parameter exists only when the method element has a non-empty "scope"
        // attribute. Otherwise dispatch receives null and no return data is added to the result.
        ElementImpl lReturnParam = new ElementImpl(l_ReturnParameterName);
        ((ElementImpl)l_ClientObject).copyAttributesInto(lReturnParam);
        l_ReturnParameter =  new ReturnParameterImpl(lReturnParam);
      }

      // -------------------------------------------------------------------------------
      // Call the dispatch routine
      // -------------------------------------------------------------------------------
      
      //ensure messages during processing are not time-out
      m_callBackObject.ResetTimer();
      
      if (aITimer != null) 
        aITimer.split("to server app");
          
      // A non-empty returned string is an application error. It is reported inside the data set,
      // whereas exceptions become a separate BusError.
      lAppErrorText = m_callBackObject.dispatch(aConstructor.getDLLName(), aConstructor.getMethodName(), l_Parameters, l_ReturnParameter);
            
      if (aITimer != null) 
        aITimer.split("from server app");
      
      // -------------------------------------------------------------------------------
      // check if a different return tag has been set
      // ------------------------------------------------------------------------------- 
                    
      String gtRT = l_ClientObject.getAttribute("rt");
      // Read after dispatch, so a non-empty "rt" attribute replaces the tag name derived from the
      // method name.
      if (gtRT != null && !gtRT.equals(""))
      {
        // tag in the return busdoc has been set using scope etc ...
        l_ReturnParameterName = gtRT;
      }
    
      // Fill in the Result
      // -------------------------------------------------------------------------------
      // create the Businesselement result 
      BusinessElement l_DataElement = m_factory.createBusinessElement(l_ReturnParameterName);
      
      // if the scope was set, get the result and add to the child tree
      if (l_ReturnParameter != null)
      {            
        Element l_ReturnValue = l_ReturnParameter.getReturnData();
        if (l_ReturnValue != null)
          l_DataElement.appendChild(l_ReturnValue);
      }

      // add the parameters, except those with scope 1
      for (int i = 0; i < l_Parameters.length; i++)
      {
        // Parameters with scope 1 are not echoed back in the reply.
        if (l_Parameters[i].getScope() == 1) continue;
        l_DataElement.appendChild(l_Parameters[i].getReturnData()); 
      }

      // create the Tuple
      lTuple =  m_factory.createTuple();
      lTuple.setCurrent(null);
      // The result goes into the original slot; the current slot stays null.
      lTuple.setOriginal(l_DataElement);
      
    }
    catch(Exception e)
    {
      lErrorText = e.toString(); 
      s_logger.flowMessage(LOG_PREFIX+"BusListenerImpl: dispatch: "+lErrorText);
    }
       
    try
    {
      // ------------------------------------------------
      // Send the reply 
      // ------------------------------------------------
      DataSet lDataSet = m_factory.createDataSet();
      if (lAppErrorText == null || lAppErrorText.equals(""))
      {
        // lTuple is null when an exception occurred above, so the data set then stays empty while
        // the BusError below carries the text.
        if (lTuple != null) lDataSet.addTuple(lTuple);
      }
      else
      {  
        ControlHandler.STATE_NUM_APPERRORS++;

        // Add an error element to the dataset, to notify client :
        // <INPUT><error>error text</error></INPUT>
        Node lError = m_factory.createBusinessElement("error");
        lError.appendChild(m_factory.createBusinessDataElement(lAppErrorText));
        lDataSet.appendChild(lError);
      }     
     
      BusDoc lBusDoc = aBusDoc.createReply();
      lBusDoc.setVersion(aBusDoc.getVersion());
      
      lBusDoc.addCO(lDataSet);
      // Both kinds of error can appear in one reply: the application error inside the data set and
      // the exception text as a separate BusError.
      if (lErrorText != null && !lErrorText.equals("")) { 
        ControlHandler.STATE_NUM_BUSERRORS++;
        BusError lError = m_factory.createError("error", null);
        lError.appendChild(m_factory.createBusinessDataElement(lErrorText));
        lBusDoc.addCO(lError);
      }
      
      // Sends reply
      send(lBusDoc, aITimer);
      if (aITimer != null) {      
        aITimer.stop();      
        ControlHandler.STATE_TIME_PROCESSING += aITimer.getTotalTimePassed();
      }
    }
    catch(Exception e) 
    {
      s_logger.errorException(e);
    }
  }

  /**
  * returns a data set
  */ 
  public void ReplyDataSet(BusDoc aBusDoc, DataSet aDataSet, ITimer aITimer)
  {
    try
    {
      BusDoc lReply = aBusDoc.createReply();
      lReply.setVersion(aBusDoc.getVersion());
      lReply.addCO(aDataSet);
        
      // Send reply
      send(lReply, aITimer);
    }
    catch(BusException e)
    {
      s_logger.message(LOG_PREFIX+"Error Sending reply "+e.toString());
    }
  }

  /**
  * returns a busdoc reply on an action
  */ 
  public void ReplyActionMessage (BusDoc aBusDoc, String aActionMessage, String aParam)
  {
    try
    {
      BusDoc lReply = aBusDoc.createReply();
      lReply.setVersion(aBusDoc.getVersion());
      
      Control control = m_factory.createControl();
      control.setTypeIsReplyOnAction();
      
      Action  action = m_factory.createAction();
      action.setActionType(aActionMessage);
      action.setActionParameter(aParam);
      
      control.setAction(action);
      lReply.addCO(control);
      
      // send the reply
      send(lReply, null);
    }
    catch(BusException e)
    {
      s_logger.message(LOG_PREFIX+"Error Sending reply "+e.toString());
    }
  }

  /**
  * returns a busdoc containing an BusError
  */ 
  public void ReplyErrorBusdoc(BusDoc aBusDoc, String aErrorText)
  {
    // Counted for every reply built here, including security, license and version rejections.
    ControlHandler.STATE_NUM_FATALERRORS++;

    //reply an error busdoc to the aBusDoc.getReply
    try
    {
      BusDoc lBusDoc = aBusDoc.createReply();
      lBusDoc.setVersion(aBusDoc.getVersion());
     
      BusError lError = m_factory.createError("error", null);
      lError.appendChild(m_factory.createBusinessDataElement(aErrorText));
      lBusDoc.addCO(lError);
      
      // Sends reply
      send(lBusDoc, null);
    }
    catch(Exception e)
    {
      // Failures while building or sending the error reply are only logged; the caller sees no
      // exception.
      s_logger.errorException(e);
    }
  }

  /** 
  * This method parses the message text and returns it as BusDoc.
  *  (parsing is serialized on the class)
  *
  * @exception  BusException  
  */
  private BusDoc parse(Message aMessage) throws BusException
  {
    // The lock is on the runtime class, so parsing is serialized across all instances of that
    // class, not just within one listener.
    synchronized(getClass())
    {
      if (aMessage.HasMessageDigest())
      {
        // Only messages that carry a digest are checked; a message without one goes straight to
        // parsing.
        if(!aMessage.CheckMessageDigest())
        {
          // Raise a bus exception
          BusException e = new BusException(LOG_PREFIX+"Wrong Message Digest, message ignored !!");
          s_logger.errorException(e);
          throw e;
        }
      }  
      
      // Clears what the previous document left in the handler, so getBusDoc() returns only the
      // BusDoc built by this parse.
      m_saxEventHandler.reset();
      ByteArrayInputStream lByteArrayInputStream = new ByteArrayInputStream(aMessage.getText());
      InputSource lInputSource = new InputSource(lByteArrayInputStream); 
      
      try
      {
        m_saxEventGenerator.parse(lInputSource);
      }
      catch (SAXParseException parseException)
      {
        // Raise a bus exception
        BusException e = new BusException(parseException.toString()+" at (line, col): ("+parseException.getLineNumber()+", "+parseException.getColumnNumber()+")");
        s_logger.errorException(e);
        throw e;
      }
      catch (SAXException saxException)
      {
        // Raise a bus exception
        BusException e = new BusException(saxException.toString());
        s_logger.errorException(e);
        throw e;
      }
      catch (IOException IOexception)
      {
        // Raise a bus exception
        BusException e = new BusException(IOexception.toString());
        s_logger.errorException(e);
        throw e;
      }   
      
      // Creates return value
      BusDoc l_busDoc = m_saxEventHandler.getBusDoc();
      
      return l_busDoc;
    }
  }
  
  /** 
  * This method sends the BusDoc to its specified target.
  *
  * @exception  BusException  
  */
  private void send(BusDoc aBusDoc, ITimer aITimer)
    throws BusException
  {
    s_logger.Xml(aBusDoc);
    
    Message lMessage = aBusDoc.toMessage();
    lMessage.setITimer(aITimer);
    
    URI receiverURI = aBusDoc.getHeader().getReceiver().getSentTo();
    // setMiddleware() must have been called before the first reply, or this dereferences null.
    IConnection connection = m_middleware.getConnected(receiverURI);
    lMessage.setURI(receiverURI);
    
    if(lMessage.HasMessageDigest())
         lMessage.addMessageDigest();
         
    // send the message
    connection.send(lMessage);
  }

  /**
  *  Converts a method name to a valid tag name by replacing backslashes with underscores.
  */
  private static String getValidTagName(String aName)
  {
    // Replaces every backslash with an underscore, so a name like a\b becomes the tag a_b. A null
    // name throws NullPointerException from the StringBuffer constructor.
    StringBuffer l_TagName = new StringBuffer(aName);
    for (int i = 0; i < l_TagName.length(); i++)
	  if (l_TagName.charAt(i) == '\\') l_TagName.setCharAt(i, '_');

    return l_TagName.toString();
  }

  /**
  * Returns a string representation of this object.
  */
  public String toString ()
  {
    return super.toString()+stateToString(m_state);
  }
}
