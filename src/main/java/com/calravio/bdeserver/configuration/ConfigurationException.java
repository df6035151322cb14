package com.calravio.bdeserver.configuration;

/**
 * Defines an custom Exception for the Bde Server 
 */
public class ConfigurationException extends Exception
{
    /**
     * Constructs an ConfigurationException with no detail  message
     */
     public ConfigurationException() 
	 {
          super();
	 }
	
    /**
     * Constructs an ConfigurationException with the specified detail message.
     * A detail message is a String that describes this particular exception.
     * @param s the String containing the detail message
     */
	public ConfigurationException(String s) 
	{
          // Only the message is kept: there is no constructor taking a cause, so wrappers pass on
          // just the original message text.
          super(s);
	}

}
