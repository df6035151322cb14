package com.garrarix.b3;

import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3impl.ExceptionStore;

/**
 * <code>AccessForCom</code> is a utility class that gives COM callers access
 * to some functionality of this package.
 */
public final class AccessForCom {

    /**
     * Delegates to Info, which returns an empty string when the configuration cannot be read.
     */
    public String info_getDefaultBackendId() {
        return Info.getDefaultBackendId();
    }

    /**
     * Grant the caller access to the underlying
     * {@link com.garrarix.b3.Info#getDirectoryAddress()} function.
     * 
     * @see com.garrarix.b3.Info#getDirectoryAddress()
     */
    public String info_getDirectoryAddress() {
        return Info.getDirectoryAddress();
    }

    /**
     * The store returns the newest throwable of this type, so the cast to BoiException holds.
     */
    public BoiException getLastBoiException() {
        return (BoiException) ExceptionStore
                .getLastThrowableOfType(BoiException.class);
    }

    public Throwable getLastThrowable() {
        return ExceptionStore.getLastThrowable();
    }

    /**
     * Creates a new instance of the named class.
     * 
     * @param className
     * @return the new instance, or <code>null</code> if it cannot be created
     */
    public Object getJavaClass(String className) {
        // Class loading and no-argument construction happen together; any of the three caught
        // failures yields null, so callers cannot tell them apart.
        try {
            return Class.forName(className).newInstance();
        } catch (ClassNotFoundException e1) {
        } catch (InstantiationException e2) {
        } catch (IllegalAccessException e3) {
        }
        return null;
    }
}
