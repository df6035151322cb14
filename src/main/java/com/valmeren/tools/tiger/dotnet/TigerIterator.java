/*
 * Generates a C# source file holding a typed iterator class that wraps an
 * OpenWorld.Adapter.Boi.Iterator for one element type. The calls must run in order: createFile,
 * then generateIterator, then closeFile. createFile opens the output through DotnetGen and writes
 * the header and using lines, then opens a namespace block if DotnetGen supplies a namespace.
 * generateIterator writes the class, whose members delegate to the wrapped iterator. closeFile
 * reads m_nameSpace, which only createFile sets, so it closes the namespace block and the output
 * only after createFile has run.
 */
package com.valmeren.tools.tiger.dotnet;

import com.garrarix.b3.dom.Element;
import com.valmeren.tools.tiger.ClassGen;
import com.valmeren.tools.tiger.GeneratorException;
import com.valmeren.tools.tiger.Tiger;

/**
 * Each instance produces exactly one iterator file for the element type given to its constructor.
 */
public class TigerIterator extends ClassGen
{
    //==========================================================================================
    //
    //                             Internals
    //
    //==========================================================================================
    private DotnetGen m_dotnetGen;

    private String  m_IteratorName;
    private String  m_TypeName;
    /**
     * Set by createFile and read again by closeFile, so both calls open and close the namespace
     * brace under the same condition.
     */
    private String  m_nameSpace;
    

    //==========================================================================================
    //
    //                             Public Methods
    //
    //==========================================================================================
    public TigerIterator(String TypeName, Element innotify, Tiger front)
        throws GeneratorException
    {
        super(innotify, front);
           
        // Helper built from the same element and front; it supplies the output file, the header
        // and the namespace used below.
        m_dotnetGen = new DotnetGen(innotify, front);

        m_TypeName = TypeName;
        // For example, TypeName "Order" gives "OrderIterator", which serves as both the output
        // file name and the generated C# class name.
        m_IteratorName = m_TypeName + "Iterator";
    }

    
    
    public void createFile() throws GeneratorException
    {
        // Every later println writes into this file until closeOutputFile is called.
        setOutputFile( m_dotnetGen.openFile(m_IteratorName) );
        
        //====================================================================================
        //                              Write Headers
        m_dotnetGen.GenerateHeader(this);
        println();
        println("using System;");
        println("using System.Runtime.InteropServices;");
        println("using OpenWorld.Adapter.Boi;");
        println();
        
        m_nameSpace = m_dotnetGen.getNamespace();
        // An empty namespace means the class is written at top level with no enclosing braces.
        if(!m_nameSpace.equals(""))
        {
            println("namespace " +m_nameSpace);
            println("{");
            // The matching DecrementIndentation and closing brace are written in closeFile, not
            // here.
            IncrementIndentation();
        }
    }

    
    public void generateIterator()
    {
        println();
        println("/// <remarks>");
        println("/// Class " + m_IteratorName + ", iterator for '" + m_TypeName +"'");
        println("/// </remarks>");
        // AutoDual makes the generated class expose a dual class interface to COM clients.
        println("[ClassInterface(ClassInterfaceType.AutoDual)]");
        println("public class " + m_IteratorName);
        println("{");
        IncrementIndentation();

        //====================================================================================
        // Attributes
        println("/// <summary>");
        println("/// -- Internal --");
        println("/// </summary>");
        // Every generated method below forwards to this wrapped adapter iterator.
        println("private OpenWorld.Adapter.Boi.Iterator m_impl;");

        //====================================================================================
        // Constructor
        println();
        println("/// <summary>");
        println("/// -- Internal --");
        println("/// </summary>");
        println("public "+m_IteratorName+"(OpenWorld.Adapter.Boi.Iterator pImpl)");
        println("{");
            // Method bodies get an explicit tab because the indentation level is not raised inside
            // these braces.
            println("\t" +"m_impl = pImpl;");
        println("}");

        //====================================================================================
        // hasMoreElements
        println();
        println("/// <summary>");
        println("/// Check if there are more " +m_TypeName +" to retrieve.");
        println("/// </summary>");
        println("/// <returns>Boolean indicating if there are more " +m_TypeName + " to get</returns>");
        println("public bool hasMoreElements()");
        println("{");
            println("\treturn m_impl.hasMoreElements();");
        println("}");

        //====================================================================================
        // Next Element
        println();
        println("/// <summary>");
        println("/// Retrieve the next " +m_TypeName +".");
        println("/// </summary>");
        println("/// <returns>" +m_TypeName + "</returns>");
        println("public "+m_TypeName +" nextElement()");
        println("{");
            // The generated code expects the element type to have a constructor that takes the raw
            // element returned by the adapter.
            println("\treturn new " +m_TypeName +"( m_impl.nextElement() );");
        println("}");

        //====================================================================================
        // setFetchSize
        println();
        println("/// <summary>");
        println("/// Set the number of elements to get in one fetch.");
        println("/// </summary>");
        println("/// <param name=\"iSize\">Fetch size</param>");
        println("public void setFetchSize(int iSize)");
        println("{");
            println("\t" +"m_impl.setFetchSize(iSize);");
        println("}");


        //====================================================================================
        // End Class Definition
        DecrementIndentation();
        println("}");
    }
    
    
    public void closeFile()
    {
        // Repeats the check from createFile so the namespace brace opened there is closed exactly
        // once.
        if(!m_nameSpace.equals(""))
        {
            DecrementIndentation();
            println("}");
        }    

        // Runs after the namespace brace so the file is complete before the output is closed.
        closeOutputFile();
    }
}
