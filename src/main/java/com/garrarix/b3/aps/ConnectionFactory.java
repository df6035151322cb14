package com.garrarix.b3.aps;

import com.garrarix.b3impl.boi1.UserSession;
import com.garrarix.b3impl.connection.Connection;
import com.garrarix.b3impl.connection.IPoolPolicy;
import com.garrarix.b3impl.connection.PoolPoliciesImpl;
import com.garrarix.b3impl.connection.PooledConnection;
import com.valmeren.exception.BusException;
import com.valmeren.services.directory.Activation;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.Directory;
import com.valmeren.services.directory.DirectoryException;
import com.valmeren.services.directory.DirectoryServiceProvider;

import java.util.Enumeration;
import java.util.Hashtable;

//
// ConnectionFactory
//
// This factory hands out pooled connections to bus components.
//
public class ConnectionFactory {

    //
    // Directory service
    //
    private Directory m_directoryService = null;

    //
    // Singleton
    //
    private static ConnectionFactory s_instance = new ConnectionFactory();

    //
    // Pool with connections
    //
    private ConnectionFactory.ConnectionPool m_connectionPool = new ConnectionFactory.ConnectionPool();

    //
    // When a pooled connection does not answer the ping, the request is
    // retried once through a recursive call.
    private boolean m_firstTime = true;

    //
    // Get singleton instance
    //
    public static ConnectionFactory getInstance() {
        // Created when the class loads; the public constructor still allows separate instances,
        // each with its own pool and directory lookup.
        return s_instance;
    }

    //
    // Constructor: retrieve the directory service
    //
    public ConnectionFactory() {
        // If the directory cannot be loaded the field stays null, and every later giveConnection
        // throws BusException.
        try {
            m_directoryService = new DirectoryServiceProvider()
                    .getDirectoryService();
        } catch (DirectoryException e) {
            m_directoryService = null;
        }
    }

