/*
 * Defines a typed record that holds two byte values, "_byte" and "bytereturninout", on top of the
 * storage in the base BusinessObject class. A static initializer registers the class under three
 * names and builds a table that maps each element tag to a member slot. The constructor hands
 * these tables to the base class. The typed get, has and set methods read or write a slot by its
 * index. retrieveMetadata builds a metadata description once, listing six methods and two members
 * that point back to the same slots and type codes.
 */
package com.valmeren.test.regression.typesafe;

public class bytereturninoutreturn
	extends com.garrarix.b3.boi1.BusinessObject {
	
	/**
	 * Tag name passed to the base constructor. It is also the first of the three names registered
	 * in the static initializer, so a change must be made in both places.
	 */
	static final String _TAG_NAME = "bytereturninout";
	
	/**
	 * Element tags. They are the keys in s_elementsByTagName, and each setter stores its tag along
	 * with the value.
	 */
	private static final String TAG__byte = "_byte";
	private static final String TAG_bytereturninout = "bytereturninout";
	
	/**
	 * Slot indices into the base member storage. They must stay below s_memberCount and must match
	 * the slots used in the tag table, in the accessors and in the order of the members array in
	 * retrieveMetadata.
	 */
	private static final int m__byte = 0;
	private static final int m_bytereturninout = 1;
		
	/**
	 * Two members, both primal, and no vector members; the constructor passes both counts to the
	 * base class.
	 */
	private static final int s_memberCount = 2;
	private static final int s_vectorCount = 0;
	
	/**
	 * Maps each tag to an int triple whose first entry is the member slot; for both tags here the
	 * other two entries are -1.
	 */
	private static final java.util.Dictionary s_elementsByTagName;
	private static final java.lang.Class[] s_classElements;
	
	/**
	 * Cached result of retrieveMetadata; it stays null until that method's first successful call.
	 */
	private static com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata s_metadata = null;
	
	// class object of this type, resolved lazily by name
	static Class bytereturninoutreturnClass;
	
	static {
		
		// register class info
		com.garrarix.b3.boi1.BusinessObject.putBusinessObjectInfo(
			(bytereturninoutreturnClass == null ? bytereturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.bytereturninoutreturn") : bytereturninoutreturnClass),
			new String[] { "bytereturninout", "bytereturninoutreturn", "com.valmeren.test.regression.typesafe.bytereturninoutreturn" },
			new java.lang.Class[0]);
			
		// initialize static tables
		s_elementsByTagName = new java.util.Hashtable(2);
		// Empty class table, which the constructor passes to every instance. Registration above
		// passes its own empty array.
		s_classElements = new java.lang.Class[0];
		
		// initialize elements by tag name table
		s_elementsByTagName.put(TAG__byte, new int[] {m__byte, -1, -1});
		// Looking up a tag other than these two finds no entry in the table.
		s_elementsByTagName.put(TAG_bytereturninout, new int[] {m_bytereturninout, -1, -1});
	}
	
	public bytereturninoutreturn() {
		// The static initializer has already filled these tables, because it runs when the class
		// is initialized, which happens before any instance is created.
		super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
	}
	
	public byte get_byte() {
		// Reads slot 0 with type code 1, the same code the metadata accessor and adapters use for
		// this member, and returns it as a byte.
		return getMemberElementPrimal(m__byte, 1).getByte();
	}
	
	public boolean has_byte() {
		// Passes only the slot index to the base class's hasMethod, so the answer depends on the
		// base class's state for slot 0.
		return hasMethod(m__byte);
	}
	
	public void set_byte(byte value) {
		// Wraps the value through PrimalVal.getInstance and stores it in slot 0 under the tag that
		// the lookup table maps to that slot.
		setMemberBusinessElementPrimal(m__byte, com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(value), TAG__byte);
	}
	
	public byte getBytereturninout() {
		// Same read as get_byte, but on slot 1.
		return getMemberElementPrimal(m_bytereturninout, 1).getByte();
	}
	
	public boolean hasBytereturninout() {
		return hasMethod(m_bytereturninout);
	}
	
	public void setBytereturninout(byte value) {
		// Same write as set_byte, but into slot 1 under its own tag.
		setMemberBusinessElementPrimal(m_bytereturninout, com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(value), TAG_bytereturninout);
	}
	
	static void initializeClass() {
		
	}
	
	/**
	 * Builds the metadata on the first call and caches it in s_metadata, so later calls return the
	 * same object. The methods array follows the order getter, has, setter for slot 0, then the
	 * same three for slot 1.
	 */
	public static com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata retrieveMetadata() {
		
		if (s_metadata == null) { 
			
			// create methods
			com.garrarix.b3.boi1.metadata.IMethodMetadata[] methods = new com.garrarix.b3.boi1.metadata.IMethodMetadata[6];
			
			// create members
			com.garrarix.b3.boi1.metadata.IMemberMetadata[] members = new com.garrarix.b3.boi1.metadata.IMemberMetadata[2];
			
			// create metadata helpers
			com.garrarix.b3.boi1.metadata.IMetadataFactory metaFactory = com.garrarix.b3.boi1.BusinessObject.getMetadataFactory();
			com.garrarix.b3.boi1.metadata.IMethodMetadata method = null;
			com.garrarix.b3.boi1.metadata.IParameterMetadata parameter = null;
			com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata primalType = null;
			com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata boType = null;
			com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata vectorType = null;
			com.garrarix.b3.boi1.metadata.IMethodImplementationAdapter adapter = null;
			com.garrarix.b3.boi1.metadata.IMemberMetadata primalMember = null;
			com.garrarix.b3.boi1.metadata.IMemberMetadata boMember = null;
			com.garrarix.b3.boi1.metadata.IMemberMetadata vectorMember = null;
			com.garrarix.b3.boi1.metadata.IPrimalMemberAccessor memberAccessor = null;
			
			// A getter entry takes no parameters and describes its result as an out parameter
			// named after the element, with primal type "byte"/"i1". Its adapter gets code 18 and
			// the pair {slot, type code 1}, which is the same pair get_byte uses.
			method = metaFactory.createMethodMetadata(
				"get_byte",
				new com.garrarix.b3.boi1.metadata.IParameterMetadata[0],
				(parameter = metaFactory.createParameterMetadata(
												    com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT,
												    "_byte",
												    (primalType = metaFactory.createPrimalObjectMetadata(
													"byte",
													"i1",
													null
												)),
												    null
												)),
				    com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(
					(bytereturninoutreturnClass == null ? bytereturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.bytereturninoutreturn") : bytereturninoutreturnClass),
					    18,
					    new int[] { m__byte, 1 },
					    null,
					    null
					),
					null
				);
				
			methods[0] = method;
			
			// A has entry describes a boolean out parameter. Its adapter gets code 19 and only the
			// slot index, with no type code, matching hasMethod, which takes just the slot.
			method = metaFactory.createMethodMetadata(
				"has_byte",
				new com.garrarix.b3.boi1.metadata.IParameterMetadata[0],
				(parameter = metaFactory.createParameterMetadata(
												    com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT,
												    "has_byte",
												    (primalType = metaFactory.createPrimalObjectMetadata(
													"boolean",
													"boolean",
													null
												)),
												    null
												)),
				    com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(
					(bytereturninoutreturnClass == null ? bytereturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.bytereturninoutreturn") : bytereturninoutreturnClass),
					    19,
					    new int[] { m__byte },
					    null,
					    null
					),
					null
				);
				
			methods[1] = method;
			
			// A setter entry has one in parameter and no result. Its adapter gets code 22, the
			// pair {slot, type code 1} and the parameter name as a one-element array.
			method = metaFactory.createMethodMetadata(
				"set_byte",
				new com.garrarix.b3.boi1.metadata.IParameterMetadata[] {
					metaFactory.createParameterMetadata(
												    com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN,
												    "_byte",
												    (primalType = metaFactory.createPrimalObjectMetadata(
													"byte",
													"i1",
													null
												)),
												    null
				)
				},
				null,
				    com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(
					(bytereturninoutreturnClass == null ? bytereturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.bytereturninoutreturn") : bytereturninoutreturnClass),
					    22,
					    new int[] { m__byte, 1 },
					    new String[] {"_byte"},
					    null
					),
					null
				);
				
			methods[2] = method;
			
			// Repeats the getter, has and setter entries for slot 1 under the bytereturninout
			// names.
			method = metaFactory.createMethodMetadata(
				"getBytereturninout",
				new com.garrarix.b3.boi1.metadata.IParameterMetadata[0],
				(parameter = metaFactory.createParameterMetadata(
												    com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT,
												    "bytereturninout",
												    (primalType = metaFactory.createPrimalObjectMetadata(
													"byte",
													"i1",
													null
												)),
												    null
												)),
				    com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(
					(bytereturninoutreturnClass == null ? bytereturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.bytereturninoutreturn") : bytereturninoutreturnClass),
					    18,
					    new int[] { m_bytereturninout, 1 },
					    null,
					    null
					),
					null
				);
				
			methods[3] = method;
			
			method = metaFactory.createMethodMetadata(
				"hasBytereturninout",
				new com.garrarix.b3.boi1.metadata.IParameterMetadata[0],
				(parameter = metaFactory.createParameterMetadata(
												    com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT,
												    "hasBytereturninout",
												    (primalType = metaFactory.createPrimalObjectMetadata(
													"boolean",
													"boolean",
													null
												)),
												    null
												)),
				    com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(
					(bytereturninoutreturnClass == null ? bytereturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.bytereturninoutreturn") : bytereturninoutreturnClass),
					    19,
					    new int[] { m_bytereturninout },
					    null,
					    null
					),
					null
				);
				
			methods[4] = method;
			
			method = metaFactory.createMethodMetadata(
				"setBytereturninout",
				new com.garrarix.b3.boi1.metadata.IParameterMetadata[] {
					metaFactory.createParameterMetadata(
												    com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN,
												    "bytereturninout",
												    (primalType = metaFactory.createPrimalObjectMetadata(
													"byte",
													"i1",
													null
												)),
												    null
				)
				},
				null,
				    com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(
					(bytereturninoutreturnClass == null ? bytereturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.bytereturninoutreturn") : bytereturninoutreturnClass),
					    22,
					    new int[] { m_bytereturninout, 1 },
					    new String[] {"bytereturninout"},
					    null
					),
					null
				);
				
			methods[5] = method;
			
			
			// A fresh byte type object is created for the member description, separate from the
			// ones built for the method entries.
			primalType = metaFactory.createPrimalObjectMetadata(
						    "byte",
						    "i1",
						    null
					    );
			// The accessor gets type code 1, the same as get_byte, and slot 0 as its sixth
			// argument. The member is named by its tag, so renaming a tag means changing the
			// constant, this name and the accessor name together.
			primalMember = metaFactory.createPrimalMemberMetadata(
									    "_byte",
									    primalType,
									    1,
									    1,
									    (memberAccessor = com.garrarix.b3.boi1.BusinessObject.createPrimalMemberAccessor(
										(bytereturninoutreturnClass == null ? bytereturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.bytereturninoutreturn") : bytereturninoutreturnClass),
									    primalType,
									    1,
									    1,
									    1,
									    0,
									    -1,
									    "_byte"
									    )),
									    null,
									    false,
									    false
								    );
				
			members[0] = primalMember;
			
			primalType = metaFactory.createPrimalObjectMetadata(
						    "byte",
						    "i1",
						    null
					    );
			// Same as members[0], except that the accessor's sixth argument is slot 1, which must
			// equal m_bytereturninout, and the name is bytereturninout.
			primalMember = metaFactory.createPrimalMemberMetadata(
									    "bytereturninout",
									    primalType,
									    1,
									    1,
									    (memberAccessor = com.garrarix.b3.boi1.BusinessObject.createPrimalMemberAccessor(
										(bytereturninoutreturnClass == null ? bytereturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.bytereturninoutreturn") : bytereturninoutreturnClass),
									    primalType,
									    1,
									    1,
									    1,
									    1,
									    -1,
									    "bytereturninout"
									    )),
									    null,
									    false,
									    false
								    );
				
			members[1] = primalMember;
			
			
			// s_metadata becomes non-null only at this assignment. If any factory call above
			// throws, the field stays null and the next call rebuilds everything from scratch.
			s_metadata = metaFactory.createBusinessObjectMetadata(
												"com.valmeren.test.regression.typesafe.bytereturninoutreturn",
												"bytereturninoutreturn",
												methods,
												members,
												null,
												false
											     );
		}
		
		return s_metadata;
	}

    /**
     * Resolves a class by name for the lazy class fields. Its static initializer runs first if the
     * class is not yet initialized.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Rethrows as NoClassDefFoundError, an unchecked error, so the method can be used
            // inside the static initializer and in expressions without a try block; a missing
            // class then fails class initialization.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
