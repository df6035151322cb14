/*
 * Command-line tool that scans a directory tree of compiled classes and finds each class whose
 * direct superclass is the BOI manager base class. It saves those classes as BOI descriptors in a
 * new domain file named after the domain. main checks that all four options are present and builds
 * a DomainCreator, whose constructor makes the empty domain. createRepFile then verifies the
 * directory, collects dotted class names with findClasses and loads each one through a URL class
 * loader rooted at that directory. It adds the matching classes, and saves the domain only if at
 * least one was found.
 */
package com.garrarix.b3.domain;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.tools.cmdline.CommandLine;

import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

public class DomainCreator 
{
    private static final ILogger s_logger = com.garrarix.owimpl.fw.log.LoggerFactory.
                                                        createLogger("com.garrarix.b3.domain", 
                                                                     "DomainCreator");
    private static final String TOOL_NAME;
    private static final String ARG_DOMAIN_NAME      = "name";
    private static final String ARG_DOMAIN_ID        = "id";
    private static final String ARG_VERSION          = "v";
    private static final String ARG_DIRECTORY        = "dir";    
    private static final String DESCRIPTION          = "BOI Studio, Domain Create Tool (.rep files)";    
    private static final int EXIT_ERROR              = 1;
        
    static 
    {
        com.garrarix.owimpl.fw.log.LoggerFactory.setApplicationName(com.garrarix.owimpl.fw.log.LoggerFactory.APP_DOMAIN_CREATOR);           
        // Looking the class up by name yields its fully qualified name for the usage text. A
        // failure would come out of classForName as NoClassDefFoundError and fail class
        // initialisation.
        TOOL_NAME = classForName("com.garrarix.b3.domain.DomainCreator").getName();    

    }      
  
    private static final String NEWLINE   = System.getProperty("line.separator");
    private static final String FILE_SEP  = System.getProperty("file.separator");
    
    /**
     * Must stay below NEWLINE and the static block, because it reads them and TOOL_NAME by simple
     * name while static fields initialise from top to bottom.
     */
    private static final String TOOL_USAGE 
            = DESCRIPTION + NEWLINE + NEWLINE
                 + 
                 TOOL_NAME +
                 " -" + ARG_DIRECTORY  + " <Directory>" +
                 " -" + ARG_DOMAIN_NAME + " <domain name>" +
                 " -" + ARG_DOMAIN_ID   + " <domain id>" +
                 " -" + ARG_VERSION + " <BOI Version>" + NEWLINE + NEWLINE +                 
                 
                 "options:" + NEWLINE + 
                 "  -" + ARG_DIRECTORY + "   Directory to start search for Java BOI (Manager) Classes " + NEWLINE +			 
                 "  -" + ARG_DOMAIN_NAME + "  Name of the Domain to create" + NEWLINE +	                 
                 "  -" + ARG_DOMAIN_ID + "    ID of the domain to create" + NEWLINE +             
                 "  -" + ARG_VERSION + "     BOI Version string" + NEWLINE + NEWLINE;     
                            
    /**
     * Compared by name against the direct superclass of each loaded class only, so a class that
     * extends a subclass of this base is not detected.
     */
    private static final String MANAGER_SUPERCLASS = "com.garrarix.b3.boi1.BusinessObjectManager";
    
    private IDomain m_newDomain = null; 
    
    public DomainCreator(String name, String id)
    {
        m_newDomain = Domain.create(name, id);
    }
    
    //recursively calls to search for files that end with the .class 
    private void findClasses(String packagename,  java.io.File file, Vector vec)
   {
        
        // Directories and names ending in 'class' pass the filter. The package name grows by one
        // segment per directory level, e.g. root/com/acme/FooManager.class becomes
        // com.acme.FooManager.
        java.io.File[] files = file.listFiles(new ClassFileFilter());
        
        for (int i = 0; i < files.length; i++)
        {
            if ( files[i].isDirectory() )
            {
               String thePackage = null;
                if (packagename.length() == 0)
                 {
                    
                    thePackage = files[i].getName();       
                 }
                 else
                    thePackage = packagename + "." + files[i].getName();                
               findClasses(thePackage, files[i], vec);    
               
            }
            else
            {
               // The last six characters, '.class', are cut off to get the class name; at the root
               // the package prefix is empty, so no leading dot is added.
               if (packagename.length() == 0)
                  vec.add( files[i].getName().substring(0,files[i].getName().length()-6));
               else
                  vec.add(packagename + "." + files[i].getName().substring(0,files[i].getName().length()-6));
            }
            
        }
   } 
    

