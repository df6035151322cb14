/*
 * Implements the DirectoryToolkit lookups on top of a directory service obtained from
 * DirectoryServiceProvider. Each public method first calls setDirectory, which creates the service
 * on first use and keeps it in a static field shared by all Toolkit instances. Errors from the
 * service are logged and rethrown through createDirectoryException, so callers see the toolkit's
 * DirectoryException type. A bus component is returned wrapped in this package's BusComponent
 * adapter.
 */
package com.garrarix.b3impl.legacydirectory;

import com.garrarix.b3.legacydirectory.DirectoryException;
import com.garrarix.b3.legacydirectory.DirectoryToolkit;
import com.garrarix.b3.legacydirectory.IBusComponent;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.services.directory.AttributeNotSpecifiedException;
import com.valmeren.services.directory.Directory;
import com.valmeren.services.directory.DirectoryServiceProvider;

import java.util.NoSuchElementException;

public class Toolkit extends DirectoryToolkit
{
   
   private final static ILogger s_logger = 
      LoggerFactory.createLogger("com.garrarix.b3impl.legacydirectory", "Toolkit");
   
   /**
    * Stays null until the first successful setDirectory call; if creation throws, it remains null
    * and the next lookup tries again.
    */
   private static Directory s_directory = null;
   
   public IBusComponent getBusComponent(String p_id)
         throws IllegalArgumentException, NoSuchElementException,
                DirectoryException
   {
      // A null id is logged and refused before the directory is touched.
      if (p_id == null)
      {
         s_logger.message("DirectoryToolkit " + 
               "getBusComponent p_id must be non-null");
         throw new IllegalArgumentException("p_id must be non-null");
      }
      
      com.valmeren.services.directory.BusComponent busComponent = null;
      try
      {
         // setDirectory runs inside the try, so a failure to create the service is reported as a
         // DirectoryException just like a failed retrieval.
         setDirectory();
         busComponent = s_directory.retrieveBusComponent(p_id);
      }
      catch(com.valmeren.services.directory.DirectoryException e)
      {
         s_logger.message("DirectoryToolkit " +
               "getBusComponent DirectoryException : " + e.getMessage());
         throw createDirectoryException(e.getMessage());
      }
      
      try
      {
         // Wrapping reads the company number, so an entry without one fails here rather than
         // later, when a caller asks for it.
         IBusComponent iBusComponent = new BusComponent(busComponent);
         s_logger.message("DirectoryToolkit " +
               "getBusComponent buscomponent '"+p_id+"' found");
         return iBusComponent;
      }
      catch (AttributeNotSpecifiedException e)
      {
         String errorMessage = 
            "The specified directory entry does not contain the required " +
            "information (company number)";
         // The service's exception is replaced by a fixed message naming the missing company
         // number.
         throw createDirectoryException(errorMessage);
      }
   }

   public String[] listAllBusComponentIds() throws DirectoryException
   {
      try
      {
         setDirectory();
         // The array from the service is returned directly; its length is used only for the log
         // line.
         String[] idarray = s_directory.listAllBusComponents();
         s_logger.message("DirectoryToolkit " +
               "listAllBusComponentIds returned a list of "+
               idarray.length+" buscomponentIds");
         return idarray;
      }
      catch(com.valmeren.services.directory.DirectoryException e)
      {
         s_logger.message("DirectoryToolkit " +
               "listAllBusComponentIds DirectoryException : " + e.getMessage());
         throw createDirectoryException(e.getMessage());
      }
   }

   public String[] listAllBusComponentCategories() throws DirectoryException
   {
      try
      {
         setDirectory();
         String[] catary = s_directory.listAllBusComponentCategories();
         s_logger.message("DirectoryToolkit " +
               "listAllBusComponentCategories returned a list of "+
               catary.length+" buscomponentCategories");
         return catary;
      }
      catch(com.valmeren.services.directory.DirectoryException e)
      {
         s_logger.message("DirectoryToolkit " +
               "listAllBusComponentCategories DirectoryException : " + e.getMessage());
         throw createDirectoryException(e.getMessage());
      }
   }

   public String[] listBusComponentIdsWithCategory(String p_category) 
         throws DirectoryException
   {
      try
      {
         setDirectory();
         // p_category is passed on without a null check, so null handling is left to the directory
         // service.
         String[] idarray = s_directory.listBusComponentIdsWithCategory(p_category);
         s_logger.message("DirectoryToolkit " +
               "listBusComponentIdsWithCategory returned a list of "+
               idarray.length+" buscomponentCategories");
         return idarray;
      }
      catch(com.valmeren.services.directory.DirectoryException e)
      {
         s_logger.message("DirectoryToolkit " +
               "listBusComponentIdsWithCategory DirectoryException : " + e.getMessage());
         throw createDirectoryException(e.getMessage());
      }
   }
   
   private void setDirectory()
   throws com.valmeren.services.directory.DirectoryException
   {
      // The null test means the provider is asked only once; later calls reuse the stored
      // directory.
      if(s_directory == null)
      {
         DirectoryServiceProvider dirProv = new DirectoryServiceProvider();
         s_directory = dirProv.getDirectoryService();
      }
   }

}
