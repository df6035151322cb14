/*
 * Defines a business object for a selection criteria element with three single-valued child
 * elements, Period, In and Out, which are stored in base-class member slots 0, 1 and 2. The static
 * initializer loads and initializes the three child classes and registers this class's names and
 * child classes with BusinessObject. It also builds the tag-name map and element-class array that
 * every instance passes to the base constructor. The typed get, has and set methods reach a slot
 * only through its index constant. retrieveMetadata builds method and member descriptions through
 * the metadata factory on its first call and caches the result in s_metadata.
 */
package com.garrarix.boi.netlist;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;

import java.util.Dictionary;
import java.util.Hashtable;

public class NetListSelectionCriteria extends BusinessObject {

	// Own tagname
	public static final String _TAG_NAME = "SelectionCriteria";

	// Element tagnames
	private static final String TAG_NetListPeriod = "Period";
	/**
	 * The static initializer keys s_elementsByTagName with the same literal strings, so a change
	 * to a tag name here has to be repeated there.
	 */
	private static final String TAG_NetListIn = "In";
	private static final String TAG_NetListOut = "Out";

	// Identifiers
	// Member identifiers
	private static final int m_NetListPeriod = 0;
	/**
	 * Getters and setters address a member with its m_ constant, and has-methods use the c_
	 * constant. Each pair holds the same value, and that value matches the member's position in
	 * the classes array, in s_classElements and in the first entry of its tag-map triple.
	 */
	private static final int c_NetListPeriod = 0;
	private static final int m_NetListIn = 1;
	private static final int c_NetListIn = 1;
	private static final int m_NetListOut = 2;
	private static final int c_NetListOut = 2;

	// Array elements
	private static final int s_memberCount = 3;
	/**
	 * Passed to the base constructor together with the three member slots, so an instance holds no
	 * repeated-element vectors.
	 */
	private static final int s_vectorCount = 0;

	// Map
	private static final Dictionary s_elementsByTagName;

	// Element types
	private static final Class s_classElements[];


	/**
	 * Stays null until the first call to retrieveMetadata fills it, and is then reused.
	 */
	private static IBusinessObjectMetadata s_metadata;
	/**
	 * The Class fields below have no initializers, so the values this block stores in them are
	 * kept. Adding "= null" to those declarations would reset them after this block runs, and the
	 * lookups would be repeated later.
	 */
	static
	{
		Class classes[];
		// Classes are listed in slot order (Period, In, Out) so that position i lines up with
		// member index i.
		classes = new Class[3];
		// If the Class field is still null, the class is loaded by name and cached there;
		// otherwise the cached value is used. The same pattern is used for every class lookup in
		// this file.
		classes[0] = (NetListSelectionCriteria.netListPeriodClass == null) ? (NetListSelectionCriteria.netListPeriodClass = NetListSelectionCriteria.classForName("com.garrarix.boi.netlist.NetListPeriod")) : NetListSelectionCriteria.netListPeriodClass;
		// Calling a static method of NetListPeriod makes the JVM run that class's static
		// initializer first, so the child registers before this class does.
		NetListPeriod.initializeClass();
		classes[1] = (NetListSelectionCriteria.netListInClass == null) ? (NetListSelectionCriteria.netListInClass = NetListSelectionCriteria.classForName("com.garrarix.boi.netlist.NetListIn")) : NetListSelectionCriteria.netListInClass;
		NetListIn.initializeClass();
		classes[2] = (NetListSelectionCriteria.netListOutClass == null) ? (NetListSelectionCriteria.netListOutClass = NetListSelectionCriteria.classForName("com.garrarix.boi.netlist.NetListOut")) : NetListSelectionCriteria.netListOutClass;
		NetListOut.initializeClass();
		// The names are this object's tag name, its simple class name and its fully qualified
		// class name.
		String names[] = new String[3];
		names[0] = "SelectionCriteria";
		names[1] = "NetListSelectionCriteria";
		names[2] = "com.garrarix.boi.netlist.NetListSelectionCriteria";
		// Registers this class with BusinessObject under the three names, together with its child
		// classes.
		BusinessObject.putBusinessObjectInfo((NetListSelectionCriteria.netListSelectionCriteriaClass == null) ? (NetListSelectionCriteria.netListSelectionCriteriaClass = NetListSelectionCriteria.classForName("com.garrarix.boi.netlist.NetListSelectionCriteria")) : NetListSelectionCriteria.netListSelectionCriteriaClass, names, classes);
		// Sized for exactly the three child tags.
		s_elementsByTagName = new Hashtable(3);
		s_classElements = new Class[3];
		// In each triple, the first and third values equal the member index and the position in
		// s_classElements, which is 0 for Period here; the middle value is -1 for all three tags.
		s_elementsByTagName.put("Period", new int[] {0,-1,0});
		s_classElements[0] = (NetListSelectionCriteria.netListPeriodClass == null) ? (NetListSelectionCriteria.netListPeriodClass = NetListSelectionCriteria.classForName("com.garrarix.boi.netlist.NetListPeriod")) : NetListSelectionCriteria.netListPeriodClass;
		s_elementsByTagName.put("In", new int[] {1,-1,1});
		s_classElements[1] = (NetListSelectionCriteria.netListInClass == null) ? (NetListSelectionCriteria.netListInClass = NetListSelectionCriteria.classForName("com.garrarix.boi.netlist.NetListIn")) : NetListSelectionCriteria.netListInClass;
		s_elementsByTagName.put("Out", new int[] {2,-1,2});
		s_classElements[2] = (NetListSelectionCriteria.netListOutClass == null) ? (NetListSelectionCriteria.netListOutClass = NetListSelectionCriteria.classForName("com.garrarix.boi.netlist.NetListOut")) : NetListSelectionCriteria.netListOutClass;
		// Makes sure retrieveMetadata starts by building the metadata.
		s_metadata = null;
	}

