/*
 * Generates the Java source of one business-object class, a subclass of BusinessObject, from an
 * element definition, writing lines through the inherited println into a file opened by JavaGen.
 * initialize writes the package, imports, class header and constructor. Each per-member emitter
 * writes one accessor and appends matching statements to m_metadataInit, counting entries in
 * m_methodCount. instanceInitializer and staticInitializer write the tag, index and lookup tables
 * and keep a copy of the symbol list. finish then adds member metadata for that list, prints
 * everything buffered inside a lazily built retrieveMetadata, and closes the class brace and the
 * file; abort closes and deletes a partly written file instead.
 */
package com.valmeren.tools.tiger.java;

import com.garrarix.b3.dom.Element;
import com.valmeren.tools.tiger.ClassGen;
import com.valmeren.tools.tiger.GeneratorException;
import com.valmeren.tools.tiger.IElement;
import com.valmeren.tools.tiger.Symbol;
import com.valmeren.tools.tiger.Tiger;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Holds the per-class generation state: names read once in the constructor, counters that size the
 * generated metadata arrays, and the buffered metadata statements. finish must come after
 * instanceInitializer and after every emitter, because it reads m_symbolTable and prints the
 * buffer using array sizes taken from the counters.
 */
public class TigerElement extends ClassGen implements IElement  
{
    /**
     * Order is significant: the index of a type here, as returned by primalType, is written into
     * generated code as a literal, so "int" is emitted as 3 and "java.lang.String" as 7. Inserting
     * or reordering entries changes the numbers every generated class uses. Matching is exact, so
     * "String" without its package is not primal.
     */
    private static final String[] PRIMAL_TYPES =
    {
        "boolean",
        "byte",
        "short",
        "int",
        "long",
        "float",
        "double",
        "java.lang.String",
        "java.math.BigInteger",
        "java.math.BigDecimal",
        "java.util.Date",
        "byte[]",
        "org.w3c.dom.Node",
        "char"
    };
    
    /**
     * Java-specific helper used for namespace lookup, identifier checks, the file header, and
     * opening and deleting the output file.
     */
    private JavaGen javaGen;
    
    /**
     * Namespace followed by a dot, or empty when there is no namespace; set in initialize.
     */
    private String packagePrefix;
    /**
     * When true, _TAG_NAME and initializeClass are emitted public; otherwise they are emitted
     * package-private.
     */
    private boolean packageDefinedinDefinition;
    /**
     * Tag name written into the generated _TAG_NAME constant.
     */
    private String typeName;
    /**
     * Simple name of the generated class, also used in the class literals passed to the generated
     * adapter and accessor factory calls.
     */
    private String idName;
    private String modelName;
    /**
     * Written literally as true or false into the generated super call and into
     * createBusinessObjectMetadata.
     */
    private boolean readOnly;
    
    /**
     * Number of methodMetadata assignments buffered so far. Each emitter that adds one
     * post-increments it to get its slot, so slots run 0, 1, 2 in call order and the final value
     * sizes the generated methodMetadata array.
     */
    private int m_methodCount = 0;
    /**
     * Same scheme for memberMetadata slots, which finish fills with one entry per symbol.
     */
    private int m_memberCount = 0;
    /**
     * Statements for the body of the generated retrieveMetadata, buffered in call order and
     * printed by finish. The statements reuse the same tmp locals, so each group must stay
     * contiguous and in order: later lines read the tmp values set just before them.
     */
    private Vector/*String*/ m_metadataInit = new Vector();
    /**
     * Copy of the symbol list taken in staticInitializer; it stays null until then, and finish
     * calls elements() on it.
     */
    private Vector/*Symbol*/ m_symbolTable = null;
    
    /**
     * Reads the class name, tag name, model name and read-only flag from the element. It rejects
     * an invalid class name through checkValidIdentifier, then opens the output file and hands it
     * to the superclass, which println writes to.
     */
    public TigerElement(final Element element, final Tiger frontend)
        throws GeneratorException
    {
        super(element, frontend);
                
        this.javaGen = new JavaGen(element, frontend);
        
        this.idName = getIdName(element);
        // Runs before openJavaFile is called, so an invalid class name fails before the output
        // file is opened.
        this.javaGen.checkValidIdentifier(idName);
        this.typeName = getTypeName(element);
        this.modelName = getModelName(element);
        // Only the exact, case-sensitive value "True" makes the class read-only; "true" or "TRUE"
        // do not.
        this.readOnly = getReadOnly(element).equals("True");

        setOutputFile(this.javaGen.openJavaFile());
    }
    
    /**
     * Returns the position of target in PRIMAL_TYPES; for example, "double" gives 6. An unknown
     * type prints a stack trace and throws an unchecked RuntimeException rather than a
     * GeneratorException. The attribute emitters call this without an isPrimalType check first.
     */
    private static int primalType(final String target)
    {
        for (int i = 0; i < PRIMAL_TYPES.length; i++)
        {
            if (PRIMAL_TYPES[i].equals(target))
                return i;
        }
        final RuntimeException runtimeException = new RuntimeException("com.valmeren.tools.tiger.java.TigerElement.primalType: Unknown type '" + target + "'.");
        runtimeException.printStackTrace();
        throw runtimeException;
    }
    /**
     * Uses the same exact-match search as primalType but returns false instead of throwing. The
     * element emitters use it to choose between the object and primal code paths.
     */
    public static boolean isPrimalType(final String target)
    {
        for (int i = 0; i < PRIMAL_TYPES.length; i++)
        {
            if (PRIMAL_TYPES[i].equals(target))
                return true;
        }
        return false;
    }
    
    /**
     * Builds the getter suffix appended to the value returned by a generated primal lookup.
     * Qualified types map to short names: "java.lang.String" gives ".getString()",
     * "org.w3c.dom.Node" gives ".getXMLNode()" and "byte[]" gives ".getByteArray()". The remaining
     * names, the Java primitives, go through the inherited capitalise.
     */
    private static String getPrimalGetMethod(final String primalType)
    {
        final String primalCap;
        if (primalType.equals("java.lang.String"))
            primalCap = "String";
        else if (primalType.equals("java.math.BigDecimal"))
            primalCap = "BigDecimal";
        else if (primalType.equals("java.math.BigInteger"))
            primalCap = "BigInteger";
        else if (primalType.equals("java.util.Date"))
            primalCap = "Date";
        else if (primalType.equals("org.w3c.dom.Node"))
            primalCap = "XMLNode";
        else if (primalType.equals("byte[]"))
            primalCap = "ByteArray";
        else
            primalCap = capitalise(primalType).toString();
        
        return ".get" + primalCap + "()";
    }
    // Prefixes the namespace only when both arguments are the same String instance
    private String getQualifiedClassName(final String memberType, final String memberName)
    {
        final String packageName = this.javaGen.getNamespace();
        final String qualifiedClassName;
        // A null or empty namespace leaves memberType unchanged even when both arguments are the
        // same instance.
        if ( ( (packageName != null) && (packageName.length() > 0) ) && (memberType == memberName) )
            qualifiedClassName = packageName + "." + memberType;
        else
            qualifiedClassName = memberType;
        
        return qualifiedClassName;
    }
    
