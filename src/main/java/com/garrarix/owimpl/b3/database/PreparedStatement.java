/*
 * Prepares an SQL string on the backend once, keeps the returned statement ID and collects string
 * parameters to send with that ID on each execution. The constructor must succeed first, because
 * every later call uses m_statementID and the backend connection inherited from Statement.
 * executeQuery passes both, with the parameter array, to a new ResultSet, which sends the execute
 * request itself.
 */
package com.garrarix.owimpl.b3.database;

import com.garrarix.ow.b3.database.DatabaseException;
import com.garrarix.ow.b3.database.IParameterMetaData;
import com.garrarix.ow.b3.database.IPreparedStatement;
import com.garrarix.ow.b3.database.IResultSet;
import com.garrarix.ow.b3.database.IResultSetMetaData;
import com.valmeren.bdf.BackendConnection;
import com.valmeren.exception.BusException;

import java.util.Vector;

public class PreparedStatement extends Statement implements IPreparedStatement {
	
	/**
	 * Parameter values by zero-based slot; index n is stored in slot n-1, and slots never set hold
	 * null.
	 */
	private Vector m_vParameters = new Vector();
	private IResultSetMetaData m_resultSetMetaData = null;
	
	public PreparedStatement( BackendConnection backConn, String sqlString ) throws DatabaseException
	{
		super(backConn);
		try {
			s_logger.message( "Prepare Statement with SQL ='" + sqlString + "'" );
			Constructor cons = new Constructor();
			cons.addPrepareStatement( sqlString );
			// The first data item of the reply is taken as the statement ID; a bus failure becomes
			// a DatabaseException with SQL state 08S01 and code 0.
			m_statementID = m_backendConnection.sendAndWaitForAnswer( cons ).getFirstData().getStringData();
			s_logger.message( "Prepare Statement OK, StatementID = '" + m_statementID + "'" );
		} catch (BusException e) {
			s_logger.errorMessage( "Error, Preparing Statement " + e.getMessage( ) );
			throw new DatabaseException( "Communication link failure, Preparing Statement " + e.getMessage(), "08S01", 0);
		}
	}
	
	public void setParameter(int paramIndex, String data) throws DatabaseException {
		// paramindex counts from 1
		checkClosed();
		s_logger.flowMessage( "setParameter index " + paramIndex + ", data='" + data + "'" );
		// The vector grows but never shrinks: index 5 on a vector of size 3 sets the size to 5 and
		// stores in slot 4, leaving slot 3 null; an index of 0 or less makes setElementAt throw
		// ArrayIndexOutOfBoundsException.
		if ( paramIndex >= m_vParameters.size() ) {
			// make vector big enough
			m_vParameters.setSize( paramIndex );
		}
		m_vParameters.setElementAt( data, paramIndex-1 );
	}

	public IResultSetMetaData getMetaData() throws DatabaseException {
		checkClosed();
		// Fetched once per statement and reused, while parameter metadata is fetched anew on every
		// call.
		if ( m_resultSetMetaData == null ) {
			m_resultSetMetaData = new ResultSetMetaData( m_backendConnection, m_statementID );
		}
		return m_resultSetMetaData;
	}

	public IParameterMetaData getParameterMetaData() throws DatabaseException {
		checkClosed();
		return new ParameterMetaData( m_backendConnection, m_statementID );
	}

	public void clearParameters() throws DatabaseException
	{
		m_vParameters = new Vector();
	}

	public boolean execute() throws DatabaseException
	{
		checkClosed();
		// The result is kept in the inherited m_resultSet, and the method reports true in every
		// case.
		m_resultSet = executeQuery();
		return true;
	}

	public IResultSet executeQuery() throws DatabaseException
	{
		checkClosed();
		// The array follows slot order, so a skipped parameter is sent as null.
		String parameters[] = new String[ m_vParameters.size( ) ];
		m_vParameters.copyInto( parameters );
		return new ResultSet( m_backendConnection, m_statementID, m_fetchSize, parameters );
	}
}
