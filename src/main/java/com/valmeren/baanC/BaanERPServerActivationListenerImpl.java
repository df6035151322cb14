/*
 * Listens on a BaanVM queue for buckets whose header names a request, runs the matching handler
 * and sends replies on the outbound queue. It also drives a second queue pair used to ask the 3GL
 * side to start a server. One instance is created through the static factory and kept in a static
 * field, which the static entry points use. setOWServerActivationQueues must run before
 * startBaanERPBackend1 or startOpenWorldServer can send anything: it records that second queue
 * pair and installs the inner listener whose getReplyMessage blocks the caller until the 3GL reply
 * arrives. stop3GLCorbaGateway sends a stop message on that pair, then clears every queue id and
 * the stored instance.
 */
package com.valmeren.baanC;

import com.garrarix.b3.server.ServerActivationCallBack;
import com.garrarix.baanvm.IBaanVM;
import com.garrarix.baanvm.IBucket;
import com.garrarix.baanvm.IQueueListener;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.services.activation.ActivationCallBackInproc;
import com.valmeren.services.directory.BusComponent;

import java.lang.reflect.Constructor;
import java.util.StringTokenizer;

/**
 * Listens on the BaanVM queues for server activation requests from the 3GL side.
 */
public class BaanERPServerActivationListenerImpl implements IQueueListener {

	private static final ILogger s_logger = 
	LoggerFactory.createLogger("com.valmeren.baanC", "BaanERPServerActivationListenerImpl");
    
    /**
     * Headers compared exactly, case included, against the incoming bucket header in onReceive.
     */
    private static final String START_CORBA_GATEWAY_HEADER = "startCorbaGateway";
    private static final String START_OWREGRESSION_TEST_HEADER = "startOWRegressionTest";
    private static final String SET_SERVERACTIVATION_QUEUES_HEADER = "setOWServerActivationQueues";
	/**
	 * Message texts sent out on the 3GL activation queue rather than headers matched on input.
	 */
	private static final String CORBAGATEWAY_STOP_MESSAGE = "stop";
	private static final String START_OPENWORLD_SERVER_MESSAGE = "startOWServer";
    private static final String START_BAANERPBACKEND_HEADER = "startBaanERPBackend";
	private static final String SET_SERVER_REFERENCE_HEADER = "setStartedBackendReference";

	/**
	 * Stays null until setOWServerActivationQueues creates it and installs it as the listener on
	 * the 3GL reply queue.
	 */
	private SynchronizeMessages	m_SynchronizeObject = null;
	/**
	 * Replies to every request received on m_toJVMQ go out on this queue.
	 */
	private int 	m_toBVMQ = 0;
    private int 	m_toJVMQ = 0;
	
	/**
	 * Queue pair of the 3GL activation channel; zero means not yet set, which both start methods
	 * treat as no connection.
	 */
	private int 	m_toBVMQ_activateOWServer = 0;
    private int 	m_toJVMQ_activateOWServer = 0;
	    
    /**
     * Static and shared by all instances; stays null if the constructor cannot load the BaanVM
     * implementation.
     */
    private static IBaanVM 	s_iBaanVm = null;
    private static BaanERPServerActivationListenerImpl m_instance = null;
    
	/**
	 * Returns the existing instance if there is one, so later calls ignore their queue arguments.
	 */
	public static BaanERPServerActivationListenerImpl createBaanERPServerActivationListenerImpl(int toBVMQ, int toJVMQ)
	{
		if (m_instance == null)
		{
			m_instance = new BaanERPServerActivationListenerImpl(toBVMQ,toJVMQ);
		}
		return m_instance;
	}

	/**
	 * Returns null before the first create call and after stop3GLCorbaGateway has cleared the
	 * instance.
	 */
	public static BaanERPServerActivationListenerImpl getBaanERPServerActivationListenerImpl()
	{
		return m_instance;
	}

	/**
	 * Requires a stored instance; once stop3GLCorbaGateway has cleared it, a second call throws
	 * NullPointerException.
	 */
	public static void stopActivationprocess()
	{
		m_instance.stop3GLCorbaGateway();
	}
    
	public static void startBaanERPBackend(String bucketString)
	{
		s_logger.message("ERPActivation: startBaanERPBackend request from baan");
		// Reached from onReceive with the bucket body, which is passed on as the bus component
		// name.
		m_instance.startBaanERPBackend1(bucketString);
	}
	
