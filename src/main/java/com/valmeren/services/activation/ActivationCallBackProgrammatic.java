package com.valmeren.services.activation;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

/**
 * Callback for a server that a program starts itself (programmatic activation, e.g.
 * <code>James.startBackend</code>). The started server stores its BusComponent here and the program
 * asks for the backend reference of it.
 */
public class ActivationCallBackProgrammatic extends ActivationCallBackSameProcess {

	private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.services.activation", "ActivationCallBackProgrammatic");

	/**
	 * Logs through this class's logger, under the kind "Programmatic".
	 */
	public ActivationCallBackProgrammatic() {
		super(s_logger, "Programmatic");
	}

	/**
	 * Lets the activation code tell this callback from the other kinds.
	 */
	public String getActivationType() {
		return ACTIVATION_TYPE_PROG;
	}
}
