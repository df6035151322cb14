package com.garrarix.owimpl.b3.jms.uri;

import com.garrarix.owimpl.b3.jms.uri.parser.ParseException;
import com.garrarix.owimpl.b3.jms.uri.parser.RemainderParser;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

import java.io.StringReader;

/**
 * Helper class for parsing JMS URIs of the form
 * <tt>jms://v<i>majorVersion</i>.<i>minorVersion</i>/#<i>remainder</i></tt>.
 *
 */
public final class
        Parser
{

    /**
     * One logger is shared by all static methods of this class.
     */
    private static final ILogger s_logger =
            LoggerFactory.createLogger(Parser.class);


    /**
     * This class has only static methods and is not intended to be instantiated,
     * neither by itself nor by inheritance.
     *
     */
    private Parser()
    {
        super();
        s_logger.flowMessage("-> Parser()");
        s_logger.flowMessage("<- Parser()");

        // Always throws, so no instance can exist. Because the constructor is private, the class
        // cannot be subclassed either.
        throw new RuntimeException("Attempt to instantiate " + getClass().getName());
    }


    /**
     * Parses the remainder of a configured JMS URI.
     * URIs with minor version 0 are parsed with the strict grammar, newer minor versions
     * with the loose grammar.
     *
     * @param p_uri
     *           The JMS URI. Its protocol must be &quot;<tt>jms</tt>&quot; and its host must be
     *           &quot;<tt>v1.<i>minorVersion</i></tt>&quot;.
     * @return   A {@link com.garrarix.owimpl.b3.jms.uri.ConfiguredRemainder ConfiguredRemainder}
     *           holding the get and put sections of the URI.
     *
     * @throws   com.garrarix.owimpl.b3.jms.uri.parser.ParseException
     *           Thrown if p_uri is not a JMS URI, is not versioned, has an unknown major version,
     *           has a minor version which is not an integer, or its remainder cannot be parsed.
     */
    public static ConfiguredRemainder getConfiguredRemainder(
            final com.valmeren.services.directory.URI p_uri
    )
            throws
            ParseException
    {
        s_logger.flowMessage("-> getConfiguredRemainder(URI)");
        int version = checkUriTypeAndVersion(p_uri);
        // Minor version 0, or a negative one, selects strict parsing. Example: "v1.0" is strict
        // and "v1.3" is loose.
        boolean strict = (version <= 0); // newer minor versions are parsed loosely
        String remainderLiteral = p_uri.getRemainder();
        java.io.StringReader sr = new java.io.StringReader(remainderLiteral);
        RemainderParser instance = new RemainderParser(sr,strict);
        s_logger.message("Parsing configured URI (" + p_uri + ") with " + (strict ? "strict" : "loose") + " grammar.");
        // Parse errors from the grammar are passed on to the caller as ParseException.
        ConfiguredRemainder uriAst = instance.configuredRemainder();
        s_logger.message("URI parsed as " + uriAst);
        s_logger.flowMessage("<- getConfiguredRemainder(URI)");
        return uriAst;
    }


    /**
     * Parses the remainder of a JMS URI. See
     * {@link #getConfiguredRemainder getConfiguredRemainder()} for the accepted URIs.
     *
     * @param p_uri
     *               The JMS URI to be parsed.
     * @return   The abstract syntax tree of the {@link com.garrarix.owimpl.b3.jms.uri JMS URI grammar}
     *           as a {@link com.garrarix.owimpl.b3.jms.uri.AbstractRemainder AbstractRemainder}.
     *
     * @throws   com.garrarix.owimpl.b3.jms.uri.parser.ParseException
     *               The URI is not a valid versioned JMS URI or the
     *               {@link com.garrarix.owimpl.b3.jms.uri.parser.RemainderParser
     *               RemainderParser} failed to parse its remainder.
     */
    public static AbstractRemainder getRemainder(
            final com.valmeren.services.directory.URI p_uri
    )
            throws
            ParseException
    {
        s_logger.flowMessage("-> getRemainder(URI)");
        final int version = checkUriTypeAndVersion(p_uri);
        final boolean strict = (version <= 0); // newer minor versions are parsed loosely
        final String remainderLiteral = p_uri.getRemainder();
        final StringReader sr = new StringReader(remainderLiteral);
        final RemainderParser instance = new RemainderParser(sr,strict);
        s_logger.message("Parsing URI (" + p_uri + ") with " + (strict ? "strict" : "loose") + " grammar.");
        // Unlike getConfiguredRemainder, this calls the grammar's remainder rule and returns the
        // abstract type.
        final AbstractRemainder uriAst = instance.remainder();
        s_logger.message("URI parsed as " + uriAst);
        s_logger.flowMessage("<- getRemainder(URI)");
        return uriAst;
    }


    /**
     * This method checks whether the URI's protocol is &quot;jms&quot; and a
     * version with major version 1 is specified.
     *
     * @param p_uri
     *               {@link com.valmeren.services.directory.URI URI} to be checked.
     *
     * @return the minor version number of the URI.
     *
     * @throws   com.garrarix.owimpl.b3.jms.uri.parser.ParseException
     *               p_uri has not
     *               &quot;<tt>jms://v1.<i>minorVersion</i></tt>&quot;,
     *               or the minor version is not an integer.
     */
    private static int checkUriTypeAndVersion(
            final com.valmeren.services.directory.URI p_uri
    )
            throws
            ParseException
    {
        s_logger.flowMessage("-> checkUriTypeAndVersion(URI)");
        final String protocol = p_uri.getProtocol();
        // Constant-first equals means a null protocol fails this check and does not throw
        // NullPointerException.
        if ("jms".equals(protocol) == false)
        {
            s_logger.flowMessage("<- checkUriTypeAndVersion(URI)1");
            throw new ParseException(
                    "Expected protocol jms but found protocol " + protocol + " in URI " + p_uri);
        }
        final String host = p_uri.getHost();
        if (host == null)
        {
            s_logger.flowMessage("<- checkUriTypeAndVersion(URI)2");
            throw new ParseException(
                    "JMS URI is not versioned. Expected URI of form jms://v<majorVersion>.<minorVersion>/#<configData>");
        }
        s_logger.message("URI has version " + host + ", current version is " + currentUriVersionToString());
        // Any host that does not start with "v1." is rejected, which covers other major versions
        // and unversioned hosts.
        if (host.startsWith(JMS_URI_VERSION_PREFIX) == false)
        {
            s_logger.flowMessage("<- checkUriTypeAndVersion(URI)3");
            throw new ParseException("Unknown URI version " + host
                                     + " (probably newer). Current URI version is " + currentUriVersionToString());
        }
        // Everything after "v1." must parse as an int. Example: "v1.2" gives 2; "v1." gives an
        // empty string, which fails to parse.
        final String minorVersion = host.substring(JMS_URI_VERSION_PREFIX.length());
        try
        {
            // A leading sign is accepted by Integer.parseInt, so "v1.-1" yields -1 and is then
            // parsed strictly.
            int ver = Integer.parseInt(minorVersion);
            s_logger.flowMessage("<- checkUriTypeAndVersion(URI)4");
            return ver;
        }
        catch (NumberFormatException e)
        {
            s_logger.flowMessage("<- checkUriTypeAndVersion(URI)5");
            throw new ParseException("JMS URI minor version is not an integer (" + minorVersion + ") in uri " + p_uri);
        }
    }


    private static String currentUriVersionToString()
    {
        // Must match the version that toUriString writes, "v1.0".
        return 1 + "." + 0;
    }


    /**
     * Used by the version check only; the minor version is whatever follows this prefix.
     */
    private static final String JMS_URI_VERSION_PREFIX = "v1.";

}
