package com.garrarix.owimpl.b3.oledb;

import com.garrarix.b3impl.about.IInstallationComponentInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

/**
 * All fields are static and filled once by the static block, so each value reflects the registry
 * as it was when the class was loaded.
 */
public class OLEDBServerComponentInfo implements IInstallationComponentInfo
{
	/**
	 * The singleton instance.
	 */
	private static IInstallationComponentInfo s_instance = new OLEDBServerComponentInfo();

	/**
	 * Boolean flag true if OLE DB server has been installed.
	 */
	private static boolean OLEDBInstalled = false;

	/**
	 * Boolean flag true if the end-user should be warned if the OLE DB server has not been installed and they try to run a component that needs it.
	 */
	private static boolean giveWarning = true;

	/**
	 * Marker for version number in registration file.
	 */
	private final static String VERSION = "\"Version\"=\"";
	/**
	 * Marker for patchlevel number in registration file.
	 */
	private final static String PATCHLEVEL = "\"PatchLevel\"=\"";
	/**
	 * Marker for buildnumber in registration file.
	 */
	private final static String BUILDNR = "\"BuildNr\"=\"";
	/**
	 * Marker for source control build guid in registration file.
	 */
	private final static String BLDGUID = "\"BuildGUID\"=\"";
	/**
	 * Marker for build date in registration file.
	 */
	private final static String BLDDATE = "\"BuildDate\"=\"";
	/**
	 * Marker for source control configuration spec in registration file.
	 */
	private final static String CONFIGSPEC = "\"ConfigSpec\"=hex(2):";

	/**
	 * Filename in which registration settings are dumped.
	 */
	private static final String tempfile = "_tmp_.txt";

	// Register data
	// =============
	private static String B3VERSIONSTRING = "";
	private static String B3PATCHLEVEL = "";
	private static String B3BUILDNUMBER = "";
	private static String BUILDGUID = "";
	private static String BUILDDATE  = "";
	private static String CCCONFIGSPEC = "";


	/**
	 * Any failure in the steps below is swallowed, and the fields keep their empty defaults with
	 * isInstalled false.
	 */
	static
	{
	// Remove a dump file left behind by an earlier run
	File file = new File(tempfile);
	// Deleting first keeps a dump from an earlier run from being read as if this run had produced
	// it.
	file.delete();

	// Instantiate the Runtime object
	final Runtime runtime = Runtime.getRuntime();
	// The "//e" switch, the key path and the relative file name depend on the regedit command line
	// and the working directory; on a system without regedit exec throws and the catch leaves
	// everything unset.
	try
		{
		// Run the regedit process
		final Process process = runtime.exec("regedit //e "+tempfile+" \"HKEY_LOCAL_MACHINE\\SOFTWARE\\Baan\\iBaan OpenWorldX Connector for OLE DB\"");

		// Wait until the process terminates
		process.waitFor();

		// Read the exit-value of the process
		process.exitValue();
		try
			{          
			// Read back result
			FileInputStream fis = new FileInputStream(tempfile);
			// The dump is read as UTF-16, which is the encoding the export writes.
			InputStreamReader reader = new InputStreamReader(fis, "UTF-16");
			BufferedReader br = new BufferedReader(reader);
			char[] buffer = new char[10240];
			// One read call of at most 10240 chars; any text beyond that, or not returned by this
			// call, is not parsed.
			int nr = br.read(buffer,0,buffer.length); // Read file at once!
			br.close();

			// Try to parse the major fields from the registry dump
			String  buf = new String(buffer,0,nr);
			String versionString = getValue(buf,VERSION);
			String buildDate = getValue(buf,BLDDATE);
			String buildGuid = getValue(buf,BLDGUID);
			String buildNumber = getValue(buf,BUILDNR);
			String configSpec = getValue(buf,CONFIGSPEC);

			// getValue returns an empty string rather than null when a marker is missing, so this
			// flag is true whenever a dump was read.
			OLEDBInstalled = (versionString!=null);

			if (versionString != null)
				{
				// With a version such as "2.1.3", i is 3, so the version becomes "2.1" and the
				// patch level "3"; a version without a dot gives i = -1 and substring throws.
				int i = versionString.lastIndexOf(".");
				// 1) splitup versionString in B3VERSIONSTRING and B3PATCHLEVEL
				B3VERSIONSTRING	= versionString.substring(0,i);
				B3PATCHLEVEL	= versionString.substring(i+1);

				// 2) copy rest
				B3BUILDNUMBER = buildNumber;
				BUILDDATE	  = buildDate;
				BUILDGUID	  = buildGuid;
				// parseHex throws on an empty config spec, because it ends up asking for a
				// negative length, and that goes to the catch-all below.
				CCCONFIGSPEC  = parseHex(configSpec);
				}
			}
		catch (IOException ioe)
			{
			// no file
			}
		}
	catch (IOException ioe1)
		{
		// no registry program
		}
	catch (InterruptedException ie)
		{
		// interrupted while waiting for regedit
		}
	catch (Exception e)
		{
		// Anything else
		}

	// Clean up
	file.delete();
	}

