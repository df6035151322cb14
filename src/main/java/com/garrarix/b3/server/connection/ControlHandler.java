/*
 * Handles control messages arriving on the bus for a BusListenerImpl, dispatching on the action
 * type to create or release server runtime instances, stop the server, answer pings and version
 * queries, and reset or report statistics. Created instances are kept in a table keyed by a
 * generated connection ID, which a caller must first obtain through a create action before
 * getProcess or a release can find that instance. The public static STATE fields are shared by
 * every handler in the process and are also updated from DatabaseHandler.
 */
package com.garrarix.b3.server.connection;

import com.garrarix.b3.server.ServerRuntimeInstance;
import com.garrarix.b3.server.ui.BaseServerUI;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.bdf.BackendConnection;
import com.valmeren.co.Action;
import com.valmeren.co.BusDoc;
import com.valmeren.co.Control;
import com.valmeren.version.Version;

import java.util.Enumeration;
import java.util.Hashtable;

public class ControlHandler {

  private static final String LOG_PREFIX = "GENERIC SERVER: ";
  private static final ILogger s_logger =
    LoggerFactory.createLogger("com.garrarix.b3.server.connection", "ControlHandler");

  private BusListenerImpl m_busListener;
  /**
   * Maps each connection ID returned to a caller to its initialized ServerRuntimeInstance; entries
   * are added only after DB_initialize succeeds and removed on release.
   */
  private Hashtable       m_serverImplHash      = new Hashtable();
  /**
   * Static, so IDs stay distinct across every ControlHandler in the process; only getConnectionID
   * reads or increments it.
   */
  private static int      s_ServerImplCounter   = 0;

  /**
   * Process-wide statistics; the reset action zeroes them and getstats reports them in this order,
   * joined by '#'.
   */
  public static int       STATE_NUM_TOTAL_CALLS   = 0;
  public static int       STATE_NUM_DLL_CALLS     = 0;
  public static int       STATE_NUM_SQL_CALLS     = 0;
  public static int       STATE_NUM_UPDATE_CALLS  = 0;
  public static int       STATE_NUM_CONTROL_CALLS = 0;
  public static int       STATE_NUM_BUSERRORS     = 0;
  public static int       STATE_NUM_APPERRORS     = 0;
  public static int       STATE_NUM_FATALERRORS   = 0;
  /**
   * Start of the statistics window in epoch milliseconds, set by the reset action; getstats
   * reports the time elapsed since it, so while it is still 0 that field is simply the current
   * time.
   */
  public static long      STATE_TIME_STARTED      = 0;
  public static long      STATE_TIME_PROCESSING   = 0;


  public ControlHandler(BusListenerImpl busListener) {
    m_busListener = busListener;
  }


  /**
   * Builds an ID from the counter, a dash, and the digits of the current time plus one from index
   * 8 on; with counter 0 and a 13-digit time 1234567890123 the result is "0-90124". Synchronized
   * so two callers never get the same counter value.
   */
  private static synchronized String getConnectionID() {
    // running counter followed by the trailing digits of the current time
    String counterId = (System.currentTimeMillis() + 1) + "";
    return (s_ServerImplCounter++) + "-" +  counterId.substring(8, counterId.length());
  }


