package com.garrarix.owimpl.b3.database;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.NodeList;
import com.garrarix.b3.server.IDBRowSet;
import com.garrarix.ow.b3.database.DatabaseException;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.bdf.BackendConnection;
import com.valmeren.exception.BusException;

/**
 * This RowSet class wraps an XML RowSet from a BDF Backend. An XML row set has the following structure;
 *      
 *      Rows -+- R1 -+- colName -- colName.cdata
 *            |      +- colCode -- colCode.cdata
 *            |      +- ... -- ....cdata
 *            |      
 *            +- R2 -+- colName -- colName.cdata
 *            |      +- colCode -- colCode.cdata
 *            |      +- ... -- ....cdata
 *            |
 *            :
 *            :
 *            +- Rn -+- colName -- colName.cdata
 *                   +- colCode -- colCode.cdata
 *                   +- ... -- ....cdata
 *            
 * Where the cdata section contains the value of a column.
 *    
 */
public class RowSet extends XMLRowSetHelper implements IDBRowSet
{
	/**
	 * Logging helper
	 */
	protected static final ILogger s_logger = LoggerFactory.createLogger(RowSet.class);

	/**
	 * The XML Rowset
	 */
	protected Element m_xmlRowSet = null;

	/**
	 * Current XML Row  
	 */
	protected Element m_xmlRow = null;

	/**
	 * The number of rows, set inside the constructor.
	 */
	private int m_size = -1;

	/**
	 * The row counter, counts the number of rows from the current recordset.
	 */
	protected int m_counter = 0;

   /**
    * Creates an empty row set whose root element is "Rows", to be filled through the add...Row
    * methods. No backend fetch takes place, so m_xmlRowSet stays null and m_size stays -1.
    */
   public RowSet()
   {
       super("Rows");
   }

	/**
	 * Constructor, fetch a XML Rowset from backend identified by iterator-id 
	 */
   public RowSet(BackendConnection backendConnection, String iteratorID, int startPos, int nrOfRows)
      throws DatabaseException
   {
      // Fetches one block of up to nrOfRows rows, starting at startPos, from the backend iterator
      // identified by iteratorID.
      try
      {
         Constructor constructor = new Constructor();
	      constructor.addFetchRowsStatement(iteratorID, startPos, nrOfRows);
	      // The first node of the reply's first data item is the row set root; each child of it is
	      // one row element.
	      m_xmlRowSet = backendConnection.sendAndWaitForAnswer(constructor).getFirstData().getFirstNodeData();

	      // Set default values
	      m_xmlRow = null;
	      m_counter = 0;
	      // size() reports the requested row count, not the number of rows actually delivered. For
	      // example, requesting 50 rows when only 12 remain gives size() 50 and ActualSize() 12.
	      m_size = nrOfRows;
		}
		catch (BusException e)
		{
			// The backend error text is only logged. The thrown exception carries a generic
			// message and SQLSTATE "08S01" (communication link failure) with vendor code 0.
			s_logger.errorMessage("Error, fetching data with statementID='"+iteratorID+"' : "+e.getMessage());
			throw new DatabaseException("Communication link failure, fetching data", "08S01", 0);
		}
   }
  
   /**
	 * Return the total number of rows in the rowset.
	 */ 
	public int size()
	{
		return m_size;
	}

   /**
	 * Return the actual number of rows in the rowset.
    */
   public int ActualSize()
   {
      // Counts the row elements that actually arrived. This can be less than size() on the last
      // block.
      return m_xmlRowSet.getChildNodes().getLength();
   }

	/**
	 * return the number of this row of the rowset or 0 when this row is not within the rowset. 
	 */ 
	public int counter()
	{
		// Starts at 0 and becomes 1 after the first successful next(), so it is a one-based row
		// number.
		return m_counter;
	}

