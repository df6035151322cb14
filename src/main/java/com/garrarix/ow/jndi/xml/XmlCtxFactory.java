package com.garrarix.ow.jndi.xml;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

/**
 * <code>XmlCtxFactory</code> is the object factory for JNDIXML on file
 * You can create an initial JNDI context by specifying this class
 * in a environment propterty and supplying an URL.
 */
public final class XmlCtxFactory implements InitialContextFactory {

    /**
     * Requests an initial context based on the information supplied
     * in the environment Hashtable.
     *
     * @param environment Environment that contains Context.PROVIDER_URL
     * @return Context that contains the initial information
     */
    public Context getInitialContext(Hashtable environment) throws NamingException {
        // Each call returns a new root context. The parsed file behind it is shared with every
        // other context on the same Context.PROVIDER_URL.
        return new XmlCtx(environment);
    }
}
