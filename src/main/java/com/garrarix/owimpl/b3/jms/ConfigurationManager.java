/*
 * Builds JMS configuration for a bus connection point and keeps a shared, reference-counted table
 * of reply destinations. A manager wraps one GetConfiguration made from a connection point, either
 * given directly or chosen from a BusComponent as the first one with protocol jms. Each call to
 * getPutConfiguration builds a PutConfiguration for a message's target URI that shares that
 * GetConfiguration. The reply table is class-wide and keyed by the replyTo string, so
 * addReplyDestination and removeReplyDestination must be paired: each add raises a count, each
 * remove lowers it, and the entry is dropped at zero.
 */
package com.garrarix.owimpl.b3.jms;

import com.garrarix.owimpl.b3.jms.uri.parser.ParseException;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.connection.Message;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.ConnectionPoint;
import com.valmeren.services.directory.MalformedURIException;
import com.valmeren.services.directory.URI;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.jms.Queue;

final class ConfigurationManager {

    private static final ILogger s_logger =
        LoggerFactory.createLogger(ConfigurationManager.configurationManagerClass == null ? ConfigurationManager.configurationManagerClass = loadClass("com.garrarix.owimpl.b3.jms.ConfigurationManager") : ConfigurationManager.configurationManagerClass);

    /**
     * Maps replyTo strings to ReplyDestinationReference entries; all reads and writes lock on this
     * table, and Hashtable rejects null keys, so replyTo must not be null.
     */
    private static final Hashtable s_replyDestinations = new Hashtable();

    private final GetConfiguration m_getConfiguration;

    private ConfigurationManager(ConnectionPoint cp) throws ParseException, MalformedURIException {

        m_getConfiguration = new GetConfiguration(cp);
    }


    static ConfigurationManager getConfigurationManager(ConnectionPoint cp)
        throws MalformedURIException, ParseException {

        s_logger.flowEntry("getConfigurationManager(ConnectionPoint)");

        // Every call builds a new manager with a new GetConfiguration; nothing is cached per
        // connection point.
        ConfigurationManager cm = new ConfigurationManager(cp);
        s_logger.flowExit("getConfigurationManager(ConnectionPoint)");
        return cm;
    }


    static ConfigurationManager getConfigurationManager(BusComponent owner) throws MalformedURIException, ParseException {
        s_logger.flowEntry("getConfigurationManager(BusComponent)");

        final ConnectionPoint cp = getJmsConnectionPoint(owner);

        // When there is no JMS connection point, this returns null rather than throwing, so
        // callers must check for it.
        if (cp == null) {
            s_logger.flowExit("getConfigurationManager(BusComponent)1");
            return null;
        }

        ConfigurationManager cm = new ConfigurationManager(cp);
        s_logger.flowExit("getConfigurationManager(BusComponent)2");
        return cm;
    }


    private static URI getJmsUri(BusComponent owner) throws MalformedURIException {
        s_logger.flowEntry("getJmsUri(BusComponent)");
        
        final ConnectionPoint cp = getJmsConnectionPoint(owner);
        if (cp == null) {
            s_logger.flowExit("getJmsUri(BusComponent)1");
            return null;
        }
        
        URI uri = cp.getURI();
        s_logger.flowExit("getJmsUri(BusComponent)2");
        return uri;
    }

    private static ConnectionPoint getJmsConnectionPoint(BusComponent owner) throws MalformedURIException {
        s_logger.flowEntry("getJmsConnectionPoint(BusComponent)");
        
        // The preferred connection is tested first; the loop then walks the enumeration until it
        // finds a point whose URI protocol is exactly jms. A null preferred connection simply
        // moves on to the first enumerated point.
        ConnectionPoint cp = owner.getPreferredConnection();
        Enumeration connectionPoints = owner.getConnectionPoints();

        while (true) {
            
            // The comparison is case-sensitive, and a MalformedURIException from getURI ends the
            // search by propagating to the caller.
            if (cp != null && cp.getURI().getProtocol().equals("jms")) {
                s_logger.message("Retrieved Connection Point: " + cp + "\n");
                s_logger.flowExit("getJmsConnectionPoint(BusComponent)1");
                return cp;
            }

            if (connectionPoints.hasMoreElements() == false) {
                s_logger.message("Could not find a Connection Point.");
                s_logger.flowExit("getJmsConnectionPoint(BusComponent)2");
                return null;
            }
            
            cp = (ConnectionPoint) connectionPoints.nextElement();
        }
    }


