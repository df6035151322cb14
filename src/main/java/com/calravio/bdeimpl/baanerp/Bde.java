/*
 * Keeps a table of BdeProxy objects keyed by string IDs from an increasing counter, and serves
 * "B."-prefixed commands against them. dispatch routes each command to a handler. Most handlers
 * split args on ";" into an ID plus a tag or a second ID, look the proxies up through getBdeProxy,
 * and forward the call to the proxy. Proxies enter the table only through CreateBDE or
 * storeBdeProxy, which getComplexValue and BaanErpException also use. They leave it only through
 * destroy. Replies are message buckets, mostly "ok", a value or a new ID.
 */
package com.calravio.bdeimpl.baanerp;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.NodeList;
import com.garrarix.baanvm.IBucket;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.baanC.BucketUtils;
import com.valmeren.services.datatypes.XMLNode;
import com.calravio.bdeimpl.generic.BdeProxy;
import com.calravio.bdeimpl.generic.BdeProxyIterator;

import java.util.Hashtable;
import java.util.StringTokenizer;

public class Bde {

	/**
	 * Prefix for command names, so for example the create command is "B.createBde".
	 */
	static final char				HEADER_START = 'B';

	private static final String		HEADER_B_CREATE = HEADER_START + ".createBde";
	private static final String		HEADER_B_DESTROY = HEADER_START + ".destroy";
	private static final String		HEADER_B_SETVALUE = HEADER_START + ".setValue";
	private static final String		HEADER_B_UNSETVALUE = HEADER_START + ".unsetValue";
	private static final String		HEADER_B_HASVALUE = HEADER_START + ".hasValue";
	private static final String		HEADER_B_GETVALUE = HEADER_START + ".getValue";
	private static final String		HEADER_B_TOSTRING = HEADER_START + ".toString";
	private static final String		HEADER_B_GETCOMPLEXVALUE = HEADER_START + ".getComplexValue";
	private static final String		HEADER_B_SETCOMPLEXVALUE = HEADER_START + ".setComplexValue";
	private static final String		HEADER_B_LISTCOMPONENTS = HEADER_START + ".listComponents";
	private static final String		HEADER_B_CREATECOMPONENT = HEADER_START + ".createComponent";
	private static final String		HEADER_B_DELETECOMPONENT = HEADER_START + ".deleteComponent";
	private static final String		HEADER_B_DELETEEXISTINGCOMPONENT = HEADER_START + ".deleteExistingComponent";
	private static final String		HEADER_B_CHANGECOMPONENT = HEADER_START + ".changeComponent";

	private static final  ILogger s_logger = LoggerFactory.createLogger( getCurrentClass());
  	private static final String	LOG_PREFIX = "ERP (java) Bde: ";
	/**
	 * StringTokenizer treats consecutive separators as one and skips empty fields. So ";;" does
	 * not yield an empty token, and later fields shift left.
	 */
	private static final String SEPARATOR = ";";
	
	private Listener          m_listener;
	/**
	 * Maps ID strings to proxies. An entry stays until destroy removes it.
	 */
	private Hashtable         m_BDEs = null;
	/**
	 * Next ID to hand out, shared by CreateBDE and storeBdeProxy. IDs therefore run "1", "2", "3"…
	 * in one sequence across both.
	 */
	private int               m_BDECounter = 1;
	
  	/**
  	 * Returns null when cmd matches no header.
  	 */
  	IBucket dispatch(String cmd, String args) throws Exception
 	{
    	if (cmd.equals(HEADER_B_SETVALUE))
    		return setValue(args);
    	if (cmd.equals(HEADER_B_UNSETVALUE))
      		return unsetValue(args);
    	if (cmd.equals(HEADER_B_GETVALUE))
      		return getValue(args);
    	if (cmd.equals(HEADER_B_HASVALUE))
      		return hasValue(args);
    	if (cmd.equals(HEADER_B_CREATE))
      		return CreateBDE(args);
    	if (cmd.equals(HEADER_B_DESTROY))
      		return destroy(args);
    	if (cmd.equals(HEADER_B_TOSTRING))
      		return toString(args);

    	if (cmd.equals(HEADER_B_LISTCOMPONENTS))
      		return listComponents(args);
    	if (cmd.equals(HEADER_B_CREATECOMPONENT))
      		return createComponent(args);
    	if (cmd.equals(HEADER_B_DELETECOMPONENT))
      		return deleteComponent(args);
    	if (cmd.equals(HEADER_B_DELETEEXISTINGCOMPONENT))
      		return deleteExistingComponent(args);
    	if (cmd.equals(HEADER_B_CHANGECOMPONENT))
      		return changeComponent(args);
    	if (cmd.equals(HEADER_B_GETCOMPLEXVALUE))
      		return getComplexValue(args);
    	if (cmd.equals(HEADER_B_SETCOMPLEXVALUE))
      		return setComplexValue(args);

      	return null;
  	}
  
