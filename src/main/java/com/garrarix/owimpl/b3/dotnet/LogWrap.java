package com.garrarix.owimpl.b3.dotnet;

import com.garrarix.b3.server.ServerLog;

/**
 * This class is intended to log messages from JAVA2CPP
 */

public class LogWrap
{


	/**
	 * Created by CPPDispatch.initializeCOMImplLocal and passed to the native side.
	 */
	public LogWrap(){}

	/**
	 * Package-private, so only Java code in this package or the native side can reach it.
	 */
	void logMessage(String a_strMsg)
	{
		ServerLog.message(".NET SERVER IMPL: " + a_strMsg );
	}
}
