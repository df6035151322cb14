/*
 * Requests row-set metadata from the server in the constructor and stores its XML through the base
 * class. Callers pass either a statement ID or, from DatabaseMetaData, a metadata command name.
 * Failures are logged and rethrown with state 08S01.
 */
package com.garrarix.owimpl.b3.database_direct;

import com.garrarix.ow.b3.database.DatabaseException;
import com.selnedor.ow.BaanERP.ServerInstance;

/**
 * Implementation of the IResultSetMetaData
 */
public class ResultSetMetaData extends com.garrarix.owimpl.b3.database.ResultSetMetaData {

    public ResultSetMetaData(ServerInstance serverInstance, String statementID) throws DatabaseException {
        super();
        
        try {
            s_logger.message(serverInstance.LOG_PREFIX + "GetResultSetMetaData with statementID='" + statementID + "'");
            super.setXMLData(serverInstance.DB_getRowSetMetaData(statementID).getXMLData());
        } catch (Exception e) {
            String msg = "Error GetResultSetMetaData with statementID='" + statementID + "' : " + e.getMessage();
            s_logger.errorMessage(msg);
            throw new DatabaseException(msg, "08S01", 0);
        }
    }
}
