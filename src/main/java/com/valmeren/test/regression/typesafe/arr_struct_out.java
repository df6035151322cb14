/*
 * Defines a business object that holds one ordered list of _struct elements and exposes typed list
 * operations over it. A static initializer registers the type and builds a tag-name table and an
 * element-class table, which the constructor hands to BusinessObject. Each accessor passes the
 * fixed member index and vector slot to a BusinessObject list method. retrieveMetadata builds a
 * description of those accessors and the single member on its first call and caches it.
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

/**
 * Declares exactly one member, _struct, which is stored as a repeated (vector) element rather than
 * a single value.
 */
public class arr_struct_out extends BusinessObject { // arr_struct_out

  /**
   * The static tables passed here are already filled, because the JVM runs the class's static
   * initializer before any instance can be constructed.
   */
  public arr_struct_out()
  {
    super(
      _TAG_NAME,
      MEMBER_COUNT,
      VECTOR_COUNT,
      s_classElements,
      s_elementsByTagName,
      false );
  }

  // |-----------------------------------------------------+
  // | _struct
  // |-----------------------------------------------------+

  static final String _TAG_NAME =
    "arr_struct_out";
  private static final String TAG__struct =
    "_struct";
  /**
   * Index of _struct among the object's members; paired with v__struct in every call to the base
   * class.
   */
  private static final int m__struct = 0;
  /**
   * Slot of _struct among the vectors; it also indexes s_classElements, so it must stay below
   * VECTOR_COUNT.
   */
  private static final int v__struct = 0;
  private static final int c__struct = 0;
  /**
   * Both counts are 1 because _struct is the only member and it is a vector; adding a member means
   * raising these and giving it unused indices.
   */
  private static final int MEMBER_COUNT = 1;
  private static final int VECTOR_COUNT = 1;
  /**
   * Maps an element tag name to an int triple of member index, vector slot and c__struct, in that
   * order.
   */
  private static final Dictionary s_elementsByTagName;
  private static final Class[] s_classElements;
  /**
   * Runs once when the class is initialized, before the constructor or retrieveMetadata can read
   * the tables it fills.
   */
  static
  {
    // Register this business object together with the classes of its elements
    String[] astrNames = new String[3];
    // Two short names and the fully qualified class name are registered for the same class.
    astrNames[0] = "arr_struct_out";
    astrNames[1] = "arr_struct_out";
    astrNames[2] = "com.valmeren.test.regression.typesafe.arr_struct_out";
    Class[] aoElementClasses = new Class[1];
    aoElementClasses[0] = _struct.class;
    // The element class is initialized before this type is registered, so it is prepared before
    // anything looks it up through this registration.
    _struct.initializeClass();
    putBusinessObjectInfo( arr_struct_out.class, astrNames, aoElementClasses );

    // VECTOR_COUNT serves only as the initial capacity here; the table holds one entry per tagged
    // element.
    s_elementsByTagName = new Hashtable( VECTOR_COUNT );
    s_classElements = new Class[ VECTOR_COUNT ];
    // The triple's order must match what BusinessObject expects when it resolves a tag such as
    // "_struct".
    s_elementsByTagName.put( TAG__struct, new int[] { m__struct, v__struct, c__struct } );
    // The class is stored at the vector slot, so slot 0 resolves to _struct.
    s_classElements[ v__struct ] = _struct.class;
  }

  /**
   * Returns the number of _struct elements currently held; 0 for an empty list.
   */
  public int size_struct()
  {
    return sizeVectorElements( v__struct );

  }

  /**
   * The cast holds because every store goes through the typed _struct setters below; an
   * out-of-range index is declared to raise IndexOutOfBoundsException.
   */
  public _struct get_structAt(int i)throws IndexOutOfBoundsException

  {
    return (_struct)vectorElementsAt( v__struct, i );

  }

  /**
   * Appends to the end of the list, passing both the member index and the vector slot so the base
   * class can track the member as well as the list.
   */
  public void add_struct(_struct arg)  

  {
    addMemberBusinessElement( m__struct, arg, v__struct );

  }

  /**
   * Replaces the element at position i rather than shifting later ones, unlike insert_structAt.
   */
  public void set_structAt(_struct arg, int i)throws IndexOutOfBoundsException  

  {
    setMemberBusinessElementAt( m__struct, arg, v__struct, i );

  }

  public void insert_structAt(_struct arg, int i)throws IndexOutOfBoundsException  

  {
    insertMemberBusinessElementAt( m__struct, arg, v__struct, i );

  }

  /**
   * Empties the _struct list through the same member and slot pair used by the other accessors.
   */
  public void removeAll_struct()  

  {
    removeAllMemberBusinessElement( m__struct, v__struct );

  }

