package com.valmeren.co.dom;

import com.garrarix.b3.dom.Node;
import com.valmeren.co.BusinessDataElement;
import com.valmeren.xml.dom.TextImpl;

/**
 * <p>The text of a business element.
 */
public class BusinessDataElementImpl extends TextImpl implements BusinessDataElement {

	public BusinessDataElementImpl() {
		super();
	}

	/**
	 * A null text is stored as an empty string.
	 */
	public BusinessDataElementImpl(String data) {
		super(data == null ? "" : data);
	}

	/**
	 * The copy stays a BusinessDataElementImpl, since business elements read their data child
	 * through that type (e.g. after a deep clone in BusinessDocumentManager.memorize).
	 */
	public Node cloneNode(boolean deep) {
		// A text node has no children, so deep and shallow copies are the same.
		return new BusinessDataElementImpl(getData());
	}
}
