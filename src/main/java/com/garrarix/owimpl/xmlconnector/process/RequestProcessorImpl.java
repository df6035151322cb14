/*
 * Runs XML connector requests: each call checks the license state recorded at construction, parses
 * the request text into a document, builds a connector object from it with the session, the shared
 * manager vector and the adapter settings, and invokes it for either a response string or an
 * iterator. The DOM overloads serialize their input to text, delegate to the string overloads and
 * import the resulting roots into the caller's documents. Request failures become a failure status
 * document instead of an exception. The latest connector object is kept so close can release the
 * license and close the managers.
 */
package com.garrarix.owimpl.xmlconnector.process;

import com.garrarix.b3.boi1.IUserSession;
import com.garrarix.b3.dom.Document;
import com.garrarix.ow.xmlconnector.IRequestProcessor;
import com.garrarix.ow.xmlconnector.IXMLCIterator;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.garrarix.owimpl.xmlconnector.error.StatusHandler;
import com.garrarix.owimpl.xmlconnector.exception.LicenseFailedException;
import com.garrarix.owimpl.xmlconnector.preparedmetadata.Definition;
import com.garrarix.owimpl.xmlconnector.preparedmetadata.XMLConnectorObject;
import com.garrarix.owimpl.xmlconnector.util.Conversions;
import com.valmeren.services.licensing.ILicense;
import com.valmeren.services.licensing.LicenseFactory;
import com.valmeren.xml.dom.DocumentImpl;
import com.valmeren.xml.util.DOMWriter;
import com.valmeren.xml.util.NiceDOMWriter;

import java.util.Vector;

import org.w3c.dom.Element;

/**
 * This class processes Business Object Invocation requests.
 * 
 */
public class RequestProcessorImpl implements IRequestProcessor 
{
	private static final String COPYRIGHT = "(c) Copyright 2007 Infor. All Rights Reserved.";
	
	/**
	 * Used only by the string overloads to parse the request text; the DOM overloads create their
	 * own Conversions per call.
	 */
	private Conversions m_conversion = new Conversions();
    /**
     * One vector lives for the processor's lifetime and goes to every connector object created
     * here, so closeAll in close receives the same vector every request used.
     */
    private Vector m_ASMManagers  = new Vector();
    
    /**
     * Set in the constructor; when creation throws, m_licenseFlag becomes false and
     * m_licenseMessage keeps the exception message, which every later execute and executeSync call
     * reports as a LicenseFailedException.
     */
    private ILicense m_license = null;
    private boolean m_licenseFlag = true;
    private String m_licenseMessage = null;

    /**
     * Overwritten by each execute or executeSync call, so close reaches only the connector object
     * of the most recent request.
     */
    private XMLConnectorObject gatewayObject = null;
    /**
     * Both stay 0 until their setters run; the matching override flags tell the connector object
     * whether a value was set at all.
     */
    private int m_adaptertimeout;
    private int m_adapterfetchsize;
    private boolean isOverRideTimeOut = false;
	private boolean isOverRideFetchSize = false;
    
    // Logging facility.
	private static final ILogger s_logger = LoggerFactory
			.createLogger("com.garrarix.owimpl.xmlconnector.process",
					"XMLConnectorProcess");
    
    /**
     * Initializes the connector definition and acquires the XML connector license.
     */
    protected RequestProcessorImpl(){
        
        // isOldInterface is static, so clearing it here changes the value seen by all code reading
        // Definition in the JVM, not just this processor.
        new Definition();
        Definition.isOldInterface = false;
        
        //Create Connector License
        try {
		    // A failure here doesn't stop construction: the catch only records it, and the
		    // processor then rejects every request with a failure status.
		    m_license = LicenseFactory.createXMLConnectorLicense();
			s_logger.message("License : " + m_license.getWarningMessage());

		} catch (Exception e) {
		    s_logger.errorMessage("License : License check Failed");
		    m_licenseFlag = false;
		    m_licenseMessage = e.getMessage();
		}       
    }
    
    /**
     * Interface entry point; it adds nothing and returns whatever the string execute overload
     * returns.
     */
    public boolean executeRequest(
                                    IUserSession session, 
                                    String inputRequest, 
                                    StringBuffer outputDataDoc, 
                                    StringBuffer outputStatusDoc
                                ) 
    {
		return execute(session, inputRequest, outputDataDoc, outputStatusDoc);
	}

