/*
 * Duplicates an identifier-keyed configuration under a new identifier. It acts only when the
 * selected node is an identifier node (type 12) inside an IdentifierContext. It asks for a new
 * identifier and rejects an empty one or one that already exists. It then copies the configuration
 * of the selected identifier to the new one and adds a sibling node for it. The type string given
 * to the constructor labels the action, the prompt and the command key.
 */
package com.garrarix.owtools.ccf.ui.actions;

import com.garrarix.owimpl.fw.ccf.ConfigurationContext;
import com.garrarix.owimpl.fw.ccf.IdentifierContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owtools.ccf.ui.tree.ConfigurationTreeNode;
import com.garrarix.owtools.ccf.ui.tree.TreeUtils;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JTree;

/** 
 * Copies an identifier based configuration
 */
public class CopyIdentifierAction extends AbstractAction
{
   //--------------------------------------------------------------------------------
   // Fields
   //--------------------------------------------------------------------------------
   private JTree  m_tree;
   /**
    * Label used in the action name, the prompt, the command key and the mnemonic; it must be
    * non-empty because the constructor reads its first character.
    */
   private String m_type;

   //--------------------------------------------------------------------------------
   // Constructor
   //--------------------------------------------------------------------------------
   public CopyIdentifierAction(JTree tree, String type)
   {
      m_tree = tree;
      m_type = type;

      ImageIcon small_icon = 
         new ImageIcon(CopyIdentifierAction.class.getResource(
            "/com/garrarix/owtools/ccf/ui/images/copy_identifier16.gif"));
        
      // Setup action
      putValue(Action.NAME, "Copy " + m_type);
      putValue(Action.SMALL_ICON, small_icon);
      putValue(Action.SHORT_DESCRIPTION, "Copy " + m_type);
      putValue(Action.LONG_DESCRIPTION, "Copy " + m_type);
      putValue(Action.MNEMONIC_KEY, new Integer(m_type.charAt(0)));
      putValue(Action.ACTION_COMMAND_KEY, "copy-" + m_type + "-command");
   }

   //--------------------------------------------------------------------------------
   // javax.swing.Action
   //--------------------------------------------------------------------------------
   public void actionPerformed(ActionEvent e) 
   {
      // Get data
      ConfigurationTreeNode node = (ConfigurationTreeNode)m_tree.getLastSelectedPathComponent();
        
      // 12 = identifier node type
      if ((node != null) && (node.getType() == 12))
      {
         ConfigurationContext tree_context = node.getDirectory();
            
         if (tree_context instanceof IdentifierContext)
         {
            IdentifierContext context = (IdentifierContext)tree_context;
                
            try
            {
               // The node's name is the source identifier whose configuration is copied.
               String identifier = node.getName();

               // The parent is kept because the new node is inserted beside the selected one,
               // under the same parent.
               ConfigurationTreeNode np = (ConfigurationTreeNode)node.getParent();
                
               String action_name = (String)getValue(Action.NAME);

               // Show dialog
               String name = JOptionPane.showInputDialog(
                  m_tree.getRootPane(),
                  m_type + " Identifier:",
                  action_name,
                  JOptionPane.QUESTION_MESSAGE);
                   
               // Cancelling the prompt returns null and ends the action silently, unlike an empty
               // entry, which is reported.
               if (name == null)
               {
                  return;
               }
                   
               if (name.length() <= 0)
               {
                  JOptionPane.showMessageDialog(
                     m_tree.getRootPane(),
                     "You must specify an identifier",
                     "Error",
                     JOptionPane.ERROR_MESSAGE);
                  return;
               }    
                   
               try
               {
                  // A successful lookup means the identifier is already in use, so the copy is
                  // refused.
                  context.getConfiguration(name);
                  JOptionPane.showMessageDialog(
                     m_tree.getRootPane(),
                     "The identifier " + name + " already exists",
                     "Error",
                     JOptionPane.ERROR_MESSAGE);
                  return;
               }
               catch (OWConfigurationException ex)
               {
                  // does not exist
               }
                   
               // Copy and insert
               context.copyConfiguration(context.getConfiguration(identifier), name);                
               
               // Insert node
               ConfigurationTreeNode created_node = new ConfigurationTreeNode(name,tree_context,12);

               TreeUtils.insertNode(m_tree,np,created_node);
               TreeUtils.selectNode(m_tree,created_node);
            }
            catch (OWConfigurationException ex)
            {
               // Reports failures from reading the source configuration or from the copy; because
               // insertion comes after the copy, the tree is not updated when the copy fails.
               JOptionPane.showMessageDialog(m_tree.getRootPane(), ex.toString(), "Error", JOptionPane.ERROR_MESSAGE);
            }
         }
      }
   }
}
