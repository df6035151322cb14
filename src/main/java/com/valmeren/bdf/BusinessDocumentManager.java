package com.valmeren.bdf;

import com.garrarix.b3.boi1.BoiProgrammingRException;
import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.IUserInfo;
import com.garrarix.b3impl.boi1.IBusinessElementAdapter;
import com.garrarix.b3impl.boi1.UserInfo;
import com.garrarix.b3impl.boi1.UserSession;
import com.garrarix.b3impl.connection.BusTimeOutException;
import com.garrarix.b3impl.connection.Connection;
import com.garrarix.b3impl.connection.ConnectionFactory;
import com.garrarix.owimpl.fw.ccf.AdapterClientConfiguration;
import com.garrarix.owimpl.fw.ccf.AdapterClientContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LogEvent;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.co.BusDoc;
import com.valmeren.co.BusDocFactory;
import com.valmeren.co.BusinessElement;
import com.valmeren.co.CommunicationObject;
import com.valmeren.co.Constructor;
import com.valmeren.co.ContentInfoCo;
import com.valmeren.co.DataSet;
import com.valmeren.co.Tuple;
import com.valmeren.co.dom.BusDocFactoryImpl;
import com.valmeren.co.dom.BusinessElementImpl;
import com.valmeren.exception.BusException;
import com.valmeren.exception.ProgrammingRException;
import com.valmeren.services.directory.DirectoryException;
import com.valmeren.services.guid.Guid;
import com.valmeren.services.runtime.Registry;
import com.valmeren.xml.util.DOMWriter;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The BusinessDocumentManager provides methods to register business objects or business elements through their interfaces, which provides synchronizing capabilities.
 */
public class BusinessDocumentManager
{
    /**
     * Holds the connection, the tuple memory of changes, and the registrations from tag to
     * interface and from interface to implementation.
     */
    private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.bdf", "BusinessDocumentManager");
    private static DefaultUserSessionCache s_DefaultUserSessions = DefaultUserSessionCache.getInstance();

    protected BusDocFactory factory;
    /**
     * The default timeout of 60000 ms applies until configuration or setTimeOut replaces it.
     */
    long timeout = 60000;
    int iteratorFetchSize = 1;
    TupleStore memory;
    boolean metaData = false;
    private int m_transactionScope = 0;
    private Vector m_warnings = new Vector();
    private UserInfo m_userinfo = null;
    private UserSession m_userSession = null;
    private Connection m_connection = null;
    private boolean unconditional = false;
    private ContentInfoCo m_contentinfo = null;

    /**
     * The content of the hashes are FetchThread objects used when an iterator is executed in a background thread.
     */
    protected Hashtable IteratorFetchThreads = new Hashtable();

    /**
     * The content of this hash is a mapping from a BOI interface class to an implementation class
     */
    protected Hashtable interfacesToImplementations = new Hashtable();

    /**
     * The content of this hash is a mapping from an XML tag name to a BOI interface class
     */
    protected Hashtable tagsToInterfaces = new Hashtable();

    /**
     * Adds business ContentInfoCo to the manager. This ContentInfoCo will be added to
     * the business documents sent by retrieveData
     * @param p_contentInfo BusDoc ContentInfo object
     */
    public void setContentInfo(ContentInfoCo p_contentInfo)
    {
        m_contentinfo = p_contentInfo;
        s_logger.message("Added ContentInfo (License) to Manager");
    }

    /**
     * Returns the ContentInfoCo that is used by that manager
     *
     * @return BusDoc ContentInfoCo.
     */
    public ContentInfoCo getContentInfo()
    {
        return (m_contentinfo);
    }

    /**
     * Adds the IUserInfo object to this business document manager. This will only work when the manager is not initialized.
     * @param p_userInfo the userinfo object that should be used to get the connection
     * @throws BusException
     */
    public void setUserInfo(IUserInfo p_userInfo)
            throws BusException
    {
        // Must be called before initialize. The user info is only consulted when a connection is
        // created, and the cast means it must be a UserInfo.
        if (m_connection != null)
        {
            throw new BusException("Manager already initialized, add userInfo to manager before initializing.");
        }
        m_userinfo = (UserInfo) p_userInfo;
    }

