/*
 * Interactive regression tests that log in to a backend through the toolkit. Each test builds an
 * IUserInfo from a username and password, read from the console or, in the automated variant,
 * derived from the user.name property. That user info is then handed to one manager directly,
 * wrapped in one or more IUserSession objects shared by several managers, or passed as a session
 * to ActivationTestThread workers. Managers are created, added to a session, initialized against
 * B3test.server_comp, driven through doDLLCalls or a single copybyte call, and closed. Where a
 * test catches BoiException it logs the exception rather than rethrowing it, and console counts
 * that fail to parse fall back to zero.
 */
package com.valmeren.test.regression;

import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.BoiToolkit;
import com.garrarix.b3.boi1.BusinessObjectManager;
import com.garrarix.b3.boi1.IUserInfo;
import com.garrarix.b3.boi1.IUserSession;
import com.valmeren.services.guid.Guid;
import com.valmeren.test.regression.typesafe.DataTypesManager;
import com.valmeren.test.regression.typesafe.b3TestManager;
import com.valmeren.test.regression.typesafe.basicTypeManager;
import com.valmeren.test.regression.typesafe.copybytereturn;

import java.util.Vector;

/**
 * This class contains all code related to Security.
 */

public class Testcode_Security
{

    /**
     * Forwards to B3test.failure so every test in this class reports failures the same way.
     */
    public static void failure()
    {
        B3test.failure();
    }

    /**
     * Demonstrate the use of Connection-pooling and usage of 2 or more UserSessions.
     * <p>
     */

    public static void Test_UserSession()
	{
	// Declared outside the try so the catch block can close whichever of the two managers was
	// already created.
	basicTypeManager manager1 = null, manager2 = null;
	Testutils.log_PrintLn("------ Simple DLL calls with UserSession-Connection pooling -------");
	Testutils.log_PrintLn("");
	Testutils.log_PrintLn("The backend(s) is/are possibaly starting automatically");
	Testutils.log_PrintLn("Different Managers are initialized for the same Backend (Connection Pooling)");
	Testutils.log_PrintLn("");		

	Testutils.log_Print("Creating userinfo object . . .");
	try
	    {
	    // create the UserInfo object
	    BoiToolkit toolkit = BoiToolkit.getDefaultToolkit();
	    IUserInfo userinfo = toolkit.createUserInfo();
	    // The Ok or Error text completes the "Creating userinfo object" line started by log_Print
	    // above; a null result is also reported through failure().
	    if (userinfo == null)
		{
		Testutils.log_PrintLn("Error");
		failure();
		}
	    else
		Testutils.log_PrintLn("Ok");

	    Testutils.log_PrintLn("");		
	    Testutils.log_PrintLn("Give your backend username / password");
	    Testutils.log_PrintLn("");		
	    Testutils.log_Print("username : ");
	    // Credentials are read from the console one line each and stored on userinfo before any
	    // session exists, because the session below is built from this object.
	    String username = Testutils.ReadLine();
	    userinfo.setUsername(username);
	    Testutils.log_Print("password : ");
	    String password = Testutils.ReadLine();
	    userinfo.setPassword(password);
	    Testutils.log_PrintLn("");		

	      // create the UserSession object
	    Testutils.log_PrintLn("Creating UserSession object . . .");
	    // One session is created from userinfo, and all four managers in this test are added to
	    // it.
	    IUserSession usersession = toolkit.createUserSession(userinfo);
	    // create the manager
	    Testutils.log_PrintLn("Creating TypeSafe manager 1 . . .");
	    manager1 = new basicTypeManager();
	    Testutils.log_PrintLn("Adding manager 1 to UserSession . . .");
	    // The manager is added to the session before its initialize call; the other three managers
	    // follow the same add-then-initialize order.
	    usersession.addManager(manager1);
	    // initialize the manager
	    Testutils.log_PrintLn("Initializing manager 1. . .");
	    manager1.initialize(B3test.server_comp);

	      // Create test Manager for Query/Datamodel testing
	    Testutils.log_PrintLn("Creating managers for Testing Query/Data model...");
	    // These two managers join the same session as manager1 and are used only by the query and
	    // data-model tests.
	    b3TestManager b3TestManager = new b3TestManager();
	    DataTypesManager dataTypesManager = new DataTypesManager();
	    Testutils.log_PrintLn("Adding managers to UserSession . . .");
	    usersession.addManager(b3TestManager);
	    usersession.addManager(dataTypesManager); 
	      // initialize the manager
	    b3TestManager.initialize(B3test.server_comp);	
	    dataTypesManager.initialize(B3test.server_comp);      

	    // manager1 runs the full call suite before the query tests, so it is already initialized
	    // and in use while the other managers make their calls.
	    doDLLCalls (manager1);
	    
	      // Do Testing for Query/Datamodel 
	    Readonly_Testcode_Query_DataTypes.initializeTest(b3TestManager);
	    Readonly_Testcode_Query_DataTypes.testRecords(b3TestManager, dataTypesManager);      	    

	      // create the manager
	    Testutils.log_PrintLn("Creating TypeSafe manager 2 . . .");
	    // A second basicTypeManager is added to a session that already holds three initialized
	    // managers, then gets the same call suite as manager1.
	    manager2 = new basicTypeManager();
	    Testutils.log_PrintLn("Adding manager 2 to UserSession . . .");
	    usersession.addManager(manager2);
	    // initialize the manager
	    Testutils.log_PrintLn("Initializing manager 2 . . .");
	    manager2.initialize(B3test.server_comp);

	    doDLLCalls (manager2);

	    Testutils.log_PrintLn("");		
	    Testutils.log_PrintLn(" - closing manager 1");
	    // The two basic managers are closed first, then the query and data-model managers; the
	    // session object itself is not closed in this method.
	    manager1.close();
	    Testutils.log_PrintLn(" - closing manager 2");
	    manager2.close();

	    Testutils.log_PrintLn("closing managers for Testing Query/Data model...");
	    b3TestManager.close();
	    dataTypesManager.close();	    
	    Testutils.log_PrintLn("");		
	    }catch(BoiException x)
		{
		// Only manager1 and manager2 are visible here; b3TestManager and dataTypesManager are
		// locals of the try block and are not closed on this path.
		Testutils.log_PrintLn(x.toString());
		failure();
		if (manager1 != null)
		    manager1.close();
		if (manager2 != null)
		    manager2.close();
		}    
	}


