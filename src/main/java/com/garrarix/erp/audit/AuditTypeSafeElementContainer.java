package com.garrarix.erp.audit;

import com.valmeren.bdf.BusinessDocumentManager;
import com.valmeren.co.BusinessElement;
import com.valmeren.co.dom.BusinessElementImpl;

/** 
 * Element container that lets the manager create its members, so that
 * they get their registered types. Used for the old and new elements of an audit tuple.
 */
public class AuditTypeSafeElementContainer extends BusinessElementImpl {

	public AuditTypeSafeElementContainer(String tag) {
		super(tag);
	}

	/**
	 * Lets the manager create the member so it gets its registered type. If there is no manager,
	 * or it returns null for the name, a plain element is created instead. In both cases the
	 * element is appended as a child.
	 */
	public BusinessElement createBusinessElement(String name) {
		BusinessElement result;
		BusinessDocumentManager manager = getManager();
		if (manager == null) {
			result = super.createBusinessElement(name);
		} else {
			result = manager.createBusinessElement(name);
			if (result == null) {
				result = super.createBusinessElement(name);
			}
		}
		result = (BusinessElement)appendChild(result);
		return result;
	}

}
