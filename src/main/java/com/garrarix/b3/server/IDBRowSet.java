/*
 * Builds a database row set as XML in one of two ways. The generic way uses addRow and addField;
 * the other uses one typed method per catalogue result: tables, columns, keys, indexes and types.
 * Most typed methods come in an ODBC and a JDBC variant, and getXMLData returns what was built.
 */
package com.garrarix.b3.server;

import com.garrarix.b3.dom.Element;

/**
 * Interface for DatabaseRowSet
 * Form of XML is as follow.
 * <b3:Rowset><b3:ROW><field name=""></field></b3:ROW></b3:Rowset> 
 */

public interface IDBRowSet
{
    /**
     * Interface fields are implicitly static and final, so these table-type names are constants;
     * they match the table type names JDBC's getTables uses.
     */
    public static String TABLE_TYPE_TABLE = "TABLE";
    public static String TABLE_TYPE_VIEW = "VIEW";
    public static String TABLE_TYPE_SYSTEM_TABLE = "SYSTEM TABLE";
    public static String TABLE_TYPE_GLOBAL_TEMPORARY = "GLOBAL TEMPORARY";
    public static String TABLE_TYPE_LOCAL_TEMPORARY = "LOCAL TEMPORARY";
    public static String TABLE_TYPE_ALIAS = "ALIAS";
    public static String TABLE_TYPE_SYNONYM = "SYNONYM";
    
    /**
     * addRow and addField are the untyped path; each typed method below takes a whole row at once.
     */
    public void addRow();
    public void addField(String name, String value);
    
    public void addTableRowODBC(String tableCatalog, String tableSchema, String tableName);
    
    /**
     * The ODBC variant boxes columnSize, bufferLength, decimalDigits, numPrecRadix, sqlDatetimeSub
     * and charOctetLength so they can be passed as null; the JDBC variant below takes primitives
     * for all of them.
     */
    public void addColumnRowODBC(String tableCatalog,
                            String tableSchema, String tableName, 
                            String columnName, short dataType, 
                            String typeName, Integer columnSize, 
                            Integer bufferLength, Short decimalDigits, 
                            Short numPrecRadix, short nullable, 
                            String remarks, String columnDef, 
                            short sqlDataType, Short sqlDatetimeSub, 
                            Integer charOctetLength, int ordinalPosition, 
                            String isNullable);

    /**
     * Primary key and foreign key rows exist only in ODBC form.
     */
    public void addPrimaryKeyRowODBC(String tableCatalog, String tableSchema,
                               String tableName, String columnName,
                               short keySequence, String pkName);

    /**
     * The two index variants differ only in nonUnique, which is a boolean for JDBC and a short for
     * ODBC.
     */
    public void addIndexInfoRowJDBC(String tableCatalog, String tableSchema,
                                String tableName, boolean nonUnique, 
                                String indexQualifier, String indexName,
                                short type, Short ordinalPosition, 
                                String columnName, String ascOrDesc,
                                int cardinality, int pages, 
                                String filterCondition);

    public void addIndexInfoRowODBC(String tableCatalog, String tableSchema,
            String tableName, short nonUnique,
            String indexQualifier, String indexName,
            short type, Short ordinalPosition,
            String columnName, String ascOrDesc,
            int cardinality, int pages,
            String filterCondition);    
    
    public void addForeignKeyODBC(String pkTableCatalog, String pkTableSchema,
                                  String pkTableName, String pkColumnName,
                                  String fkTableCatalog, String fkTableSchema,
                                  String fkTableName, String fkColumnName,
                                  short keySequence, Short updateRule, 
                                  Short deleteRule, String fkName, 
                                  String pkName, Short deferrability);
    
    /**
     * Unlike addTypeRowJDBC, the ODBC type row carries intervallPrecision and uses shorts for
     * caseSensitive, unsignedAttribute, fixedPrecScale and autoUniqueValue where JDBC uses
     * booleans.
     */
    public void addTypeRowODBC(String typeName, short dataType, 
                            Integer precision, String literalPrefix, 
                            String literalSuffix, String createParams, 
                            short nullable, short caseSensitive, 
                            short searchable, Short unsignedAttribute, 
                            short fixedPrecScale, Short autoUniqueValue, 
                            String localTypeName, Short minimumScale, 
                            Short maximumScale, short sqlDataType, 
                            Short sqlDatetimeSub, Integer numberPrecRadix, 
                            Short intervallPrecision);    
   
    
    public void addColumnRowJDBC(String tableCatalog,
                            String tableSchema, String tableName, 
                            String columnName, int dataType, 
                            String typeName, int columnSize, 
                            int bufferLength, int decimalDigits, 
                            int numPrecRadix, int nullable, 
                            String remarks, String columnDef, 
                            int sqlDataType, int sqlDatetimeSub, 
                            int charOctetLength, int ordinalPosition, 
                            String isNullable);
    
    public void addTableRowJDBC(String tableCatalog, String tableSchema, String tableName);

    /**
     * Here sqlDatetimeSub is boxed, so it is the only JDBC type-row value that can be null.
     */
    public void addTypeRowJDBC(String typeName, int dataType, 
            int precision, String literalPrefix, 
            String literalSuffix, String createParams, 
            short nullable, boolean caseSensitive, 
            short searchable, boolean unsignedAttribute, 
            boolean fixedPrecScale, boolean autoUniqueValue, 
            String localTypeName, short minimumScale, 
            short maximumScale, int sqlDataType, 
            Integer sqlDatetimeSub, int numberPrecRadix);     
    
    public Element getXMLData();
}
