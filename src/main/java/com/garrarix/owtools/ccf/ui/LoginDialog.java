/*
 * Shows a modal dialog that collects an LDAP user DN and password, or anonymous access, before the
 * configuration browser continues. Defaults come from the ldap.username and ldap.password system
 * properties, and anonymous is preselected when no username property is set. Continue stores the
 * credentials in ConfigurationContext and then calls close on the AdapterClientContext instance.
 * If that throws with the invalid-credentials text, authentication is reset and the dialog stays
 * open. Exit and the window close box end the whole JVM.
 */
package com.garrarix.owtools.ccf.ui;

import com.garrarix.owimpl.fw.ccf.AdapterClientContext;
import com.garrarix.owimpl.fw.ccf.ConfigurationContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * A single handler serves the checkbox and all three buttons, choosing its action by event source.
 */
public class LoginDialog extends JDialog implements ActionListener {
    private static final String HELP_TOPIC = "ccf_login";

    private ConfigBrowser m_frame;
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JTextField jTextFieldUsername = new JTextField();
    JPasswordField jPasswordField = new JPasswordField();
    JCheckBox jCheckBoxAnonymous = new JCheckBox();
    JButton jButtonOK = new JButton();
    JButton jButtonExit = new JButton();
    JButton jButtonHelp = new JButton();

    /**
     * Creates a modal dialog to log in to the given LDAP server.
     */
    public LoginDialog(Frame owner, ConfigBrowser m_frame, String theServer) {
        super(owner, "Connect to LDAP Server - "+theServer, true);
        setFont(new Font("Dialog", Font.PLAIN, 11));
        this.m_frame = m_frame;
        // jbInit builds and places every component before the help topic is set on the browser
        // frame.
        jbInit();
        this.m_frame.setHelpTopic(HELP_TOPIC);
    }

    private void jbInit() {
        setResizable(false);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                // Closing the window terminates the application, not just this dialog.
                System.exit(0);
            }
        });
        getContentPane().setLayout(null);
        
        // get default username and password
        boolean useAnonymous = System.getProperty("ldap.username") == null;        

        // initialize components
        jCheckBoxAnonymous.setFont(getFont());
        jCheckBoxAnonymous.setText("Anonymous");
        jCheckBoxAnonymous.setSelected(useAnonymous);
        jCheckBoxAnonymous.setBounds(new Rectangle(10, 10, 100, 24));
        jCheckBoxAnonymous.addActionListener(this);
        jLabel1.setFont(getFont());
        jLabel1.setText("User DN:");
        jLabel1.setBounds(new Rectangle(10, 50, 80, 20));
        jTextFieldUsername.setFont(getFont());
        jTextFieldUsername.setText(System.getProperty("ldap.username", ""));
        jTextFieldUsername.setEnabled(!useAnonymous);
        // Disabled fields get the control background colour; this and the enabled state are
        // updated together again in actionPerformed.
        jTextFieldUsername.setBackground(useAnonymous ? SystemColor.control : SystemColor.window);
        jTextFieldUsername.setBounds(new Rectangle(95, 50, 300, 20));
        jLabel2.setFont(getFont());
        jLabel2.setText("Password:");
        jLabel2.setBounds(new Rectangle(10, 80, 80, 20));
        jPasswordField.setFont(getFont());
        jPasswordField.setText(System.getProperty("ldap.password", ""));
        jPasswordField.setEnabled(!useAnonymous);
        jPasswordField.setBackground(useAnonymous ? SystemColor.control : SystemColor.window);
        jPasswordField.setBounds(new Rectangle(95, 80, 300, 20));
        jButtonOK.setFont(getFont());
        jButtonOK.setBounds(new Rectangle(145, 115, 75, 22));
        jButtonOK.setText("Continue");
        jButtonOK.addActionListener(this);
        jButtonExit.setFont(getFont());
        jButtonExit.setBounds(new Rectangle(230, 115, 75, 22));
        jButtonExit.setText("Exit");
        jButtonExit.addActionListener(this);
        jButtonHelp.setFont(getFont());
        jButtonHelp.setBounds(new Rectangle(315, 115, 75, 22));
        jButtonHelp.setText("Help");
        jButtonHelp.addActionListener(this);
        // add the components
        getContentPane().add(jCheckBoxAnonymous, null);
        getContentPane().add(jLabel1, null);
        getContentPane().add(jLabel2, null);
        getContentPane().add(jTextFieldUsername, null);
        getContentPane().add(jPasswordField, null);
        getContentPane().add(jButtonOK, null);
        getContentPane().add(jButtonExit, null);
        getContentPane().add(jButtonHelp, null);
        getRootPane().setDefaultButton(jButtonOK);
        // set size and place
        int x = 410;
        int y = 175;
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the dialog on the screen. On a 1024x768 screen, integer division gives (307,
        // 296).
        setBounds((screenSize.width - x) / 2, (screenSize.height - y) / 2, x, y);
    }

    /**
     * Process any button-style related function.
     */
    public void actionPerformed(ActionEvent e) {
        // enable/disable username/password combination
        boolean useAnonymous = jCheckBoxAnonymous.isSelected();
        // A checkbox toggle only updates the fields; login settings change only when Continue is
        // pressed.
        if (e.getSource() == jCheckBoxAnonymous) {
            jTextFieldUsername.setEnabled(!useAnonymous);
            jTextFieldUsername.setBackground(useAnonymous ? SystemColor.control : SystemColor.window);
            jPasswordField.setEnabled(!useAnonymous);
            jPasswordField.setBackground(useAnonymous ? SystemColor.control : SystemColor.window);
        }
        // set login information
        else if (e.getSource() == jButtonOK) {
            // In anonymous mode no authentication info is set here, so whatever
            // ConfigurationContext already holds stays in place when the dialog closes.
            if (!useAnonymous) {
                ConfigurationContext.setAuthenticationInfo(jTextFieldUsername.getText(), new String(jPasswordField.getPassword()));
                try {
                    AdapterClientContext.getInstance().close();
                }
                catch (OWConfigurationException ex) {
                    // Only this message text keeps the dialog open. Any other
                    // OWConfigurationException is ignored, and the dialog closes with the new
                    // credentials still set.
                    if (ex.getMessage().indexOf("Invalid username or password") >= 0) {
                        ConfigurationContext.setAuthenticationInfo(null, null); // reset to anonymous login
                        JOptionPane.showMessageDialog(null, ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                }
            }
            dispose();
        }
        // exit application
        else if (e.getSource() == jButtonExit) {
            // Exit ends the JVM, just like the window close box.
            System.exit(0);
        }
        // show help on authentication mechanism
        else if (e.getSource() == jButtonHelp) {
            // Help opens with this dialog as its parent, using the login topic set in the
            // constructor.
            m_frame.showHelp(this);
        }
    }
}
