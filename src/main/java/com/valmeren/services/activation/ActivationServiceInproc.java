package com.valmeren.services.activation;

import com.garrarix.b3.server.ServerActivationCallBack;
import com.garrarix.b3impl.connection.Connection;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.co.UserInfoCo;
import com.valmeren.exception.BusException;
import com.valmeren.services.directory.Activation;
import com.valmeren.services.directory.BusComponent;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Used to start the inproc adapters
 * 
 */
public class ActivationServiceInproc implements IActivationService {

	private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.services.activation", "ActivationServiceInproc");

	public static final String TYPE = "inproc";

	private static final String TYPE_IDENTIFICATION = "Infor Integration Adapter Inproc Activation";

	private static final String JAVA_SERVICE_NAME = "java-owserver";

	private static final String JAVA_SERVICE_LOCATION = "com.valmeren.java.james.James";

	private static final String CORBA_SERVICE_NAME = "corba-owserver";

	private static final String CORBA_SERVICE_LOCATION = "com.garrarix.owimpl.b3.corbaconnector.Dispatcher";

	private static final String BAANERP_SERVICE_NAME = "baanerp-owserver";

	private static final String BAANERP_SERVICE_LOCATION = "com.valmeren.baanC.BaanERPServerActivationListenerImpl";

	private static final String DOTNET_SERVICE_NAME = "dotnet-owserver";

	private static final String DOTNET_SERVICE_LOCATION = "com.garrarix.owimpl.b3.dotnet.Server";

	private static final String COM_SERVICE_NAME = "com-owserver";

	private static final String COM_SERVICE_LOCATION = "com.garrarix.owimpl.b3.COM.Server";

	public ActivationServiceInproc() {
	}

