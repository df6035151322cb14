package com.garrarix.owimpl.xmlconnector.util;

import com.garrarix.b3.Info;
import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.NodeList;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.garrarix.owimpl.xmlconnector.exception.RequestParserException;

/**
 * RequestParser.java<P>
 * <CODE>
 * This class will parse the incoming document and splits it into ObjectName, MethodName, Parameters
 * </CODE>
 */
public class RequestParser
{

	private static final String COPYRIGHT = "(c) Copyright 2007 Examplesoft. All Rights Reserved.";

	private static final String NEW_LINE = "\n";
	private static final String SPACE = " ";
	private static final String TAB = "\t";
	private static final String EMPTY = "";

	private static final String OBJECT_NAME = "ObjectName";
	private static final String METHOD_NAME = "MethodName";
	private static final String COMPONENT_NAME = "ComponentName";
	private static final String PARAMETERS = "Parameters";
	private static final String FORMAT = "Format";
	private static final String REQUEST = "Request";

	/* constants added as a part of synchronize feature */
	private static final String UNCONDITIONALFLAG = "Unconditional";
	private static final String SYNCHRONIZE = "Synchronize";
	private static final String CONTROLAREA = "ControlArea";

	// Initialize Logger Instance
	// XMLConnector Logger
	private static final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.owimpl.xmlconnector.dispatcher", "XMLConnectorDispatcher");

	/**
	 * Parses a request with ObjectName, MethodName and an optional Format tag.
	 */
	public void parseRequestDocument(Document requestDoc, StringBuffer methodName, StringBuffer objectName, StringBuffer format) throws RequestParserException, Exception
	{
		Node rootNode = null;

		Element elem;
		elem = (Element) requestDoc.getFirstChild();

		rootNode = elem;

		try
		{
			// Check whether the Root Node is "Request" Tag or not
			checkRootNode(rootNode, true); // throws RequestParserException
			checkRootNodeForAttribute(rootNode);
			objectName.append(parseTag(OBJECT_NAME, elem)); // throws Exception
			methodName.append(parseTag(METHOD_NAME, elem)); // throws Exception
			// Obtain the DataFormat Name from the document
			format.append(getFormatName(requestDoc));

		}
		catch (Exception e)
		{
			s_logger.errorMessage(getClass().getName());
			s_logger.errorException(e);
			throw e;
		}

	}

	/**
	 * Parses a request with ComponentName, ObjectName, MethodName and Parameters tags
	 * and returns the Parameters nodes.
	 */
	public NodeList parseRequestDocument(Document requestDoc, StringBuffer methodName, StringBuffer objectName, StringBuffer componentName,
			NodeList paramNodes) throws RequestParserException, Exception
	{
		Node rootNode = null;

		Element elem;
		elem = (Element) requestDoc.getFirstChild();

		rootNode = elem;

		try
		{
			// Check whether the Root Node is "Request" Tag or not
			checkRootNode(rootNode, false); // throws RequestParserException
			checkRootNodeForAttribute(rootNode);
			objectName.append(parseTag(OBJECT_NAME, elem)); // throws Exception
			methodName.append(parseTag(METHOD_NAME, elem)); // throws Exception
			componentName.append(parseComponentNameTag(COMPONENT_NAME, elem)); // throws Exception
			/*Implementation of synchronize feature added. */
			parseTagForSynchronize(UNCONDITIONALFLAG, elem, methodName.toString());

			paramNodes = elem.getElementsByTagName(PARAMETERS);
			// Check whether Parameter Tag is already present in the Request Element
			if (paramNodes.getLength() < 1) // throws RequestParserException
			{
				throw new RequestParserException("Parameter Tag is not found");
			}
			else if (paramNodes.getLength() > 1 && !methodName.toString().toUpperCase().startsWith("ADD")) // throws RequestParserException
			{
				throw new RequestParserException("Request can not have more than one Parameter Tag");
			}
			try
			{

				for (int i = 0; i < paramNodes.getLength(); i++)
				{
					Node item = paramNodes.item(i);
					// Each Parameters tag may contain only whitespace text beside its child
					// elements.
					checkTextNode(item);
				}

				return paramNodes;
			}
			catch (Exception e)
			{
				throw e;
			}

		}
		catch (Exception e)
		{
			s_logger.errorMessage(getClass().getName());
			s_logger.errorException(e);
			throw e;
		}
	}

