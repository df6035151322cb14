package com.selnedor.ow.BaanERP.DBDriver.impl;

import com.garrarix.ow.b3.database.Options;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.selnedor.ow.BaanERP.DBDriver.DescriptionMetaData;
import com.selnedor.ow.BaanERP.DBDriver.Driver;
import com.selnedor.ow.BaanERP.DBDriver.IConnection;
import com.selnedor.ow.BaanERP.DBDriver.IDatabaseInformation;
import com.selnedor.ow.BaanERP.DBDriver.IDatabaseMetaData;
import com.selnedor.ow.BaanERP.DBDriver.IStatement;
import com.selnedor.ow.BaanERP.DBDriver.SQLException;
import com.selnedor.ow.BaanERP.DBDriver.jni.IJbdb;

import java.util.Vector;

/**
 * Implementation of the IConnection interface on top of the Jbdb API. Each
 * connection opens one session and keeps track of the statements created on
 * it.
 */
public class Connection implements IConnection
{
	/************************************************************************/
	/** The logger for the class. */
	private static final ILogger s_logger = LoggerFactory
			.createLogger( Connection.class );

	/** Used to display log messages indication the connection */
	public String m_prefix = null;

	/**
	 * Shared by all connections, so each session name gets its own number: OW_DB_Adapter1,
	 * OW_DB_Adapter2, and so on.
	 */
	private static int m_NextSessionId = 1;
	private DescriptionMetaData m_descriptionMetaData = null;
	private Driver m_Driver;
	private Options m_Options;
	private String m_SessionName;
	/**
	 * Stays -1 until a session is created, and is set back to -1 by close().
	 */
	private int m_sessionId = -1;
	private int m_connectionID = -1;
	/**
	 * Starts true and becomes false only after both the connection and the session are created. If
	 * either call throws, checkStatus() rejects every later use.
	 */
	private boolean m_Closed = true;
	private boolean m_CompanyMode = false;
	private int m_compNr;
	private IJbdb m_Jbdb_API = null;

	/** List of all open statements on this connection */
	Vector m_AllStatements = new Vector();

	/************************************************************************/
	/**
	 * Create a new database connection and start a session on it.
	 * 
	 * @param driver
	 *            The driver providing the Jbdb API.
	 * @param options
	 *            The connection options.
	 * @param prefix
	 *            Prefix for the log messages of this connection.
	 */
	public Connection(final Driver driver, final Options options, final String prefix)
			throws SQLException
	{
		m_prefix = prefix;

		s_logger.flowMessage( m_prefix + "Connection()" );
		m_Driver = driver;
		m_Jbdb_API = m_Driver.getIJbdb_api();
		// The connection and the session both receive the options from GetOptions(false).
		m_connectionID = m_Jbdb_API.createConnection( options.GetOptions( false ) );
		m_Options = options;

		// create session

		m_CompanyMode = m_Options.GetSingleCompanyMode();
		m_compNr = m_Options.GetCompany();
		// Post-increment: the first connection gets OW_DB_Adapter1 and leaves the counter at 2.
		m_SessionName = "OW_DB_Adapter" + m_NextSessionId++;
		s_logger.flowMessage( m_prefix + "bdb_start_session(" + m_SessionName
				+ ")" );
		m_sessionId = m_Jbdb_API.connectionCreateSession( m_connectionID,
				m_SessionName, options.GetOptions( false ) );

		m_Closed = false;
	}

	public IJbdb.ITable getTableMetadata( final String tableName )
			throws SQLException
	{
		return m_Jbdb_API.connectionGetTable( m_connectionID, tableName );
	}

	/************************************************************************/
	public IJbdb getIJbdb_api()
	{
		return m_Jbdb_API;
	}

	/************************************************************************/
	public int getConnectionId()
	{
		return m_connectionID;
	}

	/************************************************************************/
	/**
	 * Close a database connection.
	 * 
	 * Closes all statements of this connection, stops the session, closes the
	 * connection and unregisters it from the driver.
	 */
	public void close() throws SQLException
	{
		s_logger.flowMessage( m_prefix + "Connection.close()" );
		// Statements are closed before the closed check, so a second close() still empties the
		// statement list.
		closeAllStatements();
		if( !m_Closed )
		{
			s_logger.flowMessage( m_prefix + "bdb_stop_session(" + m_sessionId
					+ ")" );

			// The session is stopped before its connection is closed.
			m_Jbdb_API.sessionStop( m_sessionId );
			m_sessionId = -1;

			m_Jbdb_API.connectionClose( m_connectionID );

			m_Closed = true;
			// Unregistering happens only on the first close, so a repeated close() does not
			// unregister twice.
			m_Driver.unregisterConnection( this );
		}

	}

