package com.garrarix.b3;

import com.garrarix.owimpl.fw.ccf.AdapterClientContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;

public final class Info {

    private Info() {
    }

    /**
     * Get the defaultBackendId from the configuration.
     * 
     * @return default backendId that is configured
     */
    public static String getDefaultBackendId() {
        // A configuration failure yields "" rather than an exception, so callers must treat an
        // empty id as not configured. This reads the current context, while the directory address
        // reads the shared instance.
        try {
            return AdapterClientContext.getCurrent().getDefaultBackend();
        } catch (OWConfigurationException e) {
            return "";
        }
    }

    /**
     * Get the url to Directory from the configuration.
     * 
     * @return url to Directory
     */
    public static String getDirectoryAddress() {
        // A configuration failure yields "", not an exception.
        try {
            return AdapterClientContext.getInstance().getURL();
        } catch (OWConfigurationException e) {
            return "";
        }
    }
}
