/*
 * Adds an application entry by copying the smart configuration found at the selected tree node
 * under a new application name that the user types in. SmartKey takes the machine and user from
 * the node's ancestry; the copy keeps those two and replaces only the application. A node of the
 * application type is then inserted under the selected node and selected, and nothing happens
 * unless the selected node's directory is a SmartContext.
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
class AddApplicationAction extends AbstractAction {
	private JTree	m_tree;

	private static final Icon	SMALL_ICON = new ImageIcon(AddApplicationAction.class.getResource("/com/garrarix/owtools/ccf/ui/images/add_application16.gif"));

	public
	AddApplicationAction(JTree a_tree) {
		m_tree = a_tree;

		putValue(Action.NAME,"Add Application");
		putValue(Action.SMALL_ICON,SMALL_ICON);
		putValue(Action.SHORT_DESCRIPTION,"Add Application");
		putValue(Action.LONG_DESCRIPTION,"Add Application");
		putValue(Action.MNEMONIC_KEY,new Integer(KeyEvent.VK_F1));
		putValue(Action.ACTION_COMMAND_KEY,"add-application-command");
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
					// SmartKey walks up from the selected node: an application node app1 under
					// user u1 under machine m1 yields m1/u1/app1, while any level not found stays
					// "_default_".
					SmartKey	l_key = new SmartKey(l_node);
					SmartConfiguration	l_configuration = l_ccategoryContext.getConfiguration(l_key.machine,l_key.user,l_key.application);

					String	l_message = (String)getValue(Action.NAME);

					String	l_name = JOptionPane.showInputDialog(m_tree.getRootPane(),"Application Name:",l_message,JOptionPane.QUESTION_MESSAGE);

					// A cancelled prompt returns null and an empty entry is ignored, so in both
					// cases nothing is copied or inserted.
					if ((l_name != null) && (l_name.length() > 0)) {
						l_ccategoryContext.copyConfiguration(l_configuration,l_key.machine,l_key.user,l_name);

						// Insert new SmartConfiguration in the tree as an application node.
						ConfigurationTreeNode	l_newNode = new ConfigurationTreeNode(l_name,l_context,23);

						TreeUtils.insertNode(m_tree,l_node,l_newNode);
						TreeUtils.selectNode(m_tree,l_newNode);
					}
				} catch (OWConfigurationException l_exception) {
					// A failure while fetching or copying jumps here before the insertion, so the
					// tree gains no node for a copy that failed; the exception's toString is shown
					// as the message.
					JOptionPane.showMessageDialog(m_tree.getRootPane(),l_exception.toString(),"Error",JOptionPane.ERROR_MESSAGE);
				}
			}
		}
	}
}
