/*
 * Command-line check that loads the default DirectoryToolkit and fetches one bus component by id.
 * It prints the component's fields, then its activation info and its preferred connection point
 * with the URI parts when present. Finally it waits for Enter.
 */
package com.garrarix.b3.legacydirectory;

/**
 * testing class, connects to the default directory
 */

public class Test
{
  public static void main(String[] args)
  {
    String testBCName = "cn=orbix,o=vendor.example";
    // Exactly one argument replaces the default id; no arguments, or two or more, leave it as is.
    if (args.length == 1)
      testBCName = args[0];

    try
    {
      // The first call creates the toolkit by reflection, so a missing implementation class shows
      // up here as a RuntimeException, caught below.
      DirectoryToolkit defaultToolkit = DirectoryToolkit.getDefaultToolkit();
      IBusComponent busComponent = defaultToolkit.getBusComponent(testBCName);

      String id = busComponent.getId();
      String desc = busComponent.getDescription();
      int compnr = busComponent.getCompanyNumber();

      System.out.println("id=" + id);
      System.out.println("desc=" + desc);
      System.out.println("compnr=" + compnr);

      IActivation activationInfo = busComponent.getActivation();
      // Activation info and preferred connection are each optional, so both are null-checked and a
      // message is printed in their place.
      if (activationInfo != null)
      {
        String type = activationInfo.getType();
        String policy = activationInfo.getPolicy();
        String actTimeout = activationInfo.getServerTimeout();
        String ref = activationInfo.getServiceReference();
        System.out.println("activation info:");
        System.out.println("type=" + type);
        System.out.println("policy=" + policy);
        System.out.println("timeout=" + actTimeout);
        System.out.println("ref=" + ref);
      }
      else
        System.out.println("no activation for this BusComponent");

      IConnectionPoint prefConInfo = busComponent.getPreferredConnection();
      if (prefConInfo != null)
      {
        String policy = prefConInfo.getPolicy();
        boolean preferred = prefConInfo.isPreferredConnection(); 
        System.out.println("preferred connection info:");
        System.out.println("policy=" + policy);
        System.out.println("pref=" + preferred);
        URI uri = prefConInfo.getURI();
        if (uri != null)
        {
          String host = uri.getHost();
          int port  = uri.getPort();
          String protocol = uri.getProtocol();
          String path = uri.getPath();
          String remainder = uri.getRemainder();
          System.out.println("URI:");
          System.out.println("protocol=" + protocol);
          System.out.println("host=" + host);
          System.out.println("port=" + port);
          System.out.println("path=" + path);
          System.out.println("remainder=" + remainder);
        }
      }
      else
        System.out.println("no preferred connection for this BusComponent");

    }
    catch (Exception e)
    {
      // Any failure in the block, whether a DirectoryException or the toolkit's RuntimeException,
      // goes to standard error, and the method then carries on to the prompt.
      String errorText = e.toString();
      System.err.println("Error: " + errorText);
    }
   
   
    try
    {
      System.out.println("press Enter to exit");
      // Blocks until one byte is read from standard input; any exception here is ignored.
      System.in.read();
    }
    catch(Exception e)
    {
    }

  }
}
