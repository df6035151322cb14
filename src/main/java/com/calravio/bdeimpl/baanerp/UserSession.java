/*
 * Handles operation requests whose names start with 'U' against generic user-session objects held
 * in a Hashtable. store registers a session under the next decimal string id, counting from 1, and
 * returns that id; destroy, addManager and getUserName then take that id as their request text.
 * addManager resolves a session by id and a BDE manager through the listener's manager registry,
 * then links the two; an unknown session id makes getImpl throw.
 */
package com.calravio.bdeimpl.baanerp;

import com.garrarix.baanvm.IBucket;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.baanC.BucketUtils;

import java.util.Hashtable;
import java.util.StringTokenizer;

public class UserSession {
    static final char HEADER_START =  'U';    
    private static final String HEADER_U_DESTROY = HEADER_START + ".destroy";
    private static final String HEADER_U_ADD_MANAGER = HEADER_START + ".addManager";
    private static final String HEADER_U_GET_USERNAME = HEADER_START + ".getUserName";
    
    
    private static final ILogger s_logger = LoggerFactory.createLogger( com.calravio.bdeimpl.baanerp.UserSession.class );    
    private static final String LOG_PREFIX = "ERP (java) UserSession: ";
    private static final String SEPARATOR = ";";
    
    private Hashtable m_UserSessions = new Hashtable();
    
    private Listener m_listener;
    private int m_UserSessionCounter = 1;
    public UserSession(Listener listener){
        m_listener = listener;
    }
    
	/**
	 * Ids grow with every call and are never reused; the first stored session gets 1.
	 */
	int store(com.calravio.bdeimpl.generic.UserSession obj){
	    int i = m_UserSessionCounter++;
        m_UserSessions.put(i+"",obj);
        s_logger.flowMessage( LOG_PREFIX + "Store #refs after store = "+m_UserSessions.size() );
        return i;
	}
    
    IBucket destroy(String objectID){        
        s_logger.flowMessage( LOG_PREFIX + "destroy removing reference with id '"+objectID+"', # refs = "+m_UserSessions.size() );
        // A missing id leaves the table unchanged and the reply is still "ok".
        m_UserSessions.remove(objectID);
        s_logger.flowMessage( LOG_PREFIX + "destroy #refs after removal = "+m_UserSessions.size() );
        return BucketUtils.newMessage("ok");
    } 
    
    IBucket dispatch( String header, String request ) throws Exception{
        if( header.equals(HEADER_U_DESTROY) ){
            return destroy(request);                                              
        }
        if( header.equals(HEADER_U_ADD_MANAGER) ){
            return addManager(request);                                              
        }
        if( header.equals(HEADER_U_GET_USERNAME) ){
            return getUserName(request);                                              
        }
        // Null signals an operation name this class does not recognise.
        return null;
    }
    
    IBucket addManager(String operationRequest) throws Exception{  
        // Request format is "sessionId;bdeId"; both fields must be non-empty, because
        // StringTokenizer drops empty tokens and nextToken would then throw.
        StringTokenizer tok = new StringTokenizer(operationRequest,SEPARATOR);
        String objID = tok.nextToken();
        String bdeID = tok.nextToken();
        // The session is looked up before the manager, so an invalid session id fails without
        // touching the manager registry.
        com.calravio.bdeimpl.generic.UserSession us = getImpl(objID);
        com.calravio.bdeimpl.generic.BdeManager impl = m_listener.getManager().getBdeManager(bdeID);
        us.addManager(impl);
        return BucketUtils.newMessage("ok");
    }
    
    com.calravio.bdeimpl.generic.UserSession getImpl(String objID) throws Exception{
        com.calravio.bdeimpl.generic.UserSession us =(com.calravio.bdeimpl.generic.UserSession)m_UserSessions.get(objID);
        if( us==null )
            throw new Exception("invalid Object ID '"+objID+"'");
        return us;
    }
    
    IBucket getUserName(String operationRequest) throws Exception{
        com.calravio.bdeimpl.generic.UserSession us = getImpl(operationRequest);
        String s = us.getUserName();
        return BucketUtils.newMessage(s);
    }
}
