package com.garrarix.b3impl.client;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.NamedNodeMap;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.NodeList;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.bdf.BusinessDocumentManager;
import com.valmeren.co.BaanDLLCall;
import com.valmeren.co.BusDocFactory;
import com.valmeren.co.BusinessElement;
import com.valmeren.co.Cursor;
import com.valmeren.co.DataSet;
import com.valmeren.co.QueryByDLL;
import com.valmeren.co.Tuple;
import com.valmeren.co.dom.BusinessElementImpl;
import com.valmeren.exception.BusException;
import com.valmeren.xml.dom.ElementImpl;
import com.valmeren.xml.util.NiceDOMWriter;

/**
 * Connection object for executing Baan DLL function calls on a backend.
 */
public class DirectFunctionCallsConnection {
		
	private static final ILogger s_logger = LoggerFactory.createLogger(DirectFunctionCallsConnection.class);
	 
		/** This is the Business Document Manager **/
	private BusinessDocumentManager m_manager = null;
	private String m_userName = null;
	private BusDocFactory m_busdocFactory=null;


	/**
	 * Creates a connection to the given backend without a user session.
	 *
	 * @param backendId the name of the backend, null for the default backend
	 */
	public DirectFunctionCallsConnection(String backendId) throws BusException {
		this(backendId, null, null);
	}

	/**
	 * Creates a connection to the given backend. When both userName and password
	 * are given, a user session shared per user name is used.
	 *
	 * @param backendId the name of the backend, null for the default backend
	 * @param userName  the name of the user, or null
	 * @param password  the password of the user, or null
	 */
	public DirectFunctionCallsConnection(String backendId, String userName, String password) throws BusException {
		m_userName = userName;
		try{
			m_manager = Backend.initialize(backendId, userName, password);
		}catch(BusException be){
			throw be;
		}
		
		// The factory is taken once here and reused for every call built by this connection.
		m_busdocFactory = m_manager.getFactory();
	}

	/**
	 * Closes communication object.
	 */
	public void close(){
		// Repeated close calls are harmless; only the first releases the shared session count.
		if (m_manager!=null){
			Backend.close(m_manager, m_userName);
			m_manager = null;
			m_userName = null;
		}
	}

