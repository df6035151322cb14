/*
 * Holds one method's name together with the request, response and result schema nodes that Type
 * reads when it builds the types section; the nodes may be given at construction or set later.
 */
package com.garrarix.owimpl.xmlconnector.wsdlgen;

import org.w3c.dom.Node;

public class XSDStructure
{
    private Node m_requestNode = null;
    private Node m_responseNode = null;
    private Node m_resultNode = null;
    private String m_method = null;
    
    public XSDStructure(String method,Node requestNode, Node responseNode, Node resultNode)
    {
        m_requestNode = requestNode;
        m_responseNode = responseNode;
        m_resultNode = resultNode;
        m_method = method;
    }
    
    /**
     * Leaves all three nodes null until the setters are called; Type treats a null request,
     * response or result node as absent.
     */
    public XSDStructure(String method)
    {
    	m_method = method;
    }

    
    public void setRequestNode(Node nd)
    {
        m_requestNode = nd;
    }
    
    public void setResponseNode(Node nd)
    {
        m_responseNode = nd;
    }

    public void setResultNode(Node nd)
    {
        m_resultNode = nd;
    }
    
    public Node getResponseNode()
    {
        return m_responseNode;
    }

    public Node getRequestNode()
    {
        return m_requestNode;
    }

    public Node getResultNode()
    {
        return m_resultNode;
    }
    
    public String getMethod()
    {
        return m_method;
    }    

}