    public void setUnconditional(boolean b)
    {
        unconditional = b;
    }

    public void setTransactionScope(int i)
    {
        m_transactionScope = i;
    }

    int getTransactionScope()
    {
        return m_transactionScope;
    }

    /**
     * This constructor is not supported; it always throws. Use BusinessDocumentManager() with initialize(p_manager) instead.
     * @param p_manager unused
     * @param p_timeout unused
     * @throws BusException always
     */
    public BusinessDocumentManager(String p_manager, String p_timeout)
            throws BusException
    {
        // This constructor always fails, so callers have to use the no-argument constructor.
        throw new BusException("This constructor is not implemented/'supported' anymore");
    }

    /**
     * Creates a BusinessDocumentManager that is initialized with the default backend
     * specified in the client configuration, if one is configured
     * @throws BusException
     */
    public BusinessDocumentManager()
            throws BusException
    {
        factory = new BusDocFactoryImpl();
        memory = new TupleStore();

        // Without a configuration, the manager keeps its default timeout and fetch size and stays
        // uninitialized; the failure is only logged. A default backend that fails to initialize
        // does throw.
        AdapterClientConfiguration s_clientConfiguration = null;
        try
        {
            s_clientConfiguration = AdapterClientContext.getCurrent();
            setTimeOut(s_clientConfiguration.getTimeout());
            setIteratorFetchSize(s_clientConfiguration.getIteratorSize());

            String defaultBackend = s_clientConfiguration.getDefaultBackend();
            // An empty default backend is treated the same as none, leaving the manager
            // uninitialized.
            if (defaultBackend != null && defaultBackend.length() != 0)
            {
                try
                {
                    initialize(defaultBackend);
                }
                catch (BusException e)
                {
                    throw new BusException("Error while initializing manager with default backend," + e.getMessage());
                }
            }
        }
        catch (OWConfigurationException e)
        {
            s_logger.errorException(e);
        }
    }

    /**
     * Adds BusinessDocumentManager to UserSession. The user session is used when
     * the connection is created on initialization.
     * @param p_userSession Used at the backend to facilitate security
     * @throws BusException	Throws this exception whenever the Manager is already initialized or already has an UserSession.
     */

    public void addToUserSession(UserSession p_userSession)
            throws BusException
    {
        // Only one session can be attached, and only while no connection exists, because the
        // session is used when the connection is made.
        if (m_connection != null)
        {
            throw new BusException("This Manager is initialized, close the Manager Before adding it to an UserSession.");
        }
        if (m_userSession == null)
        {
            m_userSession = p_userSession;
        }
        else
        {
            throw new BusException("This Manager is already in control of an UserSession");
        }
    }

    /**
     * Initialise this business document manager. After initialization most of the
     * API will work. Only addToUserSession() will not work anymore.
     * An already initialized manager is closed first.
     * @param p_manager identification for the requested connection
     * @throws DirectoryException
     * @throws BusException
     */
    public void initialize(String p_manager)
            throws DirectoryException, BusException
    {
        // Re-initializing closes the old connection first. close resets the user info and session,
        // so the new connection cannot reuse the ones set earlier.
        if (m_connection != null)
        {
            this.close();
        }

        Connection connection = null;
        ConnectionFactory s_connectionFactory = ConnectionFactory.getInstance();
        // Backend references take the attached session, which may be null. Otherwise, with neither
        // a session nor user info, the cached default session for this backend is adopted.
        if (s_connectionFactory.isBackendReference(p_manager))
            connection = s_connectionFactory.giveConnectionFromBackendReference(p_manager, m_userSession);
        else
        {
            if (m_userSession == null && m_userinfo == null)
                m_userSession = s_DefaultUserSessions.getDefaultUserSession(p_manager);

            // When both a session and user info are present, the session wins.
            if (m_userSession != null)
                connection = s_connectionFactory.giveConnection(p_manager, m_userSession);
            else
                connection = s_connectionFactory.giveConnection(p_manager, m_userinfo);
        }

        m_connection = connection;
    }

