package com.garrarix.b3.server.ui;

import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.PrintStream;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Replaces System.out and System.err, sending each line of output to a list in a separate window.
 * Output never goes on to the original streams. Whichever thread writes, the lines are added to the
 * list on the event thread, in the order they were written.
 */
public class CaptureOutput extends PrintStream {
    static PrintStream oldStdout;
    static PrintStream oldStderr;
    static DefaultListModel m_listData;
    static JScrollPane m_listScroller;
    static JFrame m_jFrame;

    private static BaseServerUI m_parent = null;
    private static final String NEWLINE = 
        System.getProperty("line.separator");
    private String writeString = null;

    /**
     * The wrapped stream is kept only by PrintStream; both write methods are overridden and never
     * pass data on to it.
     */
    private CaptureOutput(PrintStream p) {
        super(p);
    }

    public static void start(Image icon, 
                             String name,
                             BaseServerUI parent) {
        m_parent = parent;
        System.setOut(new CaptureOutput(System.out));
        System.setErr(new CaptureOutput(System.err));
        m_jFrame = new JFrame();
        m_jFrame.setIconImage(icon);
        m_jFrame.setSize(300, 300);
        m_jFrame.setTitle("Server for " + name + " Output");
        m_jFrame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                closeWindow();
            }
        });
        m_listData = new DefaultListModel();
        JList list = new JList(m_listData);
        m_listScroller = new JScrollPane(list);
        m_jFrame.getContentPane().add(m_listScroller);
    }

    private static void closeWindow() {
        m_parent.setCaptureOutputClosed();
    }

    /**
     * Closing uses dispose, which only hides the frame; it can be shown again later with its list
     * intact.
     */
    public static void show(boolean visible) {
        if (visible) {
            m_jFrame.show();
        } else {
            m_jFrame.dispose();
        }
    }

    /**
     * A single-byte write is cast straight to a char, so multi-byte characters come out broken. CR
     * and LF each end a line, so "\r\n" adds an extra null entry.
     */
    public void write(int b) {
        if (b == '\n' || b == '\r') {
            addLine(writeString);
            writeString = null;
        } else {
            char c = (char)b;
            if (writeString == null) {
                writeString = "" + c; 
            } else {
                writeString += c;
            }
        }
    }

    /**
     * Any text left from single-byte writes is put in front. A chunk that is exactly the line
     * separator is dropped, so println adds its text and the newline in separate calls and the
     * text becomes one entry. Text with newlines inside it stays as a single entry.
     */
    public void write(byte[] buf, int off, int len) {
        String s = null;
        if (writeString != null) {
            s = writeString + (new String(buf, off, len));
            writeString = null;
        } else {
            s = new String(buf, off, len);
        }

        if (!NEWLINE.equals(s)) {
            addLine(s);
        }
    }

    /**
     * Adds the line to the list and scrolls to it, on the event thread, in the order written.
     */
    private void addLine(final String line) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                m_listData.addElement(line);
                m_listScroller.getVerticalScrollBar().setValue(
                    m_listScroller.getVerticalScrollBar().getMaximum());
            }
        });
    }

}
