package com.garrarix.owimpl.test;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.BusinessObjectManager;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IObjectMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;
import com.garrarix.b3.boi1.metadata.MetadataUtil;
import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.valmeren.xml.dom.DocumentImpl;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StreamCorruptedException;

/**
 * The class contains the functionality to generate the input XML for the reuested option
 */

 
 public class InputGenerator 
 	{

	/**
	 * Per-call state: every public entry point overwrites these fields, so an instance must not
	 * serve concurrent requests.
	 */
	private RepFileReader m_repFileReader;
 	private String  m_methodName;
	private String m_manName;
 	private Node  m_out ;
 	private Node  m_param ;
	/**
	 * Scratch document whose root is appended to the output when generation returns false.
	 */
	private Document m_holdDoc;
	/**
	 * Business object types on the current retrieveBOMetadata recursion path.
	 */
	private java.util.Set m_boPath = new java.util.HashSet();

	/**
	* method to generate the input for the method where the manager is provided
	* @param ManName    BOIName of the BusComponent interested in
	* @param MethodName Name of the method
	* @param doc	    Document in which the input will be placed
	* @param ComName    name of the component on this request'll be directed
	* @returns boolean : STATUS of the operation
	* @exception : on runtime errors
	*/

 	public boolean getInputXMLDoc(String ManName,String MethodName,Document doc , String ComName) throws Exception
		{
		m_holdDoc = new DocumentImpl();
		m_methodName = MethodName;
		m_manName = ManName;
		//if the BusComponentName has not been specified, a placeholder is used.
		if(ComName.trim().equals(""))
			{
			ComName = "Enter BusComponent Name";	
			}
		if (generateInput(ComName,m_manName,m_methodName,doc)==false)
			return false;
		return true;
					
		}

	/**
	* method to generate the input for the method where the repositoryFileName and BOIName are provided
	* @param RepFileName repository File Name
	* @param BOIName BOIName
	* @param MethodName name of the method
	* @param doc	Document in which the input has to be placed
	* @param ComName	name of the BusComponent on which that request will be directed
	* @returns boolean : STATUS of the operation
	* @exception : on runtime errors
	*/

	public boolean getInputXMLDoc(String RepFileName,String BOIName,String MethodName,Document doc,String ComName) throws Exception
		{
		m_holdDoc = new DocumentImpl();
		m_methodName = MethodName;
		if (ComName.trim().equals(""))
			{
			ComName = "Enter BusComponent Name";	
			}
		m_manName = getManagerName(RepFileName,BOIName,doc);
		if (m_manName.equals(""))
			{
			return false;
			}
		if (generateInput(ComName,m_manName,m_methodName,doc) == false)
			return false;
		return true;		
			
		}



	/**	
	* method to get all the methods of the manager to which the BOI belongs
	* @param RepFileName repository File Name
	* @param BOIName BOIName
	* @param doc	Document in which the output has to be placed
	* @returns boolean : STATUS of the operation
	* @exception : on runtime errors
	*/
	
	
	public boolean getMethods(String RepFileName,String BOIName,Document doc) throws Exception
		{
		m_holdDoc = new DocumentImpl();
		m_manName = getManagerName(RepFileName,BOIName,doc);
		if (m_manName.equals(""))
			{
			return false;
			}
		if (fillAllMethodsInDoc(m_manName,doc)==false)
			return false;
		return true;
		}		

	/**	
	* method to get all the methods of the manager 
	* @param ManagerName Name of the manager
	* @param doc	Document in which the output has to be placed
	* @returns boolean : STATUS of the operation
	* @exception : on runtime errors
	*/

	public boolean getMethods(String ManagerName,Document doc) throws Exception
		{

			if (fillAllMethodsInDoc(ManagerName,doc)==false)
				return false;
			return true;			
		}		

	/**	
	* method to get all the repositoryFiles
	* @returns String[] of all the repFile Names
	* @exception : on runtime errors
	*/

	public String[] getAllRepFiles() throws IOException, FileNotFoundException
		{
		RepFileReader repFileReader = new RepFileReader();
		return repFileReader.getAllRepFiles();
		}

	/**	
	* method to get all the BOIs in the repositoryFile
	* @param RepFileName Repositoryfile
	* @returns String[] of all the BOI Types
	* @exception : on runtime errors
	*/

	public String[] getAllBois(String RepFileName) throws IOException, FileNotFoundException
		{
		RepFileReader repFileReader = new RepFileReader();
		return repFileReader.getAllBois(RepFileName);
		}

	/**	
	* helper method to get all the methods of the manager 
	* @param ManName BOI Name 
	* @param doc	 Document in which the output has to be placed
	* @returns boolean : STATUS of the operation
	* @exception : on runtime errors
	*/

	private boolean fillAllMethodsInDoc(String ManName,Document doc) throws Exception
		{
		Document uodocument = new DocumentImpl(); 
		BusinessObjectManager manager = null  ;
		try
			{
			Class boiclass = Class.forName (ManName);
			manager = (BusinessObjectManager)boiclass.newInstance ();
			Node e_aeroot = uodocument.createElement("TestInput");
			doc.appendChild(e_aeroot);
			Node cur = uodocument.createElement("Methods");

			e_aeroot.appendChild(cur);
			Node tmp = null ;
			IManagerMetadata aeManMetaData = null;
			Element e_tmp = uodocument.createElement("Method");
			tmp = e_tmp ;
			aeManMetaData = MetadataUtil.getManagerMetadata (manager.getClass ().getName ());
			IMethodMetadata[] metaDataOfManager = aeManMetaData.getMethods ();
			for(int i = 0; i < metaDataOfManager.length; i++)
				{ 
				Node n = tmp.cloneNode(false);
				n.appendChild(uodocument.createTextNode((metaDataOfManager[i].getName())));
				cur.appendChild(n);
				}				
			// close is called here and again after the try, so a successful run closes the manager
			// twice.
			manager.close ();
			}
		catch(java.lang.ClassNotFoundException e){
			throw new Exception("class " + ManName + " not found" );
			}			
		manager.close ();
		return true;

		}
		
	/**	
	* helper method to get the managername given the boiname
	* @param RepFileName RepFile Name
	* @param BOIName BOI Name
	* @param doc	Document in which the output has to be placed
	* @returns Name of the Manager
	* @exception : on runtime errors
	*/

	
private String getManagerName(String RepFileName,String BOIName,Document doc) throws Exception
	{
		try
			{
			m_repFileReader = new RepFileReader();
			return m_repFileReader.getBusinessObjectManager(BOIName,RepFileName);
			}
		catch(java.io.FileNotFoundException e)
			{
			throw new Exception("Domain File " + RepFileName + " not Found");
		}
		catch(java.io.StreamCorruptedException e)
			{
			throw new Exception("Domain File Corrupt"); 
			}
		catch(BOINotFoundException e)
			{
			throw new Exception ("Business Object not found in Repositories");
			}
		catch(Exception e)
			{
			throw new Exception ("Business Object not found in Repositories");
			}

		}
		
	


	
	/**
	 * method to generate the input for the request
	 * @param name      BusComponentName
	 * @param manName   Manager Name
	 * @param methName  Method Name
	 * @param doc 	    Document in which the input has to be placed
	 * @returns boolean : STATUS of the operation
	 * @exception : on runtime errors
	 **/
	
 	 private boolean generateInput(String name,
				      String manName ,
				      String methName,
				      Document doc) throws Exception
   		 {
		boolean         found        = false;
		BusinessObjectManager manager      = null;

		boolean         isMultiple   = false;
		IMethodMetadata currMethodMd = null;
		IParameterMetadata  []currParamMd = null;
      		
		
  	
		try 
			{
			// Create the manager.
			Class           managerClass = Class.forName (manName);
			manager = (BusinessObjectManager) managerClass.newInstance ();  
			IManagerMetadata aeManMetaData = null;                          
			IMethodMetadata[] metaDataOfManager = null;
			aeManMetaData = MetadataUtil.getManagerMetadata(manager.getClass().getName());
			metaDataOfManager = aeManMetaData.getMethods ();
			
			for (int i = 0; i < metaDataOfManager.length; i++)
				{
				if ((metaDataOfManager[i].getName ()).trim().equals(methName.trim()))
					{
					currMethodMd = metaDataOfManager[i];
					found = true;
					break;
					}
				}
			if (found == false)
				{			
				// synchronize is handled separately when it is not in the method metadata
				if(methName.trim().equals("synchronize"))
					{
					if (genSynchronization(name,manName,aeManMetaData)==false)
						{  
						doc.appendChild(m_holdDoc.getDocumentElement());
						return false;
						}
					doc.appendChild(m_out);
					doc.insertBefore(doc.createComment("This is an auto-generated XML Document By BOI Test Tool"),m_out);
					return true;

					}	
				else	
					throw new Exception ("Method " + m_methodName + " not supported by this  BOI " );
				}					
			// Any name starting with "add" marks parameters as repeatable. The length check uses
			// the untrimmed name while substring uses the trimmed one, so " ad" with a leading
			// space can throw.
			if(methName.trim().equals("addShow") || methName.trim().equals("addList") || (methName.length()>=3 && ((methName.trim()).substring(0,3)).equals("add")))
				{
				isMultiple =true;
				}
			currParamMd = currMethodMd.getParameters();
			if (genRequest(name,currParamMd,isMultiple) == false)
				{
				doc.appendChild(m_holdDoc.getDocumentElement());
				return false;
				}
			doc.appendChild(m_out);
			
			}
		catch(java.lang.ClassNotFoundException e)
			{
			throw new Exception ("class " + manName + " not found" );
			}				
		finally
			{
			if (manager != null)
				manager.close ();
			}
		// The generated comment is placed before the root element.
		doc.insertBefore(doc.createComment("This is an auto-generated XML Document By BOI Test Tool"),m_out);
		
		
		return true;	
	}
	




	


	/**
	 * method to retreive the BO Metadata
	 * @param bomd      BO Metadata
	 * @param node 	    Node for the metadata
	 * @throws Exception on any errors
	 **/


private void retrieveBOMetadata(IBusinessObjectMetadata bomd, Node node)
throws Exception
	{
	StringVector appendedTypeNames = new StringVector();
	Document resDoc = new DocumentImpl();
  	      // This document is used for creating 
	      // the elements.
			  
	IBusinessObjectMetadata currBomd  = null;
	IMemberMetadata         currMemdata = null;
	IMemberMetadata[]       mdata       = null;
	IObjectMetadata         currMemType = null;

	 
	Element e_res = resDoc.createElement(bomd.getXmlDataType());
	appendedTypeNames.addElement(bomd.getXmlDataType());
	m_boPath.add(bomd.getXmlDataType());
	try
	{
	node.appendChild(e_res);
	mdata = bomd.getMembers();

 		 for(int i=0; i < mdata.length; i++){
	    		    		  
		    currMemdata = mdata[i];
		    currMemType = currMemdata.getType();
		   
		        
		    if(currMemType instanceof IPrimalObjectMetadata)
			{
			currMemType = currMemdata.getType();
			
			// read-only members are not part of the request
			if(  currMemdata.isReadOnly()){
				continue;
				}
			
			if(currMemdata.isAttribute())
				{
			
				e_res.setAttribute(currMemdata.getName(), " ");
				continue;

				}
			else{
				String objName = currMemType.getTypeName();
				// Keeps the simple type name, e.g. "java.lang.String" becomes "String"; a name
				// with no dot is kept whole.
				objName = objName.substring(objName.lastIndexOf(".")+ 1);
				
				// Multiple Values Support:
				if (currMemdata.getCardinalityMax () != 1)
					{
					e_res.appendChild(resDoc.createComment("Multiple instances of " + currMemdata.getName () + " are allowed in the request"));


					
					}
				
				Element elem_ = resDoc.createElement(currMemdata.getName ());
			        e_res.appendChild(elem_);
				elem_.appendChild(resDoc.createTextNode("Enter_Value"));
				elem_.setAttribute("Type", objName);
				continue;

			
				}
		}
		else
			{
			// A cardinality max of 1 means a single nested object; other values get a note that
			// multiple instances are allowed.
			if (currMemdata.getCardinalityMax () == 1)
				{
						
				currBomd = (IBusinessObjectMetadata)currMemdata.getType();
	
				if(!(appendedTypeNames.exists(currBomd.getXmlDataType())) && !m_boPath.contains(currBomd.getXmlDataType()))
	    				{
					// recurse into the nested business object
					retrieveBOMetadata(currBomd, e_res);
					
		    			}
				}
			else
	    			{			    
				currBomd = (IBusinessObjectMetadata)currMemdata.getType();
			    	if(!(appendedTypeNames.exists(currBomd.getXmlDataType())) && !m_boPath.contains(currBomd.getXmlDataType()))
					{
			    		//Add comment for Multiple values
			    
			    		e_res.appendChild(resDoc.createComment("Multiple instances of " + currMemdata.getName () + " are allowed in the request"));
					// recurse into the nested business object
					retrieveBOMetadata(currBomd, e_res);
		    			}

		    		}

			}
		    	
        }
	}
	finally
		{
		m_boPath.remove(bomd.getXmlDataType());
		}
	
}

			

/**
 * method to generate the input for the request
 * @param name      BusComponentName
 * @param aeParams  parameter metadata of the method
 * @param isMultiple whether multiple instances of the parameters are allowed
 * @returns boolean : STATUS of the operation
 * @exception : on runtime errors
 **/
	
   
 	private boolean genRequest(String name,IParameterMetadata[] aeParams,boolean isMultiple) throws Exception
	{		
		String              objName      = null;

		IObjectMetadata currMemType = null ;
		Document doc =new DocumentImpl();
		
		//Create the head of the Document Tree.
		 m_out= doc.createElement("TestInput");
				
		
		Element manager = doc.createElement("ManagerName");
		manager.appendChild(doc.createTextNode(m_manName));
		m_out.appendChild(manager);
		
			m_out.appendChild(manager);
		Element bo = doc.createElement("BusinessObject");
		bo.appendChild(doc.createTextNode("Not Required"));
		m_out.appendChild(bo);
		Element mname =doc.createElement("Method");
		mname.appendChild(doc.createTextNode(m_methodName));
		m_out.appendChild(mname);
		Element bc = doc.createElement("ComponentName");
		bc.appendChild(doc.createTextNode(name));
		m_out.appendChild (bc);		

		if(isMultiple == true)
			{
			m_out.appendChild(doc.createComment("Multiple instances of Parameters are allowed in the request"));
			}
		m_param = doc.createElement("Parameters");
		m_out.appendChild(m_param);		
		
		
		// Primitive parameters become Enter_Value placeholders; business object parameters are
		// expanded recursively, and other types are skipped.
		for(int i = 0; i < aeParams.length; i++)
			{
			currMemType  = aeParams[i].getType();
			if(currMemType instanceof IPrimalObjectMetadata )
				{
				objName = currMemType.getTypeName();
				objName = objName.substring(objName.lastIndexOf(".")+ 1);
				Element elem = doc.createElement(aeParams[i].getName());
				m_param.appendChild(elem);
				elem.appendChild(doc.createTextNode("Enter_Value"));
				elem.setAttribute("Type", objName);
				}
			if(currMemType instanceof IBusinessObjectMetadata)
				retrieveBOMetadata((IBusinessObjectMetadata)currMemType, m_param);


		}

	return true;
	}
					


						

	/**
	 * method to generate the input for the synchronize command
	 * @param name      BusComponentName
	 * @param manName   Manager Name
	 * @param aeManMetaData manager metadata
	 * @returns boolean : STATUS of the operation
	 * @exception : on runtime errors
	 **/


	private boolean genSynchronization(String name,String manName, IManagerMetadata aeManMetaData)
        throws Exception
        {
	Document doc =new DocumentImpl();

	
		 m_out= doc.createElement("TestInput");
          
		
                
		Element manager = doc.createElement("ManagerName");
		manager.appendChild(doc.createTextNode(m_manName));
		m_out.appendChild(manager);
		
			m_out.appendChild(manager);
		Element bo = doc.createElement("BusinessObject");
		bo.appendChild(doc.createTextNode("Not Required"));
		m_out.appendChild(bo);
		Element mname =doc.createElement("Method");
		mname.appendChild(doc.createTextNode(m_methodName));
		m_out.appendChild(mname);
		Element bc = doc.createElement("ComponentName");
		bc.appendChild(doc.createTextNode(name));
		m_out.appendChild (bc);		

						

		
		
        IBusinessObjectMetadata[] managedObjs = null;
        managedObjs = aeManMetaData.getManagedObjects();

	
	Node params = doc.createElement("Parameters");
	m_out.appendChild(params);
		
  	Element elem_ = doc.createElement("Tuple");
     
	params.appendChild(elem_) ;
	
        
        // With several managed objects, the caller is to keep just one Old/New pair.
        if(managedObjs.length > 1)
		{
		elem_.appendChild(doc.createComment ("Any One of the following managed objects is allowed"));
		}
	

      
	for(int k = 0; k <= (managedObjs.length - 1); k++)
        	{
 		String temp =  managedObjs[k].getTypeName();
                String attrValue    = managedObjs[k].getTypeName(); 
                attrValue = attrValue.substring(managedObjs[k].getTypeName().lastIndexOf(".")+1,managedObjs[k].getTypeName().length()); 
		Element elem = doc.createElement("Old");
		
                elem_.appendChild(elem);
		IBusinessObjectMetadata currBomd = null  ;

		BusinessObject obj = null;
		Class c = Class.forName(temp);
		obj = (BusinessObject) c.newInstance ();
		currBomd = (IBusinessObjectMetadata) MetadataUtil.getBusinessObjectMetadata(obj.getClass().getName());

	    	retrieveBOMetadata(currBomd, elem);
		Element elem1 = doc.createElement("New");

		elem_.appendChild(elem1);
		retrieveBOMetadata(currBomd, elem1);
		}



	return true;
	}
	
	
	}