    /**
     * Writes everything in the generated class up to and including its constructor. The class body
     * is left open one indentation level deep, and finish writes the closing brace.
     */
    public void initialize() 
        throws GeneratorException
    {
        this.packagePrefix = this.javaGen.getNamespace();
        this.packageDefinedinDefinition = this.javaGen.isNamespaceInDefinition();
        // The trailing dot is added only for a non-empty namespace, so "a.b" becomes "a.b.".
        if( (this.packagePrefix != null) && (this.packagePrefix.length() > 0))
            this.packagePrefix += ".";
        else
            this.packagePrefix = "";
        
        this.javaGen.GenerateHeader(this);
        
        final String oss_namespace = this.javaGen.getNamespace();

        // A null or empty namespace writes no package line, which puts the generated class in the
        // default package.
        if (oss_namespace != null && !oss_namespace.equals(""))
        {
            println("package " + oss_namespace + ";");
            println();
        }

        // These imports are written unconditionally, whatever members the class ends up having.
        println("import com.garrarix.b3.boi1.BusinessObject;");
        println("import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;");
        println("import com.garrarix.b3.boi1.metadata.IMemberAccessor;");
        println("import com.garrarix.b3.boi1.metadata.IMemberMetadata;");
        println("import com.garrarix.b3.boi1.metadata.IMetadataFactory;");
        println("import com.garrarix.b3.boi1.metadata.IMethodImplementationAdapter;");
        println("import com.garrarix.b3.boi1.metadata.IMethodMetadata;");
        println("import com.garrarix.b3.boi1.metadata.IObjectMetadata;");
        println("import com.garrarix.b3.boi1.metadata.IParameterMetadata;");
        println("import com.garrarix.b3.boi1.metadata.IPrimalMemberAccessor;");
        println("import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;");
        println("import java.util.Date;");
        println("import java.util.Dictionary;");
        println("import java.util.Hashtable;");
        println();
        // The generated class takes its simple name from idName; the tag name is kept separately
        // in _TAG_NAME.
        println("public class " + this.idName + " extends BusinessObject");
        println("{");
        // The indentation raised here is lowered once in finish, just before the class's closing
        // brace.
        IncrementIndentation();
        // A public tag constant lets other generated classes reference it as Type._TAG_NAME, which
        // instanceInitializer emits for symbols that have no element definition.
        if( this.packageDefinedinDefinition )
        {
            println("public static final String _TAG_NAME = \"" + this.typeName + "\";");
        }
        else
        {
            println("static final String _TAG_NAME = \"" + this.typeName + "\";");
            println("//package private");
        }
        println();
        println("public " + this.idName + "()");
        println("{");
        // The generated constructor refers to s_memberCount, s_vectorCount, s_classElements and
        // s_elementsByTagName, which exist only after staticInitializer has written them.
        // instanceInitializer must therefore run for the output to compile; Java allows this use
        // of static fields declared later in the class.
        println("\tsuper(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, " + this.readOnly + ");");
        println("}");
    }
    
    /**
     * Emits nothing, because initialize already writes the class name and the tag.
     */
    public void idMethod()
    {
    }
    /**
     * Emits nothing, like idMethod.
     */
    public void typeMethod()
    {
    }
    
    /**
     * Writes getXAt(int i) for a vector member and buffers its method metadata: one int index
     * parameter and a return type that is either the member class or a primal object description.
     * Object results are cast from the base lookup, and primal results are unwrapped with the
     * getter suffix. For example, type "java.lang.String" with id "note" emits return
     * vectorElementsAtPrimal(v_note, i, 7).getString();
     */
    public void elementAtMethod(final String type, final String id, final String card, final boolean isReference, final boolean isSeqOrChoice)
    {
        println();
        println("public " + type + " get" + capitalise(id) + "At(int i)");
        println("\tthrows IndexOutOfBoundsException");
        println("{");
        if (!isPrimalType(type))
        {
            if (isReference)
                println("\treturn ("+type+") vectorElementsAtReference(v_" + id + ", i);");
            else
                println("\treturn ("+type+") vectorElementsAt(v_" + id +", i);");
        }
        else
        {
            println("\treturn vectorElementsAtPrimal(v_" + id + ", i, " + primalType(type) + ")" + getPrimalGetMethod(type) + ";");
        }
        println("}");

        // The index parameter is built before the return type because the primal branch below
        // overwrites tmpObjectMetadata; by then tmpParamMetadata[0] has already captured the int
        // description.
        this.m_metadataInit.addElement("tmpParamMetadata = new IParameterMetadata[1];");
        this.m_metadataInit.addElement("tmpObjectMetadata = factory.createPrimalObjectMetadata(\"int\", \"ui2\", new String[] {\"Unsigned, 2 byte integer\"});");
        this.m_metadataInit.addElement("tmpParamMetadata[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, \"i\", tmpObjectMetadata, new String[] {\"Array index\"});");
            
        String adapterMeth;
        String genericType;
        final String memberTypeQualified;
        // Stays 0 for object members; the generated adapter receives it as the second int.
        int primalType = 0;
        if (!isPrimalType(type))
        {
            if (isReference)
                adapterMeth = "BO_MNR_VECTORELEMENTSATREFERENCE";
            else
                adapterMeth = "BO_MNR_VECTORELEMENTSAT";
            // The member class name goes into the metadata as text and into the adapter as a class
            // literal.
            memberTypeQualified = getQualifiedClassName(type, id);
            this.m_metadataInit.addElement("tmpReturnTypeMetadata = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, \"" + id + "\", \"" + memberTypeQualified + "\", null);");
            genericType = memberTypeQualified + ".class";
        }
        else
        {
            // String concatenation turns this null into the literal text null, so the generated
            // adapter call gets a null class argument.
            genericType = null;
            adapterMeth = "BO_MNR_VECTORELEMENTSATPRIMAL";
            primalType = primalType(type);
            // The DCD type comes from the element definition looked up by member id, so a primal
            // member needs an element definition registered under that id.
            final Element elementDef = this.frontend.getElementDef(id);
            final String dcd = getDCDType(elementDef);
            this.m_metadataInit.addElement("tmpObjectMetadata = factory.createPrimalObjectMetadata(\"" + type + "\", \"" + dcd + "\", null);");
            this.m_metadataInit.addElement("tmpReturnTypeMetadata = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, \"" + id + "\", tmpObjectMetadata, null);");
        }
        
        // The adapter ints are {v_id, primalType}: the vector index and the PRIMAL_TYPES position.
        this.m_metadataInit.addElement("tmpMethodAdapter = createBoMethodAdapter(" + this.idName + ".class, " + adapterMeth + ", new int[] {v_" + id + ", " + primalType + "}, null, " + genericType + " );");
        // Post-increment gives this entry the next free slot, so the counter ends equal to the
        // number of entries written.
        this.m_metadataInit.addElement("methodMetadata[" + this.m_methodCount++ + "] = factory.createMethodMetadata(\"get" + capitalise(id) + "At\", tmpParamMetadata, "
                + "tmpReturnTypeMetadata, tmpMethodAdapter, null);");
    }
    
