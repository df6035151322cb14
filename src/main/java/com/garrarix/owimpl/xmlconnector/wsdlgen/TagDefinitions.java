/*
 * Base class for the WSDL generator components. It supplies shared constant names for WSDL and XML
 * Schema tags, attributes and namespace declarations. It also gives each instance its own
 * XMLHelper, through which subclasses create the separate DOM documents that their toXML methods
 * build.
 */
package com.garrarix.owimpl.xmlconnector.wsdlgen;

import com.garrarix.owimpl.xmlconnector.util.dom2.XMLHelper;

public class TagDefinitions
{
   protected static final String TARGET_Q="targetNamespace";
   /**
    * The wsdlns prefix declared here is the one PortTypeInput and PortTypeOutput put in front of
    * message names.
    */
   protected static final String WSDL_Q="xmlns:wsdlns";
   protected static final String XMLNS_Q="xmlns";
   /**
    * Private prefix from which the schema tag constants below are built, so ELEMENT is xsd:element
    * and XSD_STRING is xsd:string. These tag names bind to a namespace only in output that
    * declares xmlns:xsd, as XSD_Q and XSD_NS allow.
    */
   private static final String XSD="xsd";
   protected static final String METHOD_Q= "xmlns:tns";
   protected static final String WSDL_NS="http://schemas.xmlsoap.org/wsdl/";
   protected static final String XSD_Q="xmlns:xsd";
   protected static final String XSD_NS="http://www.w3.org/2001/XMLSchema";
   protected static final String FAULT_Q= "xmlns:tnsfault";
   protected static final String FAULT_NS= "http://www.garrarix.com/owx/fault";
   
   protected static final String TARGET="targetNamespace";
   protected static final String DEFINITIONS="definitions";
   protected static final String TYPES="types";
   protected static final String XSD_TAG=XSD+":schema";
   protected static final String ELEMENT=XSD+":element";
   protected static final String COMPLEXTYPE=XSD+":complexType";
   protected static final String SEQUENCE=XSD+":sequence";
   protected static final String MESSAGE="message";
   protected static final String NAME="name";
   protected static final String TYPE="type";
   protected static final String ATTR_ELEMENT="element";
   protected static final String PARTS="parts";
   protected static final String PART="part";
   protected static final String PORT_TYPE="portType";
   protected static final String OPERATION="operation";
   protected static final String INPUT="input";
    protected static final String OUTPUT="output";
   protected static final String FAULT_TAG="fault";
   protected static final String BINDING="binding";
   protected static final String USE="use";
   protected static final String IN="in";
   protected static final String OUT="out";
   protected static final String FAULT="Fault";
   protected static final String ERROR="Error";
   protected static final String BOI="boi";
   protected static final String METHOD="Method";
   protected static final String OBJECT="Object";
   protected static final String NAME_TAG="Name";
   protected static final String OBJ_METH_RESP="ObjectMethodResponse";
   protected static final String OBJ_METH_REQ="ObjectMethodRequest";
   protected static final String XSD_STRING=XSD+":string";
   protected static final String USER_INFO="UserInfo";
   protected static final String LITERAL="literal";
   protected static final String RESULT="Result";  
   protected static final String REQUEST="Request";
   protected static final String RESPONSE="Response";
   
   
   /**
    * Prefixes for qualified names: WSDLNS_QNAME matches the wsdlns declaration of WSDL_Q, and
    * FAULT_QNAME matches the tnsfault declaration of FAULT_Q.
    */
   protected static final String WSDLNS_QNAME="wsdlns:";
   protected static final String FAULT_QNAME="tnsfault:";
    //Constructor
    public TagDefinitions()
    {
    }
    
    /**
     * Created per instance; subclasses call createDocument on it in each toXML, so every element
     * they return belongs to its own new document and must be imported before it is attached
     * elsewhere.
     */
    protected XMLHelper xmlhelp = new XMLHelper();
}
