/*
 * Receives messages from the bus and forwards each one as an "Ok" bucket to a BaanVM queue,
 * choosing the queue from a small state machine. setSyncQueue and setAsyncQueue record the target
 * queues and move the state from INITIAL to SYNC_ONLY, ASYNC_ONLY or SYNC_ASYNC. syncWaitingForID
 * adds an awaited reply ID (the *_ID states), and cancelWaitingForID removes it. onReceive then
 * routes each message by state, comparing its ID from BusDocUtils with the awaited one. onReceive
 * and the four state-changing methods are synchronized on the instance, so each message is routed
 * against a consistent state and queue pair.
 */
package com.valmeren.baanC;

import com.garrarix.baanvm.IBaanVM;
import com.garrarix.baanvm.IBucket;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.connection.BusListener;
import com.valmeren.connection.Message;
import com.valmeren.exception.BusException;
import com.valmeren.services.profiling.ITimer;

class BusListenerImpl
    implements BusListener
{

  private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.baanC", "BusListenerImpl");

  private String m_syncMessageID = null;

  private int m_toBVMSyncQ = 0;

  private int m_toBVMAsyncQ = 0;

  private int m_numSent = 0;

  /**
   * Shared by every instance and filled only by the first successful lookup; a failed lookup is
   * only logged and leaves it null.
   */
  private static IBaanVM s_iBaanVm = null;

  private ITimer m_timer = null;

  private int m_state;

  /**
   * State codes: the *_ID states mean a synchronous reply carrying m_syncMessageID is awaited, and
   * these numbers also appear in the syncWaitingForID error text.
   */
  private final static int INITIAL = 0;

  private final static int SYNC_ONLY = 1;

  private final static int ASYNC_ONLY = 2;

  private final static int SYNC_ASYNC = 3;

  private final static int SYNC_ID = 4;

  private final static int SYNC_ASYNC_ID = 5;

  public BusListenerImpl()
  {
    m_state = INITIAL;

    // Check if the BaanVM interface is already initialized
    // by one of the collaboration accesspoints
    if (s_iBaanVm == null)
    {
      try
      {
        s_iBaanVm = BucketUtils.getBaanVMInterface();
      }
      catch (BaanVMNotInstalledException bvmnie)
      {
        s_logger.message("BusListenerImpl: failed to locate IBaanVM interface!");
      }
    }
  }

  public synchronized void onReceive(final Message busMsg)
  {
    s_logger.message("About to process a new message from the bus");

    // A message carrying a digest that fails the check is dropped before any routing; a message
    // without a digest is routed unchecked.
    if (busMsg.HasMessageDigest ())
    {
        s_logger.message ("checking Message Digests ");
        
        if (!busMsg.CheckMessageDigest ())
        {
            s_logger.message ("Wrong Message Digest, message ignored !!");
            return;
        }
    }
      
    switch (m_state)
    {
      case INITIAL:
        s_logger.errorMessage("Programming Error: This should not be happening.");
        break;

      // With only a sync queue and no awaited ID, an incoming message has no target queue, so it
      // is logged and dropped.
      case SYNC_ONLY:
        s_logger.errorMessage("Cannot process messages while in SYNC_ONLY Mode.");
        break;

      // Without an awaited ID, every message is treated as asynchronous and goes to the async
      // queue.
      case ASYNC_ONLY: // Fall through
      case SYNC_ASYNC:
        s_logger.message("No ID, sending Async message to BVM");
        IBucket syncBucket = s_iBaanVm.createBucket(busMsg.getText(), "Ok");

        BucketUtils.send(m_toBVMAsyncQ,
            syncBucket);
        break;

      case SYNC_ID:

        IBucket waitingBucket = s_iBaanVm.createBucket(busMsg.getText(), "Ok");
        String messageID = BusDocUtils.getMessageID(busMsg);

        // Only the awaited reply is forwarded. Once it is delivered the listener stops waiting, so
        // a second message with the same ID is dropped in SYNC_ONLY.
        if (messageID.equals(m_syncMessageID))
        {
          s_logger.message("ID Matches! Sending Sync message to BVM");

          BucketUtils.send(m_toBVMSyncQ, waitingBucket);

          // Switch state
          m_state = SYNC_ONLY;
        }
        else
        {
          s_logger.message("Received BusDoc "
              + "with unexpected message ID: <" +
              messageID + ">"
              + ". Expected ID: <" + m_syncMessageID +
              "> [state = SYNC_ID]");
        }
        break;

      case SYNC_ASYNC_ID:

        IBucket someBucket = s_iBaanVm.createBucket(busMsg.getText(), "Ok");

        // Example: sync queue 7, async queue 9, awaiting ID A. A message with ID B goes to 9 and
        // the state stays. A message with ID A then goes to 7 and the state drops back to
        // SYNC_ASYNC, so later messages go to 9.
        if (BusDocUtils.getMessageID(busMsg).equals(m_syncMessageID))
        {
          s_logger.message("IDs match! Using sync queue(" + m_toBVMSyncQ
              + ") to send Sync message to BVM");

          BucketUtils.send(m_toBVMSyncQ, someBucket);
          m_state = SYNC_ASYNC;
        }
        else
        {
          s_logger.message("IDs do not match! Using async queue(" + m_toBVMAsyncQ
              + ") to send Async message to BVM");

          BucketUtils.send(m_toBVMAsyncQ,
              someBucket);
        }
        break;
      default:
        s_logger.message("Unknown state (suppressed)");

    }
  }

  public synchronized void setSyncQueue(int theValue)
      throws BusException
  {
    s_logger.message("About to set sync queue");
    switch(m_state)
    {
      case INITIAL:
        m_state = SYNC_ONLY;
        break;

      case SYNC_ONLY:
        // OK, no change
        break;

      case ASYNC_ONLY:
        m_state = SYNC_ASYNC;
        break;

      case SYNC_ASYNC:
        // OK, no change
        break;

      // While a reply is awaited the sync queue may not change, since onReceive sends the pending
      // reply to whatever m_toBVMSyncQ holds when the reply arrives.
      case SYNC_ID:
        throw new BusException("Sync Queue waiting for reply, unable to switch queues");

      case SYNC_ASYNC_ID:
        throw new BusException("Sync Queue waiting for reply, unable to switch queues");

      default:
        throw new BusException("Illegal state");
    }

    m_toBVMSyncQ = theValue;
  }

  public synchronized void setAsyncQueue(int theValue)
      throws BusException
  {
    s_logger.message("About to set async queue");

    switch(m_state)
    {
      case INITIAL:
        m_state = ASYNC_ONLY;
        break;

      case SYNC_ONLY:
        m_state = SYNC_ASYNC;
        break;

      case ASYNC_ONLY:
        // OK, no change
        break;

      case SYNC_ASYNC:
        // OK, no change
        break;

      // Adding an async queue keeps the awaited ID and only widens routing to include async
      // messages.
      case SYNC_ID:
        m_state = SYNC_ASYNC_ID;
        break;

      case SYNC_ASYNC_ID:
        // OK, no change
        break;

      default:
        throw new BusException("Illegal state");
    }

    m_toBVMAsyncQ = theValue;
  }

  synchronized public void syncWaitingForID(String theValue)
      throws BusException
  {
    s_logger.message("Trying to sync on " + theValue);

    switch(m_state)
    {
      case INITIAL:
        throw new BusException("Illegal state (" + m_state + ")");

      case SYNC_ONLY:
        m_state = SYNC_ID;
        break;

      // An ID only has a use when a sync queue exists to receive the matching reply.
      case ASYNC_ONLY:
        throw new BusException("Cannot set an ID without a "
            + "synchronous queue set");

      case SYNC_ASYNC:
        m_state = SYNC_ASYNC_ID;
        break;

      // Calling again while already waiting replaces the awaited ID, because m_syncMessageID is
      // overwritten below.
      case SYNC_ID:
        // OK, no change
        break;

      case SYNC_ASYNC_ID:
        // OK, no change
        break;

      default:
        throw new BusException("Illegal state");
    }

    m_syncMessageID = theValue;
  }

  synchronized public void cancelWaitingForID()
      throws BusException
  {
    s_logger.message("Cancelling current ID");
    switch(m_state)
    {
      // Cancelling when no ID is awaited is allowed and only clears m_syncMessageID.
      case INITIAL: // Fall through
      case ASYNC_ONLY: // Fall through
      case SYNC_ASYNC:
        // No state change...
        break;

      // In SYNC_ONLY no ID is awaited, so there is nothing to cancel.
      case SYNC_ONLY:
        // No state change...
        break;

      case SYNC_ID:
        m_state = SYNC_ONLY;
        break;

      case SYNC_ASYNC_ID:
        m_state = SYNC_ASYNC;
        break;

      default:
        throw new BusException("Illegal state");
    }

    m_syncMessageID = null;
  }

  public void setITimer(final ITimer iTimer)
  {
    m_timer = iTimer;
  }

  public ITimer getITimer()
  {
    return m_timer;
  }
}
