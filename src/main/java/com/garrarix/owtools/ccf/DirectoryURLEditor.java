/*
 * Shows or changes the configuration directory URL held by DirectoryURL. With no arguments it
 * prints the current value; with one argument it prints the old value, sets the new one and reads
 * it back to confirm; any other count prints usage. displayUsage always ends the process, with 2
 * for a rejected or surplus argument, 3 when the URL reads back as null after setting, and 1 when
 * setting throws.
 */
package com.garrarix.owtools.ccf;

import com.garrarix.b3impl.about.AdapterComponentInfo;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owimpl.fw.ccf.impl.DirectoryURL;

/**
 * The DirectoryURLEditor command line utility.
 * This tools can be used to access the current configuration directory URL.
 * 
 */
public class DirectoryURLEditor
{
  /**
   * Main program entry
   */
  public static void main(String[] args)
  {
    System.out.println("Directory URL Editor");
    System.out.println(new AdapterComponentInfo().getCopyrightMessage());
    System.out.println();

    // Read once before the switch, so the one-argument case can show the value as it was before
    // setting.
    String currentURL = DirectoryURL.get();
    
    switch (args.length) {
    
      case 0:
        displayCurrentURL(currentURL);
        break;
        
      case 1:
        // An argument starting with '-' or '?' is treated as an option request, not a URL;
        // displayUsage exits, so the code below is not reached.
        if (args[0].startsWith("-") || args[0].startsWith("?"))
        {
          System.err.println("Incorrect Argument.");
          displayUsage(2);
        }

        // Set URL
        try
        {
          displayCurrentURL(currentURL);
    
          DirectoryURL.set(args[0]);
          
          // Reading the value back after set is the only check that it took effect.
          if (DirectoryURL.get() == null)
          {
            System.err.println("Failed to set the URL.");
            System.out.println("Hint: Check if the directory where the owconfig.properties file is located is also mentioned in the classpath.");
            displayUsage(3);
          }
          else
          {
            System.out.println("The value has been changed to:");
            System.out.println(DirectoryURL.get());
            System.out.println();
          }
        }
        catch (OWConfigurationException e)
        {
          System.err.println("Failed to set the URL: " + e.getMessage());
          displayUsage(1);
        }
        break;
        
      default:
        System.err.println("Too many arguments.");
        // A URL with spaces passed without quotes arrives as several arguments and ends up here.
        System.out.println("Hint: use \" \" around arguments that contain spaces.");
        displayUsage(2);
        break;
    }
  }
 
  static void displayCurrentURL(String currentURL)
  {
    // A null URL prints a single line with no trailing blank line.
    if (currentURL == null)
    {
      System.out.println("The configuration directory URL is currently not set.");
    }
    else
    {
      // Display current value
      System.out.println("The current setting for the configuration directory URL is:");
      System.out.println(currentURL);
      System.out.println();
    }
  }

  static void displayUsage(int exitCode)
  {
    System.out.println();
    // The class name is resolved once through classForName and cached in directoryURLEditorClass.
    System.out.println("Usage: java " + 
      ((directoryURLEditorClass == null) ? (directoryURLEditorClass = classForName("com.garrarix.owtools.ccf.DirectoryURLEditor")) : directoryURLEditorClass).getName() +
      " [\"configuration directory URL\"]");
    System.out.println(" No arguments will show the current configuration.");
    System.out.println(" The URL should start with ldap, file or http.");
    System.out.println();
    System.out.println("URL Examples:");
    System.out.println(" ldap://ldapserver/o=example.com");
    System.out.println(" ldap://ldapserver/dc=domain,dc=com");
    System.out.println(" http://webserver/path/config.xml");
    System.out.println(" \"file:///C:\\Documents and Settings\\All Users\\config.xml\" ");
    System.out.println();
    System.exit(exitCode);
  }
  static Class directoryURLEditorClass;

  /**
   * Load a class by name.
   */
  static Class classForName(String className) {
    // Turns ClassNotFoundException into NoClassDefFoundError so the lazy lookup inside the
    // expression needs no try block.
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }
}
