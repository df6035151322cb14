package com.valmeren.bdf;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LogEvent;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.co.BusDoc;
import com.valmeren.co.BusError;
import com.valmeren.exception.BusException;

import java.util.Enumeration;
import java.util.Vector;

/**
 *    For internal usage only.
 *
 */
public class ProtocolErrors {

   // Members
   private static final ILogger s_logger = LoggerFactory.createLogger( "com.valmeren.bdf", "ProtocolErrors");

   // Methods
   /**
    *    Throws Synchronize exceptions.
    *
    * @param p_replys BusDoc[] Error-information from Business Object storage
    *
    * @throws BusSynchronizationException  Exception object containing information from Business Object storage
    *
    */
   public static void seekAndThrowSynchronizeExceptions(BusDoc p_replys []) throws BusSynchronizationException {

      // add Variables
      Vector errors = new Vector();
      // Holds the log event of the last reply with errors; each such reply logs its own event.
      LogEvent l_logEvent = null;

      // check each received BusDoc
      for (int i=0;i<p_replys.length;i++) {

         // check for errors
         if (p_replys[i].hasErrors() == true) {

            // The event is looked up by the reply's correlation id, so the messages join the log
            // of that request.
            l_logEvent = LoggerFactory.getLogEvent(p_replys[i].getHeader().getCorrelationId());
            l_logEvent.storeMessage("Error in 'update' reply detected !");

            Enumeration errorEnum = p_replys[i].getErrors();

            // find errors and add them to vector
            while (errorEnum.hasMoreElements()) {
               // Errors from all replies are collected so a single exception reports every
               // failure.
               errors.addElement(errorEnum.nextElement());
            } // while

            // log this event
            s_logger.errorEvent( l_logEvent );

         } // if p_replys[i].hasErrors() == true
      } // for

      // suppose, some errors were found ...
      if (errors.size() > 0) {
         // Thrown only when at least one reply had errors; otherwise the method just returns.
         BusSynchronizationException be = new BusSynchronizationException("");
         be.setErrors(errors);

         throw be;
      } // if errors.size() > 0

      return;
   } // seekAndThrowSynchronizeExceptions


   /**
    *    Throws Manager exceptions.
    *
    * @param p_reply BusDoc Error-information from Business Object storage
    *
    * @throws BusException            Exception object containing minimal information from Business Object storage
    *
    * @throws BusApplicationException Exception object containing information from Business Object storage
    *
    */
   public static void seekAndThrowManagerExceptions(BusDoc p_reply) throws BusApplicationException, com.valmeren.exception.BusException {

      LogEvent   l_logEvent = null;
      BusException busEx = null;
      Enumeration  errorEnum;
      BusApplicationException be;


      if (p_reply.hasErrors() == true) { // check for errors

         // scan occured errors for BusException objects
         l_logEvent = LoggerFactory.getLogEvent(p_reply.getHeader().getCorrelationId());
         l_logEvent.storeMessage("Error in reply detected");
         errorEnum = p_reply.getErrors();
         Vector v = new Vector();
         while (errorEnum.hasMoreElements()) {
            BusError e = (BusError)errorEnum.nextElement();
            // An error of type 1 ends the scan at once with a plain BusException, and any errors
            // gathered before it are dropped.
            if (e.getErrorType() == 1) { // if exception

               // create new BusException with message
               String message = "";

               // get error-text
               Enumeration messages = e.getErrorMessages();
               if (messages != null && messages.hasMoreElements()) {
                  // Only the first message text is used; with no messages the BusException carries
                  // an empty text.
                  Object m = messages.nextElement();
                  if (m != null) {
                     message = m.toString();
               } // if m != null
            } // if messages != null

            l_logEvent.storeMessage("generate BusException, " + message);
            busEx = new BusException(message);
            s_logger.errorEvent( l_logEvent );

            // throw detected exception
            throw busEx;
         }
            // Errors of other types are kept for the BusApplicationException raised after the
            // scan.
            v.addElement(e);
        } // while



        // create new BusApplicationException (when parsing the entire busDoc)
        // and throw this exception to the underlying layer
        String code =  p_reply.getHeader().getCorrelationId().toString();

        // The message of the exception is the correlation id of the reply.
        be = new BusApplicationException(code);
        be.setErrors(v);

        l_logEvent.storeMessage("generate BusApplicationException, " + be.toString());
        s_logger.errorEvent( l_logEvent );

        throw be;
      } // if p_reply.hasErrors() == true
   } // seekAndThrowManagerExceptions


} //~ProtocolErrors
