/*
 * Wraps one business-object method call for the XML connector. The constructors run in two modes.
 * The metadata mode takes an object and method name, resolves the manager class and BOI version,
 * and prepares either the method-list node or a schema generator for the getRequest, getResponse
 * and getErrorDocument calls. The request mode parses an incoming request Document, validates its
 * parameters, creates the manager reflectively and registers it with the session and the caller's
 * manager list. invoke or invokeSync then dispatches through ProcessHandlerFactory and writes a
 * success or error status document into the caller's buffer, and closeAll closes the listed
 * managers.
 */
package com.garrarix.owimpl.xmlconnector.preparedmetadata;

import com.garrarix.b3.boi1.BusinessObjectManager;
import com.garrarix.b3.boi1.IUserSession;
import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.NodeList;
import com.garrarix.ow.xmlconnector.IXMLCIterator;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.garrarix.owimpl.xmlconnector.error.StatusHandler;
import com.garrarix.owimpl.xmlconnector.exception.DLLException;
import com.garrarix.owimpl.xmlconnector.exception.ExceptionHandler;
import com.garrarix.owimpl.xmlconnector.exception.GWNetListException;
import com.garrarix.owimpl.xmlconnector.exception.MethodNotFoundException;
import com.garrarix.owimpl.xmlconnector.generator.GeneratorFactory;
import com.garrarix.owimpl.xmlconnector.generator.IGenerator;
import com.garrarix.owimpl.xmlconnector.process.ProcessHandlerFactory;
import com.garrarix.owimpl.xmlconnector.process.Validator;
import com.garrarix.owimpl.xmlconnector.util.BusinessObjectLocator;
import com.garrarix.owimpl.xmlconnector.util.Conversions;
import com.garrarix.owimpl.xmlconnector.util.RequestParser;
import com.valmeren.xml.util.DOMWriter;

import java.util.Vector;

public class XMLConnectorObject 
{
  private static final String COPYRIGHT = "(c) Copyright 2007 Example Vendor. All Rights Reserved.";	
  /**
   * Constructor
   */
  public XMLConnectorObject(String boName, String method) throws Exception
  {
    // Metadata mode that also accepts the GWNetList method, with "DTD" as the generator type.
    try
    {
      m_methodName.append(method);    
      m_objectName.append(boName);
      setManagerNameIncludingGWNetList();
      m_iPreparedMetadata = new PreparedMetadataImpl(m_managerName, method, m_BOIVersion);      
      // An empty method name means the method list is wanted, so only m_methodListNode is set and
      // m_iGenerator stays null.
      if(method.equals(""))
        m_methodListNode = m_iPreparedMetadata.getMethodReturnValuesMetadata();
      else      
        m_iGenerator = GeneratorFactory.getGenerator("DTD");    
    }
    catch(Exception i_exception)
    {
      s_logger.errorMessage(getClass().getName());
      s_logger.errorException(i_exception);
      throw i_exception;
    }
  }

  /**
   * Metadata mode with a caller-chosen schema type, for example "DTD". It goes through
   * setManagerName, so GWNetList raises MethodNotFoundException here.
   */
  public XMLConnectorObject(String boName, String method, String schemaType) throws Exception
  {
    try
    {
      m_methodName.append(method);    
      m_objectName.append(boName);
      setManagerName();
      m_iPreparedMetadata = new PreparedMetadataImpl(m_managerName, method, m_BOIVersion);     
      
      if(method.equals(""))
        m_methodListNode = m_iPreparedMetadata.getMethodReturnValuesMetadata();
      else
        m_iGenerator = GeneratorFactory.getGenerator(schemaType);
    }
    catch(Exception i_exception)
    {
      s_logger.errorMessage(getClass().getName());
      s_logger.errorException(i_exception);
      throw i_exception;
    }
  }


  /**
   * Request mode. The method name is read back from m_methodName after parsing, so the manager
   * lookup depends on the parser having run first. GWNetList is rejected here.
   */
  public XMLConnectorObject(Document i_parameters, IUserSession i_session, Vector i_managerList, int i_timeOut,boolean i_flag) throws Exception
  {
    try
    {

      m_parameters = new RequestParser().parseRequestDocument(i_parameters, m_methodName, m_objectName, m_componentName, m_parameters);
      setManagerName();
      initialize(i_session,i_managerList,i_timeOut,i_flag);
    }
    catch(Exception i_exception)
    {
      s_logger.errorMessage(getClass().getName());
      s_logger.errorException(i_exception);
      throw i_exception;
    }
  }
  /**
   * Same as the previous request constructor, except that GWNetList is allowed and mapped to the
   * netlist manager.
   */
  public XMLConnectorObject(Document i_parameters, IUserSession i_session, Vector i_managerList, boolean isNull, int i_timeOut,boolean i_flag) throws Exception
  {
    try
    {
      m_parameters = new RequestParser().parseRequestDocument(i_parameters, m_methodName, m_objectName, m_componentName, m_parameters);
      setManagerNameIncludingGWNetList();
      initialize(i_session,i_managerList,i_timeOut,i_flag);
    }
    catch(Exception i_exception)
    {
      s_logger.errorMessage(getClass().getName());
      s_logger.errorException(i_exception);
      throw i_exception;
    }
  }

