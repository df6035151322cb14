package com.garrarix.b3.server;

import com.garrarix.b3.dom.Element;

/**
 * Interface for parameter meta data data.
 * Form of XML is as follow.
 * <b3:ParameterMetaData><b3:ROW><param-index sql-type="" type-name="" precision="" scale="" nullable="" signed=""/></b3:ROW></b3:ParameterMetaData>
 */

public interface IDBParameterMetaData
{
    /**
     * Adds one row per parameter to the ParameterMetaData XML described above.
     */
    public void addParameterMetaDataRow(int paramIndex,
                                         int sqlType, String typeName,
                                         int precision, int scale,
                                         int isNullable, boolean isSigned);


    /**
     * Returns the ParameterMetaData element holding all rows added so far.
     */
    public Element getXMLData();
}
