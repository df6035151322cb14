/*
 * Modal dialog that collects and checks the settings for a new BusComponent: an identifier, a
 * transport connection point, an ERP flag and an optional company number. Checks run in order when
 * OK is pressed, and the first failure shows an error box, focuses or selects the bad field, and
 * keeps the dialog open. Only when every check passes are the values kept in fields and m_result
 * set to true before the dialog closes. The caller shows the dialog, then reads getResult() and
 * the other getters once it has closed. Cancel, Escape and the window close box all just dispose,
 * leaving m_result false.
 */
package com.garrarix.owtools.ccf.ui;

import com.garrarix.owimpl.fw.ccf.IdentifierContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.valmeren.services.directory.URI;

import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;

public class AddBusComponentDialog extends JDialog
{
	/**
	 * Given to the parent frame at construction, so the Help button opens this topic while the
	 * dialog is up.
	 */
	private static final String HELP_TOPIC = "ccf_addbuscomponent";

	/** Default connection point */
	private static final String DEFAULT_CONNECTION_POINT = "bidisocket://<server>:7912";

	JLabel jLabel1 = new JLabel();
	JTextField jTextFieldIdentifier = new JTextField();
	JLabel jLabel2 = new JLabel();
	JTextField jTextFieldConnectionPoint = new JTextField();
	JCheckBox jCheckBoxBaanERP = new JCheckBox();
	JPanel jPanel1 = new JPanel();
	TitledBorder titledBorder2;
	JLabel jLabel3 = new JLabel();
	JTextField jTextFieldCompanyNumber = new JTextField();
	JButton jButtonOK = new JButton();
	JButton jButtonCancel = new JButton();
	JButton jButtonHelp = new JButton();

	private ConfigBrowser m_frame;
	private IdentifierContext m_ctx;

	/**
	 * Stays false unless jButtonOKActionPerformed gets through every check, so callers can tell a
	 * confirmed entry from a dismissed one.
	 */
	private boolean m_result = false;
	private String m_identifier;
	private String m_connectionPoint;
	private boolean m_ERP;
	/**
	 * -1 stands for "no company number entered". It is reset to -1 on an empty field, so a caller
	 * gets -1 when nothing was typed.
	 */
	private int m_companyNumber = -1;

	/**
	 * The dialog is built with no owner and placed relative to frame. ctx is kept only to look up
	 * whether an identifier is already taken.
	 */
	public AddBusComponentDialog( ConfigBrowser frame, IdentifierContext ctx )
	{
		super();
		this.setFont( new Font("Dialog", 0, 11) );

		m_frame = frame;
		m_ctx = ctx;

		jbInit();

		m_frame.setHelpTopic( HELP_TOPIC );

		// Place dialog relative to parent frame
		Point location = m_frame.getLocation();
		// Offsets the dialog 30 pixels right and down from the frame's top-left corner, e.g. a
		// frame at (200,100) puts the dialog at (230,130).
		location.x += 30;
		location.y += 30;
		this.setLocation(location);

		this.setSize( 435, 225 );
	}

	private void jbInit()
	{
		titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(java.awt.Color.white,new java.awt.Color(148, 145, 140)),"Infor ERP / Baan IV BusComponent");
		// A null layout means every widget below is placed only by its setBounds rectangle, so a
		// new widget needs explicit bounds or it will not show.
		this.getContentPane().setLayout( null );

		// Identifier label
		jLabel1.setFont( this.getFont() );
		jLabel1.setText( "Identifier:" );
		jLabel1.setBounds( new Rectangle(10, 10, 100, 20) );
		jTextFieldIdentifier.setFont( this.getFont() );
		jTextFieldIdentifier.setText( "" );
		jTextFieldIdentifier.setBounds( new Rectangle(120, 10, 300, 20) );

		// Connection point label
		jLabel2.setFont( this.getFont() );
		jLabel2.setText( "Connection Point:" );
		jLabel2.setBounds( new Rectangle(10, 35, 100, 20) );
		jTextFieldConnectionPoint.setFont( this.getFont() );
		jTextFieldConnectionPoint.setText( DEFAULT_CONNECTION_POINT );
		jTextFieldConnectionPoint.setBounds( new Rectangle(120, 35, 300, 20) );

