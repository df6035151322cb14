/*
 * Maps a 'tuple' XML element onto a business object that holds two repeating child lists, 'old'
 * and 'new', plus a string attribute 'RecordStatus'. The static initializer loads the two child
 * classes, registers this class with BusinessObject, and fills a tag-to-index table and a class
 * array that every instance receives through the constructor. The typed list accessors forward to
 * inherited BusinessObject helpers, passing the member and vector indexes held in the constants.
 * The status getter and setter read and write the attribute by its tag name. retrieveMetadata
 * builds a reflective description of these accessors and members on its first call and caches it
 * in a static field.
 */
package com.garrarix.owimpl.xmlconnector.process.netlist;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.util.Dictionary;
import java.util.Hashtable;

/**
 * 'tuple' has record structure.<br/>
 * <p>
 * It holds 'old' and 'new' records and a 'RecordStatus' attribute.<br/>
 * </p>
 * <p>
 * To create an instance programmatically, use {@link #GWRecord()}.
 * </p>
 */
public class GWRecord extends BusinessObject
{
	/**
	 * This is the XML tag/element name of this record.
	 */
	// Static constant and variable definitions
	public static final String 	_TAG_NAME 				= "tuple";

	/**
	 * These tag names are the keys of s_elementsByTagName and also the member names in the
	 * metadata, so renaming one changes both the XML mapping and the metadata.
	 */
	private static final String TAG_GWOldRecord 		= "old";
	private static final String TAG_GWNewRecord 		= "new";
	private static final String TAG_RecordStatus 		= "RecordStatus";

	/**
	 * Index constants for 'old'. The triple is stored under its tag in s_elementsByTagName, and
	 * the m_ and v_ values are passed to every inherited list helper. The 'new' triple uses 1, so
	 * the two lists take slots 0 and 1 in both the member and the vector numbering.
	 */
	private static final int 	m_GWOldRecord 			= 0;
	private static final int 	v_GWOldRecord 			= 0;
	private static final int 	c_GWOldRecord 			= 0;
	private static final int 	m_GWNewRecord 			= 1;
	private static final int 	v_GWNewRecord 			= 1;
	private static final int 	c_GWNewRecord 			= 1;

	/**
	 * RecordStatus takes member slot 2 but has no vector or class slot, so its table entry carries
	 * -1 in both of those positions.
	 */
	private static final int 	m_RecordStatus 			= 2;
	
	/**
	 * Both counts go to the superclass constructor. s_memberCount covers the two lists plus the
	 * attribute (3), and s_vectorCount covers only the two lists (2). Adding a member means
	 * changing these together with the table and the metadata arrays.
	 */
	private static final int 	s_memberCount 			= 3;
	private static final int 	s_vectorCount 			= 2;
	/**
	 * Shared by all instances: it is filled once in the static initializer and passed to the
	 * superclass by each constructor call.
	 */
	private static final Dictionary s_elementsByTagName;
	/**
	 * Holds the child classes in vector-index order, GWOldRecord at 0 and GWNewRecord at 1, which
	 * matches v_GWOldRecord and v_GWNewRecord.
	 */
	private static final Class[] s_classElements;
	/**
	 * Cache for retrieveMetadata. While it is null, the next retrieveMetadata call builds the
	 * metadata.
	 */
	private static IBusinessObjectMetadata s_metadata = null;
  /**
   * Filled on first use through the pattern "field != null ? field : (field = loadClass(name))".
   * After the first assignment, later expressions reuse the stored reference instead of calling
   * Class.forName again.
   */
  static Class	gwOldRecordClass;
  static Class	gwNewRecordClass;
  static Class	gwRecordClass;

