/*
 * Wraps two byte-array values as a business object. A static initializer registers the class's
 * names and fills a tag-to-index table. The constructor hands that table and the member counts to
 * BusinessObject, and each getter, setter and presence check reads or writes a member slot by its
 * index constant. retrieveMetadata builds a description of the six accessor methods and two
 * members on its first call and returns the same object afterwards. Both members carry the same
 * primal code 11 and the type pair "byte[]"/"bin.base64" throughout, so a change to one occurrence
 * must be made to all.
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

public class binreturninoutreturn extends BusinessObject {
  /**
   * Same string as TAG_binreturninout, so the object's outer tag and its second member share one
   * name.
   */
  static final String _TAG_NAME = "binreturninout";
  private static final String TAG__bin = "_bin";
  private static final String TAG_binreturninout = "binreturninout";

  /**
   * Slot indexes used by every accessor, by the tag table and by the metadata adapters; they must
   * stay 0 and 1 to fit within s_memberCount.
   */
  private static final int m__bin = 0;
  private static final int m_binreturninout = 1;

  private static final int s_memberCount = 2;
  private static final int s_vectorCount = 0;
  private static final Dictionary s_elementsByTagName;
  private static final Class[] s_classElements;
  private static IBusinessObjectMetadata s_metadata;

  /**
   * Cached result of classForName; each use tests it for null first, so the lookup runs only while
   * the field is still unset.
   */
  static Class binreturninoutreturnClass;
  static {
    // Three names registered for this class: the outer tag, the simple class name and the fully
    // qualified name.
    String[] names = {
      "binreturninout",
      "binreturninoutreturn",
      "com.valmeren.test.regression.typesafe.binreturninoutreturn",
    };
    // Empty because s_vectorCount is 0; s_classElements below gets the same zero length.
    Class[] vectors = {
    };
    BusinessObject.putBusinessObjectInfo(((binreturninoutreturnClass == null) ? (binreturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.binreturninoutreturn")) : binreturninoutreturnClass), names, vectors);
    // Initial capacity 2, one entry per member.
    s_elementsByTagName = new Hashtable(s_memberCount);
    s_classElements = new Class[s_vectorCount];
  
    // Each entry maps a tag to {member index, -1, -1}; the two -1 values are the same for both
    // members.
    s_elementsByTagName.put(TAG__bin, new int[] {m__bin, -1, -1});
    s_elementsByTagName.put(TAG_binreturninout, new int[] {m_binreturninout, -1, -1});
    // Metadata starts unbuilt, and retrieveMetadata fills it on the first request.
    s_metadata = null;
  }
  
                     
  /**
   * Passes the shared static table and counts, so all instances use one tag map, with the root tag
   * "binreturninout".
   */
  public binreturninoutreturn() {
    super(TAG_binreturninout, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
  }
  
                     
  /**
   * Reads slot 0 with code 11 and unwraps it as a byte array; the code must match the one in the
   * get_bin adapter and the member accessor below.
   */
  public byte[] get_bin() {
    return getMemberElementPrimal(m__bin,11).getByteArray();
  }
  
  /**
   * Reports through hasMethod on slot 0, the same index get_bin reads.
   */
  public boolean has_bin() {
    return hasMethod(m__bin);
  }
  
  /**
   * Wraps the array in a PrimalVal and stores it in slot 0 together with its tag "_bin", the key
   * the tag table maps to that slot.
   */
  public void set_bin(byte[] _bin) {
    setMemberBusinessElementPrimal(m__bin, BusinessObject.PrimalVal.getInstance(_bin), TAG__bin);
  }
  
  public byte[] getBinreturninout() {
    return getMemberElementPrimal(m_binreturninout,11).getByteArray();
  }
  
  public boolean hasBinreturninout() {
    return hasMethod(m_binreturninout);
  }
  
  public void setBinreturninout(byte[] _binreturninout) {
    setMemberBusinessElementPrimal(m_binreturninout, BusinessObject.PrimalVal.getInstance(_binreturninout), TAG_binreturninout);
  }
  
  /**
   * Has no body; calling it only makes the JVM initialize the class and so run the static block.
   */
  static void initializeClass() {
  }
  
  /**
   * The first call fills the methods and members arrays and stores the result in s_metadata; later
   * calls return that stored object without using the factory.
   */
  public static IBusinessObjectMetadata retrieveMetadata() {
    if(s_metadata == null) {// The metadata of this bo has not yet been created
      // Six entries, get, has and set for each of the two members in slot order; both array sizes
      // must grow with any new member.
      IMethodMetadata[] methods = new IMethodMetadata[6];
      IMemberMetadata[] members = new IMemberMetadata[2];
      IPrimalObjectMetadata primalObjectMetadata;
      
      final IMetadataFactory metadataFactory = BusinessObject.getMetadataFactory();
      
      // An empty parameter array marks a getter or presence check, whose result is described as a
      // SCOPE_OUT parameter; setters below take one SCOPE_IN parameter instead.
      IParameterMetadata[] parameters = new IParameterMetadata[0];
      primalObjectMetadata = metadataFactory.createPrimalObjectMetadata("byte[]", "bin.base64", null);
      // Adapter kind 18 is passed for both getters, 19 for both presence checks and 22 for both
      // setters, each with the member index and, for getters and setters only, code 11.
      methods[0] = metadataFactory.createMethodMetadata("get_bin", parameters, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_bin", primalObjectMetadata, null), BusinessObject.createBoMethodAdapter(((binreturninoutreturnClass == null) ? (binreturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.binreturninoutreturn")) : binreturninoutreturnClass),  18, new int[]{m__bin, 11}, null, null), null);
      parameters = new IParameterMetadata[0];
      primalObjectMetadata = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
      methods[1] = metadataFactory.createMethodMetadata("has_bin", parameters, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has_bin", primalObjectMetadata, null), BusinessObject.createBoMethodAdapter(((binreturninoutreturnClass == null) ? (binreturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.binreturninoutreturn")) : binreturninoutreturnClass),  19, new int[]{m__bin}, null, null), null);
      parameters = new IParameterMetadata[1];
      primalObjectMetadata = metadataFactory.createPrimalObjectMetadata("byte[]", "bin.base64", null);
      parameters[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_bin", primalObjectMetadata, null);
      // Setters alone pass the member's tag, mirroring the tag argument set_bin gives
      // setMemberBusinessElementPrimal.
      methods[2] = metadataFactory.createMethodMetadata("set_bin", parameters, null, BusinessObject.createBoMethodAdapter(((binreturninoutreturnClass == null) ? (binreturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.binreturninoutreturn")) : binreturninoutreturnClass),  22, new int[]{m__bin, 11}, new String[]{TAG__bin}, null), null);
      parameters = new IParameterMetadata[0];
      primalObjectMetadata = metadataFactory.createPrimalObjectMetadata("byte[]", "bin.base64", null);
      methods[3] = metadataFactory.createMethodMetadata("getBinreturninout", parameters, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "binreturninout", primalObjectMetadata, null), BusinessObject.createBoMethodAdapter(((binreturninoutreturnClass == null) ? (binreturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.binreturninoutreturn")) : binreturninoutreturnClass),  18, new int[]{m_binreturninout, 11}, null, null), null);
      parameters = new IParameterMetadata[0];
      primalObjectMetadata = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
      methods[4] = metadataFactory.createMethodMetadata("hasBinreturninout", parameters, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasBinreturninout", primalObjectMetadata, null), BusinessObject.createBoMethodAdapter(((binreturninoutreturnClass == null) ? (binreturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.binreturninoutreturn")) : binreturninoutreturnClass),  19, new int[]{m_binreturninout}, null, null), null);
      parameters = new IParameterMetadata[1];
      primalObjectMetadata = metadataFactory.createPrimalObjectMetadata("byte[]", "bin.base64", null);
      parameters[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "binreturninout", primalObjectMetadata, null);
      methods[5] = metadataFactory.createMethodMetadata("setBinreturninout", parameters, null, BusinessObject.createBoMethodAdapter(((binreturninoutreturnClass == null) ? (binreturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.binreturninoutreturn")) : binreturninoutreturnClass),  22, new int[]{m_binreturninout, 11}, new String[]{TAG_binreturninout}, null), null);
  
      primalObjectMetadata = metadataFactory.createPrimalObjectMetadata("byte[]", "bin.base64", null);
      // Accessor arguments are code 11, then 1, 1, the member index 0 and -1, plus the member
      // name; members[1] differs only in index 1 and its name.
      members[0] = metadataFactory.createPrimalMemberMetadata("_bin", primalObjectMetadata, 1, 1,
        BusinessObject.createPrimalMemberAccessor(((binreturninoutreturnClass == null) ? (binreturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.binreturninoutreturn")) : binreturninoutreturnClass), primalObjectMetadata, 11, 1, 1, 0, -1, "_bin"), null, false, false);
  
      primalObjectMetadata = metadataFactory.createPrimalObjectMetadata("byte[]", "bin.base64", null);
      members[1] = metadataFactory.createPrimalMemberMetadata("binreturninout", primalObjectMetadata, 1, 1,
        BusinessObject.createPrimalMemberAccessor(((binreturninoutreturnClass == null) ? (binreturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.binreturninoutreturn")) : binreturninoutreturnClass), primalObjectMetadata, 11, 1, 1, 1, -1, "binreturninout"), null, false, false);
  
      // Registered under the fully qualified class name and the simple name
      // "binreturninoutreturn", not the tag.
      s_metadata = metadataFactory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.binreturninoutreturn", "binreturninoutreturn", methods, members, null, false);
    }
    return s_metadata;
  }

  // Loads a class by name, turning a missing class into NoClassDefFoundError
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      // NoClassDefFoundError is unchecked, so the static initializer and field expressions can
      // call this without a try block; the lookup's message is kept.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
