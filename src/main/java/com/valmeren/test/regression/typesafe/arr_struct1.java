/*
 * Wraps a repeating list of _struct elements as a typed business object. Its size, get, add, set,
 * insert and remove methods each forward to inherited BusinessObject helpers using member and
 * vector index 0. A static initializer runs once when the class loads: it resolves and caches the
 * Class objects for _struct and this class, initializes _struct, registers this class with
 * BusinessObject, and fills the tag and element tables that the constructor passes to the
 * superclass. retrieveMetadata builds a description of the eight accessor methods and the one
 * member on its first call and caches it in s_metadata.
 */
package com.valmeren.test.regression.typesafe;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.util.Dictionary;
import java.util.Hashtable;

public class arr_struct1
    extends com.garrarix.b3.boi1.BusinessObject {

  static final String _TAG_NAME = "arr_struct1";

  private static final String TAG__struct = "_struct";

  public arr_struct1() {
    // The static tables passed here are filled by the static initializer, which the JVM finishes
    // before any constructor runs; the two 1 arguments equal s_memberCount and s_vectorCount.
    super(_TAG_NAME, 1, 1, s_classElements, s_elementsByTagName, false);
  }

  public int size_struct() {
    return sizeVectorElements(m__struct);
  }

  public com.valmeren.test.regression.typesafe._struct get_structAt(int i) throws IndexOutOfBoundsException {
    // The cast relies on the slot holding _struct values, which add, set and insert supply through
    // their typed parameter.
    return (com.valmeren.test.regression.typesafe._struct) vectorElementsAt(m__struct, i);
  }

  public void add_struct(com.valmeren.test.regression.typesafe._struct _struct) {
    // Both the member index and the vector index are 0, because this object has a single list
    // member.
    addMemberBusinessElement(m__struct, _struct, v__struct);
    return;
  }

  public void set_structAt(com.valmeren.test.regression.typesafe._struct _struct, int i) throws IndexOutOfBoundsException {
    setMemberBusinessElementAt(m__struct, _struct, v__struct, i);
    return;
  }

  public void insert_structAt(com.valmeren.test.regression.typesafe._struct _struct, int i) throws IndexOutOfBoundsException {
    insertMemberBusinessElementAt(m__struct, _struct, v__struct, i);
    return;
  }

  public void removeAll_struct() {
    removeAllMemberBusinessElement(m__struct, v__struct);
    return;
  }

  public void remove_structAt(int i) throws IndexOutOfBoundsException {
    // The string names the v__struct constant; retrieveMetadata records the same name in dm0 for
    // both remove entries.
    removeMemberBusinessElementAt(m__struct, v__struct, i, "v__struct");
    return;
  }

  public boolean remove_struct(com.valmeren.test.regression.typesafe._struct _struct) throws IndexOutOfBoundsException {
    return removeMemberBusinessElement(m__struct, _struct, v__struct, "v__struct");
  }

  /**
   * The body is empty, but calling it still makes the JVM run this class's static initializer
   * first, as the static block here does for _struct through _struct.initializeClass().
   */
  static void initializeClass() {
  }

  /**
   * Slot index of the _struct list; with s_memberCount at 1, this is the only valid member index.
   */
  private static final int m__struct = 0;

  private static final int v__struct = 0;

  private static final int c__struct = 0;

  private static final int s_memberCount = 1;

  private static final int s_vectorCount = 1;

  /**
   * Maps a tag name to an int triple; the static block stores one entry, under "_struct".
   */
  private static final Dictionary s_elementsByTagName;

  /**
   * Element classes by member index; slot 0 holds the _struct class.
   */
  private static final Class[] s_classElements;
  /**
   * Cached Class objects; each lookup in the static block checks for null before calling
   * classForName, so a class already resolved is not looked up again.
   */
  static Class structClass;
  static Class arrStruct1Class;

  // Registers this business object with its element classes and builds the tag lookup table.
  static {
    Class currentClass = structClass;
    if (currentClass == null) {
      currentClass = classForName("com.valmeren.test.regression.typesafe._struct");

      structClass = currentClass;
    }

    // Initializes _struct before this class registers it as an element class.
    _struct.initializeClass();
    Class businessClass = arrStruct1Class;
    if (businessClass == null) {
      businessClass = classForName("com.valmeren.test.regression.typesafe.arr_struct1");

      arrStruct1Class = businessClass;
    }

    // The class array lists the element class resolved above.
    BusinessObject.putBusinessObjectInfo(businessClass, new String[] { "arr_struct1", "arr_struct1", "com.valmeren.test.regression.typesafe.arr_struct1" }, new Class[] { currentClass });

    // Capacity 1 fits the single tag entry.
    s_elementsByTagName = new Hashtable(1);
    s_classElements = new Class[1];

    // The triple holds three zeros, the same values as m__struct, v__struct and c__struct.
    s_elementsByTagName.put("_struct", new int[] { 0, 0, 0 });
    // structClass was already set earlier in this block, so the null check passes and classForName
    // is not called a second time.
    currentClass = structClass;
    if (currentClass == null) {
      currentClass = classForName("com.valmeren.test.regression.typesafe._struct");

      structClass = currentClass;
    }

    s_classElements[0] = currentClass;
  }

  /**
   * Metadata is built on the first call, and later calls return the cached s_metadata.
   * arrStruct1Class and structClass are already set at that point, because calling this static
   * method first runs the static initializer.
   */
  public static IBusinessObjectMetadata retrieveMetadata() {
    if (s_metadata == null) {
      // Eight entries, one per public accessor above, filled in order from index 0 to 7.
      IMethodMetadata[] methodsMetadata = new IMethodMetadata[8];
      IMemberMetadata[] membersMetadata = new IMemberMetadata[1];

      IMetadataFactory factory = BusinessObject.getMetadataFactory();

      // dm stays null throughout. dm0 is null for the get, add, set and insert entries and is
      // reassigned to {"v__struct"} before the two remove entries.
      String dm[] = null;

      String dm0[] = null;

      IParameterMetadata[] params = new IParameterMetadata[0];
      // Each method entry builds its own int type and parameter metadata objects rather than
      // sharing one instance.
      IPrimalObjectMetadata sizeType = factory.createPrimalObjectMetadata(
          "int",
          "ui2",
          new String[] { "Unsigned, 2 byte integer" });
      IParameterMetadata _size_struct = factory.createParameterMetadata(
          IParameterMetadata.SCOPE_OUT,
          "size",
          sizeType,
          null);

      int[] scode = new int[] { 0 };

      methodsMetadata[0] = factory.createMethodMetadata(
              "size_struct",
              params,
              _size_struct,
              createBoMethodAdapter(arrStruct1Class, 15, scode, dm, null),
              null);

      IPrimalObjectMetadata indexType = factory.createPrimalObjectMetadata(
          "int",
          "ui2",
          new String[] { "Unsigned, 2 byte integer" });
      IParameterMetadata i = factory.createParameterMetadata(
          IParameterMetadata.SCOPE_IN,
          "i",
          indexType,
          new String[] { "Array index" });

      IParameterMetadata __struct = factory.createParameterMetadata(
          IParameterMetadata.SCOPE_OUT,
          "_struct",
          "com.valmeren.test.regression.typesafe._struct",
          null);

      scode = new int[] { 0, 0 };
      params = new IParameterMetadata[1];
      params[0] = i;

      methodsMetadata[1] = factory.createMethodMetadata(
              "get_structAt",
              params,
              __struct,
              createBoMethodAdapter(arrStruct1Class, 0, scode, dm0, structClass),
              null);

      IParameterMetadata __struct0 = factory.createParameterMetadata(
          IParameterMetadata.SCOPE_IN,
          "_struct",
          "com.valmeren.test.regression.typesafe._struct",
          null);

      scode = new int[] { 0, 0, 0 };
      params = new IParameterMetadata[1];
      params[0] = __struct0;

      methodsMetadata[2] = factory.createMethodMetadata(
              "add_struct",
              params,
              null,
              createBoMethodAdapter(arrStruct1Class, 3, scode, dm0, structClass),
              null);

      IParameterMetadata __struct1 = factory.createParameterMetadata(
          IParameterMetadata.SCOPE_IN,
          "_struct",
          "com.valmeren.test.regression.typesafe._struct",
          null);

      IPrimalObjectMetadata indexType1 = factory.createPrimalObjectMetadata(
          "int",
          "ui2",
          new String[] { "Unsigned, 2 byte integer" });
      IParameterMetadata i1 = factory.createParameterMetadata(
          IParameterMetadata.SCOPE_IN,
          "i",
          indexType1,
          new String[] { "Array index" });

      scode = new int[] { 0, 0, 0 };
      params = new IParameterMetadata[2];
      params[0] = __struct1;
      params[1] = i1;

      methodsMetadata[3] = factory.createMethodMetadata(
              "set_structAt",
              params,
              null,
              createBoMethodAdapter(arrStruct1Class, 6, scode, dm0, structClass),
              null);

      IParameterMetadata __struct2 = factory.createParameterMetadata(
          IParameterMetadata.SCOPE_IN,
          "_struct",
          "com.valmeren.test.regression.typesafe._struct",
          null);

      IPrimalObjectMetadata indexType2 = factory.createPrimalObjectMetadata(
          "int",
          "ui2",
          new String[] { "Unsigned, 2 byte integer" });
      IParameterMetadata i2 = factory.createParameterMetadata(
          IParameterMetadata.SCOPE_IN,
          "i",
          indexType2,
          new String[] { "Array index" });

      scode = new int[] { 0, 0, 0 };

      params = new IParameterMetadata[2];
      params[0] = __struct2;
      params[1] = i2;

      methodsMetadata[4] = factory.createMethodMetadata(
              "insert_structAt",
              params,
              null,
              createBoMethodAdapter(arrStruct1Class, 9, scode, dm0, structClass),
              null);

      // removeAll_struct takes no parameters and reuses the null dm.
      params = new IParameterMetadata[0];
      scode = new int[] { 0, 0 };

      methodsMetadata[5] = factory.createMethodMetadata(
              "removeAll_struct",
              params,
              null,
              createBoMethodAdapter(arrStruct1Class, 12, scode, dm, null),
              null);

      IPrimalObjectMetadata indexType3 = factory.createPrimalObjectMetadata(
          "int",
          "ui2",
          new String[] { "Unsigned, 2 byte integer" });
      IParameterMetadata i3 = factory.createParameterMetadata(
          IParameterMetadata.SCOPE_IN,
          "i",
          indexType3,
          new String[] { "Array index" });

      scode = new int[] { 0, 0 };
      // From here on, dm0 carries the same field name that the Java remove methods pass to the
      // superclass.
      dm0 = new String[] { "v__struct" };
      params = new IParameterMetadata[1];
      params[0] = i3;

      methodsMetadata[6] = factory.createMethodMetadata(
              "remove_structAt",
              params,
              null,
              createBoMethodAdapter(arrStruct1Class, 13, scode, dm0, null),
              null);

      IParameterMetadata __struct3 = factory.createParameterMetadata(
          IParameterMetadata.SCOPE_IN,
          "_struct",
          "com.valmeren.test.regression.typesafe._struct",
          null);

      // remove_struct reports its Java boolean return value as an out parameter named removed.
      IPrimalObjectMetadata booleanType = factory.createPrimalObjectMetadata(
          "boolean",
          "boolean",
          null);
      IParameterMetadata removed = factory
              .createParameterMetadata(
              IParameterMetadata.SCOPE_OUT,
              "removed",
              booleanType,
              null);

      scode = new int[] { 0, 0 };
      dm0 = new String[] { "v__struct" };
      params = new IParameterMetadata[1];
      params[0] = __struct3;

      methodsMetadata[7] = factory.createMethodMetadata(
              "remove_struct",
              params,
              removed,
              createBoMethodAdapter(arrStruct1Class, 14, scode, dm0, null),
              null);

      // The only member, for the _struct slot; the same 0 and -1 are passed both to the member
      // metadata and to its accessor.
      IMemberMetadata _struct

              = 
          factory
              .createMemberMetadata(
              "_struct",
              "com.valmeren.test.regression.typesafe._struct",
              0,
              -1,
              createBoMemberAccessor(arrStruct1Class, "com.valmeren.test.regression.typesafe._struct", 0, -1, 0, 0, false),
              null,
              false);
      membersMetadata[0] = _struct;

      // Assigned last, so s_metadata becomes non-null only after every method and member entry
      // exists.
      s_metadata = factory
              .createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.arr_struct1", "arr_struct1", methodsMetadata, membersMetadata, null, false);
    }

    return s_metadata;
  }

  private static IBusinessObjectMetadata s_metadata;

  /**
   * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, because a
   * static initializer cannot throw a checked exception. A missing class therefore makes
   * initialization of arr_struct1 fail with that error.
   */
  static Class classForName(String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