    /**
     * Send a business document to the backend that is still connected while the manager still is initialized.
     * @param request the business document to be sent
     * @return the received answer
     * @throws BusTimeOutException		Throws this exception whenever the time-out of the manager is
     * 									reached. The default value is 60s
     * @throws BusException				Throws this exception whenever there is a datacommunication failure
     * @see BusDoc
     */
    public BusDoc sendAndWaitForAnswer(BusDoc request) throws BusTimeOutException, BusException
    {
        try
        {
            // Expects a log event for the request's correlation id to already exist, and an
            // initialized connection. Otherwise this line throws.
            LoggerFactory.getLogEvent(request.getHeader().getCorrelationId()).storeMessage("Connection trough BusComponentID '" + m_connection.getServerComponentId() + "'");
            return m_connection.sendAndWaitForAnswer(request, timeout);
        }
        catch (OutOfMemoryError e)
        {
            throw new BusException("Out of memory sending/receiving data");
        }
    }

    /**
     * Returns the connection of this manager.
     * @return the connection, or null if the manager is not initialized.
     */
    public Connection getConnection()
    {
        return m_connection;
    }


    /**
     * Send a ping to the backend that is still connected while the manager still is initialized.
     * @throws BusTimeOutException
     * @throws BusException
     */
    public void ping() throws BusTimeOutException, BusException
    {
        if (m_connection == null)
        {
            throw new BusException("Manager is not initialized yet.");
        }
        // Ping carries an empty payload. Only the round trip within the timeout matters.
        String pingText = "";
        m_connection.sendControlMessage("ping", pingText, timeout);
    }

    /**
     * Returns the component ID of the backend that is connected to this manager.
     * @return The current connected backend component ID The function returns null if there is no current connection.
     */
    public String getCurrentBackend()
    {
        if (m_connection != null)
        {
            return (m_connection.getServerComponentId());
        }
        else
        {
            return null;
        }
    }

    /**
     * This function creates a set of insert, update and delete tuples that transform
     * the p_oldValue business element to p_newValue. The new tuples are added to the manager,
     * so there is no need to call introduce on element.
     * If p_oldValue is null the function treats the operation as an insert,
     * if p_newValue is null is treats the operation as a delete
     * and when p_oldValue and p_newValue are non-null as an update.
     */
    public void update(BusinessElement p_oldValue, BusinessElement p_newValue)
            throws IllegalArgumentException, BoiProgrammingRException
    {
        Vector tuples = new Vector();
        // Both values must belong to this manager, so the generated tuples end up in this
        // manager's memory.
        if ((p_oldValue != null) && (p_oldValue.getManager() != this))
        {
            throw new ProgrammingRException("p_oldValue must be introduce()d to this manager");
        }
        if ((p_newValue != null) && (p_newValue.getManager() != this))
        {
            throw new ProgrammingRException("p_newValue must be introduce()d to this manager");
        }
        // Old null means insert, new null means delete, both non-null means update. Both null is
        // rejected.
        if (p_oldValue == null)
        {
            if (p_newValue == null)
            {
                throw new ProgrammingRException("Trying to use changeBusinessObject function with null arguments");
            }
            p_newValue.createInsertionTuples(tuples, factory);
        }
        else if (p_newValue == null)
        {
            p_oldValue.createDeletionTuples(tuples, factory);
        }
        else
        {
            boolean oldIsBoiImpl = (p_oldValue instanceof IBusinessElementAdapter);
            boolean newIsBoiImpl = (p_newValue instanceof IBusinessElementAdapter);
            Class oldClass = null;
            Class newClass = null;
            String type = null;

            // Both values must be boi1 adapters or both legacy elements. For adapters, the wrapped
            // business object classes are compared rather than the adapter classes.
            if (oldIsBoiImpl || newIsBoiImpl)
            {
                if (oldIsBoiImpl && newIsBoiImpl)
                {
                    oldClass = ((IBusinessElementAdapter) p_oldValue).getBusinessObjectClass();
                    newClass = ((IBusinessElementAdapter) p_newValue).getBusinessObjectClass();
                    type = "boi1";
                }
                else
                {
                    throw new ProgrammingRException("p_oldValue and p_newValue are incompatible (boi1/legacy)");
                }
            }
            else
            {
                oldClass = p_oldValue.getClass();
                newClass = p_newValue.getClass();
                type = "legacy";
            }
            // valid combination of arguments, check if same class for comparator
            if (!oldClass.equals(newClass))
            {
                throw new ProgrammingRException("p_oldValue and p_newValue are incompatible (" + type + ")");
            }

            BusinessElementImpl.createUpdateTuples(tuples, p_oldValue, p_newValue, factory);
        }
        // The tuples are added to memory unconditionally, without the duplicate check that add,
        // remove and memorize apply.
        for (Enumeration e = tuples.elements(); e.hasMoreElements();)
        {
            Tuple t = (Tuple) e.nextElement();
            memory.insert(t);
        }
    }

