/*
 * Models one parameter element that carries three optional string members: FieldName, From and To.
 * The static block registers the class with the BusinessObject base and builds a tag-name table
 * that every instance shares through the constructor. Each getter, has-check and setter goes to a
 * fixed member slot index in the base storage. retrieveMetadata builds a descriptor of the nine
 * accessor methods and three members on first call, using the same slot indices, and caches it for
 * later calls.
 */
package com.garrarix.owimpl.xmlconnector.process.netlist;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.util.Dictionary;

public class GWParameter extends BusinessObject {
    /**
     * Public element name, used both for the constructor and for the three registration strings in
     * the static block.
     */
    public final static String _TAG_NAME                  = "Parameter";
    /**
     * Passed by the setters so the base class records each value under this element name.
     */
    private final static String TAG_FieldName = "FieldName";
    private final static String TAG_From = "From";
    private final static String TAG_To = "To";

    /**
     * Slot indices into base member storage; they must stay distinct and below s_memberCount,
     * since they also index the metadata arrays.
     */
    private final static int m_FieldName = 0;
    private final static int m_From = 1;
    private final static int m_To = 2;

    /**
     * Sizes the base member storage and the tag table; a vector count of zero means no member is a
     * repeating list.
     */
    private final static int s_memberCount = 3;
    private final static int s_vectorCount = 0;

    /**
     * Maps a tag name to an int array whose first entry is the member slot; a single table is
     * shared by all instances.
     */
    private final static Dictionary s_elementsByTagName;
    private final static Class[] s_classElements;
    static {
		// Runs once at class load; the empty Class array matches the fact that no member here is a
		// nested business object.
		BusinessObject.putBusinessObjectInfo(GWParameter.class,
			                       new String[] { _TAG_NAME, _TAG_NAME, GWParameter.class.getName() },
		                           new Class[] { });
        s_elementsByTagName = new java.util.Hashtable(s_memberCount);
        s_classElements = new Class[] { };
        
        {
            // These literal keys must equal the TAG_ constants, or a tag read by the base class
            // would not find its slot.
            s_elementsByTagName.put("FieldName", new int[] { m_FieldName, -1, -1 });
            s_elementsByTagName.put("From", new int[] { m_From, -1, -1 });
            s_elementsByTagName.put("To", new int[] { m_To, -1, -1 });
            // Leaves metadata unbuilt so the first retrieveMetadata call constructs it; the
            // field's own initializer further down runs after this block and also sets null.
            s_metadata = null;
        }        
    }

    /**
     * Hands the base class the shared static tables rather than per-instance copies.
     */
    public GWParameter() {
        super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
    }

      /**
       * Fetches the primal value in the FieldName slot with type code 7, the same code the
       * metadata below records for this member, and unwraps it as a String.
       */
      public String getFieldName() {
        PrimalVal primal = getMemberElementPrimal(m_FieldName, 7); 
        return primal.getString();
    }


    /**
     * Asks the inherited hasMethod about this member's slot index.
     */
    public boolean hasFieldName() {
        return (hasMethod(m_FieldName));
    }

    /**
     * Wraps the string as a PrimalVal and stores it in the slot together with its tag name.
     */
    public void setFieldName(String node) {
        PrimalVal primal = PrimalVal.getInstance(node);
        setMemberBusinessElementPrimal(m_FieldName, primal, TAG_FieldName);
    }


      /**
       * Same pattern as getFieldName, on slot m_From.
       */
      public String getFrom() {
        PrimalVal primal = getMemberElementPrimal(m_From, 7); 
        return primal.getString();
    }


    public boolean hasFrom() {
        return (hasMethod(m_From));
    }

    /**
     * Same pattern as setFieldName, on slot m_From with tag From.
     */
    public void setFrom(String node) {
        PrimalVal primal = PrimalVal.getInstance(node);
        setMemberBusinessElementPrimal(m_From, primal, TAG_From);
    }


