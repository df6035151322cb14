/*
 * Regression checks for a streets-and-residents relation read through StreetsManager, with
 * b3TestManager used to clear the tables and fill them with test rows. Each public test builds
 * both managers on B3test.server_comp, clears the tables through initializeTest and fills 10
 * streets before it checks anything. test_StreetsAndResidents reads each street by code and checks
 * its fields and its three residents. The two list tests enable metadata on the manager's
 * BusinessDocumentManager, walk the returned iterator and expect 30 residents in total. Each
 * mismatch that is found is logged and reported through failure(); the nested Hack and
 * IteratorHack classes give static access to the BusinessDocumentManager and to the iterator's
 * underlying bdf Iterator.
 */
package com.valmeren.test.regression;

import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.BoiToolkit;
import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.BusinessObjectManager;
import com.garrarix.b3.boi1.IBackend;
import com.garrarix.b3.boi1.IExceptionDescriptor;
import com.garrarix.b3.boi1.ISynchronization;
import com.garrarix.b3.boi1.ISynchronizationExceptionDescriptor;
import com.garrarix.b3.boi1.IUserInfo;
import com.garrarix.b3.boi1.IUserSession;
import com.garrarix.b3.boi1.Iterator;
import com.garrarix.b3.boi1.dt.SynchronizationActionType;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3impl.boi1.IteratorImpl;
import com.valmeren.bdf.BusinessDocumentManager;
import com.valmeren.co.MetaData;
import com.valmeren.co.Query;
import com.valmeren.exception.BusException;
import com.valmeren.test.regression.typesafe.Residents;
import com.valmeren.test.regression.typesafe.Streets;
import com.valmeren.test.regression.typesafe.StreetsManager;
import com.valmeren.test.regression.typesafe.b3TestManager;

public class Readonly_Testcode_Query_StreetsResidents 
{
	/**
	 * Delegates to B3test.failure(), so every check below reports a failed assertion the same way.
	 */
	public static void failure()
	{
		B3test.failure();
	}

	//Calls for StreetsResidents
	public static void test_StreetsAndResidents()
	{
		Testutils.log_PrintLn("-----------Calls for Streets and Residents-----------");
		Testutils.log_PrintLn("");
		Testutils.log_Print("Creating and initializing server...");

		try
		{
			StreetsManager mngr = new StreetsManager();
			b3TestManager testmngr = new b3TestManager();
			// Both managers use the same B3test.server_comp, so the clear and fill calls made on
			// testmngr set up the rows that mngr reads afterwards.
			mngr.initialize(B3test.server_comp);
			testmngr.initialize(B3test.server_comp);
			Testutils.log_PrintLn("Ok");
			// The tables are cleared before they are filled, so rows from earlier runs do not add
			// to the counts checked later.
			initializeTest(testmngr);
		
			//now use DLL's to fill Streets & Residents relation table
			testmngr.fillTabletmboa100_110(10);
		
			//Do the tests :
			checkStreets(mngr);
		
			mngr.close();
			testmngr.close();
		}
		catch(BoiException be)
		{
			// A setup error here is logged and reported through failure().
			Testutils.log_PrintLn("BoiException in test_StreetsAndResidents");
			Testutils.log_PrintLn(be.toString());
			failure();
		}
	}

	public static void initializeTest(b3TestManager tm)
	{

		Testutils.log_PrintLn("Initializing the test...");
		Testutils.log_PrintLn("");
		Testutils.log_Print("(clearing all the tables)");
		try
		{
		  // A failure here is only logged and not passed to failure(), so the caller goes on to
		  // fill and check the tables anyway.
		  tm.initializetest();
		  Testutils.log_PrintLn("Ok");
		  Testutils.log_PrintLn("");
		}
		catch(BoiException e)
		{
		  Testutils.log_PrintLn("Failed to initialize SQL test");
		  Testutils.log_PrintLn(e.toString());
		}
		finally
		{
			// releaseAll runs whether or not the clear succeeded.
			tm.releaseAll();
		}
	}

	/**
	 * Street codes 1 to MAX_STREETS are expected, and the two list tests also fill and list this
	 * many streets.
	 */
	public static final int MAX_STREETS = 10;
  	public static void checkStreets(StreetsManager sm)
  	{
		Testutils.log_PrintLn("-----------Check Streets-----------");
		Testutils.log_PrintLn("");
  		// Derives each street's expected values from its code: for i = 3 the name is "street 3",
  		// the street number is 3 and the zip is "AAAA3".
  		for(int i = 1; i <= MAX_STREETS; i++)
  		{
  			String str = "street "+Integer.toString(i);
  			String zip = "AAAA"+Integer.toString(i);
  			checkStreet(sm, i, str, i, zip);
  		}
  	}

