package com.garrarix.owtools;

import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.BoiToolkit;
import com.garrarix.b3.boi1.IBackend;
import com.garrarix.b3.legacydirectory.DirectoryException;
import com.garrarix.b3.legacydirectory.DirectoryToolkit;
import com.garrarix.b3impl.about.AdapterComponentInfo;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.tools.cmdline.CommandLine;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * This is the Backendcontrol main class, does accapt a BusComponent ID as a
 * startup argument.
 */
public class BackendControl {

	private final static ILogger s_logger = LoggerFactory
			.createLogger("com.garrarix.owtools", "BackendControl");

	private static final String ARGUMENT_BC = "busc";

	private static final String ARGUMENT_ACTION = "action";

	private static final String ACTION_PING = "ping";

	private static final String ACTION_STOP = "deactivate";

	private static final String ACTION_P_STAT = "stats";

	private static final String ACTION_P_TYPE = "type";

	private static final String ACTION_P_RESET = "reset";

	private static final String ACTION_P_FINDRUNNING = "findRunning";

	private static final String ACTION_P_ALL = "all";

	private static final String MENU_HELP1 = "help";

	private static final String MENU_HELP2 = "?";

	private static final String MENU_HELP3 = "h";

	private static final String MENU_QUIT1 = "exit";

	private static final String MENU_QUIT2 = "quit";

	private static final String VARIABLE_NOTE = "Note : Works only for Backends running"
			+ " a non variable BusComponent.";

	private static final int EXIT_ERROR = 1;

	private static final int EXIT_OK = 0;

	private IBackend m_backend = null;

	private static BackendControl m_BackendControl = null;

	private String m_buscomponentid = null;

	private long m_timeout;

	private boolean m_interactive = false;

	/**
	 * Construct a Utility for performing operations/actions on a Backend
	 * 
	 * @param buscomponent
	 * @param interactive
	 */
	private BackendControl(String buscomponent, boolean interactive) {
		super();
		m_buscomponentid = buscomponent;
		BoiToolkit toolkit = BoiToolkit.getDefaultToolkit();
		m_backend = toolkit.createBackend(buscomponent);
		m_interactive = interactive;
		try {
			// If the timeout cannot be read it stays 0, and only the error messages that print it
			// are affected.
			m_timeout = m_backend.getTimeout();
		} catch (Exception e) {
			// ;
		}
	}

	// methods to call the corresponding action on the backend
	// call CheckStop which tells the BackendControl if it must stop or not
	/**
	 * Ping the Backend, prints elapsed milliseconds or in case of exception
	 * the timeout in milliseconds
	 */
	private void doPing() {
		try {
			int ms = (int) m_backend.ping();
			System.out.println();
			if (m_interactive == false)
				System.out.println("Pinging Backend '" + m_buscomponentid
						+ "' took " + ms + " ms.");
			else
				System.out.println("Pinging took " + ms + " ms.");
			System.out.println();
			// in no interactive mode, close the backend and exit
			CheckStop(false);
		} catch (BoiException e) {
			System.out.println("Error pinging '" + m_buscomponentid
					+ "' (timeout= " + m_timeout + " ms.) : " + e.toString());
			// in no interactive mode, close the backend and exit
			CheckStop(true);
		}
	}

	/**
	 * Reset the Backend statistics
	 */
	private void doReset() {
		try {
			m_backend.reset();
			System.out.println();
			if (m_interactive == false)
				System.out.println("Resetting statistics Backend '"
						+ m_buscomponentid + "'");
			else
				System.out.println("Resetting statistics");
			System.out.println();
			// in no interactive mode, close the backend and exit
			CheckStop(false);
		} catch (BoiException e) {
			System.out.println("Error Resetting statistics '" + m_buscomponentid
					+ "' (timeout= " + m_timeout + " ms.) : " + e.toString());
			// in no interactive mode, close the backend and exit
			CheckStop(true);
		}
	}
	
	/**
	 * Asks the backend its type
	 */
	private void doType() {
		try {
			String type = m_backend.getType();
			System.out.println();
			if (m_interactive == false)
				System.out.println("Backend running '" + m_buscomponentid
						+ "' = " + type);
			else
				System.out.println("Backend type = " + type);
			System.out.println();
			// in no interactive mode, close the backend and exit
			CheckStop(false);
		} catch (BoiException e) {
			System.out.println("Error getting type for '" + m_buscomponentid
					+ "' (timeout= " + m_timeout + " ms.) : " + e.toString());
			// in no interactive mode, close the backend and exit
			CheckStop(true);
		}
	}

