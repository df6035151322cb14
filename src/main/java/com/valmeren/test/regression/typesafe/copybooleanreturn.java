/*
 * Defines a business object with two fields: a boolean under tag "boolean2" and an int under tag
 * "copyboolean". The int type holds despite that name. Each field lives at a fixed member index
 * inside the BusinessObject base class. Class initialization registers the type and fills a
 * tag-to-index Hashtable, which every instance passes to the base constructor. Getters and setters
 * are thin calls into the base class keyed by index. retrieveMetadata builds a matching
 * description of the six accessors and two members once, then reuses it.
 */
package com.valmeren.test.regression.typesafe;

public class copybooleanreturn extends com.garrarix.b3.boi1.BusinessObject  {
  /**
   * Element tag handed to the base constructor and listed first among the registered names; it is
   * not the class name.
   */
  static final String _TAG_NAME = "copyboolean";
  private static final String TAG_boolean2 = "boolean2";
  private static final String TAG_copyboolean = "copyboolean";
  /**
   * boolean2 is slot 0 and copyboolean is slot 1. These slots must line up with the dictionary
   * entries, the members array and the adapter index arrays below.
   */
  private static final int m_boolean2 = 0;
  private static final int m_copyboolean = 1;
  /**
   * Sizes both the tag Hashtable and the members array in retrieveMetadata.
   */
  private static final int s_memberCount = 2;
  private static final int s_vectorCount = 0;
  private static final java.util.Dictionary s_elementsByTagName;
  private static final Class[] s_classElements;
  /**
   * Lazily built by retrieveMetadata; the static block sets it to null so the first call
   * constructs it.
   */
  private static com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata s_metadata;

  public copybooleanreturn() {
    super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
  }

  public boolean getBoolean2() {
    // Code 0 accompanies the boolean field here, in the getBoolean2 adapter and in its member
    // accessor, and getBoolean unwraps it.
    return getMemberElementPrimal(m_boolean2, 0).getBoolean();
  }

  public boolean hasBoolean2() {
    return hasMethod(m_boolean2);
  }

  public void setBoolean2(boolean value) {
    setMemberBusinessElementPrimal(m_boolean2, com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(value), TAG_boolean2);
  }

  public int getCopyboolean() {
    // Although the field name suggests a boolean, it is read and written as an int with code 3,
    // matching the "i4" metadata.
    return getMemberElementPrimal(m_copyboolean, 3).getInt();
  }

  public boolean hasCopyboolean() {
    return hasMethod(m_copyboolean);
  }

  public void setCopyboolean(int value) {
    setMemberBusinessElementPrimal(m_copyboolean, com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(value), TAG_copyboolean);
  }

  static void initializeClass() {
  }

