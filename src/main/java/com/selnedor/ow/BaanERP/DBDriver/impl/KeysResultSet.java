/*
 * Serves foreign-key metadata as a nine-column result set held entirely in memory. Subclasses fill
 * it row by row through the protected add methods, with one call per column per row, which keeps
 * the nine vectors the same length. next then advances a shared row index, and getString reads
 * that position from the vector for the requested column. Numbers are stored as decimal strings,
 * and column and key names pass through strip on the way in while table names are kept as given.
 */
package com.selnedor.ow.BaanERP.DBDriver.impl;

import com.selnedor.ow.BaanERP.DBDriver.SQLException;

import java.util.Vector;

public class KeysResultSet extends ResultSet {
    protected static final int DB_COMBINED = 13;

    // column numbers
    private static final int COL_PKTABLE_NAME   =  1;
    private static final int COL_PKCOLUMN_NAME  =  2;
    private static final int COL_FKTABLE_NAME   =  3;
    private static final int COL_FKCOLUMN_NAME  =  4;
    private static final int COL_KEY_SEQ        =  5;
    private static final int COL_UPDATE_RULE    =  6;
    private static final int COL_DELETE_RULE    =  7;
    private static final int COL_FK_NAME        =  8;
    private static final int COL_PK_NAME        =  9;

    private static final int N_COLUMNS          =  9;

    /**
     * Element n of each of these vectors together forms row n. next only checks the size of this
     * vector, so a row missing from another vector fails later in getString instead of ending the
     * iteration.
     */
    private Vector m_PKTABLE_NAME   = new Vector();
    private Vector m_PKCOLUMN_NAME  = new Vector();
    private Vector m_FKTABLE_NAME   = new Vector();
    private Vector m_FKCOLUMN_NAME  = new Vector();
    private Vector m_KEY_SEQ        = new Vector();
    private Vector m_UPDATE_RULE    = new Vector();
    private Vector m_DELETE_RULE    = new Vector();
    private Vector m_PK_NAME        = new Vector();
    private Vector m_FK_NAME        = new Vector();
    /**
     * Starts before the first row and moves by one on each next call, so getString needs a prior
     * next that returned true; otherwise elementAt is asked for index -1 or an index past the end,
     * and it throws.
     */
    private int m_RowIndex = -1;
    
     public int numResultCols() throws SQLException {
        return N_COLUMNS;
     }

     public String getColumnName(int column) throws SQLException {
        switch ( column ) {
            case COL_PKTABLE_NAME:  return "PKTABLE_NAME";
            case COL_PKCOLUMN_NAME: return "PKCOLUMN_NAME";
            case COL_FKTABLE_NAME:  return "FKTABLE_NAME";
            case COL_FKCOLUMN_NAME: return "FKCOLUMN_NAME";
            case COL_KEY_SEQ:       return "KEY_SEQ";
            case COL_UPDATE_RULE:   return "UPDATE_RULE";
            case COL_DELETE_RULE:   return "DELETE_RULE";
            case COL_FK_NAME:       return "FK_NAME";
            case COL_PK_NAME:       return "PK_NAME";
        }

        // Column indexes are 1-based, so 0, 10 or any other value the switch does not match ends
        // up here.
        throw GetException("KeysResultSet.getColumnName() failed, invalid column index: " + column);
    }

    public int getColumnType(int column) throws SQLException {
        switch ( column ) {
            case COL_PKTABLE_NAME:  return 7;
            case COL_PKCOLUMN_NAME: return 7;
            case COL_FKTABLE_NAME:  return 7;
            case COL_FKCOLUMN_NAME: return 7;
            case COL_KEY_SEQ:       return 1;
            case COL_UPDATE_RULE:   return 1;
            case COL_DELETE_RULE:   return 1;
            case COL_FK_NAME:       return 7;
            case COL_PK_NAME:       return 7;
        }

        throw GetException("KeysResultSet.getColumnType() failed, invalid column index: " + column);
    }

    public int getColumnLength(int column) throws SQLException {
        // Length follows from the type: the type 7 columns report 32 and the others 0. An
        // out-of-range column throws from getColumnType before any length is chosen.
        switch ( getColumnType(column) ) {
            case 7:
                return 32;
            default:
                return 0;
        }
    }

    public int getColumnNullable(int column) throws SQLException {
        return 0;
    }

