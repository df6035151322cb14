/*
 * Serializable holder for one named site: its name, bus component, user name and password. Values
 * are set once by the constructor and only read afterwards through the getters.
 */
package com.garrarix.owimpl.fw.ccf.dt;

public class SoapSite implements java.io.Serializable {
  /**
   * A fixed serialVersionUID keeps Java serialization from deriving one from the class's current
   * shape.
   */
  static final long serialVersionUID = 4066962739165338690L;

  private String    m_name;
  private String    m_busComponent;
  private String    m_username;
  private String    m_password;

  public SoapSite(String name, String comp, String user, String pass) {
    m_name = name;
    m_busComponent = comp;
    m_username = user;
    m_password = pass;
  }

  public String toString() {
    return m_name;  // default display value
  }

  public String getName() {
    return m_name;
  }

  public String getBusComponent() {
    return m_busComponent;
  }

  public String getUsername() {
    return m_username;
  }

  public String getPassword() {
    return m_password;
  }

} // class
