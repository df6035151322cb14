/*
 * Adapts a directory-service bus component to IBusComponent and turns the service's checked
 * exceptions into plain defaults, so callers never have to handle them. The constructor reads the
 * company number up front, so an entry that lacks it is refused before any wrapper exists. Getters
 * that return nested records wrap them in this package's Activation and ConnectionPoint adapters,
 * which make the same null and fail-early checks.
 */
package com.garrarix.b3impl.legacydirectory;

import com.garrarix.b3.boi1.IUserSession;
import com.garrarix.b3.legacydirectory.IActivation;
import com.garrarix.b3.legacydirectory.IBusComponent;
import com.garrarix.b3.legacydirectory.IConnectionPoint;
import com.valmeren.services.directory.AttributeNotSpecifiedException;
import com.valmeren.services.directory.MalformedURIException;

/*package*/ class BusComponent implements IBusComponent
{
   
   /*package*/ BusComponent(com.valmeren.services.directory.BusComponent p_impl) 
      throws IllegalArgumentException, AttributeNotSpecifiedException
   {
      if (p_impl == null)
      {
         throw new IllegalArgumentException("p_impl must be non-null");
      }
      // The field is set before the check below, but an AttributeNotSpecifiedException propagates
      // out of the constructor, so the object is never handed back to the caller.
      m_impl = p_impl;
      // Fail early if the company number is missing
      m_impl.getCompanyNumber();
   }
   
   com.valmeren.services.directory.BusComponent m_impl;
  
   public String getId() 
   {
      return m_impl.getIdentifier();
   }
  
   public String getDescription() 
   {
      try 
      {
         return m_impl.getDescription();
      } 
      catch (AttributeNotSpecifiedException e) 
      {
         // A missing description reads as an empty string, not null.
         return "";
      }
   }

  
   public int getCompanyNumber() 
   {
      try 
      {
         return m_impl.getCompanyNumber();
      } 
      catch (AttributeNotSpecifiedException e) 
      {
         // -1 marks a missing company number, even though the constructor already found one when
         // the wrapper was built.
         return -1;
      }
   }

  
   public IActivation getActivation() 
   {
      try 
      {
         com.valmeren.services.directory.Activation activation = m_impl.getActivation();
         // A null activation and a missing activation attribute both yield null, so callers need
         // only one check.
         if(activation == null)
         {
            return null;
         }
         else
         {
            return new Activation(activation);
         }
      } 
      catch (AttributeNotSpecifiedException e) 
      {
         return null;
      }
   }

  
   public IConnectionPoint getPreferredConnection() 
   {
      try 
      {
         com.valmeren.services.directory.ConnectionPoint connectionPoint = 
            m_impl.getPreferredConnection();
         // The ConnectionPoint constructor reads the URI, so a malformed one throws here and is
         // mapped to null below.
         return new ConnectionPoint(connectionPoint);
      } 
      catch (MalformedURIException e) 
      {
         return null;
      }
   }
  
   public String getOwner() 
   {
      try 
      {
         return m_impl.getOwnerID();
      } 
      catch (Exception e) 
      {
         // Any exception from the owner lookup, checked or unchecked, yields an empty string;
         // getAdministrator below does the same.
         return "";
      }
   }
  
   public String getAdministrator() 
   {
      try 
      {
         return m_impl.getAdministratorID();
      } 
      catch (Exception e) 
      {
         return "";
      }
   }

  
   public IUserSession getDefaultUserSession() 
   {
      return m_impl.getDefaultUserSession();
   }

}
