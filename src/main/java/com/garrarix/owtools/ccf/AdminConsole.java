/*
 * Command-line tool that lists, views, adds, deletes or updates central configuration entries of
 * one configuration type, or opens the ConfigBrowser UI when started without arguments. The
 * constructor parses and checks the arguments into instance fields and picks the singleton context
 * for the type. execute then prints the directory details and calls, by reflection, the public
 * no-argument method whose name equals the action. Contexts fall into two families:
 * IdentifierContext entries keyed by an id, and SmartContext entries keyed by machine, user and
 * application. Argument errors exit with code 1 after printing usage, configuration errors while
 * parsing exit with code 2, and failures in execute exit with code 1.
 */
package com.garrarix.owtools.ccf;

import com.garrarix.b3impl.about.AdapterComponentInfo;
import com.garrarix.owimpl.fw.ccf.AdapterClientContext;
import com.garrarix.owimpl.fw.ccf.BusComponentCategoryContext;
import com.garrarix.owimpl.fw.ccf.BusComponentConfiguration;
import com.garrarix.owimpl.fw.ccf.BusComponentContext;
import com.garrarix.owimpl.fw.ccf.ConfigurationContext;
import com.garrarix.owimpl.fw.ccf.IdentifierConfiguration;
import com.garrarix.owimpl.fw.ccf.IdentifierContext;
import com.garrarix.owimpl.fw.ccf.LoggingContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owimpl.fw.ccf.SOAPConnectorContext;
import com.garrarix.owimpl.fw.ccf.SmartConfiguration;
import com.garrarix.owimpl.fw.ccf.SmartContext;
import com.garrarix.owimpl.fw.ccf.XMLConnectorContext;
import com.garrarix.owimpl.fw.ccf.dt.LogCategories;
import com.garrarix.owimpl.fw.ccf.dt.LogLevelEnum;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.garrarix.owtools.ccf.ui.ConfigBrowser;
import com.valmeren.services.activation.utils.SplitString;
import com.valmeren.tools.cmdline.CommandLine;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * The adminconsole command class that run the admin console utility for 
 * central configuration.<br>
 * This utility is intended for power users or administrators that wish to 
 * manage central configuration from the command line or in batch.<br>
 * Parameters are passed as arguments of the program.
 */
public class AdminConsole {

  /**
   * Runs once when the class loads, so the application name is registered before main and before
   * any context is obtained.
   */
  static
  {
	// Register the console as the logging application
	LoggerFactory.setApplicationName(LoggerFactory.APP_CC_CONSOLE);
  }

  //
  // Program arguments
  //

  private static final String ARG_TYPE 		 = "type";
  private static final String ARG_ACTION 	 = "action";
  private static final String ARG_ID         = "id";
  private static final String ARG_MACHINE    = "machine";
  private static final String ARG_USER       = "user";
  private static final String ARG_APPLICATION = "application";
  private static final String ARG_CURRENT	  = "current";
  private static final String ARG_DEFAULTING = "defaulting";
  private static final String ARG_SET	   	  = "set";

  private static final String ARG_USERNAME     = "login";
  private static final String ARG_PASSWORD     = "password";
 
  /**
   * Options that take no value; only their presence is read, and it sets the matching boolean
   * field.
   */
  private static final String[] s_flags =
  	 { ARG_DEFAULTING, ARG_CURRENT };
  	 
  /**
   * No option is passed to CommandLine in this group.
   */
  private static final String[] s_flarg =
  	 { };
  	 
  /**
   * Options that are each followed by a value.
   */
  private static final String[] s_arg =
  	 { ARG_USERNAME, ARG_PASSWORD, ARG_TYPE, ARG_ACTION, ARG_ID, ARG_MACHINE, ARG_USER, ARG_APPLICATION, ARG_SET };
  
  /**
   * Common default value of keys for null entries
   */
  private static final String DEFAULT = "_default_";

  //
  // Members
  //

  private ConfigurationContext m_directory = null;
  /**
   * Raw type text as typed; m_directory is chosen from it in the constructor.
   */
  private String m_type = null;
  private String m_action = null;
  private String m_id = null;
  private String m_machine = null;
  private String m_user = null;
  private String m_application = null;
  /**
   * Set from -current, which selects the no-argument lookups of SmartContext.
   */
  private boolean m_current = false;
  private boolean m_defaulting = false;
  /**
   * m_property and m_value are filled only for the update action, by splitting the -set argument.
   */
  private String m_property = null;
  private String m_value = null;

