/*
 * Reports version and build details for the Studio component, both through
 * IInstallationComponentInfo and as formatted text from a command-line main. Each value is kept in
 * a three-element array and read through nullIfNotReplaced, which yields null when the first
 * element equals the other two joined. The static text builders call the getters on one shared
 * instance and pass each result through filter, which prints a null as "Unknown". main prints one
 * value or a block of them, chosen by the first character of its first argument.
 */
package com.garrarix.b3impl.studio.about;

import com.garrarix.b3impl.about.IInstallationComponentInfo;

public class StudioComponentInfo implements IInstallationComponentInfo
{
   public String getComponentName ()
   {
      return "Studio";
   }
   
   /**
    * This shared instance is what the static methods query, so main and the info builders need no
    * object from the caller.
    */
   private static IInstallationComponentInfo s_instance = new StudioComponentInfo();
   
   private static final String UNKNOWN_STRING = "Unknown";

   /**
    * Element 0 is the value returned; elements 1 and 2 are only compared against it by
    * nullIfNotReplaced.
    */
   private static final String[] B3VERSIONSTRING = {
      "6.2",            // The actual version string
      "B3VeRsIoN", "sTrInG"
   };
   
   private static final String[] B3PATCHLEVEL = { 
      "12",             // The actual patch level
      "B3PaTcH", "lEvEl"
   };
   
   private static final String[] B3BUILDNUMBER =  { 
      "152",                 // The actual build number
      "B3BuIlD", "nUmBeR"
   };
   
   private static final String[] BUILDGUID =  { 
      "20111005110002251011086077103809", // The actual build guid string
       "BuIlD", "gUiD"
   };
   
   private static final String[] BUILDDATE =  { 
      "11:12:06 05-10-2011 UTC", // The actual build date string
      "BuIlD", "dAtE"
   };
   
   /**
    * Element 0 spans several lines joined with newlines and ends with one, so the printed config
    * spec ends in a line break.
    */
   private static final String[] CCCONFIGSPEC =  { 
		"#Middleware-3_11.buildhost.example OW6_2_12 6.2.12.152" + "\n" +
		"time 5-Oct-2011.12:58" + "\n" + 
		"element * ...\\Middleware-3_11\\LATEST -nocheckout" + "\n" +
		"element * MW3_10 -nocheckout" + "\n" +
		"element \\middleware\\... \\main\\0 -nocheckout" + "\n" +
		"element * \\main\\0 -nocheckout" + "\n" +
		"end time" + "\n" +
		"", // The actual config spec
      "CoNfIg", "SpEc"
   };
   
   private static final String[] COPYRIGHT =  { 
      "Copyright (c) 2007 Vendor. All rights reserved. www.vendor.example.", // The actual copyright message
      "B3CoPyRiGhT", "sTrInG"
   };
   
   
   private static String nullIfNotReplaced(String[] p_filler)
   {
      // Example: for the version array, "6.2" differs from elements 1 and 2 joined, so "6.2" is
      // returned; if element 0 equalled that join, the getter would report null.
      return p_filler[0].equals(p_filler[1]+p_filler[2]) ? null : p_filler[0] ;
   }
   
   private static String filter(String p_part)
   {
      // Maps null to "Unknown"; any non-null value, including an empty string, passes through
      // unchanged.
      return p_part == null ? UNKNOWN_STRING : p_part;
   }

   public static String getInfoString()
   {
      return 
         // Name
         s_instance.getComponentName() +"\n"+
         "\n"+
         s_instance.getCopyrightMessage()+"\n"+
         "\n"+
         // Version
         "Version          : "+
         filter(s_instance.getVersion())+"\n"+
         // Patch level
         "Patch level      : "+
         filter(s_instance.getPatchLevel())+"\n"+
         // Build number
         "Build            : "+
         filter(s_instance.getBuildNumber());
   }
   
   public static String getAllInfo()
   {
      // Extends getInfoString with the build GUID, build date and config spec, each filtered the
      // same way.
      return 
         // Base info
         getInfoString() +"\n"+
         "\n"+
         // Build GUID
         "Build GUID       : "+
         filter(s_instance.getBuildGuid())+"\n"+
         // Build date
         "Build date       : "+
         filter(s_instance.getBuildDateString())+"\n"+
         // Config spec
         "Config spec      : "+
         filter(s_instance.getSourceControlConfiguration());
   }
   
