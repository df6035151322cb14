package com.calravio.bdeserver;

/**
 * An exception thrown reporting a license problem
 * 
 *
 */
public class LicenseException extends ReceiverException
{
    /**
     * A receiver exception that always carries the license problem's root cause.
     */
    public LicenseException(String message, Throwable rootCause)
    {
        super(message, rootCause);
    }
}
