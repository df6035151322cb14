/*
 * Business element recording one row change as an original "old" element and a current "new"
 * element. It is tied to its referencing elements through a BusinessElementLink, carries
 * synchronization errors and warnings, and leads to following tuples through getNextTuple.
 */
package com.valmeren.co;

import java.util.Enumeration;

public interface Tuple extends BusinessElement {
    String TUPLE_TAG = "tuple";
    String ORIGINAL_TAG = "old";
    String CURRENT_TAG = "new";


    void setOriginal(BusinessElement element);

    BusinessElement getOriginal();

    void setCurrent(BusinessElement element);

    BusinessElement getCurrent();


    Tuple getNextTuple();

    BusinessElementLink getLink();

    void setLink(BusinessElementLink link);


    void addError(SynchronizationError error);

    void removeError(SynchronizationError error);

    void removeAllErrors();


    Enumeration getErrors();

    Enumeration getWarnings();

    void reset();

    BusinessElement getBusinessElement();
}
