/*
 * Calls TestBoi.main with gen, listm and exec for the StreetsManager class and checks the XML
 * files it writes. Class setup stores bus component P8TESTBOI with a free local port in a
 * temporary directory and starts a BackEndHost for it. exec needs a request that gen has written
 * and whose placeholders have been filled in. Files are read back with each line trimmed, so
 * element children hold no whitespace text nodes.
 */
package com.garrarix.ow.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.NodeList;
import com.garrarix.b3impl.TestDirectory;
import com.garrarix.baanvm.host.BackEndHost;
import com.garrarix.owimpl.fw.ccf.BusComponentConfiguration;
import com.garrarix.owimpl.fw.ccf.BusComponentContext;
import com.garrarix.owimpl.test.Converter;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * TestBoi: gen writes a request document from a manager's metadata, listm lists the manager's
 * methods, exec runs a filled-in request against the stand-in back end (BackEndHost), started
 * here for a bus component of a temporary directory.
 */
public class TestBoiTest {

    /**
     * This identifier is written into the generated request in place of its placeholder, so exec
     * reaches the host started here.
     */
    private static final String COMPONENT = "P8TESTBOI";
    private static final String STREETS_MANAGER = "com.valmeren.test.regression.typesafe.StreetsManager";
    private static BackEndHost s_host;

    /**
     * A new folder for each test, so a request.xml left by one test cannot make another test pass.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void startBackEnd() throws Exception {
        TestDirectory.open();
        // The system picks a free port, and the socket is closed so that the host can bind it.
        ServerSocket free = new ServerSocket(0);
        int port = free.getLocalPort();
        free.close();
        BusComponentConfiguration configuration = BusComponentContext.getInstance().create(COMPONENT);
        configuration.setConnectionPoints(new String[] { "socket://127.0.0.1:" + port + "/" });
        configuration.store();
        s_host = new BackEndHost(COMPONENT, null);
    }

    @AfterClass
    public static void stopBackEnd() throws Exception {
        // Skipped if setup failed before the host existed, but the directory is still closed.
        if (s_host != null) {
            s_host.stop();
        }
        TestDirectory.close();
    }

    /** Reads a document as exec reads its request: each line trimmed, so no whitespace text. */
    private static Document read(File file) throws Exception {
        // Trimming each line and joining them turns "<A>", "  <B>x</B>", "</A>" into
        // "<A><B>x</B></A>", so that the first child of A is B and not whitespace. Leading or
        // trailing spaces inside text on a line are lost as well.
        StringBuffer content = new StringBuffer();
        for (String line : Files.readAllLines(file.toPath())) {
            content.append(line.trim());
        }
        return Converter.stringToDocument(content.toString());
    }

    /** The first child element with the tag (getElementsByTagName looks at the children only). */
    private static Element child(Element parent, String tag) {
        return (Element) parent.getElementsByTagName(tag).item(0);
    }

    private static String text(Element parent, String tag) {
        // With the trimmed read, the first child of a leaf element is its text node. If the tag is
        // missing, child returns null and this throws.
        return child(parent, tag).getFirstChild().getNodeValue();
    }

    @Test
    public void genWritesTheRequestOfAManagerMethod() throws Exception {
        File request = new File(tmp.getRoot(), "request.xml");
        // Arguments: command, -mf with the manager class, the method, then the output path.
        TestBoi.main(new String[] { "gen", "-mf", STREETS_MANAGER, "list", request.getPath() });

        Element root = read(request).getDocumentElement();
        assertEquals("TestInput", root.getNodeName());
        assertEquals(STREETS_MANAGER, text(root, "ManagerName"));
        assertEquals("list", text(root, "Method"));
        Element parameters = child(root, "Parameters");
        // The list method's two parameters appear as child elements, each with a Type attribute.
        assertEquals("int", child(parameters, "fromStreetCode").getAttribute("Type"));
        assertEquals("int", child(parameters, "toStreetCode").getAttribute("Type"));
    }

    @Test
    public void listmListsTheMethodsOfTheManager() throws Exception {
        File list = new File(tmp.getRoot(), "methods.xml");
        // listm takes no method argument, only the manager and the output path.
        TestBoi.main(new String[] { "listm", "-mf", STREETS_MANAGER, list.getPath() });

        NodeList methods = child(read(list).getDocumentElement(), "Methods").getElementsByTagName("Method");
        StringBuffer names = new StringBuffer();
        for (int i = 0; i < methods.getLength(); i++) {
            // Each Method element's text is a method name. The trailing space makes
            // contains("listAll ") match only a name that ends there.
            names.append(methods.item(i).getFirstChild().getNodeValue()).append(' ');
        }
        // Exactly ten methods are expected; the joined names are the failure message.
        assertEquals(names.toString(), 10, methods.getLength());
        assertTrue(names.toString(), names.toString().contains("listAll "));
        assertTrue(names.toString(), names.toString().contains("show_aggregated "));
    }

    @Test
    public void noRequestForAnUnknownMethodOrMissingArguments() throws Exception {
        File request = new File(tmp.getRoot(), "request.xml");
        // An unknown method name writes no request file.
        TestBoi.main(new String[] { "gen", "-mf", STREETS_MANAGER, "nosuchmethod", request.getPath() });
        assertFalse(request.exists());
        // With the method argument left out, no file is written either.
        TestBoi.main(new String[] { "gen", "-mf", STREETS_MANAGER, request.getPath() });
        assertFalse(request.exists());
    }

    @Test
    public void execRunsAFilledInRequestAgainstTheBackEnd() throws Exception {
        File request = new File(tmp.getRoot(), "show.xml");
        TestBoi.main(new String[] { "gen", "-mf", STREETS_MANAGER, "show", request.getPath() });
        // The generated request holds the placeholders "Enter BusComponent Name" and
        // "Enter_Value". Replacing them sends the request to P8TESTBOI with every parameter of
        // show set to "1".
        String filled = new String(Files.readAllBytes(request.toPath()), "UTF8")
                .replace("Enter BusComponent Name", COMPONENT).replace("Enter_Value", "1");
        Files.write(request.toPath(), filled.getBytes("UTF8"));

        File output = tmp.newFolder("out");
        // exec takes -f with the request and an output folder; the reply is read from the file
        // named showResponse.xml.
        TestBoi.main(new String[] { "exec", "-f", request.getPath(), output.getPath() });

        Element result = read(new File(output, "showResponse.xml")).getDocumentElement();
        assertEquals("TestOutput", result.getNodeName());
        assertEquals(1, result.getElementsByTagName("Streets").getLength());
        // One Streets element is expected, with streetCode "1", the value filled into the request.
        assertEquals("1", text(child(result, "Streets"), "streetCode"));
    }
}
