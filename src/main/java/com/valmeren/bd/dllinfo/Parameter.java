/*
 * Holds one parameter of a dll method as a business object with five optional primal members:
 * parameter name, scope, data type, array depth and element size. Each member lives in a numbered
 * slot of the BusinessObject base, and the typed getters, has-checks and setters pass that slot
 * number (and a type code) to inherited helpers. The static tag table maps each element tag to the
 * same slot. The static block registers the class with BusinessObject when the class is
 * initialized. On its first call, retrieveMetadata builds a reflective description of the fifteen
 * accessor methods and five members and caches it, so slot numbers, tag names and type codes must
 * stay in step across the tag table, the accessors and the metadata.
 */
package com.valmeren.bd.dllinfo;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.util.Dictionary;
import java.util.Hashtable;

/**
 * Represents a parameter of a method of a dll
 */
public class Parameter extends BusinessObject {
   
   /**
    * Element tag of the object itself; the constructor passes it to the base, and the static block
    * uses it twice in the registration strings.
    */
   public static final String _TAG_NAME= "Parameter";
         
   /**
    * Tag of the parameter name element.
    * @definition string parameterName
    */
   private static final String TAG_parameterName="parameterName";
   
   /**
    * Tag of the parameter scope element.
    * @definition string scope
    */
   private static final String TAG_scope="scope";
   
   /**
    * Tag of the parameter data type element.
    * @definition string datatype
    */
   private static final String TAG_datatype="datatype";
   
   /**
    * Tag of the array depth element.
    * @definition ui1 arrayDepth
    */
   private static final String TAG_arrayDepth="arrayDepth";
   
   /**
    * Tag of the element size element.
    * @definition i4 elementSize
    */
   private static final String TAG_elementSize="elementSize";

   /**
    * Slot numbers of the five members. The same numbers also appear as literals in the tag table,
    * the accessors, the method adapters and the member accessors, so changing or reordering a slot
    * means editing every one of those places together.
    */
   private static final int m_parameterName=0;
   private static final int m_scope=1;
   private static final int m_datatype=2;
   private static final int m_arrayDepth=3;
   private static final int m_elementSize=4;
   /**
    * Five members, matching the member count passed by the constructor, the tag table's capacity
    * and the length of memberMetadatas in retrieveMetadata.
    */
   private static final int s_memberCount=5;
   /**
    * No vector members, matching the 0 passed to the base constructor and the empty
    * s_classElements.
    */
   private static final int s_vectorCount=0;
   /**
    * Maps each element tag to an int array whose first entry is the member slot; filled once in
    * the static block and handed to every instance.
    */
   private static final Dictionary s_elementsByTagName;
   /**
    * Empty because the class has no vector members; passed to the base constructor alongside the
    * tag table.
    */
   private static final Class[] s_classElements;
   /**
    * Cached result of retrieveMetadata; null until its first call completes.
    */
   private static IBusinessObjectMetadata s_metadata;

   static {
	  // Registration strings: the tag name twice, then the fully qualified class name.
	  String[] ss = { Parameter._TAG_NAME, Parameter._TAG_NAME,"com.valmeren.bd.dllinfo.Parameter" };
	  Class[] clsArr = { };
	  // parameterClass is still null here, because its declaration further down carries no
	  // initializer, so loadClass resolves the class and the result is kept in parameterClass for
	  // reuse by the metadata code. Registration happens once, when the class is first
	  // initialized.
	  BusinessObject.putBusinessObjectInfo((Parameter.parameterClass != null) ? Parameter.parameterClass : (Parameter.parameterClass = Parameter.loadClass("com.valmeren.bd.dllinfo.Parameter")), ss, clsArr);
      // Initial capacity 5 covers the five tags.
      s_elementsByTagName = new Hashtable(5);
      s_classElements = new Class[0];
      // Each tag maps to {slot, -1, -1}. The slot here must equal the one the matching accessors
      // use; for example, arrayDepth is slot 3 both here and in getArrayDepth.
      s_elementsByTagName.put(TAG_parameterName, new int[] { 0, -1, -1 });
      s_elementsByTagName.put(TAG_scope, new int[] { 1, -1, -1 });
      s_elementsByTagName.put(TAG_datatype, new int[] { 2, -1, -1 });
      s_elementsByTagName.put(TAG_arrayDepth, new int[] { 3, -1, -1 });
      s_elementsByTagName.put(TAG_elementSize, new int[] { 4, -1, -1 });
      // Left null so that retrieveMetadata builds the description lazily on its first call.
      s_metadata = null;
   }