  // Classname fields
  static Class netListPeriodClass;
  /**
   * These fields are package-private, so classes in the same package can read the cached Class
   * objects.
   */
  static Class netListInClass;
  static Class netListOutClass;
  static Class netListSelectionCriteriaClass;


	/**
	 * NetListSelectionCriteria Constructor.
	 */
	public NetListSelectionCriteria()
	{
		// Every instance gets the same shared tag map and class array, so they must not be changed
		// per object.
		super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName,false);
	}


	/**
	 * Return Period.
	 */
	public NetListPeriod getNetListPeriod()
	{
		// The cast relies on slot 0 holding a NetListPeriod; setNetListPeriod, whose parameter is
		// typed, is the only writer of that slot in this class.
		return (NetListPeriod)getMemberElement(m_NetListPeriod);
	}


	/**
	 * Check if there is an Period.
	 */
	public boolean hasNetListPeriod()
	{
		// Uses the c_ identifier, which has the same value as m_NetListPeriod, so it checks the
		// slot that getNetListPeriod reads.
		return hasMethod(c_NetListPeriod);
	}


	/**
	 * Change Period.
	 */
	public void setNetListPeriod(NetListPeriod value)
	{
		// Writes slot 0, the slot that getNetListPeriod reads and hasNetListPeriod checks.
		setMemberBusinessElement(m_NetListPeriod, value);
	}


	/**
	 * Return In.
	 */
	public NetListIn getNetListIn()
	{
		// Reads slot 1, the slot that setNetListIn writes; the cast depends on that setter's
		// parameter type.
		return (NetListIn)getMemberElement(m_NetListIn);
	}


	/**
	 * Check if there is an In.
	 */
	public boolean hasNetListIn()
	{
		// Checks slot 1, because c_NetListIn equals m_NetListIn.
		return hasMethod(c_NetListIn);
	}


	/**
	 * Change In.
	 */
	public void setNetListIn(NetListIn value)
	{
		// Writes slot 1, the slot that getNetListIn reads.
		setMemberBusinessElement(m_NetListIn, value);
	}


	/**
	 * Return Out.
	 */
	public NetListOut getNetListOut()
	{
		// Reads slot 2, the slot that setNetListOut writes.
		return (NetListOut)getMemberElement(m_NetListOut);
	}


	/**
	 * Check if there is an Out.
	 */
	public boolean hasNetListOut()
	{
		// Checks slot 2 through c_NetListOut.
		return hasMethod(c_NetListOut);
	}


	/**
	 * Change Out.
	 */
	public void setNetListOut(NetListOut value)
	{
		// Writes slot 2, the slot that getNetListOut reads and hasNetListOut checks.
		setMemberBusinessElement(m_NetListOut, value);
	}


	/**
	 * The body is empty; calling it makes the JVM run this class's static initializer. A parent
	 * class can call this the same way this class calls the children's initializeClass.
	 */
	public static void initializeClass()
	{
	}


	/**
	 * Create metadata.
	 */
	public static IBusinessObjectMetadata retrieveMetadata()
	{
	 // The metadata is built only on the first call; later calls return the cached object.
	 if (s_metadata == null)
	 {

  		IMetadataFactory factory = getMetadataFactory();

  		// Methods definition.
		 IMethodMetadata methods[] = new IMethodMetadata[9];
		 int idx = 0;
		 // Getter adapters pass code 16, the slot index with 0, and the element class. The has and
		 // set entries below use 19 and 20, and a new member would follow the same pattern.
		 methods[idx++] = 
		 	factory.createMethodMetadata(
		 		"getNetListPeriod",
		 		new IParameterMetadata[]
		 		{    /* params */ 		},
		 		 
		 		factory.createParameterMetadata(
		 			IParameterMetadata.SCOPE_OUT,
		 			"NetListPeriod",
		 			"com.garrarix.boi.netlist.NetListPeriod",
		 			null
		 		),
		 		 createBoMethodAdapter(netListSelectionCriteriaClass == null ? (netListSelectionCriteriaClass = classForName("com.garrarix.boi.netlist.NetListSelectionCriteria")) : netListSelectionCriteriaClass,
			 16,
			 new int[]{m_NetListPeriod,0},
			 null,
		 netListPeriodClass == null ? (netListPeriodClass = classForName("com.garrarix.boi.netlist.NetListPeriod")) : netListPeriodClass
		 ),
		 		null	/* xpath */ 
		 	);
		 // The has-method returns a primitive boolean described through
		 // createPrimalObjectMetadata, and its adapter receives only the slot index and a null
		 // class.
		 methods[idx++] = 
		 	factory.createMethodMetadata(
		 		"hasNetListPeriod",
		 		new IParameterMetadata[]
		 		{    /* params */ 		},
		 		 
		 		factory.createParameterMetadata(
		 			IParameterMetadata.SCOPE_OUT,
		 			"hasNetListPeriod",
		 			factory.createPrimalObjectMetadata(
		 			"boolean",
		 			"boolean",
		 			null	/* xpath */ 
		 			),
		 			null	/* xpath */ 
		 		),
		 		 createBoMethodAdapter(netListSelectionCriteriaClass == null ? (netListSelectionCriteriaClass = classForName("com.garrarix.boi.netlist.NetListSelectionCriteria")) : netListSelectionCriteriaClass,
			 19,
			 new int[]{m_NetListPeriod},
			 null,
			null
		 ),
		 		null	/* xpath */ 
		 	);
		 // The setter takes a single IN parameter of the element type and declares a null return
		 // parameter.
		 methods[idx++] = 
		 	factory.createMethodMetadata(
		 		"setNetListPeriod",
		 		new IParameterMetadata[]
		 		{ 
		 				factory.createParameterMetadata(
		 			IParameterMetadata.SCOPE_IN,
		 			"NetListPeriod",
		 			"com.garrarix.boi.netlist.NetListPeriod",
		 			null
		 		)
		 /* params */ 		},
		 		null,
		 		 createBoMethodAdapter(netListSelectionCriteriaClass == null ? (netListSelectionCriteriaClass = classForName("com.garrarix.boi.netlist.NetListSelectionCriteria")) : netListSelectionCriteriaClass,
			 20,
			 new int[]{m_NetListPeriod,0},
			 null,
		 netListPeriodClass == null ? (netListPeriodClass = classForName("com.garrarix.boi.netlist.NetListPeriod")) : netListPeriodClass
		 ),
		 		null	/* xpath */ 
		 	);
		 // Same getter pattern as Period, pointing at slot 1 and NetListIn.
		 methods[idx++] = 
		 	factory.createMethodMetadata(
		 		"getNetListIn",
		 		new IParameterMetadata[]
		 		{    /* params */ 		},
		 		 
		 		factory.createParameterMetadata(
		 			IParameterMetadata.SCOPE_OUT,
		 			"NetListIn",
		 			"com.garrarix.boi.netlist.NetListIn",
		 			null
		 		),
		 		 createBoMethodAdapter(netListSelectionCriteriaClass == null ? (netListSelectionCriteriaClass = classForName("com.garrarix.boi.netlist.NetListSelectionCriteria")) : netListSelectionCriteriaClass,
			 16,
			 new int[]{m_NetListIn,0},
			 null,
		 netListInClass == null ? (netListInClass = classForName("com.garrarix.boi.netlist.NetListIn")) : netListInClass
		 ),
		 		null	/* xpath */ 
		 	);
		 methods[idx++] = 
		 	factory.createMethodMetadata(
		 		"hasNetListIn",
		 		new IParameterMetadata[]
		 		{    /* params */ 		},
		 		 
		 		factory.createParameterMetadata(
		 			IParameterMetadata.SCOPE_OUT,
		 			"hasNetListIn",
		 			factory.createPrimalObjectMetadata(
		 			"boolean",
		 			"boolean",
		 			null	/* xpath */ 
		 			),
		 			null	/* xpath */ 
		 		),
		 		 createBoMethodAdapter(netListSelectionCriteriaClass == null ? (netListSelectionCriteriaClass = classForName("com.garrarix.boi.netlist.NetListSelectionCriteria")) : netListSelectionCriteriaClass,
			 19,
			 new int[]{m_NetListIn},
			 null,
			null
		 ),
		 		null	/* xpath */ 
		 	);
		 methods[idx++] = 
		 	factory.createMethodMetadata(
		 		"setNetListIn",
		 		new IParameterMetadata[]
		 		{ 
		 				factory.createParameterMetadata(
		 			IParameterMetadata.SCOPE_IN,
		 			"NetListIn",
		 			"com.garrarix.boi.netlist.NetListIn",
		 			null
		 		)
		 /* params */ 		},
		 		null,
		 		 createBoMethodAdapter(netListSelectionCriteriaClass == null ? (netListSelectionCriteriaClass = classForName("com.garrarix.boi.netlist.NetListSelectionCriteria")) : netListSelectionCriteriaClass,
			 20,
			 new int[]{m_NetListIn,0},
			 null,
		 netListInClass == null ? (netListInClass = classForName("com.garrarix.boi.netlist.NetListIn")) : netListInClass
		 ),
		 		null	/* xpath */ 
		 	);
		 // Same getter pattern, pointing at slot 2 and NetListOut.
		 methods[idx++] = 
		 	factory.createMethodMetadata(
		 		"getNetListOut",
		 		new IParameterMetadata[]
		 		{    /* params */ 		},
		 		 
		 		factory.createParameterMetadata(
		 			IParameterMetadata.SCOPE_OUT,
		 			"NetListOut",
		 			"com.garrarix.boi.netlist.NetListOut",
		 			null
		 		),
		 		 createBoMethodAdapter(netListSelectionCriteriaClass == null ? (netListSelectionCriteriaClass = classForName("com.garrarix.boi.netlist.NetListSelectionCriteria")) : netListSelectionCriteriaClass,
			 16,
			 new int[]{m_NetListOut,0},
			 null,
		 netListOutClass == null ? (netListOutClass = classForName("com.garrarix.boi.netlist.NetListOut")) : netListOutClass
		 ),
		 		null	/* xpath */ 
		 	);
		 methods[idx++] = 
		 	factory.createMethodMetadata(
		 		"hasNetListOut",
		 		new IParameterMetadata[]
		 		{    /* params */ 		},
		 		 
		 		factory.createParameterMetadata(
		 			IParameterMetadata.SCOPE_OUT,
		 			"hasNetListOut",
		 			factory.createPrimalObjectMetadata(
		 			"boolean",
		 			"boolean",
		 			null	/* xpath */ 
		 			),
		 			null	/* xpath */ 
		 		),
		 		 createBoMethodAdapter(netListSelectionCriteriaClass == null ? (netListSelectionCriteriaClass = classForName("com.garrarix.boi.netlist.NetListSelectionCriteria")) : netListSelectionCriteriaClass,
			 19,
			 new int[]{m_NetListOut},
			 null,
			null
		 ),
		 		null	/* xpath */ 
		 	);
		 methods[idx++] = 
		 	factory.createMethodMetadata(
		 		"setNetListOut",
		 		new IParameterMetadata[]
		 		{ 
		 				factory.createParameterMetadata(
		 			IParameterMetadata.SCOPE_IN,
		 			"NetListOut",
		 			"com.garrarix.boi.netlist.NetListOut",
		 			null
		 		)
		 /* params */ 		},
		 		null,
		 		 createBoMethodAdapter(netListSelectionCriteriaClass == null ? (netListSelectionCriteriaClass = classForName("com.garrarix.boi.netlist.NetListSelectionCriteria")) : netListSelectionCriteriaClass,
			 20,
			 new int[]{m_NetListOut,0},
			 null,
		 netListOutClass == null ? (netListOutClass = classForName("com.garrarix.boi.netlist.NetListOut")) : netListOutClass
		 ),
		 		null	/* xpath */ 
		 	);

		 // Members definition.
		 IMemberMetadata members[] = new IMemberMetadata[3];
		 // idx is reused to fill the member array from position 0.
		 idx = 0;
		 // Each member is declared with the values 1 and 1. The accessor's fifth argument is the
		 // member's slot index: 0 here, then 1 and 2 below.
		 members[idx++] = 
		 	factory.createMemberMetadata(
		 		"NetListPeriod",
		 		"com.garrarix.boi.netlist.NetListPeriod",
		 		1,
		 		1,
		 		 createBoMemberAccessor(netListSelectionCriteriaClass == null ? (netListSelectionCriteriaClass = classForName("com.garrarix.boi.netlist.NetListSelectionCriteria")) : netListSelectionCriteriaClass,
		 "com.garrarix.boi.netlist.NetListPeriod",					1,
					1,	0					,
					-1,
					false),
		 /* adapter */ 
		 		null,
		 		false
		 	);
		 members[idx++] = 
		 	factory.createMemberMetadata(
		 		"NetListIn",
		 		"com.garrarix.boi.netlist.NetListIn",
		 		1,
		 		1,
		 		 createBoMemberAccessor(netListSelectionCriteriaClass == null ? (netListSelectionCriteriaClass = classForName("com.garrarix.boi.netlist.NetListSelectionCriteria")) : netListSelectionCriteriaClass,
		 "com.garrarix.boi.netlist.NetListIn",					1,
					1,	1					,
					-1,
					false),
		 /* adapter */ 
		 		null,
		 		false
		 	);
		 members[idx++] = 
		 	factory.createMemberMetadata(
		 		"NetListOut",
		 		"com.garrarix.boi.netlist.NetListOut",
		 		1,
		 		1,
		 		 createBoMemberAccessor(netListSelectionCriteriaClass == null ? (netListSelectionCriteriaClass = classForName("com.garrarix.boi.netlist.NetListSelectionCriteria")) : netListSelectionCriteriaClass,
		 "com.garrarix.boi.netlist.NetListOut",					1,
					1,	2					,
					-1,
					false),
		 /* adapter */ 
		 		null,
		 		false
		 	);

		 // BusinessObject definition (no array members).
		 s_metadata = 
		 	factory.createBusinessObjectMetadata(
		 		"com.garrarix.boi.netlist.NetListSelectionCriteria",
		 		"NetListSelectionCriteria",
		 		methods,
		 		members,
		 		null,
		 		/* isGenerated */  false
		 	);

	 }
	 // Returns the cached metadata, built on this call or an earlier one.
	 return s_metadata;
	}


	/**
	 * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError that
	 * carries the same message. This lets the lookups run inside the static initializer and inline
	 * expressions without a try block. If it is thrown during static initialization, that error
	 * propagates and class initialization fails.
	 */
	static Class classForName(
	 String pName
	 ) {
	 try {
		 return Class.forName(pName);
	 }
	 catch (ClassNotFoundException e) {
		 throw new NoClassDefFoundError(e.getMessage());
	 }
	}

}