    /**
     * Demonstrate Userinfo usage
     * <p>
     */

    public static void Test_UserInfo()
	{
	Testutils.log_PrintLn("-------------Simple DLL calls with userinfo--------------");
	Testutils.log_PrintLn("");
	Testutils.log_PrintLn("Make sure your backend is in secure usermode Thisuser");
	Testutils.log_PrintLn("");		
	
	Testutils.log_Print("Creating userinfo object . . .");
	try
	    {
	    // create the UserInfo object
	    BoiToolkit toolkit = BoiToolkit.getDefaultToolkit();
	    IUserInfo userinfo = toolkit.createUserInfo();
	    if (userinfo == null)
                {
		Testutils.log_PrintLn("Error");
                failure();
                }
	    else
		Testutils.log_PrintLn("Ok");

	    Testutils.log_PrintLn("");		
	    Testutils.log_PrintLn("Give your backend username / password");
	    Testutils.log_PrintLn("");		
	    Testutils.log_Print("username : ");
	    String username = Testutils.ReadLine();
	    userinfo.setUsername(username);
	    Testutils.log_Print("password : ");
	    String password = Testutils.ReadLine();
	    // No IUserSession is used in this test: the credentials are attached directly to a single
	    // manager through setUserInfo before it is initialized.
	    userinfo.setPassword(password);

	    // create the manager
	    basicTypeManager manager = new basicTypeManager();
	    // pass the userinfo to the manager
	    manager.setUserInfo(userinfo);
	    // initialize the manager
	    manager.initialize(B3test.server_comp);
	
	    doDLLCalls(manager);
	    
	    Testutils.log_PrintLn("");		
	    Testutils.log_PrintLn(" - closing this manager");
	    Testutils.log_PrintLn("");		
	    manager.close();
	    }catch(BoiException x)
		{
		Testutils.log_PrintLn(x.toString());
	        failure();
		}
        }

    
    /**
     * Demonstrate Multi-trheaded Activation.  <P>
     * with different UserSessions
     *
     */
    public static void Test_ServerActivationFromdifferentThreadsAndUsers ()
	{
	Testutils.log_PrintLn("------- Server Activation from different threads with different user(Sessions)-------");
	Testutils.log_PrintLn("note: Because it is one user, but multipple UserSessons the backends are started all at once (parrallel).");

	//	Creating userinfo object
	BoiToolkit toolkit = BoiToolkit.getDefaultToolkit();
	IUserInfo userinfo = toolkit.createUserInfo();
	Testutils.log_PrintLn("");		
	Testutils.log_PrintLn("Give your backend username / password");
	Testutils.log_PrintLn("");		
	Testutils.log_Print("username : ");
	String username = Testutils.ReadLine();
	userinfo.setUsername(username);
	Testutils.log_Print("password : ");
	String password = Testutils.ReadLine();
	userinfo.setPassword(password);
	Testutils.log_PrintLn("");		

	Testutils.log_Print("Number Of Threads : ");
	// If the input is not an integer, n stays 0, so no threads are created and the method goes
	// straight to the completion messages.
	String numberOfThreads = Testutils.ReadLine();
        int n=0;
	try {
	    n = Integer.parseInt(numberOfThreads);
	} 
        catch (NumberFormatException e) {
	    Testutils.log_Print("You have to enter a number  !! ");
	}
	Testutils.log_Print("Number Of OW Calls : ");
	String numberOfcalls = Testutils.ReadLine();
        int nOwCalls=0;
	try {
	    // An unparsable call count leaves nOwCalls at 0, and that value is passed unchanged to
	    // every thread.
	    nOwCalls = Integer.parseInt(numberOfcalls);
	} 
        catch (NumberFormatException e) {
	    Testutils.log_Print("You have to enter a number  !! ");
	}

	//	Creating threads to activate the backend
	ThreadGroup theThreads = new ThreadGroup("myThreadGroup");
        Vector threadVector = new Vector();
	// Each thread gets its own IUserSession built from the one shared userinfo, so n threads mean
	// n sessions for the same user; for example, n=3 gives "Thread 0" to "Thread 2", each with a
	// distinct session.
	for (int squortel=0; squortel<n; squortel++)
            threadVector.addElement(new ActivationTestThread("Thread "+squortel, theThreads,
                            toolkit.createUserSession(userinfo),nOwCalls));	
	//	Starting up threads
	for (int squortel=0; squortel<threadVector.size(); squortel++)
            ((ActivationTestThread)threadVector.elementAt(squortel)).start();
	// All threads were started in the loop above before any join, so they run concurrently. The
	// joins follow creation order, and an interrupted join is ignored, moving on to the next
	// thread.
	for (int squortel=0; squortel<threadVector.size(); squortel++)
            {
	    try {
                ((ActivationTestThread)threadVector.elementAt(squortel)).join();
		}catch (InterruptedException e)
		    {
		    }
            }
	Testutils.log_Print("All threads finished");
	Testutils.log_Print("Test Completed");
	}


/**
     * Demonstrate Multi-trheaded Activation.  <P>
     * with SIngle UserSession
     *
     */
public static void Test_ServerActivationFromdifferentThreads ()
	{
	Testutils.log_PrintLn("------- Server Activation from different threads -------");
	Testutils.log_PrintLn("note: Because it is one user (And one UserSesson) the backends are started one by one (serial).");
	//	Creating userinfo object
	BoiToolkit toolkit = BoiToolkit.getDefaultToolkit();
	IUserInfo userinfo = toolkit.createUserInfo();
	Testutils.log_PrintLn("");		
	Testutils.log_PrintLn("Give your backend username / password");
	Testutils.log_PrintLn("");		
	Testutils.log_Print("username : ");
	String username = Testutils.ReadLine();
	userinfo.setUsername(username);
	Testutils.log_Print("password : ");
	String password = Testutils.ReadLine();
	userinfo.setPassword(password);
	Testutils.log_PrintLn("");		
	
	IUserSession usersession;
	// One session is created before the thread count is read, and that same instance is handed to
	// every thread, unlike the per-thread sessions of
	// Test_ServerActivationFromdifferentThreadsAndUsers.
	usersession = toolkit.createUserSession(userinfo);
	
	Testutils.log_Print("Number Of Threads : ");
	String numberOfThreads = Testutils.ReadLine();
        int n=0;
	try {
	    // Falls back to 0 on unparsable input, exactly as in the multi-session variant.
	    n = Integer.parseInt(numberOfThreads);
	} 
        catch (NumberFormatException e) {
	    Testutils.log_Print("You have to enter a number  !! ");
	}
	Testutils.log_Print("Number Of OW Calls : ");
	String numberOfcalls = Testutils.ReadLine();
        int nOwCalls=0;
	try {
	    nOwCalls = Integer.parseInt(numberOfcalls);
	} 
        catch (NumberFormatException e) {
	    Testutils.log_Print("You have to enter a number  !! ");
	}

	//	Creating threads to activate the backend
	ThreadGroup theThreads = new ThreadGroup("myThreadGroup");
        Vector threadVector = new Vector();
	for (int squortel=0; squortel<n; squortel++)
            threadVector.addElement(new ActivationTestThread("Thread "+squortel, theThreads, usersession,nOwCalls));	
	//	Starting up threads
	for (int squortel=0; squortel<threadVector.size(); squortel++)
            ((ActivationTestThread)threadVector.elementAt(squortel)).start();
	// Waits for each thread in creation order; an InterruptedException is swallowed and the next
	// thread is joined.
	for (int squortel=0; squortel<threadVector.size(); squortel++)
            {
	    try {
                ((ActivationTestThread)threadVector.elementAt(squortel)).join();
		}catch (InterruptedException e)
		    {
		    }
            }
	Testutils.log_Print("All threads finished");
	Testutils.log_Print("Test Completed");
	}


