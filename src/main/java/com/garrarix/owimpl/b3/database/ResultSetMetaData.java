/*
 * Describes result-set columns as rows of an XML row-set helper, one row per column, with each
 * property stored as a named string field. An instance is empty, loaded from an XML element, or
 * requested from the backend by statement ID and loaded from the first node of the reply. Getters
 * read one field of a given column through the helper's typed readers. Setters and the bulk addRow
 * build descriptions locally, and addRowFromType fills every field from a type code using fixed
 * sizes.
 */
package com.garrarix.owimpl.b3.database;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.server.IDBRowSetMetaData;
import com.garrarix.ow.b3.database.DatabaseException;
import com.garrarix.ow.b3.database.IResultSetMetaData;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.bdf.BackendConnection;
import com.valmeren.exception.BusException;

public class ResultSetMetaData extends XMLRowSetHelper implements IResultSetMetaData, IDBRowSetMetaData {

	protected static final ILogger s_logger = LoggerFactory.createLogger( "com.garrarix.owimpl.b3.database", "ResultSetMetaData" );

	public ResultSetMetaData() {
		super( "ResultSetMetaData" );
	}
	
	/**
	 * The XML element is taken as the full description, one row per column.
	 */
	public ResultSetMetaData( Element xmlNode ) throws DatabaseException {
		setXMLData( xmlNode );
	}

	public ResultSetMetaData( BackendConnection backendConnection, String statementID ) throws DatabaseException {
		try {
			s_logger.message( "GetResultSetMetaData with statementID='" + statementID + "'" );
			Constructor cons = new Constructor();
			cons.addResultSetMetaData( statementID );
			// The first node of the first data item of the reply becomes the whole description; a
			// bus failure maps to SQL state 08S01.
			setXMLData( backendConnection.sendAndWaitForAnswer( cons ).getFirstData().getFirstNodeData() );
		} catch ( BusException e ) {
			s_logger.errorMessage( "Error, GetResultSetMetaData with statementID='" + statementID + "' : " + e.getMessage( ) );
			throw new DatabaseException( "Communication link failure, GetResultSetMetaData " + e.getMessage(), "08S01", 0);
		}
	}
	
	//===================================================================
	// IDBRowSetMetaData
	//===================================================================

	public int getColumnCount() throws DatabaseException {
		// Each column is one helper row, so three added rows report three columns.
		return getRowCount();
	}

	public boolean	isAutoIncrement(int column) throws DatabaseException {
		// Each getter reads one named field of the given column's row and converts it with the
		// helper's bool, int or string reader, so the setter's field name must match exactly.
		return getBoolValue( column, "AutoIncrement");
	}

	public boolean	isCaseSensitive(int column) throws DatabaseException {
		return getBoolValue( column, "CaseSensitive");
	}

	public boolean	isSearchable(int column) throws DatabaseException {
		return getBoolValue( column, "Searchable");
	}

	public boolean	isCurrency(int column) throws DatabaseException {
		return getBoolValue( column, "Currency");
	}

	public int	isNullable(int column) throws DatabaseException {
		// An int, not a boolean, so it holds whatever code the nullable argument carried.
		return getIntValue( column, "Nullable" );
	}

	public boolean	isSigned(int column) throws DatabaseException {
		return getBoolValue( column, "Signed");
	}

	public int	getColumnDisplaySize(int column) throws DatabaseException {
		return getIntValue( column, "ColumnDisplaySize" );
	}

	public String getColumnLabel(int column) throws DatabaseException {
		return getStringValue( column, "ColumnLabel" );
	}

	public String getColumnName(int column) throws DatabaseException {
		return getStringValue( column, "ColumnName" );
	}

	public String getSchemaName(int column) throws DatabaseException {
		return getStringValue( column, "SchemaName" );
	}

	public int	getPrecision(int column) throws DatabaseException {
		return getIntValue( column, "Precision" );
	}

	public int	getScale(int column) throws DatabaseException {
		return getIntValue( column, "Scale" );
	}

	public String getTableName(int column) throws DatabaseException {
		return getStringValue( column, "TableName" );
	}

	public String getCatalogName(int column) throws DatabaseException {
		return getStringValue( column, "CatalogName" );
	}

	public int	getColumnType(int column) throws DatabaseException {
		return getIntValue( column, "ColumnType" );
	}

