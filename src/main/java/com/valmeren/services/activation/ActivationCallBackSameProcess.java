package com.valmeren.services.activation;

import com.garrarix.b3.server.ServerActivationCallBack;
import com.garrarix.owimpl.fw.log.ILogger;
import com.valmeren.services.directory.BusComponent;

/**
 * Base of the callbacks for a server that runs in the process that started it (inproc and
 * programmatic activation). The server stores its BusComponent or an error text here and the
 * starter reads them back; the process is never stopped from here.
 */
public abstract class ActivationCallBackSameProcess extends ServerActivationCallBack implements IActivationCallBack {

	private final ILogger m_logger;

	/**
	 * Name of the kind of activation in log messages ("Inproc", "Programmatic").
	 */
	private final String m_kind;

	private BusComponent m_busComponent = null;

	private String m_activationError = null;

	private int m_asmPortNr = 0;

	/**
	 * Each subclass passes its own logger, so messages appear under that subclass.
	 */
	protected ActivationCallBackSameProcess(ILogger logger, String kind) {
		m_logger = logger;
		m_kind = kind;
	}

	/**
	 * Not used when the server runs in the process that started it, the port is only kept.
	 */
	public void setASMPortNr(int portNr) {
		// Kept only so that callers can set it on every callback kind alike.
		m_asmPortNr = portNr;
	}

	/**
	 * The server runs in the process that started it, so the process is not stopped; the server
	 * runtime has already been stopped by the caller.
	 */
	public void stopServer() {
		m_logger.message("ACTIVATION: " + m_kind + " server stopped");
	}

	public void setActivationError(String message) {
		m_activationError = message;
	}

	public String getActivationError() {
		return m_activationError;
	}

	/**
	 * The error stays with this callback; the starter reads it with getActivationError.
	 */
	public void returnActivationError() {
		// Nothing is sent; the message may show null when no error was set.
		m_logger.message("ACTIVATION: " + m_kind + " activation error '" + m_activationError + "'");
	}

	/**
	 * Null until setBusComponent has been called.
	 */
	public String getBackendReference() {
		if (m_busComponent == null) {
			return null;
		}
		return m_busComponent.toBackendReference();
	}

	public void setBusComponent(BusComponent oBusComponent) {
		m_busComponent = oBusComponent;
	}

	/**
	 * Nothing is sent: the starter reads the component from this object. It may be null.
	 */
	public BusComponent returnBusComponent() {
		return m_busComponent;
	}
}
