/*
 * Rebuilds the configuration tree by giving the JTree a fresh ConfigurationTreeModel, then
 * reselects the node that was selected before. The old selection is kept as the string form of
 * each path component and passed to TreeUtils.selectNode, and the top-level window shows a wait
 * cursor while this runs.
 */
package com.garrarix.owtools.ccf.ui.actions;

import com.garrarix.owtools.ccf.ui.tree.ConfigurationTreeModel;
import com.garrarix.owtools.ccf.ui.tree.TreeUtils;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

/**
 * <code>RefreshAction</code>.
 */
public class RefreshAction extends AbstractAction 
{
  private JTree m_tree;


  /**
   * Loaded once per class from the classpath and shared by every instance.
   */
  private static final Icon SMALL_ICON = new ImageIcon(RefreshAction.class.getResource("/com/garrarix/owtools/ccf/ui/images/refresh16.gif"));


  /**
   * Constructs a RefreshAction.
   *
   */
  public RefreshAction(JTree m_tree)
  {
    this.m_tree = m_tree;

    putValue(NAME, "Refresh");
    putValue(Action.SMALL_ICON, SMALL_ICON);
    putValue(SHORT_DESCRIPTION, "Refresh");
    putValue(LONG_DESCRIPTION, "Refresh");
    putValue(MNEMONIC_KEY, new Integer(KeyEvent.VK_R));
    // F5 with no modifier triggers the refresh.
    putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0));
    putValue(ACTION_COMMAND_KEY, "refresh-command");
  }



  /**
   * Event handler.
   *
   * @param event
   */
  public void actionPerformed(ActionEvent event)
  {
    // The cursor is set on the top-level component so the wait cursor shows over the whole window,
    // not just the tree.
    Component root = SwingUtilities.getRoot(m_tree);
    root.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

    // The selection must be read before setModel, because the new model holds new node objects and
    // JTree.setModel clears the selection. Only the names survive, for example a path root > A > B
    // becomes {"root", "A", "B"}.
    TreePath selection = m_tree.getSelectionPath();
    String[] path = null;
    if (selection != null)
    {
      path = new String[selection.getPathCount()];
      for (int i = 0; i < selection.getPathCount(); i++)
      {
        path[i] = selection.getPathComponent(i).toString();
      }
    }
    ConfigurationTreeModel model = new ConfigurationTreeModel();
    // Replacing the model also drops every expanded path, so only the selected path is restored,
    // by name.
    m_tree.setModel(model);
    
    if (path != null)
    {
      TreeUtils.selectNode(m_tree, path);
    }
    // A null cursor puts the window back to its default cursor.
    root.setCursor(null);
  }
}