  	public static void checkStreet(StreetsManager sm, int i, String str, int number, String zip)
  	{
  		try
  		{
  			// Looks the street up by its code; a null result means the row is missing and counts
  			// as a failure.
  			Streets s1 = sm.show(i);
			if(s1!=null)
  			{
  				// All four fields must match, and the residents are still checked when they do
  				// not.
  				if(s1.getStreetCode() == i && s1.getStreetName().equals(str) && s1.getStreetNumber() == number && s1.getZipcode().equals(zip))
  					Testutils.log_PrintLn("insert of street "+i+" succeeded");
				else
				{
					Testutils.log_PrintLn("insert of street "+i+" failed");
					failure();
				}
				checkResidents(sm,s1);
  			}
  			else
  			{
	  			Testutils.log_PrintLn("Street "+i+" not found");
	  			failure();
  			}
  		}
  		catch(BoiException be)
  		{
  			Testutils.log_PrintLn("BoiException in checkStreet");
  			Testutils.log_PrintLn(be.toString());
  			failure();
  		}
  		finally
  		{
  			// Runs after every street, so whatever show loaded is released before the next code is
  			// read.
  			sm.releaseAll();
  		}
  	}

	public static void checkResidents(StreetsManager sm, Streets s)
  	{
  		s.getStreetCode();
  		int residentscount = 0;

  		residentscount = s.sizeResidents();

		// Each filled street must hold exactly three residents; the list tests rely on the same
		// count, because 10 streets times 3 gives their expected total of 30.
		if(residentscount!=3)
		{
			Testutils.log_PrintLn("Wrong no of residents");
			failure();
		}
  		else
  		{
  			Testutils.log_PrintLn("Insert residents succeeded.");
  			for(int i = 0; i<residentscount; i++)
  			{
  				Residents resref = s.getResidentsAt(i);
  				checkResident(resref);
  			}
  		}
  	}


  	/**
  	 * Logs the resident's names as "christian,last"; nothing is compared, so this step cannot fail
  	 * a test.
  	 */
  	public static void checkResident(Residents resref)
  	{
  		String Christian = resref.getChristianName();
  		String last = resref.getLastName();
		Testutils.log_PrintLn(Christian+","+last);
	}
  	
  	// Get resultset of aggerated tables with metadata enabled on the manager.
	public static void test_strAndResGetAggregated()
	{
		Testutils.log_PrintLn("-----------Get Street And Residents (aggregated)-----------");
		Testutils.log_PrintLn("");
		Testutils.log_Print("Creating managers...");

		try
		{
			StreetsManager mngr = new StreetsManager();
			b3TestManager testmngr = new b3TestManager();
			mngr.initialize(B3test.server_comp);
			testmngr.initialize(B3test.server_comp);
			Testutils.log_PrintLn("Ok");
			Testutils.log_PrintLn("Initialize test (clearing tables with dll call)");
			initializeTest(testmngr);
			Testutils.log_PrintLn("Add records to streets & residents.");
			//now use DLL's to fill Streets & Residents relation table
			testmngr.fillTabletmboa100_110(MAX_STREETS);
			Testutils.log_Print("");
			
			//Do the tests :
			Testutils.log_Print("Retreive records streets & residents aggregated....");

			Testutils.log_PrintLn("enable metadata on manager");
			// Turns metadata on in the manager's BusinessDocumentManager before the list call, and
			// the MetaData of the result is checked for null just below.
			Hack.getBdm(mngr).enableMetaData(true);
			// Fetches streets 1 through MAX_STREETS with list_aggregated; this call is the only
			// thing that differs from test_strAndResGetAssociated.
			Iterator iter = mngr.list_aggregated(1,MAX_STREETS);
			
			// IteratorHack casts iter to IteratorImpl, so an iterator of any other type raises
			// ClassCastException here.
			MetaData md = IteratorHack.getIterator(iter).getMetaData();
			
			if(md == null)
			{
				Testutils.log_PrintLn("No metadata!!!");
				failure();
			}
			else
			{
				Testutils.log_Print(md.toString());
				Testutils.log_PrintLn("   Ok");
			}
						
			// Sums the residents of every non-null street the iterator returns.
			long countBusObjects=0;
			if(iter != null) 
			{
				while(iter.hasMoreElements()) 
				{
					Streets s1 = (Streets)iter.nextElement();
					if(s1!=null)
					{
						countBusObjects += s1.sizeResidents();
						Testutils.log_PrintLn("No of Residents in street "+s1.getStreetName()+" = "+s1.sizeResidents());
					}
				}
			
				// 30 is MAX_STREETS streets times the three residents per street that
				// checkResidents also expects.
				if(countBusObjects == 30) 
				{	
					Testutils.log_PrintLn("Getting aggregated data is OK !");
				} 
				else 
				{
					Testutils.log_PrintLn("Getting aggregated data, ERROR !");
					failure();
				}
			}
		
		mngr.close();
		testmngr.close();
		} 
		catch (BoiException e) 
		{
			Testutils.log_PrintLn("BoiException in test_strAndResGetAggregated");
			Testutils.log_PrintLn(e.toString());
			failure();
		} 
		catch (BusException e) 
		{
			Testutils.log_PrintLn("BusException in test_strAndResGetAggregated");
			Testutils.log_PrintLn(e.toString());
			failure();
		}
	}

