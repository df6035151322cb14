package com.garrarix.asm;

import static org.junit.Assert.assertEquals;

import com.garrarix.asmdaemon.AsmDaemon;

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
        }
        finally
        {
            daemon.close();
        }
    }
}
