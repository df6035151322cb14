package com.selnedor.jdbc;

import com.garrarix.b3impl.about.IInstallationComponentInfo;

/**
 * Provides some information about the Adapter for Baan DB Driver
 * connector. Can also be executed from the command-line
 * to get information about this component. For example, it returns 
 * the version and the build number of this component.
 * <p>
 * <code>java com.selnedor.jdbc.JDBCConnectorComponentInfo</code>
 *
 *
 */
public class JDBCConnectorComponentInfo implements IInstallationComponentInfo
{
	/**
	 * The static report methods all read through this single instance, so any getter change shows
	 * up in both the command-line output and the interface results.
	 */
	private static IInstallationComponentInfo s_instance = new JDBCConnectorComponentInfo();

	//
	// Build information
	//

	private static final String[] B3VERSIONSTRING = { "2.6", "B3VeRsIoN", "sTrInG" };
	/**
	 * Each array has the same layout: the value, then a marker split in two pieces. The marker is
	 * never written as one literal, so the only place it appears whole is the join inside
	 * nullIfNotReplaced.
	 */
	private static final String[] B3PATCHLEVEL = { "Beta5", "B3PaTcH", "lEvEl" };
	private static final String[] B3BUILDNUMBER = { "INTERNAL", "B3BuIlD", "nUmBeR" };
	private static final String[] BUILDGUID = { "20041027131358437011130182043612", "BuIlD", "gUiD" };
	private static final String[] BUILDDATE = { "13:42:15 27-10-2004 UTC", "BuIlD", "dAtE" };
	private static final String[] CCCONFIGSPEC = { "#Generic Query Model\n" +
			"element * CHECKEDOUT\n" +
			"element * ...\\enha_BDNT16230\\LATEST\n" +
			"time 21-Sep-2004.11:40\n" +
			"element * ...\\Middleware-3_8\\LATEST -mkbranch enha_BDNT16230\n" +
			"element * MW3_7 -mkbranch enha_BDNT16230\n" +
			"element \\middleware\\... \\main\\LATEST -mkbranch enha_BDNT16230\n" +
			"end time\n" +
			"element \\middleware\\... \\main\\0 -mkbranch enha_BDNT16230\n" +
			"element * \\main\\0 -nocheckout\n" , "CoNfIg", "SpEc"};
	
	//
	// End of build information
	//

	private static final String UNKNOWN_STRING = "Unknown";

	
	// Returns null while the value still equals its placeholder marker (second and third element joined)
	private static String nullIfNotReplaced(String[] info)
	{
		String returnValue = null;
		
		// A value counts as filled in only when the first element differs from the second and
		// third elements joined. If the first element still equals that joined marker, null is
		// returned and filter shows "Unknown".
		if(! info[0].equals(info[1]+info[2]))
		{
			returnValue = info[0];
		}
		
		return returnValue;
	}
	
	private static String filter(String string)
	{
		String returnValue = string;
		
		// Turns a null from nullIfNotReplaced into "Unknown", so printed reports never show the
		// text "null".
		if(null == returnValue)
		{
			returnValue = UNKNOWN_STRING;
		}
		
		return returnValue;
	}

	
	/**
	 * Returns constant name of the connector component
	 * @return A string containing the name of the component
	 */
	public String getComponentName()
	{
		return "Connector for JDBC";
	}

	/** 
	 * Report current version and patch level information. The same
	 * level of information is displayed as when this connector component
	 * is run from the command line without parameters:
	 * <p>
	 * <code>java com.selnedor.jdbc.JDBCConnectorComponentInfo</code>
	 * <p>
	 * @return A string containing the info
	 */
	public static String getInfoString()
	{
		StringBuffer buffer = new StringBuffer();
		
		buffer.append(s_instance.getComponentName()).append("\n\n").append(s_instance.getCopyrightMessage()).append("\n");
		buffer.append("\nVersion          : ").append(filter(s_instance.getVersion()));
		buffer.append("\nPatch level      : ").append(filter(s_instance.getPatchLevel()));
		
		return buffer.toString();
	}
	
	/**
	 * Report all information as when this connector component is run
	 * from the command line with the command-line parameter 'A':
	 * <p>
	 * <code>java com.selnedor.jdbc.JDBCConnectorComponentInfo A</code>
	 * <p>
	 * @return A string containing the info
	 */
	public static String getAllInfo()
	{
		StringBuffer buffer = new StringBuffer();

		buffer.append(getInfoString());
		buffer.append("\nBuild nr         : ").append(filter(s_instance.getBuildNumber()));
		buffer.append("\n");
		buffer.append("\nBuild GUID       : ").append(filter(s_instance.getBuildGuid()));
		buffer.append("\n");
		buffer.append("\nBuild date       : ").append(filter(s_instance.getBuildDateString()));
		buffer.append("\n");
		buffer.append("\nConfig spec      : ").append(filter(s_instance.getSourceControlConfiguration()));
		
		return buffer.toString();
	}

