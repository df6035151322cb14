package com.garrarix.owtools.ccf.migrator;

import com.garrarix.owimpl.fw.ccf.BusComponentConfiguration;
import com.garrarix.owimpl.fw.ccf.BusComponentContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.services.directory.Activation;
import com.valmeren.services.directory.AttributeNotSpecifiedException;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.ConnectionPoint;
import com.valmeren.services.directory.Directory;
import com.valmeren.services.directory.DirectoryException;
import com.valmeren.services.directory.DirectoryServiceProvider;
import com.valmeren.services.directory.MalformedURIException;
import com.valmeren.services.runtime.BusProperties;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;

import javax.help.BadIDException;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The MigratorFrame migrates BusComponents from the old Directory to the
 * new configuration.
 */
public class MigratorFrame extends JFrame
{
   //Logger
   private static final ILogger s_logger
      = LoggerFactory.createLogger(MigratorFrame.class);

   //The help topic
   private static final String DEFAULT_HELP_TOPIC = "ccf_migrator";

   /* Gui elements--BEGIN */

   //Main panel
   private JPanel panelMain;

   //Directory fields panel
   private JPanel panelDirectory;

   //Directory panel
   private JPanel  panelConnection;
   private JLabel  labelURL;
   private JTextField textURL;
   private JLabel  labelRoot;
   private JTextField textRoot;
   private JLabel  labelURL2;
   private JTextField textNewURL;

   //Button panel
   private JPanel panelConnectButtons;
   private JButton buttonLoad;

   //Bus components panel
   private JPanel panelComponents;
   private JScrollPane scrollList;
   private JList listComponents;
   private DefaultListModel listModel;

   //Select buttons
   private JPanel panelSelectButtons;

   private JButton buttonDeselect;
   private JButton buttonSelect;

   //Command panel
   private JPanel panelCommands;
   private JProgressBar progressBar;
   private JButton buttonMigrate;
   private JButton buttonClose;
   private JButton buttonHelp;

   //Help data
   private HelpSet     hs          = null;
   private HelpBroker  hb          = null;

   /* Gui elements--END */

   //The old directory
   private Directory m_oldDirectory = null;

   //New directory
   private BusComponentContext m_newDirectory = null;

   //Overwrite choice for already existing BusComponents
   private int m_overwriteState;

   //Variables
   private boolean m_refresh = false;

   /**
    * Creates a new MigratorFrame.
    */
   public MigratorFrame()
   {
      //
      //Set icon
      //
      setIconImage((new ImageIcon(getClass().getResource(
         "/com/garrarix/owtools/ccf/ui/images/app16.gif"))).getImage());

      //
      //Create helpset
      //
      try
      {
         createHelpSet();
      }
      catch (Exception e)
      {
         //Failed to load helpset, can't do much about it
         JOptionPane.showMessageDialog(this, "Error loading online help files, " +
            "help not available.", "Help Error", JOptionPane.ERROR_MESSAGE);
      }

      //
      //Connect to new directory (maintain reference)
      //
      try
      {
         // When this fails m_newDirectory stays null, Migrate is never enabled and the target URL
         // field shows an error text.
         m_newDirectory = BusComponentContext.getInstance();
      }
      catch (OWConfigurationException ex)
      {
         s_logger.errorException(ex);
         JOptionPane.showMessageDialog(null, ex);
      }

      //
      //Set up the interface
      //
      final Container contentPane = getContentPane();

      // Layout of container
      contentPane.setLayout(new BorderLayout());

      //MAIN panel
      panelMain = new JPanel();
      panelMain.setLayout(new BorderLayout());
      contentPane.add(panelMain);

      //CONNECT panel
      panelConnection = new JPanel();
      panelConnection.setBorder(
         new TitledBorder(new EtchedBorder(), "Directory",
         TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
      panelConnection.setLayout(new BorderLayout());
      panelMain.add(panelConnection, BorderLayout.NORTH);

      //DIRECTORY fields panel
      panelDirectory = new JPanel();
      panelDirectory.setLayout(new GridBagLayout());
      panelConnection.add(panelDirectory,  BorderLayout.CENTER);

      //Current url label
      labelURL = new JLabel("From URL:");
      panelDirectory.add(labelURL, new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0,
         GridBagConstraints.WEST, GridBagConstraints.NONE,
         new Insets(0, 5, 0, 5), 0, 0));

      //Current url text field
      textURL = new JTextField();
      textURL.setText(BusProperties.getProperty(
         "bus.services.directory.ServerURL"));
      panelDirectory.add(textURL,         new GridBagConstraints(1, 0, 1, 1, 0.9, 0.0,
         GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
         new Insets(0, 5, 0, 5), 0, 0));

      //Current root label
      labelRoot = new JLabel("From Root:");
      panelDirectory.add(labelRoot, new GridBagConstraints(0, 1, 1, 1, 0.1, 0.0,
         GridBagConstraints.WEST, GridBagConstraints.NONE,
         new Insets(5, 5, 0, 5), 0, 0));

      //Current root text field
      textRoot = new JTextField();
      textRoot.setText(BusProperties.getProperty(
         "bus.services.directory.Root"));
      panelDirectory.add(textRoot,        new GridBagConstraints(1, 1, 1, 1, 0.9, 0.0,
         GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
         new Insets(5, 5, 0, 5), 0, 0));


      //New url label
      labelURL2 = new JLabel("To URL:");
      panelDirectory.add(labelURL2, new GridBagConstraints(0, 2, 1, 1, 0.1, 0.0,
         GridBagConstraints.WEST, GridBagConstraints.NONE,
         new Insets(5, 5, 5, 5), 0, 0));

      //New url text field
      textNewURL = new JTextField();
      textNewURL.setText(m_newDirectory != null ? m_newDirectory.getURL()
         : "failed to retrieve new URL");
      textNewURL.setEditable(false);

      panelDirectory.add(textNewURL,        new GridBagConstraints(1, 2, 1, 1, 0.9, 0.0,
         GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
         new Insets(5, 5, 5, 5), 0, 0));

      //Connect buttons panel (conatins load button)
      panelConnectButtons = new JPanel();
      panelConnectButtons.setLayout(new BoxLayout(panelConnectButtons, BoxLayout.Y_AXIS));
      panelConnectButtons.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));