    /**
     * Returns a reference to bcName for this session. It reuses the session's pooled connection
     * through its policy, or creates one. A reused reference is pinged when the timeout is above
     * 0; a dead one is forcibly released, dropped from the pool, and the request retried once.
     */
    public Connection giveConnection(String bcName, UserSession session)
            throws BusException {

        Connection connection;
        boolean bServerComponentIsDown = false;

        // Locks on the session, so requests for one session run one at a time while different
        // sessions proceed; the pool has its own lock.
        synchronized (session) {

            PooledConnection pooledConnection = null;
            Connection giveConnection = null;

            if (m_directoryService == null) {
                throw new BusException(
                        "Initializing/loading of the directory failed.");
            }

            BusComponent serverComponent;

            try {
                serverComponent = m_directoryService
                        .retrieveBusComponent(bcName);
            } catch (DirectoryException e) {
                throw new BusException(e);
            }

            // The component is retrieved from the directory on every call, so its activation is
            // read fresh each time.
            Activation activation = serverComponent.getActivation();

            // Only an activation that names an APS component is changed; that component is reset
            // before a pool policy is built from serverComponent.
            if (activation != null
                    && activation.getAPSBusComponent() != null) {

                String serviceReference = activation.getServiceReference();
                String type = activation.getType();

                LogAndPrint.message("Patch Activation to '" + type
                                + "', with service ref '" + serviceReference
                                + "'");

                // Remove the APS component from the activation
                activation.resetAPSComponent();

                LogAndPrint.message("Pooling Policy in use = '"
                        + activation.getPolicy() + "'");
            }
            //
            // Retrieve a Connection from the pool
            //
            pooledConnection = m_connectionPool.getPooledConnection(session,
                    bcName);
            // Null means this session has no pooled connection for this component yet.
            if (pooledConnection == null) {
                // create a new pooled connection and get reference
                LogAndPrint
                        .message("Create a new Backend, and return a reference");

                IPoolPolicy pooledPolicy = PoolPoliciesImpl.getInstance(
                        serverComponent, false);
                pooledConnection = new PooledConnection(serverComponent, session,
                        pooledPolicy);

                // retrieve reference
                Connection reference = pooledPolicy
                        .GetReference(pooledConnection);

                // get the current number of references
                int nN = pooledConnection.getNrReferences(pooledConnection
                        .getIndex(reference));

                // Logs the count before and after, e.g. "0 -> 1" for the first reference.
                LogAndPrint.message("References to Connection " + (nN - 1)
                                + " -> " + nN);

                // finally put pooled connection in pool
                m_connectionPool.putPooledConnection(session, bcName,
                        pooledConnection, reference);

                // ready to return reference
                giveConnection = reference;

            }
            else {
                // check if we can GetReference via the policy (can be pooled
                // connection)
                LogAndPrint
                        .message("Ask the policy to return a new reference (can be pooled)");

                // retrieve reference
                Connection reference = pooledConnection.getPolicy()
                        .GetReference(pooledConnection);

                // get the index
                int index = pooledConnection.getIndex(reference);

                // get the number of references
                int nN = pooledConnection.getNrReferences(index);

                LogAndPrint.message("References to Connection " + (nN - 1)
                                + " -> " + nN);

                // check if it can not be found in pool, then add it for
                // later use
                if (m_connectionPool.getPooledConnection(reference) == null) {
                    m_connectionPool.putPooledConnection(session, bcName,
                            pooledConnection, reference);
                }

                // get the availability of the backend server
                long ping_timeout = ActivationPoolingService.getBackendPingTimeout();

                // A timeout of 0 skips the check, so a pooled reference is handed out without a
                // ping.
                if (ping_timeout > 0) {
                    try {
                        // Check if the backend server is alive
                        reference.sendControlMessage("ping", "", ping_timeout);
                    } catch (BusException e) {
                        // Any BusException from the ping, including a timeout, marks the backend
                        // as down.
                        bServerComponentIsDown = true;
                    }
                }

                if (!bServerComponentIsDown) {
                    // ready to return reference
                    giveConnection = reference;
                }
                else {
                    LogAndPrint.error("Pooled Connection refers to a server that is "
                                    + "unavailable or is already closed: ("+reference.getServerComponentId()+")"
                                    + ". Trying to delete the connection from the pool. "
                                    + "Deactivating clients which are referring the closed connection can "
                                    + "give multiple exceptions in the logfile.");
                    // release all refs from the dead pooledConnection
                    // we use forced release reference
                    while (pooledConnection.getNrReferences(index) > 0) {
                        // Forced releases never remove the pool entry in releaseConnection, so the
                        // explicit removal follows. The loop ends only when each release lowers
                        // the count.
                        releaseConnection(reference, true);
                    }
                    // remove the dead pooledConnection from the pool
                    m_connectionPool.removePooledConnection(reference);

                    // Retry getting connection from down backend
                    if (!m_firstTime) {
                        // The nested retry also found a dead backend, so the error is thrown and
                        // the flag is reset for later calls.
                        m_firstTime = true;
                        throw new BusException(
                                "Unable to create a new Backend reference");
                    }
                    // The first dead backend clears the flag and retries once through recursion.
                    m_firstTime = false;
                    try {
                        // The nested call locks the same session again; Java monitors are
                        // reentrant, so this does not block.
                        giveConnection = this.giveConnection(bcName, session);
                    } finally {
                        // Restores the flag whether the retry returns or throws.
                        m_firstTime = true;
                    }
                }
            }

            // for debug purposes
            LogAndPrint.message(pooledConnection.toString());
            connection = giveConnection;
        }
        return connection;
    }

    //
    // Release a connection
    //
    public void releaseConnection(Connection connection, boolean isForced)
            throws BusException {

        // Null, as from an unknown alias, is ignored.
        if (connection != null) {

            synchronized (connection) {
                //
                // Check first if it is in the pooled connection list
                //
                PooledConnection pooledConnection = m_connectionPool
                        .getPooledConnection(connection);
                // A connection not found in the pool is left alone.
                if (pooledConnection != null) {
                    // check if we can release the reference via the policy
                    LogAndPrint
                            .message("Ask the policy to release this reference");

                    // release reference
                    boolean bRelease = pooledConnection.getPolicy()
                            .ReleaseReference(pooledConnection, connection,
                                    isForced);

                    // get the amount of references
                    int nR = pooledConnection.getNrReferences(pooledConnection
                            .getIndex(connection));

                    // for log purpose
                    if (nR != -1) {
                        // A count of -1 means the reference index was not found, so nothing is
                        // logged; otherwise it logs before and after, e.g. "2 -> 1".
                        LogAndPrint.message("References to Connection "
                                        + (nR + 1) + " -> " + nR);
                    }

                    // check if pooled connection has to be removed
                    if (bRelease && !isForced) {
                        // A normal release drops the pooled connection when the policy reports it
                        // done. Forced releases leave removal to the caller.
                        m_connectionPool.removePooledConnection(connection);
                    }

                    // debug purposes
                    LogAndPrint.message(pooledConnection.toString());
                }
            }
        }
    }

