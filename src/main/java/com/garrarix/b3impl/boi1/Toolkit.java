package com.garrarix.b3impl.boi1;

import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.BoiToolkit;
import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.BusinessObjectManager;
import com.garrarix.b3.boi1.IBackend;
import com.garrarix.b3.boi1.IExceptionDescriptor;
import com.garrarix.b3.boi1.ISynchronization;
import com.garrarix.b3.boi1.ISynchronizationExceptionDescriptor;
import com.garrarix.b3.boi1.IUserInfo;
import com.garrarix.b3.boi1.IUserSession;
import com.garrarix.b3.boi1.Iterator;
import com.garrarix.b3.boi1.dt.SynchronizationActionType;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3impl.boi1.metadata.MetadataFactory;
import com.valmeren.bdf.BusinessDocumentManager;
import com.valmeren.co.BusinessElement;
import com.valmeren.co.Query;
import com.valmeren.exception.BusException;

/**
 * Single instance exposes the BoiToolkit factories and widens protected helpers for use inside
 * this package.
 */
public class Toolkit extends BoiToolkit
{
	/**
     * Static instance of the Toolkit
     */
	private static Toolkit s_instance = new Toolkit();

	/**
	 * Static accessor to get the instance in the package
	 */
	static Toolkit getInstance()
	{
		return s_instance;
	}

	/**
     * @see com.garrarix.b3.boi1.BoiToolkit#createSynchronization
	 */
	public ISynchronization createSynchronization() throws BoiException
	{
		return new Synchronization();
	}

	/**
     * @see com.garrarix.b3.boi1.BoiToolkit#createBackend
	 */
	public IBackend createBackend(String beId)
	{
		return new Backend(beId);
	}
	
	/**
     * @see com.garrarix.b3.boi1.BoiToolkit#createUserInfo
	 */	
	public IUserInfo createUserInfo()
	{
		return new UserInfo();
	}

	/**
     * @see com.garrarix.b3.boi1.BoiToolkit#createUserSession
	 */
	public IUserSession createUserSession(IUserInfo userinfo)
	{
		// Non-null user info must be this package's UserInfo, because UserSession casts it.
		return new UserSession(userinfo);
	}

    public IUserSession createUserSession()
    {
        // A null user info makes UserSession fall back to the operating-system user name with an
        // empty password.
        return new UserSession(null);
    }


	/**
     * @see com.garrarix.b3.boi1.BoiToolkit#createExceptionDescriptor(boolean, String[])
	 */
	protected IExceptionDescriptor createExceptionDescriptor(boolean isError, String[] message)
	{
		// Throws NullPointerException or IllegalArgumentException for a null or empty message.
		return new ExceptionDescriptor(isError, message);
	}


	/**
     * @see com.garrarix.b3.boi1.BoiToolkit#createSynchronizationExceptionDescriptor(boolean, String[], String, String, BusinessObject, SynchronizationActionType)
	 */
	protected ISynchronizationExceptionDescriptor createSynchronizationExceptionDescriptor(boolean p_isError, String [] p_message, String p_fieldName, String p_messageCode, BusinessObject p_businessObject, SynchronizationActionType p_actionType)
	{
		// Every argument must be non-null; the descriptor constructor throws otherwise.
		return new SynchronizationExceptionDescriptor(p_isError, p_message, p_fieldName, p_messageCode, p_businessObject, p_actionType);
	}


	/**
     * @see com.garrarix.b3.boi1.BoiToolkit#createIterator(Query, BusinessDocumentManager, Class)
	 */
	protected Iterator createIterator(Query query, BusinessDocumentManager bomgr, Class businessObjectClass)
	{
		return new IteratorImpl(query, bomgr, businessObjectClass);
	}

	/**
     * @see com.garrarix.b3.boi1.BoiToolkit#getMetadataFactory
	 */
	protected IMetadataFactory getMetadataFactory()
	{
		return MetadataFactory.getInstance();
	}

	/**
     * @see com.garrarix.b3.boi1.BoiToolkit#createBoiException
	 *
	 * Just change access modifier to make this method visible in package com.garrarix.b3impl.boi1
	 */
	protected BoiException createBoiException(BusException e)
	{
		return super.createBoiException(e);
	}

	/**
     * @see com.garrarix.b3.boi1.BoiToolkit#bomToBdm
	 *
	 * Just change access modifier to make this method visible in package com.garrarix.b3impl.boi1
	 */
	protected BusinessDocumentManager bomToBdm(BusinessObjectManager bom)
	{
		return super.bomToBdm(bom);
	}

	/**
     * @see com.garrarix.b3.boi1.BoiToolkit#elementToBo
	 *
	 * Just change access modifier to make this method visible in package com.garrarix.b3impl.boi1
	 */
	protected BusinessObject elementToBo(BusinessElement element)
	{
		return super.elementToBo(element);
	}
}
