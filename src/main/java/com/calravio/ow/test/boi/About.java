package com.calravio.ow.test.boi;

import com.garrarix.b3impl.about.AdapterComponentInfo;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextPane;

/**
 * About dialog which displays the version, patch level, build number and copyright message.
 * @see JDialog
 */
public class About extends JDialog {
  /**
   * Parameterized Constructor for class About
   * Used to call the init() method
   * @param parent Frame Holding the parent Frame
   * @see init()
   */
  public About(Frame parent) throws HeadlessException {
    super(parent, true);
    // Components must exist before init, because displayAboutInfo writes into the labels it
    // creates.
    initComponents();
    init();
  }

  /**
   * init() method which is invoked from class-constructor to perform initialization jobs such as
   * displaying the dialog box in the center of the screen,calling the displayAboutInfo() method, etc.
   * @see displayAboutInfo()
   */
  private void init() {
    this.setTitle("About BOI Test tool");
    int frameWidth = 285;
    int frameHeight = 240;

    //centres the about dialog on the screen
    Toolkit kit = Toolkit.getDefaultToolkit();
    Dimension screenSize = kit.getScreenSize();
    int screenHeight = screenSize.height;
    int screenWidth = screenSize.width;
    // Centring uses integer halves of the screen-to-dialog gap. On a 1024x768 screen the origin is
    // (369, 264). A screen smaller than 285x240 gives a negative origin.
    this.setBounds((screenWidth - frameWidth) / 2, (screenHeight - frameHeight) / 2, frameWidth, frameHeight);
    // Repeats the size already given to setBounds, so moving or removing one of the two calls
    // leaves the size unchanged.
    this.setSize(frameWidth, frameHeight);
    this.setResizable(false);
    // This is a second closing listener on top of the one added in initComponents, so closing the
    // window runs dispose more than once.
    this.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
     { dispose();
      } } );
    //Shows the version,copyright and the patch level
    displayAboutInfo();
  }

  /**
   * Method for displaying the information of dialog box(About Box) for Adapter
   * This method extracts the version, patch level, build number and the
   * copyright message from the AdapterComponentInfo class
   * @see AdapterComponentInfo
   */
  public void displayAboutInfo() {
    AdapterComponentInfo infoObj = new AdapterComponentInfo();
    jLabel10.setText(infoObj.getVersion());
    jLabel9.setText(infoObj.getPatchLevel());
    jLabel11.setText(infoObj.getBuildNumber());
    jTextPane1.setText(infoObj.getCopyrightMessage());
  }

  /**
   * Method for initializing the GUI Components
   */
  private void initComponents() {
    jLabel1 = new JLabel();
    jTextPane1 = new JTextPane();
    jButton1 = new JButton();
    jLabel7 = new JLabel();
    jLabel8 = new JLabel();
    jLabel9 = new JLabel();
    jLabel10 = new JLabel();
    jLabel11 = new JLabel();
    jLabel12 = new JLabel();
    // Null layout means every component below is placed only by its explicit setBounds. Resizing
    // is disabled in init to match this.
    getContentPane().setLayout(null);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        closeDialog(e);
      }
    });

    jTextPane1.setBackground(SystemColor.control);
    jTextPane1.setEditable(false);
    getContentPane().add(jTextPane1);
    // The 272-pixel-wide pane starting at x 16 reaches x 288, a few pixels past the 285-pixel
    // dialog width.
    jTextPane1.setBounds(16, 120, 272, 56);

    jButton1.setText("OK");
    jButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButton1ActionPerformed(e);
      }
    });

    getContentPane().add(jButton1);
    jButton1.setBounds(100, 176, 75, 23);

    jLabel1.setFont(new Font("Dialog", Font.PLAIN, 12));
    jLabel1.setText("BOI Test Tool");
    getContentPane().add(jLabel1);
    jLabel1.setBounds(12, 16, 144, 16);

    jLabel8.setFont(new Font("Dialog", Font.PLAIN, 12));
    jLabel8.setText("Version :");
    getContentPane().add(jLabel8);
    jLabel8.setBounds(12, 45, 72, 16);

    jLabel7.setFont(new Font("Dialog", Font.PLAIN, 12));
    jLabel7.setText("Patch level :");
    getContentPane().add(jLabel7);
    jLabel7.setBounds(12, 65, 72, 16);

    jLabel12.setFont(new Font("Dialog", Font.PLAIN, 12));
    jLabel12.setText("Build Nr :");
    getContentPane().add(jLabel12);
    jLabel12.setBounds(12, 85, 72, 16);

    jLabel9.setFont(new Font("Dialog", Font.PLAIN, 12));
    // Value labels start empty and are filled by displayAboutInfo once construction is complete.
    jLabel9.setText("");
    getContentPane().add(jLabel9);
    jLabel9.setBounds(88, 65, 100, 16);

    jLabel10.setFont(new Font("Dialog", Font.PLAIN, 12));
    jLabel10.setText("");
    getContentPane().add(jLabel10);
    jLabel10.setBounds(88, 45, 100, 16);

    jLabel11.setFont(new Font("Dialog", Font.PLAIN, 12));
    jLabel11.setText("");
    getContentPane().add(jLabel11);
    jLabel11.setBounds(88, 85, 100, 16);
  }

  /**
   * The OK button only disposes the dialog. The modal call that showed it then returns.
   */
  private void jButton1ActionPerformed(ActionEvent e) {
    this.dispose();
  }

  /** Closes the dialog */
  final void closeDialog(WindowEvent evt) {
    // Hiding before disposing removes the dialog from view even while disposal is still under way.
    setVisible(false);
    dispose();
  }

  private JButton jButton1;
  private JLabel jLabel1;
  private JTextPane jTextPane1;
  private JLabel jLabel7;
  private JLabel jLabel9;
  private JLabel jLabel8;
  private JLabel jLabel10;
  private JLabel jLabel12;
  private JLabel jLabel11;
}
