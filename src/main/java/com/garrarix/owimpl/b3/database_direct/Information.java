/*
 * Reads the database information XML from the server instance once, in the constructor, into the
 * inherited data field. Any failure is logged and rethrown with state 08S01.
 */
package com.garrarix.owimpl.b3.database_direct;

import com.garrarix.ow.b3.database.DatabaseException;
import com.selnedor.ow.BaanERP.ServerInstance;

public class Information extends com.garrarix.owimpl.b3.database.Information {

    public Information(ServerInstance serverInstance) throws DatabaseException {
        try {
            m_xmlData = serverInstance.DB_getDatabaseInformation().getXMLData();
        } catch (Exception e) {
            s_logger.errorMessage(e.getMessage());
            throw new DatabaseException("DB getInformation Error, " + e.getMessage(), "08S01", 0);
        }
    }
}
