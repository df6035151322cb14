/*
 * Wraps a generic user session and forwards each call to it. Adding a manager is the only call
 * that translates exceptions.
 */
package com.calravio.bdeimpl.java;

import com.calravio.bde.BdeException;
import com.calravio.bde.IUserSession;
import com.calravio.bdeimpl.generic.BdeImplCommunicationException;

public class UserSession implements IUserSession
{
   private com.calravio.bdeimpl.generic.UserSession m_impl = null;

   UserSession(com.calravio.bdeimpl.generic.UserSession impl)
   {
      m_impl = impl;
   }

   public void addManager(BdeManager manager) throws BdeException
   {
      try
      {
         // The manager is unwrapped to its generic form before being passed on.
         m_impl.addManager(manager.getImpl());
      }
      catch (BdeImplCommunicationException bice)
      {
         // Only the message survives; the communication exception's type and cause are dropped.
         throw new BdeException(bice.getMessage());
      }
   }

   public String getUserName()
   {
      return m_impl.getUserName();
   }

   public void enableLicenseOverride(String licensingDll)
   {
      m_impl.enableLicenseOverride(licensingDll);
   }

   public void enableLicenseOverrideWithId(String licensingDll, int uniqueId)
   {
      m_impl.enableLicenseOverrideWithId(licensingDll, uniqueId);
   }
}
