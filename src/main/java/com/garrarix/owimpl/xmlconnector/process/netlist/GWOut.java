/*
 * Models an XML element named "Out" as a business object that holds two repeated string values,
 * FieldName and IncludeOld, each in its own vector slot of the base class. A static initializer
 * registers the class. It also maps each child tag name to its member and vector indices, and the
 * constructor hands that map to the base class so parsed children land in the right slot. The
 * public accessors pass those same indices to base-class primitives. retrieveMetadata describes
 * the fourteen accessors and two members to a metadata factory on its first call and caches the
 * result for later calls.
 */
package com.garrarix.owimpl.xmlconnector.process.netlist;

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
 * The tag dictionary, the accessors and the metadata all share the index constants below, so they
 * must change together. Adding an element means new m_ and v_ indices, a dictionary entry, higher
 * s_memberCount and s_vectorCount, seven accessors, seven more meth slots and one more mem slot.
 */
public class GWOut  extends BusinessObject{
   // Properties defined by this BO
   public static final String _TAG_NAME = "Out";     // XML name

   // Element names
   private static final String TAG_FieldName    = "FieldName";      // [0/-1]
   private static final String TAG_IncludeOld   = "IncludeOld";     // [0/-1]

   // Elements Member Indices
   private static final int m_FieldName   = 0;
   /**
    * Member and vector indices coincide here (0 and 0, 1 and 1), but each call still passes the
    * specific m_ or v_ constant, so keep the pairs aligned if either side is renumbered.
    */
   private static final int v_FieldName   = 0;
   private static final int m_IncludeOld  = 1;
   private static final int v_IncludeOld  = 1;

   // Static Class Elements
   private static final int s_memberCount = 2;
   /**
    * Both counts equal the number of index pairs above; the constructor passes them to the base
    * class, and retrieveMetadata sizes mem to two.
    */
   private static final int s_vectorCount = 2;
   /**
    * Maps a child tag name to int[]{member index, vector index, -1}; it is filled once in the
    * static block and shared by every instance.
    */
   private static final Dictionary s_elementsByTagName;
   private static final Class[]    s_classElements;
   /**
    * Cached metadata; it stays null until retrieveMetadata first builds it.
    */
   private static IBusinessObjectMetadata s_metadata;

   static {
      // Set Static class Informations
      String[] tagMap = new String[]{_TAG_NAME, _TAG_NAME, GWOut.class.getName()};
      Class[]  tmpClasses = new Class[]{};
      BusinessObject.putBusinessObjectInfo(GWOut.class, tagMap, tmpClasses);

      s_classElements = new Class[]{
              // No Special Class Elements needed
      };

      // Sized to s_memberCount for its two entries; looking up "FieldName" yields {0, 0, -1} and
      // "IncludeOld" yields {1, 1, -1}.
      s_elementsByTagName = new Hashtable(s_memberCount);
      s_elementsByTagName.put(TAG_FieldName,   new int[]{ m_FieldName,   v_FieldName,   -1       });
      s_elementsByTagName.put(TAG_IncludeOld,  new int[]{ m_IncludeOld,  v_IncludeOld,  -1       });

      // Left null so that the first retrieveMetadata call builds the metadata.
      s_metadata = null;
   }

   /**
    * Every instance is built from the same static counts, empty class array and tag dictionary;
    * the final false is passed straight to the base constructor.
    */
   public GWOut(){
      super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
   }

   /*
    * FieldName accessors
    */
   public int sizeFieldName()  { return sizeVectorElements(v_FieldName); }
   /**
    * Reads the FieldName value at index from vector 0; callers should stay within
    * 0..sizeFieldName()-1, since the method declares IndexOutOfBoundsException.
    */
   public String getFieldNameAt(int index) throws IndexOutOfBoundsException {
      PrimalVal primalVal0;
      // 7 is the string primal type code
      primalVal0 = vectorElementsAtPrimal(v_FieldName, index, 7);
      return primalVal0.getString();
   }

   /**
    * Wraps the value in a PrimalVal and appends it. The trailing 0 equals m_FieldName, and set and
    * insert pass the same 0, so all three address one member.
    */
   public void addFieldName(String FieldName)
   {
      addMemberBusinessElementPrimal(m_FieldName
              , PrimalVal.getInstance(FieldName), TAG_FieldName,0);
   }

