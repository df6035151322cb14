/*
 * Swing desktop tool that drives a connector for XML. The user picks a repository file, a business
 * object and one of its methods, generates schema or DTD metadata and a sample request document
 * into a destination folder, then executes a request and writes the response and error output to
 * disk. Combo box selections cascade: choosing a repository fills the object list, choosing an
 * object fills the method list, and these changes clear the Execute tab's fields. Generation and
 * execution share the destination folder and the selected names to build paths under its Metadata,
 * Input and Output subfolders, while a flag switches execution to a request file chosen from
 * anywhere.
 */
package com.garrarix.owimpl.xmlconnector.tools;

import com.garrarix.b3.boi1.BoiToolkit;
import com.garrarix.b3.boi1.IUserInfo;
import com.garrarix.b3.boi1.IUserSession;
import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.MetadataUtil;
import com.garrarix.b3.domain.Domain;
import com.garrarix.b3.domain.IBoiDescriptor;
import com.garrarix.b3.domain.IDomain;
import com.garrarix.ow.xmlconnector.IRequestProcessor;
import com.garrarix.ow.xmlconnector.XMLConnectorFactory;
import com.garrarix.owimpl.xmlconnector.configimpl.XMLConnectorProperty;
import com.garrarix.owimpl.xmlconnector.exception.FileException;
import com.garrarix.owimpl.xmlconnector.util.FileIO;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.io.File;
import java.net.URL;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JRootPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.filechooser.FileFilter;

/**
 * Single frame holding all widgets as package-visible fields. Layout is absolute, with null layout
 * managers, so every position and size lives in the Rectangle values set in jbInit.
 */
public class XMLConnectorUtility extends JFrame {

    /**
     * Help set file looked up through the class loader in createHelpSet, and the topic ID that
     * both the help key and the Help button open.
     */
    private static final String HELPSET = "adapter_helpset.hs";
    private static final String HELPTOPIC = "xmlconnector_utility";

    /**
     * Top "Common" group holding the repository, object, method and destination controls.
     * enableDisableCommonData disables its input controls together when a request file is picked
     * by hand.
     */
    JPanel grpBox = new JPanel();
    Border border1;
    TitledBorder titledBorder1;
    JTabbedPane tabControl1 = new JTabbedPane();
    JPanel tabPanelGenerate = new JPanel();
    JPanel tabPanelExecute = new JPanel();
    JLabel lblRepFiles = new JLabel();
    JLabel lblBOIName = new JLabel();
    JLabel lblMethodName = new JLabel();
    JLabel label1 = new JLabel();
    /**
     * Cascading selectors: cmbRepFiles is filled at start-up, cmbBOIName from the opened
     * repository and cmbMethodName from the chosen object. Each later list is emptied whenever an
     * earlier one changes.
     */
    JComboBox cmbRepFiles = new JComboBox();
    JComboBox cmbBOIName = new JComboBox();
    JComboBox cmbMethodName = new JComboBox();
    JTextField txtDestFolder = new JTextField();
    JButton cmdDestFolder = new JButton();
    JButton cmdAbout = new JButton();
    JButton cmdExit = new JButton();
    JButton cmdHelp = new JButton();
    JPanel groupBox4 = new JPanel();
    JPanel groupBox1 = new JPanel();
    Border border2;
    TitledBorder titledBorder2;
    JPanel groupBox2 = new JPanel();
    Border border3;
    TitledBorder titledBorder3;
    /**
     * Metadata type choice. The two buttons share buttonGroup1, so exactly one is selected once
     * initializeUI selects the schema option. The choice steers both metadata generation and the
     * way request generation obtains its metadata.
     */
    JRadioButton rdbXMLSchema = new JRadioButton();
    JRadioButton rdbDTD = new JRadioButton();
    JButton cmdGMD = new JButton();
    JButton cmdEVXMLMd = new JButton();
    JButton cmdGXML = new JButton();
    JButton cmdEVRequest = new JButton();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    JPanel groupBox3 = new JPanel();
    JPanel grpASM = new JPanel();
    Border border4;
    TitledBorder titledBorder4;
    /**
     * Activation controls: when chkASM is checked, Execute builds a user session from the name and
     * password; otherwise it passes a null session.
     */
    JCheckBox chkASM = new JCheckBox();
    JLabel lblUserName = new JLabel();
    JTextField txtUserName = new JTextField();
    JLabel lblPwd = new JLabel();
    JPasswordField txtPwd = new JPasswordField();
    JLabel label3 = new JLabel();
    /**
     * Path of the request document to execute. It is filled by request generation or by the "..."
     * chooser, and the Output folder for a hand-picked file is derived from it.
     */
    JTextField txtRequestDoc = new JTextField();
    JButton cmdEVReqDoc = new JButton();
    JButton cmdExecute = new JButton();
    JButton cmdViewResults = new JButton();

    JButton cmdChooseReqDoc = new JButton();

    /**
     * Help objects built by createHelpSet. They stay null if that fails, and then the Help
     * button's call throws into its empty catch.
     */
    private HelpSet hs;
    private HelpBroker hb;

    /**
     * Class-path resource for the frame icon. The constructor ignores any failure to load it,
     * leaving the default icon.
     */
    private static final String sImageIcon = "/com/garrarix/owimpl/xmlconnector/tools/icon.gif";

    public static final String XML_SCHEMA = "XML Schema";
    public static final String XML_DTD = "DTD";
    public static final String METHOD_LIST = "MethodList";
    /**
     * Extensions appended to generated names. XML_EXT also decides whether a chosen file needs
     * ".xml" added.
     */
    public static final String XML_EXT = ".xml";
    public static final String SCHEMA_EXT = ".xsd";
    public static final String DTD_EXT = ".dtd";
    /**
     * Name parts for generated files: REQUEST, RESPONSE or ERROR, followed by the object and
     * method joined with UNDERSCORE, as in Request_Order_create.xml.
     */
    public static final String REQUEST = "Request";
    public static final String RESPONSE = "Response";
    public static final String ERROR = "Error";
    public static final String UNDERSCORE = "_";
    public static final String WILDCARD = "*";

    /**
     * Chooser filters created once per frame; the same instance is reused by every dialog that
     * adds it.
     */
    public XMLFilter XML_FILTER = new XMLFilter(this);
    public DTDFilter DTD_FILTER = new DTDFilter(this);
    public XSDFilter XSD_FILTER = new XSDFilter(this);

    /**
     * Subfolder names under the destination folder. Metadata documents are read from Metadata,
     * generated requests go to Input and execution results go to Output.
     */
    public static final String METADATA_FOLDER = "Metadata";
    public static final String INPUT_FOLDER = "Input";
    public static final String OUTPUT_FOLDER = "Output";
    public static final String BSHELL_OPEN_WITH = "rundll32.exe shell32.dll,OpenAs_RunDLL ";

    //members
    private IDomain m_repObj = null;
    private IMethodMetadata m_methodMd = null;
    private IManagerMetadata m_managerMd = null;
    private FileIO m_fileIO = null;
    /**
     * Becomes true after the user picks a request file through the "..." button. Execute then
     * skips the mandatory-field check and writes results beside that file instead of under the
     * destination folder. Leaving the Execute tab resets it.
     */
    private boolean m_OtherFileSelected = false;


