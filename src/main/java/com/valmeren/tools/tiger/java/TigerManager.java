package com.valmeren.tools.tiger.java;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.valmeren.tools.tiger.ClassGen;
import com.valmeren.tools.tiger.GeneratorException;
import com.valmeren.tools.tiger.IManager;
import com.valmeren.tools.tiger.Tiger;
import com.valmeren.xml.util.DOMUtils;
import com.valmeren.xml.util.ElementEnumeration;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

public class TigerManager extends ClassGen implements IManager
{
    /**
     * Used to track the number of methods generated. This is used to allocate
     * the correct size for the IMethodMetadata array.
     */
    int m_methodCount = 0;

    /**
     * Used to track the number of managed types. This is used to allocate the
     * correct size for the managed-types array.
     */
    int m_managedTypeCount = 0;

    /**
     * Storage for statements required to initialise the manager's metadata
     * object.
     */
    Vector m_metadataInit = new Vector();

    String m_elementName;

    /**
     * This is the name of the business object manager Java file's type property.
     */
    String m_typeName;

    /**
     * This is the name of the business object manager Java file's ID property.
     */
    String m_idName;

    /**
     * Holds the BaanSqlQueryDef objects that describe the BaanSql queries used
     * by the manager, keyed by query name.
     */
    Hashtable m_bsqDefs = new Hashtable();

    JavaGen javaGen;

    private static char s_QUOTE = '"';
    private static char s_SLASH = '\\';

    /**
     * Constructor for TigerManager.
     * 
     * @param p_appRoot
     *            the element describing the manager.
     * @param p_frontend
     *            the frontend to use.
     * @throws GeneratorException
     *             re-thrown by javaGen.openJavaFile();
     */
    public TigerManager(Element p_appRoot, Tiger p_frontend) throws GeneratorException
    {
        super(p_appRoot, p_frontend);

        m_idName = ClassGen.getIdName(p_appRoot);
        m_typeName = ClassGen.getTypeName(p_appRoot);

        javaGen = new JavaGen(p_appRoot, p_frontend);

        javaGen.checkValidIdentifier(m_idName);
        setOutputFile(javaGen.openJavaFile());
    }

    /**
     * Adds the namespace to the class name.
     * 
     * @param p_className
     *            a class name
     * @return the qualified class name
     */
    private String getQualifiedClassName(String p_className)
    {
        String ns = javaGen.getNamespace();

        // Prefix the namespace if there is one and the class name is not
        // already qualified.
        String qualifiedClassName;
        // A name that already contains a dot is taken as qualified and left unchanged.
        if (ns != null && ns.length() > 0 && p_className.indexOf('.') == -1)
        {
            qualifiedClassName = new StringBuffer().append(ns).append(".")
                    .append(p_className).toString();
        }
        else
        {
            qualifiedClassName = p_className;
        }
        return qualifiedClassName;
    }

    /**
     * @see com.valmeren.tools.tiger.IManager#initialize()
     */
    public void initialize()
    {
        javaGen.GenerateHeader(this);

        String ns = javaGen.getNamespace();

        // An empty namespace gives a class in the default package.
        if (!ns.equals(""))
        {
            println(new StringBuffer().append("package ").append(ns)
                    .append(";").toString());
            println();
        }

        // B3 Interfaces and classes.
        println("import java.math.BigDecimal;");
        println("import java.math.BigInteger;");
        println("import java.util.Date;");
        println("import com.garrarix.b3.boi1.BoiApplicationException;");

        println("import com.garrarix.b3.boi1.BoiException;");
        println("import com.garrarix.b3.boi1.BoiSynchronizationException;");
        println("import com.garrarix.b3.boi1.BusinessObject;");
        println("import com.garrarix.b3.boi1.BusinessObjectManager;");
        println("import com.garrarix.b3.boi1.Iterator;");
        println("import com.garrarix.b3.boi1.metadata.IManagerMetadata;");
        println("import com.garrarix.b3.boi1.metadata.IMetadataFactory;");
        println("import com.garrarix.b3.boi1.metadata.IMethodImplementationAdapter;");
        println("import com.garrarix.b3.boi1.metadata.IMethodMetadata;");
        println("import com.garrarix.b3.boi1.metadata.IObjectMetadata;");
        println("import com.garrarix.b3.boi1.metadata.IParameterMetadata;");
        println();

        //
        // Open the manager class.
        //
        println(new StringBuffer().append("public class ").append(m_idName)
                .append(" extends BusinessObjectManager").toString());
        println("{");
        IncrementIndentation();

        //
        // Constructors.
        //
        println(new StringBuffer().append("public ").append(m_idName).append(
                "() throws BoiException").toString());
        println("{");
        println("\tsuper();");
        // The license is copied into the generated string literal without escaping.
        if (javaGen.getContentLicense() != null)
        {
            println(new StringBuffer().append("\tsetContentLicense(\"").append(
                    javaGen.getContentLicense()).append("\");").toString());
        }

        println("}");
        println();
        println();

        println(new StringBuffer().append("public ").append(m_idName).append(
                "(String p_componentId, String p_primaryBackendComponent)"
                        + " throws BoiException").toString());
        println("{");
        println(
                "\tsuper(p_componentId, p_primaryBackendComponent);");
        if (javaGen.getContentLicense() != null)
        {
            println(new StringBuffer().append("\tsetContentLicense(\"").append(
                    javaGen.getContentLicense()).append("\");").toString());
        }

        println("}");

    }


    /**
     * @see com.valmeren.tools.tiger.IManager#queryMethodModel(java.lang.String,
     *      java.lang.String, java.lang.String, boolean, boolean,
     *      com.garrarix.b3.dom.Element, java.lang.String, com.garrarix.b3.dom.Element,
     *      java.lang.String, java.lang.String, com.garrarix.b3.dom.Element, boolean,
     *      boolean)
     */
    public void queryMethodModel(String p_modelName, String p_queryName,
            String p_queryText, boolean p_keyedQuery, boolean p_isQuery,
            Element p_elAppQueryDef, String p_strDBName,
            Element p_elResultFilter,
            String p_strResultClassName, // Class name of resulting element.
            String p_strResultClassType, // Type of the result class.
            Element p_elBaanQueryLayout, // Layout Definition
            boolean p_addOnly, // Do not generate a query method.
            boolean p_isNested)
            throws GeneratorException
    {
        javaGen.checkValidIdentifier(p_queryName);

        if (p_strResultClassName != null)
            javaGen.checkValidClass(p_strResultClassName);

        if (p_modelName.equals("BaanDLL"))
        {
            generateBaanDllMethod(p_queryName, p_keyedQuery, p_elAppQueryDef,
                    p_strDBName, p_elResultFilter, p_strResultClassName,
                    p_strResultClassType);
        }
        else if (p_modelName.equals("BaanSQL"))
        {
            if (p_addOnly)
            {
                generateBaanSqlConstructor(p_queryName, p_queryText,
                        p_elAppQueryDef, p_elBaanQueryLayout, p_isNested);
            }
            else
            {
                generateBaanSqlMethod(p_queryName, p_queryText, p_isQuery,
                        p_elAppQueryDef, p_strResultClassName,
                        p_strResultClassType);
            }
        }
        else if (p_modelName.equals("QueryByDLL"))
        {
            if (!p_addOnly)
            {
                generateQueryByDllMethod(p_queryName, p_isQuery,
                        p_elAppQueryDef, p_strDBName, p_elResultFilter,
                        p_strResultClassName, p_strResultClassType);
            }
        }

        else
        {
            throw new GeneratorException(new StringBuffer().append(
                    "Unrecognised model name: \"").append(p_modelName).append(
                    "\"; cannot generate code.").toString());
        }
    }


