package com.valmeren.services.activation;

import com.garrarix.b3.server.ServerActivationCallBack;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.ConnectionPoint;
import com.valmeren.services.directory.URI;

import java.util.Hashtable;
import java.util.Vector;

/**
 * A server process as an exec activation starts it: <code>&lt;bus component&gt; -asmp &lt;port&gt;</code>.
 * It reports its bus component (listening on <code>socket://127.0.0.1:7999/</code>) through the ASM
 * activation callback; a bus component whose name holds "refused" reports an error instead, and one
 * holding "crash" ends with exit code 3 without a report.
 */
public class ReplyingServer
{
    static final String URI_STRING = "socket://127.0.0.1:7999/";

    public static void main(String[] args) throws Exception
    {
        String busComponent = args[0];
        // This exits before the callback is created, so the activating side sees a failed process
        // and never gets a report.
        if (busComponent.contains("crash"))
        {
            System.err.println("crashed");
            System.exit(3);
        }
        ServerActivationCallBack callBack = ServerActivationCallBack.getActivationCallBackASM();
        // The port is args[2] because args[1] is the "-asmp" flag itself.
        callBack.setASMPortNr(Integer.parseInt(args[2]));
        if (busComponent.contains("refused"))
        {
            // The text must be set before returnActivationError sends it. The ExecCmd test expects
            // "Error, no licence".
            callBack.setActivationError("no licence");
            callBack.returnActivationError();
        }
        else
        {
            Hashtable attributes = new Hashtable();
            attributes.put("identifier", busComponent);
            BusComponent component = new BusComponent(attributes);
            Vector points = new Vector();
            // URI_STRING is what the ExecCmd test compares the preferred connection to.
            points.addElement(new ConnectionPoint("", URI.createURI(URI_STRING)));
            component.setConnectionPoints(points);
            ((IActivationCallBack) callBack).setBusComponent(component);
            ((IActivationCallBack) callBack).returnBusComponent();
        }
        // The exit is explicit, so the process ends right after the report is sent.
        System.exit(0);
    }
}
