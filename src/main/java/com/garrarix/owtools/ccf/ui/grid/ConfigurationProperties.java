/*
 * Base for the property sets shown in the configuration property grid. Subclasses add Property
 * rows in their constructors; show wraps that list in a PropertyTableModel on the given table,
 * expands the top level, reapplies the saved layout and selects the first row. The sort order,
 * column widths and collapsed category names live in one static table shared by every instance, so
 * saveSettings on one set carries over to the next set shown. The nested read-only rows show
 * fields common to configurations under the Info category.
 */
package com.garrarix.owtools.ccf.ui.grid;

import com.garrarix.owimpl.fw.ccf.AdapterClientConfiguration;
import com.garrarix.owimpl.fw.ccf.BusComponentCategoryConfiguration;
import com.garrarix.owimpl.fw.ccf.BusComponentConfiguration;
import com.garrarix.owimpl.fw.ccf.Configuration;
import com.garrarix.owimpl.fw.ccf.IdentifierConfiguration;
import com.garrarix.owimpl.fw.ccf.LoggingConfiguration;
import com.garrarix.owimpl.fw.ccf.SOAPConnectorConfiguration;
import com.garrarix.owimpl.fw.ccf.SmartConfiguration;
import com.garrarix.owimpl.fw.ccf.XMLConnectorConfiguration;
import com.garrarix.owtools.ccf.ui.IContextHelp;
import com.jidesoft.grid.CellEditorManager;
import com.jidesoft.grid.ExpandableRow;
import com.jidesoft.grid.Property;
import com.jidesoft.grid.PropertyTable;
import com.jidesoft.grid.PropertyTableModel;
import com.jidesoft.grid.TreeTable;
import com.jidesoft.grid.TreeTableModel;

import java.awt.Component;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

/**
 * This class contains default properties that can be reused for a particular configuration.
 *
 */
public class ConfigurationProperties
{
  /**
   * Descriptions for the read-only Info rows, passed as each Property's description text.
   */
  private static final String HELP_TYPE = "This read-only property contains the configuration type.";
  private static final String HELP_IDENTIFIER = "This read-only property contains the unique identifier "
    + "name of the configuration. For example the name of a BusComponent.";
  private static final String HELP_MACHINE = "This read-only property contains the machine name of the "
    + "configuration. This means that this configuration is only used on this machine. The configuration "
    + "with value <default> is used on all unlisted machines.";
  private static final String HELP_USER = "This read-only property contains the user name of the "
    + "configuration. This means that this configuration is only used by this user. The configuration "
    + "with value <default> is used by all unlisted users.";
  private static final String HELP_APPLICATION = "This read-only property contains the application "
    + "name of the configuration. This means that this configuration is only used by this application. "
    + "The configuration with value <default> is used by all unlisted applications.";
  private static final String HELP_MODIFICATION_DATE = "This read-only property contains the last "
    + "modification date of the configuration.";
  private static final String HELP_MODIFICATION_USER = "This read-only property contains the user "
    + "that made the last modification of the configuration.";

	/**
	 * Rows in the order addProperty was called, which is the order handed to the table model in
	 * show.
	 */
	private List m_list = new ArrayList();
  
  /**
   * The used table.
   */
  protected PropertyTable m_table = null;

  /**
   * Cached String class, used as the value type of every Info row and in the editor registrations
   * below.
   */
  static Class stringClass;

  /**
   * Runs once when the class is loaded. String cells whose editor context matches one of these
   * contexts get the BusComponent list editor or the password editor. Building the
   * BusComponentCellEditor here already fills its list from BusComponentContext.
   */
  static
  {
		CellEditorManager.registerEditor(stringClass == null ? stringClass = classForName("java.lang.String") : stringClass, new BusComponentCellEditor(),
																		 BusComponentCellEditor.CONTEXT);
		CellEditorManager.registerEditor(stringClass == null ? stringClass = classForName("java.lang.String") : stringClass, new PasswordFieldCellEditor(),
                                     PasswordFieldCellEditor.CONTEXT);
  }