   /**
    * Takes the value first and the index second, the same order the setFieldNameAt metadata
    * declares for its parameters.
    */
   public void setFieldNameAt(String FieldName, int index) throws IndexOutOfBoundsException {
      setMemberBusinessElementAtPrimal(m_FieldName, PrimalVal.getInstance(FieldName), TAG_FieldName, 0, index);
   }

   public void insertFieldNameAt(String FieldName, int index) throws IndexOutOfBoundsException {
      insertMemberBusinessElementAtPrimal(m_FieldName, PrimalVal.getInstance(FieldName), TAG_FieldName, 0, index);
   }

   /**
    * Clears only the FieldName vector by its member and vector index; IncludeOld values are
    * untouched.
    */
   public void removeAllFieldName()  {
      removeAllMemberBusinessElement(m_FieldName, v_FieldName);
   }

   /**
    * The string "v_FieldName" passed last is the same label given in the removeFieldNameAt
    * metadata, so the two must stay identical if either is renamed.
    */
   public void removeFieldNameAt(int index) throws IndexOutOfBoundsException {
      removeMemberBusinessElementAt(m_FieldName, v_FieldName, index, "v_FieldName");
   }


   /*
    * IncludeOld accessors
    */
   public int sizeIncludeOld()  { return sizeVectorElements(v_IncludeOld); }
   /**
    * Follows the same read path as getFieldNameAt but uses vector 1, again asking for primal type
    * 7, the string code.
    */
   public String getIncludeOldAt(int index) throws IndexOutOfBoundsException {
      PrimalVal primalVal0;
      primalVal0 = vectorElementsAtPrimal(v_IncludeOld, index, 7);
      return primalVal0.getString();
   }

   /**
    * The trailing 1 matches m_IncludeOld, and set and insert below pass the same 1, so a value
    * added here is read back by getIncludeOldAt from vector 1.
    */
   public void addIncludeOld(String IncludeOld)
   {
      addMemberBusinessElementPrimal(m_IncludeOld
         , PrimalVal.getInstance(IncludeOld), TAG_IncludeOld,1);
   }

   public void setIncludeOldAt(String IncludeOld, int index) throws IndexOutOfBoundsException {
      setMemberBusinessElementAtPrimal(m_IncludeOld, PrimalVal.getInstance(IncludeOld), TAG_IncludeOld, 1, index);
   }

   public void insertIncludeOldAt(String IncludeOld, int index) throws IndexOutOfBoundsException {
      insertMemberBusinessElementAtPrimal(m_IncludeOld, PrimalVal.getInstance(IncludeOld), TAG_IncludeOld, 1, index);
   }
   public void removeAllIncludeOld()  {
      removeAllMemberBusinessElement(m_IncludeOld, v_IncludeOld);
   }

   /**
    * As with FieldName, the label "v_IncludeOld" must match the one in the removeIncludeOldAt
    * metadata.
    */
   public void removeIncludeOldAt(int index) throws IndexOutOfBoundsException {
      removeMemberBusinessElementAt(m_IncludeOld, v_IncludeOld, index, "v_IncludeOld");
   }


