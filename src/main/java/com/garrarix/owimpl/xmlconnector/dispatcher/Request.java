/*
 * Validates an incoming XML request element, sends it to either the repository handler or the
 * request-processor runtime, and wraps the resulting document in a reply. execute has the
 * validator fill the namespace table, then reads its Object and Method entries to choose a route.
 * The object name Repository goes to Repository for ListObjects or GetObjectMetaData. Any other
 * object goes to a new Runtime that carries the timeout from setTimeout, so setTimeout must come
 * before execute. Failures become license-aware exceptions: checkLicense obtains the license and
 * execute releases it at the end, while close shuts down the processor of the runtime that execute
 * created, if any.
 */
package com.garrarix.owimpl.xmlconnector.dispatcher;

import com.garrarix.b3.boi1.IUserSession;
import com.garrarix.ow.xmlconnector.dispatcher.FaultException;
import com.garrarix.ow.xmlconnector.dispatcher.IReply;
import com.garrarix.ow.xmlconnector.dispatcher.IRequest;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.garrarix.owimpl.xmlconnector.util.dom2.DispatcherValidator;
import com.garrarix.owimpl.xmlconnector.util.dom2.XMLHelper;
import com.valmeren.services.licensing.ILicense;
import com.valmeren.services.licensing.LicenseFactory;
import com.valmeren.xml.util.NiceW3CDOMWriter;

import java.util.Hashtable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

@SuppressWarnings("nls")
public class Request implements IRequest {

  /**
   * Holds the license from the most recent checkLicense call; execute's finally block releases it
   * and sets the field back to null.
   */
  ILicense m_license = null;

  private Element m_reqElement = null;

  private String m_componentName = "";

  private IUserSession m_userSession = null;

  private IReply m_irep = null;

  private XMLHelper m_xmlhelp = new XMLHelper();

  /**
   * Filled by DispatcherValidator.parseRequest; execute later reads its Object and Method entries
   * and passes the whole table to the handlers.
   */
  private Hashtable m_namespaceHashTable = new Hashtable();

  /**
   * Set only on the non-repository route, so close has nothing to shut down after a repository
   * request.
   */
  private Runtime m_runtime = null;

  /**
   * Adapter timeout set on the dispatcher; 0 leaves the processor's own timeout.
   */
  private int m_timeOut = 0;

  private static String OBJECT = "Object";

  private static String METHOD = "Method";

  private static String REPOSITORY = "Repository";

  private static String LIST_OBJECTS = "ListObjects";

  private static String GET_OBJECT_METADATA = "GetObjectMetaData";

  /**
   * Dispatcher logger
   */
  private final static ILogger s_logger = LoggerFactory.createLogger(
      "com.garrarix.owimpl.xmlconnector.dispatcher", "XMLConnectorDispatcher");

  public Request(Element reqElement) {
    m_reqElement = reqElement;
  }

  public Request(Element reqElement, String componentName,
      IUserSession userSession) {
    m_reqElement = reqElement;
    m_componentName = componentName;
    m_userSession = userSession;
  }

