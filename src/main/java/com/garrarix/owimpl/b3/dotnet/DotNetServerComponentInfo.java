/*
 * Reports version, patch level, build and source-control details for the .NET connector, and
 * prints them from the command line. Each value lives in a three-element array: the first element
 * is the value, and the second and third, joined, form a placeholder. nullIfNotReplaced returns
 * the first element unless it still equals that placeholder, and filter turns the resulting null
 * into "Unknown". The static helpers and main all read through one shared instance, s_instance.
 */
package com.garrarix.owimpl.b3.dotnet;

import com.garrarix.b3impl.about.IInstallationComponentInfo;

/***********************************************************************
**  DESCRIPTION    Server Component Information for .Net Server
***********************************************************************/

public class DotNetServerComponentInfo implements IInstallationComponentInfo
{
  /**
   * Shared instance created during class initialization, before main runs; the static methods call
   * the interface getters on it.
   */
  private static IInstallationComponentInfo
	s_instance = new DotNetServerComponentInfo();

  /**
   * Layout of every array below: index 0 holds the value, and indexes 1 and 2 joined form the
   * placeholder it is compared with. For example, {"ab", "a", "b"} would yield null, while this
   * array yields "6.2" because that differs from the joined text.
   */
  private static final String[] B3VERSIONSTRING  = new String[]{ "6.2", "B3VeRsIoN", "sTrInG" };
  private static final String[] B3PATCHLEVEL     = new String[]{ "12", "B3PaTcH", "lEvEl" };
  private static final String[] B3BUILDNUMBER    = new String[]{ "152", "B3BuIlD", "nUmBeR" };
  private static final String[] BUILDGUID        = new String[]{ "20111005110002251011086077103809"  , "BuIlD", "gUiD" };
  private static final String[] BUILDDATE        = new String[]{ "11:33:58 05-10-2011 UTC",  "BuIlD", "dAtE" };
  private static final String[] CCCONFIGSPEC     = new String[]{ "#Middleware-3_11.buildhost1.example OW6_2_12 6.2.12.152\ntime 5-Oct-2011.12:58\nelement * ...\\Middleware-3_11\\LATEST -nocheckout\nelement * MW3_10 -nocheckout\nelement \\middleware\\... \\main\\0 -nocheckout\nelement * \\main\\0 -nocheckout\nend time\n"   , "CoNfIg", "SpEc" };
  private static final String[] COPYRIGHT        = new String[]{ "Copyright (c) 2007 Example Vendor. All rights reserved. www.vendor.example." , "B3CoPyRiGhT", "sTrInG" };
  private static final String   UNKNOWN_STRING   = "Unknown";

  /** Constructor. */
  public DotNetServerComponentInfo()
    {
    }

  public String getComponentName()
    {
    return "Connector for .Net";
    }


  /** Returns null when the placeholder in the first element was not replaced at build time. */
  private static String nullIfNotReplaced( String[] a_arrStrData )
    {
    String strData = null ;
    // Equality with the joined placeholder means no value was substituted, so strData stays null;
    // otherwise element 0 is returned unchanged.
    if ( !a_arrStrData[0].equals( a_arrStrData[1] + a_arrStrData[2] ))
      {
      strData = a_arrStrData[0];
      }
    return strData;
    }

  /**
   * Maps only null to "Unknown", so the fields passed through here print as "Unknown" rather than
   * "null" when their placeholder was not replaced.
   */
  private static String filter( String a_strToFilter )
    {
    if ( a_strToFilter == null )
      {
      a_strToFilter = UNKNOWN_STRING;
      }
    return a_strToFilter;
    }

  public static String getInfoString()
    {
    String strInfo =
      s_instance.getComponentName() + "\n" +
      "\n" +
      s_instance.getCopyrightMessage() + "\n" +
      "\n" +
      "Version          : " + filter( s_instance.getVersion() ) + "\n" +
      "Patch level      : " + filter( s_instance.getPatchLevel() ) + "\n" +
      "Build            : " + filter( s_instance.getBuildNumber() )  ;
    return strInfo;
    }

  /**
   * Extends getInfoString with the build GUID, build date and source-control configuration; the
   * configuration text itself spans several lines.
   */
  public static String getAllInfo()
    {
    return getInfoString() + "\n" +
           "\n" +
           "Build GUID       : " + filter( s_instance.getBuildGuid() )   + "\n" +
           "Build date       : " + filter( s_instance.getBuildDateString() )   + "\n" +
           "Config spec      : " + filter( s_instance.getSourceControlConfiguration() );
    }

  public static void main( String[] a_arrCommandLineArgs )
    {
    // Zero stands for "no argument" and has its own case in the switch. Otherwise only the first
    // character of the first argument counts, so "Version" selects the same output as "V", and
    // further arguments are ignored.
    char cOpt = 0;
    if( a_arrCommandLineArgs.length > 0 )
      {
      cOpt = a_arrCommandLineArgs[0].charAt( 0 );
      }

    switch( cOpt )
      {
      // Default output is the short info block plus the build date, which getInfoString leaves
      // out.
      case 0:
        System.out.println( getInfoString() );
        System.out.println( "Build date       : " + filter( s_instance.getBuildDateString() ));
        break;
      case 'V':
        System.out.println( filter( s_instance.getVersion() ) );
        break;
      case 'B':
        System.out.println( filter( s_instance.getBuildNumber() ) );
        break;
      case 'g':
        System.out.println( filter( s_instance.getBuildGuid() ) );
        break;
      case 'd':
        System.out.println( filter( s_instance.getBuildDateString() ) );
        break;
      case 'c':
        System.out.println( filter( s_instance.getSourceControlConfiguration() ) );
        break;
      case 'P':
        System.out.println( filter( s_instance.getPatchLevel() ) );
        break;
      case 'A':
        System.out.println( getAllInfo() );
        break;
      // Any unlisted character, including 'h', lands here and prints the usage text. Options are
      // case-sensitive, so 'v' shows help rather than the version.
      default:
        System.out.println( "Syntax: " + s_instance.getClass().getName() + " [A|B|c|d|g|h|P|V]" );
        System.out.println( "\t(no options) - User readable information" );
        System.out.println( "\t           A - print all version information" );
        System.out.println( "\t           B - print only the build nr" );
        System.out.println( "\t           c - print only the source control configuration" );
        System.out.println( "\t           d - print only the build date" );
        System.out.println( "\t           g - print only the build GUID" );
        System.out.println( "\t           h - print this help" );
        System.out.println( "\t           P - print only the patch level" );
        System.out.println( "\t           V - print only the version" );
        break;
      }
    }

  /**
   * Each getter below returns its array's value, or null while the placeholder is still in place.
   */
  public String getVersion()
    {
    return nullIfNotReplaced( B3VERSIONSTRING );
    }

  public String getPatchLevel()
    {
    return nullIfNotReplaced( B3PATCHLEVEL );
    }

  public String getBuildNumber()
    {
    return nullIfNotReplaced( B3BUILDNUMBER );
    }

  public String getBuildGuid()
    {
    return nullIfNotReplaced( BUILDGUID );
    }

  public String getBuildDateString()
    {
    return nullIfNotReplaced( BUILDDATE );
    }

  public String getSourceControlConfiguration()
    {
    return nullIfNotReplaced( CCCONFIGSPEC );
    }

  public String getCopyrightMessage()
    {
    return nullIfNotReplaced( COPYRIGHT );
    }
}