    /**
     * Generate a BaanDll method.
     * 
     * @param p_queryName
     *            the name of the query
     * @param p_keyedQuery
     *            <code>true</code> if the generated method returns a Vector;
     *            <code>false</code> if it returns a single business object.
     * @param p_elAppQueryDef
     *            the element whose &lt;Element> siblings are the parameters
     * @param p_strDBName
     *            the DLL name passed to the generated BaanDllCallSpec
     * @param p_elBaanDllParameter
     *            the element naming the DLL result
     * @param p_strResultClassName
     *            the result class name
     * @param p_strResultClassType
     *            the result class type
     * @throws GeneratorException
     *             if errors are encountered in the data model definition.
     */
    private void generateBaanDllMethod(String p_queryName,
            boolean p_keyedQuery, Element p_elAppQueryDef, String p_strDBName,
            Element p_elBaanDllParameter, String p_strResultClassName,
            String p_strResultClassType) throws GeneratorException
    {
        // Buffer for metadata initialisation lines. These lines of text,
        // generated to create the metadata, are stored in the vector so that
        // they can be written to the Java file within the retrieveMetadata()
        // method.
        Vector metadataInit = new Vector();

        // This is used by the metadata code generation logic.
        int paramIndex = 0;

        println();
        println();
        print("\tpublic ");

        //
        // Produce the method's signature.
        //
        print(new StringBuffer().append(p_strResultClassType).append(" ")
                .append(p_queryName).append("(").toString());
        generateQueryParameters(p_elAppQueryDef);
        print(")");
        println();
        println("\tthrows BoiException, BoiApplicationException");

        // End of method signature.

        println("{");
        IncrementIndentation();

        //
        // Generate logic for DLL parameter array initialisation and call.
        //

        // Get the DLL result name from the text of the parameter element.
        String dllName = DOMUtils.getTextValue(p_elBaanDllParameter).trim();

        String resultTypeArgument = null;
        String resultCollection = null;

        Element el = frontend.getElementDef(dllName);
        String elIdName = el != null ? ClassGen.getIdName(el) : dllName;
        String elDCDType = el != null ? ClassGen.getDCDType(el) : dllName;
        String elDataType = ClassGen.getDataType(el, dllName,
                new TigerDataType());

        String dllResultScope = p_elBaanDllParameter.getAttribute("Scope");
        // When the result Scope is empty, both arguments stay null and are emitted as the literal
        // text null.
        if (!dllResultScope.equals(""))
        {
            //
            // The result must be scope Out.
            //
            if (!dllResultScope.equals("Out"))
            {
                throw new GeneratorException(new StringBuffer().append(
                        "Only Scope=\"Out\" allowed for  <Method> ").append(
                        dllName).toString());
            }

            //
            // Primal results are passed by DCD type, others as a collection.
            //
            if (TigerElement.isPrimalType(elDataType))
            {
                resultTypeArgument = new StringBuffer().append("\"").append(
                        elDCDType).append("\"").toString();
                resultCollection = "null";
            }
            else
            {
                resultTypeArgument = "null";
                resultCollection = "\"elements\"";
            }
        }

        //
        // Each generated array uses a vector of lines and a counter: one for
        // the parameter specifications, one for the parameter values array,
        // and one for the business object value parameters array.
        //

        // Parameter specifications.
        Vector parameterSpecs = new Vector();

        // Initialise the parameter index.
        int index = 0;

        // Buffer for in/inout parameters that are not business objects.
        Vector parameterValues = new Vector();

        // Index into the array of in/inout parameters that are not
        // business objects.
        int parameterIndex = 0;

        // Buffer for in/inout parameters that are business objects.
        Vector businessObjectsValues = new Vector();

        // Index into the array of in/inout parameters that are business
        // objects.
        int businessObjectsIndex = 0;

        // Get the array name.
        String array = new StringBuffer().append(p_queryName).append(
                "_parameters").toString();

        // Get the Element elements.
        ElementEnumeration eles = DOMUtils.findSiblings(p_elAppQueryDef,
                "Element");

        // If there are input/output parameters, initialize the parameter array.
        if (eles != null)
        {
            while (eles.hasMoreElements())
            {
                Element parEle = (Element) eles.nextElement();
                String elName = DOMUtils.getTextValue(parEle).trim();

                // Get scope.
                String dllScope = parEle.getAttribute("Scope");
                // An empty scope defaults to In before it is used in the BDCP_SCOPE_ constant
                // name.
                if (dllScope.equals(""))
                    dllScope = "In";

                Element elDef = frontend.getElementDef(elName);

                String packageName;
                String elementName = elDef != null ? ClassGen.getIdName(elDef)
                        : elName;
                String typeName = elDef != null ? ClassGen.getTypeName(elDef)
                        : elName;
                String dcdTypeName = elDef != null ? ClassGen.getDCDType(elDef)
                        : elName;
                String length = elDef != null ? getLength(elDef) : "";
                String dataType = ClassGen.getDataType(elDef, elName, new TigerDataType());

                if (elementName.equals(""))
                {
                    throw new GeneratorException("Invalid <Element> tag");
                }

                // Get the value of the element as a string.
                String elementValueStr; // String representation of element.

                if (dataType.equals("java.util.Date"))
                {
                    elementValueStr = new StringBuffer().append(" date2String(p_").append(
                            elementName).append(") ").toString();
                }
                else if (dataType.equals("org.w3c.dom.Node"))
                {
                    elementValueStr = new StringBuffer().append(
                            " XMLNode2String(p_").append(elementName).append(
                            ") ").toString();
                }
                else if (dataType.equals("byte[]"))
                {
                    elementValueStr = new StringBuffer().append(
                            " ByteArray2String(p_").append(elementName).append(
                            ") ").toString();
                }
                else if (dataType.equals("boolean"))
                {
                    elementValueStr = new StringBuffer().append(" (p_").append(
                            elementName).append(" ? \"1\" : \"0\") ").toString();
                }
                else
                {
                    // Generate something like String.valueOf(p_foo).
                    elementValueStr = new StringBuffer().append(
                            " String.valueOf(p_").append(elementName).append(
                            ") ").toString();
                }

                String dllLength;
                if (length.equals(""))
                {
                    dllLength = "null";
                }
                else
                {
                    // Length attribute is only allowed for DCD type 'string'.
                    if (!dcdTypeName.equals("string"))
                    {
                        throw new GeneratorException(new StringBuffer().append(
                                "Parameter '").append(typeName).append(
                                "' is not valid.\nLength attribute is not allowed for Datatype '")
                                .append(dcdTypeName).append(
                                        "', only Datatype 'string' can have the Length attribute.")
                                .toString());
                    }
                    dllLength = new StringBuffer().append("\"").append(length)
                            .append("\"").toString();
                }

                // A data type equal to the element's id marks a business object parameter. It goes
                // into the BusinessObject array, not the String values array.
                boolean isBM = dataType.equals(elementName);

                String packageFile = new StringBuffer().append(
                        "BaanDllCallParameterSpec.BDCP_SCOPE_").append(
                        dllScope.toUpperCase()).toString();

                // If in/inout, store the parameter in one
                // of two arrays, depending on whether it is a
                // business object or not.
                if (!dllScope.equals("Out"))
                {
                    if (dataType.equals(elementName))
                    {
                        businessObjectsValues.addElement(new StringBuffer().append("businessObjectParameterValues[")
                                .append(businessObjectsIndex++).append("] = ").append("p_").append(elementName).append(
                                        ";").toString());
                    }
                    else
                    {
                        parameterValues.addElement(new StringBuffer().append("parameterValues[")
                                .append(parameterIndex++).append("] = ").append(elementValueStr).append(";").toString());
                    }
                }

                // Generate array statements.
                parameterSpecs.addElement(new StringBuffer().append(array)
                    .append("[").append(index++).append("] = ")
                    .append("new BaanDllCallParameterSpec(").append(isBM).append(", ").append(packageFile).append(", \"")
                    .append(typeName).append("\", \"").append(dcdTypeName).append("\", ").append(dllLength).append(");")
                    .toString());

                //
                // generate metadata-initialising code for this parameter.
                //
                String metadataScope = new StringBuffer().append(
                        "IParameterMetadata.SCOPE_").append(
                        dllScope.toUpperCase()).toString();

                // Don't generate metadata for <Element> tags whose argument
                // passing mode is out.
                if (!dllScope.equals("Out"))
                {
                    // If the data type for the element is the same as its ID,
                    // it is a business object - don't attempt to create object
                    // metadata for the parameter.
                    if (dataType.equals(elementName))
                    {
                        String jpn;

                        // Check if the Element has a JavaPackage attribute
                        if (elDef != null)
                        {
                            jpn = elDef.getAttribute("JavaPackage");
                        }
                        else
                        {
                            jpn = parEle.getAttribute("JavaPackage");
                        }

                        if (jpn.equals(""))
                        {
                            // Add namespace to the data type.
                            packageName = getQualifiedClassName(dataType);
                        }
                        else
                        {
                            packageName = new StringBuffer().append(jpn)
                                    .append(".").append(dataType).toString();
                        }

                        metadataInit.addElement(new StringBuffer().append("tmpParamMetadata[")
                                .append(paramIndex++).append("] = factory.createParameterMetadata(")
                                .append(metadataScope).append(", \"").append(elementName).append("\", \"")
                                .append(packageName).append("\", null);").toString());
                    }
                    else
                    {
                        metadataInit.addElement(new StringBuffer().append("tmpObjectMetadata = factory.createPrimalObjectMetadata(\"")
                                .append(dataType).append("\", \"")
                                .append(dcdTypeName).append("\", null);").toString());
                        metadataInit.addElement(new StringBuffer().append("tmpParamMetadata[")
                                .append(paramIndex++).append("] = factory.createParameterMetadata(")
                                .append(metadataScope).append(", \"").append(elementName).append("\", tmpObjectMetadata, null);").toString());
                    }
                }
            }

            // Write the array to output.
            parameterSpecs.insertElementAt(new StringBuffer().append(
                    "BaanDllCallParameterSpec[] ").append(array).append(
                    " = new BaanDllCallParameterSpec[").append(index).append(
                    "];").toString(), 0);
        }

        // Write the parameter values and the business object values arrays.
        parameterValues.insertElementAt(new StringBuffer().append(
                "String[] parameterValues = new String[").append(
                parameterIndex).append("];").toString(), 0);
        printVector(parameterValues);
        businessObjectsValues.insertElementAt(new StringBuffer().append(
                "BusinessObject[] businessObjectParameterValues = new BusinessObject[")
                .append(businessObjectsIndex).append("];").toString(), 0);
        printVector(businessObjectsValues);

        // Generate call to dll (get/query).
        if (p_keyedQuery)
        {
            println(new StringBuffer().append("return baanDllCallVector(s_bdc_")
                    .append(p_queryName).append(", parameterValues, businessObjectParameterValues);").toString());
        }
        else
        {
            println(new StringBuffer().append("return (").append(p_strResultClassName)
                    .append(") baanDllCallBusinessObject(s_bdc_").append(p_queryName)
                    .append(", parameterValues, businessObjectParameterValues);").toString());
        }
        DecrementIndentation();
        println("}");

        // If there are no parameter specs, set the parameter array name to
        // null, so that it isn't used in the static initializer.
        if (parameterSpecs.size() == 0)
        {
            // With no Element siblings no spec array is declared, so setParameters(null) is
            // emitted instead of an undefined name.
            array = null;
        }
        
        //
        // Static managed data for the method.
        // (initialization of the BaanDllCallSpec object for the method)
        //
        println();
        println();
        println(new StringBuffer().append("private static final BaanDllCallSpec s_bdc_")
                .append(p_queryName).append(";").toString());
        println();
        println("static");
        println("{");
        IncrementIndentation();

        println(new StringBuffer().append("s_bdc_").append(p_queryName).append(" = new BaanDllCallSpec(\"")
                .append(p_strDBName).append("\", \"")
                .append(dllName).append("\", ").append(resultTypeArgument).append(", ").append(resultCollection)
                .append(", ").append(p_strResultClassName).append(".class );").toString());
        printVector(parameterSpecs);
        println(new StringBuffer().append("s_bdc_").append(p_queryName).append(".setParameters(").append(array).append(");").toString());
        DecrementIndentation();
        println("}");

        //
        // Metadata initialisation logic.
        //

        metadataInit.insertElementAt(new StringBuffer().append(
                "tmpParamMetadata = new IParameterMetadata[")
                .append(paramIndex).append("];").toString(), 0);

        // Transfer the lines in the temporary vector to the metadata creation
        // vector.
        addLinesToVectorEnd(metadataInit, m_metadataInit);

        // Get return-type metadata.

        Element el2 = frontend.getElementDef(p_strResultClassName);

        // Get the data type of the return value.
        String returnDataType = ClassGen.getDataType(el2, p_strResultClassName, new TigerDataType());

        // Get the variable name of the return value.
        String returnName = el2 != null ? ClassGen.getIdName(el2)
                : p_strResultClassName;

        String returnType = p_strResultClassType;

        if (returnDataType.equals(returnName))
        {
            m_metadataInit.addElement(new StringBuffer().append("tmpReturnTypeMetadata = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, \"")
                    .append(returnName).append("\", \"").append(getQualifiedClassName(returnDataType)).append("\", null);").toString());
        }
        else
        {
            m_metadataInit.addElement(new StringBuffer().append("tmpObjectMetadata = factory.createPrimalObjectMetadata(\"")
                    .append(returnDataType).append("\", \"").append(returnType).append("\", null);").toString());
            m_metadataInit.addElement(new StringBuffer().append("tmpReturnTypeMetadata = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, \"")
                    .append(returnName).append("\", tmpObjectMetadata, null);").toString());
        }

        //
        // Store the managed method and its parameters & return type in data
        // structures using the appropriate metadata factory method calls.
        //
        String bdcMethodType;
        if (p_keyedQuery)
            bdcMethodType = "BDC_MNR_VECTOR";
        else
            bdcMethodType = "BDC_MNR_BUSINESSOBJECT";

        // parameterIndex and businessObjectsIndex give the generated adapter the sizes of the two
        // value arrays.
        m_metadataInit.addElement(new StringBuffer().append("tmpMethodAdapter = createBdcMethodAdapter(")
                .append(bdcMethodType).append(", s_bdc_").append(p_queryName).append(", ")
                .append(m_idName).append(".class, tmpParamMetadata, tmpReturnTypeMetadata, ")
                .append(parameterIndex).append(", ").append(businessObjectsIndex).append(");").toString());

        // Each generated method takes the next methodMetadata slot.
        m_metadataInit.addElement(new StringBuffer().append(
                "methodMetadata[").append(m_methodCount++).append(
                "] = factory.createMethodMetadata(\"").append(p_queryName)
                .append("\", tmpParamMetadata, tmpReturnTypeMetadata, tmpMethodAdapter, null);")
                .toString());
    }