      //Create connect button
      buttonLoad = new JButton("Load");
      panelConnectButtons.add(buttonLoad);

      //Add actionlistener to load button
      buttonLoad.addActionListener(new ActionListener()
      {
         public void actionPerformed(final ActionEvent event)
         {
            //Connect to old directory
            connect();
         }
      });


      //Add connect button to connect panel
      panelConnection.add(panelConnectButtons, BorderLayout.EAST);

      //BUSCOMPONENTS panel
      panelComponents = new JPanel();
      panelComponents.setBorder(
         new TitledBorder(new EtchedBorder(), "Bus Components",
         TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
      panelComponents.setLayout(new BorderLayout());
      panelMain.add(panelComponents, BorderLayout.CENTER);

      //List
      scrollList = new JScrollPane();
      panelComponents.add(scrollList,     BorderLayout.CENTER);

      listModel = new DefaultListModel();
      listComponents = new JList(listModel);
      listComponents.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      listComponents.getSelectionModel().addListSelectionListener(new ListSelectionListener()
      {
         public void valueChanged(ListSelectionEvent evt)
         {
            progressBar.setValue(0);
            // Migrate is enabled only when a target directory exists and at least one item is
            // selected; the bar is reset on every selection change.
            buttonMigrate.setEnabled(m_newDirectory != null &&
               listComponents.getSelectedIndices().length > 0);
         }
      });


      scrollList.setViewportView(listComponents);

      //Select buttons
      panelSelectButtons = new JPanel();
      panelSelectButtons.setLayout(new BoxLayout(panelSelectButtons, BoxLayout.Y_AXIS));
      panelSelectButtons.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
      panelComponents.add(panelSelectButtons, BorderLayout.EAST);

      //Create SelectAll button
      buttonSelect = new JButton("Select All");
      buttonSelect.addActionListener(new ActionListener()
      {
         public void actionPerformed(final ActionEvent event)
         {
            //Select all
            listComponents.getSelectionModel().setSelectionInterval(0, listModel.size() - 1);
         }
      });

      panelSelectButtons.add(buttonSelect);
      panelSelectButtons.add(Box.createRigidArea(new Dimension(0, 5)));

      //Create deselect button
      buttonDeselect = new JButton("Deselect All");
      buttonDeselect.addActionListener(new ActionListener()
      {
         public void actionPerformed(final ActionEvent event)
         {
            //Deselect all
            listComponents.getSelectionModel().clearSelection();
         }
      });

      panelSelectButtons.add(buttonDeselect);

      //Set buttons to same size
      buttonSelect.setMinimumSize(buttonDeselect.getMinimumSize());
      buttonSelect.setPreferredSize(buttonDeselect.getPreferredSize());
      buttonSelect.setMaximumSize(buttonDeselect.getMaximumSize());

      //COMMANDS panel
      panelCommands = new JPanel();
      panelCommands.setLayout(new BoxLayout(panelCommands, BoxLayout.X_AXIS));
      panelCommands.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));
      panelMain.add(panelCommands, BorderLayout.SOUTH);
      panelCommands.add(Box.createRigidArea(new Dimension(5, 0)));

