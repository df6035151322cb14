/*
 * Reports build and version information for the connector, through the IInstallationComponentInfo
 * getters and as text from a command-line main. Each getter passes its tagged array through
 * nullIfNotReplaced. The static text builders and main run the values through filter so that
 * missing ones print as Unknown. main picks which field to print from the first character of its
 * first argument.
 */
package com.garrarix.jdbc;

import com.garrarix.b3impl.about.IInstallationComponentInfo;

public class JDBCConnectorComponentInfo
		implements
			IInstallationComponentInfo
{

	// Singleton instance
	private static IInstallationComponentInfo s_instance = new JDBCConnectorComponentInfo();
	
	/* Each entry holds the value followed by two tag halves; while the value
	   still equals the joined tags it counts as not filled in. */
	private final static String[] B3VERSIONSTRING    = {"6.2", "B3VeRsIoN", "sTrInG"};
	private final static String[] B3PATCHLEVEL       = {"12", "B3PaTcH", "lEvEl"};
	private final static String[] B3BUILDNUMBER      = {"152", "B3BuIlD", "nUmBeR"};
	private final static String[] BUILDGUID          = {"20111005110002251011086077103809", "BuIlD", "gUiD"};
	private final static String[] BUILDDATE          = {"11:27:25 05-10-2011 UTC", "BuIlD", "dAtE"};
	/**
	 * Holds several lines joined by newline characters, so the printed config spec spans several
	 * lines.
	 */
	private final static String[] CCCONFIGSPEC       = {"#Middleware-3_11.buildhost.example OW6_2_12 6.2.12.152" + "\n" +	"time 5-Oct-2011.12:58" + "\n" + "element * ...\\Middleware-3_11\\LATEST -nocheckout" + "\n" + "element * MW3_10 -nocheckout" + "\n" + "element \\middleware\\... \\main\\0 -nocheckout" + "\n" + "element * \\main\\0 -nocheckout" + "\n" + "end time" + "\n", "CoNfIg", "SpEc"};
	private final static String[] COPYRIGHT          = {"Copyright (c) 2007 Example Vendor. All rights reserved. www.vendor.example.", "B3CoPyRiGhT", "sTrInG"};

	// Shown in place of values that were never filled in
	private static final String UNKNOWN_STRING = "Unknown";

	public String getComponentName()
	{
		return "Connector for JDBC";
	}

	/**
	 * Returns null while the value slot still equals the two tag halves joined together, and
	 * otherwise the stored value. The array needs at least three entries and a non-null first one.
	 */
	private static String nullIfNotReplaced(
		String[] array)
	{
		if (array[0].equals(array[1] + array[2]))
		{
			return null;
		} else
		{
			return array[0];
		}
	}

	// Replaces null values with the "Unknown" string
	private static String filter(
		String in)
	{
		if (in == null)
		{
			return UNKNOWN_STRING;
		} else
		{
			return in;
		}
	}

	public static String getInfoString()
	{
		return s_instance.getComponentName() + "\n" + "\n" + s_instance.getCopyrightMessage() + "\n" + "\nVersion          : " + filter(s_instance.getVersion()) + "\nPatch level      : " + filter(s_instance.getPatchLevel()) + "\nBuild            : " + filter(s_instance.getBuildNumber());
	}

	/**
	 * Adds the build GUID, build date and config spec to getInfoString, each passed through
	 * filter.
	 */
	public static String getAllInfo()
	{
		return getInfoString() + "\n" + "\nBuild GUID       : " + filter(s_instance.getBuildGuid()) + "\nBuild date       : " + filter(s_instance.getBuildDateString()) + "\nConfig spec      : " + filter(s_instance.getSourceControlConfiguration());
	}

	/**
	 * Options are case-sensitive, so 'b' or 'h' fall to the default branch and print the syntax
	 * text.
	 */
	public static void main(
		String[] args)
	{

		// The option is the first character of the first argument
		char opt = 0;
		if (args.length > 0)
		{
			// An empty first argument makes charAt(0) throw StringIndexOutOfBoundsException.
			opt = args[0].charAt(0);
		}

		switch (opt)
		{
			case 'B' :
				// print only the buildnumber
				System.out.println(filter(s_instance.getBuildNumber()));
				break;
			case 'P' :
				// print only the patchlevel
				System.out.println(filter(s_instance.getPatchLevel()));
				break;
			case 'V' :
				// print only the version
				System.out.println(filter(s_instance.getVersion()));
				break;
			case 'g' :
				// print only the build guid
				System.out.println(filter(s_instance.getBuildGuid()));
				break;
			case 'd' :
				// print only the build date
				System.out.println(filter(s_instance.getBuildDateString()));
				break;
			case 'c' :
				// print only the source control configuration
				System.out.println(filter(s_instance.getSourceControlConfiguration()));
				break;
			case 'A' :
				// print all info
				System.out.println(getAllInfo());
				break;
			// Reached with no arguments, or with an argument starting with the NUL character. It
			// prints the short info plus the build date, which getInfoString leaves out.
			case 0 :
				// print default info
				System.out.println(getInfoString());
				System.out.println("Build date       : " + filter(s_instance.getBuildDateString()));
				break;
			default :
				// Unexpected option, printing generic syntax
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
	 * Like the other getters, returns null when its entry still holds the unreplaced tag pair.
	 */
	public String getVersion()
	{
		return nullIfNotReplaced(B3VERSIONSTRING);
	}

	public String getPatchLevel()
	{
		return nullIfNotReplaced(B3PATCHLEVEL);
	}

	public String getBuildNumber()
	{
		return nullIfNotReplaced(B3BUILDNUMBER);
	}

	public String getBuildGuid()
	{
		return nullIfNotReplaced(BUILDGUID);
	}

	public String getBuildDateString()
	{
		return nullIfNotReplaced(BUILDDATE);
	}

	public String getSourceControlConfiguration()
	{
		return nullIfNotReplaced(CCCONFIGSPEC);
	}

	public String getCopyrightMessage()
	{
		return nullIfNotReplaced(COPYRIGHT);
	}

}
