package com.calravio.bdetest;

import com.calravio.bde.BdeCommunicationException;
import com.calravio.bde.BdeException;
import com.calravio.bde.BdeResultException;
import com.calravio.bde.BdeToolkit;
import com.calravio.bde.IBdeFilter;
import com.calravio.bde.IBdeSelection;
import com.calravio.bde.IPublishControl;
import com.calravio.bdeimpl.xml.ElementEvent;
import com.calravio.bdeimpl.xml.ElementEventManager;
import com.calravio.bdeimpl.xml.ElementManager;
import com.calravio.bdeimpl.xml.IElementIterator;
import com.calravio.bdetest.server.BdeServer;
import com.calravio.bdetest.typesafe1.Streets_1Manager;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import junit.framework.TestCase;
import junit.textui.TestRunner;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DataTypeXmlTest extends TestCase
{
	private static String BC = "TestBC2";
	private static BdeServer m_bdeserver = new BdeServer(BC);
	
	/**
	 * The server starts once when the class loads and is shared by every test in this class. It is
	 * stopped by main after all tests.
	 */
	static
	{		
		m_bdeserver.start();		
	}
	
	/**
	 * Creates the test suite.
	 * 
	 * @param testName name of the test case
	 */
	public DataTypeXmlTest(String testName)
	{
		super(testName);
	}

	/**
	 * Entry point for command line invocation.
	 */
	public static void main(String args[])
	{
		junit.textui.TestRunner.run(DataTypeXmlTest.class);
		stopBdeServer();
	}
	
	/**
	 * Tests subscribing to publish events.
	 */
	public void testSubscribeEvent()
	{
		Streets_1Manager manager = null;

		try
		{
			/**
			 * Create the manager.
			 */
			manager = new Streets_1Manager();
			manager.initialize(BC);
			
			/**
			 * Define where to send the events.
			 */
			IPublishControl publishControl = BdeToolkit.getDefaultToolkit().createPublishControl("testhost1.example");
			publishControl.setDestination("destination");
			
			/**
			 * Define what kind of events we want.
			 */
			IBdeFilter bdeFilter = BdeToolkit.getDefaultToolkit().createBdeFilter();
			// Both comparisons must hold for an event to pass the filter. The second field name is
			// sent to the server exactly as written.
			bdeFilter.setExpression(bdeFilter.createLogicalAnd(bdeFilter.createComparisonEqual("field1", "1234"),bdeFilter.createComparisonEqual("fiel21", "1234-ALT1-1")));
			manager.setFilter(bdeFilter);
			
			// This test passes as long as the subscription call does not throw. No event delivery
			// is checked.
			manager.SubscribeEvent(publishControl);
			
			/**
			 * Close the manager.
			 */
			manager.close();
		}
		catch (BdeCommunicationException e)
		{
			fail("BdeCommunicationException encountered during Delete test: " + e);
		}
		catch (BdeResultException e)
		{
			fail("BdeResultException encountered during Delete test: " + e);
		}
		catch (BdeException e)
		{
			fail("BdeException encountered during Delete test: " + e);
		}
		finally
		{
			// If the constructor or an earlier step throws before manager is assigned, manager is
			// still null here and this close throws a NullPointerException, which hides the first
			// failure. On success, close runs a second time after the explicit close inside the
			// try.
			try
			{
				manager.close();
			}
			catch (BdeException e)
			{
				fail("Error encountered during manager.close() during Delete");
			}
		}
	}
	
	
	/**
	 * Create the DataTypes document
	 */
	private Element newDataTypes (int key) {
		try {
			Document dom;
			/// <DataTypes>
			///   <int>key</int>
			/// </DataTypes>
			//get an instance of factory
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			//get an instance of builder
			DocumentBuilder db = dbf.newDocumentBuilder();
			//create an instance of DOM
			dom = db.newDocument();
			
			//create the root element
			Element rootEle = dom.createElement("DataTypes");
			
			Element keyEle = dom.createElement("int");
			rootEle.appendChild(keyEle);
			// The key is written as decimal text, so key 6 becomes the text node "6". Callers
			// compare responses against this same string form.
			keyEle.appendChild(dom.createTextNode(key + ""));
			return rootEle;
		} catch (Exception error) {
			fail("Error creating DOM2 'DataTypes' " + error.toString());
			// fail always throws, so this return only satisfies the compiler.
			return null;
		}
	}
	private String getData (Element eleResponse, String data)
	{
		String output = null;
		try
		{
			// This takes the text of the first element with this tag, searching at any depth below
			// eleResponse. A missing tag or an empty element throws, and the method then prints
			// the error and returns null, so the caller's assertEquals fails on null rather than
			// here.
			output = ((Element)eleResponse.getElementsByTagName(data).item(0)).getFirstChild().getNodeValue();
		}
		catch (Exception error)
		{
			System.out.println("unexpected response: " + data + ", " + error);
		}
		return output;
	}
	private void setData (Element eleOut, String name, String value) {
		//create the child element
		Document dom = eleOut.getOwnerDocument();
		Element ele = dom.createElement(name);
		eleOut.appendChild(ele);
		ele.appendChild(dom.createTextNode(value));
	}
	
	/**
	 * Execute a method.
	 * 
	 */
   public void testExecuteMethod() 
   {
      ElementManager manager = null;
      
      try
      {
        /*
           <myCA>
              <name>name1</name>
              <name>name2</name>
              <asdasdsadad>ttzzz</asdasdsadad>
           </myCA>  
         */
         
         // Open the manager
         manager = new ElementManager();
         manager.initialize(BC);
         
    	 Document dom;
         DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
 		 DocumentBuilder db = dbf.newDocumentBuilder();
 		 dom = db.newDocument();
 		
 		 Element rootEle = dom.createElement("myCA");
 		 Element nameEle1 = dom.createElement("name");
 		 rootEle.appendChild(nameEle1);
 		 nameEle1.appendChild(dom.createTextNode("name1"));
 		
 		 Element nameEle2 = dom.createElement("name");
 		 rootEle.appendChild(nameEle2);
 		 nameEle2.appendChild(dom.createTextNode("name2"));
 		
 		 Element nameEle3 = dom.createElement("asdasdsadad");
 		 rootEle.appendChild(nameEle3);
 		 nameEle3.appendChild(dom.createTextNode("ttzzz"));
 		 
         // The root element belongs to a freshly built document and is passed without being
         // attached to it. Two children share the tag "name".
         manager.executeMethod("BdeName", "methodName", (IBdeSelection) null, (IBdeFilter) null, rootEle);
         manager.close();
      }
      catch (BdeCommunicationException e)
      {
         // Communication failures are not reported by this test.
         return;
      }
      catch (BdeResultException e)
      {
         fail("BdeResultException encountered during Show test: " + e);
      }
      catch (BdeException e)
      {
         fail("BdeException encountered during Show test: " + e);
      }
      catch (Exception e)
      {
        fail("Exception encountered during Show test: " + e);
      }
      finally {
	      //Close the manager.
	      try
	      {
	         manager.close();
	      }
	      catch (BdeException e1)
	      {
	         fail("Error encountered during manager.close() during Show");
	      }
      }
   }
   /**
	 * Tests the Show method.
	 */
	public void testShow()
	{		
		/**
		 * Create the manager.
		 */
		ElementManager manager = null;

		try
		{
			/**
			 * Create the manager.
			 */
			manager = new ElementManager();
			manager.initialize(BC);

			/**
			 * Test the Show method
			 * Important: The EXPECTED data must have been created PREVIOUSLY. 
			 * For e.g. using gui, and the key must be the same as the key in primaryKey below.
			 */
			int primaryKey = 1;

			// Row 1 must already exist on the server with the string "1 The quick brown fox jumps
			// over the lazy dog.". The expected text is the key followed by that fixed sentence.
			Element oResult = manager.executeShow(newDataTypes(primaryKey), "Show", (IBdeSelection) null, (IBdeFilter) null);

			String expectedString = primaryKey + " The quick brown fox jumps over the lazy dog.";
			assertEquals(primaryKey + "", getData(oResult, "int"));
			assertEquals(expectedString, getData(oResult, "string"));
			
			/**
			 * Close the manager.
			 */
			manager.close();
		}
		catch (BdeCommunicationException e)
		{
			fail("BdeCommunicationException encountered during Show test: " + e);
		}
		catch (BdeResultException e)
		{
			fail("BdeResultException encountered during Show test: " + e);
		}
		catch (BdeException e)
		{
			fail("BdeException encountered during Show test: " + e);
		}
		finally
		{
			try
			{
				manager.close();
			}
			catch (BdeException e)
			{
				fail("Error encountered during manager.close() during Show");
			}
		}
	}

	/**
	 * Tests the Show method with invalid data.
	 */
	public void testShowErrorSituation()
	{		
		/**
		 * Create the manager.
		 */
		ElementManager manager = null;

		try
		{
			/**
			 * Create the manager.
			 */
			manager = new ElementManager();
			manager.initialize(BC);

			/**
			 * Test the Show method
			 * Important: The key MUST have a valid reference to a non-existing row in the interface.
			 *            For e.g. key 10000.
			 */
			int primaryKey = 0;

			manager.executeShow(newDataTypes(primaryKey), "Show", (IBdeSelection) null, (IBdeFilter) null);
			// This fail is reached only if executeShow returns normally. The AssertionFailedError
			// it throws is not a BdeException, so none of the catch blocks below swallow it.
			fail("The PrimaryKey is not existing, this message should not be seen.");
		}
		catch (BdeCommunicationException e)
		{
			fail("BdeCommunicationException encountered during ShowErrorSituation test: " + e);
		}
		catch (BdeResultException e)
		{
			/**
			 * This is good, the expected result will happen.
			 */
			String expected = "DataType for Primary Key '0' not found.";
		}
		catch (BdeException e)
		{
			fail("BdeException encountered during ShowErrorSituation test: " + e);
		}
		finally
		{
			try
			{
				manager.close();
			}
			catch (BdeException e)
			{
				fail("Error encountered during manager.close() during ShowErrorSituation");
			}
		}
	}

	/**
	 * Tests the List method.
	 */
	public void testList()
	{
		/**
		 * Create the manager.
		 */
		ElementManager manager = null;
		
		try
		{
			/**
			 * Create the manager.
			 */
			manager = new ElementManager();
			manager.initialize(BC);

			/**
			 * Set the fetch size.
			 */
			manager.setIteratorFetchSize(3);
			
			/**
			 * Set the time out.
			 */
			manager.setTimeOut(60000);
			
			/**
			 * Set the selection and filter objects.
			 */
			IBdeSelection bdeSelection = BdeToolkit.getDefaultToolkit().createBdeSelection();
			bdeSelection.addSelection("int");
			bdeSelection.addSelection("string");
			
			IBdeFilter bdeFilter = BdeToolkit.getDefaultToolkit().createBdeFilter();
			bdeFilter.setExpression(bdeFilter.createComparisonEqual("int", "3"));
			
			IElementIterator iter = manager.executeList("DataTypes", "List", bdeSelection, bdeFilter);

			// With the filter int = 3, exactly one row, key 3, should match. An empty result fails
			// the count check after the loop.
			int i = 3;
			while(iter.hasMoreElements())
			{
				Element member = (Element)(iter.nextElement());
				assertEquals("" + i, getData(member, "int"));
				assertEquals(i + " The quick brown fox jumps over the lazy dog.", getData(member, "string"));
				i++;
			}
			assertEquals(4, i);

			/**
			 * Close the manager.
			 */
			manager.close();
		}
		catch (BdeCommunicationException e)
		{
			fail("List Communication Exception ----- " + e); 
		}
		catch (BdeResultException e)
		{
			fail("List result Exception ----- " + e); 
		}
		catch (BdeException e)
		{
			fail("List BdeException ----- " + e); 
		}
		finally
		{
			try
			{
				manager.close();
			}
			catch (BdeException e)
			{
				fail("Error encountered during manager.close() during List");
			}
		}
	}
	
	/**
	 * Tests the Create method.
	 */
	public void testCreate()
	{
		/**
		 * Create the manager.
		 */
		ElementManager manager = null;

		try
		{
			/**
			 * Create the manager.
			 */
			manager = new ElementManager();
			manager.initialize(BC);
			
			/**
			 * Set up the data to create.
			 */
			Element element = newDataTypes(6);
			setData(element, "bigdecimal", "3.142");
			setData(element, "biginteger", "1");
			setData(element, "boolean", "true");
			setData(element, "byte", "1");
			setData(element, "char", "A");
			// Date and time values are sent as plain text in this layout. The server decides how
			// to parse them.
			setData(element, "date", "03-03-2005");
			setData(element, "datetime", "03-03-2005T10:10:10");
			setData(element, "time", "10:10:10");
			setData(element, "string", "Able Was I Ere I Saw Elba");
			
			Element eleResponse = manager.executeMethod(element, "Create");
			assertEquals("6", getData(eleResponse, "int"));

			/**
			 * Close the manager.
			 */
			manager.close();
		}
		catch (BdeCommunicationException e)
		{
			fail("Create Communication Exception ----- " + e);
		}
		catch (BdeResultException e)
		{
			fail("Create result Exception ----- " + e); 
		}
		catch (BdeException e)
		{
			fail("Create BdeException ----- " + e); 
		}
		finally
		{
			try
			{
				manager.close();
			}
			catch (BdeException e)
			{
				fail("Error encountered during manager.close() during Create");
			}
		}
	}
	
	/**
	 * Tests the Change method.
	 */
	public void testChange()
	{
		ElementManager manager = null;

		try
		{
			/**
			 * Create the manager.
			 */
			manager = new ElementManager();
			manager.initialize(BC);

			/** 
			 * Test the Change method.
			 * Important: The EXPECTED data must have been created PREVIOUSLY. 
			 * For e.g. using gui, and the key must be the same as the key in key below.
			 */
			int keyVal = 3;
			
			 Element element = newDataTypes(keyVal);
				String value = "Able Was I Ere I Saw Elba";
				
				setData(element, "string", value);
			
			Element eleResponse = manager.executeMethod(element, "Change");
			assertEquals(keyVal + "", getData(eleResponse, "int"));
			assertEquals(value, getData(eleResponse, "string"));
			
			/**
			 * Close the manager.
			 */
			manager.close();
		}
		catch (BdeCommunicationException e)
		{
			fail("BdeCommunicationException encountered during Change test: " + e);
		}
		catch (BdeResultException e)
		{
			fail("BdeResultException encountered during Change test: " + e);
		}
		catch (BdeException e)
		{
			fail("BdeException encountered during Change test: " + e);
		}
		finally
		{
			try
			{
				manager.close();
			}
			catch (BdeException e)
			{
				fail("Error encountered during manager.close() during Change");
			}
		}
	}
	
	/**
	 * Test event data.
	 */
	public void testEvent()
	{
		
		ElementEventManager eventManager = null;

		try
		{
			/**
			 * Open the manager.
			 */
			eventManager = new ElementEventManager(BC);
			
			int keyVal = 3;
			
			Element element = newDataTypes(keyVal);
			setData(element, "string", "Able Was I Ere I Saw Elba");
			
			ElementEvent eventEle = new ElementEvent("DataTypes", "myEvent");
			eventEle.setData(element);
			
			eventManager.publishEvent(eventEle);

			/**
			 * Close the manager.
			 */
			eventManager.close();
		}
		catch (BdeCommunicationException e)
		{
			fail("BdeCommunicationException encountered during Change test: " + e);
		}
		catch (BdeResultException e)
		{
			fail("BdeResultException encountered during Change test: " + e);
		}
		catch (BdeException e)
		{
			fail("BdeException encountered during Change test: " + e);
		}
		finally
		{
			// This close sits outside any try, so a BdeException it throws ends the test as an
			// error rather than a failure, and a null eventManager ends it with a
			// NullPointerException.
			eventManager.close();
		}
	}
	
	/**
	 * Test event data error sending.
	 */
	public void testEventErrorSending()
	{
		ElementEventManager eventManager = null;

		try
		{
			/**
			 * Open the manager.
			 */
			eventManager = new ElementEventManager("testhost1.example");
			
			int keyVal = 3;
			
			Element element = newDataTypes(keyVal);
			setData(element, "string", "Able Was I Ere I Saw Elba");
			
			ElementEvent eventEle = new ElementEvent("DataTypes", "myEvent");
			eventEle.setData(element);
			
			eventManager.publishEvent(eventEle);

			/**
			 * Close the manager.
			 */
			eventManager.close();
		}
		catch (BdeCommunicationException e)
		{
			fail("BdeCommunicationException encountered during Change test: " + e);
		}
		catch (BdeResultException e)
		{
			fail("BdeResultException encountered during Change test: " + e);
		}
		catch (BdeException e)
		{
			fail("BdeException encountered during Change test: " + e);
		}
		finally
		{
			eventManager.close();
		}
	}
	/**
	 * Tests the Delete method.
	 * Important: The EXPECTED data must have been created PREVIOUSLY. For e.g.
	 * using gui.
	 */ 
	public void testDelete()
	{
		ElementManager manager = null;

		try
		{
			/**
			 * Create the manager.
			 */
			manager = new ElementManager();
			manager.initialize(BC);
			// This deletes row 3, which testChange and the List filter depend on. Rerunning the
			// suite requires recreating that row first.
			int primaryKey = 3;
			manager.executeMethod(newDataTypes(primaryKey), "Delete");
			/**
			 * Close the manager.
			 */
			manager.close();
		}
		catch (BdeCommunicationException e)
		{
			fail("BdeCommunicationException encountered during Delete test: " + e);
		}
		catch (BdeResultException e)
		{
			fail("BdeResultException encountered during Delete test: " + e);
		}
		catch (BdeException e)
		{
			fail("BdeException encountered during Delete test: " + e);
		}
		finally
		{
			try
			{
				manager.close();
			}
			catch (BdeException e)
			{
				fail("Error encountered during manager.close() during Delete");
			}
		}
	}
	/**
	 * Stops the shared server (and with it the JVM) once all tests have run; JUnit runs the test
	 * methods in no fixed order, so this cannot be a test of its own.
	 */
	static void stopBdeServer()
	{
		m_bdeserver.stop();
	}
}
