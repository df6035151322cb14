/*
 * Generates the C# source file for one business-object manager class, built from a source document
 * element, plus the iterator classes its query methods return. The constructor opens the output
 * file, and initialize() writes the usings, the optional namespace, the class header and a public
 * constructor. It also sets m_nameSpace, which every generate method reads, so it has to run
 * before them. Each queryMethodModel call writes a public method at once, but stores what the
 * static constructor needs in m_staticConstructor and m_bsqDefs, and stores iterator result
 * classes in m_Iterators. finish() turns that stored state into static fields and a static
 * constructor, closes the class, namespace and file, and then writes the iterator files; abort()
 * closes and deletes the partial file.
 */
package com.valmeren.tools.tiger.dotnet;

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

/*
 * Generates one file, which contains one business object manager class that allows the creation of 
 * other business objects and business object iterators.
 *  
 */

public class TigerManager extends ClassGen implements IManager
{
	/**
	 * Namespace of the generated class. initialize() turns a null namespace into "", so later code
	 * checks equals("") and not null; a non-empty value prefixes class names passed to
	 * Type.GetType.
	 */
	private	String m_nameSpace;
	int m_methodCount 		= 0;
	int m_managedTypeCount 	= 0;
	String 	m_elementName;
	/**
	 * Type name of the source element, used only to name the <QueryDef> in scope error messages
	 * from generateQueryParameters.
	 */
	String	m_typeName;
	/**
	 * Name of the generated manager class; also used for its public and static constructors, and
	 * checked as a valid identifier when the object is built.
	 */
	String	m_idName;
	/**
	 * Query id name mapped to its BaanSqlQueryDef. An entry is created by whichever of
	 * generateBaanSqlMethod, generateBaanSqlConstructor or a layout Query reference meets the name
	 * first, and the others fill in the same object. finish() writes one s_bsq_ field and one
	 * initializer per entry.
	 */
	Hashtable	m_bsqDefs		= new Hashtable();
	
	/**
	 * Result class names, in call order, for which finish() writes an iterator class after the
	 * manager file is closed; an entry is added each time a query method returns an iterator.
	 */
	private Vector				m_Iterators	= new Vector();						
	/**
	 * Helper for the .NET target that owns the output file, the namespace, the content license and
	 * the identifier checks.
	 */
	private DotnetGen		m_dotnetGen;	
	/**
	 * C# statements collected by the DLL-based generators for the static constructor. finish()
	 * prints them last in that constructor, after all s_bsq_ fields are set up.
	 */
	private Vector      		m_staticConstructor = new Vector();
	private Element			m_sourceElement;	// The source document element from which this manager is built.
	private Tiger		m_frontend;
	
	/**
	 * Quote and backslash characters that toStringLiteral escapes by putting a backslash in front.
	 */
	private static final char	s_QUOTE			= '"';
	private static final char	s_SLASH			= '\\';
	/**
	 * Number of source characters after which toStringLiteral may split a long literal into
	 * concatenated parts.
	 */
	private static final int	MAX_LINE_LEN	= 1024;

	/**
	 * Reads the id and type names from the source element, checks that the id can be a class name
	 * and opens the output file through DotnetGen. A GeneratorException from the check stops
	 * construction before any file is opened.
	 */
	public TigerManager(Element p_sourceElement, Tiger p_frontend) throws GeneratorException
	{
		super(p_sourceElement, p_frontend);
		
		m_sourceElement = p_sourceElement;
		m_frontend = p_frontend;

		m_idName = getIdName(p_sourceElement);
		m_typeName = getTypeName(p_sourceElement);

		m_dotnetGen	= new DotnetGen(p_sourceElement, p_frontend);
		m_dotnetGen.checkValidIdentifier(m_idName);
		// The file returned by DotnetGen becomes the target of every print and println in this
		// class, until closeOutputFile().
		setOutputFile(m_dotnetGen.openFile(null));
	}
	
	/**
	 * Adds the namespace to a class name unless there is no namespace or the name already contains
	 * a dot. Example: namespace "Orders" and "Item" give "Orders.Item", while "Other.Item" comes
	 * back unchanged.
	 */
	private String getQualifiedClassName(String p_className)
	{
		String	qualifiedName;
		String 	nameSpaceSymbol = m_dotnetGen.getNamespace();
			
		// An empty namespace is treated like a missing one, so no name gets a leading dot.
		if (nameSpaceSymbol == null || nameSpaceSymbol.length() == 0 || p_className.indexOf('.') != -1)
		{
			qualifiedName = p_className;
		}
		else
		{
			qualifiedName = nameSpaceSymbol + '.' + p_className;
		}

		return qualifiedName;
	}
	
	/**
	 * Writes a fixed XML documentation summary that marks the next generated member as internal
	 * plumbing and not part of the public API.
	 */
	private void generateInternalComment()
	{
		println("/// <summary>");
		println("/// -- Internal --");
		println("/// </summary>");
	}
	
	/**
	 * Writes everything up to and including the generated public constructor and leaves the class
	 * open. finish() writes the closing braces in reverse order: class first, then namespace.
	 */
	public void initialize() 
	{
		m_nameSpace		= m_dotnetGen.getNamespace();
		// Later code compares m_nameSpace with "" directly, so a missing namespace must become ""
		// and not stay null.
		if (m_nameSpace == null)
		{
			m_nameSpace 	= "";		
		}

		m_dotnetGen.GenerateHeader(this);

		println();
		println("using System;");
		println("using System.Collections;");
		println("using System.Runtime.InteropServices;");
		println("using OpenWorld.Adapter.Boi;");
		println();
		
		// The namespace block and its extra indentation level are written only for a non-empty
		// namespace; finish() closes them under the same test.
		if (!m_nameSpace.equals(""))
		{
			println("namespace " + m_nameSpace);
			println("{");
			IncrementIndentation();
		}

		println("/// <remarks>");
		println("/// Class " + m_idName);
		println("/// </remarks>");
		// The AutoDual class interface attribute exposes the generated class to COM clients
		// through a dual interface.
		println("[ClassInterface(ClassInterfaceType.AutoDual)]");

		println("public class " + m_idName + " : BusinessObjectManager");
		println("{");		
		
		// This level stays raised for the whole class body; the method generators add and remove
		// their own levels on top of it.
		IncrementIndentation();
		
		// create constructor
		println("/// <summary>");
		println("/// Create a " + m_idName);
		println("/// </summary>");
		println("public " + m_idName + "()");
		println("{");		// start constructor
			
		// The license call is written into the generated constructor only when DotnetGen has a
		// license; otherwise the constructor body is empty.
		if (m_dotnetGen.getContentLicense() != null)
			println("\tthis.setContentLicense(\"" + m_dotnetGen.getContentLicense()  + "\");");

		println("}");		// end constructor
	}

	/*
	 *
	 *	METHOD CLASSES (BDLL, QUERYBYDLL)
	 *
	 */
	public void queryMethodModel(	String 	p_modelName, 
									String 	p_methodName, 
									String 	p_queryText, 
									boolean	p_returnsVector, 
									boolean	p_returnsIterator, 
									Element p_defElement,
									String 	p_dllName, 
									Element p_methodElement,
									String 	p_managedTypeClassName,
									String 	p_managedClassResultName,
									Element p_layoutDefElement,
									boolean	p_isConstructor,
									boolean	p_isNestedQuery) throws GeneratorException
	{
		// Dispatches one method definition to a generator by model name, after checking the method
		// name and, if given, the managed class name. p_returnsVector is used only by the
		// "BaanDLL" model. p_returnsIterator is used by the other two. The query text, layout
		// element and nested flag reach only the "BaanSQL" constructor path.
		m_dotnetGen.checkValidIdentifier(p_methodName);

		if (p_managedTypeClassName != null)
			m_dotnetGen.checkValidClass(p_managedTypeClassName);
		
		// "BaanDLL" ignores p_isConstructor. "BaanSQL" with the constructor flag records the query
		// definition and writes no code yet. Without the flag it writes the public query methods.
		if (p_modelName.equals("BaanDLL"))
			generateBaanDllMethod(p_methodName, p_returnsVector, p_defElement, 
								p_dllName, p_methodElement, p_managedTypeClassName, p_managedClassResultName);
		else if (p_modelName.equals("BaanSQL"))
		{
			if (p_isConstructor)
				generateBaanSqlConstructor(p_methodName, p_queryText, p_defElement, p_layoutDefElement, p_isNestedQuery);
			else
				generateBaanSqlMethod(p_methodName, p_queryText, p_returnsIterator, p_defElement, p_managedTypeClassName, p_managedClassResultName);
		}
		else if (p_modelName.equals("QueryByDLL"))
		{
			// With the constructor flag set, a "QueryByDLL" definition produces no output at all.
			if(!p_isConstructor)
				generateQueryByDllMethod(p_methodName, p_returnsIterator, p_defElement, p_dllName, p_methodElement, p_managedTypeClassName, p_managedClassResultName);

		}
		else
		{
			// Any other model name, including a differently cased one, stops generation, because
			// the comparisons are exact.
			throw new GeneratorException("Unrecognised model name: \"" 
				+ p_modelName + "\"; cannot generate code.");
		}
	}
	
