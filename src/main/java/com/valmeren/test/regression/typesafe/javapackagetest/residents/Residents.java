/*
 * Defines a typed business object with eight primitive-valued members: birthDate, christianName,
 * function, lastName, salary, status, streetCode and date. Each member is identified by a fixed
 * slot index and a short tag string. A static block registers the class with the BusinessObject
 * base and builds one tag-to-index table. That table is shared by every instance, and the
 * constructor hands it to the base. Each member has a getter, a has-check and a setter, and all
 * three forward the member's slot index to inherited BusinessObject methods. retrieveMetadata
 * builds a metadata graph once, on its first call, and caches it. That graph holds 24 method
 * descriptors and 8 member descriptors, and each one points back to the same slot indexes, type
 * codes and tags.
 */
package com.valmeren.test.regression.typesafe.javapackagetest.residents;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.util.Date;
import java.util.Dictionary;
import java.util.Hashtable;

/**
 * Model for business object 'Residents'.
 */
public class Residents extends BusinessObject
{
   /** The tag name of the associated business object */
   public static final String _TAG_NAME = "tmboa110";
   
   /**
    * Slot indexes for the eight members, numbered 0 to 7 with no gaps. Each index is used in five
    * places that must agree: the getter, setter and has-check calls, the tag table entry, and the
    * member's position in the metadata arrays. Changing or reordering one value without the others
    * would make a tag, an accessor or a metadata entry point at the wrong slot.
    */
   private static final int  m_birthDate          =  0; /*birthDate*/
   private static final int  m_christianName      =  1; /*christianName*/
   private static final int  m_function           =  2; /*function*/
   private static final int  m_lastName           =  3; /*lastName*/
   private static final int  m_salary             =  4; /*salary*/
   private static final int  m_status             =  5; /*status*/
   private static final int  m_streetCode         =  6; /*streetCode*/
   private static final int  m_date               =  7; /*date*/
   /**
    * The number of member slots. It sets the initial capacity of the tag table and the length of
    * memberMetadatas, and it is passed to the base constructor. It must equal the highest slot
    * index plus one (7 + 1 = 8), so adding a member means raising it.
    */
   private static final int  s_memberCount        =  8;
   /**
    * There are no vector elements, so s_classElements is created with length zero and the base
    * constructor receives a count of 0.
    */
   private static final int  s_vectorCount        =  0;
         
   /**
    * Maps each member tag to an int array whose first entry is the slot index. It is filled once
    * in the static block and then shared by all instances through the constructor. Because it is a
    * Hashtable, a duplicate tag key would silently replace the earlier entry.
    */
   private static final Dictionary   s_elementsByTagName = new Hashtable(s_memberCount);
   /**
    * Has length s_vectorCount, which is zero here, so it holds no classes. It is still passed to
    * the base constructor to keep the argument list complete.
    */
   private static final Class[]      s_classElements     = new Class[s_vectorCount];
   
   /**
    * Tag strings, one per member. Each tag is used as the key in s_elementsByTagName, as the last
    * argument of the member's setter, in the setter's method adapter, and in the member accessor
    * in retrieveMetadata. The tags must stay unique, or the table above would lose an entry.
    */
   private static final String   TAG_birthDate          = "bdat";
   private static final String   TAG_christianName      = "cnam";
   private static final String   TAG_function           = "func";
   private static final String   TAG_lastName           = "lnam";
   private static final String   TAG_salary             = "sala";
   private static final String   TAG_status             = "stat";
   private static final String   TAG_streetCode         = "strc";
   private static final String   TAG_date               = "utcd";
   
   /**
    * Cache for the metadata graph. It stays null until the first call to retrieveMetadata and
    * holds the same object after that.
    */
   private static IBusinessObjectMetadata    s_metadata = null;
   
   static
   {
      // Registers this class with the base, giving the class tag, the short name and the fully
      // qualified name, plus an empty Class array. Because this runs in the static initializer, it
      // has happened before any constructor or static method of Residents runs. initializeClass
      // depends on exactly that to trigger it.
      BusinessObject.putBusinessObjectInfo( Residents.class
                                          , new String[] { _TAG_NAME
                                                         , "Residents"
                                                         , "com.valmeren.test.regression.typesafe.javapackagetest.residents.Residents"
                                                         }
                                          , new Class[0]
                                          );

      // Each entry pairs a tag with the array {slotIndex, -1, -1}. All eight entries use the same
      // two trailing -1 values. Only the first entry varies, and it must match the m_ constant of
      // the same member.
      s_elementsByTagName.put( TAG_birthDate       ,new int[] { m_birthDate      , -1, -1 } );
      s_elementsByTagName.put( TAG_christianName   ,new int[] { m_christianName  , -1, -1 } );
      s_elementsByTagName.put( TAG_function        ,new int[] { m_function       , -1, -1 } );
      s_elementsByTagName.put( TAG_lastName        ,new int[] { m_lastName       , -1, -1 } );
      s_elementsByTagName.put( TAG_salary          ,new int[] { m_salary         , -1, -1 } );
      s_elementsByTagName.put( TAG_status          ,new int[] { m_status         , -1, -1 } );
      s_elementsByTagName.put( TAG_streetCode      ,new int[] { m_streetCode     , -1, -1 } );
      s_elementsByTagName.put( TAG_date            ,new int[] { m_date           , -1, -1 } );
   }

