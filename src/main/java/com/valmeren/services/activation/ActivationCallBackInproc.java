package com.valmeren.services.activation;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

/**
 * Callback for a server started inside the process of the activator (inproc activation). The
 * server stores its BusComponent or an error text here; <code>ActivationServiceInproc</code> reads
 * them back once the server's constructor has returned.
 */
public class ActivationCallBackInproc extends ActivationCallBackSameProcess {

	private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.services.activation", "ActivationCallBackInproc");

	/**
	 * Logs through this class's logger, under the kind "Inproc".
	 */
	public ActivationCallBackInproc() {
		super(s_logger, "Inproc");
	}

	/**
	 * Lets the activation code tell this callback from the other kinds.
	 */
	public String getActivationType() {
		return ACTIVATION_TYPE_INPROC;
	}
}
