package com.valmeren.test.regression.metadata;

import java.io.PrintWriter;

/**
 * Implements an IWriterFactory class that returns an instance of
 * a PrintWriter that doesn't do anything.
 * This class is a singleton and can be constructed only from
 * within this package.
 */
class NullWriterFactory implements IWriterFactory {

    private final static String COPYRIGHT =
    "Copyright (c) 2000 Acme Software";

    private static PrintWriter s_product;

    private static NullWriterFactory s_instance;

    static {
        // One shared PrintWriter over the null device is handed to every caller; closeWriters
        // leaves it open on purpose, so it stays usable.
        s_product = new PrintWriter(NullDeviceWriter.getInstance());
        s_instance = new NullWriterFactory();
    }

    private NullWriterFactory() {
    }

    /**
     * Implements the singleton pattern.
     *
     * @return An instance of this class.
     */
    static NullWriterFactory getInstance() {
        return s_instance;
    }

    /**
     * Implements the method from IWriterFactory.
     *
     * @param p_typeName ignored
     * @return the instance of PrintWriter; never null
     */
    public PrintWriter getPrintWriter(String p_typeName) {
        return s_product;
    }

    /**
     * Implements the method from IWriterFactory.
     */
    public void closeWriters() {

    }

}
