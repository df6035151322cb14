/*
 * Exercises a Streets_1Manager end to end through JUnit 3: creating, deleting, listing, filtering,
 * field selection, showing and changing Streets_1 records, and the Residents records held inside a
 * street. setUp builds and initialises one manager per test from BC and tearDown closes it, and
 * every test reaches the backend only through that manager. Residents are edited on a local
 * Streets_1 object and reach the store only when the whole street is passed to Change or Create,
 * so counts taken on the local object can differ from those on a street freshly returned by Show.
 * The private helpers count streets through List and residents through listResidents, assert
 * expected counts, and delete records for cleanup. Show needs setShowMyMandatoryArgument to have
 * been called on the manager first.
 */
package com.calravio.bdetest;

import com.calravio.bde.BdeException;
import com.calravio.bde.BdeToolkit;
import com.calravio.bde.Date;
import com.calravio.bde.DateTime;
import com.calravio.bde.IBdeFilter;
import com.calravio.bde.IBdeMessage;
import com.calravio.bde.IBdeMessageIterator;
import com.calravio.bde.IBdeMessageReference;
import com.calravio.bde.IBdeSelection;
import com.calravio.bdetest.typesafe1.Residents;
import com.calravio.bdetest.typesafe1.ResidentsIterator;
import com.calravio.bdetest.typesafe1.Streets_1;
import com.calravio.bdetest.typesafe1.Streets_1Iterator;
import com.calravio.bdetest.typesafe1.Streets_1Manager;

import java.util.Iterator;

import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * All tests share one backend store, so a count asserted early in a test depends on what earlier
 * tests left. Several tests expect an empty store and delete their streets before finishing, while
 * the resident tests keep a street with code 1000 in place.
 */
public class StreetsResidentsTest extends TestCase
{
	/**
	 * Argument handed to initialize in every setUp; static and non-final so main can replace it
	 * from the command line before any test instance is built.
	 */
	private static String BC = "nlbautt1_eooms_095";
	/**
	 * Replaced by a new manager in setUp before each test and set to null in tearDown after close.
	 */
	private Streets_1Manager m_manager = null;
	/**
	 * Fixed values given to residents as dateOfBirth and date; some tests overwrite them right
	 * after with their own values.
	 */
	private Date m_justADate = Date.valueOf("2005-09-29");
	private DateTime m_justADatetime = DateTime.valueOf("2005-09-30T12:34:56");
	
	public 
	StreetsResidentsTest(
		String in_name) 
	{
		super(in_name);
	}

	public static void 
	main(
		String[] args) 
	{
		// Only the first argument is used; with none, the default BC stays.
		if (args.length > 0)
		{
			BC = args[0];
		}
		// Runs every test method of the class, wrapping each one in setUp and tearDown.
		TestRunner.run(StreetsResidentsTest.class);
	}

	/**
	 * @see TestCase#setUp()
	 */
	protected void 
	setUp() 
	{
		try
		{
			// initialize must succeed before any other manager call; 23 is the starting fetch
			// size, which the List tests change.
			m_manager = new Streets_1Manager();
			m_manager.initialize(BC);
			m_manager.setIteratorFetchSize(23);
		}
		catch (BdeException bde)
		{
			// fail throws, so a test never runs against a manager that failed to initialise.
			fail("initialize failed: "+bde.getMessage());
		}
	}

	/**
	 * @see TestCase#tearDown()
	 */
	protected void 
	tearDown() 
	{
		try
		{
			// Exception is caught broadly so any error from close, not only a BdeException,
			// becomes a test failure.
			m_manager.close();
		}
		catch (Exception bde)
		{
			fail("close failed: "+bde.getMessage());
		}
		// Drops the reference so the closed manager cannot be reused by mistake.
		m_manager = null;
	}

	// ping, getIteratorFetchSize, getTimeOut
	public void testInitialize()
	{
		try
		{
			// First round trip to the backend; a failure here means the connection made by
			// initialize does not work.
			m_manager.ping();
		}
		catch (BdeException bde)
		{
			fail("ping failed: "+bde.getMessage());
		}
		// The getters are only called, not asserted, so the test only proves they return without
		// throwing.
		m_manager.getIteratorFetchSize();
		m_manager.getTimeOut();
		// cleanup and ensure that no streets are left
		cleanupStreets_1();
		countStreets_1(0);
	}
	// Create/Delete
	public void testCreateDeleteStreet()
	{
		// The same key and values are reused in every phase, so each Create must follow a Delete,
		// or the store rejects it as a duplicate, as the last phase shows.
		long streetCode = 123L;
		String streetName = "streetName";
		String zipCode = "ZIP12345";
		long streetNumber = 456L;
		try
		{
			Streets_1 street = new Streets_1(streetCode); // get a new instance
			street.setStreetName(streetName);
			street.setZipCode(zipCode);
			street.setStreetNumber(streetNumber);
			m_manager.Create(street);
		}
		catch (BdeException bde)
		{
			fail("Create Streets_1 failed: "+bde.getMessage());
		}
		countStreets_1(1);
		try
		{
			// Only the key is set on this instance, so Delete finds the record by street code
			// alone.
			Streets_1 street = new Streets_1(streetCode); // get a new instance
			m_manager.Delete(street);
		}
		catch (BdeException bde)
		{
			fail("Delete Streets_1 failed: "+bde.getMessage());
		}
		countStreets_1(0);
		// create again and delete by key
		try
		{
			Streets_1 street = new Streets_1(streetCode); // get a new instance
			street.setStreetName(streetName);
			street.setZipCode(zipCode);
			street.setStreetNumber(streetNumber);
			m_manager.Create(street);
		}
		catch (BdeException bde)
		{
			fail("Create Streets_1 failed: "+bde.getMessage());
		}
		countStreets_1(1);
		try
		{
			// Key-only overload of Delete, with the same effect as deleting through an instance.
			m_manager.Delete(streetCode);
		}
		catch (BdeException bde)
		{
			fail("Delete Streets_1 failed: "+bde.getMessage());
		}
		countStreets_1(0);
		// create duplicate and check information
		try
		{
			Streets_1 street = new Streets_1(streetCode); // get a new instance
			street.setStreetName(streetName);
			street.setZipCode(zipCode);
			street.setStreetNumber(streetNumber);
			m_manager.Create(street);
		}
		catch (BdeException bde)
		{
			fail("Create Streets_1 failed: "+bde.getMessage());
		}
		countStreets_1(1);
		try
		{
			Streets_1 street = new Streets_1(streetCode); // get a new instance
			street.setStreetName(streetName);
			street.setZipCode(zipCode);
			street.setStreetNumber(streetNumber);
			m_manager.Create(street); // duplicate add: error
			fail("Create Streets_1 should have failed failed (record already exists)");
		}
		catch (BdeException bde)
		{
			// The rejected Create is expected to leave information messages on the manager;
			// checkInformation walks them and fails only if reading them throws.
			checkInformation(); // check messages generated
		}
		// Count stays at 1: the refused duplicate neither added a second record nor removed the
		// first.
		countStreets_1(1);
		try
		{
			m_manager.Delete(streetCode);
		}
		catch (BdeException bde)
		{
			fail("Delete Streets_1 failed: "+bde.getMessage());
		}
		countStreets_1(0);
	}
	
