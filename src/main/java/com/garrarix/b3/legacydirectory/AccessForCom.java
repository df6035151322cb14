/*
 * Exposes the package's default DirectoryToolkit lookup through a public instance method.
 */
package com.garrarix.b3.legacydirectory;

/**
 * Internal Use only
 */
public final class AccessForCom
{
  public DirectoryToolkit directoryToolkit_getDefaultToolkit()
  {
    return DirectoryToolkit.getDefaultToolkit();
  }
  

}
