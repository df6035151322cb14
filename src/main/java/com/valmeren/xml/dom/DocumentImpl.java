package com.valmeren.xml.dom;

/**
 * The document node of this DOM. All Document methods (and loading through SAX) live in
 * SAXDocument; this is the name the rest of the bus builds documents with.
 */
public class DocumentImpl extends SAXDocument {

	/**
	 * All construction is done by SAXDocument's no-argument constructor.
	 */
	public DocumentImpl() {
		super();
	}

}
