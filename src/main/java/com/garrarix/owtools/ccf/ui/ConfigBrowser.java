/*
 * Shows a Swing window for browsing and editing the configurations of one directory: a tree on the
 * left and a JIDE property table on the right, with the selected property's name and description
 * under it. main runs on the event thread and builds the window, and start then shows it and loads
 * the tree. Selecting a tree node calls selectionChanged. It saves the previous sheet, fills the
 * table from the node, sets the help topic and enables the actions that fit the node. Selecting a
 * table row then swaps in the property's help topic. directoryChanged replaces the tree model and
 * resets the selection, and showHelp opens whatever topic was set last.
 */
package com.garrarix.owtools.ccf.ui;

import com.garrarix.owimpl.fw.ccf.BusComponentCategoryContext;
import com.garrarix.owimpl.fw.ccf.BusComponentContext;
import com.garrarix.owimpl.fw.ccf.ConfigurationContext;
import com.garrarix.owimpl.fw.ccf.IdentifierContext;
import com.garrarix.owimpl.fw.ccf.SmartContext;
import com.garrarix.owimpl.fw.ccf.impl.DirectoryURL;
import com.garrarix.owtools.ccf.DirectoryList;
import com.garrarix.owtools.ccf.ui.actions.AboutAction;
import com.garrarix.owtools.ccf.ui.actions.AddApplicationAction;
import com.garrarix.owtools.ccf.ui.actions.AddIdentifierAction;
import com.garrarix.owtools.ccf.ui.actions.AddMachineAction;
import com.garrarix.owtools.ccf.ui.actions.AddUserAction;
import com.garrarix.owtools.ccf.ui.actions.ChangeDirectoryAction;
import com.garrarix.owtools.ccf.ui.actions.CopyIdentifierAction;
import com.garrarix.owtools.ccf.ui.actions.ExportAction;
import com.garrarix.owtools.ccf.ui.actions.HelpAction;
import com.garrarix.owtools.ccf.ui.actions.ImportAction;
import com.garrarix.owtools.ccf.ui.actions.MigrateAction;
import com.garrarix.owtools.ccf.ui.actions.RefreshAction;
import com.garrarix.owtools.ccf.ui.actions.RemoveAction;
import com.garrarix.owtools.ccf.ui.actions.SearchAction;
import com.garrarix.owtools.ccf.ui.actions.SynchCategoriesAction;
import com.garrarix.owtools.ccf.ui.grid.ConfigurationProperties;
import com.garrarix.owtools.ccf.ui.tree.ConfigurationTreeModel;
import com.garrarix.owtools.ccf.ui.tree.ConfigurationTreeNode;
import com.garrarix.owtools.ccf.ui.tree.TreeUtils;
import com.jidesoft.grid.Property;
import com.jidesoft.grid.PropertyTable;
import com.jidesoft.grid.PropertyTableModel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.ArrayList;

import javax.help.BadIDException;
import javax.help.DefaultHelpBroker;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * The Central Configuration Console window: the configuration tree beside the property sheet of
 * the selected configuration, with the actions in menus, a tool bar and a pop-up menu.
 */
public class ConfigBrowser extends JFrame
{
  private static final String TITLE = "Central Configuration Console";
  /**
   * Help set file name, looked up through the class loader in createHelpSet.
   */
  private static final String HELPSET = "adapter_helpset.hs";
  /**
   * Topic used when neither node nor property supplies one, and when the help broker rejects the
   * current topic in showHelp.
   */
  private static final String DEFAULT_HELP_TOPIC = "ccf_intro";

  /**
   * The model starts with a null root, so the tree is empty until directoryChanged installs a
   * ConfigurationTreeModel.
   */
  private JTree m_tree = new JTree(new javax.swing.tree.DefaultTreeModel(null));
  private PropertyTable m_table = new PropertyTable();
  private JLabel m_propertyName = new JLabel(" ");
  /**
   * Three rows by twenty columns is only the preferred size; the text wraps by word below.
   */
  private JTextArea m_propertyDescription = new JTextArea(3, 20);

