/*
 * Models a business object with three optional string members, FieldName, From and To, each held
 * by slot index in the inherited BusinessObject storage. Class initialisation registers the tag
 * "Parameter" with the framework and fills a tag-to-slot table, which the constructor hands to the
 * superclass so that tags resolve to member slots. The typed accessors read and write those slots
 * through the inherited primal-element methods. retrieveMetadata describes the same accessors and
 * members to the metadata factory, so the framework can invoke them through adapters. Slot
 * numbers, tag strings and datatype id 7 must agree across the accessors, the tag table and the
 * metadata.
 */
package com.garrarix.boi.netlist;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.util.Dictionary;
import java.util.Hashtable;

public class NetListParameter extends BusinessObject {

	static {
		// Registers the class under the element tag "Parameter", its short name and its fully
		// qualified name, with an empty Class array. _TAG_NAME is a compile-time constant, so its
		// value is already available here even though it is declared further down.
		putBusinessObjectInfo(
			NetListParameter.class,
		    new String [] {
				NetListParameter._TAG_NAME,
				"NetListParameter",
				"com.garrarix.boi.netlist.NetListParameter"
			},
			new Class[0]
		);
	}
	///////////////////////////////////////////////////////////////////////////
	// Construction and initialisation
	///////////////////////////////////////////////////////////////////////////

	public NetListParameter() {
		// Hands the superclass member count 3, vector count 0, the empty class-element array and
		// the tag table. All of these are filled during class initialisation, so they are complete
		// before any instance exists.
		super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
	}
	
	/**
	 * Empty; a call only forces class initialisation, which runs both static blocks.
	 */
	public static void initializeClass() {
	}

	/**
		 * Returns the field name.
		 *
		 * @return The field name.
		 */
	public String getFieldName() {
		// 7 is the primal datatype id of strings
		return getMemberElementPrimal(m_FieldName,
		  7).getString();
	}

	/**
		 * Returns <tt>true</tt> if the field name is set.
		 *
		 * @return <tt>true</tt> if the field name is set.
		 */
	public boolean hasFieldName() {
		// Returns whatever the inherited hasMethod reports for slot 0; hasFrom and hasTo do the
		// same with slots 1 and 2.
		return hasMethod(m_FieldName);
	}

	/**
		 * Sets the field name.
		 *
		 * @param p_FieldName The field name value.
		 */
	public void setFieldName(String p_FieldName) {
		// Wraps the value with PrimalVal.getInstance and stores it in slot 0, passing the tag
		// "FieldName", which is also the key that maps back to slot 0 in s_elementsByTagName.
		setMemberBusinessElementPrimal(m_FieldName,
		  PrimalVal.getInstance(p_FieldName), TAG_FieldName);
	}

	/**
		 * Returns the from value.
		 *
		 * @return The from value.
		 */
	public String getFrom() {
		// Reads slot 1 with datatype id 7, the same id the metadata pairs with java.lang.String,
		// and returns it as a String.
		return getMemberElementPrimal(m_From,
		  7).getString();
	}

	/**
		 * Returns <tt>true</tt> if the from value is set.
		 *
		 * @return <tt>true</tt> if the from value is set.
		 */
	public boolean hasFrom() {
		return hasMethod(m_From);
	}

	/**
		 * Sets the from value.
		 *
		 * @param p_From The from value value.
		 */
	public void setFrom(String p_From) {
		// Stores the wrapped value in slot 1 under the tag "From".
		setMemberBusinessElementPrimal(m_From,
		  PrimalVal.getInstance(p_From), TAG_From);
	}

	/**
		 * Returns the to value.
		 *
		 * @return The to value.
		 */
	public String getTo() {
		return getMemberElementPrimal(m_To,
		  7).getString();
	}

	/**
		 * Returns <tt>true</tt> if the to value is set.
		 *
		 * @return <tt>true</tt> if the to value is set.
		 */
	public boolean hasTo() {
		return hasMethod(m_To);
	}

	/**
		 * Sets the to value.
		 *
		 * @param p_To The to value value.
		 */
	public void setTo(String p_To) {
		// Stores the wrapped value in slot 2 under the tag "To".
		setMemberBusinessElementPrimal(m_To,
		  PrimalVal.getInstance(p_To), TAG_To);
	}

	
	/**
	 * Element tag used both for class registration and in the superclass constructor; it is the
	 * only public constant here.
	 */
	public static final String _TAG_NAME = "Parameter";
	
	private static final String TAG_FieldName = "FieldName";
	private static final String TAG_From = "From";
	private static final String TAG_To = "To";

	/**
	 * Slot indices must be unique and below s_memberCount, because the tag table, the accessors
	 * and the metadata all address members by these numbers.
	 */
	private static final int m_FieldName = 0;
	private static final int m_From = 1;
	private static final int m_To = 2;

