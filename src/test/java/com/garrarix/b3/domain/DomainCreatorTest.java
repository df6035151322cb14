/*
 * Checks that DomainCreator scans a directory of compiled classes and writes a .rep file with one
 * BOI entry for each manager class it finds, and that Domain.open reads that file back. Class
 * files are copied from the test class path into a temporary folder, so the creator reads real
 * class files. One test checks that no file is written when there are no managers. Another checks
 * that open refuses a serialized file holding a class from outside the domain model, with an
 * IOException.
 */
package com.garrarix.b3.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

import com.valmeren.test.regression.typesafe.Streets;
import com.valmeren.test.regression.typesafe.StreetsManager;
import com.valmeren.test.regression.typesafe.b3TestManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * DomainCreator run on a class directory, and the .rep file it writes read back.
 */
public class DomainCreatorTest {

    /**
     * TemporaryFolder gives each test its own directory and deletes it afterwards, so the
     * "classes" and "nomanagers" folders never meet.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private void copyClass(File root, Class cls) throws IOException {
        // The binary name becomes a resource path, so a class a.b.C maps to "a/b/C.class" and
        // lands under root in the package tree a class loader expects.
        String path = cls.getName().replace('.', '/') + ".class";
        File target = new File(root, path);
        target.getParentFile().mkdirs();
        // The leading "/" makes the lookup absolute on the class path rather than relative to this
        // test's package.
        InputStream in = getClass().getResourceAsStream("/" + path);
        // A class that is not on the class path fails here with its path as the message, rather
        // than later in the copy loop.
        assertNotNull(path, in);
        OutputStream out = new FileOutputStream(target);
        byte[] buf = new byte[8192];
        // Copies in 8 KB chunks until read returns -1 at end of stream.
        for (int n; (n = in.read(buf)) > 0;) {
            out.write(buf, 0, n);
        }
        out.close();
        in.close();
    }

    @Test
    public void writesRepFileForTheManagersFound() throws Exception {
        File dir = tmp.newFolder("classes");
        copyClass(dir, StreetsManager.class);
        copyClass(dir, b3TestManager.class);
        // a business object, not a manager
        copyClass(dir, Streets.class);
        // the directory is also on the class path, superclass included
        copyClass(dir, com.garrarix.b3.boi1.BusinessObjectManager.class);
        copyClass(dir, com.garrarix.b3.boi1.BusinessObject.class);

        // -dir is the scanned directory, -name names the domain and its output file, -id is stored
        // as a string, and -v becomes each BOI descriptor's version.
        DomainCreator.main(new String[] { "-dir", dir.getPath(), "-name", "testdom", "-id", "42", "-v", "1.0" });

        // The file is written into the scanned directory as name plus ".rep", so "testdom" gives
        // testdom.rep.
        File rep = new File(dir, "testdom.rep");
        assertTrue(rep.exists());
        IDomain domain = Domain.open(rep.getPath());
        assertEquals("testdom", domain.getName());
        assertEquals("42", domain.getID());
        // Only the two manager classes count; Streets and the copied base classes produce no BOI.
        assertEquals(2, domain.getBoiNames().length);
        // the trailing "Manager" is dropped from the BOI name
        IBoiDescriptor streets = domain.getBoi("Streets");
        assertEquals("com.valmeren.test.regression.typesafe.StreetsManager", streets.getManagerClass());
        assertEquals("1.0", streets.getVersion());
        // By the same rule, b3TestManager yields the name "b3Test".
        assertNotNull(domain.getBoi("b3Test"));
    }

    @Test
    public void writesNoRepFileWithoutManagers() throws Exception {
        File dir = tmp.newFolder("nomanagers");
        copyClass(dir, Streets.class);
        DomainCreator.main(new String[] { "-dir", dir.getPath(), "-name", "empty", "-id", "1", "-v", "1.0" });
        // With no manager present, no file is written at all, not even a domain with zero BOIs.
        assertFalse(new File(dir, "empty.rep").exists());
    }

    @Test
    public void openRefusesUnexpectedClassesInTheFile() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bytes);
        // Date is serializable but not a domain class, so the stream is well formed and only a
        // check on the classes read can reject it.
        oos.writeObject(new java.util.Date());
        oos.close();
        File rep = tmp.newFile("bad.rep");
        FileOutputStream out = new FileOutputStream(rep);
        out.write(bytes.toByteArray());
        out.close();
        try {
            Domain.open(rep.getPath());
            // Reaching this line means open returned a domain built from a Date.
            fail("only domain classes may be read");
        } catch (IOException expected) {
        }
    }
}
