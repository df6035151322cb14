/*
 * Lists the primary key columns of one table as a five-column result set that is computed once, in
 * the constructor. The constructor reads the table's metadata, finds the first column flagged as
 * primary index and copies the base names of its child columns into m_Childs. When the connection
 * is not in single-company mode, it adds "company_nr" as the last key part. next walks through
 * that array, and getString derives every value from the current array position and the table
 * name.
 */
package com.selnedor.ow.BaanERP.DBDriver.impl;

import com.selnedor.ow.BaanERP.DBDriver.IConnection;
import com.selnedor.ow.BaanERP.DBDriver.SQLException;
import com.selnedor.ow.BaanERP.DBDriver.jni.IJbdb;

public class PrimaryKeysResultSet extends ResultSet {
    private static final int COL_TABLE_NAME   =  1;
    private static final int COL_COLUMN_NAME  =  2;
    private static final int COL_KEY_SEQ      =  3;
    private static final int COL_PK_NAME      =  4;
    private static final int COL_PK_DESC      =  5;

    private static final int N_COLUMNS        =  5;

    private static final String INDEX = "._index1";

    /**
     * Stays null when the table has no primary index column or when the metadata lookup throws. In
     * that case next returns false at once and the set is empty.
     */
    private String[] m_Childs = null;
    private int m_NextChildIndex = -1;
    private String m_TableName;

    PrimaryKeysResultSet(IConnection connection, String table) {
        m_TableName = table;

        try {
            IJbdb.IColumn[] rootColumns = connection.getTableMetadata(table).getColumns();

            for ( int i = 0; i < rootColumns.length; i++ ) {
                if (rootColumns[i].isPrimaryIndex() == true ) {
                    if ( !connection.isSingleCompanyMode() ) {
                        // multi company: the company number is part of the key
                        IJbdb.IColumn[] childColumns = rootColumns[i].getChildren();
                         // The extra slot holds the company number. Example: children a and b give
                         // the rows a, b and company_nr with key sequence 1, 2 and 3.
                         m_Childs = new String[childColumns.length + 1];
                         int ii;
                         for ( ii = 0; ii < childColumns.length; ii++ ) {
                            m_Childs[ii] = childColumns[ii].getBaseName();
                         }

                         m_Childs[ii] = "company_nr";
                    }
                    else {
                        IJbdb.IColumn[] childColumns = rootColumns[i].getChildren();
                        m_Childs = new String[childColumns.length];
                        for ( int ii = 0; ii < childColumns.length; ii++ )
                            m_Childs[ii] = childColumns[ii].getBaseName();
                    }
                    // Only the first primary index column is used, and any later one is ignored.
                    return;
                }
            }
        } catch ( SQLException e ) {}

        return;
    }
   
    public int numResultCols() throws SQLException {
        return N_COLUMNS;
    }

    public String getColumnName(int column) throws SQLException {
        switch ( column ) {
            case COL_TABLE_NAME:  return "TABLE_NAME";
            case COL_COLUMN_NAME: return "COLUMN_NAME";
            case COL_KEY_SEQ:     return "COL_KEY_SEQ";
            case COL_PK_NAME:     return "COL_PK_NAME";
            case COL_PK_DESC:     return "COL_PK_DESC";
        }

        throw GetException("PrimaryKeysResultSet.getColumnName() failed, invalid column index: " + column);
    }

    public int getColumnType(int column) throws SQLException {
        switch ( column ) {
            case COL_TABLE_NAME:  return 7;
            case COL_COLUMN_NAME: return 7;
            case COL_KEY_SEQ:     return 1;
            case COL_PK_NAME:     return 7;
            case COL_PK_DESC:     return 7;
        }

        throw GetException("PrimaryKeysResultSet.getColumnType() failed, invalid column index: " + column);
    }

    public int getColumnLength(int column) throws SQLException {
        switch ( column ) {
            case COL_TABLE_NAME:  return 32;
            case COL_COLUMN_NAME: return 32;
            case COL_KEY_SEQ:     return 0;
            case COL_PK_NAME:     return 32;
            case COL_PK_DESC:     return 32;
        }

        throw GetException("PrimaryKeysResultSet.getColumnLength() failed, invalid column index: " + column);
    }

    public int getColumnNullable(int column) throws SQLException {
        return 0;
    }

    public void close() throws SQLException {
        // no resources to free
    }

    public boolean next() throws SQLException {
        if ( m_Childs == null )
            return false;

        int nrChildFields = m_Childs.length;
        m_NextChildIndex++;

        // The index is incremented even after the end is reached, so a finished set stays
        // finished.
        return m_NextChildIndex < nrChildFields;
    }

    public String getString(int column) throws SQLException
    {
        switch ( column )
        {
            case COL_TABLE_NAME:
                return m_TableName;
            // Reading this column before a next that returned true fails, because the index is
            // still -1 or already past the end.
            case COL_COLUMN_NAME:
            // Both columns report the same key part name after strip.
            case COL_PK_DESC:
                return strip(m_Childs[m_NextChildIndex]);
            case COL_KEY_SEQ:
                // Sequence numbers are 1-based, so array position 0 gives "1".
                return "" + (m_NextChildIndex+1);
            case COL_PK_NAME:
                // The key name is the table name plus a fixed suffix, and it is the same on every
                // row.
                return m_TableName + INDEX;
        }

        throw GetException("PrimaryKeysResultSet.getString() failed, invalid column index: " + column);
    }
}
