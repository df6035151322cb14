/*
 * Defines a business object with two members, an XML DOM node at index 0 and an int at index 1,
 * whose values are held by the BusinessObject base class by index rather than in fields here.
 * Static initializers register the class under three names and build a table from each member tag
 * to its index. Each getter, has-check and setter hands a member index, plus a type code for get
 * and set, to base-class calls. retrieveMetadata describes the same six methods and two members
 * through the metadata factory, building that description once and returning it afterwards.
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

import org.w3c.dom.Node;

public class copynodereturn extends com.garrarix.b3.boi1.BusinessObject
{
	/**
	 * The constructor and static block use their own string literals, so changing this constant
	 * alone does not rename the tag.
	 */
	final static String _TAG_NAME                 = "copynode";

	// member tag names

	private static final String TAG_node2             = "node2";
	private static final String TAG_copynode          = "copynode";

	
	// member index constants

	private static final int m_node2              = 0;
	/**
	 * Indexes run densely from 0, so a new member would take index 2 and s_memberCount would have
	 * to grow with it.
	 */
	private static final int m_copynode           = 1;

	private static final int s_memberCount        = 2;
	private static final int s_vectorCount        = 0;
	

	// cached class reference

	static Class copynodereturnClass;


	// generated initialization block to initialize the class

	static
	{
		// As the first static initializer, this runs while s_classElements and s_elementsByTagName
		// are still null. The class reference is loaded once and cached for the later uses.
		putBusinessObjectInfo(copynodereturnClass == null ? (copynodereturnClass = loadClass("com.valmeren.test.regression.typesafe.copynodereturn")) : copynodereturnClass, new String[] { "copynode", "copynodereturn", "com.valmeren.test.regression.typesafe.copynodereturn" }, new Class[0]);
	}
	
	
	// generated const static Class[] variables for container (UBO) BOs

	private final static Class[] s_classElements = new Class[] {
		};

	// generated const static table for method/member tag resolution info

	private final static Dictionary s_elementsByTagName = new Hashtable(2);
	static {
		// Each tag maps to a three-int array whose first slot is the member index. Both entries
		// carry -1 in the other two slots.
		s_elementsByTagName.put(TAG_node2, new int[] { m_node2, -1, -1 } );
		s_elementsByTagName.put(TAG_copynode, new int[] { m_copynode, -1, -1 } );
	}

	// generated const static store variable of the associated metadata

	private static IBusinessObjectMetadata s_metadata = null;

	
	/**
	 * Constructor.
	 */
	public copynodereturn()
	{
		super("copynode", s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
	}


	// generated methods for each of the members, properties and enums

	/**
	 * Property accessor method for property 'node2'
	 */
	public Node getNode2() 
	{
		// Type code 12 here must match the code used for node2 in the setNode2 metadata and the
		// member accessor in retrieveMetadata.
		return getMemberElementPrimal(m_node2, 12).getXMLNode();
	}
	/**
	 * Property exist method for property 'node2'
	 */
	public boolean hasNode2() 
	{ 
		// Only the index is passed, with no type code, which matches the one-element index array
		// in the hasNode2 metadata.
		return hasMethod(m_node2); 
	}
	/**
	 * Property mutator method for property 'node2'
	 */
	public void setNode2(Node value)
	{
		// The PrimalVal.getInstance overload is chosen at compile time from the Node parameter
		// type. The tag name travels with the index and the wrapped value.
		setMemberBusinessElementPrimal(m_node2, PrimalVal.getInstance(value), TAG_node2);
	}

	/**
	 * Property accessor method for property 'copynode'
	 */
	public int getCopynode() 
	{
		// Slot 1 uses type code 3, the same code paired with m_copynode in the setter metadata and
		// the int member accessor.
		return getMemberElementPrimal(m_copynode, 3).getInt();
	}
	/**
	 * Property exist method for property 'copynode'
	 */
	public boolean hasCopynode() 
	{ 
		return hasMethod(m_copynode); 
	}
	/**
	 * Property mutator method for property 'copynode'
	 */
	public void setCopynode(int value)
	{
		setMemberBusinessElementPrimal(m_copynode, PrimalVal.getInstance(value), TAG_copynode);
	}

	
    // generated methods for const index constant

	static void initializeClass()
	{
	}

	
	// generated meta data initialization method

    public static IBusinessObjectMetadata retrieveMetadata()
    {
        // The first call builds the description and stores it, so later calls return that same
        // object without using the factory again.
        if (s_metadata == null)
        {
		    // Six method slots cover get, has and set for each of the two members, filled in order
		    // at indexes 0 through 5.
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
			
			// getNode2
			args = new IParameterMetadata[] {
				};
			primal = factory.createPrimalObjectMetadata("org.w3c.dom.Node", "xml.node", null);
			// The adapter gets the class, 18 for getters (19 for has-checks, 22 for setters), and
			// the member index with its type code.
			methods[0] = factory.createMethodMetadata("getNode2", args, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "node2", primal, null), createBoMethodAdapter(copynodereturnClass == null ? (copynodereturnClass = loadClass("com.valmeren.test.regression.typesafe.copynodereturn")) : copynodereturnClass, 18, new int[]{m_node2, 12}, null, null), null);
			// hasNode2
			args = new IParameterMetadata[] {
				};
			primal = factory.createPrimalObjectMetadata("boolean", "boolean", null);
			methods[1] = factory.createMethodMetadata("hasNode2", args, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasNode2", primal, null), createBoMethodAdapter(copynodereturnClass == null ? (copynodereturnClass = loadClass("com.valmeren.test.regression.typesafe.copynodereturn")) : copynodereturnClass, 19, new int[]{m_node2}, null, null), null);
			// setNode2
			args = new IParameterMetadata[] {
				factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "node2", factory.createPrimalObjectMetadata("org.w3c.dom.Node", "xml.node", null), null)
				};
			// A setter declares one input parameter and a null output, and its adapter also
			// receives the parameter name.
			methods[2] = factory.createMethodMetadata("setNode2", args, null, createBoMethodAdapter(copynodereturnClass == null ? (copynodereturnClass = loadClass("com.valmeren.test.regression.typesafe.copynodereturn")) : copynodereturnClass, 22, new int[]{m_node2, 12}, new String[]{"node2"}, null), null);
			// getCopynode
			args = new IParameterMetadata[] {
				};
			primal = factory.createPrimalObjectMetadata("int", "i4", null);
			methods[3] = factory.createMethodMetadata("getCopynode", args, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "copynode", primal, null), createBoMethodAdapter(copynodereturnClass == null ? (copynodereturnClass = loadClass("com.valmeren.test.regression.typesafe.copynodereturn")) : copynodereturnClass, 18, new int[]{m_copynode, 3}, null, null), null);
			// hasCopynode
			args = new IParameterMetadata[] {
				};
			primal = factory.createPrimalObjectMetadata("boolean", "boolean", null);
			methods[4] = factory.createMethodMetadata("hasCopynode", args, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasCopynode", primal, null), createBoMethodAdapter(copynodereturnClass == null ? (copynodereturnClass = loadClass("com.valmeren.test.regression.typesafe.copynodereturn")) : copynodereturnClass, 19, new int[]{m_copynode}, null, null), null);
			// setCopynode
			args = new IParameterMetadata[] {
				factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "copynode", factory.createPrimalObjectMetadata("int", "i4", null), null)
				};
			methods[5] = factory.createMethodMetadata("setCopynode", args, null, createBoMethodAdapter(copynodereturnClass == null ? (copynodereturnClass = loadClass("com.valmeren.test.regression.typesafe.copynodereturn")) : copynodereturnClass, 22, new int[]{m_copynode, 3}, new String[]{"copynode"}, null), null);

			// Node
			primal = factory.createPrimalObjectMetadata("org.w3c.dom.Node", "xml.node", null);
			// The accessor repeats type code 12 and index m_node2 from getNode2, so a change to
			// either must be made in both places.
			members[0] = factory.createPrimalMemberMetadata("node2", primal, 1, 1, createPrimalMemberAccessor(copynodereturnClass == null ? (copynodereturnClass = loadClass("com.valmeren.test.regression.typesafe.copynodereturn")) : copynodereturnClass, primal, 12, 1, 1, m_node2, -1, "node2"), null, false, false);
			// int
			primal = factory.createPrimalObjectMetadata("int", "i4", null);
			members[1] = factory.createPrimalMemberMetadata("copynode", primal, 1, 1, createPrimalMemberAccessor(copynodereturnClass == null ? (copynodereturnClass = loadClass("com.valmeren.test.regression.typesafe.copynodereturn")) : copynodereturnClass, primal, 3, 1, 1, m_copynode, -1, "copynode"), null, false, false);
		
            s_metadata = factory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.copynodereturn", "copynodereturn", methods, members, null, false);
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
			// The checked exception is rethrown as an Error so static initializers can call this
			// without a throws clause. Only the message is kept, not the cause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
