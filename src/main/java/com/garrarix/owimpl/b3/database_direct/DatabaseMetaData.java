package com.garrarix.owimpl.b3.database_direct;

import com.garrarix.b3.server.IDBRowSet;
import com.garrarix.ow.b3.database.DatabaseException;
import com.garrarix.ow.b3.database.IResultSet;
import com.selnedor.ow.BaanERP.ServerInstance;

/**
 * Metadata queries are sent to the server as "@"-prefixed commands with string arguments.
 */
public class DatabaseMetaData extends com.garrarix.owimpl.b3.database.DatabaseMetaData {

    private ServerInstance m_serverInstance = null;

    public DatabaseMetaData(ServerInstance serverInstance) {
        super();
        this.m_serverInstance = serverInstance;
    }

    /**
     * Obtain the Metadata for the passed in method (command)
     * @param command command the metadata is required for
     * @param arguments arguments for the specified command
     * @return resultset containing the metadata from the command
     */
    private IResultSet getDBMetaData(String command, String[] arguments)
        throws DatabaseException {

        // The rows come back as XML in one piece, so the result set is built over a ready RowSet
        // and never fetches more from the server.
        ResultSet resultSet;
        try {
            IDBRowSet w_xmlRowSet = this.m_serverInstance.DB_getDataBaseMeta(command, arguments);
            RowSet rowSet = new RowSet(w_xmlRowSet.getXMLData());
            resultSet = new ResultSet(rowSet);
            // Column metadata is looked up with the command name rather than a statement ID.
            ResultSetMetaData rsMetaData = new ResultSetMetaData(this.m_serverInstance, command);
            resultSet.setMetaData(rsMetaData);
        }
        catch (Exception e) {
            String errorMsg = "Error, DataBaseMetaData " + e.getMessage();
            s_logger.errorMessage(errorMsg);
            // Every failure, whatever its cause, becomes state 08S01 with code 0.
            throw new DatabaseException(errorMsg, "08S01", 0);
        }
        return resultSet;
    }

    /**
     * Retrieves a description of the tables available in the
     * given catalog. Only table descriptions matching the catalog,
     * schema, table name and type criteria are returned. They
     * are ordered by table type, TABLE_SCHEM and TABLE_NAME.
     * <p>Each table description has the following columns:
     *  <OL>
     *  <LI> <B>TABLE_CAT</B> String => table catalog (may be null)
     *  <LI> <B>TABLE_SCHEM</B> String => table schema (may be null)
     *  <LI> <B>TABLE_NAME</B> String => table name
     *  <LI> <B>TABLE_TYPE</B> String => table type. Typical types are "TABLE",
     *             "VIEW", "SYSTEM TABLE", "GLOBAL TEMPORARY",
     *             "LOCAL TEMPORARY", "ALIAS", "SYNONYM".
     *  <LI> <B>REMARKS</B> String => explanatory comment on the table.
     *  </OL>
     *
     *  Note: Some databases may not return information for
     *  all tables.
     *
     * @param tableNamePattern a table name pattern; must match the
     * table name as it is stored in the database
     * <p>Note: All zlas must be aliased first from the application.
     * @param types table types to include
     * @returns ResultSet - each row is a table description
     * @exception DatabaseException if a database access error occurs
     */
    public IResultSet getTables(String tableNamePattern, String types)
        throws DatabaseException {

        // Argument order is positional: table pattern first, then types.
        String[] arguments = new String[2];
        arguments[0] = tableNamePattern;
        arguments[1] = types;
        return this.getDBMetaData("@getTables", arguments);
    }


    /**
     * Retrieves the table types available in this database. The results
     * are ordered by table type.
     *
     * <P>The table type is:
     *  <OL>
     *  <LI> <B>TABLE_TYPE</B> String => the types of tables.  Types include
     *    "TABLE", "SYSTEM TABLE", "VIEW", "ALIAS", "SYSNONYM"
     *  </OL>
     *
     * <p>Expected resultset would be "TABLE", "VIEW", "ALIAS", "SYNONYM"
     *
     * @return ResultSet each for the table type that the table belongs to
     * @exception DatabaseException if a database access error occurs
     */
    public IResultSet getTableTypes() throws DatabaseException {
        // Passes null rather than an empty array when there are no arguments.
        return this.getDBMetaData("@getTableTypes", null);
    }