    /**
     * Generate a BaanSQL query method and its matching add method.
     * 
     * @param p_queryName
     *            the identifier of the method.
     * @param p_queryText
     *            the full text of the query statement.
     * @param p_keyedQuery
     *            <code>true</code> if the method should return an Iterator;
     *            <code>false</code> if the method should return a BusinessObject.
     * @param p_elAppQueryDef
     *            the element whose &lt;Element> siblings describe the client
     *            side query parameters.
     * @param p_strResultClassName
     *            the name of the business object class returned by the method.
     * @param p_strResultClassType
     *            the declared return type of the generated method.
     *            
     * @throws GeneratorException
     *             if there are errors in the data model.
     * @throws NullPointerException
     *             if p_queryName is null.
     */
    private void generateBaanSqlMethod(String p_queryName, String p_queryText,
            boolean p_keyedQuery, Element p_elAppQueryDef,
            String p_strResultClassName, String p_strResultClassType)
            throws GeneratorException
    {
        println();
        println();
        print("\tpublic ");
        print(new StringBuffer().append(p_strResultClassType).append(" ").append(
                p_queryName).append("(").toString());

        // Get or create the BaanSQL query definition; it is stored in
        // m_bsqDefs and written out in finish().
        BaanSqlQueryDef queryDef = (BaanSqlQueryDef) m_bsqDefs
                .get(p_queryName);

        if (queryDef == null)
        {
            queryDef = new BaanSqlQueryDef(p_queryName);
            m_bsqDefs.put(p_queryName, queryDef);
        }
        // This is called on every BaanSQL method, so the return class recorded last wins.
        queryDef.setReturnClassName(p_strResultClassName);

        //
        // Generate the method arguments.
        //
        generateQueryParameters(p_elAppQueryDef);

        print(")");
        println();

        if (p_keyedQuery)
        {
            println("\tthrows BoiException");
            println("{");
            generateSqlConvertParameters(p_elAppQueryDef);
            println(new StringBuffer().append("\treturn baanSqlQueryIterator(s_bsq_").append(p_queryName).append(
                    ", parameterValues);").toString());
        }
        else
        {
            println("\tthrows BoiException, BoiApplicationException");
            println("{");
            generateSqlConvertParameters(p_elAppQueryDef);
            println(new StringBuffer().append("\treturn (").append(
                    p_strResultClassName).append(") baanSqlQueryBusinessObject(s_bsq_").append(
                    p_queryName).append(", parameterValues);").toString());
        }
        println("}");

        // Generate an add method.
        println();
        println();
        print(new StringBuffer().append("\tpublic void add").append(
                ClassGen.capitalise(p_queryName)).append("(").toString());

        generateQueryParameters(p_elAppQueryDef);

        print(")");
        println();
        println("\tthrows IllegalStateException");

        println("{");
        generateSqlConvertParameters(p_elAppQueryDef);
        println(new StringBuffer().append("\taddBaanSqlQuery(s_bsq_").append(p_queryName).append(
                ", parameterValues);").toString());
        println("}");

        //
        // Metadata initialisation logic.
        //

        // Buffer for metadata creation lines. These lines of text, generated to
        // create the metadata, are stored in the vector so that they can be
        // written to the Java file within the retrieveMetadata() method.
        Vector metadataInit = new Vector();

        // Holds the number of parameters iterated over.
        int paramIndex = 0;

        // Get the Element elements.
        ElementEnumeration eles = DOMUtils.findSiblings(p_elAppQueryDef,
                "Element");

        if (eles != null)
        {
            while (eles.hasMoreElements())
            {
                Element parEle = (Element) eles.nextElement();

                // Get the name of the element.
                String elName = DOMUtils.getTextValue(parEle).trim();

                // Check the argument passing mode (scope) of the parameter.
                String elScope = parEle.getAttribute("Scope");
                if (elScope.length() == 0)
                    elScope = "In";

                Element elDef = frontend.getElementDef(elName);
                String elIdName = elDef != null ? ClassGen.getIdName(elDef)
                        : elName;
                String elDCDType = elDef != null ? ClassGen.getDCDType(elDef)
                        : elName;
                String elDataType = ClassGen.getDataType(elDef, elName, new TigerDataType());

                String metadataScope = new StringBuffer().append(
                        "IParameterMetadata.SCOPE_").append(
                        elScope.toUpperCase()).toString();

                // Ignore parameters that have Scope=Out.
                if (!elScope.equals("Out"))
                {
                    // If the data type for the element is the same as its ID,
                    // it is a business object - don't attempt to create object
                    // metadata for the parameter.
                    boolean isBM = elDataType.equals(elIdName);
                    if (isBM)
                    {
                        metadataInit.addElement(new StringBuffer().append("tmpParamMetadata[")
                                .append(paramIndex++).append("] = factory.createParameterMetadata(")
                                .append(metadataScope).append(", \"").append(elIdName).append("\", \"")
                                .append(getQualifiedClassName(elDataType)).append("\", null);").toString());
                    }
                    else
                    {
                        metadataInit.addElement(new StringBuffer().append("tmpObjectMetadata = factory.createPrimalObjectMetadata(\"")
                                .append(elDataType).append("\", \"")
                                .append(elDCDType).append("\", null);").toString());
                        metadataInit.addElement(new StringBuffer().append("tmpParamMetadata[")
                                .append(paramIndex++).append("] = factory.createParameterMetadata(").append(metadataScope)
                                .append(", \"").append(elIdName).append("\", tmpObjectMetadata, null);").toString());
                    }
                }
            }
        }

        // Generate metadata creation code for parameters, add the 'initialize
        // metadata' text buffer to the list of buffers for metadata creation.
        metadataInit.insertElementAt(new StringBuffer().append(
                "tmpParamMetadata = new IParameterMetadata[")
                .append(paramIndex).append("];").toString(), 0);

        // Transfer the lines in the temporary vector to the metadata creation
        // vector.
        addLinesToVectorEnd(metadataInit, m_metadataInit);

        //
        // Return-type metadata.
        //

        Element el = frontend.getElementDef(p_strResultClassName);

        // Get the data type of the return value.
        String returnDataType = ClassGen.getDataType(el, p_strResultClassName, new TigerDataType());

        // Get the variable name of the return value.
        String returnName = el != null ? ClassGen.getIdName(el)
                : p_strResultClassName;

        String returnType = p_strResultClassType;

        if (p_keyedQuery)
        {
            m_metadataInit.addElement(new StringBuffer().append("tmpObjectMetadata = factory.createIteratorMetadata(\"")
                    .append(getQualifiedClassName(returnDataType)).append("\", null);").toString());
            m_metadataInit.addElement(new StringBuffer().append("tmpReturnTypeMetadata = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, \"")
                    .append(returnName).append("\", tmpObjectMetadata, null);").toString());
        }
        else if (returnDataType.equals(returnName))
        {
            m_metadataInit.addElement(new StringBuffer().append("tmpReturnTypeMetadata = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, \"")
                    .append(returnName).append("\", \"").append(getQualifiedClassName(returnDataType)).append("\", null);").toString());
        }
        else
        {
            m_metadataInit.addElement(new StringBuffer().append("tmpObjectMetadata = factory.createPrimalObjectMetadata(\"")
                    .append(returnDataType).append("\", \"").append(returnType).append("\", null);").toString());
            m_metadataInit.addElement(new StringBuffer().append("tmpReturnTypeMetadata = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, \"")
                    .append(returnName).append("\", tmpObjectMetadata, null);").toString());
        }

        //
        // Store the managed method and its parameters & return type in data
        // structures using the appropriate metadata factory method calls.
        //
        String bsqMNR;
        if (p_keyedQuery)
        {
            bsqMNR = "BSQ_MNR_ITERATOR";
        }
        else
        {
            bsqMNR = "BSQ_MNR_BUSINESSOBJECT";
        }
        m_metadataInit.addElement(new StringBuffer().append("tmpMethodAdapter = createBsqMethodAdapter(")
                .append(bsqMNR).append(", s_bsq_").append(p_queryName).append(", ")
                .append(m_idName).append(".class, tmpParamMetadata, tmpReturnTypeMetadata, ").append(paramIndex).append(");").toString());
        m_metadataInit.addElement(new StringBuffer().append("methodMetadata[")
                .append(m_methodCount++).append("] = factory.createMethodMetadata(\"").append(p_queryName).append("\", tmpParamMetadata, tmpReturnTypeMetadata, tmpMethodAdapter, null);")
                .toString());

        // Output metadata for the 'add' method.
        m_metadataInit.addElement(new StringBuffer().append("tmpMethodAdapter = createBsqMethodAdapter(")
                .append("BSQ_MNR_ADD, s_bsq_").append(p_queryName).append(", ").append(m_idName).append(".class, ")
                .append("tmpParamMetadata, tmpReturnTypeMetadata, ").append(paramIndex).append(");").toString());
        // The add method reuses the query's parameter metadata and declares no return type.
        m_metadataInit.addElement(new StringBuffer().append("methodMetadata[")
                .append(m_methodCount++).append("] = factory.createMethodMetadata(").append("\"add")
                .append(ClassGen.capitalise(p_queryName)).append("\", tmpParamMetadata, null")
                .append(", tmpMethodAdapter, null);").toString());
    }

