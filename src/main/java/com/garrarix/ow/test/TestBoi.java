package com.garrarix.ow.test;

import com.garrarix.b3.xml.sax.SAXException;
import com.garrarix.b3.xml.sax.SAXParseException;
import com.garrarix.owimpl.test.InvalidCommandException;
import com.garrarix.owimpl.test.InvalidOptionException;
import com.garrarix.owimpl.test.WrongNumOfArgsException;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 *
 *	This class contains the main method of the test tool which is called to
 *  execute the commands of the given XML Input document with an instance of the
 *  CommandProcessor.
 */

public class TestBoi
{
	/**
	 *	This method is called to process the input command and execute the
	 *  commands of the given XML Input document passing an instance of
	 * 	the CommandProcessor.processCommand(String args[])
	 *<P>
	 *  @param args command option passed from command prompt 
	 *<P>
	 *	@see com.garrarix.owimpl.test.InvalidCommandException,
	 *	@see com.garrarix.owimpl.test.InvalidOptionException,
	 *	@see com.garrarix.owimpl.test.WrongNumOfArgsException
	 */

	public static void main(String[] args) 
	{
		try
		{
			// processCommand returns false only when there are no arguments; then the help text is
			// printed and nothing else is run.
			if(!(new CommandProcessor()).processCommand(args))
			{
				System.out.println(HelpText.getHelpText());
			}
		}
		catch(FileNotFoundException e)
		{
			System.out.println("Cannot find file or folder: "+e.getLocalizedMessage());
		}
		catch(SAXParseException e)
		{
			System.out.println("Error in Input Document Format: " + e.getMessage());
		}
		catch(SAXException e)
		{
			System.out.println("Error in Input Document: " + e.getMessage());
		}
		catch(IOException e)
		{
			System.out.println("Error while writing to file: " + e.getMessage());
		}
		catch(InvalidCommandException e)
		{
			System.out.println("Invalid command "+e.getMessage());
			System.out.println(HelpText.getHelpText());
		}
		catch(InvalidOptionException e){
			System.out.println("Invalid option "+e.getMessage());
			System.out.println(HelpText.getHelpText());
		}
		catch(WrongNumOfArgsException e){
			System.out.println(" Wrong Number of Arguments passed");
			System.out.println(HelpText.getHelpText());
		}
		catch(Exception e){
			System.out.println(""+e.getMessage());
		}

	}

}
