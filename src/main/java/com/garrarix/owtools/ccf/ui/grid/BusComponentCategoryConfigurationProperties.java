/*
 * Shows one BusComponent category configuration as rows of a property grid: four read-only Info
 * rows built from the base class, then three editable General rows. Each editable row reads its
 * text from the configuration on every getValue call. When the grid hands back a different
 * non-null value, the row writes it to the configuration and calls store, which persists it and
 * repaints the grid, or shows the error in a dialog.
 */
package com.garrarix.owtools.ccf.ui.grid;

import com.garrarix.owimpl.fw.ccf.BusComponentCategoryConfiguration;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owtools.ccf.ui.IContextHelp;
import com.jidesoft.grid.Property;

import javax.swing.JOptionPane;

/**
 * This class contains all the properties that can be queried from and updated to
 * a BusComponentCategoryConfiguration entry.
 *
 */
public class BusComponentCategoryConfigurationProperties extends ConfigurationProperties
{
	/**
	 * Descriptions given to the three General rows as their Property description text.
	 */
	private static final String HELP_DESCRIPTION = "This property is used to describe the "
			+ "BusComponent Category.";
	private static final String HELP_OWNER = "This property is used to identify the owner "
			+ "or user of the BusComponent Category.";
	private static final String HELP_ADMINISTRATOR = "This property is used to identify the "
			+ "administrator of a BusComponent Category.";
	
	/**
	 * The configuration reference.
	 */
	private BusComponentCategoryConfiguration m_config;

	/**
	 * Cached String class shared by the three rows below; the first constructor to run fills it
	 * through classForName, and later ones reuse it.
	 */
	static Class stringClass;
	
	/**
	 * Creates a BusComponentCategoryConfigurationProperties instance based on the given
	 * configuration. 
	 * @param p_config The base configuration.
	 */
	public BusComponentCategoryConfigurationProperties(BusComponentCategoryConfiguration p_config)
	{
		super();

		// Must be set before the rows are built, since every row reaches the configuration through
		// this owner.
		m_config = p_config;

		// create the info properties
		addProperty(new TypeProperty(this, m_config));
		addProperty(new IdentifierProperty(this, m_config));
		addProperty(new ModificationDateProperty(this, m_config));
		addProperty(new ModificationUserProperty(this, m_config));

		// create the BusComponent Category general properties
		addProperty(new DescriptionProperty(this));
		addProperty(new OwnerProperty(this));
		addProperty(new AdministratorProperty(this));
	}
	
	/**
	 * Persists the configuration, then repaints the grid so each row reads its value again. On
	 * OWConfigurationException nothing is repainted, and the error text is shown in a modal dialog
	 * with no parent window.
	 */
	private void store()
	{
		try 
		{
			m_config.store();
			refresh();
		}
		catch (OWConfigurationException e) 
		{
			JOptionPane.showMessageDialog(null, e.toString(), "Update Failed", JOptionPane.ERROR_MESSAGE);
		}
	}

	//
	// Private subclasses
	//
	
	/**
	 * Some ugliness to provide support for static initializers.
	 */
	static Class classForName(String p_name)
	{
  	Class clazz = null;

  	try 
  	{
  	  clazz = Class.forName(p_name);
  	} 
  	catch (ClassNotFoundException e) 
  	{
  		// A missing class becomes an unchecked error, so the lookup can be used in constructor
  		// arguments without a throws clause.
  		throw new NoClassDefFoundError(e.getMessage());
  	}
  	
  	return clazz;	
	}

	/**
	 * Editable General row for the administrator; OwnerProperty and DescriptionProperty below
	 * follow the same pattern with their own getter and setter.
	 */
	private static class AdministratorProperty extends Property implements IContextHelp
	{
	  private final BusComponentCategoryConfigurationProperties owner;
		/**
		 * Last value returned by getValue, which setValue uses to skip writes that change nothing;
		 * it is null until the row has been read once.
		 */
		private Object m_value;

		public AdministratorProperty(BusComponentCategoryConfigurationProperties p_owner)
		{
			super("Administrator", HELP_ADMINISTRATOR,
					stringClass == null ? stringClass = classForName("java.lang.String") : stringClass, "General");
			this.owner = p_owner;
		}

		public void setValue(Object o)
		{
			// Null and unchanged input are ignored, so committing the same name that was shown
			// calls neither the setter nor store.
			if ((o == null) || (o.equals(m_value)))
			{
				return;
			}
			owner.m_config.setAdministrator((String) o);
			// Writing goes through the owner, so persisting and repainting happen in one place for
			// all three rows.
			owner.store();
		}

		public Object getValue()
		{
			// Read again on each call, so the grid shows what the configuration holds after a
			// store.
			m_value = owner.m_config.getAdministrator();
			return m_value;
		}
		
		public boolean hasValue()
		{
			return true;
		}
		
		public String getHelpTopic()
		{
			return "ccf_buscomponentcategory_administrator";
		}
	}

	private static class OwnerProperty extends Property implements IContextHelp
	{
	  private final BusComponentCategoryConfigurationProperties owner;
		private Object m_value;

		public OwnerProperty(BusComponentCategoryConfigurationProperties p_owner)
		{
			super("Owner", HELP_OWNER,
					stringClass == null ? stringClass = classForName("java.lang.String") : stringClass, "General");
			this.owner = p_owner;
		}

		public void setValue(Object o)
		{
			if ((o == null) || (o.equals(m_value)))
			{
				return;
			}
			owner.m_config.setOwner((String) o);
			owner.store();
		}

		public Object getValue()
		{
			m_value = owner.m_config.getOwner();
			return m_value;
		}
		
		public boolean hasValue()
		{
			return true;
		}

		public String getHelpTopic()
		{
			return "ccf_buscomponentcategory_owner";
		}
		
	}

	private static class DescriptionProperty extends Property implements IContextHelp
	{
	  private final BusComponentCategoryConfigurationProperties owner;
		private Object m_value;

		public DescriptionProperty(BusComponentCategoryConfigurationProperties p_owner)
		{
			super("Description", HELP_DESCRIPTION,
					stringClass == null ? stringClass = classForName("java.lang.String") : stringClass, "General");
			this.owner = p_owner;
		}

		public void setValue(Object o)
		{
			if ((o == null) || (o.equals(m_value)))
			{
				return;
			}
			owner.m_config.setDescription((String) o);
			owner.store();
		}

		public Object getValue()
		{
			m_value = owner.m_config.getDescription();
			return m_value;
		}
		
		public boolean hasValue()
		{
			return true;
		}
		
		public String getHelpTopic()
		{
			return "ccf_buscomponentcategory_description";
		}
	}
	
}