   /**
    * Moves to the next Row. Returns,
    *  <pre>
    *     true when next record could be set.
    *     false when no more records available.
    *  </pre>
    */
   public boolean next()
   {
      // Set current node to first row
      if (m_xmlRow == null)
         m_xmlRow = (Element) m_xmlRowSet.getFirstChild();
      // move current node to next row.
      else
         m_xmlRow = (Element) m_xmlRow.getNextSibling();  

      // A failed move leaves m_counter unchanged and sets m_xmlRow back to null. The next call to
      // next() then starts again from the first row.
      if (m_xmlRow == null)
         return false;
      else
         m_counter++;

      return true;
   }

   /**
    * Get raw data from the current record. Return,
    *  <pre>
    *	   data      in case of succesfull read.
    *  </pre>
    */
   protected String getRawData(int Col) throws DatabaseException
   {
      // next() must have returned true first; otherwise there is no current row and the method
      // throws.
      if (m_xmlRow != null)
      {
         NodeList NL = m_xmlRow.getChildNodes();
         // Col is one-based, so a row with 5 fields accepts Col 1 to 5, and 6 throws.
         if (Col > NL.getLength())
            throw new DatabaseException("field "+Col+" not exists");

         // Columns are found by position, not by name, so the order of addField calls decides
         // which index a value is read from.
         Element columnData = (Element)NL.item(Col-1);
         // If columnData exists, element has child.
         if (columnData.getFirstChild() == null)
         {
         	// An element with no text means either SQL NULL, when marked with null="true" as
         	// addField(String, null) writes it, or an empty string.
         	if ( columnData.getAttribute("null").equals("true") )
         		return null;
         	return "";
         }
		  
         // Only the first child text node is returned.
         return columnData.getFirstChild().getNodeValue();
      }
		else
			throw new DatabaseException("Record not exists");
   }

   /**
    * Constructor
    */
   protected RowSet(Element xmlRowSet)
   {
      // Wraps a row set that already exists. m_size stays -1, and no helper root is created.
      m_xmlRowSet=xmlRowSet;
   }
   
   /***********************************************************************************************
    * Metadata tables
    ***********************************************************************************************/
   
   /**
    * This method implements table metadata gathering in a JDBC-ODBC bridge.
    */
   public void addTableRowODBC(String TABLE_NAME, String TABLE_TYPE, String REMARKS)  
   {
      // Every add...Row call starts a new row element first. Fields are then appended to that
      // newest row in the order they are added.
      addRow();
      // The catalog and schema columns are always written as NULL.
      addField("_1", (String)null);
      addField("_2", (String)null);
      addField("_3", TABLE_NAME);
      addField("_4", TABLE_TYPE);
      addField("_5", REMARKS);
   }

   /**
    * This method implements column metadata gathering in a JDBC-ODBC bridge.
    */
   public void addColumnRowODBC(String TABLE_CAT,String TABLE_SCHEM,String TABLE_NAME,String COLUMN_NAME,
                                       short DATA_TYPE,String TYPE_NAME,Integer COLUMN_SIZE,Integer BUFFER_LENGTH,
                                       Short DECIMAL_DIGITS,Short NUM_PREC_RADIX,short NULLABLE,String REMARKS,
                                       String COLUMN_DEF,short SQL_DATA_TYPE,Short SQL_DATETIME_SUB,
                                       Integer CHAR_OCTET_LENGTH,int ORDINAL_POSITION,String IS_NULLABLE)
   {
      addRow();
      addField("_1", TABLE_CAT);
      addField("_2", TABLE_SCHEM);
      addField("_3", TABLE_NAME);
      addField("_4", COLUMN_NAME);
      // Primitive values are turned into text with ""+, so they can never become NULL. Boxed
      // parameters such as COLUMN_SIZE go through the typed addField overloads, and a null there
      // becomes a NULL field.
      addField("_5", ""+DATA_TYPE);
      addField("_6", TYPE_NAME);
      addField("_7", COLUMN_SIZE);
      addField("_8", BUFFER_LENGTH);
      addField("_9", DECIMAL_DIGITS);
      addField("_10", NUM_PREC_RADIX);
      addField("_11", ""+NULLABLE);
      addField("_12", REMARKS);
      addField("_13", COLUMN_DEF);
      addField("_14", ""+SQL_DATA_TYPE);
      addField("_15", SQL_DATETIME_SUB);
      addField("_16", CHAR_OCTET_LENGTH);
      addField("_17", ""+ORDINAL_POSITION);
      addField("_18", IS_NULLABLE);
   }


