/*
 * Pairs a command with its environment array and a service-reference string holding both. In that
 * string the command and environment are separated by "#;#" and environment entries by ":#:". One
 * constructor composes the string from the parts; the other parses a string back into them.
 */
package com.valmeren.services.activation;

import com.valmeren.services.activation.utils.SplitString;

public class ServiceRefExecCmd {
	
	private String m_Command;
    private String[] m_sEnv;
	private String m_ServiceRef;
	
	private String DELIMITER1 = "#;#";
	private String DELIMITER2 = ":#:";
	 
    /** 
     * Create a new ServiceRefExecCmd from a command and its environment
     */
    public ServiceRefExecCmd(String command, String env[]) {
    	m_Command = command;
		m_sEnv = env;
		
		SplitString splitter2 = new SplitString(env, DELIMITER2);
		String sEnv = splitter2.getWhole();
		
		m_ServiceRef = command + DELIMITER1 + sEnv; 
    }
    
	public ServiceRefExecCmd(String ServiceRef) throws Exception 
	{
	   m_ServiceRef = ServiceRef;
  		  
  	   SplitString splitter = new SplitString(ServiceRef, DELIMITER1);
	   String parts[] = splitter.getParts();

	   m_Command = parts[0];
	   // Anything other than exactly two DELIMITER1 parts is rejected, with the whole reference in
	   // the message.
	   if(parts.length == 2){

		SplitString splitterEnv = new SplitString(parts[1], DELIMITER2);
		String partsEnv[] = splitterEnv.getParts();
		m_sEnv = partsEnv;
   
	  }else
	   	   throw new Exception("Service ref not correct, '" + ServiceRef + "'");
     
     }
     
    public String getCommand() 
    {
    	return m_Command;	  
    }
    
    public String[] getEnv() 
    {
    	return m_sEnv;	  
    }
    
    public String getServiceRef() 
    {
    	return m_ServiceRef;	  
    }
    
    
}
