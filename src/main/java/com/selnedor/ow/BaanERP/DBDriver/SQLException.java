/*
 * Checked exception of this package, distinct from java.sql.SQLException, carrying a reason, an
 * optional SQL state and a vendor code that default to null and 0.
 */
package com.selnedor.ow.BaanERP.DBDriver;

public class SQLException extends Exception {
    String m_Reason;
    String m_SQLState = null;
    int m_vendorCode = 0;

    public SQLException() {
    }

    public SQLException(String reason) {
        super(reason);
        m_Reason = reason;
    }

    public SQLException(String reason, String sqlState) {
        super(reason);
        m_Reason = reason;
        m_SQLState = sqlState;
    }

    public SQLException(String reason, String sqlState, int vendorCode) {
        super(reason);
        m_Reason = reason;
        m_SQLState = sqlState;
        m_vendorCode = vendorCode;
    }

    public int getErrorCode() {
        return m_vendorCode;
    }

    public String getReason() {
        return m_Reason;
    }

    public String getSQLState() {
        return m_SQLState;
    }

    /**
     * Always appends both fields, e.g. new SQLException("x") gives "x, SQLState='null',
     * VendorCode=0"; the no-argument form starts with "null".
     */
    public String getMessage() {
        return super.getMessage() + ", SQLState='" + m_SQLState + "', " + "VendorCode=" + m_vendorCode;
    }
}
