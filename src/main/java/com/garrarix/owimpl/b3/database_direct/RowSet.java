/*
 * Holds one block of rows as an XML element. The element is either supplied whole (a complete
 * metadata result) or fetched from the server for a statement starting at a given row counter.
 * size() gives the local row count that ResultSet compares with the inherited counter to decide
 * when to fetch again.
 */
package com.garrarix.owimpl.b3.database_direct;

import com.garrarix.b3.dom.Element;
import com.garrarix.ow.b3.database.DatabaseException;
import com.selnedor.ow.BaanERP.ServerInstance;

/**
 * Implementation of IRowSet for QueryObject
 */
public class RowSet extends com.garrarix.owimpl.b3.database.RowSet {

    private int m_localsize = 1;


    /**
     * construct new rowset with a DOM element as backing data
     */
    protected RowSet(Element data) {
        super();
        m_xmlRowSet = data;
        // For supplied data, the size is the number of child nodes, so the whole result sits in
        // this one block.
        m_localsize = m_xmlRowSet.getChildNodes().getLength();
    }

    public RowSet(ServerInstance serverInstance, String statementID, int rowCounter) throws DatabaseException {
        super();
        
        try {
            // The server fetch gets 1 as its last argument, and size() then reports only 0 or 1,
            // whatever the reply holds.
            m_xmlRowSet = serverInstance.DB_fetchSet(statementID, rowCounter, 1).getXMLData();
            m_xmlRow = null;
            m_counter = 0;
            // An empty reply means no rows remain, and the zero size lets ResultSet detect the
            // end.
            if (m_xmlRowSet.getFirstChild() == null) {
                m_localsize  = 0;
            }
        } catch (Exception e) {
            String msg = "Error fetching data with statementID='" + statementID + "' : " + e.getMessage();
            s_logger.errorMessage(msg);
            throw new DatabaseException(msg, "08S01", 0);
        }
    }

    public int size() {
    	return m_localsize;
    }
}
