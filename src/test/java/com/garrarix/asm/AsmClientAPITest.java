/*
 * Starts an AsmDaemon whose Properties map the environment ENV to a command running java -version
 * with the current JVM. It passes port 0 and then reads the real port back through getPort. The
 * ASM client opens a connection, starts instance inst1 of type OWServer in ENV, lists the service
 * instances and closes the connection. The one listed instance is read back through holder objects
 * and compared with the values given to the start call. The daemon is closed in a finally block,
 * so a failed assertion does not leave it running.
 */
package com.garrarix.asm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrarix.asmdaemon.AsmDaemon;
import com.valmeren.util.IntHolder;
import com.valmeren.util.StringHolder;

import java.io.File;
import java.util.Properties;

import org.junit.Test;

/**
 * The ASM client against the ASM daemon stand-in on loopback.
 */
public class AsmClientAPITest
{
    @Test
    public void serviceInstancesAreListed() throws Exception
    {
        // The java binary of the running JVM exists wherever the test runs, and with -version it
        // prints and exits at once.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Properties commands = new Properties();
        commands.setProperty("ENV", java + " -version");
        AsmDaemon daemon = new AsmDaemon(0, commands);
        daemon.start();
        try
        {
            AsmClientAPI asm = new AsmClientAPI();
            assertEquals(AsmClientAPI.ASM_SUCCESS, asm.ASM_OpenConnection("127.0.0.1", daemon.getPort()));
            assertEquals(AsmClientAPI.ASM_SUCCESS,
                asm.ASM_StartServiceInstance(5000, "ENV", "inst1", "OWServer", null, null, new StringBuffer()));
            AsmInstanceList instances = new AsmInstanceList();
            assertEquals(AsmClientAPI.ASM_SUCCESS, asm.ASM_GetServiceInstances(5000, Integer.valueOf(0), instances));
            asm.ASM_CloseConnection();
            assertEquals(1, instances.nrInstances());
            StringHolder environment = new StringHolder(null);
            StringHolder directory = new StringHolder(null);
            StringHolder serviceType = new StringHolder(null);
            StringHolder name = new StringHolder(null);
            IntHolder status = new IntHolder(-1);
            // getInstance fills all five holders for index 0 and returns true. The directory is
            // read but not compared, since the start call gave no directory.
            assertTrue(instances.getInstance(0, environment, directory, serviceType, name, status));
            assertEquals("ENV", environment.toString());
            assertEquals("OWServer", serviceType.toString());
            assertEquals("inst1", name.toString());
            // the daemon reports the started command running or, once it has ended, stopped
            assertTrue(status.toString(), status.intValue() == AsmClientAPI.ASM_ISTAT_Running
                || status.intValue() == AsmClientAPI.ASM_ISTAT_Stopped);
        }
        finally
        {
            daemon.close();
        }
    }
}
