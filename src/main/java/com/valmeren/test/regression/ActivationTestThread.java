/*
 * A test thread that registers a basicTypeManager with a shared user session and initializes it
 * against B3test.server_comp. It then makes nrCalls copylong calls and closes the manager. A null
 * result or a BoiException is logged and reported through B3test.failure(), so a failure does not
 * stop the other threads.
 */
package com.valmeren.test.regression;

import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.IUserInfo;
import com.garrarix.b3.boi1.IUserSession;
import com.valmeren.test.regression.typesafe.basicTypeManager;

public class ActivationTestThread extends Thread {

	IUserSession m_ius = null;
	IUserInfo m_iui = null;
	String  m_threadname = null;
	int m_NrCalls = 0;
		
	/**
	 * Joining the given ThreadGroup lets the caller manage all test threads together. The session
	 * is shared, not created here.
	 */
	ActivationTestThread (String threadname, ThreadGroup tg, IUserSession ius, int nrCalls) {
		super(tg,threadname);
		m_ius = ius;
		m_threadname = threadname;
		m_NrCalls = nrCalls;
		Testutils.log_PrintLn("(" +m_threadname+ "): Created thread ");
	}

	public void run() {
		Testutils.log_PrintLn("(" +m_threadname+ "): Strarted Thread ");
		try {
			basicTypeManager mgr = new basicTypeManager();
	
			Testutils.log_PrintLn("(" +m_threadname+ "): createUserSession ");
			// The manager must be added to the session before initialize is called.
			m_ius.addManager(mgr);
		
			Testutils.log_PrintLn("(" +m_threadname+ "): initialize ");
			mgr.initialize(B3test.server_comp);
			
			
			Testutils.log_PrintLn("(" +m_threadname+ "): doing some DLL calls ");
			Object retval = null;
			for (int i=0; i < m_NrCalls; i++) {
				retval = mgr.copylong(i);
				// A null return is the only failure signal checked, and the loop continues after
				// one.
				if (retval == null) {
					Testutils.log_PrintLn("(" +m_threadname+ "): doing DLL call " + (i+1) + " = ERROR");
					B3test.failure();
				} else
					Testutils.log_PrintLn("(" +m_threadname+ "): doing DLL call " + (i+1) + " = OK");
			}

	
			Testutils.log_PrintLn("(" +m_threadname+ "): close ");
			mgr.close();
			Testutils.log_PrintLn("(" +m_threadname+ "): tread complete ");

		} catch (BoiException e) {
			Testutils.log_PrintLn("(" +m_threadname+ "): " + e.toString());
			B3test.failure();
		}
	}


}
