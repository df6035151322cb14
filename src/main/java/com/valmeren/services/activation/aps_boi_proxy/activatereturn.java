/*
 * Holds the result of an activate call as a business object with three values: an int activate and
 * two strings, sSerializedBC and sErrorString. Each value lives in a base-class member slot chosen
 * by a fixed index. The static initializer registers the class with BusinessObject and builds a
 * shared tag-to-index table that every constructor call passes to the base class. The get, has and
 * set accessors read, test and write those slots by the same index constants. retrieveMetadata
 * builds a description of the nine accessors and three members through the framework's metadata
 * factory on first use, and returns that cached description on later calls.
 */
package com.valmeren.services.activation.aps_boi_proxy;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.util.Dictionary;
import java.util.Hashtable;

public class activatereturn extends BusinessObject
{
    /**
     * Tag name of the object itself; it goes both to the base constructor and, as the first entry,
     * to the registration info built in the static initializer.
     */
    public static final String _TAG_NAME = "activate";

    //Method tag constants.
    private static final String TAG_activate = "activate";
    /**
     * These tag strings key s_elementsByTagName and are also passed by each setter, so a tag and
     * its table key must stay the same string.
     */
    private static final String TAG_sSerializedBC = "sSerializedBC";
    private static final String TAG_sErrorString = "sErrorString";

    //Member index constants.
    private static final int m_activate = 0;
    /**
     * Member indexes must stay distinct and in the range 0 to s_memberCount - 1, because the same
     * number picks the slot in the accessors, the tag table and the metadata.
     */
    private static final int m_sSerializedBC = 1;
    private static final int m_sErrorString = 2;

    //Member counter.
    private static final int s_memberCount = 3;
    /**
     * Zero vector members, so the base class gets no vector slots for this object.
     */
    private static final int s_vectorCount = 0;

    //Method Mapping.
    private static final Dictionary s_elementsByTagName;
    /**
     * Empty, matching the empty cls array registered in the static initializer.
     */
    private static final Class[] s_classElements;
    /**
     * Stays null until the first retrieveMetadata call fills it.
     */
    private static IBusinessObjectMetadata s_metadata;

    static
    {
        // Registration strings in this order: tag name, bare class name, fully qualified class
        // name.
        String args[] =
        {
            _TAG_NAME,
            "activatereturn",
            "com.valmeren.services.activation.aps_boi_proxy.activatereturn"
        };
        Class cls[] =
        {
        };
        // The ternary looks the Class up by name only while activatereturnClass is null and stores
        // it, so later uses in retrieveMetadata reuse the cached value.
        BusinessObject.putBusinessObjectInfo(activatereturn.activatereturnClass == null ? (activatereturnClass = classForName("com.valmeren.services.activation.aps_boi_proxy.activatereturn")) : activatereturn.activatereturnClass, args, cls);

        // Initial capacity 3, one entry per member tag.
        s_elementsByTagName = new Hashtable(3);
        s_classElements = new Class[0];

        // Each value is an int array whose first entry is the member index for that tag; the two
        // -1 entries are the same for all three tags.
        s_elementsByTagName.put(TAG_activate, new int[]
        {
            m_activate, -1, -1
        });
        s_elementsByTagName.put(TAG_sSerializedBC, new int[]
        {
            m_sSerializedBC, -1, -1
        });
        s_elementsByTagName.put(TAG_sErrorString, new int[]
        {
            m_sErrorString, -1, -1
        });

        // Metadata is not built here; retrieveMetadata builds it on demand.
        s_metadata = null;
    }

    public activatereturn()
    {
        // Every instance receives the same static tag table and class array, so changing those
        // tables would affect all instances.
        super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
    }
    public int getActivate()
    {
        // The code 3 goes with the int member here and in the metadata for activate; the string
        // members use 7 and call getString instead.
        return getMemberElementPrimal(m_activate, 3).getInt();
    }

    public boolean hasActivate()
    {
        // Delegates the presence test to the base class by member index, without reading the
        // value.
        return hasMethod(m_activate);
    }

    public void setActivate(int activate)
    {
        // The int is wrapped in a PrimalVal, and the tag is passed along with the slot index.
        setMemberBusinessElementPrimal(m_activate, BusinessObject.PrimalVal.getInstance(activate), TAG_activate);
    }

