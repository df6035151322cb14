/*
 * Exposes two server operations to Java callers: a range query over program script records that
 * yields ProgramScript objects, and a dll call that returns version information wrapped in a
 * DllInfoMethod. Static initializers build one reusable query spec and one dll-call spec. The
 * public methods only turn their arguments into strings and pass them, with the matching spec, to
 * inherited methods that either run the call at once or add it to a batch. retrieveMetadata
 * describes the same three operations to the framework, building the description once and caching
 * it.
 */
package com.valmeren.bd.dllinfo;

import com.garrarix.b3.boi1.BoiApplicationException;
import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.BusinessObjectManager;
import com.garrarix.b3.boi1.Iterator;
import com.garrarix.b3.boi1.metadata.IIteratorMetadata;
import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

/**
 * Allows the user to retrieve version information from a Dll.
 */

public class DllInfoManager extends BusinessObjectManager {

  // Cached class references, resolved lazily through classForName.
  static Class dllInfoMethodClass;
  static Class programScriptClass;
  static Class dllInfoManagerClass;

  /**  Creates a <code>DllInfoManager</code>. */

    public DllInfoManager() throws BoiException {
        super();
    }

  /**  Creates a <code>DllInfoManager</code> with the given protocol string and binding. */

    public DllInfoManager(String protocolString, String binding) throws BoiException {
        super(protocolString, binding);
    }

  /**
   * Built once in the static block below and shared by getDlls, addGetDlls and both of their
   * metadata adapters, so a change to its SQL or parameters affects all four.
   */
  private static final BaanSqlQuerySpec s_bsq_getDlls;

  static {
    // Each returned row becomes a ProgramScript; the class is loaded by name and cached in
    // programScriptClass, so the later static block reuses it instead of loading it again.
    BaanSqlQueryReturnTypeSpec returnTypeSpec = 
      new BaanSqlQueryReturnTypeSpec(programScriptClass == null 
                                     ? (programScriptClass = classForName("com.valmeren.bd.dllinfo.ProgramScript"))
                                     : programScriptClass);
    // The bounds are {package, module} pairs compared against the index key, and only rows with
    // the listed ptyp values and expi other than 1 are kept; the group by folds rows with
    // identical selected columns into one.
    s_bsq_getDlls = new BaanSqlQuerySpec(
      "select ttadv230.cpac, ttadv230.cmod, ttadv230.cprs, ttadv230.desc from ttadv230 " +
      "\t\t\t" +
      "where ttadv230._index1 inrange {:fromProgramScriptsPackage,:fromModule} " +
      "\t\t\t\t\t\t\t\t\t   and {:toProgramScriptsPackage,:toModule} " +
      "\t\t\t\t  and (ttadv230.ptyp = 6 or ttadv230.ptyp = 7 or ttadv230.ptyp = 16) and (ttadv230.expi <> 1) " +
      "\t\t\t" +
      "group by ttadv230.cpac, ttadv230.cmod, ttadv230.cprs, ttadv230.desc",
      "getDlls",
      null,
      returnTypeSpec);
    // This array order is the order in which getDlls and addGetDlls supply their values: both
    // packages first, then both modules. That is not the order in which the placeholders appear in
    // the SQL text.
    BaanSqlQueryParameterSpec[] parameterSpecs = new BaanSqlQueryParameterSpec[4];
    parameterSpecs[0] = new BaanSqlQueryParameterSpec("fromProgramScriptsPackage","string","ttadv230.cpac");
    parameterSpecs[1] = new BaanSqlQueryParameterSpec("toProgramScriptsPackage","string","ttadv230.cpac");
    parameterSpecs[2] = new BaanSqlQueryParameterSpec("fromModule","string","ttadv230.cmod");
    parameterSpecs[3] = new BaanSqlQueryParameterSpec("toModule","string","ttadv230.cmod");
    s_bsq_getDlls.setParameters(parameterSpecs);
  }

/**  Retrieves the dlls between two given ProgramScripts Packages. <p>
  *  
  * @param fromProgramScriptsPackage  
  *   The lowest ProgramScripts Package  
  * @param toProgramScriptsPackage  
  *   The highest ProgramScripts Package  
  * @param fromModule  
  *   The lowest Module  
  * @param toModule  
  *   The highest Module  
  *   
  * @return The result of the query returned as an iterator of <code>ProgramScript</code> objects. 
  *  
  * @see com.valmeren.bd.dllinfo.ProgramScript */

  public Iterator getDlls(
    String fromProgramScriptsPackage,
    String toProgramScriptsPackage,
    String fromModule,
    String toModule) throws BoiException {
    // Values are matched to the parameter specs by position, so this array must stay in step with
    // parameterSpecs. String.valueOf turns a null argument into the text "null", which is then
    // sent as an ordinary bound.
    return baanSqlQueryIterator(
      s_bsq_getDlls,
      new String[] {
        String.valueOf(fromProgramScriptsPackage),
        String.valueOf(toProgramScriptsPackage),
        String.valueOf(fromModule),
        String.valueOf(toModule)});
  }

/**  Adds the getDlls query to the batch. */

