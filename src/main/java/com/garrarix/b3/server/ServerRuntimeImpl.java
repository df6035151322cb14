package com.garrarix.b3.server;

import com.garrarix.b3.server.connection.BusListenerImpl;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.bdf.BusinessObjectRegistration;
import com.valmeren.co.dom.LicenseInfoCoImpl;
import com.valmeren.connection.Middleware;
import com.valmeren.exception.BusException;
import com.valmeren.services.activation.IActivationCallBack;
import com.valmeren.services.directory.Activation;
import com.valmeren.services.directory.AttributeNotSpecifiedException;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.Directory;
import com.valmeren.services.directory.DirectoryException;
import com.valmeren.services.directory.DirectoryServiceProvider;
import com.valmeren.services.licensing.ILicense;
import com.valmeren.services.licensing.LicenseEvent;
import com.valmeren.services.licensing.LicenseException;
import com.valmeren.services.licensing.LicenseFactory;
import com.valmeren.services.licensing.LicenseListener;

import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class is the Default H20 Server Runtime Implementation.
 * It implements some basic functionality that is needed to run a server; 
 * server specific implementations extend this class to get this functionality.
 */
public abstract class ServerRuntimeImpl implements IServerRuntime, LicenseListener
{
	/* For Logger */
	private static final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.b3.server", "ServerRuntimeImpl");
	
	/* Constants that are used in the StopAndClose function */
	public static final int STOP_SERVER_TIMEOUT = 1;
	/**
	 * These reason codes are accepted by stopAndClose. Any other value is logged as unknown and
	 * handled the same way.
	 */
	public static final int STOP_CLIENT_MESSAGE = 2;
	
	/* Attributes */
	private Directory 						m_directory = null;
	/**
	 * This is true only once the Directory service was obtained. It is cleared again when the
	 * runtime stops with a license present.
	 */
	private				boolean 		m_initialized 	= false;
	
	/* Deactivation related attributes */
	private boolean m_enableStopAndClose 				= false;
	
	/* Server runtime related attributes */
	private Hashtable 		s_startedBusComponents 	= new Hashtable();
	private Hashtable 		s_startedConnections 		= new Hashtable();

	/**
	 * This is the next connection id handed out by the start methods. It is shared by both start
	 * methods.
	 */
	private int s_connectionId = 1;
	
	/* Server Timeout Timer */
	private Timer m_Timer = null;
	
	/* Default License instance. */
	private ILicense m_defaultLicense = null;

	/* Default Server Type. */
	private String m_ServerType	= "Generic";

	/* ActivationCallBack reference to send errors back to the Directory. */
	private IActivationCallBack m_ActivationCallBack = null;
	
	/* IServerApplicationCallBack reference to send messages to the Server Application. */
	private IServerApplicationCallBack m_serverApplicationCallBack = null;
	
	/*---- Methods for the Timer ----*/

	/**
	 * Inner class ApplicationCallBackThread, this thread is created to call
	 * the IServerImplCallBack interface using reflection.
	 */
	private static class ApplicationCallBackThread extends Thread 
	{
		private IServerApplicationCallBack 						m_callback_obj;
		private Method 														m_callback_method;
		private Object[]	 													m_callback_args;
		
		public ApplicationCallBackThread(IServerApplicationCallBack callback_obj, String callback_method, Object[] callback_args) 
		{
			try
			{
				m_callback_obj = callback_obj;
				// The named method is looked up on the callback's runtime class and must be
				// public, with one String parameter. If the lookup fails, no thread is started.
				m_callback_method = m_callback_obj.getClass().getMethod(callback_method, new Class[] { Class.forName("java.lang.String") });
				m_callback_args = callback_args;
				setName("ApplicationCallBackThread Thread");
				// The thread starts from the constructor, so creating the object is enough to make
				// the call.
				start();
			}
			catch (Exception e)
			{
			}
		}

		public void run() 
		{
			try
			{
				m_callback_method.invoke(m_callback_obj, m_callback_args);
			}
			catch (Exception e)
			{
			}
		}
	}
	

	/**
	 * Inner class to start the Timeout thread.
	 */
	private static class Timer extends Thread 
	{
		private ServerRuntimeImpl m_f;
		private int m_time;
		private volatile boolean m_finish;

		/**
		 * The thread starts at once. time is in minutes, and 0 means no expiry.
		 */
		public Timer(ServerRuntimeImpl f, int time) 
		{
			m_f = f;
			m_time = time;
			m_finish = false;
			setName("ServerTimeout");
			start();
		}

		public void resetTimer() 
		{
			// The interrupt wakes the sleep, and m_finish is still false, so the loop sleeps a
			// full period again. Each request therefore restarts the countdown from zero.
			interrupt();
		}

		public void setFinish()
		{
			s_logger.message("setFinish()");
			m_finish = true;
		}

