/*
 * Caches one default UserSession per bus component name, fetching it from the directory service
 * the first time a name is asked for and returning the stored session on later calls. The getter
 * is synchronized on the single shared instance, so concurrent callers for an uncached name
 * trigger only one directory lookup.
 */
package com.valmeren.bdf;

import com.garrarix.b3impl.boi1.UserSession;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.exception.BusException;
import com.valmeren.services.directory.DirectoryException;
import com.valmeren.services.directory.DirectoryServiceProvider;

import java.util.Hashtable;

public class DefaultUserSessionCache {

  private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.bdf", "DefaultUserSessionCache");

  private static DefaultUserSessionCache s_instance = new DefaultUserSessionCache();
  /**
   * Keyed by bus component name and filled only by getDefaultUserSession.
   */
  private static Hashtable s_userSessions = new Hashtable();

  private DefaultUserSessionCache() {

  }

  public static DefaultUserSessionCache getInstance() {
    return s_instance;
  }

  public synchronized UserSession getDefaultUserSession(String p_busComponentName) throws BusException {

    UserSession userSession = null;

    try {
      userSession = (UserSession) s_userSessions.get(p_busComponentName);

      if (userSession == null) {
        userSession = new DirectoryServiceProvider().getDirectoryService().retrieveBusComponent(p_busComponentName)
            .getDefaultUserSession();

        // A null session is not stored, so the next call for that name queries the directory
        // again.
        if (userSession != null) {
          s_logger.message("Using Default UserSession (Configured in BusComponent)");
          s_userSessions.put(p_busComponentName, userSession);
        }
      } else {
        s_logger.message("Re-use Default UserSession (Configured in BusComponent)");
      }
    } catch (DirectoryException p_exception) {
      // Directory failures reach callers only as BusException.
      throw new BusException(p_exception);
    }

    return userSession;
  }
}
