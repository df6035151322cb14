package com.calravio.bdeimpl.generic;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.NodeList;
import com.garrarix.owimpl.fw.ccf.AdapterClientContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.bdf.BusApplicationException;
import com.valmeren.bdf.BusinessDocumentManager;
import com.valmeren.co.BusinessElement;
import com.valmeren.co.DataSet;
import com.valmeren.co.Tuple;
import com.valmeren.co.dom.BaanDLLCallImpl;
import com.valmeren.exception.BusException;
import com.valmeren.xml.dom.ElementImpl;
import com.calravio.bdeimpl.generic.impl.BdeReply;
import com.calravio.bdeimpl.generic.impl.BdeRequest;
import com.calravio.bdeimpl.generic.impl.ControlArea;

/**
 * Sends BDE requests over the bus, adds manager-wide control-area settings to each one, turns
 * fault replies into exceptions, and collects information messages.
 */
public class BdeManager 
{
	protected static final ILogger s_logger = LoggerFactory.createLogger(
			"com.calravio.bdeimpl.generic",
			"BdeManager"
			);
	private static final String LOG_PREFIX = "BDE CLIENT: ";
      /**
       * Runs once per class load, before any manager is created.
       */
      static
	{
		LoggerFactory.setApplicationName( "BDE_Client" );
	}
    private Element m_information = new ElementImpl( "Information" );
	// manager for communicating with adapter
	private static final String BDE_M_SUPPORTS_REF_INTEGRITY = "SupportsReferentialIntegrity";
	private static final String BDE_M_SUPPORTS_PROC_SCOPE = "SupportsProcessingScope";
	private static final String BDE_M_CREATE_REFERENCE = "CreateRef";
	private static final String BDE_M_DELETE_REFERENCE = "DeleteRef";
	private static final String BDE_CAT_PROCESSING_SCOPE = "processingScope";	
	protected static final String BDE_SORTING_EXPRESSION = "sortingExpression";
	/**
	 * Indexed by m_processingScope; index 0 is the default and is not sent as a tag.
	 */
	private static final String[] PROCESSING_SCOPE = { "request", "business_entity", "business_entity_component", "not_applicable" };
	private static final String TAG_RESULT = "Result";
	
	private BusinessDocumentManager m_impl;
	private int m_iteratorFetchSize;
	private int m_processingScope = 0;
	// whether or not referential integrity will be used automatically
	private boolean m_automaticReference = false;
	private boolean m_defaultSorting = true;
	private SpecificControlAttributes m_specificControlAttrs = null;
	private Element m_additionalControlAreaElement = null;


	/** 
	 * Create a new instance of BdeManager
	 * @throws BdeImplCommunicationException 
	 */
   public BdeManager () throws BdeImplCommunicationException
	{
		try
		{
			s_logger.message(LOG_PREFIX+"Creating new BDE Manager");

			m_impl = new BusinessDocumentManager();
			// get default iterator fetch size from config
			m_iteratorFetchSize = AdapterClientContext.getCurrent().getIteratorSize();
		}
		catch (OWConfigurationException oce) 
		{			
			// default is 250
			m_iteratorFetchSize = 250;
		}
			
		catch (BusException be)
		{

			s_logger.errorMessage(LOG_PREFIX+"Error creating new BDE Menager "+be.getMessage());
			throw new BdeImplCommunicationException( be.getMessage() );
		}
		s_logger.flowMessage(LOG_PREFIX+"Default Iterator Fetch size = "+m_iteratorFetchSize);
	}
	
	
	
	/** Sets additional data for the ControlArea of all requests from this manager
	 * (not just for a specific request).
	 *
	 * m_additionalControlAreaElement is used later in executeBdeRequest(), which adds
	 * it to every request.
	 */
	public void setadditionalControlAreaElement(Element additionalControlAreaElement)
	{
		m_additionalControlAreaElement = additionalControlAreaElement;
	}
	
	
	
