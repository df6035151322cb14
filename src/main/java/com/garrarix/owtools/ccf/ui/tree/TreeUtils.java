package com.garrarix.owtools.ccf.ui.tree;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Utility Methods for the Tree UserInterface.
 *
 */
public class TreeUtils {
    /**
     * We prevent instantion of this class since this class
     * mainly contains static methods.
     */
    private TreeUtils() {}

    /**
     * Inserts a node into the model and it's tree control at
     * the correct sorted position.
     */
    public static void insertNode(JTree tree, MutableTreeNode parent, MutableTreeNode node) {
        // Binary search for the insert position. It assumes the parent's children are already in
        // compareNodes order and are all ConfigurationTreeNodes.
        DefaultTreeModel model = (DefaultTreeModel)tree.getModel();
        int first = 0;
        int last  = parent.getChildCount() - 1;

        while (first <= last) {
            int middle = (first+last) / 2;
            int diff = compareNodes(node, parent.getChildAt(middle));

            // On a tie the search moves right, so the new node goes after any equal siblings.
            // Example: for children of types [23, 22, 21], inserting type 22 ends with first = 2,
            // between the existing 22 and the 21.
            if (diff < 0) {
                last = middle-1;
            }
            else {
                first = middle+1;
            }
        }

        // Inserting through the model, not the parent node, makes the model fire the event that
        // updates the JTree.
        model.insertNodeInto(node, parent, first);
    }

    /**
     * Compare two nodes with same parent.
     * Compare on nodetype first, and secondary
     * on the name of the node.
     */
    private static int compareNodes(TreeNode first, TreeNode second) {
        // Both casts fail with a ClassCastException if either node is not a ConfigurationTreeNode.
        int typeFirst = ((ConfigurationTreeNode)first).getType();
        int typeSecond = ((ConfigurationTreeNode)second).getType();
        if (typeFirst == typeSecond) {
            // Names are compared without regard to case, which matches how findChild looks names
            // up.
            return first.toString().compareToIgnoreCase(second.toString());
        }
        
        // The reversed subtraction puts the higher type value first. The constants are small, so
        // the difference cannot overflow.
        return typeSecond - typeFirst;
    }

    /**
     * Select the node and ensure that it is visible in the tree.
     */
    public static void selectNode(JTree tree, TreeNode node) {
        TreePath path = getPath(node);
        tree.setSelectionPath(path);
        tree.scrollPathToVisible(path);
    }

    /**
     * Get the path from the root to this node.
     */
    public static TreePath getPath(TreeNode node) {
        // The walk collects nodes from the leaf up to the root, so the list has to be reversed to
        // give the root-first order TreePath expects.
        List path = new ArrayList();

        while (node != null) {
            path.add(node);
            node = node.getParent();
        }

        Collections.reverse(path);

        return new TreePath(path.toArray());
    }

    /**
     * Find the child node with the given name.
     */
    public static TreeNode findChild(TreeNode parent, String name) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            TreeNode child = parent.getChildAt(i);
            // The match ignores case, and the first matching child wins if names repeat.
            if (child.toString().equalsIgnoreCase(name)) {
               return child;
            }
        }

        return null;
    }
    
    /**
     * Select a node given a list of names that represent each level 
     * of the tree. The first level is skipped since it represents the
     * root of the tree.
     */
    public static void selectNode(JTree tree, String[] path) {
        DefaultTreeModel model = (DefaultTreeModel)tree.getModel();
        TreeNode node = (TreeNode)model.getRoot();

        // Index 0 names the root and is skipped. A path of length 0 or 1 therefore selects the
        // root itself.
        for (int i =1; i<path.length; i++) {
            node = TreeUtils.findChild(node, path[i]);
            // If any level is missing, the method returns without changing the selection.
            if (node == null) {
                return;
            }
        }

        selectNode(tree, node);        
    }
    
    /**
     * Get the current selected node from a mouse event.
     */
    public static ConfigurationTreeNode getNodeFromMouseEvent(JTree tree, MouseEvent event) {
        TreePath path = tree.getPathForLocation(event.getX(), event.getY());
        // The click point is not on any row.
        if (path == null) {
            return null;
        }

        Object obj = path.getLastPathComponent();
        // Returns null for nodes of other classes, so callers only need to check for null.
        if (obj instanceof ConfigurationTreeNode) {
            return (ConfigurationTreeNode)obj;
        }

        return null;

    }

    /**
     * Scroll the node into view.
     */
    public static void makeVisible(JTree tree, TreeNode node) {
        TreePath path = getPath(node);
        tree.scrollPathToVisible(path);
    }
}
