/*
 * Defines a business object with a single int member tagged "tableclear", built on the
 * BusinessObject base class. Static initialization resolves and registers the class under its tag,
 * simple and full names, then maps the tag to member index 0 in the table that the constructor
 * gives to the superclass. The getter, setter and has-method reach that member by index, and
 * retrieveMetadata lazily describes those three methods and the one member with adapters and an
 * accessor that carry the same index and type code 3.
 */
package com.valmeren.test.regression.typesafe;

public class tableclearreturn extends com.garrarix.b3.boi1.BusinessObject {


    private static final String TAG_tableclear = "tableclear";


    static final String _TAG_NAME = "tableclear";


    /**
     * Set by the static block below; the metadata builder resolves it again through classForName
     * only if it is null.
     */
    static Class ownClass;
    static {
        // Register this business object class before any other code in it runs.
        ownClass = classForName("com.valmeren.test.regression.typesafe.tableclearreturn");
        putBusinessObjectInfo(ownClass, new String[]{"tableclear",
                                                     "tableclearreturn",
                                                     "com.valmeren.test.regression.typesafe.tableclearreturn"},
                              new java.lang.Class[]{});
	}
	


    /**
     * Sole member index; the getter, the has-method literal 0, the tag entry and the metadata all
     * point at it, and s_memberCount of 1 matches.
     */
    private static final int m_tableclear = 0;
    private static final int s_memberCount = 1;
    private static final int s_vectorCount = 0;

    private static final java.util.Dictionary s_elementsByTagName = new java.util.Hashtable(1);
    private static final java.lang.Class[] s_classElements = new java.lang.Class[]{};
    static {
		// The first array entry is the member index; the two -1 entries are stored as given.
		s_elementsByTagName.put(TAG_tableclear, new int[]{m_tableclear, -1, -1});
	}



	/* Class constructor */
    public tableclearreturn() {
        super("tableclear", s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);

	}

	public int getTableclear() {
					// Reads member 0 with type code 3 and returns it as an int; the same code
					// appears in the metadata adapter and accessor below.
					return (int) getMemberElementPrimal((int) m_tableclear,3).getInt();					
		}			

	public boolean hasTableclear() {
					// The literal 0 equals m_tableclear and must change with it.
					return hasMethod(0);		}			

	public void setTableclear(int value) {
				// Boxes the int through PrimalVal.getInstance and stores it at member 0 under the
				// tag "tableclear".
				setMemberBusinessElementPrimal((int) m_tableclear, com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(value), "tableclear");
		}			

    static void initializeClass() {
    }

    private static com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata s_metadata = null;


    public static com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata retrieveMetadata() {
        // Builds the metadata on the first call only, with three method slots and one member slot,
        // then returns the cached object.
        if (s_metadata == null) {
            com.garrarix.b3.boi1.metadata.IMethodMetadata[] methods = new com.garrarix.b3.boi1.metadata.IMethodMetadata[3];
            com.garrarix.b3.boi1.metadata.IMemberMetadata[] members = new com.garrarix.b3.boi1.metadata.IMemberMetadata[1];
            com.garrarix.b3.boi1.metadata.IMetadataFactory  factory = getMetadataFactory();
            com.garrarix.b3.boi1.metadata.IMethodMetadata method = null;
            com.garrarix.b3.boi1.metadata.IParameterMetadata param = null;
            com.garrarix.b3.boi1.metadata.IMemberMetadata member = null;
            com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata type = null;
            com.garrarix.b3.boi1.metadata.IParameterMetadata[] params = null;



			params = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
			type = factory.createPrimalObjectMetadata("int", "i4", null);
			// Getter entry typed int ("i4"): adapter code 18 with member index and type code 3,
			// matching getTableclear.
			method = factory.createMethodMetadata("getTableclear", params, factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "tableclear", type, null), com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(ownClass == null ? (ownClass = classForName("com.valmeren.test.regression.typesafe.tableclearreturn")) : ownClass, 18, new int[]{m_tableclear,3}, null, null), null);
			methods[0] = method;

			params = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
			type = factory.createPrimalObjectMetadata("boolean", "boolean", null);
			// Has-method entry: adapter code 19 gets just the member index and returns a boolean.
			method = factory.createMethodMetadata("hasTableclear", params, factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "hasTableclear", type, null), com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(ownClass == null ? (ownClass = classForName("com.valmeren.test.regression.typesafe.tableclearreturn")) : ownClass, 19, new int[]{m_tableclear}, null, null), null);
			methods[1] = method;

			params = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
			type = factory.createPrimalObjectMetadata("int", "i4", null);
			param = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "tableclear", type, null);
			params[0] = param;
			// Setter entry: one in parameter, no out parameter, adapter code 22 with index, type
			// code and tag name.
			method = factory.createMethodMetadata("setTableclear", params, null, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(ownClass == null ? (ownClass = classForName("com.valmeren.test.regression.typesafe.tableclearreturn")) : ownClass, 22, new int[]{m_tableclear,3}, new String[]{"tableclear"}, null), null);
			methods[2] = method;

			type = factory.createPrimalObjectMetadata("int", "i4", null);
			// The member accessor repeats type code 3 and the member index, so it addresses the
			// same slot as the getter and setter.
			member = factory.createPrimalMemberMetadata("tableclear", type, 1, 1, com.garrarix.b3.boi1.BusinessObject.createPrimalMemberAccessor(ownClass == null ? (ownClass = classForName("com.valmeren.test.regression.typesafe.tableclearreturn")) : ownClass, type, 3, 1, 1, (int) m_tableclear, -1, "tableclear"), null, false, false);
			members[0] = member;



            // Assigned last, so a failing factory call leaves the cache null and the next call
            // retries the build.
            s_metadata = factory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.tableclearreturn", "tableclearreturn", methods, members, null, false);

        }
        return s_metadata;
    }
    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError so static initialization
     * can call this without declaring it.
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
