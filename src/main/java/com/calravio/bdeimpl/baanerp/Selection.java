package com.calravio.bdeimpl.baanerp;

import com.garrarix.baanvm.IBucket;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.baanC.BucketUtils;
import com.calravio.bdeimpl.generic.BdeSelectionImpl;

import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Keeps BdeSelectionImpl objects for the C++ side, keyed by decimal id strings taken from a single
 * counter.
 */
public class Selection {

  // Headers used (in/out) with the interface
  static final char HEADER_START = 'S';
  private static final String HEADER_S_CREATE_SELECTION = "S.createSelection";
  private static final String HEADER_S_ADD_SELECTION = "S.addSelection";
  private static final String HEADER_S_TOSTRING = "S.toString";
  private static final String HEADER_S_DESTROY = "S.destroy";

  // Storage of the selections
  private Hashtable m_selections = null;
  // Reference to the listener object
  private Listener m_listener = null;
  // Counter used to generate selection ids
  private int m_SelectionCounter = 1;
  // Cached class object, resolved lazily for the logger
  static Class selectionClass;
  // Get a logging instance for this class
  private static final ILogger s_logger = LoggerFactory.createLogger((selectionClass==null)?(selectionClass=classForName("com.calravio.bdeimpl.baanerp.Selection")):selectionClass);
  // Log flow message prefix
  private static final String LOG_PREFIX = "ERP (java) Selection: ";

  private static final String SEPARATOR = ";";

  /**
   * Returns the bde selection object with the given id
   * 
   * @param id
   *            The unique String id of the selection that we're looking for
   * @return The retrieved BdeSelectionImpl object
   */
  BdeSelectionImpl getBdeSelectionImpl(String id) throws Exception {
    // An unknown or destroyed id is reported as an exception, not as null.
    BdeSelectionImpl bdeSelection = (BdeSelectionImpl) m_selections.get(id);
    if (bdeSelection == null)
      throw new Exception("invalid Object ID '" + id + "'");
    return bdeSelection;
  }

  /**
   * Constructor
   * 
   * @param listener
   *            Object where we get references to other objects i.e. selection
   */
  public Selection(Listener listener) {
    // Store listener object
    m_listener = listener;
    // Initialize hashtable
    m_selections = new Hashtable();
  }

  /**
   * Creates a new BdeSelectionImpl
   * 
   * @return Bucket holding the unique String id of the new selection
   */
  IBucket createSelection(String message) {
    BdeSelectionImpl bdeSelection = null;

    bdeSelection = new BdeSelectionImpl();

    // Now i am going to make a new id for the newly created
    // selection and put the object in the list
    int id = m_SelectionCounter++;
    // The message argument is ignored, so a new selection always starts empty.
    m_selections.put(id + "", bdeSelection);

    // Already some informational messages signalling that it has executed
    int selections = m_selections.size();
    s_logger.flowMessage(LOG_PREFIX + "create new, Id='" + id + "', # selections " + (selections - 1) + "->"
        + selections);

    // Send back the bucket with the response
    com.garrarix.baanvm.IBucket newbucket = BucketUtils.newMessage("" + id);
    return newbucket;
  }

  /**
   * Store the selection object and return the key of this stored object
   * 
   * @param bdeSelection
   *            The object to store
   * @return The id of the stored selection
   */
  int store(BdeSelectionImpl bdeSelection)
  {
    // Now i am going to make a new id for the newly created
    // selection and put the object in the list
    int id = m_SelectionCounter++;
    // Shares the counter with createSelection, so ids from both paths never collide within one
    // instance. Unlike createSelection, it returns the int and not a bucket.
    m_selections.put(id + "", bdeSelection);
    
    // Already some informational messages signalling that it has executed
    s_logger.flowMessage(LOG_PREFIX + "Store #refs after store = " + m_selections.size());
    
    return id;
  }

  /**
   * Adds a single selection to the already existing selection
   * 
   * @param message
   *            The id of the selection object and the new selection to add to
   *            it, separated with ';'
   * @return Ok
   */
  IBucket addSelection(String message) throws Exception {
    BdeSelectionImpl bdeSelection = null;
    StringTokenizer tokens = null;
    String selectionId = null, selection = null;

    // Message layout is "selectionId;selection". Since ';' splits fields, any text after a second
    // ';' is dropped from the selection.
    tokens = new StringTokenizer(message, SEPARATOR);
    // Get the selection id from the passed string
    selectionId = (String) tokens.nextElement();
    // Get the selection from the message, needs to be added to the already
    // existing selection that is located on id selectionId
    selection = (String) tokens.nextElement();

    // Obtain selection
    bdeSelection = getBdeSelectionImpl(selectionId);

    // Already some informational messages signalling that it has executed
    s_logger.flowMessage(LOG_PREFIX + "Adding Selection '" + selection + "' to selection with Id " + selectionId);

    // Each call adds to the selection held in the table, so repeating the same message adds the
    // text a second time.
    bdeSelection.addSelection(selection);

    // Send back the correct progress to the C++ side
    return BucketUtils.newMessage("Ok");
  }

  /**
   * Return a string representation of this selection
   * 
   * @param message
   *            The id of the selection to convert to string format
   * @return 'string-formatted' selection
   */
  IBucket toString(String message) throws Exception {
    BdeSelectionImpl bdeSelection = null;
    String selId = null;

    // The whole message is the id, with no tokenizing.
    selId = message;

    // Obtain selection
    bdeSelection = getBdeSelectionImpl(selId);

    // Send back the correct progress to the C++ side
    return BucketUtils.newMessage(bdeSelection.toString());
  }

  /**
   * Destroys a BdeSelectionImpl based on the given parameter
   * 
   * @param id
   *            The id of the selection object to release
   * @return A resulting value
   */
  IBucket destroy(String id) {
    // Already some informational messages signalling that it has executed
    s_logger.flowMessage(LOG_PREFIX + "destroy removing reference with id '" + id + "', # refs = "
        + m_selections.size());

    // Remove the selection from the list
    m_selections.remove(id);

    // Already some informational messages signalling that it has executed
    s_logger.flowMessage(LOG_PREFIX + "destroy #refs after removal = " + m_selections.size());

    // Send back the correct progress to the C++ side
    return BucketUtils.newMessage("ok");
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
    if (header.equals(HEADER_S_CREATE_SELECTION)) {
      return createSelection(message);
    } else if (header.equals(HEADER_S_ADD_SELECTION)) {
      return addSelection(message);
    } else if (header.equals(HEADER_S_TOSTRING)) {
      return toString(message);
    } else if (header.equals(HEADER_S_DESTROY)) {
      return destroy(message);
    }
    // Unmatched headers return null, as in Manager.dispatch.
    return null;
  }

  static Class classForName(String className) {
    try {
        return Class.forName(className);
    } catch (java.lang.ClassNotFoundException e) {
        throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
}
}
