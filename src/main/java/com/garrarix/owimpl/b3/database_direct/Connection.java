/*
 * Opens a driver-backed server instance in the constructor and hands that same instance to every
 * statement, metadata and information object created here, so they all share it. Driver setup
 * failures are logged and become a DatabaseException: a driver SQLException keeps its reason,
 * state and error code, and any other exception gets the fixed state 08001 with code 0. Product
 * name and version are fetched lazily and cached in inherited fields. close() closes the shared
 * server instance.
 */
package com.garrarix.owimpl.b3.database_direct;

import com.garrarix.ow.b3.database.DatabaseException;
import com.garrarix.ow.b3.database.IDatabaseInformation;
import com.garrarix.ow.b3.database.IDatabaseMetaData;
import com.garrarix.ow.b3.database.IPreparedStatement;
import com.garrarix.ow.b3.database.IStatement;
import com.selnedor.ow.BaanERP.DBDriver.Driver;
import com.selnedor.ow.BaanERP.DBDriver.SQLException;
import com.selnedor.ow.BaanERP.ServerInstance;

/**
 * Implementation of the IConnection interface for the QueryObject.
 * This implementation replaces the baan database driver for communication
 * with the myBaanERP system.
 * Additional features from the BaanDatabase are not implemented.
 */
public class Connection extends com.garrarix.owimpl.b3.database.Connection {
    /**
     * Set once in the constructor and never reassigned here; each object this connection creates
     * holds this same reference.
     */
    private ServerInstance m_serverInstance = null;
    
    public Connection(String username, String password, String authenticationID, int databaseID) throws DatabaseException {
        s_logger.message("DB Client: Creating BaanERP DB driver connection");
        try {
            Driver driver = Driver.getDriver();
            s_logger.message("DB Client: Version = " + driver.getVersion());
            m_serverInstance = new ServerInstance(null, driver);
            // Initialization uses only the database ID and authentication ID.
            m_serverInstance.DB_initialize(databaseID, authenticationID);
        } catch (SQLException e) {
            s_logger.errorException(e);
            throw new DatabaseException(e.getReason(), e.getSQLState(), e.getErrorCode());
        } catch (Exception e) {
            s_logger.errorException(e);
            throw new DatabaseException(e.getMessage(), "08001", 0);
        }
    }
    
    public IPreparedStatement prepareStatement(String sSQL) throws DatabaseException {
        // The PreparedStatement constructor already prepares the SQL on the server, so a bad
        // statement fails here rather than at execution.
        return new PreparedStatement(m_serverInstance, sSQL);
    }
    
    public IStatement createStatement() throws DatabaseException {
        return new Statement(m_serverInstance);
    }


    public IDatabaseMetaData getDatabaseMetaData() {
        return new DatabaseMetaData(m_serverInstance);
    }

    public IDatabaseInformation getInformation() throws DatabaseException {
        return new Information(m_serverInstance);
    }

    public String getDatabaseProductName() throws DatabaseException
	{
		// identifyBackend fills both name and version at once, so whichever getter runs first also
		// caches the other value.
		if (m_productName == null) {
			identifyBackend();
		}
		return m_productName;
	}
    
	public String getDatabaseProductVersion() throws DatabaseException
	{
		if (m_productVersion == null) {
			identifyBackend();
		}
		return m_productVersion;
	}

	private void identifyBackend() throws DatabaseException
	{
		m_productName = m_serverInstance.DB_productName();
		m_productVersion = m_serverInstance.DB_productVersion();
	}


    public void close() throws DatabaseException {
        try {
            m_serverInstance.close();
        } catch (Exception e) {
            // Only the message is carried over, so the cause's SQL state and code are lost.
            throw new DatabaseException(e.getMessage());
        }
    }
}
