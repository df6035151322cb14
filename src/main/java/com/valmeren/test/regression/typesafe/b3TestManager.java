/*
 * Exposes six remote functions of the "otmboab3server" library as typed Java methods on a manager
 * subclass. When the class loads, the static fields build one call spec per function and resolve
 * each result class by name. The static block then attaches the input parameter specs, and the
 * class list is filled last from the fields already resolved. Each public method turns its
 * arguments into strings and passes them with its spec to the inherited dispatch call, then casts
 * the result to the matching return type. retrieveMetadata builds, once, a separate description of
 * the same six methods from the same specs.
 */
package com.valmeren.test.regression.typesafe;

import com.garrarix.b3.boi1.BoiApplicationException;
import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.BusinessObjectManager;
import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

/**
 * Subclass of the library's manager that adds one typed wrapper per remote function and overrides
 * getBusinessObjectClasses to list the six result types.
 */
public class b3TestManager extends BusinessObjectManager {
  // Class references, resolved lazily by name on first use
  static Class tableclearreturnClass;
  static Class initializetestreturnClass;
  static Class fillTabletmboa120returnClass;
  static Class tablesizereturnClass;
  static Class fillTabletmboa100_110returnClass;
  static Class dllupdatereturnClass;
  /**
   * Set only inside retrieveMetadata; by contrast, the spec initializers below fill the six
   * result-class fields during class loading.
   */
  static Class b3TestManagerClass;

  /**
   * Each spec names the server library, the function, two labels and the result class. The inline
   * test-and-assign stores the resolved class in its static field, so later initializers reuse
   * that Class object instead of resolving it again. Static initializers run in textual order, so
   * these specs exist before the static block below sets their parameters.
   */
  private static final BusinessObjectManager.BaanDllCallSpec s_bdc_tableclear = new BaanDllCallSpec(
      "otmboab3server",
      "tableclear",
      "i4",
      null,
      tableclearreturnClass == null
          ? ((tableclearreturnClass = com.valmeren.test.regression.typesafe.b3TestManager.classForName("com.valmeren.test.regression.typesafe.tableclearreturn")))
          : tableclearreturnClass);

  private static final BusinessObjectManager.BaanDllCallSpec s_bdc_initializetest = new BaanDllCallSpec(
      "otmboab3server",
      "initializetest",
      "i4",
      null,
      initializetestreturnClass == null
          ? ((initializetestreturnClass = com.valmeren.test.regression.typesafe.b3TestManager.classForName("com.valmeren.test.regression.typesafe.initializetestreturn")))
          : initializetestreturnClass);

  /**
   * Unlike tableclear, initializetest and tablesize, both fill specs pass null as the third
   * argument and "elements" as the fourth; dllupdate passes null for both.
   */
  private static final BusinessObjectManager.BaanDllCallSpec s_bdc_fillTabletmboa120 = new BaanDllCallSpec(
      "otmboab3server",
      "fillTabletmboa120",
      null,
      "elements",
      fillTabletmboa120returnClass == null
          ? ((fillTabletmboa120returnClass = com.valmeren.test.regression.typesafe.b3TestManager.classForName("com.valmeren.test.regression.typesafe.fillTabletmboa120return")))
          : fillTabletmboa120returnClass);

  private static final BusinessObjectManager.BaanDllCallSpec s_bdc_tablesize = new BaanDllCallSpec(
      "otmboab3server",
      "tablesize",
      "i4",
      null,
      tablesizereturnClass == null
          ? ((tablesizereturnClass = com.valmeren.test.regression.typesafe.b3TestManager.classForName("com.valmeren.test.regression.typesafe.tablesizereturn")))
          : tablesizereturnClass);

