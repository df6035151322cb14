package com.garrarix.owimpl.xmlconnector.process;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalMemberMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;
import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.xml.dom.DocumentImpl;

/**
 *  Concrete ObjectXMLConvertor for NetChange funtions
 */
public class ObjectXMLConvertorForNetChange extends ObjectXMLConvertor {

	private static final String COPYRIGHT = "(c) Copyright 2007 Example Vendor. All Rights Reserved.";
	
	private static final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.owimpl.xmlconnector.process","XMLConnectorProcess");  
    
    /*
     * @param businessObject The Business Object.
     * @param node The XML node.
     * @param action The actual action.
     * @throws Exception
     */
    public void covertObjectToXML(BusinessObject businessObject, Node node, String action) throws Exception
    {

        // Elements are created in a new, separate document and appended to the caller's node, so
        // this relies on the DOM accepting nodes from another document.
        Document xmlDoc = new DocumentImpl();
        Element  thisRoot = null;
        IBusinessObjectMetadata bmeta = null;
        // prevAction is the action inherited from the parent, or "" at the top level; a child with
        // an empty ActionType keeps the action of its parent.
        String  prevAction = action, actionTypeValue = "";
        boolean actionTypeExists = false;

        try {
            
            bmeta = createBusinessObjectMDInstance(businessObject);
            IMemberMetadata[] mMeta = bmeta.getMembers();
        	
            // Search for the action type value, if exists
            for(int i=0; i < mMeta.length; i++ ) {

                // Only the first ActionType attribute is used; a null value counts as an empty
                // action but still marks the attribute as present.
                if( mMeta[i].isAttribute() && (mMeta[i].getName().equalsIgnoreCase("ActionType")) ) {
                    Object value = mMeta[i].getValue(businessObject);
                    if (value != null) {
                    	actionTypeValue = value.toString();
                    }
                    actionTypeExists = true;
                    break;
                }
            }

            // Set correct Previous Action
            if (actionTypeExists == true) {
            	prevAction = setPreviousValue(actionTypeValue, action);
            }

            thisRoot = xmlDoc.createElement(bmeta.getXmlDataType()); //New Parent
            node.appendChild(thisRoot);

            // A "D" (delete) entry writes only its attributes and nested objects; its plain
            // element members are left out.
            if(actionTypeValue.equals("D")) {
                for(int i = 0 ; i < mMeta.length ; i++ ) {
    
                    if (mMeta[i].getType() instanceof IBusinessObjectMetadata) {
                        processBusinessObject(mMeta[i], businessObject, thisRoot, prevAction);    
                    }
                    if(mMeta[i].isAttribute()) {
                        if( mMeta[i].getName().equalsIgnoreCase("ActionType")) {
                            thisRoot.setAttribute(mMeta[i].getName(), actionTypeValue);
                        } else {
                            // A null attribute value is written as an empty value.
                            Object attrValue = mMeta[i].getValue(businessObject);
                            thisRoot.setAttribute(mMeta[i].getName(), attrValue != null ? attrValue.toString() : "");
                        }
                    }
                }
                return;
            }

            // A child with an empty ActionType under an "I" or "X" parent keeps only its empty
            // element, with no members; an object without an ActionType attribute never stops
            // here.
            if((prevAction.equals("I") || prevAction.equals("X")) && actionTypeValue.equals("") && actionTypeExists == true) {
                return;
            }
            
            for(int i = 0 ; i < mMeta.length ; i++ ) {
                
                if (mMeta[i].getType() instanceof IPrimalObjectMetadata) {
    
                    IPrimalObjectMetadata type = (IPrimalObjectMetadata)(mMeta[i].getType());                    
                    String xmlType = type.getXmlDataType();
                    String xmlValue = getMemberValueNet(xmlType, mMeta[i], businessObject);                  
                    setMemberValue(mMeta[i], xmlValue, xmlDoc, thisRoot, prevAction);
                } else {  //Business Object
                    processBusinessObject(mMeta[i], businessObject, thisRoot, prevAction);    
                }
            }      
        } catch (Exception e) {
            s_logger.errorMessage(this.getClass().getName());
            s_logger.errorException(e);
            throw e;    
        }
    }   
  
