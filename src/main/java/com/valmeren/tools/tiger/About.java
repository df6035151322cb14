/*
 * Shows a dialog with license and component details in a fixed layout with absolute positions. The
 * constructor builds every component through initComponents, places the dialog 20 pixels right of
 * and below the owner frame, and then fills the value labels from the license and from a
 * StudioComponentInfo. The caption labels keep their fixed text, while the value labels start as
 * ":" and are filled afterwards, so initComponents must run before they are set. The Close button
 * and the window's close control both dispose the dialog.
 */
package com.valmeren.tools.tiger;

import com.garrarix.b3impl.studio.about.StudioComponentInfo;
import com.valmeren.services.licensing.ILicense;

import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

/**
 * About- Class to generate an about box.
 *
 */
public class About extends JDialog {

    // Variables for this class
    private JLabel PictureLabel;
    private JButton jButton1;
    /**
     * jLabel1 to jLabel3, jLabel7 and jLabel8 are captions; jLabel4, jLabel5 and jLabel6 show the
     * user, host and expiration date, jLabel10 the version and jLabel9 the patch level.
     */
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JTextPane jTextPane1;

    /**
     * Constructor of this class with parameters
     *
     * @param frame
     * @param modal
     * @param imagestring
     * @param license
     */
    public About(Frame frame, boolean modal, String imagestring, ILicense license) {
        // frame must be non-null because its location positions the dialog, and license must be
        // non-null because its values fill the labels.
        super(frame, modal);
        initComponents();
        setTitle("About BOI Compiler");
        // Set after the pack() call in initComponents, so this fixed size replaces the packed one;
        // it has to hold the Close button, whose bounds end at y=242 in the content pane.
        setSize(283, 288);
        // For a frame at (100, 50) the dialog appears at (120, 70).
        Point l = frame.getLocation();
        l.x = l.x + 20;
        l.y = l.y + 20;
        setLocation(l);
        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                dispose();
            }
        });
        // getResource resolves imagestring relative to this class's package unless it starts with
        // '/'; for a missing resource it returns null, building the icon then fails, and the catch
        // shows error text in the picture label instead.
        try {
            ImageIcon image = new ImageIcon(getClass().getResource(imagestring));
            PictureLabel.setSize(image.getIconWidth(), image.getIconHeight());
            PictureLabel.setIcon(image);
        } catch (Exception e) {
            PictureLabel.setText("Error Loasing image");
        }
        // Each value keeps a leading ": " so it reads as a continuation of the caption beside it.
        jLabel4.setText(": " + license.getUserName());
        jLabel5.setText(": " + license.getHostName());
        jLabel6.setText(": " + license.getFormattedExpirationDate());
        StudioComponentInfo info = new StudioComponentInfo();
        jLabel10.setText(": " + info.getVersion());
        jLabel9.setText(": " + info.getPatchLevel());
        jTextPane1.setText(info.getCopyrightMessage());
    }

    /**
     * This method sets up all of the init information.
     */
    private void initComponents() {
        // Set up all of the jPanels and labels
        PictureLabel = new JLabel();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jTextPane1 = new JTextPane();
        jButton1 = new JButton();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();

        // Set the initial layout
        getContentPane().setLayout(null);

        // Registers the window listener to execute the close dialog method
        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

        // Sets up the picture label with font and alignment
        PictureLabel.setFont(new Font("Dialog", 0, 12));
        PictureLabel.setHorizontalAlignment(SwingConstants.CENTER);
        getContentPane().add(PictureLabel);
        // The content pane has no layout manager, so every component gets explicit bounds here or
        // below; a component without them would stay zero-sized and not be seen.
        PictureLabel.setBounds(6, 10, 120, 65);

        // Sets up the jPanel
        jPanel1.setLayout(null);
        // The panel also has a null layout, so the label bounds below are measured from the
        // panel's corner, inside its titled border.
        jPanel1.setBorder(new TitledBorder("License Information"));
        jPanel1.setToolTipText("License Information");
        jLabel1.setFont(new Font("Dialog", 0, 12));
        jLabel1.setText("User name");
        jPanel1.add(jLabel1);
        // Captions sit at x=10 and their values at x=120, with rows 20 pixels apart at y=20, 40
        // and 60 for user, host and expiration date.
        jLabel1.setBounds(10, 20, 120, 16);
        jLabel2.setFont(new Font("Dialog", 0, 12));
        jLabel2.setText("Desktop name");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(10, 40, 120, 16);
        jLabel3.setFont(new Font("Dialog", 0, 12));
        jLabel3.setText("Expiration date");
        jPanel1.add(jLabel3);
        jLabel3.setBounds(10, 60, 120, 16);
        jLabel4.setFont(new Font("Dialog", 0, 12));
        jLabel4.setText(":");
        jPanel1.add(jLabel4);
        jLabel4.setBounds(120, 20, 130, 16);
        jLabel5.setFont(new Font("Dialog", 0, 12));
        jLabel5.setText(":");
        jPanel1.add(jLabel5);
        jLabel5.setBounds(120, 40, 130, 16);
        jLabel6.setFont(new Font("Dialog", 0, 12));
        jLabel6.setText(":");
        jPanel1.add(jLabel6);
        jLabel6.setBounds(120, 60, 130, 16);

        getContentPane().add(jPanel1);
        jPanel1.setBounds(10, 80, 260, 85);

        jTextPane1.setBackground(SystemColor.control);
        getContentPane().add(jTextPane1);
        jTextPane1.setBounds(10, 170, 260, 50);

        jButton1.setText("Close");
        jButton1.setBorder(new BevelBorder(BevelBorder.RAISED));
        jButton1.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        getContentPane().add(jButton1);
        jButton1.setBounds(90, 220, 80, 22);

        // Version and patch level sit to the right of the picture, with captions at x=134 and
        // values at x=200; version is on row y=20 and patch level on y=40.
        jLabel7.setFont(new Font("Dialog", 0, 12));
        jLabel7.setText("Patch level");
        getContentPane().add(jLabel7);
        jLabel7.setBounds(134, 40, 70, 16);

        jLabel8.setFont(new Font("Dialog", 0, 12));
        jLabel8.setText("Version");
        getContentPane().add(jLabel8);
        jLabel8.setBounds(134, 20, 60, 16);

        jLabel9.setFont(new Font("Dialog", 0, 12));
        jLabel9.setText(":");
        getContentPane().add(jLabel9);
        jLabel9.setBounds(200, 40, 70, 16);

        jLabel10.setFont(new Font("Dialog", 0, 12));
        jLabel10.setText(":");
        getContentPane().add(jLabel10);
        jLabel10.setBounds(200, 20, 60, 16);

        pack();
    }

    /**
     * This method is executed when the close button is pressed.
     *
     * @param evt the action event
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        dispose();
    }

    /**
     * Closes the dialog.
     *
     * @param evt the window event
     */
    final void closeDialog(WindowEvent evt) {
        // Runs from the close listener registered in initComponents; the dialog is hidden first
        // and then disposed.
        setVisible(false);
        dispose();
    }
}
