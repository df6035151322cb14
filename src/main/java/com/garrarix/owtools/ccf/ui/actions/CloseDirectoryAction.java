/*
 * Copies the configuration of the selected tree node to a new directory name while keeping its
 * user and application. On invocation it builds a SmartKey from the selected ConfigurationTreeNode
 * and reads the matching configuration from the node's SmartContext. It then prompts for a
 * directory name and passes that name in the machine position of copyConfiguration. A node of type
 * 21 for the copy is added under the selection and selected, and an OWConfigurationException from
 * the lookup or the copy is shown in an error dialog.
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
import javax.swing.JOptionPane;
import javax.swing.JTree;

public class CloseDirectoryAction extends AbstractAction
{
   //--------------------------------------------------------------------------------
   // Fields
   //--------------------------------------------------------------------------------
   private JTree m_tree;

   //--------------------------------------------------------------------------------
   // Constructor
   //--------------------------------------------------------------------------------
   public CloseDirectoryAction(JTree tree)
   {
      m_tree = tree;
        
      // Setup action
      putValue(Action.NAME, "Close Directory");
      putValue(Action.SHORT_DESCRIPTION, "Close Directory");
      putValue(Action.LONG_DESCRIPTION, "Close Directory");
      putValue(Action.MNEMONIC_KEY, new Integer('C'));
      putValue(Action.ACTION_COMMAND_KEY, "Close-Directory-command");
   }

   //--------------------------------------------------------------------------------
   // javax.swing.Action
   //--------------------------------------------------------------------------------
   public void actionPerformed(ActionEvent e) 
   {
      // Get data
      ConfigurationTreeNode node = (ConfigurationTreeNode)m_tree.getLastSelectedPathComponent();
        
      // No selection yields null, and the action returns without feedback.
      if (node != null)
      {
         ConfigurationContext context = node.getDirectory();
            
         // Only SmartContext directories support the machine/user/application lookup used below;
         // other contexts are skipped.
         if (context instanceof SmartContext)
         {
            SmartContext smart_context = (SmartContext)context;
                
            try
            {
               SmartKey key = new SmartKey(node);
               // Fetched before prompting, so a missing configuration is reported without the
               // input dialog ever being shown.
               SmartConfiguration configuration = smart_context.getConfiguration(key.machine,key.user,key.application);
                   
               String action_name = (String)getValue(Action.NAME);

               // Show dialog
               String name = JOptionPane.showInputDialog(
                  m_tree.getRootPane(),
                  "Directory Name:",
                  action_name,
                  JOptionPane.QUESTION_MESSAGE);
                   
               // A cancelled dialog (null) or an empty name ends the action with no copy and no
               // tree change.
               if ((name != null) && (name.length() > 0))
               {
                  // Copy and insert
                  smart_context.copyConfiguration(configuration, name, key.user, key.application);
                       
                  // Insert node (21 = directory node type)
                   
                  ConfigurationTreeNode created_node = new ConfigurationTreeNode(name,context,21);
                  // The new node is added as a child of the selected node, not as its sibling.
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
