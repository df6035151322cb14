/*
 * Builds XML schema fragments that describe a business-object method's request, response and error
 * documents. All schema state lives in fields inherited from MethodHandler: the request, response
 * and error schema helpers, their documents and root elements, the parent nodes oldNode, newNode,
 * responseNode and errorNode, and m_businessObjectVector, the list of business-object names whose
 * complex type has already been written. genResponseHeader must run before genResponse and
 * genError, because it creates the response document, its root and responseNode. setMembers turns
 * each member's metadata into an element and hands nested business objects to parseBusinessObject.
 */
package com.garrarix.owimpl.xmlconnector.preparedmetadata;

import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IObjectMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;
import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.NodeList;
import com.garrarix.owimpl.xmlconnector.configimpl.XMLConnectorProperty;

abstract class Transaction extends MethodHandler
{


  /**
   * Adds the business object as an element under both oldNode and newNode, passing "0" and "1" as
   * bounds, and returns the request schema root.
   */
  protected Node genRequest( IMemberMetadata i_methodParameters[], String i_boName )
  {
    Node	    l_Type		        = null;
    requestRootElement = requestSchemaDocument.getDocumentElement();

    requestSchema.setElementTag(i_boName, i_boName + "type", "0", "1", oldNode, requestRootElement); 
    requestSchema.setElementTag(i_boName, i_boName + "type", "0", "1", newNode, requestRootElement);
    // The complex type "<name>type" and its members are written only the first time a name is met,
    // so a second call for the same object adds elements that reuse the existing type instead of
    // duplicating it.
    if(!m_businessObjectVector.contains(i_boName))
    {
      l_Type = requestSchema.setComplexTag(i_boName + "type", requestRootElement, "sequence");
      m_businessObjectVector.addElement(i_boName);
      setMembers(i_methodParameters, l_Type, requestSchema, requestRootElement);		
    } 
    return requestRootElement;
  }		
  
  /**
   * Uses responseNode and responseSchemaDocument, both set by genResponseHeader, so that method
   * must be called first. The element gets the bounds "0" and "unbounded", which lets the response
   * hold many instances.
   */
  protected Node genResponse( IMemberMetadata i_methodReturnValues[], String i_boName )
  {
    Node	    l_Type 	= null;
    responseRootElement = responseSchemaDocument.getDocumentElement();  
    responseSchema.setElementTag(i_boName, i_boName + "type", "0", "unbounded", responseNode, responseRootElement);
    if(!m_businessObjectVector.contains(i_boName))
    {
      l_Type = responseSchema.setComplexTag(i_boName + "type", responseRootElement, "sequence");
      m_businessObjectVector.addElement(i_boName);
      setMembers(i_methodReturnValues, l_Type, responseSchema, responseRootElement);
    }	  
    return responseRootElement;
  }

