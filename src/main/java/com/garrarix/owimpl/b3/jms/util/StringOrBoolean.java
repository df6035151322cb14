/*
 * Immutable holder of a string or a boolean; the string constructor leaves bool false, and the
 * boolean one leaves string null.
 */
package com.garrarix.owimpl.b3.jms.util;

public final class StringOrBoolean {
    public final String string;
    public final boolean bool;

    public StringOrBoolean(String string) {
        this.string = string;
        this.bool = false;
    }

    public StringOrBoolean(boolean bool) {
        this.string = null;
        this.bool = bool;
    }
}
