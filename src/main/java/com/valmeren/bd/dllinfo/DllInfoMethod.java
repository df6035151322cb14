/*
 * Holds the reply of the getdllinfo dll call as a business object with two members: an int result
 * at member index 0 and a DllInfo object at index 1. Static initializers register the class with
 * the framework, naming DllInfo as its only peg class, and build the tag-to-index table that the
 * base constructor receives. The getters and setters then reach members through those indices.
 * retrieveMetadata describes the six accessors and two members once and caches the result.
 */
package com.valmeren.bd.dllinfo;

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
 * Result of the getdllinfo call: the return value and a reference to the
 * version information of a dll.
 */

public class DllInfoMethod extends BusinessObject {

  // Cached class references, resolved lazily through classForName.
  static Class dllInfoClass;
  static Class dllInfoMethodClass;

/**  The name of the tag.  **/

  public static final String _TAG_NAME = "getdllinfo";

  /**
   * These tag names serve both as keys in s_elementsByTagName and as the tag passed when a member
   * is set.
   */
  private static final String TAG_getdllinfo    = "getdllinfo";
  private static final String TAG_DllInfo       = "DllInfo";

  /**
   * The m_ values position members inside the object, and c_DllInfo selects DllInfo in
   * s_classElements. The accessors, the tag table and the metadata adapters all use these indices,
   * so they must change together.
   */
  private static final int m_getdllinfo        =  0;
  private static final int m_DllInfo           =  1;
  private static final int c_DllInfo           =  0;

  /**
   * Passed to the base constructor: two members, matching m_getdllinfo and m_DllInfo, and no
   * vector members. s_memberCount also sizes the tag table.
   */
  private static final int s_memberCount       =  2;
  private static final int s_vectorCount       =  0;

  static {
    // Gives the tag, the short name and the full class name under which the class is registered.
    // DllInfo.initializeClass runs first, so the peg class is itself initialized before this
    // registration.
    String[] names = 
      new String[] {TAG_getdllinfo, "DllInfoMethod", "com.valmeren.bd.dllinfo.DllInfoMethod"};
    Class[] pegClasses = new Class[] {
      dllInfoClass == null 
      ? (dllInfoClass = classForName("com.valmeren.bd.dllinfo.DllInfo"))
      : dllInfoClass };
    DllInfo.initializeClass();
    BusinessObject.putBusinessObjectInfo(
      dllInfoMethodClass == null 
      ? (dllInfoMethodClass = classForName("com.valmeren.bd.dllinfo.DllInfoMethod"))
      : dllInfoMethodClass, 
      names, 
      pegClasses);
  }

  /**
   * Java runs static initializers in textual order, so this table and s_classElements are filled
   * only by the next static block, after registration has already happened.
   */
  private static final Dictionary s_elementsByTagName = new Hashtable(s_memberCount);

  private static final Class[] s_classElements = new Class[1];

  static {
    // Each entry is {member index, -1, class-element index}. getdllinfo has no class element, so
    // its third slot is -1, while DllInfo points at slot 0 of s_classElements.
    s_elementsByTagName.put(TAG_getdllinfo,new int[] {m_getdllinfo,-1,-1});
    s_elementsByTagName.put(TAG_DllInfo,new int[] {m_DllInfo,-1,c_DllInfo});
    s_classElements[0] =   dllInfoClass == null ? (dllInfoClass = classForName("com.valmeren.bd.dllinfo.DllInfo")) : dllInfoClass;
  }

  /**
   * Every instance is built over the shared static tables; the constructor keeps no state of its
   * own.
   */
  public DllInfoMethod() {
    super(
      _TAG_NAME,
      s_memberCount,
      s_vectorCount,
      s_classElements,
      s_elementsByTagName,
      false);
  }

  /**
   * The body is empty, but calling it still triggers this class's static initialization, which
   * DllInfoManager.getBusinessObjectClasses relies on.
   */
  public static void initializeClass() {

  }

/**  Returns the value of member <code>getdllinfo</code>. */

  public int getGetdllinfo() {
    // Reads member 0 as a primal value and returns it as an int. The value 3 passed here also
    // appears in this member's metadata adapters and accessor.
    return getMemberElementPrimal(m_getdllinfo,3).getInt();
  }

/**  Returns true if member <code>getdllinfo</code> has been set; otherwise, false. */

