/*
 * Prints a fixed catalogue of the adapter's command-line and GUI entry points, each as a display
 * label followed by the fully qualified class to run. The class-name constants feed main's output
 * directly. main always prints a core set of tools, and prints each optional tool only when
 * isInstalled finds that tool's class file on the system class path. main only looks up class
 * files as resources, so no listed tool class is loaded or run by it.
 */
import com.garrarix.b3impl.about.AdapterComponentInfo;

public class OWHelp {

    /**
     * Each constant is a fully qualified class name printed verbatim after "Main class :" or "Main
     * GUI class :", so renaming a tool's class means changing it here as well.
     */
    private static final String CMD_TOOL_DIR_URL_EDITOR = "com.garrarix.owtools.ccf.DirectoryURLEditor";
    private static final String CMD_TOOL_CCF_CONSOLE = "com.garrarix.owtools.ccf.AdminConsole";
    private static final String CMD_TOOL_INSTALL = "com.garrarix.b3tools.info.Installation";
    private static final String CMD_TOOL_APS = "com.garrarix.b3.aps.ActivationPoolingService";
    private static final String CMD_TOOL_BC = "com.garrarix.owtools.BackendControl";

    private static final String CMD_TOOL_JAMES = "com.valmeren.java.james.James";
    private static final String CMD_TOOL_JAMESD = "com.valmeren.java.james.JamesDialog";
    private static final String CMD_TOOL_TIGER = "com.valmeren.tools.tiger.Tiger";

    private static final String CMD_TOOL_DOTNETSERVER = "com.garrarix.owimpl.b3.dotnet.Server";
    private static final String CMD_TOOL_DOTNETSERVERD = "com.garrarix.owimpl.b3.dotnet.ServerDialog";
    private static final String CMD_TOOL_COMSERVER = "com.garrarix.owimpl.b3.COM.Server";
    private static final String CMD_TOOL_COMSERVERD = "com.garrarix.owimpl.b3.COM.ServerDialog";
    private static final String CMD_TOOL_ISERIES = "com.selnedor.ow.iseries.Server";
    /**
     * Built by appending "Dialog" to the server constant, so it always follows that name; for
     * example, a server class a.b.Server gives a.b.ServerDialog.
     */
    private static final String CMD_TOOL_ISERIESD = CMD_TOOL_ISERIES + "Dialog";
    private static final String CMD_TOOL_BAANDBDRIVER = "com.selnedor.ow.BaanERP.Server";
    private static final String CMD_TOOL_BAANDBDRIVERD = "com.selnedor.ow.BaanERP.ServerDialog";

    private static final String CMD_TOOL_BOITESTTOOL = "com.calravio.ow.test.boi.TestTool";
    private static final String CMD_TOOL_DOMAINEXPLORER = "com.garrarix.b3.domain.DomainExplorer";

    private static final String DESCRIPTION = "Command-line Helper";

    private static void callMain(String className)
    {
        // this call will invoke the main() of class <className> and
        // pass an empty argument array to it.
        try {
            Class[] paramTypes = new Class[1];
            String[] args = new String[0];
            paramTypes[0] = args.getClass();
            Class cClass = Class.forName(className);
            Object[] a = new Object[1];
            a[0] = args;
            java.lang.reflect.Method method = cClass.getMethod("main", paramTypes);
            method.invoke(cClass, a);
        } catch (Throwable t) {
            System.out.println(t.toString());
        }
    }

    /**
     * If the class file of <className> can be found as a resource
     * of the system class loader, we say it's installed.
     */
    private static boolean isInstalled(String className)
    {
        boolean ret = true;

        try {
            // Turns the dotted class name into a class-path resource path; for example, a.b.Tool
            // becomes a/b/Tool.class.
            String toFind = className.replace('.', '/') + ".class";
            // Only the system class loader's path is searched, and the class file is only located,
            // not loaded, so the tool's static initializers do not run.
            java.net.URL url = ClassLoader.getSystemResource(toFind);
            if (url == null)
                ret = false;
        } catch (Throwable t) {
            // Any failure, including the NullPointerException from a null className, counts as not
            // installed instead of propagating, so a probe can never abort main.
            ret = false;
        }

        return ret;
    }

