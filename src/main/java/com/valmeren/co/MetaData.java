package com.valmeren.co;

import com.garrarix.b3.dom.Element;

/**
 * The MetaData communication object contains the meta information of the data in an associated
 * dataset.
 * The meta-information may contain informations like:
 * - length
 * - maximum occurrance
 * - minimum occurrance
 * - type (string, long, float, date, time, etc)
 * <p/>
 * The meta-information is stored in a tree structure consisting of the MetaElement structure.
 * <p/>
 * The MetaData can be created by using the Dataset.setMetaData. This method can be used
 * to generate a copy of a meta information tree originating from another MetaData object,
 * or to construct a metadata to-tree.
 * <p/>
 * The MetaData can be found by using the Dataset.getMetaData method
 */

public interface MetaData extends Element {
    String METADATA_TAG = "metadata";

    /**
     * The whole meta tree hangs from a single root MetaElement, which this method sets and
     * getRootMetaElement returns.
     */
    public void setRootMetaElement(MetaElement element);

    MetaElement getRootMetaElement();

}
