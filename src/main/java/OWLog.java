/*
 * Tails the newest log file of the adapter's configured log folder on the console. main loads the
 * logging configuration, prints it, resolves the folder from the configured file name, hands it to
 * startTail and then returns. A LastFileThread polls the folder every 2.5 seconds. Whenever the
 * newest regular file changes, it stops the current TailThread and starts one on the new file.
 * Each TailThread keeps a byte offset and every 200 milliseconds prints lines appended after it;
 * only the first file tailed skips its existing content.
 */
import com.garrarix.b3impl.about.AdapterComponentInfo;
import com.garrarix.owimpl.fw.ccf.LoggingConfiguration;
import com.garrarix.owimpl.fw.ccf.LoggingContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owimpl.fw.log.FileLogger;
import com.garrarix.owimpl.fw.log.control.LogController;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class OWLog {

    private static final String COPYRIGHT = new AdapterComponentInfo().getCopyrightMessage();

    /* Disables file-based logging for this tool.
     */
    static
    {
        // Set during class initialization, so it is already false before main touches
        // LoggingContext or LogController.
        FileLogger.s_LogEnabled = false;
    }

    public static final String DESCRIPTION = "Command-line Log Tail";

    public OWLog ()
    {
    }

    /**
        start tailing the newest file in the given folder.
    */
    public void startTail(File _fileOrDir)
    {
        Thread th;

        // The thread object is built even for null but is started only for a non-null folder; with
        // null, nothing is tailed and startTail returns silently.
        th = new LastFileThread(this, _fileOrDir);

        //
        //  only start when a folder was given.
        //
        if (_fileOrDir != null)
            th.start();
    }

    /**
     *  bootstrap
    */
    public static void main(String[] argv) {

        String  version = " (" + new AdapterComponentInfo().getVersion()
                    + "." + new AdapterComponentInfo().getPatchLevel() + ")";

        System.out.println( DESCRIPTION + version );
        System.out.println(COPYRIGHT);
        System.out.println();

        //
        //
        //  Does _not_ handle arguments yet.
        //
        try
        {
            //
            //  Load logging configuration
            //
            LoggingConfiguration logCfg;

            // A configuration failure lands in the outer catch, which prints it and ends main
            // without starting any thread.
            logCfg = LoggingContext.getInstance().search();
            logCfg.print(System.out);
            String  logFileName = logCfg.getFileName();

            //
            //  Figure out log-section information
            //
            System.out.println();
            // The folder is derived from the configured file name; the tail then follows whatever
            // file in that folder is newest, not necessarily that name.
            String  logLocation = LogController.getLogLocation(logFileName);

            try
            {
                File    f;

                //
                //
                //  Use the log folder and keep tailing
                //  the newest file in it.
                //

                f = new File(logLocation);
                System.out.println("Using folder '" + logLocation + "'");

                OWLog   tail;
                tail = new OWLog();
                System.out.println("Start searching for newest logfile ...");
                tail.startTail(f);
            }
            catch(Exception e)
            {
                // Any failure while setting up the tail is printed, and main then returns
                // normally.
                System.out.println(e);
            }
        }
        catch(OWConfigurationException cfgEx)
        {
            System.out.println(cfgEx.toString());
        }
    } // main()

    /**
        Returns latest modified file in _directory.
     */
    public File findLatestFile(File _directory)
    {
        File        latestFile;
        File[]      dirList;
        long        timestamp;
        long        latest = 0;

        timestamp = 0;
        latestFile = null;
        dirList = _directory.listFiles();

        // folder missing or unreadable: no file yet
        if (dirList == null)
            return null;

        for (int i = 0; i < dirList.length; i++)
        {
            // Subdirectories are ignored; only regular files compete.
            if (dirList[i].isFile())
            {
                timestamp = dirList[i].lastModified();
                // The comparison is strictly greater, so on equal timestamps the file listed first
                // wins and files reporting 0 are never chosen; for example, a.log at 1000 and
                // b.log at 2000 picks b.log.
                if (timestamp > latest)
                {
                    latest = timestamp;
                    latestFile = dirList[i];
                }
            }
        }

        return latestFile;
    }

    /**
        thread that checks in regular intervals if there's a newer file in folder
        to start tailing on.
    */
    public static class LastFileThread
        extends Thread
    {
        boolean running;
        /**
         * Milliseconds between folder scans, so a newer file is picked up after at most about 2.5
         * seconds.
         */
        public static final long delay = 2500;
        private File directory;
        /**
         * fStartedTail is the file currently tailed and tailThread is its reader; bFirstFileFound
         * stays true until the first reader is created.
         */
        File fStartedTail;
        TailThread tailThread;
        boolean bFirstFileFound;
        private final OWLog tail;

        public LastFileThread(OWLog _tail, File _dir)
        {
            tail = _tail;
            running = true;
            fStartedTail = null;
            tailThread = null;
            bFirstFileFound = true;
            directory = _dir;
        }

        public void run()
        {
            File    lastModifiedFile;

            while (running)
            {
                lastModifiedFile = tail.findLatestFile(directory);

                // Switches only when a newest file exists and differs by path from the one being
                // tailed; an unchanged newest file keeps its reader.
                if (lastModifiedFile != null
                        && (fStartedTail == null || lastModifiedFile.equals(fStartedTail) == false))
                {
                    // The old reader is stopped first so its closing banner prints before the new
                    // reader's opening banner, which its constructor prints on this thread.
                    if (tailThread != null)
                        tailThread.stopTail();

                    tailThread = new TailThread(tail, lastModifiedFile, bFirstFileFound);
                    tailThread.start();
                    // Only the very first reader skips old content; later files appeared after
                    // startup and are printed from their start.
                    bFirstFileFound = false;
                    fStartedTail = lastModifiedFile;
                }
                try
                {
                    // An interrupt only cuts the pause short, and the loop keeps scanning.
                    sleep(delay);
                }
                catch(InterruptedException ex)
                {
                }
            }
        }
    } // internal class LastFileThread()


    /**
        inner class: thread lists all filechanges of given file.
    */
    public static class TailThread
        extends Thread
    {
        /**
         * Milliseconds between length checks on the tailed file.
         */
        public static final long delay = 200;
        private File file;
        boolean running = true;
        RandomAccessFile raf = null;
        boolean mFirstFileFound = true;

        public TailThread(OWLog  _tail,
                          File        _f,
                          boolean     _isFirstFile)
        {
            file = _f;
            mFirstFileFound = _isFirstFile;
            try
            {
                // Opened read-only; if opening fails, running is false, so run's loop never reads.
                raf = new RandomAccessFile(file, "r");
            }
            catch (IOException ex)
            {
                running = false;
            }
            System.out.println("");
            System.out.println(" >>> Start tail on '" + file.getName()+"'");
            System.out.println("-----------------------------------------------------");
        }

        public void stopTail()
        {
            System.out.println("-----------------------------------------------------");
            System.out.println(" <<< Stop  tail on '" + file.getName()+"'");
            try
            {
                if (raf != null)
                    raf.close();
            }
            catch (IOException ex)
            {
            }
            // If run reads after the close, the read fails with IOException, which also ends run
            // silently.
            running = false; // -> run() will end.
        }

        public void run()
        {
            try
            {
                long    length;
                // pos is the byte offset up to which the file has already been printed.
                long    pos = 0;

                //
                //  if log on startup already exists,
                //  go to end to skip the old part of it
                //
                if (mFirstFileFound)
                {
                    // For example, a first file of 4096 bytes prints "skipped 4096 bytes" and
                    // output starts at offset 4096.
                    pos = length = file.length();
                    System.out.println(" . . . (skipped " + length + " bytes)");
                }

                while (running)
                {
                    length = file.length();
                    // Only growth past pos triggers a read. readLine decodes each byte as one
                    // character and also returns a trailing line that has no terminator yet, so a
                    // line written in two steps can print as two lines.
                    if (length > pos)
                    {
                        raf.seek(pos);
                        String  line = null;
                        while ((line = raf.readLine()) != null) 
                        {
                            System.out.println(line );
                        }
                        // The pointer after the last read becomes the new offset, which also
                        // covers bytes appended while reading.
                        length = raf.getFilePointer();
                    }

                    // When the file has shrunk, pos drops to the new length so later growth is
                    // read from there; for example, pos 500, truncation to 100, then growth to 150
                    // prints bytes 100 to 150.
                    pos = length;

                    try
                    {
                        sleep(delay);
                    }
                    catch(InterruptedException ex)
                    {
                    }
                }
            }
            catch (IOException ex)
            {
            }
        }
    } // internal class TailThread()
}
