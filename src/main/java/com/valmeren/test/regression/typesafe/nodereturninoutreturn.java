/*
 * Declares a business object with two XML-node members, tagged "_node" and "nodereturninout",
 * whose values the BusinessObject base class stores by member index. The static block registers
 * the class under three names and builds a tag-to-index table, which the constructor hands to the
 * base class. Each member has a getter, a checker and a setter; the getter and setter convert the
 * node through the base class's primal-value calls using the member index and code 12.
 * retrieveMetadata builds, on its first call, a description of the six methods and two members,
 * binding each to an adapter or accessor with the same indexes, code and tags.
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

import org.w3c.dom.Node;

public class nodereturninoutreturn extends BusinessObject
{
    /**
     * Root tag handed to the base constructor; it is also the first of the names registered in the
     * static block.
     */
    static final String _TAG_NAME = "nodereturninout"; 
    private static final String TAG__node = "_node"; 
    private static final String TAG_nodereturninout = "nodereturninout"; 


    /**
     * Member slot indexes, kept in the range 0 to s_memberCount - 1; the tag table, the accessors,
     * the method adapters and metadata all repeat these numbers, so renumbering one place means
     * changing all of them.
     */
    private static final int m__node = 0; 
    private static final int m_nodereturninout = 1; 

    /**
     * Sizes the base class's member storage and the tag table; with s_vectorCount at 0 this class
     * has no repeating members.
     */
    private static final int s_memberCount = 2; 
    private static final int s_vectorCount = 0; 

    /**
     * Maps each member tag to an int[3] whose first slot is the member index; for these two
     * members both other slots are -1.
     */
    private static final Dictionary s_elementsByTagName;
    /**
     * Per-member class table for nested business objects, empty here because both members hold XML
     * nodes.
     */
    private static final Class[] s_classElements;
    /*
     * Register this Business Object implementation
     */
    static
    {
        // The class is registered under its tag name, its simple class name and its fully
        // qualified class name.
        final String[] staticTagNames = {"nodereturninout", "nodereturninoutreturn", "com.valmeren.test.regression.typesafe.nodereturninoutreturn" };
        final Class[] staticContainedTypesOnly = {};
        // Fills the cached class reference on first use; loadClass turns a missing class into
        // NoClassDefFoundError, which a static initializer can throw without a checked-exception
        // clause.
        final Class thisClass = nodereturninoutreturn.nodereturninoutreturnClass == null ? (nodereturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.nodereturninoutreturn")) : nodereturninoutreturn.nodereturninoutreturnClass;
        
        // put the class type for each business object type that can be stored in this class
        BusinessObject.putBusinessObjectInfo(thisClass, staticTagNames, staticContainedTypesOnly);
        
        // the elements by tagname are used to perform a direct mapping between a tag and the correct element 
        // of this business object

        // first create a lookup table based on the tagnames
        s_elementsByTagName = new Hashtable(nodereturninoutreturn.s_memberCount);
        
        // create a lookup table based on class type for business object fields
        s_classElements = new Class[0];
        
        // register all members and vectors
        s_elementsByTagName.put(nodereturninoutreturn.TAG__node, new int[] {nodereturninoutreturn.m__node, -1, -1});
        // The third slot is an index into s_classElements; -1 fits here because that array is
        // empty for these members.
        s_elementsByTagName.put(nodereturninoutreturn.TAG_nodereturninout, new int[] {nodereturninoutreturn.m_nodereturninout, -1, -1});
    
        
        // Static initializers and field initializers run in textual order, so the initializer at
        // the s_metadata declaration further down runs after this block; any non-null value stored
        // here would be reset to null.
        s_metadata = null;
    } // static registration
    
    public nodereturninoutreturn()
    {
        // Every instance receives the same static tag and class tables; the per-instance state
        // lives in the base class.
        super(nodereturninoutreturn._TAG_NAME, nodereturninoutreturn.s_memberCount, nodereturninoutreturn.s_vectorCount, s_classElements, s_elementsByTagName, false);
    }    
        
    public Node get_node()
    {
        // Reads slot m__node with code 12 and returns its XML node; the get_node adapter in
        // retrieveMetadata is given the same index and 12, so the two must change together.
        return getMemberElementPrimal(nodereturninoutreturn.m__node, 12).getXMLNode();
    }

    public boolean has_node()
    {
        // Delegates to the inherited hasMethod with the member index.
        return hasMethod(nodereturninoutreturn.m__node);
    }

    public void set_node(Node _node_)
    {
        // Wraps the node with PrimalVal.getInstance and stores it at index m__node under tag
        // "_node", the same key used in the tag table.
        setMemberBusinessElementPrimal(nodereturninoutreturn.m__node, PrimalVal.getInstance(_node_), nodereturninoutreturn.TAG__node);
    }

    public Node getNodereturninout()
    {
        // Same read as get_node, but on slot m_nodereturninout.
        return getMemberElementPrimal(nodereturninoutreturn.m_nodereturninout, 12).getXMLNode();
    }

    public boolean hasNodereturninout()
    {
        return hasMethod(nodereturninoutreturn.m_nodereturninout);
    }

    public void setNodereturninout(Node nodereturninout)
    {
        // Stores under tag "nodereturninout", which matches both the table key and the root tag
        // name.
        setMemberBusinessElementPrimal(nodereturninoutreturn.m_nodereturninout, PrimalVal.getInstance(nodereturninout), nodereturninoutreturn.TAG_nodereturninout);
    }

    /**
     * Invoked by referencing classes to trigger static initialization.
     */
    static void initializeClass()
    {
    }

    /**
     * On its first call this builds the metadata and caches it in s_metadata; later calls return
     * the cached object.
     */
    public static IBusinessObjectMetadata retrieveMetadata()
    {
        if ( s_metadata == null)
        {    
            
            // Three methods per member times two members gives six entries and two member entries;
            // adding a member means enlarging both arrays.
            IMethodMetadata[] methodMetas = new IMethodMetadata[6];
            IMemberMetadata[] memberMetas = new IMemberMetadata[2];

            final IMetadataFactory factory = getMetadataFactory();
            
            // create metadata for all methods in this BO
            
            IParameterMetadata[] parameters = null;
            IParameterMetadata returnParam = null;
            IPrimalObjectMetadata returnParamMetadata = null;
    
    
            // getter
            parameters = new IParameterMetadata[] {};
            
            // A node value is described by the Java type "org.w3c.dom.Node" and the type name
            // "xml.node"; the setter and member metadata below repeat the same pair.
            returnParamMetadata = factory.createPrimalObjectMetadata("org.w3c.dom.Node", "xml.node", null);
            
            // The getter's SCOPE_OUT result is named after the member tag.
            returnParam = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, nodereturninoutreturn.TAG__node, returnParamMetadata, null);
            
            // Getter adapters use code 18 and the pair {index, 12}; in this file checkers use 19
            // and setters use 22.
            methodMetas[0] = factory.createMethodMetadata("get_node", parameters, returnParam,
                    createBoMethodAdapter(nodereturninoutreturnClass == null ? (nodereturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.nodereturninoutreturn")) : nodereturninoutreturnClass, 18, new int[] { nodereturninoutreturn.m__node, 12 }, null, null),
                    null);
            
            // checker
            parameters = new IParameterMetadata[] {};
            returnParamMetadata = factory.createPrimalObjectMetadata("boolean", "boolean", null);
            
            // A checker's boolean result is named after the checker method rather than after a
            // member tag.
            returnParam = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has_node", returnParamMetadata, null);
            
            methodMetas[1] = factory.createMethodMetadata("has_node", parameters, returnParam,
                    createBoMethodAdapter(nodereturninoutreturnClass == null ? (nodereturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.nodereturninoutreturn")) : nodereturninoutreturnClass, 19, new int[] { nodereturninoutreturn.m__node }, null, null),
                    null);
            
            
            // setter
            parameters = new IParameterMetadata[1];
            returnParamMetadata = factory.createPrimalObjectMetadata("org.w3c.dom.Node", "xml.node", null);
            
            // The setter's single SCOPE_IN parameter carries the member tag, and its adapter
            // receives that tag in a one-element array, matching the tag passed in set_node.
            parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, nodereturninoutreturn.TAG__node, returnParamMetadata, null);
            
            methodMetas[2] = factory.createMethodMetadata("set_node", parameters, null,
                    createBoMethodAdapter(nodereturninoutreturnClass == null ? (nodereturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.nodereturninoutreturn")) : nodereturninoutreturnClass, 22, new int[] { nodereturninoutreturn.m__node, 12 },
                    new String[]  { nodereturninoutreturn.TAG__node },
                    null),
                    null);
            
            
    
            // getter
            parameters = new IParameterMetadata[] {};
            
            returnParamMetadata = factory.createPrimalObjectMetadata("org.w3c.dom.Node", "xml.node", null);
            
            returnParam = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, nodereturninoutreturn.TAG_nodereturninout, returnParamMetadata, null);
            
            methodMetas[3] = factory.createMethodMetadata("getNodereturninout", parameters, returnParam,
                    createBoMethodAdapter(nodereturninoutreturnClass == null ? (nodereturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.nodereturninoutreturn")) : nodereturninoutreturnClass, 18, new int[] { nodereturninoutreturn.m_nodereturninout, 12 }, null, null),
                    null);
            
            // checker
            parameters = new IParameterMetadata[] {};
            returnParamMetadata = factory.createPrimalObjectMetadata("boolean", "boolean", null);
        
            returnParam = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasNodereturninout", returnParamMetadata, null);
        
            methodMetas[4] = factory.createMethodMetadata("hasNodereturninout", parameters, returnParam,
                    createBoMethodAdapter(nodereturninoutreturnClass == null ? (nodereturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.nodereturninoutreturn")) : nodereturninoutreturnClass, 19, new int[] { nodereturninoutreturn.m_nodereturninout }, null, null),
                    null);
        
            // setter
            parameters = new IParameterMetadata[1];
            returnParamMetadata = factory.createPrimalObjectMetadata("org.w3c.dom.Node", "xml.node", null);
            
            parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, nodereturninoutreturn.TAG_nodereturninout, returnParamMetadata, null);
            
            methodMetas[5] = factory.createMethodMetadata("setNodereturninout", parameters, null,
                    createBoMethodAdapter(nodereturninoutreturnClass == null ? (nodereturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.nodereturninoutreturn")) : nodereturninoutreturnClass, 22, new int[] { nodereturninoutreturn.m_nodereturninout, 12 },
                    new String[]  { nodereturninoutreturn.TAG_nodereturninout },
                    null),
                    null);
            
    
            // metadata for all the members and vectors
    
            IPrimalObjectMetadata primalElement = null;
            
            // single primal member
            primalElement = factory.createPrimalObjectMetadata("org.w3c.dom.Node", "xml.node", null);
            
            // Describes the member with both bounds set to 1 and an accessor built from the same
            // code 12, member index and tag; the -1 matches the unused table slot.
            memberMetas[0] = factory.createPrimalMemberMetadata(nodereturninoutreturn.TAG__node, primalElement, 1, 1,
                    createPrimalMemberAccessor(nodereturninoutreturnClass == null ? (nodereturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.nodereturninoutreturn")) : nodereturninoutreturnClass, primalElement, 12, 1, 1, nodereturninoutreturn.m__node, -1, nodereturninoutreturn.TAG__node),
                    null, false, false);
            
            // single primal member
            primalElement = factory.createPrimalObjectMetadata("org.w3c.dom.Node", "xml.node", null);
            
            memberMetas[1] = factory.createPrimalMemberMetadata(nodereturninoutreturn.TAG_nodereturninout, primalElement, 1, 1,
                    createPrimalMemberAccessor(nodereturninoutreturnClass == null ? (nodereturninoutreturnClass = loadClass("com.valmeren.test.regression.typesafe.nodereturninoutreturn")) : nodereturninoutreturnClass, primalElement, 12, 1, 1, nodereturninoutreturn.m_nodereturninout, -1, nodereturninoutreturn.TAG_nodereturninout),
                    null, false, false);
            
            
            // business object metadata
            s_metadata = factory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.nodereturninoutreturn", "nodereturninoutreturn", methodMetas, memberMetas, null, false);
        
        }
        
        // Returns the same cached instance on each call after the first.
        return s_metadata;
        
    }
    
    /**
     * Metadata cache, filled only by retrieveMetadata.
     */
    private static IBusinessObjectMetadata s_metadata = null;

    /**
     * Starts as null and is filled by the first null-check-then-load expression that runs, so
     * later expressions reuse the loaded Class.
     */
    static Class nodereturninoutreturnClass; // cached class reference
    
    /**
     * Loads a class of a specified name and throw an exception if not found.
     * @param className the name of the class to be loaded
     * @return the loaded class
     */
    static Class loadClass(String className)
    {
        try
        {
            // Class.forName also initializes the named class, which can run that class's static
            // block.
            return Class.forName(className);
        }
        catch(ClassNotFoundException x)
        {
            // Keeps only the message of the ClassNotFoundException and rethrows it as an unchecked
            // Error.
            throw new NoClassDefFoundError(x.getMessage());
        }
    }

} // class nodereturninoutreturn
