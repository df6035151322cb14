package com.garrarix.b3impl.boi1.metadata;

import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

/**
 * Implementation of <code>IPrimalObjectMetadata</code>.
 */
class PrimalObjectMetadata extends AbstractObjectMetadata implements IPrimalObjectMetadata {

   /** The XML data type of the primal type.  */
   private final String m_xmlDataType; 

   /**
    * Constructs a new <code>PrimalObjectMetadata</code>.  The constructor is package-private.
    *
    * @param p_name  the name that applications use to refer to this type; must be
    *        non-<code>null</code> and of length greater than 0.
    * @param p_xmlDataType  the XML data type of the primal type; must be non-<code>null</code>
    *        and of length greater than 0.
    * @param p_description  the description, one string per source-code line;
    *        may be <code>null</code> or an empty array for no description.
    * @param p_isBusiness  <code>true</code> if the object metadata represents an object that is
    *        manifested by some business process.
    *        <code>false</code> if the object metadata represents an object that is manifested
    *        purely by software code, really only useful for implementation support.
    * @throws IllegalArgumentException  When the arguments do not meet their specification.
    */
   PrimalObjectMetadata(String p_name, String p_xmlDataType, String[] p_description, boolean p_isBusiness)
         throws IllegalArgumentException {
      // Name and description are validated by the superclass before the XML data type.
      super(p_name, p_description, p_isBusiness);
      if (p_xmlDataType == null || p_xmlDataType.length() == 0) {
         throw new IllegalArgumentException("p_xmlDataType must be non-null and length > 0");
      }
      m_xmlDataType = p_xmlDataType;
   }

   /* (non-Javadoc)
    * @see com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata#getXmlDataType()
    */
   public String getXmlDataType() {
      return m_xmlDataType;
   }
   
   /**
    * Appends a metadata string representation of the primal type to <code>p_buffer</code>,
    * as the type name followed by the XML data type in angle brackets.
    */
   static void appendTypeString(StringBuffer p_buffer, IPrimalObjectMetadata p_type) {
      // The result has the form name<xmlDataType>, for example a type T with XML type x gives
      // "T<x>".
      p_buffer.append(p_type.getTypeName());
      p_buffer.append('<');
      p_buffer.append(p_type.getXmlDataType());
      p_buffer.append('>');
   }
   
   /**
    * Returns a metadata string representation of this primal type metadata.
    *
    * @return  a string representation.
    */
   public String toString() {
      StringBuffer buffer = new StringBuffer();
      appendTypeString(buffer, this);
      return buffer.toString();
   }
}
