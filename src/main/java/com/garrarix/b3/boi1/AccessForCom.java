package com.garrarix.b3.boi1;

/**
 * Provides access to BOI elements and methods for classes in the COM layer. <br>
 * The methods in this class are only for use by generated classes in the COM
 * layer.<br>
 * <br>
 * This is needed because the classes in the COM layer must not import classes
 * in the impl layer to ensure the physical separation of the interface and the
 * implementation.
 */
public final class AccessForCom {
    /**
     * Gets the BoiToolkit to create BusinessObjectManagers, etc.
     * 
     * @return the BoiToolkit to use for BusinessObject creation.
     * @exception java.lang.RuntimeException
     *                when the toolkit can't be found. This always is a serious
     *                installation problem and not likely to be handled by
     *                callers.
     * @link com::com.garrarix.b3.boi1::BoiToolkit#getDefaultToolkit()
     */
    public BoiToolkit boiToolkit_getDefaultToolkit() throws RuntimeException {
        // Delegates to the lazily created toolkit, so the first call may load the implementation
        // class by name and fails with a RuntimeException when it is absent.
        return BoiToolkit.getDefaultToolkit();
    }
}