		/**
		 * The loop ends either after one expiry or after setFinish followed by an interrupt.
		 */
		public void run() 
		{
			/* The timeout timer loop. */
			while (!m_finish)
			{
				try 
				{
					// The timeout is in minutes and the product is int arithmetic: 720 minutes
					// gives 43,200,000 ms. A value of 0 sleeps for Long.MAX_VALUE, so in practice
					// the timer never expires.
					sleep(m_time == 0 ? Long.MAX_VALUE : m_time * 60 * 1000); // ms
					// The flag is set before calling back, so one expiry ends the loop. When
					// timeExpired stops the runtime from this thread, stopComponent's setFinish
					// and interrupt land on this same thread and the loop still exits.
					m_finish = true;
					m_f.timeExpired();
				}
				catch (InterruptedException e) 
				{
					s_logger.message("GENERIC SERVER: Timer interrupted");
				}
			}
			s_logger.message("GENERIC SERVER: Timer loop finished");
		}
	} /* Timer class */

	/**
	 * Creates an instance of the ServerRuntimeImpl. Initializes the Directory connection.
	 * Changes the internal status to 'initialized'.
	 *
	 * @param 	licenseCode		the Bus*One Server license code.
	 * @param 	serverType		the Bus*One Server type.
	 * @throws 	ServerLicenseException if there is something wrong with the license (for example if it is expired).
	 */
	public ServerRuntimeImpl(int licenseCode, String serverType) throws ServerLicenseException 
	{
		/* Call our real constructor, set callback and license override to null/false */
		this(null, licenseCode, serverType, false);
	}
	
	/**
	 * Creates an instance of the ServerRuntimeImpl. Initializes the Directory connection.
	 * Changes the internal status to 'initialized'.
	 *
	 * @param	serverApplicationCallBack	the Server Application that has implemented the IServerApplicationCallBack interface.
	 * @param 	licenseCode		the Bus*One Server license code.
	 * @param 	serverType		the Bus*One Server type.
	 * @param 	licenseOverride	true when not checking for a license.
	 * @throws 	ServerLicenseException if there is something wrong with the license (for example if it is expired).
	 */
	public ServerRuntimeImpl(IServerApplicationCallBack serverApplicationCallBack, int licenseCode, String serverType, boolean licenseOverride) throws ServerLicenseException 
	{
		/* Set the application callback and the server type */
		m_serverApplicationCallBack = serverApplicationCallBack;
		// The server type is passed to every BusListenerImpl that this runtime creates.
		m_ServerType = serverType;
		String message;
		
		s_logger.message("GENERIC SERVER: ServerRuntimeImpl: Constructing ServerRuntimeImpl (License Override = '" + licenseOverride + "')");

		/* Get the Server license. */
		try
		{
			// This one fixed code selects a dummy license. No listener is registered for it and no
			// days-left check is made, so it never throws here.
			if (licenseCode == -795243658)
			{
				m_defaultLicense = LicenseFactory.createDummyLicense(0, "dummyUser", "dummyHost");
				s_logger.message("GENERIC SERVER: ServerRuntimeImpl: DummyLicense used");
			}
			else
			{
				/* Declare necessary variables. */
				message 		= "";
				/* Default value for the daysLeft variable, means not expired. */
				int daysLeft 	= 0;

				m_defaultLicense = LicenseFactory.createServerLicense(licenseCode, serverType);
				// The listener is registered before the first status read, so later changes reach
				// licenseChanged.
				m_defaultLicense.addLicenseListener(this);
				daysLeft = m_defaultLicense.getDaysLeft();
				message = m_defaultLicense.getMessage();
				s_logger.message("GENERIC SERVER: ServerRuntimeImpl: " + message);

				/* All went fine, or a warning message was returned */
				if (serverApplicationCallBack != null)
				{
					/* The system is (about to) expire, inform all listeners. */
					if ((daysLeft == -1))
					{
						serverApplicationCallBack.error(message);
						throw new ServerLicenseException(message);
					}
					else if (daysLeft <= 14)
					{
						serverApplicationCallBack.output(message);
					}
				}
				/* API CallBack is null, use the message to throw an exception */
				else if (serverApplicationCallBack == null && daysLeft == -1)
				{
					throw new ServerLicenseException(message);
				}
			}
		}
		catch(LicenseException e)
		{
			// In override mode, construction goes on. If createServerLicense threw,
			// m_defaultLicense stays null: the license getters then report "No valid license" and
			// hasValidLicense is false.
			if (licenseOverride)
			{
				s_logger.message("GENERIC SERVER: ServerRuntimeImpl: Running in License Override mode");
			}
			else if (!licenseOverride)
			{
				s_logger.message("GENERIC SERVER: ServerRuntimeImpl: Initialization of License failed: "+e);
				throw new ServerLicenseException(e.toString());
			}
		}
		
		/* Get the connection to the Directory */
		try
		{
			m_directory = (new DirectoryServiceProvider()).getDirectoryService();
			// Every start method requires this flag. If the Directory is not available, the object
			// is still built, but every start returns -1.
			m_initialized = true;
		}
		catch (DirectoryException e)
		{
			s_logger.message("GENERIC SERVER: ServerRuntimeImpl: Initialization of Directory failed: "+e);
			m_initialized = false;
		}
	} /* ServerRuntimeImpl(IServerApplicationCallBack, int, String, boolean) */


