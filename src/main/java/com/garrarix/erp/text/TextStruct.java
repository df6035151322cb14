/*
 * Represents a text record as a business object with six optional single-string members (update
 * option, language and four keywords) and one ordered list of text strings, all kept in storage
 * owned by the BusinessObject base class and addressed by integer member and vector indexes. Typed
 * getters, setters and list methods forward to base-class primitives with those indexes, wrapping
 * each string in a PrimalVal on the way in and unwrapping it with getString on the way out. Class
 * initialization registers the class and fills a shared tag-to-index table, which every instance
 * receives through its constructor. retrieveMetadata describes the same members and methods once,
 * caches the result, and reuses the same indexes and tags so that metadata-driven access reaches
 * the same storage as the typed methods.
 */
package com.garrarix.erp.text;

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
 * Every instance shares the static tag table and class array passed to the base constructor, so
 * per-object state lives only in the base-class member and vector slots sized by s_memberCount and
 * s_vectorCount.
 */
public class TextStruct extends BusinessObject {

    //------------------------------------------------------------------------------
    // 	REQUIRED CONSTANTS
    //------------------------------------------------------------------------------
    public static final String _TAG_NAME = "TextStruct";

    //------------------------------------------------------------------------------
    // 	MEMBER ID's
    //------------------------------------------------------------------------------

    // Member Tag Name Constants
    private static final String TAG_UpdateOption = "uopt";
    /**
     * Tag names are the keys of s_elementsByTagName and are also passed to each setter and to the
     * metadata accessors, so renaming one here changes it in all three places at once.
     */
    private static final String TAG_Language = "lang";
    private static final String TAG_KeyWord1 = "kw1";
    private static final String TAG_KeyWord2 = "kw2";
    private static final String TAG_KeyWord3 = "kw3";
    private static final String TAG_KeyWord4 = "kw4";
    private static final String TAG_Text = "text";

    // Member Index Constants
    private static final int m_UpdateOption = 0;
    /**
     * Indexes must stay contiguous from 0 to 6 because s_memberCount is 7 and retrieveMetadata
     * stores each member's metadata at metadataChildren[index]; the member accessors further down
     * repeat these values as literals, so a renumbering has to be made there too.
     */
    private static final int m_Language = 1;
    private static final int m_KeyWord1 = 2;
    private static final int m_KeyWord2 = 3;
    private static final int m_KeyWord3 = 4;
    private static final int m_KeyWord4 = 5;
    private static final int m_Text = 6;

    // Vector ID's
    private static final int v_Text = 0;

    // Total Member Count
    private static final int s_memberCount = 7;

    // Total Member Vector Count
    private static final int s_vectorCount = 1;

    // Maps each member tag name to its member index and vector index.
    private static final Dictionary s_elementsByTagName = new Hashtable(s_memberCount);

    // Member Class Array
    private static final Class[] s_classElements = new Class[0];

    //------------------------------------------------------------------------------
    // 	CONSTRUCTORS SECTION
    //------------------------------------------------------------------------------

    /**
     * Creates a default TextStruct.
     *
     */
    public TextStruct( ) {
        // The static initializer has already filled s_elementsByTagName by the time any
        // constructor runs, because Java finishes class initialization before the first instance
        // is created.
        super( _TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false );
    }

    /**
     * Reads slot m_UpdateOption through the base class and converts the stored primal to a String;
     * each scalar getter passes the same 7 that its metadata adapter and member accessor carry.
     */
    public String getUpdateOption( )
            {
        return this.getMemberElementPrimal( m_UpdateOption, 7).getString( );
            }

    /**
     * Presence is answered by hasMethod with the member index rather than by reading the value, so
     * callers can tell whether the member was set before calling the getter.
     */
    public boolean hasUpdateOption( )
            {
        return this.hasMethod( m_UpdateOption );
            }

    /**
     * Stores the value in slot 0 under the tag "uopt"; the tag travels with the value so the base
     * class can record which element was written.
     */
    public void setUpdateOption( String UpdateOption )
            {
        this.setMemberBusinessElementPrimal( m_UpdateOption, PrimalVal.getInstance( UpdateOption ), TAG_UpdateOption );
            }