    /**
     * Adds the business element to this manager as a new element. If the business element is already present nothing happens
     * @param p_businessElement The business element
     */
    public void add(BusinessElement p_businessElement)
    {
        Tuple destElement = p_businessElement.getTuple();

        // Only an element that already has a tuple can be a duplicate. A new element gets a fresh
        // tuple.
        if (destElement != null)
        {
            if (memory.contains(destElement))
            {
                s_logger.message("Trying to add element to memory of manager that is already present, ignored");
                return;
            }
        }
        else
        {
            destElement = factory.createTuple();
        }
        // Original null with a current value marks the tuple as an insert.
        destElement.setOriginal(null);
        destElement.setCurrent(p_businessElement);
        memory.insert(destElement);
    }

    /**
     * Adds the business element to this manager as an element to be deleted. If the business element is already present nothing happens
     * @param p_businessElement The business element
     */
    public void remove(BusinessElement p_businessElement)
    {
        Tuple destElement = p_businessElement.getTuple();

        if (destElement != null)
        {
            // An element that is already tracked is left unchanged, and it is not marked as
            // changed.
            if (memory.contains(destElement))
            {
                s_logger.message("remove: Trying to add element to memory of manager that is already present, ignored operation");
                return;
            }
        }
        else
        {
            destElement = this.factory.createTuple();
        }

        // Current null with an original value marks the tuple as a delete. The element is then
        // flagged as changed, which requires a BusinessElementImpl.
        destElement.setCurrent(null);
        destElement.setOriginal(p_businessElement);

        this.memory.insert(destElement);

        ((BusinessElementImpl) p_businessElement).setChanged();
    }

    /**
     * Memorizes the p_businessElement, i.e. a copy of its current value is kept as the original
     * value. If the business element is already present nothing happens.
     */
    public void memorize(BusinessElement p_businessElement)
    {
        Tuple destElement = p_businessElement.getTuple();

        if (destElement != null)
        {
            if (memory.contains(destElement))
            {
                s_logger.message("Memorize: trying to add element to memory of manager that is already present");
                return;
            }
        }
        else
        {
            destElement = this.factory.createTuple();
        }
        // The deep clone freezes the current state as the original, so later edits to the element
        // show up as differences.
        destElement.setOriginal((BusinessElement) p_businessElement.cloneNode(true));
        destElement.setCurrent(p_businessElement);
        memory.insert(destElement);
    }

    /**
     * Release all tuples from manager. This is done by creating a new instance of the TupleStore.
     */
    public void releaseAll()
    {
        // Dropping the store discards all pending changes. Element tuples are not cleared, unlike
        // in release.
        memory = new TupleStore();
    }

