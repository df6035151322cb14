/*
 * Iterates query results in two modes. Server-backed: the constructor executes a statement ID
 * under the shared lock, and rows are then fetched lazily as single-row RowSets keyed by row
 * number. Preloaded: the set wraps a RowSet that already holds every row, as DatabaseMetaData
 * builds it, so no fetch or reset reaches the server. next() and isLast() share m_rowSet, the
 * look-ahead m_nextRowSet and the row counter m_CurrentRow.
 */
package com.garrarix.owimpl.b3.database_direct;

import com.garrarix.ow.b3.database.DatabaseException;
import com.garrarix.ow.b3.database.IResultSetMetaData;
import com.selnedor.ow.BaanERP.ServerInstance;

/**
 * Implementation of the IResultSet for the QueryObject
 */
public class ResultSet extends com.garrarix.owimpl.b3.database.ResultSet {

    private ServerInstance m_serverInstance = null;
    /**
     * True only for the preloaded mode; it routes next(), isLast() and close() away from every
     * server call.
     */
    private boolean bStatementReady = false;

    public ResultSet(ServerInstance serverInstance, String statementID, String[] param) throws DatabaseException {
        super();
        m_statementID = statementID;
        m_serverInstance = serverInstance;
        try {
            s_logger.message(m_serverInstance.LOG_PREFIX + "Execute Statement with statementID= " + m_statementID);
            String w_executeResponse = null;
            // The shared lock is ServerInstance.SyncObject, the same one Statement and
            // PreparedStatement hold while preparing.
            synchronized (ServerInstance.SyncObject) {
                w_executeResponse = m_serverInstance.DB_executeStatement(m_statementID, param);
            }
            s_logger.message(m_serverInstance.LOG_PREFIX + "Execute Statement with statementID= " + m_statementID + "' returned " + w_executeResponse);
        } catch (Exception e) {
            String msg = "Error, Execute Statement with statementID='" + m_statementID + "' : " + e.getMessage();
            s_logger.errorMessage(msg);
            throw new DatabaseException(msg, "08S01", 0);
        }
    }

    public ResultSet(RowSet w_rowset) {
        super();
        this.m_rowSet = w_rowset;
        this.bStatementReady = true;
    }

    public void close() throws DatabaseException {
        checkClosed();
        // Marked closed before the reset, so the set counts as closed even when the reset throws.
        m_closed = true;
        if (!bStatementReady) {
            try {
                String w_closeResponse = m_serverInstance.DB_resetStatement(m_statementID);
                s_logger.message(m_serverInstance.LOG_PREFIX + "Reset Statement with statementID='" + m_statementID + "' returned " + w_closeResponse);
            } catch (Exception e) {
                String msg = "Error, Reset Statement with statementID='" + m_statementID + "' : " + e.getMessage();
                s_logger.errorMessage(msg);
                throw new DatabaseException(msg, "08S01", 0);
            }
        }
    }


    public IResultSetMetaData getMetaData() throws DatabaseException {
        checkClosed();
        // Metadata is requested once per set by statement ID and then cached. Preloaded sets
        // receive theirs through setMetaData instead.
        if (m_rsMetaData == null) {
            m_rsMetaData = new ResultSetMetaData(m_serverInstance, m_statementID);
        }
        return m_rsMetaData;
    }

    /*
     * set the meta data ( used for direct database access )
     */
    public void setMetaData(IResultSetMetaData metaData) {
        m_rsMetaData = metaData;
    }


    /**
     * Move to the next row, fetching the next rowset from the server when needed.
     */
    public boolean next() throws DatabaseException {
        checkClosed();
        m_beforeFirst = false;
        if (m_rowSet == null) {
            // The first call fetches starting at row 1.
            m_rowSet = new RowSet(m_serverInstance, m_statementID, 1);
        }
        // try to get the next row in the local xml DOM cache
        if (m_rowSet.next()) {
            m_CurrentRow += 1;
            return true;
        } else {
            // A preloaded set has nothing more to fetch, so running out of its rows ends the
            // iteration.
            if (bStatementReady) {
                m_rowSet = null;
                m_afterLast = true;
                return false;
            }
            else if (m_rowSet.size() == m_rowSet.counter()) {
                // already hit last row in rowset, fetch next rowset
                if (m_nextRowSet == null) {
                    // The fetch starts right after the last row returned. For example, after three
                    // rows m_CurrentRow is 3, so the fetch begins at row 4.
                    m_rowSet = new RowSet(m_serverInstance, m_statementID, m_CurrentRow + 1);
                } else {
                    // This reuses the rowset that isLast() already fetched ahead, so that block is
                    // not requested twice.
                    m_rowSet = m_nextRowSet;
                    m_nextRowSet = null;
                }
                if (m_rowSet.next()) {
                    m_CurrentRow += 1;
                    return true;
                } else {
                    m_rowSet = null;
                    m_afterLast = true;
                    return false;
                }
            } else {
                // The current block stopped before its counter reached its size, which is treated
                // as the end of the data.
                m_rowSet = null;
                m_afterLast = true;
                return false;
            }
        }
    }

    /**
     * Return true if we are on the last line
     */
    public boolean isLast() throws DatabaseException {
        checkClosed();
        // Before the first next() or after the end, no row is current, so the answer is false.
        if (m_rowSet == null) {
            return false;
        } else if (!bStatementReady && (m_rowSet.size() == m_rowSet.counter())) {
            // Hit the last row in the local rowset, so look ahead at the
            // next rowset.
            if (m_nextRowSet == null) {
                // If this look-ahead fetch comes back empty, the current row is the last one. The
                // fetched block is kept for next() to consume.
                m_nextRowSet = new RowSet(m_serverInstance, m_statementID, m_CurrentRow + 1);
            }
            return (m_nextRowSet.size() == 0);
        } else if (m_rowSet.counter() == m_rowSet.size()) {
            // only the last rowset can have size = 0
            return (m_rowSet.size() != 0);
        } else {
            return false;
        }
    }

    public void setFetchSize(int fetchsize) throws DatabaseException
    {
    	// The requested fetch size is ignored. getFetchSize reports 1, matching the row-by-row
    	// fetches.
    	checkClosed();
    }

    public int getFetchSize() throws DatabaseException {
    	checkClosed();
		return 1;
    }

}