	public Bde(Listener listener){
		m_listener = listener;
		m_BDEs = new Hashtable();
	}
	
	//The Bde components
	BdeProxy getBdeProxy(String bdeID)throws Exception{
		BdeProxy proxy = (BdeProxy) m_BDEs.get(bdeID);
		if(proxy == null)
		  throw new Exception("invalid Object ID '" + bdeID + "'");
		return proxy;
	}
	
	/**
	 * The whole args string is the BDE type. On a fresh instance the first call replies "1" and
	 * the next "2".
	 */
	IBucket CreateBDE(String bdeType){
		BdeProxy proxy = new BdeProxy(bdeType);
		int current = m_BDECounter++;
		//Store the proxy in the table and generate an ID
		String newID = new Integer(current).toString();
		m_BDEs.put(newID, proxy);
		
		// Used only for the trace message below.
		int refs = m_BDEs.size(); // for tracing purposes
    	s_logger.flowMessage(LOG_PREFIX + "create new name='" + bdeType + "', Id='" + newID + "', #Bde " + refs);
    	
		return BucketUtils.newMessage(newID);
	}
	
	IBucket setValue(String setMessage) throws Exception{
		//Transform the XML string to a NodeList.
		//The following information is required:
		//		Id
		//		tag
		//		value
		//		type
		//		multipleValues
		
		//Step 1: Transform the whole message into the first possible element
		Element xmlNode = XMLNode.FromByteArray2XmlElement(setMessage.getBytes());
		// The root element's Id attribute selects the target proxy.
		String bdeID = xmlNode.getAttribute("Id");
		// The root's first child must be an element named after the tag. A text node here causes a
		// ClassCastException.
		Element tagElement = (Element) xmlNode.getFirstChild();
		String tagName = tagElement.getTagName();
		//The next node holds the value for XML it must be below an element node
		String aValue = tagElement.getNextSibling().getFirstChild().getNodeValue();

	    // The value logged here was read from the first child of the element after the tag
	    // element. The message must therefore contain a second element with a text child, or the
	    // read fails with a NullPointerException.
	    s_logger.message(LOG_PREFIX + "setValue ID='" + bdeID + "', tag='" + tagName + "', value='" + aValue + "'");

		//Step 2: Find the object
		BdeProxy bdeProxy = getBdeProxy(bdeID);
		
		//Step 3: Check if multiple values.
		if(tagElement.hasChildNodes() == true){
			//Multiple valued
			//These must be transported as NodeList
 			String refType = tagElement.getAttribute("type");
			// Each child of the tag element is one value. Each child is cast to Element, and its
			// first child supplies the text.
			NodeList list = tagElement.getChildNodes();
			String[] strings = new String[list.getLength()];
			for(int iCounter = 0; iCounter < list.getLength(); iCounter++){
				Element aValueElement = (Element) list.item(iCounter);
				strings[iCounter] = aValueElement.getFirstChild().getNodeValue();
			}
			// Multi-valued path: the tag's type attribute, the collected strings and the
			// separately read value all go to the four-argument setValue.
			bdeProxy.setValue(tagName, refType, strings, aValue);
		}
		else{
			//Single valued
			bdeProxy.setValue(tagName, aValue);
		}
    
    	// Success is signalled by an empty message.
    	return BucketUtils.newMessage("");
 	}

