package com.garrarix.owtools.ccf;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Manage persistent storage of the directory history.
 */
public class DirectoryList extends Vector
{
  /**
   * Saved history is plain text, one entry per line. Java serialization does not read or write
   * this file.
   */
  private static final long serialVersionUID = 3;
  
  private static DirectoryList s_list;
  
  /**
   * Constructor
   */
  private DirectoryList()
  {
    loadFromFile();
  }
  
  /**
   * The single instance is built, and the history file read, when the class first loads.
   */
  static
  {
    s_list = new DirectoryList();
  }

  /**
   * Get single instance
   */
  public static DirectoryList getInstance()
  {
    return s_list;
  }

  //
  // Public methods
  //
  
  /**
   * Add a new directory to the history.
   * @param newDirectory   the new directory to be added
   */
  public boolean addDirectory(String newDirectory)
  {
  	boolean result = false;
  	// Null and duplicate entries are ignored. The file is rewritten only when the list actually
  	// changed.
  	if (newDirectory != null)
  		if (!contains(newDirectory))
  	 	{
  	 		result = add(newDirectory);
  			if (result)
  	    		saveToFile();
  	  	}
  	return result;
  }

  //
  // Private methods
  //
  
  /*
   * Get file path
   */
  private static String getPath()
  {
    String path;
    String userhome = System.getProperty("user.home");
    
    path = userhome + File.separatorChar + ".owconfig" + File.separatorChar +  "AdminConsole";
    // Creates the folder so the later write does not fail for lack of a parent. A failure here is
    // not reported.
    new File(path).mkdirs();
    
    path = path + File.separatorChar + "Directory.history";
    return path;
  }
  
  /*
   * Load directory list from file
   */
  private void loadFromFile()
  {
    try
    {
      String path = getPath();
      InputStreamReader file = new FileReader(path);
      BufferedReader reader = new BufferedReader(file);
      // Blank lines are skipped, so writing one entry per line and reading it back gives the same
      // list.
      for (String line = reader.readLine(); line != null; line = reader.readLine())
        if (line.length() > 0)
          add(line);
      reader.close();
      file.close();
    }
    catch(Exception e)
    {
      // Directory history can be ignored
    }
  }

  /*
   * Save directory list to file
   */
  private void saveToFile()
  {
    // Rewrites the whole file from the current list. Write errors are dropped, leaving the history
    // only in memory.
    try
    {
      // Get file path
      String path = getPath();

      // Open file
      FileWriter file = new FileWriter(path);

      // Store content
      for (Enumeration list = elements(); list.hasMoreElements(); )
      {
        String current = (String)list.nextElement();
        file.write(current);
        file.write('\n');
      }
      file.close();
    }
    catch(Exception e)
    {
      // Directory history can be ignored
    }
  }
}
