/*
 * Describes a "deactivate" reply message with two members: an int deactivate and a String
 * sErrorString. The static block registers the class and maps each tag to a member index, and the
 * accessors read and write through those indices. retrieveMetadata builds a description of the
 * same members and accessor methods the first time it is called and keeps it for later calls.
 */
package com.valmeren.services.activation.aps_boi_proxy;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.util.Dictionary;
import java.util.Hashtable;

public class deactivatereturn extends BusinessObject {

	/**
	 * Element tag handed to the superclass constructor; it matches the first name registered in
	 * the static block.
	 */
	public static final String _TAG_NAME = "deactivate";

	private static final String TAG_deactivate = "deactivate";
	private static final String TAG_sErrorString = "sErrorString";

	/**
	 * Member slots: index 0 holds deactivate and index 1 holds sErrorString. These indices
	 * reappear in the accessors, the tag map and the metadata, so renumbering one place means
	 * renumbering all of them.
	 */
	private static final int m_deactivate = 0;
	private static final int m_sErrorString = 1;
	/**
	 * Must equal the number of member slots above (2), which is also the length of the members
	 * array in retrieveMetadata.
	 */
	private static final int s_memberCount = 2;
	private static final int s_vectorCount = 0;
	/**
	 * Maps each tag name to an int array whose first element is that member's slot; it is filled
	 * once, in the static block.
	 */
	private static final Dictionary s_elementsByTagName = new Hashtable(s_memberCount);
	/**
	 * Left empty to match s_vectorCount of 0.
	 */
	private static final Class[] s_classElements = {
	};

	// Cached class object, resolved lazily by name
	static Class deactivatereturnClass;

	static {

		// Registers the class under three names: the tag, the short class name and the fully
		// qualified name. The class object is resolved through classForName and cached in
		// deactivatereturnClass, which each later lookup reuses.
		BusinessObject.putBusinessObjectInfo((deactivatereturn.deactivatereturnClass != null ? deactivatereturn.deactivatereturnClass : (deactivatereturn.deactivatereturnClass = deactivatereturn.classForName("com.valmeren.services.activation.aps_boi_proxy.deactivatereturn"))), new String[] {"deactivate", "deactivatereturn", "com.valmeren.services.activation.aps_boi_proxy.deactivatereturn"}, new Class[] {
		});
		// Only the first element carries the slot index; the other two stay -1 for both members.
		s_elementsByTagName.put(TAG_deactivate, new int[] {m_deactivate, -1, -1});
		s_elementsByTagName.put(TAG_sErrorString, new int[] {m_sErrorString, -1, -1});
	}
	/**
	 * Stays null until the first retrieveMetadata call fills it.
	 */
	private static IBusinessObjectMetadata s_metadata = null;

	// Constructor (s)

	public deactivatereturn() {

		// Build the super
		super(deactivatereturn._TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);

	}

	// Method(s)

	public int getDeactivate() {

		// Obtain the value
		return getMemberElementPrimal(m_deactivate, 3).getInt();

	}

	/**
	 * Reports whatever hasMethod returns for slot 0.
	 */
	public boolean hasDeactivate() {

		// Check the value
		return hasMethod(m_deactivate);

	}

	/**
	 * Wraps the int in a PrimalVal and stores it in slot 0 under its tag.
	 */
	public void setDeactivate(final int deactivate) {

		// Set the value
		setMemberBusinessElementPrimal(m_deactivate, BusinessObject.PrimalVal.getInstance(deactivate), deactivatereturn.TAG_deactivate);

	}

	/**
	 * Reads slot 1 with code 7. The metadata passes the same pair as {1, 7} to the method adapter
	 * and as 7 to the member accessor, so all three must stay in step.
	 */
	public String getSErrorString() {

		// Obtain the value
		return getMemberElementPrimal(m_sErrorString, 7).getString();

	}

	public boolean hasSErrorString() {

		// Check the value
		return hasMethod(m_sErrorString);

	}

	public void setSErrorString(final String sErrorString) {

		// Set the value
		setMemberBusinessElementPrimal(m_sErrorString, BusinessObject.PrimalVal.getInstance(sErrorString), deactivatereturn.TAG_sErrorString);

	}

	// Initialize class
	public static void initializeClass() {
	}

