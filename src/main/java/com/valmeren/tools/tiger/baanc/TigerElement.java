/*
 * Writes one script source file per element definition from the DOM tree, made of extern functions
 * that wrap calls to a BusinessElement runtime. The constructor reads the element's names and
 * opens the output file, `initialize` writes the header, the opening include guard and a `create`
 * function, and the member methods are then called by the caller once per member to emit typed
 * accessors. `finish` closes the guard and the file, while `abort` closes and deletes it. All text
 * goes through the inherited `print`/`println` and indentation calls, and every emitted function
 * name starts with the module prefix from `m_generator` followed by `idName`.
 */
package com.valmeren.tools.tiger.baanc;

import com.garrarix.b3.dom.Element;
import com.valmeren.tools.tiger.ClassGen;
import com.valmeren.tools.tiger.GeneratorException;
import com.valmeren.tools.tiger.IElement;
import com.valmeren.tools.tiger.Tiger;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Vector;

public class TigerElement  extends ClassGen
                           implements IElement
{

    /**
     * Type names compared against each member's `type` argument to choose signatures and
     * conversion calls; `XML_NODE` is also written out as the parameter and return type for node
     * handles.
     */
    static final String XML_NODE             = "xmlNode";
    static final String XML_DATE             = "xmlDate";
    static final String XML_DATETIME         = "xmlDateTime";
    static final String XML_BIN_BASE64       = "xmlBinBase64";
    static final String XML_NODE_PRIMAL      = "xmlNodePrimal";

    /**
     * Tag name of the element, emitted as a quoted literal by `create()` and `type()`; `idName`
     * forms the function-name stem, the `r_<idName>` parameter name and the output file name.
     */
    String typeName;
    String idName;
    String modelName;
    boolean readOnly;

    /**
     * Supplies the namespace, module prefix, header text and identifier check used throughout;
     * built from the same element and tiger as the base class.
     */
    BaancGen m_generator;

    /**
     * Path of the opened output file, or null when no output directory is set, which `abort` uses
     * to skip deletion.
     */
    String m_fileName;

    /**
     * Constructor of the class
     * @param element   a reference to the elementnode from the DOM-tree
     * @param tiger     a reference to the object that handles the entire generation cycle
     */
    public TigerElement( Element element, Tiger tiger )
        throws GeneratorException
    {
        super( element, tiger );
        idName    = getIdName( element );
        typeName  = getTypeName( element );
        modelName = getModelName( element );
        // Case-sensitive comparison, so only the exact text "True" sets `readOnly`; "true" or
        // "TRUE" leave it false.
        readOnly  = getReadOnly( element ).equals( "True" );
        m_generator = new BaancGen( element, tiger );

        // Open file and set print target
        //
        if( tiger.getOutputDirectory() != null )
        {
            // Plain concatenation adds no path separator, so the output directory string must
            // already end with one; for example, directory "out/", namespace "ab" and `idName`
            // "Order" give "out/iabOrder0".
            m_fileName = tiger.getOutputDirectory() + "i" + m_generator.getNamespace() + idName + "0";
            try
            {
                // Any failure to create the writer, such as a missing directory, lands in the
                // catch below and is reported with the file name and cause.
                setOutputFile( new PrintWriter( new FileWriter( m_fileName ) ) );
            }
            catch( Exception e )
            {
                closeOutputFile();
                throw new GeneratorException( "Unable to open output file '" + m_fileName + "': " + e );
            }
        }
        else
        {
            // With no output directory the print target is null and there is no file name, so
            // `abort` has nothing to delete.
            m_fileName = null;
            setOutputFile( null );
        }

    }


    /**
     * Generate initialization-method for this element
     *
     * @throws  GeneratorException          when an invalid name is encountered
     */
    public void initialize()
        throws GeneratorException
    {

        // Checked before anything is printed, so an invalid identifier raises `GeneratorException`
        // without leaving partial text in the file.
        m_generator.checkValidIdentifier( idName );

        m_generator.GenerateHeader( this );

        // Opens an include guard named `_<prefix><idName>_`; the matching `#endif` is written only
        // by `finish`, so `finish` must run after all member methods.
        println( "#ifndef _" + m_generator.getModulePrefix() + idName + "_" );
        println( "#define _" + m_generator.getModulePrefix() + idName + "_" );
        println( "#include <bic_tmboa>" );
        println();

        // GenerateCreate Method
        //
        println( "function extern" );
        // Emits the `create()` function that returns a new business element built from `typeName`,
        // i.e. the tag name rather than the external id.
        println( XML_NODE + " " + m_generator.getModulePrefix() + idName + ".create()" );
        println( "{" );
        println( "\treturn (BusinessElement.create(\"" + typeName + "\"))" );
        println( "}" );

    }

    /**
     *  Generate the Validate-method. Not implemented in this generator.
     */
    public void validate( Vector validateElements )
        throws GeneratorException
    {
    }


    /**
     * Generate the type-method
     */
    public void typeMethod()
    {

        // Emits `type()`, which returns the tag name; polymorphic member code in this class calls
        // `<prefix><name>.type()` of another generated element to look up members by that
        // element's tag at run time.
        println();
        println( "| return the internal type of the element (The tag name)" );
        println( "function extern" );
        println( "string " + m_generator.getModulePrefix() + idName + ".type()" );
        println( "{" );
        println( "\treturn (\"" + typeName + "\")" );
        println( "}" );

    }


    /**
     * Generate the id-method
     */
    public void idMethod()
    {

        // Emits `id()`, returning `idName`, the external class name, as opposed to the tag
        // returned by `type()`.
        println();
        println( "| return the external id of the element (The class name)" );
        println( "function extern" );
        println( "string " + m_generator.getModulePrefix() + idName + ".id()" );
        println( "{" );
        println( "\treturn (\"" + idName + "\")" );
        println( "}" );

    }


    /**
     * Emits an indexed getter `get<name>At(r_<id>, i)`; unlike most other accessors, `name` is
     * inserted without capitalising its first letter.
     */
    public void elementAtMethod( String type, String name, String tagName, boolean create, boolean isPolymorphic )
    {
        println();
        println( "function extern" );
        // The signature depends on the type: base64 data is returned through a `ref string
        // ByteArray` argument with a void result, the primal node type is returned as `xmlNode`,
        // and any other type is used as the return type unchanged.
        if( type.equals( XML_BIN_BASE64 ) )
        {
            println( "void " + m_generator.getModulePrefix() + idName + ".get" + name + "At(" + XML_NODE + " r_" + idName + ", long i, ref string ByteArray)" );
        }
        else if( type.equals( XML_NODE_PRIMAL ) )
        {
            println( XML_NODE + " " + m_generator.getModulePrefix() + idName + ".get" + name + "At(" + XML_NODE + " r_" + idName + ", long i)" );
        }
        else
        {
            println( type + " " + m_generator.getModulePrefix() + idName + ".get" + name + "At(" + XML_NODE + " r_" + idName + ", long i)" );
        }
        println( "{" );
        IncrementIndentation();
        // The emitted guard treats a zero node handle as absent and returns early before any
        // lookup is attempted.
        println( "if ( r_" + idName + " = 0 )" );
        println( "then" );
        IncrementIndentation();
        // The early return value is an empty string literal only when the type is "string"; every
        // other type, including node handles, gets 0.
        println( "return (" + ( type.equals( "string" ) ? "\"\"" : "0" ) + ")" );
        DecrementIndentation();
        println( "else" );
        IncrementIndentation();
        // Node members are fetched by position and tag; a polymorphic member takes its tag from
        // the member element's generated `type()` function instead of the fixed `tagName`.
        if( type.equals( XML_NODE ) )
        {
            if( isPolymorphic )
            {
                println( "return ( BusinessElement.elementgetByNumberAndName( r_" + idName + ", i," );
                println( "\t" + m_generator.getModulePrefix() + name + ".type()))" );
            }
            else
            {
                println( "return ( BusinessElement.elementgetByNumberAndName( r_" + idName + ", i, \"" + tagName + "\"))" );
            }
        } else
        if( type.equals( XML_BIN_BASE64 ) )
        {
            // Base64 members are converted into the caller's `ByteArray` argument, followed by an
            // empty `return()` because the function returns nothing.
            println( "BusinessElement.element2ByteArray(BusinessElement.elementgetByNumberAndName( r_" + idName + ", i, \"" + tagName + "\"), ref string ByteArray)" );
            println( "return()" );
        }
        else
        {
            // The type string becomes part of the conversion name, so type "long" yields
            // `BusinessElement.element2long(...)`; the primal node type also takes this path and
            // yields `element2xmlNodePrimal`.
            println( "return (BusinessElement.element2" + type + "(BusinessElement.elementgetByNumberAndName( r_" + idName + ", i, \"" + tagName + "\")))" );
        }
        DecrementIndentation();
        println( "endif" );
        DecrementIndentation();
        println( "}" );

    }


    /**
     * Emits `add<Name>(r_<id>, a_<name>)`, which appends a member; the first letter of `name` is
     * upper-cased, so "line" becomes "addLine".
     */
    public void addElementMethod( String type, String name, String tagName, boolean create, boolean isPolymorphic )
    {
        // Maps the member type to the parameter type: "string" and base64 become `const string`,
        // the primal node type becomes `xmlNode`, and others stay as given; for example,
        // "xmlBinBase64" gives "const string a_<name>".
        String parameterType = type;
        if( parameterType.equals( "string" ) )
        {
           parameterType = "const string";
        }
        if( type.equals( XML_BIN_BASE64 ) )
        {
           parameterType = "const string";
        }
        if( parameterType.equals( XML_NODE_PRIMAL ) )
        {
            parameterType = XML_NODE;
        }
        println();
        println( "function extern" );
        println( "void " + m_generator.getModulePrefix() + idName + ".add" + name.substring(0, 1).toUpperCase() + name.substring(1) + "(" + XML_NODE + " r_" + idName + "," );
        println( "\t" + parameterType + " a_" + name + ")" );
        println( "{" );
        IncrementIndentation();
        // For node members, `create` decides whether the emitted code wraps the argument in
        // `createLinkedElement` before adding it or adds the passed node directly.
        if( type.equals( XML_NODE ) )
        {
            if( create )
            {
                println( "BusinessElement.addMemberBusinessElement( r_" + idName + "," );
                println("\tBusinessElement.createLinkedElement(a_" + name + "))" );
            }
            else
            {
                println( "BusinessElement.addMemberBusinessElement( r_" + idName + ", a_" + name + ")" );
            }
        }
        else
                if( type.equals( XML_BIN_BASE64 ) )
                {
                    // Base64 input arrives as a string and is turned into a tagged element by
                    // `ByteArray2Element` before being added.
                    println( "BusinessElement.addMemberBusinessElement( r_" + idName + "," );
                    println("\tBusinessElement.ByteArray2Element(a_" + name + ", \"" + tagName + "\"))" );
                }
                else
                {
                    // Other types use a `<type>2Element` conversion, e.g. "long2Element", so the
                    // runtime must offer a converter for each type string passed here.
                    println( "BusinessElement.addMemberBusinessElement( r_" + idName + "," );
                    println("\tBusinessElement." + type + "2Element(a_" + name + ", \"" + tagName + "\"))" );
                }
        DecrementIndentation();
        println( "}" );

    }


    /**
     * Emits `set<Name>At(r_<id>, a_<name>, i)`, replacing the member at index `i`; the parameter
     * mapping and the node/create/base64 branches follow the same rules as `addElementMethod`,
     * with `i` appended to each call.
     */
    public void setElementAtMethod( String type, String name, String tagName, boolean create, boolean isPolymorphic )
    {
        String parameterType = type;
        if( parameterType.equals( "string" ) )
        {
           parameterType = "const string";
        }
        if( type.equals( XML_BIN_BASE64 ) )
        {
           parameterType = "const string";
        }
        if( parameterType.equals( XML_NODE_PRIMAL ) )
        {
            parameterType = XML_NODE;
        }

        println();
        println( "function extern" );
        println( "void " + m_generator.getModulePrefix() + idName + ".set" + name.substring(0, 1).toUpperCase() + name.substring(1) + "At(" + XML_NODE + " r_" + idName + "," );
        println( "\t" + parameterType + " a_" + name + ", long i)" );
        println( "{" );
        IncrementIndentation();
        if( type.equals( XML_NODE ) )
        {
            if( create )
            {
                println( "BusinessElement.setMemberBusinessElementAt( r_" + idName + "," );
                println("\tBusinessElement.createLinkedElement(a_" + name + "), i)" );
            }
            else
            {
                println( "BusinessElement.setMemberBusinessElementAt( r_" + idName + "," );
                println("\ta_" + name + ", i)" );
            }
        }
        else
        if( type.equals( XML_BIN_BASE64 ) )
        {
            println( "BusinessElement.setMemberBusinessElementAt( r_" + idName + "," );
            println("\tBusinessElement.ByteArray2Element(a_" + name + ", \"" + tagName + "\"), i)" );
        }
        else
        {
            println( "BusinessElement.setMemberBusinessElementAt( r_" + idName + "," );
            println("\tBusinessElement." + type + "2Element(a_" + name + ", \"" + tagName + "\"), i)" );
        }
        DecrementIndentation();
        println( "}" );

    }


    /**
     * Emits `insert<Name>At(r_<id>, a_<name>, i)`, which inserts at index `i` through
     * `insertMemberBusinessElementAt`; the parameter mapping and branches mirror
     * `setElementAtMethod`.
     */
    public void insertElementAtMethod( String type, String name, String tagName, boolean create, boolean isPolymorphic )
    {
        String parameterType = type;
        if( parameterType.equals( "string" ) )
        {
           parameterType = "const string";
        }
        if( type.equals( XML_BIN_BASE64 ) )
        {
           parameterType = "const string";
        }
        if( parameterType.equals( XML_NODE_PRIMAL ) )
        {
            parameterType = XML_NODE;
        }

        println();
        println( "function extern" );
        println( "void " + m_generator.getModulePrefix() + idName + ".insert" + name.substring(0, 1).toUpperCase() + name.substring(1) + "At(" + XML_NODE + " r_" + idName + "," );
        println( "\t" + parameterType + " a_" + name + ", long i)" );
        println( "{" );
        IncrementIndentation();
        if( type.equals( XML_NODE ) )
        {
            if( create )
            {
                println( "BusinessElement.insertMemberBusinessElementAt( r_" + idName + "," );
                println("\tBusinessElement.createLinkedElement(a_" + name + "), i)" );
            }
            else
            {
                println( "BusinessElement.insertMemberBusinessElementAt( r_" + idName + "," );
                println("\ta_" + name + ", i)" );
            }
        }
        else
        if( type.equals( XML_BIN_BASE64 ) )
        {
            println( "BusinessElement.insertMemberBusinessElementAt( r_" + idName + "," );
            println("\tBusinessElement.ByteArray2Element(a_" + name + ", \"" + tagName + "\"), i)" );
        }
        else
        {
            println( "BusinessElement.insertMemberBusinessElementAt( r_" + idName + "," );
            println("\tBusinessElement." + type + "2Element(a_" + name + ", \"" + tagName + "\"), i)" );
        }
        DecrementIndentation();
        println( "}" );

    }


    /**
     * Emits `removeAll<Name>(r_<id>)`, removing every member with the member's tag, which comes
     * from the generated `type()` when polymorphic and from the literal `tagName` otherwise.
     */
    public void removeAllElementsMethod( String type, String name, String tagName, boolean create, boolean isPolymorphic )
    {

        println();
        println( "function extern" );
        println( "void " + m_generator.getModulePrefix() + idName + ".removeAll" + name.substring(0, 1).toUpperCase() + name.substring(1) + "(" + XML_NODE + " r_" + idName + ")" );
        println( "{" );
        IncrementIndentation();
        if( isPolymorphic )
        {
            println( "BusinessElement.removeAllMemberBusinessElement( r_" + idName + "," );
            println( "\t" + m_generator.getModulePrefix() + name + ".type())" );
        }
        else
        {
            println( "BusinessElement.removeAllMemberBusinessElement( r_" + idName + ", \"" + tagName + "\")" );
        }
        DecrementIndentation();
        println( "}" );

    }


    public void removeElementAtMethod( String type, String name, String tagName, boolean create, boolean isPolymorphic )
    {

        println();
        println( "function extern" );
        // Here `name` is used as given, without capitalisation, as it is in `elementAtMethod`.
        println( "void " + m_generator.getModulePrefix() + idName + ".remove" + name + "At(" + XML_NODE + " r_" + idName + ", long i)" );
        println( "{" );
        IncrementIndentation();
        // The polymorphic choice selects the tag source as in `removeAllElementsMethod`, with the
        // index `i` passed last.
        if( isPolymorphic )
        {
            println( "BusinessElement.removeMemberBusinessElementAt( r_" + idName + "," );
            println( "\t" + m_generator.getModulePrefix() + name + ".type(), i)" );
        }
        else
        {
            println( "BusinessElement.removeMemberBusinessElementAt( r_" + idName + ", \"" + tagName + "\", i)" );
        }
        DecrementIndentation();
        println( "}" );

    }


    public void removeElementMethod( String type, String name, String tagName, boolean create, boolean isPolymorphic )
    {
        // Only node members get a remove-by-value function; for any other type this method writes
        // nothing at all.
        if( type.equals( XML_NODE ) )
        {
            println();
            println( "function extern" );
            println( "void " + m_generator.getModulePrefix() + idName + ".remove" + name.substring(0, 1).toUpperCase() + name.substring(1) + "(" + XML_NODE + " r_" + idName + "," );
            // `type` is always `xmlNode` inside this branch, so the parameter is a node handle
            // compared against the stored members.
            println( "\t" + type + " a_" + name + ")" );
            println( "{" );
            IncrementIndentation();
            if( isPolymorphic )
            {
                println( "BusinessElement.removeMemberBusinessElement( r_" + idName + "," );
                println( "\t" + m_generator.getModulePrefix() + name + ".type(), a_" + name + ")" );
            }
            else
            {
                println( "BusinessElement.removeMemberBusinessElement( r_" + idName + "," );
                println( "\t\"" + tagName + "\", a_" + name + ")" );
            }
            DecrementIndentation();
            println( "}" );
        }

    }


    /**
     * Emits `size<Name>(r_<id>)` returning a long count of members under the tag, which is
     * resolved polymorphically or from `tagName` as in the remove methods.
     */
    public void sizeMethod( String type, String name, String tagName, boolean create, boolean isPolymorphic )
    {

        println();
        println( "function extern" );
        println( "long " + m_generator.getModulePrefix() + idName + "." + "size" + name.substring(0, 1).toUpperCase() + name.substring(1) + "(" + XML_NODE + " r_" + idName + ")" );
        println( "{" );
        IncrementIndentation();
        if( isPolymorphic )
        {
            println( "return (BusinessElement.size( r_" + idName + "," );
            println( "\t" + m_generator.getModulePrefix() + name + ".type()))" );
        }
        else
        {
            println( "return (BusinessElement.size( r_" + idName + ", \"" + tagName + "\"))" );
        }
        DecrementIndentation();
        println( "}" );

    }


    /**
     * Emits `getArray<name>`, which fills a caller-supplied array passed by reference; `name` is
     * not capitalised here.
     */
    public void getArrayMethod( String type, String name, String tagName, boolean create, boolean isPolymorphic )
    {

        println();
        println( "function extern" );
        print( "void " + m_generator.getModulePrefix() + idName + ".getArray" + name + "(" + XML_NODE + " r_" + idName + ", ref " );
        // String and base64 members use a two-dimensional string array plus a variable argument
        // list, the primal node type uses a long array, date-times use `xmldatetimeArrayDims`
        // dimensions, and other types use a one-dimensional array of that type.
        if( type.equals( XML_BIN_BASE64 )  || type.equals( "string" ) )
        {
            println( "string dataArray(,), ... )" );
        } else if( type.equals( XML_NODE_PRIMAL ) ) {
            println( "long dataArray() )" );
        } else if( type.equals( XML_DATETIME ) ) {
            println( "xmldatetime dataArray(xmldatetimeArrayDims) )" );
        } else {
            println( type + " dataArray() )" );
        }
        println( "{" );
        IncrementIndentation();
        if( type.equals( XML_BIN_BASE64  )  || type.equals( "string" ) )
        {
            println( "long args" );
            println( "args = argc()" );
            // For string-like types the emitted code checks `argc()` and, when it equals 1, passes
            // `get.long.arg(3)` as an extra argument to the fill call; otherwise it calls the fill
            // routine without it.
            println( "if args = 1 then" );
            // The fill routine's name embeds the raw type, e.g. `allocandfillstringArray` or
            // `allocandfillxmlBinBase64Array`.
            println( "\tBusinessElement.allocandfill" + type + "Array( r_" + idName + ", \""  + tagName + "\", dataArray, get.long.arg(3) )" );
            println( "else" );
            println( "\tBusinessElement.allocandfill" + type + "Array( r_" + idName + ", \""  + tagName + "\", dataArray )" );
            println( "endif" );
        } else  {
                    println( "BusinessElement.allocandfill" + type + "Array( r_" + idName + ", \""  + tagName + "\", dataArray )" );
        }
        DecrementIndentation();
        println( "}" );

    }


    /**
     * Emits `setArray<name>` with the same array parameter shapes as `getArrayMethod`, minus the
     * variable argument list, and a single `add<dataType>ArrayToBusinessObject` call.
     */
    public void setArrayMethod( String dataType, String name, String tagName, boolean create, boolean isPolymorphic )
    {

        println();
        println( "function extern" );
        print( "void " + m_generator.getModulePrefix() + idName + ".setArray" + name + "(" + XML_NODE + " r_" + idName + ", ref " );
        if( dataType.equals( XML_BIN_BASE64 )  || dataType.equals( "string" ) )
        {
            println( "string dataArray(,))" );
        } else if( dataType.equals( XML_NODE_PRIMAL ) ) {
            println( "long dataArray() )" );
        } else if( dataType.equals( XML_DATETIME ) ) {
            println( "xmldatetime dataArray(xmldatetimeArrayDims) )" );
        } else {
            println( dataType + " dataArray() )" );
        }
        println( "{" );
        IncrementIndentation();
        println( "BusinessElement.add" + dataType + "ArrayToBusinessObject( r_" + idName + ", \"" + tagName + "\", dataArray )" );
        DecrementIndentation();
        println( "}" );

    }

    /**
     * Emits a single-valued getter `get<Name>(r_<id>)`; it looks up by name instead of by index
     * and, unlike `elementAtMethod`, writes no zero-handle guard.
     */
    public void getMethod( String type, String name, String tagName, boolean create, boolean isPolymorphic )
    {

        println();
        println( "function extern" );
        if( type.equals( XML_BIN_BASE64 ) )
        {
            println( "void " + m_generator.getModulePrefix() + idName + ".get" + name.substring(0, 1).toUpperCase() + name.substring(1) + "(" + XML_NODE + " r_" + idName + ", ref string ByteArray)" );
        }
        else if( type.equals( XML_NODE_PRIMAL ) )
        {
            println( XML_NODE + " " + m_generator.getModulePrefix() + idName + ".get" + name.substring(0, 1).toUpperCase() + name.substring(1) + "(" + XML_NODE + " r_" + idName + ")" );
        }
        else
        {
            println( type + " " + m_generator.getModulePrefix() + idName + ".get" + name.substring(0, 1).toUpperCase() + name.substring(1) + "(" + XML_NODE + " r_" + idName + ")" );
        }
        println( "{" );
        IncrementIndentation();
        // Node members return the looked-up element itself, using the tag from
        // `<prefix><name>.type()` when polymorphic, or `tagName` otherwise.
        if( type.equals( XML_NODE ) )
        {
            if( isPolymorphic )
            {
                println( "return ( BusinessElement.elementGetByName( r_" + idName + ","  );
                println( "\t" + m_generator.getModulePrefix() + name + ".type()))" );
            }
            else
            {
                println( "return ( BusinessElement.elementGetByName( r_" + idName + ","  );
                println( "\t\"" + tagName + "\"))" );
            }
        }
        else
        if( type.equals( XML_BIN_BASE64 ) )
        {
            // Base64 data is written into the `ByteArray` argument with no return statement,
            // matching the void signature chosen above.
            println( "BusinessElement.element2ByteArray(BusinessElement.elementGetByName( r_" + idName + ", \"" + tagName + "\"), ByteArray)" );
        }
        else
        {
            println( "return (BusinessElement.element2" + type + "(BusinessElement.elementGetByName( r_" + idName + ", \"" + tagName + "\")))" );
        }
        DecrementIndentation();
        println( "}" );

    }


    /**
     * Here `type` builds the function name and `name` is the tag searched for, so the arguments
     * play different roles than in the other member methods.
     */
    public void hasMethod( String type, String name )
    {

        println();
        println( "function extern" );
        println( "long " + m_generator.getModulePrefix() + idName + ".has" + type.substring(0, 1).toUpperCase() + type.substring(1) + "(" + XML_NODE + " r_" + idName + ")" );
        println( "{" );
        IncrementIndentation();
        // The emitted function maps a zero lookup result to false and any other handle to true, so
        // it reports presence without converting the value.
        println( "if (BusinessElement.elementGetByName( r_" + idName + ", \"" + name + "\") = 0) then" );
        println( "\treturn (false)" );
        println( "else" );
        println( "\treturn (true)" );
        println( "endif" );
        DecrementIndentation();
        println( "}" );

    }


    /**
     * Emits `set<Name>(r_<id>, a_<name>)` for single-valued members, using the same parameter type
     * mapping as `addElementMethod`.
     */
    public void setMethod( String type, String name, String tagName, boolean create, boolean isPolymorphic )
    {
        String parameterType = type;
        if( parameterType.equals( "string" ) )
        {
           parameterType = "const string";
        }
        if( type.equals( XML_BIN_BASE64 ) )
        {
           parameterType = "const string";
        }
        if( parameterType.equals( XML_NODE_PRIMAL ) )
        {
            parameterType = XML_NODE;
        }
        println();
        println( "function extern" );
        println( "void " + m_generator.getModulePrefix() + idName + ".set" + name.substring(0, 1).toUpperCase() + name.substring(1) + "(" + XML_NODE + " r_" + idName + "," );
        println( "\t" + parameterType + " a_" + name + ")" );
        println( "{" );
        IncrementIndentation();
        if( type.equals( XML_NODE ) )
        {
            // Node members have four variants: the tag comes from `type()` or from `tagName`, and
            // `create` decides whether the argument is wrapped by `createLinkedElement` first.
            if( isPolymorphic )
            {
                if( create )
                {
                    println( "BusinessElement.setMemberBusinessElement( r_" + idName + "," );
                    println( "\t" + m_generator.getModulePrefix() + name + ".type(), BusinessElement.createLinkedElement(a_" + name + "))" );
                }
                else
                {
                    println( "BusinessElement.setMemberBusinessElement( r_" + idName + "," );
                    println( "\t" + m_generator.getModulePrefix() + name + ".type(), a_" + name + ")" );
                }
            }
            else
            {
                if( create )
                {
                    println( "BusinessElement.setMemberBusinessElement( r_" + idName + "," );
                    println( "\t\"" + tagName + "\", BusinessElement.createLinkedElement(a_" + name + "))" );
                }
                else
                {
                    println( "BusinessElement.setMemberBusinessElement( r_" + idName + "," );
                    println( "\t\"" + tagName + "\", a_" + name + ")" );
                }
            }
        }
        else
        if( type.equals( XML_BIN_BASE64 ) )
        {
            println( "BusinessElement.setMemberBusinessElement( r_" + idName + "," );
            println( "\t\"" + tagName + "\", BusinessElement.ByteArray2Element(a_" + name + ", \"" + tagName + "\"))" );
        }
        else
        {
            // For value types `tagName` appears twice: once as the member key and once as the tag
            // given to the converted element, e.g. `long2Element(a_qty, "Qty")`.
            println( "BusinessElement.setMemberBusinessElement( r_" + idName + "," );
            println( "\t\"" + tagName + "\", BusinessElement." + type + "2Element(a_" + name + ", \"" + tagName + "\"))" );
        }
        DecrementIndentation();
        println( "}" );

    }


    /**
     * Emits a getter for an attribute, with the same signature rules as `getMethod`, reading
     * through `attribute2<type>` rather than a child element lookup.
     */
    public void attributeGetMethod( String type, String name, String tagName )
    {
        println();
        println( "function extern" );
        if( type.equals( XML_BIN_BASE64 ) )
        {
            println( "void " + m_generator.getModulePrefix() + idName + ".get" + name.substring(0, 1).toUpperCase() + name.substring(1) + "(" + XML_NODE + " r_" + idName + ", ref string ByteArray)" );
        }
        else if( type.equals( XML_NODE_PRIMAL ) )
        {
            println( XML_NODE + " " + m_generator.getModulePrefix() + idName + ".get" + name.substring(0, 1).toUpperCase() + name.substring(1) + "(" + XML_NODE + " r_" + idName + ")" );
        }
        else
        {
            println( type + " " + m_generator.getModulePrefix() + idName + ".get" + name.substring(0, 1).toUpperCase() + name.substring(1) + "(" + XML_NODE + " r_" + idName + ")" );
        }
        println( "{" );
        IncrementIndentation();
        if( type.equals( XML_BIN_BASE64 ) )
        {
            // Base64 attributes are decoded into the `ByteArray` argument with no return value.
            println( "BusinessElement.attribute2ByteArray( r_" + idName + ", \"" + tagName + "\", ByteArray) " );
        }
        else
        {
            println( "return ( BusinessElement.attribute2" + type + "( r_" + idName + ", \"" + tagName + "\") )" );
        }
        DecrementIndentation();
        println( "}" );
    }


    /**
     * Emits an attribute setter; base64 values are taken as `const string` and the primal node
     * type as an `xmlNode` parameter.
     */
    public void attributeSetMethod( String type, String name, String tagName )
    {
        println();
        println( "function extern" );
        if( type.equals( XML_BIN_BASE64 ) )
        {
            println( "void " + m_generator.getModulePrefix() + idName + ".set" + name.substring(0, 1).toUpperCase() + name.substring(1) + "(" + XML_NODE + " r_" + idName + ", " + "const string" + " a_" + name + ")" );
        }
        else if( type.equals( XML_NODE_PRIMAL ) )
        {
            println( "void " + m_generator.getModulePrefix() + idName + ".set" + name.substring(0, 1).toUpperCase() + name.substring(1) + "(" + XML_NODE + " r_" + idName + ", " + ( type.equals( "string" ) ? "const " : "" ) + XML_NODE + " a_" + name + ")" );
        }
        else
        {
            // `const` is prefixed only when the type is "string"; the value argument comes before
            // the tag in the emitted `<type>2Attribute` call.
            println( "void " + m_generator.getModulePrefix() + idName + ".set" + name.substring(0, 1).toUpperCase() + name.substring(1) + "(" + XML_NODE + " r_" + idName + ", " + ( type.equals( "string" ) ? "const " : "" ) + type + " a_" + name + ")" );
        }
        println( "{" );
        IncrementIndentation();
        if( type.equals( XML_BIN_BASE64 ) )
        {
            println( "BusinessElement.ByteArray2Attribute( r_" + idName + ", a_" + name + ", \"" + tagName + "\")" );
        }
        else
        {
            println( "BusinessElement." + type + "2Attribute( r_" + idName + ", a_" + name + ", \"" + tagName + "\")" );
        }
        DecrementIndentation();
        println( "}" );
    }


    /**
     * Emits `has<Name>`, which returns the runtime's `hasAttribute` result for the tag as a long.
     */
    public void attributeHasMethod( String type, String name, String tagName )
    {
        println();
        println( "function extern" );
        println( "long " + m_generator.getModulePrefix() + idName + ".has" + name.substring(0, 1).toUpperCase() + name.substring(1) + "(" + XML_NODE + " r_" + idName + ")" );
        println( "{" );
        IncrementIndentation();
        println( "return\t(BusinessElement.hasAttribute( r_" + idName + ", \"" + tagName + "\"))" );
        DecrementIndentation();
        println( "}" );
    }


    /**
     * Generate the instance-initializer. Not implemented in this generator.
     */
    public void instanceInitializer( Vector members )
    {
    }

    /**
     * Generate the registry initialization method. Not implemented in this generator.
     */
    public void initializeRegistryMethod( Vector members )
    {
    }


    /**
     * Finalization method
     */
    public void finish()
    {
        println();
        // Closes the guard opened in `initialize`; the text after `|` repeats the guard name on
        // the same line.
        println( "#endif | _" + m_generator.getModulePrefix() + idName + "_" );
        println();
        closeOutputFile();
    }

    /**
     * Remove the output file (Called when generation process failed)
     */
    public void abort()
        throws GeneratorException
    {
        // The writer is closed before deletion so the file is no longer held open when it is
        // removed.
        closeOutputFile();
        if( m_fileName != null )
        {
            try
            {
                // Exceptions thrown while deleting are rethrown as `GeneratorException` naming the
                // file.
                new File( m_fileName ).delete();
            }
            catch( Exception e )
            {
                throw new GeneratorException( "Unable to delete file '" + m_fileName + "': " + e );
            }
        }
    }
}
