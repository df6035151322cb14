package com.garrarix.boi.netlist;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.util.Dictionary;
import java.util.Hashtable;

@SuppressWarnings({"unused"})
public class NetListOut extends BusinessObject
{

    // Element tag for the whole object, used both by the constructor and by the registration in
    // the static initializer.
    public static final String     _TAG_NAME = "Out";

    // The tag texts double as member names in the metadata and as parameter names for add, set and
    // insert, so they have to change together.
    private static final String    TAG_FieldNameWithOld = "FieldNameWithOld";
    private static final String    TAG_FieldNameWithoutOld = "FieldNameWithoutOld";

    // Member and vector indices are kept equal for each field. Both pairs reappear as literals in
    // s_elementsByTagName, in the int arrays of every method adapter and in the last two arguments
    // of each member accessor, so renumbering one field means changing all of those places
    // together.
    private static final int       m_FieldNameWithOld = 0;
    private static final int       v_FieldNameWithOld = 0;
    private static final int       m_FieldNameWithoutOld = 1;
    private static final int       v_FieldNameWithoutOld = 1;

    // Must equal the number of distinct member indices (0 and 1) and the length of the members
    // array built in retrieveMetadata.
    private static final int       s_memberCount = 2;
    // Must equal the number of distinct vector indices; the accessors address vectors 0 and 1
    // only.
    private static final int       s_vectorCount = 2;

    // Every instance gets this one map through the constructor. It is filled in the static
    // initializer, which always runs before the first constructor call, and ends up with exactly
    // one entry per tag.
    private static final Dictionary s_elementsByTagName =
        new Hashtable(s_memberCount);


    // No nested business object classes; both vectors hold strings only.
    private static final Class[] s_classElements = new Class[0];

    public NetListOut() {
        // All instances receive the same static counts, class list and tag map.
        super( _TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false );
    }


    /**
     * Return the number of elements in FieldNameWithOld
     */
    public int sizeFieldNameWithOld () {
        return sizeVectorElements ( v_FieldNameWithOld );
    }

    /**
     * Get the specified element in FieldNameWithOld.
     * @param i    Index of the element in the FieldNameWithOld array.
     */
    public String getFieldNameWithOldAt ( int i ) throws IndexOutOfBoundsException {
        // The 7 here matches the 7 in the get adapter arrays and in both member accessors, so
        // these have to stay in step if the element type changes.
        return vectorElementsAtPrimal ( v_FieldNameWithOld, i, 7 ).getString();
    }

    /**
     * Add a FieldNameWithOld.
     * @param value    Object to add
     */
    public void addFieldNameWithOld ( String value ) {
        // The value is wrapped as a primal before it is stored. The tag and both indices must
        // match this field's entry in s_elementsByTagName.
        addMemberBusinessElementPrimal ( m_FieldNameWithOld, BusinessObject.PrimalVal.getInstance(value), TAG_FieldNameWithOld, v_FieldNameWithOld );
    }

    /**
     * Set the specified element of FieldNameWithOld.
     * @param value    Object to be set.
     * @param i    Index of element set in FieldNameWithOld array.
     */
    public void setFieldNameWithOldAt( String value, int i ) throws IndexOutOfBoundsException {
        setMemberBusinessElementAtPrimal ( m_FieldNameWithOld, BusinessObject.PrimalVal.getInstance(value), TAG_FieldNameWithOld, v_FieldNameWithOld, i );
    }

    /**
     * Insert an element before the specified one of  FieldNameWithOld.
     * @param value    Object to be inserted.
     * @param i    Index of element within FieldNameWithOld array; 
     * new element will be inserted before it.
     */
    public void insertFieldNameWithOldAt( String value, int i ) throws IndexOutOfBoundsException {
        // Index i names the element that will follow the new one, so inserting at 0 puts the value
        // first.
        insertMemberBusinessElementAtPrimal ( m_FieldNameWithOld, BusinessObject.PrimalVal.getInstance(value), TAG_FieldNameWithOld, v_FieldNameWithOld, i );
    }

