/*
 * Keeps a table of BdeProxyIterator objects under string ids and answers the 'I' requests the
 * Listener routes here. store registers an iterator and returns its id. dispatch then selects
 * hasMoreElements, nextElement or destroy by the full header, treating the parameter string as
 * that id. nextElement registers each element with the Listener's Bde handler, so callers get a
 * Bde id rather than an iterator id.
 */
package com.calravio.bdeimpl.baanerp;

import com.garrarix.baanvm.IBucket;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.baanC.BucketUtils;
import com.calravio.bdeimpl.generic.BdeProxy;
import com.calravio.bdeimpl.generic.BdeProxyIterator;

import java.util.Hashtable;

public class Iterator {

    /**
     * The Listener compares only the first header character with this when routing requests to
     * this class.
     */
    final static char HEADER_START             = 'I';
    private final static String HEADER_I_HAS_MORE_ELEMENTS = "I.hasMoreElements";
    private final static String HEADER_I_DESTROY = "I.destroy";
    private final static String HEADER_I_NEXT_ELEMENT = "I.nextElement";

    /**
     * The Class is cached in iteratorClass while this initializer runs; the later declaration of
     * that field has no initializer, so it keeps the value.
     */
    private final static ILogger s_logger = LoggerFactory.createLogger(Iterator.iteratorClass == null ? (Iterator.iteratorClass = classForName("com.calravio.bdeimpl.baanerp.Iterator")) : Iterator.iteratorClass);
    private final static String LOG_PREFIX = Listener.LOG_PREFIX_PREFIX + "Iterator: ";
    //this object takes care of the Iteratior functionality
    private Hashtable p_Iterators = null;
    private Listener p_listener;
    
    /**
     * Starts at 1 and only grows, so an instance never reuses an id, even after destroy.
     */
    private int p_IteratorCounter = 1;
    
    /**
     * constructor
     * @param inListener : the Listener implementation
     */
    public Iterator(Listener inListener){
        p_listener = inListener;
        p_Iterators = new Hashtable();
    }
    
    /**
     * Shared lookup for hasMoreElements and nextElement; an unknown or destroyed id becomes an
     * Exception, which the Listener turns into an error reply.
     */
    BdeProxyIterator getBdeProxyIterator(String inId) throws Exception{
        BdeProxyIterator bdeProxyIterator = (BdeProxyIterator) p_Iterators.get(inId);
        if (bdeProxyIterator == null) {
            throw new Exception("invalid Object ID '" + inId + "'");
        }
        return bdeProxyIterator;
    } 

    IBucket destroy(String inId){
        s_logger.flowMessage(LOG_PREFIX + "destroy removing reference with id '" + inId + "', # refs = " + p_Iterators.size());
        p_Iterators.remove(inId);    
        s_logger.flowMessage(LOG_PREFIX + "destroy #refs after removal = " + p_Iterators.size());
        // Replies ok even when the id was not in the table.
        return BucketUtils.newMessage("ok");
    }
    
    IBucket hasMoreElements(String inId) throws Exception{
        BdeProxyIterator bdeProxyIterator = getBdeProxyIterator(inId);
        // The boolean is sent as its text, true or false.
        return BucketUtils.newMessage("" + bdeProxyIterator.hasMoreElements());
    } 
    
    IBucket nextElement(String inId) throws Exception{
        BdeProxyIterator bdeProxyIterator = getBdeProxyIterator(inId);
        BdeProxy bdeTemp = bdeProxyIterator.nextProxyElement();
        String id = p_listener.getBde().storeBdeProxy(bdeTemp);
        s_logger.flowMessage(LOG_PREFIX + "new BDE, ID= " + id);
        return BucketUtils.newMessage(id);
    }
    
    String store(BdeProxyIterator inBde){
        int objectId = p_IteratorCounter++;
        String id = "" + objectId;
        p_Iterators.put(id, inBde);
        int cnt = p_Iterators.size();
        s_logger.flowMessage(LOG_PREFIX + "store iterator impl, Id='" + objectId + "', # iterators " + (cnt - 1) + "->" + cnt);
        return id;
    }
    
    // dispach function
    IBucket dispatch(String inHeader, String inParameter) throws Exception{
        if(inHeader.equals(HEADER_I_HAS_MORE_ELEMENTS)) return hasMoreElements(inParameter);
        else if(inHeader.equals(HEADER_I_NEXT_ELEMENT)) return nextElement(inParameter);
        else if(inHeader.equals(HEADER_I_DESTROY)) return destroy(inParameter);
        // Null means the header matched no operation; the Listener then throws and sends an error
        // reply.
        return null;
    }

    static Class iteratorClass;
    
    static Class classForName(String className) {
    	try {
    		return Class.forName(className);
    	} catch (ClassNotFoundException e) {
    		throw new NoClassDefFoundError(e.getMessage());
    	}
    }
    
}
