package com.garrarix.owimpl.b3.database;

/**
 * DatabaseMetaData retrieves the Database Metadata information from the database.
 */
public class DatabaseMetaData implements com.garrarix.ow.b3.database.IDatabaseMetaData
{
    /** Logging. */
    protected static final com.garrarix.owimpl.fw.log.ILogger s_logger =
        com.garrarix.owimpl.fw.log.LoggerFactory.createLogger("com.garrarix.owimpl.b3.database", "DatabaseMetaData");

    private com.valmeren.bdf.BackendConnection m_backendConnection = null;

    /**
     * Function names sent in the Function attribute of the metadata request; the leading "@" is
     * part of the name the backend expects.
     */
    public static final String GET_TABLES               = "@getTables";
    public static final String GET_TABLE_TYPES          = "@getTableTypes";
    public static final String GET_COLUMNS              = "@getColumns";
    public static final String GET_SPECIAL_COLUMNS      = "@getSpecialColumns";
    public static final String GET_PRIMARY_KEYS         = "@getPrimaryKeys";
    public static final String GET_INDEX_INFO           = "@getIndexInfo";
    public static final String GET_IMPORTED_KEYS        = "@getImportedKeys";
    public static final String GET_EXPORTED_KEYS        = "@getExportedKeys";
    public static final String GET_CROSS_REFERENCE      = "@getCrossReference";
    public static final String GET_TYPE_INFO            = "@getTypeInfo";

    public DatabaseMetaData()
    {
    }

    public DatabaseMetaData(com.valmeren.bdf.BackendConnection backendConnection)
    {
        m_backendConnection = backendConnection;
    }

    /**
     * Retrieve a list of table names available in the specified catalog and schema.
     *
     * @param catalog
     * @param schemaPattern
     * @return
     * @throws com.garrarix.ow.b3.database.DatabaseException
     */
    public com.garrarix.ow.b3.database.IResultSet getTables(String catalog, String schemaPattern)
        throws com.garrarix.ow.b3.database.DatabaseException
    {
        // A null catalog or schema pattern is sent as an empty string by the constructor.
        final String[] value =
            {
            catalog, schemaPattern
        };
        // The table listing gets twice the connection timeout, e.g. 60 for a timeout of 30; all
        // other functions pass -1.
        return getDBMetaData(GET_TABLES, value, m_backendConnection.getTimeout() * 2);
    }

    /**
     * retrieves the available table types.
     *
     * @return returns a ResultSet Object that contains a list of table types.
     * @throws com.garrarix.ow.b3.database.DatabaseException
     */
    public com.garrarix.ow.b3.database.IResultSet getTableTypes() throws com.garrarix.ow.b3.database.DatabaseException
    {
        return getDBMetaData(GET_TABLE_TYPES, null, -1);
    }

    /**
     * Retrieve a description of table columns.
     *
     * @param tableName
     * @param columnName
     * @return returns a ResultSet Object that describes table columns.
     * @throws com.garrarix.ow.b3.database.DatabaseException
     */
    public com.garrarix.ow.b3.database.IResultSet getColumns(String tableName, String columnName)
        throws com.garrarix.ow.b3.database.DatabaseException
    {
        final String[] value =
            {
            tableName, columnName
        };
        return getDBMetaData(GET_COLUMNS, value, -1);
    }

    /**
     * retrieves a description of a table's optimal set of columns that uniquely identifies a row.
     *
     * @param tableName
     * @param type
     * @param scope
     * @param nullable
     * @return returns a ResultSet Object that describes table columns.
     * @throws com.garrarix.ow.b3.database.DatabaseException
     */
    public com.garrarix.ow.b3.database.IResultSet getSpecialColumns(String tableName, int type, int scope, int nullable)
        throws com.garrarix.ow.b3.database.DatabaseException
    {
        // Numeric and boolean arguments are sent as their decimal or "true"/"false" text.
        final String[] value =
            {
            tableName, type + "", scope + "", nullable + ""
        };
        return getDBMetaData(GET_SPECIAL_COLUMNS, value, -1);
    }

    /**
     * retrieves a description of the given table's primary key columns.
     *
     * @param tableName
     * @return returns a ResultSet Object that describes table primary key columns.
     * @throws com.garrarix.ow.b3.database.DatabaseException
     */
    public com.garrarix.ow.b3.database.IResultSet getPrimaryKeys(String tableName)
        throws com.garrarix.ow.b3.database.DatabaseException
    {
        final String[] value =
            {
            tableName
        };
        return getDBMetaData(GET_PRIMARY_KEYS, value, -1);
    }

    /**
     * retrieves a description of the given table's indices and statistics.
     *
     * @param indexName
     * @param unique
     * @param alllowsPattern
     * @return returns a ResultSet Object that describes the table indices and statistics.
     * @throws com.garrarix.ow.b3.database.DatabaseException
     */
    public com.garrarix.ow.b3.database.IResultSet getIndexInfo(String indexName, boolean unique, boolean alllowsPattern)
        throws com.garrarix.ow.b3.database.DatabaseException
    {
        final String[] value =
            {
            indexName, unique + "", alllowsPattern + ""
        };
        return getDBMetaData(GET_INDEX_INFO, value, -1);
    }

