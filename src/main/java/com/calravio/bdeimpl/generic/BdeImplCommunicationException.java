package com.calravio.bdeimpl.generic;

/**
 * Exception thrown while communicating with backend.
 */
public class BdeImplCommunicationException extends Exception {
  
    /**
     * Signals transport or backend connection failures, as distinct from result errors.
     */
    public BdeImplCommunicationException() { }
    
    public BdeImplCommunicationException(String msg) {
        super(msg);
    }
}
