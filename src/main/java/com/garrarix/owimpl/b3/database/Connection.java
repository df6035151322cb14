package com.garrarix.owimpl.b3.database;

import com.garrarix.b3.boi1.BoiToolkit;
import com.garrarix.b3.boi1.IUserInfo;
import com.garrarix.b3impl.boi1.UserSession;
import com.garrarix.ow.b3.database.DatabaseException;
import com.garrarix.ow.b3.database.Options;
import com.valmeren.bdf.BackendConnection;
import com.valmeren.exception.BusException;

import java.lang.reflect.Method;

/**
 * <b>DB Client implementation for IConnection</b>
 * <br><br>
 *
 * This class implements a basic connection to a BSE database. If the connect string starts with 'localprocess',
 * this class dynamically loads the matching class that connects directly to the JBDB implementation on the local host.
 */
public class Connection implements com.garrarix.ow.b3.database.IConnection
{
    /** For identification of request. */
    private static final String BC_LOCAL_PROCESS = "localprocess";

    /** Logging. */
    protected static final com.garrarix.owimpl.fw.log.ILogger s_logger =
        com.garrarix.owimpl.fw.log.LoggerFactory.createLogger(Connection.class);
    protected static final String LOG_PREFIX = "DB Client: ";
    static
    {
        // Add a common prefix for all DB clients to the log file
        com.garrarix.owimpl.fw.log.LoggerFactory.setApplicationName("DB_client");
    }

    protected BackendConnection m_backendConnection = null;

    /** Product information. */
    protected String m_productName = null;
    protected String m_productVersion = null;

    protected Connection()
    {
    }


    /**
     * Static factory method to create connection.
     *
     * @param connectString The connect string to execute.
     * @param user          Baan Login or empty string.
     * @param password      Baan Login or empty string.
     * @param options       Options to use.
     * @param timeout       Timeout.
     * @return
     * @throws com.garrarix.ow.b3.database.DatabaseException
     */
    public static com.garrarix.ow.b3.database.IConnection createConnection(String connectString, String user, String password,
                                                                       Options options, int timeout)
        throws com.garrarix.ow.b3.database.DatabaseException
    {
        // Options are validated against the credentials before being turned into their string
        // form.
        options.checkOptions(user, password);

        // Forward request
        return createConnection(connectString, user, password, options.GetOptions(true), timeout);
    }

