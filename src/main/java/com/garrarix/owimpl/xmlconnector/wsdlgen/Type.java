/*
 * Builds the types section of a generated WSDL from the per-method schemas of one business object.
 * create must run first: for each method listed in the BOAttributes it asks BOIMetadataInfo for an
 * XSDStructure, keeps the non-null ones and closes the generator. toXML then takes each structure
 * in turn. It rewrites the request schema, merges the response schema and a generated result and
 * error structure into it, and appends a copy under a types element. modifyRequestDoc and
 * modifyResponseDoc share m_complexStructures, so for each structure the request must be processed
 * before the response.
 */
package com.garrarix.owimpl.xmlconnector.wsdlgen;

import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IIteratorMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IObjectMetadata;
import com.garrarix.ow.xmlconnector.IMetadataGenerator;
import com.garrarix.owimpl.xmlconnector.preparedmetadata.PreparedMetadataImpl;
import com.garrarix.owimpl.xmlconnector.util.BusinessObjectLocator;

import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Creates all the nodes and subnodes which are under <type> tag in Wsdl.
 * Helps to create the wsdl document structure
 */
public class Type extends TagDefinitions implements IWSDLComponent
{
	/**
	 * Business object name, used only to look up the manager name and version when building
	 * committed records.
	 */
	private String m_objectName = "";
	private String[] methods;
	/**
	 * Generator passed to BOIMetadataInfo for every method and closed at the end of create.
	 */
	private IMetadataGenerator m_gen = null;
	/**
	 * Names of complex types found in the current request schema, refilled for each method;
	 * modifyResponseDoc uses it to leave out response types of the same name.
	 */
	private Vector m_complexStructures = new Vector();
    /**
     * One XSDStructure per method, in the order of the method array; create fills it and toXML
     * reads it.
     */
    private Vector XSDStruct;
	/**
	 * Attributes from the last create call; modifyRequestDoc reads the object name from it to
	 * build namespaces.
	 */
	private BOAttributes m_attr = null;
	
