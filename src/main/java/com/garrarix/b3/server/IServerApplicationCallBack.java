package com.garrarix.b3.server;

/**
 * Information sent from the server from a worker thread.
 */

public interface IServerApplicationCallBack 
{
    /**
     * Both methods may be called from worker threads, not the UI thread.
     */
    public void output(String property);
    public void error(String errormsg);
}
