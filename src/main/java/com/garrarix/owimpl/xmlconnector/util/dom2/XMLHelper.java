package com.garrarix.owimpl.xmlconnector.util.dom2;

import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.garrarix.b3.boi1.metadata.MetadataUtil;
import com.garrarix.owimpl.xmlconnector.util.BusinessObjectLocator;

import java.io.ByteArrayInputStream;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * DOM level 2 navigation and construction utility of the dispatcher and the WSDL generator; the
 * counterpart of util/XMLReader for org.w3c.dom documents. No method throws a checked exception:
 * lookups that fail give null, values that cannot be read give "".
 */
public class XMLHelper
{
    /**
     * Local name of the fault element built by constructFaultNode, which puts the disp prefix on
     * it.
     */
    private static final String FAULT_TAG = "ExecuteFault";

    public XMLHelper()
    {
        // nothing to do
    }

    /**
     * Returns a new, empty, namespace aware document.
     */
    public Document createDocument()
    {
        // A builder failure becomes an unchecked exception, because no method of this class
        // declares a checked one.
        try
        {
            return newBuilder().newDocument();
        }
        catch (Exception e)
        {
            throw new IllegalStateException("No DOM level 2 document builder: " + e.getMessage());
        }
    }

    /**
     * Parses the string into a namespace aware document. A string that cannot be parsed, such as
     * an empty buffer, gives an empty document without root element.
     */
    public Document StringToDocument(String xml)
    {
        try
        {
            // The string is handed to the parser as UTF-8 bytes. A null string throws here and
            // also gives an empty document.
            return newBuilder().parse(new ByteArrayInputStream(xml.getBytes("UTF8")));
        }
        catch (Exception e)
        {
            return createDocument();
        }
    }

    /**
     * Creates the element and appends it to the parent; without parent it becomes the root of the
     * document if the document has none yet. A null document means the parent's document.
     */
    public Element createElement(Document doc, String tag, Element parent)
    {
        // At least one of doc and parent must be non-null.
        if (doc == null)
            doc = parent.getOwnerDocument();
        Element element = doc.createElement(tag);
        if (parent != null)
            parent.appendChild(element);
        else if (doc.getDocumentElement() == null)
            doc.appendChild(element);
        return element;
    }

    /**
     * Creates &lt;tag&gt;value&lt;/tag&gt; under the parent; a null value gives an empty element.
     */
    public Element createTextNode(Document doc, String tag, String value, Element parent)
    {
        Element element = createElement(doc, tag, parent);
        if (value != null)
            element.appendChild(element.getOwnerDocument().createTextNode(value));
        return element;
    }

    /**
     * Like createTextNode, but the new element is put before the reference child of the parent.
     */
    public Element createTextNodeBefore(Document doc, String tag, String value, Element parent,
            Node ref)
    {
        // parent is required here even when a document is given, since the element is inserted
        // into it.
        if (doc == null)
            doc = parent.getOwnerDocument();
        Element element = doc.createElement(tag);
        if (value != null)
            element.appendChild(doc.createTextNode(value));
        // A null ref appends the element at the end, as Node.insertBefore does.
        parent.insertBefore(element, ref);
        return element;
    }

    /**
     * Creates a schema node &lt;tag name="nameAttr" type="typeAttr"/&gt; under the parent; an
     * empty type leaves the type attribute out.
     */
    public Element createElementNode(Document doc, String tag, String nameAttr, String typeAttr,
            Element parent)
    {
        Element element = createElement(doc, tag, parent);
        // A null or empty name leaves out the name attribute too.
        if (nameAttr != null && !nameAttr.equals(""))
            element.setAttribute("name", nameAttr);
        if (typeAttr != null && !typeAttr.equals(""))
            element.setAttribute("type", typeAttr);
        return element;
    }

    /**
     * Sets the maxOccurs and minOccurs attributes of a schema element.
     */
    public void setOccurance(Element element, String max, String min)
    {
        element.setAttribute("maxOccurs", max);
        element.setAttribute("minOccurs", min);
    }

    /**
     * Returns the first descendant element, in document order, whose tag name (or, for a
     * namespaced element, local name) is the given name; null if there is none.
     */
    public Node getNode(Node parent, String name)
    {
        return findNode(parent, name, false);
    }

    /**
     * Like getNode, but any prefix of the tag names is ignored.
     */
    public Node getNodeWithoutNS(Node parent, String name)
    {
        return findNode(parent, name, true);
    }

