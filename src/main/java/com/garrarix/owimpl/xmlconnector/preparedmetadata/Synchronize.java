/*
 * Builds request, response and error schemas for a synchronize operation covering every managed
 * object not marked read-only. The constructor filters those objects once. Each generate method
 * then clears the emitted-type record, writes its header and loops over the kept objects, passing
 * each one's members and unqualified type name to the inherited generator. m_membersMD,
 * m_objectName and m_returnNode are overwritten on each pass, so the node returned is the one
 * produced for the last object. The request header nests Parameters, Record and old/new types.
 */
package com.garrarix.owimpl.xmlconnector.preparedmetadata;

import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.dom.Node;
import com.garrarix.owimpl.xmlconnector.exception.UnManagedObjectException;

import java.util.Vector;

/**	This	<code>Synchronize</code> class
*   handles the synchronize operation.
 *  It generates different types of streams
 *  i.e. request,response,error for it.
 *
 */

class Synchronize extends Transaction {

    //----------------------------------------------------------
    //	Constants
    //----------------------------------------------------------

    private static final String COPYRIGHT = "(c) Copyright 2007 Sample Vendor. All Rights Reserved.";

    //----------------------------------------------------------
    //	Variables
    //----------------------------------------------------------

	Vector m_mangedObjects = new Vector();
	
	
	/**
	 * Members of the object handled in the current loop pass; each generate method reassigns it.
	 */
	IMemberMetadata[] m_membersMD = null;
	
	String m_objectName = null;
	
	/**
	 * Node from the most recent genRequest, genResponse or genError call; it is what the generate
	 * methods return.
	 */
	Node m_returnNode = null;

	
	//Constructor
	public Synchronize(IManagerMetadata mangerMd) 
    	throws UnManagedObjectException 
    {
		
		// Read-only objects are dropped by the loop below, so they appear in none of the generated
		// schemas.
		IBusinessObjectMetadata[] objMd = mangerMd.getManagedObjects();
		
		for(int i=0; i < objMd.length ; i++)
		{
			//Filter the ReadOnly Objects out.
			if (!objMd[i].isReadOnly())
				m_mangedObjects.addElement(objMd[i]);
		}
	
		// An empty list fails construction. This means the request and response loops always run
		// at least once and set m_returnNode before it is returned.
		if(m_mangedObjects.size() < 1)
	    	throw new UnManagedObjectException(
	    		"None of the managed objects is Synchronizable");				 
	}

	/**	To generate Request Stream with respect to <i>Synchronize</i> method type. 
     * @return Node
	 */
	public Node generateRequest() {
		
		// Clears the record of emitted complex types so this schema is built from scratch even
		// after an earlier call.
		m_businessObjectVector.removeAllElements();
		Node complexNode = null;
		genRequestHeaderForSync();
		
		for(int i = 0;i < m_mangedObjects.size();i++)
		{
			IBusinessObjectMetadata boMd = (IBusinessObjectMetadata)m_mangedObjects.elementAt(i);
			m_membersMD = boMd.getMembers();
			m_objectName = boMd.getTypeName();
			// Strips the package part. lastIndexOf gives -1 for a name without a dot, so +1 keeps
			// the whole name, while a.b.Order becomes Order.
			m_objectName = 
				(String)m_objectName.substring(m_objectName.lastIndexOf(".")+ 1);
			//appending to the request xml(DTD)
			m_returnNode = genRequest(m_membersMD,m_objectName);
		}
		
		return m_returnNode;
	}
	
	/**	To generate Response Stream with respect to <i>Synchronize</i> method type. 
     * @return Node
	 */
	
	public Node generateResponse() {
		
		m_businessObjectVector.removeAllElements();
		Node complexNode = null;	
		genResponseHeader();
		
		for(int i = 0;i < m_mangedObjects.size();i++)
		{
			IBusinessObjectMetadata boMd = (IBusinessObjectMetadata)m_mangedObjects.elementAt(i);
			m_membersMD = boMd.getMembers();
			m_objectName = boMd.getTypeName();
			m_objectName = 
				(String)m_objectName.substring(m_objectName.lastIndexOf(".")+ 1);
			//appending to the response xml(DTD)
			m_returnNode = genResponse(m_membersMD,m_objectName);
		}
		
		return m_returnNode;
	}
		
	/**	To generate Error Stream with respect to <i>Synchronize</i> method type. 
	*
     *@return Node
	 */
	public Node generateError() {
		
		m_businessObjectVector.removeAllElements();	
		Node complexNode = null;
		errorNode = genErrorHeaderWithAdditionalInfo();
		
		// When isPropertySet is true, the header node is returned as is, without per-object
		// elements or the genError call.
		if(!isPropertySet)
		{
			for(int i = 0;i < m_mangedObjects.size();i++)
			{
				IBusinessObjectMetadata boMd = (IBusinessObjectMetadata)m_mangedObjects.elementAt(i);
				m_membersMD = boMd.getMembers();
				m_objectName = boMd.getTypeName();
				m_objectName = 
					(String)m_objectName.substring(m_objectName.lastIndexOf(".")+ 1);
				// Adds one optional, single element per object under the error node, for example
				// Order of type Ordertype.
				errorSchema.setElementTag(m_objectName,m_objectName+"type","0","1",errorNode,errorRootElement);
				
			}
		
			m_returnNode = genError();
			
			return m_returnNode;
		}
		
		else
			return errorNode;
		
	}
	
	/* Builds the request header with the Parameters/Record/old/new structure. */
	private void genRequestHeaderForSync() {
		
		Node typeRenameNode = null;		
		Node operationNode = null;		
		genRequestHeader();
			
		// Unconditional is an optional single string element. Its type already carries the
		// namespace prefix and is not one of the mapped Java types, so it is kept as given.
		requestSchema.setElementTag("Unconditional",Definition.NAMESPACE+"string","0","1",requestNode,requestRootElement);			
		requestSchema.setElementTag("Parameters","Parameterstype",requestNode,requestRootElement);
			
		typeRenameNode = requestSchema.setComplexTag("Parameterstype",requestRootElement,"sequence");			
		// Record may repeat without limit (1..unbounded), and each Record holds optional old and
		// new parts.
		requestSchema.setElementTag("Record","Recordtype","1","unbounded",typeRenameNode,requestRootElement);	
			
		operationNode = requestSchema.setComplexTag("Recordtype",requestRootElement,"sequence");			
		requestSchema.setElementTag("old","oldtype","0","1",operationNode,requestRootElement);
		requestSchema.setElementTag("new","newtype","0","1",operationNode,requestRootElement);
		
		// The sequence nodes of oldtype and newtype are kept in the inherited fields oldNode and
		// newNode.
		oldNode = requestSchema.setComplexTag("oldtype",requestRootElement,"sequence");			
		newNode = requestSchema.setComplexTag("newtype",requestRootElement,"sequence");			
			
	}
}
