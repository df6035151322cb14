/*
 * Handles request buckets from a queue and chooses an action from the bucket header. For
 * "activate", the bucket text is split into a bus component and user info. The activation type is
 * read from the component, a service of that type is made through the factory, and the activated
 * service is stored under a numeric id that goes back in the reply. "deactivate" answers with a
 * fixed message, and "getstartedbuscomponent" only checks that the text parses as an integer. Any
 * bucket with a header ends with the reply being sent on the to-BVM queue.
 */
package com.valmeren.baanC;

import com.garrarix.baanvm.IBucket;
import com.garrarix.baanvm.IQueueListener;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.co.dom.UserInfoCoImpl;
import com.valmeren.exception.BusException;
import com.valmeren.services.activation.ActivationServiceFactory;
import com.valmeren.services.activation.IActivationService;
import com.valmeren.services.datatypes.XMLNode;
import com.valmeren.services.directory.Activation;
import com.valmeren.services.directory.AttributeNotSpecifiedException;
import com.valmeren.services.directory.BusComponent;

import java.util.Hashtable;

/**
 * An IQueueListener that handles the behavior of the ActivationService.
 */
public class ActivationListenerImpl implements IQueueListener {
  private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.baanC", "ActivationListenerImpl");	

  /**
   * Queue that each reply is sent on at the end of onReceive; m_toJVMQ is only stored and logged.
   */
  private int m_toBVMQ; 
  private int m_toJVMQ;
  /**
   * Maps the decimal string of the counter value at activation time to the started service; only
   * onReceive adds entries.
   */
  private Hashtable ActivationServices = new Hashtable();
  /**
   * Static, so the id sequence is shared by every instance in the JVM, while each instance keeps
   * its own table of services.
   */
  private static int ActivationServicesCounter = 0;
  
  private static final String ACTIVATE_HEADER = "activate";
  private static final String DEACTIVATE_HEADER = "deactivate";
  private static final String GETBUSCOMPONENT_HEADER = "getstartedbuscomponent";
  
  ActivationListenerImpl(int toBVMQ, int toJVMQ) {
    m_toBVMQ = toBVMQ;
    m_toJVMQ = toJVMQ;
	s_logger.message("ActivationListenerImpl: Listener up and running, using ToBVMQ: " + m_toBVMQ + "and ToJVMQ: " + m_toJVMQ);
	
  }

