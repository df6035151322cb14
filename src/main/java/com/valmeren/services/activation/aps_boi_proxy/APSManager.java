/*
 * Proxy that exposes two remote functions of the "APSServer" domain, activate and deactivate, as
 * typed Java methods on a BusinessObjectManager. The static initializer builds one call spec per
 * function, listing its in- and out-parameters and its return object class. activate and
 * deactivate pass string arguments through baanDllCallBusinessObject with that spec and cast the
 * result to activatereturn or deactivatereturn. retrieveMetadata describes the same two methods to
 * the metadata factory, with adapters bound to the same specs, and getBusinessObjectClasses
 * registers the two return classes.
 */
package com.valmeren.services.activation.aps_boi_proxy;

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
 *
 * <p>
 * <strong>Description: </strong><br>
 * Business object manager for APSServer's classes
 */
public class APSManager extends com.garrarix.b3.boi1.BusinessObjectManager {

  /**
   * Call descriptions built once in the static initializer below; activate, deactivate and
   * retrieveMetadata all read them, and class initialization sets them before any of these can
   * run.
   */
  private static final BaanDllCallSpec s_bdc_activate;
  private static final BaanDllCallSpec s_bdc_deactivate;

  /**
   * Return object types for both remote calls, handed out by getBusinessObjectClasses.
   */
  private static final Class [] s_businessObjectClasses = new Class[] {
      deactivatereturn.class,
      activatereturn.class};

  /**
   * Creates a BusinessObjectManager with the default sign-on.
   *
   * @throws BoiException
   */
  public APSManager() throws BoiException {
    super();
  }

  /**
   * Creates a BusinessObjectManager which signs on with the specified
   * username and password.
   *
   * @param userName The username used to sign-on.
   * @param password The password used to sign-on.
   * @throws BoiException
   */
  public APSManager(String userName, String password)
      throws BoiException {
    super(userName, password);
  }

  /**
   * Built lazily on the first retrieveMetadata call and returned as is on every later call.
   */
  private static IManagerMetadata s_metadata = null;      // Initialized in retrieveMetadata().

  /**
   * Nothing in this class reassigns these two, so their getters always return these initial
   * values.
   */
  private static int s_DomainProductId = 0;
  private static String s_DomainName = "";

  public activatereturn activate(String sBusComponent, String sUserPass, String sReference)
      throws BoiException, BoiApplicationException {

    // String.valueOf turns a null argument into the text "null", so a null reaches the remote call
    // as that string. The three values fill the three in-parameters of s_bdc_activate in order;
    // its two out-parameters are not passed here.
    Object res = baanDllCallBusinessObject(s_bdc_activate,
        new String[] {
        String.valueOf(sBusComponent),
        String.valueOf(sUserPass),
        String.valueOf(sReference)},
        new BusinessObject[] {});
    // The spec names activatereturn as its return object class, which this cast relies on.
    return (activatereturn)res;
  }

  public deactivatereturn deactivate(String sConnectionID)
      throws BoiException, BoiApplicationException {

    // One argument, matching the single SCOPE_IN entry of s_bdc_deactivate.
    Object res = baanDllCallBusinessObject(s_bdc_deactivate,
        new String[] {
        String.valueOf(sConnectionID)},
        new BusinessObject[] {});
    return (deactivatereturn)res;
  }

  /**
   * Get the list of business object classes.
   */
  protected final Class [] getBusinessObjectClasses() {
    // Each return class is initialized before the array is handed out.
    deactivatereturn.initializeClass();
    activatereturn.initializeClass();

    return s_businessObjectClasses;
  }

