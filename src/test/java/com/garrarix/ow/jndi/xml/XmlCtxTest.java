/*
 * Each test writes a fresh temporary file holding an empty root element and opens an
 * InitialContext on it through XmlCtxFactory, with the file's URI as the provider URL. The first
 * test builds nested contexts, then binds, rebinds, lists and unbinds an object, checking the file
 * itself with a separate XmlFile read. The second test checks that a file in a folder whose name
 * has a space is written to.
 */
package com.garrarix.ow.jndi.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The XML-file JNDI provider: nodes and objects under LDAP-style names, kept in the file.
 */
public class XmlCtxTest
{
    private File m_file;
    private Context m_root;

    @Before
    public void open() throws Exception
    {
        // Created per test and deleted after it, so no bindings carry over between tests.
        m_file = File.createTempFile("xmlctx", ".xml");
        FileWriter writer = new FileWriter(m_file);
        writer.write("<root/>");
        writer.close();
        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, XmlCtxFactory.class.getName());
        env.put(Context.PROVIDER_URL, m_file.toURI().toString());
        m_root = new InitialContext(env);
    }

    @After
    public void close()
    {
        m_file.delete();
    }

    @Test
    public void bindsLooksUpAndRemovesUnderNestedNames() throws Exception
    {
        // Names list the innermost part first, so cn=app,cn=user,cn=machine is app under user
        // under machine. Both parent contexts are created before the bind; user is created through
        // machine's context with a relative name.
        m_root.createSubcontext("cn=machine");
        ((Context)m_root.lookup("cn=machine")).createSubcontext("cn=user");
        m_root.bind("cn=app,cn=user,cn=machine", "first");
        assertEquals("first", m_root.lookup("cn=app,cn=user,cn=machine"));

        try
        {
            // bind refuses a name that is already bound, while rebind below replaces the object.
            m_root.bind("cn=app,cn=user,cn=machine", "second");
            fail("bound twice");
        }
        catch (NameAlreadyBoundException expected)
        {
        }
        m_root.rebind("cn=app,cn=user,cn=machine", "second");

        // a fresh read of the file sees the stored object
        XmlCtx root = (XmlCtx)m_root.lookup("");
        XmlCtx user = (XmlCtx)root.lookup("cn=user,cn=machine");
        // XmlFile reads the file anew from its URI, apart from the open context, so finding
        // "second" there shows the rebind was written to the file.
        assertEquals("second", new XmlFile(m_file.toURI().toString()).lookup(user, "cn=app"));

        NamingEnumeration names = m_root.list("cn=user,cn=machine");
        NameClassPair pair = (NameClassPair)names.next();
        assertEquals("cn=app", pair.getName());
        // The listed class name is that of the bound object, here a String.
        assertEquals(String.class.getName(), pair.getClassName());
        assertFalse(names.hasMore());

        m_root.unbind("cn=app,cn=user,cn=machine");
        // After the unbind the user context lists nothing, yet machine stays a context.
        assertFalse(m_root.list("cn=user,cn=machine").hasMore());
        try
        {
            m_root.lookup("cn=app,cn=user,cn=machine");
            fail("unbound name found");
        }
        catch (NameNotFoundException expected)
        {
        }
        assertTrue(m_root.lookup("cn=machine") instanceof Context);
    }

    @Test
    public void savesToAFileInAFolderWithASpaceInItsName() throws Exception
    {
        // The space in the folder name is escaped in the URI from toURI, so the assertion holds
        // only if the provider writes to the path that URI names.
        File folder = Files.createTempDirectory("xml ctx").toFile();
        File file = new File(folder, "owdirectory.xml");
        try
        {
            FileWriter writer = new FileWriter(file);
            writer.write("<root/>");
            writer.close();
            Hashtable env = new Hashtable();
            env.put(Context.INITIAL_CONTEXT_FACTORY, XmlCtxFactory.class.getName());
            env.put(Context.PROVIDER_URL, file.toURI().toString());
            new InitialContext(env).createSubcontext("cn=machine");

            // The new subcontext should appear in the file as an element with Id="cn=machine"; the
            // test checks for that attribute text.
            assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").indexOf("Id=\"cn=machine\"") > 0);
        }
        finally
        {
            // The file is deleted first, as File.delete does not remove a folder that still holds
            // files.
            file.delete();
            folder.delete();
        }
    }
}
