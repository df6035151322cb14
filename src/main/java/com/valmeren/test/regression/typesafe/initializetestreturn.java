/*
 * Defines a business object with a single int member in slot 0, read and written by typed get, has
 * and set methods that call the BusinessObject base with that index and type code 3. The static
 * initializer registers the class under three names and fills the one-entry tag table that the
 * constructor passes to the base class. retrieveMetadata builds a description of the three methods
 * and one member only when none is cached, and keeps it in s_metadata.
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

public class initializetestreturn extends BusinessObject
{

    /**
     * Holds the same string as TAG_initializetest, so the root tag and the only member's tag are
     * both "initializetest".
     */
    static final String _TAG_NAME = "initializetest";



    /**
     * Default Constructor
     * 
     */
    public initializetestreturn()
    {
        // Every argument comes from static fields, so each instance gets one member slot, no
        // vectors and the shared tag table.
        super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
    } 

    /**
     *  get initializetest member
     * @return int 
     **/
    public int getInitializetest
                ( )
    {
        // 3 is the primal type code for int
        return getMemberElementPrimal(m_initializetest, 3).getInt();

    } 

    /**
     * @return boolean indicating whether it is set
     **/
    public boolean hasInitializetest
                ( )
    {
        // Checks slot 0, the only member slot, which the getter and setter also use.
        return hasMethod(m_initializetest);
    } 

    /**
     * set initializetest member field
     * @param  newVal  int 
     **/
    public void setInitializetest
                ( 
                   int newVal
                )
    {
        // Boxes the int into a PrimalVal and stores it in slot 0 under "initializetest", the tag
        // that s_elementsByTagName maps back to index 0.
        setMemberBusinessElementPrimal(m_initializetest, com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(newVal), TAG_initializetest);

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
     * Returns s_metadata when it is already set; otherwise builds it once, stores it and returns
     * it.
     */
    static public IBusinessObjectMetadata retrieveMetadata()
    {
		if(s_metadata != null)
		{
			return s_metadata;
		}

		// Three methods (get, has and set) and one member, matching s_memberCount of 1.
		IMethodMetadata methods[] = new IMethodMetadata[3];
		IMemberMetadata members[] = new IMemberMetadata[1];
		IMetadataFactory me = BusinessObject.getMetadataFactory();
		IMethodMetadata method = null;
		IParameterMetadata parameters[] = null;
		IParameterMetadata parameter = null;
		IPrimalObjectMetadata type = null;
		IMemberMetadata members_object = null;
		IBusinessObjectMetadata nestedClassMetadata = null;

		// method adapter kinds: 18 getter, 19 has-check, 22 setter; 3 is the int type code
		parameters = new IParameterMetadata[0];
		type = me.createPrimalObjectMetadata("int", "i4", null);
		parameter = me.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "initializetest", type, null );
		method = me.createMethodMetadata( "getInitializetest", parameters, parameter, createBoMethodAdapter((initializetestreturnClass == null ? (initializetestreturnClass = loadClass("com.valmeren.test.regression.typesafe.initializetestreturn")) : initializetestreturnClass), 18, new int[] {m_initializetest, 3}, null, null), null );
        methods[0] = method;
		parameters = new IParameterMetadata[0];
		type = me.createPrimalObjectMetadata("boolean", "boolean", null);
		parameter = me.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasInitializetest", type, null );
		method = me.createMethodMetadata( "hasInitializetest", parameters, parameter, createBoMethodAdapter((initializetestreturnClass == null ? (initializetestreturnClass = loadClass("com.valmeren.test.regression.typesafe.initializetestreturn")) : initializetestreturnClass), 19, new int[] {m_initializetest}, null, null), null );
        methods[1] = method;
		parameters = new IParameterMetadata[1];
		type = me.createPrimalObjectMetadata("int", "i4", null);
		parameters[0] = me.createParameterMetadata( IParameterMetadata.SCOPE_IN, "initializetest", type, null);
		// The setter adapter is the only one given a parameter-name array, which matches its
		// single SCOPE_IN parameter.
		method = me.createMethodMetadata( "setInitializetest", parameters, null, createBoMethodAdapter((initializetestreturnClass == null ? (initializetestreturnClass = loadClass("com.valmeren.test.regression.typesafe.initializetestreturn")) : initializetestreturnClass), 22, new int[] {m_initializetest, 3}, new String[]{"initializetest"}, null), null );
        methods[2] = method;
		type = me.createPrimalObjectMetadata("int", "i4", null);
		members_object = me.createPrimalMemberMetadata("initializetest", type, 1, 1, createPrimalMemberAccessor((initializetestreturnClass == null ? (initializetestreturnClass = loadClass("com.valmeren.test.regression.typesafe.initializetestreturn")) : initializetestreturnClass), type, 3, 1, 1, m_initializetest, -1, "initializetest"), null, false, false);
        // Stored at index m_initializetest, so members[0] describes "initializetest".
        members[m_initializetest] = members_object;
        s_metadata = me.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.initializetestreturn", "initializetestreturn", methods, members, null, false);
		return s_metadata;
    }
    
   private static final String TAG_initializetest = "initializetest";

    
    //constants corresponding to array entries for member access
   private static final int m_initializetest = 0;

    /**
     * Must equal the single index constant and the length of the members array.
     */
    private static final int s_memberCount =1;
    private static final int s_vectorCount =0;
    private static final Dictionary s_elementsByTagName;
    private static final Class[] s_classElements =
    {

    };
    private static IBusinessObjectMetadata s_metadata;
    static Class initializetestreturnClass;
    static {
        String[] tagNames = new String[3];
		tagNames[0] = TAG_initializetest;
		tagNames[1] = "initializetestreturn";
		tagNames[2] = "com.valmeren.test.regression.typesafe.initializetestreturn";
        // Class.forName on this class during its own initialization returns at once, and the
        // result is cached for retrieveMetadata.
        putBusinessObjectInfo((initializetestreturnClass == null ? (initializetestreturnClass = loadClass("com.valmeren.test.regression.typesafe.initializetestreturn")) : initializetestreturnClass) , tagNames, new Class[0]);
        
        s_elementsByTagName = new Hashtable(1);

        
        // Maps the tag to an int array whose first element is member index 0.
        s_elementsByTagName.put(TAG_initializetest, new int[] {m_initializetest, -1, -1});
        s_metadata = null;
	}

    static Class loadClass(String name)
    {
        try
        {
            return (Class.forName (name));

        }
        catch (ClassNotFoundException x)
        {
            // Rethrows the checked ClassNotFoundException as NoClassDefFoundError, so callers need
            // no try block.
            throw new NoClassDefFoundError (x.getMessage ());
        }
    }
} // class initializetestreturn
