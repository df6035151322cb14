/*
 * Tests Write, which saves a manager's metadata to a .mdo file named after the class's fully
 * qualified name in a given directory. With true as the last argument, the files of the business
 * objects the manager uses are written too, as the first test checks. Write.main prints the same
 * bytes to standard output. A class without retrieveMetadata is refused with
 * IllegalArgumentException.
 */
package com.valmeren.test.regression.metadata;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.valmeren.test.regression.typesafe.StreetsManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Write puts the metadata of a manager, and with recursion of the business objects it uses, into
 * one file per type.
 */
public class WriteTest {

    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so the file checks see only
     * what that test wrote.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesManagerAndItsBusinessObjectsRecursively() throws Exception {
        File dir = tmp.newFolder("mdo");
        Write.writeMetadata(new String[] { StreetsManager.class.getName() }, dir, true);

        String manager = new String(Files.readAllBytes(new File(dir, StreetsManager.class.getName() + ".mdo").toPath()), "UTF8");
        assertTrue(manager, manager.contains("listAll"));
        assertTrue(manager, manager.contains("addShow_aggregated"));
        // Streets and Residents files only appear because the call asked for the used business
        // objects too.
        assertTrue(new File(dir, "com.valmeren.test.regression.typesafe.Streets.mdo").exists());
        assertTrue(new File(dir, "com.valmeren.test.regression.typesafe.Residents.mdo").exists());
    }

    @Test
    public void writesToStandardOutputWhatItWritesToTheFile() throws Exception {
        File dir = tmp.newFolder("file");
        // The file is written first so it can serve as the reference for the bytes printed to
        // standard output.
        Write.writeMetadata(new String[] { StreetsManager.class.getName() }, dir, false);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out)); // before StandardWriterFactory takes System.out
        try {
            Write.main(new String[] { StreetsManager.class.getName() });
        } finally {
            System.setOut(stdout);
        }
        // Standard output must match the file byte for byte, not just in content.
        assertArrayEquals(Files.readAllBytes(new File(dir, StreetsManager.class.getName() + ".mdo").toPath()), out.toByteArray());
    }

    @Test
    public void refusesClassWithoutMetadata() throws Exception {
        try {
            Write.writeMetadata(new String[] { "java.lang.String" }, tmp.newFolder("none"), false);
            // Reached only if no exception was thrown; the empty catch is the passing path.
            fail("String has no retrieveMetadata");
        } catch (IllegalArgumentException expected) {
        }
    }
}
