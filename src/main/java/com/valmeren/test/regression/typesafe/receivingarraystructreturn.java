/*
 * Defines a typed record with an object member arr_struct_out at index 0 and an int member
 * receivingarraystruct at index 1, whose values are held by the BusinessObject base class. Loading
 * the class resolves and initializes the one member class, registers tags, and builds the tag
 * table, where the int member gets -1 as its class slot because only object members have an entry
 * in s_classElements. The accessors address members by fixed index, with the int member read and
 * written through primitive base-class calls that also take the value 3. retrieveMetadata lazily
 * builds and caches a matching description of six accessors and two members.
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

public class receivingarraystructreturn extends BusinessObject {
   private static final String TAG_arr_struct_out = "arr_struct_out";
   private static final String TAG_receivingarraystruct = "receivingarraystruct";
   private static final int m_arr_struct_out = 0;
   private static final int c_arr_struct_out = 0;
   /**
    * Only the object member has a class-slot constant. The int member has none, which matches its
    * -1 class slot in the tag table.
    */
   private static final int m_receivingarraystruct = 1;
   private static final int s_memberCount = 2;
   private static final int s_vectorCount = 0;
   private static final Dictionary s_elementsByTagName;
   private static final Class[] s_classElements;
   private static final Class arr_struct_outClass;
   private static final Class receivingarraystructreturnClass;
   private static IBusinessObjectMetadata s_metadata;
   /**
    * This value equals the tag of member 1 and is the element name given to the base constructor.
    * retrieveMetadata uses receivingarraystructreturn instead.
    */
   static final String _TAG_NAME = "receivingarraystruct";

   static {
      // Tags for registration: the element name, the short class name, then the fully qualified
      // name.
      String[] tags = new String[]{_TAG_NAME, "receivingarraystructreturn", "com.valmeren.test.regression.typesafe.receivingarraystructreturn"};
      arr_struct_outClass = classForName("com.valmeren.test.regression.typesafe.arr_struct_out");
      // Only one class entry, because the int member needs none.
      Class[] classes = new Class[1];
      classes[0] = arr_struct_outClass;
      // Calling a static method on arr_struct_out makes the JVM run that class's static
      // initializer now, if it has not run yet.
      arr_struct_out.initializeClass();
      receivingarraystructreturnClass = classForName("com.valmeren.test.regression.typesafe.receivingarraystructreturn");
      BusinessObject.putBusinessObjectInfo(receivingarraystructreturnClass, tags, classes);
      s_elementsByTagName = new Hashtable(2);
      // One slot, because object members count 1 each and the int member counts 0.
      s_classElements = new Class[1+0];
      // Triple for arr_struct_out: member 0, second entry -1, class slot 0, filled on the next
      // line.
      s_elementsByTagName.put("arr_struct_out", new int[]{0, -1, 0});
      s_classElements[0] = arr_struct_outClass;
      // Triple for the int member: index 1, second entry -1, and -1 for the class slot, since
      // s_classElements has no entry for it.
      s_elementsByTagName.put("receivingarraystruct", new int[]{1, -1, -1});
      s_metadata = null;
   }

   public receivingarraystructreturn() {
      // The literals 2 and 0 equal s_memberCount and s_vectorCount. s_classElements has a single
      // entry even though there are two members.
      super("receivingarraystruct", 2, 0, s_classElements, s_elementsByTagName, false);
   }

   public arr_struct_out getArr_struct_out() {
      // Returns whatever slot 0 holds, cast to arr_struct_out.
      return (arr_struct_out) super.getMemberElement(0);
   }

   public boolean hasArr_struct_out() {
      return super.hasMethod(0);
   }

   public void setArr_struct_out(arr_struct_out param) {
      super.setMemberBusinessElement(0, param);
   }

   public int getReceivingarraystruct() {
      // Fetches slot 1 as a primitive holder and unwraps it with getInt. The 3 passed here also
      // appears in the getter and setter adapters and in the member accessor below, so all of them
      // must agree.
      return super.getMemberElementPrimal(1, 3).getInt();
   }

   public boolean hasReceivingarraystruct() {
      return super.hasMethod(1);
   }

   public void setReceivingarraystruct(int param) {
      // Wraps the int with PrimalVal.getInstance and passes the member tag along with index 1, as
      // the setter's adapter name array does.
      super.setMemberBusinessElementPrimal(1, BusinessObject.PrimalVal.getInstance(param), "receivingarraystruct");
   }

   static void initializeClass() {
   }

   public static IBusinessObjectMetadata retrieveMetadata() {
      // Built on the first call and cached; every later call returns the same object.
      if (s_metadata == null) {
         IMethodMetadata[] mtd = new IMethodMetadata[6];
         IMemberMetadata[] memtd = new IMemberMetadata[2];
         IMetadataFactory factory = BusinessObject.getMetadataFactory();
         IParameterMetadata returnParam = null;
         IPrimalObjectMetadata primalParam = null;
         IParameterMetadata[] params = null;
         IParameterMetadata methodParam = null;
         returnParam = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,
                                                       "arr_struct_out",
                                                       "com.valmeren.test.regression.typesafe.arr_struct_out",
                                                       null);
         params = new IParameterMetadata[] {
         };
         methodParam = null;
         // Object getter: kind 16, index pair {0, 0}, and the member's class, as in the other
         // object-member records.
         mtd[0] = factory.createMethodMetadata("getArr_struct_out", params, returnParam,
                                               createBoMethodAdapter(receivingarraystructreturnClass, 16, new int[] {
                                                  0, 0
                                               }, (String[]) null, arr_struct_outClass), null);
         params = new IParameterMetadata[] {
         };
         primalParam = factory.createPrimalObjectMetadata("boolean", "boolean", null);
         methodParam = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,
                                                       "hasArr_struct_out",
                                                       primalParam,
                                                       null);
         // Has-checks use kind 19 with only the member index and no class.
         mtd[1] = factory.createMethodMetadata("hasArr_struct_out", params, methodParam,
                                               createBoMethodAdapter(receivingarraystructreturnClass, 19, new int[] {
                                                  0
                                               }, (String[]) null, (Class) null), null);
         params = new IParameterMetadata[] {
            factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,
                                            "arr_struct_out",
                                            "com.valmeren.test.regression.typesafe.arr_struct_out",
                                            null)
         };
         methodParam = null;
         mtd[2] = factory.createMethodMetadata("setArr_struct_out", params, methodParam,
                                               createBoMethodAdapter(receivingarraystructreturnClass, 20, new int[] {
                                                  0, 0
                                               }, (String[]) null, arr_struct_outClass), null);
         params = new IParameterMetadata[] {
         };
         // Primitive metadata pairs the Java type int with the name i4. The setter parameter and
         // the member entry are built from the same pair.
         primalParam = factory.createPrimalObjectMetadata("int", "i4", null);
         methodParam = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,
                                                       "receivingarraystruct",
                                                       primalParam,
                                                       null);
         // The primitive getter uses kind 18 and the pair {1, 3}, with no class because the value
         // is not an object.
         mtd[3] = factory.createMethodMetadata("getReceivingarraystruct", params, methodParam,
                                               createBoMethodAdapter(receivingarraystructreturnClass, 18, new int[] {
                                                  1, 3
                                               }, (String[]) null, (Class) null), null);
         params = new IParameterMetadata[] {
         };
         primalParam = factory.createPrimalObjectMetadata("boolean", "boolean", null);
         methodParam = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,
                                                       "hasReceivingarraystruct",
                                                       primalParam,
                                                       null);
         mtd[4] = factory.createMethodMetadata("hasReceivingarraystruct", params, methodParam,
                                               createBoMethodAdapter(receivingarraystructreturnClass, 19, new int[] {
                                                  1
                                               }, (String[]) null, (Class) null), null);
         params = new IParameterMetadata[] {
            factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,
                                            "receivingarraystruct",
                                            factory.createPrimalObjectMetadata("int",
                                                                               "i4",
                                                                               null),
                                            null)
         };
         methodParam = null;
         // The primitive setter uses kind 22, the pair {1, 3}, and a name array holding the member
         // tag, matching what setReceivingarraystruct passes.
         mtd[5] = factory.createMethodMetadata("setReceivingarraystruct", params, methodParam,
                                               createBoMethodAdapter(receivingarraystructreturnClass, 22, new int[] {
                                                  1, 3
                                               }, new String[] {
                                                  "receivingarraystruct"
                                               }, (Class) null), null);
         memtd[0] =
                  factory.createMemberMetadata("arr_struct_out",
                                               "com.valmeren.test.regression.typesafe.arr_struct_out",
                                               1,
                                               1,
                                               BusinessObject.createBoMemberAccessor(receivingarraystructreturnClass,
                                                                                     "com.valmeren.test.regression.typesafe.arr_struct_out",
                                                                                     1,
                                                                                     1,
                                                                                     0,
                                                                                     -1,
                                                                                     false),
                                               null,
                                               false);
         // A fresh primitive metadata object for the member entry, built the same way as the ones
         // used for the accessors.
         primalParam = factory.createPrimalObjectMetadata("int", "i4", null);
         // Primitive members go through createPrimalMemberMetadata and createPrimalMemberAccessor.
         // The accessor takes the primitive metadata, the same 3 the getter uses, then 1, 1,
         // member index 1, -1 and the member tag.
         memtd[1] =
                  factory.createPrimalMemberMetadata("receivingarraystruct",
                                                     primalParam,
                                                     1,
                                                     1,
                                                     BusinessObject.createPrimalMemberAccessor(receivingarraystructreturnClass,
                                                                                               primalParam,
                                                                                               3,
                                                                                               1,
                                                                                               1,
                                                                                               1,
                                                                                               -1,
                                                                                               "receivingarraystruct"),
                                                     null,
                                                     false,
                                                     false);
         // The element name given here is receivingarraystructreturn, unlike the constructor,
         // which uses _TAG_NAME.
         s_metadata = factory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.receivingarraystructreturn",
                                                           "receivingarraystructreturn",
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
         // A static initializer cannot throw a checked exception, so the lookup failure becomes an
         // Error that keeps the original message.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
