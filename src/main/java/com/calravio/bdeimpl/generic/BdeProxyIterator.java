package com.calravio.bdeimpl.generic;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.NodeList;

/**
 * Iterator that wraps each element in a BdeProxy, fed either by a manager request or by a local
 * NodeList.
 */
public class BdeProxyIterator extends BdeIteratorImpl {

  /**
   * Constructs an iterator from a ManagerImpl
   */
    public BdeProxyIterator( BdeProxyManager bm, int idSession,
      String cookieString) throws BdeImplCommunicationException, BdeImplResultException, BdeImplException {
        super(bm, idSession, cookieString);
    }

    public BdeProxyIterator( final NodeList nl ) {
      super(nl);
    }

    /**
     * @return the next element in the feed returned to the BDE - first as DOM
     * via the manager and then converted to a proxy using the DOM.
     */
    public BdeProxy nextProxyElement() throws BdeImplException,
    										  BdeImplCommunicationException,
                                              BdeImplResultException {
      // Any exception from the base iterator, such as running past the end, passes through
      // unchanged.
      final Element elem = super.nextElement();
      return new BdeProxy(elem);
    }
}
