package com.selnedor.ow.BaanERP;

import com.garrarix.b3impl.about.IInstallationComponentInfo;

/**
 * This class stores all the information about this release
 */
public class BaanDBDriverAdapterComponentInfo
    implements IInstallationComponentInfo
{

  /**
   * Array that contains the current B3 version. The first element is filled
   * in by the build; if it still equals the second and third elements joined,
   * no replacement was done.
   */
  private static final String B3VERSIONSTRING[] =
    {
      "6.2", "B3VeRsIoN", "sTrInG"
    };

  /**
   * Array that contains the current B3 patch level. The first element is
   * filled in by the build; if it still equals the second and third elements
   * joined, no replacement was done.
   */
  private static final String B3PATCHLEVEL[] =
    {
      "12", "B3PaTcH", "lEvEl"
    };

  /**
   * Array that contains the current B3 build number. The first element is
   * filled in by the build; if it still equals the second and third elements
   * joined, no replacement was done.
   */
  private static final String B3BUILDNUMBER[] =
    {
      "152", "B3BuIlD", "nUmBeR"
    };

  /**
   * Array that contains the build GUID. The first element is filled in by the
   * build; if it still equals the second and third elements joined, no
   * replacement was done.
   */
  private static final String BUILDGUID[] =
    {
      "20111005110002251011086077103809", "BuIlD", "gUiD"
    };

  /**
   * Array that contains the build date of the version. The first element is
   * filled in by the build; if it still equals the second and third elements
   * joined, no replacement was done.
   */
  private static final String BUILDDATE[] =
    {
      "11:25:55 05-10-2011 UTC", "BuIlD", "dAtE"
    };

  /**
   * Array that contains the config spec used when getting the sources. The
   * first element is filled in by the build; if it still equals the second
   * and third elements joined, no replacement was done.
   */
  private static final String CCCONFIGSPEC[] =
    {
      "#Middleware-3_11.buildhost.example OW6_2_12 6.2.12.152\n" +
        "time 5-Oct-2011.12:58\n" +
        "element * ...\\Middleware-3_11\\LATEST -nocheckout\n" +
        "element * MW3_10 -nocheckout\n" +
        "element \\middleware\\... \\main\\0 -nocheckout\n" +
        "element * \\main\\0 -nocheckout\n" +
        "end time\n"
      , "CoNfIg", "SpEc"
    };

  /**
   * Array that contains the copyright message. The first element is filled in
   * by the build; if it still equals the second and third elements joined, no
   * replacement was done.
   */
  private static final String COPYRIGHT[] =
    {
      "Copyright (c) 2007 Example Vendor. All rights reserved. www.vendor.example.", "B3CoPyRiGhT", "sTrInG"
    };

  /**
   * Initialization of this string will be done by this class, not by the build.
   */
  private static final String UNKNOWN_STRING = "Unknown";

  /**
   * The instance of this object
   */
  private static IInstallationComponentInfo s_instance = new BaanDBDriverAdapterComponentInfo();

  /**
   * The name is a constant and does not go through the placeholder check, so it is always printed
   * as is.
   */
  public String getComponentName()
  {
    return "Adapter for BaanERP DB Driver";
  }

  /**
   * Checks whether the given array contains a replacement by the build. If the
   * replacement is done, the value will be returned, else null will be
   * returned.
   * @param parts <code>String</code> array (1: value, 2 and 3: the two halves
   * of the placeholder)
   * @return <code>String</code> value
   */
  private static String nullIfNotReplaced(String[] parts)
  {
    // The placeholder is split in two array elements so that a build-time text replacement of the
    // whole marker cannot also rewrite this comparison; only an untouched first element equals the
    // rejoined halves.
    if (parts[0].equals(parts[1] + parts[2]))
    {
      // Callers treat null as "not stamped by the build"; the public printers turn it into the
      // word Unknown through filter.
      return null;
    }
    // Any other content is returned unchanged, including an empty string, since only an exact
    // match with the joined placeholder counts as unreplaced.
    return parts[0];
  }

  /**
   * Maps the null of an unreplaced value to a readable word so printed lines never show "null".
   */
  private static String filter(String s)
  {
    return (s == null) ? UNKNOWN_STRING : s;
  }

  /**
   * Gets a printable string containing the component name, the copyright
   * message and the current version, patch level and build number.
   */
  public static String getInfoString()
  {
    return s_instance.getComponentName() + "\n"
        + "\n"
        + s_instance.getCopyrightMessage() + "\n"
        + "\n"
        + "Version          : " + filter(s_instance.getVersion()) + "\n"
        + "Patch level      : " + filter(s_instance.getPatchLevel()) + "\n"
        + "Build            : " + filter(s_instance.getBuildNumber());
  }

  /**
   * Gets a printable string containing the component name, the copyright
   * message, the current version, patch level and build number, and the
   * build GUID, build date and config spec.
   */
  public static String getAllInfo()
  {
    // Extends getInfoString instead of repeating it, so the two outputs always share the same
    // first lines.
    return getInfoString() + "\n"
        + "\n"
        + "Build GUID       : " + filter(s_instance.getBuildGuid()) + "\n"
        + "Build date       : " + filter(s_instance.getBuildDateString()) + "\n"
        + "Config spec      : " + filter(s_instance.getSourceControlConfiguration());
  }

  public static void main(String[] args)
  {
    // Zero is the "no argument" marker. It cannot be confused with a real option letter, because
    // the switch cases are printable characters.
    char option = 0;
    if (args.length > 0)
    {
      // Only the first character counts, so "All" selects the same output as "A". The letter case
      // matters: 'a' falls through to the help text.
      option = (args[0]).charAt(0);
    }
    switch (option)
    {
      // no option: user readable info plus the build date
      case 0:
        // The default output adds the build date after the short info but leaves out the GUID and
        // config spec, which only option A prints.
        System.out.println(getInfoString());
        System.out.println("Build date       : " + filter(s_instance.getBuildDateString()));
        break;

      case 'A':
        System.out.println(getAllInfo());
        break;

      case 'B':
        System.out.println(filter(s_instance.getBuildNumber()));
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

      case 'P':
        System.out.println(filter(s_instance.getPatchLevel()));
        break;

      case 'V':
        System.out.println(filter(s_instance.getVersion()));
        break;

      // Option h has no case of its own. It reaches the help text through this branch, like any
      // unrecognized letter.
      default:
        // print syntax help
        System.out.println("Syntax: " + s_instance.getClass().getName()
            + " [A|B|c|d|g|h|P|V]");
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
   * Gets the B3 version that was used to build this component.
   * @return B3 version, null if no replacement done
   */
  public String getVersion()
  {
    // Each getter reads one placeholder array, so stamping a new field means adding both an array
    // and a getter that passes it here.
    return nullIfNotReplaced(B3VERSIONSTRING);
  }

  /**
   * Gets the B3 patch level that was used to build this component.
   * @return B3 patch level, null if no replacement done
   */
  public String getPatchLevel()
  {
    return nullIfNotReplaced(B3PATCHLEVEL);
  }

  /**
   * Gets number of the build with which this component was build.
   * @return B3 BuildNumber, null if no replacement done
   */
  public String getBuildNumber()
  {
    return nullIfNotReplaced(B3BUILDNUMBER);
  }

  /**
   * Gets the GUID of the build of this component.
   * @return build GUID, null if no replacement done
   */
  public String getBuildGuid()
  {
    return nullIfNotReplaced(BUILDGUID);
  }

  /**
   * Gets the time stamp of the build of this component, in the form
   * HH:mm:ss dd-MM-yyyy zone.
   * @return time stamp, null if no replacement done
   */
  public String getBuildDateString()
  {
    return nullIfNotReplaced(BUILDDATE);
  }

  /**
   * Gets the source control config spec that was used to build this component.
   * @return source control config spec, null if no replacement done
   */
  public String getSourceControlConfiguration()
  {
    return nullIfNotReplaced(CCCONFIGSPEC);
  }

  /**
   * Gets the copyright message of the component.
   * @return Copyright message, null if no replacement done
   */
  public String getCopyrightMessage()
  {
    return nullIfNotReplaced(COPYRIGHT);
  }

}
