/*
 * Generated business object with two int-valued members, stored by the BusinessObject base class
 * at slots 0 and 1 and reached through get, has and set wrappers that pass the slot index to
 * base-class primal accessors. The static initializer registers the class with the framework and
 * fills a tag-to-slot dictionary, which every constructor call hands to the base class.
 * retrieveMetadata builds, on its first call, a description of the six accessors and two members
 * through the framework's metadata factory and caches it in s_metadata. selfClass is loaded on
 * first need and reused afterwards.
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

public class intreturninoutreturn extends BusinessObject {

    /**
     * Relies on the static initializer having already filled s_elementsByTagName and
     * s_classElements, which the JVM guarantees before any instance is created.
     */
    public intreturninoutreturn() {
        super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
    }

    /**
     * Slot index of the _int member; it must stay equal to the slot given in the dictionary entry,
     * the method adapters' int arrays and the member accessor in retrieveMetadata.
     */
    private static final int m__int = 0;

    public int get_int() {
        // Reads slot 0 through the base class and unwraps it with getInt; the 3 passed here is
        // also the value given to the method adapters and member accessor for this slot.
        return super.getMemberElementPrimal(m__int, 3).getInt();
    }

    public boolean has_int() {
        return super.hasMethod(m__int);
    }

    /**
     * Wraps the value in a PrimalVal and stores it at slot 0 under the "_int" tag.
     */
    public void set_int(int param) {
        super.setMemberBusinessElementPrimal(m__int, PrimalVal.getInstance(param), TAG__int);
    }

	/**
	 * Tag of the object itself; it is the same text as TAG_intreturninout, so the object tag and
	 * the second member's tag coincide.
	 */
	static final String _TAG_NAME = "intreturninout";

    private static final String TAG_intreturninout = "intreturninout";
    private static final String TAG__int = "_int";
	
    /**
     * Maps each element tag to an int array whose first entry is the member slot; the other two
     * entries are -1.
     */
    private static final Dictionary s_elementsByTagName;
    private static final Class[] s_classElements;
    /**
     * Not final because retrieveMetadata assigns it lazily; null means not built yet.
     */
    private static IBusinessObjectMetadata s_metadata;
    /**
     * Two members at slots 0 and 1 and no vector elements.
     */
    private static final int s_memberCount = 2;
    private static final int s_vectorCount = 0;
    private static final int m_intreturninout = 1;

    public int getIntreturninout() {
        return super.getMemberElementPrimal(m_intreturninout, 3).getInt();
    }

    public boolean hasIntreturninout() {
        return super.hasMethod(m_intreturninout);
    }

    public void setIntreturninout(int param) {
        super.setMemberBusinessElementPrimal(m_intreturninout, PrimalVal.getInstance(param), TAG_intreturninout);
    }

  static {
	// Registers the class, its tag name, short name and full name with the framework, loading
	// selfClass first if it is still null; the trailing class array is empty.
	putBusinessObjectInfo(intreturninoutreturn.selfClass == null
	    ? selfClass = loadClass("com.valmeren.test.regression.typesafe.intreturninoutreturn")
	    : intreturninoutreturn.selfClass, new String[] {
	    _TAG_NAME, "intreturninoutreturn", "com.valmeren.test.regression.typesafe.intreturninoutreturn" }, new Class[] {
	});
     // Initial capacity 2 matches the two tags put below.
     s_elementsByTagName = new Hashtable(2);
     s_classElements = new Class[0];
     s_elementsByTagName.put(TAG__int, new int[] { m__int, -1, -1 });
     s_elementsByTagName.put(TAG_intreturninout, new int[] { m_intreturninout, -1, -1 });
    // Leaves the cache empty so the first retrieveMetadata call builds it.
    s_metadata = null;
  }

    static void initializeClass() {
  }

    /**
     * Returns the cached metadata, building it on the first call; later calls skip the whole block
     * and return the same object.
     */
    public static IBusinessObjectMetadata retrieveMetadata() {
    IMethodMetadata[] aMethods = null;
    IMemberMetadata[] aMembers = null;
    IMetadataFactory boObjectFactory = null;
if (s_metadata == null) {
  // Six method slots, get, has and set for each of the two members in that order; two member slots
  // matching s_memberCount.
  aMethods = new IMethodMetadata[6];
  aMembers = new IMemberMetadata[2];
  boObjectFactory = com.garrarix.b3.boi1.BusinessObject.getMetadataFactory();

  IParameterMetadata[] aParamsget_int = new IParameterMetadata[0];
  IPrimalObjectMetadata rRetget_int = boObjectFactory.createPrimalObjectMetadata("int", "int", null);
  IParameterMetadata pOutPutget_int = boObjectFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_int", rRetget_int, null);
  // Getter adapters get 18, has-adapters 19 and setter adapters 22, each with an int array whose
  // first entry is the member slot, here 0.
  aMethods[0] = boObjectFactory.createMethodMetadata("get_int", aParamsget_int, pOutPutget_int, createBoMethodAdapter(selfClass == null ? selfClass = loadClass("com.valmeren.test.regression.typesafe.intreturninoutreturn") : selfClass, 18, new int[] { 0, 3}, null, null), null);

  IParameterMetadata[] aParamshas_int = new IParameterMetadata[0];
  IPrimalObjectMetadata rRethas_int = boObjectFactory.createPrimalObjectMetadata("boolean", "boolean", null);
  // The boolean result is described as an OUT parameter named after the method itself.
  IParameterMetadata pOutPuthas_int = boObjectFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has_int", rRethas_int, null);
  aMethods[1] = boObjectFactory.createMethodMetadata("has_int", aParamshas_int, pOutPuthas_int, createBoMethodAdapter(selfClass == null ? selfClass = loadClass("com.valmeren.test.regression.typesafe.intreturninoutreturn") : selfClass, 19, new int[] { 0}, null, null), null);

  IParameterMetadata[] aParamsset_int = new IParameterMetadata[1];
  // A setter has one IN parameter named after the member and a null output.
  IParameterMetadata pInPutset_int = boObjectFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_int", boObjectFactory.createPrimalObjectMetadata("int", "int", null), null);
  aParamsset_int[0] = pInPutset_int;
  // Setter adapters also get the parameter name array, here the single name "_int".
  aMethods[2] = boObjectFactory.createMethodMetadata("set_int", aParamsset_int, null, createBoMethodAdapter(selfClass == null ? selfClass = loadClass("com.valmeren.test.regression.typesafe.intreturninoutreturn") : selfClass, 22, new int[] { 0, 3}, new String[] { "_int"}, null), null);

  IParameterMetadata[] aParamsgetIntreturninout = new IParameterMetadata[0];
  IPrimalObjectMetadata rRetgetIntreturninout = boObjectFactory.createPrimalObjectMetadata("int", "int", null);
  IParameterMetadata pOutPutgetIntreturninout = boObjectFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "intreturninout", rRetgetIntreturninout, null);
  aMethods[3] = boObjectFactory.createMethodMetadata("getIntreturninout", aParamsgetIntreturninout, pOutPutgetIntreturninout, createBoMethodAdapter(selfClass == null ? selfClass = loadClass("com.valmeren.test.regression.typesafe.intreturninoutreturn") : selfClass, 18, new int[] { 1, 3}, null, null), null);

  IParameterMetadata[] aParamshasIntreturninout = new IParameterMetadata[0];
  IPrimalObjectMetadata rRethasIntreturninout = boObjectFactory.createPrimalObjectMetadata("boolean", "boolean", null);
  IParameterMetadata pOutPuthasIntreturninout = boObjectFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasIntreturninout", rRethasIntreturninout, null);
  aMethods[4] = boObjectFactory.createMethodMetadata("hasIntreturninout", aParamshasIntreturninout, pOutPuthasIntreturninout, createBoMethodAdapter(selfClass == null ? selfClass = loadClass("com.valmeren.test.regression.typesafe.intreturninoutreturn") : selfClass, 19, new int[] { 1}, null, null), null);

  IParameterMetadata[] aParamssetIntreturninout = new IParameterMetadata[1];
  IParameterMetadata pInPutsetIntreturninout = boObjectFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "intreturninout", boObjectFactory.createPrimalObjectMetadata("int", "int", null), null);
  aParamssetIntreturninout[0] = pInPutsetIntreturninout;
  aMethods[5] = boObjectFactory.createMethodMetadata("setIntreturninout", aParamssetIntreturninout, null, createBoMethodAdapter(selfClass == null ? selfClass = loadClass("com.valmeren.test.regression.typesafe.intreturninoutreturn") : selfClass, 22, new int[] { 1, 3}, new String[] { "intreturninout"}, null), null);

  IPrimalObjectMetadata type_int = boObjectFactory.createPrimalObjectMetadata("int", "int", null);
  // The slot argument 0 passed to the accessor ties this member description to m__int; the second
  // member passes 1.
  aMembers[0] = boObjectFactory.createPrimalMemberMetadata("_int", type_int, 1, 1, createPrimalMemberAccessor(selfClass == null ? selfClass = loadClass("com.valmeren.test.regression.typesafe.intreturninoutreturn") : selfClass, type_int, 3, 1, 1, 0, -1, "_int"), null, false, false);
  IPrimalObjectMetadata typeintreturninout = boObjectFactory.createPrimalObjectMetadata("int", "int", null);
  aMembers[1] = boObjectFactory.createPrimalMemberMetadata("intreturninout", typeintreturninout, 1, 1, createPrimalMemberAccessor(selfClass == null ? selfClass = loadClass("com.valmeren.test.regression.typesafe.intreturninoutreturn") : selfClass, typeintreturninout, 3, 1, 1, 1, -1, "intreturninout"), null, false, false);
  // Assigning the cache here is what makes later calls skip the build.
  s_metadata = boObjectFactory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.intreturninoutreturn", "intreturninoutreturn", aMethods, aMembers, null, false);
}
return s_metadata;
    }

    /**
     * Filled on first need by loadClass and shared by every later lookup in this class.
     */
    static Class selfClass;

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the static
     * initializer and retrieveMetadata need not declare it.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
