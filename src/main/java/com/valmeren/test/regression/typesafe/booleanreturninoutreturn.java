/*
 * Holds two boolean values as a business object. Class loading registers three names for the class
 * and maps each member tag to its slot. Every instance then passes that shared map to
 * BusinessObject, and the typed accessors read, write or test a slot by index. On its first call
 * retrieveMetadata assembles metadata for the six accessors and two members and caches it in
 * s_metadata for later calls. Code 0 and the type pair "boolean"/"boolean" appear wherever a
 * member value is described, so the accessors, adapters and member accessors must stay in step.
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

public class booleanreturninoutreturn extends BusinessObject {
  /**
   * Equals TAG_booleanreturninout, so the outer element and the second member share one tag.
   */
  static final String _TAG_NAME = "booleanreturninout";
  private static final String TAG__boolean = "_boolean";
  private static final String TAG_booleanreturninout = "booleanreturninout";

  /**
   * Slot indexes shared by the accessors, the tag table and the metadata; values 0 and 1 must stay
   * below s_memberCount.
   */
  private static final int m__boolean = 0;
  private static final int m_booleanreturninout = 1;

  private static final int s_memberCount = 2;
  private static final int s_vectorCount = 0;
  private static final Dictionary s_elementsByTagName;
  private static final Class[] s_classElements;
  /**
   * Null until retrieveMetadata first runs, then reused by every later call.
   */
  private static IBusinessObjectMetadata s_metadata;

  /**
   * Filled by the first classForName lookup; the null test in each use keeps later uses from
   * looking the class up again.
   */
  static Class booleanreturninoutreturnClass;
  static {
    // Outer tag, simple class name and fully qualified class name, in that order.
    String[] names = {
      "booleanreturninout",
      "booleanreturninoutreturn",
      "com.valmeren.test.regression.typesafe.booleanreturninoutreturn",
    };
    Class[] vectors = {
    };
    // The class object passed here comes through the cached lookup, so this call also sets
    // booleanreturninoutreturnClass.
    BusinessObject.putBusinessObjectInfo(((booleanreturninoutreturnClass == null) ? (booleanreturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.booleanreturninoutreturn")) : booleanreturninoutreturnClass), names, vectors);
    s_elementsByTagName = new Hashtable(s_memberCount);
    // Zero-length array, since s_vectorCount is 0 and this object has no vector members.
    s_classElements = new Class[s_vectorCount];
  
    // Tag "_boolean" maps to {0, -1, -1} and "booleanreturninout" to {1, -1, -1}; only the index
    // differs.
    s_elementsByTagName.put(TAG__boolean, new int[] {m__boolean, -1, -1});
    s_elementsByTagName.put(TAG_booleanreturninout, new int[] {m_booleanreturninout, -1, -1});
    s_metadata = null;
  }
  
                     
  /**
   * Every instance gets the same static tag table, counts and empty class array, with the root tag
   * "booleanreturninout".
   */
  public booleanreturninoutreturn() {
    super(TAG_booleanreturninout, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
  }
  
                     
  /**
   * Reads slot 0 with code 0 and converts it with getBoolean; set_boolean writes the same slot.
   */
  public boolean get_boolean() {
    return getMemberElementPrimal(m__boolean,0).getBoolean();
  }
  
  /**
   * Answers through hasMethod on slot 0, the index get_boolean reads.
   */
  public boolean has_boolean() {
    return hasMethod(m__boolean);
  }
  
  /**
   * The primitive is wrapped by PrimalVal.getInstance and stored with tag "_boolean", the key the
   * tag table maps to slot 0.
   */
  public void set_boolean(boolean _boolean) {
    setMemberBusinessElementPrimal(m__boolean, BusinessObject.PrimalVal.getInstance(_boolean), TAG__boolean);
  }
  
  public boolean getBooleanreturninout() {
    return getMemberElementPrimal(m_booleanreturninout,0).getBoolean();
  }
  
  public boolean hasBooleanreturninout() {
    return hasMethod(m_booleanreturninout);
  }
  
  public void setBooleanreturninout(boolean _booleanreturninout) {
    setMemberBusinessElementPrimal(m_booleanreturninout, BusinessObject.PrimalVal.getInstance(_booleanreturninout), TAG_booleanreturninout);
  }
  
  /**
   * Has no body; a call only makes the JVM initialize the class and run its static block.
   */
  static void initializeClass() {
  }
  
  /**
   * Each call after the first returns the cached object without touching the factory.
   */
  public static IBusinessObjectMetadata retrieveMetadata() {
    if(s_metadata == null) {// The metadata of this bo has not yet been created
      // Slots 0 to 2 are get, has and set for "_boolean", and slots 3 to 5 the same for
      // "booleanreturninout"; the size must grow with any new member.
      IMethodMetadata[] methods = new IMethodMetadata[6];
      IMemberMetadata[] members = new IMemberMetadata[2];
      IPrimalObjectMetadata primalObjectMetadata;
      
      final IMetadataFactory metadataFactory = BusinessObject.getMetadataFactory();
      
      // Getters and presence checks take no parameters and describe their result as a SCOPE_OUT
      // parameter named after the member or the method.
      IParameterMetadata[] parameters = new IParameterMetadata[0];
      primalObjectMetadata = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
      methods[0] = metadataFactory.createMethodMetadata("get_boolean", parameters, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_boolean", primalObjectMetadata, null), BusinessObject.createBoMethodAdapter(((booleanreturninoutreturnClass == null) ? (booleanreturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.booleanreturninoutreturn")) : booleanreturninoutreturnClass),  18, new int[]{m__boolean, 0}, null, null), null);
      parameters = new IParameterMetadata[0];
      primalObjectMetadata = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
      // Unlike getters and setters, the presence check's adapter gets only kind 19 and the member
      // index, with no value code.
      methods[1] = metadataFactory.createMethodMetadata("has_boolean", parameters, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has_boolean", primalObjectMetadata, null), BusinessObject.createBoMethodAdapter(((booleanreturninoutreturnClass == null) ? (booleanreturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.booleanreturninoutreturn")) : booleanreturninoutreturnClass),  19, new int[]{m__boolean}, null, null), null);
      parameters = new IParameterMetadata[1];
      primalObjectMetadata = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
      parameters[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_boolean", primalObjectMetadata, null);
      // Kind 22 with index and code 0, plus the member tag, matching the arguments set_boolean
      // passes to setMemberBusinessElementPrimal.
      methods[2] = metadataFactory.createMethodMetadata("set_boolean", parameters, null, BusinessObject.createBoMethodAdapter(((booleanreturninoutreturnClass == null) ? (booleanreturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.booleanreturninoutreturn")) : booleanreturninoutreturnClass),  22, new int[]{m__boolean, 0}, new String[]{TAG__boolean}, null), null);
      parameters = new IParameterMetadata[0];
      primalObjectMetadata = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
      methods[3] = metadataFactory.createMethodMetadata("getBooleanreturninout", parameters, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "booleanreturninout", primalObjectMetadata, null), BusinessObject.createBoMethodAdapter(((booleanreturninoutreturnClass == null) ? (booleanreturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.booleanreturninoutreturn")) : booleanreturninoutreturnClass),  18, new int[]{m_booleanreturninout, 0}, null, null), null);
      parameters = new IParameterMetadata[0];
      primalObjectMetadata = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
      methods[4] = metadataFactory.createMethodMetadata("hasBooleanreturninout", parameters, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasBooleanreturninout", primalObjectMetadata, null), BusinessObject.createBoMethodAdapter(((booleanreturninoutreturnClass == null) ? (booleanreturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.booleanreturninoutreturn")) : booleanreturninoutreturnClass),  19, new int[]{m_booleanreturninout}, null, null), null);
      parameters = new IParameterMetadata[1];
      primalObjectMetadata = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
      parameters[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "booleanreturninout", primalObjectMetadata, null);
      methods[5] = metadataFactory.createMethodMetadata("setBooleanreturninout", parameters, null, BusinessObject.createBoMethodAdapter(((booleanreturninoutreturnClass == null) ? (booleanreturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.booleanreturninoutreturn")) : booleanreturninoutreturnClass),  22, new int[]{m_booleanreturninout, 0}, new String[]{TAG_booleanreturninout}, null), null);
  
      primalObjectMetadata = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
      // Arguments after the metadata are code 0, 1, 1, the slot index 0 and -1, then the member
      // name; members[1] repeats them with index 1.
      members[0] = metadataFactory.createPrimalMemberMetadata("_boolean", primalObjectMetadata, 1, 1,
        BusinessObject.createPrimalMemberAccessor(((booleanreturninoutreturnClass == null) ? (booleanreturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.booleanreturninoutreturn")) : booleanreturninoutreturnClass), primalObjectMetadata, 0, 1, 1, 0, -1, "_boolean"), null, false, false);
  
      primalObjectMetadata = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
      members[1] = metadataFactory.createPrimalMemberMetadata("booleanreturninout", primalObjectMetadata, 1, 1,
        BusinessObject.createPrimalMemberAccessor(((booleanreturninoutreturnClass == null) ? (booleanreturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.booleanreturninoutreturn")) : booleanreturninoutreturnClass), primalObjectMetadata, 0, 1, 1, 1, -1, "booleanreturninout"), null, false, false);
  
      // The description is keyed by the qualified class name and the simple name, not by the tag
      // "booleanreturninout".
      s_metadata = metadataFactory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.booleanreturninoutreturn", "booleanreturninoutreturn", methods, members, null, false);
    }
    return s_metadata;
  }

  // Loads a class by name, turning a missing class into NoClassDefFoundError
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      // The checked exception becomes an unchecked error carrying the same message, so static code
      // can call this without a try block.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
