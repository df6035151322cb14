package com.garrarix.owimpl.xmlconnector.error;

import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.NodeList;
import com.garrarix.owimpl.xmlconnector.util.XMLReader;

/**
 * Builds a single error from a gateway NetList, using its field, code and mesg children.
 */
public class ErrorDocumentForGWNetList extends ErrorBuilder {

    private static final String COPYRIGHT = "(c) Copyright 2007 Example Software. All Rights Reserved.";

    /**
     * Constructor of the ErrorDocumentForGWNetList.
     */
    public ErrorDocumentForGWNetList() {
        super();
    }

    /**
     * This method creates the error doc for the GW NetList Errors and removes the NetList node from its
     * parent.
     * 
     * @param temp
     *            - representing the temp document.
     * @param netList
     *            - representing the gateway node Netlist received.
     * 
     * @return Document of type <errorDoc> with error info as specified above.
     * @throws Exception
     *             in case of any error
     */
    public Document createErrorDocument(Document temp, Node netList) throws Exception {

        Document errorDocument = null;

        // Get all the values from GW Netlist

        NodeList netListReceived = netList.getChildNodes();

        String messageText = "";
        String fieldName = "";
        String code = "";

        XMLReader xmlReader = new XMLReader();

        // An empty NetList gives a null document, and the NetList node is left in place.
        if (netListReceived.getLength() > 0) {

            fieldName = xmlReader.getNodeValue(netList, TAG_NETLISTFIELD);
            code = xmlReader.getNodeValue(netList, TAG_NETLISTCODE);
            messageText = xmlReader.getNodeValue(netList, TAG_NETLISTMESSAGE);

            errorDocument = createNetListErrorDocument(fieldName, code, messageText);

            // Remove the errorNode from the businessDoc
            Node parentNode = netList.getParentNode();
            // netList has already been dereferenced above, so only the parent check can take
            // effect here.
            if(parentNode != null && netList !=null){
            	// Removal happens after the values are read, and it changes the caller's document.
            	parentNode.removeChild(netList);
            }

        }

        return errorDocument;

    }

    /**
     * This method creates the error nodes required from NetList Errors .
     * 
     * @param fieldName
     *            - representing the field in Netlist.
     * @param code
     *            - representing the code in Netlist.
     * @param messageText
     *            - representing the mesg in Netlist.
     * 
     * @return Document of type <errorDoc> with error info as specified above.
     * 
     */
    private Document createNetListErrorDocument(String fieldName, String code, String messageText) {

        // create initial error nodes under <RequestStatus>/<Errors>/<error>
        Node errorsNode = createErrorHeader();

        // create parent tag of the error document
        Element errorNode = m_errorDocument.createElement(TAG_ERROR);

        // create field error node
        m_conv.createElement(m_errorDocument, TAG_ERRORFIELD, fieldName, errorNode);

        // create error number node
        m_conv.createElement(m_errorDocument, TAG_ERRORCODE, code, errorNode);

        // create error text node
        m_conv.createElement(m_errorDocument, TAG_ERRORTEXT, messageText, errorNode);

        // No level, severity or timestamp is written for NetList errors, unlike the other
        // builders.
        errorsNode.appendChild(errorNode);
        return m_errorDocument;
    }
}
