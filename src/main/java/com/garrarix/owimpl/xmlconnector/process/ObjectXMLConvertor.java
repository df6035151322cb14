/*
 * Converts between XML DOM nodes and business objects, using the objects' metadata to decide how
 * each member is read or written. On the inbound side, covertXMLToObject builds an argument array
 * from a parameter node: primal parameters become strings, and business-object parameters are
 * created and then filled by fillObjectFromXml. fillObjectFromXml passes each member to
 * memberFromXml or multiMemberFromXml, and those recurse back into it for nested objects. On the
 * outbound side, covertObjectToXML appends an element per object and writes members through
 * getMemberValue and setMemberValue, recursing through processBusinessObject. The method name
 * stored by setMethodName is instance state that can route output to
 * ObjectXMLConvertorForNetChange.
 */
package com.garrarix.owimpl.xmlconnector.process;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalMemberMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;
import com.garrarix.b3.boi1.metadata.MetadataUtil;
import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.NodeList;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.garrarix.owimpl.xmlconnector.exception.InvalidParameterException;
import com.garrarix.owimpl.xmlconnector.exception.RecordNotFoundException;
import com.garrarix.owimpl.xmlconnector.util.Conversions;
import com.garrarix.owimpl.xmlconnector.util.XMLReader;
import com.valmeren.xml.util.DOMWriter;

/**
 *  This class implements the XML <-> BusinessObject conversions.
 */
public class ObjectXMLConvertor {

    private static final  String COPYRIGHT = "(c) Copyright 2007 Example Vendor. All Rights Reserved.";
    /**
     * Shared by every read path in this class and reachable from subclasses because it is
     * protected.
     */
    protected XMLReader xmlReader = new XMLReader();
    /**
     * Type name that marks a parameter or member carrying raw XML; such values travel as
     * serialized markup strings instead of plain text content.
     */
    private   static final  String XML_NODE = "org.w3c.dom.Node";
    /**
     * Changed only through setMethodName and null until then, which turns off the NETCHANGE check
     * in covertObjectToXML; being instance state, the name stays for every later call on this
     * convertor.
     */
    private   String m_methodName = null;
    
    private static final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.owimpl.xmlconnector.process","XMLConnectorProcess");   
    
    /**
     * @param nodeList XMLParametersList
     * @param metadatas Array of Parameter- and FieldMetadatas
     * @return Array of Objects to be called on a BusinessObject
     * @throws Exception
     */

    public Object[] covertXMLToObject(Node nodeList ,IParameterMetadata[] metadatas) throws Exception {
        // The result is index-aligned with metadatas, so argument i belongs to parameter i; an
        // empty metadata array yields an empty argument array.
        Object[] objArray = new Object[metadatas.length];
 
        try {           
            for( int i = 0; i < metadatas.length; i++ ) {
                
                // Primal parameters become strings taken from the node; every other parameter type
                // is treated as business-object metadata.
                if (metadatas[i].getType() instanceof IPrimalObjectMetadata) {

                    if (metadatas[i].getType().getTypeName().equals(XML_NODE)) {
                        // The named child is located first and its first element child is taken
                        // next, so for a parameter <P><Root/></P> the argument is the serialized
                        // <Root/>, not the wrapper.
                        Node xmlParamNodeLoc = xmlReader.getNode(nodeList, metadatas[i].getName());
                        Node xmlParamNode = getXMLNodeData(xmlParamNodeLoc);
                        // With no element child, or no matching child at all, getXMLNodeData
                        // returns null and the argument becomes an empty string.
                        if( xmlParamNode != null) {
                            objArray[i] = documentToString(xmlParamNode);
                        } else
                            objArray[i] = "";
                    } else
                        objArray[i] = xmlReader.getNodeValue(  nodeList, metadatas[i].getName() );
                        
                } else { // Map to BO

                    // The cast assumes every non-primal parameter type is IBusinessObjectMetadata;
                    // any other type raises a ClassCastException, which is logged and rethrown
                    // below.
                    objArray[i] = (BusinessObject)((IBusinessObjectMetadata)metadatas[i].getType()).newInstance();
                    Node xmlParamNode = xmlReader.getNode((Element) nodeList, metadatas[i].getName());
                    // If getNode yields null for a missing parameter, fillObjectFromXml skips
                    // filling and the argument stays as newInstance created it.
                    fillObjectFromXml((BusinessObject) objArray[i],(IBusinessObjectMetadata) metadatas[i].getType(),xmlParamNode);
                }
            }
            return objArray;
        } catch (Exception e) {
                // The failure is logged with this class name and then rethrown unchanged, so the
                // caller sees the original exception type.
                s_logger.errorMessage(this.getClass().getName());
                s_logger.errorException(e);
                throw e;
        }
    }
    
