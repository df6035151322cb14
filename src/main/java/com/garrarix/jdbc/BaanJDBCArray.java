/*
 * Exposes a column node as a java.sql.Array, with one element per child node, each read as the
 * text of that child's first child. getArray asks the result set metadata for the column's base
 * SQL type and picks a converter. Every converter except the string one first collects the raw
 * strings through getStringArray and then parses them; the numeric and bit converters put zero or
 * false in place of text that does not parse. Nothing is cached, so each getArray or toString call
 * walks the nodes again. Only the no-argument getArray returns data; the slicing, type-map and
 * result-set variants throw SQLException.
 */
package com.garrarix.jdbc;

import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.NodeList;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * This class implements java.sql.Array.
 * The element values are read as text from the child nodes of the column node.
 */
public class BaanJDBCArray implements Array {
	/**
	 * Column element whose children are the array elements. It is read afresh on every conversion
	 * and is not copied at construction.
	 */
	private Node m_columnNode;
	/**
	 * Column position passed unchanged to the metadata, both for the type name and for the base
	 * type.
	 */
	private int m_columnIndex;
	/**
	 * Must be the driver's own result set metadata class, because getBaseType casts it to reach
	 * getColumnBaseType. Any other implementation fails there with ClassCastException.
	 */
	private ResultSetMetaData m_metaData;

