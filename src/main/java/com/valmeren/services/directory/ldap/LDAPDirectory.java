package com.valmeren.services.directory.ldap;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.services.directory.Activation;
import com.valmeren.services.directory.AttributeNotSpecifiedException;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.ConnectionPoint;
import com.valmeren.services.directory.Directory;
import com.valmeren.services.directory.DirectoryEntry;
import com.valmeren.services.directory.DirectoryException;
import com.valmeren.services.directory.NoSuchElementException;
import com.valmeren.services.directory.UnsupportedTypeException;
import com.valmeren.services.runtime.BusProperties;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.SizeLimitExceededException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

/**
 * Directory implementation which use LDAP for storing info in a directory.
 * eibdns is used as a LDAP-schema
 * 
 */
public class LDAPDirectory implements Directory
{

  /*
	 Format of a b3component:

	 cn -> Single value. This must be set.
	 objectclass -> Set to b3component

	 b3category
	 ...

	 Entries with attributes with no value are not stored
	*/

  private final static ILogger s_logger = LoggerFactory.createLogger("com.valmeren.services.directory.ldap", "LDAPDirectory");

  /**
	  Environment properties of the directory service
	 */
  private Hashtable m_env = new Hashtable(5, 0.075f);

  /**
	  The JNDI connection to LDAP
	 */
  private InitialDirContext m_ctx = null;

  /**
	  The root tree of the search space in the directory service
	 */
  private String m_defaultSearchRoot;

  /**
	  The timestamp of the last access to LDAP 
	 */
  private long m_timestamp;

  /**
	  Mapping between LDAP- and BaaN-names.
	  
	  We need to map between the attributes we allow in LDAP and the 
	  BaaN attribute names. This is an object for handling this mapping.
	  
	  For the moment we use hardcoded mappings between b3 and ldap attributes:
	 
	    "identifier"             -->    null
	    "ownerid"                -->    "owner"
	    "description"            -->    "description"
	    "categories"             -->    "b3category"
	    "physicallocationid"     -->    "b3location"
	    "physicallocationdesc"   -->    "b3locationdesc"
	    "administratorid"        -->    "b3admin"
	    "online"                 -->    "b3online"
	    "companynumber"          -->    "companyNumber"
	    "uri"                    -->    "labeleduri"
	    "transactional"          -->    "b3transactional"
	    "implementationclassname"-->    "b3implementationclass"
	    "preferredconnection"    -->    "PreferredConnection"
	    "policy"                 -->    "eibconnectionpolicy"
	    "type"                   -->    "b3activationtype"
	    "servicereference"       -->    "b3activationreference"
	    "activationpolicy"       -->    "b3activationpoolpolicy" 
	    "servertimeout"          -->    "b3activationservertimeout" 

	 BaaN names without a mapping are not stored; elements mapping to null 
	 are neither stored nor returned.
	*/
  private AttributeNameMapping m_mapping = new AttributeNameMapping();

  /**
	  Attribute used to store the objectclass
	 */
  private static final String OBJECT_CLASS_ATTRIBUTE = "objectclass";

  /**
	  Objectclass used to store activation object
	 */
  private static final String ACTIVATION_OBJECTCLASS = "b3activation";

  /**
	  Objectclass used to store connection point objects
	 */
  private static final String CONNECTIONPOINT_OBJECTCLASS = "b3connectiontype";

  private LDAPDirectory()
  {
    // Mapping to null means the attribute is neither written to LDAP nor returned from it, in both
    // directions.
    m_mapping.add("identifier", null);
    m_mapping.add("ownerid", "owner");
    m_mapping.add("description", "description");
    m_mapping.add("categories", "b3category");
    m_mapping.add("physicallocationid", "b3location");
    m_mapping.add("physicallocationdesc", "b3locationdesc");
    m_mapping.add("administratorid", "b3admin");
    m_mapping.add("online", "b3online");
    m_mapping.add("companynumber", "companyNumber");
    m_mapping.add("uri", "labeleduri");
    m_mapping.add("transactional", "b3transactional");
    m_mapping.add("implementationclassname", "b3implementationclass");
    m_mapping.add("preferredconnection", "PreferredConnection");
    m_mapping.add("policy", "eibconnectionpolicy");
    m_mapping.add("type", "b3activationtype");
    m_mapping.add("servicereference", "b3activationreference");
    m_mapping.add("activationpolicy", "b3activationpoolpolicy");
    m_mapping.add("servertimeout", "b3activationservertimeout");
  }

