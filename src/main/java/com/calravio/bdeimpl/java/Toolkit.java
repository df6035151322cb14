/*
 * Hands out Java-facing wrappers around a generic toolkit created once per instance. Sessions,
 * filters and selections are built by the generic toolkit and then wrapped, while publish controls
 * are built directly in this package.
 */
package com.calravio.bdeimpl.java;

import com.calravio.bde.BdeException;
import com.calravio.bde.BdeToolkit;
import com.calravio.bde.IBdeFilter;
import com.calravio.bde.IBdeSelection;
import com.calravio.bde.IPublishControl;
import com.calravio.bde.IUserSession;

public class Toolkit extends BdeToolkit
{
   private com.calravio.bdeimpl.generic.Toolkit m_impl;

   public Toolkit()
   {
      m_impl = new com.calravio.bdeimpl.generic.Toolkit();
   }
   
   public IUserSession createUserSession()
   {
      return new UserSession(m_impl.createUserSession());
   }

   public IUserSession createUserSession(String username, String password)
   {
      return new UserSession(m_impl.createUserSession(username, password));
   }

   public IBdeFilter createBdeFilter()
   {
      return new BdeFilter(m_impl.createBdeFilter());
   }

   public IBdeSelection createBdeSelection()
   {
      return new BdeSelection(m_impl.createBdeSelection());
   }

   public IPublishControl createPublishControl(String consumer)
   {
      // A BdeException from the constructor is swallowed, so callers get null instead of an
      // exception and must check for it.
      try
      {
         return new PublishControl(consumer);
      }
      catch (BdeException bde)
      {
         return null;
      }
   }
}
