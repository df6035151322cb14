package com.valmeren.test.regression.metadata;

import java.io.IOException;
import java.io.Writer;

/**
 * Implements a writer class that does nothing.  This class is used
 * to write to a NULL device, e.g an instance of this class could be
 * used as part of a PrintWriter to write messages to.
 * This class is a singleton and can be constructed only from
 * within this package.  The write() methods do nothing; the flush()
 * and close() methods are therefore also quite superfluous.
 */
public class NullDeviceWriter extends Writer {

    private final static String COPYRIGHT =
    "Copyright (c) 2000 Acme Software";

    private static NullDeviceWriter s_instance;

    static {
        // The single instance is created eagerly when the class loads, so getInstance never
        // returns null.
        s_instance = new NullDeviceWriter();
    }

    private NullDeviceWriter() {
    }

    /**
     * Implements the singleton pattern.
     *
     * @return An instance of this class.
     */
    static NullDeviceWriter getInstance() {
        // The same shared instance is returned to every caller.
        return s_instance;
    }

    /**
     * Implements the abstract method from the base class.
     *
     * @param p_cbuf the buffer to be ignored
     * @param p_off the offset to be ignored
     * @param p_len the number of characters to be ignored
     */
    public void write(char[] p_cbuf, int p_off, int p_len) throws IOException {
        /* This method intentionally left blank as per contract */
    }

    /**
     * Implements the abstract method from the base class.
     *
     */
    public void close() throws IOException {
        /* This method intentionally left blank as per contract */
    }

    /**
     * Implements the abstract method from the base class.  This is a
     * no-op operation.
     */
    public void flush() throws IOException {
        /* This method intentionally left blank as per contract */
    }

}
