package com.valmeren.co.dom;

import com.garrarix.b3.dom.Node;
import com.valmeren.co.BusinessElement;
import com.valmeren.co.BusinessElementLink;
import com.valmeren.co.SynchronizationError;
import com.valmeren.co.Tuple;

import java.util.Enumeration;
import java.util.Vector;

/**
 * <p>A tuple holds the original (&lt;old&gt;) and the current (&lt;new&gt;) value of one
 * business element, plus the synchronization errors and warnings the back end reported for it:
 * &lt;tuple id=".."&gt;&lt;old&gt;element&lt;/old&gt;&lt;new&gt;element&lt;/new&gt;
 * &lt;error&gt;&lt;error&gt;..&lt;/error&gt;&lt;/error&gt;&lt;warning&gt;&lt;warning&gt;..&lt;/warning&gt;&lt;/warning&gt;&lt;/tuple&gt;.
 * The "id" attribute is the identifier of the tuple's link.
 */
public class TupleImpl extends BusinessElementImpl implements Tuple {

	public TupleImpl() {
		super(TUPLE_TAG);
	}

	/**
	 * Sets the original value; null removes it.
	 */
	public void setOriginal(BusinessElement element) {
		setValue(ORIGINAL_TAG, element);
	}

	public BusinessElement getOriginal() {
		return getValue(ORIGINAL_TAG);
	}

	/**
	 * Sets the current value; null removes it.
	 */
	public void setCurrent(BusinessElement element) {
		setValue(CURRENT_TAG, element);
	}

	public BusinessElement getCurrent() {
		return getValue(CURRENT_TAG);
	}

	/**
	 * The old/new container is made through createBusinessElement, so subclasses can supply
	 * their own containers (see erp/audit/AuditTuple). The container always comes before the
	 * errors, old before new.
	 */
	private void setValue(String tag, BusinessElement element) {
		// An absent container means no value; null removes the whole container, not only its
		// content.
		BusinessElementImpl container = CommunicationObjectImpl.childElement(this, tag);
		if (element == null) {
			if (container != null) {
				removeChild(container);
			}
			return;
		}
		if (container == null) {
			// The scan skips the new container. It stops at the first error or warning, or at an
			// existing new container when old is being set, and moves the container in front of
			// it, so old stays before new and both before the errors.
			container = (BusinessElementImpl) createBusinessElement(tag);
			Node before = null;
			for (Node child = getFirstChild(); child != null; child = child.getNextSibling()) {
				String name = child.getNodeName();
				if (child != container && (SynchronizationError.ERROR_TAG.equals(name) || SynchronizationError.WARNING_TAG.equals(name)
						|| (ORIGINAL_TAG.equals(tag) && CURRENT_TAG.equals(name)))) {
					before = child;
					break;
				}
			}
			if (before != null) {
				removeChild(container);
				insertBefore(container, before);
			}
		}
		// The previous value goes first, so the container holds one element and getValue finds the
		// one just set.
		Node child = container.getFirstChild();
		while (child != null) {
			Node next = child.getNextSibling();
			container.removeChild(child);
			child = next;
		}
		container.appendChild(element);
	}

	private BusinessElement getValue(String tag) {
		BusinessElementImpl container = CommunicationObjectImpl.childElement(this, tag);
		if (container == null) {
			return null;
		}
		// Text and other non-element children are skipped; the first business element is the
		// value.
		for (Node child = container.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof BusinessElement) {
				return (BusinessElement) child;
			}
		}
		return null;
	}

	public Tuple getNextTuple() {
		// Non-tuple siblings are passed over; the result is null when no later tuple follows.
		Node node = getNextSibling();
		while (node != null && !(node instanceof Tuple)) {
			node = node.getNextSibling();
		}
		return (Tuple) node;
	}

	/**
	 * Keeps the "id" attribute equal to the link's identifier; null removes it.
	 */
	public void setLink(BusinessElementLink link) {
		setLinkImpl(link);
		if (link != null) {
			setAttribute(BusinessElementLink.ID_ATTRIBUTE, link.getIdentifier());
		} else {
			removeAttribute(BusinessElementLink.ID_ATTRIBUTE);
		}
	}

	/**
	 * Adds the error (or warning) to this tuple, wrapped in an element of its own kind.
	 */
	public void addError(SynchronizationError error) {
		// The wrapper tag follows isError, but getErrors and getWarnings sort by the error's own
		// isError, not by the wrapper name.
		BusinessElementImpl wrapper = new BusinessElementImpl(error.isError() ? SynchronizationError.ERROR_TAG : SynchronizationError.WARNING_TAG);
		appendChild(wrapper);
		wrapper.appendChild(error);
	}

	public void removeError(SynchronizationError error) {
		Node wrapper = error.getParentNode();
		// Only an error wrapped directly in this tuple is removed; one held by another tuple is
		// left alone. The error is then taken out of its wrapper, so it can be added again.
		if (wrapper != null && wrapper.getParentNode() == this) {
			removeChild(wrapper);
			wrapper.removeChild(error);
		}
	}

	public void removeAllErrors() {
		Node child = getFirstChild();
		while (child != null) {
			// The next sibling is read before removal, because a removed node no longer points to
			// its old siblings.
			Node next = child.getNextSibling();
			String name = child.getNodeName();
			if (SynchronizationError.ERROR_TAG.equals(name) || SynchronizationError.WARNING_TAG.equals(name)) {
				removeChild(child);
			}
			child = next;
		}
	}

	public Enumeration getErrors() {
		return collectErrors(true);
	}

	public Enumeration getWarnings() {
		return collectErrors(false);
	}

	private Enumeration collectErrors(boolean errors) {
		Vector result = new Vector();
		for (Node wrapper = getFirstChild(); wrapper != null; wrapper = wrapper.getNextSibling()) {
			String name = wrapper.getNodeName();
			if (SynchronizationError.ERROR_TAG.equals(name) || SynchronizationError.WARNING_TAG.equals(name)) {
				for (Node child = wrapper.getFirstChild(); child != null; child = child.getNextSibling()) {
					if (child instanceof SynchronizationError && ((SynchronizationError) child).isError() == errors) {
						result.addElement(child);
					}
				}
			}
		}
		// The vector is filled before it is returned, so later changes to the tuple do not show in
		// the enumeration.
		return result.elements();
	}

	/**
	 * Clears the tuple: values and errors are removed, so it no longer holds any business element.
	 */
	public void reset() {
		// The link and its "id" attribute are kept.
		removeAllErrors();
		setOriginal(null);
		setCurrent(null);
	}

	/**
	 * The business element the tuple is about: the current value, or the original one when there
	 * is no current value (a deletion).
	 */
	public BusinessElement getBusinessElement() {
		BusinessElement element = getCurrent();
		return element != null ? element : getOriginal();
	}
}
