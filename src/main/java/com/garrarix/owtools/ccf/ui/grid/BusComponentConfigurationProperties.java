/*
 * Shows one BusComponent configuration as rows of a property grid, grouped as General, Default
 * User and Activation. Each row reads its value through an anonymous get() on the shared
 * configuration and remembers it. An edit that differs from that remembered value goes through
 * set() and then store(), which saves the whole configuration and calls refresh(), or shows the
 * failure in a dialog. A static block registers the editors and the password converter once, each
 * under its own EditorContext, and each row names the context of the editor it wants. The Service
 * Reference row chooses its context again on every call, from the current activation type.
 */
package com.garrarix.owtools.ccf.ui.grid;

import com.garrarix.owimpl.fw.ccf.BusComponentConfiguration;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owtools.ccf.ui.IContextHelp;
import com.jidesoft.combobox.AbstractComboBox;
import com.jidesoft.combobox.PopupPanel;
import com.jidesoft.converter.ObjectConverterManager;
import com.jidesoft.converter.PasswordConverter;
import com.jidesoft.grid.CellEditorManager;
import com.jidesoft.grid.ContextSensitiveCellEditor;
import com.jidesoft.grid.EditorContext;
import com.jidesoft.grid.ListComboBoxCellEditor;
import com.jidesoft.grid.Property;
import com.valmeren.services.activation.ActivationServiceFactory;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * This class contains all the properties that can be queried from and updated to
 * a BusComponentConfiguration entry.
 */
public class BusComponentConfigurationProperties extends ConfigurationProperties
{
	/**
	 * Each help text is passed as the p_help argument of its property, so it becomes that row's
	 * description.
	 */
	private static final String HELP_DESCRIPTION = "This property is used to describe the BusComponent.";
	private static final String HELP_OWNER = "This property is used to identify the owner or user of the BusComponent.";
	private static final String HELP_ADMINISTRATOR = "This property is used to identify the administrator of the BusComponent.";
	private static final String HELP_CATEGORIES = "The BusComponent Categories this BusComponent belongs to.";
	private static final String HELP_CONNECTIONPOINTS = "The connection points (URLs) on which the BusComponent can be reached.";
	private static final String HELP_COMPANYNUMBER = "The company number of an ERP BusComponent; -1 means no company number.";
	private static final String HELP_ERRORHANDLER = "The BusComponent that handles the errors of this BusComponent.";
	private static final String HELP_USERNAME = "The user name used when no user session is passed. It is stored encrypted and shown masked.";
	private static final String HELP_PASSWORD = "The password used when no user session is passed. It is stored encrypted and shown masked.";
	private static final String HELP_DEFAULTUSERSESSION = "Specifies whether the user name and password are used as the default user session.";
	private static final String HELP_ACTIVATIONTYPE = "The way the BusComponent is started on demand, for example asm or inproc. Leave empty for no activation.";
	private static final String HELP_SERVICEREFERENCE = "The reference of the activation service; its form depends on the activation type.";
	private static final String HELP_POOLINGSERVICE = "The BusComponent of the Activation Pooling Service that starts this BusComponent.";
	private static final String HELP_POOLINGPOLICY = "The activation pooling policy, for example shared.";
	private static final String HELP_MAXREFERENCES = "The maximum number of references to one activated server.";
	private static final String HELP_MAXCONNECTIONS = "The maximum number of connections to activated servers.";
	private static final String HELP_KEEPALIVETIME = "The time an unused activated server is kept alive.";
	private static final String HELP_SERVERTIMEOUT = "The time in seconds to wait for an activated server to start.";

	/**
	 * A context ties a property to the editor registered under the same context, so several String
	 * or String[] rows can each get a different editor.
	 */
	private static final EditorContext CATEGORIES_CONTEXT = new EditorContext("BusComponentCategoriesContext");
	private static final EditorContext CONNECTIONPOINTS_CONTEXT = new EditorContext("ConnectionPointsContext");
	private static final EditorContext ACTIVATIONTYPE_CONTEXT = new EditorContext("ActivationTypeContext");
	private static final EditorContext SERVICEREF_ASM_CONTEXT = new EditorContext("ServiceRefASMContext");
	private static final EditorContext SERVICEREF_INPROC_CONTEXT = new EditorContext("ServiceRefInprocContext");