      /**
       * Same pattern as getFieldName, on slot m_To.
       */
      public String getTo() {
        PrimalVal primal = getMemberElementPrimal(m_To, 7); 
        return primal.getString();
    }


    public boolean hasTo() {
        return (hasMethod(m_To));
    }

    /**
     * Same pattern as setFieldName, on slot m_To with tag To.
     */
    public void setTo(String node) {
        PrimalVal primal = PrimalVal.getInstance(node);
        setMemberBusinessElementPrimal(m_To, primal, TAG_To);
    }



    /**
     * Has no body; calling any static method triggers class initialization, so this call is enough
     * to run the registration block.
     */
    public static void initializeClass() {
    }

	/**
	 * Cache for the descriptor built by retrieveMetadata.
	 */
	private static IBusinessObjectMetadata s_metadata = null;
	
	/**
	 * Builds the descriptor only while the cache is null; every later call returns the stored
	 * instance.
	 */
	public static IBusinessObjectMetadata retrieveMetadata() {
		if (s_metadata == null) {
			// Nine slots are three members times three accessors; for example setTo lands at 3 * 2
			// + 2 = 8.
			IMethodMetadata[] methods = new IMethodMetadata[9];
			IMemberMetadata[] members = new IMemberMetadata[3];
			IMetadataFactory factory = BusinessObject.getMetadataFactory();

			// each member has three method entries: get, has, set
IParameterMetadata[] paramsOfGetFieldName = new IParameterMetadata[]{}; 
IPrimalObjectMetadata paramTypeOfGetFieldName = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
IParameterMetadata parameterOfGetFieldName = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "FieldName", paramTypeOfGetFieldName, null);
// The getter adapter receives the slot index and type code 7, matching what getFieldName passes to
// getMemberElementPrimal.
methods[3 * m_FieldName] = factory.createMethodMetadata("getFieldName", paramsOfGetFieldName, parameterOfGetFieldName, BusinessObject.createBoMethodAdapter((Class<GWParameter>) GWParameter.class, 18, new int[] { m_FieldName, 7 } , null, null), null);
IParameterMetadata[] paramsOfHasFieldName = new IParameterMetadata[]{}; 
IPrimalObjectMetadata paramTypeOfHasFieldName = factory.createPrimalObjectMetadata("boolean", "boolean", null);
IParameterMetadata parameterOfHasFieldName = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasFieldName", paramTypeOfHasFieldName, null);
// The has adapter receives only the slot index, since hasFieldName needs no type code.
methods[3 * m_FieldName + 1] = factory.createMethodMetadata("hasFieldName", paramsOfHasFieldName, parameterOfHasFieldName, BusinessObject.createBoMethodAdapter((Class<GWParameter>) GWParameter.class, 19, new int[] { m_FieldName } , null, null), null);
IParameterMetadata[] paramsOfSetFieldName = new IParameterMetadata[]{
				factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "FieldName", factory.createPrimalObjectMetadata("java.lang.String", "string", null), null)};
// The setter adapter also receives the tag name, matching the TAG_FieldName argument that
// setFieldName passes.
methods[3 * m_FieldName + 2] = factory.createMethodMetadata("setFieldName", paramsOfSetFieldName, null, BusinessObject.createBoMethodAdapter((Class<GWParameter>) GWParameter.class, 22, new int[] { m_FieldName, 7 } , new String[] { TAG_FieldName }, null), null);

IParameterMetadata[] paramsOfGetFrom = new IParameterMetadata[]{}; 
IPrimalObjectMetadata paramTypeOfGetFrom = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
IParameterMetadata parameterOfGetFrom = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "From", paramTypeOfGetFrom, null);
methods[3 * m_From] = factory.createMethodMetadata("getFrom", paramsOfGetFrom, parameterOfGetFrom, BusinessObject.createBoMethodAdapter((Class<GWParameter>) GWParameter.class, 18, new int[] { m_From, 7 } , null, null), null);
IParameterMetadata[] paramsOfHasFrom = new IParameterMetadata[]{}; 
IPrimalObjectMetadata paramTypeOfHasFrom = factory.createPrimalObjectMetadata("boolean", "boolean", null);
IParameterMetadata parameterOfHasFrom = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasFrom", paramTypeOfHasFrom, null);
methods[3 * m_From + 1] = factory.createMethodMetadata("hasFrom", paramsOfHasFrom, parameterOfHasFrom, BusinessObject.createBoMethodAdapter((Class<GWParameter>) GWParameter.class, 19, new int[] { m_From } , null, null), null);
IParameterMetadata[] paramsOfSetFrom = new IParameterMetadata[]{
				factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "From", factory.createPrimalObjectMetadata("java.lang.String", "string", null), null)};
