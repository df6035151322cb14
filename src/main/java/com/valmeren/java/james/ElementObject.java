/*
 * Turns text into typed values, and typed values back into text, for server parameters.
 * ValueObject compares the requested Class by identity against a chain of static Class fields,
 * each filled on first reach through loadClass, and builds a String, primitive wrapper, holder,
 * Date, byte array, DOM Node or big number from the string. Empty or null input is often mapped to
 * a zero, false, empty or current-time value. Object2Parameter goes the other way: it picks a
 * string or element form by instanceof order and writes it into an IParameter. Both methods rewrap
 * failures as a plain Exception carrying the cause's text.
 */
package com.valmeren.java.james;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.dom.Element;
import com.garrarix.b3.server.IParameter;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.co.BusinessElement;
import com.valmeren.co.dom.BusinessElementImpl;
import com.valmeren.util.BooleanHolder;
import com.valmeren.util.ByteArrayHolder;
import com.valmeren.util.ByteHolder;
import com.valmeren.util.CharHolder;
import com.valmeren.util.DoubleHolder;
import com.valmeren.util.FloatHolder;
import com.valmeren.util.IntHolder;
import com.valmeren.util.LongHolder;
import com.valmeren.util.ShortHolder;
import com.valmeren.util.StringHolder;
import com.valmeren.util.XMLNodeHolder;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import org.w3c.dom.Node;

/**
 * This class is used to convert a String to an
 * Object and an Object to an IParameter.
 * @see com.garrarix.b3.dom.Element
 */

public class ElementObject {

	/** Determine our logger object */
	private final static ILogger s_logger = LoggerFactory.createLogger(
		"com.valmeren.java.james","ElementObject");


