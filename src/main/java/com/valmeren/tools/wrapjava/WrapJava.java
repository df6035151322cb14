package com.valmeren.tools.wrapjava;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.services.licensing.ILicense;
import com.valmeren.services.licensing.LicenseException;
import com.valmeren.services.licensing.LicenseFactory;
import com.valmeren.tools.cmdline.CommandLine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The code generator
 */
public class WrapJava
{
	/**
	 * Logger for this class
	 */
	private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.tools.wrapjava", "WrapJava");



	/////////////////////////////////////
	// Member variables
	/////////////////////////////////////
	
	/**
	 * Directory for writing the generated files

	 */
	private String m_cppDir;

	/**
	 * Search path list for locating existing wrappers

	 */
	private Vector m_searchPathList;

	/**
	 * Path for locating standard library C++ header files

	 */
	private String m_stdIncludePath;


	/**
	 * The Java class to be wrapped

	 */
	private Class m_wrappedClass;
	
	/**
	 * The Java name of the class to be wrapped

	 */
	private String m_javaClassName;
	
	/**
	 * The C++ name of the class to be wrapped

	 */
	private String m_CPPClassName;

	/**
	 * The Java superclass (e.g. java.lang.Object) of the class to be wrapped
	 */
	private Class m_superClass;

	/**
	 * The Java name of the superclass

	 */
	private String m_javaSuperClassName;
	
	/**
	 * The C++ name of the superclass

	 */
	private String m_CPPSuperClassName;


	/**
	 * True if symbols must be DLL-exported. False if not.

	 */
	private boolean m_DLLExport;

	/**
	 * True if a raw wrapper must be generated. False if not.

	 */
	private boolean m_raw;

	/**
	 * True if inheritance must be used. False if not.

	 */
	private boolean m_inheritance;

	/**
	 * True if only public attributes must be wrapped
	 */
	private boolean m_publicOnly;

	/**
	 * True if the Java string object must be wrapped with the eibstring class or
	 * not
	 */
	private boolean m_EIBString;

	/**
	 * True if verbose listing of operations. False if not.
	 */
	private boolean m_verbose;


	/**
	 * The name of the define that can be used to switch between DLL imports and
	 * exports in the Java standard method wrapper implementation
	 */
	private String m_DLLExportDefineName;


	/**
	 * A list of Java classes referenced by the class to be wrapped

	 */
	private Hashtable m_refClassList;
	
	/**
	 * PrintWriter to which all code is written
	 */
	private PrintWriter m_outWriter;
	
	/**
	 * Method number for ensuring uniqueness of some methods that are generated
	 */
	private int m_methodNumber;

	/**
	 * A list of C++ keywords and potential name conflicts. When such a name is
	 * used as a method name, an underscore is prefixed.
	 */
	private static final String CPPKeywordArray[] =
	{
		"asm",			"continue",		"float",		"new",
		"signed",		"try",			"auto",			"default",
		"for",			"operator",		"sizeof",		"typedef",
		"break",		"delete",		"friend",		"private",
		"static",		"union",		"case",			"do",
		"goto",			"protected",	"struct",		"unsigned",
		"catch",		"double",		"if",			"public",
		"switch",		"virtual",		"char",			"else",
		"inline",		"register",		"template",		"void",
		"class",		"enum",			"int",			"return",
		"this",			"volatile",		"const",		"extern",
		"long",			"short",		"throw",		"while"
	};

	// Lookup table built from CPPKeywordArray
	private static Hashtable CPPKeywords;

	/**
	 * String object class
	 */
	private static final String EIBSTRING = "EIBString";
	
	
	/**
	 * Builds the keyword lookup once per class load. Method names found in it get an underscore
	 * prefix in the generated C++. "min" and "max" are added as well, so a Java method called min
	 * becomes _min.
	 */
	static
	{
		int index;
		
		// Sets the application name before any instance logs anything, because the class logger
		// above is created first.
		LoggerFactory.setApplicationName(LoggerFactory.APP_CPP_WRAPPER);

		CPPKeywords = new Hashtable();
			
		for (index=0;index<CPPKeywordArray.length; index++)
		{
			CPPKeywords.put (CPPKeywordArray[index], CPPKeywordArray[index]);
		}
		CPPKeywords.put	("min", "min");
		CPPKeywords.put ("max", "max");
	}


	/**
	 * Constructor
	 * @param iJavaClassName The name of the Java class to be wrapped

	 * @param iDLLExport True if generated symbols must be DLL exported. False if not.
	 * @param iDLLExportDefineName The name of the preprocessor directive for defining DLL
	 *        imports or exports in the Java standard method wrapper
	 * @param iCppDir Directory for writing the generated files
	 * @param iSearchPathList A list of directories that is used to search for class
	 * wrappers (.h files) before creating wrappers. May be null.
	 * @param iStdIncludePath The directory that contains the standard wrapper
	 * header files (WrapperRoot.h, Environment.h, ...). May be null.
	 * @param iRaw True if a raw wrapper must be generated. False if not.
	 * @param iInheritance True if the wrapper must inherit from the
	 * wrapper of the Java superclass. True by default.
	 * @param iPublicOnly True if only public methods and attributes must be generated
	 * @param iEIBString True if Java strings must be converted to eibstring objects.
	 * @param iVerbose True if verbose listing of operations. False if not.
	 */
	public WrapJava (
			String		iJavaClassName,
			boolean		iDLLExport,
			String		iDLLExportDefineName,
			String		iCppDir,
			Vector		iSearchPathList,
			String		iStdIncludePath,
			boolean		iRaw,
			boolean		iInheritance,
			boolean		iPublicOnly,
			boolean		iEIBString,
			boolean		iVerbose) throws ClassNotFoundException, IOException
	{
		// This constructor only records the options. The class is loaded by run(), so
		// getWrappedClass() returns null until run() has been called.
		super();

		m_javaClassName			= iJavaClassName;

		m_DLLExport				= iDLLExport;
		m_DLLExportDefineName	= iDLLExportDefineName;
		m_cppDir				= iCppDir;
		m_searchPathList		= iSearchPathList;
		m_stdIncludePath		= iStdIncludePath;
		m_raw					= iRaw;
		m_inheritance			= iInheritance;
		m_publicOnly			= iPublicOnly;
		m_EIBString				= iEIBString;
		m_verbose				= iVerbose;
	}
	
	/**
	* Entry point: requests a license and runs the generator.
	*/
	public static void main(String[] args) throws ClassNotFoundException, IOException
	{
		ILicense license = null;
		try
		{
			// If the license request throws, the generator never runs and main returns without
			// releasing anything.
			license = LicenseFactory.createStudioLicense();
		}
		catch (LicenseException e)
		{
			System.err.println("Request license failed: " + e.getMessage());
			return;
		}
		
		// A negative day count means the license has expired. It is released before returning, so
		// every path that obtained a license also releases it.
		if(license.getDaysLeft() < 0)
		{
			System.err.println(license.getMessage());
			license.release();
			return;
		}
		// If execute throws, the release below is skipped and the exception leaves main.
		execute(args, license);
		license.release();
	}

