package com.garrarix.owimpl.xmlconnector.error;

import com.garrarix.b3.dom.Attr;
import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.NodeList;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.garrarix.owimpl.xmlconnector.configimpl.XMLConnectorProperty;
import com.garrarix.owimpl.xmlconnector.preparedmetadata.Definition;
import com.garrarix.owimpl.xmlconnector.util.XMLReader;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Builds the error document from the error structures returned by the DLL.
 * 
 */
public class ErrorDocumentForDLL extends ErrorBuilder {

    private static final String COPYRIGHT = "(c) Copyright 2007 Example Software. All Rights Reserved.";
    // variable to store the latest odject id
    private int m_objectID = 0;
    // variable to store the number of row for the error.
    private int m_numberOfRow = 0;

    private boolean m_isSeqNo_Zero = false;

    private static XMLConnectorProperty s_XMLConnectorProperty = null;

    private boolean m_isNewBaanErrorDoc = false;

    // variable to store the error path
    private String m_path = "";
    // variable to store the count of warning
    private int m_countOfWarning = 0;
    // variable to hold the count of error structure
    private int m_noOfErrorStructs = 0;
    // variable to hold the pathValues .
    private Vector m_pathValues = null;
    // Local Error Document for new BOIs
    private Document m_localErrorDocument;
    private boolean isToGetErrAddInfoForNewBOI = false;

    // variable for storing logger
    private static final ILogger s_logger = LoggerFactory.createLogger(
            "com.garrarix.owimpl.xmlconnector.dispatcher", "XMLConnectorDispatcher");

    /**
     * When error responses are not allowed, this strips the failing parts out of the filtered
     * business document and builds the errors from the DLL structures. Otherwise it returns a
     * plain success document.
     */
    public Document createErrorDocument(Document filteredResponse, Node connectorResponse)
            throws Exception {

        // Both references start out as the same document, so the new-BOI pass appends to the same
        // tree unless one of them is reassigned.
        m_localErrorDocument = m_errorDocument;
        s_XMLConnectorProperty = XMLConnectorProperty.getXMLConnectorProperty();

        boolean isAllowedToSendErrorResponse = s_XMLConnectorProperty.getErrorInResponse();
        Document ResponseToSend = null;

        Node bussinesModelElement = null;
        Node dynamicNodeToModify = null;
        if (!isAllowedToSendErrorResponse) {
            try {

                bussinesModelElement = filteredResponse.getFirstChild();

                if (bussinesModelElement != null) {
                    bussinesModelElement = bussinesModelElement.getFirstChild();
                    // The clone is taken before fillValues and before the removals, so the later
                    // new-BOI pass sees the untouched record sets.
                    dynamicNodeToModify = bussinesModelElement.cloneNode(true);

                    if (bussinesModelElement != null) {

                        fillValues(bussinesModelElement.getChildNodes(), connectorResponse);
                    }
                }
            } catch (Exception e) {

                // log it here
                s_logger.errorMessage(this.getClass().getName());
                s_logger.errorException(e);

                throw e;
            }

            // Nodes are removed only after fillValues has finished, because removing them while
            // the loop runs would change the indexes that later error structures rely on. If
            // filteredResponse has no first child, m_pathValues is still null here.
            for (int i = 0; i < m_pathValues.size(); i++) {
                Node errorChild = (Node) m_pathValues.elementAt(i);

                Node parent = errorChild.getParentNode();

                parent.removeChild(errorChild);

            }

            // This flag keeps the value left by the last error structure in the loop.
            if (!m_isSeqNo_Zero) {
                // remove empty rows

                NodeList tempList = bussinesModelElement.getChildNodes();
                // Only the record set with object ID 1 is checked and dropped when empty.
                Node tableSet = getRecordset(tempList, 1);

                if (tableSet != null) {

                    if (tableSet.getChildNodes().getLength() == 0) {
                        tableSet.getParentNode().removeChild(tableSet);

                    }
                }

                // if all reported errors are warnings, the result is Success
                if (m_isNewBaanErrorDoc && m_countOfWarning == m_noOfErrorStructs) {

                    XMLReader xmlreader = new XMLReader();
                    Node resultNode = xmlreader.getNode(m_errorDocument.getFirstChild(), "result");
                    // Clears all existing text children so that exactly one "Success" text
                    // remains.
                    while (resultNode.hasChildNodes()) {
                        resultNode.removeChild(resultNode.getFirstChild());
                    }

                    resultNode.appendChild(m_errorDocument.createTextNode("Success"));
                }

            }

            // Assumes exactly one <BaanErrorDoc> is present. If there is none, item(0) is null and
            // this throws.
            removeErrorDoc(filteredResponse);

            if (m_isNewBaanErrorDoc && !m_isSeqNo_Zero) {

                constructErrorDoucmentForNewBOIs(dynamicNodeToModify, connectorResponse);
                // Returns the local document that the second fillValues pass wrote into.
                return m_localErrorDocument;
            }

            return m_errorDocument;
        } else {
            // create initial success document and return

            StatusHandler statusHandler = new StatusHandler();
            ResponseToSend = statusHandler.createSuccessDoc();
            return ResponseToSend;
        }

    }

