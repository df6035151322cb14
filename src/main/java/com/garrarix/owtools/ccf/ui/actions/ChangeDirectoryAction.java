/*
 * Opens the change directory dialog from a menu or toolbar entry: each call builds a new
 * ChangeDirectoryDialog on the stored frame and shows it, and any runtime exception raised while
 * doing so is reported in an error box parented to that frame.
 */
package com.garrarix.owtools.ccf.ui.actions;

import com.garrarix.owtools.ccf.ui.ChangeDirectoryDialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/** 
 * Shows the change directory dialog
 */
public class ChangeDirectoryAction extends AbstractAction
{
   //--------------------------------------------------------------------------------
   // Fields
   //--------------------------------------------------------------------------------

   private JFrame m_frame;
    
   /**
    * Shared by all instances and loaded when the class is first initialised.
    */
   private static final Icon SMALL_ICON = new ImageIcon(ChangeDirectoryAction.class.getResource(
      "/com/garrarix/owtools/ccf/ui/images/changedirectory16.gif"));

   //--------------------------------------------------------------------------------
   // Constructor
   //--------------------------------------------------------------------------------
   public ChangeDirectoryAction(JFrame frame)
   {
      // The frame parents both the dialog and any error message.
      m_frame = frame;
        
      // Setup action
      putValue(Action.NAME, "Change Directory");
      putValue(Action.SMALL_ICON, ChangeDirectoryAction.SMALL_ICON);
      putValue(Action.SHORT_DESCRIPTION, "Change Directory");
      putValue(Action.LONG_DESCRIPTION, "Change Directory");
      putValue(Action.MNEMONIC_KEY, new Integer('C'));
      putValue(Action.ACTION_COMMAND_KEY, "Change-Directory-command");
   }

   //--------------------------------------------------------------------------------
   // javax.swing.Action
   //--------------------------------------------------------------------------------
   public void actionPerformed(ActionEvent e) 
   {
      try
      {
         // A fresh dialog is created on every invocation, so no dialog state carries over from a
         // previous use.
         ChangeDirectoryDialog dialog = new ChangeDirectoryDialog(m_frame);
         dialog.show();
      }
      catch (RuntimeException ex)
      {
         // Only unchecked exceptions are caught here; the message shows the exception's toString,
         // which is its class name and message.
         JOptionPane.showMessageDialog(m_frame.getRootPane(), ex.toString(), "Error", JOptionPane.ERROR_MESSAGE);
      }
   }
}