	/**
	 * Writes one public method that packs its arguments into a string array and a BusinessObject
	 * array and calls the DLL through the static spec s_bdc_<name>. The statements that build that
	 * spec and its parameter specs go into m_staticConstructor, so they run once per class in the
	 * generated static constructor and not on every call.
	 */
	private void generateBaanDllMethod(	String	p_methodName,
										boolean	p_returnsVector,
										Element p_defElement,
										String 	p_dllName, 
										Element p_methodElement,
										String	p_managedTypeClassName,
										String 	p_managedClassResultName) throws GeneratorException
	{
		println();
		println("/// <summary>");
		println("/// Function " + p_methodName + " (Function Model)");
		println("/// </summary>");
		generateQueryParametersComments(p_defElement);
		println("/// <returns>" + p_managedClassResultName + "</returns>");
		// print does not indent, so the signature line adds the current indentation itself before
		// the parameter list from generateQueryParameters.
		print(this.getIndentation() + "public " + p_managedClassResultName + " " + p_methodName + "(");
		generateQueryParameters(p_defElement);
		print(")");
		println();
		println("{");		
		IncrementIndentation();

		// Get method Element [and set [which overrides Return tag]]
		String 	methodText = DOMUtils.getTextValue(p_methodElement).trim();
		String 	primalTypeLiteral = null;	
		String 	elementsLiteral = null;
	    Element methodElementDef = frontend.getElementDef(methodText);
	    // If no element definition exists for the method text, the text itself stands in for the
	    // id name, the DCD type and the data type lookup.
	    String methodIdName = (methodElementDef != null) ? getIdName(methodElementDef) : methodText;
	    String methodDcdType = (methodElementDef != null) ? getDCDType(methodElementDef) : methodText;
	    String methodDataTypeClass = getDataType(methodElementDef, methodText, new TigerDataType());
		// Scope on <Method> picks the return description. With no Scope both literals stay null.
		// Scope "Out" gives either a quoted DCD type for a primal type, or the literal "elements"
		// for anything else. Any other value throws.
		String	scope = p_methodElement.getAttribute("Scope");
		
		if (!scope.equals(""))
		{
			if (scope.equals("Out"))
			{
				if (!TigerElement.isPrimalType(methodDataTypeClass)) 	// If not a primal type
				{
					primalTypeLiteral = null; 
					elementsLiteral = "\"elements\"";
				}
				else
				{
					primalTypeLiteral = "\"" + methodDcdType + "\"";
					elementsLiteral = null;
				}
			}
			else
			{
				throw new GeneratorException("Only Scope=\"Out\" allowed for "
						+ " <Method> " + methodText);
			}
		}
		
		// specLines become static-constructor statements; valueLines and boValueLines become
		// method-body statements. Each counter is the next free index in its array, and the
		// counter values decide the array sizes.
		Vector 		specLines = new Vector();
		int			numSpecs = 0;
		Vector 		valueLines = new Vector();
		int			numValues = 0;
		Vector 		boValueLines = new Vector();
		int			numBOValues = 0;
			
		String 		specArrayName = p_methodName + "_parameters";
		// findSiblings returns null when there is no <Element>. Then only the two empty value
		// arrays are written and no spec array is declared.
		ElementEnumeration parameterElements   = DOMUtils.findSiblings(p_defElement, "Element");
		
		if (parameterElements != null) // if one or more elements
		{
			while (parameterElements.hasMoreElements())
			{
				// Get element tag
				Element parameterElement = (Element) parameterElements.nextElement();

				// Get and check scope of element
				String parameterText = DOMUtils.getTextValue(parameterElement).trim();
		    
				// A missing Scope counts as "In". The value goes verbatim into ScopeValue.<scope>,
				// so "InOut" becomes ScopeValue.InOut.
				scope = parameterElement.getAttribute("Scope");
				if (scope.equals(""))
				{
					scope = "In";
				}		    

				// Get element names and data type from element text
			    Element parameterElementDef = frontend.getElementDef(parameterText);
			    String parameterIdName = (parameterElementDef != null) ? getIdName(parameterElementDef) : parameterText;
			    String parameterTypeName = (parameterElementDef != null) ? getTypeName(parameterElementDef) : parameterText;
			    String parameterDcdType = (parameterElementDef != null) ? getDCDType(parameterElementDef) : parameterText;
			    String parameterLength = (parameterElementDef != null) ? getLength(parameterElementDef) : "";

				String parameterDataTypeClass = getDataType(parameterElementDef, parameterText, new TigerDataType());

				if (parameterIdName.equals(""))
				{
					throw new GeneratorException("Invalid <Element> tag");
				}

				// The argument expression is picked by the parameter's C# data type class.
				// Example: a double parameter Amount becomes
				// p_Amount.ToString(System.Globalization.NumberFormatInfo.InvariantInfo), and an
				// unlisted type such as int Count becomes p_Count.ToString().
				String parmText;
				// Processing of different data type parameters
				// DateTime needs an extra converter to convert XML DateTime to BaanTimeStamp value
				// Byte array needs an extra converter to convert Base64Binary<Base64 encoded string> to byte array
				if (parameterDataTypeClass.equals("string"))
				{
					parmText = "p_" + parameterIdName;
				}
				else if (parameterDataTypeClass.equals("DateTime"))
				{
					parmText = "DateTime2String(p_" + parameterIdName + ")";
				}
				else if (parameterDataTypeClass.equals("System.Xml.XmlDocument"))
				{
					parmText = "XMLNode2String(p_" + parameterIdName + ")";
				}
				else if (parameterDataTypeClass.equals("byte[]"))
				{
					parmText = "ByteArray2String(p_" + parameterIdName + ")";
				}
				else if (parameterDataTypeClass.equals("bool"))
				{
					// A bool is sent as the string "1" or "0"; the parentheses keep the
					// conditional together inside the assignment.
					parmText = "(p_" + parameterIdName + " ? \"1\" : \"0\")";
				}
				else if (parameterDataTypeClass.equals("float") || parameterDataTypeClass.equals("double"))
				{
					// convert better with InvariantInfo to avoid locale problems (comma instead of point for
					//  decimal separator depending on locale)
					parmText = "p_" + parameterIdName + ".ToString(System.Globalization.NumberFormatInfo.InvariantInfo)";
				}
				else
				{
					parmText = "p_" + parameterIdName + ".ToString()";
				}
								
			    String parmLengthText;	
			    // Only DCD type "string" may carry a Length. It is passed as a quoted string, so
			    // Length 30 gives "30", and no Length gives the null literal.
			    if (parameterLength.equals(""))
			    {
			        parmLengthText = "null";
			    }
			    else 
			    {
			        if (!parameterDcdType.equals("string"))
			            throw new GeneratorException("Parameter '"
			                    + parameterTypeName
			                    + "' is not valid.\nLength attribute is not allowed for Datatype '"
			                    + parameterDcdType
			                    + "', only Datatype 'string' can have the Length attribute.");
			        
			        parmLengthText = "\"" + parameterLength + "\"";
			    }

			    boolean isBO;
				// A parameter whose data type class equals its own id name is treated as a
				// business object. Its value goes unconverted into the BusinessObject array, and
				// isBO is true in its spec.
				if (parameterDataTypeClass.equals(parameterIdName))
				{
					isBO = true;	
				}
				else
				{
					isBO = false;
				}
				
				String scopeExpression = "ScopeValue." + scope;
				// Out parameters get a spec but no value slot, so spec indices and value indices
				// can differ. Example: A (In, string), B (Out), C (In, business object) give specs
				// 0, 1, 2, but only parameterValues[0] = p_A and businessObjectParameterValues[0]
				// = p_C.
				if (!scope.equals("Out"))
				{
					if (parameterDataTypeClass.equals(parameterIdName))
					{
						boValueLines.addElement ( "businessObjectParameterValues[" + 
								numBOValues++ + 
								"] = p_" + parameterIdName + ";");	
					}
					else
					{
						valueLines.addElement ( "parameterValues[" + 
								numValues++ + 
								"] = " + parmText + ";");	
					}
				}
				
				// The spec keeps the parameter in document order, which matches the signature
				// order written by generateQueryParameters.
				specLines.addElement(specArrayName + "[" + numSpecs++ 
						+ "] = new BaanDllCallParameterSpec(" 
						+ isBO + ", "
						+ scopeExpression + ", "
						+ "\""+parameterTypeName+"\"" + ", "
						+ "\""+parameterDcdType+"\"" + ", "
					    + parmLengthText
						+");");
			}
				
			// The declaration goes in at index 0 only after the loop, because the array size is
			// numSpecs, which is not known before.
			specLines.insertElementAt("BaanDllCallParameterSpec[] " + specArrayName 
					+ " = new BaanDllCallParameterSpec["
					+ numSpecs + "];", 0);
		}
			
		// Both value arrays are declared even with no entries, which gives new string[0], so the
		// call below always has two array arguments.
		valueLines.insertElementAt("string[] parameterValues = new string["
				+ numValues + "];", 0);
		printVector(valueLines);
		
		boValueLines.insertElementAt("BusinessObject[] businessObjectParameterValues ="
				+ " new BusinessObject[" + numBOValues + "];", 0);
		printVector(boValueLines);
										
		// p_returnsVector decides whether the generated method returns the vector result directly
		// or wraps a single BusinessObject.
		if (p_returnsVector)
		{
			println("return baanDllCallVector(s_bdc_" + p_methodName
					+ ", parameterValues, businessObjectParameterValues);");
		}
		else
		{
			
			println("BusinessObject bo = baanDllCallBusinessObject(s_bdc_" + p_methodName
					+ ", parameterValues, businessObjectParameterValues);");
			// A null result from the call stays null instead of being wrapped in the managed
			// class.
			println("return (bo != null) ? new " + p_managedTypeClassName + "(bo) : null;");	
		}
		
		DecrementIndentation();
		println("}");		

		// With no parameters, setParameters is written with the literal null, because no spec
		// array was declared.
		if (specLines.size() == 0)	// If no specifications exist (means no parameters).
		{
			specArrayName = null;
		}

		/*
		 *  generate definition of static businessobject within class 
		 */
		println();
		generateInternalComment();
		// One static spec field per DLL method; its initializer is queued below for the static
		// constructor.
		println("private static BaanDllCallSpec s_bdc_" + p_methodName + ";");		

		m_staticConstructor.addElement("");
		// The namespace is added only for the Type.GetType string. The method body above has
		// already used the short name, which resolves inside the generated namespace.
		if (!m_nameSpace.equals(""))
		{
			p_managedTypeClassName = m_nameSpace + '.' + p_managedTypeClassName;
		}

		// The constructor statement is queued before the spec lines because they are later handed
		// to setParameters on this field.
		m_staticConstructor.addElement("s_bdc_" + p_methodName + " = new BaanDllCallSpec("
				+ "\"" + p_dllName + "\", "
				+ "\"" + methodText + "\", "
				+ primalTypeLiteral + ", "
				+ elementsLiteral + ", "
				+ "Type.GetType(\"" + p_managedTypeClassName + "\") );");
		
		// Note: If specLines.size() == 0, nothing is done.				
		for (Enumeration enumeration = specLines.elements(); enumeration.hasMoreElements(); )
			m_staticConstructor.addElement(enumeration.nextElement());
				
		// Set parameters
		m_staticConstructor.addElement("s_bdc_" + p_methodName + ".setParameters("
				+ specArrayName + ");");
	}	

