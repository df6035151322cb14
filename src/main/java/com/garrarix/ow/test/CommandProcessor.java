package com.garrarix.ow.test;

import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.NodeList;
import com.garrarix.b3.xml.sax.SAXException;
import com.garrarix.b3.xml.sax.SAXParseException;
import com.garrarix.owimpl.fw.ccf.AdapterClientContext;
import com.garrarix.owimpl.fw.ccf.BusComponentContext;
import com.garrarix.owimpl.test.Converter;
import com.garrarix.owimpl.test.InputGenerator;
import com.garrarix.owimpl.test.InvalidCommandException;
import com.garrarix.owimpl.test.InvalidOptionException;
import com.garrarix.owimpl.test.OutputGenerator;
import com.garrarix.owimpl.test.WrongNumOfArgsException;
import com.valmeren.xml.dom.SAXDocument;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;

/**
 * This utility accepts commands for various operations on BOI's as input and processes them.
 * 
 */

public class CommandProcessor {
	
	private InputGenerator m_inputGen;
	private Document m_inputDoc;
	private Document m_outputDoc;
    private String m_input;
    /**
	 * 
	 * This method receives an array containing the command given at the prompt and processes
	 * the command, methods in this class are called depending on the command. 
	 * If no file name is given with -f, default file names are used.
	 * <p>
	 * The following are a few of the commands:	<br><br>
	 * <b>(gen) to generate the request XML documentt</b>
	 * <ul><li><i>java com.garrarix.ow.test.TestBoi gen {rm} [arguments] [f filename]</i><br><br></li></ul>
	 * <b>(listm)to generate a XML document containing a list of all methods supported by the specified BOI</b>
	 * <ul><li><i>java com.garrarix.ow.test.TestBoi listm {rm}  [arguments] [f filename]</i><br><br></li></ul>
	 * 
	 * <b>(exec)to execute a method of a BOI given the request document </b>
	 * <ul><li><i>java com.garrarix.ow.test.TestBoi exec  inputdocument [f filename]</i>
	 * </li></ul>
	 * <p>
	 * @param args An array containing the different commands.
	 * @return false if no command was given, true otherwise.
	 * @exception Exception Exception can be instance of WrongNumOfArgsException, InvalidOptionException,
	 * InvalidCommandException.
	 * 
	 */
	boolean processCommand(String[] args) throws Exception
	{

		String command;
		String[] arguments;
		int numArgs;
		int i,j;
		boolean filename = false;
		char ch;
		// the selected option, 'm' (manager) or 'r' (repository file)
		char mode = ' ';
		// An empty command line returns false so the caller prints the help text; a lone command
		// word has no options or arguments and is rejected.
		if(args.length == 0)
		{
			return false;
		}
		else if(args.length == 1)
		{
			throw new WrongNumOfArgsException();
		}
		command = args[0].toLowerCase();

		if(command.equals("gen") || command.equals("-gen"))
		{
			// Array size 4 is the most the gen command takes (repository file, BOI, method and
			// output file); numArgs is then reused as the count of arguments filled in.
			numArgs = 4;

			arguments = new String[numArgs];
			numArgs = 0;
			boolean flag = false;
			String managerName = "", methodName = "";
			/*
			 * processing options
			 */ 
			for(i=0;i<args[1].length();i++)
			{
				ch = args[1].charAt(i);
				if(ch == 'r' ||ch == 'm')
				{
					if(flag == true)
					{
						throw new InvalidOptionException("");
					}
					flag = true;
					mode = ch;
				}
				else if(ch == 'f')
				{
					filename = true;
				}
				else if(ch != '-' ||i != 0)
				{
					throw new InvalidOptionException(String.valueOf(ch));
				}
			}
			/*
			 * processing arguments and options
			 */ 
			for(j=1;j<args.length;j++)
			{
				if(args[j].charAt(0) == '-')
				{
					for(i=1;i<args[j].length();i++)
					{
						if(args[j].charAt(i) == 'f')
						{
							filename = true;
						}
						else if(args[j].charAt(i) != 'r'&&args[j].charAt(i) != 'm')
						{
							throw new InvalidOptionException(String.valueOf(args[j].charAt(i)));
						} 
					}
				}
				else 
				{
					// A fifth plain argument would overrun the four-slot array, so it is rejected
					// before the store.
					if(numArgs > 3)
					{
						throw new WrongNumOfArgsException();
					}
					arguments[numArgs] = args[j];
					numArgs++;
				}
			}
			/*
			 * calls the appropriate method depending on the type of options and argumnets
			 * as in manager gen method for example.
			 */ 
			switch(mode)
			{
			case 'm':
				if(!filename)
				{
					if(numArgs == 2)
					{
						managerName = arguments[0];
						methodName = arguments[1];
						getInputDoc(managerName, methodName,"");
					}
					else
					{
						throw new WrongNumOfArgsException();
					}
				}
				else
				{
					if(numArgs == 3)
					{
						managerName = arguments[0];
						methodName = arguments[1];
						getInputDoc(managerName, methodName, arguments[2]);
					}
					else
					{
						throw new WrongNumOfArgsException();
					}
				}
				break;
			case 'r':
				if(!filename)
				{
					if(numArgs == 3)
					{
						String repFile = arguments[0];
						String boiName = arguments[1];
						methodName = arguments[2];
						getInputDocFromRepFile(repFile, boiName, methodName,"");
					}
					else
					{
						throw new WrongNumOfArgsException();
					}
				}
				else
				{
					if(numArgs == 4)
					{
						String repFile = arguments[0];
						String boiName = arguments[1];
						methodName = arguments[2];
						getInputDocFromRepFile(repFile, boiName, methodName,arguments[3]); 
					}
					else
					{
						throw new WrongNumOfArgsException();
					}
				}
				break;
			default :throw new InvalidOptionException(String.valueOf(mode));
			}
			
		}
		else if(command.equals("listm") || command.equals("-listm"))
		{
			// listm takes at most three plain arguments (repository file, manager or BOI, output
			// file).
			numArgs = 3;
			arguments = new String[numArgs];
			numArgs = 0;
			boolean flag = false;
			String managerName = "";
			String repFile = "";
			for(i=0;i<args[1].length();i++)
			{
				ch = args[1].charAt(i);
				if(ch == 'r' ||ch == 'm')
				{
					if(flag == true)
					{
						throw new InvalidOptionException("");
					}
					flag = true;
					mode = ch;
				}
				else if(ch == 'f')
				{
					filename = true;
				}
				else if(ch != '-'||i != 0)
				{
					throw new InvalidOptionException(String.valueOf(ch));
				}
			}
			for(j=1;j<args.length;j++)
			{
				if(args[j].charAt(0) == '-')
				{
					for(i=1;i<args[j].length();i++)
					{
						if(args[j].charAt(i) == 'f')
						{
							filename = true;
						}
						else if(args[j].charAt(i) != 'r'&&args[j].charAt(i) != 'm')
						{
							throw new InvalidOptionException(String.valueOf(args[j].charAt(i)));
						} 
					}
				}
				else 
				{
					// A fourth plain argument would overrun the three-slot array.
					if(numArgs > 2)
					{
						throw new WrongNumOfArgsException();
					}
					arguments[numArgs] = args[j];
					numArgs++;
				}
			}
			switch(mode)
			{
			case 'm':
				if(!filename)
				{
					if(numArgs == 1)
					{
						managerName = arguments[0];
						// An empty method name makes getInputDoc list the methods instead of
						// building a request.
						getInputDoc(managerName,"","");
					}
					else
					{
						throw new WrongNumOfArgsException();
					}
				}
				else
				{
					if(numArgs == 2)
					{
						managerName = arguments[0];
						getInputDoc(managerName, "",arguments[1]);
					}
					else
					{
						throw new WrongNumOfArgsException();
					}
				}
				break;
			case 'r':
				if(!filename)
				{
					if(numArgs == 2)
					{
						repFile = arguments[0];
						managerName = arguments[1];
						getInputDocFromRepFile(repFile, managerName,"","");
					}
					else
					{
						throw new WrongNumOfArgsException();
					}
				}
				else
				{
					if(numArgs == 3)
					{
						repFile = arguments[0];
						managerName = arguments[1];
						getInputDocFromRepFile(repFile, managerName, "",arguments[2]);
					}
					else
					{
						throw new WrongNumOfArgsException();
					}
				}
				break;
			default :throw new InvalidOptionException(""+mode);
			}
		}
		else if(command.equals("exec") || command.equals("-exec"))
		{
			// numArgs starts at 1 and is used as numArgs - 1, so the first plain word goes to slot
			// 0 (input) and the second to slot 1 (output). exec reads no r or m, and any option
			// letter other than f is rejected.
			numArgs = 2;
			arguments = new String[numArgs];
			numArgs = 1;
			boolean flag = false;
			String inputFile = "", outputFile = "";
			for(j=1;j<args.length;j++)
			{
				if(args[j].charAt(0) == '-')
				{
					for(i=1;i<args[j].length();i++)
					{
						if(args[j].charAt(i) == 'f')
						{
							flag = true;
						}
						else
						{
							throw new InvalidOptionException(""+args[j].charAt(i));
						} 
					}
				}
				else 
				{
					if(numArgs > 2)
					{
						throw new WrongNumOfArgsException();
					}

					arguments[numArgs - 1] = args[j];
					numArgs++;
				}
			}

			inputFile = arguments[0];
			// A null slot means the argument was never given on the command line.
			if(inputFile == null)
			{
				throw new WrongNumOfArgsException();
			}
			if(flag)
			{
				outputFile = arguments[1];
				if(outputFile == null)
				{
					throw new WrongNumOfArgsException();
				}
				executeMethod(inputFile, outputFile);

			}
			else
			{
				// Without -f a second plain word is not allowed.
				if(arguments[1] != null)
				{
					throw new WrongNumOfArgsException();
				}
				executeMethod(inputFile, "");
			}

		}
		else
		{
			throw new InvalidCommandException(command);
		}
		return true;

	}
	/**
	 * This method accepts the input-file name and executes the method of the BOI
	 * <p>
	 * 
	 * @param inputFileName File name of the input document to be executed.
	 * @param outputFileName Folder where the response document will be stored,
	 * or an empty string for the default file.
	 * @return outputfilename 
	 * 
	 */


