package com.calravio.bdeserver;

/**
 * Hook for 'soft' shutdown.
 *
 */
public interface IReceiverControlListener
{

    /**
     * Called when the receiver is asked to close.
     * @return true if the receiver has to close down, false otherwise
     */
    public abstract boolean onClose();

}
