/*
 * Holds a set of log categories as one int bit mask, where each category adds the single bit its
 * LogCategoriesEnum value carries. The mask is built from an array of categories or taken as a raw
 * int, changed with set and unset, and tested with isset. toString turns it into a comma-separated
 * list of category descriptions in a fixed order, or a marker for all or none.
 */
package com.garrarix.owimpl.fw.ccf.dt;

public class LogCategories {
  private int m_value;


  public LogCategories(LogCategoriesEnum[] enums) {
    m_value = 0;

    // Each category is ORed into the mask, so a repeated entry changes nothing and an empty array
    // leaves the mask at 0.
    for (int i=0 ; i!=enums.length ; i++)
      set(enums[i]);
  }

  public LogCategories(int value) {
    m_value = value;
  }

  public int getValue() {
    return m_value;
  }

  public void set(LogCategoriesEnum e) {
    m_value |= e.getValue();
  }

  public void unset(LogCategoriesEnum e) {
    // Clears only this category's bit and leaves every other bit, including bits no category uses,
    // as it was.
    m_value &= ~(e.getValue());
  }

  public boolean isset(LogCategoriesEnum e) {
    return ( (m_value & e.getValue()) != 0 ? true : false);
  }

  public String toString() {
    boolean allCat = true;
    boolean noCat = true;
    StringBuffer ret = new StringBuffer();

    if (isset(LogCategoriesEnum.ACTIVATION)) {
      ret.append(LogCategoriesEnum.ACTIVATION);
      noCat = false;
    } else allCat = false;

    if (isset(LogCategoriesEnum.ADAPTERCORE)) {
      // The separator goes in only once an earlier category has been written, so the list never
      // starts with a comma.
      if (ret.length() > 0) ret.append(", ");
      ret.append(LogCategoriesEnum.ADAPTERCORE);
      noCat = false;
    } else allCat = false;

    if (isset(LogCategoriesEnum.ADAPTERS_CONNECTORS)) {
      if (ret.length() > 0) ret.append(", ");
      ret.append(LogCategoriesEnum.ADAPTERS_CONNECTORS);
      noCat = false;
    } else allCat = false;

    if (isset(LogCategoriesEnum.CONFIG_ADMIN)) {
      if (ret.length() > 0) ret.append(", ");
      ret.append(LogCategoriesEnum.CONFIG_ADMIN);
      noCat = false;
    } else allCat = false;

    if (isset(LogCategoriesEnum.DEVELOPMENT)) {
      if (ret.length() > 0) ret.append(", ");
      ret.append(LogCategoriesEnum.DEVELOPMENT);
      noCat = false;
    } else allCat = false;

    if (isset(LogCategoriesEnum.LICENSING)) {
      if (ret.length() > 0) ret.append(", ");
      ret.append(LogCategoriesEnum.LICENSING);
      noCat = false;
    } else allCat = false;

    if (isset(LogCategoriesEnum.PROFILING)) {
      if (ret.length() > 0) ret.append(", ");
      ret.append(LogCategoriesEnum.PROFILING);
      noCat = false;
    } else allCat = false;

    if (isset(LogCategoriesEnum.TRANSPORTS)) {
      if (ret.length() > 0) ret.append(", ");
      ret.append(LogCategoriesEnum.TRANSPORTS);
      noCat = false;
    } else allCat = false;

    if (isset(LogCategoriesEnum.OTHER)) {
      if (ret.length() > 0) ret.append(", ");
      ret.append(LogCategoriesEnum.OTHER);
      noCat = false;
    } else allCat = false;

    // allCat stays true only if none of the nine checks above found its bit cleared; it is tested
    // first, so a full mask never prints the list.
    if (allCat)
      return "<all>";
    else
      if (noCat)
        return "<none>";
      else
        return ret.toString();

  }


} // class
