package com.valmeren.services.directory;

import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.owimpl.fw.ccf.BusComponentConfiguration;
import com.valmeren.xml.dom.DocumentImpl;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This class defines a common movel for all directory entries.
 * 
 */
public abstract class DirectoryEntry implements Cloneable, Serializable {

	/**
	 * Holds the attributes.
	 * 
	 */
	protected Hashtable m_attributes = new Hashtable();

	/**
	 * Holds a reference to the configuration object if is exists
	 */
	protected BusComponentConfiguration m_busComponentConfiguration = null;

	/**
	 * Identifier Attribute. Defines the identifier.
	 */
	public static final String IDENTIFIER_ATTRIBUTE = "identifier";

	private boolean storable = true;

	/**
	 * These attributes are skipped when an entry is written as DOM.
	 */
	static Vector s_ignoreAttributes;

	static {
		s_ignoreAttributes = new Vector();
		s_ignoreAttributes.addElement("objectguid");
		s_ignoreAttributes.addElement("instancetype");
		s_ignoreAttributes.addElement("usncreated");
		s_ignoreAttributes.addElement("usnchanged");
		s_ignoreAttributes.addElement("whencreated");
		s_ignoreAttributes.addElement("whenchanged");
		s_ignoreAttributes.addElement("objectclass");

	}

	/**
	 * Default constructor.
	 */
	public DirectoryEntry() {

	}

	/**
	 * Constructor for new parsers.
	 * 
	 * @param busComponentConfiguration
	 *            Configuration data for this Bus Component
	 */
	public DirectoryEntry(BusComponentConfiguration busComponentConfiguration) {
		m_busComponentConfiguration = busComponentConfiguration;
	}

	public boolean isStorable() {
		return storable;
	}

	protected void setStorable(boolean storable) {
		this.storable = storable;
	}

	public DirectoryEntry(boolean storable) {
		this.storable = storable;
	}

	/**
	 * Retrieves the identifier of the Directory Entry.
	 * 
	 * @return The identifier of the Directory Entry.
	 */
	public String getIdentifier() {
		// A configuration, when present, overrides the identifier held in the attribute table.
		if (m_busComponentConfiguration != null)
			return m_busComponentConfiguration.getIdentifier();

		return (String) m_attributes.get(IDENTIFIER_ATTRIBUTE);
	}

	/**
	 * Returns a duplicate copy of the Directory Entry attributes.
	 * 
	 * @return A duplicate copy of the attributes.
	 */
	public Hashtable getAttributes() {
		// The clone is shallow. Vectors inside it are still shared with this entry.
		return (Hashtable) m_attributes.clone();
	}

	public BusComponentConfiguration getConfiguration() {
		return m_busComponentConfiguration;
	}

	/**
	 * Provides a DOM representation of the Directory Entry.
	 */
	public Document toDOM() {
		Document document = new DocumentImpl();
		String classname = getClass().getName();
		Element element = document.createElement(classname.substring(classname.lastIndexOf(46) + 1));
		document.appendChild(element);
		// The Hashtable gives no fixed order for its keys, so the order of the property elements
		// can vary.
		for (Enumeration elements = m_attributes.keys(); elements.hasMoreElements();) {
			String key = (String) elements.nextElement();
			Object value = m_attributes.get(key);
			if (s_ignoreAttributes.contains(key))
				continue;
			addProperty(element, key, value);
		}

		return document;
	}

	protected static void addProperty(Element element, String name, Object object) {
		Document document = element.getOwnerDocument();
		// A nested entry is added as its own element, and the given name is not used. A Vector
		// becomes one "string" child for each item. A nested DirectoryEntry inside a Vector is
		// added as its own DOM element instead.
		if (object instanceof DirectoryEntry) {
			element.appendChild(((DirectoryEntry) object).toDOM().getDocumentElement());
		} else {
			Node property = document.createElement(name);
			if (object instanceof Vector) {
				Enumeration vector = ((Vector) object).elements();
				for (; vector.hasMoreElements();) {
					Object field = vector.nextElement();
					if (field instanceof DirectoryEntry) {
						property.appendChild(((DirectoryEntry) field).toDOM().getDocumentElement());
					} else {
						Node prop = document.createElement("string");
						prop.appendChild(document.createTextNode(field.toString()));
						property.appendChild(prop);
					}
				}

			} else {
				property.appendChild(document.createTextNode(object.toString()));
			}
			element.appendChild(property);
		}
	}

	/**
	 * Retrieve one value for a given attribute. This call is valid for both
	 * those attributes with one or multiple values. If a multi valued attribute
	 * is requested the first value will be returned.
	 * 
	 * @param attributeName
	 *            Name of the requested attribute
	 * 
	 * @return The first value of the attribute.
	 * 
	 * @throws AttributeNotSpecifiedException
	 *             If the attribute has no value or has not been previously
	 *             retrieved.
	 */
	public String getAttributeValue(String attributeName) throws AttributeNotSpecifiedException {
		Object obj = m_attributes.get(attributeName);
		if (obj == null)
			throw new AttributeNotSpecifiedException(attributeName);
		if (obj instanceof String)
			return (String) obj;
		// Any value that is not a String is taken to be a Vector. An empty Vector counts as not
		// specified.
		try {
			return (String) ((Vector) obj).firstElement();
		} catch (java.util.NoSuchElementException e) {
			throw new AttributeNotSpecifiedException(attributeName);
		}
	}

	/**
	 * Retrieve all values for a given attribute. This call is valid for both
	 * those attributes with one or multiple values. All attribute values will
	 * be available as an enumeration.
	 * 
	 * @param attributeName
	 *            Name of the requested attribute
	 * 
	 * @return All values of the attribute.
	 * 
	 * @throws AttributeNotSpecifiedException
	 *             If the attribute has no value or has not been previously
	 *             retrieved.
	 */
	public Enumeration getAllAttributeValues(String attributeName) throws AttributeNotSpecifiedException {
		Object obj = m_attributes.get(attributeName);
		if (obj == null)
			throw new AttributeNotSpecifiedException(attributeName);
		if (obj instanceof String) {
			Vector v = new Vector(1);
			v.addElement(obj);
			return v.elements();
		}
		return ((Vector) obj).elements();
	}

	/**
	 * Sets the identifier of the Directory Entry.
	 * 
	 * @param value
	 *            The new identifier of the Directory Entry.
	 */
	public synchronized void setIdentifier(String value) {
		m_attributes.put(IDENTIFIER_ATTRIBUTE, value);
	}

	/**
	 * Returns a string representation of the Directory Entry.
	 * 
	 * @return The identifier of the Directory Entry.
	 */
	public String toString() {
		return getIdentifier();
	}
}
