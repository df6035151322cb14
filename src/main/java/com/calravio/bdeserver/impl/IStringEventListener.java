package com.calravio.bdeserver.impl;

import com.calravio.bdeserver.BdeServerRuntimeException;
import com.calravio.bdeserver.StringResultException;

/**
 * Listener for string events received by the server.
 */
public interface IStringEventListener
{
    /**
     * Called when a String is received from the Baan Data Exchange server.
     * @param event the event received from the server.
     * @throws com.calravio.bdeserver.StringResultException if user code
     * wishes to return a string result.
     */
    void onEvent(IStringEvent event) throws StringResultException, BdeServerRuntimeException;
}
