package com.calravio.bdeimpl.generic;

/**
 * Exception being thrown when error occurs.
 */
public class BdeImplException extends Exception {
  
    /**
     * General failure; the event manager also uses it to wrap communication errors in return-error
     * mode.
     */
    public BdeImplException() { }
    
    public BdeImplException(String msg) {
        super(msg);
    }
}
