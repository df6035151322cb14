/*
 * Shows a Swing window with two tabs: one builds test input XML files for a list of methods, the
 * other runs a chosen input file and opens its result. Method names come either from a manager
 * class name typed by the user or from a repository file and BOI name picked in combo boxes. Each
 * path asks a new CommandProcessor for names and fills the method combo with "ALL", the returned
 * names, then "synchronize". Generating writes files and copies their path into the execute tab,
 * and Execute stores the result path that View Result opens. Field values are read from a
 * serialized history file at startup and written back by the Close button.
 */
package com.calravio.ow.test.boi;

import com.garrarix.b3.legacydirectory.DirectoryToolkit;
import com.garrarix.ow.test.CommandProcessor;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

public class TestTool extends JFrame{

    /**
     * Looked up with getResource relative to this class's package, so the icon file must sit
     * beside the class on the classpath.
     */
    private final static String sImageIcon = "icon.gif";
    /**
     * The Help handler looks for this file in a docs folder one level above the working directory.
     */
    public  final static String CHM_FILE = "BOI_Test_Tool.chm";
    
    /**
     * Path returned by the last successful Execute run. View Result does nothing while it is null
     * or empty.
     */
    private String m_lastGeneratedResult = null; 
    
    /**
     * Static and set by the constructor, so loadUI and saveUI work only after a TestTool has been
     * built.
     */
    private static String s_cfgFile = null;
    /**
     * loadUI creates this directory so that saveUI can later open the history file inside it for
     * writing.
     */
    private static String s_cfgDir = null;

    /**
     * Starts true and is cleared by the constructor when os.name does not begin with "Windows".
     * The two open-file handlers start a shell command only while it is true, and otherwise show a
     * message.
     */
    private static boolean m_bIsWindows = true;
    /**
     * BOI names of the selected repository file. It is enabled only in repository mode, and every
     * item event on it reloads the method combo.
     */
    private javax.swing.JComboBox BOINameCombo;

    private javax.swing.JLabel BOINameLabel;

    /**
     * After a load it holds "ALL" at index 0, then the method names, then "synchronize". Generate
     * reads its selection and, for "ALL", walks every item.
     */
    private javax.swing.JComboBox ComboBoxBOIMethod;

    /**
     * Filled from DirectoryToolkit at startup. Its selection is passed as the last argument of
     * every generate call and is saved as the second history entry.
     */
    private javax.swing.JComboBox ComboBoxBusComponents;

    private javax.swing.JButton GenerateButton;

    /**
     * Holds one path or several paths joined with ';' by the browse button, and the view handler
     * splits on the same character. Execute passes the whole text unchanged.
     */
    private javax.swing.JTextField InputFileTextField;

    private javax.swing.JButton ManagerClassFindButton;

    private javax.swing.JLabel ManagerNameLabel;

    /**
     * Manager class name. Load rewrites slashes and backslashes in it to dots, and Generate trims
     * it to a prefix for the output file names.
     */
    private javax.swing.JTextField ManagerNameText;

    /**
     * Repository files returned by CommandProcessor. It is enabled only while the repository radio
     * button is selected.
     */
    private javax.swing.JComboBox RepfileCombo;

    private javax.swing.JLabel RepfileLabel;

    private javax.swing.JTabbedPane TabbedMainPane;

    /**
     * Output directory for generated input files on the Generate tab. It is saved as the third
     * history entry.
     */
    private javax.swing.JTextField TestInputOutputDirectory;

    /**
     * Output folder passed to Execute. Every successful Generate overwrites it with the Generate
     * output directory.
     */
    private javax.swing.JTextField TestOutputOutputTextField;

    /**
     * Starts disabled. Execute disables it before each run and enables it again only when the run
     * returns without an exception.
     */
    private javax.swing.JButton ViewResultsButton;

    private javax.swing.JPanel bottomPanel;

    private javax.swing.JPanel buttonPanel;

    private javax.swing.JPanel executePanel;

    private javax.swing.JPanel functionalPanel;

    private javax.swing.JPanel generatePanel;

    private javax.swing.JButton jButton10;

    private javax.swing.JButton jButton11;

    private javax.swing.JButton jButton3;

    private javax.swing.JButton jButton4;

    private javax.swing.JButton jButton5;

    private javax.swing.JButton jButton6;

    private javax.swing.JButton jButton7;

    private javax.swing.JButton jButton9;

    private javax.swing.JLabel jLabel10;

    private javax.swing.JLabel jLabel5;

    private javax.swing.JLabel jLabel7;

    private javax.swing.JLabel jLabel8;

    private javax.swing.JLabel jLabel9;

    private javax.swing.JPanel jPanel1;

    private javax.swing.JPanel jPanel10;

    private javax.swing.JPanel jPanel11;

    private javax.swing.JPanel jPanel12;

    private javax.swing.JPanel jPanel13;

    private javax.swing.JPanel jPanel14;

    private javax.swing.JPanel jPanel15;

    private javax.swing.JPanel jPanel16;

    private javax.swing.JPanel jPanel17;

    private javax.swing.JPanel jPanel18;

    private javax.swing.JPanel jPanel2;

    private javax.swing.JPanel jPanel5;

    private javax.swing.JPanel jPanel6;

    private javax.swing.JPanel jPanel7;

    /**
     * Manager mode, selected by default. It has no listener of its own: switching to it deselects
     * jRadioButton2, and that deselection runs jRadioButton2's handler.
     */
    private javax.swing.JRadioButton jRadioButton1;

    /**
     * Repository mode. Its item listener fires on both selection and deselection, so one handler
     * switches the widgets both ways.
     */
    private javax.swing.JRadioButton jRadioButton2;

    private javax.swing.JPanel mainPanel;

    private javax.swing.ButtonGroup radioButtonGroup;

    private javax.swing.JPanel runtimePanel;

    /**
     * Non-editable status line. Handlers that call CommandProcessor set a message before the call
     * and "Ready" after it.
     */
    private javax.swing.JTextField statusTextField;

