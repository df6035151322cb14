package com.valmeren.bdf;

import com.garrarix.b3.dom.Node;
import com.valmeren.co.BusinessElement;
import com.valmeren.co.BusinessElementLink;
import com.valmeren.co.Tuple;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Vector-like structure for storing tuples. During insertion, each tuple's
 * business elements are scanned to find involved links.
 */

class TupleStore
{
	/**
	 * Tuple wrapper for storing a Tuple in a collection.
	 */
	class Reference
	{
		/** Link to the next object in the chain. */
		Reference next;

		/** Link to the previous object in the chain. */
		Reference prev;

		/** The wrapped tuple. */
		Tuple tuple;

		/** List of all links that are involved with the tuple. */
		Vector links;

		/**
		 * Constructs a reference wrapping the given tuple.
		 */
		Reference(Tuple tuple)
		{
			// Links are collected once, on insert. Links added to the tuple later are not seen by
			// links().
			links = new Vector();
			this.tuple = tuple;
		}

		/**
		 * Find all links involved in the tuple and store in links field. Loop
		 * recursively through the tuple.
		 */
		void findLinks(BusinessElement element)
		{
			BusinessElementLink link = element.getLink();
			if (link != null)
			{
				links.addElement(link);
			}
			// The walk descends only through BusinessElement children. A link below a
			// non-BusinessElement node is not found.
			for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
			{
				if (child instanceof BusinessElement)
				{
					findLinks((BusinessElement) child);
				}
			}
		}
	}

	/**
	 * Enumeration over all links in the tuplestore.
	 */
	class LinkEnumerator implements Enumeration
	{
		/** Current reference whose links are returned. */
		Reference current;

		/** Enumeration of links. */
		Enumeration currentLinkEnumerator;

		/** Cached next link. */
		Object next;

		/**
		 * Constructs a link enumerator for this tuplestore.
		 */
		LinkEnumerator()
		{
			// The store's head is captured here. Reading current.next lazily means tuples appended
			// during iteration are still visited.
			current = first;
			if (current != null)
			{
				currentLinkEnumerator = current.links.elements();
			}
		}

		/**
		 * Returns true if more links are waiting.
		 */
		public boolean hasMoreElements()
		{
			// The look-ahead is cached so that repeated hasMoreElements calls do not consume
			// links.
			if (next != null)
			{
				return true;
			}
			else
			{
				next = findNext();
				return next != null;
			}
		}

		/**
		 * Fetches the next link.
		 */
		Object findNext()
		{
			while (current != null)
			{
				if (currentLinkEnumerator.hasMoreElements())
				{
					return currentLinkEnumerator.nextElement();
				}
				if (current.next == null)
				{
					return null;
				}
				current = current.next;
				currentLinkEnumerator = current.links.elements();
			}
			return null;
		}

		/**
		 * Return the next link.
		 */
		public Object nextElement()
		{
			// nextElement only works after hasMoreElements has filled next. Calling it first
			// throws NoSuchElementException even when links exist.
			if (next != null)
			{
				Object returnObject = next;
				next = findNext();
				return returnObject;
			}
			else
			{
				throw new NoSuchElementException();
			}
		}
	}

	/**
	 * Enumeration over all tuples in the tuplestore.
	 */
	class TupleEnumerator implements Enumeration
	{
		/** Current element we are returning. */
		Reference current;

		/**
		 * Constructs a tuple enumerator for this tuplestore.
		 */
		TupleEnumerator()
		{
			current = first;
		}

		/**
		 * Returns true if more tuples are waiting.
		 */
		public boolean hasMoreElements()
		{
			return current != null;
		}

		/**
		 * Returns the next Tuple.
		 */
		public Object nextElement()
		{
			if (current != null)
			{
				Tuple returnTuple = current.tuple;
				// Removing the current tuple during iteration clears its next link, which ends the
				// enumeration early.
				current = current.next;
				return returnTuple;
			}
			else
			{
				throw new NoSuchElementException();
			}
		}
	}

	/** First element of the list. */
	Reference first;

	/** Last element of the list. */
	Reference last;

	/**
	 * Insert a tuple in the tuplestore.
	 *
	 * @param tuple
	 *            the tuple to be added to the list. If the tuple already is in
	 *            the list, it will not be added again. The Tuple object is the
	 *            same identified by the == operator.
	 */
	void insert(Tuple tuple)
	{
		Reference newElement = new Reference(tuple);
		// Duplicates are detected by identity. A repeated insert keeps the first reference and
		// neither rescans its links nor clears its errors.
		if (!contains(newElement))
		{
			newElement.findLinks(newElement.tuple);
			// All imcoming errors must be removed !!
			newElement.tuple.removeAllErrors();
			append(newElement);
		}
	}

	/**
	 * Check if the tuple is in the store.
	 *
	 * @param tuple
	 *            the tuple to check.
	 */
	boolean contains(Tuple tuple)
	{
		// A temporary Reference is built only to compare by identity. The lookup is a linear scan.
		return contains(new Reference(tuple));
	}

	/**
	 * Remove one tuple from the store.
	 *
	 * @param tuple
	 *            the tuple to be removed from the list. The object is the same
	 *            as identified by the == operator.
	 */
	void remove(Tuple tuple)
	{
		remove(new Reference(tuple));
	}

	/**
	 * Returns an enumeration of all links in the store.
	 *
	 * @return an enumeration of all links in the store.
	 */
	Enumeration links()
	{
		return new LinkEnumerator();
	}

	/**
	 * Returns an enumeration of all tuples in the store.
	 */
	Enumeration tuples()
	{
		return new TupleEnumerator();
	}


	/**
	 * Check if an element is in the list.
	 *
	 * @param newElement
	 *            the member element to check.
	 */
	private boolean contains(Reference newElement)
	{
		Reference element;
		for (element = first; element != null; element = element.next)
		{
			if (element.tuple == newElement.tuple)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Add an element to tail of the list.
	 *
	 * @param newElement
	 *            is a new element.
	 */
	private void append(Reference newElement)
	{
		if (first == null)
		{
			last = newElement;
			first = last;
			// The next and prev links are reset because a Reference can be reused after remove.
			last.next = null;
			last.prev = null;
		}
		else
		{
			last.next = newElement;
			newElement.next = null;
			newElement.prev = last;
			last = newElement;
		}
	}

	/**
	 * Remove one element from the list.
	 *
	 * @param remove
	 *            the member element to remove.
	 */
	private void remove(Reference remove)
	{
		Reference element;
		for (element = this.first; element != null; element = element.next)
		{
			if (element.tuple == remove.tuple)
			{
				// Relink chain around the removed element
				if (first == element)
				{
					this.first = element.next;
				}
				else
				{
					// Not the head, so prev is non-null under the list invariant.
					element.prev.next = element.next;
				}
				if (last == element)
				{
					last = element.prev;
				}
				else
				{
					// Not the tail, so next is non-null under the list invariant.
					element.next.prev = element.prev;
				}
				// Clear the removed element
				element.next = null;
				element.prev = null;
				// Only the first match is removed. insert prevents duplicates, so there is at most
				// one.
				return;
			}
		}
	}
}
