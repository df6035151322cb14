/*
 * Base class for receivers that pass each IReceiver call unchanged to one delegate. Subclasses can
 * override individual calls to change them. setDelegate must run before any other method, because
 * each one dereferences m_delegate, which starts out null and would throw NullPointerException.
 */
package com.calravio.bdeserver;

/**
 * A receiver that forwards every call to a delegate receiver.
 *
 */
public abstract class FilterReceiver implements IReceiver
{

    /**
     * Null until setDelegate is called; none of the forwarding methods check it.
     */
    private IReceiver m_delegate = null;


    protected FilterReceiver()
    {
        super();
    }


    /**
     * May be called again; later calls then go to the new receiver.
     */
    protected void setDelegate(IReceiver receiver)
    {
        m_delegate = receiver;
    }


    public void start()
    {
        m_delegate.start();
    }


    public String startAndGiveReference()
    {
        return m_delegate.startAndGiveReference();
    }


    public void stop()
    {
        m_delegate.stop();
    }


    public void pause()
    {
        m_delegate.pause();
    }


    public boolean isRunning()
    {
        return m_delegate.isRunning();
    }


    public boolean isStopped()
    {
        return m_delegate.isStopped();
    }


    public int getActivationCallbackPortNr()
    {
        return m_delegate.getActivationCallbackPortNr();
    }


    public void setActivationCallbackPortNr(int portNr)
    {
        m_delegate.setActivationCallbackPortNr(portNr);
    }


    public String getBusComponent()
    {
        return m_delegate.getBusComponent();
    }


    public int getLicenseId()
    {
        return m_delegate.getLicenseId();
    }


    public void setLicenseId(int licenseId, boolean failSilently)
    {
        // Both arguments, including failSilently, are forwarded untouched; any license handling
        // happens in the delegate.
        m_delegate.setLicenseId(licenseId, failSilently);
    }


    public void setLicenseServerName(String licenseServerName)
    {
        m_delegate.setLicenseServerName(licenseServerName);
    }


    public void setAuthenticationListener(IAuthenticationListener authenticationListener)
    {
        m_delegate.setAuthenticationListener(authenticationListener);
    }


    public void setControlListener(IReceiverControlListener controlListener)
    {
        m_delegate.setControlListener(controlListener);
    }


    public boolean isPaused()
    {
        return m_delegate.isPaused();
    }

}