	/**
	 * Returns the value of the indicated field by locating it in a registry dump string.
	 * @param   buf - A string containing a registry data dump
	 * @param   field - The keyword of the parameter field whose value is needed
	 * @return  The string containing the value of the desired registry field, an empty string if the field could not be found,
	 *          or the remainder of the dump after the field if no closing quote follows.
	 **/
	static String getValue (String buf, String field)
		{
		// Empty is the result when the field is not found.
		String result = "";

		// 1) Find the field with the specified name
		int n = buf.indexOf(field);

		// A field at index 0 is treated as not found, because the test is greater than zero.
		if (n > 0)
			{
		    // 2) Determine the start position of the value string
			n += field.length();

			// 3) Determine the end of the value string
			//    If not found, return the rest of the input-string
			String end = buf.substring(n);
			// Finds the closing quote of the value. CONFIGSPEC has no opening quote, so for it
			// this finds the next quote after the hex data, usually the start of the next entry.
			int e = end.indexOf('\"');
			// An empty value such as "Version"="" has its quote at 0, so it takes the else branch
			// and returns the whole remaining dump.
			if (e > 0)
				{
           	 	// 4) Extract the value part
				result = buf.substring(n,n+e);
				}
			else
				{
				result = end; // might include the descriptor
				}
			}

		return result;
		}

	/**
	 * Parse a comma separated hex-string and convert it into a string.
	 * @param   hexString The hex bytes of a UTF-16LE encoded string
	 * @return  The string containing the converted value from the value in hexstring
	 * @throws  Exception Can occur if the bytes cannot be converted into a string
	 **/	
	static String parseHex(String hexString)
	throws Exception
		{
		// Commas, backslashes and spaces all act as separators, so line continuations in the dump
		// are dropped.
		StringTokenizer st = new StringTokenizer(hexString,",\\ ");
		byte[] buf = new byte[st.countTokens()];
		int i = 0;
		while (st.hasMoreTokens())
			{
			String elem = new String(st.nextToken());
			try
				{
				// Byte.parseByte only accepts values up to 7f, so bytes from 80 to ff are skipped
				// and leave no gap in buf.
				byte b = Byte.parseByte(elem,16);
				buf[i++] = b;
				}
			catch (Exception nfe)
				{
				// not a hex byte
				}
			}

		// Finish, create string based on specified encoding
		String s = new String(buf, 0, i-1, "UTF-16LE"); // Unicode, Low-Endian without byte-order mark
		// Literal backslash-n sequences become newlines indented to line up with the labels in
		// getAllInfo.
		return replace(s, "\\n", "\n                   ");
		}

	/**
	 * Replace all occurrences of a string in a source-string into another.
	 * @param   from - The source string
	 * @param   str - The substring to replace
	 * @param   to - The string to replace it with
	 * @return  The modified string
	 **/	
	static String replace(String from, String str, String to)
		{
		StringBuffer buf = new StringBuffer();
		// Searches from the start of what is left each time, so text inserted by an earlier
		// replacement is never searched again.
		for (int n = from.indexOf(str); n >= 0; n = from.indexOf(str))
			{
			buf.append(from.substring(0,n));
			buf.append(to);
			from = from.substring(n+str.length());
			}

		// last one
		buf.append(from);

		return buf.toString();
		}

	/**
	 * Returns the component name.
	 * @return  the name of the component.
	 */
	public String getComponentName()
		{
		return "Connector for OLE DB";
		}

	/**
	 * Used to determine if the OLE DB server is installed.
	 * @return  <code>true</code>, if the OLE DB server is installed; <code>false</code>, otherwise.
	 */
	public boolean isInstalled()
		{
		return OLEDBInstalled;
		}

