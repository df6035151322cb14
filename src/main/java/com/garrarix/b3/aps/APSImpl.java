/*
 * Turns Activate and DeActivate requests into pooled bus-component references and releases them
 * again. activate decrypts the user#password value into a cached UserSession and asks the shared
 * ConnectionFactory for a Connection for that session and component name. It then gives the
 * component a unique alias, stores the Connection under that alias and returns the component as
 * XML. deActivate takes an alias that activate produced, releases its Connection through the
 * factory and drops the entry. All state is static and shared by every caller.
 */
package com.garrarix.b3.aps;

import com.garrarix.b3.boi1.BoiToolkit;
import com.garrarix.b3impl.boi1.UserInfo;
import com.garrarix.b3impl.boi1.UserSession;
import com.garrarix.b3impl.connection.Connection;
import com.valmeren.co.dom.UserInfoCoImpl;
import com.valmeren.exception.BusException;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.security.BlockEncryption;
import com.valmeren.xml.util.DOMWriter;

import java.util.Hashtable;

/**
 * @see com.garrarix.b3.aps.ActivationPoolingService
 */
public class APSImpl {

    /**
     * Shared across every context id, so aliases are numbered per process rather than per
     * component: activating "Orders" then "Billing" yields "Orders-1" and "Billing-2".
     */
    private static int m_Counter = 0;

    /**
     * Maps the decrypted user#password string to its UserSession, so equal credentials reuse one
     * session and therefore one slot in the ConnectionFactory pool.
     */
    private static Hashtable m_UserSessions = new Hashtable();

    private static Hashtable m_Connections = new Hashtable();

    private static ConnectionFactory m_connectionFactory = ConnectionFactory
            .getInstance();

    /**
     * Session creation runs before the try, so its exceptions reach the caller unwrapped; only a
     * BusException from the pool or the component is converted below.
     */
    static String activate(String contextId, String userNamePass,
            String policy) throws Exception {

        LogAndPrint.message("Try to get reference (start server) for BC '"
                + contextId + "'");

        //
        // Create a new session
        //
        UserSession session = createUserSessionFromCryptedUserNamePass(userNamePass);
        try {

            //
            // Get a connection from the pool
            //
            Connection connection = m_connectionFactory.giveConnection(
                    contextId, session);

            //
            // Get the reference from the connection
            //
            BusComponent serverComponent = connection.getServerComponent();

            //
            // Rename the context name into unique alias
            //
            String alias = contextId + "-" + (++m_Counter);

            // The alias is both the component identifier and the key in m_Connections, and it is
            // what a DeActivate request later passes back.
            serverComponent.setIdentifier(alias);
            LogAndPrint.message("Started BC Identifier = '" + alias + "'");

            //
            // Keep connection so we can release (stop the server) the given
            // reference later on.
            //
            m_Connections.put(alias, connection);

            String str = new DOMWriter(serverComponent.toDOM()).toString();
            LogAndPrint.message("Started BC = '" + str + "'");
            return str;
        } catch (BusException e) {
            // The BusException is rethrown as a plain Exception that carries only its message,
            // which APServerImpl copies into the error-message parameter along with return code
            // -1.
            LogAndPrint.message("Error in creating/starting " + e.getMessage());
            LogAndPrint.message("Returning error to APS client");
            throw new Exception(e.getMessage());
        }
    }

    /**
     * DeActivate function
     */
    public static void deActivate(String alias) throws Exception {

        // An alias with no stored Connection yields null, which releaseConnection ignores. A
        // BusException during release is logged and not rethrown, and it skips the remove, so the
        // alias entry stays in the table.
        try {
            LogAndPrint.message("Try to Release Reference (stop server) for BC '"
                            + alias + "'");

            //
            // Get the connection kept for this alias
            //
            Connection connection = (Connection) m_Connections.get(alias);

            //
            // Release it
            //
            m_connectionFactory.releaseConnection(connection, false);

            //
            // Remove from the kept connections
            //
            m_Connections.remove(alias);

        } catch (BusException e) {
            LogAndPrint.error("Error in releasing/stopping " + e.getMessage());
        }
    }

    /**
     * Synchronized so that two concurrent activations with the same credentials cannot both miss
     * the cache and create two sessions.
     */
    private static synchronized UserSession createUserSessionFromCryptedUserNamePass(
            String CryptedUserNamePass) {
        String UserNamePass = BlockEncryption.DecryptToString(
                CryptedUserNamePass,
                "ENCRYPTION_KEY_PLACEHOLDER");

        UserSession session = (UserSession) m_UserSessions.get(UserNamePass);
        String userName;

        if (session == null) {

            LogAndPrint.message("UserSession not exists, creating new one");

            // the decrypted value has the form user#password
            int indexOf = UserNamePass.indexOf("#");

            // The user name is everything before the first '#' and the password everything after
            // it, so "user1#pa#ss" gives "user1" and "pa#ss"; with no '#', indexOf returns -1 and
            // substring throws.
            String l_userName = UserNamePass.substring(0, indexOf);
            String l_password = UserNamePass.substring(indexOf + 1);

            UserInfoCoImpl uiImpl = new UserInfoCoImpl();
            uiImpl.setPassword(l_password, true);
            uiImpl.setUsername(l_userName, true);

            UserInfo userInfo = new UserInfo(uiImpl);

            userName = userInfo.getUsername();
            session = (UserSession) BoiToolkit.getDefaultToolkit()
                    .createUserSession(userInfo);

            m_UserSessions.put(UserNamePass, session);

        } else {

            LogAndPrint.message("UserSession exists, returning existing one");
            userName = session.getUserInfo().getUsername();
        }

        LogAndPrint.message("Username = " + userName);

        return session;
    }
}
