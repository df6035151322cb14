/*
 * Wraps one native statement handle reached through the connection's IJbdb interface. The
 * constructor creates the handle for a session. prepare sends the SQL text and builds a
 * StatementResultSet that reads the column layout of the prepared statement. execute then runs it
 * with the company number given at construction and hands back that same result set object. Every
 * operation except close first passes checkStatus, so all of them fail once the statement is
 * closed, and 1-based parameter indexes are shifted to 0-based before the native calls.
 */
package com.selnedor.ow.BaanERP.DBDriver.impl;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.selnedor.ow.BaanERP.DBDriver.IResultSet;
import com.selnedor.ow.BaanERP.DBDriver.IResultSetMetaData;
import com.selnedor.ow.BaanERP.DBDriver.IStatement;
import com.selnedor.ow.BaanERP.DBDriver.SQLException;

public class Statement implements IStatement {
    private static final String LOG_STATEMENT_GET_PARAMETER_TYPE_INDEX = "Statement.getParameterType(index=";
    private static final String LOG_STRING_CLOSE = ")";
    private static final String LOG_VALUE = ",value=";
    private static final String LOG_STATEMENT_SET_STRING_INDEX = "Statement.setString(index=";
    static Class statementClass;
    /**
     * The class object is loaded by name once and cached in statementClass. loadClass turns a
     * missing class into NoClassDefFoundError.
     */
    private static final ILogger s_logger = LoggerFactory.createLogger(statementClass == null ? (statementClass = loadClass("com.selnedor.ow.BaanERP.DBDriver.impl.Statement")) : statementClass );
    private Connection       m_Connection        = null;
    private int              m_StatementId       = -1;
    private int              m_SessionId         = -1;
    /**
     * Null until prepare runs, so execute or getResultSet called before prepare returns null.
     */
    private IResultSet       m_ResultSet         = null;
    private int              m_compNr            = 0;
    /**
     * Becomes false only after the native handle has been created.
     */
    private boolean          m_Closed            = true;

    Statement(Connection connection, int sessionId, int comp_nr) throws SQLException {
        m_Connection    = connection;
        s_logger.flowMessage(m_Connection.m_prefix + "Statement(sessionId=" + sessionId + ")");
        m_SessionId     = sessionId;
        m_compNr        = comp_nr;
        m_StatementId   = m_Connection.getIJbdb_api().createStatement(m_SessionId);
        m_Closed        = false;
    }

    public void close() throws SQLException {
        s_logger.flowMessage(m_Connection.m_prefix + "Statement.close()");
        if ( !m_Closed ) {
            // The flag is set before the native close, so a second close does nothing. If
            // statementClose throws, the statement still counts as closed and the unregister step
            // is skipped.
            m_Closed = true;
            m_Connection.getIJbdb_api().statementClose(m_StatementId);
            m_Connection.unregisterStatement(this);
        }
    }

    // prepare the statement, given the sql text. Returns metadata
    // interface for query executed.
    public IResultSetMetaData prepare(String statement) throws SQLException {
        s_logger.flowMessage(m_Connection.m_prefix + "Statement.prepare()");
        s_logger.flowMessage(m_Connection.m_prefix + "Query text: " + statement);
        checkStatus("prepare()");
        m_Connection.getIJbdb_api().statementPrepare(m_StatementId, statement, m_SessionId);
        // The statement must be prepared before the result set is built, because the
        // StatementResultSet constructor reads the result column count and layout from this
        // handle.
        m_ResultSet = new StatementResultSet(m_StatementId, m_Connection.getIJbdb_api());

        return m_ResultSet.getMetaData();
    }

    // execute a previously prepared statement.
    public IResultSet execute() throws SQLException {
        s_logger.flowMessage(m_Connection.m_prefix + "Statement.execute()");
        checkStatus("execute()");
        m_Connection.getIJbdb_api().statementExecute(m_StatementId, m_compNr);

        // Each execute reuses the result set made by the last prepare, and preparing again
        // replaces it.
        return m_ResultSet;
    }

    // set the query timeout that applies to this statement instance.
    public void setQueryTimeout(int seconds) throws SQLException {
        s_logger.flowMessage(m_Connection.m_prefix + "Statement.setQueryTimeout(seconds=" + seconds + ")");
        checkStatus("setQueryTimeout()");
        m_Connection.getIJbdb_api().statementSetQueryTimeout(m_StatementId, seconds);
    }

    // return the number of parameters.
    public int numParameters() throws SQLException {
        s_logger.flowMessage(m_Connection.m_prefix + "Statement.numParameters()");
        checkStatus("numParameters()");
        return m_Connection.getIJbdb_api().statementNumParameters(m_StatementId);
    }

    // return the type of the parameter identified by index, where the index values begin at 1.
    public int getParameterType(int index) throws SQLException {
        s_logger.flowMessage(m_Connection.m_prefix + LOG_STATEMENT_GET_PARAMETER_TYPE_INDEX + index + LOG_STRING_CLOSE);
        checkStatus("getParameterType()");
        // Callers pass 1-based indexes, so index 1 reaches the native layer as 0. The returned
        // type is passed through unconverted.
        int baanType = m_Connection.getIJbdb_api().statementGetParameterType(m_StatementId, index-1);
        s_logger.flowMessage(m_Connection.m_prefix + "ParameterType for index=" + index + ", = (baan) " + baanType);

        return baanType;
    }

    // bind string value parameter at given index, where the index values begin at 1.
    public void setString(int index, String value) throws SQLException {
        s_logger.flowMessage(m_Connection.m_prefix + LOG_STATEMENT_SET_STRING_INDEX + index + LOG_VALUE + value + LOG_STRING_CLOSE);
        checkStatus("setString()");
        // Uses the same shift from 1-based to 0-based as getParameterType.
        m_Connection.getIJbdb_api().statementBindParameter(m_StatementId, index-1, value);
    }

    // return the result set interface.
    public IResultSet getResultSet() throws SQLException {
        checkStatus("getResultSet()");
        return m_ResultSet;
    }

    private void checkStatus(String where) throws SQLException {
        if ( m_Closed ) {
            // The message carries the connection prefix and the calling method, for example
            // "execute() called on closed statement" after the prefix.
            SQLException e = new SQLException(m_Connection.m_prefix + where + " called on closed statement");
            s_logger.errorException(e);
            throw e;
        }
    }

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