	/**
	 * The configuration reference.
	 */
	private BusComponentConfiguration m_config;

	/**
	 * Registers the editors of this sheet once for the class: the categories and connection points
	 * pop-ups, the activation types list and the two service reference panels. The password
	 * editor and the BusComponent list are registered by the base class.
	 */
	static
	{
		// Both array editors are registered for String[], so only their contexts tell the
		// Categories and Connection Points rows apart.
		CellEditorManager.registerEditor(String[].class, new BusComponentCategoriesCellEditor(), CATEGORIES_CONTEXT);
		CellEditorManager.registerEditor(String[].class, new CCFStringArrayCellEditor("Modify list of connection points"), CONNECTIONPOINTS_CONTEXT);
		// The empty first entry lets the user clear the activation type, which the help text
		// describes as no activation.
		CellEditorManager.registerEditor(String.class, new ListComboBoxCellEditor(new Object[] { "", ActivationServiceFactory.ASM,
				ActivationServiceFactory.INPROC, ActivationServiceFactory.APS, ActivationServiceFactory.PROG, ActivationServiceFactory.EXECBaan,
				ActivationServiceFactory.EXECCmd, ActivationServiceFactory.EXECLx }), ACTIVATIONTYPE_CONTEXT);
		// Only asm and inproc have panel editors; every other type is edited as plain text,
		// because getEditorContext returns null for it.
		CellEditorManager.registerEditor(String.class, new ServiceRefCellEditor(new ServiceRefASMEditor(), "ASM Service Reference"), SERVICEREF_ASM_CONTEXT);
		CellEditorManager.registerEditor(String.class, new ServiceRefCellEditor(new ServiceRefInprocEditor(), "In-process Service Reference"), SERVICEREF_INPROC_CONTEXT);
		// The username and password rows set this converter context, so their stored values are
		// shown masked in the cell.
		ObjectConverterManager.registerConverter(String.class, new PasswordConverter(), PasswordConverter.CONTEXT);
	}

