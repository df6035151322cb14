package com.garrarix.owimpl.test;

import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.BoiSynchronizationException;
import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.BusinessObjectManager;
import com.garrarix.b3.boi1.IExceptionDescriptor;
import com.garrarix.b3.boi1.ISynchronizationExceptionDescriptor;
import com.garrarix.b3.boi1.Iterator;
import com.garrarix.b3.boi1.dt.TransactionScope;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IIteratorMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalMemberMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;
import com.garrarix.b3.boi1.metadata.MetadataUtil;
import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.NodeList;
import com.valmeren.xml.dom.DocumentImpl;
import com.valmeren.xml.util.DOMWriter;

import java.lang.reflect.InvocationTargetException;

/**
 * Processes the incoming command.
 */
//------------------------------------------------------------------------------
class InputProcessor {
	//--- private data -------------------------------------------------------------
	private Document m_inputDocument = null;
	private Document m_outputDocument = null;
	private String m_managerName;
	private String m_methodName;
	private BusinessObjectManager m_managerObject;
	/**
	 * Set by memberFromXml and multiMemberFromXml to the last tag they read, and used only by
	 * synchronize to say where a failure happened. It starts as "" and is never cleared, so a
	 * later tuple can report a tag left over from an earlier one.
	 */
	private String m_erroneousTag = "";
	private double m_timeElapsed; 
	//--- constructors -------------------------------------------------------------
	/**
	 * Creates an isntance of command processor.
	 * @param inputDomTree 	document object containing the input xml.
	 */
	// -------------------------------------------------------------------------
	InputProcessor(Document inputDomTree) {
		m_inputDocument = inputDomTree;
		m_outputDocument = new DocumentImpl();
		
	}
	 