	/**
	 * Writes two public methods for a BaanSQL query, both built on the static field s_bsq_<name>:
	 * a query method that returns either an iterator or a single wrapped object, and an add<Name>
	 * method that queues the query through addBaanSqlQuery. The field itself and the query text
	 * are written by finish() from the shared BaanSqlQueryDef.
	 */
	private void generateBaanSqlMethod(	String	p_queryName,
										String	p_queryText,
										boolean p_returnsIterator,
										Element p_defElement,
										String	p_managedClassQueryResultName,
										String	p_managedClassResultName) throws GeneratorException
	{
		println();
		println();

		// The definition is shared with generateBaanSqlConstructor and layout references through
		// m_bsqDefs, so it may already exist with its text and parameters.
		BaanSqlQueryDef bsqQueryDef = (BaanSqlQueryDef)m_bsqDefs.get(p_queryName);
		if (bsqQueryDef == null)
		{
			// cannot store p_queryText, because that value (and its enclosing
			//	BaanSqlQueryDef) will be null; a reference was previously made, but
			// no definition exists
			bsqQueryDef = new BaanSqlQueryDef(p_queryName);
			m_bsqDefs.put(p_queryName, bsqQueryDef);
		}
		// finish() turns this class name into the Type.GetType argument of the spec; a query that
		// never gets here keeps a null return type.
		bsqQueryDef.setReturnClassName(p_managedClassQueryResultName);

		// The iterator form returns a new <result>Iterator that wraps the query iterator; the
		// class behind it is generated later from m_Iterators.
		if (p_returnsIterator)
		{
			/*
	 		 * QUERY - ITERATOR
	 		 */				
			
			println();
			println("/// <summary>");
			println("/// Function " + p_queryName + " (Data Model)");
			println("/// </summary>");
			generateQueryParametersComments(p_defElement);
			println("/// <returns>Iterator " + p_managedClassQueryResultName + p_managedClassResultName 
	                + " for " + p_managedClassQueryResultName + "</returns>");
			
			print(getIndentation() + "public " + p_managedClassQueryResultName
					+ p_managedClassResultName + " " 
					+ p_queryName + "(");
			
			generateQueryParameters(p_defElement);
			
			print(")");
			println();
	
			println("{");		// start method
		
			// Indentation is not raised for these bodies, so each body line carries its own
			// leading tab, both here and from generateSqlConvertParameters.
			generateSqlConvertParameters(p_defElement);
								
			println("\treturn new " + p_managedClassQueryResultName + "Iterator" 
					+ "(baanSqlQueryIterator"
					+ "(s_bsq_" + p_queryName
					+ ", parameterValues));");
	 	    
			// Recorded so that finish() writes the matching <result>Iterator class.
			m_Iterators.addElement(p_managedClassQueryResultName);			
		}
		else
		{
			/*
			 * QUERY - 1 OBJECT
			 */		
			
			println();
			println("/// <summary>");
			println("/// Function " + p_queryName + " (Data Model)");
			println("/// </summary>");
			generateQueryParametersComments(p_defElement);
			println("/// <returns>" + p_managedClassQueryResultName + p_managedClassResultName 
	                + "</returns>");

			// The single-object form declares p_managedClassResultName as its return type but
			// builds the query result class from the BusinessObject.
			print(getIndentation() + "public " + p_managedClassResultName + " " 
					+ p_queryName + "(");
			
			generateQueryParameters(p_defElement);
			
			print(")");
			println();
	
			println("{");		// start method
			generateSqlConvertParameters(p_defElement);
					
			println("\tBusinessObject bo = baanSqlQueryBusinessObject(s_bsq_" + p_queryName
					+ ", parameterValues);");
			println("\treturn (bo != null) ? new " + p_managedClassQueryResultName + "(bo) : null;");	
		}

		println("}");
		println();
		
		
		/*
		 * Add Query Model
		 */
		
		println("/// <summary>");
		println("/// Function add" + capitalise(p_queryName) + " (Data Model, Parameter array functionality)");
		println("/// </summary>");
		generateQueryParametersComments(p_defElement);

		// The add method takes the same parameters as the query method and its name is "add"
		// followed by capitalise(p_queryName).
		print(getIndentation() + "public void " + "add" + capitalise(p_queryName) + "(");
		
		generateQueryParameters(p_defElement);
		
		print(")");
		println();

		println("{");		// start method
	
		generateSqlConvertParameters(p_defElement);
		
		println("\taddBaanSqlQuery(s_bsq_" + p_queryName
				+ ", parameterValues);");
		println("}");
	}
	
