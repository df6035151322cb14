/*
 * Checked exception carrying only a message, created only within this package.
 */
package com.garrarix.owimpl.b3.jms;

public final class ConfigurationException extends Exception {

    ConfigurationException(String message) {
        super(message);
    }
}