	public String executeMethod(String inputFileName, String outputFileName) throws
	FileNotFoundException, SAXParseException, IOException, SAXException, Exception
	{
		m_input = new String();    		
		String outPutFullName;
		FileInputStream inputStream = new FileInputStream(inputFileName);
		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
		String content = new String();
		String strRead = new String();
		strRead = reader.readLine();
		while(strRead != null)
		{
			strRead = strRead.trim();
			content = content + strRead;
			strRead = reader.readLine();
		}
		m_inputDoc = Converter.stringToDocument(content);
		m_outputDoc = new com.valmeren.xml.dom.SAXDocument();
		String fileName = new OutputGenerator().executeMethod(m_inputDoc,m_outputDoc);
		outPutFullName = null;
		// This compares references, not content, so only the literal "" passed by processCommand
		// takes the default branch; an empty string built elsewhere goes to the folder branch. The
		// default name is "output" plus the input's last path part, for example "c:\a\in.xml"
		// gives "outputin.xml" in the working directory.
		if(outputFileName == "")
		{
			outPutFullName = "output"+inputFileName.substring(1+inputFileName.lastIndexOf(File.separator));;
		}
		else
		{
			/*
			 * creates the given folder and stores the response document in it
			 */ 
			File folder = new File(outputFileName);
			folder.mkdirs();
			// Here outputFileName is a folder, and the file is named from the name returned by
			// OutputGenerator, for example "SalesOrders" gives "SalesOrdersResponse.xml".
			outPutFullName = outputFileName + File.separator + fileName + "Response.xml";
		}
		FileOutputStream outputStream = new FileOutputStream(outPutFullName);
		PrintWriter output = new PrintWriter (outputStream);
		String outputString = new com.garrarix.ow.test.TestToolDOMWriter(m_outputDoc).convertToString();
		output.write(outputString);
		output.flush();
		output.close();
		outputStream.close();
		return outPutFullName;
	}
	/**
	 * This method calls the InputGenerator with the manager name and method name to generate
	 * the method invocation, or the list of methods if no method name is given.
	 * <p>
	 * 
	 * @param managerName manager name
	 * @param methodName method name
	 * @param outputPath file name
	 * @exception IOException thrown by InputGenerator.
	 * @exception SAXParseException thrown by InputGenerator.
	 * 
	 */

