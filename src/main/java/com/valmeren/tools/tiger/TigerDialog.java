/*
 * Builds a fixed-layout Swing window that gathers options for a code generator and runs it over a
 * list of input files. The constructor creates every control through initComponents, loads the
 * icon and picture, and groups the three radio buttons so the selected one's action command names
 * the backend handed to Tiger. main builds the window, obtains a license and attaches it with
 * setLicense before showing the window; licenseChanged then turns Generate on or off as license
 * events arrive. Generate reads the fields, checks the optional product id, parses each listed
 * file and generates either after each file or once at the end.
 */
package com.valmeren.tools.tiger;

import com.valmeren.services.licensing.ILicense;
import com.valmeren.services.licensing.LicenseEvent;
import com.valmeren.services.licensing.LicenseException;
import com.valmeren.services.licensing.LicenseFactory;
import com.valmeren.services.licensing.LicenseListener;

import java.awt.Cursor;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.StringTokenizer;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.filechooser.FileFilter;

public class TigerDialog extends JFrame implements LicenseListener
{
  // License
  private ILicense           m_license;
  /**
   * Classpath resource paths resolved with getClass().getResource; a resource that cannot be
   * loaded ends in the constructor's catch blocks rather than stopping construction.
   */
  private static String      sImageIcon  = "/com/valmeren/tools/tiger/icon16.gif";
  private static String      sTigerImage = "/com/valmeren/tools/tiger/tiger.gif";
  /**
   * Action commands attached to the radio buttons; the selected button's string is read back when
   * Generate is pressed and passed to the Tiger constructor as the backend.
   */
  private static String      BackendJava  = "com.valmeren.tools.tiger.java";
  private static String      BackendNet   = "com.valmeren.tools.tiger.dotnet";
  private static String      BackendBaan  = "com.valmeren.tools.tiger.baanc";
  private static String      BackendCheck = "com.valmeren.tools.tiger.analyze";

  /**
   * Makes the backend radio buttons mutually exclusive; getSelection is used without a null check,
   * which relies on the constructor preselecting Java.
   */
  private ButtonGroup        m_radioGroup;
  private JButton            ButtonAbout;
  private JButton            ButtonBrowseDirectory;
  private JButton            ButtonBrowseFiles;
  private JButton            ButtonClose;
  private JButton            ButtonGenerate;
  private JButton            ButtonHelp;
  private JCheckBox          CheckGroup;
  private JCheckBox          CheckLicense;
  private JCheckBox          CheckNoOutput;
  private JTextField         EditFiles;
  private JTextField         EditLicense;
  private JTextField         EditOutput;
  private JTextField         EditPackage;
  private JLabel             PictureLabel;
  private JRadioButton       RadioBaan;
  private JRadioButton       RadioJava;
  private JRadioButton       RadioNet;
  private JLabel             jLabel1;
  private JLabel             jLabel2;
  private JLabel             jLabel3;
  private JLabel             jLabel4;
  private JLabel             jLabel5;
  private JLabel             jLabel6;


  public TigerDialog()
  {
    // Must come first: every control field is null until initComponents creates it, and the lines
    // below call methods on them.
    initComponents();
    try {
      // A failure here is ignored and the frame keeps its default icon.
      Image icon = new ImageIcon(getClass().getResource(sImageIcon)).getImage();
      this.setIconImage(icon);
    } catch(java.lang.Exception ex) {
    }
    try {
      ImageIcon splash = new ImageIcon(getClass().getResource(sTigerImage));
      // Resizes the label to the image's own dimensions, replacing the 150x65 bounds given in
      // initComponents.
      PictureLabel.setSize(splash.getIconWidth(),splash.getIconHeight());
      PictureLabel.setIcon(splash);
    } catch(Exception ex) {
      // On failure the label shows text instead, so the window still opens.
      PictureLabel.setText("Error Loading image");
    }

    // Set Radiobutton ID s
    m_radioGroup = new ButtonGroup();
    RadioJava.setActionCommand(BackendJava);
    RadioNet.setActionCommand(BackendNet);
    RadioBaan.setActionCommand(BackendBaan);

    m_radioGroup.add(RadioJava);
    m_radioGroup.add(RadioNet);
    m_radioGroup.add(RadioBaan);
    // Preselecting Java means m_radioGroup.getSelection() has a button when Generate is pressed.
    RadioJava.setSelected(true);

    // Controls reach at most x=490 and y=269 (Help button at 420,249 sized 70x20), which fits
    // inside 508x310 with room for the frame decorations.
    setSize(508, 310);
  }