    /**
     * @param businessObject The southbound BusinessObject
     * @param node The Northbound Response Element
     * @throws Exception
     */
    public void covertObjectToXML(BusinessObject businessObject, Node node) throws Exception {
        // New elements come from the target node's owner document so that they can be appended
        // under that node.
        Document xmlDoc = node.getOwnerDocument();
        Element thisRoot = null;
        Node    tmpNode = null;

        try {
      
            IBusinessObjectMetadata bmeta = createBusinessObjectMDInstance(businessObject);           
            IMemberMetadata[]       mMeta = bmeta.getMembers(); 

            // The check matches NETCHANGE anywhere in the stored name and is case-sensitive; with
            // no name set it is skipped.
            if (( m_methodName != null ) && (m_methodName.indexOf("NETCHANGE") >= 0)) {
                for (int i = 0; i < mMeta.length; i++) {
                    // The attribute name is compared ignoring case, and its value must be non-null
                    // and not equal to an empty string before delegation happens.
                    if (mMeta[i].isAttribute() && (mMeta[i].getName().equalsIgnoreCase("ActionType")) &&
                        mMeta[i].getValue(businessObject) != null && !mMeta[i].getValue(businessObject).equals("")) {
                        // The whole object is handed to the net-change convertor with an empty
                        // previous action, and the return below keeps it from being written a
                        // second time.
                        ObjectXMLConvertorForNetChange convertorNet = new ObjectXMLConvertorForNetChange();
                        convertorNet.covertObjectToXML(businessObject, node, "");
                        return;
                    }
                }
            }

            // The element named by the object's XML data type becomes the parent of all members;
            // it is appended before any member is written.
            thisRoot = xmlDoc.createElement(bmeta.getXmlDataType()); //New Parent
            node.appendChild(thisRoot);
            
            // Members are written in getMembers order, so attributes and child elements follow the
            // metadata order.
            for( int i = 0 ; i < mMeta.length ; i++ ) {

                if (mMeta[i].getType() instanceof IPrimalObjectMetadata) {

                    IPrimalObjectMetadata type = (IPrimalObjectMetadata)(mMeta[i].getType());
                    Element root = null;
                    String xmlType = type.getXmlDataType();
                    // For a single-valued member holding null this is null, and setMemberValue
                    // then writes nothing for it.
                    String[] xmlValue = getMemberValue(xmlType, mMeta[i], businessObject);                  
                    setMemberValue( mMeta[i], xmlValue, xmlDoc, thisRoot);
                } else {  //Business Object
                    // Each nested object recurses into covertObjectToXML on this same instance, so
                    // it gets its own element and its own NETCHANGE check.
                    processBusinessObject( mMeta[i], businessObject, thisRoot);                 
                 }
            }
        } catch (Exception e) {
            s_logger.errorMessage(this.getClass().getName());
            s_logger.errorException(e);
            throw e;
        }
    }  
  
