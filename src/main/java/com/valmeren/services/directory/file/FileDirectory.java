package com.valmeren.services.directory.file;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.services.directory.AttributeNotSpecifiedException;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.DirectoryEntry;
import com.valmeren.services.directory.DirectoryException;
import com.valmeren.services.directory.UnsupportedTypeException;
import com.valmeren.xml.dom.DocumentImpl;
import com.valmeren.xml.dom.SAXDocument;
import com.valmeren.xml.util.DOMWriter;
import com.valmeren.xml.util.ElementEnumeration;
import com.valmeren.xml.util.NiceDOMWriter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Implementation of the Directory service that 
 * stores information in local XML files.
 */
public class FileDirectory implements com.valmeren.services.directory.Directory
{
	private static final ILogger s_logger = LoggerFactory.createLogger( "com.valmeren.services.directory.file" ,"FileDirectory" );

	//name of the buscomponent tags
	public static final String BUSCOMPONENT_TAG				= "BusComponent";
	
	//characters that are used as seperators in strings that are sent 
	//from one application to another
	//note the difference: without is used only in strings, with is used 
	//in the DOM tree
	public static final String SEPERATOR_WITH_SPACE			= ", o=";
	/**
	 * The ", o=" and ",o=" forms are both tried in retrieveBusComponent, since stored identifiers
	 * may use either spelling.
	 */
	public static final String SEPERATOR_WITHOUT_SPACE		= ",o=";
	
	public static final int	NOTFOUND						= -1;

	private String				locationDescription;
	private Dictionary			names;			//the directory
	private ServerSource		source;
	private String				defaultSearchRoot;

	/**
	* Constructs a FileDirectory. The file must hold an XML-file using the DirectoryService DTD.
	*
	* @param		filePath File that reflects the directory
	* @param		defaultSearchRoot [IN]
	*/
	public FileDirectory(String filePath, String defaultSearchRoot) throws com.valmeren.services.directory.DirectoryException
	{
		locationDescription = new String(filePath);
		this.defaultSearchRoot = new String(defaultSearchRoot);
		initialize();
	}
	
	/**
	* Constructs a FileDirectory. The file must hold an XML-file using the DirectoryService DTD.
	*
	* @param		filePath [IN]
	* @param		defaultSearchRoot [IN]
	* @param		serverDomain serverDomain [IN]
	* @param		serverName serverName [IN]
	* @param		serverUrl serverUrl [IN]
	*/
	public FileDirectory(String filePath, String defaultSearchRoot, String serverDomain, String serverName, String serverUrl) throws com.valmeren.services.directory.DirectoryException
	{
	  this(filePath, defaultSearchRoot);
	}


	/**
	* Reads the ServerSource from the indicated repository
	*/
	public void initialize() throws com.valmeren.services.directory.DirectoryException {

		names = new Hashtable();
		if (locationDescription == null){
			// This path is reached only when a null filePath is passed, but the constructors above
			// would already fail on null.
			locationDescription = System.getProperty("bus.services.directory.ServerURL");
		}
		//Source is an object that holds the XML information from the file
		source		= new ServerSource(locationDescription);

		// The whole file is read at construction; later changes to the file are not seen, because
		// update does nothing.
		load(source);				
	}
	

	/**
	* Looks up a directory entry by its normalized identifier.
	*
	* @return		the entry from the file
	*/

	public DirectoryEntry getObject(String identifier)
							throws com.valmeren.services.directory.NoSuchElementException
	{
			// Keys are lowercased and trimmed, so lookups ignore case and surrounding blanks. Two
			// identifiers that differ only in case share one slot.
			Object nOb = names.get(normalize(identifier));

			if (nOb == null)
				throw new com.valmeren.services.directory.NoSuchElementException(identifier);

			return (DirectoryEntry)nOb;

	}

	String normalize(String identifier)
	{
		return identifier.toLowerCase().trim();
	}

	public void register(DirectoryEntry directoryentry) throws DirectoryException {
		String s			= directoryentry.getIdentifier();
		// Entries without an identifier are silently not registered.
		if (s != null) {
			// A later entry with the same normalized key replaces the earlier one, so duplicates
			// in the file keep the last.
			names.put(normalize(s), directoryentry);
		}
	}