	/*
	 * This method checks whether the incoming XML Request contains exactly one ComponentName Tag
	 * If the ComponentName Tag has a value then we return ComponentName value
	 * If the ComponentName Tag is empty then we return the default backend id if one is specified.
	 * Otherwise we throw exception
	 */
	private String parseComponentNameTag(String tagName, Element elem) throws Exception
	{
		String propertyValue = "";
		NodeList elemList;

		elemList = elem.getElementsByTagName(tagName);
		try
		{
			if (elemList.getLength() < 1)
			{
				throw new RequestParserException(tagName + " Tag is missing");
			}
			else if (elemList.getLength() > 1)
			{
				throw new RequestParserException("Request can not have more than one " + tagName + " Tag");
			}
			else if (elemList.item(0).getFirstChild() == null)
			{
				propertyValue = Info.getDefaultBackendId();
				if (!propertyValue.equals(""))
				{
					return propertyValue;
				}
				else
				{
					throw new RequestParserException("Request can have empty " + tagName
							+ " Tag, only if a 'Default Backend' is specified in the Examplesoft Integration Configuration. Please specify a component Name.");
				}
			}
			else
				return getNodeValue(elemList.item(0));
		}
		catch (Exception e)
		{
			throw e;
		}
	}

	private String parseTag(String tagName, Element elem) throws Exception
	{
		NodeList elemList;

		// getElementsByTagName searches all descendants, so a matching tag nested anywhere,
		// including inside Parameters, counts toward the exactly-one rule.
		elemList = elem.getElementsByTagName(tagName);
		try
		{
			if (elemList.getLength() < 1)
			{
				throw new RequestParserException(tagName + " Tag is missing");
			}
			else if (elemList.getLength() > 1)
			{
				throw new RequestParserException("Request can not have more than one " + tagName + " Tag");
			}
			else if (elemList.item(0).getFirstChild() == null)
			{
				throw new RequestParserException("Request can not have empty " + tagName + " Tag");
			}
			else
				return getNodeValue(elemList.item(0));
		}
		catch (Exception e)
		{
			throw e;
		}
	}

/* Checks the Unconditional Tag of the XML Connector Synchronize feature:
 * it may occur at most once, and only in Synchronize requests
 */
	private void parseTagForSynchronize(String tagName, Element elem, String methodName) throws Exception
	{
		NodeList elemList;
		elemList = elem.getElementsByTagName(tagName);
		try
		{
			// The method name must equal "Synchronize" exactly, with matching case. It may then
			// carry at most one Unconditional tag, and any other method may carry none.
			if (methodName.equals(SYNCHRONIZE))
			{
				if (elemList.getLength() > 1)
					throw new RequestParserException("Request can not have more than one " + tagName + " Tag");
			}
			else if (elemList.getLength() != 0)
			{
				throw new RequestParserException("Invalid Request Tag : " + tagName);
			}
			return;
		}
		catch (Exception e)
		{
			throw e;
		}
	}

	/**
	 * Checks that the root node is the Request tag and contains only allowed child tags.
	 */
	private void checkRootNode(Node node, boolean secondcall) throws Exception
	{
		try
		{

			if (node.getNodeName().equals(REQUEST))
			{
				NodeList nodeList;
				nodeList = node.getChildNodes();
				String rtVal = EMPTY;
				for (int loopCount = 0; loopCount < nodeList.getLength();)
				{
					rtVal = nodeList.item(loopCount).getNodeName();
					if (secondcall)
					{

						if (rtVal != null && !rtVal.equals("#text") && !rtVal.equals(FORMAT) && !rtVal.equals(OBJECT_NAME) && !rtVal.equals(METHOD_NAME))
						{
							throw new RequestParserException("Invalid Request Tag : " + rtVal);
						}
					}
					else
					{
						if (rtVal != null && !rtVal.equals("#text") && !rtVal.equals(COMPONENT_NAME) && !rtVal.equals(OBJECT_NAME) && !rtVal.equals(METHOD_NAME)
								&& !rtVal.equals(PARAMETERS) && !rtVal.equals(UNCONDITIONALFLAG) && !rtVal.equals(CONTROLAREA))
						{
							throw new RequestParserException("Invalid Request Tag : " + rtVal);
						}
					}
					loopCount++;
				}
				checkTextNode(node);
			}
			else
			{
				throw new RequestParserException("Document should have the tag, " + REQUEST + " as the Root Element");
			}

		}
		catch (Exception e)
		{
			throw e;
		}
	}