    /** Creates new form TestTool */
    public TestTool() {
        // Example: user.home "/home/u" gives the directory "/home/u/.owconfig" and the file
        // "/home/u/.owconfig/boi_test_tool.history".
        String homeLocation = System.getProperty("user.home");
        s_cfgDir = new StringBuffer().append(homeLocation).append(
            File.separatorChar).append(".owconfig").toString();
        s_cfgFile = new StringBuffer().append(s_cfgDir).append(
            File.separatorChar).append("boi_test_tool.history").toString();   
            
        // Must come before the lines below, which all use components created here.
        initComponents();

        // The system properties act as defaults of this Properties object, so getProperty finds
        // os.name through that fallback.
        Properties m_props = new Properties(System.getProperties());
        String productName = m_props.getProperty("os.name");
        if (productName.startsWith("Windows") == false) {
            m_bIsWindows = false;
        }

        // getFont returns the SansSerif 12 font set in initComponents, which replaces the font
        // those two panels were given there.
        runtimePanel.setFont(getFont());

        functionalPanel.setFont(getFont());

        // If the icon cannot be found or loaded, the exception is printed to stdout, no icon is
        // set and startup continues.
        try {
            URL iconFile = getClass().getResource(sImageIcon);
            ImageIcon iIcon = new ImageIcon(iconFile);
            setIconImage(iIcon.getImage());
        } catch (Exception ex) {
            System.out.println(ex);
        }

        // Centers the window. For example, on a 1920x1080 screen x = (1920-493)/2 = 713 and y =
        // (1080-415)/2 = 332. This size replaces the one chosen by pack() in initComponents.
        int w = 493;
        int h = 415;
        Dimension ss = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds(((ss.width - w) / 2), ((ss.height - h) / 2), w, h);
        setSize(w, h);
        setResizable(false);

        // The ButtonGroup makes the two radio buttons exclusive. The enabled states set next match
        // manager mode: repository widgets off, manager name field on.
        radioButtonGroup.add(jRadioButton1);
        radioButtonGroup.add(jRadioButton2);
        RepfileCombo.setEnabled(false);
        RepfileLabel.setEnabled(false);
        BOINameCombo.setEnabled(false);
        BOINameLabel.setEnabled(false);
        ManagerNameText.setEnabled(true);
        ManagerNameLabel.setEnabled(true);
        addWindowListener(new TestToolClosure(this));

        // Any failure while listing bus components is ignored. The combo then stays empty with a
        // null selection, and saveUI later returns without writing.
        try {
            DirectoryToolkit dirToolkit = DirectoryToolkit.getDefaultToolkit();
            String[] busComponents = dirToolkit.listAllBusComponentIds();
            for(int i =0; i<busComponents.length;i++){
                ComboBoxBusComponents.addItem(busComponents[i]);
            }
        } catch (Exception e) {
        }
        // Must run after the bus combo is filled. A non-editable JComboBox ignores setSelectedItem
        // for an item it does not contain, so the saved bus component comes back only if it is
        // still listed.
        loadUI();
    }

    /**
     * Reads five objects in the fixed order manager name, bus component, input-side directory,
     * output folder, input file, which must match the write order in saveUI. All reads happen
     * before any setter, so a failure part way applies none of them. A missing history file on
     * first run, any other IOException or a ClassNotFoundException leaves every field as it was.
     */
    private void loadUI() {
        try {
            File cfgDIr = new File(s_cfgDir);
            // The result of mkdirs is not checked. An existing directory is left as it is.
            cfgDIr.mkdirs();
            FileInputStream fin = new FileInputStream(s_cfgFile);
            ObjectInputStream oin = new ObjectInputStream(fin);
            Object man = oin.readObject();
            Object bus = oin.readObject(); 
            Object indir = oin.readObject();
            Object outdir = oin.readObject();
            Object infile = oin.readObject();
            // The casts expect Strings, as saveUI writes them. A different type in the file would
            // throw ClassCastException, which neither catch handles.
            ManagerNameText.setText((String)man);
            ComboBoxBusComponents.setSelectedItem(bus);
            TestInputOutputDirectory.setText((String)indir);
            TestOutputOutputTextField.setText((String)outdir);
            InputFileTextField.setText((String)infile);
            oin.close();
        } catch (IOException ex) {
        } catch (ClassNotFoundException ex) {
        }
    }

    /**
     * Writes the same five values loadUI reads, in the same order. It returns without writing when
     * any of the first four is null, for example when the bus combo has no selection. The input
     * file text is not checked, and an IOException is dropped, so a failed save is silent.
     */
    private void saveUI() {
        try {        
            String man = ManagerNameText.getText();
            Object bus= ComboBoxBusComponents.getSelectedItem(); 
            String indir = null;
            indir = TestInputOutputDirectory.getText();
            String outdir = TestOutputOutputTextField.getText();
            String infile = InputFileTextField.getText();
            if (man == null || bus == null || indir == null || outdir == null) {
                return;
            }

            // Replaces any earlier history file completely, so it always holds exactly the last
            // five values saved.
            FileOutputStream fout = new FileOutputStream(s_cfgFile);
            ObjectOutputStream oos = new ObjectOutputStream(fout);
            oos.writeObject(man);
            oos.writeObject(bus);
            oos.writeObject(indir);
            oos.writeObject(outdir);
            oos.writeObject(infile);    
            oos.close();
           
        } catch (IOException ex) {
        }
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // All components are created first, so the configuration code below can refer to any of
        // them, including inside listeners.
        radioButtonGroup = new javax.swing.ButtonGroup();
        mainPanel = new javax.swing.JPanel();
        TabbedMainPane = new javax.swing.JTabbedPane();
        generatePanel = new javax.swing.JPanel();
        runtimePanel = new javax.swing.JPanel();
        jPanel10 = new javax.swing.JPanel();
        jLabel7 = new javax.swing.JLabel();
        jPanel11 = new javax.swing.JPanel();
        TestInputOutputDirectory = new javax.swing.JTextField();
        jButton4 = new javax.swing.JButton();
        jPanel7 = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        ComboBoxBusComponents = new javax.swing.JComboBox();
        jPanel12 = new javax.swing.JPanel();
        jLabel8 = new javax.swing.JLabel();
        ComboBoxBOIMethod = new javax.swing.JComboBox();
        functionalPanel = new javax.swing.JPanel();
        jRadioButton1 = new javax.swing.JRadioButton();
        jRadioButton2 = new javax.swing.JRadioButton();
        jPanel5 = new javax.swing.JPanel();
        RepfileLabel = new javax.swing.JLabel();
        RepfileCombo = new javax.swing.JComboBox();
        jPanel6 = new javax.swing.JPanel();
        BOINameLabel = new javax.swing.JLabel();
        BOINameCombo = new javax.swing.JComboBox();
        jPanel17 = new javax.swing.JPanel();
        ManagerNameLabel = new javax.swing.JLabel();
        jPanel18 = new javax.swing.JPanel();
        ManagerNameText = new javax.swing.JTextField();
        ManagerClassFindButton = new javax.swing.JButton();
        buttonPanel = new javax.swing.JPanel();
        GenerateButton = new javax.swing.JButton();
        executePanel = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jPanel13 = new javax.swing.JPanel();
        jLabel9 = new javax.swing.JLabel();
        jPanel14 = new javax.swing.JPanel();
        InputFileTextField = new javax.swing.JTextField();
        jButton5 = new javax.swing.JButton();
        jPanel15 = new javax.swing.JPanel();
        jLabel10 = new javax.swing.JLabel();
        jPanel16 = new javax.swing.JPanel();
        TestOutputOutputTextField = new javax.swing.JTextField();
        jButton6 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jButton7 = new javax.swing.JButton();
        ViewResultsButton = new javax.swing.JButton();
        bottomPanel = new javax.swing.JPanel();
        statusTextField = new javax.swing.JTextField();
        jButton9 = new javax.swing.JButton();
        jButton10 = new javax.swing.JButton();
        jButton11 = new javax.swing.JButton();

        // With a null layout, mainPanel gets its place and size only from the setBounds call at
        // the end of this method.
        getContentPane().setLayout(null);

        // Closing from the title bar ends the JVM through EXIT_ON_CLOSE. In this class, saveUI is
        // called only from the Close button handler.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("BOI Test Tool");
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        setFocusCycleRoot(false);
        setFont(new java.awt.Font("SansSerif", 0, 12));
        setName("mainFrame");
        setResizable(false);
        mainPanel.setLayout(new java.awt.BorderLayout());

        mainPanel.setBorder(BorderFactory.createEmptyBorder(1, 5, 1, 5));
        TabbedMainPane.setFont(new java.awt.Font("MS Sans Serif", 0, 12));
        TabbedMainPane.setMinimumSize(new java.awt.Dimension(242, 279));
        generatePanel.setLayout(new java.awt.BorderLayout());

        // Null layout: every row panel added here needs its own setBounds call, or it keeps a zero
        // size and does not show.
        runtimePanel.setLayout(null);

        runtimePanel.setBorder(BorderFactory.createTitledBorder(null, "Runtime Options", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 0, 12)));
        runtimePanel.setFont(new java.awt.Font("MS Sans Serif", 0, 12));
        runtimePanel.setMinimumSize(new java.awt.Dimension(240, 111));
        runtimePanel.setPreferredSize(new java.awt.Dimension(215, 130));
        jPanel10.setLayout(new java.awt.BorderLayout());

