/*
 * Gives entity subclasses typed getters and setters over a BdeProxy that stores fields as strings
 * keyed by name. Each subclass supplies a metadata table through getMetaData: row id holds a
 * field's name in column 0, its type in column 1 and optional facets from column 2 on. Every
 * id-based helper turns the numeric id into that name before calling the proxy. Numeric, boolean
 * and char values are parsed from strings or formatted to strings here, and proxy failures are
 * logged and rethrown as BdeException. Nested entities share the model: the caller creates an
 * empty subclass instance, and setImpl attaches the child proxy to it.
 */
package com.calravio.bdeimpl.java;

import com.calravio.bde.BdeException;
import com.calravio.bde.Date;
import com.calravio.bde.DateTime;
import com.calravio.bde.Time;
import com.calravio.bdeimpl.generic.BdeImplException;
import com.calravio.bdeimpl.generic.BdeProxy;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Vector;

public abstract class BusinessDataEntity
{
	/**
	 * Type names written into column 1 of subclass metadata tables; setStringValue passes that
	 * column to the proxy only when the row has facets.
	 */
	protected static String TYPE_BOOLEAN = "boolean";
	protected static String TYPE_BYTE = "byte";
	protected static String TYPE_SHORT = "short";
	protected static String TYPE_INT = "int";
	protected static String TYPE_LONG = "long";
	protected static String TYPE_FLOAT = "float";
	protected static String TYPE_DOUBLE = "double";
	protected static String TYPE_INTEGER = "integer";
	protected static String TYPE_DECIMAL = "decimal";
	protected static String TYPE_STRING = "string";
	protected static String TYPE_DATETIME = "dateTime";
	protected static String TYPE_BASE64BINARY = "base64Binary";
	protected static String TYPE_HEXBINARY = "hexBinary";
	protected static String TYPE_DURATION = "duration";
	protected static String TYPE_TIME = "time";
	protected static String TYPE_DATE = "date";
	protected static String TYPE_GYEARMONTH = "gYearMonth";
	protected static String TYPE_GYEAR = "gYear";
	protected static String TYPE_GMONTHDAY = "gMonthDay";
	protected static String TYPE_GDAY = "gDay";
	protected static String TYPE_GMONTH = "gMonth";
	protected static String TYPE_ANYURI = "anyURI";
	protected static String TYPE_NOTATION = "NOTATION";
	protected static String TYPE_TOKEN = "token";
	protected static String TYPE_NORMALIZEDSTRING = "normalizedString";
	protected static String TYPE_LANGUAGE = "language";
	protected static String TYPE_NAME = "Name";
	protected static String TYPE_NMTOKEN = "NMTOKEN";
	protected static String TYPE_NCNAME = "NCName";
	protected static String TYPE_NMTOKENS = "NMTOKENS";
	protected static String TYPE_ID = "ID";
	protected static String TYPE_IDREF = "IDREF";
	protected static String TYPE_ENTITY = "ENTITY";
	protected static String TYPE_IDREFS = "IDREFS";
	protected static String TYPE_ENTITIES = "ENTITIES";
	protected static String TYPE_NONPOSITIVEINTEGER = "nonPositiveInteger";
	protected static String TYPE_NONNEGATIVEINTEGER = "nonNegativeInteger";
	protected static String TYPE_NEGATIVEINTEGER = "negativeInteger";
	protected static String TYPE_UNSIGNESLONG = "unsignedLong";
	protected static String TYPE_POSITIVEINTEGER = "positiveInteger";
	protected static String TYPE_UNSIGNESINT = "unsignedInt";
	protected static String TYPE_UNSIGNEDSHORT = "unsignedShort";
	protected static String TYPE_UNSIGNEDBYTE = "unsignedByte";
	protected static String TYPE_QNAME = "Qname";
	protected static String TYPE_CHAR = "char";
	protected static String TYPE_TEXT = "text";

	protected static String TYPE_COMPONENT = "comp";
	protected static String TYPE_COMPLEX = "complex";
	protected static String TYPE_GROUP = "group";

	/**
	 * Column indexes into a metadata row: the field name, its type, and the first of any facets.
	 */
	protected static final int ITEM_NAME = 0;
	private static final int ITEM_TYPE = 1;
	private static final int ITEM_FACET_START = 2;

