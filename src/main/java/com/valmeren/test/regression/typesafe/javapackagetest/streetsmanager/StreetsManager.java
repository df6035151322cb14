package com.valmeren.test.regression.typesafe.javapackagetest.streetsmanager;

import com.garrarix.b3.boi1.BoiApplicationException;
import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.BusinessObjectManager;
import com.garrarix.b3.boi1.Iterator;
import com.garrarix.b3.boi1.metadata.IIteratorMetadata;
import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;
import com.valmeren.test.regression.typesafe.javapackagetest.streets.Streets;

/**
 * Business Object Manager for Streets.
 */
public class StreetsManager extends BusinessObjectManager {

    /**
     * Constructs a new Business Object Manager.
     */
    public StreetsManager() throws BoiException {
        // Connects using the superclass's default credentials.
        super();
    }

    /**
     * Constructs a new Business Object Manager with user id and password.
     * 
     * @param userId
     *            the user identification to connect to Baan IVc
     * @param userPassword
     *            the user password to connect to Baan IVc
     */
    public StreetsManager(String userId, String userPassword)
            throws BoiException {

        // Credentials are handed straight to the superclass without checks.
        super(userId, userPassword);
    }

    /**
     * Returns an iterator that contains all Streets found by the specified query. Each object in this collection is of type Streets
     * 
     * @param _fromStreetCode
     *            Query parameter vval
     * @param _toStreetCode
     *            Query parameter vval
     * @return Iterator for Streets
     * @throws BoiException
     */
    public Iterator list_aggregated(int _fromStreetCode, int _toStreetCode)
            throws BoiException {
                
        // Fill out query parameters value
        String[] bsq_parameters = new String[2];

        // Values are passed as decimal text, for example -5 becomes "-5". Index 0 must be the
        // lower bound to match the spec's fromStreetCode.
        bsq_parameters[0] = String.valueOf(_fromStreetCode);

        bsq_parameters[1] = String.valueOf(_toStreetCode);

        // This runs the query and returns its rows as an iterator of Streets.
        return baanSqlQueryIterator(s_bsq_list_aggregated, bsq_parameters);
    }

    /**
     * Add query which returns an iterator and puts the returned rows in the internal buffer.
     * Use other class methods to get data.
     * @param _fromStreetCode
     *            Query parameter vval
     * @param _toStreetCode
     *            Query parameter vval
     * @throws IllegalStateException   if
     *                  the method is called from within a superback callback.
     */
    public void addList_aggregated(int _fromStreetCode, int _toStreetCode)
        throws IllegalStateException {

        // Fill out query parameters value
        String[] bsq_parameters = new String[2];

        bsq_parameters[0] = String.valueOf(_fromStreetCode);

        bsq_parameters[1] = String.valueOf(_toStreetCode);

        // This only queues the query and returns nothing. Per the declared contract, calling it
        // from within a callback throws IllegalStateException.
        addBaanSqlQuery(s_bsq_list_aggregated, bsq_parameters);
    }

    /**
     * Returns a single Streets object found by the specified query.
     * 
     * @param _streetCode
     * @return Streets which is unique in collection
     * @throws BoiException
     * @throws BoiApplicationException
     */
    public Streets show(int _streetCode) throws BoiException,
            BoiApplicationException {

        // Fill out query parameters value
        String[] bsq_parameters = new String[1];

        bsq_parameters[0] = String.valueOf(_streetCode);

        // The cast depends on the spec's return type being Streets, which its static block sets.
        return (Streets) baanSqlQueryBusinessObject(s_bsq_show,
                bsq_parameters);
    }

    /**
     * Add query which returns single object and puts it in the internal buffer.
     * Use other class methods to get data.
     * @param _streetCode
     * @throws IllegalStateException   if
     *                  the method is called from within a superback callback.
     */
    public void addShow(int _streetCode)
        throws IllegalStateException {

        // Fill out query parameters value
        String[] bsq_parameters = new String[1];

        bsq_parameters[0] = String.valueOf(_streetCode);

        // Same parameter layout as show, but the query is queued instead of run.
        addBaanSqlQuery(s_bsq_show, bsq_parameters);
    }

