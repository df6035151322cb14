package com.garrarix.b3impl.boi1;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.bdf.BusApplicationException;
import com.valmeren.bdf.BusinessDocumentManager;
import com.valmeren.co.BusinessElement;
import com.valmeren.co.Constructor;
import com.valmeren.co.DataSet;
import com.valmeren.co.Tuple;
import com.valmeren.co.dom.BusinessElementImpl;
import com.valmeren.co.dom.ContentInfoCoImpl;
import com.valmeren.exception.BusException;

/**
 * Manager that maps tags to registered class names and hands out AFC_BusinessObjectImpl instances.
 */
public class AFC_BusinessObjectManagerImpl extends BusinessDocumentManager {

	private static final ILogger s_logger = LoggerFactory.createLogger(
		"com.garrarix.b3impl.boi1",
		"AFC_BusinessObjectManagerImpl"
	);

	static {
		// Runs once per class load and sets the application name for every logger from this
		// factory.
		LoggerFactory.setApplicationName(LoggerFactory.APP_DOTNET_CLIENT);
	}

	//region public interface methods
	//****************************************

	/**
	  * Default Constructor
	  */

	public AFC_BusinessObjectManagerImpl() throws BusException {
	}

	/**
	 * This method is used to tell the manager which tagName corresponds to which class name.
	 * 
	 * @param pTagName tagName
	 * @param pClassName className
	 * @return void
	 */
	public void registerBusinessObject(String pTagName,String pClassName) {
		s_logger.flowMessage("" + this + " registers " + pClassName + " for tag " + pTagName);
		tagsToInterfaces.put(pTagName,pClassName);
	}

	/**
	 * This method is used to check whether a certain tagName is already registered?
	 * 
	 * @param pTagName tagName
	 * @return boolean <b>true</b> if the tagName is already registered otherwise <b>false</b>
	 */
	public boolean isBusinessObjectRegistered(String pTagName){
		// Hashtable.containsKey checks keys, so this is true when pTagName was registered
		// as a tag name.
		return tagsToInterfaces.containsKey(pTagName);
	}

	/**
	  * This method is used to set the content info / licence key to the business document manager.
	  * @param pContentInfo The string containing the content info / licence key
	  */
	public void setContentLicense(String pContentInfo) {
		super.setContentInfo(new ContentInfoCoImpl(pContentInfo));
	}

	/**
	 * This method is used to tell the manager which class corresponds to which tagName. returning a typed element.
	 * Business elements must always be created in order to be added to the manager.
	 * In this mehod the programer has the option of creating an untyped element by passing an invalid className.
	 * 
	 * @param pTagName tagName
	 * @return BusinessElement that is created / needed
	 */
	public BusinessElement createBusinessElement(String pTagName) {
		BusinessElement instance = null;
		Object found = tagsToInterfaces.get(pTagName);

		//backward compatible: if found is an instance of class literal call the super class
		if (found instanceof Class) {
			return super.createBusinessElement(pTagName);
		}
		String className = (String)found;

		//check if tag is not found then search for lower case in order to be case insensitive
		if (className==null) {
			//check if the other tag name is registered
			s_logger.flowMessage("Try to map lower case tag name: " + pTagName.toLowerCase());
			className = (String)tagsToInterfaces.get(pTagName.toLowerCase());
		}

		// Unknown tags, exact or lower-cased, give an untyped element instead of failing.
		if(className==null){
			//this is a undefined element use untyped element
			s_logger.flowMessage("Using busdocfactory to create business element for name: " + pTagName);
			instance = new BusinessElementImpl(pTagName);
		} else {
			try {
				//check if the class can be found exists otherwise throw exception in order to create a default element
				instance = new AFC_BusinessObjectImpl(className);
			} catch (Exception cnfe) {
				instance = new BusinessElementImpl(pTagName);						
			}				
		}
		// Every created element, typed or not, is bound to this manager.
		instance.setManager(this);
		return instance;
	}

	/**
	  * This method is used retrieve the data that satisfies pQuery.
	  * In case of multiple result sets only ONE accessBO is returned.
	  * @param pQuery the query to be used.
	  * @param pBO the tag name of the business object to return.
	  */
	public AFC_BusinessObjectImpl retrieveDataBusinessObject(Constructor pQuery,String pBO) throws BusException, BusApplicationException {
		DataSet set = retrieveData(pQuery);
		Tuple temp = set.getFirstTuple();
		AFC_BusinessObjectImpl toReturn = null;
		while(temp!=null) {
			// The next tuple is taken before removal, because removing may unlink the current one.
			Tuple temp2 = temp.getNextTuple();
			try {
				set.removeTuple(temp);
                AFC_BusinessObjectImpl obj = (AFC_BusinessObjectImpl) temp.getOriginal();
				// Only the first matching object is returned, but every tuple is still removed
				// from the set.
				if(toReturn==null && obj.getTagName().equals(pBO)) {
					toReturn=obj;
				}
			} catch(ClassCastException e){
				//not an accessBO .. don't do anything with this one
			}
			temp = temp2;
		}
		return toReturn;
	}

	/**
	  * This method is used retrieve the data that satisfies pQuery.
	  * In case of multiple result sets all accessBO that pass are returned.
	  * @param pQuery the query to be used.
	  * @param pBO the tag name of the business objects to return.
	  */
	public AFC_BusinessObjectImpl[] retrieveDataBusinessObjects(Constructor pQuery,String pBO) throws BusException, BusApplicationException {
		DataSet set = retrieveData(pQuery);
		Tuple temp = set.getFirstTuple();
		java.util.Vector resTemp = new java.util.Vector();

		while(temp!=null) {
			Tuple temp2 = temp.getNextTuple();
			try {
				// All tuples are removed from the set, whether they match or not.
				set.removeTuple(temp);
                BusinessElementImpl obj = (AFC_BusinessObjectImpl) temp.getOriginal();
				if(obj.getTagName().equals(pBO)) {
					resTemp.addElement(obj);
				}
			} catch(ClassCastException e){
				//not an accessBO .. don't do anything with this one
			}
			temp = temp2;
		}
		// An empty result gives a zero-length array, never null.
		AFC_BusinessObjectImpl res[] = new AFC_BusinessObjectImpl[resTemp.size()];
		resTemp.copyInto(res);
		return res;
	}

	/**
     * Add this business object to the manager
     * May not be called if the element is not synchronizable.
     * @param pBusinessObject Business Object to add to this manager.
     */
	public void add(AFC_BusinessObjectImpl pBusinessObject) {
		// Read-only types are rejected here.
		if (pBusinessObject.isSynchronizable()) {
			pBusinessObject.setManager(this);			
			super.add(pBusinessObject);
		} else {
			throw new RuntimeException("Cannot add a readonly Business Object");
		}
	}
}