  /**
   * Retrieve the metadata for the APSManager class.
   */
  public static IManagerMetadata retrieveMetadata() {
    if (s_metadata == null) {

      // One entry per remote method: index 0 describes activate, index 1 deactivate.
      IMethodMetadata[] methodMetadata = new IMethodMetadata[2];
      IParameterMetadata[] parmMetadata = null;
      IManagerMetadata baseClass = null;
      java.util.Map extendedProperties = null;

      final String[] interfaces = new String[] {};

      IMetadataFactory metadataFactory = getMetadataFactory();

      IParameterMetadata resultDef = null;

      IPrimalObjectMetadata parmDef = null;

      // Parameter names and order mirror the in-parameters of s_bdc_activate; the outputs
      // sSerializedBC and sErrorString are not listed, and the result is described as the
      // activatereturn object instead.
      parmMetadata = new IParameterMetadata[3];
          parmDef = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
      parmMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "sBusComponent", parmDef, null);
          parmDef = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
      parmMetadata[1] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "sUserPass", parmDef, null);
          parmDef = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
      parmMetadata[2] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "sReference", parmDef, null);
      resultDef = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,
        "activatereturn", "com.valmeren.services.activation.aps_boi_proxy.activatereturn", null);

      methodMetadata[0] = metadataFactory.createMethodMetadata("activate", parmMetadata, resultDef,
          createBdcMethodAdapter(0, s_bdc_activate, loadClass("com.valmeren.services.activation.aps_boi_proxy.APSManager"), parmMetadata, resultDef, 3, 0), null);

      // A fresh array replaces the activate parameters, which stay referenced by
      // methodMetadata[0].
      parmMetadata = new IParameterMetadata[1];
          parmDef = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
      parmMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "sConnectionID", parmDef, null);
      resultDef = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,
        "deactivatereturn", "com.valmeren.services.activation.aps_boi_proxy.deactivatereturn", null);

      methodMetadata[1] = metadataFactory.createMethodMetadata("deactivate", parmMetadata, resultDef,
          createBdcMethodAdapter(0, s_bdc_deactivate, loadClass("com.valmeren.services.activation.aps_boi_proxy.APSManager"), parmMetadata, resultDef, 1, 0), null);

      s_metadata = metadataFactory.createManagerMetadata("com.valmeren.services.activation.aps_boi_proxy.APSManager", methodMetadata, interfaces, null);

    }
    return s_metadata;
  }

  static {
    BaanDllCallParameterSpec[] bdcParamsSpec;
    BaanDllCallParameterSpec[] bdcParamsSpecImp;

    bdcParamsSpec = null;

    // Five entries: three inputs matching activate's arguments, then two outputs, sSerializedBC
    // and sErrorString.
    bdcParamsSpec = new BaanDllCallParameterSpec[5];

    bdcParamsSpec[0]
        = new BaanDllCallParameterSpec(
          false,
          BaanDllCallParameterSpec.BDCP_SCOPE_IN,
          "sBusComponent",
          "string",
          null
        );
    bdcParamsSpec[1]
        = new BaanDllCallParameterSpec(
          false,
          BaanDllCallParameterSpec.BDCP_SCOPE_IN,
          "sUserPass",
          "string",
          null
        );
    bdcParamsSpec[2]
        = new BaanDllCallParameterSpec(
          false,
          BaanDllCallParameterSpec.BDCP_SCOPE_IN,
          "sReference",
          "string",
          null
        );
    bdcParamsSpec[3]
        = new BaanDllCallParameterSpec(
          false,
          BaanDllCallParameterSpec.BDCP_SCOPE_OUT,
          "sSerializedBC",
          "string",
          null
        );
    bdcParamsSpec[4]
        = new BaanDllCallParameterSpec(
          false,
          BaanDllCallParameterSpec.BDCP_SCOPE_OUT,
          "sErrorString",
          "string",
          null
        );
    s_bdc_activate
        = new BaanDllCallSpec(
            "APSServer", // Domain name
            "activate", // Function name
            "i4", // Return code
            null, // Parameter identifying impersonate token
            loadClass("com.valmeren.services.activation.aps_boi_proxy.activatereturn") // Return object class
          );
    s_bdc_activate.setParameters(bdcParamsSpec);
    // Reset before the local is reused for deactivate's parameters; setParameters has already
    // received the previous array.
    bdcParamsSpec = null;

    // Two entries: the connection id input and an sErrorString output.
    bdcParamsSpec = new BaanDllCallParameterSpec[2];

    bdcParamsSpec[0]
        = new BaanDllCallParameterSpec(
          false,
          BaanDllCallParameterSpec.BDCP_SCOPE_IN,
          "sConnectionID",
          "string",
          null
        );
    bdcParamsSpec[1]
        = new BaanDllCallParameterSpec(
          false,
          BaanDllCallParameterSpec.BDCP_SCOPE_OUT,
          "sErrorString",
          "string",
          null
        );
    s_bdc_deactivate
        = new BaanDllCallSpec(
            "APSServer", // Domain name
            "deactivate", // Function name
            "i4", // Return code
            null, // Parameter identifying impersonate token
            loadClass("com.valmeren.services.activation.aps_boi_proxy.deactivatereturn") // Return object class
          );
    s_bdc_deactivate.setParameters(bdcParamsSpec);
    bdcParamsSpec = null;

  }

  public static int getDomainProductId() {
      return s_DomainProductId;
  }

  public static String getDomainName() {
      return s_DomainName;
  }

  /**
   * Wraps ClassNotFoundException in NoClassDefFoundError, an unchecked Error, so it can be called
   * from static initializers; thrown there, that Error fails class initialization of APSManager
   * directly.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
