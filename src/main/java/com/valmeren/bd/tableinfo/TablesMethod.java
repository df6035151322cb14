/*
 * Binds a two-member record onto the generic BusinessObject storage: an int stored under the tag
 * "gettables" and a nested Tables object under "Tables", each addressed by a fixed slot index. The
 * static initializer registers the class, its tag-to-slot map and its element class before any
 * instance exists. The constructor hands those shared tables to the superclass. The typed getters,
 * setters and presence checks forward to the superclass by slot index. retrieveMetadata builds,
 * once, a descriptor of the six accessors and two members through the framework's metadata
 * factory.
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

public class TablesMethod extends BusinessObject
{
  /**
   * Slot indices of the two members. The accessors, the tag map and the metadata adapters all use
   * 0 for gettables and 1 for Tables, so changing one index means changing every use.
   */
  private static final int m_gettables = 0;
  private static final int m_Tables = 1;
  /**
   * Position of Tables within s_classElements; the static initializer stores the Tables class at
   * index 0.
   */
  private static final int c_Tables = 0;
  /**
   * Member and vector counts; the constructor passes the same values, 2 and 0, as literals.
   */
  private static final int s_memberCount = 2;
  private static final int s_vectorCount = 0;
  private static final Dictionary s_elementsByTagName;
  private static final Class[] s_classElements;
  private static IBusinessObjectMetadata s_metadata = null;
  private static final String TAG_gettables = "gettables";
  private static final String TAG_Tables = "Tables";
  public static final String _TAG_NAME = "gettables";

  /**
   * Cached Class objects; each use site fills the field through classForName only while it is
   * still null, then reuses it.
   */
  static Class tablesClass;
  static Class tablesMethodClass;

  public TablesMethod()
  {
    // Every instance shares the static class array and tag map. The static initializer has already
    // built them by the time any constructor runs.
    super("gettables", 2, 0, s_classElements, s_elementsByTagName, false);
  }

  public int getGettables()
  {
    // Reads slot 0 as a primitive and unwraps it to int; the same extra argument 3 appears with
    // slot 0 in the metadata adapters and the primal accessor.
    return getMemberElementPrimal(m_gettables, 3).getInt();
  }

  public boolean hasGettables()
  {
    return hasMethod(m_gettables);
  }

  public void setGettables(int element)
  {
    // Boxes the int as a PrimalVal and stores it in slot 0 together with its tag name.
    setMemberBusinessElementPrimal(m_gettables, PrimalVal.getInstance(element), "gettables");
  }

  public Tables getTables()
  {
    // The cast assumes slot 1 holds a Tables; any other object there raises ClassCastException.
    return (Tables)getMemberElement(m_Tables);
  }

  public boolean hasTables()
  {
    return hasMethod(m_Tables);
  }

  public void setTables(Tables element)
  {
    setMemberBusinessElement(m_Tables, element);
  }

  /**
   * Has no body; calling it forces this class's static initializer to run, just as the initializer
   * below does for Tables.
   */
  public static void initializeClass()
  {
  }

  static
  {
    String[] names = new String[3];
    names[0] = "gettables"; names[1] = "TablesMethod"; names[2] = "com.valmeren.bd.tableinfo.TablesMethod";

    Class[] elementClasses = new Class[1];
    elementClasses[0] = (tablesClass == null ? (tablesClass = classForName("com.valmeren.bd.tableinfo.Tables")) : tablesClass);

    // Invoking a static method of Tables initializes that class first, so Tables' static
    // initialization completes before this class registers itself.
    Tables.initializeClass();

    putBusinessObjectInfo(tablesMethodClass == null ? (tablesMethodClass = classForName("com.valmeren.bd.tableinfo.TablesMethod")) : tablesMethodClass, names, elementClasses);

    s_elementsByTagName = new Hashtable(2);

    s_classElements = new Class[1];

    // Each tag maps to three ints, the first being the member slot. For Tables the last value, 0,
    // equals c_Tables, the position of Tables in s_classElements; the int member has -1 there
    // instead.
    s_elementsByTagName.put("gettables", new int[] { 0, -1, -1 });
    s_elementsByTagName.put("Tables", new int[] { 1, -1, 0 });
    s_classElements[0] = (tablesClass == null ? (tablesClass = classForName("com.valmeren.bd.tableinfo.Tables")) : tablesClass);
  }

  public static IBusinessObjectMetadata retrieveMetadata()
  {
    // Built on the first call and cached, so later calls return the same object.
    if (s_metadata == null)
    {
      // Six method descriptors, one per accessor, and two member descriptors, one per slot.
      IMethodMetadata[] methods = new IMethodMetadata[6];
      IMemberMetadata[] members = new IMemberMetadata[2];

      IMetadataFactory factory = getMetadataFactory();

      IParameterMetadata[] params = new IParameterMetadata[0];
      // Each int is described by the pair int/i4, and each boolean presence result by
      // boolean/boolean.
      IPrimalObjectMetadata primal = factory.createPrimalObjectMetadata("int", "i4", null);
      methods[0] = factory.createMethodMetadata("getGettables", params, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "gettables", primal, null), createBoMethodAdapter(tablesMethodClass == null ? (tablesMethodClass = classForName("com.valmeren.bd.tableinfo.TablesMethod")) : tablesMethodClass, 18, new int[] { 0, 3 }, null, null), null);

      params = new IParameterMetadata[0];
      primal = factory.createPrimalObjectMetadata("boolean", "boolean", null);
      methods[1] = factory.createMethodMetadata("hasGettables", params, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasGettables", primal, null), createBoMethodAdapter(tablesMethodClass == null ? (tablesMethodClass = classForName("com.valmeren.bd.tableinfo.TablesMethod")) : tablesMethodClass, 19, new int[] { 0 }, null, null), null);

      params = new IParameterMetadata[1];
      primal = factory.createPrimalObjectMetadata("int", "i4", null);
      params[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "gettables", primal, null);
      methods[2] = factory.createMethodMetadata("setGettables", params, null, createBoMethodAdapter(tablesMethodClass == null ? (tablesMethodClass = classForName("com.valmeren.bd.tableinfo.TablesMethod")) : tablesMethodClass, 22, new int[] { 0, 3 }, new String[] { "gettables" }, null), null);

      params = new IParameterMetadata[0];
      // Object-typed results and parameters name the Tables class as a string, and the adapter
      // also receives the Tables Class object itself.
      methods[3] = factory.createMethodMetadata("getTables", params, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "Tables", "com.valmeren.bd.tableinfo.Tables", null), createBoMethodAdapter(tablesMethodClass == null ? (tablesMethodClass = classForName("com.valmeren.bd.tableinfo.TablesMethod")) : tablesMethodClass, 16, new int[] { 1, 0 }, null, tablesClass == null ? (tablesClass = classForName("com.valmeren.bd.tableinfo.Tables")) : tablesClass), null);

      params = new IParameterMetadata[0];
      primal = factory.createPrimalObjectMetadata("boolean", "boolean", null);
      methods[4] = factory.createMethodMetadata("hasTables", params, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasTables", primal, null), createBoMethodAdapter(tablesMethodClass == null ? (tablesMethodClass = classForName("com.valmeren.bd.tableinfo.TablesMethod")) : tablesMethodClass, 19, new int[] { 1 }, null, null), null);

      params = new IParameterMetadata[1];
      params[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "Tables", "com.valmeren.bd.tableinfo.Tables", null);
      methods[5] = factory.createMethodMetadata("setTables", params, null, createBoMethodAdapter(tablesMethodClass == null ? (tablesMethodClass = classForName("com.valmeren.bd.tableinfo.TablesMethod")) : tablesMethodClass, 20, new int[] { 1, 0 }, null, tablesClass == null ? (tablesClass = classForName("com.valmeren.bd.tableinfo.Tables")) : tablesClass), null);

      primal = factory.createPrimalObjectMetadata("int", "i4", null);
      members[0] = factory.createPrimalMemberMetadata("gettables", primal, 1, 1, createPrimalMemberAccessor(tablesMethodClass == null ? (tablesMethodClass = classForName("com.valmeren.bd.tableinfo.TablesMethod")) : tablesMethodClass, primal, 3, 1, 1, 0, -1, "gettables"), null, false, false);

      members[1] = factory.createMemberMetadata("Tables", "com.valmeren.bd.tableinfo.Tables", 1, 1, createBoMemberAccessor(tablesMethodClass == null ? (tablesMethodClass = classForName("com.valmeren.bd.tableinfo.TablesMethod")) : tablesMethodClass, "com.valmeren.bd.tableinfo.Tables", 1, 1, 1, -1, false), null, false);

      s_metadata = factory.createBusinessObjectMetadata("com.valmeren.bd.tableinfo.TablesMethod", "TablesMethod", methods, members, null, false);
    }

    return s_metadata;
  }
  static Class classForName(String param) {
    try {
      // Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
      // the static initializer and retrieveMetadata can call this without a throws clause; only
      // the message is carried over.
      return Class.forName(param);
    } catch (ClassNotFoundException e) {
      NoClassDefFoundError error = new NoClassDefFoundError(e.getMessage());
      throw error;
    }
  }
}
