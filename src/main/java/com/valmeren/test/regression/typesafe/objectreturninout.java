/*
 * Declares a business object holding one nested business object of type testobject, under tag
 * "testobject" at member index 0 in the BusinessObject base class. The static block initializes
 * testobject before registering this class. It also records testobject twice: as the only
 * contained type and as entry 0 of the class table that the tag entry points to. The getter,
 * checker and setter use the base class's business-element calls rather than primal-value ones.
 * retrieveMetadata builds, on its first call, metadata for three methods and one member, pointing
 * each adapter and accessor at the same index and class.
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

public class objectreturninout extends BusinessObject
{
    static final String _TAG_NAME = "objectreturninout"; 
    private static final String TAG_testobject = "testobject"; 


    private static final int m_testobject = 0; 
    /**
     * Index into s_classElements; it goes into the third slot of the tag entry and must match the
     * array slot filled in the static block.
     */
    private static final int c_testobject = 0; 

    /**
     * One member and no repeating members; the sizes of the tag table and of the metadata arrays
     * follow from this.
     */
    private static final int s_memberCount = 1; 
    private static final int s_vectorCount = 0; 

    private static final Dictionary s_elementsByTagName;
    private static final Class[] s_classElements;
    /*
     * Register this Business Object implementation
     */
    static
    {
        final String[] staticTagNames = {"objectreturninout", "objectreturninout", "com.valmeren.test.regression.typesafe.objectreturninout" };
        // testobject is the only type listed as contained, loaded through the same cached
        // reference used everywhere else in the class.
        final Class[] staticContainedTypesOnly = {objectreturninout.testobjectClass == null ? (testobjectClass = loadClass("com.valmeren.test.regression.typesafe.testobject")) : objectreturninout.testobjectClass };
        final Class thisClass = objectreturninout.objectreturninoutClass == null ? (objectreturninoutClass = loadClass("com.valmeren.test.regression.typesafe.objectreturninout")) : objectreturninout.objectreturninoutClass;
        
        // The method body is empty, but calling a static method forces testobject's static block
        // to run, so testobject registers itself before this class does.
        testobject.initializeClass();
        
        // put the class type for each business object type that can be stored in this class
        BusinessObject.putBusinessObjectInfo(thisClass, staticTagNames, staticContainedTypesOnly);
        
        // the elements by tagname are used to perform a direct mapping between a tag and the correct element 
        // of this business object

        // first create a lookup table based on the tagnames
        s_elementsByTagName = new Hashtable(objectreturninout.s_memberCount);
        
        // create a lookup table based on class type for business object fields
        s_classElements = new Class[1];
        
        // register all members and vectors
        s_elementsByTagName.put(objectreturninout.TAG_testobject, new int[] {objectreturninout.m_testobject, -1, objectreturninout.c_testobject});
        // Fills slot c_testobject (0) of the one-element class table, so the tag entry {0, -1, 0}
        // resolves to testobject.
        s_classElements[0] = objectreturninout.testobjectClass == null ? (testobjectClass = loadClass("com.valmeren.test.regression.typesafe.testobject")) : objectreturninout.testobjectClass;
    
        
        // The declaration's initializer runs after this block, so only null may be left here.
        s_metadata = null;
    } // static registration
    
    public objectreturninout()
    {
        super(objectreturninout._TAG_NAME, objectreturninout.s_memberCount, objectreturninout.s_vectorCount, s_classElements, s_elementsByTagName, false);
    }    
        
    public com.valmeren.test.regression.typesafe.testobject getTestobject()
    {
        // Casts the base class's element at index 0; an element of another type stored there would
        // raise ClassCastException.
        return (com.valmeren.test.regression.typesafe.testobject) getMemberElement(objectreturninout.m_testobject);
    }
    public boolean hasTestobject()
    {
        // Delegates to the inherited hasMethod with the member index.
        return hasMethod(objectreturninout.m_testobject);
    }
    public void setTestobject(com.valmeren.test.regression.typesafe.testobject testobject)
    {
        // Stores the object through the business-element call, which, unlike the primal setters,
        // takes no tag argument.
        setMemberBusinessElement(objectreturninout.m_testobject, testobject);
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
            
            // Three methods and one member for the single testobject field.
            IMethodMetadata[] methodMetas = new IMethodMetadata[3];
            IMemberMetadata[] memberMetas = new IMemberMetadata[1];

            final IMetadataFactory factory = getMetadataFactory();
            
            // create metadata for all methods in this BO
            
            IParameterMetadata[] parameters = null;
            IParameterMetadata returnParam = null;
            IPrimalObjectMetadata returnParamMetadata = null;
    
            // getter
            parameters = new IParameterMetadata[] {};
            
            // A nested object's type is given as a class name string instead of primal metadata.
            returnParam = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, objectreturninout.TAG_testobject, "com.valmeren.test.regression.typesafe.testobject", null);
            
            // Business-object getters use code 16 and pass the class-table index and testobject's
            // class, where primal getters use code 18 and a null class.
            methodMetas[0] = factory.createMethodMetadata("getTestobject", parameters, returnParam,
                    createBoMethodAdapter(objectreturninoutClass == null ? (objectreturninoutClass = loadClass("com.valmeren.test.regression.typesafe.objectreturninout")) : objectreturninoutClass, 16, new int[] { objectreturninout.m_testobject, objectreturninout.c_testobject }, null, testobjectClass == null ? (testobjectClass = loadClass("com.valmeren.test.regression.typesafe.testobject")) : testobjectClass),
                    null);
            
            // checker
            parameters = new IParameterMetadata[] {};
            returnParamMetadata = factory.createPrimalObjectMetadata("boolean", "boolean", null);
            
            returnParam = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasTestobject", returnParamMetadata, null);
            
            // The checker adapter matches the primal form: code 19 and only the member index.
            methodMetas[1] = factory.createMethodMetadata("hasTestobject", parameters, returnParam,
                    createBoMethodAdapter(objectreturninoutClass == null ? (objectreturninoutClass = loadClass("com.valmeren.test.regression.typesafe.objectreturninout")) : objectreturninoutClass, 19, new int[] { objectreturninout.m_testobject }, null, null),
                    null);
            
            // setter
            parameters = new IParameterMetadata[1];
            
            // Like the getter's return value, the setter's SCOPE_IN parameter is typed by class
            // name.
            parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, objectreturninout.TAG_testobject, "com.valmeren.test.regression.typesafe.testobject", null);
            
            // Setter code 20 passes no tag array, only the target class.
            methodMetas[2] = factory.createMethodMetadata("setTestobject", parameters, null,
                    createBoMethodAdapter(objectreturninoutClass == null ? (objectreturninoutClass = loadClass("com.valmeren.test.regression.typesafe.objectreturninout")) : objectreturninoutClass, 20, new int[] { objectreturninout.m_testobject, objectreturninout.c_testobject },
                                            null,
                                             testobjectClass == null ? (testobjectClass = loadClass("com.valmeren.test.regression.typesafe.testobject")) : testobjectClass),
                    null);
    
            // metadata for all the members and vectors
            
            // single business object member
            
            memberMetas[0] = factory.createMemberMetadata(objectreturninout.TAG_testobject, "com.valmeren.test.regression.typesafe.testobject", 1, 1,
                    createBoMemberAccessor(objectreturninoutClass == null ? (objectreturninoutClass = loadClass("com.valmeren.test.regression.typesafe.objectreturninout")) : objectreturninoutClass, "com.valmeren.test.regression.typesafe.testobject", 1, 1, objectreturninout.m_testobject, -1, false),
                    null, false);
            
            
            // business object metadata
            s_metadata = factory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.objectreturninout", "objectreturninout", methodMetas, memberMetas, null, false);
        
        }
        
        // Returns the cached metadata on each call after the first.
        return s_metadata;
        
    }
    
    private static IBusinessObjectMetadata s_metadata = null;

    /**
     * Both cached references are filled on their first use, through the null-check-then-loadClass
     * expressions.
     */
    static Class testobjectClass; // cached class reference
    static Class objectreturninoutClass; // cached class reference
    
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
            // Turns the checked ClassNotFoundException into NoClassDefFoundError, so static
            // initializers and field expressions can call loadClass directly.
            throw new NoClassDefFoundError(x.getMessage());
        }
    }

} // class objectreturninout
