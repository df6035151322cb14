/*
 * Holds the name, cardinality bounds, description lines and the read-only and attribute flags that
 * all member metadata share, and leaves the type, value access and type text to subclasses. The
 * constructor checks every argument before it assigns any field, so bad input throws before a
 * usable object exists. toString builds one line from the subclass's type text, a bracketed
 * cardinality, the name and, if there is one, a description from StringUtil.
 */
package com.garrarix.b3impl.boi1.metadata;

import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IObjectMetadata;

abstract class AbstractMemberMetadata implements IMemberMetadata
{
   private final String             m_name;
   /**
    * The minimum is 0 or more, and the maximum is either -1, meaning no upper bound and printed as
    * "n", or at least 1 and at least the minimum.
    */
   private final int                   m_cardinalityMin;
   private final int                   m_cardinalityMax;
   private final String[]           m_description;
   private final boolean            m_readOnly;
   private final boolean            m_attribute;

   /**
    * A zero-length array holds nothing that can change, so every instance without a description
    * shares this one and getDescription never sees null.
    */
   static private final String[] EMPTYDESCRIPTION = new String[0];

   AbstractMemberMetadata(String p_name,
                          int      p_cardinalityMin,
                          int      p_cardinalityMax,
                          String[] p_description,
                          boolean  p_readOnly,
                          boolean  p_attribute) throws IllegalArgumentException
   {
      //test the arguments
      if (p_name == null || p_name.length() == 0)
      {
         throw new IllegalArgumentException("p_name must be non-null with length > 0");
      }

      if (p_cardinalityMin < 0)
      {
         throw new IllegalArgumentException("p_cardinalityMin must be 0 or greater");
      }
      
      // The maximum passes if it is -1, or if it is at least 1 and at least the minimum. For
      // example, min 2 and max 1 is rejected, min 0 and max 0 is rejected because max is below 1,
      // and min 3 and max -1 is accepted.
      if (p_cardinalityMax != -1 &&
             (p_cardinalityMax < p_cardinalityMin  ||
              p_cardinalityMax < 1) )
      {
         throw new IllegalArgumentException("p_cardinalityMax must be greater than 0 and " + 
                                            "greater than or equal to p_cardinalityMin or equal to INFINITE_CARDINALITY"); 
      }

      // A null description array is allowed and becomes empty below, but any null entry inside a
      // given array is rejected.
      if (p_description != null  &&  containsNulls(p_description) )
      {
         throw new IllegalArgumentException("p_description must have non-null contents");
      }

      //set values
      m_name           = p_name;
      m_cardinalityMin = p_cardinalityMin;
      m_cardinalityMax = p_cardinalityMax;
      m_readOnly       = p_readOnly;
      m_attribute      = p_attribute;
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
    * Stops at the first null it finds, and an empty array yields false.
    */
   static private boolean containsNulls(Object[] p_array)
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

   public String getName()
   {
      return m_name;
   }

   public int getCardinalityMax()
   {
      return m_cardinalityMax;
   }

   public int getCardinalityMin()
   {
      return m_cardinalityMin;
   }

   public String[] getDescription()
   {
      // Each call returns a fresh copy, so a caller that edits the result does not change the
      // stored lines.
      String[] description = new String[m_description.length];
      System.arraycopy(m_description, 0, description, 0, m_description.length);
      return description;
   }

   public boolean isReadOnly()
   {
      return m_readOnly;
   }

   public boolean isAttribute()
   {
      return m_attribute;
   }   

   /**
    * Subclasses write their type text here, and toString calls it first, before the cardinality.
    */
   abstract protected void appendTypeString(StringBuffer p_buffer);

   private void appendCardinalityString(StringBuffer p_buffer)
   {
      p_buffer.append("[" + m_cardinalityMin);
      // Equal bounds print one number and anything else prints a range. For example, 1 and 1 give
      // "[1]", 0 and -1 give "[0..n]", and 1 and 5 give "[1..5]".
      if (m_cardinalityMin != m_cardinalityMax)   //if a range is defined
      {
         p_buffer.append("..");
         if (m_cardinalityMax == -1)  //if no upper bound is defined
         {
            p_buffer.append("n");
         }
         else
         {
            p_buffer.append(m_cardinalityMax);
         }
      }
      p_buffer.append("]");
   }

   @Override
   public String toString()
   {
      StringBuffer buffer = new StringBuffer();

      // The order is type text, then cardinality such as "[0..n]", a space and the member name.
      appendTypeString(buffer);
      appendCardinalityString(buffer);
      buffer.append(' ');
      buffer.append(getName());
      String[] description = getDescription();
      // The " //" separator is written only when there is at least one description line, so a
      // member without one ends at its name.
      if (description.length > 0)
      {
         buffer.append(" //");
         StringUtil.appendDescription(buffer, description);
      }

      return buffer.toString();
   }

   /**
    * Subclasses define reading and writing this member on an instance of the owning object, and
    * also what getType returns.
    */
   abstract public void setValue(Object p_object, Object p_value) throws IllegalArgumentException;

   abstract public Object getValue(Object p_object) throws IllegalArgumentException;

   abstract public IObjectMetadata getType();
   
}
