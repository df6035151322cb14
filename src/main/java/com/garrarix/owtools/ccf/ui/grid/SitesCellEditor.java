/*
 * Edits a table cell holding an array of SoapSite objects through a JIDE combo box whose popup
 * panel manages the list. When editing starts, the combo receives the cell value. Opening the
 * popup reloads the bus component names and selects the first site. The Add, Remove and Update
 * buttons change the panel's list model, from which getSelectedObject builds a fresh array. A
 * selection in the combo stops editing, and getCellEditorValue returns the combo's selected item
 * as the new cell value.
 */
package com.garrarix.owtools.ccf.ui.grid;

import com.garrarix.owimpl.fw.ccf.BusComponentContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owimpl.fw.ccf.dt.SoapSite;
import com.jidesoft.combobox.AbstractComboBox;
import com.jidesoft.combobox.PopupPanel;
import com.jidesoft.grid.ContextSensitiveCellEditor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.TableCellEditor;

public class SitesCellEditor extends ContextSensitiveCellEditor implements TableCellEditor, ItemListener {
    /**
     * One combo is created per editor and reused for every cell it edits.
     */
    private SitesComboBox _comboBox = new SitesComboBox(this);

    public SitesCellEditor() {
        ((JComponent)_comboBox).setBorder(BorderFactory.createEmptyBorder());
    }

    public Object getCellEditorValue() {
        return ((AbstractComboBox)_comboBox).getSelectedItem();
    }

    /**
     * The editor registers itself as item listener on each call, and itemStateChanged removes it
     * again once an item is selected.
     */
    public Component getTableCellEditorComponent(JTable table, Object o, boolean isSelected, int row, int column) {
        ((AbstractComboBox)_comboBox).setSelectedItem(o);
        ((AbstractComboBox)_comboBox).setForeground(table.getForeground());
        ((AbstractComboBox)_comboBox).setBackground(table.getBackground());
        ((JComponent)_comboBox).setFont(table.getFont());
        ((AbstractComboBox)_comboBox).setConverterContext(getConverterContext());
        ((AbstractComboBox)_comboBox).addItemListener(this);
        return (Component) _comboBox;
    }

    /**
     * The popup is closed before the superclass ends editing, so it is not left open over the
     * table.
     */
    public boolean stopCellEditing() {
        ((AbstractComboBox)_comboBox).setPopupVisible(false);
        return super.stopCellEditing();
    }

    /**
     * Only SELECTED events end editing. The listener is removed first, so further item events do
     * not stop editing again until the next getTableCellEditorComponent call adds it back.
     */
    public void itemStateChanged(ItemEvent itemEvent) {
        if (itemEvent.getStateChange() == ItemEvent.SELECTED) {
            ((AbstractComboBox)_comboBox).removeItemListener(this);
            stopCellEditing();
        }
    }

    /**
     * Turns a missing class into an unchecked error, so it can be used inside the lazy lookup
     * expression in createEditorComponent.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * Popup content: a single-selection list of sites with Add and Remove beside it, and a details
     * box below whose Update button writes the fields back into the selected list entry.
     */
    private static class SitesPopupPanel extends PopupPanel implements ActionListener, ListSelectionListener {
        private static final String BASE_SITE_NAME = "NewSite";
        private static final String SELECT_BUSCOMPONENT = "<Select BusComponent>";
        JLabel jLabelSites;
        /**
         * Holds the sites being edited. setSelectedObject fills it and getSelectedObject copies it
         * out.
         */
        DefaultListModel model;
        JList jListSites;
        JScrollPane listScrollPane;
        JButton jButtonAdd;
        JButton jButtonRemove;
        JPanel jPanelDetails;
        JLabel jLabelSite;
        JLabel jLabelBusComponent;
        JLabel jLabelUsername;
        JLabel jLabelPassword;
        JTextField jFieldSite;
        JComboBox jComboBusComponent;
        JTextField jFieldUsername;
        JPasswordField jFieldPassword;
        JButton jButtonUpdate;