	/*
	 * This method is called on object release. Stops the server runtime.
	 */
  public void finalize() 
  {
		// This is guarded by m_initialized, so it has no effect once the runtime has been stopped
		// with a license present.
		stopServerRuntime();
  }

  /**
   * Stops the ServerRuntime.
   */
	public void stopServerRuntime()
	{
		/* Only if the directory is initialized, we are running, so we can stop. */
		if (m_initialized == true)
		{
			// The subclass hook runs first, while the connections are still open.
			StopServer();

			/* Stop all the entries that are running. */
			s_logger.message("GENERIC SERVER: ServerRuntimeImpl: StopServerRuntime called");

			// stopComponent removes entries from this table while its keys are enumerated. The
			// outer loop repeats until the table is empty, which catches any entries the
			// enumeration skipped.
			while (s_startedBusComponents.size() != 0)
			{
				s_logger.message("GENERIC SERVER: ServerRuntimeImpl: There are still Started components.");

				Enumeration enumeration = s_startedBusComponents.keys();

				while (enumeration.hasMoreElements())
				{
					Integer id = (Integer) enumeration.nextElement();
					s_logger.message("GENERIC SERVER: ServerRuntimeImpl: Stopping Component with ID '" + id.intValue() + "'");
					stopComponent(id);
				}
			}

			/* Release the license */
			if (m_defaultLicense != null)
			{
				s_logger.message("GENERIC SERVER: ServerRuntimeImpl: Releasing the license");
				if (m_defaultLicense != null)
				{
					m_defaultLicense.removeLicenseListener(this);
					m_defaultLicense.release();
				}
				
				// This is called only when a license object exists, as is the reset of
				// m_initialized below.
				LicenseInfoCoImpl.releaseOverrideLicenses(); 
				
				m_initialized = false;
			}
		}
	} /* stopServerRuntime() */

	/**
	 * Returns the host that was specified in the license
	 *
	 * @return hostname
	 */
	public String getLicenseHost()
	{
		// This is also returned in override mode when no license object could be created.
		String message = "No valid license";

		if (m_defaultLicense != null)
		{
			message = m_defaultLicense.getHostName();
		}

		return message;
	}

	/**
	 * Returns the expiration date, of the current server license.
	 *
	 * @return Formatted license expiration date
	 */
	public String getLicenseExpirationDate()
	{
		String sFDate = "No valid license";

		if (m_defaultLicense != null)
		{
			sFDate = m_defaultLicense.getFormattedExpirationDate();
		}

		return sFDate;
	}

	/**
	 * Returns the username, of the current server license.
	 *
	 * @return UserName
	 */
	public String getLicenseUser()
	{
		String userName = "No valid license";

		if (m_defaultLicense != null)
		{
			userName = m_defaultLicense.getUserName();
		}

		return userName;
	}

	/**
	 * Determines if the server has a valid license for this host
	 *
	 * @return true or false;
	 */
	public boolean hasValidLicense()
	{
	  // Zero days left still counts as valid; only a negative value, such as the -1 for expired,
	  // does not.
	  return ((m_defaultLicense != null) && (m_defaultLicense.getDaysLeft() >= 0));
	}

	/**
	 * Determines the amount of days that are left before the server has to be
	 * shut down.
	 *
	 * @return -1 for invalid license; Positive value = amount of days left.
	 */
	public int getLicenseDaysLeft()
	{
		if (m_defaultLicense != null)
		{
			return m_defaultLicense.getDaysLeft();
		}
		else
		{
			// A missing license reports the same -1 as an expired one.
			return -1;
		}
	}

	/*---- Start/Stop Component Methods ----*/
	
