/*
 * Holds one lazily filled Class slot per logger in ILoggers and loads classes by name, rethrowing
 * a missing class as NoClassDefFoundError so callers need no checked exception handling.
 */
package com.garrarix.owimpl.b3.jms.util;

class ILoggersHelper {
    static Class contextClass;
    static  Class initialContextClass;
    static Class messageClass;
    static Class bytesMessageClass;
    static Class queueConnectionClass;

    static Class queueConnectionFactoryClass;

    static Class queueReceiverClass;
    static Class queueSenderClass;

    static Class queueSessionClass;

    static Class classForName(String name) {

        try {
            return Class.forName(name);

        } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
