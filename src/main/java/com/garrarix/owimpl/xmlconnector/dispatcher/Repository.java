/*
 * Answers the two repository requests, listing every business object interface and returning one
 * object's WSDL, each as a dispatcher response built on the header from DispatcherConstants.
 * ListObjects checks the connector license, reads the configured repository files through the
 * domain API, turns each manager class into a URL-style name and adds one Object entry per
 * distinct name, with the repository itself last. getObjectMetadata either parses the fixed
 * repository WSDL or asks the metadata generator for the object's methods and builds a WSDL
 * definition from them. Failures that yield a status document go through
 * Runtime.throwAppropriateException; license problems become GenericRequestException with the
 * configuration fault code.
 */
package com.garrarix.owimpl.xmlconnector.dispatcher;

import com.garrarix.b3.domain.Domain;
import com.garrarix.b3.domain.IDomain;
import com.garrarix.ow.xmlconnector.IMetadataGenerator;
import com.garrarix.ow.xmlconnector.XMLConnectorFactory;
import com.garrarix.ow.xmlconnector.dispatcher.FaultException;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.garrarix.owimpl.xmlconnector.configimpl.XMLConnectorProperty;
import com.garrarix.owimpl.xmlconnector.error.StatusHandler;
import com.garrarix.owimpl.xmlconnector.exception.CorruptRepositoryException;
import com.garrarix.owimpl.xmlconnector.exception.FileException;
import com.garrarix.owimpl.xmlconnector.wsdlgen.BOAttributes;
import com.garrarix.owimpl.xmlconnector.wsdlgen.Definition;
import com.garrarix.owimpl.xmlconnector.wsdlgen.RepositoryMetadata;
import com.valmeren.services.licensing.ILicense;
import com.valmeren.services.licensing.LicenseFactory;
import com.valmeren.xml.util.DOMWriter;

import java.net.URL;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * For the XMLConnector Repository services
 */
class Repository extends DispatcherConstants
{
  private String m_componentName = null;  
  /**
   * Names already emitted by this instance; createObjectNode skips any name found here, and the
   * list is never cleared, so it spans every ListObjects call made on the same instance.
   */
  private Vector m_fullyQlNames = new Vector();
  private static final ILogger s_logger  = LoggerFactory.createLogger ("com.garrarix.owimpl.xmlconnector.dispatcher", "XMLConnectorDispatcher");

  public Document ListObjects( Node p_listObjectsReq , Hashtable p_params )
    throws FaultException, GenericRequestException
  {
  	Document l_failureDoc = null;
  	Document docReturn = null;
    s_logger.message( "Dispatcher-Internal(Repository) : Executing ListObjects" );
  	ILicense l_license = null;
  	try
  	{
  	    s_logger.message( "Dispatcher-Internal(Repository) : Checking for License" );
		l_license = LicenseFactory.createXMLConnectorLicense();
		// A negative day count means the license has run out; zero days left still passes.
		if( l_license.getDaysLeft() < 0 )
		{
			s_logger.errorMessage( FAULT_CODE_CONFIG+l_license.getWarningMessage() );
			throw new GenericRequestException( l_license.getWarningMessage(), FAULT_CODE_CONFIG );
		}
		s_logger.message( "Dispatcher-Internal(Repository) : License check successful" );
  	}
  	catch(Exception e2)
	{
		s_logger.errorMessage( "Dispatcher-Internal(Repository) : throwing an exception"  );
        s_logger.errorException( e2  );
		throw new GenericRequestException( e2.getMessage(), FAULT_CODE_CONFIG );
	}
  	try
  	{
  		Document l_docs = null;
  		StringBuffer stringBuffer  = new StringBuffer();
  		l_docs = m_xmlhelp.createDocument();				
		Vector l_vBoiNames = listAllBOINames( stringBuffer );
		// Null signals a failure while reading repositories; the buffer then holds a serialized
		// status document, which is parsed and handed to Runtime to raise the matching fault.
		if( l_vBoiNames == null )
		{
			l_failureDoc = m_xmlhelp.StringToDocument( stringBuffer.toString() );
			Runtime rt = new Runtime();
			rt.throwAppropriateException( l_failureDoc, GENERIC_FAULT_STRING, p_params);
		}
		// Object entries are appended under the MethodResponse element returned here, not under
		// the document root.
		Element m_listObjResponseMsg = constructResponseHeaderDoc( l_docs, p_params );
		int l_vBoiNamesLength = l_vBoiNames.size();
		for( int vSize = 0; vSize < l_vBoiNamesLength; vSize++ )
    	{
    		createObjectNode( l_docs, m_listObjResponseMsg, (String)l_vBoiNames.elementAt( vSize ), false, p_params );
    	}
    	// The repository object is added after all domain names, so it appears last and passes
    	// through the same duplicate check.
    	createObjectNode( l_docs, m_listObjResponseMsg, QUALIFIED_REP_OBJ, true, p_params );
    	docReturn = l_docs;
  	}
  	catch( FaultException fe )
  	{
  		s_logger.errorMessage( "Dispatcher-Internal(Repository) : throwing FaultException "  );
        s_logger.errorException( fe  );
  		throw fe;
  	}
  	catch( GenericRequestException ge )
  	{
  		s_logger.errorMessage( "Dispatcher-Internal(Repository) : throwing RequestException "  );
        s_logger.errorException( ge  );
  		throw ge;
  	}
  	finally
  	{
  		// Runs whether the listing succeeds or fails, so the license acquired in the first block
  		// is released.
  		if( l_license != null )
	  		l_license.release();
		l_license = null;
  	}
  	s_logger.flowMessage( "Dispatcher-Internal(Repository) : Exiting ListObjects" );  	
    return docReturn;
  }

