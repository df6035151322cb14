/*
 * Declares a synchronous callback that receives a message with its type and id and returns a
 * string result.
 */
package com.calravio.bdeserver.impl;

import com.calravio.bdeserver.BdeServerRuntimeException;
import com.calravio.bdeserver.StringResultException;

public interface IStringSyncListener
{
  public String dispatch(String message,
                         String type,
                         String messageId)
    throws StringResultException, BdeServerRuntimeException;

}
