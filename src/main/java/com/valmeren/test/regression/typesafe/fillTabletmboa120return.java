/*
 * Declares a business object under the tag "fillTabletmboa120" that has neither members nor
 * vectors. Class initialization registers the tag, the short class name and the full class name
 * through BusinessObject.putBusinessObjectInfo. Instances are built with zero counts and null
 * element tables. retrieveMetadata lazily produces metadata with no methods and no members and
 * keeps it in s_metadata.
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

public class fillTabletmboa120return extends BusinessObject {
    static final String _TAG_NAME = "fillTabletmboa120";
    private static final int s_memberCount = 0;
    private static final int s_vectorCount = 0;
    private static final Dictionary s_elementsByTagName;
    private static final Class[] s_classElements;
    private static IBusinessObjectMetadata s_metadata;

    public fillTabletmboa120return() {
        super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
    }

    /**
     * Because NoClassDefFoundError is unchecked, the static block and metadata code can call this
     * without a throws clause or a catch.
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
     * Builds the metadata once, when s_metadata is null, and returns the same object on every
     * later call.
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
            // Passes zero-length method and member arrays, since the object declares nothing to
            // describe.
            s_metadata = factory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.fillTabletmboa120return", "fillTabletmboa120return", methods, members, null, false);
        }
        return s_metadata;
    }

    static {
        String[] byValues = new String[]{_TAG_NAME, "fillTabletmboa120return", "com.valmeren.test.regression.typesafe.fillTabletmboa120return"};
        Class[] byClasses = new Class[0];
        // fillTabletmboa120returnClass defaults to null, so this first use resolves the class by
        // name and stores it.
        Class construct = fillTabletmboa120return.fillTabletmboa120returnClass == null ? (fillTabletmboa120returnClass = loadClass("com.valmeren.test.regression.typesafe.fillTabletmboa120return")) : fillTabletmboa120return.fillTabletmboa120returnClass;
        BusinessObject.putBusinessObjectInfo(construct, byValues, byClasses);
        // Both tables stay null because there are no members to index; the constructor passes
        // these values to the base class.
        s_elementsByTagName = null;
        s_classElements = null;
        // Keeps the metadata cache empty until retrieveMetadata is first called.
        s_metadata = null;
    }

    static Class fillTabletmboa120returnClass;
}
