/*
 * Produces a plain document, not a schema, listing the manager's method names as MethodName
 * children of an ObjectMethods root, optionally followed by a Synchronize entry; the request and
 * error parts are null.
 */
package com.garrarix.owimpl.xmlconnector.preparedmetadata;

import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Node;
import com.garrarix.owimpl.xmlconnector.util.Conversions;
import com.valmeren.xml.dom.DocumentImpl;

public class MethodList extends MethodHandler {
    private static final String COPYRIGHT = "(c) Copyright 2007 Example Corp. All Rights Reserved.";
	private boolean m_gensynchronization = false;
	private IMethodMetadata[] methods = null;

	private Document m_respDoc = null;
	private Conversions m_conv = null;

	public MethodList(IManagerMetadata p_managerMd, boolean p_genSynchronization) {

		m_gensynchronization = p_genSynchronization;
		methods = p_managerMd.getMethods();
	}

	/**
	 * This method builds a DOM document listing the names of the manager's
	 * methods and sends it back to the calling function.
	 * @return      node                The DOM document containing the 
	 *                                  method names
	 */
	public Node generateResponse() {
		return(DTDMethodList(methods));
	}	
	
	private Node DTDMethodList(IMethodMetadata[] p_MethodMetadatas) {

		Node newNode = null;

		// A new document is created on each call, so repeated calls return separate documents.
		m_respDoc = new DocumentImpl();
		m_conv = new Conversions();

		newNode = m_respDoc.createElement("ObjectMethods");

		// Names appear in the order getMethods returned them, and duplicates are kept.
		for(int i = 0; i < p_MethodMetadatas.length; i++) {			
				Node node2 = m_respDoc.createElement("MethodName");
				node2.appendChild(m_respDoc.createTextNode(p_MethodMetadatas[i].getName()));
				newNode.appendChild(node2);
		}

		// The extra entry depends only on the flag the factory passed, not on the method metadata.
		if(m_gensynchronization == true) {
        	Node node2 = m_respDoc.createElement("MethodName");
        	node2.appendChild(m_respDoc.createTextNode("Synchronize"));
        	newNode.appendChild(node2);
		}

		m_respDoc.appendChild(newNode);

		return (m_respDoc);
	}
    public Node generateRequest() {
        return (null);
    }
    public Node generateError() {
        return (null);
    }
}
