/*
 * startServers copies the seed directory to a temporary file and points the configuration at it.
 * It registers five bus components on free loopback ports, redirects System.out into a buffer and
 * starts one server per component. This order matters, because each server reads its component
 * from the directory when it is created. Each test drives one server through a BDE client manager
 * and then looks in the captured output for what that server printed. stopServers restores
 * System.out, pauses the servers, resets the contexts and returns to the default directory URL
 * before deleting the copy.
 */
package com.calravio.bdetest.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garrarix.owimpl.fw.ccf.BusComponentCategoryContext;
import com.garrarix.owimpl.fw.ccf.BusComponentConfiguration;
import com.garrarix.owimpl.fw.ccf.BusComponentContext;
import com.garrarix.owimpl.fw.ccf.ConfigurationContext;
import com.garrarix.owimpl.fw.ccf.impl.DirectoryURL;
import com.garrarix.owtools.ccf.AdminConsole;
import com.calravio.bde.BdeResultException;
import com.calravio.bde.BdeToolkit;
import com.calravio.bde.IPublishControl;
import com.calravio.bdeimpl.generic.BdeImplException;
import com.calravio.bdeimpl.xml.ElementEvent;
import com.calravio.bdeimpl.xml.ElementEventManager;
import com.calravio.bdeimpl.xml.ElementManager;
import com.calravio.bdeserver.configuration.ServerConfiguration;
import com.calravio.bdetest.typesafe1.Streets_1Manager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The test BDE servers in one JVM, each on its own bus component (socket on loopback), driven by
 * the BDE client API: events to EventServer, a failing event on to ErrorHandler, synchronous calls
 * to BdeServer and a subscription whose events reach SimpleEventServer. The servers report what
 * they receive on System.out, which is captured here.
 */
public class BdeServersTest
{
	/**
	 * Bus component names, each given its own loopback port in startServers.
	 */
	private static final String EVENTS = "bdeTestEvents";
	private static final String ERRORS = "bdeTestErrors";
	private static final String CALLS = "bdeTestCalls";
	private static final String DESTINATION = "bdeTestDestination";
	private static final String RETURNS = "bdeTestReturns";

	/**
	 * Temporary directory copy, deleted in stopServers.
	 */
	private static File s_directory;
	private static PrintStream s_out;
	/**
	 * One buffer collects output across all tests, so tests check for distinctive text such as the
	 * event priority instead of exact content.
	 */
	private static final ByteArrayOutputStream s_captured = new ByteArrayOutputStream();
	private static EventServer s_eventServer;
	private static EventServer s_returnServer;
	private static ErrorHandler s_errorHandler;
	private static BdeServer s_bdeServer;
	private static SimpleEventServer s_simpleServer;

	private static void addBusComponent(String name, String errorHandler) throws Exception
	{
		// Binding port 0 lets the system choose a free port; the socket is closed so the server
		// can bind that port itself.
		ServerSocket free = new ServerSocket(0);
		int port = free.getLocalPort();
		free.close();
		BusComponentConfiguration config = BusComponentContext.getInstance().create(name);
		// A single connection point on loopback. store() then writes the component into the
		// directory copy.
		config.setConnectionPoints(new String[] {"socket://127.0.0.1:" + port});
		if (errorHandler != null)
			config.setErrorHandlerBusComponent(errorHandler);
		config.store();
	}

