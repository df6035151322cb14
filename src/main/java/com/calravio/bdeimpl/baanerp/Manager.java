package com.calravio.bdeimpl.baanerp;

import com.garrarix.baanvm.IBucket;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.baanC.BucketUtils;
import com.calravio.bdeimpl.generic.BdeProxy;
import com.calravio.bdeimpl.generic.BdeProxyIterator;
import com.calravio.bdeimpl.generic.BdeProxyManager;
import com.calravio.bdeimpl.generic.BdeSelectionImpl;

import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Keeps the live BdeProxyManager objects for the C++ side, keyed by the decimal string of an id
 * handed out by createManager. Every handler except createManager and destroy looks its manager up
 * through getBdeManager, so an unknown id ends in an exception instead of a null reply.
 */
public class Manager {

  // Headers used (in/out) with the interface
  static final char HEADER_START = 'M';
  /**
   * Header strings are matched exactly and are case-sensitive by dispatch. Any change here has to
   * be made on the sending side too, or the message falls through to the null return at the end of
   * dispatch.
   */
  private static final String HEADER_M_CREATE_MANAGER = "M.createManager";
  private static final String HEADER_M_DESTROY = "M.destroy";
  private static final String HEADER_M_INITIALIZE = "M.initialize";
  private static final String HEADER_M_CLOSE = "M.close";
  private static final String HEADER_M_PING = "M.ping";
  private static final String HEADER_M_GET_TIMEOUT = "M.getTimeout";
  private static final String HEADER_M_SET_TIMEOUT = "M.setTimeout";
  private static final String HEADER_M_GET_ITER_SIZE = "M.getIteratorFetchSize";
  private static final String HEADER_M_SET_ITER_SIZE = "M.setIteratorFetchSize";
  private static final String HEADER_M_LIST = "M.list";
  private static final String HEADER_M_SHOW = "M.show";
  private static final String HEADER_M_CREATE = "M.create";
  private static final String HEADER_M_CHANGE = "M.change";
  private static final String HEADER_M_DELETE = "M.delete";
  private static final String HEADER_M_SPECIFIC = "M.specific";
  private static final String HEADER_M_HAS_INFO = "M.hasInformation";
  private static final String HEADER_M_CLEAR_INFO = "M.clearInformation";
  private static final String HEADER_M_GET_INFO = "M.getInformation";
  private static final String HEADER_M_SUPP_PROC_SCOPE = "M.supportsProcessingScope";
  private static final String HEADER_M_SUPP_REF_INTEGR = "M.supportsReferentialIntegrity";
  private static final String HEADER_M_AUTOMATIC_REF = "M.automaticReferences";
  private static final String HEADER_M_CREATE_REF = "M.createReference";
  private static final String HEADER_M_DELETE_REF = "M.deleteReference";
  private static final String HEADER_M_SET_FILTER = "M.setFilter";
  private static final String HEADER_M_UNSET_FILTER = "M.unsetFilter";
  private static final String HEADER_M_SET_SELECTION = "M.setSelection";
  private static final String HEADER_M_UNSET_SELECTION = "M.unsetSelection";

  // Storage of the managers
  private Hashtable m_Managers = null;
  // Reference to the listener object
  private Listener m_listener = null;
  // Counter used to generate manager ids
  private int m_ManagerCounter = 1;
  // Cached class object, resolved lazily for the logger
  static Class managerClass;
  // Get a logging instance for this class
  private static final ILogger s_logger = LoggerFactory.createLogger((managerClass==null)?(managerClass=classForName("com.calravio.bdeimpl.baanerp.Manager")):managerClass);
  // Log flow message prefix
  private static final String LOG_PREFIX = "ERP (java) Manager: ";

  /**
   * Fields in a packed message are split on this separator by StringTokenizer. Empty fields
   * collapse, so "5;;x" yields two tokens, not three, and a missing field shows up as
   * NoSuchElementException from nextToken.
   */
  private static final String SEPARATOR = ";";

  /**
   * Constructor
   * 
   * @param listener
   *            Object where we get references to other objects
   */
  public Manager(Listener listener) {
    m_listener = listener;
    m_Managers = new Hashtable();
  }

