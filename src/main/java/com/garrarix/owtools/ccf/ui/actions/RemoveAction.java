/*
 * Deletes the selected configuration after a Yes/No confirmation, taking it out of its context and
 * its node out of the tree model. Before asking, getWarning checks whether the removal touches
 * other configurations: the node has children, a category is named by a bus component, or a bus
 * component is another one's activation pooling service. Any warning is appended to the question
 * and changes the dialog to a warning dialog. removeNode deletes children depth-first before the
 * node itself, and only the outermost call moves the selection.
 */
package com.garrarix.owtools.ccf.ui.actions;

import com.garrarix.owimpl.fw.ccf.BusComponentCategoryContext;
import com.garrarix.owimpl.fw.ccf.BusComponentContext;
import com.garrarix.owimpl.fw.ccf.ConfigurationContext;
import com.garrarix.owimpl.fw.ccf.IdentifierContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owimpl.fw.ccf.SmartContext;
import com.garrarix.owtools.ccf.ui.SmartKey;
import com.garrarix.owtools.ccf.ui.tree.ConfigurationTreeNode;
import com.garrarix.owtools.ccf.ui.tree.TreeUtils;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

/**
 * <code>RemoveAction</code>.
 */
public class RemoveAction extends AbstractAction 
{
  private JTree m_tree;


  private static final Icon SMALL_ICON = new ImageIcon(RemoveAction.class.getResource("/com/garrarix/owtools/ccf/ui/images/delete16.gif"));


  /**
   * Constructs a RemoveAction.
   *
   */
  public RemoveAction(JTree m_tree)
  {
    this.m_tree = m_tree;

    putValue(NAME, "Remove");
    putValue(Action.SMALL_ICON, SMALL_ICON);
    putValue(SHORT_DESCRIPTION, "Remove Configuration");
    putValue(LONG_DESCRIPTION, "Remove Configuration");
    putValue(MNEMONIC_KEY, new Integer(KeyEvent.VK_R));
    putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
    putValue(ACTION_COMMAND_KEY, "remove-command");
  }



  /**
   * Event handler.
   *
   * @param event
   */
  public void actionPerformed(ActionEvent event)
  {
    // The cast assumes every node in the tree is a ConfigurationTreeNode.
    ConfigurationTreeNode node = (ConfigurationTreeNode) m_tree.getLastSelectedPathComponent();
    if (node == null)
    {
      // With nothing selected, no dialog is shown.
      return;
    }


    String message = "Are you sure you want to remove ";
    ConfigurationContext directory = node.getDirectory();

    // node type codes of ConfigurationTreeNode
    switch (node.getType())
    {
      case 1:
        message += "all configurations of type";
        break;

      case 12:
        message += "the " + directory + " with identifier";
        break;

      case 21:
      case 22:
      case 23:
        message += "the " + directory + " configuration for " + node.getTypeName();
        break;
    }
    // For a type code not in the switch, no phrase is added. For type 12 with directory D the text
    // reads "Are you sure you want to remove the D with identifier: <node>?".
    message += ": " + node + "?";

    String warning = getWarning(node);

    int type = JOptionPane.QUESTION_MESSAGE;
    if (warning != null)
    {
      message += "\n\nNOTE:\n" + warning;
      type = JOptionPane.WARNING_MESSAGE;
    }

    Object[] options = {"Yes", "No"};
    // Pressing Enter picks "No" because options[1] is the default button. "Yes" is index 0, which
    // equals YES_OPTION, so closing the dialog also counts as No.
    int retval = JOptionPane.showOptionDialog(null, message, "Confirm Remove",
                                               JOptionPane.YES_NO_OPTION, type, null,
                                               options, options[1]);
    if (retval == JOptionPane.YES_OPTION)
    {
      // Only this top-level call passes true, so the selection moves once, after the whole subtree
      // is gone.
      removeNode(node, true);
    }
  }


