/*
 * Exposes five remote operations as typed Java methods. Each public method turns its argument into
 * a string, or passes it as a business object, and hands it with a prebuilt call spec to the
 * inherited DLL-call method. It then casts the reply to a return class kept for that operation.
 * The static initializer builds the five call specs, attaches their parameter specs, and caches
 * the five return classes in class-valued fields that loadClass fills on first use.
 * retrieveMetadata describes the same five operations to the framework once and reuses that
 * description, and getBusinessObjectClasses initializes the return classes before handing out
 * their shared array.
 */
package com.valmeren.test.regression.typesafe;

public class bin_xml_Manager
    extends com.garrarix.b3.boi1.BusinessObjectManager
{

    /**
     * Leaves all setup to the superclass's no-argument constructor; the call specs the methods use
     * live in static state, not in the instance.
     */
    public bin_xml_Manager()
        throws com.garrarix.b3.boi1.BoiException
    {
    }

    /**
     * Forwards both strings unchanged to the superclass constructor, which decides what they
     * configure.
     */
    public bin_xml_Manager(String s, String s1)
        throws com.garrarix.b3.boi1.BoiException
    {
        super(s, s1);
    }

    /**
     * The node is turned into one string before the call, so the string array has length one and
     * the business-object array is empty; the result is cast to the class recorded in
     * s_bdc_nodereturninout.
     */
    public nodereturninoutreturn nodereturninout(org.w3c.dom.Node node)
        throws com.garrarix.b3.boi1.BoiException, com.garrarix.b3.boi1.BoiApplicationException
    {
        return (nodereturninoutreturn)baanDllCallBusinessObject(s_bdc_nodereturninout, new String[] {
            XMLNode2String(node)
        }, new com.garrarix.b3.boi1.BusinessObject[0]);
    }

    /**
     * Same shape as nodereturninout, but the bytes are turned into the single string with
     * ByteArray2String and the spec is s_bdc_binreturninout.
     */
    public binreturninoutreturn binreturninout(byte bytes[])
        throws com.garrarix.b3.boi1.BoiException, com.garrarix.b3.boi1.BoiApplicationException
    {
        return (binreturninoutreturn)baanDllCallBusinessObject(s_bdc_binreturninout, new String[] {
            ByteArray2String(bytes)
        }, new com.garrarix.b3.boi1.BusinessObject[0]);
    }

    /**
     * Sends only the input bytes. The call spec also declares an output parameter, binary2, which
     * has no Java argument here.
     */
    public copybinreturn copybin(byte bytes[])
        throws com.garrarix.b3.boi1.BoiException, com.garrarix.b3.boi1.BoiApplicationException
    {
        return (copybinreturn)baanDllCallBusinessObject(s_bdc_copybin, new String[] {
            ByteArray2String(bytes)
        }, new com.garrarix.b3.boi1.BusinessObject[0]);
    }

    /**
     * Sends only node1 as a string; node2, the output parameter declared in s_bdc_copynode, has no
     * Java argument.
     */
    public copynodereturn copynode(org.w3c.dom.Node node)
        throws com.garrarix.b3.boi1.BoiException, com.garrarix.b3.boi1.BoiApplicationException
    {
        return (copynodereturn)baanDllCallBusinessObject(s_bdc_copynode, new String[] {
            XMLNode2String(node)
        }, new com.garrarix.b3.boi1.BusinessObject[0]);
    }

    /**
     * Unlike the other calls, no strings are sent: the structure goes in as the single business
     * object, and its parameter spec in the static block is one of only two built with true as the
     * first argument.
     */
    public copy_xml_bin_boreturn copy_xml_bin_bo(xml_bin_structin xmlBinStructIn)
        throws com.garrarix.b3.boi1.BoiException, com.garrarix.b3.boi1.BoiApplicationException
    {
        return (copy_xml_bin_boreturn)baanDllCallBusinessObject(s_bdc_copy_xml_bin_bo, new String[0], new com.garrarix.b3.boi1.BusinessObject[] {
            xmlBinStructIn
        });
    }

    /**
     * Calls initializeClass on each return class before returning the shared array, in the same
     * order as the classes sit in s_businessObjectClasses. Adding an operation means adding both a
     * call here and an entry in that array.
     */
    protected final Class[] getBusinessObjectClasses()
    {
        com.valmeren.test.regression.typesafe.copybinreturn.initializeClass();
        com.valmeren.test.regression.typesafe.nodereturninoutreturn.initializeClass();
        com.valmeren.test.regression.typesafe.copynodereturn.initializeClass();
        com.valmeren.test.regression.typesafe.binreturninoutreturn.initializeClass();
        com.valmeren.test.regression.typesafe.copy_xml_bin_boreturn.initializeClass();
        return s_businessObjectClasses;
    }

    /**
     * Builds the manager description on the first call, stores it in s_metadata, and returns that
     * same object afterwards. The five method entries follow the order of the public methods, and
     * each pairs parameter metadata, a result description naming its return class, and a method
     * adapter tied to the matching call spec.
     */
    public static com.garrarix.b3.boi1.metadata.IManagerMetadata retrieveMetadata()
    {
        if(s_metadata == null)
        {
            com.garrarix.b3.boi1.metadata.IMethodMetadata methodMetadata[] = new com.garrarix.b3.boi1.metadata.IMethodMetadata[5];
            String emptyStrings[] = new String[0];
            com.garrarix.b3.boi1.metadata.IMetadataFactory metadataFactory = com.garrarix.b3.boi1.BusinessObjectManager.getMetadataFactory();
            com.garrarix.b3.boi1.metadata.IParameterMetadata parameters[] = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
            com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata primalType = metadataFactory.createPrimalObjectMetadata("org.w3c.dom.Node", "xml.node", null);
            parameters[0] = metadataFactory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_INOUT, "_node", primalType, null);
            com.garrarix.b3.boi1.metadata.IParameterMetadata result = metadataFactory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "nodereturninoutreturn", "com.valmeren.test.regression.typesafe.nodereturninoutreturn", null);
            // The adapter's last two arguments, 1 and 0, equal the lengths of the string and
            // business-object arrays that nodereturninout passes. The ternary loads managerClass
            // on first use and reuses it in the later entries.
            methodMetadata[0] = metadataFactory.createMethodMetadata("nodereturninout", parameters, result, com.garrarix.b3.boi1.BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_nodereturninout, managerClass == null ? ((managerClass = loadClass("com.valmeren.test.regression.typesafe.bin_xml_Manager"))) : managerClass, parameters, result, 1, 0), null);
            // A fresh array per method keeps this entry from sharing the array already handed to
            // createMethodMetadata and createBdcMethodAdapter for the previous one.
            parameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
            primalType = metadataFactory.createPrimalObjectMetadata("byte[]", "bin.base64", null);
            parameters[0] = metadataFactory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_INOUT, "_bin", primalType, null);
            result = metadataFactory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "binreturninoutreturn", "com.valmeren.test.regression.typesafe.binreturninoutreturn", null);
            methodMetadata[1] = metadataFactory.createMethodMetadata("binreturninout", parameters, result, com.garrarix.b3.boi1.BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_binreturninout, managerClass == null ? ((managerClass = loadClass("com.valmeren.test.regression.typesafe.bin_xml_Manager"))) : managerClass, parameters, result, 1, 0), null);
            parameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
            primalType = metadataFactory.createPrimalObjectMetadata("byte[]", "bin.base64", null);
            // copybin's input is declared SCOPE_IN, unlike the in-out scope of the first two
            // methods; the output parameter binary2 from its call spec is not listed here.
            parameters[0] = metadataFactory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "binary1", primalType, null);
            result = metadataFactory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "copybinreturn", "com.valmeren.test.regression.typesafe.copybinreturn", null);
            methodMetadata[2] = metadataFactory.createMethodMetadata("copybin", parameters, result, com.garrarix.b3.boi1.BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_copybin, managerClass == null ? ((managerClass = loadClass("com.valmeren.test.regression.typesafe.bin_xml_Manager"))) : managerClass, parameters, result, 1, 0), null);
            parameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
            primalType = metadataFactory.createPrimalObjectMetadata("org.w3c.dom.Node", "xml.node", null);
            parameters[0] = metadataFactory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "node1", primalType, null);
            result = metadataFactory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "copynodereturn", "com.valmeren.test.regression.typesafe.copynodereturn", null);
            methodMetadata[3] = metadataFactory.createMethodMetadata("copynode", parameters, result, com.garrarix.b3.boi1.BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_copynode, managerClass == null ? ((managerClass = loadClass("com.valmeren.test.regression.typesafe.bin_xml_Manager"))) : managerClass, parameters, result, 1, 0), null);
            parameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
            // This parameter is described by a class name instead of a primal type, because the
            // argument is a business object.
            parameters[0] = metadataFactory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "xml_bin_structin", "com.valmeren.test.regression.typesafe.xml_bin_structin", null);
            result = metadataFactory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "copy_xml_bin_boreturn", "com.valmeren.test.regression.typesafe.copy_xml_bin_boreturn", null);
            // Here the counts flip to 0 and 1, matching copy_xml_bin_bo sending no strings and one
            // business object. Changing a public method's argument shape means changing these
            // numbers as well.
            methodMetadata[4] = metadataFactory.createMethodMetadata("copy_xml_bin_bo", parameters, result, com.garrarix.b3.boi1.BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_copy_xml_bin_bo, managerClass == null ? ((managerClass = loadClass("com.valmeren.test.regression.typesafe.bin_xml_Manager"))) : managerClass, parameters, result, 0, 1), null);
            // The manager is registered under this class's fully qualified name, with its methods
            // in the index order 0 to 4 set above.
            s_metadata = metadataFactory.createManagerMetadata("com.valmeren.test.regression.typesafe.bin_xml_Manager", methodMetadata, emptyStrings, null);
        }
        return s_metadata;
    }

    public static int getDomainProductId()
    {
        // Nothing in this class assigns s_DomainProductId after its initializer, so this returns
        // that initial value.
        return s_DomainProductId;
    }

    public static String getDomainName()
    {
        // Returns s_DomainName as set by its initializer; no code in this class changes it.
        return s_DomainName;
    }

    // Resolves a class by name, turning a missing class into a linkage error
    static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException e)
        {
            // Rethrowing as an Error lets loadClass be called from field initializers, the static
            // block and plain expressions without any caller declaring ClassNotFoundException.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * This spec is created in its field initializer, which runs before the static block below, so
     * setParameters can be applied to it there. The initializer also fills
     * nodeReturnInOutReturnClass before that field's own declaration is reached.
     */
    private static final com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallSpec s_bdc_nodereturninout = new com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallSpec("otmboab3server", "nodereturninout", "xml.node", null, bin_xml_Manager.nodeReturnInOutReturnClass != null ? (bin_xml_Manager.nodeReturnInOutReturnClass) : ((bin_xml_Manager.nodeReturnInOutReturnClass = loadClass("com.valmeren.test.regression.typesafe.nodereturninoutreturn"))));
    private static final com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallSpec s_bdc_binreturninout;
    private static final com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallSpec s_bdc_copybin;
    private static final com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallSpec s_bdc_copynode;
    private static final com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallSpec s_bdc_copy_xml_bin_bo;
    private static final Class s_businessObjectClasses[];
    private static com.garrarix.b3.boi1.metadata.IManagerMetadata s_metadata = null;
    private static int s_DomainProductId = 0;
    private static String s_DomainName = "";
    /**
     * These class caches have no initializers, so the value stored by the earlier initializer of
     * s_bdc_nodereturninout survives. An explicit null initializer would clear that value when the
     * declaration runs.
     */
    static Class nodeReturnInOutReturnClass;
    static Class binReturnInOutReturnClass;
    static Class copyBinReturnClass;
    static Class copyNodeReturnClass;
    static Class copyXmlBinBoReturnClass;
    static Class managerClass;

    /**
     * Order matters here: each call spec is created before its parameters are attached. Each class
     * cache is filled by the spec that first needs it, so the array at the end finds all five
     * loaded and does not call loadClass again.
     */
    static 
    {
        s_bdc_nodereturninout.setParameters(new com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallParameterSpec[] {
            new com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallParameterSpec(false, com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallParameterSpec.BDCP_SCOPE_INOUT, "_node", "xml.node", null)
        });
        s_bdc_binreturninout = new com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallSpec("otmboab3server", "binreturninout", "bin.base64", null, binReturnInOutReturnClass != null ? (binReturnInOutReturnClass) : ((binReturnInOutReturnClass = loadClass("com.valmeren.test.regression.typesafe.binreturninoutreturn"))));
        s_bdc_binreturninout.setParameters(new com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallParameterSpec[] {
            new com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallParameterSpec(false, com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallParameterSpec.BDCP_SCOPE_INOUT, "_bin", "bin.base64", null)
        });
        // The three copy operations declare i4 as their return tag, while the two in-out
        // operations reuse their parameter's tag. Each copy spec lists one input and one output
        // parameter.
        s_bdc_copybin = new com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallSpec("otmboab3server", "copybin", "i4", null, copyBinReturnClass != null ? (copyBinReturnClass) : ((copyBinReturnClass = loadClass("com.valmeren.test.regression.typesafe.copybinreturn"))));
        s_bdc_copybin.setParameters(new com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallParameterSpec[] {
            new com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallParameterSpec(false, com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallParameterSpec.BDCP_SCOPE_IN, "binary1", "bin.base64", null), new com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallParameterSpec(false, com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallParameterSpec.BDCP_SCOPE_OUT, "binary2", "bin.base64", null)
        });
        s_bdc_copynode = new com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallSpec("otmboab3server", "copynode", "i4", null, copyNodeReturnClass != null ? (copyNodeReturnClass) : ((copyNodeReturnClass = loadClass("com.valmeren.test.regression.typesafe.copynodereturn"))));
        s_bdc_copynode.setParameters(new com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallParameterSpec[] {
            new com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallParameterSpec(false, com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallParameterSpec.BDCP_SCOPE_IN, "node1", "xml.node", null), new com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallParameterSpec(false, com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallParameterSpec.BDCP_SCOPE_OUT, "node2", "xml.node", null)
        });
        s_bdc_copy_xml_bin_bo = new com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallSpec("otmboab3server", "copy_xml_bin_bo", "i4", null, copyXmlBinBoReturnClass != null ? (copyXmlBinBoReturnClass) : ((copyXmlBinBoReturnClass = loadClass("com.valmeren.test.regression.typesafe.copy_xml_bin_boreturn"))));
        // Both parameters here take true as the first argument, the only ones that do; they are
        // the structure parameters of the call that sends a business object instead of strings.
        s_bdc_copy_xml_bin_bo.setParameters(new com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallParameterSpec[] {
            new com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallParameterSpec(true, com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallParameterSpec.BDCP_SCOPE_IN, "xml_bin_structin", "xml_bin_structin", null), new com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallParameterSpec(true, com.garrarix.b3.boi1.BusinessObjectManager.BaanDllCallParameterSpec.BDCP_SCOPE_OUT, "xml_bin_structout", "xml_bin_structout", null)
        });
        // The order here is copybin, nodereturninout, copynode, binreturninout, copy_xml_bin_bo.
        // It matches the initializeClass calls in getBusinessObjectClasses, not the order of the
        // public methods.
        s_businessObjectClasses = (new Class[] {
            copyBinReturnClass != null ? (copyBinReturnClass) : ((copyBinReturnClass = loadClass("com.valmeren.test.regression.typesafe.copybinreturn"))), nodeReturnInOutReturnClass != null ? (nodeReturnInOutReturnClass) : ((nodeReturnInOutReturnClass = loadClass("com.valmeren.test.regression.typesafe.nodereturninoutreturn"))), copyNodeReturnClass != null ? (copyNodeReturnClass) : ((copyNodeReturnClass = loadClass("com.valmeren.test.regression.typesafe.copynodereturn"))), binReturnInOutReturnClass != null ? (binReturnInOutReturnClass) : ((binReturnInOutReturnClass = loadClass("com.valmeren.test.regression.typesafe.binreturninoutreturn"))), copyXmlBinBoReturnClass != null ? (copyXmlBinBoReturnClass) : ((copyXmlBinBoReturnClass = loadClass("com.valmeren.test.regression.typesafe.copy_xml_bin_boreturn")))
        });
    }
}