	public String getColumnTypeName(int column) throws DatabaseException {
		return getStringValue( column, "ColumnTypeName" );
	}

	public boolean isReadOnly(int column) throws DatabaseException {
		return getBoolValue( column, "ReadOnly" );
	}

	public boolean isWritable(int column) throws DatabaseException {
		return getBoolValue( column, "Writable" );
	}

	public boolean isDefinitelyWritable(int column) throws DatabaseException {
		return getBoolValue( column, "DefinitelyWritable" );
	}

	/*
	 * Internally used function
	 */
	public void setDefinitelyWritable( boolean definitelyWritable ) {
		// Every setter stores text through addField, and string concatenation turns a boolean into
		// "true" or "false" and an int such as 10 into "10".
		addField("DefinitelyWritable", "" + definitelyWritable );
	}

	/*
	 * Internally used function
	 */
	public void setWritable( boolean writable ) {
		addField("Writable", "" + writable );
	}

	public void setAutoIncrement( boolean autoIncrement ) {
		addField("AutoIncrement", "" + autoIncrement );
	}

	public void setCaseSensitive( boolean caseSensitive ) {
		addField("CaseSensitive", "" + caseSensitive );
	}

	public void setCatalogName( String ColumnLabel ) {
		addField("CatalogName", ColumnLabel );
	}

	public void setColumnDisplaySize( int displaySize ) {
		addField("ColumnDisplaySize", "" + displaySize );
	}

	public void setColumnLabel( String ColumnLabel ) {
		addField("ColumnLabel", ColumnLabel );
	}

	public void setColumnName( String ColumnName ) {
		addField("ColumnName", ColumnName );
	}

	public void setColumnType( int columnType ) {
		addField("ColumnType", "" + columnType );
	}

	public void setColumnTypeName( String ColumnTypeName ) {
		addField("ColumnTypeName", ColumnTypeName );
	}

	public void setCurrency( boolean currency ) {
		addField("Currency", "" + currency );
	}

	public void setNullable( int nullable ) {
		addField("Nullable", "" + nullable );
	}

	public void setPrecision( int p ) {
		addField("Precision", "" + p );
	}

	public void setReadOnly( boolean readOnly ) {
		addField("ReadOnly", "" + readOnly );
	}

	public void setScale( int scale ) {
		addField("Scale", "" + scale );
	}

	public void setSchemaName( String SchemaName ) {
		addField("SchemaName", SchemaName );
	}

	public void setSearchable( boolean searchable ) {
		addField("Searchable", "" + searchable );
	}

	public void setSigned( boolean b ) {
		addField("Signed", "" + b );
	}

	public void setTableName( String TableName ) {
		addField("TableName", TableName );
	}


	/**
	 *  add column information to the resultset meta data
	 */
	public void addRow(
		boolean AutoIncrement,
		boolean CaseSensitive,
		boolean Searchable,
		boolean Currency,
		int Nullable,
		boolean Signed,
		int ColumnDisplaySize,
		String ColumnLabel,
		String ColumnName,
		int Precision,
		int Scale,
		String TableName,
		int ColumnType,
		String ColumnTypeName,
		boolean ReadOnly,
		boolean Writable,
		boolean DefinitelyWritable ) {

		// Starts a new helper row and then calls every setter once, so all fields the getters read
		// are set except CatalogName and SchemaName.
		addRow( );
		setAutoIncrement		   ( AutoIncrement );
		setCaseSensitive		   ( CaseSensitive );
		setColumnDisplaySize   ( ColumnDisplaySize );
		setColumnLabel		   ( ColumnLabel );
		setColumnName		   ( ColumnName );
		setColumnType		   ( ColumnType );
		setColumnTypeName	   ( ColumnTypeName );
		setCurrency		   ( Currency );
		setNullable		   ( Nullable );
		setPrecision		   ( Precision );
		setReadOnly		   ( ReadOnly );
		setScale		   (Scale);
		setSearchable	   ( Searchable );
		setSigned		   ( Signed );
		setTableName	   ( TableName );
		setDefinitelyWritable( DefinitelyWritable );
		setWritable		   ( Writable );
	}

	public void addRowFromType( int type, String name ) {
		// Uses 0 as the nullable code.
		addRowFromType( type, name, 0 );
	}
		  
