/*
 * Asks the user whether an existing item named by the identifier should be overwritten, offering
 * Yes, Yes to All, No and No to All. The constructor builds the whole window and shows it modally,
 * so it returns only after the user has answered. Each button routes to actionPerformed, which
 * records the matching constant and hides the dialog. The caller then reads the answer through
 * getResult.
 */
package com.garrarix.owtools.ccf.migrator;

import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class OverwriteDialog 
    extends JDialog
    implements ActionListener
{
    ImageIcon icon = new ImageIcon( getClass().getResource( "/com/garrarix/owtools/ccf/ui/images/question.gif" ) );

    /**
     * The option constants start at 1, so the default value 0 of m_dialogResult can only mean that
     * no button was pressed.
     */
    public static final int YES_OPTION = 1;
    public static final int NO_OPTION = 2;
	public static final int YES_ALL_OPTION = 3;
	public static final int NO_ALL_OPTION = 4;
    
    /**
     * Stays 0 when the dialog is closed from its title bar, because only the four buttons write
     * it.
     */
    private int m_dialogResult;
   
    private JButton yesButton;
	private JButton yesAllButton;
    private JButton noButton;
	private JButton noAllButton;
    
    public OverwriteDialog( Frame frame, String identifier )
    {
        super( frame, "BusComponent already exists", true );

        this.setFont ( new Font( "Dialog", Font.PLAIN, 11 ) );
            
        setResizable( false );
        
        // Places the dialog 30 pixels right of and below the parent's top-left corner; a null
        // frame fails here with a NullPointerException.
        Point p = frame.getLocation();
        p.x += 30;
        p.y += 30;
        setLocation( p );
        setSize( 350, 115 );

        Container contentPane = getContentPane();
        // With no layout manager, every setBounds below is an absolute pixel position inside the
        // 350 by 115 window.
        contentPane.setLayout( null );

        JLabel label = new JLabel( icon );
        label.setFont ( getFont() );
        label.setBounds( 10, 10, 32, 32 );
        contentPane.add( label );
        
        label = new JLabel( identifier + " already exists." );
        label.setFont ( getFont() );
        label.setBounds( 50, 10, 340, 20 );
        contentPane.add( label );
        
        label = new JLabel( "Do you want to overwrite it?" );
        label.setFont ( getFont() );
        label.setBounds( 50, 30, 340, 20 );
        contentPane.add( label );
        
        yesButton = new JButton( "Yes" );
        yesButton.setFont( getFont() );
        yesButton.addActionListener( this );
        // Makes Enter answer Yes.
        this.getRootPane().setDefaultButton( yesButton );
        yesButton.setBounds( 10, 60, 75, 22 );
        contentPane.add( yesButton );

		yesAllButton = new JButton( "Yes to All" );
        yesAllButton.setFont( getFont() );
        yesAllButton.addActionListener( this );
        yesAllButton.setBounds( 90, 60, 75, 22 );
        contentPane.add( yesAllButton );

        noButton = new JButton( "No" );
        noButton.setFont( getFont() );
        noButton.addActionListener( this );
        noButton.setBounds( 170, 60, 75, 22 );
        contentPane.add( noButton );

        noAllButton = new JButton( "No to All" );
        noAllButton.setFont( getFont() );
        noAllButton.addActionListener( this );
        noAllButton.setBounds( 250, 60, 75, 22 );
        contentPane.add( noAllButton );
        
        // The dialog is modal, so this call blocks until actionPerformed hides it, and the
        // constructor returns only after an answer.
        setVisible( true );
    }
    
    public void actionPerformed( ActionEvent e )
    {
        // Buttons are matched by reference to the fields above.
        if ( e.getSource() == yesButton )
            m_dialogResult = YES_OPTION;
		else if ( e.getSource() == yesAllButton )
            m_dialogResult = YES_ALL_OPTION;
        else if ( e.getSource() == noButton )
            m_dialogResult = NO_OPTION;
        else if ( e.getSource() == noAllButton )
            m_dialogResult = NO_ALL_OPTION;
        else
            return;

        // Hiding, rather than disposing, ends the blocking setVisible in the constructor and
        // leaves the result readable.
        setVisible( false );
    }
    
    /**
     * Returns one of the option constants, or 0 if the window was closed without a button.
     */
    public int getResult()
    {
        return m_dialogResult;
    }
}