	/**
	 * Synchronized, so only one caller at a time sends a request and waits on the shared reply
	 * listener. It sends the start request, blocks for the reply, turns the reply into a backend
	 * reference and sends that back on the same queue.
	 */
	public synchronized void startBaanERPBackend1(String busComponentName)
	{
		s_logger.message("ERPActivation: Starting BaanERPServer with programatic Activation");
	    if ((s_iBaanVm == null) || (m_toBVMQ_activateOWServer == 0))
        {
        	s_logger.message("startBaanERPBackend1: No Connection to inproc BaanERP Server present" );
        	return;
        }

        s_logger.message("startBaanERPBackend1: Sending request for OWserver to 3GL, buscomponent to start = '" + busComponentName + "'" );
        // For component "X" the body is "startOWServer;X".
        IBucket b = BucketUtils.newMessage(START_OPENWORLD_SERVER_MESSAGE + ";" + busComponentName);
		BucketUtils.send(m_toBVMQ_activateOWServer,b);

		//synchronous:
		String s = m_SynchronizeObject.getReplyMessage();
        s_logger.message("Reply from started server: '" + s + "'" );
        	
		String startedOWBackendRef = "";
		// A reply ending in the BusComponent closing tag is converted; any other reply "R" becomes
		// "error, R".
		if (s.endsWith("</BusComponent>"))
		{
			startedOWBackendRef = BusComponent.toBackendReference(s);
		}
		else 
		{
			startedOWBackendRef = "error, " + s;
		}
				
        s_logger.message("startBaanERPBackend1: Reply on request for OWserver to 3GL, '" + startedOWBackendRef + "'" );

		//pass the reference of the started backend to the 3GL
		b = BucketUtils.newMessage(SET_SERVER_REFERENCE_HEADER + ";" + startedOWBackendRef );
		
		BucketUtils.send(m_toBVMQ_activateOWServer,b);
	}

	/**
	 * Instantiates itself
	 * @param toBVMQ queue id of baanVM for outbound communication 
	 * @param toJVMQ queue id of baanVM for inbound communication 
	 */
	private BaanERPServerActivationListenerImpl(int toBVMQ, int toJVMQ) 
	{
        m_toBVMQ = toBVMQ;
        m_toJVMQ = toJVMQ;
        
        //get interface to baanVM
    	try
        {
	        // A failure is only logged; s_iBaanVm stays null, and both start methods then report
	        // no connection.
	        s_iBaanVm = BucketUtils.getBaanVMInterface();
        }
        catch (BaanVMNotInstalledException e)
        {        		
        	s_logger.errorMessage("Error Cannot get interface to BaanVM");
    		s_logger.errorException(e);
        }

	    s_logger.message("BaanERPServerActivationListenerImpl: Listener up and running, " + 
	        			"using ToBVMQ: " + m_toBVMQ +  "and ToJVMQ: " + m_toJVMQ);
    }

    /**
     * Called by the IBaanVM framework to send a bucket to the listener
     * @param b bucket with message
     */
    public void onReceive(IBucket b) 
    {
       // Declared outside the try so the catch block can name the header in its error reply.
       String header = "";
       
       try
       {	         
      	  // A null bucket is ignored and no reply is sent.
      	  if (b ==null)
	      {
	         return;
	      }
	      
	      header = b.getHeader();
		  // No reply is sent for a bucket without a header.
		  if (header==null)
	      {
	         s_logger.message("BaanERPServerActivationListenerImpl: Received bucket, but no header containing the function to be executed. " +
	         				  "Bucket will be ignored" );
	         return;
		  }
	      s_logger.message("BaanERPServerActivationListenerImpl: New bucket on queue " + m_toJVMQ + 
	      					"; will try to invoke: '" + header + "'");

	      String body = b.toString();
		
		  if (header.equals(START_OWREGRESSION_TEST_HEADER))
	      {
	    	 startOpenWorldRegressionTest(body);
		  }
		  else if (header.equals(START_CORBA_GATEWAY_HEADER))
	      {
	         startCorbaGateway(body);
		  }
     	  else if (header.equals(SET_SERVERACTIVATION_QUEUES_HEADER))
	      {
	         setOWServerActivationQueues(body);
		  }
		  else if (header.equals(START_BAANERPBACKEND_HEADER))
	      {
	         startBaanERPBackend(body.toString());
		  }
		  else
		  {
			// An unknown header gets an error reply on m_toBVMQ instead of being dropped.
			s_logger.message("BaanERPServerActivationListenerImpl: " +
							 "Received request to invoke unknown method: " + header);

	         IBucket errbucket = BucketUtils.newMessage("JAVA: Received request to invoke unknown method: " + header);
	         BucketUtils.send(m_toBVMQ, errbucket);
		  }
       }
       catch (Exception e)
       {
	      // Catches exceptions that handlers let through, such as a malformed regression test
	      // body, and still sends a reply naming the header.
	      IBucket errbucket = BucketUtils.newMessage("JAVA: Unexpected exception, " + header);
	      BucketUtils.send(m_toBVMQ, errbucket);
	          
	      s_logger.errorMessage("BaanERPServerActivationListenerImpl: Unexpected exception occured :" +e );
       }
    }
    	