	/**
	 * Sendto the backend a deactivate command, should stop the backend
	 * (graceful)
	 */
	private void doDeactivate() {
		try {
			m_backend.deactivate();
			System.out.println();
			System.out.println("Send to stop Backend '" + m_buscomponentid + "'");
			System.out.println();
			// in no interactive mode, close the backend and exit
			CheckStop(false);
		} catch (BoiException e) {
			System.out.println("Error sending stop signal to '"
					+ m_buscomponentid + "' (timeout= " + m_timeout + " ms.) : "
					+ e.toString());
			// in no interactive mode, close the backend and exit
			CheckStop(true);
		}
	}

	/**
	 * Print the backend statistics
	 */
	private void doStats() {
		try {
			IBackend.Statistics stats = m_backend.statistics();
			System.out.println();
			if (m_interactive == false)
				System.out.println("Statistics for Backend running '"
						+ m_buscomponentid + "'");
			else
				System.out.println("Statistics:");
			System.out.println("  # Total calls    = " + stats.Total);
			System.out.println("  # function calls = " + stats.Function);
			System.out.println("  # query calls    = " + stats.Query);
			System.out.println("  # update calls   = " + stats.Update);
			System.out.println("  # control calls  = " + stats.Control);
			System.out.println("  # app. errors    = " + stats.ApplicationErrors);
			System.out.println("  # bus errors     = " + stats.BusErrors);
			System.out.println("  # fatal errors   = " + stats.FatalErrors);
			System.out.println();
			long processTime = stats.getProcessingTime();
			System.out.println("  Processing time  = " + processTime + " ms. "
					+ printTime(processTime));
			long running = stats.getRunningTime();
			System.out.println("  Running time     = " + running + " ms. "
					+ printTime(running));
			System.out.println("  Load (average)   = "
					+ printIdle(processTime, running) + " %");
			System.out.println();
			// in no interactive mode, close the backend and exit
			CheckStop(false);
		} catch (BoiException e) {
			System.out.println("Error getting statistics '" + m_buscomponentid
					+ "' (timeout= " + m_timeout + " ms.) : " + e.toString());
			// in no interactive mode, close the backend and exit
			CheckStop(true);
		}
	}

	/**
	 * Calculates the load of the backend
	 * 
	 * @param processing
	 * @param running
	 * @return String
	 */
	private String printIdle(long processing, long running) {
		// Avoids dividing by zero when the backend reports no running time yet; this case is shown
		// as 100.
		if (running == 0)
			return "100";
		// Share of running time spent processing, truncated to a whole percent: 250 ms processing
		// over 1000 ms running gives "25".
		Double difference = 100 * ((double) processing / running);
		return "" + difference.intValue();
	}

	/**
	 * Print a duration as days and h:m:s
	 * @param ms
	 * @return String
	 */
	private String printTime(long ms) {
		// Example: 90061000 ms is read as 2 Jan 01:01:01 GMT and printed as "1 days, 01:01:01
		// (h:m:s)".
		Date d = new Date(ms);
		// the duration is read as a date since the epoch, so use GMT
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		cal.setTime(d);
		int seconds = cal.get(Calendar.SECOND);
		int minutes = cal.get(Calendar.MINUTE);
		int hours = cal.get(Calendar.HOUR_OF_DAY);
		// DAY_OF_YEAR is 1 on the first day after the epoch, hence the minus one. Durations of a
		// year or more wrap around, so days only count correctly below 365.
		int days = cal.get(Calendar.DAY_OF_YEAR) - 1;
		if (days > 0)
			return "" + days + " days, " + digit(hours) + ":" + digit(minutes)
					+ ":" + digit(seconds) + " (h:m:s)";
		else
			return "" + digit(hours) + ":" + digit(minutes) + ":"
					+ digit(seconds) + " (h:m:s)";
	}

	/**
	 * Print 0 if nessecary
	 * @param i
	 * @return String
	 */
	private String digit(int i) {
		String number = i + "";
		// Pads only single-digit values to two characters; negative or three-digit values are left
		// as they are.
		if (number.length() == 1)
			number = "0" + number;
		return number;
	}