	/**
	 * Creates a BusComponentConfigurationProperties instance based on the given configuration.
	 * @param p_config The base configuration.
	 */
	public BusComponentConfigurationProperties(BusComponentConfiguration p_config)
	{
		super();

		// Every property reaches this one object through its owner reference, so each read sees
		// the changes made through the other rows.
		m_config = p_config;

		// create the info properties
		addProperty(new TypeProperty(this, m_config));
		addProperty(new IdentifierProperty(this, m_config));
		addProperty(new ModificationDateProperty(this, m_config));
		addProperty(new ModificationUserProperty(this, m_config));

		// create the BusComponent general properties
		addProperty(new StringProperty(this, "Description", HELP_DESCRIPTION, "General", "ccf_buscomponent_description", null) {
			// Each anonymous subclass binds one row to one getter and setter pair of m_config;
			// owner is this sheet, passed as the first constructor argument.
			String get() { return owner.m_config.getDescription(); }
			void set(String v) { owner.m_config.setDescription(v); }
		});
		addProperty(new StringProperty(this, "Owner", HELP_OWNER, "General", "ccf_buscomponent_owner", null) {
			String get() { return owner.m_config.getOwner(); }
			void set(String v) { owner.m_config.setOwner(v); }
		});
		addProperty(new StringProperty(this, "Administrator", HELP_ADMINISTRATOR, "General", "ccf_buscomponent_administrator", null) {
			String get() { return owner.m_config.getAdministrator(); }
			void set(String v) { owner.m_config.setAdministrator(v); }
		});
		// Array rows take no category argument; StringArrayProperty places them under General.
		addProperty(new StringArrayProperty(this, "Categories", HELP_CATEGORIES, "ccf_buscomponent_categories", CATEGORIES_CONTEXT) {
			String[] get() { return owner.m_config.getCategories(); }
			void set(String[] v) { owner.m_config.setCategories(v); }
		});
		addProperty(new StringArrayProperty(this, "Connection Points", HELP_CONNECTIONPOINTS, "ccf_buscomponent_connectionpoints", CONNECTIONPOINTS_CONTEXT) {
			String[] get() { return owner.m_config.getConnectionPoints(); }
			void set(String[] v) { owner.m_config.setConnectionPoints(v); }
		});
		// The minimum of -1 admits the "no company number" value from the help text: -1 is
		// accepted, while -2 is refused with a dialog.
		addProperty(new IntegerProperty(this, "Company Number", HELP_COMPANYNUMBER, "General", "ccf_buscomponent_companynumber", -1) {
			int get() { return owner.m_config.getCompanyNumber(); }
			void set(int v) { owner.m_config.setCompanyNumber(v); }
		});
		// The error handler is picked from the BusComponent list; an empty name is shown as the
		// NONE entry.
		addProperty(new BusComponentProperty(this, "Error Handler BusComponent", HELP_ERRORHANDLER, "General", "ccf_buscomponent_errorhandler") {
			String get() { return owner.m_config.getErrorHandlerBusComponent(); }
			void set(String v) { owner.m_config.setErrorHandlerBusComponent(v); }
		});

		// the default user
		// Both are stored encrypted, so they are shown masked; a typed value is stored encrypted.
		StringProperty username = new StringProperty(this, "User Name", HELP_USERNAME, "Default User", "ccf_buscomponent_username", PasswordFieldCellEditor.CONTEXT) {
			// A missing value becomes an empty string, so the converter and the unchanged-value
			// check in setValue always get a String.
			String get() { String v = owner.m_config.getValue("username"); return v == null ? "" : v; }
			void set(String v) { owner.m_config.setUsername(v, false); }
		};
		// The editor context, set through the constructor, picks the password field editor; this
		// separate converter context picks the masked display.
		username.setConverterContext(PasswordConverter.CONTEXT);
		addProperty(username);
		StringProperty password = new StringProperty(this, "Password", HELP_PASSWORD, "Default User", "ccf_buscomponent_password", PasswordFieldCellEditor.CONTEXT) {
			String get() { String v = owner.m_config.getValue("password"); return v == null ? "" : v; }
			void set(String v) { owner.m_config.setPassword(v, false); }
		};
		password.setConverterContext(PasswordConverter.CONTEXT);
		addProperty(password);
		// The session flag is a Boolean, so it uses its own property class instead of the String
		// or int ones.
		addProperty(new DefaultUserSessionProperty(this));

		// the activation
		addProperty(new StringProperty(this, "Activation Type", HELP_ACTIVATIONTYPE, "Activation", "ccf_buscomponent_activationtype", ACTIVATIONTYPE_CONTEXT) {
			String get() { return owner.m_config.getActivationType(); }
			void set(String v) { owner.m_config.setActivationType(v); }
		});
		// The null context passed here is replaced by the getEditorContext override below, which
		// the grid asks each time.
		addProperty(new StringProperty(this, "Service Reference", HELP_SERVICEREFERENCE, "Activation", "ccf_buscomponent_servicereference", null) {
			String get() { return owner.m_config.getActivationServiceReference(); }
			void set(String v) { owner.m_config.setActivationServiceReference(v); }
			// The editor follows the activation type: a panel for asm and inproc, text otherwise.
			public EditorContext getEditorContext() {
				// The type is read live, so changing the Activation Type row switches this row's
				// editor the next time it is edited.
				String type = owner.m_config.getActivationType();
				// equalsIgnoreCase lets a type stored in any letter case match the constant.
				if (ActivationServiceFactory.ASM.equalsIgnoreCase(type)) {
					return SERVICEREF_ASM_CONTEXT;
				}
				if (ActivationServiceFactory.INPROC.equalsIgnoreCase(type)) {
					return SERVICEREF_INPROC_CONTEXT;
				}
				// Null is the same context the plain-text rows pass to their constructor.
				return null;
			}
		});
		// The pooling service is another BusComponent, so it uses the same list editor as the
		// error handler.
		addProperty(new BusComponentProperty(this, "Pooling Service", HELP_POOLINGSERVICE, "Activation", "ccf_buscomponent_poolingservice") {
			String get() { return owner.m_config.getActivationPoolingService(); }
			void set(String v) { owner.m_config.setActivationPoolingService(v); }
		});
		addProperty(new StringProperty(this, "Pooling Policy", HELP_POOLINGPOLICY, "Activation", "ccf_buscomponent_poolingpolicy", null) {
			String get() { return owner.m_config.getActivationPoolingPolicy(); }
			void set(String v) { owner.m_config.setActivationPoolingPolicy(v); }
		});
		// Minimum 0 for all four activation numbers: 0 is accepted, -1 is refused with a dialog.
		addProperty(new IntegerProperty(this, "Max References", HELP_MAXREFERENCES, "Activation", "ccf_buscomponent_maxreferences", 0) {
			int get() { return owner.m_config.getActivationMaxReferences(); }
			void set(int v) { owner.m_config.setActivationMaxReferences(v); }
		});
		addProperty(new IntegerProperty(this, "Max Connections", HELP_MAXCONNECTIONS, "Activation", "ccf_buscomponent_maxconnections", 0) {
			int get() { return owner.m_config.getActivationMaxConnections(); }
			void set(int v) { owner.m_config.setActivationMaxConnections(v); }
		});
		addProperty(new IntegerProperty(this, "Keep Alive Time", HELP_KEEPALIVETIME, "Activation", "ccf_buscomponent_keepalivetime", 0) {
			int get() { return owner.m_config.getActivationKeepAliveTime(); }
			void set(int v) { owner.m_config.setActivationKeepAliveTime(v); }
		});
		addProperty(new IntegerProperty(this, "Server Timeout", HELP_SERVERTIMEOUT, "Activation", "ccf_buscomponent_servertimeout", 0) {
			int get() { return owner.m_config.getActivationServerTimeout(); }
			void set(int v) { owner.m_config.setActivationServerTimeout(v); }
		});
	}

