/*
 * Turns any exception into an XML error document. A chain of instanceof tests picks a level,
 * severity, message and code, and setError stores them in instance fields. One ErrorDocument is
 * then built from those fields at the end. DLL, GWNetList and synchronization exceptions return
 * their own documents early instead. The first matching branch wins, so NumberFormatException must
 * stay ahead of its superclass IllegalArgumentException.
 */
package com.garrarix.owimpl.xmlconnector.exception;

import com.garrarix.b3.boi1.BoiApplicationException;
import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.BoiSynchronizationException;
import com.garrarix.b3.boi1.IExceptionDescriptor;
import com.garrarix.b3.dom.Document;
import com.garrarix.owimpl.xmlconnector.error.ErrorDocument;
import com.garrarix.owimpl.xmlconnector.error.ErrorDocumentForSync;
import com.valmeren.exception.ProgrammingRException;
import com.valmeren.services.licensing.LicenseException;

import java.lang.reflect.InvocationTargetException;

/**
 * 
 * Handles all the Exceptions and prepares the 
 * Error Document 
 *
 */

public class ExceptionHandler
{
	/**
	 * Level values are infrastructure, applicationFailure or syntax; severity values are fatal or
	 * warning.
	 */
	private static final String     INFRASTRUCTURE      = "infrastructure";
	private static final String     APPLICATIONFAILURE  = "applicationFailure";
	private static final String     SYNTAX              = "syntax";
	private static final String     FATAL               = "fatal";
	private static final String     WARNING             = "warning";
	
	/**
	 * Each call overwrites these fields, and the final document is built from them.
	 */
	private String  m_exceptionMessage  = "";
	private String  m_errorLevel        = "";
	private String  m_errorSeverity     = "";
	private String  m_errorCode         = "";
	
	/**
	 * Substrings searched in a BoiException message: either one gives code XMLC_4701, and neither
	 * gives XMLC_4501.
	 */
	private static final String ASM_AUTHENTICATION_ERROR_STRING     = "ASM: '-4'";
	private static final String NONASM_AUTHENTICATION_ERROR_STRING  = "username or password not correct";
	
