/*
 * DllInfo is a business object that holds a single member element, DllSignature, in slot 0. The
 * static block runs first: it registers the class and its tag names with BusinessObject, then
 * fills the tag-name dictionary and the per-slot class array. Every constructor call hands those
 * shared, read-only tables to the superclass, and the getter, setter and existence check all
 * address slot 0. retrieveMetadata builds a description of these three accessors on its first call
 * and caches it for every later call.
 */
package com.valmeren.bd.dllinfo;

import com.garrarix.b3.boi1.BusinessObject;

public class DllInfo extends com.garrarix.b3.boi1.BusinessObject
{

    /**
     * This is the tagname for this Element
     */

    public static final java.lang.String _TAG_NAME = "DllInfo";

    private static final java.lang.String TAG_DllSignature = "DllSignature";
    /**
     * Slot index of DllSignature, used by the getter, the setter, the class array and the
     * dictionary entry.
     */
    private static final int m_DllSignature = 0;
    private static final int c_DllSignature = 0;

    /**
     * Number of members.
     */

    private static final int s_memberCount = 1;

    /**
     * Number of vectors.
     */

    private static final int s_vectorCount = 0;

    /**
     * Maps each child tag name to an int array whose last entry is the member slot; it is filled
     * once in the static block.
     */
    private static final java.util.Dictionary s_elementsByTagName;

    /**
     * Holds one expected element class per slot, sized by s_memberCount + s_vectorCount, which
     * gives one entry here.
     */
    private static final java.lang.Class [] s_classElements;

    /**
     * Stays null until retrieveMetadata first runs, and later calls return the cached value.
     */
    private static com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata s_metadata = null;

    /**
     * This constructor creates an instance of the template Element DllInfo.
     */

