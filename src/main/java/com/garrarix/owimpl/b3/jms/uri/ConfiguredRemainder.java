package com.garrarix.owimpl.b3.jms.uri;

/**
 * Class for a remainder part of a JMS URI which is used for binding a JMS vision product to a service-
 * node vision product. This encapsulates the
 * {@link com.garrarix.owimpl.b3.jms.uri.GetSection GetSection}
 * and {@link com.garrarix.owimpl.b3.jms.uri.PutSection PutSection}.
 *
 * @see Parser#getConfiguredRemainder Parser.getConfiguredRemainder()
 * 
 */
public class
        ConfiguredRemainder
    extends
        AbstractRemainder
{

    /**
     * Constructor. Note that the GetSection and PutSection are optional. They will be null if
     * the corresponding step was absent from the JMS URI.
     *
     * @param p_getSection   {@link com.garrarix.owimpl.b3.jms.uri.GetSection GetSection} containing configuration data
     *                       required for this JMS Facade to obtain the means to get
     *                       (and possibly receive) messages from the administered
     *                       objects that it wants. It is null if the optional
     *                       &quot;<tt>get</tt>&quot; tag was absent from the remainder.
     * @param p_putSection   {@link com.garrarix.owimpl.b3.jms.uri.PutSection PutSection} containing configuration data
     *                       required for this JMS Facade to obtain the means to put
     *                       messages to the administered objects that it wants.
     *                       It is null if the optional &quot;<tt>put</tt>&quot; tag
     *                       was absent from the remainder.
     */
    public ConfiguredRemainder(
            GetSection p_getSection,
            PutSection p_putSection
    )
    {
        // Both arguments may be null. The superclass stores them unchanged.
        super(p_getSection,p_putSection);
    }

}
