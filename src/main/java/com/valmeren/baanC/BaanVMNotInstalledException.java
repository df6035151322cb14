package com.valmeren.baanC;

/**
 * Thrown when the BaanVM interface implementation (com.garrarix.baanvm.BaanVMImpl) cannot be
 * loaded, i.e. the JVM does not run inside a BaanERP host.
 */
public class BaanVMNotInstalledException extends Exception
{
    /**
     * The message is passed on unchanged as the detail message.
     */
    public BaanVMNotInstalledException(String message)
    {
        super(message);
    }
}
