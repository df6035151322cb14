package com.garrarix.b3.legacydirectory;

import com.garrarix.b3impl.ExceptionStore;

/**
 * Exception occurred in operation with the Directory
 *
 * @see IDirectory
 */

public final class DirectoryException extends Exception
{

  /**
   * Constructor
   */
  DirectoryException(String message)
  {
    super(message);
    // Registers every new instance with the exception store as it is built, so each one thrown is
    // recorded.
    ExceptionStore.newThrowable(this);
  }

}