  /**
   * Starts and Creates a Bus listener with the use of a Bus Component_id that is given as the input parameter.
   * 
	 * @param componentId The ID/Name of the Bus Component. 
	 * @return The ID of the middleware connection in case of success, <code> -1 </code> in case of failure.
	 */
	public int startComponent(String componentId)
	{		
		int bus_id = -1;
		
		s_logger.flowMessage("GENERIC SERVER: ServerRuntimeImpl: startComponent called for "+componentId);
		
		/* We first check if the directory is initialized. */
		if (m_initialized == true)
		{
			BusComponent component;
		  
			try
			{
				component = m_directory.retrieveBusComponent(componentId);
	
				/* Component not found, we do not connect. */
				if (component == null)
				{
					s_logger.errorMessage("GENERIC SERVER: ServerRuntimeImpl: BusComponent "+componentId+" not found in the Directory");
				}
				/* When the componentID is already in the hashtable, then do not connect again */
				else if (s_startedBusComponents.contains(component) == true)
				{
					s_logger.message("GENERIC SERVER: ServerRuntimeImpl: Connection for "+componentId+" already exists");
					
				 	BusException bEx = new BusException("Connection already exists");
				 	s_logger.errorException(bEx);
				 	throw bEx;	 	
				}
				else
				{	
			 		BusListenerImpl busListener = null;
			  	Middleware middleware = null;
	
					busListener = new BusListenerImpl(this, m_ServerType);
					
					
					// The license state is copied into the listener when it is created. After
					// that, only licenseChanged updates it.
					boolean result = hasValidLicense();
					busListener.setDefaultLicense(result);
			 		
					s_logger.message("GENERIC SERVER: ServerRuntimeImpl: Now opening connections for "+ component.getIdentifier());
			  	middleware = new Middleware(component, busListener);
			  	busListener.setMiddleware(middleware);
			  	
			  	/* Start the Bus listener */
			  	bus_id = s_connectionId++;	
			  	// Both tables are always filled and emptied under the same id. stopComponent looks
			  	// up the connection first and then expects the component to be there.
			  	s_startedBusComponents.put(new Integer(bus_id), component);
			  	s_startedConnections.put(new Integer(bus_id), middleware);
			 		
			 		s_logger.message("GENERIC SERVER: ServerRuntimeImpl: Constructed connection for "+componentId+" with id "+bus_id);
				} /* Can connect */
			}
			catch (BusException bEx)
			{
				s_logger.errorMessage("GENERIC SERVER: ServerRuntimeImpl: Failed to start connection for "+componentId+": "+bEx);
			}
		} /* Directory initialized. */
		else
		{
			s_logger.errorMessage("GENERIC SERVER: ServerRuntimeImpl: startComponent failed: Directory not initialized");
		}

		return bus_id;
	} /* startComponent(String) */

	/**
	 * Method used when the server is activated from the Bus*One Activation Service,
	 * it will automatically get the Bus Component_id from the Directory Service, 
	 * using its own server name (which is given as a start parameter from the Bus*One Activation Service)
	 * and start listening.
	 * 
	 * @param acb The ID/Name of the Bus Component.
	 * 
	 * @param ac_obj The Activation Call back implementation that is needed to get information from the Directory and
	 * to also be able to set some information into the Directory Service.
	 * 
	 * @return The ID of the middleware connection in case of success, <code> -1 </code> in case of failure.
	 */
	public	int startActivationComponent(String acb, ServerActivationCallBack ac_obj)
	{
		/* Set ActivationCallBack (for later use) */
		m_ActivationCallBack = (IActivationCallBack)ac_obj;
		// ac_obj must be non-null and must implement IActivationCallBack. It is used here before
		// any other check.
		s_logger.message("GENERIC SERVER: ServerRuntimeImpl: startComponent called, starting server with Activation " + m_ActivationCallBack.getActivationType());

		/* Start with an invalid connection ID */
		int bus_id = -1;

		/* Check if the directory is initialized. */
		if (m_initialized == true)
		{
			try
			{
				/* Retrieve the BusComponent, using the given id (through acb) */
				BusComponent component = m_directory.retrieveBusComponent(acb);
				
				/* Check if the component was found. */
				if (component != null)
				{
					s_logger.message("GENERIC SERVER: ServerRuntimeImpl: BusComponent found in the Directory");
	
					/* We found the BusComponent, check timeout attributes and start the timer */
					Activation activation;
					/* Set the default value for timeout to 12 hours. */
					String srvTimeout = "720";
	
					/* Try to retrieve the timeout from the Activation, otherwise 
	 				 * it has the same value as initialised.				 */
					activation = component.getActivation();
					if (activation != null)
					{
						srvTimeout = activation.getServerTimeout();
					}
	
					s_logger.flowMessage("GENERIC SERVER: ServerRuntimeImpl: BusComponent Id   = '" + acb + "'");
					s_logger.flowMessage("GENERIC SERVER: ServerRuntimeImpl: timeout (minutes) = '" + srvTimeout + "'");
	
					/* Build up the connection info */
					BusListenerImpl busListener = null;
			  	Middleware middleware = null;
	
					busListener = new BusListenerImpl(this, m_ServerType);
					
					
					boolean result = hasValidLicense();
					busListener.setDefaultLicense(result);
			 		
					s_logger.flowMessage("GENERIC SERVER: ServerRuntimeImpl: Now opening connections for "+ component.getIdentifier());
			  	middleware = new Middleware(component, busListener);
			  	busListener.setMiddleware(middleware);
			  	
			  	/* Start the Bus listener */
			  	bus_id = s_connectionId++;
			  	s_startedBusComponents.put(new Integer(bus_id), component);
			  	s_startedConnections.put(new Integer(bus_id), middleware);
			 		
			 		s_logger.message("GENERIC SERVER: ServerRuntimeImpl: Constructed connection for "+ acb+" with id "+bus_id);

			 		/* Set the BusComponent on the ActivationCallBack object. */
					m_ActivationCallBack.setBusComponent(component);
					
					/* Only return the BusComponent when asm-server. */
					String activationType = m_ActivationCallBack.getActivationType();

					/* There is a call-back object, so if this is true, it must be an asm-activated server. */
					if (activationType.equalsIgnoreCase("asm"))
					{
						m_ActivationCallBack.returnBusComponent();
					}
					
					/* If this is not a programmatic server, start the timer */
					if (!activationType.equalsIgnoreCase("programmatic"))
					{
						int tmoValue = 0;
						
						try
						{
							// A timeout that is not a number leaves 0, and the timer then never
							// expires.
							tmoValue = Integer.parseInt(srvTimeout);
						}
						catch(NumberFormatException e)
						{}

						/* Start the timer */
						m_Timer = new Timer(this, tmoValue);
		
						s_logger.message("GENERIC SERVER: ServerTimeout timer started, timeout = "+tmoValue);
					}
				} /* component != null */
				/* Component not found, we do not start the server. */
				else
				{
					s_logger.message("GENERIC SERVER: ServerRuntimeImpl: BusComponent not found in the Directory, stopping");
				}
			}
			catch(DirectoryException e)
			{
				s_logger.message("GENERIC SERVER: ServerRuntimeImpl: Failed to connect to the Directory, "+e);
				bus_id = -1;
			}
			catch(AttributeNotSpecifiedException e)
			{
				s_logger.message("GENERIC SERVER: ServerRuntimeImpl: BusComponent does not contain Activation info" + acb+": "+e);
				bus_id = -1;
			}
	  	catch (BusException e)
	  	{
		  	s_logger.message("GENERIC SERVER: ServerRuntimeImpl: Failed to start connection for "+ acb +": "+e);
		  	bus_id = -1;
	  	}
		} /* Directory is initialized */

		/* Return the ID of the active connection. */
		return bus_id;
	} /* startActivationComponent(String, ServerActivationCallBack) */

