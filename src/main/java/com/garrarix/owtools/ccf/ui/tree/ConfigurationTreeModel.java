/*
 * Builds a Swing tree model of configurations under a root labelled "Configurations", with one
 * child for each of six configuration context singletons taken in a fixed order. An identifier
 * context gets one child per listed name. A smart context gets a nested hierarchy of applications,
 * users and machines, where "_default_" entries are left out. Each node holds its name, the
 * context it came from and a numeric code chosen by its level. An OWConfigurationException stops
 * the filling and is shown in a dialog, and contexts added before the failure stay in the tree.
 */
package com.garrarix.owtools.ccf.ui.tree;

import com.garrarix.owimpl.fw.ccf.AdapterClientContext;
import com.garrarix.owimpl.fw.ccf.BusComponentCategoryContext;
import com.garrarix.owimpl.fw.ccf.BusComponentContext;
import com.garrarix.owimpl.fw.ccf.ConfigurationContext;
import com.garrarix.owimpl.fw.ccf.IdentifierContext;
import com.garrarix.owimpl.fw.ccf.LoggingContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owimpl.fw.ccf.SOAPConnectorContext;
import com.garrarix.owimpl.fw.ccf.SmartContext;
import com.garrarix.owimpl.fw.ccf.XMLConnectorContext;

import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class ConfigurationTreeModel extends DefaultTreeModel {
    public ConfigurationTreeModel() {
        super(new DefaultMutableTreeNode("Configurations"));
        addConfigurationTypes();
    }

    private void addConfigurationTypes() {
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) getRoot();

        try {
            // The order of this array is the order of the top-level nodes.
            ConfigurationContext contexts[] = {BusComponentCategoryContext.getInstance(), BusComponentContext.getInstance(), LoggingContext.getInstance(), AdapterClientContext.getInstance(), XMLConnectorContext.getInstance(), SOAPConnectorContext.getInstance()};
            for (int i = 0; i < contexts.length; i++) {
                ConfigurationContext context = contexts[i];

                context.getConfigurationClass();
                ConfigurationTreeNode node = new ConfigurationTreeNode(context.toString(), context, 1);
                root.add(node);

                // The node's kind decides how it is filled: identifier contexts hold a flat name
                // list, all other contexts are treated as smart contexts.
                if (context instanceof IdentifierContext) {
                    addIdentifier(node);
                }
                else {
                    addSmart(node);
                }
            }
        }
        catch (OWConfigurationException oe) {
            JOptionPane.showMessageDialog(null, oe.toString(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    private void addIdentifier(ConfigurationTreeNode node) throws OWConfigurationException {
        IdentifierContext directory = (IdentifierContext) node.getDirectory();
        String names[] = directory.list();
        for (int i = 0; i < names.length; i++) {
            node.add(new ConfigurationTreeNode(names[i], directory, 12));
        }
    }

    private void addSmart(ConfigurationTreeNode node) throws OWConfigurationException {
        SmartContext directory = (SmartContext) node.getDirectory();
        // Null machine and user ask the context for the top-level entries. Applications come
        // first, then users, then machines, which sets the child order.
        addApplications(directory, node, null, null);
        addUsers(directory, node, null);
        addMachines(directory, node);
    }

    private void addApplications(SmartContext context, ConfigurationTreeNode node, String machine, String user) throws OWConfigurationException {
        String applications[] = context.listApplications(machine, user);
        for (int i = 0; i < applications.length; i++) {
            String appName = applications[i];
            // "_default_" gets no node, and the same rule applies to users and machines below.
            if (!appName.equals("_default_")) {
                node.add(new ConfigurationTreeNode(appName, context, 23));
            }
        }
    }

    private void addUsers(SmartContext context, ConfigurationTreeNode node, String machine) throws OWConfigurationException {
        String users[] = context.listUsers(machine);
        for (int i = 0; i < users.length; i++) {
            String userName = users[i];
            if (!userName.equals("_default_")) {
                ConfigurationTreeNode n = new ConfigurationTreeNode(userName, context, 22);
                node.add(n);
                // Each user node gets the applications listed for that user together with the
                // current machine, which is null at the top level.
                addApplications(context, n, machine, userName);
            }
        }
    }

    private void addMachines(SmartContext context, ConfigurationTreeNode node) throws OWConfigurationException {
        String machines[] = context.listMachines();
        for (int i = 0; i < machines.length; i++) {
            String machine = machines[i];
            if (!machine.equals("_default_")) {
                ConfigurationTreeNode n = new ConfigurationTreeNode(machine, context, 21);
                node.add(n);
                // Under a machine, applications with no user come first, then the machine's users
                // with their applications. For example, machine m1 with user u1 gives m1 → [apps
                // for (m1, null)…, u1 → apps for (m1, u1)].
                addApplications(context, n, machine, null);
                addUsers(context, n, machine);
            }
        }
    }

    /**
     * Unlike addSmart, this walks machine → user → application for every combination. When
     * showDefault is false, a "_default_" level gets no node and its children attach to the
     * nearest parent instead; a "_default_" machine with user u1 puts u1 directly under node.
     */
    private void showAll(ConfigurationTreeNode node, boolean showDefault) throws OWConfigurationException {
        SmartContext directory = (SmartContext) node.getDirectory();
        ConfigurationTreeNode machineNode = null;
        String[] machines = directory.listMachines();
        for (int i = 0; i < machines.length; i++) {
            String machine = machines[i];
            machineNode = null;
            if (!machine.equals("_default_") || showDefault) {
                machineNode = new ConfigurationTreeNode(machine, directory, 21);
                node.add(machineNode);
            }
            else {
                // Reusing the parent as the attachment point collapses the default machine level
                // rather than dropping its users.
                machineNode = node;
            }
            String[] users = directory.listUsers(machine);
            for (int j = 0; j < users.length; j++) {
                String user = users[j];
                ConfigurationTreeNode userNode = null;
                if (!user.equals("_default_") || showDefault) {
                    userNode = new ConfigurationTreeNode(user, directory, 22);
                    machineNode.add(userNode);
                }
                else {
                    userNode = machineNode;
                }

                String[] applications = directory.listApplications(machine, user);
                for (int k = 0; k < applications.length; k++) {
                    String application = applications[k];
                    ConfigurationTreeNode applicationNode = null;
                    if (!application.equals("_default_") || showDefault) {
                        applicationNode = new ConfigurationTreeNode(application, directory, 23);
                        userNode.add(applicationNode);
                    }
                    else {
                        // Applications are leaves, so a collapsed default application adds nothing
                        // to the tree.
                        applicationNode = userNode;
                    }
                }
            }
        }
    }
}