	IBucket hasValue(String args) throws Exception{
	    s_logger.message(LOG_PREFIX + "hasValue(" + args + ")");
	    
	    // args is "id;tag". For example, "3;Name" gives ID "3" and tag "Name". A missing token
	    // throws NoSuchElementException, and extra tokens are ignored.
	    StringTokenizer st = new StringTokenizer(args, SEPARATOR);
	    String strID		= (String) st.nextElement();
	    String strTagName	= (String) st.nextElement();
		
		BdeProxy bdeProxy = getBdeProxy(strID);
		boolean out = bdeProxy.hasValue(strTagName);

	    s_logger.message(LOG_PREFIX + "hasValue ID='" + strID + "', tag='" + strTagName + "', value='" + out + "'");
		
	    // The boolean is sent as "true" or "false".
	    return BucketUtils.newMessage(new Boolean(out).toString());
	}
	
	IBucket unsetValue(String args) throws Exception{
	    s_logger.message(LOG_PREFIX + "unsetValue(" + args + ")");
	    
	    StringTokenizer st = new StringTokenizer(args, SEPARATOR);
	    String strID		= (String) st.nextElement();
	    String strTagName	= (String) st.nextElement();
		
		BdeProxy bdeProxy = getBdeProxy(strID);
		bdeProxy.unSetValue(strTagName);

	    return BucketUtils.newMessage("ok");
	}
	
	IBucket getValue(String args) throws Exception{
	    s_logger.message(LOG_PREFIX + "getValue(" + args + ")");
	    
	    StringTokenizer st = new StringTokenizer(args, SEPARATOR);
	    String strID		= (String) st.nextElement();
	    String strTagName	= (String) st.nextElement();
		
		BdeProxy bdeProxy = getBdeProxy(strID);
		String out = bdeProxy.getValue(strTagName);

	    s_logger.message(LOG_PREFIX + "getValue ID='" + strID + "', tag='" + strTagName + "', value='" + out + "'");
		
	    return BucketUtils.newMessage(out);
	}
	
	IBucket listComponents(String args) throws Exception
	{
	    s_logger.message(LOG_PREFIX + "listComponents(" + args + ")");
	    
	    StringTokenizer st = new StringTokenizer(args, SEPARATOR);
	    String strID		= (String) st.nextElement();
	    String strTagName	= (String) st.nextElement();
		
		BdeProxy bdeProxy = getBdeProxy(strID);
		BdeProxyIterator ite = bdeProxy.listComponents(strTagName);

	    s_logger.message(LOG_PREFIX + "listComponents ID='" + strID + "', tag='" + strTagName + "'");

		// The iterator is kept in the listener's iterator store, and the value returned by store
		// is what the caller receives.
		return BucketUtils.newMessage(m_listener.getIterator().store(ite));
	}
	
	/**
	 * args is "id1;id2". Both IDs must be registered, and the second proxy is passed to the first
	 * one's createComponent. The change and delete handlers below follow the same pattern.
	 */
	IBucket createComponent(String args) throws Exception{
	    StringTokenizer st = new StringTokenizer(args, SEPARATOR);
	    String bde1ID		= (String) st.nextElement();
	    String bde2ID		= (String) st.nextElement();
		
		BdeProxy bde1Proxy = getBdeProxy(bde1ID);
		BdeProxy bde2Proxy = getBdeProxy(bde2ID);
		bde1Proxy.createComponent(bde2Proxy);

	    return BucketUtils.newMessage("ok");
	}
	
	IBucket changeComponent(String args) throws Exception{
	    StringTokenizer st = new StringTokenizer(args, SEPARATOR);
	    String bde1ID		= (String) st.nextElement();
	    String bde2ID		= (String) st.nextElement();
		
		BdeProxy bde1Proxy = getBdeProxy(bde1ID);
		BdeProxy bde2Proxy = getBdeProxy(bde2ID);
		bde1Proxy.changeComponent(bde2Proxy);

	    return BucketUtils.newMessage("ok");
	}
	
	IBucket deleteComponent(String args) throws Exception{
	    StringTokenizer st = new StringTokenizer(args, SEPARATOR);
	    String bde1ID		= (String) st.nextElement();
	    String bde2ID		= (String) st.nextElement();
		
		BdeProxy bde1Proxy = getBdeProxy(bde1ID);
		BdeProxy bde2Proxy = getBdeProxy(bde2ID);
		bde1Proxy.deleteComponent(bde2Proxy);

	    return BucketUtils.newMessage("ok");
	}
	