    /**
     * Records a BaanSql query definition: its query text, its parameters and
     * its layout tree, including any queries referenced from the layouts.
     * 
     * @param p_queryName
     *            the ID (name) of the query.
     * @param p_queryText
     *            the full text of the query.
     * @param p_elBaanSqlQueryDef
     *            the element whose &lt;Element> siblings define the query
     *            parameters.
     * @param p_elBaanSqlQueryDefLayout
     *            the element that defines the layout of the resulting
     *            records; may be <code>null</code>.
     * @param p_nested
     *            the nested flag passed by queryMethodModel.
     * @throws GeneratorException
     *             if execution fails due to errors in the data model.
     * @throws NullPointerException
     *             if p_queryName or p_queryText are <code>null</code>.
     */
    private void generateBaanSqlConstructor(String p_queryName,
            String p_queryText, Element p_elBaanSqlQueryDef,
            Element p_elBaanSqlQueryDefLayout, boolean p_nested)
            throws GeneratorException
    {
        // Get the query spec or create a new query spec for the QueryDef.
        BaanSqlQueryDef querySpec = (BaanSqlQueryDef) m_bsqDefs.get(p_queryName);

        // If the query specification object does not exist, create it and put
        // it in the manager's hashtable.
        if (querySpec == null)
        {
            querySpec = new BaanSqlQueryDef(p_queryName, p_queryText);
            m_bsqDefs.put(p_queryName, querySpec);
        }
        else
        {
            // A definition created earlier with no text, through a layout reference or a query
            // method, receives its text here.
            querySpec.setQueryText(p_queryText);
        }

        // Record the query parameters.
        ElementEnumeration eles = DOMUtils.findSiblings(p_elBaanSqlQueryDef, "Element");
        if (eles != null)
        {
            while (eles.hasMoreElements())
            {
                Element parameterTag = (Element) eles.nextElement();

                String elName = DOMUtils.getTextValue(parameterTag).trim();
                javaGen.checkValidIdentifier(elName);

                // Check the argument passing mode (scope) of the parameter.
                String elScope = parameterTag.getAttribute("Scope");

                Element definitionTag = this.frontend.getElementDef(elName);
                String elIdName = definitionTag != null ? ClassGen.getIdName(definitionTag) : elName;
                String elTypeName = definitionTag != null ? ClassGen.getTypeName(definitionTag) : elName;
                String elDCDType = definitionTag != null ? ClassGen.getDCDType(definitionTag) : elName;
                String elRelatedColumn = definitionTag != null ? ClassGen.getRelatedColumn(definitionTag) : "";
                String elDataType = ClassGen.getDataType(definitionTag, elName, new TigerDataType());

                if (elIdName.equals(""))
                {
                    throw new GeneratorException("Invalid <Element> tag");
                }

                // Only Scope="In" (the default) is allowed.
                if (!elScope.equals("") && !elScope.equals("In"))
                {
                    throw new GeneratorException(new StringBuffer().append(
                            "Illegal Scope=\"").append(elScope).append(
                            "\" for parameter '").toString() + elIdName
                            + "' in BaanSQL <QueryDef>; Only Scope=\"In\" is allowed which is also the default.");
                }

                // Record the parameter in the query definition.
                if (elRelatedColumn.equals(""))
                {
                    querySpec.addParameter(elTypeName, elDCDType, null);
                }
                else
                {
                    querySpec.addParameter(elTypeName, elDCDType, elRelatedColumn);
                }
            }
        }

        //
        // Build the layout tree of the query, walking the <Layout> children
        // of each layout definition with explicit stacks.
        //
        if (p_elBaanSqlQueryDefLayout != null)
        {
            // checkAttributes is called with null on each layout-related element; what that
            // validates is decided in ClassGen.
            ClassGen.checkAttributes(p_elBaanSqlQueryDefLayout, null);

            // Used to hold the names of queries seen.
            Hashtable queryTypes = new Hashtable();
            // Used to hold the layout definitions already expanded.
            Hashtable seenLayouts = new Hashtable();

            // Put the name of the query.
            queryTypes.put(p_queryName, p_queryName);

            String typeName = ClassGen.getTypeName(p_elBaanSqlQueryDefLayout);
            BaanSqlQueryLayoutDef layoutDef = querySpec.addLayout(typeName, false);

            // Get first child Layout.
            Element layout = findNextValidLayoutChild(p_elBaanSqlQueryDefLayout.getFirstChild(), p_elBaanSqlQueryDefLayout);

            if (layout != null) // There are Layouts within the layout.
            {
                // This indicates the current processing state: false when the
                // layout on top of the stack has yet to be processed.
                boolean pop = false;

                // Stacks holding the layouts being expanded, their owners and
                // their layout definitions.
                Stack layouts = new Stack();
                Stack layoutOwners = new Stack();
                Stack layoutDefSF = new Stack();

                // Push the first layout definition used.
                layoutDefSF.push(layoutDef);

                // Keep going while there are still layouts to process.
                layouts.push(layout);
                layoutOwners.push(p_elBaanSqlQueryDefLayout);

                while (!layouts.empty())
                {
                    layout = (Element) layouts.peek();
                    Element owner = (Element) layoutOwners.peek();
                    BaanSqlQueryLayoutDef layoutSpec = (BaanSqlQueryLayoutDef) layoutDefSF.peek();

                    // pop is false when the layout on top of the stack has not been processed yet.
                    // It is true when that layout is done and the walk should move to its next
                    // sibling or climb back to its owner.
                    if (pop == false)
                    {
                        // The owner is marked as seen before any child is handled. A layout
                        // definition that refers back to an ancestor therefore gets processLayout
                        // false and is not expanded again, which stops infinite descent on cyclic
                        // layouts.
                        seenLayouts.put(owner, owner);

                        ClassGen.checkAttributes(layout, null);

                        String text = DOMUtils.getTextValue(layout).trim();
                        String reference = layout.getAttribute("Reference");
                        if (!reference.equals("True") && !reference.equals("False")
                                && !reference.equals(""))
                        {
                            throw new GeneratorException(new StringBuffer().append(
                                    "Illegal attribute: Reference=\"").append(reference).append(
                                    "\" in <Layout>").append(text).append(
                                    "</Layout> in  <LayoutDef Type=\"").append(
                                    ClassGen.getTypeName(owner)).append(
                                    "\">. Expected Reference=\"True\" or Reference=\"False\"")
                                    .toString());
                        }

                        Element layoutDefTag = this.frontend.getLayoutDef(text);
                        if (layoutDefTag == null)
                        {
                            throw new GeneratorException(new StringBuffer().append(
                                    "Reference to unknown <Layout>").append(
                                    text).append("</Layout>").append(
                                    " in  <LayoutDef Type=\"").append(
                                    ClassGen.getTypeName(owner)).append("\">")
                                    .toString());
                        }

                        boolean isReference = reference.equals("True");

                        // A layout definition with a related column is an alias.
                        String relatedColumn = ClassGen.getRelatedColumn(layoutDefTag);
                        boolean justAppend = !relatedColumn.equals("");

                        //
                        // Check for sub-ordinate Query.
                        //
                        String q = layout.getAttribute("Query").trim();
                        if (q.equals(""))
                            q = null;

                        String elIdName = ClassGen.getIdName(layoutDefTag);
                        String elTypeName = ClassGen.getTypeName(layoutDefTag);
                        ClassGen.checkAttributes(layoutDefTag, null);

                        //
                        // Add the layout and any query that it refers to.
                        //
                        boolean appendQuery = false;
                        if (q != null)
                        {
                            Element queryDefTag = this.frontend.getQueryDef(q);
                            if (queryDefTag == null)
                            {
                                throw new GeneratorException(new StringBuffer().append(
                                        "Reference to unknown").append(
                                        " 'Query=").append(q).append("'").append(
                                        " in  <Layout>").append(elIdName).append(
                                        "</Layout>").toString());
                            }

                            // Only register this QueryDef with the frontend if
                            // it has not been registered already.
                            if (this.frontend.getQueryDef(queryDefTag) == null)
                                this.frontend.putQueryDef(queryDefTag);

                            String queryDefIdName = ClassGen.getIdName(queryDefTag);

                            // The referenced query is registered with the frontend under its id.
                            this.frontend.setQueryDef(queryDefIdName, 1);

                            // appendQuery is true only the first time a query name appears in this
                            // layout tree. The root query is seeded into queryTypes up front, so a
                            // self-reference is never appended.
                            appendQuery = queryTypes.get(q) == null;
                            if (appendQuery)
                                queryTypes.put(q, q);
                        }

                        // A layout definition that was already expanded is still recorded as a
                        // sub-layout but is not walked again. shouldProcessLayoutDef carries that
                        // decision into the generated spec.
                        boolean processLayout = seenLayouts.get(layoutDefTag) == null;

                        BaanSqlQueryDef subQueryDef;

                        if (q == null)
                            subQueryDef = null;
                        else
                        {
                            subQueryDef = (BaanSqlQueryDef) m_bsqDefs.get(q);

                            if (subQueryDef == null)
                            {
                                subQueryDef = new BaanSqlQueryDef(q);
                                m_bsqDefs.put(q, subQueryDef);
                            }
                        }

                        BaanSqlQueryLayoutDef subLayoutSpec = new BaanSqlQueryLayoutDef(elTypeName, justAppend);

                        layoutSpec.addSubLayout(subLayoutSpec, isReference, subQueryDef, appendQuery, processLayout);

                        // Only expand layout definitions not yet seen.
                        if (processLayout)
                        {
                            // Push the first Layout child of the layout
                            // definition onto the stack.
                            Element newChild = findNextValidLayoutChild(layoutDefTag.getFirstChild(),
                                    layoutDefTag);

                            if (newChild != null)
                            {
                                layouts.push(newChild);
                                layoutOwners.push(layoutDefTag);
                                layoutDefSF.push(subLayoutSpec);
                                // Descending here leaves pop false, so the next pass processes the
                                // newly pushed child. The three stacks always grow together and
                                // must shrink together.
                                continue; // BRANCH
                            }
                        }

                        pop = true;
                    }

                    if (pop == true)
                    {
                        // Pop the processed layout.
                        layouts.pop();

                        // Move on to the next Layout sibling within the same
                        // owner.
                        layout = findNextValidLayoutChild(layout.getNextSibling(), owner);

                        if (layout != null) // Layouts still exist.
                        {
                            pop = false; // Flag for another (sub)layout to
                                         // explore.
                            layouts.push(layout);
                        }
                        else
                        {
                            // Pop the Element owners.
                            layoutOwners.pop();

                            layoutDefSF.pop();
                        }
                    }
                }
            }
        }

        //
        // Check for the usage of client-side Query Parameters ($param).
        //
        if (p_queryText.indexOf('$') != -1)
        {
            // Client-side $ parameters are rejected unless p_nested is true.
            if (!p_nested)
            {
                throw new GeneratorException(new StringBuffer().append(
                        "Use of Client Side Query Parameters ($param)")
                        .append(" not allowed in nested Query").append(
                                " <QueryDef Type=\"").append(p_queryName)
                        .append("\" Nested=\"True\">").toString());
            }
        }

    }

