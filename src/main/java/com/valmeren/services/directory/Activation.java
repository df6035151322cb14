package com.valmeren.services.directory;

import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Element;
import com.garrarix.owimpl.fw.ccf.BusComponentConfiguration;
import com.valmeren.services.activation.utils.SplitString;
import com.valmeren.xml.dom.DocumentImpl;

import java.util.Hashtable;

/**
 * An entry is backed by one of two sources. When a configuration object is present, every getter
 * reads from it. Otherwise the getters read the attribute table. An APS reference has the form
 * "apsComponent#APS#type#APS#reference".
 */
public class Activation extends DirectoryEntry {

	/**
	 * Type Attribute. Define the type.
	 */
	public static final String TYPE_ATTRIBUTE = "type";

	/**
	 * Server timeout attribute.
	 */
	public static final String SERVER_TIMEOUT_ATTRIBUTE = "servertimeout";

	/**
	 * Reference attribute.
	 */
	public static final String REFERENCE_ATTRIBUTE = "servicereference";

	/**
	 * Policy attribute.
	 */
	public static final String POLICY_ATTRIBUTE = "activationpolicy";

	/**
	 * Default value of policy attribute.
	 */
	public static final String DEFAULT_POLICY_VALUE = "shared";

	/**
	 * Default value of Server Timeout attribute.
	 */
	public static final String DEFAULT_SERVERTIMEOUT_VALUE = "720";
	
	/**
	 * Seperator used in APS
	 */
	private static final String APS_DELIMITER = "#APS#";
	
	/**
	 * Disable the use of an APS
	 */
	public boolean m_disableAPS = false;
	
	/**
	 * Constructor for new parsers.
	 * 
	 * @param busComponentConfiguration
	 *            Configuration data for this Bus Component
	 */
	public Activation(BusComponentConfiguration busComponentConfiguration) {
		super(busComponentConfiguration);
	}

	/**
	 * Constructor to be used for creating new classes.
	 * 
	 * @param type
	 *            Defines the type of the Activation.
	 * @param reference
	 *            Defines the referene that should be interpreted by the
	 *            Activation.
	 * @param policy
	 *            defines the policy when to activate.
	 * @param serverTimeOut
	 *            defines the time out to be used. Parameter may be null.
	 */
	public Activation(String type, String reference, String policy, String serverTimeOut) {
		setType(type);
		setServiceReference(reference);
		setPolicy(policy);
		setServerTimeout(serverTimeOut);
	}

	/**
	 * The table is used as given and is not copied, so later changes to it from outside show up in
	 * this entry.
	 */
	public Activation(Hashtable attributes) {
		m_attributes = attributes;
	}

	/**
	 * sets the policy to be used by this activation.
	 */
	private void setPolicy(String value) {
		if (value == null || value.equals(""))
			value = DEFAULT_POLICY_VALUE;
		m_attributes.put(POLICY_ATTRIBUTE, value);
	}

	/**
	 * sets the type to be used by this activation.
	 */
	private void setType(String value) {
		if (value == null || value.equals(""))
			throw new IllegalArgumentException("Type is a mandatory attribute and cannot be empty.");
		m_attributes.put(TYPE_ATTRIBUTE, value);

	}

	/**
	 * sets the server timeout to be used by this activation.
	 */
	private void setServerTimeout(String value) {
		if (value == null || value.equals(""))
			value = DEFAULT_SERVERTIMEOUT_VALUE;
		m_attributes.put(SERVER_TIMEOUT_ATTRIBUTE, value);
	}

	/**
	 * sets the reference to be used by this activation.
	 */
	private void setServiceReference(String value) {
		if (value == null || value.equals(""))
			throw new IllegalArgumentException("Reference is a mandatory attribute and cannot be empty.");
		m_attributes.put(REFERENCE_ATTRIBUTE, value);
	}

