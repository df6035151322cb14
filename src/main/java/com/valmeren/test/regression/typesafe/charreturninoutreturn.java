/*
 * Defines a typed record that holds two char values, "_char" and "charreturninout", on top of the
 * storage in the base BusinessObject class. A static initializer registers the class under three
 * names and fills a table that maps each element tag to its member slot. The constructor passes
 * that table to the base class. The typed get, has and set methods reach the slots by index.
 * retrieveMetadata builds and caches a description of six methods and two members that use the
 * same slots and the same type code 13.
 */
package com.valmeren.test.regression.typesafe;

public class charreturninoutreturn
	extends com.garrarix.b3.boi1.BusinessObject {
	
	/**
	 * Tag name given to the base constructor. It also heads the list of registered names in the
	 * static initializer, so both places must change together.
	 */
	static final String _TAG_NAME = "charreturninout";
	
	/**
	 * Element tags. They are the lookup keys in s_elementsByTagName, and the setters store them
	 * along with each value.
	 */
	private static final String TAG__char = "_char";
	private static final String TAG_charreturninout = "charreturninout";
	
	/**
	 * Slot indices into the base storage. They must stay below s_memberCount and must agree with
	 * the tag table, with the accessors' sixth argument and with the members array order.
	 */
	private static final int m__char = 0;
	private static final int m_charreturninout = 1;
		
	/**
	 * Two primal members and no vector members, both counts passed to the base constructor.
	 */
	private static final int s_memberCount = 2;
	private static final int s_vectorCount = 0;
	
	/**
	 * Maps each tag to an int triple whose first entry is the slot; both entries here put -1 in
	 * the other two positions.
	 */
	private static final java.util.Dictionary s_elementsByTagName;
	private static final java.lang.Class[] s_classElements;
	
	/**
	 * Cached description returned by retrieveMetadata; it is null until that method first
	 * completes.
	 */
	private static com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata s_metadata = null;
	
	// class object of this type, resolved lazily by name
	static Class charreturninoutreturnClass;
	
	static {
		
		// register class info
		com.garrarix.b3.boi1.BusinessObject.putBusinessObjectInfo(
			(charreturninoutreturnClass == null ? charreturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.charreturninoutreturn") : charreturninoutreturnClass),
			new String[] { "charreturninout", "charreturninoutreturn", "com.valmeren.test.regression.typesafe.charreturninoutreturn" },
			new java.lang.Class[0]);
			
		// initialize static tables
		s_elementsByTagName = new java.util.Hashtable(2);
		// Empty class table, which the constructor hands to every instance.
		s_classElements = new java.lang.Class[0];
		
		// initialize elements by tag name table
		s_elementsByTagName.put(TAG__char, new int[] {m__char, -1, -1});
		// Any tag other than these two has no entry in the table.
		s_elementsByTagName.put(TAG_charreturninout, new int[] {m_charreturninout, -1, -1});
	}
	
	public charreturninoutreturn() {
		// The tables are filled by the static initializer, which has run by the time any instance
		// is created.
		super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
	}
	
	public char get_char() {
		// Reads slot 0 with type code 13, which must match the code in this member's accessor and
		// adapters, and returns it as a char.
		return getMemberElementPrimal(m__char, 13).getChar();
	}
	
	public boolean has_char() {
		// Only the slot index reaches the base class's hasMethod; the result comes from the base
		// class's state for slot 0.
		return hasMethod(m__char);
	}
	
	public void set_char(char value) {
		// Stores the value wrapped by PrimalVal.getInstance in slot 0, tagged with the key the
		// lookup table maps to that slot.
		setMemberBusinessElementPrimal(m__char, com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(value), TAG__char);
	}
	
	public char getCharreturninout() {
		// Same read as get_char, on slot 1.
		return getMemberElementPrimal(m_charreturninout, 13).getChar();
	}
	
	public boolean hasCharreturninout() {
		return hasMethod(m_charreturninout);
	}
	
	public void setCharreturninout(char value) {
		// Same write as set_char, into slot 1 with its own tag.
		setMemberBusinessElementPrimal(m_charreturninout, com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(value), TAG_charreturninout);
	}
	
	static void initializeClass() {
		
	}
	
	/**
	 * Builds the description on the first call, keeps it in s_metadata and returns that object on
	 * every later call. The methods array order is getter, has, setter for slot 0, then the same
	 * three for slot 1.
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
			
			// A getter entry has no parameters and an out parameter for its result, named after
			// the element, with primal type "char"/"char". Its adapter gets code 18 and the pair
			// {slot, 13}, the same pair get_char passes.
			method = metaFactory.createMethodMetadata(
				"get_char",
				new com.garrarix.b3.boi1.metadata.IParameterMetadata[0],
				(parameter = metaFactory.createParameterMetadata(
												    com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT,
												    "_char",
												    (primalType = metaFactory.createPrimalObjectMetadata(
													"char",
													"char",
													null
												)),
												    null
												)),
				    com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(
					(charreturninoutreturnClass == null ? charreturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.charreturninoutreturn") : charreturninoutreturnClass),
					    18,
					    new int[] { m__char, 13 },
					    null,
					    null
					),
					null
				);
				
			methods[0] = method;
			
			// A has entry reports a boolean out parameter. Its adapter takes code 19 and just the
			// slot index, as hasMethod does.
			method = metaFactory.createMethodMetadata(
				"has_char",
				new com.garrarix.b3.boi1.metadata.IParameterMetadata[0],
				(parameter = metaFactory.createParameterMetadata(
												    com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT,
												    "has_char",
												    (primalType = metaFactory.createPrimalObjectMetadata(
													"boolean",
													"boolean",
													null
												)),
												    null
												)),
				    com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(
					(charreturninoutreturnClass == null ? charreturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.charreturninoutreturn") : charreturninoutreturnClass),
					    19,
					    new int[] { m__char },
					    null,
					    null
					),
					null
				);
				
			methods[1] = method;
			
			// A setter entry has one in parameter and no result. Its adapter takes code 22, the
			// pair {slot, 13} and the parameter name in a one-element array.
			method = metaFactory.createMethodMetadata(
				"set_char",
				new com.garrarix.b3.boi1.metadata.IParameterMetadata[] {
					metaFactory.createParameterMetadata(
												    com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN,
												    "_char",
												    (primalType = metaFactory.createPrimalObjectMetadata(
													"char",
													"char",
													null
												)),
												    null
				)
				},
				null,
				    com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(
					(charreturninoutreturnClass == null ? charreturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.charreturninoutreturn") : charreturninoutreturnClass),
					    22,
					    new int[] { m__char, 13 },
					    new String[] {"_char"},
					    null
					),
					null
				);
				
			methods[2] = method;
			
			// The same three entries again for slot 1, under the charreturninout names.
			method = metaFactory.createMethodMetadata(
				"getCharreturninout",
				new com.garrarix.b3.boi1.metadata.IParameterMetadata[0],
				(parameter = metaFactory.createParameterMetadata(
												    com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT,
												    "charreturninout",
												    (primalType = metaFactory.createPrimalObjectMetadata(
													"char",
													"char",
													null
												)),
												    null
												)),
				    com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(
					(charreturninoutreturnClass == null ? charreturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.charreturninoutreturn") : charreturninoutreturnClass),
					    18,
					    new int[] { m_charreturninout, 13 },
					    null,
					    null
					),
					null
				);
				
			methods[3] = method;
			
			method = metaFactory.createMethodMetadata(
				"hasCharreturninout",
				new com.garrarix.b3.boi1.metadata.IParameterMetadata[0],
				(parameter = metaFactory.createParameterMetadata(
												    com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT,
												    "hasCharreturninout",
												    (primalType = metaFactory.createPrimalObjectMetadata(
													"boolean",
													"boolean",
													null
												)),
												    null
												)),
				    com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(
					(charreturninoutreturnClass == null ? charreturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.charreturninoutreturn") : charreturninoutreturnClass),
					    19,
					    new int[] { m_charreturninout },
					    null,
					    null
					),
					null
				);
				
			methods[4] = method;
			
			method = metaFactory.createMethodMetadata(
				"setCharreturninout",
				new com.garrarix.b3.boi1.metadata.IParameterMetadata[] {
					metaFactory.createParameterMetadata(
												    com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN,
												    "charreturninout",
												    (primalType = metaFactory.createPrimalObjectMetadata(
													"char",
													"char",
													null
												)),
												    null
				)
				},
				null,
				    com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(
					(charreturninoutreturnClass == null ? charreturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.charreturninoutreturn") : charreturninoutreturnClass),
					    22,
					    new int[] { m_charreturninout, 13 },
					    new String[] {"charreturninout"},
					    null
					),
					null
				);
				
			methods[5] = method;
			
			
			// A fresh char type object is created for the member description.
			primalType = metaFactory.createPrimalObjectMetadata(
						    "char",
						    "char",
						    null
					    );
			// The accessor uses type code 13, the same as the getter, and slot 0 as its sixth
			// argument. The member name is the tag, so renaming a tag touches the constant, this
			// name and the accessor name.
			primalMember = metaFactory.createPrimalMemberMetadata(
									    "_char",
									    primalType,
									    1,
									    1,
									    (memberAccessor = com.garrarix.b3.boi1.BusinessObject.createPrimalMemberAccessor(
										(charreturninoutreturnClass == null ? charreturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.charreturninoutreturn") : charreturninoutreturnClass),
									    primalType,
									    13,
									    1,
									    1,
									    0,
									    -1,
									    "_char"
									    )),
									    null,
									    false,
									    false
								    );
				
			members[0] = primalMember;
			
			primalType = metaFactory.createPrimalObjectMetadata(
						    "char",
						    "char",
						    null
					    );
			// Differs from members[0] only in slot 1 for the accessor's sixth argument, which must
			// equal m_charreturninout, and in the charreturninout name.
			primalMember = metaFactory.createPrimalMemberMetadata(
									    "charreturninout",
									    primalType,
									    1,
									    1,
									    (memberAccessor = com.garrarix.b3.boi1.BusinessObject.createPrimalMemberAccessor(
										(charreturninoutreturnClass == null ? charreturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.charreturninoutreturn") : charreturninoutreturnClass),
									    primalType,
									    13,
									    1,
									    1,
									    1,
									    -1,
									    "charreturninout"
									    )),
									    null,
									    false,
									    false
								    );
				
			members[1] = primalMember;
			
			
			// The field becomes non-null only here. An exception from any factory call above
			// leaves it null, so the next call starts the build over.
			s_metadata = metaFactory.createBusinessObjectMetadata(
												"com.valmeren.test.regression.typesafe.charreturninoutreturn",
												"charreturninoutreturn",
												methods,
												members,
												null,
												false
											     );
		}
		
		return s_metadata;
	}

    /**
     * Looks up a class by name for the lazy class fields, initializing it if needed.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Rethrows as an unchecked NoClassDefFoundError so callers inside the static
            // initializer and inside expressions need no try block; a missing class then aborts
            // class initialization.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
