package com.garrarix.owtools.ccf.ui;

import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * The SmartSearchDialog can be used to search a configuration
 * in the Configuration Console using the smart search mechanism.
 */
public
class SmartSearchDialog extends JDialog {
	/**
	 * The related help topic for this dialog.
	 */
	private static final String	HELP_TOPIC = "ccf_search";

	/**
	 * The parent frame.
	 */
	private ConfigBrowser	m_frame;

	/**
	 * The title of this dialog.
	 */
	private String	m_title;

	/**
	 * The result from the dialog.
	 * True for the "OK" button and false for the "Cancel" button.
	 */
    private boolean	m_result = false;

	/**
	 * The result-machine.
	 * Contains the name of the machine specified.
	 */
    private String	m_machine = "";

	/**
	 * The result-user.
	 * Contains the name of the user specified.
	 */
    private String	m_user = "";

	/**
	 * The result-application.
	 * Contains the name of the application specified.
	 */
    private String	m_application = "";

	/**
	 * Creates new dialog.
	 * @param a_frame a reference to the owner of this dialog.
	 * @param a_title the title of this dialog.
	 */
	public
	SmartSearchDialog(ConfigBrowser a_frame, String a_title, String a_machine, String a_user, String a_application) {
		// No owner is passed to JDialog, so placement and modality rely on the explicit location
		// and setModal below.
		super();

		// Set font for all items within the dialog.
		setFont(new Font("Dialog", Font.PLAIN, 11));

		m_frame = a_frame;
		m_title = a_title;

		// The controls must exist before the default button and the text fields are used further
		// down.
		initComponents();

		// Set help topic for this dialog.
		m_frame.setHelpTopic(HELP_TOPIC);

		// Place dialog slightly offset from the parent.
		Point	l_location = m_frame.getLocation();

		// Offset 30 pixels right and down from the parent's top-left corner, e.g. a parent at
		// (100,50) puts the dialog at (130,80).
		l_location.x += 30;
		l_location.y += 30;
		setLocation(l_location);

		// Set size of this dialog.
		setSize(285,200);

		// Set "Default" button for this dialog.
		getRootPane().setDefaultButton(jButtonOK);

		// Maybe the user wants to search for a default node.
		if (a_machine != null) {
			// A null argument leaves the field empty, so only the levels the caller supplies are
			// prefilled.
			jTextField1.setText(a_machine);
		}

		if (a_user != null) {
			jTextField2.setText(a_user);
		}

		if (a_application != null) {
			jTextField3.setText(a_application);
		}
	}

	/**
	 * This method is NOT for public use: it is called from within the constructor
	 * to initialize the form.
	 */
	private void
	initComponents() {
		//{{INIT_CONTROLS
		getContentPane().setLayout(null);
		// m_title must already be set, which the constructor does before calling this method.
		setTitle(m_title);
		// Modal, so show() blocks until dispose() and the caller can then read getResult and the
		// names.
		setModal(true);
		setResizable(false);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				exitForm(e);
			}
		});
		jLabel0 = new JLabel();
		jLabel0.setFont(getFont());
		jLabel0.setText("<html>Search a configuration with the Smart Search mechanism. The search result will be the selected node in the configurations tree.</html>");
		getContentPane().add(jLabel0);
		jLabel0.setBounds(10,10,265,45);
		jLabel1 = new JLabel();
		jLabel1.setFont(getFont());
		jLabel1.setText("Machine:");
		getContentPane().add(jLabel1);
		jLabel1.setBounds(10,65,70,20);
		jTextField1 = new JTextField();
		jTextField1.setFont(getFont());
		getContentPane().add(jTextField1);
		jTextField1.setBounds(90,65,180,20);
		jLabel2 = new JLabel();
		jLabel2.setFont(getFont());
		jLabel2.setText("User:");
		getContentPane().add(jLabel2);
		jLabel2.setBounds(10,90,70,20);
		jTextField2 = new JTextField();
		jTextField2.setFont(getFont());
		getContentPane().add(jTextField2);
		jTextField2.setBounds(90,90,180,20);
		jLabel3 = new JLabel();
		jLabel3.setFont(getFont());
		jLabel3.setText("Application:");
		getContentPane().add(jLabel3);
		jLabel3.setBounds(10,115,70,20);
		jTextField3 = new JTextField();
		jTextField3.setFont(getFont());
		getContentPane().add(jTextField3);
		jTextField3.setBounds(90,115,180,20);
		jButtonOK = new JButton();
		jButtonOK.setFont(getFont());
		jButtonOK.setText("OK");
		jButtonOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonOKActionPerformed(e);
			}
		});
		getContentPane().add(jButtonOK);
		jButtonOK.setBounds(40,145,70,24);
		jButtonCancel = new JButton();
		jButtonCancel.setFont(getFont());
		jButtonCancel.setText("Cancel");
		jButtonCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonCancelActionPerformed(e);
			}
		});
		getContentPane().add(jButtonCancel);
		jButtonCancel.setBounds(120,145,70,24);
		jButtonHelp = new JButton();
		jButtonHelp.setFont(getFont());
		jButtonHelp.setText("Help");
		jButtonHelp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_frame.showHelp(SmartSearchDialog.this);
			}
		});
		getContentPane().add(jButtonHelp);
		jButtonHelp.setBounds(200,145,70,24);

		// Enable ESCAPE key.
        KeyStroke	l_keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0,false);

		// Escape disposes like Cancel, leaving m_result false and the names empty.
		Action	l_act = new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		};

        // WHEN_IN_FOCUSED_WINDOW lets Escape work whichever field has the focus.
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(l_keyStroke,"ESCAPE");
        getRootPane().getActionMap().put("ESCAPE",l_act);
		//}}

		pack();
	}

	/**
	 * ActionListener listening to the "OK" button.
	 * Save the result of this dialog and close it.
	 */
	private void
	jButtonOKActionPerformed(ActionEvent a_event) {
		// The names are copied only on OK. After Cancel, Escape or closing, the getters return
		// empty strings.
		m_machine = jTextField1.getText();
		m_user = jTextField2.getText();
		m_application = jTextField3.getText();
		m_result = true;

		dispose();
	}

	/**
	 * ActionListener listening to the "Cancel" button.
	 * Close the dialog.
	 */
	private void
	jButtonCancelActionPerformed(ActionEvent a_event) {
		dispose();
	}

	/**
	 * Called when the window is closing.
	 * Close the dialog.
	 */
	final void
	exitForm(WindowEvent a_event) {
		dispose();
	}

	/**
	 * Return the result there is all.
	 * @return the result.
	 */
	public boolean
	getResult() {
		// True only after OK was pressed.
		return m_result;
	}

	/**
	 * Return the name of the machine.
	 * @return the name of the machine.
	 */
	public String
	getMachine() {
		return m_machine;
	}

	/**
	 * Return the name of the user.
	 * @return the name of the user.
	 */
	public String
	getUser() {
		return m_user;
	}

	/**
	 * Return the name of the application.
	 * @return the name of the application.
	 */
	public String
	getApplication() {
		return m_application;
	}

	//{{DECLARE_CONTROLS
    private JButton jButtonCancel;
    private JButton jButtonOK;
    private JButton jButtonHelp;
    private JLabel jLabel0;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JTextField jTextField3;
	//}}
}
