/*
 * Defines a business object with two fields: a byte array under tag "binary2" and an int under tag
 * "copybin". Each field is stored in the BusinessObject base class at a fixed member index. The
 * static initializer registers the class and builds a tag-to-index table, which each constructor
 * passes to the base class. Getters, has-checks and setters reach the base class through the same
 * member indexes. retrieveMetadata describes the same six methods and two members to the metadata
 * factory, building that description once and reusing it.
 */
package com.valmeren.test.regression.typesafe;

public class copybinreturn extends com.garrarix.b3.boi1.BusinessObject  {
  /**
   * Tag passed to the base constructor and registered first in the static block; it differs from
   * the class name.
   */
  static final String _TAG_NAME = "copybin";
  private static final String TAG_binary2 = "binary2";
  private static final String TAG_copybin = "copybin";
  /**
   * Member indexes must agree with the tag table, the members array in retrieveMetadata, and the
   * int arrays given to the method adapters. Changing one alone would send reads and writes to the
   * wrong slot.
   */
  private static final int m_binary2 = 0;
  private static final int m_copybin = 1;
  private static final int s_memberCount = 2;
  private static final int s_vectorCount = 0;
  private static final java.util.Dictionary s_elementsByTagName;
  private static final Class[] s_classElements;
  /**
   * Left non-final so retrieveMetadata can fill it on first call; it is null until then.
   */
  private static com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata s_metadata;

  public copybinreturn() {
    // The static tables are already filled here, because class initialization completes before any
    // constructor body runs.
    super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
  }

  public byte[] getBinary2() {
    // Code 11 is the same value given to the binary2 member accessor and the getBinary2 adapter,
    // and getByteArray unwraps the stored value.
    return getMemberElementPrimal(m_binary2, 11).getByteArray();
  }

  public boolean hasBinary2() {
    return hasMethod(m_binary2);
  }

  public void setBinary2(byte[] value) {
    setMemberBusinessElementPrimal(m_binary2, com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(value), TAG_binary2);
  }

  public int getCopybin() {
    return getMemberElementPrimal(m_copybin, 3).getInt();
  }

  public boolean hasCopybin() {
    return hasMethod(m_copybin);
  }

  public void setCopybin(int value) {
    setMemberBusinessElementPrimal(m_copybin, com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(value), TAG_copybin);
  }

  static void initializeClass() {
  }