   ///////////////////////////////////////////////////////////////////////////
   // Constructor(s)
   ///////////////////////////////////////////////////////////////////////////
   /**
    * Represents a parameter of a method of a dll
    */
   public Parameter() {
      // Passes the tag, five members, no vector members and the shared static tables; every
      // instance receives the same tables.
      super(_TAG_NAME, 5, 0, s_classElements, s_elementsByTagName, false);
   }

   ///////////////////////////////////////////////////////////////////////////
   // Access to properties
   ///////////////////////////////////////////////////////////////////////////
   /**
    * Returns the parameter name
    */
   public String getParameterName() {
      // Reads slot 0 with type code 7, the code the metadata also pairs with string members, and
      // converts the primal value to a String.
      return getMemberElementPrimal(0, 7).getString();
   }

   /**
    * Checks whether the element parameterName is present in this object.
    */
   public boolean hasParameterName() {
      // The presence test needs only the slot, not the type code.
      return hasMethod(0);
   }

   /**
    * Sets the parameter name
    */
   public void setParameterName(String parameterName) {
       // Wraps the value in a PrimalVal and stores it in slot 0 under the parameterName tag, the
       // same tag the tag table maps to slot 0.
       setMemberBusinessElementPrimal(0, BusinessObject.PrimalVal.getInstance(parameterName), TAG_parameterName);
   }


   /**
    * Returns the parameter scope.
    */
   public String getScope() {
      // Same pattern as getParameterName, for slot 1 with string type code 7.
      return getMemberElementPrimal(1, 7).getString();
   }

   /**
    * Checks whether the element scope is present in this object.
    */
   public boolean hasScope() {
      // Presence test for slot 1.
      return hasMethod(1);
   }

   /**
    * Sets the parameter scope.
    */
   public void setScope(String scope) {
       // Stores into slot 1 under the scope tag.
       setMemberBusinessElementPrimal(1, BusinessObject.PrimalVal.getInstance(scope), TAG_scope);
   }


   /**
    * Returns the parameter data type.
    */
   public String getDatatype() {
      // Slot 2, again read with string type code 7.
      return getMemberElementPrimal(2, 7).getString();
   }

   /**
    * Checks whether the element datatype is present in this object.
    */
   public boolean hasDatatype() {
      // Presence test for slot 2.
      return hasMethod(2);
   }

   /**
    * Sets the parameter data type.
    */
   public void setDatatype(String datatype) {
       // Stores into slot 2 under the datatype tag.
       setMemberBusinessElementPrimal(2, BusinessObject.PrimalVal.getInstance(datatype), TAG_datatype);
   }


   /**
    * Returns the array depth.
    */
   public short getArrayDepth() {
      // Slot 3 uses type code 2, which the metadata pairs with Java short and the ui1 definition,
      // and the value comes back through getShort.
      return getMemberElementPrimal(3, 2).getShort();
   }

   /**
    * Checks whether the element arrayDepth is present in this object.
    */
   public boolean hasArrayDepth() {
      // Presence test for slot 3.
      return hasMethod(3);
   }

   /**
    * Sets the array depth.
    */
   public void setArrayDepth(short arrayDepth) {
       // The short overload of PrimalVal.getInstance is chosen because arrayDepth is declared
       // short.
       setMemberBusinessElementPrimal(3, BusinessObject.PrimalVal.getInstance(arrayDepth), TAG_arrayDepth);
   }


   /**
    * Returns the element size.
    */
   public int getElementSize() {
      // Slot 4 uses type code 3, which the metadata pairs with Java int and i4, and reads back
      // through getInt.
      return getMemberElementPrimal(4, 3).getInt();
   }

   /**
    * Checks whether the element elementSize is present in this object.
    */
   public boolean hasElementSize() {
      // Presence test for slot 4.
      return hasMethod(4);
   }

   /**
    * Sets the element size.
    */
   public void setElementSize(int elementSize) {
       // The int overload of getInstance is chosen, keeping the stored value consistent with type
       // code 3 in getElementSize.
       setMemberBusinessElementPrimal(4, BusinessObject.PrimalVal.getInstance(elementSize), TAG_elementSize);
   }


