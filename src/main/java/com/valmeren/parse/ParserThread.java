package com.valmeren.parse;

import com.garrarix.b3.xml.sax.InputSource;
import com.garrarix.b3.xml.sax.Parser;
import com.garrarix.b3.xml.sax.helpers.ParserFactory;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.co.BusDoc;
import com.valmeren.co.parser.EventDelegator;
import com.valmeren.connection.Message;
import com.valmeren.exception.BusException;

import java.io.ByteArrayInputStream;

/**
 * Thread that implements the XML parsing
 */
public class ParserThread extends Thread {

    private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.parse", "ParserThread");

	private static int threadInstance = 0;
	
	private MessagePool messagePool = null;
    private BusDocListener listener = null;

	private boolean tryToClose = false;
	
	//SAX objects:
	private Parser  saxEventGenerator = null;
	private EventDelegator saxEventHandler = null;

	/**
	 * Constructs a new ParserThread
	 * @param listener The listener that receives the parsed BusDocs
	 * @param messagePool The MessagePool from which this thread will retrieve the Messages that need to be parsed
	 * @exception BusException Thrown when the XML parser could not be created.
	 */
	public ParserThread(BusDocListener listener, MessagePool messagePool) throws BusException 
	{
        try
        {
            // The counter is a static field incremented without synchronization. Its only use is
            // building thread names.
            setName("Parser-" + threadInstance++);
            this.listener = listener;
            this.messagePool = messagePool;
            resetParser();
        }
        catch(ClassNotFoundException cnfe)
        {
            throw new BusException(cnfe);
        }
        catch(IllegalAccessException iae)
        {
            throw new BusException(iae);
        }
        catch(InstantiationException ie)
        {
            throw new BusException(ie);
        }
	}

    /**
     * Resets the XML parser
     */
    private void resetParser() throws InstantiationException, IllegalAccessException, ClassNotFoundException,
                                             BusException
    {
        // A new parser and handler are created together, so the handler is always registered on
        // the current parser.
        saxEventGenerator = ParserFactory.makeParser();
        saxEventHandler = new EventDelegator();
        ((Parser)saxEventGenerator).setDocumentHandler((EventDelegator)saxEventHandler);

    }

	/**
	 * Loop that retrieves messages from the message pool, parses them into BusDocs and delegates
	 * them to the BusDoc listener
	 */
	public void run() 
	{
        try
        {
            Message msg = null;
            boolean resetParser = false;

            while (running())
            {
                // A parse failure can leave the parser mid-document, so a new one is built before
                // the next message. If that build fails, this thread ends.
                if(resetParser == true)
                    try{
                        resetParser();
                        resetParser = false;
                    }catch(Exception ex)
                    {
                        s_logger.errorException(ex);
                        s_logger.message("Killing parser thread");
                        return;
                    }

                msg = messagePool.retrieve();
                if (msg == null)
                {
                    //can only happen if MessagePool.close() method is called and if there are no
                    //more messages in the queue. it is safe to leave the run method and exit this thread.
                    return;
                }

                if (msg.HasMessageDigest())
                {
                    s_logger.message("checking Message Digests ");
                    if(! msg.CheckMessageDigest())
                    {
                        s_logger.errorMessage("Wrong Message Digest, message ignored !!");
                        // A message whose digest check fails is dropped without calling onError.
                        continue;
                    }
                }

                byte[] messageText = null;

                try
                {
                    messageText = msg.getText();
                    ByteArrayInputStream bais = new ByteArrayInputStream(messageText);
                    InputSource ins = new InputSource(bais);
                    saxEventGenerator.parse(ins);
                    BusDoc busdoc = saxEventHandler.getBusDoc();

                    if(busdoc != null)
                    {
                        s_logger.message("Received the busdoc " + busdoc.getHeader().getCorrelationId());
                        s_logger.Xml(busdoc);
                        if (listener != null)
                        {
                            listener.onReceive(busdoc);
                        }
                        else
                        {
                            s_logger.errorMessage("Parsed a BusDoc, but no listener is registered for it");
                        }
                    }
                    else
                    {
                        s_logger.message("Parsed a message that did not contain busdoc");
                    }
                }
                catch (Exception ex)
                {
                    if(msg != null)
                        s_logger.errorMessage("Found (parse) exception in source: " + msg);
                    s_logger.errorException(ex);
                    if (msg != null && listener != null)
                    {
                        // The message id is taken from the raw message because no BusDoc was
                        // produced. ex.getMessage() may be null, which the concatenation renders
                        // as text.
                        listener.onError(msg.findBusDocMessageID(), "" + ex.getMessage());
                    }
                    resetParser = true;
                }
            }
        }
        catch(Throwable th)
        {
            // ThreadDeath is rethrown so that stopping the thread works. Anything else is logged
            // and ends this thread.
            if(th instanceof ThreadDeath)
            {
                throw (ThreadDeath)th;
            }
            else
            {
                s_logger.errorException(th);
            }
        }
    }
	
	private synchronized boolean running() 
	{
		// After close, the loop keeps running while the shared pool still has messages, so pending
		// work is drained before the thread exits.
		return !tryToClose || messagePool.hasMoreElements();
	}

	/**
	 * Closes the ParserThread. Causes this thread to die after all pending messages within the
	 * MessagePool are parsed.
	 */
	public synchronized void close() {
		tryToClose = true;
		// The interrupt is meant to wake the thread if it is waiting in retrieve, so it can
		// re-check running().
		this.interrupt();
	}
	
}
