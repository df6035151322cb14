package com.calravio.bdeserver.impl;

import com.calravio.bdeserver.BdeServerRuntimeException;
import com.calravio.bdeserver.StringResultException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles events posted on a separate thread.
 * 
 * Events that share a sync context are processed serially
 * on the same thread.
 */
class StringListenerThread implements Runnable
{
    private static final List s_freeThreads = new ArrayList();
    private static final List s_busyThreads = new ArrayList();
    private static final Map s_threadMap = new HashMap();
    private boolean m_isBusy = false;
    private boolean m_isStopping = false;
    private IStringEventListener m_eventlistener = null;
    private String m_string = null;
    private String m_eventEntity = null;
    private Throwable m_throwable = null;
    private  boolean m_isAcknowledged = true;
    private Object m_concurrencyLock = null;
    private int m_mapRefCount = 0;

    /**
     * Dispatches the exchange on the given
     * stringListener and acknowledges it.
     */
    static void dispatchEvent(
            String string,
            String eventEntity,
            IStringEventListener stringListener)
            throws StringResultException, BdeServerRuntimeException
    {
        getFreeThread().dispatchEventImpl(string, eventEntity, stringListener);
    }

    /**
     * Dispatch an event using a sync context.
     * Events with the same context are not processed concurrently,
     * which keeps the order of events that belong to the same context.
     */
    static void dispatchEvent(
            String string,
            String eventEntity,
            IStringEventListener stringReceiver,
            Object syncContext)
            throws StringResultException, BdeServerRuntimeException
    {
      StringListenerThread slt = null;
      // The sync context object itself is the lock, so map lookup and ref counting for one context
      // are serialised with the release in run.
      synchronized (syncContext)
      {
        slt = (StringListenerThread) s_threadMap.get(syncContext);
        if (slt==null)
        {
          slt = getFreeThread();
          s_threadMap.put(syncContext, slt);
          slt.setConcurrencyLock(syncContext);
        }
        // Each dispatch on a context adds a reference; run drops one per completed event and frees
        // the thread only when none remain, so later events on the same context reuse the same
        // thread in order.
        slt.addRef();
      }
      // Called outside the context lock; dispatchEventImpl then waits while the thread is busy, so
      // callers on one context queue up on this thread.
      slt.dispatchEventImpl(string, eventEntity, stringReceiver);
    }

    /**
     * Synchronized on the class to guard the static free and busy lists.
     */
    private static synchronized StringListenerThread getFreeThread()
    {
        final int last = s_freeThreads.size() - 1;
        StringListenerThread thread;

        if (last == -1) {
            // No free thread; create a new one and start it.
            thread = new StringListenerThread();
            new Thread(thread).start();
        }
        else {
            // Take a free thread.
            thread = (StringListenerThread) s_freeThreads.remove(last);
        }

        // Add it to the busy list.
        s_busyThreads.add(thread);

        return thread;
    }
    
    private static synchronized void freeThread(StringListenerThread thread)
    {
        // Remove from the busy list.
        s_busyThreads.remove(thread);

        // The thread is not returned to the pool; it is stopped.
        thread.stop();
    }

    /**
     * Removes the context mapping so the next dispatch on that lock gets a new thread.
     */
    private static synchronized void freeThread(StringListenerThread slt, Object lock)
    {
        s_threadMap.remove(lock);
        StringListenerThread.freeThread(slt);
    }
    
    private void setConcurrencyLock(Object concurrencyLock)
    {
      m_concurrencyLock = concurrencyLock;
    }
    
    private void addRef()
    {
      m_mapRefCount ++;
    }
    
