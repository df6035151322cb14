package com.garrarix.owimpl.xmlconnector.error;

import com.garrarix.b3.boi1.BoiSynchronizationException;
import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.IExceptionDescriptor;
import com.garrarix.b3.boi1.ISynchronizationExceptionDescriptor;
import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.owimpl.xmlconnector.process.ObjectXMLConvertor;

/**
 * Class to handle SynchronizationException.
 * 
 * 
 */

public class ErrorDocumentForSync extends ErrorBuilder {
    private static final String COPYRIGHT = "(c) Copyright 2007 Example Software. All Rights Reserved.";
    private String fieldName = "";
    private Node error = null;
    private String messageCode = "";

    /**
     * Method to create the ErrorDocument.
     * 
     * @param e
     *            - Exception from b3-connector
     * 
     * @return Document of type <errorDoc> with error info as specified above.
     **/

    public Document createErrorDocument(Exception e) {
        BusinessObject busObj = null;
        ObjectXMLConvertor convertor = new ObjectXMLConvertor();

        Node additionalinfoSubnode = null;
        // Assumes the exception is a BoiSynchronizationException. Any other type throws
        // ClassCastException here.
        IExceptionDescriptor[] des = ((BoiSynchronizationException) e).getDescriptors();
        error = createErrorHeader();

        for (int m = 0; m < des.length; m++) {
            ISynchronizationExceptionDescriptor sDesc = null;
            try {
                // a descriptor that is not a synchronization descriptor ends up in the catch below
                sDesc = (ISynchronizationExceptionDescriptor) des[m];
                fieldName = sDesc.getFieldName();
            } catch (Exception ex) {
            	// The cast failure returns a single infrastructure error with code "1". Errors
            	// already added for earlier descriptors stay in the document.
            	String errMsg = e.toString();
            	 if (errMsg.indexOf("Error") == -1) {
            		 errMsg = ((BoiSynchronizationException) e).toString();
                        m_errorText = errMsg;
                    } else {
                    	errMsg = ((BoiSynchronizationException) e).toString();
                        // The 6 skips "Error" and one following character. Example: "xx Error:
                        // bad" becomes " bad".
                        m_errorText = errMsg.substring(errMsg.indexOf("Error") + 6);
                    }
                additionalinfoSubnode = createErrDoc(INFRASTRUCTURE, m_errorText, "1", FATAL,
                        ADDITIONALINFO, error);

                return m_errorDocument;
            }

            if (des[m].isError())
                m_errorSeverity = FATAL;
            else
                m_errorSeverity = WARNING;
            String[] message = des[m].getMessage();

            if (sDesc != null) {
                messageCode = sDesc.getMessageCode();
                busObj = sDesc.getBusinessObject();
            }
            // The first message line becomes the main text. A descriptor with an empty message
            // array throws ArrayIndexOutOfBoundsException here.
            additionalinfoSubnode = createErrDoc(APPLICATIONFAILURE, message[0], messageCode,
                    m_errorSeverity, m_errorAddInfo, error);

            if (message.length > 1)
                for (int cnt = 1; cnt < message.length; cnt++) {

                    // Extra message lines become additional errorText siblings inside the same
                    // <error> element.
                    Node tempNode = additionalinfoSubnode.getParentNode();

                    m_conv.createElement(m_errorDocument, TAG_ERRORTEXT, message[cnt],
                            (Element) tempNode);

                }
            // busObj keeps the value from an earlier descriptor. If a later descriptor has no
            // object, the earlier object is written again.
            if (busObj != null) {

                try {
                    convertor.covertObjectToXML(busObj, additionalinfoSubnode);
                } catch (Exception ex) {
                    // A conversion failure adds an infrastructure error and stops processing the
                    // remaining descriptors.
                    createErrDoc(INFRASTRUCTURE, "Bus Doc is corrupt", "1", FATAL, "", error);
                    return m_errorDocument;
                }
            }

        }

        return m_errorDocument;

    }

    /**
     * Method to create the Error Document.
     * 
     * @param documentErrorLevel
     *            - Error level
     * @param documentErrorMessage
     *            - Error text
     * @param documentErrorCode
     *            - Error Code
     * @param documentErrorSeverity
     *            - Error Severity
     * @param ynErrorInfo
     *            - Additional Error Info
     * @param ErrorNode
     *            - node the error is appended to
     * 
     * @return the additional error info node
     **/

    private Node createErrDoc(String documentErrorLevel, String documentErrorMessage,
            String documentErrorCode, String documentErrorSeverity, String ynErrorInfo,
            Node ErrorNode) {

        Element errorNode = null;
        Element additionalinfoSubnode = null;

        // create parent tag of the error document
        errorNode = m_errorDocument.createElement(TAG_ERROR);

        // create errorlevel node
        m_conv.createElement(m_errorDocument, TAG_ERRORLEVEL, documentErrorLevel, errorNode);

        // create error number node
        m_conv.createElement(m_errorDocument, TAG_ERRORCODE, documentErrorCode, errorNode);

        // create errorseverity node
        m_conv.createElement(m_errorDocument, TAG_ERRORSEVERITY, documentErrorSeverity, errorNode);

        // create error text node
        m_conv.createElement(m_errorDocument, TAG_ERRORTEXT, documentErrorMessage, errorNode);

        // create date and time node in UTC format
        m_conv.createElement(m_errorDocument, TAG_ERRORDATETIME, this.getcurrentUTCTime(),
                errorNode);

        // create field error node
        m_conv.createElement(m_errorDocument, TAG_ERRORFIELDNAME, fieldName, errorNode);

        // The returned additional-info element is where the caller appends extra text lines and
        // the converted business object.
        additionalinfoSubnode = m_conv.createElement(m_errorDocument, TAG_ERRORADDITIONALINFO,
                ynErrorInfo, errorNode);

        ErrorNode.appendChild(errorNode);

        return additionalinfoSubnode;
    }
}
