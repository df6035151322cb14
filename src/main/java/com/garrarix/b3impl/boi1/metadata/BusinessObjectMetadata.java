/*
 * Describes a business object type: its type name, an XML data type, and method and member
 * metadata, with the description and read-only flag kept by AbstractObjectMetadata. newInstance
 * treats the type name as a Java class name, loads that class on its first call and caches it,
 * then builds a new object on every call. The static appendTypeString writes the "Name<xml>" form
 * used by this class's toString and also by ManagerMetadata and IteratorMetadata.
 */
package com.garrarix.b3impl.boi1.metadata;

import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMethodMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;

/**
 * Internal class not exposed to the application framework. Used just for runtime matadata management.
 */
class BusinessObjectMetadata extends AbstractObjectMetadata implements IBusinessObjectMetadata
{
   private static final String EMPTY_STRING = new String().intern();

   /**
    * Holds null until the first newInstance call loads the class, and that call stores it for
    * later ones.
    */
   private Class m_businessObjectClass;

   private final IMethodMetadata[]  m_methods;
   private final IMemberMetadata[]  m_members;
   private final String             m_xmlDataType;


   /**
    * Constructor
    * @param   p_typeName
    * @param   p_xmlDataType
    * @param   p_methods
    * @param   p_members
    * @param   p_description
    * @param   p_readOnly
    * @throws  IllegalArgumentException
    */
   BusinessObjectMetadata(String p_typeName,
                          String p_xmlDataType,
                          IBusinessObjectMethodMetadata[] p_methods,
                          IMemberMetadata[] p_members,
                          String[] p_description,
                          boolean p_readOnly) throws IllegalArgumentException
   {
      // The superclass checks the type name and description first, so those errors surface before
      // the XML type, method and member checks below.
      super(p_typeName, p_description, p_readOnly);

      if (p_xmlDataType == null || p_xmlDataType.length() == 0)
      {
         throw new IllegalArgumentException("p_xmlDataType must be non-null and length > 0");
      }
      // The methods and members arrays must exist and may be empty, but any null entry is
      // rejected.
      if (p_methods == null  ||  containsNulls(p_methods) )
      {
         throw new IllegalArgumentException("p_methods must be non-null with non-null contents");
      }
      if (p_members == null  ||  containsNulls(p_members) )
      {
         throw new IllegalArgumentException("p_members must be non-null with non-null contents");
      }

      //set fields
      m_xmlDataType = p_xmlDataType;
      m_methods     = p_methods;
      m_members     = p_members;
   }

   //************* implements IBusinessObjectMetadata *************
   /**
    * @see com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata#getMethods()
    */
   public IMethodMetadata[] getMethods()
   {
      // The copy is typed IBusinessObjectMethodMetadata[], and the constructor accepts only that
      // element type, so arraycopy's runtime element check always succeeds; getMethods2 returns
      // the same contents under the narrower declared type.
      IBusinessObjectMethodMetadata[] methods = new IBusinessObjectMethodMetadata[m_methods.length];
      System.arraycopy(m_methods, 0, methods, 0, m_methods.length);
      return methods;
   }

   public IBusinessObjectMethodMetadata[] getMethods2()
   {
      IBusinessObjectMethodMetadata[] methods = new IBusinessObjectMethodMetadata[m_methods.length];
      System.arraycopy(m_methods, 0, methods, 0, m_methods.length);
      return methods;
   }
   
   /**
    * @see com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata#getMembers()
    */
   public IMemberMetadata[] getMembers()
   {
      IMemberMetadata[] members = new IMemberMetadata[m_members.length];
      System.arraycopy(m_members, 0, members, 0, m_members.length);
      return members;
   }

   /**
    * Gets the the type of the content of the xml string to be parsed.
    * @return the type of the content of the xml string to be parsed.
    */
   public String getXmlDataType()
   {
      return m_xmlDataType;
   }

   public Object newInstance()
   {
      Object businessObjectInstance = null;
      // The class is resolved only once, and later calls reuse the cached Class.
      if (m_businessObjectClass == null) {
         try{
            // The type name must be a fully qualified class name that Class.forName can resolve,
            // and a failure is rethrown unchecked with only its message kept.
            m_businessObjectClass = Class.forName(this.getTypeName());
         }catch(ClassNotFoundException e){
            throw new RuntimeException("ClassNotFoundException: " + e.getMessage());
         }
      }

      try {
         // Class.newInstance needs an accessible no-argument constructor, and the two checked
         // exceptions are rewrapped as RuntimeException with the exception's name as a prefix.
         businessObjectInstance = m_businessObjectClass.newInstance();
      }catch(InstantiationException e){
         throw new RuntimeException("InstantiationException: " + e.getMessage());
      }catch(IllegalAccessException e){
         throw new RuntimeException("IllegalAccessException: " + e.getMessage());
      }

      return businessObjectInstance;
   }
   
   /**
    * Takes the interface, so it can format any business object metadata. For example, type "a.B"
    * with XML type "x" produces "a.B<x>".
    */
   static void appendTypeString(StringBuffer buffer, IBusinessObjectMetadata md)
   {
      buffer.append( md.getTypeName() );
      buffer.append('<');
      buffer.append( md.getXmlDataType() );
      buffer.append('>');
   }
   
   /**
    * Returns a String representation of this object.
    */
   public String toString()
   {
      StringBuffer buffer = new StringBuffer("BusinessObject ");
      appendTypeString(buffer, this);
      buffer.append('\n');
      String[] description = getDescription();
      // Each description line goes on its own line, prefixed by a tab and "//", with its text
      // escaped through StringUtil.
      for (int i=0; i<description.length; ++i)
      {
         buffer.append("\t//");
         StringUtil.appendEscapedString(buffer, description[i], EMPTY_STRING);
         buffer.append("\n");
      }
      buffer.append("{\n");
      for (int i=0; i<m_members.length; ++i)
      {
         // Members and then methods are written through their own toString, one per tab-indented
         // line, with a blank line between the two groups.
         buffer.append("\t" + m_members[i] + "\n");
      }
      buffer.append("\n");
      for (int i=0; i<m_methods.length; ++i)
      {
         buffer.append("\t" + m_methods[i] + "\n");
      }
      buffer.append("}\n");
      return buffer.toString();
   }

}
