package com.valmeren.bd.baanpackage;

//CHECKSTYLE:OFF
public class BaanPackageManager extends com.garrarix.b3.boi1.BusinessObjectManager
{

    /**
     * Filled through the lazy baanPackageClass cache, so the Class literal comes from a name
     * lookup and a missing class surfaces as NoClassDefFoundError. This initializer runs before
     * the static block, so the cache is already set when the block reaches its own null check.
     */
    private static final Class [] s_businessObjectClasses =
    {
        ((BaanPackageManager.baanPackageClass == null) ?
              (BaanPackageManager.baanPackageClass = classForName("com.valmeren.bd.baanpackage.BaanPackage")) : BaanPackageManager.baanPackageClass)
    };

    /**
     * Built once in the static block from a query selecting all ttadv100 columns where cpac equals
     * :packagecode. Shared by show, addShow and the metadata adapters.
     */
    private static final com.garrarix.b3.boi1.BusinessObjectManager.BaanSqlQuerySpec s_bsq_show;

    /**
     * Built once in the static block; selects ttadv100 rows whose cpac lies in the range
     * :packagecodefrom to :packagecodeto.
     */
    private static final com.garrarix.b3.boi1.BusinessObjectManager.BaanSqlQuerySpec s_bsq_list;

    /**
     * Created lazily by retrieveMetadata with no locking, so two threads calling it at once may
     * each build an instance; the last assignment wins.
     */
    private static com.garrarix.b3.boi1.metadata.IManagerMetadata s_metadata;

    /**
     * Nothing in this class assigns it again, so getDomainProductId returns 0.
     */
    private static int s_DomainProductId = 0;


    /**
     * Nothing in this class assigns it again, so getDomainName returns an empty string.
     */
    private static String s_DomainName = "";

    /**
     * This constructor creates an instance of this manager.
     *
     * @exception BoiException If there is an error in the creation of this
     * manager.
     */

    public BaanPackageManager()
            throws com.garrarix.b3.boi1.BoiException
    {
        super();
    }

    /**
     * This constructor creates an instance of this manager with a userid and password.
     *
     * @param userName The user id.
     * @param password The password.
     *
     * @exception BoiException If there is an error in the creation of this
     * manager.
     */

    public BaanPackageManager(java.lang.String userName, java.lang.String password)
            throws com.garrarix.b3.boi1.BoiException
    {
        super(userName, password);
    }

    /**
     * Runs the show query for the given package code.
     *
     * @param packagecode The package code to look up.
     * @return The matching package.
     *
     * @exception com.garrarix.b3.boi1.BoiException Failure during method call.
     * @exception com.garrarix.b3.boi1.BoiApplicationException Method specific
     * error.
     */

    public com.valmeren.bd.baanpackage.BaanPackage show(java.lang.String packagecode)
            throws com.garrarix.b3.boi1.BoiException, com.garrarix.b3.boi1.BoiApplicationException
    {

        // String concatenation turns a null packagecode into the four-character text "null" rather
        // than passing null to the query.
        final java.lang.String[] baanSqlQueryParameters =
        {
            "" + packagecode
        };
        // The cast assumes the show query's return type spec yields a BaanPackage, which the
        // static block configures.
        final BaanPackage result = (com.valmeren.bd.baanpackage.BaanPackage) baanSqlQueryBusinessObject(s_bsq_show,
                baanSqlQueryParameters);
        return result;
    }

    /**
     * Adds the show query for the given package code to this manager.
     *
     * @param packagecode The package code to look up.
     *
     * @exception IllegalStateException This manager is not in building state.
     */

    public void addShow(java.lang.String packagecode)
            throws java.lang.IllegalStateException
    {

        // Same null-to-"null" conversion as in show, so queued and immediate calls bind identical
        // parameters.
        final java.lang.String[] baanSqlQueryParameters =
        {
            "" + packagecode
        };
        // Queues the query instead of running it; the declared IllegalStateException covers calls
        // made outside the manager's building state.
        addBaanSqlQuery(s_bsq_show, baanSqlQueryParameters);
    }

    /**
     * Runs the list query for the given range of package codes.
     *
     * @param packagecodefrom The first package code of the range.
     * @param packagecodeto The last package code of the range.
     * @return An iterator over the matching packages.
     *
     * @exception com.garrarix.b3.boi1.BoiException Failure during method call.
     */