	/**
	 * Stops the received connection id.
	 * 
	 * @param connectionId the connection id to stop.
	 */
	public boolean stopComponent(int connectionId)
	{	
		boolean bResult = false;

		s_logger.flowMessage("GENERIC SERVER: ServerRuntimeImpl: stopComponent called for id "+connectionId);
		  	
	  	try
	  	{
				// The connection entry is removed first, so a second stop of the same id finds
				// nothing and returns false. ComponentStopper relies on the same check.
				Middleware middleware = (Middleware)s_startedConnections.remove(new Integer(connectionId));

		  	if (middleware != null)
		  	{
			  	BusComponent component = (BusComponent)s_startedBusComponents.remove(new Integer(connectionId));
			  	BusListenerImpl busListener = (BusListenerImpl)middleware.getBusListener();
				if (m_Timer != null)
				{
					/* Stop the Timer. */
					s_logger.flowMessage("GENERIC SERVER: ServerRuntimeImpl: Stopping the timeout timer");
					// There is one timer per runtime, not per connection, so stopping any
					// connection also ends the server timeout.
					m_Timer.setFinish();
					// setFinish must come before interrupt; otherwise the woken loop would go back
					// to sleep.
					m_Timer.interrupt();
					m_Timer = null;
				}
				// The result is set as soon as the entries have left both maps, before the
				// middleware is closed.
				bResult = true;
			  	s_logger.message("GENERIC SERVER: ServerRuntimeImpl: Stopped connection for "+ component.getIdentifier());

				// The middleware is closed before the listener is stopped.
				middleware.close();
				
				busListener.stop();
		  	}
		  	else
		  	{
		  		s_logger.message("GENERIC SERVER: ServerRuntimeImpl: Cannot find connection for id "+ connectionId);
		  	}
	  	}
		catch (BusException bEx)
		{
			s_logger.message("GENERIC SERVER: ServerRuntimeImpl: Failed to stop connection for "+ connectionId +": "+bEx);
		}	  	

		return bResult;
	} /* stopComponent(int) */
	
	/**
	 * Stops the received connection id on a separate thread.
	 * 
	 * @param connectionId the connection id to stop.
	 */
	public void finishComponentInBackground(int connectionId)
	{
		s_logger.message("GENERIC SERVER: ServerRuntimeImpl: finishComponentInBackground called for id "+connectionId);
		Integer connectionId_obj = new Integer(connectionId);
		
		Middleware middleware = (Middleware)s_startedConnections.get(connectionId_obj);
		
		if (middleware != null)
		{
	  	BusComponent component = (BusComponent)s_startedBusComponents.get(connectionId_obj);
	  	BusListenerImpl busListener = (BusListenerImpl)middleware.getBusListener();
		// This only asks the listener to stop and then returns. Closing the connection and
		// removing it from the maps is left to ComponentStopper.
		busListener.stopInBackground();
		new ComponentStopper(busListener, connectionId_obj);	
	  	s_logger.message("GENERIC SERVER: ServerRuntimeImpl: Stopping connection for "+ component.getIdentifier());
		}
	  	else
	  	{
	  		s_logger.message("GENERIC SERVER: ServerRuntimeImpl: Cannot find connection for id "+ connectionId_obj);
	  	}
	} /* finishComponentInBackground(int) */

