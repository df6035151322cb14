package com.valmeren.test.regression;

/**
 * The regression test run inside the backend's JVM: the BaanERP server activation listener
 * loads this class by name when the backend asks for "startOpenWorldRegressionTest" with a bus
 * component and a number of sessions. Each session is a thread that runs the DLL function call
 * test (B3test test 4) with its own manager on the bus component. Unlike B3test it does not end
 * the JVM: run() returns when all sessions are done, and the result is in the log.
 */
public class B3testInproc {

	private final String m_busComponent;
	private final int m_nrSessions;

	public B3testInproc(String busComponent, int nrSessions) {
		m_busComponent = busComponent;
		m_nrSessions = nrSessions;
	}

	/**
	 * Runs the sessions and waits for them.
	 * @return true if there were no failures
	 */
	public boolean run() {
		// The result and the bus component are static fields of B3test, shared by all sessions.
		// Two runs at the same time would mix them.
		B3test.failures = false;
		B3test.server_comp = m_busComponent;

		Testutils.log_createFile(null);
		Testutils.log_PrintLn("");
		Testutils.log_PrintLn("-----| Orbis Integration regression test (in process) |------");
		Testutils.log_PrintLn("   - Backend component name = " + m_busComponent);
		Testutils.log_PrintLn("   - Number of sessions = " + m_nrSessions);
		Testutils.log_PrintLn("");

		// A negative number of sessions runs none, and the run then reports no failures.
		Thread[] sessions = new Thread[Math.max(m_nrSessions, 0)];
		for (int i = 0; i < sessions.length; i++) {
			sessions[i] = new Thread("Session " + (i + 1)) {
				public void run() {
					Testutils.log_PrintLn(getName() + " started");
					Testcode_Function.test_DLLcall_functionality();
					Testutils.log_PrintLn(getName() + " finished");
				}
			};
			// Each session starts as soon as it is created, so all sessions run the test at the
			// same time.
			sessions[i].start();
		}
		for (int i = 0; i < sessions.length; i++) {
			try {
				// An interrupted wait counts as a failure, and that session is not waited for any
				// further.
				sessions[i].join();
			} catch (InterruptedException e) {
				Testutils.log_PrintLn(e.toString());
				B3test.failure();
			}
		}

		Testutils.log_PrintLn(" ");
		if (B3test.failures) {
			Testutils.log_PrintLn("There were ERROR(s) !!");
		}
		else {
			Testutils.log_PrintLn("There were no anomalies.");
		}
		Testutils.log_closeFile();
		// True only if no session and no interrupted wait reported a failure.
		return !B3test.failures;
	}
}