    /**
     * Generate a QueryByDLL method.
     * 
     * @param p_queryName
     *            the name of the query
     * @param p_keyedQuery
     *            <code>true</code> if the generated method returns an
     *            Iterator; <code>false</code> if it returns a single business
     *            object.
     * @param p_elAppQueryDef
     *            the element whose &lt;Element> siblings are the parameters
     * @param p_strDLLName
     *            the DLL name passed to the generated QueryByDllSpec
     * @param p_elQueryByDllParameter
     *            the element naming the DLL result
     * @param p_strResultClassName
     *            the result class name
     * @param p_strResultClassType
     *            the result class type
     * @throws GeneratorException
     *             if errors are encountered in the data model definition.
     */
    private void generateQueryByDllMethod(String p_queryName,
            boolean p_keyedQuery, Element p_elAppQueryDef, String p_strDLLName,
            Element p_elQueryByDllParameter, String p_strResultClassName,
            String p_strResultClassType) throws GeneratorException
    {
        // Generate the method signature.
        println("");
        println("");
        print(new StringBuffer().append("\tpublic ").append(
                p_strResultClassType).append(" ").append(p_queryName).append(
                "(").toString());
        generateQueryParameters(p_elAppQueryDef);
        print(")");
        println();
        if (p_keyedQuery)
            println("\tthrows BoiException");
        else
            println("\tthrows BoiException, BoiApplicationException");

        // End of method signature.

        println("{");
        IncrementIndentation();

        //
        // Generate logic for QueryByDLL parameter array initialisation and
        // call.
        //

        // Get the DLL result name from the text of the parameter element.
        String qbdlName = DOMUtils.getTextValue(p_elQueryByDllParameter).trim();

        String resultTypeArgument = null;
        String resultCollection = null;

        Element el = frontend.getElementDef(qbdlName);
        String elIdName = el != null ? ClassGen.getIdName(el) : qbdlName;
        String elDCDType = el != null ? ClassGen.getDCDType(el) : qbdlName;
        String elDataType = ClassGen.getDataType(el, qbdlName,
                new TigerDataType());

        String qbdlResultScope = p_elQueryByDllParameter.getAttribute("Scope");
        if (!qbdlResultScope.equals(""))
        {
            //
            // The result must be scope Out.
            //
            if (!qbdlResultScope.equals("Out"))
            {
                throw new GeneratorException(new StringBuffer().append(
                        "Only Scope=\"Out\" allowed for  <Method> ").append(
                        qbdlName).toString());
            }

            //
            // Primal results are passed by DCD type, others as a collection.
            //
            if (TigerElement.isPrimalType(elDataType))
            {
                resultTypeArgument = new StringBuffer().append("\"").append(
                        elDCDType).append("\"").toString();
                resultCollection = "null";
            }
            else
            {
                resultTypeArgument = "null";
                resultCollection = "\"elements\"";
            }
        }

        //
        // Each generated array uses a vector of lines and a counter: one for
        // the parameter specifications, one for the parameter values array,
        // and one for the business object value parameters array.
        //

        // Parameter specifications.
        Vector parameterSpecs = new Vector();

        // Initialise the parameter index.
        int index = 0;

        // Buffer for in/inout parameters that are not business objects.
        Vector parameterValues = new Vector();

        // Index into the array of in/inout parameters that are not
        // business objects.
        int parameterIndex = 0;

        // Buffer for in/inout parameters that are business objects.
        Vector businessObjectsValues = new Vector();

        // Index into the array of in/inout parameters that are business
        // objects.
        int businessObjectsIndex = 0;

        // Get the array name.
        String array = new StringBuffer().append(p_queryName).append(
                "_parameters").toString();

        // Get the Element elements.
        ElementEnumeration eles = DOMUtils.findSiblings(p_elAppQueryDef,
                "Element");

        // If there are input/output parameters, initialize the parameter array.
        if (eles != null)
        {
            while (eles.hasMoreElements())
            {
                Element parEle = (Element) eles.nextElement();
                String elName = DOMUtils.getTextValue(parEle).trim();

                // Get scope.
                String qbdlScope = parEle.getAttribute("Scope");
                if (qbdlScope.equals(""))
                    qbdlScope = "In";

                Element elDef = frontend.getElementDef(elName);

                String elementName = elDef != null ? ClassGen.getIdName(elDef)
                        : elName;
                String typeName = elDef != null ? ClassGen.getTypeName(elDef)
                        : elName;
                String dcdTypeName = elDef != null ? ClassGen.getDCDType(elDef)
                        : elName;
                String length = elDef != null ? getLength(elDef) : "";
                String dataType = ClassGen.getDataType(elDef, elName,
                        new TigerDataType());

                if (elementName.equals(""))
                {
                    throw new GeneratorException("Invalid <Element> tag");
                }

                // Get the value of the element as a string.
                String elementValueStr; // String representation of element.

                if (dataType.equals("java.util.Date"))
                {
                    elementValueStr = new StringBuffer().append(" date2String(p_").append(
                            elementName).append(") ").toString();
                }
                else if (dataType.equals("byte[]"))
                {
                    elementValueStr = new StringBuffer().append(
                            " ByteArray2String(p_").append(elementName).append(
                            ") ").toString();
                }
                else if (dataType.equals("org.w3c.dom.Node"))
                {
                    elementValueStr = new StringBuffer().append(
                            " XMLNode2String(p_").append(elementName).append(
                            ") ").toString();
                }
                else if (dataType.equals("boolean"))
                {
                    elementValueStr = new StringBuffer().append(" (p_").append(
                            elementName).append(" ? \"1\" : \"0\") ").toString();
                }
                else
                {
                    // Generate something like String.valueOf(p_foo).
                    elementValueStr = new StringBuffer().append(
                            " String.valueOf(p_").append(elementName).append(
                            ") ").toString();
                }

                String qbdlLength;
                if (length.equals(""))
                {
                    qbdlLength = "null";
                }
                else
                {
                    // Length attribute is only allowed for DCD type 'string'.
                    if (!dcdTypeName.equals("string"))
                    {
                        throw new GeneratorException(new StringBuffer().append(
                                "Parameter '").append(typeName).append(
                                "' is not valid.\nLength attribute is not allowed for Datatype '")
                                .append(dcdTypeName).append(
                                        "', only Datatype 'string' can have the Length attribute.")
                                .toString());
                    }
                    qbdlLength = new StringBuffer().append("\"").append(length)
                            .append("\"").toString();
                }

                boolean isBM = dataType.equals(elementName);

                String packageFile = new StringBuffer().append(
                        "QueryByDllParameterSpec.QBDP_SCOPE_").append(
                        qbdlScope.toUpperCase()).toString();

                // If in/inout, store the parameter in one
                // of two arrays, depending on whether it is a
                // business object or not.
                if (!qbdlScope.equals("Out"))
                {
                    if (dataType.equals(elementName))
                    {
                        businessObjectsValues.addElement(new StringBuffer().append("businessObjectParameterValues[").append(
                                businessObjectsIndex++).append("] = ").append(
                                "p_").append(elementName).append(";").toString());
                    }
                    else
                    {
                        parameterValues.addElement(new StringBuffer().append("parameterValues[").append(
                                parameterIndex++).append("] = ").append(
                                elementValueStr).append(";").toString());
                    }
                }

                // Generate array statements.
                parameterSpecs.addElement(new StringBuffer().append(array).append(
                        "[").append(index++).append("] = ").append(
                        "new QueryByDllParameterSpec(").append(isBM).append(
                        ", ").append(packageFile).append(", \"").append(typeName).append(
                        "\", \"").append(dcdTypeName).append("\", ").append(
                        qbdlLength).append(");").toString());

            }

            // Write the array to output.
            parameterSpecs.insertElementAt(new StringBuffer().append(
                    "QueryByDllParameterSpec[] ").append(array).append(
                    " = new QueryByDllParameterSpec[").append(index).append(
                    "];").toString(), 0);
        }

        // Write the parameter values and the business object values arrays.
        parameterValues.insertElementAt(new StringBuffer().append(
                "String[] parameterValues = new String[").append(
                parameterIndex).append("];").toString(), 0);
        printVector(parameterValues);
        businessObjectsValues.insertElementAt(new StringBuffer().append(
                "BusinessObject[] businessObjectParameterValues = new BusinessObject[")
                .append(businessObjectsIndex).append("];").toString(), 0);
        printVector(businessObjectsValues);

        // Generate call to the QueryByDLL (get/query).
        if (p_keyedQuery)
        {
            println(new StringBuffer().append("return queryByDllIterator(s_qbd_").append(
                    p_queryName).append(
                    ", parameterValues, businessObjectParameterValues);")
                    .toString());
        }
        else
        {
            println(new StringBuffer().append("return (").append(
                    p_strResultClassName).append(
                    ") queryByDllBusinessObject(s_qbd_").append(p_queryName)
                    .append(", parameterValues, businessObjectParameterValues);")
                    .toString());
        }
        DecrementIndentation();
        println("}");

        // If there are no parameter specs, set the parameter array name to
        // null, so that it isn't used in the static initializer.
        if (parameterSpecs.size() == 0)
        {
            array = null;
        }
        
        //
        // Static managed data for the method.
        // (initialization of the QueryByDllSpec object for the method)
        //
        println();
        println();
        println(new StringBuffer().append(
                "private static final QueryByDllSpec s_qbd_").append(
                p_queryName).append(";").toString());
        println();
        println("static");
        println("{");
        IncrementIndentation();

        println(new StringBuffer().append("s_qbd_").append(p_queryName).append(
                        " = new QueryByDllSpec(\"").append(p_queryName).append(
                        "\", \"").append(p_strDLLName).append("\", \"").append(
                        qbdlName).append("\", ").append(resultTypeArgument)
                .append(", ").append(resultCollection).append(", ").append(
                        p_strResultClassName).append(".class );").toString());
        printVector(parameterSpecs);
        println(new StringBuffer().append("s_qbd_").append(p_queryName).append(
                ".setParameters(").append(array).append(");").toString());
        DecrementIndentation();
        println("}");

        //
        // Metadata initialisation logic.
        //

        // Buffer for metadata creation lines. These lines of text, generated to
        // create the metadata, are stored in the vector so that they can be
        // written to the Java file within the retrieveMetadata() method.
        Vector metaInit = new Vector();

        // Holds the number of parameters iterated over.
        int parIndex = 0;

        ElementEnumeration pars = DOMUtils.findSiblings(p_elAppQueryDef, "Element");

        if (pars != null)
        {
            while (pars.hasMoreElements())
            {
                Element parEle = (Element) pars.nextElement();

                // Get the name of the element.
                String elName = DOMUtils.getTextValue(parEle).trim();

                // Check the argument passing mode (scope) of the parameter.
                String elScope = parEle.getAttribute("Scope");
                if (elScope.length() == 0)
                    elScope = "In";

                Element elDef = frontend.getElementDef(elName);
                String parIdName = elDef != null ? ClassGen.getIdName(elDef)
                        : elName;
                String parDCDType = elDef != null ? ClassGen.getDCDType(elDef)
                        : elName;
                String parDataType = ClassGen.getDataType(elDef, elName,
                        new TigerDataType());

                String metadataScope = new StringBuffer().append(
                        "IParameterMetadata.SCOPE_").append(
                        elScope.toUpperCase()).toString();

                // Ignore parameters that have Scope=Out.
                if (!elScope.equals("Out"))
                {
                    // If the data type for the element is the same as its ID,
                    // it is a business object - don't attempt to create object
                    // metadata for the parameter.
                    boolean isBM = parDataType.equals(parIdName);
                    if (isBM)
                    {
                        String jpn;
                        String packageName;

                        // Check if the Element has a JavaPackage attribute
                        if (elDef != null)
                        {
                            jpn = elDef.getAttribute("JavaPackage");
                        }
                        else
                        {
                            jpn = parEle.getAttribute("JavaPackage");
                        }

                        if (jpn.equals(""))
                        {
                            // Add namespace to the data type.
                            packageName = getQualifiedClassName(parDataType);
                        }
                        else
                        {
                            packageName = new StringBuffer().append(jpn).append(
                                    ".").append(parDataType).toString();
                        }

                        metaInit.addElement(new StringBuffer().append(
                                "tmpParamMetadata[").append(parIndex++).append(
                                "] = factory.createParameterMetadata(").append(
                                metadataScope).append(", \"").append(parIdName)
                                .append("\", \"").append(packageName).append(
                                        "\", null);").toString());
                    }
                    else
                    {
                        metaInit.addElement(new StringBuffer().append(
                                "tmpObjectMetadata = factory.createPrimalObjectMetadata(\"").append(
                                parDataType).append("\", \"").append(parDCDType)
                                .append("\", null);").toString());
                        metaInit.addElement(new StringBuffer().append(
                                "tmpParamMetadata[").append(parIndex++).append(
                                "] = factory.createParameterMetadata(").append(
                                metadataScope).append(", \"").append(parIdName)
                                .append("\", tmpObjectMetadata, null);")
                                .toString());
                    }
                }
            }
        }

        // Generate metadata creation code for parameters, add the 'initialize
        // metadata' text buffer to the list of buffers for metadata creation.
        metaInit.insertElementAt(new StringBuffer().append(
                "tmpParamMetadata = new IParameterMetadata[").append(parIndex)
                .append("];").toString(), 0);

        // Transfer the lines in the temporary vector to the metadata creation
        // vector.
        addLinesToVectorEnd(metaInit, m_metadataInit);

        //
        // Return-type metadata.
        //

        Element el2 = frontend.getElementDef(p_strResultClassName);

        // Get the data type of the return value.
        String returnDataType = ClassGen.getDataType(el2, p_strResultClassName,
                new TigerDataType());

        // Get the variable name of the return value.
        String returnName = el2 != null ? ClassGen.getIdName(el2)
                : p_strResultClassName;

        String returnType = p_strResultClassType;

        if (p_keyedQuery)
        {
            m_metadataInit.addElement(new StringBuffer().append(
                    "tmpObjectMetadata = factory.createIteratorMetadata(\"")
                    .append(getQualifiedClassName(returnDataType)).append(
                            "\", null);").toString());
            m_metadataInit.addElement(new StringBuffer().append(
                    "tmpReturnTypeMetadata = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, \"")
                    .append(returnName).append("\", tmpObjectMetadata, null);")
                    .toString());
        }
        else if (returnDataType.equals(returnName))
        {
            m_metadataInit.addElement(new StringBuffer().append(
                    "tmpReturnTypeMetadata = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, \"")
                    .append(returnName).append("\", \"").append(getQualifiedClassName(returnDataType)).append(
                            "\", null);").toString());
        }
        else
        {
            m_metadataInit.addElement(new StringBuffer().append(
                    "tmpObjectMetadata = factory.createPrimalObjectMetadata(\"")
                    .append(returnDataType).append("\", \"").append(returnType).append(
                            "\", null);").toString());
            m_metadataInit.addElement(new StringBuffer().append(
                    "tmpReturnTypeMetadata = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, \"")
                    .append(returnName).append(
                            "\", tmpObjectMetadata, null);").toString());
        }

        //
        // Store the managed method and its parameters & return type in data
        // structures using the appropriate metadata factory method calls.
        //
        String qbdMethodType;
        if (p_keyedQuery)
            qbdMethodType = "QBD_MNR_ITERATOR";
        else
            qbdMethodType = "QBD_MNR_BUSINESSOBJECT";

        // These counts come from the call-array loop above, not from parIndex.
        m_metadataInit.addElement(new StringBuffer().append(
                "tmpMethodAdapter = createQbdMethodAdapter(").append(
                qbdMethodType).append(", s_qbd_").append(p_queryName).append(
                ", ").append(m_idName).append(
                ".class, tmpParamMetadata, tmpReturnTypeMetadata, ").append(
                parameterIndex).append(", ").append(businessObjectsIndex)
                .append(");").toString());

        m_metadataInit.addElement(new StringBuffer().append(
                "methodMetadata[").append(m_methodCount++).append(
                "] = factory.createMethodMetadata(\"").append(p_queryName)
                .append("\", tmpParamMetadata, tmpReturnTypeMetadata, tmpMethodAdapter, null);")
                .toString());
    }