    /**
     * This method creates the XMLConnectorObject by passing the contents
     * of input and output string objects.
     * 
     * 
     */
    public boolean execute(
                				IUserSession session, 
                				String inputDataDoc, 
                				StringBuffer outputDataDoc,
                				StringBuffer outputStatusDoc
    			    	)
    {
        // Returns true on success, with data text appended to outputDataDoc and status text
        // appended to outputStatusDoc; on any exception returns false after appending an empty
        // Response document and a failure status instead.
        StatusHandler statusHandler = new StatusHandler();
        Document inputDataDocument;
        Document outputStatusDocument;
        
        // The Response root is built before the try so the catch can still write a well-formed
        // data document when parsing, licensing or invocation fails.
        DocumentImpl responseDoc = new DocumentImpl();
        responseDoc.appendChild(responseDoc.createElement("Response"));
        
        StringBuffer inputDocumentStringBuffer = null;
        StringBuffer outputStatusDocumentStringBuffer = null;
        
        try{
            // Two license gates in order: a failed license load, then expiry. A daysLeft of 0
            // still passes; only negative values reject, e.g. -1 throws with the license warning
            // as message.
            if(!m_licenseFlag)
                throw new LicenseFailedException(m_licenseMessage);
          
            int daysLeft = m_license.getDaysLeft();
            if(daysLeft<0)
                throw new LicenseFailedException(m_license.getWarningMessage());
            
            inputDataDocument = m_conversion.StringToDocument(inputDataDoc);
            
            // The pretty-printed copy serves only the log line below; the parsed document itself
            // is what reaches the connector object.
            NiceDOMWriter writer = new NiceDOMWriter(inputDataDocument.getDocumentElement());
            inputDocumentStringBuffer =  new StringBuffer(writer.toString());
            s_logger.message("Input Request Document : " + inputDocumentStringBuffer);
            
            // The timeout goes along with its override flag, so the connector object can tell a
            // value set by setAdapterTimeOut from the default 0.
            gatewayObject = new XMLConnectorObject(inputDataDocument, session, m_ASMManagers, m_adaptertimeout, isOverRideTimeOut);
            
            // invoke writes the status into outputStatusDoc itself and returns the data text,
            // which is appended, so any text already in the caller's buffers stays in front of it.
            outputDataDoc.append(gatewayObject.invoke(outputStatusDoc, responseDoc, m_adapterfetchsize, isOverRideFetchSize));
            
            s_logger.message("Output Response Document : " + outputDataDoc.toString());
            
            s_logger.message("Request Status : " + outputStatusDoc.toString());
        }catch(Exception e){
            s_logger.errorMessage(this.getClass().getName());
            // Anything appended before the exception stays in the buffers; the empty Response and
            // the failure status are appended after it, and false signals the failure to the
            // caller.
            outputDataDoc.append(new DOMWriter(responseDoc).toString());
            outputStatusDocument = statusHandler.createFailureDoc(e);
            outputStatusDoc.append(new DOMWriter(outputStatusDocument).toString());
            NiceDOMWriter writer = new NiceDOMWriter(outputStatusDocument.getDocumentElement());
            outputStatusDocumentStringBuffer =  new StringBuffer(writer.toString()); 
            s_logger.errorMessage("Error Document : " + outputStatusDocumentStringBuffer);
            return false;
        }
        inputDocumentStringBuffer = null;
        outputStatusDocumentStringBuffer = null;        
        return true;
    }
    
    /**
     * This method creates the XMLConnectorObject by passing the contents
     * of input and output string objects.
     * 
     * 
     */
	public boolean execute(
				                IUserSession session, 
				                 org.w3c.dom.Document inputDataDocument, 
                                 org.w3c.dom.Document outputDataDocument,
                                 org.w3c.dom.Document outputStatusDocument
                           )
    {
        int errNo = 0;
        String errMsgPrefix = null;
        String failureReason = null;
        String eid = null;
        
		try
		{
		    Conversions conversionHelper = new Conversions();
		    DOMWriter writer = null;
		    
		    StringBuffer outputDocumentStringBuffer = new StringBuffer();
		    StringBuffer outputStatusDocumentStringBuffer = new StringBuffer();
		    
		    // convert input Data Document to string
            String inputDataDoc = conversionHelper.DOM2DocumentToString(inputDataDocument);
            
            // The boolean result isn't read: on failure the string overload still appends an empty
            // Response and a failure status, both of which parse, so this method then returns true
            // and the caller tells failure apart by reading the status document.
            execute(session, inputDataDoc, outputDocumentStringBuffer, outputStatusDocumentStringBuffer);
            
            org.w3c.dom.Document outputDataDoc = conversionHelper.StringToDOM2Document(outputDocumentStringBuffer.toString());
            org.w3c.dom.Document outputStatusDoc = conversionHelper.StringToDOM2Document(outputStatusDocumentStringBuffer.toString());
            
            // importNode copies the parsed roots into the caller's documents, since DOM forbids
            // appending nodes owned by another document; appendChild then throws if a caller's
            // document already has a root, which the catch turns into false.
            Element outputDataDocumentElement = (Element)outputDataDocument.importNode(outputDataDoc.getDocumentElement(), true);
            Element outputStatusDocumentElement = (Element)outputStatusDocument.importNode(outputStatusDoc.getDocumentElement(), true);
            
            outputDataDocument.appendChild(outputDataDocumentElement);
            outputStatusDocument.appendChild(outputStatusDocumentElement);
		}
		catch(Exception e)
		{
		    // Conversion or import failures return false without logging and may leave one output
		    // document filled and the other empty.
		    return false;			    
		}
		outputDataDocument = null;
		outputStatusDocument = null;
		return true;
	}
    
