/*
 * Maps protocol names to IConnection implementation classes and creates instances of them. A
 * lookup first checks a cache of registered or previously loaded classes, then falls back to a
 * built-in protocol-to-class-name table and caches the class it loads. Each class is checked
 * against the IConnection type, loaded lazily into a shared static field, before an instance is
 * made with its no-argument constructor. The returned connection is not initialized, so callers
 * still call initialize and open.
 */
package com.valmeren.connection;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.exception.BusException;
import com.valmeren.services.directory.BusComponent;

import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Provides IConnection instances for various transports for the
 * current ConnectionPoint.
 * Connection classes can be registered for specific transports.
 *
 */
public class ConnectionProvider {

	/**
	 * Logger for this class.
	 */
	private static final ILogger s_logger = LoggerFactory.createLogger(
			"com.valmeren.connection", "ConnectionProvider");

    /**
     * Connection class names for each protocol known to this provider
     */
    private static final Properties s_knownProtocols = new Properties();
    /**
     * Protocol name to Class. Filled by registerProtocol, and by getConnection right after a first
     * load, before the type check.
     */
    private static final Dictionary s_cachedClasses = new Hashtable();

    /**
     * Loaded on first use by either public method.
     */
    static Class iConnectionClass = null;

    static {
        // Only the class names are stored here, so a class that is not installed fails only when
        // its protocol is first requested.
        s_knownProtocols.put("msmq", "com.valmeren.connection.msmq.Connection");
        s_knownProtocols.put("socket", "com.valmeren.connection.sockets.Connection");
        s_knownProtocols.put("MQSeries", "com.garrarix.tech.b3.mqs.MQSIConnection");
        s_knownProtocols.put("inproc", "com.valmeren.connection.inproc.Connection");
        s_knownProtocols.put("bidisocket", "com.valmeren.connection.bidisockets.Connection");
        s_knownProtocols.put("sslsocket", "com.valmeren.connection.sslsockets.Connection");
        s_knownProtocols.put("jms", "com.garrarix.owimpl.b3.jms.JmsConnection");
    }

    /**
     * Registers a connection class so that it will be be cached
     */
    public static Class registerProtocol(String protocol, Class clazz) throws BusException {
        // Returns the class previously cached for the protocol, or null. Because the cache is
        // consulted before the built-in table, a registration overrides a built-in name.
        if(iConnectionClass == null)
            iConnectionClass = classForName("com.valmeren.connection.IConnection");

        if(iConnectionClass.isAssignableFrom(clazz))
            return (Class)s_cachedClasses.put(protocol, clazz);
        throw new BusException("Class " + clazz + " is not a valid IConnection");
    }

	/**
	 * Get a (non-initialized) IConnection instance for the specified protocol.
	 * 
	 * @param   protocol the protocol
	 * @param   component the BusComponent that would be using the connection (not used)
	 */
	@SuppressWarnings({ "rawtypes", "unchecked", "deprecation" })
	public static IConnection getConnection( String protocol, final BusComponent component )
			throws BusException {

		s_logger.message( "now getting connection: " + protocol );
		if( protocol == null) throw new NullPointerException("Connection to instantiate not specified");

        Class clazz = (Class)s_cachedClasses.get(protocol);

        String clazzName = null;

		try {

            if(clazz == null) {
                // For an unknown protocol getProperty gives null, and Class.forName(null) throws
                // NullPointerException, which the generic catch below reports as "Could not make
                // connection".
                clazzName = (String)s_knownProtocols.getProperty( protocol );

                clazz = Class.forName(clazzName);
                s_cachedClasses.put(protocol, clazz);
            }

            Class iConnection = iConnectionClass;

            // classForName turns ClassNotFoundException into NoClassDefFoundError, a LinkageError,
            // so a missing interface class ends in the first catch.
            if(iConnection == null)
                iConnection = iConnectionClass = classForName("com.valmeren.connection.IConnection");

            if (! iConnection.isAssignableFrom(clazz))
                throw new BusException("Class " + clazz.getName() + " is not of type " + iConnection.getName());

			// Needs an accessible no-argument constructor; instantiation failures are wrapped in
			// BusException by the catches.
			return (IConnection) clazz.newInstance();

		} catch( LinkageError le ) {
            // clazzName is still null here when the class came from the cache.
            throw new BusException("Link error while loading transport code for '" + protocol + 
                "' transport (class " + clazzName + 
                "). Make sure that all necessary code is installed " + 
                "(e.g. JMS provider for JMS transport). Details: " + le);
		} catch (Exception e) {
			throw new BusException( "Could not make connection " + protocol + ": " + e );
		}
	}

    /**
     * Converts the checked exception into an unchecked error so that callers need not declare it.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
