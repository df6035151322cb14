package com.valmeren.services.activation;

import com.valmeren.services.activation.utils.SplitString;

/**
 *
 *<b>Description</b><br>
 * Parse an ASM servicereference<br>
 * Example servicereference 'host.example:30002:ENT:5:ADMIN'<br>
 * ENT is optional : So can also be 'host.example:30002:System/ValmeRenServer:IIOP:ValmeRen:ADMIN'
 */
public class ServiceRefASM {

	/**
	 * Also occurs inside the ENT value, so parts beyond the port are joined back together.
	 */
	private static final String DELIMITER = ":";

	private String m_host;
	private String m_port;
	private String m_env;

	private int m_iPort;

	private String m_serviceRef;

	/**
	 * Create a new ServiceRefASM object by parsing a ASM service reference
	 */
	public ServiceRefASM(String serviceRef) throws Exception {

		m_serviceRef = serviceRef;

		SplitString splitter = new SplitString(serviceRef, DELIMITER);
		String parts[] = splitter.getParts();

		// Host, port and at least one environment part are required.
		if (parts.length < 3)
			throw new Exception("ASM serviceRef. not correct, delimiter");

		m_host = parts[0];
		m_port = parts[1];
		m_env = "";
		if (parts.length == 3) // when no ENT is used, only 3 parts
			m_env = parts[2];
		else
		// the ENT contains DELIMITER as part of the value
		{
			// Rejoins parts[2..] with DELIMITER, e.g. "h:1:System/ValmeRenServer:IIOP:ValmeRen:ADMIN"
			// gives env "System/ValmeRenServer:IIOP:ValmeRen:ADMIN".
			for (int i = 0; i <= parts.length - 3; i++) {
				if (i + 3 == parts.length)
					m_env = m_env + parts[2 + i];
				else
					m_env = m_env + parts[2 + i] + DELIMITER;
			}
		}

		try {
			m_iPort = Integer.parseInt(m_port);
		} catch (Exception e) {
			throw new Exception("ASM serviceRef. not correct, port is not a number");
		}

	}

	/**
	 * Create a ServiceRefASM by giving the 3 values as parameters
	 */
	public ServiceRefASM(String host, String port, String env) {
		// Only the reference string is set; host, port and env getters return null or 0 for
		// objects built this way.
		m_serviceRef = host + ":" + port + ":" + env;
	}

	public String getServiceRef() {
		return m_serviceRef;
	}

	public String getHost() {
		return m_host;
	}

	public int getPort() {
		return m_iPort;
	}

	public String getEnv() {
		return m_env;
	}

}