    /**
     * @param businessObject
     * @return
     * @throws RecordNotFoundException
     */
    protected IBusinessObjectMetadata createBusinessObjectMDInstance(BusinessObject businessObject) throws RecordNotFoundException {
        
        try {
            // Metadata is looked up by the fully qualified runtime class name of the object.
            return MetadataUtil.getBusinessObjectMetadata(
                    businessObject.getClass().getName());       
        } 
        catch (Exception e) {
            s_logger.errorMessage(this.getClass().getName());
            s_logger.errorException(e);
            // Any lookup failure is replaced by RecordNotFoundException; the original detail
            // survives only in the log.
            throw new RecordNotFoundException("Record not found");
        }                     
    }
    
    /**
     *   Gets the value depending on cardinality 
     *   Dates and Node handled as special cases
     *   @param xmlType
     *   @param mMeta
     *   @param businessObject
     *   @return Array of String
     */
    protected String[] getMemberValue(String xmlType, IMemberMetadata mMeta, BusinessObject businessObject) {
       
        String[] sValue = null;
        
        // Cardinality max 1 gives a one-entry array; any other cardinality takes the array from
        // getValueToString.
        if (mMeta.getCardinalityMax() == 1) {
            sValue = new String[1];
            
            // These three XML types use getValueToString so that the value arrives already
            // formatted; other types use toString of the raw value.
            if (xmlType.equals("dateTime") || xmlType.equals("xml.node") || xmlType.equals("bin.base64")) { //DateTime, node and binary types
                sValue[0] = (String)((IPrimalMemberMetadata)mMeta).getValueToString(businessObject);
            } else {
                Object value = mMeta.getValue(businessObject);
                if( value != null ) {
                    sValue[0] = value.toString();
                } else {
                    // Null instead of a one-entry array holding null, so the caller writes nothing
                    // for an unset single value.
                    sValue = null;
                }  
            }         
        } else {
            // The multi-valued result is cast to String[]; null entries inside it are skipped when
            // elements are written.
            sValue = (String[])((IPrimalMemberMetadata)mMeta).getValueToString(businessObject);
        }                   
        return sValue;
    }

    /**
     *   Sets the actual value
     *   into the Response Document. 
     *   Depending on if an Attribute is set. 
     *   @param metaData
     *   @param mtdValueArray
     *   @param parentDoc
     *   @param rootElement
     *   @throws Exception
     */
    private void setMemberValue(IMemberMetadata metaData, String[] mtdValueArray, Document parentDoc, Element rootElement) throws Exception {
        Element element = null;
        String  xmlType = null;
        Node    tmpNode = null;
        
        try {
            // A null array, as returned for an unset single value, adds nothing to the document.
            if (mtdValueArray != null) {
                
                // An attribute takes only the first entry; if that entry is null, the member falls
                // through to the element loop, which skips null entries.
                if (metaData.isAttribute() && mtdValueArray[0] != null) {
                    rootElement.setAttribute( metaData.getName() , mtdValueArray[0] );            
                } else {
                    for( int j = 0; j < mtdValueArray.length; j++ ) {
                        
                        if( mtdValueArray[j] != null ) {
                            // One element per non-null value, each named after the member; for
                            // example {"a", null, "b"} yields two sibling elements holding a and
                            // b.
                            element = parentDoc.createElement( metaData.getName() );                   
                            xmlType = metaData.getType().getTypeName(); 
    
                            // Non-blank XML_NODE values are parsed and their root element is
                            // nested under the member element as markup, while blank values become
                            // text nodes.
                            if( xmlType.equalsIgnoreCase(XML_NODE) && !mtdValueArray[j].trim().equals("")) {
                                tmpNode  =(new Conversions()).StringToDocument(mtdValueArray[j]).getDocumentElement();
                                element.appendChild(tmpNode);
                            } else {   
                                element.appendChild(parentDoc.createTextNode(mtdValueArray[j]) ); 
                            }
                            rootElement.appendChild(element);
                        }
                    }              
                }
            }      
        }
        catch (Exception exe) {
            throw exe;
        }
        finally {
            // Clearing the locals in finally does not change what was appended to rootElement.
            element = null;
            tmpNode = null;
        }
    }
    
