package com.valmeren.bdf;

import com.garrarix.b3impl.boi1.IBusinessElementAdapter;
import com.garrarix.b3impl.connection.BusTimeOutException;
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
import com.valmeren.co.Cursor;
import com.valmeren.co.DataSet;
import com.valmeren.co.MetaData;
import com.valmeren.co.Query;
import com.valmeren.co.Tuple;
import com.valmeren.exception.BusException;
import com.valmeren.services.guid.Guid;
import com.valmeren.services.runtime.Registry;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * The Iterator class processes the results of a query as a sequence of Business Objects.
 *<p>
 * This class provides methods that allow processing large collections of Business Objects in a sequential way.
 *</p>
 *<p>
 * Internally, this class keeps a single buffer which is filled with Business Objects; the number of them depends on the
 * iterator fetch size of the BusinessDocumentManager.
 * A background thread fetches the next set of results, while the
 *  previous set is processed.
 * </p>
 *<p>
 * Example usage:
 * <code>
 *<pre>
 * Iterator l_iter = new Iterator(query, manager);
 *
 * while( l_iter.hasMoreElements() == true) {
 *   BusinessElement l_element = l_iter.nextElement();
 *
 *   // Now do something with l_element
 * }
 * </pre>
 *</code>
 * </p>
 */
public class Iterator 
{

  // our Logger usage            com.garrarix.owimpl.fw.log.ILogger
  private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.bdf", "Iterator");

  /**
   * Separate logger for the inner Set class, named under the Iterator logger.
   */
  private static final ILogger s_innerSetLogger = LoggerFactory.createLogger("com.valmeren.bdf.Iterator", "Set");

  private static int initialBufferSize = 250;
  
  static {
    try
    {
      // The configured iterator size replaces the default of 250; if the configuration cannot be
      // read, 250 stays in place.
      initialBufferSize = AdapterClientContext.getCurrent().getIteratorSize();
    }
    catch (OWConfigurationException ec)
    {
      initialBufferSize = 250;
    }
  } // static

  //
  /** Set -------- */
  private class Set {
    public boolean isLastSet = false;
    /**
     * Set when the reply had errors or held no query; getNextBusinessElement throws it on every
     * later call.
     */
    BusApplicationException exception;
    private BusDoc set;
    private DataSet ds;
    /**
     * Points at the next tuple that passes the type filters, or is null when the set is used up.
     */
    public Tuple tuple;
    private Class m_elementType = null;
    private String m_typeName = null;

    synchronized BusinessElement getNextBusinessElement() throws BusException {
      // An error reply is raised before any element is handed out.
      if (exception != null) {
        throw exception;
      }

      // A null tuple means this set holds no more matching elements.
      if (tuple == null) {
        return null;
      }

      BusinessElement el = tuple.getOriginal();

      if (el == null) {
        throw new BusApplicationException("Backend sent invalid dataset");
      }
      
      // Moves on to the next matching tuple and drops the returned one from the dataset.
      setNextTuple();

      return el;
    }

    public MetaData getMetaData() {
      if (ds != null) {
        return ds.getMetaData();
      }

      return null;
    }

