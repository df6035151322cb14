/*
 * Generated business object with two members at slots 0 and 1, each read, tested and written
 * through wrappers that pass the slot index to base-class primal accessors and carry Java int
 * values. The static initializer registers the class and fills a tag-to-slot dictionary that each
 * constructor call passes to the base class. retrieveMetadata builds, on its first call, the
 * method and member descriptions through the framework's metadata factory, describing every value
 * as "int" with the second type name "i4", and caches the result in s_metadata. selfClass is
 * loaded once on demand.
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

public class longreturninoutreturn extends BusinessObject {

    public longreturninoutreturn() {
        super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
    }

    /**
     * Slot index of the _long member; the dictionary entry, the slot-0 adapters and the first
     * member accessor all use this same 0.
     */
    private static final int m__long = 0;

    public int get_long() {
        // Reads slot 0 and unwraps it with getInt, so the value moves as a Java int.
        return super.getMemberElementPrimal(m__long, 3).getInt();
    }

    public boolean has_long() {
        return super.hasMethod(m__long);
    }

    /**
     * Wraps the int in a PrimalVal and stores it at slot 0 under the "_long" tag.
     */
    public void set_long(int param) {
        super.setMemberBusinessElementPrimal(m__long, PrimalVal.getInstance(param), TAG__long);
    }

	/**
	 * Tag of the object itself; it is the same text as TAG_longreturninout.
	 */
	static final String _TAG_NAME = "longreturninout";

    private static final String TAG_longreturninout = "longreturninout";
    private static final String TAG__long = "_long";
	
    /**
     * Maps each tag to an int array whose first entry is the member slot and whose other two
     * entries are -1.
     */
    private static final Dictionary s_elementsByTagName;
    private static final Class[] s_classElements;
    /**
     * Assigned lazily by retrieveMetadata; null means not yet built.
     */
    private static IBusinessObjectMetadata s_metadata;
    private static final int s_memberCount = 2;
    private static final int s_vectorCount = 0;
    /**
     * Slot of the second member; s_memberCount of 2 covers slots 0 and 1.
     */
    private static final int m_longreturninout = 1;

    public int getLongreturninout() {
        return super.getMemberElementPrimal(m_longreturninout, 3).getInt();
    }

    public boolean hasLongreturninout() {
        return super.hasMethod(m_longreturninout);
    }

    public void setLongreturninout(int param) {
        super.setMemberBusinessElementPrimal(m_longreturninout, PrimalVal.getInstance(param), TAG_longreturninout);
    }

  static {
	// Registers the class with its tag, short name and full name, loading selfClass first if it is
	// still null; no element classes are listed.
	putBusinessObjectInfo(longreturninoutreturn.selfClass == null
	    ? selfClass = loadClass("com.valmeren.test.regression.typesafe.longreturninoutreturn")
	    : longreturninoutreturn.selfClass, new String[] {
	    _TAG_NAME, "longreturninoutreturn", "com.valmeren.test.regression.typesafe.longreturninoutreturn" }, new Class[] {
	});
     // Capacity 2 for the two tags put below.
     s_elementsByTagName = new Hashtable(2);
     s_classElements = new Class[0];
     s_elementsByTagName.put(TAG__long, new int[] { m__long, -1, -1 });
     s_elementsByTagName.put(TAG_longreturninout, new int[] { m_longreturninout, -1, -1 });
    // Keeps the cache empty until retrieveMetadata first runs.
    s_metadata = null;
  }

    static void initializeClass() {
  }

    /**
     * Builds the metadata once and afterwards returns the same cached object.
     */
    public static IBusinessObjectMetadata retrieveMetadata() {
    IMethodMetadata[] aMethods = null;
    IMemberMetadata[] aMembers = null;
    IMetadataFactory boObjectFactory = null;
if (s_metadata == null) {
  // Six method entries, get, has and set per member in slot order, and two member entries.
  aMethods = new IMethodMetadata[6];
  aMembers = new IMemberMetadata[2];
  boObjectFactory = com.garrarix.b3.boi1.BusinessObject.getMetadataFactory();

  IParameterMetadata[] aParamsget_long = new IParameterMetadata[0];
  // Every int value in this class is described with Java type "int" and the second name "i4",
  // unlike the "int"/"int" pair used for a plain int member elsewhere.
  IPrimalObjectMetadata rRetget_long = boObjectFactory.createPrimalObjectMetadata("int", "i4", null);
  IParameterMetadata pOutPutget_long = boObjectFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_long", rRetget_long, null);
  // The getter adapter gets 18 and the int array {slot, 3}; has-adapters get 19 and {slot},
  // setters 22 with {slot, 3}.
  aMethods[0] = boObjectFactory.createMethodMetadata("get_long", aParamsget_long, pOutPutget_long, createBoMethodAdapter(selfClass == null ? selfClass = loadClass("com.valmeren.test.regression.typesafe.longreturninoutreturn") : selfClass, 18, new int[] { 0, 3}, null, null), null);

  IParameterMetadata[] aParamshas_long = new IParameterMetadata[0];
  IPrimalObjectMetadata rRethas_long = boObjectFactory.createPrimalObjectMetadata("boolean", "boolean", null);
  IParameterMetadata pOutPuthas_long = boObjectFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has_long", rRethas_long, null);
  aMethods[1] = boObjectFactory.createMethodMetadata("has_long", aParamshas_long, pOutPuthas_long, createBoMethodAdapter(selfClass == null ? selfClass = loadClass("com.valmeren.test.regression.typesafe.longreturninoutreturn") : selfClass, 19, new int[] { 0}, null, null), null);

  IParameterMetadata[] aParamsset_long = new IParameterMetadata[1];
  // The setter takes one IN parameter named after the member and reports no output.
  IParameterMetadata pInPutset_long = boObjectFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_long", boObjectFactory.createPrimalObjectMetadata("int", "i4", null), null);
  aParamsset_long[0] = pInPutset_long;
  // Setter adapters also receive the parameter name array, here "_long".
  aMethods[2] = boObjectFactory.createMethodMetadata("set_long", aParamsset_long, null, createBoMethodAdapter(selfClass == null ? selfClass = loadClass("com.valmeren.test.regression.typesafe.longreturninoutreturn") : selfClass, 22, new int[] { 0, 3}, new String[] { "_long"}, null), null);

  IParameterMetadata[] aParamsgetLongreturninout = new IParameterMetadata[0];
  IPrimalObjectMetadata rRetgetLongreturninout = boObjectFactory.createPrimalObjectMetadata("int", "i4", null);
  IParameterMetadata pOutPutgetLongreturninout = boObjectFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "longreturninout", rRetgetLongreturninout, null);
  aMethods[3] = boObjectFactory.createMethodMetadata("getLongreturninout", aParamsgetLongreturninout, pOutPutgetLongreturninout, createBoMethodAdapter(selfClass == null ? selfClass = loadClass("com.valmeren.test.regression.typesafe.longreturninoutreturn") : selfClass, 18, new int[] { 1, 3}, null, null), null);

  IParameterMetadata[] aParamshasLongreturninout = new IParameterMetadata[0];
  IPrimalObjectMetadata rRethasLongreturninout = boObjectFactory.createPrimalObjectMetadata("boolean", "boolean", null);
  IParameterMetadata pOutPuthasLongreturninout = boObjectFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasLongreturninout", rRethasLongreturninout, null);
  aMethods[4] = boObjectFactory.createMethodMetadata("hasLongreturninout", aParamshasLongreturninout, pOutPuthasLongreturninout, createBoMethodAdapter(selfClass == null ? selfClass = loadClass("com.valmeren.test.regression.typesafe.longreturninoutreturn") : selfClass, 19, new int[] { 1}, null, null), null);

  IParameterMetadata[] aParamssetLongreturninout = new IParameterMetadata[1];
  IParameterMetadata pInPutsetLongreturninout = boObjectFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "longreturninout", boObjectFactory.createPrimalObjectMetadata("int", "i4", null), null);
  aParamssetLongreturninout[0] = pInPutsetLongreturninout;
  aMethods[5] = boObjectFactory.createMethodMetadata("setLongreturninout", aParamssetLongreturninout, null, createBoMethodAdapter(selfClass == null ? selfClass = loadClass("com.valmeren.test.regression.typesafe.longreturninoutreturn") : selfClass, 22, new int[] { 1, 3}, new String[] { "longreturninout"}, null), null);

  IPrimalObjectMetadata type_long = boObjectFactory.createPrimalObjectMetadata("int", "i4", null);
  // The accessor's slot argument, 0 here and 1 for the second member, must match the m_ constants.
  aMembers[0] = boObjectFactory.createPrimalMemberMetadata("_long", type_long, 1, 1, createPrimalMemberAccessor(selfClass == null ? selfClass = loadClass("com.valmeren.test.regression.typesafe.longreturninoutreturn") : selfClass, type_long, 3, 1, 1, 0, -1, "_long"), null, false, false);
  IPrimalObjectMetadata typelongreturninout = boObjectFactory.createPrimalObjectMetadata("int", "i4", null);
  aMembers[1] = boObjectFactory.createPrimalMemberMetadata("longreturninout", typelongreturninout, 1, 1, createPrimalMemberAccessor(selfClass == null ? selfClass = loadClass("com.valmeren.test.regression.typesafe.longreturninoutreturn") : selfClass, typelongreturninout, 3, 1, 1, 1, -1, "longreturninout"), null, false, false);
  // Storing the result here makes every later call skip the build.
  s_metadata = boObjectFactory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.longreturninoutreturn", "longreturninoutreturn", aMethods, aMembers, null, false);
}
return s_metadata;
    }

    static Class selfClass;

    /**
     * Wraps ClassNotFoundException in the unchecked NoClassDefFoundError so callers, including the
     * static initializer, need not declare it.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