  public void addGetDlls(
    String fromProgramScriptsPackage,
    String toProgramScriptsPackage,
    String fromModule,
    String toModule) throws IllegalStateException {
    // Takes the same arguments in the same order as getDlls, but only adds the query to the batch.
    // It therefore returns nothing and declares only IllegalStateException.
    addBaanSqlQuery(
      s_bsq_getDlls,
      new String[] {
        String.valueOf(fromProgramScriptsPackage),
        String.valueOf(toProgramScriptsPackage),
        String.valueOf(fromModule),
        String.valueOf(toModule)});
  }

  private static final BaanDllCallSpec s_bdc_getDllInfo;

  static {
    // Targets "getdllinfo" in "ottstpdllinfo" with an "i4" result and builds a DllInfoMethod from
    // the reply; the class is cached for reuse by s_businessObjectClasses and the metadata.
    s_bdc_getDllInfo = new BaanDllCallSpec(
      "ottstpdllinfo",
      "getdllinfo",
      "i4",
      null,
      dllInfoMethodClass == null 
      ? (dllInfoMethodClass = classForName("com.valmeren.bd.dllinfo.DllInfoMethod"))
      : dllInfoMethodClass);
    // Only dllName is an input; DllInfo is an output that arrives in the reply, so callers pass a
    // single string and no business objects.
    BaanDllCallParameterSpec[] parameterSpecs = new BaanDllCallParameterSpec[2];
    parameterSpecs[0] = new BaanDllCallParameterSpec(
      false,
      BaanDllCallParameterSpec.BDCP_SCOPE_IN,
      "dllName",
      "string",
      null);
    parameterSpecs[1] = new BaanDllCallParameterSpec(
      true,
      BaanDllCallParameterSpec.BDCP_SCOPE_OUT,
      "DllInfo",
      "DllInfo",
      null);
    s_bdc_getDllInfo.setParameters(parameterSpecs);
  }

/**  Retrieves version info for given dll. <p>
  *  
  * @param dllName  
  *   The name of the dll.  
  *   
  * @return Version info  
  *  
  * @see com.valmeren.bd.dllinfo.DllInfo */

  public DllInfoMethod getDllInfo(
    String dllName) throws BoiException, BoiApplicationException {
    // The empty array matches the absence of any business-object input. From the cast result,
    // getDllInfo yields the version data and getGetdllinfo the i4 return value.
    return (DllInfoMethod)baanDllCallBusinessObject(
      s_bdc_getDllInfo,
      new String[] {String.valueOf(dllName)},
      new BusinessObject[] {});
  }

  private static final Class[] s_businessObjectClasses;

  static {
    s_businessObjectClasses = new Class[] {
      dllInfoMethodClass == null 
      ? (dllInfoMethodClass = classForName("com.valmeren.bd.dllinfo.DllInfoMethod"))
      : dllInfoMethodClass, programScriptClass == null ? (programScriptClass = classForName("com.valmeren.bd.dllinfo.ProgramScript")) : programScriptClass };
  }

  /**
   * Calling each class's static initializeClass forces that class to initialize, so its framework
   * registration, such as DllInfoMethod's putBusinessObjectInfo, has run before the classes are
   * returned.
   */
  protected final Class[] getBusinessObjectClasses() {
    DllInfoMethod.initializeClass();
    ProgramScript.initializeClass();
    return s_businessObjectClasses;
  }

  private static IManagerMetadata s_metadata = null;

