/*
 * Publishes Event objects to a business document backend as "onEvent" BDE requests for the bus
 * component id given at construction. The BusinessDocumentManager is created lazily by
 * checkInitialized on first use and released by close, after which the next call initializes a new
 * one. Each publishing path runs checkInitialized, then prepareEvent to fill defaults, then
 * event.prepareForSending, and finally builds a BdeRequest from the event's control and data areas
 * and passes it to executeBdeRequest. The return-errors flag read from server configuration
 * decides whether failures are thrown to the caller by publishEventAndOptionallyCheckErrors or
 * handed to ErrorEvent and the log.
 */
package com.calravio.bdeimpl.generic;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LogEvent;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.bdf.BusApplicationException;
import com.valmeren.bdf.BusinessDocumentManager;
import com.valmeren.exception.BusException;
import com.valmeren.services.guid.Guid;
import com.valmeren.services.guid.standard.NearEnoughGuidFactory;
import com.calravio.bdeimpl.generic.impl.BdeReply;
import com.calravio.bdeimpl.generic.impl.BdeRequest;
import com.calravio.bdeimpl.java.DateParser;
import com.calravio.bdeserver.configuration.ConfigurationException;
import com.calravio.bdeserver.configuration.ServerConfiguration;

import java.util.Date;

public class BdeEventManager {
    
	/**
	 * Trigger to write return errors to log.
	 */
	protected static final String PUBLISHING_LOG_TRIGGER = "** Publishing Error **,";
    
    /**
     * Trigger to write an message to log in case of errors.
     */
    private static final String PUBLISHING_LOG_TRIGGER_ERROR = "** Publishing Error **,Error detected";

	/**
		 * Trigger to write a message to log in case of communication errors.
		 */    
    private static final String PUBLISHING_LOG_TRIGGER_ERROR_RECOVERABLE = "** Publishing Error **,Recoverable transport error detected";

	/**
		 * Trigger to write a message to log when an invalid message is skipped.
		 */    
    protected static final String PUBLISHING_LOG_TRIGGER_ERROR_SKIP = "** Publishing Error **,Invalid message skipped"; 
    
    
    private static final ILogger s_logger = LoggerFactory.createLogger( "com.calravio.bdeimpl.generic", "BdeEventManager" );
    private static final String LOG_PREFIX = "BDE Event Producer: ";

	
    /**
     *    Backend to which the producer publishes data.
     */
    private BusinessDocumentManager m_impl;
    
    /**
     * Bcid to publish to
     */
    private String m_BuscomponentId = null;
    
    /**
     * Has manager been initialized.
     */
    private boolean m_initialized = false;
    
    /** Will publishing methods return an BdeImplException when error occurs or will 
     * they handle the error using the exeption-handler/log-file 
     */
    private boolean m_returnErrors = false; 
    
    public BdeEventManager( String bcid ){        
        m_BuscomponentId = bcid;
        
		// If the configuration lookup throws ConfigurationException, it is ignored and
		// m_returnErrors stays false, so publishing failures go to the internal error handling
		// rather than to the caller.
		try {
			m_returnErrors =  ServerConfiguration.getServerConfiguration( m_BuscomponentId ).isReturnErrors();
			if( m_returnErrors ) {
				s_logger.message( LOG_PREFIX + "return error mode detected, API can return publishing errors" );
			}
			else {
				s_logger.message( LOG_PREFIX + "return error mode not detected, Implementation handles errors (uses error-handler, log-file)" );
			}
		}
		catch( ConfigurationException e ) {}
    }
    
    /**
     * A BusException from the backend ping yields false, but an initialization failure escapes as
     * BdeImplCommunicationException, which is not caught here.
     */
    public boolean ping() throws BdeImplCommunicationException {

		try{
			checkInitialized();
			s_logger.message( LOG_PREFIX + "pinging backend" );
			m_impl.ping();
			return true;
		}
		catch( BusException except ) {
			return false;
		}
    }
    
    public void close(){

		try {
			if( m_initialized ) {
				s_logger.message( LOG_PREFIX + "Closing BDE Manager" );            
				m_impl.close(); 
				// Reset only after a successful close, so the next publish or ping builds a fresh
				// BusinessDocumentManager; if close throws, the flag stays true.
				m_initialized = false;
			}
		}
		catch( com.valmeren.exception.BusException e ) {
			s_logger.errorMessage( LOG_PREFIX + "Error closing manager, " + e.getMessage() );            
		}
    }
    
