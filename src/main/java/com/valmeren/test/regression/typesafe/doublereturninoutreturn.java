/*
 * Holds two double members, "_double" at index 0 and "doublereturninout" at index 1, each with a
 * typed get, has and set method. Each accessor calls BusinessObject with the member index and type
 * code 6. The static block registers the class under the tag "doublereturninout" and fills
 * s_elementsByTagName, which maps each tag to its index. The constructor passes a member count of
 * 2 along with these tables. retrieveMetadata describes the six accessors and the two members to
 * the metadata factory once, then returns the cached result.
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

public class doublereturninoutreturn extends BusinessObject {
    static final String _TAG_NAME = "doublereturninout";
    private static final String TAG__double = "_double";
    private static final String TAG_doublereturninout = "doublereturninout";
    /**
     * Member indices; the accessors, the metadata and s_elementsByTagName all use the literals 0
     * and 1, which must stay equal to these.
     */
    private static final int m__double = 0;
    private static final int m_doublereturninout = 1;
    private static final int s_memberCount = 2;
    private static final int s_vectorCount = 0;
    private static final Dictionary s_elementsByTagName;
    private static final Class[] s_classElements;
    private static IBusinessObjectMetadata s_metadata;

    public doublereturninoutreturn() {
        // The literals "doublereturninout", 2 and 0 equal _TAG_NAME, s_memberCount and
        // s_vectorCount; changing the constants does not change what is passed here.
        super("doublereturninout", 2, 0, s_classElements, s_elementsByTagName, false);
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static void initializeClass() {
    }

    public double get_double() {
        // Reads member 0 as a primal value with type code 6, the same code the metadata below
        // pairs with the "double"/"r8" member, so the two must stay in step.
        return getMemberElementPrimal(0, 6).getDouble();
    }

    public boolean has_double() {
        // Checks member 0 by index; the metadata below describes it as returning a boolean.
        return hasMethod(0);
    }

    public void set_double(double content) {
        // Wraps the value with PrimalVal.getInstance and stores it at index 0 under the tag
        // "_double", which is also the key for index 0 in s_elementsByTagName.
        setMemberBusinessElementPrimal(0, BusinessObject.PrimalVal.getInstance(content), "_double");
    }

    public double getDoublereturninout() {
        return getMemberElementPrimal(1, 6).getDouble();
    }

    public boolean hasDoublereturninout() {
        return hasMethod(1);
    }

    public void setDoublereturninout(double content) {
        setMemberBusinessElementPrimal(1, BusinessObject.PrimalVal.getInstance(content), "doublereturninout");
    }

    /**
     * On the first call, fills methods in the order get, has, set for member 0 (slots 0 to 2) and
     * then for member 1 (slots 3 to 5), followed by one member entry each.
     */
    public static IBusinessObjectMetadata retrieveMetadata() {
        if (s_metadata == null) {
            IMethodMetadata[] methods = new IMethodMetadata[6];
            IMemberMetadata[] members = new IMemberMetadata[2];
            IMetadataFactory factory = BusinessObject.getMetadataFactory();
            IPrimalObjectMetadata pimd;
            IMemberMetadata mmd;
            IMethodMetadata m;
            String[] names;
            Object vea;
            IParameterMetadata[] params;
            IParameterMetadata pmd;
            names = null;
            pimd = null;
            mmd = null;
            m = null;
            pmd = null;
            vea = null;
            params = null;
            // Getters and has-methods take no parameters and report their result as a SCOPE_OUT
            // parameter; setters take one SCOPE_IN parameter and have a null result.
            params = new IParameterMetadata[0];
            pimd = factory.createPrimalObjectMetadata("double", "r8", null);
            pmd = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_double", pimd, null);
            // Across the six adapters, code 18 goes with getters, 19 with has-methods and 22 with
            // setters; the int array carries the member index, plus type code 6 for get and set,
            // mirroring get_double's own call getMemberElementPrimal(0, 6).
            m = factory.createMethodMetadata("get_double", params, pmd, BusinessObject.createBoMethodAdapter(doublereturninoutreturnClass == null ? (doublereturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.doublereturninoutreturn")) : doublereturninoutreturnClass, 18, new int[]{0, 6}, null, null), null);
            methods[0] = m;
            params = new IParameterMetadata[0];
            pimd = factory.createPrimalObjectMetadata("boolean", "boolean", null);
            pmd = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has_double", pimd, null);
            // The has-adapter receives only the index {0}, just as has_double passes only 0 to
            // hasMethod.
            m = factory.createMethodMetadata("has_double", params, pmd, BusinessObject.createBoMethodAdapter(doublereturninoutreturnClass == null ? (doublereturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.doublereturninoutreturn")) : doublereturninoutreturnClass, 19, new int[]{0}, null, null), null);
            methods[1] = m;
            params = new IParameterMetadata[1];
            pimd = factory.createPrimalObjectMetadata("double", "r8", null);
            params[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_double", pimd, null);
            // The setter adapter also receives the tag "_double", the same tag set_double passes
            // when storing.
            m = factory.createMethodMetadata("set_double", params, null, BusinessObject.createBoMethodAdapter(doublereturninoutreturnClass == null ? (doublereturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.doublereturninoutreturn")) : doublereturninoutreturnClass, 22, new int[]{0, 6}, new String[]{"_double"}, null), null);
            methods[2] = m;
            params = new IParameterMetadata[0];
            pimd = factory.createPrimalObjectMetadata("double", "r8", null);
            pmd = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "doublereturninout", pimd, null);
            // Same pattern as slots 0 to 2, now with index 1 and the tag "doublereturninout".
            m = factory.createMethodMetadata("getDoublereturninout", params, pmd, BusinessObject.createBoMethodAdapter(doublereturninoutreturnClass == null ? (doublereturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.doublereturninoutreturn")) : doublereturninoutreturnClass, 18, new int[]{1, 6}, null, null), null);
            methods[3] = m;
            params = new IParameterMetadata[0];
            pimd = factory.createPrimalObjectMetadata("boolean", "boolean", null);
            pmd = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasDoublereturninout", pimd, null);
            m = factory.createMethodMetadata("hasDoublereturninout", params, pmd, BusinessObject.createBoMethodAdapter(doublereturninoutreturnClass == null ? (doublereturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.doublereturninoutreturn")) : doublereturninoutreturnClass, 19, new int[]{1}, null, null), null);
            methods[4] = m;
            params = new IParameterMetadata[1];
            pimd = factory.createPrimalObjectMetadata("double", "r8", null);
            params[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "doublereturninout", pimd, null);
            m = factory.createMethodMetadata("setDoublereturninout", params, null, BusinessObject.createBoMethodAdapter(doublereturninoutreturnClass == null ? (doublereturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.doublereturninoutreturn")) : doublereturninoutreturnClass, 22, new int[]{1, 6}, new String[]{"doublereturninout"}, null), null);
            methods[5] = m;
            pimd = factory.createPrimalObjectMetadata("double", "r8", null);
            // The two member entries differ only in the index given to the accessor (0 here, 1
            // below) and in their tag; 6 is again the double type code.
            mmd = factory.createPrimalMemberMetadata("_double", pimd, 1, 1, BusinessObject.createPrimalMemberAccessor(doublereturninoutreturnClass == null ? (doublereturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.doublereturninoutreturn")) : doublereturninoutreturnClass, pimd, 6, 1, 1, 0, -1, "_double"), null, false, false);
            members[0] = mmd;
            pimd = factory.createPrimalObjectMetadata("double", "r8", null);
            mmd = factory.createPrimalMemberMetadata("doublereturninout", pimd, 1, 1, BusinessObject.createPrimalMemberAccessor(doublereturninoutreturnClass == null ? (doublereturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.doublereturninoutreturn")) : doublereturninoutreturnClass, pimd, 6, 1, 1, 1, -1, "doublereturninout"), null, false, false);
            members[1] = mmd;
            s_metadata = factory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.doublereturninoutreturn", "doublereturninoutreturn", methods, members, null, false);
        }
        return s_metadata;
    }

    static {
        String[] byValues = new String[]{"doublereturninout", "doublereturninoutreturn", "com.valmeren.test.regression.typesafe.doublereturninoutreturn"};
        Class[] byClasses = new Class[0];
        // doublereturninoutreturnClass is still null at this point, so it is resolved by name here
        // and cached for the metadata code.
        Class construct = doublereturninoutreturn.doublereturninoutreturnClass == null ? (doublereturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.doublereturninoutreturn")) : doublereturninoutreturn.doublereturninoutreturnClass;
        BusinessObject.putBusinessObjectInfo(construct, byValues, byClasses);
        // Sized for the two tags it will hold.
        s_elementsByTagName = new Hashtable<>(2);
        // An empty array, not null, because this object has members but no class-typed elements.
        s_classElements = new Class[0];
        // Each tag maps to {index, -1, -1}; the index must match the member constants and the
        // index each accessor passes.
        s_elementsByTagName.put("_double", new int[]{0, -1, -1});
        s_elementsByTagName.put("doublereturninout", new int[]{1, -1, -1});
        // Clears the cache so that retrieveMetadata builds it on its first call.
        s_metadata = null;
    }

    static Class doublereturninoutreturnClass;
}
