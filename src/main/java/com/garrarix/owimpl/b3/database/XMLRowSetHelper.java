package com.garrarix.owimpl.b3.database;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.ow.b3.database.DatabaseException;
import com.valmeren.xml.dom.ElementImpl;
import com.valmeren.xml.dom.TextImpl;

/**
 * Helper to build and read XML row sets.
 */
public class XMLRowSetHelper
{
   /**
    * The XML Data
    */
   private Element m_xmlCurrent = null;

	/**
	 * Rows are named R1, R2 and so on. The counter is per instance and starts at 1.
	 */
	private final static String ROW_PREFIX = "R";
	private Element m_Server_CurrentRow = null;
	private int rowcounter = 1;
	      
   public XMLRowSetHelper()
   {
   }

   public XMLRowSetHelper( String rootElementName)
   {
      m_xmlCurrent = new ElementImpl(rootElementName);
   }
   
   /**
	 * Return the total number of rows in the rowset.
	 */ 
	public int getRowCount() throws DatabaseException
	{
	    try
	    {
	        // Fails, and is reported as a DatabaseException, when no root element exists, as with
	        // the no-argument constructor.
	        return m_xmlCurrent.getChildNodes().getLength();
	    }
	    catch (Throwable t) { throw new DatabaseException("XMLRowSetHelper, Error getting column count");	}
	}

   /**
    * Get a 'typed' value from an XML rowset for column name, using one-based index
    */
   boolean getBoolValue(int row, String Col) throws DatabaseException
   {
	   try
	   {  			     
	      // Only the exact text "true" gives true. Any other text, including "TRUE", gives false,
	      // and a missing column throws.
	      return getStringValue(row, Col).equals("true");
	   }
	   catch (Throwable t)
	   {
		  throw new DatabaseException("XMLRowSetHelper, Cannot find "+Col+" value for index "+ (row) +", not an boolean " );
	   }
   }
	
   /**
    * Get a 'typed' value from an XML rowset for column name, using one-based index
    */
   int getIntValue(int row, String Col) throws DatabaseException
   {
	  try
	  {  
	     // Text that is not numeric, or a column that is missing, is reported as a
	     // DatabaseException.
	     return Integer.parseInt(getStringValue(row, Col));
	  }
	  catch (Throwable t)
	  {
		 throw new DatabaseException("XMLRowSetHelper, Cannot find "+Col+" value for index "+ (row) +", not an integer " );
	  }
   }
     
   /**
    * Figure out the STRING value for the specific column name and row index. 
    */
   String getStringValue(int row, String Col) throws DatabaseException
   {
   	// row is one-based for the caller and converted here to the zero-based DOM index. For example,
   	// row 1 reads item(0).
   	row--;
   	try
   	{	
   		// Takes the first element with the column name in that row.
   		Node searchNode = (Element)((Element)m_xmlCurrent.getChildNodes().item(row)).getElementsByTagName(Col).item(0);
   		// An empty element gives "", so a NULL field and an empty string cannot be told apart at
   		// this level.
   		if (searchNode.getFirstChild()==null)
   			return "";
   		return searchNode.getFirstChild().getNodeValue();
   	}
   	catch (Throwable t) { throw new DatabaseException("XMLRowSetHelper, Cannot find "+Col+" value for index "+row );	}
   }
	
	public void addField(
		String columnName,
		String s){		
		// A null value is written as an empty element with a 'null' attribute
		if (s != null)
		{
			//Only set value !
			ElementImpl xml = new ElementImpl(columnName);
			xml.appendChild(new TextImpl(s));
			// addRow() must have been called first, because the field is appended to the row
			// created most recently.
			m_Server_CurrentRow.appendChild(xml);
		}
		else
		{
			//Set an Attribute
			ElementImpl xml = new ElementImpl(columnName);
			xml.setAttribute("null","true");
			m_Server_CurrentRow.appendChild(xml);
		}
	}

	public void addField(
		String columnName,
		Integer i){		
		if (i== null)
			addField(columnName,(String)null);
		else
			addField(columnName,i.toString());
	}

	public void addField(
		String columnName,
		int i){		
		// A primitive int is always written as text and is never NULL.
		addField(columnName,""+i);
	}

	public void addField(
		String columnName,
		Short i){		
		if (i== null)
			addField(columnName,(String)null);
		else
			addField(columnName,i.toString());
	}

	public void addField(
		String columnName,
		Boolean i){		
		if (i== null)
			addField(columnName,(String)null);
		else
			addField(columnName,i.toString());
	}


	public void addRow(){
		// Post-increment: the first row is R1, and the counter then points to the next number.
		m_Server_CurrentRow = new ElementImpl(ROW_PREFIX + rowcounter++);
		m_xmlCurrent.appendChild(m_Server_CurrentRow);
	}

	/**
	 * returns the current XML data
	 */
	public Element getXMLData(){
		return m_xmlCurrent;
	}

	/**
	 * Sets the XML data to hold.
	 *
	 * @param _xmlData the XML data to hold
	 */
	public void setXMLData(Element _xmlData)
	{
		// Replacing the root leaves rowcounter and the current row unchanged, so later addRow
		// calls continue the previous numbering.
		m_xmlCurrent= _xmlData;
	}
}