   /**
    * This method implements primary key metadata gathering in a JDBC-ODBC bridge.
    */
   public void addPrimaryKeyRowODBC(String TABLE_CAT, String TABLE_SCHEM, String TABLE_NAME, String COLUMN_NAME, 
                                    short KEY_SEQ, String PK_NAME) 
   {
      addRow();
      addField("_1", TABLE_CAT);
      addField("_2", TABLE_SCHEM);
      addField("_3", TABLE_NAME);
      addField("_4", COLUMN_NAME);
      addField("_5", ""+KEY_SEQ);
      addField("_6", PK_NAME);
   }

   /**
    * This method implements index metadata gathering in a JDBC bridge.
    */
   public void addIndexInfoRowJDBC(String TABLE_CAT, String TABLE_SCHEM, String TABLE_NAME, boolean NON_UNIQUE, 
                                String INDEX_QUALIFIER, String INDEX_NAME, short TYPE, Short ORDINAL_POSITION,
                                String COLUMN_NAME, String ASC_OR_DESC, int CARDINALITY, int PAGES,
                                String FILTER_CONDITION) 
   {
      addRow();
      addField("_1", TABLE_CAT);
      addField("_2", TABLE_SCHEM);
      addField("_3", TABLE_NAME);
      // The boolean is written as the text "true" or "false". The ODBC variant below writes a
      // short number in the same column.
      addField("_4", ""+NON_UNIQUE);
      addField("_5", INDEX_QUALIFIER);
      addField("_6", INDEX_NAME);
      addField("_7", ""+TYPE);
      addField("_8", ORDINAL_POSITION);
      addField("_9", COLUMN_NAME);
      addField("_10", ASC_OR_DESC);
      addField("_11", ""+CARDINALITY);
      addField("_12", ""+PAGES);
      addField("_13", FILTER_CONDITION);
   }

   /**
    * This method implements index metadata gathering in a JDBC-ODBC bridge.
    */
   public void addIndexInfoRowODBC(String TABLE_CAT, String TABLE_SCHEM, String TABLE_NAME, short NON_UNIQUE, 
                                String INDEX_QUALIFIER, String INDEX_NAME, short TYPE, Short ORDINAL_POSITION,
                                String COLUMN_NAME, String ASC_OR_DESC, int CARDINALITY, int PAGES,
                                String FILTER_CONDITION) 
   {
      addRow();
      addField("_1", TABLE_CAT);
      addField("_2", TABLE_SCHEM);
      addField("_3", TABLE_NAME);
      // Same column layout as the JDBC index row, except that NON_UNIQUE is numeric here.
      addField("_4", ""+NON_UNIQUE);
      addField("_5", INDEX_QUALIFIER);
      addField("_6", INDEX_NAME);
      addField("_7", ""+TYPE);
      addField("_8", ORDINAL_POSITION);
      addField("_9", COLUMN_NAME);
      addField("_10", ASC_OR_DESC);
      addField("_11", ""+CARDINALITY);
      addField("_12", ""+PAGES);
      addField("_13", FILTER_CONDITION);
   }

