/*
 * Defines a business object with two members that hold java.util.Date values, `_datetime` and
 * `datetimereturninout`, each kept in a numbered slot of the BusinessObject base class. When the
 * class is initialized, the static block registers it under three tag names and builds a table
 * from each member tag to its slot. Every constructed instance receives that shared table. The
 * typed accessors read and write slots by index with type code 10. retrieveMetadata builds, on its
 * first call, a description of the six accessors and two members through the metadata factory and
 * caches it in a static field.
 */
package com.valmeren.test.regression.typesafe;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.util.Date;
import java.util.Dictionary;
import java.util.Hashtable;

public class datetimereturninoutreturn extends BusinessObject {

   /**
    * Element tag for the whole object; the constructor passes it to the superclass, and it is the
    * first of the three registered tag names.
    */
   static final String _TAG_NAME = "datetimereturninout";

   private static final String TAG__datetime
      = "_datetime";

   /**
    * Slot index paired with TAG__datetime; the accessors, the tag table and the member metadata
    * all rely on this pairing.
    */
   private static final int m__datetime
      = 0;



   private static final String TAG_datetimereturninout
      = "datetimereturninout";

   /**
    * Second slot; slot numbers run from 0 to s_memberCount - 1, so a new member needs a new index,
    * a larger count and larger metadata arrays.
    */
   private static final int m_datetimereturninout
      = 1;



   /**
    * Two scalar members and no repeating ones; the count also sizes the tag table and goes to the
    * superclass constructor.
    */
   private static final int s_memberCount
      = 2;

   private static final int s_vectorCount
      = 0;

   /**
    * Maps each member tag to an int triple whose first entry is the slot index; the other two
    * entries are -1 for both members here.
    */
   private static final Dictionary s_elementsByTagName;

   private static final Class s_classElements[];

   /**
    * Cache for retrieveMetadata; it stays null until the first call fills it.
    */
   private static IBusinessObjectMetadata s_metadata
      = null;



   /**
    * Holds the Class object after the first loadClass call; every use tests it for null and loads
    * by name only when it is empty.
    */
   static Class datetimereturninoutreturnClass;