	@BeforeClass
	public static void startServers() throws Exception
	{
		// a copy of the shipped seed directory, so logging finds its configuration
		s_directory = File.createTempFile("owdirectory", ".xml");
		InputStream seed = BdeServersTest.class.getResourceAsStream("/owdirectory.xml");
		OutputStream copy = new FileOutputStream(s_directory);
		byte[] buffer = new byte[8192];
		// read returns -1 at end of stream, which ends the loop.
		for (int n = seed.read(buffer); n > 0; n = seed.read(buffer))
			copy.write(buffer, 0, n);
		seed.close();
		copy.close();
		// The default URL is overridden before the resets, so the contexts reload from the copy
		// where the components are then created.
		ConfigurationContext.overrideDefaultDirectoryURL(s_directory.toURI().toString());
		BusComponentContext.reset();
		BusComponentCategoryContext.reset();
		// EVENTS names ERRORS as its error handler, which routes the failing event to
		// ErrorHandler.
		addBusComponent(EVENTS, ERRORS);
		addBusComponent(ERRORS, null);
		addBusComponent(CALLS, null);
		addBusComponent(DESTINATION, null);
		// RETURNS gets this handler value, and with it the test expects the event server's fault
		// to come back to the publishing client as an exception.
		addBusComponent(RETURNS, "<Client application handles Errors>");

		s_out = System.out;
		// The autoflush PrintStream is installed before any server starts, so everything the
		// servers print reaches s_captured.
		System.setOut(new PrintStream(s_captured, true));
		s_eventServer = new EventServer(EVENTS);
		s_eventServer.start();
		s_errorHandler = new ErrorHandler(ERRORS);
		s_errorHandler.start();
		s_bdeServer = new BdeServer(CALLS);
		s_bdeServer.start();
		s_simpleServer = new SimpleEventServer(DESTINATION);
		s_simpleServer.start();
		s_returnServer = new EventServer(RETURNS);
		s_returnServer.start();
	}

	@AfterClass
	public static void stopServers()
	{
		// System.out is restored first, so anything printed while the servers pause goes to the
		// console.
		System.setOut(s_out);
		if (s_eventServer != null)
			s_eventServer.pause();
		if (s_errorHandler != null)
			s_errorHandler.pause();
		if (s_simpleServer != null)
			s_simpleServer.pause();
		if (s_returnServer != null)
			s_returnServer.pause();
		BusComponentContext.reset();
		BusComponentCategoryContext.reset();
		// Returns the configuration to the directory URL from DirectoryURL.get().
		ConfigurationContext.overrideDefaultDirectoryURL(DirectoryURL.get());
		s_directory.delete();
	}

	private static String output()
	{
		// ByteArrayOutputStream synchronizes its writes on itself, so locking the same object
		// reads a consistent snapshot.
		synchronized (s_captured)
		{
			return s_captured.toString();
		}
	}

	/** Waits up to five seconds for the servers to print the text. */
	private static void awaitOutput(String text) throws InterruptedException
	{
		// 100 polls of 50 ms each give the five seconds. The final assert repeats the check so a
		// failure shows the whole output.
		for (int i = 0; i < 100 && !output().contains(text); i++)
			Thread.sleep(50);
		assertTrue("no '" + text + "' in:\n" + output(), output().contains(text));
	}

	private static ElementEvent event(String entity, String priority) throws Exception
	{
		// The priority doubles as a marker: the event server prints it, for example "Event
		// received - endToEnd".
		ElementEvent event = new ElementEvent(entity, "change");
		event.setPriority(priority);
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element data = doc.createElement(entity);
		// appendChild returns the appended node, so the text goes inside name, giving
		// <entity><name>name1</name></entity>.
		data.appendChild(doc.createElement("name")).appendChild(doc.createTextNode("name1"));
		event.setData(data);
		return event;
	}

	@Test
	public void publishedEventReachesTheEventServer() throws Exception
	{
		ElementEventManager manager = new ElementEventManager(EVENTS);
		try
		{
			assertTrue("publish failed", manager.publishEventAndCheck(event("TestSingle", "endToEnd")));
		}
		finally
		{
			manager.close();
		}
		// No wait is used here; the test expects the server to have printed by the time
		// publishEventAndCheck returns.
		assertTrue(output(), output().contains("Event received - endToEnd"));
	}

