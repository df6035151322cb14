/*
 * Stores a flat record of ten scalar values (two integers, two doubles, two strings, two dates
 * kept as strings and two date-times) inside the storage inherited from BusinessObject, addressing
 * each value by a fixed slot index. The static initializer registers the class and builds one
 * tag-name-to-slot table that every instance shares through the constructor. Each typed get, has
 * and set method passes its slot index, plus a type code or tag, to a base-class call.
 * retrieveMetadata builds a description of all thirty accessors and ten members on its first call
 * and returns that cached object afterwards. Slot indexes, tag strings and type codes must agree
 * across the table, the accessors and the metadata.
 */
package com.valmeren.test.regression.typesafe;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.util.Date;
import java.util.Dictionary;
import java.util.Hashtable;

/**
 * Each member appears in four places that must match: a tag string, a slot index, an entry in
 * s_elementsByTagName, and a get/has/set trio plus its metadata blocks in retrieveMetadata. Adding
 * or reordering a member means updating all four places and s_memberCount together.
 */
public class _struct extends BusinessObject {
	// Constants
	static final String _TAG_NAME = "_struct";

	// Member tag names
	private static final String TAG__long1_ = "_long1_";
	/**
	 * These tag strings are the keys of s_elementsByTagName and are also passed to each setter and
	 * to the member metadata, so a change here must be made once and reused everywhere.
	 */
	private static final String TAG__double1_ = "_double1_";
	private static final String TAG__string1_ = "_string1_";
	private static final String TAG__date1_ = "_date1_";
	private static final String TAG__datetime1_ = "_datetime1_";
	private static final String TAG__long2_ = "_long2_";
	private static final String TAG__double2_ = "_double2_";
	private static final String TAG__string2_ = "_string2_";
	private static final String TAG__date2_ = "_date2_";
	private static final String TAG__datetime2_ = "_datetime2_";

	// Member indexes
	private static final int m__long1_ = 0;
	/**
	 * Slot indexes run from 0 to 9 with no gaps, in the same order as the accessor and member
	 * blocks in retrieveMetadata. The metadata arrays are filled in that order, so a member's get,
	 * has and set entries sit at slots 3*index, 3*index+1 and 3*index+2.
	 */
	private static final int m__double1_ = 1;
	private static final int m__string1_ = 2;
	private static final int m__date1_ = 3;
	private static final int m__datetime1_ = 4;
	private static final int m__long2_ = 5;
	private static final int m__double2_ = 6;
	private static final int m__string2_ = 7;
	private static final int m__date2_ = 8;
	private static final int m__datetime2_ = 9;
	/**
	 * Must equal the number of slot indexes above. It sizes the tag table and the metadata arrays,
	 * and it is the upper bound in the primal-class checks. Example: 10 members give a 30-entry
	 * method array.
	 */
	private static final int s_memberCount = 10;
	/**
	 * No vector members, so every 2*s_vectorCount and + s_vectorCount term in the sizing adds
	 * zero.
	 */
	private static final int s_vectorCount = 0;

	/**
	 * Class variables. This code is executed once when the class is loaded.
	 */
	private static final Dictionary s_elementsByTagName;
	/**
	 * Empty because no member refers to another class. The same empty array is passed to every
	 * instance.
	 */
	private static final Class[] s_classElements;
	/**
	 * Not final because retrieveMetadata fills it on first use. It stays null until then.
	 */
	private static IBusinessObjectMetadata s_metadata;
	
	/**
	 * Runs once at class load, before any constructor call. The constructor depends on
	 * s_elementsByTagName and s_classElements being assigned here.
	 */
	static
	{
		// Holds this class's own Class object, which putBusinessObjectInfo receives as its first
		// argument.
		Class cls;
		
		// Looking up the class by its own name while it is still initializing returns the Class
		// object being loaded. By JVM rules, a recursive initialization request from the same
		// thread does not run the initializer again.
		cls = loadClass("com.valmeren.test.regression.typesafe._struct");
		// Registers the class with three name strings (tag, type name and fully qualified name)
		// and an empty class list, which matches the empty s_classElements.
		putBusinessObjectInfo(
			cls,
			new String[]{"_struct", "_struct", "com.valmeren.test.regression.typesafe._struct"}, 
			new Class[]{}
		);

		// The initial capacity is 10 + 0 = 10, one bucket per tag to be inserted.
		s_elementsByTagName = new Hashtable(s_memberCount + s_vectorCount);
		// Assigned before the puts because this is a blank final. Every instance receives this one
		// array through its constructor.
		s_classElements = new Class[]{};
		// Each entry maps a tag to an int triple whose first slot is the member index. The other
		// two slots are -1 for every member here. A repeated tag would overwrite the earlier
		// entry, so tags must stay unique.
		s_elementsByTagName.put(TAG__long1_, new int[]{m__long1_, -1, -1});
		s_elementsByTagName.put(TAG__double1_, new int[]{m__double1_, -1, -1});
		s_elementsByTagName.put(TAG__string1_, new int[]{m__string1_, -1, -1});
		s_elementsByTagName.put(TAG__date1_, new int[]{m__date1_, -1, -1});
		s_elementsByTagName.put(TAG__datetime1_, new int[]{m__datetime1_, -1, -1});
		s_elementsByTagName.put(TAG__long2_, new int[]{m__long2_, -1, -1});
		s_elementsByTagName.put(TAG__double2_, new int[]{m__double2_, -1, -1});
		s_elementsByTagName.put(TAG__string2_, new int[]{m__string2_, -1, -1});
		s_elementsByTagName.put(TAG__date2_, new int[]{m__date2_, -1, -1});
		s_elementsByTagName.put(TAG__datetime2_, new int[]{m__datetime2_, -1, -1});

		// An explicit reset to null, so the first retrieveMetadata call takes its build branch.
		s_metadata = null;
	}

	// Constructors
	public _struct() {
		// Passes the shared static tables rather than per-instance copies, so every _struct
		// instance reads the same tag dictionary and class array. The counts fix the storage at 10
		// scalar slots and 0 vector slots.
		super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
	}

	// Primal type codes: 3 = i4, 6 = r8, 7 = string, 10 = dateTime

	/**
	 * Get method for member <code>_long1_</code>. Returns an integer.
	 * @return Integer.
	 */
	public int get_long1_() {
		// Reads slot 0 with type code 3, the i4 code, and unwraps the value with getInt. The code
		// passed here must match the one the metadata records in depth and in the member accessor
		// for this slot.
		return getMemberElementPrimal(m__long1_, 3).getInt();
	}