	/**
	 * Records a BaanSQL query definition for finish() and writes no code: the query text, its In
	 * parameters and a tree of layout definitions built from <LayoutDef>/<Layout>. Queries named
	 * by a layout's Query attribute get placeholder definitions in m_bsqDefs, so finish() can
	 * point sub layouts at their s_bsq_ fields. At the end it checks the query text for
	 * client-side '$' parameters.
	 */
	private void generateBaanSqlConstructor(	String	p_queryName, 
	                                            String	p_queryText, 
	                                            Element p_defElement,
	                                            Element p_layoutDefElement,
	                                            boolean	p_isNestedQuery) throws GeneratorException
	{
		BaanSqlQueryDef bsqQueryDef = (BaanSqlQueryDef)m_bsqDefs.get(p_queryName);
		// A definition created earlier by a query method or a layout reference has no text yet, so
		// here the text is filled in and not replaced by a new object.
		if (bsqQueryDef == null)
		{
			bsqQueryDef = new BaanSqlQueryDef(p_queryName, p_queryText);
			m_bsqDefs.put(p_queryName, bsqQueryDef);
		}
		else
		{
			bsqQueryDef.setQueryText(p_queryText);
		}


		// Add parameters and parameter types to parameter spec array
		ElementEnumeration parameterElements	= DOMUtils.findSiblings(p_defElement, "Element");			
		if(parameterElements!=null) // if elements available
		{
			while (parameterElements.hasMoreElements())
			{
				// Extract element
				Element parameterElement = (Element) parameterElements.nextElement();

				String	parameterText = DOMUtils.getTextValue(parameterElement).trim();
				// Here the raw element text must itself be a valid identifier, which the method
				// generators do not check.
				m_dotnetGen.checkValidIdentifier(parameterText);

				String	scope = parameterElement.getAttribute("Scope");

				Element parameterElementDef = frontend.getElementDef(parameterText);
			    String parameterIdName = (parameterElementDef != null) ? getIdName(parameterElementDef) : parameterText;
			    String parameterTypeName = (parameterElementDef != null) ? getTypeName(parameterElementDef) : parameterText;
			    String parameterDcdType = (parameterElementDef != null) ? getDCDType(parameterElementDef) : parameterText;
			    // A missing definition or an empty related column ends up as null in the parameter
			    // spec.
			    String parameterRelatedColumn = (parameterElementDef != null) ? getRelatedColumn(parameterElementDef) : "";

				if (parameterIdName.equals(""))
				{
					throw new GeneratorException("Invalid <Element> tag");
				}

				// Only In parameters exist for a BaanSQL query definition; a missing Scope counts
				// as In, and any other value stops generation.
				if (scope.equals("") || scope.equals("In"))
				{
					if(parameterRelatedColumn.equals(""))
					  	bsqQueryDef.addParameter(parameterTypeName, parameterDcdType, null);
					else
					    bsqQueryDef.addParameter(parameterTypeName, parameterDcdType, parameterRelatedColumn);
				}
				else
				{
					throw new GeneratorException("Illegal Scope=\"" + scope + "\" for parameter '"
											+ parameterIdName
											+ "' in BaanSQL <QueryDef>;"
											+ " Only Scope=\"In\" is allowed which is also the default."
											);
				}
			}
		}

		// process layout definition element
		if (p_layoutDefElement != null)	// If exists
		{
			checkAttributes(p_layoutDefElement, null); // Check if LayoutDef containts only allowed attributes

			// The <Layout> tree is walked without recursion, using three stacks:
			//		layoutElements (current <Layout> per level), layoutOwners (owning <LayoutDef>
			//		per level) and layoutDefStack (generator layout def per level).
			// siblingStep tells which step the loop is at:
			//		0: process the current <Layout> and step into its <LayoutDef>
			//		1: move on to the next sibling, or step up when there is none
			// Each query definition is processed only once, and walked <LayoutDef> elements are
			//		kept to detect circular references from layout to query and back again.
			Hashtable processedQueries = new Hashtable();	// key=query id name
			// <LayoutDef> elements already walked as owners; a later <Layout> that names one is
			// recorded but not entered, which ends circular layout references.
			Hashtable processedLayoutElements = new Hashtable(); // key=layout def element
			// The root query is marked first, so a layout that names it again does not ask for it
			// to be processed a second time.
			processedQueries.put(p_queryName, p_queryName);
			
			// The root layout def is built with false for isAlias; sub layouts use that slot for
			// whether a constructor is appended.
			BaanSqlQueryLayoutDef rootLayoutDef = bsqQueryDef.addLayout(getTypeName(p_layoutDefElement), false);
			// Throws on any child of <LayoutDef> that is neither a <Layout> element, text nor a
			// comment; null means an empty <LayoutDef> and no walk.
			Element firstLayout = findNextValidLayoutChild(p_layoutDefElement.getFirstChild(), p_layoutDefElement);
			if (firstLayout != null)	// If exists
			{
				// Starts at 0 so the first pass processes firstLayout itself and not its sibling.
				int siblingStep = 0;
				
				Stack layoutElements = new Stack();
				Stack layoutOwners = new Stack();
				Stack layoutDefStack = new Stack();
			
				// At the top of each loop pass the three stacks have equal depth: stepping in
				// pushes one on each, and stepping up pops one from each after the Layout itself
				// has been popped.
				layoutDefStack.push(rootLayoutDef);
				layoutElements.push(firstLayout);	// making sure the above element is not null saves us from checking layoutElements.peek()!=null
				layoutOwners.push(p_layoutDefElement);
				
				while( !layoutElements.empty() )
				{
					// The peeked element is never null, because only non-null results of
					// findNextValidLayoutChild are pushed.
					Element currentLayout = (Element)layoutElements.peek(); // make sure this element is not null, pushed on stack earlier (just above)
					Element ownerLayoutElement = (Element)layoutOwners.peek();
					BaanSqlQueryLayoutDef currentLayoutDef = (BaanSqlQueryLayoutDef)layoutDefStack.peek();
					
					if(siblingStep==0)
					{
						// processFirstChild()
						processedLayoutElements.put(ownerLayoutElement, ownerLayoutElement);

						checkAttributes(currentLayout, null); // Check which attributes are allowed for <Layout> (None!)
						String layoutText = DOMUtils.getTextValue(currentLayout).trim();
						String reference = currentLayout.getAttribute("Reference");
						// Reference accepts only "True", "False" or nothing, and only "True" marks
						// the sub layout as a reference.
						if (reference.equals("True") || reference.equals("False") || reference.equals(""))
						{
							// ok
						}
						else
						{
							throw new GeneratorException("Illegal attribute: Reference=\"" + reference + "\""
									+ " in <Layout>"
									+ layoutText + "</Layout>"
									+ " in " + " <LayoutDef Type=\"" + getTypeName(ownerLayoutElement) + "\">"
									+ ". Expected Reference=\"True\" or Reference=\"False\"");
						}
							
						
						// The <Layout> text names a <LayoutDef>; an unknown name stops generation
						// with the owning LayoutDef's type in the message.
						Element layoutDefElement = frontend.getLayoutDef(layoutText);

						if (layoutDefElement == null)
						{
							throw new GeneratorException("Reference to unknown <Layout>"
									+ layoutText + "</Layout>"
									+ " in " + " <LayoutDef Type=\"" + getTypeName(ownerLayoutElement) + "\">"
									);
						}
						
						boolean isReference = reference.equals("True");
						// A non-empty related column on the referenced layout def sets the
						// shouldAppendConstructor flag of both the new layout def and its sub
						// layout entry.
						boolean shouldAppendConstructor = !getRelatedColumn(layoutDefElement).equals("");
						
						// check for subquery
						String subQueryName = currentLayout.getAttribute("Query").trim();
						// An empty or blank Query attribute means this layout has no sub query.
						if (subQueryName.equals(""))
						{
							subQueryName = null;
						}

						String idName = getIdName(layoutDefElement);// used for error message below
						String typeName = getTypeName(layoutDefElement);
	
						checkAttributes(layoutDefElement, null);
	
						boolean shouldProcessQueryDef = false;
						if(subQueryName != null)
						{
							// A named sub query must exist in the frontend. It is registered with
							// the frontend if the frontend has not seen it yet, and then marked
							// through setQueryDef.
							Element queryDefElement = frontend.getQueryDef(subQueryName);
							
							if(queryDefElement==null)
							{
								throw new GeneratorException("Reference to unknown 'Query=" + subQueryName + "'"
										+ " in " + " <Layout>" + idName + "</Layout>"
										);
							}
							
							// process query... if necessary
							if( frontend.getQueryDef(queryDefElement) == null )
							{
								frontend.putQueryDef(queryDefElement);
							}
							idName = getIdName(queryDefElement);
							frontend.setQueryDef(idName, 1);

							// should process queryDef (find layout Elements)
							shouldProcessQueryDef = processedQueries.get(subQueryName)==null;
							if(shouldProcessQueryDef)
								processedQueries.put(subQueryName, subQueryName);
						}
						
						// Example: LayoutDef A holds Layout B, and B holds Layout A. Processing
						// A's first child records A. B is not yet recorded, so the walk steps into
						// it and records it. B's Layout for A then finds A recorded, adds it with
						// shouldProcessLayoutDef false and does not enter it.
						boolean shouldProcessLayoutDef = processedLayoutElements.get(layoutDefElement)==null;

						// Only a reference to the sub query is kept here.
						BaanSqlQueryDef queryDefObject = null;
						if (subQueryName == null)
						{
							queryDefObject = null;
						}
						else
						{
							// A placeholder without text is created for a sub query not seen yet.
							// Its own constructor call later fills in the same object, which keeps
							// the s_bsq_ reference written by finish() valid.
							queryDefObject = (BaanSqlQueryDef)m_bsqDefs.get(subQueryName);
							if (queryDefObject == null)
							{
								queryDefObject = new BaanSqlQueryDef(subQueryName);
								m_bsqDefs.put(subQueryName, queryDefObject);
							}
						}
						
						// A fresh layout def is made for each <Layout>, even a repeated one, so
						// the result is a tree; a def that is not entered keeps no children.
						BaanSqlQueryLayoutDef subLayoutDef = new BaanSqlQueryLayoutDef(typeName, shouldAppendConstructor);
						currentLayoutDef.addSubLayout(subLayoutDef, isReference, queryDefObject, shouldProcessQueryDef, shouldProcessLayoutDef);

						// Children are walked only for a layout def not yet walked. An empty one
						// falls through to the sibling step like a leaf.
						if(shouldProcessLayoutDef)
						{
							Element firstChild = findNextValidLayoutChild(layoutDefElement.getFirstChild(), layoutDefElement);
							if(firstChild != null )
							{
								// push to step into first Child
								layoutElements.push(firstChild);
								layoutOwners.push(layoutDefElement);
								layoutDefStack.push(subLayoutDef);
								continue;	// fast-forward to next loop iteration, will take care of "firstChild" node
							}
						}
						// Nothing to step into, so the same pass goes straight on to the sibling
						// step for this Layout.
						siblingStep = 1;
					}
					
					if(siblingStep != 0)
					{
						// processNextSibling()
						layoutElements.pop();	// currentLayout == top-of-stack 
						// The next sibling is searched from the current Layout's node, skipping
						// text and comments, within the same owner.
						Element sibling = findNextValidLayoutChild(currentLayout.getNextSibling(), ownerLayoutElement);
						if(sibling != null)
						{
							// A found sibling resets the step to 0, so the next pass processes it.
							// When there is none, siblingStep stays 1 and the next pass moves the
							// parent Layout on to its own sibling.
							siblingStep = 0;
							layoutElements.push( sibling );	// process next node
						}
						else // parent has no more children, step up
						{
							// stack up!
							layoutOwners.pop();	// == ownerLayoutElement
							// The definition and layout tree are already stored in m_bsqDefs
							// before the check below can throw.
							layoutDefStack.pop();
						}
					}
				}
			}
		}
		
		// A query text that contains '$' is accepted only when p_isNestedQuery is true; otherwise
		// generation stops here.
		if( p_isNestedQuery == false &&	p_queryText.indexOf('$') != -1 )
		{
			throw new GeneratorException("Use of Client Side Query Parameters "
					+ "(" + '$' + "param) not allowed in nested Query"
					+ " <QueryDef Type=\""
					+ p_queryName
					+ "\" Nested=\"True\">" 
					);
		}
	}
	