  // Username and password
  private String m_username = null;
  private String m_password = null;

  /**
   * Constructor
   */
  private AdminConsole(String[] args)
  {
	// Title with copyright
  	System.out.println("Central Configuration Console");
  	// The banner is printed before parsing, so it also appears when the arguments are rejected.
  	System.out.println(new AdapterComponentInfo().getCopyrightMessage());
  	System.out.println();

    try
    {
	    // Parse arguments
	  	CommandLine.ParseResult parsedArgs = 
  	  		new CommandLine(args, s_flags, s_flarg, s_arg).parseResult();

  	  	// Get username and password
		if (parsedArgs.hasOption(ARG_USERNAME))
		{
			// The password is read only when -login is present.
			m_username = parsedArgs.getOptionArgument(ARG_USERNAME);
			m_password = parsedArgs.getOptionArgument(ARG_PASSWORD);
		    // Registered before the getInstance calls below, so the credentials are in place when
		    // a context is obtained.
		    ConfigurationContext.setAuthenticationInfo(m_username, m_password);
		}

	    // Check mandantory fields
  	  	if (!parsedArgs.hasOption(ARG_TYPE))
  	  		throw new CommandLine.ParseException("-type is a mandatory argument");
  	  	// The type is matched case-insensitively below, so "logging" selects LoggingContext, while
  	  	// the action check further down is case-sensitive and rejects "List".
  	  	m_type = parsedArgs.getOptionArgument(ARG_TYPE);
  	  	
  	  	// Get directory
  	  	if (m_type.equalsIgnoreCase("BusComponent"))
  	  		m_directory = BusComponentContext.getInstance();
  	  	else if (m_type.equalsIgnoreCase("BusComponentCategory"))
  	  		m_directory = BusComponentCategoryContext.getInstance();
  	  	else if (m_type.equalsIgnoreCase("Logging"))
  	  		m_directory = LoggingContext.getInstance();
  	  	else if (m_type.equalsIgnoreCase("AdapterClient"))
  	  		m_directory = AdapterClientContext.getInstance();
  	  	else if (m_type.equalsIgnoreCase("XMLConnector"))
  	  		m_directory = XMLConnectorContext.getInstance();
  	  	else if (m_type.equalsIgnoreCase("WebServices"))
  	  		m_directory = SOAPConnectorContext.getInstance();
  	  	else
  	  		throw new CommandLine.ParseException("type must be BusComponent, BusComponentCategory, Logging, AdapterClient, XMLConnector or WebServices");

	    // Check mandantory fields
  	  	if (!parsedArgs.hasOption(ARG_ACTION))
  	  		throw new CommandLine.ParseException("-action is a mandatory argument");
  	  	// Each accepted action matches the name of a public no-argument method that execute calls
  	  	// by reflection.
  	  	m_action = parsedArgs.getOptionArgument(ARG_ACTION);
  	  	if (! (m_action.equals("list") || m_action.equals("view") 
  	  		|| m_action.equals("add") || m_action.equals("delete") || m_action.equals("update")))
  	  		throw new CommandLine.ParseException("action must be list, view, add, delete or update");

  	  	//
  	  	// Optional and mandatory arguments based on configuration type
  	  	//
  	  	
  	  	// For list, no parameters required
  	  	if (m_action.equals("list"))
  	  	{
  	  	  // Nothing more to do
  	  	}
  	  	else
  	  	{
	  	  	// Identifier configurations
	  	  	if (m_directory instanceof IdentifierContext)
	  	  	{
	  	  		// Get id
	  	  	  	if (!parsedArgs.hasOption(ARG_ID))
	  	  	  		throw new CommandLine.ParseException("id is mandatory for "+m_type+" configurations");
	  	  	  	// Identifier contexts need only the id; machine, user, application, -current and
	  	  	  	// -defaulting are not read for them.
	  	  	  	m_id = parsedArgs.getOptionArgument(ARG_ID);
	  		}
	  	  	else
			{
	  		  	// Get optional parameters
			  	if (parsedArgs.hasOption(ARG_MACHINE))
			  		m_machine = parsedArgs.getOptionArgument(ARG_MACHINE);
			  	// Any of the three coordinates may be left out and then stays null, which the
			  	// delete output shows as the default key.
			  	if (parsedArgs.hasOption(ARG_USER))
			  		m_user = parsedArgs.getOptionArgument(ARG_USER);
			  	if (parsedArgs.hasOption(ARG_APPLICATION))
			  		m_application = parsedArgs.getOptionArgument(ARG_APPLICATION);
			  	
			  	// Get boolean parameters
			  	m_defaulting = parsedArgs.hasOption(ARG_DEFAULTING);
			  	// -current picks the no-argument lookups, so giving explicit coordinates as well
			  	// is rejected below.
			  	m_current = parsedArgs.hasOption(ARG_CURRENT);
			  	
			  	// Checkes
			  	if (m_current && (m_machine != null || m_user != null || m_application != null))
			  		throw new CommandLine.ParseException(
			  			"machine,user,application cannot be specified in combination with current");			  	
			} // End of smart configurations
	  	  	
	  	  	// Setting properties
	  	  	if (m_action.equals("update"))
	  	  	{
			  	// For update, -set is required by both context families.
			  	if (!parsedArgs.hasOption(ARG_SET))
			  		throw new CommandLine.ParseException("set is mandatory for update action");
			  	String setting = parsedArgs.getOptionArgument(ARG_SET);
			  	int pos = setting.indexOf('=');
			  	// pos is -1 when there is no '=' and 0 when the property name is empty; both are
			  	// rejected.
			  	if (pos <= 0)
			  		throw new CommandLine.ParseException("Invalid set syntax, must be <property>=<value>");
			  	m_property = setting.substring(0, pos);
			  	// Only the first '=' splits, so "Path=a=b" gives property "Path" and value "a=b",
			  	// and "Name=" gives an empty value.
			  	m_value = setting.substring(pos+1);
	  	  	}
  	  	}
    } 
    catch (OWConfigurationException e)
    {
      // Configuration errors from getInstance or setAuthenticationInfo exit with code 2 and print
      // no usage.
      error(e);
      System.exit(2);
    }
    catch (Exception e)
    {
      // Argument errors and any other failure print the message, then usage, and exit with code 1.
      error(e);
      usage();
      System.exit(1);
    }
  }
  