	public void unregister(com.valmeren.services.directory.BusComponent buscomponent) throws com.valmeren.services.directory.DirectoryException {
		
		String s			= buscomponent.getIdentifier();
		// A null identifier throws NullPointerException in normalize.
		names.remove(normalize(s));
	}

	public Enumeration contents()
	{
		return names.elements();
	}

	/**
	 * <p>Loads the information in the file of the specified ServerSource.</p>
	 *
	 * @param serversource 
	 */
	private void load(ServerSource serversource) throws com.valmeren.services.directory.DirectoryException
	{

		SAXDocument loDocument = new SAXDocument();
		InputStream loInputStream = serversource.getInputStream();
		try{
			loDocument.load(loInputStream);
		}
		catch (Exception e){
			throw new com.valmeren.services.directory.DirectoryException("Could not parse XML document: " + e);					
		}										

		// The root is taken before conversion, but conversion replaces only its children, so the
		// same root stays valid.
		Element root = loDocument.getDocumentElement();

		//convert the old file into new format (OldDirectoryFileConverter)
		//if the directory file still has the old format
		new OldDirectoryFileConverter(loDocument);
		

		// This must come after the converter so that components converted from the old b3component
		// tag are also found.
		ElementEnumeration componentsEnum = new ElementEnumeration(root, BUSCOMPONENT_TAG);

		//go through all component-nodes, and read component information from it
		while (componentsEnum.hasMoreElements()){
			com.valmeren.services.directory.BusComponent component = readComponent((Element)componentsEnum.nextElement());
			register( component );
		}		
    }

	/**
	* Reads the buscomponent XML element into a buscomponent
	*
	* @return
	*/
	private com.valmeren.services.directory.BusComponent readComponent(Element componentElement)
	{
		
		Hashtable			lAttrs						= new Hashtable();
		Vector				lpConnPoints			= new Vector();
		Vector				lCategories			= new Vector();
		String				lSubTag					= "";
		com.valmeren.services.directory.Activation	lActivation		= null;

		//get first subnode of this buscomponent element
		Node node = componentElement.getFirstChild();
		
		//go throug all subnodes and add them to attributelist
		while (node != null)
		{
			if (node instanceof Element){
				Element child	= (Element)node;
				lSubTag = child.getTagName();
				
				if ( lSubTag.equals("connection-points") )
				{
					lpConnPoints = getConnectionPoints(child);
				}
				else if ( lSubTag.equals("categories") )
				{
					//read all the categories
					lCategories = getCategories(child);
				}
				else if ( lSubTag.equals("Activation") == true )
				{
					try 
					{
						lActivation = readActivation(child);
					}
					catch (AttributeNotSpecifiedException ane)
					{
						// A component with an incomplete Activation is still loaded, with a null
						// activation.
						s_logger.message(ane.getMessage());
						// doesn't matter for now. If somebody tries 
						//	activate this BC, he gets an error. 
						//	we can just import it.
					}
				}
				else {
					// this is the default action in all classes of the directory service:
					//	everything is stored with the tagname as key, 
					//	and the value is the value of the first child-node
					  
					//get the value of the first child (a value node)
					Node	cn		= child.getFirstChild();
					String val	= "";
					// An empty element is stored as "", not omitted. Only the first child node is
					// read, so mixed content is cut off.
					if (cn != null) val = cn.getNodeValue();
					lAttrs.put(lSubTag, val);		  
				}
			}
			
			//get next node
			node	= node.getNextSibling();
		}
			
		com.valmeren.services.directory.BusComponent be = new com.valmeren.services.directory.BusComponent(lAttrs);
		be.setCategories(lCategories);
		be.setConnectionPoints(lpConnPoints);
		be.setActivation(lActivation);
		return be;

    }
	
	/*
	 * Adds all categories of the category element to a vector
	 *  categories = <category>blah</category>+
	 */
	private Vector getCategories (Element elm){
		
		Vector loCategories		= new Vector();		//empty vector of categories

		//get first child node
		Node node	= elm.getFirstChild();
		String body;
		while (node != null){
			
			//cast node to element
			if (node instanceof Element){
				Element child = ((Element)node);
				//get first child of child (must be a textnode!)
				Node firstchild = child.getFirstChild();
				// A category element with no text child throws NullPointerException here.
				body	= firstchild.getNodeValue();
				loCategories.addElement(body);		//add it to the vector
			}
			
			//get next node
			node = node.getNextSibling();
		}
		return loCategories;
	}
	