	/**
	 * Checks whether member <code>_long1_</code> is present.
	 * @return boolean.
	 */
	public boolean has_long1_() {
		// Takes the slot index alone, with no type code, the same single-element shape the has
		// metadata records as its depth.
		return hasMethod(m__long1_);
	}

	/**
	 * Sets a new integer value for member <code>_long1_</code>.
	 * @param value int. 
	 */
	public void set_long1_(int value) {
		// Wraps the int in a PrimalVal and stores it at slot 0 under TAG__long1_, the key this
		// slot uses in s_elementsByTagName.
		setMemberBusinessElementPrimal(m__long1_, PrimalVal.getInstance(value), TAG__long1_);
	}


	/**
	 * Get method for member <code>_double1_</code>. Returns an double.
	 * @return double.
	 */
	public double get_double1_() {
		// Slot 1 is read with code 6, the r8 code, and unwrapped with getDouble.
		return getMemberElementPrimal(m__double1_, 6).getDouble();
	}

	/**
	 * Checks whether member <code>_double1_</code> is present.
	 * @return boolean.
	 */
	public boolean has_double1_() {
		// Checks slot 1 by index only.
		return hasMethod(m__double1_);
	}

	/**
	 * Sets a new double value for member <code>_double1_</code>.
	 * @param value double. 
	 */
	public void set_double1_(double value) {
		// Stores a PrimalVal built from the double at slot 1, with its tag.
		setMemberBusinessElementPrimal(m__double1_, PrimalVal.getInstance(value), TAG__double1_);
	}


	/**
	 * Get method for member <code>_string1_</code>. Returns an String.
	 * @return String.
	 */
	public String get_string1_() {
		// Slot 2 is read with code 7, the string code, and returned as a String.
		return getMemberElementPrimal(m__string1_, 7).getString();
	}

	/**
	 * Checks whether member <code>_string1_</code> is present.
	 * @return boolean.
	 */
	public boolean has_string1_() {
		// Checks slot 2 by index only.
		return hasMethod(m__string1_);
	}

	/**
	 * Sets a new String value for member <code>_string1_</code>.
	 * @param value String. 
	 */
	public void set_string1_(String value) {
		// Stores the String at slot 2 through PrimalVal.getInstance, with TAG__string1_.
		setMemberBusinessElementPrimal(m__string1_, PrimalVal.getInstance(value), TAG__string1_);
	}


	/**
	 * Get method for member <code>_date1_</code>. Returns an String.
	 * @return String.
	 */
	public String get_date1_() {
		// A date member read through the string path: code 7 and getString, the same as the string
		// members. The metadata declares this member's schema type as "date" while keeping String
		// as its Java class, so no conversion to Date happens here.
		return getMemberElementPrimal(m__date1_, 7).getString();
	}

	/**
	 * Checks whether member <code>_date1_</code> is present.
	 * @return boolean.
	 */
	public boolean has_date1_() {
		// Checks slot 3 by index only.
		return hasMethod(m__date1_);
	}

	/**
	 * Sets a new String value for member <code>_date1_</code>.
	 * @param value String. 
	 */
	public void set_date1_(String value) {
		// Stores the value at slot 3 as a string PrimalVal. This method does not check the text's
		// date format.
		setMemberBusinessElementPrimal(m__date1_, PrimalVal.getInstance(value), TAG__date1_);
	}


	/**
	 * Get method for member <code>_datetime1_</code>. Returns an Date.
	 * @return Date.
	 */
	public Date get_datetime1_() {
		// Slot 4 uses code 10, the dateTime code, and getDate, so date-time members come back as
		// java.util.Date, unlike the date members.
		return getMemberElementPrimal(m__datetime1_, 10).getDate();
	}

	/**
	 * Checks whether member <code>_datetime1_</code> is present.
	 * @return boolean.
	 */
	public boolean has_datetime1_() {
		// Checks slot 4 by index only.
		return hasMethod(m__datetime1_);
	}

	/**
	 * Sets a new Date value for member <code>_datetime1_</code>.
	 * @param value Date. 
	 */
	public void set_datetime1_(Date value) {
		// Stores the Date at slot 4 through the Date form of PrimalVal.getInstance.
		setMemberBusinessElementPrimal(m__datetime1_, PrimalVal.getInstance(value), TAG__datetime1_);
	}


	/**
	 * Get method for member <code>_long2_</code>. Returns an integer.
	 * @return Integer.
	 */
	public int get_long2_() {
		// Second integer member: slot 5, code 3, the same path as get_long1_.
		return getMemberElementPrimal(m__long2_, 3).getInt();
	}

	/**
	 * Checks whether member <code>_long2_</code> is present.
	 * @return boolean.
	 */
	public boolean has_long2_() {
		// Checks slot 5 by index only.
		return hasMethod(m__long2_);
	}

	/**
	 * Sets a new integer value for member <code>_long2_</code>.
	 * @param value int. 
	 */
	public void set_long2_(int value) {
		// Stores the int at slot 5 with TAG__long2_.
		setMemberBusinessElementPrimal(m__long2_, PrimalVal.getInstance(value), TAG__long2_);
	}


	/**
	 * Get method for member <code>_double2_</code>. Returns an double.
	 * @return double.
	 */
	public double get_double2_() {
		// Slot 6 is read with code 6 and returned as a double.
		return getMemberElementPrimal(m__double2_, 6).getDouble();
	}

	/**
	 * Checks whether member <code>_double2_</code> is present.
	 * @return boolean.
	 */
	public boolean has_double2_() {
		// Checks slot 6 by index only.
		return hasMethod(m__double2_);
	}

	/**
	 * Sets a new double value for member <code>_double2_</code>.
	 * @param value double. 
	 */
	public void set_double2_(double value) {
		// Stores the double at slot 6 with TAG__double2_.
		setMemberBusinessElementPrimal(m__double2_, PrimalVal.getInstance(value), TAG__double2_);
	}


	/**
	 * Get method for member <code>_string2_</code>. Returns an String.
	 * @return String.
	 */
	public String get_string2_() {
		// Slot 7 is read with code 7 and returned as a String.
		return getMemberElementPrimal(m__string2_, 7).getString();
	}

	/**
	 * Checks whether member <code>_string2_</code> is present.
	 * @return boolean.
	 */
	public boolean has_string2_() {
		// Checks slot 7 by index only.
		return hasMethod(m__string2_);
	}

