/*
 * Defines a business object with ten single-valued members, each reached by a fixed index and a
 * tag name, on top of the BusinessObject base class. The static block registers the class info
 * with the base class and fills a tag-to-index map. Each constructor hands that map, the member
 * counts and an empty element-class array to the base constructor. Every member has a get, has and
 * set method that passes its index, and for get and set a type code, to the base class's primal
 * storage. retrieveMetadata builds method and member descriptions of those same accessors through
 * the metadata factory on first use and caches them in s_metadata.
 */
package com.valmeren.test.regression.typesafe.javapackagetest.struct;

/**
 *
 * " struct " business object 
 *  --------------------------------
 * 
 */
public class struct extends com.garrarix.b3.boi1.BusinessObject
{

  //
  // Constants for business object elements and classes
  //
  
  public static final String _TAG_NAME = "struct";
  
  // Member tags
  private static final String TAG__long1_ = "_long1_";
  /**
   * Each tag string is used in three places: as a key in s_elementsByTagName, as the tag passed by
   * its setter, and as the parameter and member name in retrieveMetadata. Renaming one means
   * changing all three.
   */
  private static final String TAG__double1_ = "_double1_";
  private static final String TAG__string1_ = "_string1_";
  /**
   * The date tags name members held as plain strings (see get_date1_). Only the datetime tags name
   * members held as java.util.Date.
   */
  private static final String TAG__date1_ = "_date1_";
  private static final String TAG__datetime1_ = "_datetime1_";
  private static final String TAG__long2_ = "_long2_";
  private static final String TAG__double2_ = "_double2_";
  private static final String TAG__string2_ = "_string2_";
  private static final String TAG__date2_ = "_date2_";
  private static final String TAG__datetime2_ = "_datetime2_";
  
  // Member indices
  private static final int m__long1_ = 0;
  /**
   * Indices run from 0 to 9 with no gaps, matching s_memberCount of 10. Each index is also the
   * hard-coded slot in the members array built by retrieveMetadata; for example, double1 is
   * members[1].
   */
  private static final int m__double1_ = 1;
  private static final int m__string1_ = 2;
  private static final int m__date1_ = 3;
  private static final int m__datetime1_ = 4;
  /**
   * The second group of five repeats the first group's types in the same order, so index k and
   * index k+5 share a type code, for example 0 and 5 both use 3.
   */
  private static final int m__long2_ = 5;
  private static final int m__double2_ = 6;
  private static final int m__string2_ = 7;
  private static final int m__date2_ = 8;
  private static final int m__datetime2_ = 9;
  
  // Element statistics
  private static final int s_memberCount = 10;
  /**
   * With no vector members, s_classElements and the static classes array are both empty, and
   * retrieveMetadata adds no extra method or member slots.
   */
  private static final int s_vectorCount = 0;
  
  //
  // Internal maps, lists, ...
  //
  
  private static final java.util.Dictionary s_elementsByTagName = new java.util.Hashtable(s_memberCount);
  /**
   * A length-0 array, created once and shared by every instance through the constructor.
   */
  private static final Class [] s_classElements = new Class[s_vectorCount];

  // Initialize the element maps
  static
  {
    /*
     * List and tag names and the class name
     */
    final String[] names = {_TAG_NAME, _TAG_NAME, 
        "com.valmeren.test.regression.typesafe.javapackagetest.struct.struct"};
    /*
     * Classes of member business objects (vector elements)
     */
    final Class[] classes = {};
    
    /*
     * Register the business object info for this class.
     */
    com.garrarix.b3.boi1.BusinessObject.putBusinessObjectInfo( struct.class, names, classes );  

    // Each entry maps a tag to a three-int array whose first item is the member index; the other
    // two items are -1 for every member of this class. The JVM finishes this static block before
    // any constructor or static method runs, so the map is full before the base class receives it.
    s_elementsByTagName.put(TAG__long1_, new int[]{m__long1_, -1, -1});
    s_elementsByTagName.put(TAG__double1_, new int[]{m__double1_, -1, -1});
    s_elementsByTagName.put(TAG__string1_, new int[]{m__string1_, -1, -1});
    s_elementsByTagName.put(TAG__date1_, new int[]{m__date1_, -1, -1});
    s_elementsByTagName.put(TAG__datetime1_, new int[]{m__datetime1_, -1, -1});
    // Indices 5 to 9 follow the same pattern for the second group of members.
    s_elementsByTagName.put(TAG__long2_, new int[]{m__long2_, -1, -1});
    s_elementsByTagName.put(TAG__double2_, new int[]{m__double2_, -1, -1});
    s_elementsByTagName.put(TAG__string2_, new int[]{m__string2_, -1, -1});
    s_elementsByTagName.put(TAG__date2_, new int[]{m__date2_, -1, -1});
    s_elementsByTagName.put(TAG__datetime2_, new int[]{m__datetime2_, -1, -1});

  }
  
  // Business object metadata.
  private static com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata s_metadata = null;
  
  //
  // Constructors
  // 
  
