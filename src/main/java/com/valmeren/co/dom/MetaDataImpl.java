package com.valmeren.co.dom;

import com.garrarix.b3.dom.Node;
import com.valmeren.co.MetaData;
import com.valmeren.co.MetaElement;

/**
 * <p>The metadata of a query result: &lt;metadata&gt; holding a tree of meta elements that
 * describe the returned business elements.
 */
public class MetaDataImpl extends BusinessElementImpl implements MetaData {

	private MetaElement root;

	public MetaDataImpl() {
		super(METADATA_TAG);
	}

	/**
	 * Marks the given child as the root meta element; the caller appends it (see
	 * parser/MetaDataHandler).
	 */
	public void setRootMetaElement(MetaElement element) {
		// The element is not appended here. Even an element that is not a child is returned as the
		// root.
		root = element;
	}

	/**
	 * @return the root set before, else the first meta element child, else null
	 */
	public MetaElement getRootMetaElement() {
		if (root != null) {
			return root;
		}
		// When no root was set, the first meta element child is used.
		for (Node child = getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof MetaElement) {
				return (MetaElement) child;
			}
		}
		return null;
	}
}