  /**
   * The string argument matches the vector slot's field name exactly and would need to change with
   * it.
   */
  public void remove_structAt(int i)throws IndexOutOfBoundsException  

  {
    removeMemberBusinessElementAt( m__struct, v__struct, i, "v__struct");

  }

  /**
   * Removes by element rather than position and reports whether an element was removed.
   */
  public boolean remove_struct(_struct arg)throws IndexOutOfBoundsException  

  {
    return removeMemberBusinessElement( m__struct, arg, v__struct, "v__struct");

  }

  /**
   * Empty, but the element-class initializers in other types are called the same way, as this
   * class does with _struct.initializeClass().
   */
  static void initializeClass()
  {
  }


  /**
   * Null until the first retrieveMetadata call, then holds the built metadata for every later
   * call.
   */
  private static IBusinessObjectMetadata s_metadata = null;
  public static IBusinessObjectMetadata retrieveMetadata()
  {
    // The null check makes the construction below happen once; later calls skip straight to
    // returning the cached object.
    if( s_metadata == null )
    {
      // Eight slots, one per public list accessor, filled in declaration order from size_struct at
      // 0 to remove_struct at 7.
      IMethodMetadata[] methodMetadata = new IMethodMetadata[8];
      IMemberMetadata[] memberMetadata = new IMemberMetadata[1];
      IMetadataFactory oMetadataFactory = getMetadataFactory();
      IPrimalObjectMetadata oTypeMetadata = null;
      IParameterMetadata oParameterMetadata = null;
      IParameterMetadata[] oParameterListMetadata = null;
      String[] astrDocumentation = null;
      // size_struct
      oParameterListMetadata = new IParameterMetadata[0];
      // A new documentation array is allocated before each use, so no two metadata objects are
      // handed the same array instance.
      astrDocumentation = new String[1];
      astrDocumentation[0] = "Unsigned, 2 byte integer";
      oTypeMetadata = oMetadataFactory.createPrimalObjectMetadata(
        "int", "ui2", astrDocumentation );
      oParameterMetadata = oMetadataFactory.createParameterMetadata(
        IParameterMetadata.SCOPE_OUT, "size", oTypeMetadata, null );
      methodMetadata[0] = oMetadataFactory.createMethodMetadata(
        "size_struct", oParameterListMetadata, oParameterMetadata,
        createBoMethodAdapter( arr_struct_out.class, 15, new int[] { 0 }, null, null ), null );
      // get_structAt
      oParameterListMetadata = new IParameterMetadata[1];
      // [0]
      astrDocumentation = new String[1];
      astrDocumentation[0] = "Unsigned, 2 byte integer";
      oTypeMetadata = oMetadataFactory.createPrimalObjectMetadata(
        "int", "ui2", astrDocumentation );
      astrDocumentation = new String[1];
      astrDocumentation[0] = "Array index";
      oParameterListMetadata[0] = oMetadataFactory.createParameterMetadata(
        IParameterMetadata.SCOPE_IN, "i", oTypeMetadata, astrDocumentation );
      // Element-typed parameters are described by fully qualified class name instead of a primal
      // type object.
      oParameterMetadata = oMetadataFactory.createParameterMetadata(
        IParameterMetadata.SCOPE_OUT, "_struct", "com.valmeren.test.regression.typesafe._struct", null );
      methodMetadata[1] = oMetadataFactory.createMethodMetadata(
        "get_structAt", oParameterListMetadata, oParameterMetadata,
        createBoMethodAdapter( arr_struct_out.class, 0, new int[] { 0, 0 }, null, _struct.class ), null );
      // add_struct
      oParameterListMetadata = new IParameterMetadata[1];
      // [0]
      oParameterListMetadata[0] = oMetadataFactory.createParameterMetadata(
        IParameterMetadata.SCOPE_IN, "_struct", "com.valmeren.test.regression.typesafe._struct", null );
      // The null return parameter marks add_struct as returning nothing; set, insert and the
      // remove-at-index entries do the same.
      methodMetadata[2] = oMetadataFactory.createMethodMetadata(
        "add_struct", oParameterListMetadata, null,
        createBoMethodAdapter( arr_struct_out.class, 3, new int[] { 0, 0, 0 }, null, _struct.class ), null );
      // set_structAt
      oParameterListMetadata = new IParameterMetadata[2];
      // [0]
      oParameterListMetadata[0] = oMetadataFactory.createParameterMetadata(
        IParameterMetadata.SCOPE_IN, "_struct", "com.valmeren.test.regression.typesafe._struct", null );
      // [1]
      astrDocumentation = new String[1];
      astrDocumentation[0] = "Unsigned, 2 byte integer";
      oTypeMetadata = oMetadataFactory.createPrimalObjectMetadata(
        "int", "ui2", astrDocumentation );
      astrDocumentation = new String[1];
      astrDocumentation[0] = "Array index";
      oParameterListMetadata[1] = oMetadataFactory.createParameterMetadata(
        IParameterMetadata.SCOPE_IN, "i", oTypeMetadata, astrDocumentation );
      methodMetadata[3] = oMetadataFactory.createMethodMetadata(
        "set_structAt", oParameterListMetadata, null,
        createBoMethodAdapter( arr_struct_out.class, 6, new int[] { 0, 0, 0 }, null, _struct.class ), null );
      // insert_structAt
      oParameterListMetadata = new IParameterMetadata[2];
      // [0]
      oParameterListMetadata[0] = oMetadataFactory.createParameterMetadata(
        IParameterMetadata.SCOPE_IN, "_struct", "com.valmeren.test.regression.typesafe._struct", null );
      // [1]
      astrDocumentation = new String[1];
      astrDocumentation[0] = "Unsigned, 2 byte integer";
      oTypeMetadata = oMetadataFactory.createPrimalObjectMetadata(
        "int", "ui2", astrDocumentation );
      astrDocumentation = new String[1];
      astrDocumentation[0] = "Array index";
      oParameterListMetadata[1] = oMetadataFactory.createParameterMetadata(
        IParameterMetadata.SCOPE_IN, "i", oTypeMetadata, astrDocumentation );
      methodMetadata[4] = oMetadataFactory.createMethodMetadata(
        "insert_structAt", oParameterListMetadata, null,
        createBoMethodAdapter( arr_struct_out.class, 9, new int[] { 0, 0, 0 }, null, _struct.class ), null );
      // removeAll_struct
      methodMetadata[5] = oMetadataFactory.createMethodMetadata(
        "removeAll_struct", new IParameterMetadata[0], null,
        createBoMethodAdapter( arr_struct_out.class, 12, new int[] { 0, 0 }, null, null ), null );
      // remove_structAt
      oParameterListMetadata = new IParameterMetadata[1];
      // [0]
      astrDocumentation = new String[1];
      astrDocumentation[0] = "Unsigned, 2 byte integer";
      oTypeMetadata = oMetadataFactory.createPrimalObjectMetadata(
        "int", "ui2", astrDocumentation );
      astrDocumentation = new String[1];
      astrDocumentation[0] = "Array index";
      oParameterListMetadata[0] = oMetadataFactory.createParameterMetadata(
        IParameterMetadata.SCOPE_IN, "i", oTypeMetadata, astrDocumentation );
      // The remove entries pass the vector field name, the same string the accessors pass to the
      // base class.
      methodMetadata[6] = oMetadataFactory.createMethodMetadata(
        "remove_structAt", oParameterListMetadata, null,
        createBoMethodAdapter( arr_struct_out.class, 13, new int[] { 0, 0 }, new String[] { "v__struct" }, null ), null );
      // remove_struct
      oParameterListMetadata = new IParameterMetadata[1];
      // [0]
      oParameterListMetadata[0] = oMetadataFactory.createParameterMetadata(
        IParameterMetadata.SCOPE_IN, "_struct", "com.valmeren.test.regression.typesafe._struct", null );
      // Describes remove_struct's boolean result, exposed under the name "removed".
      oTypeMetadata = oMetadataFactory.createPrimalObjectMetadata(
        "boolean", "boolean", null );
      oParameterMetadata = oMetadataFactory.createParameterMetadata(
        IParameterMetadata.SCOPE_OUT, "removed", oTypeMetadata, null );
      methodMetadata[7] = oMetadataFactory.createMethodMetadata(
        "remove_struct", oParameterListMetadata, oParameterMetadata,
        createBoMethodAdapter( arr_struct_out.class, 14, new int[] { 0, 0 }, new String[] { "v__struct" }, null ), null );
      // _struct
      memberMetadata[0] = oMetadataFactory.createMemberMetadata(
        "_struct",
        "com.valmeren.test.regression.typesafe._struct",
        0,
        -1,
        createBoMemberAccessor(
          arr_struct_out.class,
          "com.valmeren.test.regression.typesafe._struct",
          0,
          -1,
          0, 0, false ),
        null, false );

      // Combines the class name, tag name, method list and member list into the single object that
      // is cached and returned.
      s_metadata = oMetadataFactory.createBusinessObjectMetadata(
        "com.valmeren.test.regression.typesafe.arr_struct_out",
        _TAG_NAME,
        methodMetadata,
        memberMetadata, 
        null,
        false );
    }

    // Every call after the first returns this same cached instance.
    return s_metadata;
}


} // arr_struct_out
