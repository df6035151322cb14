/*
 * Stores each incoming string event as a file in an existing queue folder and hands the events,
 * one at a time and in file-name order, to a listener on a worker thread. addToQueue writes the
 * file and appends an entry to the shared list, while processQueue rebuilds that list from the
 * files already on disk. run takes entries from the list under its monitor, rebuilds the event
 * from its file when no in-memory copy is left, calls the listener and then deletes the file.
 * stopProcessing clears the running flag and wakes the worker, and setListener must be called
 * before run dispatches anything.
 */
package com.calravio.bdeserver.impl;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.calravio.bdeimpl.generic.ErrorEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.TreeSet;

final class FileBuffer implements Runnable
{
  private static final ILogger s_logger = LoggerFactory.createLogger("com.calravio.bdeserver.impl", "FileBuffer");

  private static final String LOG_PREFIX = "BDE SERVER FileBuffer: ";

  private static final String FILE_ENCODING = "UTF8";

  private static final int FILE_SEPERATOR = '#';

  private static final String EVENT_FILE_PREFIX = ".event";

  /**
   * Static, so it also serves as the lock that keeps file naming unique across every FileBuffer
   * instance; it pads the sequence to four digits, so 7 becomes "0007".
   */
  private static DecimalFormat m_nf = new DecimalFormat();
  private static String m_lastTimestamp;
  private static int m_lastSequence;

  private ArrayList m_eventQueue = new ArrayList();
  private String m_queuePath;
  IStringEventListener m_stringListener;

  static
  {
    m_nf.setGroupingUsed(false);
    m_nf.setMinimumIntegerDigits(4);
  }

  private File queueDir=null;
  private volatile boolean keepRunning=true;
  private String m_buscomponentId=null;

  /**
   * Fails with an exception when the queue folder does not exist, because it is never created
   * here.
   */
  public FileBuffer(String buscomponentId, String queuePath) throws Exception
  {
    s_logger.message(LOG_PREFIX
        +"Creating for queuePath='"+queuePath+"', and BusComponent '"+buscomponentId+"'");
    m_queuePath = queuePath;
    queueDir = new File(queuePath);
    m_buscomponentId=buscomponentId;

    if (!queueDir.exists())
    {
      // user has to create this folder.
      String msg = "Cannot start file-based queue, folder '"+queuePath+"' is non existing";
      s_logger.errorMessage(LOG_PREFIX+msg);
      throw new Exception(msg);
    }
  }

  /**
   * read the event files from the queue-folder
   * 
   * order the files based on their names; oldest events = smallest names
   */
  public void processQueue()
  {
    // A TreeSet of path strings sorts them lexicographically, so names built from millisecond
    // timestamps of equal length and padded sequences come out oldest first.
    TreeSet set = new TreeSet();

    s_logger.message(LOG_PREFIX+"QueueFolder = '"+queueDir.getAbsolutePath()+"'");
    s_logger.flowMessage(LOG_PREFIX+"Search for already existing events");
    synchronized (m_eventQueue)
    {
      File[] files = queueDir.listFiles();
      s_logger.flowMessage(LOG_PREFIX+"found "+files.length+" files/folders in QueueFolder");
      // Replaces any entries already in the list rather than appending to them, so this should run
      // before addToQueue adds anything.
      m_eventQueue.clear();

      for (int i = 0; i < files.length; i++)
      {
        if (files[i].isFile())
        {
          String fpath = files[i].getAbsolutePath();
          if (fpath.endsWith(EVENT_FILE_PREFIX))
          {
            s_logger.flowMessage(LOG_PREFIX+"found already existing event file '"+fpath+"'");
            set.add(fpath);
          }
        }
      }

      // queue the sorted files; their events are read from disk when processed
      for (Iterator it = set.iterator(); it.hasNext();)
      {
        QueueEntry entry = new QueueEntry();
        String fpath = (String) it.next();
        entry.fileName = fpath;
        // An empty reference makes run read the event back from its file.
        entry.requestRef = new SoftReference(null);
        m_eventQueue.add(entry);
      }
      m_eventQueue.notify();
    }
  }

  public void setListener(IStringEventListener stringListener)
  {
    m_stringListener = stringListener;
  }

  /**
   * add the new event to the queue
   * 
   * create a new file for the event
   * add the event to the local event-queue queue
   */
  public void addToQueue(IStringEvent request) throws IOException
  {
    s_logger.message(LOG_PREFIX+"Adding new event to queue");
    String fileName;
    // The timestamp and sequence are static, so they are read and updated under the shared
    // formatter lock. For example, two calls in the same millisecond 123456789 get
    // "123456789-0001.event" and "123456789-0002.event", and the next millisecond restarts at
    // 0001.
    synchronized (m_nf)
    {
      String nowTimestamp = String.valueOf(new Date().getTime());
      if (nowTimestamp.equals(m_lastTimestamp))
        m_lastSequence++;
      else
        m_lastSequence = 1;
      m_lastTimestamp = nowTimestamp;

      fileName = m_queuePath + "/" + nowTimestamp + "-" + m_nf.format(m_lastSequence) + EVENT_FILE_PREFIX;
    }

    synchronized (m_eventQueue)
    {
      File f = new File(fileName);
      f.getParentFile().mkdirs();

      // The file holds the entity in UTF-8, then a single '#', then the event string, which run
      // splits at the first '#'.
      FileOutputStream out = new FileOutputStream(fileName);
      byte[] eventdata = request.getString().getBytes(FILE_ENCODING);
      out.write(request.getEventEntity().getBytes(FILE_ENCODING));
      out.write(FILE_SEPERATOR);
      out.write(eventdata);
      out.close();
      s_logger.message(LOG_PREFIX+"Created new event file '"+f.getAbsolutePath()+"'");

      QueueEntry entry = new QueueEntry();
      entry.fileName = fileName;
      // A soft reference lets the JVM drop the cached copy under memory pressure, and run then
      // falls back to the file.
      entry.requestRef = new SoftReference(new StringEvent(request,f));

      s_logger.flowMessage(LOG_PREFIX+"Adding to local eventqueue");
      m_eventQueue.add(entry);
      s_logger.flowMessage(LOG_PREFIX+"current local queue length = "+m_eventQueue.size());
      // Wakes the worker if it is waiting on an empty queue.
      m_eventQueue.notify();
    }
  }