  private void initialize(IUserSession i_session, Vector i_managerList, int i_timeOut,boolean i_flag) throws Exception
  {
    try
    {
      m_iPreparedMetadata = new PreparedMetadataImpl(m_managerName, m_methodName.toString(), m_BOIVersion);
      // Validation runs before the manager is created, so a request that fails validation does not
      // create a manager or add one to the list.
      new Validator().checkValidity(m_parameters, m_iPreparedMetadata);
      // m_managerName is a fully qualified class name that is instantiated with its no-arg
      // constructor.
      m_managerObject = (BusinessObjectManager)Class.forName(m_managerName).newInstance();
      if(i_session != null)
        i_session.addManager(m_managerObject);
      // The manager is added to the caller's list before it is initialized, so closeAll can still
      // reach it if initialize or setTimeOut throws.
      i_managerList.addElement(m_managerObject);
      m_managerObject.initialize(m_componentName.toString());
      /**
       * Set the timeout for the method when requested
       */
      if(i_flag)
      {
        m_managerObject.setTimeOut(i_timeOut);
      }
    }  
    catch(Exception i_exception)
    {
      throw i_exception;
    }
  }

  public String getManagerName()
  {
    return m_managerName;
  }

  public String getBOIVersion()
  {
    return m_BOIVersion;
  } 

  /**
   * Needs m_iGenerator, which only the metadata constructors set, and only for a non-empty method
   * name.
   */
  public String getRequestDocument()
  {
    return m_iGenerator.generateMetadata(m_iPreparedMetadata.getMethodParameterMetadata());
  }

  public String getResponseDocument()
  {
    return m_iGenerator.generateMetadata(m_iPreparedMetadata.getMethodReturnValuesMetadata());
  }

  public String getErrorDocument()
  {
    return m_iGenerator.generateMetadata(m_iPreparedMetadata.getMethodErrorMetadata());
  }

  /**
   * set the manager name including GWNetList exceptional method
   */
  private void setManagerNameIncludingGWNetList() throws Exception
  {
    try
    {
      // GWNetList has no locator entry and is pinned to the netlist manager class and a fixed
      // version string.
      if(m_methodName.toString().equals("GWNetList"))
      {
        m_managerName = NETLIST_MANAGER_PATH;
        m_BOIVersion = "B50c.1.w";
      }
      else
      {
        setManagerAndVersion();
      }
    }
    catch(Exception i_exception)
    {
      throw i_exception;
    }
  }

  /**
   * set the manager name; the GWNetList method is not allowed here
   */
  private void setManagerName() throws Exception
  {
    try
    {
      if(m_methodName.toString().equals("GWNetList"))
      {
        throw new MethodNotFoundException();
      }
      else
      {
        setManagerAndVersion();
      }
    }
    catch(Exception i_exception)
    {
      throw i_exception;
    }
  }
  
  /**
   * Looks up both the manager class and its BOI version by the object name. A failing lookup
   * propagates out of the constructor.
   */
  private void setManagerAndVersion() throws Exception
  {
    try
    {
      BusinessObjectLocator businessObjectLocator = new BusinessObjectLocator();
      m_managerName = businessObjectLocator.getBusinessObjectManager(m_objectName.toString());
      m_BOIVersion = businessObjectLocator.getBOIManagerVersion(m_objectName.toString());
    }
    catch(Exception i_exception)
    {
      throw i_exception;
    }
  }


  public Node getMethodList()
  {
    return m_methodListNode;
  }

