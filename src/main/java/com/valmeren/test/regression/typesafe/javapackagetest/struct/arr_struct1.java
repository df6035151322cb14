/*
 * Defines a business object type whose single member, "struct", is an ordered list of struct
 * elements. Its typed accessors forward to the BusinessObject base class, using slot index 0 for
 * the member, its vector and its element class. A static initializer registers the type and its
 * element class with the base class, then builds the tag-to-slot table and the class table that
 * the constructor passes up, so it has finished before any instance exists. retrieveMetadata
 * describes the eight accessors and the member through the base class's metadata factory on first
 * call and caches the result. loadClass and two cached Class fields supply the Class objects both
 * paths need.
 */
package com.valmeren.test.regression.typesafe.javapackagetest.struct;

public class arr_struct1 extends com.garrarix.b3.boi1.BusinessObject
{

  // tag name of the complexType
  final public static String _TAG_NAME = "arr_struct1";


  /**
   * Key under which the static initializer stores this member's slot indices in
   * s_elementsByTagName.
   */
  private static final String TAG_struct = "struct";
  /**
   * Member, vector and class slot indices for struct. All are 0 because struct is the only member,
   * vector and element class, and the static initializer stores them as the triple {m, v, c}.
   */
  private static final int m_struct = 0;
  private static final int v_struct = 0;
  private static final int c_struct = 0;


  /**
   * Counts passed to the base constructor; they agree with the single slot 0 used by every
   * accessor and with the one-entry tables built in the static initializer.
   */
  private static final int s_memberCount = 1;
  private static final int s_vectorCount = 1;
  /**
   * Assigned only in the static initializer, which the JVM runs before any constructor call, so
   * the constructor never sees them unset.
   */
  private static final java.util.Dictionary s_elementsByTagName;
  private static final java.lang.Class s_classElements[];
  /**
   * Cache for retrieveMetadata; null means the metadata has not been built yet.
   */
  private static com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata s_metadata = null;



  public arr_struct1()
  {
     // Hands the base class the static tag table and class table that the static initializer built
     // once for the whole class.
     super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
  }



  /** Returns the number of elements inside the array member struct.  */  
  public int sizeStruct()
  {
    // Counts the elements held in vector slot v_struct.
    return sizeVectorElements(v_struct);
  }



  /** Return the struct[ i ] business element of the array member  struct.  */  
  public struct getStructAt(int i) throws IndexOutOfBoundsException
  {
    /**
     * The base class returns the element untyped, and it is cast to struct here; an index outside
     * the list surfaces as IndexOutOfBoundsException.
     */
    return (struct) vectorElementsAt(v_struct , i);
  }



  /** Add the given struct business element to the array member struct.  */  
  public void  addStruct(struct structElement)
  {
    // Appends through member slot m_struct and passes class slot c_struct, which indexes
    // s_classElements, whose entry 0 is the struct class.
    addMemberBusinessElement(m_struct , structElement , c_struct);
  }



  /** Set the indexed element of the array member struct with the value specified by the given struct business element. Raises IndexOutOfBoundsException.  */  
  public void  setStructAt(struct structElement, int i) throws IndexOutOfBoundsException
  {
    setMemberBusinessElementAt(m_struct , structElement , c_struct , i);
  }



  /** Insert the given struct business element at the specified position.  Raises IndexOutOfBoundsException.  */  
  public void  insertStructAt(struct structElement, int i) throws IndexOutOfBoundsException
  {
    insertMemberBusinessElementAt(m_struct , structElement , c_struct , i);
  }



  /** Removes all elements of the array member struct. */  
  public void  removeAllStruct()
  {
    removeAllMemberBusinessElement(m_struct , c_struct);
  }



  /** Removes the indexed struct element.  */  
  public void  removeStructAt(int i) throws IndexOutOfBoundsException
  {
    // The string "v_struct" passed here is also listed as this method's error name in
    // retrieveMetadata, so renaming it means changing both places.
    removeMemberBusinessElementAt(m_struct , c_struct , i , "v_struct");
  }



  /** Removes the specified struct business element.  */  
  public boolean  removeStruct(struct structElement) throws IndexOutOfBoundsException
  {
    // Returns the base class's boolean result, which retrieveMetadata describes as the out
    // parameter "removed".
    return removeMemberBusinessElement(m_struct , structElement , c_struct , "v_struct");
  }




  /**
   * Has no body, but calling it still makes the JVM run this class's static initializer first if
   * it has not yet run. The static block below uses the same effect when it calls
   * struct.initializeClass().
   */
  public static void initializeClass()
  {
  }