    /**
     * Retrieves a description of table columns available in
     * the specified catalog.
     *
     * <p>Only column descriptions matching the catalog, schema, table
     * and column name criteria are returned.  They are ordered by
     * TABLE_SCHEM, TABLE_NAME and ORDINAL_POSITION.
     *
     * <P>Each column description has the following columns:
     *  <OL>
     *  <LI> <B>TABLE_CAT</B> String => table catalog (may be null)
     *  <LI> <B>TABLE_SCHEM</B> String => table schema (may be null)
     *  <LI> <B>TABLE_NAME</B> String => table name
     *  <LI> <B>COLUMN_NAME</B> String => column name
     *  <LI> <B>DATA_TYPE</B> short => SQL type from java.sql.Types
     *  <LI> <B>TYPE_NAME</B> String => Data source dependent type name
     *  <LI> <B>COLUMN_SIZE</B> int => column size.  For char or date
     *      types this is the maximum number of characters, for numeric types
     *      this is precision.
     *  <LI> <B>BUFFER_LENGTH</B> is not used.
     *  <LI> <B>DECIMAL_DIGITS</B> int => the number of fractional digits
     *  <LI> <B>NUM_PREC_RADIX</B> int => Radix (typically either 10 or 2)
     *  <LI> <B>NULLABLE</B> int => is NULL allowed?
     *      <UL>
     *      <LI> columnNoNulls - might not allow NULL values
     *      <LI> columnNullable - definitely allows NULL values
     *      <LI> columnNullableUnknown - nullability unknown
     *      </UL>
     *  <LI> <B>REMARKS</B> String => comment describing column (may be null)
     *  <LI> <B>COLUMN_DEF</B> String => default value (may be null)
     *  <LI> <B>SQL_DATA_TYPE</B> int => unused
     *  <LI> <B>SQL_DATETIME_SUB</B> int => unused
     *  <LI> <B>CHAR_OCTET_LENGTH</B> int => for char types the
     *       maximum number of bytes in the column
     *  <LI> <B>ORDINAL_POSITION</B> int => index of column in table
     *      (starting at 1)
     *  <LI> <B>IS_NULLABLE</B> String => "NO" means column definitely
     *      does not allow NULL values; "YES" means the column might
     *      allow NULL values.  An empty string means nobody knows.
     *  </OL>
     *
     * Note: Some databases may not return information for
     *  all tables.
     *
     * <p>Note: All zlas must be aliased first from the application.
     * @param tableNamePattern a table name pattern; must match the
     * table name as it is stored in the database
     * <p>Note: All zlas must be aliased first from the application.
     *
     * @param columnNamePattern a column name pattern; must match the
     * column name as it is stored in the database; "%" will return
     * all columns
     * @return ResultSet each row is a column description
     * @exception DatabaseException if a database access error occurs
     */
    public IResultSet getColumns(String tableNamePattern, String columnNamePattern)
        throws DatabaseException {

        String[] arguments = new String[2];
        arguments[0] = tableNamePattern;
        arguments[1] = columnNamePattern;
        return this.getDBMetaData("@getColumns", arguments);
    }


    /**
     * Numeric arguments travel as decimal strings, e.g. identifier 1 becomes "1".
     */
    public IResultSet getSpecialColumns(String tableNamePattern, int identifier
                                        , int scope, int nullable)
        throws DatabaseException {

        String[] arguments = new String[4];
        arguments[0] = tableNamePattern;
        arguments[1] = "" + identifier;
        arguments[2] = "" + scope;
        arguments[3] = "" + nullable;
        return this.getDBMetaData("@getSpecialColumns", arguments);
    }


    /**
     * Retrieves the column names that comprises the primary key for
     * a table.
     *
     * @param tableNamePattern a table name pattern; must match the
     * table name as it is stored in the database
     * @return ResultSet - each row consists of a single column
     * and has the following columns:
     *      <OL>
     *      <LI> <B>table_name</B> String => name of the table
     *      <LI> <B>column_name</B> String => a column name
     *      <LI> <B>key_seq</B> short => primary key sequence number
     *      </OL>
     * @exception DatabaseException if a database access error occurs
     */
    public IResultSet getPrimaryKeys(String tableNamePattern)
        throws DatabaseException {

        String[] arguments = new String[1];
        arguments[0] = tableNamePattern;
        return this.getDBMetaData("@getPrimaryKeys", arguments);
    }