	/**
	 * Calls all stats at once
	 */
	private void doAll() {
		// Forces interactive mode so the CheckStop calls inside doType, doStats and doPing do not
		// exit after the first one; the caller's mode is restored afterwards, and in command mode
		// the exit then comes from processAction's caller closing the backend.
		boolean tempinteractive = m_interactive;
		m_interactive = true;
		System.out.println();
		System.out.println("Getting info from Backend running '"
				+ m_buscomponentid + "'");
		doType();
		doStats();
		doPing();
		m_interactive = tempinteractive;
	}

	/**
	 * Close the backendcontrol backend
	 */
	private void close() {
		m_backend.close();
	}

	/**
	 * Check if we have to close this backend and exit. If interactive this will
	 * not happen if not interactive backend is closed and backend control exits
	 * 
	 * @param error
	 *            return exit code 1 if true, exit code 0 if false
	 */
	private void CheckStop(boolean error) {
		// In command mode every action ends the process here, so the close() and the code after
		// processAction in main are never reached for known actions. In interactive mode control
		// returns to the menu loop.
		if (m_interactive == false) {
			m_backend.close();
			if (error == true)
				System.exit(EXIT_ERROR);
			else
				System.exit(EXIT_OK);
		}
	}

	/**
	 * Starts the Interactive Thread
	 */
	private void startInteractiveMode() {
		Interactive interactive = new Interactive(this, m_buscomponentid);
		interactive.start();
	}

	private static final int BC_PER_THREAD = 12;

	/**
	 * Nodig voor progress bar
	 */
	public static int ready = 0;

	private static class findRunning extends Thread {

		private String[] m_allBCs;

		private int m_start;

		private int m_stop;

		findRunning(int start, int stop, String[] allBCs) {
			super();
			m_start = start;
			m_stop = stop;
			m_allBCs = allBCs;
		}

		public void check(String bcid) {
			BoiToolkit toolkit = BoiToolkit.getDefaultToolkit();
			IBackend backend = toolkit.createBackend(bcid);
			try {
				// A short fixed timeout per id keeps a scan over many non-running components from
				// waiting on each one for the default timeout.
				backend.setTimeout(4000);
				backend.ping();
				String type = backend.getType();
				// Pads the id to 40 characters so substring(0, 40) cannot throw and the type lines
				// up under the header column; longer ids are cut at 40.
				while (bcid.length() < 40)
					bcid += " ";
				// The leading carriage return overwrites the "searching (n/m)..." progress text
				// that other workers print without a newline.
				System.out.println("\r" + bcid.substring(0, 40) + " - " + type);
			} catch (BoiException e) {// do nothing, expected
			} catch (Exception e) {// do nothing, unexpected

			}
			// Closed after both success and failure, since every id gets its own backend from the
			// toolkit.
			backend.close();
		}

		public String getPercentage() {
			// Shared counter bumped from every worker thread without synchronization, so the shown
			// count can skip or repeat under concurrent updates; it only drives the progress line.
			BackendControl.ready++;
			return "" + BackendControl.ready + "/" + m_allBCs.length;
		}

		public void run() {
			// The stop index is inclusive and the last block may run past the array, so each index
			// is checked against the length before use.
			for (int i = m_start; i <= m_stop; i++)
				if (i < m_allBCs.length) {
					check(m_allBCs[i]);
					System.out.print("\rsearching (" + getPercentage() + ")...");
				}
		}
	}

	/**
	 * Inner class, interactive thread, that allows the user to fire actions to
	 * the backend.
	 */
	private static class Interactive extends Thread {

		private BackendControl m_bc;

		private String m_busComponent;

		private final BufferedReader inputReader = new BufferedReader(
				new InputStreamReader(System.in));

		/**
		 * @param bc
		 */
		private Interactive(BackendControl bc, String buscID) {
			m_bc = bc;
			// Long ids are cut to 49 characters plus "..." so the prompt stays short.
			if (buscID.length() > 50)
				buscID = buscID.substring(0, 49) + "...";
			m_busComponent = buscID;
		}

		/**
		 * Default interactive run method.
		 */
		public void run() {
			boolean go = true;
			while (go) {
				System.out.print(" " + m_busComponent + " >> ");
				String action = getInputChar();
				// An empty line is ignored, so the loop just prompts again; exit, quit, the end
				// of input and a read error (a null line) leave it.
				if (action == null || action.length() != 0) {
					if (action != null && (action.equals(MENU_HELP1) || action.equals(MENU_HELP2)
							|| action.equals(MENU_HELP3))) {
						System.out.println(MENU_USAGE);
					} else if (action == null || action.equals(MENU_QUIT1)
							|| action.equals(MENU_QUIT2)) {
						m_bc.close();
						System.out.println(NEWLINE + "bye!");
						return;
					} else {
						processAction(action);
					}
				}
			}
		}

