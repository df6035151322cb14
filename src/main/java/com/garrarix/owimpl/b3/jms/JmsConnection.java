package com.garrarix.owimpl.b3.jms;

import com.garrarix.owimpl.b3.jms.uri.ConfiguredRemainder;
import com.garrarix.owimpl.b3.jms.uri.GetSection;
import com.garrarix.owimpl.b3.jms.uri.Parser;
import com.garrarix.owimpl.b3.jms.uri.parser.ParseException;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.connection.BusListener;
import com.valmeren.connection.IConnection;
import com.valmeren.connection.Message;
import com.valmeren.exception.BusException;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.ConnectionPoint;
import com.valmeren.services.directory.URI;

import javax.jms.JMSException;
import javax.naming.NamingException;

/**
 * 
 * IConnection implementation for JMS.
 *
 * The connection can only send messages when it is in OPEN state.
 *
 */
public class JmsConnection implements IConnection, IJmsConstants
{
    /**
     * 
     * Public no-argument constructor, returns an instance of the JMS Connection object.
     * 
     */
    public JmsConnection()
    {
        s_logger.flowEntry("JmsConnection()");
        s_logger.message("Created JMS Connection instance.");
        s_logger.flowExit("JmsConnection()");        
    }

    /**
     * 
     * This method is used to initialize the object on a given Bus Component .
     * 
     * @param component Bus Component on which the object is to be initialized. This must not 
     * be null.
     * @throws BusException if any error occurs during the processing, including when the
     * parameter specified is not a valid Bus Component.
     */
    public void initialize(BusComponent component)
    throws BusException
    {
        s_logger.flowEntry("initialize(BusComponent)");
        
        // A second initialize call is ignored until close() clears m_initialized, even if it is
        // given a different component.
        if (m_initialized)
        {
            s_logger.flowExit("initialize(BusComponent)1");
            return;
        }

        if (component == null)
        {
            s_logger.flowExit("initialize(BusComponent)2");        
            throw  new BusException("Bus Component cannot be null.");
        }

        s_logger.message("Initializing Bus Component: " + component);

        try
        {
            // Unlike the ConnectionPoint path, this can return null, which is rejected below.
            m_configurationManager   =   ConfigurationManager.getConfigurationManager(component);
        }
        catch (ParseException pe)
        {
            s_logger.flowExit("initialize(BusComponent)3");        
            throw  new BusException("Could not parse bus component: " + pe.getMessage());
        }
        
        if (m_configurationManager == null)
        {
            s_logger.flowExit("initialize(BusComponent)4");        
            throw  new BusException("Could not initialise the connection; no valid bus component specified.");
        }
        
        // Reaching this line means m_configurationManager is set; initialize() dereferences it
        // without a null check.
        initialize();
        
        s_logger.flowExit("initialize(BusComponent)5");        
    }

    /**
     * 
     * This method is used to initialize the object on a given ConnectionPoint.
     * 
     * @param cp ConnectionPoint on which the initialization is to be done.
     * 
     * @throws BusException if any error occurs while initializing this object.
     */
    public void initialize(ConnectionPoint cp) 
    throws BusException
    {
        s_logger.flowEntry("initialize(ConnectionPoint)");
        
        if (m_initialized)
        {
            s_logger.flowExit("initialize(ConnectionPoint)1");
            return;
        }

        // Initialization by ConnectionPoint rewrites that ConnectionPoint's URI when the get side
        // falls back to a temporary queue.
        if (cp == null)
        {
            s_logger.flowExit("initialize(ConnectionPoint)2");            
            throw  new BusException("Null argument not allowed for initialize.");
        }

        s_logger.message("Initializing ConnectionPoint on " + this);
        
        try
        {
            m_configurationManager   =   ConfigurationManager.getConfigurationManager(cp);
        }
        catch (ParseException pe)
        {
            s_logger.flowExit("initialize(ConnectionPoint)3");            
            throw  new BusException("Could not parse connection point: " + pe.getMessage());
        }

        initialize();
        
        s_logger.flowExit("initialize(ConnectionPoint)4");        
    }
    
