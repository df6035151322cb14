package com.garrarix.owimpl.xmlconnector.util;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.NodeList;
import com.garrarix.b3.dom.Text;
import com.garrarix.owimpl.xmlconnector.exception.RequestParserException;

/**
 * DOM navigation unility class. Most of the methods are based on assumptions
 * regarding nodes' structure, this has to be consciously observed.
 * 
 * 
 */
public class XMLReader
{

    public XMLReader()
    {
        // nothing to do
    }

    /**
     * Retrieves a node value excluding the nodes begin and end tags. Based on
     * the assumption that the first node is of type Text which indeed holds the
     * node value.
     */
    public String getNodeValue(Node parent, String nodename) throws Exception
    {

        String value = "";
        Node txt = null;
        Node node = null;

        try
        {
            // A missing node makes node null and the following call throws; the catch turns that,
            // a duplicate tag, a non-Element parent and a non-Text first child into "".
            node = getNode((Element) parent, nodename);
            txt = (Text) node.getFirstChild();
            if (txt != null)
            {
                value = txt.getNodeValue();
            }
        }
        catch (Exception e)
        {
            // any failure yields an empty value
        }

        return value;
    }

    /**
     * Retrieves all nodes with nodeName = nodename that are elements. If none
     * can be found, the child elements are searched recursively and the
     * first non-empty result is returned.
     */
    public NodeList getNodeList(Node parent, String nodename)
    {
        NodeList list = null;
        Node node = null;

        // getElementsByTagName already searches all descendants, so the recursive pass below only
        // returns something for parents whose descendants differ from this search.
        list = ((Element) parent).getElementsByTagName(nodename);
        if (list.getLength() != 0)
            return list;

        // look in all child nodes
        NodeList nl = parent.getChildNodes();
        for (int i = 0; i < nl.getLength(); i++)
        {
            node = nl.item(i);
            // 1: element node
            if (node.getNodeType() == 1)
            {
                list = getNodeList(node, nodename);
                if (list != null && list.getLength() != 0)
                    return list;
            }
        }

        // Callers get null, not an empty list, when nothing matches anywhere.
        return null;
    }

    public String[] getNodeValues(Node parent, String nodename)
    {
        NodeList list = getNodeList(parent, nodename);
        if (list == null || list.getLength() == 0)
            return null;

        String array[] = new String[list.getLength()];

        Node txt;
        for (int i = 0; i < list.getLength(); i++)
        {
            txt = list.item(i).getFirstChild();
            if (txt != null)
            {
                array[i] = txt.getNodeValue();
            }
            else
            {
                // Elements without children map to "", so the array length always equals the
                // number of matched nodes.
                array[i] = "";
            }
        }

        return array;
    }

    /**
     * Retrieves a Node. Usually a search results into one node, if more nodes
     * are found an exception is thrown.
     */

    public Node getNode(Element parent, String nodename)
            throws RequestParserException
    {
        Node n = null;

        NodeList list = parent.getElementsByTagName(nodename);
        // Zero matches fall through to list.item(0), which returns null instead of throwing.
        if (list.getLength() > 1)
        {
            throw new RequestParserException(
                    "Invalid request document, check tag " + nodename);
        }
        else
        {
            n = list.item(0);
        }

        return n;
    }

    public Node getNode(Node parent, String nodename)
            throws RequestParserException
    {
        Node n = null;

        NodeList list = ((Element) parent).getElementsByTagName(nodename);
        if (list.getLength() > 1)
        {
            throw new RequestParserException(
                    "Invalid Response document, check tag " + nodename);
        }
        else if (list.getLength() < 1)
        {
            // going deeper....
            NodeList list2 = parent.getChildNodes();
            int length = list2.getLength();
            for (int i = 0; i < length; i++)
            {
                // 1: element node
                if (list2.item(i).getNodeType() == 1)
                {
                    n = this.getNode(list2.item(i), nodename);
                    if (n != null)
                    {
                        return n;
                    }
                }
            }
        }
        else
        {
            n = list.item(0);
        }

        return n;
    }

    /**
     * Retrieves the value of the named attribute of the node, or null if it
     * cannot be read.
     */

    public String getAttributeValue(Node node, String attributeName)
    {
        try
        {
            // A missing attribute map or attribute makes the chain throw, which is reported as
            // null.
            return node.getAttributes().getNamedItem(attributeName)
                    .getNodeValue();
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Retrieves the named attribute node of the node, or null if it cannot be
     * read.
     */
    public Node getAttributeNode(Node node, String attributeName)
    {

        try
        {
            return node.getAttributes().getNamedItem(attributeName);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    public boolean hasElement(Node node)
    {

        // True as soon as any child is not a text node, so comments or processing instructions
        // also count.
        NodeList list = node.getChildNodes();

        for (int i = 0; i < list.getLength(); i++)
        {
            // 3: text node
            if (list.item(i).getNodeType() != 3)
            {
                return true;
            }
        }
        return false;
    }

}