    /**
     * Static factory method to create connection.
     *
     * @param connectString The connect string to execute.
     * @param user          Baan Login or empty string.
     * @param password      Baan Login or empty string.
     * @param options       Options to use.
     * @param timeout       Timeout.
     * @return
     * @throws com.garrarix.ow.b3.database.DatabaseException
     */
    private static com.garrarix.ow.b3.database.IConnection createConnection(String connectString, String user, String password,
                                                                        String options, int timeout)
        throws com.garrarix.ow.b3.database.DatabaseException
    {
        // Check if user wants to connect to local process
        String probe = connectString.toLowerCase();
        // The match ignores case, so "LocalProcess" also selects the in-process implementation;
        // the original casing is kept for the install path below.
        if (probe.startsWith(BC_LOCAL_PROCESS))
        {
            // Connect string may contain BSE installation location e.g. bc"localprocess(/baan/bse)"
            final int amount = BC_LOCAL_PROCESS.length();
            // A bare "localprocess" carries no installation location, so the JBDB home is left as
            // it is.
            if (probe.length() != amount)
            {
                // The substring is taken from the original string, not the lowercased probe, so a
                // case-sensitive path such as "(/Baan/BSE)" survives intact.
                String installLocation = connectString.substring(amount);
                if (installLocation.startsWith("(") && installLocation.endsWith(")"))
                {
                    // Strips the surrounding brackets, e.g. "(/baan/bse)" becomes "/baan/bse";
                    // "()" gives an empty location, which is still forwarded.
                    installLocation = installLocation.substring(1, installLocation.length() - 1);
                    s_logger.message(LOG_PREFIX + "Detected BSE installation location '" + installLocation +
                                     "', forward it to JBDB implementation");
                    // The JBDB class is looked up at run time so this client has no compile-time
                    // dependency on it; any failure here is only logged and the connection attempt
                    // still goes ahead.
                    try
                    {
                        // Pass the location to the JBDB implementation
                        Class c = Class.forName("com.garrarix.jbdb.Jbdb2");
                        // setJbdbHome is invoked on a null target, so it must be a static method
                        // taking one String.
                        Method m = c.getDeclaredMethod("setJbdbHome", new Class[]
                        {
                            String.class
                        });
                        m.invoke(null, new Object[]
                        {
                            installLocation
                        });
                    }
                    catch (Exception e)
                    {
                        s_logger.errorMessage(LOG_PREFIX + "Unable to set BSE installation; " + e);
                    }
                }
                else
                {
                    // User has not entered location between brackets, inform
                    s_logger.message(LOG_PREFIX +
                                     "Detected incorrect BSE installation location format, expected 'localprocess(<PATH>)', found '" +
                                     BC_LOCAL_PROCESS + installLocation + "'");
                }
            }

            // The direct implementation must offer a public constructor of (String user, String
            // password, String options, int timeout) or getConstructor fails and a
            // DatabaseException is raised.
            try
            {
                // Create instance of local process implementation
                Class c = Class.forName("com.garrarix.owimpl.b3.database_direct.Connection");
                java.lang.reflect.Constructor ctor = c.getConstructor(new Class[] { String.class, String.class, String.class, int.class });
                return (com.garrarix.ow.b3.database.IConnection)ctor.newInstance(new Object[] { user, password, options, new Integer(timeout) });
            }
            catch (java.lang.reflect.InvocationTargetException ite)
            {
                // Unwraps the exception thrown inside the constructor so the caller sees the real
                // reason rather than the reflection wrapper; the wrapper is reported only when
                // there is no target.
                Throwable rootCause = ite.getTargetException();
                if (rootCause != null)
                {
                    s_logger.errorException(rootCause);
                    // Every failure to create the connection is reported with SQLSTATE "08001".
                    throw new com.garrarix.ow.b3.database.DatabaseException
                        ("Client unable to create connection: " + rootCause.getMessage(), "08001", 0);
                }
                s_logger.errorException(ite);
                throw new com.garrarix.ow.b3.database.DatabaseException
                    ("Client unable to create connection: " + ite.getMessage(), "08001", 0);
            }
            catch (Exception e)
            {
                s_logger.errorException(e);
                throw new com.garrarix.ow.b3.database.DatabaseException
                    ("Client unable to create connection: " + e.getMessage(), "08001", 0);
            }
        }
        // Any connect string not starting with "localprocess" goes to the backend connection
        // through the bus.
        return new Connection(connectString, user, password, options, timeout);
    }

    /**
     * Database connection. This creates a connection to the database on a previous initialized backend object.
     * Use the static method createConnection to create a connection.
     *
     * @param connectString The connect string to execute.
     * @param user          Baan Login or empty string.
     * @param password      Baan Login or empty string.
     * @param options       Options to use.
     * @param timeout       Timeout.
     * @throws com.garrarix.ow.b3.database.DatabaseException
     */
    private Connection(String connectString, String user, String password, String options, int timeout)
        throws com.garrarix.ow.b3.database.DatabaseException
    {
        // A session is created only when both user and password are non-null; otherwise the
        // backend connection opens without a user session.
        try
        {
            // Create a user session when user info is given
            UserSession userSession = null;
            if (user != null && password != null)
            {
                // Create user session
                BoiToolkit toolkit = BoiToolkit.getDefaultToolkit();
                IUserInfo userInfo = toolkit.createUserInfo();
                userInfo.setUsername(user);
                userInfo.setPassword(password);
                userSession = (UserSession)toolkit.createUserSession(userInfo);
            }

            // Start connection
            m_backendConnection = new BackendConnection(connectString, userSession, timeout + "" + options);
        }
        catch (BusException e)
        {
            s_logger.errorMessage("Database client unable to establish connection, " + e.getMessage() +
                                  " (possible cause: Database Model not supported by backend)");
            throw new com.garrarix.ow.b3.database.DatabaseException
                ("Client unable to establish connection, " + e.getMessage(), "08001", 0);
        }
    }

