/*
 * Defines a typed business object for tag "tmboa100" that holds four primal members (two int, two
 * String) and a repeating vector of Residents children, all stored in the generic BusinessObject
 * base class. The static initializer runs once per class load: it registers the class with the
 * base, then builds a tag-to-identifier table and a child-class table. Each instance passes these
 * shared tables to the base constructor. The accessors turn typed calls into base calls keyed by
 * integer member, vector and child identifiers. retrieveMetadata builds a metadata description of
 * the same accessors once, then returns the cached result.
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

/**
 * Streets business object. Provides Getters and Setters for accessing methods,
 * and objects of the 'tmboa100' tag name.
 */
public class Streets extends BusinessObject {
  /** The business object tag name. */
  static final String        _TAG_NAME         = "tmboa100";

  /* Tag names for members. */
  private static final String TAG_streetNumber = "numb";

  /**
   * Element tag names are the keys of s_elementsByTagName; setters also pass them to the base so a
   * stored value carries its tag.
   */
  private static final String TAG_streetCode   = "strc";

  private static final String TAG_streetName   = "stre";

  private static final String TAG_zipcode      = "zipc";

  /**
   * The Residents tag equals a business object tag name rather than a short member tag, because
   * this member holds child objects.
   */
  private static final String TAG_Residents    = "tmboa110";

  /* Member identifiers. */
  private static final int    m_streetNumber   = 0;

  /**
   * Member identifiers run 0 to 4 with no gaps, so s_memberCount must stay equal to the highest
   * identifier plus one.
   */
  private static final int    m_streetCode     = 1;

  private static final int    m_streetName     = 2;

  private static final int    m_zipcode        = 3;

  /**
   * The Residents member identifier is the only one that also has vector and child identifiers,
   * both 0.
   */
  private static final int    m_Residents      = 4;

  /* Vector identifiers. */
  private static final int    v_Residents      = 0;

  /* Child identifiers. */
  private static final int    c_Residents      = 0;

  /* Static class members. */
  private static final int    s_memberCount    = 5;

  /**
   * Sizes s_classElements to one slot per vector; it is passed to the base constructor next to
   * s_memberCount.
   */
  private static final int    s_vectorCount    = 1;

  /**
   * Maps each tag name to an int[3] of {member id, vector id, child id}, with -1 for the vector
   * and child ids of primal members.
   */
  private static final Dictionary s_elementsByTagName;

  /**
   * Holds the child class for each child identifier, so c_Residents (0) selects the Residents
   * class.
   */
  private static final Class[] s_classElements;

  /**
   * Cache filled on the first retrieveMetadata call; null means the metadata has not been built
   * yet.
   */
  private static IBusinessObjectMetadata s_metadata;

  /* Class references. */
  static Class residentsClass;
  /**
   * Both class references are filled on first use by the pattern "field == null ? (field =
   * loadClass(name)) : field", so each name is resolved once and the cached Class is reused
   * afterwards.
   */
  static Class streetsClass;

  /** Registers the business object and initializes the member tables. */
  static {
    /* Register the class itself. */
    final String[] boInfo = {_TAG_NAME, "Streets",
        "com.valmeren.test.regression.typesafe.Streets"};
    // The reference array lists each business object class this one points to; here it holds only
    // Residents.
    final Class[] boRefs = {
        residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass,};
    // Calling any static method of Residents makes the JVM run its static initializer first, so
    // Residents is registered before Streets registers with a reference to it.
    Residents.initializeClass();
    // Registers this class with the base, passing the tag name, short name, full class name and
    // the reference array; it also caches streetsClass for the metadata code.
    BusinessObject.putBusinessObjectInfo(streetsClass == null ? (streetsClass = loadClass("com.valmeren.test.regression.typesafe.Streets")) : streetsClass, boInfo, boRefs);

    /* Initialize the members and vectors. */
    s_elementsByTagName = new Hashtable(s_memberCount);
    // One slot per vector (s_vectorCount is 1), indexed by child identifier.
    s_classElements = new Class[s_vectorCount];

    /* Initialize the primal members. */
    s_elementsByTagName.put(TAG_streetNumber, new int[] {m_streetNumber, -1,
        -1});

    // Primal members map to {id, -1, -1}; for example "strc" maps to {1, -1, -1}, so a lookup by
    // that tag finds member 1 and no vector.
    s_elementsByTagName.put(TAG_streetCode, new int[] {m_streetCode, -1, -1});

    s_elementsByTagName.put(TAG_streetName, new int[] {m_streetName, -1, -1});

    // After this line the table holds four primal entries; "zipc" maps to {3, -1, -1}.
    s_elementsByTagName.put(TAG_zipcode, new int[] {m_zipcode, -1, -1});

    /* Initialize the members. */
    s_elementsByTagName.put(TAG_Residents, new int[] {m_Residents, v_Residents,
        c_Residents});

    /* Retain the members' class references. */
    s_classElements[c_Residents] = residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass;
    // Leaves the metadata unbuilt, so the first retrieveMetadata call creates it.
    s_metadata = null;
  }