    /**
     * Returns a single Streets object found by the specified query.
     * 
     * @param _streetCode
     * @return Streets which is unique in collection
     * @throws BoiException
     * @throws BoiApplicationException
     */
    public Streets show_aggregated(int _streetCode) throws BoiException,
            BoiApplicationException {

        // Fill out query parameters value
        String[] bsq_parameters = new String[1];

        bsq_parameters[0] = String.valueOf(_streetCode);

        // Same statement as show. The sub layout flag set in the static block is the only
        // difference in the results.
        return (Streets) baanSqlQueryBusinessObject(s_bsq_show_aggregated,
                bsq_parameters);
    }

    /**
     * Add query which returns single object and puts it in the internal buffer.
     * Use other class methods to get data.
     * @param _streetCode
     * @throws IllegalStateException   if
     *                  the method is called from within a superback callback.
     */
    public void addShow_aggregated(int _streetCode)
        throws IllegalStateException {

        // Fill out query parameters value
        String[] bsq_parameters = new String[1];

        bsq_parameters[0] = String.valueOf(_streetCode);

        addBaanSqlQuery(s_bsq_show_aggregated, bsq_parameters);
    }

    /**
     * Returns an iterator that contains all Streets found by the specified query. Each object in this collection is of type Streets
     * 
     * @return Iterator for Streets
     * @throws BoiException
     */
    public Iterator listAll() throws BoiException {
                
        // Fill out query parameters value
        String[] bsq_parameters = new String[0];

        // The empty array matches the spec, which has no parameters set.
        return baanSqlQueryIterator(s_bsq_listAll, bsq_parameters);
    }

    /**
     * Add query which returns an iterator and puts the returned rows in the internal buffer.
     * Use other class methods to get data.
     * @throws IllegalStateException   if
     *                  the method is called from within a superback callback.
     */
    public void addListAll()
        throws IllegalStateException {

        // Fill out query parameters value
        String[] bsq_parameters = new String[0];

        addBaanSqlQuery(s_bsq_listAll, bsq_parameters);
    }

    /**
     * Returns an iterator that contains all Streets found by the specified query. Each object in this collection is of type Streets
     * 
     * @param _fromStreetCode
     *            Query parameter vval
     * @param _toStreetCode
     *            Query parameter vval
     * @return Iterator for Streets
     * @throws BoiException
     */
    public Iterator list(int _fromStreetCode, int _toStreetCode)
            throws BoiException {
                
        // Fill out query parameters value
        String[] bsq_parameters = new String[2];

        bsq_parameters[0] = String.valueOf(_fromStreetCode);

        bsq_parameters[1] = String.valueOf(_toStreetCode);

        // Same binding as list_aggregated, but against s_bsq_list.
        return baanSqlQueryIterator(s_bsq_list, bsq_parameters);
    }

    /**
     * Add query which returns an iterator and puts the returned rows in the internal buffer.
     * Use other class methods to get data.
     * @param _fromStreetCode
     *            Query parameter vval
     * @param _toStreetCode
     *            Query parameter vval
     * @throws IllegalStateException   if
     *                  the method is called from within a superback callback.
     */
    public void addList(int _fromStreetCode, int _toStreetCode)
        throws IllegalStateException {

        // Fill out query parameters value
        String[] bsq_parameters = new String[2];

        bsq_parameters[0] = String.valueOf(_fromStreetCode);

        bsq_parameters[1] = String.valueOf(_toStreetCode);

        // Queues s_bsq_list with from at index 0 and to at index 1.
        addBaanSqlQuery(s_bsq_list, bsq_parameters);
    }

    /**
     * Streets.initializeClass() is called before the array is returned, so the Streets class is
     * initialized before callers use it.
     */
    protected final Class[] getBusinessObjectClasses() {

        // Make sure Streets class is loaded in the jvm
        Streets.initializeClass();

        return s_businessObjectClasses;
    }

