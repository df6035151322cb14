package com.valmeren.xml.util;

import com.valmeren.xml.dom.ElementImpl;
import com.valmeren.xml.dom.TextImpl;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

 /**
 * DOMConverter performs conversions between the OW DOM implementation
 * and the W3C compliant DOM2 implementation (in org.w3c.dom).
 */
public class DOMConverter
{
    private Document m_document = null;

    /**
     * Constructor, needs doc node of appropriate type onto which
     * new (target) nodes must be made.
     */
    public DOMConverter(Document doc)
    {
        m_document = doc;
    }

    /**
     * Returns a java string representating the w3c element.
     */
    public String w3cElement2String(Element eyec)
    {
        return new W3CDOMWriter(eyec).toString();
    }

    /**
     * Parses a XML string into an org.w3c.dom.Element.
     */
     public Element stringToW3cElement(String xmlString) throws Exception
     {
        // Null and empty input are rejected here, before a parser factory is built;
        // whitespace-only input still reaches the parser and fails there.
        if(xmlString == null || xmlString.length() ==0)
            throw new Exception("parseXML Error, input string is empty");

        Document doc;
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Internal entity references are expanded into text, so the returned tree holds no
        // EntityReference nodes for them.
        dbf.setExpandEntityReferences(true);
        DocumentBuilder db = null;
        Element docElement;

        try
        {
            // Do not resolve external entities or external DTDs
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            db = dbf.newDocumentBuilder();
            StringReader sr = new StringReader(xmlString);
            InputSource is = new InputSource(sr);
            doc = db.parse(is);
            // Only the root element is returned; the Document it belongs to stays reachable
            // through getOwnerDocument().
            docElement = doc.getDocumentElement();
            return docElement;

        }
        catch(ParserConfigurationException pce)
        {
            throw new Exception(
                "parseXML Error, parser cannot be configured: "+pce.getMessage());
        }
        catch(SAXParseException spe)
        {
            int column = spe.getColumnNumber();
            int line = spe.getLineNumber();
            throw new Exception(
                "parseXML Error on line " + line + ", column " +column+" : "+spe.getMessage());
        }
        catch(SAXException se)
        {
            throw new Exception("parseXML Error: "+se.getMessage());
        }
        catch(IOException ioe)
        {
            throw new Exception(
                "parseXML Error, IOException while parsing event: "+ioe.getMessage());
        }
    }

    /**
     * Converts the supplied OW DOM ('DOM1') element passed in 'node' into a
     * W3C-compliant DOM node ('DOM2') and appends it to the supplied parent
     * node in the DOM2 document.
     * @param node      the DOM1 node that needs to be converted
     * @param parent    the parent DOM2 element to which the converted node must append
     *                  to. Set this to null when the root-node of the DOM1 element
     *                  doc which needs to be converted is passed to this function.
     * @return          the converted DOM2 element without the parent node appended.
     */
    public synchronized Element owElementToW3cElement(com.garrarix.b3.dom.Element node, Element parent)
      throws Exception
    {
        if (node == null)
            return null;
        try
        {
            Element retNode = null;
            Document doc = null;
            // With a null parent the new element is created in m_document but not attached to it,
            // so repeated root conversions build detached elements in one shared document.
            if(parent == null)  // perform start-instantiation of doc/root-node
            {
                if(m_document == null)
                {
                    doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                    m_document = doc;
                }
                else
                    doc = m_document;
                // The element is created without a namespace URI;
                // the OW namespace definition is not carried over.
                retNode = doc.createElementNS(null, node.getNodeName());
            }
            else
            {
                // Children are always created in the parent's own document, not in m_document, so
                // DOM2 never throws WRONG_DOCUMENT_ERR on append.
                doc = parent.getOwnerDocument();
                // The element is created without a namespace URI;
                // the OW namespace definition is not carried over.
                retNode = doc.createElementNS(null, node.getNodeName());
                // The child is already attached here, so the caller appending the returned node
                // again only moves it to the same place under the same parent.
                parent.appendChild(retNode);
            }
            // Copy and convert attributes
            com.garrarix.b3.dom.NamedNodeMap attrMap = node.getAttributes();
            for(int i=0; i<attrMap.getLength();i++)
            {
                com.garrarix.b3.dom.Node attrNode = attrMap.item(i);
                retNode.setAttribute(attrNode.getNodeName(), attrNode.getNodeValue());
            }
            // Copy and convert child-elements
            com.garrarix.b3.dom.NodeList nl = node.getChildNodes();
            com.garrarix.b3.dom.Node curChildNode = null;
            for (int i=0, size=nl.getLength(); i<size; i++)
            {
                // Any child that is not Text is cast to Element; another node type, such as a
                // comment, ends in a ClassCastException, which is rewrapped below.
                curChildNode = nl.item (i);
                if(curChildNode instanceof com.garrarix.b3.dom.Text)
                    retNode.appendChild(doc.createTextNode(curChildNode.getNodeValue()));
                else
                    retNode.appendChild(
                        owElementToW3cElement((com.garrarix.b3.dom.Element) curChildNode, retNode));
            }
            return retNode;
        }
        catch (Throwable t)
        {
            // Every failure, runtime errors included, becomes a plain Exception holding only the
            // text of the cause.
            throw new Exception("Errors during DOM1 -> DOM2 conversion, "+t.toString());
        }
    }

    /**
     * Converts the supplied W3C-compliant DOM ('DOM2') element passed in 'w3cElement'
     * into an OW DOM ('DOM1') doc.
     * Copies text node values using the node.getNodeValue() method.
     * Ignores element prefixes.
     * @param w3cElement    the DOM2 element that needs to be converted
     * @return              the converted OW DOM element
     */
    public synchronized com.garrarix.b3.dom.Element w3cElementToOwElement(Element w3cElement)
      throws Exception
    {
        if(w3cElement == null)
            return null;
        try
        {
            com.garrarix.b3.dom.Element retNode = null;

            // getLocalName() is null for elements made with DOM Level 1 calls such as
            // createElement, so the prefixed node name is used instead.
            String name = w3cElement.getLocalName();
            // Fall back to the node name when no local name is available
            if (name == null)
                name = w3cElement.getNodeName();

            retNode = new ElementImpl(name);

            // Copy and convert attributes
            org.w3c.dom.NamedNodeMap attrMap = w3cElement.getAttributes();
            // Attributes are copied by qualified name, so namespace declarations and prefixed
            // attributes come over as plain attributes.
            for(int i=0; i<attrMap.getLength();i++)
            {
                org.w3c.dom.Node attrNode = attrMap.item(i);
                retNode.setAttribute(attrNode.getNodeName(), attrNode.getNodeValue());
            }

            // Copy and convert child-elements
            org.w3c.dom.NodeList nl = w3cElement.getChildNodes();
            for (int i=0, size=nl.getLength(); i<size; i++)
            {
                org.w3c.dom.Node currNode = nl.item (i);
                if (currNode instanceof org.w3c.dom.Text)
                {
                    String textval = currNode.getNodeValue();
                    // Ignore text that consists only of whitespace
                    if(textval.trim().length()!=0)
                        retNode.appendChild (new TextImpl(textval));
                }
                else if (currNode instanceof Element)
                    retNode.appendChild(w3cElementToOwElement((Element) currNode));
            }
            return retNode;
        }
        catch (Throwable t)
        {
            throw new Exception("Errors during DOM2 -> DOM1 conversion, "+t.toString());
        }
    }
}
