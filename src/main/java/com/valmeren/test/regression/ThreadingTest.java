package com.valmeren.test.regression;

import com.garrarix.ow.b3.database.DatabaseException;
import com.garrarix.ow.b3.database.IConnection;
import com.garrarix.ow.b3.database.IResultSet;
import com.garrarix.ow.b3.database.IStatement;
import com.garrarix.ow.b3.database.Options;
import com.garrarix.owimpl.b3.database.Connection;

/**
 * multithreading code	
 */
class ThreadingTest extends Thread {
	/**
	 * threadnumber
	 */
	private static int THREADNR = 1;
	/**
	 * database connection
	 */ 
	private IConnection dbc = null; 
	/**
	 * indicates if connection is to be closed in this (sub)thread
	 */
	private boolean bConnectionCreated = false;
	/**
	 * number of this (sub) thread 
	 */
	private int threadnr = THREADNR++;
	/**
	 * indication whether a transaction should be executed within this subthread
	 */
	private boolean bExecuteFunctionality = false;
	/**
	 * Constructor
	 */
	ThreadingTest(IConnection dbc, boolean bExecuteFunctionality) {
		this.dbc = dbc; 
		this.bExecuteFunctionality = bExecuteFunctionality;
	}

	/**
	 * Code that is executed when the thread is started
	 */
	public void run() {
		// With no connection passed in, this thread creates and owns its own connection and closes
		// it at the end.
		if(dbc == null) {
			// If no connection is given as a parameter then a new connection is created in the thread
			System.out.println("Create Connection ('" + B3test.server_comp + "', API TYPE = ODBC 3.X, COMPANY=0) ...");
			try {
				// API type 1: ODBC 3.x
				dbc = Connection.createConnection(B3test.server_comp, null,null, new Options("COMPNR=0", "Regression Test: "), 1);
				bConnectionCreated = true;
			} catch(DatabaseException ex) {
				System.out.println("Error in creating connection in thread " + threadnr + ", " +  ex.getMessage());
				// Nothing was opened, so there is nothing to close.
				return;
			}
		}
		
		if(bExecuteFunctionality) {
			// This code executes a db transaction to prove that the thread has a working connection 
			try {
				IStatement statement = dbc.createStatement();
				IResultSet result=statement.executeQuery("select * from ttaad200 as set with 100 rows");
				int i = 0;
				while (result.next()) {
					i++;
					String string = result.getRawData(1);
					System.out.println("" + threadnr + " : " + i + " : " + string);
				}
				// The result set and statement are closed only on success; after a
				// DatabaseException they stay open.
				result.close();
				statement.close();
			} catch(DatabaseException e) {
				System.out.println("Error in thread " + threadnr + ", " + e.getMessage());
			}
		}

		// A connection passed in by the caller is never closed here; the caller keeps ownership.
		if(bConnectionCreated) {  // close connection if it is created within this thread
			try {
				System.out.println("Close Connection for thread " + threadnr);
				dbc.close();
			} catch(DatabaseException e) {
				System.out.println("Error in closing connection in thread " + threadnr + ", " + e.getMessage());
			}
		}
	}
}
