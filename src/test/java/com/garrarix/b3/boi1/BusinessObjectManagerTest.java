/*
 * The capturing managers override the protected send hooks of generated managers. Each hook keeps
 * the Constructor built by the BusinessObjectManager create methods and returns null, so generated
 * methods can run without a backend. Tests flatten the kept document with xml() and match its
 * text, language and id. The remaining tests cover read-only objects, invoking manager methods
 * through their metadata, and the registration of business objects.
 */
package com.garrarix.b3.boi1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.garrarix.b3.boi1.metadata.IManagerMethodMetadata;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.dt.ProgrammingModel;
import com.valmeren.co.Constructor;
import com.valmeren.test.regression.typesafe.ContentLicenseTestManager;
import com.valmeren.test.regression.typesafe.QueryByDLLManager;
import com.valmeren.test.regression.typesafe.ReadOnlyStreet;
import com.valmeren.test.regression.typesafe.Residents;
import com.valmeren.test.regression.typesafe.Streets;
import com.valmeren.test.regression.typesafe.StreetsManager;
import com.valmeren.test.regression.typesafe.b3TestManager;
import com.valmeren.test.regression.typesafe.basicTypeManager;
import com.valmeren.test.regression.typesafe.datatypestest;
import com.valmeren.test.regression.typesafe.tablesizereturn;
import com.valmeren.xml.util.DOMWriter;

import java.lang.reflect.InvocationTargetException;

import org.junit.Test;

/**
 * The bus documents that the generated manager methods build through BusinessObjectManager,
 * the adapters behind the manager metadata, and the registration of the business objects.
 */
public class BusinessObjectManagerTest {

    /** A StreetsManager that keeps the query its methods build instead of sending it. */
    static class CapturingStreetsManager extends StreetsManager {
        /**
         * Document built by the most recent call; each call overwrites it, so tests read it right
         * after the call.
         */
        Constructor last;

        CapturingStreetsManager() throws BoiException {
        }

        protected Iterator baanSqlQueryIterator(BaanSqlQuerySpec spec, String[] parameters) throws BoiException {
            // Keeps the query built from the spec and parameters, then returns null instead of an
            // iterator, so nothing is sent.
            last = ((BusinessObjectManager) this).createBaanSqlQuery(spec, parameters);
            return null;
        }

        /**
         * The single-object hook is captured too, so query methods are covered whichever of the
         * two return forms they use.
         */
        protected BusinessObject baanSqlQueryBusinessObject(BaanSqlQuerySpec spec, String[] parameters)
                throws BoiException {
            last = ((BusinessObjectManager) this).createBaanSqlQuery(spec, parameters);
            return null;
        }
    }

    /** A b3TestManager that keeps the DLL call its methods build instead of sending it. */
    static class CapturingB3TestManager extends b3TestManager {
        Constructor last;

        CapturingB3TestManager() throws BoiException {
        }

        protected BusinessObject baanDllCallBusinessObject(BaanDllCallSpec spec, String[] parameters,
                BusinessObject[] businessObjects) {
            // Any business-object parameters are passed into the built call as well.
            last = ((BusinessObjectManager) this).createBaanDllCall(spec, parameters, businessObjects);
            return null;
        }
    }

    /** A basicTypeManager that keeps the DLL call its methods build instead of sending it. */
    static class CapturingBasicTypeManager extends basicTypeManager {
        Constructor last;

        CapturingBasicTypeManager() throws BoiException {
        }

        protected BusinessObject baanDllCallBusinessObject(BaanDllCallSpec spec, String[] parameters,
                BusinessObject[] businessObjects) {
            last = ((BusinessObjectManager) this).createBaanDllCall(spec, parameters, businessObjects);
            return null;
        }
    }

    /** A QueryByDLLManager that keeps the query by DLL its methods build instead of sending it. */
    static class CapturingQueryByDllManager extends QueryByDLLManager {
        Constructor last;

        CapturingQueryByDllManager() throws BoiException {
        }

        protected Iterator queryByDllIterator(QueryByDllSpec spec, String[] parameters,
                BusinessObject[] businessObjects) {
            // The query by DLL is built with the spec, the parameters and the business objects,
            // then kept.
            last = ((BusinessObjectManager) this).createQueryByDll(spec, parameters, businessObjects);
            return null;
        }
    }

    private static String xml(Constructor c) {
        // Whitespace between tags is dropped so the regexes can match adjacent elements; for
        // example "<a>\n  <b>" becomes "<a><b>".
        return new DOMWriter(c).toString().replaceAll(">\\s+<", "><");
    }