	/**
	 * Called after every accepted edit, so each single change saves the whole configuration at
	 * once.
	 */
	private void store()
	{
		try
		{
			m_config.store();
			// refresh() runs only after a successful store; on failure the value already set on
			// m_config stays in memory but is not saved.
			refresh();
		}
		catch (OWConfigurationException e)
		{
			// With a null parent the dialog is not tied to any window of the grid.
			JOptionPane.showMessageDialog(null, e.toString(), "Update Failed", JOptionPane.ERROR_MESSAGE);
		}
	}

	//
	// Private subclasses
	//

	/**
	 * A property of the configuration with its help topic; m_value holds the value last shown, so
	 * that an unchanged edit is not stored.
	 */
	private abstract static class ConfigurationProperty extends Property implements IContextHelp
	{
		/**
		 * Package-private so the anonymous subclasses in the constructor can reach owner.m_config
		 * and owner.store().
		 */
		final BusComponentConfigurationProperties owner;
		private final String m_helpTopic;
		/**
		 * Set by each getValue and compared in setValue; before the first getValue it is null, so
		 * any non-null edit counts as a change.
		 */
		Object m_value;

		ConfigurationProperty(BusComponentConfigurationProperties p_owner, String p_name, String p_help, Class p_type,
				String p_category, String p_helpTopic)
		{
			super(p_name, p_help, p_type, p_category);
			owner = p_owner;
			m_helpTopic = p_helpTopic;
		}

		/**
		 * Every row of this sheet holds a value, even when the getter returns null.
		 */
		public boolean hasValue()
		{
			return true;
		}

		public String getHelpTopic()
		{
			return m_helpTopic;
		}
	}

	/**
	 * A String property; a null or unchanged edit neither calls the setter nor stores.
	 */
	private abstract static class StringProperty extends ConfigurationProperty
	{
		StringProperty(BusComponentConfigurationProperties p_owner, String p_name, String p_help, String p_category,
				String p_helpTopic, EditorContext p_context)
		{
			super(p_owner, p_name, p_help, String.class, p_category, p_helpTopic);
			setEditorContext(p_context);
		}