  /**
		* Creates a new connection to LDAP
		* 
		* @param url
		*          the address where the Directory Service is found
		* @param defaultSearchRoot
		*          the root tree of the search space in the directory service
		* @throws DirectoryException
		*           on error contacting the LDAP Directory Service
		*/
  public LDAPDirectory(String url, String defaultSearchRoot) throws DirectoryException
  {
    // Runs the no-argument constructor first so the attribute mapping is filled before any entry
    // is read.
    this();

    m_defaultSearchRoot = defaultSearchRoot;

    /*
       Always use the standard context factory
    */
    m_env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
    m_env.put(Context.PROVIDER_URL, url);

    // Opens the connection eagerly so a bad URL or server fails in the constructor.
    InitialDirContext();
  }

  /**
		* Creates a new connection to LDAP
		* 
		* @param url
		*          the address where the Directory Service is found
		* @param defaultSearchRoot
		*          the root tree of the search space in the directory service
		* @param authentication
		*          Description of the authentication method: "none", "simple",
		*          "CRAM-MD5" etc.
		* @param principal
		*          LDAP distinguished name
		* @param credentials
		*          the password
		* @throws DirectoryException
		*           on error contacting the LDAP Directory Service
		*/
  public LDAPDirectory(String url, String defaultSearchRoot, String authentication, String principal, String credentials)
      throws DirectoryException
  {
    this();

    m_defaultSearchRoot = defaultSearchRoot;

    /*
       Always use the standard context factory and handle security
    */
    m_env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
    m_env.put(Context.PROVIDER_URL, url);
    m_env.put(Context.SECURITY_AUTHENTICATION, authentication);
    m_env.put(Context.SECURITY_PRINCIPAL, principal);
    m_env.put(Context.SECURITY_CREDENTIALS, credentials);

    // Opens the connection eagerly so bad credentials fail in the constructor.
    InitialDirContext();
  }

  /**
	 * Retrieves an entry from the directory service
	 * 
	 * @param identifier
	 *          of the component to retrieve
	 * @return an directory info object describing the Bus Component
	 */
  public BusComponent retrieveBusComponent(String identifier) throws DirectoryException, NoSuchElementException,
      UnsupportedTypeException
  {
    s_logger.flowMessage("DirectoryService.retrieveBusComponent \'" + identifier + "\'");

    // Retrieve all the attributes from the directory
    Attributes attributes;
    try
    {
      attributes = getAttributes(identifier);
    }
    catch (NameNotFoundException e)
    {
      throw new NoSuchElementException(identifier);
    }
    catch (NamingException e)
    {
      throw new DirectoryException(e);
    }

    //
    // Translate these into a component
    //
    BusComponent component;
    try
    {
      // Verify the object class
      Attribute objectClass = attributes.get(OBJECT_CLASS_ATTRIBUTE);
      // Entries without an objectclass, or without b3component, are rejected rather than read as
      // components.
      if (objectClass == null)
      {
        throw new UnsupportedTypeException(identifier);
      }
      if (!objectClass.contains("b3component"))
      {
        throw new UnsupportedTypeException(identifier);
      }

      // Create the object
      // Even if we have this information in the attribute we set it here
      // This is to handle the identifier problem ( '.', ' ' etc )
      component = new BusComponent(m_mapping.toB3(attributes));
      // The identifier passed in overrides any stored one, since stored names can differ in
      // characters such as '.' or ' '.
      component.setIdentifier(identifier);
    }
    catch (NamingException e)
    {
      throw new DirectoryException(e);
    }

    //
    // Now load connection types and activation
    //
    component.setConnectionPoints(retrieveConnectionPoints(identifier));
    // Both child lookups list the same entry; retrieveActivation returns null when no activation
    // child exists.
    component.setActivation(retrieveActivation(identifier));

    return component;
  }

