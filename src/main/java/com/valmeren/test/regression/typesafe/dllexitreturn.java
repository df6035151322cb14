/*
 * Defines a business object with no members, no accessors and no repeating elements. When the
 * class is initialized, it registers under three tag names with an empty class array. It then
 * leaves its tag table and class-element array null, and the constructor passes those nulls to the
 * superclass. retrieveMetadata builds, on its first call, a description with empty method and
 * member lists and caches it.
 */
package com.valmeren.test.regression.typesafe;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.util.Dictionary;

public class dllexitreturn extends BusinessObject {

   /**
    * Element tag passed to the superclass and registered first among the three names.
    */
   static final String _TAG_NAME = "dllexit";




   /**
    * No members, so there are no slot constants and no tag-table entries.
    */
   private static final int s_memberCount
      = 0;

   private static final int s_vectorCount
      = 0;

   private static final Dictionary s_elementsByTagName;

   private static final Class s_classElements[];

   private static IBusinessObjectMetadata s_metadata
      = null;



   static Class dllexitreturnClass;

   static {
      {
         // Registered under its short tag, its simple class name and its fully qualified name.
         String[] tagNames = new String[] {
            _TAG_NAME,
            "dllexitreturn",
            "com.valmeren.test.regression.typesafe.dllexitreturn"
         };

         // A fresh empty array is passed to the registration, while s_classElements stays separate
         // and is set to null below.
         Class[] classElements = new Class[] {
            
         };

         BusinessObject.putBusinessObjectInfo(
            (dllexitreturnClass != null
               ? dllexitreturnClass
               : (dllexitreturnClass = loadClass("com.valmeren.test.regression.typesafe.dllexitreturn"))),
            tagNames,
            classElements);
      }

      // With no members there is nothing to map, so the superclass receives null rather than an
      // empty table.
      s_elementsByTagName = null;

      s_classElements = null;



   }

   /**
    * Passes zero counts and the two null tables that the static initializer left.
    */
   public dllexitreturn()
   {
      super(
         _TAG_NAME,
         s_memberCount,
         s_vectorCount,
         s_classElements,
         s_elementsByTagName,
         false);
   }





   /**
    * Calling this method ensures this business object's class initializer has been run.
    */
   static void initializeClass() {
   }




   /**
    * Builds the description only while s_metadata is null and returns the cached object
    * afterwards.
    */
   public static IBusinessObjectMetadata retrieveMetadata() {
      if (s_metadata == null) {
         // Both arrays are empty, so the resulting description lists no methods and no members.
         IMethodMetadata[] methods = new IMethodMetadata[0];
         IMemberMetadata[] members = new IMemberMetadata[0];
         
         /*
          * The metadataFactory is used to instantiate all of the
          * metadata-related objects. 
          */
         final IMetadataFactory metadataFactory = getMetadataFactory();

         // Unused placeholders for primitive type metadata.
         IPrimalObjectMetadata primvInt, primvLong, primvDouble, primvChar, primvBoolean, primvString, primvBinary;
         primvInt = primvLong = primvDouble = primvChar = primvBoolean = primvString = primvBinary = null;

         

         s_metadata = metadataFactory
            .createBusinessObjectMetadata(
               "com.valmeren.test.regression.typesafe.dllexitreturn",
               "dllexitreturn",
               methods,
               members,
               null,
               false);
      }
      return s_metadata;
   }





   /**
    * Turns a missing class into a NoClassDefFoundError, so the static initializer can call this
    * without a checked exception.
    */
   static Class loadClass(String name)
   {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
