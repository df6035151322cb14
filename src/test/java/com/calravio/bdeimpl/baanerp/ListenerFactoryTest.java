/*
 * Drives the listener through in-memory host queues. Each call puts a bucket on the to-Java queue,
 * with the method name as header and semicolon-separated arguments as body, then reads the reply
 * header from the to-host queue. The filter test feeds the object IDs returned by earlier calls
 * into later ones, then reads the filter's text form.
 */
package com.calravio.bdeimpl.baanerp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garrarix.baanvm.BaanVMImpl;
import com.garrarix.baanvm.IBucket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The host side of the BDE client bridge: ListenerFactory installs the listener on the host's
 * queue, and the host builds a filter through it bucket by bucket, as a 3GL/4GL program does.
 */
public class ListenerFactoryTest
{
	private static final int TO_JAVA = 61;
	private static final int TO_HOST = 62;

	@Before
	public void startListener() throws Exception
	{
		// Clearing the queues first keeps a bucket left by an earlier test from being read as this
		// one's reply.
		BaanVMImpl.reset();
		ListenerFactory.startBdeClientListener(TO_JAVA, TO_HOST);
		// The listener answers "Ok" once it is installed; taking that answer here keeps it from
		// being read as the first call's reply.
		assertEquals("Ok", reply().getHeader());
	}

	@After
	public void stopQueues()
	{
		BaanVMImpl.reset();
	}

	private static IBucket reply() throws InterruptedException
	{
		// take returns null after 10000 ms without a reply, which the assertion turns into a
		// failure.
		IBucket reply = BaanVMImpl.take(TO_HOST, 10000);
		assertNotNull("no reply from the listener", reply);
		return reply;
	}

	private static String call(String header, String body) throws Exception
	{
		BaanVMImpl vm = new BaanVMImpl();
		vm.putBucket(TO_JAVA, vm.createBucket(header, body));
		return reply().getHeader();
	}

	@Test
	public void hostBuildsFilterWithAttributeComparisonUnderLogicalAnd() throws Exception
	{
		// The reply header is the new filter's ID, which comes first in the body of every later
		// call.
		String filter = call("F.createFilter", "");
		String byDate = call("F.createAttributeComparisonLess", filter + ";Residents.dateOfBirth;Residents.date");
		String byName = call("F.createComparisonEqual", filter + ";Residents.name;Smith");
		// The body is the filter ID followed by the IDs of the two expressions to join.
		String both = call("F.createLogicalAnd", filter + ";" + byDate + ";" + byName);
		assertEquals("Ok", call("F.setExpression", filter + ";" + both));

		String text = call("F.toString", filter);
		assertTrue(text, text.contains("logicalOperator      = 'and'"));
		assertTrue(text, text.contains("attributeName      = 'Residents.dateOfBirth'"));
		assertTrue(text, text.contains("attributeName      = 'Residents.date'"));
		assertTrue(text, text.contains("instanceValue      = 'Smith'"));
	}

	@Test
	public void unknownFilterIdIsAnsweredWithAnError() throws Exception
	{
		// 999 was never returned by createFilter; the error comes back as reply text naming the
		// ID, not as an exception.
		String text = call("F.createComparisonEqual", "999;Residents.name;Smith");
		assertTrue(text, text.contains("invalid Object ID '999'"));
	}
}
