package com.garrarix.b3.legacydirectory;

/**
 * provides static factory to obtain default toolkit for IDirectory implementation
 *
 * @see IDirectory
 * @see IBusComponent
 * @see DirectoryException
 */


public abstract class DirectoryToolkit
{

  /**
   * toolkit implementation classname
   */
  private static final String DEFAULT_TOOLKIT_CLASSNAME = "com.garrarix.b3impl.legacydirectory.Toolkit";
  // -------------------------------- private

  private static DirectoryToolkit s_defaultToolkit = null;

  // -------------------------------- protected


  /**
   * Constructor, available in subclasses only
   */
  protected DirectoryToolkit()
  {
  }

  // ------------------------------ public static

  /**
   * obtain current toolkit for a directory
   *
   * @return reference to current directory toolkit
   */
  public static DirectoryToolkit getDefaultToolkit()
  {
    // Lazy creation with no synchronization: two threads arriving at once may each build a
    // toolkit, and the later assignment wins.
    if (s_defaultToolkit == null)
    {
      try
      {
        // The implementation is found by name at run time, so it must be on the classpath,
        // subclass this type and have a public no-argument constructor.
        s_defaultToolkit = (DirectoryToolkit)Class.forName(DEFAULT_TOOLKIT_CLASSNAME).newInstance();
      }
      catch (Exception e)
      {
        // Only the message of the cause is kept; the original exception and its stack trace are
        // lost, and s_defaultToolkit stays null, so the next call tries again.
        throw new RuntimeException(e.getMessage());
      }
    }
    // After the first success the same instance is returned for the life of the class.
    return s_defaultToolkit;
  }

  // -------------------------------- public

  /**
   * get the busComponent from the default directory
   *
   * @return busComponent, null if no BusComponent found for this id
   * @param busComponentId full DN of the busComponent
   * @exception java.lang.IllegalArgumentException a null is provided for busComponentId or the busComponentId is longer than 255 characters
   * @exception DirectoryException Error with the directory, get Exception message for details
   */
  public abstract IBusComponent getBusComponent(String busComponentId)
    throws IllegalArgumentException, DirectoryException;

  /**
   * returns all busComponentNames for the default directory
   *
   * @return unsorted or sorted string array of all busComponentIds
   * @exception DirectoryException Error with the directory, get Exception message for details
   */
  public abstract String[] listAllBusComponentIds()
    throws DirectoryException;

  /**
   * list all busComponentIds which are qualified by the specified category
   *
   * @param category the category to which a busComponent must belong. Must not be null.
   * @return a string array containing all busComponentIds which are qualified by the specified category. Possible but empty array.
   * @exception DirectoryException Error with the directory, get Exception message for details
   * @exception java.lang.NullPointerException if given category is null
   */
  public abstract String[] listBusComponentIdsWithCategory(String category)
    throws DirectoryException;
  /**
   * list all available bus component categories
   *
   * @return String[] containing the bus component categories
   */
  public abstract String[] listAllBusComponentCategories() throws DirectoryException;  
  
  // ------------------------------- protected
  /**
   * creates a DirectoryException
   *
   * @return DirectoryException
   * @param message message of the exception
   */
  protected final DirectoryException createDirectoryException(String message)
  {
    // The exception constructor is package-private, so toolkit implementations in other packages
    // must create their exceptions here.
    return new DirectoryException(message);
  }


}