    /**
     * This initializer runs before the query static blocks because it comes first in the text. It
     * fills streetsClass, so the later null checks find the cached class and skip loading it
     * again.
     */
    private static final Class[] s_businessObjectClasses = {
        (StreetsManager.streetsClass == null) ? StreetsManager.streetsClass = loadClass(
            "com.valmeren.test.regression.typesafe.javapackagetest.streets.Streets")
            : StreetsManager.streetsClass };

    /**
     * BAAN SQL query for the residents of a street, used as sub query
     */
    private static final BaanSqlQuerySpec s_bsq_listResidentsByStreet;
    static {
        BaanSqlQuerySpec _bsq_listResidentsByStreet = null;

        // This spec has no layout and no return type (both null). It is used only as a sub query
        // attached to the street queries further down, not by any public method.
        _bsq_listResidentsByStreet = new BaanSqlQuerySpec(
                "select tmboa110.* from tmboa110 where tmboa110.strc = :streetCode",
                "listResidentsByStreet", null, null);

        // Prepare query parameters
        BaanSqlQueryParameterSpec[] bsqParamDefs = new BaanSqlQueryParameterSpec[1];

        // Prepare parameter  streetCode
        bsqParamDefs[0] = new BaanSqlQueryParameterSpec("streetCode", "i4",
                "tmboa100.strc");

        // setParameters is called before the spec is published to the final field, so code reading
        // the field never sees a spec without parameters.
        _bsq_listResidentsByStreet.setParameters(bsqParamDefs);
        s_bsq_listResidentsByStreet = _bsq_listResidentsByStreet;
    }

    /**
     * BAAN SQL query for the method list_aggregated
     */
    private static final BaanSqlQuerySpec s_bsq_list_aggregated;
    static {
        BaanSqlQuerySpec _bsq_list_aggregated = null;

        // Prepare query return type
        BaanSqlQueryReturnTypeSpec bsqRetType = new BaanSqlQueryReturnTypeSpec(
                (StreetsManager.streetsClass == null) ? StreetsManager.streetsClass = loadClass(
                    "com.valmeren.test.regression.typesafe.javapackagetest.streets.Streets")
                    : StreetsManager.streetsClass);

        // Prepare query layout
        BaanSqlQueryLayoutSpec bsqLayoutDef = new BaanSqlQueryLayoutSpec(
                "tmboa100", false);

        // The two parameters bound with {:fromStreetCode} and {:toStreetCode} form the inclusive
        // range for inrange on _index1. Their order must match bsqParamDefs and the caller's
        // array.
        _bsq_list_aggregated = new BaanSqlQuerySpec(
                "select tmboa100.* from tmboa100 where tmboa100._index1 inrange {:fromStreetCode} and {:toStreetCode}",
                "list_aggregated", bsqLayoutDef, bsqRetType);

        // Prepare query parameters
        BaanSqlQueryParameterSpec[] bsqParamDefs = new BaanSqlQueryParameterSpec[2];

        // Prepare parameter  fromStreetCode
        bsqParamDefs[0] = new BaanSqlQueryParameterSpec("fromStreetCode",
                "i4", "tmboa100.strc");

        // Prepare parameter  toStreetCode
        bsqParamDefs[1] = new BaanSqlQueryParameterSpec("toStreetCode",
                "i4", "tmboa100.strc");

        // The position of each entry in bsqParamDefs must match the position of the value the
        // callers put in bsq_parameters: index 0 is from, index 1 is to.
        _bsq_list_aggregated.setParameters(bsqParamDefs);
        s_bsq_list_aggregated = _bsq_list_aggregated;
    }