	public void testCreateDeleteStreets_1()
	{
		countStreets_1(0);
		int i;
		int nofStreets = 5;
		try
		{
			// Codes 1..5 and street numbers 1001..1005, so no keys collide inside the loop.
			for (i=1;i<=nofStreets;i++)
			{		
				Streets_1 street = new Streets_1(i);
				street.setStreetName("streetName"+i);
				street.setZipCode("ZIP"+i);
				street.setStreetNumber(1000+i);
				m_manager.Create(street);
			}
		}
		catch (BdeException bde)
		{
			fail("Create Streets_1 failed: "+bde.getMessage());
		}
		countStreets_1(nofStreets);
		cleanupStreets_1();
		countStreets_1(0);
	}
	// List
	public void testListStreets_1()
	{
		countStreets_1(0);
		int i;
		int nofStreets = 5;
		int nofExistingStreets = 10;
		try
		{
			// add an initial set
			for (i=1;i<=nofExistingStreets;i++)
			{		
				// Ten streets with codes 1..10 and street numbers 1001..1010.
				Streets_1 street = new Streets_1(i);
				street.setStreetName("streetName"+i);
				street.setZipCode("ZIP"+i);
				street.setStreetNumber(1000+i);
				m_manager.Create(street);
			}
		}
		catch (BdeException bde)
		{
			fail("Create Streets_1 failed: "+bde.getMessage());
		}
		countStreets_1(nofExistingStreets);
		// now play with iterator sizes
		m_manager.setIteratorFetchSize(nofExistingStreets);
		// The same ten records must be counted whatever fetch size is set: equal to the total,
		// half of it, 2 and 1.
		countStreets_1(nofExistingStreets);
		m_manager.setIteratorFetchSize(nofExistingStreets/2);
		countStreets_1(nofExistingStreets);
		m_manager.setIteratorFetchSize(2);
		countStreets_1(nofExistingStreets);
		m_manager.setIteratorFetchSize(1);
		countStreets_1(nofExistingStreets);
		// List into an iterator
		try
		{
			// List(5) must yield exactly 5 of the 10 stored streets, here with a fetch size of 3
			// that does not divide 5.
			m_manager.setIteratorFetchSize(3);
			m_manager.setTimeOut(10000L);
			Streets_1Iterator iterStreets_1 = m_manager.List(nofStreets);
			int count = 0;
			while (iterStreets_1.hasMoreElements())
			{
				Streets_1 street = iterStreets_1.nextElement();
				count++;
			}
			assertEquals("Number of Streets_1 is wrong",nofStreets,count);
		}
		catch (BdeException bde)
		{
			fail("List Streets_1 failed: "+bde.getMessage());
		}
		// list into java.util.Iterator
		try
		{
			// A fetch size of 15, larger than both the limit and the total, must still yield
			// exactly 5.
			m_manager.setIteratorFetchSize(15);
			m_manager.setTimeOut(10000L);
			Streets_1Iterator iterStreets_1 = m_manager.List(nofStreets);
			int count = 0;
			while (iterStreets_1.hasMoreElements())
			{
				Streets_1 street = iterStreets_1.nextElement();
				count++;
			}
			assertEquals("Number of Streets_1 is wrong",nofStreets,count);
			
			// same thing using java.util.Iterator
			m_manager.setIteratorFetchSize(15);
			m_manager.setTimeOut(10000L);
			// The value returned by List is also assignable to java.util.Iterator, so the same
			// limit is checked through hasNext and next.
			Iterator iter = m_manager.List(nofStreets);
			count = 0;
			while (iter.hasNext())
			{
				iter.next();
				count++;
			}
			assertEquals("Number of Streets_1 is wrong",nofStreets,count);
		}
		catch (BdeException bde)
		{
			fail("List Streets_1 failed: "+bde.getMessage());
		}
		cleanupStreets_1();
	}
	// SetFilter/Unsetfilter (list various objects with various filter expressions)
	public void testFilterStreets_1()
	{
		countStreets_1(0);
		int i;
		int nofExistingStreets = 10;
		try
		{
			// add an initial set
			for (i=1;i<=nofExistingStreets;i++)
			{		
				// Street numbers 1001..1010 and zip codes ZIP1..ZIP10 are what each expected
				// filter count below is worked out from.
				Streets_1 street = new Streets_1(i);
				street.setStreetName("streetName"+i);
				street.setZipCode("ZIP"+i);
				street.setStreetNumber(1000+i);
				m_manager.Create(street);
			}
		}
		catch (BdeException bde)
		{
			fail("Create Streets_1 failed: "+bde.getMessage());
		}
		countStreets_1(nofExistingStreets);
		// create a few filters
		IBdeFilter filter;
		filter = BdeToolkit.getDefaultToolkit().createBdeFilter();
		// Only street 5 has zip code ZIP5; ZIP10 is a different string, so there is exactly one
		// match.
		filter.setExpression(filter.createComparisonEqual("Streets_1.zipCode","ZIP5"));
		// The filter applies to the List call inside countStreets_1, so each count reflects only
		// the filter set just before it.
		m_manager.setFilter(filter);
		countStreets_1(1);
		filter = BdeToolkit.getDefaultToolkit().createBdeFilter();
		// Numbers above 1005 are 1006..1010, five streets; the bound is passed as a string even
		// though the field is numeric.
		filter.setExpression(filter.createComparisonGreater("Streets_1.streetNumber","1005"));
		m_manager.setFilter(filter);
		countStreets_1(5);
		filter = BdeToolkit.getDefaultToolkit().createBdeFilter();
		// Including 1005 itself gives 1005..1010, six streets.
		filter.setExpression(filter.createComparisonGreaterOrEqual("Streets_1.streetNumber","1005"));
		m_manager.setFilter(filter);
		countStreets_1(6);
		filter = BdeToolkit.getDefaultToolkit().createBdeFilter();
		// 1001..1004, four streets.
		filter.setExpression(filter.createComparisonLess("Streets_1.streetNumber","1005"));
		m_manager.setFilter(filter);
		countStreets_1(4);
		filter = BdeToolkit.getDefaultToolkit().createBdeFilter();
		// 1001..1005, five streets.
		filter.setExpression(filter.createComparisonLessOrEqual("Streets_1.streetNumber","1005"));
		m_manager.setFilter(filter);
		countStreets_1(5);
		filter = BdeToolkit.getDefaultToolkit().createBdeFilter();
		// Every street except 1005, nine of ten.
		filter.setExpression(filter.createComparisonNotEqual("Streets_1.streetNumber","1005"));
		m_manager.setFilter(filter);
		countStreets_1(nofExistingStreets-1);
		// OR filter with two items
		filter = BdeToolkit.getDefaultToolkit().createBdeFilter();
		// Either value matches, so streets 1005 and 1006 give two.
		filter.setExpression(filter.createLogicalOr(
			filter.createComparisonEqual("Streets_1.streetNumber","1005"),
			filter.createComparisonEqual("Streets_1.streetNumber","1006")));
		m_manager.setFilter(filter);
		countStreets_1(2);
		// AND filter with two items
		filter = BdeToolkit.getDefaultToolkit().createBdeFilter();
		// One field cannot equal two different values at once, so the AND matches nothing.
		filter.setExpression(filter.createLogicalAnd(
			filter.createComparisonEqual("Streets_1.streetNumber","1005"),
			filter.createComparisonEqual("Streets_1.streetNumber","1006")));
		m_manager.setFilter(filter);
		countStreets_1(0);
		// reset filter and check
		m_manager.setFilter(null);
		// The filter is cleared first because cleanupStreets_1 lists through the same manager; a
		// filter left in place would limit which streets it finds and deletes.
		countStreets_1(nofExistingStreets);
		cleanupStreets_1();
		countStreets_1(0);
	}
	// Show
	public void testShowStreet()
	{
		long streetCode = 123L;
		String streetName = "streetName";
		String zipCode = "ZIP12345";
		long streetNumber = 456L;
		try
		{
			Streets_1 street = new Streets_1(streetCode); // get a new instance
			street.setStreetName(streetName);
			street.setZipCode(zipCode);
			street.setStreetNumber(streetNumber);
			m_manager.Create(street);
		}
		catch (BdeException bde)
		{
			fail("Create Streets_1 failed: "+bde.getMessage());
		}
		countStreets_1(1);
		try
		{
			// No mandatory argument has been set on this new manager yet, so Show must throw;
			// reaching the fail means it did not.
			m_manager.Show(streetCode);
			fail("Show failed: mandatory controlling argument should be set");
		}
		catch (BdeException bde)
		{
			// as expected
		}
		try
		{
			// Once set, the argument stays on the manager for later Show calls in the same test.
			m_manager.setShowMyMandatoryArgument("myManatoryData");
			Streets_1 street = m_manager.Show(streetCode);
			// Each field read back must equal the value Create stored.
			assertEquals("streetCode is wrong",streetCode,street.getStreetCode());
			assertEquals("streetName is wrong",streetName,street.getStreetName());
			assertEquals("ZipCode is wrong",zipCode,street.getZipCode());
			assertEquals("streetNumber is wrong",streetNumber,street.getStreetNumber());
		}
		catch (BdeException bde)
		{
			fail("Show failed: "+bde.getMessage());
		}
		try
		{
			m_manager.Delete(streetCode);
		}
		catch (BdeException bde)
		{
			fail("Delete Streets_1 failed: "+bde.getMessage());
		}
		countStreets_1(0);
	}
	public void testSelectionStreet()
	{
		long streetCode = 123L;
		String streetName = "streetName";
		String zipCode = "ZIP12345";
		long streetNumber = 456L;
		try
		{
			Streets_1 street = new Streets_1(streetCode); // get a new instance
			street.setStreetName(streetName);
			street.setZipCode(zipCode);
			street.setStreetNumber(streetNumber);
			m_manager.Create(street);
		}
		catch (BdeException bde)
		{
			fail("Create Streets_1 failed: "+bde.getMessage());
		}
		countStreets_1(1);
		try
		{
			IBdeSelection selection = BdeToolkit.getDefaultToolkit().createBdeSelection();;
			// Only streetName is requested, so after Show the has-methods report the other fields
			// as absent.
			selection.addSelection("Streets_1.streetName");
			m_manager.setSelection(selection);
			m_manager.setShowMyMandatoryArgument("myManatoryData");
			Streets_1 street = m_manager.Show(streetCode);
			assertEquals("streetName is not present",true,street.hasStreetName());
			assertEquals("ZipCode is present",false,street.hasZipCode());
			assertEquals("streetNumber is present",false,street.hasStreetNumber());
			// inverse: just select all
			IBdeSelection invSel = BdeToolkit.getDefaultToolkit().createBdeSelection();;
			// leave it empty, which is all fields
			m_manager.setSelection(invSel);
			// With an empty selection every field comes back again.
			Streets_1 street2 = m_manager.Show(streetCode);
			assertEquals("streetName is not present",true,street2.hasStreetName());
			assertEquals("ZipCode is not present",true,street2.hasZipCode());
			assertEquals("streetNumber is not present",true,street2.hasStreetNumber());
		}
		catch (BdeException bde)
		{
			fail("Show failed: "+bde.getMessage());
		}
		// Clearing the selection restores full fetching before the record is deleted.
		m_manager.setSelection(null);
		try
		{
			m_manager.Delete(streetCode);
		}
		catch (BdeException bde)
		{
			fail("Delete Streets_1 failed: "+bde.getMessage());
		}
		countStreets_1(0);
	}
	// Change
	public void testChangeStreet()
	{
		long streetCode = 123L;
		String streetName = "streetName";
		String zipCode = "ZIP12345";
		long streetNumber = 456L;
		try
		{
			Streets_1 street = new Streets_1(streetCode); // get a new instance
			street.setStreetName(streetName);
			street.setZipCode(zipCode);
			street.setStreetNumber(streetNumber);
			m_manager.Create(street);
		}
		catch (BdeException bde)
		{
			fail("Create Streets_1 failed: "+bde.getMessage());
		}
		countStreets_1(1);
		String newStreetName = "newStreetName";
		String newZipCode = "NEWZIP";
		long newStreetNumber = 789L;
		try
		{
			m_manager.setShowMyMandatoryArgument("myManatoryData");
			// Show returns an instance loaded from the store, which is then edited locally.
			Streets_1 street = m_manager.Show(streetCode);
			street.setStreetName(newStreetName);
			street.setZipCode(newZipCode);
			street.setStreetNumber(newStreetNumber);
			// Asserts placed before Change check only the setters on the local instance.
			assertEquals("streetCode is wrong",streetCode,street.getStreetCode());
			assertEquals("streetName is wrong",newStreetName,street.getStreetName());
			assertEquals("ZipCode is wrong",newZipCode,street.getZipCode());
			assertEquals("streetNumber is wrong",newStreetNumber,street.getStreetNumber());
			m_manager.Change(street);
			// Change must leave the caller's instance with the values it was given.
			assertEquals("streetCode is wrong",streetCode,street.getStreetCode());
			assertEquals("streetName is wrong",newStreetName,street.getStreetName());
			assertEquals("ZipCode is wrong",newZipCode,street.getZipCode());
			assertEquals("streetNumber is wrong",newStreetNumber,street.getStreetNumber());
			// Reading the street again proves the new values reached the store, not just the local
			// copy.
			Streets_1 street2 = m_manager.Show(streetCode);
			assertEquals("streetCode is wrong",streetCode,street2.getStreetCode());
			assertEquals("streetName is wrong",newStreetName,street2.getStreetName());
			assertEquals("ZipCode is wrong",newZipCode,street2.getZipCode());
			assertEquals("streetNumber is wrong",newStreetNumber,street2.getStreetNumber());
		}
		catch (BdeException bde)
		{
			fail("Change failed: "+bde.getMessage());
		}
		try
		{
			m_manager.Delete(streetCode);
		}
		catch (BdeException bde)
		{
			fail("Delete Streets_1 failed: "+bde.getMessage());
		}
		countStreets_1(0);
	}	
	public void testCreateDeleteResident()
	{
		// getStreet creates street 1000 only when no street exists at all; otherwise it shows code
		// 1000.
		Streets_1 streets = getStreet(1000L);
		countStreets_1(1);
		countResidents(streets,0);
		String firstName = "Peter";
		String lastName = "Resident";
		try
		{
			// The resident, keyed by first and last name, is only pending on the local street
			// until Change sends the street.
			Residents res = streets.createResidents(firstName, lastName);
			res.setDateOfBirth(m_justADate);
			res.setDate(m_justADatetime);
			// listResidents already sees the pending resident before Change.
			countResidents(streets,1);
			m_manager.Change(streets);
		}
		catch (BdeException bde)
		{
			fail("Create resident failed: "+bde.getMessage());
		}
		countResidents(streets,1);
		// only delete
		try
		{
			streets.deleteResidents(firstName, lastName);
			// After deleteResidents the local list holds two entries, the stored resident and its
			// pending delete, until Change processes them.
			countResidents(streets,2);
			m_manager.Change(streets);
			m_manager.setShowMyMandatoryArgument("myManatoryData");
			// Showing again gives a street read from the store, where the resident is gone.
			streets = m_manager.Show(1000L);
		}
		catch (BdeException bde)
		{
			fail("Delete resident failed: "+bde.getMessage());
		}
		countResidents(streets,0);
		// insert then delete
		try
		{
			Residents res = streets.createResidents(firstName, lastName);
			res.setDateOfBirth(m_justADate);
			res.setDate(m_justADatetime);
			m_manager.Change(streets);
			// The create was committed by the Change just above, so the following delete is
			// processed by the next Change.
			countResidents(streets,1);
			streets.deleteResidents(firstName, lastName);
			m_manager.Change(streets);
		}
		catch (BdeException bde)
		{
			fail("Create/delete resident failed: "+bde.getMessage());
		}
		countResidents(streets,0);
		// insert than delete by key not accepted until change is processed
		try
		{
			// A resident created but not yet committed cannot be deleted through its instance:
			// deleteResidents must throw before the fail is reached.
			Residents res = streets.createResidents(firstName, lastName);
			res.setDateOfBirth(m_justADate);
			res.setDate(m_justADatetime);
			streets.deleteResidents(res);
			fail("delete resident should fail.");
			m_manager.Change(streets);
		}
		catch (BdeException bde)
		{
			// as expected
		}
		// Only the street count is checked; the pending resident created above is never sent.
		countStreets_1(1);
	}
	public void testCreateDeleteResidents()
	{
		long streetCode = 1000L;
		Streets_1 streets = getStreet(streetCode); // grab or create
		// create a lot of residents in one street
		int nofRes = 25;
		try
		{
			// Twenty-five residents named first0/last0 through first24/last24, all committed by
			// one Change after the loop.
			for (int i=0; i<nofRes; i++)
			{
				Residents res = streets.createResidents("first"+i,"last"+i);
				res.setDateOfBirth(m_justADate);
				res.setDate(m_justADatetime);
				// extra parameters
				res.setFunction("Programmer"+i);
				// Salary runs from 30000 for i=0 up to 32400 for i=24; the dates set here replace
				// the m_justADate values set just above.
				res.setSalary(30000.+i*100);
				res.setDateOfBirth(new Date(1980,12,31)); // the last day of the year
				res.setDate(new DateTime(2005, 8, 26, 23, 59, 59)); // alomst next day...
			}
			m_manager.Change(streets);
		}
		catch (BdeException bde)
		{
			fail("Create residents failed: "+bde.getMessage());
		}
		countResidents(streets,nofRes);
		// only delete
		try
		{
			for (int i=0; i<nofRes; i++)
			{
				// Deletes by name key; all 25 deletes go out in one Change.
				streets.deleteResidents("first"+i,"last"+i);
			}
			m_manager.Change(streets);
		}
		catch (BdeException bde)
		{
			fail("Delete residents failed: "+bde.getMessage());
		}
		countResidents(streets,0);
		// insert then get rid of pending ones
		try
		{
			for (int i=0; i<nofRes; i++)
			{
				Residents res = streets.createResidents("first"+i,"last"+i);
				res.setDateOfBirth(m_justADate);
				res.setDate(m_justADatetime);
			}
			// Pending inserts are listed before Change, so the count is already 25.
			countResidents(streets,nofRes);
			m_manager.Change(streets);
		}
		catch (BdeException bde)
		{
			fail("Create residents failed: "+bde.getMessage());
		}
		countResidents(streets,nofRes);
		// cleanupResidents deletes every listed resident and commits with its own Change.
		cleanupResidents(streets);
		countResidents(streets,0);		
		// insert then delete pending ones
		try
		{
			for (int i=0; i<nofRes; i++)
			{
				Residents res = streets.createResidents("first"+i,"last"+i);
				res.setDateOfBirth(m_justADate);
				res.setDate(m_justADatetime);
			}
			countResidents(streets,nofRes);
			for (int i=0; i<nofRes; i++)
			{
				streets.deleteResidents("first"+i,"last"+i);
			}
			// at this point, one sees nofRes inserts and nofRes deletes...
			countResidents(streets,2*nofRes);
			// and the change is processed by the server...
			m_manager.Change(streets);
		}
		catch (BdeException bde)
		{
			fail("Create/delete resident failed: "+bde.getMessage());
		}
		// The local street still lists 25 entries after Change, though inserts and deletes
		// together leave nothing stored, as the Show below confirms.
		countResidents(streets,nofRes);
		// check: street only one
		countStreets_1(1);
		try
		{
			m_manager.setShowMyMandatoryArgument("myManatoryData");
			// Re-reading gives a street that reflects the store, so the next round starts with no
			// residents.
			streets = m_manager.Show(streetCode);
			countResidents(streets,0);
			
			for (int i=0; i<nofRes; i++)
			{
				String firstName = "first"+i;
				String lastName  = "last"+i;
				Residents res = streets.createResidents(firstName, lastName);
				res.setDateOfBirth(m_justADate);
				res.setDate(m_justADatetime);
				// Each resident is created and deleted before any Change, giving 50 pending
				// entries, and the local list again shows 25 after Change.
				streets.deleteResidents(firstName, lastName);
			}
			countResidents(streets,nofRes*2);
			m_manager.Change(streets);
			countResidents(streets,nofRes); // redundant, but ok
		}
		catch (BdeException bde)
		{
			fail("Create/delete resident failed: "+bde.getMessage());
		}
	}
	public void testListResidents()
	{
		// The street must hold no residents yet, since the count after Change must be exactly 50.
		Streets_1 streets = getStreet(1000L);
		int nofRes = 50;
		try
		{
			for (int i=0; i<nofRes; i++)
			{
				Residents res = streets.createResidents("first"+i,"last"+i);
				res.setDateOfBirth(m_justADate);
				res.setDate(m_justADatetime);
			}
			m_manager.Change(streets);
		}
		catch (BdeException bde)
		{
			fail("Create residents failed: "+bde.getMessage());
		}
		countResidents(streets,nofRes);
		
		try
		{
			ResidentsIterator iterRes = streets.listResidents();
			int counter = 0;
			while (iterRes.hasMoreElements())
			{
				Residents res = iterRes.nextElement();
				counter++;
			}
			assertEquals("Number of Streets_1 is wrong",nofRes,counter);
			// same thing using java.util.Iterator
			Iterator iter = streets.listResidents();
			counter = 0;
			while (iter.hasNext())
			{
				iter.next();
				counter++;
			}
			assertEquals("Number of Streets_1 is wrong",nofRes,counter);
		}
		catch (BdeException bde)
		{
			fail("List Streets_1 failed: "+bde.getMessage());
		}
		cleanupResidents(streets);
		countResidents(streets,0);
		countStreets_1(1);
	}
	public void testListStreets()
	{
		// Starting from an empty store makes the List count below equal the number of streets
		// created here.
		cleanupStreets_1();
		// add a lot of streets
		long streetCode = 1L;
		int nofStreets = 30;
		int nofRes = 4;
		try
		{
			for (int j=0; j<nofStreets; j++)
			{
				// Codes 1..30; each street gets four pending residents before Create, so they are
				// sent together with the street.
				Streets_1 streets = new Streets_1(streetCode+j);
				streets.setStreetName("newStreet");
				for (int i=0; i<nofRes; i++)
				{
					Residents res = streets.createResidents("first"+i,"last"+i);
					res.setDateOfBirth(m_justADate);
					res.setDate(m_justADatetime);
				}
				m_manager.Create(streets);
			}
		}
		catch (BdeException bde)
		{
			fail("Create Streets + residents failed: "+bde.getMessage());
		}
		
		try
		{
			// List without a limit must return all 30 streets.
			Streets_1Iterator streetsIter = m_manager.List();
			
			int counter = 0;
			while (streetsIter.hasMoreElements())
			{
				Streets_1 streets = streetsIter.nextElement();
				counter ++;
			}
			assertEquals("Number of Streets_1 is wrong",nofStreets,counter);
		}
		catch (BdeException bde)
		{
			fail("List Streets_1 failed: "+bde.getMessage());
		}
		
		// cleanup
		try
		{
			for (int j=0; j<nofStreets; j++)
			{
				// Each street is deleted by key; its residents are not deleted one by one first.
				m_manager.Delete(streetCode+j);
			}
		}
		catch (BdeException bde)
		{
			fail("Create Streets + residents failed: "+bde.getMessage());
		}
	}
	// residents can be shown
	public void testShowResident()
	{
		long streetCode = 1000L;
		Streets_1 streets = getStreet(streetCode);
		String firstName = "P";
		String lastName = "Resident";
		String function = "Manager";
		double salary = 45678.;
		Date dateOfBirth = new Date(1980,12,31);
		DateTime date = new DateTime(2005, 8, 26, 23, 59, 59);
		// add an entry
		try
		{
			Residents res = streets.createResidents(firstName, lastName);
			res.setDateOfBirth(m_justADate);
			res.setDate(m_justADatetime);
			// extra parameters
			res.setFunction(function);
			res.setSalary(salary);
			res.setDateOfBirth(dateOfBirth);
			res.setDate(date);
			m_manager.Change(streets);
		}
		catch (BdeException bde)
		{
			fail("Create resident failed: "+bde.getMessage());
		}
		countResidents(streets,1);
		try
		{
			m_manager.setShowMyMandatoryArgument("myManatoryData");
			// Re-reading from the store checks the committed values rather than the local ones.
			streets = m_manager.Show(streetCode);
			// getResident scans the list for a name match and gives null when none exists, which
			// becomes a failure here.
			Residents res = getResident(streets, firstName, lastName);
			if (res == null)
			{
				fail("Could not find resident "+firstName+" "+lastName);
			}
			assertEquals("firstName is wrong",firstName,res.getFirstName());
			assertEquals("lastName is wrong",lastName,res.getLastName());
			assertEquals("function is wrong",function,res.getFunction());
			// Salary is a double, so it is compared with a tolerance of 0.00001.
			assertEquals("salary is wrong",salary,res.getSalary(),0.00001);
			assertEquals("dateOfBirth is wrong",dateOfBirth,res.getDateOfBirth());
			assertEquals("date is wrong",date,res.getDate());
		}
		catch (BdeException bde)
		{
			fail("Create resident failed: "+bde.getMessage());
		}
		countResidents(streets,1);
		try
		{
			streets.deleteResidents(firstName,lastName);
			m_manager.Change(streets);
		}
		catch (BdeException bde)
		{
			fail("Create resident failed: "+bde.getMessage());
		}
		countResidents(streets,0);
		countStreets_1(1);
	}
	// residents can be shown and changed
	public void testChangeResident()
	{
		long streetCode = 1000L;
		Streets_1 streets = getStreet(streetCode);
		String firstName = "P";
		String lastName = "Resident";
		String function = "Manager";
		double salary = 45678.;
		Date dateOfBirth = new Date(1980,12,31);
		DateTime date = new DateTime(2005, 8, 26, 23, 59, 59);
		// add an entry
		try
		{
			Residents res = streets.createResidents(firstName, lastName);
			res.setDateOfBirth(m_justADate);
			res.setDate(m_justADatetime);
			// extra parameters
			res.setFunction(function);
			res.setSalary(salary);
			res.setDateOfBirth(dateOfBirth);
			res.setDate(date);
			m_manager.Change(streets);
		}
		catch (BdeException bde)
		{
			fail("Create resident failed: "+bde.getMessage());
		}
		countResidents(streets,1);
		String newFunction = "President";
		double newSalary = 45678.+1;
		Date newDateOfBirth = new Date(1981, 1, 1);
		DateTime newDate = new DateTime(2005, 8, 27, 0, 0, 0);
		try
		{
			// changeResidents looks up a resident by name key for editing; a null result means no
			// such resident.
			Residents res = streets.changeResidents(firstName, lastName);
			if (res == null)
			{
				fail("Could not find resident "+firstName+" "+lastName);
			}
			assertEquals("firstName is wrong",firstName,res.getFirstName());
			assertEquals("lastName is wrong",lastName,res.getLastName());
			res.setFunction(newFunction);
			res.setSalary(newSalary);
			res.setDateOfBirth(newDateOfBirth);
			res.setDate(newDate);
			assertEquals("firstName is wrong",firstName,res.getFirstName());
			assertEquals("lastName is wrong",lastName,res.getLastName());
			assertEquals("function is wrong",newFunction,res.getFunction());
			assertEquals("salary is wrong",newSalary,res.getSalary(),0.00001);
			assertEquals("dateOfBirth is wrong",newDateOfBirth,res.getDateOfBirth());
			assertEquals("date is wrong",newDate,res.getDate());
			// Commits the edited resident as part of its street.
			m_manager.Change(streets);

			// The resident found again on the local street after Change must still carry the new
			// values.
			res = getResident(streets, firstName, lastName);
			assertEquals("firstName is wrong",firstName,res.getFirstName());
			assertEquals("lastName is wrong",lastName,res.getLastName());
			assertEquals("function is wrong",newFunction,res.getFunction());
			assertEquals("salary is wrong",newSalary,res.getSalary(),0.00001);
			assertEquals("dateOfBirth is wrong",newDateOfBirth,res.getDateOfBirth());
			assertEquals("date is wrong",newDate,res.getDate());

			m_manager.setShowMyMandatoryArgument("myManatoryData");
			// Show re-reads from the store to prove the change was persisted.
			streets = m_manager.Show(streetCode);
			res = getResident(streets, firstName, lastName);
			if (res == null)
			{
				fail("Could not find resident "+firstName+" "+lastName);
			}
			assertEquals("firstName is wrong",firstName,res.getFirstName());
			assertEquals("lastName is wrong",lastName,res.getLastName());
			assertEquals("function is wrong",newFunction,res.getFunction());
			assertEquals("salary is wrong",newSalary,res.getSalary(),0.00001);
			assertEquals("dateOfBirth is wrong",newDateOfBirth,res.getDateOfBirth());
			assertEquals("date is wrong",newDate,res.getDate());
		}
		catch (BdeException bde)
		{
			fail("Change resident failed: "+bde.getMessage());
		}
		countResidents(streets,1);
		String laterFunction = "President2";
		double laterSalary = 45679.2;
		Date laterDateOfBirth = new Date(1981, 2, 2);
		DateTime laterDate = new DateTime(2005, 2, 28, 0, 0, 0);
		try
		{
			// This round edits the instance found by a plain listResidents scan rather than
			// changeResidents, and Change must still store it.
			Residents res = getResident(streets, firstName, lastName);
			if (res == null)
			{
				fail("Could not find resident "+firstName+" "+lastName);
			}
			assertEquals("firstName is wrong",firstName,res.getFirstName());
			assertEquals("lastName is wrong",lastName,res.getLastName());
			assertEquals("function is wrong",newFunction,res.getFunction());
			assertEquals("salary is wrong",newSalary,res.getSalary(),0.00001);
			assertEquals("dateOfBirth is wrong",newDateOfBirth,res.getDateOfBirth());
			assertEquals("date is wrong",newDate,res.getDate());
			res.setFunction(laterFunction);
			res.setSalary(laterSalary);
			res.setDateOfBirth(laterDateOfBirth);
			res.setDate(laterDate);
			assertEquals("firstName is wrong",firstName,res.getFirstName());
			assertEquals("lastName is wrong",lastName,res.getLastName());
			assertEquals("function is wrong",laterFunction,res.getFunction());
			assertEquals("salary is wrong",laterSalary,res.getSalary(),0.00001);
			assertEquals("dateOfBirth is wrong",laterDateOfBirth,res.getDateOfBirth());
			assertEquals("date is wrong",laterDate,res.getDate());
			m_manager.Change(streets);

			res = getResident(streets, firstName, lastName);
			assertEquals("firstName is wrong",firstName,res.getFirstName());
			assertEquals("lastName is wrong",lastName,res.getLastName());
			assertEquals("function is wrong",laterFunction,res.getFunction());
			assertEquals("salary is wrong",laterSalary,res.getSalary(),0.00001);
			assertEquals("dateOfBirth is wrong",laterDateOfBirth,res.getDateOfBirth());
			assertEquals("date is wrong",laterDate,res.getDate());

			// No new setShowMyMandatoryArgument here: the value set earlier in this test is still
			// on the manager.
			streets = m_manager.Show(streetCode);
			res = getResident(streets, firstName, lastName);
			if (res == null)
			{
				fail("Could not find resident "+firstName+" "+lastName);
			}
			assertEquals("firstName is wrong",firstName,res.getFirstName());
			assertEquals("lastName is wrong",lastName,res.getLastName());
			assertEquals("function is wrong",laterFunction,res.getFunction());
			assertEquals("salary is wrong",laterSalary,res.getSalary(),0.00001);
			assertEquals("dateOfBirth is wrong",laterDateOfBirth,res.getDateOfBirth());
			assertEquals("date is wrong",laterDate,res.getDate());
		}
		catch (BdeException bde)
		{
			fail("Change resident failed: "+bde.getMessage());
		}
		countResidents(streets,1);
		// cleanup
		cleanupResidents(streets);
		countResidents(streets,0);
		countStreets_1(1);
	}
	// Cleanup
	public void testCleanup()
	{
		cleanupStreets_1();
		countStreets_1(0);
	}

