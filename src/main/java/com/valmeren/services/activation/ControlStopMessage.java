/*
 * Sends a deactivate request over a given bus connection and checks the reply, turning every
 * failure into a BusException. Send builds a version-2 BusDoc carrying one request-for-action
 * Control with action type "deactivate". It waits for the answer for at most the smaller of the
 * client-context timeout and five seconds. It then rejects a timed-out send, a send error, a reply
 * with errors, or a reply whose first ControlImpl is not a reply-on-action of type "deactivate".
 */
package com.valmeren.services.activation;

import com.garrarix.b3.dom.Node;
import com.garrarix.b3impl.connection.BusTimeOutException;
import com.garrarix.b3impl.connection.Connection;
import com.garrarix.owimpl.fw.ccf.AdapterClientContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.co.Action;
import com.valmeren.co.BusDoc;
import com.valmeren.co.BusDocFactory;
import com.valmeren.co.Control;
import com.valmeren.co.dom.BusDocFactoryImpl;
import com.valmeren.co.dom.ControlImpl;
import com.valmeren.exception.BusException;

import java.util.Enumeration;

public class ControlStopMessage {


     /**
      * The longest wait for the stop confirmation; a smaller client-context timeout shortens only
      * the call that finds it.
      */
     private static int defaultTimeOut = 5000;

     private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.services.activation", "ControlStopMessage");

     /**
      * Returns normally only when the reply passes every check below; callers see a timeout, a
      * send failure and a bad reply all as BusException, told apart only by message text.
      */
     public static void Send(Connection busFaultConnection) throws BusException {

         s_logger.message("Deactivate backend for connection '"+busFaultConnection.getServerComponentId()+"'");

         BusDocFactory busDocFactory =
                 new BusDocFactoryImpl();
		 BusDoc StopMessage = busDocFactory.createBusDoc();
		 Control StopMessageControl = busDocFactory.createControl();
		 Action StopMessageAction = busDocFactory.createAction();
		 StopMessageControl.setTypeIsRequestForAction();
		 StopMessageAction.setActionParameter("");
		 StopMessageAction.setActionType("deactivate");
		 StopMessageControl.setAction(StopMessageAction);
		 StopMessage.addCO(StopMessageControl);
		 StopMessage.setVersion(2);

		 // use the ClientContext time-out when it is smaller than the default (5 sec) to wait for stop confirmation
		 String errorText = "";
		 // A missing client context leaves the default timeout.
		 int timeOut = defaultTimeOut;
		 try {
			 // E.g. a context timeout of 3000 gives 3000, and one of 8000 is capped to 5000.
			 timeOut = Math.min(AdapterClientContext.getCurrent().getTimeout(), defaultTimeOut);
		 } catch(OWConfigurationException e) {}
		 s_logger.message("ACTIVATION: Using timeout = "+timeOut+" ms. for sending stop signal");


		 BusDoc replyBusDoc;
		 Enumeration busDocErrors;
		 try {
			 // Blocks up to timeOut ms for the answer to this one stop message.
			 replyBusDoc = busFaultConnection.sendAndWaitForAnswer(StopMessage, timeOut);

			 busDocErrors = replyBusDoc.getErrors();
		 } catch(BusTimeOutException btoex) {
			 // A timeout is logged through message rather than errorMessage, yet still ends in a
			 // BusException.
			 s_logger.message("ACTIVATION: Deactivation warning, stop confirm not received within timeout.");
			 throw new BusException("Deactivation warning, stop confirm not received within timeout.");
		 } catch(BusException e) {
			 String excString = e.getMessage();
			 s_logger.errorMessage("ACTIVATION: Close failed, automatically started backend not stopped, "+excString);
			 throw new BusException("Close failed, automatically started backend not stopped, " +  excString);
		 }

		 // Any error entry in the reply counts as failure, even when the reply also holds a valid
		 // deactivate Control.
		 if(busDocErrors.hasMoreElements()) {
			 s_logger.errorMessage("ACTIVATION: Close failed, automatically started backend not stopped, "+errorText);
			 throw new BusException("Close failed, automatically started backend not stopped, " + errorText);
		 }

		 Node node = replyBusDoc.getFirstCO();
		 // Skips sibling nodes from the first CO on until reaching a ControlImpl, whose reply is
		 // then checked.
		 while(!(node instanceof ControlImpl)){
				node = node.getNextSibling();
		 }

		 Control stopControl = (Control)node;
		 String type = stopControl.getAction().getActionType();

		 // Passes only for a reply-on-action whose action type is exactly "deactivate"; a null
		 // type fails here too.
		 if(!(stopControl.getTypeIsReplyOnAction() && type != null && type.equals("deactivate"))){
			s_logger.message("ACTIVATION: Close failed, automatically started backend may not be stopped, Reply busDoc is invalid");
			throw new BusException("Close failed, automatically started backend may not be stopped, Reply busDoc is invalid");
		}
	s_logger.message("ACTIVATION: ActivationService : Close succeeded, Stop signal is send successfully to Backend.");
  	 }

}
