package com.garrarix.b3.xml.sax.helpers;

import com.garrarix.b3.xml.sax.Parser;

/**
 * Creates a SAX parser.
 */
public class ParserFactory
{
   /**
    * Only static factory methods; no instances.
    */
   private ParserFactory()
   {
   }
   
   /**
    * Returns the default parser, com.garrarix.b3.jclark.xml.sax.Driver.
    *
    * @exception   ClassNotFoundException   Thrown if the loader
    * cannot locate the requested class.
    * @exception   IllegalAccessException   Thrown if the loader
    * cannot access a protected member.
    * @exception   InstantiationException   Thrown if the loader
    * cannot create an object instance.
    * @exception   NullPointerException   Declared for callers; not thrown
    * by the lookup of the default parser.
    * @exception   ClassCastException   Thrown if the created
    * instance is not an instance of com.garrarix.b3.xml.sax.Parser
    * @return   A created parser
    */
   static public Parser makeParser()
      throws ClassNotFoundException,
             IllegalAccessException,
             InstantiationException,
             NullPointerException,
             ClassCastException
   {
      // The default parser is resolved by name at run time, so it only has to be on the classpath
      // when this runs.
      return makeParser("com.garrarix.b3.jclark.xml.sax.Driver");
   }

   /**
    * Returns the named parser.
    *
    * @exception   ClassNotFoundException   Thrown if the loader
    * cannot locate the requested class.
    * @exception   IllegalAccessException   Thrown if the loader
    * cannot access a protected member.
    * @exception   InstantiationException   Thrown if the loader
    * cannot create an object instance.
    * @exception   ClassCastException   Thrown if the created
    * instance is not an instance of com.garrarix.b3.xml.sax.Parser
    * @return   A created parser
    */
   static public Parser makeParser(String classname)
      throws ClassNotFoundException,
             IllegalAccessException,
             InstantiationException,
             ClassCastException
   {
      // Loads through the caller's class loader and runs static initializers of the named class on
      // first use.
      Class cls = Class.forName(classname);
      // Needs a public no-argument constructor; a class that is not a Parser fails here with
      // ClassCastException, not at lookup.
      return (Parser)cls.newInstance();
   }
}