		/**
		 * Read one line of console input.
		 * 
		 * @return the line the user typed, null if exception occurred while
		 *         reading.
		 */
		public String getInputChar() {
			String output = null;
			try {
				// One reader for all lines, so input it buffered beyond a line is kept.
				output = inputReader.readLine();
			} catch (IOException ex) {
				output = null;
			}
			return output;
		}
	}

	/*
	 * Some final instances for printing formatting.
	 */
	private static final String NEWLINE = System.getProperty("line.separator");

	private static final String TOOL_USAGE = NEWLINE
			+ "java "
			+ BackendControl.class.getName()
			+ " -"
			+ ARGUMENT_BC
			+ " <buscomponentID> [-"
			+ ARGUMENT_ACTION
			+ " <action type>] | -" + ACTION_P_FINDRUNNING + NEWLINE + NEWLINE
			+ "options:" + NEWLINE + "  -" + ARGUMENT_BC
			+ "         Perform action on Backend specified by buscomponentID"
			+ NEWLINE + "  -" + ARGUMENT_ACTION
			+ "       Optional argument for -" + ARGUMENT_BC
			+ ", when not specified interactive mode is entered" + NEWLINE
			+ "  -" + ACTION_P_FINDRUNNING + "  Look for running Backends"
			+ NEWLINE + NEWLINE + "action types:" + NEWLINE + "  "
			+ ACTION_PING + "        Pings the backend" + NEWLINE + "  "
			+ ACTION_STOP + "  Tries to stop the backend" + NEWLINE + "  "
			+ ACTION_P_STAT + "       Prints the statistics of the backend"
			+ NEWLINE + "  " + ACTION_P_TYPE
			+ "        Prints the type of the backend" + NEWLINE + "  "
			+ ACTION_P_ALL + "         Prints all information from backend"
			+ NEWLINE + "  " + ACTION_P_RESET + "       Resets all backend statistics"
			+ NEWLINE + NEWLINE + VARIABLE_NOTE + NEWLINE + NEWLINE;

	private static final String MENU_USAGE = NEWLINE + "Menu Commands:"
			+ NEWLINE + "  " + MENU_QUIT1 + "," + MENU_QUIT2 + "   Stops this tool"
			+ NEWLINE + "  " + ACTION_PING + "        Pings the backend"
			+ NEWLINE + "  " + ACTION_STOP + "  Tries to stop the backend"
			+ NEWLINE + "  " + ACTION_P_STAT + "       Prints the statistics of the backend"
			+ NEWLINE + "  " + ACTION_P_TYPE + "        Prints the type of the backend"
			+ NEWLINE + "  " + ACTION_P_ALL + "         Prints all information from backend"
			+ NEWLINE + "  " + ACTION_P_RESET + "       Resets all backend statistics"
			+ NEWLINE + "  " + MENU_HELP1 + "," + MENU_HELP2 + "," + MENU_HELP3 + "    Prints this help" + NEWLINE
			+ NEWLINE;

	/**
	 * Process one actions. For usage of ACTION_ names see above.
	 * 
	 * @param action
	 */
	private static void processAction(String action) {
		// Actions match case-insensitively, but the help and quit words in the interactive loop
		// match exactly.
		if (ACTION_PING.equalsIgnoreCase(action))
			m_BackendControl.doPing();
		else if (ACTION_STOP.equalsIgnoreCase(action))
			m_BackendControl.doDeactivate();
		else if (ACTION_P_STAT.equalsIgnoreCase(action))
			m_BackendControl.doStats();
		else if (ACTION_P_TYPE.equalsIgnoreCase(action))
			m_BackendControl.doType();
		else if (ACTION_P_ALL.equalsIgnoreCase(action))
			m_BackendControl.doAll();
		else if (ACTION_P_RESET.equalsIgnoreCase(action))
			m_BackendControl.doReset();
		else {
			// An unknown action on the command line closes the backend and exits with code 1; in
			// interactive mode it only prints a message and the loop keeps going.
			if (m_BackendControl.m_interactive == false) {
				System.out.println("unknown action type '" + action + "'");
				m_BackendControl.CheckStop(true);
			} else
				System.out.println("unknown command '" + action + "'");
		}
	}

