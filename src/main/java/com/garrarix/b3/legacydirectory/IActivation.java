package com.garrarix.b3.legacydirectory;

/**
 * Activation parameters of where a BusComponent gets activated. Used with BOLC Activator only.
 * If getActivation() of IBusComponent returns null, no info is available or
 * BusComponent gets activated locally, depending passed activation infomation.
 * in BOLC Activator mode:
 * getType().equals("") indicates local activation of BusComponent (currently internal implementation)
 *
 * @see IBusComponent
 * @see com.garrarix.b3.boi1.ConnectionManager
 */


public interface IActivation
{

  /**
   * get the platform which the BusComponent is running on or null, if none was provided
   *
   * @return type of activation
   */
  public String getType();

  /**
   * Get (activation-)server-side timeout for a busComponent.
   * Used with BOLC Activator only.
   * If server-side timeout is specified it must be specified as posint
   * in seconds and must be an accurate string representation of a posint
   * number (e.g. no leading zeros and no decimal place)
   */
  public String getServerTimeout();

  /**
   * get the activation policy for the BusComponent, otherwise null
   *
   * @return activation policy
   */
  public String getPolicy();

  /**
   * get the activation service reference of the BusComponent or null, if none was provided
   *
   * @return activation service reference
   */
  public String getServiceReference();

}
