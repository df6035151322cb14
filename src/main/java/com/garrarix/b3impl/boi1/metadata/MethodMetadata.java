package com.garrarix.b3impl.boi1.metadata;

import com.garrarix.b3.boi1.metadata.IMethodImplementationAdapter;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;

import java.lang.reflect.InvocationTargetException;

/**
 * Implementation of <code>IMethodMetadata</code>.
 */
abstract class MethodMetadata implements IMethodMetadata {
   
   /**
    * Shared empty array used when no description is given, so m_description is never null; it can
    * be shared because it has no elements to change.
    */
   private static final String[] EMPTYDESCRIPTION = new String[0];
   
   private final String m_name;
   private final IParameterMetadata[] m_parameters;
   private final IParameterMetadata m_returnType;
   private final IMethodImplementationAdapter m_implementation;
   private final String[] m_description;
   
   /**
    * Constructs a new <code>MethodMetadata</code>.
    *
    * @param p_name  the method name, which must be non-<code>null</code> and of length greater
    *        than 0.
    * @param p_parameters  the parameters metadata array, which must be non-<code>null</code>
    *        but may be empty array.
    * @param p_returnType  the return type metadata.
    * @param p_implementation  the method implementation adapter.
    * @param p_description  the method description; <code>null</code> or an empty array to indicate
    *        no description.
    * @throws IllegalArgumentException  if any of the arguments do not meet their specifications.
    */
   MethodMetadata(String p_name, IParameterMetadata[] p_parameters,
                  IParameterMetadata p_returnType, IMethodImplementationAdapter p_implementation,
                  String[] p_description) throws IllegalArgumentException {
      // Checks run in this order so the first invalid argument decides the exception message.
      if (p_name == null || p_name.length() == 0) {
         throw new IllegalArgumentException("p_name must be non-null with length > 0");
      }
      // An empty parameter array is allowed and means the method takes no arguments.
      if (p_parameters == null || containsNulls(p_parameters)) {
         throw new IllegalArgumentException("p_parameters must be non-null with non-null contents");
      }
      if (p_implementation == null) {
         throw new IllegalArgumentException("p_implementation must be non-null");
      }
      // A null description is allowed and is replaced below by the empty array; only null lines
      // inside a given array are rejected.
      if (p_description != null && containsNulls(p_description)) {
         throw new IllegalArgumentException("p_description must have non-null contents");
      }
      m_name = p_name;
      m_parameters = p_parameters;
      // The return type is not checked; null stands for void and is rendered as such by toString.
      m_returnType = p_returnType;
      m_implementation = p_implementation;
      if (p_description == null) {
         m_description = EMPTYDESCRIPTION;
      } else {
         // The caller's array is stored without copying, while getDescription hands out copies.
         m_description = p_description;
      }
   }
   
   /**
    * Returns <code>true</code> if <code>p_objects</code> contains at least one <code>null</code>
    * element.
    *
    * @param p_objects  the array to be checked.
    * @return  <code>true</code> if <code>p_objects</code> contains at least one <code>null</code>
    *          element; <code>false</code> if it does not.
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
    * @see com.garrarix.b3.boi1.metadata.IMethodMetadata#getName()
    */
   public String getName() {
      return m_name;
   }
   
   /* (non-Javadoc)
    * @see com.garrarix.b3.boi1.metadata.IMethodMetadata#getParameters()
    */
   public IParameterMetadata[] getParameters() {
      // Returns a copy so callers cannot replace the stored parameters.
      IParameterMetadata[] array = new IParameterMetadata[m_parameters.length];
      System.arraycopy(m_parameters, 0, array, 0, m_parameters.length);
      return array;
   }
   
   /* (non-Javadoc)
    * @see com.garrarix.b3.boi1.metadata.IMethodMetadata#getReturnType()
    */
   public IParameterMetadata getReturnType() {
      return m_returnType;
   }
   
   /* (non-Javadoc)
    * @see com.garrarix.b3.boi1.metadata.IMethodMetadata#invoke(java.lang.Object, java.lang.Object[])
    */
   public Object invoke(Object p_target, Object[] p_arguments) throws IllegalArgumentException,
         InvocationTargetException {
      // Argument conversion and any InvocationTargetException come from the adapter.
      return m_implementation.invoke(p_target, p_arguments);
   }

   /* (non-Javadoc)
    * @see com.garrarix.b3.boi1.metadata.IMethodMetadata#invokeWithStrings(java.lang.Object, java.lang.Object[])
    */
   public Object invokeWithStrings(Object p_target, Object[] p_arguments) throws IllegalArgumentException,
         InvocationTargetException {
      return m_implementation.invokeWithStrings(p_target, p_arguments);
   }

   /* (non-Javadoc)
    * @see com.garrarix.b3.boi1.metadata.IMethodMetadata#getDescription()
    */
   public String[] getDescription() {
      String[] array = new String[m_description.length];
      System.arraycopy(m_description, 0, array, 0, m_description.length);
      return array;
   }
   
   /**
    * Renders the method as a prototype, for example a method f with parameters a and b gives
    * "<ret> f( a, b )", and "void f()" when there are no parameters and no return type.
    */
   public String toString() {
      StringBuffer buffer = new StringBuffer();
      if (m_returnType == null) {
         buffer.append("void");
      } else {
         buffer.append(m_returnType);
      }
      buffer.append(' ');
      buffer.append(m_name);
      buffer.append('(');
      int len = m_parameters.length;
      // The padding spaces inside the parentheses are added only when there is at least one
      // parameter, so an empty list prints as "()".
      if (len > 0) {
         buffer.append(' ');
         buffer.append(m_parameters[0]);
      }
      for (int ii = 1 ; ii < m_parameters.length ; ii++) {
         buffer.append(", ");
         buffer.append(m_parameters[ii]);
      }
      if (len > 0) {
         buffer.append(' ');
      }
      buffer.append(')');
      // A non-empty description is appended as a trailing line comment.
      String[] dl = getDescription();
      if (dl.length > 0) {
         buffer.append(" //");
         StringUtil.appendDescription(buffer, dl);
      }
      return buffer.toString();
   }
}
