/*
 * Contract for filling a reply row by row while tracking cursor id, position and row count.
 */
package com.garrarix.b3.server;

import com.garrarix.b3.dom.Element;

public interface IDataReply
{
    public void setNextRows(int next);
    public void AddElement(Element element);
    public void setLastFetch();
    
    public int getPosition();
    public int getRows();
    
    public String getId();
    
}
