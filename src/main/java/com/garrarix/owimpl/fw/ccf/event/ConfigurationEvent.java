/*
 * Carries the Configuration that a change notification is about to each ConfigurationListener.
 */
package com.garrarix.owimpl.fw.ccf.event;

import com.garrarix.owimpl.fw.ccf.Configuration;

public class ConfigurationEvent {
  private Configuration m_configuration;

  public ConfigurationEvent(Configuration config) {
    m_configuration = config;
  }


  public Configuration getConfiguration() {
    return m_configuration;
  }


} // class
