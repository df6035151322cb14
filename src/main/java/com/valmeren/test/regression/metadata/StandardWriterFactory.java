package com.valmeren.test.regression.metadata;

import java.io.PrintWriter;

/**
 * Implements an IWriterFactory class that returns an instance of
 * a PrintWriter that writes to standard out.
 */
class StandardWriterFactory implements IWriterFactory {

    private final static String COPYRIGHT =
    "Copyright (c) 2000 Acme Software";

    private static PrintWriter s_product;

    private static StandardWriterFactory s_instance;

    static {
        // Autoflush is on, and every caller shares this one writer, so output for all types goes
        // to standard out in call order.
        s_product = new PrintWriter(System.out, true);
        s_instance = new StandardWriterFactory();
    }

    private StandardWriterFactory() {
    }

    /**
     * Implements the singleton pattern.
     *
     * @return An instance of this class.
     */
    static StandardWriterFactory getInstance() {
        return s_instance;
    }

    /**
     * Implements the method from IWriterFactory.
     *
     * @param p_typeName ignored
     * @return the instance of PrintWriter; never null
     */
    public PrintWriter getPrintWriter(String p_typeName) {
        // This shared writer wraps System.out, and closeWriters never closes it.
        return s_product;
    }

    /**
     * Implements the method from IWriterFactory.
     */
    public void closeWriters() {
        s_product.flush();
    }

}