    /**
     * Same pattern as getUpdateOption, applied to slot m_Language (index 1).
     */
    public String getLanguage( )
            {
        return this.getMemberElementPrimal( m_Language, 7).getString( );
            }

    /**
     * Checks slot 1 through hasMethod; it has no bearing on the Text list.
     */
    public boolean hasLanguage( )
            {
        return this.hasMethod( m_Language );
            }

    /**
     * Writes slot 1 under tag "lang"; a later call replaces the earlier value because this is a
     * single-valued member, not a list.
     */
    public void setLanguage( String Language )
            {
        this.setMemberBusinessElementPrimal( m_Language, PrimalVal.getInstance( Language ), TAG_Language );
            }

    /**
     * Reads keyword slot 2; the four keyword accessors differ only in index and tag, 2 to 5 and
     * "kw1" to "kw4".
     */
    public String getKeyWord1( )
            {
        return this.getMemberElementPrimal( m_KeyWord1, 7).getString( );
            }

    public boolean hasKeyWord1( )
            {
        return this.hasMethod( m_KeyWord1 );
            }

    /**
     * Writes slot 2 with tag "kw1"; the index and tag pair must match the entry put into
     * s_elementsByTagName for "kw1".
     */
    public void setKeyWord1( String KeyWord1 )
            {
        this.setMemberBusinessElementPrimal( m_KeyWord1, PrimalVal.getInstance( KeyWord1 ), TAG_KeyWord1 );
            }

    /**
     * Reads keyword slot 3.
     */
    public String getKeyWord2( )
            {
        return this.getMemberElementPrimal( m_KeyWord2, 7).getString( );
            }

    public boolean hasKeyWord2( )
            {
        return this.hasMethod( m_KeyWord2 );
            }

    /**
     * Writes slot 3 with tag "kw2".
     */
    public void setKeyWord2( String KeyWord2 )
            {
        this.setMemberBusinessElementPrimal( m_KeyWord2, PrimalVal.getInstance( KeyWord2 ), TAG_KeyWord2 );
            }

    /**
     * Reads keyword slot 4.
     */
    public String getKeyWord3( )
            {
        return this.getMemberElementPrimal( m_KeyWord3, 7).getString( );
            }

    public boolean hasKeyWord3( )
            {
        return this.hasMethod( m_KeyWord3 );
            }

    /**
     * Writes slot 4 with tag "kw3".
     */
    public void setKeyWord3( String KeyWord3 )
            {
        this.setMemberBusinessElementPrimal( m_KeyWord3, PrimalVal.getInstance( KeyWord3 ), TAG_KeyWord3 );
            }

    /**
     * Reads keyword slot 5, the last scalar member before the Text list at index 6.
     */
    public String getKeyWord4( )
            {
        return this.getMemberElementPrimal( m_KeyWord4, 7).getString( );
            }

    public boolean hasKeyWord4( )
            {
        return this.hasMethod( m_KeyWord4 );
            }

    /**
     * Writes slot 5 with tag "kw4".
     */
    public void setKeyWord4( String KeyWord4 )
            {
        this.setMemberBusinessElementPrimal( m_KeyWord4, PrimalVal.getInstance( KeyWord4 ), TAG_KeyWord4 );
            }

    //--------------------------------------------------------------------------
    // Method Name : sizeText
    // Brief Desription : Size Method
    //--------------------------------------------------------------------------

    public int sizeText( )
            {
        // Counts by vector id v_Text (0), not by member index m_Text (6); the list methods below
        // need both ids, but size and read need only the vector id.
        return this.sizeVectorElements( v_Text );
            }

    //--------------------------------------------------------------------------
    // Method Name : getTextAt
    // Brief Desription : Get the element at index...
    // Arguments : i -> object index
    //--------------------------------------------------------------------------
    public String getTextAt( int i )
            throws IndexOutOfBoundsException
            {
        // Reads position i of vector 0 and unwraps it to a String; an index outside the list
        // surfaces as IndexOutOfBoundsException, as the throws clause declares.
        return this.vectorElementsAtPrimal( v_Text, i, 7).getString( );
            }

    //--------------------------------------------------------------------------
    // Method Name : addText
    // Brief Desription : Add method
    // Arguments : a -> object to add
    //--------------------------------------------------------------------------
    public void addText( String a )
            {
        // Appends to the list, so the new element's index equals sizeText() before the call; for
        // example, with two elements present the new one lands at index 2.
        this.addMemberBusinessElementPrimal( m_Text, PrimalVal.getInstance( a ), TAG_Text, v_Text);
            }

