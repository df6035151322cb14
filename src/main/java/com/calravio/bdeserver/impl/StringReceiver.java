package com.calravio.bdeserver.impl;

import com.garrarix.b3.server.IParameter;
import com.garrarix.b3.server.ServerActivationCallBack;
import com.garrarix.b3.server.ServerException;
import com.garrarix.b3.server.ServerLicenseException;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.calravio.bdeimpl.generic.ErrorEvent;
import com.calravio.bdeserver.BdeServerRuntimeException;
import com.calravio.bdeserver.IAuthenticationListener;
import com.calravio.bdeserver.IReceiver;
import com.calravio.bdeserver.IReceiverControlListener;
import com.calravio.bdeserver.LicenseException;
import com.calravio.bdeserver.ReceiverException;
import com.calravio.bdeserver.StringResultException;
import com.calravio.bdeserver.configuration.ServerConfiguration;

/**
 * The receiver at the bottom of every BDE server: it runs an EventServerRuntime for its bus
 * component and turns the incoming BDE calls into strings.
 * <p>
 * A call is a DLL call on the bus: the DLL name is the BDE, the method name the BDE method, the
 * first parameter the "&lt;method&gt;Request" element, and the out parameters
 * "&lt;method&gt;Response" and "Result". Method "onEvent" is an event and goes to the event
 * listener on a StringListenerThread; every other method goes to the synchronous listener and its
 * answer is put in the Response parameter. A StringResultException is put in the Result parameter;
 * for an event that fails it is sent as error event instead, unless the bus component returns
 * errors to the client.
 */
public final class StringReceiver implements IReceiver
{
	private static final ILogger s_logger = LoggerFactory.createLogger("com.calravio.bdeserver.impl", "StringReceiver");
	private static final String LOG_PREFIX = "BDE SERVER StringReceiver: ";

	private static final String METHOD_ON_EVENT = "onEvent";
	private static final String PARAM_RESULT = "Result";

	private static final int STATE_STOPPED = 0;
	private static final int STATE_RUNNING = 1;
	private static final int STATE_PAUSED = 2;

	private final IStringSyncListener m_syncListener;
	private final IStringEventListener m_eventListener;
	private final String m_busComponentId;

	/**
	 * Never null: the setter replaces null with this default.
	 */
	private IAuthenticationListener m_authListener = DummyAuthenticationListener.getInstance();
	private IReceiverControlListener m_controlListener = DefaultControlListener.getInstance();
	/**
	 * Only a value above 0 makes start use the ASM activation callback.
	 */
	private int m_activationCallbackPortNr = -1;
	private int m_licenseId = 0;
	private boolean m_failSilently = false;
	private String m_licenseServerName = null;

	private EventServerRuntime m_runtime = null;
	private ServerActivationCallBack m_activationCallBack = null;
	/**
	 * -1 means there is no open bus connection. The runtime also returns -1 when a start fails.
	 */
	private int m_connectionId = -1;
	private int m_state = STATE_STOPPED;
	/**
	 * Stays null until isReturnErrors first reads the configuration. The value is then cached for
	 * the life of the receiver.
	 */
	private Boolean m_returnErrors = null;

	public StringReceiver(IStringSyncListener syncListener, IStringEventListener eventListener, String busComponentId)
	{
		if (syncListener == null || eventListener == null)
			throw new IllegalArgumentException("String listeners must not be null");
		m_syncListener = syncListener;
		m_eventListener = eventListener;
		m_busComponentId = busComponentId;
	}

	/**
	 * Creates the server runtime (licence id and server name must be set before) and connects
	 * it to the bus component, through the ASM activation callback when a port is set.
	 *
	 * @throws LicenseException when the licence is refused, unless the licence was set to fail
	 *             silently; then the receiver only logs the refusal and stays stopped
	 * @throws ReceiverException when the bus component cannot be started
	 */
	public synchronized void start()
	{
		// A paused or stopped receiver goes on. A paused one still has its runtime and only
		// reconnects.
		if (m_state == STATE_RUNNING)
			return;

		// The runtime is created once and kept across pause. The licence id, the server name and
		// the authentication listener are read only here.
		if (m_runtime == null)
		{
			try
			{
				s_logger.message(LOG_PREFIX + "Creating server runtime for '" + m_busComponentId
					+ "', license server name '" + m_licenseServerName + "'");
				m_runtime = new EventServerRuntime(this, m_licenseId, m_licenseServerName, false, m_authListener);
			}
			catch (ServerLicenseException e)
			{
				String msg = "License problem, cannot start '" + m_busComponentId + "': " + e.getMessage();
				s_logger.errorMessage(LOG_PREFIX + msg);
				// m_runtime stays null and the state stays as it was, so a later start tries the
				// licence again.
				if (m_failSilently)
					return;
				throw new LicenseException(msg, e);
			}
		}

		if (m_activationCallbackPortNr > 0)
		{
			s_logger.message(LOG_PREFIX + "Starting '" + m_busComponentId + "' with ASM activation callback on port "
				+ m_activationCallbackPortNr);
			// The port is set on the callback before the component is started with it.
			m_activationCallBack = ServerActivationCallBack.getActivationCallBackASM();
			m_activationCallBack.setASMPortNr(m_activationCallbackPortNr);
			m_connectionId = m_runtime.startActivationComponent(m_busComponentId, m_activationCallBack);
		}
		else
		{
			s_logger.message(LOG_PREFIX + "Starting '" + m_busComponentId + "'");
			m_connectionId = m_runtime.startComponent(m_busComponentId);
		}

		// Both start paths report failure as -1. The runtime is kept, so start can be retried.
		if (m_connectionId == -1)
		{
			String msg = "Cannot start BusComponent '" + m_busComponentId + "', see the log for the cause";
			s_logger.errorMessage(LOG_PREFIX + msg);
			throw new ReceiverException(msg);
		}
		m_state = STATE_RUNNING;
		s_logger.message(LOG_PREFIX + "Started '" + m_busComponentId + "', connection " + m_connectionId);
	}