    /**
     * method to fill all the information regarding Error into m_errorNodes.
     * 
     * @param nodeList
     *            - the record sets of the business model
     * @param node
     *            - the node holding the error structures
     * @throws Exception - if an error occurs while building the error nodes
     */
    private void fillValues(NodeList nodeList, Node node) throws Exception {

        Node errorObject = null;
        String childname = null;
        String childValue = "";
        Node temp = null;

        // Each child of the connector response is one <BaanErrorStructure>. The header is created
        // once for all of them; the new-BOI pass refills the first pass's <Errors>, so the header
        // and its result stay.
        NodeList errorList = node.getChildNodes();
        Node errorsElement = isToGetErrAddInfoForNewBOI
                ? m_xmlReader.getNode(m_localErrorDocument.getFirstChild(), TAG_ERRORS) : createErrorHeader();
        while (errorsElement.hasChildNodes()) {
            errorsElement.removeChild(errorsElement.getFirstChild());
        }

        m_noOfErrorStructs = errorList.getLength();

        m_pathValues = new Vector();
        for (int i = 0; i < m_noOfErrorStructs; i++) {

            // To know whether this SeqNo = 0 or not
            m_isSeqNo_Zero = false;
            String seqNo = m_xmlReader.getNodeValue((Element) errorList.item(i),
                    TAG_ERRORNUMBEROFROW);

            if (seqNo.equals("0")) {
                m_isSeqNo_Zero = true;

            }

            String path = m_xmlReader.getNodeValue((Element) errorList.item(i), TAG_PATH);
            if (!path.equals("")) {
                // Once any structure carries a non-empty Path, the flag stays set for all later
                // structures.
                m_isNewBaanErrorDoc = true;
            }

            // loop through all the <BaanErrorStructure> elements containing the errors

            errorObject = errorList.item(i).getFirstChild();

            while (errorObject != null) {

                // get the errortagName
                childname = errorObject.getNodeName();

                // The loop descends into an element's children once it reaches the last sibling.
                // It ends when a last sibling has no children, for example a text node.
                Node previousErrorObject = errorObject;

                temp = errorObject.getFirstChild();

                childValue = null;
                if (temp != null) {
                    // childValue stays null when an element has no child, so it is skipped like a
                    // missing tag.
                    childValue = temp.getNodeValue();
                }

                if (childValue != null && childname != null) {

                    // you must construct the error
                    // node here
                    this.fillObject(childname, childValue);

                }

                errorObject = errorObject.getNextSibling();
                if (errorObject == null) {
                    errorObject = previousErrorObject.getFirstChild();
                }

            }

            m_errorDateTime = getcurrentUTCTime();
            // errorLevel is always applicationFailure here
            m_errorLevel = APPLICATIONFAILURE;

            // The message type, not the DLL's own severity, decides the severity here. A type
            // other than Error or Warning keeps the previous severity.
            if (m_isNewBaanErrorDoc) {

                if (this.m_messagetype.equals("Error")) {
                    m_errorSeverity = FATAL;
                } else if (this.m_messagetype.equals("Warning")) {
                    m_errorSeverity = WARNING;
                    m_countOfWarning = m_countOfWarning + 1;
                }

            } else {
                m_errorSeverity = FATAL;
            }

            try {
                appendIntoDocument(nodeList, errorsElement);
            } catch (Exception e) {
                throw e;

            }
        }

    }

