package com.calravio.bdeserver;

/**
 * Exception thrown indicating a problem within the Receiver environment and possibly
 * the root cause.
 *
 */
public class ReceiverException extends RuntimeException
{
    /**
     * Unchecked, so receiver methods can throw it without declaring it.
     */
    public ReceiverException( String message )
    {
        super(message);
    }

    
    public ReceiverException(String message, Throwable rootCause)
    {
        super(message, rootCause);
    }
}