    /**
     * Lazily filled cache for the String class, loaded through loadClass.
     */
    static Class stringClass;

    /**
     * Start the regression test
     * This will do a startup of B3testInproc()
     * Do it in the same context
     * The OK reply is sent to baan before the test is started
     */
    private void startOpenWorldRegressionTest(String body)
    {			
		int sleepDelay = 2000;
		int nrSessions = 0;
            
        // Body has the form "bc;n": "comp;3" gives bc "comp" and nrSessions 3. A missing token or
        // a non-number throws to onReceive before the OK reply is sent.
        StringTokenizer st = new StringTokenizer(body, ";");
            
        String bc=(String)st.nextElement();
        nrSessions=Integer.parseInt((String)st.nextElement());
		
        s_logger.message("startOpenWorldRegressionTest, bc='" + bc + "', nrThreads='" + nrSessions + "'");
			    
		// The OK is sent before the test starts, so it does not reflect the test outcome.
		IBucket b = BucketUtils.newMessage("JAVA: startOpenWorldRegressionTest, OK");
			
		BucketUtils.send(m_toBVMQ,b);
			
		try
		{
				  
			java.lang.Thread.currentThread().sleep(sleepDelay);
				  
			// Loaded by name, the test class needs a (String, int) constructor and a no-argument
			// run method. run executes on the calling thread, so onReceive does not return until
			// the test ends.
			Class regressionTestClass = Class.forName("com.valmeren.test.regression.B3testInproc");
				  
			Class[] parameters = new Class[2];
			parameters[0] = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
			parameters[1] = Integer.TYPE;
				  
			Constructor aConstructor = regressionTestClass.getConstructor( parameters );
			Object[] construct_args  = new Object[2];
			construct_args[0] = new String(bc);
			construct_args[1] = Integer.valueOf(nrSessions);
				  	
			Object newObject = aConstructor.newInstance( construct_args );					 
				  
		    java.lang.reflect.Method method = regressionTestClass.getMethod( "run", null );
		    method.invoke( newObject, null );		
		} 
		catch ( Exception exc )
		{
		    s_logger.errorMessage("startOpenWorldRegressionTest: " + exc.toString());
		}
    }

    /**
     * Lazily filled cache for the String[] class.
     */
    static Class stringArrayClass;

    /**
     * Start the Corba Gateway
     * @param body argument passed to the InboundCorbaServer
     */
    private void startCorbaGateway(String body)
    {
    	// The body becomes the only element of the String[] passed to the server constructor.
    	String[] params = new String[1];
		
    	s_logger.message("startCorbaGateway, '" + body + "'");
			
        IBucket b = BucketUtils.newMessage("JAVA: startCorbaGateway, OK");
		// The OK reply is sent before the server class is loaded; any later failure is only
		// logged.
		BucketUtils.send(m_toBVMQ,b);
			
	    try 
		{
			s_logger.message("Loading InboundCorbaServer()");
				
			// Create a new instance of the InboundCorbaServer
			Class inboundCorbaServerClass = Class.forName("com.garrarix.owimpl.b3.corbaconnector.InboundCorbaServer");
			Class[] parameters = new Class[1];
			parameters[0] = stringArrayClass == null ? (stringArrayClass = loadClass("[Ljava.lang.String;")) : stringArrayClass;
			
			Constructor aConstructor = inboundCorbaServerClass.getConstructor( parameters );
			Object[] construct_args  = new Object[1];
			params[0] = body;
			construct_args[0] = params;
				  	
			s_logger.message("Making InboundCorbaServer Constructor");

			Object newObject = aConstructor.newInstance( construct_args );					 
				
			s_logger.message("Invoking InboundCorbaServer run()");
			// Calls the run method
			java.lang.reflect.Method method = inboundCorbaServerClass.getMethod( "run", null );
			// run executes on the calling thread, so the listener callback stays blocked for as
			// long as it runs.
			method.invoke( newObject, null );		
		
		} 
		catch ( Exception exc )
		{
			s_logger.errorMessage("Error in  startCorbaGateway: " +
							   "Could not start InboundCorbaServer" + exc.toString());
		}
    }
  
	/**
	 * The stop message must go out before the reset, because the send uses
	 * m_toBVMQ_activateOWServer. After the reset the factory creates a fresh instance.
	 */
	public void stop3GLCorbaGateway() 
	{
		//send stop message as bucket
		s_logger.message("send stop message to 3GL Server Activation Process on queue '" + m_toBVMQ_activateOWServer +"'" );
		IBucket b = BucketUtils.newMessage(CORBAGATEWAY_STOP_MESSAGE);
		
		BucketUtils.send(m_toBVMQ_activateOWServer,b);
	  
		//reset saved values for this listener
    	s_logger.message("Re-initialize all members of this class");
		// Clears only this class's copy; BucketUtils keeps its own interface reference.
		s_iBaanVm = null;
  		m_instance = null;
		m_toBVMQ=0;
		m_toJVMQ=0;
		m_toBVMQ_activateOWServer=0;
		m_toJVMQ_activateOWServer=0;
	}

