package com.garrarix.b3impl.connection;

import com.garrarix.b3.boi1.IUserInfo;
import com.garrarix.b3.boi1.IUserSession;
import com.garrarix.b3impl.boi1.UserInfo;
import com.garrarix.b3impl.boi1.UserSession;
import com.garrarix.owimpl.fw.ccf.AdapterClientContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LogEvent;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.co.Action;
import com.valmeren.co.BusDoc;
import com.valmeren.co.BusDocFactory;
import com.valmeren.co.Control;
import com.valmeren.co.LicenseInfoCo;
import com.valmeren.co.dom.BusDocFactoryImpl;
import com.valmeren.connection.IConnection;
import com.valmeren.connection.Message;
import com.valmeren.connection.Middleware;
import com.valmeren.exception.BusException;
import com.valmeren.parse.MessagePool;
import com.valmeren.parse.ParserThread;
import com.valmeren.services.activation.ActivationServiceFactory;
import com.valmeren.services.activation.IActivationService;
import com.valmeren.services.directory.Activation;
import com.valmeren.services.directory.AttributeNotSpecifiedException;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.ConnectionPoint;
import com.valmeren.services.directory.DirectoryException;
import com.valmeren.services.directory.DirectoryServiceProvider;
import com.valmeren.services.directory.URI;
import com.valmeren.services.guid.Guid;
import com.valmeren.services.profiling.DefaultTimerFactory;
import com.valmeren.services.profiling.ITimer;
import com.valmeren.xml.util.DOMWriter;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * A Connection instance directly communicates with the backend.
 * Each connection exist of a BusComponent pointing to the backend.
 * Different application components of the adapter (DOF/IO/Manager/Bobj/Directory)should not 
 * use multiple connections to same backend.
 * The callers are able to receive the BusComponent information to determine if two connections 
 * are pointing to the same backend.
 */
public class Connection
{
	private static final ILogger s_logger = LoggerFactory.createLogger(Connection.class.getPackage().getName(),Connection.class.getSimpleName());
	/**
	 * MessagePool
	 */
	private MessagePool m_messagePool = null;
	
	/**
	 * Parserthread
	 */
	private ParserThread m_parser = null;

	/**
	 * Middleware
	 */
	private Middleware m_middleware = null;

	/**
	 * Correlator
	 */
	private Correlator m_correlator = null;

	/**
	 * Physical connection to the bus.
	 */
	private IConnection 		m_fysicalConnection = null;

	/**
	 * This is the client component. The buscomponent which send busdocs with this
	 * client component. The client component is created automatically. The user can override
	 * it via the properties bus.component.
	 */
	private BusComponent        m_clientComponent = null;
	
	/**
	 * BusComponent which contains all the information to communicate with the backend
	 */
	private BusComponent		m_serverComponent = null;
	
	/** 
	 * String containing the reference to the Server component.
	 */
	private String				m_ServerComponentId = null;
	
	/**
	 * String that indicates how the applicationServer is activated. 
	 * If no ActivationService is used, this value is null.
	 */
	private String				m_ActivationType = null;
	
	/**
	 * Reference to the ActivationService.
	 */
	private IActivationService m_activationService = null;
	
	/* -------------------------------------------------------------- */
	/* - Information from the session                               - */
	/* -------------------------------------------------------------- */
	/**
	 * User information of the session.
	 * On each BusDoc this user information is set.
	 */
	private UserInfo 			m_UserInfo = null;
	/**
	 * Defaults to true, so the user info is put on each BusDoc unless the session constructor
	 * copies a false value from the UserSession.
	 */
	private boolean             m_bUserSetUserInfo = true;
	
	/**
	 * LicenseInfo
	 */
	private LicenseInfoCo	   m_LicenseInfo = null;

	/**
	 * Factory for creating busdocuments.
	 */
	private BusDocFactory		m_factory = new BusDocFactoryImpl();
	
