/*
 * Defines the three logging levels as fixed instances numbered 0, 1 and 2 in declaration order.
 * getEnum maps a number to its level, and fromString maps a description to its level.
 */
package com.garrarix.owimpl.fw.ccf.dt;

public final class LogLevelEnum {
  private int           m_value;
  private String        m_description;
  /**
   * Declared before the constants so that each constructor reads it already set to 0, giving ERROR
   * 0, INFO 1 and FLOW 2.
   */
  private static int    s_nextValue = 0;

  public final static LogLevelEnum ERROR = new LogLevelEnum("Errors only");
  public final static LogLevelEnum INFO = new LogLevelEnum("Errors and Information");
  public final static LogLevelEnum FLOW = new LogLevelEnum("Errors, Information and Flow");

  private LogLevelEnum(String descr) {
    m_value = s_nextValue++;
    m_description = descr;
  }

  public int getValue() {
    return m_value;
  }

  /**
   * Any number outside 0 to 2, negative or larger, falls back to ERROR, so this method never
   * returns null.
   */
  public static LogLevelEnum getEnum(int level) {
    LogLevelEnum result;
    switch (level) {
    case 0:
      result = ERROR; break;
    case 1:
      result = INFO; break;
    case 2:
      result = FLOW; break;
    default:
      result = ERROR;
    }
    return result;
  }

  /**
   * Needs the exact description text; null or any other text returns null, unlike getEnum's
   * fallback.
   */
  public static LogLevelEnum fromString(String descr) {
    if (descr == null)
      return null;

    if (descr.equals(ERROR.m_description))
      return ERROR;

    if (descr.equals(INFO.m_description))
      return INFO;

    if (descr.equals(FLOW.m_description))
      return FLOW;

    return null;
  }

  public String toString() {
    return m_description;
  }

} // class
