package com.valmeren.services.directory;

import java.util.Enumeration;


/**
 * Common interface for the Directory services
 */
public interface Directory {

	/**
	 * Retrieves information for a Bus Component stored in a Directory Service
	 * 
	 * @param identifier
	 *            Identifier for the Bus Component to retrieve.
	 * 
	 * @return The Bus Component obtained from the Directory Service.
	 * 
	 * @throws NoSuchElementException
	 *             If no Bus Component with the given identifier is not present
	 *             in the Directory Service.
	 */
	public BusComponent retrieveBusComponent(String identifier) throws DirectoryException, NoSuchElementException, UnsupportedTypeException;

	/**
	 * Stores a Bus Component in a Directory Service. The Bus Componen will be
	 * allready configured.
	 * 
	 * @param busComponent
	 *            Bus Component to store.
	 */
	public void storeBusComponent(BusComponent busComponent) throws DirectoryException;

	/**
	 * Removes the given Bus Component from a Directory Service.
	 * 
	 * @param busComponent
	 *            The Bus Component to be removed.
	 * 
	 * @throws NoSuchElementException
	 *             If a BusComponent with the same ID does not exist.
	 */
	public void deleteBusComponent(BusComponent busComponent) throws DirectoryException;

	/**
	 * Returns the ID of all Business Components stored in a Directory with the
	 * given category.
	 * 
	 * @param category
	 *            Category that the components must belong to. The category
	 *            string may contain wildcards ('*') to query multiple
	 *            categories.
	 * 
	 * @return The ID of the stored Business Components.
	 */
	public String[] listBusComponentIdsWithCategory(String category) throws DirectoryException;

	/**
	 * Returns a list of all Categories present in a Directory.
	 * 
	 * @return A list of valid Categories.
	 */
	public String[] listAllBusComponentCategories() throws DirectoryException;

	/**
	 * Returns all the Business Components ids stored in a Directory.
	 * 
	 * @return The ids of all stored Business Components.
	 */
	public String[] listAllBusComponents() throws DirectoryException;

	/**
	 * The meaning of the flags is defined by the implementations.
	 */
	public Enumeration findAllBusComponents(int flags) throws DirectoryException;

	/**
	 * Retrieves a list of BusComponents, with a certain category and a certain
	 * identifier starting with the specified string.
	 * <p>
	 * Wildcards for category values are supported i.e. "*" will return all
	 * components.
	 * 
	 * @param category
	 *            Category name of the Business Components
	 * @param name
	 *            First characters of the names that identify the Business
	 *            Components.
	 * 
	 * @return The list of Business Components found in the Directory.
	 */
	public Enumeration findBusComponents(String category, String name, int flags)
			throws DirectoryException;

	public Enumeration findAllBusComponents(String category, int flags)
			throws DirectoryException;

	/**
	 * Adds a type filter to the category and name lookup.
	 */
	public Enumeration findBusComponents(String category, String name, String type, int flags)
			throws DirectoryException;

	/**
	 * Forces any Directory Service implementation to refresh any internal data
	 * it may have cached. If internal caching is not used, this method may not
	 * do anything.
	 */
	public void update();

	/**
	 * Creates a component from a category, adapter and version that is not tied to a stored
	 * identifier.
	 */
	public BusComponent createAnonymousComponent(String category, String adapter, String version)
			throws DirectoryException;

	/**
	 * Tells if the connected Directory is an Activation Director Service
	 * 
	 * @return true if Activation Director Service
	 */
	public boolean isADS();

}
