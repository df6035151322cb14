/*
 * Generated business object with no members: it registers its class and tag with the framework and
 * has retrieveMetadata build, once, a description with empty method and member arrays.
 */
package com.valmeren.test.regression.typesafe;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;

import java.util.Dictionary;

public class noargsreturn extends BusinessObject {

    public noargsreturn() {
        // Passes null for both tables and zero counts, since the static initializer sets both
        // tables to null.
        super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
    }

	static final String _TAG_NAME = "noargs";

	
    private static final Dictionary s_elementsByTagName;
    private static final Class[] s_classElements;
    private static IBusinessObjectMetadata s_metadata;
    private static final int s_memberCount = 0;
    private static final int s_vectorCount = 0;

  static {
	putBusinessObjectInfo(noargsreturn.selfClass == null
	    ? selfClass = loadClass("com.valmeren.test.regression.typesafe.noargsreturn")
	    : noargsreturn.selfClass, new String[] {
	    _TAG_NAME, "noargsreturn", "com.valmeren.test.regression.typesafe.noargsreturn" }, new Class[] {
	});
     // With no members there is neither a tag dictionary nor an element class array.
     s_elementsByTagName = null;
     s_classElements = null;
    s_metadata = null;
  }

    static void initializeClass() {
  }

    /**
     * Returns the cached metadata, creating it on the first call from empty method and member
     * arrays.
     */
    public static IBusinessObjectMetadata retrieveMetadata() {
    IMethodMetadata[] aMethods = null;
    IMemberMetadata[] aMembers = null;
    IMetadataFactory boObjectFactory = null;
if (s_metadata == null) {
  aMethods = new IMethodMetadata[0];
  aMembers = new IMemberMetadata[0];
  boObjectFactory = com.garrarix.b3.boi1.BusinessObject.getMetadataFactory();

  s_metadata = boObjectFactory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.noargsreturn", "noargsreturn", aMethods, aMembers, null, false);
}
return s_metadata;
    }

    static Class selfClass;

    /**
     * Wraps ClassNotFoundException in the unchecked NoClassDefFoundError.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
