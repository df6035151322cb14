/*
 * Parameter is a business object with six scalar members (name, scope, datatype, array depth,
 * element size and a complex flag), each addressed by a fixed index from 0 to 5. The static block
 * registers the class with BusinessObject and builds a table from tag name to index, which the
 * constructor hands to the base class. The typed getters and setters read and write a member
 * through inherited methods keyed by that index and a per-type code; the setters also pass the
 * member's tag name. retrieveMetadata builds, on its first call, a description of 18 accessor
 * methods and 6 members through the metadata factory and caches it in s_metadata for later calls.
 */
package com.valmeren.java.james.classinfo;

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
 * All field access goes through inherited BusinessObject methods that take an index, so the tables
 * declared below must agree with one another and with the base constructor call.
 */
public class Parameter extends com.garrarix.b3.boi1.BusinessObject {
	
	/**
	 * Name given to the base constructor as this object's own tag.
	 */
	static final String					_TAG_NAME = "Parameter";
							
	// Static values for methods and attributes
	//
	private static final int			m_ParameterName = 0;
	/**
	 * Indexes 0 through 5 are dense, and s_memberCount counts them. Each one must match the first
	 * entry of its array in s_elementsByTagName and the index that retrieveMetadata gives its
	 * adapters and member accessor.
	 */
	private static final int			m_Scope = 1;
	private static final int			m_Datatype = 2;
	private static final int			m_ArrayDepth = 3;
	private static final int			m_ElementSize = 4;
	private static final int			m_Complex = 5;

	// Static values for XML tag names
	//
	private static final String			TAG_ParameterName = "ParameterName";
	/**
	 * Each tag string is used in three places: as a key in s_elementsByTagName, as the argument
	 * each setter passes, and as the name in the member metadata.
	 */
	private static final String			TAG_Scope = "Scope";
	private static final String			TAG_Datatype = "Datatype";
	private static final String			TAG_ArrayDepth = "ArrayDepth";
	private static final String			TAG_ElementSize = "ElementSize";
	private static final String			TAG_Complex = "Complex";

	// Static data for businessobject elements
	//
	private static final int			s_memberCount = 6;
	/**
	 * s_classElements is sized by this count, so with 0 it is an empty array passed to the base
	 * constructor.
	 */
	private static final int			s_vectorCount = 0;
	/**
	 * Filled once in the static block. Each value is a three-int array whose first entry is the
	 * member index; the other two entries are -1 for every tag here.
	 */
	private static final Dictionary		s_elementsByTagName;
	private static final Class[]		s_classElements = new Class[ s_vectorCount ];
	/**
	 * Cache for retrieveMetadata. Null means it has not been built yet.
	 */
	private static IBusinessObjectMetadata s_metadata = null;

	// Lazily loaded Class object of this businessobject
	//
	static Class						parameterClass;

	// Static initializer
	//
	static {
		// Registers the class under three names with an empty array of element classes. The
		// ternary loads parameterClass if it is still null and yields it either way, the same
		// idiom used for every adapter and accessor below.
		com.garrarix.b3.boi1.BusinessObject.putBusinessObjectInfo( 
				parameterClass == null ? 
						parameterClass = loadClass("com.valmeren.java.james.classinfo.Parameter") 
						: parameterClass, 
				new String[] {"Parameter", "Parameter", "com.valmeren.java.james.classinfo.Parameter"}, 
				new Class[0] ); 
		
		// Initial capacity equals the member count, since exactly six tags are put.
		s_elementsByTagName = new Hashtable(s_memberCount);

		// Example: "ParameterName" maps to {0,-1,-1}, and 0 equals m_ParameterName. The next five
		// puts follow the same pattern with indexes 1 to 5.
		s_elementsByTagName.put(TAG_ParameterName, new int[] {0,-1,-1});
		s_elementsByTagName.put(TAG_Scope, new int[] {1,-1,-1});
		s_elementsByTagName.put(TAG_Datatype, new int[] {2,-1,-1});
		s_elementsByTagName.put(TAG_ArrayDepth, new int[] {3,-1,-1});
		s_elementsByTagName.put(TAG_ElementSize, new int[] {4,-1,-1});
		s_elementsByTagName.put(TAG_Complex, new int[] {5,-1,-1});
		// Leaves the metadata unbuilt, so the first retrieveMetadata call creates it.
		s_metadata = null;
	}
		
