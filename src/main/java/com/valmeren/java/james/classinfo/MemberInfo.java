/*
 * Defines a data object with nine named members: two int cardinality bounds, a nested Description
 * object, three strings and three booleans. The values live in base-class slots addressed by fixed
 * indexes. The static block registers the class and its contained Description class with
 * BusinessObject, and fills a tag-to-slot table that the constructor hands to the base class with
 * the slot counts. Each member has a getter, a has-check and a setter that all address the same
 * slot, and the setters also pass the element tag. retrieveMetadata builds, once, a description of
 * the 27 methods and 9 members from the same indexes and type codes, so the constants, the tag
 * table and the metadata must change together.
 */
package com.valmeren.java.james.classinfo;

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
 * Holds no fields of its own per instance; every value sits in BusinessObject storage, and this
 * class only maps member names to slot indexes and typed reads and writes.
 */
public class MemberInfo extends BusinessObject {
	/**
	 * Element name for the whole object, passed to the base constructor and to
	 * createBusinessObjectMetadata; unlike the per-member tags it is package-visible.
	 */
	static final String _TAG_NAME = "MemberInfo";
	/**
	 * Per-member element tags: setters pass them to the base class and the static block keys
	 * s_elementsByTagName by them, but retrieveMetadata spells the same names as literals for
	 * parameter and member names, so renaming a constant alone leaves those literals unchanged.
	 */
	private static final String TAG_CardinalityMax = "CardinalityMax";
	private static final String TAG_CardinalityMin = "CardinalityMin";
	private static final String TAG_Description = "Description";
	private static final String TAG_Name = "Name";
	private static final String TAG_JavaDataType = "JavaDataType";
	private static final String TAG_XmlDataType = "XmlDataType";
	private static final String TAG_Complex = "Complex";
	private static final String TAG_ReadOnly = "ReadOnly";
	private static final String TAG_Attribute = "Attribute";
    /**
     * Slot indexes 0 to 8, one per member, shared by getters, setters, has-checks, the tag table
     * and the metadata adapters and accessors; they must stay distinct and below s_memberCount.
     */
    private static final int m_CardinalityMax													= 0;
    private static final int m_CardinalityMin													= 1;
    private static final int m_Description														= 2;
    	/**
    	 * Index into s_classElements, not a slot; it is the third entry of the Description row in
    	 * the tag table, marking the one member that holds a nested object instead of a primal
    	 * value.
    	 */
    	private static final int c_Description												= 0;
    private static final int m_Name																= 3;
    private static final int m_JavaDataType														= 4;
    private static final int m_XmlDataType														= 5;
    private static final int m_Complex															= 6;
    private static final int m_ReadOnly															= 7;
    private static final int m_Attribute														= 8;
    /**
     * Slot count, one more than the highest m_ index (8); it sizes the base-class storage, the tag
     * table's initial capacity and memberMd in retrieveMetadata, so adding a member means raising
     * it.
     */
    private static final int s_memberCount														= 9;
    /**
     * Passed to the base constructor as the vector count; it is zero here, and every tag-table row
     * carries -1 in its second position.
     */
    private static final int s_vectorCount														= 0;
    /**
     * Shared by all instances and filled once in the static block: each tag maps to {slot, -1,
     * class-element index or -1}.
     */
    private static final Dictionary s_elementsByTagName = new Hashtable( s_memberCount );
    /**
     * One entry per nested-object member, indexed by c_ constants; its only entry is the
     * Description class.
     */
    private static final Class[] s_classElements = new Class[1];
    /**
     * Cache for retrieveMetadata, null until that method first completes.
     */
    private static IBusinessObjectMetadata s_metadata = null;

