/*
 * Window listener that handles a close request by calling the tool's jButton11 action handler with
 * a null event.
 */
package com.calravio.ow.test.boi;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class TestToolClosure extends WindowAdapter {

  private final TestTool tool;

  TestToolClosure(final TestTool testTool) {
    tool = testTool;
  }

  public void windowClosing(final WindowEvent e) {
    tool.jButton11ActionPerformed(null);
  }

}