   ///////////////////////////////////////////////////////////////////////////
   // Class related code (initialization, metadata, etc.)
   ///////////////////////////////////////////////////////////////////////////
   static Class parameterClass;

   /**
    * Ensures this class is loaded.
    */
   public static void initializeClass() {
   }

   /**
    * Retrieves the metadata that describes this class
    */
   public static IBusinessObjectMetadata retrieveMetadata() {
      // Builds the description only while s_metadata is null; after that, the cached object is
      // returned without rebuilding.
      if (s_metadata == null) {
         // Fifteen entries: a getter, a has-check and a setter for each of the five members,
         // stored as get, has and set at indices 3k, 3k+1 and 3k+2 for member k. For example,
         // arrayDepth is member 3, so it fills indices 9, 10 and 11.
         IMethodMetadata[] methodMetadatas = new IMethodMetadata[15];
         // One entry per member, indexed by slot number.
         IMemberMetadata[] memberMetadatas = new IMemberMetadata[5];
         // The factory comes from the BusinessObject base and creates every type, parameter,
         // method and object description below.
         IMetadataFactory metadataFactory = BusinessObject.getMetadataFactory();

         // Getters take no arguments.
         IParameterMetadata[] getParameterNameParams = new IParameterMetadata[0];
         // Each type description pairs a Java type name with the definition name from the tag
         // javadocs, here java.lang.String with string.
         IPrimalObjectMetadata getParameterNameType = metadataFactory.createPrimalObjectMetadata("java.lang.String",
               "string", null);
         // The return value is described as an OUT parameter named after the member. The adapter
         // gets code 18, used for every getter here, together with {slot, type code}, so it
         // reaches slot 0 with code 7 just as getParameterName does.
         methodMetadatas[0] = metadataFactory.createMethodMetadata("getParameterName", getParameterNameParams,
               metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "parameterName",
                     getParameterNameType, null),
               BusinessObject.createBoMethodAdapter((Parameter.parameterClass != null) ? Parameter.parameterClass : (Parameter.parameterClass = Parameter.loadClass("com.valmeren.bd.dllinfo.Parameter")), 18, new int[] { 0, 7 },
                     null, null),
               null);
         // Has-checks also take no arguments and return a boolean.
         IParameterMetadata[] hasParameterNameParams = new IParameterMetadata[0];
         IPrimalObjectMetadata hasParameterNameType = metadataFactory.createPrimalObjectMetadata("boolean", "boolean",
               null);
         // Code 19 marks every has-check adapter, and only the slot is passed, mirroring
         // hasMethod(0).
         methodMetadatas[1] = metadataFactory.createMethodMetadata("hasParameterName", hasParameterNameParams,
               metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasParameterName",
                     hasParameterNameType, null),
               BusinessObject.createBoMethodAdapter((Parameter.parameterClass != null) ? Parameter.parameterClass : (Parameter.parameterClass = Parameter.loadClass("com.valmeren.bd.dllinfo.Parameter")), 19, new int[] { 0 }, null, null),
               null);
         // Setters take one IN argument and have no return description.
         IParameterMetadata[] setParameterNameParams = new IParameterMetadata[1];
         IPrimalObjectMetadata setParameterNameType = metadataFactory.createPrimalObjectMetadata("java.lang.String",
               "string", null);
         setParameterNameParams[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN,
               "parameterName", setParameterNameType, null);
         // The return description is null for setters. The adapter uses code 22 with {slot, type
         // code} plus the argument name, matching the slot 0 and string code 7 used by
         // setParameterName.
         methodMetadatas[2] = metadataFactory.createMethodMetadata("setParameterName", setParameterNameParams, null,
               BusinessObject.createBoMethodAdapter((Parameter.parameterClass != null) ? Parameter.parameterClass : (Parameter.parameterClass = Parameter.loadClass("com.valmeren.bd.dllinfo.Parameter")), 22, new int[] { 0, 7 },
                     new String[] { "parameterName" }, null),
               null);

