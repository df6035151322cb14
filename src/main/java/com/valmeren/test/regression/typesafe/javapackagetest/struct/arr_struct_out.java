/*
 * Wraps a generic BusinessObject as a typed list of struct elements, stored as one repeated member
 * under the tag "struct". Two static blocks run in textual order: the first maps the tag to its
 * index triple and records struct as the element class, and the second registers this class with
 * BusinessObject under its namespace names, with struct as parent. Every instance method passes
 * member index m_struct and vector index v_struct to an inherited generic list operation.
 * retrieveMetadata builds a description of the eight list methods and the single member on its
 * first call and caches it in s_metadata.
 */
package com.valmeren.test.regression.typesafe.javapackagetest.struct;

import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;

public class arr_struct_out
   extends com.garrarix.b3.boi1.BusinessObject
{
   /**
    * Passed to the superclass constructor and used as the first two namespace entries when the
    * class is registered.
    */
   public static final String _TAG_NAME = "arr_struct_out";

   /**
    * Index of the only member. It selects the slot in s_classElements and is the first argument of
    * every add, set, insert and remove call below.
    */
   private static final int m_struct = 0;
   private static final String TAG_struct = "struct";

   /**
    * Evaluates to 1. It sizes both static tables and is passed to super, so a new member needs
    * this count, the tables and the index constants to change together.
    */
   private static final int s_memberCount = 0+ 1;

   /**
    * Vector slot read and written by all the list methods; with one repeated member it is 0.
    */
   private static final int v_struct = 0;

   /**
    * Only stored in the tag table and in the adapter index arrays; its use is decided by
    * BusinessObject.
    */
   private static final int c_struct = 0;

   private static final int s_vectorCount = 0+ 1;

   /**
    * Class caches filled lazily by the "x != null ? x : (x = loadClass(...))" pattern, so the
    * lookup runs at first use and later uses reuse the stored value.
    */
   static Class arrStructOutClass;
   static Class structClass;

   /**
    * Static and shared by every instance. It maps a tag name to {member index, vector index, c
    * index}, here "struct" to {0, 0, 0}.
    */
   private static final java.util.Dictionary s_elementsByTagName = new java.util.Hashtable(s_memberCount);
   private static final Class[] s_classElements = new Class[s_memberCount];
   static { 
      // This block runs after the two tables above exist, because static initializers run in
      // textual order.
      s_elementsByTagName.put(TAG_struct, new int[]{m_struct, v_struct, c_struct});
      // structClass is still null here, so this call loads it; the second static block then reuses
      // the cached value.
      s_classElements[m_struct] = structClass != null ? structClass : (structClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.struct"));
   }

   public arr_struct_out()
   {
      // Every instance receives the same static tag map and class array, so changing them affects
      // all instances.
      super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
   }

   public static void initializeClass()
   {
   }

   static
   {
      // Entries 0 and 1 are the tag name and entry 2 is the fully qualified class name.
      String[] namespaces = new String[3];
      namespaces[0] = _TAG_NAME;
      namespaces[1] = _TAG_NAME;
      namespaces[2] = "com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct_out";

      Class[] parentClasses = new Class[1];
      parentClasses[0] = structClass != null ? structClass : (structClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.struct"));
      // Forces struct's static initialization to finish before this class registers struct as its
      // parent.
      struct.initializeClass();
      // Registers this class with BusinessObject; arrStructOutClass is loaded here on first use.
      com.garrarix.b3.boi1.BusinessObject.putBusinessObjectInfo(arrStructOutClass != null ? arrStructOutClass : (arrStructOutClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct_out")), namespaces, parentClasses); 
   }

   public void addStruct(com.valmeren.test.regression.typesafe.javapackagetest.struct.struct struct)
   {
      // No checks are made here; a null or duplicate struct is passed straight to the inherited
      // method.
      addMemberBusinessElement(m_struct, struct, v_struct);
   }

   public int sizeStruct()
   {
      // Returns the element count of vector v_struct, so a valid index runs from 0 to this value
      // minus 1.
      return sizeVectorElements(v_struct);
   }

   public com.valmeren.test.regression.typesafe.javapackagetest.struct.struct getStructAt(int index)
      throws IndexOutOfBoundsException
   {
      // The cast throws ClassCastException if the stored element is not a struct.
      return (com.valmeren.test.regression.typesafe.javapackagetest.struct.struct)vectorElementsAt(v_struct, index);
   }

   public void setStructAt(com.valmeren.test.regression.typesafe.javapackagetest.struct.struct struct, int index)
      throws IndexOutOfBoundsException
   {
      // Replaces the element at index and keeps the vector length the same.
      setMemberBusinessElementAt(m_struct, struct, v_struct, index);
   }

   public void insertStructAt(com.valmeren.test.regression.typesafe.javapackagetest.struct.struct struct, int index)
      throws IndexOutOfBoundsException
   {
      // Inserts at index rather than appending.
      insertMemberBusinessElementAt(m_struct, struct, v_struct, index);
   }

   public void removeAllStruct()
   {
      // Clears the whole v_struct vector for member m_struct.
      removeAllMemberBusinessElement(m_struct, v_struct);
   }

   public void removeStructAt(int index)
      throws IndexOutOfBoundsException
   {
      // The string "v_struct" is passed as a name argument, the same value listed for this
      // method's adapter further down.
      removeMemberBusinessElementAt(m_struct, v_struct, index, "v_struct");
   }

   public boolean removeStruct(com.valmeren.test.regression.typesafe.javapackagetest.struct.struct struct)
      throws IndexOutOfBoundsException
   {
      // Returns the inherited method's boolean, which the metadata exposes as the out parameter
      // "removed".
      return removeMemberBusinessElement(m_struct, struct, v_struct, "v_struct");
   }

   /**
    * Stays null until the first retrieveMetadata call, which fills it; later calls return the
    * cached object.
    */
   private static IBusinessObjectMetadata s_metadata = null;
   /**
    * Retrieves meta data information about the BusinessObject.
    * @return Metadata for the BusinessObject
    */
   public static IBusinessObjectMetadata retrieveMetadata()
   {
      if (s_metadata == null) {
         // Sized for exactly eight method slots (0 to 7) and one member slot, each filled once
         // below, so adding a list method means growing this array and adding a block.
         com.garrarix.b3.boi1.metadata.IMethodMetadata[] methodsMetadata = new com.garrarix.b3.boi1.metadata.IMethodMetadata[8];
         com.garrarix.b3.boi1.metadata.IMemberMetadata[] membersMetadata = new com.garrarix.b3.boi1.metadata.IMemberMetadata[1];

         com.garrarix.b3.boi1.metadata.IParameterMetadata    parameterMetadata;
         com.garrarix.b3.boi1.metadata.IParameterMetadata[]  parametersMetadata;
         com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata primalMetadata;
         String[]                                            elementMetadata;
         String[]                                            elementsMetadata;
         com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata businessObjectMetadata;

         // All metadata objects below come from this factory, which BusinessObject supplies.
         com.garrarix.b3.boi1.metadata.IMetadataFactory metadataFactory = com.garrarix.b3.boi1.BusinessObject.getMetadataFactory();
         // Reset before the blocks so each local is assigned before any read.
         primalMetadata   = null;
         parameterMetadata = null;
         elementsMetadata = null;
         elementMetadata  = null;
         businessObjectMetadata = null;
         // Methods

         // sizeStruct
         {
            parametersMetadata = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
            // Pairs the Java type "int" with the type name "ui2" and a one-line description,
            // reused for every index and size value.
            primalMetadata = metadataFactory.createPrimalObjectMetadata("int", "ui2", new String[]{"Unsigned, 2 byte integer"});
            parameterMetadata = metadataFactory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "size", primalMetadata,  null);
            // Each adapter gets this class, a per-method integer code passed as written, the index
            // array for its member data, an optional name array and an element class; methods that
            // return no struct pass null for the class.
            methodsMetadata[0] = metadataFactory.createMethodMetadata("sizeStruct", parametersMetadata, parameterMetadata, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(arrStructOutClass != null ? arrStructOutClass : (arrStructOutClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct_out")), 15, new int[]{m_struct}, null, null), null);
 
         }

         // getStructAt
         {
            parametersMetadata = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
            primalMetadata = metadataFactory.createPrimalObjectMetadata("int", "ui2", new String[]{"Unsigned, 2 byte integer"});
            // The index parameter is described as "i" here while the Java method names it index.
            parametersMetadata[0] = metadataFactory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "i", primalMetadata,  new String[]{"Array index"});
            // Struct-typed parameters are described by class name string rather than by primal
            // metadata.
            parameterMetadata = metadataFactory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "struct", "com.valmeren.test.regression.typesafe.javapackagetest.struct.struct",  null);
            methodsMetadata[1] = metadataFactory.createMethodMetadata("getStructAt", parametersMetadata, parameterMetadata, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(arrStructOutClass != null ? arrStructOutClass : (arrStructOutClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct_out")), 0, new int[]{v_struct, c_struct}, null, structClass != null ? structClass : (structClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.struct"))), null);
 
         }

         // addStruct
         {
            parametersMetadata = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
            parametersMetadata[0] = metadataFactory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "struct", "com.valmeren.test.regression.typesafe.javapackagetest.struct.struct",  null);
            // A null return parameter marks a method with no return value.
            parameterMetadata = null;
            methodsMetadata[2] = metadataFactory.createMethodMetadata("addStruct", parametersMetadata, parameterMetadata, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(arrStructOutClass != null ? arrStructOutClass : (arrStructOutClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct_out")), 3, new int[]{m_struct, v_struct, c_struct}, null, structClass != null ? structClass : (structClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.struct"))), null);
 
         }

         // setStructAt
         {
            parametersMetadata = new com.garrarix.b3.boi1.metadata.IParameterMetadata[2];
            parametersMetadata[0] = metadataFactory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "struct", "com.valmeren.test.regression.typesafe.javapackagetest.struct.struct",  null);
            primalMetadata = metadataFactory.createPrimalObjectMetadata("int", "ui2", new String[]{"Unsigned, 2 byte integer"});
            parametersMetadata[1] = metadataFactory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "i", primalMetadata,  new String[]{"Array index"});
            parameterMetadata = null;
            methodsMetadata[3] = metadataFactory.createMethodMetadata("setStructAt", parametersMetadata, parameterMetadata, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(arrStructOutClass != null ? arrStructOutClass : (arrStructOutClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct_out")), 6, new int[]{m_struct, v_struct, c_struct}, null, structClass != null ? structClass : (structClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.struct"))), null);
 
         }

         // insertStructAt
         {
            parametersMetadata = new com.garrarix.b3.boi1.metadata.IParameterMetadata[2];
            parametersMetadata[0] = metadataFactory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "struct", "com.valmeren.test.regression.typesafe.javapackagetest.struct.struct",  null);
            primalMetadata = metadataFactory.createPrimalObjectMetadata("int", "ui2", new String[]{"Unsigned, 2 byte integer"});
            parametersMetadata[1] = metadataFactory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "i", primalMetadata,  new String[]{"Array index"});
            parameterMetadata = null;
            methodsMetadata[4] = metadataFactory.createMethodMetadata("insertStructAt", parametersMetadata, parameterMetadata, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(arrStructOutClass != null ? arrStructOutClass : (arrStructOutClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct_out")), 9, new int[]{m_struct, v_struct, c_struct}, null, structClass != null ? structClass : (structClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.struct"))), null);
 
         }

         // removeAllStruct
         {
            parametersMetadata = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
            parameterMetadata = null;
            methodsMetadata[5] = metadataFactory.createMethodMetadata("removeAllStruct", parametersMetadata, parameterMetadata, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(arrStructOutClass != null ? arrStructOutClass : (arrStructOutClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct_out")), 12, new int[]{m_struct, v_struct}, null, null), null);
 
         }

         // removeStructAt
         {
            parametersMetadata = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
            primalMetadata = metadataFactory.createPrimalObjectMetadata("int", "ui2", new String[]{"Unsigned, 2 byte integer"});
            parametersMetadata[0] = metadataFactory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "i", primalMetadata,  new String[]{"Array index"});
            parameterMetadata = null;
            // The name array {"v_struct"} matches the string removeStructAt passes to the
            // inherited method.
            methodsMetadata[6] = metadataFactory.createMethodMetadata("removeStructAt", parametersMetadata, parameterMetadata, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(arrStructOutClass != null ? arrStructOutClass : (arrStructOutClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct_out")), 13, new int[]{m_struct, v_struct}, new String[]{"v_struct"}, null), null);
 
         }

         // removeStruct
         {
            parametersMetadata = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
            parametersMetadata[0] = metadataFactory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "struct", "com.valmeren.test.regression.typesafe.javapackagetest.struct.struct",  null);
            // Describes the boolean result of removeStruct.
            primalMetadata = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            parameterMetadata = metadataFactory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "removed", primalMetadata,  null);
            methodsMetadata[7] = metadataFactory.createMethodMetadata("removeStruct", parametersMetadata, parameterMetadata, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(arrStructOutClass != null ? arrStructOutClass : (arrStructOutClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct_out")), 14, new int[]{m_struct, v_struct}, new String[]{"v_struct"}, null), null);
 
         }
         // Members

         // struct
         {
            // The accessor receives m_struct and v_struct, so reads through the metadata reach the
            // same storage as the typed list methods.
            membersMetadata[0] = metadataFactory.createMemberMetadata("struct", "com.valmeren.test.regression.typesafe.javapackagetest.struct.struct", 0, -1, com.garrarix.b3.boi1.BusinessObject.createBoMemberAccessor(arrStructOutClass != null ? arrStructOutClass : (arrStructOutClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct_out")), "com.valmeren.test.regression.typesafe.javapackagetest.struct.struct", 0, -1, m_struct, v_struct, false), null, false);

         }
         // Business Object
         {
            elementsMetadata = null;
            // Assigning s_metadata here is what makes later calls skip the whole build.
            s_metadata = metadataFactory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct_out", "arr_struct_out", methodsMetadata, membersMetadata, elementsMetadata, false);
         }

      }
      return s_metadata;
   }

   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the static
    * blocks and retrieveMetadata can call it without declaring exceptions; in a static block the
    * Error propagates out of class initialization.
    */
   static Class loadClass(String className){
      try {
         // Uses the caller's class loader and initializes the loaded class, running its static
         // blocks.
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw (new NoClassDefFoundError(e.getMessage()));
      }
   }
}