    /**
     * Dispatch an exchange.
     */
    private synchronized void dispatchEventImpl(
        String string,
        String eventEntity,
        IStringEventListener eventReceiver)
        throws StringResultException
    {
        // Wait for this thread to be free for us and then mark
        // it as being executed by us.
        while (m_isBusy) {
            try {
                wait();
            }
            catch (InterruptedException e) {
                // Deliberately ignored.
            }
        }
        m_isBusy = true;

        // Set StringEvent and notify the thread of work to be done.
        m_string = string;
        m_eventEntity = eventEntity;
        m_eventlistener = eventReceiver;
        m_throwable = null;
        // Clearing the acknowledged flag while busy is what wakes the worker loop in run.
        m_isAcknowledged = false;
        notifyAll();

        // Wait until the thread has acknowledged completion
        // of the dispatched StringEvent.
        while (!m_isAcknowledged) {
            try {
                wait();
            }
            catch (InterruptedException e) {
                // Deliberately ignored.
            }
        }

        try {
            // Forward the result of the execution which may
            // also be an exception.
            if (m_throwable != null) {
                if (m_throwable instanceof StringResultException) {
                    throw (StringResultException) m_throwable;
                }
                else if (m_throwable instanceof RuntimeException) {
                    throw (RuntimeException) m_throwable;
                }
                else if (m_throwable instanceof Error) {
                    throw (Error) m_throwable;
                }
                else {
                    // Other checked exceptions are not expected here.
                    // This is just a safety measure.
                    throw new RuntimeException("Non-runtime subclass of " +
                            "java.lang.Exception thrown in StringEvent handling code; " +
                            "this should never happen", m_throwable);
                }
            }
        }
        finally {
            // Now that the result of this exchange has been picked up,
            // another thread may be allowed to dispatch a exchange.
            m_isBusy = false;
            notifyAll();
        }
    }

    /**
     * Waits until any current dispatch has handed back its result before signalling the worker to
     * exit.
     */
    private synchronized void stop()
    {
        // Wait for any 'waiting' thread to wake up
        while (m_isBusy) {
            try {
                wait();
            }
            catch (InterruptedException e) {
                // Deliberately ignored.
            }
        }

        // This causes the thread to stop
        m_isStopping = true;
        notifyAll();
    }

    public void run()
    {
        while(true) {
            synchronized(this) {
                // Wait for a exchange completion to be dispatched.
                while ((!m_isBusy || m_isAcknowledged) && !m_isStopping) {
                    try {
                        wait();
                    }
                    catch (InterruptedException e) {
                        // Deliberately ignored.
                    }
                }
            }

            if (m_isStopping) {
                // Stop is invoked when the thread is freed.
                break;
            }

            // Notify the eventListener that the string has been posted and
            // store the result or exception for retrieval by the thread
            // that posted the StringEvent.
            StringEvent e = new StringEvent(m_string, m_eventEntity);
            try {
                m_eventlistener.onEvent(e);
            }
            catch (StringResultException stringResultException) {
                m_throwable = stringResultException;
            }
            catch (ThreadDeath t) {
                // ThreadDeath is rethrown so the thread can terminate.
                throw t;
            }
            catch (Throwable t) {
                m_throwable = t;
            }

            // Clearing references before acknowledging keeps the event and listener from being
            // held by an idle thread.
            synchronized(this) {
                // Clear the references to the event and the listener.
                m_string = null;
                m_eventEntity = null;
                m_eventlistener = null;

                // Set the acknowledged flag and notify the thread that is
                // waiting for the execution results.
                m_isAcknowledged = true;
                notifyAll();
            }

            
            // After completing the event, release the thread
            // from the lock-map when it is no longer referenced,
            // or free it directly
            if (m_concurrencyLock!=null)
            {
                synchronized (m_concurrencyLock)
                {
                    m_mapRefCount --;
                    // Only the last outstanding event for a context frees the thread;
                    // m_concurrencyLock is cleared so the thread is not released twice.
                    if (m_mapRefCount < 1)
                    {
                        // release this thread from the map and free it
                        Object lock = m_concurrencyLock;
                        m_concurrencyLock = null;
                        StringListenerThread.freeThread(this,lock);
                    }
                }
            }
            else
            {
                StringListenerThread.freeThread(this);
            }
        }
    }
    
    private class StringEvent implements IStringEvent
    {
        private final String m_string;
        private final String m_eventEntity;
        
        private StringEvent(String string, String eventEntity)
        {
            m_string = string;
            m_eventEntity = eventEntity;
        }

        public String getString()
        {
            return m_string;
        }

        public String getEventEntity()
        {
            return m_eventEntity;
        }
    }
}