	/*
	 * Constructor for a connection within a UserSession
	 */
	public Connection( BusComponent bc, IUserSession session )  throws BusException
	{
		// With a null BusComponent nothing is initialised and no exception is thrown; every field
		// stays null, so later send or toString calls fail.
		if ( bc != null ) 
		{
			// The cast means only the UserSession implementation is accepted; any other
			// IUserSession fails here with ClassCastException.
			UserSession us = (UserSession)session;
			// The session's user info is wrapped in a new UserInfo, so close() nulling m_UserInfo
			// does not touch the session's object.
			m_UserInfo = new UserInfo( us.getUserInfo() );
			m_bUserSetUserInfo = us.bUserSetUserInfo;
			m_LicenseInfo = us.getLicenseInfo();
				
			// Use the preferred connectionpoint of the BusComponent.
			
			ConnectionPoint 	connectionPoint 	= null;
			URI 				uri = null;
			String			protocol    = null;
			
			// The preferred connection point decides both the protocol for the client component
			// and the URI connected to at the end.
			connectionPoint = bc.getPreferredConnection();
			if ( connectionPoint != null ) 
			{
				uri          = connectionPoint.getURI();
				protocol    = uri.getProtocol();
			} 
			else 
			{
				// Fails before any client component or activation work is done, so nothing needs
				// undoing.
				throw new BusException("No Connection Configured within '" + bc.getIdentifier() + "'");
			}
	
			// Create a new from the scratch.
			// Including the correct credential information.
			//
			m_clientComponent = createClientcomponent( m_UserInfo, protocol );
			
			// If the BusComponent is configured for Activation, the server is
			// started by the activation service with the user info of the session.
			try {
					// A missing activation is signalled by AttributeNotSpecifiedException, either
					// from getActivation or thrown below for a null result; both paths lead to the
					// catch that uses bc as the server.
					Activation a = bc.getActivation();
					if ( a == null )
					{
						throw new AttributeNotSpecifiedException("activation");
					}
					
					// m_ActivationType is set before activation succeeds, so close() will later
					// call Deactivate whenever this line was reached.
					m_ActivationType = a.getType();
					
					//
					// Special case when APS activation is used.
					// Activation type is aps.
					//
					String apsBusComponent = a.getAPSBusComponent();
					if ( apsBusComponent != null )
					{
						// An APS bus component overrides whatever type the activation declares.
						m_ActivationType = "aps";
					}
					
					m_activationService = ActivationServiceFactory.createActivationService(m_ActivationType);
						
					s_logger.message( "Connection : Trying to start server by activation service" );
					// Activation runs the server with the session's credentials, so it cannot
					// proceed without user info.
					if ( m_UserInfo == null )
					{
						throw new BusException ( "Trying to activate Backend without specifying username/password");
					}
					
					// The activation service returns the bus component of the started server,
					// which can differ from bc; messages are then addressed to it.
					m_serverComponent = m_activationService.Activate(bc,m_UserInfo.getInternalObject());

					if ( m_serverComponent == null )
					{
						s_logger.message( "Connection : Server not started by Activation(" + m_ActivationType  + ")"); 
						throw new BusException( "Adapter Server not started with Activation ("+ m_ActivationType + ")");
					} 
					else
					{
						s_logger.message( "Connection : Server started by activation service, received buscomponent");
						s_logger.message( "Connection : " + m_serverComponent.toString());
					}
					
				} 
				catch(AttributeNotSpecifiedException ex) 
				{
					// No activation configured: the server is assumed to be running
					s_logger.message( "Connection : No Activation information found in BusComponent, assuming it is running." );
					// Without activation the configured component is itself the server to send to.
					m_serverComponent = bc;					
				}
				
				// Unlike the UserInfo constructor, this id never has the user name appended.
				m_ServerComponentId = m_serverComponent.getIdentifier();
				
				//
				// Now we can start the connection to the backend
				//
				m_messagePool        = new MessagePool();
				// Replies travel from the middleware into the message pool, are parsed by the
				// parser thread, and are handed to the correlator, which wakes the matching
				// Waiter.
				m_correlator         = new Correlator();
				m_middleware         = new Middleware( m_clientComponent, m_messagePool );
				m_parser             = new ParserThread( m_correlator, m_messagePool );

				// Start the parser and connect to the bus.
				m_parser.start();
				// The parser is started before connecting so that replies arriving right after the
				// connection is made are consumed.
				try
				{
					m_fysicalConnection = m_middleware.getConnected(uri);
				}
				catch (BusException e)
				{
					try
					{
						close();
					}
					catch (Exception ce)
					{
						// The backend could not be deactivated; the rest is closed without it.
						s_logger.errorException(ce);
						m_ActivationType = null;
						close();
					}
					throw e;
				}
				
				s_logger.message( "Connection : New Connection established");
		} 
		else 
		{
			s_logger.message( "Connection : Trying to create an Connection with a BusComponent that is null");
		}
		
	} // end Constructor with BusComponent from Directory and UserSession instance
	