 /**
     * Demonstrate Multi-trheaded Activation.  <P>
     * with SIngle UserSession  and GUID as username and combination of username  as password
     *
     */
public static void Test_ServerActivationAPS ()
	{
	Testutils.log_PrintLn("------- Server Activation from different threads (automated) -------");
	Testutils.log_PrintLn("note: Because it is one user (And one UserSesson) the backends are started one by one (serial).");

	//	Creating userinfo object
	BoiToolkit toolkit = BoiToolkit.getDefaultToolkit();
	IUserInfo userinfo = toolkit.createUserInfo();
	// Credentials come from the JVM user.name property instead of the console. A fresh Guid is
	// appended to the username on each run, while the password is user.name followed by the
	// literal suffix Password; for example, user.name "tester" gives username "tester_" plus the
	// GUID and password "testerPassword".
	String username = System.getProperty("user.name");
	userinfo.setUsername(username + "_" + Guid.createGuid());
	userinfo.setPassword(username + "Password");
	
	IUserSession usersession;
	usersession = toolkit.createUserSession(userinfo);
	
        // Fixed counts replace the console prompts so the test needs no input: 10 threads, each
        // given a call count of 2, all sharing one session.
        int nThreads = 10;
        int nOwCalls = 2;

	//	Creating threads to activate the backend
	ThreadGroup theThreads = new ThreadGroup("myThreadGroup");
        Vector threadVector = new Vector();
	for (int squortel=0; squortel<nThreads; squortel++)
        {
            threadVector.addElement(new ActivationTestThread("Thread "+squortel, theThreads, usersession,nOwCalls));	
        }
	//	Starting up threads
	for (int squortel=0; squortel<threadVector.size(); squortel++)
        {
            ((ActivationTestThread)threadVector.elementAt(squortel)).start();
        }
	// Waits for all ten threads in creation order, ignoring interruptions.
	for (int squortel=0; squortel<threadVector.size(); squortel++)
            {
	    try {
                ((ActivationTestThread)threadVector.elementAt(squortel)).join();
		}catch (InterruptedException e)
		    {
		    }
            }
	Testutils.log_Print("All threads finished");
	Testutils.log_Print("Test Completed");
	}

    
/**
     * Measure the Activation time of managers in one UserSession.  <p>
     *
     */