	//--- methods ------------------------------------------------------------------
	//----------------------------------------------------------------
	/**
	 * Processes the document object.
	 * Calls the appropriate method of the BO or BusinessObjectManager
	 * 
	 * @return boolean - shows the success of the method call
	 * @exception java.lang.Exception if an error occurs in invoking a method.
	 */
	//----------------------------------------------------------------
	boolean processInput() throws Exception {

		m_managerName = XMLReader.getTextNodeValue(m_inputDocument, "ManagerName");

		// instantiate the manager
 		try {
			// The class named in <ManagerName> must have a no-argument constructor accessible
			// here. Its instance is cast to BusinessObjectManager.
			m_managerObject = (BusinessObjectManager) Class.forName(m_managerName).newInstance();
		} catch (ClassNotFoundException cnfe) {
			throw new Exception("BOI Manager Class not found in CLASSPATH");
		} catch (InstantiationException se) {
			throw new Exception("class could not be instantiated");
		}
	
		try {
			String componentName;
			componentName = XMLReader.getTextNodeValue(m_inputDocument, "ComponentName");
			// A failure while initializing is rethrown using the BoiException's toString text,
			// outside the handler below that closes the manager.
			m_managerObject.initialize(componentName);
		} catch (BoiException boie) {
			throw new Exception(boie.toString());
		}

		// An error closes the manager, so that no connection thread keeps the program running.
		try {
			// get the method name
			m_methodName = XMLReader.getTextNodeValue(m_inputDocument, "Method");

			// traverse the xml document
			// if Parameters node is not present
			// throw Exception from here
			NodeList paramNodesList = XMLReader.getNode(m_inputDocument.getDocumentElement(), "Parameters");
			if (paramNodesList == null) {
				throw new Exception("No Parameters Found");
			}
			// synchronize and invokeMethod read only the first <Parameters> node. The add methods
			// receive the whole list and invoke once per node. Any method name starting with "add"
			// after trimming takes that path.
			Node paramNode = paramNodesList.item(0);

			// call the appropriate handler
			if (m_methodName.equals("synchronize") )
				return synchronize(paramNode);
			else if ((m_methodName.equals("addShow")) || (m_methodName.equals("addList"))
							|| (m_methodName.length() >= 3 && m_methodName.trim().substring(0, 3).equals("add")) )
				return addShowOrList(paramNodesList);
			else
				return invokeMethod(paramNode);
		} catch (Exception e) {
			// The manager is closed before the original exception is rethrown. Exceptions from the
			// handlers, which already closed it, pass through here too, so close is called again.
			m_managerObject.close();
			throw e;
		}
	}
	//----------------------------------------------------------------
	/**
	 * Calls the appropriate method of the BO.
	 * 
	 * @param paramNode				parameters to the method
	 * 
	 * @return boolean - shows the success of the method call
	 * @exception java.lang.Exception if an error occurs in invoking a method.
	 */
	//----------------------------------------------------------------
	boolean invokeMethod(Node paramNode) throws Exception {
		IMethodMetadata methodMetadata = null;
		boolean methodFound = false;
		IMethodMetadata[] methodList;
		double startTime; // time at which call is issued
		Document tempDoc = new DocumentImpl();

		// find the meta data required for this method
		methodList = MetadataUtil.getManagerMetadata(m_managerObject.getClass().getName()).getMethods();
		// The first method with a matching name wins, so only one overload of a name is reachable.
		for ( int i = 0; i < methodList.length; i++ ) {
			if (methodList[i].getName().equals(m_methodName)) {
				methodMetadata = methodList[i];
				methodFound = true;
				break;
			}
		}
		if ( ! methodFound ){
			throw new Exception("method " + m_methodName + " not supported by the BOI");
		}
		IParameterMetadata[] params = methodMetadata.getParameters();
		Object[] paramValues = new Object[params.length];

		try {
			// <TestOutput> is top-level Node of output.
			Node testOutputNode = tempDoc.createElement("TestOutput");
			
			// first create a node to write the name of the tester
			Node testerNode = tempDoc.createElement("Tester");
			testerNode.appendChild(tempDoc.createTextNode(System.getProperty("user.name")));

			// add this to top-level node
			testOutputNode.appendChild(testerNode);
		
			// Extract the parameter values from the XML document
			// and fill in paramValues []
			fillParametersFromXml(paramValues, params, paramNode);

			// now, invoke the method
			Object returnedObject = null;
			double startSecs = 0.0;		// time at which the call to invokeWithStrings is issued 
			double endSecs = 0.0;		// time at which the call to invokeWithStrings returns
 			// Only the invocation itself is timed, not building the parameters or writing the
 			// output.
 			startTime = System.currentTimeMillis();
			
 			returnedObject = methodMetadata.invokeWithStrings(m_managerObject, paramValues);
			// record the time elapsed
			m_timeElapsed = (System.currentTimeMillis() - startTime) / 1000.0;

			// The node is attached now but gets its text only after the iterator loop, so the
			// reported time includes fetching each element.
			Node timeTakenNode = tempDoc.createElement("TimeTaken");

			// add this node to top-level node
			testOutputNode.appendChild(timeTakenNode);

			IParameterMetadata returnType = methodMetadata.getReturnType();

			// add the top-level node to the output document
			m_outputDocument.appendChild(testOutputNode); 
			// See what kind of value got returned, and do appropriate processing

			if ( returnType.getType() instanceof IBusinessObjectMetadata ) { // single BO returned, retrieve the values from the bo
				// retrieve values from the bo; none was found when it is null (e.g. show of a key that does not exist)
				if ( returnedObject != null )
					retrieveValuesFromObject((BusinessObject)returnedObject, testOutputNode);
			} else if ( returnType.getType() instanceof IIteratorMetadata ) {   // method is show, retrieve elements from iterator
				// Each nextElement call is timed and added, but writing the BO to XML is not. For
				// example, a 0.5 s call plus fetches of 20 ms and 30 ms gives 0.55.
				Iterator retIterator = (Iterator)returnedObject;
				while ( retIterator.hasMoreElements() ) {
					startTime = System.currentTimeMillis();
					BusinessObject theBo = retIterator.nextElement();
					double returnTime = System.currentTimeMillis();
					m_timeElapsed = m_timeElapsed + (returnTime - startTime) / 1000.0;
					retrieveValuesFromObject(theBo, testOutputNode);
				}
			}
			timeTakenNode.appendChild(tempDoc.createTextNode(String.valueOf(m_timeElapsed)));
		}
		catch  (IllegalArgumentException e) {
			// Each handler closes the manager before rethrowing. A blank message is replaced:
			// "IllegalArgumentException" here, the target's toString for
			// InvocationTargetException, "Record Not Found" otherwise.
			String errorMsg = e.getLocalizedMessage();
	        if(errorMsg == null || errorMsg.trim().equals(""))
			errorMsg = "IllegalArgumentException";

			m_managerObject.close();

			// rethrow with the error message
			throw new Exception("Illegal argument " + errorMsg);
		}
		catch  (InvocationTargetException e) {
			String errorMsg = e.getTargetException().toString();
	        if(errorMsg == null || errorMsg.trim().equals(""))
			errorMsg = "InvocationTargetException";

				m_managerObject.close();

			// rethrow with the error message
			throw new Exception(errorMsg);
		}
		catch (Exception e) { 
        	String errorMsg = e.getMessage();
	        if(errorMsg == null || errorMsg.trim().equals(""))
			errorMsg = "Record Not Found";

				m_managerObject.close();

			// rethrow with the error message
			throw new Exception(errorMsg);
		}
		
		// The manager is closed on success too, so an instance serves a single invocation.
		m_managerObject.close();

		return true; 
	}
	//----------------------------------------------------------------
	/**
	 * Fills the parameters given to the XML to the BO in the parameter array 
	 * 
	 * @param params   parameters for this method of this BO
	 * @param paramValues   parameters values to be given to the BO
	 * @param node		      node object of the input XML
	 * 
	 * @exception java.lang.Exception if an error occurs in setting the values of the BO's metadata.
	 * @see #fillObjectFromXml
	 */
	//----------------------------------------------------------------
	private void fillParametersFromXml(Object[] paramValues, IParameterMetadata[] params, Node node) throws Exception { 
		//when the parameters are not business objects --> 
        for (int j=0; j < params.length; j++) {
				// Every slot of paramValues is assigned, so the array can be reused across calls.
				// Primal types arrive as strings for invokeWithStrings, and BO types arrive as
				// filled instances.
				if ( params[j].getType() instanceof IPrimalObjectMetadata) {
					//first test if the parameter is of type declInten--if it contains an xml
					if ( params[j].getType().getTypeName().equals("org.w3c.dom.Node") ) {
						Node realNode;
						String valString = new String();
						
						//get to the DeclInten subnode 
						realNode = node;
						// The named parameter element is expected under node. Its first element
						// child (DOM node type 1) is serialised to a string, and "" is used when
						// there is none.
						realNode = XMLReader.getNode(realNode, params[j].getName()).item(0);
						
						//fetch the first element subnode (node type 1) and set it as the DeclInten	
						realNode = realNode.getFirstChild();
						while ((realNode != null) && (realNode.getNodeType() != 1)) {
							realNode = realNode.getNextSibling();
						}
						if (realNode == null) {
							paramValues[j] = "";
						} else {
							valString = (String)(new DOMWriter(realNode)).toString();
							paramValues[j] = valString;							
						}
					} else {
					//other parameters --> strings and numeric types
						paramValues[j] = XMLReader.getNodeValue(node,params[j].getName());
					}

				// ------------- if parameter is of type Business Object -----------
				} else {   
			        // The BO is filled from the first element carrying the parameter's name.
			        Node paramNode = XMLReader.getNode( node, params[j].getName() ).item(0);
					paramValues[j] = ((IBusinessObjectMetadata)params[j].getType()).newInstance();

					// Based on the node structure the members of the BO are filled recursively 
					// get an instance of the bo and store it in paramValues[j] 
					fillObjectFromXml((BusinessObject)paramValues[j], (IBusinessObjectMetadata)params[j].getType(), paramNode);
				}
	    }
		return;
	}
	//----------------------------------------------------------------
	/**
	 * Fills the attributes of the BO given the parameter metadata for it 
	 * 
	 * @param theObject   the business object to be filled up
	 * @param theMetadata   metadata of the business object to be filled up 
	 * @param node		      node object of the input XML
	 * 
	 * @exception java.lang.Exception if an error occurs in setting the values of the BO's members.
	 */
	//----------------------------------------------------------------
	private void fillObjectFromXml(BusinessObject theObject, IBusinessObjectMetadata theMetadata, Node node) throws Exception {
		IMemberMetadata[] objMembers = theMetadata.getMembers();

		// for each member of the business object ...
		for (int l=0; l < objMembers.length; l++) {
			// Attribute members are read from XML attributes of node. A missing attribute leaves
			// the member untouched.
			if (objMembers[l].isAttribute()) { 
				// read the value of attribute and convert it from String to the corresponding type
				String strValue = XMLReader.getAttributeValue(node, objMembers[l].getName());
				IPrimalMemberMetadata memMetaData = (IPrimalMemberMetadata)objMembers[l];
				if (strValue != null) {
					memMetaData.setValueFromString( theObject, strValue );  
				}
				
			} else { // must be a BO or a primal type of multiplicity > 1
				NodeList nodesList;
				Node theNode;
				// retrieve one or more element children as per the multiplicity
				// NOTE: Here we assume that all the elements of the member would occur 
				//            in consecutive, immediate fashion 
				// get the node list .... corresponds to the member of the current BO
				nodesList = XMLReader.getNode( node, objMembers[l].getName() );
				// if the node list not found continue with next member of the BO
				if (nodesList == null || nodesList.getLength() == 0)
					continue;

				int childCount = nodesList.getLength();
				// Single-valued members use the first matching element. Multi-valued members pass
				// the parent node and the number of matches, which fixes the array size.
				if (objMembers[l].getCardinalityMax() == 1) {
					// only one, so just take it
					theNode = nodesList.item(0);
					// pick up a child ....
					memberFromXml(theObject, objMembers[l], theNode);
				} else {
					//cardinality bto --> many;
					multiMemberFromXml( theObject, objMembers[l],  node,  childCount);
				}
			} 
    	}
    		return;
	}
	//----------------------------------------------------------------
	/**
	 * Sets the member of th BO given the node containing its value 
	 * 
	 * @param theObject   the business object to be filled up
	 * @param theMember   metadata of the member of the business object
	 * @param theNode		 node object of the input XML
	 * 
	 * @exception java.lang.Exception if an error occurs in setting the values of the BO's member.
	 */
	//----------------------------------------------------------------
	private void memberFromXml(BusinessObject theObject, IMemberMetadata theMember, Node theNode) throws Exception {
			if ( theMember.getType() instanceof IPrimalObjectMetadata) {

					IPrimalMemberMetadata meta = (IPrimalMemberMetadata)theMember;

					//first test if the parameter is a declinten......if it is one of the types having
					// only one level of nodes under it
					if ( theMember.getType().getTypeName().equals("org.w3c.dom.Node") ) {
						NodeList docsList;
						Node realNode;
						
						if ( meta.getCardinalityMax() == 1 ) {
							// The value is looked up again by name under the parent, so with
							// repeated elements the first one wins.
							docsList = XMLReader.getNode(theNode.getParentNode(), theMember.getName());
							realNode = docsList.item(0);
							realNode = realNode.getFirstChild();
							
							// skip to the first element node (node type 1)
							while ((realNode != null) && (realNode.getNodeType() != 1)) {
								realNode = realNode.getNextSibling();
							}
							String valString;
							if ( realNode == null) {
								valString = "";
							} else {
								valString = (String)(new DOMWriter(realNode)).toString();
							}
							meta.setValueFromString(theObject,valString );
						} else {
							docsList = XMLReader.getNode(theNode.getParentNode(), theMember.getName());
							String valString[] = new String[docsList.getLength()];
							
							for (int k=0; k<docsList.getLength();k++) {
								realNode = docsList.item(k);
								realNode = realNode.getFirstChild();
								
								while ((realNode != null) && (realNode.getNodeType() != 1)) {
									realNode = realNode.getNextSibling();
								}
								if ( realNode == null) {
									valString[k] = "";
								} else {
									valString[k] = (String)(new DOMWriter(realNode)).toString();
								}
							}
							meta.setValueFromString(theObject, valString);
						}
					} 
					else {
						String nodeValue;
						    
						// The tag is recorded so that a conversion failure in synchronize can name
						// it.
						nodeValue = XMLReader.getNodeValue(theNode.getParentNode(), theNode.getNodeName());
						m_erroneousTag = theNode.getNodeName();

						//	 once you know the value you write code to create the object of the type and set it
						//	 based on its metadata
						if ( meta.getCardinalityMax() == 1 ) {
							IPrimalObjectMetadata ipom =	(IPrimalObjectMetadata)meta.getType();
							meta.setValueFromString( theObject, nodeValue );  
						} else {
							// set multiple values in to this BTO
							meta.setValueFromString( theObject, XMLReader.getNodeValues(theNode.getParentNode(), theNode.getNodeName()) );  
						}
					}

			} else { // must be a BO
				// A single child is created either way. A multi-valued member receives it wrapped
				// in an array of length one.
				BusinessObject[] childArray = new BusinessObject[1];
				childArray[0] = (BusinessObject)((IBusinessObjectMetadata)theMember.getType()).newInstance();

				if (theMember.getCardinalityMax() == 1 ) {
					theMember.setValue(theObject, childArray[0]);
				} else {
					theMember.setValue(theObject, childArray);
				}
				String name = theMember.getType().getTypeName();
				IBusinessObjectMetadata member = MetadataUtil.getBusinessObjectMetadata( name );
				// recursively fill the object from the XML 
				fillObjectFromXml(childArray[0], member, theNode);
			} 
	} 
	//----------------------------------------------------------------
	/**
	 * Sets the members of the BO which have multiplicity more than one,
	 * Values are given to the BOs as arrays.
	 * @see #memberFromXml
	 *  
	 * @param theObject   the business object to be filled up
	 * @param theMember   metadata of the member of the business object
	 * @param node		      node object of the input XML
	 * @param count		multiplicity of the member
	 * 
	 * @exception java.lang.Exception if an error occurs in setting the values of the BO's member.
	 */
	//----------------------------------------------------------------
	private void multiMemberFromXml(BusinessObject theObject, IMemberMetadata theMember, Node node, int count) throws Exception {
		BusinessObject[] childArray;
		NodeList nodesList;
		Node childNode = null;
		Node theNode;


		if ( theMember.getType() instanceof IPrimalObjectMetadata) {
			// retrieve all the values as an array of strings and set this to the member
			String values[] = new String[count];
			//first test if the parameter is a declinten......if it is one of the types having
			//only one level of nodes under it
			if ( theMember.getType().getTypeName().equals("org.w3c.dom.Node") ) {
				NodeList docsList;
				Node realNode;

				// count comes from the caller's lookup of the same name under the same node, so
				// docsList has at least count items.
				docsList = XMLReader.getNode(node, theMember.getName());

				for (int k=0; k<count;k++) {
					realNode = docsList.item(k);
					realNode = realNode.getFirstChild();
					
					// skip to the first element node (node type 1)
					while ((realNode != null) && (realNode.getNodeType() != 1)) {
						realNode = realNode.getNextSibling();
					}
					if ( realNode == null) {
						values[k] = "";
					} else {
						values[k] = (String)(new DOMWriter(realNode)).toString();
					}
				}
			} else {
				String paramName = node.getNodeName();

				NodeList listOfNodes = node.getChildNodes();
				childNode = null;
				Node tempNode = listOfNodes.item(0);
				String nodeVal = tempNode.getNodeValue();
				String nodeName = tempNode.getNodeName();

				// This replaces the count-sized array with whatever getNodeValues returns for the
				// member name.
				values = XMLReader.getNodeValues(node, theMember.getName());  /// corresponds to the member of the class 
				m_erroneousTag = node.getNodeName();
			}
			((IPrimalMemberMetadata)theMember).setValueFromString(theObject, values );  
		} else {
			// All child instances are created and set on the owner before any of them is filled.
			childArray = new BusinessObject[count];

			nodesList=XMLReader.getNode(node, theMember.getName()  );             /// has all the child of bto..(corresponds to the member of the current BO)
			childNode = null;

			// now for each of the children nodes, get an appropriate BO created and put it in the array
			for (int k=0; k<count;k++) {
				theNode = nodesList.item(k);
				childArray[k] = (BusinessObject)((IBusinessObjectMetadata)theMember.getType()).newInstance();
			}
			theMember.setValue(theObject, childArray);
       
			// now for each of the children BOs, fill the members		
			for (int k=0; k<count;k++) {
				theNode = nodesList.item(k);
				String valName = theMember.getType().getTypeName();
				IBusinessObjectMetadata member = MetadataUtil.getBusinessObjectMetadata( valName );
				fillObjectFromXml(childArray[k], member, theNode);
			}
		}    
	}   
	//----------------------------------------------------------------
	/**
	 * Writes the values of the BO returned by the method to the 
	 * destination XML.
	 * 
	 * @param theBo			BO returned by the invoked method of the BO
	 * @param theNode		Node object corresponding to the XML node
	 * 						under which the current set of values should be appended
	 * 
	 * @exception java.lang.Exception if an error occurs in getting the values  the BO's members.
	 */
	//----------------------------------------------------------------
	private void retrieveValuesFromObject(BusinessObject theBo, Node theNode) throws Exception {
		Document tempDoc = new DocumentImpl();
		Element newNode;
		Element memNode;
		String memName;
		String memValue = null;
		String memValues[] = null;

		// Metadata is looked up by the runtime class, so subclasses are written with their own
		// members.
		IBusinessObjectMetadata theBoMeta = MetadataUtil.getBusinessObjectMetadata( theBo.getClass().getName());

		// The element is named after the BO's XML data type, and nested BOs become nested
		// elements.
		newNode = tempDoc.createElement(theBoMeta.getXmlDataType());  
		theNode.appendChild(newNode);  //Adding Business Object Tag
		
		IMemberMetadata[] objMembers = theBoMeta.getMembers(); // get all the member's metadata for the business object
        
		// send the values of very member into the XML
		for (int i=0; i<objMembers.length; i++) {

			memName = objMembers[i].getName();    // get the metadata for the required member
			if (objMembers[i].getType() instanceof IPrimalObjectMetadata) {			// if it is a  primitive object/enum do the following 
				Object member = null;
				IPrimalObjectMetadata memberType = (IPrimalObjectMetadata)objMembers[i].getType();
				if (objMembers[i].getCardinalityMax()==1) {
					// dateTime, xml.node and bin.base64 values go through getValueToString. All
					// other single values use toString of the member value.
					if ((memberType.getXmlDataType().equals("dateTime")) ) {  ///date type
						
						memValue =  (String)((IPrimalMemberMetadata)objMembers[i]).getValueToString( theBo );
							
						}
					
					else {
					
						if (memberType.getXmlDataType().equals("xml.node") ) {
							memValue =  (String)((IPrimalMemberMetadata)objMembers[i]).getValueToString( theBo );
						}
						else {
							if ((memberType.getXmlDataType().equals("bin.base64") ) ) {
								memValue =  (String)((IPrimalMemberMetadata)objMembers[i]).getValueToString( theBo );
							} else {
								member = objMembers[i].getValue(theBo);
								if ( member != null)  {
									memValue = member.toString();
								}
							}
						}
					}
				} else {
					
						memValues =  (String[])((IPrimalMemberMetadata)objMembers[i]).getValueToString( theBo );
						
				}

				// A single non-empty value on an attribute member becomes an XML attribute.
				// Everything else becomes child elements.
				if (objMembers[i].isAttribute() && memValue != null && memValue != "") {   ///primitive attribute
					newNode.setAttribute(objMembers[i].getName(), memValue);
				} else { 
					if ((memValue != "") && objMembers[i].getCardinalityMax()==1) {
						memNode = tempDoc.createElement(memName);

						// if the type is declinten, create an xml doc from string and append to it
						if (objMembers[i].getType().getTypeName().equalsIgnoreCase("org.w3c.dom.Node")) {
							Document memDoc;
							// A Node-typed value is parsed back into a document, and its root
							// element is embedded.
							memDoc = Converter.stringToDocument(memValue);
							memNode.appendChild((Node)memDoc.getDocumentElement());
						} 
						else {
							memNode.appendChild(tempDoc.createTextNode(memValue));
						}
						newNode.appendChild(memNode);
					}
					else {
						if ((memValues != null) && (objMembers[i].getCardinalityMax() != 1)  && objMembers[i].getType().getTypeName().equalsIgnoreCase("org.w3c.dom.Node")) {
							// Each value of a multi-valued member becomes its own element with the
							// member's name.
							for (int j=0; j<= memValues.length-1; j++) {
								Document memDoc;
								Element et=tempDoc.createElement(memName);
								memDoc = Converter.stringToDocument(memValues[j]);
								et.appendChild((Node)memDoc.getDocumentElement());
								newNode.appendChild(et);
								}
							} 
								else {
							if (memValues != null)  {
							
							for (int j=0; j<= memValues.length-1; j++) {
								memNode=tempDoc.createElement(memName);
								memNode.appendChild(tempDoc.createTextNode(memValues[j]));
								newNode.appendChild(memNode);
									}
								}
					   		 }
			
					}
				}
			} else {		//it is a bo
				BusinessObject[] boArray = null;
				if(objMembers[i].getCardinalityMax() == 1) 
				{
					BusinessObject theMember = (BusinessObject)objMembers[i].getValue( theBo );
					if ( theMember != null)  { // call into the bo's Retieve Method...
						retrieveValuesFromObject(theMember, newNode);
					}
				} 
				else 
				{
					boArray = (BusinessObject[])objMembers[i].getValue( theBo );
					if (boArray != null) 
					{
						for (int j=0; j < boArray.length; j++) 
						{
							retrieveValuesFromObject(boArray[j], newNode);
						}
					}
				}
			}
			// Resetting to the literal "" on every pass matters because the checks against "" in
			// this loop compare by identity, and string literals are interned. A member whose
			// value was null therefore keeps this same "" and is left out of the output, and
			// values from one member never carry over into the next.
			memValue = "";
			memValues = null;
		}
		return;
    } 

