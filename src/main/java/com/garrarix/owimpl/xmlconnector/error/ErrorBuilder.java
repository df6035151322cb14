/*
 * Base for builders that turn failures into an XML error document rooted at <RequestStatus>. The
 * constructor gives each builder its own empty document, reader, converter and definition. The
 * createErrorDocument overloads return null here, so a subclass must override whichever one
 * matches its input. Subclasses call createErrorHeader to get the <Errors> parent, then add
 * <error> elements built from the m_error fields, which hold the values of the current error.
 * getcurrentUTCTime supplies the time stamps.
 */
package com.garrarix.owimpl.xmlconnector.error;

import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.owimpl.xmlconnector.preparedmetadata.Definition;
import com.garrarix.owimpl.xmlconnector.util.Conversions;
import com.garrarix.owimpl.xmlconnector.util.XMLReader;
import com.valmeren.xml.dom.DocumentImpl;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.SimpleTimeZone;

public abstract class ErrorBuilder {

    private static final String COPYRIGHT = "(c) Copyright 2007 Example Software. All Rights Reserved.";

    // Tag used for netList Errors.
    protected static final String TAG_NETLISTFIELD = "field";
    protected static final String TAG_NETLISTCODE = "code";
    protected static final String TAG_NETLISTMESSAGE = "mesg";

    // Tag used for <BaanErrorDoc>, "ErrorDoc" which is returned from the DLL
    protected static final String TAG_BAANERRDOC = "BaanErrorDoc";
    protected static final String TAG_BAANERRSTRUCT = "BaanErrorStructure";

    protected static final String TAG_ERROR = "error";
    protected static final String TAG_ERRORS = "Errors";
    protected static final String TAG_ERRORLEVEL = "errorLevel";
    protected static final String TAG_ERRORCODE = "errorCode";
    protected static final String TAG_ERRORCODE_IN_DLL = "ErrorCode";
    protected static final String TAG_ERRORSEVERITY = "errorSeverity";
    protected static final String TAG_ERRORTEXT = "errorText";
    protected static final String TAG_ERRORDATETIME = "errorDateTime";
    protected static final String TAG_ERRORFIELD = "Field";
    protected static final String TAG_ERRORFIELDNAME = "errorFieldName";
    protected static final String TAG_ERRORDESCRIPTION = "ErrorDescription";
    protected static final String TAG_ERROROBJECTID = "ObjectID";
    protected static final String TAG_ERRORNUMBEROFROW = "NumberOfRow";
    protected static final String TAG_PATH = "Path";
    protected static final String TAG_ERRORTYPE = "ErrorType";
    protected static final String TAG_ERRORADDITIONALINFO = "errorAdditionalInfo";
    /**
     * Sizes NoOfRowOffset, which gets ten int slots, indexes 0 to 9, all zero at construction.
     */
    protected static final int MAX_RECORDSET_LENGTH = 10;
    protected int[] NoOfRowOffset = new int[MAX_RECORDSET_LENGTH];

    // error levels used as per internal and external error message structure.
    protected static final String INFRASTRUCTURE = "infrastructure";
    protected static final String APPLICATIONFAILURE = "applicationFailure";
    protected static final String SYNTAX = "syntax";

    // error severity used as per internal and external error message structure.
    protected static final String FATAL = "fatal";
    protected static final String WARNING = "warning";

    // String used to give appropriate additional message as per internal and external error message structure.
    protected static final String ADDITIONALINFO = "Additional Info";

    // String variables in which error node values are stored.
    protected String m_errorLevel = "";
    protected String m_errorCode = "";
    /**
     * Severity alone starts as FATAL rather than empty, so an error whose severity is never set is
     * reported as fatal.
     */
    protected String m_errorSeverity = FATAL;
    protected String m_errorText = "";
    protected String m_errorDateTime = "";
    protected String m_errorField = "";
    protected String m_errorAddInfo = "";
    protected String m_messagetype = "";

    protected Document m_errorDocument = null;
    protected XMLReader m_xmlReader = null;

    protected Conversions m_conv = null;
    protected Definition m_def; 

    /**
     * The document created here is shared by every method of the instance, so one builder instance
     * produces one error document.
     */
    public ErrorBuilder() {
        m_errorDocument = new DocumentImpl();
        m_xmlReader = new XMLReader();
        m_conv = new Conversions();
        m_def = new Definition();
    }

    /**
     * Returns null until a subclass overrides it; the same holds for the three overloads below.
     */
    public Document createErrorDocument(String errorText) {
        return (Document) null;
    }

    public Document createErrorDocument(String errorText, String errorLevel, String errorSeverity,
            String errorCode) {
        return (Document) null;
    }

    public Document createErrorDocument(Document in, Node errorNodes) throws Exception {
        return (Document) null;
    }

    public Document createErrorDocument(Exception ex) {
        return (Document) null;
    }

    /**
     * method to get current UTC time in format of YYYY-MM-DD'T'HH:mm:ss
     * @return current UTC time
     */
    protected String getcurrentUTCTime() {
        // The ID is only a label; the zero offset passed below is what makes the output UTC.
        final String UTC_TIME_ZONE = "B3UTC";
        final String DF_UTCTIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

        // make SimpleTimeZone for UTC time zone (offset 0)
        SimpleTimeZone utcTimeZone = new SimpleTimeZone(0, UTC_TIME_ZONE);
        // A new formatter on every call means no SimpleDateFormat instance is shared between
        // calls.
        DateFormat dateFormat = new SimpleDateFormat(DF_UTCTIME_FORMAT);

        // Set the timezone to UTC
        dateFormat.setTimeZone(utcTimeZone);
        // HH is the 24-hour clock, so 2:05:09 in the afternoon UTC prints as ...T14:05:09, with no
        // milliseconds and no zone suffix.
        String timeStamp = dateFormat.format(new Date());

        return timeStamp;
    }

    /**
     * Appends <RequestStatus> to m_errorDocument, asks m_conv to add a result element holding
     * Failure under it, then adds an empty <Errors> and returns it. Every call appends another
     * <RequestStatus>, so call this once per builder.
     */
    protected Node createErrorHeader() {
        Element statusElement = m_errorDocument.createElement("RequestStatus");
        m_conv.createElement(m_errorDocument, "result",
                "Failure", statusElement);
        m_errorDocument.appendChild(statusElement);

        Element errors = m_errorDocument.createElement(TAG_ERRORS);
        // <Errors> is added after <result>, so it comes second among the children of
        // <RequestStatus>.
        statusElement.appendChild(errors);

        return (Node) errors;
    }
}
