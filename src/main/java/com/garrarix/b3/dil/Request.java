package com.garrarix.b3.dil;

import com.garrarix.b3.boi1.IUserSession;
import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.NodeList;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.garrarix.owimpl.xmlconnector.error.StatusHandler;
import com.garrarix.owimpl.xmlconnector.exception.RequestParserException;
import com.garrarix.owimpl.xmlconnector.preparedmetadata.Definition;
import com.garrarix.owimpl.xmlconnector.preparedmetadata.XMLConnectorObject;
import com.garrarix.owimpl.xmlconnector.util.Conversions;
import com.valmeren.services.licensing.ILicense;
import com.valmeren.services.licensing.LicenseException;
import com.valmeren.services.licensing.LicenseFactory;
import com.valmeren.xml.dom.DocumentImpl;
import com.valmeren.xml.util.DOMWriter;
import com.valmeren.xml.util.NiceDOMWriter;

import java.util.Vector;

public class Request {
	
	private static final String COPYRIGHT = "(c) Copyright 2007 Example Corp. All Rights Reserved.";
	private Document m_requestDocument = null;
	private Document m_RED = null;
	private Conversions conversion = new Conversions();
	private IUserSession m_userSession = null;
	private Vector m_ASMManagers = new Vector();
	private XMLConnectorObject xmlConnectorObject = null;
	private static final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.b3.dil","XMLConnectorRequestAPI");
	private ILicense m_license = null;

	//Whitespace characters allowed as text between the Request tags
	private static final String NEW_LINE = "\n", SPACE = " ", TAB = "\t", EMPTY = "";


	private Definition m_def = new Definition();
	private int m_timeOut ;

	private int m_fetchsize;
	private boolean isOverRideTimeOut = false;
	private boolean isOverRideFetchSize = false;

	/**
	 * Use to get one of the following:
	 * 1. List of methods supported by the object
	 * 2. Request, response and error documents for the method
	 *
	 * @param requestIn This gets the name of the object to be called by the XML Connector.
	 * The following sample XML text is an example of this parameter:
	 * <pre>
	 * 		<Request>
	 * 		<ObjectName>ttcxml0001m000</ObjectName>
	 * 		<MethodName></MethodName>
	 * 		</Request>
	 * </pre>
	 *
	 * The above request returns the list of methods supported by the object ttcxml0001m000.
	 * If you have a method name in the <MethodName> </MethodName> tags then this API
	 * returns the Request Document for the method.
	 * If an exception occurs, a standard error message is returned.
	 * @param requestOut receives the request document for the method
	 * @param statusOut receives the list of supported methods when no method name is given,
	 * otherwise the response document for the method
	 * @param errorOut receives the error document for the method
	 * @param failureOut Contains information about a failed request processing at XMLConnector level
	 * @return boolean Indicates success or failure of the call
	 */
	public boolean getMetadata(	String requestIn, StringBuffer requestOut,
			StringBuffer statusOut, StringBuffer errorOut,StringBuffer failureOut) {

		StringBuffer methodNameOut = new StringBuffer();
		StringBuffer objectNameOut = new StringBuffer();
		String dtdType = "DTD";
		// Both entry points set isOldInterface before any other work.
		m_def.isOldInterface = true;

		try {
			s_logger.message("License : Checking License");
			m_license = com.valmeren.services.licensing.LicenseFactory.createXMLConnectorLicense();
			// A negative day count means expired; the LicenseException is what stops release()
			// from being called in the catch block below.
			if (m_license.getDaysLeft() < 0) {
				s_logger.errorMessage("License Expired");
				throw new LicenseException("License Expired");
			} else {
				s_logger.message("License : License check successful");
			}

			m_requestDocument = conversion.StringToDocument(requestIn);
			parseRequestDocument(m_requestDocument, methodNameOut,objectNameOut);

			// Parsing and validation run before this logging, so a malformed request fails with a
			// parser error and is never logged as input.
			String docXml = new NiceDOMWriter(m_requestDocument.getDocumentElement()).toString();
			s_logger.message("Input Request Document : "+docXml);

			xmlConnectorObject = new XMLConnectorObject(objectNameOut.toString(), methodNameOut.toString());

			// An empty MethodName means the caller wants the method list. parseRequestDocument
			// stores "" when the tag has no child nodes.
			if (methodNameOut.toString().equals("")){
				// The DOCTYPE header goes in front of the serialized list, so statusOut holds a
				// self-describing ObjectMethods document.
				statusOut.append(MethodListHeader());
				Node methodList = xmlConnectorObject.getMethodList();
				statusOut.append(new DOMWriter((Document)methodList).toString());
				s_logger.flowMessage("The Supported Methods are : ");
				s_logger.flowMessage(statusOut.toString());
			}else{
				// GWNetList returns only request and error documents, and statusOut stays empty.
				if (!methodNameOut.toString().equals("GWNetList")){
					requestOut.append(xmlConnectorObject.getRequestDocument());
					s_logger.message("Output Request Document : "+requestOut.toString());
					statusOut.append(xmlConnectorObject.getResponseDocument());
					s_logger.message("Output Response Document : "+statusOut.toString());
					errorOut.append(xmlConnectorObject.getErrorDocument());
					s_logger.message("Output Error Document : "+errorOut.toString());
				}	else{
					requestOut.append(xmlConnectorObject.getRequestDocument());
					s_logger.message("Output Request Document : "+requestOut.toString());
					errorOut.append(xmlConnectorObject.getErrorDocument());
					s_logger.message("Output Error Document : "+errorOut.toString());
				}
			}

			// On the success path the license is released exactly once.
			m_license.release();

		}catch (Exception e) {
	            // If createXMLConnectorLicense itself throws a non-license exception, m_license is
	            // still null here.
	            if (!(e instanceof LicenseException)) {
	               m_license.release();
	               }else
	            	   s_logger.errorMessage("License : License check Failed");

			//Log the exception
			s_logger.errorMessage(this.getClass().getName());
			//Possible Formating of the error after logging
			m_RED = new StatusHandler().createFailureDoc(e);
			// The outcome is reported through failureOut and the false return value; the exception
			// is not rethrown.
			failureOut.append(new DOMWriter(m_RED).toString());

			String docXml = new NiceDOMWriter(m_RED.getDocumentElement()).toString();
			s_logger.errorMessage("Output Error Document : "+docXml);
			return false;

		}
		return true;
	}

