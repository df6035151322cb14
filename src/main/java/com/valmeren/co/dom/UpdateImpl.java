package com.valmeren.co.dom;

import com.valmeren.co.Update;

/**
 * <p>A request to synchronize tuples with the back end: &lt;update unconditional="true"
 * transactionscope="global|manager|businessobject"&gt; followed by the tuples. The back end
 * answers with an update holding the processed tuples.
 */
public class UpdateImpl extends DataSetImpl implements Update {

	/** transactionscope values by number: 1 global, 2 manager, 3 businessobject (0: none) */
	private static final String[] SCOPES = { null, "global", "manager", "businessobject" };

	public UpdateImpl() {
		super(UPDATE_TAG);
	}

	public void setUnconditional(boolean value) {
		if (value) {
			setAttribute(UNCONDITIONAL, "true");
		} else {
			removeAttribute(UNCONDITIONAL);
		}
	}

	public boolean isUnconditional() {
		return "true".equals(getAttribute(UNCONDITIONAL));
	}

	/**
	 * @param value 1 global, 2 manager, 3 businessobject; another value removes the attribute
	 */
	public void setTransactionScope(int value) {
		// Index 0 holds null, so the check starts at 1: 2 sets "manager", while 0, 4 or -1 remove
		// the attribute.
		if (value > 0 && value < SCOPES.length) {
			setAttribute(TRANSACTIONSCOPE, SCOPES[value]);
		} else {
			removeAttribute(TRANSACTIONSCOPE);
		}
	}
}