	@Test
	public void failingEventReachesTheErrorHandler() throws Exception
	{
		ElementEventManager manager = new ElementEventManager(EVENTS);
		try
		{
			// Publishing without a check returns at once, so the handler's output is awaited.
			manager.publishEvent(event("TestException", "failing"));
		}
		finally
		{
			manager.close();
		}
		awaitOutput("<messageText>Error Message Test</messageText>");
		awaitOutput("Ready for new ErrorEvent...");
	}

	@Test
	public void returnErrorsPublishThrowsTheEventServersFault() throws Exception
	{
		ElementEventManager manager = new ElementEventManager(RETURNS);
		try
		{
			// The fault for TestException reaches the client as BdeImplException. fail() lies
			// inside the try, but its AssertionError is not caught.
			manager.publishEventAndOptionallyCheckErrors(event("TestException", "returned"));
			fail("the event server answers TestException with a fault");
		}
		catch (BdeImplException expected)
		{
		}
		finally
		{
			manager.close();
		}
		assertTrue(output(), output().contains("Event received - returned"));
	}

	@Test
	public void synchronousCallsGetResponseOrResult() throws Exception
	{
		ElementManager manager = new ElementManager();
		manager.initialize(CALLS);
		try
		{
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element data = doc.createElement("DataTypes");
			data.appendChild(doc.createElement("int")).appendChild(doc.createTextNode("6"));

			// Create is answered with a DataTypes element whose text is "data...". Show is
			// answered with a Result, which arrives as BdeResultException.
			Element response = manager.executeMethod(data, "Create");
			assertEquals("DataTypes", response.getNodeName());
			assertEquals("data...", response.getFirstChild().getNodeValue());

			try
			{
				manager.executeMethod(data, "Show");
				fail("Show is answered with a Result");
			}
			catch (BdeResultException expected)
			{
				assertEquals("mtext data...", expected.getBdeMessage().getMessageText());
			}
		}
		finally
		{
			manager.close();
		}
		assertTrue(output(), output().contains("Received BDE call bdeName='DataTypes', methodName='Show'"));
	}

	@Test
	public void consoleSetsTheQueuePathTheEventServerReads() throws Exception
	{
		AdminConsole.main(new String[] {"-type", "BusComponent", "-action", "update", "-id", CALLS,
			"-set", "persistent_queue_path=bdeTestQueue"});
		// The in-process console stores the value, and ServerConfiguration reads it back.
		assertEquals("bdeTestQueue", ServerConfiguration.getServerConfiguration(CALLS).getPersistentQueuePath());
		// a mistyped name is refused, nothing is stored, and the console ends with exit code 1
		Process console = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
			"-cp", System.getProperty("java.class.path"), "-Dow.directory.url=" + s_directory.toURI(),
			AdminConsole.class.getName(), "-type", "BusComponent", "-action", "update", "-id", CALLS,
			"-set", "persistent_queu_path=elsewhere").redirectErrorStream(true)
			.redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		// The mistyped key runs in a separate JVM on the same class path and directory copy, so
		// its exit code can be checked; 1 is expected.
		assertEquals(1, console.waitFor());
		// The reset makes the component reload from the directory the child process used, where
		// the mistyped key must be absent.
		BusComponentContext.reset();
		assertNull(BusComponentContext.getInstance().get(CALLS).getValue("persistent_queu_path"));
	}

	@Test
	public void subscriptionDeliversEventsUntilUnsubscribed() throws Exception
	{
		Streets_1Manager manager = new Streets_1Manager();
		manager.initialize(CALLS);
		try
		{
			IPublishControl control = BdeToolkit.getDefaultToolkit().createPublishControl("testhost1.example");
			// The destination routes the subscribed events to SimpleEventServer.
			control.setDestination(DESTINATION);
			manager.SubscribeEvent(control);
			// The test waits for the first event (counter 0) before unsubscribing.
			awaitOutput("- counter = '0'");
			manager.UnSubscribeEvent(control);
		}
		finally
		{
			manager.close();
		}
		awaitOutput("UnSubscribeEvent received..");
	}
}