   /**
    * This method implements foreign key metadata gathering in a JDBC-ODBC bridge.
    */
   public void addForeignKeyODBC(String PKTABLE_CAT, String PKTABLE_SCHEM, String PKTABLE_NAME, String PKCOLUMN_NAME, 
                                 String FKTABLE_CAT, String FKTABLE_SCHEM, String FKTABLE_NAME, String FKCOLUMN_NAME, 
                                 short KEY_SEQ, Short UPDATE_RULE, Short DELETE_RULE, String FK_NAME, String PK_NAME, 
                                 Short DEFERRABILITY) 
   {
      addRow();
      addField("_1", PKTABLE_CAT);
      addField("_2", PKTABLE_SCHEM);
      addField("_3", PKTABLE_NAME);
      addField("_4", PKCOLUMN_NAME);
      addField("_5", FKTABLE_CAT);
      addField("_6", FKTABLE_SCHEM);
      addField("_7", FKTABLE_NAME);
      addField("_8", FKCOLUMN_NAME);
      addField("_9", ""+KEY_SEQ);
      addField("_10", UPDATE_RULE);
      addField("_11", DELETE_RULE);
      addField("_12", FK_NAME);
      addField("_13", PK_NAME);
      addField("_14", DEFERRABILITY);
   }

   /**
    * This method implements type metadata gathering in a JDBC-ODBC bridge.
    */
   public void addTypeRowODBC(String TYPE_NAME, short DATA_TYPE, Integer COLUMN_SIZE, String LITERAL_PREFIX, 
                              String LITERAL_SUFFIX, String CREATE_PARAMS, short NULLABLE, short CASE_SENSITIVE,
                              short SEARCHABLE, Short UNSIGNED_ATTRIBUTE, short FIXED_PREC_SCALE, 
                              Short AUTO_UNIQUE_VALUE, String LOCAL_TYPE_NAME, Short MINIMUM_SCALE, 
                              Short MAXIMUM_SCALE, short SQL_DATA_TYPE, Short SQL_DATETIME_SUB, Integer NUM_PREC_RADIX,
                              Short INTERVAL_PRECISION)
   {
      addRow();
      addField("_1", TYPE_NAME);
      addField("_2", ""+DATA_TYPE);
      addField("_3", COLUMN_SIZE);
      addField("_4", LITERAL_PREFIX);
      addField("_5", LITERAL_SUFFIX);
      addField("_6", CREATE_PARAMS);
      addField("_7", ""+NULLABLE);
      addField("_8", ""+CASE_SENSITIVE);
      addField("_9", ""+SEARCHABLE);
      addField("_10", UNSIGNED_ATTRIBUTE);
      addField("_11", ""+FIXED_PREC_SCALE);
      addField("_12", AUTO_UNIQUE_VALUE);
      addField("_13", LOCAL_TYPE_NAME);
      addField("_14", MINIMUM_SCALE);
      addField("_15", MAXIMUM_SCALE);
      addField("_16", ""+SQL_DATA_TYPE);
      addField("_17", SQL_DATETIME_SUB);
      addField("_18", NUM_PREC_RADIX);
      addField("_19", INTERVAL_PRECISION);
    }
   