	/**
	 * Writes a public method that calls a DLL-backed query through the static spec s_qbd_<name>.
	 * It returns either a new <type>Iterator or a single wrapped object. Argument packing and the
	 * queued static-constructor statements follow the same pattern as generateBaanDllMethod, with
	 * QueryByDllParameterSpec entries and a spec that also carries the method name.
	 */
	private void generateQueryByDllMethod(	String	p_methodName,
											boolean	p_returnsIterator,
											Element p_defElement,
											String 	p_dllName, 
											Element p_methodElement,
											String	p_managedTypeClassName,
											String 	p_managedClassResultName) throws GeneratorException
	{
		println("");
		println("");

		if (p_returnsIterator)
		{
			/*
	 		 * QUERY - ITERATOR
	 		 */				
			
			println("/// <summary>");
			println("/// Function " + p_methodName + " (QueryByDLL Model)");
			println("/// </summary>");
			generateQueryParametersComments(p_defElement);
			println("/// <returns>Iterator " + p_managedTypeClassName + p_managedClassResultName 
	                + " for " + p_managedTypeClassName + "</returns>");
			
			print(getIndentation() + "public " + p_managedTypeClassName
					+ p_managedClassResultName + " " 
					+ p_methodName + "(");
			
			generateQueryParameters(p_defElement);
	
			print(")");
			println();
	    
			println("{");		// start method
		}
		else
		{
			/*
			 * QUERY - 1 OBJECT
			 */		
			println("/// <summary>");
			println("/// Function " + p_methodName + " (QueryByDLL Model)");
			println("/// </summary>");
			generateQueryParametersComments(p_defElement);
			println("/// <returns>" + p_managedClassResultName 
	                + "</returns>");

			print(getIndentation() + "public " + p_managedClassResultName + " " 
					+ p_methodName + "(");
		    
			generateQueryParameters(p_defElement);
			
			print(")");
			println();
			
			println("{");		// start method			
		}
		
		// Unlike the BaanSQL methods, this body is indented through the indentation level and not
		// through leading tabs.
		IncrementIndentation();
		
		// Get method Element
		String 	methodText = DOMUtils.getTextValue(p_methodElement).trim();
		String 	primalTypeLiteral = null;	
		String 	elementsLiteral = null;
	    Element methodElementDef = frontend.getElementDef(methodText);
	    String methodIdName = (methodElementDef != null) ? getIdName(methodElementDef) : methodText;
	    String methodDcdType = (methodElementDef != null) ? getDCDType(methodElementDef) : methodText;
	    String methodDataTypeClass = getDataType(methodElementDef, methodText, new TigerDataType());
		// Same rules as the BaanDLL path: no Scope leaves both return literals null, "Out" picks a
		// primal DCD type or "elements", and anything else throws.
		String	scope = p_methodElement.getAttribute("Scope");
		
		if (!scope.equals(""))
		{
			if (scope.equals("Out"))
			{
				if (!TigerElement.isPrimalType(methodDataTypeClass)) 	// If not a primal type
				{
					primalTypeLiteral = null; 
					elementsLiteral = "\"elements\"";
				}
				else
				{
					primalTypeLiteral = "\"" + methodDcdType + "\"";
					elementsLiteral = null;
				}
			}
			else
			{
				throw new GeneratorException("Only Scope=\"Out\" allowed for "
						+ " <Method> " + methodText);
			}
		}
		
		Vector 		specLines = new Vector();
		int			numSpecs = 0;
		Vector 		valueLines = new Vector();
		int			numValues = 0;
		Vector 		boValueLines = new Vector();
		int			numBOValues = 0;
			
		String 		specArrayName = p_methodName + "_parameters";
		ElementEnumeration parameterElements   = DOMUtils.findSiblings(p_defElement, "Element");
		
		if (parameterElements != null) // if one or more elements
		{
			while (parameterElements.hasMoreElements())
			{
				// Get element tag
				Element parameterElement = (Element) parameterElements.nextElement();

				// Get and check scope of element
				String parameterText = DOMUtils.getTextValue(parameterElement).trim();
		    
				scope = parameterElement.getAttribute("Scope");
				if (scope.equals(""))
				{
					scope = "In";
				}

				// Get element name and data type from element definition
			    Element parameterElementDef = frontend.getElementDef(parameterText);
			    String parameterIdName = (parameterElementDef != null) ? getIdName(parameterElementDef) : parameterText;
			    String parameterTypeName = (parameterElementDef != null) ? getTypeName(parameterElementDef) : parameterText;
			    String parameterDcdType = (parameterElementDef != null) ? getDCDType(parameterElementDef) : parameterText;
			    String parameterLength = (parameterElementDef != null) ? getLength(parameterElementDef) : "";

				String parameterDataTypeClass = getDataType(parameterElementDef, parameterText, new TigerDataType());

				if (parameterIdName.equals(""))
				{
					throw new GeneratorException("Invalid <Element> tag");
				}

				String parmText;
				// Processing of different data type parameters
				// DateTime needs an extra converter to convert local (BAAN server timezone) timezone format to BaanTimeStamp value
				// Byte array needs an extra converter to convert Base64Binary<Base64 encoded string> to byte array
				if (parameterDataTypeClass.equals("string"))
				{
					parmText = "p_" + parameterIdName;
				}
				else if (parameterDataTypeClass.equals("DateTime"))
				{
					parmText = "DateTime2String(p_" + parameterIdName + ")";
				}
				else if (parameterDataTypeClass.equals("byte[]"))
				{
					parmText = "ByteArray2String(p_" + parameterIdName + ")";
				}
				else if (parameterDataTypeClass.equals("System.Xml.XmlDocument"))
				{
					parmText = "XMLNode2String(p_" + parameterIdName + ")";
				}
				else if (parameterDataTypeClass.equals("bool"))
				{
					parmText = "(p_" + parameterIdName + " ? \"1\" : \"0\")";
				}
				else if (parameterDataTypeClass.equals("float") || parameterDataTypeClass.equals("double"))
				{
					// convert better with InvariantInfo to avoid locale problems (comma instead of point for
					//  decimal separator dependent on locale)
					parmText = "p_" + parameterIdName + ".ToString(System.Globalization.NumberFormatInfo.InvariantInfo)";
				}
				else
				{
					parmText = "p_" + parameterIdName + ".ToString()";
				}
								
			    String parmLengthText;	
			    if (parameterLength.equals(""))
			    {
			        parmLengthText = "null";
			    }
			    else 
			    {
			        if (!parameterDcdType.equals("string"))
			            throw new GeneratorException("Parameter '"
			                    + parameterTypeName
			                    + "' is not valid.\nLength attribute is not allowed for Datatype '"
			                    + parameterDcdType
			                    + "', only Datatype 'string' can have the Length attribute.");
			        
			        parmLengthText = "\"" + parameterLength + "\"";
			    }

			    boolean isBO;
				if (parameterDataTypeClass.equals(parameterIdName))
				{
					isBO = true;	
				}
				else
				{
					isBO = false;
				}
				
				String scopeExpression = "ScopeValue." + scope;
				if (!scope.equals("Out"))
				{
					if (parameterDataTypeClass.equals(parameterIdName))
					{
						boValueLines.addElement ( "businessObjectParameterValues[" + 
								numBOValues++ + 
								"] = p_" + parameterIdName + ";");	
					}
					else
					{
						valueLines.addElement ( "parameterValues[" + 
								numValues++ + 
								"] = " + parmText + ";");	
					}
				}
				
				specLines.addElement(specArrayName + "[" + numSpecs++ 
						+ "] = new QueryByDllParameterSpec(" 
						+ isBO + ", "
						+ scopeExpression + ", "
						+ "\""+parameterTypeName+"\"" + ", "
						+ "\""+parameterDcdType+"\"" + ", "
					    + parmLengthText
							+");");
			}
				
			specLines.insertElementAt("QueryByDllParameterSpec[] " + specArrayName 
					+ " = new QueryByDllParameterSpec["
					+ numSpecs + "];", 0);
		}
			
		valueLines.insertElementAt("string[] parameterValues = new string["
				+ numValues + "];", 0);
		printVector(valueLines);
		
		boValueLines.insertElementAt("BusinessObject[] businessObjectParameterValues ="
				+ " new BusinessObject[" + numBOValues + "];", 0);
		printVector(boValueLines);
										
		// The iterator form also records the managed class in m_Iterators, so finish() writes its
		// iterator class.
		if (p_returnsIterator)
		{
			println("return new " + p_managedTypeClassName + "Iterator" 
					+ "(queryByDllIterator"
					+ "(s_qbd_" + p_methodName
					+ ", parameterValues, businessObjectParameterValues));");
			
			m_Iterators.addElement(p_managedTypeClassName);
		}
		else
		{
			println("BusinessObject bo = queryByDllBusinessObject(s_qbd_" + p_methodName
					+ ", parameterValues, businessObjectParameterValues);");
			println("return (bo != null) ? new " + p_managedTypeClassName + "(bo) : null;");	
		}
		
		DecrementIndentation();
		println("}");		

		// No parameters means setParameters receives the null literal in the generated code.
		if (specLines.size() == 0)	// If no specifications exist (means no parameters).
		{
			specArrayName = null;
		}

		/*
		 *  generate definition of static businessobject within class 
		 */
		println();
		// This field is written without the internal summary comment that the BaanDLL field gets.
		println("private static QueryByDllSpec s_qbd_" + p_methodName + ";");		

		m_staticConstructor.addElement("");
		if (!m_nameSpace.equals(""))
		{
			p_managedTypeClassName = m_nameSpace + '.' + p_managedTypeClassName;
		}

		// The first constructor argument is the method name, followed by the DLL name, the method
		// text, the two return literals and the managed type.
		m_staticConstructor.addElement("s_qbd_" + p_methodName + " = new QueryByDllSpec("
				+ "\"" + p_methodName + "\", "
				+ "\"" + p_dllName + "\", "
				+ "\"" + methodText + "\", "
				+ primalTypeLiteral + ", "
				+ elementsLiteral + ", "
				+ "Type.GetType(\"" + p_managedTypeClassName + "\") );");
		
		// Note: If specLines.size() == 0, nothing is done.				
		for (Enumeration enumeration = specLines.elements(); enumeration.hasMoreElements(); )
			m_staticConstructor.addElement(enumeration.nextElement());
				
		// Set parameters
		m_staticConstructor.addElement("s_qbd_" + p_methodName + ".setParameters("
				+ specArrayName + ");");
	}
	
