/*
 * Typed access to two XML connector settings in the ConfigurationData: a domain priority list
 * stored as a Vector of strings and an error-in-response flag stored as a Boolean. storeDefaults
 * writes an empty list and false, then calls store; the getters cast the stored values and so rely
 * on the setters' types.
 */
package com.garrarix.owimpl.fw.ccf;

import java.io.PrintStream;
import java.util.Vector;

/**
 * Connector for XML configuration class.
 *
 */
public class XMLConnectorConfiguration extends SmartConfiguration
{

    /**
     * Matches the signature SmartContext looks up reflectively: context, machine, user,
     * application and the derive flag.
     */
    public XMLConnectorConfiguration(XMLConnectorContext context, String machine, String user, String application, boolean derive) throws OWConfigurationException
    {
        super(context, machine, user,  application, derive);
    }

    public void storeDefaults() throws OWConfigurationException
    {

	setDomainPriority(DEFAULT_DOMAIN_PRIORITY);
	
	setErrorInResponse(DEFAULT_ERROR_IN_RESPONSE);

	store();
    }

	/**
	 * Print the configuration properties.
	 */
    public void print(PrintStream   printer)
    {
        super.print(printer);

        Configuration.printArrayProperty(printer, "Domain Priority", getDomainPriority());

        Configuration.printProperty     (printer, "Error in Response", "" + getErrorInResponse());


    }

    // Properties
	public String[] getDomainPriority()
	{
	    // Expects the property to be set, as storeDefaults does; the Vector is copied into a new
	    // array, so changing the returned array leaves the stored list alone.
	    Vector domains = (Vector) m_configurationData.getProperty(DOMAIN_PRIORITY);
	    
	    String[] domainsArray = new String[domains.size()];

	    domains.copyInto(domainsArray);

        return domainsArray;
	}
	
	public void setDomainPriority(String[] domainPriority)
	{
	    // A new Vector is stored in the caller's order, so later changes to the passed array don't
	    // reach the data; only m_configurationData changes until store is called.
	    Vector domains = new Vector();
	    
	    for (int i = 0; i < domainPriority.length; i++) 
		{
	    	domains.addElement(domainPriority[i]);
		}

	    m_configurationData.setProperty(DOMAIN_PRIORITY, domains);        
	
	}

	public boolean getErrorInResponse()
	{
		boolean res = ((Boolean) m_configurationData.getProperty(ERROR_IN_RESPONSE)).booleanValue();
        return res;
	}
	
	public void setErrorInResponse(boolean error)
	{
		m_configurationData.setProperty(ERROR_IN_RESPONSE, new Boolean(error));        		
	}
	

    /**
     * XMLConnectorContext passes this when creating configurations, and SmartContext copies
     * existing data only when its version equals it.
     */
    public static final int VERSION = 1;


	private static final String DOMAIN_PRIORITY = "xml.domain.priority";
	private static final String[] DEFAULT_DOMAIN_PRIORITY = new String[]{};

	private static final String ERROR_IN_RESPONSE = "xml.error.in.response";
	private static final boolean DEFAULT_ERROR_IN_RESPONSE = false;
	
	
}