  private void createRepFile(String directory, String version)
  {
        
     
        try
        {           
            String className;          
            java.io.File dir = new java.io.File(directory);          
            
            // ---------
            //  First, verify the directory
            // ---------
            
            if (dir.exists() == false)
            {
                System.out.println ("specified directory '" + directory + "' does not exist ");                
                return;
            }
            
            if (dir.isDirectory() == false)
            {
                System.out.println ("specified directory '" + directory + "' is not a directory");
                return;
            }
            
            // The absolute path is both the search root shown to the user and the directory the
            // .rep file is written into.
            String repFileDir = dir.getAbsolutePath();
                      
            System.out.println ("Searching for BOIs in '" + repFileDir + "'"); 
            
            System.out.println ("Domain Name = '" + m_newDomain.getName() + "'"); 
            System.out.println ("Domain Id   = '" + m_newDomain.getID() + "'");    
            System.out.println ("BOI Version = '" + version + "'");  
            System.out.println ();     
            // The scanned directory itself is the class-path root, so a file's position beneath it
            // must match its package. A class filed under the wrong directory fails with
            // NoClassDefFoundError, which is caught below as a LinkageError.
            URL[] searchURLs = {dir.toURL()};
            
            //find all the classes in the directory
            Vector classVector = new Vector();           
            findClasses("", dir, classVector);
            
            //Enumeration for looping through the Vector elements
            Enumeration en = classVector.elements();
            

            // Create a class loader that will locate class definitions.
            MyURLClassLoader urlLoader = new MyURLClassLoader(this,searchURLs);
 
            //we need to load the class so that we can find out if it is a Manager Class
            while( en.hasMoreElements())
            {
   
                className = (String) en.nextElement();     
    
                try
                {   
                    // Parent first, so a class that is also on the class path is the one already
                    // loaded there (defining it again in this loader fails); classes found only in
                    // the directory come from it. A superclass that cannot be resolved ends in
                    // NoClassDefFoundError.
                    Class cls = urlLoader.loadClass(className);     
                    Class superClass = cls.getSuperclass();
                      
                    // getSuperclass returns null for interfaces and java.lang.Object, hence the
                    // null check.
                    if (    (superClass != null) 
                         && (superClass.getName().equals (MANAGER_SUPERCLASS)) )
                    {
                        String managerClassName = cls.getName();
                        // Takes the simple name after the last dot; pos is -1 for the default
                        // package, so the whole name is kept. It then drops a trailing 'Manager'
                        // (7 characters): com.acme.OrderManager gives Order.
                        int pos = managerClassName.lastIndexOf('.');
                        String boiName = managerClassName.substring (pos+1);
                        
                        if (boiName.endsWith("Manager"))
                            boiName = boiName.substring(0, boiName.length() - 7);
                        
                        System.out.println("Found BOI : " + boiName + ", [" + className +"]");
                        s_logger.message("Found BOI : " + boiName + ", [" + className +"]");
                        // The descriptor keeps the full class name as its manager class, together
                        // with the version from the command line.
                        IBoiDescriptor boiDescriptor = BoiDescriptor.create (boiName, version, className);
                        // Two managers with the same simple name in different packages produce the
                        // same BOI name. addBoi then throws IllegalArgumentException, which is not
                        // caught here or in main, so the run ends without writing a file.
                        m_newDomain.addBoi (boiDescriptor);
                    }   
                }
                catch (ClassNotFoundException ecnf)
                {
                    // A class that cannot be found is reported and skipped, and the scan carries
                    // on with the next name.
                    System.out.println(ecnf);
                }
                
                catch (LinkageError nce)
                {
                    //not all self made classes can be found by urlLoader;
                    //source path may not be completely defined
                    //message is enough to find the cause of this error.
                    System.out.println(nce.getMessage());
                }
                
            }   
  
            // The file is written only when at least one BOI was added, so an empty scan leaves
            // the directory untouched.
            if (m_newDomain.getBois().hasMoreElements() == true)
            {
                // Saved as <domain name>.rep inside the scanned directory, e.g. domain 'Sales'
                // scanning /work/classes gives /work/classes/Sales.rep; FileOutputStream
                // overwrites an existing file of that name.
                String repFile = repFileDir + FILE_SEP + m_newDomain.getName() + ".rep";
                
                System.out.println ();
                System.out.println ("Found BOIs, writing Domain (rep file) '" + repFile + "'");
                s_logger.message("Found BOIs, writing Domain (rep file) '" + repFile + "'");
                m_newDomain.save(repFile);                
            }  
            else
            {
                s_logger.message("Not found any BOIs, Domain not created");
                System.out.println ("Not found any BOIs, Domain not created");
            }
            
        }
        catch(java.io.IOException ioe)
        {
            // I/O failures, including one from save, are printed and the method returns normally,
            // so main makes no error exit for them.
            System.out.println(ioe);
        }
    
    }
 

  
    public static void main(String[] argv)
    {
        s_logger.message(DESCRIPTION);   
        
        String[] arg1 =  new String[]{};
        String[] arg2 =  new String[]{};        
        
        String[] arg3 =  new String[] {ARG_DIRECTORY, ARG_DOMAIN_NAME, ARG_DOMAIN_ID, ARG_VERSION};
        
        String argsDir = null;
        String argsVersion = null;
        CommandLine.ParseResult parseRes = null;
        DomainCreator domainCreator = null;  
        
        try
        {
            parseRes = new CommandLine(argv, arg1, arg2, arg3).parseResult();   
            
            if (    (parseRes.hasOption(ARG_DIRECTORY)) 
                 && (parseRes.hasOption(ARG_DOMAIN_NAME)) 
                 && (parseRes.hasOption(ARG_DOMAIN_ID)) 
                 && (parseRes.hasOption(ARG_VERSION)) )                                 
            {            
                argsDir         = parseRes.getOptionArgument(ARG_DIRECTORY);
                String domName  = parseRes.getOptionArgument(ARG_DOMAIN_NAME);
                String domId    = parseRes.getOptionArgument(ARG_DOMAIN_ID);
                argsVersion     = parseRes.getOptionArgument(ARG_VERSION);
                
                s_logger.message("Directory   = '" + argsDir + "'");                
                s_logger.message("Domain Name = '" + domName + "'"); 
                s_logger.message("Domain Id   = '" + domId + "'");                
                s_logger.message("BOI Version =  '" + argsVersion + "'");
                
                domainCreator = new DomainCreator(domName, domId);
                domainCreator.createRepFile(argsDir, argsVersion);
            } 
            else
            {
                s_logger.message("Error: insufficient arguments");
                System.out.println("Error: insufficient arguments");
                System.out.println(TOOL_USAGE);      
                // Exits through LoggerFactory with EXIT_ERROR (1); main makes no exit call on the
                // success path.
                LoggerFactory.exit(EXIT_ERROR);           
            }
        } 
        catch(CommandLine.ParseException pe)
        {
            // A parse failure prints the parser's message followed by the usage text, then makes
            // the same error exit.
            System.out.println("Error: invalid argument(s): " + NEWLINE + pe); 
            System.out.println(TOOL_USAGE);  
            LoggerFactory.exit(EXIT_ERROR);
                
        } 
    }      

