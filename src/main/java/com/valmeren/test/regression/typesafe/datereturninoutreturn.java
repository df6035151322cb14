/*
 * Defines a business object with two string-valued members, `_date` and `datereturninout`, each
 * kept in a numbered slot of the BusinessObject base class. When the class is initialized, the
 * static block registers it under three tag names and builds a table from each member tag to its
 * slot. The constructor passes that shared table to the superclass, so all instances use it. The
 * typed getters, has-tests and setters work on the slots by index. retrieveMetadata builds a
 * description of the six accessors and two members through the metadata factory on its first call
 * and caches it in a static field for later calls.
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

public class datereturninoutreturn extends BusinessObject {

   /**
    * Element tag for the whole object; the constructor passes it to the superclass, and it is the
    * first of the three registered tag names.
    */
   static final String _TAG_NAME = "datereturninout";

   private static final String TAG__date
      = "_date";

   /**
    * Slot index paired with TAG__date: the accessors use the index, the setter also passes the
    * tag, and the tag table maps the tag to this index, so the two must change together.
    */
   private static final int m__date
      = 0;



   private static final String TAG_datereturninout
      = "datereturninout";

   /**
    * Slot numbers run from 0 to s_memberCount - 1, so adding a member means raising s_memberCount
    * and the sizes of the metadata arrays together.
    */
   private static final int m_datereturninout
      = 1;



   /**
    * Two scalar members and no repeating ones; the count also sizes the Hashtable and goes to the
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
    * Cache for retrieveMetadata; it stays null until the first call builds the description.
    */
   private static IBusinessObjectMetadata s_metadata
      = null;



   /**
    * Holds the Class object after the first loadClass call; each use tests it for null and loads
    * by name only when it is still empty, then reuses the stored value.
    */
   static Class datereturninoutreturnClass;

   static {
      {
         // The object is registered under its short tag, its simple class name and its fully
         // qualified name.
         String[] tagNames = new String[] {
            _TAG_NAME,
            "datereturninoutreturn",
            "com.valmeren.test.regression.typesafe.datereturninoutreturn"
         };

         // Empty because no member here is itself a business-object class; the same array is kept
         // in s_classElements so the constructor can pass it on.
         Class[] classElements = s_classElements
            = new Class[] {
            
         };

         // Registration runs during class initialization, before any instance exists, so a lookup
         // by any of the three tags can reach this class.
         BusinessObject.putBusinessObjectInfo(
            (datereturninoutreturnClass != null
               ? datereturninoutreturnClass
               : (datereturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.datereturninoutreturn"))),
            tagNames,
            classElements);
      }

      // Sized by the member count, with one entry for each member.
      s_elementsByTagName = new Hashtable(s_memberCount);

      // Key and slot come from the paired constants, so the tag `_date` resolves to slot 0.
      s_elementsByTagName.put(TAG__date, new int[] { m__date, -1, -1 });

      s_elementsByTagName.put(TAG_datereturninout, new int[] { m_datereturninout, -1, -1 });



   }

   /**
    * The JVM runs the static initializer before this constructor, so the tag table and class array
    * it passes are already filled.
    */
   public datereturninoutreturn()
   {
      super(
         _TAG_NAME,
         s_memberCount,
         s_vectorCount,
         s_classElements,
         s_elementsByTagName,
         false);
   }

   public String get_date()
   {
      // Reads slot 0 with type code 7 and returns it as a String; the same code 7 appears in this
      // member's metadata and accessor in retrieveMetadata.
      return getMemberElementPrimal(m__date, 7).getString();
   }

   public boolean has_date()
   {
      // Reports whether slot 0 holds a value, using the base class's hasMethod with the member
      // index.
      return hasMethod(m__date);
   }

   public void set_date(String val)
   {
      // Wraps the value with PrimalVal.getInstance and stores it in slot 0, passing the member tag
      // along with the slot.
      setMemberBusinessElementPrimal(m__date, PrimalVal.getInstance(val), TAG__date);
   }



   public String getDatereturninout()
   {
      // Same read as get_date but on slot 1, again with type code 7.
      return getMemberElementPrimal(m_datereturninout, 7).getString();
   }

   public boolean hasDatereturninout()
   {
      // Presence test for slot 1.
      return hasMethod(m_datereturninout);
   }

   public void setDatereturninout(String val)
   {
      // Stores into slot 1 under the tag `datereturninout`.
      setMemberBusinessElementPrimal(m_datereturninout, PrimalVal.getInstance(val), TAG_datereturninout);
   }





   /**
    * Calling this method ensures this business object's class initializer has been run.
    */
   static void initializeClass() {
   }




   /**
    * Builds the metadata only while s_metadata is null; once it is set, calls return the cached
    * object without using the factory.
    */
   public static IBusinessObjectMetadata retrieveMetadata() {
      if (s_metadata == null) {
         // Six entries, one for each public accessor: getter, has-test and setter of the first
         // member, then the same three for the second.
         IMethodMetadata[] methods = new IMethodMetadata[6];
         // Member entry i describes slot i, so members[0] is `_date` and members[1] is
         // `datereturninout`.
         IMemberMetadata[] members = new IMemberMetadata[2];
         
         /*
          * The metadataFactory is used to instantiate all of the
          * metadata-related objects. 
          */
         final IMetadataFactory metadataFactory = getMetadataFactory();

         // Unused placeholders for primitive type metadata.
         IPrimalObjectMetadata primvInt, primvLong, primvDouble, primvChar, primvBoolean, primvString, primvBinary;
         primvInt = primvLong = primvDouble = primvChar = primvBoolean = primvString = primvBinary = null;

         
         // Method: get_date()
         methods[0] = metadataFactory.createMethodMetadata(
            "get_date",
            new IParameterMetadata[]{},
            metadataFactory.createParameterMetadata(
               IParameterMetadata.SCOPE_OUT,
               "_date",
               metadataFactory.createPrimalObjectMetadata(
                  "java.lang.String",
                  "date",
                  null),
               null),
            createBoMethodAdapter(
               (datereturninoutreturnClass != null 
                  ? datereturninoutreturnClass 
                  : (datereturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.datereturninoutreturn"))),
               18,
               new int[]{0, 7},
               null,
               null),
            null);
         // Method: has_date()
         methods[1] = metadataFactory.createMethodMetadata(
            "has_date",
            new IParameterMetadata[]{},
            metadataFactory.createParameterMetadata(
               IParameterMetadata.SCOPE_OUT,
               "has_date",
               metadataFactory.createPrimalObjectMetadata(
                  "boolean",
                  "boolean",
                  null),
               null),
            createBoMethodAdapter(
               (datereturninoutreturnClass != null 
                  ? datereturninoutreturnClass 
                  : (datereturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.datereturninoutreturn"))),
               19,
               new int[]{0},
               null,
               null),
            null);
         // Method: set_date()
         methods[2] = metadataFactory.createMethodMetadata(
            "set_date",
            new IParameterMetadata[]{
               metadataFactory.createParameterMetadata(
                  IParameterMetadata.SCOPE_IN,
                  "_date",
                  metadataFactory.createPrimalObjectMetadata(
                     "java.lang.String",
                     "date",
                     null),
                  null)
            },
            null,
            createBoMethodAdapter(
               (datereturninoutreturnClass != null 
                  ? datereturninoutreturnClass 
                  : (datereturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.datereturninoutreturn"))),
               22,
               new int[]{0, 7},
               new String[] {
                  
         "_date" },
               
               null),
            null);
           
         // Method: getDatereturninout()
         methods[3] = metadataFactory.createMethodMetadata(
            "getDatereturninout",
            new IParameterMetadata[]{},
            metadataFactory.createParameterMetadata(
               IParameterMetadata.SCOPE_OUT,
               "datereturninout",
               metadataFactory.createPrimalObjectMetadata(
                  "java.lang.String",
                  "date",
                  null),
               null),
            createBoMethodAdapter(
               (datereturninoutreturnClass != null 
                  ? datereturninoutreturnClass 
                  : (datereturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.datereturninoutreturn"))),
               18,
               new int[]{1, 7},
               null,
               null),
            null);
         // Method: hasDatereturninout()
         methods[4] = metadataFactory.createMethodMetadata(
            "hasDatereturninout",
            new IParameterMetadata[]{},
            metadataFactory.createParameterMetadata(
               IParameterMetadata.SCOPE_OUT,
               "hasDatereturninout",
               metadataFactory.createPrimalObjectMetadata(
                  "boolean",
                  "boolean",
                  null),
               null),
            createBoMethodAdapter(
               (datereturninoutreturnClass != null 
                  ? datereturninoutreturnClass 
                  : (datereturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.datereturninoutreturn"))),
               19,
               new int[]{1},
               null,
               null),
            null);
         // Method: setDatereturninout()
         methods[5] = metadataFactory.createMethodMetadata(
            "setDatereturninout",
            new IParameterMetadata[]{
               metadataFactory.createParameterMetadata(
                  IParameterMetadata.SCOPE_IN,
                  "datereturninout",
                  metadataFactory.createPrimalObjectMetadata(
                     "java.lang.String",
                     "date",
                     null),
                  null)
            },
            null,
            createBoMethodAdapter(
               (datereturninoutreturnClass != null 
                  ? datereturninoutreturnClass 
                  : (datereturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.datereturninoutreturn"))),
               22,
               new int[]{1, 7},
               new String[] {
                  
         "datereturninout" },
               
               null),
            null);
           
            
         // Member: _date
         IPrimalObjectMetadata dateMemberType = metadataFactory.createPrimalObjectMetadata(
            "java.lang.String",
            "date",
            null);
         // The accessor gets the same type code 7, slot index and tag as the hand-written
         // accessors, so access driven by metadata reaches the same slot as get_date and set_date.
         members[0] = metadataFactory.createPrimalMemberMetadata(
            "_date",
            dateMemberType,
            1, 1,
            createPrimalMemberAccessor(
               datereturninoutreturnClass != null 
                  ? datereturninoutreturnClass 
                  : (datereturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.datereturninoutreturn")),
               dateMemberType,
               7,
               1,
               1,
               m__date,
               -1,
               TAG__date),
            null, false, false);
         // Member: datereturninout
         IPrimalObjectMetadata datereturninoutMemberType = metadataFactory.createPrimalObjectMetadata(
            "java.lang.String",
            "date",
            null);
         // Built like the entry above but bound to slot 1 and its tag.
         members[1] = metadataFactory.createPrimalMemberMetadata(
            "datereturninout",
            datereturninoutMemberType,
            1, 1,
            createPrimalMemberAccessor(
               datereturninoutreturnClass != null 
                  ? datereturninoutreturnClass 
                  : (datereturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.datereturninoutreturn")),
               datereturninoutMemberType,
               7,
               1,
               1,
               m_datereturninout,
               -1,
               TAG_datereturninout),
            null, false, false);
           
            
         // Combines the class names with the method and member arrays and stores the result, so
         // later calls skip all of the construction above.
         s_metadata = metadataFactory
            .createBusinessObjectMetadata(
               "com.valmeren.test.regression.typesafe.datereturninoutreturn",
               "datereturninoutreturn",
               methods,
               members,
               null,
               false);
      }
      return s_metadata;
   }





   /**
    * A missing class becomes a NoClassDefFoundError with the original message instead of a checked
    * exception, so the static initializer and retrieveMetadata can call this without declaring or
    * catching it.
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