	/**
	 * This method activates the BusComponent with <code>inproc</code> activation. The method extracts the serviceReference from the passed
	 * buscomponent to decide on which server to be started and who the server is. The started server reports back through the inproc
	 * activation callback, which also carries any activation error.
	 * 
	 * @param buscomponent
	 *            BusComponent Instance
	 * @param userinfo
	 *            UserInfo of the requester
	 * @throws BusException
	 *             Could not Start the server or the Buscomponent does not have the correct serviceReference to decide on the server
	 */
	public synchronized BusComponent Activate(BusComponent buscomponent, UserInfoCo userinfo) throws BusException {

		String activateMesg = "";
		BusComponent bc = null;
		String buscomponentIdentifier = buscomponent.getIdentifier();
		// The shared INPROC callback is the channel both for the started server's BusComponent and
		// for any activation error recorded below, so a server must be constructed with it.
		ServerActivationCallBack activationcallback = ServerActivationCallBack.getActivationCallBackINPROC();
		try {
			Activation activation = buscomponent.getActivation();
			// If the activation is absent or its type is not inproc, the callback is never
			// queried, bc stays null, and the final check throws.
			if (activation != null && TYPE.equalsIgnoreCase(activation.getType())) {
				String serviceReference = activation.getServiceReference();
				if (serviceReference == null) {
					throw new BusException("serviceReference not correct cannot use Inproc Activation, check BusComponent Configuration for '" + buscomponentIdentifier
							+ "'.");
				} else {
					// The serviceReference is matched case-insensitively against the known server
					// names. Any other value is treated as a fully qualified class name.
					if (serviceReference.equalsIgnoreCase(JAVA_SERVICE_NAME)) {
						try {
							Class cl = Class.forName(JAVA_SERVICE_LOCATION);
							// Create an instance of the starting of the
							// Java
							// adapter (James)
							Constructor constructor = cl.getConstructor(new Class[] { String.class, ServerActivationCallBack.class });
							// The adapter is started as a side effect of its (String,
							// ServerActivationCallBack) constructor, and the new instance is
							// discarded. The result comes back only through the callback.
							constructor.newInstance(new Object[] { buscomponentIdentifier, activationcallback });

							s_logger.message("ACTIVATION: Started the Java Server Adapter (James), with buscomponent '" + buscomponentIdentifier + "'");
						}// end of try
						catch (InvocationTargetException e) {
							s_logger.message("ACTIVATION: Error in starting the Java Server Adapter (James), with buscomponent '" + buscomponentIdentifier + "'");
							s_logger.errorException(e.getTargetException());
							activationcallback.setActivationError(e.getTargetException().toString());

						} catch (Exception e) {
							s_logger.message("ACTIVATION: Error in starting the Java Server Adapter (James), with buscomponent '" + buscomponentIdentifier + "'");
							s_logger.errorException(e);
							activationcallback.setActivationError(e.toString());
						}
					}// end of java-owserver started
					else if (serviceReference.equalsIgnoreCase(DOTNET_SERVICE_NAME)) {

						try {
							Class cl = Class.forName(DOTNET_SERVICE_LOCATION);
							// Create an instance of the starting of the .Net
							// adapter
							Constructor constructor = cl.getConstructor(new Class[] { String.class, ServerActivationCallBack.class });
							constructor.newInstance(new Object[] { buscomponentIdentifier, activationcallback });

							s_logger.message("ACTIVATION: Started the .Net Server Connector, with buscomponent '" + buscomponentIdentifier + "'");
						}// end of try
						catch (InvocationTargetException e) {
							s_logger.message("ACTIVATION: Error in starting the .Net Server Connector, with buscomponent '" + buscomponentIdentifier + "'");
							s_logger.errorException(e.getTargetException());
							activationcallback.setActivationError(e.getTargetException().toString());

						} catch (Exception e) {
							s_logger.message("ACTIVATION: Error in starting the .Net Server Connector, with buscomponent '" + buscomponentIdentifier + "'");
							s_logger.errorException(e);
							activationcallback.setActivationError(e.toString());
						}
					}// end of dotnet-owserver started
					else if (serviceReference.equalsIgnoreCase(COM_SERVICE_NAME)) {

						try {
							Class cl = Class.forName(COM_SERVICE_LOCATION);
							// Create an instance of the starting of the COM
							Constructor constructor = cl.getConstructor(new Class[] { String.class, ServerActivationCallBack.class });
							constructor.newInstance(new Object[] { buscomponentIdentifier, activationcallback });

							s_logger.message("ACTIVATION: Started the COM Server Connector, with buscomponent '" + buscomponentIdentifier + "'");
						}// end of try
						catch (InvocationTargetException e) {
							s_logger.message("ACTIVATION: Error in starting the COM Server Connector, with buscomponent '" + buscomponentIdentifier + "'");
							s_logger.errorException(e.getTargetException());
							activationcallback.setActivationError(e.getTargetException().toString());

						} catch (Exception e) {
							s_logger.message("ACTIVATION: Error in starting the COM Server Connector, with buscomponent '" + buscomponentIdentifier + "'");
							s_logger.errorException(e);
							activationcallback.setActivationError(e.toString());
						}
					}// end of com-owserver started

					else if (serviceReference.equalsIgnoreCase(CORBA_SERVICE_NAME)) {
						try {
							Class cl = Class.forName(CORBA_SERVICE_LOCATION);
							// Create an instance of the starting of the Corba
							// adapter (Dispatcher)
							Constructor constructor = cl.getConstructor(new Class[] { String.class, ServerActivationCallBack.class });
							constructor.newInstance(new Object[] { buscomponentIdentifier, activationcallback });

							s_logger.message("ACTIVATION: Started the Corba Server Adapter (Dispatcher/Comes), with buscomponent '" + buscomponentIdentifier
									+ "'");
						}// end of try
						catch (InvocationTargetException e) {
							s_logger.message("ACTIVATION: Error in starting the Corba Server Adapter (Dispatcher/Comes), with buscomponent '" + buscomponentIdentifier
									+ "'");
							s_logger.errorException(e.getTargetException());
							activationcallback.setActivationError(e.getTargetException().toString());

						} catch (Exception e) {
							s_logger.message("ACTIVATION: Error in starting the Corba Server Adapter (Dispatcher/Comes), with buscomponent '" + buscomponentIdentifier
									+ "'");
							s_logger.errorException(e);
							activationcallback.setActivationError(e.toString());
						}

					}// end of corba-owserver started
					else if (serviceReference.equalsIgnoreCase(BAANERP_SERVICE_NAME)) {
						try {
							Class cl = Class.forName(BAANERP_SERVICE_LOCATION);
							// Create an instance of the starting of the
							// BaanERP adapter
							// (BaanERPServerActivationListenerImpl) by using
							// the static method "getBaanERPServerActivationListenerImpl"
							Object listenerObject = cl.getMethod("getBaanERPServerActivationListenerImpl", null).invoke(null, null);
							if (listenerObject != null) {
								Method startMethod = cl.getMethod("startOpenWorldServer", new Class[] { String.class, ServerActivationCallBack.class });
								startMethod.invoke(listenerObject, new Object[] { buscomponentIdentifier, activationcallback });
								s_logger.message("ACTIVATION: Started the BaanERP Server Adapter, with buscomponent '" + buscomponentIdentifier + "'");
							} else {
								throw new Exception("Inproc Connection with BaanERP not present");
							}
						}// end of try
						catch (InvocationTargetException e) {
							s_logger.message("ACTIVATION: Error in starting the BaanERP Server Adapter, with buscomponent '" + buscomponentIdentifier + "'");
							s_logger.errorException(e.getTargetException());
							activationcallback.setActivationError(e.getTargetException().toString());

						} catch (Exception e) {
							s_logger.message("ACTIVATION: Error in starting the BaanERP Server Adapter, with buscomponent '" + buscomponentIdentifier + "'");
							s_logger.errorException(e);
							activationcallback.setActivationError(e.toString());
						}
					}// end of baanerp-owserver started
					else {
						// Start the Unknown Inproc Server Adapter
						try {
							// Any class on the classpath can be named here, provided it has a
							// public (String, ServerActivationCallBack) constructor.
							Class cl = Class.forName(serviceReference);

							// Create an instance of the class whose name is
							// contained in the <serviceReference> attribute
							Constructor constructor = cl.getConstructor(new Class[] { String.class, ServerActivationCallBack.class });
							constructor.newInstance(new Object[] { buscomponentIdentifier, activationcallback });

							s_logger.message("ACTIVATION: Started Server Adapter with reference '" + serviceReference + "', with buscomponent '"
									+ buscomponentIdentifier + "'");
						}// end of try
						catch (InvocationTargetException e) {

							s_logger.message("ACTIVATION: Error in starting Server Adapter with reference '" + serviceReference + "', with buscomponent '"
									+ buscomponentIdentifier + "'");

							s_logger.errorException(e.getTargetException());
							activationcallback.setActivationError(e.getTargetException().toString());

						} catch (NoSuchMethodException e) {
							s_logger.message("ACTIVATION: Error in starting Server Adapter with reference '" + serviceReference + "', with buscomponent '"
									+ buscomponentIdentifier + "'");
							s_logger.errorException(e);

							activationcallback.setActivationError("Error starting inproc server, missing constructor in class '" + serviceReference
									+ "', Check your server implementation");
						} catch (Exception e) {
							s_logger.message("ACTIVATION: Error in starting Inproc Server Adapter with reference '" + serviceReference + "', with buscomponent '"
									+ buscomponentIdentifier + "'");
							s_logger.errorException(e);

							activationcallback.setActivationError("Error in starting Inproc Server Adapter with reference '" + serviceReference + "' " + e.toString());
						}

					}

					// This relies on the INPROC callback also implementing IActivationCallBack. If
					// the server has not reported a BusComponent, the result is null.
					bc = ((IActivationCallBack) activationcallback).returnBusComponent();

				}

			}// end of if

		}// end of try
		catch (Exception e1) {
			s_logger.message("ACTIVATION: Error, some error occured in the inproc activation of buscomponent '" + buscomponentIdentifier + "'");
		}

		// A null bc is the single failure signal for every path above, and the error text comes
		// from whatever the callback recorded, which may itself be null.
		if (bc == null) {

			throw new BusException("Inproc server not started, '" + ((IActivationCallBack) activationcallback).getActivationError() + "'");

		}
		return bc;

	}

	/**
	 * Deactivates the Adapter Instance by sending an <i>Stop</i> <code>ControlMessage</code> to the adapter using the connectionpoint passed
	 * 
	 * @param connection
	 *            Connection Point of the Adapter to be used to stop the adapter
	 * @throws BusException
	 *             Could not send the stop message
	 */
	public synchronized void Deactivate(Connection connection) throws BusException {
		ControlStopMessage.Send(connection);
	}

	/**
	 * Gives the implementation of the <code>ActivationServiceInproc</code>. This gives a description of the Inproc Activation
	 * 
	 * @return Description of Implementation
	 */
	public String ActivationServiceImplementation() {
		return TYPE_IDENTIFICATION;
	}

}