	/**
	 * Each of these stays null until ValueObject's comparison chain first reaches it, so a request
	 * for an early type such as String never loads the later classes.
	 */
	static Class classString;			/** Class cache */
	static Class classStringHolder;		/** Class cache */
	static Class classBooleanHolder;	/** Class cache */
	static Class classByteHolder;		/** Class cache */
	static Class classCharHolder;		/** Class cache */
	static Class classShortHolder;		/** Class cache */
	static Class classIntHolder;		/** Class cache */
	static Class classLongHolder;		/** Class cache */
	static Class classFloatHolder;		/** Class cache */
	static Class classDoubleHolder;		/** Class cache */
	static Class classDate;				/** Class cache */
	static Class arrayByte;				/** Class cache */
	static Class classNode;				/** Class cache */
	static Class classByteArrayHolder;	/** Class cache */
	static Class classXMLNodeHolder;	/** Class cache */
	static Class classBigDecimal;		/** Class cache */
	static Class classBigInteger;		/** Class cache */

	
	/**
	 * Converts a string to an object from a certain type (Class)
	 * @param a_class is the instance of the class wherefor you want a converted object
	 * @param a_s is the string to convert
	 * @see java.lang.Class
	 * @see java.lang.String
	 * @return Object converted from a String to a certain Class
	 */
	public static Object ValueObject(Class a_class, String a_s) throws Exception {
		Object returnObject = null;
		try {
			// Each condition loads and caches its class on first use and compares by reference;
			// the first matching branch wins, and the branch order decides which classes have been
			// loaded so far.
			if (a_class == (ElementObject.classString == null ? (ElementObject.classString = loadClass("java.lang.String")) : ElementObject.classString)) {				
				returnObject = new String(a_s);
			} else if (a_class == (ElementObject.classStringHolder == null ? (ElementObject.classStringHolder = loadClass("com.valmeren.util.StringHolder")) : ElementObject.classStringHolder)) {
				returnObject = new StringHolder(a_s);
			} else if (a_class == (ElementObject.classBooleanHolder == null ? (ElementObject.classBooleanHolder = loadClass("com.valmeren.util.BooleanHolder")) : ElementObject.classBooleanHolder)) {
				// A boolean is read as an integer: empty text gives false and any nonzero value
				// gives true, so "1" or "-5" give true and "0" gives false. Text such as "true"
				// makes new Long throw, and the catch below rewraps that.
				if ("".equals(a_s)) {
					returnObject = new BooleanHolder(false);
				}
				else {
					Long ll = new Long(a_s);				
					returnObject = new BooleanHolder(ll.longValue() != 0L);
				}
			} else if (a_class == Boolean.TYPE) {
				if ("".equals(a_s)) {
					returnObject = new Boolean(false);
				}
				else {
					Long ll = new Long(a_s);				
					returnObject = new Boolean(ll.longValue() != 0L);
				}
			} else if (a_class == (ElementObject.classByteHolder == null ? (ElementObject.classByteHolder = loadClass("com.valmeren.util.ByteHolder")) : ElementObject.classByteHolder)) {
				if (("".equals(a_s)) || (a_s == null))
					returnObject = new ByteHolder((byte)0);
				else
					returnObject = new ByteHolder(a_s);
			} else if (a_class == Byte.TYPE) {
				if (("".equals(a_s)) || (a_s == null))
					returnObject = new Byte((byte)0);
				else
					returnObject = new Byte(a_s);
			} else if (a_class == (ElementObject.classCharHolder == null ? (ElementObject.classCharHolder = loadClass("com.valmeren.util.CharHolder")) : ElementObject.classCharHolder)) {
				// Only the first character is kept, so "xyz" becomes 'x'; empty or null text gives
				// the zero character.
				if (("".equals(a_s)) || (a_s == null))
					returnObject = new CharHolder((char)0);
				else
					returnObject = new CharHolder((char)a_s.charAt(0));
			} else if (a_class == Character.TYPE) {
				if (("".equals(a_s)) || (a_s == null))
					returnObject = new Character((char)0);
				else
					returnObject = new Character((char)a_s.charAt(0));
			} else if (a_class == (ElementObject.classShortHolder == null ? (ElementObject.classShortHolder = loadClass("com.valmeren.util.ShortHolder")) : ElementObject.classShortHolder)) {
				if (("".equals(a_s)) || (a_s == null))
					returnObject = new ShortHolder((short)0);
				else
					returnObject = new ShortHolder(a_s);
			} else if (a_class == Short.TYPE) {
				if (("".equals(a_s)) || (a_s == null))
					returnObject = new Short((short)0);
				else
					returnObject = new Short(a_s);
			} else if (a_class == (ElementObject.classIntHolder == null ? (ElementObject.classIntHolder = loadClass("com.valmeren.util.IntHolder")) : ElementObject.classIntHolder)) {
				if (("".equals(a_s)) || (a_s == null))
					returnObject = new IntHolder(0);
				else
					returnObject = new IntHolder(a_s);
			} else if (a_class == Integer.TYPE) {
				if (("".equals(a_s)) || (a_s == null))
					returnObject = new Integer(0);
				else
					returnObject = new Integer(a_s);
			} else if (a_class == (ElementObject.classLongHolder == null ? (ElementObject.classLongHolder = loadClass("com.valmeren.util.LongHolder")) : ElementObject.classLongHolder)) {
				if (("".equals(a_s)) || (a_s == null))
					returnObject = new LongHolder(0L);
				else
					returnObject = new LongHolder(a_s);
			} else if (a_class == Long.TYPE) {
				returnObject = new Long(a_s);
			} else if (a_class == (ElementObject.classFloatHolder == null ? (ElementObject.classFloatHolder = loadClass("com.valmeren.util.FloatHolder")) : ElementObject.classFloatHolder)) {
				if (("".equals(a_s)) || (a_s == null))
					returnObject = new FloatHolder(0.0f);
				else
					returnObject = new FloatHolder(new Float(a_s));
			} else if (a_class == Float.TYPE) {
				if (("".equals(a_s)) || (a_s == null))
					returnObject = new Float(0.0f);
				else
					returnObject = new Float(a_s);
			} else if (a_class == (ElementObject.classDoubleHolder == null ? (ElementObject.classDoubleHolder = loadClass("com.valmeren.util.DoubleHolder")) : ElementObject.classDoubleHolder)) {
				if (("".equals(a_s)) || (a_s == null))
					returnObject = new DoubleHolder(0.0);
				else
					returnObject = new DoubleHolder(new Double(a_s));
			} else if (a_class == Double.TYPE) {
				if (("".equals(a_s)) || (a_s == null))
					returnObject = new Double(0.0);
				else
					returnObject = new Double(a_s);
			} else if (a_class == (ElementObject.classDate == null ? (ElementObject.classDate = loadClass("java.util.Date")) : ElementObject.classDate)) {
				// Empty or null text gives a Date for the current moment rather than a fixed
				// value; other text is parsed by BusinessElementImpl.String2Date.
				if (("".equals(a_s)) || (a_s == null))
					returnObject = (Object)new Date();
				else
					returnObject = (Object)BusinessElementImpl.String2Date(a_s);
			} else if (a_class == (ElementObject.arrayByte == null ? (ElementObject.arrayByte = loadClass("[B")): ElementObject.arrayByte)) {
				if (a_s == null){
					returnObject = (Object)BusinessElementImpl.String2BinBase64("");
				}
				else
					returnObject = (Object)BusinessElementImpl.String2BinBase64(a_s);
			} else if (a_class == (ElementObject.classNode == null ? (ElementObject.classNode = loadClass("org.w3c.dom.Node")): ElementObject.classNode)) {
				if (a_s == null){
					returnObject = (Object)BusinessElementImpl.String2XMLNode("");
				}
				else
					returnObject = (Object)BusinessElementImpl.String2XMLNode(a_s);
			} else if (a_class == (ElementObject.classByteArrayHolder == null ?(ElementObject. classByteArrayHolder = loadClass("com.valmeren.util.ByteArrayHolder")) :ElementObject. classByteArrayHolder)) {
				// Null becomes the empty string for both holder types; "" itself is passed to the
				// holder constructor unchanged, with no separate zero case.
				if (a_s == null)
					returnObject = new ByteArrayHolder("");
				else
					returnObject = new ByteArrayHolder(a_s);
			} else if (a_class == (ElementObject.classXMLNodeHolder == null ?(ElementObject. classXMLNodeHolder = loadClass("com.valmeren.util.XMLNodeHolder")) :ElementObject. classXMLNodeHolder)) {
				if (a_s == null)
					returnObject = new XMLNodeHolder("");
				else
				returnObject = new XMLNodeHolder(a_s);
			} else if (a_class == (ElementObject.classBigDecimal == null ? (ElementObject.classBigDecimal = loadClass("java.math.BigDecimal")) : ElementObject.classBigDecimal)) {
				// BigDecimal and BigInteger get the text unchanged, so their constructors decide
				// what is valid; for example, "12.50" gives a BigDecimal of scale 2.
				returnObject = new BigDecimal(a_s);
			} else if (a_class == (ElementObject.classBigInteger== null ? (ElementObject.classBigInteger= loadClass("java.math.BigInteger")) : ElementObject.classBigInteger)) {
				returnObject = new BigInteger(a_s);
			} else
				throw new Exception("Class " + a_class + " not supported in ValueObject()");
		} catch (Exception e) {
			// Every Exception from the branches, including the unsupported-class one just above,
			// is replaced by a new Exception whose message holds the class and the cause's
			// toString; the cause object is not attached. A NoClassDefFoundError from loadClass is
			// not an Exception and passes through unwrapped.
			throw new Exception("Error with " + a_class.toString() + " in ValueObject(): " + e.toString());
		}

		return(returnObject);
	}

