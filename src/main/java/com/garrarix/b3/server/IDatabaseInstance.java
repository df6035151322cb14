package com.garrarix.b3.server;

import com.garrarix.b3.server.ui.BaseServerUI;

/**
 * Interface for a Database Instance
 * The component must implement a connection pool. For
 * each client connection a corresponding object instance is created and different
 * request of a client must be possible to be handled by different pool connection.
 * Implementation must be consistent with extra functions implemented in ServerIdentityImpl.
 */

public interface IDatabaseInstance 
{
    //------------------------------------------------------------------
    // Constants for name of Meta functions
    //------------------------------------------------------------------
    
    public final static String GET_COLUMNS                  ="@getColumns";
    /**
     * Names of the metadata functions passed to DB_getDataBaseMeta; each starts with an at sign.
     */
    public final static String GET_SPECIAL_COLUMNS          ="@getSpecialColumns";
    public final static String GET_CROSS_REFERENCE          ="@getCrossReference";
    public final static String GET_EXPORTED_KEYS            ="@getExportedKeys";
    public final static String GET_IMPORTED_KEYS            ="@getImportedKeys";
    public final static String GET_PRIMARY_KEYS             ="@getPrimaryKeys";   
    public final static String GET_INDEX_INFO               ="@getIndexInfo";   
    public final static String GET_TABLES                   ="@getTables";   
    public final static String GET_TYPE_INFO                ="@getTypeInfo";   
    public final static String GET_TABLE_TYPES              ="@getTableTypes";   
    
    
    /**
     * Return the instance of the serverdialog.
     */
    public BaseServerUI getServerDialog();

    public void close() throws ServerException;

    //------------------------------------------------------------------
    // Database interface
    //------------------------------------------------------------------
    /**
     * Init the driver.
     */
    public void DB_initialize(int compnr, String libpath) throws ServerException;

    /**
     * Return the product name from the database.
     */
    public String DB_productName() throws ServerException;    
    
    /**
     * Return the product version info from the database.
     */
    public String DB_productVersion() throws ServerException;    
    
    /**
     * Get DatabaseInformation.
     */
    public IDBInformation DB_getDatabaseInformation() throws ServerException;    
    
    /**
     * Prepare the sql statement handle on the driver level.
     */
    public String DB_prepareStatement(String sql) throws ServerException;
        
    /**
     * Execute statement with extra parameters.
     */
    public String DB_executeStatement(String handle, String params[]) throws ServerException;

    /**
     * Fetch a set from the query.
     */
    public IDBRowSet DB_fetchSet(String statementid, int maxRows, int startRow) throws ServerException;
    
    /**
     * Reset the query.
     */
    public String DB_resetStatement(String statementid) throws ServerException;
    
    /**
     * Close the query.
     */
    public String DB_closeStatement(String statementid) throws ServerException;
    
    /**
     * Get DatabaseMeta.
     */
    public IDBRowSet DB_getDataBaseMeta(String functionName, String[] params) throws ServerException;
    
    /**
     * Get DatabaseRowSetMetaData.
     */
    public IDBRowSetMetaData DB_getRowSetMetaData(String statementid) throws ServerException;        
    
    /**
     * Get DatabaseParameterMetaData.
     */
    public IDBParameterMetaData DB_getParameterMetaData(String statementid) throws ServerException;    
    
    
}
