/*
 * Checks one backend from the command line. Given exactly one identifier, it creates the backend
 * through the default toolkit, pings it, prints the elapsed time and the backend type, and closes
 * it. Any other argument count prints the usage text instead. Every path ends by printing "bye!"
 * and calling LoggerFactory.exit(1).
 */
import com.garrarix.b3.boi1.BoiToolkit;
import com.garrarix.b3.boi1.IBackend;
import com.garrarix.b3impl.about.AdapterComponentInfo;
import com.garrarix.owimpl.fw.log.LoggerFactory;

public class OWPing {

    private static final String COPYRIGHT = new AdapterComponentInfo().getCopyrightMessage();

    public static final String DESCRIPTION = "Command-line Ping";

    private static final String USAGE =
            "    java OWPing <BusComponentID>";

    private static final String ERROR_ARGS =
            "Required one argument, the BusComponent Identifier";

    //
    //  Main entry
    //
    public static void main(String[] argv) {

        LoggerFactory.createLogger("root", "OWPing");
        LoggerFactory.setApplicationName("OWPing");

        String  version = " (" + new AdapterComponentInfo().getVersion()
                    + "." + new AdapterComponentInfo().getPatchLevel() + ")";

        System.out.println( DESCRIPTION + version );
        System.out.println(COPYRIGHT);
        System.out.println();

        if (argv.length == 1) {
            try {
                BoiToolkit toolkit = BoiToolkit.getDefaultToolkit();
                IBackend backend = toolkit.createBackend(argv[0]);
                // Printed without a newline so that "OK..." or "failed!" completes the same line;
                // if createBackend throws, "failed!" appears without this prefix.
                System.out.print("ping to backend '" + argv[0] + "' ");
                long pingTime = backend.ping();
                System.out.println("OK, took " + pingTime + " ms.");
                String  type = backend.getType();
                System.out.println("Backend type = '" + type + "'");
                backend.close();
            } catch (Exception e) {
                System.out.println("failed!");
                System.out.println(e.getMessage());
            }
        }
        else {
            System.out.println(ERROR_ARGS);
            System.out.println();
            System.out.println("usage:");
            System.out.println(USAGE);
        }

        // NEWLINE is assigned in the static block below, which runs at class initialization before
        // main, despite its position in the file.
        System.out.println(NEWLINE + "bye!");
        LoggerFactory.exit(1);
    }

    private static final String NEWLINE;
    static {
        NEWLINE = System.getProperty("line.separator");
    }
}
