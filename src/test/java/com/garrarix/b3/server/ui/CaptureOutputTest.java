/*
 * Sets CaptureOutput's static list model and scroll pane by hand, then builds a CaptureOutput
 * through its private PrintStream constructor. It writes a line, then a single character and a
 * newline, all from the test thread. A listener records, for each add to the model, whether it ran
 * on the event dispatch thread. The empty invokeAndWait returns only after the adds queued before
 * it, because the event queue runs its tasks in order. The test expects two adds, both on the
 * event thread, holding the two lines in order.
 */
package com.garrarix.b3.server.ui;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.junit.Test;

/**
 * The captured output list, filled from a thread other than the event thread (the window itself is
 * not needed, so the list and its scroll pane are set up as start does).
 */
public class CaptureOutputTest
{
    @Test
    public void linesWrittenOffTheEventThreadAreAddedOnItInOrder() throws Exception
    {
        CaptureOutput.m_listData = new DefaultListModel();
        CaptureOutput.m_listScroller = new JScrollPane(new JList(CaptureOutput.m_listData));
        final List<Boolean> onEventThread = Collections.synchronizedList(new ArrayList<Boolean>());
        CaptureOutput.m_listData.addListDataListener(new ListDataListener() {
            public void intervalAdded(ListDataEvent e) {
                // The list is synchronized because this runs on whichever thread adds to the
                // model, which can differ from the test thread that reads it.
                onEventThread.add(SwingUtilities.isEventDispatchThread());
            }
            public void intervalRemoved(ListDataEvent e) {}
            public void contentsChanged(ListDataEvent e) {}
        });
        Constructor<CaptureOutput> constructor = CaptureOutput.class.getDeclaredConstructor(PrintStream.class);
        constructor.setAccessible(true);
        CaptureOutput out = constructor.newInstance(new PrintStream(new ByteArrayOutputStream()));

        out.println("first line");
        // A single written character does not add an entry by itself; the newline that follows
        // ends the line, giving the entry x without the newline.
        out.write('x');
        out.write('\n');
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {}
        });

        assertEquals(Arrays.asList(true, true), onEventThread);
        assertEquals(Arrays.asList("first line", "x"), Collections.list(CaptureOutput.m_listData.elements()));
    }
}