  public static com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata retrieveMetadata() {
    if (s_metadata == null) {
      // Six slots, one get, one has and one set entry for each of the two members, filled as
      // methods[0] through methods[5].
      com.garrarix.b3.boi1.metadata.IMethodMetadata[] methods = new com.garrarix.b3.boi1.metadata.IMethodMetadata[6];
      com.garrarix.b3.boi1.metadata.IMemberMetadata[] members = new com.garrarix.b3.boi1.metadata.IMemberMetadata[s_memberCount];
      com.garrarix.b3.boi1.metadata.IMetadataFactory factory = com.garrarix.b3.boi1.BusinessObject.getMetadataFactory();
      com.garrarix.b3.boi1.metadata.IMethodMetadata method = null;
      com.garrarix.b3.boi1.metadata.IParameterMetadata[] parameters = null;
      com.garrarix.b3.boi1.metadata.IParameterMetadata[] parameters2 = null;
      com.garrarix.b3.boi1.metadata.IParameterMetadata parameter = null;
      com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata primal = null;
      parameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
      primal = factory.createPrimalObjectMetadata("byte[]", "bin.base64", null);
      parameter = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "binary2", primal, null);
      // Getter adapters use 18 with {member index, type code}, has adapters use 19 with only the
      // index, and setters use 22 and also pass the tag name.
      method = factory.createMethodMetadata("getBinary2", parameters, parameter, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(com.valmeren.test.regression.typesafe.copybinreturn.class, 18,
          new int[] {0, 11}
          , null, null), null);
      methods[0] = method;
      parameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
      primal = factory.createPrimalObjectMetadata("boolean", "boolean", null);
      parameter = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "hasBinary2", primal, null);
      method = factory.createMethodMetadata("hasBinary2", parameters, parameter, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(com.valmeren.test.regression.typesafe.copybinreturn.class, 19,
          new int[] {0}
          , null, null), null);
      methods[1] = method;
      parameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
      primal = factory.createPrimalObjectMetadata("byte[]", "bin.base64", null);
      parameter = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "binary2", primal, null);
      parameters[0] = parameter;
      method = factory.createMethodMetadata("setBinary2", parameters, null, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(com.valmeren.test.regression.typesafe.copybinreturn.class, 22,
          new int[] {0, 11}
          , new String[] {"binary2"}, null), null);
      methods[2] = method;
      parameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
      primal = factory.createPrimalObjectMetadata("int", "i4", null);
      parameter = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "copybin", primal, null);
      method = factory.createMethodMetadata("getCopybin", parameters, parameter, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(com.valmeren.test.regression.typesafe.copybinreturn.class, 18,
          new int[] {1, 3}
          , null, null), null);
      methods[3] = method;
      parameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
      primal = factory.createPrimalObjectMetadata("boolean", "boolean", null);
      parameter = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "hasCopybin", primal, null);
      method = factory.createMethodMetadata("hasCopybin", parameters, parameter, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(com.valmeren.test.regression.typesafe.copybinreturn.class, 19,
          new int[] {1}
          , null, null), null);
      methods[4] = method;
      parameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
      primal = factory.createPrimalObjectMetadata("int", "i4", null);
      parameter = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "copybin", primal, null);
      parameters[0] = parameter;
      method = factory.createMethodMetadata("setCopybin", parameters, null, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(com.valmeren.test.regression.typesafe.copybinreturn.class, 22,
          new int[] {1, 3}
          , new String[] {"copybin"}, null), null);
      methods[5] = method;
      primal = factory.createPrimalObjectMetadata("byte[]", "bin.base64", null);
      // The sixth accessor argument repeats the member index (0 here, 1 for copybin) and must
      // match m_binary2 and m_copybin.
      members[0] = factory.createPrimalMemberMetadata("binary2", primal, 1, 1, com.garrarix.b3.boi1.BusinessObject.createPrimalMemberAccessor(com.valmeren.test.regression.typesafe.copybinreturn.class, primal, 11, 1, 1, 0, -1, "binary2"), null, false, false);
      primal = factory.createPrimalObjectMetadata("int", "i4", null);
      members[1] = factory.createPrimalMemberMetadata("copybin", primal, 1, 1, com.garrarix.b3.boi1.BusinessObject.createPrimalMemberAccessor(com.valmeren.test.regression.typesafe.copybinreturn.class, primal, 3, 1, 1, 1, -1, "copybin"), null, false, false);
      // Assigned only after both arrays are complete, so later calls return this cached object.
      s_metadata = factory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.copybinreturn", "copybinreturn", methods, members, null, false);
    }
    return s_metadata;
  }

  /**
   * ClassNotFoundException is a checked exception, so it is rethrown as NoClassDefFoundError, an
   * unchecked Error. This lets the static initializer call loadClass without a try block.
   */
  static java.lang.Class loadClass(java.lang.String className) {
    try {
      return java.lang.Class.forName(className);
    } catch (java.lang.ClassNotFoundException e) {
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Null on first use, so the ternary in the static block calls loadClass and stores the result.
   */
  static java.lang.Class copybinreturnClass;

  static {
    // Registers the class under three names (element tag, short class name, qualified name) with
    // an empty element-class list.
    com.garrarix.b3.boi1.BusinessObject.putBusinessObjectInfo(copybinreturnClass == null ? (copybinreturnClass = loadClass("com.valmeren.test.regression.typesafe.copybinreturn")) : copybinreturnClass, new String[] {_TAG_NAME, "copybinreturn", "com.valmeren.test.regression.typesafe.copybinreturn"}, new Class[] {});
    s_elementsByTagName = new java.util.Hashtable(s_memberCount);
    s_classElements = new Class[] {};
    // Each tag maps to {member index, -1, -1}. For example, "copybin" resolves to index 1, the
    // slot getCopybin reads.
    s_elementsByTagName.put(TAG_binary2, new int[] {m_binary2, -1, -1});
    s_elementsByTagName.put(TAG_copybin, new int[] {m_copybin, -1, -1});
    s_metadata = null;
  }

}
