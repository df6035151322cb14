/*
 * Decides how connections in a PooledConnection are shared and reused, and hands out references to
 * them. getInstance reads the component's Activation settings and picks one of three IPoolPolicy
 * implementations: one shared connection, connections with a cap on references each, or a capped
 * number of connections that stay open for a keep-alive time after their last reference. The
 * policies keep only their configuration. Reference counts, slots and timers live in the
 * PooledConnection passed to each call. Each policy's methods are synchronized on the policy
 * object, and KeepAliveTimer takes that same lock before it releases an idle connection.
 */
package com.garrarix.b3impl.connection;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.exception.BusException;
import com.valmeren.services.directory.Activation;
import com.valmeren.services.directory.AttributeNotSpecifiedException;
import com.valmeren.services.directory.BusComponent;

public class PoolPoliciesImpl
{
    static final private ILogger s_logger = LoggerFactory.createLogger("com.garrarix.b3impl.connection","PoolPoliciesImpl");
	static final private ILogger s_sharedPolicyLogger = LoggerFactory.createLogger("com.garrarix.b3impl.connection.PoolPoliciesImpl","SharedPolicy");
	static final private ILogger s_limSharedPolicyLogger = LoggerFactory.createLogger("com.garrarix.b3impl.connection.PoolPoliciesImpl","LimitedSharedPolicy");
		
	/**
	 * These names are matched case-insensitively against Activation.getPolicy() in getInstance,
	 * and they also appear in each policy's log prefix.
	 */
	private static String POLICY_SHARED_ID = "shared";
	private static String POLICY_LIMITEDSHARED_ID = "limitedshared";
	private static String POLICY_LIMITEDCONNECTION_ID = "limitedconnection";
	
	//just returns the correct policy.
	static private PoolPoliciesImpl s_instance = new PoolPoliciesImpl();
	/**
	 * This initializer must come after s_instance, because static fields are set in textual order
	 * and createSharedPolicy is an instance method that would otherwise be called on null.
	 */
	static private IPoolPolicy s_instance_SharedPolicy = s_instance.createSharedPolicy();
	
	
	/**
	 * With runningWithAps the Activation is never read. Otherwise a missing Activation, or a
	 * policy of "shared", yields the one shared singleton. The two limited policies are built new
	 * on each call from the Activation's limits.
	 */
	public static synchronized IPoolPolicy getInstance(BusComponent component, boolean runningWithAps) throws BusException
	{
	  if(runningWithAps)
	  {
	    s_logger.message("Bypass the local pooling policy for BusComponent when running with APS");
        // A limit of 1 gives every reference its own connection: with counts [1,1] the next
        // GetReference appends slot 2.
        return s_instance.createLimitedSharedPolicy(1);	    
	  }
	  else
	  {
		Activation actConfig=null;
		try
		{
	        // Both a null Activation and an AttributeNotSpecifiedException fall back to the shared
	        // singleton.
	        actConfig=(Activation)component.getActivation();
	        if(actConfig==null)
	        {
	            s_logger.message("Trying to create Pooling policy for BusComponent without Activation, using default policy");
                return s_instance_SharedPolicy;	        	
	        }
		}
		catch (AttributeNotSpecifiedException e1)
		{
            s_logger.message("Trying to create Pooling policy for BusComponent without Activation, using default policy");
            return s_instance_SharedPolicy;      
		}
		
        String policy = actConfig.getPolicy();
        
		s_logger.message("create Pooling policy code for policy :'"+ policy+"'.");
		// Every component configured as "shared" gets this same object, so their GetReference and
		// ReleaseReference calls all wait on one monitor, even though each works on its own
		// PooledConnection.
		if ( policy.equalsIgnoreCase(POLICY_SHARED_ID))
		  return s_instance_SharedPolicy;
		    
		if ( policy.equalsIgnoreCase(POLICY_LIMITEDSHARED_ID))
		{
			int referenceLimit = actConfig.getMaxReferences();
		return s_instance.createLimitedSharedPolicy(referenceLimit);
		}
		    
		if ( policy.equalsIgnoreCase(POLICY_LIMITEDCONNECTION_ID))
		{
			int connectionlimit = actConfig.getMaxConnections();
			// The reference limit becomes the policy's manager threshold, and the keep-alive time
			// is taken as seconds by KeepAliveTimer.
			int referencelimit = actConfig.getMaxReferences();
			int timeout=actConfig.getKeepAliveTime();
		    return s_instance.createLimitedConnectionPolicy(connectionlimit,referencelimit,timeout);
		}
		    
		// Reached for any policy name other than the three above.
		throw new BusException("Invalid pooling policy '" + policy +"', check your BusComponent Configuration.");
	  }
	}
	
