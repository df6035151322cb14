/*
 * Receives request buckets, routes each by the first character of its header to one of the handler
 * objects it builds, and sends the handler's reply bucket to the return queue. Each handler gets
 * this Listener at construction and reaches shared handlers such as Bde through it. Any failure,
 * including a header no handler matches, becomes an error bucket on the same return queue. Unless
 * the header starts with 'X', the Throwable is also kept by the BaanErpException handler for later
 * 'X' requests to read.
 */
package com.calravio.bdeimpl.baanerp;

import com.garrarix.baanvm.IBucket;
import com.garrarix.baanvm.IQueueListener;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.baanC.BucketUtils;
import com.calravio.bdeimpl.generic.BdeImplException;

public class Listener implements IQueueListener {
	
    private final static ILogger s_logger = LoggerFactory.createLogger(Listener.listenerClass == null ? (Listener.listenerClass = classForName("com.calravio.bdeimpl.baanerp.Listener")) : Listener.listenerClass);
	public final static String LOG_PREFIX_PREFIX = "ERP (java) ";
    private final static String LOG_PREFIX = LOG_PREFIX_PREFIX + "Listener: ";   
    
    private int p_toBVMQ;
    /**
     * Only the constructor's log message uses this; requests arrive through onReceive, not by
     * reading this queue here.
     */
    private int p_toJVMQ;
    //this object takes care of the tookkithandling
    private Toolkit p_toolkit = null;
    //this object takes care of the manager handling
    private Manager p_manager = null;
    //this object takes care of the bde handling
    private Bde p_bde = null;
    //this object takes care of the iterator handling
    private Iterator p_iterator = null;
    //this object takes care of the selection handling
    private Selection p_selection = null;
    //this object takes care of the filter handling
    private Filter p_filter = null;
    //this object takes care of the usersession handling
    private UserSession p_usersession = null;
    //this object takes care of the exception handling
    private BaanErpException p_exception = null;
    //this object takes care of the boc event handling
    private EventManager eventManager = null;
    /**
     * constructor
     * @param inToBVMQ : the queue where the return values must be send to
     * @param inToJVMQ : the queue the requests are received on
     */
    public Listener(int inToBVMQ, int inToJVMQ) {
        p_toBVMQ = inToBVMQ;
        p_toJVMQ = inToJVMQ;
        
        // Each handler receives this Listener so it can reach the others through the getters
        // below.
        p_toolkit = new Toolkit(this);
        p_manager = new Manager(this);
        p_bde = new Bde(this);
        p_iterator = new Iterator(this);
        p_filter = new Filter(this);
        p_selection = new Selection(this);
        p_usersession = new UserSession(this);
        p_exception = new BaanErpException(this);
        eventManager = new EventManager(this);
        
        s_logger.message(LOG_PREFIX + "Listener up and running, using ToBVMQ: "+p_toBVMQ+" and ToJVMQ: "+p_toJVMQ);
    }

    public Manager getManager() {
        return p_manager;
    }

    public Bde getBde() {
        return p_bde;
    }

    public Selection getSelection() {
        return p_selection;
    }

    public Filter getFilter() {
        return p_filter;
    }

    public UserSession getUserSession() {
        return p_usersession;
    }

    Iterator getIterator() {
    	return p_iterator;
    }
    
    public void onReceive(IBucket inBucket) {
        if (inBucket == null) {
            s_logger.message(LOG_PREFIX + "onReceive without parameters");
            return;
        } 
            
        String wholeHeader = inBucket.getHeader();

        if (wholeHeader == null) {
            s_logger.message(LOG_PREFIX + "Received bucket, but no header containing the function to be executed. Bucket will be ignored");
            return;
        }    
        
        // 'X' requests read the stored exception, so they neither clear it here nor overwrite it
        // on failure; every other request starts with a cleared exception. An empty header throws
        // here, before the try, so no reply bucket is sent.
        boolean catchExceptions = wholeHeader.charAt(0) != 'X';
        if (catchExceptions) {
            p_exception.clearException();
        }

        IBucket outBucket;
        try {
        	outBucket = null;
			// Event requests hand the whole bucket to the EventManager; all other kinds pass only
			// the trimmed string form of the bucket as parameters.
			if (wholeHeader.charAt(0) == 'E'){
				inBucket.getBucket();
				outBucket = eventManager.dispatch(wholeHeader, inBucket);
	            
	            if (outBucket == null) {
	                String errorMessage = "Request could not be handled, header='" + wholeHeader + "'";
	                throw new BdeImplException(errorMessage);
	            }
			} else {
                // For example, a header 'I.nextElement' with a bucket string of ' 3 ' reaches the
                // Iterator with parameters '3'.
                String parameters = inBucket.toString().trim();
                s_logger.flowMessage(LOG_PREFIX + "Calling " + wholeHeader + "(" + parameters + ")");            

	            if (wholeHeader.charAt(0) == 'T') {
	                outBucket =p_toolkit.dispatch(wholeHeader, parameters);
	            } else if (wholeHeader.charAt(0) == 'U') {
	            	outBucket = p_usersession.dispatch(wholeHeader, parameters);
	            } else if (wholeHeader.charAt(0) == 'B') {
	            	outBucket = p_bde.dispatch(wholeHeader, parameters);
	            } else if (wholeHeader.charAt(0) == 'M') {
	            	outBucket = p_manager.dispatch(wholeHeader, parameters);
	            } else if (wholeHeader.charAt(0) == Iterator.HEADER_START) {
	            	outBucket = p_iterator.dispatch(wholeHeader, parameters);
	            } else if (wholeHeader.charAt(0) == 'S') {
	            	outBucket = p_selection.dispatch(wholeHeader, parameters);
	            } else if (wholeHeader.charAt(0) == 'F') {
	            	outBucket = p_filter.dispatch(wholeHeader, parameters);
	            } else if (wholeHeader.charAt(0) == 'X') {
	            	outBucket = p_exception.dispatch(wholeHeader, parameters);
	            }
	            
	            // A first character that matches no branch, or a handler returning null, ends up
	            // here and is reported as an error reply.
	            if (outBucket == null) {
	                String errorMessage = "Request could not be handled, header='" + wholeHeader + "' parameter='" + parameters + "'";
	                throw new BdeImplException(errorMessage);
	            }
			}
            // Sending is inside the try, so a failed send also produces an error bucket, sent to
            // the same queue.
            BucketUtils.send(p_toBVMQ, outBucket);
        } catch(Throwable t) {
            if (catchExceptions) {
                p_exception.setException(t);
            }
            s_logger.errorException(t);
            // The text carries Throwable.toString, which is the class name plus any message.
            IBucket errorBucket = BucketUtils.newError("Internal Error: " + t);
            BucketUtils.send(p_toBVMQ, errorBucket);
        }
    }    
    
    static Class listenerClass;
    
    /**
     * Rethrows a missing class as the unchecked NoClassDefFoundError, so the static logger
     * initializer can call this without a checked exception.
     */
    static Class classForName(String className) {
    	try {
    		return Class.forName(className);
    	} catch (ClassNotFoundException e) {
    		throw new NoClassDefFoundError(e.getMessage());
    	}
    }
    
}
