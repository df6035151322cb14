/*
 * Defines a typed record with two object-valued members, a testobject at index 0 and an
 * objectreturninout at index 1, whose values are held by the BusinessObject base class. Loading
 * the class resolves both member classes, forces their static setup, registers this class's tags
 * and member classes, and builds the tag table that the constructor hands to the base class. The
 * getters, setters and has-checks address members by those fixed indexes. retrieveMetadata
 * describes the same six accessors and two members to the metadata factory, building that
 * description once and caching it.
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

public class objectreturninoutreturn extends BusinessObject {
   private static final String TAG_testobject = "testobject";
   private static final String TAG_objectreturninout = "objectreturninout";
   /**
    * These index constants mirror the literal indexes 0 and 1 used by the accessors, the tag table
    * and the metadata, which use the literals rather than these fields. Adding or reordering a
    * member means changing every one of those places together.
    */
   private static final int m_testobject = 0;
   private static final int c_testobject = 0;
   private static final int m_objectreturninout = 1;
   private static final int c_objectreturninout = 1;
   private static final int s_memberCount = 2;
   private static final int s_vectorCount = 0;
   /**
    * Maps each member tag to an int triple. The first entry is the member index the accessors use,
    * and the third is the slot in s_classElements that holds that member's class.
    */
   private static final Dictionary s_elementsByTagName;
   private static final Class[] s_classElements;
   private static final Class testobjectClass;
   private static final Class objectreturninoutClass;
   private static final Class objectreturninoutreturnClass;
   /**
    * Left non-final because retrieveMetadata fills it lazily; null means the description has not
    * been built yet.
    */
   private static IBusinessObjectMetadata s_metadata;
   static final String _TAG_NAME = "objectreturninoutreturn";

   static {
      // Tags for registration: the element name twice, then the fully qualified class name.
      String[] tags = new String[]{_TAG_NAME, _TAG_NAME, "com.valmeren.test.regression.typesafe.objectreturninoutreturn"};
      testobjectClass = classForName("com.valmeren.test.regression.typesafe.testobject");
      Class[] classes = new Class[2];
      classes[0] = testobjectClass;
      // Calling a static method on testobject makes the JVM run that class's static initializer
      // now, if it has not run yet, so the member class is set up before this class registers
      // itself.
      testobject.initializeClass();
      objectreturninoutClass = classForName("com.valmeren.test.regression.typesafe.objectreturninout");
      classes[1] = objectreturninoutClass;
      objectreturninout.initializeClass();

      objectreturninoutreturnClass = classForName("com.valmeren.test.regression.typesafe.objectreturninoutreturn");
      // Runs only after both member classes are resolved. The order in classes follows member
      // index, so testobject comes first.
      putBusinessObjectInfo(objectreturninoutreturnClass, tags, classes);
      s_elementsByTagName = new Hashtable(2);
      s_classElements = new Class[1+1];
      // Triple for testobject: member 0, second entry -1, class slot 0. The next line fills slot 0
      // with the matching class.
      s_elementsByTagName.put("testobject", new int[]{0, -1, 0});
      s_classElements[0] = testobjectClass;
      // Triple for objectreturninout: member 1, second entry -1, class slot 1, filled by the next
      // line.
      s_elementsByTagName.put("objectreturninout", new int[]{1, -1, 1});
      s_classElements[1] = objectreturninoutClass;
      // Clears the cache so that the first retrieveMetadata call after class load builds the
      // description.
      s_metadata = null;
   }

   public objectreturninoutreturn() {
      // Passes the element name and the literals 2 and 0, which equal s_memberCount and
      // s_vectorCount, along with the static class list and tag table. Every instance shares these
      // tables.
      super("objectreturninoutreturn", 2, 0, s_classElements, s_elementsByTagName, false);
   }

   public testobject getTestobject() {
      // Returns whatever the base class holds in member slot 0, cast to testobject; a value of
      // another type there would raise ClassCastException.
      return (testobject) super.getMemberElement(0);
   }

   public boolean hasTestobject() {
      // Presence check for slot 0, delegated to the base class's hasMethod with the same index the
      // getter uses.
      return super.hasMethod(0);
   }

   public void setTestobject(testobject param) {
      // Stores into slot 0, the slot that getTestobject and hasTestobject read.
      super.setMemberBusinessElement(0, param);
   }

   public objectreturninout getObjectreturninout() {
      // Same pattern as getTestobject, but for slot 1.
      return (objectreturninout) super.getMemberElement(1);
   }

   public boolean hasObjectreturninout() {
      return super.hasMethod(1);
   }

   public void setObjectreturninout(objectreturninout param) {
      super.setMemberBusinessElement(1, param);
   }

   /**
    * The body is empty, but a call to it from another class still forces this class's static
    * initializer to run first.
    */
   static void initializeClass() {
   }

   public static IBusinessObjectMetadata retrieveMetadata() {
      // Built on the first call and cached; every later call returns the same object.
      if (s_metadata == null) {
         // Six method entries, get, has and set for each of the two members, at indexes 0 to 5 in
         // that order, plus one member entry per member.
         IMethodMetadata[] mtd = new IMethodMetadata[6];
         IMemberMetadata[] memtd = new IMemberMetadata[2];
         IMetadataFactory factory = BusinessObject.getMetadataFactory();
         IParameterMetadata returnParam = null;
         IPrimalObjectMetadata primalParam = null;
         IParameterMetadata[] params = null;
         IParameterMetadata methodParam = null;
         returnParam = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,
                                                       "testobject",
                                                       "com.valmeren.test.regression.typesafe.testobject",
                                                       null);
         params = new IParameterMetadata[] {
         };
         methodParam = null;
         // The adapter receives this class, the kind code 16 shared by both object getters, the
         // member index followed by 0, no name array, and the member's class.
         mtd[0] = factory.createMethodMetadata("getTestobject", params, returnParam,
                                               createBoMethodAdapter(objectreturninoutreturnClass, 16, new int[] {
                                                  0, 0
                                               }, (String[]) null, testobjectClass), null);
         params = new IParameterMetadata[] {
         };
         primalParam = factory.createPrimalObjectMetadata("boolean", "boolean", null);
         methodParam = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,
                                                       "hasTestobject",
                                                       primalParam,
                                                       null);
         // Has-checks use kind 19 with only the member index and no class, since the result is a
         // boolean described by primalParam.
         mtd[1] = factory.createMethodMetadata("hasTestobject", params, methodParam,
                                               createBoMethodAdapter(objectreturninoutreturnClass, 19, new int[] {
                                                  0
                                               }, (String[]) null, (Class) null), null);
         params = new IParameterMetadata[] {
            factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,
                                            "testobject",
                                            "com.valmeren.test.regression.typesafe.testobject",
                                            null)
         };
         methodParam = null;
         // Setters use kind 20 with the same index pair and class as the matching getter. There is
         // no return parameter, so methodParam is null.
         mtd[2] = factory.createMethodMetadata("setTestobject", params, methodParam,
                                               createBoMethodAdapter(objectreturninoutreturnClass, 20, new int[] {
                                                  0, 0
                                               }, (String[]) null, testobjectClass), null);
         returnParam = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,
                                                       "objectreturninout",
                                                       "com.valmeren.test.regression.typesafe.objectreturninout",
                                                       null);
         params = new IParameterMetadata[] {
         };
         methodParam = null;
         // Same shape as mtd[0], but for member index 1 and its class.
         mtd[3] = factory.createMethodMetadata("getObjectreturninout", params, returnParam,
                                               createBoMethodAdapter(objectreturninoutreturnClass, 16, new int[] {
                                                  1, 0
                                               }, (String[]) null, objectreturninoutClass), null);
         params = new IParameterMetadata[] {
         };
         primalParam = factory.createPrimalObjectMetadata("boolean", "boolean", null);
         methodParam = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,
                                                       "hasObjectreturninout",
                                                       primalParam,
                                                       null);
         mtd[4] = factory.createMethodMetadata("hasObjectreturninout", params, methodParam,
                                               createBoMethodAdapter(objectreturninoutreturnClass, 19, new int[] {
                                                  1
                                               }, (String[]) null, (Class) null), null);
         params = new IParameterMetadata[] {
            factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,
                                            "objectreturninout",
                                            "com.valmeren.test.regression.typesafe.objectreturninout",
                                            null)
         };
         methodParam = null;
         mtd[5] = factory.createMethodMetadata("setObjectreturninout", params, methodParam,
                                               createBoMethodAdapter(objectreturninoutreturnClass, 20, new int[] {
                                                  1, 0
                                               }, (String[]) null, objectreturninoutClass), null);
         // The accessor repeats the two 1 values given to createMemberMetadata, then passes member
         // index 0, -1 and false.
         memtd[0] =
                  factory.createMemberMetadata("testobject",
                                               "com.valmeren.test.regression.typesafe.testobject",
                                               1,
                                               1,
                                               BusinessObject.createBoMemberAccessor(objectreturninoutreturnClass,
                                                                                     "com.valmeren.test.regression.typesafe.testobject",
                                                                                     1,
                                                                                     1,
                                                                                     0,
                                                                                     -1,
                                                                                     false),
                                               null,
                                               false);
         // Same as memtd[0], but the accessor gets member index 1.
         memtd[1] =
                  factory.createMemberMetadata("objectreturninout",
                                               "com.valmeren.test.regression.typesafe.objectreturninout",
                                               1,
                                               1,
                                               BusinessObject.createBoMemberAccessor(objectreturninoutreturnClass,
                                                                                     "com.valmeren.test.regression.typesafe.objectreturninout",
                                                                                     1,
                                                                                     1,
                                                                                     1,
                                                                                     -1,
                                                                                     false),
                                               null,
                                               false);
         // Built after both arrays are full, since the factory receives them as they are. The
         // element name here is _TAG_NAME.
         s_metadata = factory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.objectreturninoutreturn",
                                                           _TAG_NAME,
                                                           mtd,
                                                           memtd,
                                                           null,
                                                           false);
      }

      return s_metadata;
   }

   // Resolves a class by name; a missing class is reported as a linkage error.
   static Class classForName(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         // A static initializer cannot throw a checked exception, so the failure becomes an Error
         // that keeps the original message. Thrown during class initialization, it stops this
         // class from loading.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
