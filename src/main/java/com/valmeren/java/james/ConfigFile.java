package com.valmeren.java.james;

import com.garrarix.owimpl.fw.log.LoggerFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 *
 * This class reads James remember communication settings from a file.
 * The following locations are tried and reading is stopped as soon as the file is found:
 * 1) James current working directory
 * 2) James home directory
 * 3) Anywhere in the classpath
 *
 * Otherwise a FileNotFoundException is thrown.
 */
public class ConfigFile {

	private static final com.garrarix.owimpl.fw.log.ILogger s_logger = LoggerFactory.createLogger("com.valmeren.java.james", "ConfigFile");
 
	private static String JAMES_CONFIG_FILE = "james.cfg";

	private BufferedReader bufferedReader = null;

	/**
	 * Constructor
	 */
	public ConfigFile() throws FileNotFoundException {
		
		//1. Try to open file in current working directory
		String path = System.getProperty("user.dir") + File.separator + JAMES_CONFIG_FILE;
		s_logger.flowMessage("First, try to open " + path);
		
		// The three locations are tried in order and the first one found wins. A missing file, or
		// a path that names a directory, raises FileNotFoundException and just moves on to the
		// next location.
		try {
			FileReader fileReader = new FileReader(path);
			bufferedReader = new BufferedReader(fileReader);
			s_logger.message("Found " + path + ".");
		} catch (FileNotFoundException e) {
			bufferedReader = null;
		}

		if (bufferedReader == null) {
			
			//2. Try to open the File in the home directory
			path = System.getProperty("user.home") + File.separator + JAMES_CONFIG_FILE;
			s_logger.flowMessage("Next, try to open " + path);
	
			try {
				FileReader fileReader = new FileReader(path);
				bufferedReader = new BufferedReader(fileReader);
				s_logger.message("Found " + path + ".");
			} catch (FileNotFoundException e) {
				bufferedReader = null;
			}
		}
		
		if (bufferedReader == null) {

			//3. Try to open File in CLASSPATH
			s_logger.flowMessage("Next, try to open " + JAMES_CONFIG_FILE + " in the classpath: " + System.getProperty("java.class.path"));
			
			// The leading slash makes the name absolute, so it is looked up at the classpath root
			// rather than beside this class's package.
			InputStream inputStream = ConfigFile.class.getResourceAsStream("/" + JAMES_CONFIG_FILE);
			if (inputStream != null) {
				// Like the FileReader branches, this reader decodes with the platform default
				// charset.
				InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
				bufferedReader = new BufferedReader(inputStreamReader);
				s_logger.message("Found " + JAMES_CONFIG_FILE + " in classpath.");
			}
		}

		// Reached only when none of the three locations produced a reader.
		if (bufferedReader == null) {
			throw new FileNotFoundException(JAMES_CONFIG_FILE + " not present.");
		}
	}

	/**
	 * Read a line from the config file
	 * @return the content of the line 
	 */
	public String readLine() throws IOException {
		if (bufferedReader != null) {
			// Returns null at end of file, and that null is what gets logged.
			String line = bufferedReader.readLine();
			s_logger.flowMessage(line);
			return line;
		} else {
			// Not reached after a successful constructor, since the reader is then never null.
			// After close(), the closed reader itself throws IOException instead.
			throw new IOException("File is not open");
		}
	}

	/**
	 * Completely close the config file
	 */
	public void close() throws IOException {
		if (bufferedReader != null) {
			bufferedReader.close();
		}
	}
}