	public void getInputDoc(String managerName, String methodName, String outputPath) 
	throws IOException, SAXParseException, Exception
	{
		getInputDoc(managerName, methodName, outputPath, "Enter BusComponent Name");
	}
	/**
	 * This method calls the InputGenerator with the manager name and method name to generate
	 * the method invocation, or the list of methods if no method name is given.
	 * <p>
	 * 
	 * @param managerName manager name
	 * @param methodName method name
	 * @param outputPath file name
	 * @param comboBoxLabel label passed to the InputGenerator
	 * @exception IOException thrown by InputGenerator.
	 * @exception SAXParseException thrown by InputGenerator.
	 * 
	 */

	public void getInputDoc(String managerName, String methodName, String outputPath, String comboBoxLabel) 
	throws IOException, SAXParseException, Exception
	{
		// Each call starts a fresh output document and generator, so nothing carries over from an
		// earlier command.
		m_outputDoc = new com.valmeren.xml.dom.SAXDocument();
		m_inputGen = new InputGenerator();
		// A reference comparison with "", as in executeMethod: only the literal "" counts as no
		// method name.
		if(methodName != "")
			m_inputGen.getInputXMLDoc(managerName,methodName,m_outputDoc, comboBoxLabel);
		else
		{
			m_inputGen.getMethods(managerName,m_outputDoc);
		}
		FileOutputStream file = null;
		if(outputPath.equals(""))
		{
			// The default file name uses the part after the last dot of the manager name, for
			// example "com.x.SalesOrdersManager" with method "Create" gives
			// "SalesOrdersManager_Create.xml".
			String className = managerName.substring(managerName.lastIndexOf(".")+1);
			if(methodName != "")
			{
				file = new FileOutputStream(new File(className+"_"+methodName+".xml")) ;
			}
			else
			{
				file = new FileOutputStream(new File(className+".xml")) ;	
			}
		}
		else
		{
			// The parent folders of the output path are created first; a path with no separator
			// gives an empty folder name, and the file goes in the working directory.
			File folder = new File(outputPath.substring(0,outputPath.lastIndexOf(File.separator)+1));
			folder.mkdirs();
			file = new FileOutputStream(new File(outputPath));
		}
		PrintWriter output = new PrintWriter (file);
		String outputString = new com.garrarix.ow.test.TestToolDOMWriter(m_outputDoc).convertToString();
		output.write(outputString);
		output.flush();
		output.close();
		file.close();
	}