	/**
	 * Parses the command line arguments and generates the wrappers.
	 * @param	args 	The command line arguments.
	 * @param	license ILicense
	 * @see		#main
	 */
	public static void execute(String args[], ILicense license) throws ClassNotFoundException, IOException
	{
		// These two tables act as sets keyed by Class. Each key is stored as its own value, so
		// get() != null tests membership.
		Hashtable	wrappedClasses = new Hashtable();
		Hashtable	unwrappedClasses = new Hashtable();
		boolean		DLLExport = false;
		String		DLLExportDefineName = null;
		String		cppDir = null;
		Vector		searchPathList = null;
		String		stdIncludePath = null;
		StringTokenizer
					stringTokenizer;
		boolean		raw = false;
		boolean		inheritance = true;
		boolean		publicOnly = false;
		boolean		recursive = false;
		boolean		EIBString = false;
		boolean		verbose = false;
		WrapJava	generator;
		Class		nextClass;
		Enumeration	enum1;
	
		//-noinheritance
		//-raw
		//-dllexport
		//-search 
		//-cppdir
		//-stdinclude
		//-recursive
		//-EIBString
		//-verbose
		

		java.lang.String [] flags = new java.lang.String[6];  
		// The lookup for each option below uses its index in these arrays, so reordering an entry
		// changes which command line switch sets which variable.
		java.lang.String [] optional_flags = new java.lang.String[0];  
		java.lang.String [] options = new java.lang.String[4];  
		CommandLine cmdl = null;  
		
		flags[0] = "raw";  
		flags[1] = "noinheritance";  
		flags[2] = "publicOnly";  
		flags[3] = "recursive";  
		flags[4] = "EIBString";  
		flags[5] = "verbose";  
		options[0] = "cppdir";  
		options[1] = "stdinclude";  
		options[2] = "search";  
		options[3] = "dllexport";  
	
		try  
		{  
			cmdl = new CommandLine(args, flags, optional_flags, options);  
		}  
		catch (CommandLine.ParseException eParse)  
		{  
			printUsage ("invalid arguments");  
			return;  
		}  
	
		
		if (cmdl.parseResult().hasOption (flags[0]))
		{
				raw = true;
		}
		
		if (cmdl.parseResult().hasOption (flags[1]))
		{
				inheritance = false;
		}
		
		if (cmdl.parseResult().hasOption (flags[2]))
		{
				publicOnly = true;
		}
		
		if (cmdl.parseResult().hasOption (flags[3]))
		{
				recursive = true;
		}
		
		// EIBString conversion cannot be combined with raw mode. This test depends on raw having
		// been set before it, so the raw check must stay above this one.
		if (cmdl.parseResult().hasOption (flags[4]))
		{
				if (raw)
				{
					printUsage ("-" + flags[4] + " not allowed in combination with -" + flags[0] + " option");
					return;
				}
				EIBString = true;
		}
		
		if (cmdl.parseResult().hasOption (flags[5]))
		{
				verbose = true;
		}
		
		
				
		
		if (cmdl.parseResult().hasOption (options[0]))
		{
			cppDir = cmdl.parseResult().getOptionArgument (options[0]);
			
			//Make sure that cppDir exists
			File fDir = new File(cppDir);
			
			// The output directory is created up front so the FileOutputStream opened later does
			// not fail on a missing directory. mkdirs() returns false when the directory already
			// exists, and that result is ignored.
			fDir.mkdirs();
				
			// A trailing separator is added so the path can be concatenated with a file name.
			// File(parent, child) would work without it.
			if (!cppDir.endsWith (File.separator))
					cppDir += File.separator;
		}
		
		if (cmdl.parseResult().hasOption (options[1]))
		{
			stdIncludePath = cmdl.parseResult().getOptionArgument (options[1]);
			if (!stdIncludePath.endsWith (File.separator))
					stdIncludePath += File.separator;
		}
		
		if (cmdl.parseResult().hasOption (options[2]))
		{
			searchPathList = new Vector();
			// The search option holds several directories separated by ";". Empty tokens are
			// skipped, so "a;;b" gives two entries.
			stringTokenizer = new StringTokenizer(cmdl.parseResult().getOptionArgument (options[2]), ";");
			while (stringTokenizer.hasMoreTokens())
			{
				searchPathList.addElement (stringTokenizer.nextToken());
			}
		}
		
		if (cmdl.parseResult().hasOption (options[3]))
		{
			DLLExport = true;
			DLLExportDefineName = cmdl.parseResult().getOptionArgument (options[3]);
		}

		Vector lCommandVector = cmdl.parseResult().getParameters();
	
		// Exactly one class name or file must remain after the switches. Both zero and more than
		// one are rejected with the same message.
		if ( lCommandVector.size() != 1 )
		{
		    printUsage ("no input filename specified");
		    return;
		}

		String lJavaClassName = (String)lCommandVector.elementAt( 0 );
	
		int wrapperCreated = 0;
 		int wrapperReused = 0;
		
		// Without -recursive this loop runs once. With -recursive it walks the graph of referenced
		// classes until every class reached has been handled. That includes reuse, because a
		// reused wrapper still counts as wrapped.
		while (lJavaClassName != null)
		{
			if (verbose)
				System.err.println ("Wrap Class: " + lJavaClassName);

			// A fresh generator is built for each class, because run() stores per-class state in
			// the instance fields.
			generator = new WrapJava (	lJavaClassName,
										DLLExport,
										DLLExportDefineName,
										cppDir,
										searchPathList,
										stdIncludePath,
										raw,
										inheritance,
										publicOnly,
										EIBString,
										verbose);

			if (generator.run())
			{
				wrapperCreated++;
			}
			else
			{
				wrapperReused++;
			}

			if (!recursive)
			{
				break;		// Only one class
			}

			// The class is marked as wrapped before its references are merged in. This stops a
			// class that refers to itself from being queued again.
			wrappedClasses.put(generator.getWrappedClass(), generator.getWrappedClass());
			unwrappedClasses.remove(generator.getWrappedClass());

			// If run() returned early because it reused a wrapper, m_refClassList was never
			// filled. getRefClassList() then gives an empty table, so recursion does not continue
			// through a reused wrapper.
			enum1 = generator.getRefClassList().elements();
			while (enum1.hasMoreElements())
			{
				nextClass = (Class)enum1.nextElement();
				if (	wrappedClasses.get(nextClass) == null
					&&	unwrappedClasses.get(nextClass) == null)
				{
					unwrappedClasses.put(nextClass, nextClass);
				}
			}

			if (unwrappedClasses.isEmpty())
			{
				lJavaClassName = null;
			}
			else
			{
				// Which pending class comes next depends on Hashtable order, so the sequence of
				// classes is not fixed. The set of classes processed is the same either way.
				lJavaClassName = ((Class)unwrappedClasses.elements().nextElement()).getName();
			}
		}
		
		if (verbose)
		{
			// Adds a plural "s" unless the count is exactly 1, so 0 gives "wrappers" and 1 gives
			// "wrapper".
			System.err.println ("Generated " + wrapperCreated + " wrapper" + ((wrapperCreated != 1) ? "s" : ""));
			System.err.println ("Reused " + wrapperReused + " wrapper" + ((wrapperReused != 1) ? "s" : ""));
		}
	}

	/**
	 * Prints how to use instructions to System.err

	 */
	private static void printUsage(String iFault)
	{
		System.err.println ("WrapJava: " + iFault);
		System.err.println ("WrapJava: Usage: WrapJava [-dllexport <define name>] [-cppdir <directory>]");
		System.err.println ("\t\t[-stdinclude <directory>] [-search <directory;directory...>]");
		System.err.println ("\t\t[-raw]");
		System.err.println ("\t\t[-noinheritance]");
		System.err.println ("\t\t[-publicOnly]");
		System.err.println ("\t\t[-recursive]");
		System.err.println ("\t\t[-EIBString]");
		System.err.println ("\t\t[-verbose]");


		System.err.println ("\t\t{< file>.class | <class>}");
	}
	

	///////////////////////////////////////
	// Wrapper generation
	///////////////////////////////////////