  public IReply execute() throws FaultException, GenericRequestException {
    int validateDispatcherLevel = 1;
    Object reply = null;
    Document executeResponseDoc = null;
    try {
      s_logger.flowMessage("Dispatcher-IRequest : Entered execute() method");
      String reqStr = new NiceW3CDOMWriter(m_reqElement).toString();
      s_logger
          .message("Dispatcher-IRequest : Validating input document to IDispatcher : "
              + reqStr);

      try {
        // A false result means the message format is not recognised. The license is checked before
        // the fault is built, so an unlicensed server reports the license warning rather than the
        // unknown-format fault.
        boolean success = new DispatcherValidator().parseRequest(m_reqElement,
            m_namespaceHashTable);
        if (success == false) {
          if (checkLicense() == true) {
            Element fltNode = m_xmlhelp
                .constructFaultNode(
                    "Client.BAC-UnknownMessage",
                    "Unknown message format cannot be handled by Dispatcher.",
                    "http://www.garrarix.com/basis/bac/disp/Dispatcher", false);
            throw new FaultException(fltNode);
          } else {
            throw new GenericRequestException(m_license.getWarningMessage(),
                "Server.BAC-ConfigurationError");
          }
        }

      } catch (FaultException fe) {
        // Any fault raised during validation, including the unknown-format one above, is replaced
        // by a configuration error when the license check fails. This calls checkLicense a second
        // time.
        if (checkLicense() == false) {
          throw new GenericRequestException(m_license.getWarningMessage(),
              "Server.BAC-ConfigurationError");
        }
        throw fe;
      }

      // Both entries must be present here; the validator is what puts them in the table.
      String methodName = m_namespaceHashTable.get(METHOD).toString();

      Element BACReq = m_xmlhelp.retriveSubTree(m_reqElement);
      String object = m_xmlhelp.retrieveObject(m_namespaceHashTable
          .get(OBJECT).toString());

      // The object name picks the route: Repository is answered locally, and every other object
      // goes through the request processor.
      if (object.equals(REPOSITORY)) {
        if (methodName.equals(LIST_OBJECTS))
          executeResponseDoc = new Repository().ListObjects(BACReq,
              m_namespaceHashTable);
        else if (methodName.equals(GET_OBJECT_METADATA))
          executeResponseDoc = new Repository().getObjectMetadata(BACReq,
              m_namespaceHashTable);
        String reqStr1 = new NiceW3CDOMWriter(executeResponseDoc
            .getDocumentElement()).toString();
        s_logger.message("Dispatcher-IRequest : Response: " + reqStr1);
        m_irep = new Reply(executeResponseDoc.getDocumentElement());
        return m_irep;
      } else {

        // A fresh Runtime is made for each request, and its timeout is set before callExecute
        // because callExecute applies it to the processor it fetches.
        m_runtime = new Runtime();
        m_runtime.setTimeout(m_timeOut);
        executeResponseDoc = m_runtime.callExecute(BACReq, m_componentName,
            m_userSession, m_namespaceHashTable);
        String reqStr1 = new NiceW3CDOMWriter(executeResponseDoc
            .getDocumentElement()).toString();
        s_logger.message("Dispatcher-IRequest : Response: " + reqStr1);
        m_irep = new Reply(executeResponseDoc.getDocumentElement());
        return m_irep;
      }
    } catch (FaultException fe) {
      String reqStr = new NiceW3CDOMWriter(fe.getFault()).toString();
      s_logger.errorMessage("Dispatcher-IRequest : FaultException: " + reqStr);
      throw fe;
    } catch (GenericRequestException ge) {
      // A GenericRequestException from anywhere above is checked against the license again. If the
      // license is not valid, it is replaced by one that carries the license warning; otherwise it
      // is logged and rethrown unchanged.
      boolean success = checkLicense();
      if (success == false) {
        s_logger.errorMessage("Valid license could not be found. "
            + "Detail message : " + m_license.getWarningMessage());
        throw new GenericRequestException(m_license.getWarningMessage(),
            "Server.BAC-ConfigurationError");
      }
      s_logger.errorMessage("Dispatcher-IRequest : RequestException: ");
      s_logger.errorMessage("Message: " + ge.getMessage());
      throw ge;
    } finally {
      // release license
      if (m_license != null) {
        m_license.release();
      }
      m_xmlhelp = null;
      m_namespaceHashTable.clear();
      m_license = null;
      s_logger.flowMessage("Dispatcher-IRequest : Exiting execute() method");
    }

  }

  /**
   * Sets the adapter timeout handed to the request processor when the request executes.
   */
  void setTimeout(int timeOut) {
    m_timeOut = timeOut;
  }

  public Element getRequestMsg() {
    return m_reqElement;
  }

  /**
   * Shuts down the processor held by the runtime, if execute created one, and drops the reply
   * reference.
   */
  protected void close() {
    s_logger.flowMessage("Dispatcher-IRequest : Entered close() method");
    if (m_runtime != null) {
      m_runtime.close();
    }
    m_irep = null;
  }

  /**
   * Creates a new license on each call and stores it in m_license so that execute's finally can
   * release it. It returns true while getDaysLeft is 0 or more, so 0 days left passes and -1
   * fails. Any exception raised while creating or querying the license becomes a
   * GenericRequestException with the configuration-error fault code.
   */
  private boolean checkLicense() {
    try {
      // check for license
      m_license = LicenseFactory.createXMLConnectorLicense();
      if (m_license.getDaysLeft() >= 0) {
        return true;
      }
    } catch (Exception ex) {
      throw new GenericRequestException(ex.getMessage(),
          "Server.BAC-ConfigurationError");
    }
    return false;
  }
}