  /**
   * On the first call, builds three method entries (getDlls, addGetDlls, getDllInfo), each pairing
   * parameter and return descriptions with an adapter bound to the spec the real method uses.
   * Later calls return the cached object.
   */
  public static IManagerMetadata retrieveMetadata() {
    if (s_metadata == null) {
      IMethodMetadata[] methodMetadatas = new IMethodMetadata[3];
      
      IPrimalObjectMetadata primalMetadata = null;
      IIteratorMetadata iteratorMetadata = null;
      IParameterMetadata[] baanSqlQueryParameterMetadatas = null;
      IParameterMetadata[] baanDllCallParameterMetadatas = null;
      
      IMetadataFactory factory = getMetadataFactory();
      
      // The four query parameters are described as in-scope strings, in the same order as the
      // spec's parameterSpecs.
      baanSqlQueryParameterMetadatas = new IParameterMetadata[4];
      primalMetadata = factory.createPrimalObjectMetadata(
        "java.lang.String",
        "string",
        null);
      baanSqlQueryParameterMetadatas[0] = factory.createParameterMetadata(
        IParameterMetadata.SCOPE_IN,
        "fromProgramScriptsPackage",
        primalMetadata,
        null);
      primalMetadata = factory.createPrimalObjectMetadata(
        "java.lang.String",
        "string",
        null);
      baanSqlQueryParameterMetadatas[1] = factory.createParameterMetadata(
        IParameterMetadata.SCOPE_IN,
        "toProgramScriptsPackage",
        primalMetadata,
        null);
      primalMetadata = factory.createPrimalObjectMetadata(
        "java.lang.String",
        "string",
        null);
      baanSqlQueryParameterMetadatas[2] = factory.createParameterMetadata(
        IParameterMetadata.SCOPE_IN,
        "fromModule",
        primalMetadata,
        null);
      primalMetadata = factory.createPrimalObjectMetadata(
        "java.lang.String",
        "string",
        null);
      baanSqlQueryParameterMetadatas[3] = factory.createParameterMetadata(
        IParameterMetadata.SCOPE_IN,
        "toModule",
        primalMetadata,
        null);
      iteratorMetadata = factory.createIteratorMetadata("com.valmeren.bd.dllinfo.ProgramScript", null);
      IParameterMetadata baanSqlQueryReturnTypeMetadata = factory.createParameterMetadata(
        IParameterMetadata.SCOPE_OUT,
        "ProgramScript",
        iteratorMetadata,
        null);
      methodMetadatas[0] = factory.createMethodMetadata(
        "getDlls",
        baanSqlQueryParameterMetadatas, 
        baanSqlQueryReturnTypeMetadata,
        createBsqMethodAdapter(
          1,
          s_bsq_getDlls,
          dllInfoManagerClass == null 
          ? (dllInfoManagerClass = classForName("com.valmeren.bd.dllinfo.DllInfoManager"))
          : dllInfoManagerClass,
          baanSqlQueryParameterMetadatas,
          baanSqlQueryReturnTypeMetadata,
          4),
        null);
      
      // Reuses getDlls's parameter array. The method entry has no return description, yet the
      // adapter still receives the iterator return metadata.
      methodMetadatas[1] = factory.createMethodMetadata(
        "addGetDlls",
        baanSqlQueryParameterMetadatas, 
        null,
        createBsqMethodAdapter(
          2,
          s_bsq_getDlls,
          dllInfoManagerClass == null 
          ? (dllInfoManagerClass = classForName("com.valmeren.bd.dllinfo.DllInfoManager"))
          : dllInfoManagerClass,
          baanSqlQueryParameterMetadatas,
          baanSqlQueryReturnTypeMetadata,
          4),
        null);
          
      baanDllCallParameterMetadatas = new IParameterMetadata[1];
      primalMetadata = factory.createPrimalObjectMetadata(
        "java.lang.String",
        "string",
        null);
      baanDllCallParameterMetadatas[0] = factory.createParameterMetadata(
        IParameterMetadata.SCOPE_IN,
        "dllName",
        primalMetadata,
        null);
      // The variable is reused for getDllInfo's DllInfoMethod result. The getDlls entries already
      // hold the earlier object, so this reassignment leaves them unchanged.
      baanSqlQueryReturnTypeMetadata = factory.createParameterMetadata(
        IParameterMetadata.SCOPE_OUT,
        "DllInfoMethod",
        "com.valmeren.bd.dllinfo.DllInfoMethod",
        null);
      methodMetadatas[2] = factory.createMethodMetadata(
        "getDllInfo",
        baanDllCallParameterMetadatas, 
        baanSqlQueryReturnTypeMetadata,
        createBdcMethodAdapter(
          0,
          s_bdc_getDllInfo,
          dllInfoManagerClass == null 
          ? (dllInfoManagerClass = classForName("com.valmeren.bd.dllinfo.DllInfoManager"))
          : dllInfoManagerClass,
          baanDllCallParameterMetadatas,
          baanSqlQueryReturnTypeMetadata,
          1, 
          0),
        null);
      
      String[] referencedEntityNames = new String[1];
      referencedEntityNames[0] = "com.valmeren.bd.dllinfo.ProgramScript";
      
      s_metadata = factory.createManagerMetadata(
        "com.valmeren.bd.dllinfo.DllInfoManager",
        methodMetadatas,
        referencedEntityNames,
        null);
    }
    return s_metadata;
  }

  /**
   * Nothing in this class assigns these fields after initialization, so the getters below return
   * their initial values.
   */
  private static int s_DomainProductId = 0;

  public static int getDomainProductId() { 
    return s_DomainProductId; 
  }

  private static String s_DomainName = "";

  public static String getDomainName() { 
    return s_DomainName; 
  }
  
  /**
   * Loads the named class, turning a missing class into a NoClassDefFoundError.
   */
  static Class classForName(String className) {
    // Wrapping the checked exception in an Error lets this be called from static initializers and
    // field expressions that cannot declare it; a missing class then fails class initialization.
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
