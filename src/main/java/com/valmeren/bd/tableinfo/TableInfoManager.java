/*
 * Exposes two remote operations, getTables and getTableInfo, and each takes one query business
 * object and returns a result object. Each public method hands a prebuilt call spec and its query
 * to the inherited baanDllCallBusinessObject and casts what comes back. The static block builds
 * one spec per operation, naming an in parameter, an out parameter and the result class.
 * retrieveMetadata describes the same two operations to the metadata factory, builds that
 * description on first call and caches it in a static field.
 */
package com.valmeren.bd.tableinfo;

import com.garrarix.b3.boi1.BoiApplicationException;
import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.BusinessObjectManager;
import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;

public class TableInfoManager extends BusinessObjectManager {
  /**
   * Both specs are final statics built once in the static block and shared by every instance, so
   * the static block must assign each of them.
   */
  private static final BusinessObjectManager.BaanDllCallSpec
          s_bdc_getTables;
  private static final BusinessObjectManager.BaanDllCallSpec
          s_bdc_getTableInfo;


  /**
   * Takes no connection arguments and runs only the implicit superclass no-argument constructor.
   */
  public TableInfoManager()
          throws BoiException {
  }

  public TableInfoManager(String serverAlias, String dbid)
          throws BoiException {
    // Forwards the server alias and database id unchanged to the superclass.
    super(serverAlias, dbid);
  }

  public TablesMethod getTables(TablesQuery tablesQuery)
          throws BoiException, BoiApplicationException {
    // Passed empty, and the query is the only input, which matches the single in parameter set on
    // s_bdc_getTables in the static block.
    final String[] vectorCounts = new String[] {
    };
    final BusinessObject[] inParams = new BusinessObject[] {
             tablesQuery, 
    };
    // The spec names TablesMethod as its result class, which is the type this cast expects, so
    // keep the two in step.
    return (TablesMethod) baanDllCallBusinessObject(s_bdc_getTables, vectorCounts, inParams);
  }

  public TableInfoMethod getTableInfo(TableInfoQuery tableInfoQuery)
          throws BoiException, BoiApplicationException {
    final String[] vectorCounts = new String[] {
    };
    final BusinessObject[] inParams = new BusinessObject[] {
             tableInfoQuery, 
    };
    // Same pattern as getTables, using s_bdc_getTableInfo, whose result class is TableInfoMethod.
    return (TableInfoMethod) baanDllCallBusinessObject(s_bdc_getTableInfo, vectorCounts, inParams);
  }


  /**
   * Returns the business object classes handled by this manager
   */
  protected final Class[] getBusinessObjectClasses() {
    // initializeClass has an empty body, but calling a static method forces the class's static
    // initializer to run, which registers the class with BusinessObject before the array is
    // returned.
    TablesMethod.initializeClass();
    TableInfoMethod.initializeClass();
    return s_businessObjectClasses;
  }