	// Get/set method for attribute ParameterName
	//
	public String getParameterName() { 
        // Reads member 0 with type code 7, the code used for all three String members, and unwraps
        // it with getString.
        return getMemberElementPrimal(m_ParameterName, 7).getString();
	}

	public boolean hasParameterName() { 
		// The presence test delegates to the inherited hasMethod with the member index; each has
		// method below does the same with its own index.
		return hasMethod(m_ParameterName);
	}
 
	public void setParameterName(String parameterName) {
		// Wraps the value in a PrimalVal and stores it at index 0 along with its tag name. Each
		// setter below has this shape with its own index and tag.
		setMemberBusinessElementPrimal(m_ParameterName,
				com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(parameterName),
                TAG_ParameterName);
	}

	// Get/set method for attribute Scope
	//
	public String getScope() { 
        // Same code 7 as ParameterName, because Scope is also a String.
        return getMemberElementPrimal(m_Scope, 7).getString();
	}

	public boolean hasScope() { 
		return hasMethod(m_Scope);
	}
 
	public void setScope(String scope) {
		setMemberBusinessElementPrimal(m_Scope,
				com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(scope),
                TAG_Scope);
	}

	// Get/set method for attribute Datatype
	//
	public String getDatatype() { 
        return getMemberElementPrimal(m_Datatype, 7).getString();
	}

	public boolean hasDatatype() { 
		return hasMethod(m_Datatype);
	}
 
	public void setDatatype(String datatype) {
		setMemberBusinessElementPrimal(m_Datatype,
				com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(datatype),
                TAG_Datatype);
	}

	// Get/set method for attribute ArrayDepth
	//
	public short getArrayDepth() { 
        // Code 2 with getShort. The ArrayDepth adapters and member accessor in retrieveMetadata
        // carry the same 2, so a change here must be mirrored there.
        return getMemberElementPrimal(m_ArrayDepth, 2).getShort();
	}

	public boolean hasArrayDepth() { 
		return hasMethod(m_ArrayDepth);
	}
 
	public void setArrayDepth(short arrayDepth) {
		// Overload resolution picks the short form of PrimalVal.getInstance from the parameter
		// type.
		setMemberBusinessElementPrimal(m_ArrayDepth,
				com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(arrayDepth),
                TAG_ArrayDepth);
	}

	// Get/set method for attribute ElementSize
	//
	public int getElementSize() { 
        // Code 3 with getInt, matching the int and "i4" metadata built for ElementSize.
        return getMemberElementPrimal(m_ElementSize, 3).getInt();
	}

	public boolean hasElementSize() { 
		return hasMethod(m_ElementSize);
	}
 
	public void setElementSize(int elementSize) {
		setMemberBusinessElementPrimal(m_ElementSize,
				com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(elementSize),
                TAG_ElementSize);
	}

	// Get/set method for attribute Complex
	//
	public boolean getComplex() { 
        // Code 0 with getBoolean. The same 0 appears in the Complex adapters and member accessor.
        return getMemberElementPrimal(m_Complex, 0).getBoolean();
	}

	public boolean hasComplex() { 
		return hasMethod(m_Complex);
	}
 
	public void setComplex(boolean complex) {
		// The boolean overload of PrimalVal.getInstance is chosen here.
		setMemberBusinessElementPrimal(m_Complex,
				com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(complex),
                TAG_Complex);
	}

	// Constructor
	//
	public Parameter() {
		// Every instance shares the same static tag table and element-class array.
		super(	_TAG_NAME,
        		s_memberCount, 
        		s_vectorCount,
        		s_classElements,
        		s_elementsByTagName,
        		false);
	}

