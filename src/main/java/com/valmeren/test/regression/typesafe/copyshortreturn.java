/*
 * Defines a business object with a short member at index 0 and an int member at index 1, whose
 * values are kept by the BusinessObject base class by index. Static initializers register three
 * names for the class and map each member tag to its index for lookups by tag. Typed accessors
 * pass the index, and for reads and writes a type code, to base-class calls. retrieveMetadata
 * lazily builds one description of the six accessor methods and two members, using the same
 * indexes and type codes as the accessors.
 */
package com.valmeren.test.regression.typesafe;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.util.Dictionary;
import java.util.Hashtable;

public class copyshortreturn extends com.garrarix.b3.boi1.BusinessObject
{
	/**
	 * The same tag is repeated as a literal in the constructor and the registration call, so all
	 * three must change together.
	 */
	final static String _TAG_NAME                 = "copyshort";

	// member tag names

	private static final String TAG_short2            = "short2";
	private static final String TAG_copyshort         = "copyshort";

	
	// member index constants

	private static final int m_short2             = 0;
	/**
	 * With indexes 0 and 1 in use, s_memberCount is 2, one past the highest index.
	 */
	private static final int m_copyshort          = 1;

	private static final int s_memberCount        = 2;
	private static final int s_vectorCount        = 0;
	

	// cached class reference

	static Class copyshortreturnClass;


	// generated initialization block to initialize the class

	static
	{
		// This static block runs before s_classElements and s_elementsByTagName are assigned,
		// because Java runs static initializers in textual order.
		putBusinessObjectInfo(copyshortreturnClass == null ? (copyshortreturnClass = loadClass("com.valmeren.test.regression.typesafe.copyshortreturn")) : copyshortreturnClass, new String[] { "copyshort", "copyshortreturn", "com.valmeren.test.regression.typesafe.copyshortreturn" }, new Class[0]);
	}
	
	
	// generated const static Class[] variables for container (UBO) BOs

	private final static Class[] s_classElements = new Class[] {
		};

	// generated const static table for method/member tag resolution info

	private final static Dictionary s_elementsByTagName = new Hashtable(2);
	static {
		// The first slot of each array is the member index used by the accessors. The remaining
		// two slots are -1 for both tags.
		s_elementsByTagName.put(TAG_short2, new int[] { m_short2, -1, -1 } );
		s_elementsByTagName.put(TAG_copyshort, new int[] { m_copyshort, -1, -1 } );
	}

	// generated const static store variable of the associated metadata

