package com.valmeren.services.activation;

import com.garrarix.b3impl.connection.Connection;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.co.UserInfoCo;
import com.valmeren.co.dom.UserInfoCoImpl;
import com.valmeren.exception.BusException;
import com.valmeren.services.activation.aps_boi_proxy.APSManager;
import com.valmeren.services.activation.aps_boi_proxy.activatereturn;
import com.valmeren.services.activation.aps_boi_proxy.deactivatereturn;
import com.valmeren.services.directory.Activation;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.security.BlockEncryption;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Activates a server through the Activation and Pooling Service (<code>com.garrarix.b3.aps</code>).
 * The APS bus component is named by the activation of the bus component; the APS hands out a
 * (pooled) reference to a server started with the inner activation and returns its BusComponent
 * under an alias. Deactivation releases that alias at the APS.
 */
public class ActivationServiceAPS implements IActivationService {

	private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.services.activation", "ActivationServiceAPS");

	public static final String TYPE = "aps";

	public static final String LOG_PREFIX = TYPE + ": ";

	private static final String TYPE_IDENTIFICATION = "Activation and Pooling Service (APS) Activation";

	/**
	 * Key of the user#password text; the same as the APS (APSImpl) decrypts it with.
	 */
	private static final String APS_KEY = "ENCRYPTION_KEY_PLACEHOLDER";

	/**
	 * APS that handed out the reference, and the alias of the reference there.
	 */
	private String m_apsBusComponent = null;

	private String m_alias = null;

	/**
	 * The APS and the alias are stored only after the APS reports success. A missing APS, a
	 * failing call, a nonzero code or a reply without an identifier all end in a BusException.
	 */
	public synchronized BusComponent Activate(BusComponent busServer, UserInfoCo userInfo) throws BusException {
		String strBusC = busServer.getIdentifier();
		Activation activation = busServer.getActivation();
		String apsBusComponent = (activation == null) ? null : activation.getAPSBusComponent();
		if (apsBusComponent == null) {
			throw new BusException("No Activation and Pooling Service configured for '" + strBusC + "'.");
		}
		s_logger.message(LOG_PREFIX + "Asking APS '" + apsBusComponent + "' for a reference to '" + strBusC + "'");

		// The user name and password travel as one encrypted text, separated by '#'. The cast
		// requires the user info to be a UserInfoCoImpl.
		String userPass = BlockEncryption.Encrypt(userInfo.getUsername(false) + "#" + ((UserInfoCoImpl) userInfo).getPassword(false), APS_KEY);

		activatereturn result;
		APSManager manager = null;
		// The manager is closed on every path, also when initialize or activate throws.
		try {
			manager = new APSManager();
			manager.initialize(apsBusComponent);
			result = manager.activate(strBusC, userPass, activation.getPolicy());
		} catch (Exception e) {
			throw new BusException("Cannot activate '" + strBusC + "' through APS '" + apsBusComponent + "', " + e.getMessage());
		} finally {
			if (manager != null) {
				manager.close();
			}
		}

		// A nonzero code means the APS refused. Its error text becomes part of the exception.
		if (result.getActivate() != 0) {
			throw new BusException("APS '" + apsBusComponent + "' could not activate '" + strBusC + "', " + result.getSErrorString());
		}
		String xml = result.getSSerializedBC();
		s_logger.message(LOG_PREFIX + "Reply from APS:");
		s_logger.message(xml);

		m_apsBusComponent = apsBusComponent;
		// Deactivate later releases the reference under this identifier.
		m_alias = getIdentifier(xml);
		return new BusComponent(xml);
	}

	/**
	 * Releases the reference at the APS, which stops the server when the pooling policy says so.
	 */
	public synchronized void Deactivate(Connection connection) throws BusException {
		// Nothing was activated, or it was already released, so the APS is not called.
		if (m_alias == null) {
			return;
		}
		s_logger.message(LOG_PREFIX + "Releasing reference '" + m_alias + "' at APS '" + m_apsBusComponent + "'");
		deactivatereturn result;
		APSManager manager = null;
		try {
			manager = new APSManager();
			manager.initialize(m_apsBusComponent);
			result = manager.deactivate(m_alias);
		} catch (Exception e) {
			throw new BusException("Cannot release reference '" + m_alias + "' at APS '" + m_apsBusComponent + "', " + e.getMessage());
		} finally {
			if (manager != null) {
				manager.close();
			}
		}
		// The alias is cleared once the APS has answered, even with an error code, so the same
		// reference is not released twice. When the call itself throws, the alias is kept and a
		// later Deactivate tries again.
		m_alias = null;
		if (result.getDeactivate() != 0) {
			throw new BusException("APS '" + m_apsBusComponent + "' could not release the reference, " + result.getSErrorString());
		}
	}

	public String ActivationServiceImplementation() {
		return TYPE_IDENTIFICATION;
	}

	/**
	 * The identifier in a BusComponent XML text, which is the alias the APS gave the reference.
	 */
	private static String getIdentifier(String xml) throws BusException {
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
			NodeList identifiers = document.getDocumentElement().getElementsByTagName("identifier");
			// Without an identifier element, item(0) is null. The resulting exception becomes the
			// BusException below.
			return identifiers.item(0).getTextContent();
		} catch (Exception e) {
			throw new BusException("Invalid BusComponent from APS, " + e.getMessage());
		}
	}
}