	public void initialize( String busComponent )
			throws BdeImplCommunicationException
	{
		try
		{
			s_logger.message(LOG_PREFIX+"Initialize BDE Manager with BusComponent '"+busComponent+"'");
			m_impl.initialize( busComponent );
		}
		catch ( BusException be )
		{
			s_logger.errorMessage(LOG_PREFIX+"Error Initialize BDE Manager with BusComponent '"+busComponent+"' :"+be.getMessage());
			throw new BdeImplCommunicationException( be.getMessage() );
		}
	}
	
	/** 
	 * Change call timeout.
	 * 
	 * @param timeOut - timeout in ms
	 */
	public void setTimeOut( long timeOut )
	{
		s_logger.message(LOG_PREFIX+"Set timeout to " + timeOut + " ms.");
		m_impl.setTimeOut( timeOut );
	}
	
	/**
	 * Return current time out.
	 * 
	 * @return current timeout in ms
	 */ 
	public final long getTimeOut()
	{
		return m_impl.getTimeOut();
	}


   public void ping() throws BdeImplCommunicationException
   {
      try
      {
         s_logger.message(LOG_PREFIX+"pinging backend");
         m_impl.ping();
      }
      catch ( BusException se )
      {
         s_logger.errorMessage(LOG_PREFIX+"Error pinging backend, "+se.getMessage());
         throw new BdeImplCommunicationException( se.getMessage() );
      }
   }
	
	/**
	 * Get fetch size which is used by default in the Iterator.
	 * 
	 * @return The receive window size, i.e. the number of elements returned at 
   *         each fetch.
	 */
	public int getIteratorFetchSize()
	{
		return m_iteratorFetchSize;
	}
	/**
	 * Set fetch size used by default by the Iterator.
	 * 
	 * @param size The size in number of elements returned at each fetch.
	 */
	public void setIteratorFetchSize( int size )
	{
		s_logger.message(LOG_PREFIX+"Setting BDE Iterator Fetch size to "+size+" ( previous value "+m_iteratorFetchSize+")");
		m_iteratorFetchSize = size;
	}	/**
	 * Close the Manager.
	 * 
	 */

	 public void close ()
			 throws BdeImplCommunicationException
		{
			try
			{
				s_logger.message(LOG_PREFIX+"Closing BDE Manager");
				m_impl.close();
	
			}
		 catch ( BusException se )
		 {
				s_logger.errorMessage(LOG_PREFIX+"Error closing manager, "+se.getMessage());
			 throw new BdeImplCommunicationException( se.getMessage() );
		 }
		}

	 /** 
	 sets default sorting for client proxy
	 @param sorting default sorting parameter
	 */
	 public void setDefaultSorting (boolean sorting)
	 {
		s_logger.errorMessage(LOG_PREFIX+"setting default sorting to "+sorting);
	   m_defaultSorting=sorting;
	 }

	
	public void addToUserSession( com.garrarix.b3impl.boi1.UserSession session )
	    throws BdeImplCommunicationException
	{
		try
		{
			m_impl.addToUserSession( session );  
		}
		catch ( BusException se )
		{
           throw new BdeImplCommunicationException( se.getMessage() );
		}
	}
	
	   /** Initializes the specific control attribute meta data for this manager
	    @param specificContollAreaMetaData meta data
	    */
		public void setSpecificControlAttributeMetaData(String specificContollAreaMetaData)
		{
		    	// The specific-attribute methods below dereference m_specificControlAttrs, so they
		    	// throw NullPointerException until this has been called.
		    	m_specificControlAttrs = new SpecificControlAttributes(s_logger, specificContollAreaMetaData);
		}
		
		/* 
		 * Determines whether the specific boolean attribute is set
		   @param key key of the attribute
		   @return true if the attribute is supported false otherwise   */
		public boolean hasSpecificControlAttribute(int key)
		{
			return m_specificControlAttrs.hasControlAttribute(key);
		}

