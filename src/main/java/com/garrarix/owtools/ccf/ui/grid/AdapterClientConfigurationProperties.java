/*
 * Builds the property-grid rows for one AdapterClientConfiguration: six shared rows from the base
 * classes, then four editable rows (iterator size, timeout, client bus component, default
 * backend). Each editable row reads its value straight from the configuration in getValue, and
 * writes the value back in setValue, then calls the owner's store(). store() persists the
 * configuration and refreshes the grid, or shows an error dialog if persisting fails. The static
 * block registers the protocol combo-box editor once, when the class loads, so a String row can
 * use it by asking for ProtocolCellEditor.CONTEXT.
 */
package com.garrarix.owtools.ccf.ui.grid;

import com.garrarix.owimpl.fw.ccf.AdapterClientConfiguration;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owtools.ccf.ui.IContextHelp;
import com.jidesoft.grid.CellEditorManager;
import com.jidesoft.grid.EditorContext;
import com.jidesoft.grid.ListComboBoxCellEditor;
import com.jidesoft.grid.Property;

import javax.swing.JOptionPane;

/**
 * A list of properties to be contained in a PropertyTable.
 * 
 */
public class AdapterClientConfigurationProperties extends ConfigurationProperties {

	/**
	 * The four HELP_ texts are passed as the description argument of the Property constructor,
	 * next to the display name, value type and category "General".
	 */
	private static final String HELP_ITERATORSIZE = "The iterator size is the number of elements that are received in one fetch.";
	private static final String HELP_TIMEOUT = "The time in milliseconds to wait for an answer before the client Adapter times out when performing a request to another Adapter. Setting this value to 0 indicates no timeout.";
	private static final String HELP_CLIENTBUSCOMPONENT = "This property is used to identify local clients. Leave this field empty for anonymous clients.";
	private static final String HELP_DEFAULTBACKEND = "The default backend is the backend that a manager will connect to when you make a call with that manager.";

	/**
	 * Shared by all inner property classes through their owner reference; they read and write it
	 * directly, so the grid never holds a copy of the values.
	 */
	private AdapterClientConfiguration m_config;

	/**
	 * Registration of a CellEditor.
	 */ 
	static {
		// After this runs, any String property whose editor context is ProtocolCellEditor.CONTEXT
		// is edited with a combo offering the three protocol names.
		CellEditorManager.registerEditor(String.class,new ProtocolCellEditor(),ProtocolCellEditor.CONTEXT);
	}

	public AdapterClientConfigurationProperties(AdapterClientConfiguration config) {
	
		m_config = config;

		// These six rows take the configuration directly, while the four below reach it only
		// through this owner's m_config.
		addProperty(new TypeProperty(this, m_config));
		addProperty(new MachineProperty(this, m_config));
		addProperty(new UserProperty(this, m_config));
		addProperty(new ApplicationProperty(this, m_config));
		addProperty(new ModificationDateProperty(this, m_config));
		addProperty(new ModificationUserProperty(this, m_config));

		addProperty(new IteratorSizeProperty(this));	
		addProperty(new TimeoutProperty(this));	
		addProperty(new ClientBusComponentProperty(this));
		addProperty(new DefaultBackendProperty(this));
	}

	
	/**
	 * A setter has already changed m_config before this is called. refresh() runs only when
	 * store() succeeds; on OWConfigurationException the exception text is shown in a modal dialog
	 * instead.
	 */
	private void store() {
		try {
			m_config.store();
			refresh();
		}
		catch (OWConfigurationException e) {
			JOptionPane.showMessageDialog(null, e.toString(),
				"Update Failed", JOptionPane.ERROR_MESSAGE);
		}
	}
	
	
	private static class IteratorSizeProperty extends Property implements IContextHelp {
		
		/**
		 * Holds the last value handed to the grid by getValue, so setValue can skip writing and
		 * storing when the grid returns that same value unchanged.
		 */
		private Object m_value;
		
		private final AdapterClientConfigurationProperties owner;
		
		public IteratorSizeProperty(AdapterClientConfigurationProperties owner) {
			super("Iterator Size", HELP_ITERATORSIZE, Integer.class, "General");
			this.owner = owner;
		}
		