	/**
	 * Generates the wrapper files for the class.
	 * @return False if an existing wrapper was found and reused, true if a
	 * wrapper was generated.
	 */
	public boolean run() throws ClassNotFoundException, IOException
	{
		Constructor[]	constructorArray;
		Method[]		methodArray;

		Vector			publicConstructorList = new Vector();
		Vector			protectedConstructorList = new Vector();
		Vector			privateConstructorList = new Vector();
		Vector			publicMethodList = new Vector();
		Vector			protectedMethodList = new Vector();
		Vector			privateMethodList = new Vector();
		Class			javaSuperClassList[];
		Hashtable		refClassList;
		boolean			superViaInterface;

		File			refFile;

		int index;


		// Load the class to be wrapped

		m_wrappedClass = Class.forName(m_javaClassName);
		// The C++ name is needed here, before anything else, because it decides both the reuse
		// check and the output file names.
		m_CPPClassName = (new JavaType(m_wrappedClass)).getCPPName(false);

		// A reuse lookup happens only when a std include path or a search path was given.
		// Otherwise a new wrapper is always generated.
		if (	m_stdIncludePath != null
			||	m_searchPathList != null)
		{
			// Paths were specified
			refFile = fileExistsInStdIncludePathOrSearchList (m_CPPClassName + ".h");

			if (refFile != null)
				{
				if (m_verbose)
				{
					System.err.println ("\t\t\t\t\tReuse: " + refFile.getPath());
				}
				// Returning false skips all generation. m_superClass and m_refClassList stay unset
				// for this instance.
				return false;
			}
		}

		if (m_inheritance)
		{
			m_superClass = m_wrappedClass.getSuperclass();
		}
		else
		{
			// With -noinheritance the wrapper derives from WrapperRoot directly, even when the
			// Java class has a superclass.
			m_superClass = null;
		}
		if (m_superClass == null)
		{
			// This name is a placeholder only. The superViaInterface test compares this field with
			// "java.lang.Object", so the placeholder must never equal that.
			m_javaSuperClassName = "<No super class!!>";
			m_CPPSuperClassName = "WrapperRoot";
		}
		else
		{
			m_javaSuperClassName = m_superClass.getName();
			m_CPPSuperClassName = (new JavaType(m_superClass)).getCPPName(false);
		}

		// Sort constructors and methods into public, protected and private

		constructorArray = m_wrappedClass.getDeclaredConstructors();
		// Constructors with package access fall into the private list along with truly private
		// ones. With -publicOnly, only public constructors are kept.
		for (index=0; index<constructorArray.length; index++)
		{
			if (Modifier.isPublic(constructorArray[index].getModifiers()))
			{
				publicConstructorList.addElement(constructorArray[index]);
			}
			else if (Modifier.isProtected(constructorArray[index].getModifiers()))
			{
				if (!m_publicOnly)
				{
					protectedConstructorList.addElement(constructorArray[index]);
				}
			}
			else if (Modifier.isPrivate(constructorArray[index].getModifiers()))
			{
				if (!m_publicOnly)
				{
					privateConstructorList.addElement(constructorArray[index]);
				}
			}
			else if (!m_publicOnly)
			{
				privateConstructorList.addElement(constructorArray[index]);
			}
		}
		// getDeclaredMethods returns only the methods this class declares itself. Inherited
		// methods are expected to come from the superclass wrapper.
		methodArray = m_wrappedClass.getDeclaredMethods();
		for (index=0; index<methodArray.length; index++)
		{
			if (Modifier.isPublic(methodArray[index].getModifiers()))
			{
				publicMethodList.addElement(methodArray[index]);
			}
			else if (Modifier.isProtected(methodArray[index].getModifiers()))
			{
				if (!m_publicOnly)
				{
					protectedMethodList.addElement(methodArray[index]);
				}
			}
			else if (Modifier.isPrivate(methodArray[index].getModifiers()))
			{
				if (!m_publicOnly)
				{
					privateMethodList.addElement(methodArray[index]);
				}
			}
			else if (!m_publicOnly)
			{
				privateMethodList.addElement(methodArray[index]);
			}
		}

		// Compute the list of classes that are referenced by the class
		// that is wrapped

		refClassList = determineReferredClasses();


		// These are only the interfaces the class declares directly, not interfaces inherited
		// through its superclass.
		javaSuperClassList = m_wrappedClass.getInterfaces();

		// If the class directly extends java.lang.Object and implements
		// interfaces, the wrapper inherits from the interface wrappers only
		// (which themselves inherit from WrapperRoot).

		superViaInterface =		m_superClass != null
							&&	m_javaSuperClassName.equals("java.lang.Object")
							&&	javaSuperClassList.length > 0;


		// Create a .h file that contains the wrapper class definition.

		generateHFile(	refClassList,
						superViaInterface,
						publicConstructorList,
						protectedConstructorList,
						privateConstructorList,
						publicMethodList,
						protectedMethodList,
						privateMethodList);


		// Create a .cpp file that contains the implementation of the
		// wrapper methods.

		generateCPPFile(refClassList,
						superViaInterface,
						publicConstructorList,
						protectedConstructorList,
						privateConstructorList,
						publicMethodList,
						protectedMethodList,
						privateMethodList);

		return true;
	}
	
	/**
	 * Getter for the class that is wrapped. May be only called after this object
	 * has been constructed and the run method has been called.
	 */
	public Class getWrappedClass()
	{
		return m_wrappedClass;
	}
	
	/**
	 * Called by parent to discover the list of classes that this class uses.

	 */
	public Hashtable getRefClassList()
	{
		if (m_refClassList == null)
		{
			return new Hashtable();
		}
		return m_refClassList;
	}
	
	//------------------
	// Private methods
	//------------------
	
