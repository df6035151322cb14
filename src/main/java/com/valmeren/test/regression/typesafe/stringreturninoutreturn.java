/*
 * Defines a business object with two string members, tagged "_string" and "stringreturninout", on
 * top of the BusinessObject base class. Static initialization first resolves the class and
 * registers it under its tag name, simple name and full name, then fills a tag-to-index table that
 * the constructor passes to the superclass with the member and vector counts. Typed getters and
 * setters read and write each member by its index through the base class's primal element calls.
 * retrieveMetadata builds, once and on demand, a description of the six accessor methods and two
 * members, each tied back to this class by adapters and accessors that carry the same member
 * indices.
 */
package com.valmeren.test.regression.typesafe;

public class stringreturninoutreturn extends com.garrarix.b3.boi1.BusinessObject {


    /**
     * Tag names of the two members; they key s_elementsByTagName and are passed again as element
     * names by each setter and metadata entry.
     */
    private static final String TAG__string = "_string";
    private static final String TAG_stringreturninout = "stringreturninout";


    static final String _TAG_NAME = "stringreturninout";


    /**
     * Set by the static block below; retrieveMetadata resolves it again through classForName only
     * if it is still null.
     */
    static Class ownClass;
    static {
        // Register this business object class before any other code in it runs.
        ownClass = classForName("com.valmeren.test.regression.typesafe.stringreturninoutreturn");
        // Registers the class under three names: the element tag, the simple class name and the
        // fully qualified name.
        putBusinessObjectInfo(ownClass, new String[]{"stringreturninout",
                                                     "stringreturninoutreturn",
                                                     "com.valmeren.test.regression.typesafe.stringreturninoutreturn"},
                              new java.lang.Class[]{});
	}
	


    /**
     * Member indices: each getter, setter, has-method literal, tag table entry and metadata
     * accessor reaches its member by one of these, so they must stay 0 and 1 and agree with
     * s_memberCount of 2.
     */
    private static final int m__string = 0;
    private static final int m_stringreturninout = 1;
    private static final int s_memberCount = 2;
    private static final int s_vectorCount = 0;

    /**
     * Maps each tag name to an int array whose first entry is the member index; sized 2 for the
     * two tags and filled in the static block below, before any instance can be built.
     */
    private static final java.util.Dictionary s_elementsByTagName = new java.util.Hashtable(2);
    private static final java.lang.Class[] s_classElements = new java.lang.Class[]{};
    static {
		s_elementsByTagName.put(TAG__string, new int[]{m__string, -1, -1});
		s_elementsByTagName.put(TAG_stringreturninout, new int[]{m_stringreturninout, -1, -1});
	}



	/* Class constructor */
    public stringreturninoutreturn() {
        // Hands the tag name, both counts and the shared static tag table to the base class, so
        // every instance uses the same table.
        super("stringreturninout", s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);

	}

	public String get_string() {
					// Reads member 0 as a primal element with type code 7 and returns its string;
					// the same code 7 appears in this member's metadata adapter and accessor, so a
					// change of type must change all three.
					return (String) getMemberElementPrimal((int) m__string,7).getString();					
		}			

	public boolean has_string() {
					// The literal 0 equals m__string; if members are renumbered, this literal must
					// follow.
					return hasMethod(0);		}			

	public void set_string(String value) {
				// Wraps the value with PrimalVal.getInstance and stores it at member 0, passing
				// the tag "_string" along.
				setMemberBusinessElementPrimal((int) m__string, com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(value), "_string");
		}			

	public String getStringreturninout() {
					return (String) getMemberElementPrimal((int) m_stringreturninout,7).getString();					
		}			

	public boolean hasStringreturninout() {
					// The literal 1 equals m_stringreturninout and must track it.
					return hasMethod(1);		}			

	public void setStringreturninout(String value) {
				setMemberBusinessElementPrimal((int) m_stringreturninout, com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(value), "stringreturninout");
		}			

    static void initializeClass() {
    }

    /**
     * Cached metadata; null until the first retrieveMetadata call builds it.
     */
    private static com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata s_metadata = null;


