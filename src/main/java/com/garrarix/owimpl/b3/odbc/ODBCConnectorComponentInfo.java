/*
 * Reports version details of the installed connector for ODBC. When the class loads, it uses
 * regedit to export a Windows registry key to a temporary UTF-16 file, reads that file, and pulls
 * quoted values out by their key text. The results land in static fields, which the instance
 * getters return. The config spec value is stored as comma-separated hex bytes, which parseHex
 * turns back into text. getInfoString and getAllInfo format these fields through the single shared
 * instance, and main prints either all of them or one field chosen by a one-letter option.
 */
package com.garrarix.owimpl.b3.odbc;

import com.garrarix.b3impl.about.IInstallationComponentInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

public class ODBCConnectorComponentInfo
        implements com.garrarix.b3impl.about.IInstallationComponentInfo {

    /**
     * Created before the static block runs, since static initializers run in textual order; its
     * getters read the static fields directly, so callers see whatever the block stored.
     */
    private static IInstallationComponentInfo s_instance =
        new ODBCConnectorComponentInfo();

    /**
     * Set during class loading and reported through isInstalled.
     */
    private static boolean ODBCInstalled  = false;
    private static boolean giveWarning    = true;

    /**
     * Key prefixes as they appear in an exported registry line, ending just before the value, so
     * getValue can take the text that follows up to the next quote; CONFIGSPEC instead ends just
     * before a list of hex bytes.
     */
    private static final String VERSION         = "\"Version\"=\"";
    private static final String PATCHLEVEL      = "\"PatchLevel\"=\"";
    private static final String BUILDNR         = "\"BuildNr\"=\"";
    private static final String BLDGUID         = "\"BuildGUID\"=\"";
    private static final String BLDDATE         = "\"BuildDate\"=\"";
    private static final String CONFIGSPEC      = "\"ConfigSpec\"=hex(2):";

    /**
     * A relative path, so the export is written to and read from the working directory.
     */
    private static final String tempfile        = "_tmp_2.txt";

    /**
     * Empty until class loading fills them; they stay empty if the export, the read or the parsing
     * fails before they are assigned.
     */
    private static String B3VERSIONSTRING       = "";
    private static String B3PATCHLEVEL          = "";
    private static String B3BUILDNUMBER         = "";
    private static String BUILDGUID             = "";
    private static String BUILDDATE             = "";
    private static String CCCONFIGSPEC          = "";

    static {
        File crfile = new File(tempfile);
        // Removing a leftover file first means a failed export leaves no file, which leads to an
        // IOException instead of stale data being read.
        crfile.delete();
        Runtime rt = Runtime.getRuntime();
        try {
            // Export the connector's registry key to a temporary UTF-16 file
            Process p = rt.exec("regedit //e " + tempfile +
                                " \"HKEY_LOCAL_MACHINE\\SOFTWARE\\Baan\\iBaan OpenWorldX Connector for ODBC\"");
            // Waits for regedit to finish, so the file is complete before it is read.
            p.waitFor();
            p.exitValue();
            try {
                FileInputStream is = new FileInputStream(tempfile);
                InputStreamReader isr = new InputStreamReader(is, "UTF-16");
                BufferedReader bfr = new BufferedReader(isr);
                // A single read of at most 10240 chars; anything further in the export is ignored.
                char cNew[] = new char[1024*10];
                int iActualRead = bfr.read(cNew, 0, 1024*10);
                bfr.close();
                String rlyResult = new String(cNew, 0, iActualRead);
                String version = getValue(rlyResult, VERSION);
                String sBuildDate = getValue(rlyResult, BLDDATE);
                String buildGuid = getValue(rlyResult, BLDGUID);
                String buildNr = getValue(rlyResult, BUILDNR);
                String configSpec = getValue(rlyResult, CONFIGSPEC);

                ODBCInstalled = version != null;
                if (version != null) {
                    // The last dot separates the patch level from the version, so 5.2.1 gives
                    // version 5.2 and patch level 1.
                    int verpatch = version.lastIndexOf(".");
                    B3VERSIONSTRING = version.substring(0, verpatch);
                    B3PATCHLEVEL = version.substring(verpatch + 1);
                    B3BUILDNUMBER = buildNr;
                    BUILDDATE = sBuildDate;
                    BUILDGUID = buildGuid;
                    CCCONFIGSPEC = parseHex(configSpec);
                }

            }  catch (IOException ioe) {

            }
        }  catch (IOException ioe) {

        }   catch (InterruptedException ex) {

        }  catch (Exception ex) {

        }

        // Removes the temporary export whether or not parsing succeeded, since the exceptions
        // above are all caught.
        crfile.delete();

    }   // end of static initialization

    /**
     * Finds sKey and returns the text after it, up to the next double quote; with VERSION and a
     * line "Version"="5.2.1" the result is 5.2.1. Returns the empty string when sKey is not found,
     * and the whole rest of str when no closing quote follows.
     */
    static String getValue( String str, String sKey )        {
        String result  = "";
        int index = str.indexOf(sKey);
        if ( index > 0 ) {
            int len = sKey.length();
            int indexstart = index + len;
            String rst = str.substring(indexstart);
            int indexend = rst.indexOf('"');
            if (indexend > 0) {
                result = str.substring(indexstart, indexstart+indexend);
            } else {
                result = rst;
            }
        }
        return result;
    }       // end of getValue

    /**
     * Splits str on commas, backslashes and spaces and parses each token as a hex byte, skipping
     * tokens that fail to parse, so line continuations between bytes drop out. All but the last
     * collected byte are decoded as UTF-16LE text. Each literal backslash-n pair then becomes a
     * newline followed by 19 spaces, which aligns continuation lines under the value column of the
     * Config spec label in getAllInfo.
     */
    static String parseHex(String str) throws Exception    {
        // "3c,00,3f,00,78,00,6d,00,6c,00,20,00,76,00,65,00,72,00,73,00,69,00,6f,00,6e,00,3d,00,22,00,31,\
        // 00,2e,00,30,00,22,00,20,00,65,00,6e,00,63,00,6f,00,64,00,69,00,6e,00,67,00,3d,00,22,00,55,00,54,\
        // 00,46,00,2d,00,31,00,36,00,22,00,3f,00,3e,00,0d,00,0a,00,3c,00,63,00,6f,00,6e,00,66,00,69,00,67,\
        // 00,53,00,70,00,65,00,63,00,20,00,78,00,6d,00,6c,00,6e,00,73,00,3d,00,22,00,75,00,72,00,6e,00,3a,\
        // 00,62,00,61,00,61,00,6e,00,2d,00,64,00,76,00,6d,00,2d,00,6e,00,61,00,6d,00,65,00,73,00,70,00,61,\
        // 00,63,00,65,00,73,00,3a,00,63,00,6f,00,6e,00,66,00,69,00,67,00,53,00,70,00,65,00,63,00,22,00,3e,\
        // 00,3c,00,76,00,61,00,72,00,69,00,61,00,62,00,6c,00,65,00,20,00,6e,00,61,00,6d,00,65,00,3d,00,22,\
        // 00,63,00,6f,00,6e,00,66,00,69,00,67,00,53,00,70,00,65,00,63,00,4e,00,61,00,6d,00,65,00,22,00,20,\
        // 00,70,00,75,00,62,00,6c,00,69,00,63,00,3d,00,22,00,46,00,61,00,6c,00,73,00,65,00,22,00,3e,00,78,\
        // 00,69,00,62,00,61,00,61,00,6e,00,2d,00,6f,00,64,00,62,00,63,00,2d,00,72,00,65,00,6c,00,31,0,\
        // 30,00,2f,00,31,00,36,00,00,00"
        //
        StringTokenizer stCR = new StringTokenizer(str, ",\\ ");
        // Sized for every token, while pos counts only the bytes actually parsed.
        byte baData[] = new byte[stCR.countTokens()];
        int pos = 0;
        byte bNext;
        while (stCR.hasMoreTokens()) {
            String sNext = new String(stCR.nextToken());
            try {
                bNext = Byte.parseByte(sNext,16);
                baData [pos++] = bNext;
            } catch (Exception e) {
            }
        }
        String unwrap = new String(baData, 0, pos-1, "UTF-16LE");
        return replace(unwrap, "\\n", "\n                   ");
    }      // end of parseHex

    /**
     * Replaces each occurrence of pattern in turn, searching only the text after the previous
     * match, so a\nb with pattern \n gives a, then the replacement, then b.
     */
    static String replace(String str, String pattern, String replace) {
        StringBuffer result = new StringBuffer();
        for (int pos = str.indexOf(pattern);pos>= 0;pos = str.indexOf(pattern)){
            result.append(str.substring(0, pos));
            result.append(replace);
            str =  str.substring(pos+pattern.length());
        }
        result.append(str);
        return result.toString();
    }       // end of replace

    public  String getComponentName() {
        return("Connector for ODBC");
    }

    public static String getInfoString() {
        return (s_instance.getComponentName() +
                "\n\n" +
                s_instance.getCopyrightMessage() +
                "\n" +
                "\nVersion          : " +
                s_instance.getVersion() +
                "\nPatch level      : " +
                s_instance.getPatchLevel());
    }

    /**
     * Extends getInfoString with the build number, GUID, build date and decoded config spec.
     */
    public static String getAllInfo() {
        return (getInfoString() +
                "\n" +
                "\nBuild nr         : " +
                s_instance.getBuildNumber() +
                "\nBuild GUID       : " +
                s_instance.getBuildGuid() +
                "\nBuild date       : " +
                s_instance.getBuildDateString() +
                "\nConfig spec      : " +
                s_instance.getSourceControlConfiguration());
    }

    /**
     * Prints only when ODBCInstalled is set and os.name does not contain Unix. The first character
     * of the first argument selects the field, case-sensitively. With no argument the option is 0,
     * which prints the readable block plus the build date; h or any unknown letter prints the
     * usage text.
     */
    public static void main(String[] args) {
        if (ODBCInstalled &&
                System.getProperty("os.name").indexOf("Unix") == -1) {
            char option = 0;
            if (args.length > 0)
                option = args[0].charAt(0);
            switch (option) {
                case 0:
                    System.out.println(getInfoString());
                    System.out.println("Build date       : " +
                            s_instance.getBuildDateString());
                    break;
                case 'A':
                    System.out.println(getAllInfo());
                    break;
                case 'B':
                    System.out.println(s_instance.getBuildNumber());
                    break;
                case 'P':
                    System.out.println(s_instance.getPatchLevel());
                    break;
                case 'V':
                    System.out.println(s_instance.getVersion());
                    break;
                case 'c':
                    System.out.println(s_instance.
                            getSourceControlConfiguration());
                    break;
                case 'd':
                    System.out.println(s_instance.getBuildDateString());
                    break;
                case 'g':
                    System.out.println(s_instance.getBuildGuid());
                    break;
                default:
                    System.out.println("Syntax: " + s_instance.getClass().
                                       getName() + " [A|B|c|d|g|h|P|V]");
                    System.out.println("\t(no options) - User readable " +
                                       "information");
                    System.out.println("\t           A - print all version " +
                                       "information");
                    System.out.println("\t           B - print only the build nr");
                    System.out.println("\t           c - print only the source " +
                                       "control configuration");
                    System.out.println("\t           d - print only the build date");
                    System.out.println("\t           g - print only the build GUID");
                    System.out.println("\t           h - print this help");
                    System.out.println("\t           P - print only the patch level");
                    System.out.println("\t           V - print only the version");
                    break;
            }
        } else {
            System.out.println("Connector for ODBC is not installed on this system.");
        }
    }

    public boolean isInstalled() {
        return ODBCInstalled;
    }

    /**
     * Always returns true, since nothing in this class changes giveWarning.
     */
    public boolean giveWarning() {
        return giveWarning;
    }

    public String getVersion() {
        return B3VERSIONSTRING;
    }

    public  String getPatchLevel() {
        return B3PATCHLEVEL;
    }

    public String getBuildNumber() {
        return B3BUILDNUMBER;
    }

    public  String getBuildGuid() {
        return BUILDGUID;
    }

    public String getBuildDateString() {
        return BUILDDATE;
    }

    public  String getSourceControlConfiguration() {
        return CCCONFIGSPEC;
    }

    public   String getCopyrightMessage() {
        return "Copyright \u00a9 2007 Example Vendor. All rights reserved. www.vendor.example.";
    }
}