  /**
   * Retrieve possible warning to show to user.
   *
   * @param node
   * @return possible warning message.
   */
  private String getWarning(ConfigurationTreeNode node)
  {
    Component root = SwingUtilities.getRoot(m_tree);
    root.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    String message = null;

    try
    {
      int children = node.getChildCount();
      ConfigurationContext directory = node.getDirectory();

      // The child check comes first and returns at once, so a node with children never gets the
      // category or pooling-service check. Each return inside the try still runs the finally
      // block, which resets the cursor.
      if (children > 0)
      {
        message = "This will also remove all child configurations\nand will make dependant configurations invalid.";
        return message;
      }

      if (directory instanceof BusComponentCategoryContext)
      {
        String name = node.getName();
        // Loads every bus component configuration, so the check grows with the number of bus
        // components.
        String[] names = BusComponentContext.getInstance().list();
        for (int i = 0; i < names.length; i++)
        {
          String busComponent = names[i];
          String[] categories = BusComponentContext.getInstance().get(busComponent).getCategories();
          for (int j = 0; j < categories.length; j++)
          {
            // Category names are matched case-insensitively.
            if (categories[j].equalsIgnoreCase(name))
            {
              message = "This category is used by one or more buscomponents.";
              return message;
            }
          }
        }
      }
      else if (directory instanceof BusComponentContext)
      {
        String name = node.getName();
        String[] names = BusComponentContext.getInstance().list();
        for (int i = 0; i < names.length; i++)
        {
          String busComponent = names[i];
          // equalsIgnoreCase is called on the node name, so a bus component with a null pooling
          // service just fails the match.
          if (name.equalsIgnoreCase(BusComponentContext.getInstance().get(busComponent).getActivationPoolingService()))
          {
            message = "This buscomponent is used as pooling service by one or more buscomponents.";
            return message;
          }
        }
      }
    }
    catch (OWConfigurationException e)
    {
      // After an error the message is still null, so the confirmation goes ahead with no warning.
      JOptionPane.showMessageDialog(null, e.toString(), "Error", JOptionPane.ERROR_MESSAGE);
    }
    finally
    {
      root.setCursor(null);
    }
    return message;
  }


  /**
   * Remove node and associated configuration.
   *
   * @param node
   * @param select
   */
  private void removeNode(ConfigurationTreeNode node, boolean select)
  {
    // first recursively remove all child nodes
    while (node.getChildCount() > 0)
    {
      TreeNode child = node.getFirstChild();
      removeNode((ConfigurationTreeNode) child, false);
      // If the first child is still in place after its recursive call, it was not removed, either
      // because removal failed or because it is a type 1 node. Returning here keeps the loop from
      // spinning on the same child forever, and it leaves this node in place too.
      if (node.getChildCount() > 0 && node.getFirstChild() == child)
      {
        return;
      }
    }

    try
    {
      TreeNode newSelection = null;
      ConfigurationContext directory = node.getDirectory();
      // IdentifierContext entries are removed by node name. Other nodes go through SmartContext
      // with a key built from the node.
      if (directory instanceof IdentifierContext)
      {
        // the "all configurations" node itself is not removed
        if (node.getType() == 1)
        {
          // The type 1 node itself is kept, although its children were already removed by the loop
          // above.
          return;
        }

        IdentifierContext ic = (IdentifierContext) directory;
        ic.removeConfiguration(node.getName());
        // The next selection must be worked out before removeNodeFromParent detaches the node and
        // its siblings become unreachable. The next sibling is preferred, then the previous one,
        // then the parent.
        newSelection = node.getNextSibling();
        if (newSelection == null)
        {
          newSelection = node.getPreviousSibling();
        }
        if (newSelection == null)
        {
          newSelection = node.getParent();
        }
      }
      else if (directory instanceof SmartContext)
      {
        SmartContext sc = (SmartContext) directory;
        // SmartKey turns the node into the machine, user and application values that identify the
        // smart configuration.
        SmartKey key = new SmartKey(node);
        sc.removeConfiguration(key.machine, key.user, key.application);
        newSelection = node.getParent();
      }

      DefaultTreeModel model = (DefaultTreeModel) m_tree.getModel();
      // The cast assumes the tree uses a DefaultTreeModel. This call also fires the event that
      // updates the view.
      model.removeNodeFromParent(node);

      if (select && newSelection != null)
      {
        TreeUtils.selectNode(m_tree, newSelection);
      }
    }
    catch (OWConfigurationException e)
    {
      // If removing a child fails, its node stays, so the while loop above stops and leaves the
      // parent in place.
      JOptionPane.showMessageDialog(null, e.toString(), "Error", JOptionPane.ERROR_MESSAGE);
    }
  }
}