   /** 
    * Creates a new Residents without any initial data. 
    * No EIB data is supplied for the Residents. To set the data use one 
    * of the setXXX-methods.
    */
   public Residents()
   {
      // Passes the class tag, the slot and vector counts, and the two shared static structures to
      // the base. Every instance therefore uses the same tag table, with no per-instance copy. The
      // false flag is the same for all Residents objects created here.
      super( _TAG_NAME
           , s_memberCount
           , s_vectorCount
           , s_classElements
           , s_elementsByTagName
           , false
           );
   }
   
   /**
    * Gets the FieldInfo 'birthDate' (type: java.lang.String).
    * @return FieldInfo 'birthDate'
    * @see #hasBirthDate()
    */
   public String getBirthDate()
   {
      // Reads slot m_birthDate with type code 7 and returns it as a String. The same code 7
      // appears in this member's getter adapter, setter adapter and member accessor in
      // retrieveMetadata, so all four must be changed together.
      return getMemberElementPrimal( m_birthDate, 7 ).getString();
   }

   /**
    * Indicates whether the Residents has the FieldInfo 'birthDate'.
    * @return true, if the FieldInfo 'birthDate' was found, otherwise false.
    * @see #getBirthDate()
    */
   public boolean hasBirthDate()
   {
      // Passes only the slot index to the inherited hasMethod. Unlike the getter, no type code is
      // involved, and the has-adapter in retrieveMetadata likewise receives just {m_birthDate}.
      return hasMethod( m_birthDate );
   }

   /**
    * Sets the FieldInfo 'birthDate' (type: java.lang.String).
    * @param birthDate
    * @see #getBirthDate()
    */
   public void setBirthDate( String birthDate )
   {
      // Wraps the value with the String overload of PrimalVal.getInstance, then stores it in slot
      // m_birthDate together with TAG_birthDate. This gives the base both the slot and the tag
      // under which the element is written.
      setMemberBusinessElementPrimal( m_birthDate, BusinessObject.PrimalVal.getInstance( birthDate ), TAG_birthDate );
   }

   /**
    * Gets the FieldInfo 'christianName' (type: java.lang.String).
    * @return FieldInfo 'christianName'
    * @see #hasChristianName()
    */
   public String getChristianName()
   {
      // Same pattern as getBirthDate: slot m_christianName is read with type code 7 and converted
      // with getString.
      return getMemberElementPrimal( m_christianName, 7 ).getString();
   }

   /**
    * Indicates whether the Residents has the FieldInfo 'christianName'.
    * @return true, if the FieldInfo 'christianName' was found, otherwise false.
    * @see #getChristianName()
    */
   public boolean hasChristianName()
   {
      // Has-check for slot 1. It follows the same pattern as the other members, differing only in
      // the index.
      return hasMethod( m_christianName );
   }

   /**
    * Sets the FieldInfo 'christianName' (type: java.lang.String).
    * @param christianName
    * @see #getChristianName()
    */
   public void setChristianName( String christianName )
   {
      // Stores the wrapped String at slot 1 under the tag TAG_christianName.
      setMemberBusinessElementPrimal( m_christianName, BusinessObject.PrimalVal.getInstance( christianName ), TAG_christianName );
   }

   /**
    * Gets the FieldInfo 'function' (type: java.lang.String).
    * @return FieldInfo 'function'
    * @see #hasFunction()
    */
   public String getFunction()
   {
      // Slot 2 is read with type code 7, the code shared by all four String members.
      return getMemberElementPrimal( m_function, 7 ).getString();
   }

   /**
    * Indicates whether the Residents has the FieldInfo 'function'.
    * @return true, if the FieldInfo 'function' was found, otherwise false.
    * @see #getFunction()
    */
   public boolean hasFunction()
   {
      return hasMethod( m_function );
   }

   /**
    * Sets the FieldInfo 'function' (type: java.lang.String).
    * @param function
    * @see #getFunction()
    */
   public void setFunction( String function )
   {
      // The slot index and tag passed here must be the same pair that the static block registers
      // for TAG_function.
      setMemberBusinessElementPrimal( m_function, BusinessObject.PrimalVal.getInstance( function ), TAG_function );
   }

   /**
    * Gets the FieldInfo 'lastName' (type: java.lang.String).
    * @return FieldInfo 'lastName'
    * @see #hasLastName()
    */
   public String getLastName()
   {
      // Slot 3 is read with type code 7 and returned as a String.
      return getMemberElementPrimal( m_lastName, 7 ).getString();
   }