		abstract String get();

		abstract void set(String p_value);

		/**
		 * Example: the cell showed "A"; committing "A" returns at once, while "B" calls set("B")
		 * and then store().
		 */
		public void setValue(Object o)
		{
			if ((o == null) || (o.equals(m_value)))
			{
				return;
			}
			set((String) o);
			owner.store();
		}

		public Object getValue()
		{
			// The value is cached here so that setValue can compare the edit with what the cell
			// last showed.
			m_value = get();
			return m_value;
		}
	}

	/**
	 * A BusComponent name chosen from the list; "<none>" stands for the empty name.
	 */
	private abstract static class BusComponentProperty extends StringProperty
	{
		BusComponentProperty(BusComponentConfigurationProperties p_owner, String p_name, String p_help, String p_category, String p_helpTopic)
		{
			super(p_owner, p_name, p_help, p_category, p_helpTopic, BusComponentCellEditor.CONTEXT);
		}

		/**
		 * Mapping NONE back to "" first lets the unchanged check work: if the stored name is "",
		 * choosing NONE again stores nothing, but if it is null, "" differs and is stored.
		 */
		public void setValue(Object o)
		{
			if (BusComponentCellEditor.NONE.equals(o))
			{
				o = "";
			}
			super.setValue(o);
		}

		public Object getValue()
		{
			// super.getValue leaves the raw name in m_value, not NONE, which is why setValue
			// translates NONE before comparing.
			Object value = super.getValue();
			if ((value == null) || (value.equals("")))
			{
				return BusComponentCellEditor.NONE;
			}
			return value;
		}
	}

	/**
	 * A String array; arrays compare by identity, so every new array from an editor is stored.
	 */
	private abstract static class StringArrayProperty extends ConfigurationProperty
	{
		StringArrayProperty(BusComponentConfigurationProperties p_owner, String p_name, String p_help, String p_helpTopic, EditorContext p_context)
		{
			super(p_owner, p_name, p_help, String[].class, "General", p_helpTopic);
			setEditorContext(p_context);
		}

		abstract String[] get();

		abstract void set(String[] p_value);

		public void setValue(Object o)
		{
			// equals on arrays compares identity, so only the very array last returned by the
			// getter is skipped; any other array, even with the same elements, is stored, and a
			// value that is not a String[] is ignored.
			if ((o == null) || !(o instanceof String[]) || (o.equals(m_value)))
			{
				return;
			}
			set((String[]) o);
			owner.store();
		}

		public Object getValue()
		{
			m_value = get();
			return m_value;
		}
	}

	/**
	 * An int; values below the minimum (or text that is no number) are refused with a dialog.
	 */
	private abstract static class IntegerProperty extends ConfigurationProperty
	{
		/**
		 * Inclusive lower bound for accepted values.
		 */
		private final int m_minimum;

		IntegerProperty(BusComponentConfigurationProperties p_owner, String p_name, String p_help, String p_category, String p_helpTopic, int p_minimum)
		{
			super(p_owner, p_name, p_help, Integer.class, p_category, p_helpTopic);
			m_minimum = p_minimum;
		}

		abstract int get();

		abstract void set(int p_value);