	/**
	 * The document is empty until processInput has succeeded.
	 */
	Document getDocument()
	{
		return m_outputDocument;
	}

	//----------------------------------------------------------------
	/**
	 * Calls the synchronize method of the method
	 * 
	 * @param paramNode	parameter node containing the old and new BOs and their values
	 * @return boolean	returns the success of invoking this method
	 * 
	 * @exception java.lang.Exception if an error occurs in invoking this method
	 */
	//----------------------------------------------------------------
	private boolean synchronize(Node paramNode) throws Exception {

		IBusinessObjectMetadata[] managedObjArray;

		BusinessObject theBo = null;        //corresponds to 1 bo at the input document
		BusinessObject[] oldBo, newBo;
		
		// find the meta data for the manager
		managedObjArray = MetadataUtil.getManagerMetadata(m_managerObject.getClass().getName()).getManagedObjects();
		
		// Currently metadata obtained because there is no way of 
		// getting a new object of an object whose type of bo is known
		// maybe introduce a method in which we give the type of bo & get an instance

		NodeList nodesList = XMLReader.getNode(paramNode, "Tuple");
		if (nodesList == null) {
			throw new Exception("<Tuple> node not found.");
		}
		
		int size = nodesList.getLength();
		
		oldBo = new BusinessObject[size]; 
		newBo = new BusinessObject[size];
		
		for ( int i = 0 ; i < size ; i++ ) {
		 try{
			String name = "";
			NodeList innerNodesList = null;
      		Node oldNode = null, newNode = null;
      		Node tupleNode = null;

			tupleNode = (Node) nodesList.item(i);
	   		// Both capitalisations are accepted. The lowercase lookup runs only when getNode
	   		// returns null, not when it returns an empty list.
	   		innerNodesList = XMLReader.getNode(tupleNode, "Old");
			if (innerNodesList == null) {
				innerNodesList = XMLReader.getNode(tupleNode, "old");
			}
      		
			// old bo to be filled up
			oldNode = nodesList.item(i);
	   		if ((innerNodesList != null) && (innerNodesList.getLength() != 0)) {
	   			// add the old element
	   			theBo = null;
	   			// At most one <Old> per tuple. A second one makes the whole request fail.
	   			if( innerNodesList.getLength() > 1 ) {
	   				throw new Exception("Malformed Input Document");
	   			}
	   			// get one object from the list
	   			Node[] tempNodes = new Node[1];
	   			// tempNodes is a one-slot out parameter. It is seeded with the tuple node, and
	   			// getObjectType replaces it with the first element child of <Old>, which is the
	   			// node that gets filled.
	   			tempNodes[0] = oldNode;
	   			IBusinessObjectMetadata objType = getObjectType(innerNodesList, managedObjArray, name, tempNodes);
	   			oldNode = tempNodes[0];
		   		if ( objType == null ) {
		   			throw new Exception("Object passed for synchronization is not managed by the manager.");
		   		} else {
		   			theBo = (BusinessObject)objType.newInstance();
		   			// Each BO is introduced to the manager before its members are filled from the
		   			// XML.
		   			m_managerObject.introduce(theBo);
		   			
		   			// get all the members values in the object
		   			fillObjectFromXml(theBo, objType, oldNode);

					oldBo[i] =theBo;
		   		} 
	   		} else {
	   			theBo = null;
				oldBo[i] =theBo;
			}
	   		// new bo to be filled up
	   		innerNodesList = XMLReader.getNode(tupleNode, "New");
			if (innerNodesList == null) {
				innerNodesList = XMLReader.getNode(tupleNode, "new");
			}
	   		if (innerNodesList != null && innerNodesList.getLength() != 0) {
	   			// add the new element
	   			theBo = null;
				if( innerNodesList.getLength() > 1 ) {
	   				throw new Exception("Malformed Input Document");
				}
	   			// get one object from the list
	   			Node[] tempNodes = new Node[1];
	   			// This is seeded with the node chosen for <Old>, or the tuple node if there was
	   			// none. getObjectType replaces it with the first child of <New> whenever <New> has
	   			// children.
	   			tempNodes[0] = oldNode;
	   			IBusinessObjectMetadata objType = getObjectType(innerNodesList, managedObjArray, name, tempNodes);
	   			newNode = tempNodes[0];
	   			if ( objType == null ) {
		   			throw new Exception("Object passed for synchronization is not managed by the manager.");
		   		} else {
					theBo = (BusinessObject)objType.newInstance();
		   			m_managerObject.introduce(theBo);
		   			// get all the members values in the object
		   			fillObjectFromXml(theBo, objType, newNode);
					newBo[i] =theBo;
		   		}
			} else {
				theBo = null;
				newBo[i] =  theBo;
	   		}
		// One side may be null. A tuple with only <New> passes (null, newBo), and a tuple with
		// only <Old> passes (oldBo, null).
		m_managerObject.changeBusinessObject(oldBo[i], newBo[i]);
		}
		 catch(Exception exc) {
		  // When the message is null or blank and a tag was recorded, the message becomes, for
		  // example, "Error null found at <Amount>" if the last tag read was Amount. Otherwise the
		  // original message, even if blank, is passed on unchanged.
		  String excString=exc.getMessage();
		  if ((excString == null || excString.trim().equals("")) && (!m_erroneousTag.equals(""))) {
		  	excString= "Error " + exc.getMessage()+ " found at <" +m_erroneousTag+">";
		  }
		  throw new Exception(excString);
		}
		
		}
		
		
		// now issue a synchronize 
		try {
			String valString = "";
			valString = XMLReader.getNodeValue(paramNode, "Unconditional");
			// Only the exact text "true" turns unconditional mode on. Any other value turns it
			// off.
			if ( valString.equals("true") ) {
				m_managerObject.setUnconditional(true);
			} else {
				m_managerObject.setUnconditional(false);
			}

			m_managerObject.setTransactionScope(TransactionScope.MANAGER);

			double startSecs = 0.0;		// time at which the call to synchronize is issued 
			double endSecs = 0.0;		// time at which the call to synchronize returns
			
			startSecs =	System.currentTimeMillis();
			m_managerObject.synchronize();
			endSecs = System.currentTimeMillis();
			Element outputNode = null;
			Node testNode = null;

			// <TestOutput> is top-level Node of output.
			outputNode = m_outputDocument.createElement("TestOutput");
			
			// first create a node to write the name of the tester
			testNode = m_outputDocument.createElement("Tester");
			testNode.appendChild(m_outputDocument.createTextNode(System.getProperty("user.name")));

			// add this to top-level node
			outputNode.appendChild(testNode);

			// Milliseconds are converted to seconds, so a synchronize taking 1250 ms is reported
			// as 1.25.
			m_timeElapsed = (endSecs - startSecs) / 1000.0;
			Node childNode = m_outputDocument.createElement("TimeTaken");

			childNode.appendChild(m_outputDocument.createTextNode(String.valueOf(m_timeElapsed)));
			
			outputNode.appendChild(childNode);
			m_outputDocument.appendChild(outputNode);

			// Each tuple is reported by its new BO when present, otherwise by its old BO, in tuple
			// order.
			for ( int i = 0 ; i < size ; i++ ) {
				if (newBo[i] != null) {
					retrieveValuesFromObject( newBo[i], outputNode );
				} else {
					retrieveValuesFromObject( oldBo[i], outputNode );
				}
			}
			m_managerObject.close();

		}
		catch (BoiSynchronizationException e) {
			// report the first message of the first descriptor
			IExceptionDescriptor[] desc = e.getDescriptors();
			// Only the first message of the first descriptor is reported. false is returned only
			// when there are no descriptors. The thrown exception then reaches processInput, which
			// closes the manager.
			if (desc.length > 0) {
				ISynchronizationExceptionDescriptor sync = (ISynchronizationExceptionDescriptor)desc[0];
        		String[] errorMessage = sync.getMessage();
				throw new Exception(errorMessage[0]);
        	}
        	m_managerObject.close();
			return false;
		}
		catch (BoiException e) {
				m_managerObject.close();
				throw new Exception(e.getMessage());
		}
		
		return true;
  	}