   /**
    * Indicates whether the Residents has the FieldInfo 'lastName'.
    * @return true, if the FieldInfo 'lastName' was found, otherwise false.
    * @see #getLastName()
    */
   public boolean hasLastName()
   {
      return hasMethod( m_lastName );
   }

   /**
    * Sets the FieldInfo 'lastName' (type: java.lang.String).
    * @param lastName
    * @see #getLastName()
    */
   public void setLastName( String lastName )
   {
      // Writes slot m_lastName under TAG_lastName. The pair matches entry 3 of the tag table.
      setMemberBusinessElementPrimal( m_lastName, BusinessObject.PrimalVal.getInstance( lastName ), TAG_lastName );
   }

   /**
    * Gets the FieldInfo 'salary' (type: double).
    * @return FieldInfo 'salary'
    * @see #hasSalary()
    */
   public double getSalary()
   {
      // salary is the only double member. It is read with type code 6 and converted with
      // getDouble. Code 6 is repeated in its getter and setter adapters and in its member
      // accessor.
      return getMemberElementPrimal( m_salary, 6 ).getDouble();
   }

   /**
    * Indicates whether the Residents has the FieldInfo 'salary'.
    * @return true, if the FieldInfo 'salary' was found, otherwise false.
    * @see #getSalary()
    */
   public boolean hasSalary()
   {
      return hasMethod( m_salary );
   }

   /**
    * Sets the FieldInfo 'salary' (type: double).
    * @param salary
    * @see #getSalary()
    */
   public void setSalary( double salary )
   {
      // The primitive double selects the double overload of PrimalVal.getInstance, so the value
      // reaches the base without passing through a String.
      setMemberBusinessElementPrimal( m_salary, BusinessObject.PrimalVal.getInstance( salary ), TAG_salary );
   }

   /**
    * Gets the FieldInfo 'status' (type: int).
    * @return FieldInfo 'status'
    * @see #hasStatus()
    */
   public int getStatus()
   {
      // status is read with type code 3 and converted with getInt. streetCode, the other int
      // member, uses the same code.
      return getMemberElementPrimal( m_status, 3 ).getInt();
   }

   /**
    * Indicates whether the Residents has the FieldInfo 'status'.
    * @return true, if the FieldInfo 'status' was found, otherwise false.
    * @see #getStatus()
    */
   public boolean hasStatus()
   {
      return hasMethod( m_status );
   }

   /**
    * Sets the FieldInfo 'status' (type: int).
    * @param status
    * @see #getStatus()
    */
   public void setStatus( int status )
   {
      // The int overload of PrimalVal.getInstance wraps the status value before it is stored at
      // slot 5.
      setMemberBusinessElementPrimal( m_status, BusinessObject.PrimalVal.getInstance( status ), TAG_status );
   }

   /**
    * Gets the FieldInfo 'streetCode' (type: int).
    * @return FieldInfo 'streetCode'
    * @see #hasStreetCode()
    */
   public int getStreetCode()
   {
      // Type code 3 is shared with getStatus. Both int members read their value this way,
      // differing only in the slot index (6 here, 5 for status).
      return getMemberElementPrimal( m_streetCode, 3 ).getInt();
   }

   /**
    * Indicates whether the Residents has the FieldInfo 'streetCode'.
    * @return true, if the FieldInfo 'streetCode' was found, otherwise false.
    * @see #getStreetCode()
    */
   public boolean hasStreetCode()
   {
      return hasMethod( m_streetCode );
   }

   /**
    * Sets the FieldInfo 'streetCode' (type: int).
    * @param streetCode
    * @see #getStreetCode()
    */
   public void setStreetCode( int streetCode )
   {
      // Stores the int at slot 6 under TAG_streetCode.
      setMemberBusinessElementPrimal( m_streetCode, BusinessObject.PrimalVal.getInstance( streetCode ), TAG_streetCode );
   }

   /**
    * Gets the FieldInfo 'date' (type: java.util.Date).
    * @return FieldInfo 'date'
    * @see #hasDate()
    */
   public Date getDate()
   {
      // date is the only java.util.Date member. It is read with type code 10 and converted with
      // getDate.
      return getMemberElementPrimal( m_date, 10 ).getDate();
   }

   /**
    * Indicates whether the Residents has the FieldInfo 'date'.
    * @return true, if the FieldInfo 'date' was found, otherwise false.
    * @see #getDate()
    */
   public boolean hasDate()
   {
      return hasMethod( m_date );
   }

   /**
    * Sets the FieldInfo 'date' (type: java.util.Date).
    * @param date
    * @see #getDate()
    */
   public void setDate( Date date )
   {
      // The Date overload of PrimalVal.getInstance wraps the value. It is stored at slot 7, the
      // last slot, under TAG_date.
      setMemberBusinessElementPrimal( m_date, BusinessObject.PrimalVal.getInstance( date ), TAG_date );
   }

