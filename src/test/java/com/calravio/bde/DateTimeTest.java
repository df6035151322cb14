/*
 * Checks the BDE Date, Time and DateTime value classes. Each test builds values from their fields,
 * compares them with their string forms and with what valueOf parses back, and orders them by
 * getTime. The last test feeds malformed strings to each valueOf and expects an
 * IllegalArgumentException every time.
 */
package com.calravio.bde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The string forms, parsing and ordering rules of the BDE date and time values.
 */
public class DateTimeTest
{
	@Test
	public void dateFormatsParsesAndOrders()
	{
		// Month 7 is printed as 07, so the constructor's month counts from 1.
		Date d = new Date(1973, 7, 6);
		assertEquals("1973-07-06", d.toString());
		assertEquals(d, Date.valueOf("1973-07-06"));
		// Equal values must also hash equally, checked against a separately parsed instance.
		assertEquals(d.hashCode(), Date.valueOf("1973-07-06").hashCode());
		// Ordering is checked across a year boundary, not just within one month.
		assertTrue(new Date(1980, 12, 31).getTime() < new Date(1981, 1, 1).getTime());
		assertFalse(d.equals(new Date(1973, 7, 7)));
	}

	@Test
	public void timeFormatsParsesAndOrders()
	{
		assertEquals("00:00:00", new Time(0, 0, 0).toString());
		assertEquals(new Time(23, 59, 59), Time.valueOf("23:59:59"));
		assertTrue(Time.valueOf("10:11:11").getTime() < new Time(10, 11, 12).getTime());
	}

	@Test
	public void dateTimeReadsBothFormsAndEmpty()
	{
		DateTime dt = new DateTime(2005, 11, 23, 20, 27, 30);
		assertEquals("2005-11-23T20:27:30.00Z", dt.toString());
		assertEquals(dt, DateTime.valueOf("2005-11-23T20:27:30.00Z"));
		// Text with no zone is read as UTC, giving the same value as the Z form.
		assertEquals(dt, DateTime.valueOf("2005-11-23T20:27:30"));
		// An offset is subtracted: 21:27:30 at +01:00 is 20:27:30 UTC.
		assertEquals(dt, DateTime.valueOf("2005-11-23T21:27:30+01:00"));
		// An empty string gives the epoch (time 0) here, while Date and Time reject an empty
		// string.
		assertEquals("1970-01-01T00:00:00.00Z", DateTime.valueOf("").toString());
		assertEquals(0L, DateTime.valueOf("").getTime());
		assertTrue(new DateTime(2005, 8, 26, 23, 59, 59).getTime() < new DateTime(2005, 8, 27, 0, 0, 0).getTime());
	}

	@Test
	public void malformedValuesAreRejected()
	{
		// Empty, day-first order, month 13, and a trailing character.
		String[] dates = { "", "03-03-2005", "2005-13-01", "2005-01-01x" };
		for (int i = 0; i < dates.length; i++)
		{
			try
			{
				Date.valueOf(dates[i]);
				// fail throws an AssertionError, which the IllegalArgumentException catch does not
				// swallow.
				fail("accepted date '" + dates[i] + "'");
			}
			catch (IllegalArgumentException expected)
			{
			}
		}
		// Missing seconds, hour 24, and minute 60.
		String[] times = { "", "10:10", "24:00:00", "10:60:00" };
		for (int i = 0; i < times.length; i++)
		{
			try
			{
				Time.valueOf(times[i]);
				fail("accepted time '" + times[i] + "'");
			}
			catch (IllegalArgumentException expected)
			{
			}
		}
		// Day-first date, a space instead of T, and an unknown zone letter Q.
		String[] dateTimes = { "03-03-2005T10:10:10", "2005-03-03 10:10:10", "2005-03-03T10:10:10Q" };
		for (int i = 0; i < dateTimes.length; i++)
		{
			try
			{
				DateTime.valueOf(dateTimes[i]);
				fail("accepted dateTime '" + dateTimes[i] + "'");
			}
			catch (IllegalArgumentException expected)
			{
			}
		}
	}
}
