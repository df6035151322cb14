package com.garrarix.owimpl.xmlconnector.about;

import com.garrarix.b3impl.about.IInstallationComponentInfo;

/**
 * Defines the installation version information of this component.
 * 
 */
public class XmlConnectorComponentInfo implements IInstallationComponentInfo  
{
    /** The one and only instance of this class. */
    private static IInstallationComponentInfo s_instance = new XmlConnectorComponentInfo();

    /**
     * Build-specific String fields. The first element holds the value; it counts as not replaced
     * when it equals the concatenation of the other two.
     */
    private static final String[] B3VERSIONSTRING = { "6.2", "B3VeRsIoN", "sTrInG" };
    /**
     * The second and third parts are split so that the build tool's token search matches only the
     * intended placeholder, not the comparison value.
     */
    private static final String[] B3PATCHLEVEL    = { "12", "B3PaTcH", "lEvEl" };
    private static final String[] B3BUILDNUMBER   = { "152", "B3BuIlD", "nUmBeR" };  
    private static final String[] BUILDGUID       = { "20111005110002251011086077103809", "BuIlD", "gUiD" };
    private static final String[] BUILDDATE       = { "11:48:58 05-10-2011 UTC", "BuIlD", "dAtE" };
    private static final String[] CCCONFIGSPEC    = { "#Middleware-3_11.buildhost.example OW6_2_12 6.2.12.152\ntime 5-Oct-2011.12:58\nelement * ...\\Middleware-3_11\\LATEST -nocheckout\nelement * MW3_10 -nocheckout\nelement \\middleware\\... \\main\\0 -nocheckout\nelement * \\main\\0 -nocheckout\nend time\n", "CoNfIg", "SpEc" };
    private static final String[] COPYRIGHT       = { "Copyright (c) 2007 Example Corp. All rights reserved. www.vendor.example.", "B3CoPyRiGhT", "sTrInG" };

    /** Special text definition for the 'unknown' overrule value. */
    private static final String UNKNOWN_STRING = "Unknown";
    
    /**
     * Get inline the copy of the installation component name.
     * @return the installation component name
     */
    public String getComponentName()
    {
        return "Connector for XML";
    }
  
    /** 
     * Returns null if the system (token replacer) has not replaced the default data.
     * @return default value or null.
     */
    private static String nullIfNotReplaced(String[] ss)
    {
        // The two halves are joined at run time so that this comparison string is never itself a
        // token the build tool would replace.
        if( ss[0].equals(new StringBuffer().append(ss[1]).append(ss[2]).toString()) )
        {
            // Not replaced, send null back to our callers.
            return null;
        }
        else return ss[0];
    }
    
    /**
     * Returns the string, or UNKNOWN_STRING if it is null (not replaced by actual data).
     * @param ss the string to test
     * @return the string, or UNKNOWN_STRING if it is null
     */
    private static String filter(String ss)
    {
        // Lets callers print a value whether or not the build replaced it.
        if( ss == null ) return UNKNOWN_STRING;
        else             return ss;
    }
    
    /**
     * Returns information about the component.
     * @return The version info of this component.
     */
    public static String getInfoString() 
    {
        return s_instance.getComponentName() + "\n\n" + 
               s_instance.getCopyrightMessage() + "\n" +
               "\nVersion          : " + filter(s_instance.getVersion()) +
               "\nPatch level      : " + filter(s_instance.getPatchLevel()) +
               "\nBuild            : " + filter(s_instance.getBuildNumber());
    }
    
    /**
     * Returns information about the component, all the information.
     * @return the version info of this component.
     */
    public static String getAllInfo() 
    {
        // Starts from the same text as getInfoString so the short form stays a prefix of the long
        // form.
        return getInfoString() + "\n" + 
               "\nBuild GUID       : " + filter(s_instance.getBuildGuid()) + 
               "\nBuild date       : " + filter(s_instance.getBuildDateString()) + 
               "\nConfig spec      : " + filter(s_instance.getSourceControlConfiguration());
    }
    
    /**
     * Prints the version information selected by the first character of the first argument.
     * @param args the option; no option prints the user readable information
     */
    public static void main(String[] args)
    {
        // Zero selects the no-option case below; an empty first argument throws from charAt
        // instead.
        char option = 0;
        if( args.length > 0 )
        {
           option = (char)args[0].charAt(0);
        }
        
        // Options are case sensitive and only the first character counts, so "All" selects 'A'.
        switch( option )
        {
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
        case 'c':
           System.out.println(filter(s_instance.getSourceControlConfiguration()));
           break;
        case 'd':
           System.out.println(filter(s_instance.getBuildDateString()));
           break;
        case '\0':
           System.out.println(getInfoString());
           System.out.println("Build date       : " + filter(s_instance.getBuildDateString()) );              // Show build date too
           break;
        // 'h' and any unknown character both land here and print the help.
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
  
    /** @return Null if not replaced by actual version data, else the version specified in the build registration. */
    public String getVersion()
    {
        return nullIfNotReplaced(B3VERSIONSTRING);
    }

    /** @return Null if not replaced by actual version data, else the patch level specified in the build registration. */
    public String getPatchLevel()
    {
        return nullIfNotReplaced(B3PATCHLEVEL);
    }

    /** @return Null if not replaced by actual version data, else the build number specified in the build registration. */
    public String getBuildNumber()
    {
        return nullIfNotReplaced(B3BUILDNUMBER);
    }

    /** @return Null if not replaced by actual version GUID, else the build GUID of the build registration. */
    public String getBuildGuid()
    {
        return nullIfNotReplaced(BUILDGUID);
    }

    /** @return Null if not replaced by actual version build date data, else the date when the build was taken. */
    public String getBuildDateString()
    {
        return nullIfNotReplaced(BUILDDATE);
    }

    /** @return Null if not replaced by actual version data, else the configuration specs at the given data point. */
    public String getSourceControlConfiguration() 
    {
        return nullIfNotReplaced(CCCONFIGSPEC);
    }

    /** @return Null if not replaced by actual version data, else the product copyright message for this version. */
    public String getCopyrightMessage()
    {
        return nullIfNotReplaced(COPYRIGHT);
    }

}