  /**
   * Returns the bde manager object with the given id
   * 
   * @param id
   *            The unique String id of the manager that we're looking for
   * @return The retrieved BdeManager object
   */
  BdeProxyManager getBdeManager(String id) throws Exception {
    // Both a key that was never issued and a key already removed by destroy come back as null
    // here, and they are reported the same way.
    BdeProxyManager bdeMgr = (BdeProxyManager) m_Managers.get(id);
    if (bdeMgr == null)
      throw new Exception("invalid Object ID '" + id + "'");
    return bdeMgr;
  }

  /**
   * Creates a new BdeManager based on the given parameters
   * 
   * @param message
   *            Unpacked message from C++ program. Message contains 2
   *            parameters: 1:Bde (the bde name) 2:BodBDType (the bodbdtype)
   * @return Bucket holding the unique String id of the new manager
   */
  IBucket createManager(String message) throws Exception {
    BdeProxyManager bdeMgr;
    // Message layout is "bde;bodbdtype", for example "orders;T1" gives bde "orders". With only one
    // token, the second nextToken call throws NoSuchElementException.
    StringTokenizer tokens = new StringTokenizer(message, SEPARATOR);
    String bde = tokens.nextToken();
    // Switching the delimiter to "?" returns everything after the first ';' up to the next '?'.
    // With "orders;a;b" this gives ";a;b", so the separator stays at the front of bodbdtype and
    // any later ';' is kept as well. The changed delimiter also stays in effect for later calls on
    // this tokenizer.
    String bodbdtype = tokens.nextToken("?");

    // Creation of the Bde manager
    bdeMgr = new BdeProxyManager(bodbdtype, bde);

    // Now i am going to make a new id for the newly created
    // bdemgr and put the object in the list
    int id = m_ManagerCounter++;
    // Ids start at 1 and only ever go up, so a destroyed id is never handed out again by this
    // instance. The int counter would wrap to negative values only after 2^31 - 1 creations.
    m_Managers.put("" + id, bdeMgr);

    // Already some informational messages signalling that it has executed
    int managers = m_Managers.size();
    // The before/after counts assume the put above added a new key. That holds because each id is
    // fresh.
    s_logger.flowMessage(LOG_PREFIX + "create new, Id='" + id + "', # managers " + (managers - 1) + "->"
        + managers);

    // Send back the bucket with the response
    com.garrarix.baanvm.IBucket newbucket = BucketUtils.newMessage("" + id);
    return newbucket;
  }

  /**
   * Destroys a BdeManager based on the given parameter
   * 
   * @param id
   *            The id of the manager to remove
   * @return The response message in the form of a bucket
   */
  IBucket destroy(String id) throws Exception {
    // Already some informational messages signalling that it has executed
    s_logger.flowMessage(LOG_PREFIX + "destroy removing reference with id '" + id + "', # managers = "
        + m_Managers.size());

    // Remove the manager from the list
    m_Managers.remove(id);

    // Already some informational messages signalling that it has executed
    s_logger.flowMessage(LOG_PREFIX + "destroy #refs after removal = " + m_Managers.size());

    // Send back the bucket with the response
    com.garrarix.baanvm.IBucket newbucket = BucketUtils.newMessage("ok");
    // The reply is "ok" even when the id was unknown, because Hashtable.remove just returns null
    // in that case. Destroying twice therefore looks like success to the caller.
    return newbucket;
  }

  /**
   * Closes the manager with the passed id
   * 
   * @param id
   *            The id of the manager to close
   */
  IBucket close(String id) throws Exception {
    // Already some informational messages signalling that it has executed
    s_logger.flowMessage(LOG_PREFIX + "close Id='" + id + "'");

    // Retrieve the bde manager from the list
    BdeProxyManager bdeMgr = getBdeManager(id);

    // The actual call ;-)
    bdeMgr.close();

    // Send back the bucket with the response
    com.garrarix.baanvm.IBucket newbucket = BucketUtils.newMessage("Ok");
    // The manager stays registered after close. Only destroy removes it from the table.
    return newbucket;
  }