	/**
	 * Writes the static array of business object types and an override of getBusinessObjectTypes()
	 * that first calls initializeClass() on every class and then returns that array. Both loops go
	 * over the values of the same table, and each name is prefixed with the namespace when there
	 * is one.
	 */
	public void initializeRegistry(Hashtable p_businessObjectClasses, Vector p_methodElementsDefs)  
	{
		println();
		generateInternalComment();
		println("private static Type[] s_businessObjectTypes =");
		println("{");		// start businessObjectTypes array
		IncrementIndentation();

		// Example: with namespace "Shop" and the classes Order and Line, this writes
		// Type.GetType("Shop.Order"), and then Type.GetType("Shop.Line") with no comma after the
		// last entry.
		for(Enumeration enumeration = p_businessObjectClasses.elements(); enumeration.hasMoreElements();)
		{ 
			String className = (String)enumeration.nextElement();
			if (!m_nameSpace.equals(""))
			{
				className = m_nameSpace + '.' + className;
			}

			String t = "Type.GetType(\"" + className + "\")";
			// hasMoreElements() after taking an entry tells whether another follows, so only the
			// last entry has no trailing comma.
			if (enumeration.hasMoreElements()) 
				t += ",";
			println(t);
		}
				
		DecrementIndentation();
		println("};");	// end businessObjectTypes array

		println();
		generateInternalComment();
		println("protected override Type[] getBusinessObjectTypes()");
		println("{");		// start getBusinessObjectTypes method
		IncrementIndentation();

		for(Enumeration enumeration = p_businessObjectClasses.elements(); enumeration.hasMoreElements();)
		{ 
			String className = (String)enumeration.nextElement();
			if (!m_nameSpace.equals(""))
			{
				className = m_nameSpace + '.' + className;
			}

			// initializeClass() runs on each class every time getBusinessObjectTypes() is called.
			println(className	
					+ ".initializeClass();");			
		}
			
		println("return s_businessObjectTypes;");
		
		DecrementIndentation();
		println("}");		// end getBusinessObjectTypes method
	}

	
	/**
	 * Escape quotes and backslashes for a string literal in the generated code.
	 */
	private String toStringLiteral(String p_text)
	{
		// Builds a quoted C# string literal character by character. The escape and the character
		// are appended together before the split test, so a split never falls between a backslash
		// and the character it escapes.
		StringBuffer buf = new StringBuffer();
		
		buf.append(s_QUOTE);
		for (int c=0; c<p_text.length(); c++)
		{
			char ch = p_text.charAt(c);
			
			// A backslash is placed in front of each quote and each backslash.
			if (ch == s_QUOTE || ch == s_SLASH)
				buf.append(s_SLASH);
			buf.append(ch);
				
			// split extremely long strings into concatenated parts
			//  of at most MAX_LINE_LEN characters.
			if ((c + 1) % MAX_LINE_LEN == 0 && c < p_text.length() - 10)	
			{											
				// The split counts input characters and happens only if more than ten follow.
				// Example: for 2050 characters, c = 1023 splits after 1024 characters, but c =
				// 2047 does not, because only two characters remain.
				buf.append("\" +\n\t\t\t\"");		
			}											
		}
		buf.append(s_QUOTE);
		
		return buf.toString();
	}

	/**
	 * Write the static members and the static constructor, close the class file
	 * and generate the iterator classes.
	 */
	public void finish() throws GeneratorException
	{	
		// The output order matters. Field declarations come first. Then the static constructor
		// builds every s_bsq_ spec, then wires the sub layouts, which refer to other s_bsq_ fields
		// and so need them all assigned, and then adds the queued DLL statements. Finally the
		// braces and file are closed, and the iterator files are written.
		println();
		println();
		
		/*
	 	 * Generate BaanSqlQueryDef definitions
	 	 */
		
		for (Enumeration enumeration = m_bsqDefs.keys(); enumeration.hasMoreElements();)
		{
			// One BaanSqlQuerySpec field for each query in m_bsqDefs, including queries known only
			// from a layout's Query reference.
			BaanSqlQueryDef def = (BaanSqlQueryDef)m_bsqDefs.get(enumeration.nextElement());
			
			generateInternalComment();
			println("private static BaanSqlQuerySpec s_bsq_" + def.idName + ";");		
		}

		/*
	 	 * Create static constructor function
	 	 */

		println();
		println("// static constructor to initialize static members");
		generateInternalComment();
		// The C# static constructor runs once before the class is first used, so the specs built
		// here are shared by every manager instance.
		println("static " + m_idName + "()");
		println("{");
		IncrementIndentation();
		
		// Each temporary variable is declared on its first use only, because C# allows one
		// declaration per name in the constructor body.
		boolean bsqParametersTmpDeclared = false;
		boolean bsqLayoutTmpDeclared = false;
		
		for (Enumeration enumeration = m_bsqDefs.keys(); enumeration.hasMoreElements();)
		{
			BaanSqlQueryDef def = (BaanSqlQueryDef)m_bsqDefs.get(enumeration.nextElement());
			String returnClassNameExpression;
			// A query that never got a query method has no return class and gets null.
			if (def.returnType == null)
				returnClassNameExpression = "null";
			else if (!m_nameSpace.equals(""))
				returnClassNameExpression = "Type.GetType(\"" + m_nameSpace + '.' + def.returnType + "\")";
			else
				returnClassNameExpression = "Type.GetType(\"" + def.returnType + "\")";
			
			
			// bsqLayoutTmp is declared while the first definition is handled, so it exists for the
			// sub layout code further down, which only runs when some definition exists.
			if (!bsqLayoutTmpDeclared)
			{
				println("BaanSqlQueryLayoutSpec bsqLayoutTmp;");
				bsqLayoutTmpDeclared = true;
			}
			// Each spec gets its own layout object; a query without a <LayoutDef> gets a null
			// layout.
			if (def.layoutDef == null)
			{
				println("bsqLayoutTmp = null;");
			}
			else
			{
				println("bsqLayoutTmp = new BaanSqlQueryLayoutSpec(\"" 
						+ def.layoutDef.typeName + "\", "
						+ def.layoutDef.isAlias + 
						");");
			}
			
			// The spec takes the escaped query text, the query id and the layout and return type
			// just prepared.
			println("s_bsq_" + def.idName + " = new BaanSqlQuerySpec("
					+ toStringLiteral(def.queryText)
					+ ",\n\t\t\t\""
					+ def.idName
					+ "\", bsqLayoutTmp, "
					+ returnClassNameExpression
					+ ");"
					);

			BaanSqlQueryParameterDef parameterDefs[] = def.getParameters();
			// Queries without parameters get no setParameters call; the parameter array variable
			// is declared on the first query that has parameters.
			if (!(parameterDefs.length == 0))
			{
				if (!bsqParametersTmpDeclared)
				{
					println("BaanSqlQueryParameterSpec[] bsqParametersTmp;");
					bsqParametersTmpDeclared = true;
				}
				// The temporary array is reused for each query; every spec receives its own array
				// instance.
				println("bsqParametersTmp = new BaanSqlQueryParameterSpec["
						+ parameterDefs.length + "];");
				for (int i = 0; i < parameterDefs.length; ++i)
				{
					BaanSqlQueryParameterDef parameterDef = parameterDefs[i];

					println("bsqParametersTmp[" + i + "] = new BaanSqlQueryParameterSpec("
							+ "\"" + parameterDef.typeName + "\", "
							+ "\"" + parameterDef.dcdType + "\", "
							+ (parameterDef.relatedColumn==null ? "null" : "\"" + parameterDef.relatedColumn + "\"")
							+ ");"
							);
				}
				
				println("s_bsq_" + def.idName + ".setParameters(bsqParametersTmp);");
			}
			println();
		}

		// set the layout defs for all the known queries
		for (Enumeration enumeration = m_bsqDefs.keys(); enumeration.hasMoreElements();)
		{
			// Runs after every s_bsq_ field has been assigned, because the sub layout specs
			// written here refer to other queries' fields by name.
			BaanSqlQueryDef def = (BaanSqlQueryDef)m_bsqDefs.get(enumeration.nextElement());
			if (def.layoutDef != null)
			{
				BaanSqlQuerySubLayoutDef subLayoutDefs[] = def.layoutDef.getSubLayouts();
				String arrayName = "bsqsl_" + def.idName;
				// Writes the nested arrays bsqsl_<id>, bsqsl_<id>_0 and so on, and reuses
				// bsqLayoutTmp declared in the first loop.
				generateAddSubLayouts(arrayName, subLayoutDefs);
				
				// The top-level sub layouts are attached to the layout spec already stored on this
				// query's spec.
				println("s_bsq_" + def.idName + ".layoutDef.setSubLayouts(" + arrayName + ");");
				println();
			}
		}
		
		// Add all remaining code generated prior to static constructor (for method paramater declaration)
		printVector(m_staticConstructor);
		
		DecrementIndentation();
		println("}");
		
		// and finally exit the class scope
		DecrementIndentation();
				
		// Closes the class opened in initialize(); the namespace brace follows only when a
		// namespace was opened.
		println("}");
		
		if (!m_nameSpace.equals(""))
		{
			DecrementIndentation();	// For namespace curly brackets
			println("}");		// end namespace
		}

		// The manager file is closed before the iterator files are created. A GeneratorException
		// from any iterator stops the remaining iterators and goes to the caller.
		closeOutputFile();
 			   			
		// Each iterator gets its own file, created, written and closed in turn from the manager's
		// source element and frontend.
		try
		{
			for (int i=0; i<m_Iterators.size(); ++i)
			{
				String className = (String) m_Iterators.elementAt(i);

				TigerIterator iterator = new TigerIterator(className, m_sourceElement, m_frontend);
				iterator.createFile();
				iterator.generateIterator();
				iterator.closeFile();
			}
		}
		catch (GeneratorException g)
		{
			throw g;
		}
	}
	