  /**
   * Retrieve the metadata related to this object..
   *
   * @return The metadata of this object.
   */
  public static com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata retrieveMetadata()
  {
    // Builds the metadata only on the first call; later calls return the cached object.
    if ( s_metadata == null )
    {
      // Eight method entries, one per public accessor in the order they are declared above, plus
      // one member entry for struct.
      com.garrarix.b3.boi1.metadata.IMethodMetadata methodArray1[] = new com.garrarix.b3.boi1.metadata.IMethodMetadata[8];
      com.garrarix.b3.boi1.metadata.IMemberMetadata memberArray2[] = new com.garrarix.b3.boi1.metadata.IMemberMetadata[1];

      com.garrarix.b3.boi1.metadata.IMetadataFactory factory = com.garrarix.b3.boi1.BusinessObject.getMetadataFactory();

      // These locals are reused for every method entry below. Each block reassigns parameterArray5
      // and primalArray12 before use, but primal7 and return4 keep their last value until
      // reassigned, so a block that passes return4 sets it first.
      java.lang.String methodErrors3[];
      com.garrarix.b3.boi1.metadata.IParameterMetadata return4;
      com.garrarix.b3.boi1.metadata.IParameterMetadata parameterArray5[];
      com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata primal7;
      int primalArray12[];
      parameterArray5 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
      primalArray12 = new int[] { 0 };
      // Index parameters and sizeStruct's result are described as primitive int with schema type
      // "ui2" and the description shown.
      primal7 = factory.createPrimalObjectMetadata("int", "ui2", new String[] { "Unsigned, 2 byte integer" });
      return4 = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "size", primal7, null);
      methodArray1[0] = factory.createMethodMetadata("sizeStruct", parameterArray5, return4, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(((arrStruct1Class == null) ? (arrStruct1Class = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct1")) : arrStruct1Class), 15, primalArray12, null, null), null);

      primalArray12 = new int[] { 0, 0 };
      parameterArray5 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
      primal7 = factory.createPrimalObjectMetadata("int", "ui2", new String[] { "Unsigned, 2 byte integer" });
      parameterArray5[0] = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "i", primal7, new String[] { "Array index" });
      // Parameters and results of type struct are described by the fully qualified class name
      // instead of by a primal object.
      return4 = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "struct", "com.valmeren.test.regression.typesafe.javapackagetest.struct.struct", null);
      methodArray1[1] = factory.createMethodMetadata("getStructAt", parameterArray5, return4, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(((arrStruct1Class == null) ? (arrStruct1Class = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct1")) : arrStruct1Class), 0, primalArray12, null, ((structClass == null) ? (structClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.struct")) : structClass)), null);

      primalArray12 = new int[] { 0, 0, 0 };
      parameterArray5 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
      parameterArray5[0] = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "struct", "com.valmeren.test.regression.typesafe.javapackagetest.struct.struct", null);
      methodArray1[2] = factory.createMethodMetadata("addStruct", parameterArray5, null, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(((arrStruct1Class == null) ? (arrStruct1Class = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct1")) : arrStruct1Class), 3, primalArray12, null, ((structClass == null) ? (structClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.struct")) : structClass)), null);