	/*
	 * Adds all connectionpoints of the connectionpoints element into a vector
	 *  connectionpoints = <connection-point>foo</connection-point>*
	 */
	private Vector getConnectionPoints (Element elm){
		
		Vector loConnPoints	= new Vector();		//empty vector of connection points
		
		//get first child node
		Node node	= elm.getFirstChild();
		while (node != null){
		
			//cast node to element
			if (node instanceof Element){
				loConnPoints.addElement( readConnectionPoint((Element)node) );	//add it to the vector
			}
			
			//get next node
			node	= node.getNextSibling();
		}
		
		return loConnPoints;
	}
	
	
	/**
	* Reads the connectionpoint XML element into a connectionpoint object
	*
	* connection-point = <tagname>foo</tagname>*
	* @return
	*/
	com.valmeren.services.directory.ConnectionPoint readConnectionPoint(Element cp_elm){
		
		String		lSubTag = "";
		Node		node	= cp_elm.getFirstChild();
		Hashtable	attributeList	= new Hashtable();
		
		while (node != null){
			
			//only read if this node is an element
			if (node instanceof Element) {
				
				Element child = (Element) node;
				lSubTag = child.getTagName();

				//get the value of the first child (a value node)
				Node cn		= child.getFirstChild();
				String val	= "";
				if (cn != null) val = cn.getNodeValue();
				
				//add tag and value to attribute-list
				attributeList.put(lSubTag, val);
			}
			//go to next node
			node = node.getNextSibling();
		}
		return new com.valmeren.services.directory.ConnectionPoint(attributeList);
		
	}

	
	/**
	 * Retrieves an Activation object from an XML activation node and gives
	 * it back in the form of an Activation object.
	 * The mandatory fields type and servicereference must be set, otherwise
	 * an AttributeNotSpecifiedException is thrown.
	 * The fields activationpolicy and servertimeout are optional. These fields
	 * default to shared and 720. No exceptions are thrown when those values are not set.
	 *
	 * @param		actelement XML activation element
	 * @return		Activation object for this element.
	 **/
	private com.valmeren.services.directory.Activation readActivation(Element actelement) throws com.valmeren.services.directory.AttributeNotSpecifiedException {

		String 				type						= null;
		String 				servicereference			= null;
		String				activationpolicy			= null;
		String				servertimeout				= null;
		String 				tag							= actelement.getTagName();

		if ( tag.equals("Activation") == false )		
		{
			throw new RuntimeException("Programming Error: trying to convert " +
									   tag + " XML Tree to Activation object");
		}

		// get the fisrt child node
		Node actnode		= actelement.getFirstChild();
		
		//go through all subnodes of this node,
		//  and keep the value of each known node
		while (actnode != null){

			Element child = null;

			//only read this node if it is an element
			if (actnode instanceof Element){

				//cast node to element
				child = (Element)actnode;
				
				
				
				//determine tagname and value of this node
				
				tag = child.getTagName();
					if (tag.equals("type")) {
					 
					    // The whole first child is serialized, so the value may contain markup,
					    // not just text.
					    DOMWriter writer  = new DOMWriter(child.getFirstChild());  
					  
						type = writer.toString();
					  
					} else if (tag.equals("servicereference")) {
						DOMWriter writer  = new DOMWriter(child.getFirstChild());
						servicereference	= writer.toString();
					} else if (tag.equals("activationpolicy")) {
						DOMWriter writer  = new DOMWriter(child.getFirstChild());
						activationpolicy	= writer.toString();
					} else if (tag.equals("servertimeout")) {
						DOMWriter writer  = new DOMWriter(child.getFirstChild());
						servertimeout	= writer.toString();
					  
				  }
			}
			
			//get the next node
			actnode	= actnode.getNextSibling();
		}
			
		// type and servicereference are required; if either is missing the caller keeps the
		// component with no activation.
		if ( type == null ){
			throw new com.valmeren.services.directory.AttributeNotSpecifiedException("type");
		}
		if ( servicereference == null)
		    throw new com.valmeren.services.directory.AttributeNotSpecifiedException("servicereference");
		if ( activationpolicy == null){
		    activationpolicy = "shared";
			s_logger.message("policy not specified in BusComponent, " +
												"using default policy");
		}
		if ( servertimeout == null){
		    // The default timeout 720 is kept as a string, as are all the Activation fields.
		    servertimeout = "720";
			s_logger.message("timeout not specified in BusComponent, " +
												"using default timeout");
		}

		return new com.valmeren.services.directory.Activation(type, servicereference, activationpolicy,servertimeout);
	}



