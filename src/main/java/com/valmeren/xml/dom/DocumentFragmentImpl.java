package com.valmeren.xml.dom;

import com.garrarix.b3.dom.DocumentFragment;
import com.garrarix.b3.dom.Node;

/**
 * Lightweight container of nodes; it has no parent, name or value of its own.
 */
public class DocumentFragmentImpl extends NodeImpl implements DocumentFragment {

	public short getNodeType() {
		return DOCUMENT_FRAGMENT_NODE;
	}

	public String getNodeName() {
		return "#document-fragment";
	}

	public Node cloneNode(boolean deep) {
		DocumentFragmentImpl clone = new DocumentFragmentImpl();
		if (deep) copyChildrenInto(clone, deep);
		return clone;
	}

}