  /**
   * Builds the response holding the WSDL metadata of the requested object
   */
  public Document getObjectMetadata( Node p_getObj, Hashtable p_params )
    throws FaultException,GenericRequestException
  {	  	  	
  	Document l_failureDoc = null;
  	Document docReturn = null;	
  	ILicense l_license = null;
  	IMetadataGenerator l_mutil = null;  	
  	try
  	{
  	    // The name comes from the text of the request's ObjectName child, passed through
  	    // retrieveObject before the comparison below.
  	    String l_objName = m_xmlhelp.retrieveObject( 
  	    	m_xmlhelp.getNodeValue( m_xmlhelp.getNode( p_getObj, OBJECT_NAME  ) ) );
  	    s_logger.message( "Dispatcher-Internal(Repository) : Executing getObjectMetadata" );
  	    Node documentElement = null;
	    // The repository itself is described by a fixed WSDL string, and only this branch checks
	    // the license.
	    if ( l_objName != null &&  l_objName.equals( REPOSITORY ) )
		{
		    try
		    {
		    	l_license = LicenseFactory.createXMLConnectorLicense();
			    if( l_license.getDaysLeft() < 0 )
			    {
				    throw new GenericRequestException( l_license.getWarningMessage(), FAULT_CODE_CONFIG );
			    }
		    }
		    catch(Exception e)
			{
				s_logger.errorMessage( "Dispatcher-Internal(Repository) : throwing a RequestException" );
        		s_logger.errorException( e  );
				throw new GenericRequestException( e.getMessage(), FAULT_CODE_CONFIG );
			}
			documentElement = m_xmlhelp.StringToDocument( RepositoryMetadata.REPOSITORY_WSDL ).getDocumentElement();
		}
    	else
    	{    		
			StringBuffer failureBuff = new StringBuffer();	
	        s_logger.flowMessage( "Dispatcher-Internal(Repository) : Calling getMetadataGenerator() of IMetadataGenerator" );
			l_mutil = XMLConnectorFactory.getMetadataGenerator();			
			// A null method list means the generator failed; failureBuff then holds its failure
			// document.
			String[] methodList = getMethodList( l_objName, failureBuff, l_mutil );
			if( methodList == null )
			{
				l_failureDoc = m_xmlhelp.StringToDocument( failureBuff.toString() );
				Runtime rt = new Runtime();				
				rt.throwAppropriateException( l_failureDoc, GENERIC_FAULT_STRING, p_params);
			}
			BOAttributes boAttr = new BOAttributes( l_objName, methodList );
			Definition def = new Definition( l_mutil );			
			try
			{				
				def.create( boAttr );
			}
			catch( Exception e )
			{
				StatusHandler Status = new StatusHandler();
				com.garrarix.b3.dom.Document failureDoc = Status.createFailureDoc( e );
				DOMWriter writer = new DOMWriter( failureDoc );
				String failureDocMsg =  writer.toString();
				Runtime rt = new Runtime();				
				rt.throwAppropriateException( m_xmlhelp.StringToDocument( failureDocMsg ), 
					GENERIC_FAULT_STRING, p_params);
			}
			try
			{
				documentElement = def.toXML();
			}
	 		catch(Exception e)
			{
				throw new GenericRequestException( e.getMessage(), "" );
			}
    	}
    		// Response layout: header, a WSDLMetadata element under the response element, then a
    		// deep copy of the WSDL root; importNode is required because that root belongs to
    		// another document.
    		docReturn = m_xmlhelp.createDocument();
    		Element m_getObjResponseMsg = constructResponseHeaderDoc( docReturn, p_params );
    		Node wsdlMetadataNode = m_xmlhelp.createElement( docReturn,
    			WSDL_METADATA_TAG, m_getObjResponseMsg );
    		Node wsdlNode = wsdlMetadataNode.appendChild(
    			docReturn.importNode( documentElement, true ) );  
  	}
  	catch( FaultException fe )
  	{
  		throw fe;
  	}
  	catch( GenericRequestException ge )
  	{
  		throw ge;
  	}
	finally
	{
		// The license is only created on the repository branch and the generator only on the
		// other, so each is released only when it exists.
		if( l_license != null )
			l_license.release();
		l_license = null;
		if( l_mutil  != null )
			l_mutil.close();
		l_mutil = null;	
	}
	s_logger.flowMessage( "Dispatcher-Internal(Repository) : Exiting getObjectMetadata" );
  	return docReturn;    
  }

