/*
 * Gives a typed view over the SOAP connector settings: a list of SoapSite entries kept as a Vector
 * under "soap.sites", and a WSDL directory string. storeDefaults writes an empty site list and
 * stores it, but does not set the WSDL directory.
 */
package com.garrarix.owimpl.fw.ccf;

import com.garrarix.owimpl.fw.ccf.dt.SoapSite;

import java.io.PrintStream;
import java.util.Vector;

public class SOAPConnectorConfiguration extends SmartConfiguration {
	// version of the stored configuration
	public static final int VERSION = 1;

	// field names
	private static final String SITES = "soap.sites";
	private static final String WSDL_DIR = "soap.wsdl.dir";

	// default values
	private static final SoapSite[] DEFAULT_SITES = new SoapSite[0];

	public SOAPConnectorConfiguration(SOAPConnectorContext context, String machine,
	String user, String application, boolean smart) throws OWConfigurationException
	{
		super(context, machine, user, application, smart);
	}

	public void storeDefaults() throws OWConfigurationException {
		// store default properties
		setSites(DEFAULT_SITES);
		store();
	}

	public void print(PrintStream out) {
		super.print(out);
		printArrayProperty(out, "Sites", getSites());
	}

	public SoapSite[] getSites() {
            // Expects the Vector of SoapSite entries that setSites writes; a value of any other
            // type makes the cast fail.
            Vector sites = (Vector) m_configurationData.getProperty(SITES);

            SoapSite[] result = new SoapSite[sites.size()];

            for (int index=0; index < sites.size(); index++) {
                    result[index] = (SoapSite) sites.elementAt(index);
            }

            return result;
	}

	public String getWSDLDirectory() {
            return (String) m_configurationData.getProperty(WSDL_DIR);
	}

	public void setWSDLDirectory(String wsdlDirectory) {
            m_configurationData.setProperty(WSDL_DIR, wsdlDirectory);
	}

	public void setSites(SoapSite[] sites) {
            // Copies the sites into a new Vector, so later changes to the caller's array do not
            // change the stored list; an empty array stores an empty Vector.
            Vector providerSites = new Vector();
            for (int index=0; index < sites.length; index++) {
                    providerSites.addElement(sites[index]);
            }
            m_configurationData.setProperty(SITES, providerSites);
	}
}