    //--------------------------------------------------------------------------
    // Method Name : setTextAt
    // Brief Desription : Set method
    // Arguments : i -> object index a -> object to set
    //--------------------------------------------------------------------------
    public void setTextAt( String a, int i )
            throws IndexOutOfBoundsException
            {
        // Replaces the element at i in place, so the list length does not change; the string
        // argument comes first and the index second, the reverse of getTextAt.
        this.setMemberBusinessElementAtPrimal( m_Text, PrimalVal.getInstance( a ), TAG_Text, v_Text, i );
            }

    //--------------------------------------------------------------------------
    // Method Name : insertTextAt
    // Brief Desription : Insert method
    // Arguments : i -> object index a -> object to insert.
    //--------------------------------------------------------------------------
    public void insertTextAt( String a, int i )
            throws IndexOutOfBoundsException
            {
        // Inserts before position i and shifts later elements up by one; with ["a","b"],
        // insertTextAt("x", 1) gives ["a","x","b"].
        this.insertMemberBusinessElementAtPrimal( m_Text, PrimalVal.getInstance( a ), TAG_Text, v_Text, i );
            }

    //--------------------------------------------------------------------------
    // Method Name : removeAllText
    // Brief Desription : Remove All
    //--------------------------------------------------------------------------
    public void removeAllText( )
            {
        // Clears the whole list using both the member index and the vector id; the six scalar
        // members are left as they were.
        this.removeAllMemberBusinessElement( m_Text, v_Text );
            }

    //--------------------------------------------------------------------------
    // Method Name : removeTextAt
    // Brief Desription : Remove At
    // Arguments : i -> object index
    //--------------------------------------------------------------------------
    public void removeTextAt( int i )
            throws IndexOutOfBoundsException
            {
        // Removes one element and shifts later ones down; the fourth argument is the literal name
        // "v_Text", the same string the removeTextAt metadata adapter passes.
        this.removeMemberBusinessElementAt( m_Text, v_Text, i, "v_Text");
            }

    //------------------------------------------------------------------------------
    // 	STATIC INITIALIZER SECTION
    // 	Registers the class and maps each tag to its member and vector index.
    //------------------------------------------------------------------------------

    static
    {
        // Runs once at class load; the tag table is declared earlier in the source, so it already
        // exists when the puts below run, and initializeClass can be called to trigger this block.
        BusinessObject.putBusinessObjectInfo(
                loadClass("com.garrarix.erp.text.TextStruct"),
                new String[] {_TAG_NAME, _TAG_NAME, "com.garrarix.erp.text.TextStruct"},
                new Class[0]);
        // Each table entry is an int triple: the member index, then the vector id or -1 for
        // single-valued members, then -1 in every entry here.
        s_elementsByTagName.put( TAG_UpdateOption, new int[] {m_UpdateOption, -1, -1} );
        s_elementsByTagName.put( TAG_Language, new int[] {m_Language, -1, -1} );
        s_elementsByTagName.put( TAG_KeyWord1, new int[] {m_KeyWord1, -1, -1} );
        s_elementsByTagName.put( TAG_KeyWord2, new int[] {m_KeyWord2, -1, -1} );
        s_elementsByTagName.put( TAG_KeyWord3, new int[] {m_KeyWord3, -1, -1} );
        s_elementsByTagName.put( TAG_KeyWord4, new int[] {m_KeyWord4, -1, -1} );
        // Text is the only entry with a vector id (v_Text, 0) in the second slot, which marks it
        // as the one list member.
        s_elementsByTagName.put( TAG_Text, new int[] {m_Text, v_Text, -1} );
    }

    /**
     * The body is empty; invoking any static method forces Java class initialization, so calling
     * this runs the static block above if it has not run yet.
     */
    public static void initializeClass( ) {
    }

    //------------------------------------------------------------------------------
    // 	METADATA RETRIEVAL METHODS
    // 	Methods for retrieving metadata.
    //------------------------------------------------------------------------------

	/**
	 * Static variable to hold the business object metadata after the first
	 * call to retrieveMetadata.
	 */
    private static IBusinessObjectMetadata s_metadata = null;

