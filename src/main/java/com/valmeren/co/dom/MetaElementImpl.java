package com.valmeren.co.dom;

import com.valmeren.co.MetaElement;

/**
 * <p>One node of the metadata tree: an &lt;element&gt; (a field) or a &lt;group&gt; (a
 * structure), with its name, type, length, occurrence and relation as attributes.
 */
public class MetaElementImpl extends BusinessElementImpl implements MetaElement {

	/**
	 * The tag is taken as given. A tag other than element or group makes this neither.
	 */
	public MetaElementImpl(String tag) {
		super(tag);
	}

	public boolean isElement() {
		return ELEMENT_TAG.equals(getTagName());
	}

	public boolean isGroup() {
		return GROUP_TAG.equals(getTagName());
	}

	public String getRelation() {
		return getAttribute(RELATION_TAG);
	}

	public String getName() {
		return getAttribute(NAME_TAG);
	}

	public String getType() {
		return getAttribute(TYPE_TAG);
	}

	/**
	 * @return the "length" attribute, 0 when missing or not a number
	 */
	public int getSize() {
		try {
			return Integer.parseInt(getAttribute(LENGTH_TAG));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public String getOccurence() {
		return getAttribute(OCCURS_TAG);
	}

	public void setRelation(String relation) {
		setAttribute(RELATION_TAG, relation);
	}

	public void setOccurence(String occurence) {
		setAttribute(OCCURS_TAG, occurence);
	}

	public void setName(String name) {
		setAttribute(NAME_TAG, name);
	}

	public void setType(String type) {
		setAttribute(TYPE_TAG, type);
	}

	public void setSize(int size) {
		// The size is stored as decimal text, which getSize parses back.
		setAttribute(LENGTH_TAG, String.valueOf(size));
	}
}