  /**
   * On success the buffer gets a success status and the handler's output document is returned as
   * text. Reassigning a_reqOutDocument changes only the local reference, so on the generic failure
   * path the caller's own document is what gets written.
   */
  public String invoke(StringBuffer a_responseDocument, Document a_reqOutDocument, int i_timeOut,boolean i_flag) throws Exception
  {

    try 
    {
      StatusHandler statusHandler = new StatusHandler();
      a_reqOutDocument = ProcessHandlerFactory.getProcessHandler(m_methodName.toString(), m_iPreparedMetadata)
          .invoke(m_managerObject, m_parameters, m_iPreparedMetadata, i_timeOut,i_flag);
      a_responseDocument.append(new DOMWriter(statusHandler.createSuccessDoc()).toString());
      statusHandler = null;
    }
    catch(DLLException i_dllException)//Implementation of error handling for Optimization DLL 
    {
      s_logger.errorMessage(getClass().getName());
      s_logger.errorException(i_dllException);
      ExceptionHandler  exceptionHandler = new ExceptionHandler();
      a_responseDocument.append(new DOMWriter(exceptionHandler.getErrorDocument(i_dllException)));
      // DLL and GWNetList failures return the exception's own response text and skip the field
      // clearing below.
      return(i_dllException.getResponse());//return NETLIST XML document
      }
    catch(GWNetListException i_gWNetListException) //Catch Open Interface Exceptions catches all exceptions that can be thrown in GW 
    {
      s_logger.errorMessage(getClass().getName());
      s_logger.errorException(i_gWNetListException);
      ExceptionHandler  exceptionHandler = new ExceptionHandler();
      a_responseDocument.append(new DOMWriter(exceptionHandler.getErrorDocument(i_gWNetListException)));
      return(i_gWNetListException.getResponse());//return NETLIST XML document
    }
    catch(Exception exception)
    {
      s_logger.errorMessage(getClass().getName());
      s_logger.errorException(exception);
      ExceptionHandler  exceptionHandler = new ExceptionHandler();
      a_responseDocument.append(new DOMWriter(exceptionHandler.getErrorDocument(exception)));
    }
	  
    // Clearing these fields makes the instance one-shot, because a later invoke or invokeSync
    // dereferences m_methodName.
    m_iPreparedMetadata = null;
    m_methodName = null;
    m_managerObject = null;
    
    return new DOMWriter(a_reqOutDocument).toString();
  }

   
  /**
   * Closes the managers in list order and advances the index only after a successful close. A
   * NullPointerException, for example from a null entry, stops the loop and returns true.
   */
  public boolean closeAll(Vector i_managerList)throws Exception
  {
    int i=0;
    while(i<i_managerList.size())
    {
       try
       {
       	   s_logger.message("Closing manager");
       	   ((BusinessObjectManager)i_managerList.elementAt(i)).close();
       	   i++;
       }
       catch(NullPointerException nullPointerException)
       {
       	   s_logger.message("In NullPointerException exception of close");
       	   return true;
       }
       catch(Exception exception)
       {
       	   s_logger.message("In normal exception of close");
       	   s_logger.errorMessage(exception.getMessage());
       	   // An "already closed" message ends the loop with true, leaving any later managers in
       	   // the list unclosed. Any other exception is rethrown.
       	   if("This manager is already closed".equals(exception.getMessage()))
            return true;
           else
            throw exception;
       }
    }

    return true;
  }
  /**
   * Implementation for streaming (synchronous)
   */
  public IXMLCIterator invokeSync(StringBuffer a_sResDoc, int i_timeOut,boolean i_flag) throws Exception
  {
    // Streaming variant of invoke. The returned iterator is null when the handler throws, and the
    // buffer then holds the error document instead of the success status.
    IXMLCIterator iterator = null;
    try 
    {
      StatusHandler statusHandler = new StatusHandler();
      iterator = ProcessHandlerFactory.getProcessHandler(m_methodName.toString(), m_iPreparedMetadata)
          .invokeSync(m_managerObject, m_parameters, m_iPreparedMetadata,i_timeOut,i_flag);
      a_sResDoc.append(new DOMWriter(statusHandler.createSuccessDoc()).toString());
      statusHandler = null;
    }
    catch(Exception exception)
    {
      s_logger.errorMessage(getClass().getName());
      s_logger.errorException(exception);
      ExceptionHandler  exceptionHandler = new ExceptionHandler();
      a_sResDoc.append(new DOMWriter(exceptionHandler.getErrorDocument(exception)));
    }
    return iterator;
  }
  
  /**
   * Holds the parameter, return-value and error metadata of the method, used by validation,
   * dispatch and schema generation.
   */
  private IPreparedMetadata m_iPreparedMetadata = null;

  private BusinessObjectManager m_managerObject = null;

  private Node m_methodListNode = null;
  
  /**
   * The three name buffers are filled in the constructors, from the arguments in metadata mode or
   * by RequestParser in request mode.
   */
  private StringBuffer m_componentName = new StringBuffer();

  private StringBuffer m_objectName = new StringBuffer();
  
  private IGenerator m_iGenerator = null;

  private String m_BOIVersion = "";

  private String m_managerName = "";
  
  private StringBuffer m_methodName = new StringBuffer();
  private boolean validate = false;
  
  /**
   * Class name instantiated by initialize when the method is GWNetList.
   */
  private static final String NETLIST_MANAGER_PATH = "com.garrarix.owimpl.xmlconnector.process.netlist.GWNetlistManager";  
  private NodeList m_parameters = null;
  private Conversions m_conversion = new Conversions();

  private static final ILogger s_logger = LoggerFactory.createLogger(
	    "com.garrarix.owimpl.xmlconnector.preparedmetadata",
	    "XMLConnectorPreparedMetadata"
	  );
}