    /**
     * prepares an SQL Statement.
     *
     * @param statement is a SQL Statement to perform.
     * @return
     * @throws DatabaseException is thrown when a communication problem occurs.
     */
    public com.garrarix.ow.b3.database.IPreparedStatement prepareStatement(String statement)
        throws com.garrarix.ow.b3.database.DatabaseException
    {
        return new PreparedStatement(m_backendConnection, statement);
    }

    /**
     * creates an Statement Object.
     *
     * @return
     * @throws DatabaseException is thrown when a communication problem occurs.
     */
    public com.garrarix.ow.b3.database.IStatement createStatement() throws com.garrarix.ow.b3.database.DatabaseException
    {
        return new Statement(m_backendConnection);
    }

    /**
     * get the Databasemetadata Object.
     *
     * @return
     */
    public com.garrarix.ow.b3.database.IDatabaseMetaData getDatabaseMetaData()
    {
        return new DatabaseMetaData(m_backendConnection);
    }

    /**
     * get the database specific information object.
     *
     * @return IDatabaseInformation object
     * @throws com.garrarix.ow.b3.database.DatabaseException
     */
    public com.garrarix.ow.b3.database.IDatabaseInformation getInformation()
        throws com.garrarix.ow.b3.database.DatabaseException
    {
        return new Information(m_backendConnection);
    }

    /**
     * retrieves the database product name.
     *
     * @return
     * @throws com.garrarix.ow.b3.database.DatabaseException
     */
    public String getDatabaseProductName() throws com.garrarix.ow.b3.database.DatabaseException
    {
        // The product name and version are fetched together on first use and cached; later calls
        // do not go to the backend.
        if (m_productName == null)
        {
            identifyBackend();
        }
        return m_productName;
    }

    /**
     * retrieves the database product version.
     *
     * @return
     * @throws com.garrarix.ow.b3.database.DatabaseException
     */
    public String getDatabaseProductVersion() throws com.garrarix.ow.b3.database.DatabaseException
    {
        if (m_productVersion == null)
        {
            identifyBackend();
        }
        return m_productVersion;
    }

    /**
     * send a Identify command and retrieves the product name and the version string.
     *
     * @throws com.garrarix.ow.b3.database.DatabaseException
     */
    private void identifyBackend() throws com.garrarix.ow.b3.database.DatabaseException
    {
        // Expects the answer to hold the name as the first data element and the version as the
        // next one.
        try
        {
            Constructor construct = new Constructor();
            construct.addIdentify();

            // Send to backend
            com.valmeren.co.Data productName = m_backendConnection.sendAndWaitForAnswer(construct).getFirstData();
            com.valmeren.co.Data productVersion = productName.getNextData();

            m_productName = productName.getStringData();
            m_productVersion = productVersion.getStringData();
        }
        catch (BusException e)
        {
            throw new DatabaseException(e.getMessage());
        }
    }

    /**
     * close the connection to the server.
     * 
     * @throws DatabaseException is thrown when a communication problem occurs.
     */
    public void close() throws com.garrarix.ow.b3.database.DatabaseException
    {
        try
        {
            m_backendConnection.close();
        }
        catch (BusException e)
        {
            throw new DatabaseException(e.getMessage());
        }
    }

    /**
     * Closing here relies on the backend connection tolerating a second close when the caller
     * already closed it.
     */
    protected void finalize() throws Throwable
    {
        close();
    }
}
