/*
 * Typed iterator over Streets_1: nextElement casts each base element, and _createBde gives the
 * base class a fresh unkeyed Streets_1.
 */
package com.calravio.bdetest.typesafe1;

public class Streets_1Iterator extends com.calravio.bdeimpl.java.BdeIterator {
    Streets_1Iterator() {
    }

    public Streets_1 nextElement() throws com.calravio.bde.BdeException {
        return (Streets_1) super._nextElement();
    }

    protected com.calravio.bdeimpl.java.BusinessDataEntity _createBde() {
        return new Streets_1();
    }
}