    /**
     * Release the specified business element from the manager. Its tuple is removed from the memory
     * of this manager if present, and the current and original values of the tuple are cleared.
     * @param p_businessElement The business element to release.
     */
    public void release(BusinessElement p_businessElement)
    {
        Tuple destElement = p_businessElement.getTuple();

        if (destElement != null)
        {
            if (memory.contains(destElement))
            {
                memory.remove(destElement);
            }
            // The tuple is cleared even when it was not in this manager's memory.
            destElement.setCurrent(null);
            destElement.setOriginal(null);
        }
    }

    /**
     * Creates a business element for the given interface. The function returns
     * a business element that is introduce()d to this manager.
     * @param p_interfaceClass the interface class registered with registerInterface2Implementation
     * @throws BusException when no valid implementation class is registered or it cannot be instantiated
     */
    public BusinessElement create(Class p_interfaceClass) throws BusException
    {
        // Find the implementation class
        Class ICls = (Class) interfacesToImplementations.get(p_interfaceClass);
        // Only classes registered through registerInterface2Implementation can be created.
        if (ICls == null)
        {
            throw new BusException("Cannot find implementation class for " + p_interfaceClass);
        }

        // Is it a pure BusinessElement based implementation?
        if (businessElementClass == null)
            businessElementClass = classForName("com.valmeren.co.BusinessElement");

        // Classes are checked in order: BusinessElement subclasses first, then BusinessObject
        // subclasses, which are unwrapped to their element. Both require a public no-argument
        // constructor.
        if (businessElementClass.isAssignableFrom(ICls))
        {
            try
            {
                BusinessElement retval = (BusinessElement) ICls.newInstance();
                retval.setManager(this);
                return retval;
            }
            catch (IllegalAccessException e)
            {
                throw new BusException("Failed to instantiate " + p_interfaceClass + ", due to: "
                        + e);
            }
            catch (InstantiationException e)
            {
                throw new BusException("Failed to instantiate " + p_interfaceClass + ", due to: "
                        + e);
            }
        }

        // Is it a BusinessObject based implementation?
        if (businessObjectClass == null)
            businessObjectClass = classForName("com.garrarix.b3.boi1.BusinessObject");

        if (businessObjectClass.isAssignableFrom(ICls))
        {
            try
            {
                BusinessElement retval = BusinessDocumentHack.getElement((BusinessObject) ICls
                        .newInstance());
                retval.setManager(this);
                return retval;
            }
            catch (IllegalAccessException e)
            {
                throw new BusException("Failed to instantiate " + p_interfaceClass + ", due to: "
                        + e);
            }
            catch (InstantiationException e)
            {
                throw new BusException("Failed to instantiate " + p_interfaceClass + ", due to: "
                        + e);
            }
        }

        throw new BusException("Cannot find a valid implementation class for " + p_interfaceClass
                + " (found class " + ICls + ")");
    }

    /**
     * Returns a business element for the tag name. If no interface is registered for the tag name,
     * the factory creates the business element. Returns null if creation fails.
     */
    public BusinessElement createBusinessElement(String p_name)
    {
        BusinessElement retval = null;
        try
        {
            // Has there been registered an interface class for this tag name?
            Class interf = (Class) tagsToInterfaces.get(p_name);
            if (interf == null)
            {
                s_logger.message("Try to map lower case tag name: " + p_name.toLowerCase());
                interf = (Class) tagsToInterfaces.get(p_name.toLowerCase());
            }
            if (interf == null)
            {
                // No, so let the factory create a generic business element
                s_logger
                        .message("Using busdocfactory to create business element for name: " + p_name);
                retval = factory.createBusinessElement(p_name);
                retval.setManager(this);
                return retval;
            }

            // Yes, create this specific Business Element
            retval = create(interf);
        }
        catch (BusException bdfe)
        {
            s_logger.errorException(bdfe);
        }
        return retval;
    }