    /**
     * Shared tail of both public initialize methods. It builds the reader, which resolves the
     * receive queue through GetConfiguration. m_initialized becomes true only if every step
     * succeeds, so a failed call can be retried.
     */
    private void initialize()
    throws  BusException
    {
        s_logger.flowEntry("initialize()");
        
        try
        {
            GetConfiguration   getConfiguration   =  m_configurationManager.getGetConfiguration();
            m_messageReader   =   new JmsMessageReader(getConfiguration);
        }
        catch (JMSException jmse)
        {
            // The linked exception usually holds the provider-specific cause, which
            // BusException(jmse) alone may not show.
            s_logger.message("JMS Linked Exception: " + jmse.getLinkedException());
            s_logger.flowExit("initialize()1");            
            throw  new BusException(jmse);
        }
        catch (NamingException ne)
        {
            s_logger.flowExit("initialize()2");            
            throw  new BusException(ne);
        }
        catch (UnexpectedClassException uce)
        {
            s_logger.flowExit("initialize()3");            
            throw  new BusException(uce);
        }
        
        m_initialized  =  true;
        
        s_logger.flowExit("initialize()4");        
    }
    
    
    /**
     * 
     * This method is used to install a Bus Listener on this object. Any 
     * message read by this object is processed by the callback method of the 
     * listener.
     * 
     * @param busListener Bus Listener to be installed.
     * 
     * @throws BusException if the listener is null, the object is not
     *                      initialised or an error occurs while adding the listener
     */
    public synchronized void installBusListener(BusListener busListener) 
    throws  BusException
    {
        s_logger.flowEntry("installBusListener(BusListener)");
        
        if (busListener == null)
        {
            s_logger.flowExit("installBusListener(BusListener)1");
            throw  new BusException("Null argument not allowed for installBusListener().");
        }

        s_logger.message("Installing Buslistener on " + this);
        
        // The listener is stored before the initialization check, so it is kept even when this
        // call throws.
        m_listener  =  busListener;
        
        if (m_messageReader == null)
        {
            s_logger.flowExit("installBusListener(BusListener)2");
            throw  new BusException("Cannot Install Listener, the object is not yet initialized.");
        }
        
        m_messageReader.installBusListener(busListener);
        
        s_logger.flowExit("installBusListener(BusListener)3");        
    }

    
    /**
     * 
     * This method is used to open the object.
     * 
     * @throws BusException if not initialised or an error occurs while opening.
     */
    public void open()
    throws  BusException
    {
        s_logger.flowEntry("open()");
        
        if (m_messageReader == null)
        {
            s_logger.flowExit("open()1");
            throw  new BusException("Connection not yet initialized, cannot open.");
        }
    
        try
        {
            m_messageReader.start();
        }
        catch (JMSException jmse)
        {
            s_logger.flowExit("open()2");
            throw  new BusException(jmse);
        }
        
        // The state changes only after start() succeeds; a failed open leaves the state as it was.
        m_state  =  OPENED;
        
        s_logger.message("Connection Open on " + this + ". Message Reader Started.");        
        
        s_logger.flowExit("open()3");        
    }
    
    /**
     *
     * This method is used to close the connection.
     *  
     * @throws BusException if not initialised or an error occurs while closing this 
     * object.
     */
    public void close() 
    throws  BusException
    {
        s_logger.flowEntry("close()");
        
        if (m_messageReader == null)
        {
            s_logger.flowExit("close()1");
            throw  new BusException("Connection not initialized, cannot close.");
        }
        
        try
        {
            m_messageReader.stop();
        }
        catch (JMSException jmse)
        {
            s_logger.flowExit("close()2");
            throw  new BusException(jmse);
        }
        
        // After close every field is reset, so the object must be initialized again before open,
        // and send fails until then.
        m_state  =  CLOSED;
        
        s_logger.message("Connection closed on " + this
                         + ". Message Reader stopped, no more messages will be received."
                        );        
        
        m_messageReader        =   null;
        m_listener             =   null;
        m_initialized          =   false;
        m_configurationManager =   null;
   
        s_logger.flowExit("close()3");        
    }
    