	public BaanJDBCArray(Node columnNode, int columnIndex, ResultSetMetaData metaData) {
		m_columnNode=columnNode;
		m_columnIndex=columnIndex;
		m_metaData=metaData;
	}
	public String getBaseTypeName() throws SQLException {
		return m_metaData.getColumnTypeName(m_columnIndex);
	}
	public int getBaseType() throws SQLException {
		// The base type, not the column type name, decides the Java element type chosen in
		// getArray.
		return ((BaanJDBCResultSetMetaData) m_metaData).getColumnBaseType(m_columnIndex);
	}
	public Object getArray() throws SQLException {
		// Numeric and bit types yield primitive arrays (long[], double[] and so on), so callers
		// must cast to those and not to wrapper arrays. DOUBLE and FLOAT both give double[],
		// DECIMAL and NUMERIC give BigDecimal[], and CHAR, VARCHAR and OTHER give String[]. Any
		// other type code throws.
		switch (getBaseType()) {
			case Types.BIGINT:
				return getLongArray();
			case Types.BIT:
				return getBooleanArray();
			case Types.CHAR:
				return getStringArray();
			case Types.DATE:
				return getDateArray();
			case Types.DECIMAL:
				return getBigDecimalArray();
			case Types.DOUBLE:
				return getDoubleArray();
			case Types.FLOAT:
				return getDoubleArray();
			case Types.REAL:
				return getFloatArray();
			case Types.INTEGER:
				return getIntArray();
			case Types.NUMERIC:
				return getBigDecimalArray();
			case Types.TIME:
				return getTimeArray();
			case Types.TIMESTAMP:
				return getTimestampArray(); 
			case Types.SMALLINT :
				return getShortArray();
			case Types.TINYINT :
				return getByteArray();
			case Types.VARCHAR:
				return getStringArray();
			case Types.OTHER:
				return getStringArray();
			default: 
				throw new SQLException("Unsupported array type");
		}
	}
	private java.sql.Date[] getDateArray() throws SQLException {
		String[] sa=getStringArray();
		int len=sa.length;
		java.sql.Date[] da=new java.sql.Date[len];
		for (int i=0; i<len; i++) {
			// Each string is turned into a java.util.Date by the shared type helper, and only its
			// millisecond value is kept. The Time and Timestamp converters below follow the same
			// path.
			java.util.Date d=BaanJDBCTypes.get_java_util_Date(sa[i]);
			da[i]=new java.sql.Date(d.getTime());
		}
		return da;
	}
	private Time[] getTimeArray() throws SQLException {
		String[] sa=getStringArray();
		int len=sa.length;
		Time[] da=new Time[len];
		for (int i=0; i<len; i++) {
			java.util.Date d=BaanJDBCTypes.get_java_util_Date(sa[i]);
			da[i]=new Time(d.getTime());
		}
		return da;
	}
	private Timestamp[] getTimestampArray() throws SQLException {
		String[] sa=getStringArray();
		int len=sa.length;
		Timestamp[] da=new Timestamp[len];
		for (int i=0; i<len; i++) {
			java.util.Date d=BaanJDBCTypes.get_java_util_Date(sa[i]);
			da[i]=new Timestamp(d.getTime());
		}
		return da;
	}
	private boolean[] getBooleanArray() throws SQLException {
		String[] sa=getStringArray();
		int len=sa.length;
		boolean ba[]=new boolean[len];
		for (int i=0; i<len; i++) {
			// Text equal to "true" in any letter case is true; otherwise the text is read as an
			// integer and any nonzero value is true. For example, "TRUE" and "2" give true, while
			// "0", "false", "yes" and "" give false because j keeps its initial 0 when parsing
			// fails.
			if (sa[i].equalsIgnoreCase("true")) {
				ba[i]=true;
			} else {
				int j=0;
				try {
					j=Integer.parseInt(sa[i]);
				} catch (NumberFormatException nfe) {
				}
				ba[i]=(j != 0);
			}
		}
		return ba;
	}
	private BigDecimal[] getBigDecimalArray() throws SQLException {
		String[] sa=getStringArray();
		int len=sa.length;
		BigDecimal[] aBigDecimal=new BigDecimal[len];
		for (int i=0; i<len; i++) {
			try {
				// Keeps the scale of the text, so "12.50" gives 12.50. Unparseable text, including
				// the "" produced for empty nodes, becomes BigDecimal zero.
				aBigDecimal[i]=new BigDecimal(sa[i]);
			} catch (NumberFormatException e) {
				aBigDecimal[i]=new BigDecimal(0.0);
			}
		}
		return aBigDecimal;
	}
	private double[] getDoubleArray() throws SQLException {
		String[] sa=getStringArray();
		int len=sa.length;
		double dba[]=new double[len];
		for (int i=0; i<len; i++) {
			try {
				// Accepts Java double syntax such as "1e3", which gives 1000.0. Any other text
				// becomes 0.0, and the float converter below behaves the same way.
				dba[i]=Double.parseDouble(sa[i]);
			} catch (NumberFormatException nfe) {
				dba[i]=0.0;
			}
		}
		return dba;
	}
	private float[] getFloatArray() throws SQLException {
		String[] sa=getStringArray();
		int len=sa.length;
		float fba[]=new float[len];
		for (int i=0; i<len; i++) {
			try {
				fba[i]=Float.parseFloat(sa[i]);
			} catch (NumberFormatException nfe) {
				fba[i]=0;
			}
		}
		return fba;
	}
	private long[] getLongArray() throws SQLException {
		String[] sa=getStringArray();
		int len=sa.length;
		long lba[]=new long[len];
		for (int i=0; i<len; i++) {
			try {
				// Long.parseLong takes whole numbers only, so "3.5" becomes 0 rather than 3. The
				// int converter behaves the same way.
				lba[i]=Long.parseLong(sa[i]);
			} catch (NumberFormatException nfe) {
				lba[i]=0;
			}
		}
		return lba;
	}
	private byte[] getByteArray() throws SQLException {
		String[] sa=getStringArray();
		int len=sa.length;
		byte ba[]=new byte[len];
		for (int i=0; i<len; i++) {
			try {
				// Values outside -128..127, such as "200", fail to parse and become 0 rather than
				// a wrapped value.
				ba[i]=Byte.parseByte(sa[i]);
			} catch (NumberFormatException nfe) {
				ba[i]=0;
			}
		}
		return ba;
	}
	private String[] getStringArray() throws SQLException {
		// One string per child node, in document order. A column with no children gives a
		// zero-length array, and every typed converter then returns a zero-length array too.
		NodeList nl=m_columnNode.getChildNodes();
		int len=nl.getLength();
		String[] sa=new String[len];
		for (int i=0; i<len; i++) {
			sa[i]=getNodeValue(nl.item(i));
		}
		return sa;
	}
	private int[] getIntArray() throws SQLException {
		String[] sa=getStringArray();
		int len=sa.length;
		int ia[]=new int[len];
		for (int i=0; i<len; i++) {
			try {
				ia[i]=Integer.parseInt(sa[i]);
			} catch (NumberFormatException nfe) {
				ia[i]=0;
			}
		}
		return ia;
	}
	private short[] getShortArray() throws SQLException {
		String[] sa=getStringArray();
		int len=sa.length;
		short ia[]=new short[len];
		for (int i=0; i<len; i++) {
			try {
				// Text outside -32768..32767, such as "40000", fails to parse and becomes 0.
				ia[i]=Short.parseShort(sa[i]);
			} catch (NumberFormatException nfe) {
				ia[i]=0;
			}
		}
		return ia;
	}
	private String getNodeValue(Node node) throws SQLException {
		// A null node, a node with no first child, or a first child with no value each yield "".
		// The numeric converters turn that into zero and the boolean converter into false.
		if (node == null) return "";
		Node child = node.getFirstChild();
		if (child == null) return "";
		String s = child.getNodeValue();
		if (s == null) {
			return "";
		}
		return s;
	}
	/**
	 * The index/count and type-map variants are not supported; a caller needing a slice must take
	 * the whole array from getArray() and cut it itself.
	 */
	public Object getArray(long index, int count, java.util.Map map) throws SQLException {
		throw new SQLException("getArray(index,count,map) not supported");
	}
	public Object getArray(long index, int count) throws SQLException {
		throw new SQLException("getArray(index,count) not supported");
	}
	public Object getArray(java.util.Map map) throws SQLException {
		throw new SQLException("getArray(map) not supported");
	}
	public ResultSet getResultSet() throws SQLException {
		throw new SQLException("getResultSet() not supported");
	}
	public ResultSet getResultSet(long index, int count, java.util.Map map) throws SQLException {
		throw new SQLException("getResultSet(index,count,map) not supported");
	}
	public ResultSet getResultSet(long index, int count) throws SQLException {
		throw new SQLException("getResultSet(index,count) not supported");
	}
	public ResultSet getResultSet(java.util.Map map) throws SQLException {
		throw new SQLException("getResultSet(map) not supported");
	}
	public void free() throws SQLException {
		throw new SQLException("free() not supported");
	}
	public String toString() {
		try {
			// Renders each element as "<value>"; for example, an INTEGER column whose children
			// hold "1" and "x" gives "<1><0>". The element kind is found by reflection on the
			// returned array.
			Object array=getArray();
			Class arrayClass=array.getClass();
			if (! arrayClass.isArray()) {
				return "<error>";
			}
			Class elementClass=arrayClass.getComponentType();
			// Primitive arrays cannot be cast to Object[], so each primitive component type needs
			// its own cast and loop.
			if (elementClass.isPrimitive()) {
				if (elementClass == Boolean.TYPE) {
					boolean[] a=(boolean[]) array;
					String s="";
					for (int i=0; i<a.length; i++) {
						s+="<" + a[i] + ">";
					}
					return s;
				} else if (elementClass == Character.TYPE) {
					char[] a=(char[]) array;
					String s="";
					for (int i=0; i<a.length; i++) {
						s+="<" + a[i] + ">";
					}
					return s;
				} else if (elementClass == Byte.TYPE) {
					byte[] a=(byte[]) array;
					String s="";
					for (int i=0; i<a.length; i++) {
						s+="<" + a[i] + ">";
					}
					return s;
				} else if (elementClass == Short.TYPE) {
					short[] a=(short[]) array;
					String s="";
					for (int i=0; i<a.length; i++) {
						s+="<" + a[i] + ">";
					}
					return s;
				} else if (elementClass == Integer.TYPE) {
					int[] a=(int[]) array;
					String s="";
					for (int i=0; i<a.length; i++) {
						s+="<" + a[i] + ">";
					}
					return s;
				} else if (elementClass == Long.TYPE) {
					long[] a=(long[]) array;
					String s="";
					for (int i=0; i<a.length; i++) {
						s+="<" + a[i] + ">";
					}
					return s;
				} else if (elementClass == Float.TYPE) {
					float[] a=(float[]) array;
					String s="";
					for (int i=0; i<a.length; i++) {
						s+="<" + a[i] + ">";
					}
					return s;
				} else if (elementClass == Double.TYPE) {
					double[] a=(double[]) array;
					String s="";
					for (int i=0; i<a.length; i++) {
						s+="<" + a[i] + ">";
					}
					return s;
				} else if (elementClass == Void.TYPE) {
					return "<void>";
				} else {
					// fail safe, but should never get here
					return "<error>";
				}
			} else {
				// must be objects
				Object[] a=(Object[]) getArray();
				// String, BigDecimal and date elements are printed through each element's own
				// toString.
				String s="";
				if (a == null) {
					return s;
				}
				for (int i=0; i<a.length; i++) {
					if (a[i]== null) {
						s+="<null>";
					} else {
						s+="<" + a[i] + ">";
					}
				}
				return s;
			}
		} catch (SQLException e) {
			// Any SQLException, such as an unsupported base type from getArray, gives "<error>"
			// instead of propagating, because toString cannot throw checked exceptions.
			return "<error>";
		}
	}
}