   // Initialize Class
   public static void initializeClass()
   {
   }

// -----------------------------------------------------------------------------------
   // Builds the metadata once and caches it
   public static IBusinessObjectMetadata retrieveMetadata()
   {
   // The first call creates every metadata object and stores the result in s_metadata; each later
   // call skips this block and returns the cached instance.
   if (s_metadata == null) {
      Class classGWOut = GWOut.class;

      // m_ElementName is reused below as the slot index into mem, set first to 0 and then to 1.
      int m_ElementName = -1;
      String nameId = null;

         // Fourteen method slots, seven per element, in the order size, get, add, set, insert,
         // removeAll, removeAt; FieldName fills 0 to 6 and IncludeOld fills 7 to 13.
         IMethodMetadata meth[] = new IMethodMetadata[14];
         // One member slot per element, indexed by its member index.
         IMemberMetadata mem[]  = new IMemberMetadata[2];
         IMetadataFactory factory  = BusinessObject.getMetadataFactory();
         IBusinessObjectMetadata businessObjectMetadata = null;

         // Creating metadata
         //geter of fieldname
         nameId    = "sizeFieldName";
         IParameterMetadata[] param0 = new IParameterMetadata[]{};
         // Integer results and index parameters are described as ui2, labelled an unsigned 2-byte
         // integer, even though the Java type is int.
         IPrimalObjectMetadata prim00 = factory.createPrimalObjectMetadata( "int"
                                                             , "ui2"
                                                             , new String[] {"Unsigned, 2 byte integer"} );
         IParameterMetadata param01  = factory.createParameterMetadata( IParameterMetadata.SCOPE_OUT
                                                            , "size"
                                                            , prim00
                                                             , null  );
         // Each adapter gets an operation code and an index array. The codes follow one pattern
         // for both elements: 15 size, 2 get, 5 add, 8 set, 11 insert, 12 removeAll, 13 removeAt.
         // A new element should reuse them in that order.
         meth[0]   = factory.createMethodMetadata( nameId
           , param0
           , param01
           , BusinessObject.createBoMethodAdapter(classGWOut
              , 15
              , new int[] { v_FieldName }, null, null)
           , null );

         nameId    = "getFieldNameAt";
         IParameterMetadata[] param10 = new IParameterMetadata[]{
               factory.createParameterMetadata( IParameterMetadata.SCOPE_IN
                     , "i"
                     , factory.createPrimalObjectMetadata( "int"
                     , "ui2"
                     , new String[] { "Unsigned, 2 byte integer" } )
                     , new String[] {"Array index"} )
         };
         IParameterMetadata param11  = factory.createParameterMetadata( IParameterMetadata.SCOPE_OUT
            , "FieldName"
            , factory.createPrimalObjectMetadata( "java.lang.String"
            , "string"
                  , null  )
            , null  );
         // The index array pairs the vector index with primal type 7, the same pair getFieldNameAt
         // uses when reading.
         meth[1]   = factory.createMethodMetadata( nameId
            , param10
            , param11
            , BusinessObject.createBoMethodAdapter(classGWOut
               , 2
               , new int[] { v_FieldName, 7 }, null, null)
            , null );

         nameId    = "addFieldName";
         IParameterMetadata[] param20 = new IParameterMetadata[]{
            factory.createParameterMetadata( IParameterMetadata.SCOPE_IN
               , "FieldName"
               , factory.createPrimalObjectMetadata( "java.lang.String"
               , "string"
                  , null  )
               , null  )
         };
         // Mutating adapters receive the member index, the vector index and type 7, plus the
         // parameter name "FieldName", which matches the SCOPE_IN parameter declared just above.
         meth[2]   = factory.createMethodMetadata( nameId
            , param20
            , null
            , BusinessObject.createBoMethodAdapter(classGWOut
               , 5
               , new int[]{m_FieldName, v_FieldName, 7}, new String[]{"FieldName"}, null)
            , null );

         nameId    = "setFieldNameAt";
         // Parameters are listed value first, then index, matching the Java signature
         // setFieldNameAt(String, int); insertFieldNameAt below uses the same order.
         IParameterMetadata[] param30  = new IParameterMetadata[]{
            factory.createParameterMetadata( IParameterMetadata.SCOPE_IN
               , "FieldName"
               , factory.createPrimalObjectMetadata( "java.lang.String"
               , "string"
                  , null  )
               , null  ),
            factory.createParameterMetadata( IParameterMetadata.SCOPE_IN
               , "i"
               , factory.createPrimalObjectMetadata( "int"
               , "ui2"
               , new String[] { "Unsigned, 2 byte integer" } )
               , new String[] {"Array index"} )
         };
         meth[3]   = factory.createMethodMetadata( nameId
            , param30
            , null
            , BusinessObject.createBoMethodAdapter(classGWOut
               , 8
               , new int[]{m_FieldName, v_FieldName, 7}, new String[]{"FieldName"}, null)
            , null );

         nameId    = "insertFieldNameAt";
         IParameterMetadata[] param40  = new IParameterMetadata[] {
            factory.createParameterMetadata( IParameterMetadata.SCOPE_IN
               , "FieldName"
               , factory.createPrimalObjectMetadata( "java.lang.String"
               , "string"
                  , null  )
               , null  ),
            factory.createParameterMetadata( IParameterMetadata.SCOPE_IN
               , "i"
               , factory.createPrimalObjectMetadata( "int"
               , "ui2"
               , new String[] { "Unsigned, 2 byte integer" } )
               , new String[] {"Array index"} )
         };
           meth[4]   = factory.createMethodMetadata( nameId
              , param40
              , null
              , BusinessObject.createBoMethodAdapter(classGWOut
                 , 11
                 ,new int[]{m_FieldName, v_FieldName, 7}, new String[]{"FieldName"}, null)
              , null );

           nameId    = "removeAllFieldName";
           IParameterMetadata[] param50 = new IParameterMetadata[]{};
           // Takes no parameters and returns no result; only the member and vector indices reach
           // the adapter.
           meth[5]   = factory.createMethodMetadata( nameId
              , param50
              , null
              , BusinessObject.createBoMethodAdapter(classGWOut, 12
                 , new int[] { m_FieldName, v_FieldName }, null, null)
              , null );

           nameId    = "removeFieldNameAt";
           IParameterMetadata[] param60 = new IParameterMetadata[] {
              factory.createParameterMetadata( IParameterMetadata.SCOPE_IN
               , "i"
               , factory.createPrimalObjectMetadata( "int"
               , "ui2"
               , new String[] { "Unsigned, 2 byte integer" } )
               , new String[] {"Array index"} )
            };
           // Carries the same "v_FieldName" label that removeFieldNameAt passes to the base class.
           meth[6]  = factory.createMethodMetadata( nameId
              , param60
              , null
              , BusinessObject.createBoMethodAdapter(classGWOut, 13
                 , new int[] { m_FieldName, v_FieldName }, new String[]{"v_FieldName"}, null)
              , null );

         //geter of IncludeOld
         // Creating metadata
         nameId    = "sizeIncludeOld";
         IParameterMetadata[] param100 = new IParameterMetadata[]{};
         IPrimalObjectMetadata prim01 = factory.createPrimalObjectMetadata( "int"
                                                             , "ui2"
                                                             , new String[] {"Unsigned, 2 byte integer"} );
         IParameterMetadata param101  = factory.createParameterMetadata( IParameterMetadata.SCOPE_OUT
                                                            , "size"
                                                            , prim01
                                                             , null  );
         // The IncludeOld entries repeat the FieldName block with v_IncludeOld and m_IncludeOld
         // substituted, so meth[7] through meth[13] mirror meth[0] through meth[6].
         meth[7]   = factory.createMethodMetadata( nameId
           , param100
           , param101
           , BusinessObject.createBoMethodAdapter(classGWOut
              , 15
              , new int[] { v_IncludeOld }, null, null)
           , null );

         nameId    = "getIncludeOldAt";
         IParameterMetadata[] param110 = new IParameterMetadata[]{
               factory.createParameterMetadata( IParameterMetadata.SCOPE_IN
                     , "i"
                     , factory.createPrimalObjectMetadata( "int"
                     , "ui2"
                     , new String[] { "Unsigned, 2 byte integer" } )
                     , new String[] {"Array index"} )
         };
         IParameterMetadata param111  = factory.createParameterMetadata( IParameterMetadata.SCOPE_OUT
            , "IncludeOld"
            , factory.createPrimalObjectMetadata( "java.lang.String"
            , "string"
                  , null  )
            , null  );
         // Uses vector index 1 with type 7, matching what getIncludeOldAt reads.
         meth[8]   = factory.createMethodMetadata( nameId
            , param110
            , param111
            , BusinessObject.createBoMethodAdapter(classGWOut
               , 2
               , new int[] { v_IncludeOld, 7 }, null, null)
            , null );

         nameId    = "addIncludeOld";
         IParameterMetadata[] param120  = new IParameterMetadata[]{
            factory.createParameterMetadata( IParameterMetadata.SCOPE_IN
               , "IncludeOld"
               , factory.createPrimalObjectMetadata( "java.lang.String"
               , "string"
                  , null  )
               , null  )
         };
         meth[9]   = factory.createMethodMetadata( nameId
            , param120
            , null
            , BusinessObject.createBoMethodAdapter(classGWOut
               , 5
               , new int[]{m_IncludeOld, v_IncludeOld, 7}, new String[]{"IncludeOld"}, null)
            , null );

         nameId    = "setIncludeOldAt";
         IParameterMetadata[] param130  = new IParameterMetadata[]{
            factory.createParameterMetadata( IParameterMetadata.SCOPE_IN
               , "IncludeOld"
               , factory.createPrimalObjectMetadata( "java.lang.String"
               , "string"
                  , null  )
               , null  ),
            factory.createParameterMetadata( IParameterMetadata.SCOPE_IN
               , "i"
               , factory.createPrimalObjectMetadata( "int"
               , "ui2"
               , new String[] { "Unsigned, 2 byte integer" } )
               , new String[] {"Array index"} )
         };
         meth[10]   = factory.createMethodMetadata( nameId
            , param130
            , null
            , BusinessObject.createBoMethodAdapter(classGWOut
               , 8
               , new int[]{m_IncludeOld, v_IncludeOld, 7}, new String[]{"IncludeOld"}, null)
            , null );

         nameId    = "insertIncludeOldAt";
         IParameterMetadata[] param140  = new IParameterMetadata[] {
            factory.createParameterMetadata( IParameterMetadata.SCOPE_IN
               , "IncludeOld"
               , factory.createPrimalObjectMetadata( "java.lang.String"
               , "string"
                  , null  )
               , null  ),
            factory.createParameterMetadata( IParameterMetadata.SCOPE_IN
               , "i"
               , factory.createPrimalObjectMetadata( "int"
               , "ui2"
               , new String[] { "Unsigned, 2 byte integer" } )
               , new String[] {"Array index"} )
         };
           meth[11]   = factory.createMethodMetadata( nameId
              , param140
              , null
              , BusinessObject.createBoMethodAdapter(classGWOut
                 , 11
                 ,new int[]{m_IncludeOld, v_IncludeOld, 7}, new String[]{"IncludeOld"}, null)
              , null );

           nameId    = "removeAllIncludeOld";
           IParameterMetadata[] param150 = new IParameterMetadata[]{};
           meth[12]   = factory.createMethodMetadata( nameId
              , param150
              , null
              , BusinessObject.createBoMethodAdapter(classGWOut, 12
                 , new int[] { m_IncludeOld, v_IncludeOld }, null, null)
              , null );

           nameId    = "removeIncludeOldAt";
           IParameterMetadata[] param160 = new IParameterMetadata[] {
              factory.createParameterMetadata( IParameterMetadata.SCOPE_IN
               , "i"
               , factory.createPrimalObjectMetadata( "int"
               , "ui2"
               , new String[] { "Unsigned, 2 byte integer" } )
               , new String[] {"Array index"} )
            };
           // Last slot; once meth[13] is filled, no entry of the 14-slot array is left null when
           // it is passed to the factory.
           meth[13]  = factory.createMethodMetadata( nameId
              , param160
              , null
              , BusinessObject.createBoMethodAdapter(classGWOut, 13
                 , new int[] { m_IncludeOld, v_IncludeOld }, new String[]{"v_IncludeOld"}, null)
              , null );

         // Creating member metadata for the fields
         String fielddatatype = "java.lang.String";
         // m_FieldName
         nameId   = "FieldName";
         // Slot 0 of mem equals m_FieldName, which keeps mem ordered like the member indices.
         m_ElementName = 0;
         IPrimalObjectMetadata fieldNameType = factory.createPrimalObjectMetadata( fielddatatype
            , "string"
               , null  );
         // The 0 and -1 here, given again to the accessor, repeat the [0/-1] noted on the tag
         // constants. The accessor also gets type 7 and both indices, so it addresses the same
         // vector as the Java accessors.
         mem[m_ElementName]  = factory.createPrimalMemberMetadata( nameId
            , fieldNameType
            , 0
            , -1
            , BusinessObject.createPrimalMemberAccessor(classGWOut
               , fieldNameType
               , 7, 0,
                  -1
               , m_FieldName
               , v_FieldName
               , "FieldName")
            , null //tag
            , false //cdata
            , false );
              // m_IncludeOld
         nameId   = "IncludeOld";
         // Slot 1 of mem equals m_IncludeOld.
         m_ElementName = 1;
         IPrimalObjectMetadata includeOldType = factory.createPrimalObjectMetadata( fielddatatype
            , "string"
               , null  );
         mem[m_ElementName]  = factory.createPrimalMemberMetadata( nameId
            , includeOldType
            , 0
            , -1
            , BusinessObject.createPrimalMemberAccessor(classGWOut
               , includeOldType
               , 7, 0,
                  -1
               , m_IncludeOld
               , v_IncludeOld
               , "IncludeOld")
            , null //tag
            , false //cdata
            , false );

      // BO itself
      String xmltag  = _TAG_NAME; // from class
      // The metadata pairs the fully qualified class name with the XML tag "Out", the same pair
      // registered in the static block.
      String boName  = classGWOut.getName(); // full class name

      // Both arrays are fully populated by this point; the trailing null and false are passed to
      // the factory as given.
      businessObjectMetadata = factory.createBusinessObjectMetadata(boName , xmltag, meth, mem, null, false);
      // The cache is assigned only after the build completes, which is what lets the null check
      // above skip the block on later calls.
      s_metadata = businessObjectMetadata;
   }
      return  s_metadata;
   }
}