	/**
	 * Shows the properties in the grid.
	 * @param p_table The grid.
   */
  public void show(PropertyTable p_table)
  {
    // Kept so refresh, saveSettings and restoreSettings can reach the table; until the first show
    // they do nothing.
    m_table = p_table;

    PropertyTableModel model = new PropertyTableModel(m_list);
    m_table.setModel(model);
    
		// Expand the first level 
    ((TreeTable)m_table).expandFirstLevel();

    // Must run after the model is installed, since it reads and changes that model and its
    // columns.
    restoreSettings();
    // An empty property set leaves the selection unchanged.
    if (model.getProperties().size() > 0)
    {
      m_table.setSelectedProperty(model.getPropertyAt(0));
    }
  }
  
  /** 
 * Refreshes the grid.
 */
public void refresh()
	{
		// Repainting makes the rows call getValue again, so they show what the configuration now
		// holds.
		if (m_table != null)
		{
			m_table.repaint();
		}
	}

	public void addProperty(Property p_property)
	{
		m_list.add(p_property);
  }
	
  //
  // Preference support
  //
  
  /**
   * The property grid preferences.
   */
  static Hashtable s_preferences = new Hashtable();
  
  /**
   * Saves the current column sizes, sorting order and collapsed categories.
   */
  public void saveSettings()
  {
  	// Nothing is saved when this set has never been shown.
  	if (m_table != null)
  	{
	    PropertyTableModel model = (PropertyTableModel)m_table.getModel();

	    // save the sort order
	    int order = model.getOrder();
	    // Boxed because the shared Hashtable stores objects; restoreSettings reads it back with a
	    // cast to Integer.
	    s_preferences.put("order", new Integer(order));
	    
	    // save the grid column widths
	    TableColumnModel columnModel = m_table.getColumnModel();

	    // Column 0 holds the names and column 1 the values; their current widths become the
	    // preferred widths on the next restore.
	    int nameWidth = columnModel.getColumn(0).getWidth();
	    s_preferences.put("widthName", new Integer(nameWidth));

	    int valueWidth = columnModel.getColumn(1).getWidth();
	    s_preferences.put("widthValue", new Integer(valueWidth));
	    
	    // 
	    // The collapsed categories are only saved in categorized mode
	    //
	    if (order == 0)
	    {
	    	// save the expand/collapse state of the categories
		    List list = new ArrayList();
		    // Only category rows are checked, and the name of each collapsed one is recorded; a
		    // collapsed Info category, for example, stores Info.
		    for (int i = 0; i < model.getRowCount(); i++)
		    {
	        if (model.isCategoryRow(i))
	        {
	          Object row = model.getRowAt(i);
	          if (!((ExpandableRow)row).isExpanded())
	          {
		        	list.add(model.getPropertyAt(i).getName());
	          }
	        }
		    }
		    // Replaces the list from the previous save; in any other order the old list is kept
		    // and still applied on restore.
		    s_preferences.put("collapsed", list);
	    }
  	}
  }
  
  /**
   * Restores the saved column sizes, sorting order and collapsed categories.
   */
  protected void restoreSettings()
  {
  	if (m_table != null) 
  	{
	    // restore sort order
	    Integer order = (Integer)s_preferences.get("order");
	    // Each setting is applied only if it was saved before, so the first set shown keeps the
	    // table's defaults.
	    if (order != null)
	    {
	    	PropertyTableModel model = (PropertyTableModel)m_table.getModel();
	      model.setOrder(order);
	    }
	    
	    // restore column sizes
	    Integer nameWidth = (Integer)s_preferences.get("widthName");
	    if (nameWidth != null)
	    {
	      m_table.getColumnModel().getColumn(0).setPreferredWidth(nameWidth);
	    }
	
	    Integer valueWidth = (Integer)s_preferences.get("widthValue");
	    if (valueWidth != null)
	    {
	      m_table.getColumnModel().getColumn(1).setPreferredWidth(valueWidth);
	    }
	    
	    // restore collapsed state
	    List list = (ArrayList)s_preferences.get("collapsed");
	    if (list != null)
	    {
	    	PropertyTableModel model = (PropertyTableModel)m_table.getModel();
		    for (int i = 0; i < model.getRowCount(); i++)
		    {
		    	if (model.isCategoryRow(i))
		    	{
			    	// Categories are matched by name, so a saved name that no row carries is
			    	// ignored.
			    	if (list.contains(model.getPropertyAt(i).getName()))
			    	{
			    		// Category rows named in the saved list are passed to expandRow with
			    		// false, matching the collapsed state they had when saved.
			    		m_table.expandRow(i, false);
			    	}
		    	}
		    }
	    }
  	}
  }