	/*
	 * Constructor for a connection with user info, without activation
	 */
	public Connection( 	BusComponent 	bc, 
							IUserInfo 		ui
						)  throws BusException
	{
		// With a null BusComponent the object is left uninitialised and no exception is thrown.
		if ( bc != null ) 
		{
			// A BusComponent configured for activation requires a UserSession.
			try {
				// getActivation throws AttributeNotSpecifiedException when no activation is
				// configured; that case is the one allowed, so the exception is swallowed.
				if ( bc.getActivation() != null )
				{
					throw new BusException("Trying to initialize a Manager with a BusComponent that is configured for automatic activation, this requires the Manager to be part of an UserSession.");
				}
			}
			catch (AttributeNotSpecifiedException ex) {}
			
			String	protocol    = null;
			
			// Use the preferred connectionpoint of the BusComponent.
			
			ConnectionPoint 	connectionPoint 	= null;
			URI 				uri = null;
			
			connectionPoint = bc.getPreferredConnection();
			// Unlike the session constructor, there is no null check here; a component without a
			// preferred connection point causes a NullPointerException.
			uri          = connectionPoint.getURI();
			protocol    = uri.getProtocol();
	
				//
				// Create a new from the scratch.
				// Including the correct credential information.
				// Use the protocol as defined in the connectionpoint string
				//
				m_UserInfo = (UserInfo)ui;
				// ui may be null; the client component is then named after the OS user.
				m_clientComponent = createClientcomponent( m_UserInfo, protocol );
				m_serverComponent = bc;					
				
				// With user info the identifier is appended with the username.
				// Otherwise, the identifier refers to the server only.
				if ( m_UserInfo != null )
				{
					// Example: server "Srv1" and user "jan" give the id "Srv1-jan", which matches
					// the pool key built by ConnectionFactory.giveConnection(String, UserInfo).
					m_ServerComponentId = m_serverComponent.getIdentifier() + "-" + m_UserInfo.getUsername();
				}
				else
				{
					m_ServerComponentId = m_serverComponent.getIdentifier();
				}
				
				//
				// Now we can start the connection to the backend
				//
				m_messagePool        = new MessagePool();
				// The same pipeline as in the session constructor: pool, correlator, middleware,
				// then parser.
				m_correlator         = new Correlator();
				m_middleware         = new Middleware( m_clientComponent, m_messagePool );
				m_parser             = new ParserThread( m_correlator, m_messagePool );

				// Start the parser and connect to the bus.
				m_parser.start();
				// The parser is started before connecting so early replies are not lost.
				try
				{
					m_fysicalConnection = m_middleware.getConnected(uri);
				}
				catch (BusException e)
				{
					try
					{
						close();
					}
					catch (BusException ce)
					{
						s_logger.errorException(ce);
					}
					throw e;
				}

				s_logger.message( "Creating Connection class for '" + m_ServerComponentId + "', protcol:'" + protocol + "'" );
				
		} 
	} // end Constructor with BusComponent from Directory and UserInfo

