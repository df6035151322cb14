/*
 * Builds result-set column metadata as XML, in the shape of java.sql.ResultSetMetaData. A column
 * can be described with the per-field setters and the no-argument addRow, with one full addRow
 * call, or with an addRowFromType overload that takes a type and optional sizes. getXMLData
 * returns the collected result.
 */
package com.garrarix.b3.server;

import com.garrarix.b3.dom.Element;

/**
 * Interface for MetaData DatabaseRowSet
 * 
 *  See java.sql.ResultSetMetaData
 */

public interface IDBRowSetMetaData
{   
    public void setAutoIncrement(boolean autoIncrement);
    public void setCaseSensitive(boolean caseSensitive);
    public void setSearchable(boolean searchable);
    public void setCurrency(boolean currency);
    public void setNullable(int nullable);
    public void setSigned(boolean isSigned);
    public void setColumnDisplaySize(int columnDisplaySize);
    public void setColumnLabel(String columnLabel);
    public void setColumnName(String columnName);
    public void setSchemaName(String schemaName);
    public void setPrecision(int columnLength);
    public void setScale(int columnScale);
    public void setTableName(String tableName);
    public void setCatalogName(String catalogName);
    public void setColumnType(int columnType);
    public void setColumnTypeName(String columnTypeName);
    public void setReadOnly(boolean columnIsReadOnly);
    public void setWritable(boolean columnIsWriteable);
    public void setDefinitelyWritable(boolean columnIsDefinetlyWritable);    
    
    public void addRow();
    
    /**
     * The full form has no schema or catalog name argument, so those values can only be set
     * through setSchemaName and setCatalogName.
     */
    public void addRow(boolean autoIncrement, 
            boolean caseSensitive, 
            boolean searchable, 
            boolean currency, 
            int nullable, 
            boolean isSigned, 
            int columnDisplaySize, 
            String columnLabel, 
            String columnName, 
            int columnLength, 
            int columnPrecision, 
            String tableName, 
            int columnType, 
            String columnTypeName, 
            boolean columnIsReadOnly, 
            boolean columnIsWriteable, 
            boolean columnIsDefinetlyWritable);
    
    /**
     * Each later overload adds arguments: first a column length, then a table name and a precision
     * alongside the length.
     */
    public void addRowFromType(int columnType, String columnTypeName);
    public void addRowFromType(int columnType, String columnTypeName, int columnLength);
    public void addRowFromType(int columnType, String columnTypeName, 
            String tableName, int columnLength, int columnPrecision);
   
    
    public Element getXMLData();
}