	/*
	 * Private nested helper class for stopping a component in the background
	 */
	private class ComponentStopper extends Thread 
	{
		private final BusListenerImpl m_listener;
		private final Integer m_connectionId;
		
		ComponentStopper(BusListenerImpl listener, Integer connectionId)
		{
			m_listener = listener;
			m_connectionId = connectionId;
			start();
		}
		
		public void run() 
		{
			// This waits on the listener before the connection is closed. The map entries stay in
			// place until then, so waitForFinish and licenseChanged still see the connection.
			m_listener.waitForStop(0);
			
			/* Completely stop the component, close the connection. */
			try
			{
				// stopComponent or stopServerRuntime may already have removed this id while we
				// waited. That case is handled by the null branch below.
				Middleware middleware = (Middleware)s_startedConnections.remove(m_connectionId);

		  	if (middleware != null)
		  	{
			  	BusComponent component = (BusComponent)s_startedBusComponents.remove(m_connectionId);
			  	
				if (m_Timer != null)
				{
					/* Stop the Timer. */
					s_logger.message("GENERIC SERVER: ServerRuntimeImpl: Stopping the timeout timer");
					m_Timer.setFinish();
					m_Timer.interrupt();
					m_Timer = null;
				}
			  	s_logger.message("GENERIC SERVER: ServerRuntimeImpl: Stopped connection for "+ component.getIdentifier());
				
				/* Close the Connection according to specified Middleware */
				middleware.close();
		  	}
		  	else
		  	{
		  		s_logger.message("GENERIC SERVER: ServerRuntimeImpl: Cannot find connection for id "+ m_connectionId +"; connection probably previously stopped");
		  	}
	  	}
			catch (BusException bEx)
			{
				s_logger.message("GENERIC SERVER: ServerRuntimeImpl: Failed to stop connection for "+ m_connectionId +": "+bEx);
			}	  	
		}
	}
	
	/**
	 * Waits for the active connection to stop (BusListenerImpl.stop()) when their is one active and 
	 * running (BusListenerImpl.start()). The waiting is done with a timeout.
	 * 
	 * @param connectionId the connection id to wait for.
	 * @param timeOut the timeout period
	 * @return true when the connection has stopped (or when none exists)
	 * @see #stopComponent(int)
	 * @see #finishComponentInBackground(int)
	 */
	public boolean waitForFinish(int connectionId, long timeOut)
	{	
		Integer connectionId_obj = new Integer(connectionId);
		
		Middleware middleware = (Middleware)s_startedConnections.get(connectionId_obj);

		// An id that was never started, or was already removed, counts as finished and returns
		// true.
		if (middleware != null)
		{
	  	BusListenerImpl busListener = (BusListenerImpl)middleware.getBusListener();
		return busListener.waitForStop(timeOut);
		}
		
			return true;
	} /* waitForFinish(int, long) */

	/****************************************************************************/
	/* Activation Model Code */
	
	/**
	 * Method called from the 'isMonitored' functionality of an Activated Server.
	 * So when a Server calls isMonitored, and the IServerRuntime is present in the
	 * Server Code(Server Runtime Instance), then this method should be called to indicate 
	 * that this server should be monitored.
	 * 
	 * When deactivation is enabled and no ActivationCallBack is present, a call to
	 * stopAndClose stops the server runtime and the JVM.
	 */
	public void enableDeactivation()
	{
		/* Only need to indicate that this server can be deactivated */
		m_enableStopAndClose = true;
	} /* enableDeactivation() */

