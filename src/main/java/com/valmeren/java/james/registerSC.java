package com.valmeren.java.james;

import com.garrarix.owimpl.fw.log.LoggerFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Hashtable;

/**
 * Reads the server classes from the JAMES configuration file: the lines of the [ServerClass]
 * section map the library (DLL) name a client calls to the Java class that implements its
 * functions, e.g. <code>otmboab3server=com.valmeren.test.regression.server.otmboab3server</code>.
 */
public class registerSC
{
    /**
     * Logger for this class.
     */
    private static final com.garrarix.owimpl.fw.log.ILogger s_logger = LoggerFactory.createLogger(
            "com.valmeren.java.james", "registerSC");

    /**
     * Header of the ServerClass section in the config file.
     */
    private static String SERVER_CLASS_SECTION = "[ServerClass]";

    /**
     * Library name to class name.
     */
    private Hashtable m_serverClasses = new Hashtable();

    /**
     * Returns the class configured for a library name, or null when none is.
     */
    public String getServerClass(final String dll)
    {
        // Example: "otmboab3server" gives the class name after its '='.
        return (String) m_serverClasses.get(dll);
    }

    /** Reads the server classes from the JAMES configuration file. */
    public void readConfigFile() throws Exception
    {
        s_logger.flowMessage("registerSC.readConfigFile");

        // Cleared first: a missing file leaves no library configured, and a reread drops entries
        // removed from the file.
        m_serverClasses.clear();

        String line = "";
        int linenr = 0;
        ConfigFile file = null;
        try
        {
            file = new ConfigFile();
        }
        catch(FileNotFoundException e)
        {
            // A missing file is only logged; getServerClass then returns null for every name.
            s_logger.errorException(e);
            return;
        }

        try
        {
            //read all lines upto section
            while ((line = file.readLine()) != null)
            {
                linenr++;
                // The header must match exactly. Without it the second loop reads nothing and no
                // class is configured.
                if (line.equals(SERVER_CLASS_SECTION)) break;
            }
            //read all lines upto next section
            while ((line = file.readLine()) != null)
            {
                // Skip empty lines and comments; stop at the next section.
                linenr++;
                // Only the first character is checked, so an indented comment is treated as an
                // entry.
                if (line.length()==0 || line.charAt(0)=='#') continue;
                if (line.charAt(0)=='[') break;
                int eq = line.indexOf('=');
                // No '=' or an empty name fails the whole read. The entries read so far stay in
                // the map.
                if (eq <= 0)
                    throw new IOException("'=' expected");
                // Both sides are trimmed; "a = b" maps "a" to "b". A repeated name keeps the last
                // value.
                m_serverClasses.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            } //while
            file.close();
        }
        catch(IOException e)
        {
            // linenr counts every line from the start of the file, including the header. line is
            // the last line read.
            Exception ee = new Exception("Error in line #" + linenr + " \"" + line + "\" in james config file");
            s_logger.errorException(ee);
            throw ee;
        }
    } //readConfigFile()
}//class