    // This method sets this.tuple to the correct tuple
    // the correct one is: will return a BusinessElement if getOriginal is called
    // must skip over tuples without an original element
    // must handle the m_elementType and m_typeName constraints.
    private void setNextTuple() {
      Tuple tmp = null;

      // On the first call the scan starts at the head of the dataset; after that it moves on from
      // the tuple just returned, which is then removed.
      if (tuple == null) {
        tmp = ds.getFirstTuple();
      }
      else
      { 
        tmp = tuple.getNextTuple();
        ds.removeTuple(tuple);
      }
      
      while (tmp != null) {
        BusinessElement el = tmp.getOriginal();
        // Tuples with no original element cannot be returned, so they are skipped and removed.
        if (el == null) {
          tuple = tmp;
          tmp = tuple.getNextTuple();
          ds.removeTuple(tuple);
        } else {
          boolean success = false;
          // An element matches if its class fits the requested type and, when a type name was
          // given, its type equals that name. Adapters match when the class they wrap fits, and
          // the type name is not checked for them.
          if (m_elementType.isAssignableFrom(el.getClass())) {
            if (m_typeName == null) {
              success = true;
            } else if (m_typeName.equals(el.type())) {
              success = true;
            }
          } else if (el instanceof IBusinessElementAdapter) {
            Class cl = ((IBusinessElementAdapter)el).getBusinessObjectClass();
            if (m_elementType.isAssignableFrom(cl)) {
              success=true;
            }
          }

          if (!success) {
            tuple = tmp;
            tmp = tuple.getNextTuple();
            ds.removeTuple(tuple);
          } else {
            break;
          }
        }
      }

      // Ends as null when no remaining tuple matched.
      tuple = tmp;
    }

    public synchronized Cursor setReplyBusdoc(BusDoc p_busDoc, Class p_elementType, String p_typeName) {
      m_elementType = p_elementType;
      m_typeName = p_typeName;

      set = p_busDoc;
      Cursor cursor = null;

      // The errors are only recorded here; parsing continues so the cursor can still be returned.
      if (set.hasErrors()) {
        Enumeration enum1 = set.getErrors();

        BusApplicationException bex = new BusApplicationException("Errors in busdoc\n");

        Vector v2 = new Vector();
        while (enum1.hasMoreElements()) {
          v2.addElement(enum1.nextElement());
        }

        bex.setErrors(v2);
        exception = bex;
        s_innerSetLogger.message("The backend signaled an error. The following exception is available");
        s_innerSetLogger.errorException(exception);
      } // if

      CommunicationObject crq = set.getFirstCO();

      // If the first communication object is not a DataSet, ds stays null and the returned cursor
      // is null.
      if (crq instanceof DataSet) {
        ds = (DataSet) crq;

        Constructor c = ds.getRequest();
        if (c != null && (c instanceof Query)) {
          cursor = ((Query) c).getCursor();

          if (cursor == null) {
            // No cursor or a cursor without an id means the backend has no more rows, so no
            // further fetch follows this set.
            isLastSet = true;
          }
          else
          {
            // A null value for the id indicates that this cursor is the end of the data.
            // Therefore, this is also the last set of query results.
            if (cursor.getId() == null) {
              isLastSet = true;
            }
          }

          // Places tuple on the first matching element before the set is handed to the reader.
          setNextTuple();
        } else {
          // A reply without a query cannot be paged, so it is recorded as an error.
          exception = new BusApplicationException("Returned request did not contain query");
        }
      } // if

      return cursor;
    } // setReplyBusdoc
  } //  ~Set

  // 
  /** SetBuffer -------- */
  private class SetBuffer {
    /**
     * A one-slot handoff between the fetch thread and the reader; m_setUpdated is true while the
     * slot holds a set that has not been read.
     */
    private Set m_bufferedSet = null;
    private boolean m_setUpdated = false;
    private BusException m_lastBusException = null;

    synchronized Set getBufferedSet() throws BusException {
      // if NO set is available
      if (m_setUpdated == false && m_lastBusException == null) {
        try {
          // Waits for the fetch thread to fill the slot.
          wait();
        } // try
        catch (InterruptedException e) {
          // wake up hopefully new set is available or last set was fetched
        } // catch
      } // if

      m_setUpdated = false;
      // Wakes a fetch thread that is waiting to put the next set.
      notify(); // notify other thread, a set was already fetched.

      if (m_lastBusException == null) 
      {
        return m_bufferedSet;
      } 
      else 
      {
        // Once an exception is stored, every later read throws it.
        throw m_lastBusException;
      } // if
    } // getBufferedSet

