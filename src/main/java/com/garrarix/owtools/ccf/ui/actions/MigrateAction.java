/*
 * Opens one BusComponent migration window, created on first use and kept in a static field shared
 * by all instances. The window is only hidden when closed, so later calls show the same window
 * again. Each time it is hidden while its mustRefresh flag is set, the tree refresh runs and the
 * flag is cleared.
 */
package com.garrarix.owtools.ccf.ui.actions;

import com.garrarix.owtools.ccf.migrator.MigratorFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTree;

public class MigrateAction extends AbstractAction
{
   /**
    * Static, so all MigrateAction instances share the one window; it stays null until the first
    * invocation.
    */
   static MigratorFrame    m_frame = null;
   private JTree           m_tree;
   RefreshAction           m_refreshAction;

   private static final Icon SMALL_ICON = 
      new ImageIcon(MigrateAction.class.getResource("/com/garrarix/owtools/ccf/ui/images/migrate16.gif"));

   public MigrateAction(JTree tree,RefreshAction refresh_action)
   {
      m_tree = tree;
      m_refreshAction = refresh_action;
        
      putValue(Action.SMALL_ICON, MigrateAction.SMALL_ICON);
      putValue(Action.NAME,"Migrate BusComponents");
      putValue(Action.SHORT_DESCRIPTION, "Migrate BusComponents");
      putValue(Action.LONG_DESCRIPTION, "Migrate BusComponents from older directories");
      putValue(Action.MNEMONIC_KEY, new Integer('M'));
      putValue(Action.ACTION_COMMAND_KEY, "migrate-command");
   }

   /**
    * @see javax.swing.Action#actionPerformed(java.awt.event.ActionEvent)
    */
   public void actionPerformed(ActionEvent e)
   {
      try 
      {
         if (m_frame == null)
         {
            m_frame = new MigratorFrame();
            m_frame.setTitle("BusComponent Migration Tool");
            m_frame.setBounds(100, 100, 500, 450);
            // Hiding instead of disposing keeps the frame reusable and makes closing it fire
            // componentHidden.
            m_frame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);

            // Refresh the tree when the migration frame is hidden
            m_frame.addComponentListener(new ComponentAdapter()
               {
                  public void componentHidden(ComponentEvent e)
                  {
                     if (m_frame.mustRefresh())
                     {
                        // Called directly with a null event; because the listener is added only
                        // once, this is the refresh action of the instance that created the
                        // window.
                        m_refreshAction.actionPerformed(null);
                        // Clearing the flag stops later hides from refreshing again until
                        // mustRefresh reports true once more.
                        m_frame.resetRefresh();
                     }
                  }
               });
         }

         m_frame.show();
         // Brings the window forward when it is already open behind other windows.
         m_frame.toFront();
      }
      catch (Exception ex) 
      {
         JOptionPane.showMessageDialog(null, ex.toString(),"Error",JOptionPane.ERROR_MESSAGE);
      }

   }
}
