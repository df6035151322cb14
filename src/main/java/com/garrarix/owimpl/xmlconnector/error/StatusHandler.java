/*
 * Builds the status documents returned for requests and finds error content inside response
 * documents. A success call builds a fresh document whose RequestStatus root holds a result entry
 * of Success. A failure call hands the exception to ExceptionHandler. getErrorDocumentNode looks
 * under the document's first child for a BaanErrorDoc wrapper, or else a GWNetListErrorDoc. A
 * wrapper without a structure may be detached from the document, depending on a connector
 * property.
 */
package com.garrarix.owimpl.xmlconnector.error;

import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.NodeList;
import com.garrarix.owimpl.xmlconnector.configimpl.XMLConnectorProperty;
import com.garrarix.owimpl.xmlconnector.exception.ExceptionHandler;
import com.garrarix.owimpl.xmlconnector.util.Conversions;
import com.garrarix.owimpl.xmlconnector.util.XMLReader;
import com.valmeren.xml.dom.DocumentImpl;

/**
 * 
 * This class is used for handling the status of the requests
 *
 */

public class StatusHandler 
{

	/**
	 * Holds the last document built by createSuccessDoc; each call replaces it.
	 */
	private Document m_RED;
	public static final String TAG_BAANERRDOC			= "BaanErrorDoc";
	public static final String TAG_BAANERRSTRUCT		= "BaanErrorStructure";
	public static final String TAG_GWNETLIST_ERRORDOC 	= "GWNetListErrorDoc";

	/**
	 * Static, so every instance shares it; it is reassigned on each property lookup in
	 * getErrorDocumentNode.
	 */
	private static XMLConnectorProperty s_XMLConnectorProperty = null;
    /**
     * 
     * Creates the document for success requests
     */
	public Document createSuccessDoc()
	{
		Conversions xc = new Conversions();
		m_RED = new DocumentImpl();		
		Element eleResue;		
		// RequestStatus becomes the document root only after Conversions has added the result
		// entry under it.
		eleResue = m_RED.createElement("RequestStatus");	
		xc.createElement(m_RED, "result", "Success", eleResue);
		m_RED.appendChild(eleResue);
		return m_RED;
	}

    /**
     * 
     * Creates the document for failed requests
     */
	public Document createFailureDoc(Exception e)
	{
		ExceptionHandler exPTOps = new ExceptionHandler();
		return exPTOps.getErrorDocument(e);
	}


   /**
     * Returns the Node which contains the error structure
     */
	public Node getErrorDocumentNode (Document doc)
	{
		// The search starts at the first child of the document, so the error wrapper must lie
		// beneath that node.
		Node errtag = doc.getFirstChild();
		XMLReader xr = new XMLReader();
		NodeList list = xr.getNodeList(errtag,TAG_BAANERRDOC);
		if( list != null )
		{
			Node err = list.item(0);
			if(err != null)
			{
				NodeList a_node = xr.getNodeList(err,TAG_BAANERRSTRUCT);
				if ( a_node != null)
				{
					// A BaanErrorDoc that has a structure list is returned as it is.
					return err;
				}
				else 
				{
					boolean errorInResponse = false;
					try
					{
						s_XMLConnectorProperty = XMLConnectorProperty.getXMLConnectorProperty();
						errorInResponse = s_XMLConnectorProperty.getErrorInResponse();
					}
					catch (Exception e)
					{
						// the error document is removed when the property cannot be read
						errorInResponse = false;
					}
					if (!errorInResponse)
					{
						// With the property off, an error wrapper with no structure is detached
						// from its parent, and the method still returns null.
						err.getParentNode().removeChild(err);
					}
				}
			}
		}
		else
		{
			//Error Document for GWNetList
			NodeList list_1 = xr.getNodeList(errtag, TAG_GWNETLIST_ERRORDOC);
			// Checked only when no BaanErrorDoc list was found.
			if (list_1 != null)
			{
				Node err = list_1.item(0);
				if(err != null)
				{
					return err;
				}
			}

		}
		// Reached when nothing matched, and also after a BaanErrorDoc without a structure was kept
		// or removed.
		return null;
	}
}
