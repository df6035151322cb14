package com.garrarix.owimpl.xmlconnector.process;

import com.garrarix.ow.xmlconnector.IRequestProcessor;

/**
 * The RequestProcessorFactory class
 *
 */
public class RequestProcessorFactory {
	
    /**
     * This method returns the IRequestProcessor
     * 
     * @return a new IRequestProcessor
     */
    public IRequestProcessor getRequestProcessor() {
    	// Each call returns a new processor; no instance is shared between calls.
    	return new RequestProcessorImpl();
    }
 
}
