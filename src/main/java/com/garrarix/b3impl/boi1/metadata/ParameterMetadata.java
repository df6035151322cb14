package com.garrarix.b3impl.boi1.metadata;

import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IIteratorMetadata;
import com.garrarix.b3.boi1.metadata.IObjectMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;
import com.garrarix.b3.boi1.metadata.MetadataUtil;

/**
 * Implementation of <code>IParameterMetadata</code>.
 */
class ParameterMetadata implements IParameterMetadata {
   
   /**
    * Shared empty array that replaces a null description, so m_description is never null.
    */
   private static final String[] EMPTYDESCRIPTION = new String[0];

   private final String m_scope;
   private final String m_name;
   private final String m_typeName;
   /**
    * Stays null until getType is first called when the instance was built from a type name; no
    * synchronization guards this lazy assignment.
    */
   private IObjectMetadata m_type = null;   // resolved lazily from m_typeName when needed
   private final String[] m_description;

   /**
    * Constructs a new <code>ParameterMetadata</code>.
    *
    * @param p_scope  the scope of the parameter: <code>in</code>, <code>inout</code>, or
    *        <code>out</code>.
    * @param p_name  the name of the parameter.  The argument must be non-<code>null</code>
    *        and have length greater than 0.
    * @param p_typeName  the type of the parameter.  The argument must be non-<code>null</code>
    *        and have length greater than 0.
    * @param p_description  the description, one string per source-code line; may be
    *        <code>null</code> or an empty array if no description.
    * @throws IllegalArgumentException  When the arguments do not meet their specification.
    */
   ParameterMetadata(String p_scope, String p_name, String p_typeName, String[] p_description) 
         throws IllegalArgumentException {
      // Common checks run first, so a bad scope or name is reported before a bad type name.
      checkScopeNameAndDescription(p_scope, p_name, p_description);
      if (p_typeName == null || p_typeName.length() == 0) {
         throw new IllegalArgumentException("p_typeName must be non-null with length > 0");
      }
      // Interning the scope lets the stored value be compared by identity with the interned scope
      // constants.
      m_scope = p_scope.intern();
      m_name = p_name;
      m_typeName = p_typeName;
      if (p_description == null) {
         m_description = EMPTYDESCRIPTION;
      } else {
         m_description = p_description;
      }
   }
   
   /**
    * Constructs a new <code>ParameterMetadata</code>.
    *
    * @param p_scope  the scope of the parameter: <code>in</code>, <code>inout</code>, or
    *        <code>out</code>.
    * @param p_name  the name of the parameter.  The argument must be non-<code>null</code>
    *        and have length greater than 0.
    * @param p_type  the type of the parameter.  The argument must be non-<code>null</code>.
    * @param p_description  the description, one string per source-code line; may be
    *        <code>null</code> or an empty array if no description.
    * @throws IllegalArgumentException  When the arguments do not meet their specification.
    */
   ParameterMetadata(String p_scope, String p_name, IObjectMetadata p_type, String[] p_description) 
         throws IllegalArgumentException {
      checkScopeNameAndDescription(p_scope, p_name, p_description);
      if (p_type == null) {
         throw new IllegalArgumentException("p_type must be non-null");
      }
      m_scope = p_scope.intern();
      m_name = p_name;
      m_type = p_type;
      // The type name is taken from the metadata so getType never needs a lookup for this
      // instance.
      m_typeName = p_type.getTypeName();
      if (p_description == null) {
         m_description = EMPTYDESCRIPTION;
      } else {
         m_description = p_description;
      }
   }
   
