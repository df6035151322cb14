package com.garrarix.owimpl.fw.ccf;

import java.io.PrintStream;

/**
 * Configuration of the Client Adapter.
 * Contains the settings of a the Client Adapter.
 * <p>
 * See the super class for a description of the generic properties.
 * Specific properties are:
 * <ul>
 * <li> <strong>iteratorsize</strong> The minimal number of elements to return
 * in each interval.  If the iterator was created using a 'get next'
 * operation, the whole interval is returned, and the iterator waits
 * until the next interval has to be returned.  <strong>Default: 250</strong>
 * <li> <strong>timeout</strong> The number of milliseconds the BDM waits
 * between the request for a BusDoc and the reception of that BusDoc.
 * <strong>Default: 60000</strong>
 * <li> <strong>defaultbackend</strong> The name of the Enterprise Server BusComponent
 * to use if no specific BusComponent was specified.  <strong>Default: ""</strong>
 * <li> <strong>clientbuscomponent</strong> The name of the Enterprise Server BusComponent
 * the BusDocument Manager uses to communicate with the Enterprise Server.
 * <strong>Default: ""</strong>
 * <li> <strong>defaultprotocol</strong> The transport protocol to use between
 * the Message Dispatcher and Messaging Agent.  Either <em>file</em> or
 * <em>socket</em>  <strong>Default: "socket"</strong>
 * <li> <strong>maxreaders</strong> The maximum number of readers that will be created
 * to process requests.  When the maximum number of readers is reached additional
 * requests will be blocked until a reader becomes available.  <strong>Default: 50</strong>
 * <li> <strong>numparsers</strong> The number of parser threads to use to process results (only when pipelining).
 * <strong>Default: 1</strong>
 * </ul>
 *
 */
