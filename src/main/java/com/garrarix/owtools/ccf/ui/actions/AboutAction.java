package com.garrarix.owtools.ccf.ui.actions;

import com.garrarix.owtools.ccf.ui.AboutAdminConsole;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * The AboutAction class creates an AboutAction.
 * This action can be used to add a selectable "About..." item that
 * shows a dialog containing the application about information.
 */

public
class AboutAction extends AbstractAction {
    /**
     * Owner of the about dialog.
     */
    private Frame m_parent;          // The parent frame
    /**
     * The icon is looked up through AddMachineAction's class, and both classes share a package, so
     * the absolute path resolves the same way.
     */
    private static final Icon SMALL_ICON = new ImageIcon(AddMachineAction.class.getResource("/com/garrarix/owtools/ccf/ui/images/about16.gif"));


    public AboutAction(Frame a_parent) {
        putValue(Action.SMALL_ICON,SMALL_ICON);
        putValue(Action.NAME,"About Central Configuration Console...");
        putValue(Action.SHORT_DESCRIPTION,"About Central Configuration Console");
        putValue(Action.LONG_DESCRIPTION,"Provide information regarding the application");
        // Alt+A is the mnemonic for the menu item.
        putValue(Action.MNEMONIC_KEY,new Integer(KeyEvent.VK_A));
        putValue(Action.ACTION_COMMAND_KEY,"about-command");
        m_parent = a_parent;
    }

    public void actionPerformed(ActionEvent a_event) {
        AboutAdminConsole l_dialog = new AboutAdminConsole(m_parent);

        // show() opens the dialog built on the parent frame for each invocation.
        l_dialog.show();
    }

}