  /**
   * Counts every control message but acts only on requests for action; other control types get no
   * reply. Action types match case-insensitively, and a null or unrecognized type ends in the
   * error reply at the bottom.
   */
  public void handleControlMessage(BusDoc reqDoc, Control reqControl) {
    STATE_NUM_CONTROL_CALLS++;
    if (reqControl.getTypeIsRequestForAction()) {
      Action actionBlock  = reqControl.getAction();
      String action       = actionBlock.getActionType();
      if ((action != null) && action.equalsIgnoreCase(BackendConnection.CONTROLMESSAGE_CONNECTION_CREATE)) {
        s_logger.message(LOG_PREFIX + action + " message received");
        // A null instance means the backend has no connection/instance model, so the caller gets
        // an error reply and no ID is generated.
        ServerRuntimeInstance serverRuntimeInstance = m_busListener.m_callBackObject.createServerRuntimeInstance();
        if (serverRuntimeInstance == null) {
            // Show remark the model is not implemented in this backendConnection
            s_logger.errorMessage(LOG_PREFIX + "create Instance failed, Connection/Instance model not implemented in this backend");
            m_busListener.ReplyErrorBusdoc(reqDoc, "Server: Error, CreateConnection failed, Connection/Instance model not implemented in this backend");
            return;
          }
        BaseServerUI serverDialog = serverRuntimeInstance.getServerDialog();
        if (serverDialog != null) {
          serverDialog.SetStats(true);
        }

        String param        = actionBlock.getActionParameter();
        if (serverRuntimeInstance != null) {
          // The ID is stored and sent back to the caller only after initialization succeeds; a
          // failed initialization registers nothing and the caller receives only an error reply.
          String connectionID = getConnectionID();
          s_logger.message(LOG_PREFIX + "serverRuntimeInstance initializing");
          try {
              // The first character must be a single digit passed as the int argument and the rest
              // is the string, so "3abc" gives DB_initialize(3, "abc"). A non-digit first
              // character throws NumberFormatException, which the catch turns into an error reply.
              if ((param != null) && (param.length() != 0)) {
                  char c = param.charAt(0);
                  serverRuntimeInstance.DB_initialize(Integer.parseInt("" + c), param.substring(1, param.length()));
                                }
              else {
                  // A null or empty parameter initializes with -1 and an empty string.
                  serverRuntimeInstance.DB_initialize(-1, "");
                                }
          } catch (Throwable thr) {
            s_logger.message(LOG_PREFIX + "error initializing, " + thr.getMessage());
            m_busListener.ReplyErrorBusdoc(reqDoc, "Server: Error initializing ServerImpl instance, " + thr.getMessage());
            return;
          }
          m_serverImplHash.put(connectionID, serverRuntimeInstance);
          m_busListener.ReplyActionMessage(reqDoc, action, connectionID);
          s_logger.message(LOG_PREFIX +
                                   "serverRuntimeInstance created with ID " + connectionID +
                                   ", current # instances = " + m_serverImplHash.size());
        } else {
          m_busListener.ReplyErrorBusdoc(reqDoc, "Server: Error Creating ServerImpl instance, BackendConnection Model not implemented");
        }

      } else if ((action != null) && action.equalsIgnoreCase(BackendConnection.CONTROLMESSAGE_CONNECTION_RELEASE)) {
        // For release, the action parameter carries the ID that an earlier create returned.
        String connectionID = actionBlock.getActionParameter();
        s_logger.message(LOG_PREFIX + action + " message received for ConnectionID " + connectionID);

        ServerRuntimeInstance serverRuntimeInstance = (ServerRuntimeInstance) m_serverImplHash.get("" + connectionID);
        // Logs every stored key so a failed lookup can be compared with the IDs actually held.
        Enumeration en = m_serverImplHash.keys();
        while (en.hasMoreElements())
        s_logger.message("Key =" + (String) en.nextElement());

        if (serverRuntimeInstance != null) {
          // release it
          BaseServerUI serverDialog = serverRuntimeInstance.getServerDialog();
          if (serverDialog != null) {
            serverDialog.SetStats(true);
          }
          // The backend releases the instance before its entry is removed and the caller is
          // answered.
          m_busListener.m_callBackObject.releaseServerRuntimeInstance(serverRuntimeInstance);
          m_serverImplHash.remove(connectionID);
          m_busListener.ReplyActionMessage(reqDoc, action, "Released " + connectionID);
          s_logger.message(LOG_PREFIX +
                                 "serverRuntimeInstance released with ID " + connectionID +
                                 ", current # instances = " + m_serverImplHash.size());
        } else {
          m_busListener.ReplyErrorBusdoc(reqDoc, "Server: Error Releasing ServerImpl instance with ID " + connectionID);
        }

      } else if ((action != null) && action.equalsIgnoreCase("deactivate")) {
        s_logger.message(LOG_PREFIX + "Stop message received, sending stop signal to the server implementation");
        // The reply goes out before stopAndClose, so the caller is answered before the
        // implementation is told to stop.
        m_busListener.ReplyActionMessage(reqDoc, action, "");

        m_busListener.m_callBackObject.stopAndClose(2);

      } else if ((action != null) && action.equalsIgnoreCase("ping")) {
        s_logger.message(LOG_PREFIX + "ping message received");
        m_busListener.ReplyActionMessage(reqDoc, action, "");

      } else if ((action != null) && action.equalsIgnoreCase("gettypeandversion")) {
        s_logger.message(LOG_PREFIX + "Request for Type and Version message received");
        String typeAndVersion = Version.getTypeAndVersion(m_busListener.m_ServerType);
        m_busListener.ReplyActionMessage(reqDoc, action, typeAndVersion);

      } else if ((action != null) && action.equalsIgnoreCase("reset")) {
        s_logger.message(LOG_PREFIX + "Reset Statistics Control message received");
        STATE_NUM_TOTAL_CALLS   = 0;
        STATE_NUM_DLL_CALLS     = 0;
        STATE_NUM_SQL_CALLS     = 0;
        STATE_NUM_UPDATE_CALLS  = 0;
        STATE_NUM_CONTROL_CALLS = 0;
        STATE_NUM_BUSERRORS     = 0;
        STATE_NUM_APPERRORS     = 0;
        STATE_NUM_FATALERRORS   = 0;
        STATE_TIME_PROCESSING   = 0;
        // Restarts the statistics window, so the elapsed time in getstats counts from this reset.
        STATE_TIME_STARTED      = System.currentTimeMillis();
        s_logger.message(LOG_PREFIX + "Statistics were reset");
        m_busListener.ReplyActionMessage(reqDoc, action, "");

      } else if ((action != null) && action.equalsIgnoreCase("getstats")) {
        s_logger.message(LOG_PREFIX + "getStatistics Control message received");
        StringBuffer stats = new StringBuffer();
        // Ten fields: the eight counters, total processing time, then milliseconds since
        // STATE_TIME_STARTED.
        stats.append(STATE_NUM_TOTAL_CALLS).append("#")
             .append(STATE_NUM_DLL_CALLS).append("#")
             .append(STATE_NUM_SQL_CALLS).append("#")
             .append(STATE_NUM_UPDATE_CALLS).append("#")
             .append(STATE_NUM_CONTROL_CALLS).append("#")
             .append(STATE_NUM_BUSERRORS).append("#")
             .append(STATE_NUM_APPERRORS).append("#")
             .append(STATE_NUM_FATALERRORS).append("#")
             .append(STATE_TIME_PROCESSING).append("#")
             .append(System.currentTimeMillis()-STATE_TIME_STARTED);

        s_logger.message(LOG_PREFIX + "Returning Statistics " + stats.toString());
        m_busListener.ReplyActionMessage(reqDoc, action, stats.toString());

      } else {
        s_logger.errorMessage(LOG_PREFIX + "Unknown Action Type '" + action + "' in Control Message");
        m_busListener.ReplyErrorBusdoc(reqDoc, "Unknown Action Type '" + action + "' in Control Message");
      }
    }
  }


  /**
   * Returns the instance registered under a connection ID, or null when that ID was never created
   * or has been released.
   */
  public ServerRuntimeInstance getProcess(String connectionID) {
    return (ServerRuntimeInstance) m_serverImplHash.get(connectionID);
  }
}