  private static final BusinessObjectManager.BaanDllCallSpec s_bdc_fillTabletmboa100_110 = new BaanDllCallSpec(
      "otmboab3server",
      "fillTabletmboa100_110",
      null,
      "elements",
      fillTabletmboa100_110returnClass == null
          ? ((fillTabletmboa100_110returnClass = com.valmeren.test.regression.typesafe.b3TestManager.classForName("com.valmeren.test.regression.typesafe.fillTabletmboa100_110return")))
          : fillTabletmboa100_110returnClass);

  private static final BusinessObjectManager.BaanDllCallSpec s_bdc_dllupdate = new BaanDllCallSpec(
      "otmboab3server",
      "dllupdate",
      null,
      null,
      dllupdatereturnClass == null
          ? ((dllupdatereturnClass = com.valmeren.test.regression.typesafe.b3TestManager.classForName("com.valmeren.test.regression.typesafe.dllupdatereturn")))
          : dllupdatereturnClass);

  static {
    // Runs after all six specs above are built and before s_businessObjectClasses, so every spec
    // has its parameter list once the class is usable. Each parameter spec is input-scoped and
    // uses the same name and type label that retrieveMetadata reports for that method.
    BusinessObjectManager.BaanDllCallParameterSpec[] bdcParams0 = new BaanDllCallParameterSpec[1];
    bdcParams0[0] = new BaanDllCallParameterSpec(false,
        BaanDllCallParameterSpec.BDCP_SCOPE_IN,
        "tablename",
        "string",
        null);

    s_bdc_tableclear.setParameters(bdcParams0);
    // Functions without arguments get null here rather than an empty array.
    s_bdc_initializetest.setParameters(null);
    s_bdc_fillTabletmboa120.setParameters(new BaanDllCallParameterSpec[] { new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_IN, "Nr_Records", "i4", null) });
    s_bdc_tablesize.setParameters(new BaanDllCallParameterSpec[] { new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_IN, "tablename", "string", null) });
    s_bdc_fillTabletmboa100_110.setParameters(new BaanDllCallParameterSpec[] { new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_IN, "Nr_Records", "i4", null) });
    s_bdc_dllupdate.setParameters(null);
  }

  /**
   * By this point the spec initializers have set every result-class field, so each conditional
   * here takes the cached branch. This order differs from the declaration order but matches the
   * initializeClass calls in getBusinessObjectClasses.
   */
  private static final Class[] s_businessObjectClasses = { tablesizereturnClass == null
      ? ((tablesizereturnClass = com.valmeren.test.regression.typesafe.b3TestManager.classForName("com.valmeren.test.regression.typesafe.tablesizereturn")))
      : tablesizereturnClass, dllupdatereturnClass == null
          ? ((dllupdatereturnClass = com.valmeren.test.regression.typesafe.b3TestManager.classForName("com.valmeren.test.regression.typesafe.dllupdatereturn")))
          : dllupdatereturnClass, fillTabletmboa120returnClass == null
              ? ((fillTabletmboa120returnClass = com.valmeren.test.regression.typesafe.b3TestManager.classForName("com.valmeren.test.regression.typesafe.fillTabletmboa120return")))
              : fillTabletmboa120returnClass, tableclearreturnClass == null
                  ? ((tableclearreturnClass = com.valmeren.test.regression.typesafe.b3TestManager.classForName("com.valmeren.test.regression.typesafe.tableclearreturn")))
                  : tableclearreturnClass, fillTabletmboa100_110returnClass == null
                      ? ((fillTabletmboa100_110returnClass = com.valmeren.test.regression.typesafe.b3TestManager.classForName("com.valmeren.test.regression.typesafe.fillTabletmboa100_110return")))
                      : fillTabletmboa100_110returnClass, initializetestreturnClass == null
                          ? ((initializetestreturnClass = com.valmeren.test.regression.typesafe.b3TestManager.classForName("com.valmeren.test.regression.typesafe.initializetestreturn")))
                          : initializetestreturnClass };

  /**
   * Stays null until the first call to retrieveMetadata builds it.
   */
  private static IManagerMetadata s_metadata = null;
  /**
   * Nothing in this class reassigns these two fields, so the getters return their initial values.
   */
  private static int s_DomainProductId = 0;
  private static String s_DomainName = "";

  /**
   * Relies on the implicit call to the base class's no-argument constructor.
   */
  public b3TestManager() throws BoiException {
  }

  /**
   * Passes the role and its secret straight to the base constructor; this class stores neither.
   */
  public b3TestManager(String sessionRole, String sessionRoleSecret) throws BoiException {
    super(sessionRole, sessionRoleSecret);
  }

  /**
   * Sends the table name as the single string input. String.valueOf turns a null name into the
   * text "null" rather than failing. The cast throws ClassCastException if the base call returns
   * an object of another type.
   */
  public tableclearreturn
  tableclear(String tablename) throws BoiException, BoiApplicationException {
    // No business-object inputs are sent, so this array is always empty.
    BusinessObject[] bo_inputs = new BusinessObject[0];
    String[] inputs = new String[1];
    inputs[0] = String.valueOf(tablename);

    return
    (tableclearreturn) baanDllCallBusinessObject(s_bdc_tableclear, inputs, bo_inputs);
  }

  /**
   * Takes no arguments, so both input arrays are empty, matching the null parameter list on its
   * spec.
   */
  public initializetestreturn
  initializetest() throws BoiException, BoiApplicationException {
    BusinessObject[] bo_inputs = new BusinessObject[0];
    String[] inputs = new String[0];

    return
    (initializetestreturn) baanDllCallBusinessObject(s_bdc_initializetest, inputs, bo_inputs);
  }

  /**
   * The count travels as decimal text: 250 becomes "250" and -5 becomes "-5", with no range check
   * on this side.
   */
  public fillTabletmboa120return
  fillTabletmboa120(int Nr_Records) throws BoiException, BoiApplicationException {
    BusinessObject[] bo_inputs = new BusinessObject[0];
    String[] inputs = new String[1];
    inputs[0] = String.valueOf(Nr_Records);

    return
    (fillTabletmboa120return) baanDllCallBusinessObject(s_bdc_fillTabletmboa120, inputs, bo_inputs);
  }

  /**
   * Same shape as tableclear but dispatched through the tablesize spec; a null name is likewise
   * sent as "null".
   */
  public tablesizereturn
  tablesize(String tablename) throws BoiException, BoiApplicationException {
    BusinessObject[] bo_inputs = new BusinessObject[0];
    String[] inputs = new String[1];
    inputs[0] = String.valueOf(tablename);

    return
    (tablesizereturn) baanDllCallBusinessObject(s_bdc_tablesize, inputs, bo_inputs);
  }

  /**
   * Same conversion as fillTabletmboa120, so 1000 becomes "1000", but dispatched through its own
   * spec.
   */
  public fillTabletmboa100_110return
  fillTabletmboa100_110(int Nr_Records) throws BoiException, BoiApplicationException {
    BusinessObject[] bo_inputs = new BusinessObject[0];
    String[] inputs = new String[1];
    inputs[0] = String.valueOf(Nr_Records);

    return
    (fillTabletmboa100_110return) baanDllCallBusinessObject(s_bdc_fillTabletmboa100_110, inputs, bo_inputs);
  }

  /**
   * Like initializetest, a call with no arguments whose spec has a null parameter list.
   */
  public dllupdatereturn
  dllupdate() throws BoiException, BoiApplicationException {
    BusinessObject[] bo_inputs = new BusinessObject[0];
    String[] inputs = new String[0];

    return
    (dllupdatereturn) baanDllCallBusinessObject(s_bdc_dllupdate, inputs, bo_inputs);
  }

  /**
   * Calls initializeClass on each of the six result classes, in the same order as
   * s_businessObjectClasses, then returns that static array itself.
   */
  protected final Class[] getBusinessObjectClasses() {
    com.valmeren.test.regression.typesafe.tablesizereturn.initializeClass();
    com.valmeren.test.regression.typesafe.dllupdatereturn.initializeClass();
    com.valmeren.test.regression.typesafe.fillTabletmboa120return.initializeClass();
    com.valmeren.test.regression.typesafe.tableclearreturn.initializeClass();
    com.valmeren.test.regression.typesafe.fillTabletmboa100_110return.initializeClass();
    com.valmeren.test.regression.typesafe.initializetestreturn.initializeClass();
    return s_businessObjectClasses;
  }

  /**
   * Builds the metadata only while s_metadata is null and returns the cached object on every later
   * call. Entries 0 to 5 are tableclear, initializetest, fillTabletmboa120, tablesize,
   * fillTabletmboa100_110 and dllupdate. Each pairs a method name with its parameter list, a
   * result descriptor naming the return class, and an adapter built from the same call spec the
   * public method uses.
   */
  public static IManagerMetadata retrieveMetadata() {
    if (s_metadata == null) {
      IMethodMetadata[] methodMetadata = new IMethodMetadata[6];
      String[] bdoNames = new String[0];
      IMetadataFactory metadataFactory = BusinessObjectManager.getMetadataFactory();
      IParameterMetadata parameter = (IParameterMetadata) null;
      IParameterMetadata result = (IParameterMetadata) null;
      IPrimalObjectMetadata primalObject = (IPrimalObjectMetadata) null;
      // Sized for tableclear's single argument; each later entry gets a freshly allocated array.
      IParameterMetadata[] parameters = new IParameterMetadata[1];

      // The Java type String is paired with the label "string", the same label the call spec gives
      // tablename.
      primalObject = metadataFactory.createPrimalObjectMetadata("java.lang.String",
          "string",
          null);

      parameter = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN,
          "tablename",
          primalObject,
          null);
      parameters[0] = parameter;
      result = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,
          "tableclearreturn",
          "com.valmeren.test.regression.typesafe.tableclearreturn",
          null);
      // In every entry the second-to-last adapter integer equals the parameter count: 1 here and
      // for the other one-argument calls, 0 for initializetest and dllupdate. The first and last
      // integers are 0 in all six entries.
      methodMetadata[0] = metadataFactory.createMethodMetadata("tableclear",
          parameters,
          result,
          BusinessObjectManager.createBdcMethodAdapter(0,
              s_bdc_tableclear,
              b3TestManagerClass == null
                  ? ((b3TestManagerClass = com.valmeren.test.regression.typesafe.b3TestManager.classForName("com.valmeren.test.regression.typesafe.b3TestManager")))
                  : b3TestManagerClass,
              parameters,
              result,
              1,
              0),
          null);

      // Allocates a new array instead of overwriting the one already handed to the tableclear
      // entry above.
      parameters = new IParameterMetadata[0];

      result = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,
          "initializetestreturn",
          "com.valmeren.test.regression.typesafe.initializetestreturn",
          null);
      methodMetadata[1] = metadataFactory.createMethodMetadata("initializetest",
          parameters,
          result,
          BusinessObjectManager.createBdcMethodAdapter(0,
              s_bdc_initializetest,
              b3TestManagerClass == null
                  ? ((b3TestManagerClass = com.valmeren.test.regression.typesafe.b3TestManager.classForName("com.valmeren.test.regression.typesafe.b3TestManager")))
                  : b3TestManagerClass,
              parameters,
              result,
              0,
              0),
          null);

      parameters = new IParameterMetadata[1];

      // The Java type int is paired with the label "i4", the same label the call spec uses for
      // Nr_Records.
      primalObject = metadataFactory.createPrimalObjectMetadata("int",
          "i4",
          null);

      parameter = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN,
          "Nr_Records",
          primalObject,
          null);
      parameters[0] = parameter;
      result = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,
          "fillTabletmboa120return",
          "com.valmeren.test.regression.typesafe.fillTabletmboa120return",
          null);
      methodMetadata[2] = metadataFactory.createMethodMetadata("fillTabletmboa120",
          parameters,
          result,
          BusinessObjectManager.createBdcMethodAdapter(0,
              s_bdc_fillTabletmboa120,
              b3TestManagerClass == null
                  ? ((b3TestManagerClass = com.valmeren.test.regression.typesafe.b3TestManager.classForName("com.valmeren.test.regression.typesafe.b3TestManager")))
                  : b3TestManagerClass,
              parameters,
              result,
              1,
              0),
          null);

      // Fresh array again, so the fillTabletmboa120 entry keeps the array it was given.
      parameters = new IParameterMetadata[1];

      primalObject = metadataFactory.createPrimalObjectMetadata("java.lang.String",
          "string",
          null);

      parameter = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN,
          "tablename",
          primalObject,
          null);
      parameters[0] = parameter;
      result = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,
          "tablesizereturn",
          "com.valmeren.test.regression.typesafe.tablesizereturn",
          null);
      methodMetadata[3] = metadataFactory.createMethodMetadata("tablesize",
          parameters,
          result,
          BusinessObjectManager.createBdcMethodAdapter(0,
              s_bdc_tablesize,
              b3TestManagerClass == null
                  ? ((b3TestManagerClass = com.valmeren.test.regression.typesafe.b3TestManager.classForName("com.valmeren.test.regression.typesafe.b3TestManager")))
                  : b3TestManagerClass,
              parameters,
              result,
              1,
              0),
          null);

      parameters = new IParameterMetadata[1];

      primalObject = metadataFactory.createPrimalObjectMetadata("int",
          "i4",
          null);

      parameter = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN,
          "Nr_Records",
          primalObject,
          null);
      parameters[0] = parameter;
      result = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,
          "fillTabletmboa100_110return",
          "com.valmeren.test.regression.typesafe.fillTabletmboa100_110return",
          null);
      methodMetadata[4] = metadataFactory.createMethodMetadata("fillTabletmboa100_110",
          parameters,
          result,
          BusinessObjectManager.createBdcMethodAdapter(0,
              s_bdc_fillTabletmboa100_110,
              b3TestManagerClass == null
                  ? ((b3TestManagerClass = com.valmeren.test.regression.typesafe.b3TestManager.classForName("com.valmeren.test.regression.typesafe.b3TestManager")))
                  : b3TestManagerClass,
              parameters,
              result,
              1,
              0),
          null);

      // dllupdate takes no arguments, so its entry gets an empty array.
      parameters = new IParameterMetadata[0];

      result = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,
          "dllupdatereturn",
          "com.valmeren.test.regression.typesafe.dllupdatereturn",
          null);
      methodMetadata[5] = metadataFactory.createMethodMetadata("dllupdate",
          parameters,
          result,
          BusinessObjectManager.createBdcMethodAdapter(0,
              s_bdc_dllupdate,
              b3TestManagerClass == null
                  ? ((b3TestManagerClass = com.valmeren.test.regression.typesafe.b3TestManager.classForName("com.valmeren.test.regression.typesafe.b3TestManager")))
                  : b3TestManagerClass,
              parameters,
              result,
              0,
              0),
          null);

      // Built last, from all six entries and an empty list of business-object names. Assigning it
      // makes every later call skip the whole block.
      s_metadata = metadataFactory.createManagerMetadata("com.valmeren.test.regression.typesafe.b3TestManager",
          methodMetadata,
          bdoNames,
          null);
    }

    return s_metadata;
  }

  /**
   * Returns the static value set at declaration.
   */
  public static int getDomainProductId() {
    return s_DomainProductId;
  }

  public static String getDomainName() {
    return s_DomainName;
  }

  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError, an Error, so field
   * initializers can call this without a try block. If the lookup fails inside a static
   * initializer, the Error propagates unwrapped and loading of this class fails.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
