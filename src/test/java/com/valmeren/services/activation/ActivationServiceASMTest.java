/*
 * Starts one ASM daemon for the whole class and closes it after all tests. Its command table maps
 * one environment name to a command that runs ReplyingServer in a new JVM. Each test builds a bus
 * component whose service reference points at that daemon and activates it through the "ASM"
 * activation service. The component that comes back is the one the started server reported, not
 * the one passed in.
 */
package com.valmeren.services.activation;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garrarix.asmdaemon.AsmDaemon;
import com.valmeren.exception.BusException;
import com.valmeren.services.directory.Activation;
import com.valmeren.services.directory.BusComponent;

import java.io.File;
import java.util.Hashtable;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * ASM activation against the ASM daemon stand-in on loopback: the daemon starts the command of the
 * environment named in the service reference, and the started server reports on the reply port.
 */
public class ActivationServiceASMTest
{
    private static AsmDaemon s_daemon;

    @BeforeClass
    public static void startDaemon() throws Exception
    {
        // The child JVM is started with the java binary and class path of the running JVM, so
        // ReplyingServer and its dependencies are found.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Properties commands = new Properties();
        // Only "ENT:5:ADMIN" has a command, so a reference naming any other environment finds
        // nothing to start; %BUSC% and %PORT% are filled in before the command runs.
        commands.setProperty("ENT:5:ADMIN", java + " -cp " + System.getProperty("java.class.path") + " "
            + ReplyingServer.class.getName() + " %BUSC% -asmp %PORT%");
        // Port 0 leaves the choice to the daemon; activate reads the actual port back through
        // getPort.
        s_daemon = new AsmDaemon(0, commands);
        s_daemon.start();
    }

    @AfterClass
    public static void stopDaemon() throws Exception
    {
        s_daemon.close();
    }

    private static BusComponent activate(String id, String environment) throws BusException
    {
        Hashtable attributes = new Hashtable();
        attributes.put("identifier", id);
        BusComponent component = new BusComponent(attributes);
        component.setActivation(new Activation("asm", "127.0.0.1:" + s_daemon.getPort() + ":" + environment, "shared", "1"));
        return ActivationServiceFactory.createActivationService("ASM").Activate(component, null);
    }

    @Test
    public void daemonStartsTheServerWhichReportsBack() throws Exception
    {
        BusComponent started = activate("asmtest", "ENT:5:ADMIN");
        assertTrue(started.getIdentifier(), started.getIdentifier().startsWith("asmtest-"));
    }

    @Test
    public void unknownEnvironmentIsNotStarted()
    {
        try
        {
            activate("asmtest", "OTHER");
            fail("activated");
        }
        catch (BusException e)
        {
            // An environment without a command is reported as an invalid service name rather than
            // as a failed process.
            assertTrue(e.getMessage(), e.getMessage().contains("Invalid service name"));
        }
    }
}
