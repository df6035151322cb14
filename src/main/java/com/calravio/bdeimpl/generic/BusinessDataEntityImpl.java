package com.calravio.bdeimpl.generic;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.NodeList;
import com.garrarix.b3.dom.Text;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.xml.dom.ElementImpl;
import com.valmeren.xml.dom.TextImpl;
import com.calravio.bdeimpl.generic.validation.DataValidator;

/**
 * Class BusinessDataEntity is a generic class to handle the concept of classes
 * implementing BusinessDataEntity. Examples: Getting or setting data values
 *
 */
public class BusinessDataEntityImpl {
	/** the root element */
	private Element m_root = null;

	/** the reference or null */
	private String m_reference = null;

	/** Logger */
	public static final ILogger s_logger = LoggerFactory.createLogger(
			"com.calravio.bdeimpl.generic", "BusinessDataEntityImpl");

	public static final String LOG_PREFIX = "BDE CLIENT: ";

	protected static final String ATTR_CHANGED = "changed"; // marks changed
	// values.

	public static final String VALUE_NULL = "_#_N_U_L_L_#_"; // special value to
	// indicate NULL

	/**
	 * constructor, creates a BusinessDataEntity with 'named' root
	 *
	 * @param rootName
	 *            aName
	 */
	public BusinessDataEntityImpl(String rootName) {
		m_root = new ElementImpl(rootName);
	}

	/**
	 * constructor, creates a BusinessDataEntity with an existing element as
	 * root
	 *
	 * @param root
	 *            existing root element
	 */
	public BusinessDataEntityImpl(Element root) {
		m_root = root;
	}

	/**
	 * gets the value of an element tag.
	 *
	 * @param tagName
	 * @return the value
	 * @exception BdeImplException
	 */
	public String getValue(final String tagName) throws BdeImplException {

		if (m_root == null)
			throw new BdeImplException("BDE data object not initialized");

		// getElementsByTagName searches the whole subtree in document order, so a nested element
		// with the same name can match before a direct child. Only the first child node's value is
		// returned.
		Element e = (Element) m_root.getElementsByTagName(tagName).item(0);
		// An element that exists but has no child counts as not set and throws, the same as a
		// missing element.
		if (e != null && e.getFirstChild() != null)
			return e.getFirstChild().getNodeValue();
		throw new BdeImplException("value for '" + tagName + "' not set");
	}

	/**
	 * gets the value of an element tag, ignoring exceptions. The value is
	 * returned as an empty string when an exception occurs.
	 *
	 * @param tagName
	 * @return String value
	 */
	String getValueNoChecks(final String tagName) {
		// A missing root, a missing tag and an empty element all come back as "", so callers
		// cannot tell them apart from a value that really is empty.
		try {
			return getValue(tagName);
		} catch (BdeImplException b) {
		}
		return "";
	}

	/**
	 * adds a value by appending an element with a tagname and text
	 *
	 * @param tagName
	 * @param sValue
	 */
	public void addValue(String tagName, final String sValue) {
		// This always appends, even if the tag already exists. Repeated calls create duplicates,
		// and getValue returns the first of them.
		m_root.appendChild(new ElementImpl(tagName)).appendChild(
				new TextImpl(sValue));
	}

	/**
	 * sets an attribute
	 */
	public void setAttribute(String name, String value) {
		try {
			m_root.setAttribute(name, value);
		} catch (Exception e) {
		} /*
		 * if there's an Exception, we'll just discard the attribute.
		 */
	}

	/**
	 * gets an attribute
	 */
	public String getAttribute(String name) {
		try {
			return m_root.getAttribute(name);
		} catch (Exception e) {
		} /*
		 * on an Exception null is returned.
		 */
		return null;
	}