	private PoolPoliciesImpl()
	{		
	}
		
	
	IPoolPolicy createSharedPolicy()
	{
		return new SharedPolicy();
	}
	
	IPoolPolicy createLimitedSharedPolicy(int limit)
	{
		return new LimitedSharedPolicy(limit);
	}	
	

	IPoolPolicy createLimitedConnectionPolicy(int connectionlimit,int referencelimit,int timeout)
	{
		return new LimitedConnectionPolicy(connectionlimit,referencelimit,timeout);
	}	
	
	//timer used for the "keepAlive" for given multiplexer connection.
	//an internal class private/protected to the policy specification above.
	class KeepAliveTimer extends Thread
	{
	  /**
	   * The thread starts inside the constructor, so the countdown begins as soon as the timer is
	   * created. The seconds are converted to milliseconds, so 30 becomes 30000.
	   */
	  public KeepAliveTimer(IPoolPolicy cCallBackFuture,PooledConnection pooledConnection,Connection con,int iTimeSeconds)
	  {
		m_cCallBack=cCallBackFuture;
		m_iTime=iTimeSeconds*1000;
		m_PooledConnection=pooledConnection;
		m_Connection=con;
		this.setName("KeepAliveTimer");
		this.start();
		s_logger.message(this.getName() +": Timer is Started");
	  }
  
	  /**
	   * An interrupt during the sleep ends run through InterruptedException. An interrupt that
	   * arrives after the sleep but before the policy lock is taken is caught by the isInterrupted
	   * check in run.
	   */
	  public void stopTimer()
	  {
		this.interrupt();
	  }
	
	  public void run()
	  {
		try
		{
	      Thread.sleep(m_iTime);
	      s_logger.message(this.getName() +": Timer is expired, calling ReleaseReference");
	      // When the keep-alive time runs out without an interrupt, this calls ReleaseReference
	      // with false on the idle connection; a GetReference that stopped the timer while it
	      // waited for the policy's lock has reused the connection, so nothing is released.
	      synchronized (m_cCallBack)
	      {
	        if (!isInterrupted())
	          m_cCallBack.ReleaseReference(m_PooledConnection,m_Connection,false);
	      }
		}
		catch (InterruptedException iex)
		{
			//timer was stopped, nothing to release
		}
		catch (BusException e)
		{
		  s_logger.message("BusException in waiting thread of pooling policy:" + e.toString());
		}

	  }
  
	  private int m_iTime;
	  private IPoolPolicy m_cCallBack;
	  private PooledConnection m_PooledConnection;
	  private Connection m_Connection;
	}

	/**
	 * Each slot's reference count has three states here: above 0 means in use, 0 means open and
	 * idle with a running KeepAliveTimer, and below 0 is treated as a slot whose connection must
	 * be created again.
	 */
	public class LimitedConnectionPolicy implements IPoolPolicy
	{
		private int m_ConnectionLimit;
		private int m_timeout;
		private int m_ManagerThreshold;
		private String LOGPREFIX=null;
		
		//creates the limited connection policy.
		public LimitedConnectionPolicy(int connectionlimit, int managerthreshold,int timeout)
		{
			m_ConnectionLimit = connectionlimit;
			m_timeout=timeout;
			m_ManagerThreshold = managerthreshold;
			//just an optimization prefix is getting a bit long.
			LOGPREFIX="Activation PoolingPolicy(" + POLICY_LIMITEDCONNECTION_ID + "("
					+"con="+m_ConnectionLimit+", ref="+m_ManagerThreshold+", time="+m_timeout+ ")): " ;

			s_logger.message(LOGPREFIX+"Constructed");
		}