    public com.garrarix.b3.boi1.Iterator list(java.lang.String packagecodefrom,
            java.lang.String packagecodeto)
            throws com.garrarix.b3.boi1.BoiException
    {

        // The order must match the parameter specs of s_bsq_list: the from value first, then the
        // to value. A null on either side becomes the text "null".
        final java.lang.String[] baanSqlQueryParameters =
        {
            "" + packagecodefrom, "" + packagecodeto
        };
        // Returns an iterator rather than a single object because the range query can match any
        // number of rows, including none.
        final com.garrarix.b3.boi1.Iterator result = baanSqlQueryIterator(s_bsq_list,
                baanSqlQueryParameters);
        return result;
    }

    /**
     * Adds the list query for the given range of package codes to this
     * manager.
     *
     * @param packagecodefrom The first package code of the range.
     * @param packagecodeto The last package code of the range.
     *
     * @exception IllegalStateException This manager is not in building state.
     */

    public void addList(java.lang.String packagecodefrom,
            java.lang.String packagecodeto)
            throws java.lang.IllegalStateException
    {

        final java.lang.String[] baanSqlQueryParameters =
        {
            "" + packagecodefrom, "" + packagecodeto
        };
        addBaanSqlQuery(s_bsq_list, baanSqlQueryParameters);
    }

    /**
     * Gets all Classes associated with this manager.
     *
     * @return All Classes associated with this manager.
     */

    protected final java.lang.Class [] getBusinessObjectClasses()
    {
        // Forces BaanPackage's static initialization before the framework uses the returned
        // classes.
        BaanPackage.initializeClass();
        return s_businessObjectClasses;
    }

    /**
     * Retrieves the meta data for this class BaanPackageManager.
     *
     * @return The meta data for this class BaanPackageManager.
     */

