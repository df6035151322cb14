/*
 * Defines a typed street record with two int fields, two string fields and a repeating list of
 * nested Residents objects. None of these are held in Java fields: they live in slots inherited
 * from BusinessObject, and each accessor reaches a slot through fixed member, vector or class
 * index constants. Two static blocks run when the class is first used. The first registers this
 * class and Residents with BusinessObject, and the second builds the tag-to-index tables that
 * every constructor call hands to the superclass. retrieveMetadata builds, on first call, a
 * reflective description of the same twenty accessors and five members, then caches it.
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

public class ReadOnlyStreet extends BusinessObject {

    /**
     * Element tag of this object. It is passed to the superclass constructor and registered in the
     * first static block, and its package-private access lets same-package code read it.
     */
    static final String _TAG_NAME = "tmboa100";

    /**
     * Short element tags for the four scalar fields. They key s_elementsByTagName and are passed
     * by the setters. retrieveMetadata repeats the same values as string literals, so a change
     * here must also be made there.
     */
    private static final String TAG_streetNumber = "numb";
    private static final String TAG_streetCode = "strc";
    private static final String TAG_streetName = "stre";
    private static final String TAG_zipcode = "zipc";
    /**
     * Tag of the nested Residents elements. Unlike the scalar tags, it maps to a real vector index
     * and class index instead of -1 entries.
     */
    private static final String TAG_Residents = "tmboa110";

    /**
     * Member slot indices for the scalar fields, numbered 0 to 3 in declaration order. The
     * has-methods pass these same numbers as literals, so any renumbering has to be mirrored
     * there.
     */
    private static final int m_streetNumber = 0;
    private static final int m_streetCode = 1;
    private static final int m_streetName = 2;
    private static final int m_zipcode = 3;

    /**
     * Residents sits in three index spaces at once: member slot 4, after the four scalars, and
     * vector slot 0 and class slot 0, which are zero because it is the only repeating element.
     */
    private static final int m_Residents = 4;
    private static final int v_Residents = 0;
    private static final int c_Residents = 0;

    /**
     * Sized to the indices above: five member slots (0 to 4) and one vector slot (0). Adding a
     * field means raising these counts, and with them the arrays built from them.
     */
    private static final int s_memberCount = 5;
    private static final int s_vectorCount = 1;

    /**
     * Maps each tag to an int triple {member index, vector index, class index}, with -1 in the
     * last two places for scalar fields. Its initial capacity is s_memberCount, one entry per tag.
     */
    private static final Dictionary s_elementsByTagName = new Hashtable<>(s_memberCount);
    /**
     * Java class for each vector slot, indexed by vector index. The second static block fills slot
     * 0 with Residents.
     */
    private static final Class[] s_classElements = new Class[s_vectorCount];

    /**
     * Null until retrieveMetadata first builds it, and then reused by every later call.
     */
    private static IBusinessObjectMetadata s_metadata;

    /**
     * Cached class object of this class
     */
    static Class readOnlyStreetClass;

    /**
     * Cached class object of the nested Residents class
     */
    static Class residentsClass;

    static {
        // Calling a static method of Residents forces Java to initialize that class before this
        // one registers itself with BusinessObject.
        Residents.initializeClass();
        // Registers this class under its tag, simple name and qualified name, together with the
        // array of nested element classes. Each class reference uses the lazy-cache idiom:
        // loadClass is called only while the static field is still null, and the field is assigned
        // inside the expression. A missing class surfaces as NoClassDefFoundError from loadClass
        // and fails this class's initialization.
        BusinessObject.putBusinessObjectInfo((readOnlyStreetClass == null)
                ? (readOnlyStreetClass =
                loadClass(
                        "com.valmeren.test.regression.typesafe.ReadOnlyStreet")) : readOnlyStreetClass,
                new String[]{_TAG_NAME, "ReadOnlyStreet",
                        "com.valmeren.test.regression.typesafe.ReadOnlyStreet"}, new Class[]{
                        (residentsClass == null) ?
                                (residentsClass =
                                        loadClass(
                                                "com.valmeren.test.regression.typesafe.Residents")) :
                                residentsClass});
    }

    static {
        // Fills the table that the constructor passes on. Each scalar tag maps to its member
        // index, with -1 for the vector and class indices.
        s_elementsByTagName
                .put(TAG_streetNumber, new int[]{m_streetNumber, -1, -1});
        s_elementsByTagName
                .put(TAG_streetCode, new int[]{m_streetCode, -1, -1});
        s_elementsByTagName
                .put(TAG_streetName, new int[]{m_streetName, -1, -1});
        s_elementsByTagName
                .put(TAG_zipcode, new int[]{m_zipcode, -1, -1});

        // The repeating element is the only entry with real vector and class indices: tmboa110
        // maps to {4, 0, 0}.
        s_elementsByTagName
                .put(TAG_Residents, new int[]{m_Residents, v_Residents,
                        c_Residents});
        // Makes vector slot 0 produce Residents instances, which getResidentsAt's cast relies on.
        // The first static block has already set residentsClass, so the cached value is reused
        // here.
        s_classElements[v_Residents] =
                (residentsClass == null) ?
                        (residentsClass =
                                loadClass(
                                        "com.valmeren.test.regression.typesafe.Residents")) :
                        residentsClass;

    }

    /**
     * Constructs a new BusinessObject of class ReadOnlyStreet
     */
    public ReadOnlyStreet() {
        // Every instance passes the same static tables. Java runs both static blocks before any
        // constructor can execute, so the tables are always filled by then.
        super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, true);
    }

    /**
     * accessor for primal type int
     */
    public int getStreetNumber() {
        // Reads member slot 0 through the superclass and unwraps the value as an int. Both int
        // members pass 3 here and use the same 3 in their retrieveMetadata entries. What an unset
        // slot yields is decided by getMemberElementPrimal.
        return getMemberElementPrimal(m_streetNumber, 3).getInt();
    }

    /**
     * accessor for primal type int
     */
    public boolean hasStreetNumber() {
        // The literal 0 is the value of m_streetNumber. Every has-method passes its member index
        // as a literal, so these must be kept in step if the constants change.
        return hasMethod(0);
    }

    /**
     * accessor for primal type int
     */
    public void setStreetNumber(int streetNumber) {
        // Wraps the int in a PrimalVal and stores it in slot 0, passing the tag numb along with
        // it.
        setMemberBusinessElementPrimal(m_streetNumber, PrimalVal.getInstance(streetNumber),
                TAG_streetNumber);
    }

    /**
     * accessor for primal type int
     */
    public int getStreetCode() {
        // Same pattern as getStreetNumber, using member slot 1 and the int type code 3.
        return getMemberElementPrimal(m_streetCode, 3).getInt();
    }

    /**
     * accessor for primal type int
     */
    public boolean hasStreetCode() {
        // The literal 1 is the value of m_streetCode.
        return hasMethod(1);
    }

    /**
     * accessor for primal type int
     */
    public void setStreetCode(int streetCode) {
        // Stores into slot 1 under the tag strc.
        setMemberBusinessElementPrimal(m_streetCode, PrimalVal.getInstance(streetCode),
                TAG_streetCode);
    }

    /**
     * accessor for primal type string
     */
    public String getStreetName() {
        // String members pass 7 where int members pass 3, matching the code given to string
        // members in retrieveMetadata. The value is unwrapped with getString.
        return getMemberElementPrimal(m_streetName, 7).getString();
    }

    /**
     * accessor for primal type string
     */
    public boolean hasStreetName() {
        // The literal 2 is the value of m_streetName.
        return hasMethod(2);
    }

    /**
     * accessor for primal type string
     */
    public void setStreetName(java.lang.String streetName) {
        // Stores the string wrapped by PrimalVal into slot 2 under the tag stre. How a null
        // argument is wrapped is decided by PrimalVal.getInstance.
        setMemberBusinessElementPrimal(m_streetName, PrimalVal.getInstance(streetName),
                TAG_streetName);
    }

    /**
     * accessor for primal type string
     */
    public String getZipcode() {
        // Reads slot 3 with the string type code 7.
        return getMemberElementPrimal(m_zipcode, 7).getString();
    }

    /**
     * accessor for primal type string
     */
    public boolean hasZipcode() {
        // The literal 3 is the value of m_zipcode.
        return hasMethod(3);
    }

    /**
     * accessor for primal type string
     */
    public void setZipcode(java.lang.String zipcode) {
        // Stores into slot 3 under the tag zipc.
        setMemberBusinessElementPrimal(m_zipcode, PrimalVal.getInstance(zipcode),
                TAG_zipcode);
    }

    /**
     * Returns the size of the vector of the nested object
     *
     * @return the size of the vector
     */
    public int sizeResidents() {
        // Counts through vector slot 0 (v_Residents). The mutators below reach the same list
        // through member slot 4 together with class slot 0.
        return sizeVectorElements(v_Residents);
    }

    /**
     * Returns the nested object that represents the element at position i of the array
     *
     * @param i Index
     * @return the object that represents the element
     * @throws java.lang.IndexOutOfBoundsException
     */
    public Residents getResidentsAt(int i) throws java.lang.IndexOutOfBoundsException {
        // Reads element i of vector slot 0 and casts it to Residents. The cast holds because
        // s_classElements maps that slot to the Residents class.
        return (Residents) vectorElementsAtReference(v_Residents, i);
    }

    /**
     * Adds the specified Residents instance at the end of the list.
     *
     * @param residents Residents instance to add
     */
    public void addResidents(Residents residents) {
        // Appends through member slot 4 and class slot 0. How a null argument is treated is
        // decided by the superclass helper.
        addMemberBusinessElementReference(m_Residents, residents, c_Residents);
    }

    /**
     * Sets the specified Residents instance at the specified position.
     *
     * @param residents Residents instance to set
     * @param i         Array index
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void setResidentsAt(Residents residents, int i) throws java.lang.IndexOutOfBoundsException {
        // Replaces position i. The object comes first and the index second, the same order
        // recorded in the metadata.
        setMemberBusinessElementAtReference(m_Residents, residents, c_Residents, i);
    }

    /**
     * Inserts the specified Residents instance at the specified position in the list.
     *
     * @param residents Residents instance to add
     * @param i         Array index
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void insertResidentsAt(Residents residents, int i) throws java.lang.IndexOutOfBoundsException {
        // Inserts at position i, using the same indices as addResidents.
        insertMemberBusinessElementAtReference(m_Residents, residents, c_Residents, i);
    }

    /**
     * Removes all Residents instances from the array.
     */
    public void removeAllResidents() {
        // Clears the list through member slot 4 and class slot 0.
        removeAllMemberBusinessElement(m_Residents, c_Residents);
    }

    /**
     * Removes the Residents instance at the specified position in the array.
     *
     * @param i Array index
     * @throws IndexOutOfBoundsException
     */
    public void removeResidentsAt(int i) throws IndexOutOfBoundsException {
        // Besides the indices, passes the string v_Residents, which is the name of the vector
        // constant, to the superclass helper.
        removeMemberBusinessElementAt(m_Residents, c_Residents, i, "v_Residents");
    }

    /**
     * Removes the specified Residents instance from the array
     *
     * @param residents Residents instance to remove
     * @throws IndexOutOfBoundsException
     */
    public boolean removeResidents(Residents residents) throws IndexOutOfBoundsException {
        // Returns the superclass helper's boolean result and passes the same v_Residents label as
        // removeResidentsAt.
        return removeMemberBusinessElement(m_Residents, residents, c_Residents, "v_Residents");
    }

    /**
     * The body is empty. A call from another class is enough to make the JVM initialize this class
     * and run the static blocks above.
     */
    static void initializeClass() {
        // trigger class loading
    }



    /**
     * @return the Metadata object for this BusinessObject.
     */

    public static IBusinessObjectMetadata retrieveMetadata() {
        // Builds the metadata only while nothing is cached. Once s_metadata is assigned at the
        // end, every later call skips straight to the return.
        if (s_metadata == null) {
            // Twenty slots: three methods for each of the four scalar properties (12) plus eight
            // for Residents. The code below fills exactly these twenty, so adding an accessor
            // means enlarging this array.
            IMethodMetadata[] methods = new IMethodMetadata[20];
            // One entry per member slot, 0 to 4, matching s_memberCount.
            IMemberMetadata[] members = new IMemberMetadata[5];

            IMetadataFactory metaFactory = getMetadataFactory();
            IPrimalObjectMetadata primalType = null;
            IPrimalObjectMetadata primalReturnType = null;
            IParameterMetadata parameter = null;
            IParameterMetadata parameterMetaData = null;
            IParameterMetadata returnParameter = null;
            IParameterMetadata[] parameters = null;

            // Next free position in methods. Every entry is stored with a post-increment, so the
            // order of the statements below fixes the order of methods in the metadata.
            int m_i = 0;

            // property: streetNumber
            parameters = new IParameterMetadata[0];
            // A getter has an empty input parameter array and an OUT parameter named after the
            // property, typed as primal int with the i4 type.
            primalType = metaFactory.createPrimalObjectMetadata("int", "i4", null);
            parameter = metaFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "streetNumber", primalType, null);
            // The adapter receives the owning class, a selector number, an int array of {member
            // index, type code}, optional tags and an optional nested class. Every scalar getter
            // in this method uses selector 18.
            methods[m_i++] = metaFactory
                    .createMethodMetadata("getStreetNumber", parameters, parameter,
                            createBoMethodAdapter(
                                    (readOnlyStreetClass == null) ?
                                            (readOnlyStreetClass =
                                                    loadClass(
                                                            "com.valmeren.test.regression.typesafe.ReadOnlyStreet")) :
                                            readOnlyStreetClass,
                                    18,
                                    new int[]
                                            {
                                                    m_streetNumber,
                                                    3}, null, null), null);
            parameters = new IParameterMetadata[0];
            // Has-methods return a boolean OUT parameter and use selector 19, with only the member
            // index in their int array.
            primalType = metaFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            parameter = metaFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasStreetNumber", primalType, null);
            methods[m_i++] = metaFactory
                    .createMethodMetadata("hasStreetNumber", parameters, parameter,
                            createBoMethodAdapter(
                                    (readOnlyStreetClass == null) ?
                                            (readOnlyStreetClass =
                                                    loadClass(
                                                            "com.valmeren.test.regression.typesafe.ReadOnlyStreet")) :
                                            readOnlyStreetClass,
                                    19, new int[]
                                            {m_streetNumber}, null, null), null);
            // Setters take one IN parameter and no return value, use selector 22 and also pass the
            // element tag, mirroring the Java setter.
            parameters = new IParameterMetadata[1];
            primalType = metaFactory.createPrimalObjectMetadata("int", "i4", null);
            parameters[0] = metaFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "streetNumber", primalType, null);
            methods[m_i++] = metaFactory
                    .createMethodMetadata("setStreetNumber", parameters, null,
                            createBoMethodAdapter(
                                    (readOnlyStreetClass == null) ?
                                            (readOnlyStreetClass =
                                                    loadClass(
                                                            "com.valmeren.test.regression.typesafe.ReadOnlyStreet")) :
                                            readOnlyStreetClass,
                                    22, new int[]
                                            {m_streetNumber, 3}, new String[]{TAG_streetNumber}, null), null);

            // property: streetCode
            parameters = new IParameterMetadata[0];
            // Same three-method pattern for streetCode, with member index 1 and int type code 3.
            primalType = metaFactory.createPrimalObjectMetadata("int", "i4", null);
            parameter = metaFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "streetCode", primalType, null);
            methods[m_i++] = metaFactory
                    .createMethodMetadata("getStreetCode", parameters, parameter,
                            createBoMethodAdapter(
                                    (readOnlyStreetClass == null) ?
                                            (readOnlyStreetClass =
                                                    loadClass(
                                                            "com.valmeren.test.regression.typesafe.ReadOnlyStreet")) :
                                            readOnlyStreetClass,
                                    18,
                                    new int[]
                                            {
                                                    m_streetCode,
                                                    3}, null, null), null);
            parameters = new IParameterMetadata[0];
            primalType = metaFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            parameter = metaFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasStreetCode", primalType, null);
            methods[m_i++] = metaFactory
                    .createMethodMetadata("hasStreetCode", parameters, parameter,
                            createBoMethodAdapter(
                                    (readOnlyStreetClass == null) ?
                                            (readOnlyStreetClass =
                                                    loadClass(
                                                            "com.valmeren.test.regression.typesafe.ReadOnlyStreet")) :
                                            readOnlyStreetClass,
                                    19, new int[]
                                            {m_streetCode}, null, null), null);
            parameters = new IParameterMetadata[1];
            primalType = metaFactory.createPrimalObjectMetadata("int", "i4", null);
            parameters[0] = metaFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "streetCode", primalType, null);
            methods[m_i++] = metaFactory
                    .createMethodMetadata("setStreetCode", parameters, null,
                            createBoMethodAdapter(
                                    (readOnlyStreetClass == null) ?
                                            (readOnlyStreetClass =
                                                    loadClass(
                                                            "com.valmeren.test.regression.typesafe.ReadOnlyStreet")) :
                                            readOnlyStreetClass,
                                    22, new int[]
                                            {m_streetCode, 3}, new String[]{TAG_streetCode}, null), null);

            // property: streetName
            parameters = new IParameterMetadata[0];
            // streetName changes the primal type to java.lang.String with the string type and the
            // type code to 7. The rest matches the int properties.
            primalType = metaFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
            parameter = metaFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "streetName", primalType, null);
            methods[m_i++] = metaFactory
                    .createMethodMetadata("getStreetName", parameters, parameter,
                            createBoMethodAdapter(
                                    (readOnlyStreetClass == null) ?
                                            (readOnlyStreetClass =
                                                    loadClass(
                                                            "com.valmeren.test.regression.typesafe.ReadOnlyStreet")) :
                                            readOnlyStreetClass,
                                    18,
                                    new int[]
                                            {
                                                    m_streetName,
                                                    7}, null, null), null);
            parameters = new IParameterMetadata[0];
            primalType = metaFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            parameter = metaFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasStreetName", primalType, null);
            methods[m_i++] = metaFactory
                    .createMethodMetadata("hasStreetName", parameters, parameter,
                            createBoMethodAdapter(
                                    (readOnlyStreetClass == null) ?
                                            (readOnlyStreetClass =
                                                    loadClass(
                                                            "com.valmeren.test.regression.typesafe.ReadOnlyStreet")) :
                                            readOnlyStreetClass,
                                    19, new int[]
                                            {m_streetName}, null, null), null);
            parameters = new IParameterMetadata[1];
            primalType = metaFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
            parameters[0] = metaFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "streetName", primalType, null);
            methods[m_i++] = metaFactory
                    .createMethodMetadata("setStreetName", parameters, null,
                            createBoMethodAdapter(
                                    (readOnlyStreetClass == null) ?
                                            (readOnlyStreetClass =
                                                    loadClass(
                                                            "com.valmeren.test.regression.typesafe.ReadOnlyStreet")) :
                                            readOnlyStreetClass,
                                    22, new int[]
                                            {m_streetName, 7}, new String[]{TAG_streetName}, null), null);

            // property: zipcode
            parameters = new IParameterMetadata[0];
            // Same as streetName, but for member index 3 and tag zipc.
            primalType = metaFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
            parameter = metaFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "zipcode", primalType, null);
            methods[m_i++] = metaFactory
                    .createMethodMetadata("getZipcode", parameters, parameter,
                            createBoMethodAdapter(
                                    (readOnlyStreetClass == null) ?
                                            (readOnlyStreetClass =
                                                    loadClass(
                                                            "com.valmeren.test.regression.typesafe.ReadOnlyStreet")) :
                                            readOnlyStreetClass,
                                    18,
                                    new int[]
                                            {
                                                    m_zipcode,
                                                    7}, null, null), null);
            parameters = new IParameterMetadata[0];
            primalType = metaFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            parameter = metaFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasZipcode", primalType, null);
            methods[m_i++] = metaFactory
                    .createMethodMetadata("hasZipcode", parameters, parameter,
                            createBoMethodAdapter(
                                    (readOnlyStreetClass == null) ?
                                            (readOnlyStreetClass =
                                                    loadClass(
                                                            "com.valmeren.test.regression.typesafe.ReadOnlyStreet")) :
                                            readOnlyStreetClass,
                                    19, new int[]
                                            {m_zipcode}, null, null), null);
            parameters = new IParameterMetadata[1];
            primalType = metaFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
            parameters[0] = metaFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "zipcode", primalType, null);
            methods[m_i++] = metaFactory
                    .createMethodMetadata("setZipcode", parameters, null,
                            createBoMethodAdapter(
                                    (readOnlyStreetClass == null) ?
                                            (readOnlyStreetClass =
                                                    loadClass(
                                                            "com.valmeren.test.regression.typesafe.ReadOnlyStreet")) :
                                            readOnlyStreetClass,
                                    22, new int[]
                                            {m_zipcode, 7}, new String[]{TAG_zipcode}, null), null);

            // vector: Residents
            parameters = new IParameterMetadata[0];
            // Vector sizes and indices are described as int with the ui2 type and a descriptive
            // text. sizeResidents uses selector 15 and needs only the vector index.
            primalType = metaFactory.createPrimalObjectMetadata("int", "ui2", new String[]{"Unsigned, 2 byte integer"});
            parameter = metaFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "size", primalType, null);
            methods[m_i++] = metaFactory
                    .createMethodMetadata("sizeResidents", parameters, parameter,
                            createBoMethodAdapter(
                                    (readOnlyStreetClass == null) ?
                                            (readOnlyStreetClass =
                                                    loadClass(
                                                            "com.valmeren.test.regression.typesafe.ReadOnlyStreet")) :
                                            readOnlyStreetClass,
                                    15, new int[]
                                            {v_Residents}, null, null), null);
            // getResidentsAt takes index i and returns the type named by residentsClass.getName().
            // residentsClass is already set here, because the static blocks run before any static
            // method can.
            primalType = metaFactory.createPrimalObjectMetadata("int", "ui2", new String[]{"Unsigned, 2 byte integer"});
            parameter = metaFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", primalType, new String[]
                    {"Array index"});
            parameters = new IParameterMetadata[]{parameter};
            returnParameter =
                    metaFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "Residents", residentsClass.getName(), null);
            // Adapters that handle Residents objects also pass residentsClass as their last
            // argument. Here the int array is {vector index, class index}, {0, 0}.
            methods[m_i++] = metaFactory.createMethodMetadata("getResidentsAt", parameters, returnParameter,
                    createBoMethodAdapter(
                            (readOnlyStreetClass == null) ?
                                    (readOnlyStreetClass =
                                            loadClass(
                                                    "com.valmeren.test.regression.typesafe.ReadOnlyStreet")) :
                                    readOnlyStreetClass,
                            1, new int[]
                                    {
                                            v_Residents, c_Residents}, null,
                            (residentsClass == null) ?
                                    (residentsClass =
                                            loadClass(
                                                    "com.valmeren.test.regression.typesafe.Residents")) :
                                    residentsClass), null);
            parameter =
                    metaFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "Residents", residentsClass.getName(), null);
            parameters = new IParameterMetadata[]{parameter};
            // addResidents, setResidentsAt and insertResidentsAt all pass the full triple {4, 0,
            // 0} and differ only in their selectors: 4, 7 and 10.
            methods[m_i++] = metaFactory.createMethodMetadata("addResidents", parameters, null,
                    createBoMethodAdapter(
                            (readOnlyStreetClass == null) ?
                                    (readOnlyStreetClass =
                                            loadClass(
                                                    "com.valmeren.test.regression.typesafe.ReadOnlyStreet")) :
                                    readOnlyStreetClass,
                            4, new int[]
                                    {
                                            m_Residents, v_Residents, c_Residents}, null,
                            (residentsClass == null) ?
                                    (residentsClass =
                                            loadClass(
                                                    "com.valmeren.test.regression.typesafe.Residents")) :
                                    residentsClass), null);
            parameter =
                    metaFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "Residents", residentsClass.getName(), null);
            primalType = metaFactory.createPrimalObjectMetadata("int", "ui2", new String[]{"Unsigned, 2 byte integer"});
            parameterMetaData =
                    metaFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", primalType, new String[]
                            {"Array index"});
            // Object first, index second, in the same order as the setResidentsAt signature.
            parameters = new IParameterMetadata[2];
            parameters[0] = parameter;
            parameters[1] = parameterMetaData;
            methods[m_i++] = metaFactory.createMethodMetadata("setResidentsAt", parameters, null,
                    createBoMethodAdapter(
                            (readOnlyStreetClass == null) ?
                                    (readOnlyStreetClass =
                                            loadClass(
                                                    "com.valmeren.test.regression.typesafe.ReadOnlyStreet")) :
                                    readOnlyStreetClass,
                            7, new int[]
                                    {
                                            m_Residents, v_Residents, c_Residents}, null,
                            (residentsClass == null) ?
                                    (residentsClass =
                                            loadClass(
                                                    "com.valmeren.test.regression.typesafe.Residents")) :
                                    residentsClass), null);
            parameter =
                    metaFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "Residents", residentsClass.getName(), null);
            primalType = metaFactory.createPrimalObjectMetadata("int", "ui2", new String[]{"Unsigned, 2 byte integer"});
            parameterMetaData =
                    metaFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", primalType, new String[]
                            {"Array index"});
            parameters = new IParameterMetadata[2];
            parameters[0] = parameter;
            parameters[1] = parameterMetaData;
            methods[m_i++] = metaFactory.createMethodMetadata("insertResidentsAt", parameters, null,
                    createBoMethodAdapter(
                            (readOnlyStreetClass == null) ?
                                    (readOnlyStreetClass =
                                            loadClass(
                                                    "com.valmeren.test.regression.typesafe.ReadOnlyStreet")) :
                                    readOnlyStreetClass,
                            10, new int[]
                                    {
                                            m_Residents, v_Residents, c_Residents}, null,
                            (residentsClass == null) ?
                                    (residentsClass =
                                            loadClass(
                                                    "com.valmeren.test.regression.typesafe.Residents")) :
                                    residentsClass), null);
            // removeAllResidents takes no parameters and returns nothing. It uses selector 12 with
            // {member, vector} indices {4, 0}.
            parameters = new IParameterMetadata[0];
            methods[m_i++] = metaFactory
                    .createMethodMetadata("removeAllResidents", parameters, null,
                            createBoMethodAdapter(
                                    (readOnlyStreetClass == null) ?
                                            (readOnlyStreetClass =
                                                    loadClass(
                                                            "com.valmeren.test.regression.typesafe.ReadOnlyStreet")) :
                                            readOnlyStreetClass,
                                    12, new int[]
                                            {m_Residents, v_Residents}, null, null), null);
            // removeResidentsAt takes only the index and passes the v_Residents label as its tag,
            // just as the Java method does.
            primalType = metaFactory.createPrimalObjectMetadata("int", "ui2", new String[]{"Unsigned, 2 byte integer"});
            parameter = metaFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", primalType, new String[]
                    {"Array index"});
            parameters = new IParameterMetadata[]{parameter};
            methods[m_i++] = metaFactory
                    .createMethodMetadata("removeResidentsAt", parameters, null,
                            createBoMethodAdapter(
                                    (readOnlyStreetClass == null) ?
                                            (readOnlyStreetClass =
                                                    loadClass(
                                                            "com.valmeren.test.regression.typesafe.ReadOnlyStreet")) :
                                            readOnlyStreetClass,
                                    13, new int[]
                                            {m_Residents, v_Residents}, new String[]{"v_Residents"}, null), null);
            parameter =
                    metaFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "Residents", residentsClass.getName(), null);
            parameters = new IParameterMetadata[]{parameter};
            // removeResidents is the one Residents mutator with a return value, a boolean OUT
            // parameter named removed.
            primalReturnType = metaFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            returnParameter =
                    metaFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "removed", primalReturnType, null);
            methods[m_i++] = metaFactory.createMethodMetadata("removeResidents", parameters, returnParameter,
                    createBoMethodAdapter(
                            (readOnlyStreetClass == null) ?
                                    (readOnlyStreetClass =
                                            loadClass(
                                                    "com.valmeren.test.regression.typesafe.ReadOnlyStreet")) :
                                    readOnlyStreetClass,
                            14, new int[]
                                    {m_Residents, v_Residents}, new String[]{"v_Residents"}, null), null);
            // Member entries are stored by slot index, so members[k] describes the slot whose
            // constant equals k. Each scalar accessor receives its type, type code, member index,
            // -1 as vector index and its tag literal.
            primalType = metaFactory.createPrimalObjectMetadata("int", "i4", null);
            // The literal numb must equal TAG_streetNumber. The two are not linked in code, and
            // the same holds for strc, stre and zipc below.
            members[0] = metaFactory.createPrimalMemberMetadata("streetNumber", primalType, 1, 1,
                    createPrimalMemberAccessor(
                            (readOnlyStreetClass == null) ?
                                    (readOnlyStreetClass =
                                            loadClass(
                                                    "com.valmeren.test.regression.typesafe.ReadOnlyStreet")) :
                                    readOnlyStreetClass, primalType, 3, 1, 1, m_streetNumber,
                            -1, "numb"), null, false, false);
            primalType = metaFactory.createPrimalObjectMetadata("int", "i4", null);
            members[1] = metaFactory.createPrimalMemberMetadata("streetCode", primalType, 1, 1,
                    createPrimalMemberAccessor(
                            (readOnlyStreetClass == null) ?
                                    (readOnlyStreetClass =
                                            loadClass(
                                                    "com.valmeren.test.regression.typesafe.ReadOnlyStreet")) :
                                    readOnlyStreetClass, primalType, 3, 1, 1, m_streetCode, -1
                            , "strc"), null, false, false);
            primalType = metaFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
            members[2] = metaFactory.createPrimalMemberMetadata("streetName", primalType, 1, 1,
                    createPrimalMemberAccessor(
                            (readOnlyStreetClass == null) ?
                                    (readOnlyStreetClass =
                                            loadClass(
                                                    "com.valmeren.test.regression.typesafe.ReadOnlyStreet")) :
                                    readOnlyStreetClass, primalType, 7, 1, 1, m_streetName,
                            -1, "stre"), null, false, false);
            primalType = metaFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
            members[3] = metaFactory.createPrimalMemberMetadata("zipcode", primalType, 1, 1,
                    createPrimalMemberAccessor(
                            (readOnlyStreetClass == null) ?
                                    (readOnlyStreetClass =
                                            loadClass(
                                                    "com.valmeren.test.regression.typesafe.ReadOnlyStreet")) :
                                    readOnlyStreetClass, primalType, 7, 1, 1, m_zipcode, -1
                            , "zipc"), null, false, false);
            // Residents uses createMemberMetadata instead of the primal variant, with 0 and -1
            // where the scalars pass 1 and 1. Its accessor carries both member index 4 and vector
            // index 0.
            String residentsTypeName = residentsClass.getName();
            members[4] = metaFactory.createMemberMetadata("Residents", residentsTypeName, 0, -1,
                    createBoMemberAccessor(
                            (readOnlyStreetClass == null) ?
                                    (readOnlyStreetClass =
                                            loadClass(
                                                    "com.valmeren.test.regression.typesafe.ReadOnlyStreet")) :
                                    readOnlyStreetClass, residentsTypeName, 0, -1, m_Residents, v_Residents,
                            true), null, false);
            // Assembles the result from the filled arrays under the qualified and simple class
            // names. This assignment is what makes later calls skip the build.
            s_metadata = metaFactory.
                    createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.ReadOnlyStreet",
                            "ReadOnlyStreet", methods, members,
                            null, true);
        }
        return s_metadata;
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error. That
     * lets the lazy-cache expressions call it inside static initializers and argument lists
     * without a try block.
     */
    static Class loadClass(String className) {
        try {
            // The one-argument Class.forName loads through this class's loader and initializes the
            // named class. When called for ReadOnlyStreet from its own static block, it returns at
            // once, because the same thread is already initializing that class.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Only the exception's message carries over into the Error.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
