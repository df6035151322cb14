/*
 * Models a business object for a time period with two optional date members, from and to, held in
 * slots 0 and 1 of the inherited BusinessObject storage. Class initialisation registers the tag
 * "Period" and fills the tag-to-slot table that the constructor passes to the superclass. The
 * typed accessors read and write the slots with datatype id 10 through the inherited
 * primal-element methods. retrieveMetadata describes the six accessors and two members to the
 * metadata factory, using the type name "dateTime" for java.util.Date. Slot numbers, the lowercase
 * tags and id 10 must stay consistent across all of these.
 */
package com.garrarix.boi.netlist;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.util.Date;
import java.util.Dictionary;
import java.util.Hashtable;

/**
 * Period.
 */
public class NetListPeriod extends BusinessObject {

	static {
		// Registers the element tag "Period" together with the short and fully qualified class
		// names, with an empty Class array.
		putBusinessObjectInfo(
			NetListPeriod.class,
		    new String [] {
				NetListPeriod._TAG_NAME,
				"NetListPeriod",
				"com.garrarix.boi.netlist.NetListPeriod"
			},
			new Class[0]
		);
	}
	///////////////////////////////////////////////////////////////////////////
	// Construction and initialisation
	///////////////////////////////////////////////////////////////////////////

	public NetListPeriod() {
		// Passes member count 2, vector count 0, the empty class-element array and the tag table,
		// all of which are filled during class initialisation.
		super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
	}
	
	/**
	 * Empty; a call only triggers class initialisation.
	 */
	public static void initializeClass() {
	}

	/**
		 * Returns the from date.
		 *
		 * @return The from date.
		 */
	public Date getFrom() {
		// 10 is the primal datatype id of dates
		return getMemberElementPrimal(m_from,
		  10).getDate();
	}

	/**
		 * Returns <tt>true</tt> if the from date is set.
		 *
		 * @return <tt>true</tt> if the from date is set.
		 */
	public boolean hasFrom() {
		// Delegates to the inherited hasMethod with slot 0; hasTo does the same with slot 1.
		return hasMethod(m_from);
	}

	/**
		 * Sets the from date.
		 *
		 * @param p_from The from date value.
		 */
	public void setFrom(Date p_from) {
		// Wraps the Date with PrimalVal.getInstance and stores it in slot 0 under the lowercase
		// tag "from".
		setMemberBusinessElementPrimal(m_from,
		  PrimalVal.getInstance(p_from), TAG_from);
	}

	/**
		 * Returns the to date.
		 *
		 * @return The to date.
		 */
	public Date getTo() {
		// Reads slot 1 with datatype id 10, which the metadata pairs with java.util.Date, and
		// returns it as a Date.
		return getMemberElementPrimal(m_to,
		  10).getDate();
	}

	/**
		 * Returns <tt>true</tt> if the to date is set.
		 *
		 * @return <tt>true</tt> if the to date is set.
		 */
	public boolean hasTo() {
		return hasMethod(m_to);
	}

	/**
		 * Sets the to date.
		 *
		 * @param p_to The to date value.
		 */
	public void setTo(Date p_to) {
		// Stores the wrapped Date in slot 1 under the tag "to".
		setMemberBusinessElementPrimal(m_to,
		  PrimalVal.getInstance(p_to), TAG_to);
	}

	
	/**
	 * Element tag used for class registration and in the superclass constructor.
	 */
	public static final String _TAG_NAME = "Period";
	
	/**
	 * Tags are lowercase, unlike the accessor names. They are the keys of s_elementsByTagName and
	 * the names given to metadata parameters and members.
	 */
	private static final String TAG_from = "from";
	private static final String TAG_to = "to";

	private static final int m_from = 0;
	private static final int m_to = 1;

	/**
	 * Two scalar members and no vector members; retrieveMetadata sizes its arrays to 2 members and
	 * 6 accessors to match.
	 */
	private static final int s_memberCount = 2;
	private static final int s_vectorCount = 0;

	private static final Dictionary s_elementsByTagName = new Hashtable(s_memberCount + s_vectorCount);
	private static final Class[] s_classElements = new Class[s_vectorCount];
	
	static {
		// Maps each tag to its slot, with -1 in the other two entries. This block must stay below
		// the declarations it uses, because static initialisers run in text order.
		s_elementsByTagName.put(TAG_from, new int[] { m_from, -1, -1 });
		s_elementsByTagName.put(TAG_to, new int[] { m_to, -1, -1 });
	};

	/**
	 * Cached result of retrieveMetadata; null until the first call builds it.
	 */
	private static IBusinessObjectMetadata s_metadata = null;