  /**
	 * Retrieves all connection points of an component
	 * 
	 * @param identifier
	 *          of the component we are retrieving the connection points from
	 * @return all connection points of the component as a vector of
	 *         ConnectionPoint
	 */
  private Vector retrieveConnectionPoints(String identifier) throws DirectoryException
  {
    s_logger.flowMessage("DirectoryService.retrieveConnectionPoints for \'" + identifier + "\'");

    Vector connectionPoints = new Vector();

    try
    {
      // List all elements below this
      NamingEnumeration entries = list(identifier);
      // Children that are not connection points are skipped, but a child with no objectclass fails
      // the whole retrieval.
      while (entries.hasMore())
      {
        // Retrieve info on the child.
        NameClassPair nc = (NameClassPair) entries.next();

        // Calculate the full path to the element
        String id = nc.getName() + ", " + identifier;

        // And get its attributes
        Attributes ldapAtts = getAttributes(id);

        // Verify the object class
        Attribute objectClass = ldapAtts.get(OBJECT_CLASS_ATTRIBUTE);
        if (objectClass == null)
        {
          throw new UnsupportedTypeException(identifier);
        }

        // Does it contain a connection object ?
        if (objectClass.contains(CONNECTIONPOINT_OBJECTCLASS))
        {
          // Yes, so add it
          // Even if we have this information in the attribute we set it here
          // This is to handle the identifier problem ( '.', ' ' etc )
          DirectoryEntry ce = new ConnectionPoint(m_mapping.toB3(ldapAtts));
          ce.setIdentifier(id);
          connectionPoints.addElement(ce);
        }
      }
    }
    catch (NamingException e)
    {
      throw new DirectoryException(e);
    }

    return connectionPoints;
  }

  /**
	 * Retrieves an activation block from a component
	 * 
	 * @param identifier
	 *          of the component we are retrieving the activation from
	 * @return an activation object if it exists
	 */
  private Activation retrieveActivation(String identifier) throws DirectoryException
  {
    s_logger.flowMessage("DirectoryService.retrieveActivation for \'" + identifier + "\'");

    Activation activation = null;
    try
    {
      // List all elements below this
      NamingEnumeration entries = list(identifier);
      boolean found = false;
      // Stops at the first activation child; any later ones are ignored.
      while (!found && entries.hasMore())
      {
        // Retrieve info on the child.
        NameClassPair nc = (NameClassPair) entries.next();

        // Calculate the full path to the element
        String id = nc.getName() + ", " + identifier;

        // And get its attributes
        Attributes ldapAtts = getAttributes(id);

        // Verify the object class
        Attribute objectClass = ldapAtts.get(OBJECT_CLASS_ATTRIBUTE);
        if (objectClass == null)
        {
          throw new UnsupportedTypeException(identifier);
        }

        // Does it contain activation
        if (objectClass.contains(ACTIVATION_OBJECTCLASS))
        {
          // Yes, so add it
          // Even if we have this information in the attribute we set it here
          // This is to handle the identifier problem ( '.', ' ' etc )
          activation = new Activation(m_mapping.toB3(ldapAtts));
          activation.setIdentifier(id);

          // Done
          found = true;
        }
      }
    }
    catch (NamingException e)
    {
      throw new DirectoryException(e);
    }

    return activation;
  }

  /**
	 * Stores an entry in the directory service
	 * 
	 * @param component
	 *          the component to store in the directory service
	 */
  public void storeBusComponent(BusComponent component) throws DirectoryException
  {
    if (!component.isStorable())
    {
      throw new DirectoryException("Cannot store entry " + component
          + ". It is not storable (most probably an anonymous client)");
    }

    // This identifier is used as the distinguished name for every directory operation below.
    String identifier = component.getIdentifier();

    // Check for children and delete them
    try
    {
      // List all elements below this
      NamingEnumeration entries = list(identifier);
      // All existing children are removed before rewriting, so stored connection points and
      // activation are replaced, not merged.
      while (entries.hasMore())
      {
        // Retrieve info on the child.
        NameClassPair nc = (NameClassPair) entries.next();

        // Calculate the full path to the element
        String id = nc.getName() + ", " + identifier;

        // And remove it !!!
        try
        {
          destroySubcontext(id);
        }
        catch (NamingException e)
        {
          throw new DirectoryException(e);
        }
      }
    }

    // The dir is not found. We silently assume it's OK in any case to add it
    catch (NameNotFoundException e)
    {
    }

    // Report on other errors
    catch (NamingException e)
    {
      throw new DirectoryException(e);
    }

    //
    // Now add the component
    //

    // Create all entries associated with this
    Attributes attributes = m_mapping.toLDAP(component.getAttributes());

    // And add the object class
    Attribute objectClass = new BasicAttribute(OBJECT_CLASS_ATTRIBUTE);
    objectClass.add("top");
    objectClass.add("b3component");
    attributes.put(objectClass);
    // The cn value must match the first RDN of the identifier; getCN extracts it from the DN.
    attributes.put("cn", getCN(identifier));

    // Store the component
    try
    {
      createSubcontext(identifier, attributes);
    }
    catch (NameAlreadyBoundException e)
    {
      // OK, try to delete it and recreate it

      try
      {
        // An existing entry is destroyed and recreated so the stored attributes exactly match the
        // component.
        destroySubcontext(identifier);
        createSubcontext(identifier, attributes);
      }
      catch (NamingException e2)
      {
        throw new DirectoryException(e2);
      }
    }
    catch (NamingException e)
    {
      throw (new DirectoryException(e));
    }

    //
    // Create connection points
    //
    storeConnectionPoints(identifier, component.getConnectionPoints());

    //
    // Create activation
    //
    Activation a;
    try
    {
      a = component.getActivation();
    }
    catch (AttributeNotSpecifiedException e)
    {
      a = null;
    }
    // A component without activation simply stores no activation child.
    storeActivation(identifier, a);
  }

