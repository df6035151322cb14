package com.garrarix.b3.dom;

/**
 * The primary interface of the DOM (level 1): a single node in the document tree. Every node has
 * a type, a name and a value, links to its parent, children and siblings, and the methods that
 * change its list of children.
 */
public interface Node 
{
    // NodeType
    public static final short ELEMENT_NODE                = 1;
    public static final short ATTRIBUTE_NODE              = 2;
    public static final short TEXT_NODE                   = 3;
    public static final short CDATA_SECTION_NODE          = 4;
    public static final short ENTITY_REFERENCE_NODE       = 5;
    public static final short ENTITY_NODE                 = 6;
    public static final short PROCESSING_INSTRUCTION_NODE = 7;
    public static final short COMMENT_NODE                = 8;
    public static final short DOCUMENT_NODE               = 9;
    public static final short DOCUMENT_TYPE_NODE          = 10;
    public static final short DOCUMENT_FRAGMENT_NODE      = 11;
    public static final short NOTATION_NODE               = 12;

    /**
     * The name of this node, depending on its type.
     */
    public String getNodeName();

    /**
     * The value of this node, depending on its type.
     */
    public String getNodeValue()
                                 throws DOMException;
    public void setNodeValue(String nodeValue)
                                 throws DOMException;

    /**
     * A code representing the type of the underlying object.
     */
    public short getNodeType();

    public Node getParentNode();

    public NodeList getChildNodes();

    public Node getFirstChild();

    public Node getLastChild();

    public Node getPreviousSibling();

    public Node getNextSibling();

    /**
     * The attributes of this node if it is an Element, otherwise null.
     */
    public NamedNodeMap getAttributes();

    public Document getOwnerDocument();

    public Node insertBefore(Node newChild, 
                             Node refChild)
                             throws DOMException;

    public Node replaceChild(Node newChild, 
                             Node oldChild)
                             throws DOMException;

    public Node removeChild(Node oldChild)
                            throws DOMException;

    public Node appendChild(Node newChild)
                            throws DOMException;

    public boolean hasChildNodes();

    public Node cloneNode(boolean deep);

}
