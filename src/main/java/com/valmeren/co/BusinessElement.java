package com.valmeren.co;

import com.garrarix.b3.dom.Element;
import com.valmeren.bdf.BusinessDocumentManager;

import java.util.Vector;

/**
 * A business-document element that can refer to a tuple through a BusinessElementLink and can
 * report the tuple it belongs to.
 */
public interface BusinessElement
        extends Element {

    String LOGIC_ATTRIBUTE = "logic";
    /**
     * Character that prefixes a link id when the id is written as a reference.
     */
    char LINK_PREFIX = '#';

    BusinessElement createBusinessElement(String tagName);

    void setManager(BusinessDocumentManager manager);

    BusinessDocumentManager getManager();

    Tuple getTuple();

    /**
     * Traverses to a child element. If the current element is a tuple, the new child
     * is the new- or old- element containing that tuple, depending on the logic attribute.
     *
     * @return The new element
     */
    BusinessElement traverse();

    void setLink(BusinessElementLink link);


    BusinessElementLink getLink();

    /**
     * Creates a new BusinessElement node that is linked to this businesselement
     * via an BusinessElementLink
     */
    BusinessElement createLinkedElement();

    /**
     * Removes this element from the linking structure
     */
    void removeFromLink();

    String type();

    String id();

    void initialize(BusinessElement node);

    /**
     * The logic value is passed in as a number held in a string, and read back as a string.
     */
    void setLogic(String logicAsNumberString);

    String getLogic();

    void makeNonSynchronizable();

    boolean isSynchronizable();

    /**
     * The caller supplies the vector that collects unresolved references. The same pattern applies
     * to createDeletionTuples.
     */
    void createInsertionTuples(Vector unresolvedReferences, BusDocFactory busDocObjFactory);

    void createDeletionTuples(Vector unresolvedReferences, BusDocFactory busDocObjFactory);

}
