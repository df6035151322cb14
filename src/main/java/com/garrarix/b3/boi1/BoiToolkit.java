package com.garrarix.b3.boi1;

import com.garrarix.b3.boi1.dt.SynchronizationActionType;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.valmeren.bdf.BusinessDocumentManager;
import com.valmeren.co.BusinessElement;
import com.valmeren.co.Query;
import com.valmeren.exception.BusException;

/**
 * A toolkit to create generic C3 interface elements like:
 * <ul>
 *   <li>UserInfo to obtain login data</li>
 *   <li>Synchronization for global COM events</li>
 *   <li>Exception descriptors</li>
 *   <li>Iterators for query results</li>
 * </ul>
 * <br>
 */
public abstract class BoiToolkit {

	/**
	 * Name of the class that is dynamically loaded as BOI toolkit.
	 * The implementation should not be known to the user.
	 * @link com::com.garrarix.b3impl.boi1::Toolkit
	 */
    private static final String DEFAULT_TOOLKIT_CLASSNAME = 
    	"com.garrarix.b3impl.boi1.Toolkit";

    /**
     * The reference to the instance of the toolkit class,
     * @link com::com.garrarix.b3.boi1#BoiToolkit
     */
    private static BoiToolkit s_defaultToolkit = null;


	/**
	 * This constructor has protected visibility.
	 */
    protected BoiToolkit() {}

    /**
     * Creates the BoiToolkit to create BusinessObjectManagers, etc.
     * 
     * @return the BoiToolkit to use to create BusinessObjectManagers, etc.
     * @exception java.lang.RuntimeException
     *                when the toolkit can't be found. This always is a serious
     *                installation problem and not likely to be handled by
     *                callers.
     */
    public static BoiToolkit getDefaultToolkit() throws RuntimeException {
        // Lazy creation without synchronization; concurrent first calls may each create an
        // instance, and the last assignment wins.
        if (s_defaultToolkit == null) {
            try {
                // dynamically create the instance without
                // knowing the implementation, so late binding 
                // to the implementation
                s_defaultToolkit = (BoiToolkit)
                	Class.forName(DEFAULT_TOOLKIT_CLASSNAME).newInstance();
            }
            catch (Exception e) {
                // Only the message is kept; the original exception type and stack trace are lost,
                // and a later call will try loading again.
                throw new RuntimeException(e.getMessage());
            }
        }
        return s_defaultToolkit;
    }

	/**
	 * Creates a new synchronization object for the manager.
	 * @return  a new synchronization object for the manager
	 */
	public abstract ISynchronization createSynchronization()
		throws BoiException;

	/**
	 * Creates a new <code>UserInfo</code> to store the user information used
	 * for login.
	 * @return   UserInfo
	 */
	public abstract IUserInfo createUserInfo();

	/**
	 * Creates a new <code>UserSession</code>.
	 * @param p_userInfo the <code>UserInfo</code> for login
	 * @return   a UserSession.
	 */
	public abstract IUserSession createUserSession(IUserInfo p_userInfo);

	/**
	 * Creates a new <code>UserSession</code>. <br>
	 * Uses <code>UserInfo</code> obtained from the Baan Pre Processor for login.
	 * @return   a UserSession.
	 */
	public abstract IUserSession createUserSession();

	/**
	 * Creates new Backend to set and retrieve information about a Backend
	 * Connection.
	 * @param p_backendName   a backend as known to the MSS.
	 * @return   Backend
	 */
	public abstract IBackend createBackend(String p_backendName);

	/**
	 * Creates a new <code>ExceptionDescriptor</code>.
	 * @param p_isError 				error or warning
	 * @param p_messageTxt   			text message
	 * @return IExceptionDescriptor   	new exception descriptor
	 */
	protected abstract IExceptionDescriptor createExceptionDescriptor(
		boolean p_isError, String[] p_messageTxt);

	/**
	 * Creates a new <code>SynchronizationExceptionDescriptor</code>.
	 * @param p_isError 			error or warning
	 * @param p_messageTxt   		text message
	 * @param p_fieldName			field name
	 * @param p_messageCode			message code
	 * @param p_businessObject		business object in which the error occured
	 * @param p_actionType			action involved with the business object and error
	 * @return ISynchronizationExceptionDescriptor
	 */
	protected abstract ISynchronizationExceptionDescriptor
		createSynchronizationExceptionDescriptor(
			boolean 		p_isError,
			String[]		p_messageTxt,
			String			p_fieldName,
			String			p_messageCode,
			BusinessObject	p_businessObject,
			SynchronizationActionType p_actionType);

	/**
	 * Creates a new <code>Iterator</code> for iterating of a set of results.
	 * @param p_query   query to be used by the iterator
	 * @param p_bdm   	business document manager to be used
	 * @param p_clasz	class of the element of iterator
	 * @return Iterator
	 */
	protected abstract Iterator createIterator(
		Query p_query, BusinessDocumentManager p_bdm, Class p_clasz);

    /**
     * Returns the metadata factory.
     * 
     * @return   the metadata factory.
     */
	protected abstract IMetadataFactory getMetadataFactory();

	/**
	 * Creates a BOI exception from a com exception.
	 * The created BOI exception is of the type <code>BoiException</code>,
	 * <code>BoiApplicationException</code> or
	 * <code>BoiSynchronizationException</code>.
	 * <br>
	 * @param e BusException
     * @return  the created BOI exception.
	 */
	protected BoiException createBoiException(BusException e) {
		// Hook for the implementation, which cannot call the package-private convert directly.
		return BoiException.convert(e);
	}

	/**
	 * Converts a BusinessObjectManager into a BusinessDocumentManager.
	 * @param p_bom business object manager
	 * @return BusinessDocumentManager that is hidden behind the business 
	 * 		   object manager
	 */
	protected BusinessDocumentManager bomToBdm(BusinessObjectManager p_bom) {
		// Gives implementation subclasses access to the manager's hidden document manager.
		return p_bom.getImpl();
	}

	/**
	 * Converts a BusinessElement to a BusinessObject
	 * @param p_bo      business element
     * @return   business object
	 */
	protected BusinessObject elementToBo(BusinessElement p_bo) {
		return BusinessObject.elementToBo(p_bo);
	}

}
