package com.valmeren.baanC;

import org.junit.Test;

/**
 * The bus listener's queues as the bus connection sets them while sync and async connections are
 * registered and stopped.
 */
public class BusListenerImplTest
{
    @Test
    public void aCancelWithNoReplyAwaitedLeavesTheSyncQueueFreeToBeSetAgain() throws Exception
    {
        BusListenerImpl listener = new BusListenerImpl();
        // a sync connection, a cancel request when no reply is awaited, then an async connection
        listener.setSyncQueue(21);
        listener.cancelWaitingForID();
        listener.setAsyncQueue(22);
        // the sync connection is stopped and started again: no reply is awaited, so this is allowed
        listener.setSyncQueue(23);
    }
}
