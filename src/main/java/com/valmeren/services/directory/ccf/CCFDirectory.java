package com.valmeren.services.directory.ccf;

import com.garrarix.owimpl.fw.ccf.BusComponentCategoryContext;
import com.garrarix.owimpl.fw.ccf.BusComponentConfiguration;
import com.garrarix.owimpl.fw.ccf.BusComponentContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.DirectoryException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Implementation of the DirectoryService that uses the CCF configuration store.
 */
public class CCFDirectory
    implements com.valmeren.services.directory.Directory {
    private static final ILogger s_logger = LoggerFactory.createLogger(CCFDirectory.class);
    private BusComponentContext m_BusComponentContext;
    private BusComponentCategoryContext m_BusComponentCategoryContext;

    /**
     * Connects to CCF configuration store to hold directory components. The arguments are ignored.
     *
     * @param wrkPatrh          wrkPath [IN]
     * @param rootClassfilter   rootClassfilter [IN]
     * @param serverDomain      serverDomain [IN]
     * @param ownerName         ownerName [IN]
     * @param serverUrl         serverUrl [IN]
     */
    public CCFDirectory(String wrkPatrh, String rootClassfilter, String serverDomain, String ownerName, String serverUrl)
        throws DirectoryException

    {
        // All arguments are dropped; the CCF singletons decide the location.
        this();
    }

    /**
     * Connect to CCF configuration store to hold directory components. The arguments are ignored.
     *
     * @param rootClassFilter [IN]
     * @param serverUrl       [IN]
     */
    public CCFDirectory(String rootClassFilter, String serverUrl) throws DirectoryException {
        // Both arguments are dropped, as in the five-argument constructor.
        this();
    }

    public CCFDirectory()
        throws DirectoryException
    {
        super();

        // Both contexts must load. A failure in either one makes construction throw, so no
        // instance exists without both.
        try {
            m_BusComponentContext = BusComponentContext.getInstance();
            s_logger.message("Using ccf-based Buscomponent Directory, URL="
                            + m_BusComponentContext.getURL());

            m_BusComponentCategoryContext = BusComponentCategoryContext.getInstance();
            s_logger.message("Using ccf-based BuscomponentCategory Directory, URL="
                            + m_BusComponentCategoryContext.getURL());

        }
        catch (OWConfigurationException e) {
            // Only the message is kept, not the cause.
            throw new DirectoryException(e.getMessage());
        }
    }

    /**
     * Converts an identifier: strips a leading "cn=" and everything from the first comma on.
     *
     * @param      id  id [IN]
     *
     * @return     String.
     */

    private static String convertIdentifier(String id) {
        // Only a leading lowercase "cn=" is stripped; the check is case-sensitive, so "CN=x" keeps
        // its prefix. A null id throws NullPointerException here.
        if (id.startsWith("cn=")) {
            id = id.substring(3);
        }

        // This runs after the "cn=" strip, so the index is relative to the shortened string.
        int i = id.indexOf(',');

        // A comma at position 0 is left in place, because the test is i > 0, not i >= 0. For
        // example, "cn=abc,o=x" becomes "abc", while ",o=x" is returned unchanged.
        if (i > 0) {
            id = id.substring(0, i);
        }

        return id;
    }

    /**
     * Retrieves a BusComponent object from the directory.
     *
     * @param       identifier        identifier [IN]
     *
     * @return      BusComponent      the BusComponent
     *
     * @exception   DirectoryException     DirectoryException
     * @exception   NoSuchElementException NoSuchElementException
     */
    public BusComponent retrieveBusComponent(String identifier)
                                      throws com.valmeren.services.directory.DirectoryException, 
                                             com.valmeren.services.directory.NoSuchElementException, 
                                             com.valmeren.services.directory.UnsupportedTypeException {
        s_logger.flowMessage("DirectoryService.retrieveBusComponent '"
                        + identifier + "'");

        // The configuration store is keyed by the bare name, so the directory-style identifier is
        // reduced to it before the lookup.
        identifier = convertIdentifier(identifier);

        try {
            BusComponentConfiguration loBusComponentConfiguration = m_BusComponentContext.get(identifier);

            return new BusComponent(loBusComponentConfiguration);
        }
        catch (OWConfigurationException e) {
            throw new DirectoryException(e.getMessage());
        }
    }

    /**
     * Stores a BusComponent object in the configuration store.
     *
     * @param       entry    the BusComponent
     *
     * @exception   com.valmeren.services.directory.DirectoryException
     */
    public void storeBusComponent(BusComponent entry) throws com.valmeren.services.directory.DirectoryException {

        // Components that are not storable, such as those made by createAnonymousComponent, are
        // refused before the store is touched.
        if (entry.isStorable() == false) {
            throw new com.valmeren.services.directory.DirectoryException("Cannot store entry " + entry
                + ". It is not storable (most probably an anonymous client)");
        }

        try {
            entry.getConfiguration().store();
        }
        catch (OWConfigurationException e) {
            throw new com.valmeren.services.directory.DirectoryException(e);
        }
    }

    /**
     * Deletes a BusComponent object from the directory.
     *
     * @param      be be [IN]
     *
     * @exception  com.valmeren.services.directory.DirectoryException com.valmeren.services.directory.DirectoryException
     */
    public void deleteBusComponent(BusComponent be)
                            throws com.valmeren.services.directory.DirectoryException {

        try {
            // This removes the component's own configuration directly, without looking it up by
            // identifier.
            be.getConfiguration().remove();
        }
        catch (OWConfigurationException e) {
            throw new com.valmeren.services.directory.DirectoryException(e);
        }
    }

    /**
     * Returns a list of all identifiers of stored buscomponents.  Not supported by all directory
     * implementations.
     *
     * @return    String[]  An array of identifiers of stored busomponents
     *
     * @exception  com.valmeren.services.directory.DirectoryException Thrown if the list cannot be
     *            retrieved
     */
    public String[] listAllBusComponents()
                                  throws com.valmeren.services.directory.DirectoryException {

        try {
            // This returns the store's names as they stand, without any cn= prefix.
            return m_BusComponentContext.list();
        }
        catch (OWConfigurationException e) {
            throw new com.valmeren.services.directory.DirectoryException(e);
        }
    }

    /**
     * Returns a list of identifiers of stored buscomponents that match the given category.  Not
     * supported by all directory implementations
     *
     * @param      category  category Category to use for looking for matches
     *
     * @return     String[]  An array of identifiers of stored busomponents
     *
     * @exception  com.valmeren.services.directory.DirectoryException Thrown if the list cannot be
     *            retrieved
     */
    public String[] listBusComponentIdsWithCategory(String category)
                                             throws com.valmeren.services.directory.DirectoryException {
        Vector ids = new Vector();

        try {
            String[] componentNames = m_BusComponentContext.list();

            for (int i = 0; i < componentNames.length; i++) {
                String componentId = componentNames[i];
                // This goes through retrieveBusComponent, so each listed name is converted and
                // loaded once per call. The cost is one store read per component.
                BusComponent entry = retrieveBusComponent(componentId);

                try {
                    Enumeration categories = entry.getCategories();

                    while (categories.hasMoreElements()) {

                        // Matching ignores case. A component that lists the same category twice is
                        // added twice to the result.
                        if (((String) categories.nextElement()).equalsIgnoreCase(category)) {
                            ids.addElement(componentId);
                        }
                    }
                }
                catch (com.valmeren.services.directory.AttributeNotSpecifiedException ane) {

                    //do nothing here since if an attribute is not specified it
                    //does not exist and therefore can't be used in a query.
                }
            }

            // This copies the Vector into an array of the same length, so an empty match gives a
            // zero-length array, not null.
            int idsCount = ids.size();
            String[] result = new String[idsCount];

            for (int j = 0; j < idsCount; j++) {
                result[j] = (String) ids.elementAt(j);
            }

            return result;
        }
        catch (OWConfigurationException e) {
            throw new com.valmeren.services.directory.DirectoryException(e);
        }
    }

    /**
     * Returns a list of all categories that have been used to categorize buscomponents that are
     * present in the directory.  Not supported by all directory implementations
     *
     * @return     String[]  An array of all categories present in the directory
     *
     * @exception  com.valmeren.services.directory.DirectoryException Thrown if categories cannot be
     *            retrieved
     */
    public String[] listAllBusComponentCategories()
                                           throws com.valmeren.services.directory.DirectoryException {

        try {
            // Categories come from their own context, separate from the component list.
            return m_BusComponentCategoryContext.list();
        }
        catch (OWConfigurationException e) {
            throw new com.valmeren.services.directory.DirectoryException(e);
        }
    }


    /**
     * Finds all BusComponent entries. The maximum number is ignored.
     *
     * @param       maxNum     maximum number returned
     *
     * @return      Enumeration
     *
     * @exception   DirectoryException     DirectoryException
     */
    public Enumeration findAllBusComponents(int maxNum) throws com.valmeren.services.directory.DirectoryException {

        try {
            // maxNum is not applied; every stored component is loaded and returned.
            String[] BusComponentNames = m_BusComponentContext.list();
            Vector collect = new Vector();

            for (int i = 0; i < BusComponentNames.length; i++) {
                collect.addElement(retrieveBusComponent(BusComponentNames[i]));
            }

            return collect.elements();
        }
        catch (OWConfigurationException e) {
            throw new com.valmeren.services.directory.DirectoryException(e);
        }
    }

    /**
     * Finds all BusComponent entries; the name and attribute are ignored.
     *
     * @param       name       Name [IN] - Only elements whose matching attribute 
     *                         contain this string will be returned
     * @param       attr       Attribute [IN] - e.g. location of the wanted 
     *                         buscomponents
     * @param       maxNum     maximum number returned
     *
     * @return      Enumeration
     *
     * @exception   DirectoryException     DirectoryException
     */
    public Enumeration findBusComponents(String name, String attr, int maxNum)
                                  throws com.valmeren.services.directory.DirectoryException {
        // name and attr do not filter; the result is the same as findAllBusComponents.
        return findAllBusComponents(maxNum);
    }

    /**
     * Finds all BusComponent entries. The name is not used in CCF.
     *
     * @param       name       Name - Only elements whose matching attribute 
     *                         contain this string will be returned
     * @param       maxNum     maximum number returned
     *
     * @return      Enumeration
     *
     * @exception   DirectoryException     DirectoryException
     */
    public Enumeration findAllBusComponents(String name, int maxNum)
                                     throws com.valmeren.services.directory.DirectoryException {
        return findAllBusComponents(maxNum);
    }

    /**
     * Finds all BusComponent entries. Search root, name and attribute are not used in CCF.
     *
     * @param       searchRoot Search Root [IN] - directorynode from where to search in ADS
     * @param       name Name [IN] - only elements whose matching attribute 
     *                             contain this string will be returned
     * @param       attr Attribute [IN] - e.g. location of the wanted buscomponents
     * @param       maxNum maximum number returned
     *
     * @return      Enumeration
     *
     * @exception   DirectoryException     DirectoryException
     */
    public Enumeration findBusComponents(String searchRoot, String name, String attr,
                                         int maxNum) throws com.valmeren.services.directory.DirectoryException {
        // searchRoot, name and attr do not filter the result.
        return findAllBusComponents(maxNum);
    }

    /**
     * Ensures the local cache is updated, so that it reflect the actual contents of the directory.
     * This is a no-op since this implementation does not locally cache directory information.
     */
    public void update() {
    }

    /**
     * Creates an anonymous entry using the specified type (subprotocol/transport) and network
     * address.
     *
     * @param       id
     * @param       protocol
     * @param       address
     *
     * @return      anonymous entry
     *
     * @exception   com.valmeren.services.directory.DirectoryException
     */
    public BusComponent createAnonymousComponent(String id, String protocol, String address)
                                          throws com.valmeren.services.directory.DirectoryException {

        String tempId = id;
        BusComponent result = null;

        try {

            // Any DirectoryException ends the search, including a store failure, not only a
            // missing name. A NoSuchElementException or UnsupportedTypeException not derived from
            // DirectoryException would pass straight out.
            while (retrieveBusComponent(tempId) != null) {
                tempId = "_" + tempId; // Prepend underscores
            }
        }
        catch (com.valmeren.services.directory.DirectoryException ne) {
            // The loop only ends through an exception, so every tried name that resolves to a
            // component gets one more underscore. For example, if "a" and "_a" exist and "__a"
            // does not, the result is named "__a". The component is created as not storable, so
            // storeBusComponent will refuse it.
            result = new BusComponent(tempId, protocol, false); //Not storable
        }

        // Specify default connection points
        Vector cp = com.valmeren.services.directory.ConnectionPoint.getDefaultConnectionPoints(address);

        if (cp != null) {
            // result is set only in the catch block above, so this relies on the loop having ended
            // through that catch.
            result.setConnectionPoints(cp);
        }

        return result;
    }

    /**
     * Determines if the current directory implementation supports the Microsoft ADS.
     *
     * @return    false.
     */
    public boolean isADS() {
        // The CCF store is never treated as Active Directory.
        return false;
    }

}
