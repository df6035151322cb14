package com.valmeren.bdf;

/**
 * Thrown when the back end reports errors on synchronizing (update) requests. The errors are
 * the SynchronizationError nodes of the replies (see ProtocolErrors and the inherited
 * getErrors/setErrors).
 */
public class BusSynchronizationException
        extends BusApplicationException
{
    /**
     * Sets only the message. The errors are set through the inherited setErrors.
     */
    public BusSynchronizationException(String s)
    {
        super(s);
    }
}