    /**
     * @see com.valmeren.tools.tiger.IManager#initializeRegistry(Hashtable,
     *      java.util.Vector)
     */
    public void initializeRegistry(Hashtable p_classes, Vector p_managedClasses)
    {
        // Write the array of business object types.
        println();
        println("private static final Class[] s_businessObjectClasses =");
        println("{");
        IncrementIndentation();

        Enumeration codes = p_classes.elements();
        while (codes.hasMoreElements())
        {
            String className = (String) codes.nextElement();
            // Every entry but the last gets a trailing comma.
            String s = new StringBuffer().append(className).append(
                    ".class").toString();
            // The comma is left off after the last class literal.
            if (codes.hasMoreElements())
                s = new StringBuffer().append(s).append(",").toString();
            println(s);
        }

        DecrementIndentation();
        println("};");

        // Write the method used to initialize the classes.
        println();
        println("protected final Class[] getBusinessObjectClasses()");
        println("{");
        IncrementIndentation();

        // The enumeration is recreated because the first pass exhausted it.
        codes = p_classes.elements();
        while (codes.hasMoreElements())
        {
            String string = new StringBuffer().append(
                    (String) codes.nextElement()).append(".initializeClass();")
                    .toString();
            println(string);
        }
        println("return s_businessObjectClasses;");

        DecrementIndentation();
        println("}");

        Enumeration manags = p_managedClasses.elements();
        while (manags.hasMoreElements())
        {
            String nextElement = (String) manags.nextElement();

            // Each managed type takes the next managedTypes slot. m_managedTypeCount sizes that
            // array in finish(), so this must run before finish().
            m_metadataInit.addElement(new StringBuffer().append(
                    "managedTypes[").append(m_managedTypeCount++).append(
                    "] = \"").append(getQualifiedClassName(nextElement))
                    .append("\";").toString());
        }
    }

    /**
     * Returns the string as a Java string literal, escaping double quotes and
     * backslashes.
     * 
     * @param p_string
     *            the string; <code>null</code> is treated as "".
     * @return the literal.
     */
    private String toStringLiteral(String p_string)
    {
        if (p_string == null)
            p_string = "";

        StringBuffer s = new StringBuffer().append(s_QUOTE).append(p_string)
                .append(s_QUOTE);

        // Escape embedded double quotes and backslashes, working backwards so
        // that earlier indices stay valid.
        for (int i = p_string.length() - 1; i >= 0; i--)
        {
            if (p_string.charAt(i) == s_QUOTE || p_string.charAt(i) == s_SLASH)
            {
                // insert a backslash before the character (offset by the
                // leading quote).
                s.insert(i + 1, s_SLASH);
            }
        }

        return s.toString();
    }

    /**
     * @see com.valmeren.tools.tiger.IManager#finish()
     */
    public void finish()
    {
        //
        // Generate the static BaanSqlQuerySpec object declarations.
        //
        println();
        println();
        Enumeration queries = m_bsqDefs.keys();
        while (queries.hasMoreElements())
        {
            String queryName = (String) queries.nextElement();

            BaanSqlQueryDef bsqDef = (BaanSqlQueryDef) m_bsqDefs.get(queryName);

            println(new StringBuffer().append(
                    "private static final BaanSqlQuerySpec s_bsq_").append(
                    bsqDef.idName).append(";").toString());
        }

        //
        // Initialise each BaanSqlQuerySpec in a static initializer.
        //
        println();
        println();
        println("static");
        println("{");
        IncrementIndentation();
        println("BaanSqlQueryParameterSpec[] bsqParametersTmp = null;");
        println("BaanSqlQueryReturnTypeSpec bsqReturnTypeTmp = null;");
        println("BaanSqlQueryLayoutSpec bsqLayoutTmp = null;");

        println();
        queries = m_bsqDefs.keys();
        while (queries.hasMoreElements())
        {
            String queryName = (String) queries.nextElement();

            BaanSqlQueryDef bsqDef = (BaanSqlQueryDef) m_bsqDefs.get(queryName);

            // Generate code to create the spec's return type.

            if (bsqDef.returnType == null)
            {
                // A query that is only reached from a layout has no return class, so a null spec
                // is emitted.
                println("bsqReturnTypeTmp = null;");
            }
            else
            {
                println(new StringBuffer().append(
                        "bsqReturnTypeTmp = new BaanSqlQueryReturnTypeSpec(").append(
                        bsqDef.returnType.returnClassName).append(".class);")
                        .toString());
            }

            // Generate code to create the spec's layout-def.

            if (bsqDef.layoutDef == null)
            {
                println("bsqLayoutTmp = null;");
            }
            else
            {
                println(new StringBuffer().append(
                        "bsqLayoutTmp = new BaanSqlQueryLayoutSpec(\"").append(
                        bsqDef.layoutDef.typeName).append("\", ").append(
                        bsqDef.layoutDef.isAlias).append(");").toString());
            }

            // Generate code to create the spec.

            println(new StringBuffer().append("s_bsq_").append(bsqDef.idName).append(
                    " = new BaanSqlQuerySpec(").append(
                    toStringLiteral(bsqDef.queryText)).append(", \"").append(
                    bsqDef.idName).append("\", bsqLayoutTmp, bsqReturnTypeTmp);")
                    .toString());

            // Generate code to create and populate an array of query
            // parameters.

            BaanSqlQueryParameterDef[] parameters = bsqDef.getParameters();
            // With no parameters, setParameters is not emitted for this query.
            if (parameters.length != 0)
            {
                // Generate code to instantiate the array.
                println(new StringBuffer().append(
                        "bsqParametersTmp = new BaanSqlQueryParameterSpec[").append(
                        parameters.length).append("];").toString());

                for (int i = 0; i < parameters.length; i++)
                {
                    BaanSqlQueryParameterDef parameter = parameters[i];

                    println(new StringBuffer().append("bsqParametersTmp[").append(
                            i).append("] = new BaanSqlQueryParameterSpec(\"").append(
                            parameter.typeName).append("\", \"").append(
                            parameter.dcdType).append("\", ").append(
                            (parameter.relatedColumn == null ? "null" : new StringBuffer().append(
                                    "\"").append(parameter.relatedColumn)
                                    .append("\"").toString())).append(");")
                            .toString());
                }

                // Generate code to set the query parameters.
                println(new StringBuffer().append(
                        "s_bsq_").append(bsqDef.idName).append(".setParameters(bsqParametersTmp);")
                        .toString());

            }
            println();
        }

        //
        // Generate the sub-layouts of each query layout.
        //
        queries = m_bsqDefs.keys();
        while (queries.hasMoreElements())
        {
            String queryName = (String) queries.nextElement();

            BaanSqlQueryDef bsqDef = (BaanSqlQueryDef) m_bsqDefs.get(queryName);

            if (bsqDef.layoutDef != null)
            {
                BaanSqlQuerySubLayoutDef[] subLayoutDefs = bsqDef.layoutDef.getSubLayouts();
                String arrayName = new StringBuffer().append("bsqsl_").append(
                        bsqDef.idName).toString();
                // The sub-layout arrays are written after every s_bsq_ field is assigned in the
                // loop above, because sub-layout specs refer to other queries' s_bsq_ fields.
                generateAddSubLayouts(arrayName, subLayoutDefs);
                println(new StringBuffer().append(
                                "s_bsq_").append(bsqDef.idName).append(
                                ".layoutDef.setSubLayouts(").append(arrayName)
                        .append(");").toString());
                println();
            }
        }

        DecrementIndentation();
        println("}");

        //
        // Generate logic to read the metadata.
        //
        println();
        println();
        println("private static IManagerMetadata s_metadata = null;");
        println();
        println();
        println("public static IManagerMetadata retrieveMetadata()");
        println("{");
        IncrementIndentation();

        println("if (s_metadata == null)");
        println("{");
        IncrementIndentation();
        // The array sizes come from counters raised while the metadata lines were collected. The
        // methods and registry must therefore all be generated before finish().
        println(new StringBuffer().append(
                "IMethodMetadata[] methodMetadata = new IMethodMetadata[").append(
                m_methodCount).append("];").toString());
        println(new StringBuffer().append("String[] managedTypes = new String[").append(
                m_managedTypeCount).append("];").toString());
        println("IMetadataFactory factory = getMetadataFactory();");
        println("IParameterMetadata tmpReturnTypeMetadata = null;");
        println("IParameterMetadata[] tmpParamMetadata = null;");
        println("IObjectMetadata tmpObjectMetadata = null;");
        println("IMethodImplementationAdapter tmpMethodAdapter = null;");

        // These buffered lines refer to the temporaries declared just above, and to methodMetadata
        // and managedTypes.
        printVector(m_metadataInit);

        String qualifiedClassName = getQualifiedClassName(m_idName);

        println(new StringBuffer().append(
                "s_metadata = factory.createManagerMetadata(\"").append(
                qualifiedClassName).append("\", methodMetadata, managedTypes, null);")
                .toString());
        DecrementIndentation();
        println("}");

        println("return s_metadata;");
        DecrementIndentation();
        println("}");

        println();
        println(new StringBuffer().append(
                "private static int s_DomainProductId = ").append(
                this.frontend.getDomainProductId()).append(";").toString());
        println();
        println("public static int getDomainProductId()");
        println("{");
        IncrementIndentation();
        println("return s_DomainProductId;");
        DecrementIndentation();
        println("}");
        println();
        println(new StringBuffer().append(
                "private static String s_DomainName = \"").append(
                this.frontend.getDomainName()).append("\";").toString());
        println();
        println("public static String getDomainName()");
        println("{");
        IncrementIndentation();
        println("return s_DomainName;");
        DecrementIndentation();
        println("}");

        DecrementIndentation();
        println("}");

        closeOutputFile();
    }