    /**
     * Loads classes from the scanned directory URL, with the system class loader as its parent.
     */
    private static class MyURLClassLoader extends java.net.URLClassLoader
    {
        private final DomainCreator creator;
        
        public MyURLClassLoader(DomainCreator creator, URL usrs[])
        {
            super(usrs, getSystemClassLoader());
            this.creator = creator;
        }
        
        /**
         * Widened to public and simply delegates, so lookup is the standard URLClassLoader search
         * of the given URLs.
         */
        public Class findClass(String className) throws java.lang.ClassNotFoundException
        { 
            return super.findClass(className);
        }
    } 
    
    /**
     * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, keeping
     * the message, so this can be called from a static initialiser without a try block.
     */
    static Class classForName(String className)
    {
        Class foundClass = null;
        
        try
        {
            foundClass = Class.forName(className);
        }
        catch(java.lang.ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        } 
        
        return (foundClass);
    }  
    
   
    //Accepts directories and files whose name ends with "class".
    private class ClassFileFilter implements java.io.FileFilter
    {
        /**
         * Directories always pass so that findClasses can recurse into them. Files match on a
         * lower-cased 'class' suffix, so Foo.CLASS is accepted as well.
         */
        public boolean accept(java.io.File file)
        {
            if (file.isDirectory())
                return true;
            
            String fileName=file.getName().toLowerCase();
            
            if (fileName.endsWith("class"))
            {
                return true;
            }
            
            return false;
            
        }
     
    }
    
}