		/**
		 * @see com.garrarix.b3impl.connection.IPoolPolicy#GetReference(com.garrarix.b3impl.connection.PooledConnection)
		 */
		public synchronized Connection GetReference(PooledConnection pooledConnection) throws BusException
		{
			Connection c=null;
			int connectionIndex;
			int nrconnections = pooledConnection.getNrConnectionsManaged();
			
			s_logger.message(LOGPREFIX+"GetReference, NrConnections = " +nrconnections);

			// A slot of -1 means no existing slot fits and the pool is below its connection limit.
			connectionIndex = getSlot(pooledConnection);
			
			
			if (connectionIndex >= 0)
			{
				int nr_references=pooledConnection.getNrReferences(connectionIndex);
				s_logger.message(LOGPREFIX+"GetReference, using slot/connection "+connectionIndex+" ref("+nr_references+")");
				//an idle connection has a running keep alive timer
				if (nr_references == 0)
				{
					KeepAliveTimer t=pooledConnection.getTimer(connectionIndex);
					s_logger.message(LOGPREFIX+"GetReference, "+" Keep alive Timer is running, stopping timer, re-using connection("+connectionIndex+")");
					t.stopTimer();
				}
				else
				{
					// create new connection.
					if (nr_references < 0)
					{
						s_logger.message(LOGPREFIX+"GetReference, "+"Creating new Connection("+connectionIndex+")");
						// The slot's old connection was closed by an earlier release, so a fresh
						// one is built in the same index.
						pooledConnection.addConnection(connectionIndex);
					}
					else
						s_logger.message(LOGPREFIX+"GetReference, "+"Reusing Connection("+connectionIndex+"), NrRefs "+nr_references+"->"+(nr_references+1));
				}

				pooledConnection.incNrReferences(connectionIndex);
				c=pooledConnection.getConnection(connectionIndex);

			}
			else
			{
				//create new connection.
				s_logger.message(LOGPREFIX+"GetReference, Creating new Connection("+nrconnections+")");
				// Appending at index nrconnections keeps the slots contiguous, so the new
				// connection lands just past the last existing one.
				pooledConnection.addConnection(nrconnections);
			    pooledConnection.incNrReferences(nrconnections);
			    c=pooledConnection.getConnection(nrconnections);
			}

			return c;

		}
		

		/**
		 * @precondition: PooledConnection should be initialized and valid
		 */
		public synchronized boolean ReleaseReference(PooledConnection pooledConnection, Connection connection,boolean asyncRecv) throws BusException
		{
			int t_nr=pooledConnection.getNrConnectionsManaged();
			int conIndex=pooledConnection.getIndex(connection);
			
			s_logger.message(LOGPREFIX+"ReleaseReference, on Connection("+conIndex+") (total slots = "+t_nr+")");
			
			if (conIndex == -1)
			{
				return false;
			}
			
			int nr_references=pooledConnection.getNrReferences(conIndex);

			if (nr_references > 0)
			{
				s_logger.message(LOGPREFIX+"Connection("+conIndex+"), NrReferences "+nr_references+"->"+(nr_references-1));
			}

			if (nr_references > 1)
			{
				pooledConnection.decNrReferences(conIndex);
			}
			else if ((nr_references == 1) && (!asyncRecv))
			{
				s_logger.message(LOGPREFIX+"Releasing Last reference to connection("+conIndex+"), starting keep alive timer");
				pooledConnection.decNrReferences(conIndex);
				pooledConnection.setTimer(conIndex,new KeepAliveTimer(this,pooledConnection,connection,this.m_timeout));
			}
			else
			{
				// Reached when the count is 0, which is the timer's own call with false, or when
				// asyncRecv is true and the count is 1 or less.
				s_logger.message(LOGPREFIX+"Closing connection("+conIndex+")");
				pooledConnection.getTimer(conIndex);
				pooledConnection.decNrReferences(conIndex);
				try
				{
					pooledConnection.ReleaseConnection(conIndex);
				}
				catch (Exception ex)
				{
						s_logger.errorMessage("Policy(limited connection): Close connection failed, because the connection to the backend is already closed! previous error can be ignored!");
				}
				// With asyncRecv true, the count is decremented a second time after the close.
				if(asyncRecv)
					pooledConnection.decNrReferences(conIndex);
			}
			// This policy always returns false, including after a close.
			return false;
		}
		
