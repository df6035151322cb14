package com.valmeren.baan4GL;

import com.garrarix.baanvm.IBucket;
import com.garrarix.baanvm.IQueueListener;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.connection.IConnection;
import com.valmeren.connection.Message;
import com.valmeren.connection.Middleware;
import com.valmeren.exception.BusException;
import com.valmeren.exception.ExceptionGroup;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.ConnectionPoint;
import com.valmeren.services.directory.Directory;
import com.valmeren.services.directory.DirectoryException;
import com.valmeren.services.directory.MalformedURIException;
import com.valmeren.services.directory.URI;
import com.valmeren.services.profiling.ITimer;
import com.valmeren.util.MRUCache;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Vector;

/**
 * This class receives the buckets put on a BaanVM queue by the 4GL classes and sends them
 * as messages to the bus component named in the bucket header.
 */
class QueueListenerImpl implements IQueueListener
{
    /**
    * Logger object
    */
    private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.baan4GL", "QueueListenerImpl");    
	
	/**
	 * The queue id of this listener
	 */
	private int m_queueId;
	
	/**
	 * The reference to the middleware class responsible for this listener
	 */
	private Middleware m_middleware;

	/**
	 * Cache of connections per bus component identifier
	 */
	private Dictionary m_componentCache = new MRUCache(500);

	/**
	 * URI of each cached connection, keyed and sized like the connection cache
	 */
	private Dictionary m_uriCache = new MRUCache(500);

	/**
	 * The bus component currently running this connection
	 */
	private BusComponent m_component;
	private Directory	   m_directory;

	// used for measuring performance
	public static int	m_messagesInBshell;

	/**
	 * Constructs a new instance
	 *
	 * @param p_queueID The queue id of this listener
	 * @see       com.garrarix.baanvm.IQueueListener
	 */
    QueueListenerImpl(int p_queueID, Middleware p_middleware, BusComponent p_component, Directory p_directory)
	{
		m_queueId = p_queueID;
		m_middleware = p_middleware;
		m_component = p_component;
		m_directory = p_directory;
	}

