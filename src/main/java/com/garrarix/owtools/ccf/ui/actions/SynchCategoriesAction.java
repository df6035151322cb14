/*
 * Creates a category configuration for every category named by some bus component that has none
 * yet. It then rebuilds the tree through the shared RefreshAction and reports how many categories
 * were added. A category counts as present when BusComponentCategoryContext.get returns without
 * throwing.
 */
package com.garrarix.owtools.ccf.ui.actions;

import com.garrarix.owimpl.fw.ccf.BusComponentCategoryConfiguration;
import com.garrarix.owimpl.fw.ccf.BusComponentCategoryContext;
import com.garrarix.owimpl.fw.ccf.BusComponentContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;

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
import javax.swing.SwingUtilities;

/**
 * Creates the BusComponent categories used by the BusComponents. <br>
 * <code>SynchCategoriesAction</code>.
 * 
 */
public class SynchCategoriesAction extends AbstractAction
{
	private JTree m_tree;

	/**
	 * Shared with the caller so the tree is rebuilt the same way as the Refresh command.
	 */
	private RefreshAction m_refreshAction;

	private static final Icon SMALL_ICON = new ImageIcon(SynchCategoriesAction.class.getResource("/com/garrarix/owtools/ccf/ui/images/synchronize16.gif"));

	/**
	 * Constructs a SynchCategoriesAction.
	 */
	public SynchCategoriesAction(JTree m_tree, RefreshAction m_refreshAction)
	{
		this.m_tree = m_tree;
		this.m_refreshAction = m_refreshAction;

		putValue(Action.SMALL_ICON, SMALL_ICON);
		putValue(NAME, "Synchronize BusComponent Categories from BusComponents");
		putValue(SHORT_DESCRIPTION, "Synchronize BusComponent Categories");
		putValue(LONG_DESCRIPTION, "Synchronize BusComponent Categories from BusComponents");
		putValue(MNEMONIC_KEY, new Integer(KeyEvent.VK_S));
		putValue(ACTION_COMMAND_KEY, "synchronize-command");
	}

	/**
	 * Event handler.
	 * 
	 * @param event
	 */
	public void actionPerformed(ActionEvent event)
	{
		Component root = SwingUtilities.getRoot(m_tree);
		root.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		try
		{
			String message = "BusComponent Category configurations will be synchronized" + "\n" + "from all BusComponent configurations.";
			int retval = JOptionPane.showConfirmDialog(null, message, "Synchronize BusComponent Categories", JOptionPane.OK_CANCEL_OPTION,
					JOptionPane.WARNING_MESSAGE);
			// Cancel or closing the dialog skips the work, and the finally block still resets the
			// cursor.
			if (retval == JOptionPane.OK_OPTION)
			{
				// Counts only categories created in this run, not those that were already present.
				int nb = 0;
				String[] names = BusComponentContext.getInstance().list();
				for (int i = 0; i < names.length; i++)
				{
					String busComponent = names[i];
					String[] categories = BusComponentContext.getInstance().get(busComponent).getCategories();
					for (int j = 0; j < categories.length; j++)
					{
						String category = categories[j];
						try
						{
							// The return value is not used. The call only probes for existence,
							// and any OWConfigurationException sends the category to creation.
							BusComponentCategoryContext.getInstance().get(category);
							// category exists, continue
						}
						catch (OWConfigurationException e)
						{
							// category doesn't exist, create
							BusComponentCategoryConfiguration config = BusComponentCategoryContext.getInstance().create(category);
							// The description names the bus component whose category list led to
							// the creation.
							config.setDescription("Synchronized from buscomponent: " + busComponent);
							config.store();
							nb++;
						}
					}
				}
				// RefreshAction ignores its event, so passing null is enough. The refresh also
				// keeps the previously selected node selected by name.
				m_refreshAction.actionPerformed(null);
				String msg = nb + " categories have been added.";
				JOptionPane.showMessageDialog(null, msg);
			}
		}
		catch (Exception e)
		{
			JOptionPane.showMessageDialog(null, e.toString(), "Error", JOptionPane.ERROR_MESSAGE);
		}
		finally
		{
			root.setCursor(null);
		}
	}
}
