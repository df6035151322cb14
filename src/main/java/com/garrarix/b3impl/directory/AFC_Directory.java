package com.garrarix.b3impl.directory;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.services.directory.AttributeNotSpecifiedException;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.Directory;
import com.valmeren.services.directory.DirectoryException;
import com.valmeren.services.directory.DirectoryServiceProvider;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Class that provides facilities to access the directory service and extract information 
 * from it.
 */
public class AFC_Directory
{
  	/**
  	 * The directory handle is static and shared by all instances, created once on first use.
  	 */
  	static private final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.b3impl.directory", "AFC_Directory");
 	 
	
	static private Directory s_directory = null;	
	
	/**
	 * Creates a new instance of this class.
	 */
	public AFC_Directory()
	{}
	
	
	/**
	 * Creates the requested AFC_BusComponent instance and returns this if it exists. 
	 * @param p_id the identifier (friendlyname) of the requested bus component
	 * @return the requested bus component
	 * @exception IllegalArgumentException	when a null is passed for the p_id
	 * @exception NoSuchElementException when busComponent does not exist in the directory
	 * @exception DirectoryException when a problem occurred while accessing the directory.
	 */
    public AFC_BusComponent getBusComponent(String p_id) throws IllegalArgumentException, NoSuchElementException,DirectoryException
    {
		if (p_id == null)
		{ 
 		   s_logger.message("DirectoryToolkit getBusComponent p_id must be non-null");
		   throw new IllegalArgumentException("p_id must be non-null"); 
        }
		
		try
		{
		    setDirectory();
		    // The lookup runs against the shared directory set up just above.
		    BusComponent busComponent = s_directory.retrieveBusComponent(p_id);

			AFC_BusComponent afc_busComponent = new AFC_BusComponent(busComponent);
			s_logger.message("DirectoryToolkit getBusComponent buscomponent '" + p_id + "' found");
			return  afc_busComponent;    

		}catch(AttributeNotSpecifiedException ans){
			
			// Only a missing company number reaches here, thrown by the AFC_BusComponent
			// constructor.
			throw new DirectoryException("The specified directory entry does not contain the required information (company number)");
		}catch(DirectoryException e){
 		   	s_logger.message("DirectoryToolkit getBusComponent DirectoryException : " + e.getMessage());
			throw e;
		}  
	}


	
	/**
	 * Returns all available bus component identifiers (i.e., the friendlynames of the bus components)
	 * from the directory. The list is sorted alphabetically.
	 * @return String array with all bus component identifiers
	 * @exception DirectoryException when a problem occurred while accessing the directory.
	 */
    public String[] listAllBusComponentIds() throws DirectoryException
    {
		try
		{
 		   setDirectory();

		   // Get all buscomponents from the directory and put them into a vector
		   Enumeration enumeration = s_directory.findAllBusComponents(0);
		   Vector vResult = new Vector();
		   while (enumeration.hasMoreElements())
		   {
			  BusComponent busComponent = (BusComponent)enumeration.nextElement();
			  vResult.addElement(busComponent.getIdentifier());
		   }
		   String[] busComponentIds = new String[vResult.size()];
		   vResult.copyInto(busComponentIds);

		   s_logger.message("DirectoryToolkit listAllBusComponentIds returned a list of " + vResult.size() + " buscomponentIds");

    	   // Sorting happens after logging; identifiers sort by natural String order, which is
    	   // case-sensitive.
    	   Arrays.sort(busComponentIds);
	   	   return busComponentIds;
		}catch(DirectoryException e)
		{
		   s_logger.message("DirectoryToolkit listAllBusComponentIds DirectoryException : " + e.getMessage());
		   throw e;
		}   
	}

	/**
	 * Sets the local s_Directory variable, using a DirectoryServiceProvider.
	 * @exception DirectoryException when a problem occurred while accessing the directory.
	 */   
    private void setDirectory() throws DirectoryException
    {
	   // Unsynchronized lazy setup: two threads may both create a provider, and the last
	   // assignment wins.
	   if (s_directory == null)
	   {
 	     DirectoryServiceProvider provider = new DirectoryServiceProvider();		   
	     s_directory = provider.getDirectoryService();
       }	   
	}
	
}
