/*
 * Holds the shared element names, fault codes and fixed namespace strings used by the dispatcher,
 * and builds the common skeleton of a response document. constructResponseHeaderDoc takes an empty
 * document and the request parameters (Object and Method entries). It writes a disp:ResponseMsg
 * root with Object, Method and ObjectMethodResponse children and returns the <Method>Response
 * element nested inside. Subclasses such as Repository append their payload to that returned
 * element and reach the constants and helper by inheritance.
 */
package com.garrarix.owimpl.xmlconnector.dispatcher;

import com.garrarix.owimpl.xmlconnector.util.dom2.XMLHelper;
import com.garrarix.owimpl.xmlconnector.wsdlgen.NameSpaceGenerator;

import java.util.Hashtable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * For the constants related to dispatcher
 */
class DispatcherConstants
{
	protected static String INPUT_URI = "URI";
	protected static String INPUT_PREFIX = "PREFIX";
	protected static String COLON = ":";
	protected static String NAME = "Name";
	protected static String DESCRIPTION = "Description";
	protected static String LICENSED = "Licensed";
	protected static String OBJECT = "Object";
	protected static String METHOD = "Method";
	protected static String RESPONSE = "Response";
	protected static String RESPONSE_MSG = "Msg";
	protected static String REQUEST = "Request";
	protected static String RESULT = "Result";
	protected static String OBJECT_NAME ="ObjectName";
	protected static String METHOD_NAME="MethodName";
	protected static String COMPONENT_NAME="ComponentName";
	protected static String OBJ_METH_RESP = "ObjectMethodResponse";
	protected static String REPOSITORY ="Repository";
	/**
	 * Name under which the repository itself is listed; constructResponseHeaderDoc compares the
	 * raw Object parameter against it to decide whether the response element gets a namespace.
	 */
	protected static String QUALIFIED_REP_OBJ="http://www.garrarix.com/basis/bac/rep/Repository";
	protected static String DETAILS = "detail";
	protected static String FAULT_STRING = "faultstring";
	protected static String ERRORS = "Errors";
	protected static String ERROR = "error";
	protected static String ERROR_TEXT = "errorText";
	protected static String XMLC_RESULT_TAG = "result";
	protected static String XMLC_FAILURE = "Failure";
	protected static String XMLC_SUCCESS = "Success";
	protected static String WSDL_METADATA_TAG = "WSDLMetadata";
	protected static String FAULT_CODE_CONFIG = "Server.BAC-ConfigurationError";
	protected static String GENERIC_FAULT_STRING = "Execution of request failed";
	protected static String LIST_OBJECTS="ListObjects";
	protected static String GET_OBJECT_METADATA="GetObjectMetaData";
	/**
	 * One helper per instance, used for document creation, node building and parsing here and in
	 * subclasses.
	 */
	protected XMLHelper m_xmlhelp = new XMLHelper();

	protected Element constructResponseHeaderDoc( final Document p_docs, final Hashtable p_params )
	{

		// These stay empty if the lookups or namespace generation below throw; the catch only
		// resets the namespace, so the method name also stays empty when the failure came before
		// it was read.
		String namespace = "";
		String l_methodname = "";
		String l_objectName = "";
		try
		{
			l_objectName = p_params.get( OBJECT ).toString();
			String l_objectInfo = m_xmlhelp.retrieveObject( l_objectName );
			l_methodname = p_params.get( METHOD ).toString();
			// ListObjects and GetObjectMetaData are repository methods, so their responses are in
			// the namespace of the repository's WSDL (RepositoryMetadata).
			if ( (l_methodname.equals(LIST_OBJECTS)) || (l_methodname.equals(GET_OBJECT_METADATA)))
			{
				namespace = "http://www.garrarix.com/basis/bac/rep";
			}
			else
			{
				NameSpaceGenerator nsgen = new NameSpaceGenerator();
				namespace = nsgen.getMethodNamespace(l_objectInfo, l_methodname);	
			}
		}
		catch( Exception e3 )
		{
			namespace=new String("");	
		}
		Node nameSpace = null;
		Element responseElement=null;
		Element root = p_docs.createElementNS(
				"http://www.garrarix.com/basis/bac/disp",
				"disp:" + RESPONSE + RESPONSE_MSG );
		// The document must not already have a root element, since a DOM document accepts only
		// one, so callers pass a freshly created document.
		p_docs.appendChild( root );
		// These lookups sit outside the try, so a missing Object or Method entry throws a
		// NullPointerException here instead of being absorbed.
		m_xmlhelp.createTextNode( p_docs, OBJECT,
			p_params.get(OBJECT).toString(), root );
		m_xmlhelp.createTextNode( p_docs, METHOD,
			p_params.get(METHOD).toString(), root );
		Node l_methodElem =  m_xmlhelp.createElement( p_docs, OBJ_METH_RESP, root);
		// Only the repository object gets a tns-prefixed element in the resolved namespace, e.g.
		// tns:ListObjectsResponse; any other object with Method GetEmployee gets a plain,
		// unqualified GetEmployeeResponse.
		if ( l_objectName.equals( QUALIFIED_REP_OBJ ))
		{
			responseElement = p_docs.createElementNS(namespace,
				"tns:"+l_methodname+RESPONSE);
		}
		else
		{
			responseElement = p_docs.createElement(l_methodname+RESPONSE);
		}
		Node nodeResp = l_methodElem.appendChild( responseElement );
		l_methodElem.appendChild( responseElement );			
		return responseElement;
	}
}
