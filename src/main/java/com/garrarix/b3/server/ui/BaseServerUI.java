/*
 * Runs a fixed-layout Swing window that lets a user pick a BusComponent by category, start and
 * stop it through an IServerRuntime, and watch call and error counts along with a started LED and
 * a busy LED. The constructor builds the widgets and starts a LoadBusComponents thread, which
 * fills both combo boxes from the DirectoryToolkit. Unless an init error has disabled the window,
 * that thread then enables the controls and restores the last selection. setServerResources sets
 * the title, the history file path and optional output capture, and startServerRuntime supplies
 * the runtime that the Start, Stop, About and exit paths call. The selected BusComponent is
 * serialized to the history file on exit and read back after each load.
 */
package com.garrarix.b3.server.ui;

import com.garrarix.b3.legacydirectory.DirectoryException;
import com.garrarix.b3.legacydirectory.DirectoryToolkit;
import com.garrarix.b3.server.IServerRuntime;
import com.garrarix.b3impl.about.IInstallationComponentInfo;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;

public class BaseServerUI extends JFrame {
    /**
     * Sentinel first entry of the category combo; choosing it lists every BusComponent ID instead
     * of filtering by category.
     */
    static private final String CATEGORY_ALL = "<All categories>";
    /**
     * Per-user configuration directory named after the release; null until setServerResources
     * computes it.
     */
    private static String s_cfgDir = null;
    /**
     * Holds only the base name until setServerResources replaces it with the full history file
     * path, built from its current value.
     */
    private static String CFG = "ServerDialog";

    private LED m_ledStarted;
    private LED m_ledBusy;
    /**
     * Runtime used to start and stop components; null until startServerRuntime is called.
     */
    private IServerRuntime serverImpl = null;
    /**
     * Shown in the Errors label; reset to zero by Stop.
     */
    private int iErrors = 0;
    /**
     * Shown in the Calls label; reset to zero by Stop.
     */
    private int iCalls = 0;
    /**
     * Handle returned by startComponent and handed back to stopComponent; a negative value marks a
     * failed start.
     */
    private int iServerId = 0;
    /**
     * Name of the running BusComponent, or null when none is started; passed to the About dialog.
     */
    private String m_startedBusComponent = null;
    /**
     * Tracks whether the output window is shown; static like the CaptureOutput window it mirrors.
     */
    private static boolean bOutput = false;
    private boolean OutputEnabled = false;
    /**
     * Cleared by setInitError so that a later load no longer re-enables the controls.
     */
    private boolean m_enabled = true;
    /**
     * True while a loader runs, so the category combo's action handler does not start another load
     * when the loader itself adds category items.
     */
    private boolean m_loading = false;
    private IInstallationComponentInfo m_componentInfo = null;

    /**
     * componentInfo must be non-null, since it is dereferenced at once. The release is the text
     * after the first " for " in the component name: "Server for Foo" yields "Foo". When there is
     * no " for ", or it sits at index 0, the whole name is kept. Resources are looked up relative
     * to this class.
     */
    public void setServerResources(IInstallationComponentInfo componentInfo,
                                   String bextool_gif,
                                   String picture_file,
                                   boolean iOutputEnabled) {
        m_componentInfo = componentInfo;
        String s_release = m_componentInfo.getComponentName();
        int i = s_release.indexOf(" for ");
        if (i > 0) {
            s_release = s_release.substring(i+5);
        }
        this.setTitle("Server for " + s_release);
        String home = System.getProperty("user.home");
        // With user.home "/home/u" and release "Foo", this gives "/home/u/.owconfig/Foo".
        s_cfgDir = home + File.separatorChar + ".owconfig" + 
                   File.separatorChar + s_release;
        // Continuing that example, the history file becomes
        // "/home/u/.owconfig/Foo/ServerDialog.history".
        CFG = s_cfgDir + File.separatorChar + CFG + ".history";
        Image img = null;
        OutputEnabled = iOutputEnabled;
        try {
            ImageIcon icon = new ImageIcon(getClass().getResource(bextool_gif));
            img = icon.getImage();
            // If the icon resource is missing or unreadable, the exception is swallowed and the
            // frame keeps its default icon.
            setIconImage(img);
        } catch (Exception exc) {}

        if (OutputEnabled) {
            // Redirects System.out and System.err into the CaptureOutput window from here on.
            CaptureOutput.start(img, s_release, this);
        } else {
            // Without capture there is no output window to toggle, so the button is taken off the
            // window.
            remove(ButtonOutput);
        }
        try {
            ImageIcon i1 = new ImageIcon(getClass().getResource(picture_file));
            // Sizes the picture label to the image's own width and height instead of the 120x70
            // set in initComponents.
            jLabel2.setSize(i1.getIconWidth(), i1.getIconHeight());
            jLabel2.setIcon(i1);
        } catch (Exception exc) {
            jLabel2.setText("no picture");
        }
    }

