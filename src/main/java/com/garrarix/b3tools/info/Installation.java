package com.garrarix.b3tools.info;

import com.garrarix.b3impl.about.AdapterComponentInfo;
import com.garrarix.b3impl.about.IInstallationComponentInfo;
import com.garrarix.owimpl.b3.odbc.ODBCConnectorComponentInfo;
import com.garrarix.owimpl.b3.oledb.OLEDBServerComponentInfo;
import com.garrarix.owimpl.fw.ccf.AdapterClientConfiguration;
import com.garrarix.owimpl.fw.ccf.AdapterClientContext;
import com.garrarix.owimpl.fw.ccf.LoggingConfiguration;
import com.garrarix.owimpl.fw.ccf.LoggingContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.tools.info.B3Info;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Properties;

/**
 * This class provides information about the installation
 * in the form of strings and returns this information based
 * on Java class reflection.
 */
public class Installation
{
	/**
	 * This message string is used if any installation 
	 * information is not available or undefined.
	 */
	private final static String UNKNOWN_STRING = "Unknown";

	/**
	 * Create a logger for this class
	 */
	private static final ILogger s_logger = 
		LoggerFactory.createLogger("com.garrarix.b3tools.info", 
		"Installation");
	/**
	 * The application name is set once when the class loads, before main or any other static
	 * method runs, so every logger created afterwards reports as the support information tool.
	 */
	static
		{
		LoggerFactory.setApplicationName(LoggerFactory.APP_SUPPORT_INFO_TOOL);
		}


	/**
	 * Entry point of the support information tool.
	 * The first character of the first argument selects the mode.
	 */
	public static void main(String args[])
	{
		// Zero is not one of the case labels, so running with no arguments falls through to
		// default and prints the help text.
		char mode = 0;

		// Only the first character is read, so "list" selects the same mode as "l". An empty first
		// argument makes charAt throw StringIndexOutOfBoundsException.
		if(args.length > 0) mode = args[0].charAt(0);

		switch(mode)
		{
		case 'l':
			printHeader();
			System.out.println(getBriefInfo());
			break;

		case 'g':
			// The full argument array is passed on unchanged, including the "g" that selected this
			// mode.
			B3Info.main(args);
			break;

		case 'v':
			printHeader();
			System.out.println(getAllInfo());
			break;

		// Default is placed before 'h' so that any unrecognised letter shares the help output.
		default:
		case 'h':
			printHeader();
			System.out.println("Syntax: com.garrarix.b3tools.info.Installation " +
				" [g|h|l|v]");
			System.out.println("\t(no options) - Undefined");
			System.out.println("\t           g - start graphical user interface");
			System.out.println("\t           h - print this help");
			System.out.println("\t           l - list installed components");
			System.out.println("\t           v - give verbose information");
			break;
		}	
	}

	/**
	 * Print title and copyright statement.
	 */
	public static void printHeader()
	{
		System.out.println("Adapter Support Information Tool");
		System.out.println(new AdapterComponentInfo().getCopyrightMessage());
		System.out.println();
	}

	/**
	 * Return all installation information as a string object.
	 */
	public static String getAllInfo() 
	{
		// Sections are built in a fixed order: component details, host names, system properties,
		// then configuration.
		StringBuffer sb = new StringBuffer();
		// This can return null when the component class cannot be found or its connector is not
		// installed. StringBuffer then appends the text "null".
		sb.append(getAllComponentInfo("com.garrarix.b3impl.about.AdapterComponentInfo"));
		sb.append("\n\n\n");

		// Add some system information as well
		sb.append("\n\nLocal host names:\n");
		// If the local host cannot be resolved, the host section stays empty under its heading and
		// the report continues.
		try
			{
			InetAddress localhost = InetAddress.getLocalHost();
			String localHostname = localhost.getHostName();
			String localHostnumber = localhost.getHostAddress();

			sb.append("LocalHost   : ");
			sb.append(localHostname);
			sb.append(':');
			sb.append(localHostnumber);
			sb.append('\n');

			// The name lookup uses the numeric address. Each address returned is listed as an
			// alias with its reverse-resolved name.
			InetAddress addresses[] = InetAddress.getAllByName(localHostnumber);
			for(int i=0; i<addresses.length; i++)
				{
				InetAddress alias = addresses[i];
				String aliasHostname = alias.getHostName();
				String aliasHostnumber = alias.getHostAddress();

				sb.append("LocalAlias  : ");
				sb.append(aliasHostname);
				sb.append(':');
				sb.append(aliasHostnumber);
				sb.append('\n');
				}
			} 
		catch(UnknownHostException e) 
			{
			// do nothing
			}

		sb.append("\n\nJava system properties:\n");
		Properties properties = System.getProperties();
		// The names come from a Properties enumeration, so the order of the printed lines is not
		// defined.
		Enumeration p = properties.propertyNames ();
		while(p.hasMoreElements())
			{ 
			String key = (String) p.nextElement();
			String value = properties.getProperty(key);
			sb.append(key).append('=').append(value).append('\n');
			}

		sb.append("\n\nConfiguration:\n");
		sb.append(getConfigurationInfo());

        return sb.toString();
    }