    /**
     * Synchronize the manager with the backend.
     */
    public void synchronize() throws BusSynchronizationException, BusTimeOutException, BusException
    {
        // Warnings are cleared first, so getWarnings reflects only this run.
        m_warnings.removeAllElements();
        Synchronization sync = new Synchronization();
        sync.addManager(this);
        sync.setUnconditional(unconditional);
        sync.execute();
    }
    
    /**
     * Retrieves answer from backend with the specified query
     * 
     * @return The resulting DataSet
     * @throws BusApplicationException
     * @throws BusTimeOutException
     * @throws BusException
     */
    public DataSet retrieveData(Constructor query) throws BusApplicationException, BusTimeOutException, BusException
    {
        if (m_connection == null)
            throw new BusException("Backend not specified");

        DataSet ds = null;

        m_warnings.removeAllElements();
        BusDoc requestBusDoc = factory.createBusDoc();
        requestBusDoc.addCO(query);
        requestBusDoc.setContentInfo(m_contentinfo);

        Guid g = requestBusDoc.getHeader().generateNewCorrelationId();
        // The manager is registered under the new correlation id for the duration of the request.
        Registry.registerManager(g, null, null, this);

        LogEvent logEvent = LoggerFactory.createLogEvent(g);
        LogEvent createdLogEvent = logEvent;
        BusDoc receivedBusDoc = null;
        try
        {
            logEvent.storeMessage("BusinessDocumentManager.retrieveData(), Created Busdoc (" + query.getLanguage() + ")");

            receivedBusDoc = sendAndWaitForAnswer(requestBusDoc);

            logEvent.storeMessage("Retreived answer from backend");
            logEvent.storeXml(receivedBusDoc);

            // A version mismatch throws; the registry entry is still removed below.
            if (requestBusDoc.getVersion() != receivedBusDoc.getVersion())
            {
                logEvent.storeMessage("BusDoc protocol versions are not equal. request ver.= " + requestBusDoc.getVersion() + ", reply ver.= " + receivedBusDoc.getVersion());
                s_logger.errorEvent(logEvent);
                logEvent = null;
                throw new BusException("BusDoc protocol versions are not equal. request ver.= " + requestBusDoc.getVersion() + ", reply ver.= " + receivedBusDoc.getVersion());
            }
            else
            {
                s_logger.flowMessage("BusDoc Protocols are equal version = " + requestBusDoc.getVersion());
            }

            // Check received busdoc
            ProtocolErrors.seekAndThrowManagerExceptions(receivedBusDoc);
        }
        finally
        {
            Registry.unRegisterManager(g, null, null);
            LoggerFactory.removeLogEvent(createdLogEvent);
        }

        // Return data set
        CommunicationObject co = receivedBusDoc.getFirstCO();
        // The reply must start with a DataSet. Any other object, or no object at all, is an error.
        if (co != null)
        {
            if (co instanceof DataSet)
            {
                ds = (DataSet) receivedBusDoc.getFirstCO();
            }
            else
            {
                throw new BusException("Received invalid answer: " + new DOMWriter(co).toString());
            }
        }
        else
        {
            throw new BusException("Retrieved no answer");
        }
        return ds;
    }

    /**
     * Registers this manager in the registry for each registered tag name.
     */
    public void registerManager()
    {
        s_logger.message("Now registering manager " + this + " in the Registry");

        Enumeration keys = tagsToInterfaces.keys();

        while (keys.hasMoreElements())
        {
            String name = (String) keys.nextElement();
            Registry.registerManager(null, null, name, this);
        }
    }

    /**
     * Sets the time-out in business documents; negative values are ignored
     */
    public void setTimeOut(long timeout)
    {
        // Negative values are ignored, so the previous timeout stays in effect. 0 is accepted.
        if (timeout >= 0)
            this.timeout = timeout;
    }

    /**
     * Returns the time-out in business documents
     */
    public long getTimeOut()
    {
        return timeout;
    }