    /**
     * Holds this entity's data; setImpl replaces it when the entity wraps an existing proxy, so
     * the proxy built in the constructor may be dropped.
     */
    private BdeProxy m_impl;

    /**
     * Must return the cell at row i, column j, or null when no such cell exists; the facet scan in
     * setStringValue stops on that null.
     */
    protected abstract String getMetaData(int i, int j);

    protected BusinessDataEntity( String name ) {
    	m_impl = new BdeProxy(name);
	}

    public String toString() {
        return m_impl.toString();
    }

	/**
	 * Boolean parsing accepts only "true" in any letter case: "TRUE" gives true, while "yes", "1"
	 * or a missing (null) value give false.
	 */
	protected boolean getBooleanValue(int id) throws BdeException {
		String text = getStringValue(id);
		Boolean retval=new Boolean(text);
		return retval;
	}

	/**
	 * A value outside -128..127 such as "300", a non-numeric string or null fails parseByte and
	 * becomes a logged BdeException naming the text and the meta index.
	 */
	protected byte getByteValue(int id) throws BdeException {
		String text = getStringValue(id);
		try {
			byte retval = Byte.parseByte(text);
			return retval;
		} catch(NumberFormatException e) {
			throw logAndCreateBdeException("Byte(" + text + ") parsing error, for meta index "+ id);
		}
	}

	protected short getShortValue(int id) throws BdeException {
		String text = getStringValue(id);
		try {
			short retval = Short.parseShort(text);
			return retval;
		} catch(NumberFormatException e) {
			throw logAndCreateBdeException("Short(" + text + ") parsing error, for meta index "+ id);
		}
	}

	protected int getIntValue(int id) throws BdeException {
		String text = getStringValue(id);
		try {
			int retval = Integer.parseInt(text);
			return retval;
		} catch(NumberFormatException e) {
			throw logAndCreateBdeException("Float(" + text + ") parsing error, for meta index "+ id);
		}
	}

	protected long getLongValue(int id) throws BdeException {
		String text = getStringValue(id);
		try {
			long retval = Long.parseLong(text);
			return retval;
		} catch(NumberFormatException e) {
			throw logAndCreateBdeException("Long(" + text + ") parsing error, for meta index "+ id);
		}
	}

	protected double getDoubleValue(int id) throws BdeException {
		String text = getStringValue(id);
		try {
			double retval = Double.parseDouble(text);
			return retval;
		} catch(NumberFormatException e) {
			throw logAndCreateBdeException("Double(" + text + ") parsing error, for meta index "+ id);
		}
	}

	protected float getFloatValue(int id) throws BdeException {
		String text = getStringValue(id);
		try {
			float retval = Float.parseFloat(text);
			return retval;
		} catch(NumberFormatException e) {
			throw logAndCreateBdeException("Float(" + text + ") parsing error, for meta index "+ id);
		}
	}

	protected BigInteger getBigIntegerValue(int id) throws BdeException {
		String text = getStringValue(id);
		try {
			BigInteger retval = new BigInteger(text);
			return retval;
		} catch(NumberFormatException e) {
			throw logAndCreateBdeException("BigInteger(" + text + ") parsing error, for meta index "+ id);
		}
	}

	protected BigDecimal getBigDecimalValue(int id) throws BdeException {
		String text = getStringValue(id);
		try {
			BigDecimal retval=new BigDecimal(text);
			return retval;
		} catch(NumberFormatException e) {
			throw logAndCreateBdeException("BigDecimal(" + text + ") parsing error, for meta index "+ id);
		}
	}

	/**
	 * Returns the first character only ("abc" gives 'a'); an empty or null value is caught and
	 * reported as a BdeException.
	 */
	protected char getCharValue(int id) throws BdeException
	{
		String text = getStringValue(id);
		try {
			char retval =text.charAt(0);
			return retval;
		} catch(Exception e) {
			throw logAndCreateBdeException("Char(" + text + ") parsing error, for meta index "+ id);
		}
	}

	/**
	 * The central read path: maps the id to its field name and asks the proxy. Every typed getter
	 * above goes through here, and a proxy failure is logged and rethrown as BdeException.
	 */
	protected String getStringValue( int id ) throws BdeException
	{
		try
		{
			return m_impl.getValue( getMetaData( id, ITEM_NAME ));
		}
		catch ( BdeImplException e )
		{
			throw logAndCreateBdeException(e.getMessage());
		}
	}

