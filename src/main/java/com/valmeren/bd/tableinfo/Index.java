/*
 * Defines a table index record holding a short index number, one description string and an ordered
 * list of column name strings, kept in storage managed by the BusinessObject base class rather
 * than in Java fields. Each accessor forwards to a base-class routine with a member slot (0, 1 or
 * 2), a vector slot (0, for the list only) and a type code (2 for the number, 7 for the strings).
 * The static initializer registers the class and builds a tag-name table mapping each element tag
 * to its slots, and the constructor hands that table to the base class. retrieveMetadata builds a
 * reflective description of the thirteen accessors and three members on first call and caches it
 * in a static field; its slot numbers and codes repeat those the accessors pass.
 */
package com.valmeren.bd.tableinfo;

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
 * Each instance keeps its values in base-class storage that the constructor sizes to three members
 * and one vector; the private constants below are the slot numbers that the accessors, the tag
 * table and the metadata all share.
 */
public class Index
   extends BusinessObject
{

    /**
     * Equals the element name the constructor passes to the base class and the first name the
     * static initializer registers.
     */
    public static final String _TAG_NAME = "Index";
    /**
     * The setters and the static initializer spell the same tag text as literals rather than using
     * these constants, so a rename must touch those places too.
     */
    private static final String TAG_indexNr = "indexNr";
    private static final String TAG_description = "description";
    private static final String TAG_columnName = "columnName";
    /**
     * Member slot numbers: the accessors and metadata pass them as literals, so the order
     * indexNr=0, description=1, columnName=2 must stay aligned everywhere.
     */
    private static final int m_indexNr = 0;
    private static final int m_description = 1;
    private static final int m_columnName = 2;
    /**
     * Vector slot of the column name list inside member 2; scalar members use -1 in this position
     * in the tag table and the member accessors.
     */
    private static final int v_columnName = 0;
    /**
     * Equal to the literals 3 and 1 the constructor passes; adding a member or a list means
     * raising both the constant and the literal.
     */
    private static final int s_memberCount = 3;
    private static final int s_vectorCount = 1;
    /**
     * Maps each tag string to an int triple {member slot, vector slot, -1}; filled once by the
     * static initializer and then only read.
     */
    private static final Dictionary s_elementsByTagName;
    /**
     * Assigned an empty array in the static initializer and passed to the base constructor with
     * the tag table.
     */
    private static final Class s_classElements[];
    /**
     * Stays null until retrieveMetadata first runs, then holds the object every later call
     * returns.
     */
    private static IBusinessObjectMetadata s_metadata = null;


    /**
     * Filled on first use by the ternary guards through classForName, so later guards reuse the
     * stored Class instead of looking it up again.
     */
    static Class indexClass;
    /**
     * Java runs the static initializer before any instance exists, so s_classElements and
     * s_elementsByTagName are already assigned when they are passed here.
     */
    public Index()
    {
        super("Index", 3, 1, s_classElements, s_elementsByTagName, false);
    }


    /**
     * Reads member slot 0 with type code 2, the code given to indexNr in its member accessor, and
     * converts it to short; the metadata repeats the pair {0, 2} for this getter.
     */
    public short getIndexNr()
    {

        return getMemberElementPrimal(0, 2).getShort();

    }


    /**
     * Passes member slot 0 to the base class; its metadata declares a boolean result under code
     * 19, the same code hasDescription uses.
     */
    public boolean hasIndexNr()
    {
        return hasMethod(0);
    }

    /**
     * Wraps the value and stores it in slot 0 under the tag "indexNr", the same key the static
     * initializer puts in s_elementsByTagName.
     */
    public void setIndexNr(short indexNr)
    {

        setMemberBusinessElementPrimal(0, PrimalVal.getInstance(indexNr)  , "indexNr");

    }


    /**
     * Same pattern as getIndexNr, but slot 1 with code 7, the code every string element in this
     * class uses.
     */
    public String getDescription()
    {

        return getMemberElementPrimal(1, 7).getString();

    }


    public boolean hasDescription()
    {
        return hasMethod(1);
    }

    /**
     * Stores into slot 1 under the tag "description"; the metadata records {1, 7} and the
     * parameter name description for it.
     */
    public void setDescription(String description)
    {

        setMemberBusinessElementPrimal(1, PrimalVal.getInstance(description)  , "description");

    }


    /**
     * Counts the entries of vector slot 0, the only vector; the metadata reports the result as an
     * unsigned two-byte integer named size.
     */
    public int sizeColumnName()
    {
        return sizeVectorElements(0);
    }

    /**
     * Reads entry i of vector 0 with string code 7; the three arguments match the {0, 7} pair plus
     * the index that the metadata records for this getter.
     */
    public String getColumnNameAt(int i)
        throws IndexOutOfBoundsException
    {

        return vectorElementsAtPrimal(0, i, 7).getString();

    }


    /**
     * Unlike the scalar setters, the list mutators pass member slot 2 together with vector slot 0;
     * the metadata records them as {2, 0, 7}.
     */
    public void addColumnName(String columnName)
    {

        addMemberBusinessElementPrimal(2, PrimalVal.getInstance(columnName)  , "columnName", 0);

    }


    /**
     * Takes the value first and the index second, the same order the metadata lists its two
     * parameters.
     */
    public void setColumnNameAt(String columnName, int i)
        throws IndexOutOfBoundsException
    {

        setMemberBusinessElementAtPrimal(2, PrimalVal.getInstance(columnName)  , "columnName", 0, i);

    }


    /**
     * Same arguments as setColumnNameAt; the metadata tells the two apart only by code, 11 here
     * against 8 there.
     */
    public void insertColumnNameAt(String columnName, int i)
        throws IndexOutOfBoundsException
    {

        insertMemberBusinessElementAtPrimal(2, PrimalVal.getInstance(columnName)  , "columnName", 0, i);

    }


    /**
     * Clears the list at member 2, vector 0; no tag is passed, and its metadata lists no parameter
     * names.
     */
    public void removeAllColumnName()
    {

        removeAllMemberBusinessElement(2, 0);

    }

    /**
     * Passes the text "v_columnName" as the tag, the same string its metadata records as the
     * parameter name.
     */
    public void removeColumnNameAt(int i)
        throws IndexOutOfBoundsException
    {

        removeMemberBusinessElementAt(2, 0, i  , "v_columnName");

    }



    public static void initializeClass()
    {
    }

    /**
     * This method retrieves the metadata for this class at run time. The metadata
     * is represented by an instance of the {@link IBusinessObjectMetadata}
     * interface.
     */
    public static IBusinessObjectMetadata retrieveMetadata()
    {
    	
        // Builds the description only while the cache is empty; once assigned, later calls skip
        // straight to the return.
        if (s_metadata == null)
        {
            // Sizes must equal the entries filled below: method indices 0 to 12 and member indices
            // 0 to 2; an unfilled slot would stay null.
            IMethodMetadata[] busObjMethods = new IMethodMetadata[13];
            IMemberMetadata[] busObjMembers = new IMemberMetadata[3];

           // Every metadata object below comes from this one factory, obtained through
           // getMetadataFactory.
           IMetadataFactory factory = getMetadataFactory();

            // Create the method with IMethodMetadata#getName = "getIndexNr".
            // Create the method parameters.
            IParameterMetadata[] getIndexNrParameters = new IParameterMetadata[0];


            // Create the method return parameter.
            IParameterMetadata getIndexNrReturn;
            // Each primal type pairs a Java type name with a second name string, here short with
            // "i2", the same pair the indexNr member uses.
            IPrimalObjectMetadata getIndexNrPrimalType = factory.createPrimalObjectMetadata("short", "i2", null  );

            // The adapter registered below for getIndexNr carries code 18 and {0, 2}, exactly the
            // arguments getIndexNr passes to getMemberElementPrimal, so the two must change
            // together.
            getIndexNrReturn = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT  , "indexNr",
                getIndexNrPrimalType  , null);

            // Now create the IMethodMetadata instance.
            busObjMethods[0] = factory.createMethodMetadata("getIndexNr",
                getIndexNrParameters,
                getIndexNrReturn,
                BusinessObject.createBoMethodAdapter(
                    		(indexClass != null) ? indexClass : (indexClass = classForName("com.valmeren.bd.tableinfo.Index")),
                    18  , new int[] {0, 2}
                    , null  , null), null
            );


            // Create the method with IMethodMetadata#getName = "hasIndexNr".
            // Create the method parameters.
            IParameterMetadata[] hasIndexNrParameters = new IParameterMetadata[0];


            // Create the method return parameter.
            IParameterMetadata hasIndexNrReturn;
            IPrimalObjectMetadata hasIndexNrPrimalType = factory.createPrimalObjectMetadata("boolean", "boolean", null  );

            // The hasIndexNr adapter carries code 19 and only the member slot {0}, matching the
            // single argument hasIndexNr passes to the base class.
            hasIndexNrReturn = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT  , "hasIndexNr",
                hasIndexNrPrimalType  , null);

            // Now create the IMethodMetadata instance.
            busObjMethods[1] = factory.createMethodMetadata("hasIndexNr",
                hasIndexNrParameters,
                hasIndexNrReturn,
                BusinessObject.createBoMethodAdapter(
                    		(indexClass != null) ? indexClass : (indexClass = classForName("com.valmeren.bd.tableinfo.Index")),
                    19  , new int[] {0}
                    , null  , null), null
            );


            // Create the method with IMethodMetadata#getName = "setIndexNr".
            // Create the method parameters.
            IParameterMetadata[] setIndexNrParameters = new IParameterMetadata[1];

            IParameterMetadata setIndexNrParam0;

            IPrimalObjectMetadata setIndexNrParam0Type = factory.createPrimalObjectMetadata("short", "i2", null  );

            // SCOPE_IN marks an input; its name indexNr is also handed to the adapter as the
            // parameter name list, next to code 22 and {0, 2}.
            setIndexNrParam0 = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN  , "indexNr"
                , setIndexNrParam0Type  , null);
            setIndexNrParameters[0] = setIndexNrParam0;

            // Now create the IMethodMetadata instance.
            busObjMethods[2] = factory.createMethodMetadata("setIndexNr",
                setIndexNrParameters,
                null,
                BusinessObject.createBoMethodAdapter(
                    		(indexClass != null) ? indexClass : (indexClass = classForName("com.valmeren.bd.tableinfo.Index")),
                    22  , new int[] {0, 2}
                    , new String[] {"indexNr"}  , null), null
            );


            // Create the method with IMethodMetadata#getName = "getDescription".
            // Create the method parameters.
            IParameterMetadata[] getDescriptionParameters = new IParameterMetadata[0];


            // Create the method return parameter.
            IParameterMetadata getDescriptionReturn;
            IPrimalObjectMetadata getDescriptionPrimalType = factory.createPrimalObjectMetadata("java.lang.String", "string", null  );

            // Same shape as getIndexNr, with the slot and code switched to {1, 7} under the same
            // getter code 18.
            getDescriptionReturn = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT  , "description",
                getDescriptionPrimalType  , null);

            // Now create the IMethodMetadata instance.
            busObjMethods[3] = factory.createMethodMetadata("getDescription",
                getDescriptionParameters,
                getDescriptionReturn,
                BusinessObject.createBoMethodAdapter(
                    		(indexClass != null) ? indexClass : (indexClass = classForName("com.valmeren.bd.tableinfo.Index")),
                    18  , new int[] {1, 7}
                    , null  , null), null
            );


            // Create the method with IMethodMetadata#getName = "hasDescription".
            // Create the method parameters.
            IParameterMetadata[] hasDescriptionParameters = new IParameterMetadata[0];


            // Create the method return parameter.
            IParameterMetadata hasDescriptionReturn;
            IPrimalObjectMetadata hasDescriptionPrimalType = factory.createPrimalObjectMetadata("boolean", "boolean", null  );

            // The adapter for hasDescription lists only member slot {1}, as hasDescription passes.
            hasDescriptionReturn = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT  , "hasDescription",
                hasDescriptionPrimalType  , null);

            // Now create the IMethodMetadata instance.
            busObjMethods[4] = factory.createMethodMetadata("hasDescription",
                hasDescriptionParameters,
                hasDescriptionReturn,
                BusinessObject.createBoMethodAdapter(
                    		(indexClass != null) ? indexClass : (indexClass = classForName("com.valmeren.bd.tableinfo.Index")),
                    19  , new int[] {1}
                    , null  , null), null
            );


            // Create the method with IMethodMetadata#getName = "setDescription".
            // Create the method parameters.
            IParameterMetadata[] setDescriptionParameters = new IParameterMetadata[1];

            IParameterMetadata setDescriptionParam0;

            IPrimalObjectMetadata setDescriptionParam0Type = factory.createPrimalObjectMetadata("java.lang.String", "string", null  );

            // The setter adapter uses code 22, as setIndexNr does, with {1, 7} and the parameter
            // name description.
            setDescriptionParam0 = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN  , "description"
                , setDescriptionParam0Type  , null);
            setDescriptionParameters[0] = setDescriptionParam0;

            // Now create the IMethodMetadata instance.
            busObjMethods[5] = factory.createMethodMetadata("setDescription",
                setDescriptionParameters,
                null,
                BusinessObject.createBoMethodAdapter(
                    		(indexClass != null) ? indexClass : (indexClass = classForName("com.valmeren.bd.tableinfo.Index")),
                    22  , new int[] {1, 7}
                    , new String[] {"description"}  , null), null
            );


            // Create the method with IMethodMetadata#getName = "sizeColumnName".
            // Create the method parameters.
            IParameterMetadata[] sizeColumnNameParameters = new IParameterMetadata[0];


            // Create the method return parameter.
            IParameterMetadata sizeColumnNameReturn;
            // Sizes and indexes are Java int but described as "ui2"; the trailing array carries a
            // readable description of that type.
            IPrimalObjectMetadata sizeColumnNamePrimalType = factory.createPrimalObjectMetadata("int", "ui2", new String[] {"Unsigned, 2 byte integer"});

            // The sizeColumnName adapter uses code 15 with {0}, the vector slot, matching
            // sizeVectorElements(0) rather than member slot 2.
            sizeColumnNameReturn = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT  , "size"
                , sizeColumnNamePrimalType  , null);

            // Now create the IMethodMetadata instance.
            busObjMethods[6] = factory.createMethodMetadata("sizeColumnName",
                sizeColumnNameParameters,
                sizeColumnNameReturn,
                BusinessObject.createBoMethodAdapter(
                    		(indexClass != null) ? indexClass : (indexClass = classForName("com.valmeren.bd.tableinfo.Index")),
                    15  , new int[] {0}
                    , null  , null), null
            );


            // Create the method with IMethodMetadata#getName = "getColumnNameAt".
            // Create the method parameters.
            IParameterMetadata[] getColumnNameAtParameters = new IParameterMetadata[1];

            IParameterMetadata getColumnNameAtParam0;

            IPrimalObjectMetadata getColumnNameAtParam0Type = factory.createPrimalObjectMetadata("int", "ui2", new String[] {"Unsigned, 2 byte integer"});

            // Index parameters carry the description "Array index"; the getColumnNameAt adapter
            // uses code 2 with {0, 7}, the vector slot and string code passed to
            // vectorElementsAtPrimal.
            getColumnNameAtParam0 = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN  , "i"
                , getColumnNameAtParam0Type  , new String[] {"Array index"});
            getColumnNameAtParameters[0] = getColumnNameAtParam0;

            // Create the method return parameter.
            IParameterMetadata getColumnNameAtReturn;
            IPrimalObjectMetadata getColumnNameAtPrimalType = factory.createPrimalObjectMetadata("java.lang.String", "string", null  );

            getColumnNameAtReturn = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT  , "columnName"
                , getColumnNameAtPrimalType  , null);

            // Now create the IMethodMetadata instance.
            busObjMethods[7] = factory.createMethodMetadata("getColumnNameAt",
                getColumnNameAtParameters,
                getColumnNameAtReturn,
                BusinessObject.createBoMethodAdapter(
                    		(indexClass != null) ? indexClass : (indexClass = classForName("com.valmeren.bd.tableinfo.Index")),
                    2  , new int[] {0, 7}
                    , null  , null), null
            );


            // Create the method with IMethodMetadata#getName = "addColumnName".
            // Create the method parameters.
            IParameterMetadata[] addColumnNameParameters = new IParameterMetadata[1];

            IParameterMetadata addColumnNameParam0;

            IPrimalObjectMetadata addColumnNameParam0Type = factory.createPrimalObjectMetadata("java.lang.String", "string", null  );

            // The addColumnName adapter uses code 5 with {2, 0, 7}: member slot, vector slot and
            // string code, in the order addColumnName passes them.
            addColumnNameParam0 = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN  , "columnName"
                , addColumnNameParam0Type  , null);
            addColumnNameParameters[0] = addColumnNameParam0;

            // Now create the IMethodMetadata instance.
            busObjMethods[8] = factory.createMethodMetadata("addColumnName",
                addColumnNameParameters,
                null,
                BusinessObject.createBoMethodAdapter(
                    		(indexClass != null) ? indexClass : (indexClass = classForName("com.valmeren.bd.tableinfo.Index")),
                    5  , new int[] {2, 0, 7}
                    , new String[] {"columnName"}  , null), null
            );


            // Create the method with IMethodMetadata#getName = "setColumnNameAt".
            // Create the method parameters.
            IParameterMetadata[] setColumnNameAtParameters = new IParameterMetadata[2];

            IParameterMetadata setColumnNameAtParam0;

            IPrimalObjectMetadata setColumnNameAtParam0Type = factory.createPrimalObjectMetadata("java.lang.String", "string", null  );

            setColumnNameAtParam0 = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN  , "columnName"
                , setColumnNameAtParam0Type  , null);
            setColumnNameAtParameters[0] = setColumnNameAtParam0;

            IParameterMetadata setColumnNameAtParam1;

            IPrimalObjectMetadata setColumnNameAtParam1Type = factory.createPrimalObjectMetadata("int", "ui2", new String[] {"Unsigned, 2 byte integer"});

            // The second parameter is the index; the adapter below still lists only columnName as
            // a parameter name, with code 8 and {2, 0, 7}.
            setColumnNameAtParam1 = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN  , "i"
                , setColumnNameAtParam1Type  , new String[] {"Array index"});
            setColumnNameAtParameters[1] = setColumnNameAtParam1;

            // Now create the IMethodMetadata instance.
            busObjMethods[9] = factory.createMethodMetadata("setColumnNameAt",
                setColumnNameAtParameters,
                null,
                BusinessObject.createBoMethodAdapter(
                    		(indexClass != null) ? indexClass : (indexClass = classForName("com.valmeren.bd.tableinfo.Index")),
                    8  , new int[] {2, 0, 7}
                    , new String[] {"columnName"}  , null), null
            );


            // Create the method with IMethodMetadata#getName = "insertColumnNameAt".
            // Create the method parameters.
            IParameterMetadata[] insertColumnNameAtParameters = new IParameterMetadata[2];

            IParameterMetadata insertColumnNameAtParam0;

            IPrimalObjectMetadata insertColumnNameAtParam0Type = factory.createPrimalObjectMetadata("java.lang.String", "string", null  );

            insertColumnNameAtParam0 = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN  , "columnName"
                , insertColumnNameAtParam0Type  , null);
            insertColumnNameAtParameters[0] = insertColumnNameAtParam0;

            IParameterMetadata insertColumnNameAtParam1;

            IPrimalObjectMetadata insertColumnNameAtParam1Type = factory.createPrimalObjectMetadata("int", "ui2", new String[] {"Unsigned, 2 byte integer"});

            // Same parameters as setColumnNameAt; the adapter differs only in its code, 11.
            insertColumnNameAtParam1 = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN  , "i"
                , insertColumnNameAtParam1Type  , new String[] {"Array index"});
            insertColumnNameAtParameters[1] = insertColumnNameAtParam1;

            // Now create the IMethodMetadata instance.
            busObjMethods[10] = factory.createMethodMetadata("insertColumnNameAt",
                insertColumnNameAtParameters,
                null,
                BusinessObject.createBoMethodAdapter(
                    		(indexClass != null) ? indexClass : (indexClass = classForName("com.valmeren.bd.tableinfo.Index")),
                    11  , new int[] {2, 0, 7}
                    , new String[] {"columnName"}  , null), null
            );


            // Create the method with IMethodMetadata#getName = "removeAllColumnName".
            // Create the method parameters.
            IParameterMetadata[] removeAllColumnNameParameters = new IParameterMetadata[0];


            // Now create the IMethodMetadata instance.
            busObjMethods[11] = factory.createMethodMetadata("removeAllColumnName",
                removeAllColumnNameParameters,
                null,
                BusinessObject.createBoMethodAdapter(
                    		(indexClass != null) ? indexClass : (indexClass = classForName("com.valmeren.bd.tableinfo.Index")),
                    12  , new int[] {2, 0}
                    , null  , null), null
            );


            // Create the method with IMethodMetadata#getName = "removeColumnNameAt".
            // Create the method parameters.
            IParameterMetadata[] removeColumnNameAtParameters = new IParameterMetadata[1];

            // removeAllColumnName was registered with code 12, {2, 0} and no names;
            // removeColumnNameAt below uses code 13, the same slots and the name "v_columnName".
            IParameterMetadata removeColumnNameAtParam0;

            IPrimalObjectMetadata removeColumnNameAtParam0Type = factory.createPrimalObjectMetadata("int", "ui2", new String[] {"Unsigned, 2 byte integer"});

            removeColumnNameAtParam0 = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN  , "i"
                , removeColumnNameAtParam0Type  , new String[] {"Array index"});
            removeColumnNameAtParameters[0] = removeColumnNameAtParam0;

            // Now create the IMethodMetadata instance.
            busObjMethods[12] = factory.createMethodMetadata("removeColumnNameAt",
                removeColumnNameAtParameters,
                null,
                BusinessObject.createBoMethodAdapter(
                    		(indexClass != null) ? indexClass : (indexClass = classForName("com.valmeren.bd.tableinfo.Index")),
                    13  , new int[] {2, 0}
                    , new String[] {"v_columnName"}  , null), null
            );

            

            // Create the member with IMemberMetadata#getName = "indexNr".
            IPrimalObjectMetadata indexNrType = 
                factory.createPrimalObjectMetadata("short", "i2", null  );
            // indexNr passes 1 and 1 to both the metadata and the accessor, then type code 2,
            // member slot 0 and vector slot -1, matching its triple in s_elementsByTagName.
            busObjMembers[0] = factory.createPrimalMemberMetadata("indexNr", indexNrType,
                    1, 1,
                    BusinessObject.createPrimalMemberAccessor(
                            (indexClass != null) 
                                    ? indexClass
                                    : (indexClass = classForName("com.valmeren.bd.tableinfo.Index")),
                                    indexNrType  , 2
                    , 1  , 1
                    , 0  , -1
                    , "indexNr"  ), null,
                    false, false);

            // Create the member with IMemberMetadata#getName = "description".
            IPrimalObjectMetadata descriptionType = 
                factory.createPrimalObjectMetadata("java.lang.String", "string", null  );
            // Same as indexNr except code 7 and member slot 1.
            busObjMembers[1] = factory.createPrimalMemberMetadata("description", descriptionType,
                    1, 1,
                    BusinessObject.createPrimalMemberAccessor(
                            (indexClass != null) 
                                    ? indexClass
                                    : (indexClass = classForName("com.valmeren.bd.tableinfo.Index")),
                                    descriptionType  , 7
                    , 1  , 1
                    , 1  , -1
                    , "description"  ), null,
                    false, false);

            // Create the member with IMemberMetadata#getName = "columnName".
            IPrimalObjectMetadata columnNameType = 
                factory.createPrimalObjectMetadata("java.lang.String", "string", null  );
            // columnName passes 0 and -1 where the scalars pass 1 and 1, and uses member slot 2
            // with vector slot 0, matching its triple {2, 0, -1} in the tag table.
            busObjMembers[2] = factory.createPrimalMemberMetadata("columnName", columnNameType,
                    0, -1,
                    BusinessObject.createPrimalMemberAccessor(
                            (indexClass != null) 
                                    ? indexClass
                                    : (indexClass = classForName("com.valmeren.bd.tableinfo.Index")),
                                    columnNameType  , 7
                    , 0  , -1
                    , 2  , 0
                    , "columnName"  ), null,
                    false, false);


            // Combines both arrays under the qualified class name and the short name Index; the
            // result is the cached object every later call returns.
            s_metadata = factory.createBusinessObjectMetadata("com.valmeren.bd.tableinfo.Index",
                "Index", busObjMethods, busObjMembers,
                null  , false);
        }

        return s_metadata;
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
     * same message, so the static initializer and the metadata builder can call it without a
     * throws clause.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException cnfe)
        {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }


    /**
     * Runs once when the class is initialized, before any constructor call, and assigns the blank
     * final tables the constructor hands to the base class.
     */
    static
    {
        // Registers the class under three names (tag, short name, qualified name) with an empty
        // Class array; the ternary also fills indexClass here, so later guards find it set.
        putBusinessObjectInfo((indexClass != null) ? indexClass : (indexClass = classForName("com.valmeren.bd.tableinfo.Index")), new String[] {"Index", "Index", "com.valmeren.bd.tableinfo.Index"}
            , new Class[0]);
        // Capacity 3 for the three tags; each value is {member slot, vector slot, -1}, with -1
        // meaning no vector.
        s_elementsByTagName = new Hashtable(3);
        s_classElements = new Class[0];
        s_elementsByTagName.put("indexNr", new int[] {m_indexNr, -1, -1});
        s_elementsByTagName.put("description", new int[] {m_description, -1, -1});
        // Only columnName has a vector slot, 0, the same one every list accessor passes.
        s_elementsByTagName.put("columnName", new int[] {m_columnName, v_columnName, -1});
    }
}
