/*
 * Adds a user to the configuration tree by copying the selected node's configuration. When
 * triggered, it builds a SmartKey (machine, user, application) from the selected
 * ConfigurationTreeNode and fetches that configuration from the node's SmartContext. It then asks
 * for a user name and copies the configuration to the same machine and application under the new
 * user. A child node for the copy is inserted under the selection and selected, and lookup or copy
 * failures are reported in an error dialog.
 */
package com.garrarix.owtools.ccf.ui.actions;

import com.garrarix.owimpl.fw.ccf.ConfigurationContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owimpl.fw.ccf.SmartConfiguration;
import com.garrarix.owimpl.fw.ccf.SmartContext;
import com.garrarix.owtools.ccf.ui.SmartKey;
import com.garrarix.owtools.ccf.ui.tree.ConfigurationTreeNode;
import com.garrarix.owtools.ccf.ui.tree.TreeUtils;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JTree;

public class AddUserAction extends AbstractAction
{
   //--------------------------------------------------------------------------------
   // Fields
   //--------------------------------------------------------------------------------
   private JTree m_tree;

   /**
    * Loaded once when the class is initialised and shared by every instance; the image must be on
    * the classpath at this path.
    */
   private static final Icon SMALL_ICON = 
      new ImageIcon(AddUserAction.class.getResource(
         "/com/garrarix/owtools/ccf/ui/images/add_user16.gif"));

   //--------------------------------------------------------------------------------
   // Constructor
   //--------------------------------------------------------------------------------
   public AddUserAction(JTree tree)
   {
      // The tree supplies both the selection the action works on and the root pane that parents
      // its dialogs.
      m_tree = tree;
        
      // Setup action
      putValue(Action.NAME, "Add User");
      putValue(Action.SMALL_ICON, AddUserAction.SMALL_ICON);
      putValue(Action.SHORT_DESCRIPTION, "Add User");
      putValue(Action.LONG_DESCRIPTION, "Add User");
      // The mnemonic is stored as the character's code, so 'U' becomes 85.
      putValue(Action.MNEMONIC_KEY, new Integer('U'));
      putValue(Action.ACTION_COMMAND_KEY, "add-user-command");
   }

   //--------------------------------------------------------------------------------
   // javax.swing.Action
   //--------------------------------------------------------------------------------
   public void actionPerformed(ActionEvent e) 
   {
      // Get data
      ConfigurationTreeNode node = (ConfigurationTreeNode)m_tree.getLastSelectedPathComponent();
        
      // With nothing selected the tree returns null and the action does nothing.
      if (node != null)
      {
         ConfigurationContext context = node.getDirectory();
            
         // Nodes whose directory is not a SmartContext are ignored without any message.
         if (context instanceof SmartContext)
         {
            SmartContext smart_context = (SmartContext)context;
                
            try
            {
               SmartKey key = new SmartKey(node);
               // The source configuration is looked up before the prompt, so a lookup failure
               // shows the error dialog without asking for a name.
               SmartConfiguration configuration = smart_context.getConfiguration(key.machine,key.user,key.application);
                   
               String action_name = (String)getValue(Action.NAME);

               // Show dialog
               String name = JOptionPane.showInputDialog(
                  m_tree.getRootPane(),
                  "User Name:",
                  action_name,
                  JOptionPane.QUESTION_MESSAGE);
                   
               // Cancel returns null and an empty entry has length 0; both leave the configuration
               // and the tree unchanged.
               if ((name != null) && (name.length() > 0))
               {
                  // Copy and insert
                  smart_context.copyConfiguration(configuration, key.machine, name, key.application);
                       
                  // Insert node (22 = user node type)
                  ConfigurationTreeNode created_node = new ConfigurationTreeNode(name,context,22);
                  // The new node becomes a child of the selected node, not a sibling, and is then
                  // selected.
                  TreeUtils.insertNode(m_tree, node, created_node);
                  TreeUtils.selectNode(m_tree, created_node);
               }
            }
            catch (OWConfigurationException ex)
            {
               JOptionPane.showMessageDialog(m_tree.getRootPane(), ex.toString(), "Error", JOptionPane.ERROR_MESSAGE);
            }
         }
      }
   }
}
