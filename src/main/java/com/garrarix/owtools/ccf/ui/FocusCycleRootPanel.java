/*
 * Panel that always reports itself as a focus cycle root with no root above it, keeping traversal
 * inside.
 */
package com.garrarix.owtools.ccf.ui;

import java.awt.Container;

import javax.swing.JPanel;

class FocusCycleRootPanel extends JPanel {

  private final ConfigBrowser browser;

  FocusCycleRootPanel(ConfigBrowser browser) {
    super();
    this.browser = browser;
  }

  public final boolean isFocusCycleRoot() {
    return true;
  }

  public final Container getFocusCycleRootAncestor() {
    return null;
  }
}