  /**
   * Needs initComponents to have run, since it touches ButtonGenerate. Registers this window so
   * later license changes reach licenseChanged, and sets the first Generate state: 0 days left
   * still enables it, -1 disables it.
   */
  private void setLicense(ILicense lic)
  {
    m_license = lic;
    m_license.addLicenseListener(this);
    this.ButtonGenerate.setEnabled(m_license.getDaysLeft()>=0);
  }

  /**
   * Maps the event's reason code to a button state and a message box: 1 and 4 disable Generate
   * with an error box, 2 enables it again and shows the message with the error icon, 3 only warns
   * and leaves the button as it is; any other code does nothing.
   */
  public void licenseChanged(LicenseEvent lEvent)
  {
    ILicense license = lEvent.getLicense();
    String mess = lEvent.getMessage();
    switch (lEvent.getReason())
    {
      case 1:
      case 4:
        this.ButtonGenerate.setEnabled(false);
        JOptionPane.showMessageDialog(this,mess, "License Error", JOptionPane.ERROR_MESSAGE);
        break;
      case 2:
        this.ButtonGenerate.setEnabled(true);
        JOptionPane.showMessageDialog(this,mess,"License Information",JOptionPane.ERROR_MESSAGE);
        break;
      case 3:
        JOptionPane.showMessageDialog(this,mess, "License Warning", JOptionPane.WARNING_MESSAGE);
        break;
    }
  }



