package com.garrarix.owimpl.xmlconnector;

import com.garrarix.b3.domain.BoiDescriptor;
import com.garrarix.b3.domain.Domain;
import com.garrarix.b3.domain.IBoiDescriptor;
import com.garrarix.b3.domain.IDomain;
import com.garrarix.b3impl.TestDirectory;
import com.garrarix.owimpl.fw.ccf.XMLConnectorConfiguration;
import com.garrarix.owimpl.fw.ccf.XMLConnectorContext;
import com.garrarix.owimpl.xmlconnector.configimpl.XMLConnectorProperty;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * A temporary configuration directory whose XML connector configuration lists one repository
 * (.rep) with the BOIs "EchoBasicType" (EchoBasicTypeManager) and "EchoStreets"
 * (EchoStreetsManager), in a version that allows Synchronize.
 */
public class TestRepository {

    public static final String BOI = "EchoBasicType";
    public static final String QUERY_BOI = "EchoStreets";

    private static File s_rep;

    public static void open() throws Exception {
        // The cache is dropped after the temporary directory is opened, so the search below reads
        // that directory.
        TestDirectory.open();
        reset();
        // createTempFile leaves an empty file, which domain.save then writes.
        s_rep = File.createTempFile("xmlctest", ".rep");
        IDomain domain = Domain.create("xmlctest", "1");
        // descriptors are made inside the domain package only (DomainCreator finds direct
        // subclasses of BusinessObjectManager, and this manager is a subclass of a proxy)
        Method create = BoiDescriptor.class.getDeclaredMethod("create", String.class, String.class, String.class);
        create.setAccessible(true);
        // Both BOIs use this version string. MetadataGeneratorTest expects Synchronize in the
        // method list for it.
        domain.addBoi((IBoiDescriptor) create.invoke(null, BOI, "B50c.1.w", EchoBasicTypeManager.class.getName()));
        domain.addBoi((IBoiDescriptor) create.invoke(null, QUERY_BOI, "B50c.1.w", EchoStreetsManager.class.getName()));
        domain.save(s_rep.getPath());
        XMLConnectorConfiguration configuration = XMLConnectorContext.getInstance().search();
        // The .rep is the only entry, so these two BOIs are the ones found.
        configuration.setDomainPriority(new String[] { s_rep.getPath() });
        configuration.store();
    }

    public static void close() throws Exception {
        // Cached settings from the temporary directory are dropped before it closes, so the next
        // test class does not see them.
        reset();
        TestDirectory.close();
        s_rep.delete();
    }

    /** Drops the connector's cached configuration, so the next use reads the current directory. */
    private static void reset() throws Exception {
        XMLConnectorContext.reset();
        // The private static cache is cleared by reflection. With null there, the next access
        // reads the current directory again.
        Field property = XMLConnectorProperty.class.getDeclaredField("s_XMLConnectorProperties");
        property.setAccessible(true);
        property.set(null, null);
    }
}