  /**
   * Run the program
   */ 
  public void execute()
  {
    try
    {
      if (m_directory != null)
      {
      	// Printed before the action runs, so each action's output follows the directory URL and
      	// the configuration class name.
      	System.out.println("Directory URL: " + m_directory.getURL());
      	System.out.println("Configuration type: " + m_type + " ("+m_directory.getConfigurationClass().getName()+")");
      	System.out.println();
      }
      // m_action was checked in the constructor, so it names one of list, view, add, delete or
      // update.
      Method m = getClass().getMethod(m_action, null);
      m.invoke(this, null);
    }
    catch (InvocationTargetException e)
    {
      // Reflection wraps errors thrown by the action, so the underlying exception is unwrapped to
      // show its own message.
      error(e.getTargetException());    
      System.exit(1);
    }
    catch (Exception e)
    {
      error(e);    
      System.exit(1);
    }
  }
  
  /**
   * Action list
   */
  public void list() throws Exception
  {
  	// Counts printed entries: one per id, or one per machine, user and application triple.
  	int count = 0;
  	
  	// List identifier configurations
  	if (m_directory instanceof IdentifierContext)
  	{
  	  String[] ids = ((IdentifierContext)m_directory).list();
  	  for (int i = 0; i < ids.length; i++)
  	  	System.out.println(ids[i]);
  	  count = ids.length; 
  	}
  	else if (m_directory instanceof SmartContext)
  	{
  	  // Walks every machine, each machine's users and each user's applications, printing one line
  	  // per triple, so a context with two machines of one user and one application each prints two
  	  // lines.
  	  SmartContext ctx = (SmartContext)m_directory;  	  String[] machines = ctx.listMachines();
  	  for (int i = 0; i < machines.length; i++)
  	  {
  	    String machine = machines[i];
  	    String[] users = ctx.listUsers(machine);
  	    for (int j = 0; j < users.length; j++)
  	    {
  	      String user = users[j];
  	      String[] applications = ctx.listApplications(machine, user);
  	      for (int k = 0; k < applications.length; k++)
  	      {
  	        String application = applications[k];
  	        System.out.println(machine + " - " + user + " - " + application);
  	        ++count;
  	      } // End of loop applications
  	    } // End of loop users
  	  } // End of loop machines
  	}
  	else
  	{
  	  throw new Exception("Internal error: unknown configuration "+m_directory.getClass().getName());
  	}
  	
  	System.out.println();
  	// Printed after a blank line, including when count is zero.
  	System.out.println("Number of configurations: " + count);
  }
  
