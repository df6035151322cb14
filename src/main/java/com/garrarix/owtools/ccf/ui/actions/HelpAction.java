/*
 * Menu action that shows the online help: the constructor labels it and gives it an icon, and each
 * invocation hands off to the browser frame's showHelp method.
 */
package com.garrarix.owtools.ccf.ui.actions;

import com.garrarix.owtools.ccf.ui.ConfigBrowser;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

public class HelpAction extends AbstractAction
{
   //--------------------------------------------------------------------------------
   // Fields
   //--------------------------------------------------------------------------------
   private ConfigBrowser m_frame;

   //--------------------------------------------------------------------------------
   // Constructor
   //--------------------------------------------------------------------------------
   public HelpAction(ConfigBrowser frame)
   {
      // Kept only to reach showHelp; the action holds no other state.
      m_frame = frame;

      // Create icons
      ImageIcon small_icon = new ImageIcon(HelpAction.class.getResource(
         "/com/garrarix/owtools/ccf/ui/images/help_contents.gif"));
        
      // Setup action
      putValue(Action.NAME, "Help Topics...");
      // Unlike the shared static icons in the other actions, this icon is loaded anew for each
      // HelpAction built.
      putValue(Action.SMALL_ICON, small_icon);
      putValue(Action.SHORT_DESCRIPTION, "Show Online Help");
      putValue(Action.LONG_DESCRIPTION, "Show Online Help");
      putValue(Action.MNEMONIC_KEY, new Integer('e'));
      putValue(Action.ACTION_COMMAND_KEY, "help-command");
   }

   //--------------------------------------------------------------------------------
   // javax.swing.Action
   //--------------------------------------------------------------------------------
   public void actionPerformed(ActionEvent e) 
   {
      // Showing help, and handling any failure in it, is left entirely to the frame; nothing is
      // caught here.
      m_frame.showHelp();
   }
}
