package com.calravio.bdeserver;

/**
 * This is the callback handler used in the 'plain string' environment.
 * 'onEvent' is used for an activation action, and 'dispatch' is used
 * for a BDE Request
 *
 */
public interface IStringBdeListener
{

    /**
     * Called for an activation action; nothing is returned, and a result can only be sent back by
     * throwing StringResultException.
     */
    public abstract void onEvent(String bdePath, String request) throws StringResultException, BdeServerRuntimeException;


    public abstract String dispatch(String bdePath, String bdeMethod, String request) throws StringResultException, BdeServerRuntimeException;

}