	/**
	 * Sets a new String value for member <code>_string2_</code>.
	 * @param value String. 
	 */
	public void set_string2_(String value) {
		// Stores the String at slot 7 with TAG__string2_.
		setMemberBusinessElementPrimal(m__string2_, PrimalVal.getInstance(value), TAG__string2_);
	}


	/**
	 * Get method for member <code>_date2_</code>. Returns an String.
	 * @return String.
	 */
	public String get_date2_() {
		// Slot 8 is a date kept as text: code 7 and getString, like get_date1_.
		return getMemberElementPrimal(m__date2_, 7).getString();
	}

	/**
	 * Checks whether member <code>_date2_</code> is present.
	 * @return boolean.
	 */
	public boolean has_date2_() {
		// Checks slot 8 by index only.
		return hasMethod(m__date2_);
	}

	/**
	 * Sets a new String value for member <code>_date2_</code>.
	 * @param value String. 
	 */
	public void set_date2_(String value) {
		// Stores the string at slot 8 with TAG__date2_.
		setMemberBusinessElementPrimal(m__date2_, PrimalVal.getInstance(value), TAG__date2_);
	}


	/**
	 * Get method for member <code>_datetime2_</code>. Returns an Date.
	 * @return Date.
	 */
	public Date get_datetime2_() {
		// Slot 9 uses code 10 and returns a Date.
		return getMemberElementPrimal(m__datetime2_, 10).getDate();
	}

	/**
	 * Checks whether member <code>_datetime2_</code> is present.
	 * @return boolean.
	 */
	public boolean has_datetime2_() {
		// Checks slot 9 by index only.
		return hasMethod(m__datetime2_);
	}

	/**
	 * Sets a new Date value for member <code>_datetime2_</code>.
	 * @param value Date. 
	 */
	public void set_datetime2_(Date value) {
		// Stores the Date at slot 9 with TAG__datetime2_.
		setMemberBusinessElementPrimal(m__datetime2_, PrimalVal.getInstance(value), TAG__datetime2_);
	}