    public String getSSerializedBC()
    {
        // Same pattern as getActivate, but with code 7 and a string read.
        return getMemberElementPrimal(m_sSerializedBC, 7).getString();
    }

    public boolean hasSSerializedBC()
    {
        // Tests the sSerializedBC slot by its index.
        return hasMethod(m_sSerializedBC);
    }

    public void setSSerializedBC(String s)
    {
        // Stores the string in the sSerializedBC slot under its own tag.
        setMemberBusinessElementPrimal(m_sSerializedBC, BusinessObject.PrimalVal.getInstance(s), TAG_sSerializedBC);
    }

    public String getSErrorString()
    {
        // Reads the sErrorString slot with string code 7.
        return getMemberElementPrimal(m_sErrorString, 7).getString();
    }

    public boolean hasSErrorString()
    {
        // Tests the sErrorString slot by its index.
        return hasMethod(m_sErrorString);
    }

    public void setSErrorString(String s)
    {
        // Stores the string in the sErrorString slot under its own tag.
        setMemberBusinessElementPrimal(m_sErrorString, BusinessObject.PrimalVal.getInstance(s), TAG_sErrorString);
    }

    /**
     * Has an empty body; calling any static method loads the class, so a call here is enough to
     * run the static initializer and its registration.
     */
    public static void initializeClass()
    {
    }

