package com.garrarix.owimpl.b3.dotnet.importer;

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

// BOD: AssembliesReturn
public class AssembliesReturn extends BusinessObject {
	// BaanDLL tag name of the activator of this class
	static final String _TAG_NAME                                            =       "getAssemblies";

	// The members' business data tags
	private static final String    TAG_Assemblies                            =   "Assemblies"; // index: 0

	// Constants of the member indices
	private static final int     m_Assemblies                                =    0;

	// Number of allowed member elements
	private static final int     s_memberCount                               =    1;
	// Number of allowed collection elements
	private static final int     s_vectorCount                               =    0;

	// Allocated map for locating the member elements by keyword
	private static final Dictionary s_elementsByTagName                      = new Hashtable(1);
	// Allocated array of members that are BusinessObject classes
	private static final Class[] s_classElements 		                         = new Class[0];
	// Metadata for this class (may be null if not filled)
	private static       IBusinessObjectMetadata s_metadata                      = null;
	//
	// Static constructor.
	//
	static {
		
		// Register all business object information in the class access handler
		String[] s_aBusinessObjectInfo =
			{
				_TAG_NAME,
				"AssembliesReturn",
				"com.garrarix.owimpl.b3.dotnet.importer.AssembliesReturn"
			};
		Class[] s_aBoArguments = new Class[]
		{
		};
		// Registers the tag name and class with the framework's business object registry when the
		// class is loaded.
		putBusinessObjectInfo((AssembliesReturn.class), s_aBusinessObjectInfo, s_aBoArguments);

		// Map the member tags to member indices
		s_elementsByTagName.put(TAG_Assemblies,           new int[] { m_Assemblies,        -1,        -1});
	}

	//
	// Default constructor.
	//
	public AssembliesReturn() {
		// The counts, class array and tag map passed here must agree with the member index
		// constants above: one member, no collections.
		super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
		
	}
	
	//
	// Business member accessors.
	//
	public Node getAssemblies() {
		// Reads member 0 as primal type 12, the same type code the metadata below uses for this
		// member; the two must stay in step.
		return ((Node)(getMemberElementPrimal(m_Assemblies, 12).getXMLNode()));
	}
	
	public boolean hasAssemblies() {
		// Tests only whether the single member was filled in, without reading its node.
		return hasMethod(m_Assemblies);
	}
	
	public void setAssemblies(Node value) {
		// Wraps the node as a primal value and stores it under the Assemblies tag, so a later read
		// finds it by that tag.
		setMemberBusinessElementPrimal(m_Assemblies, BusinessObject.PrimalVal.getInstance(value), TAG_Assemblies);
	}
	
	
	// 
	// Initial class loading
	// 
	static void initializeClass() {
		// Empty on purpose: calling it forces the class to load, which runs the static
		// registration block.
		;
	}
	
	//
	// Metadata accessor
	//
	public static IBusinessObjectMetadata retrieveMetadata() {
	
		// Built lazily once and cached; there is no locking, so two threads racing here may each
		// build it and the last assignment wins.
		if (s_metadata == null) {
		
			// Three methods: get, has and set, in that order.
			IMethodMetadata[] aMethodMetadata = new IMethodMetadata[3];
			IMemberMetadata[] aMemberMetadata = new IMemberMetadata[1];
		
			IMetadataFactory factory = BusinessObject.getMetadataFactory();
		
			// Metadata type variable
			IPrimalObjectMetadata primObjMetadata;
			
			// The adapter codes 18, 19 and 22 select get, has and set respectively; each takes
			// member index 0 and type code 12 where a node is involved.
			aMethodMetadata[0] =
				factory.createMethodMetadata(
					/*name*/ "getAssemblies",
					/*parameters*/ new IParameterMetadata[] {
						
					},
					/*returnValue*/ 
						factory.createParameterMetadata(
							/*scope*/IParameterMetadata.SCOPE_OUT,
							/*name*/TAG_Assemblies,
							/*type*/ primObjMetadata = factory.createPrimalObjectMetadata("org.w3c.dom.Node", "xml.node", null), null),
					/*invoker*/ 
						createBoMethodAdapter(AssembliesReturn.class, 18, new int[] {m_Assemblies, 12}, null,null), 
					null );
			aMethodMetadata[1] =
				factory.createMethodMetadata(
					/*name*/ "hasAssemblies",
					/*parameters*/ new IParameterMetadata[] {
						
					},
					/*returnValue*/ 
						factory.createParameterMetadata(
							/*scope*/IParameterMetadata.SCOPE_OUT,
							/*name*/"hasAssemblies",
							/*type*/ primObjMetadata = factory.createPrimalObjectMetadata("boolean", "boolean", null), null),
					/*invoker*/ 
						createBoMethodAdapter(AssembliesReturn.class, 19, new int[] {m_Assemblies}, null,null), 
					null );
			aMethodMetadata[2] =
				factory.createMethodMetadata(
					/*name*/ "setAssemblies",
					/*parameters*/ new IParameterMetadata[] {
						factory.createParameterMetadata(
							/*scope*/IParameterMetadata.SCOPE_IN,
							/*name*/TAG_Assemblies,
							/*type*/ primObjMetadata = factory.createPrimalObjectMetadata("org.w3c.dom.Node", "xml.node", null), null),
					},
					/*returnValue*/ 
						null,
					/*invoker*/ 
						createBoMethodAdapter(AssembliesReturn.class, 22, new int[] {m_Assemblies, 12}, new String[] {TAG_Assemblies},null), 
					null );
			// Exactly one node is required, since the cardinality is 1 to 1 and the member is
			// neither a collection nor sequenced.
			aMemberMetadata[0] =
				factory.createPrimalMemberMetadata(
					/*name*/ TAG_Assemblies,
					/*type*/
						primObjMetadata = factory.createPrimalObjectMetadata("org.w3c.dom.Node", "xml.node", null),
					/*cardinality*/
						1, 1,
					/*accessor*/
						createPrimalMemberAccessor(
							AssembliesReturn.class, 
							primObjMetadata,
							12, 
							1, 
							1, 
							0, -1, 
							TAG_Assemblies),
					/*default value*/
						null,
					/*collection*/
						false,
					/*sequenced*/
						false);
			s_metadata =
				factory.createBusinessObjectMetadata(
					/*class*/
						"com.garrarix.owimpl.b3.dotnet.importer.AssembliesReturn",
					/*name*/
						"AssembliesReturn",
					/*methods*/
						aMethodMetadata,
					/*members*/
						aMemberMetadata,
					/*lifelines*/
						null,
					/*stateful*/
						false);
		}
		return s_metadata;
	}
  
	/**
	 * Turns a checked lookup failure into an error so static initialisers can call it without a
	 * throws clause.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