    /**
     * Writes addX(T) for a vector member, along with its metadata. Primal values are wrapped in
     * PrimalVal and stored under TAG_id. Objects are added directly, through the reference or the
     * plain variant depending on isReference.
     */
    public void addElementMethod(final String type, final String id, final String card, final boolean isReference, final boolean isSeqOrChoice)
    {
        println();
        println("public void add" + capitalise(id) + "(" + type +  " p_" + id + ")");
        println("{");
        // The first else pairs with the isReference test and the second with the primal test, so
        // the branches pick the reference, plain or primal form.
        if (!isPrimalType(type))
            if (isReference)
                println("\taddMemberBusinessElementReference(" + "m_" + id + ", " + "p_" + id + ", v_" + id + ");");
            else
                println("\taddMemberBusinessElement(" + "m_" + id + ", " + "p_" + id + ", v_" + id + ");");
        else
            println("\taddMemberBusinessElementPrimal(" + "m_" + id + ", PrimalVal.getInstance(" + "p_" + id + "), " + "TAG_" + id + ", v_" + id + ");");
        println("}");

        this.m_metadataInit.addElement("tmpParamMetadata = new IParameterMetadata[1];");
            
        String adapterMeth;
        String memberTypeQualified;
        String genericType = null;
        String genericTypeArray = null;
        int primalType = 0;
        if (!isPrimalType(type))
        {
            if (isReference)
                adapterMeth = "BO_MNR_ADDMEMBERBUSINESSELEMENTREFERENCE";
            else
                adapterMeth = "BO_MNR_ADDMEMBERBUSINESSELEMENT";
            memberTypeQualified = getQualifiedClassName(type, id);
            this.m_metadataInit.addElement("tmpParamMetadata[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, \"" + id + "\", \"" + memberTypeQualified + "\", null);");
            genericType = memberTypeQualified + ".class";
        }
        else
        {
            adapterMeth = "BO_MNR_ADDMEMBERBUSINESSELEMENTPRIMAL";
            final Element elementDef = this.frontend.getElementDef(id);
            final String dcd = getDCDType(elementDef);
            this.m_metadataInit.addElement("tmpObjectMetadata = factory.createPrimalObjectMetadata(\"" + type + "\", \"" + dcd + "\", null);");
            this.m_metadataInit.addElement("tmpParamMetadata[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, \"" + id + "\", tmpObjectMetadata, null);");
            primalType = primalType(type);
            // Primal adapters also get the member's tag, as a generated String array naming the
            // TAG_id constant.
            genericTypeArray = "new String[] {TAG_" + id + "}";
        }
        
        // The adapter ints are {m_id, v_id, primalType}, with primalType 0 for object members.
        this.m_metadataInit.addElement("tmpMethodAdapter = createBoMethodAdapter(" + this.idName  + ".class, " + adapterMeth + ", new int[] {m_" + id + ", v_" + id 
            + ", " + primalType + "}, " + genericTypeArray + ", " + genericType + " );");
        // The method returns nothing, so null is passed as the return metadata.
        this.m_metadataInit.addElement("methodMetadata[" + this.m_methodCount++ + "] = factory.createMethodMetadata(\"add" + capitalise(id) + "\", tmpParamMetadata, "
                + "null, tmpMethodAdapter, null);");
    }
    
    /**
     * Writes setXAt(T, int), which replaces the element at index i, and buffers metadata with two
     * parameters: the value in slot 0 and the int index in slot 1.
     */
    public void setElementAtMethod(final String type, final String id, final String card, final boolean isReference, final boolean isSeqOrChoice)
    {
        println();
        println("public void set" + capitalise(id) + "At(" + type +  " p_" + id + ", int i)");
        println("\tthrows IndexOutOfBoundsException");
        println("{");
        if (!isPrimalType(type))
            if (isReference)
                println("\tsetMemberBusinessElementAtReference(" + "m_" + id + ", " + "p_" + id + ", " + "v_" + id + ", i);");
            else
                println("\tsetMemberBusinessElementAt(" + "m_" + id + ", " + "p_" + id + ", " + "v_" + id + ", i);");
        else
            println("\tsetMemberBusinessElementAtPrimal(" + "m_" + id + ", PrimalVal.getInstance(" + "p_" + id + ") , " + "TAG_" + id + ", v_" + id + ", i);");
        println("}");

        this.m_metadataInit.addElement("tmpParamMetadata = new IParameterMetadata[2];");
            
        String adapterMeth;
        String memberTypeQualified;
        String genericType = null;
        String genericTypeArray = null;
        int primalType = 0;
        if (!isPrimalType(type))
        {
            if (isReference)
                adapterMeth = "BO_MNR_SETMEMBERBUSINESSELEMENTATREFERENCE";
            else
                adapterMeth = "BO_MNR_SETMEMBERBUSINESSELEMENTAT";
            memberTypeQualified = getQualifiedClassName(type, id);
            this.m_metadataInit.addElement("tmpParamMetadata[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, \"" + id + "\", \"" + memberTypeQualified + "\", null);");
            genericType = memberTypeQualified + ".class";
        }
        else
        {
            adapterMeth = "BO_MNR_SETMEMBERBUSINESSELEMENTATPRIMAL";
            final Element elementDef = this.frontend.getElementDef(id);
            final String dcd = getDCDType(elementDef);
            this.m_metadataInit.addElement("tmpObjectMetadata = factory.createPrimalObjectMetadata(\"" + type + "\", \"" + dcd + "\", null);");
            this.m_metadataInit.addElement("tmpParamMetadata[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, \"" + id + "\", tmpObjectMetadata, null);");
            primalType = primalType(type);
            genericTypeArray = "new String[] {TAG_" + id + "}";
        }
        
        // Runs after slot 0 is filled, because it overwrites the tmpObjectMetadata that the primal
        // branch has just used for that slot.
        this.m_metadataInit.addElement("tmpObjectMetadata = factory.createPrimalObjectMetadata(\"int\", \"ui2\", new String[] {\"Unsigned, 2 byte integer\"});");
        this.m_metadataInit.addElement("tmpParamMetadata[1] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, \"i\", tmpObjectMetadata, new String[] {\"Array index\"});");
        
        this.m_metadataInit.addElement("tmpMethodAdapter = createBoMethodAdapter(" + this.idName  + ".class, " + adapterMeth + ", new int[] {m_" + id + ", v_" + id 
            + ", " + primalType + "}, " + genericTypeArray + ", " + genericType + " );");
        this.m_metadataInit.addElement("methodMetadata[" + this.m_methodCount++ + "] = factory.createMethodMetadata(\"set" + capitalise(id) + "At\", tmpParamMetadata, "
                + "null, tmpMethodAdapter, null);");
    }
    