	/**
	 * Generates a .h file that contains the wrapper class definition.
	 *
	 * @param iSuperViaInterface True if the class extends java.lang.Object and
	 * implements interfaces, so that the wrapper only inherits from the
	 * interface wrappers. False otherwise.
	 */
	private void generateHFile(
			Hashtable	iRefClassList,
			boolean		iSuperViaInterface,
			Vector		iPublicConstructorList,
			Vector		iProtectedConstructorList,
			Vector		iPrivateConstructorList,
			Vector		iPublicMethodList,
			Vector		iProtectedMethodList,
			Vector		iPrivateMethodList) throws IOException
	{
		File			outFile;

		Enumeration		enumeration;
		int				index;
		Constructor		nextConstructor;
		Method			nextMethod;
		
		Class			javaSuperClassList[];
		

		// Create the file and the PrintWriter

		outFile = new File(m_cppDir, m_CPPClassName + ".h");
		// The output file is overwritten without warning. m_outWriter is shared by gen() and
		// genln(), so only one file can be written at a time.
		m_outWriter = new PrintWriter (
								new FileOutputStream(outFile));

		// Create file header

		generateFileHeader ();

		// Generate preprocessor statements

		genln ("#ifndef _" + m_CPPClassName + "_H_");
		// A line written with println after an explicit \r\n gives one blank line in the output.
		// The other gen calls follow the same convention.
		genln ("#define _" + m_CPPClassName + "_H_\r\n");

		// When m_superClass is null, this includes WrapperRoot.h, because m_CPPSuperClassName is
		// "WrapperRoot" in that case.
		genInclude (m_CPPSuperClassName + ".h");
		javaSuperClassList = m_wrappedClass.getInterfaces();
		for (index=0; index<javaSuperClassList.length; index++)
		{
			genInclude((new JavaType(javaSuperClassList[index])).getCPPName(false) + ".h");
		}
		genln ("");

		if (m_superClass == null)
		{
			// No superclass wrapper: the wrapper derives from WrapperRoot

			genln ("class WrapperRoot;");
		}

		// The forward declaration is only needed when String itself is wrapped with EIBString
		// conversion turned on.
		if (m_EIBString && m_CPPClassName.equals ("J_java_lang_String"))
		{
			genln ("class EIBString;");
		}

		// The forward declarations use the de-duplicated C++ names from determineReferredClasses,
		// so each name appears once.
		enumeration = iRefClassList.elements();
		while (enumeration.hasMoreElements())
		{
			genln ("class " + enumeration.nextElement() + ";");
		}

		// The macro is defined per header and undefined again at the end of the header. This keeps
		// one header's import/export choice from leaking into the next one.
		if (m_DLLExport)
		{
			genln ("\r\n#ifdef _WIN32");
			genln ("#ifdef " + m_DLLExportDefineName);
			genln ("#define JavaDLLExport _declspec (dllexport)");
			genln ("#else");
			genln ("#define JavaDLLExport _declspec (dllimport)");
			genln ("#endif");
			genln ("#else");
			genln ("#define JavaDLLExport");
			genln ("#endif");
		}

		// Generate class definition

		genln ("");

		// In the generated class head, a comma is written only after the first base, which
		// superClassReferenceCount tracks.
		gen ("class ");
		if (m_DLLExport)
			gen ("JavaDLLExport ");
		gen (m_CPPClassName + ": ");

		int superClassReferenceCount = 0;
		// WrapperRoot is inherited virtually when the class has no superclass wrapper. That way
		// every path through the interface wrappers shares one WrapperRoot.
		if (!iSuperViaInterface)
		{
			gen("public ");
			if (m_superClass == null)
			{
				gen("virtual ");
			}
			gen(m_CPPSuperClassName);
			superClassReferenceCount++;
		}

		for (index=0; index<javaSuperClassList.length; index++)
		{
			if (superClassReferenceCount>0)
				gen(", ");

			//PATCH for java.util.Vector class. Make J_java_util_List a virtual base class.
			if ("J_java_util_Vector".equals(m_CPPClassName) && javaSuperClassList[index] == (listClass != null ? listClass : (listClass = loadClass("java.util.List"))))
			{
				// The java.util.List base of java.util.Vector is made virtual. The List class is
				// loaded lazily and cached in listClass.
				gen("public virtual " + (new JavaType(javaSuperClassList[index])).getCPPName(false) );
			}
			else
			{
				gen("public " + (new JavaType(javaSuperClassList[index])).getCPPName(false));
			}

			superClassReferenceCount++;
		}


		genln ("\r\n{");

		generateStandardMethodsH ();

		// m_methodNumber is reset before each file. The newObjectNNN names declared here must then
		// match, in order, the ones generateCPPFile defines. Both walk the three constructor lists
		// in the same order: public, protected, private, each from the last index to the first.
		if (!m_raw)
		{
			// Generate newObject macros

			m_methodNumber = 0;

			generateNewObjectMethodsH (iPublicConstructorList);
			generateNewObjectMethodsH (iProtectedConstructorList);
			generateNewObjectMethodsH (iPrivateConstructorList);

			// This member is set while a constructor's base initialiser runs, and is used in the
			// constructor body to delete the local reference.
			genln ("\tjobject\t\t\tlocal;\t// Only used in constructor to delete local reference of new object");
		}

		// Generate public constructors
		
		genln("public:");
		genln ("\t// Constructors");


		// The lists are traversed from their end. The .cpp generator uses the same order, and that
		// keeps the newObject numbers matched.
		index = iPublicConstructorList.size();
		while (index-- > 0)
		{
			nextConstructor = (Constructor) iPublicConstructorList.elementAt(index);
			generateConstructorH (nextConstructor);
		}

		// Generate public methods

		genln ("\r\n\t// Methods");

		index = iPublicMethodList.size();
		while (index-- > 0)
		{
			nextMethod = (Method) iPublicMethodList.elementAt(index);
			generateMethodH (nextMethod);
		}

		// Generate protected constructors

		genln("\r\nprotected:");
		genln ("\t// Constructors");

		index = iProtectedConstructorList.size();
		while (index-- > 0)
		{
			nextConstructor = (Constructor) iProtectedConstructorList.elementAt(index);
			generateConstructorH (nextConstructor);
		}

		// Generate protected methods

		genln ("\r\n\t// Methods");

		index = iProtectedMethodList.size();
		while (index-- > 0)
		{
			nextMethod = (Method) iProtectedMethodList.elementAt(index);
			generateMethodH (nextMethod);
		}

		// Generate private constructors

		genln("\r\nprivate:");
		genln ("\t// Constructors");

		index = iPrivateConstructorList.size();
		while (index-- > 0)
		{
			nextConstructor = (Constructor) iPrivateConstructorList.elementAt(index);
			generateConstructorH (nextConstructor);
		}

		// Generate private methods

		genln ("\r\n\t// Methods");

		index = iPrivateMethodList.size();
		while (index-- > 0)
		{
			nextMethod = (Method) iPrivateMethodList.elementAt(index);
			generateMethodH (nextMethod);
		}

		// Close class definition

		genln ("};");

		if (m_DLLExport)
		{
			genln ("\r\n#undef JavaDLLExport");
		}
		genln ("#endif /* _" + m_CPPClassName + "_H_ */");


		// Close stream

		m_outWriter.close();
		// Clearing the writer makes any later gen call outside a file fail at once, rather than
		// writing into a closed stream.
		m_outWriter = null;
	}

	private void generateStandardMethodsH()
	{
		genln ("public:");

		genln ("\t// Constructor for wrapping an existing Java object");
		
		if (!m_raw)
		{
			genln ("\t" + m_CPPClassName + "(jobject jThis);");
			genln ("");
			genln ("\t// Copy constructor");
			genln ("\t" + m_CPPClassName + "(const " + m_CPPClassName + "& iOriginal);");
			genln ("");
			genln ("\t// Assignment operator");
			genln ("\t" + m_CPPClassName + "& operator= (const " + m_CPPClassName + "& iSource);");
			genln ("");
			genln ("\t// Conversion operator");
			genln ("\tvirtual operator jobject () const;\r\n");
	
			genln ("private:");
			genln ("\tstatic jclass\tjavaClass;");
			genln ("\tstatic jclass\tgetJavaClass (JNIEnv* env);");
		}
		else
		{
			genln ("\t" + m_CPPClassName + "(HObject* jThis, boolean iDisableGarbageCollection = true);\r\n");
			genln ("\t// Copy constructor");
			genln ("\t" + m_CPPClassName + "(const " + m_CPPClassName + "& iOriginal);\r\n");
			genln ("\t// Assignement operator");
			genln ("\t" + m_CPPClassName + "& operator= (const " + m_CPPClassName + "& iSource);\r\n");
			genln ("\t// Conversion operator");
			genln ("\tvirtual operator HObject* () const;\r\n");
	
			genln ("private:");
			genln ("\tstatic ClassClass*\tjavaClassBlock;");
			genln ("\tstatic ClassClass*\tgetJavaClassBlock (void);\r\n");
		}

	}
	