	/**
	 * This method calls the InputGenerator with the repFileName, BOI name and method name to
	 * generate the method invocation, or the list of methods if no method name is given.
	 * <p>
	 * 
	 * @param repFileName the repository file name
	 * @param boiName the BOI name
	 * @param methodName method name
	 * @param outputPath file name
	 * 
	 */

	public void getInputDocFromRepFile(String repFileName, String boiName, String methodName, String outputPath) 
	throws IOException, SAXParseException, Exception  
	{
		getInputDocFromRepFile(repFileName, boiName, methodName, outputPath, "Enter BusComponent Name");
	}
	/**
	 * This method calls the InputGenerator with the repFileName, BOI name and method name to
	 * generate the method invocation, or the list of methods if no method name is given.
	 * <p>
	 * 
	 * @param repFileName the repository file name
	 * @param boiName the BOI name
	 * @param methodName method name
	 * @param outputPath file name
	 * @param buscomp label passed to the InputGenerator
	 * 
	 */

	public void getInputDocFromRepFile(String repFileName, String boiName, String methodName, String outputPath, String buscomp) 
	throws IOException, SAXParseException, Exception  
	{
		m_outputDoc = new com.valmeren.xml.dom.SAXDocument();
		m_inputGen = new InputGenerator();
		// A reference comparison with "", so only the literal "" selects listing the methods.
		if(methodName != "")
			m_inputGen.getInputXMLDoc(repFileName,boiName,methodName,m_outputDoc, buscomp);
		else
		{
			m_inputGen.getMethods(repFileName,boiName,m_outputDoc);
		}

		FileOutputStream file = null;
		if(outputPath.equals(""))
		{
			if(methodName != "")
			{
				// The default name is built from the BOI name as given, with no package part
				// removed.
				file = new FileOutputStream(boiName+"_"+methodName+".xml") ;
			}
			else
			{
				file = new FileOutputStream(boiName+".xml") ;	
			}
		}
		else
		{
			File folder = new File(outputPath.substring(0,outputPath.lastIndexOf(File.separator)+1));
			folder.mkdirs();
			file = new FileOutputStream(new File(outputPath));
		}
		PrintWriter output = new PrintWriter (file);
		String outputString = new com.garrarix.ow.test.TestToolDOMWriter(m_outputDoc).convertToString();
		output.write(outputString);
		output.flush();
		output.close();
		file.close();
	}
	/**
	 * Returns the sorted names of all methods supported by the given manager.
	 * 
	 * @exception Exception if the InputGenerator reports an error.
	 * 
	 */