    /**
     * Sets the queues of the 3GL activation channel
     * @param body toBVM and toJVM queue ids separated by ';'
     */
    private void setOWServerActivationQueues(String body)
    {
		IBucket oBucket;
				
		s_logger.message("setOWServerActivationQueues, '" + body + "'");
			
		try
		{
				
			// Body "12;13" makes queue 12 the outbound queue and queue 13 the reply queue of the
			// 3GL channel.
			StringTokenizer st = new StringTokenizer(body, ";");
            
            String toBVMQ=(String)st.nextElement();
			String toJVMQ=(String)st.nextElement();

			m_toBVMQ_activateOWServer = Integer.parseInt(toBVMQ);
			m_toJVMQ_activateOWServer = Integer.parseInt(toJVMQ);
		    	
	    	//listener for the replies of the 3GL
	    	m_SynchronizeObject = new SynchronizeMessages();
	    	// Each call installs a new reply listener on the reply queue.
	    	s_iBaanVm.installListener(m_toJVMQ_activateOWServer,m_SynchronizeObject); 
			s_logger.message("setOWServerActivationQueues, toBVM'" + m_toBVMQ_activateOWServer + "', " +
				"toJVM'" + m_toJVMQ_activateOWServer + "'");

			oBucket = BucketUtils.newMessage("JAVA: setOWServerActivationQueues, OK");
		}
		catch (Exception exc)
		{
			// A missing token, a non-number or a null s_iBaanVm all lead here, so a reply is
			// always sent on m_toBVMQ.
			oBucket = BucketUtils.newError("JAVA: setOWServerActivationQueues, error");
		}
					
		BucketUtils.send(m_toBVMQ,oBucket);
	}
    
	/**
	 * Without a connection the callback gets an activation error. Otherwise the method blocks for
	 * the 3GL reply and hands the callback a BusComponent built from the raw reply text. The
	 * callback must be an ActivationCallBackInproc, or the cast throws ClassCastException.
	 */
	public synchronized void startOpenWorldServer(String cmpName, ServerActivationCallBack cbInproc)
	{
	    if ((s_iBaanVm == null) || (m_toBVMQ_activateOWServer == 0))
        {
        	s_logger.message("startOpenWorldServer: No Connection to inproc BaanERP Server present" );
            cbInproc.setActivationError("No inproc connection to BaanERP Server present");
        }
        else
        {
        	s_logger.message("startOpenWorldServer: Sending request for OWserver to 3GL, buscomponent to start = '" + cmpName + "'" );
        	IBucket b = BucketUtils.newMessage(START_OPENWORLD_SERVER_MESSAGE + ";" + cmpName);
			BucketUtils.send(m_toBVMQ_activateOWServer,b);

			//synchronous:
			String s = m_SynchronizeObject.getReplyMessage();
        
			//instantiate bus component on base of result and pass to server activation
			BusComponent bc = new BusComponent(s);
			
			((ActivationCallBackInproc)cbInproc).setBusComponent(bc);

	        s_logger.message("startOpenWorldServer: Reply on request for OWserver to 3GL, '" +s + "'" );
		} 
    }

    /**
     * Rethrows as NoClassDefFoundError, an Error that the callers' catch (Exception) blocks do not
     * catch.
     */
    static Class loadClass(String className) 
    {
		try 
		{
			return Class.forName(className);
		} 
		catch (ClassNotFoundException e) 
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	//inner class used for Synchronization on the listener
	private class SynchronizeMessages implements IQueueListener
	{
		/**
		 * Holds a single pending reply: a second reply that arrives before getReplyMessage reads
		 * the first one overwrites it.
		 */
		private boolean m_NewMessageReceived = false;
		private String m_Message = "";
		
		synchronized String getReplyMessage()
		{
			// Waits only when no reply has arrived yet, so a reply that arrives before the call is
			// still returned. After an interrupt the method returns whatever m_Message currently
			// holds.
			if ( m_NewMessageReceived == false )
			{
			  try
			  {
			  	s_logger.message("Waiting for reply from 3GL");
			    wait();
			  }
			  catch ( java.lang.InterruptedException e )
			  {
			  }	
			}
		    m_NewMessageReceived = false;
		    return m_Message;
		}
	
		/**
		 * Called by BaanVM for each bucket on the reply queue; notify wakes one waiting reader.
		 */
		public synchronized void onReceive( IBucket bucket )
		{
			m_Message = bucket.toString();
		 	m_NewMessageReceived = true;
		 	s_logger.message("Reply Message received from 3GL - '" + m_Message +"'" );
		 	notify();
		}
	}
}
