/*
 * Sends one dispatcher request to the XML connector request processor and turns the processor's
 * output into either a response document or an exception. callExecute builds the processor's
 * request string from the object, method and component names plus the element children of the
 * method's request node. It runs that string with separate response and error buffers and parses
 * both. The result value in the error document decides the outcome: success copies the response
 * records under a response header, while failure, or success with additional error info, goes to
 * throwAppropriateException. getFaultCode sets the isServerException and isAuthenticationError
 * flags that throwAppropriateException reads, so the fault code must be computed before the flags
 * are checked.
 */
package com.garrarix.owimpl.xmlconnector.dispatcher;

import com.garrarix.b3.boi1.IUserSession;
import com.garrarix.ow.xmlconnector.IRequestProcessor;
import com.garrarix.ow.xmlconnector.XMLConnectorFactory;
import com.garrarix.ow.xmlconnector.dispatcher.AuthenticationException;
import com.garrarix.ow.xmlconnector.dispatcher.FaultException;
import com.garrarix.owimpl.xmlconnector.util.dom2.XMLHelper;
import com.garrarix.owimpl.xmlconnector.wsdlgen.NameSpaceGenerator;
import com.valmeren.xml.util.W3CDOMWriter;

import java.util.Hashtable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Runtime extends com.garrarix.owimpl.xmlconnector.dispatcher.DispatcherConstants {

  private XMLHelper m_xmlhelp = new XMLHelper();

  /**
   * The parsed error buffer; callExecute reads its result value, and the fault builders read its
   * error details.
   */
  private Document m_error = null;

  /**
   * The parsed response buffer. It is copied into the reply on success and read by
   * fillCommittedRecords when a fault is built.
   */
  private Document m_response = null;

  /**
   * Fetched in callExecute, which is why close works only after callExecute has run.
   */
  private IRequestProcessor m_ireq = null;

  /**
   * Within this class, this field hides the inherited constant of the same name; callExecute
   * compares the result value against this field.
   */
  private String XMLC_SUCCESS = "Success";

  /**
   * Holds the fields of the error that fillErrors is currently reading; createErrorNode writes
   * them out.
   */
  String m_faultErrorCode = "";

  String m_faultErrorType = "";

  String m_faultErrorMessage = "";

  Node m_faultAddInfo = null;

  /**
   * Set by getFaultCode when the first digit after the prefix is 4, and never cleared within an
   * instance.
   */
  private boolean isServerException = false;

  /**
   * Set by getFaultCode for server codes whose second digit is 7; it makes
   * throwAppropriateException throw AuthenticationException.
   */
  private boolean isAuthenticationError = false;

  private int m_timeOut = 0;


  protected Document callExecute(Node node,
                                 String componentName,
                                 IUserSession userSession,
                                 Hashtable hashtable) throws GenericRequestException, FaultException {
    // The processor writes its response into strBuf and its result and errors into errorbuffer.
    StringBuffer strBuf = new StringBuffer();
    StringBuffer errorbuffer = new StringBuffer();
    Object bOiresponse = null;
    Document resDoc = null;
    try {
      String methodName = hashtable.get(METHOD).toString();
      String object = m_xmlhelp
          .retrieveObject(hashtable.get(OBJECT).toString());
      String input = constructXMLCRequest(node, methodName, object, componentName);
      new Runtime();
      System.out.println(DispatcherConstants.XMLC_SUCCESS);
      m_ireq = XMLConnectorFactory.getProcessor();
      // A timeout set on the dispatcher overrides the adapter timeout of the configuration.
      if (m_timeOut > 0) {
        m_ireq.setAdapterTimeOut(m_timeOut);
      }
      if (userSession == null) {
        m_ireq.execute(null, input, strBuf, errorbuffer);
      } else {
        m_ireq.execute(userSession, input, strBuf, errorbuffer);
      }

      // Both buffers are parsed into documents; the result value in the error document chooses one
      // of the branches below.
      m_response = m_xmlhelp.StringToDocument(strBuf.toString());
      m_error = m_xmlhelp.StringToDocument(errorbuffer.toString());

      // resDoc is returned empty when the result value is neither the failure value nor Success.
      resDoc = m_xmlhelp.createDocument();
      // A failure result always raises an exception, whatever the response buffer holds.
      // A Success result still raises an exception when errorAdditionalInfo has children.
      if (m_xmlhelp.getNodeValue(m_error.getDocumentElement(),
          XMLC_RESULT_TAG).equals(XMLC_FAILURE)) {
        throwAppropriateException(m_error,
            GENERIC_FAULT_STRING,
            hashtable);
      } else if (m_xmlhelp.getNodeValue(m_error.getDocumentElement(),
          XMLC_RESULT_TAG).equals(XMLC_SUCCESS)) {
        Node errorInfo = m_xmlhelp.getNodeWithoutNS(m_error.getDocumentElement(),
            "errorAdditionalInfo");
        if (errorInfo != null && errorInfo.hasChildNodes()) {
          throwAppropriateException(m_error,
              GENERIC_FAULT_STRING,
              hashtable);
        } else {

          conctructXMLResponse(resDoc,
              m_response,
              hashtable);
        }
      }
    } catch (GenericRequestException ge) {
      throw ge;
    } catch (FaultException fe) {
      throw fe;
    } finally {
      // Clears the helper, so an instance can run callExecute only once.
      m_xmlhelp = null;
    }
    return resDoc;
  }

  /**
   * Sets the adapter timeout for the next callExecute; 0 or less keeps the configured one.
   */
  void setTimeout(int timeOut) {
    m_timeOut = timeOut;
  }

  public void close() {
    m_ireq.close();
  }


  /**
   * Builds the request string for the processor. For example, method Create on object Order gives
   * a REQUEST element holding OBJECT_NAME Order, METHOD_NAME Create and COMPONENT_NAME. After
   * those come copies of the element children of the BACCreate request node; the tag names come
   * from the inherited constants.
   */
  private String constructXMLCRequest(Node node,
                                      String methodName,
                                      String objectName,
                                      String componentName) throws GenericRequestException {
    Document doc = null;
    Element req = null;
    String result = "";
    doc = m_xmlhelp.createDocument();
    // create request node
    req = m_xmlhelp.createElement(doc,
        REQUEST,
        null);
    // add object name
    m_xmlhelp.createTextNode(doc,
        OBJECT_NAME,
        objectName,
        req);

    // add method name
    m_xmlhelp.createTextNode(doc,
        METHOD_NAME,
        methodName,
        req);
    // create role name
    if (componentName != null) {
      // create role name
      m_xmlhelp.createTextNode(doc,
          COMPONENT_NAME,
          componentName,
          req);
    } else {
      // create role name
      m_xmlhelp.createElement(doc,
          COMPONENT_NAME,
          req);
    }
    try {
      // Adding the Request message under the argument Tag
      if (node.hasChildNodes()) {
        // Looks first for the BAC-prefixed request node and then for the unprefixed one. If
        // neither exists, no argument elements are added.
        Node request = m_xmlhelp.getNode(node,
            "BAC" + methodName + REQUEST);
        if (request == null) {
          request = m_xmlhelp.getNode(node,
              methodName + REQUEST);
        }
        Node newChild = null;
        if (request != null) {
          NodeList nodeList = request.getChildNodes();
          // we want to add all the child Node of
          // methodname+"Requet"
          for (int i = 0; i < nodeList.getLength(); i++) {
            // Only element children are copied; text and comments between them are skipped.
            if (nodeList.item(i) != null && nodeList.item(i).getNodeType() == Node.ELEMENT_NODE) {
              newChild = req.appendChild(doc.importNode(nodeList.item(i),
                  true));
              // Attributes are stripped from each copied top-level child only; its descendants
              // keep theirs.
              if (newChild.hasAttributes()) {
                NamedNodeMap map = newChild.getAttributes();
                // the map is live, so remove from the end
                for (int attCount = map.getLength() - 1; attCount >= 0; attCount--) {
                  ((Element) newChild).removeAttribute(map.item(attCount).getLocalName());
                }
              }
            }
          }
        }
      }
    } catch (Exception e) {
      // Any DOM error while copying becomes a GenericRequestException with an empty fault code.
      throw new GenericRequestException(e.getMessage(),
          "");
    }
    result = new W3CDOMWriter(req).toString();

    return result;
  }

  /**
   * Appends deep copies of the element children of the processor's response root under the header
   * node from constructResponseHeaderDoc. A null response leaves only the header.
   */
  private void conctructXMLResponse(Document doc,
                                    Document resDoc,
                                    Hashtable hashtable) {
    // create response node
    Node node = constructResponseHeaderDoc(doc,
        hashtable);
    if (resDoc != null) {
      Node resultNode = resDoc.getDocumentElement();
      if (resultNode.hasChildNodes()) {
        NodeList nodeList = resultNode.getChildNodes();
        for (int i = 0; i < nodeList.getLength(); i++) {
          if (nodeList.item(i) != null && nodeList.item(i).getNodeType() == Node.ELEMENT_NODE) {
            node.appendChild(doc.importNode(nodeList.item(i),
                true));
          }
        }
      }
    }
  }

  /**
   * Returns true only when the result is not Success and the error's errorLevel is Infrastructure
   * or syntax, ignoring case. For example, result Failure with errorLevel SYNTAX gives true, while
   * errorLevel Application gives false.
   */
  private boolean isInfrastructureError(Document errorDoc) {
    boolean returnValue = false;
    String resValue = m_xmlhelp.getNodeValue(errorDoc.getDocumentElement(),
        "result");
    if (!resValue.equals("Success")) {
      Node error = m_xmlhelp.getNode(errorDoc.getDocumentElement(),
          "error");
      if (m_xmlhelp.getNodeValue(error,
          "errorLevel").equalsIgnoreCase("Infrastructure")
          || m_xmlhelp.getNodeValue(error, "errorLevel").equalsIgnoreCase("syntax")) {return true;}
    }
    return returnValue;
  }

  /**
   * Always throws. An infrastructure error with code XMLC_4700 gives AuthenticationException,
   * XMLC_4500 gives GenericRequestException with Server.BAC-ConnectionError, and XMLC_1500 gives
   * FaultException. Any non-infrastructure error also gives FaultException.
   */
  public void throwAppropriateException(Document errorDoc,
                                        String tagName,
                                        Hashtable hashtable) throws FaultException,
      GenericRequestException, AuthenticationException {
    if (isInfrastructureError(errorDoc)) {
      Node node = m_xmlhelp.getNode(errorDoc.getDocumentElement(),
          "error");
      String errorCode = m_xmlhelp.getNodeValue(node,
          "errorCode");
      String errorString = m_xmlhelp.getNodeValue(node,
          "errorText");
      // This must run before the flag checks below, because getFaultCode is what sets both flags.
      String faultCode = getFaultCode(errorCode);
      if (isServerException) {
        if (isAuthenticationError) {
          throw new AuthenticationException(errorString);
        } else {
          throw new GenericRequestException(errorString,
              faultCode);
        }
      } else {
        Element fltNode = constructFaultNode(errorDoc,
            hashtable);
        throw new FaultException(fltNode);
      }
    } else {
      Element fltNode = constructFaultNode(errorDoc,
          hashtable);
      throw new FaultException(fltNode);
    }
  }

  /**
   * Builds an ExecuteFault element as the root of a new document, with faultcode, actor and a
   * details element. Non-infrastructure errors get a fixed faultstring, and details gets a BAC
   * plus method plus RESULT element holding one Error per processor error and the committed
   * records. Infrastructure errors get the processor's errorText as faultstring and leave details
   * empty.
   */
  private Element constructFaultNode(Document errorDoc,
                                     Hashtable hashtable) {
    String methodNamespace = "";
    Element fault = constructFaultHeader(errorDoc);
    Element detailElement = null;
    Document doc = fault.getOwnerDocument();

    Element details = m_xmlhelp.createElement(doc,
        DETAILS,
        fault);
    if (!isInfrastructureError(errorDoc)) {
      m_xmlhelp.createTextNodeBefore(fault.getOwnerDocument(),
          FAULT_STRING,
          "Execution of Request failed.",
          fault,
          details);

      String method = "";
      // If Object or Method is missing, the exception is swallowed and method stays empty, so the
      // element name becomes BAC followed directly by RESULT.
      try {
        String object = m_xmlhelp.retrieveObject(hashtable.get(OBJECT).toString());
        method = hashtable.get(METHOD).toString();
        NameSpaceGenerator objectGen = new NameSpaceGenerator();
        methodNamespace = objectGen.getMethodNamespace(object,
            method);
      } catch (Exception ex) {
        String object = "";
      }
      Element result = doc.createElement("BAC" + method + RESULT);
      details.appendChild(result);

      Node errors = m_xmlhelp.getNodeWithoutNS(errorDoc.getDocumentElement(),
          ERRORS);
      fillErrors(errors,
          result);
      fillCommittedRecords(result,
          doc);
    } else {
      // retrive error text
      Node error = m_xmlhelp.getNode(errorDoc.getDocumentElement(),
          ERROR);
      String errorText = m_xmlhelp.getNodeValue(error,
          ERROR_TEXT);
      m_xmlhelp.createTextNodeBefore(fault.getOwnerDocument(),
          FAULT_STRING,
          errorText,
          fault,
          details);
    }
    return fault;
  }

  /**
   * Each child of the errors node is one error whose children are its fields. After walking one
   * error's fields, createErrorNode appends an Error element built from the values collected.
   */
  private void fillErrors(Node errorNode,
                          Element result) {
    Node errorElement = null;
    Node tempError = null;
    Node tempError1 = null;
    String errorName = "";
    String errorValue = "";
    Element errorElm = null;
    if (errorNode.hasChildNodes()) {
      //get error object
      NodeList errorObjs = errorNode.getChildNodes();
      for (int i = 0; i < errorObjs.getLength(); i++) {
        //get first error
        tempError = errorObjs.item(i).getFirstChild();
        while (tempError != null) {
          errorName = tempError.getNodeName();
          tempError1 = tempError;
          Node tempNode = tempError.getFirstChild();
          if (tempNode != null) {
            errorValue = tempNode.getNodeValue();
          }
          if (errorValue != null && errorName != null) {
            fillObject(errorName,
                errorValue);
          }
          //get next error
          tempError = tempError.getNextSibling();
          // When the siblings run out, the walk moves down into the last field's first child. It
          // ends at a node that has neither a next sibling nor a child.
          if (tempError == null) {
            tempError = tempError1.getFirstChild();
          }
          // Keeps the first child of the errorAdditionalInfo field; createErrorNode copies it.
          if (errorName.equals("errorAdditionalInfo")) {
            m_faultAddInfo = tempError1.getFirstChild();
          }
        }
        createErrorNode(result);
      }
    }
  }

  /**
   * Maps errorCode to the code, errorText to the message and errorSeverity to the type; other
   * field names are ignored.
   */
  private void fillObject(String tagName,
                          String nodeValue) {
    if (tagName.equals("errorCode")) {
      m_faultErrorCode = nodeValue;
    } else if (tagName.equals("errorText")) {
      m_faultErrorMessage = nodeValue;
    } else if (tagName.equals("errorSeverity")) {
      m_faultErrorType = nodeValue;
    }
  }

  /**
   * The faultcode comes from getFaultCode, so building the header also sets the server and
   * authentication flags.
   */
  private Element constructFaultHeader(Document doc) {
    Document envelopDoc = m_xmlhelp.createDocument();
    Node error = m_xmlhelp.getNode(doc.getDocumentElement(),
        "error");
    String errorCode = m_xmlhelp.getNodeValue(error,
        "errorCode");
    String faultCode = getFaultCode(errorCode);
    Element fault = envelopDoc.createElementNS("http://www.garrarix.com/basis/bac/disp",
        "disp:ExecuteFault");
    envelopDoc.appendChild(fault);
    m_xmlhelp.createTextNode(envelopDoc,
        "faultcode",
        faultCode,
        fault);
    m_xmlhelp.createTextNode(envelopDoc,
        "actor",
        "http://www.garrarix.com/basis/bac/disp/Dispatcher",
        fault);
    return fault;
  }

  /**
   * Only the first two digits after the XMLC_ prefix are read. For example, XMLC_4050 gives first
   * digit 4, which sets the server flag, and second digit 0, which maps to
   * Server.BAC-ConfigurationError. XMLC_1700 maps to Client.BAC-Validation Error, and a first
   * digit of 2 or 3 maps directly. Codes without the prefix map to Client.BAC-ApplicationError,
   * and digit pairs with no case return an empty string.
   */
  private String getFaultCode(String xmlcErrorCode) {
    String faultCode = "";
    if (xmlcErrorCode.startsWith("XMLC_")) {
      String error = xmlcErrorCode.substring(5,
          xmlcErrorCode.length());
      // A non-digit character here makes Integer parsing throw NumberFormatException.
      int firstDigit = (new Integer(error.substring(0,
          1))).intValue();
      String lastTwoDigits = "";
      int nextTwoDigit = 0;
      switch (firstDigit) {
        case 4:
          isServerException = true;
          lastTwoDigits = error.substring(1,
              2);
          nextTwoDigit = (new Integer(lastTwoDigits)).intValue();
          switch (nextTwoDigit) {
            case 0:
              faultCode = "Server.BAC-ConfigurationError";
              break;
            case 5:
              faultCode = "Server.BAC-ConnectionError";
              break;
            case 7:
              faultCode = "Server.BAC-AuthenticationError";
              isAuthenticationError = true;
              break;
          }
          ;
          break;
        case 1:
          lastTwoDigits = error.substring(1,
              2);
          nextTwoDigit = (new Integer(error.substring(1,
              2))).intValue();
          switch (nextTwoDigit) {
            case 5:
              faultCode = "Client.BAC-UnknownObject";
              break;
            case 7:
              faultCode = "Client.BAC-Validation Error";
              break;
            case 0:
              faultCode = "Client.BAC-UnknownMethod";
              break;
          }
          break;
        case 2:
          faultCode = "Client.BAC-CorruptRepository";
          break;
        case 3:
          faultCode = "Client.BAC-ApplicationError";
          break;
      }
    } else {
      faultCode = "Client.BAC-ApplicationError";
    }
    return faultCode;
  }

  /**
   * Appends an Error element with errorCode, errorType taken from the severity, and errorMessage
   * taken from the text. When an info node is stored, it also adds errorAdditionalInfo holding a
   * deep copy of that node.
   */
  private void createErrorNode(Node node) {
    Document doc = node.getOwnerDocument();
    Element elm = null;
    Element error = m_xmlhelp.createElement(doc,
        "Error",
        (Element) node);
    m_xmlhelp.createTextNode(doc,
        "errorCode",
        m_faultErrorCode,
        error);
    m_xmlhelp.createTextNode(doc,
        "errorType",
        m_faultErrorType,
        error);
    m_xmlhelp.createTextNode(doc,
        "errorMessage",
        m_faultErrorMessage,
        error);
    if (m_faultAddInfo != null) {
      elm = m_xmlhelp.createElement(doc,
          "errorAdditionalInfo",
          error);
      Node tempNode = doc.importNode(m_faultAddInfo,
          true);
      elm.appendChild(tempNode);
    }
  }

  /**
   * Returns the errorText of the error element in the given document.
   */
  private String getErrorText(Document doc) {
    String errorText = "";
    Node error = m_xmlhelp.getNode(doc.getDocumentElement(),
        "error");
    errorText = m_xmlhelp.getNodeValue(error,
        "errorText");
    return errorText;
  }

  /**
   * Copies the children of every response record that holds an ObjectID, either as a child element
   * or as an attribute, into a single committedRecords element. The element is created only when
   * the first such record is found. committedNode is reset for each record, so only records that
   * hold an ObjectID are copied.
   */
  private void fillCommittedRecords(Element result,
                                    Document doc) {
    Node childNode = null;
    Node objectNode = null;
    boolean commitFlag = false;
    Node uniqueID = null;
    // The first child of the response document, then that node's first child; the children of that
    // second node are the records checked below.
    Node committedNodes = m_response.getFirstChild();

    //traverse through the committedNodes
    if (committedNodes != null) {
      uniqueID = committedNodes.getFirstChild();

      if (uniqueID != null) {
        Object uniqueIDAttr = null;
        boolean committedNode = false;
        NodeList nl = uniqueID.getChildNodes();
        for (int i = 0; i < nl.getLength(); i++) {
          Node attr = nl.item(i);
          committedNode = false;
          Node itemId = null;
          if (attr != null) {
            itemId = m_xmlhelp.getNode(attr,
                "ObjectID");
            // A record qualifies through a nested ObjectID node only when the record is not itself
            // named ObjectID; otherwise it qualifies through an ObjectID attribute.
            if (!attr.getNodeName().equals("ObjectID") && itemId != null) {
              committedNode = true;
            } else if (attr.hasAttributes() && attr.getAttributes().getNamedItem("ObjectID") != null) {
              committedNode = true;
            }
          }
          // copy the children of records carrying an ObjectID
          if (committedNode && attr.hasChildNodes()) {
            if (commitFlag == false) {
              childNode = m_xmlhelp.createElement(doc,
                  "committedRecords",
                  result);
              commitFlag = true;
            }

            NodeList childNodeList = attr.getChildNodes();
            for (int j = 0; j < childNodeList.getLength(); j++) {
              // All children are copied, including text nodes, whereas the other copy loops in
              // this class keep only elements.
              childNode.appendChild(doc.importNode(childNodeList.item(j),
                  true));
            }

          }

        }
      }

    }
  }
}
