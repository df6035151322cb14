package com.garrarix.b3impl.boi1.metadata;

import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberAccessor;
import com.garrarix.b3.boi1.metadata.IObjectMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;
import com.garrarix.b3.boi1.metadata.MetadataUtil;

/**
 * A non-attribute member whose type is given either by name, resolved later, or directly as
 * business object type metadata.
 */
class MemberMetadata extends AbstractMemberMetadata
{
   private final IMemberAccessor m_accessor;

   private String m_typeName = null;
   /**
    * Exactly one of m_typeName and m_type is set by each constructor.
    */
   private IObjectMetadata m_type = null;   //resolved lazily from m_typeName when not given directly

   /**
    * constructor
    * @param   p_name
    * @param   p_typeName
    * @param   p_cardinalityMin
    * @param   p_cardinalityMax
    * @param   p_accessor
    * @param   p_description
    * @param   p_readOnly
    * @throws  IllegalArgumentException
    */
   MemberMetadata(String            p_name,
                  String            p_typeName,
                  int               p_cardinalityMin,
                  int               p_cardinalityMax,
                  IMemberAccessor p_accessor,
                  String[]          p_description,
                  boolean           p_readOnly ) throws IllegalArgumentException
   {
      // The attribute flag is always false for this class.
      super(p_name, p_cardinalityMin, p_cardinalityMax, p_description, p_readOnly, false);

      //test the arguments
      if (p_typeName == null || p_typeName.length() == 0)
      {
         throw new IllegalArgumentException("p_typeName must be non-null with length > 0");
      }
      if (p_accessor == null)
      {
         throw new IllegalArgumentException("p_accessor must be non-null");
      }

      //set values
      m_typeName = p_typeName;
      m_accessor = p_accessor;
   }

   /**
    * constructor
    * @param   p_name
    * @param   p_type
    * @param   p_cardinalityMin
    * @param   p_cardinalityMax
    * @param   p_accessor
    * @param   p_description
    * @param   p_readOnly
    * @throws  IllegalArgumentException
    */
   MemberMetadata(String            p_name,
                  IObjectMetadata          p_type,  //being of type IObjectMetadata allows us to distinguish between IBusiness & IPrimal
                  int               p_cardinalityMin,
                  int               p_cardinalityMax,
                  IMemberAccessor p_accessor,
                  String[]          p_description,
                  boolean           p_readOnly ) throws IllegalArgumentException
   {
      super(p_name, p_cardinalityMin, p_cardinalityMax, p_description, p_readOnly, false);

      //test the arguments
      if (p_type == null)
      {
         throw new IllegalArgumentException("p_type must be non-null");
      }
      // Primal types are refused here, so a directly given type is expected to be business object
      // metadata.
      if (p_type instanceof IPrimalObjectMetadata)
      {
         throw new IllegalArgumentException("p_type can not be of type IPrimalObjectMetadata");
      }
      if (p_accessor == null)
      {
         throw new IllegalArgumentException("p_accessor must be non-null");
      }

      m_type     = p_type;
      m_accessor = p_accessor;
   }

   /**
    * Gets the type information.
    *
    * @return type information
    * @throws RuntimeException
    */
   public IObjectMetadata getType() throws RuntimeException
   {
      // A name-only member resolves through the business object lookup, so its type is always
      // taken as a business object; a null result is not cached.
      if (m_type == null)
      {
         m_type = MetadataUtil.getBusinessObjectMetadata(m_typeName);
      }
      return m_type;
   }
   
   /**
    * @param   p_object
    * @return  An Object representing the object's member value
    * @throws  IllegalArgumentException if the object is the wrong type
    */
   public Object getValue(Object p_object) throws IllegalArgumentException
   {
      return m_accessor.getValue(p_object);
   }
   
   /**
    * Sets the member of a business object to <b>value</b>.
    * @param   p_object
    * @param   p_value
    * @throws  IllegalArgumentException
    */
   public void setValue(Object p_object, Object p_value) throws IllegalArgumentException
   {
      m_accessor.setValue(p_object, p_value);
   }

   protected void appendTypeString(StringBuffer p_buffer)
   {
      IObjectMetadata type = getType();
      if (type instanceof IBusinessObjectMetadata)
      {
         BusinessObjectMetadata.appendTypeString(p_buffer, (IBusinessObjectMetadata)type);
      }
      else
      {
         // Reached when the type is not business object metadata, including when a lookup gave
         // null, so toString shows a marker instead of throwing.
         p_buffer.append("***ERROR***");
      }
   }

}
