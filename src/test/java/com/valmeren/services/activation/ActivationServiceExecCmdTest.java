package com.valmeren.services.activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.valmeren.exception.BusException;
import com.valmeren.services.directory.Activation;
import com.valmeren.services.directory.BusComponent;

import java.io.File;
import java.util.Hashtable;

import org.junit.Test;

/**
 * ExecCmd activation: the command of the service reference gets the bus component and the port of
 * the reply listener filled in, is run, and the started server reports back on that port.
 */
public class ActivationServiceExecCmdTest
{
    private static BusComponent component(String id, String serviceReference)
    {
        Hashtable attributes = new Hashtable();
        attributes.put("identifier", id);
        BusComponent component = new BusComponent(attributes);
        // The service reference is the whole command line; the factory is asked by name separately
        // below.
        component.setActivation(new Activation(ActivationServiceExecCmd.TYPE, serviceReference, "shared", "1"));
        return component;
    }

    /** The command that starts ReplyingServer in a new JVM, with an empty environment part. */
    private static String javaCommand()
    {
        // The command ends at #;#. The environment part after it is left empty.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        return java + " -cp " + System.getProperty("java.class.path") + " " + ReplyingServer.class.getName()
            + " %BUSC% -asmp %PORT%#;#";
    }

    private static BusComponent activate(String id) throws BusException
    {
        return ActivationServiceFactory.createActivationService("execcmd").Activate(component(id, javaCommand()), null);
    }

    @Test
    public void startedServerReportsItsBusComponent() throws Exception
    {
        BusComponent started = activate("exec test");
        // the reported component gets a unique identifier after the one the command was given
        assertTrue(started.getIdentifier(), started.getIdentifier().startsWith("exec test-"));
        assertEquals(ReplyingServer.URI_STRING, started.getPreferredConnection().getURI().toString());
    }

    @Test
    public void reportedErrorAndFailedProcessAreActivationErrors()
    {
        try
        {
            // An identifier holding "refused" makes ReplyingServer report an error. The message is
            // "Error, " followed by the reported text.
            activate("refused");
            fail("activated");
        }
        catch (BusException e)
        {
            assertEquals("Error, no licence", e.getMessage());
        }
        try
        {
            // "crash" exits with code 3 before any report. The error starts with what the process
            // printed to stderr.
            activate("crash");
            fail("activated");
        }
        catch (BusException e)
        {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Error, crashed"));
        }
    }

    @Test
    public void unmatchedQuoteIsNotACommand()
    {
        try
        {
            // The factory name is spelled in yet another case than "execcmd" above, and it still
            // reaches the ExecCmd service.
            ActivationServiceFactory.createActivationService("ExecCmd").Activate(component("x", "\"java -version#;#"), null);
            fail("activated");
        }
        catch (BusException e)
        {
            assertTrue(e.getMessage(), e.getMessage().contains("Command specified not valid"));
        }
    }
}