	/**
	 * Retrieves metadata for this class.
	 * @return An instance of an <code>IBusinessObjectMetadata</code>.
	 */
	public static IBusinessObjectMetadata retrieveMetadata() {
		// Sized to hold a get, has and set entry for each scalar member. The method fills it in
		// slot-index order and then hands it to the business-object metadata.
		IMethodMetadata methods[];
		IMemberMetadata members[];
		IBusinessObjectMetadata result;
		Class boClass;
		Class primal;
		IMetadataFactory metadataFactory;
		IParameterMetadata[] parameters;
		// ============= Variables ===============
		IParameterMetadata resultMeta;
		// Reused by every block below. Each block overwrites it before use, so no value carries
		// from one member to the next.
		IPrimalObjectMetadata primalCategory;
		// ========================================

		result = s_metadata;
		// Builds the metadata only while the cache is empty. After the first build, later calls
		// skip to the return and share the same object.
		if (result == null) {
			//set depths
			int[] depth;
			//set next methodMeta
			int methodCount = 0;
			
			// get, has and set method per member
			methods = new IMethodMetadata[3*s_memberCount + 2*s_vectorCount];
			// One member entry per scalar slot: 10 + 0 = 10 entries, filled through index below.
			members = new IMemberMetadata[s_memberCount + s_vectorCount];

			// Every method, parameter and member description below comes from this one factory.
			metadataFactory = getMetadataFactory();

			// These shared locals are cleared before the per-member blocks, which reassign them in
			// turn.
			primal = null;
			resultMeta = null;
			primalCategory = null;
			depth = null;
			
			// Adapter actions: 18 = get, 19 = has, 22 = set

			// ============= Method for Member m__long1_ ===============
			String getName_long1_ = "get_long1_";
			// Picks the Java class reported for the member. Worked example: m__long1_ is 0, which
			// is neither below 0 nor at or above 10, so the last branch gives int.class. The boxed
			// Integer would only be chosen for an index at or past s_memberCount.
			primal = m__long1_ < 0 ? int.class : m__long1_ >= s_memberCount ? Integer.class : int.class;
			// Pairs the Java class name with the schema type "i4". This is the same pairing the
			// member block below builds for slot 0.
			primalCategory = metadataFactory.createPrimalObjectMetadata(primal.getName(), "i4", null);
			// The getter's output parameter takes the member tag as its name and this i4 type as
			// its result.
			resultMeta = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_long1_", primalCategory, null);
			// A getter takes no arguments, hence the empty parameter array.
			parameters = new IParameterMetadata[0];
			// The depth for get and set is {slot, type code}, here {0, 3}, the same two values
			// get_long1_ passes to getMemberElementPrimal.
			depth = new int[]{m__long1_, 3};
			// The post-increment stores the getter at slot 0 and advances methodCount to 1. After
			// the has and set blocks, methodCount is 3, where the double1_ getter goes.
			methods[methodCount++] = metadataFactory.createMethodMetadata(getName_long1_, parameters, resultMeta, createBoMethodAdapter(_struct.class, 18, depth, null, null), null);
			// ============= Method for Member m__long1_ ===============

			// ============= Method for Metadata Member m__long1_ ===============
			String hasName_long1_ = "has_long1_";
			// The has method's result is described as boolean for the same in-range index. Slot 0
			// takes the last branch, giving boolean.class.
			primal = m__long1_ < 0 ? boolean.class : m__long1_ >= s_memberCount ? Boolean.class : boolean.class;
			primalCategory = metadataFactory.createPrimalObjectMetadata(primal.getName(), "boolean", null);
			// Joins "has" and the tag to give the output name "has_long1_".
			resultMeta = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has" + "_long1_", primalCategory, null);
			parameters = new IParameterMetadata[0];
			// has takes only the slot index, matching has_long1_, which passes no type code.
			depth = new int[]{m__long1_};
			// Action code 19 is the has adapter and lands at methods[1].
			methods[methodCount++] = metadataFactory.createMethodMetadata(hasName_long1_, parameters, resultMeta, createBoMethodAdapter(_struct.class, 19, depth, null, null), null);
			// ============= Method for Metadata Member m__long1_ ===============

			// ============= Method for Member m__long1_ ===============
			String setName_long1_ = "set_long1_";
			// A setter reuses the same i4 type as the getter, here for its single input parameter.
			primal = m__long1_ < 0 ? int.class : m__long1_ >= s_memberCount ? Integer.class : int.class;
			primalCategory = metadataFactory.createPrimalObjectMetadata(primal.getName(), "i4", null);
			// Setters return nothing, so no output parameter is described.
			resultMeta = null;
			parameters = new IParameterMetadata[1];
			// The one input parameter is named by the member tag and carries the i4 type.
			parameters[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_long1_", primalCategory, null);
			depth = new int[]{m__long1_, 3};
			// Only set adapters receive the tag array, just as set_long1_ passes TAG__long1_ to
			// the base class. Get and has pass null there.
			methods[methodCount++] = metadataFactory.createMethodMetadata(setName_long1_, parameters, resultMeta, createBoMethodAdapter(_struct.class, 22, depth, new String[]{TAG__long1_}, null), null);
			// ============= Method for Member m__long1_ ===============

			// ============= Method for Member m__double1_ ===============
			String getName_double1_ = "get_double1_";
			// Slot 1 is in range, so the check gives double.class, paired with "r8" on the next
			// line.
			primal = m__double1_ < 0 ? double.class : m__double1_ >= s_memberCount ? Double.class : double.class;
			primalCategory = metadataFactory.createPrimalObjectMetadata(primal.getName(), "r8", null);
			resultMeta = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_double1_", primalCategory, null);
			parameters = new IParameterMetadata[0];
			// Depth {1, 6} matches get_double1_'s slot and r8 code.
			depth = new int[]{m__double1_, 6};
			methods[methodCount++] = metadataFactory.createMethodMetadata(getName_double1_, parameters, resultMeta, createBoMethodAdapter(_struct.class, 18, depth, null, null), null);
			// ============= Method for Member m__double1_ ===============

			// ============= Method for Metadata Member m__double1_ ===============
			String hasName_double1_ = "has_double1_";
			// Slot 1's has method reports boolean.class.
			primal = m__double1_ < 0 ? boolean.class : m__double1_ >= s_memberCount ? Boolean.class : boolean.class;
			primalCategory = metadataFactory.createPrimalObjectMetadata(primal.getName(), "boolean", null);
			resultMeta = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has" + "_double1_", primalCategory, null);
			parameters = new IParameterMetadata[0];
			depth = new int[]{m__double1_};
			// Stored at methods[4], since slot 1's trio occupies indexes 3 to 5.
			methods[methodCount++] = metadataFactory.createMethodMetadata(hasName_double1_, parameters, resultMeta, createBoMethodAdapter(_struct.class, 19, depth, null, null), null);
			// ============= Method for Metadata Member m__double1_ ===============

			// ============= Method for Member m__double1_ ===============
			String setName_double1_ = "set_double1_";
			// Setter side of slot 1, with the same double.class/r8 pair.
			primal = m__double1_ < 0 ? double.class : m__double1_ >= s_memberCount ? Double.class : double.class;
			primalCategory = metadataFactory.createPrimalObjectMetadata(primal.getName(), "r8", null);
			resultMeta = null;
			parameters = new IParameterMetadata[1];
			parameters[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_double1_", primalCategory, null);
			depth = new int[]{m__double1_, 6};
			// The set adapter for slot 1 carries TAG__double1_ and goes to methods[5].
			methods[methodCount++] = metadataFactory.createMethodMetadata(setName_double1_, parameters, resultMeta, createBoMethodAdapter(_struct.class, 22, depth, new String[]{TAG__double1_}, null), null);
			// ============= Method for Member m__double1_ ===============

			// ============= Method for Member m__string1_ ===============
			String getName_string1_ = "get_string1_";
			// Every branch names String.class, so a string member's reported class does not depend
			// on the index.
			primal = m__string1_ < 0 ? String.class : m__string1_ >= s_memberCount ? String.class : String.class;
			primalCategory = metadataFactory.createPrimalObjectMetadata(primal.getName(), "string", null);
			resultMeta = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_string1_", primalCategory, null);
			parameters = new IParameterMetadata[0];
			// Depth {2, 7} matches get_string1_'s call.
			depth = new int[]{m__string1_, 7};
			methods[methodCount++] = metadataFactory.createMethodMetadata(getName_string1_, parameters, resultMeta, createBoMethodAdapter(_struct.class, 18, depth, null, null), null);
			// ============= Method for Member m__string1_ ===============

			// ============= Method for Metadata Member m__string1_ ===============
			String hasName_string1_ = "has_string1_";
			// Boolean result type for has_string1_.
			primal = m__string1_ < 0 ? boolean.class : m__string1_ >= s_memberCount ? Boolean.class : boolean.class;
			primalCategory = metadataFactory.createPrimalObjectMetadata(primal.getName(), "boolean", null);
			resultMeta = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has" + "_string1_", primalCategory, null);
			parameters = new IParameterMetadata[0];
			depth = new int[]{m__string1_};
			// methods[7] for slot 2's has entry.
			methods[methodCount++] = metadataFactory.createMethodMetadata(hasName_string1_, parameters, resultMeta, createBoMethodAdapter(_struct.class, 19, depth, null, null), null);
			// ============= Method for Metadata Member m__string1_ ===============

			// ============= Method for Member m__string1_ ===============
			String setName_string1_ = "set_string1_";
			// The setter input type for slot 2 is String with schema type "string".
			primal = m__string1_ < 0 ? String.class : m__string1_ >= s_memberCount ? String.class : String.class;
			primalCategory = metadataFactory.createPrimalObjectMetadata(primal.getName(), "string", null);
			resultMeta = null;
			parameters = new IParameterMetadata[1];
			parameters[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_string1_", primalCategory, null);
			depth = new int[]{m__string1_, 7};
			// methods[8], the set adapter with TAG__string1_.
			methods[methodCount++] = metadataFactory.createMethodMetadata(setName_string1_, parameters, resultMeta, createBoMethodAdapter(_struct.class, 22, depth, new String[]{TAG__string1_}, null), null);
			// ============= Method for Member m__string1_ ===============

			// ============= Method for Member m__date1_ ===============
			String getName_date1_ = "get_date1_";
			// A date member is reported with Java class String in every branch.
			primal = m__date1_ < 0 ? String.class : m__date1_ >= s_memberCount ? String.class : String.class;
			// The schema type is "date" rather than "string", though the value is handled as a
			// String.
			primalCategory = metadataFactory.createPrimalObjectMetadata(primal.getName(), "date", null);
			resultMeta = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_date1_", primalCategory, null);
			parameters = new IParameterMetadata[0];
			// Depth carries code 7, not a date code, matching get_date1_'s string read.
			depth = new int[]{m__date1_, 7};
			methods[methodCount++] = metadataFactory.createMethodMetadata(getName_date1_, parameters, resultMeta, createBoMethodAdapter(_struct.class, 18, depth, null, null), null);
			// ============= Method for Member m__date1_ ===============

			// ============= Method for Metadata Member m__date1_ ===============
			String hasName_date1_ = "has_date1_";
			// Boolean result type for has_date1_.
			primal = m__date1_ < 0 ? boolean.class : m__date1_ >= s_memberCount ? Boolean.class : boolean.class;
			primalCategory = metadataFactory.createPrimalObjectMetadata(primal.getName(), "boolean", null);
			resultMeta = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has" + "_date1_", primalCategory, null);
			parameters = new IParameterMetadata[0];
			depth = new int[]{m__date1_};
			// methods[10] for slot 3's has entry.
			methods[methodCount++] = metadataFactory.createMethodMetadata(hasName_date1_, parameters, resultMeta, createBoMethodAdapter(_struct.class, 19, depth, null, null), null);
			// ============= Method for Metadata Member m__date1_ ===============

			// ============= Method for Member m__date1_ ===============
			String setName_date1_ = "set_date1_";
			// The setter input is still String.class with schema type "date".
			primal = m__date1_ < 0 ? String.class : m__date1_ >= s_memberCount ? String.class : String.class;
			primalCategory = metadataFactory.createPrimalObjectMetadata(primal.getName(), "date", null);
			resultMeta = null;
			parameters = new IParameterMetadata[1];
			parameters[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_date1_", primalCategory, null);
			depth = new int[]{m__date1_, 7};
			// The set adapter for slot 3 goes to methods[11] with TAG__date1_.
			methods[methodCount++] = metadataFactory.createMethodMetadata(setName_date1_, parameters, resultMeta, createBoMethodAdapter(_struct.class, 22, depth, new String[]{TAG__date1_}, null), null);
			// ============= Method for Member m__date1_ ===============

			// ============= Method for Member m__datetime1_ ===============
			String getName_datetime1_ = "get_datetime1_";
			// Date members are reported as java.util.Date in every branch.
			primal = m__datetime1_ < 0 ? Date.class : m__datetime1_ >= s_memberCount ? Date.class : Date.class;
			// Schema type "dateTime" pairs with code 10 in the depth below.
			primalCategory = metadataFactory.createPrimalObjectMetadata(primal.getName(), "dateTime", null);
			resultMeta = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_datetime1_", primalCategory, null);
			parameters = new IParameterMetadata[0];
			// Depth {4, 10} mirrors get_datetime1_.
			depth = new int[]{m__datetime1_, 10};
			methods[methodCount++] = metadataFactory.createMethodMetadata(getName_datetime1_, parameters, resultMeta, createBoMethodAdapter(_struct.class, 18, depth, null, null), null);
			// ============= Method for Member m__datetime1_ ===============

			// ============= Method for Metadata Member m__datetime1_ ===============
			String hasName_datetime1_ = "has_datetime1_";
			// Boolean result type for has_datetime1_.
			primal = m__datetime1_ < 0 ? boolean.class : m__datetime1_ >= s_memberCount ? Boolean.class : boolean.class;
			primalCategory = metadataFactory.createPrimalObjectMetadata(primal.getName(), "boolean", null);
			resultMeta = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has" + "_datetime1_", primalCategory, null);
			parameters = new IParameterMetadata[0];
			depth = new int[]{m__datetime1_};
			// methods[13] for slot 4's has entry.
			methods[methodCount++] = metadataFactory.createMethodMetadata(hasName_datetime1_, parameters, resultMeta, createBoMethodAdapter(_struct.class, 19, depth, null, null), null);
			// ============= Method for Metadata Member m__datetime1_ ===============

			// ============= Method for Member m__datetime1_ ===============
			String setName_datetime1_ = "set_datetime1_";
			// The setter input type for slot 4 is Date with schema type "dateTime".
			primal = m__datetime1_ < 0 ? Date.class : m__datetime1_ >= s_memberCount ? Date.class : Date.class;
			primalCategory = metadataFactory.createPrimalObjectMetadata(primal.getName(), "dateTime", null);
			resultMeta = null;
			parameters = new IParameterMetadata[1];
			parameters[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_datetime1_", primalCategory, null);
			depth = new int[]{m__datetime1_, 10};
			// methods[14], the set adapter with TAG__datetime1_.
			methods[methodCount++] = metadataFactory.createMethodMetadata(setName_datetime1_, parameters, resultMeta, createBoMethodAdapter(_struct.class, 22, depth, new String[]{TAG__datetime1_}, null), null);
			// ============= Method for Member m__datetime1_ ===============

			// ============= Method for Member m__long2_ ===============
			String getName_long2_ = "get_long2_";
			// Slot 5 is in range, so the check gives int.class for the second integer member.
			primal = m__long2_ < 0 ? int.class : m__long2_ >= s_memberCount ? Integer.class : int.class;
			primalCategory = metadataFactory.createPrimalObjectMetadata(primal.getName(), "i4", null);
			resultMeta = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_long2_", primalCategory, null);
			parameters = new IParameterMetadata[0];
			// Depth {5, 3}, the same values get_long2_ uses.
			depth = new int[]{m__long2_, 3};
			methods[methodCount++] = metadataFactory.createMethodMetadata(getName_long2_, parameters, resultMeta, createBoMethodAdapter(_struct.class, 18, depth, null, null), null);
			// ============= Method for Member m__long2_ ===============

			// ============= Method for Metadata Member m__long2_ ===============
			String hasName_long2_ = "has_long2_";
			// Boolean result type for has_long2_.
			primal = m__long2_ < 0 ? boolean.class : m__long2_ >= s_memberCount ? Boolean.class : boolean.class;
			primalCategory = metadataFactory.createPrimalObjectMetadata(primal.getName(), "boolean", null);
			resultMeta = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has" + "_long2_", primalCategory, null);
			parameters = new IParameterMetadata[0];
			depth = new int[]{m__long2_};
			// methods[16] for slot 5's has entry.
			methods[methodCount++] = metadataFactory.createMethodMetadata(hasName_long2_, parameters, resultMeta, createBoMethodAdapter(_struct.class, 19, depth, null, null), null);
			// ============= Method for Metadata Member m__long2_ ===============

			// ============= Method for Member m__long2_ ===============
			String setName_long2_ = "set_long2_";
			// The setter input type for slot 5 is int with schema type "i4".
			primal = m__long2_ < 0 ? int.class : m__long2_ >= s_memberCount ? Integer.class : int.class;
			primalCategory = metadataFactory.createPrimalObjectMetadata(primal.getName(), "i4", null);
			resultMeta = null;
			parameters = new IParameterMetadata[1];
			parameters[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_long2_", primalCategory, null);
			depth = new int[]{m__long2_, 3};
			// methods[17], the set adapter with TAG__long2_.
			methods[methodCount++] = metadataFactory.createMethodMetadata(setName_long2_, parameters, resultMeta, createBoMethodAdapter(_struct.class, 22, depth, new String[]{TAG__long2_}, null), null);
			// ============= Method for Member m__long2_ ===============

			// ============= Method for Member m__double2_ ===============
			String getName_double2_ = "get_double2_";
			// Slot 6 gives double.class with schema type "r8".
			primal = m__double2_ < 0 ? double.class : m__double2_ >= s_memberCount ? Double.class : double.class;
			primalCategory = metadataFactory.createPrimalObjectMetadata(primal.getName(), "r8", null);
			resultMeta = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_double2_", primalCategory, null);
			parameters = new IParameterMetadata[0];
			// Depth {6, 6}: slot 6 happens to share its number with the r8 code.
			depth = new int[]{m__double2_, 6};
			methods[methodCount++] = metadataFactory.createMethodMetadata(getName_double2_, parameters, resultMeta, createBoMethodAdapter(_struct.class, 18, depth, null, null), null);
			// ============= Method for Member m__double2_ ===============

			// ============= Method for Metadata Member m__double2_ ===============
			String hasName_double2_ = "has_double2_";
			// Boolean result type for has_double2_.
			primal = m__double2_ < 0 ? boolean.class : m__double2_ >= s_memberCount ? Boolean.class : boolean.class;
			primalCategory = metadataFactory.createPrimalObjectMetadata(primal.getName(), "boolean", null);
			resultMeta = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has" + "_double2_", primalCategory, null);
			parameters = new IParameterMetadata[0];
			depth = new int[]{m__double2_};
			// methods[19] for slot 6's has entry.
			methods[methodCount++] = metadataFactory.createMethodMetadata(hasName_double2_, parameters, resultMeta, createBoMethodAdapter(_struct.class, 19, depth, null, null), null);
			// ============= Method for Metadata Member m__double2_ ===============

			// ============= Method for Member m__double2_ ===============
			String setName_double2_ = "set_double2_";
			// The setter input type for slot 6 is double with schema type "r8".
			primal = m__double2_ < 0 ? double.class : m__double2_ >= s_memberCount ? Double.class : double.class;
			primalCategory = metadataFactory.createPrimalObjectMetadata(primal.getName(), "r8", null);
			resultMeta = null;
			parameters = new IParameterMetadata[1];
			parameters[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_double2_", primalCategory, null);
			depth = new int[]{m__double2_, 6};
			// methods[20], the set adapter with TAG__double2_.
			methods[methodCount++] = metadataFactory.createMethodMetadata(setName_double2_, parameters, resultMeta, createBoMethodAdapter(_struct.class, 22, depth, new String[]{TAG__double2_}, null), null);
			// ============= Method for Member m__double2_ ===============

			// ============= Method for Member m__string2_ ===============
			String getName_string2_ = "get_string2_";
			// String class and schema type "string" for slot 7.
			primal = m__string2_ < 0 ? String.class : m__string2_ >= s_memberCount ? String.class : String.class;
			primalCategory = metadataFactory.createPrimalObjectMetadata(primal.getName(), "string", null);
			resultMeta = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_string2_", primalCategory, null);
			parameters = new IParameterMetadata[0];
			// Depth {7, 7}: slot 7 also uses string code 7.
			depth = new int[]{m__string2_, 7};
			methods[methodCount++] = metadataFactory.createMethodMetadata(getName_string2_, parameters, resultMeta, createBoMethodAdapter(_struct.class, 18, depth, null, null), null);
			// ============= Method for Member m__string2_ ===============

			// ============= Method for Metadata Member m__string2_ ===============
			String hasName_string2_ = "has_string2_";
			// Boolean result type for has_string2_.
			primal = m__string2_ < 0 ? boolean.class : m__string2_ >= s_memberCount ? Boolean.class : boolean.class;
			primalCategory = metadataFactory.createPrimalObjectMetadata(primal.getName(), "boolean", null);
			resultMeta = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has" + "_string2_", primalCategory, null);
			parameters = new IParameterMetadata[0];
			depth = new int[]{m__string2_};
			// methods[22] for slot 7's has entry.
			methods[methodCount++] = metadataFactory.createMethodMetadata(hasName_string2_, parameters, resultMeta, createBoMethodAdapter(_struct.class, 19, depth, null, null), null);
			// ============= Method for Metadata Member m__string2_ ===============

			// ============= Method for Member m__string2_ ===============
			String setName_string2_ = "set_string2_";
			// The setter input type for slot 7 is String.
			primal = m__string2_ < 0 ? String.class : m__string2_ >= s_memberCount ? String.class : String.class;
			primalCategory = metadataFactory.createPrimalObjectMetadata(primal.getName(), "string", null);
			resultMeta = null;
			parameters = new IParameterMetadata[1];
			parameters[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_string2_", primalCategory, null);
			depth = new int[]{m__string2_, 7};
			// methods[23], the set adapter with TAG__string2_.
			methods[methodCount++] = metadataFactory.createMethodMetadata(setName_string2_, parameters, resultMeta, createBoMethodAdapter(_struct.class, 22, depth, new String[]{TAG__string2_}, null), null);
			// ============= Method for Member m__string2_ ===============

			// ============= Method for Member m__date2_ ===============
			String getName_date2_ = "get_date2_";
			// Slot 8 is a date member, reported as String.
			primal = m__date2_ < 0 ? String.class : m__date2_ >= s_memberCount ? String.class : String.class;
			// Schema type "date", as for _date1_.
			primalCategory = metadataFactory.createPrimalObjectMetadata(primal.getName(), "date", null);
			resultMeta = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_date2_", primalCategory, null);
			parameters = new IParameterMetadata[0];
			// Depth {8, 7}, following the string read in get_date2_.
			depth = new int[]{m__date2_, 7};
			methods[methodCount++] = metadataFactory.createMethodMetadata(getName_date2_, parameters, resultMeta, createBoMethodAdapter(_struct.class, 18, depth, null, null), null);
			// ============= Method for Member m__date2_ ===============

			// ============= Method for Metadata Member m__date2_ ===============
			String hasName_date2_ = "has_date2_";
			// Boolean result type for has_date2_.
			primal = m__date2_ < 0 ? boolean.class : m__date2_ >= s_memberCount ? Boolean.class : boolean.class;
			primalCategory = metadataFactory.createPrimalObjectMetadata(primal.getName(), "boolean", null);
			resultMeta = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has" + "_date2_", primalCategory, null);
			parameters = new IParameterMetadata[0];
			depth = new int[]{m__date2_};
			// methods[25] for slot 8's has entry.
			methods[methodCount++] = metadataFactory.createMethodMetadata(hasName_date2_, parameters, resultMeta, createBoMethodAdapter(_struct.class, 19, depth, null, null), null);
			// ============= Method for Metadata Member m__date2_ ===============

			// ============= Method for Member m__date2_ ===============
			String setName_date2_ = "set_date2_";
			// The setter input for slot 8 is String with schema type "date".
			primal = m__date2_ < 0 ? String.class : m__date2_ >= s_memberCount ? String.class : String.class;
			primalCategory = metadataFactory.createPrimalObjectMetadata(primal.getName(), "date", null);
			resultMeta = null;
			parameters = new IParameterMetadata[1];
			parameters[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_date2_", primalCategory, null);
			depth = new int[]{m__date2_, 7};
			// methods[26], the set adapter with TAG__date2_.
			methods[methodCount++] = metadataFactory.createMethodMetadata(setName_date2_, parameters, resultMeta, createBoMethodAdapter(_struct.class, 22, depth, new String[]{TAG__date2_}, null), null);
			// ============= Method for Member m__date2_ ===============

			// ============= Method for Member m__datetime2_ ===============
			String getName_datetime2_ = "get_datetime2_";
			// Slot 9 is reported as java.util.Date.
			primal = m__datetime2_ < 0 ? Date.class : m__datetime2_ >= s_memberCount ? Date.class : Date.class;
			primalCategory = metadataFactory.createPrimalObjectMetadata(primal.getName(), "dateTime", null);
			resultMeta = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_datetime2_", primalCategory, null);
			parameters = new IParameterMetadata[0];
			// Depth {9, 10} matches get_datetime2_.
			depth = new int[]{m__datetime2_, 10};
			methods[methodCount++] = metadataFactory.createMethodMetadata(getName_datetime2_, parameters, resultMeta, createBoMethodAdapter(_struct.class, 18, depth, null, null), null);
			// ============= Method for Member m__datetime2_ ===============

			// ============= Method for Metadata Member m__datetime2_ ===============
			String hasName_datetime2_ = "has_datetime2_";
			// Boolean result type for has_datetime2_.
			primal = m__datetime2_ < 0 ? boolean.class : m__datetime2_ >= s_memberCount ? Boolean.class : boolean.class;
			primalCategory = metadataFactory.createPrimalObjectMetadata(primal.getName(), "boolean", null);
			resultMeta = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has" + "_datetime2_", primalCategory, null);
			parameters = new IParameterMetadata[0];
			depth = new int[]{m__datetime2_};
			// methods[28] for slot 9's has entry.
			methods[methodCount++] = metadataFactory.createMethodMetadata(hasName_datetime2_, parameters, resultMeta, createBoMethodAdapter(_struct.class, 19, depth, null, null), null);
			// ============= Method for Metadata Member m__datetime2_ ===============

			// ============= Method for Member m__datetime2_ ===============
			String setName_datetime2_ = "set_datetime2_";
			// The setter input type for slot 9 is Date with schema type "dateTime".
			primal = m__datetime2_ < 0 ? Date.class : m__datetime2_ >= s_memberCount ? Date.class : Date.class;
			primalCategory = metadataFactory.createPrimalObjectMetadata(primal.getName(), "dateTime", null);
			resultMeta = null;
			parameters = new IParameterMetadata[1];
			parameters[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_datetime2_", primalCategory, null);
			depth = new int[]{m__datetime2_, 10};
			// The last write, at methods[29]. methodCount ends at 30 = 3 * 10, so the array is
			// exactly full.
			methods[methodCount++] = metadataFactory.createMethodMetadata(setName_datetime2_, parameters, resultMeta, createBoMethodAdapter(_struct.class, 22, depth, new String[]{TAG__datetime2_}, null), null);
			// ============= Method for Member m__datetime2_ ===============
			IMemberMetadata member;
			// Separate counter for the members array, which has one entry per slot rather than
			// three.
			int index;
			IPrimalObjectMetadata primeType;

			// Members are appended in slot order, so members[k] describes slot k.
			index = 0;
			// ============= Primal Member m__long1_ ===============
			primal = m__long1_ < 0 ? int.class : m__long1_ >= s_memberCount ? Integer.class : int.class;
			// Rebuilds the i4 type for slot 0. A fresh type object is created for the member entry
			// rather than reusing the method blocks' one.
			primeType = metadataFactory.createPrimalObjectMetadata(primal.getName(), "i4", null);
			// The member entry and its accessor both get the pair 1, 1, along with type code 3,
			// slot 0, -1 and the tag. Code and slot must match get_long1_ for the accessor to
			// address the same value.
			member = metadataFactory.createPrimalMemberMetadata(TAG__long1_, primeType, 1, 1, createPrimalMemberAccessor(_struct.class, primeType, 3, 1, 1, m__long1_, -1, TAG__long1_), null, false, false);
			// Post-increment places slot 0 at members[0].
			members[index++] = member;
			// ============= Primal Member m__long1_ ===============

			// ============= Primal Member m__double1_ ===============
			primal = m__double1_ < 0 ? double.class : m__double1_ >= s_memberCount ? Double.class : double.class;
			// r8 type for slot 1's member entry.
			primeType = metadataFactory.createPrimalObjectMetadata(primal.getName(), "r8", null);
			// Accessor for slot 1 with code 6.
			member = metadataFactory.createPrimalMemberMetadata(TAG__double1_, primeType, 1, 1, createPrimalMemberAccessor(_struct.class, primeType, 6, 1, 1, m__double1_, -1, TAG__double1_), null, false, false);
			members[index++] = member;
			// ============= Primal Member m__double1_ ===============

			// ============= Primal Member m__string1_ ===============
			primal = m__string1_ < 0 ? String.class : m__string1_ >= s_memberCount ? java.lang.String.class : String.class;
			// The string member keeps String as its class. The middle branch spells
			// java.lang.String fully, but it names the same class.
			primeType = metadataFactory.createPrimalObjectMetadata(primal.getName(), "string", null);
			// Accessor for slot 2 with code 7.
			member = metadataFactory.createPrimalMemberMetadata(TAG__string1_, primeType, 1, 1, createPrimalMemberAccessor(_struct.class, primeType, 7, 1, 1, m__string1_, -1, TAG__string1_), null, false, false);
			members[index++] = member;
			// ============= Primal Member m__string1_ ===============

			// ============= Primal Member m__date1_ ===============
			primal = m__date1_ < 0 ? String.class : m__date1_ >= s_memberCount ? java.lang.String.class : String.class;
			// Slot 3's member entry is typed "date" over a String class.
			primeType = metadataFactory.createPrimalObjectMetadata(primal.getName(), "date", null);
			// Accessor for slot 3 also uses code 7, consistent with the string-based get_date1_.
			member = metadataFactory.createPrimalMemberMetadata(TAG__date1_, primeType, 1, 1, createPrimalMemberAccessor(_struct.class, primeType, 7, 1, 1, m__date1_, -1, TAG__date1_), null, false, false);
			members[index++] = member;
			// ============= Primal Member m__date1_ ===============

			// ============= Primal Member m__datetime1_ ===============
			primal = m__datetime1_ < 0 ? Date.class : m__datetime1_ >= s_memberCount ? java.util.Date.class : Date.class;
			// Slot 4's member entry is typed "dateTime" over java.util.Date.
			primeType = metadataFactory.createPrimalObjectMetadata(primal.getName(), "dateTime", null);
			// Accessor for slot 4 with code 10.
			member = metadataFactory.createPrimalMemberMetadata(TAG__datetime1_, primeType, 1, 1, createPrimalMemberAccessor(_struct.class, primeType, 10, 1, 1, m__datetime1_, -1, TAG__datetime1_), null, false, false);
			members[index++] = member;
			// ============= Primal Member m__datetime1_ ===============

			// ============= Primal Member m__long2_ ===============
			primal = m__long2_ < 0 ? int.class : m__long2_ >= s_memberCount ? Integer.class : int.class;
			// i4 type for slot 5.
			primeType = metadataFactory.createPrimalObjectMetadata(primal.getName(), "i4", null);
			// Accessor for slot 5 with code 3.
			member = metadataFactory.createPrimalMemberMetadata(TAG__long2_, primeType, 1, 1, createPrimalMemberAccessor(_struct.class, primeType, 3, 1, 1, m__long2_, -1, TAG__long2_), null, false, false);
			members[index++] = member;
			// ============= Primal Member m__long2_ ===============

			// ============= Primal Member m__double2_ ===============
			primal = m__double2_ < 0 ? double.class : m__double2_ >= s_memberCount ? Double.class : double.class;
			// r8 type for slot 6.
			primeType = metadataFactory.createPrimalObjectMetadata(primal.getName(), "r8", null);
			// Accessor for slot 6 with code 6.
			member = metadataFactory.createPrimalMemberMetadata(TAG__double2_, primeType, 1, 1, createPrimalMemberAccessor(_struct.class, primeType, 6, 1, 1, m__double2_, -1, TAG__double2_), null, false, false);
			members[index++] = member;
			// ============= Primal Member m__double2_ ===============

			// ============= Primal Member m__string2_ ===============
			primal = m__string2_ < 0 ? String.class : m__string2_ >= s_memberCount ? java.lang.String.class : String.class;
			// String type for slot 7.
			primeType = metadataFactory.createPrimalObjectMetadata(primal.getName(), "string", null);
			// Accessor for slot 7 with code 7.
			member = metadataFactory.createPrimalMemberMetadata(TAG__string2_, primeType, 1, 1, createPrimalMemberAccessor(_struct.class, primeType, 7, 1, 1, m__string2_, -1, TAG__string2_), null, false, false);
			members[index++] = member;
			// ============= Primal Member m__string2_ ===============

			// ============= Primal Member m__date2_ ===============
			primal = m__date2_ < 0 ? String.class : m__date2_ >= s_memberCount ? java.lang.String.class : String.class;
			// Date-as-string type for slot 8.
			primeType = metadataFactory.createPrimalObjectMetadata(primal.getName(), "date", null);
			// Accessor for slot 8 with code 7. After the next line, index reaches 9.
			member = metadataFactory.createPrimalMemberMetadata(TAG__date2_, primeType, 1, 1, createPrimalMemberAccessor(_struct.class, primeType, 7, 1, 1, m__date2_, -1, TAG__date2_), null, false, false);
			members[index++] = member;
			// ============= Primal Member m__date2_ ===============

			// ============= Primal Member m__datetime2_ ===============
			primal = m__datetime2_ < 0 ? Date.class : m__datetime2_ >= s_memberCount ? java.util.Date.class : Date.class;
			// dateTime type for slot 9.
			primeType = metadataFactory.createPrimalObjectMetadata(primal.getName(), "dateTime", null);
			// Accessor for slot 9 with code 10. It is the last member entry, leaving index at 10,
			// the array's length.
			member = metadataFactory.createPrimalMemberMetadata(TAG__datetime2_, primeType, 1, 1, createPrimalMemberAccessor(_struct.class, primeType, 10, 1, 1, m__datetime2_, -1, TAG__datetime2_), null, false, false);
			members[index++] = member;
			// ============= Primal Member m__datetime2_ ===============

			
			s_metadata = metadataFactory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe._struct", "_struct", methods, members, null, false);

			// The object just cached in s_metadata becomes the result, so the first call returns
			// the same instance later calls will.
			result = s_metadata;
		}

		// On cached calls, result was read from s_metadata before the check, so none of the build
		// runs.
		return result;
	}


	/**
	 * Class initialization hook; does nothing.
	 */
	static void initializeClass() {
	}

	// Implementation
	private static Class loadClass(String name)
	{
		// Lets the static initializer call Class.forName without declaring a checked exception,
		// which a static block cannot throw.
		try
		{
			// Loads the class by fully qualified name through Class.forName.
			return Class.forName(name);
		}
		catch (ClassNotFoundException e)
		{
			// A missing class becomes NoClassDefFoundError, keeping the lookup's message. As an
			// Error, it leaves the static block without being wrapped in
			// ExceptionInInitializerError.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
