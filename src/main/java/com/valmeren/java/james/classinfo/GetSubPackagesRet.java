/*
 * Models the getSubPackages reply as an object holding an int element tagged getSubPackages at
 * member index 0 and a SubPackages element at member index 1. Instances read and write those two
 * members through the index-based calls of BusinessObject, and the typed methods only fix the
 * index, type and tag. Class loading runs the static block, which registers the class names and
 * member classes and fills the tag table and class array that every constructor call passes to the
 * superclass. retrieveMetadata lazily builds one description of the six accessors and two members
 * and caches it in a static field. Member indices must agree across the accessors, the tag table
 * and the metadata.
 */
package com.valmeren.java.james.classinfo;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.util.Dictionary;
import java.util.Hashtable;

public class GetSubPackagesRet extends BusinessObject {
   /**
    * Tag used for the element; the same literal is the first registered name.
    */
   static final String _TAG_NAME = "getSubPackages";
   private static final String TAG_getSubPackages = "getSubPackages";
   private static final String TAG_SubPackages = "SubPackages";
   /**
    * Member 0 is the int element and member 1 the SubPackages element; the accessors hard-code
    * these numbers instead of using the constants.
    */
   private static final int m_getSubPackages = 0;
   private static final int m_SubPackages = 1;
   /**
    * Position of SubPackages in s_classElements; it equals the third value stored for the
    * SubPackages tag.
    */
   private static final int c_SubPackages = 0;
   /**
    * Agree with the counts 2 and 0 given to the superclass and with the size of memberMetadata.
    */
   private static final int s_memberCount = 2;
   private static final int s_vectorCount = 0;
   /**
    * Tag-to-index table shared by all instances; the static block puts both entries before the
    * first constructor call can use it.
    */
   private static final Dictionary s_elementsByTagName = new Hashtable(2);
   /**
    * One-slot array filled with the SubPackages class by the static block.
    */
   private static final Class[] s_classElements = new Class[1];
   /**
    * Lazily built metadata; stays null until retrieveMetadata has run once without error.
    */
   private static IBusinessObjectMetadata s_metadata = null;
   /**
    * Lazily resolved Class objects; each use checks for null and calls class$ only the first time.
    */
   static Class subPackagesClass;
   static Class getSubPackagesRetClass;

   /**
    * Hands the tag, member count, vector count and the two static tables to BusinessObject.
    */
   public GetSubPackagesRet() {
      super("getSubPackages", 2, 0, s_classElements, s_elementsByTagName, false);
   }

   /**
    * Gets member 0 in its primal form and returns it as int; the second argument 3 repeats the
    * value used for this member in its accessor and adapters.
    */
   public int getGetSubPackages() {
      return this.getMemberElementPrimal(0, 3).getInt();
   }

   /**
    * Checks member index 0, the int element.
    */
   public boolean hasGetSubPackages() {
      return this.hasMethod(0);
   }

   /**
    * Boxes the int with PrimalVal.getInstance and stores it at member 0, naming the getSubPackages
    * tag.
    */
   public void setGetSubPackages(int value) {
      this.setMemberBusinessElementPrimal(0, PrimalVal.getInstance(value), "getSubPackages");
   }

   /**
    * Returns member 1 cast to SubPackages, the class registered for it in s_classElements.
    */
   public SubPackages getSubPackages() {
      return (SubPackages)this.getMemberElement(1);
   }

   public boolean hasSubPackages() {
      return this.hasMethod(1);
   }

   /**
    * Puts the SubPackages object into member 1 without a tag argument.
    */
   public void setSubPackages(SubPackages subPackages) {
      this.setMemberBusinessElement(1, subPackages);
   }

   /**
    * Has no body; a call to it from elsewhere triggers this class's static initialization.
    */
   static void initializeClass() {
   }