    /**
     * BAAN SQL query for the method show
     */
    private static final BaanSqlQuerySpec s_bsq_show;
    static {
        BaanSqlQuerySpec _bsq_show = null;

        // Prepare query return type
        BaanSqlQueryReturnTypeSpec bsqRetType = new BaanSqlQueryReturnTypeSpec(
                (StreetsManager.streetsClass == null) ? StreetsManager.streetsClass = loadClass(
                    "com.valmeren.test.regression.typesafe.javapackagetest.streets.Streets")
                    : StreetsManager.streetsClass);

        // Prepare query layout
        BaanSqlQueryLayoutSpec bsqLayoutDef = new BaanSqlQueryLayoutSpec(
                "tmboa100", false);

        _bsq_show = new BaanSqlQuerySpec(
                "select tmboa100.* from tmboa100 where tmboa100.strc = :streetCode",
                "show", bsqLayoutDef, bsqRetType);

        // Prepare query parameters
        BaanSqlQueryParameterSpec[] bsqParamDefs = new BaanSqlQueryParameterSpec[1];

        // Prepare parameter  streetCode
        bsqParamDefs[0] = new BaanSqlQueryParameterSpec("streetCode", "i4",
                "tmboa100.strc");

        _bsq_show.setParameters(bsqParamDefs);
        s_bsq_show = _bsq_show;
    }

    /**
     * BAAN SQL query for the method show_aggregated
     */
    private static final BaanSqlQuerySpec s_bsq_show_aggregated;
    static {
        BaanSqlQuerySpec _bsq_show_aggregated = null;

        // Prepare query return type
        BaanSqlQueryReturnTypeSpec bsqRetType = new BaanSqlQueryReturnTypeSpec(
                (StreetsManager.streetsClass == null) ? StreetsManager.streetsClass = loadClass(
                    "com.valmeren.test.regression.typesafe.javapackagetest.streets.Streets")
                    : StreetsManager.streetsClass);

        // Prepare query layout
        BaanSqlQueryLayoutSpec bsqLayoutDef = new BaanSqlQueryLayoutSpec(
                "tmboa100", false);

        _bsq_show_aggregated = new BaanSqlQuerySpec(
                "select tmboa100.* from tmboa100 where tmboa100.strc = :streetCode",
                "show_aggregated", bsqLayoutDef, bsqRetType);

        // Prepare query parameters
        BaanSqlQueryParameterSpec[] bsqParamDefs = new BaanSqlQueryParameterSpec[1];

        // Prepare parameter  streetCode
        bsqParamDefs[0] = new BaanSqlQueryParameterSpec("streetCode", "i4",
                "tmboa100.strc");

        _bsq_show_aggregated.setParameters(bsqParamDefs);
        s_bsq_show_aggregated = _bsq_show_aggregated;
    }

    /**
     * BAAN SQL query for the method listAll
     */
    private static final BaanSqlQuerySpec s_bsq_listAll;
    static {
        BaanSqlQuerySpec _bsq_listAll = null;

        // Prepare query return type
        BaanSqlQueryReturnTypeSpec bsqRetType = new BaanSqlQueryReturnTypeSpec(
                (StreetsManager.streetsClass == null) ? StreetsManager.streetsClass = loadClass(
                    "com.valmeren.test.regression.typesafe.javapackagetest.streets.Streets")
                    : StreetsManager.streetsClass);

        // listAll passes a null layout, so the sub layout block below does not attach residents to
        // it.
        _bsq_listAll = new BaanSqlQuerySpec(
                "select tmboa100.* from tmboa100", "listAll", null,
                bsqRetType);

        s_bsq_listAll = _bsq_listAll;
    }

