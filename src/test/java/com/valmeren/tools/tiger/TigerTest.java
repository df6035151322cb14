/*
 * Runs the Tiger generator for the Java, C#, Baan C and analyze backends, building it directly and
 * feeding it definition files one at a time, each run writing into its own temporary folder.
 * Generated Java and C# text is checked by substring, and by a sorted set of public method
 * signatures extracted with a regex. That set is compared with the signatures reflection reads
 * from the compiled DataTypes and DataTypesManager classes. Other tests write small definitions
 * inline and expect a GeneratorException with a given message, and in one case no output file left
 * behind. Every test goes through the helpers run, generate, write and resource.
 */
package com.valmeren.tools.tiger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.valmeren.test.regression.typesafe.DataTypes;
import com.valmeren.test.regression.typesafe.DataTypesManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Tiger behind its licence check: the generator run on the definition files that describe the
 * typesafe DataTypes proxy and its manager (test data DataTypes.dcd and DataTypesManager.qcd), the
 * way Tiger.main runs them without -group.
 */
public class TigerTest {

    /**
     * Backend names handed to the Tiger constructor; each gives a different kind of output, and
     * analyze writes none.
     */
    private static final String JAVA = "com.valmeren.tools.tiger.java";
    private static final String DOTNET = "com.valmeren.tools.tiger.dotnet";
    private static final String BAANC = "com.valmeren.tools.tiger.baanc";
    private static final String ANALYZE = "com.valmeren.tools.tiger.analyze";
    /**
     * The Java backend writes into a package directory below the output folder, while the C# and
     * Baan C files in these tests are read from the folder itself.
     */
    private static final String PROXY_DIR = "com/valmeren/test/regression/typesafe/";

    /** A public method declaration in generated Java or C#: return type, name, parameters. */
    private static final Pattern PUBLIC_METHOD = Pattern.compile("public ([\\w.\\[\\]]+) (\\w+)\\(([^)]*)\\)");