    public static com.garrarix.b3.boi1.metadata.IManagerMetadata retrieveMetadata()
    {

        // Every entry below depends on the factory, so the whole structure is built on the first
        // call and reused afterwards.
        if (s_metadata == null)
        {

            com.garrarix.b3.boi1.metadata.IMethodMetadata[] methods_0 =
                new com.garrarix.b3.boi1.metadata.IMethodMetadata [4];
            java.lang.String[] businessOBjects_1 =
                new java.lang.String [1];
            com.garrarix.b3.boi1.metadata.IMetadataFactory factory_2 =
                com.garrarix.b3.boi1.BusinessObjectManager.getMetadataFactory();
            // A single-element array shared by the show and addShow entries, since both take only
            // packagecode.
            com.garrarix.b3.boi1.metadata.IParameterMetadata[] parameters_3 =
                new com.garrarix.b3.boi1.metadata.IParameterMetadata [1];
            com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata type_4 =
                factory_2.createPrimalObjectMetadata("java.lang.String",
                        "string",
                        null);
            parameters_3[0] =
                factory_2.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN,
                        "packagecode",
                        type_4,
                        null);
            com.garrarix.b3.boi1.metadata.IParameterMetadata result_8 =
                factory_2.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT,
                        "BaanPackage",
                        "com.valmeren.bd.baanpackage.BaanPackage",
                        null);
            // The first adapter argument differs by method: 0 for show, 1 for list and 2 for both
            // add variants. The last argument is the parameter count: 1 here and 2 for the list
            // pair.
            methods_0[0] =
                factory_2.createMethodMetadata("show",
                        parameters_3,
                        result_8,
                        createBsqMethodAdapter(0,
                                s_bsq_show,
                                ((baanPackageManagerClass == null) ?
                                      (baanPackageManagerClass = classForName(
                                             "com.valmeren.bd.baanpackage.BaanPackageManager")) :
                                                      baanPackageManagerClass),
                                parameters_3,
                                result_8,
                                1),
                        null);
            // Declares no result, yet passes result_8 to the adapter, matching show apart from the
            // adapter kind.
            methods_0[1] =
                factory_2.createMethodMetadata("addShow",
                        parameters_3,
                        null,
                        createBsqMethodAdapter(2,
                                s_bsq_show,
                                ((baanPackageManagerClass == null) ?
                                      (baanPackageManagerClass = classForName(
                                             "com.valmeren.bd.baanpackage.BaanPackageManager")) :
                                                      baanPackageManagerClass),
                                parameters_3,
                                result_8,
                                1),
                        null);
            // Parameter metadata for list and addList; the order from-then-to matches
            // baanSqlQueryParameters in those methods.
            com.garrarix.b3.boi1.metadata.IParameterMetadata[] parameters_9 =
                new com.garrarix.b3.boi1.metadata.IParameterMetadata [2];
            com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata type_10 =
                factory_2.createPrimalObjectMetadata("java.lang.String",
                        "string",
                        null);
            parameters_9[0] =
                factory_2.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN,
                        "packagecodefrom",
                        type_10,
                        null);
            com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata type_11 =
                factory_2.createPrimalObjectMetadata("java.lang.String",
                        "string",
                        null);
            parameters_9[1] =
                factory_2.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN,
                        "packagecodeto",
                        type_11,
                        null);
            // The list result is described as an iterator over BaanPackage, unlike show, which
            // names the class directly.
            com.garrarix.b3.boi1.metadata.IIteratorMetadata type_12 =
                factory_2.createIteratorMetadata("com.valmeren.bd.baanpackage.BaanPackage",
                        null);
            com.garrarix.b3.boi1.metadata.IParameterMetadata result_13 =
                factory_2.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT,
                        "BaanPackage",
                        type_12,
                        null);
            methods_0[2] =
                factory_2.createMethodMetadata("list",
                        parameters_9,
                        result_13,
                        createBsqMethodAdapter(1,
                                s_bsq_list,
                                ((baanPackageManagerClass == null) ?
                                      (baanPackageManagerClass = classForName(
                                             "com.valmeren.bd.baanpackage.BaanPackageManager")) :
                                                      baanPackageManagerClass),
                                parameters_9,
                                result_13,
                                2),
                        null);
            methods_0[3] =
                factory_2.createMethodMetadata("addList",
                        parameters_9,
                        null,
                        createBsqMethodAdapter(2,
                                s_bsq_list,
                                ((baanPackageManagerClass == null) ?
                                      (baanPackageManagerClass = classForName(
                                             "com.valmeren.bd.baanpackage.BaanPackageManager")) :
                                                      baanPackageManagerClass),
                                parameters_9,
                                result_13,
                                2),
                        null);
            businessOBjects_1[0] = "com.valmeren.bd.baanpackage.BaanPackage";
            s_metadata =
                    factory_2.createManagerMetadata("com.valmeren.bd.baanpackage.BaanPackageManager",
                            methods_0,
                            businessOBjects_1,
                            null);
        }

        return s_metadata;
    }

    /**
     * Return product id of domain.
     *
     * @return product id of domain.
     */

    public static int getDomainProductId()
    {
        return s_DomainProductId;
    }

    /**
     * Return name of domain.
     *
     * @return name of domain.
     */

    public static String getDomainName()
    {
        return s_DomainName;
    }

    private static Class baanPackageClass;
    private static Class baanPackageManagerClass;

    /**
     * Converts the checked ClassNotFoundException into an Error, so it can be used in static
     * initializers and field initializers, which cannot throw checked exceptions.
     */
    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    static
    {
        // Both query specs are created and given their parameters here, before any instance method
        // can reference them.
        BaanSqlQueryReturnTypeSpec bsq_show_0_2_0;
        bsq_show_0_2_0 =
                new BaanSqlQueryReturnTypeSpec((baanPackageClass == null) ?
                      (baanPackageClass = classForName(
                             "com.valmeren.bd.baanpackage.BaanPackage")) :
                                      baanPackageClass);
        s_bsq_show =
                new BaanSqlQuerySpec("select * from ttadv100 where ttadv100.cpac = :packagecode",
                        "show",
                        null,
                        bsq_show_0_2_0);
        // The spec name must match the :packagecode placeholder in the SQL text, and the column
        // binds it to ttadv100.cpac.
        final BaanSqlQueryParameterSpec [] bsq_show_parameters =
        {
            new BaanSqlQueryParameterSpec("packagecode", "string", "ttadv100.cpac")
        };
        s_bsq_show.setParameters(bsq_show_parameters);
        BaanSqlQueryReturnTypeSpec bsq_list_0_2_0;
        bsq_list_0_2_0 =
                new BaanSqlQueryReturnTypeSpec((baanPackageClass == null) ?
                      (baanPackageClass = classForName(
                             "com.valmeren.bd.baanpackage.BaanPackage")) :
                                      baanPackageClass);
        // The whitespace run, including tab characters, is part of the query text and has no
        // effect on what is selected.
        s_bsq_list =
                new BaanSqlQuerySpec("select ttadv100.* from ttadv100 where  \t\t\tttadv100.cpac inrange :packagecodefrom and :packagecodeto",
                        "list",
                        null,
                        bsq_list_0_2_0);
        // Both bounds bind to the same cpac column, and their order must match the placeholders
        // and the caller arrays.
        final BaanSqlQueryParameterSpec [] bsq_list_parameters =
        {
            new BaanSqlQueryParameterSpec("packagecodefrom", "string", "ttadv100.cpac"),
            new BaanSqlQueryParameterSpec("packagecodeto", "string", "ttadv100.cpac")
        };
        s_bsq_list.setParameters(bsq_list_parameters);
    }

}
//CHECKSTYLE:ON