    @Test
    public void queryMethodBuildsBaanSqlQueryWithLayoutAndNestedQuery() throws Exception {
        CapturingStreetsManager manager = new CapturingStreetsManager();
        // list(3, 9) should fill fromStreetCode with 3 and toStreetCode with 9.
        manager.list(3, 9);
        String doc = xml(manager.last);

        assertEquals("BaanSQL", manager.last.getLanguage());
        assertEquals("list", manager.last.getId());
        assertTrue(doc, doc.contains("inrange {:fromStreetCode} and {:toStreetCode}"));
        // [^>]* allows attributes such as dt and dd inside the tags.
        assertTrue(doc, doc.matches(".*<fromStreetCode[^>]*>3</fromStreetCode><toStreetCode[^>]*>9</toStreetCode>.*"));
        assertTrue(doc, doc.matches(".*<fromStreetCode[^>]*dt=\"i4\".*"));
        assertTrue(doc, doc.matches(".*<fromStreetCode[^>]*dd=\"tmboa100.strc\".*"));
        // layout tmboa100 with the residents referenced through the nested query
        assertTrue(doc, doc.matches(".*<layout><layout type=\"tmboa100\"><layout [^>]*type=\"tmboa110\".*"));
        assertTrue(doc, doc.matches(".*<layout constructor=\"#listResidentsByStreet\" type=\"tmboa110\" relation=\"association\"/>.*"));
        // the nested query is appended once, with an empty parameter filled by the backend
        assertTrue(doc, doc.matches(".*<constructor[^>]*id=\"listResidentsByStreet\".*<streetCode[^>]*/?>.*"));
        // The first and last index being equal shows the nested query occurs exactly once.
        assertEquals(doc.indexOf("id=\"listResidentsByStreet\""), doc.lastIndexOf("id=\"listResidentsByStreet\""));
    }

    @Test
    public void referenceAndAggregatedLayoutsDiffer() throws Exception {
        CapturingStreetsManager manager = new CapturingStreetsManager();
        manager.show(5);
        String show = xml(manager.last);
        manager.show_aggregated(5);
        String aggregated = xml(manager.last);
        // show links the residents through an association, while show_aggregated gives the
        // tmboa110 layout without a relation attribute.
        assertTrue(show, show.matches(".*<layout [^>]*type=\"tmboa110\" relation=\"association\".*"));
        assertTrue(aggregated, aggregated.matches(".*<layout [^>]*type=\"tmboa110\".*"));
        assertFalse(aggregated, aggregated.contains("relation=\"association\""));
        // listAll has no layout
        manager.listAll();
        assertFalse(xml(manager.last), xml(manager.last).contains("<layout"));
    }

    @Test
    public void dllMethodBuildsBaanDllCall() throws Exception {
        CapturingB3TestManager manager = new CapturingB3TestManager();
        manager.tablesize("tmboa100");
        String doc = xml(manager.last);
        assertEquals("BaanDLL", manager.last.getLanguage());
        assertTrue(doc, doc.contains("<dll>otmboab3server</dll>"));
        // The method element passes with or without dt="i4".
        assertTrue(doc, doc.matches(".*<method[^>]*dt=\"i4\"[^>]*>tablesize</method>.*|.*<method[^>]*>tablesize</method>.*"));
        assertTrue(doc, doc.matches(".*<method[^>]*scope=\"out\".*"));
        assertTrue(doc, doc.matches(".*<parameters><tablename[^>]*>tmboa100</tablename></parameters>.*"));
        assertTrue(doc, doc.matches(".*<tablename[^>]*scope=\"in\".*"));
        assertTrue(doc, doc.matches(".*<tablename[^>]*dt=\"string\".*"));
    }

    @Test
    public void readOnlyBusinessObjectsAreNeitherAddedNorRemoved() throws Exception {
        StreetsManager manager = new StreetsManager();
        for (int i = 0; i < 2; i++) {
            try {
                // Pass 0 adds and pass 1 removes; each must throw BoiProgrammingRException. fail()
                // throws AssertionError, which the catch does not take.
                if (i == 0) manager.add(new ReadOnlyStreet()); else manager.remove(new ReadOnlyStreet());
                fail("a read-only business object was accepted");
            } catch (BoiProgrammingRException expected) {
            }
        }
        // An ordinary Streets object is accepted.
        manager.add(new Streets());
    }

    @Test
    public void businessObjectParametersGoAsElementsAndOutParametersWithoutValue() throws Exception {
        CapturingBasicTypeManager manager = new CapturingBasicTypeManager();
        datatypestest in = new datatypestest();
        in.set_int_test(12);
        manager.datatypestestinout(in);
        String doc = xml(manager.last);
        // the in object is sent as a copy of its element, the out object only announced
        assertTrue(doc, doc.contains("<parameters><datatypestest ct=\"elements\" scope=\"in\"><_int_test_type>12</_int_test_type>"
            + "</datatypestest><datatypestest2 ct=\"elements\" scope=\"out\"></datatypestest2></parameters>"));
        // the business object keeps its own element
        assertEquals(12, in.get_int_test());
        // The object's element still has no parent, so the document holds a copy and not the
        // element itself.
        assertEquals("datatypestest", BusinessObject.getBusinessElement(in).getTagName());
        assertNull(BusinessObject.getBusinessElement(in).getParentNode());
    }