  public void onReceive(IBucket bucket) {
    IBucket reply = null;

    if(bucket == null) {
      return;
    }
    
    String header = bucket.getHeader();
    if(header == null) {
		s_logger.message("ActivationListenerImpl: Received bucket, but no header containing the function to be executed. " +
		  "Bucket will be ignored");
      return;
    } 

    // log the received command
    s_logger.message("ActivationListenerImpl: calling :'" + ACTIVATE_HEADER + "'");
    s_logger.message("ActivationListenerImpl: busComponent = '" + ACTIVATE_HEADER + "'");
    s_logger.message("ActivationListenerImpl: UserInfo = '" + ACTIVATE_HEADER + "'");

    String bucketparams = bucket.toString();
    // Perform the appropriate action depending on the header that was set:
    // - ACTIVATE_HEADER : activate the bus component for the supplied user info
    if (header.equals(ACTIVATE_HEADER)) {
      // The last semicolon is used so that only the user info must be free of semicolons. For
      // "a;b;c" the index is 3, giving the component "a;b" and the user info "c".
      int index = bucketparams.lastIndexOf(";");
      // 0 = ok, 1 = error
      int status = 1;
      // status stays 1 unless a separator is found, and it is set back to 1 by any later parse or
      // lookup failure. Every failure therefore ends in the same error reply.
      BusComponent pBusComponent = null;
      UserInfoCoImpl pUserInfo = null;
      String szType = "";
      String strId = "";
      IActivationService activation = null;
      
      // An index of -1 (no separator) or 0 (empty component part) skips parsing, leaving status 1.
      if(index > 0) {  // parameters are passed in with the correct separator
          
		//separate bus component from user info
        status = 0;
        String[] parameters = {bucketparams.substring(0,index),bucketparams.substring(index+1,bucketparams.length())};
        s_logger.message("ActivationListenerImpl: calling :'" + ACTIVATE_HEADER + "'");
        s_logger.message("ActivationListenerImpl: busComponent = '" + parameters[0] + "'");
        s_logger.message("ActivationListenerImpl: UserInfo = '" + parameters[1] + "'");
          
          //Get busComponent
		  pBusComponent = new BusComponent(parameters[0]);
          if (pBusComponent != null) {  
            Activation pActivation;
            try {
              pActivation = pBusComponent.getActivation();
              if (pActivation != null) {
                // This type string is what the factory uses to choose the service implementation.
                szType = pActivation.getType();
              } else {
				 s_logger.errorMessage("Type of activation cannot be retrieved from the buscomponent.");
          		 status = 1;
              }
            } catch (AttributeNotSpecifiedException e) {
			  s_logger.errorMessage("Type of activation cannot be retrieved from the buscomponent.");
			  s_logger.errorException(e);
              status = 1;
            }
          } else {
			s_logger.errorMessage("Failed creating BusComponent from String.");
            status = 1;
          }
        
          //Get UserInfo
          pUserInfo = new UserInfoCoImpl(parameters[1]);
          if (pUserInfo == null) {
			s_logger.errorMessage("Failed creating UserInfo from String.");
            status = 1;
          }
        }  
        
        // Activation runs only when both parts were parsed and a type was found, so szType is set
        // and pBusComponent is not null here.
        if (status == 0) {
          try {
			// A BusException from the factory or from Activate sets status to 1 and produces the
			// error reply; the service is then not stored.
			activation = ActivationServiceFactory.createActivationService(szType);
			
			BusComponent resultDOM;
			resultDOM = activation.Activate(pBusComponent, pUserInfo);
			// the result is converted but not used
			XMLNode.FromXmlNode2String(resultDOM.toDOM());
			
          } catch (BusException e) {
			Object[] argarray = {szType};
			s_logger.errorMessage("Activation with service failed. " + argarray.toString());
            status = 1;
          }
          
        }
        
        if (status != 0) {
          reply = BucketUtils.newError("Error in ActivationListenerImpl, backend not activated");
         } else {
          // The service is stored before the counter is incremented, so the key and the id in the
          // reply match. For example, with the counter at 0 the service is stored under "0", the
          // reply says "0", and the counter becomes 1.
          ActivationServices.put(""+ActivationServicesCounter, activation);
		  s_logger.message("ActivationService is started, id send back = '" + ActivationServicesCounter + "'");
          reply = BucketUtils.newMessage(""+ActivationServicesCounter);
          ActivationServicesCounter++;
        }
        
    } else if(header.equals(DEACTIVATE_HEADER)) {
    	 s_logger.message("ActivationListenerImpl, function '" +DEACTIVATE_HEADER + "', parameters='" + bucketparams + "'");
 
      try {        
        // Not implemented: de-activation needs a Java connection.
        reply = BucketUtils.newMessage("Not implemented because De-Activation needs a Java Connection");
        
      } catch (Exception ex) {
		  Object[] argarray = {DEACTIVATE_HEADER};
		  s_logger.errorMessage("Error in ActivationListenerImpl. " + argarray.toString());
		  reply = BucketUtils.newError("Error in ActivationListenerImpl, 'deactivate'");
      }
    } else if(header.equals(GETBUSCOMPONENT_HEADER)) {

    	s_logger.message("ActivationListenerImpl, function '" + GETBUSCOMPONENT_HEADER + "', parameters='" + bucketparams + "'");

      try {        
		// Not implemented; only the service id is checked.
		Integer.parseInt(bucketparams);
        
      } catch (Exception ex) {
		  Object[] argarray = {GETBUSCOMPONENT_HEADER};
          s_logger.errorMessage("Error in ActivationListenerImpl " + argarray.toString());
          reply = BucketUtils.newError("Error in ActivationListenerImpl, 'getstartedbuscomponent'");
      }
    } else {
      // Unknown header
		s_logger.message("ActivationListenerImpl: Received request to invoke unknown method: " + header);
    }
    
    // Send reply
    BucketUtils.send(m_toBVMQ, reply);
  }
}
