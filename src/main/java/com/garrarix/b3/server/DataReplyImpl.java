/*
 * Collects fetched rows for a query into a DataSet made by the given factory, and keeps a row
 * position that it mirrors into the query's cursor. The constructor links the data set to the
 * query and then either gives a new cursor an id or resumes from the cursor's stored position.
 * Each AddElement call then appends one row and advances both positions.
 */
package com.garrarix.b3.server;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.valmeren.co.BaanSQLQuery;
import com.valmeren.co.BusDocFactory;
import com.valmeren.co.Cursor;
import com.valmeren.co.DataSet;

public class DataReplyImpl implements IDataReply
{
    private DataSet m_ds = null;
    private Cursor m_cu = null;
    private BusDocFactory m_bdf = null;
    private int m_pos = 0;
    /**
     * Static, so ids count up across all instances; the first cursor without an id gets "1", the
     * next gets "2".
     */
    private static int ID_COUNTER = 1;
    
    public DataReplyImpl(BaanSQLQuery query, BusDocFactory bdf)
    {
        m_bdf = bdf;
        m_ds = bdf.createDataSet();
        
        m_cu = query.getCursor();
        m_ds.setRequest(query);
        
        if (m_cu != null) 
        {
            if (m_cu.getId() == null)
            {
                m_cu.setId("" + ID_COUNTER++);
                m_pos = 0;
            }
            else         
                m_pos = m_cu.getPosition();
        }
    }
    
    public void setNextRows(int next)
    {
        m_cu.setNumberOfRows(next);
    }
    
    public void AddElement(Element el)
    {
        Node tuple = m_bdf.createTuple();
        Node old = DOMHelper.createElement("old");
        tuple.appendChild(old);
        old.appendChild(el);
        
        m_ds.appendChild(tuple);
        m_pos++;
        m_cu.setPosition(m_pos);
    }
    
    public void setLastFetch()
    {
        m_cu.setLastFetch();
    }
        
    public int getRows()
    {
        return m_cu.getNumberOfRows();
    }
    
    public DataSet getDataSet()
    {
        return m_ds; 
    }
    public int getPosition()
    {
        return m_pos;
    }
    
    public String getId()
    {
        return m_cu.getId();
    }
    
}