    /**
     * The flag is set only after initialize returns, so a failed attempt is retried on the next
     * call.
     */
    private void checkInitialized() throws BdeImplCommunicationException{
        if( m_initialized )
            return;       
        initialize();
        m_initialized = true;
    }
    
    private void initialize() throws BdeImplCommunicationException{

        try{
            s_logger.message( LOG_PREFIX + "Initialize BDE EventManager with BusComponent '" + m_BuscomponentId + "'" );        
            m_impl = new BusinessDocumentManager();
            m_impl.initialize( m_BuscomponentId );   
        }
        catch( BusException e){
            s_logger.errorMessage( LOG_PREFIX + "Error Initialize BDE Event Manager with BusComponent '" + m_BuscomponentId + 
				"' :" + e.getMessage() );
			throw new BdeImplCommunicationException( e.getMessage() );
		}        
    }
    
    /**
     * Fills only fields that are null or empty, so values the caller set are kept: content type
     * "bde", a new GUID as request id, the current time as an ISO date, and the backend currently
     * in use as consumer. Reading the consumer from m_impl needs checkInitialized to have run
     * first, which every caller here does.
     */
    private void prepareEvent( Event event ) throws BdeImplException{
        
        if( event.getContentType() == null || event.getContentType().length() == 0 ){
            event.setContentType( "bde" );            
        }
        
        if( event.getRequestID() == null || event.getRequestID().length() == 0 ){
            event.setRequestID( new NearEnoughGuidFactory().createGuidString() );            
        }
        
        if( event.getTimeStamp() == null || event.getTimeStamp().length() == 0 ){
            event.setTimeStamp( DateParser.getIsoDate( new Date() ) );
        }
        
        if( event.getConsumer() == null || event.getConsumer().length() == 0 ){
            event.setConsumer( m_impl.getCurrentBackend() );
        }               
    }   
    
    protected void publishErrorEvent(Event event){

	// Only logs a notice in return-error mode; it does not change what follows.
	checkErrorMechanism( false );
        // In return-error mode the event is written to the log as an error event instead of being
        // sent, and the log event is removed from the factory once it has been logged.
        if( m_returnErrors ) {
            LogEvent le = LoggerFactory.createLogEvent( Guid.createGuid() );
            le.storeMessage( LOG_PREFIX + "Logging an Error Event in context of BC '" + m_BuscomponentId + "'" );
            le.storeMessage( "Error:" );
            le.storeXml( event.getRoot() );
            s_logger.errorEvent( le );
            LoggerFactory.removeLogEvent( le );
        }
	else {
            s_logger.message( LOG_PREFIX + "Trying to send Error Event in context of BC '" + m_BuscomponentId + "'" );
            ErrorEvent ee = new ErrorEvent( event );
            ee.send( m_BuscomponentId );
	}
    }
    
    void _publishErrorEvent(Event event) throws BdeImplCommunicationException, BdeImplException{

	// publishError call may not return errors
	checkErrorMechanism( false );

        checkInitialized();        
        prepareEvent( event );
        // Overrides the entity so the request always goes to the "Message" BDE, whatever entity
        // the event carried.
        event.setEntity( "Message" );
        event.prepareForSending();
        s_logger.message( LOG_PREFIX + "Making errorEvent call to Message Bde" );            
        BdeRequest request = new BdeRequest( "Message", "onEvent" );            
        
        request.setControlAreaTags( event.getControlArea( true ) );            
        request.setDataArea( event.getDataArea( true ) );            
        // A fault reply from the Message BDE is swallowed here, while communication errors
        // propagate to the caller.
        try{
            event.prepareForSending();
            executeBdeRequest(request);
        }
        catch( BdeImplResultException e ){
        }
    }
    
    protected boolean publishEventAndCheck( Event event ) {

	checkErrorMechanism( true );

	// Returns true when the request succeeds; on failure the value comes from
	// ErrorEvent.processPublisherEventException, called with returnErrors set to true.
	return( _publishEvent( event, true ) );
    }
	

    protected void publishEvent( Event event ){

	checkErrorMechanism( true );

	// The boolean result is discarded and returnErrors is false, so failures are dealt with only
	// through ErrorEvent's processing.
	_publishEvent( event, false );
    }
    
