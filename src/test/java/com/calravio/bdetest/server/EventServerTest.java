package com.calravio.bdetest.server;

import static org.junit.Assert.assertTrue;

import com.garrarix.owimpl.fw.ccf.BusComponentCategoryContext;
import com.garrarix.owimpl.fw.ccf.BusComponentConfiguration;
import com.garrarix.owimpl.fw.ccf.BusComponentContext;
import com.garrarix.owimpl.fw.ccf.ConfigurationContext;
import com.garrarix.owimpl.fw.ccf.impl.DirectoryURL;
import com.calravio.bdeimpl.xml.ElementEvent;
import com.calravio.bdeimpl.xml.ElementEventManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.net.ServerSocket;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * An event published with ElementEventManager travels over the bus (socket on loopback) to the
 * test EventServer in the same JVM and reaches its listener.
 */
public class EventServerTest
{
	private static final String BUS_COMPONENT = "bdeEventServerTest";

	private File m_directory;
	private EventServer m_server;
	private PrintStream m_out;
	private final ByteArrayOutputStream m_captured = new ByteArrayOutputStream();

	@Before
	public void startServer() throws Exception
	{
		m_directory = File.createTempFile("owdirectory", ".xml");
		FileWriter writer = new FileWriter(m_directory);
		writer.write("<root/>");
		writer.close();
		ConfigurationContext.overrideDefaultDirectoryURL(m_directory.toURI().toString());
		BusComponentContext.reset();
		BusComponentCategoryContext.reset();

		ServerSocket free = new ServerSocket(0);
		int port = free.getLocalPort();
		free.close();
		BusComponentConfiguration config = BusComponentContext.getInstance().create(BUS_COMPONENT);
		config.setConnectionPoints(new String[] {"socket://127.0.0.1:" + port});
		config.store();

		m_out = System.out;
		System.setOut(new PrintStream(m_captured, true));
		m_server = new EventServer(BUS_COMPONENT);
		m_server.start();
	}

	@After
	public void stopServer()
	{
		System.setOut(m_out);
		if (m_server != null)
			m_server.pause();
		BusComponentContext.reset();
		BusComponentCategoryContext.reset();
		ConfigurationContext.overrideDefaultDirectoryURL(DirectoryURL.get());
		m_directory.delete();
	}

	@Test
	public void publishedEventReachesTheEventServer() throws Exception
	{
		ElementEvent event = new ElementEvent("TestSingle", "change");
		event.setPriority("endToEnd");
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element data = doc.createElement("TestSingle");
		data.appendChild(doc.createElement("name")).appendChild(doc.createTextNode("name1"));
		event.setData(data);

		ElementEventManager manager = new ElementEventManager(BUS_COMPONENT);
		try
		{
			assertTrue("publish failed", manager.publishEventAndCheck(event));
		}
		finally
		{
			manager.close();
		}
		String output = m_captured.toString();
		assertTrue(output, output.contains("Event received - endToEnd"));
	}
}
