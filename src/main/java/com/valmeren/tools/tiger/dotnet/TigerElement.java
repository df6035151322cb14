/*
 * Writes one C# source file per model element: a class deriving from BusinessObject, with typed
 * accessors for each member and a static constructor that registers tags, member indices and
 * dependent types. The expected call order is the constructor, then initialize, then the
 * per-member generator methods, then instanceInitializer, and finally finish. The constructor
 * opens the output file and initialize opens the namespace and class. instanceInitializer prints
 * the static index fields and collects the static-constructor lines, and finish prints those lines
 * and closes every brace and the file. If generation fails, abort closes the file and deletes it
 * instead. Each member method chooses between primitive and business-object code through
 * isPrimalType.
 */
package com.valmeren.tools.tiger.dotnet;

import com.garrarix.b3.dom.Element;
import com.valmeren.tools.tiger.ClassGen;
import com.valmeren.tools.tiger.GeneratorException;
import com.valmeren.tools.tiger.IElement;
import com.valmeren.tools.tiger.Symbol;
import com.valmeren.tools.tiger.Tiger;

import java.util.Enumeration;
import java.util.Vector;

public class TigerElement 
            extends ClassGen
            implements IElement
{

    // PRIVATE MEMBERS (use of methods)
    private String m_nameSpace;
    /**
     * Tag name of the element, printed as the C# _TAG_NAME constant and in the generated doc
     * comments.
     */
    private String typeName;
    /**
     * C# class name. It is checked as a valid identifier in the constructor and reused for the
     * constructors, the static constructor and the Type.GetType lookup.
     */
    private String idName;
    private String modelName;
    /**
     * True only when the model's read-only value equals "True" exactly, with case counting. Java
     * prints it as true or false, which finish passes into initializeTypeInfo.
     */
    private boolean    readOnly;
    private int m_methodCount = 0;
    private int m_memberCount = 0;
    private Vector m_metadataInit = new Vector();
    /**
     * Copy of the symbol table taken by staticInitializer, so later changes to the caller's vector
     * do not reach this field.
     */
    private Vector m_symbolTable = null;
    /**
     * Helper that supplies the namespace, the file header, identifier checks and the output file
     * that abort deletes.
     */
    private DotnetGen m_DotnetGen;
    /**
     * Maps a backend type to the C# type-code text inserted as the first argument of every
     * generated primal-member call.
     */
    private TigerDataType m_tigerDT = new TigerDataType();
    /**
     * Lines that fill s_typeElements, collected by staticInitializer and printed first in the
     * generated static constructor.
     */
    private Vector m_staticConstructor1 = new Vector();
    /**
     * One registerTagName line per symbol, collected by staticInitializer and printed after
     * initializeTypeInfo in the static constructor.
     */
    private Vector m_staticConstructor2 = new Vector();

    /**
     * Returns true when the backend type equals the second column of any row of the TigerDataType
     * mapping table, stopping at the first match. Every other type is generated as a wrapped
     * BusinessObject.
     */
    static public boolean isPrimalType(String p_backendType)
    {
        boolean result = false;
        for (int ix = 0; ix < TigerDataType.DataTypeMappingTable.length; ix++)
        {
            if (TigerDataType.DataTypeMappingTable[ix][1].equals(p_backendType) )
            {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Validates the identifier before calling openFile, so if checkValidIdentifier throws, no
     * output file is ever opened for this element.
     */
    public TigerElement( Element model, Tiger resource )
         throws GeneratorException
    {
        super( model, resource );

        m_DotnetGen = new DotnetGen( model, resource );

        this.idName    = getIdName( model );
        // Check if valid identifier
        m_DotnetGen.checkValidIdentifier(this.idName);
        this.typeName  = getTypeName( model );
        this.modelName = getModelName( model );
        this.readOnly  = getReadOnly( model ).equals("True");
        this.setOutputFile( m_DotnetGen.openFile( null ) );
    }

    /**
     * Adds the namespace only when one is set and both arguments are the same String object;
     * otherwise the class name is returned as given.
     */
    private String getQualifiedClassName(String p_className, String p_idName )
    {
        String packageName = m_DotnetGen.getNamespace(); // get the packagename
        String result;
        if (packageName != null && packageName.length() > 0 && p_className == p_idName)
            result = packageName + "." +  p_className;
        else result = p_className;
        return result;
    }

    /**
     * Marks the generated static helper fields and methods as internal in the XML documentation
     * output.
     */
    private void generateInternalComment()
    {
        println( "/// <summary>" );
        println( "/// -- Internal --"); 
        println( "/// </summary>" );
    }
   
    // METHODS USED BY OVERALL TEMPLATE
    public void initialize()
    {
    // A null namespace becomes "" so that the equals and length checks here and in finish can
    // treat "no namespace" as one case.
    m_nameSpace = m_DotnetGen.getNamespace(); // get the packagename
        if (m_nameSpace == null)
            m_nameSpace = "";

        m_DotnetGen.GenerateHeader( this );
        println( );
        println( "using System;" );
        println( "using System.Collections;" );
        println( "using System.Runtime.InteropServices;" );
        println( "using OpenWorld.Adapter.Boi;" );
        println( );
        // The namespace block is opened only for a non-empty namespace, and finish uses the same
        // test to close it, so the braces and indentation stay balanced.
        if (! m_nameSpace.equals("") )
        {


            println( "namespace "+m_nameSpace );
            println( "{" );
            IncrementIndentation();
        }
        println( );
        println( "/// <remarks>" );
        println( "/// Class " + idName + " ("+ typeName+ ")" );
        println( "/// </remarks>" );
        println( "[ClassInterface(ClassInterfaceType.AutoDual)]" );
        println( "public class " + idName + " : BusinessObject" );
        println( "{" );
        IncrementIndentation();
        generateInternalComment();
        println( "public static string _TAG_NAME = \"" + typeName + "\";") ;
        println( );
        generateInternalComment();
        // The emitted code resolves the class at C# runtime by its full name. For example,
        // namespace Shop.Model and class Order give Type.GetType("Shop.Model.Order").
        if (m_nameSpace.length() == 0)
            println( "private static string _TYPE_NAME = Type.GetType(\"" + idName + "\").AssemblyQualifiedName;" );
        else
            println( "private static string _TYPE_NAME = Type.GetType(\"" + m_nameSpace + "." + idName + "\").AssemblyQualifiedName;" );
        println( );
        println( "/// <summary>" );
        println( "/// Creates a "+idName + " (" + typeName + ")" );
        println( "/// </summary>" );
        // The default constructor passes _TYPE_NAME to the base class, so each new instance is
        // bound to the type information registered in the static constructor.
        println( "public " + idName + "() : base( _TYPE_NAME )" );
        println( "{" );
        println( "}" );
        println( );
        println( "/// <summary>" );
        println( "/// Creates a "+idName + " (" + typeName + ")" );
        println( "/// </summary>" );
        // This wrapping constructor is what the generated getters call as new T(bo) to give a
        // typed view of a BusinessObject returned by the base class.
        println( "public " + idName + "(BusinessObject bo) : base( bo )" );
        println( "{" );
        println( "}" );
    }

    public void idMethod() 
    {
    }
    public void typeMethod() 
    {
    }


    // COLLECTION METHODS (use of methods)
    // GET/SET METHODS (use of methods)
    // GET/SET MEMBER METHODS (use of methods)
    // ADDITIONAL METHODS (use of methods)
    public void elementAtMethod(String p_memberType, String p_memberName, String p_dimension, boolean p_isAttr, boolean p_anyType) 
    {
        
        // The emitted getXAt reads through the v_ index field. That field is printed only for
        // vector symbols by instanceInitializer, so this method suits vector members only.
        // Business-object results are wrapped in the member type; primitive results are cast from
        // getPrimalMemberAt.
        println();
        println("/// <summary>");
        println("/// Gets "+p_memberName + " from location.");
        println("/// </summary>");
        println("/// <param name=\"index\">index</param>");
        println("/// <returns>"+p_memberType+"</returns>");
        println("public " + p_memberType+" get" + capitalise(p_memberName) +"At(int index)");
        println("{");
        // Non-primitive members call the element helpers, and p_isAttr switches to the Reference
        // variant of the same base call.
        if (! isPrimalType( p_memberType ) ) {
            if ( p_isAttr ) {                
                println("\treturn new "+p_memberType+"(getMemberBusinessElementAtReference( v_"+p_memberName+", index ));");
            }
            else {
                println("\treturn new "+p_memberType+"(getMemberBusinessElementAt( v_"+p_memberName+", index ));");
            }
        }
        else
        {
            // Example: for a primitive member price of type T, this prints "return (T)
            // getPrimalMemberAt( code, v_price, index );", where code comes from m_tigerDT.
            println("\treturn ("+p_memberType+") getPrimalMemberAt( "+m_tigerDT.getCSharpTypeCode( p_memberType ) + ", v_" + p_memberName + ", index );");
        }
        println("}");
    }
    /**
     * The emitted add method needs both the m_ member index and the v_ vector index. The primitive
     * form also passes TAG_ so the base class can tag the new value.
     */
    public void addElementMethod(String p_memberType, String p_memberName, String p_dimension, boolean p_isAttr, boolean p_anyType) 
    {
        
        println();
        println("/// <summary>");
        println("/// Adds "+p_memberName + ".");
        println("/// </summary>");
        println("/// <param name=\"p_"+ p_memberName+"\">"+p_memberName+" (" + p_dimension+")</param>");
        println("public void add" + capitalise(p_memberName) + "("+ p_memberType+" p_"+p_memberName+")");
        println("{");
        if (! isPrimalType(p_memberType) ) {
            if (p_isAttr) {
                println("\taddMemberBusinessElementReference( m_"+p_memberName + ", p_"+p_memberName+", v_"+p_memberName+" );");
            }
            else {
                println("\taddMemberBusinessElement( m_"+p_memberName + ", p_"+p_memberName+", v_"+p_memberName+" );");
            }
        }
        else
        {
            println("\taddPrimalMember( "+m_tigerDT.getCSharpTypeCode( p_memberType ) + ", m_" + p_memberName+", p_" + p_memberName+", TAG_"+p_memberName+ ", v_"+p_memberName+" );");
        }
        println("}");
    }
    /**
     * Same dispatch as addElementMethod, with the extra index argument placed last in every
     * emitted call.
     */
    public void setElementAtMethod(String p_memberType, String p_memberName, String p_dimension, boolean p_isAttr, boolean p_anyType) 
    {
        
        println();
        println("/// <summary>");
        println("/// Sets "+p_memberName + " at location.");
        println("/// </summary>");
        println("/// <param name=\"p_"+ p_memberName+"\">"+p_memberName+" (" + p_dimension+")</param>");
        println("/// <param name=\"index\">index</param>");
        println("public void set"+capitalise(p_memberName) +"At("+ p_memberType+" p_"+p_memberName+", int index)");
        println("{");
        if (! isPrimalType(p_memberType) ) {
            if (p_isAttr) {
                println("\tsetMemberBusinessElementAtReference( m_"+p_memberName+", p_"+p_memberName+", v_"+p_memberName+", index );");
            }
            else {
                println("\tsetMemberBusinessElementAt( m_"+p_memberName+", p_"+p_memberName+", v_"+p_memberName+", index );");
            }
        }
        else
        {
            println("\tsetPrimalMemberAt( "+m_tigerDT.getCSharpTypeCode( p_memberType ) + ", m_" + p_memberName + ", p_" + p_memberName+" , TAG_"+p_memberName+", v_"+p_memberName+", index );");
        }
        println("}");
    }
    /**
     * Emits insertXAt with the same argument order as setXAt; only the base method name differs.
     */
    public void insertElementAtMethod(String p_memberType, String p_memberName, String p_dimension, boolean p_isAttr, boolean p_anyType) 
    {
        
        println();
        println("/// <summary>");
        println("/// Inserts "+p_memberName + " at location.");
        println("/// </summary>");
        println("/// <param name=\"p_"+ p_memberName+"\">"+p_memberName+" (" + p_dimension+")</param>");
        println("/// <param name=\"index\">index</param>");
        println("public void insert"+capitalise(p_memberName) +"At("+p_memberType+" p_"+p_memberName+", int index )");
        println("{");
        if (! isPrimalType(p_memberType) ) {
            if (p_isAttr) {
                println("\tinsertMemberBusinessElementAtReference( m_"+p_memberName+", p_"+p_memberName+", v_"+p_memberName+", index );");
            }
            else {
                println("\tinsertMemberBusinessElementAt( m_"+p_memberName+", p_"+p_memberName+", v_"+p_memberName+", index );");
            }
        }
        else
        {
            println("\tinsertPrimalMemberAt( "+m_tigerDT.getCSharpTypeCode( p_memberType ) + ", m_" + p_memberName+", p_" + p_memberName+", TAG_"+p_memberName+", v_"+p_memberName+", index );");
        }
        println("}");
    }
    /**
     * The same removeAll call is emitted for primitive and business-object members, because
     * clearing uses only the m_ and v_ indices.
     */
    public void removeAllElementsMethod(String p_memberType, String p_memberName, String p_dimension, boolean p_isAttr, boolean p_anyType) 
    {
        
        println();
        println();
        println("/// <summary>");
        println("/// Remove all "+p_memberName + ".");
        println("/// </summary>");
        println("public void removeAll"+capitalise(p_memberName)+"()");
        println("{");
        println("\tremoveAllMemberBusinessElement( m_" + p_memberName +", v_"+p_memberName+" );");
        println("}");
    }
    public void removeElementAtMethod(String p_memberType, String p_memberName, String p_dimension, boolean p_isAttr, boolean p_anyType) 
    {
        
        println();
        println("/// <summary>");
        println("/// Remove "+p_memberName + " from location.");
        println("/// </summary>");
        println("/// <param name=\"index\">index</param>");
        println("public void remove"+capitalise(p_memberName) +"At(int index)");
        println("{");
        // The v_ field name is also passed as a string literal, for example "v_items" for member
        // items, next to its numeric index.
        println("\tremoveMemberBusinessElementAt( m_"+p_memberName+", v_"+p_memberName+", index, \"v_"+p_memberName+"\" );");
        println("}");
    }
    /**
     * Output is printed only for non-primitive members, so a generated class has no
     * remove-by-value method for primitive members.
     */
    public void removeElementMethod(String p_memberType, String p_memberName, String p_dimension, boolean p_isAttr, boolean p_anyType) 
    {
        if (! isPrimalType(p_memberType) ) {
            println();
            println("/// <summary>");
            println("/// Removes one "+p_memberName + ".");
            println("/// </summary>");
            println("/// <param name=\"p_"+p_memberName+"\">"+p_memberName+" to Remove ("+p_dimension+")</param>");
            println("public bool remove"+capitalise(p_memberName)+"("+ p_memberType+" p_"+p_memberName+")");
            println("{");
            println("\treturn removeMemberBusinessElement( m_"+p_memberName+", p_"+p_memberName+", v_"+p_memberName+", \"v_"+p_memberName+"\" );");
            println("}");
        }
    }
    /**
     * The emitted count reads only the vector index, so it also depends on the v_ field that
     * exists for vector members.
     */
    public void sizeMethod(String p_memberType, String p_memberName, String p_dimension, boolean p_isAttr, boolean p_anyType) 
    {
        
        println();
        println("/// <summary>");
        println("/// Give number of "+p_memberName + " (" + p_dimension+").");
        println("/// </summary>");
        println("public int size"+capitalise(p_memberName)+"()");
        println("{");
        println("\treturn sizeVectorElements( v_"+p_memberName+" );");
        println("}");
    }
    public void getArrayMethod(String p_memberType, String p_memberName, String p_dimension, boolean p_isAttr, boolean p_anyType) 
    {
    }
    public void setArrayMethod(String p_memberType, String p_memberName, String p_dimension, boolean p_isAttr, boolean p_anyType) 
    {
    }
    /**
     * For business objects, the emitted getter returns null when the base call finds no element,
     * and otherwise wraps it in the member type.
     */
    public void getMethod(String p_memberType, String p_memberName, String p_dimension, boolean p_isAttr, boolean p_anyType) 
    {
        
        println();
        println("/// <summary>");
        println("/// Get value of "+p_memberName + " (" + p_dimension+").");
        println("/// </summary>");
        println("/// <returns>"+p_memberType+"</returns>");
        println("public " + p_memberType+" get" + capitalise(p_memberName) +"()");
        println("{");
        if (! isPrimalType( p_memberType )) {
            if (p_isAttr) {
                println("\tBusinessObject bo = getMemberElementReference( m_"+p_memberName+" );");
            }
            else {
                println("\tBusinessObject bo = getMemberElement( m_"+p_memberName+" );");
            }
            println("\tif (bo != null)");
            println("\t\treturn new "+p_memberType+"( bo );");
            println("\telse");
            println("\t\treturn null;");
        }
        else
        {
            // Element getters and setters pass true as the last argument to the primal helpers,
            // while the attribute versions below pass false and give TAG_ instead of null here.
            println("\treturn ("+p_memberType+") getPrimalMember( "+m_tigerDT.getCSharpTypeCode( p_memberType ) + ", m_" + p_memberName+", null, true );");
        }
        println("}");
    }
    /**
     * Presence is checked by member index through hasMember, while attributeHasMethod checks by
     * tag through hasAttribute.
     */
    public void hasMethod(String p_memberName, String p_dimension)
    {
        println();
        println("/// <summary>");
        println("/// Checks if value for "+ p_memberName + " (" + p_dimension+") is set.");
        println("/// </summary>");
        println("public bool has"+capitalise(p_memberName) +"()");
        println("{");
        println("\treturn hasMember( m_"+p_memberName+" );");
        println("}");
    }
    /**
     * Setter counterpart of getMethod, with the same primitive and Reference dispatch.
     */
    public void setMethod(String p_memberType, String p_memberName, String p_dimension, boolean p_isAttr, boolean p_anyType) 
    {
        
        println();
        println("/// <summary>");
        println("/// Set value of "+p_memberName + " (" + p_dimension+")");
        println("/// </summary>");
        println("/// <param name=\"p_"+ p_memberName+"\">"+p_memberName+" (" + p_dimension+")</param>");
        println("public void set"+capitalise(p_memberName) +"("+p_memberType+" p_"+p_memberName+")");
        println("{");
        if (! isPrimalType(p_memberType ) ) {
            if (p_isAttr) {
                println("\tsetMemberBusinessElementReference( m_"+p_memberName + ", p_"+p_memberName+" );");
            }
            else {
                println("\tsetMemberBusinessElement( m_"+p_memberName + ", p_"+p_memberName+" );");
            }
        }
        else
        {
            println("\tsetPrimalMember( "+m_tigerDT.getCSharpTypeCode( p_memberType ) + ", m_" + p_memberName + ", p_" + p_memberName + ", TAG_"+p_memberName+", true );");
        }
        println("}");
    }
    /**
     * Attribute accessors always emit primal calls without checking isPrimalType, so every
     * attribute is treated as a primitive value.
     */
    public void attributeGetMethod(String p_memberType, String p_memberName, String p_dimension) 
    {
        
        println();
        println("/// <summary>");
        println("/// Get value of "+p_memberName + " (" + p_dimension+").");
        println("/// </summary>");
        println("/// <returns>"+p_memberType+"</returns>");
        println("public " + p_memberType+" get" + capitalise(p_memberName) +"()");
        println("{");
        println("\treturn ("+p_memberType+") getPrimalMember( "+m_tigerDT.getCSharpTypeCode( p_memberType ) + ", m_" + p_memberName + ", TAG_"+p_memberName+", false );");
        println("}");
    }
    public void attributeHasMethod(String p_memberType, String p_memberName, String p_dimension) 
    {
        
        println();
        println("/// <summary>");
        println("/// Checks if value for "+p_memberName + " (" + p_dimension+") is set.");
        println("/// </summary>");
        println("public bool has"+capitalise(p_memberName) +"()");
        println("{");
        println("   return hasAttribute( TAG_" + p_memberName + ");");
        println("}");
    }
    public void attributeSetMethod(String p_memberType, String p_memberName, String p_dimension) 
    {
        
        println();
        println();
        println("/// <summary>");
        println("/// Set value of "+p_memberName + " (" + p_dimension+").");
        println("/// </summary>");
        println("/// <param name=\"p_"+ p_memberName+"\">"+p_memberName+" (" + p_dimension+")</param>");
        println("public void set"+capitalise(p_memberName) +"("+p_memberType+" p_"+p_memberName+")");
        println("{");
        println("\tsetPrimalMember( "+m_tigerDT.getCSharpTypeCode( p_memberType ) + ", m_" + p_memberName + ", p_" + p_memberName+", TAG_"+p_memberName+", false );");
        println("}");
    }
    public void initializeRegistryMethod(Vector symbols) {}
    /**
     * Every symbol's identifier goes through the same check as the class name, and a
     * GeneratorException stops generation at the first one that fails.
     */
    public void validate(Vector p_symbolTable) 
         throws GeneratorException
    {
        Enumeration symbolTable = p_symbolTable.elements();
        if ( symbolTable != null )
            while ( symbolTable.hasMoreElements() )
            {
                Symbol symbol = (Symbol) symbolTable.nextElement();
                m_DotnetGen.checkValidIdentifier( symbol.getIdName() );
            }
    }

    /**
     * Two passes over the symbols. The first prints a TAG_ field per symbol; the second prints the
     * m_, v_ and c_ index fields and counts them. The totals are then handed to staticInitializer,
     * so this must run before finish, which relies on the s_ fields and vectors it produces.
     */
    public void instanceInitializer(Vector p_symbolTable) 
    {
        Enumeration symbolTable = p_symbolTable.elements();
        int memberCount = 0;
        int vectorCount = 0;
        int typeCount = 0;
        if ( symbolTable != null )
        {
            println();
            while (symbolTable.hasMoreElements())
            {
                Symbol symbol = (Symbol) symbolTable.nextElement();
                String idName = symbol.getIdName();
                generateInternalComment();
                // A symbol without an element definition takes its tag at C# runtime from the
                // _TAG_NAME of its backend class; otherwise the tag name is printed as a literal.
                if ( symbol.getElementDef() == null )
                    println( "private static string TAG_" + idName + " = " + symbol.getBackendType() + "._TAG_NAME;" );
                else
                    println( "private static string TAG_" + idName + " = \"" + symbol.getTypeName() + "\";" );
            } // while hasMoreElements()
        } // if symbolTable != null
        Enumeration p_symbolTable2 = p_symbolTable.elements();
        if ( p_symbolTable2 != null )
        {
            println();
            while (p_symbolTable2.hasMoreElements())
            {
                Symbol symbol = (Symbol)p_symbolTable2.nextElement();
                generateInternalComment();
                // Every symbol gets a member index, but v_ and c_ indices are counted separately.
                // Example: a scalar primitive a, a business-object vector b and a primitive vector
                // c give m_a=0, m_b=1, m_c=2, v_b=0, v_c=1, c_b=0, with totals of 3 members, 2
                // vectors and 1 type.
                println( "private static int m_" + symbol.getIdName() + " = " + (memberCount++) + ";" );
                if ( symbol.isVector() )
                {
                    generateInternalComment();
                    println( "private static int v_" + symbol.getIdName() + " = " + (vectorCount++) + ";" );
                }

                if ( ! isPrimalType( symbol.getBackendType() ) )
                {
                    // if we create two versions for an attribute (reference/containee), both types will go into this check
                    generateInternalComment();
                    // c_ numbers are assigned in symbol order using the same isPrimalType test as
                    // typeIndex in staticInitializer, so each c_ value equals the s_typeElements
                    // slot filled for that symbol.
                    println( "private static int c_" + symbol.getIdName() + " = " + (typeCount++) + ";" );
                }
            } // while hasMoreElements()
        } // if p_symbolTable != null
        staticInitializer(p_symbolTable, memberCount, typeCount,vectorCount);
    }

    /**
     * Prints the counts and the s_typeElements array sized by s_typeCount. The registration and
     * type-initialization lines are only stored here, for finish to print inside the static
     * constructor.
     */
    private void staticInitializer(Vector p_symbolTable, int p_memberCount, int p_typeCount, int p_vectorCount) 
    {
        m_symbolTable = (Vector) p_symbolTable.clone();
        Enumeration symbolTable = p_symbolTable.elements();
        println();
        generateInternalComment();
        println( "private static int s_memberCount = " + p_memberCount +";" );
        generateInternalComment();
        println( "private static int s_vectorCount = " + p_vectorCount +";" );
        generateInternalComment();
        println( "private static int s_typeCount = " + p_typeCount +";" );
        generateInternalComment();
        println( "private static Type[] s_typeElements = new Type[s_typeCount];" );
        println();
        if ( symbolTable != null )
        {
            while ( symbolTable.hasMoreElements() )
            {
                Symbol symbol = (Symbol) symbolTable.nextElement();
                // Absent indices are written as -1. Example: a scalar primitive a gives
                // "registerTagName( _TYPE_NAME, TAG_a, m_a, -1, -1);".
                m_staticConstructor2.addElement( "registerTagName( _TYPE_NAME, TAG_"+ symbol.getIdName()
                    // member info
                    + ", m_" + symbol.getIdName()
                    // vector info
                    + ", " + (symbol.isVector() ? "v_" + symbol.getIdName() : "-1" )
                    // type info for internal types
                    + ", " + (! isPrimalType( symbol.getBackendType() ) ? "c_" + symbol.getIdName() : "-1" )
                    + ");" );
            } // for elements
        } // if symbolTable != null
        IncrementIndentation();
        Enumeration p_symbolTable2 = p_symbolTable.elements();
        if ( p_symbolTable2 != null )
        {
            int typeIndex = 0;
            while ( p_symbolTable2.hasMoreElements() )
            {
                Symbol symbol = (Symbol) p_symbolTable2.nextElement();
                if ( ! isPrimalType( symbol.getBackendType() ) )
                {
                    // array of types

                    // a type named like the member itself is qualified with the namespace
                    String typeName = symbol.getBackendType();
                    // Example: a member Address of backend type Address in namespace Shop gives
                    // "s_typeElements[0] = Shop.Address.initializeClass();". Without a namespace,
                    // the name stays unqualified.
                    if (typeName.equals(symbol.getIdName()))
                    {
                        if (! m_nameSpace.equals("")) 
                            typeName = m_nameSpace+"."+typeName;
                    }
                    m_staticConstructor1.addElement( "s_typeElements["+(typeIndex++)+"] = " + typeName +".initializeClass();" );
                }
            }
        }
        DecrementIndentation();
    }

    /**
     * Emits initializeClass, which other generated classes call to fill their s_typeElements, then
     * the static constructor built from the two collected vectors. Finally it closes the class,
     * the optional namespace and the file.
     */
    public void finish()
    {
        println( );
        generateInternalComment();
        println( "public static Type initializeClass()" );
        println( "{" ); 
        IncrementIndentation(); 
        println( "return Type.GetType(_TYPE_NAME);" ); 
        DecrementIndentation(); 
        println( "}" ); 
        println( );
        println( "/// <summary>" );
        println( "/// Static constructor to initialize static members" );
        println( "/// </summary>" );
        println( "static "+idName +"()" );
        println( "{" );
        IncrementIndentation();
        // The type-element lines are printed first, so s_typeElements is filled before it is
        // passed to setDependencies and initializeTypeInfo.
        printVector( m_staticConstructor1 );
        println( );
        println( "setNames(Type.GetType( _TYPE_NAME ), new string[] { _TAG_NAME, \"" + idName + "\" } );" );
        println( "setDependencies(Type.GetType( _TYPE_NAME ), s_typeElements);" );

        println( );
        // readOnly is printed as Java's true or false text, which is also a valid C# boolean
        // literal.
        println( "initializeTypeInfo( _TYPE_NAME, _TAG_NAME, s_memberCount, s_vectorCount, s_typeElements, " + readOnly + " );" );
        printVector( m_staticConstructor2 );
        DecrementIndentation();
        println( "}" );
        
        // Closes the class opened in initialize, matching its IncrementIndentation.
        DecrementIndentation();
        println( "}" );  // end of class
        if (! m_nameSpace.equals("") )
        {
            DecrementIndentation();
            println( "}" );  // end of namespace
        }
        closeOutputFile();
    }

    /**
     * Closes the output file before asking the helper to delete it, so a failed generation leaves
     * no partial C# file behind.
     */
    public void abort()
         throws GeneratorException
    {
        closeOutputFile();
        m_DotnetGen.deleteFile();
    }
}