  /**
	 * Deletes a Bus Component from the directory
	 * 
	 * @param component
	 *          The component to delete from the directory service
	 */
  public void deleteBusComponent(BusComponent component) throws DirectoryException
  {
    // Delete the connection points
    Enumeration connectionPoints = component.getConnectionPoints();
    if (connectionPoints != null)
    {
      while (connectionPoints.hasMoreElements())
      {
        deleteConnectionPoint((ConnectionPoint) connectionPoints.nextElement());
      }
    }

    // Delete the activation point
    Activation activation;
    try
    {
      activation = component.getActivation();
    }
    catch (AttributeNotSpecifiedException e)
    {
      activation = null;
    }
    if (activation != null)
    {
      try
      {
        // The activation child is always named "cn=activation", matching what storeActivation
        // creates.
        unbind("cn=activation, " + component.getIdentifier());
      }
      catch (NamingException e)
      {
        throw new DirectoryException(e);
      }
    }

    // Delete the component
    try
    {
      // Children are unbound first because the parent entry is removed last.
      unbind(component.getIdentifier());
    }
    catch (NamingException e)
    {
      throw new DirectoryException(e);
    }
  }

  /**
	 * Deletes a connection point from the directory
	 * 
	 * @param connectionPoint
	 *          The connection point to delete from the directory
	 */
  private void deleteConnectionPoint(ConnectionPoint connectionPoint) throws DirectoryException
  {
    try
    {
      unbind(connectionPoint.getIdentifier());
    }
    catch (NamingException e)
    {
      throw new DirectoryException(e);
    }
  }

  /**
	 * Stores connection types in component
	 * 
	 * @param identifier
	 *          The component which is the parent of the connection type
	 *          objects
	 * @param connectionPoints
	 *          the connection points to store in the directory
	 */
  private void storeConnectionPoints(String identifier, Enumeration connectionPoints) throws DirectoryException
  {
    if (connectionPoints == null)
    {
      return;
    }

    for (Enumeration i = connectionPoints; i.hasMoreElements();)
    {
      DirectoryEntry element = (ConnectionPoint) i.nextElement();
      Attributes attributes = m_mapping.toLDAP(element.getAttributes());

      //
      // Add objectclass
      //
      Attribute objectClass = new BasicAttribute(OBJECT_CLASS_ATTRIBUTE);
      objectClass.add("top");
      objectClass.add(CONNECTIONPOINT_OBJECTCLASS);
      attributes.put(objectClass);
      String cn = getCN(element.getIdentifier());
      attributes.put("cn", cn);

      // Store in directory
      try
      {
        // Each connection point's DN is its cn placed under the component, whatever its own
        // identifier's parent was.
        createSubcontext("cn=" + cn + ", " + identifier, attributes);
      }
      catch (NamingException e)
      {
        throw new DirectoryException(e);
      }
    }
  }

  /**
	 * Stores an activation object in the directory
	 * 
	 * @param identifier
	 *          The component which is the parent of the activation object
	 * @param activation
	 *          the activation object to store in the directory
	 */
  private void storeActivation(String identifier, Activation activation) throws DirectoryException
  {
    if (activation == null)
    {
      return;
    }
    Attributes attributes = m_mapping.toLDAP(activation.getAttributes());

    //
    // Add objectclass
    //
    Attribute objectClass = new BasicAttribute(OBJECT_CLASS_ATTRIBUTE);
    objectClass.add("top");
    objectClass.add(ACTIVATION_OBJECTCLASS);
    attributes.put(objectClass);
    String cn = "activation";
    attributes.put("cn", cn);

    // Store in directory
    try
    {
      createSubcontext("cn=" + cn + ", " + identifier, attributes);
    }
    catch (NamingException e)
    {
      throw new DirectoryException(e);
    }
  }

