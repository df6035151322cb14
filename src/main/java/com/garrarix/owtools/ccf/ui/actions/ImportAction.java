/*
 * Opens the import dialog for reading configurations from a file. Each call builds an ImportDialog
 * from the stored frame and refresh action, shows it and sets it to dispose on close, and any
 * exception ends in an error box.
 */
package com.garrarix.owtools.ccf.ui.actions;

import com.garrarix.owtools.ccf.ui.ImportDialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class ImportAction extends AbstractAction
{
   private JFrame	        m_parent;
   /**
    * Passed on to every ImportDialog this action creates.
    */
   private RefreshAction  m_refreshAction;

   private static final Icon SMALL_ICON = 
      new ImageIcon(AddMachineAction.class.getResource("/com/garrarix/owtools/ccf/ui/images/import16.gif"));
    
   public ImportAction(JFrame frame,RefreshAction refresh_action)
   { 
      putValue(Action.NAME,"Import Configurations");
      putValue(Action.SMALL_ICON, ImportAction.SMALL_ICON);
      putValue(Action.SHORT_DESCRIPTION, "Import Configurations");
      putValue(Action.LONG_DESCRIPTION, "Import Configurations from file");
      putValue(Action.MNEMONIC_KEY, new Integer('I'));
      putValue(Action.ACTION_COMMAND_KEY, "import-command");

      m_parent = frame;
      // The fields can be set after the action values because none of the putValue calls read
      // them.
      m_refreshAction = refresh_action;
   }

   public void actionPerformed(ActionEvent e)
   {
      try 
      {
         ImportDialog dialog = new ImportDialog(m_parent,m_refreshAction);
         dialog.show();
         dialog.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      }
      catch (Exception ex) 
      {
         // With a null parent the error box is not tied to the main frame.
         JOptionPane.showMessageDialog(null, ex.toString(),"Error",JOptionPane.ERROR_MESSAGE);
      }
   }
}