        private final SitesCellEditor owner;

        public SitesPopupPanel(SitesCellEditor owner) {
            this.owner = owner;

            this.jLabelSites = new JLabel("Sites:");

            this.model = new DefaultListModel();
            this.jListSites = new JList(this.model);
            this.listScrollPane = new JScrollPane(this.jListSites);
            this.jButtonAdd = new JButton("Add");
            this.jButtonRemove = new JButton("Remove");
            this.jPanelDetails = new JPanel();
            this.jLabelSite = new JLabel("Site:");
            this.jLabelBusComponent = new JLabel("Bus Component:");
            this.jLabelUsername = new JLabel("User Name:");
            this.jLabelPassword = new JLabel("Password:");
            this.jFieldSite = new JTextField();
            this.jComboBusComponent = new JComboBox();
            this.jFieldUsername = new JTextField();
            this.jFieldPassword = new JPasswordField();
            this.jButtonUpdate = new JButton("Update");

            setTitle("Modify List of Sites");
            setLayout(null);
            this.setMinimumSize(new Dimension(360, 380));
            this.setPreferredSize(new Dimension(360, 380));
            this.setSize(360, 380);

            this.jLabelSites.setBounds(10, 10, 100, 20);
            this.add(this.jLabelSites);

            // 0 is ListSelectionModel.SINGLE_SELECTION, so at most one site is selected, and that
            // site is the one the buttons act on.
            this.jListSites.setSelectionMode(0);
            this.jListSites.addListSelectionListener(this);
            this.listScrollPane.setBounds(10, 30, 200, 180);
            this.add(this.listScrollPane);

            this.jButtonAdd.setBounds(220, 30, 70, 24);
            this.jButtonAdd.addActionListener(this);
            this.add(this.jButtonAdd);

            this.jButtonRemove.setBounds(220, 60, 70, 24);
            this.jButtonRemove.addActionListener(this);
            this.add(this.jButtonRemove);

            this.jPanelDetails.setLayout(null);
            this.jPanelDetails.setBounds(10, 220, 350, 150);
            this.jPanelDetails.setBorder(BorderFactory.createTitledBorder("Site Details"));
            this.add(this.jPanelDetails);

            this.jLabelSite.setBounds(10, 15, 120, 20);
            this.jPanelDetails.add(this.jLabelSite);
            this.jFieldSite.setBounds(140, 15, 200, 20);
            this.jPanelDetails.add(this.jFieldSite);

            this.jLabelBusComponent.setBounds(10, 40, 120, 20);
            this.jPanelDetails.add(this.jLabelBusComponent);
            this.jComboBusComponent.setBounds(140, 40, 200, 20);
            this.jComboBusComponent.setEditable(false);
            this.jPanelDetails.add(this.jComboBusComponent);

            this.jLabelUsername.setBounds(10, 65, 120, 20);
            this.jPanelDetails.add(this.jLabelUsername);
            this.jFieldUsername.setBounds(140, 65, 200, 20);
            this.jPanelDetails.add(this.jFieldUsername);

            this.jLabelPassword.setBounds(10, 90, 120, 20);
            this.jPanelDetails.add(this.jLabelPassword);
            this.jFieldPassword.setBounds(140, 90, 200, 20);
            this.jPanelDetails.add(this.jFieldPassword);

            this.jButtonUpdate.setBounds(140, 115, 70, 24);
            this.jButtonUpdate.addActionListener(this);
            this.jPanelDetails.add(this.jButtonUpdate);
        }

        /**
         * Runs each time the popup opens, so the bus component names are current. Selecting the
         * first site fills the details through valueChanged.
         */
        public void load() {
            updateBusComponents();
            // Select the first site
            if (this.model.size() > 0)
                this.jListSites.setSelectedIndex(0);
        }

