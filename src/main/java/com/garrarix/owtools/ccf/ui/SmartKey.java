package com.garrarix.owtools.ccf.ui;

import com.garrarix.owtools.ccf.ui.tree.ConfigurationTreeNode;

/**
 * This class can be used to create a smart key
 * for each trimmed node in the ConfigurationBrowser.
 */
public
class SmartKey {
	/** Machine level name */
    public String	machine = "_default_";

	/** User level name */
    public String	user = "_default_";

	/** Application level name */
    public String	application = "_default_";

	/**
	 * Create a smart key.
	 */
	public
	SmartKey(ConfigurationTreeNode a_node) {
		// The walk stops at the first node that is not of type 21, 22 or 23, or at the root.
		// Levels it never reaches keep "_default_", and a deeper level overwrites nothing already
		// set above it.
		boolean	done = false;

		// Walk up the tree while the nodes are machine (21), user (22) or application (23) nodes.
		while (!done && a_node != null) {
			switch (a_node.getType()) {
				case 21:
					machine = a_node.getName();
					break;

				case 22:
					user = a_node.getName();
					break;

				case 23:
					application = a_node.getName();
					break;

				default:
					done = true;
					break;
			}

			// Only climb while still inside the smart levels, so the loop ends on the first
			// non-smart ancestor.
			if (!done) {
				a_node = (ConfigurationTreeNode)a_node.getParent();
			}
		}
	}
}
