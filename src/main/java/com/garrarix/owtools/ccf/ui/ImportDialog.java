/*
 * Shows a modal Swing dialog that reads configuration entries from a chosen XML file and passes
 * each one to a configuration context for import. The user picks or types a path. executeImport
 * checks the extension and readability, then starts an importThread. That thread parses the file,
 * sizes the progress bar to the number of IdentifierContext plus SmartContext elements, and calls
 * the two read methods in that order; each advances the bar by one per element. Type attributes
 * are mapped to context singletons either by fixed display names or by reflection. When the thread
 * finishes, it reports the result, runs the refresh action on success, and closes the dialog.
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
import com.garrarix.owtools.ccf.ui.actions.RefreshAction;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

import javax.swing.AbstractAction;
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
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ImportDialog extends JDialog {
    private static final ILogger s_logger = LoggerFactory.createLogger(ImportDialog.class);
    private static final String HELP_TOPIC = "ccf_import";
	private static final String FILE_SEPERATOR = System.getProperty("file.separator");
	/**
	 * The same filter instance serves two purposes: it restricts the file chooser and it validates
	 * the typed path in executeImport.
	 */
	public XMLFilter XML_FILTER = new XMLFilter(this);

    private JButton Button_browse = new JButton();
    private JButton Button_exit = new JButton();
    private JButton Button_Import = new JButton();
    private JLabel Label_filename = new JLabel();
	private JProgressBar progressBar = new JProgressBar();
    private JTextField Text_filename = new JTextField();
    private JCheckBox CheckBox_overwrite = new JCheckBox();
    private JButton jButtonHelp = new JButton();
    /**
     * The owner frame is cast to ConfigBrowser in the constructor, so passing any other JFrame
     * type fails there with a ClassCastException.
     */
    private ConfigBrowser m_frame;
    /**
     * This is static, so it is shared by every instance. The constructor uses it to prefill the
     * path field, and importThread reads it for log and message text.
     */
    private static String m_filename = "";
	/**
	 * Invoked by importThread with a null event, and only after a successful import.
	 */
	private RefreshAction m_refreshAction;
	
    public ImportDialog(JFrame frame, RefreshAction refreshAction) {
        super(frame, true);
		m_refreshAction = refreshAction;
        Container content = getContentPane();
        setFont(new Font("Dialog", Font.PLAIN, 11));
        // With no layout manager, every component below is placed by fixed pixel location and
        // size.
        content.setLayout(null);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                exitForm();
            }
        }
        );
	m_frame = (ConfigBrowser) frame;
        // The topic is set on the owner as soon as the dialog is built, so the Help button shows
        // the import topic.
        m_frame.setHelpTopic(HELP_TOPIC);
        jButtonHelp.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                m_frame.showHelp(ImportDialog.this);
            }
        });
        jButtonHelp.setSize(80, 22);
        jButtonHelp.setLocation(365, 100);
        jButtonHelp.setText("Help");
        jButtonHelp.setMnemonic('H');
        jButtonHelp.setFont(getFont());
        getContentPane().add(jButtonHelp);
        Label_filename.setText("File name:");
        Label_filename.setLocation(10, 10);
        Label_filename.setFont(getFont());
        Label_filename.setSize(100, 22);
        Label_filename.setToolTipText("The Local File to use");
        content.add(Label_filename);
        Text_filename.setLocation(100, 10);
        Text_filename.setSize(260, 22);
        Text_filename.setFont(getFont());
        Text_filename.setToolTipText("Configuration storage file");
	    Text_filename.setText(m_filename);
        content.add(Text_filename);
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
        }
        );
        content.add(Button_browse);
        Button_exit.setSize(80, 22);
        Button_exit.setLocation(275, 100);
        Button_exit.setMnemonic('C');
        Button_exit.setText("Cancel");
        Button_exit.setFont(getFont());
        content.add(Button_exit);
        Button_exit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                exitForm();
            }
        }
        );
        Button_Import.setSize(80, 22);
        Button_Import.setLocation(185, 100);
        Button_Import.setMnemonic('I');
        Button_Import.setText("Import");
        Button_Import.setFont(getFont());
        Button_Import.setToolTipText("Start Importing Configurations using Storage File");
        content.add(Button_Import);
        // Pressing Enter anywhere in the dialog triggers Import.
        getRootPane().setDefaultButton(Button_Import);
        Button_Import.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                executeImport();
            }
        }
        );
        CheckBox_overwrite.setText("Overwrite Configurations");
		CheckBox_overwrite.setLocation(100, 42);
		CheckBox_overwrite.setSize(200, 20);
        CheckBox_overwrite.setToolTipText("Import overwrite all existing objects");
        content.add(CheckBox_overwrite);
		progressBar.setSize( 436, 15 );
		progressBar.setLocation( 10, 72 );
		content.add( progressBar );
        KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
        AbstractAction escapeAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        };
        // Escape is bound for the whole window and disposes the dialog directly, which has the
        // same effect as Cancel.
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
        getRootPane().getActionMap().put("ESCAPE", escapeAction);
        setTitle("Import Configurations");
		// Centres the dialog on its owner. For an 800x600 owner at (100,50): parentX=400, myX=231,
		// giving x=100+169=269; parentY=300, myY=81, giving y=50+219=269.
		int height = 162;
		int width  = 463;
		int parentY = frame.getSize().height/2;
		int parentX = frame.getSize().width/2;
		int myY = height/2;
		int myX = width/2;
		setLocation( frame.getLocation().x + (parentX - myX), 
					 frame.getLocation().y + (parentY - myY));
		setResizable( false );
		setSize( width, height );
    }

    private void Button_browseActionPerformed(ActionEvent e) {
        String currentLocation = Text_filename.getText();
        // If a separator appears after index 0, the text is cut back to its directory, so
        // "/cfg/a.xml" opens the chooser in "/cfg". If there is no separator, or one only at index
        // 0, the text is passed through unchanged.
        int length = currentLocation.lastIndexOf(FILE_SEPERATOR);
        if (length > 0)
            currentLocation = currentLocation.substring(0, length);
        JFileChooser jfc = new JFileChooser(currentLocation);
        jfc.addChoosableFileFilter(XML_FILTER);
        jfc.setMultiSelectionEnabled(false);
        int res = jfc.showDialog(this, "Select file");
        if (res == JFileChooser.APPROVE_OPTION) {
            String newlocation = jfc.getSelectedFile().getAbsolutePath();
            // The check is case-sensitive. For example, "conf" becomes "conf.xml", and "conf.XML"
            // also has ".xml" appended.
            if (!newlocation.endsWith(".xml"))
                newlocation += "." + XMLFilter.XML;
            Text_filename.setText(newlocation);
        }
    }

    private void executeImport() {
        // The path is stored before validation, so even a rejected path is remembered for the next
        // dialog.
        m_filename = Text_filename.getText();
        File file = new File(m_filename);
		// accept returns true for directories, so a directory path passes this check and is left
		// for the parser to reject.
		if ( !XML_FILTER.accept( file ) ) {
			JOptionPane.showMessageDialog(this, "Only an XML File can be used as Configuration Storage File",
            "Configuration storage file", JOptionPane.ERROR_MESSAGE);
            return;
		}
		// A path that does not exist skips the readability check; the error is reported later by
		// the thread's parse step.
		if (file.exists()) {
            if (file.canRead() == false) {
                JOptionPane.showMessageDialog(this, "File cannot be read.\nMake file readable, or select different file",
            "Configuration storage file", JOptionPane.ERROR_MESSAGE);
                return;
            }
	   }
       // Every outcome in importThread.run resets the cursor to the default.
       setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	   // The dialog is passed twice: once as the ImportDialog whose read methods and fields the
	   // thread uses, and once as the JDialog parent for its message boxes.
	   importThread importer = new importThread( this, this, file, progressBar );
       importer.start();
    }

    private void readIdentifierContextConfigurations(NodeList nl) throws OWConfigurationException {
        // The checkbox is read once, so all elements in this list share the same overwrite flag.
        boolean overwrite = CheckBox_overwrite.isSelected();
        for (int i = 0; i < nl.getLength(); i++) {
            Element configElement = (Element) nl.item(i);
            String id = configElement.getAttribute("Id");
            String type = configElement.getAttribute("Type");
			// The element's first child is taken as its text. An empty element has no child and
			// raises a NullPointerException, which the thread's generic catch reports as a failed
			// import.
			String data = configElement.getFirstChild().getNodeValue();
            // An unrecognised Type yields null, so the element is skipped but still advances the
            // progress bar.
            IdentifierContext identifierContext = getIdentifierContext(type);
            if (identifierContext != null) {
                s_logger.message("Import Identifier Configuration "+(i+1)+"/"+nl.getLength()+
                         " ("+ identifierContext.toString()+ ")" +
                         " with id  "+ id + ", overwrite = "+ overwrite);
                identifierContext._import(id, data, overwrite);
            }
			progressBar.setValue( progressBar.getValue() + 1);
        }
    }

    private void readSmartContextConfigurations(NodeList nl) throws OWConfigurationException {
        // The overwrite flag is read once per list, as in the identifier case.
        boolean overwrite = CheckBox_overwrite.isSelected();
        for (int i = 0; i < nl.getLength(); i++) {
            Element configElement = (Element) nl.item(i);
            // Smart entries are keyed by machine, user and application rather than a single id;
            // all three are passed through to _import.
            String machine = configElement.getAttribute("Machine");
            String user = configElement.getAttribute("User");
            String app = configElement.getAttribute("Application");
            String type = configElement.getAttribute("Type");
			String data = configElement.getFirstChild().getNodeValue();
            // A null context skips the element, and the bar still advances so it can reach its
            // maximum.
            SmartContext smartContext = getSmartContext(type);
            if (smartContext != null) {
                s_logger.message("Import Smart Configuration "+(i + 1)+"/"+nl.getLength()+
                        " ("+ smartContext.toString()+ ") for "+machine+", "+user+", "+app+
                        ", overwrite = "+overwrite);
                smartContext._import(machine, user, app, data, overwrite);
            }
			progressBar.setValue( progressBar.getValue() + 1);
        }
    }

    /**
     * Load class with given name through instancing via its "getInstance()"
     * method.
     */
    private IdentifierContext getIdentifierContext(String name) throws OWConfigurationException {
        // Fixed display names are matched first. Any other value is treated as a class name whose
        // static no-argument getInstance supplies the context.
        if (name.equals("BusComponent"))
            return BusComponentContext.getInstance();
        if (name.equals("BusComponent Category") || name.equals("BusComponentCategory"))
            return BusComponentCategoryContext.getInstance();
        try {
            Class clazz = Class.forName(name);
            Method getInstanceMethod = clazz.getMethod("getInstance", new Class[0]);
            Object object = getInstanceMethod.invoke(null, new Object[0]);
            return (IdentifierContext) object;
        }
        catch (Exception e) {
            s_logger.message("Can't get identifier context from "+name);
        }
        return null;
    }

    /**
     * Load class with given name through instancing via its "getInstance()"
     * method.
     */
    private SmartContext getSmartContext(String name) throws OWConfigurationException {
        // Fixed names come first; both "Connector for SOAP" and "Web Services" map to the SOAP
        // connector context.
        if (name.equals("Logging"))
            return LoggingContext.getInstance();
        if (name.equals("Adapter Client"))
            return AdapterClientContext.getInstance();
        if (name.equals("Connector for XML"))
            return XMLConnectorContext.getInstance();
        if (name.equals("Connector for SOAP") || name.equals("Web Services"))
            return SOAPConnectorContext.getInstance();
        try {
            Class clazz = Class.forName(name);
            Method getInstanceMethod = clazz.getMethod("getInstance", new Class[0]);
            Object object = getInstanceMethod.invoke(null, new Object[0]);
            return (SmartContext) object;
        }
        catch (Exception e) {
            s_logger.message("Can't get smart context from "+name);
        }
        return null;
    }

    /**
     * This is shared by the window close box, the Cancel button and the end of importThread.run.
     */
    final void exitForm() {
        dispose();
    }

	public static class XMLFilter extends FileFilter {
		public final static String XML  = "xml";

		private final ImportDialog dialog;
		public XMLFilter( ImportDialog dialog ) {
			super();
			this.dialog = dialog;
		}
		/**
		 * Test if this is a supported file
		 */
		public boolean accept(File f) {
			// Directories are accepted so the file chooser can navigate into them.
			if (f.isDirectory()) {
				return true;
			}

			String extension = getExtension(f);
			if (extension != null) {
				if ( extension.equals(XML) ) 
					return true;
			}
	    
			return false;
		}
		/**
		 * Get the extension part of a string 
		 */
		public String getExtension(File f) {
			String ext = null;
			String s = f.getName();
			// Examples: "Conf.XML" gives "xml", ".xml" gives null because the dot is at index 0,
			// and "conf." gives null because nothing follows the dot.
			int i = s.lastIndexOf('.');

			if (i > 0 &&  i < s.length() - 1) {
				ext = s.substring(i+1).toLowerCase();
			}
			return ext;
		}
	    /**
	   * Return the description
	  */
		public String getDescription() {
			return "Configuration Storage XML Files";
		}
	}

	/**
	 * This thread runs the parse and import so the dialog stays responsive. nrObjects holds the
	 * element total shown in the success message.
	 */
	private static class importThread extends java.lang.Thread {
		private JDialog m_me;
		private File file;
		private JProgressBar m_progressBar;
		int nrObjects;
		private final ImportDialog dialog;

		public importThread( ImportDialog dialog, JDialog me, File file, JProgressBar progressBar ) {
			this.dialog = dialog;
			nrObjects = 0;
			m_me  = me;
			this.file = file;
			m_progressBar = progressBar;
		}
		public void run() {
			boolean success = false;
			String errorDescription = "";
			
			try {
				s_logger.message("importing Configurations from file '"+m_filename+"'");
				DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
				// do not resolve external entities or DTDs from the imported file
				domFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				domFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				domFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				DocumentBuilder documentBuilder = domFactory.newDocumentBuilder();
				Document doc = documentBuilder.parse(file);
				// The document's first child is cast to an Element. Any other node in that
				// position raises a ClassCastException, which the generic catch reports.
				Element root       = (Element) doc.getFirstChild();
				// Both elements are looked up before the root name is checked, but they are only
				// dereferenced inside the CentralConfigExport branch.
				Element exportData = (Element) root.getElementsByTagName("ExportData").item(0);
				Element configData = (Element) root.getElementsByTagName
						("ConfigurationData").item(0);
				if (root.getNodeName().equals("CentralConfigExport")) {
					String date = ((Element)exportData.getElementsByTagName("Date").item(0)).
						getFirstChild().getNodeValue();
					String user = ((Element)exportData.getElementsByTagName("Name").item(0)).
						getFirstChild().getNodeValue();
					String version = ((Element)exportData.getElementsByTagName("Version").item(0)).
						getFirstChild().getNodeValue();
					s_logger.message("Configurations file, Version="+version+", Date="+date+", User="+user);
					// Versions above 4 are rejected. A non-numeric version throws
					// NumberFormatException, which the generic catch handles.
					if (Integer.parseInt(version) > Integer.parseInt("4"))
						throw new OWConfigurationException("Unsupported import file version");
					NodeList identifierContext = configData.getElementsByTagName("IdentifierContext");
					NodeList smartContext = configData.getElementsByTagName("SmartContext");
					// For example, 3 identifier elements and 5 smart elements give a maximum of 8.
					// Each read step adds one, so the bar ends at 8 even when some types are
					// skipped.
					nrObjects = identifierContext.getLength()+smartContext.getLength();
					m_progressBar.setMinimum( 0 );
					m_progressBar.setMaximum( nrObjects );
					m_progressBar.setValue( 0 );
					// Identifier contexts are imported before smart contexts. An exception in
					// either one stops the remaining elements and leaves success false.
					dialog.readIdentifierContextConfigurations(identifierContext);
					dialog.readSmartContextConfigurations(smartContext);
					success = true;
				}
				else {
					errorDescription = "Specified file '"+m_filename+
						"' is not a valid configurations file.";
					s_logger.errorMessage(errorDescription);
				}
			}
			catch (IOException e) {
				// The cursor is reset here and again after the catch blocks, so it is restored on
				// every path.
				dialog.setCursor(Cursor.getDefaultCursor());
				errorDescription = "Error reading Configurations file '"+m_filename+"', "+e.toString();
				s_logger.errorMessage(errorDescription);
			}
			catch (OWConfigurationException e) {
				dialog.setCursor(Cursor.getDefaultCursor());
				errorDescription = "Error Loading from file, writing to directory: "+e.toString();
				s_logger.errorMessage(errorDescription);
			}
			catch (Exception e) {
				dialog.setCursor(Cursor.getDefaultCursor());
				errorDescription = "Error in importing from file '"+m_filename+
						"'; "+e.toString();
				s_logger.errorMessage(errorDescription);
			}
			dialog.setCursor(Cursor.getDefaultCursor());
			if (success) {
				// The imported count is shown only when overwrite was selected; otherwise the
				// message just says the file was processed.
				if ( dialog.CheckBox_overwrite.isSelected() ) {
					s_logger.message(nrObjects+" Configurations from file '"+m_filename+"' have been imported.");
					JOptionPane.showMessageDialog(m_me, nrObjects+
							" Configurations from file:\n'"+m_filename+"'\nhave been imported",
									  "Import Configurations", JOptionPane.INFORMATION_MESSAGE);
				} else {
					s_logger.message("Configurations from file '"+m_filename+"' have been processed.");
					JOptionPane.showMessageDialog(m_me,
							"Configurations from file:\n'"+m_filename+"'\nhave been processed",
							"Import Configurations", JOptionPane.INFORMATION_MESSAGE);
				}
				dialog.m_refreshAction.actionPerformed( null );
			} else {
				s_logger.errorMessage("Failed to import all Configurations from file '"+m_filename+"'");
				JOptionPane.showMessageDialog(m_me, "Import Failed\n"+errorDescription,
						  "Import Configurations", JOptionPane.ERROR_MESSAGE);
			}
			// The message boxes above are modal, so the dialog closes only after the user
			// dismisses the result, whatever the outcome.
			dialog.exitForm();
		}
	}
}