   /**
    * This method implements column metadata gathering in a JDBC bridge.
    */
   public void addColumnRowJDBC(String TABLE_CAT,String TABLE_SCHEM,String TABLE_NAME,
                                       String COLUMN_NAME,int DATA_TYPE,String TYPE_NAME,int COLUMN_SIZE,
                                       int BUFFER_LENGTH, int DECIMAL_DIGITS,int NUM_PREC_RADIX,int NULLABLE,String REMARKS,
                                       String COLUMN_DEF,int SQL_DATA_TYPE,int SQL_DATETIME_SUB,
                                       int CHAR_OCTET_LENGTH,int ORDINAL_POSITION,String IS_NULLABLE)
   {
      addRow();
      addField("_1", TABLE_CAT);
      addField("_2", TABLE_SCHEM);
      addField("_3", TABLE_NAME);
      addField("_4", COLUMN_NAME);
      addField("_5", ""+DATA_TYPE);
      addField("_6", TYPE_NAME);
      addField("_7", COLUMN_SIZE);
      addField("_8", BUFFER_LENGTH);
      addField("_9", DECIMAL_DIGITS);
      addField("_10", NUM_PREC_RADIX);
      addField("_11", ""+NULLABLE);
      addField("_12", REMARKS);
      addField("_13", COLUMN_DEF);
      addField("_14", ""+SQL_DATA_TYPE);
      addField("_15", SQL_DATETIME_SUB);
      addField("_16", CHAR_OCTET_LENGTH);
      addField("_17", ""+ORDINAL_POSITION);
      addField("_18", IS_NULLABLE);
	  // Four extra trailing columns, _19 to _22, are always NULL. This makes the JDBC column row
	  // wider than the ODBC one, which stops at _18.
	  addField("_19", (String)null);
	  addField("_20", (String)null);
	  addField("_21", (String)null);
	  // The cast chooses the Short overload, which still writes a NULL element.
	  addField("_22", (Short)null);
   }

   /**
    * This method implements table metadata gathering in a JDBC bridge.
    */
   public void addTableRowJDBC(String TABLE_NAME, String TABLE_TYPE, String REMARKS)  
   {
      addRow();
      // The catalog and schema columns are always NULL here as well.
      addField("_1", (String)null);
      addField("_2", (String)null);
      addField("_3", TABLE_NAME);
      addField("_4", TABLE_TYPE);
      addField("_5", REMARKS);
	  // Five trailing NULL columns, _6 to _10, extend the JDBC table row beyond the five columns
	  // of the ODBC row.
	  addField("_6", (String)null);
	  addField("_7", (String)null);
	  addField("_8", (String)null);
	  addField("_9", (String)null);
	  addField("_10", (String)null);

   }

   /**
    * This method implements type metadata gathering in a JDBC bridge.
    */
   public void addTypeRowJDBC(String TYPE_NAME, int DATA_TYPE, int DATA_PRECISION, String LITERAL_PREFIX, 
       					String LITERAL_SUFFIX, String CREATE_PARAMS, short NULLABLE, boolean CASE_SENSITIVE,
                        short SEARCHABLE, boolean UNSIGNED_ATTRIBUTE, boolean FIXED_PREC_SCALE, 
                        boolean AUTO_INCREMENT, String LOCAL_TYPE_NAME, short MINIMUM_SCALE, 
                        short MAXIMUM_SCALE, int SQL_DATA_TYPE, Integer SQL_DATETIME_SUB, int NUM_PREC_RADIX
                        )
	{
	  addRow();
	  addField("_1", TYPE_NAME);
	  addField("_2", ""+DATA_TYPE);
	  addField("_3", ""+DATA_PRECISION);
	  addField("_4", LITERAL_PREFIX);
	  addField("_5", LITERAL_SUFFIX);
	  addField("_6", CREATE_PARAMS);
	  addField("_7", ""+NULLABLE);
	  addField("_8", ""+CASE_SENSITIVE);
	  addField("_9", ""+SEARCHABLE);
 	  // The boolean flags are stored as "true" or "false", whereas addTypeRowODBC stores shorts in
 	  // the same positions.
 	  addField("_10", ""+UNSIGNED_ATTRIBUTE);
      addField("_11", ""+FIXED_PREC_SCALE);
      addField("_12", ""+AUTO_INCREMENT);
      addField("_13", LOCAL_TYPE_NAME);
      // These shorts go through the int overload and can never be NULL. In the ODBC variant, the
      // boxed Short values can be NULL.
      addField("_14", MINIMUM_SCALE);
      addField("_15", MAXIMUM_SCALE);
      addField("_16", ""+SQL_DATA_TYPE);
      addField("_17", SQL_DATETIME_SUB);
      addField("_18", NUM_PREC_RADIX);
   }
}
