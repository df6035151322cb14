/*
 * Keeps one process-wide driver that initializes the native database API when it is created and
 * hands out connections. getDriver builds the instance on first use. connect registers each new
 * Connection in m_AllConnections, and close closes every registered connection, deinitializes the
 * API and drops the singleton. Once the driver is closed, connect and getVersion fail through
 * checkStatus.
 */
package com.selnedor.ow.BaanERP.DBDriver;

import com.garrarix.ow.b3.database.Options;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.selnedor.ow.BaanERP.DBDriver.impl.Connection;
import com.selnedor.ow.BaanERP.DBDriver.jni.IJbdb;
import com.selnedor.ow.BaanERP.DBDriver.jni.JbdbFactory;

import java.util.Vector;

public class Driver {
    private static final ILogger s_logger;
    public static final String s_prefix = "DB Driver: ";
    public static final String DRIVERNAME = "OW_DB_Adapter";
    /**
     * Guarded by the Driver.class lock, which both the static synchronized getDriver and the block
     * in close hold.
     */
    private static Driver m_Driver = null;
    /**
     * Starts true and turns false only after the constructor's initialization succeeds; close sets
     * it back to true.
     */
    private boolean m_Closed = true;
    private IJbdb m_Jbdb_API = null;
    /**
     * Connections not yet closed; Vector synchronizes each single add or remove.
     */
    Vector m_AllConnections = new Vector();

    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Concurrent first calls therefore create only one driver; if the constructor throws, m_Driver
     * stays null and the SQLException reaches the caller.
     */
    public static synchronized Driver getDriver() throws SQLException {
        s_logger.flowMessage("DB Driver: Driver.getDriver()");
        if (m_Driver == null) {
            m_Driver = new Driver();
        }

        return m_Driver;
    }

    public IJbdb getIJbdb_api() {
        return m_Jbdb_API;
    }

    private Driver() throws SQLException {
        // Initialization depends on the API obtained here; if it throws, the partly built driver
        // is never stored in m_Driver.
        m_Jbdb_API = JbdbFactory.getLatestJbdbAPI();
        this.InitAndLogon();
        m_Closed = false;
    }

    /**
     * Connections are closed before the API is deinitialized. m_Closed is then set and the
     * singleton cleared, so a later getDriver initializes a new driver.
     */
    public void close() throws SQLException {
        s_logger.flowMessage("DB Driver: Driver.close()");
        this.closeAllConnections();
        this.Logoff();
        m_Closed = true;
        // Same lock as getDriver; the identity check stops a driver that was already replaced from
        // clearing the newer singleton.
        synchronized (Driver.class) {
            if (m_Driver == this) {
                m_Driver = null;
            }
        }
    }

    /**
     * Synchronized on the instance, so connects on one driver run one at a time; each Connection
     * gets this driver and the parsed Options.
     */
    public synchronized IConnection connect(String dataSource, String properties) throws SQLException {
        s_logger.flowMessage("DB Driver: Driver.connect(" + dataSource + ")");
        this.checkStatus("connect()");
        Options options = new Options(dataSource, properties);
        Connection connection = new Connection(this, options, properties);
        this.registerConnection(connection);
        return connection;
    }

    private void InitAndLogon() throws SQLException {
        s_logger.flowMessage("DB Driver: initialize api for 'OW_DB_Adapter'");
        m_Jbdb_API.initialize("OW_DB_Adapter");
    }

    private void Logoff() throws SQLException {
        s_logger.flowMessage("DB Driver: de initialize");
        m_Jbdb_API.deInitialize();
    }

    public String getVersion() throws SQLException {
        s_logger.flowMessage("DB Driver: getVersion()");
        this.checkStatus("getVersion()");
        String version = m_Jbdb_API.getPortingSetVersion();
        return version;
    }

    /**
     * After close, for example, connect logs and throws "connect() called on closed driver,
     * SQLState='null', VendorCode=0", since SQLException.getMessage appends those fields.
     */
    private void checkStatus(String operation) throws SQLException {
        if (m_Closed) {
            SQLException e = new SQLException(operation + " called on closed driver");
            s_logger.errorMessage("DB Driver: " + e.getMessage());
            throw e;
        }
    }

    private void closeAllConnections() throws SQLException {
        int count = m_AllConnections.size();
        s_logger.flowMessage("DB Driver: closeAllConnections, count: " + count);

        // Each connection removes itself from the list when closed
        while (m_AllConnections.size() > 0) {
            Connection connection = (Connection) m_AllConnections.firstElement();
            connection.close();
        }

    }

    private void registerConnection(Connection connection) {
        m_AllConnections.addElement(connection);
        s_logger.flowMessage("DB Driver: registerConnection, new count: " + m_AllConnections.size());
    }

    /**
     * Public so that a closing Connection can remove itself; removing a connection that is not in
     * the list leaves the list unchanged.
     */
    public void unregisterConnection(Connection connection) {
        m_AllConnections.removeElement(connection);
        s_logger.flowMessage("DB Driver: unregisterConnection, new count: " + m_AllConnections.size());
    }

    static {
        s_logger = LoggerFactory.createLogger(class$("com.selnedor.ow.BaanERP.DBDriver.Driver"));
    }
}
