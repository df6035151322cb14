/*
 * Hands out Connection objects through two pools. Requests without a session (by identifier and
 * optional user, or by backend reference) share SimplePooledConnection instances in a Hashtable
 * with a reference count. Requests with a UserSession go through ConnectionPool, whose IPoolPolicy
 * decides which Connection is returned and when a release frees it. releaseConnection looks in the
 * session pool first and falls back to the simple pool, keyed by the connection's server component
 * id. The directory is resolved once in the constructor; if that failed, every giveConnection call
 * throws BusException.
 */
package com.garrarix.b3impl.connection;

import com.garrarix.b3impl.boi1.UserInfo;
import com.garrarix.b3impl.boi1.UserSession;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.exception.BusException;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.Directory;
import com.valmeren.services.directory.DirectoryException;
import com.valmeren.services.directory.DirectoryServiceProvider;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class is responsible for creating a correct type on connection to the backend.
 * When a session is used, this class will use and initialize a Connection pool.
 */
public class ConnectionFactory 
{
	private static final ILogger s_logger = LoggerFactory.createLogger(ConnectionFactory.class.getPackage().getName(),ConnectionFactory.class.getSimpleName());

	/**
	 * Stays null when the directory could not be loaded; both giveConnection methods check this
	 * before any lookup.
	 */
	private Directory m_directoryService = null;
	
	/**
	 * Created eagerly when the class loads, so the directory lookup in the constructor runs at
	 * that time.
	 */
	private static ConnectionFactory s_instance = new ConnectionFactory();
	
	/**
	 * the connection pool for user sessions
	 */
	private ConnectionPool m_connectionPool = new ConnectionPool();

	/**
	 * This Hashtable contains SimplePooledConnection instances only!
	 * Synchronized on m_simpleConnectionPool (only scope during lookup)
	 */
	private Hashtable m_simpleConnectionPool = new Hashtable();
	
