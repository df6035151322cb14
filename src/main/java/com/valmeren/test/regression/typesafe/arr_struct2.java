package com.valmeren.test.regression.typesafe;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

public class arr_struct2 extends com.garrarix.b3.boi1.BusinessObject
{
    static final String _TAG_NAME = "arr_struct2";

        private static final String TAG__struct     = "_struct";

    /**
     * Member, vector and count indexes are all 0 because "_struct" is the only member; a second
     * member would need the next free index in each group, with s_memberCount and s_vectorCount
     * raised to match.
     */
    private static final int m__struct = 0;

    private static final int v__struct = 0;

    private static final int c__struct = 0;
    /**
     * Sizes s_elementsByTagName and s_classElements, so it must equal the number of m__ indexes
     * declared.
     */
    private static final int s_memberCount = 1;
        private static final int s_vectorCount = 1;
    private static final java.util.Dictionary s_elementsByTagName;
    private static final Class[] s_classElements;


        public arr_struct2()
        {
                // The two static tables are filled in the static initializer, which runs before
                // any instance exists, so they are never null here.
                super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
        }

    /**
     * Method to get the size of the _struct array
     *
     * @return size of array
     *
     */
    public int size_struct()
        {
        // Counts only the elements held in vector v__struct; an empty array gives 0.
        return sizeVectorElements(v__struct);
        }

    /**
     * Method to use to get entities of the _struct array
     *
     * @param index of array element
     *
     * @return _struct
     *
     */
    public _struct get_structAt(int i)
        throws IndexOutOfBoundsException
        {
        // Indexes outside 0..size_struct()-1 throw IndexOutOfBoundsException, per the throws
        // clause.
        return (_struct) vectorElementsAt(v__struct, i);
        }

    /**
     * Method to use to add _struct to array
     *
     * @param _struct element
     *
     */
    public void add_struct(_struct elem)
        {
        addMemberBusinessElement(v__struct, elem, c__struct) ;
        }

    /**
     * Method to use to set value of element of array
     *
     * @param _struct element
     *
     * @param index in array
     *
     */
    public void set_structAt(_struct elem, int i)
        throws IndexOutOfBoundsException
        {
        setMemberBusinessElementAt(v__struct, elem, c__struct, i) ;
        }

    /**
     * Method to use to insert _struct element at defined position
     *
     * @param _struct element
     *
     */
    public void insert_structAt(_struct elem, int i)
        throws IndexOutOfBoundsException
        {
        insertMemberBusinessElementAt(v__struct, elem, c__struct, i) ;
        }

    /**
     * Method to remove all values from variable
     *
     *
     */
    public void removeAll_struct()
        {
        removeAllMemberBusinessElement(v__struct, c__struct) ;
        }

    /**
     * Method to remove value from _struct array
     *
     * @param index of array element
     *
     */
    public void remove_structAt(int i)
        throws IndexOutOfBoundsException
        {
        // The vector name string must stay equal to the field name, because the adapter for this
        // method in retrieveMetadata passes the same "v__struct" name.
        removeMemberBusinessElementAt(v__struct, c__struct, i, "v__struct") ;
        }

    /**
     * Method to remove value from _struct array
     *
     * @param _struct element to be removed
     *
     * @return true if element was removed
     *
     */
    public boolean remove_struct(_struct elem)
        throws IndexOutOfBoundsException
        {
        // Returns false when elem is not present in the vector.
        return removeMemberBusinessElement(v__struct, elem, c__struct, "v__struct") ;
        }


    static
    {
         // The element class must register its own metadata before this class lists it as a member
         // type, so this call has to stay first in the static block.
         _struct.initializeClass(); 
                String s_types[] = {  
                _TAG_NAME,
            "arr_struct2",
            "com.valmeren.test.regression.typesafe.arr_struct2",
};        
                com.valmeren.test.regression.typesafe.arr_struct2.putBusinessObjectInfo(
                        com.valmeren.test.regression.typesafe.arr_struct2.class, s_types, 
                        new Class[]{
                                    com.valmeren.test.regression.typesafe._struct.class,
        });

        
                // The table maps each tag name to an int triple {member index, vector index, count
                // index}; its initial capacity matches the single member.
                s_elementsByTagName = new java.util.Hashtable(s_memberCount);
                s_classElements = new Class[s_memberCount];


                s_elementsByTagName.put(
                TAG__struct,
                new int[]
                {
                        m__struct, 
                        v__struct, 
                        c__struct
                });

                // Slot m__struct must hold the element class, because the constructor hands this
                // array to the base class, which uses it to type the elements of vector v__struct.
                s_classElements[m__struct] = com.valmeren.test.regression.typesafe._struct.class;
	} // static initializer

    /**
     * Built lazily on the first call to retrieveMetadata and then reused; there is no locking, so
     * two threads racing on the first call may each build a copy, and the last assignment wins.
     */
    private static  IBusinessObjectMetadata s_metadata = null;