    /**
     * @see com.valmeren.tools.tiger.IManager#abort()
     */
    public void abort() throws GeneratorException
    {
        closeOutputFile();
        // The file is closed before it is deleted.
        javaGen.deleteJavaFile();
    }

    /**
     * Writes code that creates an array of sub-layout specs named p_arrayName,
     * recursing into nested sub-layouts.
     * 
     * @param p_arrayName
     *            the name of the generated array variable.
     * @param p_subLayouts
     *            the sub-layouts to write.
     */
    private void generateAddSubLayouts(String p_arrayName,
            BaanSqlQuerySubLayoutDef[] p_subLayouts)
    {
        int count = p_subLayouts.length;
        println(new StringBuffer().append("BaanSqlQuerySubLayoutSpec[] ").append(p_arrayName)
                .append(" = new BaanSqlQuerySubLayoutSpec[").append(count).append("];").toString());
        for (int i = 0; i < count; i++)
        {
            BaanSqlQuerySubLayoutDef subLayoutDef = p_subLayouts[i];
            BaanSqlQueryLayoutDef layoutDef = subLayoutDef.layoutDef;
            println(new StringBuffer().append("bsqLayoutTmp = new BaanSqlQueryLayoutSpec(\"").append(layoutDef.typeName)
                    .append("\", ").append(layoutDef.isAlias).append(");").toString());
            println(new StringBuffer().append(p_arrayName).append("[").append(i)
                    .append("] = new BaanSqlQuerySubLayoutSpec(bsqLayoutTmp, ").append(subLayoutDef.isReference).append(", ")
                    .append(subLayoutDef.queryDef == null ? "null"
                    : new StringBuffer().append("s_bsq_").append(subLayoutDef.queryDef.idName).toString()).append(", ")
                    .append(subLayoutDef.shouldAppendConstructor).append(", ").append(subLayoutDef.shouldProcessLayoutDef).append(");")
                    .toString());
            BaanSqlQuerySubLayoutDef[] subLayouts = layoutDef.getSubLayouts();
            if (subLayouts.length != 0)
            {
                // A nested array name appends the index. For example, bsqsl_q, then bsqsl_q_0,
                // then bsqsl_q_0_2 keep the generated locals distinct.
                String subArrayName = new StringBuffer().append(p_arrayName).append("_").append(i).toString();
                // Recursion ends because the layout walk builds a finite tree; definitions that
                // were already seen are not expanded.
                generateAddSubLayouts(subArrayName, subLayouts);
                println(new StringBuffer().append(p_arrayName).append("[").append(i).append("].layoutDef.setSubLayouts(")
                        .append(subArrayName).append(");").toString());
            }
        }
    }

    /**
     * This class represents a subordinate layout within a BaanSql query
     * specification object.
     */
    private class BaanSqlQuerySubLayoutDef
    {
        public final BaanSqlQueryLayoutDef layoutDef;

        public final boolean isReference;

        public final BaanSqlQueryDef queryDef;

        public final boolean shouldAppendConstructor;

        public final boolean shouldProcessLayoutDef;

        /**
         * Creates an instance of BaanSqlQuerySubLayoutDef with the given
         * attributes.
         * 
         * @param p_layoutDef
         *            the sub-layout's layout definition; must not be
         *            <code>null</code>.
         * @param p_isReference
         *            <code>true</code> if the &lt;Layout> tag has
         *            Reference="True".
         * @param p_queryDef
         *            the query referenced by the sub-layout; may be
         *            <code>null</code>.
         * @param p_shouldAppendConstructor
         *            <code>true</code> if the referenced query had not been
         *            seen before in the layout tree.
         * @param p_shouldProcessLayoutDef
         *            <code>true</code> if the layout definition had not been
         *            expanded before in the layout tree.
         * @throws NullPointerException
         *             if p_layoutDef is <code>null</code>.
         */
        public BaanSqlQuerySubLayoutDef(BaanSqlQueryLayoutDef p_layoutDef,
                boolean p_isReference, BaanSqlQueryDef p_queryDef,
                boolean p_shouldAppendConstructor,
                boolean p_shouldProcessLayoutDef) throws NullPointerException
        {
            super();

            if (p_layoutDef == null)
                throw new NullPointerException("p_layoutDef must not be null");

            this.layoutDef = p_layoutDef;
            this.isReference = p_isReference;
            this.queryDef = p_queryDef;
            this.shouldAppendConstructor = p_shouldAppendConstructor;
            this.shouldProcessLayoutDef = p_shouldProcessLayoutDef;
        }
    }

    /**
     * This class represents a layout definition of a BaanSql query.
     */
    private class BaanSqlQueryLayoutDef
    {
        private Vector m_subLayouts = new Vector();

        private BaanSqlQuerySubLayoutDef[] m_subLayoutsCache = null;

        /**
         * The type name of the layout definition.
         */
        public final String typeName;

        /**
         * Set when the layout definition has a related column.
         */
        public final boolean isAlias;

        /**
         * Creates an instance of BaanSqlQueryLayoutDef with the given
         * attributes.
         * 
         * @param p_typeName
         *            the type for the layout spec object; must not be <code>null</code>.
         * @param p_isAlias
         *            <code>true</code> indicates that the layout is an alias.
         * @throws NullPointerException
         *             if p_typeName is <code>null</code>.
         */
        public BaanSqlQueryLayoutDef(String p_typeName, boolean p_isAlias)
                throws NullPointerException
        {
            super();

            if (p_typeName == null)
                throw new NullPointerException("p_typeName must not be null");

            this.typeName = p_typeName;
            this.isAlias = p_isAlias;
        }

        /**
         * Adds a sub-layout spec.
         * 
         * @param p_layoutDef
         *            the definition of the sub-layout; cannot be
         *            <code>null</code>.
         * @param p_isReference
         *            <code>true</code> to add a reference-to layout.
         * @param p_queryDef
         *            the query to be added to the sub-layout; can be <code>null</code>.
         * @param p_shouldAppendConstructor
         *            see {@link BaanSqlQuerySubLayoutDef}.
         * @param p_shouldProcessLayoutDef
         *            see {@link BaanSqlQuerySubLayoutDef}.
         * @return the new sub-layout spec.
         * @throws NullPointerException
         *             if p_layoutDef is <code>null</code>.
         */
        public BaanSqlQuerySubLayoutDef addSubLayout(
                BaanSqlQueryLayoutDef p_layoutDef, boolean p_isReference,
                BaanSqlQueryDef p_queryDef, boolean p_shouldAppendConstructor,
                boolean p_shouldProcessLayoutDef) throws NullPointerException
        {
            BaanSqlQuerySubLayoutDef subLayoutDef = new BaanSqlQuerySubLayoutDef(
                    p_layoutDef, p_isReference, p_queryDef,
                    p_shouldAppendConstructor, p_shouldProcessLayoutDef);
            this.m_subLayouts.addElement(subLayoutDef);
            return subLayoutDef;
        }

        /**
         * Returns an array of sub-layout specs.
         * 
         * @return a new array of sub-layout specs if none have previously been
         *         retrieved; otherwise, always returns the same array.
         *         <p>
         *         <code>getSubLayouts().length == 0</code> Is true if no sub-
         *         layout specs have been added to the object.
         */
        public BaanSqlQuerySubLayoutDef[] getSubLayouts()
        {
            // The array is built on the first call and reused after that. Sub-layouts added later
            // are not included, so this must be called only after the layout walk is complete.
            if (this.m_subLayoutsCache == null)
            {
                this.m_subLayoutsCache = new BaanSqlQuerySubLayoutDef[this.m_subLayouts.size()];
                for (int i = 0; i < this.m_subLayoutsCache.length; i++)
                {
                    this.m_subLayoutsCache[i] = (BaanSqlQuerySubLayoutDef) this.m_subLayouts.elementAt(i);
                }
            }
            return this.m_subLayoutsCache;
        }
    }

    /**
     * This class represents meta-information used to describe the return type
     * of a BaanSql query.
     */
    private class BaanSqlQueryReturnTypeDef
    {
        public final String returnClassName;

        /**
         * Creates an instance of BaanSqlQueryReturnTypeDef with the given
         * attributes.
         * 
         * @param p_returnClassName
         *            the name of the class that represents the return value of
         *            the query; must not be <code>null</code>.
         * @throws NullPointerException
         *             if p_returnClassName is <code>null</code>.
         */
        public BaanSqlQueryReturnTypeDef(String p_returnClassName)
                throws NullPointerException
        {
            super();

            if (p_returnClassName == null)
                throw new NullPointerException(
                        "p_returnClassName must not be null");

            this.returnClassName = p_returnClassName;
        }
    }

    /**
     * This class represents a query parameter.
     */
    private class BaanSqlQueryParameterDef
    {
        /**
         * The type name of the parameter.
         */
        public final String typeName;

        /**
         * The DCD type of the parameter.
         */
        public final String dcdType;

        /**
         * The related column of the parameter; may be <code>null</code>.
         */
        public final String relatedColumn;

        /**
         * Creates an instance of the BaanSqlQueryParameterDef class with the
         * given attributes.
         * 
         * @param p_typeName
         *            the parameter type name.
         * @param p_dcdType
         *            the DCD type of the parameter.
         * @param p_relatedColumn
         *            the related column; may be <code>null</code>.
         * @throws NullPointerException
         *             if p_typeName or p_dcdType is <code>null.</code>
         */
        public BaanSqlQueryParameterDef(String p_typeName, String p_dcdType,
                String p_relatedColumn) throws NullPointerException
        {
            super();

            if (p_typeName == null)
                throw new NullPointerException("p_typeName must not be null");

            if (p_dcdType == null)
                throw new NullPointerException("p_dcdType must not be null");

            this.typeName = p_typeName;

            // Set the DCD type of the parameter.
            this.dcdType = p_dcdType;

            // Set the related column.
            this.relatedColumn = p_relatedColumn;
        }
    }

    /**
     * This class represents the definition of a BaanSql query.
     */
    private class BaanSqlQueryDef
    {
        private Vector m_parameters = new Vector();

        private BaanSqlQueryParameterDef[] m_parametersCache = null;

        /**
         * Set to the value of the query.
         */
        public String queryText;

        /**
         * The id of the query; used as the query method name and in the name
         * of the generated BaanSqlQuerySpec field.
         */
        public final String idName;

        /**
         * The layout-tree definition.
         */
        public BaanSqlQueryLayoutDef layoutDef;

        /**
         * The return type definition.
         */
        public BaanSqlQueryReturnTypeDef returnType;

        /**
         * Creates an instance of BaanSqlQueryDef with the given ID attribute.
         * 
         * @param p_idName
         *            the idName of the query; must not be <code>null</code>.
         * @throws NullPointerException
         *             if p_idName is <code>null</code>.
         */
        public BaanSqlQueryDef(String p_idName) throws NullPointerException
        {
            super();

            if (p_idName == null)
                throw new NullPointerException("p_idName must not be null");

            this.idName = p_idName;
            this.queryText = null;
            this.layoutDef = null;
            this.returnType = null;
        }