    /**
     * Same shape as setElementAtMethod, but the generated body calls the insert variants and the
     * metadata names the method insertXAt with its own adapter constants.
     */
    public void insertElementAtMethod(final String type, final String id, final String card, final boolean isReference, final boolean isSeqOrChoice)
    {
        println();
        println("public void insert" + capitalise(id) + "At(" + type +  " p_" + id + ", int i)");
        println("\tthrows IndexOutOfBoundsException");
        println("{");
        if (!isPrimalType(type))
            if (isReference)
                println("\tinsertMemberBusinessElementAtReference(" + "m_" + id + ", " + "p_" + id + ", " + "v_" + id + ", i);");
            else
                println("\tinsertMemberBusinessElementAt(" + "m_" + id + ", " + "p_" + id + ", " + "v_" + id + ", i);");
        else
            println("\tinsertMemberBusinessElementAtPrimal(" + "m_" + id + ", PrimalVal.getInstance(" + "p_" + id + "), " + "TAG_" + id + ", v_" + id + ", i);");
        println("}");

        this.m_metadataInit.addElement("tmpParamMetadata = new IParameterMetadata[2];");
            
        String adapterMeth;
        String memberTypeQualified;
        String genericType = null;
        String genericTypeArray = null;
        int primalType = 0;
        if (!isPrimalType(type))
        {
            if (isReference)
                adapterMeth = "BO_MNR_INSERTMEMBERBUSINESSELEMENTATREFERENCE";
            else
                adapterMeth = "BO_MNR_INSERTMEMBERBUSINESSELEMENTAT";
            memberTypeQualified = getQualifiedClassName(type, id);
            this.m_metadataInit.addElement("tmpParamMetadata[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, \"" + id + "\", \"" + memberTypeQualified + "\", null);");
            genericType = memberTypeQualified + ".class";
        }
        else
        {
            adapterMeth = "BO_MNR_INSERTMEMBERBUSINESSELEMENTATPRIMAL";
            final Element elementDef = this.frontend.getElementDef(id);
            final String dcd = getDCDType(elementDef);
            this.m_metadataInit.addElement("tmpObjectMetadata = factory.createPrimalObjectMetadata(\"" + type + "\", \"" + dcd + "\", null);");
            this.m_metadataInit.addElement("tmpParamMetadata[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, \"" + id + "\", tmpObjectMetadata, null);");
            primalType = primalType(type);
            genericTypeArray = "new String[] {TAG_" + id + "}";
        }
        
        // The index parameter goes in slot 1, matching the generated signature order of value,
        // then index.
        this.m_metadataInit.addElement("tmpObjectMetadata = factory.createPrimalObjectMetadata(\"int\", \"ui2\", new String[] {\"Unsigned, 2 byte integer\"});");
        this.m_metadataInit.addElement("tmpParamMetadata[1] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, \"i\", tmpObjectMetadata, new String[] {\"Array index\"});");
        
        this.m_metadataInit.addElement("tmpMethodAdapter = createBoMethodAdapter(" + this.idName  + ".class, " + adapterMeth + ", new int[] {m_" + id + ", v_" + id 
            + ", " + primalType + "}, " + genericTypeArray + ", " + genericType + " );");
        this.m_metadataInit.addElement("methodMetadata[" + this.m_methodCount++ + "] = factory.createMethodMetadata(\"insert" + capitalise(id) + "At\", tmpParamMetadata, "
                + "null, tmpMethodAdapter, null);");
    }
    
    /**
     * Writes removeAllX(), which clears a vector member. The body and the adapter are the same for
     * primal and object members, so type and isReference play no part.
     */
    public void removeAllElementsMethod(final String type, final String id, final String card, final boolean isReference, final boolean isSeqOrChoice)
    {
        println();
        println("public void removeAll" + capitalise(id) + "()");
        println("{");
        println("\tremoveAllMemberBusinessElement(" + "m_" + id + ", " + "v_" + id + ");");
        println("}");

        // An empty parameter array, not null, describes the no-argument method.
        this.m_metadataInit.addElement("tmpParamMetadata = new IParameterMetadata[0];");
            
        final String adapterMeth;
        adapterMeth = "BO_MNR_REMOVEALLMEMBERBUSINESSELEMENT";
        
        // Only the member and vector indexes are passed; the tag array and the class argument are
        // null.
        this.m_metadataInit.addElement("tmpMethodAdapter = createBoMethodAdapter( " + this.idName + ".class, " + adapterMeth + ","
            + " new int[] {m_" + id + ", v_" + id + "}, null, null );");
        this.m_metadataInit.addElement("methodMetadata[" + this.m_methodCount++ + "] = factory.createMethodMetadata(\"removeAll" + capitalise(id) + "\", tmpParamMetadata, "
                + "null, tmpMethodAdapter, null);");
    }
    
    /**
     * Writes removeXAt(int i). The vector field's own name, for example "v_items" for id items, is
     * passed as text both in the generated body and in the adapter's string array.
     */
    public void removeElementAtMethod(final String type, final String id, final String card, final boolean isReference, final boolean isSeqOrChoice)
    {
        println();
        println("public void remove" + capitalise(id) + "At(int i)");
        println("\tthrows IndexOutOfBoundsException");
        println("{");
        println("\tremoveMemberBusinessElementAt(" + "m_" + id + ", v_" + id + ", i, \"v_" + id + "\");");
        println("}");

        this.m_metadataInit.addElement("tmpParamMetadata = new IParameterMetadata[1];");
        this.m_metadataInit.addElement("tmpObjectMetadata = factory.createPrimalObjectMetadata(\"int\", \"ui2\", new String[] {\"Unsigned, 2 byte integer\"});");
        this.m_metadataInit.addElement("tmpParamMetadata[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, \"i\", tmpObjectMetadata, new String[] {\"Array index\"});");
        
        final String adapterMeth;
        adapterMeth = "BO_MNR_REMOVEMEMBERBUSINESSELEMENTAT";
        
        this.m_metadataInit.addElement("tmpMethodAdapter = createBoMethodAdapter( " + this.idName + ".class, " + adapterMeth + ","
            + " new int[] {m_" + id + ", v_" + id + "}, new String[] {\"v_" + id + "\"}, null );");
        this.m_metadataInit.addElement("methodMetadata[" + this.m_methodCount++ + "] = factory.createMethodMetadata(\"remove" + capitalise(id) + "At\", tmpParamMetadata, "
                + "null, tmpMethodAdapter, null);");
    }
    