	/**
	 * This method is called when the server should be stopped (an equivalent of Stop server) 
	 * 
	 * This method is called either when the server timeout has expired, or when a 
	 * stop server message is received. Without an ActivationCallBack, the enableDeactivation 
	 * call must have been used for the server to be stopped.
	 * 
	 * After this StopServer method (which is implemented in the Server Specific code) 
	 * the Bus*One ServerRuntime will be stopped.
	 * 
	 * @param reason The reason for stop and close.
	 */
	public void stopAndClose(int reason)
	{
		// Any reason value takes the same stop path; the reason only changes the log line.
		if (reason == STOP_SERVER_TIMEOUT)
		{
			s_logger.message("GENERIC SERVER: ServerRuntimeImpl: 'stopAndClose' called, reason = timeout");
		}
		else if (reason == STOP_CLIENT_MESSAGE)
		{
			s_logger.message("GENERIC SERVER: ServerRuntimeImpl: 'stopAndClose' called, reason = stop message from client");
		}
		else
		{
			s_logger.message("GENERIC SERVER: ServerRuntimeImpl: 'stopAndClose' called, reason = unknown");
		}
	
		s_logger.message("GENERIC SERVER: ServerRuntimeImpl: Stopping Server runtime");
		/* Makes sure to inform the Server to terminate. */
		
		if (m_ActivationCallBack != null)
		{
			s_logger.message("GENERIC SERVER: ServerRuntimeImpl: Calling 'stopServer' functionlity of ActivationCallback");
			
			/* Stop the ServerRuntime */
			stopServerRuntime();
			
			/* Call the stopServer method. */
			m_ActivationCallBack.stopServer();			
		}
		else
		{
			s_logger.message("GENERIC SERVER: ServerRuntimeImpl: ActivationCallback is null, cannot send stop request to Activation implementation");

			/* Test if we can stop this server, using the normal implementation. */
			if (m_enableStopAndClose)
			{
				s_logger.message("GENERIC SERVER: ServerRuntimeImpl: Deactivation is enabled, trying to stop server");
				
				/* First stop the ServerRuntime */
				stopServerRuntime();

				/* We are not using the Activation Model, this is not as clean
				 * as using the activation model but we still stop the JVM.	*/
				s_logger.message("GENERIC SERVER: Stopping java VM");
				// This ends the JVM, so nothing after this line in any thread runs.
				System.exit(0);
			}	
			else
			{
				s_logger.message("GENERIC SERVER: ServerRuntimeImpl: Deactivation is not enabled by this server, ignoring the stop message");
			}
		}
	} /* stopAndClose(int) */

	/**
	 * Method called when the server timeout has expired, in other words when no 
	 * request has arrived within the timeout span. According to the Default Server
	 * Runtime Implementation the server can either be stopped (when it is monitored)
	 * or not. There is a call 'enableDeactivation' which indicates this server is monitored.
	 */
	void timeExpired()
	{
		s_logger.flowMessage("GENERIC SERVER: ServerRuntimeImpl: Server Timeout has occured, stopping...");

		/* This method is called when our server timeout has been expired. */
		stopAndClose(STOP_SERVER_TIMEOUT);
	} /* timeExpired() */    

	/**
	 * This method is used to wrap the resetTimer method which resets a running timer.
	 * 
	 * Whenever a new request arrives, the timer is restarted.
	 */
	public void ResetTimer()
	{
		if (m_Timer != null)
		{
			m_Timer.resetTimer();
		}
	}	// ResetTimer()

	/****************************************************************************/
	/* Business Object Registration methods */

	/**
	 * This method is used to register the Business Object Classes in the GenericServer to
	 * support the Transfer of these objects from and to the Backend Connection.
	 *
	 * @param className the name of the Business Object class.
	 * @return true if registration was ok; otherwise register failed.
	 */
	public static boolean registerBusinessObject(String className)
	{
	    s_logger.flowMessage("GENERIC SERVER: ServerRuntimeImpl: register Business Object " + className);    
	    try
	    {
	        // Any failure, including a class that cannot be found, is logged and reported as
	        // false.
	        BusinessObjectRegistration.register(Class.forName(className));
	    }
	    catch (Exception e)
	    {
	        s_logger.message("GENERIC SERVER: ServerRuntimeImpl: register Business Object failed: "+e);
	        return false;    	
	    }
	    
	    return true;
	} /* registerBusinessObject() */

	/****************************************************************************/
	/* LicenseListener method */

	/**
	 * This method handles the change in the license/daemon status.
	 */
  public void licenseChanged(LicenseEvent event)
  {
  	int reason 		= event.getReason();
  	String message 	= event.getMessage();
  	
  	s_logger.message("GENERIC SERVER: ServerRuntimeImpl: " + message);
    try
    {
    	String callBackMethod = "";
    	boolean license 		= true;

    	/* Stop the BusListenerImpl when this happens. */
    	switch (reason)
        {
	        case 1 :
	        case 4 :
	        	/* We stop the BusListenerImpl, reporting error */
	            callBackMethod 	= "error";
	            license 				= false;
	            break;
	        case 2 :
	        	/* Inform the server. */
	            callBackMethod = "output";
	            /* Always stays true */
	            license = true;
	            break;
	        case 3 :
	        	/* Inform the server */
	            callBackMethod = "output";
	            break;
        }
    
    	/* Make sure that the license status is also set in the BusListenerImpl. */
    	if (reason != 3)
    	{
				Enumeration connections = s_startedConnections.elements();
				Middleware  cur_middleware;
				BusListenerImpl m_BusListener;
				
				while (connections.hasMoreElements())
				{
					cur_middleware = (Middleware)connections.nextElement();
					
					if (cur_middleware != null)
					{
						m_BusListener = (BusListenerImpl)cur_middleware.getBusListener();
						m_BusListener.setDefaultLicense(license);
					}
				}			
    	}
    
    	/* Inform the Server Application in a separate thread. */
    	if (m_serverApplicationCallBack != null)
    	{
        	// The application callback runs on its own thread, so licenseChanged returns without
        	// waiting for it.
        	new ApplicationCallBackThread(m_serverApplicationCallBack, callBackMethod, new Object[] {message});
    	}
    }
    catch (Exception e)
    {
    }
  	
  } /* licenseChanged(LicenseEvent) */