   /**
    * Only the first call builds the metadata; later calls return s_metadata. Entries 0 to 5
    * describe the getter, has-check and setter of the int member and then of the SubPackages
    * member, each with an adapter carrying the member index.
    */
   public static IBusinessObjectMetadata retrieveMetadata() {
      if (s_metadata == null) {
         IMethodMetadata[] methodMetadata = new IMethodMetadata[6];
         IMemberMetadata[] memberMetadata = new IMemberMetadata[2];
         IMetadataFactory factory = BusinessObject.getMetadataFactory();
         IParameterMetadata[] getSubPackagesParamMetadata = new IParameterMetadata[0];
         // The int element is described by the pair int and i4, which is created again for the
         // setter parameter and for member 0.
         IPrimalObjectMetadata getSubPackagesRetMetadata = factory.createPrimalObjectMetadata("int", "i4", null);
         IParameterMetadata getSubPackagesRetParamMetadata = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "getSubPackages", getSubPackagesRetMetadata, null);
         methodMetadata[0] = factory.createMethodMetadata("getGetSubPackages", getSubPackagesParamMetadata, getSubPackagesRetParamMetadata, BusinessObject.createBoMethodAdapter(getSubPackagesRetClass == null ? (getSubPackagesRetClass = class$("com.valmeren.java.james.classinfo.GetSubPackagesRet")) : getSubPackagesRetClass, 18, new int[]{0, 3}, (String[])null, (Class)null), null);
         getSubPackagesParamMetadata = new IParameterMetadata[0];
         getSubPackagesRetMetadata = factory.createPrimalObjectMetadata("boolean", "boolean", null);
         getSubPackagesRetParamMetadata = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasGetSubPackages", getSubPackagesRetMetadata, null);
         methodMetadata[1] = factory.createMethodMetadata("hasGetSubPackages", getSubPackagesParamMetadata, getSubPackagesRetParamMetadata, BusinessObject.createBoMethodAdapter(getSubPackagesRetClass == null ? (getSubPackagesRetClass = class$("com.valmeren.java.james.classinfo.GetSubPackagesRet")) : getSubPackagesRetClass, 19, new int[]{0}, (String[])null, (Class)null), null);
         getSubPackagesParamMetadata = new IParameterMetadata[1];
         getSubPackagesRetMetadata = factory.createPrimalObjectMetadata("int", "i4", null);
         getSubPackagesParamMetadata[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "getSubPackages", getSubPackagesRetMetadata, null);
         methodMetadata[2] = factory.createMethodMetadata("setGetSubPackages", getSubPackagesParamMetadata, (IParameterMetadata)null, BusinessObject.createBoMethodAdapter(getSubPackagesRetClass == null ? (getSubPackagesRetClass = class$("com.valmeren.java.james.classinfo.GetSubPackagesRet")) : getSubPackagesRetClass, 22, new int[]{0, 3}, new String[]{"getSubPackages"}, (Class)null), null);
         getSubPackagesParamMetadata = new IParameterMetadata[0];
         // The SubPackages parameter is described by its full class name, not by primal metadata.
         getSubPackagesRetParamMetadata = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "SubPackages", "com.valmeren.java.james.classinfo.SubPackages", null);
         methodMetadata[3] = factory.createMethodMetadata("getSubPackages", getSubPackagesParamMetadata, getSubPackagesRetParamMetadata, BusinessObject.createBoMethodAdapter(getSubPackagesRetClass == null ? (getSubPackagesRetClass = class$("com.valmeren.java.james.classinfo.GetSubPackagesRet")) : getSubPackagesRetClass, 16, new int[]{1, 0}, (String[])null, subPackagesClass == null ? (subPackagesClass = class$("com.valmeren.java.james.classinfo.SubPackages")) : subPackagesClass), null);
         getSubPackagesParamMetadata = new IParameterMetadata[0];
         getSubPackagesRetMetadata = factory.createPrimalObjectMetadata("boolean", "boolean", null);
         getSubPackagesRetParamMetadata = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasSubPackages", getSubPackagesRetMetadata, null);
         methodMetadata[4] = factory.createMethodMetadata("hasSubPackages", getSubPackagesParamMetadata, getSubPackagesRetParamMetadata, BusinessObject.createBoMethodAdapter(getSubPackagesRetClass == null ? (getSubPackagesRetClass = class$("com.valmeren.java.james.classinfo.GetSubPackagesRet")) : getSubPackagesRetClass, 19, new int[]{1}, (String[])null, (Class)null), null);
         getSubPackagesParamMetadata = new IParameterMetadata[1];
         getSubPackagesParamMetadata[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "SubPackages", "com.valmeren.java.james.classinfo.SubPackages", null);
         methodMetadata[5] = factory.createMethodMetadata("setSubPackages", getSubPackagesParamMetadata, (IParameterMetadata)null, BusinessObject.createBoMethodAdapter(getSubPackagesRetClass == null ? (getSubPackagesRetClass = class$("com.valmeren.java.james.classinfo.GetSubPackagesRet")) : getSubPackagesRetClass, 20, new int[]{1, 0}, (String[])null, subPackagesClass == null ? (subPackagesClass = class$("com.valmeren.java.james.classinfo.SubPackages")) : subPackagesClass), null);
         getSubPackagesRetMetadata = factory.createPrimalObjectMetadata("int", "i4", null);
         // Member 0 uses the getSubPackages tag and the same 3 value as getGetSubPackages.
         memberMetadata[0] = factory.createPrimalMemberMetadata("getSubPackages", getSubPackagesRetMetadata, 1, 1, BusinessObject.createPrimalMemberAccessor(getSubPackagesRetClass == null ? (getSubPackagesRetClass = class$("com.valmeren.java.james.classinfo.GetSubPackagesRet")) : getSubPackagesRetClass, getSubPackagesRetMetadata, 3, 1, 1, 0, -1, "getSubPackages"), null, false, false);
         memberMetadata[1] = factory.createMemberMetadata("SubPackages", "com.valmeren.java.james.classinfo.SubPackages", 1, 1, BusinessObject.createBoMemberAccessor(getSubPackagesRetClass == null ? (getSubPackagesRetClass = class$("com.valmeren.java.james.classinfo.GetSubPackagesRet")) : getSubPackagesRetClass, "com.valmeren.java.james.classinfo.SubPackages", 1, 1, 1, -1, false), null, false);
         // s_metadata is assigned last, so if any factory call throws, the cache stays empty and
         // the next call starts over.
         s_metadata = factory.createBusinessObjectMetadata("com.valmeren.java.james.classinfo.GetSubPackagesRet", "GetSubPackagesRet", methodMetadata, memberMetadata, null, false);
      }

      return s_metadata;
   }

   // Resolves a class by name for the cached class fields.
   static Class class$(String className) {
      // Wraps the checked ClassNotFoundException in an error, so callers of class$ need no try
      // block.
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   static {
      // The registered names are the tag, the short class name and the full class name; the
      // classes array lists the member type SubPackages.
      String[] names = new String[]{"getSubPackages", "GetSubPackagesRet", "com.valmeren.java.james.classinfo.GetSubPackagesRet"};
      Class[] classes = new Class[]{subPackagesClass == null ? (subPackagesClass = class$("com.valmeren.java.james.classinfo.SubPackages")) : subPackagesClass};
      // Initializes SubPackages before this class is passed to putBusinessObjectInfo.
      SubPackages.initializeClass();
      BusinessObject.putBusinessObjectInfo(getSubPackagesRetClass == null ? (getSubPackagesRetClass = class$("com.valmeren.java.james.classinfo.GetSubPackagesRet")) : getSubPackagesRetClass, names, classes);
      // In each entry the first value is the member index and the third is the s_classElements
      // slot, -1 for the int member and c_SubPackages for SubPackages.
      s_elementsByTagName.put("getSubPackages", new int[]{0, -1, -1});
      s_elementsByTagName.put("SubPackages", new int[]{1, -1, 0});
      s_classElements[0] = subPackagesClass == null ? (subPackagesClass = class$("com.valmeren.java.james.classinfo.SubPackages")) : subPackagesClass;
   }
}
