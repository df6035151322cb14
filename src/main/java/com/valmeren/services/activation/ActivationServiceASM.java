package com.valmeren.services.activation;

import com.garrarix.asm.AsmClientAPI;
import com.garrarix.b3impl.connection.Connection;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.co.UserInfoCo;
import com.valmeren.exception.BusException;
import com.valmeren.services.activation.utils.ASMReply;
import com.valmeren.services.activation.utils.Synchronize;
import com.valmeren.services.directory.Activation;
import com.valmeren.services.directory.BusComponent;

/**
 * Activates a server through the ASM daemon named in the service reference
 * (<code>host:port:environment</code>, see <code>ServiceRefASM</code>). The daemon is asked to start
 * an instance of the server for the bus component in that environment and is given the port of an
 * <code>ASMReply</code> listener; the started server reports its BusComponent, or an error text,
 * on that port.
 */
public class ActivationServiceASM implements IActivationService {

	private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.services.activation", "ActivationServiceASM");

	public static final String TYPE = "asm";

	public static final String LOG_PREFIX = TYPE + ": ";

	private static final String TYPE_IDENTIFICATION = "Application Services Manager (ASM) Activation";

	/**
	 * Service type of the instances the daemon starts.
	 */
	public static final String SERVICE_TYPE = "OWServer";

	/**
	 * Timeout of a request to the daemon in milliseconds.
	 */
	public static final int TIMEOUT_FOR_ASM_REQUEST = 60000;

	/**
	 * Returns null when the activation is missing or of a type other than "asm", so callers must
	 * check the result.
	 */
	public synchronized BusComponent Activate(BusComponent busServer, UserInfoCo userInfo) throws BusException {
		BusComponent bcStarted = null;
		String strBusC = busServer.getIdentifier();

		Activation activation = busServer.getActivation();
		if (activation != null && TYPE.equalsIgnoreCase(activation.getType())) {
			String strServiceReference = activation.getServiceReference();
			if (strServiceReference == null) {
				throw new BusException("serviceReference not correct cannot use ASM Activation, check BusComponent Configuration for '" + strBusC + "'.");
			}
			s_logger.message(LOG_PREFIX + "Trying to activate '" + strBusC + "', serviceref = '" + strServiceReference + "'");

			ServiceRefASM serviceRef;
			try {
				serviceRef = new ServiceRefASM(strServiceReference);
			} catch (Exception e) {
				throw new BusException(e.getMessage() + ", check BusComponent Configuration for '" + strBusC + "'.");
			}

			// The started server reports back on this listener
			Synchronize syncASM = new Synchronize();
			// The listener is closed on every path below, before an exception is thrown or the
			// reply is used.
			ASMReply asmReply = new ASMReply(syncASM);

			AsmClientAPI asm = new AsmClientAPI();
			int rc = asm.ASM_OpenConnection(serviceRef.getHost(), serviceRef.getPort());
			if (rc != AsmClientAPI.ASM_SUCCESS) {
				asmReply.close();
				throw new BusException("Backend not started, cannot connect to ASM on '" + serviceRef.getHost() + ":" + serviceRef.getPort() + "', "
						+ asm.ASM_GiveErrorStringFromCode(rc) + " " + asm.ASM_GiveLastErrorString());
			}

			StringBuffer output = new StringBuffer();
			// The listener port goes to the daemon as text, so the started server knows where to
			// report.
			rc = asm.ASM_StartServiceInstance(TIMEOUT_FOR_ASM_REQUEST, serviceRef.getEnv(), strBusC, SERVICE_TYPE, String.valueOf(asmReply.getPort()), null, output);
			// The daemon connection is closed right away, since the reply arrives on the listener
			// and not over this connection.
			asm.ASM_CloseConnection();
			if (rc != AsmClientAPI.ASM_SUCCESS) {
				asmReply.close();
				throw new BusException("Backend not started by ASM in environment '" + serviceRef.getEnv() + "', " + asm.ASM_GiveErrorStringFromCode(rc) + " "
						+ output);
			}
			s_logger.message(LOG_PREFIX + "ASM started the server, output '" + output + "'");

			// Waits at most the activation reply timeout, and null means no reply came in time. A
			// reply starting with "Error" is the server's error text and becomes the exception
			// message.
			String replyASM = syncASM.getReply(ASMReply.getActivationReplyTimeout());
			asmReply.close();
			if (replyASM == null) {
				throw new BusException("Backend not started, Did not receive reply before timeout expired");
			} else if (replyASM.startsWith("Error")) {
				throw new BusException(replyASM);
			}
			s_logger.message(LOG_PREFIX + "Reply from backend:");
			s_logger.message(replyASM);

			bcStarted = new BusComponent(replyASM);
		}
		return bcStarted;
	}

	/**
	 * Uses no state left by Activate and sends the stop message over the given connection.
	 */
	public void Deactivate(Connection connection) throws BusException {
		ControlStopMessage.Send(connection);
	}

	public String ActivationServiceImplementation() {
		return TYPE_IDENTIFICATION;
	}
}