	protected String getTextValue( int id ) throws BdeException
	{
		return getStringValue ( id );
	}

	protected Date getDateValue(int id) throws BdeException
	{
		return Date.valueOf(getStringValue ( id ));
	}

	protected Time getTimeValue( int id ) throws BdeException
	{
		return Time.valueOf(getStringValue ( id ));
	}

	protected DateTime getDateTimeValue(int id) throws BdeException
	{
		return DateTime.valueOf(getStringValue ( id ));
	}

	/**
	 * Setters format by string concatenation, so true is stored as "true" and 1.5 as "1.5", the
	 * forms the getters parse back.
	 */
	protected void setBooleanValue( int id, boolean value ) throws BdeException
	{
		setStringValue(id, value + "" );
	}

	protected void setByteValue( int id, byte value ) throws BdeException
	{
		setStringValue( id, value + "" );
	}

	protected void setShortValue( int id, short value ) throws BdeException
	{
		setStringValue( id, value + "" );
	}

	protected void setIntValue( int id, int value ) throws BdeException
	{
		setStringValue( id, value + "" );
	}

	protected void setLongValue( int id, long value ) throws BdeException
	{
		setStringValue( id, value + "" );
	}

	protected void setDoubleValue( int id, double value) throws BdeException
	{
		setStringValue(id, value + "" );
	}

	protected void setFloatValue( int id, float value ) throws BdeException
	{
		setStringValue(id, value +"");
	}

	/**
	 * A null big number is stored as an empty string, which getBigIntegerValue then cannot parse
	 * and reports as a BdeException.
	 */
	protected void setBigIntegerValue( int id, BigInteger value ) throws BdeException
	{
		String strValue = (value == null) ? "" : value.toString();
		setStringValue( id, strValue );
	}

	protected void setBigDecimalValue( int id, BigDecimal value) throws BdeException
	{
		String strValue = (value == null) ? "" : value.toString();
		setStringValue( id, strValue );
	}

	protected void setCharValue( int id, char value) throws BdeException
	{
		setStringValue( id, value + "");
	}

	protected void setTextValue( int id, String value) throws BdeException
	{
		setStringValue( id, value );
	}

	/**
	 * Looks up the field name, collects any facets from column 2 onward, then writes through the
	 * proxy and turns proxy failures into BdeException.
	 */
	protected void setStringValue( int id, String value ) throws BdeException
	{
		String id1 = getMetaData( id, ITEM_NAME );
		int c = 0;
		// look for facets
		String facet = getMetaData( id, ITEM_FACET_START + (c++) );
		try
		{
			if ( facet != null )
			{
				Vector facets = new Vector();
				// The scan stops at the first null, which getMetaData returns past the end of the
				// row. For a {name, type} row no facet is found, and this block is skipped.
				while ( facet != null )
				{
					facets.addElement( facet );
					facet = getMetaData( id, ITEM_FACET_START + (c++));
				}
				String[] facets1 = new String[facets.size()];
				facets.copyInto( facets1 );

				// With facets, the field's type and facets are passed along with the value; the
				// two-argument setValue below runs in both cases.
				m_impl.setValue(	id1,
						getMetaData( id, ITEM_TYPE ),
						facets1,
						value);
			}
			m_impl.setValue(id1, value);
		}
		catch ( BdeImplException e )
		{
			throw logAndCreateBdeException(e.getMessage());
		}
	}

	protected void setDateValue( int id, Date date ) throws BdeException
	{
		setStringValue( id, date.toString() );
	}

	protected void setTimeValue( int id, Time time ) throws BdeException
	{
		setStringValue( id, time.toString() );
	}

	protected void setDateTimeValue( int id, DateTime dt) throws BdeException
	{
		setStringValue(id, dt.toString());
	}

	/**
	 * Unlike setStringValue, this path checks no facets and does not catch or convert exceptions.
	 */
	protected void addStringValue( int id, String value)
	{
		String id1 = getMetaData( id, ITEM_NAME );
		m_impl.addValue(	id1,
			value);
	}

	/**
	 * hasValue and unsetValue likewise work by field name only and skip the BdeException
	 * conversion.
	 */
	protected boolean hasValue( int id )
	{
		return m_impl.hasValue( getMetaData( id, ITEM_NAME ) );
	}