	/****************************************************************************/
	/* Empty functions that have to be implemented in the Server Specific Code */

	/**
	 * This method should be implemented in the child class, it is used to dispatch all incoming requests 
	 * from the Bus*One connection to the correct functionality in the Server Specific Code.
	 * 
	 * @param service The name of the Service that is called
	 * @param msg_object The name of the Method of the Service that is called
	 * @param param_list A list of IParameter Interfaces that can be used to retrieve information from the request.
	 * @param fault The Fault that should be set when any kind of error occurs while executing this method.
	 *
	 * @return a String containing the response parameters in XML.
	 */
	public String dispatch(String service, String msg_object, IParameter[] param_list, IParameter fault) throws ServerException
	{
		s_logger.flowMessage("GENERIC SERVER: ServerRuntimeImpl: Default implementation of function 'dispatch' called, make sure you implement it in your server specific code");				

		// Subclasses that serve the function model must override this; the default always throws.
		throw new ServerException("GENERIC SERVER: ServerRuntimeImpl: Default implementation of function 'dispatch' called, Function Model not implemented in this Server");
	}
	
	/**
	 * This method is called by the TransactionHelperBaseImpl layer of the Bus*One Engine, when a Server Data Service is 
	 * called. It is used to pass information to the Server Specific code. This functionality makes use
	 * of the 'Data (Receive) Model'. The server must make sure that the Data Service (Method and Service name) are
	 * sent to the correct data retrieval method in the Server Specific Code.
	 * 
	 * When the Data that is retrieved from the Backend System is received, it must be passed into an instance of the 
	 * IDataReply Interface. For this Generic Server, the XmlFilter is used that can be used to pass the Data.
	 * 
	 * @param dataReply the IDataReply the implements an XML filter. 
	 * @param query the IQuery that contains information about what Data should be retrieved.
	 */
	public void executeQuery(IDataReply dataReply, IQuery query) throws ServerException
	{
		s_logger.message("GENERIC SERVER: ServerRuntimeImpl: Default implementation of function 'executeQuery' called, Data (Receive) Model not implemented in this Server");

		throw new ServerException("GENERIC SERVER: ServerRuntimeImpl: Default implementation of function 'executeQuery' called, Data (Receive) Model not implemented in this Server");
	}
	
	/**
	 * This method is called by the TransactionHelperBaseImpl layer of the Bus*One Engine, when a client 
	 * wants to logon. The userName and password are retrieved from the command msg object.
	 * It can be implemented to do userName/password checking within the Backend Connection.
	 * 
	 * @param userName the userName string retrieved from the command msg object 
	 * @param password the password string retrieved from the command msg object
	 */
	public boolean checkUserIdentity(String userName, String password)
	{
		s_logger.message("GENERIC SERVER: Default implementation of function 'checkUserPassword' called, you can also implement it in your server specific code");
		
		/* This implementation always returns true, everybody gets logged on :-) So in the 
		 * actual implementation, it should do username/password checking. */
		return true;
	} /* checkUserIdentity(String, String) */
	
	/**
	 * This method is used by the ServerRuntime class whenever a new request has to be processed. It should
	 * create one internal instance of the actual IServerRuntimeInstance that contains a reference to the
	 * BackendConnection and all other variables that relate to this particular server session.
	 * 
	 * @return An instance of a ServerRuntimeInstance.
	 */
	public ServerRuntimeInstance createServerRuntimeInstance()
	{
		s_logger.message("GENERIC SERVER: createNewServerImplInstance: Backend Connection Model not implemented" );

		// The default returns no instance; subclasses that use the backend connection model must
		// override this.
		return null;
	}
	
	/**
	 * This method is used by the ServerRuntime class whenever the server is finished processing
	 * a request.
	 * 
	 * @param runtime_instance The ServerRuntimeInstance that should be released.
	 */
	public void releaseServerRuntimeInstance(ServerRuntimeInstance runtime_instance)
	{
		s_logger.message("GENERIC SERVER: releaseServerImplInstance: Backend Connection Model not implemented" );
	}
	
	/**
	 * This method is called when the server should be shutdown from the Server Runtime. It will do all 
	 * the necessary 'IServerCallback#output()' calls and do a last logoff when necessary.
	 */
	public void StopServer()
	{
		s_logger.message("GENERIC SERVER: Default implementation of StopServer, server specific method not implemented"); 
		
	} /* StopServer() */

} /* class ServerRuntimeImpl */

// end of file
