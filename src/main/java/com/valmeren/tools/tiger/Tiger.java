/*
 * Drives a code generator from XML definition files. parse() loads one file into a SAXDocument and
 * hands its root element to ParseXML. Five tables, keyed by the idName that ClassGen.getIdName
 * derives, hold element, attribute, query, manager and layout definitions, which the put methods
 * fill and reject duplicates. generate() then runs ElementParse over every element definition and
 * ManagerParse over every manager definition. In group mode the tables survive across parse calls,
 * so several files are generated in one pass; main parses the command line, checks the license and
 * runs this sequence.
 */
package com.valmeren.tools.tiger;

import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Element;
import com.garrarix.b3.xml.sax.SAXException;
import com.garrarix.b3.xml.sax.SAXParseException;
import com.garrarix.b3impl.studio.about.StudioComponentInfo;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.services.licensing.ILicense;
import com.valmeren.services.licensing.LicenseException;
import com.valmeren.services.licensing.LicenseFactory;
import com.valmeren.tools.cmdline.CommandLine;
import com.valmeren.xml.dom.SAXDocument;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class Tiger
{
    private final static ILogger s_logger = LoggerFactory.createLogger("com.valmeren.tools.tiger", "Tiger");

    private Document     m_dcdDocument;
    private String       m_backendPackage;
    private String       m_namespace;
    private String       m_outputDirectory;
    /**
     * Each table is keyed by idName. m_queryDefs holds QueryDefEx wrappers, and the other four
     * hold the Element itself.
     */
    private Hashtable    m_elementDefs;
    private Hashtable    m_attributeDefs;
    private Hashtable    m_queryDefs;
    private Hashtable    m_managerDefs;    
    private Hashtable    m_layoutDefs;    
    private boolean      m_group;
    private int          m_domainProductId;
    private String          m_domainName;
    private String          m_contentLicense;

    /**
     * Query states are compared as numbers in setQueryDef, so a state only moves forward: ADDED
     * (0), then CANDIDATE (1), then GENERATED (2).
     */
    public static final int ADDED     = 0;
    public static final int CANDIDATE = 1;
    public static final int GENERATED = 2;

    /**
     * Runs once when the class loads, so the logger application name is set before main or any
     * constructor runs.
     */
    static 
    {
        LoggerFactory.setApplicationName(LoggerFactory.APP_TIGER);
    }

    /**
     * Pairs a query definition with its progress state, so nextQueryDef can select definitions by
     * state.
     */
    private class QueryDefEx
    {
        Element queryDef;
        int     state;
        QueryDefEx(Element queryDef, int state)
        {
            this.queryDef = queryDef;
            this.state    = state;
        }
    }

    /**
     * Tables start empty here. parse() replaces them on every call unless group is true.
     */
    public Tiger(String backendPackage, String outputDirectory, String namespace, boolean group, int domainProductId, String domainName, String contentLicense)
    {
        m_backendPackage  = backendPackage;
        m_namespace       = namespace;
        m_outputDirectory = outputDirectory;
        m_elementDefs     = new Hashtable();
        m_attributeDefs   = new Hashtable();
        m_queryDefs       = new Hashtable();
        m_managerDefs     = new Hashtable();
        m_layoutDefs      = new Hashtable();
        m_group           = group;
        m_domainProductId = domainProductId;
        m_domainName      = domainName;
        m_contentLicense  = contentLicense;        
    }

    public void parse(String fileName)
    throws GeneratorException
    {
        // start over for clean run
        if (!m_group)
        {
            // In group mode this reset is skipped, so definitions from earlier files stay and a
            // repeated idName makes the put methods throw.
            m_elementDefs     = new Hashtable();
            m_attributeDefs   = new Hashtable();
            m_queryDefs       = new Hashtable();
            m_managerDefs     = new Hashtable();
            m_layoutDefs      = new Hashtable();
        }

        try 
        {
            BufferedInputStream bStream = new BufferedInputStream(new FileInputStream(fileName));
            
            SAXDocument xmlDocument = new SAXDocument();
            xmlDocument.load(bStream);
            // The document is only replaced after load succeeds. Any failure leaves through one of
            // the catches below as a GeneratorException.
            m_dcdDocument = xmlDocument;
        }
        catch(FileNotFoundException ne)
        {
            throw new GeneratorException(ne.toString());
        }
        catch(SAXParseException pe)
        {
            // Adds the parser's line and column to the message so the faulty spot in the input
            // file can be found.
            throw new GeneratorException(pe.toString() + " at line: " + pe.getLineNumber() + " col: " + pe.getColumnNumber());
        }
        catch(SAXException xe)
        {
            throw new GeneratorException(xe.toString());
        }
        catch(Exception e)
        {
            // Wraps any other failure as well, so callers only ever see GeneratorException from
            // loading.
            throw new GeneratorException(e.toString());
        }
        if (m_dcdDocument != null) 
        {
           ParseXML pX = new ParseXML(m_dcdDocument.getDocumentElement(), this);
           pX.parse();
        }
    }

    /**
     * Iterates Hashtable order, not insertion order: all element definitions first, then all
     * manager definitions. Attribute, query and layout definitions are not walked here.
     */
    public void generate()   
    throws GeneratorException
    {
        Enumeration e = m_elementDefs.elements();
        while (e.hasMoreElements())
        {
            Element elementDef = (Element) e.nextElement();
            ElementParse eP = new ElementParse(elementDef, this);
            eP.generate();
        }

        e = m_managerDefs.elements();
        while (e.hasMoreElements())
        {
            Element managerDef = (Element) e.nextElement();
            ManagerParse mP = new ManagerParse(managerDef, this);
            mP.generate();
        }
    }

    public Element getElementDef(String idName)
    {
        return (Element) m_elementDefs.get(idName);
    }

    /**
     * Looks up by the idName of the given element and returns the stored Element, which need not
     * be the same object as the argument. A null argument gives null.
     */
    public Element getElementDef(Element elementDef)
    {
        if (elementDef != null) 
            return (Element) m_elementDefs.get((ClassGen.getIdName(elementDef)));
        return null;
    }

    /**
     * A null argument is ignored. A second definition with the same idName throws instead of
     * overwriting the first.
     */
    public void putElementDef(Element elementDef)
    throws GeneratorException
    {
        if (elementDef != null) 
        {
            String idName = ClassGen.getIdName(elementDef);
            if ( (Element) m_elementDefs.get(idName) == null)
            {
                m_elementDefs.put(idName, elementDef);
            }
            else
            {
                throw new GeneratorException("ElementDef '" + idName + "' already exists");
            }
        }
    }

    public Element getAttributeDef(String idName)
    {
        return (Element) m_attributeDefs.get(idName);
    }

    public Element getAttributeDef(Element attributeDef)
    {
        if (attributeDef != null) 
            return (Element) m_attributeDefs.get((ClassGen.getIdName(attributeDef)));
        return null;
    }

    public void putAttributeDef(Element attributeDef)
    throws GeneratorException
    {
        if (attributeDef != null) 
        {
            String idName = ClassGen.getIdName(attributeDef);
            if ( (Element) m_attributeDefs.get(idName) == null)
            {
                m_attributeDefs.put(idName, attributeDef);
            }
            else
            {
                throw new GeneratorException("AttributeDef '" + idName + "' already exists");
            }
        }
    }   

    /**
     * idName must already be registered, or qx is null. Example: a definition at CANDIDATE (1)
     * given ADDED (0) stays at 1, while GENERATED (2) moves it to 2.
     */
    public void setQueryDef(String idName, int newState)
    {
            QueryDefEx qx = (QueryDefEx) m_queryDefs.get(idName);
            if (newState > qx.state)
            {
                // update state
                qx.state = newState;
                m_queryDefs.put(idName, qx);
            }
    }

    public Element getQueryDef(String idName)
    {
        QueryDefEx qx = (QueryDefEx) m_queryDefs.get(idName);
        if (qx != null)
            return (Element) qx.queryDef;
        return null;
    }

    public void removeQueryDef(String idName)
    {
        m_queryDefs.remove(idName);
    }

    /**
     * Returns the first definition in Hashtable order whose state equals the argument, or null if
     * none does. Advancing a definition with setQueryDef or removing it makes later calls return a
     * different one.
     */
    public Element nextQueryDef(int state)
    {
        Enumeration e = m_queryDefs.elements();

        while (e.hasMoreElements())
        {
            QueryDefEx qx = (QueryDefEx) e.nextElement();
            if (qx.state == state)
                return qx.queryDef;
        }

        return null;
    }

    public Element getQueryDef(Element queryDef)
    {
        if (queryDef != null) 
            return getQueryDef(ClassGen.getIdName(queryDef));
        return null;
    }

    public void putQueryDef(Element queryDef)
    throws GeneratorException
    {
        if (queryDef != null) 
        {
            String idName = ClassGen.getIdName(queryDef);
            if (m_queryDefs.get(idName) == null)
            {
                // Every new query definition starts at ADDED.
                QueryDefEx qx = new QueryDefEx(queryDef, Tiger.ADDED);
                m_queryDefs.put(idName, qx);
            }
            else
            {
                throw new GeneratorException("QueryDef '" + idName + "' already exists");
            }
        }
    }

    public Element getManagerDef(String idName)
    {
        return (Element) m_managerDefs.get(idName);
    }

    public Element getManagerDef(Element managerDef)
    {
        if (managerDef != null) 
            return (Element) m_managerDefs.get((ClassGen.getIdName(managerDef)));
        return null;
    }

    public void putManagerDef(Element managerDef)
    throws GeneratorException
    {
        if (managerDef != null) 
        {
            String idName = ClassGen.getIdName(managerDef);
            if ( (Element) m_managerDefs.get(idName) == null)
            {
                m_managerDefs.put(idName, managerDef);
            }
            else
            {
                throw new GeneratorException("ManagerDef '" + idName + "' already exists");
            }
        }
    }

    public Element getLayoutDef(String idName)
    {
        return (Element) m_layoutDefs.get(idName);
    }

    public Element getLayoutDef(Element layoutDef)
    {
        if (layoutDef != null) 
            return (Element) m_layoutDefs.get((ClassGen.getIdName(layoutDef)));
        return null;
    }

    public void putLayoutDef(Element layoutDef)
    throws GeneratorException
    {
        if (layoutDef != null) 
        {
            String idName = ClassGen.getIdName(layoutDef);
            if ( (Element) m_layoutDefs.get(idName) == null)
            {
                m_layoutDefs.put(idName, layoutDef);
            }
            else
            {
                throw new GeneratorException("LayoutDef '" + idName + "' already exists");
            }
        }
    }

    public String getNamespace()
    {
        return m_namespace;
    }

    public String getBackendPackage()
    {
        return m_backendPackage;
    }

    /**
     * Appends the separator at most once, and stores it back in the field. For example, "out"
     * becomes "out/" where the separator is '/'. A null directory stays null.
     */
    public String getOutputDirectory()
    {
        if ( (m_outputDirectory != null) && (!m_outputDirectory.endsWith(File.separator)) )
            m_outputDirectory = m_outputDirectory + File.separator;
        return m_outputDirectory;
    }

    public String getDomainName()
    {
        return m_domainName;
    }

    public int getDomainProductId()
    {
        return m_domainProductId;
    }
    public String getContentLicense()
    {
        return m_contentLicense;
    }    

    public static void main(String args[]){     

        System.out.println("Tiger - Typesafe Interface Generator");
        System.out.println((new StudioComponentInfo()).getCopyrightMessage());
        System.out.println();

        ILicense license=null;
        CommandLine.ParseResult parseResult = null;
        try {
            String[] flags = {"group"};
            String[] mandatories = {};
            String[] options = {"backend", "source", "dest", "name", "contentLicense"};
            CommandLine cmdLine = new CommandLine(args, flags, mandatories, options);
            parseResult = cmdLine.parseResult();
            // The license is requested only after the command line parses; either failure ends the
            // process with exit code -1.
            license = LicenseFactory.createStudioLicense();
        } catch (CommandLine.ParseException e) {
            Usage("invalid argument(s): " + e);
            System.exit(-1);
        } catch (LicenseException e) {
            System.err.println("Request license failed: " + e.getMessage());
            System.exit(-1);
        }

        // A negative day count means the license cannot be used, so the program stops with its
        // message.
        if (license.getDaysLeft() < 0) {
            System.err.println(license.getMessage());
            System.exit(-1);
        }

        String backend = "";
        String source = "";
        String dest = null;
        String name="";
        boolean group=false;
        String contentLicense="";
        String arg;

        // backend is checked by hand, since the mandatory list passed to CommandLine is empty.
        // Without it the license is released and the process exits.
        arg = "backend";
        if (parseResult.hasOption(arg)) {
            backend = parseResult.getOptionArgument(arg);
        } else {
            Usage("argument -" + arg + " is missing");
            license.release();
            System.exit(-1);
        }

        arg = "source";
        if (parseResult.hasOption(arg)) {
            source = parseResult.getOptionArgument(arg);
        }

        arg = "dest";
        if (parseResult.hasOption(arg)) {
            dest = parseResult.getOptionArgument(arg);
        }

        arg = "name";
        if (parseResult.hasOption(arg)) {
            name = parseResult.getOptionArgument(arg);
        }

        arg = "group";
        if (parseResult.hasOption(arg)) {
            group = true;
        }

        arg = "contentLicense";
        if (parseResult.hasOption(arg)) {
            contentLicense = parseResult.getOptionArgument(arg);
        }

        Vector parameters = parseResult.getParameters();
        // Counts the -source file plus every positional parameter. For example, -source a.xml with
        // b.xml and c.xml gives 3.
        int sources = ((source.equals("")) ? 0 : 1) + parameters.size();
        if (sources == 0) {
            Usage("no input files specified");
            license.release();
            System.exit(-1);
        }

        // Positional files fill the array first, and the -source file, if any, goes last.
        String[] files = new String[sources];
        int i = 0;
        for (; i < parameters.size(); i++)
            files[i] = (String)parameters.elementAt(i);
        if (!source.equals(""))
            files[i++] = source;

        try {
            // Domain product id 0 and an empty domain name are used for command-line runs.
            Tiger tiger = new Tiger(backend, dest, name, group, 0, "", contentLicense);
            // Without -group each file is generated right after parsing, against tables reset for
            // it. With -group all files are parsed first and generated once.
            for (i = 0; i < files.length; i++)
            {
                tiger.parse(files[i]);
                if (!group)
                    tiger.generate();
            }
            if (group)
                tiger.generate();      
        } catch (GeneratorException ge) {
           // Every exit path releases the license before calling System.exit.
           System.err.println(ge.toString());
           license.release();
           System.exit(-1);  
        } catch (Exception e) {
            e.printStackTrace();
            System.err.println(e.toString());
            license.release();
            System.exit(-1); 
        }
        license.release();
        System.exit(0);         
    }

    /**
     * Lazily filled cache of the Tiger Class object, used only to print the class name in the
     * usage line.
     */
    static Class tigerClass;

    private static void Usage(String msg)
    {
        System.err.println("Tiger: " + msg);
        System.err.println("Usage: java " + ((tigerClass == null) ? (tigerClass=classForName("com.valmeren.tools.tiger.Tiger")) : tigerClass).getName() + " -backend <package name> [-source < file>] [-dest <directory>] [-group] [-contentLicense <product-id>] [-name <package, namespace or module name>] <files>");
    }

    static public Dictionary backends = new Hashtable();

    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error,
     * so callers need no try block.
     */
    static Class classForName(String className)
    {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // This exception should never happen since the class is inside Tiger
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