    /**
     * Prints some command-line information about the adapter
     * and it's command-line and GUI tools.
     */
    public static void main(String[] args) {

        // Two separate AdapterComponentInfo instances supply the version and the patch level; for
        // example, values 4 and 2 yield " (4.2)", which is appended to the banner line.
        String  version = " (" + new AdapterComponentInfo().getVersion()
                    + "." + new AdapterComponentInfo().getPatchLevel() + ")";

        System.out.println("Commandline Helper" + version);
        System.out.println(new AdapterComponentInfo().getCopyrightMessage());
        System.out.println();
        System.out.println("Available Command-line and GUI Tools:");
        System.out.println();
        System.out.println("  Configuration Directory URL editor");
        System.out.println("  Main class : " + CMD_TOOL_DIR_URL_EDITOR);
        System.out.println();

        // The console section appears only when its class file is on the system class path; the
        // sections just above and below this block print unconditionally.
        if (isInstalled(CMD_TOOL_CCF_CONSOLE)) {
            System.out.println("  Central Configuration Console");
            System.out.println("  Main class : " + CMD_TOOL_CCF_CONSOLE);
            System.out.println();
        }

        System.out.println("  Adapter Installation info");
        System.out.println("  Main class : " + CMD_TOOL_INSTALL);
        System.out.println();
        System.out.println("  Activation PoolingService");
        System.out.println("  Main class : " + CMD_TOOL_APS);
        System.out.println();
        System.out.println("  Backend Control Tool");
        System.out.println("  Main class : " + CMD_TOOL_BC);
        System.out.println();
        System.out.println("  BOI Test Tool");
        System.out.println("  Main GUI class : " + CMD_TOOL_BOITESTTOOL);
        System.out.println();
        System.out.println("  Domain Explorer");
        System.out.println("  Main GUI class : " + CMD_TOOL_DOMAINEXPLORER );
        System.out.println();

        System.out.println("  Java Server Connector (James)");
        System.out.println("  Main class : " + CMD_TOOL_JAMES);
        System.out.println("  Main GUI class : " + CMD_TOOL_JAMESD);
        System.out.println();
        System.out.println("  Command-line Helper");
        // These two are plain names without a package because this helper and the ping tool are
        // declared in the default package.
        System.out.println("  Main class : " + "OWHelp");
        System.out.println();
        System.out.println("  Command-line Ping");
        System.out.println("  Main class : " + "OWPing");
        System.out.println();

        // The optional connector sections are gated on their main class only; the GUI class
        // printed alongside is not probed, so it can be listed even if its file is absent.
        if (isInstalled(CMD_TOOL_DOTNETSERVER)) {
            System.out.println("  .NET Server Connector");
            System.out.println("  Main class : " + CMD_TOOL_DOTNETSERVER);
            System.out.println("  Main GUI class : " + CMD_TOOL_DOTNETSERVERD);
            System.out.println();
        }

        if (isInstalled(CMD_TOOL_COMSERVER)) {
            System.out.println("  COM Server Connector");
            System.out.println("  Main class : " + CMD_TOOL_COMSERVER);
            System.out.println("  Main GUI class : " + CMD_TOOL_COMSERVERD);
            System.out.println();
        }

        if (isInstalled(CMD_TOOL_ISERIES)) {
            System.out.println("  iSeries Server Adapter");
            System.out.println("  Main class : " + CMD_TOOL_ISERIES);
            System.out.println("  Main GUI class : " + CMD_TOOL_ISERIESD);
            System.out.println();
        }

        if (isInstalled(CMD_TOOL_BAANDBDRIVER)) {
            System.out.println("  Baan DB Driver Adapter");
            System.out.println("  Main class : " + CMD_TOOL_BAANDBDRIVER);
            System.out.println("  Main GUI class : " + CMD_TOOL_BAANDBDRIVERD);
            System.out.println();
        }

        // Unlike the other optional sections, this one lists a main class but no GUI class.
        if (isInstalled(CMD_TOOL_TIGER)) {
            System.out.println("  Typesafe Interface Generator (Tiger)");
            System.out.println("  Main class : " + CMD_TOOL_TIGER);
            System.out.println();
        }
    }
}