	public String[] getAllMethods(String ow) 
		throws Exception  
	{
		m_outputDoc = new com.valmeren.xml.dom.SAXDocument();
		m_inputGen = new InputGenerator();
		m_inputGen.getMethods(ow, m_outputDoc);
		String[] methodArray;
		
		Element root = m_outputDoc.getDocumentElement();
		// InputGenerator reports a failure as a root element named Error whose first child holds
		// the message text.
		if(root.getNodeName().equals("Error"))
			throw new Exception(root.getFirstChild().getNodeValue());
		
		// The Method elements are looked for under the root's first child, which is assumed to be
		// an element.
		NodeList methodList = ((Element) root.getFirstChild()).getElementsByTagName("Method");
		methodArray = new String[methodList.getLength()];
		
		for(int i =  0; i < methodList.getLength(); i++)
		{
			methodArray[i] = methodList.item(i).getFirstChild().getNodeValue();
		}
		// For an empty list this calls sort(…, 0, -1), which returns at once.
		sort(methodArray, 0, methodArray.length - 1);
		
		return methodArray;
	}

	/**
	 * Returns the sorted names of all methods supported by the given BOI of the repository file.
	 * 
	 * @exception Exception if the InputGenerator reports an error.
	 * 
	 */
	public String[] getAllMethodsFromRepFile(String ow, String boiName) 
	throws Exception  
	{
		m_outputDoc = new com.valmeren.xml.dom.SAXDocument();
		m_inputGen = new InputGenerator();
		m_inputGen.getMethods(ow,boiName,m_outputDoc);

		String[] methodArray;
		
		Element root = m_outputDoc.getDocumentElement();
		if(root.getNodeName().equals("Error"))
			throw new Exception(root.getFirstChild().getNodeValue());
		
		NodeList methodList = ((Element) root.getFirstChild()).getElementsByTagName("Method");
		methodArray = new String[methodList.getLength()];
		
		for(int i =  0; i < methodList.getLength(); i++)
		{
			methodArray[i] = methodList.item(i).getFirstChild().getNodeValue();
		}
		sort(methodArray, 0, methodArray.length - 1);
		
		return methodArray;   
	}
	
	/**
	 * Returns the repository file names from InputGenerator, sorted without regard to case.
	 */
	public String[] getAllRepFiles()
			throws FileNotFoundException, IOException 
	{
		m_inputGen = new InputGenerator();
		String[] repFiles = m_inputGen.getAllRepFiles();
		sort(repFiles, 0, repFiles.length - 1);
		return repFiles;
	}
	
	/**
	 * Returns the BOI names that InputGenerator finds for the domain, sorted without regard to
	 * case.
	 */
	public String[] getAllBois(String domain)
			throws FileNotFoundException, IOException 
	{
		m_inputGen = new InputGenerator();
		String[] bois = m_inputGen.getAllBois(domain);
		sort(bois, 0, bois.length - 1); 
		return bois;
	}
	
	public String[] getAllBusComponents()
			throws Exception 
	{
		BusComponentContext ctx = BusComponentContext.getInstance();
        return ctx.list();
		
	}
	
	public String getDefaultBusComponent()
			throws Exception 
	{
		AdapterClientContext ctx = AdapterClientContext.getInstance();
		String backend = ctx.search().getDefaultBackend();
		    
		// A missing default backend is returned as "" so callers never get null.
		if(backend == null)
		{
			backend = "";
		}

		return backend;
	}
	
	// case-insensitive quicksort of s[l..h]
	private void sort(String[] s, int l, int h) 
	{
		int    lhold = l;
		int    hhold = h;
		String pivot;
		String temp;

		if(l >= h)
			return ;

		// Two elements are just put in order; the partition below assumes at least three.
		if(l == h - 1) 
		{
			if(compareStrings(s[l],s[h]) > 0) 
			{
				temp = s[l];
				s[l] = s[h];
				s[h] = temp;
			}
			return;
		}
		// The middle element is the pivot and is swapped to the end, so the scans below never pass
		// it and it is put back at the end.
		pivot = s[(l + h)/2];
		s[(l + h)/2] = s[h];
		s[h] = pivot;
		while(l < h) 
		{
			while(compareStrings(s[l],pivot ) <= 0 && l < h)
				l ++;
			while(compareStrings(pivot,s[h]) <= 0 && l < h)
				h --;
			if(l < h) 
			{
				temp = s[l];
				s[l] = s[h];
				s[h] = temp;
			}
		} 

		// l and h have met here; the element at that spot moves to the end and the pivot takes its
		// place, with no element greater than the pivot before it and none less after it.
		s[hhold] = s[h];
		s[h] = pivot;

		sort(s, lhold, l - 1);
		sort(s, h + 1, hhold);
	}

	/**
	 * Case-insensitive comparison made by lowercasing both sides; a null element would throw.
	 */
	private int compareStrings(String left, String right) 
	{
		String a	= left.toLowerCase();
		String b	= right.toLowerCase();
		int	   ret	= a.compareTo(b);
		return ret;
	}
	
}