         // Scope follows the parameterName pattern with slot 1, at indices 3 to 5.
         IParameterMetadata[] getScopeParams = new IParameterMetadata[0];
         IPrimalObjectMetadata getScopeType = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string",
               null);
         methodMetadatas[3] = metadataFactory.createMethodMetadata("getScope", getScopeParams,
               metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "scope", getScopeType, null),
               BusinessObject.createBoMethodAdapter((Parameter.parameterClass != null) ? Parameter.parameterClass : (Parameter.parameterClass = Parameter.loadClass("com.valmeren.bd.dllinfo.Parameter")), 18, new int[] { 1, 7 },
                     null, null),
               null);
         // The has-check adapter for scope passes only slot 1.
         IParameterMetadata[] hasScopeParams = new IParameterMetadata[0];
         IPrimalObjectMetadata hasScopeType = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
         methodMetadatas[4] = metadataFactory.createMethodMetadata("hasScope", hasScopeParams,
               metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasScope", hasScopeType, null),
               BusinessObject.createBoMethodAdapter((Parameter.parameterClass != null) ? Parameter.parameterClass : (Parameter.parameterClass = Parameter.loadClass("com.valmeren.bd.dllinfo.Parameter")), 19, new int[] { 1 }, null, null),
               null);
         // The setter argument name scope is repeated in the adapter's name array.
         IParameterMetadata[] setScopeParams = new IParameterMetadata[1];
         IPrimalObjectMetadata setScopeType = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string",
               null);
         setScopeParams[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "scope",
               setScopeType, null);
         methodMetadatas[5] = metadataFactory.createMethodMetadata("setScope", setScopeParams, null,
               BusinessObject.createBoMethodAdapter((Parameter.parameterClass != null) ? Parameter.parameterClass : (Parameter.parameterClass = Parameter.loadClass("com.valmeren.bd.dllinfo.Parameter")), 22, new int[] { 1, 7 },
                     new String[] { "scope" }, null),
               null);

         // Datatype uses slot 2, at indices 6 to 8.
         IParameterMetadata[] getDatatypeParams = new IParameterMetadata[0];
         IPrimalObjectMetadata getDatatypeType = metadataFactory.createPrimalObjectMetadata("java.lang.String",
               "string", null);
         methodMetadatas[6] = metadataFactory.createMethodMetadata("getDatatype", getDatatypeParams,
               metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "datatype", getDatatypeType,
                     null),
               BusinessObject.createBoMethodAdapter((Parameter.parameterClass != null) ? Parameter.parameterClass : (Parameter.parameterClass = Parameter.loadClass("com.valmeren.bd.dllinfo.Parameter")), 18, new int[] { 2, 7 },
                     null, null),
               null);
         // The has-check adapter for datatype passes only slot 2.
         IParameterMetadata[] hasDatatypeParams = new IParameterMetadata[0];
         IPrimalObjectMetadata hasDatatypeType = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
         methodMetadatas[7] = metadataFactory.createMethodMetadata("hasDatatype", hasDatatypeParams,
               metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasDatatype", hasDatatypeType,
                     null),
               BusinessObject.createBoMethodAdapter((Parameter.parameterClass != null) ? Parameter.parameterClass : (Parameter.parameterClass = Parameter.loadClass("com.valmeren.bd.dllinfo.Parameter")), 19, new int[] { 2 }, null, null),
               null);
         // The setter argument is described as a string IN parameter named datatype.
         IParameterMetadata[] setDatatypeParams = new IParameterMetadata[1];
         IPrimalObjectMetadata setDatatypeType = metadataFactory.createPrimalObjectMetadata("java.lang.String",
               "string", null);
         setDatatypeParams[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "datatype",
               setDatatypeType, null);
         methodMetadatas[8] = metadataFactory.createMethodMetadata("setDatatype", setDatatypeParams, null,
               BusinessObject.createBoMethodAdapter((Parameter.parameterClass != null) ? Parameter.parameterClass : (Parameter.parameterClass = Parameter.loadClass("com.valmeren.bd.dllinfo.Parameter")), 22, new int[] { 2, 7 },
                     new String[] { "datatype" }, null),
               null);

         // arrayDepth maps Java short to ui1, and its adapters carry type code 2, the same pair
         // that getArrayDepth and setArrayDepth use.
         IParameterMetadata[] getArrayDepthParams = new IParameterMetadata[0];
         IPrimalObjectMetadata getArrayDepthType = metadataFactory.createPrimalObjectMetadata("short", "ui1", null);
         methodMetadatas[9] = metadataFactory.createMethodMetadata("getArrayDepth", getArrayDepthParams,
               metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "arrayDepth", getArrayDepthType,
                     null),
               BusinessObject.createBoMethodAdapter((Parameter.parameterClass != null) ? Parameter.parameterClass : (Parameter.parameterClass = Parameter.loadClass("com.valmeren.bd.dllinfo.Parameter")), 18, new int[] { 3, 2 },
                     null, null),
               null);
         // The has-check for arrayDepth is described like the others, with only slot 3 in its
         // adapter.
         IParameterMetadata[] hasArrayDepthParams = new IParameterMetadata[0];
         IPrimalObjectMetadata hasArrayDepthType = metadataFactory.createPrimalObjectMetadata("boolean", "boolean",
               null);
         methodMetadatas[10] = metadataFactory.createMethodMetadata("hasArrayDepth", hasArrayDepthParams,
               metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasArrayDepth",
                     hasArrayDepthType, null),
               BusinessObject.createBoMethodAdapter((Parameter.parameterClass != null) ? Parameter.parameterClass : (Parameter.parameterClass = Parameter.loadClass("com.valmeren.bd.dllinfo.Parameter")), 19, new int[] { 3 }, null, null),
               null);
         // The setArrayDepth argument is described as short with ui1, matching the getter's return
         // type.
         IParameterMetadata[] setArrayDepthParams = new IParameterMetadata[1];
         IPrimalObjectMetadata setArrayDepthType = metadataFactory.createPrimalObjectMetadata("short", "ui1", null);
         setArrayDepthParams[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "arrayDepth",
               setArrayDepthType, null);
         methodMetadatas[11] = metadataFactory.createMethodMetadata("setArrayDepth", setArrayDepthParams, null,
               BusinessObject.createBoMethodAdapter((Parameter.parameterClass != null) ? Parameter.parameterClass : (Parameter.parameterClass = Parameter.loadClass("com.valmeren.bd.dllinfo.Parameter")), 22, new int[] { 3, 2 },
                     new String[] { "arrayDepth" }, null),
               null);

         // elementSize maps Java int to i4 with type code 3, at indices 12 to 14.
         IParameterMetadata[] getElementSizeParams = new IParameterMetadata[0];
         IPrimalObjectMetadata getElementSizeType = metadataFactory.createPrimalObjectMetadata("int", "i4", null);
         methodMetadatas[12] = metadataFactory.createMethodMetadata("getElementSize", getElementSizeParams,
               metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "elementSize",
                     getElementSizeType, null),
               BusinessObject.createBoMethodAdapter((Parameter.parameterClass != null) ? Parameter.parameterClass : (Parameter.parameterClass = Parameter.loadClass("com.valmeren.bd.dllinfo.Parameter")), 18, new int[] { 4, 3 },
                     null, null),
               null);
         // The has-check for elementSize passes only slot 4.
         IParameterMetadata[] hasElementSizeParams = new IParameterMetadata[0];
         IPrimalObjectMetadata hasElementSizeType = metadataFactory.createPrimalObjectMetadata("boolean", "boolean",
               null);
         methodMetadatas[13] = metadataFactory.createMethodMetadata("hasElementSize", hasElementSizeParams,
               metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasElementSize",
                     hasElementSizeType, null),
               BusinessObject.createBoMethodAdapter((Parameter.parameterClass != null) ? Parameter.parameterClass : (Parameter.parameterClass = Parameter.loadClass("com.valmeren.bd.dllinfo.Parameter")), 19, new int[] { 4 }, null, null),
               null);
         // The setElementSize argument is described as int with i4, matching the getter.
         IParameterMetadata[] setElementSizeParams = new IParameterMetadata[1];
         IPrimalObjectMetadata setElementSizeType = metadataFactory.createPrimalObjectMetadata("int", "i4", null);
         setElementSizeParams[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "elementSize",
               setElementSizeType, null);
         methodMetadatas[14] = metadataFactory.createMethodMetadata("setElementSize", setElementSizeParams, null,
               BusinessObject.createBoMethodAdapter((Parameter.parameterClass != null) ? Parameter.parameterClass : (Parameter.parameterClass = Parameter.loadClass("com.valmeren.bd.dllinfo.Parameter")), 22, new int[] { 4, 3 },
                     new String[] { "elementSize" }, null),
               null);

         // Member descriptions follow the methods. Each gets its own type description and a primal
         // member accessor built from the type, the type code, the slot number and the element
         // name.
         IPrimalObjectMetadata parameterNameType = metadataFactory.createPrimalObjectMetadata("java.lang.String",
               "string", null);
         // Among the accessor arguments, the type code (7 here) and the slot (0 here) must match
         // those used by getParameterName and setParameterName; the -1 is the same for all five
         // members.
         memberMetadatas[0] = metadataFactory.createPrimalMemberMetadata("parameterName", parameterNameType, 1, 1,
               BusinessObject.createPrimalMemberAccessor((Parameter.parameterClass != null) ? Parameter.parameterClass : (Parameter.parameterClass = Parameter.loadClass("com.valmeren.bd.dllinfo.Parameter")),
                     parameterNameType, 7, 1, 1, 0, -1, "parameterName"),
               null, false, false);
         // Scope's accessor carries code 7 and slot 1.
         IPrimalObjectMetadata scopeType = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string",
               null);
         memberMetadatas[1] = metadataFactory.createPrimalMemberMetadata("scope", scopeType, 1, 1,
               BusinessObject.createPrimalMemberAccessor((Parameter.parameterClass != null) ? Parameter.parameterClass : (Parameter.parameterClass = Parameter.loadClass("com.valmeren.bd.dllinfo.Parameter")),
                     scopeType, 7, 1, 1, 1, -1, "scope"),
               null, false, false);
         // Datatype's accessor carries code 7 and slot 2.
         IPrimalObjectMetadata datatypeType = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string",
               null);
         memberMetadatas[2] = metadataFactory.createPrimalMemberMetadata("datatype", datatypeType, 1, 1,
               BusinessObject.createPrimalMemberAccessor((Parameter.parameterClass != null) ? Parameter.parameterClass : (Parameter.parameterClass = Parameter.loadClass("com.valmeren.bd.dllinfo.Parameter")),
                     datatypeType, 7, 1, 1, 2, -1, "datatype"),
               null, false, false);
         // Type descriptions are created again per member rather than reused from the method
         // section.
         IPrimalObjectMetadata arrayDepthType = metadataFactory.createPrimalObjectMetadata("short", "ui1", null);
         // arrayDepth's accessor carries code 2 and slot 3, consistent with getArrayDepth.
         memberMetadatas[3] = metadataFactory.createPrimalMemberMetadata("arrayDepth", arrayDepthType, 1, 1,
               BusinessObject.createPrimalMemberAccessor((Parameter.parameterClass != null) ? Parameter.parameterClass : (Parameter.parameterClass = Parameter.loadClass("com.valmeren.bd.dllinfo.Parameter")),
                     arrayDepthType, 2, 1, 1, 3, -1, "arrayDepth"),
               null, false, false);
         IPrimalObjectMetadata elementSizeType = metadataFactory.createPrimalObjectMetadata("int", "i4", null);
         // elementSize's accessor carries code 3 and slot 4, consistent with getElementSize.
         memberMetadatas[4] = metadataFactory.createPrimalMemberMetadata("elementSize", elementSizeType, 1, 1,
               BusinessObject.createPrimalMemberAccessor((Parameter.parameterClass != null) ? Parameter.parameterClass : (Parameter.parameterClass = Parameter.loadClass("com.valmeren.bd.dllinfo.Parameter")),
                     elementSizeType, 3, 1, 1, 4, -1, "elementSize"),
               null, false, false);
         // Combines the fifteen method descriptions and five member descriptions under the
         // qualified class name and the Parameter tag name, then caches the result.
         s_metadata = metadataFactory.createBusinessObjectMetadata("com.valmeren.bd.dllinfo.Parameter", "Parameter",
               methodMetadatas, memberMetadatas, null, false);
      }
      // Callers after the first completed build receive the cached instance.
      return s_metadata;
   }

    /**
     * Resolves a class by name for the static block and the metadata code; package-private, so
     * only code in this package can call it.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException classNotFoundException) {
            // Rethrows as NoClassDefFoundError, an unchecked Error, so callers such as the static
            // initializer need no catch; only the message is carried over, not the original
            // exception as cause.
            throw new NoClassDefFoundError(classNotFoundException.getMessage());
        }
    }
}
