package com.garrarix.b3impl.boi1.metadata;

/**
 * Helpers for the toString() forms of the metadata, which put descriptions in source-like
 * comments: the text has to stay on one line.
 */
public class StringUtil
{
   /**
    * Appends the description lines, separated by a space, each escaped as by
    * appendEscapedString.
    */
   public static void appendDescription(StringBuffer p_buffer, String[] p_description)
   {
      for (int i = 0; i < p_description.length; i++)
      {
         if (i > 0)
         {
            p_buffer.append(' ');
         }
         appendEscapedString(p_buffer, p_description[i], "");
      }
   }

   /**
    * Appends the string with line breaks and tabs written as the escapes \n, \r and \t.
    *
    * @param p_nullValue appended instead when p_string is null
    */
   public static void appendEscapedString(StringBuffer p_buffer, String p_string, String p_nullValue)
   {
      if (p_string == null)
      {
         p_buffer.append(p_nullValue);
         return;
      }
      for (int i = 0; i < p_string.length(); i++)
      {
         char c = p_string.charAt(i);
         switch (c)
         {
            case '\n': p_buffer.append("\\n"); break;
            case '\r': p_buffer.append("\\r"); break;
            case '\t': p_buffer.append("\\t"); break;
            default: p_buffer.append(c);
         }
      }
   }
}