    /**
     * Builds the widgets, then the icon and help, centres the fixed-size frame and loads the
     * repositories. The nested try blocks let icon and help failures pass without stopping set-up.
     * Any other exception is only printed, and the constructor still returns the frame.
     */
    public XMLConnectorUtility() throws HeadlessException {
        try {
            jbInit();
            try {
                // Set the Icon image
                java.awt.Image img = (new ImageIcon(getClass().getResource(sImageIcon))).getImage();
                setIconImage(img);
            }
            catch(Exception ex) {
            }

            // Create the help set
    	    try {
    		    // A failure here leaves hs and hb null and is reported once in a dialog.
    		    createHelpSet();
    	    } catch (Exception htex) {
    		    JOptionPane.showMessageDialog(this, "Error Creating Helpset, help not available.", "Help Error", JOptionPane.ERROR_MESSAGE);
    	    }

            // Set the frame size
            int sizeX = 409;
            int sizeY = 432;

            Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
            // Centring example: on a 1024 by 768 screen the frame is placed at x = (1024 - 409) /
            // 2 = 307 and y = (768 - 432) / 2 = 168.
            this.setBounds((screenSize.width - sizeX)/2, (screenSize.height - sizeY)/2, sizeX, sizeY);
            this.setSize(sizeX, sizeY);
            this.setResizable(false);

    	    // Runs last so that the combo box listeners wired in jbInit exist when loadRepFiles
    	    // adds the first repository. In Swing, adding that first item selects it and fires the
    	    // event that fills the object list.
    	    initializeUI();
        } catch(Exception ex) {
                ex.printStackTrace();
        }
    }