		// Infor ERP / BaanIV group
		jPanel1.setFont( this.getFont() );
		jPanel1.setBorder( titledBorder2 );
		jPanel1.setBounds( new Rectangle(10, 70, 410, 90) );
		jPanel1.setLayout( null );
		jCheckBoxBaanERP.setFont( this.getFont() );
		jCheckBoxBaanERP.setText( "This is an Infor ERP / BaanIV BusComponent" );
		jCheckBoxBaanERP.setBounds( new Rectangle(10, 25, 390, 20) );
		// Toggling the check box enables or disables the company number field.
		jCheckBoxBaanERP.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				jCheckBoxBaanERP_actionPerformed( e );
			}
		} );
		jLabel3.setFont( this.getFont() );
		jLabel3.setText( "Company Number:" );
		jLabel3.setBounds( new Rectangle(10, 55, 160, 20) );
		jTextFieldCompanyNumber.setFont( this.getFont() );
		jTextFieldCompanyNumber.setText( "" );
		// Starts disabled with the control colour to match the unchecked ERP box.
		// jCheckBoxBaanERP_actionPerformed keeps the two in step afterwards.
		jTextFieldCompanyNumber.setEnabled( false );
		jTextFieldCompanyNumber.setBackground( SystemColor.control );		
		jTextFieldCompanyNumber.setBounds( new Rectangle(160, 55, 115, 20) );

		// OK / cancel / help buttons
		jButtonOK.setFont( this.getFont() );
		jButtonOK.setBounds( new Rectangle(170, 165, 70, 22) );
		jButtonOK.setText( "OK" );
		jButtonOK.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				jButtonOKActionPerformed( e );
			}
		} );
		jButtonCancel.setFont( this.getFont() );
		jButtonCancel.setBounds( new Rectangle(255, 165, 70, 22) );
		jButtonCancel.setText( "Cancel" );
		jButtonCancel.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				jButtonCancelActionPerformed( e );
			}
		} );
		jButtonHelp.setFont( this.getFont() );
		jButtonHelp.setBounds( new Rectangle(340, 165, 70, 22) );
		jButtonHelp.setText( "Help" );
		jButtonHelp.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				m_frame.showHelp( AddBusComponentDialog.this );
			}
		} );

		// Assemble the Infor ERP / BaanIV group
		jPanel1.add( jCheckBoxBaanERP, null );
		jPanel1.add( jLabel3, null );
		jPanel1.add( jTextFieldCompanyNumber, null );

		// Assemble the widgets
		this.getContentPane().add( jLabel1, null );
		this.getContentPane().add( jTextFieldIdentifier, null );
		this.getContentPane().add( jLabel2, null );
		this.getContentPane().add( jTextFieldConnectionPoint, null );
		this.getContentPane().add( jPanel1, null );
		this.getContentPane().add( jButtonOK, null );
		this.getContentPane().add( jButtonCancel, null );
		this.getContentPane().add( jButtonHelp, null );

		// Attach OK button to Enter key
		this.getRootPane().setDefaultButton( jButtonOK );

		// Misc. dialog attributes
		this.setTitle( "Add BusComponent" );
		this.setModal( true );
		this.setResizable( false );

		// Close the dialog when the window is closed
		this.addWindowListener( new WindowAdapter()
		{
			public void windowClosing( WindowEvent e )
			{
				exitForm( e );
			}
		} );

		// Enable escaping via the Escape key
		KeyStroke stroke = KeyStroke.getKeyStroke( KeyEvent.VK_ESCAPE, 0, false );
		// Escape disposes directly and does not go through the OK checks, so m_result stays false
		// just as with Cancel.
		Action action = new AbstractAction()
		{
			public void actionPerformed( ActionEvent e )
			{
				dispose();
			}
		};
		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put( stroke, "ESCAPE" );
		getRootPane().getActionMap().put( "ESCAPE", action );
	}

	/**
	 * Keeps the company number field editable only while the ERP box is ticked, switching its
	 * background between the window and control system colours to show the state.
	 */
	private void jCheckBoxBaanERP_actionPerformed( ActionEvent e )
	{
		boolean selected = jCheckBoxBaanERP.isSelected();

		// Disable the company number field when the Infor ERP / BaanIV ERP check box is not checked
		jTextFieldCompanyNumber.setEnabled( selected );
		jTextFieldCompanyNumber.setBackground( selected ? SystemColor.window : SystemColor.control );
	}

	private void jButtonOKActionPerformed( ActionEvent e )
	{
		m_identifier = jTextFieldIdentifier.getText();
		if( m_identifier.length() == 0 )
		{
			JOptionPane.showMessageDialog(
				this,
				"You must specify an identifier",
				"Input Error",
				JOptionPane.ERROR_MESSAGE );
			jTextFieldIdentifier.requestFocus();
			return;
		}

		// Check to see if this identifier already exists
		try
		{
			// Used purely as an existence test: a normal return means the identifier is already
			// configured, so the entry is rejected and the text is selected for retyping.
			m_ctx.getConfiguration( m_identifier );
			JOptionPane.showMessageDialog(
				this,
				"The identifier " + m_identifier + " already exists",
				"Input Error",
				JOptionPane.ERROR_MESSAGE );
			jTextFieldIdentifier.requestFocus();
			jTextFieldIdentifier.setSelectionStart( 0 );
			jTextFieldIdentifier.setSelectionEnd( m_identifier.length() );
			return;
		}
		catch( OWConfigurationException ex )
		{
			// We expect this exception to be thrown, meaning that the specified identifier has not been used before
		}

		m_connectionPoint = jTextFieldConnectionPoint.getText();
		// The default text still holds the server placeholder, so leaving it unchanged is rejected
		// before any parsing is attempted.
		if( m_connectionPoint.equals( DEFAULT_CONNECTION_POINT ) )
		{
			JOptionPane.showMessageDialog(
				this,
				"You must specify a valid connection point",
				"Input Error",
				JOptionPane.ERROR_MESSAGE );
			jTextFieldConnectionPoint.requestFocus();
			jTextFieldConnectionPoint.setSelectionStart( 0 );
			jTextFieldConnectionPoint.setSelectionEnd( m_connectionPoint.length() );
			return;
		}
		else
		{
			// Any exception from URI.createTransportURI counts as an invalid connection point, and
			// its message is shown to the user.
			try
			{
				// Check connection point spec.
				URI.createTransportURI( m_connectionPoint );
			}
			catch( Exception ex )
			{
				JOptionPane.showMessageDialog(
					this,
					"Invalid connection point: " + ex.getMessage(),
					"Input Error",
					JOptionPane.ERROR_MESSAGE );
				jTextFieldConnectionPoint.requestFocus();
				jTextFieldConnectionPoint.setSelectionStart( 0 );
				jTextFieldConnectionPoint.setSelectionEnd( m_connectionPoint.length() );
				return;
			}
		}

		m_ERP = jCheckBoxBaanERP.isSelected();

		// The field is read whether or not the ERP box is ticked. If text was typed while it was
		// ticked and the box was then cleared, that text is still parsed here.
		String text = jTextFieldCompanyNumber.getText();
		if( text.length() > 0 )
		{
			try
			{
				m_companyNumber = Integer.parseInt( text );
				// Accepts -1 through 999. For example "42" is kept, "1000" throws here, and "abc"
				// fails in parseInt. Both failures land in the same catch and show the range
				// message.
				if( m_companyNumber < -1 || m_companyNumber > 999 )
					throw new Exception( "Invalid number" );
			}
			catch( Exception ex )
			{
				JOptionPane.showMessageDialog( this,
					"Company Number must be numeric in the range 0 - 999",
					"Input Error",
					JOptionPane.ERROR_MESSAGE );
				jTextFieldCompanyNumber.requestFocus();
				jTextFieldCompanyNumber.setSelectionStart( 0 );
				jTextFieldCompanyNumber.setSelectionEnd( text.length() );
				return;
			}
		}
		else
		{
			// Empty text gives -1. This also clears any value left from an earlier OK press that
			// failed a later check.
			m_companyNumber = -1;
		}

		// Reached only after all checks passed. Every m_ field read by the getters has been set at
		// this point.
		m_result = true;

		this.dispose();
	}

	private void jButtonCancelActionPerformed( ActionEvent e )
	{
		this.dispose();
	}

	/** Enable escaping via standard Windows closing */
	final void exitForm( WindowEvent e )
	{
		this.dispose();
	}
	
	/**
	 * Meaningful only after the modal dialog has closed. The other getters hold valid input only
	 * when this returns true.
	 */
	public boolean getResult()
	{
		return m_result;
	}

	public String getIdentifier()
	{
		return m_identifier;
	}

	public String getConnectionPoint()
	{
		return m_connectionPoint;
	}

	public boolean isERP()
	{
		return m_ERP;
	}

	public int getCompanyNumber()
	{
		return m_companyNumber;
	}
}