	// create the street if none exists, otherwise show it by its code
	private Streets_1 getStreet(long streetCode)
	{
		Streets_1 streets = null;
		try
		{
			// Only the total number of streets is checked, not whether this code exists: on an
			// empty store the street is created, otherwise streetCode is shown.
			if (countStreets_1() == 0)
			{
				// make it
				streets = new Streets_1(streetCode);
				streets.setStreetName("newStreet");
				m_manager.Create(streets);	
			}
			else
			{
				m_manager.setShowMyMandatoryArgument("myManatoryData");
				// The mandatory argument must be set before Show.
				streets = m_manager.Show(streetCode);
			}
		}
		catch (BdeException bde)
		{
			fail("get street failed: "+bde.getMessage());
		}
		return streets;
	}
	private Residents getResident(
		Streets_1	in_street,
		String	in_firstName,
		String	in_lastName)
	{
		try
		{
			ResidentsIterator iterRes = in_street.listResidents();
			while (iterRes.hasMoreElements())
			{
				Residents res = iterRes.nextElement();
				// Both names must match; the first such resident is returned, or null once the
				// whole list has been scanned.
				if (res.getFirstName().equals(in_firstName) &&
					res.getLastName().equals(in_lastName))
				{
					return res;
				}
			}
		}
		catch (BdeException bde)
		{
			fail("Error encountered in listResidents: "+bde.getMessage());
		}
		return null;
	}
	private int countStreets_1()
	{
		int counter = 0;
		try
		{
			
			// List uses the manager's current filter and fetch size, so the count covers only what
			// those settings let through.
			Streets_1Iterator streetsIter = m_manager.List();
			while (streetsIter.hasMoreElements())
			{
				counter ++;
				Streets_1 streets = streetsIter.nextElement();
			}
		}
		catch (BdeException bde)
		{
			fail("Error encountered in countStreets_1: "+bde.getMessage());
		}
		return counter;
	}
	private int countStreets_1(int expected)
	{
		int actual = countStreets_1();
		assertEquals("Number of Streets_1 is wrong",expected,actual);
		return actual;
	}
	private int countResidents(Streets_1 in_street)
	{
		int counter = 0;
		try
		{
			
			// Counts what listResidents shows on the local street object, which includes pending
			// creates and deletes: one stored resident plus its pending delete counts as 2.
			ResidentsIterator streetsIter = in_street.listResidents();
			while (streetsIter.hasMoreElements())
			{
				counter ++;
				Residents res = streetsIter.nextElement();
			}
		}
		catch (BdeException bde)
		{
			fail("Error encountered in countResidents: "+bde.getMessage());
		}
		return counter;
	}
	private int countResidents(Streets_1 in_street, int expected)
	{
		int actual = countResidents(in_street);
		assertEquals("Number of residents is wrong",expected,actual);
		return actual;
	}
	private void checkInformation()
	{
		// iterate over messages of various type
		// and gain some coverage
		try
		{
			// the parent information message
			if (m_manager.hasInformation())
			{
				// Only entered when information exists, so a manager without messages passes
				// without any check.
				IBdeMessageIterator messIter = m_manager.getInformation();
				while (messIter.hasMoreElements())
				{
					IBdeMessage message = messIter.nextElement();
					checkMessage(message);
				}
			}
		}
		catch (BdeException bde)
		{
			fail("Error encountered in checkInformation: "+bde.getMessage());
		}
	}
	/**
	 * Reads every property of a message, guarding each optional one by its has-method, and
	 * recurses into detail messages so nested ones get the same reads; any BdeException goes up to
	 * checkInformation, which fails the test.
	 */
	private static void checkMessage(
		IBdeMessage	in_message
	)
	throws
		BdeException
	{
		// property get methods (return not evaluated on purpose)
		in_message.getMessageType();
		in_message.getMessageText();
		in_message.getMessageCode();
		in_message.getMessageSource(); 
		if (in_message.hasMessageAdditionalHelpText())
		{
			in_message.getMessageAdditionalHelpText();
		}
		if (in_message.hasMessageAdditionalHelpURI())
		{
			in_message.getMessageAdditionalHelpURI();
		}
		if (in_message.hasMessageCorrectiveAction())
		{
			in_message.getMessageCorrectiveAction();
		}
		if (in_message.hasMessageIndex())
		{
			in_message.getMessageIndex();
		}
		if (in_message.hasMessageReference())
		{
			IBdeMessageReference ref = in_message.getMessageReference();
			ref.getMessageReferenceType();
			ref.getMessageReferenceInfo();
		}
		if (in_message.hasMessageDetails())
		{
			// Recursion stops at messages that have no details.
			IBdeMessageIterator messIter = in_message.getMessageDetails().getMessages();
			while (messIter.hasMoreElements())
			{
				IBdeMessage message = messIter.nextElement();
				// recursive
				checkMessage(message);
			}
		}
	}
	private void cleanupStreets_1()
	{
		// clean up
		try
		{
			// setListMyArg is set before listing; each listed street is then deleted while the
			// same iterator is still open.
			m_manager.setListMyArg(1.234);
			Streets_1Iterator streetsIter = m_manager.List();
			while (streetsIter.hasMoreElements())
			{
				Streets_1 streets = streetsIter.nextElement();
				// Deletes through the instance, the same form of Delete that
				// testCreateDeleteStreet uses with a key-only street.
				m_manager.Delete(streets);
			}
		}
		catch (BdeException bde)
		{
			fail("Error encountered in cleanup Streets_1: "+bde.getMessage());
		}
	}
	private void cleanupResidents(Streets_1 in_streets)
	{
		// first pass: just delete them as the cursor is searching
		// for them... 
		try
		{
			ResidentsIterator resIter = in_streets.listResidents();
			while (resIter.hasMoreElements())
			{
				Residents resident = resIter.nextElement();
				// Each delete is only pending on the local street; nothing is removed from the
				// store until the Change below.
				in_streets.deleteResidents(resident);
			}
			// and acknowledge by a Change
			m_manager.Change(in_streets);
		}
		catch (BdeException bde)
		{
			fail("Error encountered in cleanup residents: "+bde.getMessage());
		}
	}

}
