/*
 * Asks for the identifier of a new BusComponent category and accepts it only when it is non-empty
 * and unknown to the given IdentifierContext. The constructor sets the font, builds the components
 * in jbInit, registers a help topic with the parent ConfigBrowser and places the dialog. Because
 * the dialog is modal, a caller's setVisible(true) blocks until OK succeeds, Cancel, Escape or the
 * close box disposes it. The caller then reads getResult and, only when that is true,
 * getIdentifier.
 */
package com.garrarix.owtools.ccf.ui;

import com.garrarix.owimpl.fw.ccf.IdentifierContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;

import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

public class AddBusComponentCategoryDialog extends JDialog 
{
    private static final String HELP_TOPIC = "ccf_addbuscomponentcategory";
    JLabel jLabel1 = new JLabel();
    JTextField jTextFieldIdentifier = new JTextField();

    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();
    JButton jButtonHelp = new JButton();

    private ConfigBrowser m_frame;
    private IdentifierContext m_ctx;
    /**
     * Set to true only on a successful OK, so every other way of closing reports false.
     */
    private boolean m_result = false;
    /**
     * Holds the last text submitted with OK, even when it was rejected.
     */
    private String m_identifier;
        
    public AddBusComponentCategoryDialog( ConfigBrowser parent, IdentifierContext context )
    {
        // The font must be set before jbInit, which copies getFont() into the label and buttons.
        this.setFont ( new Font( "Dialog", Font.PLAIN, 11 ) );
        m_frame = parent;
        m_ctx = context;
        
        jbInit();

        // Registers this dialog's help topic with the parent frame before the Help button can call
        // showHelp.
        m_frame.setHelpTopic( HELP_TOPIC );
            
        // Offsets the dialog 30 pixels from the parent's top-left corner.
        Point p = m_frame.getLocation();
        p.x += 30;
        p.y += 30;
        this.setLocation( p );
        this.setSize( 345, 105 );

        jTextFieldIdentifier.setFont ( getFont() );
        jTextFieldIdentifier.requestFocus();       
    }

    //Component initialization
    private void jbInit() 
    {
        getContentPane().setLayout( null );
        jLabel1.setFont ( getFont() );
        jLabel1.setText( "Identifier:" );
        jLabel1.setBounds( new Rectangle( 10, 10, 80, 20 ) );
        jTextFieldIdentifier.setText( "" );
        jTextFieldIdentifier.setBounds( new Rectangle( 80, 10, 250, 20 ) );
        jButtonOK.setFont ( getFont() );
        jButtonOK.setBounds( new Rectangle( 95, 45, 70, 22 ) );
        jButtonOK.setText( "OK" );
        jButtonOK.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonOKActionPerformed(e);
            }
        });
        
        jButtonCancel.setFont ( getFont() );
        jButtonCancel.setBounds( new Rectangle( 175, 45, 70, 22 ) );
        jButtonCancel.setText( "Cancel" );
        jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonCancelActionPerformed(e);
            }
        });
        
        jButtonHelp.setFont ( getFont() );
        jButtonHelp.setBounds( new Rectangle( 255, 45, 70, 22 ) );
        jButtonHelp.setText( "Help" );
        jButtonHelp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                m_frame.showHelp( AddBusComponentCategoryDialog.this );
            }
        });
        
        this.getContentPane().add( jLabel1, null );
        this.getContentPane().add( jTextFieldIdentifier, null );
        this.getContentPane().add( jButtonOK, null );
        this.getContentPane().add( jButtonCancel, null );
        this.getContentPane().add( jButtonHelp, null );
        
        // Makes Enter run the OK validation.
        this.getRootPane().setDefaultButton( jButtonOK );
        
        this.setTitle( "Add BusComponent Category" );
        this.setModal( true );
        this.setResizable( false );
        
        this.addWindowListener( new java.awt.event.WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                exitForm(e);
            }
        });

        // Escape is bound on the root pane for the whole focused window, so it closes the dialog
        // from any field and leaves m_result false.
        KeyStroke strokeEscape = KeyStroke.getKeyStroke( KeyEvent.VK_ESCAPE, 0, false );
        this.getRootPane().getInputMap( JComponent.WHEN_IN_FOCUSED_WINDOW ).put( strokeEscape, "ESCAPE" );
        this.getRootPane().getActionMap().put( "ESCAPE", new AbstractAction() 
        {
            public void actionPerformed( ActionEvent e ) 
            {
                dispose();
            }
        }); 
    }
    
    private void jButtonOKActionPerformed( ActionEvent e ) 
    {
        // Stored before validation, so after a rejected "Sales" followed by Cancel, getResult is
        // false while getIdentifier still returns "Sales".
        m_identifier = jTextFieldIdentifier.getText();
        
        // Only an empty field is rejected; a string of spaces has a non-zero length and goes on to
        // the lookup.
        if ( m_identifier.length() == 0 )
        {
            JOptionPane.showMessageDialog( this, "You must specify an identifier", "Input Error", JOptionPane.ERROR_MESSAGE );
            jTextFieldIdentifier.requestFocus();
            return;
        }
        
        try 
        {
            // A successful lookup means the identifier is already taken, so the dialog stays open
            // with an error.
            m_ctx.getConfiguration( m_identifier );
            JOptionPane.showMessageDialog( this, "The identifier " + m_identifier + " already exists", "Input Error", JOptionPane.ERROR_MESSAGE );
            jTextFieldIdentifier.requestFocus();
            // Selecting the whole text lets the user type a replacement directly.
            jTextFieldIdentifier.setSelectionStart( 0 );
            jTextFieldIdentifier.setSelectionEnd( m_identifier.length() );
        }
        catch ( OWConfigurationException ocex )
        {            
            // no configuration with this identifier yet, so it may be added
            m_result = true;
            // An OWConfigurationException from the lookup is taken to mean that the identifier is
            // still free.
            dispose();
        }
    }
    
    private void jButtonCancelActionPerformed( ActionEvent e ) 
    {
        dispose();
    }
    
    /**
     * Closing from the title bar behaves like Cancel.
     */
    final void exitForm( WindowEvent e ) 
    {
        dispose();
    }
    
    /**
     * True only after OK accepted a non-empty identifier that the context does not yet know.
     */
    public boolean getResult()
    {
        return m_result;
    }
    
    /**
     * Meaningful only when getResult is true; otherwise it may hold rejected text or null.
     */
    public String getIdentifier()
    {
        return m_identifier;
    }    
}