	/**
	 * Execute the BackendControl either in interactive or one command mode
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		LoggerFactory.setApplicationName(LoggerFactory.APP_BACKEND_CONTROL);
		System.out.println("Backend Control Tool");
		System.out.println(new AdapterComponentInfo().getCopyrightMessage());
		System.out.println();
		String stringArgumentFlags[] = { ARGUMENT_BC, ARGUMENT_ACTION };
		String noArgumentFlags[] = { ACTION_P_FINDRUNNING };
		String optionalArgumentFlags[] = new String[0];
		String action = null;
		String bcid = null;
		try {
			boolean execute = true;
			CommandLine line = new CommandLine(args, noArgumentFlags,
					optionalArgumentFlags, stringArgumentFlags);
			CommandLine.ParseResult result = line.parseResult();
			if (result.hasOption(ACTION_P_FINDRUNNING)) {
				// An empty id is passed only because the constructor needs one; the search creates
				// its own backend per component id.
				BackendControl bc = new BackendControl("", true);
				bc.findRunningBackends();
				System.exit(0);
			}
			// Only -busc decides the mode: without it the tool prints usage and exits with an
			// error, with it alone the interactive thread is started, and with both the single
			// action runs.
			if (result.hasOption(ARGUMENT_BC) == false
					&& result.hasOption(ARGUMENT_ACTION) == false) {
				System.out.println(TOOL_USAGE);
				System.exit(EXIT_ERROR);
			} else if (result.hasOption(ARGUMENT_BC) == false
					&& result.hasOption(ARGUMENT_ACTION) == true) {
				System.out
						.println("Error, the BusComponent is not optional");
				System.out.println(TOOL_USAGE);
				System.exit(EXIT_ERROR);
			} else if (result.hasOption(ARGUMENT_BC) == true
					&& result.hasOption(ARGUMENT_ACTION) == false) {
				System.out.println("Entering interactive mode . . .");
				System.out.println();
				bcid = result.getOptionArgument(ARGUMENT_BC);
				execute = false;
				// Stored in the static field because processAction, which is also called from the
				// interactive thread, dispatches through it.
				m_BackendControl = new BackendControl(bcid, true);
				m_BackendControl.startInteractiveMode();
			}
			if (execute) {
				action = result.getOptionArgument(ARGUMENT_ACTION);
				bcid = result.getOptionArgument(ARGUMENT_BC);
				m_BackendControl = new BackendControl(bcid, false);
				processAction(action);
				m_BackendControl.close();
			}
		} catch (CommandLine.ParseException ex) {
			System.out.println("invalid argument(s): " + NEWLINE + ex);
			System.exit(1);
		}
	}
	
	private void findRunningBackends() {
		try {
			System.out.print("Looking up all BusComponents from directory, ");
			String[] allBCs = DirectoryToolkit.getDefaultToolkit()
					.listAllBusComponentIds();
			int numberOfBCs = allBCs.length;
			// One worker per block of BC_PER_THREAD ids, plus one for the remainder: 25 ids give
			// 25/12+1 = 3 threads (0-11, 12-23, 24). An exact multiple such as 24 still adds a
			// third thread, whose range starts past the end and does nothing.
			int couldBe = (numberOfBCs / BC_PER_THREAD) + 1;
			System.out.println("found " + numberOfBCs + " BusComponents");
			System.out.println("Looking for running Backends (Using "
					+ couldBe + " Threads)");
			System.out.println(VARIABLE_NOTE);
			System.out.println("");
			System.out.println("BusComponentID                           - Backend Type (version)");
			System.out
					.println("-----------------------------------------------------------------------------");
			Thread[] threads = new Thread[couldBe];
			for (int a = 0; a < couldBe; a++) {
				threads[a] = new findRunning(a * BC_PER_THREAD, ((a + 1) * BC_PER_THREAD) - 1,
						allBCs);
				threads[a].start();
			}
			for (int a = 0; a < couldBe; a++) {
				threads[a].join();
			}
			// Blanks out the last progress line left on the console by the workers.
			System.out.println("\r                                  ");
			System.out.println("done");
			System.out.println();
		} catch (DirectoryException e) {
			System.out.println();
			System.out.println("Error Accessing Directory: " + e.getMessage());
			System.out.println();
		} catch (InterruptedException ie) {
			// ;
		}
	}
}