		public void setValue(Object value)   {
			if (value != null) {
				if (!value.equals(m_value)) {
					// The cast assumes the grid delivers an Integer, as declared by Integer.class
					// in the constructor. For example, 0 or -5 is rejected with a dialog, while 50
					// is written and stored.
					int i = ((Integer) value).intValue();
					if (i > 0) {
						owner.m_config.setIteratorSize(i);
						owner.store();
					}
					else {
						JOptionPane.showMessageDialog(null, "Iterator Size must be a positive number.",
							"Error", JOptionPane.ERROR_MESSAGE);
					}
				}
			}
			else {
				JOptionPane.showMessageDialog(null, "Iterator Size must be a positive number.",
					"Error", JOptionPane.ERROR_MESSAGE);
			}
		}
		
		public Object getValue()  {
			m_value = new Integer(owner.m_config.getIteratorSize());
			return m_value;
		}

		public boolean hasValue() {
			return true;
		}
		
		/**
		 * @see com.garrarix.owtools.ccf.ui.IContextHelp#getHelpTopic()
		 */
		public String getHelpTopic() {
			return "ccf_adapterclient_iteratorsize";
		}
		
	}

	private static class TimeoutProperty extends Property implements IContextHelp {
		
		private Object m_value;
		
		private final AdapterClientConfigurationProperties owner;
		
		public TimeoutProperty(AdapterClientConfigurationProperties owner) {
			super("Timeout", HELP_TIMEOUT, Integer.class, "General");
			this.owner = owner;
		}
		
		public void setValue(Object value)  {
			if (value != null ) {
				if (!value.equals(m_value)) {
					int i = ((Integer) value).intValue();
					// Zero is accepted here, unlike iterator size, because the help text defines 0
					// as "no timeout". Only negative values such as -1 get the error dialog.
					if (i >= 0) {
						owner.m_config.setTimeout(i);
						owner.store();
					}
					else {
						JOptionPane.showMessageDialog(null, "Timeout must be a non-negative number.",
							"Error", JOptionPane.ERROR_MESSAGE);
					}
				}
			}
			else {
				JOptionPane.showMessageDialog(null, "Timeout must be a non-negative number.",
					"Error", JOptionPane.ERROR_MESSAGE);
			}
			
		}
		
		public Object getValue()  {
			m_value = new Integer(owner.m_config.getTimeout());
			return m_value;
		}

		public boolean hasValue() {
			return true;
		}
		
		/**
		 * @see com.garrarix.owtools.ccf.ui.IContextHelp#getHelpTopic()
		 */
		public String getHelpTopic() {
			return "ccf_adapterclient_timeout";
		}
		
	}

	private static class ClientBusComponentProperty extends Property implements IContextHelp {
		
		private Object m_value;
		
		private final AdapterClientConfigurationProperties owner;
		
		public ClientBusComponentProperty(AdapterClientConfigurationProperties owner) {
			super("Client BusComponent", HELP_CLIENTBUSCOMPONENT, String.class, "General");
			this.owner = owner;
			// Selects the String editor registered under BusComponentCellEditor.CONTEXT for this
			// row instead of a plain text field.
			setEditorContext(BusComponentCellEditor.CONTEXT);
		}
		
		public void setValue(Object value)  {
			if (value != null) {
				if (!value.equals(m_value)) {
					// Substitute empty string for value if "none" is 
					// selected in the property grid.
					if (value.equals("<none>")) {
						value = "";
					}

					owner.m_config.setClientBusComponent((String)value);
					owner.store();
				}
			}
		}
		
		public Object getValue()  {
			m_value = owner.m_config.getClientBusComponent();
			// Substitute "none" for value if it is empty
			// in the configuration.
			if (m_value.equals("")) {
				m_value = "<none>";
			}
			return m_value;
		}

		public boolean hasValue() {
			return true;
		}
		
		/**
		 * @see com.garrarix.owtools.ccf.ui.IContextHelp#getHelpTopic()
		 */
		public String getHelpTopic() {
			return "ccf_adapterclient_clientbuscomponent";
		}
		
	}

	private static class DefaultBackendProperty extends Property implements IContextHelp {
		
		private Object m_value;
		
		private final AdapterClientConfigurationProperties owner;
				
		public DefaultBackendProperty(AdapterClientConfigurationProperties owner) {
			super("Default Backend", HELP_DEFAULTBACKEND, String.class, "General");
			this.owner = owner;
			setEditorContext(BusComponentCellEditor.CONTEXT);
		}
		
		public void setValue(Object value) {
			if (value != null) {
				if (!value.equals(m_value)) {
					// Substitute empty string for value if "none" is 
					// selected in the property grid.
					if (value.equals("<none>")) {
						value = "";
					}

					owner.m_config.setDefaultBackend((String)value);
					owner.store();
				}
			}
		}
	