    /**
     * Remove all of the elements of the FieldNameWithOld array.
     */
    public void removeAllFieldNameWithOld () {
        removeAllMemberBusinessElement ( m_FieldNameWithOld, v_FieldNameWithOld );
    }

    /**
     * Remove the specified of the FieldNameWithOld array.
     * @param i    Index of FieldNameWithOld element removed.
     */
    public void removeFieldNameWithOldAt( int i ) throws IndexOutOfBoundsException {
        // The last argument is the vector constant's name as text, and the same string is given to
        // the remove-at adapter for Method# 6. Renaming the constant leaves this string unchanged.
        removeMemberBusinessElementAt ( m_FieldNameWithOld, v_FieldNameWithOld, i, "v_FieldNameWithOld" );
    }

    /**
     * Return the number of elements in FieldNameWithoutOld
     */
    public int sizeFieldNameWithoutOld () {
        return sizeVectorElements ( v_FieldNameWithoutOld );
    }

    /**
     * Get the specified element in FieldNameWithoutOld.
     * @param i    Index of the element in the FieldNameWithoutOld array.
     */
    public String getFieldNameWithoutOldAt ( int i ) throws IndexOutOfBoundsException {
        return vectorElementsAtPrimal ( v_FieldNameWithoutOld, i, 7 ).getString();
    }

    /**
     * Add a FieldNameWithoutOld.
     * @param value    Object to add
     */
    public void addFieldNameWithoutOld ( String value ) {
        // Same call as addFieldNameWithOld, but with index 1 and its own tag, so the two vectors
        // never share elements.
        addMemberBusinessElementPrimal ( m_FieldNameWithoutOld, BusinessObject.PrimalVal.getInstance(value), TAG_FieldNameWithoutOld, v_FieldNameWithoutOld );
    }

    /**
     * Set the specified element of FieldNameWithoutOld.
     * @param value    Object to be set.
     * @param i    Index of element set in FieldNameWithoutOld array.
     */
    public void setFieldNameWithoutOldAt( String value, int i ) throws IndexOutOfBoundsException {
        setMemberBusinessElementAtPrimal ( m_FieldNameWithoutOld, BusinessObject.PrimalVal.getInstance(value), TAG_FieldNameWithoutOld, v_FieldNameWithoutOld, i );
    }

    /**
     * Insert an element before the specified one of  FieldNameWithoutOld.
     * @param value    Object to be inserted.
     * @param i    Index of element within FieldNameWithoutOld array; 
     * new element will be inserted before it.
     */
    public void insertFieldNameWithoutOldAt( String value, int i ) throws IndexOutOfBoundsException {
        insertMemberBusinessElementAtPrimal ( m_FieldNameWithoutOld, BusinessObject.PrimalVal.getInstance(value), TAG_FieldNameWithoutOld, v_FieldNameWithoutOld, i );
    }

    /**
     * Remove all of the elements of the FieldNameWithoutOld array.
     */
    public void removeAllFieldNameWithoutOld () {
        removeAllMemberBusinessElement ( m_FieldNameWithoutOld, v_FieldNameWithoutOld );
    }

    /**
     * Remove the specified of the FieldNameWithoutOld array.
     * @param i    Index of FieldNameWithoutOld element removed.
     */
    public void removeFieldNameWithoutOldAt( int i ) throws IndexOutOfBoundsException {
        // The string must stay equal to the one passed to the adapter for Method# 13.
        removeMemberBusinessElementAt ( m_FieldNameWithoutOld, v_FieldNameWithoutOld, i, "v_FieldNameWithoutOld" );
    }

    /**
     * Initialize the class using static initializer.
     * This causes the business object to register its "metadata" 
     * and factory in the business object factory.  After this call,
     * it is safe to create the class using the business object
     * factory.
     */
    public static void initializeClass () {
        // This causes the static initializer to be run.
    }
       