    public BaseServerUI() {
        initComponents();
        TextMessages.setFont(jLabel1.getFont());
        ComboCategories.setFont(jLabel1.getFont());
        ComboBusComponents.setFont(jLabel1.getFont());
        TextMessages.setAutoscrolls(true);
        ButtonStart.setMnemonic('s');
        // The wait cursor stays until the loader thread finishes and restores the default cursor.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // Closing the window stops the runtime and exits the process; initComponents also
        // registers a closing handler that hides and disposes the frame.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                exitServer();
            }
        });

        // The loader runs on its own thread, so the constructor carries on while the directory is
        // queried.
        new LoadBusComponents(CATEGORY_ALL);

        m_ledStarted = new LED(this);
        m_ledBusy = new LED(this);
        getContentPane().add(m_ledStarted);
        // Red means no component is running; a successful start turns it green and Stop turns it
        // red again.
        m_ledStarted.setColor(Color.red);
        m_ledStarted.setBounds(204, 46, 14, 14);
        getContentPane().add(m_ledBusy);
        m_ledBusy.setBounds(204, 62, 14, 14);
        ButtonStop.setEnabled(false);

        setSize(256, 367);
        Dimension screenSize = 
                 Toolkit.getDefaultToolkit().getScreenSize();
        // The cast applies before the division: a 1920x1080 screen gives (int)1664.0/2 = 832 and
        // (int)713.0/2 = 356.
        setLocation((int)(screenSize.getWidth()-getWidth())/2, 
            (int)(screenSize.getHeight()-getHeight())/2);

    }

    public void showFatalError(String message) {
        JOptionPane.showMessageDialog(this, 
            message, "Fatal Error", JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Stops through the runtime only if one was supplied, then saves the selection; System.exit
     * ends the process, so nothing runs after it.
     */
    final void exitServer() {
        if (serverImpl != null) {
            serverImpl.stopComponent(0);
            serverImpl.stopServerRuntime();
        }
        saveUI();
        System.exit(0);
    }

    public void startServerRuntime(IServerRuntime iServerRuntime) {
        serverImpl = iServerRuntime;
    }

    /**
     * Shows the error text and disables every control, leaving only About and Exit usable.
     */
    public void setInitError(String error_str) {
        m_enabled = false;
        TextMessages.setText(error_str);
        m_ledStarted.setColor(Color.red);
        ButtonStop.setEnabled(false);
        ButtonStart.setEnabled(false);
        ComboCategories.setEnabled(false);
        ComboBusComponents.setEnabled(false);
        m_enabled = false;
    }

    /**
     * Reads the serialized selection from the history file and selects it. On a first run the
     * missing file raises an IOException that is ignored, so the default selection stays.
     */
    private void loadUI() {
        try {
            File file = new File(s_cfgDir);
            // Creating the directory here lets saveUI later write the history file into it.
            file.mkdirs();
            FileInputStream fis = new FileInputStream(CFG);
            ObjectInputStream ois = new ObjectInputStream(fis);
            Object o = ois.readObject();
            // The combo is not editable, so a saved name that is no longer in the list leaves the
            // current selection unchanged.
            ComboBusComponents.setSelectedItem(o);
            ComboBusComponents.repaint();
            ois.close();
        } catch (IOException ioe) {
        } catch (ClassNotFoundException e3) {
        }
    }

    /**
     * Serializes the selected combo item to the history file. With an empty list the selection is
     * null, nothing is written and any earlier file is kept. Write errors are ignored.
     */
    private void saveUI() {
        try {
            Object o = ComboBusComponents.getSelectedItem();
            if (o != null) {
                FileOutputStream fos = new FileOutputStream(CFG);
                ObjectOutputStream oos = new ObjectOutputStream(fos);
                oos.writeObject(o);
                oos.close();
            }
        } catch (IOException ioe) {
        }
    }

    public void dispatchstart() {
        // Orange while a call is being dispatched; dispatchstop sets it back to black.
        m_ledBusy.setColor(Color.orange);
    }

    public void dispatchstop() {
        m_ledBusy.setColor(Color.black);
    }

    /**
     * Records one call. For example, three calls with one failure show Calls 3 and Errors 1; the
     * Errors label changes only when a call fails.
     */
    public void SetStats(boolean success) {
        iCalls++;
        if (!success) {
            iErrors++;
            LabelErrors.setText(iErrors + "");
        }
        LabelCalls.setText(iCalls + "");
    }

    public void output(String mesg) {
        TextMessages.setText(mesg);
    }

    /**
     * Unlike output, this also opens a modal dialog, which blocks the calling thread until it is
     * dismissed.
     */
    public void error(String mesg) {
        TextMessages.setText(mesg);
        JOptionPane.showMessageDialog(this, 
           mesg, "Server Error", JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Positions every widget with absolute bounds on a null layout. Start and both combos begin
     * disabled and are enabled only by a successful load.
     */
    private void initComponents() {
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        ButtonStop = new JButton();
        ButtonStart = new JButton();
        ComboCategories = new JComboBox<>();
        // Registered before any items are added, so the first category added by the loader fires
        // this listener; m_loading keeps that event from starting a second load.
        ComboCategories.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ComboCategoriesActionPerformed(e);
            }
        });
        ComboBusComponents = new JComboBox<>();
        _LabelCalls = new JLabel();
        _LabelErrors = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        LabelCalls = new JLabel();
        LabelErrors = new JLabel();
        ButtonAbout = new JButton();
        ButtonExit = new JButton();
        TextMessages = new JTextPane();
        ButtonOutput = new JButton();

        //======== this =========
        getContentPane().setLayout(null);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("-");
        setBackground(Color.black);
        setResizable(false);
        // Hides and disposes the frame on close, in addition to the constructor's exitServer
        // handler.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                closeDialog(e);
            }
        });

        //---- jLabel1 ----
        jLabel1.setFont(new Font("Dialog", 0, 12));
        jLabel1.setText("Messages");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(12, 210, 80, 20);

        //---- jLabel2 ----
        jLabel2.setBorder(new BevelBorder(BevelBorder.LOWERED));
        getContentPane().add(jLabel2);
        jLabel2.setBounds(10, 10, 120, 70);

        //---- ButtonStop ----
        ButtonStop.setFont(new Font("Dialog", 0, 12));
        ButtonStop.setText("Stop");
        ButtonStop.setToolTipText("Stops selected BusComponent");
        ButtonStop.setEnabled(false);
        ButtonStop.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ButtonStopActionPerformed(e);
            }
        });
        getContentPane().add(ButtonStop);
        ButtonStop.setBounds(170, 188, 70, 22);

        //---- ButtonStart ----
        ButtonStart.setFont(new Font("Dialog", 0, 12));
        ButtonStart.setText("Start");
        ButtonStart.setToolTipText("Starts selected BusComponent");
        ButtonStart.setMargin(new Insets(2, 16, 2, 16));
        ButtonStart.setEnabled(false);
        ButtonStart.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ButtonStartActionPerformed(e);
            }
        });
        getContentPane().add(ButtonStart);
        ButtonStart.setBounds(94, 188, 70, 22);

        //---- ComboCategories ----
        ComboCategories.setToolTipText("BusComponent Category");
        ComboCategories.setRequestFocusEnabled(false);
        ComboCategories.setEnabled(false);
        getContentPane().add(ComboCategories);
        ComboCategories.setBounds(10, 110, 230, 20);

        //---- ComboBusComponents ----
        ComboBusComponents.setToolTipText("BusComponent ID to start");
        ComboBusComponents.setRequestFocusEnabled(false);
        ComboBusComponents.setEnabled(false);
        getContentPane().add(ComboBusComponents);
        ComboBusComponents.setBounds(10, 160, 230, 20);

        //---- _LabelCalls ----
        _LabelCalls.setFont(new Font("Dialog", 0, 12));
        _LabelCalls.setText("Calls");
        getContentPane().add(_LabelCalls);
        _LabelCalls.setBounds(150, 10, 70, 16);

        //---- _LabelErrors ----
        _LabelErrors.setFont(new Font("Dialog", 0, 12));
        _LabelErrors.setText("Errors");
        getContentPane().add(_LabelErrors);
        _LabelErrors.setBounds(150, 26, 70, 16);

        //---- jLabel5 ----
        jLabel5.setFont(new Font("Dialog", 0, 12));
        jLabel5.setText("Started");
        getContentPane().add(jLabel5);
        jLabel5.setBounds(150, 42, 70, 16);

        //---- jLabel6 ----
        jLabel6.setFont(new Font("Dialog", 0, 12));
        jLabel6.setText("Busy");
        getContentPane().add(jLabel6);
        jLabel6.setBounds(150, 58, 70, 16);

        //---- jLabel7 ----
        jLabel7.setFont(new Font("Dialog", 0, 12));
        jLabel7.setText("Select BusComponent Category:");
        getContentPane().add(jLabel7);
        jLabel7.setBounds(12, 90, 230, 20);

        //---- jLabel8 ----
        jLabel8.setFont(new Font("Dialog", 0, 12));
        jLabel8.setText("Select BusComponent:");
        getContentPane().add(jLabel8);
        jLabel8.setBounds(12, 140, 167, 20);

        //---- LabelCalls ----
        LabelCalls.setFont(new Font("Dialog", 0, 12));
        LabelCalls.setHorizontalAlignment(SwingConstants.CENTER);
        LabelCalls.setText("0");
        getContentPane().add(LabelCalls);
        LabelCalls.setBounds(190, 10, 40, 16);

        //---- LabelErrors ----
        LabelErrors.setFont(new Font("Dialog", 0, 12));
        LabelErrors.setHorizontalAlignment(SwingConstants.CENTER);
        LabelErrors.setText("0");
        getContentPane().add(LabelErrors);
        LabelErrors.setBounds(190, 26, 40, 16);

        //---- ButtonAbout ----
        ButtonAbout.setFont(new Font("Dialog", 0, 12));
        ButtonAbout.setText("About");
        ButtonAbout.setToolTipText("About this Server");
        ButtonAbout.setMargin(new Insets(2, 16, 2, 16));
        ButtonAbout.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ButtonAboutActionPerformed(e);
            }
        });
        getContentPane().add(ButtonAbout);
        ButtonAbout.setBounds(95, 310, 70, 22);

        //---- ButtonExit ----
        ButtonExit.setFont(new Font("Dialog", 0, 12));
        ButtonExit.setText("Exit");
        ButtonExit.setToolTipText("Exits this server");
        ButtonExit.setMargin(new Insets(2, 16, 2, 16));
        ButtonExit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ButtonExitActionPerformed(e);
            }
        });
        getContentPane().add(ButtonExit);
        ButtonExit.setBounds(170, 310, 70, 22);

        //---- TextMessages ----
        TextMessages.setBackground(SystemColor.control);
        TextMessages.setBorder(new BevelBorder(BevelBorder.LOWERED));
        TextMessages.setEditable(false);
        getContentPane().add(TextMessages);
        TextMessages.setBounds(10, 230, 230, 70);

        //---- ButtonOutput ----
        ButtonOutput.setFont(new Font("Dialog", 0, 12));
        ButtonOutput.setText("Show Output");
        ButtonOutput.setToolTipText("Show Server Output");
        ButtonOutput.setMargin(new Insets(2, 0, 2, 0));
        ButtonOutput.setName("ButtonOutput");
        ButtonOutput.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ButtonOutputActionPerformed(e);
            }
        });
        getContentPane().add(ButtonOutput);
        ButtonOutput.setBounds(10, 310, 78, 22);

    }

    private void ButtonOutputActionPerformed(ActionEvent e) {
        // Flips the shared state and shows or disposes the output window; the button text then
        // names the next action.
        bOutput = !bOutput;
        CaptureOutput.show(bOutput);
        if (bOutput) {
            ButtonOutput.setText("Close Output");
        } else {
            ButtonOutput.setText("Show Output");
        }
    }

    /**
     * Called when the user closes the output window directly. It resets the state so that the next
     * click shows the window again rather than trying to close it.
     */
    void setCaptureOutputClosed() {
        if (bOutput) {
            ButtonOutput.setText("Show Output");
            bOutput = false;
        }
    }


    private void ButtonAboutActionPerformed(ActionEvent e) {
        new BaseAbout(this,
                                 m_componentInfo,
                                 serverImpl,
                                 m_startedBusComponent).show();
    }

    private void ButtonExitActionPerformed(ActionEvent e) {
        exitServer();
    }

    /**
     * Stops the component by the handle saved at start, then returns the window to its selectable
     * state and zeroes both counters and their labels.
     */
    private void ButtonStopActionPerformed(ActionEvent e) {
        serverImpl.stopComponent(iServerId);
        m_ledStarted.setColor(Color.red);
        TextMessages.setText("Server not running, " +
                             "select a BusComponent to start");
        ButtonStop.setEnabled(false);
        ButtonStart.setEnabled(true);
        m_startedBusComponent = null;
        ComboCategories.setEnabled(true);
        ComboBusComponents.setEnabled(true);
        iErrors = 0;
        iCalls = 0;
        LabelErrors.setText(iErrors + "");
        LabelCalls.setText(iCalls + "");
    }

    private void ButtonStartActionPerformed(ActionEvent e) {
        // The combo holds the String IDs listed by the directory.
        m_startedBusComponent = (String)ComboBusComponents.getSelectedItem();
        iServerId = serverImpl.startComponent(m_startedBusComponent);
        // On a negative handle only a message is shown; Start and the combos stay enabled so
        // another component can be chosen.
        if (iServerId < 0) {
            TextMessages.setText("Error while starting '" +
                                 m_startedBusComponent +
                                 "', this BusComponent " + 
                                 "cannot be started on this machine.");
        } else {
            ButtonStop.setEnabled(true);
            ButtonStart.setEnabled(false);
            TextMessages.setText("Server for '" + 
                                 m_startedBusComponent + 
                                 "' running");
            m_ledStarted.setColor(Color.green);
            ComboCategories.setEnabled(false);
            ComboBusComponents.setEnabled(false);
        }
    }

    private void ComboCategoriesActionPerformed(ActionEvent e) {
        // The event also fires when the loader adds the first category, since adding to an empty
        // combo selects that item.
        String category = ComboCategories.getSelectedItem().toString();
        if (!m_loading) {
            new LoadBusComponents(category);
        }
    }

    final void closeDialog(WindowEvent we) {
        setVisible(false);
        dispose();
    }

    /**
     * Each instance starts one thread that queries the directory, refills the combos and then
     * enables the controls; a new instance is created for each category change.
     */
    private class LoadBusComponents {
        private String m_category;
 
        public LoadBusComponents(String category) {
            // Set before the thread starts so that item additions made by the loader cannot
            // trigger a nested load; the finally block clears it.
            m_loading = true;
            m_category = category;
            Runnable r = new Runnable() {
                public void run() {
                    try {
                        TextMessages.setText("BusComponents are loading ...");
                        DirectoryToolkit defaultToolkit = 
                                DirectoryToolkit.getDefaultToolkit();
                        // Categories are listed only on the first load, when the combo is still
                        // empty; later category changes refill only the component list.
                        if (ComboCategories.getItemCount() == 0) {
                            ComboCategories.addItem(CATEGORY_ALL);
                            String[] categoryarray = 
                                defaultToolkit.listAllBusComponentCategories();
                            for (int i = 0; i < categoryarray.length; i++) {
                                ComboCategories.addItem(categoryarray[i]);
                            }
                        }

                        String[] busComponents;
                        if (m_category.equals(CATEGORY_ALL)) {
                            busComponents = 
                                defaultToolkit.listAllBusComponentIds();
                        } else {
                            busComponents = 
                                defaultToolkit.listBusComponentIdsWithCategory(m_category);
                        }
    
                        // Clears the previous category's IDs so that the list shows only the
                        // current result.
                        ComboBusComponents.removeAllItems();
                        for (int i = 0; i < busComponents.length; i++) {
                            ComboBusComponents.addItem(busComponents[i]);
                        }
    
                        // Skipped after an init error, so a disabled window is never re-enabled.
                        if (m_enabled) {
                            ComboBusComponents.setEnabled(true);
                            ComboCategories.setEnabled(true);
                            ButtonStart.setEnabled(true);
                            // The saved selection is restored after every load, including loads
                            // that follow a category change.
                            loadUI();
                            TextMessages.setText("Server not running, " +
                                                 "select a BusComponent to start");
                        }

                    } catch (DirectoryException de) {
                        // A directory failure disables the whole window and shows the directory's
                        // message.
                        setInitError(de.getMessage());
                    } finally {
                        m_loading = false; 
                    }
                    // Ends the wait cursor set in the constructor once the load has succeeded or
                    // hit a DirectoryException.
                    setCursor(Cursor.getDefaultCursor());
                }
            };
            Thread t = new Thread(r);
            t.start();
        }
    }

    // Variable declarations
    private JButton ButtonAbout;
    private JButton ButtonExit;
    private JButton ButtonOutput;
    private JButton ButtonStart;
    private JButton ButtonStop;
    private JComboBox ComboCategories;
    private JComboBox ComboBusComponents;
    private JLabel LabelCalls;
    private JLabel LabelErrors;
    private JTextPane TextMessages;
    private JLabel _LabelCalls;
    private JLabel _LabelErrors;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    // End of variables declaration

    private static class LED extends JPanel {
        /**
         * Starts black; setColor changes it and repaints the panel.
         */
        private Color m_color;
        private final BaseServerUI ui;
    
        private LED(BaseServerUI ui) {
            this.ui = ui;
            m_color = Color.black;
        }
    
        public void setColor(Color color) {
            m_color = color;
            repaint();
        }
    
        /**
         * Draws a 12-pixel filled circle in the top-left corner of the 14x14 bounds set by the
         * constructor.
         */
        public void paintComponent(Graphics g) {
            super.paintComponent(g);
            g.setColor(m_color);
            g.fillOval(0, 0, 12, 12);
        } 
    }
}