    /**
     * Writes removeX(T), which returns whether a matching element was removed, for object members
     * only. For primal members nothing is written and no metadata slot is used, so m_methodCount
     * does not advance.
     */
    public void removeElementMethod(final String type, final String id, final String card, final boolean isReference, final boolean isSeqOrChoice)
    {
        if (!isPrimalType(type))
        {
            println();
            println("public boolean remove" + capitalise(id) + "(" + type + " p_" + id + ")");
            println("\tthrows IndexOutOfBoundsException");
            println("{");
            println("\treturn removeMemberBusinessElement(" + "m_" + id + ", p_" + id + ", v_" + id + ", \"v_" + id + "\");");
            println("}");

            this.m_metadataInit.addElement("tmpParamMetadata = new IParameterMetadata[1];");
                
            final String memberTypeQualified = getQualifiedClassName(type, id);
            this.m_metadataInit.addElement("tmpParamMetadata[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, \"" + id + "\", \"" + memberTypeQualified + "\", null);");
            // The return value is described as a primal boolean named "removed".
            this.m_metadataInit.addElement("tmpObjectMetadata = factory.createPrimalObjectMetadata(\"boolean\", \"boolean\", null);");
            this.m_metadataInit.addElement("tmpReturnTypeMetadata = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, \"removed\", tmpObjectMetadata, null);");
            
            final String adapterMeth = "BO_MNR_REMOVEMEMBERBUSINESSELEMENT";
            
            this.m_metadataInit.addElement("tmpMethodAdapter = createBoMethodAdapter( " + this.idName + ".class, " + adapterMeth + ","
                + " new int[] {m_" + id + ", v_" + id + "}, new String[] {\"v_" + id + "\"}, null );");
            this.m_metadataInit.addElement("methodMetadata[" + this.m_methodCount++ + "] = factory.createMethodMetadata(\"remove" + capitalise(id) + "\", tmpParamMetadata, "
                    + "tmpReturnTypeMetadata, tmpMethodAdapter, null);");
        }
    }
    
    /**
     * Writes sizeX(), which returns the vector's length. Its return metadata reuses the ui2 int
     * description used for indexes, and the adapter needs only v_id.
     */
    public void sizeMethod(final String type, final String id, final String card, final boolean isReference, final boolean isSeqOrChoice)
    {
        println();
        println("public int size" + capitalise(id) + "()");
        println("{");
        println("\treturn sizeVectorElements(v_" + id + ");");
        println("}");

        this.m_metadataInit.addElement("tmpParamMetadata = new IParameterMetadata[0];");
        this.m_metadataInit.addElement("tmpObjectMetadata = factory.createPrimalObjectMetadata(\"int\", \"ui2\", new String[] {\"Unsigned, 2 byte integer\"});");
        this.m_metadataInit.addElement("tmpReturnTypeMetadata = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, \"size\", tmpObjectMetadata, null);");
        
        final String adapterMeth = "BO_MNR_SIZEVECTORELEMENTS";
        
        this.m_metadataInit.addElement("tmpMethodAdapter = createBoMethodAdapter( " + this.idName + ".class, " + adapterMeth + ","
            + " new int[] {v_" + id + "}, null, null );");
        this.m_metadataInit.addElement("methodMetadata[" + this.m_methodCount++ + "] = factory.createMethodMetadata(\"size" + capitalise(id) + "\", tmpParamMetadata, "
                + "tmpReturnTypeMetadata, tmpMethodAdapter, null);");
    }
    
    /**
     * Emits nothing and buffers no metadata, so no methodMetadata slot is taken.
     */
    public void getArrayMethod(final String type, final String id, final String card, final boolean isReference, final boolean isSeqOrChoice)
    {
    }
    
    /**
     * Emits nothing, like getArrayMethod.
     */
    public void setArrayMethod(final String type, final String id, final String card, final boolean isReference, final boolean isSeqOrChoice)
    {
    }
    
    /**
     * Writes getX() for a single-valued member, keyed by m_id only. For example, a primal "double"
     * member price emits return getMemberElementPrimal(m_price, 6) followed by the suffix from
     * getPrimalGetMethod, and the adapter ints {m_price, 6}.
     */
    public void getMethod(final String type, final String id, final String card, final boolean isReference, final boolean isSeqOrChoice)
    {
        println();
        println("public " + type + " get" + capitalise(id) + "()");
        println("{");
        if (!isPrimalType(type))
        {
            if (isReference)
                println("\treturn (" + type + ") getMemberElementReference(m_" + id + ");");
            else
                println("\treturn (" + type + ") getMemberElement(m_" + id + ");");
        }
        else
        {
            println("\treturn getMemberElementPrimal(m_" + id + ", " + primalType(type) + ")" + getPrimalGetMethod(type) + ";");
        }
        println("}");

        this.m_metadataInit.addElement("tmpParamMetadata = new IParameterMetadata[0];");
            
        final String memberTypeQualified;
        String adapterMeth;
        String genericType = null;
        int primalType = 0;
        if (!isPrimalType(type))
        {
            if (isReference)
                adapterMeth = "BO_MNR_GETMEMBERELEMENTREFERENCE";
            else
                adapterMeth = "BO_MNR_GETMEMBERELEMENT";
            memberTypeQualified = getQualifiedClassName(type, id);
            this.m_metadataInit.addElement("tmpReturnTypeMetadata = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, \"" + id + "\", \"" + memberTypeQualified + "\", null);");
            genericType = memberTypeQualified + ".class";
        }
        else
        {
            adapterMeth = "BO_MNR_GETMEMBERELEMENTPRIMAL";
            primalType = primalType(type);
            final Element elementDef = this.frontend.getElementDef(id);
            final String dcd = getDCDType(elementDef);
            this.m_metadataInit.addElement("tmpObjectMetadata = factory.createPrimalObjectMetadata(\"" + type + "\", \"" + dcd + "\", null);");
            this.m_metadataInit.addElement("tmpReturnTypeMetadata = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, \"" + id + "\", tmpObjectMetadata, null);");
        }
        
        // Unlike the vector accessors there is no v_id; the ints are {m_id, primalType}.
        this.m_metadataInit.addElement("tmpMethodAdapter = createBoMethodAdapter(" + this.idName  + ".class, " + adapterMeth + ", new int[] {m_" + id 
            + ", " + primalType + "}, null, " + genericType + " );");
        this.m_metadataInit.addElement("methodMetadata[" + this.m_methodCount++ + "] = factory.createMethodMetadata(\"get" + capitalise(id) + "\", tmpParamMetadata, "
                + "tmpReturnTypeMetadata, tmpMethodAdapter, null);");
    }
    
    /**
     * Writes hasX(), which tests whether member m_id is present. No type is involved, so the body
     * and metadata are the same for every member kind; the return value is described as a boolean
     * named hasX.
     */
    public void hasMethod(final String id, final String card)
    {
        println();
        println("public boolean has" + capitalise(id) + "()");
        println("{");
            IncrementIndentation();
            println("return hasMethod(" + "m_" + id + ");");
            DecrementIndentation();
        println("}");

        this.m_metadataInit.addElement("tmpParamMetadata = new IParameterMetadata[0];");
        this.m_metadataInit.addElement("tmpObjectMetadata = factory.createPrimalObjectMetadata(\"boolean\", \"boolean\", null);");
        this.m_metadataInit.addElement("tmpReturnTypeMetadata = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, \"has" + capitalise(id) + "\", tmpObjectMetadata, null);");
        
        final String adapterMeth;
        adapterMeth = "BO_MNR_HASMETHOD";
            
        this.m_metadataInit.addElement("tmpMethodAdapter = createBoMethodAdapter( " + this.idName + ".class, " + adapterMeth 
            + ", new int[] {m_" + id + "}, null, null );");
        this.m_metadataInit.addElement("methodMetadata[" + this.m_methodCount++ + "] = factory.createMethodMetadata(\"has" + capitalise(id) + "\", tmpParamMetadata, "
            + "tmpReturnTypeMetadata, tmpMethodAdapter, null);");
    }
    