	/**
	 * Declares one static newObjectNNN per constructor, numbered with three digits. For example,
	 * the fourth constructor gets newObject003. Numbers go past 999 with more digits.
	 */
	private void generateNewObjectMethodsH (Vector iConstructorList)
	{
		int			index;
		Class[]		parameterTypeList;


		index = iConstructorList.size();
		while (index-- > 0)
		{
			parameterTypeList = ((Constructor)(iConstructorList.elementAt (index))).getParameterTypes();

			// The number is post-incremented here. In the .cpp, the same increment happens only
			// when the constructor body is written.
			gen ("\tstatic jobject\tnewObject" + (new java.text.DecimalFormat("000")).format(m_methodNumber++) + " (");
			if (parameterTypeList.length != 0)
			{
				for (int index2=0; index2<parameterTypeList.length; index2++)
				{
					if (index2 != 0)
					{
						gen (", ");
					}
					gen ((new JavaType(parameterTypeList[index2])).getCPPDecl(m_EIBString) + " p" + index2);
				}
			}
			genln (");");
		}
	}

	private void generateConstructorH (Constructor iConstructor)
	{
		Class[]			parameterTypeList;


		parameterTypeList = iConstructor.getParameterTypes();

		// Constructor

		gen ("\t" + m_CPPClassName + "(");
		if (parameterTypeList.length != 0)
		{
			for (int index=0; index<parameterTypeList.length; index++)
			{
				if (index != 0)
				{
					gen (", ");
				}
				gen ((new JavaType(parameterTypeList[index])).getCPPDecl(m_EIBString) + " p" + index);
			}

			//A single parameter of the wrapped type would make this a C++ copy
			//constructor; a dummy parameter is added to keep them apart.
			if (parameterTypeList.length == 1 && parameterTypeList[0].getName().equals(m_javaClassName))
			{
				gen (", const void *toMakeThisConstructorNotACPPCopyConstructor");
			}
		}
		else
		{
			gen ("void");
		}
		genln (");");
	}
	
	private void generateMethodH (Method iMethod)
	{
		Class[]		parameterTypeList;
		Class		resultType;

		resultType = iMethod.getReturnType();
		parameterTypeList = iMethod.getParameterTypes();

		// Instance methods are declared virtual and const. The call only reads the wrapped
		// jobject.
		if (Modifier.isStatic(iMethod.getModifiers()))
			gen ("\tstatic ");
		else
			gen ("\tvirtual ");

		gen ((new JavaType(resultType)).getCPPName(m_EIBString) + " " + methodNameCPP(iMethod.getName()) + "(");
		if (parameterTypeList.length != 0)
		{
			for (int index=0; index<parameterTypeList.length; index++)
			{
				if (index != 0)
				{
					gen (", ");
				}
				gen ((new JavaType(parameterTypeList[index])).getCPPDecl(m_EIBString) + " p" + index);
			}
		}
		else
		{
			gen ("void");
		}
		
		if (Modifier.isStatic(iMethod.getModifiers()))
		{
			genln (");");
		}		
		else
		{
			genln (") const;");
		}
	}

	/**
	 * Generates a .cpp file that contains the implementation of the
	 * wrapper methods.
	 *
	 * @param iSuperViaInterface True if the class extends java.lang.Object and
	 * implements interfaces, so that the wrapper only inherits from the
	 * interface wrappers. False otherwise.
	 *
	 */
	private void generateCPPFile(
			Hashtable	iRefClassList,
			boolean		iSuperViaInterface,
			Vector		iPublicConstructorList,
			Vector		iProtectedConstructorList,
			Vector		iPrivateConstructorList,
			Vector		iPublicMethodList,
			Vector		iProtectedMethodList,
			Vector		iPrivateMethodList) throws IOException
	{
		File			outFile;

		Enumeration		enumeration;
		int				index;
		Constructor		nextConstructor;
		Method			nextMethod;


		// Create the file and the PrintWriter

		outFile = new File(m_cppDir, m_CPPClassName + ".cpp");
		m_outWriter = new PrintWriter (
								new FileOutputStream(outFile));

		// Create file header

		generateFileHeader ();

		// Generate includes

		if (!m_raw)
		{
			genInclude ("Environment.h");
			genln("");
		}

		// The header for this wrapper is included after Environment.h.
		genInclude (m_CPPClassName + ".h");
		if (m_EIBString && m_CPPClassName.equals ("J_java_lang_String"))
		{
			genInclude ("EIBString.h");
		}
		if (m_superClass == null)
		{
			// No superclass wrapper: the wrapper derives from WrapperRoot

			genInclude ("WrapperRoot.h");
		}

		enumeration = iRefClassList.elements();
		while (enumeration.hasMoreElements())
		{
			genInclude (enumeration.nextElement() + ".h");
		}

		genln ("");
		

		// Generate constructor and copy constructor

		generateStandardMethodsCPP (iSuperViaInterface);


		// Generate implementation of constructors
		
		m_methodNumber = 0;

		genln ("\r\n// Public constructors");
		
		index = iPublicConstructorList.size();
		while (index-- > 0)
		{
			nextConstructor = (Constructor) iPublicConstructorList.elementAt(index);
			generateConstructorCPP (iSuperViaInterface, nextConstructor);
		}

		// Generate implementation of public methods

		genln ("\r\n// Public methods");

		index = iPublicMethodList.size();
		while (index-- > 0)
		{
			nextMethod = (Method) iPublicMethodList.elementAt(index);
			generateMethodCPP (nextMethod);
		}

		// Generate implementation of protected constructors
		
		genln ("\r\n// Protected constructors");
		
		index = iProtectedConstructorList.size();
		while (index-- > 0)
		{
			nextConstructor = (Constructor) iProtectedConstructorList.elementAt(index);
			generateConstructorCPP (iSuperViaInterface, nextConstructor);
		}

		// Generate implementation of protected methods

		genln ("\r\n// Protected methods");

		index = iProtectedMethodList.size();
		while (index-- > 0)
		{
			nextMethod = (Method) iProtectedMethodList.elementAt(index);
			generateMethodCPP (nextMethod);
		}

		// Generate implementation of private constructors
		
		genln ("\r\n// Private constructors");
		
		index = iPrivateConstructorList.size();
		while (index-- > 0)
		{
			nextConstructor = (Constructor) iPrivateConstructorList.elementAt(index);
			generateConstructorCPP (iSuperViaInterface, nextConstructor);
		}

		// Generate implementation of private methods

		genln ("\r\n// Private methods");

		index = iPrivateMethodList.size();
		while (index-- > 0)
		{
			nextMethod = (Method) iPrivateMethodList.elementAt(index);
			generateMethodCPP (nextMethod);
		}

		// Close stream

		m_outWriter.close();
		m_outWriter = null;
	}