	/**
	 * sets the value of an element tag. If necessary the element will be
	 * created.
	 *
	 * @param tagName
	 * @param sValue
	 * @param mark
	 *            set changed mark?
	 * @exception BdeImplException
	 */
	public void setValueandMark(final String tagName, final String sValue,
			final boolean mark) throws BdeImplException {

		// Only direct children of the root are searched, and names match case-insensitively. This
		// differs from getValue, which uses getElementsByTagName over the subtree. Only the first
		// matching child is updated.
		NodeList children = m_root.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if (child.getNodeName().equalsIgnoreCase(tagName)) { // tag is found
				// Only the first child node is removed. Any further children stay in place, ahead
				// of the newly appended text.
				Node sub = child.getFirstChild();
				if (sub != null)
					child.removeChild(sub); // remove any prior value
				child.appendChild(new TextImpl(sValue)); // set new value
				// The changed mark is only ever added, never cleared, so a later unmarked setValue
				// leaves an earlier "true" in place.
				if (mark)
					((Element) child).setAttribute(ATTR_CHANGED, "true"); // mark
				// changed
				return;
			}
		}
		// tag was not found
		Node elem = m_root.appendChild(new ElementImpl(tagName));
		elem.appendChild(new TextImpl(sValue));
		if (mark)
			((Element) elem).setAttribute(ATTR_CHANGED, "true");

	}

	/**
	 * sets the value of an element tag, no marking of changed. If necessary the
	 * element will be created.
	 *
	 * @param tagName
	 * @param sValue
	 * @exception BdeImplException
	 */
	public void setValue(final String tagName, final String sValue)
			throws BdeImplException {

		setValueandMark(tagName, sValue, false);
	}

	/**
	 * sets the value of an element tag with data type check. If necessary the
	 * element will be created.
	 *
	 * @param tagName
	 * @param dataType
	 * @param facets
	 * @param sValue
	 * @exception BdeImplException
	 */
	public void setValue(final String tagName, final String dataType,
			final String[] facets, String sValue) throws BdeImplException {

		// First validate the value against the dataType and changeFacet
		try { // check datatype

			DataValidator validator = new DataValidator(dataType, facets);

			// The value is changed before it is checked, so checkValue validates the transformed
			// value and that value is the one stored.
			if (validator.hasChangeFacet()) {
				sValue = validator.changeValue(sValue);
			}

			validator.checkValue(sValue);

		} catch (Exception be) { // any exception: rethrow under BdeImplException
			// Only the message is kept; the original exception type and cause are dropped.
			throw new BdeImplException(be.getMessage());
		}

		setValue(tagName, sValue);
	}

	/**
	 * Remove the value of an element tag.
	 *
	 * @param tagName
	 */
	public void unSetValue(final String tagName) {

		// The element itself stays, now empty, so hasValue returns false for it afterwards.
		NodeList children = m_root.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if (child.getNodeName().equalsIgnoreCase(tagName)) { // tag is found
				Node sub = child.getFirstChild();
				if (sub != null)
					child.removeChild(sub); // remove any prior value
				return;
			}
		}
	}

	/**
	 * Check if the tagname has a value
	 *
	 * @param tagName
	 * @return true if has a value, false if no value is found
	 */
	public boolean hasValue(final String tagName) {
		try {
			getValue(tagName);
			return true;
		} catch (BdeImplException e) {
			return false;
		}

	}

	/**
	 * gets the root element.
	 */
	public final Element getRoot() {
		return m_root;
	}

	/**
	 * sets the root element.
	 */
	public final void setRoot(Element root) {
		m_root = root;
	}

	/**
	 * Adds a BusinessDataEntityImpl to this Object as a child.
	 * 
	 * @param bde
	 */
	public void addBde(BusinessDataEntityImpl bde) {
		// The other entity's root node is attached itself, not copied. Later changes made through
		// that entity show up in this tree.
		m_root.appendChild(bde.getRoot());
	}

	/**
	 * Sets a Reference.
	 *
	 * @param reference
	 */
	void setReference(String reference) {
		m_reference = reference;
	}

	/**
	 * Gets a Reference.
	 *
	 * @return String reference
	 */
	String getReference() {
		return m_reference;
	}

	/**
	 * Gets the basename of this BusinessDataEntityImpl.
	 *
	 * @return String BaseName
	 */
	public String getRootName() {
		return m_root.getNodeName();
	}

	public void setRootName(String rootName) {
		// The new root gets deep clones of the children but none of the old root's attributes.
		// Anything still holding the old root, such as a parent it was appended to, keeps seeing
		// the old element.
		final Element newRoot = new ElementImpl(rootName);

		final NodeList childNodes = m_root.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node child = childNodes.item(i).cloneNode(true);
			newRoot.appendChild(child);
		}

		m_root = newRoot;
	}

	/**
	 * shows the bde as text
	 *
	 * @return bde-string
	 */
	public String toString() {
		return toString(m_root, "");
	}

	/**
	 * recursive helper function to print the xml from given element
	 *
	 * @param bde
	 *            element to start from
	 * @param indent
	 *            current indentation
	 * @return xml as string
	 */
	public String toString(final Element bde, final String indent) {

		NodeList nl = bde.getChildNodes();
		StringBuffer sb = new StringBuffer();

		sb.append(indent + bde.getNodeName() + "\n"); /* add basename */

		try {

			// Starting at 1 keeps the padding width positive even when there are no child
			// elements.
			int longest_tag = 1; // find longest tag
			for (int i = 0; i < nl.getLength(); i++) {
				Node n = nl.item(i);
				if (n instanceof Element) {
					int len = ((Element) n).getNodeName().length();
					if (len > longest_tag)
						longest_tag = len;
				}
			}

			for (int i = 0; i < nl.getLength(); i++) {
				Node n = nl.item(i);
				if (n instanceof Element) {
					Element e = (Element) n;
					// A leaf is an element that is empty or starts with text. It is printed on one
					// line; anything else is treated as a nested structure and printed recursively
					// with three more spaces of indent.
					if (e.getFirstChild() instanceof Text
							|| e.getFirstChild() == null) {
						sb.append(indent
								+ printNode(e,
										longest_tag)); /* add line */
						sb.append("\n");
					} else { /* it's a structure */
						sb.append(toString(e, indent + "   "));
					}
				}
			}
		} catch (Exception e) {
			// Any failure while walking the children replaces this whole subtree's output with
			// Object.toString().
			return super.toString();
		}
		return sb.toString();
	}

	/**
	 * helper function to print (one) node
	 *
	 * @param e
	 * @param longest_tag
	 * @return nodeinfo as strings
	 */
	private String printNode(Element e, int longest_tag) {

		// The name is padded with spaces so substring(0, longest_tag) lines up all the " =" signs.
		// For example, with tags "a" and "code", longest_tag is 4 and "a" prints as "- a    =
		// 'x'".
		String tags = e.getNodeName()
				+ "                                                                         ";

		String value;
		Node n = e.getFirstChild();
		if (n != null)
			value = n.getNodeValue();
		else
			value = "";

		// trim only strips the ends of the whole line; the padding before " =" stays.
		String s = "- " + (tags.substring(0, longest_tag) + " = '" + value + "'")
				.trim();

		return s;
	}

}