    /**
     * Writes setX(T) for a single-valued member, mirroring addElementMethod without a vector
     * index: primal values are wrapped with PrimalVal and stored under TAG_id.
     */
    public void setMethod(final String type, final String id, final String card, final boolean isReference, final boolean isSeqOrChoice)
    {
        println();
        println("public void set" + capitalise(id) + "(" + type +  " p_" + id + ")");
        println("{");
        if (!isPrimalType(type))
            if (isReference)
                println("\tsetMemberBusinessElementReference(" + "m_" + id + ", " + "p_" + id + ");");
            else
                println("\tsetMemberBusinessElement(" + "m_" + id + ", " + "p_" + id + ");");
        else        
            println("\tsetMemberBusinessElementPrimal(" + "m_" + id + ", PrimalVal.getInstance(" + "p_" + id + "), " + "TAG_" + id + ");");
        println("}");

        this.m_metadataInit.addElement("tmpParamMetadata = new IParameterMetadata[1];");
            
        String adapterMeth;
        String memberTypeQualified;
        String genericType = null;
        String genericTypeArray = null;
        int primalType = 0;
        if (!isPrimalType(type))
        {
            if (isReference)
                adapterMeth = "BO_MNR_SETMEMBERBUSINESSELEMENTREFERENCE";
            else
                adapterMeth = "BO_MNR_SETMEMBERBUSINESSELEMENT";
            memberTypeQualified = getQualifiedClassName(type, id);
            this.m_metadataInit.addElement("tmpParamMetadata[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, \"" + id + "\", \"" + memberTypeQualified + "\", null);");
            genericType = memberTypeQualified + ".class";
        }
        else
        {
            adapterMeth = "BO_MNR_SETMEMBERBUSINESSELEMENTPRIMAL";
            final Element elementDef = this.frontend.getElementDef(id);
            final String dcd = getDCDType(elementDef);
            this.m_metadataInit.addElement("tmpObjectMetadata = factory.createPrimalObjectMetadata(\"" + type + "\", \"" + dcd + "\", null);");
            this.m_metadataInit.addElement("tmpParamMetadata[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, \"" + id + "\", tmpObjectMetadata, null);");
            primalType = primalType(type);
            genericTypeArray = "new String[] {TAG_" + id + "}";
        }
        
        // The adapter ints are {m_id, primalType}; the tag array is passed only for primal
        // members.
        this.m_metadataInit.addElement("tmpMethodAdapter = createBoMethodAdapter(" + this.idName  + ".class, " + adapterMeth + ", new int[] {m_" + id + ", " 
            + primalType + "}, " + genericTypeArray + ", " + genericType + " );");
        this.m_metadataInit.addElement("methodMetadata[" + this.m_methodCount++ + "] = factory.createMethodMetadata(\"set" + capitalise(id) + "\", tmpParamMetadata, "
                + "null, tmpMethodAdapter, null);");
    }

    /**
     * Writes hasX(), which tests the named XML attribute. It buffers no metadata, so attribute
     * presence tests take no methodMetadata slot.
     */
    public void attributeHasMethod(final String type, final String id, final String attributeName)
    {
        println();
        println("public boolean has" + capitalise(id) + "()");
        println("{");
            IncrementIndentation();
            println("return hasAttribute(\"" + attributeName + "\");"); 
            DecrementIndentation();
        println("}");
    }
    /**
     * Writes getX(), which reads the attribute attributeName and converts it by PRIMAL_TYPES
     * index. Attributes are always treated as primal: primalType is called without an isPrimalType
     * check, so a non-primal attribute type throws here after the signature lines have been
     * printed.
     */
    public void attributeGetMethod(final String type, final String id, final String attributeName)
    {
        println();
        println("public " + type + " get" + capitalise(id) + "()");
        println("{");
        println("\treturn attributeToPrimalVal(\"" + attributeName + "\", " + primalType(type) + ")" + 
            getPrimalGetMethod(type) + ";");
        println("}");

        this.m_metadataInit.addElement("tmpParamMetadata = new IParameterMetadata[0];");
        
        final int primalType = primalType(type);
        // The DCD type comes from the attribute definition looked up by id, not by attributeName.
        final Element attributeDef = this.frontend.getAttributeDef(id);
        final String dcd = getDCDType(attributeDef);

        this.m_metadataInit.addElement("tmpObjectMetadata = factory.createPrimalObjectMetadata(\"" + type + "\", \"" + dcd + "\", null);");
        this.m_metadataInit.addElement("tmpReturnTypeMetadata = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, \"" + id + "\", tmpObjectMetadata, null);");
        
        final String adapterMeth = "BO_MNR_ATTRIBUTETOPRIMALVAL";

        // The adapter ints hold only the primal index; the attribute name goes in the string
        // array.
        this.m_metadataInit.addElement("tmpMethodAdapter = createBoMethodAdapter( " + this.idName + ".class, " + adapterMeth + ", "
            + "new int[] {" + primalType + "}, new String[] {\"" + attributeName + "\"}, null );");
        this.m_metadataInit.addElement("methodMetadata[" + this.m_methodCount++ + "] = factory.createMethodMetadata(\"get" + capitalise(id) + "\", tmpParamMetadata, "
            + "tmpReturnTypeMetadata, tmpMethodAdapter, null);");
    }
    /**
     * Writes setX(T), which wraps the value in PrimalVal and stores it as the attribute. Its
     * metadata differs from attributeGetMethod's mainly in using an IN parameter instead of a
     * return type.
     */
    public void attributeSetMethod(final String type, final String id, final String attributeName)
    {
        println();
        println("public void set" + capitalise(id) + "(" + type +  " p_" + id + ")");
        println("{");
        println("\tprimalValToAttribute( PrimalVal.getInstance(" + "p_" + id + "), \"" + attributeName + "\");");
        println("}");

        this.m_metadataInit.addElement("tmpParamMetadata = new IParameterMetadata[1];");

        final Element attributeDef = this.frontend.getAttributeDef(id);
        final String dcd = getDCDType(attributeDef);
        
        this.m_metadataInit.addElement("tmpObjectMetadata = factory.createPrimalObjectMetadata(\"" + type + "\", \"" + dcd + "\", null);");
        this.m_metadataInit.addElement("tmpParamMetadata[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, \"" + id + "\", tmpObjectMetadata, null);");
        
        // An unknown type throws here, after the setter body has been printed and its parameter
        // metadata buffered.
        final int primalType = primalType(type);
        final String adapterMeth = "BO_MNR_PRIMALVALTOATTRIBUTE";
        
        this.m_metadataInit.addElement("tmpMethodAdapter = createBoMethodAdapter( " + this.idName + ".class, " + adapterMeth + ", "
            + "new int[] {" + primalType + "}, new String[] {\"" + attributeName + "\"}, null );");
        this.m_metadataInit.addElement("methodMetadata[" + this.m_methodCount++ + "] = factory.createMethodMetadata(\"set" + capitalise(id) + "\", tmpParamMetadata, "
                + "null, tmpMethodAdapter, null);");
    }

