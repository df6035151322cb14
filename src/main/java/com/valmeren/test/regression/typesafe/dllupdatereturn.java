/*
 * Declares a business object with no members and no vectors, known by the tag "dllupdate" and by
 * its simple and qualified class names. The static block registers those three names with
 * BusinessObject when the class is first initialized, so registration is in place before the
 * constructor can run. The constructor hands the base class the tag, zero counts and null element
 * tables. retrieveMetadata builds metadata with empty method and member arrays on its first call
 * and caches it in s_metadata.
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

public class dllupdatereturn extends BusinessObject {
    static final String _TAG_NAME = "dllupdate";
    private static final int s_memberCount = 0;
    private static final int s_vectorCount = 0;
    private static final Dictionary s_elementsByTagName;
    private static final Class[] s_classElements;
    private static IBusinessObjectMetadata s_metadata;

    public dllupdatereturn() {
        super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
    }

    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError, an Error, so the static
     * initializer and metadata code can call this without declaring or catching a checked
     * exception.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static void initializeClass() {
    }

    /**
     * Builds the metadata only while s_metadata is null; after the first call the cached object is
     * returned unchanged.
     */
    public static IBusinessObjectMetadata retrieveMetadata() {
        if (s_metadata == null) {
            IMethodMetadata[] methods = new IMethodMetadata[0];
            IMemberMetadata[] members = new IMemberMetadata[0];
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
            // Both arrays have length zero, matching s_memberCount and s_vectorCount of 0.
            s_metadata = factory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.dllupdatereturn", "dllupdatereturn", methods, members, null, false);
        }
        return s_metadata;
    }

    static {
        String[] byValues = new String[]{_TAG_NAME, "dllupdatereturn", "com.valmeren.test.regression.typesafe.dllupdatereturn"};
        Class[] byClasses = new Class[0];
        // dllupdatereturnClass has no initializer, so it is still null here; loadClass resolves
        // the class by name and the result is stored for later lookups.
        Class construct = dllupdatereturn.dllupdatereturnClass == null ? (dllupdatereturnClass = loadClass("com.valmeren.test.regression.typesafe.dllupdatereturn")) : dllupdatereturn.dllupdatereturnClass;
        BusinessObject.putBusinessObjectInfo(construct, byValues, byClasses);
        // With no members there is nothing to look up by tag, so both tables stay null, and the
        // constructor passes these nulls on.
        s_elementsByTagName = null;
        s_classElements = null;
        // Leaves the cache empty so that retrieveMetadata does the build on its first call.
        s_metadata = null;
    }

    static Class dllupdatereturnClass;
}