	/**
	 * Used to determine if an end-user should be warned if the OLE DB server has not been installed and they try to run a component that needs it.
	 * @return  <code>true</code>, if an end-user should be warned; <code>false</code>, otherwise.
	 */
	public boolean giveWarning()
		{
		return giveWarning;
		}

	/**
	 * Returns the OLE DB version string.
	 * @return  The OLE DB version string.
	 */
	public String getVersion()
		{
		return B3VERSIONSTRING;
		}
	
	/**
	 * Returns the OLE DB patch level.
	 * @return  The OLE DB patch level string.
	 */
	public String getPatchLevel()
		{
		return B3PATCHLEVEL;
		}

	/**
	 * Returns the OLE DB build number.
	 * @return  The OLE DB build number.
	 */
	public String getBuildNumber()
		{
		return B3BUILDNUMBER;
		}
	
	/**
	 * Returns the GUID of the OLE DB source control build.
	 * @return  The GUID of the OLE DB source control build.
	 */
	public String getBuildGuid()
		{
		return BUILDGUID;
		}

	/**
	 * Returns the build date of the OLE DB as a string.
	 * @return  The build date of the OLE DB as a string.
	 */
	public String getBuildDateString()
		{
		return BUILDDATE;
		}

	/**
	 * Returns the source control configuration spec for the installed OLE DB component.
	 * @return  the source control configuration spec for the installed OLE DB component.
	 */
	public String getSourceControlConfiguration()
		{
		return CCCONFIGSPEC;
		}

	/**
	 * Returns the copyright message for this component.
	 * @return  The copyright message for this component.
	 */
	public String getCopyrightMessage()
		{
		return "Copyright \u00a9 2007 Example Corp. All rights reserved. www.vendor.example.";
		}

	/**
	 * Returns a string containing version information
	 * @return  a string containing version information.
	 */
	public static String getInfoString()
		{
		StringBuffer sb = new StringBuffer();
		sb.append(s_instance.getComponentName())
		.append("\n\n")
		.append(s_instance.getCopyrightMessage()).append("\n")
		.append("\nVersion          : ").append(s_instance.getVersion())
		.append("\nPatch level      : ").append(s_instance.getPatchLevel());
		return sb.toString();
		}

	/**
	 * Returns a string containing information from all the attributes
	 * @return  a string containing information from all the atrributes
	 */
	public static String getAllInfo()
		{
		StringBuffer sb = new StringBuffer();
		sb.append(getInfoString()).append("\n")
		.append("\nBuild nr         : ").append(s_instance.getBuildNumber())
		.append("\nBuild GUID       : ").append(s_instance.getBuildGuid())
		.append("\nBuild date       : ").append(s_instance.getBuildDateString())
		.append("\nConfig spec      : ").append(s_instance.getSourceControlConfiguration());
		return sb.toString();
		}


	/**
	 * Main method.
	 * Displays version information using an optional command line parameter.
	 * @param	args	The command line arguments.
	 */
	public static void main(String[] args)
		{
		// This check uses the static flag, not the registry again, and any os.name containing
		// "Unix" always reports the connector as not installed.
		if (!OLEDBInstalled || System.getProperty("os.name").indexOf("Unix") != -1)
			{
			System.out.println("Connector for OLE DB is not installed on this system.");
			}
		else
			{
			char param = '\0';
			if (args.length > 0)
				{
				// Only the first character counts, so "Verbose" acts as 'V'; an empty first
				// argument throws.
				param = args[0].charAt(0);
				}
				switch (param)
					{
					// No argument at all selects the readable summary plus the build date.
					case '\0':
						System.out.println(getInfoString());
						System.out.println("Build date       : " + s_instance.getBuildDateString());
						break;
		
					case 'V':
						System.out.println(s_instance.getVersion());
						break;

					case 'P':
						System.out.println(s_instance.getPatchLevel());
						break;

					case 'c':
						System.out.println(s_instance.getSourceControlConfiguration());
						break;

					case 'g':
						System.out.println(s_instance.getBuildGuid());
						break;

					case 'd':
						System.out.println(s_instance.getBuildDateString());
						break;

					case 'B':
						System.out.println(s_instance.getBuildNumber());
						break;			

					case 'A':
						System.out.println(getAllInfo());
						break;			

					case 'h': // Intentional fall through
					default:
						// Matching is case sensitive, so lowercase 'v' or uppercase 'C' prints
						// this help.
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
		}
	}