	/**
	 * Retrieves BusinessObjectMetadata defined for this class.  If the metadata has not yet been
	 * loaded, it loads it.
	 * @return the business object metadata defined for this class.
	 */
    public static IBusinessObjectMetadata retrieveMetadata( ) {
		// Builds the metadata only on the first call and keeps it in s_metadata, so later calls
		// return the same object.
		if (s_metadata == null) {
			//--------------------------------------------------------------------------
			// Methods
			//--------------------------------------------------------------------------

			IMethodMetadata[] methods = new IMethodMetadata[25];

			//--------------------------------------------------------------------------
			// Members
			//--------------------------------------------------------------------------

			IMemberMetadata[] metadataChildren = new IMemberMetadata[s_memberCount];

			IPrimalObjectMetadata countMetadata = null;
			IPrimalObjectMetadata elementMetadata = null;
			IParameterMetadata[] parameterMetadata;
			// All metadata comes from the factory supplied by BusinessObject; the locals above are
			// reused for each entry rather than holding one object per method.
			IMetadataFactory factory = BusinessObject.getMetadataFactory();

			// Each method entry follows the same steps: size the parameter array, build the
			// element type, then create the method metadata with an adapter that names this class,
			// a numeric adapter code, the index arguments and optional tags.
			parameterMetadata = new IParameterMetadata[0];
			elementMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			// Getter adapters use code 18 with {member index, 7}, has-adapters use 19 with only
			// the member index, and setter adapters use 22 with {member index, 7} plus the
			// member's tag; the remaining scalar entries repeat this pattern.
			methods[0] = factory.createMethodMetadata(
					"getUpdateOption", parameterMetadata,
					factory.createParameterMetadata(
						IParameterMetadata.SCOPE_OUT, "UpdateOption", elementMetadata, null),
						BusinessObject.createBoMethodAdapter(
							loadClass("com.garrarix.erp.text.TextStruct"),
							18,
							new int[] {m_UpdateOption,
								7},
							null,
							null), null);


			// The has-method returns a boolean primal named after the method itself, not after the
			// member.
			parameterMetadata = new IParameterMetadata[0];
			elementMetadata = factory.createPrimalObjectMetadata("boolean", "boolean", null);
			methods[1] = factory.createMethodMetadata(
					"hasUpdateOption", parameterMetadata,
					factory.createParameterMetadata(
						IParameterMetadata.SCOPE_OUT, "hasUpdateOption", elementMetadata, null),
						BusinessObject.createBoMethodAdapter(
							loadClass("com.garrarix.erp.text.TextStruct"),
							19,
							new int[] {m_UpdateOption},
							null,
							null), null);


			// A setter takes one input parameter and passes null as its output description, so it
			// has no return value.
			parameterMetadata = new IParameterMetadata[1];
			elementMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			parameterMetadata[0] = factory.createParameterMetadata(
					IParameterMetadata.SCOPE_IN, "UpdateOption", elementMetadata, null);
			methods[2] = factory.createMethodMetadata(
					"setUpdateOption", parameterMetadata,
					null,
						BusinessObject.createBoMethodAdapter(
							loadClass("com.garrarix.erp.text.TextStruct"),
							22,
							new int[] {m_UpdateOption,
								7},
							new String[] {TAG_UpdateOption},
							null), null);


			parameterMetadata = new IParameterMetadata[0];
			elementMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			methods[3] = factory.createMethodMetadata(
					"getLanguage", parameterMetadata,
					factory.createParameterMetadata(
						IParameterMetadata.SCOPE_OUT, "Language", elementMetadata, null),
						BusinessObject.createBoMethodAdapter(
							loadClass("com.garrarix.erp.text.TextStruct"),
							18,
							new int[] {m_Language,
								7},
							null,
							null), null);


			parameterMetadata = new IParameterMetadata[0];
			elementMetadata = factory.createPrimalObjectMetadata("boolean", "boolean", null);
			methods[4] = factory.createMethodMetadata(
					"hasLanguage", parameterMetadata,
					factory.createParameterMetadata(
						IParameterMetadata.SCOPE_OUT, "hasLanguage", elementMetadata, null),
						BusinessObject.createBoMethodAdapter(
							loadClass("com.garrarix.erp.text.TextStruct"),
							19,
							new int[] {m_Language},
							null,
							null), null);


			parameterMetadata = new IParameterMetadata[1];
			elementMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			parameterMetadata[0] = factory.createParameterMetadata(
					IParameterMetadata.SCOPE_IN, "Language", elementMetadata, null);
			methods[5] = factory.createMethodMetadata(
					"setLanguage", parameterMetadata,
					null,
						BusinessObject.createBoMethodAdapter(
							loadClass("com.garrarix.erp.text.TextStruct"),
							22,
							new int[] {m_Language,
								7},
							new String[] {TAG_Language},
							null), null);


			parameterMetadata = new IParameterMetadata[0];
			elementMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			methods[6] = factory.createMethodMetadata(
					"getKeyWord1", parameterMetadata,
					factory.createParameterMetadata(
						IParameterMetadata.SCOPE_OUT, "KeyWord1", elementMetadata, null),
						BusinessObject.createBoMethodAdapter(
							loadClass("com.garrarix.erp.text.TextStruct"),
							18,
							new int[] {m_KeyWord1,
								7},
							null,
							null), null);


			parameterMetadata = new IParameterMetadata[0];
			elementMetadata = factory.createPrimalObjectMetadata("boolean", "boolean", null);
			methods[7] = factory.createMethodMetadata(
					"hasKeyWord1", parameterMetadata,
					factory.createParameterMetadata(
						IParameterMetadata.SCOPE_OUT, "hasKeyWord1", elementMetadata, null),
						BusinessObject.createBoMethodAdapter(
							loadClass("com.garrarix.erp.text.TextStruct"),
							19,
							new int[] {m_KeyWord1},
							null,
							null), null);


			parameterMetadata = new IParameterMetadata[1];
			elementMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			parameterMetadata[0] = factory.createParameterMetadata(
					IParameterMetadata.SCOPE_IN, "KeyWord1", elementMetadata, null);
			methods[8] = factory.createMethodMetadata(
					"setKeyWord1", parameterMetadata,
					null,
						BusinessObject.createBoMethodAdapter(
							loadClass("com.garrarix.erp.text.TextStruct"),
							22,
							new int[] {m_KeyWord1,
								7},
							new String[] {TAG_KeyWord1},
							null), null);


			parameterMetadata = new IParameterMetadata[0];
			elementMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			methods[9] = factory.createMethodMetadata(
					"getKeyWord2", parameterMetadata,
					factory.createParameterMetadata(
						IParameterMetadata.SCOPE_OUT, "KeyWord2", elementMetadata, null),
						BusinessObject.createBoMethodAdapter(
							loadClass("com.garrarix.erp.text.TextStruct"),
							18,
							new int[] {m_KeyWord2,
								7},
							null,
							null), null);


			parameterMetadata = new IParameterMetadata[0];
			elementMetadata = factory.createPrimalObjectMetadata("boolean", "boolean", null);
			methods[10] = factory.createMethodMetadata(
					"hasKeyWord2", parameterMetadata,
					factory.createParameterMetadata(
						IParameterMetadata.SCOPE_OUT, "hasKeyWord2", elementMetadata, null),
						BusinessObject.createBoMethodAdapter(
							loadClass("com.garrarix.erp.text.TextStruct"),
							19,
							new int[] {m_KeyWord2},
							null,
							null), null);


			parameterMetadata = new IParameterMetadata[1];
			elementMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			parameterMetadata[0] = factory.createParameterMetadata(
					IParameterMetadata.SCOPE_IN, "KeyWord2", elementMetadata, null);
			methods[11] = factory.createMethodMetadata(
					"setKeyWord2", parameterMetadata,
					null,
						BusinessObject.createBoMethodAdapter(
							loadClass("com.garrarix.erp.text.TextStruct"),
							22,
							new int[] {m_KeyWord2,
								7},
							new String[] {TAG_KeyWord2},
							null), null);


			parameterMetadata = new IParameterMetadata[0];
			elementMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			methods[12] = factory.createMethodMetadata(
					"getKeyWord3", parameterMetadata,
					factory.createParameterMetadata(
						IParameterMetadata.SCOPE_OUT, "KeyWord3", elementMetadata, null),
						BusinessObject.createBoMethodAdapter(
							loadClass("com.garrarix.erp.text.TextStruct"),
							18,
							new int[] {m_KeyWord3,
								7},
							null,
							null), null);


			parameterMetadata = new IParameterMetadata[0];
			elementMetadata = factory.createPrimalObjectMetadata("boolean", "boolean", null);
			methods[13] = factory.createMethodMetadata(
					"hasKeyWord3", parameterMetadata,
					factory.createParameterMetadata(
						IParameterMetadata.SCOPE_OUT, "hasKeyWord3", elementMetadata, null),
						BusinessObject.createBoMethodAdapter(
							loadClass("com.garrarix.erp.text.TextStruct"),
							19,
							new int[] {m_KeyWord3},
							null,
							null), null);


			parameterMetadata = new IParameterMetadata[1];
			elementMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			parameterMetadata[0] = factory.createParameterMetadata(
					IParameterMetadata.SCOPE_IN, "KeyWord3", elementMetadata, null);
			methods[14] = factory.createMethodMetadata(
					"setKeyWord3", parameterMetadata,
					null,
						BusinessObject.createBoMethodAdapter(
							loadClass("com.garrarix.erp.text.TextStruct"),
							22,
							new int[] {m_KeyWord3,
								7},
							new String[] {TAG_KeyWord3},
							null), null);


			parameterMetadata = new IParameterMetadata[0];
			elementMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			methods[15] = factory.createMethodMetadata(
					"getKeyWord4", parameterMetadata,
					factory.createParameterMetadata(
						IParameterMetadata.SCOPE_OUT, "KeyWord4", elementMetadata, null),
						BusinessObject.createBoMethodAdapter(
							loadClass("com.garrarix.erp.text.TextStruct"),
							18,
							new int[] {m_KeyWord4,
								7},
							null,
							null), null);


			parameterMetadata = new IParameterMetadata[0];
			elementMetadata = factory.createPrimalObjectMetadata("boolean", "boolean", null);
			methods[16] = factory.createMethodMetadata(
					"hasKeyWord4", parameterMetadata,
					factory.createParameterMetadata(
						IParameterMetadata.SCOPE_OUT, "hasKeyWord4", elementMetadata, null),
						BusinessObject.createBoMethodAdapter(
							loadClass("com.garrarix.erp.text.TextStruct"),
							19,
							new int[] {m_KeyWord4},
							null,
							null), null);


			parameterMetadata = new IParameterMetadata[1];
			elementMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			parameterMetadata[0] = factory.createParameterMetadata(
					IParameterMetadata.SCOPE_IN, "KeyWord4", elementMetadata, null);
			methods[17] = factory.createMethodMetadata(
					"setKeyWord4", parameterMetadata,
					null,
						BusinessObject.createBoMethodAdapter(
							loadClass("com.garrarix.erp.text.TextStruct"),
							22,
							new int[] {m_KeyWord4,
								7},
							new String[] {TAG_KeyWord4},
							null), null);

			// Entries 18 to 24 describe the Text list methods; together with the 18 scalar entries
			// 0 to 17 they fill all 25 slots allocated for methods.
			parameterMetadata = new IParameterMetadata[0];
			// Sizes and indexes are described as an int of type "ui2"; the adapter here gets only
			// v_Text, matching sizeText's use of the vector id alone.
			countMetadata = factory.createPrimalObjectMetadata("int","ui2",new String[]{"Unsigned, 2 byte integer"});
			methods[18] = factory.createMethodMetadata(
					"sizeText",parameterMetadata,
					factory.createParameterMetadata(
						IParameterMetadata.SCOPE_OUT,"size",countMetadata, null),
						BusinessObject.createBoMethodAdapter(
							loadClass("com.garrarix.erp.text.TextStruct"),
							15,
							new int[] {v_Text},
							null,
							null), null);

			// getTextAt takes one index parameter and uses adapter code 2 with {v_Text, 7}.
			parameterMetadata = new IParameterMetadata[1];
			countMetadata = factory.createPrimalObjectMetadata("int","ui2",new String[]{"Unsigned, 2 byte integer"});
			parameterMetadata[0] = factory.createParameterMetadata(
					IParameterMetadata.SCOPE_IN,"i",countMetadata,new String[]{"Array index"});
			// countMetadata is reassigned to the string type here so it can describe the returned
			// element rather than a count.
			countMetadata = factory.createPrimalObjectMetadata("java.lang.String","string",null) ;
			methods[19] = factory.createMethodMetadata(
					"getTextAt",parameterMetadata,
					factory.createParameterMetadata(
						IParameterMetadata.SCOPE_OUT,"Text",countMetadata, null),
						BusinessObject.createBoMethodAdapter(
							loadClass("com.garrarix.erp.text.TextStruct"),
							2,
							new int[] {v_Text,
								7},
							null,
							null), null);

			// addText's adapter code 5 carries {m_Text, v_Text, 7} and the Text tag, the same
			// three values the typed addText passes to the base class.
			parameterMetadata = new IParameterMetadata[1];
			countMetadata = factory.createPrimalObjectMetadata("java.lang.String","string",null);
			parameterMetadata[0] = factory.createParameterMetadata(
					IParameterMetadata.SCOPE_IN,"Text",countMetadata, null);
			methods[20] = factory.createMethodMetadata(
					"addText",parameterMetadata,
					null,
						BusinessObject.createBoMethodAdapter(
							loadClass("com.garrarix.erp.text.TextStruct"),
							5,
							new int[] {m_Text,
								v_Text,
								7},
							new String[] {TAG_Text},
							null), null);

			// Parameter order here (Text first, then index i) matches the Java signature
			// setTextAt(String, int); the adapter code is 8.
			parameterMetadata = new IParameterMetadata[2];
			countMetadata = factory.createPrimalObjectMetadata("java.lang.String","string",null);
			parameterMetadata[0] = factory.createParameterMetadata(
					IParameterMetadata.SCOPE_IN,"Text",countMetadata, null);
			countMetadata = factory.createPrimalObjectMetadata("int","ui2",new String[]{"Unsigned, 2 byte integer"});
			parameterMetadata[1] = factory.createParameterMetadata(
					IParameterMetadata.SCOPE_IN,"i",countMetadata,new String[]{"Array index"});
			methods[21] = factory.createMethodMetadata(
					"setTextAt", parameterMetadata,
					null,
						BusinessObject.createBoMethodAdapter(
							loadClass("com.garrarix.erp.text.TextStruct"),
							8,
							new int[] {m_Text,
								v_Text,
								7},
							new String[] {TAG_Text},
							null), null);

			// insertTextAt is described exactly like setTextAt except for adapter code 11.
			parameterMetadata = new IParameterMetadata[2];
			countMetadata = factory.createPrimalObjectMetadata("java.lang.String","string",null);
			parameterMetadata[0] = factory.createParameterMetadata(
					IParameterMetadata.SCOPE_IN,"Text",countMetadata, null);
			countMetadata = factory.createPrimalObjectMetadata("int","ui2",new String[]{"Unsigned, 2 byte integer"});
			parameterMetadata[1] = factory.createParameterMetadata(
					IParameterMetadata.SCOPE_IN,"i",countMetadata,new String[]{"Array index"});
			methods[22] = factory.createMethodMetadata(
					"insertTextAt", parameterMetadata,
					null,
						BusinessObject.createBoMethodAdapter(
							loadClass("com.garrarix.erp.text.TextStruct"),
							11,
							new int[] {m_Text,
								v_Text,
								7},
							new String[] {TAG_Text},
							null), null);

			// removeAllText has no parameters and no tags; its adapter code 12 gets both the
			// member index and the vector id.
			parameterMetadata = new IParameterMetadata[0];
			methods[23] = factory.createMethodMetadata(
					"removeAllText", parameterMetadata,
					null,
						BusinessObject.createBoMethodAdapter(
							loadClass("com.garrarix.erp.text.TextStruct"),
							12,
							new int[] {m_Text,
								v_Text},
							null,
							null), null);

			// removeTextAt takes one index; adapter code 13 passes the string "v_Text" where the
			// other adapters pass a tag.
			parameterMetadata = new IParameterMetadata[1];
			countMetadata = factory.createPrimalObjectMetadata("int","ui2",new String[]{"Unsigned, 2 byte integer"});
			parameterMetadata[0] = factory.createParameterMetadata(
					IParameterMetadata.SCOPE_IN,"i",countMetadata,new String[]{"Array index"});
			methods[24] = factory.createMethodMetadata(
					"removeTextAt", parameterMetadata,
					null,
						BusinessObject.createBoMethodAdapter(
							loadClass("com.garrarix.erp.text.TextStruct"),
							13,
							new int[] {m_Text,
								v_Text},
							new String[] {"v_Text"},
							null), null);


			//--------------------------------------------------------------------------
			// Members
			//--------------------------------------------------------------------------


			elementMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			// Scalar member accessors pass 0 and 1 where Text passes 0 and -1, followed by the
			// member index and a vector id of -1, so each accessor points at the same slot the
			// typed methods use.
			metadataChildren[m_UpdateOption] = factory.createPrimalMemberMetadata(
					"UpdateOption", elementMetadata, 0, 1, BusinessObject.createPrimalMemberAccessor(
						loadClass("com.garrarix.erp.text.TextStruct"),
						elementMetadata,
						7,
						0,
						1,
						0,
						-1,
						TAG_UpdateOption), null, false, false);
			elementMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			metadataChildren[m_Language] = factory.createPrimalMemberMetadata(
					"Language", elementMetadata, 0, 1, BusinessObject.createPrimalMemberAccessor(
						loadClass("com.garrarix.erp.text.TextStruct"),
						elementMetadata,
						7,
						0,
						1,
						1,
						-1,
						TAG_Language), null, false, false);
			elementMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			metadataChildren[m_KeyWord1] = factory.createPrimalMemberMetadata(
					"KeyWord1", elementMetadata, 0, 1, BusinessObject.createPrimalMemberAccessor(
						loadClass("com.garrarix.erp.text.TextStruct"),
						elementMetadata,
						7,
						0,
						1,
						2,
						-1,
						TAG_KeyWord1), null, false, false);
			elementMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			metadataChildren[m_KeyWord2] = factory.createPrimalMemberMetadata(
					"KeyWord2", elementMetadata, 0, 1, BusinessObject.createPrimalMemberAccessor(
						loadClass("com.garrarix.erp.text.TextStruct"),
						elementMetadata,
						7,
						0,
						1,
						3,
						-1,
						TAG_KeyWord2), null, false, false);
			elementMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			metadataChildren[m_KeyWord3] = factory.createPrimalMemberMetadata(
					"KeyWord3", elementMetadata, 0, 1, BusinessObject.createPrimalMemberAccessor(
						loadClass("com.garrarix.erp.text.TextStruct"),
						elementMetadata,
						7,
						0,
						1,
						4,
						-1,
						TAG_KeyWord3), null, false, false);
			elementMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			metadataChildren[m_KeyWord4] = factory.createPrimalMemberMetadata(
					"KeyWord4", elementMetadata, 0, 1, BusinessObject.createPrimalMemberAccessor(
						loadClass("com.garrarix.erp.text.TextStruct"),
						elementMetadata,
						7,
						0,
						1,
						5,
						-1,
						TAG_KeyWord4), null, false, false);
			elementMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			// The Text member differs from the scalars in two arguments: -1 in place of 1, and a
			// vector id of 0 (v_Text) in place of -1, mirroring its entry in the tag table.
			metadataChildren[m_Text] = factory.createPrimalMemberMetadata(
					"Text", elementMetadata, 0, -1, BusinessObject.createPrimalMemberAccessor(
						loadClass("com.garrarix.erp.text.TextStruct"),
						elementMetadata,
						7,
						0,
						-1,
						6,
						0,
						TAG_Text), null, false, false);

			// Combines the 25 method entries and 7 member entries under the class name and
			// _TAG_NAME; because only this assignment sets s_metadata, a partly built result is
			// never cached.
			s_metadata = factory.createBusinessObjectMetadata(
					"com.garrarix.erp.text.TextStruct",
					"TextStruct", methods, metadataChildren, null, false);
		}
		return s_metadata;
    }

	/**
	 * Both the static initializer and retrieveMetadata use this helper, so a failed lookup
	 * surfaces from either one as an unchecked error.
	 */
	private static Class loadClass(String name){
		try{
			return Class.forName(name);
		}
		catch(ClassNotFoundException e){
			// ClassNotFoundException is checked, so rethrowing it as NoClassDefFoundError lets the
			// callers skip a throws clause; only the message is carried over, not the original
			// exception as a cause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
