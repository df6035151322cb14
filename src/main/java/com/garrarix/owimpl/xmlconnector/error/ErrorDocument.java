package com.garrarix.owimpl.xmlconnector.error;

import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;

/**
 * Builds a single error document from the given error values.
 */
public class ErrorDocument extends ErrorBuilder {

    private static final String COPYRIGHT = "(c) Copyright 2007 Example Software. All Rights Reserved.";

    /**
     * Constructor of the ErrorDocument.
     */
    public ErrorDocument() {
        super();
    }

    /**
     * This method creates the error doc under <RequestStatus>/<Errors>/<error> containing
     * <errorLevel>, <errorSeverity> and <errorCode> (each only when not empty), <errorText>
     * and an <errorDateTime> time stamp in UTC.
     * 
     * @param errorText
     *            - error message text
     * @param errorLevel
     *            - error level as text
     * @param errorSeverity
     *            - error severity as text
     * @param errorCode
     *            - error code
     * 
     * @return Document of type <errorDoc> with error info as specified above.
     */

    public Document createErrorDocument(String errorText, String errorLevel, String errorSeverity,
            String errorCode) {

        // create initial error nodes under <RequestStatus>/<Errors>/<error>
        Node errorsNode = createErrorHeader();

        // create parent tag of the error document
        Element errorNode = m_errorDocument.createElement(TAG_ERROR);

        // create errorlevel node
        if (!errorLevel.equals("")) {
            // An empty level, severity or code leaves its element out. A null value throws
            // NullPointerException, because equals is called on the argument.
            m_conv.createElement(m_errorDocument, TAG_ERRORLEVEL, errorLevel, errorNode);
        }

        // create errorseverity node
        if (!errorSeverity.equals("")) {
            m_conv.createElement(m_errorDocument, TAG_ERRORSEVERITY, errorSeverity, errorNode);
        }

        // create error number node
        if (!errorCode.equals("")) {
            m_conv.createElement(m_errorDocument, TAG_ERRORCODE, errorCode, errorNode);
        }

        // create error text node
        m_conv.createElement(m_errorDocument, TAG_ERRORTEXT, errorText, errorNode);

        // create date and time node in UTC format
        m_conv.createElement(m_errorDocument, TAG_ERRORDATETIME, this.getcurrentUTCTime(),
                errorNode);

        // The <error> node is attached only after all its children are built. Callers get back the
        // shared document, not a copy.
        errorsNode.appendChild(errorNode);
        return m_errorDocument;
    }

}
