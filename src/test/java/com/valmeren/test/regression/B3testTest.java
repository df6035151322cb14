package com.valmeren.test.regression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrarix.b3impl.TestDirectory;
import com.garrarix.baanvm.BaanVMImpl;
import com.garrarix.baanvm.IBaanVM;
import com.garrarix.baanvm.host.BackEndHost;
import com.garrarix.owimpl.fw.ccf.BusComponentConfiguration;
import com.garrarix.owimpl.fw.ccf.BusComponentContext;
import com.valmeren.baanC.BucketUtils;
import com.valmeren.test.regression.typesafe.Streets;
import com.valmeren.test.regression.typesafe.StreetsManager;
import com.valmeren.test.regression.typesafe.b3TestManager;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * B3test runs against the stand-in back end (BackEndHost on an in-memory database), started
 * here for a bus component of a temporary directory. The exit code B3test would end with is
 * zero only when every step of the selected test passed.
 */
public class B3testTest {

    /**
     * The bus component every run and manager in this class uses; it is configured in
     * startBackEnd.
     */
    private static final String COMPONENT = "P8REGRESSION";
    private static BackEndHost s_host;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        TestDirectory.open();
        // Port 0 lets the system pick a free port; the socket is closed at once so the back end
        // can listen on that port.
        ServerSocket free = new ServerSocket(0);
        int port = free.getLocalPort();
        free.close();
        // BackEndHost is given only the component name, so the connection point must be stored in
        // the configuration before it is created.
        BusComponentConfiguration configuration = BusComponentContext.getInstance().create(COMPONENT);
        configuration.setConnectionPoints(new String[] { "socket://127.0.0.1:" + port + "/" });
        configuration.store();
        s_host = new BackEndHost(COMPONENT, null);
    }

    @AfterClass
    public static void stopBackEnd() throws Exception {
        // s_host stays null when startBackEnd failed before creating it.
        if (s_host != null) {
            s_host.stop();
        }
        TestDirectory.close();
        // the log and the metadata files B3test writes in the working directory
        new File(Testutils.LOG_FILE).delete();
        File[] written = new File(Testcode_Metadata.METADATA_DIR).listFiles();
        // listFiles returns null when the directory does not exist; the loop then does nothing.
        for (int i = 0; written != null && i < written.length; i++) {
            if (written[i].getName().endsWith(".mdo")) {
                written[i].delete();
            }
        }
        // Deleting a directory only succeeds when it is empty, so it stays if B3test wrote files
        // there other than .mdo files.
        new File(Testcode_Metadata.METADATA_DIR).delete();
    }

    @Test
    public void functionCallTestPasses() {
        // The arguments are the component and a test number; the return value is the exit code.
        assertEquals(0, B3test.runTests(new String[] { COMPONENT, "4" }));
    }

    @Test
    public void queryByDllTestPasses() {
        assertEquals(0, B3test.runTests(new String[] { COMPONENT, "5" }));
    }

    /**
     * The back end starts the in-process regression test through the server activation listener
     * (its queues 10 in, 11 out): the listener answers OK, then runs B3testInproc with the given
     * number of sessions, which logs its result.
     */
    @Test
    public void backEndStartsTheInProcessRegressionTest() throws Exception {
        File log = new File(Testutils.LOG_FILE);
        // Removes an earlier log so the wait below only sees the result of this run.
        log.delete();
        IBaanVM vm = BucketUtils.getBaanVMInterface();
        // The body "P8REGRESSION;2" gives the component and the number of sessions, which the log
        // must then report as 2.
        vm.putBucket(10, vm.createBucket("startOWRegressionTest", COMPONENT + ";2"));
        // The listener answers on queue 11 before the regression test runs, so the result has to
        // be waited for in the log.
        assertEquals("JAVA: startOpenWorldRegressionTest, OK", BaanVMImpl.take(11, 10000).getHeader());

        String result = "";
        // Polls every 100 ms, at most 300 times (about 30 s), until the log holds "anomalies" or
        // "ERROR(s)"; on failure the assertions below show the log.
        for (int i = 0; i < 300 && !result.contains("anomalies") && !result.contains("ERROR(s)"); i++) {
            Thread.sleep(100);
            result = log.exists() ? new String(Files.readAllBytes(log.toPath()), "UTF8") : "";
        }
        assertTrue(result, result.contains("Number of sessions = 2"));
        assertTrue(result, result.contains("There were no anomalies."));
    }

    @Test
    public void metadataTestWritesTheMetadataOfEachManager() {
        assertEquals(0, B3test.runTests(new String[] { COMPONENT, "12" }));
        // Each manager in MANAGERS must have a non-empty .mdo file in METADATA_DIR.
        for (int i = 0; i < Testcode_Metadata.MANAGERS.length; i++) {
            assertTrue(Testcode_Metadata.MANAGERS[i],
                       new File(Testcode_Metadata.METADATA_DIR, Testcode_Metadata.MANAGERS[i] + ".mdo").length() > 0);
        }
        // the business objects the managers use are written with them
        assertTrue(new File(Testcode_Metadata.METADATA_DIR, "com.valmeren.test.regression.typesafe.Residents.mdo").exists());
    }

    /** A resident changed in its street goes out inline in the street's update and is stored. */
    @Test
    public void residentChangedInItsStreetIsStored() throws Exception {
        b3TestManager tables = new b3TestManager();
        tables.initialize(COMPONENT);
        // The test rows are filled through a separate manager, which is closed before the streets
        // manager opens.
        tables.fillTabletmboa100_110(1);
        tables.close();
        StreetsManager streets = new StreetsManager();
        streets.initialize(COMPONENT);
        Streets street = streets.show(1);
        street.getResidentsAt(0).setFunction("changed");
        streets.synchronize();
        streets.close();
        // A new manager reads the street again, so the value checked comes from storage, not from
        // the object changed above.
        StreetsManager reader = new StreetsManager();
        reader.initialize(COMPONENT);
        assertEquals("changed", reader.show(1).getResidentsAt(0).getFunction());
        reader.close();
    }

    @Test
    public void unknownComponentFailsTheRun() {
        // An unknown component ends the run with exit code 1.
        assertEquals(1, B3test.runTests(new String[] { "P8NOSUCHCOMPONENT", "4" }));
    }

    @Test
    public void unknownTestNumberIsNoFailure() {
        // A test number with no test behind it runs nothing, so nothing fails and the exit code is
        // 0.
        assertEquals(0, B3test.runTests(new String[] { COMPONENT, "99" }));
    }
}
