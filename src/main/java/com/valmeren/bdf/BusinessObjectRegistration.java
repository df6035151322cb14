package com.valmeren.bdf;

import com.valmeren.co.dom.BusinessElementImpl;

import java.util.Hashtable;

/**
 *
 * The BusinessObjectRegistration class is used to register <code>BusinessObject</code>s.
 *
 */
public class BusinessObjectRegistration {

   /**
    * Maps each name reported for a class to that class; the table is shared by all callers and a
    * later registration under the same name replaces the earlier class.
    */
   private static Hashtable s_classByNames = new Hashtable();

   /**
    *    Registers a <code>BusinessObject</code> so it can be used by
    *    a <code>BusinessDocumentManager</code>.
    *
    *  After a <code>BusinessObject</code> is registered, it can be retrieved
    * by the <code>getRegisteredClass</code> method.
    * @param p_class the <code>BusinessObject</code> class that must be registered.
    *
    * @throws ClassNotFoundException
    *   Thrown when the class cannot be instantiated.
    * @throws IllegalAccessException
    *   Thrown when the class or its constructor is not accessible.
    * @throws IllegalArgumentException
    *   Thrown when the class is not a Business Object.
    *
    * @see #getRegisteredClass
    */
   public static void register(Class p_class) throws ClassNotFoundException,IllegalAccessException,IllegalArgumentException {

      try {
         // The instance is created only to prove the class has an accessible no-argument
         // constructor and is not abstract; it is then discarded.
         p_class.newInstance();
      } catch(InstantiationException e) {
         throw new ClassNotFoundException(p_class.toString());
      }

      // A class may be known under several names, and each one becomes a lookup key.
      String[] c_names = BusinessElementImpl.BusinessElementHack.getNames(p_class);

      // A null result means the class is not a Business Object, so nothing is registered.
      if(c_names == null) throw new IllegalArgumentException("The specified class is not a Business Object");

      for (int i = 0; i < c_names.length; i++) {
         s_classByNames.put(c_names[i], p_class);
      }

      return;
   } //register

   /**
    *    Retrieves a registered <code>BusinessObject</code>  so it can be used by
    *    a <code>BusinessDocumentManager</code>.
    *
    */
   public static Class getRegisteredClass(String p_type) {

      // Returns null when no class was registered under this name.
      return (Class)s_classByNames.get(p_type);

   } //getRegisteredClass
} //~BusinessObjectRegistration
