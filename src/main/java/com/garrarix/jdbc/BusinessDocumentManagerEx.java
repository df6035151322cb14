/*
 * Extends the business document manager with a backend process id that links successive requests.
 * addConstructor collects constructors into one pending request document, and retrieveData sends
 * it, waits for the reply and takes the process id the reply carries. close asks the backend to
 * end that process before closing the base manager. A process id of -1 means no reply has been
 * received yet, and while no id is known the request can get a longer timeout.
 */
package com.garrarix.jdbc;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.bdf.BusinessDocumentManager;
import com.valmeren.bdf.ProtocolErrors;
import com.valmeren.co.BusDoc;
import com.valmeren.co.Constructor;
import com.valmeren.exception.BusException;
import com.valmeren.services.guid.Guid;
import com.valmeren.services.runtime.Registry;

import java.sql.SQLException;

class BusinessDocumentManagerEx
	extends BusinessDocumentManager
{
	private static final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.jdbc", "BusinessDocumentManagerEx");
	public static final String ID_TAG = "id";
	private static final String LOG_PREFIX = "JDBC : ";

	private BusDoc 	m_request;
	/**
	 * Smallest timeout, in milliseconds, used while no process id is known.
	 */
	private long	m_timeoutFistRequest;
	private int		m_processId;

	public BusinessDocumentManagerEx(long timeoutFistRequest)
		throws BusException
	{
		m_timeoutFistRequest = timeoutFistRequest;
		m_processId = - 1;
	}

	protected void finalize() throws Throwable 
	{
		close();
	}

	/**
	 * Sends "kill <id>" through a JDBCConstructor only if a process id was obtained; a failure is
	 * logged so that the base close still runs.
	 */
	public void close()
		throws BusException
	{
		if (m_processId >= 0)
		{
			s_logger.message(LOG_PREFIX + "Close dispatcher for process id: "+m_processId);
			String sqlStm = "kill " + m_processId;
			JDBCConstructor constructor = new JDBCConstructor(this, sqlStm);
			try
			{
				constructor.execute();
			} catch (SQLException e)
			{
				s_logger.errorException(e);
			}
		}
		super.close();
	}

	public int addConstructor(Constructor c)
	{
		// The request document is created when first needed and stamped with the current process
		// id, so -1 is sent until a reply supplies one.
		if (m_request == null)
		{
			m_request = factory.createBusDoc();
			m_request.getHeader().setProcessId("" + m_processId);
		}

		// The constructor's hash code is used as its id attribute and is also returned to the
		// caller.
		int id = c.hashCode();
		c.setAttribute(ID_TAG, String.valueOf(id));
		m_request.addCO(c);
		return id;
	}

	BusDoc retrieveData()
		throws BusException
	{
		long timeoutOld = 0;
		// The timeout is only raised, never lowered, and only before a process id exists.
		if (m_processId <= 0)
		{
			timeoutOld = getTimeOut();
			if (timeoutOld < m_timeoutFistRequest)
			{
				s_logger.message(LOG_PREFIX + "Set timeout for first Request to "+m_timeoutFistRequest+" ms");
				setTimeOut(m_timeoutFistRequest);
			}
		}

		// Each send gets a new correlation id, and this manager and a log event are registered
		// under it; both are removed again if the send fails.
		Guid g = m_request.getHeader().generateNewCorrelationId();
		LoggerFactory.createLogEvent(g).storeMessage("JDBC Connector, Create Busdoc, Process id = "+m_processId);
		Registry.registerManager(g, null, null, this);
		boolean sent = false;
		BusDoc reply;
		try
		{
			reply = sendAndWaitForAnswer(m_request);
			sent = true;
		}
		finally
		{
			// m_processId is not updated until after this block, so the same condition decides
			// both raising and restoring the timeout.
			if (m_processId <= 0)
				setTimeOut(timeoutOld);
			if (!sent)
			{
				Registry.unRegisterManager(g, null, null);
				LoggerFactory.removeLogEvent(g);
			}
		}

		try
		{
			// A reply without a numeric process id is treated as a protocol error. The pending
			// request is dropped and the registration undone before the exception is thrown.
			m_processId = Integer.parseInt(reply.getHeader().getProcessId());
		} catch (NumberFormatException e)
		{
			m_request = null;
			Registry.unRegisterManager(g, null, null);
			LoggerFactory.removeLogEvent(g);
			throw new BusException("Protocol Error, Backend does not support 'com.garrarix.jdbc' protocol, use a Adapter for BaanERP Backend with DAS support");
		}

		// Clearing the request means the next addConstructor starts a new document.
		m_request = null;

		Registry.unRegisterManager(g, null, null);

		// Errors reported inside the reply are thrown only after the manager has been
		// unregistered.
		ProtocolErrors.seekAndThrowManagerExceptions(reply);
		LoggerFactory.removeLogEvent(g);
		return reply;
	}

	/**
	 * Drops any pending constructors without sending them.
	 */
	void clearConstructors()
	{
		if (m_request != null)
		{
			m_request = null;
		}
	}
}
