/*
 * Models a result element that holds up to three child business objects, a record set, an error
 * document and a cursor, each keyed by its XML tag name. The static initializer loads the three
 * child classes, registers this class with the BusinessObject base under its names, and builds the
 * shared tag-to-index table and element class array that every constructor call hands to the base.
 * The typed getters, setters and presence checks pass fixed slot indices to base-class storage.
 * retrieveMetadata builds a method and member description of the class on its first call and
 * caches it in a static field.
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
 * Each typed child has three accessors, get, has and set, all routed through base-class slot
 * methods by a constant index.
 */
public class GWResult extends BusinessObject {

	/**
	 * Element tag of this object; it is passed to the base constructor and is also the first of
	 * the registered names.
	 */
	public static final String _TAG_NAME = "search.audited.records.for.gw";

	/**
	 * Child tag names; they key the lookup table built in the static initializer and name the
	 * parameters and members in the metadata.
	 */
	private static final String TAG_GWRecordSet = "RecordSet";
	private static final String TAG_GWNetListErrorDoc = "GWNetListErrorDoc";
	private static final String TAG_GWCursor = "cursor";

	/**
	 * Each m_ and c_ pair shares a value, 0, 1 or 2; c_ values index the class array and the
	 * get/set slot calls, and m_ values go to hasMethod and the member accessors, so both must
	 * stay below s_memberCount.
	 */
	private static final int m_GWRecordSet = 0;
	private static final int c_GWRecordSet = 0;
	private static final int m_GWNetListErrorDoc = 1;
	private static final int c_GWNetListErrorDoc = 1;
	private static final int m_GWCursor = 2;
	private static final int c_GWCursor = 2;
	/**
	 * Sizes both the lookup table and the class array; s_vectorCount of zero means no repeated
	 * child list is declared.
	 */
	private static final int s_memberCount = 3;
	private static final int s_vectorCount = 0;

	private static final Dictionary s_elementsByTagName;
	private static final Class[] s_classElements;
	private static IBusinessObjectMetadata s_metadata;

	/**
	 * Cached Class objects, filled on first use by the null-check-then-assign ternaries below so
	 * each name is resolved once.
	 */
	static Class gwRecordSetClass;
	static Class gwNetListErrorDocClass;
	static Class gwCursorClass;
	static Class gwResultClass;