    public boolean next() throws SQLException {
        m_RowIndex++;
        // Example: after three rows have been added, successive calls return true for index 0, 1
        // and 2 and false once the index reaches 3. The index keeps growing on later calls, so the
        // set cannot be read a second time.
        return m_RowIndex < m_PKTABLE_NAME.size();
    }

    public String getString(int column) throws SQLException {
        switch ( column ) {
            case COL_PKTABLE_NAME:  return (String)m_PKTABLE_NAME.elementAt(m_RowIndex);
            case COL_PKCOLUMN_NAME: return (String)m_PKCOLUMN_NAME.elementAt(m_RowIndex);
            case COL_FKTABLE_NAME:  return (String)m_FKTABLE_NAME.elementAt(m_RowIndex);
            case COL_FKCOLUMN_NAME: return (String)m_FKCOLUMN_NAME.elementAt(m_RowIndex);
            case COL_KEY_SEQ:       return (String)m_KEY_SEQ.elementAt(m_RowIndex);
            case COL_UPDATE_RULE:   return (String)m_UPDATE_RULE.elementAt(m_RowIndex);
            case COL_DELETE_RULE:   return (String)m_DELETE_RULE.elementAt(m_RowIndex);
            case COL_FK_NAME:       return (String)m_FK_NAME.elementAt(m_RowIndex);
            case COL_PK_NAME:       return (String)m_PK_NAME.elementAt(m_RowIndex);
        }
        
        throw GetException("KeysResultSet.getString() failed, invalid column index: " + column);
    }

    public void close() throws SQLException {
        // no resources to free
    }

    // map a Baan rule code onto the JDBC rule code, -1 if unknown
    protected int get_jdbc_rule_type(int baanRule) {
        // Codes 1 and 4 both map to 3, 2 maps to 0, and 3 maps to 2. Any other code, including 0
        // or a negative value, gives -1, which the caller has to handle.
        switch ( baanRule ) {
            case 1:
                return 3;
            case 2:
                return 0;
            case 3:
                return 2; 
            case 4:
                return 3; 
        }

        return -1;
    }

    protected void addPKTABLE_NAME(String s) { 
        m_PKTABLE_NAME.addElement(s);
    }

    protected void addPKCOLUMN_NAME(String s) { 
        // strip removes a leading prefix of exactly eight characters followed by a dot, so
        // "abcdefgh.col" becomes "col". A name whose first dot sits elsewhere, or that has no dot,
        // is kept unchanged.
        m_PKCOLUMN_NAME.addElement(strip(s));
    }

    protected void addFKTABLE_NAME(String s) { 
        m_FKTABLE_NAME.addElement(s);
    }

    protected void addFKCOLUMN_NAME(String s) { 
        m_FKCOLUMN_NAME.addElement(strip(s));
    }

    protected void addKEY_SEQ(int i) { 
        // The int is kept as its decimal text, so 2 becomes "2", because getString casts every
        // element to String.
        m_KEY_SEQ.addElement(i+"");
    }

    protected void addUPDATE_RULE(int i) { 
        m_UPDATE_RULE.addElement(i+"");
    }

    protected void addDELETE_RULE(int i) { 
        m_DELETE_RULE.addElement(i+"");
    }

    protected void addPK_NAME(String s) { 
        m_PK_NAME.addElement(strip(s));
    }

    protected void addFK_NAME(String s) { 
        m_FK_NAME.addElement(strip(s));
    }    

    protected void addCompNrToKey (String pkTableName, 
                                   String fkTableName, 
                                   String pkName,
                                   String fkName,
                                   int    keySeq,
                                   int    updateRule,
                                   int    deleteRule) {

        // Add the company number to the key fields.
        addPKTABLE_NAME  (pkTableName);
        // Appends one complete row in a single call, so all nine vectors grow together. The name
        // "company_nr" has no dot and passes through strip unchanged.
        addPKCOLUMN_NAME ("company_nr");
        addFKTABLE_NAME  (fkTableName);
        addFKCOLUMN_NAME ("company_nr");
        addKEY_SEQ       (keySeq);
        addUPDATE_RULE   (updateRule);
        addDELETE_RULE   (deleteRule);
        addPK_NAME       (pkName);
        addFK_NAME       (fkName);
    }
}