  /**
   * Construct a new business object
   */
  public struct()
  {
    // Every instance receives the same static map and array objects, not copies made here. The two
    // counts, 10 and 0, size the per-instance storage that the member indices address.
    super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, /* document is not known */false );

  }
  

  //
  // Members access
  // 
  
  
  /**
   * Obtain a member 'long1' for 'struct' business object.
   */  
  public int get_long1_(  )
  {
    // Reads slot 0 with type code 3, the same code that the get adapter and the member accessor in
    // retrieveMetadata use for this member. The stored primal is returned through getInt, so the
    // Java value is an int even though the member name says long.
    return getMemberElementPrimal(m__long1_, 3 ).getInt();
  }
  
  /**
   * Check whether member 'long1' exists.
   */
  public boolean has_long1_(  )
  {
    // Needs only the index, which matches the one-element int array given to the has adapter in
    // retrieveMetadata.
    return hasMethod(m__long1_);
  }
  
  /**
   * Set a member 'long1' for 'struct' business object.
   */
  public void set_long1_( int p_long1 )
  {
    // Java chooses the getInstance overload at compile time from the parameter's static type, here
    // int. The double, String and Date setters each reach their own overload in the same way.
    com.garrarix.b3.boi1.BusinessObject.PrimalVal primal = com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance( p_long1 ); 

    // Passes both the index and the tag; the tag must be the key that the static block registered
    // for that same index.
    setMemberBusinessElementPrimal(m__long1_, primal, TAG__long1_);
  }
  
  /**
   * Obtain a member 'double1' for 'struct' business object.
   */  
  public double get_double1_(  )
  {
    // Type code 6 pairs with getDouble, and the set adapter and accessor for this member use the
    // same code.
    return getMemberElementPrimal(m__double1_, 6 ).getDouble();
  }
  
  /**
   * Check whether member 'double1' exists.
   */
  public boolean has_double1_(  )
  {
    // Same index-only check as has_long1_, applied to slot 1.
    return hasMethod(m__double1_);
  }
  
  /**
   * Set a member 'double1' for 'struct' business object.
   */
  public void set_double1_( double p_double1 )
  {
    // Wraps the double before storing it at index 1.
    com.garrarix.b3.boi1.BusinessObject.PrimalVal primal = com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance( p_double1 ); 

    setMemberBusinessElementPrimal(m__double1_, primal, TAG__double1_);
  }
  
  /**
   * Obtain a member 'string1' for 'struct' business object.
   */  
  public java.lang.String get_string1_(  )
  {
    // Type code 7 pairs with getString.
    return getMemberElementPrimal(m__string1_, 7 ).getString();
  }
  
  /**
   * Check whether member 'string1' exists.
   */
  public boolean has_string1_(  )
  {
    // Checks slot 2.
    return hasMethod(m__string1_);
  }
  
  /**
   * Set a member 'string1' for 'struct' business object.
   */
  public void set_string1_( java.lang.String p_string1 )
  {
    // The String is passed to getInstance unchanged; what a null string produces depends on
    // PrimalVal.
    com.garrarix.b3.boi1.BusinessObject.PrimalVal primal = com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance( p_string1 ); 

    setMemberBusinessElementPrimal(m__string1_, primal, TAG__string1_);
  }
  
  /**
   * Obtain a member 'date1' for 'struct' business object.
   */  
  public java.lang.String get_date1_(  )
  {
    // Date members share type code 7 and the getString path with the string members. Only the
    // "date" label given to createPrimalObjectMetadata in retrieveMetadata sets them apart.
    return getMemberElementPrimal(m__date1_, 7 ).getString();
  }
  
  /**
   * Check whether member 'date1' exists.
   */
  public boolean has_date1_(  )
  {
    // Checks slot 3.
    return hasMethod(m__date1_);
  }
  
  /**
   * Set a member 'date1' for 'struct' business object.
   */
  public void set_date1_( java.lang.String p_date1 )
  {
    // Accepts any String; nothing here checks the text against a date format.
    com.garrarix.b3.boi1.BusinessObject.PrimalVal primal = com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance( p_date1 ); 

    setMemberBusinessElementPrimal(m__date1_, primal, TAG__date1_);
  }
  
  /**
   * Obtain a member 'datetime1' for 'struct' business object.
   */  
  public java.util.Date get_datetime1_(  )
  {
    // Type code 10 pairs with getDate, so this member is the one that yields a java.util.Date.
    return getMemberElementPrimal(m__datetime1_, 10 ).getDate();
  }
  
  /**
   * Check whether member 'datetime1' exists.
   */
  public boolean has_datetime1_(  )
  {
    // Checks slot 4.
    return hasMethod(m__datetime1_);
  }
  
  /**
   * Set a member 'datetime1' for 'struct' business object.
   */
  public void set_datetime1_( java.util.Date p_datetime1 )
  {
    // Goes through the getInstance overload for java.util.Date.
    com.garrarix.b3.boi1.BusinessObject.PrimalVal primal = com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance( p_datetime1 ); 

    setMemberBusinessElementPrimal(m__datetime1_, primal, TAG__datetime1_);
  }
  
  /**
   * Obtain a member 'long2' for 'struct' business object.
   */  
  public int get_long2_(  )
  {
    // Slot 5 is read with the same code 3 and getInt as long1.
    return getMemberElementPrimal(m__long2_, 3 ).getInt();
  }
  
  /**
   * Check whether member 'long2' exists.
   */
  public boolean has_long2_(  )
  {
    // Checks slot 5.
    return hasMethod(m__long2_);
  }
  
  /**
   * Set a member 'long2' for 'struct' business object.
   */
  public void set_long2_( int p_long2 )
  {
    // Stores at slot 5 under the _long2_ tag.
    com.garrarix.b3.boi1.BusinessObject.PrimalVal primal = com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance( p_long2 ); 

    setMemberBusinessElementPrimal(m__long2_, primal, TAG__long2_);
  }
  
  /**
   * Obtain a member 'double2' for 'struct' business object.
   */  
  public double get_double2_(  )
  {
    // Slot 6 is read with code 6, as for double1.
    return getMemberElementPrimal(m__double2_, 6 ).getDouble();
  }
  
  /**
   * Check whether member 'double2' exists.
   */
  public boolean has_double2_(  )
  {
    // Checks slot 6.
    return hasMethod(m__double2_);
  }
  
  /**
   * Set a member 'double2' for 'struct' business object.
   */
  public void set_double2_( double p_double2 )
  {
    // Stores at slot 6 under the _double2_ tag.
    com.garrarix.b3.boi1.BusinessObject.PrimalVal primal = com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance( p_double2 ); 

    setMemberBusinessElementPrimal(m__double2_, primal, TAG__double2_);
  }
  
  /**
   * Obtain a member 'string2' for 'struct' business object.
   */  
  public java.lang.String get_string2_(  )
  {
    // Slot 7 is read with code 7 through getString.
    return getMemberElementPrimal(m__string2_, 7 ).getString();
  }
  
  /**
   * Check whether member 'string2' exists.
   */
  public boolean has_string2_(  )
  {
    // Checks slot 7.
    return hasMethod(m__string2_);
  }
  
  /**
   * Set a member 'string2' for 'struct' business object.
   */
  public void set_string2_( java.lang.String p_string2 )
  {
    // Stores at slot 7 under the _string2_ tag.
    com.garrarix.b3.boi1.BusinessObject.PrimalVal primal = com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance( p_string2 ); 

    setMemberBusinessElementPrimal(m__string2_, primal, TAG__string2_);
  }
  
  /**
   * Obtain a member 'date2' for 'struct' business object.
   */  
  public java.lang.String get_date2_(  )
  {
    // Slot 8 is read as a string with code 7, like date1.
    return getMemberElementPrimal(m__date2_, 7 ).getString();
  }
  
  /**
   * Check whether member 'date2' exists.
   */
  public boolean has_date2_(  )
  {
    // Checks slot 8.
    return hasMethod(m__date2_);
  }
  
  /**
   * Set a member 'date2' for 'struct' business object.
   */
  public void set_date2_( java.lang.String p_date2 )
  {
    // Stores the date text at slot 8 under the _date2_ tag.
    com.garrarix.b3.boi1.BusinessObject.PrimalVal primal = com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance( p_date2 ); 

    setMemberBusinessElementPrimal(m__date2_, primal, TAG__date2_);
  }
  
  /**
   * Obtain a member 'datetime2' for 'struct' business object.
   */  
  public java.util.Date get_datetime2_(  )
  {
    // Slot 9 is read with code 10 through getDate.
    return getMemberElementPrimal(m__datetime2_, 10 ).getDate();
  }
  
  /**
   * Check whether member 'datetime2' exists.
   */
  public boolean has_datetime2_(  )
  {
    // Checks slot 9.
    return hasMethod(m__datetime2_);
  }
  
  /**
   * Set a member 'datetime2' for 'struct' business object.
   */
  public void set_datetime2_( java.util.Date p_datetime2 )
  {
    // Stores at slot 9 under the _datetime2_ tag; this is the last index, 9, which is
    // s_memberCount minus 1.
    com.garrarix.b3.boi1.BusinessObject.PrimalVal primal = com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance( p_datetime2 ); 

    setMemberBusinessElementPrimal(m__datetime2_, primal, TAG__datetime2_);
  }
  

  
  /**
   * The JVM runs a class's static block at most once per class loader, so calling this again after
   * the first call does nothing further.
   */
  public static void initializeClass()
  {
    // Calling this runs the class static initializer, which sets up the class methods/elements.
  }
  
  /**
   * Returns one shared metadata object for the class and builds it only while s_metadata is still
   * null. The result lists 30 methods and 10 members.
   */
  public static com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata retrieveMetadata()
  {
    // Once set, s_metadata is returned as is, so later calls skip all factory work. Nothing in
    // this method ever sets the field back to null.
    if (s_metadata == null)
    {
      
      // Class methods.
      com.garrarix.b3.boi1.metadata.IMethodMetadata [] methods = new com.garrarix.b3.boi1.metadata.IMethodMetadata[(s_memberCount*3) + s_vectorCount];
      
      // Class members.
      com.garrarix.b3.boi1.metadata.IMemberMetadata [] members = new com.garrarix.b3.boi1.metadata.IMemberMetadata[s_memberCount + s_vectorCount];

      //
      // Retrieve the object metadata creation factory.
      //
      com.garrarix.b3.boi1.metadata.IMetadataFactory factory = com.garrarix.b3.boi1.BusinessObject.getMetadataFactory();

      // Reused for all ten members; each one is stored into the members array right after it is
      // created.
      com.garrarix.b3.boi1.metadata.IMemberMetadata member;
      
      // Holds the single output parameter of a get or has method; set methods put their input
      // parameter straight into their own array instead.
      com.garrarix.b3.boi1.metadata.IParameterMetadata   parameter;
      // Reassigned before every parameter and member, so each description gets a fresh primal
      // metadata object from the factory.
      com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata primalObject;

      // Each member adds get, has and set in that order, so member k fills slots 3k, 3k+1 and
      // 3k+2. For example, _date1_ (k=3) takes 9, 10 and 11, and after the last member methodIdx
      // reaches 30, the array length. Adding a member here without raising s_memberCount would
      // write past the end of the array.
      int methodIdx = 0;
      
      // Method adapter kinds: 18 = get, 19 = has, 22 = set.
      // Primal type codes: 3 = int, 6 = double, 7 = string/date, 10 = dateTime.
      
      // -----------------  _long1_ -----------------

      //   -----------------  get_long1_  -----------------
      // 
      com.garrarix.b3.boi1.metadata.IParameterMetadata [] parameters1 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
      // Pairs the Java type name with the second type name; the same pair is given for this
      // member's setter parameter and member entry.
      primalObject = factory.createPrimalObjectMetadata("int", "i4", null);
      
      // For a getter, the output parameter carries the member's tag as its name.
      parameter = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "_long1_", primalObject, null);
      // Slot 0. The adapter receives the member index and the same type code that get_long1_
      // passes to getMemberElementPrimal, and it takes no parameter names.
      methods[methodIdx++] = factory.createMethodMetadata("get_long1_", parameters1, parameter, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(struct.class, 18, new int[]{ m__long1_, 3 }, null, null), null);
      
      
      //   -----------------  has_long1_  -----------------
      // 
      com.garrarix.b3.boi1.metadata.IParameterMetadata [] parameters2 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
      // Every has method is described as returning a boolean, whatever the member's type.
      primalObject = factory.createPrimalObjectMetadata("boolean", "boolean", null);
      
      // Unlike the getter, the has output parameter is named after the method itself rather than
      // the tag.
      parameter = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "has_long1_", primalObject, null);
      // The trailing comma is legal in a Java array initializer and adds no element, so the has
      // adapter gets a one-element array holding just the index.
      methods[methodIdx++] = factory.createMethodMetadata("has_long1_", parameters2, parameter, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(struct.class, 19, new int[]{ m__long1_, }, null, null), null);
      
      
      //   -----------------  set_long1_  -----------------
      // 
      com.garrarix.b3.boi1.metadata.IParameterMetadata [] parameters3 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
      // A new primal object is made for the setter's input rather than reusing the getter's.
      primalObject = factory.createPrimalObjectMetadata("int", "i4", null);
      
      // SCOPE_IN marks the setter's one input, named after the tag.
      parameters3[0] = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "_long1_", primalObject, null);
      // The return parameter is null because the setter returns nothing. The one-element name
      // array lists the same name as parameters3[0], and after this call methodIdx is 3.
      methods[methodIdx++] = factory.createMethodMetadata("set_long1_", parameters3, null, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(struct.class, 22, new int[]{ m__long1_, 3 }, new String[]{"_long1_"}, null), null);
      
      
      // -----------------  END _long1_ -----------------
      
      
      // -----------------  _double1_ -----------------

      //   -----------------  get_double1_  -----------------
      // 
      com.garrarix.b3.boi1.metadata.IParameterMetadata [] parameters4 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
      // double1's methods take slots 3 to 5 under the double/r8 pair.
      primalObject = factory.createPrimalObjectMetadata("double", "r8", null);
      
      parameter = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "_double1_", primalObject, null);
      // Type code 6 here must stay equal to the one used in get_double1_ and set_double1_.
      methods[methodIdx++] = factory.createMethodMetadata("get_double1_", parameters4, parameter, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(struct.class, 18, new int[]{ m__double1_, 6 }, null, null), null);
      
      
      //   -----------------  has_double1_  -----------------
      // 
      com.garrarix.b3.boi1.metadata.IParameterMetadata [] parameters5 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
      primalObject = factory.createPrimalObjectMetadata("boolean", "boolean", null);
      
      parameter = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "has_double1_", primalObject, null);
      // Same one-element index array as the other has adapters, for index 1.
      methods[methodIdx++] = factory.createMethodMetadata("has_double1_", parameters5, parameter, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(struct.class, 19, new int[]{ m__double1_, }, null, null), null);
      
      
      //   -----------------  set_double1_  -----------------
      // 
      com.garrarix.b3.boi1.metadata.IParameterMetadata [] parameters6 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
      primalObject = factory.createPrimalObjectMetadata("double", "r8", null);
      
      parameters6[0] = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "_double1_", primalObject, null);
      // The name array again matches the SCOPE_IN parameter name, _double1_.
      methods[methodIdx++] = factory.createMethodMetadata("set_double1_", parameters6, null, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(struct.class, 22, new int[]{ m__double1_, 6 }, new String[]{"_double1_"}, null), null);
      
      
      // -----------------  END _double1_ -----------------
      
      
      // -----------------  _string1_ -----------------

      //   -----------------  get_string1_  -----------------
      // 
      com.garrarix.b3.boi1.metadata.IParameterMetadata [] parameters7 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
      // string1's methods take slots 6 to 8.
      primalObject = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
      
      parameter = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "_string1_", primalObject, null);
      // Code 7 matches get_string1_.
      methods[methodIdx++] = factory.createMethodMetadata("get_string1_", parameters7, parameter, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(struct.class, 18, new int[]{ m__string1_, 7 }, null, null), null);
      
      
      //   -----------------  has_string1_  -----------------
      // 
      com.garrarix.b3.boi1.metadata.IParameterMetadata [] parameters8 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
      primalObject = factory.createPrimalObjectMetadata("boolean", "boolean", null);
      
      parameter = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "has_string1_", primalObject, null);
      // Slot 7 holds has_string1_.
      methods[methodIdx++] = factory.createMethodMetadata("has_string1_", parameters8, parameter, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(struct.class, 19, new int[]{ m__string1_, }, null, null), null);
      
      
      //   -----------------  set_string1_  -----------------
      // 
      com.garrarix.b3.boi1.metadata.IParameterMetadata [] parameters9 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
      primalObject = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
      
      parameters9[0] = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "_string1_", primalObject, null);
      // After this, methodIdx is 9.
      methods[methodIdx++] = factory.createMethodMetadata("set_string1_", parameters9, null, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(struct.class, 22, new int[]{ m__string1_, 7 }, new String[]{"_string1_"}, null), null);
      
      
      // -----------------  END _string1_ -----------------
      
      
      // -----------------  _date1_ -----------------

      //   -----------------  get_date1_  -----------------
      // 
      com.garrarix.b3.boi1.metadata.IParameterMetadata [] parameters10 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
      // The Java type is java.lang.String while the second name is "date"; this label is what sets
      // date members apart from string members here.
      primalObject = factory.createPrimalObjectMetadata("java.lang.String", "date", null);
      
      parameter = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "_date1_", primalObject, null);
      // Code 7 is the same as for strings, matching get_date1_.
      methods[methodIdx++] = factory.createMethodMetadata("get_date1_", parameters10, parameter, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(struct.class, 18, new int[]{ m__date1_, 7 }, null, null), null);
      
      
      //   -----------------  has_date1_  -----------------
      // 
      com.garrarix.b3.boi1.metadata.IParameterMetadata [] parameters11 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
      primalObject = factory.createPrimalObjectMetadata("boolean", "boolean", null);
      
      parameter = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "has_date1_", primalObject, null);
      // Slot 10 holds has_date1_.
      methods[methodIdx++] = factory.createMethodMetadata("has_date1_", parameters11, parameter, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(struct.class, 19, new int[]{ m__date1_, }, null, null), null);
      
      
      //   -----------------  set_date1_  -----------------
      // 
      com.garrarix.b3.boi1.metadata.IParameterMetadata [] parameters12 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
      primalObject = factory.createPrimalObjectMetadata("java.lang.String", "date", null);
      
      parameters12[0] = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "_date1_", primalObject, null);
      // Slot 11 holds set_date1_.
      methods[methodIdx++] = factory.createMethodMetadata("set_date1_", parameters12, null, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(struct.class, 22, new int[]{ m__date1_, 7 }, new String[]{"_date1_"}, null), null);
      
      
      // -----------------  END _date1_ -----------------
      
      
      // -----------------  _datetime1_ -----------------

      //   -----------------  get_datetime1_  -----------------
      // 
      com.garrarix.b3.boi1.metadata.IParameterMetadata [] parameters13 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
      // datetime1 is the only member group in the first five described with java.util.Date.
      primalObject = factory.createPrimalObjectMetadata("java.util.Date", "dateTime", null);
      
      parameter = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "_datetime1_", primalObject, null);
      // Code 10 matches get_datetime1_; this is slot 12.
      methods[methodIdx++] = factory.createMethodMetadata("get_datetime1_", parameters13, parameter, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(struct.class, 18, new int[]{ m__datetime1_, 10 }, null, null), null);
      
      
      //   -----------------  has_datetime1_  -----------------
      // 
      com.garrarix.b3.boi1.metadata.IParameterMetadata [] parameters14 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
      primalObject = factory.createPrimalObjectMetadata("boolean", "boolean", null);
      
      parameter = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "has_datetime1_", primalObject, null);
      // Slot 13 holds has_datetime1_.
      methods[methodIdx++] = factory.createMethodMetadata("has_datetime1_", parameters14, parameter, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(struct.class, 19, new int[]{ m__datetime1_, }, null, null), null);
      
      
      //   -----------------  set_datetime1_  -----------------
      // 
      com.garrarix.b3.boi1.metadata.IParameterMetadata [] parameters15 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
      primalObject = factory.createPrimalObjectMetadata("java.util.Date", "dateTime", null);
      
      parameters15[0] = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "_datetime1_", primalObject, null);
      // Slot 14 holds set_datetime1_, which closes the first five members with methodIdx at 15.
      methods[methodIdx++] = factory.createMethodMetadata("set_datetime1_", parameters15, null, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(struct.class, 22, new int[]{ m__datetime1_, 10 }, new String[]{"_datetime1_"}, null), null);
      
      
      // -----------------  END _datetime1_ -----------------
      
      
      // -----------------  _long2_ -----------------

      //   -----------------  get_long2_  -----------------
      // 
      com.garrarix.b3.boi1.metadata.IParameterMetadata [] parameters16 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
      // long2's methods take slots 15 to 17, following the same shape as long1.
      primalObject = factory.createPrimalObjectMetadata("int", "i4", null);
      
      parameter = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "_long2_", primalObject, null);
      // Index m__long2_ (5) with code 3.
      methods[methodIdx++] = factory.createMethodMetadata("get_long2_", parameters16, parameter, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(struct.class, 18, new int[]{ m__long2_, 3 }, null, null), null);
      
      
      //   -----------------  has_long2_  -----------------
      // 
      com.garrarix.b3.boi1.metadata.IParameterMetadata [] parameters17 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
      primalObject = factory.createPrimalObjectMetadata("boolean", "boolean", null);
      
      parameter = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "has_long2_", primalObject, null);
      // Slot 16 holds has_long2_.
      methods[methodIdx++] = factory.createMethodMetadata("has_long2_", parameters17, parameter, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(struct.class, 19, new int[]{ m__long2_, }, null, null), null);
      
      
      //   -----------------  set_long2_  -----------------
      // 
      com.garrarix.b3.boi1.metadata.IParameterMetadata [] parameters18 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
      primalObject = factory.createPrimalObjectMetadata("int", "i4", null);
      
      parameters18[0] = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "_long2_", primalObject, null);
      // Slot 17 holds set_long2_.
      methods[methodIdx++] = factory.createMethodMetadata("set_long2_", parameters18, null, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(struct.class, 22, new int[]{ m__long2_, 3 }, new String[]{"_long2_"}, null), null);
      
      
      // -----------------  END _long2_ -----------------
      
      
      // -----------------  _double2_ -----------------

      //   -----------------  get_double2_  -----------------
      // 
      com.garrarix.b3.boi1.metadata.IParameterMetadata [] parameters19 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
      // double2's methods take slots 18 to 20.
      primalObject = factory.createPrimalObjectMetadata("double", "r8", null);
      
      parameter = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "_double2_", primalObject, null);
      // Index 6 with code 6.
      methods[methodIdx++] = factory.createMethodMetadata("get_double2_", parameters19, parameter, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(struct.class, 18, new int[]{ m__double2_, 6 }, null, null), null);
      
      
      //   -----------------  has_double2_  -----------------
      // 
      com.garrarix.b3.boi1.metadata.IParameterMetadata [] parameters20 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
      primalObject = factory.createPrimalObjectMetadata("boolean", "boolean", null);
      
      parameter = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "has_double2_", primalObject, null);
      // Slot 19 holds has_double2_.
      methods[methodIdx++] = factory.createMethodMetadata("has_double2_", parameters20, parameter, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(struct.class, 19, new int[]{ m__double2_, }, null, null), null);
      
      
      //   -----------------  set_double2_  -----------------
      // 
      com.garrarix.b3.boi1.metadata.IParameterMetadata [] parameters21 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
      primalObject = factory.createPrimalObjectMetadata("double", "r8", null);
      
      parameters21[0] = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "_double2_", primalObject, null);
      // Slot 20 holds set_double2_.
      methods[methodIdx++] = factory.createMethodMetadata("set_double2_", parameters21, null, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(struct.class, 22, new int[]{ m__double2_, 6 }, new String[]{"_double2_"}, null), null);
      
      
      // -----------------  END _double2_ -----------------
      
      
      // -----------------  _string2_ -----------------

      //   -----------------  get_string2_  -----------------
      // 
      com.garrarix.b3.boi1.metadata.IParameterMetadata [] parameters22 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
      // string2's methods take slots 21 to 23.
      primalObject = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
      
      parameter = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "_string2_", primalObject, null);
      // Index 7 with code 7.
      methods[methodIdx++] = factory.createMethodMetadata("get_string2_", parameters22, parameter, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(struct.class, 18, new int[]{ m__string2_, 7 }, null, null), null);
      
      
      //   -----------------  has_string2_  -----------------
      // 
      com.garrarix.b3.boi1.metadata.IParameterMetadata [] parameters23 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
      primalObject = factory.createPrimalObjectMetadata("boolean", "boolean", null);
      
      parameter = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "has_string2_", primalObject, null);
      // Slot 22 holds has_string2_.
      methods[methodIdx++] = factory.createMethodMetadata("has_string2_", parameters23, parameter, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(struct.class, 19, new int[]{ m__string2_, }, null, null), null);
      
      
      //   -----------------  set_string2_  -----------------
      // 
      com.garrarix.b3.boi1.metadata.IParameterMetadata [] parameters24 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
      primalObject = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
      
      parameters24[0] = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "_string2_", primalObject, null);
      // Slot 23 holds set_string2_.
      methods[methodIdx++] = factory.createMethodMetadata("set_string2_", parameters24, null, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(struct.class, 22, new int[]{ m__string2_, 7 }, new String[]{"_string2_"}, null), null);
      
      
      // -----------------  END _string2_ -----------------
      
      
      // -----------------  _date2_ -----------------

      //   -----------------  get_date2_  -----------------
      // 
      com.garrarix.b3.boi1.metadata.IParameterMetadata [] parameters25 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
      // date2's methods take slots 24 to 26, again labelled "date" over java.lang.String.
      primalObject = factory.createPrimalObjectMetadata("java.lang.String", "date", null);
      
      parameter = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "_date2_", primalObject, null);
      // Index 8 with code 7, matching get_date2_.
      methods[methodIdx++] = factory.createMethodMetadata("get_date2_", parameters25, parameter, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(struct.class, 18, new int[]{ m__date2_, 7 }, null, null), null);
      
      
      //   -----------------  has_date2_  -----------------
      // 
      com.garrarix.b3.boi1.metadata.IParameterMetadata [] parameters26 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
      primalObject = factory.createPrimalObjectMetadata("boolean", "boolean", null);
      
      parameter = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "has_date2_", primalObject, null);
      // Slot 25 holds has_date2_.
      methods[methodIdx++] = factory.createMethodMetadata("has_date2_", parameters26, parameter, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(struct.class, 19, new int[]{ m__date2_, }, null, null), null);
      
      
      //   -----------------  set_date2_  -----------------
      // 
      com.garrarix.b3.boi1.metadata.IParameterMetadata [] parameters27 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
      primalObject = factory.createPrimalObjectMetadata("java.lang.String", "date", null);
      
      parameters27[0] = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "_date2_", primalObject, null);
      // Slot 26 holds set_date2_.
      methods[methodIdx++] = factory.createMethodMetadata("set_date2_", parameters27, null, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(struct.class, 22, new int[]{ m__date2_, 7 }, new String[]{"_date2_"}, null), null);
      
      
      // -----------------  END _date2_ -----------------
      
      
      // -----------------  _datetime2_ -----------------

      //   -----------------  get_datetime2_  -----------------
      // 
      com.garrarix.b3.boi1.metadata.IParameterMetadata [] parameters28 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
      // datetime2's methods take the last three slots, 27 to 29.
      primalObject = factory.createPrimalObjectMetadata("java.util.Date", "dateTime", null);
      
      parameter = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "_datetime2_", primalObject, null);
      // Index 9 with code 10.
      methods[methodIdx++] = factory.createMethodMetadata("get_datetime2_", parameters28, parameter, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(struct.class, 18, new int[]{ m__datetime2_, 10 }, null, null), null);
      
      
      //   -----------------  has_datetime2_  -----------------
      // 
      com.garrarix.b3.boi1.metadata.IParameterMetadata [] parameters29 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
      primalObject = factory.createPrimalObjectMetadata("boolean", "boolean", null);
      
      parameter = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "has_datetime2_", primalObject, null);
      // Slot 28 holds has_datetime2_.
      methods[methodIdx++] = factory.createMethodMetadata("has_datetime2_", parameters29, parameter, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(struct.class, 19, new int[]{ m__datetime2_, }, null, null), null);
      
      
      //   -----------------  set_datetime2_  -----------------
      // 
      com.garrarix.b3.boi1.metadata.IParameterMetadata [] parameters30 = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
      primalObject = factory.createPrimalObjectMetadata("java.util.Date", "dateTime", null);
      
      parameters30[0] = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "_datetime2_", primalObject, null);
      // Slot 29 is the last; after it methodIdx equals methods.length, 30.
      methods[methodIdx++] = factory.createMethodMetadata("set_datetime2_", parameters30, null, com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(struct.class, 22, new int[]{ m__datetime2_, 10 }, new String[]{"_datetime2_"}, null), null);
      
      
      // -----------------  END _datetime2_ -----------------
      
      
      //
      // Add primal or object members to the metadata.
      //
            
      // -----------------  _long1_ -----------------
      
      
      primalObject = factory.createPrimalObjectMetadata("int", "i4", null);
      // The same pair of 1s appears both in the member metadata and in the accessor. The accessor
      // receives the same type code (3) and index that get_long1_ uses, plus -1 and the tag.
      member = factory.createPrimalMemberMetadata("_long1_", primalObject, 1, 1, com.garrarix.b3.boi1.BusinessObject.createPrimalMemberAccessor(struct.class, primalObject, 3, 1, 1, m__long1_, -1, "_long1_"), null, false, false);
      // The slot number is written as a literal and equals m__long1_, so reordering indices means
      // updating these literals too.
      members[0]= member;

      // -----------------  END _long1_ -----------------
      
      
      // -----------------  _double1_ -----------------
      
      
      primalObject = factory.createPrimalObjectMetadata("double", "r8", null);
      // Code 6 and index 1, as in get_double1_.
      member = factory.createPrimalMemberMetadata("_double1_", primalObject, 1, 1, com.garrarix.b3.boi1.BusinessObject.createPrimalMemberAccessor(struct.class, primalObject, 6, 1, 1, m__double1_, -1, "_double1_"), null, false, false);
      members[1]= member;

      // -----------------  END _double1_ -----------------
      
      
      // -----------------  _string1_ -----------------
      
      
      primalObject = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
      // Code 7 and index 2.
      member = factory.createPrimalMemberMetadata("_string1_", primalObject, 1, 1, com.garrarix.b3.boi1.BusinessObject.createPrimalMemberAccessor(struct.class, primalObject, 7, 1, 1, m__string1_, -1, "_string1_"), null, false, false);
      members[2]= member;

      // -----------------  END _string1_ -----------------
      
      
      // -----------------  _date1_ -----------------
      
      
      primalObject = factory.createPrimalObjectMetadata("java.lang.String", "date", null);
      // The date member again pairs "date" with java.lang.String and uses code 7.
      member = factory.createPrimalMemberMetadata("_date1_", primalObject, 1, 1, com.garrarix.b3.boi1.BusinessObject.createPrimalMemberAccessor(struct.class, primalObject, 7, 1, 1, m__date1_, -1, "_date1_"), null, false, false);
      members[3]= member;

      // -----------------  END _date1_ -----------------
      
      
      // -----------------  _datetime1_ -----------------
      
      
      primalObject = factory.createPrimalObjectMetadata("java.util.Date", "dateTime", null);
      // Code 10 and index 4, matching get_datetime1_.
      member = factory.createPrimalMemberMetadata("_datetime1_", primalObject, 1, 1, com.garrarix.b3.boi1.BusinessObject.createPrimalMemberAccessor(struct.class, primalObject, 10, 1, 1, m__datetime1_, -1, "_datetime1_"), null, false, false);
      members[4]= member;

      // -----------------  END _datetime1_ -----------------
      
      
      // -----------------  _long2_ -----------------
      
      
      primalObject = factory.createPrimalObjectMetadata("int", "i4", null);
      // Second group starts at slot 5 with code 3.
      member = factory.createPrimalMemberMetadata("_long2_", primalObject, 1, 1, com.garrarix.b3.boi1.BusinessObject.createPrimalMemberAccessor(struct.class, primalObject, 3, 1, 1, m__long2_, -1, "_long2_"), null, false, false);
      members[5]= member;

      // -----------------  END _long2_ -----------------
      
      
      // -----------------  _double2_ -----------------
      
      
      primalObject = factory.createPrimalObjectMetadata("double", "r8", null);
      // Code 6 and index 6.
      member = factory.createPrimalMemberMetadata("_double2_", primalObject, 1, 1, com.garrarix.b3.boi1.BusinessObject.createPrimalMemberAccessor(struct.class, primalObject, 6, 1, 1, m__double2_, -1, "_double2_"), null, false, false);
      members[6]= member;

      // -----------------  END _double2_ -----------------
      
      
      // -----------------  _string2_ -----------------
      
      
      primalObject = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
      // Code 7 and index 7.
      member = factory.createPrimalMemberMetadata("_string2_", primalObject, 1, 1, com.garrarix.b3.boi1.BusinessObject.createPrimalMemberAccessor(struct.class, primalObject, 7, 1, 1, m__string2_, -1, "_string2_"), null, false, false);
      members[7]= member;

      // -----------------  END _string2_ -----------------
      
      
      // -----------------  _date2_ -----------------
      
      
      primalObject = factory.createPrimalObjectMetadata("java.lang.String", "date", null);
      // Code 7 and index 8, labelled "date".
      member = factory.createPrimalMemberMetadata("_date2_", primalObject, 1, 1, com.garrarix.b3.boi1.BusinessObject.createPrimalMemberAccessor(struct.class, primalObject, 7, 1, 1, m__date2_, -1, "_date2_"), null, false, false);
      members[8]= member;

      // -----------------  END _date2_ -----------------
      
      
      // -----------------  _datetime2_ -----------------
      
      
      primalObject = factory.createPrimalObjectMetadata("java.util.Date", "dateTime", null);
      // Code 10 and index 9; members is full after this entry.
      member = factory.createPrimalMemberMetadata("_datetime2_", primalObject, 1, 1, com.garrarix.b3.boi1.BusinessObject.createPrimalMemberAccessor(struct.class, primalObject, 10, 1, 1, m__datetime2_, -1, "_datetime2_"), null, false, false);
      members[9]= member;

      // -----------------  END _datetime2_ -----------------
      
      
      // ----------------- struct -----------------
      
      /*
       * Create the business object metadata.
       */
      s_metadata = factory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.javapackagetest.struct.struct", _TAG_NAME, methods, members, null, false);      
    }
    // The same object is returned on every call once it has been built.
    return s_metadata;
  }
}