    @Test
    public void queryByDllMethodBuildsQueryByDll() throws Exception {
        CapturingQueryByDllManager manager = new CapturingQueryByDllManager();
        manager.QueryByDLLStreets_List(25);
        String doc = xml(manager.last);
        assertEquals("QueryByDLL", manager.last.getLanguage());
        assertEquals("QueryByDLLStreets_List", manager.last.getId());
        assertTrue(doc, doc.contains("otmboab3server"));
        assertTrue(doc, doc.matches(".*<numrows[^>]*>25</numrows>.*"));
    }

    @Test
    public void metadataAdaptersCallTheManagerMethods() throws Exception {
        IManagerMetadata md = StreetsManager.retrieveMetadata();
        assertEquals("com.valmeren.test.regression.typesafe.StreetsManager", md.getTypeName());
        // getMethods lists ten methods, and every entry of getMethods2 reports BAAN_SQL.
        assertEquals(10, md.getMethods().length);
        IManagerMethodMetadata[] methods = md.getMethods2();
        for (int i = 0; i < methods.length; i++) {
            assertSame(ProgrammingModel.BAAN_SQL, methods[i].getProgrammingModel());
        }

        CapturingStreetsManager manager = new CapturingStreetsManager();
        IMethodMetadata show = method(md, "show");
        // The string "7" is converted to the method's parameter. The result is null because the
        // capturing hook returns null.
        assertNull(show.invokeWithStrings(manager, new Object[] { "7" }));
        assertTrue(xml(manager.last), xml(manager.last).matches(".*<streetCode[^>]*>7</streetCode>.*"));
        show.invoke(manager, new Object[] { Integer.valueOf(8) });
        assertTrue(xml(manager.last), xml(manager.last).matches(".*<streetCode[^>]*>8</streetCode>.*"));

        try {
            // Invoking on a manager of another class, or with the wrong number of arguments,
            // throws IllegalArgumentException.
            show.invoke(new CapturingB3TestManager(), new Object[] { Integer.valueOf(8) });
            fail("a method of another manager class is refused");
        } catch (IllegalArgumentException expected) {
        }
        try {
            show.invoke(manager, new Object[0]);
            fail("a wrong parameter count is refused");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void dllAdapterWrapsFailuresOfTheCall() throws Exception {
        IMethodMetadata tablesize = method(b3TestManager.retrieveMetadata(), "tablesize");
        assertSame(ProgrammingModel.BAAN_DLL, ((IManagerMethodMetadata) tablesize).getProgrammingModel());
        // an uninitialized manager cannot send the call: the failure comes back wrapped
        try {
            // A plain b3TestManager has no backend, so its BoiException comes back wrapped in
            // InvocationTargetException.
            tablesize.invokeWithStrings(new b3TestManager(), new Object[] { "tmboa100" });
            fail("no backend");
        } catch (InvocationTargetException expected) {
            assertTrue(expected.getCause() instanceof BoiException);
        }
    }

    @Test
    public void managerRegistersItsBusinessObjectsAndTheirDependencies() throws Exception {
        StreetsManager manager = new StreetsManager();
        // Lookups work both by name (Streets) and by class. Residents is registered as well,
        // although StreetsManager is not named after it.
        assertSame(Streets.class, ((BusinessObjectManager) manager).getImpl().getRegisteredInterface("Streets"));
        assertSame(Streets.class, ((BusinessObjectManager) manager).getImpl().getRegisteredImplementation(Streets.class));
        assertSame(Residents.class, ((BusinessObjectManager) manager).getImpl().getRegisteredImplementation(Residents.class));
        assertSame(tablesizereturn.class,
            ((BusinessObjectManager) new b3TestManager()).getImpl().getRegisteredInterface("tablesize"));
        // nothing queued: the iterator is empty without asking a backend
        assertFalse(manager.getIterator().hasMoreElements());
        assertNull(manager.getCurrentBackend());
        // a generated content license goes into the documents of the manager
        assertNotNull(((BusinessObjectManager) new ContentLicenseTestManager()).getImpl().getContentInfo());
    }

    private static IMethodMetadata method(IManagerMetadata md, String name) {
        // Returns the first method with the given name; an absent name fails the test with
        // AssertionError.
        IMethodMetadata[] methods = md.getMethods();
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].getName().equals(name)) {
                return methods[i];
            }
        }
        throw new AssertionError("no method " + name);
    }
}