    public static com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata retrieveMetadata() {
        // Builds only on the first call and returns the cached object afterwards; the arrays hold
        // exactly six methods and two members, filled per member in the order getter, has-method,
        // setter.
        if (s_metadata == null) {
            com.garrarix.b3.boi1.metadata.IMethodMetadata[] methods = new com.garrarix.b3.boi1.metadata.IMethodMetadata[6];
            com.garrarix.b3.boi1.metadata.IMemberMetadata[] members = new com.garrarix.b3.boi1.metadata.IMemberMetadata[2];
            com.garrarix.b3.boi1.metadata.IMetadataFactory  factory = getMetadataFactory();
            com.garrarix.b3.boi1.metadata.IMethodMetadata method = null;
            com.garrarix.b3.boi1.metadata.IParameterMetadata param = null;
            com.garrarix.b3.boi1.metadata.IMemberMetadata member = null;
            com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata type = null;
            com.garrarix.b3.boi1.metadata.IParameterMetadata[] params = null;



			params = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
			type = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			// Getter entry: no parameters, an out parameter named after the tag, and an adapter
			// with code 18 plus the member index and type code 7, the same pair get_string uses.
			method = factory.createMethodMetadata("get_string", params, factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "_string", type, null), com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(ownClass == null ? (ownClass = classForName("com.valmeren.test.regression.typesafe.stringreturninoutreturn")) : ownClass, 18, new int[]{m__string,7}, null, null), null);
			methods[0] = method;

			params = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
			type = factory.createPrimalObjectMetadata("boolean", "boolean", null);
			// Has-method entry: adapter code 19 takes only the member index, without a type code,
			// and the out parameter is boolean.
			method = factory.createMethodMetadata("has_string", params, factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "has_string", type, null), com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(ownClass == null ? (ownClass = classForName("com.valmeren.test.regression.typesafe.stringreturninoutreturn")) : ownClass, 19, new int[]{m__string}, null, null), null);
			methods[1] = method;

			params = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
			type = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			param = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "_string", type, null);
			params[0] = param;
			// Setter entry: one in parameter, no out parameter, and adapter code 22 with index,
			// type code and the tag name the setter passes.
			method = factory.createMethodMetadata("set_string", params, null, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(ownClass == null ? (ownClass = classForName("com.valmeren.test.regression.typesafe.stringreturninoutreturn")) : ownClass, 22, new int[]{m__string,7}, new String[]{"_string"}, null), null);
			methods[2] = method;

			params = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
			type = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			method = factory.createMethodMetadata("getStringreturninout", params, factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "stringreturninout", type, null), com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(ownClass == null ? (ownClass = classForName("com.valmeren.test.regression.typesafe.stringreturninoutreturn")) : ownClass, 18, new int[]{m_stringreturninout,7}, null, null), null);
			methods[3] = method;

			params = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
			type = factory.createPrimalObjectMetadata("boolean", "boolean", null);
			method = factory.createMethodMetadata("hasStringreturninout", params, factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "hasStringreturninout", type, null), com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(ownClass == null ? (ownClass = classForName("com.valmeren.test.regression.typesafe.stringreturninoutreturn")) : ownClass, 19, new int[]{m_stringreturninout}, null, null), null);
			methods[4] = method;

			params = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
			type = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			param = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "stringreturninout", type, null);
			params[0] = param;
			method = factory.createMethodMetadata("setStringreturninout", params, null, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(ownClass == null ? (ownClass = classForName("com.valmeren.test.regression.typesafe.stringreturninoutreturn")) : ownClass, 22, new int[]{m_stringreturninout,7}, new String[]{"stringreturninout"}, null), null);
			methods[5] = method;

			type = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			// Member entry for index 0: its accessor repeats type code 7 and the member index, so
			// it reaches the same slot as get_string and set_string.
			member = factory.createPrimalMemberMetadata("_string", type, 1, 1, com.garrarix.b3.boi1.BusinessObject.createPrimalMemberAccessor(ownClass == null ? (ownClass = classForName("com.valmeren.test.regression.typesafe.stringreturninoutreturn")) : ownClass, type, 7, 1, 1, (int) m__string, -1, "_string"), null, false, false);
			members[0] = member;

			type = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			member = factory.createPrimalMemberMetadata("stringreturninout", type, 1, 1, com.garrarix.b3.boi1.BusinessObject.createPrimalMemberAccessor(ownClass == null ? (ownClass = classForName("com.valmeren.test.regression.typesafe.stringreturninoutreturn")) : ownClass, type, 7, 1, 1, (int) m_stringreturninout, -1, "stringreturninout"), null, false, false);
			members[1] = member;



            // The cache is assigned only as the last step, so an exception from any factory call
            // above leaves s_metadata null and the next call runs the whole build again.
            s_metadata = factory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.stringreturninoutreturn", "stringreturninoutreturn", methods, members, null, false);

        }
        return s_metadata;
    }
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, keeping its message, so
     * the static initializer and the metadata builder can call this without a throws clause.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        }
        catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