  /**
   * Initializes the manager specified by the given id, for the business
   * component 'bc'
   * 
   * @param message
   *            An unpacked message from the C++ prog
   */
  IBucket initialize(String message) throws Exception {
    String bc;
    BdeProxyManager bdeMgr;

    StringTokenizer tokens = new StringTokenizer(message, SEPARATOR);
    // Message layout is "id;bc". Fewer than two tokens throws before anything is logged.
    String id = tokens.nextToken();
    bc = tokens.nextToken();

    // Already some informational messages signalling that it has executed
    s_logger.flowMessage(LOG_PREFIX + "initialize Id='" + id + "' BC='" + bc + "'");

    bdeMgr = getBdeManager(id);
    bdeMgr.initialize(bc);

    // Send back the bucket with the response
    com.garrarix.baanvm.IBucket newbucket = BucketUtils.newMessage("Ok");
    return newbucket;
  }

  /**
   * Retrieves the timeout for the bdemanager with given id
   * 
   * @param id
   *            The unique identification of the bdemanager object
   * @return The current timeout value
   */
  IBucket getTimeout(String id) throws Exception {
    s_logger.flowMessage(LOG_PREFIX + "getTimeOut Id='" + id + "'");

    // Retrieve the bde manager from the list
    BdeProxyManager bdeMgr = getBdeManager(id);
    // Get the timeout value
    String timeOut = "" + bdeMgr.getTimeOut();

    // Already some informational messages signalling that it has executed
    s_logger.flowMessage(LOG_PREFIX + "getTimeOut returning '" + timeOut + "'");

    // Send back the bucket with the response
    return BucketUtils.newMessage(timeOut);
  }

  /**
   * Sets the timeout of the manager specified by the given id
   * 
   * @param message
   *            The id of the bdemanager object and the new timeout value
   */
  IBucket setTimeout(String message) throws Exception {
    // get parameters
    StringTokenizer tokens = new StringTokenizer(message, SEPARATOR);
    String id = tokens.nextToken();
    String timeoutStr = tokens.nextToken();

    // Already some informational messages signalling that it has executed
    s_logger.flowMessage(LOG_PREFIX + "setTimeOut Id='" + id + "', Timeout='" + timeoutStr + "'");

    // The timeout is parsed before the manager is looked up. A non-numeric value therefore fails
    // with NumberFormatException even when the id is valid.
    int timeout = Integer.parseInt(timeoutStr);
    // Retrieve the bde manager from the list
    BdeProxyManager bdeMgr = getBdeManager(id);
    // Set the timeout value
    bdeMgr.setTimeOut(timeout);

    // Send back the bucket with the response
    com.garrarix.baanvm.IBucket newbucket = BucketUtils.newMessage("Ok");
    return newbucket;
  }

  /**
   * Retrieves the iterator fetch size of the manager with the given id
   */
  IBucket getIteratorFetchSize(String id) throws Exception {
    // Already some informational messages signalling that it has executed
    s_logger.flowMessage(LOG_PREFIX + "getIteratorFetchSize Id='" + id + "'");

    // Retrieve the bde manager from the list
    BdeProxyManager bdeMgr = getBdeManager(id);
    // Get the fetch size
    String size = "" + bdeMgr.getIteratorFetchSize();

    // Already some informational messages signalling that it has executed
    s_logger.flowMessage(LOG_PREFIX + "getIteratorFetchSize returning '" + size + "'");

    // Send back the bucket with the response
    return BucketUtils.newMessage(size);
  }

  /**
   * Sets the iterator fetch size of the manager specified by the given id
   */
  IBucket setIteratorFetchSize(String message) throws Exception {
    // get parameters
    StringTokenizer tokens = new StringTokenizer(message, SEPARATOR);
    String id = tokens.nextToken();
    String sizeStr = tokens.nextToken();

    // Already some informational messages signalling that it has executed
    s_logger.flowMessage(LOG_PREFIX + "setIteratorFetchSize Id='" + id + "', size='" + sizeStr + "'");

    // Same order as setTimeout: a bad size fails on parsing before the id is ever checked.
    int newsize = Integer.parseInt(sizeStr);
    // Retrieve the bde manager from the list
    BdeProxyManager bdeMgr = getBdeManager(id);
    // Set the fetch size
    bdeMgr.setIteratorFetchSize(newsize);

    // Send back the bucket with the response
    com.garrarix.baanvm.IBucket newbucket = BucketUtils.newMessage("Ok");
    return newbucket;
  }