methods[3 * m_From + 2] = factory.createMethodMetadata("setFrom", paramsOfSetFrom, null, BusinessObject.createBoMethodAdapter((Class<GWParameter>) GWParameter.class, 22, new int[] { m_From, 7 } , new String[] { TAG_From }, null), null);

IParameterMetadata[] paramsOfGetTo = new IParameterMetadata[]{}; 
IPrimalObjectMetadata paramTypeOfGetTo = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
IParameterMetadata parameterOfGetTo = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "To", paramTypeOfGetTo, null);
methods[3 * m_To] = factory.createMethodMetadata("getTo", paramsOfGetTo, parameterOfGetTo, BusinessObject.createBoMethodAdapter((Class<GWParameter>) GWParameter.class, 18, new int[] { m_To, 7 } , null, null), null);
IParameterMetadata[] paramsOfHasTo = new IParameterMetadata[]{}; 
IPrimalObjectMetadata paramTypeOfHasTo = factory.createPrimalObjectMetadata("boolean", "boolean", null);
IParameterMetadata parameterOfHasTo = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasTo", paramTypeOfHasTo, null);
methods[3 * m_To + 1] = factory.createMethodMetadata("hasTo", paramsOfHasTo, parameterOfHasTo, BusinessObject.createBoMethodAdapter((Class<GWParameter>) GWParameter.class, 19, new int[] { m_To } , null, null), null);
IParameterMetadata[] paramsOfSetTo = new IParameterMetadata[]{
				factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "To", factory.createPrimalObjectMetadata("java.lang.String", "string", null), null)};
methods[3 * m_To + 2] = factory.createMethodMetadata("setTo", paramsOfSetTo, null, BusinessObject.createBoMethodAdapter((Class<GWParameter>) GWParameter.class, 22, new int[] { m_To, 7 } , new String[] { TAG_To }, null), null);

IPrimalObjectMetadata primalTypeOfFieldName = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
// The members array uses the same slot constants as its index, so FieldName sits at position 0 and
// To at position 2, and its accessor is told the slot and type code 7.
members[m_FieldName] = factory.createPrimalMemberMetadata("FieldName", primalTypeOfFieldName, 0, 1, BusinessObject.createPrimalMemberAccessor((Class<GWParameter>) GWParameter.class, primalTypeOfFieldName, 7, 0, 1, m_FieldName, -1, "FieldName"), null, false, false);

IPrimalObjectMetadata primalTypeOfFrom = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
members[m_From] = factory.createPrimalMemberMetadata("From", primalTypeOfFrom, 0, 1, BusinessObject.createPrimalMemberAccessor((Class<GWParameter>) GWParameter.class, primalTypeOfFrom, 7, 0, 1, m_From, -1, "From"), null, false, false);

IPrimalObjectMetadata primalTypeOfTo = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
members[m_To] = factory.createPrimalMemberMetadata("To", primalTypeOfTo, 0, 1, BusinessObject.createPrimalMemberAccessor((Class<GWParameter>) GWParameter.class, primalTypeOfTo, 7, 0, 1, m_To, -1, "To"), null, false, false);
			// Combines the method and member arrays under the class name and element name, then
			// caches the result.
			s_metadata = factory.createBusinessObjectMetadata(GWParameter.class.getName(), _TAG_NAME, methods, members, null, false);
		}
		
		return s_metadata;
	}
	
}
