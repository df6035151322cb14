/*
 * Opens the configuration store root as a JNDI InitialContext built from the given environment,
 * and wraps it so that lookups and binds go through CCFContext.
 */
package com.garrarix.owimpl.fw.ccf;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * The root node of the configuration store, opened with the JNDI environment passed.
 */
public class CCFInitialContext extends CCFContext
{
    /**
     * These are the standard JNDI environment keys, so callers can fill the table without
     * importing javax.naming.Context.
     */
    public static final String INITIAL_CONTEXT_FACTORY = Context.INITIAL_CONTEXT_FACTORY;
    public static final String PROVIDER_URL = Context.PROVIDER_URL;
    public static final String SECURITY_PRINCIPAL = Context.SECURITY_PRINCIPAL;
    public static final String SECURITY_CREDENTIALS = Context.SECURITY_CREDENTIALS;

    public CCFInitialContext(Hashtable env) throws NamingException
    {
        super(new InitialContext(env));
    }
}