  /**
	 * Extracts the cn part of a distinguished name
	 * 
	 * @param dn
	 *          distinguished Name
	 * @return cn part of the dn
	 */
  private String getCN(String dn)
  {
    // Without a comma the whole remainder is the cn: "cn=Foo" gives "Foo", "cn=Foo, o=Bar" also
    // gives "Foo".
    int pos = dn.indexOf(','); // The length if no , is defined

    if (pos == -1)
    {
      pos = dn.length();
    }

    // If dn has no '=', indexOf yields -1 and the substring starts at 0.
    return dn.substring(dn.indexOf('=') + 1, pos).trim();
  }

  /**
	 * List ALL the bus components in the directory
	 * @return list of identifiers for the directory elements
	 */
  public String[] listAllBusComponents() throws DirectoryException
  {
    // Use find
    Enumeration components = findAllBusComponents(0);
    // Passing 0 as max means no count limit.
    Vector identifiers = new Vector();
    while (components.hasMoreElements())
    {
      identifiers.addElement(((BusComponent) components.nextElement()).getIdentifier());
    }

    // Copy into string array to return
    String[] st = new String[identifiers.size()];
    identifiers.copyInto(st);
    return st;
  }

  /**
	 * List all the categories defined in this directory
	 * 
	 * @return list of all the categories found in the directory
	 */
  public String[] listAllBusComponentCategories() throws DirectoryException
  {
    throw new DirectoryException("Method listAllBusComponentCategories not supported");
  }

  /**
	 * Lists all identifiers with a special category
	 * 
	 * @param category
	 *          the category to list all identifiers of
	 * @return list of identifiers for the directory elements
	 */
  public String[] listBusComponentIdsWithCategory(String category) throws DirectoryException
  {
    throw new DirectoryException("Method listBusComponentIdsWithCategory not supported");
  }

  /**
	  Find all bus components, use default search root
	 */
  public Enumeration findAllBusComponents(int max) throws DirectoryException
  {
    return (findAllBusComponents(m_defaultSearchRoot, max));
  }

  /**
	  Find bus components, use default search root
	 */
  public Enumeration findBusComponents(String attributeName, String value, int max) throws DirectoryException
  {
    return (findBusComponents(m_defaultSearchRoot, attributeName, value, max));
  }

  /**
	 * Find all bus components.
	 */
  public Enumeration findAllBusComponents(String searchRoot, int max) throws DirectoryException
  {
    // An LDAP selection string
    String lString = "(objectclass=b3component)";

    return (findB3ComponentsWithFilter(searchRoot, lString, max));
  }

  /**
	 * Retrieve all the directory entries matching a specific attribute with a
	 * specific value.
	 */
  public Enumeration findBusComponents(String searchRoot, String attributeName, String value, int max)
      throws DirectoryException
  {
    // Only mapped names can be searched; unmapped or null-mapped names are reported as errors.
    String ldapName = m_mapping.getLDAPName(attributeName.toLowerCase());
    if (ldapName == null)
    {
      throw new DirectoryException("Don't know how to handle the " + attributeName + " attribute.");
    }

    // A selection string
    String lString = "(&(objectclass=b3component)(" + ldapName + "=" + escapeFilterValue(value) + "))";

    return (findB3ComponentsWithFilter(searchRoot, lString, max));
  }

