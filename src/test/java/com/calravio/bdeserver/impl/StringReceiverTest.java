/*
 * Each test builds a three-parameter call and hands it to StringReceiver.dispatch along with two
 * listeners that both record into one shared buffer. The sync listener returns a fixed response.
 * It throws StringResultException when the request contains "fail" and BdeServerRuntimeException
 * when it contains "broken". The tests then check where each outcome lands: the Response
 * parameter, the Result parameter, the returned string, or the event listener on another thread.
 */
package com.calravio.bdeserver.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.server.IParameter;
import com.calravio.bdeserver.BdeServerRuntimeException;
import com.calravio.bdeserver.StringResultException;

import org.junit.Test;

/**
 * How StringReceiver.dispatch maps a BDE call (request, Response and Result parameters) onto its
 * listeners, as the server runtime calls it.
 */
public class StringReceiverTest
{
	/** A parameter as the runtime passes it: a name, a scope and a string value. */
	private static class Param implements IParameter
	{
		final String m_name;
		final int m_scope;
		/**
		 * Not final, because dispatch writes answers through setValue; the tests read the field
		 * directly afterwards.
		 */
		String m_value;

		Param(String name, int scope, String value)
		{
			m_name = name;
			m_scope = scope;
			m_value = value;
		}

		public String getName() { return m_name; }
		public int getType() { return TYPE_ELEMENT; }
		public String getColumnReference() { return null; }
		public int getScope() { return m_scope; }
		public int getDims() { return 0; }
		public String getValueString() { return m_value; }
		public Element getValueElement() { return null; }
		public void setValue(String s) { m_value = s; }
		/**
		 * Element values are not supported, so a dispatch that wrote an Element would fail the
		 * test with UnsupportedOperationException.
		 */
		public void setValue(Element e) { throw new UnsupportedOperationException(); }
	}

	/**
	 * Index 0 is the in-scope request named method + "Request", index 1 is the out-scope method +
	 * "Response" and index 2 is the out-scope "Result". For example, call("Show", x) gives
	 * ShowRequest, ShowResponse and Result, and the tests rely on these positions.
	 */
	private static Param[] call(String method, String request)
	{
		return new Param[] {
			new Param(method + "Request", IParameter.SCOPE_IN, request),
			new Param(method + "Response", IParameter.SCOPE_OUT, null),
			new Param("Result", IParameter.SCOPE_OUT, null) };
	}

	/**
	 * JUnit makes a new test instance for each test method, so every test starts with an empty
	 * record.
	 */
	private final StringBuffer m_seen = new StringBuffer();

	private final IStringSyncListener m_sync = new IStringSyncListener()
	{
		public String dispatch(String bde, String method, String request)
			throws StringResultException, BdeServerRuntimeException
		{
			m_seen.append(bde + "." + method + ":" + request);
			// "fail" is checked before "broken", so a request containing both words yields the
			// Result path.
			if (request.contains("fail"))
				throw new StringResultException("<Result><messageText>failed</messageText></Result>");
			if (request.contains("broken"))
				throw new BdeServerRuntimeException("broken listener");
			return "<ShowResponse><DataArea/></ShowResponse>";
		}
	};

	private final IStringEventListener m_events = new IStringEventListener()
	{
		public void onEvent(IStringEvent event)
		{
			// A thread whose name starts with "main" counts as the caller; the expected "worker"
			// shows onEvent ran on some other thread.
			m_seen.append("event " + event.getEventEntity() + ":" + event.getString() + " on "
				+ (Thread.currentThread().getName().startsWith("main") ? "caller" : "worker"));
		}
	};

	@Test
	public void eventGoesToEventListenerOnWorkerThread() throws Exception
	{
		StringReceiver receiver = new StringReceiver(m_sync, m_events, "bc1");
		Param[] params = call("onEvent", "<onEventRequest/>");
		assertNull(receiver.dispatch("TestSingle", "onEvent", params, null));
		assertEquals("event TestSingle:<onEventRequest/> on worker", m_seen.toString());
		// An event fills no Result, and dispatch returns null for it.
		assertNull(params[2].m_value);
	}

	@Test
	public void callAnswerGoesToResponseParameter() throws Exception
	{
		StringReceiver receiver = new StringReceiver(m_sync, m_events, "bc1");
		Param[] params = call("Show", "<ShowRequest/>");
		assertNull(receiver.dispatch("DataTypes", "Show", params, null));
		assertEquals("DataTypes.Show:<ShowRequest/>", m_seen.toString());
		assertEquals("<ShowResponse><DataArea/></ShowResponse>", params[1].m_value);
		assertNull(params[2].m_value);
	}

	@Test
	public void callResultAndRuntimeErrorAreReported() throws Exception
	{
		StringReceiver receiver = new StringReceiver(m_sync, m_events, "bc1");
		Param[] params = call("Show", "<ShowRequest>fail</ShowRequest>");
		// A StringResultException is not reported as an error: dispatch returns null, the
		// exception text goes to Result and Response stays null.
		assertNull(receiver.dispatch("DataTypes", "Show", params, null));
		assertEquals("<Result><messageText>failed</messageText></Result>", params[2].m_value);
		assertNull(params[1].m_value);

		params = call("Show", "<ShowRequest>broken</ShowRequest>");
		// A runtime exception is not rethrown; its message comes back as the returned string and
		// Result stays null.
		String error = receiver.dispatch("DataTypes", "Show", params, null);
		assertTrue(error, error.contains("broken listener"));
		assertNull(params[2].m_value);
	}
}