  /**
   * Ping the manager
   * 
   * @param id
   *            Id of the manager to ping
   */
  IBucket ping(String id) throws Exception {
    // Already some informational messages signalling that it has executed
    s_logger.flowMessage(LOG_PREFIX + "ping Id='" + id + "'");

    // Retrieve the bde manager from the list
    BdeProxyManager bdeMgr = getBdeManager(id);
    // Ping
    bdeMgr.ping();

    // Send back the bucket with the response
    com.garrarix.baanvm.IBucket newbucket = BucketUtils.newMessage("Ok");
    return newbucket;
  }

  /**
   * Has the manager added information ?
   * 
   * @param id
   *            Id of the manager to ask
   */
  IBucket hasInformation(String id) throws Exception {
    // Already some informational messages signalling that it has executed
    s_logger.flowMessage(LOG_PREFIX + "hasInformation Id='" + id + "'");

    // Retrieve the bde manager from the list
    BdeProxyManager bdeMgr = getBdeManager(id);

    // Ask whether information is present
    boolean hasInfo = bdeMgr.hasInformation();

    // Send back the bucket with the response
    return BucketUtils.newMessage("" + hasInfo);
  }

  /**
   * ClearInformation, to remove all the information added to a bdemanager
   * 
   * @param id
   *            The unique identification of the bdemanager object
   */
  IBucket clearInformation(String id) throws Exception {

    // Already some informational messages signalling that it has executed
    s_logger.flowMessage(LOG_PREFIX + "clearInformation Id='" + id + "'");

    // Retrieve the bde manager from the list
    BdeProxyManager bdeMgr = getBdeManager(id);

    // The return value of getBde is not used. Only the call itself takes place before
    // clearInformation.
    this.m_listener.getBde();

    bdeMgr.clearInformation();

    return BucketUtils.newMessage("OK");
  }

  /**
   * getInformation that returns an iterator of bdeproxies
   * 
   * @param id
   *            Id of the manager to ask
   */
  IBucket getInformation(String id) throws Exception {
    // Already some informational messages signalling that it has executed
    s_logger.flowMessage(LOG_PREFIX + "getInformation Id='" + id + "'");

    // Retrieve the bde manager from the list
    BdeProxyManager bdeMgr = getBdeManager(id);
    // Get information (iterator that will be iterated through from the C++
    // side)
    BdeProxyIterator bdeinfo = bdeMgr.getInformation();
    // Send back the bucket with the response
    String bdeInfoId = m_listener.getIterator().store(bdeinfo);
    // The reply carries the key that the iterator store assigned, not this manager's id. The C++
    // side uses that key to walk the results.
    s_logger.flowMessage(LOG_PREFIX + "Reply bdeMessage (BDE) ID= " + bdeInfoId);
    return BucketUtils.newMessage(bdeInfoId);
  }

  /**
   * Executes the show method as defined by the MethodHandler interface
   */
  IBucket show(String message) throws Exception {
    BdeProxyManager bdeMgr; // to be retrieved from the hashtable

    // Unpacking of the passed values
    StringTokenizer tokens = new StringTokenizer(message, SEPARATOR);
    String id = tokens.nextToken();
    // Index is passed on as a string key into the Bde store. The proxy it names is resolved there
    // and is not parsed here.
    String index = tokens.nextToken();

    // Already some informational messages signalling that it has executed
    s_logger.flowMessage(LOG_PREFIX + "show Id='" + id + "', index = '" + index + "'");

    // Obtain the bde manager
    bdeMgr = getBdeManager(id);
    // Show bdeproxy
    BdeProxy bde = bdeMgr.executeShow(m_listener.getBde().getBdeProxy(index));

    // Send new bde back
    return BucketUtils.newMessage(m_listener.getBde().storeBdeProxy(bde));
  }

