/*
 * Adapts a BdeProxyIterator to java.util.Iterator, turning each proxy it yields into a
 * BusinessDataEntity of the subclass's type. setImpl must run before hasNext or next, since both
 * read m_impl. Implementation exceptions are mapped to Bde exceptions in _nextElement, and next
 * turns any of those into NoSuchElementException.
 */
package com.calravio.bdeimpl.java;

import com.calravio.bde.BdeCommunicationException;
import com.calravio.bde.BdeException;
import com.calravio.bdeimpl.generic.BdeImplCommunicationException;
import com.calravio.bdeimpl.generic.BdeImplException;
import com.calravio.bdeimpl.generic.BdeImplResultException;
import com.calravio.bdeimpl.generic.BdeProxy;
import com.calravio.bdeimpl.generic.BdeProxyIterator;

import java.util.Iterator;
import java.util.NoSuchElementException;

	public abstract class BdeIterator implements Iterator {

		private BdeProxyIterator m_impl;

		/**
		 * pass in the generic implementation of this iterator
		 */
		void setImpl(BdeProxyIterator impl) {
			m_impl = impl;
		}

		/**
		 *
		 * @return <code>true</code> if another element exists in this enumeration; <code>false</code> otherwise.
		 */
		public boolean hasMoreElements() {
			return (m_impl.hasMoreElements());
		}

		protected BusinessDataEntity _nextElement() throws BdeException {
			try {
				// The proxy is fetched before _createBde runs, so a failed fetch creates no
				// entity; the new entity is then bound to that proxy.
				BdeProxy bdeProxy= m_impl.nextProxyElement();
				BusinessDataEntity bdeObj= _createBde();
				bdeObj.setImpl(bdeProxy);
				return (bdeObj);
			} catch (BdeImplException e) {
				throw (new BdeException(e.getMessage()));
			} catch (BdeImplCommunicationException e) {
				throw (new BdeCommunicationException(e.getMessage()));
			} catch (BdeImplResultException e) {
				throw (BdeMessage.createResultException (e));
			} catch (Exception e) {
				throw (new BdeException(e.getMessage()));
			}
		}

		public Object next() throws NoSuchElementException {
			try {
				return (_nextElement());
			} catch (BdeException e) {
				throw (new NoSuchElementException(e.getMessage()));
			}
		}

		public boolean hasNext() {
			return (hasMoreElements());
		}

		/**
		 * Not supported in the Iterator
		 */
		public void remove() throws UnsupportedOperationException {
			throw (new UnsupportedOperationException("remove method not supported in this Iterator"));
		}

		/**
		 * module-exposed abstract to create a BDE Object of the correct type
		 */
		protected abstract BusinessDataEntity _createBde();

	}
