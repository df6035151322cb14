/*
 * A thin public wrapper that forwards addSelection and toString to a BdeSelectionImpl. The no-arg
 * constructor leaves the impl null, so those calls need an instance built with an impl.
 */
package com.calravio.bdeimpl.java;

import com.calravio.bde.IBdeSelection;
import com.calravio.bdeimpl.generic.BdeSelectionImpl;

public class BdeSelection implements IBdeSelection {
	BdeSelectionImpl m_impl;

	public BdeSelection() {
	}

	public BdeSelection(BdeSelectionImpl impl) {
		m_impl = impl;
	}

	public BdeSelectionImpl getImpl() {
		return m_impl;
	}

	public void addSelection(String selection) {
		m_impl.addSelection(selection);
	}

	public String toString() {
		return m_impl.toString();
	}

}
