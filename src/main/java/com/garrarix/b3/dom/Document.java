/*
 * Declares the root node type: it exposes its document type, its implementation and its top
 * element, acts as the factory for elements, fragments, text, comments, CDATA sections, processing
 * instructions, attributes and entity references, and looks up elements by tag name. Of the
 * factory methods, createElement, createCDATASection, createProcessingInstruction, createAttribute
 * and createEntityReference declare DOMException.
 */
package com.garrarix.b3.dom;

public interface Document extends Node 
{
    public DocumentType getDoctype();
    public DOMImplementation getImplementation();
    public Element getDocumentElement();
    public Element createElement(String tagName)
                                 throws DOMException;
    public DocumentFragment createDocumentFragment();
    public Text createTextNode(String data);
    public Comment createComment(String data);
    public CDATASection createCDATASection(String data)
                                           throws DOMException;
    public ProcessingInstruction createProcessingInstruction(String target,
                                                             String data)
                                                             throws DOMException;
    public Attr createAttribute(String name)
                                throws DOMException;
    public EntityReference createEntityReference(String name)
                                                 throws DOMException;
    public NodeList getElementsByTagName(String tagname);
}
