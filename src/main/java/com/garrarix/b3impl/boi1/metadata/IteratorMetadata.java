package com.garrarix.b3impl.boi1.metadata;

import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IIteratorMetadata;
import com.garrarix.b3.boi1.metadata.MetadataUtil;

/**
 * The base type name is always the fixed iterator Java type; the element business object type name
 * is kept separately in m_typeName.
 */
class IteratorMetadata extends AbstractObjectMetadata implements IIteratorMetadata
{
   static private final String ITERATOR_JAVATYPE = "com.garrarix.b3.boi1.Iterator".intern();
   
   /**
    * Hides the base class field of the same name: getTypeName() returns the iterator type, not
    * this name.
    */
   private final String m_typeName;
   private IBusinessObjectMetadata m_type = null;

   IteratorMetadata(String   p_typeName,
                    String[] p_description)
   {
      super(ITERATOR_JAVATYPE, p_description, true);
      
      if (p_typeName == null || p_typeName.length() == 0)
      {
         throw new IllegalArgumentException("p_typeName must be non-null");
      }
      
      m_typeName = p_typeName;
   }
   

   /**
    * Gets the the type of the content of the xml string to be parsed.  In our implementation it is always a Business Object.
    * @return the type of the content of the xml string to be parsed.
    */
   public IBusinessObjectMetadata getBusinessObjectType()
   {
      // Looked up on first call and cached; a null lookup result is not cached, so the next call
      // looks it up again.
      if (m_type == null)
      {
         m_type = MetadataUtil.getBusinessObjectMetadata(m_typeName);
      }
      return m_type;
   }

   static void appendTypeString(StringBuffer buffer, IIteratorMetadata metadata)
   {
      // Writes "com.garrarix.b3.boi1.Iterator:Type<xml>" and resolves the element type while doing so.
      buffer.append( ITERATOR_JAVATYPE );
      buffer.append( ':' );
      BusinessObjectMetadata.appendTypeString(buffer, metadata.getBusinessObjectType());
   }
   
   /**
    * Returns a String representation of this object.
    */
   public String toString()
   {
      StringBuffer buffer = new StringBuffer();
      appendTypeString(buffer, this);
      return buffer.toString();
   }
   
}