        /**
         * list() is called before the combo is cleared, so if it throws, the combo keeps its
         * previous entries. Index 0 always holds the placeholder, which Update rejects.
         */
        private void updateBusComponents() {
            try {
                String[] names = BusComponentContext.getInstance().list();
                this.jComboBusComponent.removeAllItems();
                this.jComboBusComponent.addItem(SELECT_BUSCOMPONENT);
                for (int i = 0;i< names.length;i++)
                    this.jComboBusComponent.addItem(names[i]);
            } catch (OWConfigurationException ex) {
                // ignore
            }
        }

        /**
         * Tries "NewSite", then appends a counter starting at 2. For example, if "NewSite" and
         * "NewSite2" are both listed, the result is "NewSite3".
         */
        private String getSiteName() {
            String name = BASE_SITE_NAME;
            int num = 2;

            while (nameInUse(name))
                name = BASE_SITE_NAME + (num++);

            return name;
        }

        /**
         * Uses an exact, case-sensitive comparison with each name in the model. Every element is
         * cast to SoapSite.
         */
        private boolean nameInUse(String name) {
            boolean nameInUse = false;

            Enumeration modelElems = this.model.elements();
            while (modelElems.hasMoreElements()) {
                SoapSite site = (SoapSite) modelElems.nextElement();
                if (site.getName().equals(name)) {
                    nameInUse = true;
                    break;
                }
            }

            return nameInUse;
        }

        /**
         * Skips intermediate events while a selection is still moving. An empty bus component is
         * shown as the placeholder entry, and with no selection all fields are cleared.
         */
        public void valueChanged(ListSelectionEvent event) {
            if (event.getValueIsAdjusting())
                return;

            int index = this.jListSites.getSelectedIndex();
            if (index >= 0) {
                SoapSite site = (SoapSite) this.model.getElementAt(index);
                this.jFieldSite.setText(site.getName());
                String comp = site.getBusComponent();
                if (comp.equals("")) comp = SELECT_BUSCOMPONENT;
                this.jComboBusComponent.setSelectedItem(comp);
                this.jFieldUsername.setText(site.getUsername());
                this.jFieldPassword.setText(site.getPassword());
            } else {
                this.jFieldSite.setText("");
                this.jComboBusComponent.setSelectedItem(SELECT_BUSCOMPONENT);
                this.jFieldUsername.setText("");
                this.jFieldPassword.setText("");
            }
        }

        public void actionPerformed(ActionEvent ev) {
            // The index is read once before branching. Remove and Update do nothing when it is -1.
            int index = this.jListSites.getSelectedIndex();

            if (ev.getSource() == this.jButtonAdd) {
                // The new site has an empty bus component, user name and password. Selecting it
                // fills the detail fields, and the name is then highlighted and focused so that
                // typing replaces it.
                String name = getSiteName();
                // Create an 'empty' SoapSite
                SoapSite site = new SoapSite(name, "", "", "");
                this.model.addElement(site);
                this.jListSites.setSelectedIndex(this.model.getSize() - 1);
                // Highlight and select name
                this.jFieldSite.setSelectionStart(0);
                this.jFieldSite.setSelectionEnd(site.getName().length());
                this.jFieldSite.requestFocus();
            } else if (ev.getSource() == this.jButtonRemove) {
                if (index >= 0) {
                    this.model.remove(index);
                    // Keeps the selection at the same position, or moves it to the new last item.
                    // For example, removing index 2 of three sites leaves two and selects index 1.
                    if (index >= this.model.getSize())
                        index = this.model.getSize() - 1;
                    this.jListSites.setSelectedIndex(index);
                }
            } else if (ev.getSource() == this.jButtonUpdate) {
                if (index >= 0) {
                    // Field edits reach the list only through Update. Selecting another site first
                    // discards them, because valueChanged reloads the fields.
                    String name = this.jFieldSite.getText();
                    // Check the site name, must be unique (but not if this is the current)
                    for (int i = 0;i < this.model.size();i++) {
                        if (i == index) continue;
                        SoapSite site = (SoapSite) this.model.getElementAt(i);
                        if (name.equals(site.getName())) {
                            JOptionPane.showMessageDialog(this,
                                    "The Site name '" + name + "' already exists",
                                    "Cannot Update Site",
                                    JOptionPane.ERROR_MESSAGE);
                            return;
                        }
                    }

                    // Check the BusComponent, must be not empty
                    int sel = this.jComboBusComponent.getSelectedIndex();
                    // -1 means nothing is selected and 0 is the placeholder, so only a real bus
                    // component name passes.
                    if ((sel == -1) || (sel == 0)) {
                        JOptionPane.showMessageDialog(this,
                                "Select a BusComponent",
                                "Cannot Update Site",
                                JOptionPane.ERROR_MESSAGE);
                        return;
                    }

                    // Update the SoapSite-object at the current index
                    String busc =  (String) this.jComboBusComponent.getSelectedItem();
                    if (busc.equals("<none>")) busc  = "";

                    SoapSite site = new SoapSite(
                            name,
                            busc,
                            this.jFieldUsername.getText(),
                            new String(this.jFieldPassword.getPassword())
                            );
                    // A new SoapSite replaces the old one at the same index instead of changing it
                    // in place.
                    this.model.setElementAt(site, index);
                }
            }
        }

