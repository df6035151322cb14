/*
 * Exposes three remote library calls ("copyarraystruct", "receivingarraystruct" and
 * "sendingarraystruct" in "otmboab3server") as typed Java methods on a BusinessObjectManager
 * subclass. The static initializer builds one call spec per function, and each public method hands
 * that spec, its plain arguments as strings and its struct arguments as business objects to
 * baanDllCallBusinessObject, then casts the result to the matching return class. retrieveMetadata
 * describes the same three methods, building the description once and binding each entry to the
 * same call spec through an adapter. Class objects are loaded lazily through classForName and
 * cached in static fields shared by the initializers and retrieveMetadata.
 */
package com.valmeren.test.regression.typesafe.javapackagetest.basicTypeManager;

import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;
import com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct1;
import com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct_in;

public class basicTypeManager extends com.garrarix.b3.boi1.BusinessObjectManager  {

    /**
     * Cache for the three return classes, null until the first classForName lookup; static
     * initialization runs in text order, so the static block fills these before
     * s_businessObjectClasses reads them.
     */
    static Class copyarraystructreturnClass;
    static Class receivingarraystructreturnClass;
    static Class sendingarraystructreturnClass;

    /**
     * Filled only inside retrieveMetadata, where all three method adapters reuse it.
     */
    static Class basicTypeManagerClass;

    /**
     * Assigned exactly once in the static block below and shared by the public methods and the
     * metadata adapters.
     */
    private static final BaanDllCallSpec s_bdc_copyarraystruct;
    private static final BaanDllCallSpec s_bdc_receivingarraystruct;
    private static final BaanDllCallSpec s_bdc_sendingarraystruct;

    static {
        // Arguments are the library name, the function name, the return type code "i4", null, and
        // the Java class the result is cast to.
        s_bdc_copyarraystruct =
            new BaanDllCallSpec(
                "otmboab3server",
                "copyarraystruct",
                "i4",
                null,
                ((copyarraystructreturnClass != null) ? copyarraystructreturnClass
                    : (copyarraystructreturnClass = classForName(
                    "com.valmeren.test.regression.typesafe.javapackagetest.basicTypeManager.copyarraystructreturn"))));
        // The boolean is true for struct-typed entries and false for the "i4" entry;
        // copyarraystruct supplies only the IN struct, and the OUT entry gets no argument from the
        // caller.
        s_bdc_copyarraystruct.setParameters(new BaanDllCallParameterSpec[]{
            new BaanDllCallParameterSpec( true, BaanDllCallParameterSpec.BDCP_SCOPE_IN, "arr_struct1", "arr_struct1", null),
            new BaanDllCallParameterSpec( true, BaanDllCallParameterSpec.BDCP_SCOPE_OUT, "arr_struct2", "arr_struct2", null)});
        s_bdc_receivingarraystruct =
            new BaanDllCallSpec(
                "otmboab3server",
                "receivingarraystruct",
                "i4",
                null,
                ((receivingarraystructreturnClass != null) ? receivingarraystructreturnClass
                    : (receivingarraystructreturnClass = classForName(
                    "com.valmeren.test.regression.typesafe.javapackagetest.basicTypeManager.receivingarraystructreturn"))));
        // nr_records is the only plain-valued parameter across the three specs, which is why
        // receivingarraystruct is the only method that passes a string.
        s_bdc_receivingarraystruct.setParameters(new BaanDllCallParameterSpec[]{
            new BaanDllCallParameterSpec( false, BaanDllCallParameterSpec.BDCP_SCOPE_IN, "nr_records", "i4", null),
            new BaanDllCallParameterSpec( true, BaanDllCallParameterSpec.BDCP_SCOPE_OUT, "arr_struct_out", "arr_struct_out", null)});
        s_bdc_sendingarraystruct =
            new BaanDllCallSpec(
                "otmboab3server",
                "sendingarraystruct",
                "i4",
                null,
                ((sendingarraystructreturnClass != null) ? sendingarraystructreturnClass
                    : (sendingarraystructreturnClass = classForName(
                    "com.valmeren.test.regression.typesafe.javapackagetest.basicTypeManager.sendingarraystructreturn"))));
        s_bdc_sendingarraystruct.setParameters(new BaanDllCallParameterSpec[]{
            new BaanDllCallParameterSpec( true, BaanDllCallParameterSpec.BDCP_SCOPE_IN, "arr_struct_in", "arr_struct_in", null)});
    }