		  // get the specific attribute from control tag where the attribute does not have a simple boolean value. 
		  public String getSpecificControlAttribute(int key) throws BdeImplException
		  {
		      return m_specificControlAttrs.getControlAttribute(key);
		  }

		   // This method can be used to set Specific Control Attributes
		   public void setSpecificControlAttribute(int key, String value) throws BdeImplException
		   {
		       m_specificControlAttrs.setControlAttribute(key, value);
		   }

		   // This method can be used to un-set Specific Control Attributes
		   public void unSetSpecificControlAttribute(int key)
		   {
		       m_specificControlAttrs.unSetSpecificControlAttribute(key);
		   }
		
	/**
	 * Order matters: manager-wide tags are added first, then the call is made; a fault reply is
	 * thrown as BdeImplResultException before any information messages or attributes are read from
	 * it.
	 */
	BdeReply executeBdeRequest( BdeRequest request, boolean applyProcessingScope )
			throws BdeImplCommunicationException, BdeImplResultException, BdeImplException
	{
		// add any specific Control Attributes required for the method of the call
		// to the request
		if (m_specificControlAttrs != null)
		            m_specificControlAttrs.setAttributesForMethodInRequest(request.getMethodName(), request);
		
		// if additionalControlAreaElement has been set, then add it to the current
		// request -- note this will be added to ALL requests, not just the top-level request
		if( m_additionalControlAreaElement != null )
		{
			request.setControlAreaElement(m_additionalControlAreaElement);
		}
		
		try
		{
			// Callers probing capabilities pass false so that the manager's scope is not added to
			// the probe.
			if( (m_processingScope != 0) && (applyProcessingScope == true ) )
			{
				request.setControlAreaTag(BDE_CAT_PROCESSING_SCOPE, PROCESSING_SCOPE[ m_processingScope ]  );
			}
			// With default sorting off, a sortingExpression tag with a null value is sent.
			if ( m_defaultSorting == false )
				request.setControlAreaTag(BDE_SORTING_EXPRESSION, null );
			s_logger.message(LOG_PREFIX+"Execute BDE Request with processingScope '"+PROCESSING_SCOPE[ m_processingScope ]+"'");
			BdeReply reply = new BdeReply( m_impl.retrieveData( request ) );

			if ( reply.isBdeResult() == true )
			{
				s_logger.message(LOG_PREFIX+"Reply is an BDE Result (fault)");				
				BdeProxy proxy = new BdeProxy( reply.getResultMessage() );
				throw new BdeImplResultException( proxy );				
			}
			else
			{
				s_logger.message(LOG_PREFIX+"Reply is an BDE Response (ok)");	
				processInformationArea(reply);
				// retrieve specific control attributes from the reply
				if (m_specificControlAttrs != null)
				    m_specificControlAttrs.retreiveAttributesFromReply(request.getMethodName(), reply);		            				
			return reply;
			}
		}
		catch ( BusApplicationException ae )
		{

			s_logger.errorMessage(LOG_PREFIX+"Cannot execute BDE Request, "+ae.toString());	
			throw new BdeImplCommunicationException( ae.toString() );
		}
		catch ( BusException se )
		{
			s_logger.errorMessage(LOG_PREFIX+"Cannot execute BDE Request, "+se.getMessage());	
			throw new BdeImplCommunicationException( se.getMessage() );
		}

	}

	public Element executeBdeRequest( String bdeName, String methodName, BdeSelectionImpl selection, BdeFilterImpl filter, BusinessDataEntityImpl bde )
			throws BdeImplCommunicationException, BdeImplResultException, BdeImplException
	{
		BdeRequest request = new BdeRequest( bdeName, methodName );
		// The BDE root supplies the control-area tags here, not the BDE payload; a null bde
		// throws.
		request.setControlAreaTags( bde.getRoot() );
		request.setSelection( selection );
		request.setFilter( filter );
		BdeReply reply = null;

		reply = executeBdeRequest( request, true );

		Element bdeElem = reply.getBde();

		return bdeElem;
	}
	
