/*
 * Builds the request, response and error XML schema trees for query-style methods, and delegates
 * tag creation to the requestSchema, responseSchema and errorSchema builders held by the parent
 * handler. genRequest describes the method's parameters inside a shared Parameterstype complex
 * type. genResponse describes the return type under a name taken from its last dotted segment, and
 * genError only returns the error document's root. Each generator first calls its header method,
 * and m_requestFlag records which side is being built for parseBusinessObject.
 */
package com.garrarix.owimpl.xmlconnector.preparedmetadata;

import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IIteratorMetadata;
import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IObjectMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;
import com.garrarix.b3.dom.Node;

/** This <code>Query</code> class handles the
    generation of metadata of types which comes
    under the <i>Query</i> group.
    i.e. <code>GetList</code> and <code>ShowList</code>.
 */

abstract class Query extends MethodHandler {
	
    //----------------------------------------------------------
    //	Constants
    //----------------------------------------------------------
	
	
    /**	Copyright Information.
     */
	
    private static final String COPYRIGHT = "(c) Copyright 2007 Sample Vendor. All Rights Reserved.";

    /**
     * Only forwards both metadata objects to MethodHandler; the cardinality passed to the gen
     * methods is chosen by subclasses.
     */
    public Query(IManagerMetadata managerMd, IMethodMetadata methodMd) {
		
        super(managerMd, methodMd);
	}
	
	/**	To generate the Request Xml Schema.
	 */
	protected Node genRequest(IParameterMetadata[] parameterMd, String maxCard) {
		
		IObjectMetadata iObjectMetadata = null;
		IPrimalObjectMetadata ipom;
		IBusinessObjectMetadata ibom;
		Node typeRenameNode;
        
        // Marks request mode, so the nested parseBusinessObject call at the end receives true.
        m_requestFlag = true;

		genRequestHeader();
	
		requestRootElement			= requestSchemaDocument.getDocumentElement();
			   
		// maxCard is compared with equals, so it must not be null. The value "unbounded" yields a
		// Parameters element with minOccurs 1 and maxOccurs unbounded, and any other value yields
		// one with name and type only.
		if(maxCard.equals("unbounded")) {
			requestSchema.setElementTag("Parameters","Parameterstype","1",maxCard,requestNode,requestRootElement);
		}else {
			requestSchema.setElementTag("Parameters", "Parameterstype", requestNode,requestRootElement);
		}
		
		// m_businessObjectVector records complex types already emitted, so Parameterstype and its
		// parameter elements are written at most once until the vector is cleared, as genResponse
		// does.
		if(!m_businessObjectVector.contains("Parameterstype")) {
			m_businessObjectVector.addElement("Parameterstype");
			// The returned node is the sequence inside the new complexType, so each parameter
			// element below becomes a child of that sequence.
			typeRenameNode = requestSchema.setComplexTag("Parameterstype",requestRootElement,"sequence");
			
			for(int i=0;i<parameterMd.length;i++) {
				
				iObjectMetadata = parameterMd[i].getType();
				
				if(iObjectMetadata instanceof IPrimalObjectMetadata) {
				    
					ipom = (IPrimalObjectMetadata)iObjectMetadata;
					elementName = parameterMd[i].getName();
					elementType = parameterMd[i].getType().getTypeName();		
					isReadOnly	= ((ipom.isReadOnly())==true)?"true":"false";
					xmlDataType	= ipom.getXmlDataType();
					
					// The type is prefixed with Definition.NAMESPACE so SchemaStructure can map
					// known Java types: java.lang.String becomes the namespace plus string, and
					// other names are kept as given. Primal parameters are always optional and
					// single (0..1).
					requestSchema.setElementTag(elementName, (Definition.NAMESPACE+elementType), "0","1",isReadOnly,xmlDataType,typeRenameNode,requestRootElement);		
				}
				
				if (iObjectMetadata instanceof IBusinessObjectMetadata) { 
					
					ibom = ((IBusinessObjectMetadata)iObjectMetadata);
					
					// A business object without members produces no element. Otherwise the element
					// type is the name plus type (parameter order gets ordertype), maxOccurs comes
					// from maxCard, and parseBusinessObject then describes that type.
					if (ibom.getMembers().length > 0) {
						
						elementName = parameterMd[i].getName();
						elementType = elementName+"type";
						isReadOnly	= ((ibom.isReadOnly())==true)?"true":"false";
						xmlDataType	= ibom.getXmlDataType();
						
						requestSchema.setElementTag(elementName, elementType, "0",maxCard,isReadOnly,xmlDataType,typeRenameNode,requestRootElement);
						parseBusinessObject(elementName, ibom, requestSchema, requestRootElement,m_requestFlag);
					}
				}
			}				
		}
		return requestRootElement;
	}
	
	/** To generate the Response Xml Schema.
	 */
	protected Node genResponse(IMethodMetadata methodMd, String maxCard) {
		
		IBusinessObjectMetadata ibom = null;
        String 	name = null;
		String 	elementType = null;
		
		IObjectMetadata iObjectMetadata = null;		
        // Switches to response mode before parseBusinessObject is called with this flag.
        m_requestFlag = false;
		
		genResponseHeader();
		
		// Clears the emitted-type record so types already written into the request schema are
		// written again into the separate response schema.
		m_businessObjectVector.removeAllElements();
        
		iObjectMetadata = methodMd.getReturnType().getType();
        
		// A plain business object is used directly, and an iterator contributes the business
		// object it iterates. For any other return type ibom stays null when passed to
		// parseBusinessObject.
		if (iObjectMetadata instanceof IBusinessObjectMetadata) {
            
			ibom = (IBusinessObjectMetadata)iObjectMetadata;
            
		}
		
		if (iObjectMetadata instanceof IIteratorMetadata) {
            
			ibom = ((IIteratorMetadata)iObjectMetadata).getBusinessObjectType();
            
		}
		
		name = methodMd.getReturnType().getName();
		
		// Keeps only the text after the last dot: a.b.Customer becomes Customer, with element type
		// Customertype. A name without a dot is used whole.
		if(name.indexOf(".") >= 0) {
            
			name = (String)name.substring(name.lastIndexOf(".")+1,name.length());
            
		}
        
		elementType = name+"type";
		
		// The response element is optional (minOccurs 0), and its maxOccurs is the caller's
		// cardinality.
		responseSchema.setElementTag(name,elementType,"0",maxCard,responseNode,responseRootElement);
		parseBusinessObject(name, ibom, responseSchema, responseRootElement, m_requestFlag);
		
		return responseRootElement;
	}
	
	/**	To generate Error Xml Stream.
	 */
	protected Node genError() {
		
		Node errorTypeRenameNode = null;
		
		genErrorHeader();
		
		// Nothing is added after the header, so the returned root holds only what genErrorHeader
		// wrote.
		errorRootElement = errorSchemaDocument.getDocumentElement();
		
		return errorRootElement;
	}
	
}