	/**
	 * Constructor
	 * @param gen metadata generator
	 * @param object business object name
	 */
	public Type(IMetadataGenerator gen,String object)
	{
		XSDStruct = new Vector();
		m_gen = gen;
		m_objectName = object;
	}
	
	
	/* (non-Javadoc)
	 * Entry Point
	 */
	public void create(BOAttributes m_attr) throws Exception
	{
		XSDStructure xsdStruct = null;
		try
		{
			setAttribute(m_attr);
			methods = m_attr.getMethods();
			BOIMetadataInfo boimetadata = new BOIMetadataInfo();
			for (int i = 0; i < methods.length; i++)
			{
				xsdStruct = boimetadata.getXSDStructure(m_attr.getName(),methods[i],m_gen);
                // A method without a structure is skipped, so it contributes nothing to the types
                // section.
                if (xsdStruct != null)
				    XSDStruct.addElement(xsdStruct);
			}
			// After this, toXML works only on the nodes stored in XSDStruct and never uses the
			// generator.
			m_gen.close();
		}catch (Exception ex)
		{
			throw ex;
		}
	}
	
	
	/**
     * Sets the Attributes for access by other methods
     */
    private void setAttribute(BOAttributes attr)
    {
        m_attr = attr;
    }
	
	

	
	/**
	 * This method creates the root node and call appropriate methods
	 * to create the document structure of <type> tag in wsdl.
	 * @throws ParserConfigurationException 
	 */
	public Node toXML() throws ParserConfigurationException
	{
		
		Document doc = null;
		doc = xmlhelp.createDocument();
		// The types element is created in a fresh document but never attached to it, so callers
		// get a detached root and must import it into their own document.
		Element root = doc.createElement(TYPES);
		Element reqElement = null;
		
		for (int i = 0; i < XSDStruct.size(); i++)
		{
		    XSDStructure xsd = (XSDStructure) XSDStruct.elementAt(i);
		    reqElement = null;
			reqElement = modifyRequestDoc(root,xsd,doc);
		    // A method without a request schema is skipped entirely, even if it has a response
		    // schema.
		    if (reqElement != null)
                modifyResponseDoc(reqElement,root,xsd,doc);
		}
		return root;
	}

	
	/**
     * Renames the request elements and types of the method's request schema
     * and strips the ObjectName, MethodName and ComponentName members.
     * @return the request schema node, or null if there is none
     */
    private Element modifyRequestDoc(Element root,XSDStructure xsd,Document doc)
    {
        NameSpaceGenerator nsGen = new NameSpaceGenerator();
        Element eleReq = (Element) xsd.getRequestNode();
        if (eleReq != null)
        {
			// Both the target namespace and the default namespace become the method namespace that
			// NameSpaceGenerator builds from the object name and the method name.
			eleReq.setAttribute(TARGET_Q, nsGen.getMethodNamespace(m_attr.getName(),xsd.getMethod()));
			eleReq.setAttribute(XMLNS_Q, nsGen.getMethodNamespace(m_attr.getName(),xsd.getMethod()));
			eleReq.setAttribute("elementFormDefault", "unqualified");
			eleReq.setAttribute("attributeFormDefault", "unqualified");
            NodeList nodes = eleReq.getChildNodes();
			Vector requestDataRemBox = new Vector();
			// Cleared for each method, so only the current request's complex type names guard the
			// response merge.
			m_complexStructures.removeAllElements();
			for (int j = 0; j < nodes.getLength(); j++)
			{
				// Names are recorded before the renaming below, so a type called Requesttype is
				// stored under that original name.
				if (((Element)nodes.item(j)).getNodeName().equals(COMPLEXTYPE))
				{
				    ((Element)nodes.item(j)).getAttribute("name");
					m_complexStructures.addElement(((Element)nodes.item(j)).getAttribute(NAME));
				}
				
				// The renames append TYPE, which is "type": for method Create, type Requesttype
				// becomes BACCreateRequesttype and element Request becomes BACCreateRequest.
				if (((Element)nodes.item(j)).getAttribute(TYPE).equals("Requesttype"))
				{
				    ((Element)nodes.item(j)).setAttribute(TYPE,"BAC"+xsd.getMethod() + "Request" + TYPE);
				}
				
				if (((Element)nodes.item(j)).getAttribute(NAME).equals("Request"))
				{
				    ((Element)nodes.item(j)).setAttribute(NAME,"BAC"+xsd.getMethod() + "Request");
				}
				
				if (((Element)nodes.item(j)).getAttribute(NAME).equals("Requesttype"))
				{
					Element el = (Element)((Element)nodes.item(j)).getParentNode();
				    ((Element)nodes.item(j)).setAttribute(NAME,"BAC"+xsd.getMethod() + "Request" + TYPE);
					// The first child of the Requesttype complex type holds its member elements;
					// ObjectName, MethodName and ComponentName are dropped from it.
					if (nodes.item(j).getFirstChild().hasChildNodes())
					{
        				NodeList list = nodes.item(j).getFirstChild().getChildNodes();
						for(int ii=0; ii < list.getLength(); ii++)
						{
							String strName = ((Element)list.item(ii)).getAttribute(NAME);
							if (strName.equals("ObjectName"))
								requestDataRemBox.addElement(list.item(ii));
							else if (strName.equals("MethodName"))
								requestDataRemBox.addElement(list.item(ii));
							else if (strName.equals("ComponentName"))
								requestDataRemBox.addElement(list.item(ii));
						}
						// Removal waits until the scan is done because the child NodeList is live;
						// removing during the scan would shift indexes and skip entries.
						for(int ii=0; ii < requestDataRemBox.size(); ii++)
						{
							Node rem = (Node)requestDataRemBox.elementAt(ii);
							nodes.item(j).getFirstChild().removeChild(rem);
						}
					}
				}
			}
        }
        return eleReq;
    }

	/**
     * Renames the response elements and types, merges the response schema
     * and the fault structure into the request schema and adds that to the root.
     */
    private void modifyResponseDoc(Element eqReq,Element root,XSDStructure xsd,Document doc)
    {
		Document newDoc = null;
        new NameSpaceGenerator();
        Element eleRes = (Element) xsd.getResponseNode();
        if (eleRes != null)
        {
			NodeList nodes = xsd.getResponseNode().getChildNodes();
        	// Same renaming as on the request side, using Response: for Create, Responsetype
        	// becomes BACCreateResponsetype and Response becomes BACCreateResponse.
        	for (int j = 0; j < nodes.getLength(); j++)
			{
				if (((Element)nodes.item(j)).getAttribute(TYPE).equals("Responsetype"))
				{
				    ((Element)nodes.item(j)).setAttribute(TYPE,"BAC"+xsd.getMethod() + "Response" + TYPE);
				}
				
				if (((Element)nodes.item(j)).getAttribute(NAME).equals("Response"))
				{
				    ((Element)nodes.item(j)).setAttribute(NAME,"BAC"+xsd.getMethod() + "Response");
				}
				
				if (((Element)nodes.item(j)).getAttribute(NAME).equals("Responsetype"))
				{
				    ((Element)nodes.item(j)).setAttribute(NAME,"BAC"+xsd.getMethod() + "Response" + TYPE);
					Element el = (Element)((Element)nodes.item(j)).getParentNode();
				}
			}
			// Response children are imported into the request schema's own document, since DOM
			// cannot append nodes across documents.
			newDoc = eqReq.getOwnerDocument();
			if (eleRes.hasChildNodes())
			{
				NodeList nL = eleRes.getChildNodes();
				for(int ii=0; ii < nL.getLength(); ii++)
				{
					if (((Element)nL.item(ii)).getNodeName().equals("xsd:complexType"))
					{
						// A response complex type whose name was seen in the request schema is
						// left out, so the merged schema does not define it twice.
						if (!m_complexStructures.contains(((Element)nL.item(ii)).getAttribute(NAME)))
							eqReq.appendChild(newDoc.importNode(nL.item(ii), true));
					}
					else
						eqReq.appendChild(newDoc.importNode(nL.item(ii), true));
				}
			}
        }
		// The result and error types go into the same merged schema, which is then deep-copied
		// into the types document; the copy, not eqReq, ends up under root.
		addFaultStructure(eqReq,xsd,newDoc,xsd);
		root.appendChild(doc.importNode(eqReq, true));
    }
    