    /**
     * BAAN SQL query for the method list
     */
    private static final BaanSqlQuerySpec s_bsq_list;
    static {
        BaanSqlQuerySpec _bsq_list = null;

        // Prepare query return type
        BaanSqlQueryReturnTypeSpec bsqRetType = new BaanSqlQueryReturnTypeSpec(
                (StreetsManager.streetsClass == null) ? StreetsManager.streetsClass = loadClass(
                    "com.valmeren.test.regression.typesafe.javapackagetest.streets.Streets")
                    : StreetsManager.streetsClass);

        // Prepare query layout
        BaanSqlQueryLayoutSpec bsqLayoutDef = new BaanSqlQueryLayoutSpec(
                "tmboa100", false);

        // This uses the same statement and parameters as list_aggregated. Only the name and the
        // sub layout flag set below differ.
        _bsq_list = new BaanSqlQuerySpec(
                "select tmboa100.* from tmboa100 where tmboa100._index1 inrange {:fromStreetCode} and {:toStreetCode}",
                "list", bsqLayoutDef, bsqRetType);

        // Prepare query parameters
        BaanSqlQueryParameterSpec[] bsqParamDefs = new BaanSqlQueryParameterSpec[2];

        // Prepare parameter  fromStreetCode
        bsqParamDefs[0] = new BaanSqlQueryParameterSpec("fromStreetCode",
                "i4", "tmboa100.strc");

        // Prepare parameter  toStreetCode
        bsqParamDefs[1] = new BaanSqlQueryParameterSpec("toStreetCode",
                "i4", "tmboa100.strc");

        _bsq_list.setParameters(bsqParamDefs);
        s_bsq_list = _bsq_list;
    }

    // Attach the residents sub query (table tmboa110) to the street queries
    static {
        BaanSqlQuerySubLayoutSpec[] listAggregatedSubLayouts = new BaanSqlQuerySubLayoutSpec[1];
        // The non-aggregated queries (show, list) pass true as the second argument and the
        // aggregated ones (show_aggregated, list_aggregated) pass false. That flag is the only
        // difference between the otherwise identical query pairs, so keep it in step with the
        // method name.
        listAggregatedSubLayouts[0] = new BaanSqlQuerySubLayoutSpec(
                new BaanSqlQueryLayoutSpec("tmboa110", false), false,
                s_bsq_listResidentsByStreet, true, true);
        // Sub layouts are attached after the spec was published to its final field. This works
        // because the field holds a reference and the layout object is changed in place.
        s_bsq_list_aggregated.layoutDef.setSubLayouts(listAggregatedSubLayouts);

        BaanSqlQuerySubLayoutSpec[] showSubLayouts = new BaanSqlQuerySubLayoutSpec[1];
        showSubLayouts[0] = new BaanSqlQuerySubLayoutSpec(
                new BaanSqlQueryLayoutSpec("tmboa110", false), true,
                s_bsq_listResidentsByStreet, true, true);
        s_bsq_show.layoutDef.setSubLayouts(showSubLayouts);

        BaanSqlQuerySubLayoutSpec[] showAggregatedSubLayouts = new BaanSqlQuerySubLayoutSpec[1];
        showAggregatedSubLayouts[0] = new BaanSqlQuerySubLayoutSpec(
                new BaanSqlQueryLayoutSpec("tmboa110", false), false,
                s_bsq_listResidentsByStreet, true, true);
        s_bsq_show_aggregated.layoutDef.setSubLayouts(showAggregatedSubLayouts);

        BaanSqlQuerySubLayoutSpec[] listSubLayouts = new BaanSqlQuerySubLayoutSpec[1];
        listSubLayouts[0] = new BaanSqlQuerySubLayoutSpec(
                new BaanSqlQueryLayoutSpec("tmboa110", false), true,
                s_bsq_listResidentsByStreet, true, true);
        s_bsq_list.layoutDef.setSubLayouts(listSubLayouts);
    }