    /**
     *   Gets the value depending on type (single or array).
     *   Dates and Node handled as special cases
     *   
     *   @param xmlType
     *   @param mMeta (Member Metadata)
     *   @param businessObject
     *
     *   @return String: The member value.
     */
    protected String getMemberValueNet(String xmlType, IMemberMetadata mMeta, BusinessObject businessObject) {
       
        String sValue = null;        
        if (xmlType.equals("dateTime") || xmlType.equals("xml.node") || xmlType.equals("bin.base64")) { 
            sValue = (String)((IPrimalMemberMetadata)mMeta).getValueToString(businessObject);
        } else {
            Object value = mMeta.getValue(businessObject);
            if( value != null ) {
                sValue = value.toString();
            } else {
                // Unlike getMemberValue, a null value becomes "", so an empty element or attribute
                // is still written.
                sValue = "";
            }           
        }      
        return sValue;
    }

  
    /**
     * The method sets immediately the previous value if an action does not exists in the current BO.     
     *
     * @param actionTypeValue The current Action value.
     * @param action The previous action
     *
     * @return String: previousValue.
     */
    private String setPreviousValue(String actionTypeValue, String action)
    {
        String previousValue = action;
        
        // A known inherited action (D, I, U, X) is kept when the current action is empty; in every
        // other case the current action, even "", replaces it.
        if((previousValue.equals("D") || previousValue.equals("I") || previousValue.equals("U") || previousValue.equals("X")) && actionTypeValue.equals("")) {
        } else {
            previousValue = actionTypeValue;
        }
        return previousValue; 
    }  

    /**
     * This method sets the actual value into the Response XML.
     * Depending if the member is an Attribute or not. It is optimized for single values.
     * 
     * @param metaData IMemberMetadata.
     * @param mtdValue Single value to add to the XML.
     * @param parentDoc The document root.
     * @param rootElement The actual work element.
     * @param action The previous action
     * @throws Exception
     */
    private void setMemberValue(IMemberMetadata metaData, String mtdValue, Document parentDoc, Element rootElement, String action) throws Exception {
        Element element = null;
        String xmlType = null;
        
        try {
            if( metaData.isAttribute() ) {
                // Attributes are written even when the value is empty.
                rootElement.setAttribute( metaData.getName() , mtdValue );            
            } else {
                if(mtdValue != null ) {
                    element = parentDoc.createElement( metaData.getName() );           
                    element.appendChild(parentDoc.createTextNode( mtdValue ));   
                    rootElement.appendChild(element);
                }
            }      
        }
        catch (Exception exe) {
            throw exe;
        }
    }
   

    /**
     *  Converts a subobject (Sub BO) to XML. 
     *  
     *  @param mMeta (Member Metadata)
     *  @param businessObject The actual (parent) Business Object.
     *  @param rootElement The actual work element
     *  @param action The previous action. 
     *  
     *  @throws Exception
     */
    private void processBusinessObject(IMemberMetadata mMeta, BusinessObject businessObject, Element rootElement, String action) throws Exception
    {
        BusinessObject[] subBO = null;

        try {
            if( mMeta.getCardinalityMax() == 1 ) {
                BusinessObject singleBO = (BusinessObject)mMeta.getValue(businessObject);
                if (singleBO != null) {
                    // The inherited action is passed down so that nested objects without their own
                    // ActionType follow it.
                    covertObjectToXML(singleBO, rootElement, action);
                }
            } else {
                subBO = (BusinessObject[])mMeta.getValue(businessObject);
                if( subBO != null ) {
                    for( int j = 0; j < subBO.length; j++ ) {
                        covertObjectToXML( subBO[j], rootElement, action);
                    }
                }
            } 
        } catch (Exception e) {
            s_logger.errorMessage(this.getClass().getName());
            s_logger.errorException(e);
            throw e;
        }
    }
    

}