   /**
    * Checks <code>p_scope</code>, <code>p_name</code>, and <code>p_description</code> in common for both
    * <code>ParameterMetadata</code> constructors.
    * 
    * @throws IllegalArgumentException  if any of the arguments is invalid.
    */
   private void checkScopeNameAndDescription(String p_scope, String p_name, String[] p_description) throws
         IllegalArgumentException {
      // A null scope is rejected before equals is called, which avoids a NullPointerException.
      if (p_scope == null || 
            !(p_scope.equals(IParameterMetadata.SCOPE_IN) || p_scope.equals(IParameterMetadata.SCOPE_INOUT) ||
            p_scope.equals(IParameterMetadata.SCOPE_OUT))) {
         throw new IllegalArgumentException("p_scope must be 'in', 'inout' or 'out'");
      }
      if (p_name == null || p_name.length() == 0) {
         throw new IllegalArgumentException("p_name must be non-null with length > 0");
      }
      // A null description is allowed; only null elements are rejected.
      if (p_description != null && containsNulls(p_description)) {
         throw new IllegalArgumentException("p_description must have non-null contents");
      }
   }
   
   /**
    * Returns <code>true</code> if <code>p_objects</code> contains at least one <code>null</code> element.
    *
    * @param p_objects  the array to be checked.
    * @return  <code>true</code> if <code>p_objects</code> contains at least one <code>null</code> element;
    *          <code>false</code> if it does not.
    */
   private static boolean containsNulls(Object[] p_objects) {
      for (int ii = 0 ; ii < p_objects.length ; ii++) {
         if (p_objects[ii] == null) {
            return true;
         }
      }
      return false;
   }

   /* (non-Javadoc)
    * @see com.garrarix.b3.boi1.metadata.IParameterMetadata#getScope()
    */
   public String getScope() {
      return m_scope;
   }

   /* (non-Javadoc)
    * @see com.garrarix.b3.boi1.metadata.IParameterMetadata#getName()
    */
   public String getName() {
      return m_name;
   }

   /* (non-Javadoc)
    * @see com.garrarix.b3.boi1.metadata.IParameterMetadata#getType()
    */
   public IObjectMetadata getType() throws RuntimeException {
      // A lookup that returns null leaves m_type null, so the lookup is repeated on the next call.
      if (m_type == null) {
         // resolve the type by name on first use
         m_type = MetadataUtil.getBusinessObjectMetadata(m_typeName);
      }
      return m_type;
   }
   
   /* (non-Javadoc)
    * @see com.garrarix.b3.boi1.metadata.IParameterMetadata#getDescription()
    */
   public String[] getDescription() {
      String[] array = new String[m_description.length];
      System.arraycopy(m_description, 0, array, 0, m_description.length);
      return array;
   }

   /**
    * Appends a metadata string representation of the parameter's type to <code>p_buffer</code>.
    */
   private void appendTypeString(StringBuffer p_buffer) {
      // getType may trigger the lazy lookup, so toString can cause a metadata lookup by name.
      IObjectMetadata md = getType();
      if (md instanceof IBusinessObjectMetadata) {
         BusinessObjectMetadata.appendTypeString(p_buffer, (IBusinessObjectMetadata) md);
      } else if (md instanceof IPrimalObjectMetadata) {
         PrimalObjectMetadata.appendTypeString(p_buffer, (IPrimalObjectMetadata) md);
      } else if (md instanceof IIteratorMetadata) {
         IteratorMetadata.appendTypeString(p_buffer, (IIteratorMetadata) md);
      } else {
         // Any unresolved or unrecognised type is printed as a marker instead of throwing.
         p_buffer.append("***ERROR***");
      }
   }

   /**
    * Returns a metadata string representation of this parameter metadata.
    *
    * @return  a string representation.
    */
   public String toString() {
      StringBuffer buffer = new StringBuffer();
      appendTypeString(buffer);
      buffer.append(' ');
      buffer.append(getName());
      String[] a = getDescription();
      if (a.length > 0) {
         // A non-empty description is appended as a block comment after the parameter name.
         buffer.append("/*");
         StringUtil.appendDescription(buffer, a);
         buffer.append("*/");
      }
      return buffer.toString();
   }
}