        /**
         * Builds a new array in list order on every call. Model edits only add, remove or replace
         * elements, so they never alter an array already returned.
         */
        public Object getSelectedObject() {
            SoapSite[] sites = new SoapSite[this.model.getSize()];
            for (int i = 0;i < this.model.getSize();i++)
                sites[i] = (SoapSite) this.model.getElementAt(i);
            return sites;
        }

        /**
         * Anything other than a SoapSite array, including null, leaves the current list unchanged.
         */
        public void setSelectedObject(Object obj) {
            if (obj instanceof SoapSite[]) {
                SoapSite[] sites = (SoapSite[]) obj;
                this.model.clear();
                for (int i = 0;i < sites.length;i++)
                    this.model.addElement(sites[i]);
            }
        }
    }

    private static class SitesComboBox extends AbstractComboBox implements PopupMenuListener {
        /**
         * Created lazily in createPopupComponent and kept so that every popup showing can reload
         * it; the null check in popupMenuWillBecomeVisible covers the time before that.
         */
        private SitesPopupPanel m_panel;
        private final SitesCellEditor owner;

        public SitesComboBox(SitesCellEditor owner) {
            super(1);
            this.owner = owner;

            m_panel = null;
            initComponent();
            setEditable(false);
            setBackground(SystemColor.window);
            addPopupMenuListener(this);
        }

        public void popupMenuCanceled(PopupMenuEvent e) {
        }

        public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        }

        public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
            if (m_panel != null) {
                m_panel.load();
            }
        }

        public PopupPanel createPopupComponent() {
            m_panel = new SitesPopupPanel(owner);
            return m_panel;
        }

        public EditorComponent createEditorComponent() {
            // The SoapSite[] class is looked up by name once, cached in the static field, and
            // passed as the editor field's value type.
            Class class1 = soapSiteArrayClass == null ? (soapSiteArrayClass = classForName("[Lcom.garrarix.owimpl.fw.ccf.dt.SoapSite;")) : soapSiteArrayClass;
            return new SitesEditorComponent(this, class1);
        }

        /**
         * Replaces the inherited field with a plain borderless text field in the combo's font,
         * centred with two-pixel side padding and registered through registerKeys.
         */
        static class SitesEditorComponent extends DefaultTextFieldEditorComponent {
            private final SitesComboBox owner;

            public SitesEditorComponent(SitesComboBox owner, Class class1) {
                super(owner, class1);
                this.owner = owner;
                setLayout(new BorderLayout(2, 2));
                setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));
                _textField = new JTextField();
                registerKeys(_textField);
                _textField.setFont(owner.getFont());
                _textField.setBorder(BorderFactory.createEmptyBorder());
                add(_textField, "Center");
                setBackground(_textField.getBackground());
            }
        }
    }

    /**
     * Filled on first use by createEditorComponent and shared by all instances.
     */
    static Class soapSiteArrayClass;
}