  /**
   * Concatenates the names from every configured repository file in configuration order; with no
   * repositories an empty vector is returned. Any exception, including one bad file, discards the
   * whole list: a serialized failure document is appended to sbf and null is returned.
   */
  private Vector listAllBOINames(StringBuffer sbf)
  {    
    String[] xmlConRepNames = null;
    Vector v = new Vector();
    try
	{
        xmlConRepNames = (XMLConnectorProperty.getXMLConnectorProperty()).getRepositoryNames();        
        if( xmlConRepNames != null && xmlConRepNames.length > 0 )
        {
        	String[] boiNames = null;
        	int length = xmlConRepNames.length;
        	for( int index = 0; index < length ; index++ )
        	{	        
		        boiNames = getBOINames( xmlConRepNames[index]  );
		        if( boiNames != null && boiNames.length > 0 )
		        {
		        	int bnl = boiNames.length;
		        	for( int index2 = 0; index2 < bnl; index2++ )
		        	{
		        		v.addElement( boiNames[index2] );	        		
		        	}
		        }
	        }	        
        }
        return v;
    }
    catch( Exception repEx )
    {	    
    	com.garrarix.b3.dom.Document failureDoc = (new StatusHandler()).createFailureDoc( repEx );
    	DOMWriter dWrite = new DOMWriter( failureDoc );
		sbf.append( dWrite.toString() );
    	return null;
    }
 }

 private String[] getBOINames(String repName)
   throws Exception
 	{
	    IDomain domain = null;
	    URL url = null;
	    try
	    {
	    	// Repository files are looked up as resources of the system class loader, not by file
	    	// path.
	    	url = ClassLoader.getSystemResource( repName );
		    if( url == null )
		    {
				throw new FileException("The repository file, " +repName + " not found in the classpath" );
		    }
		    domain = Domain.open(url);
	    }
	    catch( Exception err )
	    {
	    	// The catch also receives the FileException thrown above, so it is rethrown unchanged;
	    	// every other open error becomes a CorruptRepositoryException.
	    	if( err instanceof FileException )
	    		throw err;
			throw new CorruptRepositoryException("The repository file, " + repName + " is corrupt" );
	    }
	    
	    String idMgList[];
	    idMgList = domain.getBoiNames();
	    int idMgLen = idMgList.length;
	    String[] fqns = new String[ idMgLen ];
	    // Each name is mapped one to one, so an entry is an empty string when its lookup failed;
	    // createObjectNode skips those.
	    for( int idMgIndex =0; idMgIndex< idMgLen; idMgIndex++ )
		{
			fqns[idMgIndex] = getFullyQName( domain, idMgList[idMgIndex] );
		}
	    return fqns;
 	}