  /**
   * Appends one element per member to l_Type. Primitive members are typed as Definition.NAMESPACE
   * plus their type name. Business-object members are typed "<name>type" with an unbounded upper
   * bound, and their own structure is written by parseBusinessObject. A member whose metadata is
   * neither kind adds nothing.
   */
  protected void setMembers(IMemberMetadata i_methodParameters[], Node l_Type, SchemaStructure i_schema, Element i_rootElement)
  {
    IObjectMetadata	    l_MetaData;
    IPrimalObjectMetadata   l_POMetaData;
    IBusinessObjectMetadata l_BOMetaData;
    // Reset on every call, so parseBusinessObject always receives false from this method.
    m_requestFlag=false;
    for(int counter=0; counter<i_methodParameters.length; counter++)
    {
      l_MetaData    = i_methodParameters[counter].getType();
      if(l_MetaData instanceof IPrimalObjectMetadata)
      {
        l_POMetaData  = (IPrimalObjectMetadata)l_MetaData;
        elementName   = i_methodParameters[counter].getName();
        elementType   = i_methodParameters[counter].getType().getTypeName();
        // Turns the boolean into the literal text "true" or "false" for the schema attribute.
        isReadOnly    = i_methodParameters[counter].isReadOnly()==false?"false":"true";
        xmlDataType   = l_POMetaData.getXmlDataType();
        i_schema.setElementTag(elementName, Definition.NAMESPACE+elementType, "0", "1", isReadOnly, xmlDataType, l_Type, i_rootElement); 
      }
      if(l_MetaData instanceof IBusinessObjectMetadata)
      {
        l_BOMetaData  = (IBusinessObjectMetadata)l_MetaData;
        // A business object with zero members gets no element and no nested type.
        if(l_BOMetaData.getMembers().length>0)
        {
          elementName   = i_methodParameters[counter].getName();
          elementType   = elementName+"type";
          isReadOnly    = i_methodParameters[counter].isReadOnly()==false?"false":"true";
          xmlDataType   = l_BOMetaData.getXmlDataType();          
          i_schema.setElementTag(elementName, elementType, "0", "unbounded", isReadOnly, xmlDataType, l_Type, i_rootElement);		
          parseBusinessObject(i_methodParameters[counter].getName(), l_BOMetaData, i_schema, i_rootElement,m_requestFlag);
        }
      }
    }
  }		

  /**
   * Starts a fresh response schema with a root element "Response" of type "Responsetype" whose
   * sequence node becomes responseNode. It also caches the error-in-response setting, which falls
   * back to false when the property cannot be read.
   */
  protected void genResponseHeader()
  {
    responseSchemaDocument = responseSchema.setRootTag();
    responseRootElement = responseSchemaDocument.getDocumentElement();
    responseSchema.setElementTag("Response", "Responsetype",  responseRootElement);
    responseNode = responseSchema.setComplexTag("Responsetype", responseRootElement, "sequence");
    
    try
    {
      s_XMLConnectorProperty = XMLConnectorProperty.getXMLConnectorProperty();	    
      isPropertySet = s_XMLConnectorProperty.getErrorInResponse();
    }
    catch(Exception i_exception)
    {
      //property not set so default value for the generation of error in response document 
      isPropertySet = false;
    }
  }

  /**
   * Deep-clones the response root and copies each complex type it contains into the error schema
   * root, so the error schema reuses the response's business-object types. "Responsetype" is left
   * out because only the response needs that wrapper.
   */
  protected Node genError()
  {
    NodeList   errorComplexTypes = null;
    String     cType ;
    Element    errorRootCopyElement = (Element) responseRootElement.cloneNode(true);
    errorComplexTypes     =     errorRootCopyElement.getElementsByTagName("xsd:complexType");

    for(int i=0; i<errorComplexTypes.getLength(); i++)
    {
      cType = (errorComplexTypes.item(i).getAttributes().getNamedItem("name")).getNodeValue();

      errorRootElement = errorSchemaDocument.getDocumentElement();  
      if(!(cType.equals("Responsetype")))
      {
        errorRootElement.appendChild(errorComplexTypes.item(i));
      }
    }
    return errorRootElement;
  }

  /**
   * When the error-in-response property is false, errorAdditionalInfo gets its own complex type,
   * and that new sequence node is returned so callers can add children to it. Otherwise
   * errorAdditionalInfo is a plain string element and the error root is returned.
   */
  protected Node genErrorHeaderWithAdditionalInfo()
  {
    genErrorHeader();
    if(!isPropertySet)
    {
      errorSchema.setElementTag("errorAdditionalInfo", "errorAdditionalInfotype", "0", "1", errorNode, errorRootElement);
      errorNode = errorSchema.setComplexTag("errorAdditionalInfotype", errorRootElement, "sequence");
      return errorNode;
    }
    else
    {
      errorSchema.setElementTag("errorAdditionalInfo",Definition.NAMESPACE +"string" , "0", "1", errorNode, errorRootElement);
    }
    return errorRootElement;
  }


  /* constants */
  private static final String COPYRIGHT = "(c) Copyright 2007 Example Vendor. All Rights Reserved.";
}
