package com.garrarix.b3.legacydirectory;

import com.garrarix.b3.boi1.IUserSession;

/**
 * BusComponent class stored and store, list in a Directory.
 * A BusComponent refers to an addressable CORBA-object. It can be referenced via
 * this 'id' directly from an OrbConnection object. The user session of this BusComponent
 * can then be obtained via getDefaultUserSession and provided to the OrbConnection
 * as user session.
 * The information provided with an BusComponent may be used to realize
 * the best connection to a BusComponent.
 * A BusComponent may already be running.
 *
 * @see IConnectionPoint
 * @see IActivation
 * @see com.garrarix.b3.boi1.OrbConnection
 */

public interface IBusComponent
{

  /**
   * get Id of BusComponent, this is the DN of the busComponent
   *
   * @return Id of busComponent
   */
  public String getId();

  /**
   * get Description of BusComponent or null, if none was provided
   *
   * @return description of busComponent
   */
  public String getDescription();

  /**
   * get the Company Number of the BusComponent
   *
   * @return number of company the busComponent is running for
   */
  public int getCompanyNumber();

  /**
   * get Activation-Information for the BusComponent by BOLC Activator or null, if an error occurred
   *
   * @return activation information of the busComponent or null if there is none
   */
  public IActivation getActivation();

  /**
   * get Preferred Connection for a Component or null, if none was provided
   *
   * @return connection point of the busComponent used to get a connection to the busComponent
   */
  public IConnectionPoint getPreferredConnection();

  /**
   * get Owner of the BusComponent
   *
   * @return string containing the owner of the BusComponent or null, if none was defined
   */
  public String getOwner();

  /**
   * get Administrator of the BusComponent
   *
   * @return string containing administrator of the BusComponent or null, if none was defined
   */
  public String getAdministrator();

  /**
   * get the default user session of the BusComponent
   *
   * @return IUserSession, default user session of BusComponent
   */
  public IUserSession getDefaultUserSession();

}