	/**
	 * Retrieve HI/b3 InformationArea messages from BdeResponse.
	 */
	private void processInformationArea( BdeReply reply )
	{
		NodeList nl = reply.getInformationAreaMessages();
		if( nl != null )
		{
			s_logger.message(LOG_PREFIX+"Found InformationArea with "+ nl.getLength() + " Message(s)");
			// synchronize on m_information to just allow one thread at the time
			// to modify the messages
			synchronized (m_information)
			{
				// Messages accumulate across requests until clearInformation() is called.
				for (int i=0; i<nl.getLength(); i++)
				{
                    m_information.appendChild(nl.item(i));
				}
				int sz = m_information.getChildNodes().getLength();
				s_logger.message(LOG_PREFIX+"Number of information Messages within this BDE Manager is " + sz);
			}//synchronized (m_information)
		}//if( nl != null )
	}

	public Element executeBdeRequest( BusinessDataEntityImpl bde, BdeSelectionImpl selection, BdeFilterImpl filter ,String bdeName, String methodName)
			throws BdeImplCommunicationException, BdeImplResultException, BdeImplException
	{
		BdeRequest request = new BdeRequest( bdeName, methodName );

		Element bdeData = bde.getRoot();
		request.setBde( bdeData );
		request.setSelection( selection );
		request.setFilter( filter );

		// if automatic references is true, request that we get a reference
		if ( m_automaticReference == true )
		{
			// The reference ID sent back in the reply is stored in the BDE below; an empty ID is
			// ignored.
			request.setControlAreaTag( "createRef", "true" );
		}

		BdeReply reply = null;
		Element replyElement = null;
		String refID = null;

		reply = executeBdeRequest( request, true );

		replyElement = reply.getBde();

		// if automatic references is true, set the reference ID
		if ( m_automaticReference == true )
		{
			ControlArea controlArea = reply.getControlArea();

			if ( controlArea != null )
			{
				refID = controlArea.getControlAreaTagValue("referenceID");

				if ( ( refID != null ) && ( refID.length() > 0 ) )
				{
					bde.setReference( refID );
				}
			}
		}

		return replyElement;
	}

	/**
	 * Check if this message has any information messages
	 * @return true if this message has any information messages
	 */
	public boolean hasInformation()
    {
        boolean ret;
        synchronized (m_information)
	    {
            ret = m_information.hasChildNodes();
        }
        return ret;
    }

	/**
	 * Get information messages that belong to this message.
	 * @return an iterator over the information messages
	 */
	public BdeProxyIterator getInformation()
	{
        BdeProxyIterator i;

        synchronized (m_information)
	    {
        NodeList nl = m_information.getChildNodes();
            // The iterator is built over the live child list, so messages added later can still
            // show up in it.
            i = new BdeProxyIterator(nl);            
        }
        return i;
	}

    /**
     * Clear the information messages.
     */
    public void clearInformation()
    {
        // The lock is on the old element, while the field is replaced, so threads that lock
        // afterwards use the new element's monitor.
        synchronized (m_information)
	    {
            m_information = new ElementImpl( "Information" );
        }
	}

	/** sets processing scope, allowed values:
	request
	business_entity
	business_entity_component
	not_applicable
	 */
	public void setProcessingScope( int scope ) throws BdeImplException
	{
		// The check accepts 0 through 3 inclusive, which matches the PROCESSING_SCOPE indices.
		if ( ( 0 <= scope ) && ( scope <= 3 ) )
		{
			s_logger.message(LOG_PREFIX+"Setting Processingscope from "+PROCESSING_SCOPE[m_processingScope]+" to "+PROCESSING_SCOPE[scope]);
			m_processingScope = scope;
		}
		else
		{
			String s = "not a valid processing scope ( 0<" + scope + "<3 )";
			s_logger.errorMessage(LOG_PREFIX+s);			
			throw new BdeImplException( s );
		}
	}
	