   /**
    * Does nothing; calling it only makes sure the class is loaded.
    */
   public static void initializeClass()
   {
   }

   /**
    * Retrieves the metadata of this BO.
    */
   public static IBusinessObjectMetadata retrieveMetadata()
   {
      // Builds the metadata graph only while the cache is empty. After the assignment at the end
      // of this block, every later call skips straight to the return and gets the same object.
      if( s_metadata == null )
      {
         // Sized for three methods per member: 8 members times getter, has-check and setter gives
         // 24. Each member's methods sit at positions 3*slot, 3*slot+1 and 3*slot+2. For salary,
         // with slot 4, that gives getSalary at 12, hasSalary at 13 and setSalary at 14.
         IMethodMetadata[]  methodMetadatas = new IMethodMetadata[24];
         // One descriptor per member, stored at the member's slot index, so its length is
         // s_memberCount.
         IMemberMetadata[]  memberMetadatas = new IMemberMetadata[s_memberCount];

         // The factory is fetched once from the base and used for every descriptor built below.
         IMetadataFactory                    factory                 = BusinessObject.getMetadataFactory();
         // Scratch variables shared by all the blocks below. Each block assigns every variable it
         // uses before reading it, so nothing carries over from the previous member. The setter
         // blocks reset parameterMetadata to null on purpose, because that variable then serves as
         // the null return descriptor.
         IPrimalObjectMetadata               paramType               = null;
         IParameterMetadata[]                parameterMetadatas      = null;
         IPrimalObjectMetadata               objectType              = null;
         IParameterMetadata                  parameterMetadata       = null; 
         IPrimalObjectMetadata               elementType             = null;

         // method 'Residents.getBirthDate' 
         {
            // no parameters
            parameterMetadatas   = new IParameterMetadata[0];
            // parameter 'return'
            paramType            = factory.createPrimalObjectMetadata( "java.lang.String", "date", null );
            // objectType is simply an alias for paramType. The parameter descriptor is built from
            // this same object.
            objectType           = paramType;
            // The return descriptor uses SCOPE_OUT and takes the member name, not the method name,
            // as its parameter name. Getters follow this pattern, while has-checks use the method
            // name.
            parameterMetadata    = factory.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "birthDate", objectType, null );
            // Stored at position 0, which is 3 times slot 0. The getter adapter receives {slot,
            // type code}, the same pair the Java getter passes to getMemberElementPrimal. All
            // eight getter adapters share the adapter code 18.
            methodMetadatas[0]   = factory.createMethodMetadata( "getBirthDate", parameterMetadatas, parameterMetadata, BusinessObject.createBoMethodAdapter( Residents.class, 18, new int[] { m_birthDate, 7 }, null, null ), null );
         }

         // method 'Residents.hasBirthDate' 
         {
            // no parameters
            parameterMetadatas   = new IParameterMetadata[0];
            // parameter 'return'
            paramType            = factory.createPrimalObjectMetadata( "boolean", "boolean", null );
            // Every has-check declares the same boolean return type, independent of the member's
            // own type.
            objectType           = paramType;
            parameterMetadata    = factory.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "hasBirthDate", objectType, null );
            // The has-adapter uses code 19 and receives only the slot index, matching the single
            // argument that hasBirthDate passes to hasMethod.
            methodMetadatas[1]   = factory.createMethodMetadata( "hasBirthDate", parameterMetadatas, parameterMetadata, BusinessObject.createBoMethodAdapter( Residents.class, 19, new int[] { m_birthDate }, null, null ), null );
         }

         // method 'Residents.setBirthDate' 
         {
            // parameter 'birthDate'
            parameterMetadatas   = new IParameterMetadata[1];
            // birthDate pairs java.lang.String with the second name "date", whereas the other
            // String members use "string". The Java getter still reads it with type code 7, the
            // same code as the other String members.
            paramType            = factory.createPrimalObjectMetadata( "java.lang.String", "date", null );
            objectType           = paramType;
            // A setter's single argument is described with SCOPE_IN. Its name matches the member
            // name.
            parameterMetadata    = factory.createParameterMetadata( IParameterMetadata.SCOPE_IN, "birthDate", objectType, null );
            // The array has length 1 here, so the argument goes at position 0. The getter and
            // has-check blocks instead pass an empty array.
            parameterMetadatas[0]= parameterMetadata;
            // no return value
            parameterMetadata    = null;
            // Stored at position 2, which is 3 times 0 plus 2. Setter adapters use code 22 and
            // take {slot, type code} plus a one-element tag array. The tag array mirrors the third
            // argument the Java setter passes to setMemberBusinessElementPrimal.
            methodMetadatas[2]   = factory.createMethodMetadata( "setBirthDate", parameterMetadatas, parameterMetadata, BusinessObject.createBoMethodAdapter( Residents.class, 22, new int[] { m_birthDate, 7 }, new String[] { TAG_birthDate }, null ), null );
         }