    /**
     * Each run gets a fresh folder, so files from one run cannot satisfy another run's checks,
     * such as the empty folder expected from analyze.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void javaOutputHasTheShapeOfTheTypesafeProxies() throws Exception {
        File out = generate(JAVA);

        String bo = read(new File(out, PROXY_DIR + "DataTypes.java"));
        assertTrue(bo.contains("package com.valmeren.test.regression.typesafe;"));
        assertTrue(bo.contains("public class DataTypes extends BusinessObject"));
        assertTrue(bo.contains("_TAG_NAME = \"tmboa120\";"));
        // Both sides reduce to "returnType name(paramTypes)" with simple type names, so the
        // generated class must declare exactly the compiled proxy's public instance methods, none
        // missing and none extra.
        assertEquals(publicMethods(DataTypes.class), publicMethods(bo));
        // same member tags and indices as the proxy
        for (Field f : DataTypes.class.getDeclaredFields()) {
            // Each TAG_ or m_ field is read with a null target, which works only for static
            // fields. It must appear in the generated text as " name = value;", with String values
            // quoted and other values as String.valueOf prints them.
            if (f.getName().startsWith("TAG_") || f.getName().startsWith("m_")) {
                f.setAccessible(true);
                String value = f.getType() == String.class ? "\"" + f.get(null) + "\"" : String.valueOf(f.get(null));
                assertTrue(f.getName(), bo.contains(" " + f.getName() + " = " + value + ";"));
            }
        }
        assertTrue(bo.contains("new IMethodMetadata[18]"));
        assertTrue(bo.contains("new IMemberMetadata[6]"));

        String mgr = read(new File(out, PROXY_DIR + "DataTypesManager.java"));
        assertTrue(mgr.contains("public class DataTypesManager extends BusinessObjectManager"));
        assertEquals(publicMethods(DataTypesManager.class), publicMethods(mgr));
        // The manager's query methods must delegate to the same query helpers and query specs as
        // the compiled manager.
        assertTrue(mgr.contains("return (DataTypes) baanSqlQueryBusinessObject(s_bsq_show, parameterValues);"));
        assertTrue(mgr.contains("return baanSqlQueryIterator(s_bsq_list, parameterValues);"));
        assertTrue(mgr.contains("new BaanSqlQuerySpec(\"select tmboa120.* from tmboa120 where tmboa120.lon1 = :long1\", \"show\""));
        assertTrue(mgr.contains("new BaanSqlQueryParameterSpec(\"long1\", \"i4\", \"tmboa120.lon1\")"));
        assertTrue(mgr.contains("new BaanSqlQueryParameterSpec(\"toLong1\", \"i4\", \"tmboa120.lon1\")"));
        assertTrue(mgr.contains("createBsqMethodAdapter(BSQ_MNR_ITERATOR, s_bsq_list"));
        assertTrue(mgr.contains("managedTypes[0] = \"com.valmeren.test.regression.typesafe.DataTypes\";"));
    }

    @Test
    public void csharpOutputForTheSameDefinition() throws Exception {
        File out = generate(DOTNET);

        String bo = read(new File(out, "DataTypes.cs"));
        assertTrue(bo.contains("namespace Valmeren.Test.Regression.Typesafe"));
        assertTrue(bo.contains("public class DataTypes : BusinessObject"));
        assertTrue(bo.contains("public static string _TAG_NAME = \"tmboa120\";"));
        assertTrue(bo.contains("return (int) getPrimalMember( TypeCode.Int32, m_long1, null, true );"));
        assertTrue(bo.contains("setPrimalMember( TypeCode.String, m_string2, p_string2, TAG_string2, true );"));
        assertTrue(bo.contains("private static string TAG_double1 = \"dou1\";"));
        Set<String> expected = new TreeSet<String>();
        for (String s : publicMethods(DataTypes.class)) {
            // Maps the Java signatures to C# spelling. The word boundaries leave names such as
            // StringBuilder intact, so "void setA(String)" becomes "void setA(string)" and
            // "boolean isB()" becomes "bool isB()"; int and double are spelled the same in both
            // languages.
            expected.add(s.replaceAll("\\bString\\b", "string").replaceAll("\\bboolean\\b", "bool"));
        }
        assertEquals(expected, publicMethods(bo));

        String mgr = read(new File(out, "DataTypesManager.cs"));
        assertTrue(mgr.contains("public class DataTypesManager : BusinessObjectManager"));
        assertTrue(mgr.contains("public DataTypes show(int p_long1)"));
        assertTrue(mgr.contains("public DataTypesIterator list(int p_fromLong1, int p_toLong1)"));
        assertTrue(mgr.contains("return new DataTypesIterator(baanSqlQueryIterator(s_bsq_list, parameterValues));"));
        // the query text is one literal
        assertTrue(mgr.contains("new BaanSqlQuerySpec(\"select tmboa120.* from tmboa120 where tmboa120.lon1 = :long1\","));
        assertTrue(mgr.contains("new BaanSqlQueryParameterSpec(\"fromLong1\", \"i4\", \"tmboa120.lon1\");"));

        String it = read(new File(out, "DataTypesIterator.cs"));
        assertTrue(it.contains("public DataTypes nextElement()"));
    }

    @Test
    public void queryByDllParameterWithoutScopeIsAnInParameter() throws Exception {
        // The Method element is marked Scope Out, but the long1 element under Parameters carries
        // no Scope of its own, and both backends must emit it as an in parameter.
        String qcd = "<QCD><ElementDef Type=\"long1\" Model=\"Data\" Datatype=\"i4\"/>"
                + "<QueryDef Type=\"count\" Language=\"QueryByDLL\"><DLL>otmboadll</DLL><Method Scope=\"Out\">long1</Method>"
                + "<Parameters><Element>long1</Element></Parameters><Return><Element>DataTypes</Element></Return></QueryDef>"
                + "<ManagerDef Type=\"DataTypesManager\" JavaPackage=\"com.valmeren.test.regression.typesafe\""
                + " Namespace=\"Valmeren.Test.Regression.Typesafe\" BaanModule=\"tmboa\"><Query>count</Query></ManagerDef></QCD>";
        // One query file serves both backends; each run parses DataTypes.dcd first, into its own
        // folder.
        String qcdFile = write(qcd);

        File out = tmp.newFolder();
        run(JAVA, out, resource("DataTypes.dcd"), qcdFile);
        String mgr = read(new File(out, PROXY_DIR + "DataTypesManager.java"));
        assertTrue(mgr, mgr.contains("new QueryByDllParameterSpec(false, QueryByDllParameterSpec.QBDP_SCOPE_IN, \"long1\", \"i4\", null)"));

        out = tmp.newFolder();
        run(DOTNET, out, resource("DataTypes.dcd"), qcdFile);
        mgr = read(new File(out, "DataTypesManager.cs"));
        assertTrue(mgr, mgr.contains("new QueryByDllParameterSpec(false, ScopeValue.In, \"long1\", \"i4\", null)"));
    }

    @Test
    public void hostIncludeFilesAndCheckOnlyRun() throws Exception {
        // The Baan C output files are read by name without an extension.
        File out = generate(BAANC);
        String bo = read(new File(out, "itmboaDataTypes0"));
        assertTrue(bo.contains("return (BusinessElement.create(\"tmboa120\"))"));
        assertTrue(bo.contains("long tmboa.DataTypes.getLong1(xmlNode r_DataTypes)"));
        String mgr = read(new File(out, "itmboaDataTypesManager0"));
        assertTrue(mgr.contains("BaanSQLQuery.addParameter(query, \"long1\", str$(a_long1), \"i4\", \"tmboa120.lon1\")"));
        assertTrue(mgr.contains("iterator = Iterator.Create(query, DataTypesManager, Manager.getPrimaryBackend(DataTypesManager), tmboa.DataTypes.type())"));

        // a client side parameter ($param) in the query text
        File qcd = tmp.newFile("clientside.qcd");
        // The replacement matches the end of the show query text, ":long1" just before its closing
        // tag, and turns it into "$long1". Reading and writing both use the default charset, so
        // the rest of the file is unchanged. The expected call line starts with a tab.
        Files.write(qcd.toPath(), read(new File(resource("DataTypesManager.qcd"))).replace("= :long1<", "= $long1<").getBytes());
        out = tmp.newFolder();
        run(BAANC, out, resource("DataTypes.dcd"), qcd.getPath());
        mgr = read(new File(out, "itmboaDataTypesManager0"));
        assertTrue(mgr, mgr.contains("\tBaanSQLQuery.processClientSideParameters(query)"));

        // analyze only checks the definitions
        assertEquals(0, generate(ANALYZE).list().length);
    }

    @Test
    public void reservedWordsAreRefused() throws Exception {
        // Each backend refuses its own language's keywords, and "manager" is refused as a
        // definition keyword even by the Java backend.
        assertRefused(BAANC, elementDef("While"), "\"While\" is a Baan 3GL reserved word");
        assertRefused(JAVA, elementDef("class"), "\"class\" is a Java reserved word");
        assertRefused(DOTNET, elementDef("namespace"), "\"namespace\" is a C# reserved word");
        assertRefused(JAVA, elementDef("manager"), "\"manager\" is a reserved word in QCD/DCD");
        // not a C# keyword, so the C# backend takes it
        File out = tmp.newFolder();
        run(DOTNET, out, write(elementDef("goto2")));
        assertTrue(new File(out, "goto2.cs").isFile());
    }

    @Test
    public void faultyDefinitionsAreRefused() throws Exception {
        // Each definition breaks one rule: a wrong root tag, an unknown attribute, a duplicate
        // Type, a ManagerDef in a DCD, a Query with no matching QueryDef, and a BaanSQL QueryDef
        // without Parameters.
        assertRefused(JAVA, "<Definitions/>", "Document should start with tag <DCD> or <QCD>");
        assertRefused(JAVA, "<DCD><ElementDef Type=\"a\" Colour=\"red\" Model=\"Data\"/></DCD>",
                "Illegal attribute 'Colour' in <ElementDef>");
        assertRefused(JAVA, "<DCD><ElementDef Type=\"a\" Model=\"Data\"/><ElementDef Type=\"a\" Model=\"Data\"/></DCD>",
                "ElementDef 'a' already exists");
        assertRefused(JAVA, "<DCD><ElementDef Type=\"a\" Model=\"Data\"/><ManagerDef Type=\"m\"/></DCD>",
                "<ManagerDef> not allowed in DCD");
        assertRefused(JAVA, "<QCD><ManagerDef Type=\"m\"><Query>nothere</Query></ManagerDef></QCD>",
                "Missing <QueryDef> for <Query>nothere</Query>");
        assertRefused(JAVA, "<QCD><QueryDef Type=\"q\" Language=\"BaanSQL\"><QueryText>select 1</QueryText></QueryDef>"
                + "<ManagerDef Type=\"m\"><Query>q</Query></ManagerDef></QCD>",
                "Missing <Parameters> in <QueryDef Type=\"q\">");
    }

    @Test
    public void failedGenerationLeavesNoFileBehind() throws Exception {
        String dcd = "<DCD><ElementDef Type=\"t\" Id=\"Broken\" Model=\"Elements\"><Group Occurs=\"Many\"><Element>a</Element></Group></ElementDef>"
                + "<ElementDef Type=\"a\" Model=\"Data\" Datatype=\"string\"/></DCD>";
        // The same broken definition runs through both backends, each into a fresh folder;
        // checking both file names covers whichever extension the backend writes.
        for (String backend : new String[] {JAVA, DOTNET}) {
            File out = tmp.newFolder();
            try {
                run(backend, out, write(dcd));
                fail(backend);
            } catch (GeneratorException e) {
                assertTrue(e.getMessage(), e.getMessage().contains("Occurs=\"Many\" not allowed in <Group>"));
            }
            assertFalse(backend, new File(out, "Broken.java").exists());
            assertFalse(backend, new File(out, "Broken.cs").exists());
        }

        // an iterator file that cannot be written fails the manager too
        File out = tmp.newFolder();
        // Creating "x" below it makes DataTypesIterator.cs a directory, so the C# backend cannot
        // write the iterator file there.
        new File(out, "DataTypesIterator.cs/x").mkdirs();
        try {
            run(DOTNET, out, resource("DataTypes.dcd"), resource("DataTypesManager.qcd"));
            fail("iterator");
        } catch (GeneratorException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("DataTypesIterator.cs"));
        }
    }

    // ------------------------------------------------------------------------------------------

    private File generate(String backend) throws Exception {
        File out = tmp.newFolder();
        // The definition file is parsed and generated before the query file, on the same Tiger
        // instance.
        run(backend, out, resource("DataTypes.dcd"), resource("DataTypesManager.qcd"));
        return out;
    }

    /** What Tiger.main does after the licence check, without -group. */
    private static void run(String backend, File out, String... files) throws GeneratorException {
        // One Tiger instance takes all files in order. Each file is parsed and generated before
        // the next is read, so a GeneratorException stops the run at the file that caused it.
        Tiger tiger = new Tiger(backend, out.getPath(), "", false, 0, "", "");
        for (String f : files) {
            tiger.parse(f);
            tiger.generate();
        }
    }