    /**
     * Retrieves a description of the given table's indices and statistics.
     * They are ordered by NON_UNIQUE, TYPE, INDEX_QUALIFIER,
     * INDEX_NAME, and ORDINAL_POSITION.
     *
     * <P>Each index column description has the following columns:
     *  <OL>
     *  <LI> <B>table_name</B> String => name of the table
     *  <LI> <B>non_unique</B> int => Can index values be non-unique
     *      <UL>
     *      <LI> false when TYPE is tableIndexStatistic
     *      <LI> true when TYPE is tableIndexClustered, tableIndexHashed, or
     *           tableIndexOther
     *      </UL>
     *  <LI> <B>index_name</B> String => index name; null when TYPE is
     *       tableIndexStatistic
     *  <LI> <B>type</B> int => index type
     *      <UL>
     *      <LI> tableIndexStatistic - this identifies table statistics that are
     *           returned in conjuction with a table's index descriptions
     *      <LI> tableIndexClustered - this is a clustered index
     *      <LI> tableIndexHashed - this is a hashed index
     *      <LI> tableIndexOther - this is some other style of index
     *      </UL>
     *  <LI> <B>ordinal_position</B> short => column sequence number
     *       within index; zero when TYPE is tableIndexStatistic
     *  <LI> <B>column_name</B> String => column name; null when TYPE is
     *       tableIndexStatistic
     *  <LI> <B>asc</B> String => column sort sequence, "A" => ascending
     *       "D" => descending, may be null if sort sequence is not supported;
     *       null when TYPE is tableIndexStatistic
     *  <LI> <B>cardinality</B> int => When TYPE is tableIndexStatisic then
     *       this is the number of rows in the table; otherwise it is the
     *       number of unique values in the index.
     *  <LI> <B>pages</B> int => When TYPE is  tableIndexStatisic then
     *       this is the number of pages used for the table, otherwise it
     *       is the number of pages used for the current index.
     *  <LI> <B>filter_condition</B> String => Filter condition, if any.
     *       (may be null)
     *  </OL>
     *
     * @param tableNamePattern a table name
     * <p>Note: All zlas must be aliased first from the application.
     * @param unique when true, return only indices for unique values
     * when false, return indices regardless of whether unique or not
     * @param approximate when true, result is allowed to reflect approximate
     * or out of data values; when false, results are requested to be
     * accurate
     * @return ResultSet - each row is an index column description
     * @exception DatabaseException if a database access error occurs
     */
    public IResultSet getIndexInfo(String tableNamePattern, boolean unique, boolean approximate)
        throws DatabaseException {

        String[] arguments = new String[3];
        arguments[0] = tableNamePattern;
        // Booleans are sent as the strings "true" or "false".
        arguments[1] = "" + unique;
        arguments[2] = "" + approximate;
        return this.getDBMetaData("@getIndexInfo", arguments);
    }