	/**
	 * returns the type of the Activation
	 * 
	 * @return type of this Activation
	 */
	public String getType() {
		if (m_busComponentConfiguration != null)
			return m_busComponentConfiguration.getActivationType();

		String activationType = (String) m_attributes.get(TYPE_ATTRIBUTE);
		// An attribute entry built with a null type throws NullPointerException here. For APS, the
		// part in the middle is the real type. For example, "c1#APS#java#APS#ref" gives "java".
		// Any other number of parts gives an empty string.
		if (activationType.equalsIgnoreCase("aps")) {
			String referenceString = (String) m_attributes.get(REFERENCE_ATTRIBUTE);
			SplitString splitReference = new SplitString(referenceString, APS_DELIMITER);
			String[] splitArr = splitReference.getParts();
			if (splitArr.length == 3) {
				activationType = splitArr[1];
			} else {
				activationType = "";
			}
		}
		return activationType;
	}

	/**
	 * got the policy string
	 * 
	 * @return the policy attribute of this activation
	 */
	public String getPolicy() {
		if (m_busComponentConfiguration != null)
			return m_busComponentConfiguration.getActivationPoolingPolicy();

		String policy = (String) m_attributes.get(POLICY_ATTRIBUTE);
		if (policy == null)
			policy = DEFAULT_POLICY_VALUE;
		// The policy text reads "name[:a[:b[:keepAlive]]]". The name is always the first part. For
		// example, "shared:5" gives "shared".
		SplitString splitString = new SplitString(policy, ":");
		String[] parts = splitString.getParts();
		return parts[0];
	}

	public int getMaxReferences() {
		if (m_busComponentConfiguration != null)
			return m_busComponentConfiguration.getActivationMaxReferences();

		int retVal = 1;
		String policy = (String) m_attributes.get(POLICY_ATTRIBUTE);
		if (policy == null)
			policy = DEFAULT_POLICY_VALUE;
		SplitString splitString = new SplitString(policy, ":");
		String[] parts = splitString.getParts();
		// With two parts, the limit is the second part. With three or more, it is the third. For
		// example, "shared:4:8" gives 8 references. A value that is not a number, or is 0 or less,
		// throws RuntimeException. Without any limit the method returns 1.
		if (parts.length > 1) {
			try {
				if (parts.length == 2) {
					retVal = Integer.parseInt(parts[1]);
				} else {
					retVal = Integer.parseInt(parts[2]);
				}
				if (retVal <= 0) {
					throw new RuntimeException("Invalid limit in policy '" + policy + "', must be greater than 0.");
				}
			} catch (NumberFormatException nfe) {
				throw new RuntimeException("Invalid limit in policy '" + policy + "', not a number.");
			}
		}
		return retVal;
	}

	public int getMaxConnections() {
		if (m_busComponentConfiguration != null)
			return m_busComponentConfiguration.getActivationMaxConnections();

		int retVal = 1;
		String policy = (String) m_attributes.get(POLICY_ATTRIBUTE);
		if (policy == null)
			policy = DEFAULT_POLICY_VALUE;
		SplitString splitString = new SplitString(policy, ":");
		String[] parts = splitString.getParts();
		// The connection limit is always read from the second part, for any number of parts. For
		// example, "shared:4:8" gives 4.
		if (parts.length > 1) {
			try {
				retVal = Integer.parseInt(parts[1]);
				if (retVal <= 0) {
					throw new RuntimeException("Invalid limit in policy '" + policy + "', must be greater than 0.");
				}
			} catch (NumberFormatException nfe) {
				throw new RuntimeException("Invalid limit in policy '" + policy + "', not a number.");
			}
		}
		return retVal;
	}

	public int getKeepAliveTime() {
		if (m_busComponentConfiguration != null)
			return m_busComponentConfiguration.getActivationKeepAliveTime();

		String policy = (String) m_attributes.get(POLICY_ATTRIBUTE);
		if (policy == null)
			policy = DEFAULT_POLICY_VALUE;
		SplitString splitString = new SplitString(policy, ":");
		String[] parts = splitString.getParts();
		int retVal = 0;
		// The keep-alive time is read only from the fourth part. With fewer parts it is 0. No
		// range check is made on the value.
		if (parts.length > 3) {
			try {
				retVal = Integer.parseInt(parts[3]);
			} catch (NumberFormatException nfe) {
				throw new RuntimeException("Invalid keep alive time in policy '" + policy + "', not a number.");
			}
		}
		return retVal;
	}

