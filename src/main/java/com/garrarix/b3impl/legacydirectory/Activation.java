/*
 * Adapts a directory-service activation record to the IActivation interface, passing each of its
 * four getters straight to the wrapped object with no conversion or defaulting.
 */
package com.garrarix.b3impl.legacydirectory;

import com.garrarix.b3.legacydirectory.IActivation;

/*package*/ class Activation implements IActivation
{
   /*package*/ Activation(com.valmeren.services.directory.Activation p_impl) throws IllegalArgumentException
   {
      // A null delegate is refused here, so every getter can call m_impl without a null check.
      if (p_impl == null)
      {
         throw new IllegalArgumentException("p_impl must be non-null");
      }
      m_impl = p_impl;
   }
   
   com.valmeren.services.directory.Activation m_impl;

  
   public String getType()
   {
      return m_impl.getType();
   }
     
   public String getServerTimeout() 
   {
      return m_impl.getServerTimeout();
   }
     
   public String getPolicy()
   {
      return m_impl.getPolicy();
   }
     
   public String getServiceReference() 
   {
      return m_impl.getServiceReference();
   }
   

}
