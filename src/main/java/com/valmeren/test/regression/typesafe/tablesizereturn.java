/*
 * Defines a business object holding one int member tagged "tablesize", on top of the
 * BusinessObject base class. When the class loads it registers itself under its tag, simple and
 * full names and records the tag with member index 0 in a table the constructor shares with the
 * superclass. Its getter, setter and has-method address that index, and retrieveMetadata builds
 * once a description of these methods and the member, wired to this class through adapters and an
 * accessor carrying the same index and type code 3.
 */
package com.valmeren.test.regression.typesafe;

public class tablesizereturn extends com.garrarix.b3.boi1.BusinessObject {


    private static final String TAG_tablesize = "tablesize";


    static final String _TAG_NAME = "tablesize";


    /**
     * Set by the static block below; the metadata builder falls back to classForName only when it
     * is null.
     */
    static Class ownClass;
    static {
        // Register this business object class before any other code in it runs.
        ownClass = classForName("com.valmeren.test.regression.typesafe.tablesizereturn");
        putBusinessObjectInfo(ownClass, new String[]{"tablesize",
                                                     "tablesizereturn",
                                                     "com.valmeren.test.regression.typesafe.tablesizereturn"},
                              new java.lang.Class[]{});
	}
	


    /**
     * The only member index; the accessors, the has-method literal 0, the tag entry and the
     * metadata must all keep using it, and s_memberCount of 1 matches.
     */
    private static final int m_tablesize = 0;
    private static final int s_memberCount = 1;
    private static final int s_vectorCount = 0;

    private static final java.util.Dictionary s_elementsByTagName = new java.util.Hashtable(1);
    private static final java.lang.Class[] s_classElements = new java.lang.Class[]{};
    static {
		// The tag maps to an array whose first value is the member index; the -1 values are stored
		// unchanged.
		s_elementsByTagName.put(TAG_tablesize, new int[]{m_tablesize, -1, -1});
	}



	/* Class constructor */
    public tablesizereturn() {
        super("tablesize", s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);

	}

	public int getTablesize() {
					// Reads member 0 as a primal with type code 3 and returns the int; the
					// metadata adapter and accessor use the same code.
					return (int) getMemberElementPrimal((int) m_tablesize,3).getInt();					
		}			

	public boolean hasTablesize() {
					// The literal 0 equals m_tablesize and must follow any renumbering.
					return hasMethod(0);		}			

	public void setTablesize(int value) {
				// Boxes the value with PrimalVal.getInstance and stores it at member 0, passing
				// the tag "tablesize".
				setMemberBusinessElementPrimal((int) m_tablesize, com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(value), "tablesize");
		}			

    static void initializeClass() {
    }

    private static com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata s_metadata = null;


    public static com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata retrieveMetadata() {
        // Only the first call builds; the arrays have room for exactly three methods and one
        // member.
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
			// Getter entry typed int ("i4"), with adapter code 18, member index and type code 3,
			// matching getTablesize.
			method = factory.createMethodMetadata("getTablesize", params, factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "tablesize", type, null), com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(ownClass == null ? (ownClass = classForName("com.valmeren.test.regression.typesafe.tablesizereturn")) : ownClass, 18, new int[]{m_tablesize,3}, null, null), null);
			methods[0] = method;

			params = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
			type = factory.createPrimalObjectMetadata("boolean", "boolean", null);
			// Has-method entry: adapter code 19 with only the member index, returning a boolean.
			method = factory.createMethodMetadata("hasTablesize", params, factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "hasTablesize", type, null), com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(ownClass == null ? (ownClass = classForName("com.valmeren.test.regression.typesafe.tablesizereturn")) : ownClass, 19, new int[]{m_tablesize}, null, null), null);
			methods[1] = method;

			params = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
			type = factory.createPrimalObjectMetadata("int", "i4", null);
			param = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "tablesize", type, null);
			params[0] = param;
			// Setter entry: one in parameter, no out parameter, adapter code 22 with index, type
			// code and tag name.
			method = factory.createMethodMetadata("setTablesize", params, null, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(ownClass == null ? (ownClass = classForName("com.valmeren.test.regression.typesafe.tablesizereturn")) : ownClass, 22, new int[]{m_tablesize,3}, new String[]{"tablesize"}, null), null);
			methods[2] = method;

			type = factory.createPrimalObjectMetadata("int", "i4", null);
			// The accessor repeats type code 3 and the member index, reaching the same slot as the
			// getter and setter.
			member = factory.createPrimalMemberMetadata("tablesize", type, 1, 1, com.garrarix.b3.boi1.BusinessObject.createPrimalMemberAccessor(ownClass == null ? (ownClass = classForName("com.valmeren.test.regression.typesafe.tablesizereturn")) : ownClass, type, 3, 1, 1, (int) m_tablesize, -1, "tablesize"), null, false, false);
			members[0] = member;



            // The cache is set last, so if any factory call above throws, s_metadata stays null
            // and the next call builds again.
            s_metadata = factory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.tablesizereturn", "tablesizereturn", methods, members, null, false);

        }
        return s_metadata;
    }
    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError so the static
     * initializer can call this freely.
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
