/*
 * Defines a closed set of log categories, each pairing a display description with a distinct
 * power-of-two value used as a bit in LogCategories masks. The constructor is private, so the nine
 * constants below are the only instances, and fromString maps a description back to its constant.
 */
package com.garrarix.owimpl.fw.ccf.dt;

public final class LogCategoriesEnum {
  private final int     m_value;
  private final String  m_description;
  /**
   * Must be declared before the constants: static initializers run in source order, and each
   * constant's constructor reads and doubles this counter.
   */
  private static int     s_nextValue = 1;

  public final static LogCategoriesEnum ACTIVATION = new LogCategoriesEnum("Activation");
  public final static LogCategoriesEnum TRANSPORTS = new LogCategoriesEnum("Transport");
  public final static LogCategoriesEnum CONFIG_ADMIN = new LogCategoriesEnum("Configuration & Administration");
  public final static LogCategoriesEnum DEVELOPMENT = new LogCategoriesEnum("Development");
  public final static LogCategoriesEnum LICENSING = new LogCategoriesEnum("Licensing");
  public final static LogCategoriesEnum ADAPTERS_CONNECTORS = new LogCategoriesEnum("Adapters & Connectors");
  public final static LogCategoriesEnum PROFILING = new LogCategoriesEnum("Profiling");
  public final static LogCategoriesEnum ADAPTERCORE = new LogCategoriesEnum("Adapter Core");
  public final static LogCategoriesEnum OTHER = new LogCategoriesEnum("Other");


  private LogCategoriesEnum(String descr) {
    // Values follow declaration order: ACTIVATION 1, TRANSPORTS 2, CONFIG_ADMIN 4, and so on up to
    // OTHER 256, so each category owns exactly one bit.
    m_value = s_nextValue;
    s_nextValue *= 2;
    m_description = descr;
  }

  /**
   * Inverse of toString: the description must match exactly, case included; null or any unknown
   * text returns null.
   */
  public static LogCategoriesEnum fromString(String descr) {
    if (descr == null)
      return null;

    if (descr.equals(ACTIVATION.m_description))
      return ACTIVATION;

    if (descr.equals(TRANSPORTS.m_description))
      return TRANSPORTS;

    if (descr.equals(CONFIG_ADMIN.m_description))
      return CONFIG_ADMIN;

    if (descr.equals(DEVELOPMENT.m_description))
      return DEVELOPMENT;

    if (descr.equals(LICENSING.m_description))
      return LICENSING;

    if (descr.equals(ADAPTERS_CONNECTORS.m_description))
      return ADAPTERS_CONNECTORS;

    if (descr.equals(PROFILING.m_description))
      return PROFILING;

    if (descr.equals(ADAPTERCORE.m_description))
      return ADAPTERCORE;

    if (descr.equals(OTHER.m_description))
      return OTHER;

    return null;
  }

  public int getValue() {
    return m_value;
  }

  public String toString() {
    return m_description;
  }

} // class