    /**
     * Adds the result and error types of the method to the schema.
     * @param root node to add the types to
     * @param xsd structure whose method names the types
     * @param doc document to create the nodes in
     * @param responseXsd structure holding the result node
     * @return true if the result node has extra complex types
     */
    private boolean addFaultStructure(Element root,XSDStructure xsd,Document doc, XSDStructure responseXsd)
    {
        // Collects the result node's complex types other than RequestStatustype, Errorstype and
        // errortype; whether any remain decides the shape built below.
        Element errorNode = (Element)responseXsd.getResultNode();
        Vector errornodesv = new Vector();
        if (errorNode != null)
        {
            NodeList errornodes= errorNode.getChildNodes();

            for(int i=0;i<errornodes.getLength();i++)
            {
            	Node anode = errornodes.item(i);
            	if (anode != null)
    	        {
    	        	if(anode.getNodeName().equals("xsd:complexType"))
        	    	{
        	    		String name = ((Element)anode).getAttribute(NAME);
						if ((!name.equals("RequestStatustype")) && (!name.equals("Errorstype")) && (!name.equals("errortype")))
							errornodesv.addElement(errornodes.item(i));
            		}
            	}
            }
        }
        // BAC<method>Result refers to BAC<method>Resulttype, whose sequence holds one Error
        // element of type Errortype; Errortype itself lists errorCode, errorType and errorMessage
        // as strings.
        xmlhelp.createElementNode(doc, "xsd:element", "BAC"+xsd.getMethod() + "Result","BAC"+xsd.getMethod() + RESULT + "type",root);
       	Element complexElement = xmlhelp.createElementNode(doc,"xsd:complexType","BAC"+xsd.getMethod() + RESULT + "type","", root);
       	Element sequenceEle = xmlhelp.createElement(doc,"xsd:sequence",complexElement);
		Element errorListEle = xmlhelp.createElementNode(doc,"xsd:element","Error","Errortype", sequenceEle);
        Element errorComplexEle = xmlhelp.createElementNode(doc,"xsd:complexType","Errortype","", root);
        Element erroeListSequenceEle1 = xmlhelp.createElement(doc,"xsd:sequence",errorComplexEle);
        Element errorCodeEle = xmlhelp.createElementNode(doc,"xsd:element","errorCode","xsd:string",erroeListSequenceEle1);
		xmlhelp.setOccurance(errorCodeEle, "1", "0");
        Element errorTypeEle = xmlhelp.createElementNode(doc,"xsd:element","errorType","xsd:string",erroeListSequenceEle1);
		xmlhelp.setOccurance(errorTypeEle, "1", "0");
        Element errorMessageEle = xmlhelp.createElementNode(doc,"xsd:element","errorMessage","xsd:string",erroeListSequenceEle1);
		xmlhelp.setOccurance(errorMessageEle, "1", "0");
        // With no extra types, Error is optional and single, and the method returns false here,
        // before the additional-info and committed-records parts are added.
        if (errornodesv.size() == 0)
        {
			errorListEle.setAttribute("maxOccurs", "1");
			errorListEle.setAttribute("minOccurs", "0");
			return false;
        }
		else
		{
			// Otherwise Error must occur at least once, Errortype gains errorAdditionalInfo, and
			// the result sequence gains committedRecords.
			errorListEle.setAttribute("maxOccurs", "unbounded");
			errorListEle.setAttribute("minOccurs", "1");
		}
        Element errorNode1 = null; 
        errorNode1 = xmlhelp.createElementNode(doc,"xsd:element","errorAdditionalInfo","errorAdditionalInfotype",erroeListSequenceEle1);
		xmlhelp.setOccurance(errorNode1, "1", "0");

        Element errorNode3 = null; 
        errorNode3 = xmlhelp.createElementNode(doc,"xsd:element","committedRecords","committedRecordstype",sequenceEle);
		xmlhelp.setOccurance(errorNode3, "1", "0");

        Element errorNode2 =  xmlhelp.createElementNode(doc,"xsd:complexType","committedRecordstype", "" ,root);

        Node errorNode4 =  xmlhelp.createElementNode(doc,"xsd:complexType","errorAdditionalInfotype", "" ,root);
        // Of the extra types, only the one named errorAdditionalInfotype is used: its first child
        // is deep-copied into the generated type of that name, and the other extra types are not
        // copied.
        for(int j=0;j<errornodesv.size();j++)
        {
        	Element anEle = (Element)errornodesv.elementAt(j);
   			if (anEle.getAttribute(NAME).equals("errorAdditionalInfotype"))
			{
	            Node errorContainer = doc.importNode(anEle.getFirstChild(), true);
    	        errorNode4.appendChild(errorContainer);
			}
        }		

		// committedRecordstype is filled from the method's return type metadata, not from the
		// schema nodes.
		appendNodeOfCommittedRecords(errorNode2,responseXsd.getMethod());
		
		
        return true;
    }