	/**
	 * Construct a row from a Type
	 * name and label are the same
	 * For varchar, a size of 0 becomes 3092
	 */
	public void addRowFromType( int type, String name, String tableName, int size, int nullable ) {

		// Each known code yields a read-only, non-writable, case-sensitive, searchable,
		// non-currency, non-autoincrement row with scale 0 whose label equals its name; an unknown
		// code adds no row, so the column count does not grow.
		switch (type){

		case 4: // INTEGER
			// INTEGER uses 10 for both display size and precision, and is signed.
			addRow (false, true, true, false, nullable, true, 10, name, name, 10, 0, tableName, type, "INTEGER", true, false, false );
			break;

		case 5: // SMALLINT
			addRow (false, true, true, false, nullable, true, 5, name, name, 5, 0, tableName, type, "SMALLINT", true, false, false );
			break;

		case 8: // DOUBLE
			// Display size 15 with precision 10, the only case where the two differ.
			addRow (false, true, true, false, nullable, true, 15, name, name, 10, 0, tableName, type, "DOUBLE", true, false, false );
			break;

		case 16: // BOOLEAN
			// BOOLEAN, DATE, TIMESTAMP and VARCHAR rows are marked unsigned.
			addRow (false, true, true, false, nullable, false, 1, name, name, 1, 0, tableName, type, "BOOLEAN", true, false, false );
			break;

		case 91: // DATE
			addRow (false, true, true, false, nullable, false, 10, name, name, 10, 0, tableName, type, "DATE", true, false, false );
			break;

		case 93: // TIMESTAMP
			addRow (false, true, true, false, nullable, false, 19, name, name, 19, 0, tableName, type, "TIMESTAMP", true, false, false );
			break;

		case 12: // VARCHAR
			// A size of 0 becomes 3092, which is then used for both display size and precision;
			// any other size, for example 40, is used as is for both.
			if (size == 0) size = 3092;
			addRow (false, true, true, false, nullable, false, size, name, name, size, 0, tableName, type, "VARCHAR", true, false, false );
			break;

		case 103: // INTERVAL_DAY
			// The two interval codes exist only in this variant and are signed, with 10 for size
			// and precision.
			addRow (false, true, true, false, nullable, true, 10, name, name, 10, 0, tableName, type, "INTERVAL_DAY", true, false, false );
			break;

		case 106: // INTERVAL_SECOND
			addRow (false, true, true, false, nullable, true, 10, name, name, 10, 0, tableName, type, "INTERVAL_SECOND", true, false, false );
			break;

		default:
			break;
		}
	}

	/**
	 * Construct a row from a Type
	 * name and label are the same
	 */
	public void addRowFromType( int type, String name, int nullable ) {

		// The table name is fixed to "DBMetaData" and the interval codes are not handled, so they
		// add no row here.
		switch (type){

		case 4: // INTEGER
			addRow (false, true, true, false, nullable, true, 10, name, name, 10, 0, "DBMetaData", type, "INTEGER", true, false, false );
			break;

		case 5: // SMALLINT
			addRow (false, true, true, false, nullable, true, 5, name, name, 5, 0, "DBMetaData", type, "SMALLINT", true, false, false );
			break;

		case 8: // DOUBLE
			// Unlike the variant that takes a table name, DOUBLE gets 15 for both display size and
			// precision.
			addRow (false, true, true, false, nullable, true, 15, name, name, 15, 0, "DBMetaData", type, "DOUBLE", true, false, false );
			break;

		case 16: // BOOLEAN
			addRow (false, true, true, false, nullable, false, 1, name, name, 1, 0, "DBMetaData", type, "BOOLEAN", true, false, false );
			break;

		case 91: // DATE
			addRow (false, true, true, false, nullable, false, 10, name, name, 10, 0, "DBMetaData", type, "DATE", true, false, false );
			break;

		case 93: // TIMESTAMP
			addRow (false, true, true, false, nullable, false, 19, name, name, 19, 0, "DBMetaData", type, "TIMESTAMP", true, false, false );
			break;

		case 12: // VARCHAR
			// No size argument exists here, so VARCHAR always gets 3092 for display size and
			// precision.
			addRow (false, true, true, false, nullable, false, 3092, name, name, 3092, 0, "DBMetaData", type, "VARCHAR", true, false, false );
			break;

		default:
			break;
		}
	}
}
