/*
 * Presents per-column metadata, held as a node tree, through the JDBC ResultSetMetaData interface.
 * The constructor deep-copies the given node, and each child of the copy describes one column.
 * Most per-column getters call findColumnPropertyValue, which uses findColumnNode to pick the
 * column's node by its 1-based index and reads the text of one named property element, giving an
 * empty string when the property is absent. Numeric getters parse that text and fall back to 0
 * when it does not parse. Some methods return fixed values, and others log an error and throw
 * SQLException.
 */
package com.garrarix.jdbc;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.NodeList;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;

/**
 * JDBC Result Set MetaData implementation for Baan
 */
public class BaanJDBCResultSetMetaData implements ResultSetMetaData {
	/**
	 * Each SQLException this class throws is first logged here with the same message.
	 */
	private static final ILogger s_logger = LoggerFactory.createLogger
	("com.garrarix.jdbc","BaanJDBCResultSetMetaData");

	/**
	 * Deep copy of the caller's metadata node; stays null when the constructor receives null.
	 */
	private Node m_metaData;
	/**
	 * Children of the copied node, one per column, so position 0 describes column 1.
	 */
	private NodeList m_metaDataColumns;
	
	//===================================================================================
	// Construction
	//===================================================================================

	public BaanJDBCResultSetMetaData(BaanJDBCResultSet resultSet, Node metaData) throws SQLException {
		if (metaData != null) 
		{
			// Cloning keeps later changes to the caller's tree from altering this metadata.
			m_metaData = metaData.cloneNode(true);
			m_metaDataColumns = m_metaData.getChildNodes();
		}
	}

	//===================================================================================
	// Interface
	//===================================================================================


	//-----------------------------------------------------------------------------------

	public int getColumnCount() throws SQLException {
		// Counts the same child list that findColumnNode indexes, so valid indexes run from 1 to
		// this count.
		return (m_metaData.getChildNodes().getLength());
		}

	//-----------------------------------------------------------------------------------

	public boolean isAutoIncrement(int colIndex) throws SQLException {
		// not supported
		return(false);
		}

	//-----------------------------------------------------------------------------------

	public boolean isCaseSensitive(int colIndex) throws SQLException {
		// Fixed answer with no lookup, so the column index is not checked here.
		return(true);
		}

	//-----------------------------------------------------------------------------------

	public boolean isSearchable(int colIndex) throws SQLException {
		// A column is unsearchable only when its TYPE_NAME text is exactly "9"; a missing property
		// yields "" and so counts as searchable.
		return(findColumnPropertyValue(colIndex, "TYPE_NAME").equals(String.valueOf(9)) == false);
		}

	//-----------------------------------------------------------------------------------

	public boolean isCurrency(int colIndex) throws SQLException {
		// Logged before throwing so the unsupported call appears in the log.
		s_logger.errorMessage("isCurrency() not supported");
		throw(new SQLException("isCurrency() not supported"));
		}

	//-----------------------------------------------------------------------------------

	public int isNullable(int colIndex) throws SQLException {
		// 0 is returned when NULLABLE is missing or not numeric, which matches
		// ResultSetMetaData.columnNoNulls.
		int nullTypeID = 0;
		try {
			nullTypeID = Integer.parseInt(findColumnPropertyValue(colIndex, "NULLABLE"));
			}
		catch(NumberFormatException e) {
			// ignore
			}		
		
		return(nullTypeID);
		}

	//-----------------------------------------------------------------------------------

	public boolean isSigned(int colIndex) throws SQLException {
		// not supported
		s_logger.errorMessage("isSigned() not supported");
		throw(new SQLException("isSigned() not supported"));
		}

	//-----------------------------------------------------------------------------------

	public int getColumnDisplaySize(int colIndex) throws SQLException {
		// Reads COLUMN_SIZE, the same property as getPrecision, so both return the same number:
		// "30" gives 30, and a missing value gives 0.
		int displaySize = 0;
		try {
			displaySize = Integer.parseInt(findColumnPropertyValue(colIndex, "COLUMN_SIZE"));
			}
		catch(NumberFormatException e) {
			// ignore
			}
			
		return(displaySize);
		}

	//-----------------------------------------------------------------------------------

	public String getColumnLabel(int colIndex) throws SQLException {
		// The label comes from the REMARKS property, not from COLUMN_NAME, and is "" when REMARKS
		// is absent.
		return(findColumnPropertyValue(colIndex, "REMARKS"));
		}

	//-----------------------------------------------------------------------------------

	public String getColumnName(int colIndex)  throws SQLException {
		return(findColumnPropertyValue(colIndex, "COLUMN_NAME"));
		}

	//-----------------------------------------------------------------------------------

	public String getSchemaName(int colIndex) throws SQLException {
		return(""); /* not supported */
		}

	//-----------------------------------------------------------------------------------

	public int getPrecision(int colIndex) throws SQLException {
		// An empty or non-numeric COLUMN_SIZE makes parseInt throw, leaving precision at 0.
		int precision = 0;
		try {
			precision = Integer.parseInt(findColumnPropertyValue(colIndex, "COLUMN_SIZE"));
			}
		catch(NumberFormatException e) {
			// ignore
			}
			
		return(precision);
		}

	//-----------------------------------------------------------------------------------

	public int getScale(int colIndex) throws SQLException {
		int scale = 0;
		try {
			// DECIMAL_DIGITS supplies the scale; for example "2" gives 2, and a missing value
			// gives 0.
			scale = Integer.parseInt(findColumnPropertyValue(colIndex, "DECIMAL_DIGITS"));
			}
		catch(NumberFormatException e) {
			// ignore
			}
			
		return(scale);
		}