   public static void main(String[] args) 
   {
      // 0 stands for no argument and selects case 0; otherwise only the first character of args[0]
      // counts, so "All" acts as A.
      char arg = 0;
      if(args.length > 0)
      {
         arg = args[0].charAt(0);
      }
      // Options are case-sensitive, and any character without its own case, including 'h' and
      // lowercase 'p', falls to default and prints the help.
      switch(arg)
      {
         case 0: // No option: basic info plus build date
         {
            System.out.println(getInfoString());
            // The build date goes on its own line after the basic info, because getInfoString does
            // not include it.
            System.out.println(
               // Build date
               "Build date       : "+
               filter(s_instance.getBuildDateString()));
         }
         break;

         case 'P': // Patch level
         {
            System.out.println(filter(s_instance.getPatchLevel()));
         }
         break;
         
         case 'g': // Buildguid
         {
            System.out.println(filter(s_instance.getBuildGuid()));
         }
         break;
         
         case 'd': // Build date
         {
            System.out.println(filter(s_instance.getBuildDateString()));
         }
         break;

         case 'c': // Source Config Spec.
         {
            System.out.println(filter(s_instance.getSourceControlConfiguration()));
         }
         break;

         
         case 'V': // Version 
         {
            System.out.println(filter(s_instance.getVersion()));
         }
         break;         

         case 'B': // Build number
         {
            System.out.println(filter(s_instance.getBuildNumber()));
         }
         break;         

         case 'A': // All info
         {
            System.out.println(getAllInfo());
         }
         break;         
                  
         default: // Help
         {
            // The class name is read from the shared instance at run time, so the syntax line
            // names the concrete class.
            System.out.println(
                  "Syntax: "+
                  s_instance.getClass().getName() +" [A|B|c|d|g|h|P|V]");
            System.out.println(
                  "\t(no options) - User readable information");
            System.out.println(
                  "\t           A - print all version information");
            System.out.println(
                  "\t           B - print only the build nr");
            System.out.println(
                  "\t           c - print only the source control configuration");
            System.out.println(
                  "\t           d - print only the build date");
            System.out.println(
                  "\t           g - print only the build GUID");
            System.out.println(
                  "\t           h - print this help");
            System.out.println(
                  "\t           P - print only the patch level");
            System.out.println(
                  "\t           V - print only the version");
         }
         break;
      }
   }
   

   
   // **************************************************
   // Implementation of IInstallationComponentInfo
   // **************************************************
   
   /**
    * @see com.garrarix.b3impl.about.IInstallationComponentInfo#getVersion()
    */
   public String getVersion()
   {
      // Each getter below returns element 0 of its array, or null when nullIfNotReplaced finds it
      // equal to the other two elements joined.
      return nullIfNotReplaced(B3VERSIONSTRING);
   }

   /**
    * @see com.garrarix.b3impl.about.IInstallationComponentInfo#getPatchLevel()
    */
   public String getPatchLevel()
   {
      return nullIfNotReplaced(B3PATCHLEVEL);
   }

   /**
    * @see com.garrarix.b3impl.about.IInstallationComponentInfo#getBuildNumber()
    */
   public String getBuildNumber()
   {
      return nullIfNotReplaced(B3BUILDNUMBER);
   }

   /**
    * @see com.garrarix.b3impl.about.IInstallationComponentInfo#getBuildGuid()
    */
   public String getBuildGuid()
   {
      return nullIfNotReplaced(BUILDGUID);
   }

   /**
    * @see com.garrarix.b3impl.about.IInstallationComponentInfo#getBuildDateString()
    */
   public String getBuildDateString()
   {
      return nullIfNotReplaced(BUILDDATE);
   }
   
   /**
    * @see com.garrarix.b3impl.about.IInstallationComponentInfo#getSourceControlConfiguration()
    */
   public String getSourceControlConfiguration()
   {
      return nullIfNotReplaced(CCCONFIGSPEC);
   }
   
   /**
   * @see com.garrarix.b3impl.about.IInstallationComponentInfo#getCopyrightMessage()
   */
   public String getCopyrightMessage()
   {
      return nullIfNotReplaced(COPYRIGHT);
   }
   
}