		public Object getValue()  {
			m_value = owner.m_config.getDefaultBackend();
			// Substitute "none" for value if it is empty
			// in the configuration.
			if (m_value.equals("")) {
				m_value = "<none>";
			}
			return m_value;
		}

		public boolean hasValue() {
			return true;
		}
		
		/**
		 * @see com.garrarix.owtools.ccf.ui.IContextHelp#getHelpTopic()
		 */
		public String getHelpTopic() {
			return "ccf_adapterclient_defaultbackend";
		}
		
	}
	
	/**
	 * Unlike the rows above, this one keeps no cached value and has no range check. Every non-null
	 * Integer is written and stored, even when it is unchanged.
	 */
	private static class NumberParsersProperty extends Property implements IContextHelp {
		
		private final AdapterClientConfigurationProperties owner;

		public NumberParsersProperty(AdapterClientConfigurationProperties owner) {
			super("Number of XML Parsers" , "" , Integer.class, "Advanced");
			this.owner = owner;
		}
		
		/**
		 * @see com.jidesoft.grid.Property#setValue(java.lang.Object)
		 */
		public void setValue(Object value) {
			if (value != null) {
				owner.m_config.setNumberOfParsers(((Integer)value).intValue());
				owner.store();	
			}						
		}
	
		/**
		 * @see com.jidesoft.grid.Property#getValue()
		 */
		public Object getValue() {
			return new Integer(owner.m_config.getNumberOfParsers());
		}
		
		public boolean hasValue() {
			return true;
		}

		/**
		 * @see com.garrarix.owtools.ccf.ui.IContextHelp#getHelpTopic()
		 */
		public String getHelpTopic() {
			return "ccf_adapterclient_numberparsers";
		}
	}
	
	/**
	 * Follows the same pattern as the parser count: a non-null Integer is written and stored
	 * without comparison or bounds checking.
	 */
	private static class MaxReadersProperty extends Property implements IContextHelp {
		
		private final AdapterClientConfigurationProperties owner;

		public MaxReadersProperty(AdapterClientConfigurationProperties owner) {
			super("Maximum number of readers", "" , Integer.class, "Advanced");
			this.owner = owner;
		}
		
		/**
		 * @see com.jidesoft.grid.Property#setValue(java.lang.Object)
		 */
		public void setValue(Object value) {
			if (value != null) {
				owner.m_config.setMaxReaders(((Integer)value).intValue());
				owner.store();	
			}						
		}
	
		/**
		 * @see com.jidesoft.grid.Property#getValue()
		 */
		public Object getValue() {
			return new Integer(owner.m_config.getMaxReaders());
		}
		
		public boolean hasValue() {
			return true;
		}

		/**
		 * @see com.garrarix.owtools.ccf.ui.IContextHelp#getHelpTopic()
		 */
		public String getHelpTopic() {
			return "ccf_adapterclient_maxreaders";
		}
	}
	
	/**
	 * Edited through the protocol combo registered in the static block. setValue has no null or
	 * equality check, so each call writes and stores.
	 */
	private static class DefaultProtocolProperty extends Property implements IContextHelp {
		
		private final AdapterClientConfigurationProperties owner;
		/**
		 * C'tor
		 */
		public DefaultProtocolProperty(AdapterClientConfigurationProperties owner) {
			super("Default Protocol", "", String.class, "Advanced");
			this.owner = owner;
			setEditorContext(ProtocolCellEditor.CONTEXT);
		}
	
		/**
		 * @see com.jidesoft.grid.Property#setValue(java.lang.Object)
		 */
		public void setValue(Object value) {
			owner.m_config.setDefaultProtocol((String) value);
			owner.store();
		}

		/**
		 * @see com.jidesoft.grid.Property#getValue()
		 */
		public Object getValue() {
			return owner.m_config.getDefaultProtocol();
		}
		
		public boolean hasValue() {
			return true;
		}

		/**
		 * @see com.garrarix.owtools.ccf.ui.IContextHelp#getHelpTopic()
		 */
		public String getHelpTopic() {
			return "ccf_adapterclient_defaultprotocol";
		}
	}

	/**
	 * A fixed list of three protocol names. CONTEXT is the key that ties this editor to properties
	 * that call setEditorContext with it.
	 */
	public static class ProtocolCellEditor extends ListComboBoxCellEditor {
		
		public static final EditorContext CONTEXT = new EditorContext("ProtocolContext");
		
		public ProtocolCellEditor() {
			super(new Object[]{"socket","mqseries","msmq"});
		}
	}
	
}