  /**
   * Checks if this manager supports the given processing scope
   */
  IBucket supportsProcessingScope(String message) throws Exception {
    // Unpacking of the passed values
    StringTokenizer tokens = new StringTokenizer(message, SEPARATOR);
    String id = tokens.nextToken();
    String bde = tokens.nextToken();
    String sProcScope = tokens.nextToken();
    // Message layout is "id;bde;scope". The scope has to be a decimal int or NumberFormatException
    // is raised.
    int procScope = Integer.parseInt(sProcScope);

    // Already some informational messages signalling that it has executed
    s_logger.flowMessage(LOG_PREFIX + "supportsProcessingScope Id='" + id + "', bde='" + bde + "', procscope='"
        + procScope + "'");

    // Obtain the bde manager
    BdeProxyManager bdeMgr = getBdeManager(id);
    // Ask for processing scope support
    boolean supportsProcSc = bdeMgr.supportsProcessingScope(bde, procScope);

    // Send back the bucket with the response
    com.garrarix.baanvm.IBucket newbucket = BucketUtils.newMessage("" + supportsProcSc);
    return newbucket;
  }

  /**
   * Checks if this manager supports referential integrity
   */
  IBucket supportsReferentialIntegrity(String message) throws Exception {
    // Unpacking of the passed values
    StringTokenizer tokens = new StringTokenizer(message, SEPARATOR);
    String id = tokens.nextToken();
    String bde = tokens.nextToken();

    // Already some informational messages signalling that it has executed
    s_logger.flowMessage(LOG_PREFIX + "supportsReferentialIntegrity Id='" + id + "', bde='" + bde + "'");

    // Obtain the bde manager
    BdeProxyManager bdeMgr = getBdeManager(id);

    // Ask for referential integrity support
    boolean supportsRefInt = bdeMgr.supportsReferentialIntegrity(bde);

    // Send back the bucket with the response
    com.garrarix.baanvm.IBucket newbucket = BucketUtils.newMessage("" + supportsRefInt);
    return newbucket;
  }

  /**
   * Retrieves the BdeProxyManager object and calls the
   * automaticReferences-method with the auto boolean value
   */
  IBucket automaticReferences(String message) throws Exception {
    // Unpacking of the passed values
    StringTokenizer tokens = new StringTokenizer(message, SEPARATOR);
    String id = tokens.nextToken();
    String autoref = tokens.nextToken();

    // Already some informational messages signalling that it has executed
    s_logger.flowMessage(LOG_PREFIX + "automaticReferences Id='" + id + "', auto='" + autoref + "'");

    // Convert input parameter to boolean value
    int auRef = Integer.parseInt(autoref);
    // Any nonzero number turns references on, and only "0" turns them off. A value such as "true"
    // is not numeric and fails in parseInt.
    boolean auto = (auRef != 0) ? true : false;

    // Obtain the bde manager
    BdeProxyManager bdeMgr = getBdeManager(id);

    // Call the method to execute
    bdeMgr.automaticReferences(auto);

    // Send back the bucket with the response
    com.garrarix.baanvm.IBucket newbucket = BucketUtils.newMessage("OK");
    return newbucket;
  }

  /**
   * Retrieves the BdeProxy object and calls the createReference-method with
   * this proxy object
   */
  IBucket createReference(String message) throws Exception {
    BdeProxy bdeProxy; // to be retrieved from the hashtable

    // Unpacking of the passed values
    StringTokenizer tokens = new StringTokenizer(message, SEPARATOR);
    String id = tokens.nextToken();
    String bdeId = tokens.nextToken();

    // Already some informational messages signalling that it has executed
    s_logger.flowMessage(LOG_PREFIX + "createReference Id='" + id + "', bdeId=" + bdeId + "'");

    // Obtain the bde manager
    BdeProxyManager bdeMgr = getBdeManager(id);
    // Obtain bdeproxy
    bdeProxy = m_listener.getBde().getBdeProxy(bdeId);
    // Call the method to execute
    bdeMgr.createReference(bdeProxy);

    // Send back the bucket with the response
    com.garrarix.baanvm.IBucket newbucket = BucketUtils.newMessage("OK");
    return newbucket;
  }

