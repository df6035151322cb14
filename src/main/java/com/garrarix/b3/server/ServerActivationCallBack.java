package com.garrarix.b3.server;

import com.valmeren.services.activation.ActivationServiceFactory;

/**
 * A ServerActivationCallBack sends control information to the 
 * server instance.
 */
public abstract class ServerActivationCallBack {

  /**
   * Method to create the proper Activation Callback for 
   * ASM activation
   * @return the created Callback
   *
   */
  public static ServerActivationCallBack getActivationCallBackASM() {
    return ActivationServiceFactory.
      createActivationCallBack(ActivationServiceFactory.ASM);
  }

  /**
   * Method to create the proper Activation Callback for 
   * INPROC activation
   * @return the created Callback
   *
   */
  public static ServerActivationCallBack getActivationCallBackINPROC() {
    return ActivationServiceFactory.
      createActivationCallBack(ActivationServiceFactory.INPROC);
  }

   /**
   * Method to create the proper Activation Callback for 
   * PROG activation
   * @return the created Callback
   *
   */
  public static ServerActivationCallBack getActivationCallBackPROG() {
    return ActivationServiceFactory.
      createActivationCallBack(ActivationServiceFactory.PROG);
  }

  /**
   * Sets the ASM port number.
   * @param portNr the ASM port number
   */
  public abstract void setASMPortNr(int portNr);

  /**
   * Returns the Activation type of the 
   * Activation Callback 
   * @return the activation type
   *
   */
  public abstract String getActivationType();

  /**
   * Stops the server associated with this object.
   */
  public abstract void stopServer();

  /**
   * Stores the specified activation error message.
   * @param message the error message
   */
  public abstract void setActivationError(String message);


  /**
   * Returns the stored activation error.
   */
  public abstract void returnActivationError();

  /**
   * Returns the Backend reference associated with this object.
   *
   * @return the back-end reference
   */
  public abstract String getBackendReference();
}
