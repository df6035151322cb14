/*
 * Joins a Tuple with the business elements that refer to it by id, and optionally carries a Guid
 * naming the transaction it came from. Two links are equal when their identifiers match and their
 * guids are both null or equal.
 */
package com.valmeren.co;

import com.valmeren.services.guid.Guid;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A BusinessElementLink represents the link between a tuple and 1 or more
 * referencing businessElements. If the link is a child of the busdoc, the
 * tuple is the parent and the referencing elements are the children.
 */
public class BusinessElementLink {
    public static final String ID_ATTRIBUTE = "id";
    public static final String HREF_ATTRIBUTE = "href";


    /**
     * Filled lazily by getResource from the tuple. Once it is non-null it is returned as is.
     */
    BusinessElement resource;
    Tuple tuple;
    /**
     * Can hold the same element more than once. removeReferencingBusinessElements sets it to null,
     * after which any method that reads hrefs throws NullPointerException.
     */
    Vector hrefs = new Vector();
    String identifier;

    /**
     * The identifier of the txn from which this tuple was received.
     */
    Guid guid;

    public BusinessElementLink(String id) {
        this.identifier = id;
    }

    public BusinessElementLink(String id, Guid guid) {
        this.identifier = id;
        this.guid = guid;
    }

    public Guid getBaseIdentifier() {
        return guid;
    }

    public void setBaseIdentifier(Guid guid) {
        this.guid = guid;
    }

    /**
     * After renaming, passes this link again to setLink on every referencing element and on the
     * tuple, if there is one.
     */
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
        for (int i = 0, length = hrefs.size(); i < length; i++) {
            ((BusinessElement) hrefs.elementAt(i)).setLink(this);
        }

        if (this.tuple != null) {
            this.tuple.setLink(this);
        }
    }


    public String getIdentifier() {
        return identifier;
    }

    public void setTuple(Tuple tuple) {
        this.tuple = tuple;
    }

    public Tuple getTuple() {
        return tuple;
    }

    public void addBusinessElement(BusinessElement element) {
        hrefs.addElement(element);
    }

    /**
     * Repeats removeElement until it returns false, so every duplicate entry goes, not only the
     * first.
     */
    public void removeBusinessElement(BusinessElement element) {
        while (this.hrefs.removeElement(element)) ;
    }

    public Enumeration getBusinessElements() {
        return hrefs.elements();
    }

    public Vector removeReferencingBusinessElements() {
        Vector vector = this.hrefs;
        this.hrefs = null;
        return vector;
    }

    /**
     * Removes and returns the referencing elements that are not part of a tuple.
     */
    public Vector removeIllegalReferences() {
        Vector illegal = new Vector();
        // Walks backwards so that removeElementAt does not shift the indices still to visit. For
        // example, with three elements where indices 2 and 0 have no tuple, index 2 is removed
        // first and index 0 is still valid afterwards.
        for (int i = hrefs.size() - 1; i >= 0; i--) {
            BusinessElement be = (BusinessElement) hrefs.elementAt(i);
            if (be.getTuple() == null) {
                hrefs.removeElementAt(i);
                illegal.addElement(be);
            }
        }
        return illegal;
    }


    public BusinessElement getResource() {
        // Prefers the tuple's current element and falls back to the original. If both are null,
        // the result stays null and the lookup is tried again on the next call.
        if (resource == null && tuple != null) {
            resource = tuple.getCurrent();
            if (resource == null)
                resource = tuple.getOriginal();
        }

        return resource;
    }


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (!(o instanceof BusinessElementLink)) {
            return false;
        }

        BusinessElementLink that = (BusinessElementLink) o;
        // Throws NullPointerException if this link's identifier is null.
        if (!this.identifier.equals(that.identifier)) {
            return false;
        }
        if (this.guid == null ? that.guid != null : !this.guid.equals(that.guid)) {
            return false;
        }
        return true;
    }

    public String toString() {
        return identifier;
    }
}