    static void initializeClass()
    {
    }

    public static IBusinessObjectMetadata retrieveMetadata()
    {
    // Everything up to the assignment of s_metadata runs only once, on the first call.
    if ( s_metadata == null )
    {
    // One slot for each of the eight public array methods; the order of the slots 0..7 matches the
    // order in which the methods are declared in the class.
    IMethodMetadata    l_methodsMetadata[] = new IMethodMetadata[ 8 ];
    IMemberMetadata    l_membersMetadata[] = new IMemberMetadata[ 1 ];

    IMetadataFactory   l_factory = BusinessObject.getMetadataFactory();

    IPrimalObjectMetadata   l_primalMetaData  = null;
    IParameterMetadata      l_paramsMetadata[] = null;


        /*
     ****************************
     * B U S I N E S S    O B J E C T
     ****************************
     */
        // method size_struct

        // create parameters metadata for method size_struct
        l_paramsMetadata = new IParameterMetadata[] {

        };

        // create primal objects metadata for method size_struct:
        // create primal object metadata for metadata:
        l_primalMetaData = l_factory.createPrimalObjectMetadata(
            "int", "ui2", new String[] {  "Unsigned, 2 byte integer" }
        );
        // The int passed to createBoMethodAdapter differs for every method (15, 0, 3, 6, 9, 12,
        // 13, 14 across the eight entries); keep each value paired with its own method when
        // editing.
        l_methodsMetadata[0] = l_factory.createMethodMetadata(
            "size_struct",
            l_paramsMetadata, // parameters
            // return result metadata:
                        l_factory.createParameterMetadata( IParameterMetadata.SCOPE_OUT,
                    "size",
                                        l_primalMetaData,
                    null ),
                BusinessObject.createBoMethodAdapter(
                com.valmeren.test.regression.typesafe.arr_struct2.class, 15,
                new int [] {  0 },
                null, null ),
            null
                );
        // method get_structAt

        // create parameters metadata for method get_structAt
        l_paramsMetadata = new IParameterMetadata[] {

            // create parameter metadata for parameter i
            l_factory.createParameterMetadata (
                IParameterMetadata.SCOPE_IN,
                "i",
                               l_factory.createPrimalObjectMetadata ( "int", "ui2",
                 new String[] {  "Unsigned, 2 byte integer" }

                ),
                new String[] {  "Array index" } )

        };

        // The adapter's final argument names the element class returned, so the result can be
        // typed as _struct.
        l_methodsMetadata[1] = l_factory.createMethodMetadata(
            "get_structAt",
            l_paramsMetadata, // parameters
            // return result metadata:
            l_factory.createParameterMetadata(
                IParameterMetadata.SCOPE_OUT,
                                "_struct",
                                                            "com.valmeren.test.regression.typesafe._struct",
                                 null
                ),
                BusinessObject.createBoMethodAdapter(
                com.valmeren.test.regression.typesafe.arr_struct2.class, 0,
                new int [] {  0, 0 },
                null, com.valmeren.test.regression.typesafe._struct.class ),
            null
    );
        // method add_struct

        // create parameters metadata for method add_struct
        l_paramsMetadata = new IParameterMetadata[] {

            // create parameter metadata for parameter _struct
            l_factory.createParameterMetadata (
                IParameterMetadata.SCOPE_IN,
                "_struct",
                                                            "com.valmeren.test.regression.typesafe._struct",
                              null )

        };

        // The adapter's int array {0, 0, 0} has three entries here, while get_structAt's has two,
        // so its length goes with the method.
        l_methodsMetadata[2] = l_factory.createMethodMetadata(
            "add_struct",
            l_paramsMetadata, // parameters
            // return result metadata:
            null,
                BusinessObject.createBoMethodAdapter(
                com.valmeren.test.regression.typesafe.arr_struct2.class, 3,
                new int [] {  0, 0, 0 },
                null, com.valmeren.test.regression.typesafe._struct.class ),
            null
                );
        // method set_structAt

        // create parameters metadata for method set_structAt
        l_paramsMetadata = new IParameterMetadata[] {

            // create parameter metadata for parameter _struct
            l_factory.createParameterMetadata (
                IParameterMetadata.SCOPE_IN,
                "_struct",
                                                            "com.valmeren.test.regression.typesafe._struct",
                              null ),
            // create parameter metadata for parameter i
            l_factory.createParameterMetadata (
                IParameterMetadata.SCOPE_IN,
                "i",
                               l_factory.createPrimalObjectMetadata ( "int", "ui2",
                 new String[] {  "Unsigned, 2 byte integer" }

                ),
                new String[] {  "Array index" } )

        };

        l_methodsMetadata[3] = l_factory.createMethodMetadata(
            "set_structAt",
            l_paramsMetadata, // parameters
            // return result metadata:
            null,
                BusinessObject.createBoMethodAdapter(
                com.valmeren.test.regression.typesafe.arr_struct2.class, 6,
                new int [] {  0, 0, 0 },
                null, com.valmeren.test.regression.typesafe._struct.class ),
            null
                );
        // method insert_structAt

        // create parameters metadata for method insert_structAt
        l_paramsMetadata = new IParameterMetadata[] {

            // create parameter metadata for parameter _struct
            l_factory.createParameterMetadata (
                IParameterMetadata.SCOPE_IN,
                "_struct",
                                                            "com.valmeren.test.regression.typesafe._struct",
                              null ),
            // create parameter metadata for parameter i
            l_factory.createParameterMetadata (
                IParameterMetadata.SCOPE_IN,
                "i",
                               l_factory.createPrimalObjectMetadata ( "int", "ui2",
                 new String[] {  "Unsigned, 2 byte integer" }

                ),
                new String[] {  "Array index" } )

        };

        l_methodsMetadata[4] = l_factory.createMethodMetadata(
            "insert_structAt",
            l_paramsMetadata, // parameters
            // return result metadata:
            null,
                BusinessObject.createBoMethodAdapter(
                com.valmeren.test.regression.typesafe.arr_struct2.class, 9,
                new int [] {  0, 0, 0 },
                null, com.valmeren.test.regression.typesafe._struct.class ),
            null
                );
        // method removeAll_struct

        // create parameters metadata for method removeAll_struct
        l_paramsMetadata = new IParameterMetadata[] {

        };

        l_methodsMetadata[5] = l_factory.createMethodMetadata(
            "removeAll_struct",
            l_paramsMetadata, // parameters
            // return result metadata:
            null,
                BusinessObject.createBoMethodAdapter(
                com.valmeren.test.regression.typesafe.arr_struct2.class, 12,
                new int [] {  0, 0 },
                null, null ),
            null
                );
        // method remove_structAt

        // create parameters metadata for method remove_structAt
        l_paramsMetadata = new IParameterMetadata[] {

            // create parameter metadata for parameter i
            l_factory.createParameterMetadata (
                IParameterMetadata.SCOPE_IN,
                "i",
                               l_factory.createPrimalObjectMetadata ( "int", "ui2",
                 new String[] {  "Unsigned, 2 byte integer" }

                ),
                new String[] {  "Array index" } )

        };

        // This adapter and the one for remove_struct carry the vector name "v__struct", matching
        // the string that the Java methods pass to the base class.
        l_methodsMetadata[6] = l_factory.createMethodMetadata(
            "remove_structAt",
            l_paramsMetadata, // parameters
            // return result metadata:
            null,
                BusinessObject.createBoMethodAdapter(
                com.valmeren.test.regression.typesafe.arr_struct2.class, 13,
                new int [] {  0, 0 },
                new String [] { "v__struct" }, null ),
            null
                );
        // method remove_struct

        // create parameters metadata for method remove_struct
        l_paramsMetadata = new IParameterMetadata[] {

            // create parameter metadata for parameter _struct
            l_factory.createParameterMetadata (
                IParameterMetadata.SCOPE_IN,
                "_struct",
                                                            "com.valmeren.test.regression.typesafe._struct",
                              null )

        };

        // The "removed" result is declared boolean to match the return value of
        // remove_struct(_struct).
        l_methodsMetadata[7] = l_factory.createMethodMetadata(
            "remove_struct",
            l_paramsMetadata, // parameters
            // return result metadata:
                        l_factory.createParameterMetadata( IParameterMetadata.SCOPE_OUT,
                    "removed",
                                    l_factory.createPrimalObjectMetadata (
                "boolean",
                "boolean",
                null
    ),
                    null ),
                BusinessObject.createBoMethodAdapter(
                com.valmeren.test.regression.typesafe.arr_struct2.class, 14,
                new int [] {  0, 0 },
                new String [] { "v__struct" }, null ),
            null
                );

     // members


        l_membersMetadata[0] = l_factory.createMemberMetadata(
                "_struct", "com.valmeren.test.regression.typesafe._struct",
                m__struct, -1,
            BusinessObject.createBoMemberAccessor(
                        com.valmeren.test.regression.typesafe.arr_struct2.class,
                        "com.valmeren.test.regression.typesafe._struct", m__struct, -1,
                                                v__struct, c__struct,
                                                false
        ),
            null, false);



        // Once assigned, this instance is what every later call returns.
        s_metadata = l_factory.createBusinessObjectMetadata(
            "com.valmeren.test.regression.typesafe.arr_struct2",
                "arr_struct2",
            l_methodsMetadata,
            l_membersMetadata,
            null, false);

        }

        // Every caller shares the same metadata instance built on the first call.
        return( s_metadata );
    }



}
