package com.valmeren.java.james;

import com.garrarix.b3.server.IServerRuntime;
import com.garrarix.b3.server.ServerRuntimeImpl;
import com.garrarix.owimpl.fw.log.LoggerFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/** This class registers all the user defined business objects to BSE. */
public class registerBO
{
    /**
     * Logger for this class.
     */
    private static final com.garrarix.owimpl.fw.log.ILogger s_logger = LoggerFactory.createLogger(
            "com.valmeren.java.james", "registerBO");
   
    /** 
     * Header of the BusinessObject section in the config file.
     */
    private static String BUSINESS_OBJECT_SECTION = "[BusinessObject]";
    
    /** 
     * Registers all business objects listed in the config file.
     */
    public void register (final IServerRuntime serverImpl) throws Exception, ClassNotFoundException
    {
        s_logger.flowMessage("registerBO.register");

        // Loop through all lines, of 'Business Object' entries:
        for (Enumeration e = readConfigFile().elements(); e.hasMoreElements();)
        {
            // Each entry line is registered exactly as read, without trimming.
            ServerRuntimeImpl.registerBusinessObject((String)e.nextElement());
        }
    }

// ****************************************************************************
// Service routines:
// ****************************************************************************

    /** This procedure is used for getting all registered business object classes from the JAMES configuration file. */
    private Vector readConfigFile() throws Exception
    {
        s_logger.flowMessage("registerBO.readConfigFile");

        Vector v = new Vector(); 

        String line = "";
        int linenr = 0;
        ConfigFile file = null;
        try
        {
            // A missing config file is only logged, and no business objects are registered.
            file = new ConfigFile();
        }
        catch(FileNotFoundException e)
        {
            s_logger.errorException(e);
            return v;
        }
            
        try
        {
            //read all lines upto section
            while ((line = file.readLine()) != null)
            {
                linenr++;
                // The header must match exactly, including case and surrounding spaces. Every line
                // before it is ignored.
                if (line.equals(BUSINESS_OBJECT_SECTION)) break;
            } 
            //read all lines upto next section
            while ((line = file.readLine()) != null)
            {
                // Skip empty lines and comments; stop at the next section.
                linenr++;
                // Only the first character is checked, so an indented comment is kept as an entry.
                if (line.length()==0 || line.charAt(0)=='#') continue;
                // Any line starting with '[' ends the section.
                if (line.charAt(0)=='[') break;
                v.addElement(line);
            } //while
            file.close();
        }
        catch(IOException e)
        {
            // linenr counts lines read across both loops. When readLine() fails, line and linenr
            // still refer to the last line read successfully.
            Exception ee = new Exception("Error in line #" + linenr + " \"" + line + "\" in james config file");
            s_logger.errorException(ee);
            throw ee;
        }
        return (Vector) v;
    } //ReadConfigFile()
}//class
