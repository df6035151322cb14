// Stand-in for the Application Services Manager (ASM) daemon, an outside server that starts and stops
// service instances on a host. It speaks the request/response layout of com.garrarix.asm.AsmClientAPI
// on a loopback port (default 7150) and starts the command configured for an environment.
package com.garrarix.asmdaemon;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Usage: <code>AsmDaemon [-port &lt;port&gt;] -config &lt;file&gt;</code>. The file holds one line per
 * environment: <code>&lt;environment&gt;=&lt;command&gt;</code>; in the command %BUSC% becomes the
 * instance name (the bus component) and %PORT% the service specific parameter (the port the started
 * server reports on). The command is split on spaces.
 */
public class AsmDaemon extends Thread {

	private static final short VERSION = 2;

	private static final short OPEN = 1, CLOSE = 2, GET_INSTANCES = 3, START = 4, STOP = 5, START_ALL = 6, STOP_ALL = 7, PUT_INSTANCE_ID = 8;

	private static final short SUCCESS = 0, EPROTO_INVAL = -1, ESERVICE_INVAL = -2, ESERVICE_NOT_STARTED = -4, ESERVICE_ALREADY_STOPPED = -5;

	private final ServerSocket m_server;

	private final Properties m_commands;

	/** instance name to started process */
	private final Map<String, Process> m_instances = new LinkedHashMap<String, Process>();

	private final Map<String, String> m_environments = new LinkedHashMap<String, String>();

	public AsmDaemon(int port, Properties commands) throws IOException {
		m_server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		m_commands = commands;
		setDaemon(true);
		setName("AsmDaemon");
	}

	public int getPort() {
		return m_server.getLocalPort();
	}

	public void close() throws IOException {
		m_server.close();
		synchronized (m_instances) {
			for (Process p : m_instances.values())
				p.destroy();
		}
	}

	public void run() {
		while (!m_server.isClosed()) {
			try {
				final Socket socket = m_server.accept();
				new Thread("AsmDaemon-connection") {
					public void run() {
						serve(socket);
					}
				}.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	private void serve(Socket socket) {
		try {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			while (true) {
				readString(in); // request tag
				short version = in.readShort();
				in.readShort(); // length
				short command = in.readShort();
				short count = in.readShort();
				List<String> params = new ArrayList<String>();
				for (int i = 0; i < count; i++)
					params.add(readString(in));
				List<String> messages = new ArrayList<String>();
				short rc = version != VERSION ? EPROTO_INVAL : handle(command, params, messages);
				System.out.println("ASM daemon: command " + command + " " + params + " -> " + rc + " " + messages);
				int length = 4;
				for (String m : messages)
					length += m.getBytes().length + 1;
				out.writeShort(VERSION);
				out.writeShort(length);
				out.writeShort(rc);
				out.writeShort(messages.size());
				for (String m : messages) {
					out.write(m.getBytes());
					out.writeByte(0);
				}
				out.flush();
				if (command == CLOSE || command == PUT_INSTANCE_ID)
					break;
			}
		} catch (IOException e) {
			// connection ended
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}

	private short handle(short command, List<String> params, List<String> messages) {
		switch (command) {
		case OPEN:
		case CLOSE:
		case PUT_INSTANCE_ID:
			return SUCCESS;
		case GET_INSTANCES:
			list(messages);
			return SUCCESS;
		case START:
			if (params.size() < 3)
				return EPROTO_INVAL;
			return start(params.get(0), params.get(1), params.size() > 4 ? params.get(4) : "");
		case STOP:
			if (params.size() < 2)
				return EPROTO_INVAL;
			return stop(params.get(1));
		case START_ALL:
			list(messages);
			return SUCCESS;
		case STOP_ALL:
			synchronized (m_instances) {
				for (String name : new ArrayList<String>(m_instances.keySet()))
					stop(name);
			}
			list(messages);
			return SUCCESS;
		default:
			return EPROTO_INVAL;
		}
	}

	private short start(String environment, String instance, String serviceParameter) {
		String command = m_commands.getProperty(environment);
		if (command == null)
			return ESERVICE_INVAL;
		command = command.replace("%BUSC%", instance).replace("%PORT%", serviceParameter);
		try {
			ProcessBuilder builder = new ProcessBuilder(command.trim().split(" +"));
			// output goes to the daemon's; the input stays an open pipe, as servers may wait on it
			builder.redirectOutput(ProcessBuilder.Redirect.INHERIT);
			builder.redirectError(ProcessBuilder.Redirect.INHERIT);
			Process process = builder.start();
			synchronized (m_instances) {
				m_instances.put(instance, process);
				m_environments.put(instance, environment);
			}
			return SUCCESS;
		} catch (IOException e) {
			System.out.println("ASM daemon: cannot start '" + command + "': " + e);
			return ESERVICE_NOT_STARTED;
		}
	}

	private short stop(String instance) {
		synchronized (m_instances) {
			Process process = m_instances.remove(instance);
			m_environments.remove(instance);
			if (process == null || !process.isAlive())
				return ESERVICE_ALREADY_STOPPED;
			process.destroy();
			return SUCCESS;
		}
	}

	private void list(List<String> messages) {
		synchronized (m_instances) {
			for (Map.Entry<String, Process> e : m_instances.entrySet()) {
				messages.add(m_environments.get(e.getKey()));
				messages.add(System.getProperty("user.dir"));
				messages.add("OWServer");
				messages.add(e.getKey());
				messages.add(e.getValue().isAlive() ? "1" : "0");
			}
		}
	}

	private static String readString(DataInputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte b;
		while ((b = in.readByte()) != 0)
			bytes.write(b);
		return bytes.toString();
	}

	public static void main(String[] args) throws Exception {
		int port = 7150;
		String config = null;
		for (int i = 0; i + 1 < args.length; i += 2) {
			if (args[i].equals("-port"))
				port = Integer.parseInt(args[i + 1]);
			else if (args[i].equals("-config"))
				config = args[i + 1];
		}
		if (config == null) {
			System.out.println("usage: AsmDaemon [-port <port>] -config <file with <environment>=<command> lines>");
			System.exit(1);
		}
		Properties commands = new Properties();
		BufferedReader in = new BufferedReader(new FileReader(config));
		try {
			// split at the first '=' only: environment names may hold ':'
			String line;
			while ((line = in.readLine()) != null) {
				int eq = line.indexOf('=');
				if (line.startsWith("#") || eq <= 0)
					continue;
				commands.setProperty(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
			}
		} finally {
			in.close();
		}
		AsmDaemon daemon = new AsmDaemon(port, commands);
		System.out.println("ASM daemon (stand-in) listening on 127.0.0.1:" + daemon.getPort());
		daemon.run();
	}
}
