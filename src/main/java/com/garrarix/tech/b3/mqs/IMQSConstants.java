package com.garrarix.tech.b3.mqs;

/**
 * Constants shared by the MQSeries transport classes.
 */
interface IMQSConstants {

	/**
	 * Guards the process-wide com.ibm.mq.MQEnvironment settings (tracing, channel, host, port,
	 * password), which every transport sets just before it connects its queue managers.
	 */
	Object ENVIRONMENT_LOCK = new Object();
}