    /**
     *   This method fills the Object with actual data from the XML source
     *   @param businessObject
     *   @param businessObjectMD
     *   @param node
     *   @throws Exception
     */
    public void fillObjectFromXml(BusinessObject businessObject, IBusinessObjectMetadata businessObjectMD, Node node) throws Exception {
  
        try {
            // Members are fetched before the null check; a null node leaves the object exactly as
            // it was passed in.
            IMemberMetadata[] membersMD = businessObjectMD.getMembers();
            
            if(node != null) {    
                /*******  For all Members in the Object **********/
                for (int i = 0; i < membersMD.length; i++) {                    
                    // If the metadata member is Attribute
                    if( membersMD[i].isAttribute() ) {
                        String attributeName = membersMD[i].getName();
                        // Attribute values are read directly from the object's own node.
                        String attributeValue = xmlReader.getAttributeValue(node, attributeName);
                        if(attributeValue != null) {
                            // Attribute members are assumed to be primal; read-only ones are
                            // skipped, so their XML value is ignored.
                            IPrimalMemberMetadata primalMemMD = (IPrimalMemberMetadata)membersMD[i];                     
                            if(!primalMemMD.isReadOnly()) {
                                primalMemMD.setValueFromString(businessObject,attributeValue);
                            }
                        } 
                    }// If the metadata member is element    
                    else { 
                        // The number of matches picks the path: zero leaves the member unset, one
                        // sends that element to memberFromXml, and more send the parent node and
                        // the count to multiMemberFromXml.
                        NodeList theElements = ((Element)node).getElementsByTagName(membersMD[i].getName()) ;
                        if (theElements != null) {
                            if (theElements.getLength() == 0)  
                                ;//do nothing
                            else if(theElements.getLength() == 1)
                                memberFromXml(businessObject,membersMD[i],theElements.item(0));
                            else
                                multiMemberFromXml(businessObject,membersMD[i],node, theElements.getLength());
                        }
                    }
                } // Next member..                          
            }
        } catch (Exception e) {
            s_logger.errorMessage(this.getClass().getName());
            s_logger.errorException(e);
            throw e;
        }
    }
    
    /**
     *   Converts a subobject to XML 
     *   @param mMeta
     *   @param businessObject
     *   @param rootElement
     *   @throws Exception
     */
    protected void processBusinessObject(IMemberMetadata mMeta, BusinessObject businessObject, Element rootElement) throws Exception
    {
        BusinessObject[] subBO = null;
        try {
            // Cardinality max 1 expects a single object; any other cardinality expects a
            // BusinessObject array.
            if( mMeta.getCardinalityMax() == 1 ) {
    
                BusinessObject singleBO = (BusinessObject)mMeta.getValue(businessObject);
                // A null sub-object is left out of the XML entirely.
                if (singleBO != null)
                    covertObjectToXML( singleBO, rootElement);
            } else {
                
                subBO = (BusinessObject[])mMeta.getValue(businessObject);
                if( subBO != null) {
                    for( int j = 0; j < subBO.length; j++ ) {
                        // Each array entry becomes a sibling element under rootElement in array
                        // order; a null array writes nothing.
                        covertObjectToXML( subBO[j], rootElement);
                    }
                }
            } 
        } catch (Exception e) {
            s_logger.errorMessage(this.getClass().getName());
            s_logger.errorException(e);
            throw e;
        }
    }
 
