/*
 * Resolves JNDI contexts and looks up typed objects in them, filling in LDAP defaults when callers
 * leave the context factory or provider URL unset. The first time a default is needed, the
 * adapter's directory URL is read and the results are cached in static fields: whether it is an
 * ldap: URL, and a provider URL derived from it with a cn=jms entry inserted. getDirectoryObject
 * opens a context through getDirectoryContext, looks the name up, checks the result's type and
 * closes the context on every exit after it was opened.
 */
package com.garrarix.owimpl.b3.jms;

import com.garrarix.owimpl.b3.jms.util.ILoggers;
import com.garrarix.owimpl.fw.ccf.impl.DirectoryURL;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

abstract class AbstractConfiguration {

    /**
     * The class object comes from loadClass and is stored in abstractConfigurationClass. That
     * field has no initializer of its own, so the value stored here is not reset when static
     * initialization reaches it.
     */
    private static final ILogger s_logger =
        LoggerFactory.createLogger(AbstractConfiguration.abstractConfigurationClass == null ?  AbstractConfiguration.abstractConfigurationClass = loadClass("com.garrarix.owimpl.b3.jms.AbstractConfiguration") : AbstractConfiguration.abstractConfigurationClass);

    /**
     * Set once examineAdapterDirectoryService has run; after that DirectoryURL.get() is not
     * consulted again, so later changes to the directory URL are not seen.
     */
    private static boolean s_adapterDirectoryServiceExamined = false;
    private static boolean s_adapterDirectoryServiceIsLdap = false;
    /**
     * Stays null when the directory URL is not LDAP or contains no slash; getDirectoryContext then
     * leaves the provider URL unset.
     */
    private static String s_defaultProviderUrl = null;

    AbstractConfiguration() {
        s_logger.flowEntry("()");
        s_logger.flowExit("()");
    }

    private static void examineAdapterDirectoryService() {
        s_logger.flowEntry("examineAdapterDirectoryServer()");
        if (s_adapterDirectoryServiceExamined) {
            s_logger.flowExit("examineAdapterDirectoryServer()1");
            return;
        }

        String url = DirectoryURL.get();
        if (url != null && url.startsWith("ldap:")) {
            s_adapterDirectoryServiceIsLdap = true;

            // insert the jms entry in front of the part after the last slash, if any.
            final int lastSlash = url.lastIndexOf('/');
            if (lastSlash >= 0) {
                final String before = url.substring(0, lastSlash);
                final String after = url.substring(lastSlash + 1);
                s_defaultProviderUrl = before + "/cn=jms," + after;
            }
        }

        s_adapterDirectoryServiceExamined = true;
        s_logger.flowExit("examineAdapterDirectoryServer()2");
    }

    private static boolean adapterDirectoryServiceIsLdap() {
        s_logger.flowEntry("adapterDirectoryServiceIsLdap()");
        // Triggers the one-time examination, so the answer reflects the directory URL as first
        // read.
        examineAdapterDirectoryService();
        s_logger.flowExit("adapterDirectoryServiceIsLdap()");
        return s_adapterDirectoryServiceIsLdap;
    }

    Object getDirectoryObject(String contextFactory, String providerUrl, String objectName, Class objectType)
        throws NamingException, UnexpectedClassException {

        s_logger.flowEntry("getDirectoryObject(String,String,String,Class)");
        s_logger.message("Attempting to retrieve object of type " + objectType +
                         " from JNDI (contextFactory=" + contextFactory +
                         ", providerUrl=" + providerUrl + ", name=" + objectName + ")");

        // A null name returns null before any context is created, so nothing needs closing.
        if (objectName == null) {
            s_logger.flowExit("getDirectoryObject(String,String,String,Class)1");
            return null;
        }

        //
        //  Find directory object.
        //
        Context context = getDirectoryContext(contextFactory, providerUrl);
        try {
            ILoggers.CTX.flowEntry("lookup(String)");
            final Object object = context.lookup(objectName);
            ILoggers.CTX.flowExit("lookup(String)");

            //
            //  Check that object is of expected type.
            //
            final Class objectClass = object.getClass();
            s_logger.message("Found object of type " + objectClass.getName());
            // Subclasses and implementations of objectType pass; anything else raises
            // UnexpectedClassException, and the finally block still closes the context.
            if (!objectType.isAssignableFrom(objectClass)) {
                s_logger.flowExit("getDirectoryObject(String,String,String,Class)3");
                throw new UnexpectedClassException("While retrieving object with name " + objectName +
                                                   " from directory with context factory " + contextFactory +
                                                   " and URL " + providerUrl +
                                                   ": found object with class " + objectClass.getName() +
                                                   ", but was expecting object of type " + objectType);
            }

            s_logger.flowExit("getDirectoryObject(String,String,String,Class)2");
            return object;
        } finally {
            // Runs on success, on a NamingException from lookup and on the type mismatch alike, so
            // each context opened above is released.
            ILoggers.CTX.flowEntry("close()");
            context.close();
            ILoggers.CTX.flowExit("close()");
        }
    }

    Context getDirectoryContext(String contextFactory, String providerUrl)
        throws NamingException {

        s_logger.flowEntry("getDirectoryContext(String,String)");

        // Each default is applied only to an argument left null, and only when the directory URL
        // is LDAP; the first such check runs the one-time examination.
        if (contextFactory == null && adapterDirectoryServiceIsLdap()) contextFactory = "com.sun.jndi.ldap.LdapCtxFactory";
        if (providerUrl == null && adapterDirectoryServiceIsLdap()) providerUrl = s_defaultProviderUrl;

        s_logger.flowMessage("Attemting to get an initial JNDI context (contextFactory=" + contextFactory + ", providerUrl=" + providerUrl + ").");
        Context context;
        // With neither value set, the no-argument constructor takes its whole environment from the
        // JNDI defaults.
        if (contextFactory == null && providerUrl == null) {
            context = new InitialContext();
        } else {
            // Only the keys that are set are put; the other one comes from jndi.properties.
            Hashtable env = new Properties();
            if (contextFactory != null) env.put(Context.INITIAL_CONTEXT_FACTORY, contextFactory);
            if (providerUrl != null) env.put(Context.PROVIDER_URL, providerUrl);
            context = new InitialContext(env);
        }
        s_logger.flowMessage("Got JNDI context of type " + context.getClass().getName() + " (" + context + ")");

        s_logger.flowExit("getDirectoryContext(String,String)");
        return context;
    }

    static Class abstractConfigurationClass;
    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, which static field
     * initializers such as s_logger's are allowed to throw.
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