  /**
   * Action view
   */
  public void view() throws Exception
  {
  	if (m_directory instanceof IdentifierContext)
  	{
  	  IdentifierContext ctx = (IdentifierContext)m_directory;  	  
  	  // The entry is fetched by the id read in the constructor.
  	  IdentifierConfiguration config = ctx.getConfiguration(m_id);
  	  config.print(System.out);
  	}
  	else if (m_directory instanceof SmartContext)
  	{
  	  // The -current and -defaulting options decide which lookup is used.
  	  SmartConfiguration config = findSmartConfiguration();
  	  config.print(System.out);
  	}
  	else
  	{
  	  throw new Exception("Internal error: unknown configuration "+m_directory.getClass().getName());
  	}
  }
  
  /**
   * Action add
   */
  public void add() throws Exception
  {
  	if (m_directory instanceof IdentifierContext)
  	{
  	  IdentifierContext ctx = (IdentifierContext)m_directory;  	  
  	  // The new entry is printed before the confirmation line.
  	  IdentifierConfiguration config = ctx.createConfiguration(m_id);
  	  config.print(System.out);
	  System.out.println();
	  System.out.println("Configuration created");
  	}
  	else if (m_directory instanceof SmartContext)
  	{
  	  SmartContext ctx = (SmartContext)m_directory;  	  
  	  // Null coordinates are passed unchanged for any option that was not given.
  	  SmartConfiguration config = ctx.createConfiguration(this.m_machine, this.m_user, this.m_application);
  	  config.print(System.out);
	  System.out.println();
	  System.out.println("Configuration created");  	 
  	}
  	else
  	{
  	  throw new Exception("Internal error: unknown configuration "+m_directory.getClass().getName());
  	}
  }

  /**
   * Action delete
   */
  public void delete() throws Exception
  {
  	if (m_directory instanceof IdentifierContext)
  	{
  	  IdentifierContext ctx = (IdentifierContext)m_directory;
  	  System.out.println("Removing " + m_id);
  	  ctx.removeConfiguration(m_id);
  	}
  	else if (m_directory instanceof SmartContext)
  	{
  	  SmartContext ctx = (SmartContext)m_directory;
	  // Deletion needs explicit coordinates, so -current is refused here even though parsing
	  // accepted it.
	  if (m_current)
	  	throw new Exception("delete cannot be used in combination with current, specify machine, user and application");
	  // Null coordinates are shown as the default key, for example "host1 - _default_ - _default_"
	  // when only -machine host1 was given.
	  System.out.println("Removing "
		+ ((m_machine != null) ? m_machine : DEFAULT) + " - "
		+ ((m_user != null) ? m_user : DEFAULT) + " - "
		+ ((m_application != null) ? m_application : DEFAULT));  	 
	  // Checked after the Removing line is printed, so a refused delete still shows which entry
	  // was targeted.
	  if (hasChildren())
	  	throw new Exception("This configuration has child configurations and cannot be removed");
	  // Reached only when hasChildren returns false.
	  ctx.removeConfiguration(m_machine, m_user, m_application);
  	}
  	else
  	{
  	  throw new Exception("Internal error: unknown configuration "+m_directory.getClass().getName());
  	}
	// Printed after either family's removal returns without an exception.
	System.out.println("Configuration removed");
  }
  