    /**
     * Metadata for the manager StreetsManager
     */
    public static IManagerMetadata retrieveMetadata() {

        // The metadata is built once and cached in s_metadata, so later calls return the same
        // instance.
        if (s_metadata == null) {

            // There are ten entries, one for each public query method and one for its add variant.
            // Slots 0 to 9 follow the order list_aggregated, addList_aggregated, show, addShow,
            // show_aggregated, addShow_aggregated, listAll, addListAll, list, addList.
            IMethodMetadata[] managerMethodsVal = new IMethodMetadata[10];

            String[] requiredClassesVal = new String[1];

            // Initialize metadata factory
            IMetadataFactory mdf = BusinessObjectManager.getMetadataFactory();

            // Metadata for method list_aggregated
            IParameterMetadata methodParametersVal0[];
            IParameterMetadata methodResultVal0;
            methodParametersVal0 = new IParameterMetadata[2];
            methodParametersVal0[0] = mdf.createParameterMetadata(
                    IParameterMetadata.SCOPE_IN,
                    "fromStreetCode",
                    mdf.createPrimalObjectMetadata("int", "i4", null), null);

            methodParametersVal0[1] = mdf.createParameterMetadata(
                    IParameterMetadata.SCOPE_IN,
                    "toStreetCode",
                    mdf.createPrimalObjectMetadata("int", "i4", null), null);

            methodResultVal0 = mdf
                    .createParameterMetadata(
                            IParameterMetadata.SCOPE_OUT,
                            "com.valmeren.test.regression.typesafe.javapackagetest.streets.Streets",
                            mdf
                                    .createIteratorMetadata(
                                            "com.valmeren.test.regression.typesafe.javapackagetest.streets.Streets",
                                            null), null);

            // In the shown adapters, the first argument is 1 for methods that return an iterator,
            // 0 for methods that return a single object and 2 for the add methods. The last
            // argument equals the query's parameter count, here 2.
            managerMethodsVal[0] = mdf
                    .createMethodMetadata(
                            "list_aggregated",
                            methodParametersVal0,
                            methodResultVal0,
                            BusinessObjectManager
                                    .createBsqMethodAdapter(
                                            1,
                                            s_bsq_list_aggregated,
                                            (streetsManagerClass == null) ? streetsManagerClass = loadClass(
                                                "com.valmeren.test.regression.typesafe.javapackagetest.streetsmanager.StreetsManager")
                                                : streetsManagerClass,
                                            methodParametersVal0,
                                            methodResultVal0, 2), null);

            // An add method has no result in its method metadata (null), but its adapter still
            // receives methodResultVal0 and the same spec as list_aggregated.
            managerMethodsVal[1] = mdf
                    .createMethodMetadata(
                            "addList_aggregated",
                            methodParametersVal0,
                            null,
                            BusinessObjectManager
                                    .createBsqMethodAdapter(
                                            2,
                                            s_bsq_list_aggregated,
                                            (streetsManagerClass == null) ? streetsManagerClass = loadClass(
                                                "com.valmeren.test.regression.typesafe.javapackagetest.streetsmanager.StreetsManager")
                                                : streetsManagerClass,
                                            methodParametersVal0,
                                            methodResultVal0, 2), null);

            // Metadata for method show
            IParameterMetadata methodParametersVal1[];
            IParameterMetadata methodResultVal1;
            methodParametersVal1 = new IParameterMetadata[1];
            methodParametersVal1[0] = mdf.createParameterMetadata(
                    IParameterMetadata.SCOPE_IN, "streetCode",
                    mdf.createPrimalObjectMetadata("int", "i4", null), null);

            methodResultVal1 = mdf
                    .createParameterMetadata(
                            IParameterMetadata.SCOPE_OUT,
                            "com.valmeren.test.regression.typesafe.javapackagetest.streets.Streets",
                            "com.valmeren.test.regression.typesafe.javapackagetest.streets.Streets",
                            null);

            // This adapter kind is 0 because show returns a single Streets object, not an
            // iterator. The trailing 1 is the number of parameters.
            managerMethodsVal[2] = mdf
                    .createMethodMetadata(
                            "show",
                            methodParametersVal1,
                            methodResultVal1,
                            BusinessObjectManager
                                    .createBsqMethodAdapter(
                                            0,
                                            s_bsq_show,
                                            (streetsManagerClass == null) ? streetsManagerClass = loadClass(
                                                "com.valmeren.test.regression.typesafe.javapackagetest.streetsmanager.StreetsManager")
                                                : streetsManagerClass,
                                            methodParametersVal1,
                                            methodResultVal1, 1), null);

            managerMethodsVal[3] = mdf
                    .createMethodMetadata(
                            "addShow",
                            methodParametersVal1,
                            null,
                            BusinessObjectManager
                                    .createBsqMethodAdapter(
                                            2,
                                            s_bsq_show,
                                            (streetsManagerClass == null) ? streetsManagerClass = loadClass(
                                                "com.valmeren.test.regression.typesafe.javapackagetest.streetsmanager.StreetsManager")
                                                : streetsManagerClass,
                                            methodParametersVal1,
                                            methodResultVal1, 1), null);

            // Metadata for method show_aggregated
            IParameterMetadata methodParametersVal2[];
            IParameterMetadata methodResultVal2;
            methodParametersVal2 = new IParameterMetadata[1];
            methodParametersVal2[0] = mdf.createParameterMetadata(
                    IParameterMetadata.SCOPE_IN, "streetCode",
                    mdf.createPrimalObjectMetadata("int", "i4", null), null);

            methodResultVal2 = mdf
                    .createParameterMetadata(
                            IParameterMetadata.SCOPE_OUT,
                            "com.valmeren.test.regression.typesafe.javapackagetest.streets.Streets",
                            "com.valmeren.test.regression.typesafe.javapackagetest.streets.Streets",
                            null);

            managerMethodsVal[4] = mdf
                    .createMethodMetadata(
                            "show_aggregated",
                            methodParametersVal2,
                            methodResultVal2,
                            BusinessObjectManager
                                    .createBsqMethodAdapter(
                                            0,
                                            s_bsq_show_aggregated,
                                            (streetsManagerClass == null) ? streetsManagerClass = loadClass(
                                                "com.valmeren.test.regression.typesafe.javapackagetest.streetsmanager.StreetsManager")
                                                : streetsManagerClass,
                                            methodParametersVal2,
                                            methodResultVal2, 1), null);

            managerMethodsVal[5] = mdf
                    .createMethodMetadata(
                            "addShow_aggregated",
                            methodParametersVal2,
                            null,
                            BusinessObjectManager
                                    .createBsqMethodAdapter(
                                            2,
                                            s_bsq_show_aggregated,
                                            (streetsManagerClass == null) ? streetsManagerClass = loadClass(
                                                "com.valmeren.test.regression.typesafe.javapackagetest.streetsmanager.StreetsManager")
                                                : streetsManagerClass,
                                            methodParametersVal2,
                                            methodResultVal2, 1), null);

            // Metadata for method listAll
            IParameterMetadata methodParametersVal3[];
            IParameterMetadata methodResultVal3;
            methodParametersVal3 = new IParameterMetadata[0];

            methodResultVal3 = mdf
                    .createParameterMetadata(
                            IParameterMetadata.SCOPE_OUT,
                            "com.valmeren.test.regression.typesafe.javapackagetest.streets.Streets",
                            mdf
                                    .createIteratorMetadata(
                                            "com.valmeren.test.regression.typesafe.javapackagetest.streets.Streets",
                                            null), null);

            // listAll has no parameters, so the adapter gets an empty parameter array and a count
            // of 0.
            managerMethodsVal[6] = mdf
                    .createMethodMetadata(
                            "listAll",
                            methodParametersVal3,
                            methodResultVal3,
                            BusinessObjectManager
                                    .createBsqMethodAdapter(
                                            1,
                                            s_bsq_listAll,
                                            (streetsManagerClass == null) ? streetsManagerClass = loadClass(
                                                "com.valmeren.test.regression.typesafe.javapackagetest.streetsmanager.StreetsManager")
                                                : streetsManagerClass,
                                            methodParametersVal3,
                                            methodResultVal3, 0), null);

            managerMethodsVal[7] = mdf
                    .createMethodMetadata(
                            "addListAll",
                            methodParametersVal3,
                            null,
                            BusinessObjectManager
                                    .createBsqMethodAdapter(
                                            2,
                                            s_bsq_listAll,
                                            (streetsManagerClass == null) ? streetsManagerClass = loadClass(
                                                "com.valmeren.test.regression.typesafe.javapackagetest.streetsmanager.StreetsManager")
                                                : streetsManagerClass,
                                            methodParametersVal3,
                                            methodResultVal3, 0), null);

            // Metadata for method list
            IParameterMetadata methodParametersVal4[];
            IParameterMetadata methodResultVal4;
            methodParametersVal4 = new IParameterMetadata[2];
            methodParametersVal4[0] = mdf.createParameterMetadata(
                    IParameterMetadata.SCOPE_IN,
                    "fromStreetCode",
                    mdf.createPrimalObjectMetadata("int", "i4", null), null);

            methodParametersVal4[1] = mdf.createParameterMetadata(
                    IParameterMetadata.SCOPE_IN,
                    "toStreetCode",
                    mdf.createPrimalObjectMetadata("int", "i4", null), null);

            methodResultVal4 = mdf
                    .createParameterMetadata(
                            IParameterMetadata.SCOPE_OUT,
                            "com.valmeren.test.regression.typesafe.javapackagetest.streets.Streets",
                            mdf
                                    .createIteratorMetadata(
                                            "com.valmeren.test.regression.typesafe.javapackagetest.streets.Streets",
                                            null), null);

            managerMethodsVal[8] = mdf
                    .createMethodMetadata(
                            "list",
                            methodParametersVal4,
                            methodResultVal4,
                            BusinessObjectManager
                                    .createBsqMethodAdapter(
                                            1,
                                            s_bsq_list,
                                            (streetsManagerClass == null) ? streetsManagerClass = loadClass(
                                                "com.valmeren.test.regression.typesafe.javapackagetest.streetsmanager.StreetsManager")
                                                : streetsManagerClass,
                                            methodParametersVal4,
                                            methodResultVal4, 2), null);

            managerMethodsVal[9] = mdf
                    .createMethodMetadata(
                            "addList",
                            methodParametersVal4,
                            null,
                            BusinessObjectManager
                                    .createBsqMethodAdapter(
                                            2,
                                            s_bsq_list,
                                            (streetsManagerClass == null) ? streetsManagerClass = loadClass(
                                                "com.valmeren.test.regression.typesafe.javapackagetest.streetsmanager.StreetsManager")
                                                : streetsManagerClass,
                                            methodParametersVal4,
                                            methodResultVal4, 2), null);

            // This names the business object class the manager depends on. It matches the class
            // loaded in getBusinessObjectClasses.
            requiredClassesVal[0] = "com.valmeren.test.regression.typesafe.javapackagetest.streets.Streets";
            s_metadata = mdf
                    .createManagerMetadata(
                            "com.valmeren.test.regression.typesafe.javapackagetest.streetsmanager.StreetsManager",
                            managerMethodsVal, requiredClassesVal, null);
        }

        return s_metadata;
    }

    /**
     * Get Domain Product Id.
     */
    public static int getDomainProductId() {
        // Always 0, because nothing in this class assigns the field again.
        return s_DomainProductId;
    }

    /**
     * Get Domain Name.
     */
    public static java.lang.String getDomainName() {
        // Always the empty string, because nothing in this class assigns the field again.
        return s_DomainName;
    }

    /**
     * Stays null until the first call to retrieveMetadata.
     */
    private static IManagerMetadata s_metadata = null;

    private static int s_DomainProductId = 0;

    private static java.lang.String s_DomainName = "";

    /**
     * Cache for the Streets class. The conditional expressions fill it on first use and reuse it
     * after that.
     */
    static Class streetsClass;

    /**
     * Cache for this manager's own class, filled the same way inside retrieveMetadata.
     */
    static Class streetsManagerClass;

    /**
     * This turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError. That
     * lets the static initializers and the field initializer above call it without a try block. A
     * missing class then aborts initialization of this class.
     */
    static Class loadClass(String aName) {
        try {
            return Class.forName(aName);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
