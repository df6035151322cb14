package com.valmeren.test.regression.metadata;

import java.io.PrintWriter;

/**
 * Hands out the writer the metadata of a type is written to.
 */
interface IWriterFactory {

    /**
     * Returns the writer for the metadata of the named type.
     */
    PrintWriter getPrintWriter(String p_typeName);

    /**
     * Closes the writers this factory opened.
     */
    void closeWriters();
}
