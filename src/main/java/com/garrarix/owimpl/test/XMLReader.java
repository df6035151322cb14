package com.garrarix.owimpl.test;

import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.NodeList;

class XMLReader 
{
    /**
     * Throws a NullPointerException when the tag is absent or its first match has no child, unlike
     * getNodeValue.
     */
    static String getTextNodeValue(Document doc, String tagName)
    {
        return doc.getDocumentElement().getElementsByTagName(tagName).item(0).getFirstChild().getNodeValue();
    }

    /**
     * Get nodevalue from given node.
     * @param node node to search for nodevalue 
     * @param tagName tagname to search for
     * @return nodevalue for given tagname, a single space if not found or if the node has no value
     */
    static String getNodeValue(Node node, String tagName)
    {
        NodeList nl = getNode(node, tagName);
        if (nl == null || nl.getLength() == 0)
        {
            // A single space, not an empty string or null, marks a missing tag or an empty
            // element.
            return new String(" ");
        }

        Node firstChild = nl.item(0).getFirstChild();
        if (firstChild != null)
        {
            // Only the first matching element and its first child are read, so mixed content
            // returns only its leading piece.
            return firstChild.getNodeValue();
        }

        return new String(" ");
    }

    /**
     * Get nodelist from given node.
     * @param node node to search for nodelist
     * @param tagName tagname to search for
     * @return nodelist for given node<br>
     *         null if no nodelist found.
     */
    static NodeList getNode(Node node, String tagName)
    {
        // The cast throws ClassCastException when the node is not an Element; the search covers
        // all descendants, not just direct children.
        NodeList nl = ((Element)node).getElementsByTagName(tagName);
        if (nl.getLength() == 0)
        {
            return null;
        }

        return nl;
    }

    /**
     * Get nodevalues from given node.
     * @param n the node to search name values
     * @param tagName the tagName to search for
     * @return the nodevalues for given tagname.<br>
     *         The item values from the nodelist can be empty (not null)!<br>
     *         This is when wrong data is defined in XML repository, as below:
     *         <I><xmp><&00></xmp></I><br>
     *         null, if name value of the node does not exist
     */
    static String[] getNodeValues(Node n, String tagName) 
    {
        NodeList nl = getNode(n, tagName);
        if (nl == null || nl.getLength() == 0){
            return null;
        }

        String[] result = new String[nl.getLength()];
        for (int i = 0; i < nl.getLength(); i++)
        {
            Node firstChild = nl.item(i).getFirstChild();
            // An element without children yields "" so the array keeps one slot per matching
            // element.
            if (firstChild == null)
            {
                result[i] = "";
            }
            else
            {
                result[i] = firstChild.getNodeValue();
            }
        }
        return result;
    }

    /**
     * gets the attribute value from a given node
     * @return The attribute value, null if the the give attributeName does not exist
     */
    static String getAttributeValue(Node n, String attributeName) 
    {
        try
        {
            // A missing attribute, or a node without attributes, ends in an exception that is
            // turned into null.
            return n.getAttributes().getNamedItem(attributeName).getNodeValue();
        }
        catch (Exception e)
        {
            return null;
        }
    }
}
