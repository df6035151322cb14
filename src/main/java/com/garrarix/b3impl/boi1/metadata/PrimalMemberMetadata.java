package com.garrarix.b3impl.boi1.metadata;

import com.garrarix.b3.boi1.metadata.IObjectMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalMemberAccessor;
import com.garrarix.b3.boi1.metadata.IPrimalMemberMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

/**
 * Implementation of <code>IPrimalMemberMetadata</code>.
 */
class PrimalMemberMetadata extends AbstractMemberMetadata implements IPrimalMemberMetadata {
   /** The metadata of the member's object type.  */
   private final IPrimalObjectMetadata m_type;

   /** The accessor, used to get and set values of the member.  */
   private final IPrimalMemberAccessor m_accessor;

   /**
    * Constructs a new <code>PrimalMemberMetadata</code>.  The constructor is package-private.
    *
    * @param p_name  the member's name; must be non-<code>null</code> with length greater than 0.
    * @param p_type  the metadata describing the member type; must be non-<code>null</code>.
    * @param p_kind  the member's kind.
    * @param p_readWriteAccess  the member's access extents.
    * @param p_accessor  the accessor that is actually used to get and set values of the member.
    *        The argument must be non-<code>null</code>.
    * @param p_description  the description, one string per source-code line; may be
    *        <code>null</code> or an empty array if no description.
    * @param p_isArray  <code>true</code> if the member metadata object should model an array
    *        of objects of the type described by <code>p_type</code>; <code>false</code>
    *        if the member metadata object should model an instance of the type
    *        described by <code>p_type</code>.
    * @param p_hasBaseClass  set to <code>true</code> if the member is from base class.
    * @throws IllegalArgumentException  When the arguments do not meet their specification.
    */
   PrimalMemberMetadata(String p_name, IPrimalObjectMetadata p_type, int p_kind, int p_readWriteAccess,
         IPrimalMemberAccessor p_accessor, String[] p_description, boolean p_isArray, boolean p_hasBaseClass)
         throws IllegalArgumentException {
      // The superclass checks the name and description first, so those errors are reported before
      // a null type or accessor.
      super(p_name, p_kind, p_readWriteAccess, p_description, p_isArray, p_hasBaseClass);
      // The type must be non-null because getType returns it directly with no lazy resolution.
      if (p_type == null) {
         throw new IllegalArgumentException("p_type must be non-null");
      }
      if (p_accessor == null) {
         throw new IllegalArgumentException("p_accessor must be non-null");
      }
      m_type = p_type;
      m_accessor = p_accessor;
   }
   
   /**
    * Returns a reference to the type metadata which describes the member's object type.
    *
    * @return  the type metadata.
    */
   public IObjectMetadata getType() throws RuntimeException {
      return m_type;
   }

   /* (non-Javadoc)
    * @see com.garrarix.b3.boi1.metadata.IPrimalMemberAccessor#getValue(java.lang.Object)
    */
   public Object getValue(Object p_target) throws IllegalArgumentException {
      // All value access is delegated to the accessor, which is never null after construction.
      return m_accessor.getValue(p_target);
   }

   /* (non-Javadoc)
    * @see com.garrarix.b3.boi1.metadata.IPrimalMemberAccessor#setValue(java.lang.Object, java.lang.Object)
    */
   public void setValue(Object p_target, Object p_value) throws IllegalArgumentException {
      m_accessor.setValue(p_target, p_value);
   }
   
   /* (non-Javadoc)
    * @see com.garrarix.b3.boi1.metadata.IPrimalMemberAccessor#getValueToString(java.lang.Object)
    */
   public Object getValueToString(Object p_target) throws IllegalArgumentException {
      return m_accessor.getValueToString(p_target);
   }
   
   /* (non-Javadoc)
    * @see com.garrarix.b3.boi1.metadata.IPrimalMemberAccessor#setValueFromString(java.lang.Object, java.lang.Object)
    */
   public void setValueFromString(Object p_target, Object p_value) throws IllegalArgumentException {
      m_accessor.setValueFromString(p_target, p_value);
   }
   
   /* (non-Javadoc)
    * @see com.garrarix.b3impl.boi1.metadata.AbstractMemberMetadata#appendTypeString(java.lang.StringBuffer)
    */
   protected void appendTypeString(StringBuffer p_buffer) {
      IObjectMetadata md = getType();
      // m_type is always primal, so the error marker is reached only if getType is overridden.
      if (md instanceof IPrimalObjectMetadata) {
         PrimalObjectMetadata.appendTypeString(p_buffer, (IPrimalObjectMetadata) md);
      } else {
         p_buffer.append("***ERROR***");
      }
   }
}
