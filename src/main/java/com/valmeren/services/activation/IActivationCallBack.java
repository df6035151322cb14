/*
 * Contract for an activation callback: it exposes a backend reference and activation type, holds a
 * BusComponent and an error string through paired set/get methods, and can stop a server.
 */
package com.valmeren.services.activation;

import com.valmeren.services.directory.BusComponent;

public interface IActivationCallBack {

	static final String ACTIVATION_TYPE_ASM = "asm";
	static final String ACTIVATION_TYPE_INPROC = "inproc";
	static final String ACTIVATION_TYPE_PROG = "programmatic";

	public String getBackendReference();

	public BusComponent returnBusComponent();

	public void returnActivationError();

	public String getActivationType();

	public void setBusComponent(BusComponent oBusComponent);

	public void stopServer();

	public void setActivationError(String oError);

	public String getActivationError();

}
