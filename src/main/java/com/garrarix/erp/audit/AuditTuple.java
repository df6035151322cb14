package com.garrarix.erp.audit;

import com.valmeren.co.BusinessElement;
import com.valmeren.co.dom.TupleImpl;

/**
 * TupleImpl that creates type-safe element containers for the 'old' and 'new'
 * elements of an audit tuple.
 */
public class AuditTuple extends TupleImpl {
	/**
	 * Only the "old" and "new" children get a container that builds typed members; any other tag
	 * falls back to the default.
	 */
	public BusinessElement createBusinessElement(String tag) {
		if(tag.equals("old") || tag.equals("new")) {
			return (BusinessElement)appendChild(new AuditTypeSafeElementContainer(tag));
		}
		return super.createBusinessElement(tag);
	}
}