	/**
	 * Converts an object to an out IParameter.
	 * @see com.garrarix.b3.dom.Element
	 * @see java.lang.Object
	 */
	public static void Object2Parameter(Object a_o, IParameter a_parm) throws Exception {
		// A null value is refused before any conversion instead of being written as an empty
		// parameter.
		if ((a_o == null) || (a_parm == null))
			 throw new Exception("Error: null value for out parameters not allowed (Object2Parameter)");

		try {
			if (a_o instanceof Date) {
				a_parm.setValue(BusinessElementImpl.Date2String((Date)a_o));
			}
			else if (a_o instanceof BusinessObject) {
				// A BusinessObject is sent as its underlying element when getElement finds one;
				// otherwise the exception below is raised and then rewrapped by the catch.
				BusinessElementImpl element = BusinessElementImpl.BusinessElementHack.getElement((BusinessObject)a_o);
				if (element != null)
					a_parm.setValue(element);
				else
					throw new Exception(a_o.getClass() + " can not be converted to a IParameter in Object2Parameter()");
			} else if (a_o instanceof Boolean) {
				// Booleans go out as "1" or "0", which ValueObject reads back as true and false
				// because it treats any nonzero integer as true.
				a_parm.setValue(((Boolean)a_o).booleanValue() ? "1" : "0");
			} else if (a_o instanceof BooleanHolder) {
				a_parm.setValue(((BooleanHolder)a_o).booleanValue() ? "1" : "0");
			} else if (a_o instanceof Date) {
				a_parm.setValue(BusinessElementImpl.Date2String((Date)a_o));
			} else if (a_o instanceof BusinessElement) {
				a_parm.setValue((Element)a_o);
			} else if (a_o instanceof byte[]){
				// Byte arrays become text through BinBase642String, the counterpart of the
				// String2BinBase64 call in ValueObject's byte[] branch.
				a_parm.setValue(BusinessElementImpl.BinBase642String((byte[])a_o));
			} else if (a_o instanceof Node) {
				a_parm.setValue(BusinessElementImpl.XMLNode2String((Node)a_o));
			} else {
				// Everything else, including the wrappers and holders ValueObject creates, goes
				// out through toString; for example, an Integer 42 becomes "42".
				a_parm.setValue(a_o.toString());
			}
		}	catch (Exception e) {
				throw new Exception("Error with value " + a_o.getClass().toString() + " in Object2Parameter(): " + e.toString());
		}
	}
	
	
	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError, which needs no throws
	 * clause, so the lookups can sit inside ValueObject's conditional expressions.
	 */
	static Class loadClass(String a_name) {
		try {
			return Class.forName(a_name);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