  /**
   * Creates an empty Streets business object.
   */
  public Streets() {
    // Every instance shares the same static tables, so changing them after class load would affect
    // all Streets objects.
    super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements,
        s_elementsByTagName, false);
  }

  /**
   * Gets the number element.
   * 
   * @return The number element.
   */
  public int getStreetNumber() {
    // Reads member 0 through the base as a primal value and converts it with getInt; int members
    // pass 3 here and String members pass 7, the same numbers used for each member in
    // retrieveMetadata.
    return getMemberElementPrimal(m_streetNumber, 3).getInt();
  }

  /**
   * Checks if the Streets contains a streetNumber element.
   * 
   * @return <code>true</code> if the street number is available,
   *         <code>false</code> otherwise.
   */
  public boolean hasStreetNumber() {
    // Asks the base about the member identifier alone, with no tag name or type number.
    return hasMethod(m_streetNumber);
  }

  /**
   * Sets a new number element.
   * 
   * @param streetNumber The number to set.
   */
  public void setStreetNumber(final int streetNumber) {
    // Wraps the int in a PrimalVal and passes the member id and its tag "numb"; the has, get and
    // set methods of each primal member all use the same member identifier.
    setMemberBusinessElementPrimal(
        m_streetNumber, PrimalVal.getInstance(streetNumber), TAG_streetNumber);
  }

  /**
   * Gets the code element.
   * 
   * @return The code element.
   */
  public int getStreetCode() {
    // Same pattern as getStreetNumber but for member 1, again with the int type number 3.
    return getMemberElementPrimal(m_streetCode, 3).getInt();
  }

  /**
   * Checks if the Streets contains a streetCode element.
   * 
   * @return <code>true</code> if the street code is available,
   *         <code>false</code> otherwise.
   */
  public boolean hasStreetCode() {
    // Checks member 1 in the same way as hasStreetNumber.
    return hasMethod(m_streetCode);
  }

  /**
   * Sets a new code element.
   * 
   * @param streetCode The code to set.
   */
  public void setStreetCode(final int streetCode) {
    // Stores the code under member 1 with tag "strc", using the same wrapping as setStreetNumber.
    setMemberBusinessElementPrimal(
        m_streetCode, PrimalVal.getInstance(streetCode), TAG_streetCode);
  }

  /**
   * Gets the name element.
   * 
   * @return The name element.
   */
  public String getStreetName() {
    // String members pass 7 instead of 3, and the value is read back with getString.
    return getMemberElementPrimal(m_streetName, 7).getString();
  }

  /**
   * Checks if the Streets contains a streetName element.
   * 
   * @return <code>true</code> if the street name is available,
   *         <code>false</code> otherwise.
   */
  public boolean hasStreetName() {
    // Checks member 2 in the same way as the other has methods.
    return hasMethod(m_streetName);
  }

  /**
   * Sets a new name element.
   * 
   * @param streetName The name to set.
   */
  public void setStreetName(final String streetName) {
    // Wraps the String in a PrimalVal; whether a null name is accepted depends on
    // PrimalVal.getInstance and the base.
    setMemberBusinessElementPrimal(
        m_streetName, PrimalVal.getInstance(streetName), TAG_streetName);
  }

  /**
   * Gets the zipcode element.
   * 
   * @return The zipcode element.
   */
  public String getZipcode() {
    // Reads member 3 with the String type number 7, just as getStreetName does.
    return getMemberElementPrimal(m_zipcode, 7).getString();
  }

  /**
   * Checks if the Streets contains a zipcode element.
   * 
   * @return <code>true</code> if the zipcode is available, <code>false</code>
   *         otherwise.
   */
  public boolean hasZipcode() {
    // Checks member 3 in the same way as the other has methods.
    return hasMethod(m_zipcode);
  }

  /**
   * Sets a new zipcode element.
   * 
   * @param zipcode The zipcode to set.
   */
  public void setZipcode(final String zipcode) {
    // Stores the zipcode under member 3 with tag "zipc".
    setMemberBusinessElementPrimal(
        m_zipcode,
        PrimalVal.getInstance(zipcode), TAG_zipcode);
  }

  /**
   * Gets the number of Residents available.
   * 
   * @return Number of Residents available.
   */
  public int sizeResidents() {
    // Counts entries in vector 0; the result is the upper bound for the index taken by the indexed
    // Residents methods.
    return sizeVectorElements(v_Residents);
  }

  /**
   * Gets the Residents at a specified index.
   * 
   * @param index The index of the Residents.
   * @return The Residents at the index.
   * @throws IndexOutOfBoundsException
   */
  public Residents getResidentsAt(final int index)
      throws IndexOutOfBoundsException {
    // The base returns an untyped reference; the cast holds because additions go through typed
    // methods that accept only Residents.
    return (Residents)vectorElementsAtReference(v_Residents, index);
  }

  /**
   * Adds a Residents at the end.
   * 
   * @param residentsRef The Residents to add.
   */
  public void addResidents(final Residents residentsRef) {
    // Appends to the end of vector 0, passing the member id so the base can link the child to
    // member 4.
    addMemberBusinessElementReference(m_Residents, residentsRef, v_Residents);
  }

  /**
   * Sets the Residents at a specified index.
   * 
   * @param residentsRef The Residents to set.
   * @param index The index of the Residents.
   * @throws IndexOutOfBoundsException
   */
  public void setResidentsAt(final Residents residentsRef, final int index)
      throws IndexOutOfBoundsException {
    // Replaces an existing entry, so index must lie within 0 to sizeResidents() - 1.
    setMemberBusinessElementAtReference(
        m_Residents, residentsRef,
        v_Residents, index);
  }

  /**
   * Inserts a Residents at a specified index.
   * 
   * @param residentsRef The Residents to insert.
   * @param index The index of the Residents.
   * @throws IndexOutOfBoundsException
   */
  public void insertResidentsAt(final Residents residentsRef, final int index)
      throws IndexOutOfBoundsException {
    // Inserts before index and moves later entries up by one; for example, inserting at 0 into a
    // vector of 2 gives size 3 with the old entries at 1 and 2.
    insertMemberBusinessElementAtReference(
        m_Residents, residentsRef, v_Residents,
        index);
  }

  /**
   * Removes all Residents available.
   */
  public void removeAllResidents() {
    // Empties vector 0 while keeping member 4 as the owner, so sizeResidents() returns 0
    // afterwards.
    removeAllMemberBusinessElement(m_Residents, v_Residents);
  }

  /**
   * Removes a Residents at a specified index.
   * 
   * @param index The index of the Residents.
   * @throws IndexOutOfBoundsException
   */
  public void removeResidentsAt(final int index)
      throws IndexOutOfBoundsException {
    // Passes the vector's field name as text next to its identifier, the same string given to
    // metadata entry 18.
    removeMemberBusinessElementAt(
        m_Residents, v_Residents, index,
        "v_Residents");
  }

  /**
   * Remove a Residents.
   * 
   * @return <code>true</code> if the Residents is removed.
   * @throws IndexOutOfBoundsException
   */
  public boolean removeResidents(final Residents residentsRef)
      throws IndexOutOfBoundsException {
    // Removes by reference instead of by index; the boolean result from the base reports whether a
    // matching entry was found and removed.
    return removeMemberBusinessElement(
        m_Residents, residentsRef, v_Residents,
        "v_Residents");
  }

  /**
   * Forces the static initialization of this class.
   */
  static void initializeClass() {}

  /**
   * Retrieves the metadata information.
   * 
   * @return Metadata information.
   */
  public static IBusinessObjectMetadata retrieveMetadata() {
    // Builds the metadata once; later calls skip this block and return the cached object.
    if (s_metadata == null) {
      /* Declare metadata. */
      final IMethodMetadata methodMetadata[] = new IMethodMetadata[20];
      // One entry per member, matching s_memberCount (5) and filled at indices 0 to 4.
      final IMemberMetadata memberMetadata[] = new IMemberMetadata[5];
      // The factory comes from the base class and creates all of the metadata objects below.
      final IMetadataFactory metadataFactory = getMetadataFactory();
      IParameterMetadata parameterMetadata;
      IParameterMetadata[] parameterMetadataArray;

      /* Method returnValueMetadata. */
      IParameterMetadata returnValueMetadata = null;

      /* Type metadata. */
      IPrimalObjectMetadata typeMetadata = null;

      /* Method metadata (0). */
      parameterMetadataArray = new IParameterMetadata[0];

      // Pairs the Java type "int" with the type name "i4"; member metadata 0 and 1 use the same
      // pairing.
      typeMetadata = metadataFactory.createPrimalObjectMetadata("int", "i4",
          null);

      returnValueMetadata = metadataFactory.createParameterMetadata(
          IParameterMetadata.SCOPE_OUT, "streetNumber", typeMetadata, null);

      // Getter adapters use code 18 with arguments {member id, type number}, the same values
      // getStreetNumber passes to the base.
      methodMetadata[0] = metadataFactory.createMethodMetadata(
          "getStreetNumber",
          parameterMetadataArray,
          returnValueMetadata,
          createBoMethodAdapter(
              streetsClass == null ? (streetsClass = loadClass("com.valmeren.test.regression.typesafe.Streets")) : streetsClass,
              18, new int[] {
                m_streetNumber, 3}, null, null),
          null);

      /* Method metadata (1). */
      parameterMetadataArray = new IParameterMetadata[0];

      typeMetadata = metadataFactory.createPrimalObjectMetadata("boolean",
          "boolean", null);

      returnValueMetadata = metadataFactory.createParameterMetadata(
          IParameterMetadata.SCOPE_OUT, "hasStreetNumber", typeMetadata, null);

      // Has-check adapters use code 19 with only the member id, matching hasStreetNumber's call.
      methodMetadata[1] = metadataFactory.createMethodMetadata(
          "hasStreetNumber",
          parameterMetadataArray,
          returnValueMetadata,
          createBoMethodAdapter(
              streetsClass == null ? (streetsClass = loadClass("com.valmeren.test.regression.typesafe.Streets")) : streetsClass,
              19, new int[] {
                m_streetNumber}, null, null),
          null);

      /* Method metadata (2). */
      parameterMetadataArray = new IParameterMetadata[1];

      typeMetadata = metadataFactory.createPrimalObjectMetadata("int", "i4",
          null);

      parameterMetadata = metadataFactory.createParameterMetadata(
          IParameterMetadata.SCOPE_IN, "streetNumber", typeMetadata, null);

      parameterMetadataArray[0] = parameterMetadata;

      // Setter adapters use code 22 and also carry the tag name, just as setStreetNumber passes
      // "numb".
      methodMetadata[2] = metadataFactory.createMethodMetadata(
          "setStreetNumber",
          parameterMetadataArray,
          null,
          createBoMethodAdapter(
              streetsClass == null ? (streetsClass = loadClass("com.valmeren.test.regression.typesafe.Streets")) : streetsClass,
              22, new int[] {
                m_streetNumber, 3}, new String[] {TAG_streetNumber},
              null),
          null);

      /* Method metadata (3). */
      parameterMetadataArray = new IParameterMetadata[0];

      typeMetadata = metadataFactory.createPrimalObjectMetadata("int", "i4",
          null);

      returnValueMetadata = metadataFactory.createParameterMetadata(
          IParameterMetadata.SCOPE_OUT, "streetCode", typeMetadata, null);

      // Same shape as entry 0 but for member 1.
      methodMetadata[3] = metadataFactory.createMethodMetadata(
          "getStreetCode",
          parameterMetadataArray,
          returnValueMetadata,
          createBoMethodAdapter(
              streetsClass == null ? (streetsClass = loadClass("com.valmeren.test.regression.typesafe.Streets")) : streetsClass,
              18, new int[] {
                m_streetCode, 3}, null, null),
          null);

      /* Method metadata (4). */
      parameterMetadataArray = new IParameterMetadata[0];

      typeMetadata = metadataFactory.createPrimalObjectMetadata("boolean",
          "boolean", null);

      returnValueMetadata = metadataFactory.createParameterMetadata(
          IParameterMetadata.SCOPE_OUT, "hasStreetCode", typeMetadata, null);

      methodMetadata[4] = metadataFactory.createMethodMetadata(
          "hasStreetCode",
          parameterMetadataArray,
          returnValueMetadata,
          createBoMethodAdapter(
              streetsClass == null ? (streetsClass = loadClass("com.valmeren.test.regression.typesafe.Streets")) : streetsClass,
              19, new int[] {m_streetCode}, null, null),
          null);

      /* Method metadata (5). */
      parameterMetadataArray = new IParameterMetadata[1];

      typeMetadata = metadataFactory.createPrimalObjectMetadata("int", "i4",
          null);

      parameterMetadata = metadataFactory.createParameterMetadata(
          IParameterMetadata.SCOPE_IN, "streetCode", typeMetadata, null);

      parameterMetadataArray[0] = parameterMetadata;

      methodMetadata[5] = metadataFactory.createMethodMetadata(
          "setStreetCode",
          parameterMetadataArray,
          null,
          createBoMethodAdapter(
              streetsClass == null ? (streetsClass = loadClass("com.valmeren.test.regression.typesafe.Streets")) : streetsClass,
              22, new int[] {
                m_streetCode, 3}, new String[] {TAG_streetCode}, null),
          null);

      /* Method metadata (6). */
      parameterMetadataArray = new IParameterMetadata[0];

      // String members pair "java.lang.String" with "string".
      typeMetadata = metadataFactory.createPrimalObjectMetadata(
          "java.lang.String",
          "string",
          null);

      returnValueMetadata = metadataFactory.createParameterMetadata(
          IParameterMetadata.SCOPE_OUT, "streetName", typeMetadata, null);

      // Uses type number 7, matching getStreetName's call.
      methodMetadata[6] = metadataFactory.createMethodMetadata(
          "getStreetName",
          parameterMetadataArray,
          returnValueMetadata,
          createBoMethodAdapter(
              streetsClass == null ? (streetsClass = loadClass("com.valmeren.test.regression.typesafe.Streets")) : streetsClass,
              18, new int[] {
                m_streetName, 7}, null, null),
          null);

      /* Method metadata (7). */
      parameterMetadataArray = new IParameterMetadata[0];

      typeMetadata = metadataFactory.createPrimalObjectMetadata("boolean",
          "boolean", null);

      returnValueMetadata = metadataFactory.createParameterMetadata(
          IParameterMetadata.SCOPE_OUT, "hasStreetName", typeMetadata, null);

      methodMetadata[7] = metadataFactory.createMethodMetadata(
          "hasStreetName",
          parameterMetadataArray,
          returnValueMetadata,
          createBoMethodAdapter(
              streetsClass == null ? (streetsClass = loadClass("com.valmeren.test.regression.typesafe.Streets")) : streetsClass,
              19, new int[] {m_streetName}, null, null),
          null);

      /* Method metadata (8). */
      parameterMetadataArray = new IParameterMetadata[1];

      typeMetadata = metadataFactory.createPrimalObjectMetadata(
          "java.lang.String",
          "string",
          null);

      parameterMetadata = metadataFactory.createParameterMetadata(
          IParameterMetadata.SCOPE_IN, "streetName", typeMetadata, null);

      parameterMetadataArray[0] = parameterMetadata;

      methodMetadata[8] = metadataFactory.createMethodMetadata(
          "setStreetName",
          parameterMetadataArray,
          null,
          createBoMethodAdapter(
              streetsClass == null ? (streetsClass = loadClass("com.valmeren.test.regression.typesafe.Streets")) : streetsClass,
              22, new int[] {
                m_streetName, 7}, new String[] {TAG_streetName},
              null),
          null);

      /* Method metadata (9). */
      parameterMetadataArray = new IParameterMetadata[0];

      typeMetadata = metadataFactory.createPrimalObjectMetadata(
          "java.lang.String",
          "string",
          null);

      returnValueMetadata = metadataFactory.createParameterMetadata(
          IParameterMetadata.SCOPE_OUT, "zipcode", typeMetadata, null);

      methodMetadata[9] = metadataFactory.createMethodMetadata(
          "getZipcode",
          parameterMetadataArray,
          returnValueMetadata,
          createBoMethodAdapter(
              streetsClass == null ? (streetsClass = loadClass("com.valmeren.test.regression.typesafe.Streets")) : streetsClass,
              18, new int[] {
                m_zipcode, 7}, null, null),
          null);

      /* Method metadata (10). */
      parameterMetadataArray = new IParameterMetadata[0];

      typeMetadata = metadataFactory.createPrimalObjectMetadata("boolean",
          "boolean", null);

      returnValueMetadata = metadataFactory.createParameterMetadata(
          IParameterMetadata.SCOPE_OUT, "hasZipcode", typeMetadata, null);

      methodMetadata[10] = metadataFactory.createMethodMetadata(
          "hasZipcode",
          parameterMetadataArray,
          returnValueMetadata,
          createBoMethodAdapter(
              streetsClass == null ? (streetsClass = loadClass("com.valmeren.test.regression.typesafe.Streets")) : streetsClass,
              19, new int[] {m_zipcode}, null, null),
          null);

      /* Method metadata (11). */
      parameterMetadataArray = new IParameterMetadata[1];

      typeMetadata = metadataFactory.createPrimalObjectMetadata(
          "java.lang.String",
          "string",
          null);

      parameterMetadata = metadataFactory.createParameterMetadata(
          IParameterMetadata.SCOPE_IN, "zipcode", typeMetadata, null);

      parameterMetadataArray[0] = parameterMetadata;

      methodMetadata[11] = metadataFactory.createMethodMetadata(
          "setZipcode",
          parameterMetadataArray,
          null,
          createBoMethodAdapter(
              streetsClass == null ? (streetsClass = loadClass("com.valmeren.test.regression.typesafe.Streets")) : streetsClass,
              22, new int[] {
                m_zipcode, 7}, new String[] {TAG_zipcode}, null),
          null);

      /* Method metadata (12). */
      parameterMetadataArray = new IParameterMetadata[0];

      // Vector sizes and indexes are described as "ui2" with a text note, while the Java methods
      // use int.
      typeMetadata = metadataFactory.createPrimalObjectMetadata("int", "ui2",
          new String[] {"Unsigned, 2 byte integer"});

      returnValueMetadata = metadataFactory.createParameterMetadata(
          IParameterMetadata.SCOPE_OUT, "size", typeMetadata, null);

      // The size adapter (code 15) needs only the vector id, since sizeResidents uses nothing
      // else.
      methodMetadata[12] = metadataFactory.createMethodMetadata(
          "sizeResidents",
          parameterMetadataArray,
          returnValueMetadata,
          createBoMethodAdapter(
              streetsClass == null ? (streetsClass = loadClass("com.valmeren.test.regression.typesafe.Streets")) : streetsClass,
              15, new int[] {v_Residents}, null, null),
          null);

      /* Method metadata (13). */
      parameterMetadataArray = new IParameterMetadata[1];

      typeMetadata = metadataFactory.createPrimalObjectMetadata("int", "ui2",
          new String[] {"Unsigned, 2 byte integer"});

      // Index parameters are named "i" here even though the Java methods name them index.
      parameterMetadata = metadataFactory.createParameterMetadata(
          IParameterMetadata.SCOPE_IN, "i", typeMetadata,
          new String[] {"Array index"});

      parameterMetadataArray[0] = parameterMetadata;

      // Return metadata for an object type is created from the class name string instead of primal
      // type metadata.
      returnValueMetadata = metadataFactory.createParameterMetadata(
          IParameterMetadata.SCOPE_OUT, "Residents",
          "com.valmeren.test.regression.typesafe.Residents", null);

      // Code 1 takes the vector and child ids plus the Residents class, as getResidentsAt needs to
      // know what it returns.
      methodMetadata[13] = metadataFactory.createMethodMetadata(
          "getResidentsAt",
          parameterMetadataArray,
          returnValueMetadata,
          createBoMethodAdapter(
              streetsClass == null ? (streetsClass = loadClass("com.valmeren.test.regression.typesafe.Streets")) : streetsClass,
              1, new int[] {
                v_Residents, c_Residents}, null,
              residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass),
          null);

      /* Method metadata (14). */
      parameterMetadataArray = new IParameterMetadata[1];

      parameterMetadata = metadataFactory.createParameterMetadata(
          IParameterMetadata.SCOPE_IN, "Residents",
          "com.valmeren.test.regression.typesafe.Residents", null);

      parameterMetadataArray[0] = parameterMetadata;

      // Code 4 carries all three Residents identifiers (member, vector, child), unlike the getter,
      // which has no member id.
      methodMetadata[14] = metadataFactory.createMethodMetadata(
          "addResidents",
          parameterMetadataArray,
          null,
          createBoMethodAdapter(
              streetsClass == null ? (streetsClass = loadClass("com.valmeren.test.regression.typesafe.Streets")) : streetsClass,
              4, new int[] {
                m_Residents, v_Residents, c_Residents}, null,
              residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass),
          null);

      /* Method metadata (15). */
      parameterMetadataArray = new IParameterMetadata[2];

      parameterMetadata = metadataFactory.createParameterMetadata(
          IParameterMetadata.SCOPE_IN, "Residents",
          "com.valmeren.test.regression.typesafe.Residents", null);

      parameterMetadataArray[0] = parameterMetadata;

      typeMetadata = metadataFactory.createPrimalObjectMetadata("int", "ui2",
          new String[] {"Unsigned, 2 byte integer"});

      parameterMetadata = metadataFactory.createParameterMetadata(
          IParameterMetadata.SCOPE_IN, "i", typeMetadata,
          new String[] {"Array index"});

      parameterMetadataArray[1] = parameterMetadata;

      // Parameter order is the Residents first and the index second, matching the Java signature
      // of setResidentsAt.
      methodMetadata[15] = metadataFactory.createMethodMetadata(
          "setResidentsAt",
          parameterMetadataArray,
          null,
          createBoMethodAdapter(
              streetsClass == null ? (streetsClass = loadClass("com.valmeren.test.regression.typesafe.Streets")) : streetsClass,
              7, new int[] {
                m_Residents, v_Residents, c_Residents}, null,
              residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass),
          null);

      /* Method metadata (16). */
      parameterMetadataArray = new IParameterMetadata[2];

      parameterMetadata = metadataFactory.createParameterMetadata(
          IParameterMetadata.SCOPE_IN, "Residents",
          "com.valmeren.test.regression.typesafe.Residents", null);

      parameterMetadataArray[0] = parameterMetadata;

      typeMetadata = metadataFactory.createPrimalObjectMetadata("int", "ui2",
          new String[] {"Unsigned, 2 byte integer"});

      parameterMetadata = metadataFactory.createParameterMetadata(
          IParameterMetadata.SCOPE_IN, "i", typeMetadata,
          new String[] {"Array index"});

      parameterMetadataArray[1] = parameterMetadata;

      // Code 10 takes the same identifiers as the set adapter; the two differ only in code and
      // method name.
      methodMetadata[16] = metadataFactory.createMethodMetadata(
          "insertResidentsAt",
          parameterMetadataArray,
          null,
          createBoMethodAdapter(
              streetsClass == null ? (streetsClass = loadClass("com.valmeren.test.regression.typesafe.Streets")) : streetsClass,
              10, new int[] {
                m_Residents, v_Residents, c_Residents}, null,
              residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass),
          null);

      /* Method metadata (17). */
      parameterMetadataArray = new IParameterMetadata[0];

      // Code 12 has no parameters and passes only the member and vector ids.
      methodMetadata[17] = metadataFactory.createMethodMetadata(
          "removeAllResidents",
          parameterMetadataArray,
          null,
          createBoMethodAdapter(
              streetsClass == null ? (streetsClass = loadClass("com.valmeren.test.regression.typesafe.Streets")) : streetsClass,
              12, new int[] {
                m_Residents, v_Residents}, null, null),
          null);

      /* Method metadata (18). */
      parameterMetadataArray = new IParameterMetadata[1];

      typeMetadata = metadataFactory.createPrimalObjectMetadata("int", "ui2",
          new String[] {"Unsigned, 2 byte integer"});

      parameterMetadata = metadataFactory.createParameterMetadata(
          IParameterMetadata.SCOPE_IN, "i", typeMetadata,
          new String[] {"Array index"});

      parameterMetadataArray[0] = parameterMetadata;

      // Passes "v_Residents" as a string array, as removeResidentsAt passes that same text to the
      // base.
      methodMetadata[18] = metadataFactory.createMethodMetadata(
          "removeResidentsAt",
          parameterMetadataArray,
          null,
          createBoMethodAdapter(
              streetsClass == null ? (streetsClass = loadClass("com.valmeren.test.regression.typesafe.Streets")) : streetsClass,
              13, new int[] {
                m_Residents, v_Residents}, new String[] {"v_Residents"}, null),
          null);

      /* Method metadata (19). */
      parameterMetadataArray = new IParameterMetadata[1];

      parameterMetadata = metadataFactory.createParameterMetadata(
          IParameterMetadata.SCOPE_IN, "Residents",
          "com.valmeren.test.regression.typesafe.Residents", null);

      parameterMetadataArray[0] = parameterMetadata;

      typeMetadata = metadataFactory.createPrimalObjectMetadata("boolean",
          "boolean", null);

      returnValueMetadata = metadataFactory.createParameterMetadata(
          IParameterMetadata.SCOPE_OUT, "removed", typeMetadata, null);

      // Code 14 is the one Residents entry that both takes a parameter and returns a value, the
      // boolean named "removed".
      methodMetadata[19] = metadataFactory.createMethodMetadata(
          "removeResidents",
          parameterMetadataArray,
          returnValueMetadata,
          createBoMethodAdapter(
              streetsClass == null ? (streetsClass = loadClass("com.valmeren.test.regression.typesafe.Streets")) : streetsClass,
              14, new int[] {
                m_Residents, v_Residents}, new String[] {"v_Residents"}, null),
          null);

      /* Member metadata (0). */
      typeMetadata = metadataFactory.createPrimalObjectMetadata("int", "i4",
          null);

      // Each primal accessor gets the class, type metadata, type number 3 or 7, the member id, -1
      // for vector id and the tag, matching the values in s_elementsByTagName.
      memberMetadata[0] = metadataFactory.createPrimalMemberMetadata(
          "streetNumber", typeMetadata, 1, 1,
          createPrimalMemberAccessor(
              streetsClass == null ? (streetsClass = loadClass("com.valmeren.test.regression.typesafe.Streets")) : streetsClass,
              typeMetadata,
              3, 1, 1, m_streetNumber,
              -1, TAG_streetNumber),
          null, false, false);

      /* Member metadata (1). */
      typeMetadata = metadataFactory.createPrimalObjectMetadata("int", "i4",
          null);

      // Same as member 0 but for streetCode (member 1, tag "strc").
      memberMetadata[1] = metadataFactory.createPrimalMemberMetadata(
          "streetCode", typeMetadata, 1, 1,
          createPrimalMemberAccessor(
              streetsClass == null ? (streetsClass = loadClass("com.valmeren.test.regression.typesafe.Streets")) : streetsClass,
              typeMetadata,
              3, 1, 1, m_streetCode, -1,
              TAG_streetCode),
          null, false, false);

      /* Member metadata (2). */
      typeMetadata = metadataFactory.createPrimalObjectMetadata(
          "java.lang.String",
          "string",
          null);

      // String member 2 uses type number 7 in its accessor, as its getter does.
      memberMetadata[2] = metadataFactory.createPrimalMemberMetadata(
          "streetName", typeMetadata, 1, 1,
          createPrimalMemberAccessor(
              streetsClass == null ? (streetsClass = loadClass("com.valmeren.test.regression.typesafe.Streets")) : streetsClass,
              typeMetadata,
              7, 1, 1, m_streetName, -1,
              TAG_streetName),
          null, false, false);

      /* Member metadata (3). */
      typeMetadata = metadataFactory.createPrimalObjectMetadata(
          "java.lang.String",
          "string",
          null);

      // Same as member 2 but for zipcode (member 3, tag "zipc").
      memberMetadata[3] = metadataFactory.createPrimalMemberMetadata(
          "zipcode", typeMetadata, 1, 1,
          createPrimalMemberAccessor(
              streetsClass == null ? (streetsClass = loadClass("com.valmeren.test.regression.typesafe.Streets")) : streetsClass,
              typeMetadata,
              7, 1, 1, m_zipcode, -1,
              TAG_zipcode),
          null, false, false);

      /* Member metadata (4). */
      memberMetadata[4] = metadataFactory.createMemberMetadata(
          "Residents",
          "com.valmeren.test.regression.typesafe.Residents",
          0, -1,
          createBoMemberAccessor(
              streetsClass == null ? (streetsClass = loadClass("com.valmeren.test.regression.typesafe.Streets")) : streetsClass,
              "com.valmeren.test.regression.typesafe.Residents", 0, -1, m_Residents, 0,
              true),
          null, false);

      /* Initialize the metadata interface. */
      s_metadata = metadataFactory.createBusinessObjectMetadata(
          "com.valmeren.test.regression.typesafe.Streets", "Streets",
          methodMetadata, memberMetadata, null, false);
    }
    // Returns the cached instance, so every caller after the first gets the same metadata object.
    return s_metadata;
  }

  /* Loads a class by name, failing with NoClassDefFoundError. */
  static Class loadClass(String name) {
    // Wraps Class.forName so static initializers and field expressions can load classes without a
    // checked exception.
    try {
      // Uses the caller's class loader and initializes the class if it has not been initialized
      // yet.
      return Class.forName(name);
    } catch (ClassNotFoundException ex) {
      // Turns the checked exception into an Error that keeps the original message; inside the
      // static initializer it makes Streets fail to load.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
