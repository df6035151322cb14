/*
 * Reads the rows of an executed statement forward only, pulling them from the backend in rowsets
 * of m_fetchSize rows identified by the statement ID. The backend constructor sends the execute
 * request, next() walks the current RowSet and loads the following one when it runs out, and
 * close() sends a reset for the statement. isLast may fetch the next rowset early into
 * m_nextRowSet, and next() then uses that one instead of asking again. The scrolling methods other
 * than next() only check that the set is open and return true or do nothing.
 */
package com.garrarix.owimpl.b3.database;

import com.garrarix.ow.b3.database.DatabaseException;
import com.garrarix.ow.b3.database.IResultSet;
import com.garrarix.ow.b3.database.IResultSetMetaData;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.bdf.BackendConnection;
import com.valmeren.exception.BusException;

public class ResultSet implements IResultSet {

	protected static final ILogger s_logger = LoggerFactory.createLogger( "com.garrarix.owimpl.b3.database", "ResultSet" );

	/**
	 * Stays null for the RowSet and no-argument constructors, so close() sends no reset for them.
	 */
	private BackendConnection m_backendConnection = null;

	protected String m_statementID = null;
	protected int m_fetchSize;
	protected boolean m_closed = false;
	protected boolean m_afterLast = false;
	protected boolean m_beforeFirst = true;
	/**
	 * One-based number of the row last reached by next(); 0 before the first successful call.
	 */
	protected int m_CurrentRow = 0;

	protected IResultSetMetaData m_rsMetaData = null;
	protected RowSet m_rowSet = null;
	/**
	 * Rowset fetched ahead by isLast; next() consumes it once and clears it.
	 */
	protected RowSet m_nextRowSet = null;

	// start row of the current rowset
	protected int m_CurrentRowSetStart = 0;

	
	/**
	 * needed for derive
	 *
	 */
	public ResultSet( )
	{
			
	}
	
	public ResultSet( BackendConnection backConn, String statementID, int fetchSize, String parameters[] ) throws DatabaseException
	{
		m_fetchSize = fetchSize;
		m_statementID = statementID;
		m_backendConnection = backConn;
		try {
			s_logger.message( "Execute Statement with statementID='" + m_statementID + "'" );
			Constructor cons = new Constructor();
			cons.addExecuteStatement( m_statementID, parameters );
			// Only the reply is logged; rows are requested later by next().
			String responseString = m_backendConnection.sendAndWaitForAnswer( cons ).getFirstData().getStringData();
			s_logger.message( "Execute Statement with statementID='" + m_statementID + "' returned " + responseString );
		} catch (BusException e) {
			s_logger.errorMessage( "Error, Execute Statement with statementID='" + m_statementID + 
				"' : " + e.getMessage( ) );
			throw new DatabaseException( "Communication link failure, Executing Statement " + e.getMessage(), "08S01", 0);
		}
	}
	

	public ResultSet( RowSet rs )
	{
		m_rowSet = rs;
	}

	public void close() throws DatabaseException {
		// Closing twice throws, since the first close has already set m_closed.
		checkClosed();
		// The flag is set before the reset request, so the set stays closed even when the reset
		// fails and the exception is thrown.
		m_closed = true;
		if ( m_backendConnection != null ) {
			try {
				Constructor cons = new Constructor();
				cons.addResetStatement( m_statementID );
				String responseString = m_backendConnection.sendAndWaitForAnswer( cons ).getFirstData().getStringData();
				s_logger.message( "Reset Statement with statementID='" + m_statementID + "' returned " + responseString );
			} catch (BusException e) {
				s_logger.errorMessage( "Error, Reset Statement with statementID='" + m_statementID + 
					"' : " + e.getMessage( ) );
				throw new DatabaseException( "Communication link failure, resetting Statement " + e.getMessage(), "08S01", 0);
			}
		}
	}

	public IResultSetMetaData getMetaData() throws DatabaseException {
		checkClosed();
		// Fetched from the backend only if setMetaData has not supplied an instance first.
		if ( m_rsMetaData == null ) {
			m_rsMetaData = new ResultSetMetaData( m_backendConnection, m_statementID );
		}
		return m_rsMetaData;
	}

	public void setMetaData( IResultSetMetaData rSetMetaData ) {
		m_rsMetaData = rSetMetaData;
	}