	/************************************************************************/
	/**
	 * Get a statement for this connection.
	 * 
	 * Statements are used to execute queries against a connection.
	 */
	public IStatement createStatement() throws SQLException
	{
		s_logger.flowMessage( m_prefix + "Connection.createStatement()" );
		checkStatus( "createStatement()" );
		// Each statement takes the session id and company number current at creation.
		Statement statement = new Statement( this, m_sessionId, m_compNr );
		registerStatement( statement );
		return statement;
	}

	/************************************************************************/
	/**
	 * Get meta data about the database itself.
	 */
	public IDatabaseMetaData getDatabaseMetaData() throws SQLException
	{
		s_logger.flowMessage( m_prefix + "Connection.getDatabaseMetaData()" );
		checkStatus( "getDatabaseMetaData()" );
		return new DatabaseMetaData( this );
	}

	public IDatabaseInformation getDatabaseInformation() throws SQLException
	{
		s_logger.flowMessage( m_prefix + "Connection.getDatabaseInformation()" );
		checkStatus( "getDatabaseInformation()" );
		return new DatabaseInformation();
	}

	/************************************************************************/
	/**
	 * Is the connection closed?
	 * 
	 * Returns wether this connection is closed.
	 */
	public boolean isClosed() throws SQLException
	{
		s_logger.flowMessage( m_prefix + "Connection.isClosed()" );
		return m_Closed;
	}

	/************************************************************************/
	/**
	 * Is the connection read-only?
	 * 
	 * Always returns true.
	 */
	public boolean isReadOnly() throws SQLException
	{
		s_logger.flowMessage( m_prefix + "Connection.isReadOnly()" );
		checkStatus( "isReadOnly()" );
		// Every connection reports read-only, but only while it is open.
		return true;
	}

	/************************************************************************/
	/**
	 * Check the status of the connection.
	 * 
	 * Helper function called by many of the more useful functions. throws an
	 * exception if this connection has already been closed.
	 * 
	 * @param source
	 *            Name of the function called from.
	 */
	private void checkStatus(String source) throws SQLException
	{
		if( m_Closed )
		{
			SQLException e = new SQLException( m_prefix + source
					+ " called on closed connection" );

			s_logger.errorException( e );

			throw e;
		}
	}

	/************************************************************************/
	/**
	 * Close all open statements of this connection.
	 */
	private void closeAllStatements() throws SQLException
	{
		// With nKeep at 0, every statement is closed.
		int nKeep = 0;

		int size = m_AllStatements.size();

		s_logger.flowMessage( m_prefix + "closeAllStatements, count: " + size );

		// The loop ends only if each close() removes its statement from m_AllStatements. A close
		// that left the statement in place would repeat on the same first element.
		while( m_AllStatements.size() > nKeep )
		{
			( (Statement) m_AllStatements.firstElement() ).close();
		}

	}

	/************************************************************************/
	/**
	 * Register a currently open statement on this connection.
	 */
	private void registerStatement(Statement stmt)
	{
		m_AllStatements.addElement( stmt );
		s_logger.flowMessage( m_prefix + "registerStatement, new count: "
				+ m_AllStatements.size() );
	}

	/************************************************************************/
	/**
	 * Unregister a currently open statement on this connection.
	 */
	public void unregisterStatement(Statement stmt)
	{
		// Removes the first equal entry. A statement not in the list leaves it unchanged.
		m_AllStatements.removeElement( stmt );
		s_logger.flowMessage( m_prefix + "unregisterStatement, new count: "
				+ m_AllStatements.size() );
	}

	public boolean isSingleCompanyMode()
	{
		return m_CompanyMode;
	}

	/**
	 * Created on first use and then reused for the life of the connection. There is no closed
	 * check here.
	 */
	public DescriptionMetaData getDescriptionCache() throws SQLException
	{
		if( m_descriptionMetaData == null )
			m_descriptionMetaData = new DescriptionMetaData( this,
					m_Options.getBseIdentifier() );

		return m_descriptionMetaData;
	}

	public int getSessionId()
	{
		return m_sessionId;
	}

}
// end of Connection