	private void appendNodeOfCommittedRecords(Element refNode, String method)
	{
		try
		{
			// Looks up the manager name and version for m_objectName, then the prepared metadata
			// of the given method, to find the business object that the method returns.
			BusinessObjectLocator locator = new BusinessObjectLocator();
			String bo_name = locator.getBusinessObjectManager(this.m_objectName);
			String versionName = locator.getBOIManagerVersion(this.m_objectName);
			PreparedMetadataImpl provider = new PreparedMetadataImpl(bo_name,
					method, versionName);

			IMethodMetadata method_meta = provider.getMethodMetada();

			IBusinessObjectMetadata returnType = null;

			IObjectMetadata returnBOI = method_meta.getReturnType()
					.getType();
			if (returnBOI instanceof IBusinessObjectMetadata)
				returnType = (IBusinessObjectMetadata) returnBOI;

			// An iterator return type is replaced by the business object type it iterates over.
			if (returnBOI instanceof IIteratorMetadata)
			{
				returnType = ((IIteratorMetadata) returnBOI)
						.getBusinessObjectType();
			}

			//now form the xsd for committedRecords
			
			Document doc = refNode.getOwnerDocument();
			// The sequence is created in refNode's own document, so it can be appended without
			// importing.
			Element res = doc.createElement("xsd:sequence");
			refNode.appendChild(res);

			parseObject(returnType, res, doc);

		}
		catch (Exception ex)
		{
		}
	}
	
	private void parseObject(IBusinessObjectMetadata boi_meta,Element node,Document doc)
	{
		// Adds one element per member whose type is itself a business object, skipping null names
		// and one excluded member name. Each element takes the name of that member's own first
		// member: a member whose first member is Order yields an optional, unbounded element Order
		// of type Ordertype.
		IMemberMetadata[] members = boi_meta.getMembers();
		
		for(int i=0;i<members.length;i++)
		{
			String name = members[i].getName();
			IObjectMetadata member = members[i].getType();

			if(member instanceof IBusinessObjectMetadata)
			{
				if (name != null)
				if (!name.equals("BaanErrorDoc"))
				{
					
					String firstChildName = getFirstChildName((IBusinessObjectMetadata)member);
					createComplexNode(doc,node,firstChildName);
				}
			}
			
		}
	}
	
	private String getFirstChildName(IBusinessObjectMetadata boi_metadata)
	{
		// Takes members[0]; a business object with no members throws
		// ArrayIndexOutOfBoundsException here.
		IMemberMetadata[] members = boi_metadata.getMembers();
		IMemberMetadata member = members[0];
		return member.getName();
	}
	
	
	private void createComplexNode(Document domDoc,Element parent_tree, String child_name)
	{
		// A null name adds nothing.
		if(child_name!=null)
		{
			Element complex_element = domDoc.createElement("xsd:element");
			parent_tree.appendChild(complex_element);

			complex_element.setAttribute("maxOccurs", "unbounded");
			complex_element.setAttribute("minOccurs","0");
			complex_element.setAttribute("name",child_name);
			complex_element.setAttribute("type",child_name+"type");
		}

	}
	
}
