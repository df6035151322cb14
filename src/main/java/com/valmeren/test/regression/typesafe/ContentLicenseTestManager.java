/*
 * Wraps one remote library call and two parameterised SQL queries behind typed Java methods on a
 * business-object manager. Static specs describe the call and each query, and a static block
 * attaches their parameter lists once, at class load. Each constructor sets a fixed content
 * license, and each public method turns its arguments into strings and passes them, with the
 * matching spec, to an inherited executor. show and list run their query straight away, while
 * addShow and addList only hand it to addBaanSqlQuery and return nothing. retrieveMetadata builds
 * a description of the same five methods on first use and caches it in a static field.
 */
package com.valmeren.test.regression.typesafe;

public class ContentLicenseTestManager
    extends com.garrarix.b3.boi1.BusinessObjectManager {
    /**
     * Describes the call to copystring in otmboab3server with copystringreturn as its result type.
     * Its parameters are attached later, in the static block, so the spec is incomplete until the
     * class has finished loading.
     */
    private final static com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallSpec s_bdc_copystring = new com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallSpec("otmboab3server", "copystring", "i4", null, copystringreturn.class);

    /**
     * Returned by getBusinessObjectClasses; holds the two classes that the call and the queries
     * produce.
     */
    private final static Class[] s_businessObjectClasses = new Class[] {
            DataTypes.class, copystringreturn.class };

    /**
     * Matches rows whose lon1 column equals the :long1 placeholder and maps each row to DataTypes.
     * The static block binds the parameter named long1 to that column.
     */
    private final static com.garrarix.b3.boi1.BusinessObjectManager.BaanSqlQuerySpec s_bsq_show = new com.garrarix.b3.boi1.BusinessObjectManager.BaanSqlQuerySpec("select tmboa120.* from tmboa120 where tmboa120.lon1 = :long1", "show", (com.garrarix.b3.boi1.BusinessObjectManager.BaanSqlQueryLayoutSpec) null, new com.garrarix.b3.boi1.BusinessObjectManager.BaanSqlQueryReturnTypeSpec(DataTypes.class));
    /**
     * Selects rows whose _index1 lies between :fromLong1 and :toLong1, both bound to lon1 in the
     * static block, so list(5, 9) asks for the range from 5 to 9.
     */
    private final static com.garrarix.b3.boi1.BusinessObjectManager.BaanSqlQuerySpec s_bsq_list = new com.garrarix.b3.boi1.BusinessObjectManager.BaanSqlQuerySpec("select tmboa120.* from tmboa120 where tmboa120._index1 inrange {:fromLong1} and {:toLong1}", "list", (com.garrarix.b3.boi1.BusinessObjectManager.BaanSqlQueryLayoutSpec) null, new com.garrarix.b3.boi1.BusinessObjectManager.BaanSqlQueryReturnTypeSpec(DataTypes.class));

    static {
        // Java runs static initializers in textual order, so the three specs above already exist
        // when this block sets their parameters; moving the block above them would reach null
        // fields. string1 goes in and string2 comes back out.
        s_bdc_copystring.setParameters(new com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallParameterSpec[] {
            new com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallParameterSpec(
                        false,
                        com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallParameterSpec.BDCP_SCOPE_IN,
                        "string1", "string", null),
            new com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallParameterSpec(
                        false,
                        com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallParameterSpec.BDCP_SCOPE_OUT,
                        "string2", "string", "120") });
        s_bsq_show.setParameters(new com.garrarix.b3.boi1.BusinessObjectManager.BaanSqlQueryParameterSpec[] {
            new com.garrarix.b3.boi1.BusinessObjectManager.BaanSqlQueryParameterSpec(
                        "long1", "i4", "tmboa120.lon1") });
        s_bsq_list.setParameters(new com.garrarix.b3.boi1.BusinessObjectManager.BaanSqlQueryParameterSpec[] {
            new com.garrarix.b3.boi1.BusinessObjectManager.BaanSqlQueryParameterSpec(
                        "fromLong1", "i4", "tmboa120.lon1"),
            new com.garrarix.b3.boi1.BusinessObjectManager.BaanSqlQueryParameterSpec(
                        "toLong1", "i4", "tmboa120.lon1") });
    }

    /**
     * Null until retrieveMetadata first runs; after that it holds the cached description for every
     * later call.
     */
    private static com.garrarix.b3.boi1.metadata.IManagerMetadata s_metadata = null;

    private static int s_DomainProductId = 0;
    private static String s_DomainName = "";

    public
    ContentLicenseTestManager()
        throws com.garrarix.b3.boi1.BoiException {
        super();
        // The license is set right after the superclass constructor, before this instance can
        // issue any call or query.
        this.setContentLicense("6085");
    }

    public
    ContentLicenseTestManager(
                String userName,
                String password)
        throws com.garrarix.b3.boi1.BoiException {
        // Passes the credentials to the superclass; the license is then set exactly as in the
        // no-argument constructor.
        super(userName, password);
        this.setContentLicense("6085");
    }

    public copystringreturn copystring(
                String string1)
        throws com.garrarix.b3.boi1.BoiException,
               com.garrarix.b3.boi1.BoiApplicationException {
        // String.valueOf turns a null string1 into the four-character text "null" rather than
        // failing here. The empty array means no business objects go in with the call, and the
        // result is cast to copystringreturn.
        return (copystringreturn) baanDllCallBusinessObject(
                    s_bdc_copystring, new String[] {
                        String.valueOf(string1) },
                    new com.garrarix.b3.boi1.BusinessObject[0]);
    }

    public DataTypes show(
                int long1)
        throws com.garrarix.b3.boi1.BoiException,
               com.garrarix.b3.boi1.BoiApplicationException {
        // The int is sent as its decimal text, so show(-3) binds "-3" to :long1; the matching row
        // comes back cast to DataTypes.
        return (DataTypes) baanSqlQueryBusinessObject(
                    s_bsq_show, new String[] {
                        String.valueOf(long1) });
    }

    public void addShow(
                int long1)
                throws IllegalStateException {
            // Unlike show, this passes the query to addBaanSqlQuery and returns no result of its
            // own.
            addBaanSqlQuery(s_bsq_show, new String[] {
                String.valueOf(long1)   });
    }

    public com.garrarix.b3.boi1.Iterator list(
                int fromLong1,
                int toLong1)
        throws com.garrarix.b3.boi1.BoiException {
        // Returns an iterator instead of one object. Argument order matters: the first value binds
        // :fromLong1 and the second :toLong1.
        return (com.garrarix.b3.boi1.Iterator) baanSqlQueryIterator(
                    s_bsq_list, new String[] {
                        String.valueOf(fromLong1),
                        String.valueOf(toLong1) });
    }

    public void addList(
                int fromLong1,
                int toLong1)
                throws IllegalStateException {
            // Uses the same argument order as list, but only passes the query on, as addShow does.
            addBaanSqlQuery(s_bsq_list, new String[] {
                String.valueOf(fromLong1),
                String.valueOf(toLong1) });
    }



    /**
     * Calls initializeClass on both classes before handing out the array; the same shared array is
     * returned on every call.
     */
    protected final Class[] getBusinessObjectClasses() {
        DataTypes.initializeClass();
        copystringreturn.initializeClass();
        return s_businessObjectClasses;
    }

    public static com.garrarix.b3.boi1.metadata.IManagerMetadata retrieveMetadata() {
            // The description is built only while s_metadata is null; every later call returns the
            // cached one.
            if (s_metadata == null) {
                // One slot per public operation: copystring, show, addShow, list and addList fill
                // indices 0 to 4, in that order.
                com.garrarix.b3.boi1.metadata.IMethodMetadata[] methods =
                        new com.garrarix.b3.boi1.metadata.IMethodMetadata[5];
                String[] businessObjectNames = new String[1];
                com.garrarix.b3.boi1.metadata.IMetadataFactory factory = getMetadataFactory();

                // copystring
                com.garrarix.b3.boi1.metadata.IParameterMetadata[] copystringParams =
                        new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
                com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata string1Type =
                        factory.createPrimalObjectMetadata("java.lang.String", "string", null);
                // string1 is declared as input, matching the in-scope parameter of the call spec.
                copystringParams[0] = factory.createParameterMetadata(
                            com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN,
                            "string1", string1Type, null);
                com.garrarix.b3.boi1.metadata.IParameterMetadata copystringResult =
                        factory.createParameterMetadata(
                            com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT,
                            "copystringreturn", copystringreturn.class.getName(), null);
                // The adapter ties this description to s_bdc_copystring and to this class, so a
                // call made through the metadata uses the same spec as copystring.
                methods[0] = factory.createMethodMetadata(
                            "copystring",
                            copystringParams,
                            copystringResult,
                            createBdcMethodAdapter(
                                        0,
                                        s_bdc_copystring,
                                        ContentLicenseTestManager.class,
                                        copystringParams,
                                        copystringResult, 1, 0), null);

                // show / addShow
                com.garrarix.b3.boi1.metadata.IParameterMetadata[] showParams =
                        new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
                com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata long1Type =
                        factory.createPrimalObjectMetadata("int", "i4", null);
                showParams[0] = factory.createParameterMetadata(
                            com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN,
                            "long1", long1Type, null);
                // The result is named by the simple class name and typed by the fully qualified
                // name of DataTypes.
                com.garrarix.b3.boi1.metadata.IParameterMetadata showResult =
                        factory.createParameterMetadata(
                            com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT,
                            DataTypes.class.getSimpleName(), DataTypes.class.getName(), null);
                // show passes 0 as the first adapter argument, list passes 1 and both add methods
                // pass 2. The last argument equals each query's parameter count, 1 here.
                methods[1] = factory.createMethodMetadata(
                            "show",
                            showParams,
                            showResult,
                            createBsqMethodAdapter(
                                        0,
                                        s_bsq_show,
                                        ContentLicenseTestManager.class,
                                        showParams,
                                        showResult, 1), null);
                // addShow reuses showParams and show's adapter result, but declares a null result
                // because the method returns nothing.
                methods[2] = factory.createMethodMetadata(
                            "addShow",
                            showParams,
                            null,
                            createBsqMethodAdapter(
                                        2,
                                        s_bsq_show,
                                        ContentLicenseTestManager.class,
                                        showParams,
                                        showResult, 1), null);

                // list / addList
                com.garrarix.b3.boi1.metadata.IParameterMetadata[] listParams =
                        new com.garrarix.b3.boi1.metadata.IParameterMetadata[2];
                // Each bound of the range gets its own int/i4 type description, in the same order
                // as the query parameters.
                com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata fromLong1Type =
                        factory.createPrimalObjectMetadata("int", "i4", null);
                listParams[0] = factory.createParameterMetadata(
                            com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN,
                            "fromLong1", fromLong1Type, null);
                com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata toLong1Type =
                        factory.createPrimalObjectMetadata("int", "i4", null);
                listParams[1] = factory.createParameterMetadata(
                            com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN,
                            "toLong1", toLong1Type, null);
                // list's result is described as an iterator over DataTypes rather than a single
                // object.
                com.garrarix.b3.boi1.metadata.IIteratorMetadata listIterator =
                        factory.createIteratorMetadata(DataTypes.class.getName(), null);
                com.garrarix.b3.boi1.metadata.IParameterMetadata listResult =
                        factory.createParameterMetadata(
                            com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT,
                            DataTypes.class.getSimpleName(), listIterator, null);
                methods[3] = factory.createMethodMetadata(
                            "list",
                            listParams,
                            listResult,
                            createBsqMethodAdapter(
                                        1,
                                        s_bsq_list,
                                        ContentLicenseTestManager.class,
                                        listParams,
                                        listResult, 2), null);
                // Like addShow, this shares list's parameters and adapter result but declares no
                // return value.
                methods[4] = factory.createMethodMetadata(
                            "addList",
                            listParams,
                            null,
                            createBsqMethodAdapter(
                                        2,
                                        s_bsq_list,
                                        ContentLicenseTestManager.class,
                                        listParams,
                                        listResult, 2), null);

                // Names the business object class that the query methods return.
                businessObjectNames[0] = DataTypes.class.getName();
                // Assigned last, after all five method slots are filled, so this method never
                // stores a partly built description.
                s_metadata = factory.createManagerMetadata(
                        ContentLicenseTestManager.class.getName(),
                        methods,
                        businessObjectNames,
                        null);
        }
        return s_metadata;
    }

    /**
     * Returns a static value that this class sets only in its initializer.
     */
    public static int getDomainProductId() {
        return s_DomainProductId;
    }

    /**
     * Returns a static value that this class sets only in its initializer.
     */
    public static String getDomainName() {
        return s_DomainName;
    }

}