	/**
	 * Executes a BAAN DLL Call via QueryByDLL
	 *
	 * @param  dllName     DLL Name
	 * @param  methodName  Method Name
	 * @param  params      Array of parameters
	 * @param  rspType     Type of response parameter
	 * @param  rootTagName Name of the root element of the result
	 * @param  cursorId    Id of the cursor, blank for none
	 * @param  numRows     Number of rows, 0 for none
	 * @param  position    Cursor position, 0 for none
	 * @return the value of the responseparameter
	 */
	public Object execute(String dllName, String methodName, IParameter[] params, int rspType,String rootTagName, 
	String cursorId, int numRows, int position) throws BusException {
		
		if (m_manager==null)
			throw new BusException("Cannot execute the call as the connection object has already been closed.");

		QueryByDLL queryByDLL = m_busdocFactory.createQueryByDLL();
		queryByDLL.setDLL(dllName);

		// Types 22 and 0 are passed as element content; every other type goes as typed data using
		// its type name.
		if (rspType==22 || rspType == 0) {
			queryByDLL.setMethod(methodName, null, "elements");
		} else {
			queryByDLL.setMethod(methodName, ParameterImpl.getTypeStr(rspType), "data");
		}

		if (params!=null){
			for (int i=0; i<params.length; i++){
				try{
					if (params[i].getType()==22
						|| params[i].getType()==0){
						/* We will encounter *["elements"] in the arguments only in cases, when supplied argument is BusinessElement or AbstractElement */
						BusinessElement beArg = m_manager.createBusinessElement(params[i].getValueElement().getNodeName());
						/* Get Children of BE */
						Node nd = params[i].getValueElement();
						Node child = null;
						/* Get the children one-by-one and append it to BE in QueryByDLL */
						while((child=nd.getFirstChild())!=null){
							beArg.appendChild(child);
						}
                                                	
						queryByDLL.addParameterElement(
													beArg,
													params[i].getScopeStr(),
													null,
													"elements",
													null);
					}else{
						queryByDLL.addParameter(
											params[i].getName(),
											params[i].getScopeStr(),
											params[i].getTypeStr(),
											"data",
											Integer.toString(params[i].getDims()),
											params[i].getValueString());
						}
				}catch(NullPointerException ne){
					throw new BusException(ne.getMessage());
				}
			}
		}

		/* Cursor is added */
		Cursor cursor = queryByDLL.createCursor();
		// An empty or blank cursorId leaves the cursor id unset; cursorId must not be null.
		if(cursorId.trim().length()!=0)
			cursor.setId(cursorId);	
		// Zero for numRows or position means the cursor attribute is left at its default.
		if(numRows!=0)
			cursor.setNumberOfRows(numRows);
		if(position!=0)
			cursor.setPosition(position);

		DataSet dataSet = m_manager.retrieveData(queryByDLL);
			 
		s_logger.flowMessage("Data Retrieved!");

		/* Create the root element of the result */
		Node consumer = new ElementImpl(rootTagName);
		/* Create an element for <cursor>…</cursor> */
		Element cursorElt = new ElementImpl("cursor");
		/* Add it to the root element */
		consumer.appendChild(cursorElt);

		/* Get the children of DataSet */
		NodeList dsList = dataSet.getFirstChild().getChildNodes();
		// Only id, numRows and position are copied from the returned cursor into the result's
		// cursor element.
		for(int i=0; i<dsList.getLength(); i++){
			Node nd = dsList.item(i);
			if(nd.getNodeName().equalsIgnoreCase("cursor")){
				/* Get attributes of <cursor>…</cursor> */
				NamedNodeMap atrribs = nd.getAttributes();
                
				Node item = atrribs.getNamedItem("id");
				if(item!=null)
					cursorElt.setAttribute("id", item.getNodeValue());
				item = atrribs.getNamedItem("numRows");
				if(item!=null)
					cursorElt.setAttribute("numRows", item.getNodeValue());    
				item = atrribs.getNamedItem("position");
				if(item!=null)
					cursorElt.setAttribute("position",item.getNodeValue());
			}
		}                              
             
		Tuple tuple = dataSet.getFirstTuple();       
		/* Process tuples */
		while(tuple!=null){                 
			try{
				// Tuples carrying an id are association targets; they are skipped here and pulled
				// in through the href of the element that refers to them.
				Node tplAttrNode = tuple.getAttributes().getNamedItem("id");
				if(tplAttrNode!=null){                           
					/* Associated tuples are picked up through the href of the referring element */
					tuple = tuple.getNextTuple();
				}else{
					/* Get the BaseType associated with tuple */  
					Node rmBeOriginal = tuple.getOriginal();
					/* Create an element named like the original */
					Node tmpConsumer = new ElementImpl(rmBeOriginal.getNodeName());
					/* Get the children of an original ba */
					BusinessElementImpl beChild = null;
					// Each pass must detach the current first child, or the loop never ends;
					// appendChild moves aggregated children and the throwaway parent takes
					// association nodes.
					while((beChild=(BusinessElementImpl)rmBeOriginal.getFirstChild())!=null){
						/* check for associations */
						String string = beChild.getAttribute("href");
						// An empty href marks plain aggregated data; a value such as "#7" points
						// to the tuple whose id is 7.
						if(string.trim().length()==0){
							/* This is aggregation */
							tmpConsumer.appendChild(convertBeToElement(beChild));
						}else{
							/* This is association */
							s_logger.flowMessage("Converting Associations to Aggregations: "+string);
							try{
								tmpConsumer.appendChild(convertAssociationToAggregation(dataSet, string));
							}catch(Exception ex){
								s_logger.errorMessage("Error during Converting Associations to Aggregations: "+ex.getMessage());
								throw new BusException(ex.getMessage());
							}
							/* Detach the association node from the original */
							new ElementImpl("hackElement").appendChild(beChild);
						}
					}
					/* Append the element to the root element */
					consumer.appendChild(tmpConsumer);
					/* Take the next tuple */                        
					Tuple hackTuple = tuple.getNextTuple();
					dataSet.removeTuple(tuple);
					tuple = hackTuple;
				}
			}catch(ClassCastException ce){
				tuple = tuple.getNextTuple();
				continue;
			} 
                                
		}

		s_logger.flowMessage("DFC Response:"+(new NiceDOMWriter(consumer)).toString());
		return consumer;
	}


	/**
	 * Finds the tuple whose id, prefixed with "#", equals the href ignoring case, removes it from
	 * the data set and returns its original element; for href "#7" the tuple id must be "7".
	 */
	public Element convertAssociationToAggregation(DataSet dataSet, String string) throws Exception{
		Tuple tuple = dataSet.getFirstTuple();
		/* Process tuples */
		while(tuple!=null){                 
			BusinessElement ba = null;
			Node tplAttrNode = tuple.getAttributes().getNamedItem("id");
			if(tplAttrNode==null){
				tuple = tuple.getNextTuple();
				continue;
			}
			String partnerId = tplAttrNode.getNodeValue();
			if(("#"+partnerId).equalsIgnoreCase(string)){  
				ba = tuple.getOriginal();
	     			/* Remove the associated node from dataset */
				dataSet.removeTuple(tuple);
				return ba;
			}
			tuple = tuple.getNextTuple();
		}
		// Thrown when no tuple matches; execute turns it into a BusException.
		throw new Exception("Cannot find a matching associated node for ID: "+string);
	}