    private void assertRefused(String backend, String definition, String message) throws Exception {
        File out = tmp.newFolder();
        try {
            run(backend, out, write(definition));
            fail("accepted: " + definition);
        } catch (GeneratorException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(message));
        }
    }

    private static String elementDef(String id) {
        return "<DCD><ElementDef Type=\"t\" Id=\"" + id + "\" Model=\"Elements\"><Group><Element>a</Element></Group></ElementDef>"
                + "<ElementDef Type=\"a\" Model=\"Data\" Datatype=\"string\"/></DCD>";
    }

    private String write(String xml) throws IOException {
        File f = tmp.newFile();
        FileWriter w = new FileWriter(f);
        // Prefixes the XML declaration, so each inline definition becomes a complete document.
        w.write("<?xml version=\"1.0\"?>\n" + xml);
        w.close();
        return f.getPath();
    }

    private String resource(String name) throws Exception {
        // Looks the name up next to this class in its package; for a missing resource getResource
        // returns null and the call fails with a NullPointerException.
        return new File(getClass().getResource(name).toURI()).getPath();
    }

    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), Charset.defaultCharset());
    }

    /** "returnType name(paramType,...)" of the public instance methods a class declares. */
    private static Set<String> publicMethods(Class cls) {
        Set<String> result = new TreeSet<String>();
        for (Method m : cls.getDeclaredMethods()) {
            // Only public non-static methods count, matching the regex over source text, which
            // does not match "public static ..." declarations.
            if (Modifier.isPublic(m.getModifiers()) && !Modifier.isStatic(m.getModifiers())) {
                // For example "public int getLong1()" gives "int getLong1()", and a parameter of
                // type java.lang.String shows as String.
                StringBuilder s = new StringBuilder(m.getReturnType().getSimpleName()).append(' ').append(m.getName()).append('(');
                Class[] params = m.getParameterTypes();
                for (int i = 0; i < params.length; i++) {
                    s.append(i > 0 ? "," : "").append(params[i].getSimpleName());
                }
                result.add(s.append(')').toString());
            }
        }
        return result;
    }

    /** The same for generated source text: non-static public methods, types without package. */
    private static Set<String> publicMethods(String source) {
        Set<String> result = new TreeSet<String>();
        // The regex needs a type and a name before "(", so constructors such as "public
        // DataTypes()" are not matched; getDeclaredMethods does not list constructors either.
        Matcher m = PUBLIC_METHOD.matcher(source);
        while (m.find()) {
            // For "public DataTypesIterator list(int p_fromLong1, int p_toLong1)" the groups are
            // the return type, "list" and the parameter text; the first word of each parameter is
            // its type, so the entry is "DataTypesIterator list(int,int)".
            StringBuilder s = new StringBuilder(simple(m.group(1))).append(' ').append(m.group(2)).append('(');
            String params = m.group(3).trim();
            if (params.length() > 0) {
                String[] list = params.split(",");
                for (int i = 0; i < list.length; i++) {
                    s.append(i > 0 ? "," : "").append(simple(list[i].trim().split("\\s+")[0]));
                }
            }
            result.add(s.append(')').toString());
        }
        return result;
    }

    private static String simple(String type) {
        // With no dot, lastIndexOf gives -1 and the whole name is kept; "java.lang.String" gives
        // "String".
        return type.substring(type.lastIndexOf('.') + 1);
    }
}
