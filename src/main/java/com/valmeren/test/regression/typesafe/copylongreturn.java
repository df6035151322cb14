/*
 * Defines a business object with two members, long2 in slot 0 and copylong in slot 1, whose values
 * are stored, returned and accepted as int and reached by slot index through inherited
 * BusinessObject calls. Class loading registers the type under three names and builds the
 * tag-to-slot table that each constructor passes to the superclass together with the member and
 * vector counts. retrieveMetadata assembles, once, descriptions of the six accessors and two
 * members from the metadata factory, caching the result in s_metadata for every later call.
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

public class copylongreturn
    extends BusinessObject
{
    /**
     * Element tag for the object; the constructor and the static registration repeat this literal,
     * so keep all three identical.
     */
    static final String _TAG_NAME = "copylong";
    private static final String TAG_long2 = "long2";
    private static final String TAG_copylong = "copylong";
    /**
     * Slot positions; the code below uses the literals 0 and 1 directly rather than these
     * constants, so any renumbering has to touch each call and metadata entry.
     */
    private static final int m_long2 = 0;
    private static final int m_copylong = 1;
    /**
     * Must agree with the 2 and 0 given to the superclass constructor.
     */
    private static final int s_memberCount = 2;
    private static final int s_vectorCount = 0;
    /**
     * Tag-to-slot table shared by all instances; each value array starts with the member's slot.
     */
    private static final Dictionary s_elementsByTagName;
    private static final Class s_classElements[];
    /**
     * Null until retrieveMetadata first builds the description.
     */
    private static IBusinessObjectMetadata s_metadata = null;
    // Lazily resolved Class object for this type
    static Class thisClass;
    
    public copylongreturn() {
        // Static initialization has filled s_classElements and s_elementsByTagName before any
        // instance is built, so both arguments are set.
        super("copylong", 2, 0, copylongreturn.s_classElements, copylongreturn.s_elementsByTagName, false);
    }
    
    public int getLong2() {
        // The value comes back as an int; the code 3 matches the one paired with slot 0 in the
        // getLong2 and setLong2 adapters and the long2 member accessor.
        return this.getMemberElementPrimal(0, 3).getInt();
    }
    
    public boolean hasLong2() {
        // The argument is the slot of long2, 0.
        return this.hasMethod(0);
    }
    
    public void setLong2(final int long2) {
        // Takes an int, wraps it and records it with the tag "long2", the key mapped to slot 0 in
        // the tag table.
        this.setMemberBusinessElementPrimal(0, PrimalVal.getInstance(long2), "long2");
    }
    
    public int getCopylong() {
        return this.getMemberElementPrimal(1, 3).getInt();
    }
    
    public boolean hasCopylong() {
        return this.hasMethod(1);
    }
    
    public void setCopylong(final int copylong) {
        this.setMemberBusinessElementPrimal(1, PrimalVal.getInstance(copylong), "copylong");
    }
    
    static void initializeClass() {
    }
    
    public static IBusinessObjectMetadata retrieveMetadata() {
        // Skipped on every call after the cache is set, so the factory calls run once per
        // successful build.
        if (copylongreturn.s_metadata == null) {
            // Exactly six accessor slots and two member slots, each filled once below.
            final IMethodMetadata methods[] = new IMethodMetadata[6];
            final IMemberMetadata members[] = new IMemberMetadata[2];
            final IMetadataFactory metadataFactory = BusinessObject.getMetadataFactory();
            IPrimalObjectMetadata type = null;
            IPrimalObjectMetadata type2 = null;
            IPrimalObjectMetadata type3 = null;
            IPrimalObjectMetadata type4 = null;
            IPrimalObjectMetadata type5 = null;
            IPrimalObjectMetadata type6 = null;
            IParameterMetadata[] params = new IParameterMetadata[0];
            // All four type descriptions here use "int" and "i4", matching the int parameters and
            // returns of the accessors.
            type = metadataFactory.createPrimalObjectMetadata("int", "i4", null);
            // Adapter arguments follow a fixed scheme: 18 marks getters, 19 has-checks, 22
            // setters; get and set carry {slot, 3}, has carries only {slot}, and setters add their
            // parameter name.
            methods[0] = metadataFactory.createMethodMetadata("getLong2", params, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "long2", type, null), BusinessObject.createBoMethodAdapter((copylongreturn.thisClass == null) ? (copylongreturn.thisClass = classForName("com.valmeren.test.regression.typesafe.copylongreturn")) : copylongreturn.thisClass, 18, new int[] { 0, 3 }, null, null), null);
            params = new IParameterMetadata[0];
            type2 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            methods[1] = metadataFactory.createMethodMetadata("hasLong2", params, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasLong2", type2, null), BusinessObject.createBoMethodAdapter((copylongreturn.thisClass == null) ? (copylongreturn.thisClass = classForName("com.valmeren.test.regression.typesafe.copylongreturn")) : copylongreturn.thisClass, 19, new int[] { 0 }, null, null), null);
            params = new IParameterMetadata[1];
            type3 = metadataFactory.createPrimalObjectMetadata("int", "i4", null);
            params[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "long2", type3, null);
            methods[2] = metadataFactory.createMethodMetadata("setLong2", params, null, BusinessObject.createBoMethodAdapter((copylongreturn.thisClass == null) ? (copylongreturn.thisClass = classForName("com.valmeren.test.regression.typesafe.copylongreturn")) : copylongreturn.thisClass, 22, new int[] { 0, 3 }, new String[] { "long2" }, null), null);
            params = new IParameterMetadata[0];
            type4 = metadataFactory.createPrimalObjectMetadata("int", "i4", null);
            methods[3] = metadataFactory.createMethodMetadata("getCopylong", params, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "copylong", type4, null), BusinessObject.createBoMethodAdapter((copylongreturn.thisClass == null) ? (copylongreturn.thisClass = classForName("com.valmeren.test.regression.typesafe.copylongreturn")) : copylongreturn.thisClass, 18, new int[] { 1, 3 }, null, null), null);
            params = new IParameterMetadata[0];
            type5 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            methods[4] = metadataFactory.createMethodMetadata("hasCopylong", params, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasCopylong", type5, null), BusinessObject.createBoMethodAdapter((copylongreturn.thisClass == null) ? (copylongreturn.thisClass = classForName("com.valmeren.test.regression.typesafe.copylongreturn")) : copylongreturn.thisClass, 19, new int[] { 1 }, null, null), null);
            params = new IParameterMetadata[1];
            type6 = metadataFactory.createPrimalObjectMetadata("int", "i4", null);
            params[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "copylong", type6, null);
            methods[5] = metadataFactory.createMethodMetadata("setCopylong", params, null, BusinessObject.createBoMethodAdapter((copylongreturn.thisClass == null) ? (copylongreturn.thisClass = classForName("com.valmeren.test.regression.typesafe.copylongreturn")) : copylongreturn.thisClass, 22, new int[] { 1, 3 }, new String[] { "copylong" }, null), null);
            // Members get their own freshly created type objects rather than reusing those built
            // for the methods.
            type = metadataFactory.createPrimalObjectMetadata("int", "i4", null);
            // Slot 0 appears as the fifth accessor argument, 1 for copylong, and the trailing
            // string is the tag that the tag table maps to that slot.
            members[0] = metadataFactory.createPrimalMemberMetadata("long2", type, 1, 1, BusinessObject.createPrimalMemberAccessor((copylongreturn.thisClass == null) ? (copylongreturn.thisClass = classForName("com.valmeren.test.regression.typesafe.copylongreturn")) : copylongreturn.thisClass, type, 3, 1, 1, 0, -1, "long2"), null, false, false);
            type2 = metadataFactory.createPrimalObjectMetadata("int", "i4", null);
            members[1] = metadataFactory.createPrimalMemberMetadata("copylong", type2, 1, 1, BusinessObject.createPrimalMemberAccessor((copylongreturn.thisClass == null) ? (copylongreturn.thisClass = classForName("com.valmeren.test.regression.typesafe.copylongreturn")) : copylongreturn.thisClass, type2, 3, 1, 1, 1, -1, "copylong"), null, false, false);
            // Storing the result here marks the metadata as built for all later calls.
            copylongreturn.s_metadata = metadataFactory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.copylongreturn", "copylongreturn", methods, members, null, false);
        }
        return copylongreturn.s_metadata;
    }
    
    /**
     * Wraps a ClassNotFoundException as NoClassDefFoundError, which needs no declaration, so it
     * can be called inside the conditional expressions; the message is preserved.
     */
    static Class classForName(final String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    
    static {
        // Resolves thisClass first, so every later conditional lookup in this class finds it
        // assigned.
        BusinessObject.putBusinessObjectInfo((copylongreturn.thisClass == null) ? (copylongreturn.thisClass = classForName("com.valmeren.test.regression.typesafe.copylongreturn")) : copylongreturn.thisClass, new String[] { "copylong", "copylongreturn", "com.valmeren.test.regression.typesafe.copylongreturn" }, new Class[0]);
        // Room for the two member tags.
        s_elementsByTagName = new Hashtable(2);
        s_classElements = new Class[0];
        // "long2" maps to {0, -1, -1} and "copylong" to {1, -1, -1}; the first entry is the slot
        // the accessors use.
        copylongreturn.s_elementsByTagName.put("long2", new int[] { 0, -1, -1 });
        copylongreturn.s_elementsByTagName.put("copylong", new int[] { 1, -1, -1 });
        // The cache starts empty, deferring the metadata build to the first retrieveMetadata call.
        copylongreturn.s_metadata = null;
    }
}