  /**
   * Action update
   */
  public void update() throws Exception
  {
  	if (m_directory instanceof IdentifierContext)
  	{
  	  IdentifierContext ctx = (IdentifierContext)m_directory;  	  
  	  IdentifierConfiguration config = ctx.getConfiguration(m_id);
  	  update(config);
  	  // store follows the setter, so a setter that throws leaves the entry unstored.
  	  config.store();
  	}
  	else if (m_directory instanceof SmartContext)
  	{
  	  SmartConfiguration config = findSmartConfiguration();
  	  update(config);
  	  config.store(); 	
  	}
  	else
  	{
  	  throw new Exception("Internal error: unknown configuration "+m_directory.getClass().getName());
  	}
	System.out.println("Configuration updated");
  }
  
  /*
   * Helper for properties
   */ 
  private void update(Object config) throws Exception
  {
  	System.out.println("Updating " + config);
  	System.out.println("Property = " + m_property);
  	System.out.println("Value    = " + m_value);  	
  	// The setter name is built from the property text as given and matched case-sensitively, so
  	// "Timeout=30" looks for setTimeout.
  	String setter = "set"+m_property;
  	
  	// Search for setter
  	Method m[] = config.getClass().getMethods();
  	Method setMethod = null;
  	// Takes the first public method with that name that getMethods returns; overloads are not
  	// compared.
  	for (int i = 0; i < m.length; i++)
  	{
  	  Method currentMethod = m[i];
  	  if (currentMethod.getName().equals(setter))
  	  {
  	  	setMethod = currentMethod;
  	  	break;
  	  }
  	}
  	// For a BusComponentConfiguration, a property listed in SERVER_KEYS that has no setter is
  	// stored as a raw string value instead.
  	if (setMethod == null && config instanceof BusComponentConfiguration
  	    && Arrays.asList(BusComponentConfiguration.SERVER_KEYS).contains(m_property))
  	{
  	  // A key the event servers read that has no setter of its own, such as persistent_queue_path
  	  ((BusComponentConfiguration)config).setValue(m_property, m_value);
  	  return;
  	}
  	// Thrown for a name with no matching setter outside the SERVER_KEYS case.
  	if (setMethod == null)
  		throw new Exception("Property "+m_property+" cannot be set, its name is incorrect");
  	Class[] paramTypes = setMethod.getParameterTypes();
  	// A method with that name that takes zero or several parameters is treated the same as a
  	// missing one.
  	if (paramTypes.length != 1)
  		throw new Exception("Property "+m_property+" cannot be set, its name is incorrect");
  	Class paramClass = paramTypes[0];
  	
  	// Parse value
  	if (paramClass == ((stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass))
  	{
  	  // String parameter
  	  Object parameter = m_value;
  	  // String setters receive the value text unchanged.
  	  setMethod.invoke(config, new Object[] { parameter });
  	}
  	else if (paramClass == Integer.TYPE)
  	{
  	  // Integer parameter
  	  Object parameter = Integer.valueOf(m_value);
  	  // Integer.valueOf throws for text such as "abc", which execute reports as an error with exit
  	  // code 1.
  	  setMethod.invoke(config, new Object[] { parameter });
  	}
  	else if (paramClass == Boolean.TYPE)
  	{
  	  // Boolean parameter
  	  Object parameter = Boolean.valueOf(m_value);
  	  // Boolean.valueOf gives true only for "true" in any letter case; every other text, including
  	  // "yes", gives false.
  	  setMethod.invoke(config, new Object[] { parameter });
  	}
  	else if (paramClass == ((stringArrayClass == null) ? (stringArrayClass = classForName("[Ljava.lang.String;")) : stringArrayClass))
  	{
	  // String array parameter
	  SplitString list = new SplitString(m_value, ";");
  	  // String-array setters receive the value split at semicolons by SplitString.
  	  Object parameter = list.getParts();
  	  setMethod.invoke(config, new Object[] { parameter });
	}
	else if (paramClass == ((logLevelEnumClass == null) ? (logLevelEnumClass = classForName("com.garrarix.owimpl.fw.ccf.dt.LogLevelEnum")) : logLevelEnumClass))
	{
	  // LogLevelEnum parameter
	  Object parameter = LogLevelEnum.getEnum(Integer.parseInt(m_value));
  	  // The log level is given as its integer code and converted by LogLevelEnum.getEnum.
  	  setMethod.invoke(config, new Object[] { parameter });
	}
	else if (paramClass == ((logCategoriesClass == null) ? (logCategoriesClass = classForName("com.garrarix.owimpl.fw.ccf.dt.LogCategories")) : logCategoriesClass))
	{
	  // LogCategories parameter
	  Object parameter = new LogCategories(Integer.parseInt(m_value));
  	  // Log categories are given as one integer passed to the LogCategories constructor.
  	  setMethod.invoke(config, new Object[] { parameter });
	}
	else
	{
	  // Reached for any other parameter type, such as long or a type not listed above.
	  throw new Exception("Property cannot be set, type is not supported");  	
	}
  }

  /*
   * Find smart configuration based on options
   */  
  private SmartConfiguration findSmartConfiguration() throws OWConfigurationException
  {
  	SmartContext ctx = (SmartContext)m_directory;
  	// -defaulting selects the searchConfiguration lookups and otherwise the getConfiguration
  	// lookups; -current selects the no-argument form of whichever lookup applies.
  	if (m_defaulting)
  	  return m_current ? ctx.searchConfiguration() : ctx.searchConfiguration(m_machine, m_user, m_application);
  	else
  	  return m_current ? ctx.getConfiguration() : ctx.getConfiguration(m_machine, m_user, m_application);
  }
  
  /*
   * Find if the current smart configuration has child
   * To be used when deleting configurations
   */  
  private boolean hasChildren() throws OWConfigurationException
  {
  	SmartContext ctx = (SmartContext)m_directory;
    // Only a null coordinate can have entries below it, so a fully specified triple is never
    // reported as having children.
    if (m_application == null)
    {
      String[] applications = ctx.listApplications(m_machine, m_user);
      // More than one application under the machine and user counts as having children.
      if (applications.length > 1)
        return true;
      // The user and machine levels are checked only when the lower coordinate is also null, for
      // example no -user and no -application.
      if (m_user == null)
      {
        String[] users = ctx.listUsers(m_machine);
        if (users.length > 1)
          return true;
        // With all three coordinates null, more than one machine counts as having children.
        if (m_machine == null)
        {
          String[] machines = ctx.listMachines();
          if (machines.length > 1)
            return true;
        }
      }
    }
    // Also reached when application is given, with no listing done.
    return false;
  }
  
  /**
   * Main program entry
   */
  public static void main(String[] args) 
  {
  	// Call UI if no arguments
  	if (args.length == 0)
  	{
  	  // No arguments opens the graphical ConfigBrowser instead of the command-line flow.
  	  ConfigBrowser.main(args);
  	}
  	else
  	{
	  // Run command line version
	  AdminConsole console = new AdminConsole(args);
	  // Reached only when the constructor returns, since every parse failure ends the process
	  // there.
	  console.execute();
  	}
  } 

  /**
   * Display error 
   */
  public static void error(Throwable t)
  {
    String msg = t.getMessage();
    // Falls back to the exception's toString when it has no message.
    System.out.println("Error: " + ((msg != null) ? msg : t.toString()));
  }

  /**
   * Display usage
   */
  public static void usage()
  {
    System.out.println();
    // The class is looked up once and cached in adminConsoleClass; only its name is printed.
    System.out.println("Usage: " +
      ((adminConsoleClass == null) ? (adminConsoleClass = classForName("com.garrarix.owtools.ccf.AdminConsole")) : adminConsoleClass).getName());
    System.out.println("\t-type BusComponent|BusComponentCategory|Logging|AdapterClient|XMLConnector|WebServices");
    System.out.println("\t-action list|view|add|delete|update");
    System.out.println("\t[-id <id>] | [-machine <machine>] [-user <user>] [-application <application>] | [-current]");
    System.out.println("\t[-set <property>=<value>] [-defaulting]");
    System.out.println("\t[-login <username> -password <password>]");
  }
  /**
   * Class objects loaded on first use by classForName and kept for the later comparisons in the
   * property setter helper.
   */
  static Class stringClass;
  static Class stringArrayClass;
  static Class logLevelEnumClass;
  static Class logCategoriesClass;
  static Class adminConsoleClass;

  /**
   * Load a class by name.
   */
  static Class classForName(String className) {
    // Turns ClassNotFoundException into an unchecked NoClassDefFoundError, so the lazy lookups in
    // expressions need no try block.
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }
}
