/*
 * Declares a business object with no members and no vectors under the tag "fillTabletmboa100_110".
 * The static initializer registers that tag, the simple class name and the qualified class name
 * with BusinessObject. The constructor passes zero counts and null element tables to the base
 * class. retrieveMetadata creates metadata with empty method and member arrays the first time it
 * is asked and reuses it afterwards.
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

public class fillTabletmboa100_110return extends BusinessObject {
    static final String _TAG_NAME = "fillTabletmboa100_110";
    private static final int s_memberCount = 0;
    private static final int s_vectorCount = 0;
    private static final Dictionary s_elementsByTagName;
    private static final Class[] s_classElements;
    private static IBusinessObjectMetadata s_metadata;

    public fillTabletmboa100_110return() {
        super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
    }

    /**
     * Turns a ClassNotFoundException into NoClassDefFoundError, so callers in static code need no
     * checked-exception handling.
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
     * The null check makes the factory call happen once; later calls see the stored s_metadata and
     * skip the build.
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
            // The empty methods and members arrays match s_memberCount and s_vectorCount being 0.
            s_metadata = factory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.fillTabletmboa100_110return", "fillTabletmboa100_110return", methods, members, null, false);
        }
        return s_metadata;
    }

    static {
        String[] byValues = new String[]{_TAG_NAME, "fillTabletmboa100_110return", "com.valmeren.test.regression.typesafe.fillTabletmboa100_110return"};
        Class[] byClasses = new Class[0];
        // The cached Class field is null at first, since it has no initializer, so loadClass looks
        // up the class and the field keeps it.
        Class construct = fillTabletmboa100_110return.fillTabletmboa100_110returnClass == null ? (fillTabletmboa100_110returnClass = loadClass("com.valmeren.test.regression.typesafe.fillTabletmboa100_110return")) : fillTabletmboa100_110return.fillTabletmboa100_110returnClass;
        BusinessObject.putBusinessObjectInfo(construct, byValues, byClasses);
        // No members means no tag lookup and no class elements, so the constructor receives null
        // for both tables.
        s_elementsByTagName = null;
        s_classElements = null;
        // Starts with no cached metadata, so the first retrieveMetadata call builds it.
        s_metadata = null;
    }

    static Class fillTabletmboa100_110returnClass;
}
