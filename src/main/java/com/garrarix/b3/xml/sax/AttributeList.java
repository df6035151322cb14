package com.garrarix.b3.xml.sax;

/**
 * An attribute list.
 *
 */
public interface AttributeList
{
   /**
    * Returns the number of attributes in this list.
    * @return   The number of attributes
    */
   int getLength();

   /**
    * Returns the name from the attribute list which matches
    * the specified index.
    * 
    * @param   index   The index of the attribute
    * @return   The matching name
    */
   String getName(int index);

   /**
    * Returns the type for the specified attribute as a String object.
    * @param   name   The name of the named attribute.
    * @return   The type, or null if the attribute does not exist.
    */
   String getType(String name);

   /**
    * Returns the type from the attribute list which matches
    * the specified index.
    * 
    * @param   index   The index of the attribute
    * @return   The matching type
    */
   String getType(int index);

   /**
    * Returns the value for the specified attribute as a String object.
    * @param   name   The name of the attribute.
    * @return   The value, or null if the attribute does not exist.
    */
   String getValue(String name);

   /**
    * Returns the value from the attribute list which matches
    * the specified index.
    *
    * @param   index   The index of the attribute
    * @return   The matching value
    */
   String getValue(int index);
}
