package com.calravio.bdetest;

import static org.junit.Assert.assertTrue;

import junit.framework.TestResult;

import org.junit.Test;

/**
 * Cases of the EventXMLTest regression program that need no event server.
 */
public class EventXMLTestCasesTest
{
	/** testNull expects publishEvent to ignore a null event; testEventNULL expects an exception. */
	@Test
	public void nullEventCasesBothPass()
	{
		for (String name : new String[] {"testNull", "testEventNULL"})
		{
			TestResult result = new EventXMLTest(name).run();
			assertTrue(name + " failed", result.wasSuccessful());
		}
	}
}