    /**
     * Retrieves a description of the primary key columns that are referenced
     * by the given table's foreign key columns (the primary keys imported by a
     * table).  They are ordered by PKTABLE_CAT, PKTABLE_SCHEM,
     * PKTABLE_NAME, and KEY_SEQ.
     *
     * <P>Each foreign key column description has the following columns:
     *  <OL>
     *  <LI> <B>PKTABLE_CAT</B> String => primary key table catalog (may be null)
     *  <LI> <B>PKTABLE_SCHEM</B> String => primary key table schema (may be null)
     *  <LI> <B>PKTABLE_NAME</B> String => primary key table name
     *  <LI> <B>PKCOLUMN_NAME</B> String => primary key column name
     *  <LI> <B>FKTABLE_CAT</B> String => foreign key table catalog (may be null)
     *      being exported (may be null)
     *  <LI> <B>FKTABLE_SCHEM</B> String => foreign key table schema (may be null)
     *      being exported (may be null)
     *  <LI> <B>FKTABLE_NAME</B> String => foreign key table name
     *      being exported
     *  <LI> <B>FKCOLUMN_NAME</B> String => foreign key column name
     *      being exported
     *  <LI> <B>KEY_SEQ</B> short => sequence number within foreign key
     *  <LI> <B>UPDATE_RULE</B> short => What happens to
     *       foreign key when primary is updated:
     *      <UL>
     *      <LI> importedNoAction - do not allow update of primary
     *               key if it has been imported
     *      <LI> importedKeyCascade - change imported key to agree
     *               with primary key update
     *      <LI> importedKeySetNull - change imported key to NULL if
     *               its primary key has been updated
     *      <LI> importedKeySetDefault - change imported key to default values
     *               if its primary key has been updated
     *      <LI> importedKeyRestrict - same as importedKeyNoAction
     *                                 (for ODBC 2.x compatibility)
     *      </UL>
     *  <LI> <B>DELETE_RULE</B> short => What happens to
     *      the foreign key when primary is deleted.
     *      <UL>
     *      <LI> importedKeyNoAction - do not allow delete of primary
     *               key if it has been imported
     *      <LI> importedKeyCascade - delete rows that import a deleted key
     *      <LI> importedKeySetNull - change imported key to NULL if
     *               its primary key has been deleted
     *      <LI> importedKeyRestrict - same as importedKeyNoAction
     *                                 (for ODBC 2.x compatibility)
     *      <LI> importedKeySetDefault - change imported key to default if
     *               its primary key has been deleted
     *      </UL>
     *  <LI> <B>FK_NAME</B> String => foreign key name (may be null)
     *  <LI> <B>PK_NAME</B> String => primary key name (may be null)
     *  <LI> <B>DEFERRABILITY</B> short => can the evaluation of foreign key
     *        constraints be deferred until commit
     *      <UL>
     *      <LI> importedKeyInitiallyDeferred - see SQL92 for definition
     *      <LI> importedKeyInitiallyImmediate - see SQL92 for definition
     *      <LI> importedKeyNotDeferrable - see SQL92 for definition
     *      </UL>
     *  </OL>
     *
     * @param table a table name
     * <p>Note: All zlas must be aliased first from the application.
     * @return ResultSet - each row is a foreign key column description
     * @see #getExportedKeys
     * @exception DatabaseException if a database access error occurs
     */
    public IResultSet getImportedKeys(String table)
        throws DatabaseException {

        String[] arguments = new String[1];
        arguments[0] = table;
        return this.getDBMetaData("@getImportedKeys", arguments);
    }


    /**
     * Retrieves a description of the foreign key columns that reference the
     * given table's primary key columns (the foreign keys exported by a
     * table).  They are ordered by FKTABLE_CAT, FKTABLE_SCHEM,
     * FKTABLE_NAME, and KEY_SEQ.
     *
     * <P>Each foreign key column description has the following columns:
     *  <OL>
     *  <LI> <B>PKTABLE_CAT</B> String => primary key table catalog (may be null)
     *  <LI> <B>PKTABLE_SCHEM</B> String => primary key table schema (may be null)
     *  <LI> <B>PKTABLE_NAME</B> String => primary key table name
     *  <LI> <B>PKCOLUMN_NAME</B> String => primary key column name
     *  <LI> <B>FKTABLE_CAT</B> String => foreign key table catalog (may be null)
     *      being exported (may be null)
     *  <LI> <B>FKTABLE_SCHEM</B> String => foreign key table schema (may be null)
     *      being exported (may be null)
     *  <LI> <B>FKTABLE_NAME</B> String => foreign key table name
     *      being exported
     *  <LI> <B>FKCOLUMN_NAME</B> String => foreign key column name
     *      being exported
     *  <LI> <B>KEY_SEQ</B> short => sequence number within foreign key
     *  <LI> <B>UPDATE_RULE</B> short => What happens to
     *       foreign key when primary is updated:
     *      <UL>
     *      <LI> importedNoAction - do not allow update of primary
     *               key if it has been imported
     *      <LI> importedKeyCascade - change imported key to agree
     *               with primary key update
     *      <LI> importedKeySetNull - change imported key to NULL if
     *               its primary key has been updated
     *      <LI> importedKeySetDefault - change imported key to default values
     *               if its primary key has been updated
     *      <LI> importedKeyRestrict - same as importedKeyNoAction
     *                                 (for ODBC 2.x compatibility)
     *      </UL>
     *  <LI> <B>DELETE_RULE</B> short => What happens to
     *      the foreign key when primary is deleted.
     *      <UL>
     *      <LI> importedKeyNoAction - do not allow delete of primary
     *               key if it has been imported
     *      <LI> importedKeyCascade - delete rows that import a deleted key
     *      <LI> importedKeySetNull - change imported key to NULL if
     *               its primary key has been deleted
     *      <LI> importedKeyRestrict - same as importedKeyNoAction
     *                                 (for ODBC 2.x compatibility)
     *      <LI> importedKeySetDefault - change imported key to default if
     *               its primary key has been deleted
     *      </UL>
     *  <LI> <B>FK_NAME</B> String => foreign key name (may be null)
     *  <LI> <B>PK_NAME</B> String => primary key name (may be null)
     *  <LI> <B>DEFERRABILITY</B> short => can the evaluation of foreign key
     *        constraints be deferred until commit
     *      <UL>
     *      <LI> importedKeyInitiallyDeferred - see SQL92 for definition
     *      <LI> importedKeyInitiallyImmediate - see SQL92 for definition
     *      <LI> importedKeyNotDeferrable - see SQL92 for definition
     *      </UL>
     *  </OL>
     *
     * @param table a table name
     * <p>Note: All zlas must be aliased first from the application.
     * @return ResultSet - each row is a foreign key column description
     * @see #getImportedKeys
     * @exception DatabaseException if a database access error occurs
     */
    public IResultSet getExportedKeys(String table)
        throws DatabaseException {

        String[] arguments = new String[1];
        arguments[0] = table;
        return this.getDBMetaData("@getExportedKeys", arguments);
    }


