package com.calravio.bdeserver;

/**
 * A receiver acts as bridge between the 'outside world' (BDE Server)
 * and the listener which has to process the BDE objects.
 *
 */
public interface IReceiver
{


    /**
     * Starts receiving requests without returning a callback reference.
     */
    public abstract void start();


    /**
     * This is a special implementation of the start method which gives you a reference
     * used in the callback process. You should keep it for subsequent callback calls activations.
     *
     * @return the key to use for the callback process
     */
    public abstract String startAndGiveReference();


    public abstract void stop();


    public abstract void pause();


    public abstract boolean isRunning();


    public abstract boolean isStopped();


    public abstract boolean isPaused();


    public abstract java.lang.String getBusComponent();


    /**
     * Sets the port used for activation callbacks.
     */
    public abstract void setActivationCallbackPortNr(int portNr);


    public abstract int getActivationCallbackPortNr();


    /**
     * With failSilently set, a license problem is not meant to be raised as an exception.
     */
    public abstract void setLicenseId(int licenseId, boolean failSilently);


    public abstract int getLicenseId();


    public abstract void setLicenseServerName(String licenseServerName);


    public abstract void setAuthenticationListener(IAuthenticationListener authenticationListener);


    public abstract void setControlListener(IReceiverControlListener controlListener);

}