    /**
     * Sets the size of retrieval batches of objects.
     */
    public void setIteratorFetchSize(int p_iteratorFetchSize)
    {
        iteratorFetchSize = p_iteratorFetchSize;
    }

    /**
     * Returns the size of retrieval batches for business elements
     */
    public int getIteratorFetchSize()
    {
        return iteratorFetchSize;
    }

    /**
     * Close the connection with the backend. All running iterator fetch threads are stopped
     * and the connection is released to the ConnectionFactory. The user information,
     * transaction scope and warnings are reset.
     * @throws BusException Throws this exception whenever there is a Business Exception
     */
    public void close()
            throws BusException
    {
        // Fetch threads are stopped before the connection is released so that none keeps using it.
        s_logger.flowMessage("called close for instance " + this.toString());
        Enumeration iteratorFetchersThreads = this.IteratorFetchThreads.elements();
        while (iteratorFetchersThreads.hasMoreElements())
        {
            Iterator.FetchThread oldThread = (Iterator.FetchThread) iteratorFetchersThreads.nextElement();
            oldThread.stopAndClear();
        }

        // Also runs when the manager was never initialized, in which case the factory receives
        // null.
        ConnectionFactory.getInstance().releaseConnection(m_connection);

        m_connection = null;
        m_transactionScope = 0;
        m_userinfo = null;
        m_userSession = null;
        m_warnings = new Vector();
        metaData = false;
    }

    void registerFetchThread(Thread fetchThread)
    {
        // Each thread is used as both key and value so that it can be removed by identity.
        IteratorFetchThreads.put(fetchThread, fetchThread);
    }

    void unregisterFetchThread(Thread fetchThread)
    {
        IteratorFetchThreads.remove(fetchThread);
    }

    /**
     * Register the tag for the given interface.
     * @param p_tagName The tag name whose business elements are created with this interface
     * @param p_interfaceClass the interface class
     */
    public void registerName2Interface(String p_tagName, Class p_interfaceClass)
    {
        s_logger.flowMessage("Registering " + p_interfaceClass + " for tag " + p_tagName);
        tagsToInterfaces.put(p_tagName, p_interfaceClass);
    }

    public Class getRegisteredInterface(String p_tagName)
    {
        return (Class) tagsToInterfaces.get(p_tagName);
    }

    public Class getRegisteredImplementation(Class p_interface)
    {
        return (Class) interfacesToImplementations.get(p_interface);
    }

    /**
     * @param p_interface the interface class
     * @param p_classClass the implementation class for the interface
     */
    public void registerInterface2Implementation(Class p_interface, Class p_classClass)
    {
        s_logger.flowMessage("Registering implementation" + p_classClass + " for interface " + p_interface);
        interfacesToImplementations.put(p_interface, p_classClass);
    }

    /**
     * Returns the communication object factory used by the manager.
     * @return The communication object factory.
     */
    public BusDocFactory getFactory()
    {
        return factory;
    }

    /**
     * Enables or disables meta data for this manager.
     */
    public void enableMetaData(boolean p_enable)
    {
        metaData = p_enable;
    }

    /**
     * All warnings that were added since the last synchronize(), retrieveData() or close() call.
     * @return An enumeration whose elements are the warnings.
     */
    public Enumeration getWarnings()
    {
        return m_warnings.elements();
    }

    public void addWarning(Object warning)
    {
        m_warnings.addElement(warning);
    }

    /**
     * A missing framework class is turned into an unchecked NoClassDefFoundError.
     */
    static Class classForName(String n)
    {
        try
        {
            return Class.forName(n);
        }
        catch (ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Subclassing gives access to getBusinessElement from inside this class.
     */
    private static class BusinessDocumentHack extends BusinessObject
    {
        public static BusinessElement getElement(BusinessObject p_bo)
        {
            return BusinessObject.getBusinessElement(p_bo);
        }
    }

    /**
     * Filled lazily by create. Concurrent callers may resolve them twice, which gives the same
     * result.
     */
    private static Class businessElementClass;
    private static Class businessObjectClass;
}