	/**
	 * Returns metadata for this businessobject.
	 */
	public static IBusinessObjectMetadata retrieveMetadata() {
		// Runs the build only on the first call; every later call goes straight to the return.
		if ( s_metadata == null ) {

			// Setup methods
			//
			IMethodMetadata[] methods = new IMethodMetadata[18];
			// 18 slots hold three methods (get, has, set) for each of the six members. The 6
			// member slots match s_memberCount.
			IMemberMetadata[] members = new IMemberMetadata[6];
			// The factory comes from BusinessObject and creates every metadata object below.
			IMetadataFactory factory = BusinessObject.getMetadataFactory();

			// val is reassigned before each use, so each method and member receives its own primal
			// type object.
			IPrimalObjectMetadata val = null;
			IPrimalObjectMetadata tExplode = null;
			IPrimalObjectMetadata tImplode = null;
			IPrimalObjectMetadata tStripBrackets = null;
			IPrimalObjectMetadata tStripParentheses = null;
			IPrimalObjectMetadata tStripBraces = null;
			IPrimalObjectMetadata tTrim = null;

			// Method ParameterName
			//
			IParameterMetadata[] parameters = new IParameterMetadata[0];
			// Java String is paired with the type name "string", the same pair used for Scope and
			// Datatype.
			val = factory.createPrimalObjectMetadata(
					"java.lang.String",
					"string",
					null);
			
			// Getter metadata has no inputs and one SCOPE_OUT result named after the member. Its
			// adapter gets 18 and {member index, type code}; here {0, 7} matches
			// getMemberElementPrimal(m_ParameterName, 7).
			methods[0] = factory.createMethodMetadata(
					"getParameterName",
					parameters,
					factory.createParameterMetadata(
						IParameterMetadata.SCOPE_OUT,
						"ParameterName",
						val,
						null),
					com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(
						parameterClass == null ? parameterClass = loadClass("com.valmeren.java.james.classinfo.Parameter") : parameterClass,
						18,
						new int[] { 0, 7 },
						null,
						null
					),
					null);
			
			// A fresh empty array, because the previous one now belongs to methods[0].
			parameters = new IParameterMetadata[0];
			val = factory.createPrimalObjectMetadata(
					"boolean",
					"boolean",
					null);
			
			// Has adapters use 19 and carry only the member index, with no type code.
			methods[1] = factory.createMethodMetadata(
					"hasParameterName",
					parameters,
					factory.createParameterMetadata(
						IParameterMetadata.SCOPE_OUT,
						"hasParameterName",
						val,
						null),
					com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(
						parameterClass == null ? parameterClass = loadClass("com.valmeren.java.james.classinfo.Parameter") : parameterClass,
						19,
						new int[] { 0 },
						null,
						null
					),
					null);
			
			// A setter takes one SCOPE_IN parameter and has a null result.
			parameters = new IParameterMetadata[1];
			val = factory.createPrimalObjectMetadata(
					"java.lang.String",
					"string",
					null);
			
			parameters[0] = factory.createParameterMetadata(
					IParameterMetadata.SCOPE_IN,
					"ParameterName",
					val,
					null);
			
			// Setter adapters use 22, the same {index, code} pair as the getter and the member's
			// tag. This mirrors the arguments setParameterName passes.
			methods[2] = factory.createMethodMetadata(
					"setParameterName",
					parameters,
					null,
					com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(
						parameterClass == null ? parameterClass = loadClass("com.valmeren.java.james.classinfo.Parameter") : parameterClass,
						22,
						new int[] { 0, 7 },
						new String[] {TAG_ParameterName},
						null
					),
					null);
			
			// Method Scope
			//
			parameters = new IParameterMetadata[0];
			val = factory.createPrimalObjectMetadata(
					"java.lang.String",
					"string",
					null);
			
			// Slots follow member order: member i uses methods[3*i] for get, 3*i+1 for has and
			// 3*i+2 for set. Scope is member 1, so it fills slots 3, 4 and 5.
			methods[3] = factory.createMethodMetadata(
					"getScope",
					parameters,
					factory.createParameterMetadata(
						IParameterMetadata.SCOPE_OUT,
						"Scope",
						val,
						null),
					com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(
						parameterClass == null ? parameterClass = loadClass("com.valmeren.java.james.classinfo.Parameter") : parameterClass,
						18,
						new int[] { 1, 7 },
						null,
						null
					),
					null);
			
			parameters = new IParameterMetadata[0];
			val = factory.createPrimalObjectMetadata(
					"boolean",
					"boolean",
					null);
			
			methods[4] = factory.createMethodMetadata(
					"hasScope",
					parameters,
					factory.createParameterMetadata(
						IParameterMetadata.SCOPE_OUT,
						"hasScope",
						val,
						null),
					com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(
						parameterClass == null ? parameterClass = loadClass("com.valmeren.java.james.classinfo.Parameter") : parameterClass,
						19,
						new int[] { 1 },
						null,
						null
					),
					null);
			
			parameters = new IParameterMetadata[1];
			val = factory.createPrimalObjectMetadata(
					"java.lang.String",
					"string",
					null);
			
			parameters[0] = factory.createParameterMetadata(
					IParameterMetadata.SCOPE_IN,
					"Scope",
					val,
					null);
			
			methods[5] = factory.createMethodMetadata(
					"setScope",
					parameters,
					null,
					com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(
						parameterClass == null ? parameterClass = loadClass("com.valmeren.java.james.classinfo.Parameter") : parameterClass,
						22,
						new int[] { 1, 7 },
						new String[] {TAG_Scope},
						null
					),
					null);
			
			// Method Datatype
			//
			parameters = new IParameterMetadata[0];
			val = factory.createPrimalObjectMetadata(
					"java.lang.String",
					"string",
					null);
			
			// Datatype is member 2, so it fills slots 6 to 8 with the same String code 7.
			methods[6] = factory.createMethodMetadata(
					"getDatatype",
					parameters,
					factory.createParameterMetadata(
						IParameterMetadata.SCOPE_OUT,
						"Datatype",
						val,
						null),
					com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(
						parameterClass == null ? parameterClass = loadClass("com.valmeren.java.james.classinfo.Parameter") : parameterClass,
						18,
						new int[] { 2, 7 },
						null,
						null
					),
					null);
			
			parameters = new IParameterMetadata[0];
			val = factory.createPrimalObjectMetadata(
					"boolean",
					"boolean",
					null);
			
			methods[7] = factory.createMethodMetadata(
					"hasDatatype",
					parameters,
					factory.createParameterMetadata(
						IParameterMetadata.SCOPE_OUT,
						"hasDatatype",
						val,
						null),
					com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(
						parameterClass == null ? parameterClass = loadClass("com.valmeren.java.james.classinfo.Parameter") : parameterClass,
						19,
						new int[] { 2 },
						null,
						null
					),
					null);
			
			parameters = new IParameterMetadata[1];
			val = factory.createPrimalObjectMetadata(
					"java.lang.String",
					"string",
					null);
			
			parameters[0] = factory.createParameterMetadata(
					IParameterMetadata.SCOPE_IN,
					"Datatype",
					val,
					null);
			
			methods[8] = factory.createMethodMetadata(
					"setDatatype",
					parameters,
					null,
					com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(
						parameterClass == null ? parameterClass = loadClass("com.valmeren.java.james.classinfo.Parameter") : parameterClass,
						22,
						new int[] { 2, 7 },
						new String[] {TAG_Datatype},
						null
					),
					null);
			
			// Method ArrayDepth
			//
			parameters = new IParameterMetadata[0];
			// Java short is described with the type name "ui1" for both the getter and the setter
			// of ArrayDepth.
			val = factory.createPrimalObjectMetadata(
					"short",
					"ui1",
					null);
			
			// {3, 2} is index 3 with code 2, the same pair getArrayDepth passes.
			methods[9] = factory.createMethodMetadata(
					"getArrayDepth",
					parameters,
					factory.createParameterMetadata(
						IParameterMetadata.SCOPE_OUT,
						"ArrayDepth",
						val,
						null),
					com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(
						parameterClass == null ? parameterClass = loadClass("com.valmeren.java.james.classinfo.Parameter") : parameterClass,
						18,
						new int[] { 3, 2 },
						null,
						null
					),
					null);
			
			parameters = new IParameterMetadata[0];
			val = factory.createPrimalObjectMetadata(
					"boolean",
					"boolean",
					null);
			
			methods[10] = factory.createMethodMetadata(
					"hasArrayDepth",
					parameters,
					factory.createParameterMetadata(
						IParameterMetadata.SCOPE_OUT,
						"hasArrayDepth",
						val,
						null),
					com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(
						parameterClass == null ? parameterClass = loadClass("com.valmeren.java.james.classinfo.Parameter") : parameterClass,
						19,
						new int[] { 3 },
						null,
						null
					),
					null);
			
			parameters = new IParameterMetadata[1];
			val = factory.createPrimalObjectMetadata(
					"short",
					"ui1",
					null);
			
			parameters[0] = factory.createParameterMetadata(
					IParameterMetadata.SCOPE_IN,
					"ArrayDepth",
					val,
					null);
			
			methods[11] = factory.createMethodMetadata(
					"setArrayDepth",
					parameters,
					null,
					com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(
						parameterClass == null ? parameterClass = loadClass("com.valmeren.java.james.classinfo.Parameter") : parameterClass,
						22,
						new int[] { 3, 2 },
						new String[] {TAG_ArrayDepth},
						null
					),
					null);
			
			// Method ElementSize
			//
			parameters = new IParameterMetadata[0];
			// Java int is paired with "i4" for ElementSize.
			val = factory.createPrimalObjectMetadata(
					"int",
					"i4",
					null);
			
			// {4, 3} mirrors getMemberElementPrimal(m_ElementSize, 3).
			methods[12] = factory.createMethodMetadata(
					"getElementSize",
					parameters,
					factory.createParameterMetadata(
						IParameterMetadata.SCOPE_OUT,
						"ElementSize",
						val,
						null),
					com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(
						parameterClass == null ? parameterClass = loadClass("com.valmeren.java.james.classinfo.Parameter") : parameterClass,
						18,
						new int[] { 4, 3 },
						null,
						null
					),
					null);
			
			parameters = new IParameterMetadata[0];
			val = factory.createPrimalObjectMetadata(
					"boolean",
					"boolean",
					null);
			
			methods[13] = factory.createMethodMetadata(
					"hasElementSize",
					parameters,
					factory.createParameterMetadata(
						IParameterMetadata.SCOPE_OUT,
						"hasElementSize",
						val,
						null),
					com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(
						parameterClass == null ? parameterClass = loadClass("com.valmeren.java.james.classinfo.Parameter") : parameterClass,
						19,
						new int[] { 4 },
						null,
						null
					),
					null);
			
			parameters = new IParameterMetadata[1];
			val = factory.createPrimalObjectMetadata(
					"int",
					"i4",
					null);
			
			parameters[0] = factory.createParameterMetadata(
					IParameterMetadata.SCOPE_IN,
					"ElementSize",
					val,
					null);
			
			methods[14] = factory.createMethodMetadata(
					"setElementSize",
					parameters,
					null,
					com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(
						parameterClass == null ? parameterClass = loadClass("com.valmeren.java.james.classinfo.Parameter") : parameterClass,
						22,
						new int[] { 4, 3 },
						new String[] {TAG_ElementSize},
						null
					),
					null);
			
			// Method Complex
			//
			parameters = new IParameterMetadata[0];
			val = factory.createPrimalObjectMetadata(
					"boolean",
					"boolean",
					null);
			
			// {5, 0} mirrors getComplex, where boolean uses code 0.
			methods[15] = factory.createMethodMetadata(
					"getComplex",
					parameters,
					factory.createParameterMetadata(
						IParameterMetadata.SCOPE_OUT,
						"Complex",
						val,
						null),
					com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(
						parameterClass == null ? parameterClass = loadClass("com.valmeren.java.james.classinfo.Parameter") : parameterClass,
						18,
						new int[] { 5, 0 },
						null,
						null
					),
					null);
			
			parameters = new IParameterMetadata[0];
			val = factory.createPrimalObjectMetadata(
					"boolean",
					"boolean",
					null);
			
			methods[16] = factory.createMethodMetadata(
					"hasComplex",
					parameters,
					factory.createParameterMetadata(
						IParameterMetadata.SCOPE_OUT,
						"hasComplex",
						val,
						null),
					com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(
						parameterClass == null ? parameterClass = loadClass("com.valmeren.java.james.classinfo.Parameter") : parameterClass,
						19,
						new int[] { 5 },
						null,
						null
					),
					null);
			
			parameters = new IParameterMetadata[1];
			val = factory.createPrimalObjectMetadata(
					"boolean",
					"boolean",
					null);
			
			parameters[0] = factory.createParameterMetadata(
					IParameterMetadata.SCOPE_IN,
					"Complex",
					val,
					null);
			
			// Slot 17 = 3*5+2, the last of the 18.
			methods[17] = factory.createMethodMetadata(
					"setComplex",
					parameters,
					null,
					com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(
						parameterClass == null ? parameterClass = loadClass("com.valmeren.java.james.classinfo.Parameter") : parameterClass,
						22,
						new int[] { 5, 0 },
						new String[] {TAG_Complex},
						null
					),
					null);
			
			// Setup members
			//
			val = factory.createPrimalObjectMetadata(
					"java.lang.String",
					"string",
					null);

			// Member metadata gives the tag, the type and an accessor. In the accessor the number
			// after val is the type code (7, as in the getter), and the fifth number is the member
			// index: 0 here, rising to 5 for Complex.
			members[0] = factory.createPrimalMemberMetadata(
					TAG_ParameterName,
					val,
					1,
					1,
					com.garrarix.b3.boi1.BusinessObject.createPrimalMemberAccessor(
					parameterClass == null ? parameterClass = loadClass("com.valmeren.java.james.classinfo.Parameter") : parameterClass,
					val,
					7,
					1,
					1,
					0,
					-1,
					TAG_ParameterName),
					
					null,
					false,
					false
			);
			
			val = factory.createPrimalObjectMetadata(
					"java.lang.String",
					"string",
					null);

			// Scope member: code 7 and index 1.
			members[1] = factory.createPrimalMemberMetadata(
					TAG_Scope,
					val,
					1,
					1,
					com.garrarix.b3.boi1.BusinessObject.createPrimalMemberAccessor(
					parameterClass == null ? parameterClass = loadClass("com.valmeren.java.james.classinfo.Parameter") : parameterClass,
					val,
					7,
					1,
					1,
					1,
					-1,
					TAG_Scope),
					
					null,
					false,
					false
			);
			
			val = factory.createPrimalObjectMetadata(
					"java.lang.String",
					"string",
					null);

			// Datatype member: code 7 and index 2.
			members[2] = factory.createPrimalMemberMetadata(
					TAG_Datatype,
					val,
					1,
					1,
					com.garrarix.b3.boi1.BusinessObject.createPrimalMemberAccessor(
					parameterClass == null ? parameterClass = loadClass("com.valmeren.java.james.classinfo.Parameter") : parameterClass,
					val,
					7,
					1,
					1,
					2,
					-1,
					TAG_Datatype),
					
					null,
					false,
					false
			);
			
			val = factory.createPrimalObjectMetadata(
					"short",
					"ui1",
					null);

			// ArrayDepth member: code 2 and index 3, matching getArrayDepth.
			members[3] = factory.createPrimalMemberMetadata(
					TAG_ArrayDepth,
					val,
					1,
					1,
					com.garrarix.b3.boi1.BusinessObject.createPrimalMemberAccessor(
					parameterClass == null ? parameterClass = loadClass("com.valmeren.java.james.classinfo.Parameter") : parameterClass,
					val,
					2,
					1,
					1,
					3,
					-1,
					TAG_ArrayDepth),
					
					null,
					false,
					false
			);
			
			val = factory.createPrimalObjectMetadata(
					"int",
					"i4",
					null);

			// ElementSize member: code 3 and index 4.
			members[4] = factory.createPrimalMemberMetadata(
					TAG_ElementSize,
					val,
					1,
					1,
					com.garrarix.b3.boi1.BusinessObject.createPrimalMemberAccessor(
					parameterClass == null ? parameterClass = loadClass("com.valmeren.java.james.classinfo.Parameter") : parameterClass,
					val,
					3,
					1,
					1,
					4,
					-1,
					TAG_ElementSize),
					
					null,
					false,
					false
			);
			
			val = factory.createPrimalObjectMetadata(
					"boolean",
					"boolean",
					null);

			// Complex member: code 0 and index 5, matching getComplex.
			members[5] = factory.createPrimalMemberMetadata(
					TAG_Complex,
					val,
					1,
					1,
					com.garrarix.b3.boi1.BusinessObject.createPrimalMemberAccessor(
					parameterClass == null ? parameterClass = loadClass("com.valmeren.java.james.classinfo.Parameter") : parameterClass,
					val,
					0,
					1,
					1,
					5,
					-1,
					TAG_Complex),
					
					null,
					false,
					false
			);
			
			// Setup businessobject
			//
			s_metadata = factory.createBusinessObjectMetadata(
				"com.valmeren.java.james.classinfo.Parameter", //java class name
				"Parameter", //name
				methods,
				members,
				null,
				false
				);
		}
		// Returns the same cached object on every call after the first.
		return s_metadata;
	} //retrieveMetadata()

	// Loads a class by name, turning a missing class into NoClassDefFoundError.
	//
	static Class loadClass(String name) {
		try {
			// Used by the static block and by each adapter and accessor when parameterClass is
			// still null.
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			// Turns the checked ClassNotFoundException into an Error that keeps its message, so
			// the static initializer and the ternaries need no try block.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Class initialization hook; does nothing.
	 */
	static void initializeClass() {}

}
