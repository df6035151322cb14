/*
 * Models the getClasses reply as an object with two members: an int element tagged getClasses at
 * member index 0 and a Classes element at member index 1. The typed getters, has-checks and
 * setters pass those indices to the generic member access inherited from BusinessObject. The
 * static initializer registers the class with BusinessObject and fills the tag table and
 * class-element array, which the constructor then hands to the superclass. retrieveMetadata
 * describes the same six accessors and two members through the metadata factory, builds that
 * description once and returns the cached copy afterwards. The member indices in the accessors,
 * the tag table and the metadata must stay in step.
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

public class GetClassesRet extends BusinessObject {
   /**
    * Tag of this element; the constructor and the registration names repeat the same literal.
    */
   static final String _TAG_NAME = "getClasses";
   private static final String TAG_getClasses = "getClasses";
   private static final String TAG_Classes = "Classes";
   /**
    * Member indices for the int and the Classes element; the accessors pass these values as
    * literals, so renumbering means changing both.
    */
   private static final int m_getClasses = 0;
   private static final int m_Classes = 1;
   /**
    * Slot of Classes in s_classElements, matching the third entry stored for the Classes tag in
    * the static block.
    */
   private static final int c_Classes = 0;
   /**
    * Match the 2 members and 0 vectors passed to the superclass and the two member metadata
    * entries.
    */
   private static final int s_memberCount = 2;
   private static final int s_vectorCount = 0;
   /**
    * Maps each tag to an int array whose first entry is the member index; the static block fills
    * it, and the language runs that block before any constructor can read the map.
    */
   private static final Dictionary s_elementsByTagName = new Hashtable(2);
   /**
    * Holds the Classes type at index c_Classes; set in the static block.
    */
   private static final Class[] s_classElements = new Class[1];
   /**
    * Cached result of retrieveMetadata; null until the first call completes.
    */
   private static IBusinessObjectMetadata s_metadata = null;
   /**
    * Class objects looked up once through class$ and reused on later checks.
    */
   static Class classesClass;
   static Class getClassesRetClass;

   /**
    * Passes the tag, the member and vector counts and the static tables the initializer has
    * already filled.
    */
   public GetClassesRet() {
      super("getClasses", 2, 0, s_classElements, s_elementsByTagName, false);
   }

   /**
    * Reads member 0 as a primal value and unwraps it to int; the 3 is the same value given to this
    * member's accessor and method adapters.
    */
   public int getGetClasses() {
      return this.getMemberElementPrimal(0, 3).getInt();
   }

   public boolean hasGetClasses() {
      return this.hasMethod(0);
   }

   /**
    * Wraps the int in a PrimalVal and stores it at member 0 under the getClasses tag.
    */
   public void setGetClasses(int value) {
      this.setMemberBusinessElementPrimal(0, PrimalVal.getInstance(value), "getClasses");
   }

   /**
    * Fetches member 1 and casts it to Classes, the type registered for that member in
    * s_classElements.
    */
   public Classes getClasses() {
      return (Classes)this.getMemberElement(1);
   }

   public boolean hasClasses() {
      return this.hasMethod(1);
   }

   /**
    * Stores the Classes object at member 1; unlike the int setter, no tag is passed.
    */
   public void setClasses(Classes classes) {
      this.setMemberBusinessElement(1, classes);
   }

   /**
    * Empty; calling it from another class forces this class's static initializer to run first.
    */
   static void initializeClass() {
   }

   /**
    * Method entries 0 to 5 follow the accessor order of this class, and each adapter names its
    * member index; member entries 0 and 1 describe the int and the Classes element.
    */
   public static IBusinessObjectMetadata retrieveMetadata() {
      if (s_metadata == null) {
         IMethodMetadata[] methodMetadata = new IMethodMetadata[6];
         IMemberMetadata[] memberMetadata = new IMemberMetadata[2];
         IMetadataFactory factory = BusinessObject.getMetadataFactory();
         IParameterMetadata[] getClassesParamMetadata = new IParameterMetadata[0];
         // The int member is described as type int with schema type i4; the same pair is rebuilt
         // for the setter and for member 0.
         IPrimalObjectMetadata getClassesRetMetadata = factory.createPrimalObjectMetadata("int", "i4", null);
         IParameterMetadata getClassesRetParamMetadata = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "getClasses", getClassesRetMetadata, null);
         methodMetadata[0] = factory.createMethodMetadata("getGetClasses", getClassesParamMetadata, getClassesRetParamMetadata, BusinessObject.createBoMethodAdapter(getClassesRetClass == null ? (getClassesRetClass = class$("com.valmeren.java.james.classinfo.GetClassesRet")) : getClassesRetClass, 18, new int[]{0, 3}, (String[])null, (Class)null), null);
         getClassesParamMetadata = new IParameterMetadata[0];
         getClassesRetMetadata = factory.createPrimalObjectMetadata("boolean", "boolean", null);
         getClassesRetParamMetadata = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasGetClasses", getClassesRetMetadata, null);
         methodMetadata[1] = factory.createMethodMetadata("hasGetClasses", getClassesParamMetadata, getClassesRetParamMetadata, BusinessObject.createBoMethodAdapter(getClassesRetClass == null ? (getClassesRetClass = class$("com.valmeren.java.james.classinfo.GetClassesRet")) : getClassesRetClass, 19, new int[]{0}, (String[])null, (Class)null), null);
         getClassesParamMetadata = new IParameterMetadata[1];
         getClassesRetMetadata = factory.createPrimalObjectMetadata("int", "i4", null);
         getClassesParamMetadata[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "getClasses", getClassesRetMetadata, null);
         methodMetadata[2] = factory.createMethodMetadata("setGetClasses", getClassesParamMetadata, (IParameterMetadata)null, BusinessObject.createBoMethodAdapter(getClassesRetClass == null ? (getClassesRetClass = class$("com.valmeren.java.james.classinfo.GetClassesRet")) : getClassesRetClass, 22, new int[]{0, 3}, new String[]{"getClasses"}, (Class)null), null);
         getClassesParamMetadata = new IParameterMetadata[0];
         // Object-typed parameters are described by class name instead of primal metadata.
         getClassesRetParamMetadata = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "Classes", "com.valmeren.java.james.classinfo.Classes", null);
         methodMetadata[3] = factory.createMethodMetadata("getClasses", getClassesParamMetadata, getClassesRetParamMetadata, BusinessObject.createBoMethodAdapter(getClassesRetClass == null ? (getClassesRetClass = class$("com.valmeren.java.james.classinfo.GetClassesRet")) : getClassesRetClass, 16, new int[]{1, 0}, (String[])null, classesClass == null ? (classesClass = class$("com.valmeren.java.james.classinfo.Classes")) : classesClass), null);
         getClassesParamMetadata = new IParameterMetadata[0];
         getClassesRetMetadata = factory.createPrimalObjectMetadata("boolean", "boolean", null);
         getClassesRetParamMetadata = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasClasses", getClassesRetMetadata, null);
         methodMetadata[4] = factory.createMethodMetadata("hasClasses", getClassesParamMetadata, getClassesRetParamMetadata, BusinessObject.createBoMethodAdapter(getClassesRetClass == null ? (getClassesRetClass = class$("com.valmeren.java.james.classinfo.GetClassesRet")) : getClassesRetClass, 19, new int[]{1}, (String[])null, (Class)null), null);
         getClassesParamMetadata = new IParameterMetadata[1];
         getClassesParamMetadata[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "Classes", "com.valmeren.java.james.classinfo.Classes", null);
         methodMetadata[5] = factory.createMethodMetadata("setClasses", getClassesParamMetadata, (IParameterMetadata)null, BusinessObject.createBoMethodAdapter(getClassesRetClass == null ? (getClassesRetClass = class$("com.valmeren.java.james.classinfo.GetClassesRet")) : getClassesRetClass, 20, new int[]{1, 0}, (String[])null, classesClass == null ? (classesClass = class$("com.valmeren.java.james.classinfo.Classes")) : classesClass), null);
         getClassesRetMetadata = factory.createPrimalObjectMetadata("int", "i4", null);
         memberMetadata[0] = factory.createPrimalMemberMetadata("getClasses", getClassesRetMetadata, 1, 1, BusinessObject.createPrimalMemberAccessor(getClassesRetClass == null ? (getClassesRetClass = class$("com.valmeren.java.james.classinfo.GetClassesRet")) : getClassesRetClass, getClassesRetMetadata, 3, 1, 1, 0, -1, "getClasses"), null, false, false);
         memberMetadata[1] = factory.createMemberMetadata("Classes", "com.valmeren.java.james.classinfo.Classes", 1, 1, BusinessObject.createBoMemberAccessor(getClassesRetClass == null ? (getClassesRetClass = class$("com.valmeren.java.james.classinfo.GetClassesRet")) : getClassesRetClass, "com.valmeren.java.james.classinfo.Classes", 1, 1, 1, -1, false), null, false);
         // The cache is assigned only after every factory call returns, so if one throws,
         // s_metadata stays null and a later call rebuilds it.
         s_metadata = factory.createBusinessObjectMetadata("com.valmeren.java.james.classinfo.GetClassesRet", "GetClassesRet", methodMetadata, memberMetadata, null, false);
      }

      return s_metadata;
   }

   // Resolves a class by name for the cached class fields.
   static Class class$(String className) {
      // Turns the checked ClassNotFoundException into an error, so the inline lookups in the
      // static block and in retrieveMetadata need no try block.
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   static {
      // Registers the tag, short name and full name with the member classes;
      // Classes.initializeClass runs first so that class is initialised before this one is
      // recorded.
      String[] names = new String[]{"getClasses", "GetClassesRet", "com.valmeren.java.james.classinfo.GetClassesRet"};
      Class[] classes = new Class[]{classesClass == null ? (classesClass = class$("com.valmeren.java.james.classinfo.Classes")) : classesClass};
      Classes.initializeClass();
      BusinessObject.putBusinessObjectInfo(getClassesRetClass == null ? (getClassesRetClass = class$("com.valmeren.java.james.classinfo.GetClassesRet")) : getClassesRetClass, names, classes);
      // The first value is the member index; the third is c_Classes for the Classes tag and -1 for
      // the int member.
      s_elementsByTagName.put("getClasses", new int[]{0, -1, -1});
      s_elementsByTagName.put("Classes", new int[]{1, -1, 0});
      s_classElements[0] = classesClass == null ? (classesClass = class$("com.valmeren.java.james.classinfo.Classes")) : classesClass;
   }
}