	/**
	 * Starts and returns the reference for the callback process: the backend reference of the
	 * activation callback, or the connection id without activation.
	 */
	public synchronized String startAndGiveReference()
	{
		start();
		// start returns without running when a licence is refused silently; this turns that case
		// into an exception for callers that need a reference.
		if (m_state != STATE_RUNNING)
			throw new ReceiverException("Receiver for '" + m_busComponentId + "' not started");
		// Set by start when a callback port is configured.
		if (m_activationCallBack != null)
			return m_activationCallBack.getBackendReference();
		return String.valueOf(m_connectionId);
	}

	/**
	 * Closes the bus connection and releases the server runtime (and its licence).
	 */
	public synchronized void stop()
	{
		// The connection is closed before the runtime is released. A paused receiver has no
		// connection left to close.
		if (m_state == STATE_RUNNING)
			m_runtime.stopComponent(m_connectionId);
		m_state = STATE_STOPPED;
		m_connectionId = -1;
		if (m_runtime != null)
		{
			s_logger.message(LOG_PREFIX + "Stopping server runtime for '" + m_busComponentId + "'");
			// m_runtime is cleared before stopServerRuntime, so onClose, called back by the
			// runtime, sees null and does not inform the control listener.
			EventServerRuntime runtime = m_runtime;
			m_runtime = null;
			runtime.stopServerRuntime();
		}
	}

	/**
	 * Closes the bus connection but keeps the runtime; start resumes.
	 */
	public synchronized void pause()
	{
		if (m_state == STATE_RUNNING)
		{
			s_logger.message(LOG_PREFIX + "Pausing '" + m_busComponentId + "'");
			// The runtime stays, so the next start only reconnects and skips creating the runtime.
			m_runtime.stopComponent(m_connectionId);
			m_connectionId = -1;
			m_state = STATE_PAUSED;
		}
	}

	public synchronized boolean isRunning()
	{
		return m_state == STATE_RUNNING;
	}

	public synchronized boolean isStopped()
	{
		return m_state == STATE_STOPPED;
	}

	public synchronized boolean isPaused()
	{
		return m_state == STATE_PAUSED;
	}

	public String getBusComponent()
	{
		return m_busComponentId;
	}

	public void setActivationCallbackPortNr(int portNr)
	{
		m_activationCallbackPortNr = portNr;
	}

	public int getActivationCallbackPortNr()
	{
		return m_activationCallbackPortNr;
	}

	public void setLicenseId(int licenseId, boolean failSilently)
	{
		// Takes effect only when start next creates a runtime; an existing runtime keeps its
		// licence.
		m_licenseId = licenseId;
		m_failSilently = failSilently;
	}

	public int getLicenseId()
	{
		return m_licenseId;
	}

	public void setLicenseServerName(String licenseServerName)
	{
		m_licenseServerName = licenseServerName;
	}

	public synchronized void setAuthenticationListener(IAuthenticationListener authenticationListener)
	{
		m_authListener = authenticationListener == null ? DummyAuthenticationListener.getInstance() : authenticationListener;
		// Unlike the licence settings, this also reaches a runtime that already exists.
		if (m_runtime != null)
			m_runtime.setAuthenticationListener(m_authListener);
	}

	public void setControlListener(IReceiverControlListener controlListener)
	{
		m_controlListener = controlListener == null ? DefaultControlListener.getInstance() : controlListener;
	}

