package com.valmeren.test.regression.typesafe;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;

import java.util.Dictionary;

/**
 * Business object for the "nofunc" element. It has no members or vectors, so all counts are zero
 * and no lookup tables exist.
 */
public class nofuncreturn extends BusinessObject
{
    static final String _TAG_NAME = "nofunc"; 


    private static final int s_memberCount = 0; 
    private static final int s_vectorCount = 0; 

    private static final Dictionary s_elementsByTagName;
    private static final Class[] s_classElements;
    /*
     * Register this Business Object implementation
     */
    static
    {
        // The tag, the simple class name and the fully qualified name are all registered for this
        // class.
        final String[] staticTagNames = {"nofunc", "nofuncreturn", "com.valmeren.test.regression.typesafe.nofuncreturn" };
        final Class[] staticContainedTypesOnly = {};
        // This works because nofuncreturnClass, declared below without an initializer, is not
        // reset after this block runs.
        final Class thisClass = nofuncreturn.nofuncreturnClass == null ? (nofuncreturnClass = loadClass("com.valmeren.test.regression.typesafe.nofuncreturn")) : nofuncreturn.nofuncreturnClass;
        
        // put the class type for each business object type that can be stored in this class
        BusinessObject.putBusinessObjectInfo(thisClass, staticTagNames, staticContainedTypesOnly);
        
        // no members, so no lookup tables
        s_elementsByTagName = null;
        
        // Null rather than an empty array. The constructor passes both null tables to the base
        // class together with member and vector counts of 0.
        s_classElements = null;
    
        
        // Reset again by the field declaration that follows the static block. Metadata is only
        // built on demand.
        s_metadata = null;
    } // static registration
    
    public nofuncreturn()
    {
        super(nofuncreturn._TAG_NAME, nofuncreturn.s_memberCount, nofuncreturn.s_vectorCount, s_classElements, s_elementsByTagName, false);
    }    
        
    /**
     * Invoked by referencing classes to trigger static initialization.
     */
    static void initializeClass()
    {
    }

    public static IBusinessObjectMetadata retrieveMetadata()
    {
        if ( s_metadata == null)
        {    
            
            // Both arrays are empty because the class exposes no methods or members.
            IMethodMetadata[] methodMetas = new IMethodMetadata[0];
            IMemberMetadata[] memberMetas = new IMemberMetadata[0];

            final IMetadataFactory factory = getMetadataFactory();
            
            
            // business object metadata
            s_metadata = factory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.nofuncreturn", "nofuncreturn", methodMetas, memberMetas, null, false);
        
        }
        
        return s_metadata;
        
    }
    
    private static IBusinessObjectMetadata s_metadata = null;

    static Class nofuncreturnClass; // cached class reference
    
    /**
     * Loads a class of a specified name and throw an exception if not found.
     * @param className the name of the class to be loaded
     * @return the loaded class
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException x)
        {
            // Thrown as an Error so static initialization can call this without declaring
            // ClassNotFoundException.
            throw new NoClassDefFoundError(x.getMessage());
        }
    }

} // class nofuncreturn