    /**
     * Lazily builds and caches the metadata of this business object.
     */
    public static IBusinessObjectMetadata retrieveMetadata()
    {
        // Check-then-build: the first call builds the full description and later calls skip
        // straight to the return.
        if (s_metadata == null)
        {
            // Nine method entries, get, has and set for each of the three members, in member
            // order; three member entries.
            IMethodMetadata[] methods = new IMethodMetadata[9];
            IMemberMetadata[] members = new IMemberMetadata[3];
            IMetadataFactory mf = BusinessObject.getMetadataFactory();
            // The locals below are reassigned for each entry, and each entry sets every local it
            // uses before passing it to the factory.
            IParameterMetadata[] params = null;
            IPrimalObjectMetadata pom = null;
            String name = null;
            String[] description = null;
            IParameterMetadata paramout = null;
            Class clazz = null;
            int methodType = 0;
            int[] methodParams = null;
            String[] inputParams = null;
            Class throwsStr = null;
            // Getter entry for activate: no inputs, and one out parameter typed int / i4.
            name = "activate";
            params = new IParameterMetadata[0];
            pom = mf.createPrimalObjectMetadata("int", "i4", null);
            description = null;
            paramout = mf.createParameterMetadata(IParameterMetadata.SCOPE_OUT, name, pom, description);
            clazz = activatereturnClass == null ? (activatereturnClass = classForName("com.valmeren.services.activation.aps_boi_proxy.activatereturn")) : activatereturnClass;
            // In this block 18 marks getter entries, 19 marks has entries and 22 marks setter
            // entries; each code is passed to createBoMethodAdapter.
            methodType = 18;
            // Getter and setter entries carry the member index plus its type code (3 here); has
            // entries carry only the index.
            methodParams = new int[]
            {
                m_activate, 3
            };
            inputParams = null;
            throwsStr = null;
            methods[0] = mf.createMethodMetadata("getActivate", params, paramout, BusinessObject.createBoMethodAdapter(clazz, methodType, methodParams, inputParams, throwsStr), description);
            name = "activate";
            params = new IParameterMetadata[0];
            pom = mf.createPrimalObjectMetadata("boolean", "boolean", null);
            description = null;
            // For has entries the out parameter is named after the method, not the member, and is
            // typed boolean.
            paramout = mf.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasActivate", pom, description);
            clazz = activatereturnClass == null ? (activatereturnClass = classForName("com.valmeren.services.activation.aps_boi_proxy.activatereturn")) : activatereturnClass;
            methodType = 19;
            methodParams = new int[]
            {
                m_activate
            };
            inputParams = null;
            throwsStr = null;
            methods[1] = mf.createMethodMetadata("hasActivate", params, paramout, BusinessObject.createBoMethodAdapter(clazz, methodType, methodParams, inputParams, throwsStr), description);
            name = "activate";
            params = new IParameterMetadata[1];
            pom = mf.createPrimalObjectMetadata("int", "i4", null);
            description = null;
            // Setter entries have one in parameter named after the member and no out parameter.
            params[0] = mf.createParameterMetadata(IParameterMetadata.SCOPE_IN, name, pom, description);
            paramout = null;
            clazz = activatereturnClass == null ? (activatereturnClass = classForName("com.valmeren.services.activation.aps_boi_proxy.activatereturn")) : activatereturnClass;
            methodType = 22;
            methodParams = new int[]
            {
                m_activate, 3
            };
            // The input parameter name listed for the adapter matches the in parameter created
            // above.
            inputParams = new String[]
            {
                name
            };
            throwsStr = null;
            methods[2] = mf.createMethodMetadata("setActivate", params, paramout, BusinessObject.createBoMethodAdapter(clazz, methodType, methodParams, inputParams, throwsStr), description);
            // The same three-entry pattern follows for sSerializedBC, with String / string types
            // and code 7.
            name = "sSerializedBC";
            params = new IParameterMetadata[0];
            pom = mf.createPrimalObjectMetadata("java.lang.String", "string", null);
            description = null;
            paramout = mf.createParameterMetadata(IParameterMetadata.SCOPE_OUT, name, pom, description);
            clazz = activatereturnClass == null ? (activatereturnClass = classForName("com.valmeren.services.activation.aps_boi_proxy.activatereturn")) : activatereturnClass;
            methodType = 18;
            methodParams = new int[]
            {
                m_sSerializedBC, 7
            };
            inputParams = null;
            throwsStr = null;
            methods[3] = mf.createMethodMetadata("getSSerializedBC", params, paramout, BusinessObject.createBoMethodAdapter(clazz, methodType, methodParams, inputParams, throwsStr), description);
            name = "sSerializedBC";
            params = new IParameterMetadata[0];
            pom = mf.createPrimalObjectMetadata("boolean", "boolean", null);
            description = null;
            paramout = mf.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasSSerializedBC", pom, description);
            clazz = activatereturnClass == null ? (activatereturnClass = classForName("com.valmeren.services.activation.aps_boi_proxy.activatereturn")) : activatereturnClass;
            methodType = 19;
            methodParams = new int[]
            {
                m_sSerializedBC
            };
            inputParams = null;
            throwsStr = null;
            methods[4] = mf.createMethodMetadata("hasSSerializedBC", params, paramout, BusinessObject.createBoMethodAdapter(clazz, methodType, methodParams, inputParams, throwsStr), description);
            name = "sSerializedBC";
            params = new IParameterMetadata[1];
            pom = mf.createPrimalObjectMetadata("java.lang.String", "string", null);
            description = null;
            params[0] = mf.createParameterMetadata(IParameterMetadata.SCOPE_IN, name, pom, description);
            paramout = null;
            clazz = activatereturnClass == null ? (activatereturnClass = classForName("com.valmeren.services.activation.aps_boi_proxy.activatereturn")) : activatereturnClass;
            methodType = 22;
            methodParams = new int[]
            {
                m_sSerializedBC, 7
            };
            inputParams = new String[]
            {
                name
            };
            throwsStr = null;
            methods[5] = mf.createMethodMetadata("setSSerializedBC", params, paramout, BusinessObject.createBoMethodAdapter(clazz, methodType, methodParams, inputParams, throwsStr), description);
            // The same three-entry pattern follows for sErrorString, at slots 6 to 8.
            name = "sErrorString";
            params = new IParameterMetadata[0];
            pom = mf.createPrimalObjectMetadata("java.lang.String", "string", null);
            description = null;
            paramout = mf.createParameterMetadata(IParameterMetadata.SCOPE_OUT, name, pom, description);
            clazz = activatereturnClass == null ? (activatereturnClass = classForName("com.valmeren.services.activation.aps_boi_proxy.activatereturn")) : activatereturnClass;
            methodType = 18;
            methodParams = new int[]
            {
                m_sErrorString, 7
            };
            inputParams = null;
            throwsStr = null;
            methods[6] = mf.createMethodMetadata("getSErrorString", params, paramout, BusinessObject.createBoMethodAdapter(clazz, methodType, methodParams, inputParams, throwsStr), description);
            name = "sErrorString";
            params = new IParameterMetadata[0];
            pom = mf.createPrimalObjectMetadata("boolean", "boolean", null);
            description = null;
            paramout = mf.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasSErrorString", pom, description);
            clazz = activatereturnClass == null ? (activatereturnClass = classForName("com.valmeren.services.activation.aps_boi_proxy.activatereturn")) : activatereturnClass;
            methodType = 19;
            methodParams = new int[]
            {
                m_sErrorString
            };
            inputParams = null;
            throwsStr = null;
            methods[7] = mf.createMethodMetadata("hasSErrorString", params, paramout, BusinessObject.createBoMethodAdapter(clazz, methodType, methodParams, inputParams, throwsStr), description);
            name = "sErrorString";
            params = new IParameterMetadata[1];
            pom = mf.createPrimalObjectMetadata("java.lang.String", "string", null);
            description = null;
            params[0] = mf.createParameterMetadata(IParameterMetadata.SCOPE_IN, name, pom, description);
            paramout = null;
            clazz = activatereturnClass == null ? (activatereturnClass = classForName("com.valmeren.services.activation.aps_boi_proxy.activatereturn")) : activatereturnClass;
            methodType = 22;
            methodParams = new int[]
            {
                m_sErrorString, 7
            };
            inputParams = new String[]
            {
                name
            };
            throwsStr = null;
            methods[8] = mf.createMethodMetadata("setSErrorString", params, paramout, BusinessObject.createBoMethodAdapter(clazz, methodType, methodParams, inputParams, throwsStr), description);
            // Member entries start here; for members methodType holds the type code (3 for int, 7
            // for strings), not a method kind.
            name = "activate";
            pom = mf.createPrimalObjectMetadata("int", "i4", null);
            description = null;
            clazz = activatereturnClass == null ? (activatereturnClass = classForName("com.valmeren.services.activation.aps_boi_proxy.activatereturn")) : activatereturnClass;
            methodType = 3;
            // The accessor gets the class, type, code, member index and name; the two 1 arguments
            // match those passed to createPrimalMemberMetadata, and -1 matches the value used in
            // the tag table.
            members[0] = mf.createPrimalMemberMetadata(name, pom, 1, 1, BusinessObject.createPrimalMemberAccessor(clazz, pom, methodType, 1, 1, m_activate, -1, name), description, false, false);
            name = "sSerializedBC";
            pom = mf.createPrimalObjectMetadata("java.lang.String", "string", null);
            description = null;
            clazz = activatereturnClass == null ? (activatereturnClass = classForName("com.valmeren.services.activation.aps_boi_proxy.activatereturn")) : activatereturnClass;
            methodType = 7;
            members[1] = mf.createPrimalMemberMetadata(name, pom, 1, 1, BusinessObject.createPrimalMemberAccessor(clazz, pom, methodType, 1, 1, m_sSerializedBC, -1, name), description, false, false);
            name = "sErrorString";
            pom = mf.createPrimalObjectMetadata("java.lang.String", "string", null);
            description = null;
            clazz = activatereturnClass == null ? (activatereturnClass = classForName("com.valmeren.services.activation.aps_boi_proxy.activatereturn")) : activatereturnClass;
            methodType = 7;
            members[2] = mf.createPrimalMemberMetadata(name, pom, 1, 1, BusinessObject.createPrimalMemberAccessor(clazz, pom, methodType, 1, 1, m_sErrorString, -1, name), description, false, false);
            // The names must match the strings registered in the static initializer.
            String bareName = "activatereturn";
            String javaClassName = "com.valmeren.services.activation.aps_boi_proxy.activatereturn";
            // Nothing is passed in the fourth slot, and the final flag is false.
            s_metadata = mf.createBusinessObjectMetadata(javaClassName, bareName, methods, members, null, false);
        }

        // Returns the cached metadata, which is the same object on every call once it has been
        // built.
        return s_metadata;
    }
    /**
     * Cache for the Class object, filled on first use by the lookups in the static initializer and
     * retrieveMetadata.
     */
    static Class activatereturnClass;

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so its
     * callers in the static initializer and retrieveMetadata need no throws clause.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // Only the message of the original exception is carried over; it is not attached as
            // the cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