  // Register the business object info and build the tag lookup tables
  static	{
    // Tag info for putBusinessObjectInfo: the element name twice, then this class's fully
    // qualified name.
    String[]	recordTag = {_TAG_NAME,_TAG_NAME,"com.garrarix.owimpl.xmlconnector.process.netlist.GWRecord"};
                
    // Class.forName initializes the class it loads, so this step runs the static initializers of
    // GWOldRecord and GWNewRecord before this class registers itself.
    Class[] classElements = {gwOldRecordClass	!= null  ? gwOldRecordClass   : (gwOldRecordClass   = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWOldRecord")),
                             gwNewRecordClass	!= null  ? gwNewRecordClass   : (gwNewRecordClass   = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWNewRecord"))};
    // Invoking a static method forces its class to be initialized if it is not already, so these
    // calls make sure both child classes are ready before registration.
    GWOldRecord.initializeClass();
    GWNewRecord.initializeClass();
    // Registers this class, its tag info and its child classes with BusinessObject. Here
    // gwRecordClass is loaded by name while this class's own initializer is still running.
    BusinessObject.putBusinessObjectInfo(gwRecordClass != null?gwRecordClass :(gwRecordClass=loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecord")),recordTag,classElements);

    // Static member initialization code
    s_elementsByTagName = new Hashtable(3);
    // Each of the two slots is filled right after its tag entry below. The class references loaded
    // above are reused, so no second lookup happens.
    s_classElements = new Class[2];
    // Worked example of the finished table: "old" maps to {0, 0, 0}, "new" maps to {1, 1, 1} and
    // "RecordStatus" maps to {2, -1, -1}.
    s_elementsByTagName.put(TAG_GWOldRecord, new int[]{m_GWOldRecord, v_GWOldRecord, c_GWOldRecord});
    s_classElements[0] = gwOldRecordClass      != null  ? gwOldRecordClass       : (gwOldRecordClass      = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWOldRecord"));
    s_elementsByTagName.put(TAG_GWNewRecord, new int[]{m_GWNewRecord, v_GWNewRecord, c_GWNewRecord});
    s_classElements[1] = gwNewRecordClass      != null  ? gwNewRecordClass       : (gwNewRecordClass      = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWNewRecord"));
    // This is the only entry without a vector or class index, which is how RecordStatus differs
    // from the two list members.
    s_elementsByTagName.put(TAG_RecordStatus, new int[]{m_RecordStatus, -1, -1});
    
    // Leaves the metadata cache empty, so the first retrieveMetadata call builds it.
    s_metadata = null; // Internal variable reset
  }

  /**
   * No arg constructor.
   */
  public GWRecord ()
  {
    // Every instance receives the same shared table and class array. Both are filled in the static
    // initializer, which completes before any constructor can run.
    super (_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
  }

	/**
	 * Get number of 'old'<br>
	 */
	public int sizeGWOldRecord()
	{
		// Counts the entries in vector slot 0 only; the 'new' list has its own count in
		// sizeGWNewRecord.
		return sizeVectorElements(v_GWOldRecord);
	}

	/**
	 * Get 'old' at position 'i' (index starts with zero)<br>
	 */
	public GWOldRecord getGWOldRecordAt (int i) 
		throws IndexOutOfBoundsException
	{
		// Casts the raw element from vector slot 0. The typed add, set and insert methods for this
		// list accept only GWOldRecord values.
		return (GWOldRecord)vectorElementsAt(v_GWOldRecord, i);
	}

	/**
	 * Add an 'old'.<br>
	 */
	public void addGWOldRecord (GWOldRecord paramVal)
	{
		// Passes member index 0 and vector index 0, so the value is recorded as an 'old' member
		// and placed in vector slot 0.
		addMemberBusinessElement(m_GWOldRecord, paramVal, v_GWOldRecord);
	}

	/**
	 * Set 'old' at position 'i' (index starts with zero).<br>
	 */
	public void setGWOldRecordAt (GWOldRecord paramVal, int i) 
		throws IndexOutOfBoundsException
	{
		// i counts from zero within the 'old' list alone. The method declares
		// IndexOutOfBoundsException for an index outside that list.
		setMemberBusinessElementAt(m_GWOldRecord, paramVal, v_GWOldRecord, i);
	}

	/**
	 * Insert 'old' at position 'i' (index starts with zero).<br>
	 */
	public void insertGWOldRecordAt (GWOldRecord paramVal, int i) 
		throws IndexOutOfBoundsException
	{
		// Uses the same member and vector indexes as addGWOldRecord, with the zero-based position
		// i added.
		insertMemberBusinessElementAt(m_GWOldRecord, paramVal, v_GWOldRecord, i);
	}

	/**
	 * Remove all 'old'.
	 */
	public void removeAllGWOldRecord()
	{
		// Passes only the 'old' indexes, so the call is aimed at member 0 and vector 0.
		removeAllMemberBusinessElement(m_GWOldRecord, v_GWOldRecord);
	}

	/**
	 * Remove 'old' at position 'i' (index starts with zero)<br>
	 */
	public void removeGWOldRecordAt (int i)
		throws IndexOutOfBoundsException
	{
		// The label "v_GWOldRecord" is also registered for removeGWOldRecordAt in
		// retrieveMetadata, so the two strings must be renamed together.
		removeMemberBusinessElementAt(m_GWOldRecord, v_GWOldRecord, i, "v_GWOldRecord"); 
	}

	/**
	 * Remove 'old'<br>
	 */
	public boolean removeGWOldRecord (GWOldRecord paramVal) 
		throws IndexOutOfBoundsException
	{
		// Returns the helper's boolean unchanged. The metadata describes it as the out parameter
		// "removed".
		return removeMemberBusinessElement(m_GWOldRecord, paramVal, v_GWOldRecord, "v_GWOldRecord");
	}

	/**
	 * Get number of 'new'<br>
	 */
	public int sizeGWNewRecord()
	{
		// Works like sizeGWOldRecord but reads vector slot 1. For example, after two
		// addGWNewRecord calls on a fresh object, this count is 2.
		return sizeVectorElements(v_GWNewRecord);
	}

	/**
	 * Get 'new' at position 'i' (index starts with zero)<br>
	 */
	public GWNewRecord getGWNewRecordAt (int i) 
		throws IndexOutOfBoundsException
	{
		// Casts the raw element from vector slot 1. The typed add, set and insert methods for this
		// list accept only GWNewRecord values.
		return (GWNewRecord)vectorElementsAt(v_GWNewRecord, i);
	}

	/**
	 * Add an 'new'.<br>
	 */
	public void addGWNewRecord (GWNewRecord paramVal)
	{
		// Passes member index 1 and vector index 1, taken from the "new" entry {1, 1, 1} in the
		// table.
		addMemberBusinessElement(m_GWNewRecord, paramVal, v_GWNewRecord);
	}

	/**
	 * Set 'new' at position 'i' (index starts with zero).<br>
	 */
	public void setGWNewRecordAt (GWNewRecord paramVal, int i) 
		throws IndexOutOfBoundsException
	{
		// i counts from zero within the 'new' list, independent of how many 'old' entries exist.
		setMemberBusinessElementAt(m_GWNewRecord, paramVal, v_GWNewRecord, i);
	}

	/**
	 * Insert 'new' at position 'i' (index starts with zero).<br>
	 */
	public void insertGWNewRecordAt (GWNewRecord paramVal, int i) 
		throws IndexOutOfBoundsException
	{
		// Uses the same member and vector indexes as addGWNewRecord, with the zero-based position
		// i added.
		insertMemberBusinessElementAt(m_GWNewRecord, paramVal, v_GWNewRecord, i);
	}

	/**
	 * Remove all 'new'.
	 */
	public void removeAllGWNewRecord()
	{
		// Passes only the 'new' indexes, so the call is aimed at member 1 and vector 1.
		removeAllMemberBusinessElement(m_GWNewRecord, v_GWNewRecord);
	}

	/**
	 * Remove 'new' at position 'i' (index starts with zero)<br>
	 */
	public void removeGWNewRecordAt (int i)
		throws IndexOutOfBoundsException
	{
		// The label "v_GWNewRecord" must match the string in the metadata entry for
		// removeGWNewRecordAt.
		removeMemberBusinessElementAt(m_GWNewRecord, v_GWNewRecord, i, "v_GWNewRecord"); 
	}

	/**
	 * Remove 'new'<br>
	 */
	public boolean removeGWNewRecord (GWNewRecord paramVal) 
		throws IndexOutOfBoundsException
	{
		// Returns the helper's result, which the metadata names "removed".
		return removeMemberBusinessElement(m_GWNewRecord, paramVal, v_GWNewRecord, "v_GWNewRecord");
	}

	/**
	 * Get 'RecordStatus'.<br>
	 */
	public String getRecordStatus () 
	{
		// Reads the attribute by its tag. The number 7 here also appears in both RecordStatus
		// adapters and in the attribute accessor in retrieveMetadata, so changing it means
		// changing all of them.
		return attributeToPrimalVal(TAG_RecordStatus, 7).getString();
	}

	/**
	 * Set 'RecordStatus'.<br>
	 */
	public void setRecordStatus (String paramVal) 
	{
		// Wraps the string with PrimalVal.getInstance before storing it under the RecordStatus
		// tag. getRecordStatus reads it back through getString.
		primalValToAttribute(PrimalVal.getInstance(paramVal), TAG_RecordStatus);
	}
	
	/**
	 * Class initialization.<br>
	 */
	public static void initializeClass ()
	{
	}

	/**
	 * Retrieve metadata object for 'tuple'.
	 */
	public static IBusinessObjectMetadata retrieveMetadata()
	{
		// The build runs only while the cache is null; every later call skips straight to the
		// return.
		if (s_metadata == null)
		{
			// Sized for exactly 18 entries. Slots 0 to 7 describe the 'old' accessors, 8 to 15 the
			// 'new' accessors in the same order, and 16 to 17 the RecordStatus getter and setter.
			// Adding an accessor means growing this array.
			IMethodMetadata[]	methodMetadatas 	= new IMethodMetadata[18];
			// One entry per member, in the order 'old', 'new', RecordStatus, which matches the m_
			// indexes 0, 1 and 2.
			IMemberMetadata[]	memberMetadatas = new IMemberMetadata[3];
			// Every metadata object below comes from this single factory instance.
			IMetadataFactory metadataFactory = BusinessObject.getMetadataFactory();
			
			// local vars used multiple times: 
			IParameterMetadata parameterMetadata = null;
			// Both locals are reassigned before each use, so a value left from one entry never
			// carries over into the next.
			IPrimalObjectMetadata primalMetadata = null;
			IParameterMetadata[] parameterMetadatas;

			
			// index method
			parameterMetadatas = new IParameterMetadata[0];
			// Int sizes and indexes are described with the schema type "ui2" and its label. The
			// same description is rebuilt for each entry that uses it.
			primalMetadata = metadataFactory.createPrimalObjectMetadata("int", "ui2", new String[] {"Unsigned, 2 byte integer"});
			parameterMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "size", primalMetadata, null); 
			// Each adapter pairs this class with an operation number and an int array. The
			// operation numbers repeat between the 'old' and 'new' groups: 15 for size, 0 for get,
			// 3 for add, and so on. The leading array entry switches from 0 to 1, following the
			// vector indexes.
			methodMetadatas[0] = 
				metadataFactory.createMethodMetadata
				(
					"sizeGWOldRecord",
					parameterMetadatas,
					parameterMetadata,
					BusinessObject.createBoMethodAdapter(gwRecordClass != null ? gwRecordClass: (gwRecordClass = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecord")),15, new int[]{0}, null, null),
					null
				);
			
			// member method
		  parameterMetadatas = new IParameterMetadata[1];
			// The lone input is the zero-based index "i", described as an array index.
			primalMetadata = metadataFactory.createPrimalObjectMetadata("int", "ui2", new String[] {"Unsigned, 2 byte integer"});
		  parameterMetadatas[0] = 
		  	metadataFactory.createParameterMetadata
				(
					IParameterMetadata.SCOPE_IN,
					"i",
					primalMetadata,
					new String[] {"Array index"}
				);
			// The return is typed by the fully qualified GWOldRecord name, not by a primitive
			// description.
			parameterMetadata = 
				metadataFactory.createParameterMetadata
				(
					IParameterMetadata.SCOPE_OUT, 
					"old", 
					"com.garrarix.owimpl.xmlconnector.process.netlist.GWOldRecord", 
					null
				); 
			// The last adapter argument is the element class. It is passed only for entries that
			// take or return a record.
			methodMetadatas[1] =
				metadataFactory.createMethodMetadata
				(
					"getGWOldRecordAt", 
					parameterMetadatas,
					parameterMetadata,
					BusinessObject.createBoMethodAdapter(gwRecordClass != null ? gwRecordClass: (gwRecordClass = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecord")),0, new int[]{0, 0}, null, gwOldRecordClass != null ? gwOldRecordClass: (gwOldRecordClass = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWOldRecord"))),
					null
				);
			
			// member method
		  parameterMetadatas = new IParameterMetadata[1];
		  // The input parameter is named after the XML tag, "old", not after the Java parameter
		  // name paramVal.
		  parameterMetadatas[0] = 
		  	metadataFactory.createParameterMetadata
				(
					IParameterMetadata.SCOPE_IN,
					"old",
					"com.garrarix.owimpl.xmlconnector.process.netlist.GWOldRecord",
					null
				);
			methodMetadatas[2] =
				metadataFactory.createMethodMetadata
				(
					"addGWOldRecord", 
					parameterMetadatas,
					null,
					BusinessObject.createBoMethodAdapter(gwRecordClass != null ? gwRecordClass: (gwRecordClass = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecord")),3, new int[]{0, 0, 0}, null, gwOldRecordClass != null ? gwOldRecordClass: (gwOldRecordClass = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWOldRecord"))),
					null
				);
			
			// member method
		  parameterMetadatas = new IParameterMetadata[2];
		  parameterMetadatas[0] = 
		  	metadataFactory.createParameterMetadata
				(
					IParameterMetadata.SCOPE_IN,
					"old",
					"com.garrarix.owimpl.xmlconnector.process.netlist.GWOldRecord",
					null
				);
			primalMetadata = metadataFactory.createPrimalObjectMetadata("int", "ui2", new String[] {"Unsigned, 2 byte integer"});
		  parameterMetadatas[1] = 
		  	metadataFactory.createParameterMetadata
				(
					IParameterMetadata.SCOPE_IN,
					"i",
					primalMetadata,
					new String[] {"Array index"}
				);
			// The record comes first and the index second, the same order as in
			// setGWOldRecordAt(paramVal, i).
			methodMetadatas[3] =
				metadataFactory.createMethodMetadata
				(
					"setGWOldRecordAt", 
					parameterMetadatas,
					null,
					BusinessObject.createBoMethodAdapter(gwRecordClass != null ? gwRecordClass: (gwRecordClass = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecord")),6, new int[]{0, 0, 0}, null, gwOldRecordClass != null ? gwOldRecordClass: (gwOldRecordClass = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWOldRecord"))),
					null
				);
			
			// member method
		  parameterMetadatas = new IParameterMetadata[2];
		  parameterMetadatas[0] = 
		  	metadataFactory.createParameterMetadata
				(
					IParameterMetadata.SCOPE_IN,
					"old",
					"com.garrarix.owimpl.xmlconnector.process.netlist.GWOldRecord",
					null
				);
			primalMetadata = metadataFactory.createPrimalObjectMetadata("int", "ui2", new String[] {"Unsigned, 2 byte integer"});
		  parameterMetadatas[1] = 
		  	metadataFactory.createParameterMetadata
				(
					IParameterMetadata.SCOPE_IN,
					"i",
					primalMetadata,
					new String[] {"Array index"}
				);
			methodMetadatas[4] =
				metadataFactory.createMethodMetadata
				(
					"insertGWOldRecordAt", 
					parameterMetadatas,
					null,
					BusinessObject.createBoMethodAdapter(gwRecordClass != null ? gwRecordClass: (gwRecordClass = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecord")),9, new int[]{0, 0, 0}, null, gwOldRecordClass != null ? gwOldRecordClass: (gwOldRecordClass = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWOldRecord"))),
					null
				);
			
			// member method
		  parameterMetadatas = new IParameterMetadata[0];
			// Takes no parameters and returns nothing; its class argument is null like the other
			// entries that pass no record.
			methodMetadatas[5] = 
				metadataFactory.createMethodMetadata
				(
					"removeAllGWOldRecord",
					parameterMetadatas,
					null,
					BusinessObject.createBoMethodAdapter(gwRecordClass != null ? gwRecordClass: (gwRecordClass = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecord")),12, new int[]{0, 0}, null, null),
					null
				);
			
			// member method
		  parameterMetadatas = new IParameterMetadata[1];
			primalMetadata = metadataFactory.createPrimalObjectMetadata("int", "ui2", new String[] {"Unsigned, 2 byte integer"});
		  parameterMetadatas[0] = 
		  	metadataFactory.createParameterMetadata
				(
					IParameterMetadata.SCOPE_IN,
					"i",
					primalMetadata,
					new String[] {"Array index"}
				);
			// The string array carries the same vector label that removeGWOldRecordAt passes to
			// its helper.
			methodMetadatas[6] =
				metadataFactory.createMethodMetadata
				(
					"removeGWOldRecordAt", 
					parameterMetadatas,
					null,
					BusinessObject.createBoMethodAdapter(gwRecordClass != null ? gwRecordClass: (gwRecordClass = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecord")),13, new int[]{0, 0}, new String[] {"v_GWOldRecord"}, null),
					null
				);
			
			// member method
		  parameterMetadatas = new IParameterMetadata[1];
		  parameterMetadatas[0] = 
		  	metadataFactory.createParameterMetadata
				(
					IParameterMetadata.SCOPE_IN,
					"old",
					"com.garrarix.owimpl.xmlconnector.process.netlist.GWOldRecord",
					null
				);
			// Describes the boolean returned by removeGWOldRecord as the out parameter "removed".
			primalMetadata = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
			parameterMetadata = 
				metadataFactory.createParameterMetadata
				(
					IParameterMetadata.SCOPE_OUT, 
					"removed", 
					primalMetadata, 
					null
				); 
			methodMetadatas[7] =
				metadataFactory.createMethodMetadata
				(
					"removeGWOldRecord", 
					parameterMetadatas,
					parameterMetadata,
					BusinessObject.createBoMethodAdapter(gwRecordClass != null ? gwRecordClass: (gwRecordClass = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecord")),14, new int[]{0, 0}, new String[] {"v_GWOldRecord"}, null),
					null
				);
			
			// index method
			parameterMetadatas = new IParameterMetadata[0];
			primalMetadata = metadataFactory.createPrimalObjectMetadata("int", "ui2", new String[] {"Unsigned, 2 byte integer"});
			parameterMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "size", primalMetadata, null); 
			// Slot 8 starts the 'new' group, whose eight entries mirror slots 0 to 7 in order.
			methodMetadatas[8] = 
				metadataFactory.createMethodMetadata
				(
					"sizeGWNewRecord",
					parameterMetadatas,
					parameterMetadata,
					BusinessObject.createBoMethodAdapter(gwRecordClass != null ? gwRecordClass: (gwRecordClass = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecord")),15, new int[]{1}, null, null),
					null
				);
			
			// member method
		  parameterMetadatas = new IParameterMetadata[1];
			primalMetadata = metadataFactory.createPrimalObjectMetadata("int", "ui2", new String[] {"Unsigned, 2 byte integer"});
		  parameterMetadatas[0] = 
		  	metadataFactory.createParameterMetadata
				(
					IParameterMetadata.SCOPE_IN,
					"i",
					primalMetadata,
					new String[] {"Array index"}
				);
			parameterMetadata = 
				metadataFactory.createParameterMetadata
				(
					IParameterMetadata.SCOPE_OUT, 
					"new", 
					"com.garrarix.owimpl.xmlconnector.process.netlist.GWNewRecord", 
					null
				); 
			// Differs from slot 1 only in the leading array entry (1) and in the GWNewRecord
			// class.
			methodMetadatas[9] =
				metadataFactory.createMethodMetadata
				(
					"getGWNewRecordAt", 
					parameterMetadatas,
					parameterMetadata,
					BusinessObject.createBoMethodAdapter(gwRecordClass != null ? gwRecordClass: (gwRecordClass = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecord")),0, new int[]{1, 0}, null, gwNewRecordClass != null ? gwNewRecordClass: (gwNewRecordClass = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWNewRecord"))),
					null
				);
			
			// member method
		  parameterMetadatas = new IParameterMetadata[1];
		  parameterMetadatas[0] = 
		  	metadataFactory.createParameterMetadata
				(
					IParameterMetadata.SCOPE_IN,
					"new",
					"com.garrarix.owimpl.xmlconnector.process.netlist.GWNewRecord",
					null
				);
			// Its int array is {1, 1, 0}, where the matching 'old' entry uses {0, 0, 0}.
			methodMetadatas[10] =
				metadataFactory.createMethodMetadata
				(
					"addGWNewRecord", 
					parameterMetadatas,
					null,
					BusinessObject.createBoMethodAdapter(gwRecordClass != null ? gwRecordClass: (gwRecordClass = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecord")),3, new int[]{1, 1, 0}, null, gwNewRecordClass != null ? gwNewRecordClass: (gwNewRecordClass = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWNewRecord"))),
					null
				);
			
			// member method
		  parameterMetadatas = new IParameterMetadata[2];
		  parameterMetadatas[0] = 
		  	metadataFactory.createParameterMetadata
				(
					IParameterMetadata.SCOPE_IN,
					"new",
					"com.garrarix.owimpl.xmlconnector.process.netlist.GWNewRecord",
					null
				);
			primalMetadata = metadataFactory.createPrimalObjectMetadata("int", "ui2", new String[] {"Unsigned, 2 byte integer"});
		  parameterMetadatas[1] = 
		  	metadataFactory.createParameterMetadata
				(
					IParameterMetadata.SCOPE_IN,
					"i",
					primalMetadata,
					new String[] {"Array index"}
				);
			methodMetadatas[11] =
				metadataFactory.createMethodMetadata
				(
					"setGWNewRecordAt", 
					parameterMetadatas,
					null,
					BusinessObject.createBoMethodAdapter(gwRecordClass != null ? gwRecordClass: (gwRecordClass = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecord")),6, new int[]{1, 1, 0}, null, gwNewRecordClass != null ? gwNewRecordClass: (gwNewRecordClass = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWNewRecord"))),
					null
				);
			
			// member method
		  parameterMetadatas = new IParameterMetadata[2];
		  parameterMetadatas[0] = 
		  	metadataFactory.createParameterMetadata
				(
					IParameterMetadata.SCOPE_IN,
					"new",
					"com.garrarix.owimpl.xmlconnector.process.netlist.GWNewRecord",
					null
				);
			primalMetadata = metadataFactory.createPrimalObjectMetadata("int", "ui2", new String[] {"Unsigned, 2 byte integer"});
		  parameterMetadatas[1] = 
		  	metadataFactory.createParameterMetadata
				(
					IParameterMetadata.SCOPE_IN,
					"i",
					primalMetadata,
					new String[] {"Array index"}
				);
			methodMetadatas[12] =
				metadataFactory.createMethodMetadata
				(
					"insertGWNewRecordAt", 
					parameterMetadatas,
					null,
					BusinessObject.createBoMethodAdapter(gwRecordClass != null ? gwRecordClass: (gwRecordClass = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecord")),9, new int[]{1, 1, 0}, null, gwNewRecordClass != null ? gwNewRecordClass: (gwNewRecordClass = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWNewRecord"))),
					null
				);
			
			// member method
		  parameterMetadatas = new IParameterMetadata[0];
			methodMetadatas[13] = 
				metadataFactory.createMethodMetadata
				(
					"removeAllGWNewRecord",
					parameterMetadatas,
					null,
					BusinessObject.createBoMethodAdapter(gwRecordClass != null ? gwRecordClass: (gwRecordClass = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecord")),12, new int[]{1, 1}, null, null),
					null
				);
			
			// member method
		  parameterMetadatas = new IParameterMetadata[1];
			primalMetadata = metadataFactory.createPrimalObjectMetadata("int", "ui2", new String[] {"Unsigned, 2 byte integer"});
		  parameterMetadatas[0] = 
		  	metadataFactory.createParameterMetadata
				(
					IParameterMetadata.SCOPE_IN,
					"i",
					primalMetadata,
					new String[] {"Array index"}
				);
			// The label "v_GWNewRecord" must stay equal to the string passed by
			// removeGWNewRecordAt.
			methodMetadatas[14] =
				metadataFactory.createMethodMetadata
				(
					"removeGWNewRecordAt", 
					parameterMetadatas,
					null,
					BusinessObject.createBoMethodAdapter(gwRecordClass != null ? gwRecordClass: (gwRecordClass = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecord")),13, new int[]{1, 1}, new String[] {"v_GWNewRecord"}, null),
					null
				);
			
			// member method
		  parameterMetadatas = new IParameterMetadata[1];
		  parameterMetadatas[0] = 
		  	metadataFactory.createParameterMetadata
				(
					IParameterMetadata.SCOPE_IN,
					"new",
					"com.garrarix.owimpl.xmlconnector.process.netlist.GWNewRecord",
					null
				);
			primalMetadata = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
			parameterMetadata = 
				metadataFactory.createParameterMetadata
				(
					IParameterMetadata.SCOPE_OUT, 
					"removed", 
					primalMetadata, 
					null
				); 
			methodMetadatas[15] =
				metadataFactory.createMethodMetadata
				(
					"removeGWNewRecord", 
					parameterMetadatas,
					parameterMetadata,
					BusinessObject.createBoMethodAdapter(gwRecordClass != null ? gwRecordClass: (gwRecordClass = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecord")),14, new int[]{1, 1}, new String[] {"v_GWNewRecord"}, null),
					null
				);
			
			
			// get member method
		  parameterMetadatas = new IParameterMetadata[0];
			// RecordStatus is described as java.lang.String with the schema type "string".
			primalMetadata = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
		  parameterMetadata = 
		  	metadataFactory.createParameterMetadata
				(
					IParameterMetadata.SCOPE_OUT, 
					"RecordStatus", 
					primalMetadata, 
					null
				);
			// The getter and setter adapters both carry {7} and the tag name, the same values
			// getRecordStatus and setRecordStatus use in code.
			methodMetadatas[16] =
				metadataFactory.createMethodMetadata
				(
					"getRecordStatus", 
					parameterMetadatas, 
					parameterMetadata,
					BusinessObject.createBoMethodAdapter
					(
						gwRecordClass != null ? gwRecordClass: (gwRecordClass = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecord")),
						23, new int[]{7}, new String[] {"RecordStatus"}, null
					),
					null
				);
			
			// set member method
		  parameterMetadatas = new IParameterMetadata[1];
			primalMetadata = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
		  parameterMetadatas[0] = 
		  	metadataFactory.createParameterMetadata
				(
					IParameterMetadata.SCOPE_IN, 
					"RecordStatus", 
					primalMetadata, 
					null
				);
			methodMetadatas[17] =
				metadataFactory.createMethodMetadata
				(
					"setRecordStatus", 
					parameterMetadatas, 
					null,
					BusinessObject.createBoMethodAdapter
					(
						gwRecordClass != null ? gwRecordClass: (gwRecordClass = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecord")),
						24, new int[]{7}, new String[] {"RecordStatus"}, null
					),      	  
					null
				);
					
			// member 0
			memberMetadatas[0] = 
				metadataFactory.createMemberMetadata
				(
					TAG_GWOldRecord, 
					"com.garrarix.owimpl.xmlconnector.process.netlist.GWOldRecord", 
					0, -1, 
					BusinessObject.createBoMemberAccessor
					(
						gwRecordClass != null ? gwRecordClass: (gwRecordClass = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecord")),
						"com.garrarix.owimpl.xmlconnector.process.netlist.GWOldRecord", 
						0, -1, 
						m_GWOldRecord, v_GWOldRecord, false
					),
					null,
					false
				);
			
			// member 1
			memberMetadatas[1] = 
				metadataFactory.createMemberMetadata
				(
					TAG_GWNewRecord, 
					"com.garrarix.owimpl.xmlconnector.process.netlist.GWNewRecord", 
					0, -1, 
					BusinessObject.createBoMemberAccessor
					(
						gwRecordClass != null ? gwRecordClass: (gwRecordClass = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecord")),
						"com.garrarix.owimpl.xmlconnector.process.netlist.GWNewRecord", 
						0, -1, 
						m_GWNewRecord, v_GWNewRecord, false
					),
					null,
					false
				);
			
			// member 2
			primalMetadata = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
			// RecordStatus is built with createPrimalMemberMetadata, bounds 1, 1, and an attribute
			// accessor keyed by its tag and the number 7. The two list members above instead use
			// bounds 0, -1 and accessors built from the m_ and v_ constants.
			memberMetadatas[2] = 
				metadataFactory.createPrimalMemberMetadata
				(	
					TAG_RecordStatus, 
					primalMetadata, 
					1, 1, 
					BusinessObject.createAttributeMemberAccessor
					(
						gwRecordClass != null ? gwRecordClass: (gwRecordClass = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecord")), 
						primalMetadata, 
						7, 1, 1, TAG_RecordStatus
					),
					null, false, true
				);
			
			// Wraps the method and member arrays under the class name and tag. Storing the result
			// here is what lets later calls skip the build.
			s_metadata = 
				metadataFactory.createBusinessObjectMetadata
				(
					"com.garrarix.owimpl.xmlconnector.process.netlist.GWRecord", 
					_TAG_NAME, 
					methodMetadatas, 
					memberMetadatas, 
					null, false
				);
		}
		
		// Returns the same cached object on every call once it has been built.
		return s_metadata;
	}
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error. This
   * lets it be called from the static initializer and from field expressions without a throws
   * clause. A failure inside the static initializer surfaces as that error, and the class fails to
   * initialize.
   */
  static Class loadClass(String className) {
    try
    {
      // Class.forName loads the class through the caller's class loader and initializes it.
      return Class.forName(className);
    } 
      catch (ClassNotFoundException e) 
    {
      // Only the message is carried over into the new error.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
}