    /**
     * Class objects resolved by name through class$ on first use; each use site checks for null
     * first, so in single-threaded use each name is looked up once and then reused.
     */
    static Class descriptionClass;
    static Class memberInfoClass;
    static {
    	// Register the BusinessObject data
    	String tag = "MemberInfo";
    	// Registration tags: the element name, which appears twice because tag holds the same
    	// text, and the fully qualified class name.
    	String[] supportedTags = { "MemberInfo", tag, "com.valmeren.java.james.classinfo.MemberInfo" };
    	// Declares Description as the only contained class, resolving and caching its Class object
    	// in descriptionClass if it is still null.
    	Class[] containedClasses = { descriptionClass != null ? descriptionClass : (descriptionClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.Description" ) ) };
    	// Calling a static method forces Description's class initialization, so its own static
    	// setup runs before MemberInfo registers a containment of it.
    	Description.initializeClass();
    	// Registers this class with its tags and contained classes; this runs once, when the JVM
    	// initializes MemberInfo.
    	BusinessObject.putBusinessObjectInfo( memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) ), supportedTags, containedClasses );

        // Each row is {slot, -1, class-element index}; for example "CardinalityMax" maps to {0,
        // -1, -1}, meaning slot 0 and no nested class.
        s_elementsByTagName.put( TAG_CardinalityMax															, new int[] { m_CardinalityMax, -1, -1 } );
        s_elementsByTagName.put( TAG_CardinalityMin															, new int[] { m_CardinalityMin, -1, -1 } );
        // Description is the only row with a class-element index: {2, -1, 0} points at
        // s_classElements[0], which the next statement fills.
        s_elementsByTagName.put( TAG_Description															, new int[] { m_Description, -1, c_Description } );
        // Fills the class-element entry the row above refers to, reusing the Class object already
        // cached by the registration step when it is non-null.
        s_classElements[ c_Description ] = descriptionClass != null ? descriptionClass : ( descriptionClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.Description" ) );
        s_elementsByTagName.put( TAG_Name																	, new int[] { m_Name, -1, -1 } );
        s_elementsByTagName.put( TAG_JavaDataType															, new int[] { m_JavaDataType, -1, -1 } );
        s_elementsByTagName.put( TAG_XmlDataType															, new int[] { m_XmlDataType, -1, -1 } );
        s_elementsByTagName.put( TAG_Complex																, new int[] { m_Complex, -1, -1 } );
        s_elementsByTagName.put( TAG_ReadOnly																, new int[] { m_ReadOnly, -1, -1 } );
        s_elementsByTagName.put( TAG_Attribute																, new int[] { m_Attribute, -1, -1 } );
	}

    /**
     * Any call to this method from another class triggers MemberInfo's static initializer, the
     * same way this class calls Description.initializeClass.
     */
    static void initializeClass() {
    	// Called only to invoke the static block and hence register BusinessObject data.
    }


    /**
     * Hands the shared static tables and counts to the base class; all instances share them, so
     * nothing per-instance is prepared here.
     */
    public MemberInfo(){
        super(_TAG_NAME,s_memberCount,s_vectorCount,s_classElements,s_elementsByTagName,false);
    }

    /**
     * Reads slot 0 with type code 3. Every int member uses this code in its getter, its method
     * adapter and its member accessor, so a new int member must use it in all three places.
     */
    public int getCardinalityMax(){
        return getMemberElementPrimal(m_CardinalityMax, 3).getInt();
    }

    /**
     * Passes the slot index, not the tag, to the base class's hasMethod, addressing the same slot
     * the getter reads.
     */
    public boolean hasCardinalityMax(){
        return hasMethod(m_CardinalityMax);
    }

    /**
     * PrimalVal.getInstance wraps the int, and the tag goes along so the base class receives both
     * slot 0 and its element name "CardinalityMax".
     */
    public void setCardinalityMax(int cardinalityMax){
		setMemberBusinessElementPrimal(m_CardinalityMax, PrimalVal.getInstance(cardinalityMax), TAG_CardinalityMax);
	}

    /**
     * Same pattern as getCardinalityMax, on slot 1 with int code 3.
     */
    public int getCardinalityMin(){
        return getMemberElementPrimal(m_CardinalityMin, 3).getInt();
    }

    public boolean hasCardinalityMin(){
        return hasMethod(m_CardinalityMin);
    }

    /**
     * Writes slot 1 and tags it "CardinalityMin", the same pair the tag table maps that name to.
     */
    public void setCardinalityMin(int cardinalityMin){
		setMemberBusinessElementPrimal(m_CardinalityMin, PrimalVal.getInstance(cardinalityMin), TAG_CardinalityMin);
	}

    /**
     * Returns slot 2 cast to Description; setDescription only accepts Description, and Description
     * is the sole class registered for this slot.
     */
    public Description getDescription(){
        return (Description)(getMemberElement(m_Description));
    }

    public boolean hasDescription(){
        return hasMethod(m_Description);
    }

    /**
     * Unlike the primal setters, stores the object directly, with no PrimalVal wrapping and no
     * tag.
     */
    public void setDescription(Description description){
        setMemberBusinessElement(m_Description, description);
	}

    /**
     * Code 7 is used for every String member (Name, JavaDataType and XmlDataType) in getters,
     * method adapters and member accessors.
     */
    public String getName(){
        return getMemberElementPrimal(m_Name, 7).getString();
    }

    public boolean hasName(){
        return hasMethod(m_Name);
    }

    /**
     * Example: setName("x") wraps "x" and stores it in slot 3 with tag "Name", the slot the tag
     * table maps "Name" to.
     */
    public void setName(String name){
		setMemberBusinessElementPrimal(m_Name, PrimalVal.getInstance(name), TAG_Name);
	}

    /**
     * Reads slot 4 with the String code 7.
     */
    public String getJavaDataType(){
        return getMemberElementPrimal(m_JavaDataType, 7).getString();
    }

    public boolean hasJavaDataType(){
        return hasMethod(m_JavaDataType);
    }

    public void setJavaDataType(String javaDataType){
		setMemberBusinessElementPrimal(m_JavaDataType, PrimalVal.getInstance(javaDataType), TAG_JavaDataType);
	}

    /**
     * Reads slot 5 with the String code 7.
     */
    public String getXmlDataType(){
        return getMemberElementPrimal(m_XmlDataType, 7).getString();
    }

    public boolean hasXmlDataType(){
        return hasMethod(m_XmlDataType);
    }

    public void setXmlDataType(String xmlDataType){
		setMemberBusinessElementPrimal(m_XmlDataType, PrimalVal.getInstance(xmlDataType), TAG_XmlDataType);
	}

    /**
     * Code 0 is shared by the boolean members Complex, ReadOnly and Attribute.
     */
    public boolean getComplex(){
        return getMemberElementPrimal(m_Complex, 0).getBoolean();
    }

    public boolean hasComplex(){
        return hasMethod(m_Complex);
    }

    /**
     * Wraps the boolean and stores it in slot 6 under tag "Complex".
     */
    public void setComplex(boolean complex){
		setMemberBusinessElementPrimal(m_Complex, PrimalVal.getInstance(complex), TAG_Complex);
	}

    /**
     * Reads slot 7 with the boolean code 0.
     */
    public boolean getReadOnly(){
        return getMemberElementPrimal(m_ReadOnly, 0).getBoolean();
    }

    public boolean hasReadOnly(){
        return hasMethod(m_ReadOnly);
    }

    /**
     * Wraps the boolean and stores it in slot 7 under tag "ReadOnly".
     */
    public void setReadOnly(boolean readOnly){
		setMemberBusinessElementPrimal(m_ReadOnly, PrimalVal.getInstance(readOnly), TAG_ReadOnly);
	}

    /**
     * Reads slot 8, the last slot, with the boolean code 0.
     */
    public boolean getAttribute(){
        return getMemberElementPrimal(m_Attribute, 0).getBoolean();
    }

    public boolean hasAttribute(){
        return hasMethod(m_Attribute);
    }

    /**
     * Wraps the boolean and stores it in slot 8 under tag "Attribute".
     */
    public void setAttribute(boolean attribute){
		setMemberBusinessElementPrimal(m_Attribute, PrimalVal.getInstance(attribute), TAG_Attribute);
	}

	/**
	 * Builds the metadata on the first call and caches it in s_metadata; later calls return that
	 * same object without calling the factory again.
	 */
	public static IBusinessObjectMetadata retrieveMetadata() {
        if ( s_metadata == null ) {
    	    // 27 = 9 members × get, has and set, ordered member by member in slot order, so entry
    	    // 3k is the getter of slot k.
    	    IMethodMetadata[] methodMd = new IMethodMetadata[ 27 ];
    	    // One member entry per slot, indexed by the same m_ constants.
    	    IMemberMetadata[] memberMd = new IMemberMetadata[ s_memberCount ];
    	    IBusinessObjectMetadata boMetadata = null;
    	    // Every metadata object below comes from this one factory.
    	    IMetadataFactory f = BusinessObject.getMetadataFactory();
    	    // Getter adapters receive {slot, type code}, no tags and no class; kind code 18 is
    	    // shared by every primal getter.
    	    methodMd[ 0 ] = f.createMethodMetadata( "getCardinalityMax", new IParameterMetadata[ 0 ], f.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "CardinalityMax", f.createPrimalObjectMetadata( "int", "i4", null ), null ), BusinessObject.createBoMethodAdapter( (memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) )), 18, new int[]{m_CardinalityMax, 3}, null, null ) , null );
    	    // Has-check adapters receive only {slot} and use kind code 19; their out parameter is
    	    // named after the method rather than the member.
    	    methodMd[ 1 ] = f.createMethodMetadata( "hasCardinalityMax", new IParameterMetadata[ 0 ], f.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "hasCardinalityMax", f.createPrimalObjectMetadata( "boolean", "boolean", null ), null ), BusinessObject.createBoMethodAdapter( (memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) )), 19, new int[]{m_CardinalityMax}, null, null ) , null );
    	    // Setter adapters use kind code 22, {slot, type code} and the member's tag, the same
    	    // triple that setCardinalityMax passes at run time.
    	    methodMd[ 2 ] = f.createMethodMetadata( "setCardinalityMax", new IParameterMetadata[]{ f.createParameterMetadata( IParameterMetadata.SCOPE_IN, "CardinalityMax", f.createPrimalObjectMetadata( "int", "i4", null ), null ),  }, null, BusinessObject.createBoMethodAdapter( (memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) )), 22, new int[]{m_CardinalityMax, 3}, new String[] { TAG_CardinalityMax }, null ) , null );
    	    methodMd[ 3 ] = f.createMethodMetadata( "getCardinalityMin", new IParameterMetadata[ 0 ], f.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "CardinalityMin", f.createPrimalObjectMetadata( "int", "i4", null ), null ), BusinessObject.createBoMethodAdapter( (memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) )), 18, new int[]{m_CardinalityMin, 3}, null, null ) , null );
    	    methodMd[ 4 ] = f.createMethodMetadata( "hasCardinalityMin", new IParameterMetadata[ 0 ], f.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "hasCardinalityMin", f.createPrimalObjectMetadata( "boolean", "boolean", null ), null ), BusinessObject.createBoMethodAdapter( (memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) )), 19, new int[]{m_CardinalityMin}, null, null ) , null );
    	    methodMd[ 5 ] = f.createMethodMetadata( "setCardinalityMin", new IParameterMetadata[]{ f.createParameterMetadata( IParameterMetadata.SCOPE_IN, "CardinalityMin", f.createPrimalObjectMetadata( "int", "i4", null ), null ),  }, null, BusinessObject.createBoMethodAdapter( (memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) )), 22, new int[]{m_CardinalityMin, 3}, new String[] { TAG_CardinalityMin }, null ) , null );
    	    // The Description getter differs from the primal getters: it uses kind code 16, a
    	    // class-name string in place of primal type metadata, and descriptionClass as the
    	    // final argument.
    	    methodMd[ 6 ] = f.createMethodMetadata( "getDescription", new IParameterMetadata[ 0 ], f.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "Description", "com.valmeren.java.james.classinfo.Description", null ), BusinessObject.createBoMethodAdapter( (memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) )), 16, new int[]{m_Description, 0}, null, descriptionClass != null ? descriptionClass : ( descriptionClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.Description" ) ) ) , null );
    	    methodMd[ 7 ] = f.createMethodMetadata( "hasDescription", new IParameterMetadata[ 0 ], f.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "hasDescription", f.createPrimalObjectMetadata( "boolean", "boolean", null ), null ), BusinessObject.createBoMethodAdapter( (memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) )), 19, new int[]{m_Description}, null, null ) , null );
    	    // The Description setter uses kind code 20 and no tag array, consistent with
    	    // setDescription passing no tag.
    	    methodMd[ 8 ] = f.createMethodMetadata( "setDescription", new IParameterMetadata[]{ f.createParameterMetadata( IParameterMetadata.SCOPE_IN, "Description", "com.valmeren.java.james.classinfo.Description", null ),  }, null, BusinessObject.createBoMethodAdapter( (memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) )), 20, new int[]{m_Description, 0}, null, descriptionClass != null ? descriptionClass : ( descriptionClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.Description" ) ) ) , null );
    	    // String members use primal type "java.lang.String"/"string" together with code 7.
    	    methodMd[ 9 ] = f.createMethodMetadata( "getName", new IParameterMetadata[ 0 ], f.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "Name", f.createPrimalObjectMetadata( "java.lang.String", "string", null ), null ), BusinessObject.createBoMethodAdapter( (memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) )), 18, new int[]{m_Name, 7}, null, null ) , null );
    	    methodMd[ 10 ] = f.createMethodMetadata( "hasName", new IParameterMetadata[ 0 ], f.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "hasName", f.createPrimalObjectMetadata( "boolean", "boolean", null ), null ), BusinessObject.createBoMethodAdapter( (memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) )), 19, new int[]{m_Name}, null, null ) , null );
    	    methodMd[ 11 ] = f.createMethodMetadata( "setName", new IParameterMetadata[]{ f.createParameterMetadata( IParameterMetadata.SCOPE_IN, "Name", f.createPrimalObjectMetadata( "java.lang.String", "string", null ), null ),  }, null, BusinessObject.createBoMethodAdapter( (memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) )), 22, new int[]{m_Name, 7}, new String[] { TAG_Name }, null ) , null );
    	    methodMd[ 12 ] = f.createMethodMetadata( "getJavaDataType", new IParameterMetadata[ 0 ], f.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "JavaDataType", f.createPrimalObjectMetadata( "java.lang.String", "string", null ), null ), BusinessObject.createBoMethodAdapter( (memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) )), 18, new int[]{m_JavaDataType, 7}, null, null ) , null );
    	    methodMd[ 13 ] = f.createMethodMetadata( "hasJavaDataType", new IParameterMetadata[ 0 ], f.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "hasJavaDataType", f.createPrimalObjectMetadata( "boolean", "boolean", null ), null ), BusinessObject.createBoMethodAdapter( (memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) )), 19, new int[]{m_JavaDataType}, null, null ) , null );
    	    methodMd[ 14 ] = f.createMethodMetadata( "setJavaDataType", new IParameterMetadata[]{ f.createParameterMetadata( IParameterMetadata.SCOPE_IN, "JavaDataType", f.createPrimalObjectMetadata( "java.lang.String", "string", null ), null ),  }, null, BusinessObject.createBoMethodAdapter( (memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) )), 22, new int[]{m_JavaDataType, 7}, new String[] { TAG_JavaDataType }, null ) , null );
    	    methodMd[ 15 ] = f.createMethodMetadata( "getXmlDataType", new IParameterMetadata[ 0 ], f.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "XmlDataType", f.createPrimalObjectMetadata( "java.lang.String", "string", null ), null ), BusinessObject.createBoMethodAdapter( (memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) )), 18, new int[]{m_XmlDataType, 7}, null, null ) , null );
    	    methodMd[ 16 ] = f.createMethodMetadata( "hasXmlDataType", new IParameterMetadata[ 0 ], f.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "hasXmlDataType", f.createPrimalObjectMetadata( "boolean", "boolean", null ), null ), BusinessObject.createBoMethodAdapter( (memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) )), 19, new int[]{m_XmlDataType}, null, null ) , null );
    	    methodMd[ 17 ] = f.createMethodMetadata( "setXmlDataType", new IParameterMetadata[]{ f.createParameterMetadata( IParameterMetadata.SCOPE_IN, "XmlDataType", f.createPrimalObjectMetadata( "java.lang.String", "string", null ), null ),  }, null, BusinessObject.createBoMethodAdapter( (memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) )), 22, new int[]{m_XmlDataType, 7}, new String[] { TAG_XmlDataType }, null ) , null );
    	    // Boolean members use primal type "boolean"/"boolean" together with code 0.
    	    methodMd[ 18 ] = f.createMethodMetadata( "getComplex", new IParameterMetadata[ 0 ], f.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "Complex", f.createPrimalObjectMetadata( "boolean", "boolean", null ), null ), BusinessObject.createBoMethodAdapter( (memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) )), 18, new int[]{m_Complex, 0}, null, null ) , null );
    	    methodMd[ 19 ] = f.createMethodMetadata( "hasComplex", new IParameterMetadata[ 0 ], f.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "hasComplex", f.createPrimalObjectMetadata( "boolean", "boolean", null ), null ), BusinessObject.createBoMethodAdapter( (memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) )), 19, new int[]{m_Complex}, null, null ) , null );
    	    methodMd[ 20 ] = f.createMethodMetadata( "setComplex", new IParameterMetadata[]{ f.createParameterMetadata( IParameterMetadata.SCOPE_IN, "Complex", f.createPrimalObjectMetadata( "boolean", "boolean", null ), null ),  }, null, BusinessObject.createBoMethodAdapter( (memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) )), 22, new int[]{m_Complex, 0}, new String[] { TAG_Complex }, null ) , null );
    	    methodMd[ 21 ] = f.createMethodMetadata( "getReadOnly", new IParameterMetadata[ 0 ], f.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "ReadOnly", f.createPrimalObjectMetadata( "boolean", "boolean", null ), null ), BusinessObject.createBoMethodAdapter( (memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) )), 18, new int[]{m_ReadOnly, 0}, null, null ) , null );
    	    methodMd[ 22 ] = f.createMethodMetadata( "hasReadOnly", new IParameterMetadata[ 0 ], f.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "hasReadOnly", f.createPrimalObjectMetadata( "boolean", "boolean", null ), null ), BusinessObject.createBoMethodAdapter( (memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) )), 19, new int[]{m_ReadOnly}, null, null ) , null );
    	    methodMd[ 23 ] = f.createMethodMetadata( "setReadOnly", new IParameterMetadata[]{ f.createParameterMetadata( IParameterMetadata.SCOPE_IN, "ReadOnly", f.createPrimalObjectMetadata( "boolean", "boolean", null ), null ),  }, null, BusinessObject.createBoMethodAdapter( (memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) )), 22, new int[]{m_ReadOnly, 0}, new String[] { TAG_ReadOnly }, null ) , null );
    	    methodMd[ 24 ] = f.createMethodMetadata( "getAttribute", new IParameterMetadata[ 0 ], f.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "Attribute", f.createPrimalObjectMetadata( "boolean", "boolean", null ), null ), BusinessObject.createBoMethodAdapter( (memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) )), 18, new int[]{m_Attribute, 0}, null, null ) , null );
    	    methodMd[ 25 ] = f.createMethodMetadata( "hasAttribute", new IParameterMetadata[ 0 ], f.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "hasAttribute", f.createPrimalObjectMetadata( "boolean", "boolean", null ), null ), BusinessObject.createBoMethodAdapter( (memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) )), 19, new int[]{m_Attribute}, null, null ) , null );
    	    methodMd[ 26 ] = f.createMethodMetadata( "setAttribute", new IParameterMetadata[]{ f.createParameterMetadata( IParameterMetadata.SCOPE_IN, "Attribute", f.createPrimalObjectMetadata( "boolean", "boolean", null ), null ),  }, null, BusinessObject.createBoMethodAdapter( (memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) )), 22, new int[]{m_Attribute, 0}, new String[] { TAG_Attribute }, null ) , null );
    	    // Each primal member gets its own type object, passed both to the member metadata and
    	    // to its accessor; the accessor also receives the type code, slot and tag.
    	    IPrimalObjectMetadata cardinalityMaxType = f.createPrimalObjectMetadata( "int", "i4", null );
    	    memberMd[ 0 ] = f.createPrimalMemberMetadata( "CardinalityMax", cardinalityMaxType, 1, 1, BusinessObject.createPrimalMemberAccessor( (memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) )), cardinalityMaxType, 3, 1, 1, m_CardinalityMax, -1, TAG_CardinalityMax ), null, false, false );
    	    IPrimalObjectMetadata cardinalityMinType = f.createPrimalObjectMetadata( "int", "i4", null );
    	    memberMd[ 1 ] = f.createPrimalMemberMetadata( "CardinalityMin", cardinalityMinType, 1, 1, BusinessObject.createPrimalMemberAccessor( (memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) )), cardinalityMinType, 3, 1, 1, m_CardinalityMin, -1, TAG_CardinalityMin ), null, false, false );
    	    // Description is described by class name through a BO member accessor, which takes
    	    // neither a type code nor a tag.
    	    memberMd[ 2 ] = f.createMemberMetadata( "Description", "com.valmeren.java.james.classinfo.Description", 1, 1, BusinessObject.createBoMemberAccessor( (memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) )), "com.valmeren.java.james.classinfo.Description", 1, 1, m_Description, -1, false ), null, false );
    	    IPrimalObjectMetadata nameType = f.createPrimalObjectMetadata( "java.lang.String", "string", null );
    	    memberMd[ 3 ] = f.createPrimalMemberMetadata( "Name", nameType, 1, 1, BusinessObject.createPrimalMemberAccessor( (memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) )), nameType, 7, 1, 1, m_Name, -1, TAG_Name ), null, false, false );
    	    IPrimalObjectMetadata javaDataTypeType = f.createPrimalObjectMetadata( "java.lang.String", "string", null );
    	    memberMd[ 4 ] = f.createPrimalMemberMetadata( "JavaDataType", javaDataTypeType, 1, 1, BusinessObject.createPrimalMemberAccessor( (memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) )), javaDataTypeType, 7, 1, 1, m_JavaDataType, -1, TAG_JavaDataType ), null, false, false );
    	    IPrimalObjectMetadata xmlDataTypeType = f.createPrimalObjectMetadata( "java.lang.String", "string", null );
    	    memberMd[ 5 ] = f.createPrimalMemberMetadata( "XmlDataType", xmlDataTypeType, 1, 1, BusinessObject.createPrimalMemberAccessor( (memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) )), xmlDataTypeType, 7, 1, 1, m_XmlDataType, -1, TAG_XmlDataType ), null, false, false );
    	    IPrimalObjectMetadata complexType = f.createPrimalObjectMetadata( "boolean", "boolean", null );
    	    memberMd[ 6 ] = f.createPrimalMemberMetadata( "Complex", complexType, 1, 1, BusinessObject.createPrimalMemberAccessor( (memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) )), complexType, 0, 1, 1, m_Complex, -1, TAG_Complex ), null, false, false );
    	    IPrimalObjectMetadata readOnlyType = f.createPrimalObjectMetadata( "boolean", "boolean", null );
    	    memberMd[ 7 ] = f.createPrimalMemberMetadata( "ReadOnly", readOnlyType, 1, 1, BusinessObject.createPrimalMemberAccessor( (memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) )), readOnlyType, 0, 1, 1, m_ReadOnly, -1, TAG_ReadOnly ), null, false, false );
    	    IPrimalObjectMetadata attributeType = f.createPrimalObjectMetadata( "boolean", "boolean", null );
    	    memberMd[ 8 ] = f.createPrimalMemberMetadata( "Attribute", attributeType, 1, 1, BusinessObject.createPrimalMemberAccessor( (memberInfoClass != null ? memberInfoClass : ( memberInfoClass = MemberInfo.class$( "com.valmeren.java.james.classinfo.MemberInfo" ) )), attributeType, 0, 1, 1, m_Attribute, -1, TAG_Attribute ), null, false, false );
    	    // The fully qualified name and _TAG_NAME used here match the names the static block
    	    // registers the class under.
    	    boMetadata = f.createBusinessObjectMetadata( "com.valmeren.java.james.classinfo.MemberInfo", _TAG_NAME, methodMd, memberMd, null, false );
    	    // The cache is set only after every factory call has succeeded, so an exception above
    	    // leaves s_metadata null and the next call rebuilds from scratch.
    	    s_metadata = boMetadata;
        }
        return s_metadata;
    }

    /**
     * Resolves a class by fully qualified name. A missing class becomes NoClassDefFoundError, an
     * unchecked Error, so callers such as the static initializer need no checked-exception
     * handling.
     */
    static Class class$( String className ) {
        try {
            return Class.forName( className );
        } catch ( ClassNotFoundException e ) {
            // Keeps only the message of the ClassNotFoundException; the original exception is not
            // attached as a cause.
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }

} // MemberInfo