      //Progress bar
      progressBar = new JProgressBar();
      progressBar.setValue(0);
      progressBar.setStringPainted(true);
      progressBar.setMinimum(0);
      panelCommands.add(progressBar);
      panelCommands.add(Box.createRigidArea(new Dimension(10, 0)));

      //Migrate button
      buttonMigrate = new JButton("Migrate");
      buttonMigrate.setEnabled(false);
      buttonMigrate.addActionListener(new ActionListener()
      {
         public void actionPerformed(final ActionEvent event)
         {
            //Migrate selected components
            migrate();
         }
      });
      panelCommands.add(buttonMigrate);
      panelCommands.add(Box.createRigidArea(new Dimension(5, 0)));

      //    Close button
      buttonClose = new JButton("Close");
      buttonClose.addActionListener(new ActionListener()
      {
         public void actionPerformed(final ActionEvent event)
         {
            // The Close button follows whatever close operation the caller has set, so an
            // embedding window is not forced to exit.
            switch (getDefaultCloseOperation())
            {
               case JFrame.EXIT_ON_CLOSE:
                  System.exit(0);
                  break;
               case JFrame.DISPOSE_ON_CLOSE:
                  dispose();
                  break;
               case JFrame.HIDE_ON_CLOSE:
                  hide();
                  break;
               default:
                  break;
            }
         }
      });
      panelCommands.add(buttonClose);

      //    Help button (Java Help)
      if (hb != null && hs != null)
      {
         panelCommands.add(Box.createRigidArea(new Dimension(5, 0)));
         buttonHelp = new JButton("Help");
         hb.enableHelpOnButton(buttonHelp, DEFAULT_HELP_TOPIC, hs);
         panelCommands.add(buttonHelp);
      }

      //Simulate Gui borders
      panelCommands.add(Box.createRigidArea(new Dimension(3, 0)));