	// Retrieve Metadata
	public static IBusinessObjectMetadata retrieveMetadata() {

		// Create metadata dynamically
		if(s_metadata == null) {
			// Holds six entries, get, has and set for each of the two members, in that order per
			// member.
			IMethodMetadata[] methods = new IMethodMetadata[6];
			IMemberMetadata[] members = new IMemberMetadata[2];

			IMetadataFactory metadataFactory = BusinessObject.getMetadataFactory();
			// Getters use adapter code 18, has-methods 19 and setters 22. The int array gives the
			// slot and, where present, the type code, and the setters also name their single
			// parameter.
			methods[0] = metadataFactory.createMethodMetadata("getDeactivate", new IParameterMetadata[] {
			}, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "deactivate", metadataFactory.createPrimalObjectMetadata("int", "i4", null), null), BusinessObject.createBoMethodAdapter((deactivatereturn.deactivatereturnClass != null ? deactivatereturn.deactivatereturnClass : (deactivatereturn.deactivatereturnClass = deactivatereturn.classForName("com.valmeren.services.activation.aps_boi_proxy.deactivatereturn"))), 18, new int[] {0, 3}, null, null), null);
			methods[1] = metadataFactory.createMethodMetadata("hasDeactivate", new IParameterMetadata[] {
			}, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasDeactivate", metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null), null), BusinessObject.createBoMethodAdapter((deactivatereturn.deactivatereturnClass != null ? deactivatereturn.deactivatereturnClass : (deactivatereturn.deactivatereturnClass = deactivatereturn.classForName("com.valmeren.services.activation.aps_boi_proxy.deactivatereturn"))), 19, new int[] {0}, null, null), null);
			methods[2] = metadataFactory.createMethodMetadata("setDeactivate", new IParameterMetadata[] {
					metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "deactivate", metadataFactory.createPrimalObjectMetadata("int", "i4", null), null)
			}, null, BusinessObject.createBoMethodAdapter((deactivatereturn.deactivatereturnClass != null ? deactivatereturn.deactivatereturnClass : (deactivatereturn.deactivatereturnClass = deactivatereturn.classForName("com.valmeren.services.activation.aps_boi_proxy.deactivatereturn"))), 22, new int[] {0, 3}, new String[] {"deactivate"}, null), null);
			methods[3] = metadataFactory.createMethodMetadata("getSErrorString", new IParameterMetadata[] {
			}, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "sErrorString", metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null), null), BusinessObject.createBoMethodAdapter((deactivatereturn.deactivatereturnClass != null ? deactivatereturn.deactivatereturnClass : (deactivatereturn.deactivatereturnClass = deactivatereturn.classForName("com.valmeren.services.activation.aps_boi_proxy.deactivatereturn"))), 18, new int[] {1, 7}, null, null), null);
			methods[4] = metadataFactory.createMethodMetadata("hasSErrorString", new IParameterMetadata[] {
			}, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasSErrorString", metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null), null), BusinessObject.createBoMethodAdapter((deactivatereturn.deactivatereturnClass != null ? deactivatereturn.deactivatereturnClass : (deactivatereturn.deactivatereturnClass = deactivatereturn.classForName("com.valmeren.services.activation.aps_boi_proxy.deactivatereturn"))), 19, new int[] {1}, null, null), null);
			methods[5] = metadataFactory.createMethodMetadata("setSErrorString", new IParameterMetadata[] {
					metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "sErrorString", metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null), null)
			}, null, BusinessObject.createBoMethodAdapter((deactivatereturn.deactivatereturnClass != null ? deactivatereturn.deactivatereturnClass : (deactivatereturn.deactivatereturnClass = deactivatereturn.classForName("com.valmeren.services.activation.aps_boi_proxy.deactivatereturn"))), 22, new int[] {1, 7}, new String[] {"sErrorString"}, null), null);
			// Builds the int/"i4" type once and shares it between the member metadata and its
			// accessor.
			IPrimalObjectMetadata deactivateType = metadataFactory.createPrimalObjectMetadata("int", "i4", null);
			members[0] = metadataFactory.createPrimalMemberMetadata("deactivate", deactivateType, 1, 1, BusinessObject.createPrimalMemberAccessor((deactivatereturn.deactivatereturnClass != null ? deactivatereturn.deactivatereturnClass : (deactivatereturn.deactivatereturnClass = deactivatereturn.classForName("com.valmeren.services.activation.aps_boi_proxy.deactivatereturn"))), deactivateType, 3, 1, 1, m_deactivate, -1, "deactivate"), null, false, false);
			IPrimalObjectMetadata sErrorStringType = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
			members[1] = metadataFactory.createPrimalMemberMetadata("sErrorString", sErrorStringType, 1, 1, BusinessObject.createPrimalMemberAccessor((deactivatereturn.deactivatereturnClass != null ? deactivatereturn.deactivatereturnClass : (deactivatereturn.deactivatereturnClass = deactivatereturn.classForName("com.valmeren.services.activation.aps_boi_proxy.deactivatereturn"))), sErrorStringType, 7, 1, 1, m_sErrorString, -1, "sErrorString"), null, false, false);
			// Assigned only inside the null check, so the arrays above are built once and the same
			// object is returned afterwards.
			s_metadata = metadataFactory.createBusinessObjectMetadata("com.valmeren.services.activation.aps_boi_proxy.deactivatereturn", "deactivatereturn", methods, members, null, false);
		}

		// Return the metadata info
		return s_metadata;

	}

	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError. This lets the lookup
	 * run inside the static initializer and inline expressions with no try block.
	 */
	static Class classForName(String name) {
		try {
			return java.lang.Class.forName(name);
		} catch (java.lang.ClassNotFoundException ecnf) {
			throw new java.lang.NoClassDefFoundError(ecnf.getMessage());
		}
	}

}