	static {
		// Names under which the class is registered: the tag, a short name and the fully qualified
		// class name.
		final String[] boiNames = new String[] {_TAG_NAME, "Result", "com.garrarix.owimpl.xmlconnector.process.netlist.GWResult"};
		// Order here matches the c_ indices, so position 2 holds the cursor class.
		final Class[] classElements = new Class[]{
			gwRecordSetClass == null ? (gwRecordSetClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecordSet")) : gwRecordSetClass,
			gwNetListErrorDocClass == null ? (gwNetListErrorDocClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWNetListErrorDoc")) : gwNetListErrorDocClass,
			gwCursorClass == null ? (gwCursorClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWCursor")) : gwCursorClass,
		};

		// Invoking a static method makes the JVM initialize each child class, running its static
		// block, before this class registers itself.
		GWRecordSet.initializeClass();
		GWNetListErrorDoc.initializeClass();
		GWCursor.initializeClass();

		// Registration happens before the lookup tables below are filled, so it sees only the
		// names and child classes.
		BusinessObject.putBusinessObjectInfo(gwResultClass == null ? (gwResultClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWResult")) : gwResultClass, boiNames, classElements);

		s_elementsByTagName = new Hashtable(s_memberCount);
		s_classElements = new Class[s_memberCount];

		// Each entry maps a tag to {class index, -1, member index}; for example, "cursor" maps to
		// {2, -1, 2}.
		s_elementsByTagName.put(TAG_GWRecordSet, new int[] {c_GWRecordSet, -1, m_GWRecordSet});
		s_classElements[c_GWRecordSet] = gwRecordSetClass == null ? (gwRecordSetClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecordSet")) : gwRecordSetClass;
		s_elementsByTagName.put(TAG_GWNetListErrorDoc, new int[] {c_GWNetListErrorDoc, -1, m_GWNetListErrorDoc});
		s_classElements[c_GWNetListErrorDoc] = gwNetListErrorDocClass == null ? (gwNetListErrorDocClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWNetListErrorDoc")) : gwNetListErrorDocClass;
		s_elementsByTagName.put(TAG_GWCursor, new int[] {c_GWCursor, -1, m_GWCursor});
		s_classElements[c_GWCursor] = gwCursorClass == null ? (gwCursorClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWCursor")) : gwCursorClass;

		// Leaving the cache empty makes the first retrieveMetadata call build it.
		s_metadata = null;
	}

	/**
	 * Every instance receives the same static table and array, so changing them would affect all
	 * GWResult objects.
	 */
	public GWResult() {
		super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
	}


	/**
	 * The cast expects slot 0 to hold a GWRecordSet or null, which the typed setter below keeps
	 * when it is the only writer.
	 */
	public GWRecordSet getGWRecordSet() {
		return (GWRecordSet)getMemberElement(c_GWRecordSet);
	}

	/**
	 * Presence is checked by member index, not by whether the getter would return null.
	 */
	public boolean hasGWRecordSet() {
		return hasMethod(m_GWRecordSet);
	}

	/**
	 * Stores the child into slot 0, replacing any earlier value there.
	 */
	public void setGWRecordSet(GWRecordSet gwRecordSet) {
		setMemberBusinessElement(c_GWRecordSet, gwRecordSet);
	}



	/**
	 * Same slot pattern as the record set, using index 1.
	 */
	public GWNetListErrorDoc getGWNetListErrorDoc() {
		return (GWNetListErrorDoc)getMemberElement(c_GWNetListErrorDoc);
	}

	public boolean hasGWNetListErrorDoc() {
		return hasMethod(m_GWNetListErrorDoc);
	}

	public void setGWNetListErrorDoc(GWNetListErrorDoc gwNetListErrorDoc) {
		setMemberBusinessElement(c_GWNetListErrorDoc, gwNetListErrorDoc);
	}



	/**
	 * Same slot pattern, using index 2.
	 */
	public GWCursor getGWCursor() {
		return (GWCursor)getMemberElement(c_GWCursor);
	}

	public boolean hasGWCursor() {
		return hasMethod(m_GWCursor);
	}

	public void setGWCursor(GWCursor gwCursor) {
		setMemberBusinessElement(c_GWCursor, gwCursor);
	}



	/**
	 * Empty by design; calling it only forces this class's static initializer to run, which is how
	 * this class triggers its own children on load.
	 */
	public static void initializeClass() {
	}

	/**
	 * Builds the description only while the cache is null; later calls return the stored object
	 * unchanged.
	 */
	public static IBusinessObjectMetadata retrieveMetadata() {
		if (s_metadata == null) {

			// Nine entries, three per child: get, has and set for the record set at 0 to 2, the
			// error document at 3 to 5, and the cursor at 6 to 8.
			IMethodMetadata[] methodMetadata = new IMethodMetadata[9];
			// Filled by c_ index so member order matches the class array.
			IMemberMetadata[] memberMetadata = new IMemberMetadata[3];
			IMetadataFactory factory = BusinessObject.getMetadataFactory();
			IPrimalObjectMetadata paramType;
			IParameterMetadata[] parameters;


			// A getter takes no parameters and reports an OUT parameter named by the child tag and
			// typed by the child class; its adapter is bound to this class and the child class.
			methodMetadata[0] = factory.createMethodMetadata("getGWRecordSet", new IParameterMetadata[0], factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, TAG_GWRecordSet, "com.garrarix.owimpl.xmlconnector.process.netlist.GWRecordSet", null), BusinessObject.createBoMethodAdapter(gwResultClass == null ? (gwResultClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWResult")) : gwResultClass, 16, new int[] { 0, c_GWRecordSet }, null, gwRecordSetClass == null ? (gwRecordSetClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecordSet")) : gwRecordSetClass), null);
			parameters = new IParameterMetadata[0];
			// Every has method reports a boolean OUT value named after the method, and this type
			// object is rebuilt for each of the three.
			paramType = factory.createPrimalObjectMetadata("boolean", "boolean", null);
			methodMetadata[1] = factory.createMethodMetadata("hasGWRecordSet", parameters, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasGWRecordSet", paramType, null), BusinessObject.createBoMethodAdapter(gwResultClass == null ? (gwResultClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWResult")) : gwResultClass, 19, new int[] { 0 }, null, null), null);
			// A setter takes one IN parameter typed by the child class and reports no return
			// parameter.
			parameters = new IParameterMetadata[1];
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, TAG_GWRecordSet, "com.garrarix.owimpl.xmlconnector.process.netlist.GWRecordSet", null);
			methodMetadata[2] = factory.createMethodMetadata("setGWRecordSet", parameters, null, BusinessObject.createBoMethodAdapter(gwResultClass == null ? (gwResultClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWResult")) : gwResultClass, 20, new int[] { 0, c_GWRecordSet }, null, gwRecordSetClass == null ? (gwRecordSetClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecordSet")) : gwRecordSetClass), null);


			// Error-document accessors follow the record-set pattern with index 1.
			methodMetadata[3] = factory.createMethodMetadata("getGWNetListErrorDoc", new IParameterMetadata[0], factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, TAG_GWNetListErrorDoc, "com.garrarix.owimpl.xmlconnector.process.netlist.GWNetListErrorDoc", null), BusinessObject.createBoMethodAdapter(gwResultClass == null ? (gwResultClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWResult")) : gwResultClass, 16, new int[] { c_GWNetListErrorDoc, 0 }, null, gwNetListErrorDocClass == null ? (gwNetListErrorDocClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWNetListErrorDoc")) : gwNetListErrorDocClass), null);
			parameters = new IParameterMetadata[0];
			paramType = factory.createPrimalObjectMetadata("boolean", "boolean", null);
			methodMetadata[4] = factory.createMethodMetadata("hasGWNetListErrorDoc", parameters, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasGWNetListErrorDoc", paramType, null), BusinessObject.createBoMethodAdapter(gwResultClass == null ? (gwResultClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWResult")) : gwResultClass, 19, new int[] { m_GWNetListErrorDoc }, null, null), null);
			parameters = new IParameterMetadata[1];
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, TAG_GWNetListErrorDoc, "com.garrarix.owimpl.xmlconnector.process.netlist.GWNetListErrorDoc", null);
			methodMetadata[5] = factory.createMethodMetadata("setGWNetListErrorDoc", parameters, null, BusinessObject.createBoMethodAdapter(gwResultClass == null ? (gwResultClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWResult")) : gwResultClass, 20, new int[] { c_GWNetListErrorDoc, 0 }, null, gwNetListErrorDocClass == null ? (gwNetListErrorDocClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWNetListErrorDoc")) : gwNetListErrorDocClass), null);


			// Cursor accessors follow the same pattern with index 2.
			methodMetadata[6] = factory.createMethodMetadata("getGWCursor", new IParameterMetadata[0], factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, TAG_GWCursor, "com.garrarix.owimpl.xmlconnector.process.netlist.GWCursor", null), BusinessObject.createBoMethodAdapter(gwResultClass == null ? (gwResultClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWResult")) : gwResultClass, 16, new int[] { c_GWCursor, 0 }, null, gwCursorClass == null ? (gwCursorClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWCursor")) : gwCursorClass), null);
			parameters = new IParameterMetadata[0];
			paramType = factory.createPrimalObjectMetadata("boolean", "boolean", null);
			methodMetadata[7] = factory.createMethodMetadata("hasGWCursor", parameters, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasGWCursor", paramType, null), BusinessObject.createBoMethodAdapter(gwResultClass == null ? (gwResultClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWResult")) : gwResultClass, 19, new int[] { m_GWCursor }, null, null), null);
			parameters = new IParameterMetadata[1];
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, TAG_GWCursor, "com.garrarix.owimpl.xmlconnector.process.netlist.GWCursor", null);
			methodMetadata[8] = factory.createMethodMetadata("setGWCursor", parameters, null, BusinessObject.createBoMethodAdapter(gwResultClass == null ? (gwResultClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWResult")) : gwResultClass, 20, new int[] { c_GWCursor, 0 }, null, gwCursorClass == null ? (gwCursorClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWCursor")) : gwCursorClass), null);



			// Each member pairs its tag and class name with an accessor bound to this class and
			// the member's m_ index.
			memberMetadata[c_GWRecordSet] = factory.createMemberMetadata(TAG_GWRecordSet, "com.garrarix.owimpl.xmlconnector.process.netlist.GWRecordSet", 0, 1, BusinessObject.createBoMemberAccessor(gwResultClass == null ? (gwResultClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWResult")) : gwResultClass, "com.garrarix.owimpl.xmlconnector.process.netlist.GWRecordSet", 0, 1, m_GWRecordSet, -1, false), null, false);

			memberMetadata[c_GWNetListErrorDoc] = factory.createMemberMetadata(TAG_GWNetListErrorDoc, "com.garrarix.owimpl.xmlconnector.process.netlist.GWNetListErrorDoc", 0, 1, BusinessObject.createBoMemberAccessor(gwResultClass == null ? (gwResultClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWResult")) : gwResultClass, "com.garrarix.owimpl.xmlconnector.process.netlist.GWNetListErrorDoc", 0, 1, m_GWNetListErrorDoc, -1, false), null, false);

			memberMetadata[c_GWCursor] = factory.createMemberMetadata(TAG_GWCursor, "com.garrarix.owimpl.xmlconnector.process.netlist.GWCursor", 0, 1, BusinessObject.createBoMemberAccessor(gwResultClass == null ? (gwResultClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWResult")) : gwResultClass, "com.garrarix.owimpl.xmlconnector.process.netlist.GWCursor", 0, 1, m_GWCursor, -1, false), null, false);

			// Registered under the fully qualified name and the short name "Result", the same
			// names used at class registration.
			s_metadata = factory.createBusinessObjectMetadata("com.garrarix.owimpl.xmlconnector.process.netlist.GWResult", "Result", methodMetadata, memberMetadata, null, false);
		}

		return s_metadata;
	}

	/**
	 * Turns the checked ClassNotFoundException into an unchecked error so it can be called inside
	 * static and field initializer expressions; an unknown name then makes class initialization
	 * fail.
	 */
	static Class classForName(String s) {

			try {
				return Class.forName(s);
			} catch (ClassNotFoundException e) {
				// Only the message of the original exception is carried into the error.
				throw new NoClassDefFoundError(e.getMessage());
			}
	}

}