	/**
	 * Prints the directory URL, then the adapter client configuration and the logging
	 * configuration, each captured through an in-memory PrintStream.
	 */
	public static String getConfigurationInfo()
		{
		StringBuffer sb = new StringBuffer();

		try 
			{
			// A configuration exception stops the section at the point of failure. Text already
			// appended is kept, followed by the exception message.
			AdapterClientContext context = AdapterClientContext.getInstance();
			sb.append("Directory URL  = ").append(context.getURL()).append("\n");

			sb.append("\nAdapter Client Configuration:\n");
			AdapterClientConfiguration ccf = context.search();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Output is written to a byte buffer and decoded with the platform default charset
			// when it is appended.
			ccf.print(new PrintStream(baos));
			sb.append(baos.toString());

			sb.append("\nLogging Configuration:\n");
			LoggingContext loggingContext = LoggingContext.getInstance();
			LoggingConfiguration lcfg = loggingContext.search();
			baos = new ByteArrayOutputStream();
			lcfg.print(new PrintStream(baos));
			sb.append(baos.toString());
			}
		catch(OWConfigurationException e) 
			{
			sb.append(e.getMessage()).append('\n');
			}

		return sb.toString();
		}
    
    /**
     * Return short installation information as a string object.
     * One line per installed component.
     * The function can be used for automated processes to
     * determine what is installed.
     * @return Installed components as a string object.
	 */
    private static String getBriefInfo() 
	{
		// The result can be null, and main then prints "null".
		return getBriefComponentInfo("com.garrarix.b3impl.about.AdapterComponentInfo");
	}

     /**
     * Return all information available on component in a string object.
     */
    private static String getAllComponentInfo(String className)
	{
		// A missing class gives null. A class that cannot be instantiated, or that does not
		// implement the interface, throws RuntimeException.
		IInstallationComponentInfo component = getComponentInfoObject(className);
		if(component == null)
			{
			return null;
			}
		// For these two names the object is cast to the matching connector type. If the runtime
		// class differs, a ClassCastException is thrown.
		if(component.getComponentName().equals("Connector for OLE DB"))
			{
			if(((OLEDBServerComponentInfo)component).isInstalled() == false)
				{
				return null;
				}
			}
		else if(component.getComponentName().equals("Connector for ODBC"))
			{
			if(((ODBCConnectorComponentInfo)component).isInstalled() == false)
				{
				return null;
				}
			}
        // Every field that returns null is shown as UNKNOWN_STRING through filter, so no "null"
        // text appears in the report.
        return 
            component.getComponentName() + "\n\n" +
            component.getCopyrightMessage() + '\n' + '\n' +
            "Version\t      : "  + filter(component.getVersion()) + '\n' +
            "Patch level     : "  + filter(component.getPatchLevel()) + '\n' +
            "Build number    : "  + filter(component.getBuildNumber()) + '\n' +
            '\n' +
            "Build GUID      : "  + filter(component.getBuildGuid()) + '\n' +
            '\n' +
            "Build date      : "  + filter(component.getBuildDateString()) + '\n' +
            '\n' +
            "Config spec     : "  + filter(component.getSourceControlConfiguration());

	}
 
    /**
     * Return short information on component in a string object.
     * One line per component.
     */
    private static String getBriefComponentInfo(String className)
	{
		// Applies the same lookup and installed-connector checks as getAllComponentInfo, so both
		// methods agree on which components are reported.
		IInstallationComponentInfo component = getComponentInfoObject(className);
		if(component == null)
			{
			return null;
			}
		if(component.getComponentName().equals("Connector for OLE DB"))
			{
			if(((OLEDBServerComponentInfo)component).isInstalled() == false)
				{
				return null;
				}
			}
		else if(component.getComponentName().equals("Connector for ODBC"))
			{
			if(((ODBCConnectorComponentInfo)component).isInstalled() == false)
				{
				return null;
				}
			}
		// Example: a version "7" with a patch level "2" gives "<name> 7.2". A null version gives
		// "<name> Unknown.2".
		return component.getComponentName() + " " + 
			filter(component.getVersion()) + "." + 
			filter(component.getPatchLevel());
	}
    
    /**
     * Filter the given string for UNKNOWN_STRING.
     * @param s string to filter
     * @return string to print.
     */
    private static String filter(String s)
	{
		// Only null is replaced. An empty string is returned as it is.
		return s == null ? UNKNOWN_STRING : s;
	}

    /**
     * Return the component info object for the given class.
     * @param className qualified class name for component info object.
     * @return the component info object for the given class.
     */
    private static IInstallationComponentInfo getComponentInfoObject(
        String className)
        {
        IInstallationComponentInfo ci = null;
        
        Class c = null;
        
        try
            {
            c = Class.forName(className);
            }
        catch(ClassNotFoundException e)
            {
			// A class absent from the classpath is treated as a component that is not present, not
			// as an error.
			return null;
            }
        try
            {
            // This requires an accessible no-argument constructor. Otherwise an
            // InstantiationException or IllegalAccessException is rethrown as RuntimeException.
            Object instance = c.newInstance();
            if(instance instanceof IInstallationComponentInfo == false)
                {
                // The interface Class object is looked up once and cached in
                // iInstallationComponentInfoClass. It is only used to name the expected type in
                // the message.
                throw new RuntimeException("Expected object of class " + (iInstallationComponentInfoClass == null ? (iInstallationComponentInfoClass = classForName("com.garrarix.b3impl.about.IInstallationComponentInfo")) : iInstallationComponentInfoClass).getName() + " instead of class " + c.getName());
                }
            ci = (IInstallationComponentInfo)instance;
            }
        catch(InstantiationException e)
            {
            throw new RuntimeException("Cannot instantiate an object of class " + c.getName());
            }
        catch(IllegalAccessException e)
            {
            throw new RuntimeException("Cannot access class " + c.getName());
            }
        return ci;
        }
	static Class iInstallationComponentInfoClass;


	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError so it can be used inside
	 * expressions without a try block.
	 */
	static Class classForName(String name)
		{
		try
			{
			return Class.forName(name);
			}
		catch(ClassNotFoundException e)
			{
			throw new NoClassDefFoundError(e.getMessage());
			}
		}
}