    /**
     * method to check errorMsgType and fill into ErrorNode Object upon a match.
     * 
     * @param errorMsgType
     *            - name of the error message type
     * @param node
     *            - value of the error node
     * 
     * @return false if the message type was not stored
     */
    private boolean fillObject(String errorMsgType, String node) {
        // The field values persist across structures, so a tag missing from one structure keeps
        // the value from the previous one.
        boolean status = true;

        if (errorMsgType.equals(TAG_ERRORCODE_IN_DLL)) {
            m_errorCode = node;
        }

        else if (errorMsgType.equals(TAG_ERRORSEVERITY) && !node.equals("")) {
            m_errorSeverity = node;
        }

        else if (errorMsgType.equals(TAG_ERRORDESCRIPTION)) {
            m_errorText = node;
        }

        else if (errorMsgType.equals(TAG_ERRORDATETIME)) {
            m_errorDateTime = getcurrentUTCTime();
        }

        else if (errorMsgType.equals(TAG_ERRORFIELD)) {
            m_errorField = node;
        }

        else if (errorMsgType.equals(TAG_ERROROBJECTID)) {

            // Throws NumberFormatException when the value is not a plain integer, which ends the
            // whole document build.
            m_objectID = Integer.parseInt(node);

        }

        else if (errorMsgType.equals(TAG_ERRORNUMBEROFROW)) {

            m_numberOfRow = Integer.parseInt(node);

        }

        else if (errorMsgType.equals(TAG_PATH)) {

            m_path = node;
        }

        else if (errorMsgType.equals(TAG_ERRORTYPE)) {
            this.m_messagetype = node;
        }

        else {
            // invalid message type

            status = false;
        }
        return status;
    }

    /**
     * method to append the error nodes into final error document.
     * 
     * @throws Exception
     */
    private Document appendIntoDocument(NodeList tableSetNodeList, Node errorNode) throws Exception {

        Element errorNodes = null;
        Node addInfo = null;
        Element additionalinfoSubnode = null;

        // The first pass writes into m_errorDocument and honours the old interface's field tag.
        // The new-BOI pass always uses errorFieldName.
        if (!isToGetErrAddInfoForNewBOI) {

            errorNodes = createErrorNodes(m_errorDocument);

            if (Definition.isOldInterface) {
                m_conv.createElement(m_errorDocument, TAG_ERRORFIELD, m_errorField, errorNodes);
            } else {
                m_conv.createElement(m_errorDocument, TAG_ERRORFIELDNAME, m_errorField, errorNodes);
            }

            additionalinfoSubnode = m_conv.createElement(m_errorDocument, TAG_ERRORADDITIONALINFO,
                    "", errorNodes);
        } else {
            errorNodes = createErrorNodes(m_localErrorDocument);

            m_conv.createElement(m_localErrorDocument, TAG_ERRORFIELDNAME, m_errorField, errorNodes);

            additionalinfoSubnode = m_conv.createElement(m_localErrorDocument,
                    TAG_ERRORADDITIONALINFO, "", errorNodes);
        }

        try {
            if (isToGetErrAddInfoForNewBOI) {
                addInfo = getAdditionalInfoNodeForNewBOI(tableSetNodeList, m_objectID, m_numberOfRow);
            } else {
                addInfo = getAdditionalInfoNode(tableSetNodeList, m_objectID, m_numberOfRow);
            }

        } catch (Exception e) {

            throw e;
        }

        if (addInfo != null) {

            additionalinfoSubnode.appendChild(addInfo);

        }

        errorNode.appendChild(errorNodes);

        if (isToGetErrAddInfoForNewBOI) {
            return m_localErrorDocument;
        } else {
            return m_errorDocument;
        }
    }

    /**
     * method to create all the error tag in the final error document.
     * 
     * @param document
     *            - document in which the error nodes are created
     */
    private Element createErrorNodes(Document document) {

        Element errorNode = null;

        errorNode = document.createElement(TAG_ERROR);
        m_conv.createElement(document, TAG_ERRORLEVEL, m_errorLevel, errorNode);
        m_conv.createElement(document, TAG_ERRORCODE, m_errorCode, errorNode);
        m_conv.createElement(document, TAG_ERRORSEVERITY, m_errorSeverity, errorNode);
        m_conv.createElement(document, TAG_ERRORTEXT, m_errorText, errorNode);
        m_conv.createElement(document, TAG_ERRORDATETIME, m_errorDateTime, errorNode);

        return errorNode;

    }

    /**
     * method to return sub document corresponding to object and row number.
     * 
     * @param recordSet
     *            - includes all object node
     * @param objectId
     *            - object id corresponds to error node
     * @param rowNumber
     *            - row number
     * @return NodeList returns corresponding node
     * @throws Exception
     */