	//----------------------------------------------------------------
	/**
	 * Returns the object type of the BO being filled up from the XML
	 * 
	 * @param innerNodesList	node list under which the current Node is kept
	 * @param managedObjArray	metadata for all the BOs managed by a particular BO manager
	 * @param name 				initial element name; replaced by the name of the first element child
	 * @param tempNodes			temporary variable to store the current node
	 * @return IBusinessObjectMetadata	returns the meta data of the BO.
	 * 
	 * @exception java.lang.Exception if an error occurs in getting the required node value.
	 */
	//----------------------------------------------------------------
	private IBusinessObjectMetadata getObjectType(NodeList innerNodesList, IBusinessObjectMetadata[] managedObjArray, String name, Node tempNodes[]) throws Exception{
		IBusinessObjectMetadata bo = null;
		
		Node tuple = innerNodesList.item(0);
		NodeList tempNodesList = tuple.getChildNodes();						
		
		// get the name of the first element child (node type 1)
		for ( int k =0; k < tempNodesList.getLength(); k ++) {
			Node tempNode = tempNodesList.item(k);
			tempNodes[0] = tempNode;
			if (tempNode.getNodeType() == 1) {
				name = tempNode.getNodeName();
			    break;
			}
		}
		
		for ( int k = 0; k < managedObjArray.length; k++) { 
			String objName = managedObjArray[k].getTypeName();
			// just for safety i am just checking it
			if ( name == "" ) {
				throw new Exception("Malformed input document");
			}
			// Managed objects are matched by their XML data type, not their Java type name.
			// Failing that, the search falls back to members whose name equals the element name.
			if ( managedObjArray[k].getXmlDataType().equals(name) ) {
				return managedObjArray[k];
			}
		}
	 
		// lets see if there is a recursive node which has the same name 
		for ( int j = 0; j < managedObjArray.length; j++ ) {
			IMemberMetadata[] memMetaDataList = managedObjArray[j].getMembers();
			for ( int k = 0; k < memMetaDataList.length; k++ ) {
				bo = getRecursiveObjectType ( memMetaDataList[k], name );
				if ( bo != null ) {
					return bo;
				}
			}
		}
		return bo;
	}
	/**
	 * Finds the meta data of the BO member which has the specified name
	 * 
	 * @param theMemMetaData	metadata of the member to check
	 * @param name				name the member must have
	 * @return IBusinessObjectMetadata	the meta data of the BO which has the specified name
	 */
	//----------------------------------------------------------------
	private IBusinessObjectMetadata getRecursiveObjectType (IMemberMetadata theMemMetaData, String name ) {
		IBusinessObjectMetadata bo = null;
		// Only members that are neither primal types nor primal members are considered. Only this
		// one member is checked, with no descent into its own members. A match returns the
		// member's declared BO type.
		if ( ! ( theMemMetaData instanceof IPrimalObjectMetadata ) && !(theMemMetaData instanceof IPrimalMemberMetadata) ) {
			if (theMemMetaData.getName().equals(name) ) {
				IBusinessObjectMetadata bus = (IBusinessObjectMetadata)theMemMetaData.getType();
				return bus;
			}
		}
		return bo;
	}