    protected void publishEventAndOptionallyCheckErrors( Event event ) throws BdeImplCommunicationException, BdeImplException{

        // Only this branch reports failures to the caller; with return-error mode off, the call
        // falls back to publishEvent and nothing is thrown.
        if( m_returnErrors ){

            try{
                checkInitialized();
            }
            catch( BdeImplCommunicationException c ){
                s_logger.errorMessage( LOG_PREFIX + PUBLISHING_LOG_TRIGGER_ERROR );
                // Initialization failures are rewrapped as BdeImplException, keeping only the
                // message, rather than passed on as communication errors.
                throw new BdeImplException( c.getMessage() );
            }
            try{
                prepareEvent( event );
                event.prepareForSending();
                String name = event.getEntity();
                s_logger.message( LOG_PREFIX + "Making event call for bde with name '" + name + "'" );
                BdeRequest request = new BdeRequest( name, "onEvent" );            
                // Passes false to getControlArea and getDataArea because m_returnErrors is true
                // here, whereas every other publishing path passes true.
                request.setControlAreaTags( event.getControlArea( !m_returnErrors ) );            
                request.setDataArea( event.getDataArea( !m_returnErrors ) );            
                executeBdeRequest(request);
            }
            catch( BdeImplCommunicationException c ){
                s_logger.errorMessage( LOG_PREFIX + PUBLISHING_LOG_TRIGGER_ERROR_RECOVERABLE );
                // Closing drops the backend connection, so the next publish initializes a new one
                // instead of reusing it.
                close();
                throw c;
            }
            catch( Exception e ){
                s_logger.errorMessage( LOG_PREFIX + PUBLISHING_LOG_TRIGGER_ERROR );
                throw new BdeImplException( e.getMessage() );
            }
        }
        else {
	        
            publishEvent( event );
        }
    }
    
    // Shared implementation of the publishEvent variants
    private boolean _publishEvent( Event event, boolean returnErrors ){

        // Every failure, including initialization, is caught below and turned into a boolean, so
        // the two publishEvent variants never throw.
        try {
            checkInitialized();
            prepareEvent( event );           
            event.prepareForSending();              
            String name = event.getEntity();
            s_logger.message( LOG_PREFIX + "Making event call for bde with name '" + name + "'" );
            BdeRequest request = new BdeRequest( name, "onEvent" );                       	
            request.setControlAreaTags( event.getControlArea( true ) );            
            request.setDataArea( event.getDataArea( true ) );            
            executeBdeRequest(request);
			return true;
        }
        catch( Exception e ){
		 	// Reports the backend currently bound to m_impl, which may differ from
		 	// m_BuscomponentId.
		 	String bcid = m_impl.getCurrentBackend();
            s_logger.message( LOG_PREFIX + "Error occured while publishing event to buscomponent '" + bcid + "'" );
			return(
			    ErrorEvent.processPublisherEventException(
			    	bcid, e, event.getRoot(), returnErrors ) );
        }
    }
    
    /**
     * A reply that is a BDE result (fault) is thrown as BdeImplResultException;
     * BusApplicationException is reported as a communication error too.
     */
    void executeBdeRequest (BdeRequest request ) throws BdeImplCommunicationException, BdeImplResultException {
        try{
            s_logger.message( LOG_PREFIX + "Execute BDE Event Request" );    
            // A reply that is not a BDE result is dropped, so a normal return means the request
            // succeeded.
            BdeReply  reply = new BdeReply( m_impl.retrieveData( request  ) );
            if( reply.isBdeResult() ){
                throw new BdeImplResultException( new BdeProxy( reply.getResultMessage() ) );
            }
        }
        catch( BusApplicationException e ){
            // toString is used here, so the log and exception text include the exception class
            // name; the BusException branch uses only the message.
            s_logger.errorMessage( LOG_PREFIX + "Cannot execute BDE Event Request, " + e.toString() );                
            throw new BdeImplCommunicationException( e.toString() );
        }
        catch( BusException e ){
            s_logger.errorMessage( LOG_PREFIX + "Cannot execute BDE Event Request, " + e.getMessage() );                
            throw new BdeImplCommunicationException( e.getMessage() );
        }
    }

	private void checkErrorMechanism( boolean oldApi ) {
            // Logs only in return-error mode: as a notice for calls that by design do not return
            // errors, and as an error for the oldApi callers publishEvent and
            // publishEventAndCheck, whose failures cannot reach the caller as exceptions.
            if( m_returnErrors && !oldApi ) {
                s_logger.message( LOG_PREFIX +
		    "Return error mode used, error handler mechanism is disabled" );
            }
            if( m_returnErrors && oldApi ) {
                s_logger.errorMessage( LOG_PREFIX +
		    "Return error mode used, in combination with 'old' API functions that cannot return the errors" );
            }
	}
}
