/*
 * Holds, as one string constant, a complete WSDL definitions document for a repository service
 * with two operations. ListObjects returns any number of Object entries, each with a name, a
 * description and a licensed flag. GetObjectMetaData takes an object name and returns that
 * object's WSDL as untyped content. The document declares its schema types, one request, response
 * and fault message per operation and a single port type, and leaves binding and service empty.
 */
package com.garrarix.owimpl.xmlconnector.wsdlgen;

/**
 * A plain holder class: the WSDL text lives in a public static field, and the class has no
 * methods.
 */
public class RepositoryMetadata
{
	/**
	 * Message names are the operation name plus RequestMsg, ResponseMsg or FaultMsg, the same
	 * suffix pattern PortTypeInput and PortTypeOutput produce, but under the rep prefix instead of
	 * wsdlns. ListObjectsFaultMsg has no part, and the GetObjectMetaData fault carries one of
	 * three fixed strings: UnknownObject, UnknownMethod or UnlicensedObject. Both faults use the
	 * name FaultName. The text is a single concatenation, so any edit must keep the quotes escaped
	 * and the tags balanced, or it stops being well-formed XML.
	 */
	public static  String REPOSITORY_WSDL=
	
	 "<definitions xmlns=\"http://schemas.xmlsoap.org/wsdl/\" "+
	"xmlns:xs=\"http://www.w3.org/2001/XMLSchema\" "+
	"xmlns:rep=\"http://www.garrarix.com/basis/bac/rep\"" +
	" targetNamespace=\"http://www.garrarix.com/basis/bac/rep\" "+
	"name=\"Repository\"> "+
	
	"<types>"+
	"<xs:schema targetNamespace=\"http://www.garrarix.com/basis/bac/rep\" "+
	"xmlns:rep=\"http://www.garrarix.com/basis/bac/rep\" "+
	"elementFormDefault=\"unqualified\" "+
	"attributeFormDefault=\"unqualified\" >"+

    "<xs:complexType name=\"Object\">"+
        "<xs:sequence>"+
            "<xs:element name=\"Name\" type=\"xs:string\"/>"+
            "<xs:annotation>"+
                "<xs:documentation>The fully qualified name of the business object."+
                "</xs:documentation>"+
            "</xs:annotation>"+
            "<xs:element name=\"Description\" type=\"xs:string\"/>"+
            "<xs:element name=\"Licensed\" type=\"xs:boolean\"/>"+
        "</xs:sequence>"+
    "</xs:complexType>"+
    
    "<xs:simpleType name=\"GetObjectMetaDataFaultType\">"+
    	"<xs:annotation>"+
    		"<xs:documentation>Standard errors to be returned by GetMetaData calls."+
    		"</xs:documentation>"+
    	"</xs:annotation>"+
    	"<xs:restriction base=\"xs:string\">"+
    	"<xs:enumeration value=\"UnknownObject\"/>"+
    	"<xs:enumeration value=\"UnknownMethod\"/>"+
    	"<xs:enumeration value=\"UnlicensedObject\"/>"+
    "</xs:restriction>"+
    "</xs:simpleType>"+    	
    
    
    "<xs:element name=\"ListObjectsRequest\"/>"+
    "<xs:element name=\"ListObjectsResponse\">"+
    "<xs:complexType>"+
    "<xs:sequence minOccurs=\"0\" maxOccurs=\"unbounded\">"+
    	"<xs:element name=\"Object\" type=\"rep:Object\"/>"+
    "</xs:sequence>"+
    "</xs:complexType>"+
    "</xs:element>"+
    				
    
    "<xs:element name=\"GetObjectMetaDataRequest\">"+
    "<xs:complexType>"+
	"<xs:sequence>"+
    	"<xs:element name=\"ObjectName\" type=\"xs:string\"/>"+
    	"<xs:annotation>"+
    	"<xs:documentation>The fully qualified name of the business object."+
    	"</xs:documentation>"+
    	"</xs:annotation>"+
    "</xs:sequence>"+
    "</xs:complexType>"+
    "</xs:element>"+
    				
    "<xs:element name=\"GetObjectMetaDataResponse\">"+
	"<xs:complexType>"+
	"<xs:sequence>"+
		"<xs:element name=\"WSDLMetaData\" type=\"xs:anyType\"/>"+
		"<xs:annotation>"+
		"<xs:documentation>This element holds the WSDL description of the business object without binding or service information."+
		"</xs:documentation>"+
		"</xs:annotation>"+
	"</xs:sequence>"+
	"</xs:complexType>"+
	"</xs:element>"+
			
	"<xs:element name=\"GetObjectMetaDataFault\" type=\"rep:GetObjectMetaDataFaultType\"/>"+
	
	"</xs:schema>"+
	"</types>"+
	
	"<message name=\"ListObjectsRequestMsg\">"+
	    "<part name=\"Request\" element=\"rep:ListObjectsRequest\"/>"+
	"</message>"+

	"<message name=\"ListObjectsResponseMsg\">"+
	    "<part name=\"Response\" element=\"rep:ListObjectsResponse\"/>"+
	"</message>"+

	"<message name=\"ListObjectsFaultMsg\">"+
	"</message>"+

	"<message name=\"GetObjectMetaDataRequestMsg\">"+
	    "<part name=\"Request\" element=\"rep:GetObjectMetaDataRequest\"/>"+
	"</message>"+

	"<message name=\"GetObjectMetaDataResponseMsg\">"+
	    "<part name=\"Response\" element=\"rep:GetObjectMetaDataResponse\"/>"+
	"</message>"+

	"<message name=\"GetObjectMetaDataFaultMsg\">"+
	    "<part name=\"Fault\" element=\"rep:GetObjectMetaDataFault\"/>"+
	"</message>"+
	
  "<portType name=\"Repository\">"+
	"<operation name=\"ListObjects\">"+
	    "<input message=\"rep:ListObjectsRequestMsg\"/>"+
	    "<output message=\"rep:ListObjectsResponseMsg\"/>"+
	    "<fault name=\"FaultName\" message=\"rep:ListObjectsFaultMsg\"/>"+
	"</operation>"+
	"<operation name=\"GetObjectMetaData\">"+
		"<input message=\"rep:GetObjectMetaDataRequestMsg\"/>"+
		"<output message=\"rep:GetObjectMetaDataResponseMsg\"/>"+
		"<fault name=\"FaultName\" message=\"rep:GetObjectMetaDataFaultMsg\"/>"+
	"</operation>"+
  "</portType>"+

   "<binding/>"+

  "<service/>"+

"</definitions>";
}