	private String getNodeValue(Node elem) throws Exception
	{
		NodeList childnodes;
		int i;
		String txtBuf;

		txtBuf = EMPTY;
		childnodes = elem.getChildNodes();
		String rtVal;

		for (i = 0; i < childnodes.getLength(); i++)
		{
			// The value must be pure text. Of several non-empty text nodes, the last one wins, and
			// a value with no text is rejected.
			if (childnodes.item(i).getNodeType() != 3) // 3 = text node
			{
				throw new RequestParserException("Request can not have MIX type of Element tag, check " + elem.getNodeName() + " Tag");
			}
			else
			{
				rtVal = childnodes.item(i).getNodeValue();
				if (!rtVal.equals(EMPTY))
				{
					txtBuf = rtVal;
				}
			}
		}
		if (txtBuf.equals(EMPTY))
		{
			throw new RequestParserException("Element tag " + elem.getNodeName() + " can not have empty value");
		}
		else
		{
			return txtBuf.toString();
		}

	}

	/**
	 * Allows only space, tab and newline in direct text children. A carriage return counts as
	 * content and is rejected.
	 */
	public void checkTextNode(Node elem) throws Exception
	{
		NodeList childnodes;
		int i;
		int j;
		String txtBuf;

		childnodes = elem.getChildNodes();

		for (i = 0; i < childnodes.getLength(); i++)
		{
			if (childnodes.item(i).getNodeType() == 3) // 3 = text node
			{
				txtBuf = childnodes.item(i).getNodeValue();
				for (j = 0; j < txtBuf.length(); j++)
				{
					if (!txtBuf.substring(j, j + 1).equals(SPACE) &&
							!txtBuf.substring(j, j + 1).equals(TAB) && !txtBuf.substring(j, j + 1).equals(NEW_LINE))
					{
						throw new RequestParserException("Element tag " + elem.getNodeName() + " can not have MIX type");
					}
				}
			}
		}
		return;
	}

	/**
	 * Obtains the format in which the data has been sent from the client.
	 * Note : It is not compulsory to have the tag 'Format' in the Request XML document.
	 * In the case the tag 'Format' is not present, the default value returned is 'DTD'
	 */
	public String getFormatName(Document requestDoc) throws Exception, RequestParserException
	{
		NodeList elemList;
		Element elem;
		String format = "";

		elem = (Element) requestDoc.getFirstChild();

		elemList = elem.getElementsByTagName(FORMAT);

		if (elemList.getLength() < 1)
		{
			return "DTD";
		}
		else if (elemList.getLength() > 1)
		{
			throw new RequestParserException("Request can not have more than one " + FORMAT + " Tag");
		}
		else if (elemList.item(0).getFirstChild() == null)
		{
			return "DTD";
		}
		try
		{
			format = getNodeValue(elemList.item(0));
		}
		catch (Exception e)
		{
			s_logger.errorMessage(getClass().getName());
			s_logger.errorException(e);
			throw e;
		}

		// The value is checked case-insensitively but returned as written, so "xmlschema" is
		// returned in lowercase.
		if (!format.equalsIgnoreCase("DTD") && !format.equalsIgnoreCase("XMLSchema"))
		{
			throw new RequestParserException("Format Tag is having invalid value");
		}
		return format;

	}

	/*
	 * This function checks for any attribute in the incoming document,root tag and children of that root tag
	 */

	private void checkRootNodeForAttribute(Node rootnode) throws Exception
	{

		if (rootnode.getAttributes().getLength() > 0)
		{
			throw new RequestParserException("Request Tag has illegal attribute.");
		}

		NodeList nodelist;
		nodelist = rootnode.getChildNodes();// nodelist of children of root element.

		Node node = null;

		for (int loopcount = 0; loopcount < nodelist.getLength(); loopcount++)
		{
			node = nodelist.item(loopcount);
			// Only the root and its direct children are checked. Text nodes have null attributes
			// and are skipped.
			if (node.getAttributes() != null && node.getAttributes().getLength() > 0)
			{
				throw new RequestParserException("Invalid attribute in tag : " + node.getNodeName());
			}
		}
	}

}
