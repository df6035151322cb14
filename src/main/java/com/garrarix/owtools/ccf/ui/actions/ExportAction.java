/*
 * Opens the export dialog for writing configurations to a file: each call creates an ExportDialog
 * on the stored frame, shows it and sets its close operation to dispose, and any exception is
 * reported in an error box.
 */
package com.garrarix.owtools.ccf.ui.actions;

import com.garrarix.owtools.ccf.ui.ExportDialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class ExportAction extends AbstractAction
{
   private JFrame m_parent;

   /**
    * The leading slash makes the path absolute from the classpath root, so the class used to find
    * it only supplies the class loader.
    */
   private static final Icon SMALL_ICON = 
      new ImageIcon(AddMachineAction.class.getResource("/com/garrarix/owtools/ccf/ui/images/export16.gif"));
    
   public ExportAction(JFrame frame)
   {
      super();
      m_parent = frame;

      putValue(Action.SMALL_ICON, ExportAction.SMALL_ICON);
      putValue(Action.NAME,"Export Configurations");
      putValue(Action.SHORT_DESCRIPTION, "Export Configurations");
      putValue(Action.LONG_DESCRIPTION, "Export Configurations to file");
      putValue(Action.MNEMONIC_KEY, new Integer('E'));
      putValue(Action.ACTION_COMMAND_KEY, "export-command");
   }

   public void actionPerformed(ActionEvent e)
   {
      try 
      {
         ExportDialog dialog = new ExportDialog(m_parent);
         dialog.show();
         dialog.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      }
      catch (Exception ex) 
      {
         // A null parent lets Swing place the error box on a default frame rather than over the
         // main window.
         JOptionPane.showMessageDialog(null, ex.toString(),"Error",JOptionPane.ERROR_MESSAGE);
      }
   }
}
