package com.calravio.bdeserver.generic;

import com.calravio.bdeimpl.generic.BdeImplResultException;
import com.calravio.bdeimpl.generic.BdeProxy;
import com.calravio.bdeimpl.generic.Event;
import com.calravio.bdeserver.BdeServerRuntimeException;

/**
 * Defines a listener interface for receiving generic BDE data.
 * Can be implemented by clients to provide methods that can be invoked in
 * response to specified remote server calls.
 */

public interface IBdeListener
{
	/**
	 * dispatch() should be used as a request/reply call,
	 * that will have to return an objectified reply message;  
	 * @param serverCompId: the name of the ERP Server method/interchange component, which has to be invoked. 
	 * @param interchangeId: the name of the ERP interchange, to be sent with this serverCompID.  
	 * @param request: the incoming request, defined for this serverCompID and interchangeID.
	 * @return BdeProxy: an objectified BDE message, defined to be as the reply for this request.
	 */
    public BdeProxy dispatch(String serverCompID, String interchangeID, BdeProxy request) throws BdeImplResultException, BdeServerRuntimeException;
    /**
     * onEvent() gets called for an incoming Event.
     * @param event: the incoming event
     */   
  	public void onEvent(Event event) throws BdeImplResultException, BdeServerRuntimeException;
}
