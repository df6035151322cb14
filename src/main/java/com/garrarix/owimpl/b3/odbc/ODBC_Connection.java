/*
 * Logs a connection request, then opens a database connection, mapping the caller's type code to
 * the mode passed to Connection.createConnection.
 */
package com.garrarix.owimpl.b3.odbc;

import com.garrarix.ow.b3.database.DatabaseException;
import com.garrarix.ow.b3.database.IConnection;
import com.garrarix.ow.b3.database.Options;
import com.garrarix.owimpl.b3.database.Connection;

public class ODBC_Connection {

    static public IConnection create(
		    String busComponent,                        
		    String user,                                
		    String password,                            
	            String aaditionalbackendargs,               
                    int type)
		    throws DatabaseException {                 
		     
        // The password is left out of the logged text.
        LogUtil.infoMessage( 
            "Create new ODBC connection, BusComponent='"  
                + busComponent 
                + "', user='" 
                + user 
                + "', aditionalbackendargs='" 
                + aaditionalbackendargs
                + "'"); 

        // Type 2 maps to mode 0 and type 3 to mode 1; any other type fails with SQL state 08001.
        Options options = new Options(aaditionalbackendargs, "ODBC-Java: ");
        if (type == 2)
            return Connection.createConnection(busComponent, user, password, options, 0);
        if (type == 3)
            return Connection.createConnection(busComponent, user, password, options, 1);
        throw new DatabaseException("Wrong ODBC type specified (" + type + ")", "08001", 0);
    }

    /**
     * Returns an exception with an empty message to the caller instead of throwing it.
     */
    static public DatabaseException createException() {

        return(new DatabaseException(""));
    }
}
