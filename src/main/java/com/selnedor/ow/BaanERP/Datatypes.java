/*
 * Converts a small integer type code from 1 to 7 either into a java.sql.Types value or into a type
 * name, and both methods use the same case numbers.
 */
package com.selnedor.ow.BaanERP;

import java.sql.Types;

public class Datatypes
{


/**
 * Codes 5 and 6 return the literals 103 and 106 rather than a Types constant. Any code outside 1
 * to 7 returns 0.
 */
public static int FromBaanDBtoJDBC (int t)
   {
      int type = 0;
      switch (t) {
                 case 1 : type = Types.INTEGER;   break;
                 case 2 : type = Types.DOUBLE;    break;
                 case 3 : type = Types.DATE;      break;
                 case 4 : type = Types.TIMESTAMP; break;
                 case 5 : type = 103;             break;
                 case 6 : type = 106;             break;
                 case 7 : type = Types.VARCHAR;   break;
      }
      return type;
   }

  /**
   * Here codes 5 and 6 both yield "INTEGER", and any other unmatched code yields "UnknownType".
   */
  public static String FromBaanDBtoJDBCString (int t)
  {
     String type = "UnknownType";
     switch (t) {
                case 1 : type = "INTEGER";   break;
                case 2 : type = "DOUBLE";    break;
                case 3 : type = "DATE";      break;
                case 4 : type = "TIMESTAMP"; break;
                case 5 : type = "INTEGER";   break;
                case 6 : type = "INTEGER";   break;
                case 7 : type = "VARCHAR";   break;
     }
     return type;
  }

}