		/**
		 * Chooses the slot for the next reference, or returns -1 so the caller adds a new
		 * connection.
		 */
		private int getSlot(PooledConnection connections)
		{
			int i,conIndex;
			int minref,minrefConnectionIndex,total;
			int nr_references;
			
			conIndex=-1;
			total=connections.getNrConnectionsManaged();
			// Once the pool holds m_ConnectionLimit connections, no new one is appended and an
			// existing slot must be chosen even if it is already at the threshold.
			if (total == m_ConnectionLimit)
			{
				minref = Integer.MAX_VALUE;
				minrefConnectionIndex = 0;
				int firstFreeIndex = -1;
				
				for (i=0;i<total;i++)
				{
					nr_references = connections.getNrReferences(i);
					//if free connection found, return this one
					if (nr_references<m_ManagerThreshold && nr_references > 0)
					{
						return i;
					}
					else if ((minref > nr_references) || nr_references == 0)
					{
						if (nr_references == 0 && firstFreeIndex == -1)
							firstFreeIndex = i;
						else
						{
							minref = nr_references;
							minrefConnectionIndex = i;
						}
					}
					
				}
				// An idle slot is preferred over the least-used slot. With threshold 3 and counts
				// [3,5], slot 0 is returned and its count grows to 4, above the threshold.
				if (firstFreeIndex == -1)
					conIndex = minrefConnectionIndex;
				else
					conIndex = firstFreeIndex;
			}
			else
			{
				// Below the limit, the first slot under the threshold is taken, including idle or
				// closed slots. For example, threshold 2 and counts [2,1] return slot 1.
				for (i =0; i<total; i++)
				{
					nr_references = connections.getNrReferences(i);
					if ( nr_references<m_ManagerThreshold)
					{
						conIndex=i;
						break;
					}
				}
			}
			return conIndex;	
		}


	}
			
	
	 /**
	  * Spreads references over as many connections as needed, allowing at most m_limit references
	  * on each connection.
	  */
	 class LimitedSharedPolicy implements IPoolPolicy
	 {
		public LimitedSharedPolicy(int i_iLimit)
		{
			 m_limit = i_iLimit;
			 LOGPREFIX="Policy(" + POLICY_LIMITEDSHARED_ID + "("+m_limit+ ")): " ;
			 s_logger.message(LOGPREFIX+"Constructed");
		}

		public synchronized Connection GetReference(PooledConnection pooledConnection) throws BusException
		{
			Connection c=null;
			
			int nrconnections = pooledConnection.getNrConnectionsManaged();
			
			for (int i=0; i<nrconnections; i++)
			{
				int nrref = pooledConnection.getNrReferences(i);
				
				s_limSharedPolicyLogger.message(LOGPREFIX+"GetReference, NrConnections = " +nrconnections+", NrReferences = "+nrref);
				
				// The first slot below the limit is used, scanning from index 0.
				if (nrref < m_limit)
				{
					s_limSharedPolicyLogger.message(LOGPREFIX+"GetReference, using slot "+i);
					// A count of exactly 0 marks a slot whose connection was released, so a new
					// connection is opened in place.
					if (pooledConnection.getNrReferences(i) == 0)
					{
						s_limSharedPolicyLogger.message(LOGPREFIX+"GetReference, Creating new Connection");
						pooledConnection.addConnection(i);
					}
					else
					s_limSharedPolicyLogger.message(LOGPREFIX+"GetReference, Reusing Connection NrRefs "+nrref+"->"+(nrref+1));
					pooledConnection.incNrReferences(i);
					return pooledConnection.getConnection(i);
				}
			}
			
			// Every slot is at the limit, so a new slot is appended at the end.
			s_limSharedPolicyLogger.message(LOGPREFIX+"GetReference, Creating new Connection("+nrconnections+")");
			pooledConnection.addConnection(nrconnections);
			pooledConnection.incNrReferences(nrconnections);
			c=pooledConnection.getConnection(nrconnections);
			return c;
		}
		
