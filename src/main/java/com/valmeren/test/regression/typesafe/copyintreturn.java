/*
 * Defines a business object holding two int members, int2 in slot 0 and copyint in slot 1, that
 * are read, tested and written by slot index through inherited BusinessObject calls. The static
 * initializer registers the class under its tag, simple and qualified names and fills the
 * tag-to-slot table, which the constructor hands to the superclass with the member and vector
 * counts. retrieveMetadata builds, on its first call, descriptions of the six accessors and two
 * members from the metadata factory and caches them in s_metadata, so later calls reuse that
 * object.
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

public class copyintreturn
    extends BusinessObject
{
    /**
     * Element tag for the whole object; the same literal is passed to the superclass constructor
     * and registered first in the static block, so the three must change together.
     */
    static final String _TAG_NAME = "copyint";
    private static final String TAG_int2 = "int2";
    private static final String TAG_copyint = "copyint";
    /**
     * Slot indices for the two members; the accessors, metadata and tag table below repeat them as
     * the literals 0 and 1 instead of reading these constants, so renumbering means editing every
     * site.
     */
    private static final int m_int2 = 0;
    private static final int m_copyint = 1;
    /**
     * These counts match the literal 2 and 0 passed to the superclass constructor.
     */
    private static final int s_memberCount = 2;
    private static final int s_vectorCount = 0;
    /**
     * Maps each member tag to an int array whose first entry is the slot; every instance receives
     * this one shared table through the constructor.
     */
    private static final Dictionary s_elementsByTagName;
    private static final Class s_classElements[];
    /**
     * Stays null until the first retrieveMetadata call fills it.
     */
    private static IBusinessObjectMetadata s_metadata = null;
    // Lazily resolved Class object for this type
    static Class thisClass;
    
    public copyintreturn() {
        // The static block has already assigned s_classElements and s_elementsByTagName by the
        // time any constructor runs, so neither argument is null here.
        super("copyint", 2, 0, copyintreturn.s_classElements, copyintreturn.s_elementsByTagName, false);
    }
    
    public int getInt2() {
        // The second argument 3 is the same code paired with slot 0 in the getInt2 and setInt2
        // method adapters and in the int2 member accessor, so these must stay in step.
        return this.getMemberElementPrimal(0, 3).getInt();
    }
    
    public boolean hasInt2() {
        // Passes the member slot, 0, not a method position.
        return this.hasMethod(0);
    }
    
    public void setInt2(final int int2) {
        // The tag "int2" given with the wrapped value matches the key for slot 0 in
        // s_elementsByTagName.
        this.setMemberBusinessElementPrimal(0, PrimalVal.getInstance(int2), "int2");
    }
    
    public int getCopyint() {
        return this.getMemberElementPrimal(1, 3).getInt();
    }
    
    public boolean hasCopyint() {
        return this.hasMethod(1);
    }
    
    public void setCopyint(final int copyint) {
        this.setMemberBusinessElementPrimal(1, PrimalVal.getInstance(copyint), "copyint");
    }
    
    static void initializeClass() {
    }
    
    public static IBusinessObjectMetadata retrieveMetadata() {
        // Runs only while the cache is empty; once s_metadata is set the whole block is skipped.
        if (copyintreturn.s_metadata == null) {
            // Sized to exactly the six accessor entries and two member entries filled below, one
            // index each.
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
            // The int2 entries describe their type with the second name "int", while the copyint
            // entries from methods[3] on use "i4".
            type = metadataFactory.createPrimalObjectMetadata("int", "int", null);
            // Adapters follow one pattern: code 18 for getters, 19 for has-checks and 22 for
            // setters, with {slot, 3} for get and set, just {slot} for has, and setters also
            // passing their parameter name.
            methods[0] = metadataFactory.createMethodMetadata("getInt2", params, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "int2", type, null), BusinessObject.createBoMethodAdapter((copyintreturn.thisClass == null) ? (copyintreturn.thisClass = classForName("com.valmeren.test.regression.typesafe.copyintreturn")) : copyintreturn.thisClass, 18, new int[] { 0, 3 }, null, null), null);
            params = new IParameterMetadata[0];
            type2 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            methods[1] = metadataFactory.createMethodMetadata("hasInt2", params, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasInt2", type2, null), BusinessObject.createBoMethodAdapter((copyintreturn.thisClass == null) ? (copyintreturn.thisClass = classForName("com.valmeren.test.regression.typesafe.copyintreturn")) : copyintreturn.thisClass, 19, new int[] { 0 }, null, null), null);
            params = new IParameterMetadata[1];
            type3 = metadataFactory.createPrimalObjectMetadata("int", "int", null);
            params[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "int2", type3, null);
            methods[2] = metadataFactory.createMethodMetadata("setInt2", params, null, BusinessObject.createBoMethodAdapter((copyintreturn.thisClass == null) ? (copyintreturn.thisClass = classForName("com.valmeren.test.regression.typesafe.copyintreturn")) : copyintreturn.thisClass, 22, new int[] { 0, 3 }, new String[] { "int2" }, null), null);
            params = new IParameterMetadata[0];
            type4 = metadataFactory.createPrimalObjectMetadata("int", "i4", null);
            methods[3] = metadataFactory.createMethodMetadata("getCopyint", params, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "copyint", type4, null), BusinessObject.createBoMethodAdapter((copyintreturn.thisClass == null) ? (copyintreturn.thisClass = classForName("com.valmeren.test.regression.typesafe.copyintreturn")) : copyintreturn.thisClass, 18, new int[] { 1, 3 }, null, null), null);
            params = new IParameterMetadata[0];
            type5 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            methods[4] = metadataFactory.createMethodMetadata("hasCopyint", params, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasCopyint", type5, null), BusinessObject.createBoMethodAdapter((copyintreturn.thisClass == null) ? (copyintreturn.thisClass = classForName("com.valmeren.test.regression.typesafe.copyintreturn")) : copyintreturn.thisClass, 19, new int[] { 1 }, null, null), null);
            params = new IParameterMetadata[1];
            type6 = metadataFactory.createPrimalObjectMetadata("int", "i4", null);
            params[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "copyint", type6, null);
            methods[5] = metadataFactory.createMethodMetadata("setCopyint", params, null, BusinessObject.createBoMethodAdapter((copyintreturn.thisClass == null) ? (copyintreturn.thisClass = classForName("com.valmeren.test.regression.typesafe.copyintreturn")) : copyintreturn.thisClass, 22, new int[] { 1, 3 }, new String[] { "copyint" }, null), null);
            // A fresh type object is built for each member instead of reusing the ones attached to
            // the methods.
            type = metadataFactory.createPrimalObjectMetadata("int", "int", null);
            // The fifth accessor argument is the slot, 0 here and 1 for copyint, and the final
            // argument is the tag used in s_elementsByTagName.
            members[0] = metadataFactory.createPrimalMemberMetadata("int2", type, 1, 1, BusinessObject.createPrimalMemberAccessor((copyintreturn.thisClass == null) ? (copyintreturn.thisClass = classForName("com.valmeren.test.regression.typesafe.copyintreturn")) : copyintreturn.thisClass, type, 3, 1, 1, 0, -1, "int2"), null, false, false);
            type2 = metadataFactory.createPrimalObjectMetadata("int", "i4", null);
            members[1] = metadataFactory.createPrimalMemberMetadata("copyint", type2, 1, 1, BusinessObject.createPrimalMemberAccessor((copyintreturn.thisClass == null) ? (copyintreturn.thisClass = classForName("com.valmeren.test.regression.typesafe.copyintreturn")) : copyintreturn.thisClass, type2, 3, 1, 1, 1, -1, "copyint"), null, false, false);
            // Publishes the finished description under the qualified and simple class names, which
            // also ends the lazy build.
            copyintreturn.s_metadata = metadataFactory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.copyintreturn", "copyintreturn", methods, members, null, false);
        }
        return copyintreturn.s_metadata;
    }
    
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
     * the inline thisClass lookups need no try block; the message carries over.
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
        // The first lookup of thisClass happens here, so the later conditional lookups in
        // retrieveMetadata find it already set.
        BusinessObject.putBusinessObjectInfo((copyintreturn.thisClass == null) ? (copyintreturn.thisClass = classForName("com.valmeren.test.regression.typesafe.copyintreturn")) : copyintreturn.thisClass, new String[] { "copyint", "copyintreturn", "com.valmeren.test.regression.typesafe.copyintreturn" }, new Class[0]);
        // Capacity 2 holds the two tags.
        s_elementsByTagName = new Hashtable(2);
        s_classElements = new Class[0];
        // Looking up "copyint" below yields {1, -1, -1}, so its slot is 1.
        copyintreturn.s_elementsByTagName.put("int2", new int[] { 0, -1, -1 });
        copyintreturn.s_elementsByTagName.put("copyint", new int[] { 1, -1, -1 });
        // Leaves the cache empty so the first retrieveMetadata call builds it.
        copyintreturn.s_metadata = null;
    }
}
