package com.valmeren.services.directory;

import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.NodeList;
import com.garrarix.b3.xml.sax.InputSource;
import com.garrarix.b3.xml.sax.Parser;
import com.garrarix.b3.xml.sax.SAXParseException;
import com.garrarix.b3.xml.sax.helpers.ParserFactory;
import com.garrarix.b3impl.boi1.UserSession;
import com.garrarix.owimpl.fw.ccf.BusComponentConfiguration;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.exception.BusException;
import com.valmeren.parse.GenericEventDelegator;
import com.valmeren.services.datatypes.XMLNode;
import com.valmeren.services.runtime.IComponentId;
import com.valmeren.services.security.BlockEncryption;
import com.valmeren.xml.dom.DocumentImpl;

import java.io.ByteArrayInputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class BusComponent extends DirectoryEntry implements IComponentId
{
  private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.services.directory", "BusComponent");

  static Directory directory = null;
  
  private boolean validated = false;

  private boolean m_isClientComponent = false;
  
  private Activation m_activation = null;

  public static final String CONNECTIONS_ATTRIBUTE      = "connection-points";
  public static final String CATEGORIES_ATTRIBUTE       = "categories";
  public static final String OWNER_ATTRIBUTE            = "ownerid";
  public static final String DESCRIPTION_ATTRIBUTE      = "description";
  public static final String PHYSICAL_LOC_ID_ATTRIBUTE  = "physicallocationid";
  public static final String PHYSICAL_LOC_DESC_ATTRIBUTE= "physicallocationdesc";
  public static final String ADMINISTRATOR_ATTRIBUTE    = "administratorid";
  public static final String ONLINE_ATTRIBUTE           = "online";
  public static final String COMPANY_NUMBER_ATTRIBUTE   = "companynumber";
  public static final String ACTIVATION_ATTRIBUTE       = "Activation";

  /**
   * For Backend Reference
   */
  public static final String REFERENCE_KEY =  "<REFERENCE_KEY_PLACEHOLDER>";
  public static final String REFERENCE_START = "#BR>";
  public static final String REFERENCE_END = "<#";
  /**
   * Counter incremented for every BusComponent built from an XML string.
   */
  private static int CP_ID = 0;

  /**
   * Constructor using BusComponentConfiguration
   * @param busComponentConfiguration
   */
  public BusComponent(BusComponentConfiguration busComponentConfiguration)
  {
    super(busComponentConfiguration);

    // An Activation is only built when the configuration names an activation type. Otherwise
    // getActivation returns null for configuration-backed components.
    if (busComponentConfiguration.getActivationType().length() > 0)
    {
      m_activation = new Activation(m_busComponentConfiguration);
    }
  }

  /**
   * Check if the string is a Backend reference
   * @param backendReference
   * @return True if Reference is a valid backend reference
   */
  public static boolean isBackendReference(String backendReference)
  {
    return backendReference.startsWith(REFERENCE_START) && backendReference.endsWith(REFERENCE_END);
  }

  /**
   * Creates a component from the given backend reference
   * @param BackendReference
   * @throws Exception if Reference is not valid
   */
  public static BusComponent getComponentFromBackendReference(String BackendReference) throws Exception
  {
    String encryptedString = null;
    try {
      if (isBackendReference(BackendReference))
      {
        s_logger.flowMessage("BusComponent: Creating from BackendReference '" + BackendReference + "'");
        // The payload runs from just after the start marker to the first "<#". For "#BR>abc<#"
        // this gives "abc". A payload that itself contains "<#" would be cut at that point.
        int i = BackendReference.indexOf(REFERENCE_END);
        encryptedString = BackendReference.substring(
            REFERENCE_START.length(), i);

        String s  = BlockEncryption.DecryptToString( encryptedString, REFERENCE_KEY);
        // Passing false keeps the identifier exactly as encoded, so the "ref-to-" identifier
        // written by toBackendReference survives the round trip without a GUID suffix.
        return new BusComponent(s, false);
      }
    } catch (Exception e) {;}
    String errorString = "Error creating BusComponent from reference: The passed reference is not a valid Backend Reference";
    s_logger.errorMessage(errorString);
    throw new Exception(errorString);
  }


  /**
   * Constructor using a XML string describing the BusComponent.  
   * 
   * @param xmlString A XML string describing the BusComponent.
   */
  public BusComponent(String xmlString)
  {
    this(xmlString, true);
  }

  /**
   * Constructor using a XML string describing the BusComponent.
   *
   * @param xmlString A XML string describing the BusComponent.
   * @param addGuid<ul><li>
   *        true A GUID will be appended to the identifier</li><li>
   *        false The identifier is used as given</li></ul>
   */
  private BusComponent(String xmlString, boolean addGuid)
  {
    super(false);

    byte[] utf8 = null;

    try {
      utf8 = xmlString.getBytes("UTF8");
    } catch( java.io.UnsupportedEncodingException ex ) {
      s_logger.message( "UTF8 Enconding not supported: " + ex.getMessage( ));
    }

    ByteArrayInputStream pkiDocByteStream = null;

    pkiDocByteStream = new ByteArrayInputStream(utf8);      
    InputSource in = new InputSource(pkiDocByteStream);

    Node n = null;

    try {
      Parser p = ParserFactory.makeParser();
      GenericEventDelegator del = new GenericEventDelegator();
      p.setDocumentHandler(del);
      p.parse(in);
      n = del.getDocument();

    }catch(BusException ex){      
      s_logger.message("Error creating BusComponent(String): " + ex.getMessage());

    }catch (SAXParseException ex) {
      s_logger.message("Error creating BusComponent(String)\n" + ex.getMessage() +
                       "at line '" + ex.getLineNumber( ) + "', column '" + ex.getColumnNumber() +
                       "', exception '" + ex.getException( ) + "'\n" +
                       "Char1= '" +xmlString.charAt(ex.getColumnNumber()-1)+ "','" +
                       xmlString.charAt(ex.getColumnNumber())+ "', '" +
                       xmlString.charAt(ex.getColumnNumber()+1) + "'\n" +
                       "Char2='" + Character.getNumericValue(xmlString.charAt(ex.getColumnNumber())) + "'");

    }catch(Exception ex){      
      s_logger.message("Error creating BusComponent(String): " + ex.getMessage());
    }

    // The counter is incremented even when parsing failed and n is null.
    CP_ID++;
    ConnectionPoint connectionPoint  = null;
    Vector connectionPoints = new Vector();
    com.garrarix.b3.dom.NodeList nl = null;
    com.garrarix.b3.dom.Element busComponentElement = null;
    if (n != null)
    {
      try 
      {
      // The BusComponent element must be the document's first child. The identifier is only set
      // when exactly one identifier element exists. With a GUID, "comp" becomes "comp-<guid>".
      busComponentElement = (com.garrarix.b3.dom.Element)n.getFirstChild();
      nl = busComponentElement.getElementsByTagName("identifier");
      if (nl.getLength() == 1)
      {
        String value = nl.item(0).getFirstChild().getNodeValue();
        if (addGuid)
        {
          setIdentifier(value + "-" + com.valmeren.services.guid.Guid.createGuid());
        } else {
          setIdentifier(value);
        }
      }

      // A missing connection-points element throws here. The catch below logs it, and activation
      // is left unset, but the owner is still set afterwards.
      com.garrarix.b3.dom.Element t = (com.garrarix.b3.dom.Element)busComponentElement.getElementsByTagName(BusComponent.CONNECTIONS_ATTRIBUTE).item(0);
      nl = t.getElementsByTagName("ConnectionPoint");
      for (int i = 0; i < nl.getLength(); i++)
      {
        com.garrarix.b3.dom.Element cp = (com.garrarix.b3.dom.Element)nl.item(i);
        String uriString = cp.getElementsByTagName("uri").item(0).getFirstChild().getNodeValue();
        URI uri = URI.createURI(uriString);
        connectionPoint = new ConnectionPoint("", uri);
        // Only the first policy element of a connection point is used.
        NodeList policies = cp.getElementsByTagName("policy");
        if ((policies != null) && (policies.getLength() != 0))
        {
          connectionPoint.setPolicy(policies.item(0).getFirstChild().getNodeValue());
        }
        connectionPoints.addElement(connectionPoint);
      }
      setConnectionPoints(connectionPoints);
    
     // create the activation information
      nl = busComponentElement.getElementsByTagName("Activation");
      if (nl.getLength() == 1)
      {
        busComponentElement = (com.garrarix.b3.dom.Element)nl.item(0);
        String type = "";
        NodeList elements = busComponentElement.getElementsByTagName("type");
        if (elements.getLength() != 0)
        {
          type = elements.item(0).getFirstChild().getNodeValue();
        }
      
        String servicereference = "";
        elements = busComponentElement.getElementsByTagName("servicereference");
        if (elements.getLength() != 0)
        {
          servicereference = elements.item(0).getFirstChild().getNodeValue();
        }
      
        // The defaults apply when the element is absent: policy "shared" and server timeout "720",
        // both kept as strings.
        String activationpolicy = "shared";
        elements = busComponentElement.getElementsByTagName("activationpolicy");
        if (elements.getLength() != 0)
        {
          activationpolicy = elements.item(0).getFirstChild().getNodeValue();
        }
      
        String servertimeout = "720";
        elements = busComponentElement.getElementsByTagName("servertimeout");
        if (elements.getLength() != 0)
        {
          servertimeout = elements.item(0).getFirstChild().getNodeValue();
        }
      
        // An activation is only recorded when type, service reference and policy are all
        // non-empty. The timeout is never checked here.
        if (type.length() != 0 &&
            servicereference.length() != 0 &&
            activationpolicy.length() != 0)
        {
          setActivation(new Activation(type,
                                       servicereference,
                                       activationpolicy,
                                       servertimeout));
        }

      }
      } catch (java.lang.Exception ex) {
            s_logger.message(ex.toString());
      }
      // The owner is only assigned when parsing produced a document.
      setOwnerID("OW client adapter");
    }
  }

  /**
   * Constructor using an identifier and an owner ID.
   */
  public BusComponent(String identifier, String ownerId)
  {
    this(identifier, ownerId, true);
  }

  /**
   * Constructor using an identifier and an owner ID.
   */
  public BusComponent(String identifier, String ownerId, boolean storable)
  {
    super(storable);
    setIdentifier(identifier);
    setOwnerID(ownerId);
  }

  /**
   * Constructor using a BusComponent object.
   */
  public BusComponent(BusComponent busComponent)
  {
    // The attribute table is shared with the source object, not copied, so later puts on either
    // object are visible in both.
    m_attributes = busComponent.getAttributes();
    setStorable(busComponent.isStorable());
    validated = busComponent.validated;
  }

  /**
   * Constructor using a Hashtable object.
   */
  public BusComponent(Hashtable attributes)
  {
    m_attributes = attributes;
    // The table is taken as complete, so no directory lookup happens for this instance.
    validated = true;
  }
  
  /**
   * Gets the ownerId for this BusComponent
   * @return The ownerID
   */
  public String getOwnerID()
  {
    if (m_busComponentConfiguration != null)
    {
      return m_busComponentConfiguration.getOwner();
    } else {
      return (String)m_attributes.get(BusComponent.OWNER_ATTRIBUTE);
    }
  }

  /**
   * Get an enumeration of connection points for this BusComponet.
   */
  public Enumeration getConnectionPoints()
  {
    if (m_busComponentConfiguration != null)
    {
      String cps[] = m_busComponentConfiguration.getConnectionPoints();
      Vector connectionpoints = new Vector();
      URI uri;
      ConnectionPoint connectionPoint;
      for (int i = 0; i < cps.length; i++)
      {
      	try
      	{
          uri = URI.createURI(cps[i]);
          connectionPoint = new ConnectionPoint("",uri,false);
          // The first configured URI is marked preferred. Malformed URIs are silently skipped, so
          // if the first one is malformed, no entry is marked preferred.
          if (i == 0) connectionPoint.setPreferredConnection("true");
          connectionPoint.checkAndsetPolicy(uri);
          connectionpoints.addElement(connectionPoint);
      	} catch(MalformedURIException ex){;}
      }
      return (connectionpoints.elements());
    } else {
      Vector connectionPoints = (Vector)getAttribute(BusComponent.CONNECTIONS_ATTRIBUTE);
      if (connectionPoints != null) return (connectionPoints.elements());
    }

    Vector nullVector = new Vector();
    return (nullVector.elements());
  }

  /**
   * Variable holding the preferred ConnectionPoint as soon as it is set.
   */
  ConnectionPoint preferredConnection = null;

  /**
   * Returns the preferred ConnectionPoint (The <code>ConnectionPoint</code>
   * where the attribute <code>isPreferredConnection</code> is set
   * to <code>TRUE</code>).
   * 
   * @return The preferred <code>ConnectionPoint</code>, the first one
   * if none is marked as preferred, or null if there are none
   */
  public ConnectionPoint getPreferredConnection()
  {
    if (m_busComponentConfiguration != null)
    {
      // The preferred connection is built once and cached. Later changes to the configured
      // connection points are not reflected here.
      if (preferredConnection == null)
      {
        String urls[] = m_busComponentConfiguration.getConnectionPoints();
        if (urls.length > 0)
        {
          try
          {
            URI uri = URI.createURI(urls[0]); 
            preferredConnection = new ConnectionPoint("", uri,false);
            preferredConnection.setPreferredConnection("true");
            preferredConnection.checkAndsetPolicy(uri);
          } catch(MalformedURIException ex){;}
        }
      }
      return preferredConnection;
    } else {
      if (preferredConnection != null)
      {
        try
        {
          if (preferredConnection.isPreferredConnection())
          {
            return preferredConnection;
          }
        } catch (AttributeNotSpecifiedException ex) {;}
      }
    
      //
      // preferredConnection was not set or is no longer preferred,
      // search the connection points
      //
      Enumeration enums = getConnectionPoints();
      while(enums.hasMoreElements())
      {
        ConnectionPoint newConnection = (ConnectionPoint) enums.nextElement();
        // no default is set! -> set the first connectionpoint
        if( preferredConnection == null)          
        {
          preferredConnection = newConnection;
        }

        //we have found one.  remember the reference and abort the lookup
        try
        {
          if( newConnection.isPreferredConnection())
          {
            preferredConnection = newConnection;
            break;
          }
      
        } catch (AttributeNotSpecifiedException ex) {;}
      }
      return preferredConnection;
    }
  }

  /**
   * Gets the description of this BusComponent.
   * @return The description of this BusComponent.
   * @exception AttributeNotSpecifiedException If the attribute has not been spesified.
   */
  public String getDescription()
    throws AttributeNotSpecifiedException
  {
    if (m_busComponentConfiguration != null)
    {
      return m_busComponentConfiguration.getDescription();
    } else {
      String description = (String)getAttribute(BusComponent.DESCRIPTION_ATTRIBUTE);
      if (description == null) throw new AttributeNotSpecifiedException(BusComponent.DESCRIPTION_ATTRIBUTE);
      return description;
    }
  }

  /**
   * Gets an enumeration of categories.
   * @return an enumeration of categories.
   * @exception AttributeNotSpecifiedException If the attribute has not been spesified.
   */
  public Enumeration getCategories()
    throws AttributeNotSpecifiedException
  {
    if (m_busComponentConfiguration != null)
    {
      String cats[] = m_busComponentConfiguration.getCategories();
      Vector categories = new Vector();
      for (int i = 0; i < cats.length; i++)
      {
        categories.addElement(cats[i]);
      }
      return (categories.elements());
    } else {
      Object category = getAttribute(BusComponent.CATEGORIES_ATTRIBUTE);
      if (category == null) throw new AttributeNotSpecifiedException(BusComponent.CATEGORIES_ATTRIBUTE);
      Vector categories = null;
          
      // A single category stored as a String is turned into a Vector and written back, so later
      // reads find a Vector.
      if (category instanceof String)  // If contains only one element
      {
        categories = new Vector();
        categories.addElement((String) category);
        
        // Store the single category as a vector
        this.setCategories(categories);
      } else if (category instanceof Vector)  {
        categories = (Vector)category;
      } else {
        throw new AttributeNotSpecifiedException(BusComponent.CATEGORIES_ATTRIBUTE);
      }
      
      return categories.elements();
    }
  }

  /**
   * Gets the physical location ID.
   * @return The physical location ID.
   * @exception AttributeNotSpecifiedException If the attribute has not been spesified.
   */
  public String getPhysicalLocationID()
    throws AttributeNotSpecifiedException
  {
    if (m_busComponentConfiguration != null)
    {
      // Configuration-backed components never carry a physical location; callers always get the
      // exception.
      throw new AttributeNotSpecifiedException(BusComponent.PHYSICAL_LOC_ID_ATTRIBUTE);
    } else {
      String id = (String)getAttribute(BusComponent.PHYSICAL_LOC_ID_ATTRIBUTE);
      if (id == null) throw new AttributeNotSpecifiedException(BusComponent.PHYSICAL_LOC_ID_ATTRIBUTE);
      return id;
    }
  }

  /**
   * Gets the physical location description.
   * @return The physical location description.
   * @exception AttributeNotSpecifiedException If the attribute has not been spesified.
   */
  public String getPhysicalLocationDesc()
    throws AttributeNotSpecifiedException
  {
    if (m_busComponentConfiguration != null)
    {
      throw new AttributeNotSpecifiedException(BusComponent.PHYSICAL_LOC_DESC_ATTRIBUTE);
    } else {
      String desc = (String)getAttribute(BusComponent.PHYSICAL_LOC_DESC_ATTRIBUTE);
      if (desc == null) throw new AttributeNotSpecifiedException(BusComponent.PHYSICAL_LOC_DESC_ATTRIBUTE);
      return desc;
    }
  }

  /**
   * Gets administratorID
   * @return administratorID
   * @exception AttributeNotSpecifiedException If the attribute has not been spesified.
   */
  public String getAdministratorID()
    throws AttributeNotSpecifiedException
  {
    if (m_busComponentConfiguration != null)
    {
      return m_busComponentConfiguration.getAdministrator();
    } else {
      String administratorID = (String)getAttribute(BusComponent.ADMINISTRATOR_ATTRIBUTE);
      if (administratorID == null) throw new AttributeNotSpecifiedException(BusComponent.ADMINISTRATOR_ATTRIBUTE);
      return (new PiggyBackUserInfoOnAdministrator(administratorID)).getAdministrator();
    }
  }

  /**
   * Gets usename info to be used there when there is no com.garrarix.b3impl.boi1.UserSession passed.
   * @return The default username.
   */
  public String getCryptedUsername()
  {
    if (m_busComponentConfiguration != null)
    {
      return null;
    } else {
      String administratorID = (String)getAttribute(BusComponent.ADMINISTRATOR_ATTRIBUTE);
      if (administratorID == null) return null;
      return (new PiggyBackUserInfoOnAdministrator(administratorID)).getUsername();
    }
  }

  /**
   * Gets password info to be used there when there is no com.garrarix.b3impl.boi1.UserSession passed.
   * @return The default password
   */
  public String getCryptedPassword()
  {
    if (m_busComponentConfiguration != null)
    {
      return null;
    } else {
      String administratorID = (String)getAttribute(BusComponent.ADMINISTRATOR_ATTRIBUTE);
      if (administratorID == null) return null;
      return (new PiggyBackUserInfoOnAdministrator(administratorID)).getPassword();
    }
  }

  /**
   * Gets the user session created from the credentials in the administrator ID.
   * @return The default user session.
   */
  public UserSession getDefaultUserSession()
  {
    if (m_busComponentConfiguration != null)
    {
      return (UserSession) m_busComponentConfiguration.getDefaultUserSession();
    } else {
      UserSession defaultUserSession = null;
      try
      {
        String administratorID = (String)getAttribute(BusComponent.ADMINISTRATOR_ATTRIBUTE);
        if (administratorID == null) throw new AttributeNotSpecifiedException(BusComponent.ADMINISTRATOR_ATTRIBUTE);
        defaultUserSession = (UserSession) (new PiggyBackUserInfoOnAdministrator(administratorID)).getUserSession();
      } catch (AttributeNotSpecifiedException ex){;}
      return defaultUserSession;
    }
  }

  /**
   * Checks if the BusComponent is online.
   * @return TRUE if this BusComponent is online.
   * @exception AttributeNotSpecifiedException If the attribute has not been spesified.
   */
  public boolean isOnline()
    throws AttributeNotSpecifiedException
  {
    if (m_busComponentConfiguration != null)
    {
      // Configuration-backed components have no online state and always throw.
      throw new AttributeNotSpecifiedException(BusComponent.ONLINE_ATTRIBUTE);
    } else {
      String online = (String)getAttribute(BusComponent.ONLINE_ATTRIBUTE);
      if (online == null) throw new AttributeNotSpecifiedException(BusComponent.ONLINE_ATTRIBUTE);
      return online.equalsIgnoreCase("TRUE");
    }
  }

  /**
   * Gets the company number of this BusComponent.
   * @return The company number of this BusComponent.
   * @exception AttributeNotSpecifiedException If the attribute has not been spesified.
   */
  public int getCompanyNumber()
    throws AttributeNotSpecifiedException
  {
    if (m_busComponentConfiguration != null)
    {
      return m_busComponentConfiguration.getCompanyNumber();
    } else {
      String companyNumber = (String)getAttribute(BusComponent.COMPANY_NUMBER_ATTRIBUTE);
      if (companyNumber == null) throw new AttributeNotSpecifiedException(BusComponent.COMPANY_NUMBER_ATTRIBUTE);

      try
      {
        return Integer.parseInt(companyNumber);
      } catch (NumberFormatException ex) {
        s_logger.message("Company number '" + companyNumber + "' is not a valid number: " + ex);
        // A stored value that does not parse as a number is reported as -1 instead of throwing.
        return (-1);
      }
    }
  }
  
  /**
   * Gets the activation attribute 
   * 
   * @return The activation attribute
   * @exception AttributeNotSpecifiedException if not in Directory
   */
  public Activation getActivation() 
    throws AttributeNotSpecifiedException
  {
    if (m_busComponentConfiguration != null)
    {
      return m_activation;
    } else {
      Activation activation = (Activation)getAttribute(ACTIVATION_ATTRIBUTE);
      if (activation == null) throw new AttributeNotSpecifiedException(BusComponent.ACTIVATION_ATTRIBUTE);
      return activation;
    }
  }

  /**
   * Sets the OwnerID property for this BusComponent.
   * @param ownerID The new ownerID.
   */
  public void setOwnerID(String ownerID)
  {
    // On ADS the ownerID argument is ignored and the owner becomes the Users container of the
    // domain. For example, root "OU=x,DC=a,DC=b" gives "CN=Users,DC=a,DC=b".
    if (isADS())
    {
      String realm = getDomain();
      String ownerContainer = "CN=Users," + realm;
      m_attributes.put(BusComponent.OWNER_ATTRIBUTE, ownerContainer);
    } else {
      // An empty string removes the attribute instead of storing an empty value.
      if(ownerID.equals( "" ))
      {
        m_attributes.remove( BusComponent.OWNER_ATTRIBUTE );
      }
      else
      {
        m_attributes.put(BusComponent.OWNER_ATTRIBUTE, ownerID);
      }
    }
  }

  /**
   * Sets connection points to this BusComponent.
   * @param connectionPoints The connection points to be set.
   */
  public void setConnectionPoints(Vector connectionPoints)
  {
    try
    {
      if (m_busComponentConfiguration != null)
      {
        String cps[] = new String[connectionPoints.size()];
        for (int i = 0; i < connectionPoints.size(); i++ )
        {
          cps[i] = ((ConnectionPoint)connectionPoints.elementAt(i)).getURI().toString();
        }
        m_busComponentConfiguration.setConnectionPoints(cps);
      }
    } catch (Exception ex) {
      s_logger.errorMessage("Error in setConnectionPoints: " + ex);
    }
    // An empty vector removes the attribute, so getConnectionPoints then returns an empty
    // enumeration.
    if( connectionPoints.size()  == 0)
    {
      delAttribute(BusComponent.CONNECTIONS_ATTRIBUTE);
    }
    else
    {
      putAttribute(BusComponent.CONNECTIONS_ATTRIBUTE, connectionPoints);
    }
  }

  /**
   * Sets the description for this BusComponent.
   * @param description The description to be set.
   */
  public void setDescription(String description)
  {
    try
    {
      if (m_busComponentConfiguration != null)
      {
        m_busComponentConfiguration.setDescription(description);
      }
    } catch (Exception ex) {
      s_logger.errorMessage("Error in setDescription: " + ex);
    }
    if( description.equals( "" ))
    {
      delAttribute(BusComponent.DESCRIPTION_ATTRIBUTE);
    }
    else
    {
      putAttribute(BusComponent.DESCRIPTION_ATTRIBUTE, description);
    }
  }

  /**
   * Sets categories for this BusComponent.
   * @param categories The categories to be set.
   */
  public void setCategories(Vector categories)
  {
    if( categories.size() == 0)
    {
      delAttribute(BusComponent.CATEGORIES_ATTRIBUTE);
    }
    else
    {
      putAttribute(BusComponent.CATEGORIES_ATTRIBUTE, categories);
    }
  }

  /**
   * Sets the phsycial location ID for this BusComponent.
   * @param physicalLocationID The phsycial location ID to be set.
   */
  public void setPhysicalLocationID(String physicalLocationID)
  {
    if( physicalLocationID.equals("") )
    {
      delAttribute( BusComponent.PHYSICAL_LOC_ID_ATTRIBUTE);
    }
    else
    {
      putAttribute( BusComponent.PHYSICAL_LOC_ID_ATTRIBUTE, physicalLocationID );
    }
  }

  /**
   * Sets the physical location description for this BusComponent.
   * @param physicalLocationDesc The physical location description to be set.
   */
  public void setPhysicalLocationDesc(String physicalLocationDesc)
  {
    if( physicalLocationDesc.equals("") )
    {
      delAttribute(BusComponent.PHYSICAL_LOC_DESC_ATTRIBUTE);
    }
    else
    {
      putAttribute(BusComponent.PHYSICAL_LOC_DESC_ATTRIBUTE, physicalLocationDesc);
    }
  }

  /**
   * Sets the administrator's id for this BusComponent.
   * @param administratorID The administrator's id to be set.
   */
  public void setAdministratorID(String administratorID)
  {
    try
    {
      if (m_busComponentConfiguration != null)
      {
        m_busComponentConfiguration.setAdministrator(administratorID);
      }
    } catch (Exception ex) {
      s_logger.errorMessage("Error in setAdministrator: " + ex);
    }
    
    // On ADS the stored administrator is the Users container, as in setOwnerID, while the
    // configuration still receives the given ID.
    if (isADS())
    {
      String realm = getDomain();
      String ownerContainer = "CN=Users," + realm;
      m_attributes.put(BusComponent.ADMINISTRATOR_ATTRIBUTE, ownerContainer);
    } else {
      if (administratorID.equals("") )
      {
        delAttribute( BusComponent.ADMINISTRATOR_ATTRIBUTE );
      }
      else
      {
        putAttribute( BusComponent.ADMINISTRATOR_ATTRIBUTE, administratorID );
      }
    }
  }

  /**
   * Sets the online state for this BusComponent.
   * @param online The online state to be set.
   */
  public void setOnline(boolean online)
  {
    putAttribute(BusComponent.ONLINE_ATTRIBUTE, online ? "true" : "false");
  }

  /**
   * Sets the company number for this BusComponent.
   * @param companyNumber The company number to be set.
   */
  public void setCompanyNumber(String companyNumber)
  {
    try
    {
      if (m_busComponentConfiguration != null)
      {
        int i = (Integer.parseInt(companyNumber));
        m_busComponentConfiguration.setCompanyNumber(i);
      }
    } catch (Exception ex) {
      s_logger.errorMessage("Error in setCompanyNumber with '" + companyNumber + "' : " + ex);
    }
       
    if( companyNumber.equals("") )
    {
      delAttribute(BusComponent.COMPANY_NUMBER_ATTRIBUTE);
    }
    else
    {
      putAttribute(BusComponent.COMPANY_NUMBER_ATTRIBUTE, companyNumber);
    }
  }
  
  /**
   * Sets the activate attribute if a component is to be activated
   * 
   * @param activation 
   */
  public void setActivation(Activation activation)
  {
    try
    {
      if (m_busComponentConfiguration != null)
      {
        m_activation = activation;
        // The timeout is parsed first, so a non-numeric timeout throws before any configuration
        // setter runs. A null activation also throws inside this try, then removes the attribute
        // below.
        int number = (Integer.parseInt(activation.getServerTimeout()));
        m_busComponentConfiguration.setActivationKeepAliveTime(activation.getKeepAliveTime());
        m_busComponentConfiguration.setActivationMaxConnections(activation.getMaxConnections());
        m_busComponentConfiguration.setActivationMaxReferences(activation.getMaxReferences());
        m_busComponentConfiguration.setActivationPoolingPolicy(activation.getPolicy());
        m_busComponentConfiguration.setActivationPoolingService(activation.getServiceReference());
        m_busComponentConfiguration.setActivationServerTimeout(number);
        m_busComponentConfiguration.setActivationServiceReference(activation.getServiceReference());
        m_busComponentConfiguration.setActivationType(activation.getType());
        
      }
    } catch (Exception ex) {
      s_logger.errorMessage("Error in setActivation: " + ex);
    }
    
    if ( activation == null)
    {
      delAttribute(BusComponent.ACTIVATION_ATTRIBUTE);
    } else {
      putAttribute(BusComponent.ACTIVATION_ATTRIBUTE, activation);
    }
  }

  /**
   * Gets a text representation of this BusComponent.
   * @return The identifier of this BusComponent.
   */
  public String toString()
  {
    return getIdentifier();
  }

  /**
   * Compares this BusComponent to another BusComponent.
   * @param other The BusComponent to compare to.
   * @return TRUE if the two BusComponents are equal.
   */
  public boolean equals(Object other)
  {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof BusComponent)) return false;
    BusComponent other_bc = (BusComponent)other;
    // Equality depends only on the identifier. Two null identifiers count as equal.
    if (this.getIdentifier() == null ? other_bc.getIdentifier() != null
                                     : !this.getIdentifier().equals(other_bc.getIdentifier())) return false;
    return true;
  }

  /**
   * Gets a hashcode for this BusComponent.
   * @return The hashcode.
   */
  public int hashCode()
  {
    // This requires a non-null identifier.
    return getIdentifier().hashCode();
  }

  /**
   * Get the real object from the directory.
   */
  private void validate()
  {
    try
    {
      if (directory == null) directory = (new DirectoryServiceProvider()).getDirectoryService();
      validated = true;
      // The flag is set before the lookup, so a DirectoryException leaves the entry marked
      // validated with its current attributes, and the directory is not queried again for this
      // instance.
      m_attributes = directory.retrieveBusComponent(getIdentifier()).m_attributes;
    } catch (DirectoryException ex) {;}
  }
  
  /**
   * Gets the value of an attribute. The attributes will be queried from Directory
   * the first time.
   * 
   * @param name Name of the attribute.
   * @return The returned value or NULL.
   */
  private Object getAttribute(String name)
  {
    // This locks on the class object, not the instance, so attribute access and the first
    // directory lookup are serialized across all BusComponent instances.
    synchronized(getClass())
    {
      if (!validated) validate();
      return m_attributes.get(name);
    }
  }

  /**
   * Puts a new value of an attribute.
   * 
   * @param name Name of the attribute.
   * @param value Value of the attribute.
   */
  private void putAttribute(String name, Object value)
  {
    synchronized(getClass())
    {
      if (!validated) validate();
      m_attributes.put(name, value);
    }
  }

  /**
   * Removes an attribute.
   * 
   * @param name Name of the attribute.
   */
  private void delAttribute(String name)
  {
    synchronized(getClass())
    {
      if (!validated) validate();
      m_attributes.remove(name);
    }
  }
  
  public void isClientComponent(boolean m_isClientComponent) {
      this.m_isClientComponent = m_isClientComponent;
  }
  
  public boolean isClientComponent() {
      return m_isClientComponent;  
  }
  
  /**
   * Checks if we're connected to an ADS server.
   *
   * @return true if we're connected to an ADS server, false otherwise.
   */
  private boolean isADS()
  {
    try
    {
      if (directory == null) directory = (new DirectoryServiceProvider()).getDirectoryService();
    } catch (DirectoryException ex) {
      s_logger.errorMessage("Directory service not available: " + ex);
    }
    return directory != null && directory.isADS();
  }
    
  /**
   * Get the realm (domain) we're currently connected to.
   *
   * @return The realm we're currently connecteded to.
   */
  private String getDomain()
  {
    String realm      = com.valmeren.services.runtime.BusProperties.getProperty("bus.services.directory.Root");
    String domainName = "";
    // The prefix is only stripped when "DC=" appears after position 0. A root that starts with
    // "DC=" is returned unchanged.
    if(realm.indexOf("DC=",0) > 0)
    {
      realm = realm.substring(realm.indexOf("DC=",0));
    }
    return realm;
  }

  /**
   * Convert the BusComponent to a Backend Reference
   * @param busComponentXML BusComponent xml string
   * @return Backend Reference string representation
   */
  static public String toBackendReference(String busComponentXML)
  {
    BusComponent busComponent = new BusComponent((String) busComponentXML, false);
    return busComponent.toBackendReference();
  }

  /**
   * Convert the BusComponent to a Backend Reference
   * @return Backend Reference string representation
   */
  public String toBackendReference()
  {
    DocumentImpl document = new DocumentImpl();
    String fullName = this.getClass().getName();
    com.garrarix.b3.dom.Element mainElement =
                               (com.garrarix.b3.dom.Element) document.createElement(fullName.substring(fullName.lastIndexOf('.') + 1));
    document.appendChild(mainElement);
    // The "ref-to-" prefix marks the identifier as a reference copy. Only the identifier and the
    // connection points are encoded.
    addProperty(mainElement, "identifier", "ref-to-" + getIdentifier());

    // Add Connection Points
    Enumeration enumeration = getConnectionPoints();
    Node connectionPoints = document.createElement("connection-points");
    mainElement.appendChild(connectionPoints);
    while (enumeration.hasMoreElements())
    {
      ConnectionPoint connectionPoint = (ConnectionPoint) enumeration.nextElement();
      connectionPoints.appendChild(connectionPoint.toDOM().getDocumentElement());
    }
    String s = XMLNode.FromXmlNode2String(mainElement);

    try
    {
      // The UTF-8 XML is encrypted and wrapped in the markers so that isBackendReference and
      // getComponentFromBackendReference recognise it. On failure, an error text without the
      // markers is returned instead.
      s = BlockEncryption.Encrypt(s.getBytes("UTF-8"), REFERENCE_KEY);
      s = REFERENCE_START + s + REFERENCE_END;
      s_logger.message("Created Backend Reference '" + s + "'");
    } catch (Exception e)
    {
      s = "Error creating Backend Reference, " + e.getMessage();
      s_logger.errorMessage(s);
    };
    return s;
  }

  public Document toDOM()
  {
    // Directory-backed components use the generic attribute serialization. Only
    // configuration-backed ones are built field by field below.
    if (m_busComponentConfiguration == null)
      return super.toDOM();

    DocumentImpl document = new DocumentImpl();
    String fullName = this.getClass().getName();
    com.garrarix.b3.dom.Element mainElement =
                               (com.garrarix.b3.dom.Element) document.createElement(fullName.substring(fullName.lastIndexOf('.') + 1));
    document.appendChild(mainElement);
    addProperty(mainElement, "identifier", getIdentifier());
    addProperty(mainElement, BusComponent.OWNER_ATTRIBUTE, getOwnerID());
    try
    {
      addProperty(mainElement, BusComponent.ADMINISTRATOR_ATTRIBUTE, getAdministratorID());
    }
    catch( AttributeNotSpecifiedException ex )
    {
    }
    try
    {
      addProperty(mainElement, BusComponent.DESCRIPTION_ATTRIBUTE, getDescription());
    }
    catch( AttributeNotSpecifiedException ex )
    {
    }
    try
    {
      // A company number that does not parse is written as "-1".
      addProperty(mainElement, BusComponent.COMPANY_NUMBER_ATTRIBUTE, "" + getCompanyNumber());
    }
    catch( AttributeNotSpecifiedException ex )
    {
    }
    // add connection points
    Enumeration enumeration = getConnectionPoints();
    Node connectionPoints = document.createElement(BusComponent.CONNECTIONS_ATTRIBUTE);
    mainElement.appendChild(connectionPoints);
    while (enumeration.hasMoreElements())
    {
      ConnectionPoint connectionPoint = (ConnectionPoint) enumeration.nextElement();
      connectionPoints.appendChild(connectionPoint.toDOM().getDocumentElement());
    }
    // Add categories
    try
    {
      enumeration = getCategories();
      Node categories = document.createElement(BusComponent.CATEGORIES_ATTRIBUTE);
      mainElement.appendChild(categories);
      while (enumeration.hasMoreElements())
      {
        Object category = enumeration.nextElement();
        Node node = document.createElement("string");
        node.appendChild(document.createTextNode(category.toString()));
        categories.appendChild(node);
      }
    }
    catch( AttributeNotSpecifiedException ex )
    {
    }
    
    // Add activation
    try
    {
      // For configuration-backed components, getActivation can return null rather than throw,
      // hence the null check.
      Activation activation = getActivation();
      if (activation != null)
      {
    	  Node child = activation.toDOM().getDocumentElement();
    	  mainElement.appendChild(child);
      }
    } catch( AttributeNotSpecifiedException ex ){
    	// no activation required
    }
    return document;
  }
}