	public static ConnectionFactory getInstance()
	{
		return s_instance;
	}
    /**
     * A DirectoryException is swallowed here; the failure only surfaces later, as a BusException
     * from giveConnection.
     */
    public ConnectionFactory()
    {
        try
        {
            DirectoryServiceProvider p = new DirectoryServiceProvider();
            m_directoryService = p.getDirectoryService();
        }
        catch (DirectoryException ex)
        {
            m_directoryService = null;
        }
    }
	public boolean isBackendReference(String requested)
    {
        return BusComponent.isBackendReference(requested);
    }
    /**
     * Pools the connection under the identifier of the resolved BusComponent. ui stays null, so
     * the connection carries no user info and its server component id is the bare identifier,
     * which releaseConnection relies on to find it again. Any resolution error becomes a
     * BusException carrying only the message.
     */
    public Connection  giveConnectionFromBackendReference(String requestedIdentifier, UserSession usersession) throws BusException
    {
        String reqident;
        UserInfo ui = null;
        String nemID = null;
        BusComponent requestedBC = null;
        try
        {
            requestedBC = BusComponent.getComponentFromBackendReference(requestedIdentifier);
            nemID=requestedBC.getIdentifier();
            reqident = nemID;
            s_logger.flowMessage(new StringBuffer().append("ConnectionFactory: BackendReference: '").append(requestedIdentifier).append("', maps to BC '").append(nemID).append("'").toString());
        }
        catch (Exception connect)
        {
            throw new BusException(connect.getMessage());
        }
        
        /*
         * Connections for backend references are pooled in m_simpleConnectionPool,
         * independent from the pool for directory stored components.
         */
        
        SimplePooledConnection spc;
		// The lock is held while a new Connection connects, so two callers with the same key
		// cannot both create one; a slow connect also blocks every other lookup in this pool.
		synchronized(m_simpleConnectionPool)
		{

            spc = (SimplePooledConnection) m_simpleConnectionPool.get(reqident);
            if (spc == null) // connect to backend!
            {
                s_logger.flowMessage(new StringBuffer().append("ConnectionFactory: BackendReference: create new Connection for started BC ").append(reqident).toString());
                
                // The reference count starts at 1. The session's license info is applied only to a
                // newly created connection, not to one taken from the pool.
                spc = new SimplePooledConnection(ConnectionFactory.this,requestedBC,ui);
                if (usersession != null)
                    spc.setLicInfo(usersession.getLicenseInfo());
                m_simpleConnectionPool.put(reqident,spc);
            }
            else // already in pool: increment counter
            {
                int nrRef = spc.getNrReferences();
                // ++nrRef changes only the local copy for the log text, e.g. "2->3"; the stored
                // count is raised on the next line.
                s_logger.flowMessage(new StringBuffer().append("ConnectionFactory: BackendReference: pool existing connection, references ").append(nrRef).append("->").append(++nrRef).toString());

                spc.incNrReferences();
            }
        }
		return spc;
        
    }
	/**
	 * The pool key is the converted id, plus "-" and the username when ui is given; e.g.
	 * "cn=Srv1,o=Org" with user "bob" gives "Srv1-bob". The directory is queried only when the key
	 * is not pooled yet.
	 */
	public Connection giveConnection( 	String serverComponentId
								, UserInfo	ui
								) throws BusException 
	{
		SimplePooledConnection spc;
		synchronized(m_simpleConnectionPool)
		{
			String convertedId = convertIdentifier(serverComponentId);
			String poolKey = convertedId;
			if ( ui != null )
			{
				poolKey += "-" + ui.getUsername();
			}
			spc = (SimplePooledConnection) m_simpleConnectionPool.get(poolKey);
			if(spc == null)
			{
				BusComponent bc = null;

                if ( m_directoryService != null )
                { 
                    try 
                    {
                        bc = m_directoryService.retrieveBusComponent(convertedId);
                    } 
                    catch (DirectoryException dex) 
                    {
                        throw new BusException(dex);
                    }
                }
                else
                {
                    throw new BusException("Initializing/loading of the directory failed.");
                }
                
                spc = new SimplePooledConnection(ConnectionFactory.this,bc,ui);
                m_simpleConnectionPool.put(poolKey,spc);                
			}
			else
			{
				spc.incNrReferences();
			}
		}
		return spc;
	}
	
	
    /**
     * Synchronizes on the session, so concurrent calls for one session run one at a time. The
     * BusComponent is fetched from the directory on every call, even when a pooled connection
     * already exists.
     */
    public Connection giveConnection(    String 			serverComponentId
									, UserSession			usersession
								) throws BusException 
    {
        synchronized(usersession) 
        {
            PooledConnection pc = null;
            Connection connection = null;
            BusComponent bc = null;

            if ( m_directoryService != null )
            { 
                try 
                {
                    bc = m_directoryService.retrieveBusComponent(convertIdentifier(serverComponentId));
                } 
                catch (DirectoryException dex) 
                {
                    throw new BusException(dex);
                }
            }
            else
            {
                throw new BusException("Initializing/loading of the directory failed.");
            }

            String convertedId = convertIdentifier(serverComponentId);

            pc = m_connectionPool.getPooledConnection(usersession,convertedId);
            if(pc == null) 
            {
                s_logger.message("ConnectionFactory: pooledConnection for usersession: " + usersession + " and '" + convertedId + "' not found in the connectionpool: + " + m_connectionPool);

                // Any exception, such as a component with no activation configured, leaves the
                // flag false.
                boolean bApsActivation = false;
                try {
                        if ( bc.getActivation().getAPSBusComponent() != null ) bApsActivation = true;
                } 
                catch (Exception dex) {}                        

                IPoolPolicy poolPolicy = PoolPoliciesImpl.getInstance(bc,bApsActivation);

                pc = new PooledConnection(  bc
                                , usersession
                                , poolPolicy
                                );

                // The policy chooses the Connection instance handed out for this PooledConnection.
                connection = poolPolicy.GetReference(pc);
                m_connectionPool.putPooledConnection(usersession,convertedId,pc,connection);
            }
            else 
            {
                IPoolPolicy poolPolicy = pc.getPolicy();

                connection = poolPolicy.GetReference(pc);
                // The policy may return a Connection not yet registered; registering it lets
                // releaseConnection map it back to its PooledConnection.
                if ( m_connectionPool.getPooledConnection(connection) == null )
                {
                    m_connectionPool.putPooledConnection(usersession,convertedId,pc,connection);                    
                }

            }


            return connection;
        }
    }
    
    

    
    /**
     * A null argument is ignored. Locking on the Connection serializes releases of the same
     * instance.
     */
    public void releaseConnection(Connection connect) throws BusException
	{
    	if(connect != null){
	    	synchronized (connect) 
			{
		    	PooledConnection pc = m_connectionPool.getPooledConnection(connect);
		    		
		    	if(pc != null)
		    	{
		    		// Only when the policy reports the reference as finished is the connection's
		    		// entry dropped from the session pool.
		    		if(pc.getPolicy().ReleaseReference(pc,connect,false))
		    		{
		    			m_connectionPool.removePooledConnection(connect);
		    		}
		    	} 
		    	
		    	else
		    	{	
		    		// Not in the session pool, so it is treated as a simple pooled connection,
		    		// looked up by the id the Connection built for itself.
		    		synchronized(m_simpleConnectionPool) // pooling for BackendReference connections
		    		{
		    			String serverComponentId = connect.getServerComponentId();
		    			SimplePooledConnection spc =(SimplePooledConnection) m_simpleConnectionPool.get(serverComponentId);
		    		
		    			if(spc != null)
		    			{
		    				int nrRef = spc.getNrReferences();
		    				// With 3 references the count drops to 2; at 1 the connection is
		    				// closed and removed.
		    				if (nrRef>1)
		    				{
		    					s_logger.flowMessage(new StringBuffer().append("ConnectionFactory: BackendReference: remove reference to connection, ").append(nrRef).append("->").append(--nrRef).toString());
		    					spc.decNrReferences();
		    				}
		    				else
		    				{
		    					s_logger.flowMessage("ConnectionFactory: BackendReference: last reference, removing connection"); 
				    		
		    					// Runs Connection.close, which deactivates the backend when an
		    					// activation type is set and stops the middleware and parser.
		    					spc.close();
		    					m_simpleConnectionPool.remove(serverComponentId); 
		    				}
		    			}
		    			else
		    			{
		    				s_logger.message(new StringBuffer().append("ConnectionFactory: Connection not found in pool for ServerComponentID:").append(serverComponentId).toString());
		    			}
		    		}
		    	}
			} 
    	}
	}

