package com.valmeren.services.activation;

import com.garrarix.b3.server.ServerActivationCallBack;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.services.directory.BusComponent;

/**
 * Callback for a server started inside the process of the activator (inproc activation). The
 * server stores its BusComponent or an error text here; <code>ActivationServiceInproc</code> reads
 * them back once the server's constructor has returned.
 */
public class ActivationCallBackInproc extends ServerActivationCallBack implements IActivationCallBack {

	private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.services.activation", "ActivationCallBackInproc");

	private BusComponent m_busComponent = null;

	private String m_activationError = null;

	private int m_asmPortNr = 0;

	/**
	 * Not used for inproc activation, the port is only kept.
	 */
	public void setASMPortNr(int portNr) {
		m_asmPortNr = portNr;
	}

	public String getActivationType() {
		return ACTIVATION_TYPE_INPROC;
	}

	/**
	 * The server runs in the process of the activator, so the process is not stopped; the server
	 * runtime has already been stopped by the caller.
	 */
	public void stopServer() {
		s_logger.message("ACTIVATION: Inproc server stopped");
	}

	public void setActivationError(String message) {
		m_activationError = message;
	}

	public String getActivationError() {
		return m_activationError;
	}

	/**
	 * The error stays with this callback; the inproc activation service reads it with
	 * getActivationError.
	 */
	public void returnActivationError() {
		s_logger.message("ACTIVATION: Inproc activation error '" + m_activationError + "'");
	}

	public String getBackendReference() {
		if (m_busComponent == null) {
			return null;
		}
		return m_busComponent.toBackendReference();
	}

	public void setBusComponent(BusComponent oBusComponent) {
		m_busComponent = oBusComponent;
	}

	public BusComponent returnBusComponent() {
		return m_busComponent;
	}
}
