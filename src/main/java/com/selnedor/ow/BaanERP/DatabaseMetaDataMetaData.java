/*
 * Builds the column layout (an IDBRowSetMetaData) that describes the result of a database metadata
 * request named by a string such as "@getColumns". DB_getRowSetMetaData matches that string
 * against ten fixed names and hands off to one private builder. Each builder creates a new
 * ResultSetMetaData and appends columns one call at a time through addRowFromType, giving a
 * java.sql.Types code, a column name and, for some columns, an extra argument 1. Most builders
 * branch on whether apiType equals ServerInstance.API_TYPE_JDBC and choose a different column set
 * or typing for each case. No state is kept between calls, so every call returns a fresh object.
 */
package com.selnedor.ow.BaanERP;

import com.garrarix.b3.server.IDBRowSetMetaData;
import com.garrarix.b3.server.ServerException;
import com.garrarix.owimpl.b3.database.ResultSetMetaData;

import java.sql.Types;

public class DatabaseMetaDataMetaData {


  public static IDBRowSetMetaData DB_getRowSetMetaData (String sDatabaseMetaDataName, int apiType)
		throws ServerException{

    // first create result set metadata depending on the sDatabaseMetaDataName
    // check API type and possibly add/remove properties (=columns) to the result
	if ( sDatabaseMetaDataName.equals("@getTables"))
		return getTablesMetaData (apiType);
	if ( sDatabaseMetaDataName.equals("@getColumns"))
		return getColumnsMetaData (apiType);
	if ( sDatabaseMetaDataName.equals("@getSpecialColumns"))
		return getSpecialColumnsMetaData (apiType);
	if ( sDatabaseMetaDataName.equals("@getCrossReference"))
		return getCrossReferenceMetaData (apiType) ;
	if ( sDatabaseMetaDataName.equals("@getExportedKeys"))
		return getExportedKeysMetaData (apiType) ;
	if ( sDatabaseMetaDataName.equals("@getImportedKeys"))
		return getImportedKeysMetaData (apiType) ;
	if ( sDatabaseMetaDataName.equals("@getPrimaryKeys"))
		return getPrimaryKeysMetaData (apiType) ;
	if ( sDatabaseMetaDataName.equals("@getIndexInfo"))
		return getIndexInfoMetaData (apiType) ;
	if ( sDatabaseMetaDataName.equals("@getTypeInfo"))
		return getTypeInfoMetaData (apiType) ;
	if ( sDatabaseMetaDataName.equals("@getTableTypes"))
		return getTableTypesMetaData (apiType) ;
	throw new ServerException("unknown sDatabaseMetaData '" + sDatabaseMetaDataName + "' in DB_GetRowSetMetaData");
  }