	IBucket deleteExistingComponent(String args) throws Exception{
	    StringTokenizer st = new StringTokenizer(args, SEPARATOR);
	    String bde1ID		= (String) st.nextElement();
	    String bde2ID		= (String) st.nextElement();
		
		BdeProxy bde1Proxy = getBdeProxy(bde1ID);
		BdeProxy bde2Proxy = getBdeProxy(bde2ID);
		bde1Proxy.deleteExistingComponent(bde2Proxy);

	    return BucketUtils.newMessage("ok");
	}
	
	IBucket toString(String bdeID)throws Exception{
	    // Here the whole args string is the ID, with no tag.
	    return BucketUtils.newMessage(getBdeProxy(bdeID).toString());
	}
	
	/**
	 * Performs no duplicate check, so storing the same proxy twice gives two IDs, each of which
	 * must be destroyed separately.
	 */
	String storeBdeProxy(BdeProxy proxy){
		//Store the proxy in the table and generate an ID
		int current = m_BDECounter++;
		String newID = new Integer(current).toString();
		m_BDEs.put(newID, proxy);
		
		int refs = m_BDEs.size(); // for tracing purposes
    	s_logger.flowMessage(LOG_PREFIX + "storeBdeProxy, Id='" + newID + "', #Bde " + refs);

    	return newID;
	}
	
	/**
	 * An ID that is not in the table leaves it unchanged, and the reply is still "ok". The counts
	 * before and after show in the log whether anything was removed.
	 */
	IBucket destroy(String bdeID){
		
		int refs = m_BDEs.size();
    	s_logger.flowMessage(LOG_PREFIX + "destroy removing reference with id '" + bdeID + "', # refs = " + refs);
    	
		m_BDEs.remove(bdeID);

    	refs = m_BDEs.size();
    	s_logger.flowMessage(LOG_PREFIX + "destroy #refs after removal = " + refs);

    	return BucketUtils.newMessage("ok");
	}
	
	IBucket getComplexValue(String args) throws Exception{
	    s_logger.message(LOG_PREFIX + "getComplexValue(" + args + ")");
	    
	    StringTokenizer st = new StringTokenizer(args, SEPARATOR);
	    String strID		= (String) st.nextElement();
	    String strTagName	= (String) st.nextElement();
		
		BdeProxy bdeProxy = getBdeProxy(strID);
		
		// The complex value is registered as its own proxy so the caller can address it by ID.
		// Each call adds a new entry, even for the same tag.
		String newID = storeBdeProxy(bdeProxy.getComplexValue(strTagName));
		
	    s_logger.message(LOG_PREFIX + "getComplexValue ID='" + strID + "', tag='" + strTagName + "', newID='" + newID + "'");

	    return BucketUtils.newMessage(newID);
	}
	
	/**
	 * args is "id;tag;valueId". The value proxy must already be registered, for example through
	 * CreateBDE or getComplexValue.
	 */
	IBucket setComplexValue(String args) throws Exception{
	    s_logger.message(LOG_PREFIX + "setComplexValue(" + args + ")");
	    
	    StringTokenizer st = new StringTokenizer(args, SEPARATOR);
	    String strID		= (String) st.nextElement();
	    String strTagName	= (String) st.nextElement();
	    String strNewID 	= (String)st.nextElement();
	    
		BdeProxy bdeProxy = getBdeProxy(strID);
		// The value proxy is found through the table, and its own ID entry stays registered after
		// it is set.
		bdeProxy.setComplexValue(strTagName ,getBdeProxy(strNewID));

	    return BucketUtils.newMessage("ok");
	}
	
	  /**
	   * Works like BaanErpException.getCurrentClass. It looks the class up by name while bdeClass
	   * is null and maps ClassNotFoundException to NoClassDefFoundError.
	   */
	  private static Class getCurrentClass()
	  {
	  	if(bdeClass == null) {
	  		try					{
	  			Class clz = Class.forName("com.calravio.bdeimpl.baanerp.Bde");
	  			return clz;
	  		}
	  		catch (ClassNotFoundException cnfe){
	  			throw new NoClassDefFoundError(cnfe.getMessage());
	  		}
	  	}
	  	else			  {
	  		return bdeClass;
	  	}
	  }

	  static Class bdeClass = null;
	   
}
