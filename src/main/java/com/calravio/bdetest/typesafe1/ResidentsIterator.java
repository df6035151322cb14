/*
 * Typed iterator over Residents: nextElement casts each base element, and _createBde gives the
 * base class a fresh unkeyed Residents.
 */
package com.calravio.bdetest.typesafe1;

public class ResidentsIterator extends com.calravio.bdeimpl.java.BdeIterator {
    ResidentsIterator() {
    }

    public Residents nextElement() throws com.calravio.bde.BdeException {
        return (Residents) super._nextElement();
    }

    protected com.calravio.bdeimpl.java.BusinessDataEntity _createBde() {
        return new Residents();
    }
}