	/**
	 * Builds the metadata once and returns the cached instance afterwards. It creates getter,
	 * has-check and setter descriptions for from and then for to, followed by one member
	 * description for each.
	 */
	public static IBusinessObjectMetadata retrieveMetadata() {
		if (s_metadata == null) {
			// 6 = 2 members × 3 accessors, matching the six a_acc increments below.
			IMethodMetadata[] mmdAccessors = new IMethodMetadata[6];
			IMemberMetadata[] mmdMembers = new IMemberMetadata[2];
			IMetadataFactory mmdFactory = getMetadataFactory();
			IParameterMetadata[] mmdParams = null;
			IPrimalObjectMetadata mmdType = null;
			int a_acc = 0;
			int a_mbr = 0;

			// method adapter kinds: 18 = getter, 19 = has-check, 22 = setter
			mmdParams = new IParameterMetadata[] {
			};
			mmdType = mmdFactory.createPrimalObjectMetadata("java.util.Date", "dateTime", null);
			mmdAccessors[a_acc++] = mmdFactory.createMethodMetadata(
			  "getFrom",
			  mmdParams,
			  mmdFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, TAG_from, mmdType, null),
			  createBoMethodAdapter(
			    class$("com.garrarix.boi.netlist.NetListPeriod"),
			    18,
			    new int[] { m_from, 10 },
			    null, null),
			  null);
			mmdParams = new IParameterMetadata[] {
			};
			mmdType = mmdFactory.createPrimalObjectMetadata("boolean", "boolean", null);
			// The has-check output names come from the capitalised literals "From" and "To",
			// giving "hasFrom" and "hasTo", not from the lowercase tags.
			mmdAccessors[a_acc++] = mmdFactory.createMethodMetadata(
			  "hasFrom",
			  mmdParams,
			  mmdFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has" + "From", mmdType, null),
			  createBoMethodAdapter(
			    class$("com.garrarix.boi.netlist.NetListPeriod"),
			    19,
			    new int[] { m_from },
			    null, null),
			  null);
			mmdParams = new IParameterMetadata[] {
			mmdFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, TAG_from, mmdFactory.createPrimalObjectMetadata("java.util.Date", "dateTime", null), null),
			};
			// The setter has no output and one "dateTime" input named after the tag; its adapter
			// also receives that tag.
			mmdAccessors[a_acc++] = mmdFactory.createMethodMetadata(
			  "setFrom",
			  mmdParams,
			  null,
			  createBoMethodAdapter(
			    class$("com.garrarix.boi.netlist.NetListPeriod"),
			    22,
			    new int[] { m_from, 10 },
			    new String[] { TAG_from }, null),
			  null);
			mmdParams = new IParameterMetadata[] {
			};
			mmdType = mmdFactory.createPrimalObjectMetadata("java.util.Date", "dateTime", null);
			mmdAccessors[a_acc++] = mmdFactory.createMethodMetadata(
			  "getTo",
			  mmdParams,
			  mmdFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, TAG_to, mmdType, null),
			  createBoMethodAdapter(
			    class$("com.garrarix.boi.netlist.NetListPeriod"),
			    18,
			    new int[] { m_to, 10 },
			    null, null),
			  null);
			mmdParams = new IParameterMetadata[] {
			};
			mmdType = mmdFactory.createPrimalObjectMetadata("boolean", "boolean", null);
			mmdAccessors[a_acc++] = mmdFactory.createMethodMetadata(
			  "hasTo",
			  mmdParams,
			  mmdFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has" + "To", mmdType, null),
			  createBoMethodAdapter(
			    class$("com.garrarix.boi.netlist.NetListPeriod"),
			    19,
			    new int[] { m_to },
			    null, null),
			  null);
			mmdParams = new IParameterMetadata[] {
			mmdFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, TAG_to, mmdFactory.createPrimalObjectMetadata("java.util.Date", "dateTime", null), null),
			};
			mmdAccessors[a_acc++] = mmdFactory.createMethodMetadata(
			  "setTo",
			  mmdParams,
			  null,
			  createBoMethodAdapter(
			    class$("com.garrarix.boi.netlist.NetListPeriod"),
			    22,
			    new int[] { m_to, 10 },
			    new String[] { TAG_to }, null),
			  null);
			mmdType = mmdFactory.createPrimalObjectMetadata("java.util.Date", "dateTime", null);
			// Member descriptions use the lowercase names "from" and "to", each paired with
			// datatype id 10 and its slot index.
			mmdMembers[a_mbr++] = mmdFactory.createPrimalMemberMetadata(
			  "from",
			  mmdType,
			  0, 1,
			  createPrimalMemberAccessor(
			    class$("com.garrarix.boi.netlist.NetListPeriod"),
			    mmdType,
			    10,
			    0, 1,
			    m_from,
			    -1,
			    TAG_from),
			  null, false, false);
			mmdType = mmdFactory.createPrimalObjectMetadata("java.util.Date", "dateTime", null);
			mmdMembers[a_mbr++] = mmdFactory.createPrimalMemberMetadata(
			  "to",
			  mmdType,
			  0, 1,
			  createPrimalMemberAccessor(
			    class$("com.garrarix.boi.netlist.NetListPeriod"),
			    mmdType,
			    10,
			    0, 1,
			    m_to,
			    -1,
			    TAG_to),
			  null, false, false);

			// Registers the type under the fully qualified class name and the short name
			// "NetListPeriod".
			s_metadata = mmdFactory.createBusinessObjectMetadata(
			  NetListPeriod.class.getName(),
			  "NetListPeriod",
			  mmdAccessors,
			  mmdMembers,
			  null,
			  false);
		}
		return s_metadata;
	}
	 /**
	  * Resolves a class by name and rethrows ClassNotFoundException as NoClassDefFoundError.
	  */
	 static Class class$(String className) {
	    try {
	      return Class.forName(className);
	    } catch (ClassNotFoundException e) {
	      throw new NoClassDefFoundError(e.getMessage());
	    }
	  }
}