    /**
     * By the time this initializer runs the static block has already set all three fields, so each
     * ternary takes its cached branch; the order matches the initializeClass calls in
     * getBusinessObjectClasses.
     */
    private static final Class<?>[] s_businessObjectClasses = new Class<?>[] {
        ((sendingarraystructreturnClass != null) ? sendingarraystructreturnClass
            : (sendingarraystructreturnClass = classForName(
            "com.valmeren.test.regression.typesafe.javapackagetest.basicTypeManager.sendingarraystructreturn"))),
        ((receivingarraystructreturnClass != null) ? receivingarraystructreturnClass
            : (receivingarraystructreturnClass = classForName(
            "com.valmeren.test.regression.typesafe.javapackagetest.basicTypeManager.receivingarraystructreturn"))), 
        ((copyarraystructreturnClass != null) ? copyarraystructreturnClass
            : (copyarraystructreturnClass = classForName(
            "com.valmeren.test.regression.typesafe.javapackagetest.basicTypeManager.copyarraystructreturn")))};


    /**
     * Stays null until the first retrieveMetadata call builds it.
     */
    private static IManagerMetadata s_metadata = null;
    /**
     * Neither domain field is reassigned in this class, so the getters below return 0 and "".
     */
    private static int s_DomainProductId = 0;
    private static String s_DomainName = "";

    /**
     * Constructs a basicTypeManager.
     * @throws com.garrarix.b3.boi1.BoiException When an error happens
     */
    public basicTypeManager() throws com.garrarix.b3.boi1.BoiException {}

    /**
     * Constructs a basicTypeManager for the given manager name and domain.
     * @param managerName The name of the BDC to instantiate.
     * @param domain The domain of the BDC.
     * @throws com.garrarix.b3.boi1.BoiException When an error happens
     */
    public basicTypeManager(String managerName, String domain) throws com.garrarix.b3.boi1.BoiException {
        // Both values go straight to the superclass; this class keeps no per-instance state.
        super(managerName, domain);
    }


    /**
     * With this method you can retrieve a copyarraystructreturn business object.
     * Arguments for this BaanDLLCall are,
     * in: arr_struct1 arr_struct1
     * out: arr_struct2 arr_struct2
     * @throws com.garrarix.b3.boi1.BoiException When an error happens
     * @throws com.garrarix.b3.boi1.BoiApplicationException When an application error happens
     */
    public copyarraystructreturn copyarraystruct(arr_struct1 arr_struct1_)
    throws com.garrarix.b3.boi1.BoiException, com.garrarix.b3.boi1.BoiApplicationException {
        // The string array is empty because this call has no plain parameters, and the single
        // business object is the IN struct; if the base method returns another type, the cast
        // throws ClassCastException.
        return (copyarraystructreturn) baanDllCallBusinessObject(
            s_bdc_copyarraystruct, new String[] {}, new com.garrarix.b3.boi1.BusinessObject[] {arr_struct1_});
    }


    /**
     * With this method you can retrieve a receivingarraystructreturn business object.
     * Arguments for this BaanDLLCall are,
     * in: nr_records i4
     * out: arr_struct_out arr_struct_out
     * @throws com.garrarix.b3.boi1.BoiException When an error happens
     * @throws com.garrarix.b3.boi1.BoiApplicationException When an application error happens
     */
    public receivingarraystructreturn receivingarraystruct(int nr_records_)
    throws com.garrarix.b3.boi1.BoiException, com.garrarix.b3.boi1.BoiApplicationException {
        // The int is sent as its decimal text, so 5 becomes "5"; no business objects are passed.
        return (receivingarraystructreturn) baanDllCallBusinessObject(
            s_bdc_receivingarraystruct, new String[] {String.valueOf(nr_records_)}, new com.garrarix.b3.boi1.BusinessObject[] {});
    }


    /**
     * With this method you can retrieve a sendingarraystructreturn business object.
     * Arguments for this BaanDLLCall are,
     * in: arr_struct_in arr_struct_in
     * @throws com.garrarix.b3.boi1.BoiException When an error happens
     * @throws com.garrarix.b3.boi1.BoiApplicationException When an application error happens
     */
    public sendingarraystructreturn sendingarraystruct(arr_struct_in arr_struct_in_)
    throws com.garrarix.b3.boi1.BoiException, com.garrarix.b3.boi1.BoiApplicationException {
        // Same shape as copyarraystruct: no strings and one IN struct.
        return (sendingarraystructreturn) baanDllCallBusinessObject(
            s_bdc_sendingarraystruct, new String[] {}, new com.garrarix.b3.boi1.BusinessObject[] {arr_struct_in_});
    }


    /** Initializes and returns all the BusinessObject classes used in this BusinessObjectManager.
     @return An array containing all the BusinessObject classes used
     */
    protected final Class<?>[] getBusinessObjectClasses()
    {
        // Each return class is initialized before the array is handed out; the array returned is
        // the single static instance, so a change made by a caller is seen by every later caller.
        sendingarraystructreturn.initializeClass();
        receivingarraystructreturn.initializeClass();
        copyarraystructreturn.initializeClass();
        return s_businessObjectClasses;
    }


