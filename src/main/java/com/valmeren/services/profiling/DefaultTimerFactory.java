package com.valmeren.services.profiling;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

/**
 * Creates timers that write their splits and their total time to the flow log of
 * "com.valmeren.services.profiling".
 */
public class DefaultTimerFactory
{
	private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.services.profiling", "Timer");

	/**
	 * Starts a new timer.
	 * @param name what is timed; it starts every log line of the timer
	 * @return the running timer, never null
	 */
	public static ITimer newTimer(String name)
	{
		return new DefaultTimer(name);
	}

	private static class DefaultTimer implements ITimer
	{
		private final String m_name;
		/**
		 * Fixed at creation, so newTimer already starts the timer.
		 */
		private final long m_start = System.currentTimeMillis();
		private long m_stop = -1;

		DefaultTimer(String name)
		{
			m_name = name;
		}

		/**
		 * A split after stop still counts from the start to now, not to the stop.
		 */
		public synchronized void split(String label)
		{
			s_logger.flowMessage(m_name + ": " + label + " after " + (System.currentTimeMillis() - m_start) + " ms");
		}

		public void stop()
		{
			stop("stopped");
		}

		public synchronized void stop(String label)
		{
			// Only the first stop fixes the end time, and later calls log the same total again.
			// For example, a stop at 120 ms and another at 300 ms both log a total of 120 ms.
			if (m_stop < 0)
				m_stop = System.currentTimeMillis();
			s_logger.flowMessage(m_name + ": " + label + ", total " + (m_stop - m_start) + " ms");
		}

		public synchronized long getTotalTimePassed()
		{
			return (m_stop < 0 ? System.currentTimeMillis() : m_stop) - m_start;
		}
	}
}