    public static void Test_ServerActivation()
	{
	Testutils.log_PrintLn("--------- Server Activation Performance -----------");
	Testutils.log_PrintLn("");
	Testutils.log_PrintLn("Using UserSession And Activation, use the right BusComponent & ");
	Testutils.log_PrintLn("");
	Testutils.log_Print("Creating userinfo object . . .");

	BoiToolkit toolkit = BoiToolkit.getDefaultToolkit();

	// create the UserInfo object
        IUserInfo userinfo = toolkit.createUserInfo();

        Testutils.log_PrintLn("");		
        Testutils.log_PrintLn("Give your backend username / password");
        Testutils.log_PrintLn("");		
        Testutils.log_Print("username : ");
        String username = Testutils.ReadLine();
        userinfo.setUsername(username);
        Testutils.log_Print("password : ");
        String password = Testutils.ReadLine();
        userinfo.setPassword(password);

        // create the UserSession object
        Testutils.log_PrintLn("");		
        Testutils.log_PrintLn("Creating UserSession object . . .");
        // A single session holds every manager created in both rounds below.
        IUserSession usersession = toolkit.createUserSession(userinfo);

        Testutils.log_Print("Number Of Managers : ");
        String numberOfManagers = Testutils.ReadLine();
        // A non-numeric entry leaves n at 0, so both rounds create no managers and every later
        // loop bound is 0.
        int n=0;
        try {
            n = Integer.parseInt(numberOfManagers);
            } 
        catch (NumberFormatException e) {
            Testutils.log_Print("You have to enter a number  !! ");
            }

        basicTypeManager manager = null;
        BusinessObjectManager tempManager = null;
        // The create, initialize, call and close cycle runs twice on the same session, and each
        // round uses a new vector of n fresh managers.
        for (int kortel=0; kortel<2; kortel++)
            {
	    Vector theManagers = new Vector();
	    // create the manager
	    Testutils.log_Print("Creating & adding to usersession "+n+" Managers . . .");
	    // A manager whose addManager throws is logged by its 1-based number and left out of
	    // theManagers, so the vector can hold fewer than n entries.
	    for (int squortel=0; squortel<n; squortel++)
	        try
		    {
		    tempManager = new basicTypeManager();
		    usersession.addManager(tempManager);
                    theManagers.addElement(tempManager);
		    }catch(BoiException x)
			{
                        Testutils.log_PrintLn("Error Creating Manager "+(squortel+1));
			}
	    Testutils.log_PrintLn("Ok");
	    Testutils.log_PrintLn("");		

	    // index of the last manager that got through initialization
	    long secondsKlein = 0;
            // One try surrounds the whole initialization loop, so the first BoiException skips
            // that manager and every later manager in this round.
            try
                {
	        // initialize the manager
	        for (int squortel=0; squortel<theManagers.size(); squortel++)
                    {
                    manager = (basicTypeManager)theManagers.elementAt(squortel);
	            Testutils.log_Print("initializing Manager "+(squortel+1)+"");
	            // Only initialize is timed, and the variable named seconds holds elapsed
	            // milliseconds; for example, a start of 1000 and an end of 1350 log "took  350
	            // ms".
	            long startTime = System.currentTimeMillis();
                    manager.initialize(B3test.server_comp);
		    long endTime = System.currentTimeMillis();
		    long seconds = (endTime-startTime);
	            Testutils.log_Print("took  "+seconds+" ms, Doing one call");

		    // Do One call
		    byte rval = (byte)0;
	            rval = 100;
                    copybytereturn methodRet = null;
                    methodRet = manager.copybyte(rval);
                    // Assigned only after copybyte returns without an exception, so the value also
                    // requires that manager's first call to have succeeded.
                    secondsKlein = squortel;
                    if (methodRet != null)
		        Testutils.log_PrintLn("Ok ");
		    else
		        Testutils.log_PrintLn("Error ");
		    Testutils.log_PrintLn("Backend = "+manager.getCurrentBackend());		
	            Testutils.log_PrintLn("");		
                    }
	        }catch(BoiException x)
     	            {
     		    Testutils.log_PrintLn("Error initializing Manager ");
		    Testutils.log_PrintLn("error:"+x.toString());
	            }

	    // Do n calls with n number of managers
	    for (int squortel=0; squortel<Math.min(secondsKlein+1, theManagers.size()); squortel++)
	        try
		    {
                    // The loop bound Math.min(secondsKlein+1, theManagers.size()) limits these
                    // calls to managers up to index secondsKlein. For example, with 4 managers
                    // where the third fails to initialize, secondsKlein is 1 and only managers 1
                    // and 2 get a second call; with no managers the bound is min(1, 0) = 0.
                    manager = (basicTypeManager)theManagers.elementAt(squortel);
		    Testutils.log_Print("Doing one DLL call "+(squortel+1)+"");
		    byte rval = (byte)0;
		    copybytereturn methodRet = null;
	            rval = 100;
                    // Each call has its own try, so one failing call is logged and the remaining
                    // managers are still called.
                    methodRet = manager.copybyte(rval);
                    if (methodRet != null)
		        Testutils.log_PrintLn("Ok ");
		    else
		        Testutils.log_PrintLn("Error ");
		    }catch(BoiException x)
			{
     	            	Testutils.log_PrintLn("Error Doing one DLL call "+(squortel+1)+"");
	                Testutils.log_PrintLn("error:"+x.toString());
		    	}
	    Testutils.log_PrintLn("");	
	    // Close the manager
	    Testutils.log_PrintLn("Closing All the managers");
 	    // Closing uses the same bound as the call loop, so only managers up to index secondsKlein
 	    // are closed in this round.
 	    for (int squortel=0; squortel<Math.min(secondsKlein+1, theManagers.size()); squortel++)
                {			
                manager = (basicTypeManager)theManagers.elementAt(squortel);
		Testutils.log_PrintLn("closing Manager "+(squortel+1));
	        manager.close();
                }		
	    }
	}

/**
 * Runs the Testcode_Function suite on an initialized manager in four logged groups: scalar copies,
 * inout and return values, a structured array, and the error and argument cases. Any BoiException
 * propagates to the calling test's catch block.
 */
private static void doDLLCalls(basicTypeManager manager)
    throws BoiException
    {
    // A null manager prints " failed !" and reports failure without running any call.
    if (manager != null)
	{
	Testutils.log_PrintLn(" Ok");
	Testutils.log_PrintLn("");	
	Testutils.log_PrintLn("  -------------------");
	Testutils.log_PrintLn("  in & out parameters");
	Testutils.log_PrintLn("  -------------------");
	Testutils.log_PrintLn("");		


	Testcode_Function.test_copyboolean(manager);
        Testcode_Function.test_copybyte(manager);
        Testcode_Function.test_copyshort(manager);
        Testcode_Function.test_copylong(manager);
        Testcode_Function.test_copyint(manager);
        Testcode_Function.test_copyfloat(manager);
        Testcode_Function.test_copydouble(manager);
 	Testcode_Function.test_copystring(manager);
 	Testcode_Function.test_copystring_extendedAscii(manager);
	Testcode_Function.test_copydate(manager);
        Testcode_Function.test_copydatetime(manager);

        Testutils.log_PrintLn("");		
        Testutils.log_PrintLn("  -------------------------");
        Testutils.log_PrintLn("  inout & return parameters");
        Testutils.log_PrintLn("  -------------------------");
        Testutils.log_PrintLn("");		


        Testcode_Function.test_booleanreturninout(manager);
        Testcode_Function.test_bytereturninout(manager);
        Testcode_Function.test_shortreturninout(manager);
        Testcode_Function.test_longreturninout(manager);
        Testcode_Function.test_intreturninout(manager);
        Testcode_Function.test_floatreturninout(manager);
        Testcode_Function.test_doublereturninout(manager);
        Testcode_Function.test_stringreturninout(manager);
	Testcode_Function.test_datereturninout(manager);
        Testcode_Function.test_datetimereturninout(manager);

        Testutils.log_PrintLn("");		
        Testutils.log_PrintLn("  --------------------");
        Testutils.log_PrintLn("  structured parameter");
        Testutils.log_PrintLn("  --------------------");
        Testutils.log_PrintLn("");		
	
        Testcode_Function.test_copyarraystruct(manager);

        Testutils.log_PrintLn("");		
        Testutils.log_PrintLn("  -----------------");
        Testutils.log_PrintLn("  Unusual DLL calls");
        Testutils.log_PrintLn("  -----------------");
        Testutils.log_PrintLn("");		
	
	Testcode_Function.test_dllerrors(manager);
	Testcode_Function.test_dllargsreturn(manager);
	}
    else
	{
	Testutils.log_PrintLn(" failed !");
        failure();
	}	
    }

}
