package com.valmeren.tools.tiger;

import com.valmeren.exception.BusException;

/** 
 *
 * used to inform frontend of a exception during parsing
 *
 */
public class GeneratorException extends BusException {

  /**
   * Reports a parse or generation error to the frontend; the message is shown to the user, so it
   * names the offending tag.
   */
  public GeneratorException() {
  }

  public GeneratorException(String msg) {
	super(msg);
}

}