    /**
     * Writes a static block that registers the class under three names (the tag, the simple name
     * and the namespace-qualified name) together with the classes of its object members. Each
     * object symbol adds one array slot and a call to that class's initializeClass. For example,
     * members of types A and B emit new Class[2], dependencies[0] = A.class; A.initializeClass();
     * and then the same two lines for B.
     */
    public void initializeRegistryMethod(final Vector identifiers)
    {
        final String packageName = this.javaGen.getNamespace();
        final String namespace;
        if ( (packageName != null) && (packageName.length() > 0) )
            namespace = packageName + ".";
        else
            namespace = "";
        
        println();
        println();
        println("static");
        println("{");
            IncrementIndentation();
            println("String[] names = new String[3];");
            println("names[0] = _TAG_NAME;");
            // names[2] is the qualified name when there is a namespace, for example "a.b.Order",
            // and equals names[1] otherwise.
            println("names[1] = \"" + this.idName + "\";");
            println("names[2] = \"" + namespace + this.idName + "\";");
            
            final Enumeration symbols = identifiers.elements();
            if (symbols != null)
            {
                Vector methodBody = new Vector();
                int dependenciesSize = 0;
                while (symbols.hasMoreElements())
                {
                    final Symbol symbol = (Symbol)symbols.nextElement();
                    if (!isPrimalType(symbol.getBackendType()))
                    {
                        // A type shared by several members is listed once per member.
                        methodBody.addElement("dependencies[" + dependenciesSize++ + "] = " + symbol.getBackendType() + ".class;");
                        methodBody.addElement(symbol.getBackendType() + ".initializeClass();");
                    }
                }
                // The array declaration can only be written once the count is known, so it is
                // inserted at the front of the lines already built.
                methodBody.insertElementAt("Class[] dependencies = new Class[" + dependenciesSize + "];", 0);
                printVector(methodBody);

                println("putBusinessObjectInfo(" + this.idName+ ".class" + ", names, dependencies);");
            }
            else
            {
                println("putBusinessObjectInfo(" + this.idName+ ".class" + ", names, null);");
            }
            DecrementIndentation();
        println("}");
    }
    
    /**
     * Checks every symbol id with checkValidIdentifier; the first failure propagates out of the
     * loop.
     */
    public void validate(final Vector identifiers) 
        throws GeneratorException 
    {
        final Enumeration symbols = identifiers.elements();
        if (symbols != null)
            while (symbols.hasMoreElements())
            {
                final Symbol symbol = (Symbol)symbols.nextElement();
                final String id = symbol.getIdName();
                this.javaGen.checkValidIdentifier(id);
            }
    }
    
    /**
     * Writes per-member constants in two passes over the same list, then the static tables through
     * staticInitializer. The first pass writes all TAG_ strings. The second numbers members: m_
     * for every symbol, v_ for vectors only, c_ for object types only. For example, a primal
     * vector a, an object b and an object vector c give m_a=0, v_a=0, m_b=1, c_b=0, m_c=2, v_c=1,
     * c_c=1, which is 3 members, 2 vectors and 2 classes.
     */
    public void instanceInitializer(final Vector identifiers)
    {
        Enumeration symbols;
        
        symbols = identifiers.elements();
        int memberCount = 0;
        int vectorCount = 0;
        int classCount = 0;
        
        if (symbols != null)
        {
            println();
            while (symbols.hasMoreElements())
            {
                final Symbol symbol = (Symbol)symbols.nextElement();
                final String id = symbol.getIdName(); 
                // Without its own element definition the tag is taken from the member class's
                // generated _TAG_NAME; otherwise the type name is written as a string literal.
                if (symbol.getElementDef() == null)
                    println("private static final String TAG_" + id + " = " + symbol.getBackendType() + "._TAG_NAME;");
                else
                    println("private static final String TAG_" + id + " = \"" + symbol.getTypeName() + "\";");
            }
        }
        
        symbols = identifiers.elements();
        if (symbols != null)
        {
            println();
            while (symbols.hasMoreElements())
            {
                final Symbol symbol = (Symbol)symbols.nextElement();
                final String id = symbol.getIdName(); 
                println("private static final int m_" + id + " = " + memberCount++ + ";");
                if (symbol.isVector())
                    println("private static final int v_" + id + " = " + vectorCount++ + ";");
                if (!isPrimalType(symbol.getBackendType()))
                    println("private static final int c_" + id + " = " + classCount++ + ";");
            }
        }
        
        // The counts are passed in the parameter order that staticInitializer declares: member,
        // class, vector.
        staticInitializer(identifiers, memberCount, classCount, vectorCount);
    }
    
    /**
     * Writes the counts used by the generated constructor and a static block that fills two lookup
     * tables. The first maps each tag to {m index, v index or -1, c index or -1}; the second maps
     * each c index to the member class. It also keeps a copy of the symbol list for finish.
     */
    private void staticInitializer(final Vector identifiers, final int memberCount, final int classCount, final int vectorCount)
    {
        // Vector.clone copies the list but not the Symbols in it, so later additions to or
        // removals from the caller's list do not reach finish.
        this.m_symbolTable = (Vector)identifiers.clone();
        final Enumeration symbols = identifiers.elements();
        println();
        
        println("private static final int s_memberCount = " + memberCount + ";");
        println("private static final int s_vectorCount = " + vectorCount + ";");

        // With no members both tables are null, and the static block then has no put calls because
        // the symbol list is empty.
        if (memberCount != 0)
        {
            // The table capacity is the member count, and classCount sizes the class array to the
            // number of object members.
            println("private static final Dictionary s_elementsByTagName = new Hashtable(" + memberCount + ");");
            println("private static final Class[] s_classElements = new Class[" + classCount + "];");
        }
        else
        {
            println("");
            println("private static final Dictionary s_elementsByTagName = null;");
            println("private static final Class[] s_classElements = null;");
        }

        println();
        println("static");
        println("{");
            println("\t// static class initializer");
            if (symbols != null)
            {
                while (symbols.hasMoreElements())
                {
                    final Symbol symbol = (Symbol)symbols.nextElement();
                    final String id = symbol.getIdName(); 
                    // For example, an object vector items emits s_elementsByTagName.put(TAG_items,
                    // new int[] {m_items,v_items,c_items} ); while a primal non-vector flag gets
                    // {m_flag,-1,-1}.
                    println("\ts_elementsByTagName.put(TAG_" + id + ", " + 
                        "new int[] {" + 
                        "m_" + id + "," + 
                        (symbol.isVector()?("v_" + id):"-1") + "," + 
                        (!isPrimalType(symbol.getBackendType())?("c_" + id):"-1") + "} );");
                    
                    if (!isPrimalType(symbol.getBackendType()))
                    {
                        // Fills the slot numbered by the member's c_ constant, so the array
                        // follows the list order of the object members.
                        println("\ts_classElements[c_" + id + "] = " + symbol.getBackendType() + ".class;");
                    }
                }
            }
        println("}");
    }

