/*
 * Stores a checked type name, description lines and a read-only flag for object metadata, and
 * turns a null description into a shared empty array. Subclasses add their own fields after this
 * constructor runs, and they reuse containsNulls to check their own array arguments.
 */
package com.garrarix.b3impl.boi1.metadata;

import com.garrarix.b3.boi1.metadata.IObjectMetadata;

abstract class AbstractObjectMetadata implements IObjectMetadata
{
   private final String             m_typeName;
   private final String[]           m_description;
   private final boolean            m_readOnly;
   
   private static final String[] EMPTYDESCRIPTION = new String[0];

   AbstractObjectMetadata(String  p_typeName,
                          String[] p_description,
                          boolean  p_readOnly) throws IllegalArgumentException
   {
      //test the arguments
      if (p_typeName == null || p_typeName.length() == 0)
      {
         throw new IllegalArgumentException("p_typeName must be non-null and length > 0");
      }
      // A null description is allowed, but a given array must have no null entries.
      if (p_description != null  &&  containsNulls(p_description) )
      {
         throw new IllegalArgumentException("p_description must have non-null contents");
      }

      //set fields
      m_typeName    = p_typeName;
      m_readOnly    = p_readOnly;
      if (p_description == null)
      {
         m_description = EMPTYDESCRIPTION; 
      }
      else
      {
         m_description = p_description;
      }
   }

   /**
    * Returns true if the array contains any null items.
    * @param   p_array
    * @return
    */
   static protected boolean containsNulls(Object[] p_array)
   {
      // Returns at the first null, and an empty array yields false, so subclasses that use this to
      // check arrays accept empty ones.
      for (int i = 0;  i < p_array.length;  i++)
      {
         if (p_array[i] == null)
         {
            return true;
         }
      }
      return false;
   }

   // ************* IObjectMetadata implementation *************
   /**
    * @see com.garrarix.b3.boi1.metadata.IObjectMetadata#getTypeName()
    */
   public String getTypeName()
   {
      return m_typeName;
   }
   
   /**
    * @see com.garrarix.b3.boi1.metadata.IObjectMetadata#getDescription()
    */
   public String[] getDescription()
   {
      // Copies into a new array on each call, so callers cannot change the stored description
      // through the result.
      String[] description = new String[m_description.length];
      System.arraycopy(m_description, 0, description, 0, m_description.length);
      return description;
   }

   /**
    * @see com.garrarix.b3.boi1.metadata.IObjectMetadata#isReadOnly()
    */
   public boolean isReadOnly()
   {
      return m_readOnly;
   }
}
