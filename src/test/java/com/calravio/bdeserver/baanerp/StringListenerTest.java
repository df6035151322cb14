package com.calravio.bdeserver.baanerp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garrarix.baanvm.BaanVMImpl;
import com.garrarix.baanvm.IBucket;
import com.calravio.bdeserver.StringResultException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The ERP-side BDE server passes each call to the host program as a "bdeRequest" bucket (the
 * request element in the bucket header) and waits for its answer; this is the part behind the
 * licence check of its receiver, driven directly.
 */
public class StringListenerTest
{
	private static final int TO_JAVA = 81;
	private static final int TO_HOST = 82;

	/**
	 * Set by the host thread before it answers, so it is already set when dispatch returns.
	 */
	private String m_request;

	@Before
	public void resetQueues()
	{
		BaanVMImpl.reset();
	}

	@After
	public void stopQueues()
	{
		BaanVMImpl.reset();
	}

	/** Plays the host: takes one request and answers it with the given header and body. */
	private void answerOnce(final String header, final String body)
	{
		Thread host = new Thread()
		{
			public void run()
			{
				try
				{
					// Waits up to 5 seconds for the request the listener sends.
					IBucket request = BaanVMImpl.take(TO_HOST, 5000);
					// The header carries the request element, and the bucket's string form is
					// expected to be "bdeRequest".
					m_request = request.getHeader() + ":" + request;
					BaanVMImpl vm = new BaanVMImpl();
					vm.putBucket(TO_JAVA, vm.createBucket(header, body));
				}
				catch (InterruptedException e)
				{
				}
			}
		};
		// A daemon thread, so a host left waiting does not keep the JVM running.
		host.setDaemon(true);
		host.start();
	}

	@Test
	public void answerOfTheHostIsTheResponse() throws Exception
	{
		StringListener listener = new StringListener(new SynchCallToBaan(TO_JAVA, TO_HOST));
		// The "+" header marks success, and the body is returned unchanged by dispatch.
		answerOnce("+", "<ShowResponse/>");
		// The quote in the BDE name checks that it is escaped as &quot; inside the request
		// attribute.
		assertEquals("<ShowResponse/>", listener.dispatch("Orders\"1", "Show", "<ShowRequest/>", false));
		assertEquals("<request bde=\"Orders&quot;1\" method=\"Show\" isevent=\"false\"><ShowRequest/></request>:bdeRequest",
			m_request);
	}

	@Test
	public void otherAnswerIsAResult() throws Exception
	{
		StringListener listener = new StringListener(new SynchCallToBaan(TO_JAVA, TO_HOST));
		// Any other header makes dispatch throw StringResultException carrying the body.
		answerOnce("-", "<Result><messageText>no</messageText></Result>");
		try
		{
			listener.dispatch("Orders", "onEvent", "<onEventRequest/>", true);
			fail("no result");
		}
		catch (StringResultException expected)
		{
			assertEquals("<Result><messageText>no</messageText></Result>", expected.getBdeResult());
		}
	}

	@Test
	public void messageWithoutHeaderIsAnsweredWithAnError() throws Exception
	{
		BaanVMImpl vm = new BaanVMImpl();
		// A bucket with no header must still be answered on TO_HOST with a header starting "-;".
		new BucketListener(TO_JAVA, TO_HOST).onReceive(vm.createBucket());
		IBucket reply = BaanVMImpl.take(TO_HOST, 5000);
		assertNotNull("no reply", reply);
		assertTrue(reply.getHeader(), reply.getHeader().startsWith("-;"));
	}
}