    /**
     * Retrieves a description of the foreign key columns in the given foreign key
     * table that reference the primary key or the columns representing a unique constraint
     * of the parent table (could be the same or a different table).
     * The number of columns returned from the parent table must match the number of
     * columns that make up the foreign key.  They
     * are ordered by FKTABLE_CAT, FKTABLE_SCHEM,
     * FKTABLE_NAME, and KEY_SEQ.
     *
     * <P>Each foreign key column description has the following columns:
     *  <OL>
     *  <LI> <B>PKTABLE_CAT</B> String => parent key table catalog (may be null)
     *  <LI> <B>PKTABLE_SCHEM</B> String => parent key table schema (may be null)
     *  <LI> <B>PKTABLE_NAME</B> String => parent key table name
     *  <LI> <B>PKCOLUMN_NAME</B> String => parent key column name
     *  <LI> <B>FKTABLE_CAT</B> String => foreign key table catalog (may be null)
     *      being exported (may be null)
     *  <LI> <B>FKTABLE_SCHEM</B> String => foreign key table schema (may be null)
     *      being exported (may be null)
     *  <LI> <B>FKTABLE_NAME</B> String => foreign key table name
     *      being exported
     *  <LI> <B>FKCOLUMN_NAME</B> String => foreign key column name
     *      being exported
     *  <LI> <B>KEY_SEQ</B> short => sequence number within foreign key
     *  <LI> <B>UPDATE_RULE</B> short => What happens to
     *       foreign key when parent key is updated:
     *      <UL>
     *      <LI> importedNoAction - do not allow update of parent
     *               key if it has been imported
     *      <LI> importedKeyCascade - change imported key to agree
     *               with parent key update
     *      <LI> importedKeySetNull - change imported key to NULL if
     *               its parent key has been updated
     *      <LI> importedKeySetDefault - change imported key to default values
     *               if its parent key has been updated
     *      <LI> importedKeyRestrict - same as importedKeyNoAction
     *                                 (for ODBC 2.x compatibility)
     *      </UL>
     *  <LI> <B>DELETE_RULE</B> short => What happens to
     *      the foreign key when parent key is deleted.
     *      <UL>
     *      <LI> importedKeyNoAction - do not allow delete of parent
     *               key if it has been imported
     *      <LI> importedKeyCascade - delete rows that import a deleted key
     *      <LI> importedKeySetNull - change imported key to NULL if
     *               its primary key has been deleted
     *      <LI> importedKeyRestrict - same as importedKeyNoAction
     *                                 (for ODBC 2.x compatibility)
     *      <LI> importedKeySetDefault - change imported key to default if
     *               its parent key has been deleted
     *      </UL>
     *  <LI> <B>FK_NAME</B> String => foreign key name (may be null)
     *  <LI> <B>PK_NAME</B> String => parent key name (may be null)
     *  <LI> <B>DEFERRABILITY</B> short => can the evaluation of foreign key
     *        constraints be deferred until commit
     *      <UL>
     *      <LI> importedKeyInitiallyDeferred - see SQL92 for definition
     *      <LI> importedKeyInitiallyImmediate - see SQL92 for definition
     *      <LI> importedKeyNotDeferrable - see SQL92 for definition
     *      </UL>
     *  </OL>
     *
     * @param parentTable a parent table name
     * <p>Note: All zlas must be aliased first from the application.
     * @param foreignTable the foreign key table name
     * <p>Note: All zlas must be aliased first from the application.
     *
     * @return ResultSet - each row is a foreign key column description or empty if there
     * are no matching rows on this DatabaseMetaData
     * @exception DatabaseException if a database access error occurs
     */
    public IResultSet getCrossReference(String parentTable, String foreignTable)
        throws DatabaseException {

        String[] arguments = new String[2];
        arguments[0] = parentTable;
        arguments[1] = foreignTable;
        return this.getDBMetaData("@getCrossReference", arguments);
    }



