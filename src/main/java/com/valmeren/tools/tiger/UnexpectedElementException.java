package com.valmeren.tools.tiger;

import com.valmeren.exception.BusException;

/**
 * This is thrown when the compiler encounters an element
 * in the DCD/QCD file that it does not understand.
 *
 */
public
class UnexpectedElementException extends BusException
{
  /**
   * Constructors only pass the message on to BusException.
   */
  public UnexpectedElementException () { super(); }
  public UnexpectedElementException (String message) { super(message); }
}
