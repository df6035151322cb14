/*
 * Asks the server for the parameter metadata of one prepared statement ID in the constructor and
 * stores the returned XML through the base class. Any exception in the request is logged and
 * rethrown as a DatabaseException with state 08S01 and code 0, and the message names the statement
 * ID.
 */
package com.garrarix.owimpl.b3.database_direct;

import com.garrarix.b3.server.IDBParameterMetaData;
import com.garrarix.ow.b3.database.DatabaseException;
import com.selnedor.ow.BaanERP.ServerInstance;

public class ParameterMetaData extends com.garrarix.owimpl.b3.database.ParameterMetaData {

    public ParameterMetaData(ServerInstance serverInstance, String statementID) throws DatabaseException {
        super();
        
        try {
            s_logger.message("Get Parameter MetaData with statementID='" + statementID + "'");
            IDBParameterMetaData w_xmlParameterMetaData = serverInstance.DB_getParameterMetaData(statementID);
            w_xmlParameterMetaData.getXMLData();
            super.setXMLData(w_xmlParameterMetaData.getXMLData());
        } catch (Exception e) {
            String errmsg = "Error, Get Parameter MetaData with statementID='" + statementID + "' : " + e.getMessage();
            s_logger.errorMessage(errmsg);
            throw new DatabaseException(errmsg, "08S01", 0);
        }
    }
}