  /**
   * Retrieves the BdeProxy object and calls the deleteReference-method with
   * this proxy object
   */
  IBucket deleteReference(String message) throws Exception {
    BdeProxy bdeProxy; // to be retrieved from the hashtable

    // Unpacking of the passed values
    StringTokenizer tokens = new StringTokenizer(message, SEPARATOR);
    String id = tokens.nextToken();
    String bdeId = tokens.nextToken();

    // Already some informational messages signalling that it has executed
    s_logger.flowMessage(LOG_PREFIX + "deleteReference Id='" + id + "', bdeId=" + bdeId + "'");

    // Obtain the bde manager
    BdeProxyManager bdeMgr = getBdeManager(id);
    // Obtain bdeproxy
    bdeProxy = m_listener.getBde().getBdeProxy(bdeId);
    // Call the method to execute
    bdeMgr.deleteReference(bdeProxy);

    // Send back the bucket with the response
    com.garrarix.baanvm.IBucket newbucket = BucketUtils.newMessage("OK");
    return newbucket;
  }

  /**
   * Executes methods as defined by the MethodHandler interface
   * 
   * @param message
   *            Unpacked message from the C++ program
   * @return Indicates a resulting operation
   * @throws Exception
   *             When an error in the controlling dispatch function for the c++
   *             program occurs
   */
  IBucket list(String message) throws Exception {
    BdeProxyManager bdeMgr; // to be retrieved from the hashtable

    // Unpacking of the passed values
    StringTokenizer tokens = new StringTokenizer(message, SEPARATOR);
    String id = tokens.nextToken();
    String maxStr = tokens.nextToken();
    // Max is parsed as an int and handed unchanged to the BdeProxyIterator. No range check is made
    // here.
    int max = Integer.parseInt(maxStr);

    // Already some informational messages signalling that it has executed
    s_logger.flowMessage(LOG_PREFIX + "list Id='" + id + "', max = '" + max + "'");

    // Obtain the bde manager
    bdeMgr = getBdeManager(id);

    // Obtain an iterator that will be iterated through from the C++ side
    BdeProxyIterator bdeList = new BdeProxyIterator(bdeMgr, max, bdeMgr.getBdeName());

    // Like getInformation, the reply is an iterator key from the listener's store, not a manager
    // id.
    return BucketUtils.newMessage(m_listener.getIterator().store(bdeList));
  }

  /**
   * Change a business document based on the bdeProxy identified by passed Id
   */
  IBucket change(String message) throws Exception {
    BdeProxy bdeProxy; // to be retrieved from the hashtable

    // Unpacking of the passed values
    StringTokenizer tokens = new StringTokenizer(message, SEPARATOR);
    String id = tokens.nextToken();
    String bdeId = tokens.nextToken();

    // Already some informational messages signalling that it has executed
    s_logger.flowMessage(LOG_PREFIX + "change Id='" + id + "', bdeId=" + bdeId + "'");

    // Obtain the bde manager
    BdeProxyManager bdeMgr = getBdeManager(id);
    // Obtain bdeproxy
    bdeProxy = m_listener.getBde().getBdeProxy(bdeId);
    // Call the method to execute
    bdeMgr.executeChange(bdeProxy);

    // Send back the bucket with the response
    com.garrarix.baanvm.IBucket newbucket = BucketUtils.newMessage("OK");
    return newbucket;
  }

  /**
   * Delete a business document based on the bdeProxy identified by passed Id
   */
  IBucket delete(String message) throws Exception {
    BdeProxy bdeProxy; // to be retrieved from the hashtable

    // Unpacking of the passed values
    StringTokenizer tokens = new StringTokenizer(message, SEPARATOR);
    String id = tokens.nextToken();
    String bdeId = tokens.nextToken();

    // Already some informational messages signalling that it has executed
    s_logger.flowMessage(LOG_PREFIX + "delete Id='" + id + "', bdeId=" + bdeId + "'");

    // Obtain the bde manager
    BdeProxyManager bdeMgr = getBdeManager(id);
    // Obtain bdeproxy
    bdeProxy = m_listener.getBde().getBdeProxy(bdeId);
    // Call the method to execute
    bdeMgr.executeDelete(bdeProxy);

    // Send back the bucket with the response
    com.garrarix.baanvm.IBucket newbucket = BucketUtils.newMessage("OK");
    return newbucket;
  }

