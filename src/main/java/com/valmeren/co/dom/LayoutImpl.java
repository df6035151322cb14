package com.valmeren.co.dom;

import com.garrarix.b3.dom.Node;
import com.valmeren.co.Layout;

/**
 * <p>The layout of a query result: a tree of &lt;layout&gt; elements, each naming the type
 * of the business element it describes ("type"), how it relates to its parent ("relation":
 * aggregation or association), whether it is an alias, and the id of the nested constructor
 * that fills it ("constructor").
 */
public class LayoutImpl extends BusinessElementImpl implements Layout {

	public static final String LAYOUT_TAG = "layout";

	public LayoutImpl() {
		super(LAYOUT_TAG);
	}

	/**
	 * @param type the type of the business element this layout describes
	 */
	public LayoutImpl(String type) {
		super(LAYOUT_TAG);
		if (type != null) {
			setAttribute(TYPE_ATTRIBUTE, type);
		}
	}

	public void setAlias(boolean value) {
		setAttribute(ALIAS, String.valueOf(value));
	}

	public boolean getAlias() {
		// Only the exact text "true" counts, and a missing attribute reads as false.
		return "true".equals(getAttribute(ALIAS));
	}

	/**
	 * A reference layout is an association to its parent; any other layout is an aggregation.
	 */
	public void setReference(boolean value) {
		setAttribute(RELATION_ATTRIBUTE, value ? ASSOCIATION : AGGREGATION);
	}

	public boolean getReference() {
		// A missing relation attribute reads as an aggregation, not a reference.
		return ASSOCIATION.equals(getAttribute(RELATION_ATTRIBUTE));
	}

	public void setConstructor(String value) {
		setAttribute(CONSTRUCTOR, value);
	}

	public String getConstructor() {
		return getAttribute(CONSTRUCTOR);
	}

	/**
	 * Creates a sub layout for the given type and appends it to this layout.
	 */
	public Layout createLayout(String type) {
		return appendLayout(new LayoutImpl(type));
	}

	public Layout appendLayout(Layout node) {
		return (Layout) appendChild((Node) node);
	}

	public Layout getParentLayout() {
		Node parent = getParentNode();
		// This is null for the top layout, whose parent is not a layout.
		return parent instanceof Layout ? (Layout) parent : null;
	}

	/**
	 * Searches this layout and its sub layouts for the one filled by the given constructor.
	 * @return the type of that layout, or null when none is filled by it.
	 */
	public String getNameFromConstructorId(String constructorId) {
		if (constructorId == null) {
			return null;
		}
		// The search is depth first. This layout is checked before its sub layouts, and the first
		// match in child order wins.
		if (constructorId.equals(getConstructor())) {
			return getAttribute(TYPE_ATTRIBUTE);
		}
		for (Node child = getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Layout) {
				String name = ((Layout) child).getNameFromConstructorId(constructorId);
				if (name != null) {
					return name;
				}
			}
		}
		return null;
	}
}