    public boolean close()
    {
        // The license is released before the managers are closed; with no request made yet, the
        // method returns true right after the release. Any exception is logged and reported as
        // false.
        try {
            m_license.release();
            if (gatewayObject == null)
                return true;
            return gatewayObject.closeAll(m_ASMManagers);
            
        } catch (Exception e) {
            s_logger.errorMessage(e.getLocalizedMessage());
            return false;
        }
    }

	public IXMLCIterator executeSync(
			IUserSession session, 
			String inputDataDoc,
			StringBuffer outputStatusBuffer){
        // Same license checks and parsing as execute, but returns the connector object's iterator
        // instead of response text; only a status buffer is filled. Returns null on any failure.
        StatusHandler statusHandler = new StatusHandler();
        Document inputDataDocument;
        Document outputStatusDocument;
        StringBuffer inputDocumentStringBuffer = null;
        StringBuffer outputStatusDocumentStringBuffer = null;
        IXMLCIterator xmlcIterator= null;
        try{
            if(!m_licenseFlag)
                throw new LicenseFailedException(m_licenseMessage);
          
            int daysLeft = m_license.getDaysLeft();
            if(daysLeft<0)
                throw new LicenseFailedException(m_license.getWarningMessage());
            
           
            inputDataDocument = m_conversion.StringToDocument(inputDataDoc);
            
            NiceDOMWriter writer = new NiceDOMWriter(inputDataDocument.getDocumentElement());
            inputDocumentStringBuffer =  new StringBuffer(writer.toString());
            s_logger.message("Input Request Document : " + inputDocumentStringBuffer);
            
            gatewayObject = new XMLConnectorObject(inputDataDocument, session, m_ASMManagers, m_adaptertimeout, isOverRideTimeOut);
            
            // Fetch size travels with its override flag, so an unset fetch size of 0 can be told
            // apart from one set by setAdapterFetchSize.
            xmlcIterator = gatewayObject.invokeSync(outputStatusBuffer,  m_adapterfetchsize, isOverRideFetchSize);
           
            
            s_logger.message("Request Status : " + outputStatusBuffer.toString());
        }catch(Exception e){
            // On failure only the status buffer receives the failure document; unlike execute, the
            // error document is logged at message level and null is returned.
            outputStatusDocument = statusHandler.createFailureDoc(e);
            outputStatusBuffer.append(new DOMWriter(outputStatusDocument).toString());
            NiceDOMWriter writer = new NiceDOMWriter(outputStatusDocument.getDocumentElement());
            outputStatusDocumentStringBuffer =  new StringBuffer(writer.toString()); 
            s_logger.message("Error Document : " + outputStatusDocumentStringBuffer);
            return null;
        }
        inputDocumentStringBuffer = null;
        outputStatusDocumentStringBuffer = null;
      return xmlcIterator;
	}

	

	public IXMLCIterator executeSync(
			IUserSession session,
			org.w3c.dom.Document inputDataDocument,
			org.w3c.dom.Document outputStatusDocument) {
        
			
        StringBuffer inputDocumentStringBuffer = null;
        StringBuffer outputStatusDocumentStringBuffer = new StringBuffer();
        IXMLCIterator xmlcIterator= null;
		try {
		    Conversions conversionHelper = new Conversions();
		    DOMWriter writer = null;
		    inputDocumentStringBuffer = null;
		    
		  	//convert input Data Document to string
            String inputDataDoc = conversionHelper.DOM2DocumentToString(inputDataDocument);
			// A null iterator here means the request failed; the status text still holds a failure
			// document, so its root is imported either way.
			xmlcIterator = executeSync(
					session,
					inputDataDoc,
					outputStatusDocumentStringBuffer);
			
			org.w3c.dom.Document outputStatusDoc = conversionHelper.StringToDOM2Document(outputStatusDocumentStringBuffer.toString());
			
            Element outputStatusDocumentElement = (Element) outputStatusDocument.importNode(
											                                    outputStatusDoc.getDocumentElement(),
											                                    true);
            // outputStatusDocument must have no root yet, or appendChild throws and null is
            // returned, the same result as a failed request.
            outputStatusDocument.appendChild(outputStatusDocumentElement);

		} catch (Exception e) {
			return null;
		}finally {
			outputStatusDocument = null;
		}
		
		
		return xmlcIterator;

	}
	
	/**
	 * The value stays in effect for every later request on this processor; once set, the override
	 * flag is never cleared.
	 */
	public void setAdapterTimeOut(int timeOut) {
		m_adaptertimeout = timeOut;
		isOverRideTimeOut = true;
	}
	
	/**
	 * Like setAdapterTimeOut, the fetch size and its override flag apply to all requests made
	 * after this call.
	 */
	public void setAdapterFetchSize(int fetchSize) {
		m_adapterfetchsize = fetchSize;
		isOverRideFetchSize = true;
	}

}
