package com.garrarix.owtools.ccf.ui.grid;

/**
 * An editor panel for the service reference of an activation type: the panel shows the parts of
 * the reference string and builds it again from them.
 */
public interface IServiceRef {
    /**
     * The popup passes "" for a null cell value, never null.
     */
    void setServiceRef(String serviceRef);

    String getServiceRef();
}