        /**
         * Creates an instance of BaanSqlQueryDef with initially specified
         * values for its id name and query text.
         * 
         * @param p_idName
         *            the idName of the query; must not be <code>null</code>.
         * @param p_queryText
         *            the query text.
         * @throws NullPointerException
         *             if p_queryText or p_idName is <code>null</code>.
         * @see #BaanSqlQueryDef(String)
         */
        BaanSqlQueryDef(String p_idName, String p_queryText)
                throws NullPointerException
        {
            this(p_idName);

            // This guards the query text, even though the message names p_idName.
            if (p_queryText == null)
                throw new NullPointerException("p_idName must not be null");

            this.queryText = p_queryText;
        }

        /**
         * Sets the layout definition.
         * 
         * @param p_typeName
         *            the layout's type name; must not be <code>null</code>
         * @param p_isAlias
         *            whether the layout is an alias.
         * @return the new layout-definition.
         * @throws NullPointerException
         *             if p_typeName is <code>null</code>.
         */
        public BaanSqlQueryLayoutDef addLayout(String p_typeName, boolean p_isAlias)
                throws NullPointerException
        {
            // A later call replaces the earlier layout tree.
            this.layoutDef = new BaanSqlQueryLayoutDef(p_typeName, p_isAlias);
            return this.layoutDef;
        }

        /**
         * Adds a parameter specification.
         * 
         * @param p_typeName
         *            the spec's type attribute.
         * @param p_dcdType
         *            the spec's DCD type attribute.
         * @param p_relatedColumn
         *            the spec's related column attribute.
         * @throws NullPointerException
         *             if p_typeName or p_dcdType is <code>null</code>.
         */
        public void addParameter(String p_typeName, String p_dcdType,
                String p_relatedColumn) throws NullPointerException
        {
            this.m_parameters.addElement(new BaanSqlQueryParameterDef(
                    p_typeName, p_dcdType, p_relatedColumn));
        }

        /**
         * Returns an array of parameter specs.
         * 
         * @return a new array of parameter specs if none have previously been
         *         retrieved; otherwise, always returns the same array.
         *         <p>
         *         <code>getParameters().length == 0</code> Is true if no
         *         parameter specs have been added to the object.
         */
        public BaanSqlQueryParameterDef[] getParameters()
        {
            // The cache is built on the first call. Parameters added afterwards do not appear.
            if (this.m_parametersCache == null)
            {
                this.m_parametersCache = new BaanSqlQueryParameterDef[this.m_parameters.size()];
                for (int i = 0; i < this.m_parametersCache.length; i++)
                {
                    this.m_parametersCache[i] = (BaanSqlQueryParameterDef) this.m_parameters.elementAt(i);
                }
            }
            return this.m_parametersCache;
        }

        /**
         * Sets the query text.
         * 
         * @param p_queryText
         *            the new query text; must not be <code>null</code>.
         * @throws NullPointerException
         *             if p_queryText is <code>null</code>.
         */
        public void setQueryText(String p_queryText) throws NullPointerException
        {
            if (p_queryText == null)
                throw new NullPointerException("p_queryText must not be null");

            this.queryText = p_queryText;
        }

        /**
         * Sets the query returnClass.
         * 
         * @param p_returnClassName
         *            the name of the class.
         */
        public void setReturnClassName(String p_returnClassName)
        {
            this.returnType = new BaanSqlQueryReturnTypeDef(p_returnClassName);
        }
    }
    
    /**
     * Finds the first &lt;Layout> element starting at p_child and moving
     * through its following siblings. Text and comment nodes are skipped; any
     * other node raises an error.
     * 
     * @param p_child
     *            the starting node; this may be <code>null</code>.
     * @param p_ownerNode
     *            the parent of the starting node, used in error messages.
     * @return the &lt;Layout> element, or <code>null</code> if there is none.
     * @throws GeneratorException
     *             if another element or an unsupported node type is
     *             encountered.
     */
    private Element findNextValidLayoutChild(Node p_child,
            Element p_ownerNode) throws GeneratorException
    {
        // Iterate over nodes, starting with node p_child.
        Node child = p_child;
        Element sibling = null;
        while (child != null)
        {
            // Node types: 1 = element, 3 = text, 8 = comment.
            switch (child.getNodeType())
            {
                case 1:
                {
                    String tag = ((Element) child).getTagName();
                    if (tag.equals("Layout"))
                    {
                        sibling = (Element) child;
                    }
                    else
                    {
                        throw new GeneratorException(new StringBuffer().append(
                                "Illegal tag name '").append(tag).append(
                                "' in <Layout>").append(" in <LayoutDef Type=\"").append(
                                ClassGen.getTypeName(p_ownerNode)).append("\">").toString());
                    }
                    break;
                }
                case 3:
                {
                    // Text is allowed.
                    break;
                }
                case 8:
                {
                    // Comments are allowed.
                    break;
                }
                default:
                {
                    throw new GeneratorException(new StringBuffer().append(
                            "Illegal element '").append(child.getNodeName())
                            .append("'").append("  <LayouttDef Type=\"").append(
                                    ClassGen.getTypeName(p_ownerNode)).append("\">").toString());
                }
            }
            // The loop stops at the first Layout element. Any other element, or any node other
            // than text or a comment, throws, so a null return means no Layout remains.
            if (sibling == null)
                // Get the next sibling node.
                child = child.getNextSibling();
            else
                break;
        }
        return sibling;
    }

    /**
     * Writes the code to put the client-side parameter values into an array
     * initialized with capacity to hold all values.
     * 
     * @param p_elAppQueryDef
     *            the element whose &lt;Element> siblings are the parameters.
     * @throws GeneratorException
     *             if a parameter is invalid or has a scope other than In.
     */
    private void generateSqlConvertParameters(Element p_elAppQueryDef)
            throws GeneratorException
    {
        // Get the Element elements.
        ElementEnumeration eles = DOMUtils.findSiblings(p_elAppQueryDef,
                "Element");
        Vector vValues = new Vector();
        int vc = 0;

        // If there are in/inout parameters, initialize the parameter array.
        if (eles != null)
        {
            while (eles.hasMoreElements())
            {
                Element parEle = (Element) eles.nextElement();
                String elName = DOMUtils.getTextValue(parEle).trim();

                // Get the argument passing mode (scope; default is "In") of
                // the parameter.
                String scope = parEle.getAttribute("Scope");

                Element elDef = frontend.getElementDef(elName);

                String elId = elDef != null ? ClassGen.getIdName(elDef) : elName;

                String elDataType = ClassGen.getDataType(elDef, elName,
                        new TigerDataType());

                if (elId.equals(""))
                {
                    throw new GeneratorException("Invalid <Element> tag");
                }

                // Store the parameter as a String in the parameterValues
                // array.
                if (elDataType.equals("java.util.Date"))
                {
                    vValues.addElement(new StringBuffer().append(
                            "\tparameterValues[").append(vc).append(
                            "] = date2String(p_").append(elId).append(");")
                            .toString());
                }
                else if (elDataType.equals("org.w3c.dom.Node"))
                {
                    vValues.addElement(new StringBuffer().append(
                            "\tparameterValues[").append(vc).append(
                            "] = XMLNode2String(p_").append(elId).append(");")
                            .toString());
                }
                else if (elDataType.equals("byte[]"))
                {
                    vValues.addElement(new StringBuffer().append(
                            "\tparameterValues[").append(vc).append(
                            "] = ByteArray2String(p_").append(elId).append(");")
                            .toString());
                }
                else if (elDataType.equals("boolean"))
                {
                    vValues.addElement(new StringBuffer().append(
                            "\tparameterValues[").append(vc).append("] = p_")
                            .append(elId).append(" ? \"1\" : \"0\";").toString());
                }
                else
                {
                    vValues.addElement(new StringBuffer().append(
                            "\tparameterValues[").append(vc).append(
                            "] = String.valueOf(p_").append(elId).append(");")
                            .toString());
                }

                // Only scopes of "In" are supported.
                if (scope.equals("") || scope.equals("In"))
                {
                    // Increment the parameter count.
                    vc++;
                }
                else
                {
                    throw new GeneratorException(new StringBuffer().append(
                            "Illegal Scope=\"").append(scope).append(
                            "\" for parameter '").append(elId).append(
                            "' in BaanSQL <QueryDef>; Only Scope=\"In\" is allowed").append(
                            " which is also the default.").toString());
                }
            }
        }

        // The array size is vc, the count of accepted In parameters. Any other scope throws before
        // the count goes up, so every generated index is below vc.
        println(new StringBuffer().append("\tString[] parameterValues = new String[").append(
                vc).append("];").toString());
        printVector(vValues);
    }

    /**
     * Generates the method's parameter list from the In/InOut &lt;Element>
     * siblings; Out parameters are skipped.
     * 
     * @param p_elAppQueryDef
     *            the Element whose &lt;Element> siblings correspond with the
     *            parameters.
     * @throws GeneratorException
     *             if a parameter has an illegal scope or is invalid.
     */
    private void generateQueryParameters(Element p_elAppQueryDef)
            throws GeneratorException
    {
        ElementEnumeration eles = DOMUtils.findSiblings(p_elAppQueryDef,
                "Element");
        if (eles != null)
        {
            boolean isFirst = true;
            while (eles.hasMoreElements())
            {
                Element ele = (Element) eles.nextElement();
                ClassGen.checkAttributes(ele, null);

                String elName = DOMUtils.getTextValue(ele).trim();
                String scope = ele.getAttribute("Scope");

                // Out parameters are skipped from the signature, while any scope other than In,
                // InOut or Out is rejected. isFirst is only cleared for emitted parameters, so the
                // comma placement stays correct.
                if (!scope.equals("") && !scope.equals("In")
                        && !scope.equals("InOut"))
                {
                    if (!scope.equals("Out"))
                    {
                        throw new GeneratorException(new StringBuffer().append(
                                "Illegal Scope=\"").append(scope).append(
                                "\" in <QueryDef Type=\"").append(m_typeName)
                                .append("\">").append("  in <Element>").append(elName).append(
                                ". Legal scope values are: In/InOut/Out").toString());
                    }
                    // Output parameters are not part of the parameter list.
                    continue;
                }

                Element elDef = frontend.getElementDef(elName);

                if (!isFirst)
                    print(", ");
                else
                    isFirst = false;

                String elId = elDef != null ? ClassGen.getIdName(elDef) : elName;
                String elDataType = ClassGen.getDataType(elDef, elName,
                        new TigerDataType());

                // Prefix the data type with the JavaPackage attribute, if any.
                String jpn = ele.getAttribute("JavaPackage");
                // The JavaPackage prefix is applied only to the declared parameter type. The
                // metadata code resolves the package from the element definition instead.
                if (!jpn.equals(""))
                    elDataType = new StringBuffer().append(jpn).append(".").append(elDataType).toString();

                // Do some checks for illegal elements.
                ClassGen.checkAttributes(elDef, null);

                if (elId.equals(""))
                {
                    throw new GeneratorException("Invalid <Element> tag");
                }

                //
                // Generate the method's parameters.
                //
                print(new StringBuffer().append(elDataType).append(
                        " p_").append(elId).toString());
            }
        }
    }
}
