/*
 * Checked exception for database failures that can carry a SQL state and a vendor error code along
 * with its message.
 */
package com.garrarix.ow.b3.database;

public class DatabaseException extends Exception
{
    /**
     * Stays empty, and the vendor code stays zero, when only a message is given.
     */
    private String m_SQLState = "";
    private int m_vendorCode = 0;
    public DatabaseException(String message) {
    	super(message);
    }
    public DatabaseException(String message, String SQLState, int vendorCode) {
    	super(message);
    	m_SQLState = SQLState;
    	m_vendorCode = vendorCode;
    }
    
    public int getErrorCode() {
    	return m_vendorCode;
    }
    
    public String getSQLState() {
    	return m_SQLState;
    }
    
    
}