    // Built on the first call to retrieveMetadata and cached, so later calls return the same
    // object without rebuilding it.
    private static IBusinessObjectMetadata s_metadata = null;
    public static IBusinessObjectMetadata retrieveMetadata() {
        if ( s_metadata == null) {
          // Seven accessors per field: entries 0 to 6 describe FieldNameWithOld and 7 to 13
          // describe FieldNameWithoutOld, in the order size, get, add, set, insert, remove all,
          // remove at. Adding a field or an accessor means growing both arrays.
          IMethodMetadata[] methods = new IMethodMetadata[14];
          IMemberMetadata[] members = new IMemberMetadata[2];
          IMetadataFactory metaFactory = BusinessObject.getMetadataFactory();
      
          IParameterMetadata[] params;
          IParameterMetadata  returnParam;
          IPrimalObjectMetadata prim;

          // Process Method# 0 'sizeFieldNameWithOld' in BOI NetListOut

          // Return Parameter Metadata for Method# 0.
          prim = metaFactory.createPrimalObjectMetadata( "int", "ui2", 
                 new String[] {"Unsigned, 2 byte integer"} );

          // The metadata describes sizes and indices as unsigned two-byte integers, although the
          // Java methods take and return int.
          returnParam = metaFactory.createParameterMetadata( 
                IParameterMetadata.SCOPE_OUT, "size", prim, null);

          // Implementation metadata for Method# 0.
          params = new IParameterMetadata[] {
          };
          // The adapter code depends only on the accessor kind and is the same for both fields:
          // size 15, get 2, add 5, set 8, insert 11, remove all 12, remove at 13. The int array
          // holds just the index for size, {index, 7} for get, {member, vector, 7} for add, set
          // and insert, and {member, vector} for the removals, for example {1, 1, 7} for
          // addFieldNameWithoutOld.
          methods[0] =  metaFactory.createMethodMetadata( "sizeFieldNameWithOld",
                   params, returnParam,
                   BusinessObject.createBoMethodAdapter(
                      (netListOutClass == null) ? (netListOutClass = loadClass( "com.garrarix.boi.netlist.NetListOut" )) : netListOutClass, 15, 
                         new int[]{ 0 }, null, null), 
                         null);


          // Process Method# 1 'getFieldNameWithOldAt' in BOI NetListOut

          // Return Parameter Metadata for Method# 1.
          prim = metaFactory.createPrimalObjectMetadata( "java.lang.String", "string", 
                 null );

          returnParam = metaFactory.createParameterMetadata( 
                IParameterMetadata.SCOPE_OUT, "FieldNameWithOld", prim, null);

          // Implementation metadata for Method# 1.
          params = new IParameterMetadata[] {
            metaFactory.createParameterMetadata( 
                   IParameterMetadata.SCOPE_IN, "i",
                   metaFactory.createPrimalObjectMetadata
                   ( "int", "ui2", 
                     new String[] {"Unsigned, 2 byte integer"} ), 
                     new String[]{"Array index"})
          };
          methods[1] =  metaFactory.createMethodMetadata( "getFieldNameWithOldAt",
                   params, returnParam,
                   BusinessObject.createBoMethodAdapter(
                      (netListOutClass == null) ? (netListOutClass = loadClass( "com.garrarix.boi.netlist.NetListOut" )) : netListOutClass, 2, 
                         new int[]{ 0, 7 }, null, null), 
                         null);


          // Process Method# 2 'addFieldNameWithOld' in BOI NetListOut

          // Return Parameter Metadata for Method# 2.
          returnParam = null;

          // Implementation metadata for Method# 2.
          params = new IParameterMetadata[] {
            metaFactory.createParameterMetadata( 
                   IParameterMetadata.SCOPE_IN, "FieldNameWithOld",
                   metaFactory.createPrimalObjectMetadata
                   ( "java.lang.String", "string", 
                     null ), 
                     null)
          };
          methods[2] =  metaFactory.createMethodMetadata( "addFieldNameWithOld",
                   params, returnParam,
                   BusinessObject.createBoMethodAdapter(
                      (netListOutClass == null) ? (netListOutClass = loadClass( "com.garrarix.boi.netlist.NetListOut" )) : netListOutClass, 5, 
                         new int[]{ 0, 0, 7 }, new String[] { "FieldNameWithOld" }, null), 
                         null);


          // Process Method# 3 'setFieldNameWithOldAt' in BOI NetListOut

          // Return Parameter Metadata for Method# 3.
          returnParam = null;

          // Implementation metadata for Method# 3.
          params = new IParameterMetadata[] {
            metaFactory.createParameterMetadata( 
                   IParameterMetadata.SCOPE_IN, "FieldNameWithOld",
                   metaFactory.createPrimalObjectMetadata
                   ( "java.lang.String", "string", 
                     null ), 
                     null), 
            metaFactory.createParameterMetadata( 
                   IParameterMetadata.SCOPE_IN, "i",
                   metaFactory.createPrimalObjectMetadata
                   ( "int", "ui2", 
                     new String[] {"Unsigned, 2 byte integer"} ), 
                     new String[]{"Array index"})
          };
          methods[3] =  metaFactory.createMethodMetadata( "setFieldNameWithOldAt",
                   params, returnParam,
                   BusinessObject.createBoMethodAdapter(
                      (netListOutClass == null) ? (netListOutClass = loadClass( "com.garrarix.boi.netlist.NetListOut" )) : netListOutClass, 8, 
                         new int[]{ 0, 0, 7 }, new String[] { "FieldNameWithOld" }, null), 
                         null);


          // Process Method# 4 'insertFieldNameWithOldAt' in BOI NetListOut

          // Return Parameter Metadata for Method# 4.
          returnParam = null;

          // Implementation metadata for Method# 4.
          params = new IParameterMetadata[] {
            metaFactory.createParameterMetadata( 
                   IParameterMetadata.SCOPE_IN, "FieldNameWithOld",
                   metaFactory.createPrimalObjectMetadata
                   ( "java.lang.String", "string", 
                     null ), 
                     null), 
            metaFactory.createParameterMetadata( 
                   IParameterMetadata.SCOPE_IN, "i",
                   metaFactory.createPrimalObjectMetadata
                   ( "int", "ui2", 
                     new String[] {"Unsigned, 2 byte integer"} ), 
                     new String[]{"Array index"})
          };
          methods[4] =  metaFactory.createMethodMetadata( "insertFieldNameWithOldAt",
                   params, returnParam,
                   BusinessObject.createBoMethodAdapter(
                      (netListOutClass == null) ? (netListOutClass = loadClass( "com.garrarix.boi.netlist.NetListOut" )) : netListOutClass, 11, 
                         new int[]{ 0, 0, 7 }, new String[] { "FieldNameWithOld" }, null), 
                         null);


          // Process Method# 5 'removeAllFieldNameWithOld' in BOI NetListOut

          // Return Parameter Metadata for Method# 5.
          returnParam = null;

          // Implementation metadata for Method# 5.
          params = new IParameterMetadata[] {
          };
          methods[5] =  metaFactory.createMethodMetadata( "removeAllFieldNameWithOld",
                   params, returnParam,
                   BusinessObject.createBoMethodAdapter(
                      (netListOutClass == null) ? (netListOutClass = loadClass( "com.garrarix.boi.netlist.NetListOut" )) : netListOutClass, 12, 
                         new int[]{ 0, 0 }, null, null), 
                         null);


          // Process Method# 6 'removeFieldNameWithOldAt' in BOI NetListOut

          // Return Parameter Metadata for Method# 6.
          returnParam = null;

          // Implementation metadata for Method# 6.
          params = new IParameterMetadata[] {
            metaFactory.createParameterMetadata( 
                   IParameterMetadata.SCOPE_IN, "i",
                   metaFactory.createPrimalObjectMetadata
                   ( "int", "ui2", 
                     new String[] {"Unsigned, 2 byte integer"} ), 
                     new String[]{"Array index"})
          };
          methods[6] =  metaFactory.createMethodMetadata( "removeFieldNameWithOldAt",
                   params, returnParam,
                   BusinessObject.createBoMethodAdapter(
                      (netListOutClass == null) ? (netListOutClass = loadClass( "com.garrarix.boi.netlist.NetListOut" )) : netListOutClass, 13, 
                         new int[]{ 0, 0 }, new String[] { "v_FieldNameWithOld" }, null), 
                         null);


          // Process Method# 7 'sizeFieldNameWithoutOld' in BOI NetListOut

          // Return Parameter Metadata for Method# 7.
          prim = metaFactory.createPrimalObjectMetadata( "int", "ui2", 
                 new String[] {"Unsigned, 2 byte integer"} );

          returnParam = metaFactory.createParameterMetadata( 
                IParameterMetadata.SCOPE_OUT, "size", prim, null);

          // Implementation metadata for Method# 7.
          params = new IParameterMetadata[] {
          };
          methods[7] =  metaFactory.createMethodMetadata( "sizeFieldNameWithoutOld",
                   params, returnParam,
                   BusinessObject.createBoMethodAdapter(
                      (netListOutClass == null) ? (netListOutClass = loadClass( "com.garrarix.boi.netlist.NetListOut" )) : netListOutClass, 15, 
                         new int[]{ 1 }, null, null), 
                         null);


          // Process Method# 8 'getFieldNameWithoutOldAt' in BOI NetListOut

          // Return Parameter Metadata for Method# 8.
          prim = metaFactory.createPrimalObjectMetadata( "java.lang.String", "string", 
                 null );

          returnParam = metaFactory.createParameterMetadata( 
                IParameterMetadata.SCOPE_OUT, "FieldNameWithoutOld", prim, null);

          // Implementation metadata for Method# 8.
          params = new IParameterMetadata[] {
            metaFactory.createParameterMetadata( 
                   IParameterMetadata.SCOPE_IN, "i",
                   metaFactory.createPrimalObjectMetadata
                   ( "int", "ui2", 
                     new String[] {"Unsigned, 2 byte integer"} ), 
                     new String[]{"Array index"})
          };
          methods[8] =  metaFactory.createMethodMetadata( "getFieldNameWithoutOldAt",
                   params, returnParam,
                   BusinessObject.createBoMethodAdapter(
                      (netListOutClass == null) ? (netListOutClass = loadClass( "com.garrarix.boi.netlist.NetListOut" )) : netListOutClass, 2, 
                         new int[]{ 1, 7 }, null, null), 
                         null);


          // Process Method# 9 'addFieldNameWithoutOld' in BOI NetListOut

          // Return Parameter Metadata for Method# 9.
          returnParam = null;

          // Implementation metadata for Method# 9.
          params = new IParameterMetadata[] {
            metaFactory.createParameterMetadata( 
                   IParameterMetadata.SCOPE_IN, "FieldNameWithoutOld",
                   metaFactory.createPrimalObjectMetadata
                   ( "java.lang.String", "string", 
                     null ), 
                     null)
          };
          methods[9] =  metaFactory.createMethodMetadata( "addFieldNameWithoutOld",
                   params, returnParam,
                   BusinessObject.createBoMethodAdapter(
                      (netListOutClass == null) ? (netListOutClass = loadClass( "com.garrarix.boi.netlist.NetListOut" )) : netListOutClass, 5, 
                         new int[]{ 1, 1, 7 }, new String[] { "FieldNameWithoutOld" }, null), 
                         null);


          // Process Method# 10 'setFieldNameWithoutOldAt' in BOI NetListOut

          // Return Parameter Metadata for Method# 10.
          returnParam = null;

          // Implementation metadata for Method# 10.
          params = new IParameterMetadata[] {
            metaFactory.createParameterMetadata( 
                   IParameterMetadata.SCOPE_IN, "FieldNameWithoutOld",
                   metaFactory.createPrimalObjectMetadata
                   ( "java.lang.String", "string", 
                     null ), 
                     null), 
            metaFactory.createParameterMetadata( 
                   IParameterMetadata.SCOPE_IN, "i",
                   metaFactory.createPrimalObjectMetadata
                   ( "int", "ui2", 
                     new String[] {"Unsigned, 2 byte integer"} ), 
                     new String[]{"Array index"})
          };
          methods[10] =  metaFactory.createMethodMetadata( "setFieldNameWithoutOldAt",
                   params, returnParam,
                   BusinessObject.createBoMethodAdapter(
                      (netListOutClass == null) ? (netListOutClass = loadClass( "com.garrarix.boi.netlist.NetListOut" )) : netListOutClass, 8, 
                         new int[]{ 1, 1, 7 }, new String[] { "FieldNameWithoutOld" }, null), 
                         null);


          // Process Method# 11 'insertFieldNameWithoutOldAt' in BOI NetListOut

          // Return Parameter Metadata for Method# 11.
          returnParam = null;

          // Implementation metadata for Method# 11.
          params = new IParameterMetadata[] {
            metaFactory.createParameterMetadata( 
                   IParameterMetadata.SCOPE_IN, "FieldNameWithoutOld",
                   metaFactory.createPrimalObjectMetadata
                   ( "java.lang.String", "string", 
                     null ), 
                     null), 
            metaFactory.createParameterMetadata( 
                   IParameterMetadata.SCOPE_IN, "i",
                   metaFactory.createPrimalObjectMetadata
                   ( "int", "ui2", 
                     new String[] {"Unsigned, 2 byte integer"} ), 
                     new String[]{"Array index"})
          };
          methods[11] =  metaFactory.createMethodMetadata( "insertFieldNameWithoutOldAt",
                   params, returnParam,
                   BusinessObject.createBoMethodAdapter(
                      (netListOutClass == null) ? (netListOutClass = loadClass( "com.garrarix.boi.netlist.NetListOut" )) : netListOutClass, 11, 
                         new int[]{ 1, 1, 7 }, new String[] { "FieldNameWithoutOld" }, null), 
                         null);


          // Process Method# 12 'removeAllFieldNameWithoutOld' in BOI NetListOut

          // Return Parameter Metadata for Method# 12.
          returnParam = null;

          // Implementation metadata for Method# 12.
          params = new IParameterMetadata[] {
          };
          methods[12] =  metaFactory.createMethodMetadata( "removeAllFieldNameWithoutOld",
                   params, returnParam,
                   BusinessObject.createBoMethodAdapter(
                      (netListOutClass == null) ? (netListOutClass = loadClass( "com.garrarix.boi.netlist.NetListOut" )) : netListOutClass, 12, 
                         new int[]{ 1, 1 }, null, null), 
                         null);


          // Process Method# 13 'removeFieldNameWithoutOldAt' in BOI NetListOut

          // Return Parameter Metadata for Method# 13.
          returnParam = null;

          // Implementation metadata for Method# 13.
          params = new IParameterMetadata[] {
            metaFactory.createParameterMetadata( 
                   IParameterMetadata.SCOPE_IN, "i",
                   metaFactory.createPrimalObjectMetadata
                   ( "int", "ui2", 
                     new String[] {"Unsigned, 2 byte integer"} ), 
                     new String[]{"Array index"})
          };
          methods[13] =  metaFactory.createMethodMetadata( "removeFieldNameWithoutOldAt",
                   params, returnParam,
                   BusinessObject.createBoMethodAdapter(
                      (netListOutClass == null) ? (netListOutClass = loadClass( "com.garrarix.boi.netlist.NetListOut" )) : netListOutClass, 13, 
                         new int[]{ 1, 1 }, new String[] { "v_FieldNameWithoutOld" }, null), 
                         null);


          // Process Member# 0 'FieldNameWithOld' in BOI NetListOut

          prim = metaFactory.createPrimalObjectMetadata( "java.lang.String", "string", 
                 null );
          // The accessor gets the same 7 as the getters, then member index 0 and vector index 0,
          // then the member name, which matches TAG_FieldNameWithOld.
          members[0] = metaFactory.createPrimalMemberMetadata( "FieldNameWithOld",
                 prim,
                 0,
                 -1,
                 BusinessObject.createPrimalMemberAccessor(
                    (netListOutClass == null) ? (netListOutClass = loadClass( "com.garrarix.boi.netlist.NetListOut" )) : netListOutClass, prim, 7, 0, -1, 0, 0, "FieldNameWithOld" ),
                 null, // Member Documentation
                 false,
                 false);


          // Process Member# 1 'FieldNameWithoutOld' in BOI NetListOut

          prim = metaFactory.createPrimalObjectMetadata( "java.lang.String", "string", 
                 null );
          // Same layout as Member# 0 but with member and vector index 1; the name matches
          // TAG_FieldNameWithoutOld.
          members[1] = metaFactory.createPrimalMemberMetadata( "FieldNameWithoutOld",
                 prim,
                 0,
                 -1,
                 BusinessObject.createPrimalMemberAccessor(
                    (netListOutClass == null) ? (netListOutClass = loadClass( "com.garrarix.boi.netlist.NetListOut" )) : netListOutClass, prim, 7, 0, -1, 1, 1, "FieldNameWithoutOld" ),
                 null, // Member Documentation
                 false,
                 false);

          
          // Registered under the full class name and the short name "NetListOut"; the same pair
          // appears in boInfo in the static initializer.
          s_metadata = metaFactory.createBusinessObjectMetadata( "com.garrarix.boi.netlist.NetListOut",
            "NetListOut", methods, members, null, false);

        }
        return s_metadata;
    }

