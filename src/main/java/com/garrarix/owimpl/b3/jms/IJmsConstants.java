/*
 * Shared constants for the JMS transport: the protocol and URI version, the sender-GUID message
 * property, the wire-format header and version, and the default JNDI names used when a get section
 * omits them.
 */
package com.garrarix.owimpl.b3.jms;

public interface IJmsConstants
{
    // General
    
    public static final String  JMS_PROTOCOL             = "jms";
    
    public static final int     JMS_URI_MAJOR_VERSION    = 1;

    public static final int     JMS_URI_MINOR_VERSION    = 0;

    /**
     * setReplyToProperties stores the temporary queue's GUID in outgoing messages under this
     * property name.
     */
    public static final String  JMSPROPERTY_SENDER_GUID  = "B3_SENDER_GUID";
    
    public static final String  CONTEXT_FACTORY          = "com.sun.jndi.ldap.LdapCtxFactory";

    // Wire format
    
    public static final byte[]  MAGIC_NUMBER          = new String("AWPT").getBytes();
    public static final int     FORMAT_MAJOR_VERSION  = 1;
    public static final int     FORMAT_MINOR_VERSION  = 1;
    
    // Defaults
    
    public static final String  DEFAULT_QUEUE_CONNECTION_FACTORY_NAME  = "cn=defaultQueueConnectionFactory";
    public static final String  DEFAULT_DEAD_LETTER_QUEUE_NAME         = "cn=deadLetterQueue";
    
}