	/**
	 * Called by the runtime when it closes down (server timeout or stop message). The control
	 * listener is told, unless the receiver itself is being stopped.
	 */
	void onClose()
	{
		boolean byOwner;
		synchronized (this)
		{
			// A null runtime means stop has already released it, so the close was caused by the
			// owner.
			byOwner = m_runtime == null;
			m_runtime = null;
			m_state = STATE_STOPPED;
			m_connectionId = -1;
		}
		// The listener is called outside the lock, so other threads can use the receiver while it
		// runs.
		if (!byOwner)
		{
			s_logger.message(LOG_PREFIX + "Server runtime for '" + m_busComponentId + "' closes, informing control listener");
			// Its answer is only logged; the receiver is stopped either way.
			boolean agreed = m_controlListener.onClose();
			s_logger.message(LOG_PREFIX + "Control listener onClose returned " + agreed);
		}
	}

	/**
	 * Dispatches one BDE call.
	 *
	 * @return an error text for the client, or null
	 */
	String dispatch(String serverCompID, String interchangeID, IParameter[] param, IParameter ctrlFlow)
		throws ServerException
	{
		// param[0] carries the request; without it the call cannot be dispatched.
		if (param == null || param.length == 0)
			throw new ServerException("BDE call '" + serverCompID + "." + interchangeID + "' has no request parameter");
		String request = param[0].getValueString();
		IParameter resultParam = null;
		IParameter responseParam = null;
		// Among the out parameters, the one named Result takes results and any other takes the
		// response. If there are several, the last one wins.
		for (int i = 1; i < param.length; i++)
		{
			if (param[i].getScope() == IParameter.SCOPE_IN)
				continue;
			if (PARAM_RESULT.equals(param[i].getName()))
				resultParam = param[i];
			else
				responseParam = param[i];
		}

		if (METHOD_ON_EVENT.equals(interchangeID))
		{
			s_logger.message(LOG_PREFIX + "Event for '" + serverCompID + "'");
			try
			{
				// The event is handed to a StringListenerThread.
				StringListenerThread.dispatchEvent(request, serverCompID, m_eventListener);
			}
			catch (StringResultException sre)
			{
				s_logger.message(LOG_PREFIX + "Event handler returned a result: " + sre.getBdeResult());
				// The result goes back to the client only when the component returns errors and a
				// Result parameter exists. Otherwise it is sent as an error event.
				if (isReturnErrors() && resultParam != null)
					resultParam.setValue(sre.getBdeResult());
				else
					ErrorEvent.processConsumerEventException(m_busComponentId, sre, request);
			}
			catch (Throwable t)
			{
				// ThreadDeath is rethrown, so a stopped thread is not reported as an event error.
				if (t instanceof ThreadDeath)
					throw (ThreadDeath) t;
				// StringListenerThread wraps the checked BdeServerRuntimeException
				Throwable cause = t;
				if (t.getCause() instanceof BdeServerRuntimeException)
					cause = t.getCause();
				s_logger.errorMessage(LOG_PREFIX + "Error while processing event: " + cause);
				// When errors are returned, the text goes to the client and no error event is
				// sent.
				if (isReturnErrors())
					return cause.toString();
				ErrorEvent.processConsumerEventException(m_busComponentId, cause, request);
			}
			// An event never fills the Response parameter.
			return null;
		}

		s_logger.message(LOG_PREFIX + "Synchronous call '" + serverCompID + "." + interchangeID + "'");
		try
		{
			// Only StringResultException and BdeServerRuntimeException are handled here; other
			// runtime exceptions leave dispatch.
			String response = m_syncListener.dispatch(serverCompID, interchangeID, request);
			// A null response leaves the Response parameter unset.
			if (response != null && responseParam != null)
				responseParam.setValue(response);
		}
		catch (StringResultException sre)
		{
			s_logger.message(LOG_PREFIX + "Call returned a result: " + sre.getBdeResult());
			// Without a Result parameter, the result text is returned as error text instead.
			if (resultParam == null)
				return sre.getBdeResult();
			resultParam.setValue(sre.getBdeResult());
		}
		catch (BdeServerRuntimeException e)
		{
			s_logger.errorMessage(LOG_PREFIX + "Error while processing call: " + e.getMessage());
			return e.toString();
		}
		return null;
	}

	/**
	 * Whether the bus component has the client handle errors; read once from its configuration.
	 */
	private boolean isReturnErrors()
	{
		if (m_returnErrors == null)
		{
			// A missing or failing configuration counts as false. That value is cached too, so the
			// configuration is not read again.
			boolean returnErrors = false;
			try
			{
				returnErrors = ServerConfiguration.getServerConfiguration(m_busComponentId).isReturnErrors();
			}
			catch (Exception e)
			{
				s_logger.message(LOG_PREFIX + "No error handler configuration for '" + m_busComponentId + "': " + e.getMessage());
			}
			m_returnErrors = Boolean.valueOf(returnErrors);
		}
		return m_returnErrors.booleanValue();
	}
}
