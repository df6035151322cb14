/*
 * Holds a five-field service reference joined with "--;--": bse, bshell entry, environment
 * variables joined with "::;::", bshell arguments and extra server arguments. The string
 * constructor parses and validates a reference into the fields. The array constructor only
 * composes the string, and toString rebuilds text from the parsed fields.
 */
package com.valmeren.services.activation;

import com.valmeren.services.activation.utils.SplitString;

import java.util.Vector;

public class ServiceRefExecBaan {

   private static final String DELIMITER = "--;--";
   private static final String DELIMITER_ENV = "::;::";

   private String m_bse;
   private String m_bshellEntry;
   private String m_bshellArgs;
   private String m_extraOWServerArgs;
   /**
    * Environment entries in reference order; filled only by the parsing constructor.
    */
   private Vector m_envVars = new Vector();

   private String m_serviceRef;

   /**
    * Create a new ServiceRefExecBaan by parsing the servicereference string
    *
    */
   public ServiceRefExecBaan(String serviceRef) throws Exception
   {

	  m_serviceRef = serviceRef;

	  SplitString splitter = new SplitString(serviceRef, DELIMITER);
	  String parts[] = splitter.getParts();
	  // Any part count other than five is rejected, including references with extra fields.
	  if(parts.length != 5)
	     throw new Exception("Service reference not correct, '" + serviceRef + "'");

	  m_bse = parts[0];
	  m_bshellEntry =  parts[1];
	  String envVars = parts[2];
	  m_bshellArgs = parts[3];
	  // optional extra OW server arguments
	  m_extraOWServerArgs = parts[4];

	  // Only bse and bshell entry must be non-empty; the environment, args and extra args may be
	  // empty strings.
	  if(m_bse.equals("") || m_bshellEntry.equals(""))
	     throw new Exception("ServiceReference not correct. not all required fields are filled correctly");

	  // An empty environment field leaves m_envVars empty, so getNrEnvVars returns 0.
	  if(!envVars.equals(""))
	  {
	     SplitString splitterEnv = new SplitString(envVars, DELIMITER_ENV);
		 String partsEnv[] = splitterEnv.getParts();
		 for(int i=0; i<partsEnv.length; i++)
		   m_envVars.addElement(partsEnv[i]);
	  }
   }

   /**
    * Create a ServiceRefExecBaan by passing each of the different parts of the ServiceRef
    *
    */
   public ServiceRefExecBaan(String bse,
                             String bshellEntry,
							 String[] envVars,
							 String bshellArgs,
							 String extraOWServerSignOnArgs)
   {

	  // Joins the array with DELIMITER_ENV and no trailing delimiter; e.g. {"A=1","B=2"} gives
	  // "A=1::;::B=2", and an empty array gives an empty field.
	  String sEnvVars = "";
      for(int i=0; i<envVars.length; i++)
	  {
	     if(i == envVars.length -1 )
		   sEnvVars = sEnvVars + envVars[i];
		 else
		   sEnvVars = sEnvVars + envVars[i] + DELIMITER_ENV;
	  }

      // Only m_serviceRef is set here, so the other getters return null and getNrEnvVars returns 0
      // for an object built this way.
      m_serviceRef = bse + DELIMITER +
	                 bshellEntry + DELIMITER +
					 sEnvVars + DELIMITER +
					 bshellArgs + DELIMITER +
					 extraOWServerSignOnArgs;
   }

   public String getServiceRef()
   {
      return m_serviceRef;
   }

   public String getBse()
   {
      return m_bse;
   }

   public int getNrEnvVars()
   {
      return m_envVars.size();
   }

   public String getEnvVarAt(int i)
   {
      return (String)m_envVars.elementAt(i);
   }

   public String getBshellEntry()
   {
      return m_bshellEntry;
   }

   public String getBshellArgs()
   {
      return m_bshellArgs;
   }

   public String getExtraOWServerArgs()
   {
      return m_extraOWServerArgs;
   }

   public String toString()
   {

      StringBuffer sb = new StringBuffer();
	  sb.append(m_bse);sb.append(DELIMITER);
	  sb.append(m_bshellEntry);sb.append(DELIMITER);
	  for(int i=0; i<m_envVars.size(); i++)
	  {
	     if(i>0) sb.append(DELIMITER_ENV);
	     sb.append(getEnvVarAt(i));
	  }
	  // Unlike getServiceRef's text, this output ends with a DELIMITER after the extra args.
	  sb.append(DELIMITER);
	  sb.append(m_bshellArgs);sb.append(DELIMITER);
	  sb.append(m_extraOWServerArgs);sb.append(DELIMITER);

	  return sb.toString();
   }

}
