package com.valmeren.xml.dom;

import com.garrarix.b3.dom.Attr;
import com.garrarix.b3.dom.CDATASection;
import com.garrarix.b3.dom.Comment;
import com.garrarix.b3.dom.DOMException;
import com.garrarix.b3.dom.DOMImplementation;
import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.DocumentFragment;
import com.garrarix.b3.dom.DocumentType;
import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.EntityReference;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.NodeList;
import com.garrarix.b3.dom.ProcessingInstruction;
import com.garrarix.b3.dom.Text;
import com.garrarix.b3.xml.sax.AttributeList;
import com.garrarix.b3.xml.sax.DocumentHandler;
import com.garrarix.b3.xml.sax.InputSource;
import com.garrarix.b3.xml.sax.Locator;
import com.garrarix.b3.xml.sax.Parser;
import com.garrarix.b3.xml.sax.SAXException;
import com.garrarix.b3.xml.sax.SAXParseException;
import com.garrarix.b3.xml.sax.helpers.ParserFactory;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

import java.io.InputStream;

/**
 * Document node that is also its own SAX handler. load() fills this same object, so one instance
 * holds one tree, and a new parse discards the previous one.
 */
public class SAXDocument extends NodeImpl implements Document, DocumentHandler {
	private static final ILogger s_logger = LoggerFactory.createLogger(
			"com.valmeren.xml.dom", "SAXDocument");

	DocumentType dtd;
	DOMImplementation implementation;
	Element documentElement;
	
	/*** SaxDocument internal behaviour settings below ***/  
	private static final boolean  BUILD_TREE  =     true;
	private static final boolean  BUILD_HETEROGENOUS_TREE =              false;
	private static final boolean  ELEMENT_START_EVENT     =              false;
	private static final boolean  ELEMENT_END_EVENT       =              false;
	private static final boolean  DOCUMENT_START_EVENT    =              false;
	private static final boolean  DOCUMENT_END_EVENT      =              false;
	private static final boolean  CHARACTERS_EVENT        =              false;
	private static final boolean  PI_EVENT                =              false;
	private static final boolean  ERROR_EVENT             =              false;
	private static final boolean  WARNING_EVENT           =              false;
	private static final boolean  FATAL_ERROR_EVENT       =              false;
	private static final boolean  RESOLVE_ENTITY_EVENT    =              false;
	private static final boolean  NOTATION_DECL_EVENT     =              false;
	private static final boolean  UNPARSED_ENTITY_DECL_EVENT =           false;
	
	/*** SaxDocument internal stuff below ***/
	private Node parent = null;

	public SAXDocument() {}
	
	// Implemented methods from NodeImpl
	public short getNodeType() { return DOCUMENT_NODE; }
    
    
	/**
     * Implemented DocumentImpl methods
     */
    public DocumentType getDoctype() {
		return dtd;
	}
	public DOMImplementation getImplementation() {
		return implementation;
	}
    /**
     * This is a convenience attribute that allows direct access to the 
     * child node that is the root element of the document.
     */
    public Element getDocumentElement() {
		return documentElement;
	}
    
    /**
     * Adds the node newChild to the end of the list of children of this 
     * node. An appended element replaces the current document element.
     * @param newChild The node to add.
     * @return The node added.
     */
    public Node appendChild(Node newChild) {
    	if (newChild.getNodeType() == ELEMENT_NODE) {
    		// Only one element child is kept. Appending a second element removes the first, so
    		// documentElement always names the current root.
    		if (documentElement != null) removeChild(documentElement);
    		documentElement = (Element)newChild;
    	}
		// Non-element nodes are appended without affecting documentElement.
		return super.appendChild(newChild);
	}
    
    
    /**
     * Creates an element of the type specified, owned by this document.
     * @param tagName The name of the element type to instantiate.
     * @return A new Element object with the nodeName attribute set to 
     *   tagName.
     */
	public Element createElement(String tagName) throws DOMException {
		return new ElementImpl(tagName, this);
	}
	public DocumentFragment createDocumentFragment() {
		return new DocumentFragmentImpl();
	}
	public Text createTextNode(String data) {
		TextImpl text = new TextImpl();
		text.setData(data);
		text.ownerDocument = this;
		return text;
	}
	public Comment createComment(String data) {
		CommentImpl comment = new CommentImpl(data);
		comment.ownerDocument = this;
		return comment;
	}
    /**
     * Creates a CDATASection node whose value is the specified string.
     * @param data The data for the CDATASection contents.
     * @return The new CDATASection object.
     */
	public CDATASection createCDATASection(String data) throws DOMException {
		// Unlike text and comment nodes, the CDATA section gets no owner document.
		CDATASectionImpl cdata = new CDATASectionImpl();
		cdata.setData(data);
		return cdata;
	}

