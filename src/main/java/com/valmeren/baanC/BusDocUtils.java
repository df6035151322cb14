/*
 * Extracts a message ID from a bus message by running its text through one SAX parser kept in
 * static fields. The parser's handler ends the parse by throwing MessageIdFound once the ID is
 * seen. The parser and handler are built on first use, and after any failure the mReset flag makes
 * the next call rebuild them.
 */
package com.valmeren.baanC;

import com.garrarix.b3.xml.sax.InputSource;
import com.garrarix.b3.xml.sax.Parser;
import com.garrarix.b3.xml.sax.SAXException;
import com.garrarix.b3.xml.sax.helpers.ParserFactory;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.connection.Message;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class BusDocUtils
{

  private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.baanC", "BusDocUtils");

  private static Parser mSaxEventGenerator = null;

  private static SAXEventHandler mSaxEventHandler = null;

  private static ParserFactory mSaxManager = null;

  private static boolean mReset = true;

  public static String getMessageID(Message busMsg)
  {
    // This value is returned unchanged when the parse finishes without the handler reporting an
    // ID, or when it fails, so callers compare against an empty string.
    String theID = "";

    try
    {
      if (mReset)
      {
        resetParser();
      }

      ByteArrayInputStream bufferStream = new ByteArrayInputStream(busMsg.getText());
      InputSource in = new InputSource(bufferStream);

      // The handler reports the ID by throwing MessageIdFound
      mSaxEventGenerator.parse(in);
    }
    catch (MessageIdFound mif)
    {
      theID = mif.getMessageId();
    }
    catch (SAXException se)
    {
      s_logger.errorMessage("Failed to parse xml upon parsing message");
      s_logger.errorException(se);
      // Any failure marks the parser for rebuilding, so the next call starts with a fresh parser
      // and handler.
      mReset = true;
    }
    catch (IOException ioe)
    {
      s_logger.errorMessage("Failed on I/O upon parsing message");
      s_logger.errorException(ioe);
      mReset = true;
    }
    catch (Exception e)
    {
      s_logger.errorMessage("Failed to do something with message");
      s_logger.errorException(e);
      mReset = true;
    }

    return theID;
  }

  private static void resetParser()
      throws InstantiationException,
      IllegalAccessException,
      ClassNotFoundException
  {
    mSaxEventGenerator = ParserFactory.makeParser();
    mSaxEventHandler = new SAXEventHandler();
    mSaxEventGenerator.setDocumentHandler(mSaxEventHandler);

    mReset = false;
  }
}
