/*
 * Adds a machine entry by copying the smart configuration at the selected tree node to a new
 * machine name that the user types in, keeping the user and application taken from the node's
 * ancestry. Nothing happens unless the selected node's directory is a SmartContext. On success a
 * node of the machine type is inserted under the selected node and selected.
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
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JTree;

public
class AddMachineAction extends AbstractAction {
	private JTree	m_tree;

	private static final Icon	SMALL_ICON = new ImageIcon(AddMachineAction.class.getResource("/com/garrarix/owtools/ccf/ui/images/add_machine16.gif"));

	public
	AddMachineAction(JTree a_tree) {
		m_tree = a_tree;

		putValue(Action.NAME,"Add Machine");
		putValue(Action.SMALL_ICON,SMALL_ICON);
		putValue(Action.SHORT_DESCRIPTION,"Add Machine");
		putValue(Action.LONG_DESCRIPTION,"Add Machine");
		putValue(Action.MNEMONIC_KEY,new Integer(KeyEvent.VK_M));
		putValue(Action.ACTION_COMMAND_KEY,"add-machine-command");
	}

	public void
	actionPerformed(ActionEvent a_event) {
		ConfigurationTreeNode	l_node = (ConfigurationTreeNode)m_tree.getLastSelectedPathComponent();

		if (l_node != null) {
			ConfigurationContext	l_context = l_node.getDirectory();

			// Check if we clicked on a valid node type.
			if (l_context instanceof SmartContext) {
				SmartContext	l_ccategoryContext = (SmartContext)l_context;

				try {
					// For a user node u1 under machine m1, SmartKey yields m1/u1/"_default_", so a
					// copy for a new machine m2 goes to m2/u1/"_default_".
					SmartKey	l_key = new SmartKey(l_node);
					SmartConfiguration	l_configuration = l_ccategoryContext.getConfiguration(l_key.machine,l_key.user,l_key.application);

					String	l_message = (String)getValue(Action.NAME);

					String	l_machine = JOptionPane.showInputDialog(m_tree.getRootPane(),"Machine Name:",l_message,JOptionPane.QUESTION_MESSAGE);

					// A null result from a cancelled prompt and an empty name both leave the
					// configuration and the tree untouched.
					if ((l_machine != null) && (l_machine.length() > 0)) {
						l_ccategoryContext.copyConfiguration(l_configuration,l_machine,l_key.user,l_key.application);

						// Insert new SmartConfiguration in the tree as a machine node.
						ConfigurationTreeNode	l_newNode = new ConfigurationTreeNode(l_machine,l_context,21);

						TreeUtils.insertNode(m_tree,l_node,l_newNode);
						TreeUtils.selectNode(m_tree,l_newNode);
					}
				} catch (OWConfigurationException l_exception) {
					// Reached when fetching or copying fails, before any insertion, so no node is
					// added for a failed copy; the exception's toString is shown as the message.
					JOptionPane.showMessageDialog(m_tree.getRootPane(),l_exception.toString(),"Error",JOptionPane.ERROR_MESSAGE);
				}
			}
		}
	}
}