    private Node getAdditionalInfoNode(NodeList recordSet, int objectId, int rowNumber)
            throws Exception {
        Node errorNode = null;
        Node getRow = null;

        try {

            getRow = getRecordset(recordSet, objectId);

        } catch (Exception e) {
            throw e;
        }

        if (getRow != null) {

            // delete the record set when SeqNo = 0
            if (m_isSeqNo_Zero) {
                getRow.getParentNode().removeChild(getRow);

                // <ObjectID>9</ObjectID>

                Node sibling = m_xmlReader.getNode(getRow, "ObjectID");

                if (sibling != null) {

                    sibling.getParentNode().removeChild(sibling);

                } else {

                    Attr attr = (Attr) m_xmlReader.getAttributeNode(getRow, "ObjectID");

                    if (attr != null) {

                        ((Element) getRow).removeAttributeNode(attr);

                    }

                }

                return null;
            } else {

                if (m_isNewBaanErrorDoc) {

                    // Path format: segments of name.index separated by ':', each index 1-based.
                    // Example: "Line.2:Detail.1" picks the second <Line> under the record set,
                    // then the first <Detail> under that.
                    StringTokenizer tokens = new StringTokenizer(m_path, ":");
                    int count = tokens.countTokens();

                    String elements[] = new String[count];

                    for (int i = 0; i < count; i++) {
                        elements[i] = tokens.nextToken();
                    }

                    // using the above tokens identify the node under business doc to point to
                    for (int i = 0; i < elements.length; i++) {
                        String nameOfTheNode = elements[i];

                        nameOfTheNode = nameOfTheNode.substring(0, nameOfTheNode.indexOf("."));

                        // A segment without '.' makes indexOf return -1, so substring(0, -1)
                        // throws.
                        int indexOfNode = new Integer(elements[i].substring(elements[i].indexOf(".") + 1,
                                elements[i].length())).intValue();

                        // getElementsByTagName searches all descendants, not only direct children,
                        // so nested elements with the same name count toward the index.
                        getRow = ((Element) getRow).getElementsByTagName(nameOfTheNode).item(
                                indexOfNode - 1);

                    }

                    errorNode = getRow.cloneNode(true);

                    // create copy and return
                    if (this.m_messagetype.equals("Error")) {
                        // Only error rows are queued for removal from the response. Warning rows
                        // stay in the response, and a cleaned copy is reported.
                        m_pathValues.addElement(getRow);
                        return errorNode;
                    } else if (this.m_messagetype.equals("Warning")) {
                        // iterate should remove the child if updateStatus
                        // attribute present
                        for (int j = 0; j < errorNode.getChildNodes().getLength(); j++) {

                            if (m_xmlReader.getAttributeNode(errorNode.getChildNodes().item(j),
                                    "UpdateStatus") != null) {

                                errorNode.removeChild(errorNode.getChildNodes().item(j));

                                // Steps back because removing the child shifts the later children
                                // down by one in the live list.
                                j--;

                            }

                        }

                        return errorNode;

                    }

                }

                else {

                    // Old-format documents locate the row by its 1-based position among the record
                    // set's children. Text nodes between rows would shift this position.
                    NodeList errorrow = getRow.getChildNodes();
                    // <Row UpdateStatus='Error'>

                    int rowlength = errorrow.getLength();
                    // search for corresponding row node

                    Node correctNode = errorrow.item(rowNumber - 1);
                    errorNode = correctNode.cloneNode(true);
                    m_pathValues.addElement(correctNode);

                }

            }

        }
        return errorNode;
    }

    /**
     * method to return sub document corresponding to object and row number.
     * 
     * @param recordSet
     *            - includes all object node
     * @param objectId
     *            - object id corresponds to error node
     * @return NodeList returns corresponding recordSet node
     * @throws Exception
     */
    private Node getRecordset(NodeList recordSet, int objectId) throws Exception {

        Node errorNode = null;
        int length;
        Node resultRecordSet = null;

        if (recordSet != null) {
            length = recordSet.getLength();

            // search for corresponding recordSet node
            for (int i = 0; i < length; i++) {
                Node currentNode = recordSet.item(i);
                try {

                    // An ObjectID child element is preferred. A <BaanErrorDoc>, or a node without
                    // one, is matched by its ObjectID attribute instead.
                    errorNode = m_xmlReader.getNode(currentNode, TAG_ERROROBJECTID);

                    if ((currentNode.getNodeName().equals(TAG_BAANERRDOC))
                            || (errorNode == null)) {

                        errorNode = currentNode.getAttributes().getNamedItem(TAG_ERROROBJECTID);

                        if ((errorNode != null)) {

                            if ((Integer.parseInt(errorNode.getNodeValue())) == objectId) {

                                return currentNode;

                            }

                        }

                    } else {
                        // searching for the correct object Id
                        if ((Integer.parseInt(errorNode.getFirstChild().getNodeValue())) == objectId) {

                            return currentNode;

                        }

                    }

                } catch (Exception e) {
                    throw e;
                }

            }

        }
        return resultRecordSet;

    }

