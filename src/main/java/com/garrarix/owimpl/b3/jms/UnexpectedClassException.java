package com.garrarix.owimpl.b3.jms;

/**
 * An exception that represents a problem with a directory object.
 */
public final class UnexpectedClassException extends Exception {

    /**
     * Creates a new UnexpectedClassException instance.
     *
     * @param msg a <code>String</code> value
     */
    UnexpectedClassException(final String msg) {
        super(msg);
    }
}
