/*
 * Defines a business object with two primal members, a string name and an int value, held in
 * framework member slots 0 and 1. A static initializer registers the class with BusinessObject and
 * builds a table that maps each element tag to its slot. The constructor passes that table and the
 * member counts to the superclass, and the typed accessors read and write the slots through
 * inherited calls. retrieveMetadata describes the same six accessors and two members through the
 * framework's metadata factory and caches the result in a static field.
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

public class testobject extends BusinessObject {
     /**
      * Element tag for the whole object; the constructor and the registration call in the static
      * initializer both use it.
      */
     static final String _TAG_NAME = "testobject";
    private static final String TAG_name = "name";
    private static final String TAG_value = "value";
    /**
     * Slot indexes into the superclass member storage; each value must match the index in the tag
     * table and in the metadata built by retrieveMetadata.
     */
    private static final int m_name      = 0x0000; 
    private static final int m_value      = 0x0001; 
    /**
     * Total member slots and vector members, passed to the superclass constructor; there are two
     * slots (0 and 1) and no vectors.
     */
    private static final int s_memberCount = 2; 
    private static final int s_vectorCount = 0;

    /**
     * Maps an element tag such as "name" to an int array whose first entry is the member slot,
     * e.g. "value" maps to {1,-1,-1}.
     */
    private static final Dictionary s_elementsByTagName;
    private static final Class[] s_classElements;
    private static IBusinessObjectMetadata s_metadata;
    /**
     * Lazily cached Class object; each use goes through the same null-check-and-assign ternary, so
     * the first use loads it via classForName.
     */
    static Class testobjectClass;
    static {
        // register tag names and class name with the business object framework
        BusinessObject.putBusinessObjectInfo(testobjectClass == null ? testobjectClass = classForName("com.valmeren.test.regression.typesafe.testobject") : testobjectClass, new String[]{_TAG_NAME,"testobject","com.valmeren.test.regression.typesafe.testobject"}, new Class[]{});
        // The capacity of 2 fits the two tags added below.
        s_elementsByTagName = new Hashtable(2);
        s_classElements = new Class[0];
         s_elementsByTagName.put(TAG_name, new int[] {m_name,-1,-1});
         s_elementsByTagName.put(TAG_value, new int[] {m_value,-1,-1});
        
        // Null makes the first retrieveMetadata call build the metadata.
        s_metadata = null;
    }
    static void initializeClass() {
        
    }
    
    public String getName() {
        // The second argument is the same type code that the metadata for this member uses (7 for
        // the string member, 3 for the int member).
        return getMemberElementPrimal(m_name, 7).getString();
    }
    public boolean hasName() {
        return hasMethod(m_name);
    }
    
    public void setName(String name) {
        // The value is wrapped as a primal and stored in slot m_name under the "name" tag.
        setMemberBusinessElementPrimal(m_name, PrimalVal.getInstance(name), TAG_name);
    }
    
    
    public int getValue() {
        // Reads slot m_value and converts it to int, with the int type code 3 that the "value"
        // metadata also uses.
        return getMemberElementPrimal(m_value, 3).getInt();
    }
    public boolean hasValue() {
        return hasMethod(m_value);
    }
    
    public void setValue(int value) {
        // Mirrors setName: wraps the int and stores it in slot m_value under the "value" tag.
        setMemberBusinessElementPrimal(m_value, PrimalVal.getInstance(value), TAG_value);
    }
    
    
    public  testobject() {
        // Every instance shares the static slot counts, empty class array and tag table, so the
        // static initializer must have run first, which class loading ensures.
        super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName,false);
    }

     
    
    public static IBusinessObjectMetadata retrieveMetadata() {
        // Returns the cached description once it exists; otherwise it builds the description,
        // stores it in s_metadata and returns it.
        if(s_metadata != null)
            return s_metadata;
        // Six method descriptors (get, has and set for each of the two members) and two member
        // descriptors, filled at fixed indexes below.
        IMethodMetadata methods[] = new IMethodMetadata[6];
        IMemberMetadata members[] = new IMemberMetadata[2];
        IMetadataFactory factory = getMetadataFactory();
        {
            IParameterMetadata params[] = new IParameterMetadata[0];
            IPrimalObjectMetadata type = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
            IParameterMetadata result = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "name", type, null);
            // The adapter gets the member slot and type code in an int array, matching what
            // getName passes to getMemberElementPrimal.
            IMethodMetadata method = factory.createMethodMetadata("getName", params, result, createBoMethodAdapter(testobjectClass == null ? testobjectClass = classForName("com.valmeren.test.regression.typesafe.testobject") : testobjectClass, 18, new int[] {
            m_name, 7
        }, null, null), null);
            methods[0] = method;
        }
        {
            IParameterMetadata params[] = new IParameterMetadata[0];
            IPrimalObjectMetadata type = factory.createPrimalObjectMetadata("boolean", "boolean", null);
            IParameterMetadata result = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasName", type, null);
            IMethodMetadata method = factory.createMethodMetadata("hasName", params, result, createBoMethodAdapter(testobjectClass == null ? testobjectClass = classForName("com.valmeren.test.regression.typesafe.testobject") : testobjectClass, 19, new int[] {
            m_name
        }, null, null), null);
            methods[1] = method;
        }
        {
            // Setters take one input parameter and have no result, unlike the getters and
            // has-methods, which take none and return one output.
            IParameterMetadata params[] = new IParameterMetadata[1];
            IPrimalObjectMetadata type = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
            params[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "name", type, null);
            IParameterMetadata result = null;
            // Along with the slot and type code, a setter's adapter also receives the parameter
            // name "name".
            IMethodMetadata method = factory.createMethodMetadata("setName", params, result, createBoMethodAdapter(testobjectClass == null ? testobjectClass = classForName("com.valmeren.test.regression.typesafe.testobject") : testobjectClass, 22, new int[] {
            m_name, 7
        }, new String[] {
            "name"
        }, null), null);
            methods[2] = method;
        }
        {
            IParameterMetadata params[] = new IParameterMetadata[0];
            IPrimalObjectMetadata type = factory.createPrimalObjectMetadata("int", "i4", null);
            IParameterMetadata result = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "value", type, null);
            IMethodMetadata method = factory.createMethodMetadata("getValue", params, result, createBoMethodAdapter(testobjectClass == null ? testobjectClass = classForName("com.valmeren.test.regression.typesafe.testobject") : testobjectClass, 18, new int[] {
            m_value, 3
        }, null, null), null);
            methods[3] = method;
        }
        {
            IParameterMetadata params[] = new IParameterMetadata[0];
            IPrimalObjectMetadata type = factory.createPrimalObjectMetadata("boolean", "boolean", null);
            IParameterMetadata result = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasValue", type, null);
            IMethodMetadata method = factory.createMethodMetadata("hasValue", params, result, createBoMethodAdapter(testobjectClass == null ? testobjectClass = classForName("com.valmeren.test.regression.typesafe.testobject") : testobjectClass, 19, new int[] {
            m_value
        }, null, null), null);
            methods[4] = method;
        }
        {
            IParameterMetadata params[] = new IParameterMetadata[1];
            IPrimalObjectMetadata type = factory.createPrimalObjectMetadata("int", "i4", null);
            params[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "value", type, null);
            IParameterMetadata result = null;
            IMethodMetadata method = factory.createMethodMetadata("setValue", params, result, createBoMethodAdapter(testobjectClass == null ? testobjectClass = classForName("com.valmeren.test.regression.typesafe.testobject") : testobjectClass, 22, new int[] {
            m_value, 3
        }, new String[] {
            "value"
        }, null), null);
            methods[5] = method;
        }
        {
            IPrimalObjectMetadata type = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
            // The member descriptor repeats the string type and code 7; the argument after the two
            // 1s is the slot index, 0 here and 1 for "value" below.
            IMemberMetadata member = 
            factory.createPrimalMemberMetadata("name", type, 1, 1, createPrimalMemberAccessor(testobjectClass == null 
                ? testobjectClass = classForName("com.valmeren.test.regression.typesafe.testobject") 
                    : testobjectClass,  
                        type, 7, 1, 1, 0, -1, "name"), null,false,false);
            members[0] = member;
        }
        {
            IPrimalObjectMetadata type = factory.createPrimalObjectMetadata("int", "i4", null);
            IMemberMetadata member = 
            factory.createPrimalMemberMetadata("value", type, 1, 1, createPrimalMemberAccessor(testobjectClass == null 
                ? testobjectClass = classForName("com.valmeren.test.regression.typesafe.testobject") 
                    : testobjectClass,  
                        type, 3, 1, 1, 1, -1, "value"), null,false,false);
            members[1] = member;
        }
        // Combines the method and member arrays under the fully qualified class name and the
        // "testobject" tag.
        s_metadata = factory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.testobject", "testobject", 
        methods, members,  null,  false);
        return s_metadata;
    }
    
    /**
     * Loads a class by name for the lazy testobjectClass field.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch(ClassNotFoundException classnotfoundexception) {
            // A missing class becomes NoClassDefFoundError, an unchecked error, so the static
            // initializer and retrieveMetadata need no checked-exception handling.
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
}