	protected void unsetValue( int id )
	{
		m_impl.unSetValue( getMetaData( id, ITEM_NAME ) );
	}

  /**
   * Fills the caller's empty wrapper with the nested proxy stored under the field name, so the
   * wrapper's own metadata table governs later reads.
   */
  protected void getComplexValue( int id, BusinessDataEntity bde) throws BdeException
  {
	try
  	{
	  bde.setImpl(m_impl.getComplexValue( getMetaData( id, ITEM_NAME )));
  	}
  	catch ( BdeImplException e )
  	{
  		throw logAndCreateBdeException(e.getMessage());
	}
  }

  /**
   * Hands the given entity's proxy to this entity's proxy to be stored under the field name.
   */
  protected void setComplexValue( int id, BusinessDataEntity value) throws BdeException {
	try
  	{
  	  BdeProxy xb = value.getImpl();
	  m_impl.setComplexValue( getMetaData( id, ITEM_NAME ), xb);
  	}
  	catch ( BdeImplException e )
  	{
  		throw logAndCreateBdeException(e.getMessage());
	}
  }

	/**
	 * Requires _createComponentIterator to return an iterator for this id, because setImpl is
	 * called on it directly to attach the proxy's component list for the field name.
	 */
	protected BdeIterator listComponents( int id)
	{
		BdeIterator iter = _createComponentIterator( id);
		iter.setImpl(m_impl.listComponents(getMetaData( id, ITEM_NAME)));
		return iter;
	}

  protected boolean hasComponent( int id )
  {
  	return m_impl.hasComponent( getMetaData( id, ITEM_NAME ));
  }
  /**
   * Uses the same attach pattern as getComplexValue, but for component fields; BdeMessage reads
   * its details and reference this way.
   */
  protected void getComponent( int id, BusinessDataEntity bde) throws BdeException
  {
  	try
  	{
		bde.setImpl(m_impl.getComponent(getMetaData( id, ITEM_NAME)));
  	}
  	catch ( BdeImplException e )
  	{
  		throw logAndCreateBdeException(e.getMessage());
  	}
  }
  protected String getComponentAsString( int id ) throws BdeException
  {
  	try
  	{
  		return m_impl.getComponentAsString(getMetaData( id, ITEM_NAME));
  	}
  	catch ( BdeImplException e )
  	{
  		throw logAndCreateBdeException(e.getMessage());
  	}
  }
  /**
   * This method and the three after it take a whole entity and pass its proxy to this entity's
   * proxy; no metadata lookup is involved.
   */
  protected void createComponent(BusinessDataEntity bde) throws BdeException
  {
  	try
  	{
  		m_impl.createComponent(bde.getImpl());
  	}
  	catch ( BdeImplException e )
  	{
  		throw logAndCreateBdeException(e.getMessage());
  	}
  }
  protected void changeComponent(BusinessDataEntity bde) throws BdeException
  {
  	try
  	{
  		m_impl.changeComponent(bde.getImpl());
  	}
  	catch ( BdeImplException e )
  	{
  		throw logAndCreateBdeException(e.getMessage());
  	}
  }
  protected void deleteComponent(BusinessDataEntity bde) throws BdeException
  {
  	try
  	{
  		m_impl.deleteComponent(bde.getImpl());
  	}
  	catch ( BdeImplException e )
  	{
  		throw logAndCreateBdeException(e.getMessage());
  	}
  }
  protected void deleteExistingComponent(BusinessDataEntity bde) throws BdeException
  {
  	try
  	{
  		m_impl.deleteExistingComponent(bde.getImpl());
  	}
  	catch ( BdeImplException e )
  	{
  		throw logAndCreateBdeException(e.getMessage());
  	}
  }
	protected abstract BdeIterator _createComponentIterator( int id);

  /**
   * Logs through the proxy's shared static logger and returns the exception, so each caller writes
   * the throw itself and the compiler sees the method end there.
   */
  private BdeException logAndCreateBdeException(String string) {
	  BdeProxy.s_logger.errorMessage(string);
	  return new BdeException(string);
  }

  /**
   * Package-private, so only classes in this package can rebind an entity to another proxy, as
   * getComponent and createResultException do.
   */
  void setImpl( BdeProxy impl )
  {
  	m_impl = impl;
  }

  protected BdeProxy getImpl() {
	return m_impl;
  }
}
