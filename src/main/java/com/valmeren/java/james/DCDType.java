package com.valmeren.java.james;

import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.co.dom.BusinessElementImpl;

/**
 * Handles mapping between DCD types and Java types.
 *
 */
public class DCDType {
	private static final com.garrarix.owimpl.fw.log.ILogger s_logger = LoggerFactory.createLogger("com.valmeren.java.james", "DCDType");
	
	/**
	 * Indexed by DCD type number 0 to 23. Every slot is filled, so lookups inside that range never
	 * see null.
	 */
	private java.util.Vector table;		// The internal holding table

	/**
	 * Default constructor.
	 */
	public DCDType() {
		// We map 24 different DCD types, indexed by DCD type number
		table = new java.util.Vector<Map>(24);		
		// setSize creates the 24 slots. setElementAt only replaces existing slots and throws for
		// an index at or beyond the current size.
		table.setSize(24);

		// BusinessElement 
		table.setElementAt(new Map("BusinessElement", BusinessElementImpl.class, BusinessElementImpl.class), 0);		
		// Primitive and String types pair with a Holder class as output class.
		// BusinessElementImpl, BigDecimal, Date and BigInteger use the same class for input and
		// output.
		table.setElementAt(new Map("String", String.class,  com.valmeren.util.StringHolder.class), 2);
		table.setElementAt(new Map("int", Integer.TYPE, com.valmeren.util.IntHolder.class), 4);
		table.setElementAt(new Map("int", Integer.TYPE, com.valmeren.util.IntHolder.class), 1);
		table.setElementAt(new Map("BigDecimal", java.math.BigDecimal.class, java.math.BigDecimal.class), 3);
		table.setElementAt(new Map("boolean", Boolean.TYPE, com.valmeren.util.BooleanHolder.class), 5);
		table.setElementAt(new Map("Date", java.util.Date.class, java.util.Date.class), 6);
		table.setElementAt(new Map("String", String.class, com.valmeren.util.StringHolder.class), 9);
		table.setElementAt(new Map("String", String.class,com.valmeren.util.StringHolder.class), 7);
		table.setElementAt(new Map("String", String.class, com.valmeren.util.StringHolder.class), 8);
		table.setElementAt(new Map("String", String.class, com.valmeren.util.StringHolder.class), 10);
		table.setElementAt(new Map("byte", Byte.TYPE, com.valmeren.util.ByteHolder.class), 11);		
		table.setElementAt(new Map("short", Short.TYPE, com.valmeren.util.ShortHolder.class), 12);
		table.setElementAt(new Map("int", Integer.TYPE, com.valmeren.util.IntHolder.class), 13);
		table.setElementAt(new Map("long", Long.TYPE, com.valmeren.util.LongHolder.class), 14);
		table.setElementAt(new Map("short", Short.TYPE, com.valmeren.util.ShortHolder.class), 15);
		table.setElementAt(new Map("int", Integer.TYPE, com.valmeren.util.IntHolder.class), 16);
		table.setElementAt(new Map("long", Long.TYPE, com.valmeren.util.LongHolder.class), 17);
		table.setElementAt(new Map("BigInteger", java.math.BigInteger.class, java.math.BigInteger.class), 18);
		table.setElementAt(new Map("float", Float.TYPE, com.valmeren.util.FloatHolder.class), 19);
		table.setElementAt(new Map("double", Double.TYPE, com.valmeren.util.DoubleHolder.class), 20);
		// Binary (byte[])
		table.setElementAt(new Map("byte[]", byte[].class, com.valmeren.util.ByteArrayHolder.class), 21);	
		// XML node
		table.setElementAt(new Map("org.w3c.dom.Node", org.w3c.dom.Node.class, com.valmeren.util.XMLNodeHolder.class), 22);
		// Java character data
		table.setElementAt(new Map("char", Character.TYPE, com.valmeren.util.CharHolder.class), 23);
	}		

	/**
	 * Map a DCD type to its Java type.
	 *
	 * @param dcdType
	 * @return the Java type or exception
	 * @exception Exception if the mapping is not possible
	 */
	public String JavaType(int dcdType) throws Exception {
		try {
			// elementAt throws ArrayIndexOutOfBoundsException for a negative number or one of 24
			// and above. That is turned into a plain Exception carrying the number in its message.
			return ((Map) table.elementAt(dcdType)).m_javaType;
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new Exception("DCD type #" + dcdType + " can not be mapped to a Java type.");
		}
	}

	/**
	 * Map a DCD type to its Java input class.
	 *
	 * @param dcdType
	 * @return the Java input class or exception
	 * @exception Exception if the mapping is not possible
	 */
	public Class InputClass(int dcdType) throws Exception {
		try {
			// Same range rule as JavaType: numbers outside 0 to 23 raise an Exception.
			return ((Map) table.elementAt(dcdType)).m_inputClass;
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new Exception("DCD type #" + dcdType + " can not be mapped to a Java input class.");
		}
	}

	/**
	 * Map a DCD type to its Java output class.
	 *
	 * @param dcdType
	 * @return the Java output class or exception
	 * @exception Exception if the mapping is not possible
	 */
	public Class OutputClass(int dcdType) throws Exception {
		try {
			// Same range rule as JavaType: numbers outside 0 to 23 raise an Exception.
			return ((Map) table.elementAt(dcdType)).m_outputClass;
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new Exception("DCD type #" + dcdType + " can not be mapped to a Java output class.");
		}
	}

	/**
	 * The Map class.
	 */
	public class Map {
		// Members
		public String m_javaType;				// The Java type as a string
		public Class m_inputClass;			// The Java input class
		public Class m_outputClass;			// The Java output class

		/**
		 * Construct a Map object.
		 */
		public Map(String m_javaType, Class m_inputClass, Class m_outputClass) {
			// Map is an inner, non-static class, so each instance needs an enclosing DCDType
			// instance, as in the DCDType constructor.
			this.m_javaType = m_javaType;
			this.m_inputClass = m_inputClass;
			this.m_outputClass = m_outputClass;
		}

	}

}
