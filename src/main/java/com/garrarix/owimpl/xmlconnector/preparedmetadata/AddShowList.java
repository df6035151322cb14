package com.garrarix.owimpl.xmlconnector.preparedmetadata;

import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.dom.Node;
import com.garrarix.owimpl.xmlconnector.exception.MethodNotFoundException;
import com.garrarix.owimpl.xmlconnector.util.Conversions;

class AddShowList extends Query {
    private static final String COPYRIGHT = "(c) Copyright 2007 Example Corp. All Rights Reserved.";

    /**
     * Constructor
     * @param p_managerMd The manger meta data object
     * @param p_methodMd The method meta data object
     * @throws MethodNotFoundException    
     */
    public AddShowList(IManagerMetadata p_managerMd, IMethodMetadata p_methodMd) throws MethodNotFoundException  {

    	super(p_managerMd, p_methodMd);

        boolean flag = false;

        IMethodMetadata[] methods = m_managerMd.getMethods();
        Conversions conv = new Conversions();

        // The first three characters of the requested name are dropped, so "addFoo" is matched
        // against a manager method named "Foo".
        String methodName = p_methodMd.getName().substring(3);

        for(int i = 0; i < methods.length; i++) {
            // Names are compared trimmed and ignoring case; the first match wins and replaces the
            // method metadata set by the superclass.
            if (methods[i].getName().trim().equalsIgnoreCase(methodName.trim()) == true) {
                m_methodMd = methods[i];
                flag = true;
                break;
            }
        }

        // No manager method matched the stripped name, so no schema can be built for this request.
        if (flag == false) {
            throw new MethodNotFoundException();
        }

    }
    
    /**
     * This method generates the DTD for the input parameters
     * @return Node
     */
    public Node generateRequest() {
    	// Request parameters may repeat without limit here, and this value is also kept for
    	// generateResponse below.
    	maxCardinality = "unbounded";
        return (genRequest(m_methodMd.getParameters(), maxCardinality));
    }
    
    /**
     * This method generates the DTD for the output parameters
     * @return Node
     */
    public Node generateResponse() {
    	// Clears the names of business objects already emitted so the response schema defines each
    	// type again.
    	m_businessObjectVector.removeAllElements();
    	return (genResponse(m_methodMd, maxCardinality));
    }
    /**
     * This method generates the DTD for errors
     * @return Node
     */
    public Node generateError() {
        return (genError());
    }
}
