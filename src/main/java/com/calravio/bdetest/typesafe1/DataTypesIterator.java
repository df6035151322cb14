/*
 * Typed iterator over DataTypes: nextElement casts each base element, and _createBde hands the
 * base class a fresh empty DataTypes.
 */
package com.calravio.bdetest.typesafe1;

public class DataTypesIterator extends com.calravio.bdeimpl.java.BdeIterator {
    DataTypesIterator() {
    }

    public DataTypes nextElement() throws com.calravio.bde.BdeException {
        return (DataTypes) super._nextElement();
    }

    protected com.calravio.bdeimpl.java.BusinessDataEntity _createBde() {
        return new DataTypes();
    }
}
