package com.garrarix.b3.boi1;

/**
 * Synchronizes the changed data in one or more Business Object managers with
 * the backend.
 * 
 * <br>
 * <p>When an error occurs in synchronization, one or more exceptions of the
 * type BoiException, BoiApplicationException or
 * BoiSynchronizationException are thrown. These exceptions store text
 * messages or related fields.
 * <br>
 * <p>By default only one transaction will be used for all data of the charged 
 * business object managers. This means that all data will be stored to the 
 * backend or none of the data will be processed.
 * <br>
 */
public interface ISynchronization
{
    /**
     * Adds a business object manager to the manager list to synchronize.
     * Only business object managers with active user session to the backend can be
     * added to the list. Also, only documents of the same document type and
     * document version can be synchronized.
     * @param 	 p_bom   	business object manager to add
     * @exception com.garrarix.b3.boi1.BoiException    for documents of different 
     *                           	types or versions 
     */
	public void addManager(BusinessObjectManager p_bom) 
		throws BoiException;

	/**
	 * Executes the synchronization of the manager list and the backend.
	 * <br>
	 * <p>This method is not available for C\C++ implementations.
	 * @exception com.garrarix.b3.boi1.BoiException 
	 * @exception com.garrarix.b3.boi1.BoiSynchronizationException
	 *                synchronization errors which can occur at commit time 
	 * @link com::com.garrarix.b3.boi1::BoiApplicationException 
	 */
	public void execute() 
		throws BoiException, BoiSynchronizationException;
}