	private static IBusinessObjectMetadata s_metadata = null;

	
	/**
	 * Constructor.
	 */
	public copyshortreturn()
	{
		// Every instance shares the same static tables and counts, so per-instance state lives
		// only in the base class.
		super("copyshort", s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
	}


	// generated methods for each of the members, properties and enums

	/**
	 * Property accessor method for property 'short2'
	 */
	public short getShort2() 
	{
		// Type code 2 goes with the short member, while the int member uses 3. Each read must use
		// the code recorded for its index in the metadata.
		return getMemberElementPrimal(m_short2, 2).getShort();
	}
	/**
	 * Property exist method for property 'short2'
	 */
	public boolean hasShort2() 
	{ 
		// Unlike get and set, this passes no type code, matching the one-element array {m_short2}
		// in its metadata.
		return hasMethod(m_short2); 
	}
	/**
	 * Property mutator method for property 'short2'
	 */
	public void setShort2(short value)
	{
		// Because value is a short, the compiler picks the PrimalVal.getInstance overload that
		// accepts a short, or the nearest widening one.
		setMemberBusinessElementPrimal(m_short2, PrimalVal.getInstance(value), TAG_short2);
	}

	/**
	 * Property accessor method for property 'copyshort'
	 */
	public int getCopyshort() 
	{
		// This returns int with type code 3, even though short2 is a short. The copyshort member
		// is declared as "int"/"i4" in the metadata below.
		return getMemberElementPrimal(m_copyshort, 3).getInt();
	}
	/**
	 * Property exist method for property 'copyshort'
	 */
	public boolean hasCopyshort() 
	{ 
		return hasMethod(m_copyshort); 
	}
	/**
	 * Property mutator method for property 'copyshort'
	 */
	public void setCopyshort(int value)
	{
		setMemberBusinessElementPrimal(m_copyshort, PrimalVal.getInstance(value), TAG_copyshort);
	}

	
    // generated methods for const index constant

	static void initializeClass()
	{
	}

	
	// generated meta data initialization method

    public static IBusinessObjectMetadata retrieveMetadata()
    {
        // The description is built only while s_metadata is null. After the first build, the
        // stored object is returned unchanged.
        if (s_metadata == null)
        {
		    // There are three methods per member for two members, so six slots: getters at 0 and
		    // 3, has-checks at 1 and 4, setters at 2 and 5.
		    IMethodMetadata[] methods = new IMethodMetadata[6];
		    IMemberMetadata[] members = new IMemberMetadata[2];
			IPrimalObjectMetadata primal = null;
			IParameterMetadata[] args = null;
			Object errorType = null;
			Object errorAddresses [] = null;
			Object errorLocations [] = null;
			Object errorMappings [] = null;
			Object errorCodes [] = null;
			Object errorInstruments [] = null;
			
			IMetadataFactory factory = BusinessObject.getMetadataFactory();
			
			// getShort2
			args = new IParameterMetadata[] {
				};
			primal = factory.createPrimalObjectMetadata("short", "i2", null);
			// The getter takes no inputs and one output named after the member. Its adapter
			// receives 18 and the pair {m_short2, 2} that getShort2 itself uses.
			methods[0] = factory.createMethodMetadata("getShort2", args, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "short2", primal, null), createBoMethodAdapter(copyshortreturnClass == null ? (copyshortreturnClass = loadClass("com.valmeren.test.regression.typesafe.copyshortreturn")) : copyshortreturnClass, 18, new int[]{m_short2, 2}, null, null), null);
			// hasShort2
			args = new IParameterMetadata[] {
				};
			primal = factory.createPrimalObjectMetadata("boolean", "boolean", null);
			methods[1] = factory.createMethodMetadata("hasShort2", args, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasShort2", primal, null), createBoMethodAdapter(copyshortreturnClass == null ? (copyshortreturnClass = loadClass("com.valmeren.test.regression.typesafe.copyshortreturn")) : copyshortreturnClass, 19, new int[]{m_short2}, null, null), null);
			// setShort2
			args = new IParameterMetadata[] {
				factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "short2", factory.createPrimalObjectMetadata("short", "i2", null), null)
				};
			// The setter's input parameter repeats the "short"/"i2" type, and its adapter gets 22
			// plus the parameter name array.
			methods[2] = factory.createMethodMetadata("setShort2", args, null, createBoMethodAdapter(copyshortreturnClass == null ? (copyshortreturnClass = loadClass("com.valmeren.test.regression.typesafe.copyshortreturn")) : copyshortreturnClass, 22, new int[]{m_short2, 2}, new String[]{"short2"}, null), null);
			// getCopyshort
			args = new IParameterMetadata[] {
				};
			primal = factory.createPrimalObjectMetadata("int", "i4", null);
			methods[3] = factory.createMethodMetadata("getCopyshort", args, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "copyshort", primal, null), createBoMethodAdapter(copyshortreturnClass == null ? (copyshortreturnClass = loadClass("com.valmeren.test.regression.typesafe.copyshortreturn")) : copyshortreturnClass, 18, new int[]{m_copyshort, 3}, null, null), null);
			// hasCopyshort
			args = new IParameterMetadata[] {
				};
			primal = factory.createPrimalObjectMetadata("boolean", "boolean", null);
			methods[4] = factory.createMethodMetadata("hasCopyshort", args, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasCopyshort", primal, null), createBoMethodAdapter(copyshortreturnClass == null ? (copyshortreturnClass = loadClass("com.valmeren.test.regression.typesafe.copyshortreturn")) : copyshortreturnClass, 19, new int[]{m_copyshort}, null, null), null);
			// setCopyshort
			args = new IParameterMetadata[] {
				factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "copyshort", factory.createPrimalObjectMetadata("int", "i4", null), null)
				};
			methods[5] = factory.createMethodMetadata("setCopyshort", args, null, createBoMethodAdapter(copyshortreturnClass == null ? (copyshortreturnClass = loadClass("com.valmeren.test.regression.typesafe.copyshortreturn")) : copyshortreturnClass, 22, new int[]{m_copyshort, 3}, new String[]{"copyshort"}, null), null);

			// short
			primal = factory.createPrimalObjectMetadata("short", "i2", null);
			// The member accessor repeats type code 2 and index m_short2, so it must stay in step
			// with getShort2 and setShort2.
			members[0] = factory.createPrimalMemberMetadata("short2", primal, 1, 1, createPrimalMemberAccessor(copyshortreturnClass == null ? (copyshortreturnClass = loadClass("com.valmeren.test.regression.typesafe.copyshortreturn")) : copyshortreturnClass, primal, 2, 1, 1, m_short2, -1, "short2"), null, false, false);
			// int
			primal = factory.createPrimalObjectMetadata("int", "i4", null);
			members[1] = factory.createPrimalMemberMetadata("copyshort", primal, 1, 1, createPrimalMemberAccessor(copyshortreturnClass == null ? (copyshortreturnClass = loadClass("com.valmeren.test.regression.typesafe.copyshortreturn")) : copyshortreturnClass, primal, 3, 1, 1, m_copyshort, -1, "copyshort"), null, false, false);
		
            // The full and short names passed here match two of the three names registered in the
            // static initializer.
            s_metadata = factory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.copyshortreturn", "copyshortreturn", methods, members, null, false);
		 }	
		
         return s_metadata;
    }

	static Class loadClass(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException e)
		{
			// The checked exception becomes an Error so callers inside static initializers need no
			// throws clause. Only the message survives.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