	//-----------------------------------------------------------------------------------

	public String getTableName(int colIndex) throws SQLException {
		return(findColumnPropertyValue(colIndex, "TABLE_NAME"));
		}

	//-----------------------------------------------------------------------------------

	public String getCatalogName(int colIndex) throws SQLException {
		return(""); /* not supported */
		}

	//-----------------------------------------------------------------------------------

	public int getColumnType(int colIndex) throws SQLException
	{
		// A depth above 1 marks an array column; for example COLUMN_DEPTH "3" gives Types.ARRAY,
		// while "1" or a missing value (parsed as 0) falls through to the base type.
		int column_depth = 0;
		try {
			column_depth = Integer.parseInt(findColumnPropertyValue(colIndex, "COLUMN_DEPTH"));
			}
		catch(NumberFormatException e) 
		{
			// ignore
			}
			
		if (column_depth > 1)
		{
			// we're dealing with an array, so return type Array
			return(Types.ARRAY);
		}
		
		// Non-array columns report the SQL type code stored in DATA_TYPE.
		return(getColumnBaseType(colIndex));
		}

	//-----------------------------------------------------------------------------------

	public String getColumnTypeName(int colIndex) throws SQLException {
		// TYPE_NAME holds a numeric type id, not a name; an unparseable value passes id 0 to
		// BaanJDBCTypes for mapping.
		int baanTypeId = 0;
		try {
			baanTypeId = Integer.parseInt(findColumnPropertyValue(colIndex, "TYPE_NAME"));
			}
		catch(NumberFormatException e) {
			// ignore
			}
			
		return(BaanJDBCTypes.getBaanTypeNameFromBaanType(baanTypeId));
		}

	//-----------------------------------------------------------------------------------

	public boolean isReadOnly(int colIndex) throws SQLException 
	{
		// Exact, case-sensitive match, so "TRUE" or a missing property gives false.
		return(findColumnPropertyValue(colIndex, "readonly").equals("true"));
		}

	//-----------------------------------------------------------------------------------

	public boolean isWritable(int colIndex) throws SQLException {
		return(false); /* not supported */
		}

	//-----------------------------------------------------------------------------------

	public boolean isDefinitelyWritable(int colIndex) throws SQLException {
		return(false); /* not supported */
		}

	//-----------------------------------------------------------------------------------

	public String getColumnClassName(int colIndex) throws SQLException {
		s_logger.errorMessage("getColumnClassName not supported");
		throw(new SQLException("getColumnClassName not supported"));
		}
		
	//-----------------------------------------------------------------------------------
	
	int getColumnBaseType(int colIndex) throws SQLException
	{
		// Unlike getColumnType, this skips the array check and returns DATA_TYPE directly, or 0
		// when it is missing.
		int sqlTypeID = 0;
		try {
			sqlTypeID = Integer.parseInt(findColumnPropertyValue(colIndex, "DATA_TYPE"));
			}
		catch(NumberFormatException e) {
			// ignore
			}

		return(sqlTypeID);
	}


	//===================================================================================
	// Implementation
	//===================================================================================

	//-----------------------------------------------------------------------------------

	private String findColumnPropertyValue(int colIndex, String property) throws SQLException
	{
		// Throws SQLException for an index past the column count, so every caller inherits that
		// check.
		Node metaDataCol	= findColumnNode(colIndex);

		if (metaDataCol != null)
		{
			// Casting assumes each column node is an Element; the tag search covers all
			// descendants of the column, not only its direct children.
			NodeList elements = ((Element)metaDataCol).getElementsByTagName(property);
			
		// if we find a property, return it's value
			if (elements.getLength() == 1)
			{
				// Reached only when exactly one element matches, since zero or duplicate matches
				// fall through to "". The property's text is read from its first child.
				Node child = elements.item(0).getFirstChild();
	
				if (child != null)
				{
					String nodeValue = child.getNodeValue();
					
					if (nodeValue != null)
						return nodeValue;
				}
			}
		}
		
		// The empty string stands for "absent", which the numeric getters turn into 0 through
		// NumberFormatException.
		return("");
	}
	
	//-----------------------------------------------------------------------------------	

	private Node findColumnNode(int colIndex) throws SQLException
	{
		//	
		//	Each child of the metadata node describes one column;
		//	the child is retrieved by its column index.
		//

		if (m_metaDataColumns != null && colIndex <= m_metaDataColumns.getLength())
		{
			// JDBC indexes are 1-based, so column 2 maps to item(1); the upper bound was checked
			// just above.
			Node metaDataCol	= m_metaDataColumns.item(colIndex - 1);	// 1-based index
	
			//	the column's properties are child elements of this node
			return(metaDataCol);
		}
		
		// Also reached when no metadata node was given to the constructor, since the column list
		// is then null.
		s_logger.errorMessage("BaanJDBCResultSetMetaData, Index out of bounds");
		throw(new SQLException("BaanJDBCResultSetMetaData, Index out of bounds"));
	}
	
	//-----------------------------------------------------------------------------------

	public <T> T unwrap(Class<T> iface) throws SQLException {
		// Always throws, consistent with isWrapperFor returning false.
		s_logger.errorMessage("unwrap() not supported");
		throw(new SQLException("unwrap() not supported"));
		}

	//-----------------------------------------------------------------------------------

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		// Reports no wrapped interface for any class.
		return(false);
		}
}
