/*
 * Serializable store of configuration properties with a version number, the time and system user
 * of the last touch, and a dirty flag. setProperty marks the data dirty, and callers clear the
 * flag with resetDirty. equals compares only the version and the property contents.
 */
package com.garrarix.owimpl.fw.ccf.impl;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

public class ConfigurationData implements java.io.Serializable {
  static final long serialVersionUID = -9038835424941395800L;

  private int         m_version;
  private long        m_time;
  private String      m_user;
  private Hashtable   m_properties;
  private boolean     m_dirty;

  public ConfigurationData(int version) {
    m_properties = new Hashtable();
    m_version = version;
    m_dirty = false;
    touch();
  }

  /**
   * Reuses the source's Hashtable instead of copying it, so a property set through either object
   * is seen through both; only the time and user are fresh.
   */
  public ConfigurationData(ConfigurationData data) {
    m_properties = data.m_properties;
    m_version = data.m_version;
    m_dirty = data.m_dirty;
    touch();
  }

  /**
   * Stamps the current time in milliseconds and the user.name system property of this JVM.
   */
  public void touch() {
    m_time = (new Date()).getTime();
    m_user = System.getProperty("user.name");
  }

  public void setProperty(String key, Object value) {
    m_properties.put(key, value);
    // Any put marks the data dirty, even one that stores an equal value again.
    m_dirty = true;
  }

  public Object getProperty(String key) {
    return m_properties.get(key);
  }

  public int getVersion() {
    return m_version;
  }

  public Date getDate() {
    return new Date(m_time);
  }

  public String getUser() {
    return m_user;
  }

  public boolean isDirty() {
    return m_dirty;
  }

  public void resetDirty() {
    m_dirty = false;
  }

  /**
   * Time, user and dirty flag are ignored, so two snapshots with the same version and properties
   * are equal.
   */
  public boolean equals(Object o) {
    if (this == o)
      return true;

    if (o==null || o.getClass()!=this.getClass())
      return false;

    ConfigurationData other = (ConfigurationData)o;

    if (m_version != other.m_version)
      return false;

    if (m_properties.size() != other.m_properties.size())
      return false;

    for (Enumeration keys = m_properties.keys() ; keys.hasMoreElements() ; ) {
      Object key = keys.nextElement();
      // Hashtable holds no null values, so the local get is never null; a key absent from other
      // yields null there, which equals rejects.
      if (!m_properties.get(key).equals(other.m_properties.get(key)))
        return false;
    }

    return true;
  }

}  // class
