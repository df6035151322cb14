/*
 * Adapts a directory-service connection point to IConnectionPoint, exposing its URI through a
 * URIimpl wrapper and replacing missing attributes with defaults. The constructor reads the URI
 * once, so a malformed address is rejected when the object is built, which lets BusComponent turn
 * that case into a null connection.
 */
package com.garrarix.b3impl.legacydirectory;

import com.garrarix.b3.legacydirectory.IConnectionPoint;
import com.garrarix.b3.legacydirectory.URI;
import com.valmeren.services.directory.AttributeNotSpecifiedException;
import com.valmeren.services.directory.MalformedURIException;

/*package*/ class ConnectionPoint implements IConnectionPoint
{
   
   /*package*/ ConnectionPoint(com.valmeren.services.directory.ConnectionPoint p_impl)
      throws IllegalArgumentException, MalformedURIException
   {
      if (p_impl == null)
      {
         throw new IllegalArgumentException("p_impl must be non-null");
      }
      m_impl = p_impl;
      // Fail early if the URI is malformed
      m_impl.getURI();      
   }
   
   com.valmeren.services.directory.ConnectionPoint m_impl;
   
  
   public URI getURI()
   {
      try 
      {
         com.valmeren.services.directory.URI uri = m_impl.getURI();
         return new URIimpl(uri);
      } 
      catch (MalformedURIException e) 
      {
         return null;
      }
   }

  
   public String getPolicy() 
   {
      try 
      {
         String policy = m_impl.getPolicy();
         // A null policy and an unspecified one both come back as an empty string, so callers
         // never see null here.
         return (policy==null)?"":policy; 
      } 
      catch (AttributeNotSpecifiedException e) 
      {
         return "";
      }
   }

  
   public boolean isPreferredConnection() 
   {
      try 
      {
         return m_impl.isPreferredConnection();
      } 
      catch (AttributeNotSpecifiedException e) 
      {
         // An unspecified flag counts as not preferred.
         return false;
      }
   }

}