	/**
	 * This method is the starting point to call the XML Connector.
	 *
	 * @param requestIn The parameter is the document to get the name of the object to be called by the XML Connector.
	 * The following sample document is an example of this parameter:
	 * <pre>
	 * 		<Request>
	 * 		<ObjectName>ttcxml0001m000</ObjectName>
	 * 		<MethodName>PrintHelloWorld</MethodName>
	 * 		</Request>
	 * </pre>
	 *
	 * @param responseOut To set the response output for the request when the request is successfully executed
	 * @param statusOut Contains information about a failed request
	 * @return boolean Indicates success or failure of the call
	 */

	public boolean execute(String requestIn, StringBuffer responseOut, StringBuffer statusOut) {

		m_def.isOldInterface = true;
		/*This need to be there for Exception Handling XMLConnectore level */
		StatusHandler ss = new StatusHandler();
		// An empty Response document is passed to invoke so that partial results build up in it;
		// the catch block returns them if invocation fails partway.
		DocumentImpl document =new DocumentImpl();
	    document.appendChild(document.createElement("Response"));
	    try {
	    	s_logger.message("License : Checking License");
	         m_license = com.valmeren.services.licensing.LicenseFactory.createXMLConnectorLicense();
	         if (m_license.getDaysLeft() < 0) {
	                throw new LicenseException("License Expired");
	         }
	         else
	          {
	          	 s_logger.message("License : License check successful");
	          }
	         m_requestDocument = conversion.StringToDocument(requestIn);

	         String docXml = new NiceDOMWriter(m_requestDocument.getDocumentElement()).toString();
	         s_logger.message("Input Request Document : "+docXml);

				/*for the first time call for execute(explicitly), XMLConnectorObject is instantiated here */
				xmlConnectorObject = new XMLConnectorObject(m_requestDocument, m_userSession, m_ASMManagers , true,this.m_timeOut, this.isOverRideTimeOut);

				/*responseOut is appended with the responseDocument from the client */
				responseOut.append(xmlConnectorObject.invoke(statusOut, document, m_fetchsize, isOverRideFetchSize));

				/*statusOut contains the status document for this call */
				s_logger.message("Response Document : "+responseOut.toString());
				// statusOut is filled by invoke itself; on success this method appends nothing
				// further to it.
				s_logger.message("Request Status : "+statusOut.toString());

				}catch (Exception e) {
	            if (!(e instanceof LicenseException)) {
	               m_license.release();
	               }else
	            	   s_logger.errorMessage("License : License check Failed");
				s_logger.errorMessage(this.getClass().getName());
				/*responseOut will contain the comosite responsedocument till exception occurs */
				responseOut.append(new DOMWriter(document).toString());
				/*in case of exception, make the status doc ready so that it can be returned */
				m_RED = ss.createFailureDoc(e);
				statusOut.append(new DOMWriter(m_RED).toString());


				String docXml = new NiceDOMWriter(m_RED.getDocumentElement()).toString();
				s_logger.errorMessage("Output Error Document : "+docXml);
				return false;

		}
		m_license.release();
		return true;
	}