		/**
		 * forceClose is not consulted.
		 */
		public synchronized boolean ReleaseReference(PooledConnection pooledConnection, Connection connection, boolean forceClose) throws BusException
		 {
			int nrconnections=pooledConnection.getNrConnectionsManaged();
			int index=pooledConnection.getIndex(connection);
				
			s_limSharedPolicyLogger.message(LOGPREFIX+"ReleaseReference, NrConnections = " +nrconnections+", Releasing reference on connection "+index);
			if (index != -1)
			{
				int nrref = pooledConnection.getNrReferences(index);

				s_limSharedPolicyLogger.message(LOGPREFIX+"NrReferences "+nrref+"->"+(nrref-1));
				
				// The last reference closes the connection at once and leaves its slot at 0 for
				// reuse by GetReference.
				if (nrref > 1)
					pooledConnection.decNrReferences(index);
				else
				{
				    s_limSharedPolicyLogger.message(LOGPREFIX+"Last reference, releasing connection");
				    pooledConnection.decNrReferences(index);
					try
					{
						pooledConnection.ReleaseConnection(index);
					}
					catch (Exception ex)
					{
						s_limSharedPolicyLogger.errorMessage(LOGPREFIX+"Close connection failed, because the connection to the backend is already closed! previous error can be ignored!");
					}
				}
			}

			// Returns true only when no slot in the pool holds a reference, including when the
			// connection was not found.
			return pooledConnection.TotalNoReferences() == 0;
		}
			
		 private int m_limit;
		 private String LOGPREFIX=null;
	}

	/**
	 * Uses slot 0 only, so all callers of one PooledConnection share a single connection.
	 */
	private class SharedPolicy implements IPoolPolicy
	{
		public SharedPolicy()
		{
			 LOGPREFIX="Policy(" + POLICY_SHARED_ID + "): " ;
			 s_logger.message(LOGPREFIX+"Constructed");
		}


		public synchronized Connection GetReference(PooledConnection pooledConnection) throws BusException
		{

			int nr_references=pooledConnection.getNrReferences(0);

			s_sharedPolicyLogger.message(LOGPREFIX+"GetReference, NrReferences = "+nr_references);

			// Counts of 0 or below both mean slot 0 has no open connection yet.
			if (nr_references <= 0)
			{
				//not yet logged in, setup a new connection
				s_sharedPolicyLogger.message(LOGPREFIX+"GetReference, "+"First time, creating connection.");
				pooledConnection.addConnection(0);
			}
			else
			{
				//knew this connection, just increase nr of refers.
				s_sharedPolicyLogger.message(LOGPREFIX+"GetReference, "+"Pooling, NrReferences = "+nr_references+"->"+(nr_references+1));
			}
			pooledConnection.incNrReferences(0);
			return	pooledConnection.getConnection(0);
		}
		
		public synchronized boolean ReleaseReference(PooledConnection pooledConnection, Connection connection,boolean forceClose) throws BusException
		{

			int nr_references=pooledConnection.getNrReferences(0);
			
			
			s_sharedPolicyLogger.message(LOGPREFIX+"ReleaseReference, nr references = "+nr_references);
			// forceClose is not consulted. Only the release that takes the count from 1 to 0
			// closes the connection.
			if (nr_references ==1)
			{
				s_sharedPolicyLogger.message(LOGPREFIX+"ReleaseReference, "+"Last Reference, releasing Connection. ");
				pooledConnection.decNrReferences(0);
				try
				{
					pooledConnection.ReleaseConnection(0);
				}
				catch (Exception ex)
				{
						s_sharedPolicyLogger.errorMessage(LOGPREFIX+"Close connection failed, because the connection to the backend is already closed! previous error can be ignored!");
				}
				// Returns true only for the release that closed the connection.
				return true;
			}
			s_sharedPolicyLogger.message(LOGPREFIX+"ReleaseReference, decreasing nrReferences "+nr_references+"->"+(nr_references-1));
			pooledConnection.decNrReferences(0);
			return false;
		}

		private String LOGPREFIX=null;
	} 

}