	/**
	 * Create a clientcomponent.
	 * 1. If the property bus.component is configured, query the Directory
	 *    for the specified BusComponent.
	 * 2. Otherwise create an anonymous client component, named after the
	 *    user in the userInfo or, when this is null, the OS user.
	 *   
	 * @param ui
	 * @param protocol
	 * @return the client component
	 * @throws BusException
	 */
	private synchronized BusComponent createClientcomponent( UserInfo ui, String protocol ) throws BusException 
	{
		BusComponent        clientComponent = null;
		BusComponent        dirClientComponent = null;
		
		String clientComponentName = null;
		try {
			// A missing configuration is treated the same as an empty bus.component setting.
			clientComponentName = AdapterClientContext.getCurrent().getClientBusComponent();
		} catch (OWConfigurationException remove) {}

		s_logger.message( "Connection : Creating buscomponent, properties are: " +
														"bus.component = '" + clientComponentName + "'"  +
														", protocol = '" + protocol + "'");

		// -- Property supplied as CLIENTCOMPONENT, try if it's valid identifier.
		//
		if (clientComponentName == null || clientComponentName.equals("")) 
		{
			s_logger.message( "Connection, Client Component not configured, creating an 'anonymous' one");

            String hostname;
			String osUser;
            try 
			{
				// Only the host name is used, to make the anonymous identifier readable.
				hostname = InetAddress.getLocalHost().getHostName();
            } 
			catch (UnknownHostException e) 
			{
				// This is not a known host name -> approximation suffices in this case
				hostname = "?";
            }

			// Create an anonymous identifier
            if ( ui != null ) 
			{
                osUser = ui.getUsername();
            } 
			else 
			{
                // The OS user stands in when no user info is given.
                osUser = System.getProperty("user.name");
            }

            // The GUID makes the identifier unique per connection, even for the same user on the
            // same host, e.g. "jan@host-<guid>".
            String identifier = osUser + "@" + hostname + "-" + Guid.createGuid();
			try 
			{
					s_logger.message( "Connection : Creating anonymous buscomponent -" + identifier + "- -" + osUser + "-" );
				// On DirectoryException a log entry is written and a BusException is thrown.
				clientComponent = new DirectoryServiceProvider().getDirectoryService().createAnonymousComponent(identifier,osUser,protocol);
            } 
			catch (DirectoryException e) 
			{
				s_logger.message( "Error in Creating anonymous buscomponent -" + identifier + "- -" + osUser + "-" );	
				s_logger.errorException(e);
				throw new BusException(e);
            }
        } 
		else 
		{  
			// Client Component is configured, look up in directory to see whether it exist
			//
			try 
			{
				s_logger.message( "Connection, Client Component configured, trying to find it in the directory");
					
				// Retrieve client component
				dirClientComponent = new DirectoryServiceProvider().getDirectoryService().retrieveBusComponent(clientComponentName);
				
				// Create a copy of the component from its DOM representation
				//
				String strMetadataClientCP = new DOMWriter(dirClientComponent.toDOM()).toString();
				// Rebuilding the component from its DOM text gives this connection its own
				// BusComponent instead of the one held by the directory service.
				clientComponent = new BusComponent(strMetadataClientCP);
			} 
			catch (DirectoryException e) 
			{
				s_logger.message( "Connection, error finding BusComponent '" + clientComponentName + "' in the directory");
				// A configured but unknown component is an error; there is no fallback to an
				// anonymous one.
				throw new BusException(e);
			}
		} // else bus.component is configured.
		
		// Marks the component as the client side before it is used as the sender.
		clientComponent.isClientComponent(true);
		return clientComponent;
    }
	
	/**
	 * Send a message and wait for the answer.
	 * If a timeout occurs, this method throws a BusTimeOutException.
	 * @param msg Busdoc to send to the backend.
	 * @param to milliseconds timeout.
	 * @return the answer of the backend.
	 * @throws BusException
	 */
	public BusDoc sendAndWaitForAnswer( BusDoc msg, long to ) throws BusException 
	{
		BusDoc				answers[];
		BusDoc				answer;
		Waiter				sem = null;
		LogEvent			log = null;
		ITimer				t_send = null;
		
		// The log event is keyed by the correlation id, so all entries for one request are
		// grouped.
		log = LoggerFactory.getLogEvent( msg.getHeader().getCorrelationId());
		log.storeMessage( "sending request, timeout = " + to + " ms." );
		
		t_send = DefaultTimerFactory.newTimer("handle client request");
		
		s_logger.flowMessage("Connection: sendAndWaitForAnswer called");
		// The waiter is registered before sending, so a reply that comes back quickly can still be
		// matched.
		sem = new Waiter( m_correlator, msg );
		try 
		{
			// The receiver and sender are overwritten on every call, so callers need not set them.
			msg.setReceiver(m_serverComponent);
			msg.setSender(m_clientComponent);
			
			// -- If authenticated, then set the signon information in the busdoc
			//    The adapter client knows about the signon information
			//
			if (m_UserInfo != null && m_bUserSetUserInfo ) 
			{
				// m_bUserSetUserInfo false leaves the BusDoc's user info untouched.
				msg.setUserInfo(m_UserInfo.getInternalObject());
			}
			
			if ( m_LicenseInfo != null )
			{
				msg.setLicenseInfo(m_LicenseInfo);
			}
			
			log.storeXml( msg );

			Message cbm = msg.toMessage();
			cbm.setITimer(t_send);
			m_messagePool.setITimer(t_send);

			if (s_logger.isInfoEnabled() ) 
			{
				s_logger.Xml(msg);
			}
			
			// The digest is added after the message is built and logged as XML, and before its
			// bytes are stored and sent.
			if (cbm.HasMessageDigest()) 
			{
				s_logger.flowMessage("Adding message digest to busdoc");
				cbm.addMessageDigest();
			}

			log.storeBytes( cbm.getText());

			// On a send failure the waiter created above is not removed here.
			m_fysicalConnection.send(cbm);

		} 
		catch (BusException e) 
		{
			log.storeMessage(e.getMessage());
			s_logger.errorEvent(log);
			log = null;
			throw e;
		}

		try 
		{
			// -- Wait for the answer of the backend or timeout.
			answers = sem.suspend(to);
			
			// The timer is only stopped on a successful reply.
			t_send.stop("reply handled");
			
			// Only the first reply is returned; any further ones are ignored.
			answer = answers[0];
		} 
		catch (BusTimeOutException e) 
		{
			log.storeMessage("Timeout in sendAndWaitForAnswer for " + msg.getHeader().getCorrelationId());
			s_logger.errorEvent(log);
			log = null;
			// On timeout the waiter is removed so that a late reply is not matched to it.
			m_correlator.removeWaiter(msg);
			throw e;
		} 
		catch (BusException e) 
		{
			log.storeMessage("Error processing/constructing reply: " + e.getMessage());
			s_logger.errorEvent(log);
			log = null;
			throw e;
		}

		// -- Ok, returning the answer to the caller
		return answer;
	}
	
