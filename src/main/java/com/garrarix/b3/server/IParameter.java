package com.garrarix.b3.server;

import com.garrarix.b3.dom.Element;

/**
 * Interface for a Parameter
 */

public interface IParameter
{
  /**
   * Scope of parameter IN_ Parameter
   */
  public final static int SCOPE_IN = 1;
  /**
   * Scope of parameter OUT Parameter
   */
  public final static int SCOPE_OUT = 2;
  /**
   * Scope of parameter IN/OUT Parameter
   */
  public final static int SCOPE_INOUT = 3;
  
  /**
   * Elements can be get via getValueElement()
   * @see #getValueElement
   */
  public final static int TYPE_ELEMENT = 0; // element
  /**
   * Value is enumeration parameter. The enumeration value can
   * be retrieved via getValueString()
   * @see #getValueString
   */
  public final static int TYPE_ENUMERATION = 1; // enumeration
  /**
   * String type.
   * The string value must be set and retrieved via setValue(String) and getValueString()
   * @see #getValueString
   */
  public final static int TYPE_STRING = 2; // string
  /**
   * The constants run from 0 to 23; MAX_TYPES is one more than the highest value and can be used
   * to size lookup tables.
   */
  public final static int TYPE_NUMBER = 3; // number
  public final static int TYPE_INT = 4; // int2
  public final static int TYPE_BOOLEAN = 5; // bool
  public final static int TYPE_DATETIME = 6; // dateTime.iso8601.nativeOffset
  public final static int TYPE_DATETIME_TZ = 7; // dateTime.iso8601.GMTOffset
  public final static int TYPE_DATE = 8; // date.baan
  public final static int TYPE_TIME = 9; // time.baan
  public final static int TYPE_TIME_TZ = 10; // time.baan.tz
  public final static int TYPE_I1 = 11; // i1
  public final static int TYPE_I2 = 12; // i2
  public final static int TYPE_I4 = 13; // i4
  public final static int TYPE_I8 = 14; // i8
  public final static int TYPE_UI1 = 15; // ui1
  public final static int TYPE_UI2 = 16; // ui2
  public final static int TYPE_UI4 = 17; // ui4
  public final static int TYPE_UI8 = 18; // ui8
  public final static int TYPE_R4 = 19; // r4
  public final static int TYPE_R8 = 20; // r8
  public final static int TYPE_BIN_BASE64 = 21; // bin.base64
  public final static int TYPE_XML_NODE = 22; // xml
  public final static int TYPE_CHAR = 23;  // char
  public final static int MAX_TYPES = 24;
  
  public String getName();
  public int getType();
  public String getColumnReference();
  public int getScope();
  /**
   * Element values are read with getValueElement, and values of the other types with
   * getValueString.
   */
  public int getDims();
  
  public String getValueString();
  public Element getValueElement();
  public void setValue(String s);
  public void setValue(Element e);
  public String toString();
}