    /**
     * Creates and places every component with absolute coordinates. Each listener goes to a thin
     * *_actionPerformed method, which forwards to the matching handler with null arguments.
     * Components are added to their parent panels near the end, so a new control needs its bounds,
     * its listener and its add call all set.
     */
    private void jbInit() throws Exception {

        // With a null layout nothing resizes, which matches the non-resizable frame set in the
        // constructor.
        this.getContentPane().setLayout(null);

        this.setFont(new java.awt.Font("SansSerif", 0, 11));
        this.setTitle("Connector for XML Utility");

        border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        titledBorder1 = new TitledBorder(border1,"Common");
        grpBox.setFont(new java.awt.Font("SansSerif", 0, 11));
        grpBox.setBorder(titledBorder1);
        grpBox.setBounds(new Rectangle(8, 9, 388, 136));
        grpBox.setLayout(null);

        groupBox4.setBorder(BorderFactory.createEtchedBorder());
        groupBox4.setBounds(new Rectangle(2, 3, 376, 175));
        groupBox4.setLayout(null);

        groupBox3.setBorder(BorderFactory.createEtchedBorder());
        groupBox3.setBounds(new Rectangle(2, 3, 376, 175));
        groupBox3.setLayout(null);

        border4 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        titledBorder4 = new TitledBorder(border4,"Activation");
        grpASM.setBorder(titledBorder4);
        grpASM.setBounds(new Rectangle(8, 14, 362, 72));
        grpASM.setLayout(null);
        chkASM.setToolTipText("Check this option to enable Activation functionality.");
        chkASM.setMnemonic('S');
        chkASM.setText("Activation");
        chkASM.setBounds(new Rectangle(21, 13, 162, 23));
        // Toggling the checkbox enables or clears the user name and password fields through
        // chkASM_checkedChanged.
        chkASM.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                chkASM_actionPerformed(e);
            }
        });

        lblUserName.setDisplayedMnemonic('U');
        lblUserName.setText("User Name:");
        lblUserName.setBounds(new Rectangle(21, 40, 64, 16));
        txtUserName.setToolTipText("Enter user name.");
        txtUserName.setText("");
        txtUserName.setBounds(new Rectangle(99, 38, 80, 20));
        lblPwd.setDisplayedMnemonic('P');
        lblPwd.setText("Password:");
        lblPwd.setBounds(new Rectangle(195, 40, 56, 16));
        txtPwd.setToolTipText("Enter password.");
        txtPwd.setText("");
        txtPwd.setBounds(new Rectangle(260, 38, 80, 20));
        label3.setText("Request Doc :");
        label3.setBounds(new Rectangle(16, 100, 72, 16));
        txtRequestDoc.setToolTipText("Contains path of the request document.");
        txtRequestDoc.setText("");
        txtRequestDoc.setBounds(new Rectangle(106, 100, 221, 20));
        cmdEVReqDoc.setBounds(new Rectangle(69, 132, 95, 23));
        cmdEVReqDoc.setToolTipText("Edit/View request document.");
        cmdEVReqDoc.setMargin(new Insets(0, 0, 0, 0));
        cmdEVReqDoc.setMnemonic('D');
        cmdEVReqDoc.setText("Edit/View Req");
        cmdEVReqDoc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdEVReqDoc_actionPerformed(e);
            }
        });
        cmdExecute.setBounds(new Rectangle(173, 132, 104, 23));
        cmdExecute.setToolTipText("Execute request.");
        cmdExecute.setMargin(new Insets(0, 0, 0, 0));
        cmdExecute.setMnemonic('E');
        cmdExecute.setText("Execute Request");
        cmdExecute.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdExecute_actionPerformed(e);
            }
        });
        cmdViewResults.setBounds(new Rectangle(285, 132, 75, 23));
        cmdViewResults.setToolTipText("View Results.");
        cmdViewResults.setMargin(new Insets(0, 0, 0, 0));
        cmdViewResults.setMnemonic('V');
        cmdViewResults.setText("View Results");
        cmdViewResults.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdViewResults_actionPerformed(e);
            }
        });
        cmdChooseReqDoc.setBounds(new Rectangle(335, 100, 24, 23));
        cmdChooseReqDoc.setToolTipText("Choose request document.");
        cmdChooseReqDoc.setMargin(new Insets(0, 0, 0, 0));
        cmdChooseReqDoc.setText("...");
        cmdChooseReqDoc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdChooseReqDoc_actionPerformed(e);
            }
        });
        cmdDestFolder.setToolTipText("Choose destination folder.");
        cmdDestFolder.setMargin(new Insets(0, 0, 0, 0));
        cmdDestFolder.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdDestFolder_actionPerformed(e);
            }
        });
        cmdAbout.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdAbout_actionPerformed(e);
            }
        });
        cmdExit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdExit_actionPerformed(e);
            }
        });
        cmdHelp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdHelp_actionPerformed(e);
            }
        });
        cmdGMD.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdGMD_actionPerformed(e);
            }
        });
        cmdEVXMLMd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdEVXMLMd_actionPerformed(e);
            }
        });
        cmdGXML.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdGXML_actionPerformed(e);
            }
        });

        cmdEVRequest.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdEVRequest_actionPerformed(e);
            }
        });

        // Combo box action events fire on every selection change, including the automatic ones
        // caused by addItem and removeAllItems. That is why the handlers check for a null
        // selection.
        cmbRepFiles.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmbRepFiles_actionPerformed(e);
            }
        });
        cmbBOIName.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmbBOIName_actionPerformed(e);
            }
        });
        cmbMethodName.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmbMethodName_actionPerformed(e);
            }
        });
        rdbXMLSchema.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                rdbXMLSchema_actionPerformed(e);
            }
        });
        rdbDTD.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                rdbDTD_actionPerformed(e);
            }
        });
        // Two routes reset hand-picked request mode. One is a focus listener on the Execute panel;
        // the other is a tab change listener that calls tabExe_leave whenever any tab other than
        // Execute becomes selected.
        tabPanelExecute.addFocusListener(new ExecuteTabFocusListener(this));
        tabControl1.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                if (tabControl1.getSelectedComponent() != tabPanelExecute)
                    tabExe_leave(null, null);
            }
        });
        cmbRepFiles.setToolTipText("This drop down contains list of repository files from dil.properties file.");
        cmbBOIName.setToolTipText("Contains the names of business objects from selected rep file.");
        cmbMethodName.setToolTipText("Contains the names of methods available for selected BOI.");
        txtDestFolder.setToolTipText("Destination folder.");
        rdbXMLSchema.setToolTipText("Choose this option to generate XML Schema.");
        rdbXMLSchema.setMnemonic('M');
        rdbDTD.setToolTipText("Choose this option to generate DTD.");
        rdbDTD.setMnemonic('D');
        cmdGMD.setToolTipText("Click here to generate metadata.");
        cmdGMD.setMnemonic('G');
        cmdEVXMLMd.setToolTipText("Edit/View metadate documents.");
        cmdEVXMLMd.setMnemonic('E');
        cmdGXML.setToolTipText("Click here to generate request document.");
        cmdGXML.setMnemonic('R');
        cmdEVRequest.setToolTipText("Edit/View Request document.");
        cmdEVRequest.setMnemonic('V');
        cmdAbout.setToolTipText("Displays Information about the tool.");
        cmdExit.setToolTipText("Click here to Exit.");
        cmdHelp.setToolTipText("Click here to view online help.");
        lblRepFiles.setDisplayedMnemonic('P');
        lblBOIName.setDisplayedMnemonic('B');
        lblMethodName.setDisplayedMnemonic('T');
        label1.setDisplayedMnemonic('F');
        getContentPane().add(grpBox, null);
        lblRepFiles.setText("Repository Files:");
        lblRepFiles.setBounds(new Rectangle(16, 16, 80, 16));
        grpBox.add(lblRepFiles, null);
        cmbRepFiles.setBounds(new Rectangle(115, 16, 256, 21));
        grpBox.add(cmbRepFiles, null);
        lblBOIName.setText("BOI Name:");
        lblBOIName.setBounds(new Rectangle(16, 45, 56, 16));
        grpBox.add(lblBOIName, null);
        cmbBOIName.setBounds(new Rectangle(115, 43, 256, 21));
        grpBox.add(cmbBOIName, null);
        lblMethodName.setText("Method Name:");
        lblMethodName.setBounds(new Rectangle(16, 77, 80, 16));
        grpBox.add(lblMethodName, null);
        cmbMethodName.setBounds(new Rectangle(115, 71, 256, 21));
        grpBox.add(cmbMethodName, null);
        label1.setText("Destination Folder:");
        label1.setBounds(new Rectangle(16, 104, 96, 16));
        grpBox.add(label1, null);
        txtDestFolder.setText("");
        txtDestFolder.setBounds(new Rectangle(115, 99, 224, 20));
        grpBox.add(txtDestFolder, null);
        cmdDestFolder.setText("...");
        cmdDestFolder.setBounds(new Rectangle(347, 98, 24, 23));
        grpBox.add(cmdDestFolder, null);
        // Tab strip below the Common group. The Generate tab is added first, so it is the one
        // shown at start-up.
        tabControl1.setBounds(new Rectangle(6, 152, 391, 208));
        tabPanelGenerate.setLayout(null);
        tabControl1.add(tabPanelGenerate, " Generate ");
        border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        titledBorder2 = new TitledBorder(border2,"Metadata");
        groupBox1.setBorder(titledBorder2);
        groupBox1.setBounds(new Rectangle(8, 14, 362, 72));
        groupBox1.setLayout(null);
        border3 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        titledBorder3 = new TitledBorder(border3,"Request XML Document");
        groupBox2.setBorder(titledBorder3);
        groupBox2.setBounds(new Rectangle(8, 99, 361, 64));
        groupBox2.setLayout(null);
        rdbXMLSchema.setText("XML Schema");
        rdbXMLSchema.setBounds(new Rectangle(16, 16, 96, 16));
        rdbDTD.setText("DTD");
        rdbDTD.setBounds(new Rectangle(16, 40, 88, 16));
        cmdGMD.setBounds(new Rectangle(180, 25, 80, 23));
        cmdGMD.setMargin(new Insets(0, 0, 0, 0));
        cmdGMD.setText("Gen Metadata");
        cmdEVXMLMd.setBounds(new Rectangle(273, 25, 80, 23));
        cmdEVXMLMd.setMargin(new Insets(0, 0, 0, 0));
        cmdEVXMLMd.setText("Edit/View ...");
        cmdGXML.setBounds(new Rectangle(169, 24, 90, 23));
        cmdGXML.setMargin(new Insets(0, 0, 0, 0));
        cmdGXML.setText("Gen Req Doc");
        cmdEVRequest.setBounds(new Rectangle(273, 24, 80, 23));
        cmdEVRequest.setMargin(new Insets(0, 0, 0, 0));
        cmdEVRequest.setText("Edit/View ...");
        tabPanelGenerate.add(groupBox4, null);
        groupBox4.add(groupBox1, null);
        groupBox1.add(rdbXMLSchema, null);
        groupBox1.add(rdbDTD, null);
        groupBox1.add(cmdGMD, null);
        groupBox1.add(cmdEVXMLMd, null);
        groupBox4.add(groupBox2, null);
        groupBox2.add(cmdGXML, null);
        groupBox2.add(cmdEVRequest, null);
        tabPanelExecute.setLayout(null);
        tabControl1.add(tabPanelExecute, " Execute ");
        tabPanelExecute.add(groupBox3, null);
        getContentPane().add(tabControl1, null);
        cmdAbout.setBounds(new Rectangle(156, 370, 75, 23));
        cmdAbout.setMnemonic('A');
        cmdAbout.setText("About");
        getContentPane().add(cmdAbout, null);
        cmdExit.setBounds(new Rectangle(238, 370, 75, 23));
        cmdExit.setMnemonic('X');
        cmdExit.setText("Exit");
        getContentPane().add(cmdExit, null);
        cmdHelp.setBounds(new Rectangle(321, 370, 75, 23));
        cmdHelp.setMnemonic('H');
        cmdHelp.setText("Help");
        getContentPane().add(cmdHelp, null);
        // Grouping makes the radio buttons mutually exclusive, so generation sees exactly one
        // metadata type selected.
        buttonGroup1.add(rdbXMLSchema);
        buttonGroup1.add(rdbDTD);
        groupBox3.add(grpASM, null);
        grpASM.add(chkASM, null);
        grpASM.add(lblUserName, null);
        grpASM.add(txtUserName, null);
        grpASM.add(lblPwd, null);
        grpASM.add(txtPwd, null);
        groupBox3.add(label3, null);
        groupBox3.add(txtRequestDoc, null);
        groupBox3.add(cmdEVReqDoc, null);
        groupBox3.add(cmdExecute, null);
        groupBox3.add(cmdViewResults, null);
        groupBox3.add(cmdChooseReqDoc, null);
    }

    /**
     * Sets a platform look and feel and ignores any failure, so the default one is used instead.
     * Then it builds and shows the frame on the calling thread.
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        }catch(Exception e)
        {} // end try-catch
        XMLConnectorUtility utility = new XMLConnectorUtility();
        utility.show();
    }

    /**
     * Locates the help set through the frame's class loader, creates its broker and binds the help
     * key on the root pane to HELPTOPIC. Any exception propagates to the constructor, which
     * reports it.
     */
    private void createHelpSet() throws Exception {
	    ClassLoader cl = this.getClass().getClassLoader();
	    URL db = HelpSet.findHelpSet(cl, HELPSET);
	    hs = new HelpSet(cl, db);
	    hb = hs.createHelpBroker();

	    JRootPane root = this.getRootPane();
	    hb.enableHelpKey(root, HELPTOPIC, hs);
    }

    /**
     * Single place for error dialogs; every handler reports failures through it with the same
     * "Error" title.
     */
    private void popUpMessage(String messageToShow) {
        JOptionPane.showMessageDialog(this, messageToShow, "Error",  JOptionPane.ERROR_MESSAGE);
    }
    void cmdAbout_actionPerformed(ActionEvent e) {
        cmdAbout_click(null, null);
    }

    void cmdExit_actionPerformed(ActionEvent e) {
        cmdExit_click(null, null);
    }

    /**
     * Opens the help viewer at the tool's topic. Exceptions are ignored, including those from a
     * broker that was never created.
     */
    void cmdHelp_actionPerformed(ActionEvent e) {
        try {
            this.hb.setCurrentID(HELPTOPIC);
            this.hb.setDisplayed(true);
        }
        catch (Exception ex) {
        }
    }

    void cmdDestFolder_actionPerformed(ActionEvent e) {
        cmdDestFolder_click(null, null);
    }

    void cmdGMD_actionPerformed(ActionEvent e) {
        cmdGMD_click(null, null);
    }

    void cmdEVXMLMd_actionPerformed(ActionEvent e) {
        cmdEVXMLMd_click(null, null);
    }

    void cmdGXML_actionPerformed(ActionEvent e) {
        cmdGXML_click(null, null);
    }

    void cmdEVRequest_actionPerformed(ActionEvent e) {
        cmdEVRequest_click(null, null);
    }

    void cmdChooseReqDoc_actionPerformed(ActionEvent e) {
        cmdChooseReqDoc_click(null, null);
    }

    void cmdEVReqDoc_actionPerformed(ActionEvent e) {
        cmdEVReqDoc_click(null, null);
    }

    void cmdExecute_actionPerformed(ActionEvent e) {
        cmdExecute_click(null, null);
    }

    void cmdViewResults_actionPerformed(ActionEvent e) {
        cmdViewResults_click(null, null);
    }

    /**
     * Like the other *_actionPerformed methods, this drops the Swing event and calls the handler
     * with null sender and event, which the handlers never read.
     */
    void cmbRepFiles_actionPerformed(ActionEvent e) {
        cmbRepFiles_selectedIndexChanged(null, null);
    }

    void cmbBOIName_actionPerformed(ActionEvent e) {
        cmbBOIName_selectedIndexChanged(null, null);
    }

    void cmbMethodName_actionPerformed(ActionEvent e) {
        cmbMethodName_selectedIndexChanged(null, null);
    }

    void chkASM_actionPerformed(ActionEvent e) {
        chkASM_checkedChanged(null, null);
    }

    void rdbXMLSchema_actionPerformed(ActionEvent e) {
        rdbXMLSchema_checkedChanged(null, null);
    }

    void rdbDTD_actionPerformed(ActionEvent e) {
        rdbDTD_checkedChanged(null, null);
    }

    /**
     * Handler for focus leaving the Execute panel; it routes to tabExe_leave, as the tab change
     * listener does.
     */
    void tabPanelExecute_focusLost(FocusEvent e) {
        tabExe_leave(null, null);
    }

    /**
     * Sets the start state: repositories loaded, credential fields disabled and greyed until
     * Activation is checked, XML Schema chosen, and View Results disabled until an execution
     * succeeds.
     */
    private void initializeUI() {
        loadRepFiles();
        txtUserName.setEnabled(false);
        txtUserName.setBackground(java.awt.SystemColor.control);
        txtPwd.setEnabled(false);
        txtPwd.setBackground(java.awt.SystemColor.control);
        rdbXMLSchema.setSelected(true);
        cmdViewResults.setEnabled(false);
    }

    /**
     * Fills the repository combo box with trimmed names from the connector properties. A null or
     * empty list leaves it empty. A FileException or any other failure is shown in a dialog rather
     * than stopping start-up.
     */
    private void loadRepFiles() {

        try {
            String fileName = null;

            String[] aRepFiles = XMLConnectorProperty.getXMLConnectorProperty().getRepositoryNames();
            if(aRepFiles != null && aRepFiles.length > 0) {
                for(int i = 0; i < aRepFiles.length; i++)
                    cmbRepFiles.addItem(aRepFiles[i].trim());
            }
        }
        catch (FileException fileEx) {
            popUpMessage("File Not found: " + fileEx.toString());
        }
        catch (Exception fileEx) {
            popUpMessage(fileEx.toString());
        }

    }

    /**
     * Opens the selected repository and lists its business objects alphabetically, ignoring case.
     * Everything downstream is cleared first, so objects, methods and Execute fields from the
     * previous repository are removed. Failures while opening or reading are reported as a corrupt
     * repository file.
     */
    private void cmbRepFiles_selectedIndexChanged(Object objSender, Event objEvent) {
        if (cmbRepFiles.getSelectedItem() == null)
            return;
        try {
           String repFile = cmbRepFiles.getSelectedItem().toString();
           // Clearing the object list here fires its own selection events; the null check in
           // cmbBOIName_selectedIndexChanged turns those into no-ops.
           clearAllData();
           // The name is resolved as a resource on the system class path, so it must be a path
           // relative to it. A null URL means it was not found there.
           URL fileUrl = ClassLoader.getSystemResource(cmbRepFiles.getSelectedItem().toString());
           if(fileUrl != null) {
                m_repObj = Domain.open(fileUrl);
                String[] arrayBOI = m_repObj.getBoiNames();
                // For an empty object array the range is 0 to -1, and sort returns at once.
                sort(arrayBOI, 0, arrayBOI.length-1);
                // Adding the first object selects it, which triggers
                // cmbBOIName_selectedIndexChanged and fills the method list.
                cmbBOIName.removeAllItems();
                for(int i=0; i < arrayBOI.length; i++)
                    cmbBOIName.addItem(arrayBOI[i]);
           }
           else
                popUpMessage("The repository file, " + repFile + " not found in the classpath");
        }
        catch (Exception xmlex) {
            popUpMessage("Corrupt Repository File: " + xmlex.getMessage());
        }
    }

    /**
     * Empties the object and method lists and resets the Execute tab fields.
     */
    private void clearAllData() {
        cmbBOIName.removeAllItems();
        cmbMethodName.removeAllItems();
        clearAllTextFields();
    }

    /**
     * Loads the manager metadata for the chosen object's manager class, then asks the client for
     * the object's method names and lists them sorted. A manager class that cannot be loaded stops
     * the handler before any methods are listed. A null descriptor skips the metadata step. A null
     * method list is reported using the text the client wrote into bufErr.
     */
    private void cmbBOIName_selectedIndexChanged(Object objSender, Event objEvent) {

       if (cmbBOIName.getSelectedItem() == null)
            return;
       cmbMethodName.removeAllItems();
       clearAllTextFields();
       // m_repObj is set before the object list is filled, so it is present whenever this runs
       // with a selection.
       IBoiDescriptor boi = m_repObj.getBoi(cmbBOIName.getSelectedItem().toString());
       if (boi != null) {
           String className = boi.getManagerClass();
           try {
                // The result is stored in m_managerMd. A failure returns early, leaving the method
                // list empty.
                m_managerMd = MetadataUtil.getManagerMetadata(className);
           }
           catch(Exception ex) {
                popUpMessage("Manager class not found in classpath: " + ex.toString());
                return;
           }
       }

       StringBuffer bufErr = new StringBuffer();
       ClientXMLC xmlc = new ClientXMLC();
       String[] methodList = xmlc.getMethodList(cmbBOIName.getSelectedItem().toString(), bufErr);
       if (methodList != null) {
            sort(methodList, 0, methodList.length - 1);
            cmbMethodName.removeAllItems();
            for (int i=0; i < methodList.length; i++) {
                cmbMethodName.addItem(methodList[i]);
            }
       }
       else
            popUpMessage("Error while retrieving the list of Methods: " + bufErr.toString());

    }
    /**
     * Recursive in-place quicksort of values[p..r], case-insensitive through compareStrings. The
     * middle element is the pivot and is parked at r during partitioning. Ranges of one element
     * return at once, and ranges of two are swapped directly. Example: [c, a, b] takes pivot a and
     * becomes [c, b, a]; the right scan stops at index 0, c moves to index 2 and a to 0, and
     * sorting the right part then gives [a, b, c]. Null elements throw from compareStrings.
     */
    private void sort(String[] values, int p, int r) {

        int i = p, j = r;
        if (i >= j)
            return;

        if (i == j-1) {
            if (compareStrings(values[i],values[j]) > 0) {
                String tmp = values[i];
                values[i] = values[j];
                values[j] = tmp;
            }
            return;
        }

        // Moving the pivot to the end keeps it out of the scans, so the final swap can place it
        // between the two partitions.
        String pivot = values[(i+j)/2];
        values[(i+j)/2] = values[j];
        values[j] = pivot;

        // The left scan stops at an element greater than the pivot and the right scan at one
        // smaller. Out-of-place pairs are swapped until the indexes meet.
        while (i < j) {
            while(compareStrings(values[i],pivot) <= 0 && i < j)
                i++;
            while(compareStrings(pivot,values[j]) <= 0 && i < j)
                j--;

            if (i < j) {
                String tmp = values[i];
                values[i] = values[j];
                values[j] = tmp;
            }
        }

        // When the loop ends, i equals j. The element at the meeting point moves to r and the
        // pivot takes its place, and both recursive calls exclude it.
        values[r] = values[j];
        values[j] = pivot;

        sort(values, p, i-1);
        sort(values, j+1, r);

    }

    /**
     * Orders strings by their lower-case forms, so "apple", "Banana" and "cherry" sort in that
     * order rather than with capitals first.
     */
    private int compareStrings(String str1, String str2) {
        String s1 = str1.toLowerCase();
        String s2 = str2.toLowerCase();
        return s1.compareTo(s2);
    }

    /**
     * A new method makes the current request path and results stale, so the Execute fields are
     * reset.
     */
    private void cmbMethodName_selectedIndexChanged(Object objSender, Event objEvent) {
        clearAllTextFields();
    }

    /**
     * Disposes the frame and then ends the whole JVM, along with any other windows.
     */
    private void cmdExit_click(Object objSender, Event objEvent) {
        this.dispose();
        System.exit(0);
    }

    /**
     * Checked: both credential fields become editable with a window background. Unchecked: they
     * are disabled, greyed and their text emptied.
     */
    private void chkASM_checkedChanged(Object objSender, Event objEvent) {
        if(chkASM.isSelected()) {
            txtUserName.setEnabled(true);
            txtUserName.setBackground(java.awt.SystemColor.window);
            txtPwd.setEnabled(true);
            txtPwd.setBackground(java.awt.SystemColor.window);
        }
        else {
            txtUserName.setEnabled(false);
            txtUserName.setBackground(java.awt.SystemColor.control);
            txtUserName.setText("");
            txtPwd.setEnabled(false);
            txtPwd.setBackground(java.awt.SystemColor.control);
            txtPwd.setText("");
        }
    }

    /**
     * Opens a directory chooser starting at the current destination text. Only an approved choice
     * replaces it, stored as an absolute path.
     */
    private void cmdDestFolder_click(Object objSender, Event objEvent) {
        JFileChooser fc = new JFileChooser(txtDestFolder.getText());
    	fc.setFileSelectionMode(javax.swing.JFileChooser.DIRECTORIES_ONLY);
    	fc.setMultiSelectionEnabled(false);
    	fc.setDialogTitle("Select Destination Folder");
    	int option = fc.showDialog(this, "Select");
    	if(option == JFileChooser.APPROVE_OPTION) {
    	    txtDestFolder.setText(fc.getSelectedFile().getAbsolutePath());
    	}
    }

    private void cmdGMD_click(Object objSender, Event objEvent) {
        generateMetaData();
    }

    /**
     * Requires all mandatory fields, creates the destination folder if needed, and asks the client
     * to write a schema or a DTD for the selected object and method, depending on the radio
     * choice. A false status only shows a dialog pointing to the error file. The wait cursor is
     * set before the work and restored at the end.
     */
    private void generateMetaData() {
        boolean bStatus = false;
	    StringBuffer errStr = new StringBuffer();

	    if(! checkForMandatoryFields())
	        return;
	    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

       // Creates the destination and any missing parent folders before the client writes into it.
       File tempFolder = new File(txtDestFolder.getText());
	    if(! tempFolder.exists())
	        tempFolder.mkdirs();

       ClientXMLC xmlc = new ClientXMLC();
       if(rdbXMLSchema.isSelected()) {
	        bStatus = xmlc.genSchema((String)cmbBOIName.getSelectedItem(), (String)cmbMethodName.getSelectedItem(), txtDestFolder.getText(), false, errStr);
	        if(! bStatus)
            	popUpMessage("Error encountered while generating metadata document, please check the error file.");
       }
       else if(rdbDTD.isSelected()) {
	        bStatus = xmlc.genDTD((String)cmbBOIName.getSelectedItem(), (String)cmbMethodName.getSelectedItem(), txtDestFolder.getText());
	        if(! bStatus)
            	popUpMessage("Error encountered while generating metadata document, please check the error file.");
       }

       setCursor(Cursor.getDefaultCursor());
    }

    /**
     * Builds a request document from metadata and saves it as Input/Request_<object>_<method>.xml
     * under the destination folder. It returns true only after the file is written and its path is
     * copied into the Execute tab. With DTD chosen, the metadata comes from a genSchema call that
     * fills an in-memory buffer. With XML Schema chosen, it is read from the schema file that Gen
     * Metadata wrote, so that step must come first. Any exception is shown and yields false.
     */
    private boolean generateRequestXML() {
        try {
	        if(! checkForMandatoryFields())
	            return false;
            ClientXMLC xmlc = new ClientXMLC();
            GenerateXML genXML = new GenerateXML();
            StringBuffer xml_dtd = null;
            StringBuffer errStr = new StringBuffer();
            StringBuffer schema = new StringBuffer();

            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

	        // DTD mode reads no metadata file: genSchema is called with true and the schema
	        // buffer, and that buffer becomes the input to generateXML.
	        if(rdbDTD.isSelected()) {
	            xmlc.genSchema((String)cmbBOIName.getSelectedItem(), (String)cmbMethodName.getSelectedItem(), txtDestFolder.getText(), true, schema);
	            xml_dtd = schema;
	        }
	        else if(rdbXMLSchema.isSelected()) {
	            // Example: destination C:\out, object Order and method create read
	            // C:\out\Metadata\Request_Order_create.xsd. A null result means that file could
	            // not be read.
	            xml_dtd = FileIO.readData(txtDestFolder.getText() + File.separator + METADATA_FOLDER + File.separator + REQUEST + UNDERSCORE + cmbBOIName.getSelectedItem() + UNDERSCORE + cmbMethodName.getSelectedItem() + ".xsd");
	            if(xml_dtd == null) {
            	    popUpMessage("Metadata file not created. First create Metadata file.");
            	    setCursor(Cursor.getDefaultCursor());
		            return false;
	            }
	        }
	        else {
            	popUpMessage("Please select either XML Schema or DTD ");
            	setCursor(Cursor.getDefaultCursor());
	            return false;
	        }

	        // generateXML puts its output into errStr, and that buffer is what gets saved as the
	        // request file below.
	        genXML.generateXML(xml_dtd, errStr, cmbBOIName.getSelectedItem().toString(), cmbMethodName.getSelectedItem().toString());
            String fileLocation = "";
            // Avoids a doubled separator: both C:\out\ and C:\out give C:\out\Input.
            if(txtDestFolder.getText().endsWith(File.separator))
                fileLocation = txtDestFolder.getText() + INPUT_FOLDER;
            else
                fileLocation = txtDestFolder.getText() + File.separator + INPUT_FOLDER;
    	    File tempFolder = new File(fileLocation);
    	    if(! tempFolder.exists())
    	        tempFolder.mkdirs();

    	    // Full request path, for example C:\out\Input\Request_Order_create.xml. It becomes the
    	    // text of txtRequestDoc.
    	    String fileName = fileLocation + File.separator + REQUEST + UNDERSCORE + cmbBOIName.getSelectedItem() + UNDERSCORE + cmbMethodName.getSelectedItem() + ".xml";
	        FileIO.writeData(fileName, errStr, true);
	        txtRequestDoc.setText(fileName);

	        setCursor(Cursor.getDefaultCursor());
	        return true;

        }
        catch(Exception ex) {
    	    popUpMessage(ex.toString());
    	    setCursor(Cursor.getDefaultCursor());
            return false;
        }
    }

    /**
     * Sends the request document through the connector's request processor and saves the response
     * and exception texts as files. In normal mode the mandatory fields must be filled, and
     * outputs go to the destination's Output folder. In hand-picked mode, output names are derived
     * from the request file and the files go to an Output folder beside it. View Results is
     * enabled only after a full run; an exception is reported and leaves it unchanged.
     */
    private void cmdExecute_click(Object objSender, Event objEvent) {
        try {
            if(! m_OtherFileSelected) {
	            if(! checkForMandatoryFields())
	                return;
	        }
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            IRequestProcessor processor = XMLConnectorFactory.getProcessor();
            IUserSession userSession = null;
            StringBuffer szResponse = new StringBuffer("");
            StringBuffer szException = new StringBuffer("");

            if(chkASM.isSelected()) {
                BoiToolkit toolkit = BoiToolkit.getDefaultToolkit();
                IUserInfo userInfo = toolkit.createUserInfo();
                // With Activation checked, a blank user name stops the run before any session is
                // created.
                if(txtUserName.getText().trim().equals("")) {
                    popUpMessage("If ASM is selected, User Name can not be blank");
                    setCursor(Cursor.getDefaultCursor());
                    return;
                }
                // The password is read as a char array and turned into a String only to set it on
                // the user info.
                char[] arrPswd = txtPwd.getPassword();
                userInfo.setPassword(new String(arrPswd));
                userInfo.setUsername(txtUserName.getText().trim());
                userSession = toolkit.createUserSession(userInfo);
            }

            // A null read means the file could not be read, and the processor is closed before
            // returning.
            StringBuffer inputXML = FileIO.readData(txtRequestDoc.getText().trim());
            if(inputXML == null) {
                popUpMessage("Please select valid input request file.");
                processor.close();
                setCursor(Cursor.getDefaultCursor());
                return;
            }

            // Suffix such as _Order_create, used only for the output names in normal mode.
            String unQualifiedFileName = UNDERSCORE + cmbBOIName.getSelectedItem() + UNDERSCORE + cmbMethodName.getSelectedItem();
            // The processor fills the response and exception buffers, and both are then passed to
            // writeData.
            processor.execute(userSession, inputXML.toString(), szResponse, szException);
            if(! m_OtherFileSelected) {
                String fileLocation = "";
                if(txtDestFolder.getText().trim().endsWith(File.separator))
                    fileLocation = txtDestFolder.getText() + OUTPUT_FOLDER;
                else
                    fileLocation = txtDestFolder.getText() + File.separator + OUTPUT_FOLDER;
        	    File tempFolder = new File(fileLocation);
        	    if(! tempFolder.exists())
        	        tempFolder.mkdirs();

                // Example: C:\out\Output\Response_Order_create.xml and
                // C:\out\Output\Error_Order_create.xml.
                String responseFileName = fileLocation + File.separator + RESPONSE + unQualifiedFileName + XML_EXT;
                FileIO.writeData(responseFileName, szResponse, false);
                String errorFileName = fileLocation + File.separator + ERROR + unQualifiedFileName + XML_EXT;
                FileIO.writeData(errorFileName, szException, false);
            }
            else { //other option selected
                String inputRequestFileName = txtRequestDoc.getText();
                // Start of the request file's folder path. A path with no separator gives -1;
                // substring then throws, and the run ends in the error dialog.
                int index = inputRequestFileName.lastIndexOf(File.separator);
                String inputRequestFolder = inputRequestFileName.substring(0, index);
                String fileLocation = inputRequestFolder + File.separator + OUTPUT_FOLDER;
        	    File tempFolder = new File(fileLocation);
        	    if(! tempFolder.exists()) {
        	        tempFolder.mkdirs();
        	    }

        	    String responseFileName = "";
        	    String errorFileName = "";
        	    String newFileName = "";
        	    String requestFileName = txtRequestDoc.getText().substring(index+1, txtRequestDoc.getText().length());
        	    // Drops the last four characters, on the basis that the name ends with .xml, which
        	    // the request chooser appends when it is missing.
        	    requestFileName = requestFileName.substring(0, requestFileName.length() - 4);
        	    // Naming examples: Request_Order_create gives Response_Order_create.xml and
        	    // Error_Order_create.xml. OrderRequest gives OrderResponse.xml and OrderError.xml.
        	    // Any other name, such as order, gives orderResponse.xml and orderError.xml.
        	    if(requestFileName.startsWith(REQUEST)) {
                    int start = REQUEST.length();
                    int end = requestFileName.length();
                    String middleString = requestFileName.substring(start, end);
                    responseFileName = RESPONSE + middleString + XML_EXT;
                    errorFileName = ERROR + middleString + XML_EXT;
        	    }
        	    else if(requestFileName.endsWith(REQUEST)) {
                    int end = requestFileName.length() - REQUEST.length();
                    String middleString = requestFileName.substring(0, end);
                    responseFileName = middleString + RESPONSE + XML_EXT;
                    errorFileName = middleString + ERROR + XML_EXT;
        	    }
        	    else {
                    String middleString = requestFileName;
                    responseFileName = middleString + RESPONSE + XML_EXT;
                    errorFileName = middleString + ERROR + XML_EXT;
        	    }

        	    responseFileName = fileLocation + File.separator + responseFileName;
                FileIO.writeData(responseFileName, szResponse, false);
                errorFileName = fileLocation + File.separator + errorFileName;
                FileIO.writeData(errorFileName, szException, false);

            }

            // Reached only after both files are written. The flag stays set, so further runs keep
            // using the hand-picked file until the tab is left.
            processor.close();
            setCursor(Cursor.getDefaultCursor());
            cmdViewResults.setEnabled(true);
            return;
        }
        catch(Exception ex) {
            popUpMessage("Error during execution: " + ex.toString());
            setCursor(Cursor.getDefaultCursor());
        }
    }

    /**
     * Lets the user pick a file from the destination's Metadata folder and opens it with an
     * external editor command. The added filter matches the current radio choice, showing .dtd or
     * .xsd files alongside .xml, and the chooser's default filter stays available.
     */
    private void cmdEVXMLMd_click(Object objSender, Event objEvent) {
        try {
            if(txtDestFolder.getText().trim().equals("")) {
                popUpMessage("Please enter destination folder");
                return;
            }

            String fileLocation = "";
            if(txtDestFolder.getText().endsWith(File.separator))
                fileLocation = txtDestFolder.getText() + METADATA_FOLDER;
            else
                fileLocation = txtDestFolder.getText() + File.separator + METADATA_FOLDER;

            JFileChooser fileChooser = new JFileChooser(fileLocation);

            // Filter by the selected metadata type
            if(rdbDTD.isSelected())
                fileChooser.addChoosableFileFilter(DTD_FILTER);
            else if(rdbXMLSchema.isSelected())
                fileChooser.addChoosableFileFilter(XSD_FILTER);

            fileChooser.setMultiSelectionEnabled(false);
            int rtnValue = fileChooser.showDialog(this, "Select file");

            // Show it.
            if (rtnValue == JFileChooser.APPROVE_OPTION) {
                String fileToOpen = fileChooser.getSelectedFile().getAbsolutePath();
                Runtime.getRuntime().exec("Notepad " + fileToOpen);
    		}
        }
        catch(Exception ex) {
            popUpMessage("Error opening File");
        }

    }


    /**
     * Shows the about window owned by this frame.
     */
    private void cmdAbout_click(Object objSender, Event objEvent) {
        XMLCUtilityAbout about = new XMLCUtilityAbout(this);
        about.show();
    }
    /**
     * Checks the selections and the destination in order and reports only the first missing one.
     * The destination counts as missing when it is blank after trimming.
     */
    private boolean checkForMandatoryFields() {
   	    if(cmbRepFiles.getSelectedItem() == null) {
            popUpMessage("Please select the Repository file Name.");
            return false;
    	}
	    if(cmbBOIName.getSelectedItem() == null) {
            popUpMessage("Please select the BOI Name.");
            return false;
    	}
    	if(cmbMethodName.getSelectedItem() == null) {
            popUpMessage("Please select the Method Name.");
            return false;
    	}
    	if(txtDestFolder.getText().trim().equals("")) {
            popUpMessage("Please choose the destination folder.");
            return false;
    	}

	    return true;

    }

    /**
     * Resets Execute tab state tied to the current selection, including disabling View Results
     * until the next execution.
     */
    private void clearAllTextFields() {
        chkASM.setSelected(false);
        txtUserName.setText("");
        txtPwd.setText("");
        txtRequestDoc.setText("");
        cmdViewResults.setEnabled(false);
    }

    /**
     * After a successful generation, switches to the Execute tab so the new request can be run
     * straight away.
     */
    private void cmdGXML_click(Object objSender, Event objEvent) {
        if (generateRequestXML())
            tabControl1.setSelectedComponent(tabPanelExecute);
    }

    /**
     * Lets the user run any request file. The Common controls are disabled before the dialog and
     * stay disabled on approval. Cancelling re-enables them. An approved file without a .xml
     * ending gets one appended: C:\req\order becomes C:\req\order.xml.
     */
    private void cmdChooseReqDoc_click(Object objSender, Event objEvent) {
        int index = 0;
        enableDisableCommonData(false);
        JFileChooser fileChooser = new JFileChooser(txtDestFolder.getText());

        // Choose only file, not directories
        fileChooser.addChoosableFileFilter(XML_FILTER);
        fileChooser.setMultiSelectionEnabled(false);
        int rtnValue = fileChooser.showDialog(this, "Select request file");

        // Show it.
        if (rtnValue == JFileChooser.APPROVE_OPTION) {
            String fileToOpen = fileChooser.getSelectedFile().getAbsolutePath();
            if(! fileToOpen.endsWith(XML_EXT))
                fileToOpen = fileToOpen + "." + XMLFilter.XML;
            txtRequestDoc.setText(fileToOpen);
            m_OtherFileSelected = true;
        }
        else if(rtnValue == JFileChooser.CANCEL_OPTION) {
            enableDisableCommonData(true);
        }
    }

    /**
     * Enables or disables the repository, object, method and destination controls together; the
     * Execute tab's own fields are left alone.
     */
    private void enableDisableCommonData(boolean bState) {
        cmbRepFiles.setEnabled(bState);
        cmbBOIName.setEnabled(bState);
        cmbMethodName.setEnabled(bState);
        txtDestFolder.setEnabled(bState);
        cmdDestFolder.setEnabled(bState);
    }

    /**
     * Opens the current request document with an external editor command, or asks for one when the
     * path is blank.
     */
    private void cmdEVReqDoc_click(Object objSender, Event objEvent) {
        try {
            if(! txtRequestDoc.getText().trim().equals(""))
                Runtime.getRuntime().exec("Notepad " + txtRequestDoc.getText());
            else
                popUpMessage("Please select a Request document");
        }
        catch(Exception ex) {
            popUpMessage(ex.toString());
        }

    }

    /**
     * Opens a chooser on the Output folder where cmdExecute_click wrote results, resolving it the
     * same way as that method does for both modes. The chosen file is opened with an external
     * editor command, and a name without .xml gets it appended, as in the request chooser.
     */
    private void cmdViewResults_click(Object objSender, Event objEvent) {
        try {
            String fileLocation = "";
            if(! m_OtherFileSelected) {
                if(txtDestFolder.getText().endsWith(File.separator))
                    fileLocation = txtDestFolder.getText() + OUTPUT_FOLDER;
                else
                    fileLocation = txtDestFolder.getText() + File.separator + OUTPUT_FOLDER;
            }
            else { //other option selected
                String inputRequestFileName = txtRequestDoc.getText();
                int index = inputRequestFileName.lastIndexOf(File.separator);
                String inputRequestFolder = inputRequestFileName.substring(0, index);
                fileLocation = inputRequestFolder + File.separator + OUTPUT_FOLDER;
            }

            JFileChooser fileChooser = new JFileChooser(fileLocation);

            // Choose only file, not directories
            fileChooser.addChoosableFileFilter(XML_FILTER);
            fileChooser.setMultiSelectionEnabled(false);
            int rtnValue = fileChooser.showDialog(this, "Select file");

            // Show it.
            if (rtnValue == JFileChooser.APPROVE_OPTION) {
                String fileToOpen = fileChooser.getSelectedFile().getAbsolutePath();
                if(! fileToOpen.endsWith(XML_EXT))
                    fileToOpen = fileToOpen + "." + XMLFilter.XML;
                Runtime.getRuntime().exec("Notepad " + fileToOpen);
    		}
        }
        catch(Exception ex) {
            popUpMessage("Error opening File");
        }

    }

    /**
     * Switching the metadata type makes the current request and results stale, so the Execute
     * fields are reset. The check ignores events where this button ends up unselected.
     */
    private void rdbXMLSchema_checkedChanged(Object objSender, Event objEvent) {
        if(rdbXMLSchema.isSelected())
            clearAllTextFields();
    }

    private void rdbDTD_checkedChanged(Object objSender, Event objEvent) {
        if(rdbDTD.isSelected())
            clearAllTextFields();
    }

    /**
     * Returns to normal mode: the Common controls are enabled and the hand-picked flag is cleared.
     * The next execution therefore checks the mandatory fields and writes under the destination
     * again.
     */
    private void tabExe_leave(Object objSender, Event objEvent) {
        enableDisableCommonData(true);
        m_OtherFileSelected = false;
    }

    /**
     * Opens a chooser in the folder of the current request document so a request there can be
     * viewed or edited. A blank path is refused first.
     */
    private void cmdEVRequest_click(Object objSender, Event objEvent) {
        try {
            if(txtRequestDoc.getText().trim().equals("")) {
                popUpMessage("Please generate request document first, or select existing one");
                return;
            }

            int index = txtRequestDoc.getText().lastIndexOf(File.separator);
            String inputRequestFolder = txtRequestDoc.getText().substring(0, index);
            String fileLocation = inputRequestFolder;
            JFileChooser fileChooser = new JFileChooser(fileLocation);

            // Choose only file, not directories
            fileChooser.addChoosableFileFilter(XML_FILTER);
            fileChooser.setMultiSelectionEnabled(false);
            int rtnValue = fileChooser.showDialog(this, "Select request file");

            // Show it.
            if (rtnValue == JFileChooser.APPROVE_OPTION) {
                String fileToOpen = fileChooser.getSelectedFile().getAbsolutePath();
                if(! fileToOpen.endsWith(XML_EXT))
                    fileToOpen = fileToOpen + "." + XMLFilter.XML;
                Runtime.getRuntime().exec("Notepad " + fileToOpen);
    		}
        }
        catch(Exception ex) {
            popUpMessage("Error opening File");
        }

    }

    //Inner Class
    private static class XSDFilter extends FileFilter {

        private final XMLConnectorUtility utility;

        private XSDFilter(XMLConnectorUtility utility) {
            this.utility = utility;
        }

        /**
         * Accepts directories so the user can navigate, plus files whose extension is xsd or xml
         * in any case. Files without a usable extension are rejected.
         */
        public boolean accept(File f) {
            if (f.isDirectory()) {
                return true;
            }

            String extension = getExtension(f);
            if (extension != null) {
                if (extension.equals("xsd") ||
                    extension.equals("xml")) {
                        return true;
                }
                else {
                    return false;
                }
            }

            return false;
        }

        /**
         * Returns the lower-cased text after the last dot, or null when the dot is missing, first
         * or last. For example, report.XSD gives xsd, while .xsd and report. both give null.
         */
        public String getExtension(File f) {
            String ext = null;
            String s = f.getName();
            int i = s.lastIndexOf('.');

            if (i > 0 &&  i < s.length() - 1) {
                ext = s.substring(i+1).toLowerCase();
            }
            return ext;
        }

        /**
         * Label shown in the chooser's filter list; the three filters use the same text.
         */
        public String getDescription() {
            return "Configuration Storage XML Files";
        }
    }

    private static class DTDFilter extends FileFilter {

        private final XMLConnectorUtility utility;

        private DTDFilter(XMLConnectorUtility utility) {
            this.utility = utility;
        }

        /**
         * Same rules as the schema filter, but for dtd and xml files.
         */
        public boolean accept(File f) {
            if (f.isDirectory()) {
                return true;
            }

            String extension = getExtension(f);
            if (extension != null) {
                if (extension.equals("dtd") ||
                    extension.equals("xml")) {
                        return true;
                }
                else {
                    return false;
                }
            }

            return false;
        }

        public String getExtension(File f) {
            String ext = null;
            String s = f.getName();
            int i = s.lastIndexOf('.');

            if (i > 0 &&  i < s.length() - 1) {
                ext = s.substring(i+1).toLowerCase();
            }
            return ext;
        }

        public String getDescription() {
            return "Configuration Storage XML Files";
        }
    }

    private static class XMLFilter extends FileFilter {

        // allowed extensions
        public static final String XML = "xml";

        private final XMLConnectorUtility utility;

        private XMLFilter(XMLConnectorUtility utility) {
            this.utility = utility;
        }

        /**
         * Accepts directories and files whose lower-cased extension equals XML. The same constant
         * supplies the suffix appended to chosen file names.
         */
        public boolean accept(File f) {
            if (f.isDirectory()) {
                return true;
            }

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

        /**
         * Same extension rule as the other filters: order.Xml gives xml.
         */
        public String getExtension(File f) {
            String ext = null;
            String s = f.getName();
            int i = s.lastIndexOf('.');

            if (i > 0 &&  i < s.length() - 1) {
                ext = s.substring(i+1).toLowerCase();
            }
            return ext;
        }

        public String getDescription() {
            return "Configuration Storage XML Files";
        }
    }

}