  public static com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata retrieveMetadata() {
    if (s_metadata == null) {
      // Two members with three accessors each gives six entries, stored in declaration order.
      com.garrarix.b3.boi1.metadata.IMethodMetadata[] methods = new com.garrarix.b3.boi1.metadata.IMethodMetadata[6];
      com.garrarix.b3.boi1.metadata.IMemberMetadata[] members = new com.garrarix.b3.boi1.metadata.IMemberMetadata[s_memberCount];
      com.garrarix.b3.boi1.metadata.IMetadataFactory factory = com.garrarix.b3.boi1.BusinessObject.getMetadataFactory();
      com.garrarix.b3.boi1.metadata.IMethodMetadata method = null;
      com.garrarix.b3.boi1.metadata.IParameterMetadata[] parameters = null;
      com.garrarix.b3.boi1.metadata.IParameterMetadata[] parameters2 = null;
      com.garrarix.b3.boi1.metadata.IParameterMetadata parameter = null;
      com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata primal = null;
      parameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
      primal = factory.createPrimalObjectMetadata("boolean", "boolean", null);
      parameter = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "boolean2", primal, null);
      // The {0, 0} array holds the member index followed by the same code getBoolean2 passes to
      // the base class.
      method = factory.createMethodMetadata("getBoolean2", parameters, parameter, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(com.valmeren.test.regression.typesafe.copybooleanreturn.class, 18,
          new int[] {0, 0}
          , null, null), null);
      methods[0] = method;
      parameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
      primal = factory.createPrimalObjectMetadata("boolean", "boolean", null);
      parameter = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "hasBoolean2", primal, null);
      method = factory.createMethodMetadata("hasBoolean2", parameters, parameter, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(com.valmeren.test.regression.typesafe.copybooleanreturn.class, 19,
          new int[] {0}
          , null, null), null);
      methods[1] = method;
      parameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
      primal = factory.createPrimalObjectMetadata("boolean", "boolean", null);
      parameter = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "boolean2", primal, null);
      parameters[0] = parameter;
      // Setter adapters additionally receive the tag name, which also matches the name setBoolean2
      // passes to the base class.
      method = factory.createMethodMetadata("setBoolean2", parameters, null, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(com.valmeren.test.regression.typesafe.copybooleanreturn.class, 22,
          new int[] {0, 0}
          , new String[] {"boolean2"}, null), null);
      methods[2] = method;
      parameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
      primal = factory.createPrimalObjectMetadata("int", "i4", null);
      parameter = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "copyboolean", primal, null);
      method = factory.createMethodMetadata("getCopyboolean", parameters, parameter, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(com.valmeren.test.regression.typesafe.copybooleanreturn.class, 18,
          new int[] {1, 3}
          , null, null), null);
      methods[3] = method;
      parameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
      primal = factory.createPrimalObjectMetadata("boolean", "boolean", null);
      parameter = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "hasCopyboolean", primal, null);
      method = factory.createMethodMetadata("hasCopyboolean", parameters, parameter, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(com.valmeren.test.regression.typesafe.copybooleanreturn.class, 19,
          new int[] {1}
          , null, null), null);
      methods[4] = method;
      parameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
      primal = factory.createPrimalObjectMetadata("int", "i4", null);
      parameter = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "copyboolean", primal, null);
      parameters[0] = parameter;
      method = factory.createMethodMetadata("setCopyboolean", parameters, null, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(com.valmeren.test.regression.typesafe.copybooleanreturn.class, 22,
          new int[] {1, 3}
          , new String[] {"copyboolean"}, null), null);
      methods[5] = method;
      primal = factory.createPrimalObjectMetadata("boolean", "boolean", null);
      // Accessor arguments include code 0 and member index 0; the copyboolean accessor below uses
      // code 3 and index 1.
      members[0] = factory.createPrimalMemberMetadata("boolean2", primal, 1, 1, com.garrarix.b3.boi1.BusinessObject.createPrimalMemberAccessor(com.valmeren.test.regression.typesafe.copybooleanreturn.class, primal, 0, 1, 1, 0, -1, "boolean2"), null, false, false);
      primal = factory.createPrimalObjectMetadata("int", "i4", null);
      members[1] = factory.createPrimalMemberMetadata("copyboolean", primal, 1, 1, com.garrarix.b3.boi1.BusinessObject.createPrimalMemberAccessor(com.valmeren.test.regression.typesafe.copybooleanreturn.class, primal, 3, 1, 1, 1, -1, "copyboolean"), null, false, false);
      // The metadata is stored only once fully built, and later calls skip the whole block.
      s_metadata = factory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.copybooleanreturn", "copybooleanreturn", methods, members, null, false);
    }
    return s_metadata;
  }

  /**
   * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError so the
   * static initializer can use it directly.
   */
  static java.lang.Class loadClass(java.lang.String className) {
    try {
      return java.lang.Class.forName(className);
    } catch (java.lang.ClassNotFoundException e) {
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Caches the Class object; it starts null, so the static block's ternary loads it.
   */
  static java.lang.Class copybooleanreturnClass;

  static {
    // Registration runs before the tag table is filled, supplying the tag, the simple name and the
    // qualified name, with no element classes.
    com.garrarix.b3.boi1.BusinessObject.putBusinessObjectInfo(copybooleanreturnClass == null ? (copybooleanreturnClass = loadClass("com.valmeren.test.regression.typesafe.copybooleanreturn")) : copybooleanreturnClass, new String[] {_TAG_NAME, "copybooleanreturn", "com.valmeren.test.regression.typesafe.copybooleanreturn"}, new Class[] {});
    s_elementsByTagName = new java.util.Hashtable(s_memberCount);
    s_classElements = new Class[] {};
    // Entries are {member index, -1, -1}. For example, "boolean2" resolves to index 0, the slot
    // getBoolean2 reads.
    s_elementsByTagName.put(TAG_boolean2, new int[] {m_boolean2, -1, -1});
    s_elementsByTagName.put(TAG_copyboolean, new int[] {m_copyboolean, -1, -1});
    s_metadata = null;
  }

}