	/**
	 * Stores the session for later execute calls on this Request, then delegates. It always
	 * returns true, even when execute fails, so callers must inspect statusOut.
	 */
	public boolean execute1(IUserSession usersession,String requestIn, StringBuffer responseOut, StringBuffer statusOut) {

            m_userSession = usersession;

            execute(requestIn, responseOut, statusOut);

			return true;
		}

	/**
	 * This method closes the XML Connector object and frees any allocated resources.
	 *
	 * @return boolean Indicates success or failure of the call
	 */

	public boolean close() throws Exception{
		// If execute or getMetadata never ran, there is nothing to close and this counts as
		// success.
		try {
			if (xmlConnectorObject == null)
				return true;
			else{
				s_logger.flowMessage("calling closeall of XML Connector Object from the Request class");
				return xmlConnectorObject.closeAll(m_ASMManagers);
			}
		} catch (Exception e) {
			// Any exception from closeAll is reported only as false; the exception itself is
			// discarded.
			return false;
		}
	}


	private StringBuffer MethodListHeader(){
		StringBuffer requestOut = new StringBuffer();
		requestOut.append("<!DOCTYPE ObjectMethods [ ");
		requestOut.append("<!ELEMENT ObjectMethods (MethodName*) >");
		requestOut.append("<!ELEMENT MethodName (#PCDATA) > ]>");
		return requestOut;
	}

	/**
	 * Validates the Request shape: root name, permitted children, no attributes, and exactly one
	 * ObjectName and one MethodName. It appends the two values to the output buffers.
	 */
	private void parseRequestDocument(Document m_requestDocument,StringBuffer methodName, StringBuffer objectName) throws Exception
		{

		Element root = null;
       	NodeList nl = null;
        // Takes the first child, so a leading comment or processing instruction in the document
        // would not be treated as the root element.
        root = (Element) m_requestDocument.getFirstChild();
				//Check the root node of input XML document is correct or not.
				checkRootNode(root);
				//No Attribute allowed in Request Document
				checkRootNodeForAttribute(root);

        	// getElementsByTagName searches the whole subtree, but checkRootNode has already
        	// limited the direct children to these two tags.
        	nl = root.getElementsByTagName("ObjectName");
			//Checking for the ObjectName Tag Exists
			// More than one ObjectName and Null ObjectName Tag is not allowed
			if (nl.getLength() < 1 )throw new RequestParserException("ObjectName Tag is missing");
			if (nl.getLength() > 1 )throw new RequestParserException("Request can not have more than one ObjectName Tag");
			if (nl.item(0).getFirstChild() == null )throw new RequestParserException("Request can not have empty ObjectName Tag");
			objectName.append(getNodeValue(nl.item(0)));

        	nl = root.getElementsByTagName("MethodName");
			//Checking for the MethodName Tag exists.
			// Method Name can be null value. It gives all the methods supported
			if (nl.getLength() < 1 )	throw new RequestParserException("MethodName Tag is missing");
			if (nl.getLength() > 1 )	throw new RequestParserException("Request can not have more than one MethodName Tag");
			// A MethodName tag with no children is allowed and yields "". A tag containing only
			// whitespace text goes to getNodeValue instead and is rejected as empty.
			if (nl.item(0).getFirstChild() == null ){methodName.append("");}
			else	{methodName.append(getNodeValue(nl.item(0)));}
  	}



