/*
 * Contract for a component that reports the help topic name to use.
 */
package com.garrarix.owtools.ccf.ui;

public interface IContextHelp {
  String getHelpTopic();
}