    /**
     * 
     * This method is used to send this message.
     * 
     * The connection must be in OPEN state.
     * 
     * @param msg An object of com.valmeren.connection.Message to be sent to
     * the ConnectionPoint.
     * 
     * @throws BusException If an error occurs while sending the message, or 
     *                      if the object was not opened.
     */
    public synchronized void send(Message msg) 
    throws  BusException
    {
        s_logger.flowEntry("send(Message)");

        s_logger.message("Sending on Connection " + this);
        
        // m_state starts at 0, so sending before the first open is rejected, as is sending after
        // close.
        if (m_state != OPENED)
        {
            s_logger.flowExit("send(Message)1");
            throw  new BusException("Cannot send message, the object is not opened.");
        }
             
        try
        {
            // The put side is resolved for each message from its own destination. A null result
            // means that destination names no usable receiver.
            PutConfiguration   putConfiguration   =   m_configurationManager.getPutConfiguration(msg);
            
            if (putConfiguration == null)
            {
                s_logger.flowExit("send(Message)2");
                throw  new BusException("Cannot send the message " + msg + ". No valid receiver specified.");
            }
            
            // A new sender is made for every message and stopped right after, also when send
            // throws.
            JmsMessageSender  jmsMessageSender       =   new JmsMessageSender(putConfiguration);
            
            try
            {
                jmsMessageSender.send(msg);
                
                s_logger.message("Sent message " + msg + " through " + this + ".\n");
            }
            finally
            {
                jmsMessageSender.stop();
            }
            jmsMessageSender                         =   null;
        }
        catch (JMSException jmse)
        {
            s_logger.flowExit("send(Message)3");
            throw  new BusException(jmse);
        }
        catch (ParseException pe)
        {
            s_logger.flowExit("send(Message)4");            
            throw  new BusException("Could not parse destination URI: " + pe.getMessage());
        }
        catch (NamingException ne)
        {
            s_logger.flowExit("send(Message)5");            
            throw  new BusException(ne);
        }
        catch (UnexpectedClassException uce)
        {
            s_logger.flowExit("send(Message)6");            
            throw  new BusException(uce);
        }
        catch (ConfigurationException ce)
        {
            s_logger.flowExit("send(Message)7");            
            throw  new BusException(ce);
        }
        
        s_logger.flowExit("send(Message)8");
    } 
    
    /**
     * 
     * This function checks whether the target URI is variable or not
     * 
     * @param uri 			URI to check; it is variable when it names no queue
     * @return				true if the URI is variable otherwise false is returned
     * 
     */    
    public boolean isURIVariable(URI uri)
    {
    	try 
    	{
    		ConfiguredRemainder remainder;
    		
    		remainder   =   Parser.getConfiguredRemainder(uri);
    		// The URI counts as variable when its get section names no queue (no get section, no
    		// queue reference, or name=temporary); a temporary queue is then made.
    		GetSection getSection = remainder.getGetSection();
    		if (getSection == null || getSection.getQueueReference() == null
    		    || getSection.getQueueReference().getName() == null)
    		{
    			s_logger.flowMessage("JmsConnection.isURIVariable = true");
    			return true;
    		}
    		else
    		{
    			s_logger.flowMessage("JmsConnection.isURIVariable = false");
    			return false;
    		}
    	} 
    	catch (ParseException px ) 
    	{
    		s_logger.errorMessage( px.getMessage() );
    	}
    	// A URI that fails to parse is logged and reported as not variable.
    	return false;
   }
    
    /**
     * 
     * This method returns a String representation of this object.
     * 
     * @return String representing this object.
     */
    public String toString()
    {
        return  "com.garrarix.owimpl.b3.jms.JmsConnection";
    }
    
    // instance members
    
    private ConfigurationManager   m_configurationManager   =   null;
    private BusListener            m_listener               =   null;
    private JmsMessageReader       m_messageReader          =   null;
    private boolean                m_initialized            =   false;
    
	/**
	 * m_state starts at 0, which is neither OPENED nor CLOSED, meaning never opened.
	 */
	private static final int OPENED= 1;
	private static final int CLOSED= 2;
    private int				m_state;
    
    private static final ILogger   s_logger                 =  LoggerFactory.createLogger(JmsConnection.class);
}