	//Get resultset of associated tables
	public static void test_strAndResGetAssociated()
	{
		Testutils.log_PrintLn("-----------Get Street And Residents (associated)-----------");
		Testutils.log_PrintLn("");
		Testutils.log_Print("Creating managers...");

		try
		{
			StreetsManager mngr = new StreetsManager();
			b3TestManager testmngr = new b3TestManager();
			mngr.initialize(B3test.server_comp);
			testmngr.initialize(B3test.server_comp);
			Testutils.log_PrintLn("Ok");
			Testutils.log_PrintLn("Initialize test (clearing tables with dll call)");
			initializeTest(testmngr);
			Testutils.log_PrintLn("Add records to streets & residents.");
			//now use DLL's to fill Streets & Residents relation table
			testmngr.fillTabletmboa100_110(MAX_STREETS);
			Testutils.log_Print("");
			
			//Do the tests :
			Testutils.log_Print("Retreive records streets & residents associated....");

			Testutils.log_PrintLn("enable metadata on manager");
			Hack.getBdm(mngr).enableMetaData(true);
			// Uses plain list instead of list_aggregated; the rest repeats the aggregated test,
			// including the metadata check and the expected total of 30.
			Iterator iter = mngr.list(1,MAX_STREETS);
			
			MetaData md = IteratorHack.getIterator(iter).getMetaData();
			
			if(md == null)
			{
				Testutils.log_PrintLn("No metadata!!!");
				failure();
			}
			else
			{
				Testutils.log_Print(md.toString());
				Testutils.log_PrintLn("   Ok");
			}
			

			
			long countBusObjects=0;
			if(iter != null) 
			{
				while(iter.hasMoreElements()) 
				{
					Streets s1 = (Streets)iter.nextElement();
					if(s1!=null)
					{
						countBusObjects += s1.sizeResidents();
						Testutils.log_PrintLn("No of Residents in street "+s1.getStreetName()+" = "+s1.sizeResidents());
					}
				}
			
				if(countBusObjects == 30) 
				{	
					Testutils.log_PrintLn("Getting associated data is OK !");
				} 
				else 
				{
					Testutils.log_PrintLn("Getting associated data, ERROR !");
					failure();
				}
			}
		
		mngr.close();
		testmngr.close();
		} 
		catch (BoiException e) 
		{
			Testutils.log_PrintLn("BoiException in test_strAndResGetAssociated");
			Testutils.log_PrintLn(e.toString());
			failure();
		} 
		catch (BusException e) 
		{
			Testutils.log_PrintLn("BusException in test_strAndResGetAssociated");
			Testutils.log_PrintLn(e.toString());
			failure();
		}
	}	
	
	/**
	 * Subclasses BoiToolkit so that the static getBdm can call bomToBdm through a private
	 * singleton; every other override only throws RuntimeException, and none of them is called in
	 * this class.
	 */
	private static class Hack extends BoiToolkit {
		private final static Hack s_instance = new Hack();
		
		public IBackend createBackend(String backendID) { throw new RuntimeException("Not implemented."); }
		public static BusinessDocumentManager getBdm(BusinessObjectManager bom)
		{
			return s_instance.bomToBdm(bom);
		}
		public ISynchronization createSynchronization() { throw new RuntimeException("Not implemented."); }
		public IUserInfo createUserInfo() { throw new RuntimeException("Not implemented."); }
		public IUserSession createUserSession() { throw new RuntimeException("Not implemented."); }
		public IUserSession createUserSession(IUserInfo userinfo) { throw new RuntimeException("Not implemented."); }
		
		protected IExceptionDescriptor createExceptionDescriptor(boolean isCritical, String[] arguments) { throw new RuntimeException("Not implemented."); }
		protected ISynchronizationExceptionDescriptor createSynchronizationExceptionDescriptor(boolean isCritical, String[] arguments, String processTypeCode, String egemKey, BusinessObject businessObject, SynchronizationActionType actionType) { throw new RuntimeException("Not implemented."); }
		protected Iterator createIterator(Query query, BusinessDocumentManager bdm, Class boClass) { throw new RuntimeException("Not implemented."); }
		protected IMetadataFactory getMetadataFactory() { throw new RuntimeException("Not implemented."); }
	}
	/**
	 * Abstract and never instantiated; its one static method casts a boi1 Iterator to IteratorImpl
	 * and returns the bdf Iterator from IteratorImpl.getIteratorImpl, whose metadata the tests
	 * read.
	 */
	private static abstract class IteratorHack extends IteratorImpl {
		public static com.valmeren.bdf.Iterator getIterator(Iterator iter)
		{
			return IteratorImpl.getIteratorImpl((IteratorImpl)iter);
		}
	}	
}