    /**
     * retrieves a description of the primary key columns that are referenced by the given table's foreign key columns (the primary keys imported by a table).
     *
     * @param tableName
     * @return returns a ResultSet Object that describes the imported primary key columns.
     * @throws com.garrarix.ow.b3.database.DatabaseException
     */
    public com.garrarix.ow.b3.database.IResultSet getImportedKeys(String tableName)
        throws com.garrarix.ow.b3.database.DatabaseException
    {
        final String[] value =
            {
            tableName
        };
        return getDBMetaData(GET_IMPORTED_KEYS, value, -1);
    }

    /**
     * retrieves a description of the foreign key columns that reference the given table's primary key columns (the foreign keys exported by a table).
     *
     * @param tableName
     * @return returns a ResultSet Object that describes the foreign key columns that reference the specifies table.
     * @throws com.garrarix.ow.b3.database.DatabaseException
     */
    public com.garrarix.ow.b3.database.IResultSet getExportedKeys(String tableName)
        throws com.garrarix.ow.b3.database.DatabaseException
    {
        final String[] value =
            {
            tableName
        };
        return getDBMetaData(GET_EXPORTED_KEYS, value, -1);
    }

    /**
     * retrieves a description of the foreign key columns in the specified foreign key table that reference the primary key or the columns representing a unique constraint of the parents table (could be the same or a different table).
     *
     * @param parentTable
     * @param foreignTable
     * @return returns a ResultSet Object that describes the foreign key columns the parent and the foreign key table.
     * @throws com.garrarix.ow.b3.database.DatabaseException
     */
    public com.garrarix.ow.b3.database.IResultSet getCrossReference(String parentTable, String foreignTable)
        throws com.garrarix.ow.b3.database.DatabaseException
    {
        final String[] value =
            {
            parentTable, foreignTable
        };
        return getDBMetaData(GET_CROSS_REFERENCE, value, -1);
    }

    /**
     * retrieves a description of all the standard SQL types supported by this database.
     *
     * @param fieldType
     * @return returns a ResultSet Object that describes a list of supported SQL types.
     * @throws com.garrarix.ow.b3.database.DatabaseException
     */
    public com.garrarix.ow.b3.database.IResultSet getTypeInfo(int fieldType)
        throws com.garrarix.ow.b3.database.DatabaseException
    {
        final String[] value =
            {
            fieldType + ""
        };
        return getDBMetaData(GET_TYPE_INFO, value, -1);
    }

    /**
     * sends a request to the backend to retrieve the metadata function requested by the client.
     *
     * @param dbMDFunction   metadata function.
     * @param parameters
     * @param requestTimeout request timeout
     * @return returns a ResultSet Object that contains all the information for the specified metadata function.
     * @throws com.garrarix.ow.b3.database.DatabaseException
     *
     * @see #GET_TABLES
     * @see #GET_TABLE_TYPES
     * @see #GET_COLUMNS
     * @see #GET_SPECIAL_COLUMNS
     * @see #GET_PRIMARY_KEYS
     * @see #GET_INDEX_INFO
     * @see #GET_IMPORTED_KEYS
     * @see #GET_EXPORTED_KEYS
     * @see #GET_CROSS_REFERENCE
     * @see #GET_TYPE_INFO
     */
    private com.garrarix.ow.b3.database.IResultSet getDBMetaData(String dbMDFunction, String[] parameters,
                                                     int requestTimeout) throws com.garrarix.ow.b3.database.DatabaseException
    {
        // The answer must hold the rows as the first data element and the result set metadata as
        // the next one.
        try
        {
            s_logger.message("get DataBaseMetaData for function'" + dbMDFunction + "'");

            // Send to backend
            Constructor construct = new Constructor();
            construct.addDatabaseMetaData(dbMDFunction, parameters);
            com.valmeren.co.Data returnData = m_backendConnection.sendAndWaitForAnswer(construct, requestTimeout).
                getFirstData();

            RowSet rowSet = new RowSet(returnData.getFirstNodeData());
            ResultSet result = new ResultSet(rowSet);
            com.valmeren.co.Data metaDataNode = returnData.getNextData();
            ResultSetMetaData rsMetaData = new ResultSetMetaData(metaDataNode.getFirstNodeData());

            result.setMetaData(rsMetaData);

            return result;
        }
        catch (com.valmeren.exception.BusException e)
        {
            s_logger.errorMessage("Error, DataBaseMetaData " + e.getMessage());
            // Any bus failure is reported as a communication link failure with SQLSTATE "08S01".
            throw new com.garrarix.ow.b3.database.DatabaseException
                ("Communication link failure, Error get DataBaseMetaData " + e.getMessage(), "08S01", 0);
        }
    }
}
