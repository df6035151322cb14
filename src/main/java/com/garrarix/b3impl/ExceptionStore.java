/*
 * Keeps the latest throwable recorded by each thread in one shared table keyed by Thread, so a
 * later call on the same thread can take it back; every read removes the entry it returns.
 */
package com.garrarix.b3impl;

import java.util.Dictionary;
import java.util.Hashtable;

public final class ExceptionStore
{
   private static Dictionary s_lastExceptions = new Hashtable();
   
   private ExceptionStore()
   {
   }
   
   public static Throwable getLastThrowableOfType(Class type)
   {
      Throwable t = null;
      synchronized(s_lastExceptions)
      {
         Thread thread = Thread.currentThread();
         // A missing or non-matching entry leaves the table untouched and yields null.
         if (type.isInstance(s_lastExceptions.get(thread)))
            t = (Throwable)s_lastExceptions.remove(thread);
      }
      return t;
   }
   
   public static void newThrowable(Throwable throwable)
   {
      synchronized(s_lastExceptions)
      {
         s_lastExceptions.put(Thread.currentThread(),throwable);
      }
   }
   
   public static Throwable getLastThrowable()
   {
      synchronized(s_lastExceptions)
      {
         return (Throwable)s_lastExceptions.remove(Thread.currentThread());
      }
   }
}
