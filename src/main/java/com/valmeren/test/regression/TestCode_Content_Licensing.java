/*
 * Runs DLL-backed calls through a ContentLicenseTestManager that is bound to a broker component
 * name given at construction. doDLLCalls creates and initializes one manager, runs the string copy
 * test and then the iterator test on it, and closes it. The iterator test first fills its table
 * through a separate b3TestManager on the same broker component. Per-test results go through
 * startTest and endTest from Testutils, and a manager setup error goes to B3test.failure().
 */
package com.valmeren.test.regression;

import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.Iterator;
import com.valmeren.test.regression.typesafe.ContentLicenseTestManager;
import com.valmeren.test.regression.typesafe.DataTypes;
import com.valmeren.test.regression.typesafe.b3TestManager;
import com.valmeren.test.regression.typesafe.copystringreturn;

public class TestCode_Content_Licensing extends Testutils 
{
    
	/**
	 * Broker component name that every manager created by this class is initialized with.
	 */
	String sBC = null;
	ContentLicenseTestManager Manager = null;
	
    public TestCode_Content_Licensing(String brokerComponentName) 
    {
    	sBC = brokerComponentName;
    }

    public void doDLLCalls()
    {
	    Testutils.log_PrintLn("------ Some calls with ContentLicesing enabled-------");
	    Testutils.log_PrintLn("");
	    Testutils.log_Print(" - creating & initialize manager");
	    try
	    {
			ContentLicenseTestManager manager = new ContentLicenseTestManager();
			manager.initialize(sBC);
			
			test_copystring(manager);
			test_iterator(manager);
			
			manager.close();			
	    }
	    catch(BoiException be)
	    {
	    	Testutils.log_PrintLn(be.toString());
	    	B3test.failure();
	    }
    }
    

    public void test_iterator(ContentLicenseTestManager manager)
    {
		startTest("Use an iterator");	
		Testutils.log_Print("Filling table tmboa120 (DataTypes) with 15 records . . . ");
		try
		{
			b3TestManager mngr = new b3TestManager();
			mngr.initialize(sBC);
			// Fills 15 rows so the list call below has data to walk through.
			mngr.fillTabletmboa120(15);
			mngr.close();
			Testutils.log_PrintLn("Ok");
		}
		catch(BoiException be)
		{
			Testutils.log_PrintLn("failed");
			Testutils.log_PrintLn(be.toString());
			// A fill failure skips the iterator test and records it as failed.
			endTest(false);
			// Returns early, so the list call is never made on an unfilled table.
			return;
		}
		
		try
		{
   			Testutils.log_PrintLn("using Content Licensed iterator on DataTypes");

			Iterator iter = null;
			// Lists positions 0 to 14, and the next line sets a fetch size of 8, which is below
			// the 15 rows just filled.
			iter = manager.list(0,14);  
			iter.setFetchSize(8);
			while(iter.hasMoreElements()) 
			{ 
				DataTypes obj;
				obj = (DataTypes)iter.nextElement();
				obj.getLong1();//(dummy)
				Testutils.log_Print(".");
			}		        
			Testutils.log_PrintLn("Test ok");
		}
		catch(BoiException be)
		{
            endTest(false);
            Testutils.log_Print("BoiException in iterator test");
            Testutils.log_Print(be.toString());
		}
	}
    
	public void test_copystring(ContentLicenseTestManager manager)
	{
		startTest("DLL call with string in, out");
	        try
			{
		           	String str = "This is a call with Content Licencing enabled";
		           	String str2 = "";
		           	
		           	copystringreturn ret = manager.copystring(str);
		            	
		           	str2 = ret.getString2();

		            // Passes only when copystring returns 0 and getString2 hands back the input
		            // string unchanged.
		            if(ret.getCopystring() == 0L & str.equals(str2)) 
		            	endTest(true);
		            else 
		            {
		              	endTest(false);
		             	Testutils.log_Print("copystring data error,   ");
		            }
			}
			catch(BoiException be)
			{
		           endTest(false);
		           Testutils.log_Print("BoiException in copystring");
		           Testutils.log_Print(be.toString());
			}
	}
    

}