    /** Creates the metadata collection on the first call and returns it.
	 @return The metadata for this BusinessObjectManager.
     */
    @SuppressWarnings("unchecked")
    public static IManagerMetadata retrieveMetadata()
    {
        // Only the first call builds the metadata; later calls return the cached object.
        if ( s_metadata == null ) {
            // Slots are filled in the order copy, receiving, sending (0 to 2), which differs from
            // the order in s_businessObjectClasses.
            IMethodMetadata[] methodMetadata = new IMethodMetadata[3];

            String[] superClasses = new String[] {};

            IMetadataFactory metadataFactory = getMetadataFactory();

            IPrimalObjectMetadata primalObjectMetadata;
            IParameterMetadata[] parameterMetadata;
            IParameterMetadata parameterMetadata2;


            // Create method declaration for copyarraystruct
            primalObjectMetadata = null;

            // A fresh array is made for each method, so entries built earlier keep their own
            // parameter list even though the variable is reused.
            parameterMetadata = new IParameterMetadata[1];
            parameterMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "arr_struct1", "com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct1", null);

            // The return value is described as an OUT parameter named after its return class.
            parameterMetadata2 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "copyarraystructreturn", "com.valmeren.test.regression.typesafe.javapackagetest.basicTypeManager.copyarraystructreturn", null);

            // The last two arguments match the lengths of the string and business object arrays
            // the public method passes: copyarraystruct passes 0 strings and 1 object, giving 0,
            // 1.
            methodMetadata[0] = metadataFactory.createMethodMetadata("copyarraystruct", parameterMetadata, parameterMetadata2,
                createBdcMethodAdapter(0, s_bdc_copyarraystruct, ((basicTypeManagerClass != null) ? basicTypeManagerClass : (basicTypeManagerClass = classForName("com.valmeren.test.regression.typesafe.javapackagetest.basicTypeManager.basicTypeManager"))), parameterMetadata, parameterMetadata2, 0, 1), null);


            // Create method declaration for receivingarraystruct
            primalObjectMetadata = null;

            parameterMetadata = new IParameterMetadata[1];
            // The one primitive parameter maps Java int to "i4", the same code its call spec uses.
            primalObjectMetadata = metadataFactory.createPrimalObjectMetadata("int", "i4", null);
            parameterMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "nr_records", primalObjectMetadata, null);

            parameterMetadata2 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "receivingarraystructreturn", "com.valmeren.test.regression.typesafe.javapackagetest.basicTypeManager.receivingarraystructreturn", null);

            // Here the counts flip to 1, 0 because receivingarraystruct passes one string and no
            // business objects.
            methodMetadata[1] = metadataFactory.createMethodMetadata("receivingarraystruct", parameterMetadata, parameterMetadata2,
                createBdcMethodAdapter(0, s_bdc_receivingarraystruct, ((basicTypeManagerClass != null) ? basicTypeManagerClass : (basicTypeManagerClass = classForName("com.valmeren.test.regression.typesafe.javapackagetest.basicTypeManager.basicTypeManager"))), parameterMetadata, parameterMetadata2, 1, 0), null);


            // Create method declaration for sendingarraystruct
            primalObjectMetadata = null;

            parameterMetadata = new IParameterMetadata[1];
            parameterMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "arr_struct_in", "com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct_in", null);

            parameterMetadata2 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "sendingarraystructreturn", "com.valmeren.test.regression.typesafe.javapackagetest.basicTypeManager.sendingarraystructreturn", null);

            // Like copyarraystruct, sendingarraystruct passes no strings and one object, so 0, 1.
            methodMetadata[2] = metadataFactory.createMethodMetadata("sendingarraystruct", parameterMetadata, parameterMetadata2,
                createBdcMethodAdapter(0, s_bdc_sendingarraystruct, ((basicTypeManagerClass != null) ? basicTypeManagerClass : (basicTypeManagerClass = classForName("com.valmeren.test.regression.typesafe.javapackagetest.basicTypeManager.basicTypeManager"))), parameterMetadata, parameterMetadata2, 0, 1), null);


            // No superclasses are declared, so the manager metadata lists only these three
            // methods.
            s_metadata = metadataFactory.createManagerMetadata("com.valmeren.test.regression.typesafe.javapackagetest.basicTypeManager.basicTypeManager", methodMetadata, superClasses, null);
        }
	 return s_metadata;
    }

    /**
     Returns the Id of the DomainProduct.
     @return the Id of the DomainProduct
     @see #getDomainName()
     */
    public static int getDomainProductId()
    {
        return s_DomainProductId;
    }

    /**
     Returns the name of the domain.
     @return the name of the Domain
     @see #getDomainProductId()
     */
    public static String getDomainName()
    {
        return s_DomainName;
    }


    /**
     * Turns the checked ClassNotFoundException into an Error so it can be called from field and
     * static initializers; a missing class there stops this class from initializing.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException exc) {
            throw new NoClassDefFoundError(exc.getMessage());
        }
    }

}
