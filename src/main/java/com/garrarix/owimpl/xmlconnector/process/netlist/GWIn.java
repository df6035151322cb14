/*
 * GWIn maps an XML element tagged "In" whose only content is a repeated list of "Parameter"
 * children, each held as a GWParameter. Static initializers register the class with BusinessObject
 * and build the tag dictionary and class array that the constructor hands to the superclass. Each
 * public accessor forwards to a BusinessObject method, passing member slot m_GWParameter and
 * vector slot v_GWParameter, both 0. retrieveMetadata builds a description of the eight accessors
 * and the single member on its first call and caches it in s_metadata for later calls.
 */
package com.garrarix.owimpl.xmlconnector.process.netlist;

import com.garrarix.b3.boi1.BusinessObject;

/**
 * This class provides a mapping for the business object element &lt;In&gt;.
 * <p>
 * Inherited from
 * {@link com.garrarix.b3.boi1.BusinessObject BusinessObject}.
 * The table below provides the list of elements this class can contain,
 * together with the element's class. </p>
 *
 * <p><table border=1><tr><th>Element</th><th>Description</th></tr>
 * <tr><td>{@link com.garrarix.owimpl.xmlconnector.process.netlist.GWParameter GWParameter}</td><td></td></tr>
 * </table></p>
 */
public class GWIn extends com.garrarix.b3.boi1.BusinessObject
{
  /**
   * The same tag name is passed to the superclass constructor and appears twice in the
   * registration names array, so changing it changes every place the element is identified.
   */
  public static final String _TAG_NAME = "In";
/**
 * Contained non-vector business elements
 */
  private static final String TAG_GWParameter = "Parameter";
  /**
   * Parameter is the only member, so its member index is 0; this index selects the slot in
   * s_classElements and is the first value of the dictionary triple.
   */
  private static final int m_GWParameter = 0;
/**
 * Contained vectored business elements
 */
  private static final int v_GWParameter = 0;
/*
 * Contained choice business elements
 */
  private static final int c_GWParameter = 0;
  /**
   * Both counts are 1 because there is one member and it is stored as one vector; adding another
   * child element would mean raising these counts and enlarging every array sized for one entry.
   */
  private static final int s_memberCount = 1;
  private static final int s_vectorCount = 1;
  /**
   * Static blocks run in the order written, so this registration happens before
   * s_elementsByTagName and s_classElements are assigned below.
   */
  static
  {
    /*
     * Register this business object with its tag names, class name
     * and contained element classes.
     */
    String[] names = new String[]{_TAG_NAME, _TAG_NAME, "com.garrarix.owimpl.xmlconnector.process.netlist.GWIn"};
    // One class per contained element, in the same order as the member indices.
    Class[] elementClasses = new Class[]{GWParameter.class};
    // Calling a static method forces GWParameter's static initializers to run, which a plain
    // GWParameter.class literal does not, so its own registration is done before GWIn registers
    // with it as a child.
    GWParameter.initializeClass();
    BusinessObject.putBusinessObjectInfo(GWIn.class, names, elementClasses);
  }
/*
 * Map static variables
 */
  private static final java.util.Dictionary s_elementsByTagName;
  static
  {
    /*
     * Perform the initialization of the static variables.
     */
    s_elementsByTagName = new java.util.Hashtable(1);
    // The "Parameter" tag maps to {member 0, vector 0, choice 0}, in the same order as the three
    // constants above; the Hashtable is sized 1 because it holds that single entry.
    s_elementsByTagName.put(TAG_GWParameter, new int[]{m_GWParameter, v_GWParameter, c_GWParameter});
  }
/**
 * Class definition map (TAG name to BusinessObject class)
 */
  private static final Class[] s_classElements;
  static
  {
    /*
     * Perform the initialization of the static variables.
     */
    s_classElements = new Class[1];
    // The array is indexed by member index, so slot 0 holds the class used for Parameter children.
    s_classElements[m_GWParameter] = GWParameter.class;
  }
/**
 * Member metadata variable
 */
  private static com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata s_metadata;
  /**
   * A null value tells retrieveMetadata that the metadata has not been built yet.
   */
  static
  {
    /*
     * Perform the initialization of the static variables.
     */
    s_metadata = null;
  }
  /**
   * This function is used to construct the <tt>In</tt> class
   * with default member values.
   */
  public GWIn()
  {
    // The dictionary and class array passed here are set by the static blocks above, which the
    // language runs before any instance can be constructed.
    super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
  }