  /**
   * Execute a business document based on the bdeProxy identified by passed Id
   */
  IBucket specific(String message) throws Exception {
    BdeProxy bdeProxy; // to be retrieved from the hashtable

    // Unpacking of the passed values
    StringTokenizer tokens = new StringTokenizer(message, SEPARATOR);
    String id = tokens.nextToken();
    String bdeId = tokens.nextToken();
    // Message layout is "id;bdeId;object". Because ';' separates fields, the third field itself
    // cannot contain ';' without being cut short.
    String object = tokens.nextToken();

    // Already some informational messages signalling that it has executed
    s_logger.flowMessage(LOG_PREFIX + "specific Id='" + id + "', bdeId=" + bdeId + "'");

    // Obtain the bde manager
    BdeProxyManager bdeMgr = getBdeManager(id);
    // Obtain bdeproxy
    bdeProxy = m_listener.getBde().getBdeProxy(bdeId);
    // Call the method to execute
    bdeMgr.executeSpecific(bdeProxy, object);

    // Send back the bucket with the response
    com.garrarix.baanvm.IBucket newbucket = BucketUtils.newMessage("OK");
    return newbucket;
  }

  /**
   * Create a business document based on the bdeProxy identified by passed Id
   */
  IBucket create(String message) throws Exception {
    BdeProxy bdeProxy; // to be retrieved from the hashtable

    // Unpacking of the passed values
    StringTokenizer tokens = new StringTokenizer(message, SEPARATOR);
    String id = tokens.nextToken();
    String bdeId = tokens.nextToken();

    // Already some informational messages signalling that it has executed
    s_logger.flowMessage(LOG_PREFIX + "create Id='" + id + "', bdeId=" + bdeId + "'");

    // Obtain the bde manager
    BdeProxyManager bdeMgr = getBdeManager(id);
    // Obtain bdeproxy
    bdeProxy = m_listener.getBde().getBdeProxy(bdeId);
    // Call the method to execute
    bdeMgr.executeCreate(bdeProxy);

    // Send back the bucket with the response
    IBucket newbucket = BucketUtils.newMessage("OK");
    return newbucket;
  }

  /**
   * Sets a filter object on this manager
   */
  IBucket setFilter(String message) throws Exception {
    // Unpacking of the passed values
    StringTokenizer tokens = new StringTokenizer(message, SEPARATOR);
    String id = tokens.nextToken();
    String filterId = tokens.nextToken();

    // Already some informational messages signalling that it has executed
    s_logger.flowMessage(LOG_PREFIX + "setFilter Id='" + id + "', filterId=" + filterId + "'");

    // Obtain the bde manager
    BdeProxyManager bdeMgr = getBdeManager(id);
    // Obtain the filter and call the method to execute
    bdeMgr.setFilter(m_listener.getFilter().getBdeFilterImpl(filterId));

    // Send back the bucket with the response
    com.garrarix.baanvm.IBucket newbucket = BucketUtils.newMessage("OK");
    return newbucket;
  }

  /**
   * Unset the filter object on this manager
   */
  IBucket unsetFilter(String message) throws Exception {
    // Unpacking of the passed values
    String id = message;

    // Already some informational messages signalling that it has executed
    s_logger.flowMessage(LOG_PREFIX + "unsetFilter Id='" + id + "'");

    // Obtain the bde manager
    BdeProxyManager bdeMgr = getBdeManager(id);
    // Call the method to execute
    bdeMgr.setFilter(null);

    // Send back the bucket with the response
    IBucket newbucket = BucketUtils.newMessage("OK");
    return newbucket;
  }

  /**
   * Sets a selection object on this manager
   */
  IBucket setSelection(String message) throws Exception {
    BdeSelectionImpl bdeSelection; // to be retrieved from the hashtable

    // Unpacking of the passed values
    StringTokenizer tokens = new StringTokenizer(message, SEPARATOR);
    String id = tokens.nextToken();
    String selId = tokens.nextToken();

    // Already some informational messages signalling that it has executed
    s_logger.flowMessage(LOG_PREFIX + "setSelection Id='" + id + "', selectionId=" + selId + "'");

    // Obtain the bde manager
    BdeProxyManager bdeMgr = getBdeManager(id);
    // Obtain selection
    bdeSelection = m_listener.getSelection().getBdeSelectionImpl(selId);
    // Call the method to execute
    bdeMgr.setSelection(bdeSelection);

    // Send back the bucket with the response
    IBucket newbucket = BucketUtils.newMessage("OK");
    return newbucket;
  }

