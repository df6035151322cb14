/*
 * Routes operation requests whose names start with 'T' to handlers that create and destroy generic
 * toolkit objects, and that use those toolkits to build user sessions, filters and selections.
 * Toolkits are kept in a Hashtable under decimal string ids issued by a counter that starts at 1,
 * and each reply is a message bucket holding an id or "ok". The create call must come first,
 * because every handler except create and destroy resolves its toolkit id through getImpl, which
 * throws on an unknown id. Objects built from a toolkit are registered with stores obtained from
 * the listener, and the reply carries their store id, not the toolkit id.
 */
package com.calravio.bdeimpl.baanerp;

import com.garrarix.baanvm.IBucket;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.baanC.BucketUtils;
import com.calravio.bdeimpl.generic.BdeFilterImpl;
import com.calravio.bdeimpl.generic.BdeSelectionImpl;

import java.util.Hashtable;
import java.util.StringTokenizer;

public class Toolkit {
    static final char HEADER_START = 'T';
    /**
     * Char-plus-String concatenation yields names like "T.create"; dispatch compares against these
     * exactly, so case and prefix must match.
     */
    private static final String HEADER_T_CREATE = HEADER_START + ".create";
    private static final String HEADER_T_DESTROY = HEADER_START + ".destroy";
    private static final String HEADER_T_CREATE_USERSESSION = HEADER_START + ".createUserSession";
    private static final String HEADER_T_CREATE_USERSESSION_X = HEADER_START + ".createUserSessionX";
    private static final String HEADER_T_CREATE_FILTER = HEADER_START + ".createFilter";
    private static final String HEADER_T_CREATE_SELECTION = HEADER_START + ".createSelection";
    private static final String SEPARATOR = ";";
    
    private static final ILogger s_logger = LoggerFactory.createLogger( com.calravio.bdeimpl.baanerp.Toolkit.class );    
    private static final String LOG_PREFIX = "ERP (java) Toolkit: ";
    
    
    private Listener m_listener;    
    private Hashtable m_toolkits = null;    
    /**
     * Only ever incremented, so ids freed by destroy are not handed out again.
     */
    private int m_ToolkitCounter = 1;
    
    public Toolkit(Listener listener){
        m_listener = listener;        
        m_toolkits = new Hashtable();        
    }
    
    /**
     * Returns null when no name matches, leaving the caller to handle an unknown operation.
     */
    IBucket dispatch( String operationName, String operationRequest ) throws Exception{
        if( operationName.equals(HEADER_T_CREATE) ){
            return create(operationRequest);                                              
        }
        if( operationName.equals(HEADER_T_DESTROY) ){
            return destroy(operationRequest);                                              
        }
        if( operationName.equals(HEADER_T_CREATE_USERSESSION) ){
            return createUserSession(operationRequest);                                              
        }
        if( operationName.equals(HEADER_T_CREATE_USERSESSION_X) ){
            return createUserSessionX(operationRequest);                                              
        }            
        if( operationName.equals(HEADER_T_CREATE_FILTER) ){
            return createFilter(operationRequest);                                              
        }            
        if( operationName.equals(HEADER_T_CREATE_SELECTION) ){
            return createSelection(operationRequest);                                              
        }            
        return null;        
    }
    
    
    com.calravio.bdeimpl.generic.Toolkit getImpl(String objID) throws Exception{
        com.calravio.bdeimpl.generic.Toolkit t = (com.calravio.bdeimpl.generic.Toolkit)m_toolkits.get(objID);
        if( t==null )
            throw new Exception("invalid Object ID '"+objID+"'");
        return t;
    }

         
	IBucket create(String operationRequest){
	    com.calravio.bdeimpl.generic.Toolkit impl = new com.calravio.bdeimpl.generic.Toolkit();
	    // Post-increment: the first create gets id 1 and leaves the counter at 2, and the next
	    // create gets 2.
	    int i = m_ToolkitCounter++;
        m_toolkits.put(i+"",impl);

        // Read after the put, so s includes the new toolkit and s-1 is the count before it; with
        // one toolkit already stored the log shows 1->2.
        int s = m_toolkits.size();
        s_logger.flowMessage( LOG_PREFIX + "create new, Id='"+i+"', # toolkits " + (s-1) + "->" + s );
        
        return BucketUtils.newMessage(i+"");       
	}

    IBucket destroy(String operationRequest){
        String id = operationRequest;
        s_logger.flowMessage( LOG_PREFIX + "destroy removing reference with id '"+operationRequest+"', # refs = "+m_toolkits.size() );
        // Removing an id that is not present changes nothing, and the reply is still "ok".
        m_toolkits.remove(id);
        s_logger.flowMessage( LOG_PREFIX + "destroy #refs after removal = "+m_toolkits.size() );
        return BucketUtils.newMessage("ok");
    }   
    
    IBucket createUserSession(String operationRequest) throws Exception{
        com.calravio.bdeimpl.generic.Toolkit impl = getImpl(operationRequest);
        com.calravio.bdeimpl.generic.UserSession obj = impl.createUserSession();
        int i = m_listener.getUserSession().store(obj);
        return BucketUtils.newMessage(i+"");       
    }
    
    IBucket createUserSessionX(String operationRequest) throws Exception{
        // Expects "toolkitId;username;password". StringTokenizer skips empty fields, so none of
        // the three may be empty or contain ';', or nextToken throws NoSuchElementException;
        // tokens after the third are ignored.
        StringTokenizer tok = new StringTokenizer(operationRequest,SEPARATOR);
        String objID = tok.nextToken();
        String username = tok.nextToken();
        String password = tok.nextToken();
        com.calravio.bdeimpl.generic.Toolkit impl = getImpl(objID);
        com.calravio.bdeimpl.generic.UserSession us = impl.createUserSession(username,password);
        int i = m_listener.getUserSession().store(us);        
        return BucketUtils.newMessage(i+"");                      
    }
    
    IBucket createFilter(String operationRequest) throws Exception{
        com.calravio.bdeimpl.generic.Toolkit impl = getImpl(operationRequest);
        BdeFilterImpl filter = impl.createBdeFilter();
        int i = m_listener.getFilter().store(filter);        
        return BucketUtils.newMessage(i+"");
    }
    
    IBucket createSelection(String operationRequest) throws Exception{        
        com.calravio.bdeimpl.generic.Toolkit impl = getImpl(operationRequest);
        BdeSelectionImpl sel = impl.createBdeSelection();
        int i = m_listener.getSelection().store(sel);        
        return BucketUtils.newMessage(i+"");        
    }   
}