  public int sizeGWParameter()
  {
    // The count comes from vector slot 0 only; a freshly constructed object that has had nothing
    // added holds no Parameter children.
    return sizeVectorElements(v_GWParameter);
  }

  public GWParameter getGWParameterAt(int i) throws IndexOutOfBoundsException
  {
    // The element read from vector slot 0 is cast to GWParameter; the method declares
    // IndexOutOfBoundsException for an index outside the list.
    return (GWParameter) vectorElementsAt(v_GWParameter, i);
  }

  public void addGWParameter(GWParameter io_node)
  {
    // Passes the member index and the vector index, both 0, so the node is stored in the single
    // Parameter list.
    addMemberBusinessElement(m_GWParameter, io_node,v_GWParameter);
  }

  public void setGWParameterAt(GWParameter io_node, int i) throws IndexOutOfBoundsException
  {
    setMemberBusinessElementAt(m_GWParameter, io_node, v_GWParameter,i);
  }

  public void insertGWParameterAt(GWParameter io_node, int i) throws IndexOutOfBoundsException
  {
    insertMemberBusinessElementAt(m_GWParameter, io_node, v_GWParameter,i);
  }

  public void removeAllGWParameter()
  {
    removeAllMemberBusinessElement(m_GWParameter, v_GWParameter);
  }

  public void removeGWParameterAt(int i) throws IndexOutOfBoundsException
  {
    // The string "v_GWParameter" passed here is the same one recorded as the alias for this method
    // in the metadata.
    removeMemberBusinessElementAt(m_GWParameter, v_GWParameter, i, "v_GWParameter");
  }

  public boolean removeGWParameter(GWParameter io_node) throws IndexOutOfBoundsException
  {
    // Returns the superclass result as the boolean that the metadata describes under the name
    // "removed".
    return removeMemberBusinessElement(m_GWParameter, io_node, v_GWParameter, "v_GWParameter");
  }

  /**
   * This function is used to initialize the physical class
   * necessary for this logical class.
   */
  public static void initializeClass()
  {
  }