    // Filled by whichever conditional expression runs first, normally the one in the static
    // initializer. Every later use finds it set and skips loadClass.
    static Class netListOutClass; 
    
    static {
       String[] boInfo = new String [] {_TAG_NAME, "NetListOut", "com.garrarix.boi.netlist.NetListOut"};
       Class[] vectors = new Class[0];
       // Registers the tag "Out", the short name and the full class name for this class. No vector
       // element classes are listed.
       putBusinessObjectInfo( (netListOutClass == null) ? (netListOutClass = loadClass( "com.garrarix.boi.netlist.NetListOut" )) : netListOutClass, boInfo, vectors );

       // Tag name -> { member index, vector index, -1 }
       s_elementsByTagName.put( TAG_FieldNameWithOld, new int[]{ m_FieldNameWithOld, v_FieldNameWithOld, -1 } );
       // Each entry maps a tag to {member index, vector index, -1}. Both tags are in place before
       // any instance is built, because the static initializer runs first.
       s_elementsByTagName.put( TAG_FieldNameWithoutOld, new int[]{ m_FieldNameWithoutOld, v_FieldNameWithoutOld, -1 } );
    }
    
    // Turns the checked ClassNotFoundException into an Error, so the lookup can sit inside
    // expressions and the static initializer without a throws clause. Being an Error, it leaves
    // the static initializer unchanged instead of wrapped in ExceptionInInitializerError.
    static Class loadClass( String name ) {
        try {
            return Class.forName( name );
        } 
        catch (ClassNotFoundException ex) {
            // Only the message is kept; the ClassNotFoundException itself is not attached as the
            // cause.
            throw new NoClassDefFoundError( ex.getMessage() );
        }
    }

}