  /** This method is called from within the constructor to
    * initialize the form.
    */
  private void initComponents() {//GEN-BEGIN:initComponents
    ButtonAbout = new JButton();
    ButtonHelp = new JButton();
    ButtonClose = new JButton();
    ButtonGenerate = new JButton();
    RadioJava = new JRadioButton();
    RadioBaan = new JRadioButton();
    RadioNet = new JRadioButton();
    jLabel1 = new JLabel();
    jLabel2 = new JLabel();
    jLabel3 = new JLabel();
    jLabel4 = new JLabel();
    EditFiles = new JTextField();
    EditOutput = new JTextField();
    EditPackage = new JTextField();
    jLabel5 = new JLabel();
    CheckGroup = new JCheckBox();
    CheckNoOutput = new JCheckBox();
    jLabel6 = new JLabel();
    CheckLicense = new JCheckBox();
    EditLicense = new JTextField();
    ButtonBrowseFiles = new JButton();
    ButtonBrowseDirectory = new JButton();
    PictureLabel = new JLabel();

    // With a null layout every control sits where the setBounds call after its add puts it, so
    // moving one means editing its coordinates by hand.
    getContentPane().setLayout(null);

    setTitle("BOI Compiler");
    // Closing through the frame ends the whole JVM via exitForm, while the Close button only
    // disposes this frame.
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) {
        exitForm(evt);
      }
    });

    ButtonAbout.setFont(new Font("Dialog", Font.PLAIN, 12));
    ButtonAbout.setText("About");
    ButtonAbout.setBorder(new BevelBorder(BevelBorder.RAISED));
    ButtonAbout.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        ButtonAboutActionPerformed(evt);
      }
    });

    getContentPane().add(ButtonAbout);
    ButtonAbout.setBounds(180, 249, 70, 20);

    ButtonHelp.setFont(new Font("Dialog", Font.PLAIN, 12));
    ButtonHelp.setText("Help");
    ButtonHelp.setBorder(new BevelBorder(BevelBorder.RAISED));
    getContentPane().add(ButtonHelp);
    ButtonHelp.setBounds(420, 249, 70, 20);

    ButtonClose.setFont(new Font("Dialog", Font.PLAIN, 12));
    ButtonClose.setText("Close");
    ButtonClose.setBorder(new BevelBorder(BevelBorder.RAISED));
    ButtonClose.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        ButtonCloseActionPerformed(evt);
      }
    });

    getContentPane().add(ButtonClose);
    ButtonClose.setBounds(340, 249, 70, 20);

    ButtonGenerate.setFont(new Font("Dialog", Font.PLAIN, 12));
    ButtonGenerate.setText("Generate");
    ButtonGenerate.setBorder(new BevelBorder(BevelBorder.RAISED));
    ButtonGenerate.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        ButtonGenerateActionPerformed(evt);
      }
    });

    getContentPane().add(ButtonGenerate);
    ButtonGenerate.setBounds(260, 249, 70, 20);

    RadioJava.setFont(new Font("Dialog", Font.PLAIN, 12));
    RadioJava.setText("Java");
    getContentPane().add(RadioJava);
    RadioJava.setBounds(140, 7, 104, 24);

    RadioBaan.setFont(new Font("Dialog", Font.PLAIN, 12));
    RadioBaan.setText("Baan 3GL");
    getContentPane().add(RadioBaan);
    RadioBaan.setBounds(140, 29, 104, 24);

    RadioNet.setFont(new Font("Dialog", Font.PLAIN, 12));
    RadioNet.setText(".NET (C#)");
    getContentPane().add(RadioNet);
    RadioNet.setBounds(140, 51, 104, 24);

    jLabel1.setFont(new Font("Dialog", Font.PLAIN, 12));
    jLabel1.setText("Generate:");
    getContentPane().add(jLabel1);
    jLabel1.setBounds(10, 11, 120, 16);

    jLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));
    jLabel2.setText("DCD/QCD File:");
    getContentPane().add(jLabel2);
    jLabel2.setBounds(10, 91, 120, 16);

    jLabel3.setFont(new Font("Dialog", Font.PLAIN, 12));
    jLabel3.setText("Output Directory:");
    getContentPane().add(jLabel3);
    jLabel3.setBounds(10, 161, 120, 16);

    jLabel4.setFont(new Font("Dialog", Font.PLAIN, 12));
    jLabel4.setText("Java Package Name:");
    getContentPane().add(jLabel4);
    jLabel4.setBounds(10, 191, 120, 16);

    EditFiles.setBorder(new BevelBorder(BevelBorder.LOWERED));
    getContentPane().add(EditFiles);
    EditFiles.setBounds(140, 89, 320, 20);

    EditOutput.setBorder(new BevelBorder(BevelBorder.LOWERED));
    getContentPane().add(EditOutput);
    EditOutput.setBounds(140, 159, 320, 20);

    EditPackage.setBorder(new BevelBorder(BevelBorder.LOWERED));
    getContentPane().add(EditPackage);
    EditPackage.setBounds(140, 189, 320, 20);

    jLabel5.setFont(new Font("Dialog", Font.ITALIC, 12));
    jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel5.setText("TIGER Typesafe Interface Generator");
    getContentPane().add(jLabel5);
    jLabel5.setBounds(280, 1, 210, 16);

    CheckGroup.setFont(new Font("Dialog", Font.PLAIN, 12));
    CheckGroup.setText("Group DCD/QCD Files");
    getContentPane().add(CheckGroup);
    CheckGroup.setBounds(140, 109, 200, 24);

    CheckNoOutput.setFont(new Font("Dialog", Font.PLAIN, 12));
    CheckNoOutput.setText("Do not generate output files (only check QCD/DCD)");
    getContentPane().add(CheckNoOutput);
    CheckNoOutput.setBounds(140, 129, 350, 24);

    jLabel6.setFont(new Font("Dialog", Font.PLAIN, 12));
    jLabel6.setText("Product Id:");
    getContentPane().add(jLabel6);
    jLabel6.setBounds(290, 221, 120, 16);

    CheckLicense.setFont(new Font("Dialog", Font.PLAIN, 12));
    CheckLicense.setText("Content Licensing");
    getContentPane().add(CheckLicense);
    CheckLicense.setBounds(140, 216, 150, 24);

    EditLicense.setBorder(new BevelBorder(BevelBorder.LOWERED));
    getContentPane().add(EditLicense);
    EditLicense.setBounds(370, 219, 90, 20);

    ButtonBrowseFiles.setFont(new Font("Dialog", Font.PLAIN, 12));
    ButtonBrowseFiles.setText("...");
    ButtonBrowseFiles.setBorder(new BevelBorder(BevelBorder.RAISED));
    ButtonBrowseFiles.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        ButtonBrowseFilesActionPerformed(evt);
      }
    });

    getContentPane().add(ButtonBrowseFiles);
    ButtonBrowseFiles.setBounds(470, 89, 20, 20);

    ButtonBrowseDirectory.setFont(new Font("Dialog", Font.PLAIN, 12));
    ButtonBrowseDirectory.setText("...");
    ButtonBrowseDirectory.setBorder(new BevelBorder(BevelBorder.RAISED));
    ButtonBrowseDirectory.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        ButtonBrowseDirectoryActionPerformed(evt);
      }
    });

    getContentPane().add(ButtonBrowseDirectory);
    ButtonBrowseDirectory.setBounds(470, 159, 20, 20);

    PictureLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    PictureLabel.setHorizontalAlignment(SwingConstants.CENTER);
    getContentPane().add(PictureLabel);
    PictureLabel.setBounds(310, 19, 150, 65);

  }//GEN-END:initComponents

  /**
   * Releases this frame's resources without calling System.exit.
   */
  private void ButtonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_ButtonCloseActionPerformed
    dispose();
}//GEN-LAST:event_ButtonCloseActionPerformed

  private void ButtonAboutActionPerformed(ActionEvent evt) {//GEN-FIRST:event_ButtonAboutActionPerformed
    // Passes this frame, the picture resource path and the current license, which is null if
    // setLicense has not run.
    new About(this, true, this.sTigerImage, this.m_license).show();
}//GEN-LAST:event_ButtonAboutActionPerformed

  private void ButtonGenerateActionPerformed(ActionEvent evt) {

    String currentFile = "";
    // The backend is the action command of whichever radio button is selected.
    String backend = this.m_radioGroup.getSelection().getActionCommand();
    boolean isPackage = true;

    // Stays empty when content licensing is unchecked, and that empty string is what Tiger
    // receives.
    String prodid = "";
    // When licensing is checked the id must parse as a long above zero after trimming: ' 42 '
    // passes, while 'abc', '-5', '0' or an empty field show the same error and return before the
    // cursor changes.
    if (this.CheckLicense.isSelected()) {
      prodid = this.EditLicense.getText();
      long nProductId = 0;
      String message = "Product Id:\nValue cannot be alphanumeric or negative.\nOnly positive numeric values greater than zero are permitted.";
      try
      {
        nProductId = Long.parseLong(prodid.trim());
      }
      catch(NumberFormatException nfe)
      {
        JOptionPane.showMessageDialog(this, message, "Input Error", JOptionPane.ERROR_MESSAGE);
        return;
      }
      if (nProductId <= 0)
      {
        JOptionPane.showMessageDialog(this, message, "Input Error", JOptionPane.ERROR_MESSAGE);
        return;
      }
    }
    // The wait cursor spans the whole run and is reset after both catch blocks, so a failed file
    // still restores it.
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    try {
      isPackage = this.CheckGroup.isSelected();
      // A null directory is how the no-output option reaches Tiger.
      String directory = this.CheckNoOutput.isSelected() ? null:this.EditOutput.getText();
      Tiger generator = new Tiger(backend, directory, this.EditPackage.getText(), isPackage, 0, "", prodid);
      // Both ',' and ';' separate names, so 'a.dcd,b.qcd' gives two tokens and empty segments are
      // skipped; an empty field skips the loop, yet with grouping on generate is still called
      // once.
      StringTokenizer st = new StringTokenizer(this.EditFiles.getText(),",;");
      while (st.hasMoreTokens()) {
        currentFile = st.nextToken();
        generator.parse(currentFile);
        // If we generate a package for every input file,
        // then we'd better generate here. Otherwise wait
        // until we have parsed all files.
        if (!isPackage) {
          generator.generate();
        }
      }
      // With grouping, every file has been parsed into the one generator and output is produced in
      // a single call.
      if (isPackage) {
        generator.generate();
      }
    } catch(GeneratorException ex) {
      // currentFile still holds the token being handled when the exception arose, so the title
      // names the failing file; it is empty if the Tiger constructor itself failed.
      JOptionPane.showMessageDialog(this,ex.toString(),"Error in file: "+currentFile,JOptionPane.ERROR_MESSAGE);
    } catch(java.lang.Exception ex) {
      // Exceptions other than GeneratorException also print their stack trace before the same
      // message box.
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this,ex.toString(),"Error in file: "+currentFile,JOptionPane.ERROR_MESSAGE);
    }
    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
}//GEN-LAST:event_ButtonGenerateActionPerformed

  private void ButtonBrowseDirectoryActionPerformed(ActionEvent evt) {//GEN-FIRST:event_ButtonBrowseDirectoryActionPerformed

    // The chooser opens at whatever path is in the output field.
    String folder = this.EditOutput.getText();
    JFileChooser chooser = new JFileChooser(folder);
    chooser.addChoosableFileFilter(new DirectoryFilter(this));

    chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

    // Only an approved choice changes the field, and it stores the absolute path of the chosen
    // directory.
    if (chooser.showDialog(this, "Select Directory") == JFileChooser.APPROVE_OPTION) {

      File dir = chooser.getSelectedFile();
      this.EditOutput.setText(dir.getAbsolutePath());
    }
}//GEN-LAST:event_ButtonBrowseDirectoryActionPerformed

  /**
   * Cuts at the first ';' to keep only the first file of a list, then keeps everything up to and
   * including the last backslash: 'C:\x\a.dcd;C:\y\b.dcd' becomes 'C:\x\', while a name without a
   * backslash such as 'a.dcd' comes back unchanged.
   */
  private String getFolder(String file) {

    // checks for ; and \. If found, returns
    // everything up to the last '\'.
    //

    int pos = file.indexOf(';');
    if (pos!=-1)
      file = file.substring(0,pos);
    if ((pos = file.lastIndexOf('\\'))!=-1)
      file = file.substring(0,pos+1);
    return file;
  }

  private void ButtonBrowseFilesActionPerformed(ActionEvent evt) {//GEN-FIRST:event_ButtonBrowseFilesActionPerformed
    // The file chooser opens in the folder of the first file already listed.
    String folder = getFolder(this.EditFiles.getText());
    JFileChooser chooser = new JFileChooser(folder);
    chooser.setMultiSelectionEnabled(true);

    QcdDcdFilter cdFilter = new QcdDcdFilter(this);
    chooser.addChoosableFileFilter(cdFilter);

    File path;
    String sFiles = "";
    if (chooser.showDialog(this, "Select QCD/DCd file") == JFileChooser.APPROVE_OPTION) {

      File[] files = chooser.getSelectedFiles();
      // Joins absolute paths with ';' and no trailing separator, so two files give 'p1;p2', the
      // form the Generate tokenizer and getFolder both read.
      for (int i=0;i<files.length;i++) {

        path = files[i];
        String p = path.getAbsolutePath();
        sFiles += files[i].getAbsolutePath();
        if (i<(files.length-1))
          sFiles += ";";
      }
      this.EditFiles.setText(sFiles);

      // Fills the output directory only when it is empty, using the folder of the first selected
      // file, so a directory the user typed is kept.
      if (this.EditOutput.getText().length() == 0) {
        this.EditOutput.setText(getFolder(sFiles));
      }
    }
}//GEN-LAST:event_ButtonBrowseFilesActionPerformed

  /** Exit the Application */
  final void exitForm(WindowEvent evt) {//GEN-FIRST:event_exitForm
    // Ends the JVM with status 0 whatever other windows are open.
    System.exit(0);
  }//GEN-LAST:event_exitForm
