package com.garrarix.jdbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Implements java.sql.Driver
 */

public class BaanJDBCDriver implements Driver {
    public static final String URL = "jdbc:baan://";
    public static final String LOG_PREFIX="JDBC : ";
    public static final int MAJOR_VERSION = 1;
    public static final int MINOR_VERSION = 0;
    private static final boolean JDBC_COMPLIANT = false;
	
	static {
		try {
			// Loading this class is enough to make the driver available to
			// DriverManager.getConnection. A registration failure aborts class initialization.
			DriverManager.registerDriver(new BaanJDBCDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e.getMessage());
		}
	}
	public Connection connect(String host, Properties info) throws SQLException {
		// Returning null for another URL lets DriverManager try its other registered drivers.
		if (acceptsURL(host)) {
			return new BaanJDBCConnection(host, info);
		} else {
			return null;
		}
	}
	public boolean acceptsURL(String host) throws SQLException {
		// A plain, case-sensitive prefix test; the rest of the URL is not checked here.
		return (host.startsWith(URL));
	}
	public DriverPropertyInfo[] getPropertyInfo(String host, Properties info) throws SQLException {
		// No properties are advertised, though the connection reads user, password and
		// timeoutfirstrequest.
		return new DriverPropertyInfo[] {
		};
	}
	public int getMajorVersion() {
		return MAJOR_VERSION;
	}
	public int getMinorVersion() {
		return MINOR_VERSION;
	}
	public boolean jdbcCompliant() {
		return JDBC_COMPLIANT;
	}
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException("getParentLogger() not supported");
	}
	
}