    public DllInfo()
    {

        // The counts and both static tables are ready here, because the static block completes
        // before any instance can be created.
        super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);

    }

    /**
     * Gets the member Element DllSignature out of the template
     * Element DllInfo.
     *
     * @return Reference to the requested member Element
     * DllSignature.
     */

    public com.valmeren.bd.dllinfo.DllSignature getDllSignature()
    {
        // The cast holds because s_classElements declares DllSignature as the class for this slot.
        return (DllSignature) getMemberElement(m_DllSignature);
    }

    /**
     * Checks the existence of member Element DllSignature in the
     * template Element DllInfo.
     *
     * @return Whether the member Element DllSignature is available.
     */

    public boolean hasDllSignature()
    {
        // The literal 0 is the same slot as m_DllSignature, so keep the two in step if the slots
        // are ever renumbered.
        return hasMethod(0);
    }

    /**
     * Sets the member Element DllSignature in the template Element
     * DllInfo.
     *
     * @param inputData This is the new element DllSignature of the
     * template Element DllInfo.
     */

    public void setDllSignature(com.valmeren.bd.dllinfo.DllSignature inputData)
    {
        // Stores the element in the same slot that getDllSignature reads.
        setMemberBusinessElement(m_DllSignature, inputData);
    }

    /**
     * Triggers the static initialization of this class.
     */

  public static void initializeClass()
  {
  }

    /**
     * Retrieves the meta data for this class DllInfo.
     *
     * @return The meta data for this class DllInfo.
     */

    public static com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata retrieveMetadata()
    {
        // Create meta data on initial call.
        if (s_metadata == null)
        {

            // The array has three entries, one for each accessor registered below at indices 0 to
            // 2.
            com.garrarix.b3.boi1.metadata.IMethodMetadata[] methods_0 =
                new com.garrarix.b3.boi1.metadata.IMethodMetadata [3];
            com.garrarix.b3.boi1.metadata.IMemberMetadata[] members_1 =
                new com.garrarix.b3.boi1.metadata.IMemberMetadata [1];
            com.garrarix.b3.boi1.metadata.IMetadataFactory factory_2 =
                com.garrarix.b3.boi1.BusinessObject.getMetadataFactory();
            // The array is empty because getDllSignature takes no arguments.
            com.garrarix.b3.boi1.metadata.IParameterMetadata[] parameters_3 =
                new com.garrarix.b3.boi1.metadata.IParameterMetadata [0];
            com.garrarix.b3.boi1.metadata.IParameterMetadata result_7 =
                factory_2.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT,
                        "DllSignature",
                        "com.valmeren.bd.dllinfo.DllSignature",
                        null);
            // The adapter is bound to the DllInfo class and to DllSignature as the element type
            // that the getter returns.
            methods_0[0] =
                factory_2.createMethodMetadata("getDllSignature",
                        parameters_3,
                        result_7,
                        createBoMethodAdapter(((dllInfoClass == null) ?
                                          (dllInfoClass = classForName(
                                                 "com.valmeren.bd.dllinfo.DllInfo")) :
                                                          dllInfoClass),
                                16,
                                new int []{0, 0},
                                null,
                                ((dllSignatureClass == null) ?
                                      (dllSignatureClass = classForName(
                                             "com.valmeren.bd.dllinfo.DllSignature")) :
                                              dllSignatureClass)),
                        null);
            com.garrarix.b3.boi1.metadata.IParameterMetadata[] parameters_8 =
                new com.garrarix.b3.boi1.metadata.IParameterMetadata [0];
            // The result is a primitive boolean, so it is described as primal-object metadata and
            // not by a class name.
            com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata type_10 = null;
            type_10 =
                factory_2.createPrimalObjectMetadata("boolean",
                        "boolean",
                        null);
            com.garrarix.b3.boi1.metadata.IParameterMetadata result_11 =
                factory_2.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT,
                        "hasDllSignature",
                        type_10,
                        null);
            // No element class is passed, because this accessor returns a boolean and not a
            // business element.
            methods_0[1] =
                factory_2.createMethodMetadata("hasDllSignature",
                        parameters_8,
                        result_11,
                        createBoMethodAdapter(((dllInfoClass == null) ?
                                          (dllInfoClass = classForName(
                                                 "com.valmeren.bd.dllinfo.DllInfo")) :
                                                          dllInfoClass),
                                19,
                                new int []{0},
                                null,
                                null),
                        null);
            // The setter takes a single input parameter, the DllSignature element to store.
            com.garrarix.b3.boi1.metadata.IParameterMetadata[] parameters_12 =
                new com.garrarix.b3.boi1.metadata.IParameterMetadata [1];
            parameters_12[0] =
                factory_2.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN,
                        "DllSignature",
                        "com.valmeren.bd.dllinfo.DllSignature",
                        null);
            // A null result parameter marks setDllSignature as returning nothing.
            methods_0[2] =
                factory_2.createMethodMetadata("setDllSignature",
                        parameters_12,
                        null,
                        createBoMethodAdapter(((dllInfoClass == null) ?
                                          (dllInfoClass = classForName(
                                                 "com.valmeren.bd.dllinfo.DllInfo")) :
                                                          dllInfoClass),
                                20,
                                new int []{0, 0},
                                null,
                                ((dllSignatureClass == null) ?
                                      (dllSignatureClass = classForName(
                                             "com.valmeren.bd.dllinfo.DllSignature")) :
                                              dllSignatureClass)),
                        null);
            // The accessor is bound to DllInfo and to member index 0, which matches
            // m_DllSignature.
            members_1[0] =
                factory_2.createMemberMetadata("DllSignature",
                        "com.valmeren.bd.dllinfo.DllSignature",
                        1,
                        1,
                        createBoMemberAccessor(((dllInfoClass == null) ?
                                          (dllInfoClass = classForName(
                                                 "com.valmeren.bd.dllinfo.DllInfo")) :
                                                          dllInfoClass),
                                "com.valmeren.bd.dllinfo.DllSignature",
                                1,
                                1,
                                0,
                                -1,
                                false),
                        null,
                        false);
            // Once this is assigned, later calls skip the whole building block and return this
            // same object.
            s_metadata =
                    factory_2.createBusinessObjectMetadata("com.valmeren.bd.dllinfo.DllInfo",
                            "DllInfo",
                            methods_0,
                            members_1,
                            null,
                            false);
        }

        return s_metadata;


    }

    /**
     * These two class references are loaded lazily: each ternary expression calls classForName
     * only while the field is still null, and then reuses the stored Class.
     */
    private static Class dllSignatureClass;
    private static Class dllInfoClass;

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError. The helper can then
     * run inside static initializers and field initializers with no catch clause, and a missing
     * class fails the loading of DllInfo itself.
     */
    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    static
    {
        // Three names are registered for this class: the tag name, the _TAG_NAME constant (same
        // text) and the fully qualified class name.
        final String _tagName = "DllInfo";
        final java.lang.String[] _tagNames_0 = {_tagName, _TAG_NAME, "com.valmeren.bd.dllinfo.DllInfo"};
        // DllSignature is the only class accepted as a child element of DllInfo.
        final java.lang.Class[] _unionClasses_0 =
            {
                ((dllSignatureClass == null) ?
                  (dllSignatureClass = classForName(
                         "com.valmeren.bd.dllinfo.DllSignature")) : dllSignatureClass)
            };

        // Calling this static method forces the static initialization of DllSignature, so it is
        // registered before DllInfo registers itself.
        DllSignature.initializeClass();
        BusinessObject.putBusinessObjectInfo(((dllInfoClass == null) ?
                                          (dllInfoClass = classForName(
                                                 "com.valmeren.bd.dllinfo.DllInfo")) :
                                                          dllInfoClass),
                _tagNames_0,
                _unionClasses_0);
        // The Hashtable is sized to the total member and vector count, which is 1 here.
        s_elementsByTagName =
                new java.util.Hashtable(s_memberCount + s_vectorCount);
        s_classElements = new Class [s_memberCount + s_vectorCount];
        // Lets the superclass find the slot of a DllSignature child from its tag name.
        s_elementsByTagName.put(TAG_DllSignature, new int [] {0, -1, m_DllSignature});
        // The slot receives DllSignature, the class that getDllSignature casts to.
        s_classElements[m_DllSignature] =
                ((dllSignatureClass == null) ?
                      (dllSignatureClass = classForName(
                             "com.valmeren.bd.dllinfo.DllSignature")) : dllSignatureClass);
    }
}
