/*
 * Holds the result of the gettableinfo call as a business object with two members: an int stored
 * under the tag gettableinfo and a nested TableInfo element. The accessors reach both members by
 * fixed index constants through inherited BusinessObject helpers. The static block registers the
 * class with BusinessObject and builds the tag table and the element class array that the
 * constructor passes to the superclass. retrieveMetadata separately describes the same six
 * accessors and two members to the metadata factory, building that description once and caching
 * it.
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

public class TableInfoMethod extends BusinessObject {

  // ================================================================================================
  //
  // name="TableInfoMethod"
  //

  /**
   * XML tag name for gettableinfo
   */
  public static final String _TAG_NAME = "gettableinfo";

  /**
   * Keys for s_elementsByTagName, and TAG_gettableinfo equals _TAG_NAME, so the root tag and the
   * int member share one name.
   */
  private static final String TAG_gettableinfo = "gettableinfo";
  private static final String TAG_TableInfo = "TableInfo";
  /**
   * Member indexes 0 and 1, counted by s_memberCount, while c_TableInfo is a slot in
   * s_classElements rather than a member index.
   */
  private static final int m_gettableinfo = 0;
  private static final int m_TableInfo = 1;
  private static final int c_TableInfo = 0;
  private static final int s_memberCount = 2;
  private static final int s_vectorCount = 0;

  /**
   * Lazily resolved Class caches, each filled by the check-then-classForName pattern the first
   * time it is needed.
   */
  static Class classTableInfo;
  static Class classTableInfoMethod;


	/// <summary>
	/// Creates a new instance
	/// </summary>
  public TableInfoMethod() {
    // Both static tables are complete before any instance exists, because the static block runs
    // during class initialisation.
    super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
  }


  // member gettableinfo
  public int getGettableinfo() {
    // The 3 here is the same code given for this member in retrieveMetadata's adapters and primal
    // accessor, so change them together.
    return this.getMemberElementPrimal(m_gettableinfo, 3).getInt();
  }

  public boolean hasGettableinfo() {
    // Tests member 0 by its index through the inherited hasMethod.
    return hasMethod(m_gettableinfo);
  }

  public void setGettableinfo(int pValue) {
    // Wraps the int in PrimalVal and passes TAG_gettableinfo along with the value.
    setMemberBusinessElementPrimal(m_gettableinfo, PrimalVal.getInstance(pValue), TAG_gettableinfo);
  }

  // element TableInfo
  public TableInfo getTableInfo() {
    // The cast matches the TableInfo class registered for this member at slot c_TableInfo of
    // s_classElements.
    return (TableInfo) getMemberElement(m_TableInfo);
  }

  public boolean hasTableInfo() {
    return hasMethod(m_TableInfo);
  }

  public void setTableInfo(TableInfo pValue) {
    // Unlike setGettableinfo, no tag is passed here, and the element table maps TAG_TableInfo to
    // this member.
    setMemberBusinessElement(m_TableInfo, pValue);
  }


  private static IBusinessObjectMetadata s_metadata = null;

  /**
   * Retrieves the metadata for this business object class
   */
  public static IBusinessObjectMetadata retrieveMetadata() {
    // Built on the first call and cached in s_metadata.
    if (s_metadata == null) {
      // Six method entries in order: get, has and set for the int member, then get, has and set
      // for TableInfo, and the has entries carry a one-element index array.
      IMethodMetadata[] methods = new IMethodMetadata[6];
      IMemberMetadata[] members = new IMemberMetadata[2];
      IMetadataFactory metadataFactory = BusinessObject.getMetadataFactory();
      // Each adapter repeats the index pair used by the matching accessor, for example
      // {m_gettableinfo, 3} here and in setGettableinfo, and {m_TableInfo, c_TableInfo} for the
      // TableInfo getter and setter.
      methods[0] = metadataFactory.createMethodMetadata("getGettableinfo", new IParameterMetadata[] { }, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "gettableinfo", metadataFactory.createPrimalObjectMetadata("int", "i4", null), null), BusinessObject.createBoMethodAdapter((classTableInfoMethod != null ? classTableInfoMethod : (classTableInfoMethod = classForName("com.valmeren.bd.tableinfo.TableInfoMethod"))), 18, new int[] {m_gettableinfo, 3}, null, null), null);
      methods[1] = metadataFactory.createMethodMetadata("hasGettableinfo", new IParameterMetadata[] { }, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasGettableinfo", metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null), null), BusinessObject.createBoMethodAdapter((classTableInfoMethod != null ? classTableInfoMethod : (classTableInfoMethod = classForName("com.valmeren.bd.tableinfo.TableInfoMethod"))), 19, new int[] {m_gettableinfo}, null, null), null);
      methods[2] = metadataFactory.createMethodMetadata("setGettableinfo", new IParameterMetadata[] { metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "gettableinfo", metadataFactory.createPrimalObjectMetadata("int", "i4", null), null) }, null, BusinessObject.createBoMethodAdapter((classTableInfoMethod != null ? classTableInfoMethod : (classTableInfoMethod = classForName("com.valmeren.bd.tableinfo.TableInfoMethod"))), 22, new int[] {m_gettableinfo, 3}, new String[] {"gettableinfo"}, null), null);
      methods[3] = metadataFactory.createMethodMetadata("getTableInfo", new IParameterMetadata[] { }, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "TableInfo", "com.valmeren.bd.tableinfo.TableInfo", null), BusinessObject.createBoMethodAdapter((classTableInfoMethod != null ? classTableInfoMethod : (classTableInfoMethod = classForName("com.valmeren.bd.tableinfo.TableInfoMethod"))), 16, new int[] {m_TableInfo, c_TableInfo}, null, (classTableInfo != null ? classTableInfo : (classTableInfo = classForName("com.valmeren.bd.tableinfo.TableInfo")))), null);
      methods[4] = metadataFactory.createMethodMetadata("hasTableInfo", new IParameterMetadata[] { }, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasTableInfo", metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null), null), BusinessObject.createBoMethodAdapter((classTableInfoMethod != null ? classTableInfoMethod : (classTableInfoMethod = classForName("com.valmeren.bd.tableinfo.TableInfoMethod"))), 19, new int[] {m_TableInfo}, null, null), null);
      methods[5] = metadataFactory.createMethodMetadata("setTableInfo", new IParameterMetadata[] { metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "TableInfo", "com.valmeren.bd.tableinfo.TableInfo", null) }, null, BusinessObject.createBoMethodAdapter((classTableInfoMethod != null ? classTableInfoMethod : (classTableInfoMethod = classForName("com.valmeren.bd.tableinfo.TableInfoMethod"))), 20, new int[] {m_TableInfo, c_TableInfo}, null, (classTableInfo != null ? classTableInfo : (classTableInfo = classForName("com.valmeren.bd.tableinfo.TableInfo")))), null);
      // A single primal type object is shared by the member metadata and its accessor.
      IPrimalObjectMetadata gettableinfoType = metadataFactory.createPrimalObjectMetadata("int", "i4", null);
      members[0] = metadataFactory.createPrimalMemberMetadata("gettableinfo", gettableinfoType, 1, 1, BusinessObject.createPrimalMemberAccessor((classTableInfoMethod != null ? classTableInfoMethod : (classTableInfoMethod = classForName("com.valmeren.bd.tableinfo.TableInfoMethod"))), gettableinfoType, 3, 1, 1, m_gettableinfo, -1, "gettableinfo"), null, false, false);
      members[1] = metadataFactory.createMemberMetadata("TableInfo", "com.valmeren.bd.tableinfo.TableInfo", 1, 1, BusinessObject.createBoMemberAccessor((classTableInfoMethod != null ? classTableInfoMethod : (classTableInfoMethod = classForName("com.valmeren.bd.tableinfo.TableInfoMethod"))), "com.valmeren.bd.tableinfo.TableInfo", 1, 1, 1, -1, false), null, false);
      s_metadata = metadataFactory.createBusinessObjectMetadata("com.valmeren.bd.tableinfo.TableInfoMethod", "TableInfoMethod", methods, members, null, false);
    }
    return s_metadata;
  }
  // =========================================================================

  public static void initializeClass() {
  }


  private static final Dictionary s_elementsByTagName;
  private static final Class[] s_classElements;
  static {
    // The three names this class is registered under: the XML tag, the simple class name and the
    // fully qualified name.
    String[] inheritanceNames = new String[] {
			"gettableinfo",
      "TableInfoMethod",
      "com.valmeren.bd.tableinfo.TableInfoMethod",
    };
    Class[] inheritanceClasses = new Class[] {
      (classTableInfo != null ? classTableInfo : (classTableInfo = classForName("com.valmeren.bd.tableinfo.TableInfo"))),
    };
    // Forces TableInfo's static initialiser to run before this class registers itself.
    TableInfo.initializeClass();
    BusinessObject.putBusinessObjectInfo(
      (classTableInfoMethod != null ? classTableInfoMethod : (classTableInfoMethod = classForName("com.valmeren.bd.tableinfo.TableInfoMethod"))),
      inheritanceNames, inheritanceClasses);
    // Capacity 2 matches the two tags added next.
    s_elementsByTagName = new Hashtable(2);
    s_classElements = new Class[1];
    // Each entry is {member index, -1, element class slot}, and the int member has no class slot,
    // so its last value is -1, while TableInfo points at c_TableInfo, whose slot is filled next.
    s_elementsByTagName.put(TAG_gettableinfo, new int[] {m_gettableinfo, -1, -1});
    s_elementsByTagName.put(TAG_TableInfo, new int[] {m_TableInfo, -1, c_TableInfo});
    s_classElements[c_TableInfo] = (classTableInfo != null ? classTableInfo : (classTableInfo = classForName("com.valmeren.bd.tableinfo.TableInfo")));
  }

  /**
   * Same helper as in TableInfoManager, so a missing class becomes a NoClassDefFoundError, which
   * leaves the static block as is rather than wrapped.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