	/**
	 * Three scalar members and no vector members. retrieveMetadata sizes its member array to 3 and
	 * its accessor array to 9 (three accessors per member), so those sizes must change together
	 * with these counts.
	 */
	private static final int s_memberCount = 3;
	private static final int s_vectorCount = 0;

	/**
	 * Sized to the total member count: 3 + 0 = 3 entries.
	 */
	private static final Dictionary s_elementsByTagName = new Hashtable(s_memberCount + s_vectorCount);
	/**
	 * Zero-length because there are no vector members.
	 */
	private static final Class[] s_classElements = new Class[s_vectorCount];
	
	static {
		// Each tag maps to an int array whose first entry is the member slot; the other two
		// entries are -1 for every member here. Static initialisers run in text order, so this
		// block must stay below the field declarations it uses.
		s_elementsByTagName.put(TAG_FieldName, new int[] { m_FieldName, -1, -1 });
		s_elementsByTagName.put(TAG_From, new int[] { m_From, -1, -1 });
		s_elementsByTagName.put(TAG_To, new int[] { m_To, -1, -1 });
	};

	/**
	 * Cached result of retrieveMetadata; null until the first call builds it.
	 */
	private static IBusinessObjectMetadata s_metadata = null;


	/**
	 * Builds the metadata on the first call and returns the cached instance on later calls. For
	 * each member it creates three method descriptions, in the order getter, has-check, setter. It
	 * then creates one member description per member and hands both arrays to the factory.
	 */
	public static IBusinessObjectMetadata retrieveMetadata() {
		if (s_metadata == null) {
			// 9 = 3 members × 3 accessors. The nine a_acc increments below fill the array exactly,
			// and a tenth entry would throw ArrayIndexOutOfBoundsException.
			IMethodMetadata[] mmdAccessors = new IMethodMetadata[9];
			IMemberMetadata[] mmdMembers = new IMemberMetadata[3];
			IMetadataFactory mmdFactory = getMetadataFactory();
			IParameterMetadata[] mmdParams = null;
			IPrimalObjectMetadata mmdType = null;
			int a_acc = 0;
			int a_mbr = 0;

			// method adapter kinds: 18 = getter, 19 = has-check, 22 = setter
			mmdParams = new IParameterMetadata[] {
			};
			// The getter's output parameter is named after the tag and typed as a string. Its
			// adapter gets kind 18 plus the slot and datatype id 7.
			mmdType = mmdFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
			mmdAccessors[a_acc++] = mmdFactory.createMethodMetadata(
			  "getFieldName",
			  mmdParams,
			  mmdFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, TAG_FieldName, mmdType, null),
			  createBoMethodAdapter(
			    class$("com.garrarix.boi.netlist.NetListParameter"),
			    18,
			    new int[] { m_FieldName, 7 },
			    null, null),
			  null);
			mmdParams = new IParameterMetadata[] {
			};
			mmdType = mmdFactory.createPrimalObjectMetadata("boolean", "boolean", null);
			// The has-check output is named "hasFieldName" by prefixing the tag. Its adapter
			// receives only the slot index, with no datatype id.
			mmdAccessors[a_acc++] = mmdFactory.createMethodMetadata(
			  "hasFieldName",
			  mmdParams,
			  mmdFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has" + TAG_FieldName, mmdType, null),
			  createBoMethodAdapter(
			    class$("com.garrarix.boi.netlist.NetListParameter"),
			    19,
			    new int[] { m_FieldName },
			    null, null),
			  null);
			mmdParams = new IParameterMetadata[] {
			mmdFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, TAG_FieldName, mmdFactory.createPrimalObjectMetadata("java.lang.String", "string", null), null),
			};
			// The setter has no output (null) and one input parameter named after the tag. Its
			// adapter also receives the tag name, matching what setFieldName passes when storing.
			mmdAccessors[a_acc++] = mmdFactory.createMethodMetadata(
			  "setFieldName",
			  mmdParams,
			  null,
			  createBoMethodAdapter(
			    class$("com.garrarix.boi.netlist.NetListParameter"),
			    22,
			    new int[] { m_FieldName, 7 },
			    new String[] { TAG_FieldName }, null),
			  null);
			mmdParams = new IParameterMetadata[] {
			};
			mmdType = mmdFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
			mmdAccessors[a_acc++] = mmdFactory.createMethodMetadata(
			  "getFrom",
			  mmdParams,
			  mmdFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, TAG_From, mmdType, null),
			  createBoMethodAdapter(
			    class$("com.garrarix.boi.netlist.NetListParameter"),
			    18,
			    new int[] { m_From, 7 },
			    null, null),
			  null);
			mmdParams = new IParameterMetadata[] {
			};
			mmdType = mmdFactory.createPrimalObjectMetadata("boolean", "boolean", null);
			mmdAccessors[a_acc++] = mmdFactory.createMethodMetadata(
			  "hasFrom",
			  mmdParams,
			  mmdFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has" + TAG_From, mmdType, null),
			  createBoMethodAdapter(
			    class$("com.garrarix.boi.netlist.NetListParameter"),
			    19,
			    new int[] { m_From },
			    null, null),
			  null);
			mmdParams = new IParameterMetadata[] {
			mmdFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, TAG_From, mmdFactory.createPrimalObjectMetadata("java.lang.String", "string", null), null),
			};
			mmdAccessors[a_acc++] = mmdFactory.createMethodMetadata(
			  "setFrom",
			  mmdParams,
			  null,
			  createBoMethodAdapter(
			    class$("com.garrarix.boi.netlist.NetListParameter"),
			    22,
			    new int[] { m_From, 7 },
			    new String[] { TAG_From }, null),
			  null);
			mmdParams = new IParameterMetadata[] {
			};
			mmdType = mmdFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
			mmdAccessors[a_acc++] = mmdFactory.createMethodMetadata(
			  "getTo",
			  mmdParams,
			  mmdFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, TAG_To, mmdType, null),
			  createBoMethodAdapter(
			    class$("com.garrarix.boi.netlist.NetListParameter"),
			    18,
			    new int[] { m_To, 7 },
			    null, null),
			  null);
			mmdParams = new IParameterMetadata[] {
			};
			mmdType = mmdFactory.createPrimalObjectMetadata("boolean", "boolean", null);
			mmdAccessors[a_acc++] = mmdFactory.createMethodMetadata(
			  "hasTo",
			  mmdParams,
			  mmdFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has" + TAG_To, mmdType, null),
			  createBoMethodAdapter(
			    class$("com.garrarix.boi.netlist.NetListParameter"),
			    19,
			    new int[] { m_To },
			    null, null),
			  null);
			mmdParams = new IParameterMetadata[] {
			mmdFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, TAG_To, mmdFactory.createPrimalObjectMetadata("java.lang.String", "string", null), null),
			};
			mmdAccessors[a_acc++] = mmdFactory.createMethodMetadata(
			  "setTo",
			  mmdParams,
			  null,
			  createBoMethodAdapter(
			    class$("com.garrarix.boi.netlist.NetListParameter"),
			    22,
			    new int[] { m_To, 7 },
			    new String[] { TAG_To }, null),
			  null);
			mmdType = mmdFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
			// Each member description pairs the string type with datatype id 7, its slot index and
			// its tag. They are added in slot order 0, 1, 2.
			mmdMembers[a_mbr++] = mmdFactory.createPrimalMemberMetadata(
			  "FieldName",
			  mmdType,
			  0, 1,
			  createPrimalMemberAccessor(
			    class$("com.garrarix.boi.netlist.NetListParameter"),
			    mmdType,
			    7,
			    0, 1,
			    m_FieldName,
			    -1,
			    TAG_FieldName),
			  null, false, false);
			mmdType = mmdFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
			mmdMembers[a_mbr++] = mmdFactory.createPrimalMemberMetadata(
			  "From",
			  mmdType,
			  0, 1,
			  createPrimalMemberAccessor(
			    class$("com.garrarix.boi.netlist.NetListParameter"),
			    mmdType,
			    7,
			    0, 1,
			    m_From,
			    -1,
			    TAG_From),
			  null, false, false);
			mmdType = mmdFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
			mmdMembers[a_mbr++] = mmdFactory.createPrimalMemberMetadata(
			  "To",
			  mmdType,
			  0, 1,
			  createPrimalMemberAccessor(
			    class$("com.garrarix.boi.netlist.NetListParameter"),
			    mmdType,
			    7,
			    0, 1,
			    m_To,
			    -1,
			    TAG_To),
			  null, false, false);

			// Registers the type under the fully qualified class name and the short name
			// "NetListParameter", with the nine accessors and three members.
			s_metadata = mmdFactory.createBusinessObjectMetadata(
			  NetListParameter.class.getName(),
			  "NetListParameter",
			  mmdAccessors,
			  mmdMembers,
			  null,
			  false);
		}
		return s_metadata;
	}
	  /**
	   * Looks up a class by name and turns ClassNotFoundException into NoClassDefFoundError, so
	   * callers need no checked exception. Every adapter above passes this class's own name.
	   */
	  static Class class$(String className) {
	    try {
	      return Class.forName(className);
	    } catch (ClassNotFoundException e) {
	      throw new NoClassDefFoundError(e.getMessage());
	    }
	  }
}
