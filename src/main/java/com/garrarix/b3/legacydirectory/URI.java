package com.garrarix.b3.legacydirectory;

/**
 * Base class for public CORBA interface description.
 * Interface description is given according to UR1.2.
 * According to the ORB-Agent Specification 
 * the URI passed to an OrbConnection-Object from a BusComponent is
 * provided according to this definition and can be checked with the constructor for OrbConnection.
 * 
 */


public interface URI
{

  /**
   * get protocol of the URI, e.g. IIOP or SSIOP
   * @return protocol information
   */
  public String getProtocol();

  /**
     * get host of the URI, e.g. localhost 
     * @return host information
     */

  public String getHost();

  /**
      * get the path of the URI, e.g. Object Id 
      * @return path information of the URI 
      */
    public String getPath();

  /**
     * get port of the URI, e.g. 8000
     * @return port information of the URI
     */
  public int getPort();

  /**
       * get the remainder of the URI, e.g. protocol specific parameters
       * @return remainder information of the URI 
       */
    public String getRemainder();

  /**
  * the URI in UR1.2 notation
  */
  public String toString();
  
}
