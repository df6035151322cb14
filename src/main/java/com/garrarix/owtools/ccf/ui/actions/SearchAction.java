/*
 * Runs a smart search in the SmartContext of the selected node. SmartSearchDialog is prefilled
 * with the last criteria entered, the context is asked for the best matching SmartConfiguration,
 * and the matching tree node is found by walking down by machine, user and application names.
 * Nodes backed by any other context get an error message instead.
 */
package com.garrarix.owtools.ccf.ui.actions;

import com.garrarix.owimpl.fw.ccf.ConfigurationContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owimpl.fw.ccf.SmartConfiguration;
import com.garrarix.owimpl.fw.ccf.SmartContext;
import com.garrarix.owtools.ccf.ui.ConfigBrowser;
import com.garrarix.owtools.ccf.ui.SmartSearchDialog;
import com.garrarix.owtools.ccf.ui.tree.ConfigurationTreeNode;
import com.garrarix.owtools.ccf.ui.tree.TreeUtils;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.tree.TreeNode;

/**
 * <code>SearchAction</code>.
 */
public class SearchAction extends AbstractAction
{
  /**
   * These fields are static, so the last search criteria are shared by all instances and last for
   * the whole session. They are null before the first confirmed search.
   */
  private static String s_mach = null;
  private static String s_user = null;
  private static String s_appl = null;

  private ConfigBrowser m_frame;
  private JTree m_tree;


  private static final Icon SMALL_ICON = new ImageIcon(SearchAction.class.getResource("/com/garrarix/owtools/ccf/ui/images/find16.gif"));


  public SearchAction(ConfigBrowser m_frame, JTree m_tree)
  {
    this.m_frame = m_frame;
    this.m_tree = m_tree;

    putValue(NAME, "Smart Search");
    putValue(Action.SMALL_ICON, SMALL_ICON);
    putValue(SHORT_DESCRIPTION, "Smart Search Configuration");
    putValue(LONG_DESCRIPTION, "Smart Search Configuration");
    putValue(MNEMONIC_KEY, new Integer(115));
    putValue(ACTION_COMMAND_KEY, "smart-search-command");
  }



  /**
   *
   * @param event
   */
  public void actionPerformed(ActionEvent event)
  {
    ConfigurationTreeNode node = (ConfigurationTreeNode) m_tree.getLastSelectedPathComponent();
    if (node == null)
    {
      return;
    }

    ConfigurationContext directory = node.getDirectory();
    if (directory instanceof SmartContext)
    {
      try
      {
        SmartContext sc = (SmartContext) directory;
        String title = "Smart Search " + directory;
        SmartSearchDialog dialog = new SmartSearchDialog(m_frame, title, s_mach, s_user, s_appl);
        dialog.show();

        // getResult is read as soon as show returns, and a false result leaves both the stored
        // criteria and the tree unchanged.
        if (dialog.getResult())
        {
          // The criteria are saved only on confirm, so cancelling keeps the values from the
          // previous search.
          s_mach = dialog.getMachine();
          s_user = dialog.getUser();
          s_appl = dialog.getApplication();

          SmartConfiguration config = sc.searchConfiguration(s_mach, s_user, s_appl);
          String mach = config.getMachine();
          String user = config.getUser();
          String appl = config.getApplication();

          // select correct tree node
          TreeNode[] path = node.getPath();
          // path[0] is the tree root, so the walk starts one level below it on the selected path.
          // This assumes the selected node is not the root.
          TreeNode tn = path[1];

          // Each level whose value is "_default_" is skipped, so the walk stays on the current
          // node. For example, machine "m1", user "_default_" and application "a1" go from path[1]
          // to child "m1", then to its child "a1".
          if (!mach.equals("_default_"))
          {
            tn = TreeUtils.findChild(tn, mach);
            // If a name is missing at any level, the method returns without changing the
            // selection.
            if (tn == null) return;
          }
          if (!user.equals("_default_"))
          {
            tn = TreeUtils.findChild(tn, user);
            if (tn == null) return;
          }
          if (!appl.equals("_default_"))
          {
            tn = TreeUtils.findChild(tn, appl);
            if (tn == null) return;
          }

          TreeUtils.selectNode(m_tree, tn);
        }
      }
      catch (OWConfigurationException e)
      {
        JOptionPane.showMessageDialog(null, e.toString(), "Error", JOptionPane.ERROR_MESSAGE);
      }
    }
    else
    {
      JOptionPane.showMessageDialog(null, "Can only search smart configurations",
                                           "Error", JOptionPane.ERROR_MESSAGE);
    }
  }
}