    /**
     * Returns the text held directly by the node, trimmed; "" for a null node or a node without
     * text.
     */
    public String getNodeValue(Node node)
    {
        if (node == null)
            return "";
        // Only direct text and CDATA children count. For example, <a> x<b>y</b> </a> gives "x",
        // because the text inside b is skipped.
        StringBuffer value = new StringBuffer();
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++)
        {
            Node child = children.item(i);
            if (child.getNodeType() == Node.TEXT_NODE
                    || child.getNodeType() == Node.CDATA_SECTION_NODE)
                value.append(child.getNodeValue());
        }
        return value.toString().trim();
    }

    /**
     * Returns the text of the named descendant; "" if it is not there.
     */
    public String getNodeValue(Node parent, String name)
    {
        return getNodeValue(getNode(parent, name));
    }

    /**
     * Returns the object name at the end of a fully qualified object id, e.g. "Repository" for
     * "http://www.garrarix.com/basis/bac/rep/Repository"; a name without "/" is returned as it is.
     */
    public String retrieveObject(String uri)
    {
        if (uri == null)
            return "";
        String name = uri.trim();
        // Without a slash, lastIndexOf gives -1 and substring(0) returns the whole trimmed name; a
        // trailing slash gives "".
        int slash = name.lastIndexOf('/');
        return name.substring(slash + 1);
    }

    /**
     * Returns the ObjectMethodRequest element of a dispatcher request message, the parent of the
     * method's request element; null if the message has none.
     */
    public Element retriveSubTree(Element requestMsg)
    {
        NodeList children = requestMsg.getChildNodes();
        for (int i = 0; i < children.getLength(); i++)
        {
            Node child = children.item(i);
            // Only direct children are searched, by local name, so any prefix on
            // ObjectMethodRequest still matches.
            if (child.getNodeType() == Node.ELEMENT_NODE
                    && localName(child).equals("ObjectMethodRequest"))
                return (Element) child;
        }
        return null;
    }

    /**
     * Builds a dispatcher fault element: faultcode, actor and faultstring, and an empty detail
     * element if asked for, in a new document.
     */
    public Element constructFaultNode(String code, String text, String actor, boolean detail)
    {
        Document doc = createDocument();
        // Only the root is namespaced; the children are made with createElement and carry no
        // namespace.
        Element fault = doc.createElementNS("http://www.garrarix.com/basis/bac/disp",
                "disp:" + FAULT_TAG);
        // The fault is the root of its own new document, so a caller must import or adopt it
        // before putting it into another document.
        doc.appendChild(fault);
        createTextNode(doc, "faultcode", code, fault);
        createTextNode(doc, "actor", actor, fault);
        createTextNode(doc, "faultstring", text, fault);
        if (detail)
            createElement(doc, "detail", fault);
        return fault;
    }

    /**
     * Returns the metadata of the manager of the business object, or null if the object, its
     * manager class or the manager's metadata cannot be found.
     */
    public IManagerMetadata getManagerMetadata(String boName)
    {
        try
        {
            // Any failure, including an unknown object or manager, gives null.
            String managerClass = new BusinessObjectLocator().getBusinessObjectManager(boName);
            return MetadataUtil.getManagerMetadata(managerClass);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Returns the fully qualified object id the repository lists for the business object, made
     * from its manager class "vendor.domain.path...Class" as
     * "http://domain.vendor/path.../boName" (a manager class without package gives
     * "http://boName"); "" if the manager cannot be found.
     * 
     * @param asNamespace true to end the name with "/", so a method name can be appended
     */
    public String getFullyQualifiedName(String boName, boolean asNamespace)
    {
        String managerClassName;
        try
        {
            managerClassName = new BusinessObjectLocator().getBusinessObjectManager(boName);
        }
        catch (Exception e)
        {
            return "";
        }
        StringTokenizer st = new StringTokenizer(managerClassName, ".");
        int length = st.countTokens();
        String fullyQN;
        if (length > 1)
        {
            String vendor = "";
            String domain = "";
            String path = "";
            for (int index = 0; st.hasMoreTokens(); index++)
            {
                String token = st.nextToken();
                if (index == 0)
                    vendor = token;
                else if (index == 1)
                    domain = token;
                else if (index != length - 1)
                    path = path + "/" + token;
            }
            fullyQN = "http://" + domain + "." + vendor + path + "/" + boName;
        }
        else
            fullyQN = "http://" + boName;
        return asNamespace ? fullyQN + "/" : fullyQN;
    }

    private Node findNode(Node parent, String name, boolean withoutNS)
    {
        if (parent == null)
            return null;
        NodeList children = parent.getChildNodes();
        for (int i = 0; i < children.getLength(); i++)
        {
            Node child = children.item(i);
            if (child.getNodeType() != Node.ELEMENT_NODE)
                continue;
            // An exact tag name match always counts. A local name match counts only with withoutNS
            // or a namespaced element, so in getNode an un-namespaced "x:name" does not match
            // "name".
            if (child.getNodeName().equals(name)
                    || (withoutNS || child.getNamespaceURI() != null)
                            && localName(child).equals(name))
                return child;
            // The search is depth first, so a match deep under an earlier child wins over a later
            // sibling.
            Node found = findNode(child, name, withoutNS);
            if (found != null)
                return found;
        }
        return null;
    }

    private static String localName(Node node)
    {
        // Elements made with createElement have no local name, so the part after the first colon
        // is used; without a colon, indexOf gives -1 and the whole name is kept.
        if (node.getLocalName() != null)
            return node.getLocalName();
        String name = node.getNodeName();
        return name.substring(name.indexOf(':') + 1);
    }

    private static DocumentBuilder newBuilder() throws Exception
    {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Parsed elements get a local name and a namespace URI only from a namespace aware
        // builder.
        dbf.setNamespaceAware(true);
        // external entities are not resolved
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        return dbf.newDocumentBuilder();
    }
}