	/**
	 * Close output file, delete partially written file.
	 */
	public void abort()	throws GeneratorException
	{
		// Closes the output file before DotnetGen deletes it, so no partial manager file is left
		// behind.
		closeOutputFile();
		m_dotnetGen.deleteFile();
	}

    /**
     * Recursively writes one C# array of sub layout specs for a layout def and its nested sub
     * layouts. Array names nest by index: bsqsl_Q holds the top level, bsqsl_Q_0 the children of
     * entry 0, and bsqsl_Q_0_1 the children of that entry's entry 1. The depth is finite because
     * the layout walk builds a tree and leaves repeated layouts without children.
     */
    private void generateAddSubLayouts( String p_bsqsl_arrayName, BaanSqlQuerySubLayoutDef[] p_subLayouts )
    {
        int nSubLayouts = p_subLayouts.length;
        println("BaanSqlQuerySubLayoutSpec[] " + p_bsqsl_arrayName
            + " = new BaanSqlQuerySubLayoutSpec[" + nSubLayouts + "];");

        for(int i=0; i<nSubLayouts; ++i)
        {
			BaanSqlQuerySubLayoutDef subLayout = p_subLayouts[i];
			BaanSqlQueryLayoutDef subLayoutDef = subLayout.layoutDef;
			// bsqLayoutTmp is overwritten for every entry and holds this entry's layout only until
			// the next statement stores it in the array.
			println("bsqLayoutTmp = new BaanSqlQueryLayoutSpec(\"" 
					+ subLayoutDef.typeName + "\", "
					+ subLayoutDef.isAlias + 
					");");

			
            // A sub query is referenced through its static field s_bsq_<id>, which the earlier
            // loop in finish() has already assigned.
            println( p_bsqsl_arrayName + "[" + i + "] = new BaanSqlQuerySubLayoutSpec("
                + "bsqLayoutTmp, "
                + subLayout.isReference + ", "
                + (subLayout.queryDef == null ? "null" : "s_bsq_"+subLayout.queryDef.idName) + ", "
                + subLayout.shouldAppendConstructor + ", "
                + subLayout.shouldProcessLayoutDef
                + ");");  
            
            // Nested sub layouts are written after this entry. The attach statement refers to the
            // parent through its array slot, because the recursion has reused bsqLayoutTmp.
            BaanSqlQuerySubLayoutDef[] subSubLayoutDefs = subLayoutDef.getSubLayouts();
            if(subSubLayoutDefs.length != 0)
            {
                String subArrayName = p_bsqsl_arrayName + '_' + i;
                generateAddSubLayouts(subArrayName, subSubLayoutDefs);
                
                // attach the nested sub layouts
                println( p_bsqsl_arrayName + "[" + i + "].layoutDef.setSubLayouts(" + subArrayName + ");");
            }
        }
    }

	// finds the next valid layout tag Element in the tree (skipping comments even)... p_parentLayoutDef is for error reporting
	private Element findNextValidLayoutChild(Node p_firstChild, Element p_parentLayoutDef) throws GeneratorException
	{
		// Returns the first <Layout> element from p_firstChild onward, skipping text and comment
		// nodes. It throws on an element with another tag or on any other node type, and returns
		// null when the siblings run out.
		for( Node currentNode = p_firstChild; currentNode!=null; currentNode = currentNode.getNextSibling())
		{
			short nodeType = currentNode.getNodeType();
			// The numbers are the DOM node type constants: 1 element, 3 text, 8 comment.
			if( nodeType == 1 )	// element node
			{
				Element element = (Element)currentNode;
		    	String layoutText = element.getTagName();
				if(!layoutText.equals("Layout"))
				{
					throw new GeneratorException("Illegal tag name '" + layoutText + "'"
							+ " in <Layout>"
							+ " in <LayoutDef Type=\"" + getTypeName(p_parentLayoutDef) + "\">"
							);
				}
				
				return element;
			}
			
			if(nodeType == 3)	// text node
			{
				continue;
			}
			if(nodeType == 8)	// comment node
			{
				continue;
			}
			
			// Any other node type, such as CDATA or a processing instruction, stops generation.
			throw new GeneratorException("Illegal element '" + currentNode.getNodeName() + "'"
					+ " "
					+ " <LayouttDef Type=\"" + getTypeName(p_parentLayoutDef) + "\">"
					);
		}
		
		return null;
	}
	
	/**
	 * Writes the body lines that fill parameterValues for a BaanSQL method, one slot per <Element>
	 * in document order, using the same type conversions as the DLL paths. Every parameter gets a
	 * slot, because only In is allowed here, so a parameter with Scope InOut or Out is rejected
	 * even though generateQueryParameters accepts it in the signature.
	 */
	private void generateSqlConvertParameters(Element p_defElement) throws GeneratorException
	{
		/*
		 * Add parameters and parameter types to parameter spec array
		 */
		ElementEnumeration parameterElements	= DOMUtils.findSiblings(p_defElement, "Element");			

		// Lines are collected first because the array declaration written below needs the final
		// count.
		Vector valueLines = new Vector();
		int numValues = 0;
		
		if(parameterElements!=null) // if elements available
		{
			while (parameterElements.hasMoreElements())
			{
				// Extract element
				Element parameterElement = (Element) parameterElements.nextElement();

				String	parameterText = DOMUtils.getTextValue(parameterElement).trim();
				String	scope = parameterElement.getAttribute("Scope");

				Element parameterElementDef = frontend.getElementDef(parameterText);
			    String parameterIdName = (parameterElementDef != null) ? getIdName(parameterElementDef) : parameterText;
			    String parameterDataTypeClass = getDataType(parameterElementDef, parameterText, new TigerDataType());

				if (parameterIdName.equals(""))
				{
					throw new GeneratorException("Invalid <Element> tag");
				}

				String parmText;
				// Processing of different data type parameters
				// DateTime needs an extra converter to convert XML DateTime to BaanTimeStamp value
				// Byte array needs an extra converter to convert Base64Binary<Base64 encoded string> to byte array
				if (parameterDataTypeClass.equals("string"))
				{
					parmText = "p_" + parameterIdName;
				}
				else if (parameterDataTypeClass.equals("DateTime"))
				{
					parmText = "DateTime2String(p_" + parameterIdName + ")";
				}
				else if (parameterDataTypeClass.equals("System.Xml.XmlDocument"))
				{
					parmText = "XMLNode2String(p_" + parameterIdName + ")";
				}
				else if (parameterDataTypeClass.equals("byte[]"))
				{
					parmText = "ByteArray2String(p_" + parameterIdName + ")";
				}
				else if (parameterDataTypeClass.equals("bool"))
				{
					parmText = "p_" + parameterIdName + " ? \"1\" : \"0\"";
				}
				else if (parameterDataTypeClass.equals("float") || parameterDataTypeClass.equals("double"))
				{
					// convert better with InvariantInfo to avoid locale problems (comma instead of point for
					//  decimal separator depending on locale)
					parmText = "p_" + parameterIdName + ".ToString(System.Globalization.NumberFormatInfo.InvariantInfo)";
				}
				else
				{
					parmText = "p_" + parameterIdName + ".ToString()";
				}
				
				// Each line has its own tab, because the BaanSQL method bodies do not raise the
				// indentation level.
				valueLines.addElement ( "\tparameterValues[" + 
						numValues++ + 
						"] = " + parmText + ";");	

				// The scope is checked after the line is queued; a throw stops generation, so the
				// queued line is never printed.
				if (scope.equals("") || scope.equals("In"))
				{
					// nothing extra needed; the parameter is already converted in parmText
				}
				else
				{
					throw new GeneratorException("Illegal Scope=\"" + scope + "\" for parameter '"
											+ parameterIdName
											+ "' in BaanSQL <QueryDef>;"
											+ " Only Scope=\"In\" is allowed"
											+ " which is also the default."
											);
				}
			}
		}
		
		// The array is declared even with no parameters, which gives new String[0] for the query
		// call.
		println("\tString[] parameterValues = new String[" + numValues + "];");
		printVector(valueLines);
	}

	/**
	 * Writes one <param> documentation line for each parameter that also appears in the signature,
	 * using the same scope filter and p_<id> naming as generateQueryParameters.
	 */
	private void generateQueryParametersComments(Element p_defElement)
	{
		/*
		 * Loop through parameters
		 */
		ElementEnumeration parameterElements	= DOMUtils.findSiblings(p_defElement, "Element");
		
		if (parameterElements!=null)	// If exists one or more elements
		{
			int				parmCount = 0;

			while (parameterElements.hasMoreElements())
			{
				// Extract element
				Element parameterElement = (Element) parameterElements.nextElement();

				String			parameterText = DOMUtils.getTextValue(parameterElement).trim();
				String	parameterScope = parameterElement.getAttribute("Scope");

				// Out parameters, and any unknown scope, get no comment; the unknown scope is
				// reported by generateQueryParameters.
				if ( !(parameterScope.equals("") || parameterScope.equals("In") || parameterScope.equals("InOut")) )
				{
					continue;	// only input parameters get a comment
				}

				Element parameterElementDef = frontend.getElementDef(parameterText);
			    String parameterIdName = (parameterElementDef != null) ? getIdName(parameterElementDef) : parameterText;
				if (parameterIdName.equals(""))
					continue; // checked later by generateQueryParameters
				
				// The parameter name matches the p_<id> name written into the signature.
				println("/// <param name=\"p_" + parameterIdName + "\"></param>");
			}
		}
	}
		