  public void stopProcessing()
  {
    synchronized (m_eventQueue)
    {
      keepRunning=false;
      m_eventQueue.notifyAll();
    }
  }

  /**
   * process the request file-buffers
   */
  public void run()
  {
    s_logger.flowMessage(LOG_PREFIX+"Starting event processing thread");
    while (keepRunning)
    {
      QueueEntry entry = null;
      synchronized (m_eventQueue)
      {
        // When woken, an event is taken only if still running and the queue is non-empty; otherwise
        // entry stays null and the loop retries.
        if (m_eventQueue.isEmpty())
        {
          try
          {
            s_logger.flowMessage(LOG_PREFIX+"Waiting for new event");
            // Waits only while still running, and after waking it checks both the flag and the
            // list again. A wake from stopProcessing, or one without a new entry, leaves entry
            // null.
            if (keepRunning)
              m_eventQueue.wait();
            if (keepRunning && !m_eventQueue.isEmpty())
              entry = (QueueEntry) m_eventQueue.remove(0);
          } catch (InterruptedException e)
          {
            // attempt to dispatch again
          }
        } else if (keepRunning)
        {
          entry = (QueueEntry) m_eventQueue.remove(0);
        }
      }
      if (entry!=null)
      {
        IStringEvent request = (IStringEvent) entry.requestRef.get();
        File f = new File(entry.fileName);
        if (request == null)
        {
          // the event is not in memory, read it from its file
          s_logger.flowMessage(LOG_PREFIX+"reading event file '"+f.getAbsolutePath()+"'");

          try
          {
            // Reads until the buffer is full or the stream ends, and a short read throws. The
            // catch below then logs it and leaves request null.
            int estSize = (int) f.length();
            FileInputStream fin = new FileInputStream(f);
            byte[] buffer = new byte[estSize];
            int nCopy = 0;
            int nRead = 0;
            //---
            s_logger.message("Reading "+estSize+" bytes from event file");
            //---
            while (nCopy < buffer.length && (nRead = fin.read(buffer, nCopy, buffer.length - nCopy)) >= 0)
            {
              nCopy += nRead;
            }
            if (nCopy < buffer.length)
              throw new IOException("Could not completely read file " + f.getName());
            //
            fin.close();
            //---
            s_logger.flowBytes(buffer);
            //---
            String str = new String(buffer, FILE_ENCODING);
            // The first '#' splits entity from payload, so '#' may appear in the payload but not
            // in the entity. With no '#', sepIdx is -1 and substring(0, -1) throws, which the
            // catch below logs.
            int sepIdx = str.indexOf((char) FILE_SEPERATOR);
            String requestStr = str.substring(sepIdx + 1);
            String eventEntity = str.substring(0, sepIdx);
            // rebuild the event from the file contents
            request = new StringEvent(requestStr,eventEntity,f);
          } catch (Exception e)
          {
            // must not disturb the processing of other requests
            s_logger.errorMessage(LOG_PREFIX+"error reading file '"+f.getAbsolutePath()+"' "+e.getMessage());
          }
        } else
        {
          // event is also in the local memory-buffer,
          // no need to read it from disk again
          s_logger.flowMessage(LOG_PREFIX+"event is also in memory queue, no need to read from file");
        }

        if (request!=null)
        {
          // dispatch the event.
          try
          {
            s_logger.flowMessage(LOG_PREFIX+"pass event tot handler");
            // Any Throwable from the listener is logged and passed to ErrorEvent with the bus
            // component id and the event string. The file is still deleted below, so a failed
            // event is not retried.
            m_stringListener.onEvent(request);
          } catch (Throwable e)
          {
            s_logger.errorMessage(LOG_PREFIX+"Error occured while processing event; "+e.getMessage());
            ErrorEvent.processConsumerEventException(m_buscomponentId, e, request.getString());
          }
        }

        // remove the file since it was processed now
        s_logger.flowMessage(LOG_PREFIX+"remove event file "+f.getAbsolutePath());
        // The file is deleted even when reading or dispatching failed, so every entry taken from
        // the list is handled exactly once.
        f.delete();
      }
    }
    // Resets the flag once the loop ends, so the same instance can be run again after a stop.
    keepRunning=true;
    s_logger.flowMessage(LOG_PREFIX+"Event processing thread has stopped");
  }

  /**
   * The file name is the lasting identity of a queued event, and the reference optionally holds an
   * in-memory copy.
   */
  private class QueueEntry
  {
    String fileName;
    SoftReference requestRef;
  }

  /**
   * An immutable copy of an event's string and entity together with its file, used both for new
   * events and for events rebuilt from disk.
   */
  private class StringEvent implements IStringEvent
  {
    private final String m_string;
    private final String m_eventEntity;
    private final File m_file;


    private StringEvent(String string, String eventEntity,
        File file)
    {
      m_string = string;
      m_eventEntity = eventEntity;
      m_file = file;
    }

    private StringEvent(IStringEvent event,File file)
    {
      m_string = event.getString();
      m_eventEntity = event.getEventEntity();
      m_file = file;
    }

    public String getString()
    {
      return m_string;
    }

    public String getEventEntity()
    {
      return m_eventEntity;
    }

  }

}