    /**
     * method to remove <BaanErrorDoc> document from the <BusinessModel> document
     * 
     * @param request
     *            - including the original incoming request
     */
    private void removeErrorDoc(Document request) {
        Node requestNode = request.getFirstChild();
        Node businessObjectErrorNode = null;
        NodeList businessObjectErrorList = null;

        businessObjectErrorNode = requestNode;

        XMLReader reader = new XMLReader();
        businessObjectErrorList = reader.getNodeList(businessObjectErrorNode, TAG_BAANERRDOC);

        businessObjectErrorNode = businessObjectErrorList.item(0).getParentNode().removeChild(
                businessObjectErrorList.item(0));

    }

    /**
     * Method to get AdditionalInfo node for New BOIs. The DLL gives response for BOIs without <Object> tag. Hence the
     * additional Information node is extracted from the BusinessModel of the request.
     * 
     * @param recordSet
     *            - The node containing all the recordsets
     * @param objectId
     *            - The ObjectId element from ErrorStructure
     * @param rowNumber
     *            - The RowNumber element from ErrorStructure
     * 
     * @return - AdditionalInfo Node from request BusinessModel
     * @throws Exception
     */
    private Node getAdditionalInfoNodeForNewBOI(NodeList recordSet, int objectId, int rowNumber)
            throws Exception {

        Node recordSetTemp = null;
        Node errorAddInfoNode = null;
        try {
            recordSetTemp = getRecordset(recordSet, objectId);
        } catch (Exception e) {
            throw e;
        }

        // Returns null when no record set has the object ID, as the first pass does. The work is
        // done on a clone, so the source record set stays intact.
        if (recordSetTemp == null) {
            return null;
        }
        Node recordSetTempCloned = recordSetTemp.cloneNode(true);
        errorAddInfoNode = getErrorAddInfoNode(recordSetTempCloned, m_path);

        return errorAddInfoNode;

    }

    /**
     * This function recursively extracts the required Error AdditionalInfo node, following the path of
     * "name.index" segments separated by ':'.
     * 
     * @param objectNode
     *            - The node which is to be searched.
     * @param errorPathValue
     *            - The path of node names and row numbers for identification.
     * @return - The required error node.
     */
    private Node getErrorAddInfoNode(Node objectNode, String errorPathValue) {
        String pathValue = "";

        if (errorPathValue.indexOf(":") >= 0) {
            pathValue = errorPathValue.substring(0, errorPathValue.indexOf(":"));
        } else {
            pathValue = errorPathValue;
        }

        String nodeName = pathValue.substring(0, pathValue.indexOf("."));
        int nodeArrPosition = new Integer(pathValue.substring(pathValue.indexOf(".") + 1,
                pathValue.length()));
        // Keeps only the selected occurrence: every same-named element is detached, and then the
        // chosen one is appended back directly under objectNode.
        NodeList nodeList = ((Element)objectNode).getElementsByTagName(nodeName);

        Node objectTempNode = nodeList.item(nodeArrPosition - 1);

        for (int i = 0; i < nodeList.getLength(); i++) {

            objectNode.removeChild(nodeList.item(i));
        }

        objectNode.appendChild(objectTempNode);

        // The recursion prunes the children of objectTempNode along the rest of the path.
        if (errorPathValue.indexOf(":") > 0) {
            getErrorAddInfoNode(objectTempNode, errorPathValue
                    .substring(errorPathValue.indexOf(":") + 1, errorPathValue.length()));

        }

        return objectTempNode;
    }

    /**
     * This method construct/updates error doc's AdditionInfo node for new BOIs.
     * 
     * @param businessModel
     *            - The node containing the BusinessModel tags from the request.
     * @param connectorResponse
     *            - The node holding the error structures
     * @throws Exception
     */
    private void constructErrorDoucmentForNewBOIs(Node businessModel, Node connectorResponse)
            throws Exception {
        try {
            // Setting this flag switches appendIntoDocument to the local document and to the
            // path-based lookup. It is never reset.
            isToGetErrAddInfoForNewBOI = true;
            if (businessModel != null) {
                fillValues(businessModel.getChildNodes(), connectorResponse);
            }
        } catch (Exception e) {
            throw e;
        }

    }

}