      //Add keystroke (ESCAPE key)
      KeyStroke keyStroke =
         KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
      AbstractAction escapeAction = new AbstractAction()
      {
         public void actionPerformed(ActionEvent event)
         {
            //Close
            dispose();
         }
      };
      // Escape always disposes the frame, whatever close operation is set.
      getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
         keyStroke, "ESCAPE");
      getRootPane().getActionMap().put("ESCAPE", escapeAction);
   }

   /**
    * Creates the HelpSet.
    *
    * @throws Exception when creating the helpset fails
    */
   private void createHelpSet() throws Exception {
    final ClassLoader classLoader = this.getClass().getClassLoader();

    URL url = HelpSet.findHelpSet(classLoader, "adapter_helpset.hs");
    hs = new HelpSet(classLoader, url);

    hb = hs.createHelpBroker();
    setHelpTopic(DEFAULT_HELP_TOPIC);
   }

   /**
    * Sets the current helptopic.
    *
    * @param topic the topic ID
    */
   public void setHelpTopic(String topic)
   {
      //Set help item to visualize at 'help' button clicked
      try
      {
         hb.setCurrentID(topic);
         hb.enableHelpKey(this.getRootPane(), topic, hs);
      }
      catch (BadIDException ex)
      {
         //Unknown topic, fall back to the default topic
         hb.setCurrentID(DEFAULT_HELP_TOPIC);
         hb.enableHelpKey(this.getRootPane(), DEFAULT_HELP_TOPIC, hs);
      }
   }

   /**
    * Checks if the main window needs to refresh.
    *
    * @return boolean value
    */
   public boolean mustRefresh()
   {
      // The flag turns true after at least one component is migrated and stays true until
      // resetRefresh is called.
      return m_refresh;
   }

   /**
    * Resets the refresh flag.
    */
   public void resetRefresh()
   {
      m_refresh = false;
   }

   /**
    * Opens a connection to the old Directory using the entered URL and
    * root and lists its BusComponents.
    */
   private void connect()
   {
      try
      {
         //Set cursor
         setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) );

         //Init and clear list
         listModel.clear();

         //
         //Connect to old directory (raises exception when fails)
         //
         m_oldDirectory = DirectoryServiceProvider.getOldDirectoryService(
            textURL.getText(), textRoot.getText());

         //
         //Enumerate all BusComponents
         //
         Enumeration enumeration = m_oldDirectory.findAllBusComponents(0);

         //Get all BusComponents
         ArrayList list = new ArrayList();

         while (enumeration.hasMoreElements())
         {
            list.add((BusComponent) enumeration.nextElement());
         }

         //Sort list
         Collections.sort(list, new BusComponentComparator());
         for (int i = 0; i < list.size(); i++)
         {
            listModel.addElement(list.get(i));
         }
      }
      catch (DirectoryException ex)
      {
         //Show exception
         JOptionPane.showMessageDialog(null, ex);
      }

      //Set cursor
      setCursor(Cursor.getDefaultCursor() );
   }

   /**
    * Migrates the selected BusComponents to the new Directory.
    */
   private void migrate()
   {
      //Set cursor
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) );

      //Disable button until finished
      buttonMigrate.setEnabled(false);

      //First get all selected BusComponents
      final ArrayList selectedComponents = new ArrayList();

      for (int i = 0; i < listModel.size(); i++)
      {
         if (listComponents.isSelectedIndex(i))
         {
            selectedComponents.add(listModel.elementAt(i));
         }
      }

      //Set progress bar maximum
      progressBar.setMaximum(selectedComponents.size());

      //Reset overwrite state (ask the user)
      m_overwriteState = 2;

      //Migrate in a separate thread
      Thread thread = new Thread(new Runnable()
      {
         // This runs off the event thread, so the dialogs raised by migrate(component) and the
         // progress and button updates are handed to the event thread.
         public void run()
         {
            //Store migrated BusComponents and failure messages
            ArrayList messages = new ArrayList();
            ArrayList failed = new ArrayList();

            //Get all selected items from listmodel
            for (int i = 0; i < selectedComponents.size(); i++)
            {
               BusComponent component = (BusComponent) selectedComponents.get(i);

               try
               {
                  if (migrate(component))
                  {
                     //Add to migrated BusComponents
                     messages.add(component);

                     //Refresh required
                     m_refresh = true;
                  }
                  else
                  {
                     //Not overwritten, so it failed
                     failed.add(component + " : BusComponent already exists, not overwritten.");
                  }
               }
               catch (OWConfigurationException ex)
               {
                  //Log message
                  s_logger.errorException(ex);

                  //Add to name of BusComponent which failed to migrate
                  failed.add(component + " : " + ex.getMessage());
               }

               //Set progress bar
               setProgress(i);
            }

            //Show max
            setProgress(selectedComponents.size());

            //Create success/failed dialog text
            String msg = "Migration ";

            // With no selection both lists are empty and the result reads "succeeded"; this relies
            // on migrate being reachable only with a non-empty selection.
            if (failed.size() == 0)
            {
               msg += "succeeded.";
            }
            else if (messages.size() == 0)
            {
               msg += "failed.";
            }
            else
            {
               msg += "partially succeeded.";
            }

            //Create details
            StringBuffer buffer = new StringBuffer();
            buffer.append(messages.size() + " BusComponents successfully migrated.\n");

            //Add failed
            if (failed.size() > 0)
            {
               buffer.append("Failed to migrate " + failed.size() + " BusComponents.\n\n");
               buffer.append("The following BusComponents failed to migrate:\n");

               for (int i = 0; i < failed.size(); i++)
               {
                  buffer.append(failed.get(i));
                  buffer.append("\n");
               }
            }

            final String resultMsg = msg;
            final String details = buffer.toString();
            SwingUtilities.invokeLater(new Runnable()
            {
               public void run()
               {
                  MigratorResultDialog dialog = new MigratorResultDialog(MigratorFrame.this, resultMsg, details);
                  dialog.setLocationRelativeTo(MigratorFrame.this);
                  dialog.show();

                  //Migrate ready, reenable button
                  buttonMigrate.setEnabled(true);
               }
            });
         }
      });

      //Set cursor
      setCursor(Cursor.getDefaultCursor() );

      //Start migrator thread
      thread.start();
   }

   /**
    * Migrates the BusComponent from the old Directory to the new one.
    *
    * @param component old BusComponent instance
    * @return true if migrated; false when an existing one was not overwritten
    * @throws OWConfigurationException when migration fails
    */
   private boolean migrate(BusComponent component)
      throws OWConfigurationException
   {
      BusComponentConfiguration newConfiguration = null;

      //Construct new identifier
      String id = convertIdentifier(component.getIdentifier());

      //
      //Create entry
      //
      try
      {
         newConfiguration = m_newDirectory.create(id);
      }
      catch (OWConfigurationException ex)
      {
         //Check if component already exists
         if (ex.getMessage().toLowerCase().indexOf("already exist") >= 0)
         {
            // States 3 and 4 are sticky answers that apply to every later clash in this run, so
            // the dialog is shown at most once after either is chosen.
            if (m_overwriteState == 3 ||
                m_overwriteState == 4)
            {
               //m_overwriteState is already set for all components
            }
            else
            {
               //Ask user about action to perform
               m_overwriteState = askOverwrite(id);
            }

            // States 1 and 3 mean overwrite: the existing entry is removed and creation retried;
            // any other result skips this component and reports it as not overwritten.
            if (m_overwriteState == 3 ||
                m_overwriteState == 1)
            {
               //Remove existing configuration
               m_newDirectory.removeConfiguration(id);

               //Retry configuration creation
               newConfiguration = m_newDirectory.create(id);
            }
            else
            {
               //Return false
               return false;
            }
         }
         else
         {
            //Raise other exception
            throw ex;
         }
      }

      //
      //Copy values
      //
      //Description
      String description = "";

      try
      {
         description = component.getDescription();
      }
      catch (AttributeNotSpecifiedException ex)
      {
         //Ignore
      }

      newConfiguration.setDescription(description);

      //Owner
      String owner = component.getOwnerID();
      // The "uid=" prefix is stripped, so "uid=jdoe" is stored as "jdoe"; any other form is kept
      // as it is.
      if (owner.startsWith("uid="))
      {
         owner = owner.substring(4);
      }
      newConfiguration.setOwner(owner);

      //Administrator
      String admin = "";
      try
      {
         admin = component.getAdministratorID();
         if (admin.startsWith("uid="))
         {
            admin = admin.substring(4);
         }
      }
      catch (AttributeNotSpecifiedException ex)
      {
         //Ignore
      }
      newConfiguration.setAdministrator(admin);

      //Default user session
      newConfiguration.setDefaultUserSession(
         component.getDefaultUserSession() != null);

      //Username
      String username = component.getCryptedUsername();
      if (username != null)
      {
         // The values are passed on still encrypted; the true flag marks them that way.
         newConfiguration.setUsername(username, true);
      }
      String password = component.getCryptedPassword();
      if (password != null)
      {
         newConfiguration.setPassword(password, true);
      }

      //Company number
      int companyNumber = -1;
      try
      {
         companyNumber = component.getCompanyNumber();
      }
      catch (AttributeNotSpecifiedException ex)
      {
         //Ignore
      }
      newConfiguration.setCompanyNumber(companyNumber);

      //
      //Activation information
      //
      Activation activation = null;

      try
      {
         activation = component.getActivation();
      }
      catch (AttributeNotSpecifiedException ex)
      {
         //Ignore
      }

      if (activation != null)
      {
         String activationType = activation.getType();
         newConfiguration.setActivationType(activationType);
         newConfiguration.setActivationServiceReference(activation.getServiceReference());
         String aps = activation.getAPSBusComponent();
         if (aps != null)
         {
            aps = convertIdentifier(aps);
         }
         newConfiguration.setActivationPoolingService(aps);
         String policy = activation.getPolicy();
         int maxRef = activation.getMaxReferences();
         int maxConn = activation.getMaxConnections();
         // The old keep-alive, reference and connection limits are copied as they are, with no
         // range check.
         int keepAlive = activation.getKeepAliveTime();
         newConfiguration.setActivationPoolingPolicy(policy);
         newConfiguration.setActivationMaxReferences(maxRef);
         newConfiguration.setActivationMaxConnections(maxConn);
         newConfiguration.setActivationKeepAliveTime(keepAlive);
         //Server timeout, default when not numeric
         int serverTimeout = 720;
         try
         {
            serverTimeout = Integer.parseInt(activation.getServerTimeout());
         }
         catch(NumberFormatException ex)
         {
            //Ignore
         }
         newConfiguration.setActivationServerTimeout(serverTimeout);
      }
      else
      {
         //Keep empty activation type
         newConfiguration.setActivationType("");
      }

      //Categories
      try
      {
         Enumeration categories = component.getCategories();
         ArrayList list = new ArrayList();

         while (categories.hasMoreElements())
         {
            list.add((String) categories.nextElement());
         }

         // Categories are kept in the order the old directory returns them.
         newConfiguration.setCategories((String[]) list.toArray(new String[0]));
      }
      catch (AttributeNotSpecifiedException ex)
      {
         //Ignore
      }

      //Connection points
      //First check each ConnectionPoint for preference
      Enumeration connectionPoints = component.getConnectionPoints();
      ArrayList list = new ArrayList();

      while (connectionPoints.hasMoreElements())
      {
         ConnectionPoint point = (ConnectionPoint) connectionPoints.nextElement();

         try
         {
            String uri = point.getURI().toString();
            boolean isDefault = false;
            try
            {
               isDefault = point.isPreferredConnection();
            }
            catch (AttributeNotSpecifiedException ex)
            {
               //Ignore
            }
            // A preferred point is put first; with several preferred points the last one found
            // ends up first.
            if (isDefault)
            {
               //Prepend
               list.add(0, uri);
            }
            else
            {
               //Append
               list.add(uri);
            }
         }
         catch (MalformedURIException ex)
         {
            //Ignore
         }
      }

      newConfiguration.setConnectionPoints((String[]) list.toArray(new String[0]));

      //Commit changes
      newConfiguration.store();

      //Return true
      return true;
   }

   /**
    * Sets the progress bar value on the event thread.
    *
    * @param value the progress value
    */
   private void setProgress(final int value)
   {
      SwingUtilities.invokeLater(new Runnable()
      {
         public void run()
         {
            progressBar.setValue(value);
         }
      });
   }

   /**
    * Shows the overwrite dialog on the event thread and returns its result.
    *
    * @param id the identifier of the existing configuration
    * @return the chosen overwrite state
    */
   private int askOverwrite(final String id)
   {
      final int[] result = new int[] {m_overwriteState};
      try
      {
         SwingUtilities.invokeAndWait(new Runnable()
         {
            public void run()
            {
               result[0] = (new OverwriteDialog(MigratorFrame.this, id)).getResult();
            }
         });
      }
      catch (InterruptedException ex)
      {
         Thread.currentThread().interrupt();
      }
      catch (InvocationTargetException ex)
      {
         s_logger.errorException(ex);
      }
      return result[0];
   }

   /**
    * Converts an identifier from an old to new style identifier.
    *
    * @param identifier old style identifier
    * @return new style identifier
    */
   private static String convertIdentifier(String identifier)
   {
      //Old id style: "cn=abc,dc=xyz" or abc
      //New id style: abc

      //If needed strip initial 'cn='
      if (identifier.startsWith("cn="))
      {
         identifier = identifier.substring(3);
      }

      //If needed (do-nothing when separator could not be found)
      int index = identifier.indexOf(',');
      // A comma at position 0 is left in place, so ",x" stays ",x"; "cn=abc,dc=xyz" becomes "abc"
      // and plain "abc" stays "abc".
      if (index > 0)
      {
         //Found comma (like 'cn=abc,dc=xyz')
         identifier = identifier.substring(0, index);
      }

      return identifier;
   }

   /**
    * Compares two BusComponent instances on the basis of their identifiers.
    *
    */
   private class BusComponentComparator implements Comparator
   {
      /**
       * Order is by raw identifier through String.compareTo, so capitals sort before small
       * letters.
       */
      public int compare(Object a, Object b)
      {
         //Cast to BusComponents
         BusComponent bc1 = (BusComponent)a;
         BusComponent bc2 = (BusComponent)b;

         //Compare and return identifiers
         return bc1.getIdentifier().compareTo(bc2.getIdentifier());
      }
   }
}