	//----------------------------------------------------------------
	/**
	 * Adds new BO to the iterator of the BO manager and performs show
	 * on it.
	 * 
	 * @param paramList	list of parameters
	 * @return boolean	returns the success of the method call
	 * 
	 * @exception java.lang.Exception if an error occurs in invoking the method.
	 */
	//----------------------------------------------------------------
	private boolean addShowOrList(NodeList paramList) throws Exception {
			IMethodMetadata methodMetadata = null;
			boolean methodFound = false;
			IMethodMetadata[] methodList;
			Iterator retIterator;
			Document tempDoc = new DocumentImpl();
			double startTime = 0.0;
			double endTime = 0.0;

		// find the meta data required for this method
		methodList = MetadataUtil.getManagerMetadata(m_managerObject.getClass().getName()).getMethods();
		for ( int i = 0; i < methodList.length; i++ ){
			if (methodList[i].getName().equals(m_methodName)) {
				methodMetadata = methodList[i];
				methodFound = true;
				break;
			}
		}
		if ( ! methodFound ){
			throw new Exception("method " + m_methodName + " not supported by the BOI");
		}
		IParameterMetadata[] params = methodMetadata.getParameters();
		Object[] paramValues = new Object[params.length];

		// The time is accumulated over all invocations, the getIterator call and every element
		// fetch. For example, calls of 120 ms and 80 ms plus a 50 ms fetch give 0.25.
		m_timeElapsed = 0.0;
		try {
			Node paramNode = null;
			
			for ( int i =0; i<paramList.getLength(); i++) {
					paramNode = (Node) paramList.item(i);
					// Extract the parameter values from the XML document
					// and fill in paramValues []
					fillParametersFromXml(paramValues, params, paramNode);
						
					// now, invoke the method
					startTime = System.currentTimeMillis();
					// The return values are not used. The output comes only from the manager's
					// iterator afterwards.
					methodMetadata.invokeWithStrings(m_managerObject, paramValues);
					endTime = System.currentTimeMillis();
					m_timeElapsed = m_timeElapsed + (endTime - startTime) / 1000.0;
			}

			startTime = System.currentTimeMillis();
			retIterator = m_managerObject.getIterator();
			// record the time elapsed
			endTime = System.currentTimeMillis();
			m_timeElapsed = m_timeElapsed + (endTime - startTime) / 1000.0;

			// <TestOutput> is top-level Node of output.
			Node testOutputNode = tempDoc.createElement("TestOutput");

			// add the top-level node to the output document
			m_outputDocument.appendChild(testOutputNode);

			// first create a node to write the name of the tester
			Node testerNode = tempDoc.createElement("Tester");
			testerNode.appendChild(tempDoc.createTextNode(System.getProperty("user.name")));

			// add this to top-level node
			testOutputNode.appendChild(testerNode);

			Node timeTakenNode = tempDoc.createElement("TimeTaken");

			// add this to top-level node
			testOutputNode.appendChild(timeTakenNode);

			while ( retIterator.hasMoreElements() ) {
				startTime =	System.currentTimeMillis();
					BusinessObject theBo = retIterator.nextElement();
				endTime	= System.currentTimeMillis();
				m_timeElapsed = m_timeElapsed + (endTime - startTime) / 1000.0;
				retrieveValuesFromObject(theBo, testOutputNode);
			}
			// Closing happens before the time text is written. The handlers below close again on
			// failure.
			m_managerObject.close();
			timeTakenNode.appendChild(tempDoc.createTextNode(String.valueOf(m_timeElapsed)));
		}
		catch  (IllegalArgumentException e) {
			// Unlike invokeMethod, this message is not prefixed with "Illegal argument".
			String errorMsg = e.getLocalizedMessage();
	        if(errorMsg == null || errorMsg.trim().equals(""))
			errorMsg = "IllegalArgumentException";

			m_managerObject.close();

			// rethrow with the error message
			throw new Exception(errorMsg);
		}
		catch  (InvocationTargetException e) {
			String errorMsg = e.getTargetException().toString();
	        if(errorMsg == null || errorMsg.trim().equals(""))
			errorMsg = "InvocationTargetException";

			m_managerObject.close();

			// rethrow with the error message
			throw new Exception(errorMsg);
		}
		catch (Exception e) { 
        	String errorMsg = e.getMessage();
	        if(errorMsg == null || errorMsg.trim().equals(""))
			errorMsg = "Record Not Found";

			m_managerObject.close();
			
			// rethrow with the error message
			throw new Exception(errorMsg);
		}
		
		return true;
	}
 
} // class InputProcessor
