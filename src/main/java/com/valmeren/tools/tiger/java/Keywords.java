/*
 * Checks a proposed name against a fixed list of Java keywords and the two data type names
 * "bin.base64" and "xml.node". checkJavaReservedWord returns normally when the name matches none
 * of them and throws GeneratorException when it matches one.
 */
package com.valmeren.tools.tiger.java;

import com.valmeren.tools.tiger.GeneratorException;

public class Keywords
{

    /**
     * Entries are matched exactly and case-sensitively, so "Class" passes while "class" is
     * rejected.
     */
    private static String javaKeywords[] =
    {
        // Java keywords
        "abstract",       "double",     "int",            "static",
        "boolean",        "else",       "interface",      "super",
        "break",          "extends",    "long",           "switch",
        "byte",           "final",      "native",         "synchronized",
        "case",           "finally",    "new",            "this",
        "catch",          "float",      "null",           "throw",
        "char",           "for",        "package",        "throws",
        "class",          "goto",       "private",        "transient",
        "const",          "if",         "protected",      "try",
        "continue",       "implements", "public",         "void",
        "default",        "import",     "return",         "volatile",
        "do",             "instanceof", "short",          "while",
        // Others
        "bin.base64",     "xml.node"
    };
                                    
        
    public static void checkJavaReservedWord(String s) throws GeneratorException
    {
         // Linear scan that stops at the first match. For example, "int" throws with the message
         // "\"int\" is a Java reserved word, change it into another one." A null argument throws
         // NullPointerException at s.equals.
         for (int i = 0; i < javaKeywords.length; i++)
         {
             if (s.equals(javaKeywords[i])) {
            	 throw new GeneratorException("\"" + s + "\"" + " is a Java reserved word, change it into another one.");
             }
         }
    }
        
}