	/**
	 * Main method.
	 * <p>
	 * This method prints build information to screen. It accepts the following command-line options:
	 * <table>
	 * <tr><td>no options</td><td>Prints the version, patch level and build date.</td></tr>
	 * <tr><td><b>A</b></td><td>Prints all info</td></tr>
	 * <tr><td><b>B</b></td><td>Prints the build number only.</td></tr>
	 * <tr><td><b>c</b></td><td>Prints the source control configuration only.</td></tr>
	 * <tr><td><b>d</b></td><td>Prints the build date only.</td></tr>
	 * <tr><td><b>g</b></td><td>Prints the build GUID of this component.</td></tr>
	 * <tr><td><b>h</b></td><td>This message.</td></tr>
	 * <tr><td><b>P</b></td><td>Prints the patch level number only.</td></tr>
	 * <tr><td><b>V</b></td><td>Prints the version only.</td></tr>
	 * </table>
	 * <p>
	 * @param args Command-line arguments
	 */
	public static void main(String args[])
	{
		// With no arguments param stays '\0', which selects the default summary. Only the first
		// character of the first argument is read, so "All" behaves like "A". An empty string
		// argument makes charAt throw.
		char param = '\0';

		if (args.length > 0)
		{
			param = args[0].charAt(0);
		}
		

		// Matching is case-sensitive, so 'a' or 'v' fall through to the help text.
		switch (param)
		{
		case '\0':
			System.out.println(getInfoString());
			// The build date is printed here, outside getInfoString, so the no-option output has
			// one more line than getInfoString returns.
			System.out.println("Build date       : "+ filter(s_instance.getBuildDateString()));
			break;
		case 'A':
			System.out.println(getAllInfo());
			break;
		case 'B':
			System.out.println(filter(s_instance.getBuildNumber()));
			break;
		case 'P':
			System.out.println(filter(s_instance.getPatchLevel()));
			break;
		case 'V':
			System.out.println(filter(s_instance.getVersion()));
			break;
		case 'c':
			System.out.println(filter(s_instance.getSourceControlConfiguration()));
			break;
		case 'd':
			System.out.println(filter(s_instance.getBuildDateString()));
			break;
		case 'g':
			System.out.println(filter(s_instance.getBuildGuid()));
			break;
		// 'h' has no case of its own and reaches this help text through the default branch, along
		// with any unknown option.
		default:
			System.out.println("Syntax: " + s_instance.getClass().getName() + " [A|B|c|d|g|h|P|V]");
			System.out.println("\t(no options) - User readable information");
			System.out.println("\t           A - print all version information");
			System.out.println("\t           B - print only the build nr");
			System.out.println("\t           c - print only the source control configuration");
			System.out.println("\t           d - print only the build date");
			System.out.println("\t           g - print only the build GUID");
			System.out.println("\t           h - print this help");
			System.out.println("\t           P - print only the patch level");
			System.out.println("\t           V - print only the version");
			break;
		}
	}

	/**
	 * Provides the connector component's version, like 2.6.<p>
	 * @return Connector component version
	 */
	public String getVersion()
	{
		return nullIfNotReplaced(B3VERSIONSTRING);
	}

	/**
	 * Provides the connector's patch level, such as Beta5.<p>
	 * @return Patch level of connector component
	 */
	public String getPatchLevel()
	{
		return nullIfNotReplaced(B3PATCHLEVEL);
	}

	/**
	 * Provides the connector component's build number.<p>
	 * @return Build number of connector
	 */
	public String getBuildNumber()
	{
		return nullIfNotReplaced(B3BUILDNUMBER);
	}

	/**
	 * Provides the connector component's build GUID.
	 * @return The GUID
	 */
	public String getBuildGuid()
	{
		return nullIfNotReplaced(BUILDGUID);
	}

	/**
	 * Provides the connector component's build date.<p>
	 * If build date cannot be determined, this method can return
	 * <code>null</code>.
	 * @return Actual build date
	 */
	public String getBuildDateString()
	{
		return nullIfNotReplaced(BUILDDATE);
	}

	/**
	 * Provides the connector component's source control
	 * configuration specification
	 * @return The configuration specification, or <code>null</code> if unknown
	 */
	public String getSourceControlConfiguration()
	{
		return nullIfNotReplaced(CCCONFIGSPEC);
	}
	
	// implements interface
	public String getCopyrightMessage()
	{
		return "Copyright \u00a9 2007 Example Vendor. All rights reserved. www.vendor.example.";
		
	}

}
