/*
 * Modal dialog that switches the configuration directory the whole tool works against, not only
 * the view. It preselects the current directory URL in an editable combo box filled from the
 * shared directory list. On OK with a different URL it clears the cached contexts and sets the new
 * URL. It then tells the configuration manager about the change, prompts for a login when the URL
 * uses the ldap scheme, and finally notifies the browser frame. Picking the same URL, Cancel, or
 * Escape simply closes the dialog.
 */
package com.garrarix.owtools.ccf.ui;

import com.garrarix.owimpl.fw.ccf.AdapterClientContext;
import com.garrarix.owimpl.fw.ccf.BusComponentCategoryContext;
import com.garrarix.owimpl.fw.ccf.BusComponentContext;
import com.garrarix.owimpl.fw.ccf.ConfigurationContext;
import com.garrarix.owimpl.fw.ccf.LoggingContext;
import com.garrarix.owimpl.fw.ccf.SOAPConnectorContext;
import com.garrarix.owimpl.fw.ccf.XMLConnectorContext;
import com.garrarix.owimpl.fw.ccf.impl.DirectoryURL;
import com.garrarix.owtools.ccf.DirectoryList;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

public class ChangeDirectoryDialog extends JDialog
{
	private static final long serialVersionUID = 1L;

	private static final String HELP_TOPIC = "ccf_change";

	private JButton jButtonHelp = new JButton();
	private JButton jButtonCancel = new JButton();
	private JButton jButtonOK = new JButton();
	private JLabel jLabel1 = new JLabel();
	private JLabel jLabel2 = new JLabel();
	private JLabel jLabel3 = new JLabel();
	/**
	 * Created in jbInit rather than here because its model comes from DirectoryList.getInstance().
	 */
	private JComboBox cmbUrl = null;

	private ConfigBrowser m_frame;

	public ChangeDirectoryDialog( JFrame owner )
	{
		super( owner, "Change Directory", true );

		// Centres a 306x254 box on the owner using half sizes. For example, an 800x600 owner at
		// (100,100) gives x = 100+400-153 = 347 and y = 100+300-127 = 273. The size set afterwards
		// is 380x180.
		int frameHeight = 254;
		int frameWidth = 306;
		int windowHeight = owner.getSize().height;
		int windowWidth = owner.getSize().width;
		windowHeight = windowHeight / 2;
		windowWidth = windowWidth / 2;
		frameHeight = frameHeight / 2;
		frameWidth = frameWidth / 2;

		setLocation(
			owner.getLocation().x + windowWidth - frameWidth,
			owner.getLocation().y + windowHeight - frameHeight );
		setSize( 380, 180 );
		// The owner must be a ConfigBrowser, or this cast throws ClassCastException. The frame
		// supplies help and directory-change notification.
		m_frame = (ConfigBrowser)owner;
		jbInit();
		m_frame.setHelpTopic( HELP_TOPIC );
	}

	private void jbInit()
	{
		// Read before the combo box is built so it can be preselected. If it is not in the list,
		// the editable box still shows it as text.
		String curUrl = DirectoryURL.get();
		
		jButtonHelp.setBounds( new Rectangle(270, 111, 76, 25) );
		jButtonHelp.setText( "Help" );
		jButtonHelp.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				jButtonHelp_actionPerformed( e );
			}
		});

		getContentPane().setLayout( null );
		jButtonCancel.setBounds( new Rectangle(185, 111, 76, 25) );
		jButtonCancel.setText( "Cancel" );
		jButtonCancel.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				jButtonCancel_actionPerformed( e );
			}
		});

		jButtonOK.setBounds( new Rectangle(95, 111, 76, 25) );
		jButtonOK.setText( "OK" );
		jButtonOK.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				jButtonOK_actionPerformed( e );
			}
		});

		jLabel1.setText( "Directory URL:" );
		jLabel1.setBounds( new Rectangle(21, 65, 119, 16) );
		jLabel2.setText( "Note! Changing the directory does not only change the view," );
		jLabel2.setBounds( new Rectangle(21, 15, 295, 16) );
		jLabel3.setText( "but also the runtime environment." );
		jLabel3.setBounds( new Rectangle(21, 30, 295, 16) );

		DirectoryList dlist = DirectoryList.getInstance();
		cmbUrl = new JComboBox<>(dlist);
		cmbUrl.setSelectedItem( curUrl );
		// Editable, so the user may type a URL that is not in the list. getSelectedItem then
		// returns the typed String.
		cmbUrl.setEditable( true );
		cmbUrl.setBounds( new Rectangle(120, 65, 228, 19) );

		setModal( true );
		setResizable( false );

		getContentPane().add( jLabel1, null );
		getContentPane().add( jLabel2, null );
		getContentPane().add( jLabel3, null );
		getContentPane().add( cmbUrl, null );
		getContentPane().add( jButtonOK, null );
		getContentPane().add( jButtonCancel, null );
		getContentPane().add( jButtonHelp, null );

		// Attach OK button to Enter key
		getRootPane().setDefaultButton( jButtonOK );

		// Enable escaping via the Escape key
		KeyStroke stroke = KeyStroke.getKeyStroke( KeyEvent.VK_ESCAPE, 0, false );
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
	 * Compares against the live DirectoryURL value, so picking the current directory only closes
	 * the dialog without resetting anything.
	 */
	void jButtonOK_actionPerformed( ActionEvent e )
	{
		String newDirectory = (String)cmbUrl.getSelectedItem();
		if( !newDirectory.equals( DirectoryURL.get() ) )
		{
			// Clear all contexts possibly holding directory references
			AdapterClientContext.reset();
			BusComponentContext.reset();
			BusComponentCategoryContext.reset();
			LoggingContext.reset();
			SOAPConnectorContext.reset();
			XMLConnectorContext.reset();

			// The contexts are already reset before this call. If setting the URL throws, the
			// error is shown and the dialog stays open with those contexts cleared.
			try
			{
				// Change directory
				DirectoryURL.set( newDirectory );
			}
			catch( Exception ex )
			{
				JOptionPane.showMessageDialog(
					m_frame.getRootPane(),
					ex.getMessage(),
					"Error",
					JOptionPane.ERROR_MESSAGE );
				return;
			}

			// Tell the configuration-manager about the new directory
			ConfigurationContext.overrideDefaultDirectoryURL( newDirectory );

			// Disposed before the optional login prompt so the two dialogs are not shown at once.
			this.dispose();

			// LDAP directories require a login
			if( newDirectory.toLowerCase().startsWith( "ldap:" ) )
				new LoginDialog( m_frame, m_frame, newDirectory ).show();

			// Called after the login prompt for ldap URLs, so the frame is refreshed only once the
			// login dialog has been shown.
			m_frame.directoryChanged();
		}
		else
		{
			this.dispose();
		}
	}

	void jButtonCancel_actionPerformed( ActionEvent e )
	{
		this.dispose();
	}

	/**
	 * Opens the frame's help on the topic registered in the constructor, with this dialog as the
	 * parent.
	 */
	void jButtonHelp_actionPerformed( ActionEvent e )
	{
		m_frame.showHelp( this );
	}
}