  /**
   * The JDBC branch follows the ten-column order of JDBC DatabaseMetaData.getTables, from
   * TABLE_CAT through REF_GENERATION. Any other apiType gets only the first five of those names.
   */
  private static IDBRowSetMetaData getTablesMetaData (int apiType) {

    	IDBRowSetMetaData rowSetMetaDataRes = new ResultSetMetaData();

		if ( apiType == ServerInstance.API_TYPE_JDBC ) {
            // In this branch TABLE_NAME, TABLE_TYPE and REMARKS are added without the extra
            // argument 1, while the other branch passes 1 for all five columns.
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"TABLE_CAT",1);
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"TABLE_SCHEM",1);
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"TABLE_NAME");
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"TABLE_TYPE");
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"REMARKS");
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"TYPE_CAT",1);
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"TYPE_SCHEM",1);
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"TYPE_NAME",1);
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"SELF_REFERENCING_COL_NAME",1);
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"REF_GENERATION",1);
		} else {
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"TABLE_CAT",1);
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"TABLE_SCHEM",1);
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"TABLE_NAME",1);
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"TABLE_TYPE",1);
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"REMARKS",1);
		}
		
		return rowSetMetaDataRes;
  }

  /**
   * One fixed single-column layout serves every apiType, and TABLE_TYPE is added without the extra
   * argument.
   */
  private static IDBRowSetMetaData getTableTypesMetaData (int apiType) {

		IDBRowSetMetaData rowSetMetaDataRes = new ResultSetMetaData();
        rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"TABLE_TYPE");
        return rowSetMetaDataRes;
  }


  /**
   * The JDBC branch adds 22 columns, ending with the scope columns and SOURCE_DATA_TYPE, and types
   * most numeric columns as INTEGER. The other branch adds 18 columns and stops at IS_NULLABLE.
   */
  private static IDBRowSetMetaData getColumnsMetaData (int apiType) {

		IDBRowSetMetaData rowSetMetaDataRes = new ResultSetMetaData();

		if ( apiType == ServerInstance.API_TYPE_JDBC ) {
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"TABLE_CAT",1);
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"TABLE_SCHEM",1);
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"TABLE_NAME");
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"COLUMN_NAME");
            rowSetMetaDataRes.addRowFromType(Types.INTEGER,"DATA_TYPE");
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"TYPE_NAME");
            rowSetMetaDataRes.addRowFromType(Types.INTEGER,"COLUMN_SIZE");
            rowSetMetaDataRes.addRowFromType(Types.INTEGER,"BUFFER_LENGTH");
            rowSetMetaDataRes.addRowFromType(Types.INTEGER,"DECIMAL_DIGITS");
            rowSetMetaDataRes.addRowFromType(Types.INTEGER,"NUM_PREC_RADIX");
            rowSetMetaDataRes.addRowFromType(Types.INTEGER,"NULLABLE");
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"REMARKS",1);
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"COLUMN_DEF",1);
            rowSetMetaDataRes.addRowFromType(Types.INTEGER,"SQL_DATA_TYPE");
            rowSetMetaDataRes.addRowFromType(Types.INTEGER,"SQL_DATETIME_SUB");
            rowSetMetaDataRes.addRowFromType(Types.INTEGER,"CHAR_OCTET_LENGTH");
            rowSetMetaDataRes.addRowFromType(Types.INTEGER,"ORDINAL_POSITION");
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"IS_NULLABLE");
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"SCOPE_CATALOG",1);
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"SCOPE_SCHEMA",1);
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"SCOPE_TABLE",1);
            // SOURCE_DATA_TYPE is the only SMALLINT column in the JDBC layout, and it appears only
            // in that branch.
            rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"SOURCE_DATA_TYPE",1);
		} else {
            // Compared with the JDBC branch, DATA_TYPE, DECIMAL_DIGITS, NUM_PREC_RADIX, NULLABLE,
            // SQL_DATA_TYPE and SQL_DATETIME_SUB become SMALLINT here. COLUMN_SIZE, BUFFER_LENGTH,
            // DECIMAL_DIGITS, NUM_PREC_RADIX, SQL_DATETIME_SUB, CHAR_OCTET_LENGTH and IS_NULLABLE
            // also gain the extra argument 1.
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"TABLE_CAT",1);
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"TABLE_SCHEM",1);
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"TABLE_NAME");
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"COLUMN_NAME");
            rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"DATA_TYPE");
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"TYPE_NAME");
            rowSetMetaDataRes.addRowFromType(Types.INTEGER,"COLUMN_SIZE",1);
            rowSetMetaDataRes.addRowFromType(Types.INTEGER,"BUFFER_LENGTH",1);
            rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"DECIMAL_DIGITS",1);
            rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"NUM_PREC_RADIX",1);
            rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"NULLABLE");
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"REMARKS",1);
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"COLUMN_DEF",1);
            rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"SQL_DATA_TYPE");
            rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"SQL_DATETIME_SUB",1);
            rowSetMetaDataRes.addRowFromType(Types.INTEGER,"CHAR_OCTET_LENGTH",1);
            rowSetMetaDataRes.addRowFromType(Types.INTEGER,"ORDINAL_POSITION");
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"IS_NULLABLE",1);
		}

		return rowSetMetaDataRes;
  }


  /**
   * The same eight columns are built for every apiType. Only COLUMN_NAME, DATA_TYPE and TYPE_NAME
   * are added without the extra argument.
   */
  private static IDBRowSetMetaData getSpecialColumnsMetaData (int apiType) {
		IDBRowSetMetaData rowSetMetaDataRes = new ResultSetMetaData();

        rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"SCOPE",1);
        rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"COLUMN_NAME");
        rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"DATA_TYPE");
        rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"TYPE_NAME");
        rowSetMetaDataRes.addRowFromType(Types.INTEGER,"COLUMN_SIZE",1);
        rowSetMetaDataRes.addRowFromType(Types.INTEGER,"BUFFER_LENGTH",1);
        rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"DECIMAL_DIGITS",1);
        rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"PSEUDO_COLUMN",1);

        return rowSetMetaDataRes;
  }


 /**
  * The six columns are the same for every apiType. KEY_SEQ is a SMALLINT, and the catalog, schema
  * and PK_NAME columns carry the extra argument.
  */
 private static IDBRowSetMetaData getPrimaryKeysMetaData (int apiType) {
         IDBRowSetMetaData rowSetMetaDataRes = new ResultSetMetaData();

        rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"TABLE_CAT",1);
        rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"TABLE_SCHEM",1);
        rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"TABLE_NAME");
        rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"COLUMN_NAME");
        rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"KEY_SEQ");
        rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"PK_NAME",1);

        return rowSetMetaDataRes;
  }

 /**
  * Both API types get the same thirteen column names in the same order, and only the type of
  * NON_UNIQUE depends on apiType.
  */
 private static IDBRowSetMetaData getIndexInfoMetaData (int apiType) {
        IDBRowSetMetaData rowSetMetaDataRes = new ResultSetMetaData();

        rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"TABLE_CAT",1);
        rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"TABLE_SCHEM",1);
        rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"TABLE_NAME");
		// NON_UNIQUE is BOOLEAN for JDBC and SMALLINT for any other apiType.
		if ( apiType == ServerInstance.API_TYPE_JDBC ) {
            rowSetMetaDataRes.addRowFromType(Types.BOOLEAN,"NON_UNIQUE");
		} else {
            rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"NON_UNIQUE");
		}
        rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"INDEX_QUALIFIER",1);
        rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"INDEX_NAME",1);
        rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"TYPE");
        rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"ORDINAL_POSITION");
        rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"COLUMN_NAME",1);
        rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"ASC_OR_DESC",1);
        rowSetMetaDataRes.addRowFromType(Types.INTEGER,"CARDINALITY");
        rowSetMetaDataRes.addRowFromType(Types.INTEGER,"PAGES");
        rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"FILTER_CONDITION",1);

        return rowSetMetaDataRes;
  }

  /**
   * Both branches produce the same fourteen names and types in the same order. The only difference
   * is that UPDATE_RULE and DELETE_RULE get the extra argument 1 outside JDBC.
   */
  private static IDBRowSetMetaData getImportedKeysMetaData (int apiType) {

		IDBRowSetMetaData rowSetMetaDataRes = new ResultSetMetaData();

        if (apiType == ServerInstance.API_TYPE_JDBC) {
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"PKTABLE_CAT",1);
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"PKTABLE_SCHEM",1);
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"PKTABLE_NAME");
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"PKCOLUMN_NAME");
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"FKTABLE_CAT",1);
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"FKTABLE_SCHEM",1);
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"FKTABLE_NAME");
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"FKCOLUMN_NAME");
            rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"KEY_SEQ");
            rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"UPDATE_RULE");
            rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"DELETE_RULE");
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"FK_NAME",1);
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"PK_NAME",1);
            rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"DEFERRABILITY",1);
        } else {
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"PKTABLE_CAT",1);
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"PKTABLE_SCHEM",1);
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"PKTABLE_NAME");
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"PKCOLUMN_NAME");
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"FKTABLE_CAT",1);
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"FKTABLE_SCHEM",1);
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"FKTABLE_NAME");
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"FKCOLUMN_NAME");
            rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"KEY_SEQ");
            rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"UPDATE_RULE",1);
            rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"DELETE_RULE",1);
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"FK_NAME",1);
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"PK_NAME",1);
            rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"DEFERRABILITY",1);
        }
        return rowSetMetaDataRes;
  }


  private static IDBRowSetMetaData getExportedKeysMetaData (int apiType) {
    // the exported keys result set is identical to imported keys
    return getImportedKeysMetaData (apiType);
  }


  private static IDBRowSetMetaData getCrossReferenceMetaData (int apiType) {
    // the crossreference result set is identical to imported keys
    return getImportedKeysMetaData (apiType);
  }

  /**
   * The JDBC branch has 18 columns, uses PRECISION and AUTO_INCREMENT, and types CASE_SENSITIVE,
   * UNSIGNED_ATTRIBUTE, FIXED_PREC_SCALE and AUTO_INCREMENT as BOOLEAN. The other branch has 19
   * columns, uses COLUMN_SIZE and AUTO_UNIQUE_VALUE, makes those flag columns SMALLINT and appends
   * INTERVAL_PRECISION at the end.
   */
  private static IDBRowSetMetaData getTypeInfoMetaData (int apiType) {
		IDBRowSetMetaData rowSetMetaDataRes = new ResultSetMetaData();

        if (apiType == ServerInstance.API_TYPE_JDBC) {
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"TYPE_NAME");
            rowSetMetaDataRes.addRowFromType(Types.INTEGER,"DATA_TYPE");
            rowSetMetaDataRes.addRowFromType(Types.INTEGER,"PRECISION");
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"LITERAL_PREFIX",1);
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"LITERAL_SUFFIX",1);
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"CREATE_PARAMS",1);
            rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"NULLABLE");
            rowSetMetaDataRes.addRowFromType(Types.BOOLEAN,"CASE_SENSITIVE");
            rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"SEARCHABLE");
            rowSetMetaDataRes.addRowFromType(Types.BOOLEAN,"UNSIGNED_ATTRIBUTE");
            rowSetMetaDataRes.addRowFromType(Types.BOOLEAN,"FIXED_PREC_SCALE");
            rowSetMetaDataRes.addRowFromType(Types.BOOLEAN,"AUTO_INCREMENT");
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"LOCAL_TYPE_NAME",1);
            rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"MINIMUM_SCALE",1);
            rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"MAXIMUM_SCALE",1);
            rowSetMetaDataRes.addRowFromType(Types.INTEGER,"SQL_DATA_TYPE");
            rowSetMetaDataRes.addRowFromType(Types.INTEGER,"SQL_DATETIME_SUB");
            rowSetMetaDataRes.addRowFromType(Types.INTEGER,"NUM_PREC_RADIX");
        } else {
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"TYPE_NAME");
            rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"DATA_TYPE");
            rowSetMetaDataRes.addRowFromType(Types.INTEGER,"COLUMN_SIZE",1);
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"LITERAL_PREFIX",1);
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"LITERAL_SUFFIX",1);
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"CREATE_PARAMS",1);
            rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"NULLABLE");
            rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"CASE_SENSITIVE");
            rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"SEARCHABLE");
            rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"UNSIGNED_ATTRIBUTE",1);
            rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"FIXED_PREC_SCALE");
            rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"AUTO_UNIQUE_VALUE",1);
            rowSetMetaDataRes.addRowFromType(Types.VARCHAR,"LOCAL_TYPE_NAME",1);
            rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"MINIMUM_SCALE",1);
            rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"MAXIMUM_SCALE",1);
            rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"SQL_DATA_TYPE");
            rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"SQL_DATETIME_SUB",1);
            rowSetMetaDataRes.addRowFromType(Types.INTEGER,"NUM_PREC_RADIX",1);
            rowSetMetaDataRes.addRowFromType(Types.SMALLINT,"INTERVAL_PRECISION",1);
        }
        return rowSetMetaDataRes;
  }

}
