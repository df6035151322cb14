/*
 * Query subclass that can append another query of the same type and swap its root layout for a
 * new, empty one.
 */
package com.garrarix.b3impl.boi1;

import com.valmeren.co.dom.BaanSQLQueryImpl;

public class AFC_BaanSQLQuery extends BaanSQLQueryImpl {

	public void appendConstructorAdapt(AFC_BaanSQLQuery queryToAppend) {
		appendConstructor(queryToAppend);
	}

	public AFC_Layout createRootLayout() {
		// Any earlier layout child is removed first, so the query keeps a single root layout; the
		// new one is returned so callers can add sub-layouts to it.
		if (layout!=null) {
			removeChild(layout);
		}
		layout = new AFC_Layout();
		return (AFC_Layout)appendChild(layout);
	}		
}