	/**
	 * Inherited from com.garrarix.baanvm.IQueueListener
	 * @param       p_bucket Will be send out on the bus to the receiver named in its header.
	 * @see         com.garrarix.baanvm.IQueueListener#onReceive(IBucket)
	 */
	public void onReceive(IBucket p_bucket)
	{
		// The timer is taken from the shared bus listener, so it belongs to the latest incoming
		// message and may not match this reply.
		ITimer l_timer = m_middleware.getBusListener().getITimer();
		// The counter is decremented before the null-bucket check, so null buckets also lower the
		// count; the static counter is not synchronized.
		m_messagesInBshell--;
		if(l_timer!= null) l_timer.split("from BaanVM");
		if (p_bucket == null)
			return;
			
		// The header names the receiver, either as a URI or as a component id in the directory.
		String l_bucketHeader = p_bucket.getHeader();
		if (l_bucketHeader == null)
		{
			s_logger.message("Received bucket, but no header containing the receiver for the message. Bucket will be ignored");
			return;
		}
		else
		{
			s_logger.message("New (reply) bucket from queue " + this.m_queueId + " has supposed receiver: " + l_bucketHeader);
		}

		Message l_msg = new Message(p_bucket.getBucket());
		l_msg.setITimer(l_timer);
		
		URI l_serverURI = null;
		Vector errors = new Vector();
		IConnection l_conn = null;

		// First attempt: treat the header as a URI and send directly. Any failure is collected and
		// the directory lookup is tried next.
		try 
		{
		    //Check if the receiver corresponds to a URI
		    l_serverURI = URI.createURI(l_bucketHeader);
		         
		    //If we get here, it means we got a valid uri
		    l_conn = m_middleware.getConnected(l_serverURI);
		      
		    //If we get here, a connection to a running service has succeeded.
		    l_msg.setURI(l_serverURI);
		    // The message is built from the bucket and the digest is added only when it already
		    // declares one.
		    if (l_msg.HasMessageDigest() == true)
		    {
			l_msg.addMessageDigest();
		    }
		    l_conn.send(l_msg);
			ITimer l_timer2 = l_msg.getITimer();
			if(l_timer2 != null) l_timer2.stop();
		    return;
		}
		catch (MalformedURIException e)
		{  
		    //Thrown when creating a URI from a non-correct string
		    errors.addElement(e);  
		}
		catch (BusException e)
		{
		    //We couldn't connect to a connection point of the specified uri
		    errors.addElement(e);
		}
	    
	    BusComponent l_component = null;
	    try
	    {
			// When the lookup fails, all collected errors are logged together as one group and the
			// bucket is dropped.
			l_component = m_directory.retrieveBusComponent(l_bucketHeader);
	    }
	    catch (DirectoryException e)
	    {
			//This is bad, we could not even retrieve information about this component. Log all the collected exceptions
			Throwable[] l_throwables = new Throwable[errors.size()];
			errors.copyInto(l_throwables);
			ExceptionGroup l_group = new ExceptionGroup(l_throwables);
			s_logger.errorException(l_group);
	        return;
	    }

		if (l_msg.HasMessageDigest() == true)
		{
			l_msg.addMessageDigest();
		}

		// The MRU cache of up to 500 entries keeps the last working connection per component; a
		// cached connection that fails is evicted and resolved again.
		l_conn = (IConnection)m_componentCache.get(l_component.getIdentifier());
		
		if (l_conn != null)
		{
			try
			{
				l_msg.setURI((URI)m_uriCache.get(l_component.getIdentifier()));
				l_conn.send(l_msg);
				ITimer l_timer2 = l_msg.getITimer();
				if(l_timer2 != null) l_timer2.stop();
				return;
			}
			catch (BusException e)
			{
				errors.addElement(e);
				//Our cache is no longer upto date.
				m_componentCache.remove(l_component.getIdentifier());
				m_uriCache.remove(l_component.getIdentifier());
				s_logger.errorException(e);
			}
		}

		//We didn't find the cached connection or it failed so now try to locate a new connection
	    //Identify this component in the directory service, and try to
	    //get a connection point

        try
	    {
		    //First check for specially indicated preferred connections
			ConnectionPoint l_preferred = l_component.getPreferredConnection();
			// The preferred connection point is tried before the plain list of connection points.
			// A successful connection is cached for the next bucket.
			if (l_preferred != null){
		   		//Get the middleware for this connection
				URI l_uri = l_preferred.getURI();
				l_conn = m_middleware.getConnected(l_uri);
				           
				//connection succeeded, send the message
				l_msg.setURI(l_uri);
				l_conn.send(l_msg);
				ITimer l_timer2 = l_msg.getITimer();
				if(l_timer2 != null) l_timer2.stop();

				//Put this connection in the cached table 
				m_componentCache.put(l_component.getIdentifier(), l_conn);
				m_uriCache.put(l_component.getIdentifier(), l_uri);
				
				return;
		    }
	    }
	    catch (BusException e)
	    {
	    	//Ok, got a problem, log it
	    	errors.addElement(e);
	    	s_logger.errorException(e);
	    }

	    //In case we don't have a specifically indicated preferred connection
	    //Check if we find a connection point to send to
		Enumeration l_enums = l_component.getConnectionPoints();
		// Each connection point is tried in order until one send succeeds; every failure is added
		// to the error group.
		while (l_enums.hasMoreElements()) 
		{
			try 
			{
				ConnectionPoint l_cp = (ConnectionPoint)l_enums.nextElement();
			
				//connection succeeded, send the message
				URI l_uri = l_cp.getURI();
				l_conn = m_middleware.getConnected(l_uri);
				l_msg.setURI(l_uri);
				l_conn.send(l_msg);
				ITimer l_timer2 = l_msg.getITimer();
				if(l_timer2 != null) l_timer2.stop();
				
				//Put this connection in the cached table 
				m_componentCache.put(l_component.getIdentifier(), l_conn);
				m_uriCache.put(l_component.getIdentifier(), l_uri);

				return;
			}
			catch (BusException e)
			{
				//Ok, got a problem, log it
			    errors.addElement(e);  
				s_logger.errorException(e);
				continue;
			}
		} //while

	    // Reaching this point means no route worked, so the bucket is lost and only logged.
	    Throwable[] l_throwables = new Throwable[errors.size()];
	    errors.copyInto(l_throwables);

	    s_logger.errorException(new ExceptionGroup("Unable to send bucket from queue " + m_queueId + " with header " + l_bucketHeader + 
										" to Bus", 
					 l_throwables));

	}
}