    /**
     * This method fills the member of the BusinessObject
     * with the value read from the given node.
     * It will also call fillObjectFromXml if a sub Bo is required
     *
     * @param businessObject, BusinessObject
     * @param membersMD, IMemberMetadata
     * @param node - contains the Value
     **/
    private  void memberFromXml(BusinessObject businessObject, IMemberMetadata membersMD ,Node node) throws InvalidParameterException
    {
        BusinessObject[]                bo= null;
        IBusinessObjectMetadata         bmeta = null;
        IPrimalObjectMetadata           type = null;
        String                          xmlType = null;
        String                          xmlValue = null;  
        
    try {
          if (membersMD.getType() instanceof IPrimalObjectMetadata) {
                
                type = (IPrimalObjectMetadata)membersMD.getType();
                xmlType = type.getTypeName();

                // XML_NODE members store serialized markup, while all other primal types store
                // text.
                if(xmlType.equals(XML_NODE)) {
                    xmlValue = "";
                    Node xmlParamNode = null;               
                    IPrimalMemberMetadata primalMemMD = (IPrimalMemberMetadata)membersMD;                     
                    if(!primalMemMD.isReadOnly()) {
                        if(primalMemMD.getCardinalityMax() == 1) {
                            // A single value is the serialized first element child of the node, or
                            // an empty string when it has none.
                            xmlParamNode = getXMLNodeData(node);
                            if( xmlParamNode != null) {
                                xmlValue = documentToString(xmlParamNode);
                            }
                            primalMemMD.setValueFromString(businessObject,xmlValue);                         
                        } else {
                            // Even with one match, a multi-valued member re-lists same-named
                            // siblings under the parent; entries with no element child stay null
                            // in the array.
                            NodeList nodeList = xmlReader.getNodeList(node.getParentNode(), node.getNodeName() );
                            if(nodeList.getLength() > 0) {
                                String[] valueArray = new String[nodeList.getLength()];
                                for(int i=0 ; i <  nodeList.getLength(); i++) {  
                                    xmlParamNode = getXMLNodeData(nodeList.item(i));
                                    if( xmlParamNode != null) {
                                        valueArray[i] = documentToString(xmlParamNode);
                                    }
                                }
                                primalMemMD.setValueFromString(businessObject,valueArray);
                            }
                        }
                    }
                } else {
                    // The text value is read again through the parent and node name instead of
                    // from the matched node itself.
                    xmlValue = xmlReader.getNodeValue( node.getParentNode(), node.getNodeName() ); 
                    IPrimalMemberMetadata primalMemMD = (IPrimalMemberMetadata)membersMD;                     
                    if(!primalMemMD.isReadOnly()) {
                        if(primalMemMD.getCardinalityMax() == 1) {
                            // dateTime text is reformatted by convertDateToString, and a null
                            // result is stored as an empty string.
                            if(((IPrimalObjectMetadata)primalMemMD.getType()).getXmlDataType().equals("dateTime")) {
                                xmlValue = (new Conversions()).convertDateToString(xmlValue);
                                if(xmlValue == null) {
                                    xmlValue = "";
                                }
                            }
                            primalMemMD.setValueFromString(businessObject,xmlValue);                         
                        } else {
                            // Multi-valued text members take every same-named value under the
                            // parent.
                            String[] nodeValues = xmlReader.getNodeValues( node.getParentNode(), node.getNodeName() );
                            primalMemMD.setValueFromString(businessObject,nodeValues);
                        }
                    }
                }
            }           
            else {
                // A nested object is wrapped in a one-element array; a single-valued member stores
                // the object itself and any other member stores the array.
                bo = new BusinessObject[1];
                bo[0] = (BusinessObject)((IBusinessObjectMetadata)membersMD.getType()).newInstance();
                if( membersMD.getCardinalityMax() == 1 ) {
                    // The member is set before filling, so it points at the same instance that
                    // fillObjectFromXml fills in next.
                    membersMD.setValue(businessObject, bo[0]);
                } else {
                    membersMD.setValue(businessObject, bo);
                }
                // Metadata for the nested object is looked up by the member's type name.
                bmeta =  MetadataUtil.getBusinessObjectMetadata(membersMD.getType().getTypeName());
                fillObjectFromXml(bo[0] , bmeta, node);
            }
    } catch (Exception e) {
            // Any failure, including one from the nested fill, is rethrown as
            // InvalidParameterException carrying only the message text.
            throw new InvalidParameterException(e.getMessage());
    }
    
    }   
    
    /**
     *   This method returns the Node data of the parameter
     *   that is passed
     *   @param node
     *   @return Node
     */
    private Node getXMLNodeData(Node node)     