    synchronized void putBufferedSet(Set p_set) {
      // A writer waits until the reader has taken the previous set, so at most one set is buffered
      // ahead of the reader.
      if (m_setUpdated == true) {
        try {
          wait();
        } // try
        catch (InterruptedException e) {
          // wake up hopefully old set was read
        } // catch
      } // if

      m_bufferedSet = p_set;
      m_setUpdated = true;
      notify(); // notify other thread, that a new set was fetched.
    } // putBufferedSet

    synchronized void putBusException(BusException p_bex) {
      if (m_setUpdated == true) {
        try {
          wait();
        } // try
        catch (InterruptedException ex) {
          // wake up hopefully old set was read
        } // catch
      } // if

      // An exception takes the slot like a set, so the reader wakes and throws it.
      m_lastBusException = p_bex;
      m_setUpdated = true;
      notify(); // notify other thread, that a new set was fetched.
    } // putBusException
  } // ~SetBuffer

  //
  /** FetchThread -------- */
  public static class FetchThread extends Thread {
    private Query m_query = null;
    private BusinessDocumentManager m_manager = null;
    private BusDocFactory m_factory = null;
    private Cursor m_nextCursor = null;
    private Class m_elementType = null;
    private String m_typeName = null;
    private Guid m_guid = null;
    private final Iterator iterator;

    public FetchThread(Iterator iterator, Query p_query, BusinessDocumentManager p_manager, Class p_elementType, String p_typeName) {
      this.iterator = iterator;
      setName("Fetch");
      m_query = p_query;
      m_manager = p_manager;
      // The thread is registered with the manager before it starts and is unregistered when it
      // ends normally, fails or is stopped.
      m_manager.registerFetchThread(this);
      m_factory = p_manager.getFactory();
      m_elementType = p_elementType;
      m_typeName = p_typeName;
      // Fetching starts as soon as the object is built, before the constructor returns.
      start();
    }

    public void run() {
      // fetches one set after the other and controls the buffer
      // if main thread is busy Sets are stored in buffer
      try {
        while (true) {
          Set set = fetchSet();
          // Blocks while the reader still holds an unread set.
          iterator.setBuffer.putBufferedSet(set);

          // After the last set the thread ends without further requests.
          if (set.isLastSet == true) {
            break;
          }
        } // while

        m_manager.unregisterFetchThread(this);
      } catch (BusException bex) {
        iterator.setBuffer.putBusException(bex);
        m_manager.unregisterFetchThread(this);
      } // catch
    } // run

    private Set fetchSet() throws BusException {
      BusDoc request = null;

      request = m_factory.createBusDoc();
      request.setContentInfo(m_manager.getContentInfo());

      Query q = m_query;

      Cursor c = q.getCursor();
      if (c == null) {
        c = m_query.createCursor();
      }

      // The current nextSize is read on every request, so a hinted size applies from the next
      // fetch.
      c.setNumberOfRows(iterator.nextSize);

      // Carries the position, id and parameter index from the previous reply so the backend goes
      // on from where it stopped.
      if (m_nextCursor != null) {
        if (m_nextCursor.getPosition() > 0) {
          c.setPosition(m_nextCursor.getPosition());
        }

        if (m_nextCursor.getId() != null) {
          c.setId(m_nextCursor.getId());
        }

        if (m_nextCursor.getParameterIndex() != null) {
          c.setParameterIndex(m_nextCursor.getParameterIndex());
        }
      } // if

      // MetaData is asked for only until it has been received once.
      if (m_manager.metaData == true && iterator.metadata == null) {
        q.enableMetaData(true);
      } else {
        q.enableMetaData(false);
      }

      request.addCO(q);

      m_guid = request.getHeader().getCorrelationId();

      LogEvent l_logEvent = LoggerFactory.createLogEvent(m_guid);
      l_logEvent.storeMessage("Iterator.fetchSet(), create busdoc (BaanSQL) fetch size = " + iterator.nextSize);

      // The manager is registered under the request's correlation id while waiting for the reply
      // and unregistered once the versions match.
      Registry.registerManager(m_guid, null, null, m_manager);
      BusDoc l_reply = m_manager.sendAndWaitForAnswer(request);

      // A reply with another protocol version is refused as an error.
      if (request.getVersion() != l_reply.getVersion()) {
        l_logEvent.storeMessage("BusDoc protocol versions are not equal. request ver.= " + request.getVersion() + ", reply ver.= " + l_reply.getVersion());
        s_logger.errorEvent(l_logEvent);
        l_logEvent = null;
        throw new BusException("BusDoc protocol versions are not equal. request ver.= " + request.getVersion() + ", reply ver.= " + l_reply.getVersion());
      } else {
        s_logger.message("BusDoc Protocols are equal version = " + request.getVersion());
        LoggerFactory.removeLogEvent(l_logEvent);
      } // if

      Registry.unRegisterManager(m_guid, null, null);

      Set set = iterator.new Set();
      m_nextCursor = set.setReplyBusdoc(l_reply, m_elementType, m_typeName);

      if (m_manager.metaData == true && iterator.metadata == null) {
        iterator.metadata = set.getMetaData();
      }

      // Errors are raised here so run() sends them to the reader through putBusException.
      if (set.exception != null) {
        throw set.exception;
      }

      return set;
    } // fetchSet