    /**
     * Writes the empty initializeClass hook, turns each saved symbol into member metadata, then
     * prints retrieveMetadata with every buffered statement and closes the class and the file. It
     * must run last, since anything written afterwards would fall outside the closing brace.
     */
    public void finish()
    {   
        println();
        println();
        if( this.packageDefinedinDefinition )
        {
            println("public static void initializeClass()");
        }
        else
        {
            println("static void initializeClass()");
            println("//package private");
        }
        println("{");
            IncrementIndentation();
            println("//Intentionally blank");
            DecrementIndentation();
        println("}");
        
        // m_symbolTable is set only by staticInitializer; if instanceInitializer has not run it is
        // null and this call throws NullPointerException.
        final Enumeration symbolEnum = this.m_symbolTable.elements();
        while (symbolEnum.hasMoreElements())
        {
            String cardString;
            
            final Symbol symbol = (Symbol)symbolEnum.nextElement();
            final String id = symbol.getIdName();
            // The cardinality becomes the min, max pair for the generated calls: '1' gives 1, 1;
            // '?' gives 0, 1; '*' and '+' give 0 or 1 with INFINITE_CARDINALITY. Any other
            // character throws before the file is closed.
            switch (symbol.getCard())
            {
                case '1':
                    cardString = "1, 1";
                    break;
                case '?':
                    cardString = "0, 1";
                    break;
                case '*':
                    cardString = "0, IMemberMetadata.INFINITE_CARDINALITY";
                    break;
                case '+':
                    cardString = "1, IMemberMetadata.INFINITE_CARDINALITY";
                    break;
                default:
                    throw new RuntimeException("bad cardinality (" + symbol.getCard() + ") in Symbol");
            }
            
            // -1 marks a member that is not a vector, matching the -1 used in s_elementsByTagName.
            String vectorRef = "-1";
            if (symbol.isVector())
            {
                vectorRef = "v_" + id;
            }
            
            final String memberType = symbol.getBackendType();
            if (isPrimalType(memberType))
            {
                final String dcdType;
                // Type 'e' is an element member, accessed by index and tag. Any other type code
                // takes the attribute path, accessed through the name getTypeName returns for its
                // attribute definition.
                if (symbol.getType() == 'e')
                {
                    final Element elementDef = this.frontend.getElementDef(id);
                    dcdType = getDCDType(elementDef);
                    this.m_metadataInit.addElement("tmpPrimalObjectMetadata = factory.createPrimalObjectMetadata(\"" + memberType + "\", \"" + dcdType + "\", null);");
                    this.m_metadataInit.addElement("tmpPrimalMemberAccessor = createPrimalMemberAccessor(" + this.idName + ".class, tmpPrimalObjectMetadata, " 
                        + primalType(memberType) + ", " + cardString + ", m_" + id + ", " + vectorRef + ", TAG_" + id + ");");
                }
                else
                {
                    final Element attributeDef = this.frontend.getAttributeDef(id);
                    dcdType = getDCDType(attributeDef);
                    final String elementType = getTypeName(attributeDef); 
                    this.m_metadataInit.addElement("tmpPrimalObjectMetadata = factory.createPrimalObjectMetadata(\"" + memberType + "\", \"" + dcdType + "\", null);");
                    this.m_metadataInit.addElement("tmpPrimalMemberAccessor = createAttributeMemberAccessor(" + this.idName + ".class, tmpPrimalObjectMetadata, " 
                        + primalType(memberType) + ", " + cardString + ", \"" + elementType + "\");");
                }
                
                // The final flag is true only when the symbol's type code is 'a'.
                this.m_metadataInit.addElement("memberMetadata[" + this.m_memberCount++ + "] = factory.createPrimalMemberMetadata(\"" + id + "\", tmpPrimalObjectMetadata, " 
                    + cardString + ", tmpPrimalMemberAccessor, null, " + (symbol.isReadOnly()) + ", " + (symbol.getType() == 'a') + ");");
            }
            else
            {
                // The class name is quoted here because both calls below take it as a string.
                final String memberTypeQualified = "\"" + getQualifiedClassName(memberType, id) + "\"";
                this.m_metadataInit.addElement("tmpMemberAccessor = createBoMemberAccessor(" + this.idName + ".class, " + memberTypeQualified + ", " 
                    + cardString + ", m_" + id + ", " + vectorRef + ", " + symbol.isReference() + ");");
                this.m_metadataInit.addElement("memberMetadata[" + this.m_memberCount++ + "] = factory.createMemberMetadata(\"" + id + "\", "
                    + memberTypeQualified + ", " + cardString + ", tmpMemberAccessor, null, " + symbol.isReadOnly() + ");");
            }
        }
        
        println();
        println();
        // Declared at class level so the metadata, once built, is shared by all instances.
        println("private static IBusinessObjectMetadata s_metadata = null;");
        println();
        println();
        println("public static IBusinessObjectMetadata retrieveMetadata()");
        println("{");
        this.IncrementIndentation();
        // The metadata is built on the first call and cached in s_metadata; later calls return the
        // same object.
        println("if (s_metadata == null)");
        println("{");
            this.IncrementIndentation();
            // The counters are final at this point, so the arrays are exactly as large as the
            // slots the buffered statements assign.
            println("IMethodMetadata[] methodMetadata = new IMethodMetadata[" + this.m_methodCount + "];");
            println("IMemberMetadata[] memberMetadata = new IMemberMetadata[" + this.m_memberCount + "];");
            println("IMetadataFactory factory = getMetadataFactory();");
            // All tmp locals start null and are reassigned by the buffered statements in order.
            println("IParameterMetadata tmpReturnTypeMetadata = null;");
            println("IParameterMetadata[] tmpParamMetadata = null;");
            println("IObjectMetadata tmpObjectMetadata = null;");
            println("IPrimalObjectMetadata tmpPrimalObjectMetadata = null;");
            println("IMethodImplementationAdapter tmpMethodAdapter = null;");
            println("IMemberAccessor tmpMemberAccessor = null;");
            println("IPrimalMemberAccessor tmpPrimalMemberAccessor = null;");
            
            // Method metadata statements come first, in emitter call order, followed by the member
            // statements added above.
            printVector(this.m_metadataInit);
            // Both arguments are the same reference, so a non-empty namespace is prefixed:
            // namespace "a.b" and class Order give "a.b.Order".
            final String qualifiedIdName = getQualifiedClassName(this.idName, this.idName);
            println("s_metadata = factory.createBusinessObjectMetadata(\"" + qualifiedIdName + "\", \"" + this.idName 
                + "\", methodMetadata, memberMetadata, null, " + this.readOnly + ");");
            this.DecrementIndentation();
        println("}");
        println("return s_metadata;");
        this.DecrementIndentation();
        println("}");

        // Undoes the IncrementIndentation from initialize before the class's closing brace.
        this.DecrementIndentation();
        println("}");
        closeOutputFile();
    }

    /**
     * Closes the output file before deleting it, so the partial source from a failed generation is
     * removed.
     */
    public void abort() 
        throws GeneratorException
    {
        closeOutputFile();
        this.javaGen.deleteJavaFile();
    }

}