	public boolean supportsProcessingScope( String bdeName, int scope )
			throws BdeImplCommunicationException, BdeImplResultException, BdeImplException
	{
		if ( ( 0 <= scope ) && ( scope <= 3 ) )
		{
			BdeRequest request = new BdeRequest( bdeName, BDE_M_SUPPORTS_PROC_SCOPE );
			request.setControlAreaTag( BDE_CAT_PROCESSING_SCOPE, PROCESSING_SCOPE[ scope ] );
			BdeReply reply = executeBdeRequest( request, false );
			
			// The reply must carry a control area with a "supported" tag, otherwise a
			// NullPointerException is thrown.
			String supported = reply.getControlArea().getControlAreaTagValue("supported");
			if ( supported.equalsIgnoreCase( "true" ) )
			{
				s_logger.message(LOG_PREFIX+"Backend supports ProcessingScope '"+PROCESSING_SCOPE[ scope ]+"'");
				return true;
			}
			else
			{
				s_logger.message(LOG_PREFIX+"Backend does not support ProcessingScope '"+PROCESSING_SCOPE[ scope ]+"'!");
				return false;
			}
		}
		else
		{
			String s = "not a valid processing scope ( 0<" + scope + "<3 )";
			s_logger.errorMessage(LOG_PREFIX+s);	
			throw new BdeImplException( s );
		}
	}
	
	/**
	 * Check if we can support referential integrity for this bde.
	 * @param bdeName The fully qualified bde name e.g. "Document/PurchaseContractHeader:;:PurchaseContract"
	 * @return true if we can
	 */
	public boolean supportsReferentialIntegrity ( String bdeName )
			throws BdeImplCommunicationException, BdeImplResultException, BdeImplException
	{
		BdeRequest request = new BdeRequest( bdeName, BDE_M_SUPPORTS_REF_INTEGRITY );
		BdeReply reply = executeBdeRequest( request, false );

		String supported = reply.getControlArea().getControlAreaTagValue("supported");

		if ( supported.equalsIgnoreCase( "true" ) )
		{
			s_logger.message(LOG_PREFIX+"Backend supports ReferentialIntegrity features");
			return true;
		}
		else
		{
			s_logger.message(LOG_PREFIX+"Backend does not support ReferentialIntegrity features!");
			return false;
		}
	}

	/**
	 * Set if a backend reference must be requested automatically with
	 * each BDE request, and stored in the BDE.
	 * @param use true if we should use automatic references
	 */
	public void automaticReferences (boolean use)
	{
		s_logger.message(LOG_PREFIX+"Automatic creation of backend references is now " + use);
		m_automaticReference = use;
	}

	public void createReference ( BusinessDataEntityImpl bde ) throws BdeImplCommunicationException,
		BdeImplResultException, BdeImplException
	{
		// check if reference is already set, throw exception
		if ( bde.getReference() != null )
		{
			String s = "ReferentialIntegrity: Reference for BDE '"+bde.getRootName()+"' already exists, delete reference first";
			s_logger.errorMessage(LOG_PREFIX+s);
			throw new BdeImplException( s );
		}
		
		BdeRequest request = new BdeRequest( bde.getRootName(), BDE_M_CREATE_REFERENCE );
		request.setBde( bde.getRoot() );
		BdeReply reply = executeBdeRequest( request, false );

		String refID = reply.getControlArea().getControlAreaTagValue("referenceID");
		s_logger.message(LOG_PREFIX+"Created backend reference for BDE '"+bde.getRootName()+"', ref = '"+refID+"'");			
		bde.setReference( refID );
	}