    public void stopAndClear() {
      m_manager.unregisterFetchThread(this);
      m_nextCursor = null;
      Registry.unRegisterManager(m_guid, null, null);
      // Thread.stop ends the thread wherever it is running.
      stop();
    }
  } // ~FetchThread

  /** Iterator -------- */

  // Members
  private Set currentSet = null;
  private MetaData metadata = null;
  private int nextSize = initialBufferSize;
  private SetBuffer setBuffer = null;
  private FetchThread fetchThread = null;

  // 
  // Constructors
  /**
   * Constructor: Creates an Iterator that is not initialized with a query.
   */
  public Iterator() {
    super();
  } // constructor

  /**
   * Constructor: The Iterator must be initialized with a Query object to a Special Business Object (or a Look up). Constructor sets the element type to filter
   * on.
   * 
   * 
   * @param p_query
   *          The query to execute.
   * @param p_manager
   *          The BusinessDocumentManager to use to execute the query.
   * @param p_elementType
   *          The element type to filter on.
   * 
   * @throws NullPointerException
   *           If the query or the manager is null, or the manager has no connection.
   * 
   * @see com.valmeren.co.BusinessElement
   */
  public Iterator(Query p_query, BusinessDocumentManager p_manager, Class p_elementType) {
    super();
    initialize(p_query, p_manager, p_elementType, null);
  } // constructor

  /**
   * Constructor: The Iterator must be initialized with a Query object to a Special Business Object (or a Look up). Constructor sets the element type and the
   * type name to filter on.
   * 
   * 
   * @param p_query
   *          The query to execute.
   * @param p_manager
   *          The BusinessDocumentManager to use to execute the query.
   * @param p_elementType
   *          The element type to filter on.
   * @param p_typeName
   *          The type name to filter on.
   * 
   * @throws NullPointerException
   *           If the query or the manager is null, or the manager has no connection.
   * 
   */
  public Iterator(Query p_query, BusinessDocumentManager p_manager, Class p_elementType, String p_typeName) {
    super();
    initialize(p_query, p_manager, p_elementType, p_typeName);
  } // constructor

  /**
   * Constructor to create an iterator to query for BusinessElements
   * 
   * @param p_query
   *          The query to execute
   * @param p_manager
   *          the Manager to use when searching for businesselements
   */
  public Iterator(Query p_query, BusinessDocumentManager p_manager) {
    super();
    initialize(p_query, p_manager, BusinessElement.class, null);
  } // constructor

