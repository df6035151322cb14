/*
 * Describes a manager type: its name, its manager method metadata, the type names of the business
 * objects it manages, and description lines. The managed types are stored as names, and the first
 * getManagedObjects call turns them into business object metadata through MetadataUtil and caches
 * the result. isManagerOf compares names only, with no lookup. toString calls getManagedObjects,
 * so printing a manager runs those lookups.
 */
package com.garrarix.b3impl.boi1.metadata;

import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.garrarix.b3.boi1.metadata.IManagerMethodMetadata;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.MetadataUtil;

class ManagerMetadata implements IManagerMetadata
{
   private static final String EMPTY_STRING = new String().intern();

   /**
    * This zero-length array is shared by every manager that has no description, so getDescription
    * never works on null.
    */
   private static final String[] EMPTYDESCRIPTION = new String[0];

   private final String                        m_typeName;
   private final IManagerMethodMetadata[]      m_methods;
   private final String[]                      m_managedObjectsTypeNames;
   /**
    * Stays null until getManagedObjects first fills it, so it cannot be final.
    */
   private IBusinessObjectMetadata[] m_managedObjects = null;
   private final String[]                      m_description;

   /**
    * constructor
    * @param   p_typeName
    * @param   p_methods
    * @param   p_managedObjectsTypeNames
    * @param   p_description
    * @throws  IllegalArgumentException
    */
   ManagerMetadata(String                 p_typeName,
                   IManagerMethodMetadata[] p_methods,
                   String[]               p_managedObjectsTypeNames,
                   String[]               p_description) throws IllegalArgumentException
   {
      //test the arguments
      if (p_typeName == null || p_typeName.length() == 0)
      {
         throw new IllegalArgumentException("p_typeName must be non-null with length > 0");
      }
      // The methods and managed-type arrays must exist with no null entries, though either may be
      // empty, and the description may be null but not contain nulls.
      if (p_methods == null  ||  containsNulls(p_methods) )
      {
         throw new IllegalArgumentException("p_methods must be non-null with non-null contents");
      }
      if (p_managedObjectsTypeNames == null  ||  containsNulls(p_managedObjectsTypeNames) )
      {
         throw new IllegalArgumentException("p_managedObjectsTypeNames must be non-null with non-null contents");
      }
      if (p_description != null  &&  containsNulls(p_description) )
      {
         throw new IllegalArgumentException("p_description must have non-null contents");
      }

      //set fields
      m_typeName = p_typeName;
      m_methods = p_methods;
      m_managedObjectsTypeNames = p_managedObjectsTypeNames;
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
    * This class does not extend AbstractObjectMetadata, so it carries its own null scan. The scan
    * returns true at the first null and false for an empty array.
    */
   private boolean containsNulls(Object[] p_array)
   {
      for (int i = 0;  i < p_array.length;  i++)
      {
         if (p_array[i] == null)
         {
            return true;
         }
      }
      return false;
   }

   //************* implements IManagerMetadata *************
   public IMethodMetadata[] getMethods()
   {
      // The copy is typed IManagerMethodMetadata[] to match the stored elements; getMethods2
      // returns the same contents under that narrower declared type.
      IManagerMethodMetadata[] methods = new IManagerMethodMetadata[m_methods.length];
      System.arraycopy(m_methods, 0, methods, 0, m_methods.length);
      return methods;
   }

   public IManagerMethodMetadata[] getMethods2()
   {
      IManagerMethodMetadata[] methods = new IManagerMethodMetadata[m_methods.length];
      System.arraycopy(m_methods, 0, methods, 0, m_methods.length);
      return methods;
   }
   
   public IBusinessObjectMetadata[] getManagedObjects() throws RuntimeException
   {
      // On the first call it looks up each name in order. The field is assigned only after every
      // lookup succeeds, so if a lookup throws, nothing is cached and the next call tries again.
      if (m_managedObjects == null)
      {
         IBusinessObjectMetadata[] managedIBusinessObjectMetadata = new IBusinessObjectMetadata[m_managedObjectsTypeNames.length];
         for (int i = 0;  i < m_managedObjectsTypeNames.length;  i++)
         {
            managedIBusinessObjectMetadata[i] = MetadataUtil.getBusinessObjectMetadata(m_managedObjectsTypeNames[i]);
         }
         m_managedObjects = managedIBusinessObjectMetadata;
      }
      return m_managedObjects;
   }

   public boolean isManagerOf(String p_typeName)
   {
      for (int i = 0;  i < m_managedObjectsTypeNames.length;  i++)
      {
         // Comparison is by exact, case-sensitive String.equals. A null argument never matches, so
         // it returns false, as does an empty name list.
         if (m_managedObjectsTypeNames[i].equals(p_typeName))
         {
            return true;
         }
      }
      return false;
   }

   public String getTypeName()
   {
      return m_typeName;
   }
   
   public String[] getDescription()
   {
      String[] description = new String[m_description.length];
      System.arraycopy(m_description, 0, description, 0, m_description.length);
      return description;
   }

   public String toString()
   {
      // The layout is a header with the type name, one "//" line per description line, then a
      // braced block listing each managed type as "Name<xml>", a blank line, and the methods.
      StringBuffer buffer = new StringBuffer("BusinessObjectManager ");
      buffer.append(getTypeName());
      buffer.append('\n');
      String[] description = getDescription();
      for (int i=0; i<description.length; ++i)
      {
         buffer.append("\t//");
         StringUtil.appendEscapedString(buffer, description[i], EMPTY_STRING);
         buffer.append("\n");
      }
      buffer.append("{\n");
      //append IBusinessObjectMetadata
      IBusinessObjectMetadata[] managedObjects = getManagedObjects();
      for (int i=0; i<managedObjects.length; ++i)
      {
         buffer.append('\t');
         // Reuses the business object type formatter, so each managed type prints the same way it
         // does in BusinessObjectMetadata.toString.
         BusinessObjectMetadata.appendTypeString(buffer, managedObjects[i]);
         buffer.append('\n');
      }

      buffer.append('\n');
      for (int i=0; i<m_methods.length; ++i)
      {
         buffer.append("\t" + m_methods[i] + "\n");
      }
      buffer.append("}\n");
      return buffer.toString();
   }

}
