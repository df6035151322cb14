/*
 * Hands out a PrintWriter per type name that writes to a file named after the type, with a ".mdo"
 * suffix, inside a directory whose existence is checked at construction. Each writer it opens is
 * kept in a list so that closeWriters can close all of them together. Callers should call
 * closeWriters once writing is done, because PrintWriter buffers output until it is flushed or
 * closed.
 */
package com.valmeren.test.regression.metadata;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

class FileWriterFactory implements IWriterFactory {
    private final File m_directory;
    private final java.util.Vector m_openFiles;

    FileWriterFactory(String p_directory) throws IllegalArgumentException {
        m_openFiles = new java.util.Vector();
        if (p_directory == null) {
            throw new java.lang.IllegalArgumentException(
                    "p_directory must be non-null");
        }
        m_directory = new File(p_directory);
        if (!m_directory.exists()) {
            throw new java.lang.IllegalArgumentException("Directory \""
                    + p_directory + "\" does not exist");
        }
    }

    /**
     * Same checks as the String constructor, but the given File is kept as is.
     */
    FileWriterFactory(File p_directory) throws IllegalArgumentException {
        m_openFiles = new java.util.Vector();
        if (p_directory == null) {
            throw new java.lang.IllegalArgumentException(
                    "p_directory must be non-null");
        }
        m_directory = p_directory;
        if (!m_directory.exists()) {
            throw new java.lang.IllegalArgumentException("Directory \""
                    + p_directory + "\" does not exist");
        }
    }

    public PrintWriter getPrintWriter(String p_typeName) {
        // For example, the type name "Order" gives "Order.mdo" inside m_directory.
        String l_filename = p_typeName + ".mdo";
        try {
            File l_file = new File(m_directory, l_filename);
            // FileOutputStream opens in overwrite mode, so an existing file of the same name is
            // truncated.
            FileOutputStream l_fos = new FileOutputStream(l_file);
            OutputStreamWriter l_fw = null;
            try {
                l_fw = new OutputStreamWriter(l_fos, "UTF8");
            } catch (java.io.UnsupportedEncodingException ue) {
                // If the UTF8 charset is unavailable, the platform default encoding is used
                // instead.
                System.err
                        .println("Using default encoding for output to file \""
                                + l_file.getCanonicalPath() + "\"");
                l_fw = new OutputStreamWriter(l_fos);
            }
            PrintWriter l_pw = new PrintWriter(l_fw);
            m_openFiles.addElement(l_pw);
            return l_pw;
        }
        catch (IOException e) {
            // On failure the stack trace goes to stderr and a writer that discards all output is
            // returned, so callers never get null; that writer is not tracked in m_openFiles.
            e.printStackTrace(System.err);
            return new PrintWriter(NullDeviceWriter.getInstance());
        }
    }

    public void closeWriters() {
        int l_castOfThousands = m_openFiles.size();
        for (int l_idx = 0; l_idx < l_castOfThousands; ++l_idx) {
            ((PrintWriter) m_openFiles.elementAt(l_idx)).close();
        }
        // Clearing the list after closing means a second call closes nothing again.
        m_openFiles.removeAllElements();
    }
}
