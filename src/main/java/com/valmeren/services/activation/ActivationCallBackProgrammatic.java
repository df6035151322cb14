package com.valmeren.services.activation;

import com.garrarix.b3.server.ServerActivationCallBack;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.services.directory.BusComponent;

/**
 * Callback for a server that a program starts itself (programmatic activation, e.g.
 * <code>James.startBackend</code>). The started server stores its BusComponent here and the program
 * asks for the backend reference of it.
 */
public class ActivationCallBackProgrammatic extends ServerActivationCallBack implements IActivationCallBack {

	private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.services.activation", "ActivationCallBackProgrammatic");

	private BusComponent m_busComponent = null;

	private String m_activationError = null;

	private int m_asmPortNr = 0;

	/**
	 * Not used for programmatic activation, the port is only kept.
	 */
	public void setASMPortNr(int portNr) {
		m_asmPortNr = portNr;
	}

	public String getActivationType() {
		return ACTIVATION_TYPE_PROG;
	}

	/**
	 * The server runs in the process of the program that started it, so the process is not
	 * stopped; the server runtime has already been stopped by the caller.
	 */
	public void stopServer() {
		s_logger.message("ACTIVATION: Programmatic server stopped");
	}

	public void setActivationError(String message) {
		m_activationError = message;
	}

	public String getActivationError() {
		return m_activationError;
	}

	/**
	 * The error stays with this callback; the program reads it with getActivationError.
	 */
	public void returnActivationError() {
		s_logger.message("ACTIVATION: Programmatic activation error '" + m_activationError + "'");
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