		public void setValue(Object o)
		{
			// A null or too small value shows the dialog and leaves the configuration untouched;
			// the cast expects an Integer.
			if ((o == null) || (((Integer) o).intValue() < m_minimum))
			{
				JOptionPane.showMessageDialog(null, getName() + " must be a number of at least " + m_minimum + ".",
						"Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			// Checked after the range test, so an unchanged value within range returns without a
			// dialog and without storing.
			if (o.equals(m_value))
			{
				return;
			}
			set(((Integer) o).intValue());
			owner.store();
		}

		public Object getValue()
		{
			// Boxing into an Integer makes the equals check in setValue compare values, unlike the
			// array rows.
			m_value = Integer.valueOf(get());
			return m_value;
		}
	}

	/**
	 * Edits the default user session flag as a Boolean, with the same unchanged-value check and
	 * store() as the other rows.
	 */
	private static class DefaultUserSessionProperty extends ConfigurationProperty
	{
		DefaultUserSessionProperty(BusComponentConfigurationProperties p_owner)
		{
			super(p_owner, "Default User Session", HELP_DEFAULTUSERSESSION, Boolean.class, "Default User",
					"ccf_buscomponent_defaultusersession");
		}

		public void setValue(Object o)
		{
			if ((o == null) || (o.equals(m_value)))
			{
				return;
			}
			// The grid hands a Boolean here, matching the type given to the constructor.
			owner.m_config.setDefaultUserSession(((Boolean) o).booleanValue());
			owner.store();
		}

		public Object getValue()
		{
			m_value = Boolean.valueOf(owner.m_config.isDefaultUserSession());
			return m_value;
		}
	}

	/**
	 * Edits a service reference String in an IServiceRef panel popped up from the cell.
	 */
	private static class ServiceRefCellEditor extends ContextSensitiveCellEditor implements TableCellEditor, ItemListener
	{
		/**
		 * One combo box serves every cell this editor edits; the editors are created in the static
		 * block, so all sheets share them.
		 */
		private ServiceRefComboBox m_comboBox;

		ServiceRefCellEditor(IServiceRef p_panel, String p_title)
		{
			m_comboBox = new ServiceRefComboBox(p_panel, p_title);
			m_comboBox.setBorder(BorderFactory.createEmptyBorder());
		}

		public Object getCellEditorValue()
		{
			// Typed text is first made the selection, so a reference typed into the field, not
			// built in the popup, is what gets returned.
			m_comboBox.setSelectedItem(m_comboBox.getEditor().getItem(), false);
			return m_comboBox.getSelectedItem();
		}

		public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
		{
			// The listener is detached while the cell value is loaded, so loading it cannot fire
			// itemStateChanged and end the edit at once.
			m_comboBox.removeItemListener(this);
			m_comboBox.setSelectedItem(value, false);
			m_comboBox.setFont(table.getFont());
			m_comboBox.addItemListener(this);
			return m_comboBox;
		}

		public boolean stopCellEditing()
		{
			// The popup is closed first so it does not stay open after the edit ends.
			m_comboBox.setPopupVisible(false);
			return super.stopCellEditing();
		}

		public void itemStateChanged(ItemEvent e)
		{
			// Only a selection ends the edit; the listener is removed before stopping so that
			// events fired while stopping cannot stop it again.
			if (e.getStateChange() == ItemEvent.SELECTED)
			{
				m_comboBox.removeItemListener(this);
				stopCellEditing();
			}
		}
	}

	/**
	 * A combo box whose popup holds the given IServiceRef panel and whose field is editable text.
	 */
	private static class ServiceRefComboBox extends AbstractComboBox
	{
		private final IServiceRef m_panel;
		private final String m_title;

		ServiceRefComboBox(IServiceRef p_panel, String p_title)
		{
			super(1);
			m_panel = p_panel;
			m_title = p_title;
			initComponent();
		}

		public PopupPanel createPopupComponent()
		{
			return new ServiceRefPopupPanel(m_panel, m_title);
		}

		/**
		 * The field edits a String, so a reference can also be typed directly.
		 */
		public EditorComponent createEditorComponent()
		{
			return new DefaultTextFieldEditorComponent(this, String.class);
		}
	}

	/**
	 * Hosts the IServiceRef panel; the cast below requires every panel to be a JComponent.
	 */
	private static class ServiceRefPopupPanel extends PopupPanel
	{
		private final IServiceRef m_panel;

		ServiceRefPopupPanel(IServiceRef p_panel, String p_title)
		{
			super(p_title);
			m_panel = p_panel;
			setLayout(new BorderLayout());
			add((JComponent) p_panel, BorderLayout.CENTER);
		}

		public Object getSelectedObject()
		{
			// The combo box takes the reference rebuilt by the panel as its selected value.
			return m_panel.getServiceRef();
		}

		public void setSelectedObject(Object o)
		{
			// A null cell value becomes "", so the panel always receives a String.
			m_panel.setServiceRef(o == null ? "" : o.toString());
		}
	}
}
