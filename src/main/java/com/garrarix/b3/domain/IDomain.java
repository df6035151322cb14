package com.garrarix.b3.domain;

import java.io.IOException;

/**
 * This interface allows access to information about a domain.
 *
 * A domain contains descriptors of BOI's. <br>
 * The hierarchy is as follows:
 * <pre>
 *                     1
 * [domain] ----------------------------> {bois}
 *   1   +-----------------------------+    1    1  +------------------+  n
 *      [Name]                     [Manager Class]  |   BOI Properties |
 *        |                                          |    Parameters    |
 *        | 1                                        +------------------+
 *       \ /
 *        
 *      (name)
 *</pre>
 */
public interface IDomain 
{
    /**
     * Get the name of the domain
     *
     * @return The name of this domain.
     */
    public String getName();

    /**
     * Get the ID of the domain
     *
     * @return The identifier of this domain.
     */
    public String getID();

    /**
     * Add a BOI descriptor to the domain
     *
     * @param boi The Business Object Descriptor to be added.
     */
    public void addBoi(IBoiDescriptor boi);

    /**
     * Remove a BOI descriptor from the domain
     *
     * @param name Name of the descriptor to be removed.
     */
    public void removeBoi(String name);

    /**
     * Get a business object descriptor from the domain
     *
     * @param name Name of the business object descriptor.
     * @return The Business Object Descriptor.
     */
    public IBoiDescriptor getBoi(String name);

    /**
     * Get an enumeration of the business object descriptors from the domain
     *
     * @return The Business Object Descriptors.
     */
    public java.util.Enumeration getBois();

    /**
     * Get the names of all business object descriptors in the domain
     *
     * @return The names of the BOIs.
     */
    public String[] getBoiNames();

    /**
     * Save the domain to the given filename. 
     *
     * @param fileName The name of the file to save the domain to.
     * @exception IOException Generated when an error occurs while saving.
     */
    public void save(String fileName) throws IOException;
}
