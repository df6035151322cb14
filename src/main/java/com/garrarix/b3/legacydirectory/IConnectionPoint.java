package com.garrarix.b3.legacydirectory;

/**
 * Connection parameters of BusComponent.
 *
 * @see IBusComponent
 * @see com.garrarix.b3.boi1.OrbConnection
 */

public interface IConnectionPoint
{

  /**
   * get URI based on the newest ORB-Agent URI definition.
   *
   * According to the ORB-Agent Spec the URI given in the Connection Point is passed through.
   * It may be checked with com.garrarix.b3.boi1.OrbConnection(java.lang.String URI, java.lang.String UserSession)
   * com.garrarix.b3.boi1.OrbConnection(java.lang.String URI, java.lang.String UserSession, java.lang.String userPassword)
   */
  public URI getURI();

  /**
   * get the Connection Point policy for the BusComponent, otherwise null
   * Name of the security provider to be usedfor obtaining credentials
   * for use with the user session from where session originates,
   * for example:  security (JBICE, UNIX_ONLY.
   */
  public String getPolicy();

  /**
   * indicates if a connection point are the preferred ones. 
   * Only one connection point can be marked as preferred.
   * If no preferred connection point is marked, then it works as before.
   */
  public boolean isPreferredConnection();
}
