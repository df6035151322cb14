/*
 * GWPeriod is a business object holding two optional date/time values, from and to, stored as
 * primal members at indexes 0 and 1 of the BusinessObject base. The static block registers the
 * class and builds the tag-name table that the constructor hands to the base. The accessors
 * convert between Date and PrimalVal using primal type 7. retrieveMetadata builds a description of
 * the six accessors and two members on its first call and caches it in s_metadata.
 */
package com.garrarix.owimpl.xmlconnector.process.netlist;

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

public class GWPeriod extends BusinessObject {

	public static final String _TAG_NAME = "Period";

	// XML tag names for GWPeriod
	private static final String TAG_from = "from";
	private static final String TAG_to = "to";

	// Indexes for members.
    private static final int m_from = 0;
    /**
     * These indexes must agree with the entries in s_elementsByTagName and with the index
     * arguments in retrieveMetadata, since all three address the same member slots.
     */
    private static final int m_to = 1;

    // total number of members
    private static final int s_memberCount = 2;

    // total number of vectors
    private static final int s_vectorCount = 0;

    // element info arrays
    private static final Dictionary s_elementsByTagName;
    /**
     * Left empty by the static block, which is consistent with this type having only primal
     * members and no nested object classes.
     */
    private static final Class[] s_classElements;

    // meta data
    private static IBusinessObjectMetadata s_metadata;

	/**
	 * Empty constructor.
	 */
	public GWPeriod() {
		// The static block runs before any instance exists, so the shared tables are already
		// filled when they reach the base constructor.
		super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
	}

	public Date getFrom() {
		// 7 is the date/time primal type
		PrimalVal pv = getMemberElementPrimal(m_from, 7);
		return pv.getDate();
	}

	public boolean hasFrom() {
		// Asks the base about the slot at index m_from only; the date value itself is not read.
		return hasMethod(m_from);
	}

	public void setFrom(Date from) {
		PrimalVal pv = PrimalVal.getInstance(from);
		// The tag is passed along with the index so the base knows the XML element name to use for
		// this slot.
		super.setMemberBusinessElementPrimal(m_from, pv, TAG_from);
	}

	public Date getTo() {
		PrimalVal pv = getMemberElementPrimal(m_to, 7);
		return pv.getDate();
	}

	public boolean hasTo() {
		return hasMethod(m_to);
	}

	public void setTo(Date to) {
		PrimalVal pv = PrimalVal.getInstance(to);
		super.setMemberBusinessElementPrimal(m_to, pv, TAG_to);
	}