      primalArray12 = new int[] { 0, 0, 0 };
      parameterArray5 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[2];
      parameterArray5[0] = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "struct", "com.valmeren.test.regression.typesafe.javapackagetest.struct.struct", null);
      primal7 = factory.createPrimalObjectMetadata("int", "ui2", new String[] { "Unsigned, 2 byte integer" });
      parameterArray5[1] = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "i", primal7, new String[] { "Array index" });
      methodArray1[3] = factory.createMethodMetadata("setStructAt", parameterArray5, null, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(((arrStruct1Class == null) ? (arrStruct1Class = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct1")) : arrStruct1Class), 6, primalArray12, null, ((structClass == null) ? (structClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.struct")) : structClass)), null);

      primalArray12 = new int[] { 0, 0, 0 };
      parameterArray5 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[2];
      parameterArray5[0] = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "struct", "com.valmeren.test.regression.typesafe.javapackagetest.struct.struct", null);
      primal7 = factory.createPrimalObjectMetadata("int", "ui2", new String[] { "Unsigned, 2 byte integer" });
      parameterArray5[1] = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "i", primal7, new String[] { "Array index" });
      methodArray1[4] = factory.createMethodMetadata("insertStructAt", parameterArray5, null, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(((arrStruct1Class == null) ? (arrStruct1Class = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct1")) : arrStruct1Class), 9, primalArray12, null, ((structClass == null) ? (structClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.struct")) : structClass)), null);

      primalArray12 = new int[] { 0, 0 };
      parameterArray5 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
      methodArray1[5] = factory.createMethodMetadata("removeAllStruct", parameterArray5, null, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(((arrStruct1Class == null) ? (arrStruct1Class = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct1")) : arrStruct1Class), 12, primalArray12, null, null), null);

      primalArray12 = new int[] { 0, 0 };
      parameterArray5 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
      primal7 = factory.createPrimalObjectMetadata("int", "ui2", new String[] { "Unsigned, 2 byte integer" });
      parameterArray5[0] = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "i", primal7, new String[] { "Array index" });
      // Both remove methods list "v_struct" as their error name, matching the string those methods
      // pass to the base class.
      methodErrors3 = new String[] { "v_struct" };
      methodArray1[6] = factory.createMethodMetadata("removeStructAt", parameterArray5, null, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(((arrStruct1Class == null) ? (arrStruct1Class = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct1")) : arrStruct1Class), 13, primalArray12, methodErrors3, null), null);

      primalArray12 = new int[] { 0, 0 };
      parameterArray5 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
      parameterArray5[0] = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "struct", "com.valmeren.test.regression.typesafe.javapackagetest.struct.struct", null);
      primal7 = factory.createPrimalObjectMetadata("boolean", "boolean", null);
      return4 = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "removed", primal7, null);
      methodErrors3 = new String[] { "v_struct" };
      methodArray1[7] = factory.createMethodMetadata("removeStruct", parameterArray5, return4, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(((arrStruct1Class == null) ? (arrStruct1Class = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct1")) : arrStruct1Class), 14, primalArray12, methodErrors3, null), null);

      // The pair 0, -1 appears both in the member entry and in its accessor, so changing one
      // without the other leaves them disagreeing.
      memberArray2[0] = factory.createMemberMetadata("struct", "com.valmeren.test.regression.typesafe.javapackagetest.struct.struct", 0, -1, com.garrarix.b3.boi1.BusinessObject.createBoMemberAccessor(((arrStruct1Class == null) ? (arrStruct1Class = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct1")) : arrStruct1Class), "com.valmeren.test.regression.typesafe.javapackagetest.struct.struct", 0, -1, 0, 0, false), null, false);

      // Combines the eight methods and the one member under the class's full name and tag name,
      // and stores the result so this builder runs only once.
      s_metadata = factory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct1", "arr_struct1", methodArray1, memberArray2, null, false);
    }

    return s_metadata;
  }


  /**
   * Class caches filled on demand. Each use site goes through the pattern (field == null) ? (field
   * = loadClass(...)) : field, so each name is resolved once and then reused.
   */
  static java.lang.Class arrStruct1Class;
  static java.lang.Class structClass;

  /**
   * Resolves a class by name with Class.forName and turns ClassNotFoundException into
   * NoClassDefFoundError, an unchecked Error, so it can be called from the static initializer and
   * inside expressions without a try block. Only the message is carried over, not the original
   * exception as cause.
   */
  static java.lang.Class loadClass(java.lang.String typeName)
  {
    java.lang.Class result = null;
    try
    {
      result = java.lang.Class.forName(typeName);
    }
    catch (java.lang.ClassNotFoundException cnfe)
    {
      throw new java.lang.NoClassDefFoundError(cnfe.getMessage() );
    }

    return result;
  }




  static
  {
    // Two copies of the tag name followed by the fully qualified class name, registered together
    // with the element classes below.
    java.lang.String tagNames[] = { _TAG_NAME, _TAG_NAME, "com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct1" };

    java.lang.Class classes[] = new java.lang.Class[1];
    // Loads struct and then calls its initializeClass, so struct's own static setup has run before
    // this type is registered with it as an element class.
    classes [ 0 ] = ((structClass == null) ? (structClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.struct")) : structClass);
     struct.initializeClass();

    // Registers this class with its tag names and element classes; the tables that instances
    // receive are built separately below.
    com.garrarix.b3.boi1.BusinessObject.putBusinessObjectInfo(((arrStruct1Class == null) ? (arrStruct1Class = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct1")) : arrStruct1Class), tagNames, classes);

    // One entry each, since struct is the only element; Hashtable serves as the Dictionary
    // implementation.
    s_elementsByTagName = new java.util.Hashtable(1);
    s_classElements = new java.lang.Class[1];
    
    // Slot triple stored under tag "struct" in member, vector, class order.
    int elementInfo1[] = { m_struct, v_struct, c_struct };
    s_elementsByTagName.put(TAG_struct, elementInfo1);
    s_classElements[0] = ((structClass == null) ? (structClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.struct")) : structClass);
  
    // Clears the metadata cache so that the first retrieveMetadata call builds it.
    s_metadata = null;
  }


}