	private void generateStandardMethodsCPP (boolean iSuperViaInterface)
	{
		if (!m_raw)
		{
			genln ("// Constructor for wrapping an existing Java object");

			// The base WrapperRoot is always initialised first, and only it receives the real
			// jobject. The superclass and interface wrappers are then given null, see
			// generateBaseClassConstructorCalls.
			gen (m_CPPClassName + "::" + m_CPPClassName);

			gen ("(jobject jThis) : WrapperRoot (jThis)");

			generateBaseClassConstructorCalls (iSuperViaInterface);

			genln ("");
			genln ("{");
			genln ("}"); 

			genln ("");
	
			genln ("// Copy constructor");
			gen (m_CPPClassName + "::" + m_CPPClassName + "(const " + m_CPPClassName + "& iOriginal)");
			gen (": WrapperRoot (iOriginal)");
	
			generateBaseClassConstructorCalls (iSuperViaInterface);
	
			genln ("");
			genln ("{");
			genln ("}"); 

			genln ("");

			genln ("// Conversion operator (This is only required to circumvent a MSVC++ bug)");
			gen (m_CPPClassName + ":: operator jobject () const\r\n");
			genln ("{");
			genln ("\treturn (this->WrapperRoot::operator jobject());");
			genln ("}");

			genln ("");
	
			genln ("// Assignment operator");
			gen (m_CPPClassName + "& " + m_CPPClassName + ":: operator= (const ");
			genln (m_CPPClassName + "& iSource)");
			genln ("{");
			genln ("\tthis->WrapperRoot::operator= (iSource);");
			genln ("\treturn (*this);");
			genln ("}"); 
	
			genln ("");
	
			// The jclass is looked up on first use and cached. The JNI name uses '/' in place of
			// '.', so java.lang.String becomes java/lang/String.
			genln ("jclass\t" + m_CPPClassName + "::javaClass = 0;");
			genln ("jclass\t" + m_CPPClassName + "::getJavaClass (JNIEnv* env)");
			genln ("{");
			genln ("\tif (javaClass == 0)");
			genln ("\t{");
			genln ("\t\tjavaClass = WrapperRoot::getJavaClass (env, \"" + m_javaClassName.replace('.','/') + "\");");
			genln ("\t}");
			genln ("\treturn (javaClass);");
			genln ("}"); 
		}
		else
		{
			genln ("// Constructor for wrapping an existing Java object");
			gen (m_CPPClassName + "::" + m_CPPClassName);
			gen ("(HObject* jThis, boolean iDisableGarbageCollection) : WrapperRoot (jThis, iDisableGarbageCollection)");
	
			generateBaseClassConstructorCalls (iSuperViaInterface);
	
			genln ("\r\n{");
			genln ("}\r\n");

			genln ("// Copy constructor");
			gen (m_CPPClassName + "::" + m_CPPClassName + "(const " + m_CPPClassName + "& iOriginal)");
			gen (": WrapperRoot (iOriginal)");
	
			generateBaseClassConstructorCalls (iSuperViaInterface);
	
			genln ("\r\n{");
			genln ("}"); 

			genln ("// Conversion operator (This is only required to circumvent a MSVC++ bug)");
			gen (m_CPPClassName + ":: operator HObject* () const\r\n");
			genln ("{");
			genln ("\treturn (this->WrapperRoot::operator HObject*());");
			genln ("}");

			genln ("// Assignement operator");
			gen (m_CPPClassName + "& " + m_CPPClassName + ":: operator= (const ");
			genln (m_CPPClassName + "& iSource)");
			genln ("{");
			genln ("\tthis->WrapperRoot::operator= (iSource);");
			genln ("\treturn (*this);");
			genln ("}"); 
	
			genln ("ClassClass*\t" + m_CPPClassName + "::javaClassBlock = 0;");
			genln ("ClassClass* " + m_CPPClassName + "::getJavaClassBlock (void)");
			genln ("{");
			genln ("\tif (javaClassBlock == 0)");
			genln ("\t{");
			genln ("\t\tjavaClassBlock = WrapperRoot::getJavaClassBlock (\"" + m_javaClassName.replace('.','/') + "\");\r\n");
			genln ("\t}");
			genln ("\treturn (javaClassBlock);");
			genln ("}\r\n"); 
		}
	}

	private void generateConstructorCPP (boolean iSuperViaInterface, Constructor iConstructor)
	{
		Class[]			parameterTypeList;
		StringBuffer	signature = new StringBuffer();
		StringBuffer	signatureWithBrackets = new StringBuffer();


		parameterTypeList = iConstructor.getParameterTypes();

		if (!m_raw)
		{
			signature.append ("");

			// Generate newObject

			gen ("jobject " + m_CPPClassName + "::newObject" + (new java.text.DecimalFormat("000")).format(m_methodNumber) + " (");
			if (parameterTypeList.length != 0)
			{
				for (int index=0; index<parameterTypeList.length; index++)
				{
					if (index != 0)
					{
						gen (", ");
					}
					gen ((new JavaType(parameterTypeList[index])).getCPPDecl(m_EIBString) + " p" + index);
					signature.append ((new JavaType(parameterTypeList[index])).getSignatureString());
				}
			}
			genln (")");
			genln ("{");
			genln ("\tstatic jmethodID methodID = 0;");
			genln ("\tJNIEnv* env = Environment::getEnvironment();");
			genln ("");
			genln ("\tif (!methodID)");
			genln ("\t{");
			// The constructor's JNI signature is "(" + parameter signatures + ")V". Constructors
			// are looked up under the name "<init>" with a void return.
			genln ("\t\tmethodID = env->GetMethodID (getJavaClass (env), \"<init>\", \"(" + signature + ")V\");");
			genln ("");
			genln ("\t\tWrapperRoot::checkExceptions (env);");
			genln ("\t}");
	
			gen ("\tjobject obj = env->NewObject(getJavaClass(env), methodID");
			for (int index=0; index<parameterTypeList.length; index++)
			{
				// Primitives and arrays are passed as they are. An EIBString argument is turned
				// back into a jstring. Other wrappers become jobject through their conversion
				// operator.
				if (parameterTypeList[index].isPrimitive() || parameterTypeList[index].isArray())
				{
					gen (", p" + index);
				}
				else if ((new JavaType(parameterTypeList[index])).getCPPName(m_EIBString).equals (EIBSTRING))
				{
					gen (", (jobject) (p" + index + ".getJstring())");
				}
				else
				{
					gen (", (jobject) p" + index);
				}
			}
			genln (");");
			genln ("");
			genln ("\tWrapperRoot::checkExceptions(env);");
			genln ("");
			genln ("\treturn obj;");
			genln ("}"); 
		}

		// Generate constructor

		signatureWithBrackets.append ("(");

		gen (m_CPPClassName + "::" + m_CPPClassName + "(");
		if (parameterTypeList.length != 0)
		{
			for (int index=0; index<parameterTypeList.length; index++)
			{
				if (index != 0)
				{
					gen (", ");
				}
				gen ((new JavaType(parameterTypeList[index])).getCPPDecl(m_EIBString) + " p" + index);
				signatureWithBrackets.append ((new JavaType(parameterTypeList[index])).getSignatureString());
			}

			//A single parameter of the wrapped type would make this a C++ copy
			//constructor; a dummy parameter is added to keep them apart.
			if (parameterTypeList.length == 1 && parameterTypeList[0].getName().equals(m_javaClassName))
			{
				gen (", const void *toMakeThisConstructorNotACPPCopyConstructor");
			}
		}
		else
		{
			gen ("void");
		}
		signatureWithBrackets.append (")");

		if (!m_raw)
		{
			// The member "local" is assigned inside the WrapperRoot initialiser so the body can
			// delete this local reference. WrapperRoot presumably holds its own reference to the
			// object.
			gen ("): WrapperRoot (local = newObject" + (new java.text.DecimalFormat("000")).format(m_methodNumber++) + " (");

			for (int index=0; index<parameterTypeList.length; index++)
			{
				if (index == 0)
				{
					gen ("p" + index);
				}
				else
				{
					gen (", p" + index);
				}
			}

			gen ("))");

			generateBaseClassConstructorCalls (iSuperViaInterface);
				
			genln ("");
			genln ("{");
			genln ("\tJNIEnv* env = Environment::getEnvironment();");
			genln ("");
			genln ("\tenv->DeleteLocalRef(local);");
			genln ("\tWrapperRoot::checkExceptions (env);");
		}
		else
		{
			// In raw mode there is no newObject helper. The class block and the bracketed
			// signature go straight to execute_java_constructor.
			gen ("): WrapperRoot (execute_java_constructor (0, 0, getJavaClassBlock (), \"" + signatureWithBrackets + "\"");

			for (int index=0; index<parameterTypeList.length; index++)
			{
				if (parameterTypeList[index].isPrimitive() || parameterTypeList[index].isArray())
				{
					gen (", p" + index);
				}
				else
				{
					gen (", (HObject*) p" + index);
				}
			}
			gen ("))");

			generateBaseClassConstructorCalls (iSuperViaInterface);

			genln ("");
			genln ("{");
			genln ("\tExecEnv*\tee = EE();");
			genln ("");
			genln ("\tWrapperRoot::checkExceptions (ee);");
		}


		genln ("}"); 
		genln ("");
	}