	/**
	 * Moves to the next row, fetching a new rowset from the backend
	 * when the current one is exhausted.
	 */
	public boolean next() throws DatabaseException {
		checkClosed();
		// The first rowset is requested lazily, starting at row 1.
		m_beforeFirst = false;
		if ( m_rowSet == null ) {
			m_rowSet = new RowSet( m_backendConnection, m_statementID, 1, m_fetchSize );
		}
		if ( !m_rowSet.next() ) {
			// A rowset whose counter reached its size may have more rows behind it; with a fetch
			// size of 10, after row 10 the next rowset starts at m_CurrentRow + 1 = 11.
			if (m_rowSet.size() == m_rowSet.counter())  {
				// end of the current rowset; fetch next rowset
				if (m_nextRowSet == null) {
					m_rowSet = new RowSet( m_backendConnection, m_statementID,  m_CurrentRow + 1, m_fetchSize );
				} else {
					m_rowSet = m_nextRowSet;
					m_nextRowSet = null;
				}
				if (m_rowSet.next()) {
					m_CurrentRow++;
					return true;
				} else {
					// When the following rowset yields nothing, the cursor is after the last row
					// and getRawData throws from then on.
					m_rowSet = null;
					m_afterLast = true;
					return false;
				}
			} else {
				// no more data in dataset
				m_rowSet = null;	// free up memory
				m_afterLast = true;
				return false;
			}
		} else {
			m_CurrentRow++;
			return true;
		}
	}

	public boolean previous() throws DatabaseException {
		checkClosed();
		return true;
	}

	public boolean first() throws DatabaseException {
		checkClosed();
		return true;
	}

	public boolean last() throws DatabaseException {
		checkClosed();
		return true;
	}

	public boolean absolute(int row) throws DatabaseException {
		checkClosed();
		return true;
	}

	public boolean relative(int rows) throws DatabaseException {
		checkClosed();
		return true;
	}

	public String getRawData( int x ) throws DatabaseException {
		checkClosed();
		// m_rowSet is null before the first next() on a backend result, and after next() has
		// returned false.
		if ( m_rowSet == null ) {
			throw new DatabaseException( "Current row not exists" );
		}
		return m_rowSet.getRawData( x );
	}

	public String getCursorName() throws DatabaseException {
		checkClosed();
		return null;
	}

	public int getRow() throws DatabaseException {
		checkClosed();
		return m_CurrentRow;
	}

	public boolean isBeforeFirst() throws DatabaseException {
		checkClosed();
		return m_beforeFirst;
	}

	public boolean isAfterLast() throws DatabaseException {
		checkClosed();
		return m_afterLast;
	}

	/**
	 * Returns true when positioned on the first row and not after the last row.
	 */
	public boolean isFirst() throws DatabaseException {
		checkClosed();
		// m_CurrentRow is still 1 when a one-row result has been read past, so the after-last flag
		// is checked as well.
		if ( m_CurrentRow == 1 ) {
			if ( isAfterLast( ) ) {
				return false;
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns true if the rowset is positioned on the last valid row.
	 * At the end of a full rowset this is found out by requesting the next rowset.
	 */
	public boolean isLast() throws DatabaseException {
		checkClosed();
		if ( m_rowSet == null ) {
			return false;
		}
		// Three cases: a rowset shorter than its size ends where the counter reaches ActualSize; a
		// full rowset that has been read through needs the next rowset, starting at m_CurrentRow +
		// 1, to see whether anything follows; otherwise the counter must be at ActualSize and that
		// size must be nonzero.
		if ( m_rowSet.ActualSize() < m_rowSet.size() ) {
			return (m_rowSet.counter() == m_rowSet.ActualSize());
		} else if ( m_rowSet.size() == m_rowSet.counter() ) {
			if ( m_nextRowSet == null ) {
				m_nextRowSet = new RowSet( m_backendConnection, m_statementID, m_CurrentRow + 1, m_fetchSize );
			}
			return (m_nextRowSet.ActualSize() == 0 ? true : false );
		} else if ( m_rowSet.counter() == m_rowSet.ActualSize() ) {
			return (m_rowSet.ActualSize( ) != 0);
		} else {
			return false;
		}
	}

	public void beforeFirst() throws DatabaseException {
		checkClosed();
	}

	public void afterLast() throws DatabaseException {
		checkClosed();
	}

	public void setFetchSize( int rows ) throws DatabaseException {
		checkClosed();
		// Only rowsets fetched after this call use the new size.
		m_fetchSize = rows;
	}

	public int getFetchSize() throws DatabaseException {
		checkClosed();
		return m_fetchSize;
	}

	protected void checkClosed() throws DatabaseException {
		if ( m_closed ) {
			throw new DatabaseException("this ResultSet is Closed");
		}
	}

	/**
	 * find the column number of the column with the given name
	 */
	public int findColumn(String columnName) throws DatabaseException {
		// Matching is an exact, case-sensitive equals against each column name in order from 1, so
		// the first duplicate name wins; a null columnName throws NullPointerException once there
		// is at least one column.
		int i = 0;

		// Called for its side effect of loading m_rsMetaData, which also checks that the set is
		// still open.
		getMetaData();
		int numColumns = m_rsMetaData.getColumnCount();

		for( i = 1; i <=  numColumns; i++ ) {
			String existingName = m_rsMetaData.getColumnName(i);
			if ( columnName.equals( existingName ) ) {
				return i;
			}
		}
		throw new DatabaseException( "Could not find column with column name '" + columnName + "'");
	}


}