	/**
	 * Writes the comma-separated parameter list of a generated method as "<type> p_<id>". Out
	 * parameters are left out, and unknown scopes stop generation. The order is document order,
	 * the same order the value arrays are filled in.
	 */
	private void generateQueryParameters(Element p_defElement) throws GeneratorException
	{
		/*
		 * Loop through parameters
		 */
		ElementEnumeration parameterElements	= DOMUtils.findSiblings(p_defElement, "Element");
		
		if (parameterElements!=null)	// if exists one or more elements
		{
			boolean			first 	  = true;

			while (parameterElements.hasMoreElements())
			{
				// Extract element
				Element parameterElement = (Element) parameterElements.nextElement();

				// Checks the attributes allowed on the <Element> before anything about it is
				// printed.
				checkAttributes(parameterElement, null); // Check wich attributes are allowed for <Element> (None!)

				/*
				 * Generate query parameters
				 */
				String			parameterText = DOMUtils.getTextValue(parameterElement).trim();

				String	parameterScope = parameterElement.getAttribute("Scope");

				// In, InOut and a missing Scope all become method parameters; only Out is skipped.
				if (parameterScope.equals("") || parameterScope.equals("In") || parameterScope.equals("InOut"))
				{
					// should now print parameter to function call
				}
				else if(parameterScope.equals("Out"))
				{
					continue;
				}
				else
				{
					throw new GeneratorException("Illegal Scope=\"" + parameterScope + "\" in" 
											+ " <QueryDef Type=\"" + m_typeName + "\">"
											+ " "
											+ " in" + " <Element>" + parameterText + "."
											+ " Legal scope values are: In/InOut/Out");
				}

				Element parameterElementDef = frontend.getElementDef(parameterText);

				// The flag turns only when a parameter is actually printed, so a leading Out
				// parameter does not produce a leading comma.
				if (first)
				{
					first = false;
				}
				else
				{
					print(", ");
				}
							
				// server side parameter data type
			    String parameterIdName = (parameterElementDef != null) ? getIdName(parameterElementDef) : parameterText;

				String parameterDataType = getDataType(parameterElementDef, parameterText, new TigerDataType());
				// check if there is a namespace, add it to the dataType
				String parameterNamespace = parameterElement.getAttribute("Namespace");
				// A Namespace attribute qualifies the type. Example: Namespace "Shop.Model" on a
				// Customer element gives "Shop.Model.Customer p_Customer".
				if (!parameterNamespace.equals(""))
				{
					parameterDataType = parameterNamespace + "." + parameterDataType; 
				}

				checkAttributes(parameterElementDef, null); // Check which attributes are allowed for the element definition (None!)
				if(parameterIdName.equals(""))
				{
					throw new GeneratorException("Invalid <Element> tag");
				}
				
				// The id name check above comes after the separator is printed, so an invalid
				// element throws in the middle of a written signature.
				print(parameterDataType + " p_" + parameterIdName);
			}
		}
	}

	/**
	 * One edge in a query's layout tree: the child layout def plus the reference, sub query,
	 * append-constructor and process flags that finish() copies into a BaanSqlQuerySubLayoutSpec.
	 * All fields are final, and layoutDef is required.
	 */
	private class BaanSqlQuerySubLayoutDef
	{
		public final BaanSqlQueryLayoutDef	layoutDef;
		public final boolean				isReference;
		public final BaanSqlQueryDef		queryDef;
		public final boolean				shouldAppendConstructor;
		public final boolean				shouldProcessLayoutDef;

		public BaanSqlQuerySubLayoutDef(BaanSqlQueryLayoutDef p_layoutDef, boolean p_isReference, BaanSqlQueryDef p_queryDef,
				boolean p_shouldAppendConstructor, boolean p_shouldProcessLayoutDef) throws NullPointerException
		{
			if (p_layoutDef == null)
			{
				throw new NullPointerException("p_layoutDef must not be null");
			}
			layoutDef = p_layoutDef;
			isReference = p_isReference;
			queryDef = p_queryDef;
			shouldAppendConstructor = p_shouldAppendConstructor;
			shouldProcessLayoutDef = p_shouldProcessLayoutDef;
		}
	}

	/**
	 * One node in a query's layout tree, holding its type name, the flag written as isAlias and
	 * its child edges in the order they were added.
	 */
	private class BaanSqlQueryLayoutDef
	{
		private Vector						m_subLayouts = new Vector();
		private BaanSqlQuerySubLayoutDef[]	m_subLayoutsCache = null;	// built on first call of getSubLayouts()
		public final String					typeName;
		/**
		 * Written into the generated BaanSqlQueryLayoutSpec as its second argument; sub layouts
		 * pass shouldAppendConstructor here, and the root passes false.
		 */
		public final boolean				isAlias;

		public BaanSqlQueryLayoutDef(String p_typeName, boolean p_isAlias) throws NullPointerException
		{
			if (p_typeName == null)
			{
				throw new NullPointerException("p_typeName must not be null");
			}
			typeName = p_typeName;
			isAlias = p_isAlias;
		}

		public BaanSqlQuerySubLayoutDef addSubLayout(BaanSqlQueryLayoutDef p_layoutDef, boolean p_isReference, BaanSqlQueryDef p_queryDef,
				boolean p_shouldAppendConstructor, boolean p_shouldProcessLayoutDef) throws NullPointerException
		{
			BaanSqlQuerySubLayoutDef subLayout = new BaanSqlQuerySubLayoutDef(p_layoutDef, p_isReference, p_queryDef,
					p_shouldAppendConstructor, p_shouldProcessLayoutDef);
			m_subLayouts.addElement(subLayout);
			return subLayout;
		}

		/**
		 * Copies the children into an array on the first call and then returns that same array, so
		 * children added later are missing. It is therefore read only during finish(), after every
		 * layout walk is done.
		 */
		public BaanSqlQuerySubLayoutDef[] getSubLayouts()
		{
			if (m_subLayoutsCache == null)
			{
				m_subLayoutsCache = new BaanSqlQuerySubLayoutDef[m_subLayouts.size()];
				for (int i = 0; i < m_subLayoutsCache.length; i++)
				{
					m_subLayoutsCache[i] = (BaanSqlQuerySubLayoutDef) m_subLayouts.elementAt(i);
				}
			}
			return m_subLayoutsCache;
		}
	}

	/**
	 * Immutable description of one In parameter of a BaanSQL query; relatedColumn may be null, and
	 * finish() then writes the null literal.
	 */
	private class BaanSqlQueryParameterDef
	{
		public final String	typeName;
		public final String	dcdType;
		public final String	relatedColumn;

		public BaanSqlQueryParameterDef(String p_typeName, String p_dcdType, String p_relatedColumn)
				throws NullPointerException
		{
			if (p_typeName == null)
			{
				throw new NullPointerException("p_typeName must not be null");
			}
			if (p_dcdType == null)
			{
				throw new NullPointerException("p_dcdType must not be null");
			}
			typeName = p_typeName;
			dcdType = p_dcdType;
			relatedColumn = p_relatedColumn;
		}
	}

	/**
	 * Collected state for one BaanSQL query, filled in by several callers in any order: query text
	 * and parameters from the constructor path, layout tree from addLayout, and return type from a
	 * query method. Only idName is fixed at creation.
	 */
	private class BaanSqlQueryDef
	{
		private Vector						m_parameters = new Vector();
		private BaanSqlQueryParameterDef[]	m_parametersCache = null;	// built on first call of getParameters()
		/**
		 * Null until generateBaanSqlConstructor sets it for this query.
		 */
		public String						queryText;
		public final String					idName;
		/**
		 * Root of the layout tree, or null when the query has no <LayoutDef>; finish() then writes
		 * a null layout.
		 */
		public BaanSqlQueryLayoutDef		layoutDef;
		public String						returnType;

		public BaanSqlQueryDef(String p_idName) throws NullPointerException
		{
			if (p_idName == null)
			{
				throw new NullPointerException("p_idName must not be null");
			}
			idName = p_idName;
			queryText = null;
			layoutDef = null;
			returnType = null;
		}

		BaanSqlQueryDef(String p_idName, String p_queryText) throws NullPointerException
		{
			this(p_idName);
			if (p_queryText == null)
			{
				throw new NullPointerException("p_queryText must not be null");
			}
			queryText = p_queryText;
		}

		/**
		 * Replaces any earlier layout tree and returns the new root, which the layout walk then
		 * fills.
		 */
		public BaanSqlQueryLayoutDef addLayout(String p_typeName, boolean p_isAlias) throws NullPointerException
		{
			layoutDef = new BaanSqlQueryLayoutDef(p_typeName, p_isAlias);
			return layoutDef;
		}

		/**
		 * Parameters keep the order they are added in, which becomes their index in the generated
		 * parameter spec array.
		 */
		public void addParameter(String p_typeName, String p_dcdType, String p_relatedColumn) throws NullPointerException
		{
			m_parameters.addElement(new BaanSqlQueryParameterDef(p_typeName, p_dcdType, p_relatedColumn));
		}

		/**
		 * Like getSubLayouts, it builds the array once on the first call, so it is read only in
		 * finish(), after all parameters are added.
		 */
		public BaanSqlQueryParameterDef[] getParameters()
		{
			if (m_parametersCache == null)
			{
				m_parametersCache = new BaanSqlQueryParameterDef[m_parameters.size()];
				for (int i = 0; i < m_parametersCache.length; i++)
				{
					m_parametersCache[i] = (BaanSqlQueryParameterDef) m_parameters.elementAt(i);
				}
			}
			return m_parametersCache;
		}

		public void setQueryText(String p_queryText) throws NullPointerException
		{
			if (p_queryText == null)
			{
				throw new NullPointerException("p_queryText must not be null");
			}
			queryText = p_queryText;
		}

		public void setReturnClassName(String p_returnType)
		{
			returnType = p_returnType;
		}
	}
}