	/**
	 * Strips a lowercase "cn=" prefix and everything from the first comma: "cn=Srv1,o=Org" becomes
	 * "Srv1", "Srv1" stays as is. The prefix test is case-sensitive, so "CN=Srv1,o=Org" becomes
	 * "CN=Srv1". A comma at index 0 is left in place.
	 */
	private static String convertIdentifier(String serverComponentId)
	{
		String convertedId = serverComponentId;
        int index = 0;
		if (convertedId.startsWith("cn="))
		{
			convertedId = convertedId.substring(3);
		}
		
		//
		// We should support both CN=someId,o=orgName
		// and plain simple someId in the string.
		//
		index = convertedId.indexOf(',');

		if ( index > 0 )
		{
			convertedId = convertedId.substring(0,index);
		}

		return convertedId;
	}



	/**
	 * The internal connectionpool used to server multiple processes/threads
	 */
	private class ConnectionPool 
	{
		/**
		 * Maps each UserSession to a Hashtable from converted server component id to
		 * PooledConnection.
		 */
		private Hashtable   m_userSessions = null;
		/**
		 * Reverse index from each handed-out Connection to its PooledConnection;
		 * putPooledConnection fills both maps together.
		 */
		private Hashtable	m_pooledConnectionsPerConnection = null;

		ConnectionPool() 
		{
			m_userSessions = new Hashtable();
			m_pooledConnectionsPerConnection = new Hashtable();
		}

		synchronized PooledConnection getPooledConnection(  Connection connect) 
		{
			PooledConnection pc = null;
			if(connect != null)
			{
				pc = (PooledConnection) m_pooledConnectionsPerConnection.get(connect);
			}
			return pc;
		}

		synchronized PooledConnection getPooledConnection(   UserSession session
									                        , String serverComponentId
									                    ) 
		{
			Hashtable userCons = null;
			PooledConnection pc = null;

			// An unknown session has no table and yields null.
			userCons = (Hashtable) m_userSessions.get(session);

			if(userCons != null) 
			{
				pc = (PooledConnection) userCons.get(serverComponentId);
			}

			return pc;
		}


		synchronized void putPooledConnection(    UserSession		session
                                    , String			serverComponentId
									, PooledConnection	pooledConnection
									, Connection		connect
								) 
		{
			Hashtable userCons = null;

			userCons = (Hashtable) m_userSessions.get(session);
			if(userCons == null) 
			{
				userCons = new Hashtable();
				m_userSessions.put(session, userCons);
			}
			userCons.put(serverComponentId,pooledConnection);

			m_pooledConnectionsPerConnection.put(connect,pooledConnection);
		}


		/**
		 * Drops the Connection mapping, then removes session entries whose value is the same
		 * PooledConnection by identity. When a session's table becomes empty the session is
		 * removed too and the scan stops there.
		 */
		synchronized void removePooledConnection(Connection connect) 
		{
			PooledConnection pc = (PooledConnection) m_pooledConnectionsPerConnection.get(connect);
			m_pooledConnectionsPerConnection.remove(connect);

			for (Enumeration enSess = m_userSessions.keys();enSess.hasMoreElements();) 
			{
				UserSession session = (UserSession) enSess.nextElement();
				Hashtable	userCons = (Hashtable) m_userSessions.get(session);
				if(userCons != null) 
				{
					for (Enumeration enCon = userCons.keys();enCon.hasMoreElements();) 
					{
						String serverComponentId = (String) enCon.nextElement();
						PooledConnection ppc = 	(PooledConnection) userCons.get(serverComponentId);							
						if (ppc == pc)
						{
							userCons.remove(serverComponentId);
							if (userCons.isEmpty()) 
							{
									m_userSessions.remove(session);
								return;
							}
						}
					}
				}
			}
		}
	} // inner class ConnectionPool

    /**
     * A Connection carrying a reference count. The count is not synchronized itself; every change
     * to it in the factory happens while holding the m_simpleConnectionPool lock.
     */
    private static class SimplePooledConnection extends Connection
	{

		int m_references;
		private final ConnectionFactory factory;
		/**
		 * The superclass constructor connects at once; if that throws, the factory never stores
		 * the instance in its pool.
		 */
		SimplePooledConnection(ConnectionFactory factory, BusComponent bc, UserInfo ui )  throws BusException 
		{
			super( bc, ui );
			this.factory = factory;
			m_references = 1;
		}
		void incNrReferences()
		{
			m_references++;
		}
		void decNrReferences()
		{
			m_references--;
		}
		int getNrReferences()
		{
			return m_references;
		}
	}
	
} // class ConnectionFactory
