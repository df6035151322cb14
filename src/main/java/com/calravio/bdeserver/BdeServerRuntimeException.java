package com.calravio.bdeserver;

/**
 * An error occurred while processing a BDE request.
 */
public class BdeServerRuntimeException extends Exception
{
    /**
     * A checked exception for failures while a listener processes a request.
     */
    public BdeServerRuntimeException( String message )
    {
        super(message);
    }

}