	/**
	 * Saves the directory to the file.
	 **/
	public void save() throws DirectoryException
	{
		  // The file is rewritten in full from memory on every save, so edits made to the file
		  // since it was loaded are overwritten.
		  DocumentImpl loDocument = new DocumentImpl();
	  
		  //add a DirectoryService element to the document
		Node root	= loDocument.createElement("DirectoryService");
		loDocument.appendChild(root);
		  
		  //for all buscomponents in this file-directory, create element that represents the buscomponent
		Enumeration e = contents();
		while(e.hasMoreElements()) {
			  com.valmeren.services.directory.BusComponent be =	(com.valmeren.services.directory.BusComponent)e.nextElement();
			  // Every registered entry is cast to BusComponent; any other DirectoryEntry type
			  // fails the save with ClassCastException.
			  root.appendChild ( be.toDOM().getDocumentElement());
		}
	  
		//write document to the outputstream of the datafile
	  
		OutputStream loOutputStream = source.getOutputStream();
		try {
			new NiceDOMWriter(loDocument,loOutputStream,0,4).flush();
		}
		finally {
			try {
				loOutputStream.close();
			}
			catch (IOException ioe) {
				throw new DirectoryException("Could not close directory file: " + ioe);
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.valmeren.services.directory.Directory#retrieveBusComponent(java.lang.String)
	 */
	public BusComponent retrieveBusComponent(String id)
							   throws com.valmeren.services.directory.DirectoryException,
									  com.valmeren.services.directory.NoSuchElementException,
									  com.valmeren.services.directory.UnsupportedTypeException {
		com.valmeren.services.directory.DirectoryEntry  de	= null;
		String key						= null;
		int firstseperator				= NOTFOUND;
		int res							= NOTFOUND;
		String firstpart				= null;
		String secondpart				= null;
		s_logger.message("(file) DirectoryService.retrieveBusComponent '" + id + "'");

		//try to find the element in the hashtable
		try {
			// NoSuchElementException is expected to be a DirectoryException, or this retry would
			// never run.
			de = getObject(id);
		}
		catch (DirectoryException d) {

			//element not found, try some things!
			
			//try to find the first seperator
			firstseperator	= id.indexOf(SEPERATOR_WITH_SPACE);

			//if found, retry without the space
			if (firstseperator != NOTFOUND ) { 
				// The text around the separator is rejoined without the space. For example, "cn=a,
				// o=b" has the separator at 4, so the parts are "cn=a," and "o=b", giving
				// "cn=a,o=b".
				firstpart	= id.substring(0, firstseperator+1 );
				secondpart	= id.substring(firstseperator+2 , id.length());
				key = firstpart + secondpart ;
			}
			else {
				//try to find a seperator without space
				res		= id.indexOf(SEPERATOR_WITHOUT_SPACE);
				if (res != NOTFOUND ) {
					firstpart	= id.substring(0, res+1);
					// This is the reverse case. For example, "cn=a,o=b" gives "cn=a," + " " +
					// "o=b", which is "cn=a, o=b".
					secondpart	= id.substring(res+1 , id.length());
					key = firstpart + " " + secondpart ;
				}
				else {
					// neither one of those things works, so the directoryservice couldn't find the buscomponent
					throw new DirectoryException(d);
				}
			}
			
			//try to find the wanted-node with the new argument
			s_logger.message("Not fond '" + id + "' in the file based directory, trying to find '" + key + "' instead");
			// A miss on the rewritten key throws NoSuchElementException naming the rewritten key,
			// not the original id.
			de = getObject(key);

			//if found, but cast fails, don't try anymore
			if (!(de instanceof com.valmeren.services.directory.BusComponent))
				throw new UnsupportedTypeException(key);
		
		}

		//if found, but cast fails, don't try anymore
		if (!(de instanceof com.valmeren.services.directory.BusComponent))
			throw new UnsupportedTypeException(id);

		//else everything went well, return the busomponent
		return (com.valmeren.services.directory.BusComponent) de;
	}

	/* (non-Javadoc)
	 * @see com.valmeren.services.directory.Directory#storeBusComponent(com.valmeren.services.directory.BusComponent)
	 */
	public void storeBusComponent(com.valmeren.services.directory.BusComponent be)
					 throws com.valmeren.services.directory.DirectoryException {

		// Registering before saving means a failed save still leaves the in-memory change in
		// place.
		register(be);
		save();
	}

	/* (non-Javadoc)
	 * @see com.valmeren.services.directory.Directory#deleteBusComponent(com.valmeren.services.directory.BusComponent)
	 */
	public void deleteBusComponent(com.valmeren.services.directory.BusComponent be)
					  throws com.valmeren.services.directory.DirectoryException {
	  // As with storing, the entry is removed from memory even if the save then fails.
	  unregister(be);
	  save();
	}

	/* (non-Javadoc)
	 * @see com.valmeren.services.directory.Directory#listAllBusComponents()
	 */
	public String[] listAllBusComponents()
							  throws com.valmeren.services.directory.DirectoryException {

		  //find all buscomponents in the directory, and return their ids
		  Enumeration e = findAllBusComponents(0);
		  Vector ids		= new Vector();
		  while (e.hasMoreElements()){
			  ids.addElement(((com.valmeren.services.directory.BusComponent)e.nextElement()).getIdentifier());
		  }
		  String[] result = new String[ids.size()];
		  ids.copyInto(result);
		  return result;
	}

	/* (non-Javadoc)
	 * @see com.valmeren.services.directory.Directory#listAllBusComponentCategories()
	 */
	public String[] listAllBusComponentCategories()
									   throws com.valmeren.services.directory.DirectoryException {
		  throw new DirectoryException("Method listAllBusComponentCategories not supported");
	}

	/* (non-Javadoc)
	 * @see com.valmeren.services.directory.Directory#listBusComponentIdsWithCategory(java.lang.String)
	 */
	public String[] listBusComponentIdsWithCategory(String category)
										 throws com.valmeren.services.directory.DirectoryException {
		  throw new DirectoryException("Method listBusComponentIdsWithCategory not supported");
	}

	/* (non-Javadoc)
	 * @see com.valmeren.services.directory.Directory#findAllBusComponents(int)
	 */
	public Enumeration findAllBusComponents(int resultcounter)
								 throws com.valmeren.services.directory.DirectoryException {
		  
		  //max nr is de nr of objects
		  if (resultcounter == 0) resultcounter = names.size() + 1;
		  int counter	  = 0;
		  Vector result	  = new Vector();		  

		  //search the whole directory; the counter limits the number of entries examined
		  Enumeration e = names.elements();
		  // The counter counts entries examined, not entries returned, so fewer than resultcounter
		  // may come back.
		  while (e.hasMoreElements() && counter < resultcounter ) {

			  Object o = e.nextElement();
			  //if there's something else than buscomponent in the directory,
			  //its not a buscomponent, so we don't want it
			  if (o instanceof com.valmeren.services.directory.BusComponent){
				  //also, they may not have an empty 'cn' entry,
				  //so we cut that out of their id
				  String id = ((com.valmeren.services.directory.BusComponent)o).getIdentifier();
				  // Only identifiers with a comma are kept, and the text between the first '=' and
				  // that comma must not be blank. For example, "cn=,o=x" is dropped, while
				  // "cn=a,o=x" is kept.
				  int startcn = id.indexOf("=");
				  int second = id.indexOf(",");
				  if (second >= 0 )
				  {
					  String cn = id.substring(startcn + 1, second).trim();
					  if (cn.length() != 0 ) 
					  {
						  result.addElement((com.valmeren.services.directory.BusComponent)o); 
					  }
				  }
			  }
			  counter++;
		  }

		  return result.elements();
	 }

	/**
	* Finds all matching BusComponent entries.
	* @param		attribute Attribute - e.g. location of the wanted buscomponents
	* @param		matchingattr Value - Only elements whose attribute equals this string will be returned
	* @param		resultcounter maximum number of entries examined
	* @return		Enumeration
	* @exception	com.valmeren.services.directory.DirectoryException     com.valmeren.services.directory.DirectoryException
	*/
	public Enumeration findBusComponents(String attribute, String matchingattr, int resultcounter)
									throws com.valmeren.services.directory.DirectoryException {
		
		int resultnr	  = 0;
	
		com.valmeren.services.directory.DirectoryEntry	entry;
	    
		Vector 			result	  = new Vector();		  
		String			value	  = null;

		//go through the hashtable, search for attribute matching, 
		//and fill the result-vector with buscomponents that match
		Enumeration e = names.elements();
		// A resultcounter of 0 returns nothing here, unlike findAllBusComponents, where 0 means no
		// limit. The counter counts examined entries.
		while (e.hasMoreElements() && resultnr < resultcounter ) {
		   Object o = e.nextElement();
		   if (o instanceof com.valmeren.services.directory.BusComponent) {
		       entry		= (com.valmeren.services.directory.BusComponent)o;

			   //get the right attribute from the directory entry,
			   // and check if the value matches what we're searching for
		       try {
				   value = ((com.valmeren.services.directory.BusComponent)entry).getAttributeValue(attribute);
			   } catch (AttributeNotSpecifiedException ane) {
				   // One component without the attribute aborts the whole search.
				   throw new DirectoryException (ane.toString());
			   }
			   // The match is exact and case-sensitive.
			   if ( value.equals(matchingattr)) {
		           result.addElement(entry);
		       }	   
		   }
		   resultnr++;
		}
		return result.elements();
	}

	/**
	 * Finds all BusComponent entries. The search root is not supported by
	 * the file directory.
	 *
	 * @param		s Search Root - ignored
	 * @param		resultcounter maximum number returned
	 * @return		Enumeration
	 * @exception	com.valmeren.services.directory.DirectoryException     com.valmeren.services.directory.DirectoryException
	 */
	public Enumeration findAllBusComponents(String s, int resultcounter)
									  throws com.valmeren.services.directory.DirectoryException {
		  s_logger.message("File directory service does not support hierarchial subtrees. Returns enumeration from root.");
		  return findAllBusComponents(resultcounter);
	}

	/**
	 * Finds all matching BusComponent entries. The search root is not supported by
	 * the file directory.
	 *
	 * @param		s Search Root - ignored
	 * @param		attribute Attribute - e.g. location of the wanted buscomponents
	 * @param		matchingattr Value - Only elements whose attribute equals this string will be returned
	 * @param		resultcounter maximum number of entries examined
	 * @return		Enumeration
	 * @exception	com.valmeren.services.directory.DirectoryException     com.valmeren.services.directory.DirectoryException
	 */
	public Enumeration findBusComponents(String s, String attribute, String matchingattr, int resultcounter)
									throws com.valmeren.services.directory.DirectoryException {
		  s_logger.message("File directory service does not support hierarchial subtrees. Returns enumeration from root.");
		  return findBusComponents(attribute, matchingattr, resultcounter);
	}

	/**
	 * Does nothing for the file directory.
	 */
	public void update()
	{
	}

	/**
	 * Creates an anonymous entry using the specified type (subprotocol/transport) and network 
	 * address.
	 *
	 * @param		id
	 * @param		protocol
	 * @param		address 
	 * 
	 * @return		anonymous entry 
	 * @exception	com.valmeren.services.directory.DirectoryException
	 */
	  public BusComponent createAnonymousComponent(String id, String protocol, String address)
										throws com.valmeren.services.directory.DirectoryException {

		  com.valmeren.services.directory.BusComponent result = null;
		  String tmpId										= id;

		  // Each existing name gets one more leading underscore until a lookup fails.
		  try {
			//   try to find if there already is a buscomponent witht this id in the directory
				while (retrieveBusComponent(tmpId) != null) tmpId = "_" + tmpId; // Prepend underscores

		  } catch (com.valmeren.services.directory.DirectoryException ex) {
				//not found, so create the component
				result = new com.valmeren.services.directory.BusComponent (tmpId, protocol, false);
		  }
		  
		  // Specify default connection points
		  Vector cp = com.valmeren.services.directory.ConnectionPoint.getDefaultConnectionPoints (address);
		  // As in the CCF version, result is non-null only if the search ended in the catch.
		  if ( cp != null)
		  	result.setConnectionPoints (cp);

		  return result;
	  }

	/**
	 * Cannot locally test for Active Directory Services.
	 *
	 * @return		false
	 */
	public boolean isADS()
	{
		return false;
	}

}