	private void generateBaseClassConstructorCalls (boolean iSuperViaInterface)
	{
		Class[]		javaSuperClassList;
		int			index;

		javaSuperClassList = m_wrappedClass.getInterfaces();
		// The superclass wrapper is skipped when the wrapper reaches its base only through
		// interfaces. In that case it is not a direct base.
		if (m_superClass != null && !iSuperViaInterface)
		{
			if (!m_raw)
			{
				gen (", " + m_CPPSuperClassName + " ((jobject) 0)");
			}
			else
			{
				gen (", " + m_CPPSuperClassName + " ((HObject*) 0)");
			}
		}
		for (index=0; index<javaSuperClassList.length; index++)
		{
			if (!m_raw)
			{
				gen (", " + (new JavaType(javaSuperClassList[index])).getCPPName(false) + " ((jobject) 0)");
			}
			else
			{
				gen (", " + (new JavaType(javaSuperClassList[index])).getCPPName(false) + " ((HObject*) 0)");
			}
		}
	}

	private void generateMethodCPP (Method iMethod)
	{
		Class[]			parameterTypeList;
		Class			resultType;
		JavaType		resultJavaType;
		JavaType[]		parameterJavaTypeList;
		StringBuffer	signature = new StringBuffer();
		StringBuffer	params = new StringBuffer();


		resultType = iMethod.getReturnType();
		resultJavaType = new JavaType (resultType);
		parameterTypeList = iMethod.getParameterTypes();
		parameterJavaTypeList = new JavaType[parameterTypeList.length];

		// The C++ name may carry an underscore prefix because of the keyword table. The JNI lookup
		// below still uses the real Java name.
		gen (resultJavaType.getCPPName(m_EIBString) + " " + m_CPPClassName + "::" + methodNameCPP(iMethod.getName()) + "(");
		if (parameterTypeList.length != 0)
		{
			for (int index=0; index<parameterTypeList.length; index++)
			{
				parameterJavaTypeList[index] = new JavaType (parameterTypeList[index]);

				if (index != 0)
				{
					gen (", ");
				}
				gen (parameterJavaTypeList[index].getCPPDecl(m_EIBString) + " p" + index);
				signature.append (parameterJavaTypeList[index].getSignatureString());
			}
		}
		else
		{
			gen ("void");
		}
		if (Modifier.isStatic(iMethod.getModifiers()))
		{
			genln (")");
		}
		else
		{
			genln (") const");
		}

		if (!m_raw)
		{
			genln ("{");
			genln ("\tstatic jmethodID methodID = 0;");
			genln ("\tJNIEnv* env = Environment::getEnvironment();");

			genln ("\tif (!methodID)");
			genln ("\t{");
			// The JNI lookup needs the Java method name, not the C++ one
			if (Modifier.isStatic(iMethod.getModifiers()))
			{
				genln ("\t\tmethodID = env->GetStaticMethodID (getJavaClass (env), \"" + iMethod.getName() + "\", \"(" + signature + ")" + resultJavaType.getSignatureString() + "\");");
			}
			else
			{
				genln ("\t\tmethodID = env->GetMethodID (getJavaClass (env), \"" + iMethod.getName() + "\", \"(" + signature + ")" + resultJavaType.getSignatureString() + "\");");
			}
			genln ("\t\tWrapperRoot::checkExceptions (env);");
			genln ("\t}");

			// Invoke java method


			if (resultType == void.class)
			{
				gen ("\t");
			}
			else if (resultType.isPrimitive() && !resultType.isArray())
			{
				gen ("\t" + resultJavaType.getCPPName(m_EIBString) + " retVal = ");
			}
			else
			{
				gen ("\tjobject retVal = ");
			}

			if (Modifier.isStatic(iMethod.getModifiers()))
			{
				// The JNI Call*Method variant comes from the return type. Static methods pass the
				// class, and instance methods pass *this converted to jobject.
				gen ("env->" + resultJavaType.getJNIStaticMethodName() + " (getJavaClass (env), methodID");
			}
			else
			{
				gen ("env->" + resultJavaType.getJNIMethodName() + "(*this, methodID");
			}
			for (int index=0; index<parameterTypeList.length; index++)
			{
				if (parameterTypeList[index].isPrimitive() || parameterTypeList[index].isArray())
				{
					gen (", p" + index);
				}
				else if (parameterJavaTypeList[index].getCPPName(m_EIBString).equals (EIBSTRING))
				{
					gen (", (jobject) (p" + index + ".getJstring())");
				}
				else
				{
					gen (", (jobject) p" + index);
				}
			}
			genln (");");
			genln ("");
			genln ("\tWrapperRoot::checkExceptions (env);");

			if (resultType != void.class)
			{
				genln ("");
				if (resultType.isArray())
				{
					genln ("\treturn ((" + resultJavaType.getCPPName(m_EIBString) + ") retVal);");
				}
				else if (resultType.isPrimitive())
				{
					genln ("\treturn (retVal);");
				}
				else
				{
					// An object result is wrapped first, and only then is the local reference
					// deleted. Reversing these two steps would wrap a reference that has already
					// been freed.
					genln ("\t" + resultJavaType.getCPPName(m_EIBString) + " result(retVal);");
					genln ("\tenv->DeleteLocalRef(retVal);");
					genln ("\treturn (result);");
				}
			}
		}
		else
		{
			for (int index=0; index<parameterTypeList.length; index++)
			{
				if (parameterTypeList[index].isPrimitive() || parameterTypeList[index].isArray())
				{
					params.append (", p" + index);
				}
				else
				{
					params.append (", (HObject*) p" + index);
				}
			}

			genln ("{");
			genln ("\tExecEnv*\tee = EE();");

			if (Modifier.isStatic(iMethod.getModifiers()))
			{
				gen ("\tlong\t\tretVal = execute_java_static_method (ee, getJavaClassBlock (), ");
			}
			else
			{
				gen ("\tlong\t\tretVal = execute_java_dynamic_method (ee, *this, ");
			}

			gen ("\"" + iMethod.getName() + "\", \"(" + signature + ")");
			gen (resultJavaType.getSignatureString() + "\"" + params + ");\r\n");

			genln ("");
			genln ("\tWrapperRoot::checkExceptions (ee);");

			if (resultType.isPrimitive() || resultType.isArray())
			{
				// In raw mode the return value arrives as a long. A float is read from its bits
				// through stack_item, because a cast would convert the integer value.
				if (resultType.equals(float.class) && !resultType.isArray())
				{
					genln ("\r\n\t// Interpret the return value as a float (don't cast! casting implies conversion).");
					genln ("\r\n\treturn (((stack_item*) &retVal)->f);");
				}
				else if (!resultType.equals(void.class))
				{
					// Methods returning long or double still get a wrapper. The tool only prints a
					// warning for them.
					if (resultType.equals(double.class) || resultType.equals(long.class))
					{
						System.out.println ("Warning: Due to an ommision in the current Java Virtual Machine implementation,\r\n" +
											"C++ wrappers for Java methods returning 64-bit values return incorrect results.");
					}
					genln ("\r\n\treturn ((" + resultJavaType.getCPPName(m_EIBString) + ") retVal);");
				}
			}
			else
			{
				genln ("\r\n\treturn (" + resultJavaType.getCPPName(m_EIBString) + "((HObject *) retVal));");
			}
		}

		genln ("}");
		genln ("");
	}

