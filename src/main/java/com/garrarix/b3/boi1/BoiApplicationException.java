package com.garrarix.b3.boi1;

import com.valmeren.bdf.BusApplicationException;

/**
 * Contains the descriptors of the error messages as returned from the Baan IV
 * backend.
 */
public class BoiApplicationException extends BoiException {

    /**
     * Only for internal use.
     * <br>
     * Creates a new <code>BoiApplicationException</code>.
     * @param e  exception to be wrapped
     */
    BoiApplicationException(BusApplicationException e) {
        // The descriptors are built before the superclass constructor runs; a non-BusError entry
        // in the errors throws IllegalArgumentException here.
        super(e, createDescriptors(e.getErrors()));
    }
    
}