        jPanel10.setFont(new java.awt.Font("MS Sans Serif", 0, 12));
        jPanel10.setMinimumSize(new java.awt.Dimension(20, 21));
        jPanel10.setPreferredSize(new java.awt.Dimension(113, 21));
        jPanel10.setVerifyInputWhenFocusTarget(false);
        jLabel7.setFont(new java.awt.Font("MS Sans Serif", 0, 12));
        jLabel7.setText("Output Directory");
        jPanel10.add(jLabel7, java.awt.BorderLayout.WEST);

        // Right-aligned flow with no vertical gap keeps the text field and its browse button
        // together at the right edge of the 21-pixel row.
        jPanel11.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 5, 0));

        jPanel11.setAlignmentX(0.0F);
        jPanel11.setAlignmentY(0.0F);
        jPanel11.setFont(new java.awt.Font("MS Sans Serif", 0, 12));
        jPanel11.setMinimumSize(new java.awt.Dimension(36, 21));
        jPanel11.setPreferredSize(new java.awt.Dimension(310, 21));
        TestInputOutputDirectory.setFont(new java.awt.Font("MS Sans Serif", 0, 12));
        TestInputOutputDirectory.setToolTipText("Specify the path where the generated test input XML file will be stored");
        TestInputOutputDirectory.setPreferredSize(new java.awt.Dimension(261, 19));
        jPanel11.add(TestInputOutputDirectory);

        jButton4.setText("...");
        jButton4.setToolTipText("Browse for output directory");
        jButton4.setPreferredSize(new java.awt.Dimension(30, 21));
        // Each listener in this method only forwards the event to a private handler defined
        // further down.
        jButton4.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        jButton4ActionPerformed(evt);
                    }
                });

        jPanel11.add(jButton4);

        jPanel10.add(jPanel11, java.awt.BorderLayout.EAST);

        runtimePanel.add(jPanel10);

        // Rows are placed by y coordinate, not by the order they are added: bus component at 30,
        // BOI method at 60, output directory at 90.
        jPanel10.setBounds(20, 90, 440, 21);
        jPanel7.setLayout(new java.awt.BorderLayout());

        jPanel7.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        jPanel7.setMinimumSize(new java.awt.Dimension(20, 23));
        jPanel7.setPreferredSize(new java.awt.Dimension(113, 23));
        jPanel7.setVerifyInputWhenFocusTarget(false);
        jLabel5.setFont(new java.awt.Font("MS Sans Serif", 0, 12));
        jLabel5.setText("Bus Component");
        jPanel7.add(jLabel5, java.awt.BorderLayout.WEST);

        ComboBoxBusComponents.setToolTipText("Select the BusComponent");
        ComboBoxBusComponents.setPreferredSize(new java.awt.Dimension(300, 19));
        jPanel7.add(ComboBoxBusComponents, java.awt.BorderLayout.EAST);

        runtimePanel.add(jPanel7);

        jPanel7.setBounds(20, 30, 440, 21);
        jPanel12.setLayout(new java.awt.BorderLayout());

        jPanel12.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        jPanel12.setMinimumSize(new java.awt.Dimension(20, 23));
        jPanel12.setPreferredSize(new java.awt.Dimension(113, 23));
        jPanel12.setVerifyInputWhenFocusTarget(false);
        jLabel8.setFont(new java.awt.Font("MS Sans Serif", 0, 12));
        jLabel8.setText("BOI Method");
        jPanel12.add(jLabel8, java.awt.BorderLayout.WEST);

        ComboBoxBOIMethod.setToolTipText("Select the Method from list of BOI methods/Select \"ALL\" for all methods");
        ComboBoxBOIMethod.setPreferredSize(new java.awt.Dimension(300, 19));
        jPanel12.add(ComboBoxBOIMethod, java.awt.BorderLayout.EAST);

        runtimePanel.add(jPanel12);

        jPanel12.setBounds(20, 60, 440, 21);
        generatePanel.add(runtimePanel, java.awt.BorderLayout.CENTER);

        // Functional rows: radio buttons at y 20, manager name at 60, repository file at 90, BOI
        // name at 120.
        functionalPanel.setLayout(null);

        functionalPanel.setBorder(BorderFactory.createTitledBorder(null, "Functional Options", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 0, 12)));
        functionalPanel.setPreferredSize(new java.awt.Dimension(460, 160));
        jRadioButton1.setFont(new java.awt.Font("MS Sans Serif", 0, 12));
        jRadioButton1.setSelected(true);
        jRadioButton1.setText("From Manager Name");
        jRadioButton1.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        functionalPanel.add(jRadioButton1);

        jRadioButton1.setBounds(40, 20, 190, 24);
        jRadioButton2.setFont(new java.awt.Font("MS Sans Serif", 0, 12));
        jRadioButton2.setText("From Repository File Name");
        jRadioButton2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // Also fires when jRadioButton1 is chosen, because the group deselects this button.
        jRadioButton2.addItemListener(new java.awt.event.ItemListener() {
                    public void itemStateChanged(java.awt.event.ItemEvent evt) {
                        jRadioButton2ItemStateChanged(evt);
                    }
                });

        functionalPanel.add(jRadioButton2);

        jRadioButton2.setBounds(230, 20, 200, 24);
        jPanel5.setLayout(new java.awt.BorderLayout());

        jPanel5.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        jPanel5.setMinimumSize(new java.awt.Dimension(20, 23));
        jPanel5.setPreferredSize(new java.awt.Dimension(113, 23));
        jPanel5.setVerifyInputWhenFocusTarget(false);
        RepfileLabel.setFont(new java.awt.Font("MS Sans Serif", 0, 12));
        RepfileLabel.setText("Repository File Name");
        jPanel5.add(RepfileLabel, java.awt.BorderLayout.WEST);

        RepfileCombo.setToolTipText("Select the repository file from the list of repositories present in the classpath");
        RepfileCombo.setPreferredSize(new java.awt.Dimension(300, 19));
        // Each change here reloads the BOI name combo, and that reload in turn reloads the method
        // combo.
        RepfileCombo.addItemListener(new java.awt.event.ItemListener() {
                    public void itemStateChanged(java.awt.event.ItemEvent evt) {
                        RepfileComboItemStateChanged(evt);
                    }
                });

        jPanel5.add(RepfileCombo, java.awt.BorderLayout.EAST);

        functionalPanel.add(jPanel5);

        jPanel5.setBounds(20, 90, 440, 21);
        jPanel6.setLayout(new java.awt.BorderLayout());

        jPanel6.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        jPanel6.setMinimumSize(new java.awt.Dimension(20, 23));
        jPanel6.setPreferredSize(new java.awt.Dimension(113, 23));
        jPanel6.setVerifyInputWhenFocusTarget(false);
        BOINameLabel.setFont(new java.awt.Font("MS Sans Serif", 0, 12));
        BOINameLabel.setText("BOI Name");
        jPanel6.add(BOINameLabel, java.awt.BorderLayout.WEST);

        BOINameCombo.setToolTipText("Select the BOI name from the List of BOIs present in the selected repository file");
        BOINameCombo.setPreferredSize(new java.awt.Dimension(300, 19));
        // Item events fire for deselection as well as selection, so one user change can run this
        // handler twice.
        BOINameCombo.addItemListener(new java.awt.event.ItemListener() {
                    public void itemStateChanged(java.awt.event.ItemEvent evt) {
                        BOINameComboItemStateChanged(evt);
                    }
                });

        jPanel6.add(BOINameCombo, java.awt.BorderLayout.EAST);

        functionalPanel.add(jPanel6);

        jPanel6.setBounds(20, 120, 440, 21);
        jPanel17.setLayout(new java.awt.BorderLayout());

        jPanel17.setFont(new java.awt.Font("MS Sans Serif", 0, 12));
        jPanel17.setMinimumSize(new java.awt.Dimension(20, 21));
        jPanel17.setPreferredSize(new java.awt.Dimension(113, 21));
        jPanel17.setVerifyInputWhenFocusTarget(false);
        ManagerNameLabel.setFont(new java.awt.Font("MS Sans Serif", 0, 12));
        ManagerNameLabel.setText("Manager Class name");
        jPanel17.add(ManagerNameLabel, java.awt.BorderLayout.WEST);

        jPanel18.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 5, 0));

        jPanel18.setAlignmentX(0.0F);
        jPanel18.setAlignmentY(0.0F);
        jPanel18.setFont(new java.awt.Font("MS Sans Serif", 0, 12));
        jPanel18.setMinimumSize(new java.awt.Dimension(36, 21));
        jPanel18.setPreferredSize(new java.awt.Dimension(310, 21));
        ManagerNameText.setFont(new java.awt.Font("MS Sans Serif", 0, 12));
        ManagerNameText.setToolTipText("Specify the name of the manager with java package");
        ManagerNameText.setPreferredSize(new java.awt.Dimension(241, 19));
        jPanel18.add(ManagerNameText);

        ManagerClassFindButton.setFont(new java.awt.Font("MS Sans Serif", 0, 12));
        ManagerClassFindButton.setText("Load");
        ManagerClassFindButton.setToolTipText("Try to load this Manager class");
        ManagerClassFindButton.setAlignmentY(0.0F);
        ManagerClassFindButton.setAutoscrolls(true);
        ManagerClassFindButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        ManagerClassFindButton.setPreferredSize(new java.awt.Dimension(50, 21));
        // Load fills the method combo, which Generate needs before it can do anything.
        ManagerClassFindButton.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        ManagerClassFindButtonActionPerformed(evt);
                    }
                });

        jPanel18.add(ManagerClassFindButton);

        jPanel17.add(jPanel18, java.awt.BorderLayout.EAST);

        functionalPanel.add(jPanel17);

        jPanel17.setBounds(20, 60, 440, 21);
        generatePanel.add(functionalPanel, java.awt.BorderLayout.NORTH);

        buttonPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        GenerateButton.setText("Generate");
        GenerateButton.setToolTipText("Generate the test input XML file");
        GenerateButton.setPreferredSize(new java.awt.Dimension(90, 23));
        GenerateButton.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        GenerateButtonActionPerformed(evt);
                    }
                });

        buttonPanel.add(GenerateButton);

        generatePanel.add(buttonPanel, java.awt.BorderLayout.SOUTH);

        // The tab order puts Generate first and Execute second. Generate hands its output over to
        // the Execute fields.
        TabbedMainPane.addTab("  Generate Test  ", generatePanel);

        executePanel.setLayout(new java.awt.BorderLayout());

        jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        executePanel.add(jPanel1, java.awt.BorderLayout.SOUTH);

        jPanel2.setLayout(null);

        jPanel13.setLayout(new java.awt.BorderLayout());

        jPanel13.setFont(new java.awt.Font("MS Sans Serif", 0, 12));
        jPanel13.setMinimumSize(new java.awt.Dimension(20, 21));
        jPanel13.setPreferredSize(new java.awt.Dimension(113, 21));
        jPanel13.setVerifyInputWhenFocusTarget(false);
        jLabel9.setFont(new java.awt.Font("MS Sans Serif", 0, 12));
        jLabel9.setText("Test Input File");
        jPanel13.add(jLabel9, java.awt.BorderLayout.WEST);

        jPanel14.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 5, 0));

        jPanel14.setAlignmentX(0.0F);
        jPanel14.setAlignmentY(0.0F);
        jPanel14.setFont(new java.awt.Font("MS Sans Serif", 0, 12));
        jPanel14.setMinimumSize(new java.awt.Dimension(36, 21));
        jPanel14.setPreferredSize(new java.awt.Dimension(310, 21));
        InputFileTextField.setFont(new java.awt.Font("MS Sans Serif", 0, 12));
        InputFileTextField.setToolTipText("Specify test input file");
        InputFileTextField.setPreferredSize(new java.awt.Dimension(261, 19));
        jPanel14.add(InputFileTextField);

        jButton5.setText("...");
        jButton5.setToolTipText("Browse for test input XML file");
        jButton5.setPreferredSize(new java.awt.Dimension(30, 21));
        jButton5.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        jButton5ActionPerformed(evt);
                    }
                });

        jPanel14.add(jButton5);

        jPanel13.add(jPanel14, java.awt.BorderLayout.EAST);

        jPanel2.add(jPanel13);

        jPanel13.setBounds(20, 90, 440, 21);
        jPanel15.setLayout(new java.awt.BorderLayout());

        jPanel15.setFont(new java.awt.Font("MS Sans Serif", 0, 12));
        jPanel15.setMinimumSize(new java.awt.Dimension(20, 21));
        jPanel15.setPreferredSize(new java.awt.Dimension(113, 21));
        jPanel15.setVerifyInputWhenFocusTarget(false);
        jLabel10.setFont(new java.awt.Font("MS Sans Serif", 0, 12));
        jLabel10.setText("Output Directory");
        jPanel15.add(jLabel10, java.awt.BorderLayout.WEST);

        jPanel16.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 5, 0));

        jPanel16.setAlignmentX(0.0F);
        jPanel16.setAlignmentY(0.0F);
        jPanel16.setFont(new java.awt.Font("MS Sans Serif", 0, 12));
        jPanel16.setMinimumSize(new java.awt.Dimension(36, 21));
        jPanel16.setPreferredSize(new java.awt.Dimension(310, 21));
        TestOutputOutputTextField.setFont(new java.awt.Font("MS Sans Serif", 0, 12));
        TestOutputOutputTextField.setToolTipText("Specify output folder");
        TestOutputOutputTextField.setPreferredSize(new java.awt.Dimension(261, 19));
        jPanel16.add(TestOutputOutputTextField);

        jButton6.setText("...");
        jButton6.setToolTipText("Browse for test output directory");
        jButton6.setPreferredSize(new java.awt.Dimension(30, 21));
        jButton6.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        jButton6ActionPerformed(evt);
                    }
                });

        jPanel16.add(jButton6);

        jPanel15.add(jPanel16, java.awt.BorderLayout.EAST);

        jPanel2.add(jPanel15);

        jPanel15.setBounds(20, 120, 440, 21);
        jButton3.setText("Edit/View Test");
        jButton3.setToolTipText("View test input file");
        jButton3.setPreferredSize(new java.awt.Dimension(95, 23));
        jButton3.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        jButton3ActionPerformed(evt);
                    }
                });

        jPanel2.add(jButton3);

        // The three execute-tab buttons sit side by side at y 290 inside jPanel2, which has a null
        // layout.
        jButton3.setBounds(110, 290, 110, 23);
        jButton3.getAccessibleContext().setAccessibleDescription("View test input file");
        jButton7.setText("Execute");
        jButton7.setToolTipText("Execute the test");
        jButton7.setPreferredSize(new java.awt.Dimension(95, 23));
        jButton7.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        jButton7ActionPerformed(evt);
                    }
                });

        jPanel2.add(jButton7);

        jButton7.setBounds(230, 290, 110, 23);
        ViewResultsButton.setText("View Result");
        ViewResultsButton.setToolTipText("View test result");
        // Enabled only by a successful Execute run.
        ViewResultsButton.setEnabled(false);
        ViewResultsButton.setPreferredSize(new java.awt.Dimension(95, 23));
        ViewResultsButton.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        ViewResultsButtonActionPerformed(evt);
                    }
                });

        jPanel2.add(ViewResultsButton);

        ViewResultsButton.setBounds(350, 290, 110, 23);
        executePanel.add(jPanel2, java.awt.BorderLayout.CENTER);

        TabbedMainPane.addTab("  Execute Test  ", executePanel);

        mainPanel.add(TabbedMainPane, java.awt.BorderLayout.NORTH);

        // Read-only and not focusable, so the user cannot edit it or tab into it.
        statusTextField.setBackground(SystemColor.control);
        statusTextField.setEditable(false);
        statusTextField.setFont(new java.awt.Font("MS Sans Serif", 0, 12));
        statusTextField.setForeground(new java.awt.Color(51, 51, 51));
        statusTextField.setText("Ready");
        statusTextField.setAlignmentX(1.0F);
        statusTextField.setAlignmentY(1.0F);
        statusTextField.setFocusable(false);
        statusTextField.setMinimumSize(new java.awt.Dimension(0, 15));
        statusTextField.setPreferredSize(new java.awt.Dimension(205, 18));
        bottomPanel.add(statusTextField);

        jButton9.setText("Help");
        jButton9.setToolTipText("Help about the tool");
        jButton9.setPreferredSize(new java.awt.Dimension(80, 23));
        jButton9.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        jButton9ActionPerformed(evt);
                    }
                });

        bottomPanel.add(jButton9);

        jButton10.setText("About");
        jButton10.setToolTipText("Show version information");
        jButton10.setPreferredSize(new java.awt.Dimension(80, 23));
        jButton10.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        jButton10ActionPerformed(evt);
                    }
                });

        bottomPanel.add(jButton10);

        jButton11.setText("Close");
        jButton11.setToolTipText("Close the tool");
        jButton11.setPreferredSize(new java.awt.Dimension(90, 23));
        jButton11.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        jButton11ActionPerformed(evt);
                    }
                });

        bottomPanel.add(jButton11);

        mainPanel.add(bottomPanel, java.awt.BorderLayout.EAST);

        getContentPane().add(mainPanel);

        // mainPanel is fixed at 486x386. pack() then sizes the frame around it, and the
        // constructor later sets 493x415.
        mainPanel.setBounds(0, 0, 486, 386);
        pack();
    } 
    
    /**
     * Lets the user pick the execute output folder, starting in the folder currently typed.
     * Cancelling leaves the field unchanged. DIRECTORIES_ONLY limits what can be picked, and
     * DirectoryFilter adds a "Directories" entry to the filter list.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser chooser = new JFileChooser(TestOutputOutputTextField.getText());
        chooser.addChoosableFileFilter(new DirectoryFilter());
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        int returnValue = chooser.showDialog(this, "Select Directory");
        if (returnValue == JFileChooser.APPROVE_OPTION) {
            File fil = chooser.getSelectedFile();
            TestOutputOutputTextField.setText(fil.getAbsolutePath());
        }
    }

    /**
     * Starts in the folder of the first path in the field, found by getFolder, and allows several
     * XML files to be chosen. Example: picking C:\t\a.xml and C:\t\b.xml stores
     * "C:\t\a.xml;C:\t\b.xml".
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
        // get the current folder
          String  dir = getFolder(InputFileTextField.getText());         
          JFileChooser chooser = new JFileChooser(dir);
            chooser.setMultiSelectionEnabled(true);
            chooser.addChoosableFileFilter(new XMLFilter());
            int returnValue = chooser.showDialog(this, "Select XML Test Input file");
            if (returnValue == JFileChooser.APPROVE_OPTION) {
                File[] fil = chooser.getSelectedFiles();
                String filelist ="";
                for(int i=0; i< fil.length; i++){
                    String sFileName = fil[i].getAbsolutePath();
                    filelist = filelist + fil[i].getAbsolutePath();
                    // A ';' is added only between entries, so a single file is stored without a
                    // separator.
                    if(i< (fil.length-1)) filelist = filelist + ";";	
                }
                InputFileTextField.setText(filelist);
        }
    }
    /**
     * Same as the execute-tab folder picker, but for the Generate tab's output directory.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {    
    JFileChooser chooser = new JFileChooser(TestInputOutputDirectory.getText());
        chooser.addChoosableFileFilter(new DirectoryFilter());
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
       
        int returnValue = chooser.showDialog(this, "Select Directory");
        if (returnValue == JFileChooser.APPROVE_OPTION) {
            File fil = chooser.getSelectedFile();
            TestInputOutputDirectory.setText(fil.getAbsolutePath());
        }        
    }


    /**
     * Opens the last Execute result with the Windows shell. On other systems it shows the path in
     * a message instead. The handler returns only after the started process exits; its error
     * output is printed to stdout first and any exception is printed.
     */
    private void ViewResultsButtonActionPerformed(java.awt.event.ActionEvent evt) {
        Runtime runtime = Runtime.getRuntime();
        // Now retrieve the result from the test output directory
        String resultXmlFile = "";
        if( (m_lastGeneratedResult != null) && (!m_lastGeneratedResult.equals("")) ){
            resultXmlFile = m_lastGeneratedResult;
            if (m_bIsWindows) {
                try {
                    // The empty quoted argument fills the window-title slot of start, so the file
                    // path is not read as a title.
                    String[] ExecCmd = {"cmd", "/c", "start", "\"\"", resultXmlFile};
                    Process proc = runtime.exec(ExecCmd);
                    String line;
                    BufferedReader stdError = new BufferedReader(
                                new InputStreamReader(proc.getErrorStream()));
                    // Reads stderr to the end before waitFor, so a child writing a lot of error
                    // output does not block on a full pipe.
                    while ((line = stdError.readLine()) != null) {
                        System.out.println(line);
                    }
                    int exitValue = proc.waitFor();
                    System.out.println("Process exitValue: " + exitValue);
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println(e.getMessage());
                }
            } else {
                String butMsg = "Cannot open "+resultXmlFile+" , view file using system xml viewer/editor.";
                JOptionPane.showMessageDialog(this, butMsg,"View Result", JOptionPane.INFORMATION_MESSAGE);
            }           
        }
    }

    /**
     * Opens the text of the input file field through the command shell. With several ';'-joined
     * files, each file is opened in turn.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        Runtime runtime = Runtime.getRuntime();
        String resultXmlFile = InputFileTextField.getText();
        if (resultXmlFile.equals("")) {
            return;
        }
        if (m_bIsWindows) {
            try {
                // Splits on ';' as joined by the browse button, and starts one process per file in
                // order. Each process is waited for before the next starts, and an exception stops
                // the remaining files.
                String[] files = resultXmlFile.split(";");
                for (int f = 0; f < files.length; f++) {
                String[] ExecCmd = {"cmd", "/c", "start", "\"\"", files[f]};
                Process proc = runtime.exec(ExecCmd);
                String line;
                BufferedReader stdError = new BufferedReader(
                            new InputStreamReader(proc.getErrorStream()));
                while ((line = stdError.readLine()) != null) {
                    System.out.println(line);
                }
                int exitValue = proc.waitFor();
                System.out.println("Process exitValue: " + exitValue);
                }
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println(e.getMessage());
            }
        } else {
            // On non-Windows systems the message shows the whole joined text, including any ';'
            // separators.
            String butMsg = "Cannot open "+resultXmlFile+" , view file using system xml viewer/editor.";
            JOptionPane.showMessageDialog(this, butMsg,
                "View Result", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Checks that both the input file and the output folder are filled before running. Empty text
     * shows a message and returns before the cursor or status is changed.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {
        String infile = InputFileTextField.getText();
        String outfolder = TestOutputOutputTextField.getText();
        if (infile.equals("")) {
            JOptionPane.showMessageDialog(this, "Specify the Test Input File",
                "Boi Test Tool Input", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        if (outfolder.equals("")) {
            JOptionPane.showMessageDialog(this, "Specify the output directory",
                "Boi Test Tool Input", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        statusTextField.setText("Excuting Test - Wait");
        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); 
        // Disabled before the call, so after a failed run the button stays off and cannot open an
        // older result.
        ViewResultsButton.setEnabled(false);
        String resultXmlFile = null;
        try {
            CommandProcessor cmdproc = new CommandProcessor();
            // The returned string becomes the path View Result opens. It is set only when
            // executeMethod returns normally.
            m_lastGeneratedResult = cmdproc.executeMethod(infile, outfolder);
            ViewResultsButton.setEnabled(true);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error Executing Test,\n" + e.toString(),
                "Boi Test Tool Input", JOptionPane.INFORMATION_MESSAGE);
        }
        // The catch does not return, so the cursor and status are restored after both success and
        // failure.
        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        statusTextField.setText("Ready");
    }
    
    /**
     * Reloads the method list for the current repository file and BOI name. It runs for every item
     * event, including those caused by removing items or by adding the first item. With no BOI
     * name selected, the method combo is left untouched. Exceptions are ignored and leave the
     * combo as filled so far.
     */
    private void BOINameComboItemStateChanged(java.awt.event.ItemEvent evt) {
        String reposfile = null;
        String boiname = null;
        reposfile = (String) RepfileCombo.getSelectedItem();
        boiname = (String) BOINameCombo.getSelectedItem();
        System.out.println("state BOI changed " + reposfile + "-" + boiname);
        if (boiname != null) {
            ComboBoxBOIMethod.removeAllItems();
            String[] xmlfiles = null;
            try {
                CommandProcessor cmdproc = new CommandProcessor();
                xmlfiles = cmdproc.getAllMethodsFromRepFile(reposfile, boiname);
                // "ALL" must be at index 0 and the real entries from index 1. Generate skips "ALL"
                // when looping and reads index 1 as the first real entry.
                ComboBoxBOIMethod.addItem("ALL");
                for (int i = 0; i < xmlfiles.length; i++) {
                    ComboBoxBOIMethod.addItem(xmlfiles[i]);
                }
                ComboBoxBOIMethod.addItem("synchronize");
            } catch (Exception e) {
            }
        }
    
        
    }

    /**
     * Refills the BOI names for the newly selected repository file. Adding the first item to the
     * empty combo selects it, which fires the BOI handler and loads that BOI's methods. A null
     * selection, as during clearing, changes nothing.
     */
    private void RepfileComboItemStateChanged(java.awt.event.ItemEvent evt) {
        String reposfile = null;
        reposfile = (String) RepfileCombo.getSelectedItem();
        if (reposfile != null) {
            BOINameCombo.removeAllItems();
            String[] xuibois = null;
            try {
                CommandProcessor cmdproc = new CommandProcessor();
                xuibois = cmdproc.getAllBois(reposfile);
                for (int i = 0; i < xuibois.length; i++) {
                    BOINameCombo.addItem(xuibois[i]);
                }
            } catch (Exception e) {
            }
        }       
    }

    /**
     * Loads method names for the typed manager class. Example: "com/x/OrderManager" becomes
     * "com.x.OrderManager" and is written back, so Generate uses the same text. On failure a
     * dialog shows the exception, and the combo may be empty or hold only part of a list. The
     * status returns to "Ready" in both cases.
     */
    private void ManagerClassFindButtonActionPerformed(java.awt.event.ActionEvent evt) {
        ComboBoxBOIMethod.removeAllItems();
        statusTextField.setText("Getting BOI Methods, wait");
        String[] xmlfiles = null;
        try {
            CommandProcessor cmdproc = new CommandProcessor();
            String maneger = ManagerNameText.getText();
            maneger =  maneger.replace('/','.');
            maneger =  maneger.replace('\\','.');
            ManagerNameText.setText(maneger);
            
            xmlfiles = cmdproc.getAllMethods(maneger);
            ComboBoxBOIMethod.addItem("ALL");
            for (int i = 0; i < xmlfiles.length; i++) {
                ComboBoxBOIMethod.addItem(xmlfiles[i]);
            }
            ComboBoxBOIMethod.addItem("synchronize");
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Not A valid Manager Class Name,\n" + e.toString(),
                "Boi Test Tool Input", JOptionPane.INFORMATION_MESSAGE);
        }
        statusTextField.setText("Ready");
            
        
    }

    private void GenerateButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // Despite its name, this holds the selected method entry. It is null when the method combo
        // is empty, so a list must be loaded before Generate can run.
        String managername = (String) ComboBoxBOIMethod.getSelectedItem();
        String manager = null;
        String outdir = TestInputOutputDirectory.getText();
        String bc = (String)ComboBoxBusComponents.getSelectedItem();
        
        if (managername == null) {
            JOptionPane.showMessageDialog(this, "No methods present", "Boi Test Tool input",
                JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        if ((jRadioButton1.isSelected()) == true) {
            if (ManagerNameText.getText().equals("")) {
                JOptionPane.showMessageDialog(this, "Specify Manager Class Name",
                    "Boi Test Tool Input", JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            String mname = ManagerNameText.getText();
            // Take the latest part if any . 
            int pos = mname.lastIndexOf('.');
            if(pos > 0) mname = mname.substring(pos+1);
            // Cuts from the last "Manager" onward. Example: "OrderManager" becomes "Order".
            // Because the test is pos > 0, a name that starts with "Manager" at index 0 is left
            // whole.
            pos = mname.lastIndexOf("Manager");
            if(pos > 0) mname = mname.substring(0,pos);
            manager =mname;
        }
        if (outdir.equals("")) {
            JOptionPane.showMessageDialog(this, "Specify the Output directory",
                "Boi Test Tool Input", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        File folder = new File(outdir);
        // Option 0 is YES_OPTION. If the user answers No, the method goes on to the generate step
        // with the folder still missing.
        if (folder.exists() != true) {
            int option = JOptionPane.showConfirmDialog(this,
                    "Output folder doesn't exist, Do you want to create it?", "Output",
                    JOptionPane.YES_NO_OPTION);
            if (option == 0) {
                folder.mkdirs();
            }
        } else { // Exists but not folder
            if (!folder.isDirectory()) {
                JOptionPane.showMessageDialog(this,
                    "Output folder is not a correct folder name", "Output",
                    JOptionPane.INFORMATION_MESSAGE);
                return;
            }
        }
        // Do the actual work here
        String outputfile = null;
        // Manager mode. Output files are named outdir, separator, trimmed manager name, method,
        // ".xml".
        if (jRadioButton1.isSelected()) {
            try {
                String classnametoexecute = ManagerNameText.getText();
                // With "ALL", every item except "ALL" gets its own file, "synchronize" included.
                // Example: outdir "/tmp/t", manager "Order", method "create" gives
                // "/tmp/t/Ordercreate.xml". An exception stops the loop, keeps the files already
                // written and leaves the two fields unchanged.
                if (managername.equals("ALL")) {
                    int totalItems = ComboBoxBOIMethod.getItemCount();
                    for (int i = 0; i < totalItems; i++) {
                        String cm = (String) ComboBoxBOIMethod.getItemAt(i);
                        outputfile = outdir + File.separator +manager +cm + ".xml";
                        if(cm.equals("ALL") != true){
                            CommandProcessor cmdproc = new CommandProcessor();
                            cmdproc.getInputDoc(classnametoexecute, cm, outputfile, bc);
                        }
                    }
                    // Index 1 is the first entry after "ALL". If no methods were returned it is
                    // "synchronize".
                    InputFileTextField.setText(outdir + File.separator +manager+
                        ComboBoxBOIMethod.getItemAt(1) + ".xml");
                } else {
                    String firstOne = (String) managername;
                    outputfile = outdir + File.separator + manager +firstOne + ".xml";
                    CommandProcessor cmdproc = new CommandProcessor();
                    cmdproc.getInputDoc(classnametoexecute, managername, outputfile, bc);
                    InputFileTextField.setText(outputfile);
                }
                // Copies the Generate output directory into the Execute tab, so the run writes
                // beside the inputs.
                TestOutputOutputTextField.setText(outdir);
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, "Error Generating Test Input,\n" + e.toString(),
                    "Boi Test Tool Input", JOptionPane.INFORMATION_MESSAGE);
            }
        } else { // Xuitls repository file
            // Repository mode. The BOI name replaces the trimmed manager name as the file prefix,
            // and the manager variable stays null, unused in this branch.
            String bname = (String) BOINameCombo.getSelectedItem();
            String reposfile = (String) RepfileCombo.getSelectedItem();
            String xuibomname;
            try {
                if (managername.equals("ALL")) {
                    int totalItems = ComboBoxBOIMethod.getItemCount();
                    for (int i = 0; i < totalItems; i++) {
                        xuibomname = (String) ComboBoxBOIMethod.getItemAt(i);
                        // Example: outdir "/tmp/t", BOI name "Cust", method "read" gives
                        // "/tmp/t/Custread.xml". As in manager mode, "ALL" is skipped and
                        // "synchronize" is generated.
                        outputfile = outdir + File.separator + bname + xuibomname + ".xml";
                        if(xuibomname.equals("ALL") != true){
                                CommandProcessor cmdproc = new CommandProcessor();
                                cmdproc.getInputDocFromRepFile(reposfile, bname, xuibomname, outputfile, bc);
                            }
                        }
                    InputFileTextField.setText(outdir + File.separator + bname +
                        ComboBoxBOIMethod.getItemAt(1) + ".xml");
                } else {
                    outputfile = outdir + File.separator + bname + managername + ".xml";
                    CommandProcessor cmdproc = new CommandProcessor();
                    cmdproc.getInputDocFromRepFile(reposfile, bname, managername, outputfile, bc);
                    InputFileTextField.setText(outputfile);
                }
                TestOutputOutputTextField.setText(outdir);
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, "Error Generating Test Input,\n" + e.toString(),
                    "Boi Test Tool Input", JOptionPane.INFORMATION_MESSAGE);
            }
        }
    }

    /**
     * Runs on both selection and deselection. Selecting enables the repository widgets and refills
     * the repository list. Adding its first item selects it, which cascades into the BOI name and
     * method combos. Deselecting, when manager mode is chosen, restores manager-mode states and
     * empties the method combo; the repository and BOI combos keep their items.
     */
    private void jRadioButton2ItemStateChanged(java.awt.event.ItemEvent evt) {
        if (jRadioButton2.isSelected()) {
            RepfileCombo.setEnabled(true);
            RepfileLabel.setEnabled(true);
            BOINameCombo.setEnabled(true);
            BOINameLabel.setEnabled(true);
            ManagerNameText.setEnabled(false);
            ManagerNameLabel.setEnabled(false);
            RepfileCombo.removeAllItems();
            String[] xuireposfile = null;
            try {
                CommandProcessor cmdproc = new CommandProcessor();
                xuireposfile = cmdproc.getAllRepFiles();
                // An empty list shows a message and leaves the repository combo empty, so the BOI
                // and method combos are not refilled. Exceptions are ignored.
                if (xuireposfile.length == 0) {
                    JOptionPane.showMessageDialog(this,
                        "No repository file found in the classpath", "Boi Test Tool Input",
                        JOptionPane.INFORMATION_MESSAGE);
                } else {
                    for (int i = 0; i < xuireposfile.length; i++) {
                        RepfileCombo.addItem(xuireposfile[i]);
                    }
                }
            } catch (Exception e) {
            }
        } else {
            RepfileCombo.setEnabled(false);
            RepfileLabel.setEnabled(false);
            BOINameCombo.setEnabled(false);
            BOINameLabel.setEnabled(false);
            ManagerNameText.setEnabled(true);
            ManagerNameLabel.setEnabled(true);
            ComboBoxBOIMethod.removeAllItems();
        }       
    }

    /**
     * Example: working directory "/opt/tool/bin" runs hh with
     * "/opt/tool/bin/../docs/BOI_Test_Tool.chm::/boi_test_tool/help/body.htm". Nothing happens
     * when user.dir is null, and a failure to start the command shows an error dialog.
     */
    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {       
        String urlstring = "/boi_test_tool/help/body.htm"; 
        String dir = System.getProperty("user.dir");
        if(dir != null){
            String chmfile = dir + File.separatorChar + ".." + 
               File.separatorChar + "docs" + 
               File.separatorChar + CHM_FILE;
               try{
                   Runtime.getRuntime().exec("hh "+chmfile+"::" +  urlstring);
               }
               catch(Exception ex){
                   JOptionPane.showMessageDialog(this, "Error opening help file", "Error", 
                         JOptionPane.ERROR_MESSAGE);
               }
        }
    }

    /**
     * Saves the history file before disposing and exiting. It is package-private rather than
     * private, so other classes in this package can call it.
     */
    final void jButton11ActionPerformed(java.awt.event.ActionEvent evt) {
        saveUI();
        dispose();
        System.exit(0);
    }

    /**
     * Builds an About with this frame passed to it and shows it on each click.
     */
    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {
        About abt = new About(this);
        abt.show();
    }

    /**
     * The look and feel is set before any component is created, so the frame uses it. If it cannot
     * be set, the default stays. The frame is built and shown on the event dispatch thread through
     * invokeLater.
     */
    public static void main(String args[]) {
        //  WindowsLookAndFeel     
        try {
            javax.swing.UIManager.setLookAndFeel(
                "com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        } catch (Exception ex) {
        }
        EventQueue.invokeLater(new Runnable() {

                public void run() {
                    new TestTool().setVisible(true);
                }
            });
    }
    
/**
 * Returns the folder of the first path in a ';'-joined list, with its trailing separator. Example
 * on Windows: "C:\t\a.xml;C:\t\b.xml" becomes "C:\t\a.xml", then "C:\t\". Text without a separator
 * is returned as it is, and an empty string stays empty.
 */
private String getFolder(String files){
    String    folder = files;    
    int index = folder.indexOf(';');
    if(index != -1 ){
        folder = folder.substring(0, index);
    }
    index = folder.lastIndexOf(File.separatorChar);
    if(index != -1) {
        folder = folder.substring(0,index+1);
    }
    return folder;
} 
    /**
     * Accepts directories only, and its description reads "Directories".
     */
    private static class DirectoryFilter extends FileFilter {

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
    } 
    
    /**
     * Shows directories, so the user can browse into them, and files whose extension is xml in any
     * letter case.
     */
    private static class XMLFilter extends FileFilter {

        //Accept all directories and all XML files.
        public boolean accept(File f) {
            if (f.isDirectory()) {
                return true;
            }
            String extension = getExtension(f);
            if (extension != null) {
                if (extension.equalsIgnoreCase("XML")) {
                    return true;
                }
            }
            return false;
        }

        //Return the extension portion of the file's name .
        public String getExtension(File f) {
            // Example: "test.XML" has the dot at 4 of length 8, giving "xml". ".xml" (dot at 0)
            // and "a." (dot last) both give null, as does a name with no dot.
            String ext = null;
            String s = f.getName();
            int i = s.lastIndexOf('.');
            if (i > 0 && i < s.length() - 1) {
                ext = s.substring(i + 1).toLowerCase();
            }
            return ext;
        }
        //The description of this filter
        public String getDescription() {
            return "Test files (XML)";
        }       
    }
}
