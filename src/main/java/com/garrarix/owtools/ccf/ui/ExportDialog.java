/*
 * Modal dialog that lets the user pick an XML file and a set of configuration categories, then
 * writes those categories into one XML document on a background thread. The Export button runs
 * executeExport. It checks the file name and overwrite permission, switches to a wait cursor and
 * starts exportThread. That thread builds the DOM and calls writeIdentifierContext for the two
 * identifier-keyed categories and writeSmartContext for the four machine/user/application-keyed
 * ones. It advances the progress bar once per category, writes the tree to the file, reports the
 * outcome and closes the dialog.
 */
package com.garrarix.owtools.ccf.ui;

import com.garrarix.owimpl.fw.ccf.AdapterClientContext;
import com.garrarix.owimpl.fw.ccf.BusComponentCategoryContext;
import com.garrarix.owimpl.fw.ccf.BusComponentContext;
import com.garrarix.owimpl.fw.ccf.IdentifierContext;
import com.garrarix.owimpl.fw.ccf.LoggingContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owimpl.fw.ccf.SOAPConnectorContext;
import com.garrarix.owimpl.fw.ccf.SmartContext;
import com.garrarix.owimpl.fw.ccf.XMLConnectorContext;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.xml.util.NiceW3CDOMWriter;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.filechooser.FileFilter;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ExportDialog extends JDialog {

  private final static ILogger s_logger = LoggerFactory.createLogger(ExportDialog.class);
  private static final String HELP_TOPIC = "ccf_export";
  /**
   * Only used by the Browse handler to cut the directory part off the typed path, so it must match
   * the separator used in that path.
   */
  private static final String FILE_SEPERATOR = System.getProperty("file.separator");
  /**
   * Element and attribute names of the export format; the public constants let other code read the
   * same structure back.
   */
  public static final String EXPORT_FILE_ROOT_TAG = "CentralConfigExport";
  public static final String EXPORT_EXPORT_DATA_TAG = "ExportData";
  public static final String EXPORT_IDENTIFIERCONTEXT_TAG = "IdentifierContext";
  public static final String EXPORT_SMARTCONTEXT_TAG = "SmartContext";
  public static final String EXPORT_CONFIGURATION_DATA_TAG = "ConfigurationData";
  public static final String EXPORT_DATE_TAG = "Date";
  public static final String EXPORT_NAME_TAG = "Name";
  public static final String EXPORT_VERSION_TAG = "Version";
  public static final String EXPORT_TYPE_TAG = "Type";
  public static final String EXPORT_ID_TAG = "Id";
  public static final String EXPORT_MACHINE_TAG = "Machine";
  public static final String EXPORT_USER_TAG = "User";
  public static final String EXPORT_APPLICATION_TAG = "Application";
  /**
   * Written as the text of the Version element under ExportData and echoed in the success log
   * line.
   */
  public static final String EXPORT_VERSION = "4";

  /**
   * Shared by the file chooser and by executeExport, so browsing and validation accept the same
   * names.
   */
  public XMLFilter XML_FILTER = new XMLFilter();

  private JButton Button_browse = new JButton();
  private JButton Button_exit = new JButton();
  private JButton Button_Export = new JButton();
  private JLabel Label_filename = new JLabel();
  private JProgressBar progressBar = new JProgressBar();
  private JTextField Text_filename = new JTextField();
  private JButton jButtonHelp = new JButton();
  private JCheckBox jCB_BusComponentCategories = new JCheckBox();
  private JCheckBox jCB_BusComponents = new JCheckBox();
  private JCheckBox jCB_Logging = new JCheckBox();
  private JCheckBox jCB_AdapterClient = new JCheckBox();
  private JCheckBox jCB_XMLConnector = new JCheckBox();
  private JCheckBox jCB_SOAPConnector = new JCheckBox();

  /**
   * The owning frame, used for its help topic and help window.
   */
  private ConfigBrowser m_frame;
  /**
   * Static, so the last path given to Export survives this dialog and is prefilled in the text
   * field of the next one opened in the same JVM.
   */
  private static String m_filename = "";

  /**
   * Builds a fixed-size layout with absolute positions (null layout), so any added control needs
   * its own location and size.
   */
  public ExportDialog(JFrame frame) {
    super(frame, true);
    int x, y, dlgWidth, dlgHeight, xSize, ySize;

    Container cPane = getContentPane();
    setFont(new Font("Dialog", 0, 11));
    cPane.setLayout(null);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) {
        exitForm();
      }
    });

    // The cast requires the owner to be a ConfigBrowser; any other JFrame throws
    // ClassCastException before the dialog is shown.
    m_frame = (ConfigBrowser) frame;
    m_frame.setHelpTopic(HELP_TOPIC);
    jButtonHelp.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent ev) {
        m_frame.showHelp(ExportDialog.this);
      }

    });
    jButtonHelp.setSize(80, 22);
    jButtonHelp.setLocation(365, 200);
    jButtonHelp.setText("Help");
    jButtonHelp.setMnemonic('H');
    jButtonHelp.setFont(getFont());
    getContentPane().add(jButtonHelp);

    Label_filename.setText("File name:");
    Label_filename.setLocation(10, 10);
    Label_filename.setFont(getFont());
    Label_filename.setSize(100, 22);
    Label_filename.setToolTipText("The Local File to use");
    cPane.add(Label_filename);

    Text_filename.setLocation(100, 10);
    Text_filename.setSize(260, 22);
    Text_filename.setFont(getFont());
    Text_filename.setToolTipText("Configuration storage file");
    Text_filename.setText(m_filename);
    cPane.add(Text_filename);

    Button_browse.setFont(getFont());
    Button_browse.setMnemonic('B');
    Button_browse.setText("Browse...");
    Button_browse.setFont(getFont());
    Button_browse.setLocation(367, 10);
    Button_browse.setSize(80, 22);
    Button_browse.setToolTipText("Browse for configuration storage file");
    Button_browse.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Button_browseActionPerformed(e);
      }
    });
    cPane.add(Button_browse);

    Button_exit.setSize(80, 22);
    Button_exit.setLocation(275, 200);
    Button_exit.setMnemonic('C');
    Button_exit.setText("Cancel");
    Button_exit.setFont(getFont());
    cPane.add(Button_exit);
    Button_exit.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        exitForm();
      }
    });

    Button_Export.setSize(80, 22);
    Button_Export.setLocation(185, 200);
    Button_Export.setText("Export");
    Button_Export.setMnemonic('E');
    Button_Export.setFont(getFont());
    Button_Export.setToolTipText("Start Exporting Configurations using Storage File");
    cPane.add(Button_Export);
    // Enter in the dialog triggers Export.
    getRootPane().setDefaultButton(Button_Export);
    Button_Export.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        executeExport();
      }
    });

    // Spans the width of the checkbox area and is driven by exportThread from 0 to 6.
    progressBar.setSize(436, 15);
    progressBar.setLocation(10, 172);
    cPane.add(progressBar);

    jCB_BusComponentCategories.setText("BusComponent Categories");
    jCB_BusComponentCategories.setLocation(100, 42);
    jCB_BusComponentCategories.setSize(220, 20);
    jCB_BusComponentCategories.setToolTipText("Export BusComponent Category Configuration");
    // Every category starts selected, so a plain Export writes all six.
    jCB_BusComponentCategories.setSelected(true);
    cPane.add(jCB_BusComponentCategories);

    jCB_BusComponents.setText("BusComponents");
    jCB_BusComponents.setLocation(100, 62);
    jCB_BusComponents.setSize(120, 20);
    jCB_BusComponents.setToolTipText("Export BusComponent Configuration");
    jCB_BusComponents.setSelected(true);
    cPane.add(jCB_BusComponents);

    jCB_Logging.setText("Logging");
    jCB_Logging.setLocation(100, 82);
    jCB_Logging.setSize(120, 20);
    jCB_Logging.setToolTipText("Export Logging Configuration");
    jCB_Logging.setSelected(true);
    cPane.add(jCB_Logging);

    jCB_AdapterClient.setText("Adapter Client");
    jCB_AdapterClient.setLocation(100, 102);
    jCB_AdapterClient.setSize(120, 20);
    jCB_AdapterClient.setToolTipText("Export Adapter Client Configuration");
    jCB_AdapterClient.setSelected(true);
    cPane.add(jCB_AdapterClient);

    jCB_XMLConnector.setText("Connector for XML");
    jCB_XMLConnector.setLocation(100, 122);
    jCB_XMLConnector.setSize(130, 20);
    jCB_XMLConnector.setToolTipText("Export Connector for XML Configuration");
    jCB_XMLConnector.setSelected(true);
    cPane.add(jCB_XMLConnector);

    jCB_SOAPConnector.setText("Connector for SOAP");
    jCB_SOAPConnector.setLocation(100, 142);
    jCB_SOAPConnector.setSize(150, 20);
    jCB_SOAPConnector.setToolTipText("Export Connector for SOAP Configuration");
    jCB_SOAPConnector.setSelected(true);
    cPane.add(jCB_SOAPConnector);

    // Escape is bound in the root pane's WHEN_IN_FOCUSED_WINDOW map, so it closes the dialog
    // whichever child has focus.
    KeyStroke escape = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
    Action escapeAction = new AbstractAction() {
      public void actionPerformed(ActionEvent e) {
        dispose();
      }
    };
    getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escape, "ESCAPE");
    getRootPane().getActionMap().put("ESCAPE", escapeAction);

    setTitle("Export Configurations");

    dlgHeight = 262;
    dlgWidth = 463;

    // xSize holds half the frame height and ySize half the frame width; each is then used on the
    // matching axis below.
    xSize = frame.getSize().height / 2;
    ySize = frame.getSize().width / 2;

    // center the dialog on the owning frame
    x = frame.getLocation().x + ySize - dlgWidth / 2;
    // Example: a frame at (100, 50) sized 800x600 gives x = 100 + 400 - 231 = 269 and y = 50 + 300
    // - 131 = 219.
    y = frame.getLocation().y + xSize - dlgHeight / 2;
    setLocation(x, y);
    setResizable(false);

    setSize(dlgWidth, dlgHeight);
  }

  /**
   * Opens the chooser in the directory of the current text and writes the chosen path back with an
   * .xml suffix added when it lacks one.
   */
  private void Button_browseActionPerformed(ActionEvent e) {
    String tmpFilename = "";
    int pos = -1;

    tmpFilename = Text_filename.getText();
    pos = tmpFilename.lastIndexOf(FILE_SEPERATOR);
    // Only a separator after position 0 is cut, so "C:\cfg\out.xml" starts the chooser in
    // "C:\cfg", while text with no separator is passed whole.
    if (pos > 0) {
      tmpFilename = tmpFilename.substring(0, pos);
    }
    JFileChooser chooser = new JFileChooser(tmpFilename);
    chooser.addChoosableFileFilter(XML_FILTER);
    chooser.setMultiSelectionEnabled(false);
    if (chooser.showDialog(this, "Select file") == JFileChooser.APPROVE_OPTION) {
      File file = chooser.getSelectedFile();
      tmpFilename = file.getAbsolutePath();
      // Example: choosing "C:\cfg\export" puts "C:\cfg\export.xml" in the field;
      // "C:\cfg\export.xml" is kept as is.
      if (!tmpFilename.endsWith("." + XMLFilter.XML)) {
        tmpFilename = new StringBuffer(tmpFilename).append(".").append(XMLFilter.XML).toString();
      }
      Text_filename.setText(tmpFilename);
    }
  }

  /**
   * Runs on the Export button and is the only place that starts the export thread; any failed
   * check returns before the cursor changes or a thread starts.
   */
  private void executeExport() {
    m_filename = Text_filename.getText();
    File file = new File(m_filename);

    // The filter compares the extension lowercased, so "Out.XML" passes while "out.txt" or "out"
    // are rejected.
    if (!XML_FILTER.accept(file)) {
      JOptionPane.showMessageDialog(this, "Only an XML File can be used as Configuration Storage File", "Configuration storage file", JOptionPane.ERROR_MESSAGE);
      return;
    }
    // A new file needs no checks here; an existing one must be writable and the user must confirm
    // overwriting it.
    if (file.exists()) {
      if (!file.canWrite()) {
        JOptionPane.showMessageDialog(this, "File cannot be written.\nMake file writable, or select different file", "Configuration storage file", JOptionPane.ERROR_MESSAGE);
        return;
      }
      if (JOptionPane.showConfirmDialog(this, "File already exists.\nDo you want to overwrite it?", "Configuration storage file", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
        return;
      }
    }
    // The wait cursor stays until exportThread resets it on both success and failure.
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    new exportThread(this, file, progressBar).start();
  }

  /**
   * Appends one IdentifierContext element per id the context lists, with the context's runtime
   * class name as Type, the id as Id and the exported text as content; an empty list adds nothing.
   */
  private void writeIdentifierContext(Document doc, Element configElement, IdentifierContext ctx) throws IOException, OWConfigurationException {
    s_logger.message(new StringBuffer().append("Export all ").append(ctx.toString()).toString());
    String[] ids = ctx.list();
    for (int i = 0; i < ids.length; i++) {
      Element element;

      element = doc.createElement(EXPORT_IDENTIFIERCONTEXT_TAG);
      configElement.appendChild(element);

      element.setAttribute(EXPORT_TYPE_TAG, ctx.getClass().getName());
      element.setAttribute(EXPORT_ID_TAG, ids[i]);

      s_logger.message(new StringBuffer().append("Export ").append(ctx.toString()).append(" with id ").append(ids[i]).toString());
      // Any IOException or OWConfigurationException from the export propagates to exportThread,
      // leaving elements added so far in the unwritten tree.
      element.appendChild(doc.createTextNode(ctx._export(ids[i])));
    }

  }

  /**
   * Walks machines, then each machine's users, then each user's applications, and appends one
   * SmartContext element per triple.
   */
  private void writeSmartContext(Document doc, Element configElement, SmartContext ctx) throws IOException, OWConfigurationException {
    String[] machines = ctx.listMachines();

    // Example: two machines with one user each, each user having three applications, give six
    // elements; a machine with no users gives none.
    for (int i = 0; i < machines.length; i++) {
      String[] users = ctx.listUsers(machines[i]);
      for (int j = 0; j < users.length; j++) {
        String[] applications = ctx.listApplications(machines[i], users[j]);
        for (int k = 0; k < applications.length; k++) {
          Element element;

          element = doc.createElement(EXPORT_SMARTCONTEXT_TAG);
          configElement.appendChild(element);

          element.setAttribute(EXPORT_TYPE_TAG, ctx.getClass().getName());
          element.setAttribute(EXPORT_MACHINE_TAG, machines[i]);
          element.setAttribute(EXPORT_USER_TAG, users[j]);
          element.setAttribute(EXPORT_APPLICATION_TAG, applications[k]);

          s_logger.message(new StringBuffer().append("Export ").append(ctx.toString()).append(" with id ")
              .append(machines[i]).append(", ")
              .append(users[j]).append(", ")
              .append(applications[k]).toString());
          element.appendChild(doc.createTextNode(ctx._export(machines[i], users[j], applications[k])));
        }
      }
    }
  }

  /**
   * The Thread that export the Configurations
   */
  private class exportThread extends java.lang.Thread {
    private JDialog m_me;
    private File file;
    private JProgressBar m_progressBar;

    /**
     * Holds the dialog for cursor and message boxes, the target file and the bar to advance; the
     * checkboxes are read from the enclosing dialog when run starts its work.
     */
    public exportThread(JDialog me, File file, JProgressBar progressBar) {
      m_me = me;
      this.file = file;
      m_progressBar = progressBar;
    }

    /**
     * Builds a CentralConfigExport root with an ExportData header and a ConfigurationData section,
     * fills the section from the selected contexts, then serializes the root to the file.
     */
    public void run() {
      boolean success = false;
      try {
        DocumentImpl xmlDoc = new DocumentImpl();
        Node root = xmlDoc.createElement(EXPORT_FILE_ROOT_TAG);
        xmlDoc.appendChild(root);

        Node exportElement = xmlDoc.createElement(EXPORT_EXPORT_DATA_TAG);
        root.appendChild(exportElement);
        {
          Node dateElement = xmlDoc.createElement(EXPORT_DATE_TAG);
          java.util.Date dt = new Date();
          dateElement.appendChild(xmlDoc.createTextNode(dt.toString()));

          Node userElement = xmlDoc.createElement(EXPORT_NAME_TAG);
          String user = System.getProperty("user.name");
          userElement.appendChild(xmlDoc.createTextNode(user));
          Node verElement = xmlDoc.createElement(EXPORT_VERSION_TAG);
          verElement.appendChild(xmlDoc.createTextNode(EXPORT_VERSION));
          // The header children are appended as Version, Date, Name, in that order, whatever order
          // they were created in.
          exportElement.appendChild(verElement);
          exportElement.appendChild(dateElement);
          exportElement.appendChild(userElement);

          Element configData = xmlDoc.createElement(EXPORT_CONFIGURATION_DATA_TAG);
          root.appendChild(configData);

          // Six steps, one per category, and the value is advanced after each whether or not that
          // category was selected, so the bar always ends at 6.
          m_progressBar.setMaximum(6);
          m_progressBar.setMinimum(0);
          m_progressBar.setValue(0);
          if (jCB_BusComponentCategories.isSelected())
            writeIdentifierContext(xmlDoc, configData, BusComponentCategoryContext.getInstance());
          m_progressBar.setValue(m_progressBar.getValue() + 1);
          if (jCB_BusComponents.isSelected())
            writeIdentifierContext(xmlDoc, configData, BusComponentContext.getInstance());
          m_progressBar.setValue(m_progressBar.getValue() + 1);
          if (jCB_Logging.isSelected())
            writeSmartContext(xmlDoc, configData, LoggingContext.getInstance());
          m_progressBar.setValue(m_progressBar.getValue() + 1);
          if (jCB_AdapterClient.isSelected())
            writeSmartContext(xmlDoc, configData, AdapterClientContext.getInstance());
          m_progressBar.setValue(m_progressBar.getValue() + 1);
          if (jCB_XMLConnector.isSelected())
            writeSmartContext(xmlDoc, configData, XMLConnectorContext.getInstance());
          m_progressBar.setValue(m_progressBar.getValue() + 1);
          if (jCB_SOAPConnector.isSelected())
            writeSmartContext(xmlDoc, configData, SOAPConnectorContext.getInstance());
          m_progressBar.setValue(m_progressBar.getValue() + 1);
          // The file is only opened after all contexts have been read, so a failure while
          // collecting data leaves an existing file untouched.
          BufferedWriter out = new BufferedWriter(new FileWriter(file));
          // The root element, not the document, is serialized, so the output holds the element
          // tree only.
          NiceW3CDOMWriter niceWriter = new NiceW3CDOMWriter(root, 0, 4);
          out.write(niceWriter.toString());
          out.close();

          s_logger.message(new StringBuffer().append("Configurations exported, ")
              .append("Version=").append(EXPORT_VERSION).append(", ")
              .append("Date=").append(dt.toString()).append(", ")
              .append("User=").append(user).toString());
          // Reached only when every step above completed, including writing and closing the file.
          success = true;
        }

      }
      catch (java.io.IOException ioe) {
        //Export has failed, reset cursor, and show error message
        m_me.setCursor(Cursor.getDefaultCursor());
        // The I/O error text is shown first; because success stays false, the generic failure
        // message below follows it.
        JOptionPane.showMessageDialog(m_me, new StringBuffer().append("Error Saving Configuration: ").append(ioe.getMessage()).toString(),
            "Export Configurations", JOptionPane.ERROR_MESSAGE);
      }
      catch (OWConfigurationException oce) {
        //Export has failed, reset cursor, and show error message
        m_me.setCursor(Cursor.getDefaultCursor());
        // The whole exception, not just its message, is shown here, followed by the generic
        // failure message below.
        JOptionPane.showMessageDialog(m_me, new StringBuffer().append("Error Saving Configuration: ").append(oce).toString(),
            "Export Configurations", JOptionPane.ERROR_MESSAGE);
      }

      //Reset cursor and show the result
      m_me.setCursor(Cursor.getDefaultCursor());
      // The reported path is the static m_filename set by executeExport before the thread started.
      if (success)
        JOptionPane.showMessageDialog(m_me, new StringBuffer().append("Selected Configurations have been exported to file:\n'").append(m_filename).append("'").toString(),
            "Export Configurations", JOptionPane.INFORMATION_MESSAGE);
      else
        JOptionPane.showMessageDialog(m_me, "Export Failed",
            "Export Configurations", JOptionPane.ERROR_MESSAGE);
      //Now close the export dialog.
      exitForm();

    }
  }

  /**
   * Chooser filter and validator that accept directories and names whose final extension is xml in
   * any letter case.
   */
  public class XMLFilter extends FileFilter {
    public static final String XML = "xml";

    //Accept all directories and all xml files.
    public boolean accept(File f) {
      if (f.isDirectory()) {
        return true;
      }

      // A null extension, meaning no usable dot in the name, is rejected like any non-xml
      // extension.
      String extension = getExtension(f);
      if (extension != null) {
        if (extension.equals(XML)) {
          return true;
        }
        else {
          return false;
        }
      }
      return false;
    }

    //The description of this filter
    public String getDescription() {
      return "Configuration Storage XML Files";
    }

    public String getExtension(File f) {
      String ext = null;
      String s = f.getName();
      int i = s.lastIndexOf('.');

      // A dot at position 0 or at the end yields no extension, so ".xml" and "report." both return
      // null, while "Config.XML" returns "xml".
      if (i > 0 && i < s.length() - 1) {
        ext = s.substring(i + 1).toLowerCase();
      }
      return ext;
    }
  }

  /**
   * Shared by the window close button, Cancel and the end of exportThread.
   */
  final void exitForm() {
    dispose();
  }
}
