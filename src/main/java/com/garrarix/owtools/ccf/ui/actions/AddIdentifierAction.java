/*
 * Creates a new identifier configuration in the context behind the selected tree node, asking for
 * its details in a dialog that matches the kind of context. Bus component category contexts and
 * bus component contexts each have their own dialog and store step, and any other context is
 * ignored. After a confirmed, non-empty identifier the configuration is created, stored when it
 * has the expected class, and a configuration node of type 12 is inserted and selected in the
 * tree.
 */
package com.garrarix.owtools.ccf.ui.actions;

import com.garrarix.owimpl.fw.ccf.BusComponentCategoryConfiguration;
import com.garrarix.owimpl.fw.ccf.BusComponentCategoryContext;
import com.garrarix.owimpl.fw.ccf.BusComponentConfiguration;
import com.garrarix.owimpl.fw.ccf.BusComponentContext;
import com.garrarix.owimpl.fw.ccf.ConfigurationContext;
import com.garrarix.owimpl.fw.ccf.IdentifierConfiguration;
import com.garrarix.owimpl.fw.ccf.IdentifierContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owtools.ccf.ui.AddBusComponentCategoryDialog;
import com.garrarix.owtools.ccf.ui.AddBusComponentDialog;
import com.garrarix.owtools.ccf.ui.ConfigBrowser;
import com.garrarix.owtools.ccf.ui.tree.ConfigurationTreeNode;
import com.garrarix.owtools.ccf.ui.tree.TreeUtils;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JTree;

/**
 * Add a new configuration to the (configuration) tree.
 */
public
class AddIdentifierAction extends AbstractAction {

	// Parent of this action.
	private ConfigBrowser	m_frame;
	private JTree	m_tree;
	/**
	 * Label used in the action name and command; for example "Component" gives "Add Component" and
	 * the command "add-Component-command".
	 */
	private String	m_type;

	public
	AddIdentifierAction(ConfigBrowser a_frame, JTree a_tree, String a_type) {
		m_frame = a_frame;
		m_tree = a_tree;
		m_type = a_type;

		ImageIcon	l_smallIcon = new ImageIcon(AddIdentifierAction.class.getResource("/com/garrarix/owtools/ccf/ui/images/add_identifier16.gif"));

		putValue(Action.NAME,"Add " + m_type);
		putValue(Action.SMALL_ICON,l_smallIcon);
		putValue(Action.SHORT_DESCRIPTION,"Add " + m_type);
		putValue(Action.LONG_DESCRIPTION,"Add " + m_type);
		putValue(Action.MNEMONIC_KEY,new Integer(KeyEvent.VK_A));
		putValue(Action.ACTION_COMMAND_KEY,"add-" + m_type + "-command");
	}

	public void
	actionPerformed(ActionEvent a_event) {
		ConfigurationTreeNode	l_node = (ConfigurationTreeNode)m_tree.getLastSelectedPathComponent();

		if (l_node != null) {
			ConfigurationContext	l_context = l_node.getDirectory();

			// Check if we clicked on a valid node type.
			if (l_context instanceof BusComponentCategoryContext) {
				IdentifierContext	l_ccategoryContext = (IdentifierContext)l_context;

				try {
					// When you click on a configuration node (type 12) we must behave as if you clicked on the type (parent).
					if (l_node.getType() == 12) {
						l_node = (ConfigurationTreeNode)l_node.getParent();
					}

					// The dialog is given the context, and its result and identifier are read only
					// after show() returns.
					AddBusComponentCategoryDialog	l_dialog = new AddBusComponentCategoryDialog(m_frame,l_ccategoryContext);

					l_dialog.show();
					if (l_dialog.getResult() == true) {
						String	l_name = l_dialog.getIdentifier();

						// A null or empty identifier skips creation, leaving the configuration
						// store and the tree unchanged.
						if ((l_name != null) && (l_name.length() > 0)) {
							IdentifierConfiguration	l_configuration = l_ccategoryContext.createConfiguration(l_name);

							// The configuration is stored only if createConfiguration returned the
							// category class, but the tree node below is inserted either way.
							if (l_configuration instanceof BusComponentCategoryConfiguration) {
								BusComponentCategoryConfiguration	l_owboConfiguration = (BusComponentCategoryConfiguration)l_configuration;

								l_owboConfiguration.store();
							}

							// Insert new BusComponentCategoryConfiguration in the tree.
							ConfigurationTreeNode	l_newNode = new ConfigurationTreeNode(l_name,l_context,12);

							// Because a selected configuration node was replaced by its parent
							// above, the new node goes under that parent and not under another
							// configuration node.
							TreeUtils.insertNode(m_tree,l_node,l_newNode);
							TreeUtils.selectNode(m_tree,l_newNode);
						}
					}
				} catch (OWConfigurationException l_exception) {
					JOptionPane.showMessageDialog(m_tree.getRootPane(),l_exception.toString(),"Error",JOptionPane.ERROR_MESSAGE);
				}
			} else if (l_context instanceof BusComponentContext) {
				IdentifierContext	l_bcompContext = (IdentifierContext)l_context;

				try {
					// When you click on a Buscomponent we must behave as if you clicked on the type (parent).
					if (l_node.getType() == 12) {
						l_node = (ConfigurationTreeNode)l_node.getParent();
					}

					AddBusComponentDialog	l_dialog = new AddBusComponentDialog(m_frame,l_bcompContext);

					l_dialog.show();
					if (l_dialog.getResult() == true) {
						String	l_name = l_dialog.getIdentifier();

						if ((l_name != null) && (l_name.length() > 0)) {
							IdentifierConfiguration	l_configuration = l_bcompContext.createConfiguration(l_name);

							if (l_configuration instanceof BusComponentConfiguration) {
								BusComponentConfiguration	l_owboConfiguration = (BusComponentConfiguration)l_configuration;

								// The bus component gets exactly one connection point, the one
								// entered in the dialog.
								l_owboConfiguration.setConnectionPoints(new String[] { l_dialog.getConnectionPoint() });
								// Only when the dialog marks the component as ERP are a fixed
								// category and the dialog's company number set before storing.
								if (l_dialog.isERP() == true) {
									l_owboConfiguration.setCategories(new String[] { "BaanERP" });
									l_owboConfiguration.setCompanyNumber(l_dialog.getCompanyNumber());
								}
								// store runs after every setter, so the stored configuration holds
								// the connection point and any ERP values.
								l_owboConfiguration.store();
							}

							// Insert new BusComponentConfiguration in the tree.
							ConfigurationTreeNode	l_newNode = new ConfigurationTreeNode(l_name,l_context,12);

							TreeUtils.insertNode(m_tree,l_node,l_newNode);
							TreeUtils.selectNode(m_tree,l_newNode);
						}
					}
				} catch (OWConfigurationException l_exception) {
					// A failure while creating or storing jumps here before the insertion, so no
					// node is added for it; the exception's toString is shown as the message.
					JOptionPane.showMessageDialog(m_tree.getRootPane(),l_exception.toString(),"Error",JOptionPane.ERROR_MESSAGE);
				}
			}
		}
	}
}
