/*
 * Callback that receives a ConfigurationEvent whenever a configuration changes.
 */
package com.garrarix.owimpl.fw.ccf.event;

public interface ConfigurationListener {
  public void configurationChanged(ConfigurationEvent event);

}// class