  /**
   * Validates the arguments and starts the thread that fetches the query results.
   * 
   * @param p_query
   * @param p_manager
   * @param p_elementType
   * @param p_typeName
   */
  private void initialize(Query p_query, BusinessDocumentManager p_manager, Class p_elementType, String p_typeName) {
    if (p_query == null) {
      throw new NullPointerException("Query cannot be null in an Iterator");
    } // if

    if (p_manager == null) {
      throw new NullPointerException("Manager cannot be null in an Iterator");
    }
    if (p_manager.getConnection() == null) {
      throw new NullPointerException("Manager must be initialized, connection may not be null");
    }

    // The manager's fetch size replaces the configured default of 250.
    this.nextSize = p_manager.getIteratorFetchSize();
    this.setBuffer = new SetBuffer();
    this.fetchThread = new FetchThread(this, p_query, p_manager, p_elementType, p_typeName);
  } // initialize


  // Methods
  /**
   * Returns the next Business Object.
   * 
   * @return The Business Object.
   * 
   * @throws BusException
   *           If an error occurs.
   * 
   * @throws NoSuchElementException
   *           If an no more elements are available.
   * 
   * @see #hasMoreElements
   * 
   */
  public synchronized BusinessElement nextElement() throws BusException, NoSuchElementException 
  {
    if (currentSet == null) {
      // The first call blocks until the fetch thread delivers the first set or an error.
      currentSet = setBuffer.getBufferedSet();
    } // if

    BusinessElement el = currentSet.getNextBusinessElement();
      
    if (el == null && currentSet.isLastSet == true) {
      throw new NoSuchElementException("No More Elements available");
    } // if

    // Only one further set is read; if it holds no matching elements, NoSuchElementException
    // follows even when later sets might.
    if (el == null && currentSet.isLastSet == false) {
      // current set is empty, so read next set.
      currentSet =  setBuffer.getBufferedSet();
      el = currentSet.getNextBusinessElement();
    }

    if ( el == null ) {
      throw new NoSuchElementException("No More Elements available");
    }

    return el;
  } // nextElement

  /**
   * Checks if more elements are available in the dataset
   * 
   * @return returns <b><code>true</code></b> if more elements can be retrieved by calling nextElement();
   * 
   * @throws BusTimeOutException
   *           If the connection with the business object storage times out during an operation.
   * @throws BusException
   *           If an error occurs.
   * 
   * @see #nextElement
   * 
   */
  public boolean hasMoreElements() throws BusTimeOutException, BusException {
    if (currentSet == null) {
      currentSet = setBuffer.getBufferedSet();
    }

    while (currentSet.tuple == null) {
      if (currentSet.isLastSet == true) {
        return false;
      }

      // further sets are read until one holds a matching element
      // or the last set is reached
      currentSet = setBuffer.getBufferedSet();
      if (currentSet.tuple == null && currentSet.isLastSet == true) {
        return false;
      }
    } // while
    return true;
  } // hasMoreElements

  // 
  // Advanced features

  /**
   * Retrieves the MetaData of the query, waiting for the first set of results if none was fetched yet.
   * Returns null if the manager did not request MetaData.
   * 
   * @return The MetaData available for the query.
   * 
   * @throws BusException
   *           If an error occurs.
   * 
   */
  public MetaData getMetaData() throws BusException {
    if (currentSet == null) {
      // Waiting for the first set ensures metadata has been filled by the fetch thread when the
      // manager asked for it.
      currentSet = setBuffer.getBufferedSet();
    }

    return metadata;
  }

  /**
   * Hints the Iterator about what size to expect from the next DataSet.</br> hintNextBufferSize will take effect the <u>next</u> time the iterator needs to fetch a new
   * buffer
   * 
   * @param p_nextSize
   *          The amount of rows to expect on the next transfer.
   * 
   * @see #hasMoreElements
   */
  public synchronized void hintNextBufferSize(int p_nextSize) {
    // Zero or negative hints are ignored and the current size is kept.
    if (p_nextSize <= 0) {
      return;
    }

    this.nextSize = p_nextSize;
  } // hintNextBufferSize
} //~Iterator