   static {
      {
         // The object is registered under its short tag, its simple class name and its fully
         // qualified name.
         String[] tagNames = new String[] {
            _TAG_NAME,
            "datetimereturninoutreturn",
            "com.valmeren.test.regression.typesafe.datetimereturninoutreturn"
         };

         // No member here is a business-object class, so the array is empty; it is also kept in
         // s_classElements for the constructor.
         Class[] classElements = s_classElements
            = new Class[] {
            
         };

         // Registration happens during class initialization, before any instance exists, so a
         // lookup by any of the three tags can reach this class.
         BusinessObject.putBusinessObjectInfo(
            (datetimereturninoutreturnClass != null
               ? datetimereturninoutreturnClass
               : (datetimereturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.datetimereturninoutreturn"))),
            tagNames,
            classElements);
      }

      // Sized by the member count, with one entry for each member.
      s_elementsByTagName = new Hashtable(s_memberCount);

      // Maps the tag `_datetime` to slot 0.
      s_elementsByTagName.put(TAG__datetime, new int[] { m__datetime, -1, -1 });

      // Maps the tag `datetimereturninout` to slot 1.
      s_elementsByTagName.put(TAG_datetimereturninout, new int[] { m_datetimereturninout, -1, -1 });



   }

   /**
    * The static initializer has already run when this executes, so the tables passed to the
    * superclass are filled.
    */
   public datetimereturninoutreturn()
   {
      super(
         _TAG_NAME,
         s_memberCount,
         s_vectorCount,
         s_classElements,
         s_elementsByTagName,
         false);
   }

   public Date get_datetime()
   {
      // Reads slot 0 with type code 10 and converts it with getDate; the same code 10 appears in
      // this member's accessor metadata below.
      return getMemberElementPrimal(m__datetime, 10).getDate();
   }

   public boolean has_datetime()
   {
      // Reports whether slot 0 holds a value, through the base class's hasMethod with the member
      // index.
      return hasMethod(m__datetime);
   }

   public void set_datetime(Date val)
   {
      // Wraps the Date with PrimalVal.getInstance and stores it in slot 0, passing the member tag
      // along with the slot.
      setMemberBusinessElementPrimal(m__datetime, PrimalVal.getInstance(val), TAG__datetime);
   }



   public Date getDatetimereturninout()
   {
      // Same read as get_datetime but on slot 1.
      return getMemberElementPrimal(m_datetimereturninout, 10).getDate();
   }

   public boolean hasDatetimereturninout()
   {
      // Presence test for slot 1.
      return hasMethod(m_datetimereturninout);
   }

   public void setDatetimereturninout(Date val)
   {
      // Stores into slot 1 under the tag `datetimereturninout`.
      setMemberBusinessElementPrimal(m_datetimereturninout, PrimalVal.getInstance(val), TAG_datetimereturninout);
   }





   /**
    * Calling this method ensures this business object's class initializer has been run.
    */
   static void initializeClass() {
   }




   /**
    * Builds the description only while s_metadata is null and returns the cached object after
    * that.
    */
   public static IBusinessObjectMetadata retrieveMetadata() {
      if (s_metadata == null) {
         // Six entries, one for each public accessor: getter, has-test and setter for slot 0, then
         // the same three for slot 1.
         IMethodMetadata[] methods = new IMethodMetadata[6];
         // Member entry i describes slot i, so members[0] is `_datetime` and members[1] is
         // `datetimereturninout`.
         IMemberMetadata[] members = new IMemberMetadata[2];
         
         /*
          * The metadataFactory is used to instantiate all of the
          * metadata-related objects. 
          */
         final IMetadataFactory metadataFactory = getMetadataFactory();

         // Unused placeholders for primitive type metadata.
         IPrimalObjectMetadata primvInt, primvLong, primvDouble, primvChar, primvBoolean, primvString, primvBinary;
         primvInt = primvLong = primvDouble = primvChar = primvBoolean = primvString = primvBinary = null;

         
         // Method: get_datetime()
         methods[0] = metadataFactory.createMethodMetadata(
            "get_datetime",
            new IParameterMetadata[]{},
            metadataFactory.createParameterMetadata(
               IParameterMetadata.SCOPE_OUT,
               "_datetime",
               metadataFactory.createPrimalObjectMetadata(
                  "java.util.Date",
                  "dateTime",
                  null),
               null),
            createBoMethodAdapter(
               (datetimereturninoutreturnClass != null 
                  ? datetimereturninoutreturnClass 
                  : (datetimereturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.datetimereturninoutreturn"))),
               18,
               new int[]{0, 10},
               null,
               null),
            null);
         // Method: has_datetime()
         methods[1] = metadataFactory.createMethodMetadata(
            "has_datetime",
            new IParameterMetadata[]{},
            metadataFactory.createParameterMetadata(
               IParameterMetadata.SCOPE_OUT,
               "has_datetime",
               metadataFactory.createPrimalObjectMetadata(
                  "boolean",
                  "boolean",
                  null),
               null),
            createBoMethodAdapter(
               (datetimereturninoutreturnClass != null 
                  ? datetimereturninoutreturnClass 
                  : (datetimereturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.datetimereturninoutreturn"))),
               19,
               new int[]{0},
               null,
               null),
            null);
         // Method: set_datetime()
         methods[2] = metadataFactory.createMethodMetadata(
            "set_datetime",
            new IParameterMetadata[]{
               metadataFactory.createParameterMetadata(
                  IParameterMetadata.SCOPE_IN,
                  "_datetime",
                  metadataFactory.createPrimalObjectMetadata(
                     "java.util.Date",
                     "dateTime",
                     null),
                  null)
            },
            null,
            createBoMethodAdapter(
               (datetimereturninoutreturnClass != null 
                  ? datetimereturninoutreturnClass 
                  : (datetimereturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.datetimereturninoutreturn"))),
               22,
               new int[]{0, 10},
               new String[] {
                  
         "_datetime" },
               
               null),
            null);
           
         // Method: getDatetimereturninout()
         methods[3] = metadataFactory.createMethodMetadata(
            "getDatetimereturninout",
            new IParameterMetadata[]{},
            metadataFactory.createParameterMetadata(
               IParameterMetadata.SCOPE_OUT,
               "datetimereturninout",
               metadataFactory.createPrimalObjectMetadata(
                  "java.util.Date",
                  "dateTime",
                  null),
               null),
            createBoMethodAdapter(
               (datetimereturninoutreturnClass != null 
                  ? datetimereturninoutreturnClass 
                  : (datetimereturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.datetimereturninoutreturn"))),
               18,
               new int[]{1, 10},
               null,
               null),
            null);
         // Method: hasDatetimereturninout()
         methods[4] = metadataFactory.createMethodMetadata(
            "hasDatetimereturninout",
            new IParameterMetadata[]{},
            metadataFactory.createParameterMetadata(
               IParameterMetadata.SCOPE_OUT,
               "hasDatetimereturninout",
               metadataFactory.createPrimalObjectMetadata(
                  "boolean",
                  "boolean",
                  null),
               null),
            createBoMethodAdapter(
               (datetimereturninoutreturnClass != null 
                  ? datetimereturninoutreturnClass 
                  : (datetimereturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.datetimereturninoutreturn"))),
               19,
               new int[]{1},
               null,
               null),
            null);
         // Method: setDatetimereturninout()
         methods[5] = metadataFactory.createMethodMetadata(
            "setDatetimereturninout",
            new IParameterMetadata[]{
               metadataFactory.createParameterMetadata(
                  IParameterMetadata.SCOPE_IN,
                  "datetimereturninout",
                  metadataFactory.createPrimalObjectMetadata(
                     "java.util.Date",
                     "dateTime",
                     null),
                  null)
            },
            null,
            createBoMethodAdapter(
               (datetimereturninoutreturnClass != null 
                  ? datetimereturninoutreturnClass 
                  : (datetimereturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.datetimereturninoutreturn"))),
               22,
               new int[]{1, 10},
               new String[] {
                  
         "datetimereturninout" },
               
               null),
            null);
           
            
         // Member: _datetime
         IPrimalObjectMetadata datetimeMemberType = metadataFactory.createPrimalObjectMetadata(
            "java.util.Date",
            "dateTime",
            null);
         // The accessor gets type code 10, slot index m__datetime and the member tag, matching
         // what get_datetime and set_datetime use, so access driven by metadata and the typed
         // methods reach the same slot.
         members[0] = metadataFactory.createPrimalMemberMetadata(
            "_datetime",
            datetimeMemberType,
            1, 1,
            createPrimalMemberAccessor(
               datetimereturninoutreturnClass != null 
                  ? datetimereturninoutreturnClass 
                  : (datetimereturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.datetimereturninoutreturn")),
               datetimeMemberType,
               10,
               1,
               1,
               m__datetime,
               -1,
               TAG__datetime),
            null, false, false);
         // Member: datetimereturninout
         IPrimalObjectMetadata datetimereturninoutMemberType = metadataFactory.createPrimalObjectMetadata(
            "java.util.Date",
            "dateTime",
            null);
         // Built like the entry above but bound to slot 1 and its tag.
         members[1] = metadataFactory.createPrimalMemberMetadata(
            "datetimereturninout",
            datetimereturninoutMemberType,
            1, 1,
            createPrimalMemberAccessor(
               datetimereturninoutreturnClass != null 
                  ? datetimereturninoutreturnClass 
                  : (datetimereturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.datetimereturninoutreturn")),
               datetimereturninoutMemberType,
               10,
               1,
               1,
               m_datetimereturninout,
               -1,
               TAG_datetimereturninout),
            null, false, false);
           
            
         // Combines the class names with the method and member arrays into the cached description,
         // so later calls skip the construction above.
         s_metadata = metadataFactory
            .createBusinessObjectMetadata(
               "com.valmeren.test.regression.typesafe.datetimereturninoutreturn",
               "datetimereturninoutreturn",
               methods,
               members,
               null,
               false);
      }
      return s_metadata;
   }





   /**
    * Turns a missing class into a NoClassDefFoundError with the original message, so the static
    * initializer and retrieveMetadata can call this without handling a checked exception.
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
