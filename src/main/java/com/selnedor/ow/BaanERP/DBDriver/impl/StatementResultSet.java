package com.selnedor.ow.BaanERP.DBDriver.impl;

import com.selnedor.ow.BaanERP.DBDriver.SQLException;
import com.selnedor.ow.BaanERP.DBDriver.jni.IJbdb;

/**
 * Exposes native result columns to callers, expanding each array column into one column per
 * element, e.g. original depths {1,3} give 4 exposed columns: a, b(1), b(2), b(3).
 */
public class StatementResultSet extends ResultSet {
    private int m_StatementId           = -1;
    private int m_OriginalNumResultCols = 0;
    private int m_ExposedNumResultCols  = 0;

    private int[]    m_OriginalColumnDepth           = { };
    private int[]    m_FromExposedToOriginalColumn   = { };
    private int[]    m_FromExposedColumnToArrayIndex = { };
    private String[] m_ExposedColumnName             = { };
    private int   [] m_ExposedColumnType             = { };
    private int   [] m_ExposedColumnLength           = { };
    private int   [] m_ExposedColumnNullable         = { };
    private IJbdb m_Jbdb_API                  = null;

    StatementResultSet(int statementId, IJbdb jbdb) throws SQLException {
        m_Jbdb_API = jbdb;
        m_StatementId = statementId;

        m_OriginalNumResultCols = m_Jbdb_API.statementNumResultCols(m_StatementId);
        m_OriginalColumnDepth = new int[m_OriginalNumResultCols];

        for (int originalColumn = 0; originalColumn < m_OriginalNumResultCols; originalColumn++) {
            int n_columns_in_original_column =  m_Jbdb_API.statementGetColumnDepth(m_StatementId, originalColumn);
            m_OriginalColumnDepth[originalColumn] = n_columns_in_original_column;
            // The exposed column count is the sum of all depths; a depth of 0 hides that column
            // entirely.
            m_ExposedNumResultCols += n_columns_in_original_column;
        }

        m_FromExposedToOriginalColumn   = new int[m_ExposedNumResultCols];
        m_FromExposedColumnToArrayIndex = new int[m_ExposedNumResultCols];

        int currentExposedColumn = 0;
        for (int originalColumn = 0; originalColumn < m_OriginalNumResultCols; originalColumn++) {
            int n_columns_in_original_column = m_OriginalColumnDepth[originalColumn];

            for (int i = 0; i < n_columns_in_original_column; i++) {
                m_FromExposedToOriginalColumn[currentExposedColumn]     = originalColumn;
                // -1 marks a plain column (depth 1), read with statementGetValue; otherwise the
                // entry holds the 0-based element index.
                m_FromExposedColumnToArrayIndex[currentExposedColumn++] = n_columns_in_original_column == 1 ? -1 : i;
            }
        }

        m_ExposedColumnName         = new String[m_ExposedNumResultCols];
        m_ExposedColumnType         = new int   [m_ExposedNumResultCols];
        m_ExposedColumnLength       = new int   [m_ExposedNumResultCols];
        m_ExposedColumnNullable     = new int   [m_ExposedNumResultCols];

        for (int exposedColumn = 0; exposedColumn < m_ExposedNumResultCols; exposedColumn++) {
            int originalColumn = m_FromExposedToOriginalColumn[exposedColumn];
            String colName = m_Jbdb_API.statementGetColumnName(m_StatementId, originalColumn);
            int arrayIndex = m_FromExposedColumnToArrayIndex[exposedColumn];

            if (arrayIndex >= 0)
                colName += "(" + (arrayIndex + 1) + ")";

            m_ExposedColumnName[exposedColumn]      = colName;
            // Every element of an array column shares the type, length and nullability of its
            // original column.
            m_ExposedColumnType[exposedColumn]      = m_Jbdb_API.statementGetColumnType(m_StatementId, originalColumn);
            m_ExposedColumnLength[exposedColumn]    = m_Jbdb_API.statementGetColumnLength(m_StatementId, originalColumn);
            m_ExposedColumnNullable[exposedColumn]  = m_Jbdb_API.statementGetColumnNullable(m_StatementId, originalColumn);
        }
    }

     // deallocate the resultset.
     public void close() throws SQLException {
        // Close only breaks off the native statement; the statement handle itself stays owned by
        // Statement.
        m_Jbdb_API.statementBreak(m_StatementId);
     }

     // get the value of a column was a String, requires that the underlying column values can be safely
     // mapped onto the String object form.
     public String getString(int column) throws SQLException {
        if ( column < 1 || column > m_ExposedNumResultCols )
            throw GetException("StatementResultSet.getString() failed, invalid column index: " + column);

        // Converts the 1-based exposed column to the 0-based arrays only after the range check.
        column--;
        int originalColumn = m_FromExposedToOriginalColumn[column];
        int arrayIndex     = m_FromExposedColumnToArrayIndex[column];

        if ( arrayIndex < 0 )
            return m_Jbdb_API.statementGetValue(m_StatementId, originalColumn);
        else
            return m_Jbdb_API.statementGetArrayValue(m_StatementId, originalColumn, arrayIndex);
    }

    // move the cursor to the next row in the resultset. Returns the value true if there
    // are more row data items.
    public boolean next() throws SQLException {
        return m_Jbdb_API.statementFetch(m_StatementId);
    }

    // return the number of columns in the answer set.
    public int numResultCols() {
        return m_ExposedNumResultCols;
    }

    // return the name of the column identified by index, where the index values begin at 1. Throws an exception
    // if the index is out of range.
    public String getColumnName(int column) throws SQLException {
        if ((column < 1) || (column > m_ExposedNumResultCols))
            throw GetException("StatementResultSet.getColumnName() failed, invalid column index: " + column);

        return m_ExposedColumnName[column-1];
    }

    // return the length of the column identified by index, where the index values begin at 1.
    public int getColumnLength(int column) throws SQLException {
        if ((column < 1) || (column > m_ExposedNumResultCols))
            throw GetException("StatementResultSet.getColumnLength() failed, invalid column index: " + column);

        return m_ExposedColumnLength[column-1];
    }

    // return the type of the column identified by index, where the index values begin at 1.
    public int getColumnType(int column) throws SQLException  {
        if ((column < 1) || (column > m_ExposedNumResultCols))
            throw GetException("StatementResultSet.getColumnType() failed, invalid column index: " + column);

        return m_ExposedColumnType[column-1];
    }

    // return the nullability of the column identified by index, where the index values begin at 1.
    public int getColumnNullable(int column) throws SQLException  {
        if ((column < 1) || (column > m_ExposedNumResultCols))
            throw GetException("StatementResultSet.getColumnNullable() failed, invalid column index: " + column);

        return m_ExposedColumnNullable[column-1];
    }
}
