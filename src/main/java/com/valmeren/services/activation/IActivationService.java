package com.valmeren.services.activation;

import com.garrarix.b3impl.connection.Connection;
import com.valmeren.co.UserInfoCo;
import com.valmeren.exception.BusException;
import com.valmeren.services.directory.BusComponent;

/**
 * Starts bus components on demand and stops backends that were started that way.
 */
public interface IActivationService {

	/**
	 * Activate a <code>BusComponent</code>.
	 */
 	BusComponent Activate(BusComponent busComponent, UserInfoCo userInfoCo) throws BusException;


	/**
	 * Deactivate an automatically started backend. Send a stop message to the started server
	 *
	 */
 	void Deactivate(Connection conn) throws BusException;


 	/**
 	 * Function returns the name of the implementation of the current chosen ActivationService
 	 *
 	 */
 	String ActivationServiceImplementation();

}
