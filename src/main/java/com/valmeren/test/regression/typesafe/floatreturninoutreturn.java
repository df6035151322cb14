/*
 * Defines a business object with two float members, held in slots 0 and 1 and read or written by
 * typed get, has and set methods that call the BusinessObject base with a member index. The static
 * initializer registers the class under three names and fills the tag-to-index table that the
 * constructor passes to the base class, so class initialization finishes before any instance
 * exists. retrieveMetadata builds a description of the six accessors and two members once and
 * keeps it in s_metadata for later calls. The index constants m__float and m_floatreturninout tie
 * the accessors, the tag table and the metadata arrays together.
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

public class floatreturninoutreturn extends BusinessObject
{

    /**
     * Holds the same string as TAG_floatreturninout, so the object's root tag and its second
     * member's tag are both "floatreturninout".
     */
    static final String _TAG_NAME = "floatreturninout";



    /**
     * Default Constructor
     * 
     */
    public floatreturninoutreturn()
    {
        // Every argument is a static field set during class initialization, including the tag
        // table filled by the static block, so all instances share one layout of two member slots
        // and no vectors.
        super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
    } 

    /**
     *  get _float member
     * @return float 
     **/
    public float get_float
                ( )
    {
        // 5 is the primal type code for float
        return getMemberElementPrimal(m__float, 5).getFloat();

    } 

    /**
     * @return boolean indicating whether it is set
     **/
    public boolean has_float
                ( )
    {
        // Checks slot 0, the same slot that get_float reads and set_float writes.
        return hasMethod(m__float);
    } 

    /**
     * set _float member field
     * @param  newVal  float 
     **/
    public void set_float
                ( 
                   float newVal
                )
    {
        // Boxes the float into a PrimalVal and stores it in slot 0 under the tag "_float", which
        // s_elementsByTagName maps back to index 0.
        setMemberBusinessElementPrimal(m__float, com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(newVal), TAG__float);

    } 

    /**
     *  get float member
     * @return float 
     **/
    public float getFloatreturninout
                ( )
    {
        // Reads slot 1 with type code 5, the same index and code pair that the getter adapter in
        // retrieveMetadata records for this member.
        return getMemberElementPrimal(m_floatreturninout, 5).getFloat();

    } 

    /**
     * @return boolean indicating whether it is set
     **/
    public boolean hasFloatreturninout
                ( )
    {
        return hasMethod(m_floatreturninout);
    } 

    /**
     * set float member field
     * @param  newVal  float 
     **/
    public void setFloatreturninout
                ( 
                   float newVal
                )
    {
        // Writes slot 1 under "floatreturninout"; the tag table maps that tag to index 1, so a
        // lookup by tag and this setter reach the same slot.
        setMemberBusinessElementPrimal(m_floatreturninout, com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(newVal), TAG_floatreturninout);

    } 

    /**
     * Package-private
     * <p>
     * Does nothing in implementation.
     * 
     */
    static void initializeClass()
    {
    } 

    /**
     * Builds the metadata only when s_metadata is null and then returns that same object on later
     * calls. Each adapter gets the member index, and getters and setters also get the type code,
     * matching the arguments the typed accessors pass to the base class.
     */
    static public IBusinessObjectMetadata retrieveMetadata()
    {
		if(s_metadata != null)
		{
			return s_metadata;
		}

		// The array sizes must match what is filled below: three methods (get, has and set) for
		// each of the two members, and two members, which equals s_memberCount.
		IMethodMetadata methods[] = new IMethodMetadata[6];
		IMemberMetadata members[] = new IMemberMetadata[2];
		IMetadataFactory me = BusinessObject.getMetadataFactory();
		IMethodMetadata method = null;
		IParameterMetadata parameters[] = null;
		IParameterMetadata parameter = null;
		IPrimalObjectMetadata type = null;
		IMemberMetadata members_object = null;
		IBusinessObjectMetadata nestedClassMetadata = null;

		// method adapter kinds: 18 getter, 19 has-check, 22 setter; 5 is the float type code
		parameters = new IParameterMetadata[0];
		type = me.createPrimalObjectMetadata("float", "r4", null);
		parameter = me.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_float", type, null );
		// The ternary reuses the Class already cached by the static block and loads it only if the
		// field is still null.
		method = me.createMethodMetadata( "get_float", parameters, parameter, createBoMethodAdapter((floatreturninoutreturnClass == null ? (floatreturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.floatreturninoutreturn")) : floatreturninoutreturnClass), 18, new int[] {m__float, 5}, null, null), null );
        methods[0] = method;
		parameters = new IParameterMetadata[0];
		type = me.createPrimalObjectMetadata("boolean", "boolean", null);
		parameter = me.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has_float", type, null );
		method = me.createMethodMetadata( "has_float", parameters, parameter, createBoMethodAdapter((floatreturninoutreturnClass == null ? (floatreturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.floatreturninoutreturn")) : floatreturninoutreturnClass), 19, new int[] {m__float}, null, null), null );
        methods[1] = method;
		parameters = new IParameterMetadata[1];
		type = me.createPrimalObjectMetadata("float", "r4", null);
		parameters[0] = me.createParameterMetadata( IParameterMetadata.SCOPE_IN, "_float", type, null);
		// Only setter adapters receive a parameter-name array, here "_float", matching the
		// SCOPE_IN parameter; getters instead declare a SCOPE_OUT parameter as their result.
		method = me.createMethodMetadata( "set_float", parameters, null, createBoMethodAdapter((floatreturninoutreturnClass == null ? (floatreturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.floatreturninoutreturn")) : floatreturninoutreturnClass), 22, new int[] {m__float, 5}, new String[]{"_float"}, null), null );
        methods[2] = method;
		parameters = new IParameterMetadata[0];
		type = me.createPrimalObjectMetadata("float", "r4", null);
		parameter = me.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "floatreturninout", type, null );
		method = me.createMethodMetadata( "getFloatreturninout", parameters, parameter, createBoMethodAdapter((floatreturninoutreturnClass == null ? (floatreturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.floatreturninoutreturn")) : floatreturninoutreturnClass), 18, new int[] {m_floatreturninout, 5}, null, null), null );
        methods[3] = method;
		parameters = new IParameterMetadata[0];
		type = me.createPrimalObjectMetadata("boolean", "boolean", null);
		parameter = me.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasFloatreturninout", type, null );
		method = me.createMethodMetadata( "hasFloatreturninout", parameters, parameter, createBoMethodAdapter((floatreturninoutreturnClass == null ? (floatreturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.floatreturninoutreturn")) : floatreturninoutreturnClass), 19, new int[] {m_floatreturninout}, null, null), null );
        methods[4] = method;
		parameters = new IParameterMetadata[1];
		type = me.createPrimalObjectMetadata("float", "r4", null);
		parameters[0] = me.createParameterMetadata( IParameterMetadata.SCOPE_IN, "floatreturninout", type, null);
		method = me.createMethodMetadata( "setFloatreturninout", parameters, null, createBoMethodAdapter((floatreturninoutreturnClass == null ? (floatreturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.floatreturninoutreturn")) : floatreturninoutreturnClass), 22, new int[] {m_floatreturninout, 5}, new String[]{"floatreturninout"}, null), null );
        methods[5] = method;
		type = me.createPrimalObjectMetadata("float", "r4", null);
		members_object = me.createPrimalMemberMetadata("_float", type, 1, 1, createPrimalMemberAccessor((floatreturninoutreturnClass == null ? (floatreturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.floatreturninoutreturn")) : floatreturninoutreturnClass), type, 5, 1, 1, m__float, -1, "_float"), null, false, false);
        // Members are stored by index constant, so members[0] is "_float" and members[1] is
        // "floatreturninout", the order that the accessors and the tag table use.
        members[m__float] = members_object;
		type = me.createPrimalObjectMetadata("float", "r4", null);
		members_object = me.createPrimalMemberMetadata("floatreturninout", type, 1, 1, createPrimalMemberAccessor((floatreturninoutreturnClass == null ? (floatreturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.floatreturninoutreturn")) : floatreturninoutreturnClass), type, 5, 1, 1, m_floatreturninout, -1, "floatreturninout"), null, false, false);
        members[m_floatreturninout] = members_object;
        // The methods array follows build order: entries 0 to 2 belong to "_float" and entries 3
        // to 5 to "floatreturninout".
        s_metadata = me.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.floatreturninoutreturn", "floatreturninoutreturn", methods, members, null, false);
		return s_metadata;
    }
    
   private static final String TAG__float = "_float";
   private static final String TAG_floatreturninout = "floatreturninout";

    
    //constants corresponding to array entries for member access
   private static final int m__float = 0;
   private static final int m_floatreturninout = 1;

    /**
     * Must equal the number of index constants (0 and 1) and the length of the members array built
     * in retrieveMetadata.
     */
    private static final int s_memberCount =2;
    private static final int s_vectorCount =0;
    private static final Dictionary s_elementsByTagName;
    private static final Class[] s_classElements =
    {

    };
    /**
     * Has no initializer; the static block sets it to null and the first call to retrieveMetadata
     * fills it.
     */
    private static IBusinessObjectMetadata s_metadata;
    static Class floatreturninoutreturnClass;
    static {
        // Registers three names for this class: the root tag, the simple class name and the fully
        // qualified name.
        String[] tagNames = new String[3];
		tagNames[0] = TAG_floatreturninout;
		tagNames[1] = "floatreturninoutreturn";
		tagNames[2] = "com.valmeren.test.regression.typesafe.floatreturninoutreturn";
        // Class.forName on this class from inside its own static initializer returns at once,
        // because the initializing thread already owns that initialization. The result is cached
        // in floatreturninoutreturnClass.
        putBusinessObjectInfo((floatreturninoutreturnClass == null ? (floatreturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.floatreturninoutreturn")) : floatreturninoutreturnClass) , tagNames, new Class[0]);
        
        // The initial capacity of 2 covers the two member tags.
        s_elementsByTagName = new Hashtable(2);

        
        // Each entry maps a tag to an int array whose first element is the member index; for
        // "_float" that index is 0.
        s_elementsByTagName.put(TAG__float, new int[] {m__float, -1, -1});
        s_elementsByTagName.put(TAG_floatreturninout, new int[] {m_floatreturninout, -1, -1});
        s_metadata = null;
	}

    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError, so the static block
     * and the metadata code can call this without a try block.
     */
    static Class loadClass(String name)
    {
        try
        {
            return (Class.forName (name));

        }
        catch (ClassNotFoundException x)
        {
            throw new NoClassDefFoundError (x.getMessage ());
        }
    }
} // class floatreturninoutreturn
