/*
 * Maps type names to primitive types for the analysis pass: each name listed in the table maps to
 * "NOP", unlisted names starting with "string" map to "string", others map to null, and every
 * element type maps to "NOP".
 */
package com.valmeren.tools.tiger.analyze;

import com.garrarix.b3.dom.Element;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.tools.tiger.IDataType;

/**
 * This is the default class for Datatypes to supply.
 */
public class TigerDataType implements IDataType
{
   private static final ILogger s_logger = 
      LoggerFactory.createLogger("com.valmeren.tools.tiger.analyze", "TigerDataType");

   static String[][] DataTypeMappingTable =
   {{ "enumeration", "NOP"},
    { "string",      "NOP"},
    { "number",      "NOP"},
    { "int",         "NOP"},
    { "boolean",     "NOP"},
    { "dateTime",    "NOP"},
    { "dateTime.tz", "NOP"},
    { "date",        "NOP"},
    { "time",        "NOP"},
    { "time.tz",     "NOP"},
    { "i1",          "NOP"},
    { "i2",          "NOP"},
    { "i4",          "NOP"},
    { "i8",          "NOP"},
    { "ui1",         "NOP"},
    { "ui2",         "NOP"},
    { "ui4",         "NOP"},
    { "ui8",         "NOP"},
    { "r4",          "NOP"},
    { "r8",          "NOP"},
    { "bin.base64",  "NOP"},
    { "xml.node",    "NOP"},
    { "char",        "NOP"}};

   /**
    * Returns s unchanged; the element e plays no part in the result.
    */
   public String getTypeName(Element e,String s)
   {
      return s;
   }
   
   public String getMappedPrimitiveDataType(String s)
   {
      int i = DataTypeMappingTable.length;
      String Result = null;
      while (--i >= 0)
      {
         if (DataTypeMappingTable[i][0].equals(s))
            Result = DataTypeMappingTable[i][1];
      }
   
      // Reached only when s matched no table row: "string" matches and yields "NOP", "stringList"
      // falls here and yields "string", and "float" yields null. A null s also gets here, and
      // startsWith then throws NullPointerException.
      if (Result == null)
      {
         if (s.startsWith("string"))
            Result = "string";
         else
         {
            Result = null;
         }
      }
      return Result;
   }
   
   public String getMappedElementType(String s)
   {
      return "NOP";
   }

}
