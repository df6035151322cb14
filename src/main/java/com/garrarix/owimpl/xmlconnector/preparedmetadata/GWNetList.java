package com.garrarix.owimpl.xmlconnector.preparedmetadata;

import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.dom.Node;

/**
 * Handler for the GWNETLIST method; it has a request and an error schema but no response schema.
 */
public class GWNetList extends Query
{
    private static final String COPYRIGHT = "(c) Copyright 2007 Example Corp. All Rights Reserved.";
	public GWNetList(IManagerMetadata p_managerMd, IMethodMetadata p_methodMd)
    {

		super(p_managerMd, p_methodMd);
    }
    /**
     * Generates code for method parameter meta data
     * @return Node    
     */
    public Node generateRequest() {
		return (genRequest(m_methodMd.getParameters(), maxCardinality));
    }
    /**
     * Generates code for method return values meta data
     * @return Node    
     */
    public Node generateResponse() {
        // No response schema exists for this method, so callers receive null.
        return (null);
    }
    /**
     * Generates code for error messages
     * @return Node    
     */
    public Node generateError() {
        return (genError());
    }
}
