package com.valmeren.services.directory;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.services.directory.ccf.CCFDirectory;
import com.valmeren.services.directory.file.FileDirectory;
import com.valmeren.services.directory.ldap.LDAPDirectory;

public class DirectoryServiceProvider {
	private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.services.directory", "DirectoryServiceProvider");
	private static Directory ds = null;

	/**
	 * Returns the shared directory service, creating it on first use.
	 * 
	 */
	public Directory getDirectoryService() throws DirectoryException {

		// Without synchronization, concurrent first calls can each create a directory. The field
		// is static, so all providers share it.
		if (ds == null) {
			ds = new CCFDirectory();
		}
		return ds;
	}

	/**
	 * Connection to the old directory service
	 * 
	 * @param url
	 *            The URL of the server
	 * @param basePath
	 *            The base path
	 * @throws DirectoryException
	 */
	public static Directory getOldDirectoryService(String url, String basePath) throws DirectoryException {
		Directory ds;
		try {

			s_logger.message("Using legacy directory server " + url + ", root is " + basePath);
			// A URL starting with "ldap:" (ignoring case) picks LDAP. Anything else is treated as
			// a file directory. A null URL throws NullPointerException, which ends up wrapped in a
			// DirectoryException.
			if (url.toLowerCase().startsWith("ldap:")) {
				ds = new LDAPDirectory(url, basePath);
			} else {
				ds = new FileDirectory(url, basePath);
			}
		} catch (Exception exc) {
			s_logger.errorException(exc);
			throw new DirectoryException(exc);
		}
		return ds;
	}
}