  /**
	 * Escapes the special characters of an LDAP filter assertion value
	 * (RFC 4515).
	 */
  private static String escapeFilterValue(String value)
  {
    // valueOf turns a null value into the text "null", so null never throws here.
    String s = String.valueOf(value);
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      switch (c)
      {
        // Each special character becomes a backslash plus two hex digits, for example '*' to
        // "\2a".
        case '\\': sb.append("\\5c"); break;
        case '*': sb.append("\\2a"); break;
        case '(': sb.append("\\28"); break;
        case ')': sb.append("\\29"); break;
        case '\0': sb.append("\\00"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
	 * Searches the subtree starting at searchRoot for elements with the given
	 * filter - if max is > 0 then up to that many elements will be returned -
	 * otherwise any number may be returned.
	 */
  private Enumeration findB3ComponentsWithFilter(String searchRoot, String lString, int max) throws DirectoryException
  {
    // The result vector
    Vector components = new Vector();

    try
    {
      // Set the search controls
      SearchControls ctls = new SearchControls();

      // All searches should be done in the sub-tree
      ctls.setSearchScope(SearchControls.SUBTREE_SCOPE);

      // Set limit, if any
      ctls.setCountLimit(max);

      // We need this exception handling because JNDI uses this for signaling
      // that the search returned too many elements. See the API for SearchControls.
      try
      {
        NamingEnumeration result = search(searchRoot, lString, ctls);

        // For each of the sub entries returned
        // Retrieve their attributes, make bus components and enter these into the
        // component vector.

        while (result.hasMore())
        {
          // Get the next search result object
          NameClassPair nc = (SearchResult) result.next();

          try
          {
            // Get the name of the search result
            String name = nc.getName();

            // In the LDAP API the RDN component is returned
            // The component name make the DN equals RDN, ',', Search Root.
            String dn;
            // A null name stands for the search root itself.
            if (name == null)
            {
              dn = searchRoot;
            }
            else
            {
              // The result name is relative to the root, so the full DN is rebuilt by appending
              // the root.
              dn = name + ", " + searchRoot;
            }

            // Retrieve the B3 Component with this name
            BusComponent component = retrieveBusComponent(dn);

            // Everything is okay, add this to output
            components.addElement(component);
          }

          /*
          A single wrong entry makes the whole search fail.
          */
          catch (NoSuchElementException e)
          {
            // Should not happen
          }
          catch (UnsupportedTypeException e)
          {
            // Any matched entry that is not a valid component fails the whole search.
            throw new DirectoryException("Invalid directory structure.");
          }
        }
      }
      catch (SizeLimitExceededException ex)
      {
        // That is okay we have found as many as the call wish for
      }
    }

    // Report directory lookup errors
    catch (NamingException ex)
    {
      s_logger.errorException(ex);
      throw (new DirectoryException(ex));
    }

    // When the limit is reached, the components collected so far are still returned.
    return components.elements();
  }

  /**
	 * Update whatever the directory has changed (including all the directory
	 * structure if we have one).
	 * 
	 * This call has no effect for the LDAP directory, since no information
	 * is stored locally.
	 */
  public void update()
  {
  }

  /**
	 * Create an anonymous bus components.
	 * 
	 * This component is an anonymous component of the specified category. If an
	 * identifier other than the default for the category should be used this
	 * should be specified via the identifier argument
	 * 
	 * @param identifier
	 *          suggesting of an identifier for the component
	 * @param description
	 *          description of this component to put into the anonymous component
	 * @param category
	 *          the bus category of this component
	 * @return the new anonymous Bus Component
	 */
  public BusComponent createAnonymousComponent(String identifier, String description, String category)
      throws DirectoryException
  {
    BusComponent anonymousComponent = null;

    // Check if the identifier, suggested is available. If not change it
    try
    {
      // Get the attributes from the directory
      while (retrieveBusComponent(identifier) != null) // The loop only ends by an exception
      {
        identifier = "_" + identifier;
      }
    }
    catch (DirectoryException ex)
    {
      // Create the component - this is an anonymous client
      anonymousComponent = new BusComponent(identifier, description, false);
    }

    // Get the default connection points of the anonymous client
    Vector connectionPoints = ConnectionPoint.getDefaultConnectionPoints(category);

    // Add the default connection points to the component
    if (connectionPoints != null)
    {
      anonymousComponent.setConnectionPoints(connectionPoints);
    }

    return anonymousComponent;
  }

  /**
	 * Open a connection to LDAP
	 */
  private synchronized void InitialDirContext() throws DirectoryException
  {
    open();
  }

  /**
	 * Opens the LDAP interface. The timestamp is also set
	 */
  private void open() throws DirectoryException
  {
    // Set the access timestamp
    m_timestamp = (new Date()).getTime();

    // Open the context if it has not been opened
    if (m_ctx == null)
    {
      s_logger.message("Opening LDAP connection");
      try
      {
        m_ctx = new InitialDirContext(m_env);

        // Start a timer thread for closing the LDAP connection
        Thread timer = new Timer(this);
        // The daemon flag keeps the timer from holding the JVM open.
        timer.setDaemon(true);
        timer.start();
      }
      catch (NamingException e)
      {
        throw new DirectoryException(e);
      }
    }
  }

  /**
	 * Closes the LDAP connection
	 */
  private synchronized void close()
  {
    s_logger.flowMessage("Closing LDAP connection (by dereferencing it)");
    // Dropping the reference makes the next access open a new context.
    m_ctx = null;
  }

  /**
  	 * Get all the attributes of an LDAP entry
   */
  private synchronized Attributes getAttributes(String id) throws DirectoryException, NamingException
  {
    // Every accessor is synchronized and calls open first, so the timer cannot close the context
    // between the two steps.
    open();
    return m_ctx.getAttributes(id);
  }

  /**
   * List all entries below the node in the tree.
   */
  private synchronized NamingEnumeration list(String id) throws DirectoryException, NamingException
  {
    open();
    return m_ctx.list(id);
  }

  /**
   * Remove a subcontext from the tree.
   */
  private synchronized void destroySubcontext(String id) throws DirectoryException, NamingException
  {
    open();
    m_ctx.destroySubcontext(id);
  }

  /**
   * Add a directory entry.
   */
  private synchronized void createSubcontext(String dn, Attributes attributes) throws DirectoryException, NamingException
  {
    open();
    m_ctx.createSubcontext(dn, attributes);
  }

  /**
   * Remove a directory entry.
   */
  private synchronized void unbind(String id) throws DirectoryException, NamingException
  {
    open();
    m_ctx.unbind(id);
  }

  /**
   * Search the directory.
   */
  private synchronized NamingEnumeration search(String searchRoot, String lString, SearchControls ctls) throws DirectoryException, NamingException
  {
    open();
    return m_ctx.search(searchRoot, lString, ctls);
  }

  /**
	 * Checks if we are indeed a MS tree
	 */
  public boolean isADS()
  {
    try
    {
      // Get the root dn from the server properties
      String rootDN = BusProperties.getProperty("bus.services.directory.Root");

      // Strip off everything before the DC= part
      String lRootDN;
      // Text before the first "DC=" is dropped, but only when "DC=" is not already at the start.
      if (rootDN.indexOf("DC=", 0) > 0)
      {
        lRootDN = rootDN.substring(rootDN.indexOf("DC=", 0));
      }
      else
      {
        lRootDN = rootDN;
      }

      // Try to fetch the MS DNS entry
      try
      {
        open();
      }
      catch (DirectoryException ex)
      {
        return false;
      }
      // Reaching this line without a NamingException is what makes the result true.
      m_ctx.getAttributes("CN=MicrosoftDNS,CN=System," + lRootDN);
    }

    // Just assume that this is not a domain
    catch (NamingException ex)
    {
      return false;
    }

    return true;
  }

  /**
	 * Local Timer class
	 */
  static class Timer extends Thread
  {
    /**
	  * Construct a thread
	  * 
	  * @param directory
	  *          directory for which we have this timer
	  */
    Timer(LDAPDirectory directory)
    {
      this.directory = directory;
    }

    /**
	  * Closes the connection once it has been idle for five minutes.
	  */
    public void run()
    {
      // The idle limit is 5 minutes: 1000 * 60 * 5 = 300000 ms.
      final long ts = 1000 * 60 * 5;
      do
      {
        try
        {
          Thread.sleep(ts);
        }
        catch (InterruptedException e)
        {
        }
      }
      // Keep waiting until the context has expired
      while ((new Date()).getTime() - directory.m_timestamp <= ts);

      directory.close();
    }

    /**
	  * Parent directory
	  */
    private final LDAPDirectory directory;
  }

  /**
  	Internal class to handle the mapping between BaaN attribute names and
  	LDAP names.
  	
  	The mapping object consists of two hashtables: one hashing from BaaN 
  	names to LDAP names and one hashing from LDAP names to BaaN names.
   */
  private class AttributeNameMapping
  {
    /**
    	The mapping from BaaN attribute names to LDAP attribute names
     */
    private Hashtable m_busLdapMapping = new Hashtable();

    /**
    	The mapping from LDAP attribute names to BaaN attribute names
     */
    private Hashtable m_ldapBusMapping = new Hashtable();

    /**
     * Constructor, do nothing
     */
    AttributeNameMapping()
    {

    }

    /**
    	Add a mapping to the datastructure
    	
    	@param b3Name BAAN attribute name for the ldap attribute name
    	@param ldapName the ldap attribute name
     */
    void add(String b3Name, String ldapName)
    {
      // Add the busname/ldapname
      if (b3Name != null)
      {
        // A marker object stands in for null, because Hashtable cannot store null values.
        if (ldapName == null)
          m_busLdapMapping.put(b3Name.toLowerCase(), m_void);
        else
          m_busLdapMapping.put(b3Name.toLowerCase(), ldapName.toLowerCase());
      }

      // Add the ldapname/busname
      if (ldapName != null)
      {
        if (b3Name == null)
          m_ldapBusMapping.put(ldapName.toLowerCase(), m_void);
        else
          m_ldapBusMapping.put(ldapName.toLowerCase(), b3Name.toLowerCase());
      }
    }

    /**
    	Return the LDAP name for a specific BaaN name
    	
    	@param b3name BaaN name we will find the ldap name of
    	@return the LDAP name or null if no mapping
     */
    String getLDAPName(String b3name)
    {
      // The keys are stored in lowercase
      String lDapName = b3name.toLowerCase();

      if (!m_busLdapMapping.containsKey(lDapName))
        return null;
      else
      {
        Object busName = m_busLdapMapping.get(lDapName);

        // A marker means the name is known but deliberately not stored.
        if (busName instanceof VoidObject)
          return null;
        else
          return (String) busName;
      }
    }

    /**
     * Returns the B3 name for this ldap name. If nothing is found the method will
     * return the ldap name as b3 name, so that unmapped values are kept.
     * Names explicitly mapped to null return null.
     *
     * @param ldapName the ldap name we will find the b3 name of
     * @return the bus name
     */
    String getB3Name(String ldapName)
    {
      // The keys are stored in lowercase
      String b3Name = ldapName.toLowerCase();

      // Unmapped LDAP names pass through lowercased, so extra directory attributes are kept.
      if (!m_ldapBusMapping.containsKey(b3Name))
        return b3Name;
      else
      {
        Object busName = m_ldapBusMapping.get(b3Name);

        if (busName instanceof VoidObject)
          return null;
        else
          return (String) busName;
      }
    }

    /**
     * Translate from baan attributes to ldap attributes
     *
     * @param baanAtts the table of baan attributes to translate
     * @return the translated attributes.
     */
    Attributes toLDAP(Hashtable baanAtts)
    {
      // Passing true makes attribute IDs case-insensitive, matching LDAP.
      BasicAttributes returnAttributes = new BasicAttributes(true);

      // Traverse all elements in the component
      Enumeration attributes = baanAtts.keys();
      while (attributes.hasMoreElements())
      {
        // Get the name of the attribute
        String name = (String) attributes.nextElement();

        // Get the mapped LDAP name of the attribute ( can return null - thats no
        // error ) - if there are no LDAP equivalent nothing should be stored
        String ldapName = getLDAPName(name);
        if (ldapName == null)
        {
          continue;
        }

        // Create the attribute
        BasicAttribute ldapAttribute = new BasicAttribute(ldapName);

        // Get the actual value and add it to the attribute
        Object val = baanAtts.get(name);

        // Values must be either a String or a Vector; any other type fails with a
        // ClassCastException.
        if (val instanceof String)
          ldapAttribute.add(val);

        else
        {
          // Handle multi-valued elements
          if (((Vector) val).size() == 0)
            continue; // no value - dont store

          for (Enumeration e = ((Vector) val).elements(); e.hasMoreElements();)
            ldapAttribute.add(e.nextElement());
        }

        // Add the attribute to the attribute list that will be created in the
        // directory
        returnAttributes.put(ldapAttribute);
      }

      return returnAttributes;
    }

    /**
     * Translate from ldap attributes to baan attributes
     *
     * @param ldapAtts the ldap attributes to translate
     * @return the translated attributes.
     */
    Hashtable toB3(Attributes ldapAtts) throws NamingException
    {
      Hashtable b3Vector = new Hashtable();

      // For each of the attributes in the JNDI attribute vector
      NamingEnumeration e = ldapAtts.getAll();
      while (e.hasMore())
      {
        // Get the ID of this attribute
        Attribute ldapAttribute = (Attribute) e.next();
        String name = ldapAttribute.getID();

        // Get the BaaN name of this attribute
        name = getB3Name(name);
        if (name == null) // Null if the ldap name is mapped to no b3 name
          continue;

        // Get the number of values
        int attributes = ldapAttribute.size();

        // No vector is used if we have zero or one values
        if (attributes == 0)
          continue; // dont set this at all
        else if (attributes == 1) // this is a one-attribute
          b3Vector.put(name, ldapAttribute.get());
        else
        {
          // This is a multi-valued attribute
          Vector vals = new Vector(attributes);

          NamingEnumeration attributeEnum = ldapAttribute.getAll();
          while (attributeEnum.hasMore())
          {
            vals.addElement(attributeEnum.next());
          }

          b3Vector.put(name, vals);
        }
      }

      return b3Vector;
    }

    /**
    	Internal class for marking a name that is mapped to null
     */
    private class VoidObject
    {
      VoidObject()
      {

      }
    }

    private VoidObject m_void = new VoidObject();
  }
}