         // method 'Residents.getChristianName' 
         {
            // no parameters
            parameterMetadatas   = new IParameterMetadata[0];
            // parameter 'return'
            paramType            = factory.createPrimalObjectMetadata( "java.lang.String", "string", null );
            objectType           = paramType;
            parameterMetadata    = factory.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "christianName", objectType, null );
            // Stored at position 3, the first of christianName's three positions (3 times slot 1).
            methodMetadatas[3]   = factory.createMethodMetadata( "getChristianName", parameterMetadatas, parameterMetadata, BusinessObject.createBoMethodAdapter( Residents.class, 18, new int[] { m_christianName, 7 }, null, null ), null );
         }

         // method 'Residents.hasChristianName' 
         {
            // no parameters
            parameterMetadatas   = new IParameterMetadata[0];
            // parameter 'return'
            paramType            = factory.createPrimalObjectMetadata( "boolean", "boolean", null );
            objectType           = paramType;
            parameterMetadata    = factory.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "hasChristianName", objectType, null );
            // Position 4 is christianName's has-check. Its adapter receives only slot 1.
            methodMetadatas[4]   = factory.createMethodMetadata( "hasChristianName", parameterMetadatas, parameterMetadata, BusinessObject.createBoMethodAdapter( Residents.class, 19, new int[] { m_christianName }, null, null ), null );
         }

         // method 'Residents.setChristianName' 
         {
            // parameter 'christianName'
            parameterMetadatas   = new IParameterMetadata[1];
            paramType            = factory.createPrimalObjectMetadata( "java.lang.String", "string", null );
            objectType           = paramType;
            parameterMetadata    = factory.createParameterMetadata( IParameterMetadata.SCOPE_IN, "christianName", objectType, null );
            parameterMetadatas[0]= parameterMetadata;
            // no return value
            parameterMetadata    = null;
            // Position 5 completes christianName's triple. The setter adapter carries
            // TAG_christianName and type code 7.
            methodMetadatas[5]   = factory.createMethodMetadata( "setChristianName", parameterMetadatas, parameterMetadata, BusinessObject.createBoMethodAdapter( Residents.class, 22, new int[] { m_christianName, 7 }, new String[] { TAG_christianName }, null ), null );
         }

         // method 'Residents.getFunction' 
         {
            // no parameters
            parameterMetadatas   = new IParameterMetadata[0];
            // parameter 'return'
            paramType            = factory.createPrimalObjectMetadata( "java.lang.String", "string", null );
            objectType           = paramType;
            parameterMetadata    = factory.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "function", objectType, null );
            // function is slot 2, so its getter lands at position 6.
            methodMetadatas[6]   = factory.createMethodMetadata( "getFunction", parameterMetadatas, parameterMetadata, BusinessObject.createBoMethodAdapter( Residents.class, 18, new int[] { m_function, 7 }, null, null ), null );
         }

         // method 'Residents.hasFunction' 
         {
            // no parameters
            parameterMetadatas   = new IParameterMetadata[0];
            // parameter 'return'
            paramType            = factory.createPrimalObjectMetadata( "boolean", "boolean", null );
            objectType           = paramType;
            parameterMetadata    = factory.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "hasFunction", objectType, null );
            // Position 7 is function's has-check.
            methodMetadatas[7]   = factory.createMethodMetadata( "hasFunction", parameterMetadatas, parameterMetadata, BusinessObject.createBoMethodAdapter( Residents.class, 19, new int[] { m_function }, null, null ), null );
         }

         // method 'Residents.setFunction' 
         {
            // parameter 'function'
            parameterMetadatas   = new IParameterMetadata[1];
            paramType            = factory.createPrimalObjectMetadata( "java.lang.String", "string", null );
            objectType           = paramType;
            parameterMetadata    = factory.createParameterMetadata( IParameterMetadata.SCOPE_IN, "function", objectType, null );
            parameterMetadatas[0]= parameterMetadata;
            // no return value
            parameterMetadata    = null;
            // Position 8 is function's setter. The tag array must hold the same tag the Java
            // setter uses.
            methodMetadatas[8]   = factory.createMethodMetadata( "setFunction", parameterMetadatas, parameterMetadata, BusinessObject.createBoMethodAdapter( Residents.class, 22, new int[] { m_function, 7 }, new String[] { TAG_function }, null ), null );
         }

         // method 'Residents.getLastName' 
         {
            // no parameters
            parameterMetadatas   = new IParameterMetadata[0];
            // parameter 'return'
            paramType            = factory.createPrimalObjectMetadata( "java.lang.String", "string", null );
            objectType           = paramType;
            parameterMetadata    = factory.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "lastName", objectType, null );
            // lastName is slot 3, so its getter is at position 9.
            methodMetadatas[9]   = factory.createMethodMetadata( "getLastName", parameterMetadatas, parameterMetadata, BusinessObject.createBoMethodAdapter( Residents.class, 18, new int[] { m_lastName, 7 }, null, null ), null );
         }

         // method 'Residents.hasLastName' 
         {
            // no parameters
            parameterMetadatas   = new IParameterMetadata[0];
            // parameter 'return'
            paramType            = factory.createPrimalObjectMetadata( "boolean", "boolean", null );
            objectType           = paramType;
            parameterMetadata    = factory.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "hasLastName", objectType, null );
            // Position 10 is lastName's has-check.
            methodMetadatas[10]  = factory.createMethodMetadata( "hasLastName", parameterMetadatas, parameterMetadata, BusinessObject.createBoMethodAdapter( Residents.class, 19, new int[] { m_lastName }, null, null ), null );
         }

         // method 'Residents.setLastName' 
         {
            // parameter 'lastName'
            parameterMetadatas   = new IParameterMetadata[1];
            paramType            = factory.createPrimalObjectMetadata( "java.lang.String", "string", null );
            objectType           = paramType;
            parameterMetadata    = factory.createParameterMetadata( IParameterMetadata.SCOPE_IN, "lastName", objectType, null );
            parameterMetadatas[0]= parameterMetadata;
            // no return value
            parameterMetadata    = null;
            // Position 11 is lastName's setter, with type code 7 and TAG_lastName.
            methodMetadatas[11]  = factory.createMethodMetadata( "setLastName", parameterMetadatas, parameterMetadata, BusinessObject.createBoMethodAdapter( Residents.class, 22, new int[] { m_lastName, 7 }, new String[] { TAG_lastName }, null ), null );
         }

         // method 'Residents.getSalary' 
         {
            // no parameters
            parameterMetadatas   = new IParameterMetadata[0];
            // parameter 'return'
            paramType            = factory.createPrimalObjectMetadata( "double", "r8", null );
            // salary is described as double with the second name "r8". The getter adapter below
            // carries type code 6.
            objectType           = paramType;
            parameterMetadata    = factory.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "salary", objectType, null );
            // Position 12 equals 3 times slot 4. The pair {m_salary, 6} must match the one used in
            // getSalary.
            methodMetadatas[12]  = factory.createMethodMetadata( "getSalary", parameterMetadatas, parameterMetadata, BusinessObject.createBoMethodAdapter( Residents.class, 18, new int[] { m_salary, 6 }, null, null ), null );
         }

         // method 'Residents.hasSalary' 
         {
            // no parameters
            parameterMetadatas   = new IParameterMetadata[0];
            // parameter 'return'
            paramType            = factory.createPrimalObjectMetadata( "boolean", "boolean", null );
            objectType           = paramType;
            parameterMetadata    = factory.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "hasSalary", objectType, null );
            // Position 13 is salary's has-check.
            methodMetadatas[13]  = factory.createMethodMetadata( "hasSalary", parameterMetadatas, parameterMetadata, BusinessObject.createBoMethodAdapter( Residents.class, 19, new int[] { m_salary }, null, null ), null );
         }

         // method 'Residents.setSalary' 
         {
            // parameter 'salary'
            parameterMetadatas   = new IParameterMetadata[1];
            paramType            = factory.createPrimalObjectMetadata( "double", "r8", null );
            objectType           = paramType;
            parameterMetadata    = factory.createParameterMetadata( IParameterMetadata.SCOPE_IN, "salary", objectType, null );
            parameterMetadatas[0]= parameterMetadata;
            // no return value
            parameterMetadata    = null;
            // Position 14 is salary's setter, with type code 6 and TAG_salary.
            methodMetadatas[14]  = factory.createMethodMetadata( "setSalary", parameterMetadatas, parameterMetadata, BusinessObject.createBoMethodAdapter( Residents.class, 22, new int[] { m_salary, 6 }, new String[] { TAG_salary }, null ), null );
         }

         // method 'Residents.getStatus' 
         {
            // no parameters
            parameterMetadatas   = new IParameterMetadata[0];
            // parameter 'return'
            paramType            = factory.createPrimalObjectMetadata( "int", "i4", null );
            // status is described as int with the second name "i4", and its adapters carry type
            // code 3.
            objectType           = paramType;
            parameterMetadata    = factory.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "status", objectType, null );
            // Position 15 equals 3 times slot 5.
            methodMetadatas[15]  = factory.createMethodMetadata( "getStatus", parameterMetadatas, parameterMetadata, BusinessObject.createBoMethodAdapter( Residents.class, 18, new int[] { m_status, 3 }, null, null ), null );
         }

         // method 'Residents.hasStatus' 
         {
            // no parameters
            parameterMetadatas   = new IParameterMetadata[0];
            // parameter 'return'
            paramType            = factory.createPrimalObjectMetadata( "boolean", "boolean", null );
            objectType           = paramType;
            parameterMetadata    = factory.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "hasStatus", objectType, null );
            // Position 16 is status's has-check.
            methodMetadatas[16]  = factory.createMethodMetadata( "hasStatus", parameterMetadatas, parameterMetadata, BusinessObject.createBoMethodAdapter( Residents.class, 19, new int[] { m_status }, null, null ), null );
         }

         // method 'Residents.setStatus' 
         {
            // parameter 'status'
            parameterMetadatas   = new IParameterMetadata[1];
            paramType            = factory.createPrimalObjectMetadata( "int", "i4", null );
            objectType           = paramType;
            parameterMetadata    = factory.createParameterMetadata( IParameterMetadata.SCOPE_IN, "status", objectType, null );
            parameterMetadatas[0]= parameterMetadata;
            // no return value
            parameterMetadata    = null;
            // Position 17 is status's setter, with type code 3.
            methodMetadatas[17]  = factory.createMethodMetadata( "setStatus", parameterMetadatas, parameterMetadata, BusinessObject.createBoMethodAdapter( Residents.class, 22, new int[] { m_status, 3 }, new String[] { TAG_status }, null ), null );
         }

         // method 'Residents.getStreetCode' 
         {
            // no parameters
            parameterMetadatas   = new IParameterMetadata[0];
            // parameter 'return'
            paramType            = factory.createPrimalObjectMetadata( "int", "i4", null );
            objectType           = paramType;
            parameterMetadata    = factory.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "streetCode", objectType, null );
            // streetCode is slot 6, so its getter is at position 18. It shares type code 3 with
            // status.
            methodMetadatas[18]  = factory.createMethodMetadata( "getStreetCode", parameterMetadatas, parameterMetadata, BusinessObject.createBoMethodAdapter( Residents.class, 18, new int[] { m_streetCode, 3 }, null, null ), null );
         }

         // method 'Residents.hasStreetCode' 
         {
            // no parameters
            parameterMetadatas   = new IParameterMetadata[0];
            // parameter 'return'
            paramType            = factory.createPrimalObjectMetadata( "boolean", "boolean", null );
            objectType           = paramType;
            parameterMetadata    = factory.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "hasStreetCode", objectType, null );
            // Position 19 is streetCode's has-check.
            methodMetadatas[19]  = factory.createMethodMetadata( "hasStreetCode", parameterMetadatas, parameterMetadata, BusinessObject.createBoMethodAdapter( Residents.class, 19, new int[] { m_streetCode }, null, null ), null );
         }

         // method 'Residents.setStreetCode' 
         {
            // parameter 'streetCode'
            parameterMetadatas   = new IParameterMetadata[1];
            paramType            = factory.createPrimalObjectMetadata( "int", "i4", null );
            objectType           = paramType;
            parameterMetadata    = factory.createParameterMetadata( IParameterMetadata.SCOPE_IN, "streetCode", objectType, null );
            parameterMetadatas[0]= parameterMetadata;
            // no return value
            parameterMetadata    = null;
            // Position 20 is streetCode's setter.
            methodMetadatas[20]  = factory.createMethodMetadata( "setStreetCode", parameterMetadatas, parameterMetadata, BusinessObject.createBoMethodAdapter( Residents.class, 22, new int[] { m_streetCode, 3 }, new String[] { TAG_streetCode }, null ), null );
         }

         // method 'Residents.getDate' 
         {
            // no parameters
            parameterMetadatas   = new IParameterMetadata[0];
            // parameter 'return'
            paramType            = factory.createPrimalObjectMetadata( "java.util.Date", "dateTime", null );
            // date is described as java.util.Date with the second name "dateTime", and its
            // adapters carry type code 10.
            objectType           = paramType;
            parameterMetadata    = factory.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "date", objectType, null );
            // Position 21 equals 3 times slot 7, the last member.
            methodMetadatas[21]  = factory.createMethodMetadata( "getDate", parameterMetadatas, parameterMetadata, BusinessObject.createBoMethodAdapter( Residents.class, 18, new int[] { m_date, 10 }, null, null ), null );
         }

         // method 'Residents.hasDate' 
         {
            // no parameters
            parameterMetadatas   = new IParameterMetadata[0];
            // parameter 'return'
            paramType            = factory.createPrimalObjectMetadata( "boolean", "boolean", null );
            objectType           = paramType;
            parameterMetadata    = factory.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "hasDate", objectType, null );
            // Position 22 is date's has-check.
            methodMetadatas[22]  = factory.createMethodMetadata( "hasDate", parameterMetadatas, parameterMetadata, BusinessObject.createBoMethodAdapter( Residents.class, 19, new int[] { m_date }, null, null ), null );
         }

         // method 'Residents.setDate' 
         {
            // parameter 'date'
            parameterMetadatas   = new IParameterMetadata[1];
            paramType            = factory.createPrimalObjectMetadata( "java.util.Date", "dateTime", null );
            objectType           = paramType;
            parameterMetadata    = factory.createParameterMetadata( IParameterMetadata.SCOPE_IN, "date", objectType, null );
            parameterMetadatas[0]= parameterMetadata;
            // no return value
            parameterMetadata    = null;
            // Position 23 is the last entry. After this, all 24 positions are filled, so no null
            // remains in methodMetadatas.
            methodMetadatas[23]  = factory.createMethodMetadata( "setDate", parameterMetadatas, parameterMetadata, BusinessObject.createBoMethodAdapter( Residents.class, 22, new int[] { m_date, 10 }, new String[] { TAG_date }, null ), null );
         }

         // member 'Residents.birthDate'
         {
            // A new element type is created for each member. No metadata object is shared between
            // the method blocks and the member blocks.
            elementType          = factory.createPrimalObjectMetadata( "java.lang.String", "date", null );
            // Stored at memberMetadatas[m_birthDate], that is, index 0. The accessor repeats the
            // type code 7, the slot index and the tag used by the getter and setter, so all of
            // them address the same slot. The values 1, 1, -1 and false, false are identical
            // across all eight members.
            memberMetadatas[0]   = factory.createPrimalMemberMetadata( "birthDate", elementType, 1, 1, BusinessObject.createPrimalMemberAccessor( Residents.class, elementType, 7, 1, 1, m_birthDate, -1, TAG_birthDate ), null, false, false );
         }

         // member 'Residents.christianName'
         {
            elementType          = factory.createPrimalObjectMetadata( "java.lang.String", "string", null );
            // Index 1, with String type code 7 and TAG_christianName.
            memberMetadatas[1]   = factory.createPrimalMemberMetadata( "christianName", elementType, 1, 1, BusinessObject.createPrimalMemberAccessor( Residents.class, elementType, 7, 1, 1, m_christianName, -1, TAG_christianName ), null, false, false );
         }

         // member 'Residents.function'
         {
            elementType          = factory.createPrimalObjectMetadata( "java.lang.String", "string", null );
            // Index 2, with the same accessor shape as the other String members.
            memberMetadatas[2]   = factory.createPrimalMemberMetadata( "function", elementType, 1, 1, BusinessObject.createPrimalMemberAccessor( Residents.class, elementType, 7, 1, 1, m_function, -1, TAG_function ), null, false, false );
         }

         // member 'Residents.lastName'
         {
            elementType          = factory.createPrimalObjectMetadata( "java.lang.String", "string", null );
            // Index 3 is the last of the four String members.
            memberMetadatas[3]   = factory.createPrimalMemberMetadata( "lastName", elementType, 1, 1, BusinessObject.createPrimalMemberAccessor( Residents.class, elementType, 7, 1, 1, m_lastName, -1, TAG_lastName ), null, false, false );
         }

         // member 'Residents.salary'
         {
            elementType          = factory.createPrimalObjectMetadata( "double", "r8", null );
            // The salary accessor uses type code 6, matching getSalary and both salary adapters.
            memberMetadatas[4]   = factory.createPrimalMemberMetadata( "salary", elementType, 1, 1, BusinessObject.createPrimalMemberAccessor( Residents.class, elementType, 6, 1, 1, m_salary, -1, TAG_salary ), null, false, false );
         }

         // member 'Residents.status'
         {
            elementType          = factory.createPrimalObjectMetadata( "int", "i4", null );
            // The status accessor uses type code 3 at slot 5.
            memberMetadatas[5]   = factory.createPrimalMemberMetadata( "status", elementType, 1, 1, BusinessObject.createPrimalMemberAccessor( Residents.class, elementType, 3, 1, 1, m_status, -1, TAG_status ), null, false, false );
         }

         // member 'Residents.streetCode'
         {
            elementType          = factory.createPrimalObjectMetadata( "int", "i4", null );
            // The streetCode accessor uses type code 3 at slot 6.
            memberMetadatas[6]   = factory.createPrimalMemberMetadata( "streetCode", elementType, 1, 1, BusinessObject.createPrimalMemberAccessor( Residents.class, elementType, 3, 1, 1, m_streetCode, -1, TAG_streetCode ), null, false, false );
         }

         // member 'Residents.date'
         {
            elementType          = factory.createPrimalObjectMetadata( "java.util.Date", "dateTime", null );
            // The date accessor uses type code 10 at slot 7. This fills the last of the
            // s_memberCount positions.
            memberMetadatas[7]   = factory.createPrimalMemberMetadata( "date", elementType, 1, 1, BusinessObject.createPrimalMemberAccessor( Residents.class, elementType, 10, 1, 1, m_date, -1, TAG_date ), null, false, false );
         }

         // Combines both arrays under the fully qualified and short class names, which match the
         // names registered in the static block. The result is cached in s_metadata, so none of
         // the blocks above run again.
         s_metadata = factory.createBusinessObjectMetadata( "com.valmeren.test.regression.typesafe.javapackagetest.residents.Residents", "Residents", methodMetadatas, memberMetadatas, null, false );
      }

      // Returns the cached graph. Every call after the first returns this same instance without
      // rebuilding it.
      return( s_metadata );
   }
}
