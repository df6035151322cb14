package com.garrarix.b3.server;

import com.valmeren.co.SQLError;
import com.valmeren.co.dom.SQLErrorImpl;

/**
 * Database exception.
 */

public class DatabaseException extends ServerException
{
    String m_SQLState = null;
    /**
     * The vendor code stays 0 and the SQL state stays null when the message-only constructor is
     * used.
     */
    int m_vendorCode = 0;
    
    /**
     * Exception with code and state.
     */
    public DatabaseException(String message, String sqlState, int vendorCode)
    {
        super(message);
        this.m_SQLState = sqlState;
        this.m_vendorCode = vendorCode;
    }

    /**
     * Exception without code and state.
     */
    public DatabaseException(String message)
    {
        super(message);
    }    
   
    /**
     * get SQL Error.
     * @return SQL Error
     */
    
    public SQLError getSQLError()
    {
        // A new error object is built on each call from the stored message, code and state.
        SQLError sqlerror = new SQLErrorImpl();
        sqlerror.setErrorCode(m_vendorCode);
        sqlerror.setMessage(this.getMessage());
        sqlerror.setState(m_SQLState);
        return sqlerror;
    }
    
}