    {  
        // Text and other non-element children are skipped, so the first element child is returned;
        // the result is null for a null node or one without element children.
        if( node != null  && node.hasChildNodes() ) {   
            for(int i=0; i < node.getChildNodes().getLength(); i++) {
                if(node.getChildNodes().item(i).getNodeType() == 1) { // element node
                    return node.getChildNodes().item(i);                    
                }    
            }
        }
        return null;
    }
     
     /**
      * This method reads Array nodes from the XML
      * 
      * @param businessObject, BusinessObject
      * @param businessObjectMD, IMemberMetadata
      * @param NodeList, Node - the parent node
      * @param nodeCount, Integer - number of elements to read
      */
     private  void multiMemberFromXml(BusinessObject businessObject, IMemberMetadata businessObjectMD ,Node NodeList, int nodeCount) throws InvalidParameterException  {
        BusinessObject[] bo= null;
        String[] valueArray = null;
      
        try {
            if (businessObjectMD.getType() instanceof IPrimalObjectMetadata) {
                IPrimalMemberMetadata primalMemMD = (IPrimalMemberMetadata)businessObjectMD;                                 
                if(!primalMemMD.isReadOnly()) {
                    if(businessObjectMD.getType().getTypeName().equals(XML_NODE)) {
                        // The nodes are re-listed under the parent by member name; values are set
                        // only when at least one is found.
                        NodeList nodeList = xmlReader.getNodeList(NodeList, businessObjectMD.getName() );
                        if(nodeList.getLength() >  0) {    
                            
                            // The array is sized by the re-listed count, and entries whose node
                            // has no element child remain null.
                            valueArray = new String[nodeList.getLength()];
                            for(int i=0 ; i < nodeList.getLength() ; i++) {
                                Node xmlParamNode = getXMLNodeData(nodeList.item(i));
                                if( xmlParamNode != null) {
                                    valueArray[i] = documentToString(xmlParamNode);
                                }
                            }
                            primalMemMD.setValueFromString(businessObject,valueArray);
                        }
                    } else {
                        NodeList tmpNodeList = NodeList.getChildNodes();
                        // All text values for the member name under the parent are stored as one
                        // array.
                        String[] nodeValues = xmlReader.getNodeValues( NodeList, businessObjectMD.getName() );
                        primalMemMD.setValueFromString(businessObject,nodeValues);
                    }
                }
                
            } else {
                // All nodeCount objects are created and set as the member's array before any is
                // filled; theNodes must hold at least nodeCount items for the loop below.
                bo = new BusinessObject[nodeCount];
                NodeList theNodes = xmlReader.getNodeList(NodeList, businessObjectMD.getName() );
                
                for (int i = 0; i < nodeCount; i++) {
                    bo[i] = (BusinessObject)((IBusinessObjectMetadata)businessObjectMD.getType()).newInstance();
                }
                businessObjectMD.setValue(businessObject, bo);
                for (int i = 0; i < nodeCount; i++) {
                    IBusinessObjectMetadata bmeta = MetadataUtil.getBusinessObjectMetadata(businessObjectMD.getType().getTypeName());
                    // The i-th object is filled from the i-th matching node, so the array order
                    // follows document order.
                    fillObjectFromXml(bo[i], bmeta, theNodes.item(i));
                }
            }
        } catch (Exception e) {
                // The failure is rethrown as InvalidParameterException with the cause's message
                // appended after a fixed prefix.
                throw new InvalidParameterException(
                        "Parameter is not compatible with the Metadata. Detail Message : "+e.getMessage());
        }
    } 
      
    /**
     * This method converts the Element Type Object
     * into a String Object
     * @param node Node
     * @return String
     */
    private String documentToString(Node node)
    {
        // The node is serialized as markup text through DOMWriter.
        DOMWriter domWriter = new DOMWriter(node);
        return domWriter.toString();
    }

    /**
     * Must be called before covertObjectToXML for the NETCHANGE routing to apply; the name stays
     * set for later conversions.
     */
    public void setMethodName(String name) {
        m_methodName = name;
    }    
}