public class AdapterClientConfiguration extends SmartConfiguration
	{
	/**
	 * The configuration version number.
	 */
	public static final int VERSION = 1;

	/**
	 * The iterator size configuration key.
	 */
	private static final String ITERATOR_SIZE = "bus.bdf.iterator.size";

	/**
	 * The default iterator size.
	 */
	private static final int DEFAULT_ITERATOR_SIZE = 250;

	/**
	 * The timeout configuration key.
	 */
	private static final String DEFAULT_TIMEOUT = "bus.bdf.manager.timeout";

	/**
	 * The default default timeout (in milliseconds).
	 */
	private static final int DEFAULT_DEFAULT_TIMEOUT = 60000;

	/**
	 * The default backend configuration key.
	 */
	private static final String DEFAULT_BACKEND = "bus.default.backend";

	/**
	 * The default default backend.
	 */
	private static final String DEFAULT_DEFAULT_BACKEND = "";

	/**
	 * The client bus-component configuration key.
	 */
	private static final String CLIENT_BUSCOMPONENT = "bus.component";

	/**
	 * The default client bus-component.
	 */
	private static final String DEFAULT_CLIENT_BUSCOMPONENT = "";

	/**
	 * The default protocol configuration key.
	 */
	private static final String DEFAULT_PROTOCOL = "bus.default.protocol";

	/**
	 * The default default protocol.
	 */
	private static final String DEFAULT_DEFAULT_PROTOCOL = "socket";

	/**
	 * The max readers configuration key.
	 */
	private static final String MAX_READERS = "bus.connection.max.readers";

	/**
	 * The default maximum readers.
	 */
	private static final int DEFAULT_MAX_READERS = 50;

	/**
	 * The parsers configuration key.
	 */
	private static final String NUMBER_OF_XML_PARSERS = "bus.num.xml.parse.threads";

	/**
	 * The default number of XML parsers.
	 */
	private static final int DEFAULT_NUMBER_OF_XML_PARSERS = 1;

	/**
	 * Creates a new adapter client configuration with the given parameters.
	 *
	 * @param	context		The configuration context to insert the configuration into.
	 * @param	name		The name of the configuration or <code>null</code>, if the name should not be used for searching.
	 * @param	location	The location of the configuration or <code>null</code>, if the location should not be used for searching.
	 * @param	owner		The owner of the configuration or <code>null</code>, if the owner should not be used for searching.
	 * @param	readOnly	Is the configuration read only.
	 * @exception	OWConfigurationException	if a configuration error occurs.
	 */
	public AdapterClientConfiguration(AdapterClientContext context, String name, String location, String owner, boolean readOnly) throws OWConfigurationException
		{
		// Whether name, location and owner are matched or ignored when null is decided by the
		// super class.
		super(context, name, location, owner, readOnly);
		}

	/**
	 * Initializes the configuration data to the default values. 
	 * @exception	OWConfigurationException	if a configuration error occurs.
	 */
	public void storeDefaults() throws OWConfigurationException
		{
		// Each setter writes into m_configurationData only; nothing is stored until the store call
		// at the end.
		setIteratorSize(DEFAULT_ITERATOR_SIZE);
		setTimeout(DEFAULT_DEFAULT_TIMEOUT);
		setDefaultBackend(DEFAULT_DEFAULT_BACKEND);
		setClientBusComponent(DEFAULT_CLIENT_BUSCOMPONENT);
		setDefaultProtocol(DEFAULT_DEFAULT_PROTOCOL);
		setMaxReaders(DEFAULT_MAX_READERS);
		setNumberOfParsers(DEFAULT_NUMBER_OF_XML_PARSERS);
		store();
		}

	/**
	 * Prints this configuration onto the given stream.  This prints all attributes.
	 * @param	stream The stream to print the configuration onto.
	 */
	public void print(PrintStream stream)
		{
		super.print(stream);
		// Only four of the seven properties are printed; protocol, max readers and parser count
		// are left out.
		printProperty(stream, "Iterator size", "" + getIteratorSize());
		printProperty(stream, "Timeout", "" + getTimeout());
		printProperty(stream, "Default Backend", getDefaultBackend());
		printProperty(stream, "Client BusComponent", getClientBusComponent());
		}

	/**
	 * Retrieves the iterator size property.
	 *
	 * @return the iterator size property.
	 *
	 */
	public int getIteratorSize()
		{
		// Assumes the property holds an Integer; if it was never set this throws instead of
		// returning the default of 250.
		return ((Integer)m_configurationData.getProperty(ITERATOR_SIZE)).intValue();
		}

	/**
	 * Sets the iterator size property.
	 *
	 * @param	value	The value of the property.
	 *
	 */
	public void setIteratorSize(int value)
		{
		m_configurationData.setProperty(ITERATOR_SIZE, new Integer(value));
		}

	/**
	 * Retrieves the Enterprise Server timeout property.
	 *
	 * @return the Enterprise Server timeout in milliseconds.
	 *
	 */
	public int getTimeout()
		{
		// The key string is named DEFAULT_TIMEOUT but holds the timeout itself, in milliseconds;
		// the default is 60000, which is one minute.
		return ((Integer)m_configurationData.getProperty(DEFAULT_TIMEOUT)).intValue();
		}

	/**
	 * Sets the the number of milliseconds the BDM waits
	 *	between the request for a BusDoc and the reception of that BusDoc.
	 *
	 * @param	value	The value of the property.
	 *
	 */
	public void setTimeout(int value)
		{
		m_configurationData.setProperty(DEFAULT_TIMEOUT, new Integer(value));
		}

	/**
	 * Retrieves the Enterprise Server default backend property.
	 * @return the Enterprise Server backend.
	 */
	public String getDefaultBackend()
		{
		// An empty string, the default, means no default backend is configured.
		return (String)m_configurationData.getProperty(DEFAULT_BACKEND);
		}

	/**
	 * Sets Enterprise Server default backend property.
	 * @param	value	The Enterprise Server backend.
	 */
	public void setDefaultBackend(String value)
		{
		m_configurationData.setProperty(DEFAULT_BACKEND, value);
		}

	/**
	 * Retrieves the Client BusComponent property.
	 * @return  Client BusComponent property.
	 */
	public String getClientBusComponent()
		{
		return ((String)m_configurationData.getProperty(CLIENT_BUSCOMPONENT));
		}

	/**
	 * Sets the Client BusComponent property.
	 * @param	value	The Client BusComponent property.
	 */
	public void setClientBusComponent(String value)
		{
		m_configurationData.setProperty(CLIENT_BUSCOMPONENT, value);
		}

	/**
	 * Retrieves the Default Communication Protocol property.
	 * Either <em>file</em> or <em>socket</em>.
	 * @return Default Communication Protocol.
	 */
	public String getDefaultProtocol()
		{
		// Expected to be "file" or "socket", but the setter does not check the value.
		return ((String)m_configurationData.getProperty(DEFAULT_PROTOCOL));
		}

	/**
	 * Sets the Default Communication Protocol property.
	 * Either <em>file</em> or <em>socket</em>.
	 * @param value Default Communication Protocol.
	 */
	public void setDefaultProtocol(String value)
		{
		m_configurationData.setProperty(DEFAULT_PROTOCOL, value);
		}

	/**
	 * Retrieves the maximum read requests property.
	 * @return  maximum number of read requests.
	 */
	public int getMaxReaders()
		{
		// When the limit is reached, further requests wait until a reader becomes free.
		return ((Integer)m_configurationData.getProperty(MAX_READERS)).intValue();
		}

	/**
	 * Sets the Maximum Read Requests property.
	 * @param	maxReaders Maximum Read Requests property.
	 */
	public void setMaxReaders(int maxReaders)
		{
		m_configurationData.setProperty(MAX_READERS, new Integer(maxReaders));
		}

	/**
	 * Retrieves the Maximum XML Parsers property.
	 * @return Maximum XML Parsers property.
	 */
	public int getNumberOfParsers()
		{
		// Only used when results are pipelined; the default is 1.
		return (((Integer)m_configurationData.getProperty(NUMBER_OF_XML_PARSERS)).intValue());
		}

	/**
	 * Sets the Max XML Parsers property.
	 * @param	numberOfParsers Number of XML Parsers property.
	 */
	public void setNumberOfParsers(int numberOfParsers)
		{
		m_configurationData.setProperty(NUMBER_OF_XML_PARSERS, new Integer(numberOfParsers));
		}
	}
