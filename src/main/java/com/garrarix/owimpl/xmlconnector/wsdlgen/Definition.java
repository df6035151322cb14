package com.garrarix.owimpl.xmlconnector.wsdlgen;

import com.garrarix.ow.xmlconnector.IMetadataGenerator;

import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Builds the WSDL of one business object, in the shape of RepositoryMetadata.REPOSITORY_WSDL:
 * definitions holding the types (one schema per method, from Type), a request, response and
 * fault message per method, the object's portType with one operation per method, and empty
 * binding and service elements. The target namespace, bound to the wsdlns prefix, is the object's
 * fully qualified name.
 */
public class Definition extends TagDefinitions implements IWSDLComponent
{
	private static final String XMLNS_NS = "http://www.w3.org/2000/xmlns/";

	private IMetadataGenerator m_gen = null;
	private BOAttributes m_attr = null;
	private Type m_type = null;
	/**
	 * One PortTypeOperations per method, in method order.
	 */
	private Vector m_operations = new Vector();
	private String m_targetNamespace = "";

	public Definition(IMetadataGenerator gen)
	{
		m_gen = gen;
	}

	/**
	 * Reads the metadata of every method; the generator is closed by Type afterwards, so a
	 * Definition is created once.
	 */
	public void create(BOAttributes attr) throws Exception
	{
		m_attr = attr;
		// The object's namespace, kept for the targetNamespace attribute and the wsdlns prefix in
		// toXML.
		m_targetNamespace = xmlhelp.getFullyQualifiedName(attr.getName(), false);
		// Type reads the metadata through m_gen before any operation is built, so it must come
		// first.
		m_type = new Type(m_gen, attr.getName());
		m_type.create(attr);
		String[] methods = attr.getMethods();
		// Operations keep the order of the method array, the same order toXML writes the messages
		// in.
		for (int i = 0; i < methods.length; i++)
		{
			PortTypeOperations operation = new PortTypeOperations(methods[i]);
			operation.create(attr);
			m_operations.addElement(operation);
		}
	}

	public Node toXML() throws ParserConfigurationException
	{
		Document doc = xmlhelp.createDocument();
		Element root = doc.createElementNS(WSDL_NS, DEFINITIONS);
		doc.appendChild(root);
		// The WSDL namespace becomes the default, xsd gets the schema namespace and wsdlns the
		// target namespace, so the prefixed names in attribute values resolve.
		root.setAttributeNS(XMLNS_NS, XMLNS_Q, WSDL_NS);
		root.setAttributeNS(XMLNS_NS, XSD_Q, XSD_NS);
		root.setAttributeNS(XMLNS_NS, WSDL_Q, m_targetNamespace);
		root.setAttribute(TARGET, m_targetNamespace);
		root.setAttribute(NAME, m_attr.getName());

		// Each component builds its node in a document of its own; importNode copies it here, as
		// appending a node of another document throws WRONG_DOCUMENT_ERR.
		root.appendChild(doc.importNode(m_type.toXML(), true));

		NameSpaceGenerator nsGen = new NameSpaceGenerator();
		String[] methods = m_attr.getMethods();
		for (int i = 0; i < methods.length; i++)
		{
			// The parts refer to the elements of the method's own schema through the tns prefix,
			// bound on each message.
			String methodNamespace = nsGen.getMethodNamespace(m_attr.getName(), methods[i]);
			// Request and response parts point at elements of the same kind; the fault part points
			// at the method's Result element.
			createMessage(doc, root, methods[i], REQUEST, REQUEST, methodNamespace);
			createMessage(doc, root, methods[i], RESPONSE, RESPONSE, methodNamespace);
			createMessage(doc, root, methods[i], FAULT, RESULT, methodNamespace);
		}

		Element portType = xmlhelp.createElement(doc, PORT_TYPE, root);
		portType.setAttribute(NAME, m_attr.getName());
		for (int i = 0; i < m_operations.size(); i++)
		{
			Node operation = ((IWSDLComponent) m_operations.elementAt(i)).toXML();
			portType.appendChild(doc.importNode(operation, true));
		}

		// Binding and service are written empty.
		xmlhelp.createElement(doc, BINDING, root);
		xmlhelp.createElement(doc, "service", root);
		return root;
	}

	/**
	 * Adds &lt;message name="CreateRequestMsg"&gt;&lt;part name="Request"
	 * element="tns:BACCreateRequest"/&gt;&lt;/message&gt; for kind Request of method Create.
	 */
	private void createMessage(Document doc, Element root, String method, String kind,
		String elementKind, String methodNamespace)
	{
		Element message = xmlhelp.createElement(doc, MESSAGE, root);
		message.setAttribute(NAME, method + kind + "Msg");
		// methodNamespace is "" when the object's manager is not found; the binding is written all
		// the same.
		message.setAttributeNS(XMLNS_NS, METHOD_Q, methodNamespace);
		Element part = xmlhelp.createElement(doc, PART, message);
		part.setAttribute(NAME, kind);
		part.setAttribute(ATTR_ELEMENT, "tns:BAC" + method + elementKind);
	}
}