    /**
     * Creates a ProcessingInstruction node given the specified name and 
     * data strings.
     * @param target The target part of the processing instruction.
     * @param data The data for the node.
     * @return The new ProcessingInstruction object.
     */
	public ProcessingInstruction createProcessingInstruction(String target,
			String data) throws DOMException {
		return new ProcessingInstructionImpl(target, data);
	}

	public Attr createAttribute(String name) throws DOMException {
		return new AttrImpl(name, null);
	}
	public EntityReference createEntityReference(String name) throws DOMException {
		return new EntityReferenceImpl(name);
	}
	public NodeList getElementsByTagName(String tagname) {
		// Returns null, not an empty list; callers must check before use.
		return null;
	}
    
    /**
     * SAX Implementation
     */
    public void setDocumentLocator(Locator locator) {
	}
    public void startDocument() throws SAXException {
		if (BUILD_TREE) {
			// parent marks the node that receives new children. Starting at the document makes the
			// first element the root, and the resets below drop any tree left from an earlier
			// parse.
			this.parent = this;
			documentElement = null;
			dtd = null;
			firstChild = null;
			implementation = new DOMImplementationImpl();
			lastChild = null;
			nextSibling = null;
			ownerDocument = null;
			parentNode = null;
			previousSibling = null;
		}		
	}
    public void endDocument() throws SAXException {
	}
    public void startElement(String name, AttributeList atts) throws SAXException {
		if (BUILD_TREE) {
			// appendChild returns the appended element, so parent moves down into it and
			// endElement moves back up. For <a><b/></a>, parent goes document, a, b, a, document.
			parent = parent.appendChild(createElement(name));
			if (atts.getLength() > 0) {
				int numAtts = atts.getLength();
				for (int i = 0; i < numAtts; i++) {
					String attName = atts.getName(i);
					String attValue = atts.getValue(i);
					((Element) parent).setAttribute(attName, attValue);
				}
			}
		}	
	}
	public void endElement(String name) throws SAXException {
    	if (BUILD_TREE) {
			// Leaving the root returns to the document; an extra end tag then finds no parent and
			// aborts the parse.
			parent = parent.getParentNode();
			if (parent == null) throw new SAXException(
					"Illegal endElement: </" + name + ">: " +
					"Missing (Root) Parent");	
		}
	}
	public void characters(char[] chars, int start, int length) throws SAXException {
    	if (BUILD_TREE) {
	        // Each callback becomes its own text node. A parser may deliver one run of text in
	        // several calls, so adjacent text nodes can appear until normalize merges them.
	        parent.appendChild(createTextNode(new String(chars, start, length)));
		}
	}
	/**
	 * Ignorable whitespace creates no node.
	 */
	public void ignorableWhitespace(char[] chars, int start, int length) throws SAXException {
	}
	public void processingInstruction(String target, String data) throws SAXException {
        parent.appendChild(createProcessingInstruction(target, data));
	}
    public void warning(SAXParseException exception) throws SAXException {
	}
    /**
     * Errors and fatal errors both abort the parse by rethrowing wrapped in a SAXException;
     * warnings are dropped.
     */
    public void error(SAXParseException exception) throws SAXException {
		throw new SAXException(exception);
    }
	public void fatalError(SAXParseException exception) throws SAXException {
		throw new SAXException(exception);
	}
	public InputSource resolveEntity(String publicID, String systemID) throws SAXException {
		return null;	/* Leave entity resolution to the parser. */
	}
	public void notationDecl(String name, String publicID, String systemID) {
		/* Notation declarations are ignored. */
	}
	public void unparsedEntityDecl(String name, String publicID, String systemID, String notationName) {
		/* Unparsed entity declarations are ignored. */
	}

	/*
	 * Parses the stream, building the tree through this document's SAX callbacks.
	 */
	public void load(InputStream input) throws SAXParseException, SAXException, Exception {
		InputSource is = new InputSource(input);
		
		// The parser calls back into this object, and startDocument clears the tree before any
		// element arrives.
		Parser parser = ParserFactory.makeParser();
		parser.setDocumentHandler(this);
		parser.parse(is);
	}
	
}
