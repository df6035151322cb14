/*
 * Exposes schema nodes for a method's parameters, return values and errors, plus the manager and
 * method metadata they were built from; the handlers shown return null for parts they do not
 * generate.
 */
package com.garrarix.owimpl.xmlconnector.preparedmetadata;

import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.garrarix.b3.boi1.metadata.IManagerMethodMetadata;
import com.garrarix.b3.dom.Node;

public interface IPreparedMetadata {
    static final String COPYRIGHT = "(c) Copyright 2007 Example Corp. All Rights Reserved.";
	/**
     * @return Node
     */
    public Node getMethodParameterMetadata();
    /**
     * @return Node
     */    
    public Node getMethodReturnValuesMetadata();
    /**
     * @return Node
     */    
    public Node getMethodErrorMetadata();

    /**
     * @return IManagerMethodMetadata
     */    
    public IManagerMethodMetadata getMethodMetada();

    /**
     * @return IManagerMetadata
     */    
    public IManagerMetadata getmanagerMetadata();

}
