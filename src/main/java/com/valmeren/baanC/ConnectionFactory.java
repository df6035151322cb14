/*
 * Keeps one BusConnection per component id in a static table and starts or stops its sync and
 * async listeners for BaanVM callers. Starting creates the connection on first use and registers
 * the listener. It then answers on the response queue with the component's XML, or with an error
 * bucket when a BusException occurs. Stopping the sync side drops the table entry once the
 * connection reports that no listener is left.
 */
package com.valmeren.baanC;

import com.garrarix.baanvm.IBucket;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.exception.BusException;
import com.valmeren.xml.util.DOMWriter;

import java.util.Dictionary;
import java.util.Hashtable;

public class ConnectionFactory
{

  private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.baanC", "ConnectionFactory");

  private static Dictionary mBusConnections = new Hashtable();

  public static void startSyncConnection(int syncActivationQ,
      int responseQ,
      String componentId)
  {
    try
    {
      // A null id is replaced by the same fixed id in both start methods and in
      // stopSyncConnection, so a start and a later stop with null reach the same table entry.
      if (componentId == null)
      {
        s_logger.message("It's a null component name!");
        componentId = "45";
      }

      BusConnection busCon = null;

      // Get the connection for the requested component
      busCon = (BusConnection) mBusConnections.get(componentId);

      // Check if this is the first time we have created
      // a connection to this component
      if (busCon == null)
      {
        // A later start for the same id reuses this connection, so the sync and async listeners
        // share one Middleware and BusListenerImpl. A repeated sync start fails with "already
        // exists" and is answered with an error bucket.
        busCon = new BusConnection(componentId);
        mBusConnections.put(componentId, busCon);
      }

      // Register on this BusConnection the new Sync
      // Connection
      busCon.registerSyncConnection(syncActivationQ, responseQ);

      BucketUtils.send(responseQ,
          BucketUtils.newMessage((new DOMWriter(busCon.getComponent().toDOM())).toString()));
    }
    catch (BusException busE)
    {
      s_logger.errorMessage("Failed to start sync connection");
      s_logger.errorException(busE);

      IBucket errorBucket = BucketUtils.newError(busE.toString());

      s_logger.errorMessage("Sending <"
          + errorBucket +
          "> on queue <" + responseQ + ">");

      BucketUtils.send(responseQ, errorBucket);
    }
    catch (Throwable t)
    {
      s_logger.errorException(t);
    }
  }

  public static void startAsyncConnection(int asyncActivationQ,
      int responseQ,
      String componentId)
  {
    try
    {
      BusConnection busCon = null;

      if (componentId == null)
      {
        s_logger.message("It's a null component name!");
        componentId = "45";
      }

      busCon = (BusConnection) mBusConnections.get(componentId);

      if (busCon == null)
      {
        busCon = new BusConnection(componentId);
        mBusConnections.put(componentId, busCon);
      }

      busCon.registerAsyncConnection(asyncActivationQ, responseQ);

      BucketUtils.send(responseQ,
          BucketUtils.newMessage((new DOMWriter(busCon.getComponent().toDOM())).toString()));
    }
    catch (BusException busE)
    {
      s_logger.errorMessage("Failed to start Async connection: " + busE);

      // Only BusException is caught here, so any other exception propagates to the caller.
      BucketUtils.send(responseQ, BucketUtils.newError(busE.toString()));
    }
  }

  public static void stopSyncConnection(String componentId)
  {
    try
    {
      if (componentId == null)
      {
        componentId = "45";
      }

      // Get the connection for the requested component
      BusConnection busCon = (BusConnection) mBusConnections.get(componentId);

      if (busCon == null)
      {
        s_logger.message("Cannot find busconnection for component "
            + componentId);
        return;
      }

      // This returns true only when neither listener remains and the connection has closed its
      // middleware. With an async listener still registered, the entry stays in the table for
      // reuse.
      if (busCon.unRegisterSyncConnection())
      {
        // Connection unregistered and no more connections
        // registered at all
        mBusConnections.remove(componentId);
      }
    }
    catch (BusException e)
    {
      s_logger.errorException(e);
    }
  }

  public static void stopAsyncConnection(String componentId)
  {

  }
}
