/*
 * Builds the request, response and error schemas for a method whose return data type marks it as
 * DLL based, reusing the inherited request and response generators. Its error schema differs: when
 * errors are not reported in the response, each error entry gains an optional errorAdditionalInfo
 * complex element whose children mirror the business-object members of the method's inout
 * parameters; when they are, that element is a plain string. The response and error generators
 * clear m_businessObjectVector first, so type names recorded by an earlier call do not suppress
 * types in the new schema.
 */
package com.garrarix.owimpl.xmlconnector.preparedmetadata;

import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IObjectMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.dom.Node;

import java.util.Vector;

class DLLBased extends Query
{
    private static final String COPYRIGHT = "(c) Copyright 2007 Example Corp. All Rights Reserved.";

    /**
     * constuctor
     * Instantiates the manager and the method metadata objects
     * @param p_managerMd
     * The manager meta data object
     * @param p_methodMd
     * The method meta data object
     */
	public DLLBased(IManagerMetadata p_managerMd, IMethodMetadata p_methodMd)
    {

		super(p_managerMd, p_methodMd);
    }
    
	/**
     * Generates code for method parameter meta data
     * @return Node    
     */
    public Node generateRequest() {
        // Uses the inherited default maxCardinality of "1"; nothing in this class changes it.
        return (genRequest(m_methodMd.getParameters(), maxCardinality));
    }
    /**
     * Generates code for method return values meta data
     * @return Node    
     */
    public Node generateResponse() {
		m_businessObjectVector.removeAllElements();
    	return (genResponse(m_methodMd, maxCardinality));
    }
    /**
     * Generates code for error messages
     * @return Node    
     */
    public Node generateError() {
      m_businessObjectVector.removeAllElements();   
      return (genError(m_methodMd.getParameters(), m_businessObjectVector));
    }
    
    /**
     * @param parameters             The method parameters
     * @param businessObjectVector   Names of the business objects already parsed
     * @return Node    
     */
    private Node genError(IParameterMetadata[] parameters, Vector businessObjectVector) {
		// The header leaves errorNode pointing at the sequence of the per-error type, so elements
		// added below become children of every error entry.
		genErrorHeader();
		
		// isPropertySet is only assigned by genResponseHeader, so it stays false here unless a
		// response header was generated earlier on this handler.
		if (isPropertySet == false) {
			if(getAdditionalInfo(parameters, businessObjectVector) == false) {
				return null;
			}
		} else {
			errorSchema.setElementTag("errorAdditionalInfo", NAMESPACE + Definition.STRING, 
								 Definition.ZERO, Definition.MANDATORY,
								 errorNode, errorRootElement);
		}
		return (errorRootElement);
		
    }
    
    /**
     * Returns true in every path and emits nothing when no parameter has scope "inout".
     */
    private boolean getAdditionalInfo(IParameterMetadata[] parameters, Vector businessObjectVector) {
    	
		Node node = null;
		IObjectMetadata objectMd = null;
		IParameterMetadata[] ioParams = null;
		IMemberMetadata[] members = null;
		
		boolean flag = false;


    	m_requestFlag = false;

		// Clearing again lets types already emitted into another schema be defined afresh in this
		// error schema.
		businessObjectVector.removeAllElements();

    	for (int i = 0; i < parameters.length; i++) {
    		if (parameters[i].getScope().equals("inout")) {
				// Only the first inout parameter creates the element and its complex type; members
				// of later inout parameters go into the same sequence node.
				if (flag == false) {
					flag = true;
					errorSchema.setElementTag("errorAdditionalInfo", "errorAdditionalInfotype", "0", "1", errorNode, errorRootElement);
		            node = errorSchema.setComplexTag("errorAdditionalInfotype", errorRootElement, "sequence");
				}	    			
    		   
    		    objectMd = parameters[i].getType();
    		    
    		    if(objectMd instanceof IBusinessObjectMetadata) {
    		            		    	
    		        members = ((IBusinessObjectMetadata) objectMd).getMembers();

    		        for(int j = 0; j < members.length; j++) {

	    		        objectMd = members[j].getType();
			
        				// Only members that are themselves business objects are emitted; primitive
        				// members and parameters that are not business objects add nothing.
        				if(objectMd instanceof IBusinessObjectMetadata) {
        					errorSchema.setElementTag(members[j].getName(), 
							(members[j].getName() + "type"), "0", "1", node, errorRootElement);							

    		    			this.parseBusinessObject(
    		    						members[j].getName(), (IBusinessObjectMetadata) objectMd, errorSchema, errorRootElement, m_requestFlag);
        				}
    		        }
    		    }
    		}
    	}
    	return (true);
    }
}
