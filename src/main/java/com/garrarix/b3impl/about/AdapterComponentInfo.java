/*
 * Reports the component's build and version details, through the IInstallationComponentInfo
 * getters on one shared instance and as a command-line tool. Each getter passes one three-element
 * array to nullIfNotReplaced, which yields null when the value equals its joined placeholder
 * halves. filter then turns that null into "Unknown" for printing. getInfoString builds the short
 * summary, and getAllInfo appends the build GUID, date and configuration. main picks what to print
 * from the first character of its first argument.
 */
package com.garrarix.b3impl.about;

public class AdapterComponentInfo implements IInstallationComponentInfo
{
	private static IInstallationComponentInfo s_instance = new AdapterComponentInfo();
	
	private static final String[] B3VERSIONSTRING = {"6.2","B3VeRsIoN","sTrInG"};  
	private static final String[] B3PATCHLEVEL = {"12","B3PaTcH","lEvEl"};  
	private static final String[] B3BUILDNUMBER = {"152","B3BuIlD","nUmBeR"};  
	private static final String[] BUILDGUID = {"20111005110002251011086077103809","BuIlD","gUiD"};  
	private static final String[] BUILDDATE = {"11:01:26 05-10-2011 UTC","BuIlD","dAtE"};  
	private static final String[] CCCONFIGSPEC = {"#Middleware-3_11.buildhost.example OW6_2_12 6.2.12.152\ntime 5-Oct-2011.12:58\nelement * ...\\Middleware-3_11\\LATEST -nocheckout\nelement * MW3_10 -nocheckout\nelement \\middleware\\... \\main\\0 -nocheckout\nelement * \\main\\0 -nocheckout\nend time\n","CoNfIg","SpEc"};  
	private static final String[] COPYRIGHT = {"Copyright (c) 2007 Vendor. All rights reserved. www.vendor.example.","B3CoPyRiGhT","sTrInG"};
	private static final String UNKNOWN_STRING = "Unknown";

	public String getComponentName()
	{
		return "Connector for Java";
	}
	
	// Each entry holds the value and the two halves of its unreplaced placeholder.
	private static String nullIfNotReplaced(String[] strings)
	{
		// Example: {"ab","a","b"} gives null because "a"+"b" equals "ab", while {"6.2","a","b"}
		// gives "6.2". An array with fewer than three entries, or with a null first element,
		// throws instead.
		if(strings[0].equals(strings[1]+strings[2]))
			return null;
		return strings[0];
	}

	/**
	 * Only null is replaced; an empty string passes through unchanged.
	 */
	private static String filter(String string)
	{
		return string == null? UNKNOWN_STRING : string;
	}

	public static String getInfoString()
	{
		return
			s_instance.getComponentName()+"\n\n"+
			s_instance.getCopyrightMessage()+"\n"+
			"\nVersion          : "+filter(s_instance.getVersion())+
			"\nPatch level      : "+filter(s_instance.getPatchLevel())+
			"\nBuild            : "+filter(s_instance.getBuildNumber());
	}

	public static String getAllInfo()
	{
		return
			getInfoString()+"\n"+
			"\nBuild GUID       : "+filter(s_instance.getBuildGuid())+
			"\nBuild date       : "+filter(s_instance.getBuildDateString())+
			"\nConfig spec      : "+filter(s_instance.getSourceControlConfiguration());
	}
  
	public static void main(String[] args)
	{
		// Zero stands for no argument and selects case 0. An empty first argument makes charAt
		// throw. Any first character without its own case, 'h' included, falls to default and
		// prints the syntax.
		char option = 0;
		if (args.length > 0)
			option = args[0].charAt(0);
		                                 
		switch(option)
		{
			default:
				System.out.println("Syntax: "+ s_instance.getClass().getName() + " [A|B|c|d|g|h|P|V]");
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

			case 0:
				System.out.println(getInfoString());
				// The short summary has no build date, so it is printed here on a line of its own.
				System.out.println("Build date       : "+filter(s_instance.getBuildDateString()));
				break;

			case 'A':
				System.out.println(getAllInfo());
				break;
			case 'V':
				System.out.println(filter(s_instance.getVersion()));
				break;
			case 'P':
				System.out.println(filter(s_instance.getPatchLevel()));
				break;
			case 'B':
				System.out.println(filter(s_instance.getBuildNumber()));
				break;
			case 'g':
				System.out.println(filter(s_instance.getBuildGuid()));
				break;
			case 'd':
				System.out.println(filter(s_instance.getBuildDateString()));
				break;
			case 'c':
				System.out.println(filter(s_instance.getSourceControlConfiguration()));
				break;
    }
  }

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