	private void gen(String iText)
	{
		m_outWriter.print(iText);
	}
	
	private void genln(String iText)
	{
		m_outWriter.println(iText);
	}
	
	private void generateFileHeader()
	{
		java.util.Date date = new java.util.Date();

		genln ("/*");
		genln ("\tWarning: This is generated code. Do not update it manually!!");
		genln ("");
		genln ("\t\u00a9 Copyright 2007. Acme Widget Corp. and its affiliates and subsidiaries. All Rights Reserved.");
		genln ("");
		// The header records the user and time, so regenerating the same class gives a file that
		// differs in these lines.
		genln ("\tGenerated by: " + System.getProperty("user.name") + " at " + new java.text.SimpleDateFormat ("dd MMMMM yyyy - hh:mm:ss z", java.util.Locale.ENGLISH).format(date));
		genln ("*/");
		genln ("");
	}
	
	private Hashtable determineReferredClasses()
	{
		Hashtable				finalClassList;
		Enumeration				enum1;
		Class					nextClass;
		Class[]					javaSuperClassList;
		Constructor[]			constructorArray;
		Method[]				methodArray;
		int						index;
		Class[]					classArray;
		Class					resultType;
	
		// This table is also what getRefClassList exposes to the recursive walk. It is keyed by
		// Class, unlike the C++-name table this method returns.
		m_refClassList = new Hashtable();

		if (m_superClass != null)
		{
			m_refClassList.put (m_superClass, m_superClass);
		}

		// Constructors
		
		constructorArray = m_wrappedClass.getDeclaredConstructors();
		for (index=0; index<constructorArray.length; index++)
		{
			// The visibility filter matches the one run() uses. Classes used only by members that
			// were filtered out are not referenced.
			if (	Modifier.isPublic(constructorArray[index].getModifiers())
				||	!m_publicOnly)
			{
				classArray = constructorArray[index].getParameterTypes();
				for (int index2=0; index2<classArray.length; index2++)
				{
					if ((!classArray[index2].isPrimitive()) && (!classArray[index2].isArray()))
					{
						m_refClassList.put (classArray[index2], classArray[index2]);
					}
				}
			}
		}

		// Methods
		
		methodArray = m_wrappedClass.getDeclaredMethods();
		for (index=0; index<methodArray.length; index++)
		{
			if (	Modifier.isPublic(methodArray[index].getModifiers())
				||	!m_publicOnly)
			{
				// Result type
		
				resultType = methodArray[index].getReturnType();
				if ((!(resultType.isPrimitive())) && (!(resultType.isArray())))
				{
					m_refClassList.put (resultType, resultType);
				}
				
				// Parameter types
		
				classArray = methodArray[index].getParameterTypes();
				for (int index2=0; index2<classArray.length; index2++)
				{
					if ((!(classArray[index2].isPrimitive())) && (!(classArray[index2].isArray())))
					{
						m_refClassList.put (classArray[index2], classArray[index2]);
					}
				}
			}
		}
		
		// Interfaces
		
		javaSuperClassList = m_wrappedClass.getInterfaces();
		for (index=0; index<javaSuperClassList.length; index++)
		{
			m_refClassList.put (javaSuperClassList[index], javaSuperClassList[index]);
		}

		// Classes

		m_refClassList.remove(m_wrappedClass);


		// In C++, many-to-one mappings are existing, such as
		// java.lang.Object[] -> J_java_lang_Object*.
		// As such, use C++ names to build the final list.

		finalClassList = new Hashtable();
		enum1 = m_refClassList.elements();
		while (enum1.hasMoreElements())
		{
			nextClass = (Class)enum1.nextElement();
			
			if (m_verbose)
			{
				System.err.println ("\t\tuses: " + nextClass.getName());
			}
			JavaType javatype = new JavaType(nextClass);
			// With EIBString conversion, a String type maps to the EIBString name here. In that
			// case EIBString.h is included, not the J_java_lang_String wrapper.
			String cppname = javatype.getCPPName(m_EIBString);
			finalClassList.put(cppname,cppname);
		}
		
		return finalClassList;
	}
	
	private String methodNameCPP (String iMethodName)
	{
		// Only method names are checked. Parameter names are always p0, p1 and so on, so they
		// cannot clash with a keyword.
		if (CPPKeywords.get (iMethodName) != null)
			return "_" + iMethodName;
		else
			return iMethodName;
	}

	private File fileExistsInStdIncludePathOrSearchList (String iPathPlusName)
	{
		File		refFile;

		refFile = null;

		// The std include path is searched before the search list. The first match wins, so a
		// header found in both places is taken from the std include path.
		if (m_stdIncludePath != null)
		{
			refFile = new File(m_stdIncludePath, iPathPlusName);
			if (refFile.isFile())
			{
				return refFile;
			}
		}

		if (m_searchPathList != null)
		{
			for (int index=0; index<m_searchPathList.size(); index++)
			{
				refFile = new File((String)m_searchPathList.elementAt(index), iPathPlusName);
				if (refFile.isFile())
				{
					return refFile;
				}
			}
		}

		return null;
	}
	
	private void genInclude (String iPathPlusName)
	{
		File 			file;
		String			filePath;
		String			prefix;
		boolean			prefixRemoved;

		// When a header is not found anywhere, it is assumed to be generated into the cpp
		// directory.
		file = fileExistsInStdIncludePathOrSearchList (iPathPlusName);
		if (file == null)
			file = new File(m_cppDir, iPathPlusName);
		filePath = file.getAbsolutePath();

		// Strip prefix from path.
		prefixRemoved = false;

		// The std include prefix is tried first, then the cpp directory. The path is left relative
		// to whichever matched.
		if (m_stdIncludePath != null
			&& !prefixRemoved)
		{
			prefix = new File(m_stdIncludePath).getAbsolutePath();
			if (!prefix.endsWith(File.separator))
			{
				prefix += File.separator;
			}
			if (filePath.startsWith(prefix))
			{
				filePath = filePath.substring(prefix.length());
				prefixRemoved = true;
			}
		}

		if (m_cppDir != null
			&& !prefixRemoved)
		{
			prefix = new File(m_cppDir).getAbsolutePath();
			if (!prefix.endsWith(File.separator))
			{
				prefix += File.separator;
			}
			if (filePath.startsWith(prefix))
			{
				filePath = filePath.substring(prefix.length());
				prefixRemoved = true;
			}
		}

		if (!prefixRemoved)
		{
			filePath = file.getPath();
		}
		
		// This assumes filePath has at least two characters. A one-character path would make
		// charAt(1) throw. For example, "C:\\inc\\X.h" becomes "\\inc\\X.h".
		if (filePath.charAt(1) == ':')
		{
			// This is an absolute name with a drive letter present
		
			filePath = filePath.substring (2);
		}

		genln ("#include \"" + filePath + "\"");
	}
	
	/**
	 * Loads a class by name
	 */
	static Class loadClass(String className)
	{
	    try {
		return Class.forName(className);
	    } catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	    }
	}

	/**
	 * This cache is filled on first use by generateHFile, through loadClass, only when
	 * java.util.Vector is being wrapped.
	 */
	private static Class listClass;	// cache for java.util.List
}