  /**
   * Unset the selection object on this manager
   */
  IBucket unsetSelection(String message) throws Exception {
    // Unpacking of the passed values
    String id = message;

    // Already some informational messages signalling that it has executed
    s_logger.flowMessage(LOG_PREFIX + "unsetSelection Id='" + id + "'");

    // Obtain the bde manager
    BdeProxyManager bdeMgr = getBdeManager(id);
    // Call the method to execute
    bdeMgr.setSelection(null);

    // Send back the bucket with the response
    IBucket newbucket = BucketUtils.newMessage("OK");
    return newbucket;
  }

  /**
   * Dispatches calls from the C++ function to the appropriate method
   * 
   * @param header
   *            Header id of the message specifying the method to execute
   * @param message
   *            Packed message string
   * @return A bucket objecte that gets returned to the VM
   * @throws Exception
   *             When the dispatched method fails
   */
  IBucket dispatch(String header, String message) throws Exception {
    // Perform the required action based on the message's header
    if (header.equals(HEADER_M_CREATE_MANAGER)) {
      return createManager(message);
    } else if (header.equals(HEADER_M_INITIALIZE)) {
      return initialize(message);
    } else if (header.equals(HEADER_M_CLOSE)) {
      return close(message);
    } else if (header.equals(HEADER_M_PING)) {
      return ping(message);
    } else if (header.equals(HEADER_M_GET_TIMEOUT)) {
      return getTimeout(message);
    } else if (header.equals(HEADER_M_SET_TIMEOUT)) {
      return setTimeout(message);
    } else if (header.equals(HEADER_M_GET_ITER_SIZE)) {
      return getIteratorFetchSize(message);
    } else if (header.equals(HEADER_M_SET_ITER_SIZE)) {
      return setIteratorFetchSize(message);
    } else if (header.equals(HEADER_M_HAS_INFO)) {
      return hasInformation(message);
    } else if (header.equals(HEADER_M_CLEAR_INFO)) {
      return clearInformation(message);
    } else if (header.equals(HEADER_M_GET_INFO)) {
      return getInformation(message);
    } else if (header.equals(HEADER_M_SUPP_PROC_SCOPE)) {
      return supportsProcessingScope(message);
    } else if (header.equals(HEADER_M_SUPP_REF_INTEGR)) {
      return supportsReferentialIntegrity(message);
    } else if (header.equals(HEADER_M_AUTOMATIC_REF)) {
      return automaticReferences(message);
    } else if (header.equals(HEADER_M_CREATE_REF)) {
      return createReference(message);
    } else if (header.equals(HEADER_M_DELETE_REF)) {
      return deleteReference(message);
    } else if (header.equals(HEADER_M_DESTROY)) {
      return destroy(message);
      // Bde related
    } else if (header.equals(HEADER_M_LIST)) {
      return list(message);
    } else if (header.equals(HEADER_M_SHOW)) {
      return show(message);
    } else if (header.equals(HEADER_M_CHANGE)) {
      return change(message);
    } else if (header.equals(HEADER_M_DELETE)) {
      return delete(message);
    } else if (header.equals(HEADER_M_SPECIFIC)) {
      return specific(message);
    } else if (header.equals(HEADER_M_CREATE)) {
      return create(message);
    } else if (header.equals(HEADER_M_SET_FILTER)) {
      return setFilter(message);
    } else if (header.equals(HEADER_M_UNSET_FILTER)) {
      return unsetFilter(message);
    } else if (header.equals(HEADER_M_SET_SELECTION)) {
      return setSelection(message);
    } else if (header.equals(HEADER_M_UNSET_SELECTION)) {
      return unsetSelection(message);
    }
    // A header not listed above gives null, not an exception. The caller has to deal with a null
    // bucket.
    return null;
  }

  /**
   * Turns a checked ClassNotFoundException into an Error, so the lazy lookup can sit inside the
   * static logger initialiser.
   */
  static Class classForName(String className) {
    try {
        return Class.forName(className);
    } catch (java.lang.ClassNotFoundException e) {
        throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
}
}