    /**
     * Retrieves a description of all the data types supported by
     * this database. They are ordered by DATA_TYPE and then by how
     * closely the data type maps to the corresponding JDBC SQL type.
     * If the database supports SQL distinct types, then getTypeInfo() will return
     * a single row with a TYPE_NAME of DISTINCT and a DATA_TYPE of Types.DISTINCT.
     * If the database supports SQL structured types, then getTypeInfo() will return
     * a single row with a TYPE_NAME of STRUCT and a DATA_TYPE of Types.STRUCT.
     *
     * <P>Each type description has the following columns:
     *  <OL>
     *  <LI> <B>TYPE_NAME</B> String => Type name
     *  <LI> <B>DATA_TYPE</B> short => SQL data type from java.sql.Types
     *  <LI> <B>PRECISION</B> int => maximum precision
     *  <LI> <B>LITERAL_PREFIX</B> String => prefix used to quote a literal
     *      (may be null)
     *  <LI> <B>LITERAL_SUFFIX</B> String => suffix used to quote a literal
     *    (may be null)
     *  <LI> <B>CREATE_PARAMS</B> String => parameters used in creating
     *      the type (may be null)
     *  <LI> <B>NULLABLE</B> short => can you use NULL for this type?
     *      <UL>
     *      <LI> typeNoNulls - does not allow NULL values
     *      <LI> typeNullable - allows NULL values
     *      <LI> typeNullableUnknown - nullability unknown
     *      </UL>
     *  <LI> <B>CASE_SENSITIVE</B> boolean=> is it case sensitive?
     *  <LI> <B>SEARCHABLE</B> short => can you use "WHERE" based on this type:
     *      <UL>
     *      <LI> typePredNone - No support
     *      <LI> typePredChar - Only supported with WHERE .. LIKE
     *      <LI> typePredBasic - Supported except for WHERE .. LIKE
     *      <LI> typeSearchable - Supported for all WHERE ..
     *      </UL>
     *  <LI> <B>UNSIGNED_ATTRIBUTE</B> boolean => is it unsigned?
     *  <LI> <B>FIXED_PREC_SCALE</B> boolean => can it be a money value?
     *  <LI> <B>AUTO_INCREMENT</B> boolean => can it be used for an
     *      auto-increment value?
     *  <LI> <B>LOCAL_TYPE_NAME</B> String => localized version of type name
     *      (may be null)
     *  <LI> <B>MINIMUM_SCALE</B> short => minimum scale supported
     *  <LI> <B>MAXIMUM_SCALE</B> short => maximum scale supported
     *  <LI> <B>SQL_DATA_TYPE</B> int => unused
     *  <LI> <B>SQL_DATETIME_SUB</B> int => unused
     *  <LI> <B>NUM_PREC_RADIX</B> int => usually 2 or 10
     *  </OL>
     *
     *
     * @param sqlType SQL Data Type from java.sql.Types
     * @return ResultSet - each row is a SQL type description
     * @exception DatabaseException if a database access error occurs
     */
    public IResultSet getTypeInfo(int sqlType)
        throws DatabaseException {

        // The type code is sent as a decimal string, e.g. 12 becomes "12".
        String[] arguments = new String[1];
        arguments[0] = "" + sqlType;
        return this.getDBMetaData("@getTypeInfo", arguments);
    }
}