	/**
	 * got the server timeout string
	 * 
	 * @return the server timeout attribute of this activation
	 */
	public String getServerTimeout() {
		if (m_busComponentConfiguration != null)
			return m_busComponentConfiguration.getActivationServerTimeout() + "";

		String timeout = (String) m_attributes.get(SERVER_TIMEOUT_ATTRIBUTE);
		if (timeout == null)
			timeout = DEFAULT_SERVERTIMEOUT_VALUE;
		return timeout;
	}

	/**
	 * got the reference string
	 * 
	 * @return the reference attribute of this activation
	 */
	public String getServiceReference() {
		if (m_busComponentConfiguration != null)
			return m_busComponentConfiguration.getActivationServiceReference();

		String referenceString = (String) m_attributes.get(REFERENCE_ATTRIBUTE);
		String type = (String) m_attributes.get(TYPE_ATTRIBUTE);
		
		if (type.equalsIgnoreCase("aps")) {			
			SplitString splitReference = new SplitString(referenceString, APS_DELIMITER);
			String[] splitArr = splitReference.getParts();
			// The real reference is the third APS part. For example, "c1#APS#java#APS#ref" gives
			// "ref". Any other number of parts gives an empty string.
			if (splitArr.length == 3) {
				referenceString = splitArr[2];
			} else {
				referenceString = "";
			}
		}
				
		return referenceString;

	}
	
	/**
	 * Retrieves the Bus Component ID of an Activation Pooling Service
	 * If an APS is used the returned value will not be null 
	 * @return the ID of the APS
	 */
	public String getAPSBusComponent() {
		// When a configuration is present, a call to resetAPSComponent makes this method return
		// null even though the configuration still holds an APS.
		if (m_busComponentConfiguration != null)
			if (m_disableAPS)
				return null;
			else
				return m_busComponentConfiguration.getActivationPoolingService();

		String apsBusComponent = null;
		String type = (String) m_attributes.get(TYPE_ATTRIBUTE);

		if (type.equalsIgnoreCase("aps")) {
			String referenceString = (String) m_attributes.get(REFERENCE_ATTRIBUTE);
			SplitString splitReference = new SplitString(referenceString, APS_DELIMITER);
			String[] splitArr = splitReference.getParts();
			// The APS component is the first part, even when the reference does not have exactly
			// three parts.
			if (splitArr.length > 0) {
				apsBusComponent = splitArr[0];
			}
		}
				
		return apsBusComponent;
	}
	
	/**
	 * Reset the type and reference back to the directory values 
	 */
	public void resetAPSComponent()
	{
		if (m_busComponentConfiguration != null) {		
			m_disableAPS = true; 
		} else {
			// For an APS entry, getType and getServiceReference return the inner type and
			// reference. Writing them back removes the APS wrapping. If the entry is malformed,
			// they return empty strings, and the setters then throw IllegalArgumentException.
			String type = getType();
			String ref = getServiceReference();			
			setType(type);
			setServiceReference(ref);
		}
	}	

	/**
	 * Returns a string represintation of this activation.
	 * 
	 * @return the type and service reference, separated by a colon.
	 */
	public String toString() {
		return getType() + ":" + getServiceReference();
	}

	/**
	 * Provides a DOM representation of the Activation; when an APS is used,
	 * type and reference are written in the combined APS form.
	 */
	public Document toDOM() 
	{	
		if (m_busComponentConfiguration == null) 
			return super.toDOM();		

		
		String activationType = getAPSBusComponent();
		String type = getType();
		String reference = getServiceReference();				
		
		// An APS configuration is written in the combined attribute form, so entries from the two
		// sources produce the same shape of document.
		if (activationType != null && activationType.length()>0) {
			reference = activationType + "#APS#" + type + "#APS#" + reference ;
			type ="aps";
		}
		
		Document document = new DocumentImpl();
		String classname = getClass().getName();
		// The character code 46 is '.', so the element is named after the simple class name.
		Element element = document.createElement(classname.substring(classname.lastIndexOf(46) + 1));
		document.appendChild(element);

		addProperty(element, TYPE_ATTRIBUTE, type);					
		addProperty(element, POLICY_ATTRIBUTE, getPolicy());		
		addProperty(element, REFERENCE_ATTRIBUTE, reference);						
		addProperty(element, SERVER_TIMEOUT_ATTRIBUTE, getServerTimeout());
			

		return document;
	}
	
}