	/**
	 * Close the physical Connection.
	 */
	public synchronized void close() throws BusException
	{
		s_logger.message("Connection close" );

		// Only connections set up through activation have a type, so only they deactivate the
		// backend.
		if( m_ActivationType != null )
		{
			s_logger.message( "Activation Type = " + m_ActivationType + ", using Activation Code to Deactivate the backend.");
			// Deactivate the backend through the activation service
			m_activationService.Deactivate(this);
		}
		
		if ( m_middleware != null ) 
		{
			//
			// Close the middleware.
			m_middleware.close();
		}
		// The middleware is closed before the parser is stopped.
		m_middleware = null;
	
		if ( m_parser != null ) 
		{
			// Stop the parsers.
			//
			m_parser.close();
		}
		m_parser = null;
		m_messagePool = null;
		m_fysicalConnection =null;
		m_activationService = null;
		// The server component and id are kept, so getServerComponentId and toString still work
		// after close.
		m_UserInfo = null;
	} // method close

	/**
	 * Server component identifier.
	 * @return identifier of the server component
	 */
	public String getServerComponentId()
	{
		return m_ServerComponentId;
	}
	/**
	 * Server Component class of this connection.
	 * @return BusComponent instance used to connect to backend.
	 */
	public BusComponent getServerComponent()
	{
		return m_serverComponent;
	}
	/**
	 * Return a String containing the buscomponent information.
	 */
	public String toString()
	{
		// Throws NullPointerException when constructed with a null BusComponent.
		return m_serverComponent.toString();
	}
	
	void setLicInfo(LicenseInfoCo licInfo){
		m_LicenseInfo = licInfo;
	}

	/**
	 * typical utility method to send Control Messages with an action type and an action parameter
	 * and check if reply is a Policy Exception. 
	 * @param actionType
	 * @param actionParameter
	 * @param timeout
	 * @return String value of parameter returned by the backend if no exception
	 * @throws BusException
	 */
    public String sendControlMessage(String actionType, String actionParameter, long timeout ) throws BusException
	{
		s_logger.message("Send ContolMessage(" + actionType + ") to backend '" + getServerComponentId() + "'");
		BusDoc doc = m_factory.createBusDoc();
		Control ctrl = m_factory.createControl();
		Action a = m_factory.createAction();
		ctrl.setTypeIsRequestForAction();
		a.setActionParameter(actionParameter);
		a.setActionType(actionType);
		ctrl.setAction(a);
		doc.addCO(ctrl);
		// The version is set to 2 for control messages.
		doc.setVersion(2);
		BusDoc replyDoc = sendAndWaitForAnswer(doc,timeout);
		//check if normal reply
		com.valmeren.bdf.ProtocolErrors.seekAndThrowManagerExceptions(replyDoc);
		return replyDoc.getControl().getAction().getActionParameter();
	}
	
}