//========================= main

  public static void main(String args[])
  {
    System.setProperty("swing.noxp", "true");
    try {
      // If this look and feel is not available the exception is swallowed and the default look and
      // feel stays.
      UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
    } catch(Exception ex) {}

    // Built before the license so it can parent the license message boxes; it stays hidden until
    // show.
    TigerDialog visualdlg = new TigerDialog();

//========  License initialization

    ILicense license;
    try
    {
      // If no license is obtained the error is shown and main returns without ever showing the
      // window.
      license = LicenseFactory.createStudioLicense();
    }
    catch(LicenseException le)
    {
      JOptionPane.showMessageDialog(visualdlg, "Request license failed: " + le.getMessage(),"License Error", JOptionPane.ERROR_MESSAGE);
      return;
    }

    // Negative days left gives an error box and setLicense later disables Generate; under 14 gives
    // a warning only, so 13 warns and 14 shows nothing.
    if (license.getDaysLeft() < 0)
      JOptionPane.showMessageDialog(visualdlg, license.getMessage() + "\nSome product features are disabled." , "License Error", JOptionPane.ERROR_MESSAGE);
    else if (license.getDaysLeft() < 14)
      JOptionPane.showMessageDialog(visualdlg, license.getMessage() , "License Error", JOptionPane.WARNING_MESSAGE);
//=========================================
    visualdlg.setLicense(license);
    // For a JFrame, show() returns once the window is visible, so release() below runs while the
    // window stays open and is driven by the event thread.
    visualdlg.show();
    license.release();
  }