	/**
	 * A response type of -1 has no type name, so the method is set up as typed data with no known
	 * type.
	 */
	public void execute(String dllName, String methodName, IParameter[] params) throws BusException {
		execute(dllName,methodName,params,-1);
	}

	public Object execute(String dllName, String methodName, IParameter[] params, int rspType) throws BusException {

		Object ret = null;
		if (m_manager==null)
			throw new BusException("Cannot execute the call as the connection object has already been closed.");

		BaanDLLCall baanDLLCall = m_busdocFactory.createBaanDLLCall();
		baanDLLCall.setDLL(dllName);
		
		if (rspType==22 || rspType == 0) {
			baanDLLCall.setMethod(methodName, null, "elements");
		} else {
			baanDLLCall.setMethod(methodName, ParameterImpl.getTypeStr(rspType), "data");
		}

		if (params!=null){
			for (int i=0; i<params.length; i++){
				try{
					if (params[i].getType()==22
					 || params[i].getType()==0){
					 /* We will encounter *["elements"] in the arguments only in cases, when supplied argument is BusinessElement or AbstractElement */
						BusinessElement beArg = m_manager.createBusinessElement(params[i].getValueElement().getNodeName());

						/* Get Children of BE */
						Node nd = params[i].getValueElement();
						Node child = null;
						/* Get the children one-by-one and append it to BE in BaanDLLCall */
						while((child=nd.getFirstChild())!=null){
							beArg.appendChild(child);
						}
						baanDLLCall.addParameterElement(beArg,params[i].getScopeStr(),null,"elements",null);
					}else{
						baanDLLCall.addParameter(params[i].getName(),params[i].getScopeStr(),params[i].getTypeStr(),"data",Integer.toString(params[i].getDims()),params[i].getValueString());
					}
				}catch(NullPointerException ne){
					throw new BusException(ne.getMessage());
				}
			}
		}

		// No cursor is used here; every tuple of the response is consumed.
		DataSet dataSet = m_manager.retrieveData(baanDLLCall);
		s_logger.flowMessage("DFC Response:"+(new NiceDOMWriter(dataSet)).toString());
  		
  	Tuple tuple = dataSet.getFirstTuple();

		while(tuple!=null){
			Tuple hackTuple = tuple.getNextTuple();
			try{
				// The tuple is removed first so the saved next tuple is the only way forward.
				dataSet.removeTuple(tuple);
				/* Get the BaseType associated with tuple */
				Node rmBeOriginal = tuple.getOriginal();
				/* Get the children of an original ba */
				BusinessElementImpl beChild = null;
             
				NodeList nl = rmBeOriginal.getChildNodes();
                    
				for(int j=0; j<nl.getLength(); j++){                    
					beChild = (BusinessElementImpl)nl.item(j);                                     
					// Child elements named like a parameter write back into that parameter; any
					// other child becomes the return value, and the last such child wins.
					if(setParameter(beChild,params)){
						/* So that the value will not be picked up in the flow */
						beChild=null;
                    }else{
						if(rspType==22 || rspType == 0){
							ret = convertBeToElement(beChild);
						}else{
							ret = convertBeToString(beChild);
						}
						beChild=null;
					}
				}	
				tuple = hackTuple;
			}catch(ClassCastException ce){
				// On a cast failure the rest of this tuple's children are skipped and processing
				// moves on.
				tuple = hackTuple;
				continue;
			}
		}// while
		return ret;                                                           
	}

	private boolean setParameter(BusinessElementImpl beChild, IParameter[] params) {
		boolean isParam = false;
		// Without parameters nothing is an output value, so every child counts as the result.
		if(params==null){
			return isParam;
		}
		for(int p=0;p<params.length;p++){
			// Only the first parameter whose name matches the element's type receives the value.
			if(params[p].getName().equals(beChild.type())){
					/* So that the value will not be picked up in the flow */
				isParam = true;
				if (params[p].getType()==22
					|| params[p].getType()==0){
					params[p].setValue(convertBeToElement(beChild));
				}else{
					params[p].setValue(convertBeToString(beChild));
        	}
					break;
				}
		}

		return isParam;
	}

	private Element convertBeToElement(BusinessElementImpl beChild) {
		return beChild;
	}

	private String convertBeToString(BusinessElementImpl beChild) {
		return beChild.element2String(beChild);
	}	

	public IParameter createParameter(String name, int scope, int type, Element value) throws BusException  {
		return new ParameterImpl(name,scope,type,value);
	}
	public IParameter createParameter(String name, int scope, int type, int dims, String value) throws BusException {
		return new ParameterImpl(name,scope,type,dims,value);
	}


	
}