  /**
   * The sheet now shown; its settings are saved before the next one is shown.
   */
  private ConfigurationProperties m_properties = null;

  /**
   * The topic that F1 and showHelp open.
   */
  private String m_helpTopic = DEFAULT_HELP_TOPIC;
  /**
   * Remembers the selected node's topic, so that when no property is selected the help topic can
   * fall back to it.
   */
  private String m_nodeHelpTopic = DEFAULT_HELP_TOPIC;
  private HelpSet m_helpSet = null;
  /**
   * Stays null when the help set could not be loaded; showHelp tests for that.
   */
  private HelpBroker m_helpBroker = null;

  // actions
  private RefreshAction m_refreshAction;
  private Action m_aboutAction;
  private Action m_helpAction;
  private Action m_changeDirectoryAction;
  private Action m_removeAction;
  private Action m_addBusComponentAction;
  private Action m_addCategoryAction;
  private Action m_copyBusComponentAction;
  private Action m_copyCategoryAction;
  private Action m_addMachineAction;
  private Action m_addUserAction;
  private Action m_addApplicationAction;
  private Action m_searchAction;
  private Action m_exportAction;
  private Action m_importAction;
  private Action m_migrateAction;
  private Action m_synchAction;

  /**
   * Starts the console on the configured directory; an ldap: directory asks for a login first.
   */
  public static void main(String[] args)
  {
    // Builds and shows the window on the event dispatch thread, where Swing components must be
    // created.
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        ConfigBrowser browser = new ConfigBrowser();
        browser.start();
      }
    });
  }

  public ConfigBrowser()
  {
    super(TITLE);
    // Closing the window ends the JVM, the same as the Exit menu item.
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    setIconImage(new ImageIcon(ConfigBrowser.class.getResource("/com/garrarix/owtools/ccf/ui/images/app16.gif")).getImage());

    try
    {
      createHelpSet();
    }
    catch (Exception e)
    {
      // Without a help set the window works, only help is not shown.
      m_helpBroker = null;
    }

    // The order matters: createComponents and createMenus put the action objects into the tool
    // bar, menus and F1 binding, so createActions must run first or they would get null fields.
    createActions();
    createComponents();
    createMenus();
    setSize(900, 620);
    // A null argument centres the window on the screen.
    setLocationRelativeTo(null);
  }

  /**
   * Shows the window and loads the tree of the current directory.
   */
  private void start()
  {
    String url = DirectoryURL.get();
    // The null check guards the prefix test, and lowercasing makes "LDAP:" match too.
    if (url != null && url.toLowerCase().startsWith("ldap:"))
    {
      new LoginDialog(this, this, url).show();
    }
    setVisible(true);
    // The tree is loaded only after the login call returns and the window is visible.
    directoryChanged();
  }

  private void createHelpSet() throws Exception
  {
    ClassLoader loader = ConfigBrowser.class.getClassLoader();
    // findHelpSet returns null when the file is absent; the explicit throw turns that into the
    // exception the constructor catches.
    URL url = HelpSet.findHelpSet(loader, HELPSET);
    if (url == null)
    {
      throw new Exception("Help set " + HELPSET + " not found");
    }
    m_helpSet = new HelpSet(loader, url);
    m_helpBroker = m_helpSet.createHelpBroker();
  }

  private void createActions()
  {
    m_refreshAction = new RefreshAction(m_tree);
    m_aboutAction = new AboutAction(this);
    m_helpAction = new HelpAction(this);
    m_changeDirectoryAction = new ChangeDirectoryAction(this);
    m_removeAction = new RemoveAction(m_tree);
    // The same action class serves both kinds, told apart by the string, so each pair can be
    // enabled separately in updateActions.
    m_addBusComponentAction = new AddIdentifierAction(this, m_tree, "BusComponent");
    m_addCategoryAction = new AddIdentifierAction(this, m_tree, "BusComponent Category");
    m_copyBusComponentAction = new CopyIdentifierAction(m_tree, "BusComponent");
    m_copyCategoryAction = new CopyIdentifierAction(m_tree, "BusComponent Category");
    m_addMachineAction = new AddMachineAction(m_tree);
    m_addUserAction = new AddUserAction(m_tree);
    m_addApplicationAction = new AddApplicationAction(m_tree);
    m_searchAction = new SearchAction(this, m_tree);
    m_exportAction = new ExportAction(this);
    // Import, migrate and synch all receive the one shared refresh action.
    m_importAction = new ImportAction(this, m_refreshAction);
    m_migrateAction = new MigrateAction(m_tree, m_refreshAction);
    m_synchAction = new SynchCategoriesAction(m_tree, m_refreshAction);
  }

  private void createComponents()
  {
    // tree with the nodes' icons and tool tips
    m_tree.setRootVisible(true);
    m_tree.setShowsRootHandles(true);
    // With single selection, getLastSelectedPathComponent is always the one selected node, which
    // selectionChanged and updateActions rely on.
    m_tree.getSelectionModel().setSelectionMode(javax.swing.tree.TreeSelectionModel.SINGLE_TREE_SELECTION);
    m_tree.setCellRenderer(new ConfigurationTreeCellRenderer());
    // A JTree shows the renderer's tool tips only when registered with the ToolTipManager.
    ToolTipManager.sharedInstance().registerComponent(m_tree);
    // The selection listener runs whenever the selection changes, including when maybeShowPopup or
    // directoryChanged sets it in code.
    m_tree.addTreeSelectionListener(e -> selectionChanged());
    m_tree.addMouseListener(new MouseAdapter()
    {
      // Platforms differ on whether the pop-up trigger comes on press or on release, so both are
      // checked; maybeShowPopup ignores events that are not the trigger.
      public void mousePressed(MouseEvent e)
      {
        maybeShowPopup(e);
      }

      public void mouseReleased(MouseEvent e)
      {
        maybeShowPopup(e);
      }
    });

    // property sheet with the description of the selected property below it
    m_table.getSelectionModel().addListSelectionListener(e -> {
      // Skips the intermediate events of a drag selection, so the description is updated once per
      // change.
      if (!e.getValueIsAdjusting())
      {
        propertySelectionChanged();
      }
    });
    m_propertyName.setFont(m_propertyName.getFont().deriveFont(Font.BOLD));
    m_propertyDescription.setEditable(false);
    m_propertyDescription.setLineWrap(true);
    m_propertyDescription.setWrapStyleWord(true);
    // Not opaque, so the text area takes the panel's background and reads like a label.
    m_propertyDescription.setOpaque(false);
    // Derived from the label's font, so the name and description use the same face, the name in
    // bold.
    m_propertyDescription.setFont(m_propertyName.getFont().deriveFont(Font.PLAIN));
    JPanel description = new JPanel(new BorderLayout());
    description.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(4, 4, 4, 4)));
    description.add(m_propertyName, BorderLayout.NORTH);
    description.add(m_propertyDescription, BorderLayout.CENTER);

    JPanel sheet = new JPanel(new BorderLayout());
    sheet.add(new JScrollPane(m_table), BorderLayout.CENTER);
    sheet.add(description, BorderLayout.SOUTH);

    JScrollPane treeScroll = new JScrollPane(m_tree);
    treeScroll.setPreferredSize(new Dimension(300, 400));
    JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, treeScroll, sheet);
    // The tree's preferred width of 300 and the divider at 320 pixels give the tree the left third
    // of the 900-pixel window.
    split.setDividerLocation(320);

    FocusCycleRootPanel content = new FocusCycleRootPanel(this);
    content.setLayout(new BorderLayout());
    content.add(createToolBar(), BorderLayout.NORTH);
    content.add(split, BorderLayout.CENTER);
    setContentPane(content);

    // F1 shows the help of the current topic
    getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), "help");
    getRootPane().getActionMap().put("help", m_helpAction);
  }

  private JToolBar createToolBar()
  {
    JToolBar toolBar = new JToolBar();
    toolBar.setFloatable(false);
    toolBar.add(m_changeDirectoryAction);
    toolBar.add(m_refreshAction);
    toolBar.addSeparator();
    toolBar.add(m_addBusComponentAction);
    toolBar.add(m_copyBusComponentAction);
    toolBar.add(m_addMachineAction);
    toolBar.add(m_addUserAction);
    toolBar.add(m_addApplicationAction);
    toolBar.add(m_removeAction);
    toolBar.add(m_searchAction);
    toolBar.addSeparator();
    toolBar.add(m_exportAction);
    toolBar.add(m_importAction);
    toolBar.add(m_migrateAction);
    toolBar.add(m_synchAction);
    toolBar.addSeparator();
    toolBar.add(m_helpAction);
    return toolBar;
  }

  private void createMenus()
  {
    JMenuBar menuBar = new JMenuBar();

    JMenu file = new JMenu("File");
    file.setMnemonic('F');
    file.add(m_changeDirectoryAction);
    file.add(m_refreshAction);
    file.addSeparator();
    file.add(m_exportAction);
    file.add(m_importAction);
    file.addSeparator();
    file.add(m_migrateAction);
    file.add(m_synchAction);
    file.addSeparator();
    JMenuItem exit = new JMenuItem(new AbstractAction("Exit")
    {
      public void actionPerformed(ActionEvent e)
      {
        System.exit(0);
      }
    });
    exit.setMnemonic('x');
    file.add(exit);
    menuBar.add(file);

    JMenu edit = new JMenu("Edit");
    edit.setMnemonic('E');
    edit.add(m_addBusComponentAction);
    edit.add(m_addCategoryAction);
    edit.add(m_copyBusComponentAction);
    edit.add(m_copyCategoryAction);
    edit.addSeparator();
    edit.add(m_addMachineAction);
    edit.add(m_addUserAction);
    edit.add(m_addApplicationAction);
    edit.addSeparator();
    edit.add(m_removeAction);
    edit.addSeparator();
    edit.add(m_searchAction);
    menuBar.add(edit);

    JMenu view = new JMenu("View");
    view.setMnemonic('V');
    ButtonGroup order = new ButtonGroup();
    // The two radio items share a ButtonGroup, so only one order is marked at a time.
    JRadioButtonMenuItem categorized = new JRadioButtonMenuItem(new AbstractAction("Properties by Category")
    {
      public void actionPerformed(ActionEvent e)
      {
        setPropertyOrder(PropertyTableModel.CATEGORIZED);
      }
    });
    JRadioButtonMenuItem sorted = new JRadioButtonMenuItem(new AbstractAction("Properties Alphabetically")
    {
      public void actionPerformed(ActionEvent e)
      {
        setPropertyOrder(PropertyTableModel.SORTED);
      }
    });
    // This only sets the mark at start; setPropertyOrder is not called here.
    categorized.setSelected(true);
    order.add(categorized);
    order.add(sorted);
    view.add(categorized);
    view.add(sorted);
    menuBar.add(view);

    JMenu help = new JMenu("Help");
    help.setMnemonic('H');
    help.add(m_helpAction);
    help.addSeparator();
    help.add(m_aboutAction);
    menuBar.add(help);

    setJMenuBar(menuBar);
  }

  private void setPropertyOrder(int order)
  {
    // The check skips models of other types, so the cast below cannot fail.
    if (m_table.getModel() instanceof PropertyTableModel)
    {
      // Commits the edit in progress before the rows are reordered under the editor.
      stopEditing();
      ((PropertyTableModel) m_table.getModel()).setOrder(order);
    }
  }

  /**
   * The pop-up menu of a node: the node under the mouse is selected, the actions that fit it are
   * shown.
   */
  private void maybeShowPopup(MouseEvent e)
  {
    if (!e.isPopupTrigger())
    {
      return;
    }
    TreePath path = m_tree.getPathForLocation(e.getX(), e.getY());
    if (path == null)
    {
      return;
    }
    // Selecting the clicked path fires selectionChanged, which runs updateActions, so the
    // isEnabled tests below reflect the clicked node and not the old selection.
    m_tree.setSelectionPath(path);
    JPopupMenu popup = new JPopupMenu();
    Action[] actions = { m_addBusComponentAction, m_addCategoryAction, m_copyBusComponentAction, m_copyCategoryAction,
                         m_addMachineAction, m_addUserAction, m_addApplicationAction, m_removeAction, m_searchAction };
    for (int i = 0; i < actions.length; i++)
    {
      if (actions[i].isEnabled())
      {
        popup.add(actions[i]);
      }
    }
    // The separator goes in only when at least one node action was added; refresh is always
    // offered.
    if (popup.getComponentCount() > 0)
    {
      popup.addSeparator();
    }
    popup.add(m_refreshAction);
    popup.show(m_tree, e.getX(), e.getY());
  }

  private void stopEditing()
  {
    if (m_table.isEditing())
    {
      // stopCellEditing commits the edited value into the property.
      m_table.getCellEditor().stopCellEditing();
    }
  }

  /**
   * A new node: the previous sheet keeps its settings, the node shows its properties and help.
   */
  private void selectionChanged()
  {
    // The pending edit is committed first, so saveSettings on the old sheet includes it.
    stopEditing();
    if (m_properties != null)
    {
      m_properties.saveSettings();
      // Cleared here, so if the new selection is not a node the next change does not save this
      // sheet again.
      m_properties = null;
    }

    Object selected = m_tree.getLastSelectedPathComponent();
    if (selected instanceof ConfigurationTreeNode)
    {
      ConfigurationTreeNode node = (ConfigurationTreeNode) selected;
      m_properties = node.showProperties(m_table);
      m_nodeHelpTopic = node.getHelpTopic();
    }
    else
    {
      // the root holds no configuration
      m_table.setModel(new PropertyTableModel(new ArrayList()));
      m_nodeHelpTopic = DEFAULT_HELP_TOPIC;
    }
    // The node's topic is set first; propertySelectionChanged may then replace it with the
    // selected property's topic, and updateActions runs last.
    setHelpTopic(m_nodeHelpTopic);
    propertySelectionChanged();
    updateActions();
  }

  private void propertySelectionChanged()
  {
    Property property = m_table.getSelectedProperty();
    if (property == null)
    {
      m_propertyName.setText(" ");
      m_propertyDescription.setText("");
      setHelpTopic(m_nodeHelpTopic);
    }
    else
    {
      m_propertyName.setText(property.getName());
      m_propertyDescription.setText(property.getDescription());
      // A property that implements IContextHelp opens its own topic; any other property opens the
      // node's topic.
      setHelpTopic(property instanceof IContextHelp ? ((IContextHelp) property).getHelpTopic() : m_nodeHelpTopic);
    }
  }

  /**
   * Enables the actions by the type of context and node selected. The root of the tree is no
   * configuration node, so no node action reaches it.
   */
  private void updateActions()
  {
    Object selected = m_tree.getLastSelectedPathComponent();
    ConfigurationTreeNode node = selected instanceof ConfigurationTreeNode ? (ConfigurationTreeNode) selected : null;
    ConfigurationContext context = node != null ? node.getDirectory() : null;
    // With no node, type is 0 and context is null, so every instanceof test below is false and
    // only the checks on node are left.
    int type = node != null ? node.getType() : 0;

    boolean smart = context instanceof SmartContext;
    boolean busComponent = context instanceof BusComponentContext;
    boolean category = context instanceof BusComponentCategoryContext;
    // A copy is offered only on an identifier node inside an identifier context, and only for the
    // matching kind of context.
    boolean identifier = (context instanceof IdentifierContext) && type == ConfigurationTreeNode.IDENTIFIER_TYPE;

    m_removeAction.setEnabled(node != null);
    m_addBusComponentAction.setEnabled(busComponent);
    m_addCategoryAction.setEnabled(category);
    m_copyBusComponentAction.setEnabled(busComponent && identifier);
    m_copyCategoryAction.setEnabled(category && identifier);
    // variants nest machine > user > application
    m_addMachineAction.setEnabled(smart && type == ConfigurationTreeNode.ROOT_TYPE);
    // For example, a MACHINE_TYPE node in a smart context enables add user and add application but
    // not add machine, while an APPLICATION_TYPE node enables none of the three.
    m_addUserAction.setEnabled(smart && (type == ConfigurationTreeNode.ROOT_TYPE || type == ConfigurationTreeNode.MACHINE_TYPE));
    m_addApplicationAction.setEnabled(smart && type != ConfigurationTreeNode.APPLICATION_TYPE);
    m_searchAction.setEnabled(smart);
  }

  /**
   * Reloads the tree from the (new) directory and keeps the directory in the history.
   */
  public void directoryChanged()
  {
    stopEditing();
    // Clearing m_properties keeps the selectionChanged call at the end from calling saveSettings
    // on a sheet of the previous directory.
    m_properties = null;
    String url = DirectoryURL.get();
    setTitle(TITLE + " - " + url);
    // Records the directory in the shared DirectoryList history.
    DirectoryList.getInstance().addDirectory(url);

    // Shows a wait cursor while the model is built, and the finally block restores the default
    // cursor even if building throws.
    setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
    try
    {
      m_tree.setModel(new ConfigurationTreeModel());
    }
    finally
    {
      setCursor(null);
    }
    // Resets the selection and expands row 0, the root, so its children show at once.
    m_tree.setSelectionPath(null);
    m_tree.expandRow(0);
    // Called directly because clearing the selection may fire no event, and the table, help topic
    // and actions must still be reset for the new tree.
    selectionChanged();
  }

  //
  // Help
  //

  public void setHelpTopic(String topic)
  {
    // A node or property without a topic gives null here, which maps to the default topic.
    m_helpTopic = (topic != null) ? topic : DEFAULT_HELP_TOPIC;
  }

  public String getHelpTopic()
  {
    return m_helpTopic;
  }

  /**
   * Shows the help of the current topic.
   */
  public void showHelp()
  {
    showHelp(this);
  }

  /**
   * Shows the help of the current topic over the given window (a modal dialog keeps it usable).
   */
  public void showHelp(Window window)
  {
    if (m_helpBroker == null)
    {
      // Without a broker, a message dialog is shown over the given window instead of the help.
      JOptionPane.showMessageDialog(window, "The online help is not available.", "Help", JOptionPane.INFORMATION_MESSAGE);
      return;
    }
    // setActivationWindow exists only on DefaultHelpBroker, hence the guarded cast.
    if (m_helpBroker instanceof DefaultHelpBroker)
    {
      ((DefaultHelpBroker) m_helpBroker).setActivationWindow(window);
    }
    try
    {
      m_helpBroker.setCurrentID(m_helpTopic);
    }
    catch (BadIDException e)
    {
      // An id unknown to the help set falls back to the default topic, so help still opens.
      m_helpBroker.setCurrentID(DEFAULT_HELP_TOPIC);
    }
    m_helpBroker.setDisplayed(true);
  }

  /**
   * Tree cells show the icon and tool tip of their configuration node.
   */
  private static class ConfigurationTreeCellRenderer extends DefaultTreeCellRenderer
  {
    /**
     * The same image as the window icon, used for the root, which is not a configuration node.
     */
    private static final ImageIcon ROOT_ICON = new ImageIcon(ConfigBrowser.class.getResource("/com/garrarix/owtools/ccf/ui/images/app16.gif"));

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus)
    {
      // The super call first sets the text, colours and default icons; the code below then
      // overrides the icon and tool tip.
      super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
      if (value instanceof ConfigurationTreeNode)
      {
        ConfigurationTreeNode node = (ConfigurationTreeNode) value;
        // A node without an icon keeps the default leaf or folder icon set by the super call.
        if (node.getIcon() != null)
        {
          setIcon(node.getIcon());
        }
        setToolTipText(node.getToolTipText());
      }
      else
      {
        setIcon(ROOT_ICON);
        // The root's tool tip names the current directory, read each time the cell is painted.
        setToolTipText("The configurations of directory " + DirectoryURL.get());
      }
      return this;
    }
  }
}