    static void addReplyDestination(String replyTo, Queue destination, GetConfiguration getConfiguration) 
        throws ConfigurationException {

        s_logger.flowEntry("addReplyDestination(String)");
        ReplyDestinationReference.addReference(replyTo, destination, getConfiguration);
        s_logger.flowExit("addReplyDestination(String)1");
    }


    static ReplyDestination removeReplyDestination(String replyTo) {
        s_logger.flowEntry("removeReplyDestination(String)");
        ReplyDestination retval = ReplyDestinationReference.removeReference(replyTo);
        s_logger.flowExit("removeReplyDestination(String)1");
        return retval;
    }



    GetConfiguration getGetConfiguration() {
        s_logger.flowEntry("getGetConfiguration()");
        s_logger.flowExit("getGetConfiguration()");
        return m_getConfiguration;
    }


    PutConfiguration getPutConfiguration(Message msg) throws MalformedURIException, ParseException {
        s_logger.flowEntry("getPutConfiguration(Message)");

        // first try to get the correct URI from the message.
        URI uri = msg.getURI();
        // A URI on the message takes priority over the receiver's; the receiver fallback uses the
        // same jms connection point search as getJmsConnectionPoint.
        if (uri == null) {

            // nothing there. Try to deduce from receiving component.
            final BusComponent receiver = msg.getReceiver();
            if (receiver != null) {
                uri = getJmsUri(receiver);
            }
        }

        // Neither source gave a URI, for instance for a message with no URI and no receiver, so
        // there is no put configuration and null is returned.
        if (uri == null) {
            s_logger.flowExit("getPutConfiguration(Message)1");
            return null;
        }

        PutConfiguration putConfiguration = new PutConfiguration(uri, getGetConfiguration());
        s_logger.flowExit("getPutConfiguration(Message)2");
        return putConfiguration;
    }


    private static class ReplyDestinationReference {

        private static final ILogger s_logger =
            LoggerFactory.createLogger(replyDestinationReferenceClass == null ? replyDestinationReferenceClass = loadClass("com.garrarix.owimpl.b3.jms.ConfigurationManager$ReplyDestinationReference") : replyDestinationReferenceClass);

        private final ReplyDestination m_replyDestination;
        /**
         * Starts at one because the entry is created by the first add, which counts as its first
         * reference.
         */
        private int m_referenceCount = 1;

        ReplyDestinationReference(ReplyDestination replyDestination) {
            m_replyDestination = replyDestination;
        }


        static void addReference(String replyTo, Queue destination, GetConfiguration getConfiguration) 
                throws ConfigurationException {

            s_logger.flowEntry("addReference(String,Queue,GetConfiguration)");

            synchronized (s_replyDestinations) {
                // The candidate is built before the lookup so that an existing entry can be
                // compared with it; if the comparison throws, the count is left unchanged.
                ReplyDestination replyDestination = new ReplyDestination(destination, getConfiguration);
                ReplyDestinationReference reference = (ReplyDestinationReference) s_replyDestinations.get(replyTo);
                if (reference != null) {
                    reference.m_replyDestination.checkThatItEquals(replyDestination);
                    ++reference.m_referenceCount;
                }
                else {
                    reference = new ReplyDestinationReference(replyDestination);
                    s_replyDestinations.put(replyTo, reference);
                }
            }

            s_logger.flowExit("addReference(String,Queue,GetConfiguration)");
        }


        static ReplyDestination removeReference(String replyTo) {
            s_logger.flowEntry("removeReference(String)");

            synchronized (s_replyDestinations) {

                ReplyDestinationReference reference = (ReplyDestinationReference) s_replyDestinations.get(replyTo);
                if (reference == null) {

                    s_logger.flowExit("removeReference(String)1");
                    throw new IllegalStateException("Sender GUID " + replyTo + " is not known; internal state is probably corrupt.");
                }

                // For example, two adds for the same replyTo give a count of two; the first remove
                // leaves one and keeps the entry, the second reaches zero and removes it, and a
                // third throws IllegalStateException.
                --reference.m_referenceCount;
                if (reference.m_referenceCount <= 0) {
                    s_replyDestinations.remove(replyTo);
                }

                s_logger.flowExit("removeReference(String)2");
                // The destination is returned even when its last reference was just dropped, so
                // the caller still receives it.
                return reference.m_replyDestination;
            }
        }

    }

    /**
     * These fields have no initializers, so values cached here while the s_logger fields
     * initialize are kept.
     */
    static Class configurationManagerClass;
    static Class replyDestinationReferenceClass;
    /**
     * Converts the checked ClassNotFoundException into a NoClassDefFoundError, so the static
     * logger initializers of this class and its nested class can call it.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // this should never happen
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
