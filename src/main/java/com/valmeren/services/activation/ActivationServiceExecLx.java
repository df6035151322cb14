/*
 * Starts an Lx adapter through an activation server and returns a BusComponent that points at the
 * started server. Activate reads the component's serviceReference and opens a
 * BusinessDocumentManager on it. It then sends an "activate" control message carrying the user
 * name, password and the first connection-point URI. The returned URI replaces that URI in the
 * component's DOM, which is written back to XML to build the result. Deactivate sends a stop
 * control message to a running adapter, and Activate is synchronized so calls on one instance run
 * one at a time.
 */
package com.valmeren.services.activation;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3impl.connection.Connection;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.bdf.BusinessDocumentManager;
import com.valmeren.co.UserInfoCo;
import com.valmeren.co.dom.UserInfoCoImpl;
import com.valmeren.exception.BusException;
import com.valmeren.services.directory.Activation;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.xml.dom.TextImpl;
import com.valmeren.xml.util.DOMWriter;

/**
 * Used to start the <code>Adapter for Lx</code> through its activation server.
 * 
 */
public class ActivationServiceExecLx implements IActivationService {

	private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.services.activation", "ActivationServiceExecLx");

	public static final String TYPE = "ExecLx";

	public static final String LOG_PREFIX = TYPE + ": ";

	private static final String TYPE_IDENTIFICATION = "Activate Adapter for Lx";

	private static final String fileSeparator = new String(System.getProperty("file.separator"));

	/**
	 * Wait limit handed to sendControlMessage for the "activate" reply.
	 */
	public static final int TIMEOUT_FOR_STARTING_SERVER = 5000;

	public ActivationServiceExecLx() {
	}

	/**
	 * Starts the <code>Adapter for Lx</code>. Locates the activation server with help of
	 * the <code>Activation ServiceReference</code> of the
	 * <code>BusComponent</code>.
	 */
	public synchronized BusComponent Activate(BusComponent buscomponent, UserInfoCo userinfo) throws com.valmeren.exception.BusException {

		String buscomponentIdentifier = buscomponent.getIdentifier();
		s_logger.flowMessage(LOG_PREFIX + "Activate(ExecLx) for BC '" + buscomponentIdentifier + "'");
		Activation activation = buscomponent.getActivation();
		BusComponent bc = null;
		// A missing activation, or one whose type is not ExecLx (compared ignoring case), skips
		// all work and the method returns null.
		if (activation != null && TYPE.equalsIgnoreCase(activation.getType())) {
			String serviceReference = activation.getServiceReference();
			if (serviceReference == null) {
				throw new BusException("serviceReference not correct cannot activate Lx, check BusComponent Configuration for '" + buscomponentIdentifier + "'.");
			} else {

				String username = userinfo.getUsername(false);
				// The service reference serves as the address passed to
				// BusinessDocumentManager.initialize.
				String executablePath = serviceReference;

				s_logger.message(LOG_PREFIX + "Retrieved activation info. from BC '" + buscomponentIdentifier + "', ServiceRef '" + serviceReference + "'");

				UserInfoCoImpl userinfoimpl = (UserInfoCoImpl) userinfo;
				String password = userinfoimpl.getPassword(false);
				BusinessDocumentManager sysbdm = null;

				try {
					Node busComponentDom = buscomponent.toDOM();

					// Only the first connection-points, first ConnectionPoint and first uri are
					// used; a missing one ends in a NullPointerException, which the generic catch
					// turns into a BusException.
					Element busComponentElement = (Element) busComponentDom.getFirstChild();
					Node uriNode = null;
					Element connectionpoints = (Element) busComponentElement.getElementsByTagName("connection-points").item(0);
					Element connectionPoint = (Element) connectionpoints.getElementsByTagName("ConnectionPoint").item(0);
					uriNode = connectionPoint.getElementsByTagName("uri").item(0);
					String oneConnectionPURI = uriNode.getFirstChild().getNodeValue();

					//
					// Ask the activation server referenced by the
					// serviceReference to start the Lx backend
					//
					s_logger.flowMessage(LOG_PREFIX + "Requesting new server for URI '" + oneConnectionPURI + "'");

					try {
						sysbdm = new BusinessDocumentManager();
						sysbdm.initialize(executablePath);
					} catch (BusException e) {
						// This BusException is caught again by the outer BusException handler, so
						// the final message repeats the prefix followed by this text.
						String error = "Cannot make connection to Adapter for Lx Activation Server, BC='" + executablePath + "'";
						s_logger.errorMessage(LOG_PREFIX + error);
						throw new BusException(error);
					}

					// Colon-joined payload, e.g. user "u", password "p", URI "x" gives "u:p:x".
					String data = username + ":" + password + ":" + oneConnectionPURI;
					String reply = sysbdm.getConnection().sendControlMessage("activate", data, TIMEOUT_FOR_STARTING_SERVER);

					// Closed before the reply is checked; if sendControlMessage throws a
					// BusException, the outer catch closes it instead.
					sysbdm.close();
					// reply consists of the uri for the server

					s_logger.flowMessage(LOG_PREFIX + "Retreived reply from Server '" + reply + "'");
					// For reply "error:no backend" the first colon is at index 5, so the message
					// ends with "no backend".
					if (reply.startsWith("error:")) {
						int index = reply.indexOf(":");
						String error = "Could not activate (execLX) backend for '" + buscomponentIdentifier + "', " + reply.substring(index + 1);
						s_logger.errorMessage(LOG_PREFIX + error);
						throw new BusException(error);
					}
					// The uri text is swapped for the server's reply so the returned component
					// addresses the newly started backend.
					uriNode.removeChild(uriNode.getFirstChild());
					uriNode.appendChild(new TextImpl(reply));
					DOMWriter domW = new DOMWriter(busComponentDom.getFirstChild());
					String xml = domW.toString();
					bc = new BusComponent(xml);
				} catch (BusException e) {
					if (sysbdm != null) {
						sysbdm.close();
					}
					String error = "Cannot make connection to Adapter for Lx Activation Server, BC='" + executablePath + "', " + e.getMessage();
					s_logger.errorMessage(LOG_PREFIX + error);
					throw new BusException(error);
				} catch (Exception e) {
					// Only the message survives; the original exception type is logged, not
					// rethrown.
					s_logger.errorException(e);
					throw new BusException(e.getMessage());
				}
			}

		}
		// Null here means the component was not of this activation type.
		return bc;
	}

	/**
	 * Stops the adapter by sending a <code>stop</code> control message
	 * 
	 * @param connection
	 *            Connection Point of the adapter
	 * @throws BusException
	 *             Could not send the stop message
	 */
	public void Deactivate(Connection connection) throws BusException {
		ControlStopMessage.Send(connection);
	}

	/**
	 * Gives the description of the implementation of this activation service
	 * 
	 * @return Description of Implementation
	 */
	public String ActivationServiceImplementation() {
		return TYPE_IDENTIFICATION;
	}

}