  public boolean hasGetdllinfo() {
    // Checks by member index whether a value is present; it does not read the value.
    return hasMethod(m_getdllinfo);
  }

/**  Sets the value of member <code>getdllinfo</code> to the given value. */

  public void setGetdllinfo(int value) {
    // Wraps the int as a primal value and stores it at member index 0 under the getdllinfo tag.
    setMemberBusinessElementPrimal(m_getdllinfo,PrimalVal.getInstance(value),TAG_getdllinfo);
  }

/**  Returns member <code>DllInfo</code>, the version information of the dll. */

  public DllInfo getDllInfo() {
    // Returns the object stored at index 1 cast to DllInfo; setDllInfo fills the same index.
    return (DllInfo)getMemberElement(m_DllInfo);
  }

/**  Returns true if member <code>DllInfo</code> has been set; otherwise, false. */

  public boolean hasDllInfo() {
    return hasMethod(m_DllInfo);
  }

/**  Sets the value of member <code>DllInfo</code> to the given value. */

  public void setDllInfo(final DllInfo value) {
    // Stores the object at member index 1, the slot that getDllInfo and hasDllInfo read.
    setMemberBusinessElement(m_DllInfo,value);
  }

  private static IBusinessObjectMetadata s_metadata = null;

  /**
   * Builds the metadata once, then returns the cached object. Method entries run getter, presence
   * check and setter, first for getdllinfo and then for DllInfo. Each adapter receives this class,
   * an operation code and an index array, plus the DllInfo class where the member is an object.
   */
  public static IBusinessObjectMetadata retrieveMetadata() {
    if (s_metadata == null) {
      IMethodMetadata[] methodMetadatas = new IMethodMetadata[6];
      IMemberMetadata[] memberMetadatas = new IMemberMetadata[2];
      
      IParameterMetadata[] parameterMetadatas = null;
      IPrimalObjectMetadata primalMetadata    = null;
      
      IMetadataFactory factory = getMetadataFactory();
      
      parameterMetadatas = new IParameterMetadata[0];
      primalMetadata = factory.createPrimalObjectMetadata(
        "int",
        "i4",
        null);
      methodMetadatas[0] = factory.createMethodMetadata(
        "getGetdllinfo",
        parameterMetadatas,
        factory.createParameterMetadata(
          IParameterMetadata.SCOPE_OUT,
          "getdllinfo",
          primalMetadata,
          null),
        createBoMethodAdapter(
          dllInfoMethodClass == null 
          ? (dllInfoMethodClass = classForName("com.valmeren.bd.dllinfo.DllInfoMethod"))
          : dllInfoMethodClass,
          18,
          new int[] {m_getdllinfo, 3},
          null,
          null),
        null);
          
      parameterMetadatas = new IParameterMetadata[0];
      primalMetadata = factory.createPrimalObjectMetadata(
        "boolean",
        "boolean",
        null);
      methodMetadatas[1] = factory.createMethodMetadata(
        "hasGetdllinfo",
        parameterMetadatas,
        factory.createParameterMetadata(
          IParameterMetadata.SCOPE_OUT,
          "hasGetdllinfo",
          primalMetadata,
          null),
        createBoMethodAdapter(
          dllInfoMethodClass == null 
          ? (dllInfoMethodClass = classForName("com.valmeren.bd.dllinfo.DllInfoMethod"))
          : dllInfoMethodClass,
          19,
          new int[] {m_getdllinfo},
          null,
          null),
        null);
          
      parameterMetadatas = new IParameterMetadata[1];
      primalMetadata = factory.createPrimalObjectMetadata(
        "int",
        "i4",
        null);
      parameterMetadatas[0] = factory.createParameterMetadata(
        IParameterMetadata.SCOPE_IN,
        "getdllinfo",
        primalMetadata,
        null);
      methodMetadatas[2] = factory.createMethodMetadata(
        "setGetdllinfo",
        parameterMetadatas,
        null,
        createBoMethodAdapter(
          dllInfoMethodClass == null 
          ? (dllInfoMethodClass = classForName("com.valmeren.bd.dllinfo.DllInfoMethod"))
          : dllInfoMethodClass,
          22,
          new int[] {m_getdllinfo, 3},
          new String[] {TAG_getdllinfo},
          null),
        null);
          
      // The DllInfo getter and setter pass {m_DllInfo, c_DllInfo} and the DllInfo class, while the
      // int getter and setter pass {m_getdllinfo, 3} and no class.
      parameterMetadatas = new IParameterMetadata[0];
      methodMetadatas[3] = factory.createMethodMetadata(
        "getDllInfo",
        parameterMetadatas,
        factory.createParameterMetadata(
          IParameterMetadata.SCOPE_OUT,
          TAG_DllInfo,
          "com.valmeren.bd.dllinfo.DllInfo",
          null),
        createBoMethodAdapter(
          dllInfoMethodClass == null 
          ? (dllInfoMethodClass = classForName("com.valmeren.bd.dllinfo.DllInfoMethod"))
          : dllInfoMethodClass,
          16,
          new int[] {m_DllInfo, c_DllInfo},
          null,
          dllInfoClass == null 
          ? (dllInfoClass = classForName("com.valmeren.bd.dllinfo.DllInfo"))
          : dllInfoClass),
        null);
          
      parameterMetadatas = new IParameterMetadata[0];
      primalMetadata = factory.createPrimalObjectMetadata(
        "boolean",
        "boolean",
        null);
      // Shares its adapter code with hasGetdllinfo and differs from it only in the member index.
      methodMetadatas[4] = factory.createMethodMetadata(
        "hasDllInfo",
        parameterMetadatas,
        factory.createParameterMetadata(
          IParameterMetadata.SCOPE_OUT,
          "hasDllInfo",
          primalMetadata,
          null),
        createBoMethodAdapter(
          dllInfoMethodClass == null 
          ? (dllInfoMethodClass = classForName("com.valmeren.bd.dllinfo.DllInfoMethod"))
          : dllInfoMethodClass,
          19,
          new int[] {m_DllInfo},
          null,
          null),
        null);
          
      parameterMetadatas = new IParameterMetadata[1];
      parameterMetadatas[0] = factory.createParameterMetadata(
        IParameterMetadata.SCOPE_IN,
        TAG_DllInfo,
        "com.valmeren.bd.dllinfo.DllInfo",
        null);
      methodMetadatas[5] = factory.createMethodMetadata(
        "setDllInfo",
        parameterMetadatas,
        null,
        createBoMethodAdapter(
          dllInfoMethodClass == null 
          ? (dllInfoMethodClass = classForName("com.valmeren.bd.dllinfo.DllInfoMethod"))
          : dllInfoMethodClass,
          20,
          new int[] {m_DllInfo, c_DllInfo},
          null,
          dllInfoClass == null 
          ? (dllInfoClass = classForName("com.valmeren.bd.dllinfo.DllInfo"))
          : dllInfoClass),
        null);
    
    
      // The int member is described through a primal accessor tagged getdllinfo, and the object
      // member through a business-object accessor naming DllInfo. Both take the value 1 in the two
      // positions after the type.
      primalMetadata = factory.createPrimalObjectMetadata(
        "int",
        "i4",
        null);
      memberMetadatas[0] = factory.createPrimalMemberMetadata(
        TAG_getdllinfo,
        primalMetadata,
        1,
        1,
        createPrimalMemberAccessor(
          dllInfoMethodClass == null 
          ? (dllInfoMethodClass = classForName("com.valmeren.bd.dllinfo.DllInfoMethod"))
          : dllInfoMethodClass,
          primalMetadata,
          3,
          1,
          1,
          0,
          -1,
          TAG_getdllinfo),
        null,
        false,
        false);
      memberMetadatas[1] = factory.createMemberMetadata(
        TAG_DllInfo,
        "com.valmeren.bd.dllinfo.DllInfo",
        1,
        1,
        createBoMemberAccessor(
          dllInfoMethodClass == null 
          ? (dllInfoMethodClass = classForName("com.valmeren.bd.dllinfo.DllInfoMethod"))
          : dllInfoMethodClass,
          "com.valmeren.bd.dllinfo.DllInfo",
          1,
          1,
          1,
          -1,
          false),
        null,
        false);
    
    
      // Ties the full and short class names to the six method entries and two member entries built
      // above.
      s_metadata = factory.createBusinessObjectMetadata(
        "com.valmeren.bd.dllinfo.DllInfoMethod",
        "DllInfoMethod",
        methodMetadatas,
        memberMetadatas,
        null,
        false);
    }
    return s_metadata;
  }
  
  /**
   * Loads the named class, turning a missing class into a NoClassDefFoundError.
   */
  static Class classForName(String className) {
    // Same loader as in DllInfoManager: a missing class becomes an unchecked NoClassDefFoundError,
    // so static initializers can call it without declaring an exception.
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
