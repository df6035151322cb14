package com.valmeren.test.regression;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;

/**
 * Helpclass
 */
public class Testutils {
	public final static String LOG_FILE = "b3ClientTest.log";
	static PrintWriter file = null;
	static String m_runningTest = "";

	/**
	 * Creates logfile
	 * @param ex
	 */
	public static void log_createFile( Throwable ex) {
		try {
			// The file is truncated on each call, so a second call discards the previous log; when
			// it cannot be opened, file stays null and only the screen gets output.
			file = new PrintWriter(new FileOutputStream(LOG_FILE, false));
		} catch(IOException e) {
			// ignore if file cannot be created
		}
	}

	/**
	 * Closes Logfile
	 */
	public static void log_closeFile() {
		if(file != null) file.close();
	}
	/**
	 * Writes counter to screen
	 * @param count
	 */
	public static void log_PrintCounter(long count) {
		// The carriage return moves the cursor back so each counter overwrites the previous one on
		// the same console line.
		printToScreen("   \r" + count);
	}

	/**
	 * Writes log text to file and to screen
	 * @param txt
	 */
	public static void log_PrintLn(String txt) {
		txt = PREFIX + txt + "\n";
		printToScreen(txt);
		printToFile(txt);
	}


	/**
	 * Writes log text to file and to screen
	 * @param txt
	 */
	public static void log_Print(String txt) {
		txt = PREFIX + txt;
		printToScreen(txt);
		printToFile(txt);
	}
	/**
	 * Writes to file
	 * @param txt
	 */
	static void printToFile(String txt) {
		if(file != null) {
			file.print(txt);
			file.flush();
		}
	}
  /**
   * Writes to screen
   * @param txt
   */
  static void printToScreen(String txt) {
	  System.out.print(txt);
  }

  private static BufferedReader br;
  /**
   * Reads a line from the standard input device
   * @return the line read, or an empty string on error
   */
  public static String ReadLine() {
	  try {
		  // The reader is created lazily once and reused, so lines buffered from System.in by one
		  // call are not lost to the next.
		  if(br == null) br = new BufferedReader(new InputStreamReader(System.in));
		  return br.readLine();
	  } catch(IOException ex) {
		  return "";
	  }
  }

  public static String PREFIX = "  ";
  /**
   * Bepaald een prefix die op elke log regel wordt geplaatst
   * @param prefix
   */
  public static void setPrefix(String prefix) {
	  PREFIX = prefix;
  }

  public static void startTest(String name) {
	  m_runningTest = name;
	  log_PrintLn("");
	  log_PrintLn("----- " + m_runningTest + " -----");
	  log_PrintLn("");
  }
  public static void endTest(boolean bSucces) {
	  // The failure is reported before the result line is logged.
	  if(!bSucces) B3test.failure();
	  log_PrintLn(bSucces? "OK":"ERROR !!!");
  }

}
