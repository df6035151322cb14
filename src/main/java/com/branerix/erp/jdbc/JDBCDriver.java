package com.branerix.erp.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Any class loading this one, as Class.forName does in the test tools, triggers the static block
 * below and registers a new instance with DriverManager.
 */
public class JDBCDriver extends com.selnedor.jdbc.JDBCDriver implements java.sql.Driver
{
	/** Register ourselves with the DriverManager */
	static
	{
		try
		{
			DriverManager.registerDriver( new JDBCDriver() );
		}
		catch( SQLException e )
		{
			throw new ExceptionInInitializerError( e.getMessage() );
		}
	}

	public static final String URL = "jdbc:infor://";

	public JDBCDriver()
	{
		super();
	}

	/** Strips the URL prefix and connects using the remaining parameters */
	public Connection connect( String url, Properties info )	 throws SQLException
	{
		if ( acceptsURL( url ) )
		{
			url = url.substring( URL.length() );
			return connectWithURLParams( url, info );
		}

		// Returning null for a foreign URL lets DriverManager go on trying other registered
		// drivers.
		return null;
	}

	/** Accepts every jdbcurl that starts with JDBCDriver.URL */
	public boolean acceptsURL( String url ) throws SQLException
	{
		// A null url throws NullPointerException here rather than returning false.
		return url.startsWith( URL );
	}


}
