/*
 * Copies the configuration of the selected tree node to a new directory name entered by the user.
 * Using a SmartKey built from the selected ConfigurationTreeNode, it reads the
 * machine/user/application configuration from the node's SmartContext and asks for a name. It then
 * copies the configuration with that name as the machine and with the original user and
 * application. The copy appears as a new child node of type 21, which is then selected, and
 * configuration errors end in an error dialog.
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

public class OpenDirectoryAction extends AbstractAction
{
   //--------------------------------------------------------------------------------
   // Fields
   //--------------------------------------------------------------------------------
   private JTree m_tree;

   //--------------------------------------------------------------------------------
   // Constructor
   //--------------------------------------------------------------------------------
   public OpenDirectoryAction(JTree tree)
   {
      // The tree is read again on every invocation, so the action always works on the current
      // selection.
      m_tree = tree;
        
      // Setup action
      putValue(Action.NAME, "Open Directory");
      putValue(Action.SHORT_DESCRIPTION, "Open Directory");
      putValue(Action.LONG_DESCRIPTION, "Open Directory");
      putValue(Action.MNEMONIC_KEY, new Integer('O'));
      putValue(Action.ACTION_COMMAND_KEY, "Open-Directory-command");
   }

   //--------------------------------------------------------------------------------
   // javax.swing.Action
   //--------------------------------------------------------------------------------
   public void actionPerformed(ActionEvent e) 
   {
      // Get data
      ConfigurationTreeNode node = (ConfigurationTreeNode)m_tree.getLastSelectedPathComponent();
        
      // Nothing selected gives null and no action.
      if (node != null)
      {
         ConfigurationContext context = node.getDirectory();
            
         if (context instanceof SmartContext)
         {
            SmartContext smart_context = (SmartContext)context;
                
            try
            {
               SmartKey key = new SmartKey(node);
               // Looked up before the prompt: if the source configuration cannot be read, the
               // error shows and no name is asked for.
               SmartConfiguration configuration = smart_context.getConfiguration(key.machine,key.user,key.application);
                   
               String action_name = (String)getValue(Action.NAME);

               // Show dialog
               String name = JOptionPane.showInputDialog(
                  m_tree.getRootPane(),
                  "Directory Name:",
                  action_name,
                  JOptionPane.QUESTION_MESSAGE);
                   
               // Null from Cancel and an empty string both end the action without copying.
               if ((name != null) && (name.length() > 0))
               {
                  // Copy and insert
                  smart_context.copyConfiguration(configuration, name, key.user, key.application);
                       
                  // Insert node (21 = directory node type)
                   
                  ConfigurationTreeNode created_node = new ConfigurationTreeNode(name,context,21);
                  // Added under the selected node rather than beside it, and then selected.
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