	/**
	 * Some ugliness to provide support for static initializers.
	 */
	static Class classForName(String p_name)
	{
		try
		{
			return Class.forName(p_name);
		}
		catch (ClassNotFoundException e)
		{
			// Turns a missing class into an unchecked error, so it can be called from the static
			// block and from constructor arguments.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

  //
  // Private subclasses
  //
	
  /**
   * The application property.
   */
  protected static class ApplicationProperty extends Property implements IContextHelp
	{
  	private final ConfigurationProperties owner;
    private SmartConfiguration m_config;

    public ApplicationProperty(ConfigurationProperties p_owner, SmartConfiguration p_config)
		{
			// Read-only Info row for the application name; UserProperty and MachineProperty below
			// work the same way on their own field.
			super("Application", HELP_APPLICATION,
					stringClass == null ? stringClass = classForName("java.lang.String") : stringClass, "Info");
			this.owner = p_owner;
			this.m_config = p_config;
      // Marked non-editable, and setValue ignores any value as well, so the grid cannot change the
      // configuration through this row.
      setEditable(false);
		}

		public void setValue(Object o)
		{
			return;
		}

		public Object getValue()
		{
			String value = m_config.getApplication();
			// The stored marker _default_ is shown as <default>, matching the help text; any other
			// name is shown unchanged.
			if (value.equals("_default_"))
			{
				value = "<default>";
			}
			
			return value;
		}
		
		public boolean hasValue()
		{
			return true;
		}
		
		public String getHelpTopic()
		{
			return "ccf_property_application";
		}
	}

  /**
   * The user property.
   */
  protected static class UserProperty extends Property implements IContextHelp
	{
  	private final ConfigurationProperties owner;
    private SmartConfiguration m_config;

    public UserProperty(ConfigurationProperties p_owner, SmartConfiguration p_config)
		{
			super("User", HELP_USER,
					stringClass == null ? stringClass = classForName("java.lang.String") : stringClass, "Info");
			this.owner = p_owner;
			this.m_config = p_config;
      setEditable(false);
		}

		public void setValue(Object o)
		{
			return;
		}

		public Object getValue()
		{
			String value = m_config.getUser();
			if (value.equals("_default_"))
			{
				value = "<default>";
			}
			
			return value;
		}
		
		public boolean hasValue()
		{
			return true;
		}
		
		public String getHelpTopic()
		{
			return "ccf_property_user";
		}
	}

  /**
   * The machine property.
   */
  protected static class MachineProperty extends Property implements IContextHelp
	{
  	private final ConfigurationProperties owner;
  	private SmartConfiguration m_config;

    public MachineProperty(ConfigurationProperties p_owner, SmartConfiguration p_config)
		{
			super("Machine", HELP_MACHINE,
					stringClass == null ? stringClass = classForName("java.lang.String") : stringClass, "Info");
			this.owner = p_owner;
			this.m_config = p_config;
      setEditable(false);
		}

		public void setValue(Object o)
		{
			return;
		}

		public Object getValue()
		{
			String value = m_config.getMachine();
			if (value.equals("_default_"))
			{
				value = "<default>";
			}
			
			return value;
		}
		
		public boolean hasValue()
		{
			return true;
		}
		
		public String getHelpTopic()
		{
			return "ccf_property_machine";
		}
	}

  /**
   * The identifier property.
   */
  protected static class IdentifierProperty extends Property implements IContextHelp
	{
  	private final ConfigurationProperties owner;
    private IdentifierConfiguration m_config;

    public IdentifierProperty(ConfigurationProperties p_owner, IdentifierConfiguration p_config)
		{
			super("Identifier", HELP_IDENTIFIER,
					stringClass == null ? stringClass = classForName("java.lang.String") : stringClass, "Info");
			this.owner = p_owner;
			this.m_config = p_config;
      setEditable(false);
		}

		public void setValue(Object o)
		{
			return;
		}

		public Object getValue()
		{
			// Returns the identifier as the configuration stores it, with no <default> mapping.
			return m_config.getIdentifier();
		}
		
		public boolean hasValue()
		{
			return true;
		}
		
		public String getHelpTopic()
		{
			return "ccf_property_identifier";
		}
	}

  /**
   * The ModificationUser property.
   */
  protected static class ModificationUserProperty extends Property implements IContextHelp
	{
  	private final ConfigurationProperties owner;
    private Configuration m_config;

    public ModificationUserProperty(ConfigurationProperties p_owner, Configuration p_config)
		{
			super("Modified by", HELP_MODIFICATION_USER, stringClass == null ? stringClass = classForName("java.lang.String") : stringClass, "Info");
			this.owner = p_owner;
			this.m_config = p_config;
      setEditable(false);
		}

		public void setValue(Object o)
		{
			return;
		}

		public Object getValue()
		{
			return m_config.getModificationUser();
		}
		
		public boolean hasValue()
		{
			return true;
		}
		
		public String getHelpTopic()
		{
			return "ccf_property_modificationuser";
		}
	}
  
  /**
   * The ModificationDate property.
   */
  protected static class ModificationDateProperty extends Property implements IContextHelp
	{
  	private final ConfigurationProperties owner;
    private Configuration m_config;

    public ModificationDateProperty(ConfigurationProperties p_owner, Configuration p_config)
		{
			super("Last Modified", HELP_MODIFICATION_DATE,
					stringClass == null ? stringClass = classForName("java.lang.String") : stringClass, "Info");
			this.owner = p_owner;
			this.m_config = p_config;
      setEditable(false);
		}

		public void setValue(Object o)
		{
			return;
		}

		public Object getValue()
		{
      // Formatted with the default locale's default date and time style, so the text shown differs
      // between locales.
      Date date = m_config.getModificationDate();
      return DateFormat.getDateTimeInstance().format(date);
		}
		
		public boolean hasValue()
		{
			return true;
		}
		
		public String getHelpTopic()
		{
			return "ccf_property_modificationdate";
		}
	}

  /**
   * The type property.
   */
  protected static class TypeProperty extends Property implements IContextHelp
	{
  	private final ConfigurationProperties owner;
    private Configuration m_config;

    public TypeProperty(ConfigurationProperties p_owner, Configuration p_config)
		{
			super("Type", HELP_TYPE,
					stringClass == null ? stringClass = classForName("java.lang.String") : stringClass, "Info");
			this.owner = p_owner;
			this.m_config = p_config;
      setEditable(false);
		}

		public void setValue(Object o)
		{
			return;
		}

		public Object getValue()
		{
			String value = "";
	    // The first matching instanceof test decides the label; a configuration of none of these
	    // types shows an empty string.
	    if (m_config instanceof BusComponentConfiguration)
	    {
	    	value = "BusComponent Configuration";
	    }
	    else if (m_config instanceof BusComponentCategoryConfiguration)
	    {
	    	value = "BusComponent Category Configuration";
	    }
	    else if (m_config instanceof LoggingConfiguration)
	    {
	    	value = "Logging Configuration";
	    }
	    else if (m_config instanceof AdapterClientConfiguration)
	    {
	    	value = "Adapter Client Configuration";
	    }
	    else if (m_config instanceof XMLConnectorConfiguration)
	    {
	    	value = "XML Connector Configuration";
	    }
	    else if (m_config instanceof SOAPConnectorConfiguration)
	    {
	    	value = "SOAP Connector Configuration";
	    }	
	    
	    return value;
		}
		
		public boolean hasValue()
		{
			return true;
		}
		
		public String getHelpTopic()
		{
			return "ccf_property_type";
		}
	}

}