	public Document getErrorDocument(Exception e)
	{	
		// The exception's own message is ignored here and replaced by fixed text.
		if (e instanceof BOINotFoundException)
			setError(INFRASTRUCTURE, FATAL, "Business Object not found in Repositories","XMLC_1501");
		else if (e instanceof FileException)
			setError(INFRASTRUCTURE, FATAL, e.getMessage(),"XMLC_4001");
		else if ( e instanceof CorruptRepositoryException )
			setError(INFRASTRUCTURE, FATAL, e.getMessage(),"XMLC_2001");
		else if ( e instanceof PropertiesUndefinedException )
			setError(INFRASTRUCTURE, FATAL, e.getMessage(),"XMLC_4004");
		else if ( e instanceof InvalidParameterException )
			setError(SYNTAX, WARNING, e.getMessage(),"XMLC_1701");
		else if ( e instanceof EmptyBOIVersionException )
			setError(INFRASTRUCTURE, FATAL, e.getMessage(),"XMLC_2002");
		else if ( e instanceof NumberFormatException )
			setError(SYNTAX, WARNING, e.getMessage(), "XMLC_4005");
		else if ( e instanceof IllegalArgumentException )
			setError(SYNTAX, WARNING, "Illegal Argument is passed as an input : "+e.getMessage(), "XMLC_1704");
		else if ( e instanceof LicenseFailedException )
			setError(INFRASTRUCTURE, FATAL, e.getMessage(), "XMLC_4002");
		else if ( e instanceof LicenseException )
			setError(INFRASTRUCTURE, FATAL, e.getMessage(), "XMLC_4002");
		else if ( e instanceof ProgrammingRException )
			setError(SYNTAX, WARNING, e.getMessage(), "XMLC_1705");
		else if ( e instanceof MethodNotFoundException )
			setError(INFRASTRUCTURE, FATAL, e.getMessage(), "XMLC_1001");
		else if ( e instanceof ManagerNotFoundException )
			setError(INFRASTRUCTURE, FATAL, e.getMessage(), "XMLC_2003");
		else if ( e instanceof RequestParserException)
			setError(SYNTAX, WARNING, e.getMessage(), "XMLC_1703");
		else if ( e instanceof InvalidXMLDocumentException )
			setError(SYNTAX, WARNING, e.getMessage(),"XMLC_1702");
		else if ( e instanceof UnManagedObjectException )
			setError(INFRASTRUCTURE, FATAL, e.getMessage(), "XMLC_3002");
		else if ( e instanceof RecordRetrievalFailedException )
			setError(APPLICATIONFAILURE, FATAL, e.getMessage(), "XMLC_3503");
		else if ( e instanceof DLLException )
		{
			// These exceptions already carry a prepared error document, which is returned
			// unchanged, so no ErrorDocument is built.
			DLLException ex = (DLLException)e;
			return ex.getError();
		}
		else if ( e instanceof GWNetListException )
		{
			GWNetListException ex = (GWNetListException)e;
			return ex.getError();
		}
		else if ( e instanceof BoiSynchronizationException )
		{
			// Synchronization failures get their document from ErrorDocumentForSync instead.
			return new ErrorDocumentForSync().createErrorDocument(e);
		}
		else if ( e instanceof BoiApplicationException )
		{
			IExceptionDescriptor[] iDesc = ((BoiApplicationException)e).getDescriptors();
			String[] iMsg = null;
			String argErrMessage = "";
			
			//get the message of the entire Exception.
			String rawMessage = e.getLocalizedMessage();
			// Each descriptor string is appended to the raw message with a "; " prefix. For
			// example, raw "Failed" with descriptors ["A"] and ["B","C"] gives "Failed; A; B; C".
			for (int x = 0; x < iDesc.length; x++)
			{
				iMsg = iDesc[x].getMessage();
				for (int y = 0; y < iMsg.length; y++)
				{					
					argErrMessage = argErrMessage + "; " + iMsg[y].toString();
				}				
			}
			setError(APPLICATIONFAILURE, FATAL, rawMessage+argErrMessage, "XMLC_3503");
		}
		else if ( e instanceof BoiException )
		{
			//check whether the Exception is due to an authentication failure
			String exMessage = e.getMessage();
			// indexOf returns -1 when a marker is absent. Severity is left empty in both outcomes.
			if ((exMessage.indexOf(ASM_AUTHENTICATION_ERROR_STRING) == -1) && 
					(exMessage.indexOf(NONASM_AUTHENTICATION_ERROR_STRING) == -1))
				setError(INFRASTRUCTURE, "", exMessage, "XMLC_4501");
			else
				setError(INFRASTRUCTURE, "", exMessage, "XMLC_4701");
		}
		else if ( e instanceof RecordNotFoundException )
			setError(INFRASTRUCTURE, "", e.getMessage(), "XMLC_3504");
		else if ( e instanceof NegativePriorityException )
			setError(INFRASTRUCTURE,FATAL,e.getMessage(), "XMLC_4003");
		else if ( e instanceof InvocationTargetException )
		{
			// The wrapped cause decides the message, and only a BoiException cause contributes its
			// descriptors.
			Throwable t = ((InvocationTargetException)e).getTargetException();
			String message = "";
			if (t instanceof BoiException)
			{
				BoiException booException = (BoiException) t;
				IExceptionDescriptor[] descPtorArr = booException.getDescriptors();
				// With no descriptors, the cause's own message is used instead.
				if (descPtorArr.length > 0)
				{
					for (int count = 0; count < descPtorArr.length; count++)
					{
						String[] iMessageArr = descPtorArr[count].getMessage();
						for (int count1 = 0; count1 < iMessageArr.length; ++count1)
						{
							message += iMessageArr[count1];
							// count1 is always below the length inside the loop, so a space
							// follows every string, including the last. For example, ["x","y"]
							// gives "x y ".
							if (count1 < iMessageArr.length)
								message += " ";
						}
					}
				}
				else
					message = booException.getMessage();
			}
			else
				message = "Invocation Target Exception";
			// Every InvocationTargetException ends as fatal infrastructure code XMLC_4501,
			// whatever its cause.
			setError(INFRASTRUCTURE, FATAL, message, "XMLC_4501");
		}
		else if( e instanceof NullReturnTypeException)
			setError(INFRASTRUCTURE, FATAL, "", "XMLC_3001");
		else if(e instanceof MethodNotSupportedException)
			setError(INFRASTRUCTURE, FATAL, e.getMessage(), "XMLC_1002");
		else
			setError("", FATAL, e.getClass().toString(), "");
		// Every branch that did not return reaches here. An unmatched exception supplies its class
		// string, such as "class java.io.IOException", with empty level and code.
		return new ErrorDocument().createErrorDocument(m_exceptionMessage, m_errorLevel, m_errorSeverity, m_errorCode);
	}
	/**
	 * Only stores the four values; nothing is built until getErrorDocument finishes.
	 */
	private void setError( String a_level, String a_severity, String a_exceptionMessage,String a_errCode)
	{
		m_exceptionMessage  = a_exceptionMessage;
		m_errorLevel        = a_level;
		m_errorSeverity     = a_severity;
		m_errorCode      	= a_errCode;
	}
}