    //
    // Pool of connections per user session and backend
    //
    private class ConnectionPool {

        /** Hashtable to store userSession/hashTable(backendId/pooledConnection) */
        private Hashtable m_userSessions;

        /**
         * Hashtable to store connection/pooledConnection.
         */
        private Hashtable m_pooledConnectionsPerConnection;

        //
        // Constructor
        //
        ConnectionPool() {
            // Two views of the pool: session to (component name to pooled connection), and each
            // handed-out connection to its pooled connection. Several connections may map to one
            // pooled connection.
            m_userSessions = new Hashtable();
            m_pooledConnectionsPerConnection = new Hashtable();
        }

        //
        // Retrieve pooled connection from connection pools
        //
        synchronized PooledConnection getPooledConnection(Connection connection) {

            // Hashtable rejects null keys, so null is answered here instead of being looked up.
            if (connection != null) {
                return (PooledConnection) m_pooledConnectionsPerConnection
                        .get(connection);
            }

            return null;
        }

        //
        // Retrieve pooled connection from connection pools
        //
        synchronized PooledConnection getPooledConnection(
                UserSession userSession, String bcName) {

            PooledConnection pooledConnection = null;

            Hashtable backends = (Hashtable) m_userSessions
                    .get(userSession);
            if (backends != null) {
                pooledConnection = (PooledConnection) backends.get(bcName);
            }

            return pooledConnection;
        }

        //
        // Put the pooled connection in a pool and reference to the
        // connection
        //
        synchronized void putPooledConnection(UserSession userSession,
                String bcName, PooledConnection pooledConnection,
                Connection connection) {

            Hashtable backends = (Hashtable) m_userSessions
                    .get(userSession);
            // Created on the first pooled connection for a session.
            if (backends == null) {
                backends = new Hashtable();
                m_userSessions.put(userSession, backends);
            }

            // Replaces any earlier pooled connection for this name in the session.
            backends.put(bcName, pooledConnection);
            m_pooledConnectionsPerConnection.put(connection, pooledConnection);
        }

        //
        // Remove the pooled connection for the given connection
        //
        synchronized void removePooledConnection(Connection connection) {

            // Only this connection's entry is dropped; other connections that map to the same
            // pooled connection stay in the map.
            PooledConnection pooledConnection = (PooledConnection) m_pooledConnectionsPerConnection
                    .get(connection);
            m_pooledConnectionsPerConnection.remove(connection);
            Enumeration userSessions = m_userSessions.keys();

            Enumeration backends;
            UserSession userSession;
            Hashtable hTable;
            String bcName;
            while (userSessions.hasMoreElements()) {
                userSession = (UserSession) userSessions
                        .nextElement();
                hTable = (Hashtable) m_userSessions
                        .get(userSession);
                if (hTable != null) {
                    backends = hTable.keys();
                    while (backends.hasMoreElements()) {
                        bcName = (String) backends.nextElement();
                        // Compared by identity. An unknown connection gives null, which matches no
                        // stored value, so nothing is removed.
                        if (pooledConnection == (PooledConnection) hTable
                                .get(bcName)) {
                            hTable.remove(bcName);
                            // If hashtable is empty, then remove this from
                            // userSessions too
                            if (hTable.isEmpty()) {
                                m_userSessions.remove(userSession);
                                // Scanning stops only when a session's table becomes empty;
                                // otherwise every session is searched.
                                return;
                            }
                        }
                    }
                }
            }
        }
    }
}
