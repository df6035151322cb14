/*
 * Wraps one bus connection to a backend component as a server-side connection. The public
 * constructor picks the component and session, gets a connection from the shared
 * ConnectionFactory, and sends a create control message whose reply becomes the connection id.
 * sendAndWaitForAnswer wraps a Constructor in a new BusDoc stamped with that id, checks the
 * reply's protocol version and errors, and returns its first object as a DataSet. close sends the
 * release control message and returns the connection to the factory, after which the instance
 * holds no connection.
 */
package com.valmeren.bdf;

import com.garrarix.b3impl.boi1.UserInfo;
import com.garrarix.b3impl.boi1.UserSession;
import com.garrarix.b3impl.connection.BusTimeOutException;
import com.garrarix.b3impl.connection.Connection;
import com.garrarix.b3impl.connection.ConnectionFactory;
import com.garrarix.ow.b3.database.DatabaseException;
import com.garrarix.owimpl.fw.ccf.AdapterClientConfiguration;
import com.garrarix.owimpl.fw.ccf.AdapterClientContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LogEvent;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.co.BusDoc;
import com.valmeren.co.BusDocFactory;
import com.valmeren.co.Constructor;
import com.valmeren.co.DataSet;
import com.valmeren.co.SQLError;
import com.valmeren.co.dom.BusDocFactoryImpl;
import com.valmeren.exception.BusException;

public class BackendConnection
{

    private int m_timeout;
    private String m_defaultBackend;
    private Connection m_connection = null;
    private String m_connectionID = null;
    private static DefaultUserSessionCache s_DefaultUserSessions = DefaultUserSessionCache.getInstance();
    private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.bdf", "BackendConnection");
    private static ConnectionFactory s_connectionFactory = ConnectionFactory.getInstance();
    private BusDocFactory m_factory = null;
    public static String CONTROLMESSAGE_CONNECTION_CREATE = "CreateConnection";
    public static String CONTROLMESSAGE_CONNECTION_RELEASE = "ReleaseConnection";

    /**
     * Reads the timeout and default backend from the current client configuration, and wraps a
     * configuration failure in a BusException with the same message. The public constructor runs
     * this first, so both fields are set before a connection is chosen.
     */
    private BackendConnection() throws BusException
    {
        s_logger.message("Creating BackendConnection");
        try
        {
            AdapterClientConfiguration s_clientConfiguration = AdapterClientContext.getCurrent();
            m_timeout = s_clientConfiguration.getTimeout();
            m_defaultBackend = s_clientConfiguration.getDefaultBackend();
        }
        catch (OWConfigurationException owe)
        {
            s_logger.errorMessage("Error creating BackendConnection, " + owe.getMessage());
            throw new BusException(owe.getMessage());
        }

        m_factory = new BusDocFactoryImpl();
    }

    public BackendConnection(String backend, UserSession userSession, String controlMessageParameter) throws BusException
    {
        this();

        String componentId = backend;
        // A null backend falls back to the configured default backend. If both are null, a
        // BusException is thrown before any connection is acquired.
        if (componentId == null)
        {
            if (m_defaultBackend != null)
                componentId = m_defaultBackend;
            else
                throw new BusException("No Buscomponent specified, also default backend not configured");
        }

        UserSession session = userSession;
        // Without a caller session, the default-session cache is asked for one by component id.
        // The result may still be null.
        if (session == null)
        {
            session = s_DefaultUserSessions.getDefaultUserSession(componentId);
        }

        // There are three cases. A session gives a session-bound connection. With no session, a
        // backend reference is resolved through the factory with the null session. Otherwise a
        // connection with null user info is requested.
        if (session != null)
            m_connection = s_connectionFactory.giveConnection(componentId, session);
        else if (s_connectionFactory.isBackendReference(componentId))
            m_connection = s_connectionFactory.giveConnectionFromBackendReference(componentId, session);
        else
            m_connection = s_connectionFactory.giveConnection(componentId, (UserInfo) null);

        // If sending the create control message throws, the connection goes back to the factory
        // before the exception propagates, so a failed constructor holds no connection.
        boolean created = false;
        try
        {
            m_connectionID = m_connection.sendControlMessage(CONTROLMESSAGE_CONNECTION_CREATE, controlMessageParameter, m_timeout);
            created = true;
        }
        finally
        {
            if (!created)
                s_connectionFactory.releaseConnection(m_connection);
        }
    }

    public void close() throws BusException
    {
        try
        {
            // The server-side release is sent with the id from construction. The finally block
            // returns the connection to the factory even if this message throws.
            m_connection.sendControlMessage(CONTROLMESSAGE_CONNECTION_RELEASE, m_connectionID, m_timeout);
        }
        finally
        {
            s_connectionFactory.releaseConnection(m_connection);
            m_connection = null;
        }
    }

    public DataSet sendAndWaitForAnswer(Constructor constructor) throws BusTimeOutException, BusException, DatabaseException
    {
        // Passing -1 selects the configured timeout, because only a positive per-call value
        // overrides it.
        return sendAndWaitForAnswer(constructor, -1);
    }

    public DataSet sendAndWaitForAnswer(Constructor constructor, int timeout) throws BusTimeOutException, BusException, DatabaseException
    {
        BusDoc sendBusDoc = m_factory.createBusDoc();
        sendBusDoc.addCO(constructor);
        LogEvent logEvent = LoggerFactory.createLogEvent(sendBusDoc.getHeader().getCorrelationId());
        // the connection id is sent as the process id of the request
        sendBusDoc.getHeader().setProcessId(m_connectionID);

        try
        {
            int tmpTimeout = m_timeout;
            // For example, a timeout of 0 or -1 keeps m_timeout, while 5000 uses 5000 for this
            // call only.
            if (timeout > 0)
            {
                tmpTimeout = timeout;
            }

            BusDoc receivedBusDoc = m_connection.sendAndWaitForAnswer(sendBusDoc, tmpTimeout);

            // A reply whose protocol version differs from the request's is logged through the log
            // event and then raised as a BusException.
            if (sendBusDoc.getVersion() != receivedBusDoc.getVersion())
            {
                logEvent.storeMessage("BusDoc protocol versions are not equal. request ver.= " + sendBusDoc.getVersion() + ", reply ver.= " + receivedBusDoc.getVersion());
                s_logger.errorEvent(logEvent);
                logEvent = null;
                throw new BusException("BusDoc protocol versions are not equal. request ver.= " + sendBusDoc.getVersion() + ", reply ver.= " + receivedBusDoc.getVersion());
            }
            else
            {
                s_logger.message("BusDoc Protocols are equal version = " + sendBusDoc.getVersion());
            }

            //check reply for exceptions and propagate them
            ProtocolErrors.seekAndThrowManagerExceptions(receivedBusDoc);

            LoggerFactory.removeLogEvent(logEvent);
            SQLError sqe;
            // An SQL error carried in the reply's first object becomes a DatabaseException with
            // its message, state and error code. The cast assumes that first object is a DataSet.
            if ((sqe = ((DataSet) receivedBusDoc.getFirstCO()).getSQLError()) != null)
                throw new DatabaseException(sqe.getMessage(), sqe.getState(), sqe.getErrorCode());

            return (DataSet) receivedBusDoc.getFirstCO();

        }
        catch (OutOfMemoryError oome)
        {
            // Memory exhaustion during the send or receive reaches the caller as a BusException
            // rather than an Error.
            throw new BusException("Out of memory sending/receiving data");
        }
    }

    public int getTimeout()
    {
        // Returns the configured default timeout, not any per-call override.
        return m_timeout;
    }

}