 private String getFullyQName( IDomain p_domain, String p_idMgName)
 {
	 try
	{
		String managerClassName = p_domain.getBoi( p_idMgName ).getManagerClass();
		StringTokenizer st = new StringTokenizer( managerClassName, "." );
		int length = st.countTokens();
		String[] path = new String[length];
		int index = 0;
		String domain = "";
		String vendor = "";
		String brdt = "";
		if( length > 1 )
		{
			while( st.hasMoreTokens() )
			{
				String token = st.nextToken();
				if( index == 0 )
					vendor = token;
				else if( index == 1 )
					domain = token;
				else
				{
					if( index != (length-1) )
						brdt = brdt + "/" + token;
				}				
				index++;
			}
			String fullyQN = domain + "." + vendor + brdt;
			fullyQN = "http://" + fullyQN + "/" + p_idMgName;
			return fullyQN;
		}
		else
			return "http://" + p_idMgName;
	}
	catch(Exception e)
	{
		return "";
	}	
  }
  
  /**
   * Adds one Object entry with Name, a Description built from the last path segment, and Licensed
   * fixed to true; empty names and names already seen are skipped silently.
   */
  private void createObjectNode( Document l_docs, Node l_osNode,
		String l_fullyQN, boolean l_repositorySupport, Hashtable p_params )
  	throws FaultException,GenericRequestException
  {  	
  	String l_bName;
  	try
  	{
		if( !l_fullyQN.equals( "" ) && !m_fullyQlNames.contains( l_fullyQN ) )
	    {
	    	m_fullyQlNames.addElement( l_fullyQN );
			Element objNode = m_xmlhelp.createElement( l_docs, OBJECT, (Element)l_osNode );
		    m_xmlhelp.createTextNode( l_docs, NAME, l_fullyQN, objNode );
		    l_bName = getBOName( l_fullyQN );
		    m_xmlhelp.createTextNode( l_docs, DESCRIPTION, "BOI for " + l_bName, objNode );
		    m_xmlhelp.createTextNode( l_docs, LICENSED, "true", objNode );
	    }
  	}
  	catch(Exception e)
  	{
  		// Any DOM failure is converted to a status document and raised through Runtime with the
  		// generic fault string.
  		DOMWriter dWriter = new DOMWriter( (new StatusHandler()).createFailureDoc( e ) );
	 	new Runtime().throwAppropriateException( m_xmlhelp.StringToDocument( dWriter.toString() ),
	   		GENERIC_FAULT_STRING, p_params );
  	}
  }
	
  private String getBOName( String l_name )
  {
	StringTokenizer st = new StringTokenizer(l_name, "/");
	String s = "";
	while( st.hasMoreTokens() )
	{
 		s = st.nextToken();
	}
 	return s;
  }

 /**
  * On success the first buffer holds XML whose MethodName elements give the methods in document
  * order; a MethodName without a child yields an empty string.
  */
 private String[] getMethodList( String l_objName, StringBuffer l_sbf, IMetadataGenerator imut )
 {
	 Document methodDoc = null;
	 StringBuffer l_sbf1 = new StringBuffer();
		try
		{
			boolean success = imut.getMethodList( l_objName, l_sbf, l_sbf1 );
			if( success )
			{
				methodDoc = m_xmlhelp.StringToDocument( l_sbf.toString() );				
				NodeList l_methodlist = ((Element)methodDoc.getDocumentElement()).getElementsByTagName( METHOD_NAME );
				String[] methodlistArray = new String[ l_methodlist.getLength() ];
				for( int methodIndex = 0; methodIndex < l_methodlist.getLength() ; methodIndex++ )
				{
					// If the first child is not a Text node the cast throws, and the catch below
					// turns that into a null result.
					Text textNode = (Text)(l_methodlist.item( methodIndex )).getFirstChild();
					if( textNode == null )
					{
						methodlistArray[methodIndex] = "";
					}
					else
					{
						methodlistArray[methodIndex] = textNode.getNodeValue();
					}
				}
				return methodlistArray;
			}
			else
			{
				// On failure the second buffer's content is appended to l_sbf, which the caller
				// parses as the failure document.
				l_sbf.append( l_sbf1.toString() );
				return null;						
			}
		}
		catch( Exception sbe )
		{
			l_sbf.append( l_sbf1.toString() );
			return null;			
		}
 }
}