	/**
	 * Try getting value of a Node independent of the way the value has been
	 * split
	 * */
        private String getNodeValue(Node node) throws Exception
        	{
        	// Walks all children because a parser may split one value into several adjacent text
        	// nodes. Each non-empty piece replaces the previous one, so only the last non-empty
        	// fragment is kept, not their concatenation.
        	String result = "";

        	NodeList children = node.getChildNodes();
        	for (int i=0; i < children.getLength(); i++)
		 {
			 // 3 is the text node type
			 if (children.item(i).getNodeType() != 3)
			 	{ throw new RequestParserException("Request can not have MIX type of Element tag, check " + node.getNodeName() + " Tag"); }

			 String value = children.item(i).getNodeValue();
			 // Whitespace is not trimmed, so " " counts as a non-empty value.
			 if (!value.equals(""))	result = value;
		 }

		// Rejects a tag whose text nodes are all empty.
		if (result.equals("")) throw new RequestParserException("Element tag " + node.getNodeName() + " can not have empty value");

		return result;
	}


	/**
	 * Check if the root nodes are correct for input XML document
	 * Only valid elements may exist at the root level.
	 * Need to change if any other information added as Request Tag
	 * @param n the root node
	 * */
	private void	checkRootNode(Node n) throws Exception
		{
			if (!n.getNodeName().equals("Request"))throw new RequestParserException("Document should have Request Tag as the Root Element");
			String nodeValue=null;
            NodeList nl = n.getChildNodes();
			// Only #text, ObjectName and MethodName may appear directly under Request. A comment
			// node, named #comment, would be rejected.
			for (int i=0; i < nl.getLength(); i++)
				{
					nodeValue = nl.item(i).getNodeName();
					if ( nodeValue != null && !nodeValue.equals("#text") && !nodeValue.equals("ObjectName") && !nodeValue.equals("MethodName"))
						throw new RequestParserException("Invalid Request Tag : " +nodeValue);
				 }
			// Text between the child tags must be whitespace only; see checkTextNode.
			checkTextNode(n);
		}

	/**
	 * Text directly under the node may only contain whitespace.
	 * */
	private void checkTextNode (Node n) throws Exception
		{
		String value;
		NodeList children = n.getChildNodes();
		for (int i=0; i < children.getLength(); i++)
			{
				// 3 is the text node type
				if (children.item(i).getNodeType() == 3)
					{
					value = children.item(i).getNodeValue();
					// Only space, tab and newline are accepted; a carriage return, for example,
					// makes this throw.
					for (int j = 0 ; j < value.length() ; j++)
						{
						if (!value.substring(j,j+1).equals(SPACE) && !value.substring(j,j+1).equals(TAB) && !value.substring(j,j+1).equals(NEW_LINE))
					  		throw new RequestParserException("Element tag " + n.getNodeName() + " can not have MIX type");
						}
					}
			}

		}

	/**
	 * Check the root element level for attribute.
	 * No attribute allowed on the Request tag or its children.
	 *
	 * */
	private void checkRootNodeForAttribute(Node n) throws Exception
		{
			// Check if Request tag contains any attribute.
				if ( n.getAttributes().getLength() > 0)
					throw new RequestParserException ("Request Tag has illegal attribute.");
			// Check if the child tags contain any attribute

			Node child;
			NodeList nl = n.getChildNodes();
			String nodeName=null;
			for (int i=0; i < nl.getLength(); i++)
			{
				child = nl.item(i);

					// Text nodes return null from getAttributes, hence the null check. Only direct
					// children are checked; the checks go no deeper.
					if (child.getAttributes() != null && child.getAttributes().getLength() > 0)
							throw new RequestParserException ("Invalid attribute in tag : " + child.getNodeName() );

			}

		}

}