//============================================================
  private static class QcdDcdFilter extends FileFilter {
    /**
     * Compared against the lower-cased extension, so 'A.QCD' and 'b.Dcd' are both accepted.
     */
    public final static String QCD = "qcd";
    public final static String DCD = "dcd";

    /*
     * Get the extension of a file.
     */
    public String getExtension(File f) {
      String ext = null;
      String s = f.getName();
      int i = s.lastIndexOf('.');

      // i > 0 rejects names starting with a dot, such as '.dcd', and i < length-1 rejects a
      // trailing dot, so both return null and the file is refused.
      if (i > 0 &&  i < s.length() - 1) {
        ext = s.substring(i+1).toLowerCase();
      }
      return ext;
    }

    /*
     * Accept all directories and all qcd or dcd files.
     */
    public boolean accept(File f) {
      // Directories are accepted so the user can still navigate through them in the chooser.
      if (f.isDirectory()) {
        return true;
      }

      String extension = getExtension(f);
      if (extension != null) {
        if (extension.equals(QCD) || extension.equals(DCD)) {
          return true;
          } else {
          return false;
        }
      }

      return false;
    }

    //The description of this filter
    public String getDescription() {
      return "Content Description files";
    }

    private final TigerDialog owner;
    private QcdDcdFilter(TigerDialog owner) {
      this.owner = owner;
    }
}

//============================================================
  private static class DirectoryFilter extends FileFilter {

    /**
     * Only directories are listed, matching the DIRECTORIES_ONLY mode set where this filter is
     * used.
     */
    public boolean accept(File f) {
      if (f.isDirectory()) {
        return true;
      }
      return false;
    }

    //The description of this filter
    public String getDescription() {
      return "Directories";
    }

    private final TigerDialog owner;
    private DirectoryFilter(TigerDialog owner) {
      this.owner = owner;
    }
}
}
