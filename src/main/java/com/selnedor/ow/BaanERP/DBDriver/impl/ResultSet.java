package com.selnedor.ow.BaanERP.DBDriver.impl;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.selnedor.ow.BaanERP.DBDriver.IResultSet;
import com.selnedor.ow.BaanERP.DBDriver.IResultSetMetaData;
import com.selnedor.ow.BaanERP.DBDriver.SQLException;

/**
 * Base for all driver result sets; it serves as its own metadata object, so the column metadata
 * must be available for as long as the result set is.
 */
public abstract class ResultSet implements IResultSet, IResultSetMetaData {
    static Class resultSetClass;

    /**
     * The Class object is cached in a static field and loaded by name on first use.
     */
    private static final ILogger s_logger = LoggerFactory.createLogger(resultSetClass == null ? (resultSetClass = loadClass("com.selnedor.ow.BaanERP.DBDriver.impl.ResultSet")) : resultSetClass );

    protected static final String COMPNR = "company_nr";

    // Find the first result column with the given name.
    public int findColumn(String colName) throws SQLException {
        // Column numbers are 1-based. With duplicate names, the lowest column number wins.
        for ( int i = 1, nrCols = numResultCols(); i <= nrCols; i++ )
            if ( getColumnName(i).equals(colName) == true )
                return i;

        throw GetException("StatementResultSet.findColumn failed, column name " + colName + " does not exist");
    }

    // get the value of a column was a String, requires that the underlying column values can be safely
    // mapped onto the String object form. Use only for convenience where appropriate.
    public String getString(String colName) throws SQLException {
        return getString(findColumn(colName));
    }

    // get the metadata interface.
    public IResultSetMetaData getMetaData() throws SQLException {
        return this;
    }

    public abstract boolean next() throws SQLException;
    public abstract String  getString(int column) throws SQLException;
    public abstract void    close() throws SQLException;
    public abstract int     getColumnNullable(int column) throws SQLException;
    public abstract int     getColumnLength(int column) throws SQLException;
    public abstract int     getColumnType(int column) throws SQLException;
    public abstract String  getColumnName(int column) throws SQLException;
    public abstract int     numResultCols() throws SQLException ;

    /**
     * Logs the error at creation and returns it so callers can write "throw GetException(...)".
     */
    protected SQLException GetException(String message) {
        SQLException e = new SQLException(message);
        s_logger.errorException(e);
        return e;
    }

    // remove a prefix of exactly 8 characters followed by a dot
    protected String strip (String s) {
        if ( s == null ) {
            return null;
        }

        final int DELIMITER = '.';
        final int LENGTH = 8;

        int d;

        d = s.indexOf(DELIMITER);
        // Only a dot at index 8 counts; "abcdefgh.x" becomes "x", while "abc.x" and names without
        // a dot come back unchanged. Only the first dot is checked.
        if ( d == LENGTH ) {
            return s.substring(d+1);
        }

        return s;
    }

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (java.lang.ClassNotFoundException e) {
            // A missing class is turned into an error, so the static logger initialisation fails
            // hard instead of continuing without a logger.
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