  /**
   * This function returns the metadata of this business object.
   */
  public static com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata retrieveMetadata()
  {
    // The build runs only while s_metadata is null; once it is assigned at the end, later calls go
    // straight to the return.
    if (s_metadata == null)
    {
      // Get a metadata Factory
      final com.garrarix.b3.boi1.metadata.IMetadataFactory factory = BusinessObject.getMetadataFactory();

      // Allocate the arrays for the metadata
      com.garrarix.b3.boi1.metadata.IMethodMetadata[] methods = new com.garrarix.b3.boi1.metadata.IMethodMetadata[8];
      // Eight method slots, one for each public accessor from sizeGWParameter to
      // removeGWParameter, and one member slot for Parameter.
      com.garrarix.b3.boi1.metadata.IMemberMetadata[] members = new com.garrarix.b3.boi1.metadata.IMemberMetadata[1];

      // Set up local variables
      com.garrarix.b3.boi1.metadata.IParameterMetadata[] noparams = null;
      // These locals are scratch values reused by every method block below, and each block resets
      // aliases before using them.
      com.garrarix.b3.boi1.metadata.IParameterMetadata[] params = null;
      com.garrarix.b3.boi1.metadata.IMemberAccessor macc = null;
      java.lang.String[] firstTags = null;
      java.lang.String[] firstCases = null;
      java.lang.String[] otherTags = null;
      java.lang.String[] aliases = null;

      // Method sizeGWParameter
      aliases = null;
      noparams = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
      // The integer and index array given to each method adapter differ from method to method:
      // this one receives 15 and only the vector index.
      methods[0] = factory.createMethodMetadata
        ("sizeGWParameter",
        noparams,
        factory.createParameterMetadata(
          com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT,
          "size",
          factory.createPrimalObjectMetadata(
            "int",
            "ui2",
            new java.lang.String[]{"Unsigned, 2 byte integer"}),
          null),
        BusinessObject.createBoMethodAdapter(
          com.garrarix.owimpl.xmlconnector.process.netlist.GWIn.class,
          15,
          new int[]{v_GWParameter},
          aliases,
          null),
        null);
      // Method getGWParameterAt
      aliases = null;
      // The index parameter "i" is described as an unsigned 2-byte integer with the note "Array
      // index"; the same description is repeated for set, insert and removeAt.
      params = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
      params[0] = factory.createParameterMetadata(
          com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN,
          "i",
          factory.createPrimalObjectMetadata
          (
            "int",
            "ui2",
            new java.lang.String[]{"Unsigned, 2 byte integer"}
          ),
          new java.lang.String[]{"Array index"});
      // The return value is described by the GWParameter class name rather than by a primitive
      // type, and the adapter is also given GWParameter.class.
      methods[1] = factory.createMethodMetadata
        ("getGWParameterAt",
        params,
        factory.createParameterMetadata(
          com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT,
          "Parameter",
          "com.garrarix.owimpl.xmlconnector.process.netlist.GWParameter",
          null),
        BusinessObject.createBoMethodAdapter(
          com.garrarix.owimpl.xmlconnector.process.netlist.GWIn.class,
          0,
          new int[]{m_GWParameter, v_GWParameter},
          aliases,
          com.garrarix.owimpl.xmlconnector.process.netlist.GWParameter.class),
        null);
      // Method addGWParameter
      aliases = null;
      params = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
      params[0] = factory.createParameterMetadata(
          com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN,
          "Parameter",
          "com.garrarix.owimpl.xmlconnector.process.netlist.GWParameter",
          null);
      // A null return description stands for the void result; the adapter for add receives all
      // three indices, the choice index included.
      methods[2] = factory.createMethodMetadata
        ("addGWParameter",
        params,
        null,
        BusinessObject.createBoMethodAdapter(
          com.garrarix.owimpl.xmlconnector.process.netlist.GWIn.class,
          3,
          new int[]{m_GWParameter, v_GWParameter, c_GWParameter},
          aliases,
          com.garrarix.owimpl.xmlconnector.process.netlist.GWParameter.class),
        null);
      // Method setGWParameterAt
      aliases = null;
      // Two parameters are listed in the order node then index, the same order as the Java
      // signature setGWParameterAt(io_node, i).
      params = new com.garrarix.b3.boi1.metadata.IParameterMetadata[2];
      params[0] = factory.createParameterMetadata(
          com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN,
          "Parameter",
          "com.garrarix.owimpl.xmlconnector.process.netlist.GWParameter",
          null);
      params[1] = factory.createParameterMetadata(
          com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN,
          "i",
          factory.createPrimalObjectMetadata
          (
            "int",
            "ui2",
            new java.lang.String[]{"Unsigned, 2 byte integer"}
          ),
          new java.lang.String[]{"Array index"});
      methods[3] = factory.createMethodMetadata
        ("setGWParameterAt",
        params,
        null,
        BusinessObject.createBoMethodAdapter(
          com.garrarix.owimpl.xmlconnector.process.netlist.GWIn.class,
          6,
          new int[]{m_GWParameter, v_GWParameter, c_GWParameter},
          aliases,
          com.garrarix.owimpl.xmlconnector.process.netlist.GWParameter.class),
        null);
      // Method insertGWParameterAt
      aliases = null;
      params = new com.garrarix.b3.boi1.metadata.IParameterMetadata[2];
      params[0] = factory.createParameterMetadata(
          com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN,
          "Parameter",
          "com.garrarix.owimpl.xmlconnector.process.netlist.GWParameter",
          null);
      params[1] = factory.createParameterMetadata(
          com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN,
          "i",
          factory.createPrimalObjectMetadata
          (
            "int",
            "ui2",
            new java.lang.String[]{"Unsigned, 2 byte integer"}
          ),
          new java.lang.String[]{"Array index"});
      methods[4] = factory.createMethodMetadata
        ("insertGWParameterAt",
        params,
        null,
        BusinessObject.createBoMethodAdapter(
          com.garrarix.owimpl.xmlconnector.process.netlist.GWIn.class,
          9,
          new int[]{m_GWParameter, v_GWParameter, c_GWParameter},
          aliases,
          com.garrarix.owimpl.xmlconnector.process.netlist.GWParameter.class),
        null);
      // Method removeAllGWParameter
      aliases = null;
      params = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
      // removeAllGWParameter gets an empty parameter array rather than null, as sizeGWParameter
      // does.
      methods[5] = factory.createMethodMetadata
        ("removeAllGWParameter",
        params,
        null,
        BusinessObject.createBoMethodAdapter(
          com.garrarix.owimpl.xmlconnector.process.netlist.GWIn.class,
          12,
          new int[]{m_GWParameter, v_GWParameter},
          aliases,
          null),
        null);
      // Method removeGWParameterAt
      aliases = new java.lang.String[]{"v_GWParameter"};
      params = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
      params[0] = factory.createParameterMetadata(
          com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN,
          "i",
          factory.createPrimalObjectMetadata
          (
            "int",
            "ui2",
            new java.lang.String[]{"Unsigned, 2 byte integer"}
          ),
          new java.lang.String[]{"Array index"});
      // removeGWParameterAt and removeGWParameter are the only methods given the alias
      // "v_GWParameter"; every other block leaves aliases null.
      methods[6] = factory.createMethodMetadata
        ("removeGWParameterAt",
        params,
        null,
        BusinessObject.createBoMethodAdapter(
          com.garrarix.owimpl.xmlconnector.process.netlist.GWIn.class,
          13,
          new int[]{m_GWParameter, v_GWParameter},
          aliases,
          null),
        null);
      // Method removeGWParameter
      aliases = new java.lang.String[]{"v_GWParameter"};
      params = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
      params[0] = factory.createParameterMetadata(
          com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN,
          "Parameter",
          "com.garrarix.owimpl.xmlconnector.process.netlist.GWParameter",
          null);
      // This is the only remove method with an output description, a boolean named "removed",
      // which matches its Java boolean return.
      methods[7] = factory.createMethodMetadata
        ("removeGWParameter",
        params,
        factory.createParameterMetadata(
          com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT,
          "removed",
          factory.createPrimalObjectMetadata("boolean", "boolean", null),
          null),
        BusinessObject.createBoMethodAdapter(
          com.garrarix.owimpl.xmlconnector.process.netlist.GWIn.class,
          14,
          new int[]{m_GWParameter, v_GWParameter},
          aliases,
          null),
        null);
      // Member Parameter
      otherTags = null;
      firstTags = null;
      firstCases = null;
      // The accessor is built for GWIn with the child's class name, and the -1 given here also
      // appears as the fourth argument of the member metadata below.
      macc = BusinessObject.createBoMemberAccessor(com.garrarix.owimpl.xmlconnector.process.netlist.GWIn.class,
          "com.garrarix.owimpl.xmlconnector.process.netlist.GWParameter",
          0,
          -1,
          0,
          0,
          false);
      // The member is registered under its XML tag "Parameter" at index m_GWParameter, the same
      // index used by the accessor methods.
      members[0] = factory.createMemberMetadata
        ("Parameter",
        "com.garrarix.owimpl.xmlconnector.process.netlist.GWParameter",
        m_GWParameter,
        -1,
        macc,
        null,
        false);
      // Create the business object metadata
      s_metadata = factory.createBusinessObjectMetadata
        ("com.garrarix.owimpl.xmlconnector.process.netlist.GWIn",
        "In",
        methods,
        members,
        null,
        false);
    }
    // Whether it was just built or cached earlier, the returned object is the one stored in the
    // shared static field.
    return s_metadata;
  }
}
