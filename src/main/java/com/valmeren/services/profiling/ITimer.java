package com.valmeren.services.profiling;

/**
 * Measures how long the handling of one message takes, with named intermediate times (splits).
 */
public interface ITimer
{
	/**
	 * Records the time passed since the timer started, under the given label.
	 */
	void split(String label);

	/**
	 * Stops the timer.
	 */
	void stop();

	/**
	 * Stops the timer, recording the final time under the given label.
	 */
	void stop(String label);

	/**
	 * @return the milliseconds from start to stop, or to now while the timer runs
	 */
	long getTotalTimePassed();
}
