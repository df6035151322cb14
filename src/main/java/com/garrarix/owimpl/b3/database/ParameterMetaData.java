package com.garrarix.owimpl.b3.database;

/**
 * ParameterMetaData retrieves the parameter metadata information from a prepared statement.
 */
public class ParameterMetaData extends com.garrarix.owimpl.b3.database.XMLRowSetHelper implements com.garrarix.ow.b3.database.IParameterMetaData,
    com.garrarix.b3.server.IDBParameterMetaData
{
    /** Logging. */
    protected static final com.garrarix.owimpl.fw.log.ILogger s_logger =
        com.garrarix.owimpl.fw.log.LoggerFactory.createLogger("com.garrarix.owimpl.b3.database", "ParameterMetaData");

    public ParameterMetaData()
    {
        // "ParamMD" is the row set name under which the parameter rows are stored.
        super("ParamMD");
    }

    /**
     * constructor initialized when a prepared statement is executed.
     *
     * @param backendConnection is the BackendConnection object.
     * @param statementID       is a unique ID.
     */
    public ParameterMetaData(com.valmeren.bdf.BackendConnection backendConnection, String statementID)
        throws com.garrarix.ow.b3.database.DatabaseException
    {
        // Fetches the parameter description of an already prepared statement from the backend and
        // loads it as this object's rows.
        try
        {
            s_logger.message("Get Parameter MetaData with statementID='" + statementID + "'");

            // Send to backend
            Constructor construct = new Constructor();
            construct.addParameterMetaData(statementID);
            com.valmeren.co.Data returnData = backendConnection.sendAndWaitForAnswer(construct).getFirstData();

            setXMLData(returnData.getFirstNodeData());
        }
        catch (com.valmeren.exception.BusException e)
        {
            s_logger.errorMessage("Error, Get Parameter MetaData with statementID='" + statementID + "' : " +
                                e.getMessage());
            throw new com.garrarix.ow.b3.database.DatabaseException
                ("Communication link failure, getting parameter MetaData " + e.getMessage(), "08S01", 0);
        }
    }

    /**
     * retrieves the number of parameter markers given SQL statement.
     *
     * @return returns the number of parameters markers.
     */
    public int getParameterCount() throws com.garrarix.ow.b3.database.DatabaseException
    {
        // Each parameter marker is one row, so the row count is the parameter count.
        return getRowCount();
    }

    /**
     * retrieves the mode parameter marker specified by index.
     *
     * @param index
     * @return
     */
    public int getParameterMode(int index) throws com.garrarix.ow.b3.database.DatabaseException
    {
        return getIntValue(index, "ParameterMode");
    }

    /**
     * retrieves the SQL type for the parameter specified by index.
     *
     * @param index
     * @return
     */
    public int getParameterType(int index) throws com.garrarix.ow.b3.database.DatabaseException
    {
        return getIntValue(index, "ParameterType");
    }

    /**
     * retrieves the SQL name for the parameter specified by index.
     *
     * @param index is index of the column in the row.
     * @return returns the parameter type name in String.
     */
    public String getParameterTypeName(int index) throws com.garrarix.ow.b3.database.DatabaseException
    {
        return getStringValue(index, "ParameterTypeName");
    }

    /**
     * retrieves the precision for the parameter specified by index.
     *
     * @param index is index of the column in the row.
     * @return returns the parameter precision.
     */
    public int getPrecision(int index) throws com.garrarix.ow.b3.database.DatabaseException
    {
        return getIntValue(index, "Precision");
    }

    /**
     * retrieves the scale about a parameter specified by index.
     *
     * @param index is index of the column in the row.
     * @return returns the parameter scale.
     */
    public int getScale(int index) throws com.garrarix.ow.b3.database.DatabaseException
    {
        return getIntValue(index, "Scale");
    }

    /**
     * retrieves if NULL values can be used for the marker.
     *
     * @param index
     * @return
     */
    public int isNullable(int index) throws com.garrarix.ow.b3.database.DatabaseException
    {
        return getIntValue(index, "Nullable");
    }

    /**
     * retrieves true if type is Signed.
     *
     * @param index
     * @return returns true for type signed
     */
    public boolean isSigned(int index) throws com.garrarix.ow.b3.database.DatabaseException
    {
        return getBoolValue(index, "Signed");
    }

    /**
     * add a parameter metadata row.
     *
     * @param parameterMode
     * @param parameterType
     * @param parameterTypeName
     * @param precision
     * @param scale
     * @param nullable
     * @param signed
     */
    public void addParameterMetaDataRow(int parameterMode, int parameterType, String parameterTypeName, int precision,
                                        int scale, int nullable, boolean signed)
    {
        // The field names written here must match the names the getters read, e.g. "ParameterMode"
        // for getParameterMode.
        addRow();
        addField("ParameterMode", parameterMode + "");
        addField("ParameterType", parameterType + "");
        addField("ParameterTypeName", parameterTypeName);
        addField("Precision", precision + "");
        addField("Scale", scale + "");
        addField("Nullable", nullable + "");
        addField("Signed", signed + "");
    }
}