	public void deleteReference ( BusinessDataEntityImpl bde ) throws BdeImplCommunicationException,
		BdeImplResultException, BdeImplException
	{
		String reference = bde.getReference();

		// check if reference is set, throw exception
		if ( reference == null )
		{
			String s = "ReferentialIntegrity: Reference for BDE '"+bde.getRootName()+"' does not exists.";
			s_logger.errorMessage(LOG_PREFIX+s);
			throw new BdeImplException( s );
		}

		s_logger.message(LOG_PREFIX+"Deleting backend reference for BDE '"+bde.getRootName()+"', ref = '"+reference+"'");
		BdeRequest request = new BdeRequest( bde.getRootName(), BDE_M_DELETE_REFERENCE );
		request.setControlAreaTag( "referenceID", reference );
		executeBdeRequest( request, false );

		// The reference is cleared only after the delete request succeeds; a failure leaves it
		// set.
		bde.setReference( null );
	}
	
	/**
	 * Calls the backend DLL method directly with the request element and declares two out
	 * parameters: "<method>Response" and "Result".
	 */
	public Element doBdeCall(String busObject, String methodName, 
                            Element requestElement) throws Exception
	{
		BaanDLLCallImpl baanDllCall = new BaanDLLCallImpl();
		baanDllCall.setDLL(busObject);
		baanDllCall.setMethod(methodName, null, "data");
		
		baanDllCall.addParameterOWDOMElement(requestElement, "in", null, "elements", null);
		
		String responseName = methodName;
    String resultEleName = null; 
    
		responseName += "Response";
		baanDllCall.addParameter(responseName, "out", null, "elements", null, null);
		resultEleName = TAG_RESULT;
		baanDllCall.addParameter(resultEleName, "out", null, "elements", null, null);
    DataSet replyDS = null;
        try
        {
            replyDS = m_impl.retrieveData(baanDllCall);
        }
        catch (Exception e)
        {
            throw new Exception("Error occured while processing call BDE='"+busObject
                     +"' method='"+methodName
                     +"'; "+e);
        }
    if (replyDS == null)
    {
        throw new Exception("No reply dataset received from backend");
    }
    Tuple tuple = replyDS.getFirstTuple();
    if (tuple == null)
    {
        throw new Exception("No 'tuple' found in reply dataset");
    }
    Element output = tuple.getOriginal();
    if (output == null)
    {
        throw new Exception("No 'old' element found in tuple in reply dataset");
    }
        Element m_replyElem = null;
       // find first element that has child elements
       Node firstNode = output.getFirstChild();
       while (firstNode != null && !(firstNode instanceof BusinessElement))
           firstNode = firstNode.getNextSibling();
       BusinessElement b3ele = (BusinessElement)firstNode;
       while (b3ele != null)
       {
      // locate child elements of this one...
      if (hasChildElements(b3ele))
      {
        m_replyElem = b3ele;
        break;
      }
           // go to next sibling and repeat the thing
           b3ele = nextSibling(b3ele);
       }
     if (m_replyElem == null)
     {
       s_logger.message(LOG_PREFIX+"No BDE Response or BDE Reply present in Reply busdoc, returning null");
     }

     return m_replyElem;	
	}
	
   /**
    * utility method to determine if element has any child elements
    */
   private boolean hasChildElements(BusinessElement e)
   {
      if (e.hasChildNodes())
      {
         NodeList nc = e.getChildNodes();
         for (int i = 0; i < nc.getLength(); i++)
         {
            if (nc.item(i) instanceof BusinessElement)
            {
               return true;
            }
         }
      }

      return false;
   }
   
   /**
    * Returns the next sibling that is a BusinessElement, skipping other node types, or null if
    * there is none.
    */
   private BusinessElement nextSibling(BusinessElement element)
   {
      Node node = element;
      while (node != null)
      {
         // next sibling ?
         node = node.getNextSibling();
         if (node == null)
         {
            break;
         }
         if (node instanceof BusinessElement)
         {
            return (BusinessElement)node;
         }
      }

      return null;
   }
}