	/**
	 * Returns the metadata for this business object.
	 * 
	 * @return the metadata for this business object
	 */
	public static IBusinessObjectMetadata retrieveMetadata()
	{
		// After the first call the same cached object is returned, so the metadata is built at
		// most once per reset of s_metadata.
		if (s_metadata == null){
		    {
		        // Must equal the number of theMethodData slots filled below (0 to 5); memberCount
		        // likewise matches s_memberCount.
		        int methodCount = 6;
		        int memberCount = 2;
		        IMethodMetadata[] theMethodData = new IMethodMetadata[methodCount];
		        IMemberMetadata[] theMemberData = new IMemberMetadata[memberCount];
		        IMetadataFactory theFactory = BusinessObject.getMetadataFactory();
				IParameterMetadata parameters[] = null;
				IPrimalObjectMetadata paramObjectMeta = null;
				IPrimalObjectMetadata theObjectMeta = null;
		        
				// Method adapter kinds used below: 18 getter, 19 has-check, 22 setter.

				// getFrom
				parameters = new IParameterMetadata[] {};
				paramObjectMeta = theFactory.createPrimalObjectMetadata("java.util.Date", "dateTime", null);
				// The int array {0, 7} is the member index and primal type, the same pair getFrom
				// passes to getMemberElementPrimal.
				theMethodData[0] = theFactory.createMethodMetadata(
						"getFrom",
						parameters,
						theFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "from", paramObjectMeta, null),
						BusinessObject.createBoMethodAdapter(classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWPeriod"), 18, new int[] { 0, 7 }, null, null), null);

		        // hasFrom
				parameters = new IParameterMetadata[] {};
				paramObjectMeta = theFactory.createPrimalObjectMetadata("boolean", "boolean", null);
				// A has-check adapter gets only the member index {0}, because no value type is
				// involved.
				theMethodData[1] = theFactory.createMethodMetadata(
						"hasFrom",
						parameters,
						theFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasFrom", paramObjectMeta, null),
						BusinessObject.createBoMethodAdapter(classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWPeriod"), 19, new int [] { 0 }, null, null), null);

		        // setFrom
				parameters = new IParameterMetadata[] 
				{ 
						theFactory.createParameterMetadata(
								IParameterMetadata.SCOPE_IN, 
								"from",
								theFactory.createPrimalObjectMetadata("java.util.Date", "dateTime", null), 
								null
						) 
				};
				// A setter has no output parameter, hence the null, and the String array names its
				// single input parameter "from".
				theMethodData[2] = theFactory.createMethodMetadata(
						"setFrom", 
						parameters, 
						null, 
						BusinessObject.createBoMethodAdapter(classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWPeriod"), 22, new int[] { 0, 7 }, new String[] { "from" }, null), null);

				// getTo
				parameters = new IParameterMetadata[] {};
				paramObjectMeta = theFactory.createPrimalObjectMetadata("java.util.Date", "dateTime", null);
				// Same layout as getFrom, but with index 1 so it addresses the to slot.
				theMethodData[3] = theFactory.createMethodMetadata(
						"getTo",
						parameters,
						theFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "to", paramObjectMeta, null),
						BusinessObject.createBoMethodAdapter(classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWPeriod"), 18, new int[] { 1, 7 }, null, null), null);

		        // hasTo
				parameters = new IParameterMetadata[] {};
				paramObjectMeta = theFactory.createPrimalObjectMetadata("boolean", "boolean", null);
				theMethodData[4] = theFactory.createMethodMetadata(
						"hasTo",
						parameters,
						theFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasTo", paramObjectMeta, null),
						BusinessObject.createBoMethodAdapter(classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWPeriod"), 19, new int [] { 1 }, null, null), null);

		        // setTo
				parameters = new IParameterMetadata[] 
				{ 
						theFactory.createParameterMetadata(
								IParameterMetadata.SCOPE_IN, 
								"to",
								theFactory.createPrimalObjectMetadata("java.util.Date", "dateTime", null), 
								null
						) 
				};
				theMethodData[5] = theFactory.createMethodMetadata(
						"setTo", 
						parameters, 
						null, 
						BusinessObject.createBoMethodAdapter(classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWPeriod"), 22, new int[] { 1, 7 }, new String[] { "to" }, null), null);
		        
		        // from
				theObjectMeta = theFactory.createPrimalObjectMetadata("java.util.Date", "dateTime", null);

				// The accessor receives type 7, index m_from and the tag, tying this member
				// description to the slot used by getFrom and setFrom.
				theMemberData[0] = theFactory.createPrimalMemberMetadata(
		        		TAG_from,
		        		theObjectMeta,
		        		0,
		        		1,
						createPrimalMemberAccessor(GWPeriod.class, theObjectMeta, 7, 0, 1, m_from, -1, TAG_from),
		        		null,
						false,
						false);

		        // to
				theObjectMeta = theFactory.createPrimalObjectMetadata("java.util.Date", "dateTime", null);
				theMemberData[1] = theFactory.createPrimalMemberMetadata(
						TAG_to,
		        		theObjectMeta,
		        		0,
		        		1,
						createPrimalMemberAccessor(GWPeriod.class, theObjectMeta, 7, 0, 1, m_to, -1, TAG_to),
		        		null,
						false,
						false);

		        // The fully qualified class name and _TAG_NAME link the metadata to this class and
		        // its XML element.
		        s_metadata = theFactory.createBusinessObjectMetadata(
		        		"com.garrarix.owimpl.xmlconnector.process.netlist.GWPeriod",
		        		_TAG_NAME,
		        		theMethodData,
						theMemberData,
						null,
						false);
		    }
		    
		}
		
		return s_metadata;
	}

	/**
	 * The body is empty; calling this static method still makes the JVM initialize the class,
	 * which runs the static block below.
	 */
	public static void initializeClass()
	{
	}

	static
	{
		// Registers the class under its tag name together with its qualified name, and an empty
		// class array, before the lookup tables are built.
		BusinessObject.putBusinessObjectInfo(classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWPeriod"), new String[] { _TAG_NAME, _TAG_NAME, "com.garrarix.owimpl.xmlconnector.process.netlist.GWPeriod" }, new Class[] { });
		
        // initialize members
        s_elementsByTagName = new Hashtable(s_memberCount);
        s_classElements = new Class[0];

        // Each entry maps an XML tag to an int array starting with the member index, e.g. "to"
        // maps to {1, -1, -1}, so the base can find a slot from an element name.
        s_elementsByTagName.put(TAG_from, new int[] { m_from, -1, -1 });
        s_elementsByTagName.put(TAG_to, new int[] { m_to, -1, -1 });

        // Clearing the cache here means the first retrieveMetadata call performs the build.
        s_metadata = null;
	}

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
	 * same message, so the call can be used inside the static block and in metadata expressions
	 * without a throws clause.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