  /**
   * Assigned at the end of the static block, and lists TablesMethod then TableInfoMethod.
   */
  private static final Class[] s_businessObjectClasses;
  private static IManagerMetadata s_metadata = null;
  private static int s_DomainProductId = 0;
  private static String s_DomainName = "";
  /**
   * Retrieves the metadata for this manager
   */
  public static IManagerMetadata retrieveMetadata() {
    // Built on the first call and cached, so later calls return the same object.
    if (s_metadata == null) {
      // Two entries, index 0 for getTables and 1 for getTableInfo, filled below in that order.
      IMethodMetadata[] methods = new IMethodMetadata[2];
      String[] dllCallNames = new String[] {
      };
      IMetadataFactory metadataFactory = BusinessObjectManager.getMetadataFactory();
      IParameterMetadata[] getTablesInParams = new IParameterMetadata[] {
                  metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "TablesQuery", "com.valmeren.bd.tableinfo.TablesQuery", null) 
      };
      IParameterMetadata getTablesOutParam = 
                  metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "TablesMethod", "com.valmeren.bd.tableinfo.TablesMethod", null) 
      ;
      // The adapter gets the same s_bdc_getTables spec that getTables uses, so calls made through
      // metadata reach the same remote operation.
      methods[0] = metadataFactory.createMethodMetadata("getTables", getTablesInParams, getTablesOutParam, BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_getTables, TableInfoManager.class, getTablesInParams, getTablesOutParam, 0, 1), null);
      IParameterMetadata[] getTableInfoInParams = new IParameterMetadata[] {
                  metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "TableInfoQuery", "com.valmeren.bd.tableinfo.TableInfoQuery", null) 
      };
      IParameterMetadata getTableInfoOutParam = 
                  metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "TableInfoMethod", "com.valmeren.bd.tableinfo.TableInfoMethod", null) 
      ;
      methods[1] = metadataFactory.createMethodMetadata("getTableInfo", getTableInfoInParams, getTableInfoOutParam, BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_getTableInfo, TableInfoManager.class, getTableInfoInParams, getTableInfoOutParam, 0, 1), null);
      s_metadata = metadataFactory.createManagerMetadata("com.valmeren.bd.tableinfo.TableInfoManager", methods, dllCallNames, null);
    }
    return s_metadata;
  }

  /**
   * Returns 0 and the empty string respectively, since nothing in this class assigns these fields
   * after their initialisers.
   */
  public static int getDomainProductId() {
    return s_DomainProductId;
  }

  public static String getDomainName() {
    return s_DomainName;
  }


  /**
   * Class caches that are still null when the static block first reads them, so classForName runs
   * once and its result is stored for later reuse.
   */
  static Class classTablesMethod;
  static Class classTableInfoMethod;

  static {
  	//=== BDC Definitions
    s_bdc_getTables = new BusinessObjectManager.BaanDllCallSpec("ottstptableinfo", "gettables", "i4", null, (classTablesMethod != null ? classTablesMethod : (classTablesMethod = classForName("com.valmeren.bd.tableinfo.TablesMethod"))));
    s_bdc_getTables.setParameters(
      new BusinessObjectManager.BaanDllCallParameterSpec[]{
      new BusinessObjectManager.BaanDllCallParameterSpec(true, BusinessObjectManager.BaanDllCallParameterSpec.BDCP_SCOPE_IN, "TablesQuery", "TablesQuery", null),
      new BusinessObjectManager.BaanDllCallParameterSpec(true, BusinessObjectManager.BaanDllCallParameterSpec.BDCP_SCOPE_OUT, "Tables", "Tables", null)
      });
    s_bdc_getTableInfo = new BusinessObjectManager.BaanDllCallSpec("ottstptableinfo", "gettableinfo", "i4", null, (classTableInfoMethod != null ? classTableInfoMethod : (classTableInfoMethod = classForName("com.valmeren.bd.tableinfo.TableInfoMethod"))));
    s_bdc_getTableInfo.setParameters(
      new BusinessObjectManager.BaanDllCallParameterSpec[]{
      new BusinessObjectManager.BaanDllCallParameterSpec(true, BusinessObjectManager.BaanDllCallParameterSpec.BDCP_SCOPE_IN, "TableInfoQuery", "TableInfoQuery", null),
      new BusinessObjectManager.BaanDllCallParameterSpec(true, BusinessObjectManager.BaanDllCallParameterSpec.BDCP_SCOPE_OUT, "TableInfo", "TableInfo", null)
      });
    // Assigned after both specs, and getBusinessObjectClasses returns this array.
    s_businessObjectClasses = 
      new Class[]{
      com.valmeren.bd.tableinfo.TablesMethod.class, 
      com.valmeren.bd.tableinfo.TableInfoMethod.class, 
    };
  }

  /**
   * Turns the checked ClassNotFoundException into an Error so it can be used inside static
   * initialisers and field expressions, and a missing class then aborts class initialisation.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
